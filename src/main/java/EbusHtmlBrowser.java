/*
 * Editor pane whose private setTraversal replaces the focus traversal keys, leaving plain Tab to
 * the editor.
 */
import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JEditorPane;

public class EbusHtmlBrowser extends JEditorPane {
  // Ctrl+Tab and Ctrl+Shift+Tab move the focus, plain Tab stays in the editor
  private void setTraversal() {
    // Each set replaces the inherited keys for its direction. Because neither set contains plain
    // Tab or Shift+Tab, those strokes reach the editor instead of moving the focus.
    setFocusCycleRoot(true);
    Set<AWTKeyStroke> forward = new HashSet<AWTKeyStroke>();
    forward.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
        KeyEvent.CTRL_DOWN_MASK));
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forward);
    Set<AWTKeyStroke> backward = new HashSet<AWTKeyStroke>();
    backward.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
        KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK));
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
        backward);
  }
}
