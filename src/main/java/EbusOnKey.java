import java.io.Serializable;

/**
 * Belegung einer Taste (onKey-Tabelle eines Programms): Tastennummer, Macronummer (0 = keine)
 * und Hilfetext fuer das Icon. Geht per RMI an den Client.
 */
public class EbusOnKey implements Serializable {

  public int onTasteNummer;
  public int macroNummer;
  public String helptext;

  public EbusOnKey(int onTasteNummer, int macroNummer, String helptext) {
    this.onTasteNummer = onTasteNummer;
    this.macroNummer = macroNummer;
    this.helptext = helptext;
  }
}
