/*
 * Window listener for the main frame. On closing, it starts EbusExitRunnable on a new thread, but
 * only when gr_terminate_fl is 1. Iconifying is either undone when no_minimize is 1, or recorded
 * in the minimized and maximized flags.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EbusMainframeWindowListener extends WindowAdapter {
	final Ebus ebus;

	EbusMainframeWindowListener(Ebus ebus) {
		this.ebus = ebus;
	}

	public void windowClosing(WindowEvent e) {
		if (this.ebus.gr_terminate_fl == 1) {
			EbusExitRunnable exitTask = new EbusExitRunnable(this);
			new Thread(exitTask).start();
		}
	}

	public void windowIconified(WindowEvent e) {
		if (this.ebus.no_minimize == 1) {
			// setState(0) is Frame.NORMAL; the early return leaves minimized and maximized
			// untouched.
			this.ebus.mainframe.setState(0);
			return;
		}
		this.ebus.minimized = 1;
		this.ebus.maximized = 0;
	}

	public void windowDeiconified(WindowEvent e) {
		this.ebus.minimized = 0;
		this.ebus.maximized = 0;
	}
}
