/*
 * Panel that first paints the window background through doPaint (first window, main frame
 * gradient) onto split_Panel, then lets JPanel paint on top.
 */
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class EbusSplitBackgroundPanel extends JPanel {
	private final Ebus ebus;

	EbusSplitBackgroundPanel(Ebus ebus, LayoutManager layout) {
		super(layout);
		this.ebus = ebus;
	}

	public void paintComponent(Graphics g) {
		EbusWindow ebuswindow = (EbusWindow) this.ebus.windows.elementAt(0);
		this.ebus.doPaint(1, this.ebus.split_Panel, g, this.ebus.mainframe_farbverlauf, ebuswindow);

		super.paintComponent(g);
	}
}
