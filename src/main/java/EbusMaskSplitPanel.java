/*
 * Paints split_Panel through ebus with the mask's background gradient (pass 1) and then lets Swing
 * paint the panel as usual, with no second pass.
 */
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class EbusMaskSplitPanel extends JPanel {
    private final EbusMask mask;

    EbusMaskSplitPanel(final EbusMask mask, final LayoutManager layout) {
        super(layout);
        this.mask = mask;
    }

    @Override
    public void paintComponent(final Graphics graphics) {
        this.mask.ebus.doPaint(1, this.mask.split_Panel, graphics, this.mask.hintergrund_farbverlauf, this.mask.ebusWindow);
        super.paintComponent(graphics);
    }
}
