/*
 * Serializable pair of ints, uprognr and varNrTabelle, stored unchecked in public fields by the
 * constructor.
 */
import java.io.Serializable;

public class EbusAktSelectaData implements Serializable {
	public int uprognr;

	public int varNrTabelle;

	public EbusAktSelectaData(int uprognr, int varNrTabelle) {
		this.uprognr = uprognr;
		this.varNrTabelle = varNrTabelle;
	}
}
