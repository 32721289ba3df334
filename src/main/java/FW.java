import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the host starts. Its statics hold the running MIDlet, the screens M shows and the
 * last command chosen, which M's wait loops read and clear.
 */
public class FW extends MIDlet implements CommandListener
{
 public static FW fw;
 public static Displayable CD;
 public static TextBox TB;
 public static List L;
 public static Command LC;

  public void startApp()
  {
   // startApp runs again when the MIDlet resumes after a pause: M's thread is already running then
   if (fw == this) {return;}
   fw = this;
   // M's run calls M.R, which never returns while the MIDlet lives.
   new Thread(new M()).start();
  }

  public void pauseApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
   notifyDestroyed();
  }

  public void commandAction(Command c, Displayable d)
  {
   LC = c;
  }
}
