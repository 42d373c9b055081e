import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;

public class EbusMask implements Runnable
{
  public Ebus ebus;
  EbusMask ebusmask;
  public int masknr1;

  public EbusWindow ebusWindow = null;
  public int tabcontrolNr=0;
  public char tabcontrolHiliteChar = 0;
  /* handle des frames des splitpane in dem sich die maske befindet */
  public int splithandle = -1;

  public boolean eingabeEnde = false;
  public int eingabeEnde_feldnr = 0;
  public MouseEvent eingabeEnde_mouseEvent = null;

  public EbusTabControl ebusTabcon = null;

  /* anzahl der felder */
  public int anzahl_felder = 0;
  /* maske enthält inhalt der stammdaten */
  public int stammdatenMaske = 0;

  /* vector mit EbusField */
  public Vector felder = new Vector(10, 5);
  /* nr = feldnr + 1 */
  public int aktuelles_feld = 0;
  /**
   * Set to -1 when navigation wraps from the last field to the first, and to anzahl_felder + 1
   * when it wraps from the first to the last.
   */
  int vorheriges_feld = 0;

  public boolean macro_laeuft = false;
  public Object macro_sync = new Object();

  private boolean maske_gestartet = false;

  public class EbusField implements
          KeyListener,
          ActionListener,
          FocusListener,
          ListSelectionListener,
          AdjustmentListener,
          CaretListener,
          HyperlinkListener

  {
    public char typ;
    private char autoende;
    private String zul_zeichen;
    public JTextField tf;
    public JTextField editor;
    public EbusTextArea ta;
    public EbusRadioButton rb;
    public EbusComboBox comb;
    public JScrollBar sb;
    public EbusButton bu;
    public Component feldcomp;
    public int last_key_pressed;
    public int macro_nach;
    /* referenz auf die indizierte Datei, die diesem feld zugeordnet ist */
    int idateiNr;
    private boolean editierbar;
    private int nextfield;

    /**
     * Handles a key pressed in this field. It returns 0 on most paths that start a field macro
     * thread or move to another field, and 1 where the key was handled in place, buffered or
     * ignored. Callers should not treat the value as "consumed", because several paths return 1
     * without consuming the event.
     */
    public int keyPressed2( KeyEvent e )
    {
      EbusMask owner = EbusMask.this;
      /* wird 1, wenn bei diesem Tastendruck schon ein Feld-Macro gestartet wurde */
      int macro_gestartet = 0;
      EbusField ef = this;
      // No key is processed before the mask is started or while no field is current
      // (aktuelles_feld 0). Such keys are swallowed.
      if( ! owner.maske_gestartet || owner.aktuelles_feld < 1 )
      {
        e.consume();
        return 1;
      }

      // in schreibgeschützten Editfeldern nur Navigationstasten zulassen
      if( ef.typ == 'E' && ef.ta != null && ef.ta.read_only )
        switch ( e.getKeyCode() )
        {
          case KeyEvent.VK_DOWN:
          case KeyEvent.VK_UP:
          case KeyEvent.VK_PAGE_DOWN:
          case KeyEvent.VK_PAGE_UP:
          case KeyEvent.VK_LEFT:
          case KeyEvent.VK_RIGHT:
          case KeyEvent.VK_END:
          case KeyEvent.VK_HOME:
          case KeyEvent.VK_TAB:
          case KeyEvent.VK_ESCAPE:
            break;
          default:
            e.consume();
            return 1;
        }

      // Key state and the idle timer are updated before the async check, so buffered keys count as
      // activity too.
      owner.ebus.setKeyState( e );
      owner.ebus.setIdle_start();

      // While async_aufruf reports an ongoing call, the key is not handled now. It is stored as a
      // string and replayed later.
      if( owner.async_aufruf( this ) )
      {
        e.consume();

        // taste in den puffer stellen, sie wird später verarbeitet
        String s = owner.ebus.keyPressedToString( e );
        synchronized (owner.ebus.tasten_sync)
        {
          // Inserted at index 0, so the buffer holds the newest key first. Access goes through
          // tasten_sync because the buffer is shared with whoever later processes it.
          owner.ebus.tastaturPuffer.insertElementAt( s, 0 );
        }

        // If another field owns the focus, focus is restored and the buffer is replayed against
        // that field.
        if( owner.ebus.aktuelles_feld != this.feldcomp )
        {
          owner.ebus.setWindowFocus( 1 );
          owner.ebus.tastaturPufferVerarbeiten( owner.ebus.aktuelles_feld );
        }
        return 1;
      }
      // im tab mode: alt + hotkey-zeichen aktiviert den zugehörigen tab
      if( (owner.tabcontrolNr != 0 || ef.typ == 't')
              && e.isAltDown() )
      {
        // The key character is upper-cased before comparison, so a tab's hotkey only matches if
        // tabcontrolHiliteChar is stored in upper case.
        char c = Character.toUpperCase( e.getKeyChar() );
        // ebusTabcon must be set whenever tabcontrolNr != 0 or this field is of type 't'.
        for ( int i = 0; i < owner.ebusTabcon.masken.size(); i++ )
        {
          EbusMask em = (EbusMask) owner.ebusTabcon.masken.elementAt( i );
          if( c == em.tabcontrolHiliteChar )
          {
            e.consume();
            owner.ebusTabcon.activate( 2, em.masknr1, 0 );
            return 1;
          }
        }
      }

      // Only the current field may act on a key (felder index = aktuelles_feld - 1). A field with
      // nextfield == 1 ignores keys entirely.
      if( ef != (EbusField) owner.felder.elementAt( owner.aktuelles_feld - 1 )
              || ef.nextfield == 1 )
      {
        e.consume();
        return 1;
      }

      /* Einfg-Taste: an der Cursorposition ein Leerzeichen (bei 'N' eine 0) einfügen */
      if( owner.ebus.fieldmark_fl == 0 && e.getKeyCode() == KeyEvent.VK_INSERT
              && !e.isShiftDown() && !e.isAltDown()
              && !e.isAltGraphDown() )
      {
        // Only plain Insert (Ctrl is not checked) with fieldmark_fl == 0 reaches this.
        // Shift+Insert skips it and is handled as paste further down. Both tf and ta are updated
        // if both exist.
        if( ef.tf != null && ( ef.typ == 'E' ||
                ef.typ == 'a' ||
                ef.typ == 'A' ||
                ef.typ == 'N' ) )
        {
          String c = " ";
          if( ef.typ == 'N' )
            c = "0";
          String orig_str = ef.tf.getText();
          int pos = ef.tf.getCaretPosition();
          // Inserts one character at the caret and puts the caret back at the same position, so
          // the new character sits to its right. Example: "abc" with caret 1 becomes "a bc" with
          // caret still 1.
          orig_str = orig_str.substring( 0, pos ) + c + orig_str.substring( pos );
          ef.tf.setText( orig_str );
          ef.tf.setCaretPosition( pos );
        }
        if( ef.ta != null && ( ef.typ == 'E' ||
                ef.typ == 'a' ||
                ef.typ == 'A' ||
                ef.typ == 'N' ) )
        {
          String c = " ";
          if( ef.typ == 'N' )
            c = "0";
          String orig_str = ef.ta.getText();
          int pos = ef.ta.getCaretPosition();
          orig_str = orig_str.substring( 0, pos ) + c + orig_str.substring( pos );
          ef.ta.setText( orig_str );
          ef.ta.setCaretPosition( pos );
        }

        return 1;
      }

      if( ef.tf != null )
      {
        if( e.getKeyCode() == KeyEvent.VK_LEFT && ef.tf.getSelectionStart() == 0
                && ef.tf.getSelectionEnd() > 0 )
          ef.tf.setCaretPosition( 0 );
      }

      // CTRL-TAB
      if( e.getKeyCode() == KeyEvent.VK_TAB && e.isControlDown() )
      {
        e.consume();
        if( owner.tabcontrolNr != 0 )
        {
          if( e.isShiftDown() )
            owner.ebusTabcon.nextTab( -1 );
          else if( owner.ebusTabcon.warten != 0 || !owner.ebusTabcon.isLastTab() )
            owner.ebusTabcon.nextTab( 1 );
          else
          {
            int nextf = 0;
            // On the last tab, Ctrl+Tab moves to the next field of the tab control's owning mask.
            // From its last field it wraps to field 1.
            if( owner.ebusTabcon.ebusmask.aktuelles_feld == owner.ebusTabcon.ebusmask.anzahl_felder )
            {
              nextf = 1;
              owner.vorheriges_feld = -1;
            }
            else
              nextf = owner.ebusTabcon.ebusmask.aktuelles_feld + 1;

            owner.ebusTabcon.ebusmask.feld_ansprung( nextf, true, false, nextf, 1, 1, null, null );
          }
          return 1;
        }

        // wenn innerhalb eines splitpanes der frame aktiv ist
        if( owner.ebusWindow.splitpanes.size() > 0 )
        {
          int sf_feldnr = owner.ebus.getWindowTiefe();
          // A splithandle of -1 means the mask is not inside a split pane frame. The window depth
          // is used instead.
          if( owner.splithandle != -1 )
            sf_feldnr = owner.splithandle;
          if( e.isShiftDown() )
            owner.ebus.next_splitpane( -1, sf_feldnr, owner.ebusWindow );
          else
            owner.ebus.next_splitpane( +1, sf_feldnr, owner.ebusWindow );
          return 1;
        }

        owner.ebus.doCtrlTab( owner.ebusWindow, e );
        return 1;
      }

      // --- Radiobutton --->
      else if( ef.typ == 'R' &&
              ( e.getKeyChar() == zul_zeichen.charAt( 0 ) || e.getKeyChar() == ' ' ) )
      {
        // Reacts to the first allowed character or space. An 'R' field therefore needs a non-empty
        // zul_zeichen.
        e.consume();

        ef.rb.setSelected( true );

        if( macro_nach != 0 )
          owner.macro_ausfuehren( 0, macro_nach, owner.aktuelles_feld, 0, 0, 0,
                  false, 0, 1, 1, -1, -1,
                  owner.aktuelles_feld );
        else
          owner.variable_zuweisen( owner.aktuelles_feld );

        // With autoende 'J', selecting the radio button also moves to the next field.
        if( autoende == 'J' )
        {
          naechstesFeld( true, false );
          return 0;
        }
        return 1;
      }

      // --- beliebige taste --->
      int macro;
      macro = EbusStatic.getOnTasteMacroNr( e );
      if( macro != 0
              && ! owner.eingabeEnde )
      {
        int indirect_macro;
        // Only a positive mapped macro number takes over the key. Otherwise normal processing
        // continues.
        indirect_macro = owner.getOnKeyMacro( macro );
        if( indirect_macro > 0 )
        {
          e.consume();
          owner.macro_ausfuehren( 0, indirect_macro, 0, 1, 0, 0,
                  false, 0, 1, 1, -1, -1,
                  owner.aktuelles_feld );
          return 1;
        }
      }
      // Clears any previous message before the standard keys are evaluated.
      owner.meldung( "" );

      // --- Standardtasten --->
      int taste;
      taste = EbusStatic.getStandardTaste( owner.ebus, e );

      // Standard keys are not offered to 'H' and 'F' fields, with Ctrl/Alt/AltGr held, or while
      // end-of-input is pending.
      if( taste != -1
              && ( ef.typ != 'H' && ef.typ != 'F' )
              && !e.isControlDown()
              && !e.isAltGraphDown()
              && !e.isAltDown()
              && ! owner.eingabeEnde )
        switch ( taste )
        {

          // Ebus-Konfigurationsdialog starten
          case 0:
            if( !owner.ebus.noConfig )
              owner.ebus.startKonfigurationsMaske();
            break;

          // blättern
          case 1:
            // Case 1 reports when browsing is not possible here; case 2 stays silent. Both require
            // eb_enab[3].
            if( ef.idateiNr != 0 )
            {
              if( owner.ebus.eb_enab[3] != 0 )
              {
                owner.markierungAus( ef );

                owner.variable_zuweisen( owner.aktuelles_feld );
                Runnable eat =
                        new Runnable()
                        {
                          public void run()
                          {
                            EbusStatic.blaetterFenster( owner, ef.idateiNr,
                                    owner.felder.size(),
                                    null, true, ef.rb );
                          }
                        };
                try
                {
                  synchronized (owner.macro_sync)
                  {
                    // macro_laeuft is set under macro_sync before the browse thread starts, so
                    // other code sees the macro as running from that point on.
                    owner.macro_laeuft = true;
                    new Thread( eat ).start();
                  }
                }
                catch( Exception ex )
                {
                  owner.ebus.exception( ex );
                }
              }
            }
            else
              owner.meldung( owner.ebus.getString( "Blättern hier nicht möglich" ) );
            break;

          // blättern indiziert
          case 2:
            if( ef.idateiNr != 0 && owner.ebus.eb_enab[3] != 0 )
            {
              owner.markierungAus( ef );

              owner.variable_zuweisen( owner.aktuelles_feld );
              Runnable eat =
                      new Runnable()
                      {
                        public void run()
                        {
                          EbusStatic.blaetterFenster(
                                  owner, ef.idateiNr,
                                  owner.felder.size(),
                                  null, false, ef.rb );
                        }
                      };
              try
              {
                synchronized (owner.macro_sync)
                {
                  owner.macro_laeuft = true;
                  new Thread( eat ).start();
                }
              }
              catch( Exception ex )
              {
                owner.ebus.exception( ex );
              }
            }
            break;

          // Feld leeren
          case 3:
            if( owner.ebus.eb_enab[5] == 0 )
              break;
            switch ( ef.typ )
            {
              case 'N':
              case 'A':
              case 'a':
                // Text types 'N', 'A' and 'a' are assumed to have a text field.
                ef.tf.setText( "" );
                ef.tf.setCaretPosition( 0 );
                owner.variable_zuweisen( owner.aktuelles_feld );
                synchronized (owner.macro_sync)
                {
                  owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                }
                return 1;

              case 'E':
                if( ef.ta != null )
                {
                  ef.ta.setText( "" );
                  ef.ta.setCaretPosition( 0 );
                }
                if( ef.tf != null )
                {
                  ef.tf.setText( "" );
                  ef.tf.setCaretPosition( 0 );
                }
                owner.variable_zuweisen( owner.aktuelles_feld );
                // When a change macro exists, it takes over buffer processing, so the method
                // returns 0 without replaying the buffer.
                if( macro_nach != 0 )
                {
                  owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                          false, 0, -1, 5, owner.aktuelles_feld );
                  return 0;
                }
                synchronized (owner.macro_sync)
                {
                  owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                }
                return 1;

              case 'M':
                if( ef.editierbar )
                {
                  ef.editor.setText( "" );
                  owner.variable_zuweisen( owner.aktuelles_feld );
                  // For combo boxes, the change macro is started only when gr_listbox_fl == 1.
                  if( macro_nach != 0 && owner.ebus.gr_listbox_fl == 1 )
                  {
                    owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                            false, 1, 6, -1,
                            owner.aktuelles_feld );
                    return 0;
                  }
                  synchronized (owner.macro_sync)
                  {
                    owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                  }
                  return 1;
                }
                break;

              default:
                break;
            }
            // weiter wie bei case 4

          // Feldinhalt auf e_col - 1 Zeichen kürzen
          case 4:
            // Also reached by fall-through from case 3, for types it does not clear and for
            // non-editable 'M'. Those types reach only the variable_zuweisen call below, since the
            // inner switch handles the same types under the same conditions.
            if( owner.ebus.eb_enab[6] == 0 )
              break;

            owner.variable_zuweisen( owner.aktuelles_feld );

            String str2 = "";
            switch ( ef.typ )
            {
              case 'N':
              case 'A':
              case 'a':
                String str1 = ef.tf.getText();
                if( str1.length() >= owner.ebus.e_col )
                {
                  // Keeps e_col - 1 characters. With e_col = 10, a 12-character entry becomes its
                  // first 9 characters. Entries shorter than e_col are left unchanged.
                  str1 = str1.substring( 0, owner.ebus.e_col - 1 );
                  ef.tf.setText( str1 );
                  // A caret left beyond the shortened text is reset to 0.
                  if( ef.tf.getCaretPosition() > str1.length() )
                    ef.tf.setCaretPosition( 0 );

                  owner.variable_zuweisen( owner.aktuelles_feld );
                  synchronized (owner.macro_sync)
                  {
                    owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                  }
                }
                return 1;

              case 'E':
                if( ef.ta != null )
                {
                  str2 = ef.ta.getText();
                }
                // If both ta and tf exist, the text field is read last. Its text is the one
                // truncated and written into both components.
                if( ef.tf != null )
                {
                  str2 = ef.tf.getText();
                }
                if( str2.length() >= owner.ebus.e_col )
                {
                  str2 = str2.substring( 0, owner.ebus.e_col - 1 );
                  if( ef.ta != null )
                  {
                    ef.ta.setText( str2 );
                    if( ef.ta.getCaretPosition() > str2.length() )
                      ef.ta.setCaretPosition( 0 );
                  }
                  if( ef.tf != null )
                  {
                    ef.tf.setText( str2 );
                    if( ef.tf.getCaretPosition() > str2.length() )
                      ef.tf.setCaretPosition( 0 );
                  }
                  owner.variable_zuweisen( owner.aktuelles_feld );
                  if( macro_nach != 0 )
                  {
                    owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                            false, 0, -1, 5, owner.aktuelles_feld );
                    return 0;
                  }

                  synchronized (owner.macro_sync)
                  {
                    owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                  }
                }
                return 1;

              case 'M':
                if( ef.editierbar )
                {
                  String str = ef.editor.getText();
                  if( str.length() >= owner.ebus.e_col )
                  {
                    str = str.substring( 0, owner.ebus.e_col - 1 );
                    ef.editor.setText( str );

                    owner.variable_zuweisen( owner.aktuelles_feld );
                    if( macro_nach != 0 && owner.ebus.gr_listbox_fl == 1 )
                    {
                      owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                              false, 1, 6, -1,
                              owner.aktuelles_feld );
                      return 0;
                    }

                    synchronized (owner.macro_sync)
                    {
                      owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                    }
                  }
                  return 1;
                }
                break;

              default:
                break;
            }
            break;

          // Stammdaten-Dialog
          case 5:
            // The stammdaten dialog is only offered in a stammdaten mask, and outside mode 0 only
            // if stv_fl is set.
            if( owner.stammdatenMaske == 0 )
              break;
            if( owner.ebus.modus != 0 && owner.ebus.stv_fl == 0 )
              break;
            if( owner.stvDialog( 0 ) != 0 )
            {
              int i = 1;
              // After the dialog reports a change, input restarts at field 1.
              owner.feld_ansprung( i, true, false, i, 1, 1, null, null );
              return 0;
            }
            break;

          // Bildschirm-Druck
          case 6:
            if( !owner.ebus.ist_applet )
              owner.ebus.printScreen();
            break;

          // Eingabe Ende
          case 7:
            if( owner.ebus.end_fl == 1 )
            {
              // Only records the end request here. The later navigation blocks act on eingabeEnde.
              owner.eingabeEnde = true;
              owner.ebus.end_taste = 1;
              owner.eingabeEnde_feldnr = 99999;
            }
            break;

          default:
            break;
        }

      //----- ab hier feldänderungs-macro und feld verlassen -----

      if( ef.typ == 'E'
              && macro_nach != 0
              && ! owner.eingabeEnde
              && ( e.getKeyCode() == KeyEvent.VK_RIGHT
              || e.getKeyCode() == KeyEvent.VK_LEFT
              || (e.getKeyCode() == KeyEvent.VK_UP && ef.ta != null)
              || (e.getKeyCode() == KeyEvent.VK_DOWN && ef.ta != null) ) )

      {
        owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                false, 0, -1, 5, owner.aktuelles_feld );
        // Marks that a field-change macro is already running for this key. The branches below then
        // return 0 instead of processing the key buffer a second time.
        macro_gestartet = 1;
      }

      // In a text area, Enter and the arrow keys move inside the text and never leave the field.
      if( ef.ta != null && ! owner.eingabeEnde
              && ( e.getKeyCode() == KeyEvent.VK_ENTER
              || e.getKeyCode() == KeyEvent.VK_LEFT
              || e.getKeyCode() == KeyEvent.VK_RIGHT
              || e.getKeyCode() == KeyEvent.VK_UP
              || e.getKeyCode() == KeyEvent.VK_DOWN ) )
      {
        if( macro_gestartet == 0 )
        {
          synchronized (owner.macro_sync)
          {
            owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
          }
          return 1;
        }
        else
          return 0;
      }

      // Up and Down scroll a scroll bar field instead of changing fields.
      if( ef.sb != null && ! owner.eingabeEnde &&
              ( e.getKeyCode() == KeyEvent.VK_UP
              || e.getKeyCode() == KeyEvent.VK_DOWN ) )
      {
        if( macro_gestartet == 0 )
        {
          synchronized (owner.macro_sync)
          {
            owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
          }
          return 1;
        }
        else
          return 0;
      }

      // Stored only for keys that reach field navigation.
      last_key_pressed = e.getKeyCode();

      if( !e.isControlDown()
              && !e.isAltGraphDown()
              && !e.isAltDown()
              && e.getKeyCode() != KeyEvent.VK_SHIFT )
      {
        if( e.getKeyCode() == KeyEvent.VK_DELETE
                && e.isShiftDown()
                && ef.typ != 'H' && ef.typ != 'F'
                && ef.typ != 'a'
                )
        {
          // The first existing component among tf, ta and editor receives the cut. The same order
          // is used for paste below.
          if( ef.tf != null )
          {
            ef.tf.cut();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.ta != null )
          {
            ef.ta.cut();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.editor != null )
          {
            ef.editor.cut();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
        }
        if( e.getKeyCode() == KeyEvent.VK_INSERT
                && e.isShiftDown() )
        {
          if( ef.tf != null )
          {
            ef.tf.paste();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.ta != null )
          {
            ef.ta.paste();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.editor != null )
          {
            ef.editor.paste();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
        }
        if( e.getKeyCode() == KeyEvent.VK_ENTER
                && ef.typ != 'B' && ef.typ != 'P'
                && ef.typ != 'H' && ef.typ != 'F'
                )
        {
          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          // enter löst den ersten Button der Maske aus
          for ( int i = 0; i < owner.anzahl_felder; i++ )
            if( ( (EbusField) owner.felder.elementAt( i ) ).typ == 'P' )
            {
              int m = ( (EbusField) owner.felder.elementAt( i ) ).macro_nach;
              e.consume();
              owner.variable_zuweisen( owner.aktuelles_feld );
              ( (EbusField) owner.felder.elementAt( i ) ).bu.doClick( 200 );
              // The macro number is read before the click. The buffer is replayed here only when
              // the button has no macro of its own.
              if( m == 0 )
              {
                synchronized (owner.macro_sync)
                {
                  owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                }
              }
              return 1;
            }
        }
        if( ( e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE )
                && ( ef.typ == 'B' || ef.typ == 'P' ) )
        {
          ef.bu.doClick( 200 );
          if( macro_nach == 0 )
          {
            synchronized (owner.macro_sync)
            {
              owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
            }
          }
          e.consume();
          return 1;
        }

        // With tab_fl == 0, Tab is returned without being consumed.
        if( e.getKeyCode() == KeyEvent.VK_TAB && owner.ebus.tab_fl == 0 )
          return 1;

        if( e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER )
        {
          e.consume();

          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          // An empty 'A'/'a' field whose allowed characters exclude space cannot be left forward.
          // The allowed characters are shown instead. Shift+Tab is exempt.
          if( ( ef.typ == 'A' || ef.typ == 'a' ) && zul_zeichen.length() > 0
                  && zul_zeichen.indexOf( ' ' ) < 0 && !e.isShiftDown()
                  && ef.tf.getText().length() == 0 )
          {
            owner.meldung( owner.ebus.getString( "Zulässige Zeichen:" ) + " <"
                    + zul_zeichen + ">" );
            return 1;
          }

          if( e.isShiftDown() )
          {
            int i;
            // At field 1, moving back wraps to the last field only with rotate_fl and outside a
            // stammdaten mask.
            if( owner.aktuelles_feld == 1 )
              if( owner.ebus.rotate_fl == 0 || owner.stammdatenMaske != 0 )
                return 1;
              else
              {
                i = owner.anzahl_felder;
                owner.vorheriges_feld = owner.anzahl_felder + 1;
              }
            else
              i = owner.aktuelles_feld - 1;

            if( owner.pruefenDatum() == -1 )
              return 1;

            // With back_fl == 0, backward movement is disabled after the date check.
            if( owner.ebus.back_fl == 0 )
              return 1;

            owner.variable_zuweisen( owner.aktuelles_feld );

            if( (ef.typ == 'L' || ef.typ == 'M') &&
                    owner.ebus.gr_listbox_fl == 1 && macro_nach != 0 )
            {
              owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                      false, 1, 6, -1,
                      owner.aktuelles_feld );
              return 0;
            }

            // no_macro_on_exit_fl suppresses the exit macro for all field types except 'E'.
            if( (ef.typ == 'E' || owner.ebus.no_macro_on_exit_fl == 0)
                    && macro_nach != 0 )
            {
              int e_listbox_change_typ = -1;
              if( ef.typ == 'E' )
                e_listbox_change_typ = 4;

              owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                      false, 1, -1, e_listbox_change_typ,
                      owner.aktuelles_feld );
              return 0;
            }

            owner.feld_ansprung( i, true, false, i, 1, -1, null, null );
          }
          else
          {
            int i;
            if( owner.aktuelles_feld == owner.anzahl_felder )
            {
              // Reads as (rotate_fl and not end-of-input) or stammdaten mask. A stammdaten mask
              // always wraps from the last field to field 1. Otherwise the last field stays
              // current.
              if( owner.ebus.rotate_fl != 0 && ! owner.eingabeEnde
                      || owner.stammdatenMaske == 1 )
              {
                i = 1; //springt wieder zurück zum 1. Feld
                owner.vorheriges_feld = -1;
              }
              else
                i = owner.aktuelles_feld;
            }
            else
              i = owner.aktuelles_feld + 1;

            // Leaving the last field with no wrap target ends the pending end-of-input state, so
            // the next key is handled normally.
            if( i == owner.aktuelles_feld &&
                    owner.eingabeEnde )
            {
              owner.eingabeEnde = false;
              owner.eingabeEnde_mouseEvent = null;
              owner.ebus.end_taste = 0;
            }

            // On a failed date check, any pending end-of-input is dropped and focus is set back to
            // the current field. The change macro is not run.
            if( owner.pruefenDatum() == -1 )
            {
              owner.eingabeEnde = false;
              owner.eingabeEnde_mouseEvent = null;
              owner.ebus.end_taste = 0;
              owner.feld_ansprung( owner.aktuelles_feld, false, false, owner.aktuelles_feld, 0, 1, null, null );
              return 0;
            }

            owner.variable_zuweisen( owner.aktuelles_feld );

            if( ef.typ != 'R' && ef.typ != 'C' && ef.typ != 'B' &&
                    ef.typ != 'P' && macro_nach != 0 )
            {
              int e_listbox_change_typ = -1;
              int e_edit_change_typ = -1;
              // The elses bind to the inner ifs. For list fields with a macro, Tab gives change
              // type 5, and Enter gives 4 only when gr_listbox_fl is set. Otherwise Enter returns
              // here and the field is not left.
              if( ef.typ == 'L' || ef.typ == 'M' )
                if( e.getKeyCode() == KeyEvent.VK_TAB )
                  e_listbox_change_typ = 5;
                else if( owner.ebus.gr_listbox_fl != 0 )
                  e_listbox_change_typ = 4;
                else
                  return 1;

              if( ef.typ == 'E' )
                if( e.getKeyCode() == KeyEvent.VK_TAB )
                  e_edit_change_typ = 3;
                else
                  e_edit_change_typ = 2;

              owner.markierungAus( ef );

              owner.macro_ausfuehren_thread( 1, owner.aktuelles_feld, macro_nach, i, 0, 0, 0,
                      true, 1, e_listbox_change_typ, e_edit_change_typ,
                      owner.aktuelles_feld );
              return 0;
            }

            // If the index file write fails, the field is not left.
            if( owner.stvWriteIndexdatei( owner.aktuelles_feld ) == -1 )
              return 1;

            owner.feld_ansprung( i, true, false, i, 1, 1, null, null );
          }
          return 0;
        }

        // && binds tighter than ||, so the trailing "|| owner.eingabeEnde" alone enters this
        // block. After the end key (case 7), any key without Ctrl/Alt/AltGr therefore runs the
        // forward-leave logic.
        if( e.getKeyCode() == KeyEvent.VK_DOWN &&
                ef.typ != 'L' && ef.typ != 'M' &&
                ( ef.typ != 'E' || ef.ta == null ) &&
                !e.isShiftDown()
                || e.getKeyCode() == KeyEvent.VK_RIGHT &&
                ( ef.typ == 'R' || ef.typ == 'C' ||
                        ef.typ == 'B' || ef.typ == 'P' ||
                        (ef.typ == 'M' && ! editierbar) ||
                        ef.typ == 'L' || ef.typ == 'O' ) &&
                !e.isShiftDown()
                || owner.eingabeEnde )
        {
          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          if( ( ef.typ == 'A' || ef.typ == 'a' ) && zul_zeichen.length() > 0
                  && ef.tf.getText().length() == 0
                  && zul_zeichen.indexOf( ' ' ) < 0 )
          {
            owner.meldung( owner.ebus.getString( "Zulässige Zeichen:" ) + " <"
                    + zul_zeichen + ">" );
            return 1;
          }

          int i;
          if( owner.aktuelles_feld == owner.anzahl_felder )
          {
            if( owner.ebus.rotate_fl != 0 && ! owner.eingabeEnde ||
                    owner.stammdatenMaske == 1 )
            {
              i = 1; //springt wieder zurück zum 1. Feld
              owner.vorheriges_feld = -1;
            }
            else
              i = owner.aktuelles_feld;
          }
          else
            i = owner.aktuelles_feld + 1;

          if( i == owner.aktuelles_feld &&
                  owner.eingabeEnde )
          {
            owner.eingabeEnde = false;
            owner.eingabeEnde_mouseEvent = null;
            owner.ebus.end_taste = 0;
          }

          e.consume();

          if( owner.pruefenDatum() == -1 )
          {
            owner.eingabeEnde = false;
            owner.eingabeEnde_mouseEvent = null;
            owner.ebus.end_taste = 0;
            owner.feld_ansprung( owner.aktuelles_feld, false, false, owner.aktuelles_feld, 0, 1, null, null );
            return 0;
          }

          if( ef.typ != 'R' && ef.typ != 'C' && ef.typ != 'B' &&
                  ef.typ != 'P' && ef.typ != 'H' && ef.typ != 'F' && macro_nach != 0 )
          {
            // In end-of-input mode, the change types are stored directly and feld_ansprung is
            // asked to handle the current field toward target i. No macro thread is started here.
            if( owner.eingabeEnde )
            {
              if( ef.typ == 'L' || ef.typ == 'M' )
                owner.ebus.e_listbox_change = 5;

              if( ef.typ == 'E' )
                owner.ebus.e_edit_change = 3;

              owner.feld_ansprung( owner.aktuelles_feld, false, true, i, 1, 1, null, null );
              return 0;
            }

            int e_listbox_change_typ = -1;
            int e_edit_change_typ = -1;
            if( ef.typ == 'L' || ef.typ == 'M' )
              e_listbox_change_typ = 5;

            if( ef.typ == 'E' )
              e_edit_change_typ = 3;

            owner.macro_ausfuehren_thread( 1, owner.aktuelles_feld, macro_nach, i, 0, 0, 0,
                    true, 1, e_listbox_change_typ,
                    e_edit_change_typ,
                    owner.aktuelles_feld );
            return 0;
          }

          owner.variable_zuweisen( owner.aktuelles_feld );

          if( owner.stvWriteIndexdatei( owner.aktuelles_feld ) == -1 )
            return 1;

          owner.markierungAus( ef );

          owner.feld_ansprung( i, true, false, i, 1, 1, null, null );
          return 0;
        }

        if( e.getKeyCode() == KeyEvent.VK_UP &&
                ef.typ != 'L' && ef.typ != 'M' &&
                ( ef.typ != 'E' || ef.ta == null ) &&
                !e.isShiftDown() ||
                ( e.getKeyCode() == KeyEvent.VK_LEFT &&
                        ( ef.typ == 'R' || ef.typ == 'C' ||
                                ef.typ == 'B' || ef.typ == 'P' ||
                                (ef.typ == 'M' && ! editierbar) ||
                                ef.typ == 'L' || ef.typ == 'O' ) &&
                        !e.isShiftDown() ) )
        {
          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          int i;
          // Only Up, not Left, marks the move as a back key.
          if( e.getKeyCode() == KeyEvent.VK_UP )
            owner.ebus.back_taste = 1;

          if( owner.aktuelles_feld == 1 )
            if( owner.ebus.rotate_fl == 0 || owner.stammdatenMaske != 0 )
              return 1;
            else
            {
              i = owner.anzahl_felder;
              owner.vorheriges_feld = owner.anzahl_felder + 1;
            }
          else
            i = owner.aktuelles_feld - 1;

          // Consumed only after the field-1 check, so Up at field 1 without wrapping is not
          // consumed.
          e.consume();

          if( owner.pruefenDatum() == -1 )
            return 1;

          if( owner.ebus.back_fl == 0 )
            return 1;

          owner.variable_zuweisen( owner.aktuelles_feld );
          if( ( ef.typ == 'L' || ef.typ == 'M' )
                  && owner.ebus.gr_listbox_fl == 1 && macro_nach != 0 )
          {
            owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                    false, 1, 6, -1, owner.aktuelles_feld );
            return 0;
          }
          if( (ef.typ == 'E' || owner.ebus.no_macro_on_exit_fl == 0)
                  && macro_nach != 0 )
          {
            int e_edit_change_typ = -1;
            if( ef.typ == 'E' )
              e_edit_change_typ = 4;

            owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                    false, 1, -1, e_edit_change_typ,
                    owner.aktuelles_feld );
            return 0;
          }
          owner.feld_ansprung( i, true, false, i, 1, -1, null, null );
          return 0;
        }

        if( e.getKeyCode() == KeyEvent.VK_ESCAPE )
        {
          e.consume();
          if( owner.ebus.home_fl == 0 )
            return 1;

          if( ( ef.typ == 'L' || ef.typ == 'M' )
                  && macro_nach != 0
                  && owner.ebus.gr_listbox_fl == 1 )
          {
            // macro in eigenem thread
            final int i = owner.aktuelles_feld;
            // The current field number is captured now, because aktuelles_feld can change before
            // the thread runs. The macro runs directly on a new thread rather than through
            // macro_ausfuehren_thread.
            Runnable eat =
                    new Runnable()
                    {
                      public void run()
                      {
                        owner.macro_ausfuehren( 1, macro_nach, 0, 1, 0, 0,
                                false, 0, 1, 6, -1, -1,
                                i );
                      }
                    };
            new Thread( eat ).start();
            return 1;
          }

          if( ( ef.typ == 'E' || owner.ebus.no_macro_on_exit_fl == 0 )
                  && macro_nach != 0 )
          {
            // macro in eigenem thread
            final int i = owner.aktuelles_feld;
            Runnable eat =
                    new Runnable()
                    {
                      public void run()
                      {
                        owner.macro_ausfuehren( 1, macro_nach, 0, 1, 0, 0,
                                false, 0, 1, -1, -1, -1,
                                i );
                      }
                    };
            new Thread( eat ).start();
            return 1;
          }

          // Inside a tab control that is not waiting, Escape does nothing further and does not end
          // the mask.
          if( owner.ebusTabcon != null && owner.ebusTabcon.warten == 0 )
            return 1;

          owner.maskeBeenden( 1, null );
          return 1;
        }
      }

      // Any key not taken by a branch above is replayed from the buffer under macro_sync, unless a
      // macro was already started for it.
      if( macro_gestartet == 0 )
      {
        synchronized (owner.macro_sync)
        {
          owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
        }
        return 1;
      }
      return 0;
    }

  }
}
