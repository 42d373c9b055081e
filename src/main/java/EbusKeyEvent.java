import java.awt.event.KeyEvent;

/**
 * Kopie eines Tastendrucks fuer den Tastaturpuffer (ebus.tastaturPuffer). Am Typ erkennt die
 * Oberflaeche eine wieder eingespielte, gepufferte Taste.
 */
public class EbusKeyEvent extends KeyEvent {

  public EbusKeyEvent(KeyEvent e) {
    super(e.getComponent(), e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(),
          e.getKeyChar(), e.getKeyLocation());
  }
}
