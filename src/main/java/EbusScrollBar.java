/*
 * Makes a scroll bar its own focus cycle root that moves focus only on Ctrl+Tab and
 * Ctrl+Shift+Tab, so plain Tab does not move focus while the bar has focus.
 */
import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JScrollBar;

public class EbusScrollBar extends JScrollBar
{
	public EbusScrollBar( int orientation, int value, int extent, int min, int max)
	{
		super( orientation, value, extent, min, max);
		setTraversal();
	}

	/**
	 * Each key set replaces the whole default set, so the plain Tab and Shift+Tab entries are
	 * dropped.
	 */
	private void setTraversal()
	{
	    setFocusCycleRoot(true);
	    Set<AWTKeyStroke> forward=new HashSet<AWTKeyStroke>();
	    forward.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK));
	    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forward);
	    Set<AWTKeyStroke> backward=new HashSet<AWTKeyStroke>();
	    backward.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK|KeyEvent.SHIFT_DOWN_MASK));
	    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backward);
	}
}
