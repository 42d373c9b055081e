/*
 * Ends a mask when its window is closed, but only if it belongs to the active window and home_fl
 * is 1. The whole check and the shutdown run while holding macro_sync.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EbusMaskWindowListener extends WindowAdapter
{
  final EbusMask mask;

  EbusMaskWindowListener (EbusMask ebusmask)                                   // WindowListener
  {
    mask = ebusmask;
  }

  public void windowClosing(WindowEvent e) 
  {
    EbusTabControl refmc = null;
    synchronized (mask.macro_sync)                                 // Warten bis die Verarbeitung der letzten Maskentaste-/macro abgeschlossen ist
    {
      EbusWindow ew1 = mask.ebus.getAktWindow();
      // A tab-control window matches when its ebusmask equals this mask's ebusmask. Any other
      // active window must be this mask's own ebusWindow, otherwise the close is ignored.
      if (ew1.getObject() instanceof EbusTabControl)
      {
        refmc = (EbusTabControl)ew1.getObject();
        if (refmc.ebusmask != mask.ebusmask)
          return;
      }
      else
      if (ew1 != mask.ebusWindow)
        return;

      if (mask.ebus.home_fl == 1)
      {
        // For typ 4 the tab control's currently shown mask is ended on a new thread, because
        // windowClosing runs on the event dispatch thread. Other windows end their mask directly.
        if (ew1.typ == 4)                                // Masken auf dem TabControl
        {
          final EbusMask refm1 = (EbusMask)refmc.masken.elementAt(refmc.aktuelle_maske);
          new Thread( // Maske ausserhalb des Event Dispatch Thread beenden
            new Runnable() 
            {
              public void run() 
              {
                refm1.maskeBeenden(1,mask.ebusmask);
              }
            }
          ).start();
        }
        else
          mask.maskeBeenden(1,null);
      }
    }
  }
}
