/*
 * Menu item that carries a reference to its EbusMenu entry, set by either constructor.
 */
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * Menueeintrag mit Verweis auf seinen EbusMenu-Eintrag.
 */
public class EbusMenuItem extends JMenuItem {

  public EbusMenu ebusmenu;

  public EbusMenuItem(String text, Icon icon, EbusMenu ebusmenu) {
    super(text, icon);
    this.ebusmenu = ebusmenu;
  }

  /**
   * Same as above, but without an icon.
   */
  public EbusMenuItem(String text, EbusMenu ebusmenu) {
    super(text);
    this.ebusmenu = ebusmenu;
  }
}
