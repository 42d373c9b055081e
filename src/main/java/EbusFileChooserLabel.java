/*
 * Shows one file-chooser entry as a Swing label with the entry's display name. It also shows the
 * icon at the entry's iconNr position when an icon list is given and that number is not negative.
 * Building the label clears the entry's selected flag.
 */
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;

public class EbusFileChooserLabel extends JLabel {

/**
 * Ein Label für Dateien (Datei, Ordner)
 */

// *****************************************************************************
// Attributes
// *****************************************************************************
public EbusFileChooserFile file;
  int nr;
  boolean first_click = false;

  // *****************************************************************************
  // Methods
  // *****************************************************************************
  public EbusFileChooserLabel(EbusFileChooserFile file, Vector iconVector, int nr) {
    if (iconVector!=null && file.iconNr>=0) this.setIcon((Icon)iconVector.elementAt(file.iconNr));
    this.file = file;
    this.file.selected = false;
    this.nr = nr;
    this.setText(this.file.displayName);
  }

} //class EbusFileChooserLabel
