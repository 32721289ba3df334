import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class modul1 {
	public static String s = new String();
	public static int w =0;
	public static int h=0;
	public static int[] faces = new int[6];
	public static String[] lang = new String[20];
    public static Image logo;

	// static constructor, called on load class
	static{
		// Every lang entry starts empty because resload appends characters to it. The 1x1 logo
		// lets the drawing code run before resload loads the real image.
		for(int i=0;i<lang.length;i++){
			lang[i] = new String();
		}  
		logo = Image.createImage(1, 1);
    }
	public static void scramble1()throws Exception {
	    String sc = new String();
	    sc = scramble(20);
	    drawscramble(sc);
	}

	public static String scramble(int length)throws Exception {
	    String out = new String();
	    int move,  oldmove;
	    int moveType;
	    char moveName;
	    int m;

	    out = "";
	    // oldmove starts at 0, which pr never rejects, so the first move can be any face.
	    oldmove = 0;
	    for(m=1; length >= m; m++) {
	            do {
	                    // Masking off the sign bit keeps the remainder non-negative, so move is 1
	                    // to 6 and move-1 indexes faces.
	                    move = (M.RNG.nextInt() & Integer.MAX_VALUE) %6 +1;
	            } while(pr(oldmove, move)==0);
	            oldmove = move;
	            moveName = (char)faces[move-1];
	            out = out  + moveName;
	            // 0 adds a plain move, 1 a prime and 2 a double turn. Every move ends with a
	            // space, e.g. "R' U2 F ".
	            moveType = (M.RNG.nextInt() & Integer.MAX_VALUE)% 3;
	            if(moveType==1) {
	                    out += '\'';
	                    out += ' ';
	            } else if(moveType==2) {
	                    out += "2 ";
	            } else {
	                    out += ' ';
	            }
	    }
	    return(out);
	}

	// returns 0 if the move turns the same face as the previous move or its opposite face, else -1
	public static int pr(int oldmove, int move)throws Exception {

	    int ret = 0;
	    // Faces pair as 1-2, 3-4 and 5-6 (U/D, F/B, R/L in faces). For example, move 3 gives +1, so
	    // oldmove 3 or 4 is rejected.
	    int toOpposite = move % 2 == 0 ? -1 : 1;

	    ret = -1;
	    if((oldmove == move) | (oldmove == move + toOpposite))
	        ret = 0;
	    return ret;
	}

	public static int timer()throws Exception {
		int t, ts =0;
	    // Font 1 is the larger font loaded by resload. Font 0 is restored before returning.
	    Lib_font32.font(1);
	    //Esperar que se suelte todo
	    while(anykey() != 0) 
	    	Thread.sleep(10);

	    // anykey yields -1 or 0, so ~anykey() != 0 loops while nothing is pressed.
	    drawtimer("...");
	    //Esperar que se pulse alguna
	    while(~anykey() != 0)
	        Thread.sleep(10);
	    
	    drawtimer("!!!");
	    //Se empieza el timer cuando el usuario la suelta
	    while(anykey()!= 0)
	        Thread.sleep(10);
	    
	    //Se empieza con el segundo cero
	    t = (int) System.currentTimeMillis() / 10;
	    
	    //Si se pulsa algo, se sale del ciclo, se devuelve el tiempo
	    while(~anykey()!=0){ 
	        // Elapsed time is in hundredths of a second, the unit ms2str formats.
	        ts = (int) System.currentTimeMillis() / 10 - t;
	        drawtimer(save.ms2str(ts));
	        Thread.sleep(1);
	    }

	    // The result is the last value shown, not a fresh reading.
	    t = ts;
	    
	    //Esperar que se suelte la tecla
	    while(M.KP!=0)
	    	Thread.sleep(10);

	    // After a one second pause, a bar h/20 high is drawn along the bottom edge, then a full
	    // key press is awaited.
	    Thread.sleep(1000);
	    
	    int Yt = h / 20;
	    M.G.fillRect(2, h - Yt-2, w-4, Yt);
	        
	    M.T.repaint();
	    M.T.serviceRepaints();
	    waitkey();
	    
	    Lib_font32.font(0);
	    return t;
	}

	public static void drawscramble(String scramble)throws Exception {
	    //Se pinta fondo, logo, scramble
	    M.G.setColor(255,255,255);
	    M.G.fillRect(0, 0, w, h);
	    M.G.setColor(0,0,0);
	    drawbg();
	    int Yt = logo.getHeight(); 
	    // lang[5] is the sixth '#'-separated string of lang.txt, centred below the logo.
	    Lib_font32.drawstring(lang[6-1], (w - Lib_font32.textwidth(lang[6-1]) )/2 , Yt);
	    Yt+=Lib_font32.textheight();
	    Lib_font32.textwindow( F.tI(F.M(F.fI(w),F.fI(0,10000))) ,
	    		Yt ,
	    		F.tI(F.M(F.fI(w),F.fI(0,80000))),
	    		h );
	    Lib_font32.format(scramble,0);
	    Lib_font32.drawtextwindow();
	    M.T.repaint();
	    M.T.serviceRepaints();
	}

	public static void drawtimer(String ts)throws Exception {
	    drawbg();
	    int Y = logo.getHeight() ; 
	    Lib_font32.drawstring( ts,(w - Lib_font32.textwidth(ts) )/2 , (h-Y-Lib_font32.textheight()   )/2+Y);
	    M.T.repaint();
	    M.T.serviceRepaints();
	}

	/**
	 * t needs five times. max and min are 1-based positions shown in parentheses, and max must be 1
	 * to 5 because it indexes t. A nonzero competitor is printed as the first line.
	 */
	public static void drawavg5(int[] t, int avg, int max, int min, int competitor)throws Exception {
	    String scratch = new String();
	    int i =0;
	    s= "";
	    if(competitor != 0){
	        s +=competitor;
	        s +='\r';
	    }
	    for(i=1; 5>=i; i++) {
	            scratch = save.ms2str(t[i-1]);
	            if((i == max)|(i==min)){
	                    s += '(';
	                    s += scratch;
	                    s += ')';
	            }else {
	                    s += scratch;
	            }
	            s += '\r';
	    }
	    s +="-----";
	    s += '\r';
	    s+=save.ms2str(avg);

	    drawbg();
	    int Yt = logo.getHeight(); 
	    Lib_font32.textwindow( (w - Lib_font32.textwidth("()"+t[max-1]))/2 ,
	    		Yt ,
	    		w,
	    		h );
	    Lib_font32.format(s, 0);
	    Lib_font32.drawtextwindow();
	    M.T.repaint();
	    M.T.serviceRepaints();
	}

	public static void drawbg()throws Exception {
	    // if window is resized, update the screen sizes
	    if(Lib_sensor2displaysize.is_resized() == 1) {
	            wh(); 
	    }

	    M.G.setColor(255,255,255);
	    M.G.fillRect(0,0, w, h);
	    M.G.setColor(0,0,0);
	    // The logo is centred on the top edge. Other content is drawn
	    // below logo.getHeight().
	    M.G.drawImage(logo, (w-logo.getWidth())/2,0,Graphics.TOP|Graphics.LEFT);

	}

	// waits for a full key press: release, press, release
	public static void waitkey()throws Exception {

	    do
	    	Thread.sleep(10);
	    while(anykey()!= 0);
	    
	    do
	    	Thread.sleep(10);
	    while(anykey()== 0);

	    do
	    	Thread.sleep(10);
	    while(anykey()!= 0);
	    
	    
	}

	// returns -1 if a key or the pointer is pressed, else 0
	public static int anykey()throws Exception {
		int ret = 0;
		return ret | (M.KP!=0?-1:0) | (Lib_sensor2displaysize.pointer_is_pressed()==1?-1:0);
	}

	public static void wh()throws Exception {

	    w = Lib_sensor2displaysize.lastwidth();
	    h = Lib_sensor2displaysize.lastheight() ;
	}

	public static void resload()throws Exception {
		int langid = 0;
		int len = 0;
		String s = new String();
		int i = 0;
		String moves = new String();
		int fontSize =0;

		wh();
		// Displays at least 180 wide use /logo.png and font size 14, narrower ones /logo1.png and
		// 8. Font 1 gets size+6 (20 or 14).
		String logoname = "/logo" + ((w >=180)?"":"1"  );
		logo = Image.createImage(logoname +".png" );
		fontSize =(w >=180)?14:8;

		Lib_font32.init(2);

		Lib_font32.font(1);
		Lib_font32.loadfont("Arial_"+(fontSize+6));

		Lib_font32.font(0);
		Lib_font32.loadfont("Arial_"+fontSize);

		// String of moves
		moves = "UDFBRL";
		// faces holds the character codes of U D F B R L. scramble indexes it by move-1, so this order
		// must match the pairs in pr.
		for(i=1; 6>=i; i++) {
			faces[i-1] =  S.gc(moves,i-1);
		}

		Lib_resloader.closeres();
		Lib_resloader.openres("lang.txt"); 

		s = Lib_resloader.loadtext("lang.txt");
		len = s.length ();

		// lang has 20 entries, so lang.txt may hold at most 19 '#' separators.
		langid  = 1;

		// '#' starts the next language string, line breaks are skipped
		for(i=0; len >i ; i++){
			
			if(S.gc(s,i) == '#'){
				langid++;
			} else if( (S.gc(s,i) != '\n')&( S.gc(s,i) != '\r') ){
				lang[langid-1] += (char)S.gc(s,i);
			} 
		}

		Lib_resloader.closeres();
	    System.out.println("0");

	}

}
