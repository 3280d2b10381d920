/*
 * Translates the words of a source file between English and another language using a YAML word
 * table, and prints the result to standard output. main loads the table from the classpath
 * resource and stores it. It then hands the table to mapFile, which reads the whole file and
 * applies one whole-word replacement per table entry. Keys are the "eng" side.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Mapper
{
  private Map<String,String> map;
  
  public void setMap(Map<String,String> newMap)
  {
      map = newMap;
  } 
    public Map<String,String> getMap()
    {
        return map;
    }   
    
  public Map<String,String>getYaml()
  {
    Yaml yaml = new Yaml();
    Map<String,String> map = null;
    InputStream inputStream = this.getClass()
                       .getResourceAsStream("/Sinhala.yml");
    try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
        map = yaml.load(br);
    } catch (IOException e) {
        e.printStackTrace();
    }
    
    return map;
  }
  
  public static void mapFile(Map<String,String> map,String to,String from, String path) throws IOException
  {
       File codeFile = new File(path);    
       String content = "";
    // Each line is rejoined with "\n", so the printed text always ends with a newline.
    try (BufferedReader reader = new BufferedReader(new FileReader(codeFile))) {

       String line = reader.readLine();
       
       while(line!=null){
          content += line+"\n";
          line = reader.readLine();
       }    
    }
    for (Map.
         Entry<String,String> entry 
         : map.entrySet()) {
        if(to.equals(from))
        {
            // same language on both sides: nothing to replace
        }
        else if(to.equals("eng"))
        {
            // (?U) makes \b Unicode-aware, so word boundaries work for non-Latin scripts; for
            // entry ("if","Y"), "Y" becomes "if" but "YY" stays.
            content = content.replaceAll("(?U)\\b"+entry.getValue()+"\\b",entry.getKey());
        }
        else
        {
            // Any target other than "eng" maps keys to values, whatever the source is.
            content = content.replaceAll("(?U)\\b"+entry.getKey()+"\\b",entry.getValue());
        }
    }
      
    System.out.println(content);
  }
  
  public static void main(String[] args)
  {
      
      Mapper mapper = new Mapper();
      // Arguments are in the order target language, source language, file path.
      String to = args[0];
      String from = args[1];
      String codeFile = args[2];
      Map<String,String> map = mapper.getYaml();
      mapper.setMap(map);
      
    try {
        mapper.mapFile(map, to,from, codeFile);
    } catch (IOException e) {
        e.printStackTrace();
    }     
  }
  
}
