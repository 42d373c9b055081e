/*
 * Puts a prepared mask on screen in one of three ways, then hands control on. A mask in its own
 * window (window 1, splithandle -1) gets a scroll pane on its background panel. It is then packed,
 * shrunk to fit the main scroll pane or split panel after the window offset, placed and shown. A
 * positive splithandle puts the mask into the matching split pane's new area. Otherwise the mask
 * panel replaces the main frame's scroll pane. Every path ends by ending mask access, closing
 * menus and running the after-mask macro for fieldNr.
 */
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JScrollPane;
import javax.swing.JWindow;

class EbusShowMaskRunnable implements Runnable {
	private final EbusMask mask;
	private final int window;
	private final int fieldNr;
	final Ebus ebus;

	EbusShowMaskRunnable(Ebus ebus, EbusMask mask, int windownr, int fieldnr) {
		this.ebus = ebus;
		this.mask = mask;
		this.window = windownr;
		this.fieldNr = fieldnr;
	}

	public void run() {
		this.mask.maske_init = 0;
		this.mask.panel.setOpaque(false);
		int height;
		int width;
		if ((this.window == 1) && (this.mask.splithandle == -1)) {
			this.mask.hintergrund.setOpaque(false);
			// The metal colour is used only when no window back colour is set; an explicit back
			// colour also makes the background opaque.
			if ((this.ebus.is_metal) && (this.ebus.eb_window_backcolor == null)) {
				this.mask.hintergrund.setBackground(this.ebus.metal_farbe);
			} else if (this.ebus.eb_window_backcolor != null) {
				this.mask.hintergrund.setBackground(this.ebus.eb_window_backcolor);
				this.mask.hintergrund.setOpaque(true);
			}
			this.mask.scrollpane = new JScrollPane(this.mask.panel);
			this.mask.scrollpane.setOpaque(false);
			this.mask.scrollpane.getViewport().setOpaque(false);
			this.mask.hintergrund.add(this.mask.scrollpane, "Center");

			if (this.mask.jwindow != null) {
				this.mask.jwindow.getContentPane().add(this.mask.hintergrund);
			} else {
				this.mask.dialog.getContentPane().add(this.mask.hintergrund);
			}

			// Packing first gives the natural size that the limits below are measured against.
			this.mask.frame.pack();

			height = this.mask.frame.getHeight();
			width = this.mask.frame.getWidth();
			// The available area is the main scroll pane, or the split panel once the main window
			// has split panes.
			Dimension maxDim = this.ebus.mainframe_ScrollPane.getSize();
			if (this.ebus.mainEbusWindow.splitpanes.size() > 0) {
				maxDim = this.ebus.split_Panel.getSize();
			}
			Dimension maskDim = this.mask.scrollpane.getViewport().getSize();

			Dimension prefDim = this.mask.scrollpane.getViewport().getPreferredSize();
			int topmargin = 0;
			// When the mask's eww_object sets scroll to 0, every shrink step below is skipped and
			// the packed size stays.
			int enabled = 1;
			if ((this.mask.eww_object != null) && (this.mask.eww_object.scroll == 0)) {
				enabled = 0;
			}
			// Pixel offset of the top edge, with wy counting rows from 1: wy 3 and pixel_zeile 14
			// give (3-1)*15 = 30.
			if (this.ebus.wy != 0.0D) {
				topmargin = (int) ((this.ebus.wy - 1.0D) * (this.ebus.pixel_zeile + 1));
			}
			if ((enabled != 0) && (this.mask.frame.getHeight() > maxDim.height - topmargin)) {
				// Shrink the viewport by the excess: a 500-high frame with a 450 viewport, max 400
				// and margin 30 gives 400-30-50 = 320, so the frame repacks to 370.
				maskDim.height = (maxDim.height - topmargin - (this.mask.frame.getHeight() - maskDim.height));
				maskDim.width = prefDim.width;
				this.mask.scrollpane.getViewport().setPreferredSize(maskDim);
				this.mask.frame.pack();
			}
			int leftmargin = 0;
			// Horizontal offset is (wx-1) columns of pixel_spalte pixels; the width is then shrunk
			// the same way as the height.
			if (this.ebus.wx != 0.0D) {
				leftmargin = (int) ((this.ebus.wx - 1.0D) * this.ebus.pixel_spalte);
			}
			if ((enabled != 0) && (this.mask.frame.getWidth() > maxDim.width - leftmargin)) {
				maskDim.width = (maxDim.width - leftmargin - (this.mask.frame.getWidth() - maskDim.width));
				this.mask.scrollpane.getViewport().setPreferredSize(maskDim);
				this.mask.frame.pack();
			}

			height = this.mask.frame.getHeight();
			width = this.mask.frame.getWidth();
			if ((this.mask.frame instanceof JWindow)) {
				height++;
				this.mask.frame.setSize(width, height);
			}
			// Final clamps on the frame itself, in case the packed size still exceeds the
			// available area.
			if ((enabled != 0) && (height > maxDim.height - topmargin)) {
				height = maxDim.height - topmargin;
				this.mask.frame.setSize(width, height);
			}
			if ((enabled != 0) && (width > maxDim.width - leftmargin)) {
				width = maxDim.width - leftmargin;
				this.mask.frame.setSize(width, height);
			}
			// The position comes from the mask's row and column, then is kept no further up or
			// left than the available area's screen origin.
			Point maskPoint = this.ebus.berechneWindowpos(this.mask.wy, this.mask.wx, height, width);
			Point screenPoint = this.ebus.mainframe_ScrollPane.getLocationOnScreen();
			if (this.ebus.mainEbusWindow.splitpanes.size() > 0) {
				screenPoint = this.ebus.split_Panel.getLocationOnScreen();
			}
			if (maskPoint.y < screenPoint.y) {
				maskPoint.y = screenPoint.y;
			}
			if (maskPoint.x < screenPoint.x) {
				maskPoint.x = screenPoint.x;
			}
			this.mask.frame.setLocation(maskPoint.x, maskPoint.y);
			this.mask.frame.setVisible(true);
		} else if (this.mask.splithandle > 0) {
			// The break leaves only the inner loop, so split panes with this number in later
			// windows are also checked.
			for (int i = 0; i < this.ebus.windows.size(); i++) {
				EbusWindow ebuswindow = (EbusWindow) this.ebus.windows.elementAt(i);
				for (int j = 0; j < ebuswindow.splitpanes.size(); j++) {
					EbusSplitPane esp2 = (EbusSplitPane) ebuswindow.splitpanes.elementAt(j);
					if (esp2.splitPaneNr != this.mask.splithandle) {
						continue;
					}
					this.mask.hintergrund_farbverlauf = null;

					this.mask.scrollpane = new JScrollPane(this.mask.panel);
					this.mask.scrollpane.setOpaque(false);
					this.mask.scrollpane.getViewport().setOpaque(false);
					// Records the mask as the area's content.
					esp2.object = this.mask;
					esp2.neucomp.removeAll();
					esp2.neucomp.add(this.mask.scrollpane, "Center");
					ebuswindow.window.validate();
					break;
				}
			}
		} else {
			// The frame size is saved and the component listener detached while the content is
			// swapped. The size is then restored before the listener is attached again.
			Dimension dim = this.ebus.mainframe.getSize();
			this.ebus.mainframe.removeComponentListener(this.ebus.mfl);

			this.ebus.mainEbusWindow = this.mask.ebusWindow;
			this.ebus.mainframe_Panel = this.mask.panel;
			this.ebus.mainframe_Panel.addKeyListener(new EbusMainMaskKeyListener(this));
			this.ebus.haupt_Panel.remove(this.ebus.mainframe_ScrollPane);
			this.ebus.mainframe_ScrollPane = new JScrollPane(this.mask.panel);
			this.ebus.mainframe_ScrollPane.setOpaque(false);
			this.ebus.mainframe_ScrollPane.getViewport().setOpaque(false);
			this.ebus.haupt_Panel.add(this.ebus.mainframe_ScrollPane, "Center");
			// The title changes only when gr_title_fl is 0, variable 63 is 1 and __isspace reports
			// the mask title as not blank.
			if ((this.ebus.gr_title_fl == 0) && (this.ebus.variable_holen(63) == 1)
					&& (this.ebus.__isspace(this.mask.ueb) == 0)) {
				this.ebus.mainframe.setTitle(this.ebus.eb_header_prefix + this.mask.ueb + this.ebus.eb_header_suffix);
			}
			this.ebus.mainframe.setSize(dim);
			this.ebus.mainframe.addComponentListener(this.ebus.mfl);
			this.mask.owner = null;
			// Focus and validation run under tasten_sync and only with a main frame; any exception
			// goes to ebus.exception.
			if (!this.ebus.no_mainframe) {
				try {
					synchronized (this.ebus.tasten_sync) {
						this.ebus.mainframe.requestFocus();
						this.ebus.mainframe.validate();
					}
				} catch (Exception ex) {
					this.ebus.exception(ex);
				}
			}
		}
		// These run once the mask is in place, with the after-mask macro last.
		this.ebus.endeMaskenZugriff();

		this.ebus.menueSchliessen(null);

		this.mask.macroNachMaske(this.fieldNr, true, null);
	}
}
