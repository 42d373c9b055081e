import java.io.Serializable;

/**
 * Auftrag an den Client: Feld feldnr der Maske masknr von Programm uprognr mit txt anzeigen.
 */
public class EbusDisplayField implements Serializable {

  public int uprognr;
  public int masknr;
  public int feldnr;
  public Object txt;

  public EbusDisplayField(int uprognr, int masknr, int feldnr, Object txt) {
    this.uprognr = uprognr;
    this.masknr = masknr;
    this.feldnr = feldnr;
    this.txt = txt;
  }
}
