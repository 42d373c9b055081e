import java.awt.Component;

import javax.swing.Popup;

class Ebus$26 extends Popup {
	private final Ebus$25 factory;

	/**
	 * Uses Popup's protected constructor, which places contents at screen position x, y.
	 */
	Ebus$26(Ebus$25 factory, Component owner, Component contents, int ownerX, int ownerY) {
		super(owner, contents, ownerX, ownerY);
		this.factory = factory;
	}
}
