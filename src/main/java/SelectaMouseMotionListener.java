/*
 * Each mouse move restarts the idle timer; while a macro runs outside an edit session it also
 * calls setWindowFocus(1) under macro_sync.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SelectaMouseMotionListener extends MouseMotionAdapter {
	private final EbusSelecta selecta;
	SelectaMouseMotionListener(EbusSelecta selecta) {
		super();
		this.selecta = selecta;
	}
	public void mouseMoved(MouseEvent mouseEvent) {
		selecta.ebus.setIdle_start();
		synchronized(selecta.macro_sync) {
			if(selecta.macro_laeuft) {
				if(!selecta.selaedit_laeuft)
					selecta.ebus.setWindowFocus(1);
			}
		}
	}
}
