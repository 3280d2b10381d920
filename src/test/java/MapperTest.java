/*
 * Runs Mapper.main end to end: each test writes Java source to a temporary file, passes target
 * language, source language and path, and captures what main prints to standard output. The
 * expected output is compared directly, including a round trip from English to Sinhala and back
 * over every key returned by getYaml.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MapperTest
{
  /**
   * The identifiers format and newline contain the keywords for and new, so this input checks that
   * only whole keywords are swapped.
   */
  private static final String CODE = "public class A {\n  void format(int newline) {\n    if (newline > 0) return;\n  }\n}\n";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private String run(String to, String from, String text) throws Exception
  {
    File file = folder.newFile();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return main(to, from, file.getPath());
  }

  private String main(String to, String from, String path) throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is redirected into a buffer for the call, and finally restores it even if
    // main throws.
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      Mapper.main(new String[] {to, from, path});
    } finally {
      System.setOut(out);
    }
    return printed.toString("UTF-8");
  }

  @Test
  public void englishToSinhalaSwapsWholeKeywordsOnly() throws Exception
  {
    // The expected text ends with an extra line separator after the file's own final newline.
    assertEquals("පොදු පන්තිය A {\n  හිස් format(පූර්ණ newline) {\n    යදි (newline > 0) ආපසු;\n  }\n}\n"
        + System.lineSeparator(), run("sin", "eng", CODE));
  }

  @Test
  public void sameLanguagePrintsTheFileUnchanged() throws Exception
  {
    assertEquals(CODE + System.lineSeparator(), run("eng", "eng", CODE));
  }

  @Test
  public void missingFilePrintsNothing() throws Exception
  {
    assertEquals("", main("sin", "eng", new File(folder.getRoot(), "Missing.java").getPath()));
  }

  @Test
  public void sinhalaTurnsBackIntoTheOriginalEnglish() throws Exception
  {
    // Joining every key with " x;\n" puts each keyword on its own line; trim ignores trailing
    // separators added by each run.
    String text = String.join(" x;\n", new Mapper().getYaml().keySet()) + " x;\n";
    assertEquals(text.trim(), run("eng", "sin", run("sin", "eng", text)).trim());
  }
}
