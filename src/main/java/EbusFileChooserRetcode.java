import java.io.Serializable;
import java.util.Vector;

/**
 * Result of a directory query of EbusFileChooser: the levels for 'Suchen in' (path), the entries
 * of the directory (files) and the icons they refer to by iconNr. Sent zipped from the server in
 * the two-tier case, so the icons must be ImageIcons. fehler/fehlertext report a failed request
 * (e.g. a new folder that could not be made).
 */
public class EbusFileChooserRetcode implements Serializable
{
  public EbusFileChooserFile path[];
  public EbusFileChooserFile files[];
  public Vector  icons;
  public boolean fehler = false;
  public String  fehlertext = "";

  public EbusFileChooserRetcode(EbusFileChooserFile path[], EbusFileChooserFile files[], Vector icons)
  {
    this.path = path;
    this.files = files;
    this.icons = icons;
  }
}
