import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text on M.G in its current colour, in font slots filled with the MIDP system font nearest to
 * the pixel size a font name ends with (Arial_14 is 14 pixels high).
 */
public class Lib_font32
{
 private static Font[] fonts;
 private static int cur = 0;
 private static int wx, wy, ww;
 private static Vector lines = new Vector();

  public static void init(int n)
  {
   fonts = new Font[n];
   for (int i = 0; i < n; i++) {fonts[i] = Font.getDefaultFont();}
   cur = 0;
  }

  public static void font(int i)
  {
   cur = i;
  }

  public static void loadfont(String name)
  {
   int px = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
   int[] sizes = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
   for (int i = 0; i < sizes.length; i++)
   {
    Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, sizes[i]);
    if (i == 0 || Math.abs(f.getHeight() - px) < Math.abs(fonts[cur].getHeight() - px)) {fonts[cur] = f;}
   }
  }

  public static void drawstring(String text, int x, int y)
  {
   M.G.setFont(fonts[cur]);
   M.G.drawString(text, x, y, Graphics.TOP|Graphics.LEFT);
  }

  public static int textwidth(String text)
  {
   return fonts[cur].stringWidth(text);
  }

  public static int textheight()
  {
   return fonts[cur].getHeight();
  }

  // the window's height is not needed: drawtextwindow draws every line
  public static void textwindow(int x, int y, int width, int height)
  {
   wx = x; wy = y; ww = width;
  }

  // breaks the text into lines no wider than the window, at spaces and at each '\r'
  public static void format(String text, int mode)
  {
   lines = new Vector();
   String line = "", word = "";
   for (int i = 0; i <= text.length(); i++)
   {
    char c = i < text.length() ? text.charAt(i) : '\r';
    if (c != ' ' && c != '\r') {word += c; continue;}
    if (word.length() > 0)
    {
     if (line.length() > 0 && textwidth(line + " " + word) > ww) {lines.addElement(line); line = word;}
     else {line = line.length() > 0 ? line + " " + word : word;}
     word = "";
    }
    if (c == '\r') {lines.addElement(line); line = "";}
   }
  }

  public static void drawtextwindow()
  {
   for (int i = 0; i < lines.size(); i++) {drawstring((String) lines.elementAt(i), wx, wy + i * textheight());}
  }
}
