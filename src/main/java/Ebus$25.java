import java.awt.Component;

import javax.swing.Popup;
import javax.swing.PopupFactory;

/**
 * Each getPopup call returns a new Ebus$26 built from the same arguments.
 */
class Ebus$25 extends PopupFactory {
	private final Ebus ebus;

	Ebus$25(Ebus ebus) {
		this.ebus = ebus;
	}

	public Popup getPopup(Component owner, Component contents, int x, int y) {
		return new Ebus$26(this, owner, contents, x, y);
	}
}
