import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

public class Lib_sensor2displaysize extends M implements Runnable
{
/**
 * Holds the pending size from the last sizeChanged call; it stays zero until one arrives, which
 * keeps is_resized returning 0.
 */
private static int canvasWidth  = 0;
private static int canvasHeight = 0;
/**
 * prevWidth and oldhe hold the size of the current image I.
 */
private static int prevWidth    = 0;
private static int oldhe    = 0;
private static int lastcall    = 0;

public static int PX     = 0;
public static int PY     = 0;
public static int RX     = 0;
public static int RY     = 0;
public static int DX     = 0;
public static int DY     = 0;
public static int PE = 0;
public static int PME = 0;

public static int ISPRSD = 0;
  /**
   * Records once whether the device delivers pointer events and motion events, as 1 or 0 flags.
   */
  Lib_sensor2displaysize()
  { // INITIALIZATION...
   PE = 0;
   PME = 0;
   if (this.hasPointerEvents()      ) { PE = 1; }
   if (this.hasPointerMotionEvents()) { PME = 1; }
  }

  public static void init()
  {
   T = new Lib_sensor2displaysize();
   RX = 0; RY = 0;
   PX = 0; PY = 0;
   prevWidth = T.getWidth();
   oldhe = T.getHeight();
   I  = Image.createImage(prevWidth, oldhe);
   G=I.getGraphics();

   FW.CD=T;
   Display.getDisplay(FW.fw).setCurrent(T);

   lastcall = 0;
  }

  protected void sizeChanged(int newWi, int newHe)
  {
   canvasWidth   = newWi;
   canvasHeight  = newHe;
   lastcall = (int) System.currentTimeMillis();
  }

  public static int lastwidth ()
  {
   return prevWidth;
  }

  public static int lastheight ()
  {
   return oldhe;
  }

  public static int is_resized()
  {
   // the new size is only taken over once no size change came in for 200 ms
   if ((int) System.currentTimeMillis() - lastcall <= 200 || canvasWidth == 0 || canvasHeight == 0 ) return 0;
   // For example, after a change to 360 by 640 followed by 250 ms of quiet, the 240 by 320 image
   // is replaced and 1 is returned once. Later calls return 0 because the sizes now match. The old
   // image content is not copied, so callers must redraw.
   if  (prevWidth == canvasWidth && oldhe == canvasHeight) return 0;
   I  = Image.createImage(canvasWidth, canvasHeight);
   G=I.getGraphics();
   prevWidth  = canvasWidth ;
   oldhe      = canvasHeight ;
   return 1;
  }

  public static int has_pointer_events()
  {
   return PE;
  }

  public static int has_pointer_motion_events()
  {
   return PME;
  }

  public static int pointer_pressed_x()
  {
   return PX;
  }

  public static int pointer_pressed_y()
  {
   return PY;
  }

  public static int pointer_dragged_x()
  {
   return DX;
  }

  public static int pointer_dragged_y()
  {
   return DY;
  }

  public static int pointer_released_x()
  {
   return RX;
  }

  public static int pointer_released_y()
  {
   return RY;
  }

  protected void pointerPressed(int x, int y)
  {
   // PX and PY keep the last press position after release, so readers also check
   // pointer_is_pressed.
   PX = x;
   PY = y;
   ISPRSD = 1;
  }

  protected void pointerReleased(int x, int y)
  {
   RX=x;RY=y;
   ISPRSD = 0;
  }

  protected void hideNotify()
  {
   // a key or touch let go while another screen shows is let go here too
   KP = 0;
   ISPRSD = 0;
  }

  protected void pointerDragged(int x, int y)
  {
   DX=x;DY=y;
  }

  public static int pointer_is_pressed()
  {
   return ISPRSD;
  }

  /**
   * Zeroes the press, drag and release coordinates but leaves ISPRSD, so a held touch still
   * reports as pressed. It always returns 1.
   */
  public static int clear_results()
  {
   RX = 0;RY = 0;
   PX = 0;PY = 0;
   DX = 0;DY = 0;
   return 1;
  }

}
