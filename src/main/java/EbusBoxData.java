import java.io.Serializable;

/**
 * Eine Box der Maske fuer EbusMask.alleBoxen: Attributstring, Ueberschrift, Variablennummer.
 */
public class EbusBoxData implements Serializable {

  public String boxattr;
  public String boxueb;
  public int varNr;

  public EbusBoxData(String boxattr, String boxueb, int varNr) {
    this.boxattr = boxattr;
    this.boxueb = boxueb;
    this.varNr = varNr;
  }
}
