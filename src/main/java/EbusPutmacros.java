/*
 * Serializable snapshot of a sub-program's key bindings, macro string and type, with the key table
 * copied into new EbusOnKey objects.
 */
import java.io.Serializable;

public class EbusPutmacros implements Serializable {

  public EbusOnKey[] onKey;

  public int uprogNr;

  public String macros;

  public int typ;

  public EbusPutmacros(Ebus ebus, EbusOnKey[] onKeyn, int uprogNrn, String macrosn, int typn) {
    // onKeyn must hold at least ebus.onKeySize entries; any extra ones are ignored.
    onKey= new EbusOnKey[ebus.onKeySize];
    for (int i= 0; i < ebus.onKeySize; i++) {
      onKey[i]= new EbusOnKey(onKeyn[i].onTasteNummer, onKeyn[i].macroNummer, onKeyn[i].helptext);
    }
    uprogNr= uprogNrn;
    macros= macrosn;
    typ= typn;
  }

}
