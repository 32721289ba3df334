import java.io.File;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts FW in MicroEmulator's headless launcher, in this JVM, and drives it as a user does:
 * keys, pointer presses and commands go in through the emulator's display.
 */
public class Phone
{
  // the e: root the program saves to, under the user.home that the build sets for tests
  public static File e = new File(System.getProperty("user.home"), ".microemulator/filesystem/e:");

  public static void start(String... device) throws Exception
  {
   e.mkdirs();
   String[] args = new String[device.length + 5];
   System.arraycopy(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem"}, 0, args, 0, 4);
   System.arraycopy(device, 0, args, 4, device.length);
   args[args.length - 1] = "FW";
   Headless.main(args);
   menu();
  }

  public static DisplayAccess display()
  {
   return MIDletBridge.getMIDletAccess(FW.fw).getDisplayAccess();
  }

  // waits for the menu list, with lang 1-4 in it
  public static void menu() throws Exception
  {
   until(() -> FW.L != null && display().getCurrent() == FW.L && FW.L.size() == 4);
  }

  // menu entry 1-3, chosen with the select key: the list fires its select command, and the
  // key's release reaches the canvas shown then
  public static void choose(int entry) throws Exception
  {
   menu();
   FW.L.setSelectedIndex(entry - 1, true);
   display().commandAction(List.SELECT_COMMAND, FW.L);
   until(() -> display().getCurrent() == M.T);
   release(-5);
  }

  public static void hold(int code) throws Exception
  {
   display().keyPressed(code);
   Thread.sleep(100);
  }

  public static void release(int code) throws Exception
  {
   display().keyReleased(code);
   Thread.sleep(100);
  }

  public static void key(int code) throws Exception
  {
   hold(code);
   release(code);
  }

  public static void touch(int x, int y) throws Exception
  {
   display().pointerPressed(x, y);
   Thread.sleep(100);
   display().pointerReleased(x, y);
   Thread.sleep(100);
  }

  // types into the text box that is shown and chooses OK with the right soft key, whose release
  // the emulator hands to the next screen; gives back the text the box was opened with
  public static String enter(String text) throws Exception
  {
   until(() -> display().getCurrent() == FW.TB && FW.TB != null);
   TextBox box = FW.TB;
   String was = box.getString();
   box.setString(text);
   display().commandAction(new Command("OK", Command.OK, 1), box);
   until(() -> display().getCurrent() != box);
   release(-7);
   return was;
  }

  // whether the program's thread sleeps in method ("M.st"), the first frame below Thread's own
  public static boolean sleepsIn(String method)
  {
   for (StackTraceElement[] s : Thread.getAllStackTraces().values())
   {
    int i = 0;
    while (i < s.length && s[i].getClassName().equals("java.lang.Thread")) {i++;}
    if (i > 0 && i < s.length && method.equals(s[i].getClassName() + "." + s[i].getMethodName())) {return true;}
   }
   return false;
  }

  // waits until the program waits in method, then gives it time to settle in its loop
  public static void at(String method) throws Exception
  {
   until(() -> sleepsIn(method));
   Thread.sleep(50);
  }

  public static boolean black(int x, int y)
  {
   int[] p = new int[1];
   M.I.getRGB(p, 0, 1, x, y, 1, 1);
   return (p[0] & 0xFFFFFF) == 0;
  }

  public interface Check
  {
   boolean ok() throws Exception;
  }

  public static void until(Check c) throws Exception
  {
   long end = System.currentTimeMillis() + 10000;
   while (!c.ok())
   {
    if (System.currentTimeMillis() > end) {throw new AssertionError("timed out");}
    Thread.sleep(20);
   }
  }
}
