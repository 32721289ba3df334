/**
 * Formats times in hundredths of a second as text and writes a table of competitors' times to a
 * file. save builds the whole text in memory, replaces decimal points with commas, then writes,
 * flushes and closes the file. ms2str splits off minutes for display, while ms2str1 gives plain
 * seconds for the file.
 */
public class save {

	/**
	 * Writes a header "M;;1;2;3;4;5;avg5", then per row ";<i>" and six values. times needs
	 * combatants rows of at least six entries.
	 */
	public static void save(int[][] times, int combatants, String path)throws Exception {
		String save = new String();
		int i =0;
		int j =0;
	    // Deleting first makes each save replace old contents instead of appending.
	    if( Lib_jsr75i.file_exists(path) == 1 ) Lib_jsr75i.delete_file(path);
	    Lib_jsr75i.file_create(path);
	    // If opening or the write check fails, the created file stays empty.
	    if(Lib_jsr75i.open_file(path) == 1 && Lib_jsr75i.file_canwrite(path) == 1 ) {
	        save = "M;";
	        for (i = 1; 5 >= i ; i++) {
	            save+=';';
	            save+= i;
	        }
	        save += ';';
	        save += "avg5";
	        save += '\r';
	        save += '\n';
	        for(i=1; combatants>= i; i++) {
	            for(j=1; 6 >= j ; j++) {
	                if(j == 1){
	                    save += ';';
	                    save += '<';
	                    save += i;
	                    save += '>';
	                }
	                save += ';';
	                save += ms2str1(times[i-1][j-1]);
	            }
	            save += '\r';
	            save += '\n';
	        }
	        // use comma as decimal separator
	        for (i = 0; (save.length() -1) >= i ; i++)
	        	if(S.gc(save, i) == '.')
	        		save = S.gc(save, ',',i	);
	        Lib_jsr75i.write_string( save );
	        Lib_jsr75i.flush();
	        Lib_jsr75i.close_file( path );
	    }
	}
	
	public static String ms2str(int t)throws Exception {
	    String x = new String();
	    int ts =0, s =0, hs =0;
	    x = "";
	    // For t=6543: ts=65, s=5, minutes 1, hs=43, giving "1:05.43".
	    ts = t/100;
	    s = ts % 60;
	    ts = ts / 60;
	    hs = t %100;
	    // Without minutes, seconds are unpadded, so 543 gives "5.43".
	    if(ts != 0){
	            x += ts + ":";
	    }
	    if( (s < 10) & (ts != 0) ){
	            x += '0';
	    }
	    x += s;
	    x += '.'; 
	    if(hs < 10)
	    	x += '0';
	    x += hs;
	    return(x);
	}

	public static String ms2str1(int t)throws Exception {
		String x = new String();
		int ts =0, hs =0;
		// For t=6543 this gives "65.43", with no minutes split.
		ts = t/100;
		hs = t %100;
		x = "";
		x += ts;
		x += '.';
		if(hs < 10)
			x += '0';
		x += hs;
		return(x);
	}

}
