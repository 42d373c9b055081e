/*
 * Forwards mouse moves and drags over the main frame to Ebus.doMouseMotion, after resetting the
 * idle timer and e_mouse_in_field. Each call holds the mainframe_ScrollPane monitor. Any exception
 * from the motion handling is swallowed, so the event dispatch continues.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class EbusMainframeMouseMotionListener extends MouseMotionAdapter {
	private final Ebus ebus;

	EbusMainframeMouseMotionListener(Ebus ebus) {
		this.ebus = ebus;
	}

	public void mouseMoved(MouseEvent e) {
		this.ebus.setIdle_start();
		this.ebus.e_mouse_in_field = 0;
		synchronized (this.ebus.mainframe_ScrollPane) {
			try {
				this.ebus.doMouseMotion(e, this.ebus.mainframe_Panel, 0);
			} catch (Exception ex) {
			}
			return;
		}
	}

	public void mouseDragged(MouseEvent e) {
		this.ebus.setIdle_start();
		this.ebus.e_mouse_in_field = 0;
		synchronized (this.ebus.mainframe_ScrollPane) {
			try {
				this.ebus.doMouseMotion(e, this.ebus.mainframe_Panel, 0);
			} catch (Exception ex) {
			}
		}
	}
}
