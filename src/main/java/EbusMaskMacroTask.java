// Runnable-Object: Nachmacro des Feldes ausfuehren
class EbusMaskMacroTask implements Runnable
{
  /**
   * The field whose macro_nach is run.
   */
  private final EbusMask.EbusField field;
  /**
   * Field number passed unchanged as the last argument of macro_ausfuehren.
   */
  private final int aktFeld;

  EbusMaskMacroTask (EbusMask.EbusField ebusfield, int fieldNr) 
  {
    field = ebusfield;
    aktFeld = fieldNr;
  }

  public void run()
  {
    try
    {
      synchronized (field.mask.macro_sync)                                // Warten bis die Verarbeitung der letzten Maskentaste-/macro abgeschlossen ist
      {
        // A single check: after one wakeup the after-macro runs without re-testing macro_laeuft.
        if (field.mask.macro_laeuft)
        {
          field.mask.ebus.waitMapPut("EbusMask-19 "+field.mask.waitInfo());
          field.mask.macro_sync.wait();
          field.mask.ebus.waitMapPut("");
        }
        // Runs while holding macro_sync, so other tasks synchronising on it wait until this call
        // returns.
        field.mask.macro_ausfuehren(0,field.macro_nach,0,0,0,0,false,0,1,1,-1,-1,aktFeld);   // Nachmacro
      }
    }
    catch (Exception e1)
    {
      // Any exception, including an interrupted wait, is reported through ebus.exception instead
      // of ending the thread silently.
      field.mask.ebus.exception(e1);
    }

  }
}
