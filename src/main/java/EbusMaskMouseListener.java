/*
 * Records mouse presses on a mask. It sets the shared mouse_status from the button, points the
 * window's focus data at this mask or at its tab control's split handle, and then forwards the
 * event. A release resets the status to 0.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EbusMaskMouseListener extends MouseAdapter
{
  private final EbusMask mask;

  EbusMaskMouseListener (EbusMask ebusmask)                                          // MouseListener
  {
    mask = ebusmask;
  }

  public void mouseClicked (MouseEvent evt) 
  {
  }

  public void mousePressed (MouseEvent evt) 
  {
    // Bit 16 is InputEvent.BUTTON1_MASK and bit 4 is BUTTON3_MASK, so a press reporting both bits
    // ends with status 2.
    if ((evt.getModifiers() & 16) > 0)
      mask.ebus.mouse_status = 1;
    if ((evt.getModifiers() & 4) > 0)
      mask.ebus.mouse_status = 2;
    int sh_evt = mask.splithandle;
    // A mask on a tab control uses the tab control's split handle instead of its own.
    if (mask.ebusTabcon != null)                                                                            // Maskenbild auf einem TabbedPane
      sh_evt = mask.ebusTabcon.splithandle;
    
    mask.ebusWindow.focus_splithandle = sh_evt;
    mask.ebusWindow.split_object = mask.ebusmask;
    mask.ebusWindow.focus_panel = mask.panel;                                      // Focus auf die Maskeneingaben legen
    mask.ebus.setWindowFocus(1);
    mask.ebus.doMousePressed(evt); 
  }

  public void mouseReleased (MouseEvent evt) 
  {
    mask.ebus.mouse_status = 0;
    mask.ebus.doMouseReleased(evt); 
  }
}
