/*
 * Every mouse movement over a component this listener is registered on calls ebus.setIdle_start().
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class EbusIdleMouseMotionListener extends MouseMotionAdapter {
	private final Ebus ebus;

	EbusIdleMouseMotionListener(Ebus ebus) {
		this.ebus = ebus;
	}

	public void mouseMoved(MouseEvent e) {
		this.ebus.setIdle_start();
	}
}
