// Runnable-Object, das den Focus auf das Hauptfenster legt
class EbusMaskFocusTask implements Runnable
{
  private final EbusMask.EbusField field;

  EbusMaskFocusTask (EbusMask.EbusField ebusfield) 
  {
    field = ebusfield;
  }

  public void run()
  {
    // Always targets the main frame, whichever field created the task.
    field.mask.ebus.mainframe.requestFocus() ;
  }

}
