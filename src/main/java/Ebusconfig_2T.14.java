import java.rmi.RemoteException;

public class Ebusconfig_2T extends EbusProg {
	
	public EbusOnKey onKey[];
	
	private int unterprogNr = 0;
	private long h_124, h_179, h_180, h_181, h_182, h_189;
	private double h_183, h_184, h_188;
	private String h_31 = "";
	private String h_185 = "";
	private String h_186 = "";
	private String h_187 = "";

	private int __mac87(int arg) throws RemoteException {
	int p, ifelse;
	int q = 0;
			// Keys 1 to 20, 36 and 38 all get -1 and an empty name; only key 23 is given 92 and a
			// name.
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
			// A -1 from macro 93 is passed straight back; any other result gives 1.
			if (__macros(p,arg) == -1) return -1;
		return 1;
	}
	private int __mac88(int arg) throws RemoteException {
	int p, ifelse;
	int q = 0;
			// The cast keeps only the low 32 bits of the long.
			ebusmain.eb_hilitemode = (int)h_189;
			// Each ebusmain field is set before its addClientVar call, so the new value is the one
			// passed.
			addClientVar(8, ebusmain.eb_hilitemode);
			ebusmain.eb_push_name = h_185;
			addClientVarStr(1, ebusmain.eb_push_name);
			ebusmain.eb_radio_name = h_186;
			addClientVarStr(3, ebusmain.eb_radio_name);
			ebusmain.eb_check_name = h_187;
			addClientVarStr(2, ebusmain.eb_check_name);
			ebusmain.eb_box_extent_hori = h_184;
			ebusmain.eb_box_extent_verti = h_183;
			// The cast truncates toward zero, so 2.9 becomes 2.
			ebusmain.eb_displaymode = (int)h_188;
			// Only a flag of exactly 1 sets the switch to 1; 0, 2 or -1 all give 0.
			if (h_179 == 1) ebusmain.__setSwitch(arg, this, 124,1);
			else ebusmain.__setSwitch(arg, this, 124,0);
			if (h_180 == 1) ebusmain.__setSwitch(arg, this, 139,1);
			else ebusmain.__setSwitch(arg, this, 139,0);
			if (h_181 == 1) ebusmain.__setSwitch(arg, this, 153,1);
			else ebusmain.__setSwitch(arg, this, 153,0);
			if (h_182 == 1) ebusmain.__setSwitch(arg, this, 109,1);
			else ebusmain.__setSwitch(arg, this, 109,0);
			ebusmain.eb_tabcon = (int)ebusmain.__val(h_31);
			h_124 = ebusmain.__activate(unterprogNr,0,"",1);
		return 1;
	}
}
