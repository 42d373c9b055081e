import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {
	private String h_1="";
	private String h_2="";
	private String h_4="";
	private String h_5="";
	private String h_8="";
	private String h_9="";
	private int masknr=0;
	private int fieldnr=0;
	private int gotoMaske=0;
	private int nextfield=0;
	private int absolute_fieldnr=-1;
	private boolean endprog=false;
	private boolean endmenue=false;
	private int aktuelleMaske=0;
	private int aktuelleEbusMask=0;
	private String pnull="";
	private boolean showIcons=false;
	public EbusSubProg esp=null;
	public int ebusSubProgNr=0;
	public int exitcode=1;
	private String e_progname="";
	/**
	Tastenbelegungen.
	**/
	public EbusOnKey onKey[];
	private int unterprogNr=0;
	private Object upro_sync=new Object();
	public EbusIClient client;
	public Object mainprog;
	private Vector mask_sync=new Vector(10,10);
	private int sync_counter=0;
	private int maske1=-1;
	private int maske5=-1;
	private int maske10=-1;
	private int maske11=-1;
	private int maske15=-1;
	private int maske16=-1;
	private int maske20=-1;
	private int maske25=-1;
	private int maske30=-1;

	private Object old_value1[]=new Object[3];
	private Object old_value5[]=new Object[25];
	private Object old_value10[]=new Object[41];
	private Object old_value11[]=new Object[10];
	private Object old_value15[]=new Object[49];
	private Object old_value16[]=new Object[45];
	private Object old_value20[]=new Object[6];
	private Object old_value25[]=new Object[4];
	private Object old_value30[]=new Object[6];
	private Vector v=new Vector(10,10);
	private Vector v2=new Vector(10,10);
	private Vector v3=new Vector(10,10);
	private Vector v4=new Vector(10,10);
	private String m001_001;
	private String m001_002;
	private String m010_002;
	private String m010_004;
	private String m010_008;
	private String m010_010;
	private String m010_012;
	private String m010_014;
	private String m010_016;
	private String m010_102;
	private String m011_009;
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
	private String m025_002;
	private String m030_005;
public Ebusconfig_2T(Ebus ebus,EbusIClient client,Object mainprog) throws RemoteException{
	this.ebus=ebus;
	ebusmain=(EbusMain)ebus;
	this.mainprog=mainprog;
	this.client=client;
	// One key binding per slot the main program defines, each created with its own index.
	onKey=new EbusOnKey[ebusmain.onKeySize];
	for (int k=0;k<ebusmain.onKeySize;k++) onKey[k]=new EbusOnKey(k,0,"");
	e_progname="ebusconfig";
	ebusSubProgNr=ebusmain.addSubProg(new EbusSubProg(this.ebus,e_progname,this));
	this.__gdinit();
	this.__maskVarInit();
}
/**
 * Returns the value unchanged so the call can be used inside an expression while the variable is
 * queued for the client.
 */
private int addClientVar(int varid,int value) throws RemoteException{
	v2.add(new EbusClientVar(varid,value));
	return value;
}
private String addClientVarStr(int varid,String value) throws RemoteException{
	v2.add(new EbusClientVar(varid,value));
	return value;
}
private void p_enableField(int mNr,int kz,int fNr) throws RemoteException{
	if (ebus.eb_displaymode==0){
		// Scan newest first so only the latest queued state of this field counts. If it already
		// has the same kz, another entry would change nothing; if it differs, a new entry is
		// queued after it.
		for (int i=v2.size()-1;i>=0;i--){
			if (v2.elementAt(i) instanceof EbusEnableField){
				EbusEnableField eef=(EbusEnableField)(v2.elementAt(i));
				if (eef.uprognr==unterprogNr &&
					eef.masknr==mNr &&
					eef.feldnr==fNr){
					if (eef.kz==kz) return;
					else break;
				}
			}
		}
		v2.add(new EbusEnableField(unterprogNr,mNr,kz,fNr));
	}
	else{
		client.enableField(mNr,kz,fNr);
	}
}
private void maske_vText(int displayMode,int mNr,int fNr,Object txt) throws RemoteException{
	// A negative displayMode, or 0 while the client is not in display mode 0, collects the texts
	// into v3 to send as one batch instead of one call per field.
	if (displayMode<0||(displayMode==0&&ebus.eb_displaymode!=0)){
		// Field 1 starts a new batch, so a full pass must always begin at field 1 or the texts of
		// an earlier pass stay in front.
		if (fNr==1) v3=new Vector(30,10);
		v3.add(txt);
	}
	else{
		// In display mode 0 the text is queued in v2 and reaches the client with the next mask
		// call; otherwise it is set at once.
		if (ebus.eb_displaymode==0){
			v2.add(new EbusDisplayField(unterprogNr,mNr,fNr,txt));
		}
		else{
			client.maskeSetText(mNr,fNr,txt);
		}
	}
}
public int subbegin()throws RemoteException{
	int res=1;
	exitcode=1; // Bedeutet zurueckspringen in Hauptprogramm
	Object O = null;
	EbusSubProg esp;
	endprog=false;
	endmenue=false;
	gotoMaske=0;
	// The list size before adding is the index the new entry gets, so unterprogNr names this
	// call's entry.
	unterprogNr=ebusmain.unterprogramme.size();
	esp=new EbusSubProg(ebus,"Ebusconfig",this);
	ebusmain.unterprogramme.add(esp);
	ebusmain.__onfu(-99,unterprogNr,onKey,0,"");
	aktuelleMaske=0;
	aktuelleEbusMask=0;
	masknr=-99;
	fieldnr=1;
	if (res==-1) return exitcode; // Programm-Ende
	if (!endprog&&gotoMaske==0){
		nextfield=0;
		endprog=false;
 		EbusMacroRetcode emr=starteMacro(57,new EbusMacroData(ebus,64,-1,true));
		res=emr.retcode;
		client.verarbeite_macroretcode_cl(emr.getBytes(ebus));
		if (emr.endprog){
			return exitcode; // Programm-Ende
		}
		if (res==-1){
			return exitcode; // Programm-Ende
		}
		// Fall back to mask 1 when the macro leaves no usable mask number.
		if (masknr<=0) masknr=1;
	}
	if (!endprog&&gotoMaske==0&&masknr!=0) callMaske(true,masknr,0,-1);
	// While masks are still open, block until they notify upro_sync, so the exit code is returned
	// only after the masks finish.
	if (mask_sync.size()>0){
		try{
			synchronized(upro_sync){
				upro_sync.wait();
			}
		}
		catch(Exception e){ebus.exception(e);}
	}
	return exitcode;
}
private void __maske1(EbusSyncObject esobj,int initAll,int hideMask,
					int onMask) throws RemoteException{
	boolean z = true;
	int exitmacro = (esobj!=null) ? esobj.exitmacro : 0;
	int uprognr = unterprogNr;
	boolean wait = (esobj!=null) ? esobj.wait : z;
	int masknr = 1;
	int ebusmasknr = 1;
	synchronized (mask_sync){
		// The counter is raised inside the lock so each mask call gets its own sync number, which
		// is passed to the client.
		mask_sync.add(new EbusMaskSync(1,esobj,(++sync_counter),hideMask));
	}
	aktuelleEbusMask=ebusmasknr; aktuelleMaske=masknr;
	if (hideMask==0) ebusmain.startMaskenZugriff();
	EbusOnKey ok[]=null;
	// Key bindings go along only once after a change; the flag is cleared so the next mask sends
	// null.
	if (ebusmain.onKey_changed){
		ebusmain.onKey_changed=false;
		ok=(EbusOnKey[])(ebusmain.onKeyVector.elementAt(unterprogNr));
	}
	// Hand the queued client vars, enable and display entries to this mask call and start an empty
	// buffer, so nothing is sent twice and later entries wait for the next call.
	Vector v2=this.v2;
	this.v2=new Vector(10,10);
	// Pending event changes are also sent once and then cleared.
	Vector onEvent=ebusmain.onEvent_changed;
	ebusmain.onEvent_changed=null;
	maske1=client.maske(1, 1, uprognr, 1,
22,
80,
ebus.wy,
ebus.wx,
ebus.getString("Programm-Konfiguration"),
			initAll,
			sync_counter,
			hideMask,
			ebus.eb_box_font,
			ebus.eb_box_style,
			exitmacro,
			wait,
			0,
			0,0,0,
			null,
			onMask,
			ebus.eb_hilitemode,
			ebusmain.eb_box_extent_hori,
			ebusmain.eb_box_extent_verti,
			ebusmain.eb_num_field_mode,
			ok,
			onEvent,
			v2);
	v4 = new Vector(1,1);
	v = new Vector(30,10);
		v.add(new EbusMaskAddField('B',
21,
21,
0,
17,
0,
"JAJN",
ebus.getString(m001_001),
"m001_001",
"&&&&&&&&&&&&&&&&&",
"",
"EBUS_TYPE_01;;;;J;J;L;A;;",
""
,1,2,0,0,0,-1));
		v.add(new EbusMaskAddField('B',
21,
42,
0,
17,
0,
"JAJN",
ebus.getString(m001_002),
"m001_002",
"&&&&&&&&&&&&&&&&&",
"",
"EBUS_TYPE_02;;;;J;J;L;A;;",
""
,0,3,0,0,0,-1));

// Display with -1 only fills v3, which must be filled before EbusMaskAdd below packs it with the
// field list.
__display1(-1,0);
EbusMaskAdd maskadd = new EbusMaskAdd(maske1,v,v3,v4,ebusmain.v5,1,fieldnr);
byte mabytes[] = EbusStatic.zipObject(ebus,maskadd);
client.maskeAdd(mabytes);
// The shared v5 buffer has gone out with this mask and is emptied for the next one.
ebusmain.v5 = new Vector(10,10);
}
private void __setValue1(int primKey,String caption){
switch(primKey){
default:break;
}
}
private Object __display1(int displayall,int valuemode) throws RemoteException{
if (maske1==-1) return null; // Maske noch nicht erzeugt
int von=1;
int bis=2;
Object ret=null;
// Zero or less shows every field (1 to 2) and clears the global displayAll flag; a positive value
// shows only that field.
if (displayall<=0){
	von=1;
	bis=2;
	ebusmain.displayAll=0;
}
else{
	von=displayall;
	bis=displayall;
}
for (int __fi=von;__fi<=bis;__fi++)
{
switch(__fi){
// Valuemode 2 skips fields whose text has not changed since it was last shown. old_value1 has
// three slots so fields 1 and 2 can use their own number as index; slot 0 is unused.
case	1:if (valuemode==2&&((String)old_value1[__fi]).equals(m001_001)) continue;
		else old_value1[__fi]=m001_001;
		break;
case	2:if (valuemode==2&&((String)old_value1[__fi]).equals(m001_002)) continue;
		else old_value1[__fi]=m001_002;
		break;
// An unknown field number sends an empty text and ends the pass.
default:
maske_vText(displayall,1,__fi,"");
		return null;
	}
	if (__fi>0&&__fi<3){
		// Valuemode 1 only returns the stored value of the first field in range without showing
		// it.
		if (valuemode==1) return old_value1[__fi];
		maske_vText(displayall,1,__fi,old_value1[__fi]);
	}
}
// Send the batch collected in v3 in the same cases where maske_vText collected it.
if (displayall==-2||(displayall==0&&ebus.eb_displaymode!=0)) client.maskeSendText(maske1,v3);
return ret;
}
private void __maske5(EbusSyncObject esobj,int initAll,int hideMask,
					int onMask) throws RemoteException{
	boolean z = true;
	int exitmacro = (esobj!=null) ? esobj.exitmacro : 0;
	int uprognr = unterprogNr;
	boolean wait = (esobj!=null) ? esobj.wait : z;
	int masknr = 2;
	int ebusmasknr = 2;
	synchronized (mask_sync){
		mask_sync.add(new EbusMaskSync(5,esobj,(++sync_counter),hideMask));
	}
	aktuelleEbusMask=ebusmasknr; aktuelleMaske=masknr;
	gotoMaske=0;
	nextfield=0;
	endprog=false;
	// Macro 58 runs before the mask is built; it can end the program or jump to another mask.
	__macros(58,0);
	if (endprog) __notify(2,sync_counter,1,hideMask);
	if (endprog&&initAll==1) return;
	if (endprog) return;
	// The local masknr is this mask's own number; a jump to another mask skips building this one.
	if (gotoMaske==1&&masknr!=this.masknr) return;
	if (hideMask==0) ebusmain.startMaskenZugriff();
	EbusOnKey ok[]=null;
	if (ebusmain.onKey_changed){
		ebusmain.onKey_changed=false;
		ok=(EbusOnKey[])(ebusmain.onKeyVector.elementAt(unterprogNr));
	}
	Vector v2=this.v2;
	this.v2=new Vector(10,10);
	Vector onEvent=ebusmain.onEvent_changed;
	ebusmain.onEvent_changed=null;
	maske5=client.maske(5, 2, uprognr, 1,
17,
77,
ebus.wy,
ebus.wx,
ebus.getString("@ebusfont.gif,Schrift/Style"),
			initAll,
			sync_counter,
			hideMask,
			ebus.eb_box_font,
			ebus.eb_box_style,
			exitmacro,
			wait,
			0,
			0,59,0,
			null,
			onMask,
			ebus.eb_hilitemode,
			ebusmain.eb_box_extent_hori,
			ebusmain.eb_box_extent_verti,
			ebusmain.eb_num_field_mode,
			ok,
			onEvent,
			v2);
	v4 = new Vector(1,1);
v4.add(new EbusBoxData("0200309075S20NN1N0100L-01-01-01",ebus.getString("Schriften")
,0));
v4.add(new EbusBoxData("1200316075S20NN1N0100L-01-01-01",ebus.getString("Schriftarten")
,0));
	v = new Vector(30,10);
		v.add(new EbusMaskAddField('A',
3,
35,
1,
18,
18,
"JAJN",
h_1,
"FIXED_FONT$",
"&&&&&&&&&&&&&&&&&&",
"",
"018",
""
,0,0,0,0,1,-1));
		v.add(new EbusMaskAddField('B',
3,
58,
1,
14,
0,
"JAJN",
h_2,
"BUTTON_FIXED_FONT$",
"&&&&&&&&&&&&&&",
"",
"ebusfont.gif;1;;;J;J;L;A;;",
""
,0,4,0,0,2,-1));
		v.add(new EbusMaskAddField('N',
4,
35,
1,
5,
5,
"J  N",
"",
"FIXED_FONT_BREITE",
"$#.##",
"",
"N",
""
,0,0,0,0,3,-1));
		v.add(new EbusMaskAddField('A',
5,
35,
1,
18,
18,
"JAJN",
h_4,
"PROP_FONT$",
"&&&&&&&&&&&&&&&&&&",
"",
"018",
""
,0,0,0,0,4,-1));
		v.add(new EbusMaskAddField('B',
5,
58,
1,
14,
0,
"JAJN",
h_5,
"BUTTON_PROP_FONT$",
"&&&&&&&&&&&&&&",
"",
"ebusfont.gif;1;;;J;J;L;A;;",
""
,0,5,0,0,5,-1));
		v.add(new EbusMaskAddField('N',
6,
35,
1,
2,
2,
"J  N",
"",
"SCHRIFT_HOEHE",
"$#",
"",
"N",
""
,0,0,0,0,6,-1));
		v.add(new EbusMaskAddField('N',
7,
35,
1,
5,
5,
"J  N",
"",
"SCHRIFT_BREITE",
"$#.##",
"",
"N",
""
,0,0,0,0,7,-1));
		v.add(new EbusMaskAddField('A',
8,
35,
1,
18,
18,
"JAJN",
h_8,
"MENUE_FONT$",
"&&&&&&&&&&&&&&&&&&",
"",
"",
""
,0,0,0,0,8,-1));
		v.add(new EbusMaskAddField('B',
8,
58,
1,
14,
0,
"JAJN",
h_9,
"BUTTON_MENUE_FONT$",
"&&&&&&&&&&&&&&",
"",
"ebusfont.gif;1;;;J;J;L;A;"
,"" 
,0,6,0,0,9,-1));
		v.add(new EbusMaskAddField('N',
9,
35,
1,
2,
2,
"J  N",
"",
"MENUE_FONTHOEHE",
"$#",
"",
"N",
""
,0,0,0,0,10,-1));
		// Both radio entries share the variable and field number 11 and differ only in the value
		// they stand for, F or P. The same holds for rows 14 and 15.
		v.add(new EbusMaskAddField('R',
13,
20,
0,
1,
1,
"JAJN",
ebus.getString("Fixed Font"),
"SCHRIFTART_FELDER$",
"&",
"F"
,"",
"",
0,0,0,0,11,-1));
		v.add(new EbusMaskAddField('R',
13,
33,
0,
1,
1,
"JAJN",
ebus.getString("Proportionalschrift"),
"SCHRIFTART_FELDER$",
"&",
"P"
,"",
"",
0,0,0,0,11,-1));
		v.add(new EbusMaskAddField('C',
13,
54,
0,
1,
1,
"JAJN",
ebus.getString("Fett"),
"FETT_FELDER$",
"&",
""
,"",
"",
0,0,0,0,12,-1));
		v.add(new EbusMaskAddField('C',
13,
64,
0,
1,
1,
"JAJN",
ebus.getString("Kursiv"),
"KURSIV_FELDER$",
"&",
""
,"",
"",
0,0,0,0,13,-1));
		v.add(new EbusMaskAddField('R',
14,
20,
0,
1,
1,
"JAJN",
ebus.getString("Fixed Font"),
"SCHRIFTART_TEXTE$",
"&",
"F"
,"",
"",
0,0,0,0,14,-1));
		v.add(new EbusMaskAddField('R',
14,
33,
0,
1,
1,
"JAJN",
ebus.getString("Proportionalschrift"),
"SCHRIFTART_TEXTE$",
"&",
"P"
,"",
"",
0,0,0,0,14,-1));
		v.add(new EbusMaskAddField('C',
14,
54,
0,
1,
1,
"JAJN",
ebus.getString("Fett"),
"FETT_TEXTE$",
"&",
""
,"",
"",
0,0,0,0,15,-1));
		v.add(new EbusMaskAddField('C',
14,
64,
0,
1,
1,
"JAJN",
ebus.getString("Kursiv"),
"KURSIV_TEXTE$",
"&",
""
,"",
"",
0,0,0,0,16,-1));
		v.add(new EbusMaskAddField('R',
15,
20,
0,
1,
1,
"JAJN",
ebus.getString("Fixed Font"),
"SCHRIFTART_SELECT$",
"&",
"F"
,"",
"",
0,0,0,0,17,-1));
		v.add(new EbusMaskAddField('R',
15,
33,
0,
1,
1,
"JAJN",
ebus.getString("Proportionalschrift"),
"SCHRIFTART_SELECT$",
"&",
"P"
,"",
"",
0,0,0,0,17,-1));
		v.add(new EbusMaskAddField('C',
15,
54,
0,
1,
1,
"JAJN",
ebus.getString("Fett"),
"FETT_SELECT$",
"&",
""
,"",
"",
0,0,0,0,18,-1));
		v.add(new EbusMaskAddField('C',
15,
64,
0,
1,
1,
"JAJN",
ebus.getString("Kursiv"),
"KURSIV_SELECT$",
"&",
""
,"",
"",
0,0,0,0,19,-1));
		v.add(new EbusMaskAddField('C',
16,
54,
0,
1,
1,
"JAJN",
ebus.getString("Fett"),
"FETT_MENUE$",
"&",
""
,"",
"",
0,0,0,0,20,-1));
		v.add(new EbusMaskAddField('C',
16,
64,
0,
1,
1,
"JAJN",
ebus.getString("Kursiv"),
"KURSIV_MENUE$",
"&",
""
,"",
"",
0,0,0,0,21,-1));

v.add(new EbusMaskAddText((double)3,(double)4,(double)30,ebus.getString("Fixed Font")));
v.add(new EbusMaskAddText((double)4,(double)4,(double)30,ebus.getString("Breite des Fixed Font")));
v.add(new EbusMaskAddText((double)4,(double)41,(double)0,ebus.getString("(1,00 = Standard)")));
v.add(new EbusMaskAddText((double)5,(double)4,(double)30,ebus.getString("Proportionalschrift")));
v.add(new EbusMaskAddText((double)6,(double)4,(double)30,ebus.getString("Höhe der Proportionalschrift")));
v.add(new EbusMaskAddText((double)6,(double)38,(double)0,ebus.getString("Punkt")));
v.add(new EbusMaskAddText((double)7,(double)4,(double)30,ebus.getString("Breite der Proportionalschrift")));
v.add(new EbusMaskAddText((double)7,(double)41,(double)0,ebus.getString("(1,00 = Standard)")));
v.add(new EbusMaskAddText((double)8,(double)4,(double)30,ebus.getString("Menueschrift")));
v.add(new EbusMaskAddText((double)9,(double)4,(double)30,ebus.getString("Höhe der Menueschrift")));
v.add(new EbusMaskAddText((double)9,(double)38,(double)0,ebus.getString("Punkt")));
v.add(new EbusMaskAddText((double)13,(double)4,(double)15,ebus.getString("Maskenfelder")));
v.add(new EbusMaskAddText((double)14,(double)4,(double)15,ebus.getString("Maskentexte")));
v.add(new EbusMaskAddText((double)15,(double)4,(double)15,ebus.getString("Auswahl (Select)")));
v.add(new EbusMaskAddText((double)16,(double)4,(double)49,ebus.getString("Menue")));
__display5(-1,0);
EbusMaskAdd maskadd = new EbusMaskAdd(maske5,v,v3,v4,ebusmain.v5,1,fieldnr);
byte mabytes[] = EbusStatic.zipObject(ebus,maskadd);
client.maskeAdd(mabytes);
ebusmain.v5 = new Vector(10,10);
}
}
