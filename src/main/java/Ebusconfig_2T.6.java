import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Builds mask 16, a grid of three-digit numeric fields labelled RED, GREEN and BLUE with a button
 * per row. It also takes values back from the mask into the h_ fields.
 */
public class Ebusconfig_2T extends EbusProg {
 private int fieldnr = 0;
 private int aktuelleMaske=0;
 private int aktuelleEbusMask=0;
 private int unterprogNr = 0; 
 public EbusIClient client;
 private java.util.Vector mask_sync = new java.util.Vector(10,10);
 private int sync_counter=0;
 private int maske16=-1;
 /**
  * Indexed by the field number passed to __setValue16. The highest number used is 43, which fits
  * in 45 slots. Slots hold a Double for numeric fields and a String for the text fields, so
  * readers must check the type.
  */
 private Object old_value16[] = new Object[45];
 private java.util.Vector v = new java.util.Vector(10,10);
 private java.util.Vector v2 = new java.util.Vector(10,10);
 private java.util.Vector v3 = new java.util.Vector(10,10);
 private java.util.Vector v4 = new java.util.Vector(10,10);
 private String m016_201;
 private String m016_202;
 private String m016_203;
 private String m016_204;
 private String m016_205;
 private String m016_206;
 private String m016_207;
 private String m016_208;
 private String m016_209;
 private String m016_210;
 private String m016_999;
 /**
  * Starting as "" rather than null, the text fields have a value on the first display before
  * __setValue16 has filled them.
  */
 private String h_74="";
 private String h_75="";
 private String h_76="";
 private double h_77;
 private double h_78;
 private double h_79;
 private double h_80;
 private double h_81;
 private double h_82;
 private double h_83;
 private double h_84;
 private double h_85;
 private double h_86;
 private double h_87;
 private double h_88;
 private double h_89;
 private double h_90;
 private double h_91;
 private double h_92;
 private double h_93;
 private double h_94;
 private double h_95;
 private double h_96;
 private double h_97;
 private double h_98;
 private double h_99;
 private double h_100;
 private double h_101;
 private double h_102;
 private double h_103;
 private double h_104;
 private double h_105;
 private double h_106;

/**
 * First registers the mask with the client, then collects its fields, texts and box data, and
 * sends them as one zipped package. The order matters because the package needs the handle that
 * client.maske returns.
 */
private void __maske16(
 EbusSyncObject syncObj,
 int macro_id,
 int synchronism,
 int cmd_mode) throws RemoteException
{
 int _exitmacro=0;
 boolean _wait=true;
 // Without a sync object, the defaults are exitmacro 0 and wait true.
 if (syncObj != null) {
   _exitmacro=syncObj.exitmacro;
 }
 if (syncObj != null) {
   _wait=syncObj.wait;
 }
 int cmd = 1;
 int anzahl_listen_recs = 0;
 EbusOnKey onKeys[]=null;
 Vector onEvents_changed;
 Vector onEvents2;
 // The pre-incremented counter gives each entry a new id starting at 1. client.maske below
 // receives sync_counter as it stands after this increment.
 synchronized(mask_sync) {
   mask_sync.addElement(new EbusMaskSync(16,syncObj,++sync_counter,synchronism));
 }
 aktuelleEbusMask = 6;
 aktuelleMaske = 6;
 // Mask access is started only for synchronism 0.
 if (synchronism == 0) {
   ebusmain.startMaskenZugriff();
 }
 // The flag is cleared before the lookup, and onKeys stays null unless it was set, so key bindings
 // are only resent after a change. The entry at unterprogNr must hold an EbusOnKey array or the
 // cast throws.
 if (ebusmain.onKey_changed) {
 	ebusmain.onKey_changed = false;
   	onKeys = (EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);
 }
 // v2 is handed to client.maske and a fresh vector takes its place, so events queued after this
 // point collect separately and are not added to the one already being sent.
 onEvents2 = v2;
 v2 = new java.util.Vector(10,10);
 // The pending change is taken and the shared slot cleared in one step, so each change reaches the
 // client once; when nothing changed the client receives null.
 onEvents_changed = ebusmain.onEvent_changed;
 ebusmain.onEvent_changed = null;
 // The returned handle identifies this mask and must be passed to EbusMaskAdd below. Every field
 // added afterwards belongs to it.
 maske16 = client.maske(
	 16,
	 aktuelleEbusMask,
	 unterprogNr,
	 cmd,
	 17,
	 77,
	 ebus.wy,
	 ebus.wx,
	 ebus.getString("Farbe Maskenfelder"),
	 macro_id, 
	 sync_counter, 
	 synchronism, 
	 ebus.eb_box_font, 
	 ebus.eb_box_style, 
	 _exitmacro, 
	 _wait, 
	 anzahl_listen_recs, 
	 0, 
	 64, 
	 0, 
	 null, 
	 cmd_mode,
	 ebus.eb_hilitemode, 
   ebusmain.eb_box_extent_hori,
   ebusmain.eb_box_extent_verti,
   ebusmain.eb_num_field_mode,
	 onKeys,
	 onEvents_changed,
	 onEvents2);

 v4 = new java.util.Vector( 1, 1);
 v4.addElement(new EbusBoxData(
		"0200216076S20NN1N0100 -01-01-01",	/*header*/
		ebus.getString(""),	/*validation*/
 		0));	/*extent*/
 // The mask sends 54 entries (30 numeric fields, 11 buttons, 3 text fields and 10 labels), so the
 // vector grows past its initial 30 in steps of 10.
 v = new java.util.Vector(30,10);
 // Numeric fields form a grid with one row per element and columns 39, 45 and 51 for RED, GREEN
 // and BLUE. Each field is 3 wide, so columns are 6 apart. The fifth trailing value runs from 77
 // to 106, row by row, and equals 77 + 3 × (row position) + colour index. For example, COMBO_GREEN
 // in the fourth row gives 77 + 9 + 1 = 87.
 v.addElement(new EbusMaskAddField('N',3.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"BUTTON_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 77, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',3.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"BUTTON_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 78, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',3.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"BUTTON_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 79, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',4.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"CHECKBOX_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 80, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',4.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"CHECKBOX_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 81, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',4.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"CHECKBOX_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 82, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',5.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"RADIO_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 83, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',5.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"RADIO_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 84, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',5.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"RADIO_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 85, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',6.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"COMBO_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 86, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',6.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"COMBO_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 87, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',6.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"COMBO_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 88, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',7.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"LIST_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 89, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',7.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"LIST_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 90, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',7.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"LIST_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 91, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',8.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"DISABLED_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 92, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',8.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"DISABLED_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 93, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',8.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"DISABLED_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 94, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',9.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"DISABLED2_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 95, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',9.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"DISABLED2_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 96, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',9.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"DISABLED2_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 97, -1 /*optionsfeld*/ ));
 // Row 10 is left empty in every column, so the last three rows start at 11 and are split from the
 // first seven.
 v.addElement(new EbusMaskAddField('N',11.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"FELD_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 98, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',11.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"FELD_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 99, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',11.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"FELD_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 100, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',12.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"FELD2_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 101, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',12.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"FELD2_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 102, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',12.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"FELD2_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 103, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',13.0, 39.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"TEXT_RED",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 104, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',13.0, 45.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"TEXT_GREEN",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 105, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('N',13.0, 51.0,1.0,3.0,3,
		"J  N",	/*headersegment*/
		"",	/*headerfield*/
		"TEXT_BLUE",	/*identifier*/
		"$$#",	/*picture*/
		"",	/*hilite_mask*/
		"J",	/*onMouse*/
		"",	/*kommentar*/
		0, 39, 0, 0, 106, -1 /*optionsfeld*/ ));
 // One button per grid row at column 61, taking its caption from m016_201 to m016_210. The second
 // trailing value climbs from 40 to 49 in the same order as the rows.
 v.addElement(new EbusMaskAddField('B',3.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_201),	/*headerfield*/
		"m016_201",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 40, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',4.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_202),	/*headerfield*/
		"m016_202",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 41, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',5.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_203),	/*headerfield*/
		"m016_203",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 42, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',6.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_204),	/*headerfield*/
		"m016_204",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 43, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',7.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_205),	/*headerfield*/
		"m016_205",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 44, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',8.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_206),	/*headerfield*/
		"m016_206",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 45, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',9.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_207),	/*headerfield*/
		"m016_207",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 46, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',11.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_208),	/*headerfield*/
		"m016_208",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 47, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',12.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_209),	/*headerfield*/
		"m016_209",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 48, 0, 0, 0, -1 /*optionsfeld*/ ));

 v.addElement(new EbusMaskAddField('B',13.0,61.0,0.9,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_210),	/*headerfield*/
		"m016_210",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"ebuscolor;.9;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 49, 0, 0, 0, -1 /*optionsfeld*/ ));

 // Row 2 holds three five-character text fields just above the colour columns, each starting one
 // column left of its numeric field. Their numbers 74 to 76 match h_74 to h_76.
 v.addElement(new EbusMaskAddField('T',2.0, 38.0,1.0,5.0,5,
		"N  N",	/*headersegment*/
		h_74,	/*headerfield*/
		"TEXT_ROT$",	/*identifier*/
		"&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"01005000               ZNNNNNNNNN0050",	/*onMouse*/
		"",	/*kommentar*/
		0, 0, 0, 0, 74, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('T',2.0, 44.0,1.0,5.0,5,
		"N  N",	/*headersegment*/
		h_75,	/*headerfield*/
		"TEXT_GRUEN$",	/*identifier*/
		"&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"01005000               ZNNNNNNNNN0050",	/*onMouse*/
		"",	/*kommentar*/
		0, 0, 0, 0, 75, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('T',2.0, 50.0,1.0,5.0,5,
		"N  N",	/*headersegment*/
		h_76,	/*headerfield*/
		"TEXT_BLAU$",	/*identifier*/
		"&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"01005000               ZNNNNNNNNN0050",	/*onMouse*/
		"",	/*kommentar*/
		0, 0, 0, 0, 76, -1 /*optionsfeld*/ ));
 v.addElement(new EbusMaskAddField('B',15.0,32.0,0.0,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_999),	/*headerfield*/
		"m016_999",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"EBUS_TYPE_01;;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 25, 0, 0, 0, -1 /*optionsfeld*/ ));

 // Labels sit at column 3, 35 wide, on the same rows as the grid fields they describe.
 v.addElement(new EbusMaskAddText(3.0,3.0,35.0,ebus.getString("Textfarbe Button")));
 v.addElement(new EbusMaskAddText(4.0,3.0,35.0,ebus.getString("Textfarbe Checkbox")));
 v.addElement(new EbusMaskAddText(5.0,3.0,35.0,ebus.getString("Textfarbe Radiobutton")));
 v.addElement(new EbusMaskAddText(6.0,3.0,35.0,ebus.getString("Textfarbe Combobox")));
 v.addElement(new EbusMaskAddText(7.0,3.0,35.0,ebus.getString("Textfarbe Listbox")));
 v.addElement(new EbusMaskAddText(8.0,3.0,35.0,ebus.getString("Textfarbe gesperrte Eingabefelder")));
 v.addElement(new EbusMaskAddText(9.0,3.0,35.0,ebus.getString("Hintergrundfarbe gesp. Eingabefelder")));
 v.addElement(new EbusMaskAddText(11.0,3.0,35.0,ebus.getString("Textfarbe Eingabefelder")));
 v.addElement(new EbusMaskAddText(12.0,3.0,35.0,ebus.getString("Hintergrundfarbe Eingabefelder")));
 v.addElement(new EbusMaskAddText(13.0,3.0,35.0,ebus.getString("Textfarbe Maskentexte")));

 __display16(-1,0);
//send package
 client.maskeAdd(
   EbusStatic.zipObject(
     ebus,
     new EbusMaskAdd(
       maske16,
       v,
       v3,
       v4,
       ebusmain.v5,
       cmd,
       fieldnr)));
 // The vector just sent is replaced only after maskeAdd has taken it, so entries added to
 // ebusmain.v5 from here on go out with the next package instead of being lost or sent twice.
 ebusmain.v5 = new java.util.Vector(10,10);

}

/**
 * Stores one value coming back from the mask. Field n from 1 to 30 is parsed as a number into
 * h_(76+n), e.g. field 5 sets h_81, the same number that the RADIO_RED field carries as its fifth
 * trailing value. Fields 41 to 43 fill the text fields h_74 to h_76.
 */
private void __setValue16(int field , String errorString)
{
  // There is no default branch, so field numbers 0, 31 to 40, 44 and above change nothing and
  // leave old_value16 untouched.
  switch(field) {
  case 1:
    h_77 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_77);
    break;
  case 2:
    h_78 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_78);
    break;
  case 3:
    h_79 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_79);
    break;
  case 4:
    h_80 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_80);
    break;
  case 5:
    h_81 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_81);
    break;
  case 6:
    h_82 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_82);
    break;
  case 7:
    h_83 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_83);
    break;
  case 8:
    h_84 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_84);
    break;
  case 9:
    h_85 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_85);
    break;
  case 10:
    h_86 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_86);
    break;
  case 11:
    h_87 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_87);
    break;
  case 12:
    h_88 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_88);
    break;
  case 13:
    h_89 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_89);
    break;
  case 14:
    h_90 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_90);
    break;
  case 15:
    h_91 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_91);
    break;
  case 16:
    h_92 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_92);
    break;
  case 17:
    h_93 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_93);
    break;
  case 18:
    h_94 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_94);
    break;
  case 19:
    h_95 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_95);
    break;
  case 20:
    h_96 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_96);
    break;
  case 21:
    h_97 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_97);
    break;
  case 22:
    h_98 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_98);
    break;
  case 23:
    h_99 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_99);
    break;
  case 24:
    h_100 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_100);
    break;
  case 25:
    h_101 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_101);
    break;
  case 26:
    h_102 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_102);
    break;
  case 27:
    h_103 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_103);
    break;
  case 28:
    h_104 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_104);
    break;
  case 29:
    h_105 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_105);
    break;
  case 30:
    h_106 = ebus.__atodVal(errorString);
    old_value16[field] = new Double(h_106);
    break;
  // Text fields are cut or padded by __dalpha to 5 characters, matching the five-character picture
  // "&&&&&" of the T fields.
  case 41:
    h_74 = ebusmain.__dalpha(errorString,5);
    old_value16[field] = h_74;
    break;
  case 42:
    h_75 = ebusmain.__dalpha(errorString,5);
    old_value16[field] = h_75;
    break;
  case 43:
    h_76 = ebusmain.__dalpha(errorString,5);
    old_value16[field] = h_76;
    break;
  }
}

}
