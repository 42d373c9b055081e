import java.awt.Component;

import javax.swing.JMenuItem;

/**
 * Eintrag des Standard-Popups (Ausschneiden, Kopieren, ...) mit dem Feld, fuer das er gilt.
 */
public class EbusPopupMenuItem extends JMenuItem {

  public Component comp;

  public EbusPopupMenuItem(String text, Component comp) {
    super(text);
    this.comp = comp;
  }
}
