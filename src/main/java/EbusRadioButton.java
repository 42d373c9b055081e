/*
 * Radio button whose normal, selected, rollover and rollover-selected icons come from a
 * semicolon-separated attribute string. Both constructors store their inputs, switch focus
 * traversal to Ctrl+Tab and then call setPicture. That method chooses between circles drawn here
 * by icon_type_00 and kreis, icons painted by EbusCheckBox, or image files loaded and scaled by
 * EbusImage, and it can move the icon to the right of the text, spaced by setGap.
 */
import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.SystemColor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class EbusRadioButton extends JRadioButton {

  // Felder
  private Ebus ebus;
  public EbusMask ebusmask;
  /**
   * Below, "field n" means EbusStatic.substr(buttatt, ";", n); the text before the first ';' names
   * the image, field 2 selects file images, field 3 the side, fields 8 and 9 the scaling and field
   * 10 the gap.
   */
  public String buttatt;
  private String text= "";
  private String bild= null, bildP= null, bildO= null, bildOs= null;
  private ImageIcon icon= null, iconP= null, iconO= null, iconOs= null;
  private int hoehe;

  // Konstruktor
  public EbusRadioButton(Ebus xebus, EbusMask xmask, String xbuttatt, int xhoehe) {
    // Init. von Feldern
    ebus= xebus;
    ebusmask= xmask;
    buttatt= xbuttatt;
    hoehe= xhoehe;
    // Key Events und Traversal
    setTraversal();
    // Border festlegen
    setBorder(new EmptyBorder(0, 0, 0, 2));
    // Bild
    setPicture(buttatt);
    setOpaque(false);
  }

  // Konstruktor
  public EbusRadioButton(Ebus xebus, EbusMask xmask, String xtext, String xbuttatt, int xhoehe) {
    super(xtext);
    // Init. von Feldern
    text= xtext;
    ebus= xebus;
    ebusmask= xmask;
    buttatt= xbuttatt;
    hoehe= xhoehe;
    // Key Events und Traversal
    setTraversal();
    // Border festlegen
    setBorder(new EmptyBorder(0, 0, 0, 2));
    setOpaque(false);
    // Bild
    setPicture(buttatt);
  }

  /**
   * Replacing both traversal key sets means plain Tab and Shift+Tab no longer move focus away from
   * this button; only Ctrl+Tab and Ctrl+Shift+Tab do.
   */
  private void setTraversal() {
    setFocusCycleRoot(true);
    Set s = new HashSet();
    // Key Events
    s.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
          InputEvent.CTRL_DOWN_MASK));
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, s);
    s = new HashSet();
    // Key Events
    s.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
          InputEvent.SHIFT_DOWN_MASK|InputEvent.CTRL_DOWN_MASK));
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, s);
  }

  public void setPicture(String xbuttatt) {
    int i;
    String ss= "", sg= "";
    // true, wenn eigene Bilddateien verwendet werden
    boolean eigen= false;
    // Eigenes Bild ...
    if (xbuttatt.equals(""))
        xbuttatt= ebus.eb_radio_name;
    if (xbuttatt.equals("")) {
      setIcon(null);
      setRolloverIcon(null);
      setPressedIcon(null);
      return;
    }
    i= xbuttatt.indexOf(";");
    if (i < 0)
        bild= xbuttatt;
      else
        bild= xbuttatt.substring(0, i);
    // An empty image name borrows the name from the global push-button attribute, again only the
    // part before its first ';'.
    if (bild.equals("")) {
      ss= ebus.eb_push_name;
      i= ss.indexOf(";");
      if (i < 0)
          bild= ss;
        else
          bild= ss.substring(0, i);
    }
    // Still no name with field 2 at 0 clears the icons; any other value carries on with an empty
    // name.
    if (bild.equals("")) {
      ss= EbusStatic.substr(xbuttatt, ";", 2);
      if (ebus.__atoi(ss) == 0) {
        setIcon(null);
        setRolloverIcon(null);
        setPressedIcon(null);
        return;
      }
    }
    // typ -1 stands for images read from files, 0 to 2 for icons drawn in code, 3 for the fixed
    // GIF set later framed by EbusCheckBox.
    int typ= -1;
    if (bild.equals("EBUS_TYPE_00")) {
      icon= icon_type_00(hoehe, false, false);
      iconP= icon_type_00(hoehe, true, false);
      iconO= icon_type_00(hoehe, false, true);
      iconOs= icon_type_00(hoehe, true, true);
      typ= 0;
    }
      else
    if (bild.equals("EBUS_TYPE_01")) {
      icon= EbusCheckBox.icon_type_01(hoehe, false);
      iconP= EbusCheckBox.icon_type_01_p(hoehe, false);
      iconO= EbusCheckBox.icon_type_01(hoehe, true);
      iconOs= EbusCheckBox.icon_type_01_p(hoehe, true);
      typ= 1;
    }
      else
    if (bild.equals("EBUS_TYPE_02")) {
      icon= EbusCheckBox.icon_type_02(hoehe, false);
      iconP= EbusCheckBox.icon_type_02_p(hoehe, false);
      iconO= EbusCheckBox.icon_type_02(hoehe, true);
      iconOs= EbusCheckBox.icon_type_02_p(hoehe, true);
      typ= 2;
    }
      else
    if (bild.equals("EBUS_TYPE_03")) {
      bild= "ebuscr03.gif";
      bildP= "ebuscp03.gif";
      bildO= "ebusco03.gif";
      bildOs= "ebuscs03.gif";
      typ= 3;
    }
      else {
        // Any other name is a file name when field 2 is 0 or 1; otherwise the drawn circle of type
        // 0 is used.
        if (ebus.__atoi(EbusStatic.substr(xbuttatt, ";", 2)) == 0
                 ||
            ebus.__atoi(EbusStatic.substr(xbuttatt, ";", 2)) == 1) {
          eigen= true;
          typ= -1;
          // A comma list swaps the first letter of the base name per state: "xbox.gif,p,o,s" gives
          // xbox.gif, pbox.gif, obox.gif and sbox.gif for normal, selected, rollover and
          // rollover-selected.
          i= bild.indexOf(",");
          if (i == 0)
              return;
          else
            if (i > 0) {
              String feld= bild;
              // An empty or missing selected letter makes the selected image the base image
              // itself.
              if (i+1 >= bild.length() || bild.charAt(i+1) == ',') {
                bild= bild.substring(0, i);
                bildP= bild;
              }
                else {
                  bildP= bild.substring(i+1, i+2); // Buchstabe
                  bild= bild.substring(0, i);
                  bildP= bildP+bild.substring(1);
                }
              int i1= i;
              i= feld.indexOf(",", i+1);
              if (i >= 0 && i+1 < feld.length() && feld.charAt(i+1) != ',') {
                if (i > i1+1)
                    bildO= feld.substring(i+1, i+2)+bild.substring(1);
                int i2= i;
                i= feld.indexOf(",", i+1);
                if (i >= 0 && i > i2+1 && i+1 < feld.length() && feld.charAt(i+1) != ',') {
                  bildOs= feld.substring(i+1, i+2)+bild.substring(1);
                }
              }
            }
              else {
                // Without a comma the selected image is the base image, and both rollover images
                // are later made by highlighting.
                bildP= bild;
                bildO= null;
                bildOs= null;
              }
        }
          else {
            icon= icon_type_00(hoehe, false, false);
            iconP= icon_type_00(hoehe, true, false);
            iconO= icon_type_00(hoehe, false, true);
            iconOs= icon_type_00(hoehe, true, true);
            typ= 0;
          }

      }
    if (typ == -1) {
      icon= EbusImage.getImageIcon(ebus, bild, eigen, true, false);
    }
      else
    if (typ == 3) {
      icon= EbusImage.getImageIcon(ebus, bild, eigen, true, false);
    }
    // A base icon that failed to load or draw clears the icons and stops here.
    if (icon == null) {
      setIcon(null);
      setRolloverIcon(null);
      setPressedIcon(null);
      return;
    }
    int hoehe1= hoehe-4, breite1= hoehe-4;
    int hoehe2= 0, breite2= 0;
    ss= EbusStatic.substr(xbuttatt, ";", 8);
    if (ss.equals(""))
        ss= "A";
    // Mode "G" for file images reads a "width,height" pair in grid cells from field 9: "2,1" with
    // cells of 8 by 16 pixels gives 16 by 16. Other modes, "A" by default, go unchanged to
    // EbusImage.bildAnpassen.
    if (ss.equals("G") && typ == -1) { // Geometry rausfinden
      sg= EbusStatic.substr(xbuttatt, ";", 9);
      i= sg.indexOf(",");
      if (i >= 0) {
        double d= ebus.__atod(sg.substring(0, i));
        breite2= (int) (d*ebus.pixel_spalte);
        d= ebus.__atod(sg.substring(i+1));
        hoehe2= (int) (d*ebus.pixel_zeile);
      }
    }
    // The type 3 GIFs always use mode "G" at hoehe-10 square, e.g. 10 by 10 for a height of 20.
    if (typ == 3) {
      ss= "G";
      hoehe2= hoehe-10;
      breite2= hoehe-10;
      hoehe1= breite2;
      breite1= breite2;
    }
    if (typ == -1 || typ == 3) {
      icon= EbusImage.bildAnpassen(icon, hoehe1, breite1, ss, typ, hoehe2, breite2);
      iconP= EbusImage.getImageIcon(ebus, bildP, eigen, true, false);
      iconP= EbusImage.bildAnpassen(iconP, hoehe1, breite1, ss, typ, hoehe2, breite2);
      // With no rollover name the rollover image is a highlighted copy of the base image; the
      // rollover-selected image likewise falls back to a highlighted selected image.
      if (bildO != null)
          iconO= EbusImage.getImageIcon(ebus, bildO, eigen, true, false);
        else {
          iconO= EbusImage.getImageIcon(ebus, bild, eigen, true, false);
          iconO= EbusImage.hiliteImage(iconO);
        }
      iconO= EbusImage.bildAnpassen(iconO, hoehe1, breite1, ss, typ, hoehe2, breite2);
      if (bildOs != null) {
        iconOs= EbusImage.getImageIcon(ebus, bildOs, eigen, true, false);
      }
        else {
          iconOs= EbusImage.getImageIcon(ebus, bildP, eigen, true, false);
          iconOs= EbusImage.hiliteImage(iconOs);
        }
      iconOs= EbusImage.bildAnpassen(iconOs, hoehe1, breite1, ss, typ, hoehe2, breite2);
    }
    if (iconP != null && typ == 3)
        iconP= EbusImage.bildAnpassen(iconP, hoehe1, breite1, ss, typ, hoehe2, breite2);
    if (iconO != null && typ == 3)
        iconO= EbusImage.bildAnpassen(iconO, hoehe1, breite1, ss, typ, hoehe2, breite2);
    if (iconOs != null && typ == 3)
        iconOs= EbusImage.bildAnpassen(iconOs, hoehe1, breite1, ss, typ, hoehe2, breite2);
    // For type 3 the scaled images are drawn into EbusCheckBox type 03 frames of the full height,
    // the selected one with its own painter.
    if (typ == 3) {
      icon= EbusCheckBox.icon_type_03(hoehe, icon.getImage());
      iconP= EbusCheckBox.icon_type_03_p(hoehe, iconP.getImage());
      if (iconO != null)
          iconO= EbusCheckBox.icon_type_03(hoehe, iconO.getImage());
      if (iconOs != null)
          iconOs= EbusCheckBox.icon_type_03(hoehe, iconOs.getImage());
    }
    // The "P" image becomes the selected-state icon shown while the button is checked; null state
    // icons leave the button's current ones in place.
    setIcon(icon);
    if (iconP != null)
        setSelectedIcon(iconP);
    if (iconO != null)
        setRolloverIcon(iconO);
    if (iconOs != null)
        setRolloverSelectedIcon(iconOs);
    // A negative field 3 puts the icon right of the text, moves the border pixels to the left and
    // spaces icon and text with setGap.
    if (ebus.__atoi(EbusStatic.substr(xbuttatt, ";", 3)) < 0) {
      setHorizontalAlignment(SwingConstants.RIGHT);
      setHorizontalTextPosition(SwingConstants.LEFT);
      setGap();
      setBorder(new EmptyBorder(0, 2, 0, 0));
    }
  }

  /**
   * Reads buttatt, not the string last given to setPicture. The gap is field 10 in columns minus
   * the text width plus 4 pixels: 10 columns of 8 pixels with 50-pixel text gives 80-50+4 = 34;
   * zero or less keeps the current gap.
   */
  public void setGap() {
    if (ebus.__atoi(EbusStatic.substr(buttatt, ";", 3)) <  0) {
      double d= ebus.__atod(EbusStatic.substr(buttatt, ";", 10));
      if (d > 0)
          setIconTextGap((int) (d*ebus.pixel_spalte)-ebus.fontMetrics.stringWidth(text)+4);
    }
  }

  /**
   * s adds the inner dot of the selected state, f a white disc behind the ring for rollover. For a
   * height of 20 the image is 20 by 16 and the radius r = (16-4)/2 = 6.
   */
  private ImageIcon icon_type_00(int xhoehe, boolean s, boolean f) {
    int r;
    if (xhoehe > 4)
        xhoehe-= 4;
    BufferedImage img= new BufferedImage(xhoehe+4, xhoehe, BufferedImage.TYPE_4BYTE_ABGR);
    Graphics2D g= (Graphics2D) img.createGraphics();
    if (g == null)
        return null;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    r= (xhoehe-4)/2;
    if (f) {
      g.setColor(new Color(255, 255, 255));
      kreis(g, 2+r, 2+r, r, 0, true);
    }
    // Colours follow the look and feel by name: Windows and Motif draw a full ring plus a partial
    // ring in a second colour, any other one a light ring one pixel below a dark ring.
    String laf= UIManager.getLookAndFeel().getName();
    if (laf.indexOf("Windows") >= 0) {
      g.setColor(SystemColor.controlDkShadow);
      kreis(g, 1+r, 2+r, r, 0, false);
      g.setColor(SystemColor.controlLtHighlight);
      kreis(g, 1+r, 2+r, r, 1, false);
      if (s) {
        g.setColor(SystemColor.controlDkShadow);
        kreis(g, 1+r, 2+r, r/2, 0, true);
      }
    }
      else
    if (laf.indexOf("Motif") >= 0) {
      if (s) {
        g.setColor((Color) UIManager.getColor("RadioButton.shadow"));
      }
        else {
          g.setColor((Color) UIManager.getColor("RadioButton.light"));
        }
      kreis(g, 1+r, 2+r, r, 0, false);
      if (s) {
        g.setColor(new Color(220, 222, 229));
      }
        else {
          g.setColor(new Color(99, 101, 111));
        }
      kreis(g, 1+r, 2+r, r, 1, false);
      if (s) {
        g.setColor((Color) UIManager.getColor("RadioButton.focus"));
        kreis(g, 1+r, 2+r, r/2, 0, true);
      }
    }
      else {
        g.setColor((Color) UIManager.getColor("Button.light"));
        kreis(g, 1+r, 3+r, r, 0, false);
        g.setColor((Color) UIManager.getColor("Button.darkShadow"));
        kreis(g, 1+r, 2+r, r, 0, false);
        if (s) {
          g.setColor(new Color(0, 0, 0));
          kreis(g, 1+r, 2+r, r/2, 0, true);
        }
      }
    return new ImageIcon(img);
  }

  // Kreis zeichnen
  private void kreis(Graphics2D g,
                     int xr, int yr, int r,
                     int perspektive,
                     boolean fill) {
    // Draws row by row around (xr, yr), with x the vertical offset and y1 that row's half-width,
    // mirroring each row above and below the centre. perspektive 0 draws the full ring; any other
    // value only the right side and bottom rows. fill joins the two ends of each row.
    int y1, xn= 0, x1= 0;
    int rq= r*r;
    // Zeilen vom Rand zur Mitte ...
    for (int x= r; x>= 0; x--) {
      // For r = 6 the half-widths from x = 6 down to 0 are 0, 3, 4, 5, 6, 6, 6.
      y1= (int) Math.round(Math.sqrt(rq-x*x));
      xn= -y1;
      g.drawLine(y1+xr, x+yr, y1+xr, x+yr);
      if (perspektive == 0 || x >= r-2)
          g.drawLine(xn+xr, x+yr, xn+xr, x+yr);
      if (fill)
          g.drawLine(xn+xr, x+yr, y1+xr, x+yr);
      if (perspektive == 0 || x < r-1) {
        g.drawLine(y1+xr, -x+yr, y1+xr, -x+yr);
      }
      if (perspektive == 0) {
        g.drawLine(xn+xr, -x+yr, xn+xr, -x+yr);
      }
      if (fill)
          g.drawLine(xn+xr, -x+yr, y1+xr, -x+yr);
      // Where the half-width jumps by more than one between rows, the missing pixels go on the
      // previous row so the ring has no holes: at r = 6, x = 5 gives y1 = 3 after 0, so row 6 gets
      // pixels 1 and 2.
      if (x < r) {
        if (y1 > x1+1) {
          g.drawLine(x1+1+xr, x+1+yr, y1-1+xr, x+1+yr);
          if (perspektive == 0 || x >= r-2) {
            g.drawLine(-x1-1+xr, x+1+yr, -y1+1+xr, x+1+yr);
          }
          if (perspektive == 0 || x < r-1) {
            g.drawLine(x1+1+xr, -x-1+yr, y1-1+xr, -x-1+yr);
          }
          if (perspektive == 0) {
            g.drawLine(-x1-1+xr, -x-1+yr, -y1+1+xr, -x-1+yr);
          }
        }
      }
      x1= y1;
    }
  }

}
