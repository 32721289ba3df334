import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable
{
 public static Random RNG;
 public static Image I;
 public static M T;
 public static Graphics G;
 /**
  * KC keeps the last pressed key until a caller clears it, while KP is zeroed on release, so KP
  * shows whether a key is being held.
  */
 public static int KC;
 public static int KP;
 public static int[] cmenu;
 public static Command clicked;
 public static int avg;
 public static Command ok;
 public static Command ex;
 public static int max;
 public static int i;
 public static int j;
 public static int min;
 public static int[] mr;
 public static int sum;
 public static int[] t;
 public static int[][] test;

  public M()
  {
   super(false);
   this.setFullScreenMode(true);
  }

  public void paint(Graphics gr)
  {
   gr.drawImage(I, 0, 0, Graphics.TOP|Graphics.LEFT);
  }

  public void run()
  {
   try
   {
    R();
   } catch (Exception e)
   { // R has stopped, so the error is shown on the screen
    Display.getDisplay(FW.fw).setCurrent(new Alert(null, e.toString(), null, AlertType.ERROR));
   }
  }

  public void keyPressed(int keyDownCode)
  {
   KC = keyDownCode;
   KP=keyDownCode;
  }

  public void keyReleased(int keyUpCode)
  {
   KP=0;
  }

/**
 * The local ok shadows the static one, so the static ok is not changed here.
 */
public static int input(String title, String initial, int maxSize)throws Exception
{ // shows a numeric text box and waits until a command is chosen

 // The box becomes the current screen and FW.CD points at it, so the OK command below is added to
 // this box.
 FW.TB = new TextBox(title, initial, maxSize , TextField.NUMERIC);
 Display.getDisplay(FW.fw).setCurrent(FW.TB);
 FW.CD=FW.TB;
 FW.TB.setCommandListener(FW.fw);

 Command ok = new Command("OK" ,Command.OK     ,1);
 FW.CD.addCommand(ok);
 Command c;
 // FW.LC is read and cleared every 10 ms, so any command ends the wait, not only OK.
 do {
  c = FW.LC;
  FW.LC = null;
  Thread.sleep(10);
 } while (c==null);
 int n = S.parseInt(FW.TB.getString());
 Display.getDisplay(FW.fw).setCurrent(T);
 FW.CD=T;
 return n;
}

public static int softkey (int s,int e , String name)throws Exception
{
 // Each soft key is half the screen wide and a tenth of its height, at the bottom. With modul1.w
 // 240 and modul1.h 320, the right key (s 0) needs x above 120 and below 240 and y above 288 and
 // below 320, and the left key needs x above 0 and below 120. The edges themselves do not count.
 int qwh = modul1.h/10;
 int poz = modul1.h - qwh;
 int qw1 = modul1.w/2 ;
 int boo = 0;int posx;int bc,bl,br;
 // A nonzero s selects the left half and zero the right half. bl, bc and br are the key codes that
 // press this side besides a touch.
 if (s!=0) {posx = 0;bl=-1;bc=-6;br=21;} else {posx   = modul1.w /2;bl=-4;bc=-7;br=22;}
 
 String platform = System.getProperty("microedition.platform");
 if (platform == null){platform = new String();} 
			// the first key code only counts on Siemens phones
			if (!platform.startsWith("Siemens")) {bl=9999;}
 boo = KP;
 int x = Lib_sensor2displaysize.pointer_pressed_x();int y = Lib_sensor2displaysize.pointer_pressed_y();
 // -1 while the soft key area is touched or one of its key codes is held, else 0
 boo = ((Lib_sensor2displaysize.pointer_is_pressed()==1) & (x>posx                  ) & (x<posx+qw1) & (y>poz                   ) & (y<poz+qwh ) | (boo==bc | boo==bl   | boo==br   )) ? -1 : 0;
  
 if (e!=0)
 {
  // When e is nonzero the key is also drawn as a framed rectangle with its label centred, and the
  // canvas is repainted at once.
  G.drawRect (posx+0           ,poz                                       ,              qw1-0,              qwh-0);
  G.drawString(name, posx + (qw1-G.getFont().stringWidth(name))/2  ,poz + (qwh-G.getFont().getHeight())/2  ,Graphics.TOP|Graphics.LEFT);
  T.repaint();T.serviceRepaints();
 }
 return boo;
}


public static int wcaavg5(int[] m)throws Exception
{
 int q = 0;
 sum = 0;
 max = 1;
 min = 1;

	
 // max and min become 1-based indices of the largest and smallest times, keeping the first one
 // found on ties. For {10,20,30,40,50}, max is 5 and min is 1, sum becomes 150 minus 10 minus 50,
 // which is 90, and avg is 30.
 for (int i=1;i<=5;i++) {if (m[i-1]>m[max-1]) {max=i;}if (m[i-1]<m[min-1]) {min=i;}sum = sum + m[i-1];}

 sum=sum-m[min-1]-m[max-1];
 
 avg = sum/3;
 // round up when the fixed-point fraction of sum/3 is at least one half
 q = F.D(F.M(F.fI(1,0),F.fI(sum)),F.fI(3));
 if  ((q&0x00000FFF)>=F.fI(0,50000) ) {avg++;}
 return avg;
 }
 

public static int st(String title)throws Exception
{
 int pov = 0;
 int ptn = 0;
 // After drawing both soft keys, the code waits until anykey returns 0, then until it returns -1,
 // the only int whose complement is 0.
 ptn = softkey(-1 , 1 , "...")|softkey ( 0 , 1 , modul1.lang[7 - 1]);
 while (modul1.anykey() != 0)
 {Thread.sleep(10);}
 while (~modul1.anykey() != 0)
 {Thread.sleep(10);}
 // The right key opens the menu, the left key asks for a typed time, and anything else starts
 // modul1.timer, whose value is returned.
 if ((softkey ( 0 , 0 , "")) != 0){menu1();} else {
 
 if (softkey (-1 , 0 , "")!= 0)
 {
  pov=input(title, "", 10);
 } else { pov = modul1.timer(); }}
 return pov;
}

public static void norm()throws Exception
{
 while(  true  )
 {
  // Each pass scrambles and times one solve, then rebuilds the layout through modul1.wh if the
  // screen has settled on a new size.
  modul1.scramble1();
  st("");
  if (Lib_sensor2displaysize.is_resized() ==1 )
  {// resize ... RESIZE MAIN DISPLAY
   modul1.wh();
  }
 }
}

public static void avg5()throws Exception
{
 // The five times go into mr. The trimmed average is then drawn with the max and min indices, and
 // stays until a key is pressed.
 for (int Z=1;Z<=5;Z++){ modul1.scramble1(); int titr = st(modul1.lang[10 - 1] + Z); mr[Z-1] =titr;}
 avg=wcaavg5(mr);
 modul1.drawavg5(mr, avg, max, min,0); modul1.waitkey();
}


public static void competition()throws Exception
{
 int i;String piece = new String();
 int[][] test = new int[99][6];
 int val = 0;
 int pog = 0;
 int saved = 0;
 String inf[] = new String[5];

 // Each of the five scrambles joins five modul1.scramble(5) pieces, each followed by a carriage
 // return.
 for (int Z=1;Z<= 5 ;Z++){ String rtn = "";for (i=1;i<=5;i++){ piece=modul1.scramble(5); rtn = (rtn +piece);rtn=rtn +'\r'; } inf[Z-1] = rtn;}

  modul1.drawtimer(modul1.lang[8 - 1]);
  int completed = 0;
  int ordt = softkey ( 0 , 1 , "...");i=0;KC=0;
  while (modul1.anykey() != 0){Thread.sleep(10);}
  do {
   // A digit key 1 to 9 sets the number of competitors from KC. The right soft key asks for it
   // instead, repeating until the number is above zero. Two digits allow up to 99, which fits the
   // 99 rows of test.
   int c = KC;KC =0;ordt = c - '0';
   Thread.sleep(10);
   if ((softkey ( 0 , 0 , "...")) != 0){ do {ordt=input (modul1.lang[8 - 1] , "" , 2);} while (ordt<=0 );completed=-1;}
   if ((ordt>0)&(ordt<10))  {completed=-1;}
  }while (completed==0);

  // 99 rounds fills in random times instead of timing them
  for ( int Z=1;Z<=5;Z++) {
	                   // Rows of test are competitors and columns 0 to 4 are their solves. Solves
	                   // run in the outer loop, so every competitor does solve 1 before anyone
	                   // does solve 2.
	                   for (i=1;i<=ordt;i++)
	                   {
							if (ordt!=99)
							{
			                modul1.drawtimer(modul1.lang[9 - 1] + (i) +", " + modul1.lang[10 - 1] + (Z) ); modul1.waitkey();
			                modul1.drawscramble(inf[Z-1]);
			                T.repaint();T.serviceRepaints();
				       int titr = st(modul1.lang[9 - 1] + (i) +", " + modul1.lang[10 - 1] + (Z) );
		                       test[i-1][Z-1]=titr;
							} else {
							// Clearing the sign bit keeps the remainder between 0 and 29999.
							val = (RNG.nextInt() & Integer.MAX_VALUE) % 30000 ; test[i-1][Z-1]=val;
							
							}

		           if (Lib_sensor2displaysize.is_resized() ==1 )
		            {//// resize ... RESIZE MAIN DISPLAY
		             modul1.wh();
		            }

		     		}
				}

   int Z;
   // Column 5 of each row gets the trimmed average of its five solves.
   for ( i=1;i<= ordt ;i++) { int ik;for (Z=1;Z<=5;Z++){ik=test[i-1][Z-1];t[Z-1]=ik;} int avg1=wcaavg5(t);test[i-1][6-1]= avg1; }

   Z=1;
   int next;
   do {

      // Shows competitor Z with the best and worst solves marked, found as in wcaavg5. The right
      // key ends the review, and the left key re-enters all five times and recomputes the average.
      // Any other key moves to the next competitor, wrapping to 1 after ordt.
      int ik;for (int ad=1;ad<=6;ad++){ik=test[Z-1][ad-1];t[ad-1]=ik;}

      avg=t[6-1];
      max=1;
      min=1;
      for (int ad=1;ad<=5;ad++) {if (t[ad-1]>t[max-1]) {max=ad;}if (t[ad-1]<t[min-1]) {min=ad;}}
      modul1.drawavg5(t, avg, max, min,Z);

      int es = softkey ( 0 , 1 , ">>")|softkey ( -1 , 1 , modul1.lang[15-1]);
      while (modul1.anykey() != 0) {Thread.sleep(10);}
      do {Thread.sleep(10);}while (modul1.anykey() == 0);
      next = (softkey ( 0 , 0 , ">>"));
      es = (softkey ( -1 , 0 , "edit"));
      while (modul1.anykey() != 0){Thread.sleep(10);}

        if  (es!=0) {
                     for (i=1;i<=5;i++) {String m;m=(modul1.lang[9 - 1])+ (Z) +", "+ (modul1.lang[10 - 1]) + i;
                     int qw = test[Z-1][i-1];t[i-1] =    input(m,  (""+qw), 100);
                     test[Z-1][i-1] = t[i-1] ;
                     t[i-1] = test[Z-1][i-1] ;
                    }
                    int rw = wcaavg5(t);
                    test[Z-1][6-1] = rw ;
                    t[6-1] = test[Z-1][6-1] ;
                   }
                     else
                   {
                    Z = Z + 1;                  if (Z>ordt) { Z = 1;}
                   }

 }while (  next == 0 );
 
 

 while (modul1.anykey() != 0){Thread.sleep(10);} modul1.drawtimer(modul1.lang[11-1]);
 completed=0;   pog = softkey ( -1 , 1 , modul1.lang[12-1]) | softkey ( 0 , 1 , modul1.lang[13-1]);
  do {Thread.sleep(10);
   if ((softkey ( -1 , 0 , "") | softkey ( 0 , 0 , "")) != 0){completed=-1;}
  }while (completed==0);
 // The left key writes all ordt rows to a csv file whose name ends with the current time in
 // seconds. The right key leaves without saving.
 if (softkey ( -1 , 0 , "") != 0 )
 {
   String n;saved=(int) (System.currentTimeMillis() / 1000);n = "/e:/RTimer_"+saved; n = n+ (".csv");
        save.save(test, ordt, n);
 }

}

public static int menu() throws Exception
{
	int i,j;
	FW.L = new List("RTimer" , Choice.IMPLICIT);
	 Display.getDisplay(FW.fw).setCurrent(FW.L);
	 FW.CD=FW.L;
	 FW.L.setCommandListener(FW.fw);
    // Entries come from lang[0] to lang[3], so choice 3 in menu1 is the fourth entry.
    for (i=1;i<= 4 ;i++)
    {
	j = FW.L.append(modul1.lang[i - 1],null); cmenu[i-1] = j;
    }

	 ok = new Command(modul1.lang[5 - 1] ,Command.OK  ,1);
	 ex = new Command(modul1.lang[4 - 1] ,Command.EXIT,1);
	 FW.CD.addCommand(ok);
	 FW.CD.addCommand(ex);
	   do {
	    Command c = FW.LC;
	    FW.LC = null;
	    // clicked keeps the chosen command so that menu1 can tell the exit command from OK.
	    clicked=c;
	   Thread.sleep(10);
	  } while (clicked == null);
	 Display.getDisplay(FW.fw).setCurrent(T);
	 FW.CD=T;
	 return (FW.L.getSelectedIndex());
}

public static void menu1() throws Exception
{
  while(  true  ){

int choice = menu();

// After destroyApp the thread joins itself, which never returns, so nothing past this runs.
if ( (clicked == ex) | (choice==3)) {FW.fw.destroyApp(true); Thread.currentThread().join();Thread.sleep(1000); }
if  (choice==0) {norm(); }
if  (choice==1) {avg5();}
if  (choice==2) {competition();  }
if  (choice==4) {

while  (true)
{
	modul1.timer();
}
}

 }

}

public static void R() throws Exception
{
 RNG = new Random();
 // All shared arrays and commands are created here before any mode uses them. t and mr have six
 // slots, and competition uses the sixth for an average.
 KC = 0;KP = 0;cmenu = new int[5]; ok = new Command (new String() , Command.SCREEN, 1);ex = new Command (new String() , Command.SCREEN, 1);clicked = new Command(new String() , Command.SCREEN, 1);sum = 0;max = 0; min = 0; avg = 0; t = new int[6]; mr = new int[6];  i = 0;j = 0; test = new int[99][6];

 Lib_sensor2displaysize.init();

 modul1.resload();

 menu1();

 FW.fw.destroyApp(true);

}
}
