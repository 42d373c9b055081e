// Runnable-Object: Nachmacro des Feldes ausfuehren und danach die Maske beenden
class EbusMaskMacroExitTask implements Runnable
{
  private final EbusMask.EbusField field;
  private final int aktFeld;

  EbusMaskMacroExitTask (EbusMask.EbusField ebusfield, int fieldNr) 
  {
    field = ebusfield;
    aktFeld = fieldNr;
  }

  /**
   * Exceptions from the macro or from closing are passed to ebus.exception and not rethrown.
   */
  public void run()
  {
    try
    {
      synchronized (field.mask.macro_sync)                                // Warten bis die Verarbeitung der letzten Maskentaste-/macro abgeschlossen ist
      {
        if (field.mask.macro_laeuft)
        {
          field.mask.ebus.waitMapPut("EbusMask-15 "+field.mask.waitInfo());
          field.mask.macro_sync.wait();
          field.mask.ebus.waitMapPut("");
        }
        field.mask.macro_ausfuehren(0,field.macro_nach,0,0,0,0,false,0,1,1,0,-1,aktFeld);   // Nachmacro
      }

      // The post-macro can leave macro_laeuft set. Leaving the first block lets its completing
      // task take macro_sync, and closing waits for it so the mask is not removed first.
      synchronized (field.mask.macro_sync)                                // Warten bis die Verarbeitung des Nachmacros vollstaendig abgeschlossen ist
      {
        if (field.mask.macro_laeuft)
        {
          field.mask.ebus.waitMapPut("EbusMask-16 "+field.mask.waitInfo());
          field.mask.macro_sync.wait();
          field.mask.ebus.waitMapPut("");
        }
        field.mask.maskeBeenden(1,null);                                      // Maskenbild entfernen und ggf. auf Hauptmaske wechseln
      }
    }
    catch (Exception e1)
    {
      field.mask.ebus.exception(e1);
    }

  }
}
