import java.io.File;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

/**
 * A directory entry of the directory chooser. It is made by EbusFileSystemView, on the server in
 * the two-tier case, and sent to the client, so it carries what the tree shows (name, path,
 * drive flag, icon) along with the File itself. nr is the entry's index in the view's fsv_files.
 */
public class EbusFsvFile implements Serializable
{
  public File    file;
  public boolean isTraversable;
  public String  systemDisplayName;
  public int     nr;
  public String  pfad;
  public boolean isDrive = false;
  public ImageIcon icon = null;

  /**
   * mit_details true looks up the absolute path, the drive flag and the system icon; false (for
   * the copies the directory chooser makes) takes the path as given and leaves the rest to the
   * caller.
   */
  public EbusFsvFile(File file, boolean isTraversable, String systemDisplayName, int nr, boolean mit_details)
  {
    this.file = file;
    this.isTraversable = isTraversable;
    this.systemDisplayName = systemDisplayName;
    this.nr = nr;
    if (!mit_details)
    {
      pfad = file.getPath();
      return;
    }
    pfad = file.getAbsolutePath();
    FileSystemView fsv = FileSystemView.getFileSystemView();
    isDrive = fsv.isDrive(file);
    Icon i = fsv.getSystemIcon(file);
    // The system icon need not be serializable; it travels as an ImageIcon.
    if (i instanceof ImageIcon)
      icon = (ImageIcon) i;
    else if (i != null)
      icon = new ImageIcon(EbusFileChooser.iconToImage(i, 0));
  }
}
