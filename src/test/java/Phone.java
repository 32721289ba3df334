import java.io.File;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;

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

  // menu entry 1-4, chosen as the list's select command
  public static void choose(int entry) throws Exception
  {
   menu();
   FW.L.setSelectedIndex(entry - 1, true);
   display().commandAction(List.SELECT_COMMAND, FW.L);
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

  // types into the text box that is shown and chooses its OK command
  public static void enter(String text) throws Exception
  {
   until(() -> display().getCurrent() == FW.TB && FW.TB != null);
   FW.TB.setString(text);
   display().commandAction(new Command("OK", Command.OK, 1), FW.TB);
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
