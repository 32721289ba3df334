import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest
{
  // the host starts FW, the menu shows lang 1-4, and Exit ends the MIDlet
  @Test
  public void startShowsTheMenuAndExitEndsIt() throws Exception
  {
   Phone.start();
   assertEquals("RTimer", FW.L.getTitle());
   String[] entries = {"Timer", "Average of 5", "Competition", "Exit"};
   for (int i = 0; i < 4; i++) {assertEquals(entries[i], FW.L.getString(i));}
   Phone.display().commandAction(M.ex, FW.L);
   Phone.until(() -> MIDletBridge.getMIDletContext(FW.fw) == null || MIDletBridge.getMIDletContext().isLauncher());
  }
}
