/**
 * Loads the EbusJNIWindows library when start is called and exposes one native call taking three
 * strings.
 */
public class EbusJNIWindows
{
  /**
   * Ebus-Vaterklasse
  */
  private Ebus ebus;

  EbusJNIWindows(Ebus ebus)
  {
    this.ebus = ebus;
  }

  /**
   * DLL laden
   */
  public int start()
  {
    // Returns -1 after __sysmes reports a link failure, otherwise 0; call it before
    // dde_client_execute.
    try
    {
      System.loadLibrary("EbusJNIWindows");
    }
    catch (UnsatisfiedLinkError fehler)
    {
      ebus.__sysmes("DLL-Fehler");
      return -1;
    }
    return 0;
  }
  public native int dde_client_execute(String anwendung,
                                       String thema,
                                       String argument);
}
