import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;

public class EbusMask implements Runnable
{ public Ebus ebus;
  EbusMask ebusmask;
  private int gotoMaske;
  public int masknr;
  public int masknr1;
  public EbusWindow ebusWindow = null;
  public int tabcontrolNr = 0;		// wenn Maske im Tabcontrol laeuft
  private boolean wait;
  public int splithandle = -1;
  public boolean eingabeEnde = false;
  public int eingabeEnde_feldnr = 0;
  public EbusTabControl ebusTabcon = null;
  private int 			macro_nach_maske = 0;
  public int				macro_verarbeitung = 0;
  public int anzahl_felder = 0;
  public int stammdatenMaske = 0;
  public String onKeyMacros = "";
  public JPanel panel;
  public Vector felder = new Vector(10, 5);
  public boolean ist_client;
  public Object programmobject;	// bei Client EbusIServer
  public int unterprogNr;
  /**
   * Field numbers are 1-based (field n is felder.elementAt(n - 1)), and 0 means no field is
   * current, so every lookup checks for a value above 0 first.
   */
  public int aktuelles_feld = 0;

  private EbusMacroRetcode	thread_macroRetcode = null;
  public boolean maske_beendet = false;
  public boolean macro_laeuft = false;
  public Object macro_sync = new Object();
  /**
   * Set only on the event thread once macroNachMaske has finished its macros; until then
   * actionPerformed ignores all events.
   */
  private boolean maske_gestartet = false;


// EbusField-----------------------------------------------------------
  public class EbusField implements KeyListener, ActionListener,
  FocusListener, ListSelectionListener, AdjustmentListener, CaretListener,
  HyperlinkListener
  { public char typ;
    private char aenderbar;
    private char autoende;
    public String varname;
    private String formatstring;
    public JTextField tf;
    public EbusTextArea ta;
    public EbusCheckBox cb;
    public EbusComboBox comb;
    public EbusSelecta ebusSelecta;
    private int max_len;
    public int macro_nach;
    private int datums_feld;
    public String aktueller_wert;
    private int dateifeld;
    private boolean editierbar;


    /**
     * While a macro runs, typed keys are consumed under macro_sync, so input cannot reach the
     * field until the macro has ended.
     */
    public void keyTyped(KeyEvent e)
    { synchronized(macro_sync)
      { if (macro_laeuft)
          e.consume();
        else
          ebus.setKeyState(e);
      }
    }


    public void keyReleased(KeyEvent e)
    { EbusField f_eb_fd;

      ebus.setKeyState(e);

      f_eb_fd = this;

      if (f_eb_fd.typ == 'C')
      {
        // The check-yes and check-no characters match in either case. Space is excluded so it
        // keeps the checkbox's own toggle behaviour.
        if (Character.toUpperCase(e.getKeyChar()) ==
            Character.toUpperCase(ebus.eb_check_y) &&
            e.getKeyChar() != ' ')
        { e.consume();
          f_eb_fd.cb.setSelected(true);

          if (macro_nach != 0)
            macro_ausfuehren(0,
                             macro_nach,
                             aktuelles_feld,
                             0,
                             0,
                             0,
                             false,
                             0,
                             1,
                             1,
                             -1,
                             -1,
                             aktuelles_feld);
          else
            variable_zuweisen(aktuelles_feld);
          // With autoende 'J', a checkbox moves on to the next field as soon as it has been set by
          // key.
          if (autoende == 'J')
            naechstesFeld(true, false);
          return;
        }

        if (Character.toUpperCase(e.getKeyChar()) ==
            Character.toUpperCase(ebus.eb_check_n) &&
            e.getKeyChar() != ' ')
        { e.consume();
          f_eb_fd.cb.setSelected(false);

          if (macro_nach != 0)
            macro_ausfuehren(0,
                             macro_nach,
                             aktuelles_feld,
                             0,
                             0,
                             0,
                             false,
                             0,
                             1,
                             1,
                             -1,
                             -1,
                             aktuelles_feld);
          else
            variable_zuweisen(aktuelles_feld);
          if (autoende == 'J')
            naechstesFeld(true, false);
          return;
        }

        if (e.getKeyChar() == ' ')
        { if (autoende == 'J')
            naechstesFeld(true, false);
          return;
        }
      }

      if (autoende == 'J')
      {
        // The field counts as full only when a printable character (32 to 255) was typed and both
        // the caret and the text length equal max_len. Then the value is stored and focus moves
        // on.
        if (f_eb_fd.tf != null &&
            (e.getKeyChar() > 31 && e.getKeyChar() < 256) &&
            f_eb_fd.tf.getCaretPosition() == max_len &&
            f_eb_fd.tf.getText().length() == max_len)
        { variable_zuweisen(aktuelles_feld);

          // A full numeric field that is not a date advances only if its format contains "$" or
          // its text does not start with '0'.
          if (f_eb_fd.typ == 'N' && f_eb_fd.datums_feld == 0)
          { if (f_eb_fd.formatstring.indexOf("$") >= 0 ||
                f_eb_fd.tf.getText().charAt(0) != '0')
              naechstesFeld(true, true);
          }
          else
            naechstesFeld(true, true);
        }

        if (f_eb_fd.ta != null &&
            (e.getKeyChar() > 31 && e.getKeyChar() < 256) &&
            f_eb_fd.ta.getText().length() == max_len)
        { variable_zuweisen(aktuelles_feld);

          naechstesFeld(true, true);
        }
      }
    }


    public void actionPerformed(ActionEvent e)
    { int feldnr = 1;
      // Events that arrive before the mask has started its macros are dropped.
      if (! maske_gestartet)
        return;
      boolean asynchron = async_aufruf(this);
      // A combo box ('M') always runs its after-macro with code 1. It runs it again with code 9
      // only if the modifiers carry bit 0x10, which has the same value as InputEvent.BUTTON1_MASK.
      if (typ == 'M')
      { feldvar_zuweisen();
        if (macro_nach > 0)
          async_macro_ausfuehren(0, macro_nach, 1, aktuelles_feld);
        if ((e.getModifiers() & 0x10) == 0)
          return;
        if (macro_nach > 0)
          async_macro_ausfuehren(0, macro_nach, 9, aktuelles_feld);
        return;
      }
      // feldnr stays 1 if this field is not among the first anzahl_felder fields.
      for (int i = 0; i < anzahl_felder; i++)
      { if ((EbusField) felder.elementAt(i) == this)
        { variable_zuweisen(i + 1);
          feldnr = i + 1;
          break;
        }
      }
      // A button-like field (B, P, R, C) whose event carries bit 0x10 and is not asynchronous
      // falls through and does nothing here.
      if (typ != 'B' && typ != 'P' && typ != 'R' && typ != 'C' ||
          asynchron ||
          (e.getModifiers() & 0x10) == 0)
      { synchronized(macro_sync)
        { if (macro_laeuft)
          { if (! asynchron)
            { // nach Ende des laufenden Macros auf das aktuelle Feld zurueck
              // The field number is captured now because aktuelles_feld can change while the macro
              // is still running.
              final int f_aktuelles_feld = aktuelles_feld;
              // A separate thread waits, so the event thread is never blocked. The refocus runs
              // only if the running macro wakes macro_sync. An interrupt skips the refocus.
              new Thread(new Runnable()
              { public void run()
                { try
                  { synchronized(macro_sync)
                    { if (macro_laeuft)
                        macro_sync.wait();
                    }
                  }
                  catch (InterruptedException ex)
                  { return;
                  }
                  SwingUtilities.invokeLater(new Runnable()
                  { public void run()
                    { feldFocus(f_aktuelles_feld, 1);
                    }
                  });
                }
              }).start();
              return;
            }
            // From here on the call is asynchronous, because the non-asynchronous case has already
            // returned.
            if (asynchron && macro_nach != 0)
            { async_macro_ausfuehren(0, macro_nach, -1, aktuelles_feld);
              return;
            }
            // Writing back each stored value to every radio field with the same varname undoes a
            // click made while a macro runs.
            if (typ == 'R')
            { for (int i = 0; i < anzahl_felder; i++)
              { EbusField ef = (EbusField) felder.elementAt(i);
                if (ef.typ == 'R' && ef.varname.equals(varname))
                  setText(i + 1, ef.aktueller_wert);
              }
            }
            if (typ == 'M')
            { for (int i = 0; i < anzahl_felder; i++)
              { if ((EbusField) felder.elementAt(i) == this)
                  setText(i + 1, aktueller_wert);
              }
            }
            return;
          }
        }
        // With checkfields_fl set, a forward jump past the current field is refused. For value 1,
        // the target is kept in eingabeEnde_feldnr and the current field is entered again so that
        // it is checked first.
        if (feldnr > aktuelles_feld &&
            ebus.checkfields_fl != 0 &&
            typ != 'P' &&
            (typ != 'B' && typ != 'C' && typ != 'R' && typ != 'O' || ebus.button_fl != 0))
        { if (ebus.checkfields_fl == 1)
          { eingabeEnde = true;
            eingabeEnde_feldnr = feldnr;
            feld_ansprung(aktuelles_feld, false, false, aktuelles_feld, 0, 1, null, null);
          }
          return;
        }
        boolean macro_vorher = false;
        boolean macro_nachher = false;
        int feldnr_nach = feldnr;
        int puffer_holen = 0;
        // Leaving the current field runs the before-macro of the target and fetches the buffer.
        if (feldnr != aktuelles_feld)
        { macro_vorher = true;
          puffer_holen = 1;
        }
        // Button-like fields run their after-macro. Unless button_fl is set, focus then returns to
        // the field that was current, not the clicked one.
        if (typ == 'C' || typ == 'R' || typ == 'O' || typ == 'B' || typ == 'P')
        { macro_nachher = true;
          puffer_holen = 1;
          if (ebus.button_fl == 0)
            feldnr_nach = aktuelles_feld;
        }
        int richtung = 1;
        // A backward jump gives richtung -1, so the skip logic in feld_ansprung searches upward.
        if (feldnr < aktuelles_feld)
          richtung = -1;
        String onKeyMacros = getOnKeyMacros();
        feld_ansprung(feldnr, macro_vorher, macro_nachher, feldnr_nach, puffer_holen, richtung, onKeyMacros, null);
        return;
      }
    }


    public void focusGained(FocusEvent e)
    { EbusField f_eb_fd;
      EbusField ef;
      f_eb_fd = this;

      if (maske_beendet)
        return;

      // If the current field is a Selecta whose edit mode is running, focus is given back to its
      // text field and this event is otherwise ignored. Text types always do this check; other
      // types only when the call is not asynchronous.
      if ((aktuelles_feld > 0) &&
          (f_eb_fd.typ == 'A' || f_eb_fd.typ == 'a' ||
           f_eb_fd.typ == 'N' || f_eb_fd.typ == 'E' ||
           ! async_aufruf(this)))
      { ef = (EbusField) felder.elementAt(aktuelles_feld - 1);
        if (ef.typ == 'S' && ef.ebusSelecta != null)
        { if (ef.ebusSelecta.selaedit_laeuft)
            ef.ebusSelecta.focusTextfield_later();
          // dann kehre ich sofort um
          return;
        }
      }

      // A tab control's split handle takes precedence over the mask's own. Values of 0 or below
      // are stored as 0.
      if (ebusTabcon != null)
      { if (ebusTabcon.splithandle > 0)
          ebus.e_splithandle = ebusTabcon.splithandle;
        else
          ebus.e_splithandle = 0;
      }
      else
      { if (splithandle > 0)
          ebus.e_splithandle = splithandle;
        else
          ebus.e_splithandle = 0;
      }
      ebus.setzeOnEventMacros();
      // The icon states below change only for editable fields. A field with aenderbar 'N' leaves
      // the icons as the previous field set them.
      if (f_eb_fd.aenderbar != 'N')
      { if (ebus.end_fl == 1)
          ebus.enableStandardIcon(7, 0);
        else
          ebus.disableStandardIcon(7, 0);
      }
      if (f_eb_fd.aenderbar != 'N')
      { if (f_eb_fd.dateifeld == 1 && ebus.eb_enab[3] == 1) {
          ebus.enableStandardIcon(1, 0);
          ebus.enableStandardIcon(2, 0);
        }
        else {
          ebus.disableStandardIcon(1, 0);
          ebus.disableStandardIcon(2, 0);
        }
      }

      if (f_eb_fd.aenderbar != 'N')
      { if (f_eb_fd.typ == 'B' || f_eb_fd.typ == 'P' || f_eb_fd.typ == 'C' ||
            f_eb_fd.typ == 'R' || f_eb_fd.typ == 'L' || f_eb_fd.typ == 'O' ||
           (f_eb_fd.typ == 'M' && ! f_eb_fd.editierbar)
           )
        { ebus.disableStandardIcon(3, 0);
          ebus.disableStandardIcon(4, 0);
        }
        else
        { if (ebus.eb_enab[5] == 0)
            ebus.disableStandardIcon(3, 0);
          else
            ebus.enableStandardIcon(3, 0);
          if (ebus.eb_enab[6] == 0)
            ebus.disableStandardIcon(4, 0);
          else
            ebus.enableStandardIcon(4, 0);
        }
      }
      if (f_eb_fd.aenderbar != 'N')
      { if (stammdatenMaske == 1 && ebus.eb_enab[7] == 1)
          ebus.enableStandardIcon(5, 0);
        else
          ebus.disableStandardIcon(5, 0);
      }

      if (f_eb_fd.aenderbar != 'N')
      { if (typ == 'M' && comb.aufklappen)
        { comb.aufklappen = false;
          if (macro_nach != 0)
          { int feldnr = getFieldNumber(f_eb_fd);
            feldFocus(feldnr, 0);
            try
            { feldvar_zuweisen();
              async_macro_ausfuehren(0,
                                     macro_nach,
                                     8,
                                     aktuelles_feld);
            }
            catch (Exception ex)
            { ebus.exception(ex);
            }
          }
        }
      }

      // The parent mask's current field is synced to the field that holds the tab control, unless
      // the tab control is waiting.
      if (tabcontrolNr > 0)
      { if (ebusTabcon != null && ebusTabcon.warten == 0)
        { for (int i = 0; i < ebusTabcon.ebusmask.anzahl_felder; i++)
          { ef = (EbusField) ebusTabcon.ebusmask.felder.elementAt(i);
            if (ef == ebusTabcon.ebusfield)
              ebusTabcon.ebusmask.aktuelles_feld = i + 1;
          }
        }
      }
      variable_zuweisen(aktuelles_feld);
      if (! ebus.mouse_in_menue &&
          ! ebus.menue_ist_aktiv)
        ebus.menueSchliessen(e.getComponent());

      // While a getchar wait is active and a main frame exists, the icons are shown later on the
      // event thread.
      if (ebus.wartenGetchar && ! ebus.no_mainframe)
      { // Icons erst spaeter anzeigen
        SwingUtilities.invokeLater(new Runnable()
        { public void run()
          { if (ebusSelecta == null)
              showIcons();
            else if (ebusSelecta.selaedit_laeuft)
              ebusSelecta.showOnKeyIcons();
            else
              ebusSelecta.showOnEventIcons();
          }
        });
        return;
      }
      if (f_eb_fd.ebusSelecta == null)
        showIcons();
      else if (f_eb_fd.ebusSelecta.selaedit_laeuft)
      { f_eb_fd.ebusSelecta.showOnKeyIcons();
      }
      else
        f_eb_fd.ebusSelecta.showOnEventIcons();
    }


    public void focusLost(FocusEvent e)
    { variable_zuweisen(aktuelles_feld);
    }
  } // class EbusField
// -------------------------------------------------------------------


    public int pruefenDatum()
    { EbusField ef;
      // Returns 0 if the date is valid or not checked, and -1 after showing an error. An empty
      // date is left empty unless zerodate_fl is 1.
      if (aktuelles_feld > 0)
      { ef = (EbusField) felder.elementAt(aktuelles_feld - 1);
        if (ef.datums_feld == 1)
        { String datum;
          datum = ef.tf.getText();
          if (datum.length() == 0)
          { if (ebus.zerodate_fl == 1)
              ef.tf.setText(ebus.datumLocale(1, 0d, ef.feldlaenge - 2));
            return 0;
          }
          datum = ebus.datum_pruefen(datum, ef.formatstring, ef.feldlaenge);
          if (datum == null)
          { fehlerDatum(ef);
            return -1;
          }
          ef.tf.setText(datum);
        }
      }
      return 0;
    }


    private void fehlerDatum(EbusField f_ef)
    { ebus.__errmesDialog(ebus.getString("Fehler"),
                          ebus.getString("Fehlerhaftes Datum:") + " " +
                          f_ef.tf.getText());
      // Focus goes back to the faulty field, so the user has to correct the date before moving on.
      f_ef.tf.requestFocus();
    }


    public void showIcons()
    { if (ebus.menue_ist_aktiv ||
          ebus.getAktWindow() != ebusWindow)
        return;
      ebus.akt_icon_uprogNr = unterprogNr;
      if (aktuelles_feld > 1)
      { EbusField ef = (EbusField) felder.elementAt(aktuelles_feld - 1);
        if (ef.typ == 'S' && ef.ebusSelecta != null && ! ef.ebusSelecta.selaedit_laeuft)
        { ef.ebusSelecta.showOnEventIcons();
          return;
        }
      }
      ebus.akt_icon_typ = 0;
      ebus.__showOnKeyIcons();
    }


    final int indexFileCommand(int f_opcode,
                               int f_satznummer,
                               int f_len_last_key)
    {
      int retcd = 0;
      // The hourglass is switched off both on success and on exception.
      ebus.sanduhrEinschalten();
      try
      { if (ist_client)
          retcd = ((EbusIServer) programmobject).indexFileCommand(ebus.user_nr,
                                                                  unterprogNr,
                                                                  f_opcode,
                                                                  f_satznummer,
                                                                  f_len_last_key);
        else
          retcd = ((EbusMain)    ebus).indexFileCommand(unterprogNr,
                                                        f_opcode,
                                                        f_satznummer,
                                                        f_len_last_key);
        ebus.sanduhrAusschalten();
        // Opcodes 0, 4 and 5 return their code silently. All others report the result in a
        // message.
        if (f_opcode ==  0 ||
            f_opcode ==  4 ||
            f_opcode ==  5)
          return retcd;

        final String msg;
        // Return code 1051 is reported as end of file. A zero code reports which key is in use: 0
        // for the primary key, otherwise the secondary key length.
        if (retcd == 1051)
          msg = ebus.getString("Dateiende");
        else if (retcd != 0)
          msg = ebus.getString("Fehler" + " " +
                               retcd +
                               " " +
                               ebus.e_errortext);
        else if (f_len_last_key == 0)
          msg = ebus.getString("Primärkey");
        else
          msg = ebus.getString("Sekundärkey-") + f_len_last_key;
        SwingUtilities.invokeLater(new Runnable()
        { public void run()
          { meldung(msg);
          }
        }
        );
      }
      catch (Exception ex)
      { ebus.exception1(ex);
        ebus.sanduhrAusschalten();
      }
      return retcd;
    }


  private void markierungAus(EbusField f_eb_fd)
  { final EbusField ef = f_eb_fd;
    SwingUtilities.invokeLater(new Runnable()
    { public void run()
      { if (ef.typ == 'A' || ef.typ == 'a' ||
            ef.typ == 'N' || ef.typ == 'E' ||
            (ef.typ == 'M' && ef.editierbar)
            )
        { if (ef.tf != null &&
              ef.tf.getSelectionEnd() > ef.tf.getSelectionStart())
          { int i = ef.tf.getCaretPosition();
            // Setting the caret and then moving it to the same position collapses the selection
            // without changing the text.
            ef.tf.setCaretPosition(i);
            ef.tf.moveCaretPosition(i);
          }
        }
        if ((ef.typ == 'E'))
        { if (ef.ta != null &&
              ef.ta.getSelectionEnd() > ef.ta.getSelectionStart())
          { int i = ef.ta.getCaretPosition();
            ef.ta.setCaretPosition(i);
            ef.ta.moveCaretPosition(i);
          }
        }
        // nichts tun bei Anzeigefeldern
      }
    });
  }


  /**
   * Runs the mask's opening macros on a new thread, because it may have to wait on macro_sync. The
   * field jump is then done on the event thread.
   */
  public void macroNachMaske(int f_feldnr_start,
                             boolean f_feld_anspringen,
                             EbusTabControl f_etc)
  { int     i;
    int     fieldnr;

    if (f_feldnr_start == 0)
      fieldnr = 1;
    else
      fieldnr = f_feldnr_start;
    // erstes aenderbares Feld oder Feld mit Macro davor suchen
    for (i = fieldnr; i <= anzahl_felder ; i++)
    { if (((EbusField) felder.elementAt(i - 1)).aenderbar == 'N' &&
          ((EbusField) felder.elementAt(i - 1)).macro_vor     == 0)
        continue;
      fieldnr = i;
      break;
    }
    if (i > anzahl_felder)
      fieldnr = 1;

    if (anzahl_felder == 0)
      ebus.disableStandardIcon(7, 0);

    final boolean f_feld_anspringen_final = f_feld_anspringen;
    final EbusTabControl f_etc_final = f_etc;

    // The current field at call time is passed as the last macro argument. The field argument
    // itself is -1 when no field is current.
    final int f_aktuelles_feld = aktuelles_feld;

    final int f_fieldnr_final = fieldnr;
    Runnable task = new Runnable()
    { public void run()
      { int f_feldnr;
        f_feldnr = f_fieldnr_final;
        try
        { if (macro_nach_maske != 0)
          { synchronized(macro_sync)
            { if (macro_laeuft)
              { ebus.waitMapPut("EbusMask-20 " + waitInfo());
                macro_sync.wait();
                ebus.waitMapPut("");
              }
              int f_aktuellesfeld = (aktuelles_feld == 0) ? -1 : aktuelles_feld;
              macro_ausfuehren(0,
                               macro_nach_maske,
                               f_aktuellesfeld,
                               0,
                               0,
                               1,
                               false,
                               0,
                               1,
                               0,
                               -1,
                               -1,
                               f_aktuelles_feld);
            }
          }
          // A mask without fields still runs its processing macro, with the panel holding the
          // focus.
          if (anzahl_felder == 0 &&
              macro_verarbeitung > 0)
          { // auch ohne Felder können Routinen gestartet werden
	          if (anzahl_felder == 0)
              panel.requestFocus();
            synchronized(macro_sync)
            { if (macro_laeuft)
              { ebus.waitMapPut("EbusMask-21 " + waitInfo());
                macro_sync.wait();
                ebus.waitMapPut("");
              }
              int f_aktuellesfeld = (aktuelles_feld == 0) ? -1 : aktuelles_feld;
              macro_ausfuehren(0,
                               macro_verarbeitung,
                               f_aktuellesfeld,
                               0,
                               0,
                               0,
                               false,
                               64,
                               1,
                               1,
                               -1,
                               -1,
                               f_aktuelles_feld);
            }
          }

          // Waits until every macro has finished before choosing the start field.
          synchronized(macro_sync)
          { if (macro_laeuft)
            { ebus.waitMapPut("EbusMask-22 " + waitInfo());
              macro_sync.wait();
              ebus.waitMapPut("");
            }
            // Sprung auf eine andere Maske: hier nicht weitermachen
            if (macro_nach_maske != 0 &&
                thread_macroRetcode.gotoMaske == 1 &&
                thread_macroRetcode.masknr  != 0 &&
                thread_macroRetcode.masknr  != masknr1)
            { return;
            }
            // Clears the tab control's running flag under its own lock, so it can start
            // macroNachMaske again.
            if (f_etc_final != null)
            { synchronized(f_etc_final.macroNachMaske_sync)
              { f_etc_final.macroNachMaske_laeuft = false;
              }
            }
            if
            (
              macro_nach_maske            != 0    &&
              anzahl_felder               > 0     &&
              thread_macroRetcode         != null
            )
            { if (thread_macroRetcode.endprog)
                return;
              // If the macro jumped within this mask, its target field replaces the searched start
              // field.
              if
              (
                (thread_macroRetcode.gotoMaske == 1)   	&&
                (thread_macroRetcode.masknr    == masknr1)
              )
              { // Feld, das im vorherigen Makro angesprungen wurde
                f_feldnr = thread_macroRetcode.fieldnr;
              }
            }
          }

          final int f_feldnr_final = f_feldnr;

          SwingUtilities.invokeLater(new Runnable()
          { public void run()
            { maske_gestartet = true;
	            if (stammdatenMaske == 1)
                stvDialog(1);

              if (f_feld_anspringen_final)
              { if (anzahl_felder == 0)
                  panel.requestFocus();
                else
                { feld_ansprung(f_feldnr_final,
                                true,
                                false,
                                f_feldnr_final,
                                1,
                                1,
                                null,
                                null);
                }
              }
              else
                aktuelles_feld = 1;
            }
          });
        }
        catch (Exception ex)
        { ebus.exception(ex);
        }
      }
    };
    Thread thread = new Thread(task);
    try
    { thread.start();
    }
    catch (Exception ex)
    { ebus.exception(ex);
    }
  }
}
