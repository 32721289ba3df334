/*
 * Drives the Timer and Average of 5 modes on a resizable emulated device, reading their results
 * from M, modul1 and the screen image. It also calls the scramble, time-text and average helpers
 * directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

// On a resizable 240x320 device; each test starts and ends at the menu.
public class TimerTest
{
  @BeforeClass
  public static void start() throws Exception
  {
   Phone.start("--resizableDevice", "240", "320");
  }

  // from a scramble screen: times one solve of about half a second, then waits for the bar
  static void solve() throws Exception
  {
   Phone.at("M.st");
   Phone.key('5');
   // The timer starts when the held key is released and stops at the next press, about 500 ms
   // later once Phone's 100 ms pauses are added.
   Phone.hold('5');
   Phone.release('5');
   Thread.sleep(400);
   Phone.key('5');
   Phone.at("modul1.waitkey");
  }

  @Test
  public void timerShowsTheTimeWithABarAndGoesOnToTheNextScramble() throws Exception
  {
   Phone.choose(1);
   solve();
   // A black pixel near the bottom shows the bar after a solve, and it is gone once the next
   // scramble shows.
   assertTrue(Phone.black(modul1.w / 4, modul1.h - 3));
   Phone.key('5');
   Phone.at("M.st");
   assertFalse(Phone.black(modul1.w / 4, modul1.h - 3));
   Phone.key(-7);
   Phone.menu();
  }

  @Test
  public void manualEntryGivesTheTypedHundredthsAndZeroForAnEmptyBox() throws Exception
  {
   Phone.choose(2);
   Phone.at("M.st");
   Phone.key(-6);
   Phone.enter("1234");
   Phone.at("M.st");
   Phone.key(-6);
   Phone.enter("");
   Phone.at("M.st");
   Phone.key(-7);
   Phone.menu();
   assertEquals(1234, M.mr[0]);
   assertEquals(0, M.mr[1]);
  }

  @Test
  public void averageOf5DropsTheBestAndTheWorst() throws Exception
  {
   Phone.choose(2);
   solve();
   Phone.key('5');
   String[] typed = {"2000", "3000", "4000", "5000"};
   for (int i = 0; i < 4; i++)
   {
    Phone.at("M.st");
    Phone.key(-6);
    Phone.enter(typed[i]);
    assertEquals("Solve " + (i + 2), FW.TB.getTitle());
   }
   Phone.at("modul1.waitkey");
   // The timed solve is about 50 hundredths, and the bounds leave room for a slow emulator.
   assertTrue(M.mr[0] > 40 && M.mr[0] < 300);
   assertEquals(3000, M.avg);
   // Of about 0.50, 20, 30, 40 and 50 seconds, the timed solve is dropped as best and 50.00 as
   // worst, leaving 3000 hundredths.
   assertEquals("(" + save.ms2str(M.mr[0]) + ")\r20.00\r30.00\r40.00\r(50.00)\r-----\r30.00", modul1.s);
   Phone.key('5');
   Phone.menu();
  }

  @Test
  public void touchActsAsTheSoftKeysOrAnyKeyAndAResizeIsTakenOver() throws Exception
  {
   Phone.choose(1);
   Phone.at("M.st");
   // A press near the bottom-left acts as the left soft key, while one in the middle acts as any
   // key.
   Phone.touch(60, 305);
   Phone.enter("");
   Phone.at("M.st");
   Phone.touch(120, 150);
   Phone.at("modul1.timer");
   Phone.touch(120, 150);
   Phone.touch(120, 150);
   Phone.at("modul1.waitkey");
   Phone.touch(120, 150);
   Phone.at("M.st");
   ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, 300, 400));
   Phone.display().sizeChanged();
   Thread.sleep(300);
   Phone.key(-6);
   Phone.enter("");
   Phone.at("M.st");
   assertEquals(300, modul1.w);
   assertEquals(400, M.I.getHeight());
   // A press near the bottom-right acts as the right soft key and leads back to the menu.
   Phone.touch(225, 390);
   Phone.menu();
  }

  @Test
  public void scrambleTurnsNoFaceOrItsOppositeTwiceInARow() throws Exception
  {
   for (int n = 0; n < 200; n++)
   {
    String[] moves = modul1.scramble(20).trim().split(" ");
    assertEquals(20, moves.length);
    int old = -1;
    for (int i = 0; i < 20; i++)
    {
     assertTrue(moves[i], moves[i].matches("[UDFBRL]['2]?"));
     int face = "UDFBRL".indexOf(moves[i].charAt(0));
     // face/2 pairs opposite faces (U/D, F/B, R/L), and old < 0 lets the first move pass.
     assertTrue(face / 2 != old / 2 || old < 0);
     old = face;
    }
   }
  }

  @Test
  public void timesShowAsSecondsAndHundredths() throws Exception
  {
   assertEquals("9.45", save.ms2str(945));
   assertEquals("0.05", save.ms2str(5));
   // 12345 hundredths is 123.45 s, shown by ms2str as 2:03.45, while ms2str1 keeps all the
   // seconds.
   assertEquals("2:03.45", save.ms2str(12345));
   assertEquals("1:00.07", save.ms2str(6007));
   assertEquals("123.45", save.ms2str1(12345));
   assertEquals("0.05", save.ms2str1(5));
  }

  @Test
  public void averageOf5DropsOneBestAndOneWorstAndRoundsHalfUp() throws Exception
  {
   // Without 1000 and 1005, (1000+1001+1001)/3 = 1000.67 rounds to 1001. min and max give the
   // 1-based positions of the first best and the first worst.
   assertEquals(1001, M.wcaavg5(new int[] {1000, 1000, 1001, 1001, 1005}));
   assertEquals(1, M.min);
   assertEquals(5, M.max);
   // Here (1001+1000+1000)/3 = 1000.33 rounds down to 1000.
   assertEquals(1000, M.wcaavg5(new int[] {1005, 1000, 1001, 1000, 1000}));
   assertEquals(2, M.min);
   assertEquals(1, M.max);
  }
}
