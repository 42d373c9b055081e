import java.io.Serializable;

/**
 * Auftrag an den Client: Feld feldnr der Maske masknr von Programm uprognr sperren/freigeben (kz).
 */
public class EbusEnableField implements Serializable {

  public int uprognr;
  public int masknr;
  public int kz;
  public int feldnr;

  public EbusEnableField(int uprognr, int masknr, int kz, int feldnr) {
    this.uprognr = uprognr;
    this.masknr = masknr;
    this.kz = kz;
    this.feldnr = feldnr;
  }
}
