/**
 * Reads a target field's index-file data through the mask, remembering which idateiNr/key_bl pair
 * is bound so a repeated request skips the BIND. It then clears macro_laeuft and passes the
 * keyboard buffer to the target's component.
 */
class EbusMaskIndexTask implements Runnable
{
  private final EbusMask.EbusField field;
  private final EbusMask.EbusField target;

  EbusMaskIndexTask (EbusMask.EbusField ebusfield, EbusMask.EbusField targetfield) 
  {
    field = ebusfield;
    target = targetfield;
  }

  public void run()
  {
    int ret;
    // Both number and key must match; the same idateiNr with a different key_bl still binds again.
    if (field.mask.bl_idateiNr == target.idateiNr && field.mask.bl_idateiKey== target.key_bl) // Variable ist bereits gebunden
      field.mask.indexFileCommand(2,target.idateiNr,target.key_bl);         // Variable lesen
    else                                                             // Index auf neuen Key binden, wenn nicht schon erledigt
    {
      ret=field.mask.indexFileCommand(1,target.idateiNr,target.key_bl);     // BIND auf neuen Key
      // A nonzero return sets the remembered number to -1, so the next task issues BIND again.
      if (ret==0)
      {
        field.mask.bl_idateiNr = target.idateiNr;
        field.mask.bl_idateiKey= target.key_bl;    
      }
      else
        field.mask.bl_idateiNr = -1;
    }
    
    synchronized (field.mask.macro_sync)                                        
    {
      // Clearing the flag and notifying under the monitor releases a task blocked in its
      // macro_laeuft wait.
      field.mask.macro_laeuft=false;
      field.mask.macro_sync.notify();
      field.mask.ebus.tastaturPufferVerarbeiten(target.feldcomp);
    }
  }
}
