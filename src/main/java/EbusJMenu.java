/*
 * Swing menu that keeps its title and a linked EbusMenu in public fields.
 */
import javax.swing.JMenu;

/**
 * Ebus - Menuklasse
 *
 */

public class EbusJMenu extends JMenu
{
  public String text;
  public EbusMenu ebusmenu;

  public EbusJMenu(String text, EbusMenu ebusmenu)
  {
    super(text);
    this.text = text;
    this.ebusmenu = ebusmenu;
  }
}
