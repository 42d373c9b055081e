/*
 * A JPanel whose background is filled by ebus.doPaint with the mask's hintergrund_farbverlauf
 * before normal painting.
 */
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class EbusMaskPanel extends JPanel                                    // Neues Panel, damit BG grafisch gefuellt werden kann
{
  private final EbusMask mask;

  EbusMaskPanel(EbusMask ebusmask, LayoutManager layout)
  {
    super(layout);
    mask = ebusmask;
  }

  @Override
  public void paintComponent(Graphics g1)
  {
    // This runs before super.paintComponent, so whatever the superclass paints lands on top of
    // this fill.
    mask.ebus.doPaint(1,mask.panel,g1,mask.hintergrund_farbverlauf,mask.ebusWindow);                       // BG fuellen
    super.paintComponent(g1);
  }
}
