/*
 * Passes a list selection event to its mask field's valueChanged only once no mask key or macro is
 * running. It uses the same macro_sync wait and notify handshake as the other mask tasks.
 */
import javax.swing.event.ListSelectionEvent;

class EbusMaskSelectionTask implements Runnable
{
  private final EbusMask.EbusField field;
  private final ListSelectionEvent event;

  EbusMaskSelectionTask (EbusMask.EbusField ebusfield, ListSelectionEvent evt) 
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
        // wait() releases macro_sync until a notify; the loop re-tests the flag after each wakeup.
        while (field.mask.macro_laeuft)
        {
          field.mask.ebus.waitMapPut("EbusMask-14 "+field.mask.waitInfo());
          field.mask.macro_sync.wait();
          field.mask.ebus.waitMapPut("");
        }
        field.valueChanged(event);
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
