/*
 * Key listener for the main mask. Each press updates the Ebus key state and the idle timer. Keys
 * that are not menu keys are queued as a string through __ungetchar, and the event is then
 * consumed. Ctrl+Tab is also passed to doCtrlTab with the first window.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EbusMainMaskKeyListener extends KeyAdapter {
	private final EbusShowMaskRunnable listener;

	EbusMainMaskKeyListener(EbusShowMaskRunnable listener) {
		this.listener = listener;
	}

	public void keyPressed(KeyEvent e) {
		if (e.isConsumed()) {
			return;
		}
		this.listener.ebus.setKeyState(e);
		this.listener.ebus.setIdle_start();
		if ((!this.listener.ebus.isMenuKey(e)) && (!e.isConsumed())) {
			this.listener.ebus.__ungetchar(0, null, this.listener.ebus.keyPressedToString(e), 1);
		}
		// The event is consumed even for menu keys, which are not queued here.
		e.consume();
		if ((e.getKeyCode() == KeyEvent.VK_TAB) && (e.isControlDown())) {
			((Ebus) this.listener.ebus).ebus.doCtrlTab((EbusWindow) this.listener.ebus.windows.elementAt(0), e);
		}
	}

	public void keyReleased(KeyEvent e) {
		// Updating the key state on release too keeps the held-modifier state current between
		// presses.
		this.listener.ebus.setKeyState(e);
	}
}
