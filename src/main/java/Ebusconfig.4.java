import java.util.Vector;

/**
 * Builds the mask 15 screen with its colour, gradient and text fields, and stores the
 * values entered into those fields.
 */
public class Ebusconfig extends EbusProg {

	private int masknr = 0;  // Maskennummer
	private int fieldnr = 0;  // Fieldnummer
	private int gotoMaske = 0;  // returncode
	private int nextfield = 0;  // Applikationsfeld
	private boolean endprog = false;  // Applikation terminieren
	private int aktuelleMaske = 0;  // aktuelle Applikationsmaske
	private int aktuelleEbusMask = 0;  // aktuelle EbusTree Maske
	private int unterprogNr = 0;  // Ebus Unterprogrammidentifikation

	private Vector mask_sync = new Vector(10,10);  // Vector warte auf synch. Ergebnis
	private int sync_counter = 0;  // Numerierung synch. Ergebnisse

	public EbusMask maske15 = null;  // Maske
	/**
	 * Sized 49 so the highest case index, 48, fits; slot 0 is never written. Indexes without a
	 * case never touch the array.
	 */
	private Object[] old_value15 = new Object[49];  // Speicher alte Werte

	private String m015_016;
	private String m015_201;
	private String m015_202;
	private String m015_203;
	private String m015_204;
	private String m015_205;
	private String m015_206;
	private String m015_207;
	private String m015_208;
	private String m015_209;
	private double h_41;
	private double h_42;
	private double h_43;
	private double h_44;
	private double h_45;
	private double h_46;
	private double h_47;
	private double h_48;
	private double h_49;
	private double h_50;
	private double h_51;
	private double h_52;
	private double h_53;
	private double h_54;
	private double h_55;
	private double h_56;
	private double h_57;
	private double h_58;
	private double h_59;
	private double h_60;
	private double h_61;
	private String h_62 = "";
	private String h_63 = "";
	private double h_64;
	private double h_65;
	private double h_66;
	private double h_67;
	private double h_68;
	private double h_69;
	private String h_70 = "";
	private String h_71 = "";
	private String h_72 = "";
	private String h_73 = "";
	private String h_74 = "";
	private String h_75 = "";
	private String h_76 = "";

	private void __maske15(EbusSyncObject esync_call,int wanz_6,int feld_nummer_abw,int actual) {
		int parent_exitmacro = 0;  // Parent exit macro
		boolean parent_wait = true;  // Synchron/asynchron Applikation
		// Without a parent sync object the mask runs with exit macro 0 and waits synchronously.
		if (esync_call!=null) parent_exitmacro = esync_call.exitmacro;
		if (esync_call!=null) parent_wait = esync_call.wait;
		int m_szn_ = 1;

		// register this mask call so a synchronous result can be matched later
		synchronized (mask_sync) {
			// Pre-increment gives each mask call its own number, starting at 1, which is later
			// passed to the mask and to __notify.
			mask_sync.add(new EbusMaskSync(15,esync_call,++sync_counter,feld_nummer_abw));
		}

		aktuelleEbusMask = 5;
		aktuelleMaske = 5;
		// Reset before the startup macro so the checks below see only what this macro set, not a
		// previous call's state.
		gotoMaske = 0;
		nextfield = 0;
		endprog = false;
		__macros(62,0);  // Macro-Aufruf Startup
		// When the startup macro ends the program, the end is reported under the number just
		// registered before leaving, since no mask is built to report it.
		if (endprog) __notify(5,sync_counter,1,feld_nummer_abw);
		if (endprog && wanz_6==1) return;
		if (endprog) return;
		// The startup macro asked for a jump to a different mask, so this one is not built.
		if (gotoMaske == 1 && 5!=masknr) return;

		// Mask access is started only for a top-level call, not for one opened from another field.
		if (feld_nummer_abw==0) ebusmain.startMaskenZugriff();
		maske15 = new EbusMask(15,5,0,this,ebus,unterprogNr,m_szn_,17,77,ebus.wy,ebus.wx,
				ebus.getString("@ebuscolor.gif,Farben"),wanz_6,sync_counter,feld_nummer_abw,ebus.eb_box_font,
				ebus.eb_box_style,parent_exitmacro,parent_wait,0,0,63,0,null,actual,
				ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode);

		// Everything up to the static texts is added in this order; changing the order shifts the
		// indexes handled in __setValue15.
		maske15.addBox("0200216076S20NN1N0100 -01-01-01",ebus.getString(""),0);
		maske15.add(false,'N',3.0,37.0,1.0,3.0,3,"J  N","","MARK_RED","$$#","","J","",0,26,0,0,41,-1);
		maske15.add(false,'N',3.0,43.0,1.0,3.0,3,"J  N","","MARK_GREEN","$$#","","J","",0,26,0,0,42,-1);
		maske15.add(false,'N',3.0,49.0,1.0,3.0,3,"J  N","","MARK_BLUE","$$#","","J","",0,26,0,0,43,-1);
		maske15.add(false,'N',4.0,37.0,1.0,3.0,3,"J  N","","HILITE_RED","$$#","","J","",0,26,0,0,44,-1);
		maske15.add(false,'N',4.0,43.0,1.0,3.0,3,"J  N","","HILITE_GREEN","$$#","","J","",0,26,0,0,45,-1);
		maske15.add(false,'N',4.0,49.0,1.0,3.0,3,"J  N","","HILITE_BLUE","$$#","","J","",0,26,0,0,46,-1);
		maske15.add(false,'N',5.0,37.0,1.0,3.0,3,"J  N","","MAIN_RED","$$#","","J","",0,26,0,0,47,-1);
		maske15.add(false,'N',5.0,43.0,1.0,3.0,3,"J  N","","MAIN_GREEN","$$#","","J","",0,26,0,0,48,-1);
		maske15.add(false,'N',5.0,49.0,1.0,3.0,3,"J  N","","MAIN_BLUE","$$#","","J","",0,26,0,0,49,-1);
		maske15.add(false,'N',6.0,37.0,1.0,3.0,3,"J  N","","WINDOW_RED","$$#","","J","",0,26,0,0,50,-1);
		maske15.add(false,'N',6.0,43.0,1.0,3.0,3,"J  N","","WINDOW_GREEN","$$#","","J","",0,26,0,0,51,-1);
		maske15.add(false,'N',6.0,49.0,1.0,3.0,3,"J  N","","WINDOW_BLUE","$$#","","J","",0,26,0,0,52,-1);
		maske15.add(false,'N',7.0,37.0,1.0,3.0,3,"J  N","","SELECT_RED","$$#","","J","",0,26,0,0,53,-1);
		maske15.add(false,'N',7.0,43.0,1.0,3.0,3,"J  N","","SELECT_GREEN","$$#","","J","",0,26,0,0,54,-1);
		maske15.add(false,'N',7.0,49.0,1.0,3.0,3,"J  N","","SELECT_BLUE","$$#","","J","",0,26,0,0,55,-1);
		maske15.add(false,'B',8.0,3.0,1.0,22.0,0,"JAJN",ebus.getString(m015_016),"m015_016","&&&&&&&&&&&&&&&&&&&&&&","","ebuscolor;1;;;J;J;L;A;;","",0,27,0,0,0,-1);
		maske15.add(false,'N',10.0,37.0,1.0,3.0,3,"J  N","","MAIN_GRAD_VON_RED","$$#","","J","",0,26,0,0,56,-1);
		maske15.add(false,'N',10.0,43.0,1.0,3.0,3,"J  N","","MAIN_GRAD_VON_GREEN","$$#","","J","",0,26,0,0,57,-1);
		maske15.add(false,'N',10.0,49.0,1.0,3.0,3,"J  N","","MAIN_GRAD_VON_BLUE","$$#","","J","",0,26,0,0,58,-1);
		maske15.add(false,'N',11.0,37.0,1.0,3.0,3,"J  N","","MAIN_GRAD_NACH_RED","$$#","","J","",0,26,0,0,59,-1);
		maske15.add(false,'N',11.0,43.0,1.0,3.0,3,"J  N","","MAIN_GRAD_NACH_GREEN","$$#","","J","",0,26,0,0,60,-1);
		maske15.add(false,'N',11.0,49.0,1.0,3.0,3,"J  N","","MAIN_GRAD_NACH_BLUE","$$#","","J","",0,26,0,0,61,-1);
		maske15.add(false,'M',12.0,37.0,1.0,38.0,38,"JAJN",h_63,"MAIN_RICHTUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","ON00N00035N00NN               J","",0,28,0,0,62,-1);
		maske15.add(false,'N',14.0,37.0,1.0,3.0,3,"J  N","","WIN_GRAD_VON_RED","$$#","","J","",0,26,0,0,64,-1);
		maske15.add(false,'N',14.0,43.0,1.0,3.0,3,"J  N","","WIN_GRAD_VON_GREEN","$$#","","J","",0,26,0,0,65,-1);
		maske15.add(false,'N',14.0,49.0,1.0,3.0,3,"J  N","","WIN_GRAD_VON_BLUE","$$#","","J","",0,26,0,0,66,-1);
		maske15.add(false,'N',15.0,37.0,1.0,3.0,3,"J  N","","WIN_GRAD_NACH_RED","$$#","","J","",0,26,0,0,67,-1);
		maske15.add(false,'N',15.0,43.0,1.0,3.0,3,"J  N","","WIN_GRAD_NACH_GREEN","$$#","","J","",0,26,0,0,68,-1);
		maske15.add(false,'N',15.0,49.0,1.0,3.0,3,"J  N","","WIN_GRAD_NACH_BLUE","$$#","","J","",0,26,0,0,69,-1);
		maske15.add(false,'T',10.0,26.0,1.0,9.0,9,"N  N",h_70,"STATIC_VON$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,70,-1);
		maske15.add(false,'T',11.0,26.0,1.0,9.0,9,"N  N",h_71,"STATIC_NACH$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,71,-1);
		maske15.add(false,'T',12.0,26.0,1.0,9.0,9,"N  N",h_72,"STATIC_RICHTUNG$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,72,-1);
		// Rows 14 to 16 repeat the labels of rows 10 to 12 with the same variables and ids, so
		// both gradient blocks always show identical label text.
		maske15.add(false,'T',14.0,26.0,1.0,9.0,9,"N  N",h_70,"STATIC_VON$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,70,-1);
		maske15.add(false,'T',15.0,26.0,1.0,9.0,9,"N  N",h_71,"STATIC_NACH$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,71,-1);
		maske15.add(false,'T',16.0,26.0,1.0,9.0,9,"N  N",h_72,"STATIC_RICHTUNG$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,72,-1);
		maske15.add(false,'M',16.0,37.0,1.0,38.0,38,"JAJN",h_63,"WIN_RICHTUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","ON00N00035N00NN               J","",0,29,0,0,73,-1);
		maske15.add(false,'B',3.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_201),"m015_201","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,30,0,0,0,-1);
		maske15.add(false,'B',4.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_202),"m015_202","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,31,0,0,0,-1);
		maske15.add(false,'B',5.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_203),"m015_203","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,32,0,0,0,-1);
		maske15.add(false,'B',6.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_204),"m015_204","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,33,0,0,0,-1);
		maske15.add(false,'B',7.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_205),"m015_205","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,34,0,0,0,-1);
		maske15.add(false,'B',10.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_206),"m015_206","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,35,0,0,0,-1);
		maske15.add(false,'B',11.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_207),"m015_207","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,36,0,0,0,-1);
		maske15.add(false,'B',14.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_208),"m015_208","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,37,0,0,0,-1);
		maske15.add(false,'B',15.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_209),"m015_209","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,38,0,0,0,-1);
		maske15.add(false,'T',2.0,36.0,1.0,5.0,5,"N  N",h_74,"TEXT_ROT$","&&&&&","","01005000               ZNNNNNNNNN0050","",0,0,0,0,74,-1);
		maske15.add(false,'T',2.0,42.0,1.0,5.0,5,"N  N",h_75,"TEXT_GRUEN$","&&&&&","","01005000               ZNNNNNNNNN0050","",0,0,0,0,75,-1);
		maske15.add(false,'T',2.0,48.0,1.0,5.0,5,"N  N",h_76,"TEXT_BLAU$","&&&&&","","01005000               ZNNNNNNNNN0050","",0,0,0,0,76,-1);

		maske15.add(3.,3.,33.,ebus.getString("Farbe Markierung"));
		maske15.add(4.,3.,33.,ebus.getString("Farbe Hervorhebung"));
		maske15.add(5.,3.,33.,ebus.getString("Farbe Mainwindow"));
		maske15.add(6.,3.,33.,ebus.getString("Farbe Window"));
		maske15.add(7.,3.,33.,ebus.getString("Farbe SELECT/SELECTA"));
		maske15.add(10.,3.,22.,ebus.getString("Farbverlauf Mainwindow"));
		maske15.add(14.,3.,22.,ebus.getString("Farbverlauf Window"));
		// The display macro runs after every field and label exists and before the mask is
		// started, so it can read and set all of them.
		__display15(-1,0);  // Macro-Aufruf Display
		ebus.startMaske(m_szn_,maske15,fieldnr);
	}

	private void __setValue15(int index, String message) {
		// Case numbers follow the order of the field add calls in __maske15: 1 to 15 are the
		// colour rows, 17 to 22 and 24 to 29 the gradient rows, 30 to 35 the static labels and 46
		// to 48 the column headings. Buttons (16, 37 to 45) have no case, so their messages are
		// ignored and nothing is stored.
		switch(index) {
		// The parsed number is kept both in the field variable and boxed in old_value15, so both
		// hold the same value after the call.
		case 1 : h_41 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_41);
		break;
		case 2 : h_42 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_42);
		break;
		case 3 : h_43 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_43);
		break;
		case 4 : h_44 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_44);
		break;
		case 5 : h_45 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_45);
		break;
		case 6 : h_46 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_46);
		break;
		case 7 : h_47 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_47);
		break;
		case 8 : h_48 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_48);
		break;
		case 9 : h_49 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_49);
		break;
		case 10 : h_50 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_50);
		break;
		case 11 : h_51 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_51);
		break;
		case 12 : h_52 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_52);
		break;
		case 13 : h_53 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_53);
		break;
		case 14 : h_54 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_54);
		break;
		case 15 : h_55 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_55);
		break;
		case 17 : h_56 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_56);
		break;
		case 18 : h_57 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_57);
		break;
		case 19 : h_58 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_58);
		break;
		case 20 : h_59 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_59);
		break;
		case 21 : h_60 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_60);
		break;
		case 22 : h_61 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_61);
		break;
		// Stored unchanged, without width handling, unlike the static labels.
		case 23 : h_62 = message;
		old_value15[index] = message;
		break;
		case 24 : h_64 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_64);
		break;
		case 25 : h_65 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_65);
		break;
		case 26 : h_66 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_66);
		break;
		case 27 : h_67 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_67);
		break;
		case 28 : h_68 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_68);
		break;
		case 29 : h_69 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_69);
		break;
		// Labels are cut or padded to their 9-character field width, matching the width of the
		// STATIC_ fields.
		case 30 : h_70 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_70;
		break;
		case 31 : h_71 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_71;
		break;
		case 32 : h_72 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_72;
		break;
		// The second gradient block reuses the first block's variables, so cases 33 to 35
		// overwrite the same h_70 to h_72 as cases 30 to 32; the last value set wins for both
		// rows.
		case 33 : h_70 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_70;
		break;
		case 34 : h_71 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_71;
		break;
		case 35 : h_72 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_72;
		break;
		case 36 : h_73 = message;
		old_value15[index] = message;
		break;
		// Heading texts use width 5, the same as the TEXT_ fields they belong to.
		case 46 : h_74 = ebusmain.__dalpha(message,5);
		old_value15[index] = h_74;
		break;
		case 47 : h_75 = ebusmain.__dalpha(message,5);
		old_value15[index] = h_75;
		break;
		case 48 : h_76 = ebusmain.__dalpha(message,5);
		old_value15[index] = h_76;
		break;
		}
	}
}
