/*
 * Shows a field caption either as a single-line JLabel or, for taller fields, as a read-only
 * transparent JTextPane. It forwards text, bounds, font, colour, border and enabled settings to
 * whichever of the two exists. The field's buttatt string drives it: character 23 sets the pane's
 * alignment, and characters 31 and 32 set bold and italic in berechneFont. berechneFont picks the
 * standard font, a newly built font or the surrounding box's font, and records the choice in
 * label_font.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class EbusLabel extends JComponent
{
  private Ebus ebus = null;
  private EbusMask ebusmask = null;
  private EbusMask.EbusField ebusfield = null;
  /**
   * Label, falls eine Beschreibung nur in einer Zeile möglich ist
   */
  public JLabel la = null;
  /**
   * TextArea, falls eine Beschreibung in mehreren Zeilen möglich ist
   */
  public JTextPane ta = null;
  /**
   * Schriftart des Labels
   */
  public String schrift;
  /**
   * Info, ob schrift_hoehe1 bereits gesetzt ist
   */
  private boolean schrift_hoehe1_gesetzt = false;
  /**
   * Schriftgröße 1
   */
  private int schrift_hoehe1;
  /**
   * Schriftgröße des Labels
   */
  public int schrift_hoehe;
  /**
   * Enthält die Attribute des JTextPane
   */
  private SimpleAttributeSet set = null;
  /**
   * Dokument des JTextPane
   */
  private StyledDocument doc = null;
  /**
   * Info, ob das Feld in einer Box liegt
   */
  public boolean feld_in_box = false;
  /**
   * Box, in der das Label ist
   */
  public EbusBox box = null;
  /**
   * Label-Text
   */
  private String text;
  public Font label_font;

  /**
   * Exactly one of la and ta is created: hoehe 1 gives la and any other value gives ta. Every
   * forwarding method tests la for null to choose between them.
   */
  public EbusLabel(EbusMask ebusmask,
                   EbusMask.EbusField ebusfield,
                   Ebus ebus,
                   String text,
                   double hoehe)
  {
    this.ebus = ebus;
    this.ebusmask = ebusmask;
    this.ebusfield = ebusfield;
    this.text = text;
    // Label erzeugen, da die Zeilen nur in einer Zeile sein können
    if (hoehe == 1)
    {
      la = new JLabel(text);
    }
    // TextArea erzeugen, da die Zeilen in mehreren Zeilen sein können
    else
    {
      ta = new JTextPane();
      ta.setCursor(this.ebus.__getCursor(0));
      ta.setEditable(false);
      ta.setOpaque(false);
      set = new SimpleAttributeSet();
      doc = ta.getStyledDocument();
      // Alignment is read from buttatt only when it has at least 37 characters and feld_hoehe is
      // not 1; 'R' gives right, 'Z' gives centre, and anything else gives left.
      if (ebusfield.buttatt.length() < 37 || ebusfield.feld_hoehe == 1)
      {
        StyleConstants.setAlignment(set, StyleConstants.ALIGN_LEFT);
      }
      else
      {
        switch (ebusfield.buttatt.charAt(23))
        {
          case 'R':
            StyleConstants.setAlignment(set, StyleConstants.ALIGN_RIGHT);
            break;
          case 'Z':
            StyleConstants.setAlignment(set, StyleConstants.ALIGN_CENTER);
            break;
          default:
            StyleConstants.setAlignment(set, StyleConstants.ALIGN_LEFT);
            break;
        }
      }
    // The same attribute set serves as paragraph attributes for alignment and as character
    // attributes, and setFont later adds font settings to it.
    ta.setParagraphAttributes(set, true);
    ta.setCharacterAttributes(set, true);
    }
  }
  public String getText()
  {
    if (la != null) return la.getText();
    else return ta.getText();
  }
  public void setText(String text)
  {
    if (la != null) la.setText(text);
    else ta.setText(text);
  }
  public void setDisplayedMnemonic(int aChar)
  {
    if (la != null) la.setDisplayedMnemonic(aChar);
  }
  public void setLabelFor(Component c)
  {
    if (la != null) la.setLabelFor(c);
  }
  public void setLocation(int a, int b)
  {
    if (la != null) la.setLocation(a,b);
    else ta.setLocation(a,b);
  }
  public void setSize(int a, int b)
  {
    if (la != null) la.setSize(a,b);
    else ta.setSize(a,b);
  }
  public void setToolTipText(String s)
  {
    if (la != null) la.setToolTipText(s);
    else ta.setToolTipText(s);
  }
  /**
   * For the pane, font family, size, bold and italic go into the shared attribute set and are
   * reapplied, then the content is reset to the text passed to the constructor. label_font is set
   * here only in the JLabel branch.
   */
  public void setFont(Font f)
  {
    if (la != null)
    {
      la.setFont(f);
      label_font = f;
    }
    else
    {
      // Schriftattribute setzen
      StyleConstants.setFontFamily(set, f.getFamily());
      StyleConstants.setFontSize(set, f.getSize());
      StyleConstants.setBold(set, f.isBold());
      StyleConstants.setItalic(set, f.isItalic());
      ta.setCharacterAttributes(set, true);
      setText(text);
    }
  }
  public void setEnabled(boolean enabled)
  {
    if (la != null) la.setEnabled(enabled);
    else ta.setEnabled(enabled);
  }
  public void setHorizontalAlignment(int alignment)
  {
    if (la != null) la.setHorizontalAlignment(alignment);
  }
  public void setHorizontalAlignment(float x)
  {
  }
  public void setBorder(Border b)
  {
    if (la != null) la.setBorder(b);
    else ta.setBorder(b);
  }
  public void setForeground(Color c)
  {
    if (la != null) la.setForeground(c);
    else ta.setForeground(c);
  }
  public void setBackground(Color c)
  {
    if (la != null) la.setBackground(c);
    else ta.setBackground(c);
  }
  /**
   * Berechnet den Font in Abhängigkeit von Größe, Schriftart und Attributen
   */
  public void berechneFont(String s, int hoehe)
  {
    schrift = s;
    schrift_hoehe = hoehe;
    // schrift_hoehe1 keeps only the first height ever passed. If that was 0, every later call with
    // a buttatt of 33 or more characters falls back to ebus.eb_fonthoehe; for example, a first
    // call with 0 followed by a call with 12 still yields eb_fonthoehe.
    if (!schrift_hoehe1_gesetzt)
    {
      schrift_hoehe1 = hoehe;
      schrift_hoehe1_gesetzt = true;
    }
    int att = 0;
    //Attribute holen
    if (ebusfield.buttatt.length() >= 33)
    {
      if (ebusfield.buttatt.charAt(31) == 'J') att = Font.BOLD;
      if (ebusfield.buttatt.charAt(32) == 'J') att += Font.ITALIC;
      if (schrift_hoehe1 == 0) schrift_hoehe = ebus.eb_fonthoehe;
      //Mit Standardschrift arbeiten ?
      if (schrift.length() == 0 && att == 0 && schrift_hoehe == ebus.eb_fonthoehe)
      {
        setFont(ebus.standard_font);
        label_font = ebus.standard_font;
      }
      //Neue Schrift definieren
      else
      {
        ebusfield.feldfont = new Font(schrift, att, schrift_hoehe);
        setFont(ebusfield.feldfont);
        label_font = ebusfield.feldfont;
      }
    }
    //Standardschrift verwenden
    else
    {
      //Feld ist Textbereich und liegt in der box ?
      if (ebusfield.textfeld == 1 && !ebusmask.mPanel.equals(ebusmask.panel))
      {
        box = (EbusBox)ebusmask.mPanel;
        feld_in_box = true;
        ebusfield.feldfont = box.font;
        setFont(ebusfield.feldfont);
        label_font = ebusfield.feldfont;
        FontMetrics fm = ebus.mainframe.getContentPane().getGraphics().getFontMetrics(box.font);
        ebusfield.breite = fm.stringWidth(ebusfield.name);
      }
      else
      {
        setFont(ebus.standard_font);
        label_font = ebus.standard_font;
      }
    }
  }
}
