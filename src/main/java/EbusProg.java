/*
 * Holds the program-level hooks reached through the ebus and ebusmain fields. Apart from the macro
 * wrapper and the select helpers, every method here does nothing or returns a fixed default: null,
 * 0, 1, an empty string or the standard macro return code. Select cursors live in the shared
 * ebusmain.selects vector, indexed by the caller's select number, and getSelect and selectBeenden
 * both read and shrink that vector.
 */
import java.rmi.RemoteException;
import java.util.Vector;

public class EbusProg {

  public Ebus ebus;

  public EbusMain ebusmain;

  public EbusMacroRetcode macro_retcode = null;

  /**
   * Runs starteMacro and catches every exception it throws, RemoteException included, handing it
   * to ebus.exception; the caller then gets the standard return code instead of the exception.
   */
  public EbusMacroRetcode macro_thread(int index, EbusMacroData mdata) {
    try {
      return starteMacro(index, mdata);
    }
    catch (Exception e) {
      ebus.exception(e);
    }
    return EbusStatic.standardEbusMacroRetcode();
  }

  public EbusMacroRetcode starteMacro(int index, EbusMacroData mdata) throws RemoteException {
    return EbusStatic.standardEbusMacroRetcode();
  }

  public int subbegin() throws RemoteException {
    return 1;
  }

  public Object __display(int uprogNr, int mindex, int pindex) throws RemoteException {
    return null;
  }

  public void __displayAll(int uprogNr) throws RemoteException {
  }

  public int __macros(int uprogNr, int macrosTyp) throws RemoteException {
    return 1;
  }

  public void __notifyAll() {
  }

  public void __notify(int notify_tn, int mindex, int uprogNr, int pindex) {
  }

  public void __setAktMask(int uprogNr, int mindex) throws RemoteException {
  }

  public void __fclear(int uprogNr, String mask) throws RemoteException {
  }

  public void __setValue(int vindex, int intval, String stringval) throws RemoteException {
  }

  public void __masken(int uprogNr, EbusSyncObject syncO, int forward, int back, int intVal) throws RemoteException {
  }

  /**
   * Returns null when the select number has no slot in ebusmain.selects; otherwise executeFlag and
   * datex go on to that EbusSelect.
   */
  public String[] getSelect(int select, int executeFlag, String datex) {
    if (ebusmain.selects.size() > select) {
      String[] v = ((EbusSelect) ebusmain.selects.elementAt(select)).getSelect(executeFlag, datex);
      // Flag 25 closes the select after its rows were fetched; v is already held, so those rows
      // are still returned.
      if (executeFlag == 25)
          selectBeenden(select);
      return v;
    }
    return null;
  }

  /**
   * Ending a select nulls its slot rather than removing it, so the numbers of the other selects
   * stay valid.
   */
  public void selectBeenden(int select) {
    if (ebusmain.selects.size() > select) {
      ((EbusSelect) ebusmain.selects.elementAt(select)).beenden();
      ebusmain.selects.setElementAt(null, select);
      // Trailing empty slots are trimmed: with slots [A, null, C], ending 2 leaves [A, null,
      // null], which the loop cuts to [A].
      while (ebusmain.selects.size() > 0 && (ebusmain.selects.elementAt(ebusmain.selects.size()-1) == null))
          ebusmain.selects.removeElementAt(ebusmain.selects.size()-1);
    }
  }

  public EbusOnEventData getOnEventMacro(int event) {
    return new EbusOnEventData(0, 0, -1);
  }

  public Vector getv2() {
    return null;
  }

  public void clearv2() {
  }

  public Vector getv5() {
    return null;
  }

  public void clearv5() {
  }

  public void setOnEventMacro(int event, int macros) {
  }

  public String getOnKeyMacros() {
    return "";
  }

  public void setOnKeyMacros(String macros) {
  }

  public Object getVar(int vindex) {
    return null;
  }

  public void setVar(int vindex, Object dataObject) {
  }

  public void setDoubleArray(int vindex, int index, double v) {
  }

  public Double getDoubleArray(int vindex, int index) {
    return null;
  }

  public void setIntArray(int vindex, int index, long v) {
  }

  public String[] getStringArray(int vindex, int index) {
    return null;
  }

  public void setStringArray(int vindex, String[] sob, int index) {
  }

  public int getExitCode() {
    return 0;
  }

  public void setExitCode(int recode) {
  }

  public String getString(String va) {
    return va;
  }

}
