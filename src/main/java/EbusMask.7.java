import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class EbusMask implements Runnable
{ public Ebus ebus;
  private int window;
  public int hoehe;
  public int breite;
  public int masknr;
  public int masknr1;
  public EbusWindow ebusWindow= null;
  public int anzahl_felder= 0;
  public JDialog dialog= null;
  public Vector felder= new Vector<>(10, 5);
  public int aktuelles_feld= 0;
  public int maske_init= 1;
  private int thread_macro_nr= 0;
  boolean naechste_taste_moeglich= true;
  private boolean naechste_taste_holen= false;
  public boolean maske_beendet= false;
  public boolean macro_laeuft= false;
  public Object macro_sync= new Object();
  private boolean maske_gestartet= false;

  public static class EbusField implements KeyListener, ActionListener, FocusListener,
                                           ListSelectionListener, AdjustmentListener, CaretListener,
                                           HyperlinkListener
  { public int x, y;
    public int breite, hoehe;
    private int max_z;
    public char typ, gross_klein, sonderzeichen;
    public double zeile, spalte;
    private String formatstring;
    private String zul_zeichen;
    public String buttatt;
    public JTextField tf, editor;
    public EbusTextArea ta;
    public EbusCheckBox cb;
    public EbusRadioButton rb;
    public JScrollBar sb;
    public EbusSelecta ebusSelecta;
    public Component feldcomp2;
    public int textfeld, macro_nach;
    public String aktueller_wert;
    private boolean editierbar;
    public int mouse_pressed;
    public double feld_hoehe;
    private double feld_breite;
    private double feld_breite_1;
    public String name;
    public Font feldfont;
    private double scroll_hoehe, scroll_breite;
    public boolean feld_angesprungen;
    final EbusMask mask;

    //****************************************************************************
    //ebusResize * ebusResize * ebusResize * ebusResize * ebusResize * ebusResize
    //****************************************************************************
    public int ebusResize(int check_boxen)
    { int found= -1;
      // Places and sizes the field's component and returns the index of the first box that
      // contains it, or -1. Fields of type 't' are left untouched; type 'S' only resizes its
      // selector.
      Insets boxInset= new Insets(0, 0, 0, 0);
      if (typ == 't') return found;
      //  Groesse festlegen
      this.y= (int)((this.zeile - 1) * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) + 1);
      this.x= (int)((this.spalte - 1) * mask.ebus.pixel_spalte) + 1;
      // One row high gives 16 + 4 - 1 = 19 pixels with the values above.
      this.hoehe= (int)(feld_hoehe * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) - 1);
      this.breite= (int)(feld_breite * mask.ebus.pixel_spalte) + 7;
      if (typ == 'S')
      { if (ebusSelecta != null)
          ebusSelecta.resize(this.y,this.x);
        return found;
      }
      if (typ == 'A' || typ == 'a' || typ == 'E')
      { if (feld_breite == 1)
        { this.breite= (int)(mask.ebus.eb_alpha_len_1 * mask.ebus.pixel_spalte) + 7;
        }
        if (feld_breite == 2)
        { this.breite= (int)(mask.ebus.eb_alpha_len_2 * mask.ebus.pixel_spalte) + 7;
        }
      }
      if (formatstring.length() > 0)
      { if (formatstring.charAt(0) == '^')
        { FontMetrics fontMetrics=
            mask.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont);
          int breite= this.breite;
          if (formatstring.length() == 10)
            this.breite=
              fontMetrics.stringWidth("00000000" + mask.ebus.datum_tr + mask.ebus.datum_tr);
          else
            this.breite=
              fontMetrics.stringWidth("000000" + mask.ebus.datum_tr + mask.ebus.datum_tr);
          this.breite=this.breite + 7;
          // In num_field_mode 1 the field is right-aligned: x moves by the old width minus the new
          // one, keeping the right edge.
          if (mask.num_field_mode == 1)
            this.x= this.x + breite - this.breite;
        }
        else if (typ == 'N' && mask.num_field_mode != 0)
        { String breitenstring= "";
          for (int i= 0; i < formatstring.length(); i++)
            breitenstring= breitenstring + "9";
          FontMetrics fontMetrics=
            mask.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont);
          int breite= this.breite;
          this.breite=fontMetrics.stringWidth(breitenstring);
          this.breite=this.breite + 7;
          if (this.breite < breite) this.breite= breite;
          else
            if (mask.num_field_mode == 1)
              this.x= this.x + breite - this.breite;
        }
      }
      // A scroll dimension of 0 falls back to the scrollbar's preferred size across its
      // orientation.
      if (check_boxen == 1 && typ == 'O')
      {	this.hoehe= (int)(scroll_hoehe * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand));
        this.breite= (int)(scroll_breite * mask.ebus.pixel_spalte);
        if (buttatt.charAt(0) == 'H')
        { if (scroll_hoehe == 0)
            this.hoehe= sb.getUI().getPreferredSize(sb).height;
        }
        else if (scroll_breite == 0)
          this.breite= sb.getUI().getPreferredSize(sb).width;
      }
      if (typ== 'T' && feld_breite_1 == 0.0)
      { this.breite= mask.ebus.mainframe.getContentPane().getGraphics()
        .getFontMetrics(feldfont).stringWidth(this.name);
        textfeld=1;
      }
      // Coordinates become relative to the first enclosing box, minus its insets, and are clamped
      // at 0.
      for (int i= 0; i < mask.boxen.size(); i++)
      { EbusBox box= (EbusBox)mask.boxen.elementAt(i);
        if (this.y >= box.y + box.diff_y && this.y < box.y + box.hoehe - box.diff_y)
          if (this.x >= box.x + box.diff_x && this.x < box.x + box.breite - box.diff_x)
          { boxInset= box.getInsets();
            this.y= this.y - box.y - boxInset.top;
            if (this.y < 0) this.y= 0;
            this.x= this.x - box.x - boxInset.left;
            // Label fields without a set width are centred inside a centring box using the box's
            // font.
            if (typ== 'T' && feld_breite_1 == 0.0 && box.zentriert == 1)
            { this.breite= mask.ebus.mainframe.getContentPane().getGraphics()
              .getFontMetrics(box.font).stringWidth(name);
              this.x=(box.breite - this.breite) / 2 - boxInset.left;
            }
            if (this.x<0) this.x=0;
            found=i;
            break;
          }
      }
      // Bounds are applied only when check_boxen is 1; otherwise only the values are computed.
      if (check_boxen == 1 && feldcomp2 != null)
      { if (typ == 'C') cb.setGap();
        if (typ == 'R') rb.setGap();
        feldcomp2.setBounds(this.x, this.y, this.breite, this.hoehe);
      }
      return found;
    }

    /**
     * Field numbers are 1-based: the field at index i is number i + 1.
     */
    public void feldvar_zuweisen()
    { for (int i= 0; i < mask.anzahl_felder; i++)
      { EbusField field= (EbusField)mask.felder.elementAt(i);
        if (field == this)
        { mask.variable_zuweisen(i + 1);
          break;
        }
      }
    }

    /**
     * Ignored until the mask has started; the current field number is captured at call time and
     * moving runs on its own thread.
     */
    public void naechstesFeld(boolean wait_for_focus, boolean heraus_move)
    { if (!mask.maske_gestartet) return;
      {  EbusMask$30 runner= new EbusMask$30(this, wait_for_focus, heraus_move, mask.aktuelles_feld);
      	new Thread(runner).start();
      }
    }

    //Klasse ListenEditFeld zum Auswerten der Buchstabentasten in Datenfeldern
    //************************************************************************
    protected static class ListenEditFeld extends PlainDocument
    { final EbusField owner;

      protected ListenEditFeld(EbusField myowner)
      { owner= myowner;
      }

      public void insertString(int offset, String insstr, AttributeSet a)
      throws BadLocationException
      { if (owner.gross_klein == 'G') insstr= insstr.toUpperCase();
        if (owner.gross_klein == 'K') insstr= insstr.toLowerCase();

        //  Nur zulaessige Zeichen uebernehmen
        String str1= "";
        // An empty zul_zeichen allows every character; each rejected character shows the message
        // once.
        for (int i= 0; i < insstr.length(); i++)
        { if (owner.zul_zeichen.length() == 0
           || owner.zul_zeichen.indexOf(insstr.charAt(i)) >= 0)
            str1 += insstr.substring(i, i + 1);
          else
            owner.mask.meldung(owner.mask.ebus.getString("Zulässige Zeichen:")
                               + " <" + owner.zul_zeichen + ">");
        }
        // The raw input is kept so the key macro receives the typed character even if it was
        // converted or filtered.
        String eingabe= insstr;
        insstr= str1;
        //Euro ggfs. ersetzen
        for (int i= 0; i < insstr.length(); i++)
        { if (insstr.charAt(i) == '\u0080')
            insstr= insstr.substring(0, i) + owner.mask.ebus.euroString.substring(0, 1)
                    + insstr.substring(i + 1);
        }
        //Makro fuer Tastendruck (Event 191) ausfuehren
        char char1= 0;
        if (eingabe.length() > 0) char1= eingabe.charAt(0);
        boolean char_set= false;
        // The key macro (event 191) runs only when exactly one character is left after filtering
        // and that character is between 1 and 255, so pasted text skips it.
        if (insstr.length() == 1 && owner.mask.ebus.getOnEvent(191).macroNummer != 0
         && char1 > 0 && char1 < 256)
        { owner.mask.ebus.setEbusKey(char1, offset);
          String ausgabestring= "";
          if (owner.mask.aktuelles_feld > 0)
            ausgabestring=
              ((EbusField)owner.mask.felder.elementAt(owner.mask.aktuelles_feld - 1)).aktueller_wert;
          owner.mask.ebus.eb_fndata=
            owner.mask.ebus.__atod(ausgabestring);
          owner.mask.ebus.eb_fadata= ausgabestring;
          owner.mask.ebus.eb_trans= 0;
          EbusMacroRetcode retcode=
            owner.mask.ebus.onEventMacro_ausfuehren(191, 0);
          // An eb_trans other than 0 or 99 means the macro supplies the field value itself (1
          // numeric, else text) and the typed character is dropped.
          if (retcode.eb_trans != 0 && retcode.eb_trans != 99)
          { EbusField field=
              (EbusField)owner.mask.felder.elementAt(owner.mask.aktuelles_feld - 1);
            if (retcode.eb_trans == 1)
              owner.mask.setText(owner.mask.aktuelles_feld,
                                 String.valueOf(retcode.eb_ndata));
            else
            { EbusField field2=
                (EbusField)owner.mask.felder.elementAt(owner.mask.aktuelles_feld - 1);
              owner.mask.setText(owner.mask.aktuelles_feld,
                                 retcode.eb_adata);
            }
            return;
          }
          // The macro may replace the key; any eb_key outside 1..255 swallows the keystroke.
          if (retcode.eb_key > 0 && retcode.eb_key < 256)
          { char_set= true;
            insstr= Character.toString((char)retcode.eb_key);
          }
          else
          { return;
          }
        }

        //Zulässige Zeichen ggfs. ausfiltern
        if (owner.sonderzeichen == 'N')
        { String str2= insstr;
          insstr= "";
          for (int i= 0; i < str2.length(); i++)
          { if (Character.isDigit(str2.charAt(i)) ||
                Character.isLetter(str2.charAt(i)) ||
                str2.charAt(i) == ' ')
              insstr += str2.substring(i, i+1);
          }
        }

        //  Cursorposition im Feld ermitteln
        int letzte_spalte= -1;  //  keine Cursor-Position ermittelbar
        // Caret is taken from tf, then ta, then editor; with none of them it stays -1, so neither
        // clearing nor replace-from-start applies.
        if (owner.tf != null) letzte_spalte= owner.tf.getCaretPosition();
        else if (owner.ta != null) letzte_spalte= owner.ta.getCaretPosition();
        else if (owner.editor != null) letzte_spalte= owner.editor.getCaretPosition();

        if (owner.mask.aktuelles_feld > 0 && owner.mask.ebus.fieldmark_fl == 0
         && owner.mask.ebus.clear_fl == 0)
        { EbusField field=
            (EbusField)owner.mask.felder.elementAt(owner.mask.aktuelles_feld - 1);
          // The first key typed at column 0 after jumping into the field clears the whole content;
          // the flag is reset right after, so only that first key clears.
          if (letzte_spalte == 0)
            if (field.feld_angesprungen == true)
            { super.remove(0, getLength());
            }
          field.feld_angesprungen=false;
        }

        if (owner.mask.ebus.eb_insalpha == 0)
        { int len_neu;
          //  Cursor beginnt am Spaltenanfang: also ersetzen!
          if (letzte_spalte == 0)
          { len_neu= insstr.length();
            if (len_neu > getLength()) len_neu= getLength();
            offset= 0;
          }
          else
          { len_neu= insstr.length();
            // In overwrite mode as many characters are removed as are inserted, clipped at the end
            // of the text: length 5, offset 3 and 4 new characters remove only 2.
            if (offset+len_neu > getLength()) len_neu= getLength() - offset;
          	}
          super.remove(offset, len_neu);
          // Inserted text is cut so the field never exceeds max_z; max_z 10, length 8 and 4 new
          // characters keep 2. A max_z of 0 means no limit.
          if (getLength() + insstr.length()>owner.max_z && owner.max_z>0)
            insstr= insstr.substring(0, owner.max_z - getLength());
          super.insertString(offset, insstr, a);
        }
        else
        { // eb_insalpha(1) - Alphafelder
          if (getLength() + insstr.length()>owner.max_z && owner.max_z>0)
            insstr= insstr.substring(0, owner.max_z - getLength());
          super.insertString(offset, insstr, a);
        }

        //Makro bei editierbaren Feldern in eigenem Thread starten
        if (owner.editierbar && owner.macro_nach != 0 && owner.mask.maske_init == 0)
        { int aktuelles_feld= owner.mask.aktuelles_feld;
          EbusMask$31 runner=
            new EbusMask$31(this, aktuelles_feld);
          new Thread(runner).start();
        }
        //Makro bei Feldern vom Typ 'E' in eigenem Thread starten
        if (owner.typ == 'E' && owner.macro_nach != 0 && owner.mask.maske_init == 0)
        { int aktuelles_feld= owner.mask.aktuelles_feld;
          EbusMask$32 runner=
            new EbusMask$32(this, aktuelles_feld);
          new Thread(runner).start();
        }
        // Only after a macro-supplied key is inserted is the keyboard buffer processed further.
        if (char_set) owner.mask.ebus.tastaturPufferVerarbeiten(owner.mask.ebus.aktuelles_feld);
      }

      public void remove(int offset, int len)
      throws BadLocationException
      { super.remove(offset, len);

        //Makro bei editierbaren Feldern in eigenem Thread starten
        if (owner.editierbar && owner.macro_nach != 0 && owner.mask.maske_init == 0)
        { int aktuelles_feld= owner.mask.aktuelles_feld;
          EbusMask$33 runner=
            new EbusMask$33(this, aktuelles_feld);
          new Thread(runner).start();
        }
        //Makro bei Feldern vom Typ 'E' in eigenem Thread starten
        if (owner.typ == 'E' && owner.macro_nach != 0 && owner.mask.maske_init == 0)
        { int aktuelles_feld= owner.mask.aktuelles_feld;
          EbusMask$34 runner=
            new EbusMask$34(this, aktuelles_feld);
          new Thread(runner).start();
        }
      }
    }

    //**************************************************************************************
    //adjustmentValueChanged adjustmentValueChanged adjustmentValueChanged adjustmentValueChan
    //**************************************************************************************
    public void adjustmentValueChanged(AdjustmentEvent e)
    { if (!mask.maske_gestartet) return;
      // No change against the stored value ends here, so setting the value from code does not
      // loop.
      if (aktueller_wert.equals(new Integer(sb.getValue()).toString())) return;
      // While a macro runs, a scroll field is reset to its stored value, undoing the user's
      // change.
      synchronized (mask.macro_sync)
      {  if (mask.macro_laeuft)
         { if (typ == 'O')
           { for (int i=0; i < mask.anzahl_felder; i++)
             { EbusField field= (EbusField)mask.felder.elementAt(i);
               if (field == this)
               { mask.setText(i+1, aktueller_wert);
               }
             }
           }
           return;
         }
      }
      int aktuelles_feld= mask.aktuelles_feld;  //  Markierfeld
      for (int i=0; i < mask.anzahl_felder; i++)
      { EbusField field= (EbusField)mask.felder.elementAt(i);
        if (field == this)
        { aktuelles_feld= i+1;  //  Feldnummer des rufenden Feldes
          break;
        }
      }
      if (aktuelles_feld < 1) return;
      // When another field has focus, a failed date check aborts; otherwise that field's value is
      // stored and focus moves here before the event is handled on a thread.
      if ((EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1) != this && (mask.ebus.button_fl == 1 || typ != 'O'))
      { //Anderes Feld hat den Focus: Wert uebernehmen und Focus auf dieses Feld setzen
        if (mask.pruefenDatum() == -1) return;
        mask.variable_zuweisen(mask.aktuelles_feld);
        mouse_pressed= 0;
	mask.feldFocusParam(aktuelles_feld, 1);
        {  EbusMask$35 runner=
             new EbusMask$35(this, e);
      	new Thread(runner).start();
        }
      }
      else
      { //macro für dieses Feld auf diesem Event
        if (macro_nach != 0)
        { mask.macro_ausfuehren(0, macro_nach,
                                aktuelles_feld, 0, 0, 0, false, 0, 1, 1, -1, -1,mask.aktuelles_feld);
        }
        else
        { mask.variable_zuweisen(aktuelles_feld);
        }
      }
    }

    //**************************************************************************************
    //valueChanged     valueChanged     valueChanged     valueChanged     valueChanged
    //**************************************************************************************
    public void valueChanged(final ListSelectionEvent e)
    { boolean async_aufruf= mask.async_aufruf(this);
      if (!mask.maske_gestartet) return;

      synchronized (mask.macro_sync)
      {  if (mask.macro_laeuft)
         { mask.ebus.getWindowTiefe();
           mask.ebus.getWindowTiefe(mask.ebusWindow);
           // During a running macro an asynchronous call still focuses this field, stores values
           // and queues this field's macro.
           if (async_aufruf && macro_nach != 0)
           { for (int i = 0; i < mask.anzahl_felder; i++)
               if ((EbusField)mask.felder.elementAt(i) == this)
                 mask.feldFocusParam(i+1, 1);
             mask.variable_zuweisen(mask.aktuelles_feld);
             feldvar_zuweisen();
             mask.async_macro_ausfuehren(0, macro_nach, 1, mask.aktuelles_feld);
             return;
           }
           // Otherwise a list changed during a macro is reset to its stored value.
           if (typ == 'L')
           { for (int i=0; i < mask.anzahl_felder; i++)
             { EbusField field= (EbusField)mask.felder.elementAt(i);
               if (field == this)
               { mask.setText(i+1, aktueller_wert);
               }
             }
           }
           return;
         }
       }
      if (mask.aktuelles_feld < 1) return;
      if ((EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1) != this)
      { //Auswahl in einem Feld ohne Focus: in eigenem Thread behandeln
        {	EbusMask$36 runner=
	 	new EbusMask$36(this, e);
       new Thread(runner).start();
        }
        return;
      }
      //Macro, wenn Selektion beendet
      if (macro_nach != 0 && !e.getValueIsAdjusting() && mask.ebus.gr_listbox_fl == 1)
        mask.macro_ausfuehren(0, macro_nach,
                              0, 0, 0, 0, false, 0, 1, 1, 1, -1, mask.aktuelles_feld);
      mask.variable_zuweisen(mask.aktuelles_feld);
    }

    //************************************************************************************
    //caretUpdate      caretUpdate      caretUpdate      caretUpdate      caretUpdate
    //************************************************************************************
    public void caretUpdate(CaretEvent e)
    { if (mask.aktuelles_feld > 0)
        ((EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1)).feld_angesprungen= false;
    }

    //**************************************************************************************
    //hyperlinkUpdate  hyperlinkUpdate  hyperlinkUpdate  hyperlinkUpdate  hyperlinkUpdate
    //**************************************************************************************
    public void hyperlinkUpdate(HyperlinkEvent e)
    { if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        { JEditorPane pane = (JEditorPane) e.getSource();
          if (e instanceof HTMLFrameHyperlinkEvent)
              {
                  HTMLFrameHyperlinkEvent  evt =  (HTMLFrameHyperlinkEvent)e;
                  HTMLDocument doc = (HTMLDocument)pane.getDocument();
                  doc.processHTMLFrameHyperlinkEvent(evt);
              }
          else
          { if (e.getURL().toString().toLowerCase().startsWith("mailto:"))
            { Ebus ebus1= mask.ebus;
              // Seven characters are the "mailto:" prefix.
              String toAddress= e.getURL().toString().substring(7);
              new EbusMail(ebus1, "", "", toAddress, "", "", "",
                           mask.ebus.getString("Neue Nachricht")).dialog();
            }
            else
            { try
              { pane.setPage(e.getURL());
                //Feld bestimmen, in dem der Link gedrueckt wurde
		for (int i= 0; i<mask.anzahl_felder; i++)
                { EbusField field=
                    (EbusField)mask.felder.elementAt(i);
                  if (field==this)
                  { mask.variable_zuweisen(i+1);
                    break;
                  }
                }
                if (macro_nach!= 0)
                { mask.async_macro_ausfuehren(0, macro_nach,
                                 -1, mask.aktuelles_feld);
                }
              }
              catch (Throwable t)
              {}
          } }
        }
    }

    //************************************************************************************
    //keyPressed keyPressed keyPressed keyPressed keyPressed keyPressed keyPressed keyPress
    //************************************************************************************
    public void keyPressed(KeyEvent e)
    { if (e.isConsumed()) return;
      // Alt+Shift+X only logs the mask state and shows a message.
      if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X')
      { mask.ebus.writeLogDatei("EbusMask: " + "Alt/Shift/X" + " " + mask.macro_laeuft + " "
                                + mask.thread_macro_nr + " " + mask.masknr + " " + mask.masknr1);
        mask.meldung("Alt/Shift/X");
        return;
      }
      // The key is buffered when a macro runs, the mask has ended, there is no current field,
      // another field has focus, or the previous key is still being handled.
      synchronized (mask.macro_sync)
      { if (mask.macro_laeuft
         || mask.maske_beendet
         || mask.aktuelles_feld == 0
         || (mask.aktuelles_feld > 0 && this != (EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1))
         || !mask.naechste_taste_moeglich)
        { //  Taste puffern und wieder freigeben
          e.consume();

          // Fields of type 'M' drop such keys except left (37), right (39) and tab (9).
          if (typ == 'M' && !mask.maske_beendet && mask.aktuelles_feld != 0 && e.getKeyCode() != 37
           && e.getKeyCode() != 39 && e.getKeyCode() != 9) return;
          String eingabeString= mask.ebus.keyPressedToString(e);
          synchronized (mask.ebus.tasten_sync)
          { mask.ebus.tastaturPuffer.insertElementAt(eingabeString, 0);
            EbusField field=
              (EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1);
            if (field.typ == 'S' && field.ebusSelecta != null)
              mask.ebus.tastaturPufferVerarbeiten(field.ebusSelecta.jtable);
            else
              mask.feldFocus(mask.aktuelles_feld, 1);
          }
          mask.naechste_taste_holen= true;
          return;
        }
        else
        { if (mask.ebus.isMenuKey(e))
          { if (mask.window == 1)
              mask.ebus.postMenuKey(e);
            return;
          }
          // Further keys are buffered until keyPressed2 returns 1, which frees input and fetches
          // the next buffered key.
          mask.naechste_taste_moeglich= false;
        }
      }
      if (keyPressed2(e) == 1)
      { synchronized(mask.macro_sync)
        { mask.naechste_taste_moeglich= true;
          mask.naechsteTasteHolen();
        }
      }
    }
  }
}
