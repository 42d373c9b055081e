/*
 * Main frame panel that paints for the first window in three steps. It runs doPaint pass 1 with
 * mainframe_farbverlauf only when that window has no split panes. It then does the normal Swing
 * paintComponent, and finally doPaint pass 2 on top.
 */
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class EbusMainframePanel extends JPanel {
	private final Ebus ebus;

	EbusMainframePanel(Ebus ebus, LayoutManager layout) {
		super(layout);
		this.ebus = ebus;
	}

	public void paintComponent(Graphics g) {
		EbusWindow ebuswindow = (EbusWindow) this.ebus.windows.elementAt(0);
		if (ebuswindow.splitpanes.size() == 0) {
			this.ebus.doPaint(1, this.ebus.mainframe_Panel, g, this.ebus.mainframe_farbverlauf, ebuswindow);
		}
		super.paintComponent(g);
		this.ebus.doPaint(2, this.ebus.mainframe_Panel, g, null, ebuswindow);
	}
}
