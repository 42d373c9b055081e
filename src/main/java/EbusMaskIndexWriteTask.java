/**
 * Writes a target field's value to its index file through the mask. It first binds the file to the
 * field's key unless that idateiNr/key_bl pair is already recorded as bound. It then ends the
 * running-macro state and processes buffered keystrokes for the target component.
 */
class EbusMaskIndexWriteTask implements Runnable
{
  private final EbusMask.EbusField field;
  private final EbusMask.EbusField target;

  EbusMaskIndexWriteTask (EbusMask.EbusField ebusfield, EbusMask.EbusField targetfield) 
  {
    field = ebusfield;
    target = targetfield;
  }

  public void run()
  {
    if (field.mask.bl_idateiNr == target.idateiNr && field.mask.bl_idateiKey== target.key_bl) // Variable ist bereits gebunden
      field.mask.indexFileCommand(3,target.idateiNr,target.key_bl);         // Variable schreiben
    else                                                             // Index auf neuen Key binden
    {
      // On success the pair is remembered; on failure -1 forces a new BIND next time.
      if (field.mask.indexFileCommand(1,target.idateiNr,target.key_bl)==0) // BIND auf neuen Key
      {
        field.mask.bl_idateiNr = target.idateiNr;
        field.mask.bl_idateiKey= target.key_bl;    
      }
      else
        field.mask.bl_idateiNr = -1;
      // This write is issued after the BIND attempt whether or not that attempt returned 0.
      field.mask.indexFileCommand(3,target.idateiNr,target.key_bl);         // Variable schreiben
    }
    
    synchronized (field.mask.macro_sync)                                        
    {
      // Clearing macro_laeuft and notifying lets the next waiting mask task proceed.
      field.mask.macro_laeuft=false;
      field.mask.macro_sync.notify();
      field.mask.ebus.tastaturPufferVerarbeiten(target.feldcomp);
    }
  }
}
