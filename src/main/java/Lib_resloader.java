import java.io.InputStream;

/**
 * Reads resources from the MIDlet's jar.
 */
public class Lib_resloader
{
 private static InputStream in;

  public static int openres(String name) throws Exception
  {
   in = Lib_resloader.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
   return in == null ? 0 : 1;
  }

  // all the text of the resource that openres opened, read as UTF-8
  public static String loadtext(String name) throws Exception
  {
   byte[] b = new byte[1024];
   int n = 0;
   int r;
   while ((r = in.read(b, n, b.length - n)) > 0)
   {
    n += r;
    if (n == b.length) {byte[] c = new byte[n * 2]; System.arraycopy(b, 0, c, 0, n); b = c;}
   }
   return new String(b, 0, n, "UTF-8");
  }

  public static int closeres() throws Exception
  {
   if (in != null) {in.close(); in = null;}
   return 1;
  }
}
