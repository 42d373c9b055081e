/*
 * A combo box for a mask field that gates popup opening on the mask's macro state and runs the
 * field's macros when the popup opens or closes. Popup events run on the event dispatch thread, so
 * macro work is handed to a new thread and any waiting on ebusmask.macro_sync happens off that
 * thread. The field number current at the time of the event is captured first and passed to the
 * macros.
 */
import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

public class EbusComboBox extends JComboBox {

  private Ebus ebus;
  private EbusMask.EbusField ebusfield;
  private EbusMask ebusmask;
  public boolean aufklappen = false;

  public EbusComboBox(EbusMask ebusmask, EbusMask.EbusField ebusfield, Ebus ebus) {
    super();

    //Tastenbedienung Ein-/Ausgabefelder
    setTraversal();

    this.ebusmask = ebusmask;
    this.ebusfield = ebusfield;
    this.ebus = ebus;
  }

  private void setTraversal() {
    //Tastenbedienung Ein-/Ausgabefelder
    setFocusCycleRoot(true);
    Set tabStroke = new HashSet();
    tabStroke.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_DOWN_MASK));
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, tabStroke);
    tabStroke = new HashSet();
    tabStroke.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK));
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, tabStroke);
  }


  /**
   * Non-positive counts are ignored, so the previous maximum stays in effect.
   */
  public void setRowCount(int n) {
    if (n > 0)
      setMaximumRowCount(n);
  }

  public void firePopupMenuWillBecomeVisible() {
    // For a field that is not current, only aufklappen is set and no popup-opening notification is
    // fired.
    if (ebusmask.getFieldNumber(ebusfield) != ebusmask.aktuelles_feld) {
      aufklappen = true;
      return;
    }

    synchronized(ebusmask.macro_sync) {
      // When the mask is busy and the field is not asynchronous, the popup is hidden afterwards
      // through invokeLater, because it is already opening while this notification runs.
      if (!ebusmask.leerlauf() && !ebusmask.async_aufruf(ebusfield)) {
        //Popup verzögert wieder schließen.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            ebusfield.comb.hidePopup();
          }
        });
        return;
      }
    }

    super.firePopupMenuWillBecomeVisible();

    //Macro ausfuehren.
    if (ebusfield.macro_nach != 0) {
      // Captured before the thread starts, so the macros get the field that was current at the
      // time of the event even if focus moves meanwhile.
      int f_akt_feld = ebusmask.aktuelles_feld;
      Runnable runnable = new Runnable() {
        public void run() {
          try {
            ebusfield.feldvar_zuweisen();
            if (ebusmask.async_aufruf(ebusfield)) {
              ebusmask.async_macro_ausfuehren(0, ebusfield.macro_nach, 8, f_akt_feld);
            }
            else {
              // When focus has left this field and it has a macro_vor, that macro first waits for
              // any running macro to signal macro_sync and then runs under the lock, before the
              // variables are assigned and macro_nach starts.
              if (ebusmask.getFieldNumber(ebusfield) != ebusmask.aktuelles_feld && ebusfield.macro_vor != 0) {
                synchronized(ebusmask.macro_sync) {
                  if (ebusmask.macro_laeuft) {
                    ebus.waitMapPut("EbusComboBox-1");
                    ebusmask.macro_sync.wait();
                    ebus.waitMapPut("");
                  }
                  ebusmask.macro_ausfuehren(0, ebusfield.macro_vor, -1, 0, 1, 0, false, 0, 1, 1, -1, -1, f_akt_feld);
                }
              }
              ebusmask.variable_zuweisen(ebusmask.aktuelles_feld);
              ebusmask.async_macro_ausfuehren(0, ebusfield.macro_nach, 8, f_akt_feld);
            }
          }
          catch (Exception e) {
            ebus.exception(e);
            return;
          }
        }
      };
      Thread t = new Thread(runnable);
      t.start();
    }
  }

  public void firePopupMenuWillBecomeInvisible() {
    synchronized(ebusmask.macro_sync) {
      // While a macro is running, closing the popup of a field that is not current fires no
      // notification and runs no macro.
      if (ebusmask.macro_laeuft && !ebusmask.istAktuellesFeld(ebusfield))
        return;
    }
    super.firePopupMenuWillBecomeInvisible();

    //Macro ausfuehren.
    if (ebusfield.macro_nach != 0) {
      int f_akt_feld = ebusmask.aktuelles_feld;
      Runnable runnable = new Runnable() {
        public void run() {
          try {
            ebusfield.feldvar_zuweisen();
            // Asynchronous fields run macro_nach directly; other fields first assign the current
            // field's variables.
            if (ebusmask.async_aufruf(ebusfield))
              ebusmask.async_macro_ausfuehren(0, ebusfield.macro_nach, 3, f_akt_feld);
            else {
              ebusmask.variable_zuweisen(ebusmask.aktuelles_feld);
              ebusmask.async_macro_ausfuehren(0, ebusfield.macro_nach, 3, f_akt_feld);
            }
          }
          catch (Exception e) {
            ebus.exception(e);
            return;
          }
        }
      };
      Thread t = new Thread(runnable);
      t.start();
    }
  }

}
