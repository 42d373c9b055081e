/*
 * Builds a push button whose look comes from a semicolon-separated attribute string. The
 * constructor sizes and places it, setPicture loads and scales the normal, pressed and rollover
 * icons and sets alignment, and setButtonText turns the label into display text with an optional
 * mnemonic and centred HTML lines. setButtonText calls berechneFont and then berechneAbstand,
 * because the gap calculation measures the text with the font just chosen and uses the icon that
 * setPicture stored. Ctrl+Tab and Ctrl+Shift+Tab take over focus traversal from plain Tab.
 */
import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class EbusButton extends JButton {
  /**
   * Image names for the normal, pressed and rollover states; setPicture derives the last two from
   * the first or from the attribute string.
   */
  private String bild = null;
  private String bildP = null;
  private String bildO = null;
  /**
   * buttonText holds the processed label without the '&' marker, while buttonText1 keeps the text
   * as passed in, with '\r' already turned into '\n'.
   */
  public String buttonText = "";
  public String buttonText1 = "";
  private String anzeigeText = "";
  /**
   * One entry per line for a multi-line label, otherwise null; berechneFont and berechneAbstand
   * read it.
   */
  private Vector textZeilen = null;
  public String buttatt = "";
  private String tooltip = "";
  private ImageIcon icon = null;
  private ImageIcon iconP = null;
  private ImageIcon iconO = null;
  private Ebus ebus;
  public EbusMask ebusmask;
  private Font font;
  private double schrift_hoehe = 0;
  private double feld_hoehe;

  /**
   * Margin in pixels on each side of the icon; it is subtracted twice from the height when icons
   * are scaled.
   */
  private int randAbstand = 3;
  private int buttonBreite;
  private int buttonHoehe;
  public int buttonNr;
  /**
   * -1 when the label has no mnemonic, otherwise the upper-cased character after the first '&'.
   */
  public int hiliteChar = 0;

  public EbusButton(Ebus ebus, EbusMask ebusmask, String buttonText, String buttatt, int x, int y,
    int buttonBreite, int buttonHoehe, double feld_hoehe, int buttonNr, String tooltip) {
    super();
    this.ebus = ebus;
    this.ebusmask = ebusmask;
    this.buttonText = buttonText;
    this.buttatt = buttatt;
    this.buttonBreite = buttonBreite;
    this.buttonHoehe = buttonHoehe;
    this.feld_hoehe = feld_hoehe;
    this.buttonNr = buttonNr;
    this.tooltip = tooltip;

    // Initial margin without side padding; setPicture widens it to randAbstand once an icon is
    // set.
    setMargin(new Insets(3,0,3,0));
    setTraversal();
    setDefaultCapable(false);
    // Runs before the Motif adjustment below, so icons are scaled to the unadjusted width and
    // height.
    setPicture(buttatt);

    // Under a Motif look and feel the button grows by the Motif offset on every side and moves up
    // and left by the same amount, so it stays centred on the requested spot.
    if (UIManager.getLookAndFeel().getName().indexOf("Motif") >= 0) {
      x -= EbusStatic.motif_diff_x;
      y -= EbusStatic.motif_diff_y;
      this.buttonBreite += 2 * EbusStatic.motif_diff_x;
      this.buttonHoehe += 2 * EbusStatic.motif_diff_y;
    }
    setBounds(x, y, this.buttonBreite, this.buttonHoehe);
    setPreferredSize(new Dimension(this.buttonBreite, this.buttonHoehe));
    if (this.tooltip.length() > 0)
      setToolTipText(this.tooltip);

    // Font und ggf. IconTextGap in Abhängigkeit vom ButtonText setzen.
    setButtonText(this.buttonText);


  }

  public void setPicture(String buttatt) {

    int i; //Hilfsvar
    boolean cust = false;
    // 0 = normaler Button, 1 = vordefinierter Bildtyp (EBUS_TYPE_01..05)
    int typ = 0;
    // An empty attribute string falls back to the default push attribute ebus.eb_push_name.
    if (buttatt.equals(""))
      buttatt = ebus.eb_push_name;
    // The value "N" in field 5 of the attributes removes the border, even when the rest of the
    // attributes yields no image.
    if (EbusStatic.substr(buttatt, ";", 5).equals("N"))
      setBorder(null);
    if (buttatt.equals("")) {
      setIcon(null);
      setRolloverIcon(null);
      setPressedIcon(null);
      setHorizontalAlignment(SwingConstants.CENTER);
      setHorizontalTextPosition(SwingConstants.CENTER);
      return;
    }

    // The image name is the text before the first ';', or the whole string if it has no ';'.
    i = buttatt.indexOf(";");
    if (i < 0)
      bild = buttatt;
    else
      bild = buttatt.substring(0, i);
    if (bild.equals("")) {
      // Standardbild verwenden.
      i = ebus.eb_push_name.indexOf(";");
      if (i < 0)
        bild = ebus.eb_push_name;
      else
        bild = ebus.eb_push_name.substring(0, i);
    }
    if (bild.equals("")) {
      setIcon(null);
      setRolloverIcon(null);
      setPressedIcon(null);
      setHorizontalAlignment(SwingConstants.CENTER);
      setHorizontalTextPosition(SwingConstants.CENTER);
      return;
    }
    if (bild.equals("EBUS_TYPE_00")) {
      setIcon(null);
      setRolloverIcon(null);
      setPressedIcon(null);
      setHorizontalAlignment(SwingConstants.CENTER);
      setHorizontalTextPosition(SwingConstants.CENTER);
      return;
    }
    else if (bild.equals("EBUS_TYPE_01")) {
      bild = "ebusbr01.gif";
      typ = 1;
    }
    else if (bild.equals("EBUS_TYPE_02")) {
      bild = "ebusbr02.gif";
      typ = 1;
    }
    else if (bild.equals("EBUS_TYPE_03")) {
      bild = "ebusbr03.gif";
      typ = 1;

    }
    else if (bild.equals("EBUS_TYPE_04")) {
      bild = "ebusbr04.gif";
      typ = 1;
    }
    else if (bild.equals("EBUS_TYPE_05")) {
      bild = "ebusbr05.gif";
      typ = 1;
    }
    else {
      // Custom form "name,P,O": P and O replace the first character of name for the pressed and
      // rollover images, so "abtn.gif,p,o" gives bildP "pbtn.gif" and bildO "obtn.gif", while
      // "abtn.gif,,o" reuses the name for pressed.
      cust = true;
      i = bild.indexOf(",");
      // A leading comma returns before any icon is loaded, which leaves the current icons as they
      // are.
      if (i == 0)
        return;
      if (i > 0) {
        String feld = bild;
        if (i + 1 >= bild.length() || bild.charAt(i + 1) == ',') {
          bild = bild.substring(0, i);
          bildP = bild;
        }
        else {
          bildP = bild.substring(i + 1, i + 2);
          bild = bild.substring(0, i);
          bildP += bild.substring(1);
        }
        int k = i;
        i = feld.indexOf(",", i + 1);
        if (i >= 0 && i > k + 1 && i + 1 < feld.length() && feld.charAt(i + 1) != ',')
          bildO = feld.substring(i + 1, i + 2) + bild.substring(1);
      }
      else {
        bildP = bild;
        bildO = null;
      }
    }

    icon = EbusImage.getImageIcon(ebus, bild, cust, true, false);
    // Icon limits: with height 24 and width 100, s = 24 - 2*3 = 18 and d = 100 - 6 = 94.
    int s = (new Double(buttonHoehe - 2 * randAbstand)).intValue();
    int d = (new Double(buttonBreite - 6)).intValue();
    //cust sollte nur für eigene Bilder true sein.
    if (typ == 1) {
      // For a predefined type that fails to load or is wider than s, the "ebus" prefix is
      // replaced, so "ebusbr01.gif" becomes "ebukbr01.gif".
      if (icon == null || icon.getIconWidth() > s) {
        bild = "ebuk" + bild.substring(4);
        icon = EbusImage.getImageIcon(ebus, bild, cust, true, false);
      }
    }
    // Without a loadable image the method stops here, so pressed and rollover icons and text
    // alignment keep their earlier values.
    if (icon == null)
      return;
    int vp = 0;
    int hp = 0;
    // Field 8 selects the icon position and defaults to "A"; only "G" also reads column and row
    // offsets from field 9.
    String pos = EbusStatic.substr(buttatt, ";", 8);
    if (pos.equals(""))
      pos = "A";
    if (pos.equals("G")) {
      String opts = EbusStatic.substr(buttatt, ";", 9);
      i = opts.indexOf(",");
      if (i >= 0) {
        // The cast applies after scaling, so fractions are kept: "2.5,1" with pixel_spalte 8
        // gives hp = 20 and vp = pixel_zeile.
        hp = (int) (ebus.__atod(opts.substring(0, i)) * ebus.pixel_spalte);
        vp = (int) (ebus.__atod(opts.substring(i + 1)) * ebus.pixel_zeile);
      }
    }
    icon = EbusImage.bildAnpassen(icon, s, d, pos, typ, vp, hp);
    setMargin(new Insets(3, randAbstand, 3, randAbstand));
    setIcon(icon);

    if (typ == 1) {
      // Predefined pressed and rollover names replace the character at index 5 with 'p' or 'o', so
      // "ebusbr01.gif" gives "ebusbp01.gif" and "ebusbo01.gif".
      bildP = bild.substring(0, 5) + "p" + bild.substring(6);
      bildO = bild.substring(0, 5) + "o" + bild.substring(6);
    }

    iconP = EbusImage.getImageIcon(ebus, bildP, cust, true, false);
    if (iconP != null) {
      s = (new Double(buttonHoehe - 2 * randAbstand)).intValue();
      d = (new Double(buttonBreite - 6)).intValue();
      iconP = EbusImage.bildAnpassen(iconP, s, d, pos, typ, vp, hp);
      setPressedIcon(iconP);
    }
    else {
      setPressedIcon(null);
    }

    // When no rollover name is known, the standard info, error, question and warning images get
    // their matching "o" variants, whether or not the name carries the .gif suffix.
    if (bildO == null) {
      if (bild.toLowerCase().equals("ebusinfo") || bild.toLowerCase().equals("ebusinfo.gif"))
        bildO = "ebusinfoo.gif";
      if (bild.toLowerCase().equals("ebuserror") || bild.toLowerCase().equals("ebuserror.gif"))
        bildO = "ebuserroro.gif";
      if (bild.toLowerCase().equals("ebusquestion") || bild.toLowerCase().equals("ebusquestion.gif"))
        bildO = "ebusquestiono.gif";
      if (bild.toLowerCase().equals("ebuswarning") || bild.toLowerCase().equals("ebuswarning.gif"))
        bildO = "ebuswarningo.gif";
    }
    if (bildO != null) {
      iconO = EbusImage.getImageIcon(ebus, bildO, cust, true, false);
      if (iconO != null) {
        iconO = EbusImage.bildAnpassen(iconO, s, d, pos, typ, vp, hp);
        setRolloverIcon(iconO);
      }
      else
        setRolloverIcon(null);
    }
    else {
      // With still no rollover name, a highlighted copy of the normal image serves as the rollover
      // icon.
      iconO = EbusImage.getImageIcon(ebus, bild, cust, true, false);
      if (iconO != null) {
        iconO = EbusImage.bildAnpassen(iconO, s, d, pos, typ, vp, hp);
        iconO = EbusImage.hiliteImage(iconO);
        setRolloverIcon(iconO);
      }
      else
        setRolloverIcon(null);
    }
    // Field 7 aligns the content: "R" puts the icon right with the text to its left, "M" centres
    // both, and anything else puts the icon left.
    String pos1 = EbusStatic.substr(buttatt, ";", 7);

    if (pos1.equals("R")) {
      setHorizontalAlignment(SwingConstants.RIGHT);
      setHorizontalTextPosition(SwingConstants.LEFT);
    }
    else if (pos1.equals("M")) {
      setHorizontalAlignment(SwingConstants.CENTER);
      setHorizontalTextPosition(SwingConstants.CENTER);
    }
    else {
      setHorizontalAlignment(SwingConstants.LEFT);
      setHorizontalTextPosition(SwingConstants.RIGHT);
    }
  }

  /**
   * Picks the label font from field 4 of the attributes, where 1 means the standard font and other
   * values scale ebus.eb_fonthoehe.
   */
  private void berechneFont() {
    int k = 1;
    if (textZeilen != null)
      k = textZeilen.size();
    schrift_hoehe = ebus.__atod(EbusStatic.substr(buttatt, ";", 4));
    // An unset size shrinks multi-line labels that do not fit: with feld_hoehe 2 and three lines
    // the factor is 2/3, which turns a font height of 12 into 8.
    if (schrift_hoehe == 0) {
      if (k > 1 && k >= feld_hoehe)
        schrift_hoehe = feld_hoehe / k;
      else
        schrift_hoehe = 1;
    }
    if (schrift_hoehe == 1) {
      font = ebus.standard_font;
    }
    else {
      double d = (schrift_hoehe * ebus.eb_fonthoehe);
      int ff = (new Double(d)).intValue();
      // Rounds half up, so 8.5 becomes 9 and 8.4 becomes 8.
      if (d - ff >= 0.5)
        ff ++;
      String name = ebus.standard_font.getFontName();
      int art = ebus.standard_font.getStyle();
      font = new Font(name, art, ff);
    }
    setFont(font);
  }

  /**
   * Sets the gap between icon and text so that the text sits centred in the space left beside the
   * icon; the gap is 0 for centred layout, an empty label or no icon.
   */
  private void berechneAbstand() {
    String pos1 = EbusStatic.substr(buttatt, ";", 7);
    if (pos1.equals("M") || buttonText.equals("") || icon == null) {
      setIconTextGap(0);
    }
    else {
      Insets insets = getInsets();
      Graphics g = ebus.mainframe.getContentPane().getGraphics();
      FontMetrics fm = g.getFontMetrics(font);
      g.dispose();
      int strf = 0;
      if (textZeilen == null)
        strf = fm.stringWidth(buttonText);
      else {
        for (int i = 0; i < textZeilen.size(); i++) {
          int strf1 = fm.stringWidth((String) textZeilen.elementAt(i));
          if (strf1 > strf)
            strf = strf1;
        }
      }
      // The widest line counts: width 120, icon 20, insets 3+3 and text 50 give (120-20-6-50)/2 =
      // 22, and any result below 5 is raised to 5.
      int k = (buttonBreite - icon.getIconWidth() - insets.left - insets.right - strf) / 2;
      if (k < 5)
        k = 5;
      setIconTextGap(k);
    }
  }

  public void setButtonText(String buttonText) {

    // Each '\r' becomes '\n', so "\r\n" becomes "\n\n"; the tokenizer below skips the empty token,
    // so it still yields a single line break.
    for (int i = 0; i < buttonText.length(); i++) {
      if (buttonText.charAt(i) == '\r') {
        buttonText = buttonText.substring(0, i) + "\n" + buttonText.substring(i + 1);
      }
    }

    buttonText1 = buttonText;
    this.buttonText = buttonText;

    hiliteChar = -1;

    int i = buttonText.indexOf("&");
    // A trailing '&' has no character to mark, so it is dropped and no mnemonic is set.
    if (i >= 0 && i == this.buttonText.length() - 1) {
      this.buttonText = this.buttonText.substring(0, i);
      i = -1;
    }
    if (i >= 0)
      hiliteChar = Character.toUpperCase(this.buttonText.charAt(i + 1));
    if (i >= 0) {
      // A single-line non-HTML label just loses the '&' ("&Save" shows "Save" with mnemonic 'S');
      // HTML or multi-line labels underline the marked character with <u> tags instead.
      if (buttonText.indexOf("\n") < 0 && !this.buttonText.toLowerCase().startsWith("<html>"))
        this.buttonText = this.buttonText.substring(0, i) + this.buttonText.substring(i + 1);
      else
        this.buttonText = this.buttonText.substring(0, i) + "<u>" + this.buttonText.substring(i + 1, i + 2) + "</u>" + this.buttonText.substring(i + 2);
    }
    int k;
    StringTokenizer st;
    textZeilen = null;
    // Multi-line labels become HTML with one centred paragraph per line, e.g. "<html><p
    // align=center>A</p><p align=center>B</p>".
    if (buttonText.indexOf("\n") >= 0) {
      textZeilen = new Vector(2, 1);
      st = new StringTokenizer(this.buttonText, "\n");
      k = st.countTokens();
      anzeigeText = "<html>";
      for (i = 0; i < k; i++) {
        String ll = st.nextToken();
        textZeilen.add(ll);
        anzeigeText += "<p align=center>" + ll + "</p>";
      }
    }
    else
      anzeigeText = this.buttonText;

    // The font has to be set before the gap is computed, because berechneAbstand measures the text
    // with it.
    berechneFont();
    berechneAbstand();

    if (hiliteChar != -1)
      setMnemonic(hiliteChar);
    setText(anzeigeText);

    // Without an explicit tooltip, the processed label text serves as the tooltip.
    if (tooltip.length() == 0 && this.buttonText.length() > 0)
      setToolTipText(this.buttonText);

  }

  /**
   * Ctrl+Tab and Ctrl+Shift+Tab become the only forward and backward traversal keys, so plain Tab
   * reaches the button as an ordinary key event.
   */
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

  private ImageIcon resizex(String name) {
    return new ImageIcon(name);
  }
}
