import javax.swing.ImageIcon;

/**
 * An entry of the 'Suchen in' combo box of EbusFileChooser. icon is indented for the open list,
 * icon2 is the one shown in the closed box; nr and path identify the directory for getPath.
 */
public class EbusFileChooserComboItem
{
  public ImageIcon icon;
  public ImageIcon icon2;
  public String    displayName;
  public String    path;
  public int       nr;

  public EbusFileChooserComboItem(ImageIcon icon, ImageIcon icon2, String displayName, String path, int nr)
  {
    this.icon = icon;
    this.icon2 = icon2;
    this.displayName = displayName;
    this.path = path;
    this.nr = nr;
  }
}
