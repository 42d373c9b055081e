// Runnable-Object: Nachmacro des Feldes ausfuehren und danach die Maske beenden
class EbusMaskMacroExitAltTask implements Runnable
{
  private final EbusMask.EbusField field;
  private final int aktFeld;

  EbusMaskMacroExitAltTask (EbusMask.EbusField ebusfield, int fieldNr) 
  {
    field = ebusfield;
    aktFeld = fieldNr;
  }

  /**
   * Same steps as EbusMaskMacroExitTask. Only the two macro_ausfuehren arguments before aktFeld
   * differ: -1,0 here instead of 0,-1.
   */
  public void run()
  {
    try
    {
      synchronized (field.mask.macro_sync)                                // Warten bis die Verarbeitung der letzten Maskentaste-/macro abgeschlossen ist
      {
        if (field.mask.macro_laeuft)
        {
          field.mask.ebus.waitMapPut("EbusMask-17 "+field.mask.waitInfo());
          field.mask.macro_sync.wait();
          field.mask.ebus.waitMapPut("");
        }
        field.mask.macro_ausfuehren(0,field.macro_nach,0,0,0,0,false,0,1,1,-1,0,aktFeld);   // Nachmacro
      }

      // Closing must wait a second time, because the post-macro may still be running with
      // macro_laeuft set after the first block is left.
      synchronized (field.mask.macro_sync)                                // Warten bis die Verarbeitung des Nachmacros vollstaendig abgeschlossen ist
      {
        if (field.mask.macro_laeuft)
        {
          field.mask.ebus.waitMapPut("EbusMask-18 "+field.mask.waitInfo());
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
