import java.io.Serializable;

/**
 * An entry of EbusFileChooser: a file, a folder or a drive in the file list, or a level of the
 * 'Suchen in' list (path). Made by EbusStatic.getPathForFileChooser, on the server in the two-tier
 * case. The texts shown in the details view (groesse, typ, letzte_aenderung, attribute) are
 * never null: the table takes its column classes from them.
 */
public class EbusFileChooserFile implements Serializable
{
  public int     nr;                       // Nummer des Eintrags beim Ersteller
  public String  displayName;              // Angezeigter Name
  public String  path;                     // Vollstaendiger Pfad
  public int     iconNr = -1;              // Index in EbusFileChooserRetcode.icons, -1 = ohne Icon
  public boolean selected = false;         // Ausgewaehlt (in path: aktuelles Verzeichnis)
  public boolean isDirectory = false;
  public boolean isDrive = false;
  public int     dirTiefe;                 // Ebene in der Verzeichnis-Hierarchie
  public int     einruecken = 0;           // Einrueckung in Pixel in der Combobox
  public String  groesse = "";             // Groesse als Text
  public String  typ = "";                 // Typbeschreibung
  public String  letzte_aenderung = "";    // Aenderungsdatum als Text
  public long    letzte_aenderung_millis = 0;
  public String  attribute = "";           // Attribute als Text

  public EbusFileChooserFile(int nr, String displayName, String path, String typ, int dirTiefe)
  {
    this.nr = nr;
    this.displayName = displayName;
    this.path = path;
    if (typ != null)
      this.typ = typ;
    this.dirTiefe = dirTiefe;
  }
}
