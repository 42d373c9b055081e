import java.rmi.RemoteException;

public class Ebusconfig_2T extends EbusProg {

     private  int gotoMaske = 0;
     private  double h_77;
     private  double h_78;
     private  double h_79;
     private  double h_80;
     private  double h_81;
     private  double h_82;
     private  double h_83;
     private  double h_84;
     private  double h_85;
     private  double h_86;
     private  double h_87;
     private  double h_88;
     private  double h_89;
     private  double h_90;
     private  double h_91;
     private  double h_92;
     private  double h_93;
     private  double h_94;
     private  double h_95;
     private  double h_96;
     private  double h_97;
     private  double h_98;
     private  double h_99;
     private  double h_100;
     private  double h_101;
     private  double h_102;
     private  double h_103;
     private  double h_104;
     private  double h_105;
     private  double h_106;
     private  String h_113 = "";
     private  String h_116 = "";
     private  String h_118 = "";
     private  long h_124;
     private  long h_139;
     private  String h_155 = "";
     private  String []h_156 = EbusStatic.dimString(301);
     private  String []h_157 = EbusStatic.dimString(302);
     private  long h_161;
     private  long h_162;
     private  double h_205;
     private  double h_206;
     private  double h_207;
     private  double h_208;
     private  double h_209;
     private  double h_210;
     private  double h_211;
     private  double h_212;
     private  double h_213;
     private  double h_214;
     private  double h_215;
     private  double h_216;
     private  double h_217;
     private  double h_218;
     private  double h_219;
     private  double h_220;
     private  double h_221;
     private  double h_222;
     private  double h_223;
     private  double h_224;
     private  double h_225;
     private  double h_226;
     private  double h_227;
     private  double h_228;
     private  double h_229;
     private  double h_230;
     private  double h_231;
     private  double h_232;
     private  double h_233;
     private  double h_234;
     private  double h_235;
     private  String h_236 = "";

	//Color selection
	private int __mac75(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		// Skips all drawing when the three color values equal those stored at the last draw. The
		// stored copy in h_205..h_207 is updated only when a redraw follows.
		if (h_77==h_205 && h_78==h_206 && h_79==h_207) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_205 = h_77;
		h_206 = h_78;
		h_207 = h_79;
		// The double color values are truncated toward zero by the int cast.
		ebusmain.__textcolor(context, this,8,(int)(h_77),(int)(h_78),(int)(h_79));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,3.0,56.0,-1,-1);//position cursor
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text"),";");//print string
		ebusmain.__textcolor(context, this,8,-1,-1,-1);//Color selection

		return 1;
	}


	//More about macro..., see __mac75()
	private int __mac76(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		// This is the same stored-value check as in __mac75, drawing at row 4.
		if (h_80==h_208 && h_81==h_209 && h_82==h_210) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_208 = h_80;
		h_209 = h_81;
		h_210 = h_82;
		ebusmain.__textcolor(context, this,8,(int)(h_80),(int)(h_81),(int)(h_82));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,4.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text"),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);

		return 1;
	}


	//More about macro..., see __mac75 ()
	private int __mac77(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		if (h_83==h_211 && h_84==h_212 && h_85==h_213) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_211 = h_83;
		h_212 = h_84;
		h_213 = h_85;
		ebusmain.__textcolor(context, this,8,(int)(h_83),(int)(h_84),(int)(h_85));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,5.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text"),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);

		return 1;
	}


	//More about macro..., see __mac75 ()
	private int __mac78(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		if (h_86==h_214 && h_87==h_215 && h_88==h_216) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_214 = h_86;
		h_215 = h_87;
		h_216 = h_88;
		ebusmain.__textcolor(context, this,8,(int)(h_86),(int)(h_87),(int)(h_88));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,6.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text"),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);

		return 1;
	}


	//More about macro..., see __mac75 ()
	private int __mac79(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		if (h_89==h_217 && h_90==h_218 && h_91==h_219) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_217 = h_89;
		h_218 = h_90;
		h_219 = h_91;
		ebusmain.__textcolor(context, this,8,(int)(h_89),(int)(h_90),(int)(h_91));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,7.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text"),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);

		return 1;
	}


	//Standard colors for the config-window
	private int __mac80(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		// All six values must match the stored copies to skip. A change in either color redraws
		// the text and the swatch.
		if (h_92==h_220 && h_93==h_221 && h_94==h_222 && h_95==h_223 && h_96==h_224 && h_97==h_225) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_220 = h_92;
		h_221 = h_93;
		h_222 = h_94;
		h_223 = h_95;
		h_224 = h_96;
		h_225 = h_97;
		ebusmain.__textcolor(context, this,8,(int)(h_92),(int)(h_93),(int)(h_94));//Color selection
		// Slots 8 and 14 get separate colors here, and both are set back to -1 after printing.
		ebusmain.__textcolor(context, this,14,(int)(h_95),(int)(h_96),(int)(h_97));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,8.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text "),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);
		ebusmain.__textcolor(context, this,14,-1,-1,-1);
		// The rectangle width is the measured length of the printed text, so the swatch lines up
		// with the label. h_226 is also overwritten by __mac81.
		h_226 =ebusmain.__gr_len( ebus.getString("Text ") ,0,1.0);
		// The swatch is drawn one row below the text (row 9 versus row 8) and is filled with the
		// second color.
		h_124 = ebusmain.__gr_fillrect(context, this,9.0,56.0,1.0,h_226,(int)(h_95),(int)(h_96),(int)(h_97),-1);//draw filled rectangle

		return 1;
	}


	//Standard colors for the config-window
	private int __mac81(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		if (h_98==h_227 && h_99==h_228 && h_100==h_229 && h_101==h_230 && h_102==h_231 && h_103==h_232) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_227 = h_98;
		h_228 = h_99;
		h_229 = h_100;
		h_230 = h_101;
		h_231 = h_102;
		h_232 = h_103;
		ebusmain.__textcolor(context, this,8,(int)(h_98),(int)(h_99),(int)(h_100));//Color selection
		ebusmain.__textcolor(context, this,14,(int)(h_101),(int)(h_102),(int)(h_103));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,11.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text "),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);
		ebusmain.__textcolor(context, this,14,-1,-1,-1);
		h_226 =ebusmain.__gr_len( ebus.getString("Text ") ,0,1.0);
		// The swatch is at row 12, one row below the text at row 11.
		h_124 = ebusmain.__gr_fillrect(context, this,12.0,56.0,1.0,h_226,(int)(h_101),(int)(h_102),(int)(h_103),-1);//draw filled rectangle

		return 1;
	}


	//standard color
	private int __mac82(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		if (h_104==h_233 && h_105==h_234 && h_106==h_235) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_233 = h_104;
		h_234 = h_105;
		h_235 = h_106;
		ebusmain.__textcolor(context, this,8,(int)(h_104),(int)(h_105),(int)(h_106));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,13.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text"),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);

		return 1;
	}


	//delivers file
	private int __mac83(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;
		// h_113 names the file fetched from the client. Its content replaces h_236 and is then
		// appended.
		h_236 = ebusmain.__get_file_from_client(h_113,0);
		h_124=ebusmain.__append_text(8,3,h_236);//append the fetched text

		return 1;
	}


	//shifts the entries up, puts the standard entry first and joins all with ";"
	private int __mac84(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;

		// Macro 90 runs first. If it returns -1, that result is passed up before the array is
		// touched.
		if(__macros(90,context)==-1){return -1;}
		// Shifts h_156[1..h_161] up by one index, starting from the highest index and counting
		// down, so each entry is copied before its own slot is overwritten. This frees index 1 for
		// the standard entry.
		h_139=(int)(h_161);for (;ebusmain.__for(h_139,1.0,-1.000)==1; h_139=(int)(h_139-(long) 1.0)) { h_156[(int)(h_139+(long) 1.0)] = h_156[(int)(h_139)];}//for all elements ...
		// The count grows by one for the inserted entry. Example: with h_161=2 and entries A,B,
		// the list becomes standard,A,B and h_161 becomes 3.
		h_161=(int)(h_161+(long) 1.0);
		h_156[1]= ebus.getString("--- standard --- ");
		h_116 = "";
		// Joins entries 1..h_161, each followed by ";". The example above gives "--- standard ---
		// ;A;B;" before the last character is stripped.
		h_139=1;for (;h_139<=h_161; h_139=h_139+1) {	h_155=h_156[(int)(h_139)];
		h_116=h_116+h_155+";";}
		h_116=ebusmain.__rstrip(h_116,1);//strips ";" of string

		return 1;
	}


	//shifts the entries up, puts the standard entry first and joins all with ";"
	private int __mac85(int context)
		throws RemoteException
	{
		boolean repeat = false;
		int test=0;

		// If macro 91 returns -1, that result is passed up before h_157 is touched.
		if(__macros(91,context)==-1){return -1;}
		// This is the same shift as in __mac84, applied to h_157 and its count h_162.
		h_139=(int)(h_162);for (;ebusmain.__for(h_139,1.0,-1.000)==1; h_139=(int)(h_139-(long) 1.0)) { h_157[(int)(h_139+(long) 1.0)] = h_157[(int)(h_139)];}//for all elements ...
		h_162=(int)(h_162+(long) 1.0);
		h_157[1]= ebus.getString("--- standard --- ");
		h_118 = "";
		h_139=1;for (;h_139<=h_162; h_139=h_139+1) {	h_155=h_157[(int)(h_139)];
		h_118=h_118+h_155+";";}
		h_118=ebusmain.__rstrip(h_118,1);//strips ";" of string

		return 1;
	}


}
