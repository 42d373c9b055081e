import java.io.Serializable;

/**
 * Variablenzuweisung des Clients, die mit dem naechsten starte_macro zum Server geht:
 * index >= 0 setzt ein Element eines String-Arrays, sonst die einfache Variable varNr.
 */
public class EbusVariable implements Serializable {

  public int varNr;
  public int index;
  public String varWert;
  public String[] array;   // null: einzelner Wert in varWert

  public EbusVariable(int varNr, int index, String varWert, String[] array) {
    this.varNr = varNr;
    this.index = index;
    this.varWert = varWert;
    this.array = array;
  }
}
