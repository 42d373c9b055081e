/*
 * When the help frame's window is closing, clears ebus.thilf_frame so the Ebus no longer holds
 * that frame.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EbusHelpFrameWindowListener extends WindowAdapter {
	private final Ebus ebus;

	EbusHelpFrameWindowListener(Ebus ebus) {
		this.ebus = ebus;
	}

	public void windowClosing(WindowEvent e) {
		this.ebus.thilf_frame = null;
	}
}
