import java.io.Serializable;

/**
 * Client-Variable, die das Programm mit der naechsten Maske an den Client schickt
 * (addClientVar / addClientVarStr); der Client setzt sie mit client_var_setzen bzw.
 * client_var_setzen_string.
 */
public class EbusClientVar implements Serializable {

  public int varNr;
  public boolean istString;
  public int intWert;
  public String stringWert;

  public EbusClientVar(int varNr, int intWert) {
    this.varNr = varNr;
    this.istString = false;
    this.intWert = intWert;
  }

  public EbusClientVar(int varNr, String stringWert) {
    this.varNr = varNr;
    this.istString = true;
    this.stringWert = stringWert;
  }
}
