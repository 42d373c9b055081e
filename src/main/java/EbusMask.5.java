import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

////////////////////////////////////////////////////////
//
//  Darstellung einer Maske in einem Panel
//
////////////////////////////////////////////////////////

public class EbusMask implements Runnable
{
  public Ebus ebus;
  EbusMask ebusmask;
  public EbusWindow ebusWindow = null;

  /**
   * One field of the mask. Which of the component members is used depends on typ, and a field of
   * one type leaves the others unset.
   */
  public static class EbusField
  implements KeyListener,
             ActionListener,
             FocusListener,
             ListSelectionListener,
             AdjustmentListener,
             CaretListener,
             HyperlinkListener
  {
    public int x, y, breite, hoehe;
    private int max_z, max_z_vorkomma, max_z_nachkomma, nks;
    public boolean addfield; // Feld erst aktiv, wenn auf sichtbar gesetzt
    public char typ;
    private char aenderbar;
    private boolean enabled;
    public char gross_klein, sonderzeichen;
    private char autoende;      // Steuerzeichen fuer autoend

    public double zeile, spalte;
    private int feldlaenge;
    public String varname;
    private String formatstring,
                   zul_zeichen;
    public String buttatt;
    public EbusLabel la;             // Label
    public EbusHtmlBrowser html_browser;
    public EbusRTFBrowser rtf_browser;
    //
    public JTextField tf;            // JTextField fuer Char-Felder
    public JTextField editor;        // Editor-Feld fuer Combo-Box
    public EbusTextArea ta;          // JTextArea fuer Memo-Felder
    public EbusCheckBox cb;          // CheckBox
    public EbusRadioButton rb;       // RadioButton 
    public EbusComboBox comb;        // Combo-Box
    public EbusListBox lb;           // List-Box
    public JScrollBar sb;            // ScrollBar
    public EbusSelecta ebusSelecta;         // Selecta
    public EbusTabControl ebusTabControl;   // TabControl
    public DefaultListModel lmodel;
    public EbusButton bu;            // JButton fuer Button-Feld
    private ButtonGroup group;       // Button-Group
    private Document doc;            // Puffer fuer Memo-Felder
    public Component feldcomp2, feldcomp;
    public int textfeld, last_key_pressed;
    private int max_len, init, markieren;
    public int macro_vor, macro_nach;
    int idateiNr, key_bl;
    private int variablenNr, indexNr,
                datums_feld;
    private Color background, foreground,
                  default_background, default_foreground,
                  standard_background, standard_foreground;
    public Color field_background, field_foreground;
    private Color editor_default_background, editor_default_foreground;
    private String letzte_zuweisung;
    public String aktueller_wert;
    private int letzte_zuweis, dateifeld;
    private boolean editierbar;
    private int feld_markieren;
    public int mouse_pressed;
    public double feld_hoehe;
    private double feld_breite, feld_breite_1;
    public String name;
    public Font feldfont;
    private double scroll_hoehe, scroll_breite;
    private int nextfield;
    public boolean feld_angesprungen;
    public int anz_zeilen, original_feldnr;
    public EbusMask parent_ebusmask;
  }

  /**
   * A value of -1 means no override. When box_style is 0 or more, addBox uses it instead of the
   * style read from each box's attributes.
   */
  private int box_font = -1;
  private int box_style = -1;
  /**
   * This is a bit mask and 255 sets every bit. Bit 128 governs text and number fields, 16 the text
   * area of an 'E' field and 8 its text field. While a bit is set, the current field keeps its
   * highlight colors when its value is assigned.
   */
  private int hilitemode = 255;
  private double box_extent_hori = 0.0, box_extent_verti = 0.0;

  /**
   * Counts input fields only. Labels added from text are appended to felder after them without
   * being counted, so felder can hold more entries than anzahl_felder.
   */
  public int anzahl_felder = 0;
  public JPanel panel;
  public Vector boxen = new Vector(10, 5);
  public Vector felder = new Vector(10, 5);

  /**
   * Field numbers are 1-based, so field n sits at felder index n-1.
   */
  public int aktuelles_feld = 0;
  private int hilite_feld = 0;

  public void setText2(int fieldNr, Object value)
  {
    int i;
    char hotkey = 0;
    String buttext;
    String zustext;
    String gabetz = "";

    // fieldNr is 1-based.
    EbusField f_ef = (EbusField) felder.elementAt(fieldNr-1);
    // Fields with textfeld set to 1 ignore every assignment.
    if (f_ef.textfeld == 1) return;

    f_ef.letzte_zuweis = 0;
    if (f_ef.typ == 'N')
    {
      // A Double skips the string parsing below and is shown directly.
      if (value.getClass().getName().equals("java.lang.Double"))
      {
        setTextDouble(fieldNr, (Double)value);
        return;
      }
      buttext = (String)value;
      String s = buttext;

      // Nachkommastellen durch Dezimalpunkt abtrennen
      if (f_ef.nks > 0)
      {
        // The last nks digits are taken as decimals. For example, with nks 2, "12345" becomes
        // "123.45" and "5" is padded to "05" and becomes ".05".
        while (s.length() < f_ef.nks)
          s = "0" + s;
        s = s.substring(0, s.length() - f_ef.nks) +
            "." + s.substring(s.length() - f_ef.nks);
      }

      try
      {
        setTextDouble(fieldNr, new Double(s));
        return;
      } catch(Exception e) {}

      // fuehrende Nullen entfernen und erneut versuchen
      for (i=0;i<s.length();)
        if ((s.length() > f_ef.nks) &&
            (s.charAt(0) == '0')) s = s.substring(1); else break;
      // This is a second attempt after stripping leading zeros; at least nks characters are kept.
      // If parsing still fails, the field shows 0.
      try
      {
        setTextDouble(fieldNr, new Double(s));
        return;
      } catch(Exception e) { s = "0"; }
      setTextDouble(fieldNr, new Double(s));
      return;
    }

    // Menu oder Button
    if (value.getClass().getName().equals("EbusObject"))
    {
      EbusObject eo = (EbusObject)value;
      buttext = eo.variable;
      gabetz = eo.bezeichnung;
      String mm = "&";
      // Only the first '&' marks a hotkey. A trailing '&' is dropped with no hotkey, while "&Save"
      // becomes "Save" with hotkey 'S'.
      int mi = gabetz.indexOf(mm);
      if ((mi >= 0) &&
          (mi == gabetz.length() - 1))
      {
        gabetz = gabetz.substring(0, mi);
        mi = -1;
      }
      if (mi >= 0)
      {
        hotkey =
          Character.toUpperCase(gabetz.charAt(mi+1));
      }
      if (mi >= 0)
      {
        gabetz = gabetz.substring(0, mi) + gabetz.substring(mi+1);
      }
    } else
    {
      buttext = (String)value;
    }

    zustext = EbusStatic.__loeblank(buttext);

    // This is stored before a label's '&' is removed, so for type 'T' the '&' is kept here.
    f_ef.aktueller_wert = zustext;

    // Label
    if (f_ef.typ == 'T')
    {
      String mz = "&";
      int mi = zustext.indexOf(mz);
      if ((mi >= 0) &&
          (mi == zustext.length() - 1))
      {
        zustext = zustext.substring(0, mi);
        mi = -1;
      }
      if (mi >= 0)
      {
        hotkey =
          Character.toUpperCase(zustext.charAt(mi+1));
      }
      if (mi >= 0)
      {
        zustext = zustext.substring(0, mi) + zustext.substring(mi+1);
      }
    }

    switch(f_ef.typ)
    {
      case'A':
      case'a':
           if (!(f_ef.tf.getText().equals(zustext)))
           {
             // zul_zeichen is emptied only while the program sets the text and is restored right
             // after.
             String ss = f_ef.zul_zeichen;
             f_ef.zul_zeichen = "";
             // A caret past the end of the new text is moved to 0 before the text is replaced.
             if (f_ef.tf.getCaretPosition() > zustext.length())
               f_ef.tf.setCaretPosition(0);
             f_ef.tf.setText(zustext);
             f_ef.zul_zeichen = ss;
           }

           // restore line and field color
           if ((fieldNr != aktuelles_feld) ||
               ((hilitemode & 128) == 0))
           if (f_ef.typ == 'A')
             ((EbusTextField)f_ef.tf).setStandardColor(); else
             ((EbusPasswordField)f_ef.tf).setStandardColor();
           break;

      case'M':
           if (!(f_ef.comb.getSelectedItem() != null &&
                 f_ef.comb.getSelectedItem().equals(value)))
           {
             // The listener is detached while the selection is set from code, because JComboBox
             // fires an ActionEvent on selection changes. It is re-attached below.
             f_ef.comb.removeActionListener(f_ef);
             boolean find = false;
             int count = f_ef.comb.getItemCount();
             for (i=0;i<count;i++)
             {
               // Items are matched by toString. If none matches, the selection is cleared.
               if (((String)value).equals(f_ef.comb.getItemAt(i).toString()))
               {
                 find = true;
                 f_ef.comb.setSelectedIndex(i);
                 break;
               }
             }
             // Index -1 clears the selection.
             if (!find)
             {
               f_ef.comb.setSelectedIndex(-1);
             }
             f_ef.comb.addActionListener(f_ef);
           }

           if (f_ef.editierbar)
           {
             if (!(f_ef.editor.getText().equals(zustext)))
             {
               String ss = f_ef.zul_zeichen;
               f_ef.zul_zeichen = "";
               f_ef.editor.setText(zustext);
               f_ef.zul_zeichen = ss;
             }
           }
           break;

      case'T':
           if (!(f_ef.la.getText().equals(zustext)))
           {
             f_ef.la.setText(zustext);
             f_ef.la.setDisplayedMnemonic(hotkey);
           }
           break;

      case'F': // Formular
               break;

      case'H': // HTML-Browser
               try
               {
               // A malformed URL or a failed load is ignored. The page is set on the event thread,
               // and macro_nach is queued after it with the current field number captured now.
               final URL f_url = new URL((String)value);
               final EbusField f_ef2 = f_ef;
               SwingUtilities.invokeLater(new Runnable() {
                 public void run() {
                 try
                 {
                   f_ef2.html_browser.setPage(f_url);
                 } catch(Exception ex) {}
               } } );
               if (f_ef.macro_nach != 0)
               {
                 int f_nr = f_ef.macro_nach;
                 int akt_feld = aktuelles_feld;
                 SwingUtilities.invokeLater(new Runnable() {
                   public void run() {
                   macro_ausfuehren(0, f_nr,
                                     -1, 0,
                                    0,
                                    1, false,
                                    0, 0,
                                    1, -1,
                                    -1, akt_feld);
                 } } );
               }
               } catch(Exception ex) {}
               break;

      case'L':
           if (!(f_ef.lb.getSelectedValue() != null &&
                 f_ef.lb.getSelectedValue().equals(value)))
           {
             // Passing true scrolls the list to the selected entry.
             f_ef.lb.setSelectedValue(value, true);
             f_ef.lb.ensureIndexIsVisible(f_ef.lb.getSelectedIndex());
           }
           // The global field color applies only to fields without their own field_background.
           if ((ebus.eb_field_backcolor != null) &&
               (f_ef.field_background == null))
             f_ef.lb.setBackground(ebus.eb_field_backcolor);
           else
             f_ef.lb.setBackground(f_ef.default_background);
           break;

      case'B':
      case'P':
           if (!(f_ef.bu.buttonText1.equals(zustext)))
             f_ef.bu.setButtonText(zustext);
           break;

      case'C':
           f_ef.cb.removeActionListener(f_ef);
           String fg = zustext;
           // An empty value counts as a space, so charAt(0) is always valid. The box is checked
           // only when the first character equals eb_check_y.
           if (fg.length() == 0) fg = " ";
           if (fg.charAt(0) == ebus.eb_check_y)
             f_ef.cb.setSelected(true); else
             f_ef.cb.setSelected(false);
           if (value.getClass().getName().equals("EbusObject") &&
               !(f_ef.cb.getText().equals(gabetz)))
           {
             f_ef.cb.setText(gabetz);
             f_ef.cb.setGap();
             f_ef.cb.setMnemonic((int) hotkey);
             f_ef.cb.setSize(f_ef.cb.getPreferredSize());
           }
           f_ef.cb.addActionListener(f_ef);
           break;

      // An 'E' field may have a text area, a text field or both, and each one present is updated.
      case'E':
           if (f_ef.ta != null)
           {
             if (!(f_ef.ta.getText().equals(zustext)))
             {
               String ss = f_ef.zul_zeichen;
               f_ef.zul_zeichen = "";
               f_ef.ta.setText(zustext);
               if (f_ef.ta.getCaretPosition() > zustext.length())
                 f_ef.ta.setCaretPosition(0);
               f_ef.zul_zeichen = ss;
             }
             if ((fieldNr != aktuelles_feld) ||
                 ((hilitemode & 16) == 0))
             {
               if ((ebus.eb_field_textcolor != null) &&
                   (f_ef.field_foreground == null))
                 f_ef.ta.setForeground(ebus.eb_field_textcolor);
               else
                 f_ef.ta.setForeground(f_ef.default_foreground);
               if ((ebus.eb_field_backcolor != null) &&
                   (f_ef.field_background == null))
                 f_ef.ta.setBackground(ebus.eb_field_backcolor);
               else
                 f_ef.ta.setBackground(f_ef.default_background);
             }
           }
           if (f_ef.tf != null)
           {
             if (!(f_ef.tf.getText().equals(zustext)))
             {
               String ss = f_ef.zul_zeichen;
               f_ef.zul_zeichen = "";
               if (f_ef.tf.getCaretPosition() > zustext.length())
                 f_ef.tf.setCaretPosition(0);
               f_ef.tf.setText(zustext);
               f_ef.zul_zeichen = ss;
             }
             if ((fieldNr != aktuelles_feld) ||
                 ((hilitemode & 8) == 0))
               ((EbusTextField)f_ef.tf).setStandardColor();
           }
           break;

      case'O':
           int scrollval = 0;
           try
           {
             // Non-numeric text gives 0, which is then clamped to the scroll bar's range. For
             // example, with a minimum of 10, "abc" ends up as 10.
             scrollval = new Integer(zustext).intValue();
           } catch(Exception ex) {}
           if (scrollval < f_ef.sb.getMinimum())
             scrollval = f_ef.sb.getMinimum();
           if (scrollval > f_ef.sb.getMaximum())
             scrollval = f_ef.sb.getMaximum();
           f_ef.sb.setValue(scrollval);
           break;

      case'R':
           if (value.getClass().getName().equals("EbusObject") &&
               !(f_ef.rb.getText().equals(gabetz)))
           {
             f_ef.rb.setText(gabetz);
             f_ef.rb.setGap();
             f_ef.rb.setMnemonic((int) hotkey);
             f_ef.rb.setSize(f_ef.rb.getPreferredSize());
           }
           String fgo = zustext;
           String fgu = f_ef.zul_zeichen;
           if (fgo.length() == 0) fgo = " ";
           // The button is selected when the value's first character equals the first character of
           // zul_zeichen, so zul_zeichen must not be empty.
           if (fgo.charAt(0) == fgu.charAt(0))
             f_ef.rb.setSelected(true); else
             f_ef.rb.setSelected(false);
           break;

      // Unknown types return before the highlight color is applied.
      default: return;
    }
    // Only the highlighted field has its field color refreshed after assignment.
    if (fieldNr == hilite_feld)
      feldfarbe_setzen(f_ef);
  }

  public void __setcol(int col)
  {
    EbusField f_ef = (EbusField) felder.elementAt(aktuelles_feld-1);
    // col is 1-based and is clamped to the range 0 to text length. For example, col 1 puts the
    // caret at 0, and any col past the end puts it after the last character.
    col--;
    if (col < 0) col = 0;

    if ((f_ef.typ == 'N') ||
        (f_ef.typ == 'A') ||
        (f_ef.typ == 'a'))
    {
      if (col > f_ef.tf.getText().length())
        col = f_ef.tf.getText().length();
      f_ef.tf.setCaretPosition(col);

    } else if (f_ef.typ == 'E')
    {
      if (f_ef.ta != null)
      {
        if (col > f_ef.ta.getText().length())
          col = f_ef.ta.getText().length();
        f_ef.ta.setCaretPosition(col);
      }
      if (f_ef.tf != null)
      {
        if (col > f_ef.tf.getText().length())
          col = f_ef.tf.getText().length();
        f_ef.tf.setCaretPosition(col);
      }

    } else if ((f_ef.typ == 'M') &&
               (f_ef.editierbar))
    {
      if (col > f_ef.editor.getText().length())
        col = f_ef.editor.getText().length();
      f_ef.editor.setCaretPosition(col);
    }
  }

  public void setTextDouble(int fieldNr, Double d)
  {
    int i;
    String h;
    EbusField f_ef;

    // Numbers beyond the counted input fields are ignored.
    if (fieldNr > anzahl_felder) return;

    f_ef = (EbusField) felder.elementAt(fieldNr-1);

    h = "0";
    if ((f_ef.typ == 'N') &&
        (f_ef.datums_feld == 0))
    {
      // Zero is always shown as "0", without decimals.
      if (d.doubleValue() != 0)
      {
        // Double.toString switches to E notation from 1e7 upward, so larger values go through
        // BigDecimal. There they are rounded half-up to nks digits, whereas the else branch
        // truncates.
        if (d > 9999999.0)
        {
          h = new java.math.BigDecimal(d.doubleValue()).
                                  setScale(f_ef.nks, java.math.BigDecimal.ROUND_HALF_UP).
                                  toString();
        } else
        {
          h = String.valueOf(d.doubleValue());
        }

          // wenn noetig Punkte beseitigen
          if ((i = h.indexOf(".")) >= 0)
          {
            // Nachkomma
            if (f_ef.nks == 0)
            {
              h = h.substring(0, i);
            } else
            {
              String t = h.substring(i+1);
              if (t.length() > f_ef.nks)
                t = t.substring(0, f_ef.nks);
              h = h.substring(0, i) + ebus.dezimal_punkt_str + t;
            }
          }
      }

      // Only the rightmost max_len characters are kept, so "123456" with max_len 4 becomes "3456".
      if (h.length() > f_ef.max_len)
        h = h.substring(h.length() - f_ef.max_len);

      if (!(f_ef.tf.getText().equals(h)))
      {
        // The first character of buttatt is 'J' only while setText runs and is restored
        // afterwards, which needs buttatt to be non-empty.
        String ss = f_ef.buttatt;
        f_ef.buttatt = "J" + ss.substring(1);
        if (f_ef.tf.getCaretPosition() > h.length())
          f_ef.tf.setCaretPosition(0);
        f_ef.tf.setText(h);
        f_ef.buttatt = ss;
      }
      f_ef.tf.setCaretPosition(f_ef.tf.getText().length());
    }
    if ((f_ef.typ == 'N') &&
        (f_ef.datums_feld == 1))
    {
      // When zerodate_fl is 0, a date of zero shows as empty. Otherwise the date is formatted for
      // feldlaenge-2 characters.
      if ((ebus.zerodate_fl == 0) &&
          (d.doubleValue() == 0)) f_ef.tf.setText(""); else
        f_ef.tf.setText(ebus.datumLocale(1, d, f_ef.feldlaenge-2));
      f_ef.tf.setCaretPosition(f_ef.tf.getText().length());
    }
    // aktueller_wert always mirrors the text field after a numeric assignment.
    f_ef.aktueller_wert = f_ef.tf.getText();
    if ((fieldNr != aktuelles_feld) ||
        ((hilitemode & 128) == 0))
    ((EbusTextField)f_ef.tf).setStandardColor();
  }

  public void __showdropdown(int f_typ)
  {
    EbusField f_ef = (EbusField) felder.elementAt(aktuelles_feld-1);

    // f_typ 1 focuses the field and opens the popup, and 0 closes it. This only affects type 'M'.
    if (f_typ == 1) feldFocus(aktuelles_feld, 0);

    // init hands the field and mode to the anonymous Runnable.
    Runnable r = new Runnable()
    {
      int f_typ;
      EbusField f_ef;

      public void run()
      {
        if (f_ef.typ == 'M')
        {
          if (f_typ == 0) f_ef.comb.hidePopup(); else
          {
            ebus.__sleep(50);
            f_ef.comb.showPopup();
          }
        }
      }

      public Runnable init(EbusField f_ef, int f_typ)
      {
        this.f_ef = f_ef;
        this.f_typ = f_typ;
        return(this);
      }

    }.init(f_ef, f_typ);

    // The caller waits 100 ms before queuing, and the event thread waits another 50 ms before
    // opening the popup.
    ebus.__sleep(100);
    SwingUtilities.invokeLater(r);
  }

  public Border rahmen(int i)
  {
    Border b = null;
    switch(i)
    {
      // 01 is an octal literal equal to 1. Any code not listed gets an empty border.
      case 01: b = BorderFactory.createLineBorder(Color.black); break;
      case 10: b = BorderFactory.createRaisedBevelBorder(); break;
      case 11: b = BorderFactory.createLoweredBevelBorder(); break;
      case 12: b = BorderFactory.createEtchedBorder(); break;
      case 13: b = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                                                      BorderFactory.createLoweredBevelBorder()); break;
      default: b = BorderFactory.createEmptyBorder(); break;
    }
    return(b);
  }

  public void alleBoxen(Vector vector)
  {
    int i;
    display(0, "");
    for (i = 0; i < vector.size(); i++)
    {
      EbusBoxData ebusboxdata = (EbusBoxData)vector.elementAt(i);
      addBox(ebusboxdata.boxattr, ebusboxdata.boxueb, ebusboxdata.varNr);
    }
  }

  public void addBox(String boxattr, String s, int varNr)
  {
    int pcbox1fr = 0;
    int pcbox3fr = 0;
    int pcbox4fr = 0;

    // boxattr is read at fixed offsets up to 30. Width and height are end position minus start
    // plus one, so a start of 3 and an end of 7 give 5.
    int boxzeile = ebus.__getint(boxattr, 0, 2);
    int boxspalte = ebus.__getint(boxattr, 2, 3);
    int boxbreite = ebus.__getint(boxattr, 5, 2) - boxzeile + 1;
    int boxhoehe = ebus.__getint(boxattr, 7, 3) - boxspalte + 1;
    int col = ebus.__getint(boxattr, 22, 3);
    int bkgcol = ebus.__getint(boxattr, 25, 3);
    int shdwcol = ebus.__getint(boxattr, 28, 3);
    int shdwlen = ebus.__getint(boxattr, 12, 1);
    int space = ebus.__getint(boxattr, 17, 4);
    String s2 = EbusStatic.__loeblank(s);
    char gabetz = boxattr.charAt(21);
    String borderstyle = boxattr.substring(15, 16) +
                         boxattr.substring(11, 12);
    int bs = ebus.__getint(borderstyle, 0, 2);
    if (box_style >= 0) bs = box_style;

    if (boxattr.charAt(13) == 'J')
      pcbox1fr = 1;
    if (boxattr.charAt(14) == 'J')
      pcbox3fr = 1;
    if (boxattr.charAt(16) == 'J')
      pcbox4fr = 1;

    EbusBox ebusbox;
    ebusbox = new EbusBox(boxzeile, boxspalte, boxbreite, boxhoehe,
                           s2, gabetz, bs,
                           pcbox1fr, pcbox3fr, pcbox4fr,
                           shdwlen, space,
                           col, bkgcol, shdwcol, ebus, ebusmask,
                           box_font,
                           box_extent_hori, box_extent_verti,
                           varNr);

    // The box is also passed as its own layout constraint.
    panel.add(ebusbox, ebusbox);
    boxen.add(ebusbox);
  }

  public void add(Vector v)
  {
    int i;

    for (i = 0; i < v.size(); i++)
    {
      // Elements of any other type are skipped.
      if (v.elementAt(i) instanceof EbusMaskAddField)
      {
        EbusMaskAddField y = (EbusMaskAddField)v.elementAt(i);
        add(false, y.typ, y.zeile, y.spalte, y.hoehe, y.breite, y.eingabe_anz,
            y.stringatt, y.name, y.varname, y.format, y.zul_zeich, y.buttatt,
            y.tooltip, y.macro_vor, y.macro_nach, y.idateiNr, y.key_bl, y.varNr, y.indexNr);
      } else if (v.elementAt(i) instanceof EbusMaskAddText)
      {
        EbusMaskAddText a = (EbusMaskAddText)v.elementAt(i);
        add(a.zeile, a.spalte, a.breite, a.text);
      }
    }
  }

  public void add(boolean addfield, char typ, double zeile, double spalte,
                  double hoehe, double breite, int eingabe_anz,
                  String stringatt, String name, String varname, String format,
                  String zul_zeich, String buttatt, String tooltip,
                  int macro_vor, int macro_nach, int idateiNr, int key_bl,
                  int varNr, int indexNr)
  {
    EbusField f_ef = new EbusField(this, addfield, typ, zeile, spalte, hoehe,
                                   breite, eingabe_anz, stringatt,
                                   name, varname, format, zul_zeich, buttatt,
                                   tooltip, macro_vor, macro_nach, idateiNr,
                                   key_bl, varNr, indexNr);
    // Inserting at anzahl_felder keeps input fields ahead of the uncounted labels.
    felder.insertElementAt(f_ef, anzahl_felder);
    anzahl_felder++;
    // This records the 1-based position the field had when it was added.
    f_ef.original_feldnr = anzahl_felder;

    // Fields flagged addfield become visible right away, and the panel is laid out again.
    if (addfield)
    {
      f_ef.feldcomp2.setVisible(true);
      panel.validate();
    }
  }

  public void add(double aktuellezeile, double zeilenpos,
                  double feldlaenge, String buttext)
  {
    // bei CR,TAB oder NL auf Space setzen und in eine EbusPaintObject einsetzen
    for (int i=0;i<buttext.length();i++)
    {
      char ch = buttext.charAt(i);
      if (ch < 32)
      {
        buttext = buttext.substring(0, i) + " " + buttext.substring(i+1);
        EbusPaintObject ebuspaintobject;
        ebuspaintobject = new EbusPaintObject(ebus, panel, aktuellezeile,
                                              zeilenpos+i, ch);
        ebusWindow.paintObjects.add(ebuspaintobject);
      }
    }
    // Leading spaces are dropped and the column is shifted to match, so "  Name" at column 5
    // becomes "Name" at column 7.
    while ((buttext.length() > 0) &&
           (buttext.charAt(0) == ' '))
    {
      buttext = buttext.substring(1);
      zeilenpos++;
    }
    buttext = EbusStatic.__loeblank(buttext);
    // Blank text adds no field.
    if (buttext.equals("")) return;
    EbusField f_ef = new EbusField(this, false, 'T', aktuellezeile, zeilenpos,
                                    1, feldlaenge, 0, "NAJN", buttext, "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    // Labels are appended after the input fields and are not counted in anzahl_felder.
    felder.add(f_ef);
  }

  public void add(double aktuellezeile, double zeilenpos,
                  EbusSelecta selecta)
  {
    // A selecta counts as an input field and uses its table as the field component.
    EbusField f_ef = new EbusField(this, true, 'S', aktuellezeile, zeilenpos,
                                    1, 0, 0, "JAJN", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    f_ef.ebusSelecta = selecta;
    f_ef.feldcomp = selecta.jtable;
    f_ef.feldcomp2 = selecta.jtable;
    felder.insertElementAt(f_ef, anzahl_felder);
    anzahl_felder++;
    f_ef.original_feldnr = anzahl_felder;

    EbusMouseAdapter adapter;
    adapter = new EbusMouseAdapter(ebus, ebusmask, f_ef, ebusWindow);
    // The listener is attached to the table, the viewport and the header, so clicks in empty space
    // or on a column title also reach the field.
    f_ef.ebusSelecta.jtable.addMouseListener(adapter);
    f_ef.ebusSelecta.scrollPane.getViewport().addMouseListener(adapter);
    f_ef.ebusSelecta.jtable.getTableHeader().addMouseListener(adapter);

    panel.validate();
    panel.revalidate();
  }

  public EbusField add(double aktuellezeile, double zeilenpos,
                       EbusTabControl tabcontrol)
  {
    // The tab control is counted as an input field and returned so the caller can fill it.
    EbusField f_ef = new EbusField(this, true, 't', aktuellezeile, zeilenpos,
                                    1, 0, 0, "JAJN", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    f_ef.ebusTabControl = tabcontrol;
    f_ef.feldcomp = tabcontrol.tabbedPane;
    f_ef.feldcomp2 = tabcontrol.tabbedPane;
    felder.insertElementAt(f_ef, anzahl_felder);
    anzahl_felder++;
    f_ef.original_feldnr = anzahl_felder;

    return(f_ef);
  }

}
