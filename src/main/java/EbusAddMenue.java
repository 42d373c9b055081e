/*
 * Serializable value holder whose constructor copies seven arguments, unchecked, into public
 * mutable fields. Strings are stored as given, so a null stays null.
 */
import java.io.Serializable;

public class EbusAddMenue implements Serializable {
	public int befehl;

	public int uprognr;

	public int typ;

	public String stufe;

	public String name;

	public String submenu;

	public int macronr;

	public EbusAddMenue(int befehl, int uprognr, int typ, String stufe, String name, String submenu, int macronr) {
		this.befehl = befehl;
		this.uprognr = uprognr;
		this.typ = typ;
		this.stufe = stufe;
		this.name = name;
		this.submenu = submenu;
		this.macronr = macronr;
	}
}
