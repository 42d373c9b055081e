/*
 * Resizes ebusPanel to its parent panel's current size, stores that height and width in hoehe and
 * breite, refills the window through _fenster_ausfuellen, then revalidates the panel layout.
 */
import java.awt.Dimension;

class ResizePanelRunnable implements Runnable {
	private final EbusSelectaPanelResizeListener listener;

	ResizePanelRunnable(EbusSelectaPanelResizeListener listener) {
		this.listener = listener;
	}

	public void run() {
		Dimension d=listener.owner.parentPanel.getSize();
		listener.owner.ebusPanel.setSize(d);
		listener.owner.ebusPanel.hoehe=(int)d.height;
		listener.owner.ebusPanel.breite=(int)d.width;
		listener.owner._fenster_ausfuellen();
		listener.owner.ebusPanel.validate();
	}
}
