/*
 * Mouse button listener for the main frame. Every click, press and release clears
 * e_mouse_in_field. A press records which button is held in mouse_status, and press and release
 * are forwarded to Ebus.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EbusMainframeMouseListener extends MouseAdapter {
	private final Ebus ebus;

	EbusMainframeMouseListener(Ebus ebus) {
		this.ebus = ebus;
	}

	public void mouseClicked(MouseEvent e) {
		this.ebus.e_mouse_in_field = 0;
	}

	public void mousePressed(MouseEvent e) {
		// 0x10 is InputEvent.BUTTON1_MASK and 0x4 is BUTTON3_MASK; if both bits are set, the
		// second check wins and mouse_status ends as 2.
		if ((e.getModifiers() & 0x10) > 0) {
			this.ebus.mouse_status = 1;
		}
		if ((e.getModifiers() & 0x4) > 0) {
			this.ebus.mouse_status = 2;
		}
		this.ebus.e_mouse_in_field = 0;
		this.ebus.doMousePressed(e);
	}

	public void mouseReleased(MouseEvent evt) {
		MouseEvent e = evt;
		this.ebus.mouse_status = 0;
		this.ebus.e_mouse_in_field = 0;
		this.ebus.doMouseReleased(e);
	}
}
