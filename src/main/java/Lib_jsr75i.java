/*
 * Wraps JSR-75 file calls so each returns 1 or 0, with every exception turned into 0. file_exists,
 * delete_file and file_create each open and close their own connection. open_file instead keeps
 * its connection in fc, which file_canwrite, write_string, flush and close_file then use, so
 * open_file must come first and close_file last.
 */
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * One file on the phone's memory through JSR-75. Paths are given as "/e:/name", results are 1
 * on success and 0 otherwise.
 */
public class Lib_jsr75i
{
 private static FileConnection fc;
 private static OutputStream os;

  private static FileConnection connect(String path) throws Exception
  {
   return (FileConnection) Connector.open("file://" + path);
  }

  public static int file_exists(String path)
  {
   try {FileConnection c = connect(path); boolean e = c.exists(); c.close(); return e ? 1 : 0;} catch (Exception e) {return 0;}
  }

  public static int delete_file(String path)
  {
   try {FileConnection c = connect(path); c.delete(); c.close(); return 1;} catch (Exception e) {return 0;}
  }

  public static int file_create(String path)
  {
   try {FileConnection c = connect(path); c.create(); c.close(); return 1;} catch (Exception e) {return 0;}
  }

  public static int open_file(String path)
  {
   try {fc = connect(path); return fc.exists() ? 1 : 0;} catch (Exception e) {return 0;}
  }

  public static int file_canwrite(String path)
  {
   try {return fc.canWrite() ? 1 : 0;} catch (Exception e) {return 0;}
  }

  public static int write_string(String text)
  {
   // The stream is opened on the first write and reused after it, so the writes to one open file
   // follow each other; the text goes out as UTF-8 bytes.
   try {if (os == null) {os = fc.openOutputStream();} os.write(text.getBytes("UTF-8")); return 1;} catch (Exception e) {return 0;}
  }

  public static int flush()
  {
   try {os.flush(); return 1;} catch (Exception e) {return 0;}
  }

  public static int close_file(String path)
  {
   // Both fields are cleared even when closing fails, so the next open_file starts afresh.
   try {if (os != null) {os.close();} fc.close(); os = null; fc = null; return 1;} catch (Exception e) {os = null; fc = null; return 0;}
  }
}
