/*
 * Hands an AdjustmentEvent to its mask field once no mask key or macro is running. It coordinates
 * with that work through the mask's macro_sync monitor and macro_laeuft flag.
 */
import java.awt.event.AdjustmentEvent;

class EbusMaskAdjustmentTask implements Runnable
{
  private final EbusMask.EbusField field;
  private final AdjustmentEvent event;

  EbusMaskAdjustmentTask (EbusMask.EbusField ebusfield, AdjustmentEvent evt) 
  {
    field = ebusfield;
    event = evt;
  }

  public void run()
  {
    try
    {
      synchronized (field.mask.macro_sync)                                 // Warten bis die Verarbeitung der letzten Maskentaste-/macro abgeschlossen ist
      {
        // The loop re-tests the flag after every wakeup, and wait() releases macro_sync meanwhile
        // so the running macro can finish.
        while (field.mask.macro_laeuft)
        {
          field.mask.ebus.waitMapPut("EbusMask-13 "+field.mask.waitInfo());
          field.mask.macro_sync.wait();
          field.mask.ebus.waitMapPut("");
        }
        field.adjustmentValueChanged(event);
        // Wakes one further task waiting on macro_sync.
        field.mask.macro_sync.notify();
      }
    }

    catch (Exception e1)
    {
     field.mask.ebus.exception(e1); 
    }

  }
}
