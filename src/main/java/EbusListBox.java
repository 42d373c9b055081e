/*
 * A JList that is its own focus cycle root and moves focus forward with Ctrl+Tab and backward with
 * Ctrl+Shift+Tab.
 */
import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Liste, deren Fokuswechsel mit Strg+Tab erfolgt
 *
 */

public class EbusListBox extends JList
{
  public EbusListBox(ListModel lm)
  {
    super(lm);
    setTraversal();
  }
  /**
   * Each traversal set holds exactly one keystroke and replaces the defaults, so plain Tab and
   * Shift+Tab are no longer focus traversal keys for this list.
   */
  private void setTraversal()
  {
    setFocusCycleRoot(true);
    Set vorwaerts = new HashSet();
    vorwaerts.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK));
    this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,vorwaerts);
    Set rueckwaerts = new HashSet();
    rueckwaerts.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK|KeyEvent.CTRL_DOWN_MASK));
    this.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, rueckwaerts);
  }
}
