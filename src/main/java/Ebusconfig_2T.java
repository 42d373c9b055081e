/*
 * Runs a settings dialog on the ebus runtime: it loads font, control, colour, icon, log and
 * language settings into h_ variables, shows them in nine client masks and applies the edited
 * values. begin builds a runtime for one client and runs a second instance, whose subbegin starts
 * macro 57; that macro loads the settings, opens mask 1 through callMaske, restores what it
 * changed and calls macro 89 when macro 2 has set h_126. Each __maskeN registers an EbusMaskSync
 * entry, may run a before-macro, sends the mask, its fields and values, and caches sent values in
 * old_valueN; v2 queues client updates.
 */
import java.rmi.RemoteException;
import java.util.Vector;
import java.util.Locale;

/**
 * The no-argument instance only prepares the runtime in begin. The instance built with the
 * three-argument constructor owns the masks, the macros and every h_ variable below, and it is the
 * one whose subbegin runs.
 */
public class Ebusconfig_2T extends EbusProg {
	/**
	 * h_1, h_4 and h_8 hold the font names of mask 5 fields 1, 4 and 8 (FIXED_FONT$, PROP_FONT$
	 * and MENUE_FONT$ in varNames). __mac86 fills them from stored data, and __mac89 applies each
	 * one only when __vgl with mode 4 holds against the stored name.
	 */
	private String h_1="";
	/**
	 * h_2, h_5 and h_9 are the captions of the three font-choice buttons on mask 5; __mac57 gives
	 * all three the same translated text.
	 */
	private String h_2="";
	private String h_4="";
	private String h_5="";
	private String h_8="";
	private String h_9="";
	/**
	 * Mask number a macro asks to jump to, read together with gotoMaske. __mac69 and __mac59 set
	 * -1. starteMacro clears it to 0 before each macro and reports it in the result, and subbegin
	 * opens mask 1 when it is not positive after macro 57.
	 */
	private int masknr=0;
	/**
	 * Field to continue in, reported in every EbusMacroRetcode and sent with every EbusMaskAdd.
	 * The range checks set -999 when they reject a value, __mac51 sets 3, and callMaske resets it
	 * to 0 before building a mask.
	 */
	private int fieldnr=0;
	/**
	 * Jump flag reported together with masknr: 1 asks the caller to leave the current position, 0
	 * lets it go on. Mask builders clear it before their before-macro and stop early when that
	 * macro sets it to 1 for a different mask; starteMacro clears it again after building its
	 * result.
	 */
	private int gotoMaske=0;
	/**
	 * nextfield and absolute_fieldnr are only reset here and copied into each macro result;
	 * callMaske sets absolute_fieldnr to -1 before building a mask.
	 */
	private int nextfield=0;
	private int absolute_fieldnr=-1;
	/**
	 * Set by a macro that ends the dialog. A mask builder then notifies its waiter and returns
	 * without sending the mask. starteMacro copies it into the result, wakes subbegin through
	 * upro_sync when no mask is registered, and clears it afterwards.
	 */
	private boolean endprog=false;
	/**
	 * Copied unchanged into each EbusMacroRetcode.
	 */
	private boolean endmenue=false;
	/**
	 * Internal number, 1 to 9, of the mask built last, in the numbering __masken and __display
	 * use. __dform, __displayAll and __display_changed dispatch on it, and callMaske restores it
	 * once a modal mask returns; aktuelleEbusMask is kept equal to it.
	 */
	private int aktuelleMaske=0;
	private int aktuelleEbusMask=0;
	private String pnull="";
	/**
	 * Cleared before each macro in starteMacro; if a macro sets it, starteMacro calls
	 * __showOnKeyIcons after the result is built.
	 */
	private boolean showIcons=false;
	/**
	 * Public slot that is not written here; subbegin registers through a local variable of the
	 * same name.
	 */
	public EbusSubProg esp=null;
	/**
	 * Number that ebusmain.addSubProg returns when the three-argument constructor registers this
	 * instance.
	 */
	public int ebusSubProgNr=0;
	/**
	 * Value subbegin returns. subbegin resets it to 1 at its start, and setExitCode can change it.
	 */
	public int exitcode=1;
	/**
	 * Name under which the constructor registers this instance; begin and subbegin register their
	 * own entries as Ebusconfig.
	 */
	private String e_progname="";
	/**
	Tastenbelegungen.
	**/
	public EbusOnKey onKey[];
	/**
	 * Position of this program in ebusmain.unterprogramme, taken from the list size just before
	 * subbegin appends its entry. It selects this program's array in onKeyVector and is passed
	 * with every client.maske and client window call.
	 */
	private int unterprogNr=0;
	/**
	 * Monitor that subbegin waits on while masks are still registered; starteMacro notifies it
	 * once a macro has ended the program and mask_sync is empty.
	 */
	private Object upro_sync=new Object();
	/**
	 * Client proxy that receives every mask, text, enable and window call of this instance.
	 */
	public EbusIClient client;
	/**
	 * Object that created this instance; begin passes itself.
	 */
	public Object mainprog;
	/**
	 * One EbusMaskSync entry per mask that has been built and not yet released. __notify removes
	 * the matching entry and its tab-control partners, and __notifyAll removes every entry that is
	 * not a menu wait. Most accesses lock the vector itself.
	 */
	private Vector mask_sync=new Vector(10,10);
	/**
	 * Pre-incremented by every mask builder, so each EbusMaskSync entry and the matching
	 * client.maske call share a fresh id; __notify matches on that id.
	 */
	private int sync_counter=0;
	/**
	 * Client handles returned by client.maske, one per mask. -1 means the mask was never built,
	 * and the matching __displayN then returns null at once.
	 */
	private int maske1=-1;
	private int maske5=-1;
	private int maske10=-1;
	private int maske11=-1;
	private int maske15=-1;
	private int maske16=-1;
	private int maske20=-1;
	private int maske25=-1;
	private int maske30=-1;

	/**
	 * Last value sent for each field of a mask, indexed by field number, so each array is one
	 * longer than its highest field: old_value1 has 3 slots for fields 1 and 2, old_value15 has 49
	 * for fields 1 to 48. Slot 0 stays empty. Change-only passes compare against these slots.
	 */
	private Object old_value1[]=new Object[3];
	private Object old_value5[]=new Object[25];
	private Object old_value10[]=new Object[41];
	private Object old_value11[]=new Object[10];
	private Object old_value15[]=new Object[49];
	private Object old_value16[]=new Object[45];
	private Object old_value20[]=new Object[6];
	private Object old_value25[]=new Object[4];
	private Object old_value30[]=new Object[6];
	/**
	 * Field and text definitions that the current mask builder sends in its EbusMaskAdd; each
	 * builder replaces it with a new vector.
	 */
	private Vector v=new Vector(10,10);
	/**
	 * Queue of client updates (EbusClientVar, EbusEnableField, EbusDisplayField) collected while
	 * the runtime display mode is 0. A mask builder hands the whole vector to client.maske and
	 * starts a new one; starteMacro returns what a macro added as mret.display.
	 */
	private Vector v2=new Vector(10,10);
	/**
	 * Texts collected by maske_vText during a full display pass. A pass that begins at field 1
	 * replaces it, and the texts leave either inside EbusMaskAdd or through client.maskeSendText.
	 */
	private Vector v3=new Vector(10,10);
	/**
	 * Box definitions (EbusBoxData) of the current mask, rebuilt in each builder and sent in its
	 * EbusMaskAdd.
	 */
	private Vector v4=new Vector(10,10);
	/**
	 * Button captions assigned in __maskVarInit. The mask builders pass them through
	 * ebus.getString for the button text, and the display passes send them as the values of those
	 * button fields.
	 */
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
/**
 * Builds the working instance. The runtime passed in must be an EbusMain, since the cast below
 * fails otherwise. __maskVarInit sets the captions that every mask builder reads, so it has to run
 * before the first mask is built.
 */
public Ebusconfig_2T(Ebus ebus,EbusIClient client,Object mainprog) throws RemoteException{
	this.ebus=ebus;
	// Same object as ebus, kept with its concrete type for the members only EbusMain has.
	ebusmain=(EbusMain)ebus;
	this.mainprog=mainprog;
	this.client=client;
	// One EbusOnKey per key slot, each built with macro 0 and empty help text, so getOnKeyHelptext
	// finds no null slot for any index below onKeySize.
	onKey=new EbusOnKey[ebusmain.onKeySize];
	for (int k=0;k<ebusmain.onKeySize;k++) onKey[k]=new EbusOnKey(k,0,"");
	e_progname="ebusconfig";
	// Registers this instance under the name ebusconfig and keeps the number addSubProg returns.
	ebusSubProgNr=ebusmain.addSubProg(new EbusSubProg(this.ebus,e_progname,this));
	this.__gdinit();
	this.__maskVarInit();
}
/**
 * Fuer Ebus_2T_Server.logon (per Reflection): leere Instanz, begin baut das Programm auf.
 */
public Ebusconfig_2T(){
}
/**
 * Start im Ebus_2T_Server: Laufzeit fuer den Client, sein Hauptfenster, dann die Konfiguration als
 * Unterprogramm 1 (Element 0 von getUpro() ist die Laufzeit); am Ende beendet der Client.
 */
public void begin(EbusIServer server,EbusIClient client,int ist_applet,String command,int user_nr) throws RemoteException{
	// Builds a separate EbusMain runtime for this client and marks it as two-tier. The client,
	// applet flag, user number, server and command come from the logon call; the server must be an
	// Ebus_2T_Server for the cast below to succeed.
	EbusMain main=new EbusMain();
	main.initEbus();
	main.client=client;
	main.ist_2T=true;
	// ist_applet arrives as an int; only the value 1 counts as applet.
	main.client_ist_applet=(ist_applet==1);
	main.user_nr=user_nr;
	main.iserver=(Ebus_2T_Server)server;
	// The runtime keeps this shell as its program object.
	main.programmobject=this;
	main.e_command=command;
	// After this entry the list size is 1, which becomes the number of the runSubProg call below.
	main.unterprogramme.add(new EbusSubProg(main,"Ebusconfig",main));
	// Points this shell at the new runtime before the working instance is built, so both see the
	// same EbusMain.
	this.ebus=main;
	ebusmain=main;   // getUpro/getSubProgList dieser Instanz
	// wie Pfaktura, aber ohne eigene Konfigurationstaste (ni1 = noConfig)
	client.createMainframe(27,100,-999,-999,0,0,main.getString("Programm-Konfiguration"),24,"Arial",0,0,
		main.standardOnKey,0,main.maximized,"","ebusjava.gif","",1,0,0,0,0);
	// The working instance; its constructor registers itself with the runtime and prepares its
	// captions, and this shell is passed as mainprog.
	Ebusconfig_2T kfg=new Ebusconfig_2T(main,client,this);
	// Runs the working instance as the next subprogram, numbered by the current list size. The
	// client exit and the logoff below follow once runSubProg returns.
	main.runSubProg(new EbusSubProg(main,"Ebusconfig",kfg),main.unterprogramme.size());
	try{
		// The finally block logs the user off even when exit_cl throws a RemoteException.
		client.exit_cl(1);
	}
	finally{
		server.logoff(user_nr,false,"",1);
	}
}
/**
 * Queues a client variable update in v2 and returns the value unchanged, so a caller can assign
 * and queue in one expression, as __mac89 does with eb_icon_type.
 */
private int addClientVar(int varid,int value) throws RemoteException{
	v2.add(new EbusClientVar(varid,value));
	return value;
}
/**
 * String form of addClientVar; the three control names travel through it with ids 1, 3 and 2.
 */
private String addClientVarStr(int varid,String value) throws RemoteException{
	v2.add(new EbusClientVar(varid,value));
	return value;
}
/**
 * Enables or disables a field. With runtime display mode 0 the request is queued in v2; otherwise
 * it goes to the client at once. kz is passed through as given; __mac59 and __mac50 use 0 and 1.
 * mNr is the external mask number, such as 5 or 20.
 */
private void p_enableField(int mNr,int kz,int fNr) throws RemoteException{
	if (ebus.eb_displaymode==0){
		// Searches v2 from the newest entry for the latest request on the same subprogram, mask
		// and field. An identical kz makes the new request redundant; a different kz stops the
		// search so the new request is appended. Example: queuing (5,0,6) twice adds one entry,
		// and a later (5,1,6) adds a second.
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
		// No earlier entry for this field, or one with the other kz: the request is appended so
		// the client sees the latest state last.
		v2.add(new EbusEnableField(unterprogNr,mNr,kz,fNr));
	}
	else{
		client.enableField(mNr,kz,fNr);
	}
}
/**
 * Routes one field value. A negative displayMode, or 0 while the runtime display mode is not 0,
 * collects it in v3 for a later bulk send. Otherwise it is queued in v2 as an EbusDisplayField
 * when the runtime mode is 0, or sent with client.maskeSetText. Example: __display5(-1,0) fills
 * v3, __display5(4,0) writes field 4 alone.
 */
private void maske_vText(int displayMode,int mNr,int fNr,Object txt) throws RemoteException{
	if (displayMode<0||(displayMode==0&&ebus.eb_displaymode!=0)){
		// Full passes start at field 1, which replaces v3, so texts from an earlier pass are not
		// sent again.
		if (fNr==1) v3=new Vector(30,10);
		v3.add(txt);
	}
	else{
		if (ebus.eb_displaymode==0){
			v2.add(new EbusDisplayField(unterprogNr,mNr,fNr,txt));
		}
		else{
			client.maskeSetText(mNr,fNr,txt);
		}
	}
}
/**
 * Entry point of the working instance. It appends a subprogram entry, hands this program's key
 * array to __onfu and runs macro 57, whose normal paths end with endprog set. Only if the program
 * is still running does it open the mask that was chosen and wait until the last mask is released.
 * It returns exitcode, which is reset to 1 here.
 */
public int subbegin()throws RemoteException{
	int res=1;
	exitcode=1; // Bedeutet zurueckspringen in Hauptprogramm
	Object O = null;
	EbusSubProg esp;
	endprog=false;
	endmenue=false;
	gotoMaske=0;
	// The new entry's index is the list size before adding it; every client call of this instance
	// carries that index.
	unterprogNr=ebusmain.unterprogramme.size();
	esp=new EbusSubProg(ebus,"Ebusconfig",this);
	ebusmain.unterprogramme.add(esp);
	// Passes -99, this program's number and its onKey array to __onfu before any macro runs.
	ebusmain.__onfu(-99,unterprogNr,onKey,0,"");
	aktuelleMaske=0;
	aktuelleEbusMask=0;
	// masknr -99 and fieldnr 1 stand until starteMacro resets masknr to 0 for macro 57.
	masknr=-99;
	fieldnr=1;
	// res is still 1 at this point, so this return is not taken; the macro result below decides.
	if (res==-1) return exitcode; // Programm-Ende
	if (!endprog&&gotoMaske==0){
		nextfield=0;
		endprog=false;
 		// Runs macro 57 with data whose last flag is true. The result bytes go to the client
 		// before the result is checked, so the client also receives a result that ends the
 		// program.
 		EbusMacroRetcode emr=starteMacro(57,new EbusMacroData(ebus,64,-1,true));
		res=emr.retcode;
		client.verarbeite_macroretcode_cl(emr.getBytes(ebus));
		if (emr.endprog){
			return exitcode; // Programm-Ende
		}
		if (res==-1){
			return exitcode; // Programm-Ende
		}
		// A macro that left masknr at 0 or below falls back to mask 1.
		if (masknr<=0) masknr=1;
	}
	// Opens the chosen mask and blocks in callMaske until that mask's sync object is notified.
	if (!endprog&&gotoMaske==0&&masknr!=0) callMaske(true,masknr,0,-1);
	// If masks are still registered after the first one returns, waits on upro_sync until
	// starteMacro reports that a macro ended the program with no mask left.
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
/**
 * Builds mask 1, the two-button frame titled Programm-Konfiguration. Unlike most builders it runs
 * no before-macro and does not clear gotoMaske or endprog first. Its parameters arrive from
 * __masken as action, sync_id and mode.
 */
private void __maske1(EbusSyncObject esobj,int initAll,int hideMask,
					int onMask) throws RemoteException{
	boolean z = true;
	// exitmacro and wait come from the sync object; without one, exit macro 0 and wait true apply.
	int exitmacro = (esobj!=null) ? esobj.exitmacro : 0;
	int uprognr = unterprogNr;
	boolean wait = (esobj!=null) ? esobj.wait : z;
	// These locals shadow the masknr field; the internal number of this mask is 1.
	int masknr = 1;
	int ebusmasknr = 1;
	// Registers under external number 1 with a fresh id, under the same lock __notify and
	// __notifyAll take.
	synchronized (mask_sync){
		mask_sync.add(new EbusMaskSync(1,esobj,(++sync_counter),hideMask));
	}
	// Records this as the current mask before anything is sent.
	aktuelleEbusMask=ebusmasknr; aktuelleMaske=masknr;
	// Only a call with sync_id 0, as callMaske makes, starts mask access.
	if (hideMask==0) ebusmain.startMaskenZugriff();
	EbusOnKey ok[]=null;
	// Sends the onKey array only when it changed since the last send, and clears the flag so the
	// next mask does not resend it.
	if (ebusmain.onKey_changed){
		ebusmain.onKey_changed=false;
		ok=(EbusOnKey[])(ebusmain.onKeyVector.elementAt(unterprogNr));
	}
	// Hands the queued v2 updates to this client.maske call and starts an empty queue; the local
	// of the same name shadows the field.
	Vector v2=this.v2;
	this.v2=new Vector(10,10);
	// Takes the pending event changes and leaves null, so they are sent only once.
	Vector onEvent=ebusmain.onEvent_changed;
	ebusmain.onEvent_changed=null;
	// Arguments in order: external and internal number, subprogram, 1, two size constants, the
	// runtime window position, the title, then the caller's values and runtime style settings, the
	// key array, event changes and update queue. The handle returned is what __display1 checks.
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
	// Mask 1 defines no boxes, so v4 stays empty.
	v4 = new Vector(1,1);
	v = new Vector(30,10);
		// Button fields 1 and 2 carry their caption variables' own names as field names. Their
		// first two trailing numbers, 1 and 2 here and 0 and 3 below, are numbers __macros
		// dispatches to __mac1, __mac2 and __mac3.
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

// With -1 every value goes into v3, which then travels in the EbusMaskAdd below instead of a
// separate send.
__display1(-1,0);
// Bundles fields, texts, boxes and the runtime's pending v5 entries together with the start field
// fieldnr.
EbusMaskAdd maskadd = new EbusMaskAdd(maske1,v,v3,v4,ebusmain.v5,1,fieldnr);
byte mabytes[] = EbusStatic.zipObject(ebus,maskadd);
client.maskeAdd(mabytes);
// v5 is replaced after the send so its entries go to the client only once.
ebusmain.v5 = new Vector(10,10);
}
/**
 * Mask 1 holds only buttons, so nothing is stored and every field number is ignored.
 */
private void __setValue1(int primKey,String caption){
switch(primKey){
default:break;
}
}
/**
 * Writes mask 1's values. displayall 0 or less means all fields (1 and 2), a positive number means
 * that field only. valuemode 1 returns the cached value of the first field handled instead of
 * writing it; 2 skips fields whose cached value still equals the current one and needs slots
 * filled by an earlier pass, since a null slot would throw.
 */
private Object __display1(int displayall,int valuemode) throws RemoteException{
if (maske1==-1) return null; // Maske noch nicht erzeugt
int von=1;
int bis=2;
Object ret=null;
// A full pass also clears the runtime's displayAll flag.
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
// Caches the current caption before writing, so the next change-only pass compares against it.
case	1:if (valuemode==2&&((String)old_value1[__fi]).equals(m001_001)) continue;
		else old_value1[__fi]=m001_001;
		break;
case	2:if (valuemode==2&&((String)old_value1[__fi]).equals(m001_002)) continue;
		else old_value1[__fi]=m001_002;
		break;
// A field number outside 1 to 2 writes an empty text to that field and ends the pass with null.
default:
maske_vText(displayall,1,__fi,"");
		return null;
	}
	// With valuemode 1 the loop returns at the first field handled; for example __display1(2,1)
	// yields old_value1[2].
	if (__fi>0&&__fi<3){
		if (valuemode==1) return old_value1[__fi];
		maske_vText(displayall,1,__fi,old_value1[__fi]);
	}
}
// -2, or 0 while the runtime display mode is not 0, sends the texts collected in v3 now; -1 leaves
// them for the caller's EbusMaskAdd.
if (displayall==-2||(displayall==0&&ebus.eb_displaymode!=0)) client.maskeSendText(maske1,v3);
return ret;
}
/**
 * Builds mask 5, internal number 2, the font page. Macro 58 runs first; if it ends the program the
 * waiter is notified and nothing is sent, and if it asks for a jump to another mask the build
 * stops.
 */
private void __maske5(EbusSyncObject esobj,int initAll,int hideMask,
					int onMask) throws RemoteException{
	boolean z = true;
	int exitmacro = (esobj!=null) ? esobj.exitmacro : 0;
	int uprognr = unterprogNr;
	boolean wait = (esobj!=null) ? esobj.wait : z;
	// Local masknr shadows the field; the jump check below reads this.masknr explicitly.
	int masknr = 2;
	int ebusmasknr = 2;
	synchronized (mask_sync){
		mask_sync.add(new EbusMaskSync(5,esobj,(++sync_counter),hideMask));
	}
	aktuelleEbusMask=ebusmasknr; aktuelleMaske=masknr;
	// Clears the jump and end flags so that only macro 58's own requests count below.
	gotoMaske=0;
	nextfield=0;
	endprog=false;
	__macros(58,0);
	// Releases the waiter of this entry with return code 1 before leaving; sync_id is passed as
	// the tab-control number, so other masks of the same tab control are released as well.
	if (endprog) __notify(2,sync_counter,1,hideMask);
	if (endprog&&initAll==1) return;
	if (endprog) return;
	// A jump to a different mask stops the build; a jump to mask 2 itself lets it continue.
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
	// 59 sits in the slot where __maske1 passes 0; __macros maps 59 to __mac59, which sets this
	// mask's field states.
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
// Two boxes, captioned Schriften and Schriftarten; the coded strings pass through unchanged.
v4.add(new EbusBoxData("0200309075S20NN1N0100L-01-01-01",ebus.getString("Schriften")
,0));
v4.add(new EbusBoxData("1200316075S20NN1N0100L-01-01-01",ebus.getString("Schriftarten")
,0));
	v = new Vector(30,10);
		// The second-last constructor argument of each field is the variable's index in varNames
		// and getVar (FIXED_FONT$ is 1, SCHRIFTART_FELDER$ is 11); fields bound to a caption
		// variable carry 0 there. Display numbers follow the order of the adds, 1 to 24.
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
		// The trailing 0 and 4 match __mac4, which opens the font chooser for h_1; the other two
		// buttons carry 5 and 6 in the same place.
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
		// The two radios of a row share a variable name and index and differ only in the value F
		// or P. They take consecutive display numbers, 11 and 12 here, 15 and 16 and 19 and 20
		// below, and both map to one variable.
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
		// The Fett and Kursiv checkboxes of rows 13 to 15 belong to mask fields, texts and select
		// lists; row 16 has only the two checkboxes for the menu.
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

// Static labels at rows 3 to 16; they are not numbered fields, so __display5 does not address
// them.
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
// Fills v3 with all 24 values for the EbusMaskAdd below.
__display5(-1,0);
EbusMaskAdd maskadd = new EbusMaskAdd(maske5,v,v3,v4,ebusmain.v5,1,fieldnr);
byte mabytes[] = EbusStatic.zipObject(ebus,maskadd);
client.maskeAdd(mabytes);
ebusmain.v5 = new Vector(10,10);
}


/**
 * Strings behind fields 11 to 24 of mask 5: each radio pair keeps its value F or P, and each
 * checkbox the character __chr returns for checked or unchecked.
 */
private String h_11          = "", h_12          = "", h_13          = "", h_14          = "", h_15          = "", h_16          = "", h_17          = "", h_18          = "", h_19          = "", h_20          = "", h_21          = "";

    /**
     * Numeric fields 3, 6, 7 and 10 of mask 5 (FIXED_FONT_BREITE, SCHRIFT_HOEHE, SCHRIFT_BREITE
     * and MENUE_FONTHOEHE in varNames).
     */
    private double  h_3,
                    h_6,
                    h_7,
                    h_10;

    /**
     * Stores a value the client sent for a mask 5 field and records it as already displayed, so
     * the next change-only pass does not send it back. Text fields go through __dalpha with the
     * field length 18, numeric ones through __atodVal. Buttons 2, 5 and 9 have no case and are
     * ignored.
     */
    private void __setValue5( int field_nr, String value )
      { switch( field_nr )
          { case 1:
              this.h_1 = ebusmain.__dalpha( value, 18 );
              old_value5[ ( int )field_nr ] = h_1;
              break;

            case 3:
              this.h_3 = ebus.__atodVal( value );
              // Numeric slots hold Double objects, which __display5 compares through doubleValue.
              old_value5[ ( int )field_nr ] = new Double( h_3 );
              break;

            case 4:
              this.h_4 = ebusmain.__dalpha( value, 18 );
              old_value5[ ( int )field_nr ] = h_4;
              break;

            case 6:
              this.h_6 = ebus.__atodVal( value );
              old_value5[ ( int )field_nr ] = new Double( h_6 );
              break;

            case 7:
              this.h_7 = ebus.__atodVal( value );
              old_value5[ ( int )field_nr ] = new Double( h_7 );
              break;

            case 8:
              this.h_8 = ebusmain.__dalpha( value, 18 );
              old_value5[ ( int )field_nr ] = h_8;
              break;

            case 10:
              this.h_10 = ebus.__atodVal( value );
              old_value5[ ( int )field_nr ] = new Double( h_10 );
              break;

            // Fields 11 and 12 are the two radios of one row, so both store into h_11.
            case 11:
              this.h_11 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 12:
              this.h_11 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 13:
              this.h_12 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 14:
              this.h_13 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 15:
              this.h_14 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 16:
              this.h_14 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 17:
              this.h_15 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 18:
              this.h_16 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 19:
              this.h_17 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 20:
              this.h_17 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 21:
              this.h_18 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 22:
              this.h_19 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 23:
              this.h_20 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 24:
              this.h_21 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

          } // Ende switch
      }

    /**
     * Same scheme as __display1 for the 24 fields of mask 5; string slots compare with equals,
     * numeric ones as doubles. Change-only mode needs every slot filled by an earlier pass, since
     * casting a null slot and calling equals on it would throw.
     */
    private Object __display5( int teilweise_neu_zeichnen,
                             int returnValue
                             ) throws RemoteException
      { int anfangsfeld, endfeld;
        if( maske5==-1 )
          return null;
        if( teilweise_neu_zeichnen <= 0 )
          { anfangsfeld = 1;
            endfeld     = 24;
            ebusmain.displayAll = 0;
          } // if teilweise_neu_zeichnen
        else
          anfangsfeld = endfeld = teilweise_neu_zeichnen;

        for( ; anfangsfeld <= endfeld; anfangsfeld++ )
          { switch( (int)anfangsfeld )
              { case 1:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_1 ) )
                    continue;
                  // Re-applies __dalpha with length 18 before caching, so every pass also
                  // normalises the variable itself.
                  this.h_1 = ebusmain.__dalpha( h_1,
                                              18 );
                  old_value5[
                      ( int )anfangsfeld ] = h_1;
                  break;

                case 2:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_2 ) )
                    continue;
                  old_value5[
                      ( int )anfangsfeld ] = h_2;
                  break;

                case 3:
                  if( returnValue == 2  &&
                      (
                          ( Double )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).doubleValue() == h_3 )
                    continue;
                  old_value5[
                      ( int )anfangsfeld
                      ] = new Double( h_3 );
                  break;

                case 4:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_4 ) )
                        continue;
                      this.h_4 = ebusmain.__dalpha( h_4,
                                                 18 );
                      old_value5[
                          ( int )anfangsfeld
                          ] = h_4;
                      break;

                    case 5:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_5 ) )
                    continue;
                  old_value5[
                      ( int )anfangsfeld ] = h_5;
                  break;

                case 6:
                  if( returnValue == 2  &&
                      (
                          ( Double )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).doubleValue() == h_6 )
                    continue;
                  old_value5[
                      ( int )anfangsfeld
                      ] = new Double( h_6 );
                  break;

                case 7:
                  if( returnValue == 2  &&
                      (
                          ( Double )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).doubleValue() == h_7 )
                    continue;
                  old_value5[
                      ( int )anfangsfeld
                      ] = new Double( h_7 );
                  break;

                case 8:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_8 ) )
                    continue;
                  this.h_8 = ebusmain.__dalpha( h_8,
                                              18 );
                  old_value5[
                      ( int )anfangsfeld ] = h_8;
                  break;

                case 9:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_9 ) )
                    continue;
                  old_value5[
                      ( int )anfangsfeld ] = h_9;
                  break;

                case 10:
                  if( returnValue == 2  &&
                      ( ( Double ) old_value5[ ( int )anfangsfeld ] ).doubleValue() == h_10 )
                    continue;
                  old_value5[ ( int )anfangsfeld ] =
                      new Double( h_10 );
                  break;

                case 11:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_11 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_11;
                  break;

                case 12:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_11 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_11;
                  break;

                case 13:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_12 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_12;
                  break;

                case 14:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_13 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_13;
                  break;

                case 15:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_14 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_14;
                  break;

                case 16:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_14 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_14;
                  break;

                case 17:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_15 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_15;
                  break;

                case 18:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_16 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_16;
                  break;

                case 19:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_17 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_17;
                  break;

                case 20:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_17 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_17;
                  break;

                case 21:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_18 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_18;
                  break;

                case 22:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_19 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_19;
                  break;

                case 23:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_20 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_20;
                  break;

                case 24:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_21 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_21;
                  break;

                default:
                  maske_vText( teilweise_neu_zeichnen,
                               5,
                               ( int )anfangsfeld,
                               "" );
                  // Returns null for numbers outside 1 to 24 after blanking that field.
                  return null;
              } // endswitch

            if( anfangsfeld>0  &&  anfangsfeld<25 )
              { // Wert anzeigen
                if( returnValue == 1 )
                  return old_value5[ ( int )anfangsfeld ];
                maske_vText( teilweise_neu_zeichnen,
                             5,
                             ( int )anfangsfeld,
                             old_value5[ ( int )anfangsfeld ] );
              } // block anfangsfeld und endfeld
          } // for anfangsfeld
        // Operator precedence groups this as -2, or 0 together with a nonzero runtime display
        // mode.
        if( teilweise_neu_zeichnen == -2  ||
            teilweise_neu_zeichnen == 0  &&
            ebus.eb_displaymode != 0
            )
          client.maskeSendText( maske5,
                                v3 );
        return null;
      }

    /**
     * Builds mask 10, internal number 3, the controls page. Macro 60 runs first and empties the
     * three control names; the build returns early on end or on a jump to another mask, as
     * __maske5 does.
     */
    private void __maske10( EbusSyncObject syncobject,
                          int returnWert,
                          int syncflag,
                          int loadAndStartPrgMode) throws RemoteException
      { int exot = 0;

        // blockMode defaults to true and exot to 0 unless a sync object supplies them.
        boolean blockMode = true;
        if( syncobject!=null  )
          exot = syncobject.exitmacro;
        if( syncobject != null )
          blockMode = syncobject.wait;
        // Passed in the fourth slot of client.maske and as the start value of the EbusMaskAdd,
        // where the other builders pass 1 as well.
        int max_locate_number = 1;

        // zum Mask_sync Syncronisationsobjekt neuen Eintrag
        // mit Maskennummer und Syncronisationspunkt-Referenz
        mask_sync.addElement( new EbusMaskSync( 10,
                                              syncobject,
                                              ++sync_counter,
                                              syncflag ) );

        // Register aktualisieren
        aktuelleEbusMask    = 3;
        // Internal number 3 is the one __masken, __display and __dform use for this mask.
        aktuelleMaske       = 3;
        gotoMaske           = 0;
        nextfield           = 0;
        endprog             = false;

        // Aufruf des Macros
        this.__macros( 60,
                       0
                       );
        // __notify receives internal number 3 and syncflag as tab-control number.
        if( endprog )
          this.__notify( 3, sync_counter, 1, syncflag );
        if( endprog  && returnWert == 1  )
          return;
        if( endprog == true )
          return;
        // A jump to mask 3 itself lets the build continue.
        if( gotoMaske == 1  &&  masknr != 3 )
          { return;
          } // if gotoMaske
        // Only syncflag 0, the value callMaske passes, starts mask access.
        if( syncflag == 0 )
          ebusmain.startMaskenZugriff();
        EbusOnKey onKeyVektor[] = null;
        if( ebusmain.onKey_changed )
          { ebusmain.onKey_changed = false;
            onKeyVektor =
                ( EbusOnKey [] )
                ebusmain.onKeyVector.elementAt(
                    unterprogNr );
          } // end if
        // Naming differs from the other builders: onEvent holds the queued v2 updates and
        // onEvent_vec the runtime event changes. They are still passed in the usual order, event
        // changes before the update queue.
        Vector onEvent;
        onEvent = v2;
        v2 = new Vector(10, 10);
        Vector onEvent_vec;
        onEvent_vec = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;

        String loadStr = ebus.getString("@ebuscontrol.gif,Controls");
        // 61 sits in the slot where mask 5 passes 59; __macros maps 61 to __mac61.
        maske10  =
            client.maske( 10,
                          3,
                          unterprogNr,
                          max_locate_number,
                          17,
                          77,
                          ebus.wy,
                          ebus.wx,
                          loadStr,
                          returnWert,
                          sync_counter,
                          syncflag,
                          ebus.eb_box_font,
                          ebus.eb_box_style,
                          exot,
                          blockMode,
                          0,
                          0,
                          61,
                          0,
                          null,
                          loadAndStartPrgMode,
                          ebus.eb_hilitemode,
                          ebusmain.eb_box_extent_hori,
                          ebusmain.eb_box_extent_verti,
                          ebusmain.eb_num_field_mode,
                          onKeyVektor,
                          onEvent_vec,
                          onEvent
                          );
        v4 = new Vector(1,1);
        // Four boxes, captioned Buttons, Checkboxen, Radiobuttons and TabControls.
        v4.addElement(
                new EbusBoxData(
                    "0200316021S20NN1N0100L-01-01-01",
                    ebus.getString("Buttons" ),
                    0));
        v4.addElement(
                new EbusBoxData(
                    "0202412038S20NN1N0100L-01-01-01",
                    ebus.getString("Checkboxen" ),
                    0));
        v4.addElement(
                new EbusBoxData(
                    "0204112055S20NN1N0100L-01-01-01",
                    ebus.getString("Radiobuttons" ),
                    0));
        v4.addElement(
                new EbusBoxData(
                    "0205812075S20NN1N0100L-01-01-01",
                    ebus.getString("TabControls" ),
                    0));
        v = new Vector( 30 , 10 );
        // Each row pairs a radio of BUTTON_TYP$ (index 22, values S, A and 1 to 5) with a sample
        // button. The buttons' trailing numbers 7 to 13 match __mac7 to __mac13, which set h_22 to
        // the radio value of the same row. Display numbers run in add order, radios odd 1 to 13
        // and buttons even 2 to 14.
        v.addElement( new EbusMaskAddField( 'R', 3, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 3, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_002), "m010_002", "&&&&&&&&&&&&&", "", "", "", 0, 7, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 5, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_004), "m010_004", "&&&&&&&&&&&&&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 8, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 7, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_008), "m010_008", "&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 9, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 9, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_010), "m010_010", "&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 10, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 11, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_012), "m010_012", "&&&&&&&&&&&&&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 11, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 13, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "4", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 13, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_014), "m010_014", "&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 0, 12, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 15, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "5", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 15, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_016), "m010_016", "&&&&&&&&&&&&&", "", "EBUS_TYPE_05;;;;J;J;L;A;;", "", 0, 13, 0, 0, 0, -1 ) );
        // Checkbox rows pair a CHECKBOX_TYP$ radio (index 23) with a sample checkbox HCS$ to HC3$
        // (indexes 24 to 28); the sample's trailing number, 14 to 18, matches the macro that
        // selects the radio.
        v.addElement( new EbusMaskAddField( 'R', 3, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "S", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 3, 29, 0.0, 1, 1, "JAJN", "", "HCS$", "&", "", "", "", 0, 14, 0, 0, 24, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "A", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 5, 29, 0.0, 1, 1, "JAJN", "", "HCA$", "&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 15, 0, 0, 25, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "1", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 7, 29, 0.0, 1, 1, "JAJN", "", "HC1$", "&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 16, 0, 0, 26, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "2", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 9, 29, 0.0, 1, 1, "JAJN", "", "HC2$", "&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 17, 0, 0, 27, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "3", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 11, 29, 0.0, 1, 1, "JAJN", "", "HC3$", "&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 18, 0, 0, 28, -1 ) );
        // Radiobutton rows: the RADIOBUTTON_TYP$ radio (index 29) beside a sample radio of group
        // HR$ (index 30), whose numbers 19 to 23 match the macros that set h_29.
        v.addElement( new EbusMaskAddField( 'R', 3, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 3, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "S", "", "", 0, 19, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "A", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 20, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "1", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 21, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "2", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 22, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "3", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 23, 0, 0, 30, -1 ) );
        // Four radios of TABCON$ (index 31) with values 1 to 4; __mac57 maps eb_tabcon onto them
        // and __mac88 reads the value back.
        v.addElement( new EbusMaskAddField( 'R', 3, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter oben" ), "TABCON$", "&", "1", "", "", 0, 0, 0, 0, 31, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter unten" ), "TABCON$", "&", "2", "", "", 0, 0, 0, 0, 31, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter links" ), "TABCON$", "&", "3", "", "", 0, 0, 0, 0, 31, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter rechts" ), "TABCON$", "&", "4", "", "", 0, 0, 0, 0, 31, -1 ) );
        // FIELDMARK$ (index 32) mirrors fieldmark_fl; __mac89 turns it into switch 131.
        v.addElement( new EbusMaskAddField( 'C', 14, 24, 0.0, 1, 1, "JAJN", ebus.getString("Feld markieren beim Ansprung" ), "FIELDMARK$", "&", "", "EBUS_TYPE_00;;;;J;J;L;A;;", "", 0, 0, 0, 0, 32, -1 ) );
        // Its trailing 24 matches __mac24, which opens mask 11 modally.
        v.addElement( new EbusMaskAddField( 'B', 16, 24, 1.1, 36, 0, "JAJN", ebus.getString(m010_102), "m010_102", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 24, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddText( 3, 32, 9, ebus.getString("Stand." ) ) );
        v.addElement( new EbusMaskAddText( 3, 49, 9, ebus.getString("Stand." ) ) );

        // Display
        this.__display10( -1,
                       0  );
        // Maskendaten gepackt an den Client übertragen
        client.maskeAdd( EbusStatic.zipObject( ebus,
                                               new EbusMaskAdd( maske10,
                                                                v,
                                                                v3,
                                                                v4,
                                                                ebusmain.v5,
                                                                max_locate_number,
                                                                fieldnr
                                                                ) ) );
        // v5 is replaced after the send so its entries go out once.
        ebusmain.v5 = new Vector(10, 10);
      } // Ende Maske aufgerufen


	/**
	 * h_22 to h_32 back the radio groups and checkboxes of mask 10, h_33 to h_40 the eight
	 * checkboxes of mask 11.
	 */
	private String h_22 = "";
	private String h_23 = "";
	private String h_24 = "";
	private String h_25 = "";
	private String h_26 = "";
	private String h_27 = "";
	private String h_28 = "";
	private String h_29 = "";
	private String h_30 = "";
	private String h_31 = "";
	private String h_32 = "";
	private String h_33 = "";
	private String h_34 = "";
	private String h_35 = "";
	private String h_36 = "";
	private String h_37 = "";
	private String h_38 = "";
	private String h_39 = "";
	private String h_40 = "";

	/**
	 * Builds mask 11, internal number 4, the highlight page that __mac24 opens through callMaske.
	 * It runs no before-macro and leaves gotoMaske, nextfield and endprog as they are.
	 */
	private void __maske11( EbusSyncObject ebusempf, int focus_nr, int $SYS_PRASE, int fetch ) throws RemoteException
	{
		int exitmcr = 0;
		if ( ebusempf != null )
			exitmcr = ebusempf.exitmacro;

		boolean wt = true;
		if ( ebusempf != null )
			wt = ebusempf.wait;

// ##	Synchronisation Start
		int immedAddMask = 1;

		synchronized ( mask_sync )
		{
			// Registers under external number 11; $SYS_PRASE plays the sync_id role of the other
			// builders.
			mask_sync.add( new EbusMaskSync( 11, ebusempf, ++sync_counter, $SYS_PRASE ) );
		}

		aktuelleEbusMask = 4;
		aktuelleMaske = 4;

		if ( $SYS_PRASE == 0 ) ebusmain.startMaskenZugriff();

		EbusOnKey[] keys = null;
		if ( ebusmain.onKey_changed )
		{
			ebusmain.onKey_changed = false;
			keys = (EbusOnKey[]) ebusmain.onKeyVector.elementAt( unterprogNr );
		}

		Vector return_object_nw = v2;
		v2 = new Vector( 10, 10 );

		Vector onEvent_changed = ebusmain.onEvent_changed;
		ebusmain.onEvent_changed = null;

		// The slot where other builders pass an after-mask number holds 0 here.
		maske11 = client.maske(11, 4, unterprogNr, immedAddMask, 12, 38, ebus.wy, ebus.wx, ebus.getString( "Aktuelles Maskenfeld hervorheben" ), focus_nr, sync_counter, $SYS_PRASE, ebus.eb_box_font, ebus.eb_box_style, exitmcr, wt, 0, 0, 0, 0, null, fetch, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, keys, onEvent_changed, return_object_nw );
		v4 = new Vector( 1, 1 );

		v = new Vector( 30, 10 );

		// Eight checkboxes for HILITE_MODUS_1$ to _8$ (indexes 33 to 40). __mac86 sets each from
		// one bit of eb_hilitemode (1, 2, 4 up to 128) and __mac89 adds the checked bits back up;
		// for example boxes 1, 3 and 8 checked give 1 + 4 + 128 = 133.
		v.add( new EbusMaskAddField( 'C',2.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Pushbuttons hervorheben" ),"HILITE_MODUS_1$","&","","","",0,0,0,0,33,-1 ) );
		v.add( new EbusMaskAddField( 'C',3.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Radiobuttons hervorheben" ),"HILITE_MODUS_2$","&","","","",0,0,0,0,34,-1 ) );
		v.add( new EbusMaskAddField( 'C',4.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Checkboxen hervorheben" ),"HILITE_MODUS_3$","&","","","",0,0,0,0,35,-1 ) );
		v.add( new EbusMaskAddField( 'C',5.0,2.0,0,1.0,1,"JAJN",ebus.getString( "einzeilige Editfelder hervorheben" ),"HILITE_MODUS_4$","&","","","",0,0,0,0,36,-1 ) );
		v.add( new EbusMaskAddField( 'C',6.0,2.0,0,1.0,1,"JAJN",ebus.getString( "mehrzeilige Editfelder hervorheben" ),"HILITE_MODUS_5$","&","","","",0,0,0,0,37,-1 ) );
		v.add( new EbusMaskAddField( 'C',7.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Comboboxen hervorheben" ),"HILITE_MODUS_6$","&","","","",0,0,0,0,38,-1 ) );
		v.add( new EbusMaskAddField( 'C',8.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Listboxen hervorheben" ),"HILITE_MODUS_7$","&","","","",0,0,0,0,39,-1 ) );
		v.add( new EbusMaskAddField( 'C',9.0,2.0,0,1.0,1,"JAJN",ebus.getString( "restliche Maskenfelder hervorheben" ),"HILITE_MODUS_8$","&","","","",0,0,0,0,40,-1 ) );
		// The OK button's trailing 25 matches __mac25, which sets endprog and returns -1.
		v.add( new EbusMaskAddField( 'B',11.0,13.0,0,14.0,0,"JAJN",ebus.getString( m011_009 ),"m011_009","&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","",0,25,0,0,0,-1 ) );

		// Fills v3 with all nine values before the EbusMaskAdd.
		__display11( -1, 0 );

		client.maskeAdd( EbusStatic.zipObject( ebus, new EbusMaskAdd( maske11, v, v3, v4, ebusmain.v5, immedAddMask, fieldnr ) ) );
		ebusmain.v5 = new Vector( 10, 10 );
	}

	/**
	 * Stores client values for the checkboxes, fields 1 to 8; field 9 is the OK button and is
	 * ignored.
	 */
	private void __setValue11( int i, String value )
	{
		switch ( i )
		{
			case 1: { h_33 = value; old_value11[i] = value; break; }
			case 2: { h_34 = value; old_value11[i] = value; break; }
			case 3: { h_35 = value; old_value11[i] = value; break; }
			case 4: { h_36 = value; old_value11[i] = value; break; }
			case 5: { h_37 = value; old_value11[i] = value; break; }
			case 6: { h_38 = value; old_value11[i] = value; break; }
			case 7: { h_39 = value; old_value11[i] = value; break; }
			case 8: { h_40 = value; old_value11[i] = value; break; }
		}
	}

	/**
	 * Display pass for the nine fields of mask 11, with the same field-range and mode rules as
	 * __display1.
	 */
	private Object __display11( int i, int mode ) throws RemoteException
	{
		if ( maske11 == -1 )
			return null;

		int it = 1, uit = 9;

//		i <= 0: alle Felder ausgeben, sonst nur Feld i
		if ( i <= 0 )
		{
			uit = 9; it = 1;
			ebusmain.displayAll = 0;
		}
		else if ( i > 0 )
		{
			it = i; uit = i;
		}

		// mode 1: Wert zurueckgeben, mode 2: nur geaenderte Werte ausgeben
		for ( int ii = it; ii <= uit; ++ii )
		{
			switch ( ii )
			{
				case 1 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_33 ) ) continue; old_value11[ii] = h_33; break; }
				case 2 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_34 ) ) continue; old_value11[ii] = h_34; break; }
				case 3 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_35 ) ) continue; old_value11[ii] = h_35; break; }
				case 4 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_36 ) ) continue; old_value11[ii] = h_36; break; }
				case 5 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_37 ) ) continue; old_value11[ii] = h_37; break; }
				case 6 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_38 ) ) continue; old_value11[ii] = h_38; break; }
				case 7 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_39 ) ) continue; old_value11[ii] = h_39; break; }
				case 8 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_40 ) ) continue; old_value11[ii] = h_40; break; }
				// Field 9 carries the button caption m011_009.
				case 9 : { if ( mode == 2 && ((String)old_value11[ii]).equals( m011_009 ) ) continue; old_value11[ii] = m011_009; break; }
				default : { maske_vText( i, 11, ii, "" ); return null; }
			} // case

			if ( ii > 0 && ii < 10 )
			{
				if ( mode == 1 ) return old_value11[ii];

				maske_vText( i, 11, ii, old_value11[ii] );
			}
		} // for

		// Same bulk-send rule as the other display passes: -2, or 0 with a nonzero runtime display
		// mode.
		if ( i == -2 || ( i == 0 && ebus.eb_displaymode != 0 ) ) client.maskeSendText( maske11, v3 );
		return null;
	}

	/**
	 * Client values for mask 10. Every radio of a group writes the group variable: odd fields 1 to
	 * 13 go to h_22, odd 15 to 23 to h_23, odd 25 to 33 to h_29, even 26 to 34 to h_30, and 35 to
	 * 38 to h_31. Each sample checkbox has its own variable, and the caption buttons (even 2 to
	 * 14, and 40) have no case.
	 */
	private void __setValue10( int i, String value )
	{
		switch ( i )
		{
			case 1 : { h_22 = value; old_value10[i] = value; break; }
			case 3 : { h_22 = value; old_value10[i] = value; break; }
			case 5 : { h_22 = value; old_value10[i] = value; break; }
			case 7 : { h_22 = value; old_value10[i] = value; break; }
			case 9 : { h_22 = value; old_value10[i] = value; break; }
			case 11 : { h_22 = value; old_value10[i] = value; break; }
			case 13 : { h_22 = value; old_value10[i] = value; break; }
			case 15 : { h_23 = value; old_value10[i] = value; break; }
			case 16 : { h_24 = value; old_value10[i] = value; break; }
			case 17 : { h_23 = value; old_value10[i] = value; break; }
			case 18 : { h_25 = value; old_value10[i] = value; break; }
			case 19 : { h_23 = value; old_value10[i] = value; break; }
			case 20 : { h_26 = value; old_value10[i] = value; break; }
			case 21 : { h_23 = value; old_value10[i] = value; break; }
			case 22 : { h_27 = value; old_value10[i] = value; break; }
			case 23 : { h_23 = value; old_value10[i] = value; break; }
			case 24 : { h_28 = value; old_value10[i] = value; break; }
			case 25 : { h_29 = value; old_value10[i] = value; break; }
			case 26 : { h_30 = value; old_value10[i] = value; break; }
			case 27 : { h_29 = value; old_value10[i] = value; break; }
			case 28 : { h_30 = value; old_value10[i] = value; break; }
			case 29 : { h_29 = value; old_value10[i] = value; break; }
			case 30 : { h_30 = value; old_value10[i] = value; break; }
			case 31 : { h_29 = value; old_value10[i] = value; break; }
			case 32 : { h_30 = value; old_value10[i] = value; break; }
			case 33 : { h_29 = value; old_value10[i] = value; break; }
			case 34 : { h_30 = value; old_value10[i] = value; break; }
			case 35 : { h_31 = value; old_value10[i] = value; break; }
			case 36 : { h_31 = value; old_value10[i] = value; break; }
			case 37 : { h_31 = value; old_value10[i] = value; break; }
			case 38 : { h_31 = value; old_value10[i] = value; break; }
			case 39 : { h_32 = value; old_value10[i] = value; break; }
		}
	}

	/**
	 * Display pass for the 40 fields of mask 10; radio fields of one group show the same variable,
	 * and caption buttons show their caption strings.
	 */
	private Object __display10( int i, int mode ) throws RemoteException
	{
		if ( maske10 == -1 )
			return null;

		int it = 1, uit = 40;

//		i <= 0: alle Felder ausgeben, sonst nur Feld i
		if ( i <= 0 )
		{
			uit = 40; it = 1;
			ebusmain.displayAll = 0;
		}
		else if ( i > 0 )
		{
			it = i; uit = i;
		}

		// mode 1: Wert zurueckgeben, mode 2: nur geaenderte Werte ausgeben
		for ( int ii = it; ii <= uit; ++ii )
		{
			switch ( ii )
			{
				case 1 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 2 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_002 ) ) continue; old_value10[ii] = m010_002; break; }
				case 3 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 4 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_004 ) ) continue; old_value10[ii] = m010_004; break; }
				case 5 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 6 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_008 ) ) continue; old_value10[ii] = m010_008; break; }
				case 7 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 8 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_010 ) ) continue; old_value10[ii] = m010_010; break; }
				case 9 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 10 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_012 ) ) continue; old_value10[ii] = m010_012; break; }
				case 11 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 12 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_014 ) ) continue; old_value10[ii] = m010_014; break; }
				case 13 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 14 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_016 ) ) continue; old_value10[ii] = m010_016; break; }
				case 15 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 16 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_24 ) ) continue; old_value10[ii] = h_24; break; }
				case 17 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 18 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_25 ) ) continue; old_value10[ii] = h_25; break; }
				case 19 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 20 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_26 ) ) continue; old_value10[ii] = h_26; break; }
				case 21 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 22 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_27 ) ) continue; old_value10[ii] = h_27; break; }
				case 23 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 24 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_28 ) ) continue; old_value10[ii] = h_28; break; }
				case 25 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 26 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 27 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 28 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 29 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 30 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 31 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 32 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 33 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 34 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 35 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 36 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 37 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 38 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 39 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_32 ) ) continue; old_value10[ii] = h_32; break; }
				case 40 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_102 ) ) continue; old_value10[ii] = m010_102; break; }
				default : { maske_vText( i, 10, ii, "" ); return null; }
			} // case

			if ( ii > 0 && ii < 41 )
			{
				if ( mode == 1 ) return old_value10[ii];

				maske_vText( i, 10, ii, old_value10[ii] );
			}
		} // for

		// Same bulk-send rule as the other display passes.
		if ( i == -2 || ( i == 0 && ebus.eb_displaymode != 0 ) ) client.maskeSendText( maske10, v3 );
		return null;
	}

  /**
   * Colour components of mask 15: h_41 to h_55 are the five solid colours, h_56 to h_61 the main
   * gradient, h_64 to h_69 the window gradient. h_62 and h_73 hold the chosen gradient directions
   * as text, and h_63 the four direction texts joined with a semicolon.
   */
  private  double h_41,h_42,h_43,h_44,h_45,h_46,h_47,h_48,h_49,h_50,h_51,h_52,
                       h_53,h_54,h_55,h_56,h_57,h_58,h_59,h_60,h_61;
  private String h_62="", h_63="";
  private double h_64,h_65,h_66,h_67,h_68,h_69;
  /**
   * h_70 to h_72 are the static labels of both gradient blocks, h_74 to h_76 the column headings
   * shared with mask 16.
   */
  private String h_70="",h_71="",h_72="",h_73="",h_74="", h_75="",h_76="";

/**
 * Builds mask 15, internal number 5, the colour page. Macro 62 first restores the three control
 * names; the early returns follow the same rules as in __maske5.
 */
private void __maske15(EbusSyncObject sy, int chkprog, int msync, int options) throws RemoteException {
        int exitmacro = 0;
        boolean wait = true;
        if (sy != null) exitmacro = sy.exitmacro;
        if (sy != null) wait = sy.wait;
        // Passed where the other builders pass 1: fourth slot of client.maske and start value of
        // the EbusMaskAdd.
        int eb_fontsize=1;
         synchronized(mask_sync){
         mask_sync.add(new EbusMaskSync(15,sy,++sync_counter,msync));
         }
        aktuelleEbusMask = 5;
        aktuelleMaske = 5;
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        __macros(62, 0);
        if (endprog == true)
            __notify(5, sync_counter,1,msync);
        if (endprog == true && chkprog == 1) 
            return;
        if (endprog) 
            return;
        // A jump to mask 5 itself lets the build continue.
        if (gotoMaske == 1 && masknr != 5) 
            return;
        if (msync == 0)ebusmain.startMaskenZugriff();        
        EbusOnKey[] onKeys = null;
        if (ebusmain.onKey_changed == true) {
        ebusmain.onKey_changed = false;
          onKeys = (EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);}
        // hand the collected vector over to the client and start a fresh one
        Vector v2s=v2;
         v2=new Vector(10,10);
        Vector ostrs=ebusmain.onEvent_changed;
        ebusmain.onEvent_changed=null;
        // 63 sits in the after-mask slot; __mac63 draws every colour preview of this page.
        maske15 = client.maske(15, 5, unterprogNr, eb_fontsize, 17, 77, ebus.wy, ebus.wx, ebus.getString("@ebuscolor.gif,Farben"), chkprog, sync_counter, msync, ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait, 0, 0, 63, 0, null, options, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, onKeys, ostrs, v2s);         
       v4=new Vector(1,1);  
       // One box whose caption comes from getString of an empty text.
       v4.add(new EbusBoxData("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0));       
        v = new Vector(30, 10);
        // Red, green and blue inputs per row; the trailing 0 and 26 match __mac26, the range check
        // that rejects values above 255. Display numbers 1 to 15 cover the five rows.
        v.add(new EbusMaskAddField('N', 3.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MARK_RED", "$$#", "", "J", "", 0, 26, 0, 0, 41, -1));
         v.add(new EbusMaskAddField('N', 3.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MARK_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 42, -1));
         v.add(new EbusMaskAddField('N', 3.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MARK_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 43, -1));
         v.add(new EbusMaskAddField('N', 4.0, 37.0, 1.0, 3.0, 3, "J  N", "", "HILITE_RED", "$$#", "", "J", "", 0, 26, 0, 0, 44, -1));
         v.add(new EbusMaskAddField('N', 4.0, 43.0, 1.0, 3.0, 3, "J  N", "", "HILITE_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 45, -1));
         v.add(new EbusMaskAddField('N', 4.0, 49.0, 1.0, 3.0, 3, "J  N", "", "HILITE_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 46, -1));
         v.add(new EbusMaskAddField('N', 5.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MAIN_RED", "$$#", "", "J", "", 0, 26, 0, 0, 47, -1));
         v.add(new EbusMaskAddField('N', 5.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 48, -1));
         v.add(new EbusMaskAddField('N', 5.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MAIN_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 49, -1));
         v.add(new EbusMaskAddField('N', 6.0, 37.0, 1.0, 3.0, 3, "J  N", "", "WINDOW_RED", "$$#", "", "J", "", 0, 26, 0, 0, 50, -1));
         v.add(new EbusMaskAddField('N', 6.0, 43.0, 1.0, 3.0, 3, "J  N", "", "WINDOW_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 51, -1));
         v.add(new EbusMaskAddField('N', 6.0, 49.0, 1.0, 3.0, 3, "J  N", "", "WINDOW_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 52, -1));
         v.add(new EbusMaskAddField('N', 7.0, 37.0, 1.0, 3.0, 3, "J  N", "", "SELECT_RED", "$$#", "", "J", "", 0, 26, 0, 0, 53, -1));
         v.add(new EbusMaskAddField('N', 7.0, 43.0, 1.0, 3.0, 3, "J  N", "", "SELECT_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 54, -1));
         v.add(new EbusMaskAddField('N', 7.0, 49.0, 1.0, 3.0, 3, "J  N", "", "SELECT_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 55, -1));

        // Display field 16; its trailing 27 matches __mac27, which opens mask 16 modally.
        v.add(new EbusMaskAddField('B', 8.0, 3.0, 1.0, 22.0, 0, "JAJN", ebus.getString(m015_016), "m015_016", "&&&&&&&&&&&&&&&&&&&&&&", "", "ebuscolor;1;;;J;J;L;A;;", "", 0, 27, 0, 0, 0, -1));

         v.add(new EbusMaskAddField('N', 10.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_VON_RED", "$$#", "", "J", "", 0, 26, 0, 0, 56, -1));
         v.add(new EbusMaskAddField('N', 10.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 57, -1));
         v.add(new EbusMaskAddField('N', 10.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 58, -1));

         v.add(new EbusMaskAddField('N', 11.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_NACH_RED", "$$#", "", "J", "", 0, 26, 0, 0, 59, -1));
         v.add(new EbusMaskAddField('N', 11.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 60, -1));
         v.add(new EbusMaskAddField('N', 11.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 61, -1));

          // Direction list for the main gradient: it shows the h_63 list, stores into h_62 (index
          // 62) and has trailing number 28, which matches the gradient redraw __mac28.
          v.add(new EbusMaskAddField('M', 12.0, 37.0, 1.0, 38.0, 38, "JAJN", h_63, "MAIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0, 28, 0, 0, 62, -1));

         v.add(new EbusMaskAddField('N', 14.0, 37.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_VON_RED", "$$#", "", "J", "", 0, 26, 0, 0, 64, -1));
         v.add(new EbusMaskAddField('N', 14.0, 43.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 65, -1));
         v.add(new EbusMaskAddField('N', 14.0, 49.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 66, -1));

         v.add(new EbusMaskAddField('N', 15.0, 37.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_NACH_RED", "$$#", "", "J", "", 0, 26, 0, 0, 67, -1));
         v.add(new EbusMaskAddField('N', 15.0, 43.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 68, -1));
         v.add(new EbusMaskAddField('N', 15.0, 49.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 69, -1));

         // The same three static variables and indexes 70 to 72 are added twice, once per gradient
         // block, so display fields 30 to 32 and 33 to 35 show the same texts.
         v.add(new EbusMaskAddField('T', 10.0, 26.0, 1.0, 9.0, 9, "N  N", h_70, "STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1));
         v.add(new EbusMaskAddField('T', 11.0, 26.0, 1.0, 9.0, 9, "N  N", h_71, "STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1));
         v.add(new EbusMaskAddField('T', 12.0, 26.0, 1.0, 9.0, 9, "N  N", h_72, "STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1));        
         v.add(new EbusMaskAddField('T', 14.0, 26.0, 1.0, 9.0, 9, "N  N", h_70, "STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1));
         v.add(new EbusMaskAddField('T', 15.0, 26.0, 1.0, 9.0, 9, "N  N", h_71, "STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1));
         v.add(new EbusMaskAddField('T', 16.0, 26.0, 1.0, 9.0, 9, "N  N", h_72, "STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1));

        // Window direction list: stores into h_73 (index 73) from the same h_63 list and triggers
        // __mac29.
        v.add(new EbusMaskAddField('M', 16.0, 37.0, 1.0, 38.0, 38, "JAJN", h_63, "WIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0, 29, 0, 0, 73, -1));

        // Colour dialog buttons, trailing numbers 30 to 38 matching __mac30 to __mac38, one per
        // colour row and gradient end.
        v.add(new EbusMaskAddField('B', 3.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_201), "m015_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 30, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 4.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_202), "m015_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 31, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 5.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_203), "m015_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 32, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 6.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_204), "m015_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 33, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 7.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_205), "m015_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 34, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 10.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_206), "m015_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 35, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 11.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_207), "m015_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 36, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 14.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_208), "m015_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 37, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 15.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_209), "m015_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 38, 0, 0, 0, -1));

        // Column headings above the RGB inputs, display fields 46 to 48.
        v.add(new EbusMaskAddField('T', 2.0, 36.0, 1.0, 5.0, 5, "N  N", h_74, "TEXT_ROT$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 74, -1));
        v.add(new EbusMaskAddField('T', 2.0, 42.0, 1.0, 5.0, 5, "N  N", h_75, "TEXT_GRUEN$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 75, -1));
        v.add(new EbusMaskAddField('T', 2.0, 48.0, 1.0, 5.0, 5, "N  N", h_76, "TEXT_BLAU$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 76, -1));

        v.add(new EbusMaskAddText(3.0, 3.0, 33.0, ebus.getString("Farbe Markierung")));
        v.add(new EbusMaskAddText(4.0, 3.0, 33.0, ebus.getString("Farbe Hervorhebung")));
        v.add(new EbusMaskAddText(5.0, 3.0, 33.0, ebus.getString("Farbe Mainwindow")));
        v.add(new EbusMaskAddText(6.0, 3.0, 33.0, ebus.getString("Farbe Window")));
        v.add(new EbusMaskAddText(7.0, 3.0, 33.0, ebus.getString("Farbe SELECT/SELECTA")));
        v.add(new EbusMaskAddText(10.0, 3.0, 22.0, ebus.getString("Farbverlauf Mainwindow")));
        v.add(new EbusMaskAddText(14.0, 3.0, 22.0, ebus.getString("Farbverlauf Window")));

        // Fills v3 with all 48 values for the EbusMaskAdd below.
        __display15(-1, 0);


        client.maskeAdd(EbusStatic.zipObject(ebus,new EbusMaskAdd(maske15, v, v3, v4,ebusmain.v5, eb_fontsize, fieldnr)));

 	ebusmain.v5 = new Vector(10, 10); 

    }
/**
 * Client values for mask 15. RGB inputs are parsed with __atodVal and cached as Double; the
 * direction lists (23 and 36) are stored as sent; static texts are cut to 9 and headings to 5
 * characters by __dalpha. Buttons (16 and 37 to 45) have no case.
 */
private void __setValue15(int i, String sstr) {
        switch (i) {
        case 1:
            h_41 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_41);
            return;
        case 2:
            h_42 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_42);
            return;
        case 3:
            h_43 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_43);
            return;
        case 4:
            h_44 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_44);
            return;
        case 5:
            h_45 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_45);
            return;
        case 6:
            h_46 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_46);
            return;
        case 7:
            h_47 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_47);
            return;
        case 8:
            h_48 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_48);
            return;
        case 9:
            h_49 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_49);
            return;
        case 10:
            h_50 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_50);
            return;
        case 11:
            h_51 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_51);
            return;
        case 12:
            h_52 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_52);
            return;
        case 13:
            h_53 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_53);
            return;
        case 14:
            h_54 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_54);
            return;
        case 15:
            h_55 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_55);
            return;
        case 17:
            h_56 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_56);
            return;
        case 18:
            h_57 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_57);
            return;
        case 19:
            h_58 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_58);
            return;
        case 20:
            h_59 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_59);
            return;
        case 21:
            h_60 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_60);
            return;
        case 22:
            h_61 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_61);
            return;
        case 23:
            h_62 = sstr;
            old_value15[i] = sstr;
            return;
        case 24:
            h_64 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_64);
            return;
        case 25:
            h_65 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_65);
            return;
        case 26:
            h_66 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_66);
            return;
        case 27:
            h_67 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_67);
            return;
        case 28:
            h_68 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_68);
            return;
        case 29:
            h_69 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_69);
            return;
        case 30:
            h_70 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_70;
            return;
        case 31:
            h_71 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_71;
            return;
        case 32:
            h_72 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_72;
            return;
        case 33:
            h_70 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_70;
            return;
        case 34:
            h_71 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_71;
            return;
        case 35:
            h_72 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_72;
            return;
        case 36:
            h_73 = sstr;
            old_value15[i] = sstr;
            return;
        case 46:
            h_74 = ebusmain.__dalpha(sstr,5);
            old_value15[i] = h_74;
            return;
        case 47:
            h_75 = ebusmain.__dalpha(sstr,5);
            old_value15[i] = h_75;
            return;
        case 48:
            h_76 = ebusmain.__dalpha(sstr,5);
            old_value15[i] = h_76;
            return;

        default:

            break;
           }
           }

  // mode 1: return the value of the field, mode 2: send only changed fields
  private Object __display15(int feld,int mode)
				throws RemoteException
  {
   int i,von,bis;
	if (maske15 == -1)
		return null;
	if (feld <= 0)
	{
		von = 1;
		bis = 48;
		ebusmain.displayAll = 0;
	}
	else
	{
		von = feld;
		bis = feld;
	}
	for (i=von;i<=bis;i++)
	{
		switch(i)
		{
			case 1:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_41) continue;
				old_value15[i]= new Double(h_41);break;
			case 2:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_42) continue;
				old_value15[i]= new Double(h_42);break;
			case 3:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_43) continue;
				old_value15[i]= new Double(h_43);break;
			case 4:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_44) continue;
				old_value15[i]= new Double(h_44);break;
			case 5:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_45) continue;
				old_value15[i]= new Double(h_45);break;
			case 6:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_46) continue;
				old_value15[i]= new Double(h_46);break;
			case 7:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_47) continue;
				old_value15[i]= new Double(h_47);break;
			case 8:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_48) continue;
				old_value15[i]= new Double(h_48);break;
			case 9:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_49) continue;
				old_value15[i]= new Double(h_49);break;
			case 10:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_50) continue;
				old_value15[i]= new Double(h_50);break;
			case 11:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_51) continue;
				old_value15[i]= new Double(h_51);break;
			case 12:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_52) continue;
				old_value15[i]= new Double(h_52);break;
			case 13:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_53) continue;
				old_value15[i]= new Double(h_53);break;
			case 14:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_54) continue;
				old_value15[i]= new Double(h_54);break;
			case 15:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_55) continue;
				old_value15[i]= new Double(h_55);break;
			case 16:if ((mode == 2)&&((String)old_value15[i]).equals(m015_016)) continue;
				old_value15[i]= m015_016;break;
			case 17:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_56) continue;
				old_value15[i]= new Double(h_56);break;
			case 18:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_57) continue;
				old_value15[i]= new Double(h_57);break;
			case 19:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_58) continue;
				old_value15[i]= new Double(h_58);break;
			case 20:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_59) continue;
				old_value15[i]= new Double(h_59);break;
			case 21:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_60) continue;
				old_value15[i]= new Double(h_60);break;
			case 22:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_61) continue;
				old_value15[i]= new Double(h_61);break;
			case 23:if ((mode == 2)&&((String)old_value15[i]).equals(h_62)) continue;
				old_value15[i]= h_62;break;
			case 24:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_64) continue;
				old_value15[i]= new Double(h_64);break;
			case 25:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_65) continue;
				old_value15[i]= new Double(h_65);break;
			case 26:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_66) continue;
				old_value15[i]= new Double(h_66);break;
			case 27:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_67) continue;
				old_value15[i]= new Double(h_67);break;
			case 28:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_68) continue;
				old_value15[i]= new Double(h_68);break;
			case 29:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_69) continue;
				old_value15[i]= new Double(h_69);break;
			case 30:if ((mode == 2)&&((String)old_value15[i]).equals(h_70)) continue;
				old_value15[i]= h_70;break;
			case 31:if ((mode == 2)&&((String)old_value15[i]).equals(h_71)) continue;
				old_value15[i]= h_71;break;
			case 32:if ((mode == 2)&&((String)old_value15[i]).equals(h_72)) continue;
				old_value15[i]= h_72;break;
			case 33:if ((mode == 2)&&((String)old_value15[i]).equals(h_70)) continue;
				old_value15[i]= h_70;break;
			case 34:if ((mode == 2)&&((String)old_value15[i]).equals(h_71)) continue;
				old_value15[i]= h_71;break;
			case 35:if ((mode == 2)&&((String)old_value15[i]).equals(h_72)) continue;
				old_value15[i]= h_72;break;
			case 36:if ((mode == 2)&&((String)old_value15[i]).equals(h_73)) continue;
				old_value15[i]= h_73;break;
			case 37:if ((mode == 2)&&((String)old_value15[i]).equals(m015_201)) continue;
				old_value15[i]= m015_201;break;
			case 38:if ((mode == 2)&&((String)old_value15[i]).equals(m015_202)) continue;
				old_value15[i]= m015_202;break;
			case 39:if ((mode == 2)&&((String)old_value15[i]).equals(m015_203)) continue;
				old_value15[i]= m015_203;break;
			case 40:if ((mode == 2)&&((String)old_value15[i]).equals(m015_204)) continue;
				old_value15[i]= m015_204;break;
			case 41:if ((mode == 2)&&((String)old_value15[i]).equals(m015_205)) continue;
				old_value15[i]= m015_205;break;
			case 42:if ((mode == 2)&&((String)old_value15[i]).equals(m015_206)) continue;
				old_value15[i]= m015_206;break;
			case 43:if ((mode == 2)&&((String)old_value15[i]).equals(m015_207)) continue;
				old_value15[i]= m015_207;break;
			case 44:if ((mode == 2)&&((String)old_value15[i]).equals(m015_208)) continue;
				old_value15[i]= m015_208;break;
			case 45:if ((mode == 2)&&((String)old_value15[i]).equals(m015_209)) continue;
				old_value15[i]= m015_209;break;
			case 46:if ((mode == 2)&&((String)old_value15[i]).equals(h_74)) continue;
				old_value15[i]= h_74;break;
			case 47:if ((mode == 2)&&((String)old_value15[i]).equals(h_75)) continue;
				old_value15[i]= h_75;break;
			case 48:if ((mode == 2)&&((String)old_value15[i]).equals(h_76)) continue;
				old_value15[i]= h_76;break;
			default:maske_vText(feld,15,i,"");return(null);
		}
		// Numbers 1 to 48 always pass this guard; the default case has already returned for
		// anything else.
		if ((i <=0)||(i >=49)) continue;
		if (mode == 1) return(old_value15[i]);
		else
			maske_vText(feld,15,i,old_value15[i]);
	}
	if ((feld ==-2)||((feld == 0)&&(ebus.eb_displaymode != 0)))
		client.maskeSendText(maske15,v3);
	return(null);
  }
 /**
  * Text and background colour components of mask 16, in the order of its fields 1 to 30: button,
  * checkbox, radio, combo, list, disabled text, disabled background, field text, field background,
  * mask text.
  */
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
 * Builds mask 16, internal number 6, the field-colour page that __mac27 opens. It runs no
 * before-macro and leaves the jump and end flags untouched.
 */
private void __maske16(
 EbusSyncObject syncObj,
 int macro_id,
 int synchronism,
 int cmd_mode) throws RemoteException
{
 int _exitmacro=0;
 boolean _wait=true;
 if (syncObj != null) {
   _exitmacro=syncObj.exitmacro;
 }
 if (syncObj != null) {
   _wait=syncObj.wait;
 }
 // Passed where the other builders pass 1; anzahl_listen_recs fills a slot that other builders
 // pass 0 in.
 int cmd = 1;
 int anzahl_listen_recs = 0;
 EbusOnKey onKeys[]=null;
 Vector onEvents_changed;
 Vector onEvents2;
 synchronized(mask_sync) {
   mask_sync.addElement(new EbusMaskSync(16,syncObj,++sync_counter,synchronism));
 }
 aktuelleEbusMask = 6;
 aktuelleMaske = 6;
 if (synchronism == 0) {
   ebusmain.startMaskenZugriff();
 }
 if (ebusmain.onKey_changed) {
 	ebusmain.onKey_changed = false;
   	onKeys = (EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);
 }
 onEvents2 = v2;
 v2 = new java.util.Vector(10,10);
 onEvents_changed = ebusmain.onEvent_changed;
 ebusmain.onEvent_changed = null;
 // 64 sits in the after-mask slot; __mac64 draws all eight text samples of this page.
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
 // One box whose caption comes from getString of an empty text, as on mask 15.
 v4.addElement(new EbusBoxData(
		"0200216076S20NN1N0100 -01-01-01",	/*header*/
		ebus.getString(""),	/*validation*/
 		0));	/*extent*/
 v = new java.util.Vector(30,10);
 // RGB inputs for BUTTON_RED and the following indexes 77 to 106; their trailing 39 matches
 // __mac39, which rejects values above 255.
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
 // Colour dialog buttons with trailing numbers 40 to 49, matching __mac40 to __mac49; they are
 // display fields 31 to 40.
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

 // The same column headings as on mask 15, sharing h_74 to h_76 and indexes 74 to 76; here they
 // are display fields 41 to 43.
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
 // OK button, display field 44; its trailing 25 matches __mac25.
 v.addElement(new EbusMaskAddField('B',15.0,32.0,0.0,15.0,0,
		"JAJN",	/*headersegment*/
		ebus.getString(m016_999),	/*headerfield*/
		"m016_999",	/*identifier*/
		"&&&&&&&&&&&&&&&",	/*picture*/
		"",	/*hilite_mask*/
		"EBUS_TYPE_01;;;;J;J;L;A;;",	/*onMouse*/
		"",	/*kommentar*/
		0, 25, 0, 0, 0, -1 /*optionsfeld*/ ));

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

 // Fills v3 with all 44 values for the EbusMaskAdd below.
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
 ebusmain.v5 = new java.util.Vector(10,10);

}

/**
 * Client values for mask 16: the parameter holds the sent value, not an error. Fields 1 to 30 are
 * parsed as doubles, 41 to 43 cut to 5 characters; buttons 31 to 40 and 44 are ignored.
 */
private void __setValue16(int field , String errorString)
{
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
/**
 * h_107 is the chosen look and feel, h_108 the list offered, h_109 and h_110 the two icon
 * checkboxes, h_111 the tooltip label, h_112 the tooltip delay; h_113 and h_114 are the log file
 * name and content.
 */
private java.lang.String h_107= "";
private java.lang.String h_108= "";
private java.lang.String h_109= "";
private java.lang.String h_110= "";
private java.lang.String h_111= "";
private double h_112 ;
private java.lang.String h_113= "";
private java.lang.String h_114= "";

  /**
   * Display pass for the 44 fields of mask 16. The parameter named eb_displaymode is the pass mode
   * (1 returns, 2 only changes) and is unrelated to the runtime's display mode tested at the end.
   */
  private Object __display16(int eb_index, int eb_displaymode) throws RemoteException{
    if (maske16==-1) return null;
    int v_index,v_end;
    if (eb_index<=0) { v_index=1;v_end=44; ebusmain.displayAll=0;} 
      else {v_index=eb_index;v_end=eb_index;}
    for (;v_index<=v_end;v_index++)
    { switch(v_index)
      {
        // Stores and writes unless change-only mode finds the cached value equal; the else branch
        // skips to the next field.
        case 1:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_77))
               {
                old_value16[v_index] = new Double(h_77);
                 break;
               }
               else continue;
        case 2:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_78))
               {
                old_value16[v_index] = new Double(h_78);
                 break;
               }
               else continue;
        case 3:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_79))
               {
                old_value16[v_index] = new Double(h_79);
                 break;
               }
               else continue;
        case 4:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_80))
               {
                old_value16[v_index] = new Double(h_80);
                 break;
               }
               else continue;
        case 5:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_81))
               {
                old_value16[v_index] = new Double(h_81);
                 break;
               }
               else continue;
        case 6:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_82))
               {
                old_value16[v_index] = new Double(h_82);
                 break;
               }
               else continue;
        case 7:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_83))
               {
                old_value16[v_index] = new Double(h_83);
                 break;
               }
               else continue;
        case 8:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_84))
               {
                old_value16[v_index] = new Double(h_84);
                 break;
               }
               else continue;
        case 9:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_85))
               {
                old_value16[v_index] = new Double(h_85);
                 break;
               }
               else continue;
        case 10:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_86))
               {
                old_value16[v_index] = new Double(h_86);
                 break;
               }
               else continue;
        case 11:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_87))
               {
                old_value16[v_index] = new Double(h_87);
                 break;
               }
               else continue;
        case 12:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_88))
               {
                old_value16[v_index] = new Double(h_88);
                 break;
               }
               else continue;
        case 13:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_89))
               {
                old_value16[v_index] = new Double(h_89);
                 break;
               }
               else continue;
        case 14:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_90))
               {
                old_value16[v_index] = new Double(h_90);
                 break;
               }
               else continue;
        case 15:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_91))
               {
                old_value16[v_index] = new Double(h_91);
                 break;
               }
               else continue;
        case 16:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_92))
               {
                old_value16[v_index] = new Double(h_92);
                 break;
               }
               else continue;
        case 17:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_93))
               {
                old_value16[v_index] = new Double(h_93);
                 break;
               }
               else continue;
        case 18:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_94))
               {
                old_value16[v_index] = new Double(h_94);
                 break;
               }
               else continue;
        case 19:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_95))
               {
                old_value16[v_index] = new Double(h_95);
                 break;
               }
               else continue;
        case 20:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_96))
               {
                old_value16[v_index] = new Double(h_96);
                 break;
               }
               else continue;
        case 21:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_97))
               {
                old_value16[v_index] = new Double(h_97);
                 break;
               }
               else continue;
        case 22:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_98))
               {
                old_value16[v_index] = new Double(h_98);
                 break;
               }
               else continue;
        case 23:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_99))
               {
                old_value16[v_index] = new Double(h_99);
                 break;
               }
               else continue;
        case 24:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_100))
               {
                old_value16[v_index] = new Double(h_100);
                 break;
               }
               else continue;
        case 25:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_101))
               {
                old_value16[v_index] = new Double(h_101);
                 break;
               }
               else continue;
        case 26:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_102))
               {
                old_value16[v_index] = new Double(h_102);
                 break;
               }
               else continue;
        case 27:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_103))
               {
                old_value16[v_index] = new Double(h_103);
                 break;
               }
               else continue;
        case 28:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_104))
               {
                old_value16[v_index] = new Double(h_104);
                 break;
               }
               else continue;
        case 29:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_105))
               {
                old_value16[v_index] = new Double(h_105);
                 break;
               }
               else continue;
        case 30:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_106))
               {
                old_value16[v_index] = new Double(h_106);
                 break;
               }
               else continue;
        case 31:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_201)))
               {
                old_value16[v_index] = m016_201;
                 break;
               }
               else continue;
        case 32:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_202)))
               {
                old_value16[v_index] = m016_202;
                 break;
               }
               else continue;
        case 33:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_203)))
               {
                old_value16[v_index] = m016_203;
                 break;
               }
               else continue;
        case 34:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_204)))
               {
                old_value16[v_index] = m016_204;
                 break;
               }
               else continue;
        case 35:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_205)))
               {
                old_value16[v_index] = m016_205;
                 break;
               }
               else continue;
        case 36:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_206)))
               {
                old_value16[v_index] = m016_206;
                 break;
               }
               else continue;
        case 37:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_207)))
               {
                old_value16[v_index] = m016_207;
                 break;
               }
               else continue;
        case 38:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_208)))
               {
                old_value16[v_index] = m016_208;
                 break;
               }
               else continue;
        case 39:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_209)))
               {
                old_value16[v_index] = m016_209;
                 break;
               }
               else continue;
        case 40:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_210)))
               {
                old_value16[v_index] = m016_210;
                 break;
               }
               else continue;
        case 41:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(h_74)))
               {
                old_value16[v_index] = h_74;
                 break;
               }
               else continue;
        case 42:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(h_75)))
               {
                old_value16[v_index] = h_75;
                 break;
               }
               else continue;
        case 43:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(h_76)))
               {
                old_value16[v_index] = h_76;
                 break;
               }
               else continue;
        case 44:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_999)))
               {
                old_value16[v_index] = m016_999;
                 break;
               }
               else continue;
        // Numbers outside 1 to 44 blank that field and end the pass.
        default:maske_vText(eb_index,16,v_index,""); return null;
      }
      // Modus 1 liefert den Wert, jeder andere sendet ihn an die Maske
      if (v_index>0 && v_index<45)
      switch (eb_displaymode)
      {
        // Modes 0 and 2 write the value the same way.
        case 0:maske_vText(eb_index,16,v_index,old_value16[v_index]);break;
        case 1:return old_value16[v_index];
        default:maske_vText(eb_index,16,v_index,old_value16[v_index]);break;
      }
    }
    // This test reads the runtime display mode, not the parameter.
    if (eb_index==-2 || (eb_index==0 && ebus.eb_displaymode!=0)) 
            client.maskeSendText(maske16,v3);
    return null;
  }


  /**
   * Builds mask 20, internal number 7, the look-and-feel page. Macro 65 restores the control names
   * first; the early returns follow __maske5.
   */
  private void __maske20(EbusSyncObject eb_sync,int eb_modus, int eb_box_index,int eb_run_index) throws RemoteException
  { int eb_exitmacro=0;
    boolean eb_cancelOn=true;
    if (eb_sync!=null) eb_exitmacro=eb_sync.exitmacro;
    if (eb_sync!=null) eb_cancelOn=eb_sync.wait;
    int eb_first=1;
    synchronized (mask_sync){
    mask_sync.add(new EbusMaskSync(20,eb_sync,++sync_counter,eb_box_index));}
    aktuelleEbusMask=7;
    aktuelleMaske=7;
    gotoMaske=0;
    nextfield=0;
    endprog=false;
    __macros(65,0);
    if (endprog) __notify(7,sync_counter,1,eb_box_index);
    if (endprog && eb_modus==1) return;
    if (endprog)return ;
    // A jump to mask 7 itself lets the build continue.
    if (gotoMaske==1 && masknr!=7) return;
    if (eb_box_index==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] eb_onkey=null;
    if (ebusmain.onKey_changed)
    { ebusmain.onKey_changed=false;
      eb_onkey=(EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);
    }
    // eb_krefVector is the queued v2 and eb_tooltips the event changes, passed in the usual order.
    Vector eb_krefVector=v2;
    v2=new Vector(10,10);
    Vector eb_tooltips=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    // 66 sits in the after-mask slot; __mac66 only deactivates tab page 2 when styles are locked.
    maske20 = client.maske(20,7,unterprogNr,eb_first,17,77,
              ebus.wy,ebus.wx,ebus.getString("@ebusicon,Look and Feel"),eb_modus,sync_counter,eb_box_index,ebus.eb_box_font,
              ebus.eb_box_style,eb_exitmacro,eb_cancelOn,0,0,66,0,null,
              eb_run_index,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,eb_onkey,eb_tooltips,eb_krefVector);

    v4 = new Vector(1,1);
    // Two boxes, Look and Feel and Icons.
    v4.add(new EbusBoxData("0201110068S20NN1N0100L-01-01-01",ebus.getString("Look and Feel"),0));
    v4.add(new EbusBoxData("1301115068S20NN1N0100L-01-01-01",ebus.getString("Icons"),0));
 
    v=new Vector(30,10);
    // List field showing h_108 and storing into LOOK_AND_FEEL$ (index 107); __mac57 fills both
    // from the runtime.
    v.add(new EbusMaskAddField('L',3,12,8,55,55,"JAJN",h_108,"LOOK_AND_FEEL$",
    "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
    "","LN08N00000N00NN               J","",0,0,0,0,107,-1));
    // Its trailing 50 matches __mac50, which unchecks and disables the gray-icon box while flat
    // icons are off.
    v.add(new EbusMaskAddField('C',14,12,0,1,1,"JAJN",ebus.getString("flache Icons") ,"FLACHE_ICONS$",
    "&","","","",0,50,0,0,109,-1));
    v.add(new EbusMaskAddField('C',15,12,0,1,1,"JAJN",ebus.getString("Icons grau anzeigen") ,"GRAY_ICONS$",
    "&","","","",0,0,0,0,110,-1));
    // Read-only label followed by the delay input TOOLTIP_ZEIT (index 112) and a static
    // Millisekunden text.
    v.add(new EbusMaskAddField('T',15,33,1,16,16,"N  N",h_111,"TEXT_TOOLTIP_ANZEIG$",
    "&&&&&&&&&&&&&&&&","","01016000               RNNNNNNNNN0160","",0,0,0,0,111,-1));
    v.add(new EbusMaskAddField('N',15,50,1,4,4,"J  N","","TOOLTIP_ZEIT",
    "$$$#","","N","",0,0,0,0,112,-1));
    v.add(new EbusMaskAddText(15,55,0,ebus.getString("Millisekunden")));
 
    // Fills v3 with all five values before the send.
    __display20(-1,0);
    client.maskeAdd(EbusStatic.zipObject(ebus,new EbusMaskAdd(maske20,v,v3,v4,ebusmain.v5,eb_first,fieldnr)));
    ebusmain.v5=new Vector(10,10);
  }

  /**
   * Client values for mask 20: field 1 is the chosen look and feel (h_107), 2 and 3 the
   * checkboxes, 4 the label cut to 16 characters, 5 the delay parsed as double.
   */
  private void __setValue20(int eb_index,String eb_text)
  {
   switch (eb_index)
   {
     case 1:h_107=eb_text;old_value20[eb_index]=eb_text;break;
     case 2:h_109=eb_text;old_value20[eb_index]=eb_text;break;
     case 3:h_110=eb_text;old_value20[eb_index]=eb_text;break;
     case 4:h_111=ebusmain.__dalpha(eb_text,16);old_value20[eb_index]=h_111;break;
     case 5:h_112=ebus.__atodVal(eb_text);
            old_value20[eb_index] = new Double(h_112);break;
   }
  } 

  /**
   * Display pass for the five fields of mask 20, with the same rules as __display16.
   */
  private Object __display20(int eb_index, int eb_displaymode) throws RemoteException{
    if (maske20==-1) return null;
    int v_index,v_end;
    if (eb_index<=0) { v_index=1;v_end=5; ebusmain.displayAll=0;} 
      else {v_index=eb_index;v_end=eb_index;}
    for (;v_index<=v_end;v_index++)
    { switch(v_index)
      {
        case 1:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_107)))
               {
                old_value20[v_index] = h_107;
                 break;
               }
               else continue;
        case 2:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_109)))
               {
                old_value20[v_index] = h_109;
                 break;
               }
               else continue;
        case 3:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_110)))
               {
                old_value20[v_index] = h_110;
                 break;
               }
               else continue;
        case 4:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_111)))
               {
                old_value20[v_index] = h_111;
                 break;
               }
               else continue;
        case 5:if (!(eb_displaymode==2 && ((Double)old_value20[v_index]).doubleValue() == h_112))
               {
                old_value20[v_index] = new Double(h_112);
                 break;
               }
               else continue;
        default:maske_vText(eb_index,20,v_index,""); return null;
      }
      // Modus 1 liefert den Wert, jeder andere sendet ihn an die Maske
      if (v_index>0 && v_index<6)
      switch (eb_displaymode)
      {
        case 0:maske_vText(eb_index,20,v_index,old_value20[v_index]);break;
        case 1:return old_value20[v_index];
        default:maske_vText(eb_index,20,v_index,old_value20[v_index]);break;
      }
    }
    if (eb_index==-2 || (eb_index==0 && ebus.eb_displaymode!=0)) 
            client.maskeSendText(maske20,v3);
    return null;
  }


  /**
   * Builds mask 25, internal number 8, the log-file page. Macro 67 first restores the control
   * names, empties h_114 and sets h_154, so __mac51 reads the file once.
   */
  private void __maske25(EbusSyncObject eb_sync,int eb_modus, int eb_box_index,int eb_run_index) throws RemoteException
  { int eb_exitmacro=0;
    boolean eb_cancelOn=true;
    if (eb_sync!=null) eb_exitmacro=eb_sync.exitmacro;
    if (eb_sync!=null) eb_cancelOn=eb_sync.wait;
    int eb_first=1;
    synchronized (mask_sync){
    mask_sync.add(new EbusMaskSync(25,eb_sync,++sync_counter,eb_box_index));}
    aktuelleEbusMask=8;
    aktuelleMaske=8;
    gotoMaske=0;
    nextfield=0;
    endprog=false;
    __macros(67,0);
    if (endprog) __notify(8,sync_counter,1,eb_box_index);
    if (endprog && eb_modus==1) return;
    if (endprog)return ;
    // A jump to mask 8 itself lets the build continue.
    if (gotoMaske==1 && masknr!=8) return;
    if (eb_box_index==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] eb_onkey=null;
    if (ebusmain.onKey_changed)
    { ebusmain.onKey_changed=false;
      eb_onkey=(EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);
    }
    Vector eb_krefVector=v2;
    v2=new Vector(10,10);
    Vector eb_tooltips=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    // Passes 66 in the after-mask slot, the same number mask 20 uses.
    maske25 = client.maske(25,8,unterprogNr,eb_first,17,77,
              ebus.wy,ebus.wx,ebus.getString("@ebuslog.gif,Log-Datei"),eb_modus,sync_counter,eb_box_index,ebus.eb_box_font,
              ebus.eb_box_style,eb_exitmacro,eb_cancelOn,0,0,66,0,null,
              eb_run_index,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,eb_onkey,eb_tooltips,eb_krefVector);

    v4 = new Vector(1,1);
 
    v=new Vector(30,10);
    // Log file name, 24 characters (LOG_DATEI$, index 113).
    v.add(new EbusMaskAddField('A',2,22,1,24,24,"NAJN",h_113,"LOG_DATEI$",
    "&&&&&&&&&&&&&&&&&&&&&&&&","","024","",0,0,0,0,113,-1));
    // Its trailing 51 and 52 match __mac51, which loads the file on first entry, and __mac52,
    // which deletes it.
    v.add(new EbusMaskAddField('B',2,50,0,21,0,"JAJN",ebus.getString(m025_002) ,"m025_002",
    "&&&&&&&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",51,52,0,0,0,-1));
    // Multi-line content field LOG_DATEI_INHALT$ (index 114); its first trailing number, 53,
    // matches __mac53, which moves the cursor column to the end of the text.
    v.add(new EbusMaskAddField('E',4,3,13,72,72,"JAJN",h_114,"LOG_DATEI_INHALT$",
    "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
    "","0000013JJNJNNNJLN00NN               JN","",53,0,0,0,114,-1));
    v.add(new EbusMaskAddText(2,3,18,ebus.getString("Name der Log-Datei")));
 
    // Fills v3 with the three values before the send.
    __display25(-1,0);
    client.maskeAdd(EbusStatic.zipObject(ebus,new EbusMaskAdd(maske25,v,v3,v4,ebusmain.v5,eb_first,fieldnr)));
    ebusmain.v5=new Vector(10,10);
  }

  /**
   * Client values for mask 25: the name is cut to 24 characters, the content kept whole, and
   * button 2 ignored.
   */
  private void __setValue25(int eb_index,String eb_text)
  {
   switch (eb_index)
   {
     case 1:h_113=ebusmain.__dalpha(eb_text,24);old_value25[eb_index]=h_113;break;
     case 3:h_114=eb_text;old_value25[eb_index]=eb_text;break;
   }
  }
    /**
     * h_115 and h_117 are the chosen language and country entries, h_116 and h_118 their lists
     * joined with a semicolon, h_119 and h_120 the two checkboxes of mask 30.
     */
    private String     h_115 = "";
    private String     h_116 = "";
    private String     h_117 = "";
    private String     h_118 = "";
    private String     h_119 = "";
    private String     h_120 = "";
    /**
     * Working values of the macros: h_121 guards the tab-control macro, h_124 takes return codes,
     * h_125 the message text, h_126 the save request, h_127 to h_129 font and colour dialog
     * results.
     */
    private long       h_121;
    private double     h_122;
    private double     h_123;
    private long       h_124;
    private String     h_125 = "";
    private long       h_126;
    private String     h_127 = "";
    private long       h_128;
    private long       h_129;


  /**
   * Display pass for the three fields of mask 25. Field 1 is cut to 24 characters again before
   * caching.
   */
  private Object __display25( int fnr, int onlydiff ) throws RemoteException
  {
    int i,i_max,i_min;
    if( maske25 == -1 ) return null;
    if( fnr <= 0 ){ i_max = 3; i_min = 1; ebusmain.displayAll = 0;}
    else i_max = i_min = fnr;
    for( i=i_min;  i <= i_max; i++ )
    {   switch( i )
        {
             case 1:
                if( onlydiff == 2 )
                   if(( (String) old_value25[1]).equals( h_113 ) ) continue;
                     h_113 = ebusmain.__dalpha( h_113, 24 );
                     old_value25[1] = h_113;
                     break;
          case 2:
                if( onlydiff == 2 )
                   if(( (String) old_value25[2]).equals( m025_002 ) ) continue;
                     old_value25[2] = m025_002;
                     break;
          case 3:
                if( onlydiff == 2 )
                   if(( (String) old_value25[3]).equals( h_114 ) ) continue;
                     old_value25[3] = h_114;
                     break;
             default:
                maske_vText( fnr,25,i,"" );
                return null;
        }
        if( i > 0 && i < 4)
          if( onlydiff == 1 ) return old_value25[i];
          else maske_vText( fnr,25,i,old_value25[i] );
     }
    // Same bulk-send rule as the other display passes; && binds tighter than ||.
    if( fnr == -2  ||  fnr == 0 && ebus.eb_displaymode != 0 ) client.maskeSendText( maske25, v3 );
   return null;
  }


  /**
   * Builds mask 30, internal number 9, the language and settings page. It runs macro 65, the same
   * one mask 20 uses, to restore the control names.
   */
  private void __maske30( EbusSyncObject synco, int action, int sync_id, int mode ) throws RemoteException
  { int exitmacro = 0;
    boolean wait_mode = true;
    if( synco != null ) exitmacro = synco.exitmacro;
    if( synco != null ) wait_mode = synco.wait;
    // Passed where the other builders pass 1.
    int synchron = 1;

     synchronized( mask_sync )
     { mask_sync.add( new EbusMaskSync( 30,synco,++sync_counter,sync_id ) );
     }
     aktuelleEbusMask = 9;
     aktuelleMaske = 9;
     gotoMaske = 0;
     nextfield = 0;
     endprog = false;

        __macros( 65, 0 );
        if( endprog ) __notify( 9,sync_counter,1,sync_id );
        if( endprog  && action == 1 ) return;
        if( endprog ) return;
        // A jump to mask 9 itself lets the build continue.
        if( gotoMaske == 1  && masknr != 9 )  { return; }
      if( sync_id == 0) ebusmain.startMaskenZugriff();

      EbusOnKey onKey[] = null;
      if( ebusmain.onKey_changed  )
      { ebusmain.onKey_changed = false;
            onKey = (EbusOnKey[])ebusmain.onKeyVector.elementAt( unterprogNr );
      }

       Vector v2 = this.v2;
       this.v2 = new Vector(10,10);
       Vector onEvent_changed = ebusmain.onEvent_changed;
       ebusmain.onEvent_changed = null;
       // 68 sits in the after-mask slot; __mac68 disables the language and country lists when
       // multilingual mode is off.
       maske30 = client.maske( 30,9,unterprogNr,synchron,17,77,ebus.wy,ebus.wx,
                    ebus.getString( "@ebusswitch.gif,Einstellungen"),
                    action,sync_counter,
                    sync_id,
                    ebus.eb_box_font,
                    ebus.eb_box_style,
                    exitmacro,
                    wait_mode,
                    0,
                    0,
                    68,
                    0,
                    null,
                    mode,
                    ebus.eb_hilitemode,
                    ebusmain.eb_box_extent_hori,
                    ebusmain.eb_box_extent_verti,
                    ebusmain.eb_num_field_mode,
                    onKey,
                    onEvent_changed,
                           v2 );

     v4 = new Vector(1,1);

     // Two boxes, Sprache and Einstellungen.
     v4.add( new EbusBoxData("0300905068S20NN1N0100L-01-01-01",ebus.getString("Sprache"),0) );
     v4.add( new EbusBoxData("0900914068S20NN1N0100L-01-01-01",ebus.getString("Einstellungen"),0) );

     v = new Vector(30,10);

     // Language and country lists show h_116 and h_118 and store the choice into SPRACHE$ and
     // LAND$ (indexes 115 and 117); their trailing 54 and 55 match __mac54 and __mac55, which keep
     // both on the standard entry together.
     v.add( new EbusMaskAddField( 'M', 4.0,19.0,1.0,21.0,21,"JAJN",
                                   h_116 ,"SPRACHE$","&&&&&&&&&&&&&&&&&&&&&",
                                         "","ON10N00000N00NN               N",
                                        "",0,54,0,0,115,-1 ));
     v.add( new EbusMaskAddField( 'M', 4.0,48.0,1.0,19.0,19,"JAJN",
                                   h_118 ,"LAND$","&&&&&&&&&&&&&&&&&&&",
                                         "","ON10N00000N00NN               N",
                                        "",0,55,0,0,117,-1 ));
     // Checkboxes for centring and saving select settings (indexes 119 and 120).
     v.add( new EbusMaskAddField( 'C', 10.0,11.0,0.0,1.0,1,"JAJN",
                                   ebus.getString( "Maske im Mainwindow zentriert anzeigen") ,"MASKE_CENTER$","&",
                                         "","",
                                        "",0,0,0,0,119,-1 ));
     v.add( new EbusMaskAddField( 'C', 11.0,11.0,0.0,1.0,1,"JAJN",
                                   ebus.getString( "Auswahleinstellungen (Select) speichern") ,"SAVE_SELECT$","&",
                                         "","",
                                        "",0,0,0,0,120,-1 ));
     // Its trailing 56 matches __mac56, which resets the saved select settings.
     v.add( new EbusMaskAddField( 'B', 13.0,11.0,1.1,50.0,0,"JAJN",
                                   ebus.getString( m030_005 ) ,"m030_005","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
                                         "","EBUS_TYPE_03;1.1;;;J;J;L;A;;",
                                        "",0,56,0,0,0,-1 ));

     v.add( new EbusMaskAddText( 4.0, 11.0,7.0, ebus.getString( "Sprache")));
     v.add( new EbusMaskAddText( 4.0, 43.0,4.0, ebus.getString( "Land")));
     // Fills v3 with the five values before the send.
     __display30( -1,0 );
     client.maskeAdd( EbusStatic.zipObject( ebus , new EbusMaskAdd( maske30,v,v3,v4,ebusmain.v5,synchron,fieldnr ) ) );
     ebusmain.v5 = new Vector(10,10);
   }


  /**
   * Client values for mask 30: the two list choices and the two checkboxes; button 5 is ignored.
   */
  private void __setValue30( int nr, String value )
  {
    switch( nr )
    { case 1:
          h_115 = value;
          old_value30[nr] = value;
          break;
      case 2:
          h_117 = value;
          old_value30[nr] = value;
          break;
      case 3:
          h_119 = value;
          old_value30[nr] = value;
          break;
      case 4:
          h_120 = value;
          old_value30[nr] = value;
          break;
    }
  }


  /**
   * Display pass for the five fields of mask 30, with the same rules as __display25.
   */
  private Object __display30( int fnr, int onlydiff ) throws RemoteException
  {
    int i,i_max,i_min;
    if( maske30 == -1 ) return null;
    if( fnr <= 0 ){ i_max = 5; i_min = 1; ebusmain.displayAll = 0;}
    else i_max = i_min = fnr;
    for( i=i_min;  i <= i_max; i++ )
    {   switch( i )
        {
             case 1:
                if( onlydiff == 2 )
                   if(( (String) old_value30[1]).equals( h_115 ) ) continue;
                     old_value30[1] = h_115;
                     break;
          case 2:
                if( onlydiff == 2 )
                   if(( (String) old_value30[2]).equals( h_117 ) ) continue;
                     old_value30[2] = h_117;
                     break;
          case 3:
                if( onlydiff == 2 )
                   if(( (String) old_value30[3]).equals( h_119 ) ) continue;
                     old_value30[3] = h_119;
                     break;
          case 4:
                if( onlydiff == 2 )
                   if(( (String) old_value30[4]).equals( h_120 ) ) continue;
                     old_value30[4] = h_120;
                     break;
          case 5:
                if( onlydiff == 2 )
                   if(( (String) old_value30[5]).equals( m030_005 ) ) continue;
                     old_value30[5] = m030_005;
                     break;
             default:
                maske_vText( fnr,30,i,"" );
                return null;
        }
        if( i > 0 && i < 6)
          if( onlydiff == 1 ) return old_value30[i];
          else maske_vText( fnr,30,i,old_value30[i] );
     }
    if( fnr == -2  ||  fnr == 0 && ebus.eb_displaymode != 0 ) client.maskeSendText( maske30, v3 );
   return null;
  }


  /**
   * Dispatches an internal mask number 1 to 9 to its builder; other numbers build nothing. If a
   * jump is pending, all waiting masks are released with -1 first, and the jump flag is put back
   * afterwards, because builders clear it.
   */
  public void __masken( int nr, EbusSyncObject synchron_object, int action, int sync_id, int mode) throws RemoteException
  {
     int gtmsk = gotoMaske;
     if( gotoMaske != 0 )
       __notifyAll();

     try {
      // Internal numbers map to external ones: 1 to 1, 2 to 5, 3 to 10, 4 to 11, 5 to 15, 6 to 16,
      // 7 to 20, 8 to 25, 9 to 30.
      switch( nr )
       {
         case 1: __maske1( synchron_object,action,sync_id,mode ); break;
         case 2: __maske5( synchron_object,action,sync_id,mode ); break;
         case 3: __maske10( synchron_object,action,sync_id,mode ); break;
         case 4: __maske11( synchron_object,action,sync_id,mode ); break;
         case 5: __maske15( synchron_object,action,sync_id,mode ); break;
         case 6: __maske16( synchron_object,action,sync_id,mode ); break;
         case 7: __maske20( synchron_object,action,sync_id,mode ); break;
         case 8: __maske25( synchron_object,action,sync_id,mode ); break;
         case 9: __maske30( synchron_object,action,sync_id,mode ); break;
       }
     } catch( Exception e )
     {  ebus.exception( e );
     }
     // Restores the jump flag the builder may have cleared, so the caller still sees the pending
     // jump.
     gotoMaske = gtmsk;
   }


  /**
   * Sets both current-mask numbers as given; no mask is built or shown.
   */
  public void __setAktMask( int m, int e_maskenr) throws RemoteException
  {
           aktuelleMaske = m;
           aktuelleEbusMask = e_maskenr;
           return;
  }


  /**
   * Redisplays the current mask. The argument reaches __display as the field number and the mode
   * is always 0, so 0 gives a full pass that writes every value.
   */
  public void __displayAll( int onlydiff) throws RemoteException
  {
           __display( aktuelleMaske,onlydiff,0 );
           return;
  }


  /**
   * Asks the client to repaint the current mask, then redisplays all its values; an unknown mask
   * number only triggers the redisplay, which returns null.
   */
  private void __dform( ) throws RemoteException
  {
    switch( aktuelleMaske )
     { case 1: client.maskeRepaint( maske1 ); break;
       case 2: client.maskeRepaint( maske5 ); break;
       case 3: client.maskeRepaint( maske10 ); break;
       case 4: client.maskeRepaint( maske11 ); break;
       case 5: client.maskeRepaint( maske15 ); break;
       case 6: client.maskeRepaint( maske16 ); break;
       case 7: client.maskeRepaint( maske20 ); break;
       case 8: client.maskeRepaint( maske25 ); break;
       case 9: client.maskeRepaint( maske30 ); break;
     }
     __displayAll( 0 );
     return;
  }


  /**
   * Releases every waiting mask: entries with a sync object that are not menu waits get return
   * code -1 and a notify, then all non-menu entries are removed. Menu-wait entries stay
   * registered.
   */
  public void __notifyAll()
  {
     synchronized( mask_sync )
     {  for( int i = 0; i < mask_sync.size(); i++ )
        {  EbusMaskSync synchron = (EbusMaskSync)mask_sync.elementAt( i );
           // The sync object's own monitor is taken for the notify, as Object.notify requires.
           if( synchron.object != null && !synchron.menue_wait )
           { synchronized( synchron.object )
             { synchron.object.returnCode =-1 ;
               synchron.object.notify();
             }
           }
        }
        // Index advances only when an entry stays, so removals do not skip the next one.
        for( int i = 0; i < mask_sync.size(); )
        {  EbusMaskSync synchron = (EbusMaskSync)mask_sync.elementAt( i );
           if( !synchron.menue_wait ) mask_sync.removeElementAt( i );
           else i++;
        }
     }
  }


   // wakes the matching mask and then every mask of the same tab control
   public void __notify( int nr, int sync_nr, int retcode, int tabcontrolnr )
   {  synchronized( mask_sync )
      {
         // Looks for the entry with this mask number and id that is not a menu wait.
         for( int i = 0; i < mask_sync.size(); i++ )
         {
           EbusMaskSync synchron = (EbusMaskSync)mask_sync.elementAt( i );
           // Only the first match is handled; the method returns after it.
           if( synchron.masknr == nr && synchron.id == sync_nr && !synchron.menue_wait )
           { if( synchron.object != null )
             {
               synchronized( synchron.object )
               {  synchron.object.returnCode = retcode;
                  synchron.object.notify();
               }
             }
             // The match is removed before the tab-control scan, so the scan only sees other
             // entries.
             mask_sync.removeElementAt( i );
             for( int x= 0; x < mask_sync.size(); )
               { synchron = (EbusMaskSync)mask_sync.elementAt( x );
                 // tabcontrolnr 0 matches nothing, so a mask opened with sync_id 0 releases only
                 // itself. Example: with tabcontrolnr 4, every entry whose tabcontrolNr is 4 gets
                 // the same return code and is removed.
                 if( tabcontrolnr!=0 && tabcontrolnr==synchron.tabcontrolNr )
                 {
                     if( synchron.object != null )
                     {  synchronized( synchron.object )
                        {  synchron.object.returnCode = retcode;
                           synchron.object.notify();
                        }
                     }
                     mask_sync.removeElementAt( x );
                 } else x++;
               }
               return;
           }
         }
      }
   }


  /**
   * Subprogram list of the runtime this instance is bound to.
   */
  public Vector getUpro()
  {
    return ebusmain.unterprogramme;
  }


  public Vector getSubProgList()
  {
    return ebusmain.subProgList;
  }


  /**
   * Dispatches a display request by internal mask number; other numbers return null. fnr and modus
   * keep the meaning of the __displayN parameters.
   */
  public Object __display( int maske, int fnr, int modus ) throws RemoteException
  {
    switch( maske )
    {
        case  1: return __display1( fnr,modus );
        case  2: return __display5( fnr,modus );
        case  3: return __display10( fnr,modus );
        case  4: return __display11( fnr,modus );
        case  5: return __display15( fnr,modus );
        case  6: return __display16( fnr,modus );
        case  7: return __display20( fnr,modus );
        case  8: return __display25( fnr,modus );
        case  9: return __display30( fnr,modus );
        default: return null;
    }
  }


  /**
   * Sends only the changed values of the current mask (field 0, mode 2); an unknown mask does
   * nothing.
   */
  private void __display_changed() throws RemoteException
  {
    switch( aktuelleMaske )
     { case 1: __display1( 0,2 ); break;
       case 2: __display5( 0,2 ); break;
       case 3: __display10( 0,2 ); break;
       case 4: __display11( 0,2 ); break;
       case 5: __display15( 0,2 ); break;
       case 6: __display16( 0,2 ); break;
       case 7: __display20( 0,2 ); break;
       case 8: __display25( 0,2 ); break;
       case 9: __display30( 0,2 ); break;
       default: return;
     }
     return;
  }


   /**
    * Dispatches a client value by external mask number (1, 5, 10, 11, 15, 16, 20, 25, 30), unlike
    * __display and __masken. Example: __setValue(15, 30, text) stores text into h_70, cut to 9
    * characters.
    */
   public void __setValue( int maske, int nr, String value  ) throws RemoteException
  {
    switch( maske )
    {
        case  1: __setValue1( nr,value ); break;
        case  5: __setValue5( nr,value ); break;
        case  10: __setValue10( nr,value ); break;
        case  11: __setValue11( nr,value ); break;
        case  15: __setValue15( nr,value ); break;
        case  16: __setValue16( nr,value ); break;
        case  20: __setValue20( nr,value ); break;
        case  25: __setValue25( nr,value ); break;
        case  30: __setValue30( nr,value ); break;
    }
  }


  /**
   * Opens a mask and, when sync is true, blocks until its sync object is notified, then restores
   * the current mask, displayAll, field and mask numbers saved here. With sync false it returns 1
   * at once without restoring. The result is the return code the notifier stored.
   */
  private int callMaske( boolean sync, int maske, int sync_maskid, int _translate )
  {  EbusSyncObject synchron_object =new EbusSyncObject( sync_maskid ,sync );
     int save_aktmaske = aktuelleMaske;
     int save_ebusmaske = aktuelleEbusMask;
     int save_displayforall = ebusmain.displayAll;
     int save_fnr = ebusmain.e_fenr;
     int save_mnr = ebusmain.mnr;
     // displayAll, fieldnr and absolute_fieldnr start from fixed values for the new mask.
     ebusmain.displayAll = 0;
     fieldnr  = 0;
     absolute_fieldnr  = -1;
     try {
       // The monitor is held from building the mask through wait(), so a notify from another
       // thread cannot arrive between the two.
       synchronized( synchron_object ) {
           __masken( maske ,synchron_object,0,0,_translate );
           if( sync )
              synchron_object.wait();
           else
              return 1;
        }
        aktuelleMaske = save_aktmaske;
        aktuelleEbusMask = save_ebusmaske;
        ebusmain.displayAll = save_displayforall;
        ebusmain.e_fenr = save_fnr;
        ebusmain.mnr = save_mnr;
       } catch( Exception e )
      {  ebus.exception( e );
      }
      // Also returned after an exception was reported, carrying whatever code the sync object
      // holds then.
      return( synchron_object.returnCode );
  }


  /**
   * Builds the tab control over the six page masks once per dialog run: a second call while h_121
   * is 1 returns 1 at once. Header size and push depth are changed only for the __tabcon call and
   * restored afterwards, then the macro sets endprog and returns -1.
   */
  private int __mac1( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;

   if( h_121 == 1 )
    {
        gotoMaske = 0;
      if( gotoMaske == 0 ) return 1;
    }
    // __mac57 resets this guard before opening mask 1.
    h_121 = 1;
    h_122 = ebusmain.eb_tabcon_headersize;
    ebusmain.eb_tabcon_headersize = 1.5;
    h_123 = ebusmain.eb_push_depth;
    ebusmain.eb_push_depth = 2;
    // Client variable 10 carries the push depth, sent once with the temporary value and again
    // after the restore.
    addClientVar( 10, ebusmain.eb_push_depth );
    ebusmain.eb_tabcon_bitmapmode = 1;
    // The list 2;3;5;7;9;8 names the internal numbers of the pages (masks 5, 10, 15, 20, 30 and
    // 25); 17.00 and 77.00 match the size those masks pass to client.maske.
    h_124 = ebus.__tabcon( aktuelleMaske,unterprogNr,this,1,0,-1,0,3.00,2.00,17.00,77.00,-1
                                     ,"2;3;5;7;9;8"
    );
    // A nonzero result becomes a message Fehler plus the code, shown through macro 69; -1 from it
    // ends this macro.
    if( h_124 != 0 )
    { h_125  = ebus.getString( "Fehler")+ebusmain.__str(1,h_124);
       if( __macros(69,action) == -1) return -1;
    }
    ebusmain.eb_tabcon_headersize =  h_122;
    // h_123 is a double, so the saved depth is cast back to int.
    ebusmain.eb_push_depth = (int) h_123;
    addClientVar( 10, ebusmain.eb_push_depth );
    endprog = true;
    if( endprog )  return -1 ;
   return 1;
  }

  /**
   * Shows h_125 in a message box with one OK button, after resetting the window position to 0,0.
   * h_124 receives the box result; only the result -999 sets a jump with masknr -1 and returns -1.
   * Example: result 1 gives shifted 1000, h_124 1 and return 1.
   */
  private int __mac69( int action )  throws RemoteException
  {  int __caller = 0;
            int _translate = 0;
          ebusmain.wy=0;ebusmain.wx=0;
    // the mask is left only when the message box returns -999
    int shifted;
    h_124 = ( shifted = 999 + ebusmain.__mesbox( this,1,0,unterprogNr,"",h_125, ebus.getString( "&OK"),
                            "1",";", ebus.getString( "ebusstop.gif"),
                            0,1,2,1.00,1.50,10,5,5,1,0,0,0,-1,-1,-1 ) ) - 999; if( shifted == 0 )
    { gotoMaske = 1;
      masknr = -1;
      return -1;
    }
   return 1;
  }

  /**
   * Save button: h_126 = 1 makes __mac57 call macro 89 after mask 1 closes, and the pushed escape
   * character lets the mask end.
   */
  private int __mac2( int action )  throws RemoteException
  {  int __caller = 0;
            int _translate = 0;
    h_126 = 1;
    ebusmain.__ungetchar( action,this,ebusmain.e_esc, 0 );
   return 1;
  }

  /**
   * Cancel button: only pushes the escape character, so h_126 stays 0 and nothing is applied.
   */
  private int __mac3( int action )  throws RemoteException
  {  int __caller = 0;
            int _translate = 0;
    ebusmain.__ungetchar( action,this,ebusmain.e_esc, 0 );
   return 1;
  }

  /**
   * Opens the font chooser for the fixed font, starting with h_1 and the size h_6 cut to an int.
   * Only a nonzero return code replaces h_1; the returned style and size stay in h_127 and h_128.
   * Then field 1 of mask 2 is redisplayed.
   */
  private int __mac4( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_127 = "";
    h_128 = (int) h_6;
    EbusChooseFontRetcode chooseFontReturn =
    ebusmain.__choosefont( 1,h_1,h_127,(int)h_128 );
    h_129 = chooseFontReturn.returnCode;
    if( chooseFontReturn.returnCode != 0 )
    {  h_1 = chooseFontReturn.fontname;
       h_127 = chooseFontReturn.fontstyle;
       h_128 = chooseFontReturn.fontsize;
    }
         __display( 0x2,1,0 );
   return 1;
  }

  /**
   * Same chooser for the proportional font h_4, starting from h_6; field 4 of mask 2 is
   * redisplayed afterwards.
   */
  private int __mac5( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_127 = "";
    h_128 = (int) h_6;
    EbusChooseFontRetcode chooseFontReturn =
    ebusmain.__choosefont( 1,h_4,h_127,(int)h_128 );
    h_129 = chooseFontReturn.returnCode;
    if( chooseFontReturn.returnCode != 0 )
    {  h_4 = chooseFontReturn.fontname;
       h_127 = chooseFontReturn.fontstyle;
       h_128 = chooseFontReturn.fontsize;
    }
         __display( 0x2,4,0 );
   return 1;
  }

  /**
   * Menu font chooser: the start style is built from the two menu checkboxes, bold text then
   * italic, and the size from h_10. After the dialog h_10 takes h_128 even on cancel, so 10.5
   * becomes 10. Both checkboxes are reset from whether the resulting style contains the bold and
   * italic texts.
   */
  private int __mac6( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_127 = "";
    if( ebusmain.__vgl( h_20,1,ebusmain.__chr( ebusmain.eb_check_y ) ) ) h_127 = h_127 + ebus.getString( "fett");
    if( ebusmain.__vgl( h_21,1,ebusmain.__chr( ebusmain.eb_check_y ) ) ) h_127 = h_127 + ebus.getString( "kursiv");
    h_128 = (int) h_10;
    EbusChooseFontRetcode chooseFontReturn =
    ebusmain.__choosefont( 1,h_8,h_127,(int)h_128 );
    h_129 = chooseFontReturn.returnCode;
    if( chooseFontReturn.returnCode != 0 )
    {  h_8 = chooseFontReturn.fontname;
       h_127 = chooseFontReturn.fontstyle;
       h_128 = chooseFontReturn.fontsize;
    }
         h_10 = h_128;
          if( ebusmain.__inst(1,h_127, ebus.getString( "fett")) > 0  ) h_20 = ebusmain.__chr( ebusmain.eb_check_y ); else h_20 = ebusmain.__chr( ebusmain.eb_check_n );
          if( ebusmain.__inst(1,h_127, ebus.getString( "kursiv")) > 0  ) h_21= ebusmain.__chr( ebusmain.eb_check_y ); else h_21 = ebusmain.__chr(  ebusmain.eb_check_n );
    // A full redisplay is needed because h_8, h_10, h_20 and h_21 may all have changed.
    __displayAll( 0 );
   return 1;
  }

  /**
   * Buttons of mask 10 select their row's radio: __mac7 to __mac13 set h_22 to S, A and 1 to 5,
   * then redisplay. S and A go through getString like the field values they match.
   */
  private int __mac7( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_22 = ebus.getString( "S");
    __displayAll( 0 );
   return 1;
  }

  private int __mac8( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_22 = ebus.getString( "A");
    __displayAll( 0 );
   return 1;
  }

  private int __mac9( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_22 = "1";
    __displayAll( 0 );
   return 1;
  }

  private int __mac10( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_22 = "2";
    __displayAll( 0 );
   return 1;
  }
	/**
	 * h_130 holds the field number under test or a value being switched on; h_131 to h_136 and
	 * h_140 to h_145 cache the last drawn gradient colours, h_138 and h_146 the last drawn
	 * directions.
	 */
	private double h_130;
	private double h_131;
	private double h_132;
	private double h_133;
	private double h_134;
	private double h_135;
	private double h_136;
	/**
	 * h_137 is the direction index 0 to 3, h_139 a loop counter, h_147 to h_149 the colour passed
	 * to and from the colour dialog, h_150 its title.
	 */
	private long h_137;
	private long h_138;
	private long h_139;
	private double h_140;
	private double h_141;
	private double h_142;
	private double h_143;
	private double h_144;
	private double h_145;
	private long h_146;
	private long h_147;
	private long h_148;
	private long h_149;
	private String h_150="";
	
	private int __mac11(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_22="3";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac12(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_22="4";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac13(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_22="5";
		__displayAll(0);
		
		return 1;
	}
	
	/**
	 * __mac14 to __mac18 do the same for the checkbox type h_23 (S, A, 1 to 3), __mac19 to __mac23
	 * for the radio type h_29.
	 */
	private int __mac14(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23=ebus.getString("S");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac15(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23=ebus.getString("A");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac16(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23="1";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac17(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23="2";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac18(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23="3";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac19(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29=ebus.getString("S");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac20(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29=ebus.getString("A");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac21(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29="1";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac22(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29="2";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac23(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29="3";
		__displayAll(0);
		
		return 1;
	}
	
	/**
	 * Opens mask 11 (internal 4) modally at window position 0,0; a -1 return from that mask ends
	 * this macro with -1.
	 */
	private int __mac24(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		ebusmain.wy=0;
		ebusmain.wx=0;
		
		if(callMaske(true,4,0,-1)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Ends the program: sets endprog and returns -1 without a condition.
	 */
	private int __mac25(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		endprog=true;
		
		if(endprog){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Range check for the RGB input just left on mask 15, picked by the current field number. A
	 * value up to 255 redraws the matching preview and returns 1; a value above 255 sets ret to 1,
	 * and the next pass skips the checks and shows the error. Field numbers without a branch pass
	 * unchecked.
	 */
	private int __mac26(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		while(true){
			if(ret==0){
				// e_fenr is the field number starteMacro set from the macro data.
				h_130=ebusmain.e_fenr;
				if(h_130==1){
					if(h_41 > 255){
						ret=1;
						continue;
					}else{
						// Fields 1 to 3 test h_41 to h_43 and redraw through macro 70; 4 to 6 use
						// 71, 7 to 9 use 72, 10 to 12 use 73, 13 to 15 use 74.
						if(__macros(70,__s)==-1){
							return -1;
						}
					}
				}else{
					if(h_130==2){
						if(h_42 > 255){
							ret=1;
							continue;
						}else{
							if(__macros(70,__s)==-1){
								return -1;
							}
						}
					}else{
						if(h_130==3){
							if(h_43 > 255){
								ret=1;
								continue;
							}else{
								if(__macros(70,__s)==-1){
									return -1;
								}
							}
						}else{
							if(h_130==4){
								if(h_44 > 255){
									ret=1;
									continue;
								}else{
									if(__macros(71,__s)==-1){
										return -1;
									}
								}
							}else{
								if(h_130==5){
									if(h_45 > 255){
										ret=1;
										continue;
									}else{
										if(__macros(71,__s)==-1){
											return -1;
										}
									}
								}else{
									if(h_130==6){
										if(h_46 > 255){
											ret=1;
											continue;
										}else{
											if(__macros(71,__s)==-1){
												return -1;
											}
										}
									}else{
										if(h_130==7){
											if(h_47 > 255){
												ret=1;
												continue;
											}else{
												if(__macros(72,__s)==-1){
													return -1;
												}
											}
										}else{
											if(h_130==8){
												if(h_48 > 255){
													ret=1;
													continue;
												}else{
													if(__macros(72,__s)==-1){
														return -1;
													}
												}
											}else{
												if(h_130==9){
													if(h_49 > 255){
														ret=1;
														continue;
													}else{
														if(__macros(72,__s)==-1){
															return -1;
														}
													}
												}else{
													if(h_130==10){
														if(h_50 > 255){
															ret=1;
															continue;
														}else{
															if(__macros(73,__s)==-1){
																return -1;
															}
														}
													}else{
														if(h_130==11){
															if(h_51 > 255){
																ret=1;
																continue;
															}else{
																if(__macros(73,__s)==-1){
																	return -1;
																}
															}
														}else{
															if(h_130==12){
																if(h_52 > 255){
																	ret=1;
																	continue;
																}else{
																	if(__macros(73,__s)==-1){
																		return -1;
																	}
																}
															}else{
																if(h_130==13){
																	if(h_53 > 255){
																		ret=1;
																		continue;
																	}else{
																		if(__macros(74,__s)==-1){
																			return -1;
																		}
																	}
																}else{
																	if(h_130==14){
																		if(h_54 > 255){
																			ret=1;
																			continue;
																		}else{
																			if(__macros(74,__s)==-1){
																				return -1;
																			}
																		}
																	}else{
																		if(h_130==15){
																			if(h_55 > 255){
																				ret=1;
																				continue;
																			}else{
																				if(__macros(74,__s)==-1){
																					return -1;
																				}
																			}
																		}else{
																			if(h_130==16){
																				if(h_56 > 255){
																					ret=1;
																					continue;
																				}else{
																					// Fields 16 to 21 test the main gradient values h_56
																					// to h_61 and redraw through macro 28.
																					if(__macros(28,__s)==-1){
																						return -1;
																					}
																				}
																			}else{
																				if(h_130==17){
																					if(h_57 > 255){
																						ret=1;
																						continue;
																					}else{
																						if(__macros(28,__s)==-1){
																							return -1;
																						}
																					}
																				}else{
																					if(h_130==18){
																						if(h_58 > 255){
																							ret=1;
																							continue;
																						}else{
																							if(__macros(28,__s)==-1){
																								return -1;
																							}
																						}
																					}else{
																						if(h_130==19){
																							if(h_59 > 255){
																								ret=1;
																								continue;
																							}else{
																								if(__macros(28,__s)==-1){
																									return -1;
																								}
																							}
																						}else{
																							if(h_130==20){
																								if(h_60 > 255){
																									ret=1;
																									continue;
																								}else{
																									if(__macros(28,__s)==-1){
																										return -1;
																									}
																								}
																							}else{
																								if(h_130==21){
																									if(h_61 > 255){
																										ret=1;
																										continue;
																									}else{
																										if(__macros(28,__s)==-1){
																											return -1;
																										}
																									}
																								}else{
																									// Fields 23 to 28 test the window gradient values
																									// h_64 to h_69 and redraw through macro 29.
																									if(h_130==23){
																										if(h_64 > 255){
																											ret=1;
																											continue;
																										}else{
																											if(__macros(29,__s)==-1){
																												return -1;
																											}
																										}
																									}else{
																										if(h_130==24){
																											if(h_65 > 255){
																												ret=1;
																												continue;
																											}else{
																												if(__macros(29,__s)==-1){
																													return -1;
																												}
																											}
																										}else{
																											if(h_130==25){
																												if(h_66 > 255){
																													ret=1;
																													continue;
																												}else{
																													if(__macros(29,__s)==-1){
																														return -1;
																													}
																												}
																											}else{
																												if(h_130==26){
																													if(h_67 > 255){
																														ret=1;
																														continue;
																													}else{
																														if(__macros(29,__s)==-1){
																															return -1;
																														}
																													}
																												}else{
																													if(h_130==27){
																														if(h_68 > 255){
																															ret=1;
																															continue;
																														}else{
																															if(__macros(29,__s)==-1){
																																return -1;
																															}
																														}
																													}else{
																														if(h_130==28){
																															if(h_69 > 255){
																																ret=1;
																																continue;
																															}else{
																																if(__macros(29,__s)==-1){
																																	return -1;
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Value in range: the check ends with 1.
				gotoMaske=0;
				if(gotoMaske==0){
					return 1;
				}
			}
			// value out of range: show the message and stay in the field
			if( ret==0 || ret==1){
				int spc=0;
				// Shows the fixed limit message through macro 69, then returns -1 with gotoMaske 1
				// and fieldnr -999, so the caller keeps the cursor in the field.
				h_125=ebus.getString("Größter zulässiger Wert ist 255.");
				if(__macros(69,__s)==-1)
					return -1;
				gotoMaske=1;
				fieldnr=-999;
				if(gotoMaske==1)
					return -1;
			}
			break;
		}
		return 1;
	}
	
	/**
	 * Opens mask 16 (internal 6) modally at window position 0,0.
	 */
	private int __mac27(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		ebusmain.wy=0;
		ebusmain.wx=0;
		
		if(callMaske(true,6,0,-1)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac28(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// Skips the redraw when the six colour values and the index match those cached at the last
		// redraw. h_137 is computed from h_62 first, so a changed direction alone triggers a
		// redraw: it becomes the zero-based position of the last of entries 1 to 4, taken from h_63
		// by substr with ";", that __vgl matches with h_62. A match at entry 3 gives 2. A match at
		// entry 1 and no match at all both give 0.
		h_137 = 0;
		for(h_139=1; h_139<= 4;h_139++){
			if((ebusmain.__vgl(h_62,1,EbusStatic.substr(h_63,";",(int)h_139)))){
				h_137 = (int)(h_139 - 1);
			}
		}
		// All six colours and the index unchanged: nothing is drawn.
		if ((h_56 == h_131 && h_57 == h_132 && h_58 == h_133 && h_59 == h_134 && h_60 == h_135 && h_61 == h_136 && h_137 == h_138 )){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		// Caches what is drawn now, so a repeated call with the same values returns early.
		h_138 = (int)h_137;
		h_134 = h_59;
		h_135 = h_60;
		h_136 = h_61;
		h_131 = h_56;
		h_132 = h_57;
		h_133 = h_58;
		// Draws the gradient preview beside the main gradient rows (row 10, column 53, the column
		// the solid previews use) with both colours and the direction index.
		h_124=ebusmain.__gr_fillrect_gradient(__s,this,10,53,1.9,5,(int)h_56, (int)h_57, (int)h_58, (int)h_59, (int)h_60, (int)h_61,(int)h_137,-1);
		
		return 1;
	}
	
	/**
	 * Window-gradient version of __mac28: the index comes from h_73, the cache is h_140 to h_146,
	 * and the preview is drawn at row 14.
	 */
	private int __mac29(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_137 = 0;
		for(h_139=1; h_139<= 4;h_139++){
			if((ebusmain.__vgl(h_73,1,EbusStatic.substr(h_63,";",(int)h_139)))){
				h_137 = (int)(h_139 - 1);
			}
		}
		// Unchanged colours and direction: nothing is drawn.
		if ((h_64 == h_140 && h_65 == h_141 && h_66 == h_142 && h_67 == h_143 && h_68 == h_144 && h_69 == h_145 && h_137 == h_146 )){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_146 = (int)h_137;
		h_143 = h_67;
		h_144 = h_68;
		h_145 = h_69;
		h_140 = h_64;
		h_141 = h_65;
		h_142 = h_66;
		h_124=ebusmain.__gr_fillrect_gradient(__s,this,14,53,1.9,5,(int)h_64, (int)h_65, (int)h_66, (int)h_67, (int)h_68, (int)h_69,(int)h_137,-1);
		
		return 1;
	}
	
	/**
	 * Colour dialog for the mark colour h_41 to h_43, whose values are cut to whole numbers for
	 * the dialog. On cancel (return code 0) it returns 1 and leaves the colour alone; otherwise it
	 * stores the chosen values, redisplays the mask and redraws the preview through macro 70.
	 */
	private int __mac30(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_41;
		h_148 = (int)h_42;
		h_149 = (int)h_43;
		h_150=ebus.getString("Farbe Markierung");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_41 = h_147;
		h_42 = h_148;
		h_43 = h_149;
		__displayAll(0);
		if(__macros(70,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the highlight colour h_44 to h_46, redrawn through macro 71.
	 */
	private int __mac31(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_44;
		h_148 = (int)h_45;
		h_149 = (int)h_46;
		h_150=ebus.getString("Farbe Hervorhebung");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_44 = h_147;
		h_45 = h_148;
		h_46 = h_149;
		__displayAll(0);
		if(__macros(71,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the main window colour h_47 to h_49, redrawn through macro 72.
	 */
	private int __mac32(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_47;
		h_148 = (int)h_48;
		h_149 = (int)h_49;
		h_150=ebus.getString("Farbe Mainwindow");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_47 = h_147;
		h_48 = h_148;
		h_49 = h_149;
		__displayAll(0);
		if(__macros(72,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the window colour h_50 to h_52, redrawn through macro 73.
	 */
	private int __mac33(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_50;
		h_148 = (int)h_51;
		h_149 = (int)h_52;
		h_150=ebus.getString("Farbe Window");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_50 = h_147;
		h_51 = h_148;
		h_52 = h_149;
		__displayAll(0);
		if(__macros(73,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the select colour h_53 to h_55, redrawn through macro 74.
	 */
	private int __mac34(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_53;
		h_148 = (int)h_54;
		h_149 = (int)h_55;
		h_150=ebus.getString("Farbe SELECT/SELECTA");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_53 = h_147;
		h_54 = h_148;
		h_55 = h_149;
		__displayAll(0);
		if(__macros(74,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the start colour of the main gradient h_56 to h_58; macro 28 redraws the
	 * gradient.
	 */
	private int __mac35(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_56;
		h_148 = (int)h_57;
		h_149 = (int)h_58;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_56 = h_147;
		h_57 = h_148;
		h_58 = h_149;
		__displayAll(0);
		if(__macros(28,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the end colour of the main gradient h_59 to h_61, titled like the start
	 * colour; macro 28 redraws.
	 */
	private int __mac36(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_59;
		h_148 = (int)h_60;
		h_149 = (int)h_61;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_59 = h_147;
		h_60 = h_148;
		h_61 = h_149;
		__displayAll(0);
		if(__macros(28,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the start colour of the window gradient h_64 to h_66; macro 29 redraws.
	 */
	private int __mac37(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_64;
		h_148 = (int)h_65;
		h_149 = (int)h_66;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_64 = h_147;
		h_65 = h_148;
		h_66 = h_149;
		__displayAll(0);
		if(__macros(29,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Same dialog for the end colour of the window gradient h_67 to h_69; macro 29 redraws.
	 */
	private int __mac38(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_67;
		h_148 = (int)h_68;
		h_149 = (int)h_69;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_67 = h_147;
		h_68 = h_148;
		h_69 = h_149;
		__displayAll(0);
		if(__macros(29,__s)==-1){
			return -1;
		}
		return 1;
	}
  private double h_151;
  private double h_152;
  private double h_153;
  private long h_154;
  private String h_155 = "";
  /**
   * Language and country lists with indexes 0 to 300 and 0 to 301, matching [301] and [302] in
   * varNames. After __mac84 and __mac85, entry 1 holds the standard entry and the codes follow
   * from entry 2.
   */
  private String[] h_156 = EbusStatic.dimString(301);
  private String[] h_157 = EbusStatic.dimString(302);
  /**
   * Indexed by internal mask number, giving the external one: index 2 gives 5, index 8 gives 25.
   * __mac51 passes it to __get_source_mnr.
   */
  private int[] source_mnr = { 0,1,5,10,11,15,16,20,25,30 };

  /**
   * Range check for the RGB input just left on mask 16, following __mac26 with h_77 to h_106.
   * Fields 1 to 3 redraw through macro 75, 4 to 6 through 76, 7 to 9 through 77, 10 to 12 through
   * 78, 13 to 15 through 79, 16 to 21 through 80, 22 to 27 through 81, 28 to 30 through 82.
   */
  private int __mac39(int mode) throws RemoteException { /* Farbwert des aktuellen Feldes pruefen */
    int tmp1 = 0;
    int step = 0;
    // step 0 checks the value of the current field, step 1 reports a value above 255
    while (step >= 0) {
      if (step == 0) {
        // e_fenr is the field number starteMacro set from the macro data.
        h_130 = ebusmain.e_fenr;
        if ( h_130 == 1 ) {
          if ( h_77 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(75,mode) == -1 )
            return -1;
        } else if ( h_130 == 2 ) {
          if ( h_78 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(75,mode) == -1 )
            return -1;
        } else if ( h_130 == 3 ) {
          if ( h_79 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(75,mode) == -1 )
            return -1;
        } else if ( h_130 == 4 ) {
          if ( h_80 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(76,mode) == -1 )
            return -1;
        } else if ( h_130 == 5 ) {
          if ( h_81 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(76,mode) == -1 )
            return -1;
        } else if ( h_130 == 6 ) {
          if ( h_82 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(76,mode) == -1 )
            return -1;
        } else if ( h_130 == 7 ) {
          if ( h_83 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(77,mode) == -1 )
            return -1;
        } else if ( h_130 == 8 ) {
          if ( h_84 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(77,mode) == -1 )
            return -1;
        } else if ( h_130 == 9 ) {
          if ( h_85 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(77,mode) == -1 )
            return -1;
        } else if ( h_130 == 10 ) {
          if ( h_86 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(78,mode) == -1 )
            return -1;
        } else if ( h_130 == 11 ) {
          if ( h_87 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(78,mode) == -1 )
            return -1;
        } else if ( h_130 == 12 ) {
          if ( h_88 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(78,mode) == -1 )
            return -1;
        } else if ( h_130 == 13 ) {
          if ( h_89 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(79,mode) == -1 )
            return -1;
        } else if ( h_130 == 14 ) {
          if ( h_90 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(79,mode) == -1 )
            return -1;
        } else if ( h_130 == 15 ) {
          if ( h_91 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(79,mode) == -1 )
            return -1;
        } else if ( h_130 == 16 ) {
          if ( h_92 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 17 ) {
          if ( h_93 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 18 ) {
          if ( h_94 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 19 ) {
          // Fields 19 to 21 test h_95 to h_97 and share macro 80 with fields 16 to 18.
          if ( h_95 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 20 ) {
          if ( h_96 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 21 ) {
          if ( h_97 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 22 ) {
          if ( h_98 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 23 ) {
          if ( h_99 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 24 ) {
          if ( h_100 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 25 ) {
          if ( h_101 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 26 ) {
          if ( h_102 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 27 ) {
          if ( h_103 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 28 ) {
          if ( h_104 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(82,mode) == -1 )
            return -1;
        } else if ( h_130 == 29 ) {
          if ( h_105 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(82,mode) == -1 )
            return -1;
        } else if ( h_130 == 30 ) {
          if ( h_106 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(82,mode) == -1 )
            return -1;
        }
        // Value in range, or a field number without a check: ends with 1.
        gotoMaske = 0;
        if ( gotoMaske == 0 )
          return 1;
      }
      if (step == 0 || step == 1) {
        tmp1 = 0;
        // Shows the fixed limit message through macro 69 and returns -1 with gotoMaske 1 and
        // fieldnr -999, keeping the cursor in the field.
        h_125 = ebus.getString("Größter zulässiger Wert ist 255.");
        if ( __macros(69,mode) == -1 )
          return -1;
        gotoMaske = 1;
        fieldnr = -999;
        if ( gotoMaske == 1 )
          return -1;
      }
      break;
    }
    return 1;
  }

  /**
   * Colour dialog for the button text colour h_77 to h_79; on cancel it returns 1 unchanged,
   * otherwise it stores the colour, redisplays and redraws the sample through macro 75.
   */
  private int __mac40(int mode) throws RemoteException { /* Textfarbe Button */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_77);
    h_148 = (int) (h_78);
    h_149 = (int) (h_79);
    h_150 = ebus.getString("Textfarbe Button");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_77 = h_147;
    h_78 = h_148;
    h_79 = h_149;
    __displayAll(0);
    if ( __macros(75,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the checkbox text colour h_80 to h_82, sample through macro 76.
   */
  private int __mac41(int mode) throws RemoteException { /* Textfarbe Checkbox */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_80);
    h_148 = (int) (h_81);
    h_149 = (int) (h_82);
    h_150 = ebus.getString("Textfarbe Checkbox");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_80 = h_147;
    h_81 = h_148;
    h_82 = h_149;
    __displayAll(0);
    if ( __macros(76,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the radio text colour h_83 to h_85, sample through macro 77.
   */
  private int __mac42(int mode) throws RemoteException { /* Textfarbe Radiobutton */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_83);
    h_148 = (int) (h_84);
    h_149 = (int) (h_85);
    h_150 = ebus.getString("Textfarbe Radiobutton");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_83 = h_147;
    h_84 = h_148;
    h_85 = h_149;
    __displayAll(0);
    if ( __macros(77,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the combobox text colour h_86 to h_88, sample through macro 78.
   */
  private int __mac43(int mode) throws RemoteException { /* Textfarbe Combobox */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_86);
    h_148 = (int) (h_87);
    h_149 = (int) (h_88);
    h_150 = ebus.getString("Textfarbe Combobox");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_86 = h_147;
    h_87 = h_148;
    h_88 = h_149;
    __displayAll(0);
    if ( __macros(78,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the listbox text colour h_89 to h_91, sample through macro 79.
   */
  private int __mac44(int mode) throws RemoteException { /* Textfarbe Listbox */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_89);
    h_148 = (int) (h_90);
    h_149 = (int) (h_91);
    h_150 = ebus.getString("Textfarbe Listbox");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_89 = h_147;
    h_90 = h_148;
    h_91 = h_149;
    __displayAll(0);
    if ( __macros(79,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the disabled text colour h_92 to h_94; macro 80 redraws the disabled sample.
   */
  private int __mac45(int mode) throws RemoteException { /* Textfarbe gesperrte Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_92);
    h_148 = (int) (h_93);
    h_149 = (int) (h_94);
    h_150 = ebus.getString("Textfarbe gesperrte Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_92 = h_147;
    h_93 = h_148;
    h_94 = h_149;
    __displayAll(0);
    if ( __macros(80,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the disabled background h_95 to h_97; macro 80 draws text and background
   * together.
   */
  private int __mac46(int mode) throws RemoteException { /* Hintergrundfarbe gesperrte Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_95);
    h_148 = (int) (h_96);
    h_149 = (int) (h_97);
    h_150 = ebus.getString("Hintergrundfarbe gesperrte Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_95 = h_147;
    h_96 = h_148;
    h_97 = h_149;
    __displayAll(0);
    if ( __macros(80,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the field text colour h_98 to h_100; macro 81 redraws the field sample.
   */
  private int __mac47(int mode) throws RemoteException { /* Textfarbe Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_98);
    h_148 = (int) (h_99);
    h_149 = (int) (h_100);
    h_150 = ebus.getString("Textfarbe Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_98 = h_147;
    h_99 = h_148;
    h_100 = h_149;
    __displayAll(0);
    if ( __macros(81,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the field background h_101 to h_103, also redrawn by macro 81.
   */
  private int __mac48(int mode) throws RemoteException { /* Hintergrundfarbe Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_101);
    h_148 = (int) (h_102);
    h_149 = (int) (h_103);
    h_150 = ebus.getString("Hintergrundfarbe Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_101 = h_147;
    h_102 = h_148;
    h_103 = h_149;
    __displayAll(0);
    if ( __macros(81,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * Same dialog for the mask text colour h_104 to h_106, sample through macro 82.
   */
  private int __mac49(int mode) throws RemoteException { /* Textfarbe Maskentexte */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_104);
    h_148 = (int) (h_105);
    h_149 = (int) (h_106);
    h_150 = ebus.getString("Textfarbe Maskentexte");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_104 = h_147;
    h_105 = h_148;
    h_106 = h_149;
    __displayAll(0);
    if ( __macros(82,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * With flat icons off, gray icons are unchecked, field 3 of mask 7 is redisplayed and field 3 of
   * mask 20, the gray-icon box, is disabled; with flat icons on it is enabled again.
   */
  private int __mac50(int mode) throws RemoteException {
    int tmp1 = 0;
    int step = 0;
    if ( ebusmain.__vgl(h_109,1,ebusmain.__chr(ebusmain.eb_check_n)) ) {
      h_110 = ebusmain.__chr(ebusmain.eb_check_n);
      __display(7,3,0);
      p_enableField(20,0,3);
    } else {
      p_enableField(20,1,3);
    }
    return 1;
  }

  /**
   * On first entry after __mac67 set h_154, reads the log file into the content field through
   * macro 83. Entered from another mask, it returns 1; entered from mask 25 itself, it asks for a
   * jump to field 3 of mask 8, builds that mask if it is not current, and returns -1. Later
   * entries return 1.
   */
  private int __mac51(int mode) throws RemoteException {
    int tmp1 = 0;
    int step = 0;
    if ( h_154 == 1 ) {
      h_154 = 0;
      if ( __macros(83,mode) == -1 )
        return -1;
      // __get_source_mnr gets the internal-to-external table and the runtime mask number; only the
      // result 25 leads to the jump.
      if ( ebusmain.__get_source_mnr(source_mnr,ebusmain.mnr) != 25 ) {
        gotoMaske = 0;
        if ( gotoMaske == 0 )
          return 1;
      }
      gotoMaske = 1;
      masknr = 8;
      fieldnr = 3;
      // __masken is called with no sync object and action 1, so nothing waits for this mask.
      if ( aktuelleEbusMask != masknr )
        __masken(8,null,1,0,-1);
      if ( gotoMaske == 1 )
        return -1;
    }
    return 1;
  }

  /**
   * Deletes the log file on the client. It reads the content first; content that __vgl finds equal
   * to the empty string gets the message that the file does not exist. A nonzero ok1 after
   * __kill_client gets the code and error text. On success the content field is emptied,
   * redisplayed and a confirmation shown.
   */
  private int __mac52(int mode) throws RemoteException { /* Log-Datei löschen */
    int tmp1 = 0;
    int step = 0;
    h_155 = ebusmain.__get_file_from_client(h_113,0);
    if ( ebusmain.__vgl(h_155,1,"") ) {
      h_125 = ebus.getString("Die Log-Datei existiert nicht.");
      if ( __macros(69,mode) == -1 )
        return -1;
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    ebusmain.__kill_client(h_113);
    if ( ebusmain.ok1 != 0 ) {
      h_125 = ebus.getString("Fehler")+ebusmain.__str(1,ebusmain.ok1)+ebus.getString(" beim Löschen der Log-Datei: ")+ebusmain.e_errortext;
      if ( __macros(69,mode) == -1 )
        return -1;
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_114 = "";
    __display(8,3,0);
    h_125 = ebus.getString("Die Log-Datei wurde gelöscht.");
    if ( __macros(69,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac53(int mode) throws RemoteException {
    int tmp1 = 0;
    int step = 0;
    // Passes the content length to __setcol; a 120-character text gives 120.
    ebusmain.__setcol((int)(long)(h_114).length());
    return 1;
  }

  /**
   * When the language list changed (e_listbox_change 3 to 6) to the standard entry, the country
   * list is set to its standard entry as well and redisplayed (mask 9, field 2).
   */
  private int __mac54(int mode) throws RemoteException { /* Listbox 1 -> Listbox 2 */
    int tmp1 = 0;
    int step = 0;
    if ( ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(h_115,1,h_156[1]) ) {
      h_117 = h_157[1];
      __display(9,2,0);
    }
    return 1;
  }

  /**
   * Mirror of __mac54: standard country also selects the standard language (mask 9, field 1).
   */
  private int __mac55(int mode) throws RemoteException { /* Listbox 2 -> Listbox 1 */
    int tmp1 = 0;
    int step = 0;
    if ( ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(h_117,1,h_157[1]) ) {
      h_115 = h_156[1];
      __display(9,1,0);
    }
    return 1;
  }

  /**
   * Clears the stored select settings through the runtime and confirms with a message.
   */
  private int __mac56(int mode) throws RemoteException { /* gespeicherte Selecteinstellungen löschen */
    int tmp1 = 0;
    int step = 0;
    ebusmain.__reset_select();
    h_125 = ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht.");
    if ( __macros(69,mode) == -1 )
      return -1;
    return 1;
  }
	/**
	 * h_158 to h_160 hold the runtime locale text and its two parts; h_161 and h_162 count the
	 * list entries.
	 */
	private String h_158 = "";
	private String h_159 = "";
	private String h_160 = "";
	private long h_161, h_162;
	private String h_163 = "";
	/**
	 * h_165 and h_166 bracket the log-name read in process time; h_168 to h_178 are the EBCONFIG_
	 * flags that lock pages and fields when 0.
	 */
	private long h_164, h_165, h_166;
	private double h_167;
	private long h_168,h_169,h_170,h_171;
	private long h_172,h_173,h_174,h_175,h_176,h_177,h_178;
    /**
     * h_179 to h_189 save runtime switches, box extents, control names, display mode and hilite
     * mode for __mac88 to restore.
     */
    private long h_179,h_180,h_181,h_182;
    private double h_183,h_184;
    private String h_185 = "";
    private String h_186 = "";
    private String h_187 = "";
    private double h_188;
    private long h_189;
    /**
     * h_190 to h_204 cache the last drawn solid colours of mask 15's five previews.
     */
    private double h_190,h_191,h_192,h_193,h_194,h_195,h_196,h_197,h_198,h_199,h_200,h_201,h_202,h_203,h_204;

	/**
	 * Setup of the dialog, run once from subbegin. It fills texts and lists, reads stored
	 * settings, quits with a message when all four pages are locked, saves and changes runtime
	 * state, opens mask 1 modally, then restores state and applies the settings when the save
	 * button was used. Every normal path ends with endprog and -1.
	 */
	private int __mac57(int zweig) throws RemoteException {
		h_74 = ebus.getString("rot");
		h_75 = ebus.getString("gr\u00fcn");
		h_76 = ebus.getString("blau");
		h_111 = ebus.getString("Tooltip-Anzeige nach");
  		// Macros 84 and 85 fill the language and country lists and put the standard entry first.
  		if(__macros(84,zweig) == -1) {return -1;}
		if(__macros(85,zweig) == -1) {return -1;}
		h_158=ebusmain.__get_locale();
		// The locale text is split at the comma: part 1 is the language, part 2 the country.
		h_159=EbusStatic.substr(h_158,",",1);
		h_160=EbusStatic.substr(h_158,",",2);
		// Without a stored locale, or without multilingual mode, both lists start on their
		// standard entries.
		if((ebusmain.__isspace(h_159)!= 0 && ebusmain.__isspace(h_160)!= 0) || ebusmain.multilang_fl == 0L)
		  {
		  	h_115=h_156[1];
		  	h_117=h_157[1];
		  }
		else
		  {
		  	// Picks the entries whose first two characters equal the stored codes; the last match
		  	// wins, and the standard entry at index 1 is scanned too.
		  	for(h_139=1;h_139<=h_161;h_139++)
		  	  {
		  	  	if(ebusmain.__vgl(h_159,1,ebusmain.__left(h_156[(int)h_139],2))) {h_115=h_156[(int)h_139];}
		  	  }
		  	for(h_139=1;h_139<=h_162;h_139++)
		  	  {
		  	  	if(ebusmain.__vgl(h_160,1,ebusmain.__left(h_157[(int)h_139],2))) {h_117=h_157[(int)h_139];}
		  	  }
		  }
		// Allows __mac1 to build the tab control once in this run.
		h_121=0;
		h_2=ebus.getString("ausw\u00e4hlen");
		h_5=ebus.getString("ausw\u00e4hlen");
		h_9=ebus.getString("ausw\u00e4hlen");
		// The tooltip delay, current look and feel and the list of available ones come from the
		// runtime; h_163 keeps the starting look and feel for the comparison in __mac89.
		h_112 = ebusmain.eb_tooltip_delay;
		h_163 = ebusmain.__get_current_lookandfeel();
		h_107 = ebusmain.__get_current_lookandfeel();
		h_108 = ebusmain.__get_lookandfeels();
		h_70=ebus.getString("von");
		h_71=ebus.getString("nach");
		h_72=ebus.getString("Richtung");
		// Builds h_63 from four direction texts separated by semicolons, in the order that gives
		// direction indexes 0 to 3.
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
        // Reads the stored log file name; if that took more than 50 process-time units, the macros
        // below show a wait window. Example: 1000 before and 1080 after give 80, so the window
        // appears.
        h_113=ebusmain.__get_data_string(ebus.getString("LOGFILE"));
        h_166=ebusmain.__get_processtime();
        if(h_166-h_165>50)
          {
            // eb_optimize_2t is set to 0 only while the wait window is opened and written to, then
            // restored from h_167.
            h_167=ebusmain.eb_optimize_2t;
            ebusmain.eb_optimize_2t=0;
            ebusmain.wy=0;
            ebusmain.wx=0;
            try
              {
            	// The runtime's pending v5 entries go with the window call and v5 is cleared, so
            	// they are not sent twice.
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
        // Each EBCONFIG_ value is 0 for a locked page or field group and is kept in h_168 to
        // h_178.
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
        // With the styles, controls, colours and icons pages all locked, a message is shown, the
        // wait window closed if it was opened, and the dialog ends.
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
        // Macro 86 reads all stored settings into the h_ variables.
        if(__macros(86,zweig) == -1) {return -1;}
        // Each runtime switch is saved before it is set for the dialog; __mac88 restores switches
        // 124, 139, 153 and 109 from h_179 to h_182.
        h_179 = ebusmain.button_fl;
        ebusmain.__setSwitch(zweig,this,124,0);
        h_180 = ebusmain.checkfields_fl;
        ebusmain.__setSwitch(zweig,this,139,0);
        h_181 = ebusmain.border_fl;
        ebusmain.__setSwitch(zweig,this,153,1);
        h_182 = ebusmain.no_fl;
        ebusmain.__setSwitch(zweig,this,109,0);
        // The mask checkboxes take the check characters for y and n from the runtime flags.
        if(ebusmain.fieldmark_fl == 1) {h_32 = ebusmain.__chr(ebusmain.eb_check_y);}
        else {h_32 = ebusmain.__chr(ebusmain.eb_check_n);}
        h_126 = 0;
        // eb_tabcon 1 to 4 selects the matching TABCON$ radio; any other value selects 1.
        h_130 = ebusmain.eb_tabcon;
        if(h_130 == 1){h_31 = "1";}
        else if(h_130 == 2){h_31 = "2";}
        else if(h_130 == 3){h_31 = "3";}
        else if(h_130 == 4){h_31 = "4";}
        else {h_31 = "1";}
        // Icon type 2 checks both icon boxes, 1 only the flat-icon box.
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
        // Box style, extents and display mode are changed for the dialog after saving the old
        // values; with display mode 0, enable and display requests are queued in v2.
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
		// Macro 87 clears the function keys and assigns escape to macro 92.
		if(__macros(87,zweig) == -1) {return -1;}
        h_189=ebusmain.eb_hilitemode;
        if(h_166-h_165>50)
          {
            ebusmain.__wclose(this);
          }
        ebusmain.wy=0;
        ebusmain.wx=0;
        // Blocks until mask 1 is released; -1 ends the setup without restoring.
        if(this.callMaske(true,1,0,-1) == -1) {return -1;}
		// Macro 88 restores everything saved above; macro 89 then applies the settings only if the
		// save button set h_126.
		if(__macros(88,zweig) == -1) {return -1;}
        if(h_126 == 1)
          {
			if(__macros(89,zweig) == -1) {return -1;}
          }
        endprog = true;
        if(endprog){return -1;}
		return 1;
	}
//*************************************************************************

    private int __mac58(int zweig) throws RemoteException {
        // Before mask 5: restores the three control names and queues them as client variables 1, 3
        // and 2, then deactivates the pages whose flag is 0; 2, 3, 5 and 7 are the internal
        // numbers of the styles, controls, colours and icons pages.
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

    /**
     * After-mask macro of mask 5: deactivates the locked controls, colours and icons pages,
     * activates a fallback page if styles are locked, then enables or disables mask 5's fields
     * from the font flags.
     */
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
        // h_170 is not 0, otherwise 7.
        if(h_168 == 0)
        {
            if(h_169 == 1)
              {
            	// A zero result from the activation asks for a jump with masknr -1 and ends with
            	// -1.
            	h_124 = istab += ebusmain.__activateTabcon(2,3,0);
            	if(h_124 == 0)
            	  {
            	  	gotoMaske = 1;
            	  	masknr = -1;
            	  	return - 1;
                  }
              }
          else if(h_170 != 0)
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
        // Flags map to mask 5 fields: font height h_172 to field 6, font width h_173 to 7,
        // fixed-font width h_174 to 3; the field, text and select font flags each switch four
        // style fields, and the menu font flag five.
        if(h_172 == 0){this.p_enableField(5,0,6);}
        else {this.p_enableField(5,1,6);}
        if(h_173 == 0){this.p_enableField(5,0,7);}
        else {this.p_enableField(5,1,7);}
        if(h_174 == 0){this.p_enableField(5,0,3);}
        else {this.p_enableField(5,1,3);}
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
     * Before mask 10: empties the three control names and queues them as client variables 1, 3 and
     * 2.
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

    /**
     * After-mask macro of mask 10: deactivates page 2 when styles are locked.
     */
    private int __mac61(int zweig) throws RemoteException {
        int istab=0;
      if(h_168 == 0)
        {
        	h_124 = istab += ebusmain.__activateTabcon(0,2,0);
        }
        return 1;
    }

    /**
     * Before mask 15: restores the saved control names and queues them as client variables.
     */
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
     * After-mask macro of mask 15: deactivates page 2 when styles are locked, then draws all seven
     * previews of the page; the first -1 stops the rest.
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

    /**
     * After-mask macro of mask 16: draws the eight text samples; the first -1 stops the rest.
     */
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

    /**
     * Before masks 20 and 30: restores the saved control names and queues them as client
     * variables.
     */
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
     * After-mask macro of masks 20 and 25: deactivates page 2 when styles are locked.
     */
    private int __mac66(int zweig) throws RemoteException {
        if(h_168 == 0)
          {
          	h_124 = ebusmain.__activateTabcon(0,2,0);
          }
        return 1;
    }

    /**
     * Before mask 25: restores the control names, empties the content field and sets h_154 so
     * __mac51 reads the file on first entry.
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
     * After-mask macro of mask 30: deactivates page 2 when styles are locked and disables the
     * language and country lists when multilingual mode is off.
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
        // Colours equal to the cache: nothing is drawn. __mac86 sets the cached red to the red
        // value minus 1, so the first call always draws; red 200 is cached as 199.
        if(h_41 == h_190 && h_42 == h_191 && h_43 == h_192)
          {
            gotoMaske = 0;
            if(gotoMaske == 0){return 1;}
          }
        h_190 = h_41;
        h_191 = h_42;
        h_192 = h_43;
        // Fills the mark preview at row 3, column 53, beside the mark colour inputs.
        h_124 = ebusmain.__gr_fillrect(zweig,this,3.0,53.0,1.0,5.0,(int)h_41,(int)h_42,(int)h_43,-1);
        return 1;
    }

    /**
     * Highlight preview at row 4, drawn only when h_44 to h_46 differ from the cache.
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

    /**
     * Main window preview at row 5, drawn only on change.
     */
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

    /**
     * Window preview at row 6, drawn only on change.
     */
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

    /**
     * Select preview at row 7, drawn only on change.
     */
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

     private  double h_205;
     /**
      * h_205 to h_235 cache the text colours last drawn by __mac75 to __mac82; h_226 takes the
      * measured width of the sample text.
      */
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
     /**
      * Log file content read by __mac83.
      */
     private  String h_236 = "";

	//Color selection
	private int __mac75(int context)
		throws RemoteException
	{
		// Button text sample on mask 16, drawn only when h_77 to h_79 differ from the cache.
		boolean repeat = false;
		int test=0;
		if (h_77==h_205 && h_78==h_206 && h_79==h_207) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_205 = h_77;
		h_206 = h_78;
		h_207 = h_79;
		// Colour slot 8 is set to the button colour only for printing the sample and reset with -1
		// values afterwards, so later output is not tinted.
		ebusmain.__textcolor(context, this,8,(int)(h_77),(int)(h_78),(int)(h_79));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		// The sample sits at row 3, column 56, the row of the button colour inputs.
		ebusmain.__gr_cursor(context, this,3.0,56.0,-1,-1);//position cursor
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text"),";");//print string
		ebusmain.__textcolor(context, this,8,-1,-1,-1);//Color selection

		return 1;
	}


	//More about macro..., see __mac75()
	private int __mac76(int context)
		throws RemoteException
	{
		// Checkbox text sample at row 4, drawn only on change.
		boolean repeat = false;
		int test=0;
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
		// Radio text sample at row 5, drawn only on change.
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
		// Combobox text sample at row 6, drawn only on change.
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
		// Listbox text sample at row 7, drawn only on change.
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
		// Disabled sample: text colour in slot 8 and background in slot 14 are set for printing at
		// row 8, both reset afterwards, and a rectangle as wide as the sample text is filled with
		// the background colour on row 9.
		boolean repeat = false;
		int test=0;
		// Checks all six components, since either colour changes the sample.
		if (h_92==h_220 && h_93==h_221 && h_94==h_222 && h_95==h_223 && h_96==h_224 && h_97==h_225) 	{ gotoMaske=0;if(gotoMaske==0){return 1;}}
		h_220 = h_92;
		h_221 = h_93;
		h_222 = h_94;
		h_223 = h_95;
		h_224 = h_96;
		h_225 = h_97;
		ebusmain.__textcolor(context, this,8,(int)(h_92),(int)(h_93),(int)(h_94));//Color selection
		ebusmain.__textcolor(context, this,14,(int)(h_95),(int)(h_96),(int)(h_97));//Color selection
		ebusmain.eb_print_style=0;
		ebusmain.eb_print_fontheight=1.0;
		ebusmain.__gr_cursor(context, this,8.0,56.0,-1,-1);
		ebusmain.__pra(context, this,-1,-1,"",1, ebus.getString("Text "),";");
		ebusmain.__textcolor(context, this,8,-1,-1,-1);
		ebusmain.__textcolor(context, this,14,-1,-1,-1);
		// __gr_len measures the sample text, so the filled rectangle matches the printed width.
		h_226 =ebusmain.__gr_len( ebus.getString("Text ") ,0,1.0);
		h_124 = ebusmain.__gr_fillrect(context, this,9.0,56.0,1.0,h_226,(int)(h_95),(int)(h_96),(int)(h_97),-1);//draw filled rectangle

		return 1;
	}


	//Standard colors for the config-window
	private int __mac81(int context)
		throws RemoteException
	{
		// Field sample: the same two-colour scheme with h_98 to h_103, text at row 11 and
		// background rectangle at row 12.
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
		h_124 = ebusmain.__gr_fillrect(context, this,12.0,56.0,1.0,h_226,(int)(h_101),(int)(h_102),(int)(h_103),-1);//draw filled rectangle

		return 1;
	}


	//standard color
	private int __mac82(int context)
		throws RemoteException
	{
		// Mask text sample at row 13, drawn only on change.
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
		// Reads the file named by h_113 from the client and appends it to field 3 of mask 8.
		h_236 = ebusmain.__get_file_from_client(h_113,0);
		h_124=ebusmain.__append_text(8,3,h_236);//append the fetched text

		return 1;
	}


	//shifts the entries up, puts the standard entry first and joins all with ";"
	private int __mac84(int context)
		throws RemoteException
	{
		// Language list for mask 30: macro 90 fills entries 1 to h_161; they move up one place
		// from the end down, the standard text takes entry 1 and the count grows by one. Example:
		// two codes end as three entries joined with semicolons into h_116.
		boolean repeat = false;
		int test=0;

		if(__macros(90,context)==-1){return -1;}
		// Copying from the highest index down keeps each entry from being overwritten before it is
		// moved.
		h_139=(int)(h_161);for (;ebusmain.__for(h_139,1.0,-1.000)==1; h_139=(int)(h_139-(long) 1.0)) { h_156[(int)(h_139+(long) 1.0)] = h_156[(int)(h_139)];}//for all elements ...
		h_161=(int)(h_161+(long) 1.0);
		h_156[1]= ebus.getString("--- standard --- ");
		h_116 = "";
		h_139=1;for (;h_139<=h_161; h_139=h_139+1) {	h_155=h_156[(int)(h_139)];
		h_116=h_116+h_155+";";}
		// Removes the trailing separator added by the loop.
		h_116=ebusmain.__rstrip(h_116,1);//strips ";" of string

		return 1;
	}


	//shifts the entries up, puts the standard entry first and joins all with ";"
	private int __mac85(int context)
		throws RemoteException
	{
		// Country version of __mac84: macro 91 fills h_157 and its count h_162, and the joined
		// list goes into h_118.
		boolean repeat = false;
		int test=0;

		if(__macros(91,context)==-1){return -1;}
		h_139=(int)(h_162);for (;ebusmain.__for(h_139,1.0,-1.000)==1; h_139=(int)(h_139-(long) 1.0)) { h_157[(int)(h_139+(long) 1.0)] = h_157[(int)(h_139)];}//for all elements ...
		h_162=(int)(h_162+(long) 1.0);
		h_157[1]= ebus.getString("--- standard --- ");
		h_118 = "";
		h_139=1;for (;h_139<=h_162; h_139=h_139+1) {	h_155=h_157[(int)(h_139)];
		h_118=h_118+h_155+";";}
		h_118=ebusmain.__rstrip(h_118,1);//strips ";" of string

		return 1;
	}

	/**
	 * Working value for splitting a stored style number into bits.
	 */
	private long h_237;

	private String h_238 = "";

  /**
   * Loads the stored settings into the dialog variables: font names and sizes, style bits, hilite
   * bits, control types and all colours. It also sets every colour and direction cache so the
   * first preview call draws.
   */
  private int __mac86(int mode) throws RemoteException {
		int work1 = 0;
		int work2 = 0;

    h_4      = ebusmain.__get_data_string(ebus.getString("fontprop"));
    h_1      = ebusmain.__get_data_string(ebus.getString("fontfixed")); 
    h_6      = ebusmain.__get_data(ebus.getString("fontheight"));
    // Widths arrive as text and are converted with __val; heights come as numbers.
    h_7      = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
    h_3      = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));

    h_8      = ebusmain.__get_data_string(ebus.getString("menufont"));
    h_10      = ebusmain.__get_data(ebus.getString("menufontheight"));

    // Menu font style: 1 checks bold, 2 italic, 3 both; other values leave both unchecked.
    h_124 = ebusmain.__get_data(ebus.getString("menufontstyle"));

    h_20   = ebusmain.__chr(ebusmain.eb_check_n);

    h_21   = ebusmain.__chr(ebusmain.eb_check_n);

/*
    ' fett
    ' kursiv
*/
		h_130 = h_124;

    if (h_130 == 1) {
      h_20 = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (h_130 == 2) {
      h_21 = ebusmain.__chr(ebusmain.eb_check_y);
    } else if (h_130 == 3) {

      h_20 = ebusmain.__chr(ebusmain.eb_check_y);
      h_21 = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' fieldfont */
    
    h_124      = ebusmain.__get_data(ebus.getString("fieldfont"));

/*
    ' fett
    ' kursiv
*/

/*
    ' 1
*/
    h_237      = (int)(h_124/2.0);

    // Splits the stored field font number bit by bit through halving: even means the bit is clear.
    // Bit 0 picks character code 80 or 70 for the radio, bits 1 and 2 the two checkboxes. Example:
    // 5 gives odd (70), then 2 even (unchecked), then 1 odd (checked); __mac89 rebuilds 1 + 4 = 5.
    if (h_237 * 2 == h_124) {
      h_11 = ebusmain.__chr(80);
    } else {
      h_11 = ebusmain.__chr(70);
    }

    /* ' 2 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_12   = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_12   = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' 3 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_13  = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_13  = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' textfont */
    h_124      = ebusmain.__get_data(ebus.getString("textfont"));

/*
    ' fett
    ' kursiv
*/

/*
    ' 1
*/
    h_237      = (int)(h_124/2.0);

    // Same three-bit split for the text font, into h_14 to h_16.
    if (h_237 * 2 == h_124) {
      h_14 = ebusmain.__chr(80);
    } else {
      h_14 = ebusmain.__chr(70);
    }

    /* ' 2 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_15   = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_15   = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' 3 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_16  = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_16  = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' selectfont */
    h_124      = ebusmain.__get_data(ebus.getString("selectfont"));

/*
    ' fett
    ' kursiv
*/

/*
    ' 1
*/

    h_237      = (int)(h_124/2.0);

    // Same three-bit split for the select font, into h_17 to h_19.
    if (h_237 * 2 == h_124) {
      h_17 = ebusmain.__chr(80);
    } else {
      h_17 = ebusmain.__chr(70);
    }

    /* ' 2 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_18   = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_18   = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' 3 */
    h_124      = (int)h_237;

    h_237      = (int)(h_124/2.0);

    if (h_237 * 2 == h_124) {
      h_19  = ebusmain.__chr(ebusmain.eb_check_n);
    } else {
      h_19  = ebusmain.__chr(ebusmain.eb_check_y);
    }

    /* ' hilitemode */
    h_124      = ebusmain.eb_hilitemode;

    // All eight hilite checkboxes start unchecked; each is then checked if its bit is set in
    // eb_hilitemode.
    h_33      = ebusmain.__chr(ebusmain.eb_check_n);

    h_34       = ebusmain.__chr(ebusmain.eb_check_n);

    h_35      = ebusmain.__chr(ebusmain.eb_check_n);

    h_36      = ebusmain.__chr(ebusmain.eb_check_n);

    h_37        = ebusmain.__chr(ebusmain.eb_check_n);

    h_38       = ebusmain.__chr(ebusmain.eb_check_n);

    h_39      = ebusmain.__chr(ebusmain.eb_check_n);

    h_40      = ebusmain.__chr(ebusmain.eb_check_n);

    if (ebusmain.__bit_and((int)h_124,1) == 1) h_33 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,2) == 2) h_34 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,4) == 4) h_35 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,8) == 8) h_36 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,16) == 16) h_37 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,32) == 32) h_38 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,64) == 64) h_39 = ebusmain.__chr(ebusmain.eb_check_y);

    if (ebusmain.__bit_and((int)h_124,128) == 128) h_40 = ebusmain.__chr(ebusmain.eb_check_y);

/* ' drawpushbutton */
    h_155      = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_PUSHBUTTON$"))),";",1);

    // Only the part before the first semicolon, in upper case, picks the button type: EBUS_TYPE_00
    // gives A, 01 to 05 give 1 to 5, anything else S.
    h_238 = h_155; /* drawpushbutton */

    if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_00"))) {
      h_22 = ebus.getString("A");
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_01"))) {
      h_22  = "1";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_02"))) {
      h_22  = "2";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_03"))) {
      h_22  = "3";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_04"))) {
      h_22  = "4";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_05"))) {
      h_22  = "5";
    } else {

      h_22      = ebus.getString("S");
    }

/* ' drawradiobutton */
    h_155      = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_RADIOBUTTON$"))),";",1);

    // Radio type: EBUS_TYPE_00 to 03 give A and 1 to 3, anything else S.
    h_238 = h_155; /* drawradiobutton */

    if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_00"))) {
      h_29 = ebus.getString("A");
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_01"))) {
      h_29  = "1";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_02"))) {
      h_29  = "2";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_03"))) {
      h_29  = "3";
    } else {
      h_29      = ebus.getString("S");
    }

/* ' drawcheckbox */
    h_155      = EbusStatic.substr(ebusmain.__upper(ebusmain.__get_data_string(ebus.getString("EBUS_CHECKBOX$"))),";",1);

    // Checkbox type, with the same mapping as the radio type.
    h_238 = h_155; /* drawcheckbox */

    if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_00"))) {
      h_23 = ebus.getString("A");
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_01"))) {
      h_23  = "1";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_02"))) {
      h_23  = "2";
    } else if (ebusmain.__vgl(h_238,1,ebus.getString("EBUS_TYPE_03"))) {
      h_23  = "3";
    } else {
      h_23      = ebus.getString("S");
    }

/* colors */
    h_155      = ebusmain.__get_data_string(ebus.getString("MARK_BACKGROUNDCOLOR"));

    // Colours are stored as red;green;blue text; each part is converted with __val.
    h_41      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_42      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_43      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' mark_backgroundcolor */
    h_190      = h_41 - 1.0;

    // Only red is shifted in the cache, which is enough to make the first preview differ.
    h_191      = h_42;

    h_192      = h_43;

/* ' hilite_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("HILITE_BACKGROUNDCOLOR"));

    h_44       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_45      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_46       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_193      = h_44 - 1.0;

    h_194  = h_45;

    h_195  = h_46;

/* ' main_backgroundcolor */
    h_155      = ebusmain.__get_data_string(ebus.getString("MAIN_BACKGROUNDCOLOR"));

    h_47       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_48       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_49       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_196      = h_47 - 1.0;

    h_197 = h_48;

    h_198 = h_49;

/* ' window_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("WINDOW_BACKGROUNDCOLOR"));

    h_50      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_51      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_52      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_199      = h_50 - 1.0;

    h_200  = h_51;

    h_201  = h_52;

/* ' select_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("SELECT_BACKGROUNDCOLOR"));

    h_53       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_54       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_55       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_202      = h_53 - 1.0;

    h_203 = h_54;

    h_204 = h_55;

/* ' gradient */

    h_155      = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR1"));

    h_56       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_57       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_58       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' main_gradientcolor1 */
    h_131      = h_56 - 1.0;

    // Main gradient caches: start red minus 1, the other components as read.
    h_132 = h_57;

    h_133 = h_58;

    h_155      = ebusmain.__get_data_string(ebus.getString("MAIN_GRADIENTCOLOR2"));

    h_59      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_60      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_61      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' main_gradientcolor2 */
    h_134      = h_59 - 1.0;

    h_135 = h_60;

    h_136 = h_61;

/* ' main_gradientrichtung, values above 3 fall back to 0 */
    h_124      = ebusmain.__get_data(ebus.getString("MAIN_GRADIENTRICHTUNG"));

    // Only values above 3 fall back; the direction text is entry value + 1 of h_63, e.g. 2 selects
    // the third direction.
    if (h_124 > 3) {
      h_124 = 0;
    }

    h_62      = EbusStatic.substr(h_63,";", (int)(h_124 + 1));

    // The direction cache holds the index itself; the shifted red already forces the first draw.
    h_138      = (int)h_124;

/* ' gradient */

    h_155      = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR1"));

    h_64      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_65      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_66      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' window_gradientcolor1 */
    h_140      = h_64 - 1.0;

    h_141 = h_65;

    h_142 = h_66;

    h_155      = ebusmain.__get_data_string(ebus.getString("WINDOW_GRADIENTCOLOR2"));

    h_67      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_68      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_69      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

/* ' window_gradientcolor2 */
    h_143      = h_67 - 1.0;

    h_144 = h_68;

    h_145 = h_69;

/* ' window_gradientrichtung, values above 3 fall back to 0 */
    h_124      = ebusmain.__get_data(ebus.getString("WINDOW_GRADIENTRICHTUNG"));

    // Same fallback for the window gradient; the text goes into h_73 and the index into h_146.
    if (h_124 > 3) {
      h_124 = 0;
    }

    h_73      = EbusStatic.substr(h_63,";", (int)(h_124 + 1));

    h_146      = (int)h_124;

/* ' text- und schriftarten */

/* ' pushbutton_textcolor */
    h_155      = ebusmain.__get_data_string(ebus.getString("PUSHBUTTON_TEXTCOLOR"));

    // Text colours of mask 16 follow, each with its cache shifted by 1 in red.
    h_77      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_78      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_79       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_205      = h_77 - 1.0;

    h_206 = h_78;

    h_207 = h_79;

/* ' checkbox_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("CHECKBOX_TEXTCOLOR"));

    h_80      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_81      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_82      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_208      = h_80 - 1.0;

    h_209 = h_81;

    h_210 = h_82;

/* ' radiobutton_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("RADIOBUTTON_TEXTCOLOR"));

    h_83      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_84      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_85      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_211      = h_83 - 1.0;

    h_212  = h_84;

    h_213  = h_85;

/* ' feld_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("FIELD_TEXTCOLOR"));

    h_98       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_99       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_100       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_227      = h_98 - 1.0;

    h_228 = h_99;

    h_229 = h_100;

/* ' feld_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("FIELD_BACKGROUNDCOLOR"));

    h_101      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_102      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_103      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_230      = h_101 - 1.0;

    h_231  = h_102;

    h_232  = h_103;

/* ' combobox_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("COMBOBOX_TEXTCOLOR"));

    h_86      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_87      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_88      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_214      = h_86 - 1.0;

    h_215 = h_87;

    h_216 = h_88;

/* ' listbox_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("LISTBOX_TEXTCOLOR"));

    h_89      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_90      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_91      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_217      = h_89 - 1.0;

    h_218 = h_90;

    h_219 = h_91;

/* ' text_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));

    h_104       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_105      = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_106      = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_233      = h_104 - 1.0;

    h_234  = h_105;

    h_235  = h_106;

/* ' disabled_textcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("DISABLED_TEXTCOLOR"));

    h_92       = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_93       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_94       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_220       = h_92 - 1.0;

    h_221  = h_93;

    h_222  = h_94;

/* ' disabled_backgroundcolor */

    h_155      = ebusmain.__get_data_string(ebus.getString("DISABLED_BACKGROUNDCOLOR"));

    h_95      = ebusmain.__val(EbusStatic.substr(h_155,";",1));

    h_96       = ebusmain.__val(EbusStatic.substr(h_155,";",2));

    h_97       = ebusmain.__val(EbusStatic.substr(h_155,";",3));

    h_223      = h_95 - 1.0;

    h_224  = h_96;

    h_225  = h_97;

    // No stored value is validated here; out-of-range colours are caught only when a field is
    // left, by __mac26 and __mac39.
    return (1);

  }

	/**
	 * Clears function keys 1 to 20, 36 and 38 for this program with macro -1, assigns key 23 to
	 * macro 92 under the name EBCONFIG.ESC, then runs macro 93.
	 */
	private int __mac87(int arg) throws RemoteException {
	int p, ifelse;
	int q = 0;
			ebusmain.__onfu(1,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(2,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(3,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(4,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(5,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(6,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(7,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(8,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(9,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(10,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(11,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(12,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(13,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(14,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(15,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(16,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(17,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(18,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(19,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(20,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(36,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(38,unterprogNr,onKey,-1,"");
			ebusmain.__onfu(23,unterprogNr,onKey,92,"EBCONFIG.ESC");
			p = 93;
			if (__macros(p,arg) == -1) return -1;
		return 1;
	}
	/**
	 * Restores runtime state saved by __mac57: hilite mode, control names, box extents, display
	 * mode and the four switches, and sets eb_tabcon from the TABCON$ radio, so the chosen tab
	 * style stays in effect. Client variables 8, 1, 3 and 2 are queued again.
	 */
	private int __mac88(int arg) throws RemoteException {
	int p, ifelse;
	int q = 0;
			ebusmain.eb_hilitemode = (int)h_189;
			addClientVar(8, ebusmain.eb_hilitemode);
			ebusmain.eb_push_name = h_185;
			addClientVarStr(1, ebusmain.eb_push_name);
			ebusmain.eb_radio_name = h_186;
			addClientVarStr(3, ebusmain.eb_radio_name);
			ebusmain.eb_check_name = h_187;
			addClientVarStr(2, ebusmain.eb_check_name);
			ebusmain.eb_box_extent_hori = h_184;
			ebusmain.eb_box_extent_verti = h_183;
			ebusmain.eb_displaymode = (int)h_188;
			if (h_179 == 1) ebusmain.__setSwitch(arg, this, 124,1);
			else ebusmain.__setSwitch(arg, this, 124,0);
			if (h_180 == 1) ebusmain.__setSwitch(arg, this, 139,1);
			else ebusmain.__setSwitch(arg, this, 139,0);
			if (h_181 == 1) ebusmain.__setSwitch(arg, this, 153,1);
			else ebusmain.__setSwitch(arg, this, 153,0);
			if (h_182 == 1) ebusmain.__setSwitch(arg, this, 109,1);
			else ebusmain.__setSwitch(arg, this, 109,0);
			ebusmain.eb_tabcon = (int)ebusmain.__val(h_31);
			// Calls __activate with the same arguments as __mac57 except a last argument of 1
			// instead of 0.
			h_124 = ebusmain.__activate(unterprogNr,0,"",1);
		return 1;
	}
  /**
   * Stored key numbers read from VAR48 and VAR49 in __mac89.
   */
  private long     h_239;
  private long     h_240;

/*=================================================================================*/
private int __mac89(int level) throws RemoteException{
  // Applies the dialog's values to the runtime: locale, centring, select saving, icons, look and
  // feel, tooltip delay, fonts and styles, hilite mode, select switch, control types, colours,
  // gradients and two keys. Font values are set only when they differ from the stored ones.
  int returncode=0;
  int retcode=0;
  
  /*## Sprache-Land Kram*/
  if(!ebusmain.__vgl(h_115,1,h_156[1]) && !ebusmain.__vgl(h_117,1,h_157[1]))
  {
    ebusmain.__set_locale(ebusmain.__left(h_115,2),ebusmain.__left(h_117,2));
  } else
  {
    // The locale is set only when neither list is on its standard entry; otherwise it is cleared.
    ebusmain.__set_locale("","");
  }

/*## Zentrieren?*/
  if(ebusmain.__vgl(h_119,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    ebusmain.eb_center=1;
    ebusmain.__einrueck(ebusmain.eb_center);
  } else
  {
    ebusmain.eb_center=0;
    ebusmain.__einrueck(ebusmain.eb_center);
  }

/*## Popmenu im Speichermenü*/
  if(ebusmain.__vgl(h_120,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    // Client variable 15 carries the select-save flag.
    ebusmain.eb_save_select=1;
    addClientVar(15,ebusmain.eb_save_select);
  } else
  {
    ebusmain.eb_save_select=0;
    addClientVar(15,ebusmain.eb_save_select);
  }

/*## Bildtyp setzen*/
  ebusmain.eb_icon_type=addClientVar(7,0);
  // Icon type 0, 1 for flat icons, 2 for flat and gray; each step is queued as client variable 7,
  // and the last one counts.
  if(ebusmain.__vgl(h_109,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    ebusmain.eb_icon_type=addClientVar(7,1);
    if(ebusmain.__vgl(h_110,1,ebusmain.__chr(ebusmain.eb_check_y)))
    {
      ebusmain.eb_icon_type=addClientVar(7,2);
    }
  }

/*## Look and feel*/
  if(ebusmain.__vgl(h_107,4,h_163))
  {
    // The look and feel is switched only when __vgl mode 4 holds against the one in effect when
    // the dialog started.
    ebusmain.__set_lookandfeel(h_107);
  }
  
/*## Tooltip Verzögerung*/
  ebusmain.eb_tooltip_delay=(int)h_112;
  // Client variable 3 carries the tooltip delay.
  addClientVar(3,ebusmain.eb_tooltip_delay);

  
/*## wenn sich die Fontnamen Änderten, neue setzen*/
  if(ebusmain.__vgl(h_1,4,ebusmain.__get_data_string(ebus.getString("fontfixed"))))
  {
    ebusmain.__fontname(1,EbusStatic.__noblank(1,h_1));
  }
  if(ebusmain.__vgl(h_4,4,ebusmain.__get_data_string(ebus.getString("fontprop"))))
  {
    ebusmain.__fontname(0,EbusStatic.__noblank(1,h_4));
  }
  if(ebusmain.__vgl(h_8,4,ebusmain.__get_data_string(ebus.getString("menufont"))))
  {
    ebusmain.__gr_menuefontname(EbusStatic.__noblank(1,h_8));
  }
  if(h_10!=ebusmain.__get_data(ebus.getString("menufontheight")))
  {
    ebusmain.__gr_menuefontheight((int)h_10);
  }
  
/*## wenn sich die Fontheight änderte, setzen*/
  if(h_6!=ebusmain.__get_data(ebus.getString("fontheight")))
  {
    // A changed font height is applied; an unchanged one only triggers __setMainSize(0,0).
    ebus.__gr_fontheight((int)h_6);
  } else
  {
    /*## sonst die Hauptfenstergröße neu setzen*/
    ebusmain.__setMainSize(0,0);
  }
  if(h_7!=ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth"))))
  {
    ebus.__gr_fontwidth(0,h_7);
  }
  if(h_3!=ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth"))))
  {
    ebus.__gr_fontwidth(1,h_3);
  }

/*## wenn sich die Fontstyles änderten, neue setzen*/
/*duerfen nur gesetzt werden, wenn wirklich geändert*/
  if(ebusmain.__vgl(h_11,1,ebusmain.__chr(70)))
  {
    // Rebuilds the style number from the radio and checkboxes: character code 70 gives 1, bold
    // adds 2, italic adds 4, the inverse of the split in __mac86.
    h_124=1;
  } else
  {
    h_124=0;
  }
  if(ebusmain.__vgl(h_12,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_13,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  if(h_124!=ebusmain.__get_data(ebus.getString("fieldfont")))
  {
    ebusmain.__gr_fieldfont((int)h_124);
  }
  if(ebusmain.__vgl(h_14,1,ebusmain.__chr(70)))
  {
    h_124=1;
  } else
  {
    h_124=0;
  }
  if(ebusmain.__vgl(h_15,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_16,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  if(h_124!=ebusmain.__get_data(ebus.getString("textfont")))
  {
    ebusmain.__gr_textfont((int)h_124);
  }
  // The menu style only has bold (1) and italic (2).
  h_124=0;
  if(ebusmain.__vgl(h_20,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=1;
  }
  if(ebusmain.__vgl(h_21,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(h_124!=ebusmain.__get_data(ebus.getString("menufontstyle")))
  {
    ebusmain.__gr_menuefont((int)h_124);
  }
  if(ebusmain.__vgl(h_17,1,ebusmain.__chr(70)))
  {
    h_124=1;
  } else
  {
    h_124=0;
  }
  if(ebusmain.__vgl(h_18,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_19,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  if(h_124!=ebusmain.__get_data(ebus.getString("selectfont")))
  {
    ebusmain.__gr_selectfont((int)h_124);
  }

/*## Hilitemode**/
  h_124=0;
  // Adds the bit of every checked hilite box; the sum becomes eb_hilitemode and client variable 8.
  if(ebusmain.__vgl(h_33,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=1;
  }
  if(ebusmain.__vgl(h_34,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_35,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  if(ebusmain.__vgl(h_36,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=8;
  }
  if(ebusmain.__vgl(h_37,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=16;
  }
  if(ebusmain.__vgl(h_38,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=32;
  }
  if(ebusmain.__vgl(h_39,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=64;
  }
  if(ebusmain.__vgl(h_40,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=128;
  }
  ebusmain.eb_hilitemode=(int)h_124;
  addClientVar(8,ebusmain.eb_hilitemode);
  
/*## Selectmode**/
  if(ebusmain.__vgl(h_32,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    // Switch 131 follows the FIELDMARK$ checkbox.
    ebusmain.__setSwitch(level,this,131,1);
  } else
  {
    ebusmain.__setSwitch(level,this,131,0);
  }

  
/*## Makro 94 ausführen*/
  retcode=__macros(94,level);
  // Macro 94 turns the three type radios into control names; -1 stops before the colours.
  if(retcode==-1) return(-1);

/*## setzen der Farben*/
  ebusmain.__textcolor(level,this,4,(int)h_41,(int)h_42,(int)h_43);
  // Each colour goes to its own __textcolor slot, cut to whole numbers.
  ebusmain.__textcolor(level,this,5,(int)h_44,(int)h_45,(int)h_46);
  ebusmain.__textcolor(level,this,6,(int)h_47,(int)h_48,(int)h_49);
  ebusmain.__textcolor(level,this,7,(int)h_50,(int)h_51,(int)h_52);
  ebusmain.__textcolor(level,this,13,(int)h_53,(int)h_54,(int)h_55);
  ebusmain.__textcolor(level,this,1,(int)h_77,(int)h_78,(int)h_79);
  ebusmain.__textcolor(level,this,3,(int)h_80,(int)h_81,(int)h_82);
  ebusmain.__textcolor(level,this,2,(int)h_83,(int)h_84,(int)h_85);
  ebusmain.__textcolor(level,this,12,(int)h_98,(int)h_99,(int)h_100);
  ebusmain.__textcolor(level,this,11,(int)h_101,(int)h_102,(int)h_103);
  ebusmain.__textcolor(level,this,16,(int)h_86,(int)h_87,(int)h_88);
  ebusmain.__textcolor(level,this,17,(int)h_89,(int)h_90,(int)h_91);
  ebusmain.__textcolor(level,this,20,(int)h_104,(int)h_105,(int)h_106);
  ebusmain.__textcolor(level,this,18,(int)h_92,(int)h_93,(int)h_94);
  ebusmain.__textcolor(level,this,19,(int)h_95,(int)h_96,(int)h_97);

  
/*## Verlaufsfarben*/
  h_137=0;
  // Finds the direction index as in __mac28 and sets gradient 1 from the main colours.
  for(h_139=1;h_139<=4;h_139++){
    if(ebusmain.__vgl(h_62,1,EbusStatic.substr(h_63,";",(int)h_139)))
    {
      h_137=h_139-1;
    }
  }
  ebusmain.__gradientcolor(true,1,(int)h_56,(int)h_57,(int)h_58,(int)h_59,(int)h_60,(int)h_61,(int)h_137);
  h_137=0;
  for(h_139=1;h_139<=4;h_139++){
    if(ebusmain.__vgl(h_73,1,EbusStatic.substr(h_63,";",(int)h_139)))
    {
      h_137=h_139-1;
    }
  }
  // Gradient 2 takes the window colours and the index of h_73.
  ebusmain.__gradientcolor(true,2,(int)h_64,(int)h_65,(int)h_66,(int)h_67,(int)h_68,(int)h_69,(int)h_137);

  
/*## Endprogs setzen*/
  h_239=ebusmain.__get_data(ebus.getString("VAR48"));
  h_130=h_239;
  // Stored values 1 to 20 name keys 1 to 20, and 21 to 23 name keys 36 to 38; the key gets macro
  // 95, which does nothing, and the empty icon. Other values change no key.
  if(h_130==1)
  {
    ebusmain.__onfu(1,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==2)
  {
    ebusmain.__onfu(2,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==3)
  {
    ebusmain.__onfu(3,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==4)
  {
    ebusmain.__onfu(4,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==5)
  {
    ebusmain.__onfu(5,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==6)
  {
    ebusmain.__onfu(6,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==7)
  {
    ebusmain.__onfu(7,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==8)
  {
    ebusmain.__onfu(8,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==9)
  {
    ebusmain.__onfu(9,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==10)
  {
    ebusmain.__onfu(10,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==11)
  {
    ebusmain.__onfu(11,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==12)
  {
    ebusmain.__onfu(12,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==13)
  {
    ebusmain.__onfu(13,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==14)
  {
    ebusmain.__onfu(14,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==15)
  {
    ebusmain.__onfu(15,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==16)
  {
    ebusmain.__onfu(16,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==17)
  {
    ebusmain.__onfu(17,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==18)
  {
    ebusmain.__onfu(18,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==19)
  {
    ebusmain.__onfu(19,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==20)
  {
    ebusmain.__onfu(20,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==21)
  {
    ebusmain.__onfu(36,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==22)
  {
    ebusmain.__onfu(37,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==23)
  {
    ebusmain.__onfu(38,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  }

/*## Startprogs setzen*/
  h_240=ebusmain.__get_data(ebus.getString("VAR49"));
  // Same mapping for the key stored in VAR49.
  h_130=h_240;
  if(h_130==1)
  {
    ebusmain.__onfu(1,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==2)
  {
    ebusmain.__onfu(2,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==3)
  {
    ebusmain.__onfu(3,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==4)
  {
    ebusmain.__onfu(4,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==5)
  {
    ebusmain.__onfu(5,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==6)
  {
    ebusmain.__onfu(6,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==7)
  {
    ebusmain.__onfu(7,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==8)
  {
    ebusmain.__onfu(8,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==9)
  {
    ebusmain.__onfu(9,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==10)
  {
    ebusmain.__onfu(10,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==11)
  {
    ebusmain.__onfu(11,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==12)
  {
    ebusmain.__onfu(12,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==13)
  {
    ebusmain.__onfu(13,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==14)
  {
    ebusmain.__onfu(14,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==15)
  {
    ebusmain.__onfu(15,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==16)
  {
    ebusmain.__onfu(16,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==17)
  {
    ebusmain.__onfu(17,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==18)
  {
    ebusmain.__onfu(18,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==19)
  {
    ebusmain.__onfu(19,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==20)
  {
    ebusmain.__onfu(20,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==21)
  {
    ebusmain.__onfu(36,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==22)
  {
    ebusmain.__onfu(37,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==23)
  {
    ebusmain.__onfu(38,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  }

  return(1);
}

/*=================================================================================*/
/*## die Sprachcodes setzen*/
private int __mac90(int level) throws RemoteException{
  // Fills h_156 from the ISO language codes the JDK lists, as "code name", with the display name
  // in the default locale. Entries start at index 1, and codes beyond index 300 are not stored,
  // though h_161 counts them all.
  int returncode=0;
  int retcode=0;
  String[] tfeld;
  Locale std;

  tfeld=Locale.getISOLanguages();

  for(int i=1;i<=tfeld.length;i++){
    /*## Liste der Darstellung bis zu am größten Dimensionierten Feld hinaus*/
    std=new Locale(tfeld[i-1]);
    if(i<301)
    {
      h_156[i]="" + tfeld[i-1] + " " + std.getDisplayLanguage();
    }
  }
  // Counts every code, including any that were not stored.
  h_161=tfeld.length;
  
  return(1);
}

/*=================================================================================*/
/*## die Länderkürzel setzen*/
private int __mac91(int level) throws RemoteException{
  // Country version of __mac90: ISO country codes with their display names, into h_157 from index
  // 1, count in h_162.
  int returncode=0;
  int retcode=0;
  String[] tfeld;
  Locale std;

  tfeld=Locale.getISOCountries();

  for(int i=1;i<=tfeld.length;i++){
    /*## Liste der Darstellung bis zu am größten Dimensionierten Feld hinaus*/
    std=new Locale("",tfeld[i-1]);
    if(i<301)
    {
      h_157[i]="" + tfeld[i-1] + " " + std.getDisplayCountry();
    }
  }
  h_162=tfeld.length;

  return(1);
}

/*=================================================================================*/
/*## Makro 88 ausführen, danach Programm beenden*/
private int __mac92(int level) throws RemoteException{
  // Escape handler: restores the saved runtime state through macro 88 and ends the dialog without
  // applying, since h_126 stays as it is.
  int returncode=0;
  int retcode=0;
  
  retcode=__macros(88,level);
  if(retcode==-1) return(-1);

  endprog=true;
  if(endprog)
  {
    return(-1);
  }

  return(1);
}
   /**
    * Key number read from VAR47 in __mac93.
    */
   private long h_241;

 
   /**
    * Disables the key stored in VAR47 with the same mapping as in __mac89: 1 to 20 directly, 21 to
    * 23 to keys 36 to 38, each given macro 95 and the empty icon.
    */
   private int __mac93 (int syncKey) throws RemoteException {
      h_241 = ebusmain.__get_data (ebus.getString ("VAR47"));
      h_130 = h_241;
      if (h_130 == 1) {
         ebusmain.__onfu (1, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 2) {
         ebusmain.__onfu (2, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 3) {
         ebusmain.__onfu (3, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 4) {
         ebusmain.__onfu (4, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 5) {
         ebusmain.__onfu (5, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 6) {
         ebusmain.__onfu (6, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 7) {
         ebusmain.__onfu (7, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 8) {
         ebusmain.__onfu (8, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 9) {
         ebusmain.__onfu (9, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 10) {
         ebusmain.__onfu (10, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 11) {
         ebusmain.__onfu (11, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 12) {
         ebusmain.__onfu (12, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 13) {
         ebusmain.__onfu (13, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 14) {
         ebusmain.__onfu (14, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 15) {
         ebusmain.__onfu (15, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 16) {
         ebusmain.__onfu (16, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 17) {
         ebusmain.__onfu (17, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 18) {
         ebusmain.__onfu (18, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 19) {
         ebusmain.__onfu (19, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 20) {
         ebusmain.__onfu (20, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 21) {
         ebusmain.__onfu (36, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 22) {
         ebusmain.__onfu (37, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      else
      if (h_130 == 23) {
         ebusmain.__onfu (38, unterprogNr, onKey, 95, ebus.getString ("@leer.gif"));
      }
      return 1;
   }
 
   /**
    * Turns the three type values into control names and queues them as client variables 1, 3 and
    * 2. S gives an empty name, A gives EBUS_TYPE_00, 1 to 5 give EBUS_TYPE_01 to 05. An unknown
    * value falls back to EBUS_TYPE_00 and resets its variable to A.
    */
   private int __mac94 (int syncKey) throws RemoteException {
      h_238=h_22;
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("S"))) {
         ebusmain.eb_push_name="";
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("A"))) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "1")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_01");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "2")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_02");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "3")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_03");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "4")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_04");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "5")) {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_05");
         addClientVarStr (1, ebusmain.eb_push_name);
      }
      else {
         ebusmain.eb_push_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (1, ebusmain.eb_push_name);
         h_22=ebus.getString ("A");
      }
      // Radio types only go up to 3; 4 or 5 falls into the fallback.
      h_238=h_29;
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("S"))) {
         ebusmain.eb_radio_name="";
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("A"))) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "1")) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_01");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "2")) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_02");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "3")) {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_03");
         addClientVarStr (3, ebusmain.eb_radio_name);
      }
      else {
         ebusmain.eb_radio_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (3, ebusmain.eb_radio_name);
         h_29=ebus.getString ("A");
      }
      // Checkbox types likewise go up to 3.
      h_238=h_23;
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("S"))) {
         ebusmain.eb_check_name="";
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, ebus.getString ("A"))) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "1")) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_01");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "2")) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_02");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else
      if (ebusmain.__vgl(h_238, 1, "3")) {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_03");
         addClientVarStr (2, ebusmain.eb_check_name);
      }
      else {
         ebusmain.eb_check_name=ebus.getString ("EBUS_TYPE_00");
         addClientVarStr (2, ebusmain.eb_check_name);
         h_23=ebus.getString ("A");
      }
      return 1;
   }
 
   /**
    * Does nothing; the keys disabled in __mac89 and __mac93 are bound to this number.
    */
   private int __mac95 (int syncKey) throws RemoteException {
      return 1;
   }



  /**
   * Runs one macro for the client and packs everything it changed into an EbusMacroRetcode: flags,
   * target mask and field, queued updates, key and event changes, v5 entries and select refresh.
   * Runtime values touched for the call are restored afterwards.
   */
  public EbusMacroRetcode starteMacro	(int 			nr, 
						 EbusMacroData 	ebusMacroData) throws RemoteException {

      int r;
      // Key-change flag and field number are saved first and restored at the end.
      boolean o_oki_changed = ebusmain.onKey_changed;
      int o_e_fenr          = ebusmain.e_fenr;
      
      // -1 in the macro data keeps the runtime's current field number.
      if (ebusMacroData.e_fenr != -1) 
         ebusmain.e_fenr = ebusMacroData.e_fenr;

      // Updates the macro queues must be told apart from those already waiting, so v2 is swapped
      // for an empty vector and put back at the end.
      Vector new_v2 = v2; 
                    v2 =  new Vector(10,10);


      EbusAktSelectaData o_selectdata = ebus.akt_selecta_data;
      if (ebusMacroData.akt_selecta_data != null) 
       ebus.akt_selecta_data = ebusMacroData.akt_selecta_data;

      ebusmain.onKey_changed = false;
      
      // Flags start clean so the result shows only what this macro set.
      gotoMaske=0;
      nextfield=0;
      endprog=false;
      masknr=0;
      showIcons=false;      
      r=__macros(nr,ebusMacroData.syncKey);

      
      // A pending full redisplay is done only when the runtime allows automatic display and the
      // data asks for display; the flag is cleared either way.
      if((ebusmain.displayAll==1) &&
          (ebusmain.autodisplay_fl==1)) {
 	if (ebusMacroData.do_display==1)
           __displayAll(0);
         ebusmain.displayAll=0;
      }

      // With display requested, changed values of the current mask are sent as well.
      if (ebusMacroData.do_display==1)
        __display_changed();


      // Built before the flags are cleared, so the result carries this macro's requests.
      EbusMacroRetcode mret = new EbusMacroRetcode (ebus, 
					   r, 
					   endprog, 
					   gotoMaske, 
					   masknr, 
					   fieldnr,
					   absolute_fieldnr,
					   nextfield,
					   ebusmain.eb_trans,
					   ebusmain.eb_ndata,
					   ebusmain.eb_adata,
					   endmenue,
					   ebusmain.displayAll,
					   ebusmain.endselect,
					   ebusmain.eb_sela,
					   ebusmain.eb_sel_pos
					   );

      // A macro that ended the program with no mask registered wakes subbegin.
      if (endprog && mask_sync.size() == 0) {	
          synchronized (upro_sync) {
		   upro_sync.notify();
          }
      }		

      gotoMaske=0;
      nextfield=0;
      endprog=false;
    
      
      // The key array goes along only if the macro changed it.
      if (ebusmain.onKey_changed) {
          mret.onKey = (EbusOnKey[]) ebusmain.onKeyVector.elementAt (unterprogNr);
      }
      
      mret.onKey_unterprogNr = unterprogNr;

      mret.onEvent = ebusmain.onEvent_changed;
      ebusmain.onEvent_changed = null;
      
      
      
      // Only a non-empty queue is attached as display updates.
      if (v2.size()>0) {
          mret.display = v2;
      }

      v2 = new_v2;
      
      // Pending v5 entries are attached and then cleared, so they go out once.
      if (ebusmain.v5.size() > 0) {
	 mret.sonstiges = ebusmain.v5;
      }
      
      clearv5();
      
      ebus.akt_selecta_data = o_selectdata;
      
      
      // The select refresh is taken and reset under its lock.
      synchronized (ebus.selrefresh_sync) {
          mret.selrefresh = ebus.selrefresh;
          ebus.selrefresh = null;
      }
      
      ebusmain.onKey_changed = o_oki_changed;
      ebusmain.e_fenr        = o_e_fenr;
	
      if (showIcons) {
         ebusmain.__showOnKeyIcons ();
      }
      
      return mret;

  }


  /*
   * runs the macro with the given number
   */
  public int __macros (int nr, int syncKey) throws RemoteException {
      // Returns -1 while the runtime is ending; numbers without a case return 1. An exception
      // inside a macro is reported and the call returns 1, so the caller goes on as if the macro
      // succeeded.
      if (ebusmain.prog_ending) return -1;
      try {
         switch (nr) {
            case 1:  return __mac1 (syncKey);
            case 2:  return __mac2 (syncKey);
            case 3:  return __mac3 (syncKey);
            case 4:  return __mac4 (syncKey);
            case 5:  return __mac5 (syncKey);
            case 6:  return __mac6 (syncKey);
            case 7:  return __mac7 (syncKey);
            case 8:  return __mac8 (syncKey);
            case 9:  return __mac9 (syncKey);
            case 10: return __mac10 (syncKey);
            case 11: return __mac11 (syncKey);
            case 12: return __mac12 (syncKey);
            case 13: return __mac13 (syncKey);
            case 14: return __mac14 (syncKey);
            case 15: return __mac15 (syncKey);
            case 16: return __mac16 (syncKey);
            case 17: return __mac17 (syncKey);
            case 18: return __mac18 (syncKey);
            case 19: return __mac19 (syncKey);
            case 20: return __mac20 (syncKey);
            case 21: return __mac21 (syncKey);
            case 22: return __mac22 (syncKey);
            case 23: return __mac23 (syncKey);
            case 24: return __mac24 (syncKey);
            case 25: return __mac25 (syncKey);
            case 26: return __mac26 (syncKey);
            case 27: return __mac27 (syncKey);
            case 28: return __mac28 (syncKey);
            case 29: return __mac29 (syncKey);
            case 30: return __mac30 (syncKey);
            case 31: return __mac31 (syncKey);
            case 32: return __mac32 (syncKey);
            case 33: return __mac33 (syncKey);
            case 34: return __mac34 (syncKey);
            case 35: return __mac35 (syncKey);
            case 36: return __mac36 (syncKey);
            case 37: return __mac37 (syncKey);
            case 38: return __mac38 (syncKey);
            case 39: return __mac39 (syncKey);
            case 40: return __mac40 (syncKey);
            case 41: return __mac41 (syncKey);
            case 42: return __mac42 (syncKey);
            case 43: return __mac43 (syncKey);
            case 44: return __mac44 (syncKey);
            case 45: return __mac45 (syncKey);
            case 46: return __mac46 (syncKey);
            case 47: return __mac47 (syncKey);
            case 48: return __mac48 (syncKey);
            case 49: return __mac49 (syncKey);
            case 50: return __mac50 (syncKey);
            case 51: return __mac51 (syncKey);
            case 52: return __mac52 (syncKey);
            case 53: return __mac53 (syncKey);
            case 54: return __mac54 (syncKey);
            case 55: return __mac55 (syncKey);
            case 56: return __mac56 (syncKey);
            case 57: return __mac57 (syncKey);
            case 58: return __mac58 (syncKey);
            case 59: return __mac59 (syncKey);
            case 60: return __mac60 (syncKey);
            case 61: return __mac61 (syncKey);
            case 62: return __mac62 (syncKey);
            case 63: return __mac63 (syncKey);
            case 64: return __mac64 (syncKey);
            case 65: return __mac65 (syncKey);
            case 66: return __mac66 (syncKey);
            case 67: return __mac67 (syncKey);
            case 68: return __mac68 (syncKey);
            case 69: return __mac69 (syncKey);
            case 70: return __mac70 (syncKey);
            case 71: return __mac71 (syncKey);
            case 72: return __mac72 (syncKey);
            case 73: return __mac73 (syncKey);
            case 74: return __mac74 (syncKey);
            case 75: return __mac75 (syncKey);
            case 76: return __mac76 (syncKey);
            case 77: return __mac77 (syncKey);
            case 78: return __mac78 (syncKey);
            case 79: return __mac79 (syncKey);
            case 80: return __mac80 (syncKey);
            case 81: return __mac81 (syncKey);
            case 82: return __mac82 (syncKey);
            case 83: return __mac83 (syncKey);
            case 84: return __mac84 (syncKey);
            case 85: return __mac85 (syncKey);
            case 86: return __mac86 (syncKey);
            case 87: return __mac87 (syncKey);
            case 88: return __mac88 (syncKey);
            case 89: return __mac89 (syncKey);
            case 90: return __mac90 (syncKey);
            case 91: return __mac91 (syncKey);
            case 92: return __mac92 (syncKey);
            case 93: return __mac93 (syncKey);
            case 94: return __mac94 (syncKey);
            case 95: return __mac95 (syncKey);
            default: return 1;
         }
      }
      catch (Exception e) {
         ebus.exception (e);
         return 1;
      }
  }


   public void __fclear ( int 		ndata_field, 
			  String 	fields) {
       // Clears the listed fields of one mask: the list is split at semicolons and each part
       // decoded with Integer.decode, so "0x0A" is 10 and a leading zero reads octal. Parts that
       // fail to decode are skipped. Example: "1;3" sets fields 1 and 3 to empty text.
       int count = EbusStatic.__instcount (fields, ";");
       int idx;
       for (int i=1; i<=count; i++) {
            try {
		 idx = Integer.decode(EbusStatic.substr(fields, ";", i)).intValue();
		 // ndata_field is the external mask number, as __setValue expects.
		 __setValue (ndata_field, idx, "");
	    }
            catch (Exception e) {
	    }
       }
   }
   

  /**
   * Button captions; the m0xx names follow external mask and field numbers. Empty captions belong
   * to the sample buttons on mask 10.
   */
  private void __maskVarInit () {
      m001_001 = "S&peichern";
      m001_002 = "&Abbrechen";
      m010_002 = "Standard-Button";
      m010_004 = "";
      m010_008 = "";
      m010_010 = "";
      m010_012 = "";
      m010_014 = "";
      m010_016 = "";
      m010_102 = "Aktuelles Maskenfeld hervorheben";
      m011_009 = "&OK";
      m015_016 = "Farbe &Maskenfelder";
      m015_201 = "Farb-Dialog";
      m015_202 = "Farb-Dialog";
      m015_203 = "Farb-Dialog";
      m015_204 = "Farb-Dialog";
      m015_205 = "Farb-Dialog";
      m015_206 = "Farb-Dialog";
      m015_207 = "Farb-Dialog";
      m015_208 = "Farb-Dialog";
      m015_209 = "Farb-Dialog";
      m016_201 = "Farb-Dialog";
      m016_202 = "Farb-Dialog";
      m016_203 = "Farb-Dialog";
      m016_204 = "Farb-Dialog";
      m016_205 = "Farb-Dialog";
      m016_206 = "Farb-Dialog";
      m016_207 = "Farb-Dialog";
      m016_208 = "Farb-Dialog";
      m016_209 = "Farb-Dialog";
      m016_210 = "Farb-Dialog";
      m016_999 = "&OK";
      m025_002 = "Log-Datei &löschen";
      m030_005 = "gespeicherte Auswahleinstellungen (Select) zurücksetzen";
   }


  /**
   * Nothing to prepare; the constructor calls it before __maskVarInit.
   */
  private void __gdinit () {

  }


  /**
   * Text form of this program's key assignments.
   */
  public String getOnKeyMacros () {
      return ebusmain.__getmacros (onKey, 0);
  }

  /**
   * Reassigns keys from that text form for this program.
   */
  public void setOnKeyMacros (String keys) {
      ebusmain.__putmacros (0, this, onKey, unterprogNr, keys, 0);

  }
  
  /**
   * idx must lie between 0 and onKeySize - 1.
   */
  public String getOnKeyHelptext (int idx) {
      return onKey[idx].helptext;
  }


  /**
   * Returns null for an unused event slot; otherwise a fresh copy of the slot's subprogram, macro
   * and subprogram numbers.
   */
  public EbusOnEventData getOnEventMacro (int onEvent) {
      
      if (ebusmain.onEvent[onEvent] == null) return null;


      return new EbusOnEventData (ebusmain.onEvent[onEvent].unterprogNr, ebusmain.onEvent[onEvent].macroNummer, ebusmain.onEvent[onEvent].ebusSubProgNr);
  }
  
  
  /**
   * Changes only the macro number of an existing slot; an empty slot is left alone.
   */
  public void setOnEventMacro (int onEvent, int macro) {
      if (ebusmain.onEvent[onEvent] != null)
	      ebusmain.onEvent[onEvent].macroNummer = macro;
  }

  
  /**
   * Returns a variable by its varNames index: strings as they are, doubles and longs boxed as
   * Double, and 156 and 157 as the arrays themselves. Unknown indexes return null.
   */
  public Object getVar(int number) {
    switch (number) {
      case 1:
        return h_1; 
      case 2:
        return h_2; 
      case 3:
        return new Double(h_3); 
      case 4:
        return h_4; 
      case 5:
        return h_5; 
      case 6:
        return new Double(h_6); 
      case 7:
        return new Double(h_7); 
      case 8:
        return h_8; 
      case 9:
        return h_9; 
      case 10:
        return new Double(h_10); 
      case 11:
        return h_11; 
      case 12:
        return h_12; 
      case 13:
        return h_13; 
      case 14:
        return h_14; 
      case 15:
        return h_15; 
      case 16:
        return h_16; 
      case 17:
        return h_17; 
      case 18:
        return h_18; 
      case 19:
        return h_19; 
      case 20:
        return h_20; 
      case 21:
        return h_21; 
      case 22:
        return h_22; 
      case 23:
        return h_23; 
      case 24:
        return h_24; 
      case 25:
        return h_25; 
      case 26:
        return h_26; 
      case 27:
        return h_27; 
      case 28:
        return h_28; 
      case 29:
        return h_29; 
      case 30:
        return h_30; 
      case 31:
        return h_31; 
      case 32:
        return h_32; 
      case 33:
        return h_33; 
      case 34:
        return h_34; 
      case 35:
        return h_35; 
      case 36:
        return h_36; 
      case 37:
        return h_37; 
      case 38:
        return h_38; 
      case 39:
        return h_39; 
      case 40:
        return h_40; 
      case 41:
        return new Double(h_41); 
      case 42:
        return new Double(h_42); 
      case 43:
        return new Double(h_43); 
      case 44:
        return new Double(h_44); 
      case 45:
        return new Double(h_45); 
      case 46:
        return new Double(h_46); 
      case 47:
        return new Double(h_47); 
      case 48:
        return new Double(h_48); 
      case 49:
        return new Double(h_49); 
      case 50:
        return new Double(h_50); 
      case 51:
        return new Double(h_51); 
      case 52:
        return new Double(h_52); 
      case 53:
        return new Double(h_53); 
      case 54:
        return new Double(h_54); 
      case 55:
        return new Double(h_55); 
      case 56:
        return new Double(h_56); 
      case 57:
        return new Double(h_57); 
      case 58:
        return new Double(h_58); 
      case 59:
        return new Double(h_59); 
      case 60:
        return new Double(h_60); 
      case 61:
        return new Double(h_61); 
      case 62:
        return h_62; 
      case 63:
        return h_63; 
      case 64:
        return new Double(h_64); 
      case 65:
        return new Double(h_65); 
      case 66:
        return new Double(h_66); 
      case 67:
        return new Double(h_67); 
      case 68:
        return new Double(h_68); 
      case 69:
        return new Double(h_69); 
      case 70:
        return h_70; 
      case 71:
        return h_71; 
      case 72:
        return h_72; 
      case 73:
        return h_73; 
      case 74:
        return h_74; 
      case 75:
        return h_75; 
      case 76:
        return h_76; 
      case 77:
        return new Double(h_77); 
      case 78:
        return new Double(h_78); 
      case 79:
        return new Double(h_79); 
      case 80:
        return new Double(h_80); 
      case 81:
        return new Double(h_81); 
      case 82:
        return new Double(h_82); 
      case 83:
        return new Double(h_83); 
      case 84:
        return new Double(h_84); 
      case 85:
        return new Double(h_85); 
      case 86:
        return new Double(h_86); 
      case 87:
        return new Double(h_87); 
      case 88:
        return new Double(h_88); 
      case 89:
        return new Double(h_89); 
      case 90:
        return new Double(h_90); 
      case 91:
        return new Double(h_91); 
      case 92:
        return new Double(h_92); 
      case 93:
        return new Double(h_93); 
      case 94:
        return new Double(h_94); 
      case 95:
        return new Double(h_95); 
      case 96:
        return new Double(h_96); 
      case 97:
        return new Double(h_97); 
      case 98:
        return new Double(h_98); 
      case 99:
        return new Double(h_99); 
      case 100:
        return new Double(h_100); 

      case 101:
        return new Double(h_101); 
      case 102:
        return new Double(h_102); 
      case 103:
        return new Double(h_103); 
      case 104:
        return new Double(h_104); 
      case 105:
        return new Double(h_105); 
      case 106:
        return new Double(h_106); 
      case 107:
        return h_107; 
      case 108:
        return h_108; 
      case 109:
        return h_109; 
      case 110:
        return h_110; 
      case 111:
        return h_111; 
      case 112:
        return new Double(h_112); 
      case 113:
        return h_113; 
      case 114:
        return h_114; 
      case 115:
        return h_115; 
      case 116:
        return h_116; 
      case 117:
        return h_117; 
      case 118:
        return h_118; 
      case 119:
        return h_119; 
      case 120:
        return h_120; 
      case 121:
        // Long variables such as h_121 are returned as Double too.
        return new Double(h_121); 
      case 122:
        return new Double(h_122); 
      case 123:
        return new Double(h_123); 
      case 124:
        return new Double(h_124); 
      case 125:
        return h_125; 
      case 126:
        return new Double(h_126); 
      case 127:
        return h_127; 
      case 128:
        return new Double(h_128); 
      case 129:
        return new Double(h_129); 

      case 130:
        return new Double(h_130); 
      case 131:
        return new Double(h_131); 
      case 132:
        return new Double(h_132); 
      case 133:
        return new Double(h_133); 
      case 134:
        return new Double(h_134); 
      case 135:
        return new Double(h_135); 
      case 136:
        return new Double(h_136); 
      case 137:
        return new Double(h_137); 
      case 138:
        return new Double(h_138); 
      case 139:
        return new Double(h_139); 
      case 140:
        return new Double(h_140); 
      case 141:
        return new Double(h_141); 
      case 142:
        return new Double(h_142); 
      case 143:
        return new Double(h_143); 
      case 144:
        return new Double(h_144); 
      case 145:
        return new Double(h_145); 
      case 146:
        return new Double(h_146); 
      case 147:
        return new Double(h_147); 
      case 148:
        return new Double(h_148); 
      case 149:
        return new Double(h_149); 
      case 150:
        return h_150; 

      case 151:
        return new Double(h_151); 
      case 152:
        return new Double(h_152); 
      case 153:
        return new Double(h_153); 
      case 154:
        return new Double(h_154); 
      case 155:
        return h_155; 
      case 156:
        return h_156; 
      case 157:
        return h_157; 
      case 158:
        return h_158; 
      case 159:
        return h_159; 
      case 160:
        return h_160; 
      case 161:
        return new Double(h_161); 
      case 162:
        return new Double(h_162); 
      case 163:
        return h_163; 
      case 164:
        return new Double(h_164); 
      case 165:
        return new Double(h_165); 
      case 166:
        return new Double(h_166); 
      case 167:
        return new Double(h_167); 
      case 168:
        return new Double(h_168); 
      case 169:
        return new Double(h_169); 
      case 170:
        return new Double(h_170); 
      case 171:
        return new Double(h_171); 

      case 172:
        return new Double(h_172); 
      case 173:
        return new Double(h_173); 
      case 174:
        return new Double(h_174); 
      case 175:
        return new Double(h_175); 
      case 176:
        return new Double(h_176); 
      case 177:
        return new Double(h_177); 
      case 178:
        return new Double(h_178); 
      case 179:
        return new Double(h_179); 
      case 180:
        return new Double(h_180); 
      case 181:
        return new Double(h_181); 
      case 182:
        return new Double(h_182); 
      case 183:
        return new Double(h_183); 
      case 184:
        return new Double(h_184); 
      case 185:
        return h_185; 
      case 186:
        return h_186; 
      case 187:
        return h_187; 
      case 188:
        return new Double(h_188); 
      case 189:
        return new Double(h_189); 

      case 190:
        return new Double(h_190); 
      case 191:
        return new Double(h_191); 
      case 192:
        return new Double(h_192); 
      case 193:
        return new Double(h_193); 
      case 194:
        return new Double(h_194); 
      case 195:
        return new Double(h_195); 
      case 196:
        return new Double(h_196); 
      case 197:
        return new Double(h_197); 
      case 198:
        return new Double(h_198); 
      case 199:
        return new Double(h_199); 
      case 200:
        return new Double(h_200); 
      case 201:
        return new Double(h_201); 
      case 202:
        return new Double(h_202); 
      case 203:
        return new Double(h_203); 
      case 204:
        return new Double(h_204); 
      case 205:
        return new Double(h_205); 
      case 206:
        return new Double(h_206); 
      case 207:
        return new Double(h_207); 
      case 208:
        return new Double(h_208); 
      case 209:
        return new Double(h_209); 
      case 210:
        return new Double(h_210); 
      case 211:
        return new Double(h_211); 
      case 212:
        return new Double(h_212); 
      case 213:
        return new Double(h_213); 
      case 214:
        return new Double(h_214); 
      case 215:
        return new Double(h_215); 
      case 216:
        return new Double(h_216); 
      case 217:
        return new Double(h_217); 
      case 218:
        return new Double(h_218); 
      case 219:
        return new Double(h_219); 

      case 220:
        return new Double(h_220); 
      case 221:
        return new Double(h_221); 
      case 222:
        return new Double(h_222); 
      case 223:
        return new Double(h_223); 
      case 224:
        return new Double(h_224); 
      case 225:
        return new Double(h_225); 
      case 226:
        return new Double(h_226); 
      case 227:
        return new Double(h_227); 
      case 228:
        return new Double(h_228); 
      case 229:
        return new Double(h_229); 
      case 230:
        return new Double(h_230); 
      case 231:
        return new Double(h_231); 
      case 232:
        return new Double(h_232); 
      case 233:
        return new Double(h_233); 
      case 234:
        return new Double(h_234); 
      case 235:
        return new Double(h_235); 
      case 236:
        return h_236; 
      case 237:
        return new Double(h_237); 
      case 238:
        return h_238; 
      case 239:
        return new Double(h_239); 
      case 240:
        return new Double(h_240); 
      case 241:
        return new Double(h_241); 

      default:
        return null;
    } 
  }

/**
 * Value subbegin returns.
 */
public int getExitCode() { return exitcode; }

/** Sets the variable with the given index; -1 and 0 address the selection edit fields of ebus, unknown indexes are ignored */
public void setVar(int index,Object value) {
  switch (index) {
    // -1 and 0 reach the runtime's selection edit value and key.
    case -1: ebus.seledit_wert=(String)value; break;
    case 0: ebus.seledit_taste=(String)value; break;
    case 1: h_1=(String)value; break;
    case 2: h_2=(String)value; break;
    // Variables typed d in varNames are parsed with __atodVal from a String; a value of another
    // type fails the cast.
    case 3: h_3=ebus.__atodVal((String)value); break;
    case 4: h_4=(String)value; break;
    case 5: h_5=(String)value; break;
    case 6: h_6=ebus.__atodVal((String)value); break;
    case 7: h_7=ebus.__atodVal((String)value); break;
    case 8: h_8=(String)value; break;
    case 9: h_9=(String)value; break;
    case 10: h_10=ebus.__atodVal((String)value); break;
    case 11: h_11=(String)value; break;
    case 12: h_12=(String)value; break;
    case 13: h_13=(String)value; break;
    case 14: h_14=(String)value; break;
    case 15: h_15=(String)value; break;
    case 16: h_16=(String)value; break;
    case 17: h_17=(String)value; break;
    case 18: h_18=(String)value; break;
    case 19: h_19=(String)value; break;
    case 20: h_20=(String)value; break;
    case 21: h_21=(String)value; break;
    case 22: h_22=(String)value; break;
    case 23: h_23=(String)value; break;
    case 24: h_24=(String)value; break;
    case 25: h_25=(String)value; break;
    case 26: h_26=(String)value; break;
    case 27: h_27=(String)value; break;
    case 28: h_28=(String)value; break;
    case 29: h_29=(String)value; break;
    case 30: h_30=(String)value; break;
    case 31: h_31=(String)value; break;
    case 32: h_32=(String)value; break;
    case 33: h_33=(String)value; break;
    case 34: h_34=(String)value; break;
    case 35: h_35=(String)value; break;
    case 36: h_36=(String)value; break;
    case 37: h_37=(String)value; break;
    case 38: h_38=(String)value; break;
    case 39: h_39=(String)value; break;
    case 40: h_40=(String)value; break;
    case 41: h_41=ebus.__atodVal((String)value); break;
    case 42: h_42=ebus.__atodVal((String)value); break;
    case 43: h_43=ebus.__atodVal((String)value); break;
    case 44: h_44=ebus.__atodVal((String)value); break;
    case 45: h_45=ebus.__atodVal((String)value); break;
    case 46: h_46=ebus.__atodVal((String)value); break;
    case 47: h_47=ebus.__atodVal((String)value); break;
    case 48: h_48=ebus.__atodVal((String)value); break;
    case 49: h_49=ebus.__atodVal((String)value); break;
    case 50: h_50=ebus.__atodVal((String)value); break;
    case 51: h_51=ebus.__atodVal((String)value); break;
    case 52: h_52=ebus.__atodVal((String)value); break;
    case 53: h_53=ebus.__atodVal((String)value); break;
    case 54: h_54=ebus.__atodVal((String)value); break;
    case 55: h_55=ebus.__atodVal((String)value); break;
    case 56: h_56=ebus.__atodVal((String)value); break;
    case 57: h_57=ebus.__atodVal((String)value); break;
    case 58: h_58=ebus.__atodVal((String)value); break;
    case 59: h_59=ebus.__atodVal((String)value); break;
    case 60: h_60=ebus.__atodVal((String)value); break;
    case 61: h_61=ebus.__atodVal((String)value); break;
    case 62: h_62=(String)value; break;
    case 63: h_63=(String)value; break;
    case 64: h_64=ebus.__atodVal((String)value); break;
    case 65: h_65=ebus.__atodVal((String)value); break;
    case 66: h_66=ebus.__atodVal((String)value); break;
    case 67: h_67=ebus.__atodVal((String)value); break;
    case 68: h_68=ebus.__atodVal((String)value); break;
    case 69: h_69=ebus.__atodVal((String)value); break;
    case 70: h_70=(String)value; break;
    case 71: h_71=(String)value; break;
    case 72: h_72=(String)value; break;
    case 73: h_73=(String)value; break;
    case 74: h_74=(String)value; break;
    case 75: h_75=(String)value; break;
    case 76: h_76=(String)value; break;
    case 77: h_77=ebus.__atodVal((String)value); break;
    case 78: h_78=ebus.__atodVal((String)value); break;
    case 79: h_79=ebus.__atodVal((String)value); break;
    case 80: h_80=ebus.__atodVal((String)value); break;
    case 81: h_81=ebus.__atodVal((String)value); break;
    case 82: h_82=ebus.__atodVal((String)value); break;
    case 83: h_83=ebus.__atodVal((String)value); break;
    case 84: h_84=ebus.__atodVal((String)value); break;
    case 85: h_85=ebus.__atodVal((String)value); break;
    case 86: h_86=ebus.__atodVal((String)value); break;
    case 87: h_87=ebus.__atodVal((String)value); break;
    case 88: h_88=ebus.__atodVal((String)value); break;
    case 89: h_89=ebus.__atodVal((String)value); break;
    case 90: h_90=ebus.__atodVal((String)value); break;
    case 91: h_91=ebus.__atodVal((String)value); break;
    case 92: h_92=ebus.__atodVal((String)value); break;
    case 93: h_93=ebus.__atodVal((String)value); break;
    case 94: h_94=ebus.__atodVal((String)value); break;
    case 95: h_95=ebus.__atodVal((String)value); break;
    case 96: h_96=ebus.__atodVal((String)value); break;
    case 97: h_97=ebus.__atodVal((String)value); break;
    case 98: h_98=ebus.__atodVal((String)value); break;
    case 99: h_99=ebus.__atodVal((String)value); break;
    case 100: h_100=ebus.__atodVal((String)value); break;
    case 101: h_101=ebus.__atodVal((String)value); break;
    case 102: h_102=ebus.__atodVal((String)value); break;
    case 103: h_103=ebus.__atodVal((String)value); break;
    case 104: h_104=ebus.__atodVal((String)value); break;
    case 105: h_105=ebus.__atodVal((String)value); break;
    case 106: h_106=ebus.__atodVal((String)value); break;
    case 107: h_107=(String)value; break;
    case 108: h_108=(String)value; break;
    case 109: h_109=(String)value; break;
    case 110: h_110=(String)value; break;
    case 111: h_111=(String)value; break;
    case 112: h_112=ebus.__atodVal((String)value); break;
    case 113: h_113=(String)value; break;
    case 114: h_114=(String)value; break;
    case 115: h_115=(String)value; break;
    case 116: h_116=(String)value; break;
    case 117: h_117=(String)value; break;
    case 118: h_118=(String)value; break;
    case 119: h_119=(String)value; break;
    case 120: h_120=(String)value; break;
    // Variables typed l expect an Integer and store it as long.
    case 121: h_121=((Integer)value).longValue(); break;
    case 122: h_122=ebus.__atodVal((String)value); break;
    case 123: h_123=ebus.__atodVal((String)value); break;
    case 124: h_124=((Integer)value).longValue(); break;
    case 125: h_125=(String)value; break;
    case 126: h_126=((Integer)value).longValue(); break;
    case 127: h_127=(String)value; break;
    case 128: h_128=((Integer)value).longValue(); break;
    case 129: h_129=((Integer)value).longValue(); break;
    case 130: h_130=ebus.__atodVal((String)value); break;
    case 131: h_131=ebus.__atodVal((String)value); break;
    case 132: h_132=ebus.__atodVal((String)value); break;
    case 133: h_133=ebus.__atodVal((String)value); break;
    case 134: h_134=ebus.__atodVal((String)value); break;
    case 135: h_135=ebus.__atodVal((String)value); break;
    case 136: h_136=ebus.__atodVal((String)value); break;
    case 137: h_137=((Integer)value).longValue(); break;
    case 138: h_138=((Integer)value).longValue(); break;
    case 139: h_139=((Integer)value).longValue(); break;
    case 140: h_140=ebus.__atodVal((String)value); break;
    case 141: h_141=ebus.__atodVal((String)value); break;
    case 142: h_142=ebus.__atodVal((String)value); break;
    case 143: h_143=ebus.__atodVal((String)value); break;
    case 144: h_144=ebus.__atodVal((String)value); break;
    case 145: h_145=ebus.__atodVal((String)value); break;
    case 146: h_146=((Integer)value).longValue(); break;
    case 147: h_147=((Integer)value).longValue(); break;
    case 148: h_148=((Integer)value).longValue(); break;
    case 149: h_149=((Integer)value).longValue(); break;
    case 150: h_150=(String)value; break;
    case 151: h_151=ebus.__atodVal((String)value); break;
    case 152: h_152=ebus.__atodVal((String)value); break;
    case 153: h_153=ebus.__atodVal((String)value); break;
    case 154: h_154=((Integer)value).longValue(); break;
    // 156 and 157 have no case here; the arrays are set through setStringArray.
    case 155: h_155=(String)value; break;
    case 158: h_158=(String)value; break;
    case 159: h_159=(String)value; break;
    case 160: h_160=(String)value; break;
    case 161: h_161=((Integer)value).longValue(); break;
    case 162: h_162=((Integer)value).longValue(); break;
    case 163: h_163=(String)value; break;
    case 164: h_164=((Integer)value).longValue(); break;
    case 165: h_165=((Integer)value).longValue(); break;
    case 166: h_166=((Integer)value).longValue(); break;
    case 167: h_167=ebus.__atodVal((String)value); break;
    case 168: h_168=((Integer)value).longValue(); break;
    case 169: h_169=((Integer)value).longValue(); break;
    case 170: h_170=((Integer)value).longValue(); break;
    case 171: h_171=((Integer)value).longValue(); break;
    case 172: h_172=((Integer)value).longValue(); break;
    case 173: h_173=((Integer)value).longValue(); break;
    case 174: h_174=((Integer)value).longValue(); break;
    case 175: h_175=((Integer)value).longValue(); break;
    case 176: h_176=((Integer)value).longValue(); break;
    case 177: h_177=((Integer)value).longValue(); break;
    case 178: h_178=((Integer)value).longValue(); break;
    case 179: h_179=((Integer)value).longValue(); break;
    case 180: h_180=((Integer)value).longValue(); break;
    case 181: h_181=((Integer)value).longValue(); break;
    case 182: h_182=((Integer)value).longValue(); break;
    case 183: h_183=ebus.__atodVal((String)value); break;
    case 184: h_184=ebus.__atodVal((String)value); break;
    case 185: h_185=(String)value; break;
    case 186: h_186=(String)value; break;
    case 187: h_187=(String)value; break;
    case 188: h_188=ebus.__atodVal((String)value); break;
    case 189: h_189=((Integer)value).longValue(); break;
    case 190: h_190=ebus.__atodVal((String)value); break;
    case 191: h_191=ebus.__atodVal((String)value); break;
    case 192: h_192=ebus.__atodVal((String)value); break;
    case 193: h_193=ebus.__atodVal((String)value); break;
    case 194: h_194=ebus.__atodVal((String)value); break;
    case 195: h_195=ebus.__atodVal((String)value); break;
    case 196: h_196=ebus.__atodVal((String)value); break;
    case 197: h_197=ebus.__atodVal((String)value); break;
    case 198: h_198=ebus.__atodVal((String)value); break;
    case 199: h_199=ebus.__atodVal((String)value); break;
    case 200: h_200=ebus.__atodVal((String)value); break;
    case 201: h_201=ebus.__atodVal((String)value); break;
    case 202: h_202=ebus.__atodVal((String)value); break;
    case 203: h_203=ebus.__atodVal((String)value); break;
    case 204: h_204=ebus.__atodVal((String)value); break;
    case 205: h_205=ebus.__atodVal((String)value); break;
    case 206: h_206=ebus.__atodVal((String)value); break;
    case 207: h_207=ebus.__atodVal((String)value); break;
    case 208: h_208=ebus.__atodVal((String)value); break;
    case 209: h_209=ebus.__atodVal((String)value); break;
    case 210: h_210=ebus.__atodVal((String)value); break;
    case 211: h_211=ebus.__atodVal((String)value); break;
    case 212: h_212=ebus.__atodVal((String)value); break;
    case 213: h_213=ebus.__atodVal((String)value); break;
    case 214: h_214=ebus.__atodVal((String)value); break;
    case 215: h_215=ebus.__atodVal((String)value); break;
    case 216: h_216=ebus.__atodVal((String)value); break;
    case 217: h_217=ebus.__atodVal((String)value); break;
    case 218: h_218=ebus.__atodVal((String)value); break;
    case 219: h_219=ebus.__atodVal((String)value); break;
    case 220: h_220=ebus.__atodVal((String)value); break;
    case 221: h_221=ebus.__atodVal((String)value); break;
    case 222: h_222=ebus.__atodVal((String)value); break;
    case 223: h_223=ebus.__atodVal((String)value); break;
    case 224: h_224=ebus.__atodVal((String)value); break;
    case 225: h_225=ebus.__atodVal((String)value); break;
    case 226: h_226=ebus.__atodVal((String)value); break;
    case 227: h_227=ebus.__atodVal((String)value); break;
    case 228: h_228=ebus.__atodVal((String)value); break;
    case 229: h_229=ebus.__atodVal((String)value); break;
    case 230: h_230=ebus.__atodVal((String)value); break;
    case 231: h_231=ebus.__atodVal((String)value); break;
    case 232: h_232=ebus.__atodVal((String)value); break;
    case 233: h_233=ebus.__atodVal((String)value); break;
    case 234: h_234=ebus.__atodVal((String)value); break;
    case 235: h_235=ebus.__atodVal((String)value); break;
    case 236: h_236=(String)value; break;
    case 237: h_237=((Integer)value).longValue(); break;
    case 238: h_238=(String)value; break;
    case 239: h_239=((Integer)value).longValue(); break;
    case 240: h_240=((Integer)value).longValue(); break;
    case 241: h_241=((Integer)value).longValue(); break;
  }
}


	/**
	 * Queue of pending client updates, returned as the live vector.
	 */
	public Vector getv2() {return v2;}
	/**
	 * Drops everything queued so far.
	 */
	public void clearv2() {v2=new Vector(10,10);}
	public Vector getv5() {return ebusmain.v5;}
	/**
	 * Replaces the runtime's v5 with an empty vector; __mac57 and starteMacro call it after taking
	 * the old one.
	 */
	public void clearv5() {ebusmain.v5=new Vector(10,10);}

	public void setExitCode(int exitcode)
	{
		this.exitcode=exitcode;
	}

	// An index of -1 selects the whole array; otherwise a single entry is returned after an empty one.
	public String[] getStringArray(int i, int j)
	{
		switch(i)
		{
			// -2 and -1 return the name tables; unknown indexes return null.
			case -2: return varNames;
			case -1: return macroNames;
			case 156:
				if(j==-1) return h_156;
				// The requested entry is placed at index 1, since callers read from 1.
				String[] tmp_156={"",h_156[j]};
				return tmp_156;
			case 157:
				if(j==-1) return h_157;
				String[] tmp_157={"",h_157[j]};
				return tmp_157;
		}
		return null;
	}

	/**
	 * No double arrays exist, so every call returns null.
	 */
	public Double getDoubleArray(int i, int j)
	{
		switch(i)
		{
		}
		return null;
	}

	// An index of -1 copies as many entries as fit; otherwise the first given entry is stored at that index.
	public void setStringArray(int i, String as[], int j)
	{
		switch(i)
		{
			case 156:
				if(j==-1) {
					for(int k=0;k<as.length;k++) {
						// Entries beyond the array length are dropped.
						if( k< h_156.length) h_156[k]=as[k];
					}
					break;
				}
				// j must be a valid index; only as[0] is used.
				h_156[j]=as[0];
				break;
			case 157:
				if(j==-1) {
					for(int k=0;k<as.length;k++) {
						if( k< h_157.length) h_157[k]=as[k];
					}
					break;
				}
				h_157[j]=as[0];
				break;
		}
	}

	/**
	 * No integer or double arrays exist, so these setters change nothing.
	 */
	public void setIntArray(int i, int j, long l)
	{
		switch(i)
		{
		}
	}

	public void setDoubleArray(int i, int j, double d)
	{
		switch(i)
		{
		}
	}


    /**
     * Macro names indexed by macro number, matching the cases of __macros: index 1 is
     * EBCONFIG.AUFRUF for __mac1, 92 is EBCONFIG.ESC as bound to key 23, and 95 is EBCONFIG.DUMMY
     * for the empty __mac95. Index 0 is empty.
     */
    public String [] macroNames =
    {
			"",
			"EBCONFIG.AUFRUF",
			"EBCONFIG.BUTTON.SPEICHERN",
			"EBCONFIG.ABBRUCH",
			"EBCONFIG.FIXED.FONT.AUSWAHL",
			"EBCONFIG.PROP.FONT.AUSWAHL",
			"EBCONFIG.MENUE.FONT.AUSWAHL",
			"EBCONFIG.BUTTON.NACH.1",
			"EBCONFIG.BUTTON.NACH.2",
			"EBCONFIG.BUTTON.NACH.4",
			"EBCONFIG.BUTTON.NACH.5",
			"EBCONFIG.BUTTON.NACH.6",
			"EBCONFIG.BUTTON.NACH.7",
			"EBCONFIG.BUTTON.NACH.8",
			"EBCONFIG.CHECKBOX.NACH.1",
			"EBCONFIG.CHECKBOX.NACH.2",
			"EBCONFIG.CHECKBOX.NACH.4",
			"EBCONFIG.CHECKBOX.NACH.5",
			"EBCONFIG.CHECKBOX.NACH.6",
			"EBCONFIG.RADIOBUTTON.NACH.1",
			"EBCONFIG.RADIOBUTTON.NACH.2",
			"EBCONFIG.RADIOBUTTON.NACH.4",
			"EBCONFIG.RADIOBUTTON.NACH.5",
			"EBCONFIG.RADIOBUTTON.NACH.6",
			"EBCONFIG.HERVORHEBEN",
			"ENDPROG",
			"EBCONFIG.PRUEFEN.FARBE",
			"EBCONFIG.FARBE.MASKENFELDER",
			"EBCONFIG.FILLRECT.GRADIENT.MAIN",
			"EBCONFIG.FILLRECT.GRADIENT.WIN",
			"EBCONFIG.DIALOG.MARKIERUNG",
			"EBCONFIG.DIALOG.HERVORHEBUNG",
			"EBCONFIG.DIALOG.MAIN",
			"EBCONFIG.DIALOG.WINDOW",
			"EBCONFIG.DIALOG.SELECT",
			"EBCONFIG.DIALOG.MAIN.GRAD.VON",
			"EBCONFIG.DIALOG.MAIN.GRAD.NACH",
			"EBCONFIG.DIALOG.WIN.GRAD.VON",
			"EBCONFIG.DIALOG.WIN.GRAD.NACH",
			"EBCONFIG.16.PRUEFEN.FARBE",
			"EBCONFIG.DIALOG.TEXT.BUTTON",
			"EBCONFIG.DIALOG.TEXT.CHECKBOX",
			"EBCONFIG.DIALOG.TEXT.RADIO",
			"EBCONFIG.DIALOG.TEXT.COMBO",
			"EBCONFIG.DIALOG.TEXT.LIST",
			"EBCONFIG.DIALOG.TEXT.DISABLED",
			"EBCONFIG.DIALOG.TEXT.DISABLED2",
			"EBCONFIG.DIALOG.TEXT.FELD",
			"EBCONFIG.DIALOG.TEXT.FELD.2",
			"EBCONFIG.DIALOG.TEXT.TEXT",
			"EBCONFIG.NACH.FLACHE.ICONS",
			"EBCONFIG.VOR.LOG.DATEI",
			"EBCONFIG.LOG.DATEI.LOESCHEN",
			"EBCONFIG.VOR.LOG.DATEI.INHALT",
			"EBCONFIG.NACH.SPRACHE",
			"EBCONFIG.NACH.LAND",
			"EBCONFIG.SELECT.ZURUECKSETZEN",
			"EBCONFIG.INIT",
			"EBCONFIG.VOR.MASKE.5",
			"EBCONFIG.MASKE.5",
			"EBCONFIG.VOR.MASKE.10",
			"EBCONFIG.MASKE.10",
			"EBCONFIG.VOR.MASKE.15",
			"EBCONFIG.NACH.MASKE.15",
			"EBCONFIG.NACH.MASKE.16",
			"EBCONFIG.VOR.MASKE.20",
			"EBCONFIG.MASKE.20",
			"EBCONFIG.VOR.MASKE.25",
			"EBCONFIG.MASKE.30",
			"EBCONFIG.ERRORMES",
			"EBCONFIG.FILLRECT.MARK",
			"EBCONFIG.FILLRECT.HILITE",
			"EBCONFIG.FILLRECT.MAIN",
			"EBCONFIG.FILLRECT.WINDOW",
			"EBCONFIG.FILLRECT.SELECT",
			"EBCONFIG.FILLRECT.BUTTON",
			"EBCONFIG.FILLRECT.CHECKBOX",
			"EBCONFIG.FILLRECT.RADIO",
			"EBCONFIG.FILLRECT.COMBO",
			"EBCONFIG.FILLRECT.LIST",
			"EBCONFIG.FILLRECT.DISABLED",
			"EBCONFIG.FILLRECT.FELD",
			"EBCONFIG.FILLRECT.TEXT",
			"EBCONFIG.LESEN.LOGDATEI",
			"EBCONFIG.SPRACHEN",
			"EBCONFIG.LAENDER",
			"EBCONFIG.LESE.INI",
			"EBCONFIG.TASTEN.RESET",
			"EBCONFIG.WIEDER.HERSTELLEN",
			"EBCONFIG.SPEICHERN",
			"PLOCALE.HOLEN.SPRACHEN",
			"PLOCALE.HOLEN.LAENDER",
			"EBCONFIG.ESC",
			"EBCONFIG.DISABLE.ICONS",
			"EBCONFIG.BUTTON.TYP",
			"EBCONFIG.DUMMY"
	};


    /**
     * One entry per variable: name, optional dimension, index and type, separated by semicolons.
     * The index matches getVar and setVar, and the type matches setVar's conversion: s as String,
     * d through __atodVal, l from Integer. Example: MARK_RED;;41;d; is h_41.
     */
    public String[] varNames=
	{
      "","FIXED_FONT$;;1;s;","BUTTON_FIXED_FONT$;;2;s;","FIXED_FONT_BREITE;;3;d;","PROP_FONT$;;4;s;","BUTTON_PROP_FONT$;;5;s;","SCHRIFT_HOEHE;;6;d;","SCHRIFT_BREITE;;7;d;","MENUE_FONT$;;8;s;","BUTTON_MENUE_FONT$;;9;s;","MENUE_FONTHOEHE;;10;d;","SCHRIFTART_FELDER$;;11;s;","FETT_FELDER$;;12;s;","KURSIV_FELDER$;;13;s;","SCHRIFTART_TEXTE$;;14;s;","FETT_TEXTE$;;15;s;","KURSIV_TEXTE$;;16;s;","SCHRIFTART_SELECT$;;17;s;","FETT_SELECT$;;18;s;","KURSIV_SELECT$;;19;s;","FETT_MENUE$;;20;s;","KURSIV_MENUE$;;21;s;","BUTTON_TYP$;;22;s;","CHECKBOX_TYP$;;23;s;","HCS$;;24;s;","HCA$;;25;s;","HC1$;;26;s;","HC2$;;27;s;","HC3$;;28;s;","RADIOBUTTON_TYP$;;29;s;","HR$;;30;s;","TABCON$;;31;s;","FIELDMARK$;;32;s;","HILITE_MODUS_1$;;33;s;","HILITE_MODUS_2$;;34;s;","HILITE_MODUS_3$;;35;s;","HILITE_MODUS_4$;;36;s;","HILITE_MODUS_5$;;37;s;","HILITE_MODUS_6$;;38;s;","HILITE_MODUS_7$;;39;s;","HILITE_MODUS_8$;;40;s;","MARK_RED;;41;d;","MARK_GREEN;;42;d;","MARK_BLUE;;43;d;","HILITE_RED;;44;d;","HILITE_GREEN;;45;d;","HILITE_BLUE;;46;d;","MAIN_RED;;47;d;","MAIN_GREEN;;48;d;","MAIN_BLUE;;49;d;","WINDOW_RED;;50;d;","WINDOW_GREEN;;51;d;","WINDOW_BLUE;;52;d;","SELECT_RED;;53;d;","SELECT_GREEN;;54;d;","SELECT_BLUE;;55;d;","MAIN_GRAD_VON_RED;;56;d;","MAIN_GRAD_VON_GREEN;;57;d;","MAIN_GRAD_VON_BLUE;;58;d;","MAIN_GRAD_NACH_RED;;59;d;","MAIN_GRAD_NACH_GREEN;;60;d;","MAIN_GRAD_NACH_BLUE;;61;d;","MAIN_RICHTUNG$;;62;s;","FUELL_RICHTUNG$;;63;s;","WIN_GRAD_VON_RED;;64;d;","WIN_GRAD_VON_GREEN;;65;d;","WIN_GRAD_VON_BLUE;;66;d;","WIN_GRAD_NACH_RED;;67;d;","WIN_GRAD_NACH_GREEN;;68;d;","WIN_GRAD_NACH_BLUE;;69;d;","STATIC_VON$;;70;s;","STATIC_NACH$;;71;s;","STATIC_RICHTUNG$;;72;s;","WIN_RICHTUNG$;;73;s;","TEXT_ROT$;;74;s;","TEXT_GRUEN$;;75;s;","TEXT_BLAU$;;76;s;","BUTTON_RED;;77;d;","BUTTON_GREEN;;78;d;","BUTTON_BLUE;;79;d;","CHECKBOX_RED;;80;d;","CHECKBOX_GREEN;;81;d;","CHECKBOX_BLUE;;82;d;","RADIO_RED;;83;d;","RADIO_GREEN;;84;d;","RADIO_BLUE;;85;d;","COMBO_RED;;86;d;","COMBO_GREEN;;87;d;","COMBO_BLUE;;88;d;","LIST_RED;;89;d;","LIST_GREEN;;90;d;","LIST_BLUE;;91;d;","DISABLED_RED;;92;d;","DISABLED_GREEN;;93;d;","DISABLED_BLUE;;94;d;","DISABLED2_RED;;95;d;","DISABLED2_GREEN;;96;d;","DISABLED2_BLUE;;97;d;","FELD_RED;;98;d;","FELD_GREEN;;99;d;","FELD_BLUE;;100;d;","FELD2_RED;;101;d;","FELD2_GREEN;;102;d;","FELD2_BLUE;;103;d;","TEXT_RED;;104;d;","TEXT_GREEN;;105;d;","TEXT_BLUE;;106;d;","LOOK_AND_FEEL$;;107;s;","LOOK_AND_FEELS$;;108;s;","FLACHE_ICONS$;;109;s;","GRAY_ICONS$;;110;s;","TEXT_TOOLTIP_ANZEIG$;;111;s;","TOOLTIP_ZEIT;;112;d;","LOG_DATEI$;;113;s;","LOG_DATEI_INHALT$;;114;s;","SPRACHE$;;115;s;","FUELL_SPRACHEN$;;116;s;","LAND$;;117;s;","FUELL_LAENDER$;;118;s;","MASKE_CENTER$;;119;s;","SAVE_SELECT$;;120;s;","AUFRUF_LAEUFT%;;121;l;","SICH_HEADERSIZE;;122;d;","SICH_DEPTH;;123;d;","H%;;124;l;","MELDUNG$;;125;s;","SPEICHERN%;;126;l;","H_STYLE$;;127;s;","HOEHE%;;128;l;","RET%;;129;l;","$case;;130;d;","ALT_MAIN_GRAD_VON_RED;;131;d;","ALT_MAIN_GRAD_VON_GREEN;;132;d;","ALT_MAIN_GRAD_VON_BLUE;;133;d;","ALT_MAIN_GRAD_NACH_RED;;134;d;","ALT_MAIN_GRAD_NACH_GREEN;;135;d;","ALT_MAIN_GRAD_NACH_BLUE;;136;d;","RICHTUNG%;;137;l;","ALT_MAIN_RICHTUNG%;;138;l;","I%;;139;l;","ALT_WIN_GRAD_VON_RED;;140;d;","ALT_WIN_GRAD_VON_GREEN;;141;d;","ALT_WIN_GRAD_VON_BLUE;;142;d;","ALT_WIN_GRAD_NACH_RED;;143;d;","ALT_WIN_GRAD_NACH_GREEN;;144;d;","ALT_WIN_GRAD_NACH_BLUE;;145;d;","ALT_WIN_RICHTUNG%;;146;l;","R%;;147;l;","G%;;148;l;","B%;;149;l;","UEB$;;150;s;","DISABLED_RED2;;151;d;","DISABLED_GREEN2;;152;d;","DISABLED_BLUE2;;153;d;","MASKE25_INIT%;;154;l;","H$;;155;s;","SPRACHEN$;[301];156;s;","LAENDER$;[302];157;s;","LOCALE$;;158;s;","SP$;;159;s;","LA$;;160;s;","SPRACHEN_ANZ%;;161;l;","LAENDER_ANZ%;;162;l;","ALT_LOOK_AND_FEEL$;;163;s;","X%;;164;l;","P1%;;165;l;","P2%;;166;l;","SICH_OPTIMIZE_2T;;167;d;","EBCONFIG_STYLES%;;168;l;","EBCONFIG_CONTROLS%;;169;l;","EBCONFIG_COLORS%;;170;l;","EBCONFIG_ICONS%;;171;l;","EBCONFIG_FONTHEIGHT%;;172;l;","EBCONFIG_FONTWIDTH%;;173;l;","EBCONFIG_FIXEDFONTWIDTH%;;174;l;","EBCONFIG_FIELDFONT%;;175;l;","EBCONFIG_MENUEFONT%;;176;l;","EBCONFIG_TEXTFONT%;;177;l;","EBCONFIG_SELECTFONT%;;178;l;","BUTTAKT%;;179;l;","CHECKFIELDS%;;180;l;","BORDER_FL%;;181;l;","NOPOINT_FL%;;182;l;","SICH_EXTENT_VERTI;;183;d;","SICH_EXTENT_HORI;;184;d;","SICH_1$;;185;s;","SICH_2$;;186;s;","SICH_3$;;187;s;","SICH_DISPLAYMODE;;188;d;","SICH_HILITEMODE%;;189;l;","ALT_MARK_RED;;190;d;","ALT_MARK_GREEN;;191;d;","ALT_MARK_BLUE;;192;d;","ALT_HILITE_RED;;193;d;","ALT_HILITE_GREEN;;194;d;","ALT_HILITE_BLUE;;195;d;","ALT_MAIN_RED;;196;d;","ALT_MAIN_GREEN;;197;d;","ALT_MAIN_BLUE;;198;d;","ALT_WINDOW_RED;;199;d;","ALT_WINDOW_GREEN;;200;d;","ALT_WINDOW_BLUE;;201;d;","ALT_SELECT_RED;;202;d;","ALT_SELECT_GREEN;;203;d;","ALT_SELECT_BLUE;;204;d;","ALT_BUTTON_RED;;205;d;","ALT_BUTTON_GREEN;;206;d;","ALT_BUTTON_BLUE;;207;d;","ALT_CHECKBOX_RED;;208;d;","ALT_CHECKBOX_GREEN;;209;d;","ALT_CHECKBOX_BLUE;;210;d;","ALT_RADIO_RED;;211;d;","ALT_RADIO_GREEN;;212;d;","ALT_RADIO_BLUE;;213;d;","ALT_COMBO_RED;;214;d;","ALT_COMBO_GREEN;;215;d;","ALT_COMBO_BLUE;;216;d;","ALT_LIST_RED;;217;d;","ALT_LIST_GREEN;;218;d;","ALT_LIST_BLUE;;219;d;","ALT_DISABLED_RED;;220;d;","ALT_DISABLED_GREEN;;221;d;","ALT_DISABLED_BLUE;;222;d;","ALT_DISABLED2_RED;;223;d;","ALT_DISABLED2_GREEN;;224;d;","ALT_DISABLED2_BLUE;;225;d;","L;;226;d;","ALT_FELD_RED;;227;d;","ALT_FELD_GREEN;;228;d;","ALT_FELD_BLUE;;229;d;","ALT_FELD2_RED;;230;d;","ALT_FELD2_GREEN;;231;d;","ALT_FELD2_BLUE;;232;d;","ALT_TEXT_RED;;233;d;","ALT_TEXT_GREEN;;234;d;","ALT_TEXT_BLUE;;235;d;","INHALT$;;236;s;","H2%;;237;l;","$case$;;238;s;","DRUCKEN_TASTE%;;239;l;","F12_TASTE%;;240;l;","KONFIG_TASTE%;;241;l;"
	};
}
