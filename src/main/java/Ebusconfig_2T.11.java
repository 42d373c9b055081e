import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg
{
	private int masknr = 0,gotoMaske = 0;
	private boolean endprog = false;
 	private int unterprogNr = 0;
	public  EbusIClient client;
	private String h_2 = "";
	private String h_5 = "";
	private String h_9 = "";
	private String h_31 = "";
	private String h_32 = "";
	private double h_41,h_42,h_43,h_44,h_45,h_46,h_47,h_48,h_49,h_50,h_51,h_52,h_53,h_54,h_55;
	private String h_63 = "";
	private String h_70 = "";
	private String h_71 = "";
	private String h_72 = "";
	private String h_74 = "";
	private String h_75 = "";
	private String h_76 = "";
	private String h_107 = "";
	private String h_108 = "";
	private String h_109 = "";
	private String h_110 = "";
	private String h_111 = "";
	private double h_112;
	private String h_113 = "";
	private String h_114 = "";
	private String h_115 = "";
	private String h_117 = "";
	private String h_119 = "";
	private String h_120 = "";
	private long h_121;
	private long h_124;
	private String h_125 = "";
	private long h_126;
	private double h_130;
	private long h_139, h_154;
	private String[] h_156 = EbusStatic.dimString(301);
	private String[] h_157 = EbusStatic.dimString(302);
	private String h_158 = "";
	private String h_159 = "";
	private String h_160 = "";
	private long h_161, h_162;
	private String h_163 = "";
	private long h_164, h_165, h_166;
	private double h_167;
	private long h_168,h_169,h_170,h_171;
	private long h_172,h_173,h_174,h_175,h_176,h_177,h_178;
    private long h_179,h_180,h_181,h_182;
    private double h_183,h_184;
    private String h_185 = "";
    private String h_186 = "";
    private String h_187 = "";
    private double h_188;
    /**
     * Each of the five RGB triples is paired with a three-field cache in h_190..h_204. The caches
     * start at 0.0, so an initial colour of 0,0,0 is taken as already drawn and is not painted on
     * the first call.
     */
    private long h_189;
    private double h_190,h_191,h_192,h_193,h_194,h_195,h_196,h_197,h_198,h_199,h_200,h_201,h_202,h_203,h_204;

	private int __mac57(int zweig) throws RemoteException {
		h_74 = ebus.getString("rot");
		h_75 = ebus.getString("gr\u00fcn");
		h_76 = ebus.getString("blau");
		h_111 = ebus.getString("Tooltip-Anzeige nach");
  		if(__macros(84,zweig) == -1) {return -1;}
		if(__macros(85,zweig) == -1) {return -1;}
		h_158=ebusmain.__get_locale();
		h_159=EbusStatic.substr(h_158,",",1);
		h_160=EbusStatic.substr(h_158,",",2);
		// Entry 1 is the default when both locale parts are blank or multi-language mode is off.
		// Index 0 of the arrays is never used here.
		if((ebusmain.__isspace(h_159)!= 0 && ebusmain.__isspace(h_160)!= 0) || ebusmain.multilang_fl == 0L)
		  {
		  	h_115=h_156[1];
		  	h_117=h_157[1];
		  }
		else
		  {
		  	// The loops have no break, so the last entry whose first two characters match wins. If
		  	// none matches, h_115 or h_117 keeps its previous value. h_161 must stay at most 300
		  	// and h_162 at most 301, or the index runs past the arrays.
		  	for(h_139=1;h_139<=h_161;h_139++)
		  	  {
		  	  	if(ebusmain.__vgl(h_159,1,ebusmain.__left(h_156[(int)h_139],2))) {h_115=h_156[(int)h_139];}
		  	  }
		  	for(h_139=1;h_139<=h_162;h_139++)
		  	  {
		  	  	if(ebusmain.__vgl(h_160,1,ebusmain.__left(h_157[(int)h_139],2))) {h_117=h_157[(int)h_139];}
		  	  }
		  }
		h_121=0;
		h_2=ebus.getString("ausw\u00e4hlen");
		h_5=ebus.getString("ausw\u00e4hlen");
		h_9=ebus.getString("ausw\u00e4hlen");
		h_112 = ebusmain.eb_tooltip_delay;
		h_163 = ebusmain.__get_current_lookandfeel();
		h_107 = ebusmain.__get_current_lookandfeel();
		h_108 = ebusmain.__get_lookandfeels();
		h_70=ebus.getString("von");
		h_71=ebus.getString("nach");
		h_72=ebus.getString("Richtung");
		// Builds a semicolon-separated list of four direction texts, for example "a;b;c;d", with
		// no trailing separator.
		h_63 = ebus.getString("von links oben nach rechts unten");
		h_164=1;
		h_63 = h_63 + ";";
		h_164=1;
		h_63 = h_63 + ebus.getString("von links nach rechts");
		h_164=1;
		h_63 = h_63 + ";";
		h_164=1;
		h_63 = h_63 + ebus.getString("von oben nach unten");
		h_164=1;
		h_63 = h_63 + ";";
		h_164=1;
		h_63 = h_63 + ebus.getString("von rechts oben nach links unten");
// Warnung ausgeben, falls das Laden des Logfiles lange dauert
        h_165=ebusmain.__get_processtime();
        h_113=ebusmain.__get_data_string(ebus.getString("LOGFILE"));
        h_166=ebusmain.__get_processtime();
        // The same >50 test is repeated before every __wclose, so the wait window is closed only
        // if it was opened. h_165 and h_166 must not change between these points.
        if(h_166-h_165>50)
          {
            // eb_optimize_2t is forced to 0 while the wait window is drawn and restored afterwards
            // through the double field h_167, cast back to int.
            h_167=ebusmain.eb_optimize_2t;
            ebusmain.eb_optimize_2t=0;
            ebusmain.wy=0;
            ebusmain.wx=0;
            try
              {
            	Vector v5 = ebusmain.v5;
            	clearv5();
          	    client.__window_cl(v5,unterprogNr,ebus.eb_box_font,ebus.eb_box_style,ebusmain.wy,ebusmain.wx,1,3.0,40.0,5,5,ebus.getString("Daten werden gelesen"),0);
              }
            catch(Exception e) {ebusmain.exception(e);}
            ebusmain.eb_print_font=0;
            ebusmain.__gr_cursor(zweig,this,2.0,2.0,-1,-1);
            ebusmain.__pra(zweig,this,-1,-1,"",1,ebus.getString("Die Konfigurationsdaten werden gelesen...")," ");
            ebusmain.eb_optimize_2t=(int)h_167;
          }
        h_168 = ebusmain.__get_data(ebus.getString("EBCONFIG_STYLES"));
        h_169 = ebusmain.__get_data(ebus.getString("EBCONFIG_CONTROLS"));
        h_170 = ebusmain.__get_data(ebus.getString("EBCONFIG_COLORS"));
        h_171 = ebusmain.__get_data(ebus.getString("EBCONFIG_ICONS"));
        h_172 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTHEIGHT"));
        h_173 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTWIDTH"));
        h_174 = ebusmain.__get_data(ebus.getString("EBCONFIG_FIXEDFONTWIDTH"));
        h_175 = ebusmain.__get_data(ebus.getString("EBCONFIG_FIELDFONT"));
        h_176 = ebusmain.__get_data(ebus.getString("EBCONFIG_MENUEFONT"));
        h_177 = ebusmain.__get_data(ebus.getString("EBCONFIG_TEXTFONT"));
        h_178 = ebusmain.__get_data(ebus.getString("EBCONFIG_SELECTFONT"));
        // If all four sections read 0, the mask is reported as locked via macro 69. Any wait
        // window is closed, and the method returns -1 without showing the mask.
        if(h_168 == 0 && h_169 == 0 && h_170 == 0 && h_171 == 0)
        {
            h_125 = ebus.getString("Die Konfigurationsmaske ist gesperrt.");
            if(__macros(69,zweig) == -1) {return -1;}
            if(h_166-h_165>50)
            {
                ebusmain.__wclose(this);
            }
            endprog = true;
            if(endprog){return -1;}
        }
        h_124 = ebusmain.__activate(unterprogNr,0,"",0);
        if(__macros(86,zweig) == -1) {return -1;}
        // Each flag is read into a field before the following __setSwitch call.
        h_179 = ebusmain.button_fl;
        ebusmain.__setSwitch(zweig,this,124,0);
        h_180 = ebusmain.checkfields_fl;
        ebusmain.__setSwitch(zweig,this,139,0);
        h_181 = ebusmain.border_fl;
        ebusmain.__setSwitch(zweig,this,153,1);
        h_182 = ebusmain.no_fl;
        ebusmain.__setSwitch(zweig,this,109,0);
        if(ebusmain.fieldmark_fl == 1) {h_32 = ebusmain.__chr(ebusmain.eb_check_y);}
        else {h_32 = ebusmain.__chr(ebusmain.eb_check_n);}
        // h_126 is cleared before the mask, so macro 89 runs only if the mask sets it to 1.
        h_126 = 0;
        h_130 = ebusmain.eb_tabcon;
        // eb_tabcon values 1 to 4 become their digit. Anything else, including 0 or a fraction,
        // falls back to "1".
        if(h_130 == 1){h_31 = "1";}
        else if(h_130 == 2){h_31 = "2";}
        else if(h_130 == 3){h_31 = "3";}
        else if(h_130 == 4){h_31 = "4";}
        else {h_31 = "1";}
        // Icon type 2 sets both h_110 and h_109. Type 1 sets only h_109.
        if(ebusmain.eb_icon_type == 2) {h_110 = ebusmain.__chr(ebusmain.eb_check_y);}
        else {h_110 = ebusmain.__chr(ebusmain.eb_check_n);}
        if(ebusmain.eb_icon_type == 1 || ebusmain.eb_icon_type == 2)
          {
        	  h_109 = ebusmain.__chr(ebusmain.eb_check_y);
          }
        else {h_109 = ebusmain.__chr(ebusmain.eb_check_n);}
        if(ebusmain.eb_center == 1){h_119 = ebusmain.__chr(ebusmain.eb_check_y);}
        else {h_119 = ebusmain.__chr(ebusmain.eb_check_n);}
        if(ebusmain.eb_save_select == 1){h_120 = ebusmain.__chr(ebusmain.eb_check_y);}
        else {h_120 = ebusmain.__chr(ebusmain.eb_check_n);}
        // The previous box extents and display mode are kept in h_183, h_184 and h_188 before
        // being overridden with 0.4, 0.5 and 0.
        ebusmain.eb_box_style = -1;
        h_183 = ebusmain.eb_box_extent_verti;
        ebusmain.eb_box_extent_verti = 0.4;
        h_184 = ebusmain.eb_box_extent_hori;
        ebusmain.eb_box_extent_hori = .5;
        h_185 = ebusmain.eb_push_name;
        h_186 = ebusmain.eb_radio_name;
        h_187 = ebusmain.eb_check_name;
        h_188=ebusmain.eb_displaymode;
        ebusmain.eb_displaymode=0;
		if(__macros(87,zweig) == -1) {return -1;}
        h_189=ebusmain.eb_hilitemode;
        if(h_166-h_165>50)
          {
            ebusmain.__wclose(this);
          }
        ebusmain.wy=0;
        ebusmain.wx=0;
        if(this.callMaske(true,1,0,-1) == -1) {return -1;}
		if(__macros(88,zweig) == -1) {return -1;}
        if(h_126 == 1)
          {
			if(__macros(89,zweig) == -1) {return -1;}
          }
        // Once the mask has been shown, this method always returns -1, ending the program.
        endprog = true;
        if(endprog){return -1;}
		return 1;
	}
//*************************************************************************

    private int __mac58(int zweig) throws RemoteException {
        int istab=0;
        ebusmain.eb_push_name = h_185;
        this.addClientVarStr(1,ebusmain.eb_push_name);
        ebusmain.eb_radio_name = h_186;
        this.addClientVarStr(3,ebusmain.eb_radio_name);
        ebusmain.eb_check_name = h_187;
        this.addClientVarStr(2,ebusmain.eb_check_name);
        if(h_168 == 0)
        {
            h_124 = istab += ebusmain.__activateTabcon(0,2,0);
        }
        if(h_169 == 0)
        {
            h_124 = istab += ebusmain.__activateTabcon(0,3,0);
        }
        if(h_170 == 0)
        {
            h_124 = istab += ebusmain.__activateTabcon(0,5,0);
        }
        if(h_171 == 0)
        {
            h_124 = istab += ebusmain.__activateTabcon(0,7,0);
        }
        return 1;
    }

    private int __mac59(int zweig) throws RemoteException {
        int istab=0;
        if(h_169 == 0)
        {
            h_124 = istab += ebusmain.__activateTabcon(0,3,0);
        }
        if(h_170 == 0)
        {
            h_124 = istab += ebusmain.__activateTabcon(0,5,0);
        }
        if(h_171 == 0)
        {
            h_124 = istab += ebusmain.__activateTabcon(0,7,0);
        }
        // When h_168 is 0 a fallback tab is picked in fixed order: 3 if h_169 is 1, otherwise 5 if
        // h_170 is 0, otherwise 7.
        if(h_168 == 0)
        {
            if(h_169 == 1)
              {
            	h_124 = istab += ebusmain.__activateTabcon(2,3,0);
            	// h_124 holds the running sum in istab, not just this call's result. It is 0 only
            	// if every __activateTabcon call in this method so far returned 0, and only then
            	// is the mask left with masknr -1.
            	if(h_124 == 0)
            	  {
            	  	gotoMaske = 1;
            	  	masknr = -1;
            	  	return - 1;
                  }
              }
          else if(h_170 == 0)
              {
            	h_124 = istab += ebusmain.__activateTabcon(2,5,0);
            	if(h_124==0)
              	  {
              		gotoMaske = 1;
              	    masknr = -1;
            	  	return - 1;
                  }
              }
          else
              {
            	h_124 = istab += ebusmain.__activateTabcon(2,7,0);
            	if(h_124==0)
              	  {
              	  	gotoMaske = 1;
                	masknr = -1;
            	  	return - 1;
                  }
              }
        }
        // The enable flag passed to p_enableField follows the data value: 0 for a value of 0, 1
        // otherwise.
        if(h_172 == 0){this.p_enableField(5,0,6);}
        else {this.p_enableField(5,1,6);}
        if(h_173 == 0){this.p_enableField(5,0,7);}
        else {this.p_enableField(5,1,7);}
        if(h_174 == 0){this.p_enableField(5,0,3);}
        else {this.p_enableField(5,1,3);}
        // Field font controls 11 to 14, text font 15 to 18, select font 19 to 22 and menu font 8,
        // 9, 10, 23 and 24 are switched as groups.
        if(h_175 == 0)
          {
          	this.p_enableField(5,0,11);
          	this.p_enableField(5,0,12);
            this.p_enableField(5,0,13);
          	this.p_enableField(5,0,14);
          }
        else
          {
            this.p_enableField(5,1,11);
          	this.p_enableField(5,1,12);
          	this.p_enableField(5,1,13);
          	this.p_enableField(5,1,14);
          }
        if(h_177 == 0)
          {
          	this.p_enableField(5,0,15);
          	this.p_enableField(5,0,16);
            this.p_enableField(5,0,17);
          	this.p_enableField(5,0,18);
          }
        else
          {
          	this.p_enableField(5,1,15);
          	this.p_enableField(5,1,16);
          	this.p_enableField(5,1,17);
          	this.p_enableField(5,1,18);
          }
        if(h_178 == 0)
          {
          	this.p_enableField(5,0,19);
          	this.p_enableField(5,0,20);
            this.p_enableField(5,0,21);
          	this.p_enableField(5,0,22);
          }
        else
          {
          	this.p_enableField(5,1,19);
          	this.p_enableField(5,1,20);
            this.p_enableField(5,1,21);
          	this.p_enableField(5,1,22);
          }
        if(h_176 == 0)
          {
          	this.p_enableField(5,0,8);
          	this.p_enableField(5,0,10);
            this.p_enableField(5,0,23);
          	this.p_enableField(5,0,24);
          	this.p_enableField(5,0,9);
          }
        else
          {
          	this.p_enableField(5,1,8);
            this.p_enableField(5,1,10);
          	this.p_enableField(5,1,23);
          	this.p_enableField(5,1,24);
          	this.p_enableField(5,1,9);
          }
        return 1;
    }

    /**
     * Blanks all three button names locally and on the client. __mac62, __mac65 and __mac67 put
     * the saved names back.
     */
    private int __mac60(int zweig) throws RemoteException {
        ebusmain.eb_push_name = "";
        this.addClientVarStr(1,ebusmain.eb_push_name);
        ebusmain.eb_radio_name = "";
        this.addClientVarStr(3,ebusmain.eb_radio_name);
        ebusmain.eb_check_name = "";
        this.addClientVarStr(2,ebusmain.eb_check_name);
        return 1;
    }

    private int __mac61(int zweig) throws RemoteException {
        int istab=0;
      if(h_168 == 0)
        {
        	h_124 = istab += ebusmain.__activateTabcon(0,2,0);
        }
        return 1;
    }

    private int __mac62(int zweig) throws RemoteException {
        ebusmain.eb_push_name = h_185;
        this.addClientVarStr(1,ebusmain.eb_push_name);
        ebusmain.eb_radio_name = h_186;
        this.addClientVarStr(3,ebusmain.eb_radio_name);
        ebusmain.eb_check_name = h_187;
        this.addClientVarStr(2,ebusmain.eb_check_name);
        return 1;
    }

    /**
     * Repaints all five colour swatches through macros 70 to 74. Each one draws only if its RGB
     * values changed.
     */
    private int __mac63(int zweig) throws RemoteException {
        int istab=0;
        if(h_168 == 0)
          {
        	h_124 = istab += ebusmain.__activateTabcon(0,2,0);
          }
        if(__macros(70,zweig) == -1) {return -1;}
        if(__macros(71,zweig) == -1) {return -1;}
        if(__macros(72,zweig) == -1) {return -1;}
        if(__macros(73,zweig) == -1) {return -1;}
        if(__macros(74,zweig) == -1) {return -1;}
        if(__macros(28,zweig) == -1) {return -1;}
        if(__macros(29,zweig) == -1) {return -1;}
        return 1;
    }

    private int __mac64(int zweig) throws RemoteException {
        if(__macros(75,zweig) == -1) {return -1;}
        if(__macros(76,zweig) == -1) {return -1;}
        if(__macros(77,zweig) == -1) {return -1;}
        if(__macros(81,zweig) == -1) {return -1;}
        if(__macros(78,zweig) == -1) {return -1;}
        if(__macros(79,zweig) == -1) {return -1;}
        if(__macros(80,zweig) == -1) {return -1;}
        if(__macros(82,zweig) == -1) {return -1;}
        return 1;
    }

    private int __mac65(int zweig) throws RemoteException {
        ebusmain.eb_push_name = h_185;
        this.addClientVarStr(1,ebusmain.eb_push_name);
        ebusmain.eb_radio_name = h_186;
        this.addClientVarStr(3,ebusmain.eb_radio_name);
        ebusmain.eb_check_name = h_187;
        this.addClientVarStr(2,ebusmain.eb_check_name);
        return 1;
    }

    /**
     * Unlike the other macros, h_124 receives only this single call's result.
     */
    private int __mac66(int zweig) throws RemoteException {
        if(h_168 == 0)
          {
          	h_124 = ebusmain.__activateTabcon(0,2,0);
          }
        return 1;
    }

    /**
     * Besides restoring the button names, resets h_114 to empty and h_154 to 1.
     */
    private int __mac67(int zweig) throws RemoteException {
        ebusmain.eb_push_name = h_185;
        this.addClientVarStr(1,ebusmain.eb_push_name);
        ebusmain.eb_radio_name = h_186;
        this.addClientVarStr(3,ebusmain.eb_radio_name);
        ebusmain.eb_check_name = h_187;
        this.addClientVarStr(2,ebusmain.eb_check_name);
        h_114 = "";
        h_154 = 1;
        return 1;
    }

    /**
     * With multi-language mode off, fields 1 and 2 of mask 30 are disabled. Nothing in this method
     * enables them again.
     */
    private int __mac68(int zweig) throws RemoteException {
        if(h_168 == 0)
        {
            h_124 = ebusmain.__activateTabcon(0,2,0);
        }
        if(ebusmain.multilang_fl == 0)
        {
        	this.p_enableField(30,0,1);
        	this.p_enableField(30,0,2);
        }
        return 1;
    }

    /** Anzeigen: Farbfeld nur bei geaenderten RGB-Werten neu zeichnen */
    private int __mac70(int zweig) throws RemoteException {
        // Redraw only when at least one of the three channels differs from the cached value. The
        // cache is updated before drawing, so a failing __gr_fillrect is not retried until a
        // channel changes again.
        if(h_41 == h_190 && h_42 == h_191 && h_43 == h_192)
          {
            gotoMaske = 0;
            if(gotoMaske == 0){return 1;}
          }
        h_190 = h_41;
        h_191 = h_42;
        h_192 = h_43;
        h_124 = ebusmain.__gr_fillrect(zweig,this,3.0,53.0,1.0,5.0,(int)h_41,(int)h_42,(int)h_43,-1);
        return 1;
    }

    /**
     * Same change check as __mac70, for the triple h_44..h_46. Each of __mac70 to __mac74 passes a
     * different first coordinate, 3.0 to 7.0.
     */
    private int __mac71(int zweig) throws RemoteException {
        if(h_44 == h_193 && h_45 == h_194 && h_46 == h_195)
          {
            gotoMaske = 0;
            if(gotoMaske == 0){return 1;}
          }
        h_193 = h_44;
        h_194 = h_45;
        h_195 = h_46;
        h_124 = ebusmain.__gr_fillrect(zweig,this,4.0,53.0,1.0,5.0,(int)h_44,(int)h_45,(int)h_46,-1);
        return 1;
    }

    private int __mac72(int zweig) throws RemoteException {
        if(h_47 == h_196 && h_48 == h_197 && h_49 == h_198)
          {
            gotoMaske = 0;
            if(gotoMaske == 0){return 1;}
          }
        h_196 = h_47;
        h_197 = h_48;
        h_198 = h_49;
        h_124 = ebusmain.__gr_fillrect(zweig,this,5.0,53.0,1.0,5.0,(int)h_47,(int)h_48,(int)h_49,-1);
        return 1;
    }

    private int __mac73(int zweig) throws RemoteException {
        if(h_50 == h_199 && h_51 == h_200 && h_52 == h_201)
          {
            gotoMaske = 0;
            if(gotoMaske == 0){return 1;}
          }
        h_199 = h_50;
        h_200 = h_51;
        h_201 = h_52;
        h_124 = ebusmain.__gr_fillrect(zweig,this,6.0,53.0,1.0,5.0,(int)h_50,(int)h_51,(int)h_52,-1);
        return 1;
    }

    private int __mac74(int zweig) throws RemoteException {
        if(h_53 == h_202 && h_54 == h_203 && h_55 == h_204)
          {
            gotoMaske = 0;
            if(gotoMaske == 0){return 1;}
          }
        h_202 = h_53;
        h_203 = h_54;
        h_204 = h_55;
        h_124 = ebusmain.__gr_fillrect(zweig,this,7.0,53.0,1.0,5.0,(int)h_53,(int)h_54,(int)h_55,-1);
        return 1;
    }
// Ebusconfig_2T<EbusProg>************************************************************
}
