import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Runs one macro call on its own thread: the thread_* fields are its inputs, and run() reads them
 * when it starts. Field numbers are 1-based throughout, so field n is felder.elementAt(n-1).
 */
public class EbusMask implements Runnable {

	public Ebus ebus; // Ebus-Hauptobjekt bzw. Client

    EbusMask ebusmask;

	private int window;

	private int gotoMaske;

    public String ueb;

	public int masknr;
	public int masknr1;
	private int masknr2;

	public EbusWindow ebusWindow = null;
	private EbusWindow ew_vor_macro = null;
	private EbusWindow ew_nach_macro = null;
	private int focus_splithandle_alt = -1;

    public boolean eingabeEnde = false;
    public MouseEvent eingabeEnde_mouseEvent = null;

	// Wenn dies ein Maskenfile aus einem Tab-File ist: Referenz auf Tab-Objekt
	public EbusTabControl ebusTabcon = null;

    public int anzahl_felder = 0;

    public JDialog dialog = null;                     /* Wenn Dialogfenster */
    public JWindow jwindow;                           /* Wenn subwindow */
    public JPanel panel;                              /* Panel, auf dem die Boxen liegen */
    public Vector boxen = new Vector( 10, 5 );
    public Vector felder = new Vector( 10, 5 );     // Alle Elemente vom Typ EbusField
	
	public boolean ist_client; // true: Mask-Eigenschaft eines Client
    public Object programmobject; // In dieser Maske verwendetes Programmobjekt (EbusIServer beim Client)
    public int unterprogNr;
    public int aktuelles_feld = 0;
    private int thread_aktuelles_feld = 0;
    private int thread_neues_feld = 0;
    private int thread_macro_nr = 0;
    private int thread_ebus_transfer = 0;
    private int thread_macroVorher = 0;
	private int thread_stv_write = 0; // Index-Datei-Satz schreiben
	private int thread_macroRetcode_setzen = 0;
    private int thread_syncKey = 0;
    /**
     * Both default to 1, so focus setting and jumping after a goto happen unless turned off.
     */
    private int thread_focus_setzen = 1;
    private int thread_goto_verarbeiten = 1;
    private int thread_goto = 0;

    // macro_vorher soll Liste der Macros liefern, statt im Macro _vor setnextfield zu verwenden
    private boolean thread_macvor_naechstes_feld = false;

	private EbusMacroRetcode thread_macroRetcode = null;
    
    /**
     * run() clears this flag and calls notify on macro_sync while holding macro_sync, so a thread
     * waiting on macro_sync is released before any goto or jump is handled.
     */
    public boolean macro_laeuft = false; // Flag, ob gerade ein Makro läuft
    public Object macro_sync = new Object();

	public EbusSubProg subprog = null;  // Falls Maske in einem Subprogramm ist

    // Thread für den Macroaufruf.
	public void run() 
	{
        EbusField field;
        EbusMacroRetcode retcode = null;
		EbusMacroData macdat;
        int emh;
        
		retcode = EbusStatic.standardEbusMacroRetcode();

		ew_vor_macro = ebus.getAktWindow();
		ew_nach_macro = null;
		focus_splithandle_alt = ew_vor_macro.focus_splithandle;
			  
        // Captured before the macro runs, so the field transfer later uses the value this call
        // started with.
        emh = thread_ebus_transfer;
        ebus.displayAll = 0;
        ebus.endselect = 0;
        thread_goto = 0;
               
        field = null;
        macdat = new EbusMacroData(ebus,thread_syncKey,thread_aktuelles_feld,true);
        
        // Das nächste Feld und die gesamte Liste der Macros mitschicken
        if (thread_macvor_naechstes_feld) {
           macdat.naechstes_feld = thread_neues_feld;
           macdat.feld_anzahl = anzahl_felder;
           macdat.feld_richtung = 1;
           field = (EbusField)felder.elementAt(thread_neues_feld-1); 
           String lis = "";
           // One entry per field in field order, each ending in ';', so three fields give
           // "a;b;c;".
           for (int i=0; i<anzahl_felder; i++) {
              field = (EbusField)felder.elementAt(i); 
              lis = lis + field.macro_vor + ";" ;
           }
           macdat.macro_vorher_liste = lis;
        }
        try {	
        	if ( ist_client ) 
			{
        		EbusIServer programmobject;
                String macro_ret;

                programmobject = (EbusIServer)this.programmobject;
                macro_ret = programmobject.starte_macro(ebus.user_nr,unterprogNr,thread_macro_nr,macdat.toString(),masknr1,masknr2,null);  
                retcode = EbusStatic.unzipRetcode(ebus,macro_ret);

                if ( thread_macvor_naechstes_feld ) {
                   // On the client the next field in list mode comes from the server reply, not
                   // from the caller.
                   thread_neues_feld = retcode.neue_feldnr;
                }
                ebus.verarbeite_macroretcode(retcode);
                
                // Maske wurde beim Client aufgelöst
	        	if ( ebusWindow.window_beendet ) 
				{
				    if ( thread_macroRetcode_setzen == 1 ) 
                        thread_macroRetcode = retcode.kopie();	
	        	    return;
	        	}
                if ( retcode.onKey != null )
                    showIcons();
        	}
        	else 
			{
	            EbusMain ebus = (EbusMain)this.ebus;
                ebus.displayAll=0;
				if ( unterprogNr == 0 ) 
				{
	                retcode = ebus.starteMacro(thread_macro_nr,macdat);
                    if ( retcode.displayAll==1 && this.ebus.autodisplay_fl==1 )
                        ebus.__display(masknr1,0,0);
				}
				else
					if ( subprog!=null ) 
					{
						retcode = subprog.prog.starteMacro(thread_macro_nr,macdat);
                        if ( retcode.displayAll==1 && this.ebus.autodisplay_fl==1 )
                            subprog.prog.__display(masknr1,0,0);
					}
			}       	
		}
        catch (Exception e) {
            // After an exception processing goes on with the standard return code from the start,
            // so the end handling below still runs.
            ebus.exception1(e); 
        }
        try {
			ebus.meldung_geloescht = false;

			// Stundenglas ausschalten
            ebus.sanduhrAusschalten();

			// Compared with the window from before the macro further down, to skip focus handling
			// if it changed.
			ew_nach_macro = ebus.getAktWindow();
            
            if ( thread_macroRetcode_setzen == 1 ) 
                thread_macroRetcode = retcode.kopie();

			// A field number above the field count has no field entry, so only the waiter is
			// released and the goto handled.
			if ( thread_aktuelles_feld > anzahl_felder ) {
		        synchronized(macro_sync){ 
        		    macro_laeuft = false;
					macro_sync.notify();
				}
   				verarbeite_goto(retcode);
                return;
            }
            field = null;
            if ( thread_aktuelles_feld > 0 ) {
                field = (EbusField)felder.elementAt(thread_aktuelles_feld-1);
                if ( retcode.nextfield==1 && thread_macroVorher==1 ) 
                    field.nextfield = 1;
            }

            // Wenn goto, aber fehlende masknr --> default masknr1 "mich selbst"
            if ( retcode.gotoMaske == 1 && retcode.masknr == 0 ) {
            	retcode.masknr = masknr1;
	            if ( thread_macroRetcode_setzen == 1 ) 
    	            thread_macroRetcode = retcode.kopie();	
            }
            
	        // Released before the jumps below, because feld_ansprung and the exit macro may start
	        // further macro calls.
	        synchronized(macro_sync){ 
        		macro_laeuft = false;
				macro_sync.notify();
			}
            
            if ( field != null ) {
            	if ( field.nextfield==1 ) {	
					verarbeite_goto(retcode);
                    return;
                }
            }	            
			
            if ( retcode.endprog == true ) {
   					verarbeite_goto(retcode);
					maskeBeenden(1,null);
                    return;
            }
			
			
            int endselect = retcode.endselect;
			if ( endselect!=0 ) {
				// endselect 1: Selektion beenden, 2: mit der aktuellen Zeile beenden
				for (int i=0; i<anzahl_felder; i++) {
					field = (EbusField)felder.elementAt(i);	
					if (field.typ=='S' && field.ebusSelecta != null) {
						if (endselect==1) field.ebusSelecta.dialogBeenden();
						if (endselect==2) {
							// Stores the current row 1-based, so row index 0 yields 1.
							field.ebusSelecta.retcode = field.ebusSelecta.aktZeile+1;
							field.ebusSelecta.dialogBeenden();
						}
						break;
					}
				}	
			}				
				
            // Sprung auf eine Maske bzw. ein Feld aus dem Macro
            if ( retcode.gotoMaske == 1 ) {

                   // Falls dieses Feld ein Macro nach dem Verlassen hat und
                   // on_exit_macros nicht unterdrückt sind ...
               
                   if ( ebus.no_macro_on_exit_fl == 0 && field != null && field.macro_nach != 0 )
	        	        async_macro_ausfuehren(1,field.macro_nach,-1,thread_aktuelles_feld);
     
                   if ( retcode.masknr == masknr1 && anzahl_felder > 0 ) {
                       // Neues Feld innerhalb dieser Maske, diese Maske nicht verlassen

                       // fieldnr -999 ==> aktuelles Feld
                       int fieldnr = retcode.fieldnr;
                       // -999 stands for the current field. Otherwise the number is relative
                       // unless absolute_fieldnr is something other than -1.
                       if ( fieldnr == -999 ) fieldnr = thread_aktuelles_feld;  
                       else
                           if ( retcode.absolute_fieldnr == -1 ) 
                               fieldnr = get_feldnr(retcode.fieldnr);
                         
                       // Clamped to 1..anzahl_felder: with 10 fields, 12 becomes 10 and 0 becomes
                       // 1.
                       if ( fieldnr > anzahl_felder ) fieldnr = anzahl_felder;
                       if ( fieldnr < 1 ) fieldnr = 1;
                       
   					   verarbeite_goto(retcode);
                       if ( thread_goto_verarbeiten == 1 )
                            feld_ansprung(fieldnr,true,false,fieldnr,1,1,null,null);
                        
                       return;
                   } 
                   
                   // Neues Feld in anderer Maske des Tab-Fensters, diese aber nicht verlassen
                   if ( ebusTabcon != null && ebusTabcon.warten == 0 && retcode.masknr == ebusTabcon.ebusmask.masknr1 ) {
                       int fieldnr = retcode.fieldnr;
                       if ( retcode.absolute_fieldnr == -1 ) 
                           fieldnr = ebusTabcon.ebusmask.get_feldnr(fieldnr);
                         
                       if ( fieldnr > ebusTabcon.ebusmask.anzahl_felder ) fieldnr = ebusTabcon.ebusmask.anzahl_felder;
                       if ( fieldnr < 1 ) fieldnr = 1; 
                       
                       ebusTabcon.ebusmask.feld_ansprung(fieldnr,true,false,fieldnr,1,1,null,null);
                   }
                   
                   verarbeite_goto(retcode);
                   
                   return;
            }
            
			// Feldinhalt übertragen, wenn emh gesetzt
    	    if ( emh == 1 && thread_aktuelles_feld > 0 && field!=null ) 
			{
                EbusField ams = (EbusField)felder.elementAt(thread_aktuelles_feld-1);
				// eb_trans 0 redisplays the field from the program, 1 writes the numeric eb_ndata,
				// 99 leaves the field unchanged, and any other value writes the text eb_adata,
				// parsed with __val for 'N' fields.
				switch ( retcode.eb_trans ) {
					
					case 0:
						if (ams.addfield) {
					        // The caret of 'N' fields is kept across the redisplay and capped at
					        // the new text length.
					        int carpos = 0;
			            	if(ams.typ == 'N') carpos = ams.tf.getCaretPosition();
		    			    try {
			            		if (ist_client) {
      		    	    			EbusIServer programmobject;
        		            		programmobject = (EbusIServer)this.programmobject;

                        			Object obj = programmobject.__getDisplay(ebus.user_nr,unterprogNr,masknr1,thread_aktuelles_feld);
                        			if ( obj != null ) display(thread_aktuelles_feld,obj);
		            			}
                    			else {
				    			    EbusMain ebus = (EbusMain)this.ebus;
	    	                		if ( unterprogNr == 0 ) 
	                                    ebus.__display(masknr1,thread_aktuelles_feld,0);
									else
										if ( subprog!=null ) 
											subprog.prog.__display(masknr1,thread_aktuelles_feld,0);
								}
    		            	}
        	    			catch (Exception e) {
	    	    				ebus.exception1(e); 
            				}
	        			    if(ams.typ == 'N') {
	            				if(carpos < ams.tf.getText().length()) ams.tf.setCaretPosition(carpos);
	            				else ams.tf.setCaretPosition(ams.tf.getText().length());
	        	    		}
						}
						break;
					case 1:
        		        if ( ams.typ == 'E' || ams.typ == 'A' || ams.typ == 'a' || (ams.typ == 'M' && ams.editierbar) )	
                     		setText(thread_aktuelles_feld,String.valueOf(retcode.eb_ndata));
	               	    if ( ams.typ == 'N') setText(thread_aktuelles_feld,new Double(retcode.eb_ndata));
						break;
					case 99:
						break;
					default:	
        		        if ( ams.typ == 'E' || ams.typ == 'A' || ams.typ == 'a' || (ams.typ == 'M' && ams.editierbar) ) 
                     	    setText(thread_aktuelles_feld,retcode.eb_adata);
                   	    if ( ams.typ == 'N') setText(thread_aktuelles_feld,new Double(ebus.__val(retcode.eb_adata)));
						break;
				}
			}
    				
			verarbeite_goto(retcode);

			// Einen Index-Datei-Satz schreiben
			if (thread_stv_write > 0) {
				// -1 from the index write ends processing before any focus or field change.
				if (stvWriteIndexdatei(thread_stv_write) == -1)
					return;
			}

			// Bei negativem neuen Feld die nächste Taste holen
			if ( thread_neues_feld < 0 ) naechsteTasteHolen();
			
			// Still negative after fetching a key means no field is entered.
			if ( thread_neues_feld < 0 ) return;

			if ( ebusWindow != ebus.getAktWindow() ) return;   // Nicht mehr aktuelles Fenster
            // Fenster oder Fokus-Split hat sich während des Macros geändert
            if ( ew_nach_macro != null )
            	if ( ew_vor_macro != ew_nach_macro || focus_splithandle_alt!=ew_nach_macro.focus_splithandle ) return;            	
			
			if ( thread_aktuelles_feld != thread_neues_feld && thread_neues_feld > 0 ) 
			{
                int richtung = 1;
                // Moving to a lower field number is a backward jump with direction -1.
                if ( thread_neues_feld < thread_aktuelles_feld ) richtung = -1;    
                boolean alle_auspr = true;
                if (ist_client) {
                    // In client list mode the server already chose the next field, so alle_auspr
                    // is false.
                    if (thread_macvor_naechstes_feld) alle_auspr = false;
                }      
                feld_ansprung(thread_neues_feld,alle_auspr,false,thread_neues_feld,1,richtung,null,null);
            }
            else
				if ( thread_focus_setzen == 1 )
                {
                	// Needs thread_aktuelles_feld >= 1. Otherwise elementAt throws and the
                	// exception goes to exception1.
                	markierungAus((EbusField)felder.elementAt(thread_aktuelles_feld-1));
					feldFocus_later(thread_aktuelles_feld,1);
				}
		}
		catch (Exception e) {
			ebus.exception1(e); 
		}
	}

	/*
	 * Evtl. goto verarbeiten
	 */	  
    private void verarbeite_goto(EbusMacroRetcode retcode)
    {
        // With no goto the window gets the focus, except when input has ended or a before-macro
        // asked for the next field.
        if ( retcode.gotoMaske == 0 )
        {
            if ( thread_focus_setzen == 1 )
            {
                if ( !eingabeEnde && (retcode.nextfield == 0 || thread_macroVorher == 0) )
                {
                    ebus.setWindowFocus(1);	
                }
            }
        }
        else if ( retcode.gotoMaske == 1 )
        {
            // A goto discards a pending input end and end key and sets thread_goto to 1.
            eingabeEnde = false;
            eingabeEnde_mouseEvent = null;
			ebus.end_taste = 0;
            thread_goto = 1;
		}
	}
	
	  
    // Focus später (im Event-Thread) auf das Feld setzen, 0 = aktuelles Feld
    public void feldFocus_later(int f_feldnr, final int f_puffer_holen) {
        // 0 stands for the current field. A number of 0 or below after that does nothing.
        if (f_feldnr==0) f_feldnr = aktuelles_feld;
    	if (f_feldnr<=0) return;
        final int f_feldnr1 = f_feldnr;
        // The focus is set later on the Swing event thread, since callers such as the macro thread
        // run outside it.
        SwingUtilities.invokeLater(new Runnable() { public void run() { if (f_feldnr1 > 0) feldFocus(f_feldnr1,f_puffer_holen); }});
    }
    
	
	// Richtige Maske und das Feld ist das aktuelle...
	public boolean istAktuellesFeld(EbusField field) {
        for (int i=0; i<anzahl_felder; i++) {
			// Matches by identity. A field of another mask gives false.
			if ( field != (EbusField)felder.elementAt(i) ) continue;
			return aktuelles_feld == i+1 ? true : false;
		}
		return false;
	}

	/*
	 * Feldwert holen, entspr. fieldtyp.
	 *
	 * Liefert Feldinhalt entspr. dem Feldtyp.
	 */
	private String get_feldwert(EbusField field)
		{
		String s = "";
		
		switch (field.typ) {
			// If both ta and tf exist, tf's text and caret win. e_col is the caret as a 1-based
			// column.
			case 'E':	if (field.ta!=null) {
							s = field.ta.getText();
                  			ebus.e_col = field.ta.getCaretPosition() + 1;
            	  		}
						if (field.tf!=null) {
							s = field.tf.getText();
                  			ebus.e_col = field.tf.getCaretPosition() + 1;
            	  		}
						break;
			case 'N':	s = field.tf.getText();
                  		ebus.e_col = field.tf.getCaretPosition() + 1;
						
						/* Datumsfeld nach datum_format umstellen */
						if (field.datums_feld==1) {
							// Padded with leading zeros to feldlaenge. jahrlaenge is what is left
							// after two digits each for day and month and two separators.
							while (s.length() < field.feldlaenge)
								s = "0"+s;
							int jahrlaenge = s.length()-6;
							int jpos;
							if (ebus.datum_format.charAt(0) == 'J') jpos = 0;
							else if (ebus.datum_format.charAt(2) == 'J') jpos = 3;
							else jpos = 6;
							int mpos;
							if (ebus.datum_format.charAt(0) == 'M') mpos = 0;
							else if (ebus.datum_format.charAt(2) == 'M') mpos = (jpos != 0 ? 3 : 1+jahrlaenge);
							else mpos = 4+jahrlaenge;
							int tpos;
							if (ebus.datum_format.charAt(0) == 'T') tpos = 0;
							else if (ebus.datum_format.charAt(2) == 'T') tpos = (jpos == 0 ? 3 : 1+jahrlaenge);
							else tpos = 4+jahrlaenge;
							// Yields year, month, day: with 'T' first and 'M' third in
							// datum_format, "01.02.2024" gives "20240201".
							s = s.substring(jpos,jpos+jahrlaenge)+
								s.substring(mpos,mpos+2)+
								s.substring(tpos,tpos+2);
						}
						break;
			case 'O':	s = new Integer(field.sb.getValue()).toString();
						break;
			case 'A':
			case 'a':
                {
                    s = field.tf.getText();
                    ebus.e_col = field.tf.getCaretPosition() + 1;
                    int akF = 0;
                    // Drops the characters at the mask positions that are not '&'. akF counts the
                    // characters dropped so far, so with "&&-&&" the text "12-34" becomes "1234".
                    // Removal stops once the text is too short.
                    for (int i=0; i<field.formatstring.length(); i++) {
                        if ( field.formatstring.charAt(i) != '&' && s.length() > i-akF ) {
                            s = s.substring(0,i-akF) + s.substring(i+1-akF);
                            akF++;
                        }
                    }
                    break;
                }
			case 'C':	if (field.cb.isSelected()==true)
							s = new Character(ebus.eb_check_y).toString();
						else
							s = new Character(ebus.eb_check_n).toString();
						break;
			// null makes variable_zuweisen skip the assignment.
			case 't':	s = null;
						break;
			case 'S':	s = null;
						break;
			case 'L':	s = (String)field.lb.getSelectedValue();
                   			if(s == null) s = ""; break;
			case 'M':	if (field.editierbar) {
                   			s = field.editor.getText();
                  			ebus.e_col = field.editor.getCaretPosition() + 1;
                   		}
						else s = (String) (field.comb.getSelectedItem());
                   		if(s == null) s = ""; break;
			case 'H':	if(field.html_browser.getPage() != null)
                    		return  (field.html_browser.getPage()).toString();
                   		else
                    		return  "";
            case 'R':
						// All 'R' fields with the same varname form one group. The selected one
						// supplies the first character of its zul_zeichen. With none selected the
						// value is "".
						for (int i=0; i<anzahl_felder; i++) {
							EbusField field1 = (EbusField)felder.elementAt(i);
							if (field1.typ!='R' || !field1.varname.equals(field.varname)) continue;
                   			if (field1.rb.isSelected()==true)
                           	{ s = new Character(field1.zul_zeichen.charAt(0)).toString(); break; }
						}
						break;
			case 'F':	return "";
			default:	return null;
        }
	return s;
	}


	/*
	 * Feld-Eingabewert in Variable legen.
	 *
	 * Die Variable wird nur gesetzt, wenn sich der Wert seit der letzten
	 * Zuweisung geändert hat (außer bei Radiobuttons).
	 */
	synchronized void variable_zuweisen(int i)
	{
		EbusField field;
		String s;
		
		// i is 1-based. 0 and numbers above the field count are ignored.
		if ((i == 0) || (i > anzahl_felder)) return;
		
		ebus.e_col = 0; // Editcursor Kommando-Editor
		field = (EbusField)(felder.elementAt(i-1));

		s = get_feldwert(field);

		if ( s==null ) return;
		
		// aktueller_wert is updated even when the assignment below is skipped as unchanged.
		field.aktueller_wert = s;

		// Radio buttons are always assigned, because the buttons of one group share the same
		// variable.
		if ( s!=null && field.typ!='R' && field.letzte_zuweis==1 &&
			 s.equals(field.letzte_zuweisung) ) return;  /* Wert hat sich nicht  */
																	/* geändert.            */
																	
		field.letzte_zuweis = 1;	/* jetzt: letzter Wert     */
		field.letzte_zuweisung = s;
				
		try {
            if ( ist_client ) 
			{
           		EbusIServer programmobject = (EbusIServer)this.programmobject;
	    		
                // Added fields are written by variable number: as an index file value if dateifeld
                // is 1, as an array element if indexNr >= 0, otherwise as a plain variable. Other
                // fields are written by mask and original field number.
                if ( field.addfield ) 
				{
                    // Client Indexdatei:
                    if ( field.dateifeld == 1) 
                        programmobject.setIndexFileValue(ebus.user_nr,field.variablenNr,field.indexNr,s);
                    else if ( field.indexNr >= 0 ) 
                    {
      	   			    if ( field.typ == 'N' ) 
                        	programmobject.setServerDoubleArray(ebus.user_nr,unterprogNr,field.variablenNr,field.indexNr,ebus.__atodVal(s));
					    else {
                            String[] d = new String[1];
                            d[0] = s;
                        	programmobject.setServerStringArray(ebus.user_nr,unterprogNr,field.variablenNr,d,field.indexNr);
					    }
                    }
                    else 
                    	programmobject.setServerVar(ebus.user_nr,unterprogNr,field.variablenNr,s);
                }
                else 
	    			programmobject.var_zuweis(ebus.user_nr,unterprogNr,masknr,field.original_feldnr,s);
			}
			else 
			{
        	    EbusMain ebus = (EbusMain)this.ebus;
		
               	if ( unterprogNr == 0 ) 
                {
                    if ( field.addfield ) 
                    {
                    	// Standalone Indexdatei:
                        if (field.dateifeld == 1) 
                            ebus.setIndexFileValue(field.variablenNr,field.indexNr,s);
                        else if ( field.indexNr >= 0 ) 
                        {
        		    	    if ( field.typ == 'N' ) 
        	    		       ebus.setDoubleArray(field.variablenNr,field.indexNr,this.ebus.__atodVal(s));
						    else {
                                String[] d = new String[1];
                                d[0] = s;
                        	    ebus.setStringArray(field.variablenNr,d,field.indexNr);
						    }
                        }
                        else {
                            ebus.setVar(field.variablenNr,s);
                        }
                    }
                    else
                        ebus.__setValue(masknr,field.original_feldnr,s);
                }
                else
                    if ( subprog!=null ) 
                    {
                    	if ( field.addfield ) 
                    	{
                    	    // Standalone Unterprogramm Indexdatei:
                            if (field.dateifeld == 1) 
                                subprog.main.setIndexFileValue(field.variablenNr,field.indexNr,s);
                            else if ( field.indexNr >= 0 ) 
                            {
        		            	if ( field.typ == 'N' ) 
        			    	        subprog.prog.setDoubleArray(field.variablenNr,field.indexNr,this.ebus.__atodVal(s));
								else {
                                    String[] d = new String[1];
                                    d[0] = s;
                    	            subprog.prog.setStringArray(field.variablenNr,d,field.indexNr);
								}
                            }
                            else {
                                subprog.prog.setVar(field.variablenNr,s);
                            }
                        }
                        else
                    	    subprog.prog.__setValue(masknr,field.original_feldnr,s);
			        }     
			}
   		}
		catch (Exception e) {
			ebus.exception1(e); 
		}
   	}
	


    public void repaint() 
	{
		for (int i=0; i<boxen.size(); i++) ((EbusBox)boxen.elementAt(i)).updateTitle();
        if (window==1) {
	        if (dialog!=null)       dialog.repaint();
    	    else if (jwindow!=null) jwindow.repaint();
        	else {
	        	synchronized(ebus.mainframe_ScrollPane) {
                    // Window 0 is the main frame. This mask's panel becomes its content, and the
                    // old scroll pane is removed before the new one is added and the frame
                    // validated.
                    ebusWindow = (EbusWindow) ebus.windows.elementAt(0);
                    ebusWindow.object = ebusmask;
                    ebusWindow.panel = panel;
            	    ebus.haupt_Panel.remove(ebus.mainframe_ScrollPane);
                    ebus.mainframe_Panel = panel;
                    ebus.mainframe_ScrollPane = new JScrollPane(ebus.mainframe_Panel);
                    ebus.haupt_Panel.add(ebus.mainframe_ScrollPane,BorderLayout.CENTER);
                    ebus.mainframe.setTitle(ueb);
                    ebus.mainframe.validate();
	            }
			}
        }
	}
    

	// setzen den Feldhintergrund zurück.
	public void feldfarbe_zuruecksetzen(int i)
	{
		EbusField field;

		// i is 1-based. Numbers out of range, and field types not listed below, are left
		// unchanged.
		if ((i>0) && (i<=anzahl_felder)) 
		{
			
			field = (EbusField)felder.elementAt(i-1);

            markierungAus(field);

			switch (field.typ) 
			{
            	case 'E':	/* Edit */
                            if (field.ta != null) {
                                field.ta.setBackground(field.default_background);
                                field.ta.setForeground(field.default_foreground);
                            }
                            if (field.tf != null)
								((EbusTextField)field.tf).setStandardColor();
                            break;
                /* und Numerisch */
				case 'N':	((EbusTextField)field.tf).setStandardColor();
                            break;
            	case 'R':	/* RadioButtongroup */
                            field.rb.setBackground(field.default_background);
						    field.rb.setForeground(field.default_foreground);
						    // Not opaque, so the container background shows through again.
						    field.rb.setOpaque(false);
                            break;
                /* CheckBox */
				case 'C':	field.cb.setBackground(field.default_background);
							field.cb.setForeground(field.default_foreground);
							field.cb.setOpaque(false);
                            break;
				case 'B':	/* Button */
                case 'P':   /* Print-Button */
                            field.bu.setBackground(field.default_background);
						    field.bu.setForeground(field.default_foreground);
                            break;
				case 'L':	/* ListBox */
                            field.lb.setBackground(field.default_background);
						    field.lb.setForeground(field.default_foreground);
                            break;
				case 'A':	/* AlphaEdit */
            	case 'a':	/* AlphaEdit */
							if ( field.typ == 'A' )
								((EbusTextField)field.tf).setStandardColor();
							else /* AlphaEdit ohne echo */
								((EbusPasswordField)field.tf).setStandardColor();
                            break;

                /* ComboBox / EditComboBox */
				case 'M':	field.comb.setBackground(field.default_background);
							field.comb.setForeground(field.default_foreground);
                            if (field.editierbar) {
                                field.editor.setBackground(field.editor_default_background);
                                field.editor.setForeground(field.editor_default_foreground);
                            }
                            break;
			}
		}	
	}

	
}
