import java.io.Serializable;

/**
 * Wert mit Bezeichnung: als Feldwert eines Buttons/Menues (variable = Wert, bezeichnung =
 * Beschriftung, '&' vor dem Hotkey), auch Ergebnis von __openfile2 (Datei(en), Dateiname).
 */
public class EbusObject implements Serializable {

  public String variable;
  public String bezeichnung;

  public EbusObject(String variable, String bezeichnung) {
    this.variable = variable;
    this.bezeichnung = bezeichnung;
  }
}
