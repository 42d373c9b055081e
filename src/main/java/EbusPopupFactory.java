import java.awt.Component;

import javax.swing.Popup;
import javax.swing.PopupFactory;

/**
 * Each getPopup call returns a new EbusPackedPopup built from the same arguments.
 */
class EbusPopupFactory extends PopupFactory {
	private final Ebus ebus;

	EbusPopupFactory(Ebus ebus) {
		this.ebus = ebus;
	}

	public Popup getPopup(Component owner, Component contents, int x, int y) {
		return new EbusPackedPopup(this, owner, contents, x, y);
	}
}
