/**
 * String helpers.
 */
public class S
{
  // the number in the text, or 0 for an empty text or one that is no number
  public static int parseInt(String s)
  {
   try
   {
    return Integer.parseInt(s);
   } catch (Exception e)
   {
    return 0;
   }
  }

  // the char at the 0-based index i
  public static int gc(String s, int i)
  {
   return s.charAt(i);
  }

  // the text with the char at the 0-based index i replaced by c
  public static String gc(String s, char c, int i)
  {
   return s.substring(0, i) + c + s.substring(i + 1);
  }
}
