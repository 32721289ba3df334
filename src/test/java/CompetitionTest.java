/*
 * Drives the Competition mode through Phone and checks both the text that modul1.s shows and the
 * CSV file that save writes into the e: root.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Each test starts and ends at the menu.
public class CompetitionTest
{
  @BeforeClass
  public static void start() throws Exception
  {
   Phone.start();
  }

  @Before
  public void clean()
  {
   // Emptying e: first means a file count in a test counts only that test's files.
   for (File f : Phone.e.listFiles()) {f.delete();}
  }

  static String read(String name) throws Exception
  {
   return new String(Files.readAllBytes(new File(Phone.e, name).toPath()), "UTF-8");
  }

  // two competitors, one edited, saved as CSV
  @Test
  public void competitionWithAnEditIsSavedAsCsv() throws Exception
  {
   Phone.choose(3);
   Phone.at("M.competition");
   Phone.key('2');
   for (int z = 1; z <= 5; z++)
   {
    for (int i = 1; i <= 2; i++)
    {
     Phone.at("modul1.waitkey");
     Phone.key('5');
     Phone.at("M.st");
     Phone.key(-6);
     // Competitor 1 types z000 and competitor 2 types 123z, giving times of 10.00 to 50.00 and
     // 12.31 to 12.35.
     Phone.enter(i == 1 ? z + "000" : "123" + z);
     assertEquals("Competitor " + i + ", Solve " + z, FW.TB.getTitle());
    }
   }
   Phone.at("M.competition");
   // Dropping the best 10.00 and the worst 50.00 leaves (20+30+40)/3 = 30.00.
   assertEquals("1\r(10.00)\r20.00\r30.00\r40.00\r(50.00)\r-----\r30.00", modul1.s);
   Phone.key('5');
   Phone.at("M.competition");
   assertEquals("2\r(12.31)\r12.32\r12.33\r12.34\r(12.35)\r-----\r12.33", modul1.s);
   Phone.key('5');
   Phone.at("M.competition");
   Phone.key(-6);
   // Each box opens with the old time, and the five boxes come in solve order.
   assertEquals("1000", Phone.enter("5500"));
   for (int z = 2; z <= 5; z++) {assertEquals(z + "000", Phone.enter(z + "000"));}
   Phone.at("M.competition");
   // Once 10.00 becomes 55.00, 20.00 is the best and 55.00 the worst, so the average is
   // (30+40+50)/3 = 40.00.
   assertEquals("1\r(55.00)\r(20.00)\r30.00\r40.00\r50.00\r-----\r40.00", modul1.s);
   Phone.key(-7);
   Phone.at("M.competition");
   Phone.key(-6);
   Phone.menu();
   String[] files = Phone.e.list();
   assertEquals(1, files.length);
   // The file uses a comma as the decimal mark, ';' between fields and \r\n at each line's end.
   assertEquals("M;;1;2;3;4;5;avg5\r\n;<1>;55,00;20,00;30,00;40,00;50,00;40,00\r\n;<2>;12,31;12,32;12,33;12,34;12,35;12,33\r\n", read(files[0]));
  }

  // after an average of 5 left with a digit key, the count is still asked, and asked again while
  // it is 0 or less; 99 fills in times; "No" saves nothing
  @Test
  public void countIsAskedAgainAndNoWritesNothing() throws Exception
  {
   Phone.choose(2);
   for (int z = 1; z <= 5; z++) {Phone.at("M.st"); Phone.key(-6); Phone.enter("1");}
   Phone.at("modul1.waitkey");
   Phone.key('5');
   Phone.choose(3);
   Phone.at("M.competition");
   Phone.key(-7);
   // An empty box reads as 0, so the count is asked again, as it is for "0".
   Phone.enter("");
   Phone.enter("0");
   Phone.enter("99");
   Phone.at("M.competition");
   assertEquals('1', modul1.s.charAt(0));
   Phone.key(-7);
   Phone.at("M.competition");
   Phone.key(-7);
   Phone.menu();
   assertEquals(0, Phone.e.list().length);
  }

  @Test
  public void saveReplacesAFileOfTheSameName() throws Exception
  {
   int[][] times = {{1000, 2000, 3000, 4000, 5000, 3000}, {5, 10, 20, 30, 40, 20}};
   save.save(times, 2, "/e:/same.csv");
   // Writing one row to the same name leaves only that row: the file is replaced, not appended to,
   // and times of 1 to 5 hundredths show as 0,01 to 0,05.
   save.save(new int[][] {{1, 2, 3, 4, 5, 3}}, 1, "/e:/same.csv");
   assertEquals("M;;1;2;3;4;5;avg5\r\n;<1>;0,01;0,02;0,03;0,04;0,05;0,03\r\n", read("same.csv"));
  }
}
