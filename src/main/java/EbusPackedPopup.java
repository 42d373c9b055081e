import java.awt.Component;
import java.awt.Window;

import javax.swing.Popup;
import javax.swing.SwingUtilities;

class EbusPackedPopup extends Popup {
	private final EbusPopupFactory factory;
	private final Component contents;
	private final int x;
	private final int y;

	/**
	 * Uses Popup's protected constructor, which places contents at screen position x, y.
	 */
	EbusPackedPopup(EbusPopupFactory factory, Component owner, Component contents, int ownerX, int ownerY) {
		super(owner, contents, ownerX, ownerY);
		this.factory = factory;
		this.contents = contents;
		x = ownerX;
		y = ownerY;
	}

	/** The base class shows its window unpacked (size 0): sized to the contents at x, y first. */
	public void show() {
		Window w = SwingUtilities.getWindowAncestor(contents);
		if (w != null) {
			w.pack();
			w.setLocation(x, y);
		}
		super.show();
	}
}
