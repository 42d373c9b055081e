import java.util.Vector;

/**
 * Builds and fills two masks. Fields of Maske10 are fed from the m010_ and h_ buffers; Maske11
 * holds the highlight checkboxes plus an exit button.
 */
public class Ebusconfig extends EbusProg {
	private int			fieldnr=0;
	private int			aktuelleMaske=0;		// Nummer der aktuellen Maske
	private int			aktuelleEbusMask=0;		// ID der aktuellen Maske
	private int			unterprogNr=0;

	/**
	 * Pending mask accesses, each tagged with a number from sync_counter. Adding to the list is
	 * done while holding its lock.
	 */
	private Vector<EbusMaskSync>	mask_sync = new Vector(10,10);
	private int				sync_counter=0;
	public	EbusMask		maske10 = null;
	public	EbusMask		maske11 = null;

	
	/* Interne Objekte zur Variablenverwaltung */
	private Object[] old_value10 = new Object[41];
	/**
	 * Both arrays are indexed directly by field number, so slot 0 is never used. 41 slots cover
	 * fields 1..40 of Maske10, and 10 slots cover fields 1..9 of Maske11.
	 */
	private Object[] old_value11 = new Object[10];
	/* Zwischenspeicher der Variablen */
	private	String		m010_002,m010_004,m010_008;
	private	String		m010_010,m010_012,m010_014;
	private	String		m010_016,m010_102;
	private	String		m011_009;
	private	String		h_22="";
	private	String		h_23="",h_24="",h_25="";
	private	String		h_26="",h_27="",h_28="";
	private	String		h_29="",h_30="",h_31="";
	private	String		h_32="";
	private	String		h_33="",h_34="",h_35="";
	private	String		h_36="",h_37="",h_38="";
	private	String		h_39="",h_40="";

	/*
	 * Anzeige der Felder von Maske10; bei field_nr <= 0 alle Felder.
	 * old_new == 1 liefert den Feldwert, old_new == 2 zeigt nur geaenderte Felder an.
	 */
	private Object __display10(int field_nr,int old_new) {
		if(maske10 == null) return(null);
		
		int from=field_nr;
		int to=field_nr;
		// A field number of zero or below means all 40 fields. Only this path resets
		// ebusmain.displayAll; single-field calls leave it unchanged.
		if(field_nr <= 0) { 
			from=1; to=40; ebusmain.displayAll=0; 
		}
		for(int i=from; i<=to; i++) {
			switch(i) {
				case 1:
					// With old_new 2 the stored value is cast and compared before anything is
					// drawn, so this slot must already hold a String from an earlier display.
					// Equal values go to the next field without drawing; otherwise the current
					// value is stored, then returned or drawn.
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 2:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_002)) {
						old_value10[i]=m010_002;
					} else continue;
					break;
				case 3:
					// Fields 1, 3, 5, 7, 9, 11 and 13 all show h_22, alternating with the m010
					// fields. Changing h_22 redraws all seven of them in a changed-only pass.
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 4:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_004)) {
						old_value10[i]=m010_004;
					} else continue;
					break;
				case 5:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 6:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_008)) {
						old_value10[i]=m010_008;
					} else continue;
					break;
				case 7:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 8:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_010)) {
						old_value10[i]=m010_010;
					} else continue;
					break;
				case 9:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 10:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_012)) {
						old_value10[i]=m010_012;
					} else continue;
					break;
				case 11:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 12:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_014)) {
						old_value10[i]=m010_014;
					} else continue;
					break;
				case 13:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 14:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_016)) {
						old_value10[i]=m010_016;
					} else continue;
					break;
				// h_23 likewise backs fields 15..23 (odd numbers), and fields 25..34 alternate
				// between h_29 and h_30.
				case 15:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 16:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_24)) {
						old_value10[i]=h_24;
					} else continue;
					break;
				case 17:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 18:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_25)) {
						old_value10[i]=h_25;
					} else continue;
					break;
				case 19:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 20:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_26)) {
						old_value10[i]=h_26;
					} else continue;
					break;
				case 21:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 22:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_27)) {
						old_value10[i]=h_27;
					} else continue;
					break;
				case 23:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 24:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_28)) {
						old_value10[i]=h_28;
					} else continue;
					break;
				case 25:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 26:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 27:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 28:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 29:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 30:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 31:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 32:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 33:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 34:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				// Fields 35 to 38 all show h_31.
				case 35:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 36:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 37:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 38:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 39:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_32)) {
						old_value10[i]=h_32;
					} else continue;
					break;
				case 40:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_102)) {
						old_value10[i]=m010_102;
					} else continue;
					break;
				// A field number above 40 clears that display position and stops. The remaining
				// fields of the range are not processed.
				default:
					maske10.display(i,"");
					return(null);
			}
			if(i > 0 && i < 41) {
				// With old_new 1 the loop ends at the first field in range. A full-range call
				// therefore returns only field 1's value and draws nothing.
				if(old_new == 1) return(old_value10[i]);
				else maske10.display(i,old_value10[i]);
			}
		}
		return(null);
	}

	/*
	 * Erzeugt Maske 11 - Aktuelles Maskenfeld hervorheben
	 */
	private void __maske11(EbusSyncObject ebus_sync_obj, int nr, int mask_mode, int self_adapt_size) {
		int exitmacro=0;
		boolean wait=true;
		// Without a sync object the mask has no exit macro (0) and waits (true).
		if(ebus_sync_obj != null) exitmacro=ebus_sync_obj.exitmacro;
		if(ebus_sync_obj != null) wait=ebus_sync_obj.wait;
		int		maskfkt=1;
		// The incremented sync_counter is both recorded here and passed to the EbusMask below. The
		// two must carry the same number for the access to be matched.
		synchronized(mask_sync) {
			mask_sync.add(new EbusMaskSync(11,
											ebus_sync_obj,
											++sync_counter,
											mask_mode)); 
		}
		// The same 4 is passed as the second argument when maske11 is created.
		aktuelleEbusMask=4 ;
		aktuelleMaske=4 ;
		// Only mask_mode 0 opens a new mask access before the mask is built.
		if(mask_mode == 0) ebusmain.startMaskenZugriff();
		// The order of the add calls below fixes the field numbers. The eight checkboxes become
		// fields 1..8 and the exit button becomes field 9. __setValue11 and __display11 rely on
		// this numbering.
		maske11 = new EbusMask(	11,					/* Maskennummer */
								4,
								0,
								this,									/* Steuerklasse */
								ebus,									/* Bezug auf EBUS */
								unterprogNr,
								maskfkt,								/* Funktionstaste zum Start der Maske */
								12,38,	/* Y- und X-Position auf dem Terminal */
								ebus.wy,ebus.wx,	/* Hoehe und Breite der Maske */
								ebus.getString("Aktuelles Maskenfeld hervorheben"),	/* Bezeichnung der Maske */
								nr,										/* Zeiger auf das Maskenfeld, das angesprungen wird */
								sync_counter,mask_mode,			/* Zaehlnummer fuer Maskenzugriff */
								ebus.eb_box_font,						/* Box-Font */
								ebus.eb_box_style,
								exitmacro,								/* Beendetaste */
								wait,
								0,
								0,
								0,
								0,
								null,
								self_adapt_size,
								ebus.eb_hilitemode,
								ebusmain.eb_box_extent_hori,
								ebusmain.eb_box_extent_verti,
								ebusmain.eb_num_field_mode);
		/***********************************************************************
		 *                              PUSHBUTTONS
		 **********************************************************************/

		maske11.add(false, 'C',2.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Pushbuttons hervorheben"),
			"HILITE_MODUS_1$","&","","","",
				0,0,0,0,
				33,
				-1);
				
		/***********************************************************************
		 *                           RADIOBUTTONS
		 **********************************************************************/

		maske11.add(false, 'C',3.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Radiobuttons hervorheben"),
			"HILITE_MODUS_2$","&","","","",
				0,0,0,0,
				34,
				-1);

		/***********************************************************************
		 *                              CHECKBOXEN
		 **********************************************************************/

		maske11.add(false, 'C',4.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Checkboxen hervorheben"),
			"HILITE_MODUS_3$","&","","","",
				0,0,0,0,
				35,
				-1);

		/***********************************************************************
		 *                       EINZEILIGE EDITFELDER
		 **********************************************************************/

		maske11.add(false, 'C',5.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("einzeilige Editfelder hervorheben"),
			"HILITE_MODUS_4$","&","","","",
				0,0,0,0,
				36,
				-1);

		/***********************************************************************
		 *                       MEHRZEILIGE EDITFELDER
		 **********************************************************************/

		maske11.add(false, 'C',6.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("mehrzeilige Editfelder hervorheben"),
			"HILITE_MODUS_5$","&","","","",
				0,0,0,0,
				37,
				-1);

		/***********************************************************************
		 *                              COMBOBOXEN
		 **********************************************************************/

		maske11.add(false, 'C',7.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Comboboxen hervorheben"),
			"HILITE_MODUS_6$","&","","","",
				0,0,0,0,
				38,
				-1);

		/***********************************************************************
		 *                              LISTBOXEN
		 **********************************************************************/

		maske11.add(false, 'C',8.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Listboxen hervorheben"),
			"HILITE_MODUS_7$","&","","","",
				0,0,0,0,
				39,
				-1);

		/***********************************************************************
		 *                    RESTLICHE MASKENFELDER
		 **********************************************************************/

		maske11.add(false, 'C',9.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("restliche Maskenfelder hervorheben"),
					"HILITE_MODUS_8$","&","","","",
					0,0,0,0,
					40,
					-1);

		/***********************************************************************
		 *                                  EXIT
		 **********************************************************************/

		maske11.add(false, 'B',11.0, 13.0, 0.0, 14.0, 0,"JAJN",ebus.getString(m011_009),
					"m011_009","&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","" ,
					0,25,0,0,
					0,
					-1);
		// Draws all nine fields once before the mask starts, which fills every old_value11 slot.
		// Later calls with old_new 2 depend on those stored values for their comparison.
		__display11(-1,0);
		ebus.startMaske(maskfkt,maske11,fieldnr);
	}

	/**
	 * Writes fields 1..8 into h_33..h_40 and into old_value11 together. A following changed-only
	 * display therefore treats the field as unchanged and does not redraw it. Field 9 and any
	 * other number are ignored.
	 */
	private void __setValue11(int field_nr,String value ) {
		switch(field_nr) {
			case 1:
				h_33=value;old_value11[field_nr]=value;
				break;
			case 2:
				h_34=value;old_value11[field_nr]=value;
				break;
			case 3:
				h_35=value;old_value11[field_nr]=value;
				break;
			case 4:
				h_36=value;old_value11[field_nr]=value;
				break;
			case 5:
				h_37=value;old_value11[field_nr]=value;
				break;
			case 6:
				h_38=value;old_value11[field_nr]=value;
				break;
			case 7:
				h_39=value;old_value11[field_nr]=value;
				break;
			case 8:
				h_40=value;old_value11[field_nr]=value;
				break;
			default:
				break;
		}
	}

	/*
	 * Anzeige der Felder von Maske11; bei field_nr <= 0 alle Felder.
	 * old_new == 1 liefert den Feldwert, old_new == 2 zeigt nur geaenderte Felder an.
	 */
	private Object __display11(int field_nr,int old_new) {
		// Returns null and draws nothing as long as __maske11 has not built the mask.
		if(maske11 == null) return(null);
		
		int from=field_nr;
		int to=field_nr;
		// Zero or below selects all nine fields and resets ebusmain.displayAll, as in __display10.
		if(field_nr <= 0) { 
			from=1; to=9; ebusmain.displayAll=0; 
		}
		for(int i=from; i<=to; i++) {
			switch(i) {
				case 1:
					// With old_new 2 the same rules apply as in __display10: old_value11[i] must
					// already hold a String, and equal values are skipped.
					if(old_new != 2 || !((String)old_value11[i]).equals(h_33)) {
						old_value11[i]=h_33;
					} else continue;
					break;
				case 2:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_34)) {
						old_value11[i]=h_34;
					} else continue;
					break;
				case 3:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_35)) {
						old_value11[i]=h_35;
					} else continue;
					break;
				case 4:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_36)) {
						old_value11[i]=h_36;
					} else continue;
					break;
				case 5:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_37)) {
						old_value11[i]=h_37;
					} else continue;
					break;
				case 6:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_38)) {
						old_value11[i]=h_38;
					} else continue;
					break;
				case 7:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_39)) {
						old_value11[i]=h_39;
					} else continue;
					break;
				case 8:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_40)) {
						old_value11[i]=h_40;
					} else continue;
					break;
				case 9:
					if(old_new != 2 || !((String)old_value11[i]).equals(m011_009)) {
						old_value11[i]=m011_009;
					} else continue;
					break;
				// A field number above 9 clears that position and ends the call.
				default:
					maske11.display(i,"");
					return(null);
			}
			if(i > 0 && i < 10) {
				// With old_new 1 the value of the first field in range is returned.
				if(old_new == 1) return(old_value11[i]);
				else maske11.display(i,old_value11[i]);
			}
		}
		return(null);
	}
}
