import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Ein Platz der Icon-Leiste (ebus.toolBarIcons[1..mainframe_maxicons]): der Button und was er
 * gerade zeigt (Bild, Datei, Tooltip), sein Zustand und das Macro bzw. die Taste dahinter.
 * Eine Sicherungskopie (z.B. waehrend der Druckvorschau) hat keinen Button.
 */
public class EbusIcon {

  public JButton button;              // null: nur Sicherungskopie
  public int icon_nr;                 // Platz in der Leiste
  public ImageIcon icon = null;
  public String icondatei;
  public String tooltip;
  public int standardIcon = 0;        // 1: mit einer Standardtaste belegt
  public int standardDisabled = 0;    // 1: Standardtaste gesperrt
  public int disabled = 0;            // 1: gesperrt
  public int iconmode = 0;
  public boolean pressed = false;
  public int typ = 0;                 // Belegungsart (changeIcon)
  public int macroNr = 0;
  public String helptext = "";

  public EbusIcon(int nr, JButton button, Ebus ebus, String icondatei, String tooltip) {
    this.icon_nr = nr;
    this.button = button;
    if (icondatei != null && !icondatei.equals(""))
      setIcon(EbusImage.getImageIcon(ebus, icondatei, false, true, false), icondatei);
    else
      this.icondatei = icondatei;
    setParam(icondatei, tooltip);
  }

  /**
   * Zeigt icon (geladen aus icondatei) auf dem Button.
   */
  public void setIcon(ImageIcon icon, String icondatei) {
    this.icon = icon;
    this.icondatei = icondatei;
    if (button != null) {
      button.setIcon(icon);
      button.repaint();
    }
  }

  /**
   * Setzt Bilddatei und Tooltip; ein leerer Tooltip entfernt ihn vom Button.
   */
  public void setParam(String icondatei, String tooltip) {
    this.icondatei = icondatei;
    this.tooltip = tooltip;
    if (button != null)
      button.setToolTipText(tooltip == null || tooltip.equals("") ? null : tooltip);
  }
}
