/*
 * A text area on the given document with a 2-pixel margin. Only Ctrl+Tab and Ctrl+Shift+Tab move
 * focus out of it, so plain Tab stays with the text.
 */
import java.awt.AWTKeyStroke;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class EbusTextArea extends JTextArea { 

  public boolean read_only = false;  
  
	public EbusTextArea (Document doc) {
		super();
		this.setTraversal();
		this.setDocument(doc);
		Insets margin = new Insets(2, 2, 2, 2);
		this.setMargin(margin);
	}
  
	private void setTraversal() {
		// Replacing both key sets drops the default traversal keys, so only the Ctrl combinations
		// leave the component.
		this.setFocusCycleRoot(true);
		Set focuskeys;
		// forward traversal keys ----------------------------------------------------------------
		focuskeys = new HashSet();
		focuskeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB ,KeyEvent.CTRL_DOWN_MASK));
		this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,focuskeys);
		// backward traversal keys ----------------------------------------------------------------
		focuskeys = new HashSet();
		focuskeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB ,KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK));
		this.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,focuskeys);
	}

}
