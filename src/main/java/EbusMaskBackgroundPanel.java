/*
 * Paints mask.panel through ebus in two passes around normal Swing painting: pass 1 uses the
 * mask's background gradient before super.paintComponent, and pass 2 uses no gradient afterwards.
 */
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class EbusMaskBackgroundPanel extends JPanel {
    private final EbusMask mask;

    EbusMaskBackgroundPanel(final EbusMask mask, final LayoutManager layout) {
        super(layout);
        this.mask = mask;
    }

    @Override
    public void paintComponent(final Graphics graphics) {
        this.mask.ebus.doPaint(1, this.mask.panel, graphics, this.mask.hintergrund_farbverlauf, this.mask.ebusWindow);
        super.paintComponent(graphics);
        this.mask.ebus.doPaint(2, this.mask.panel, graphics, null, this.mask.ebusWindow);
    }
}
