import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Ebus$34 extends WindowAdapter {
	private final Ebus ebus;

	Ebus$34(Ebus ebus) {
		this.ebus = ebus;
	}

	public void windowClosing(WindowEvent e) {
		// Clears thilf_frame when that window is closing.
		this.ebus.thilf_frame = null;
	}
}
