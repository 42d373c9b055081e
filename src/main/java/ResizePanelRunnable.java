import java.awt.Dimension;

class ResizePanelRunnable implements Runnable {
	private final EbusSelecta$17 this$1;

	ResizePanelRunnable(EbusSelecta$17 ebusSelecta$17) {
		this$1 = ebusSelecta$17;
	}

	public void run() {
		// The panel size and hoehe/breite are set before _fenster_ausfuellen runs, and validate
		// lays out the result.
		Dimension d=this$1.this$0.parentPanel.getSize();
		this$1.this$0.ebusPanel.setSize(d);
		this$1.this$0.ebusPanel.hoehe=(int)d.height;
		this$1.this$0.ebusPanel.breite=(int)d.width;
		this$1.this$0._fenster_ausfuellen();
		this$1.this$0.ebusPanel.validate();
	}
}
