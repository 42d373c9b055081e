/*
 * Holds one drawable item for a Swing panel and paints it on request. Each constructor sets typ
 * and builds one kind of item: a line (1), a filled rectangle (2), an oval (3), a picture (4), a
 * line-drawing character (5), wrapped text (6), a gradient rectangle (7) or a ready BufferedImage
 * (8). Positions given in rows and columns are turned into pixels from ebus.pixel_zeile,
 * ebus.zeilen_abstand and ebus.pixel_spalte, and the result is cached in paintrect. The paint
 * methods rebuild that geometry when ebus.pixel_zeile no longer equals alt_pixel_zeile or when
 * ebus.einrueck_x changed, and most of them return early when paintrect misses the clip. A picture
 * is loaded by loadPicture, which sets its size and paintrect, before paintPicture draws it.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

public class EbusPaintObject
{
  private Ebus ebus = null;
  public JPanel panel = null;
  private ImageIcon imageIcon = null;
  private Image image = null;
  private BufferedImage bi = null;
  /**
   * Pixel top-left corner without the indent einrueck_x, which is added only at draw time; for
   * text the constructor moves pos_y down to the font baseline.
   */
  public int pos_y = 0;
  public int pos_x = 0;
  /**
   * Pixel end point of a typ 1 line, computed from laenge_y and laenge_x used as the end row and
   * end column.
   */
  private int pos_y2 = 0;
  private int pos_x2 = 0;
  private int hoehe = 0;
  private int breite = 0;
  public int staerke = 0;
  private int radius = 0;
  private int fuellen = 0;
  /**
   * The colour parts default to -1 and are masked with 0xff when painted, so an unset -1 is drawn
   * as 255.
   */
  private int red = -1;
  private int green = -1;
  private int blue = -1;
  private int red2 = -1;
  private int green2 = -1;
  private int blue2 = -1;
  private int richtung = 0;
  private int modus = 0;
  private int loeschen = 0;
  private Font font = null;
  private String str = "";
  private int print_style = 0;
  private Color text_col = null;
  private Color back_col = null;
  private int wrap_fl = 1;
  /**
   * Delay of the blink timer, in milliseconds as javax.swing.Timer expects.
   */
  private int blink_frequenz = 500;
  /**
   * Horizontal offset added to every x when drawing; objects on a panel other than
   * ebus.mainframe_Panel keep it at 0.
   */
  private int einrueck_x = 0;
  /**
   * The ebus.pixel_zeile value the cached pixel geometry was computed for; a difference makes the
   * paint methods rebuild positions and sizes.
   */
  private int alt_pixel_zeile;
  /**
   * One Rectangle per wrapped text line, without the indent; drawString of earlier text objects
   * reads it to clip out lines painted later.
   */
  public Vector printRectangle = null;
  /**
   * Wrap width for text: the panel width minus the indent on both sides, or 0 without a panel; it
   * is computed only in the text constructor.
   */
  private int print_panel_breite = 0;
  private int fontAscent = 0;
  private double font_height = 0.0;
  private int print_font = 0;
  /**
   * The row and column values are kept in grid units so the pixel geometry can be recomputed
   * whenever the scaling in ebus changes.
   */
  public double zeile = 0.0;
  public double spalte = 0.0;
  public double laenge_y = 0.0;
  public double laenge_x = 0.0;
  public double d_radius = 0.0;
  /**
   * Drawn picture size; it stays -1 until loadPicture has run.
   */
  public int pic_hoehe = -1;
  public int pic_breite = -1;
  public String bild = null;
  /**
   * Bounding box in panel coordinates, indent included, tested against the Graphics clip to skip
   * work.
   */
  public Rectangle paintrect = null;
  private int linienZeichen = 0;
  /**
   * A value of 0 makes drawString start a timer that toggles blink_anzeigen.
   */
  private int noblink = 1;
  private boolean blink_anzeigen = true;
  public Timer blink_timer = null;
  public int typ = 0;

  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, double pzeile, double pspalte, double plaenge_y, double plaenge_x, int pr, int pg, int pb)
  {
    // Filled rectangle. Example with pixel_zeile 16, zeilen_abstand 2, pixel_spalte 8, zeile 3,
    // spalte 5, laenge_y 2, laenge_x 10: pos_y = 2*18+1 = 37, pos_x = 32, hoehe = 36, breite = 80.
    typ = 2;
    ebus = pebus;
    panel = pframe_Panel;
    zeile = pzeile;
    spalte = pspalte;
    laenge_y = plaenge_y;
    laenge_x = plaenge_x;
    red = pr;
    green = pg;
    blue = pb;
    pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
    pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte);
    hoehe = (int)Math.round(laenge_y * (ebus.pixel_zeile + ebus.zeilen_abstand));
    breite = (int)Math.round(laenge_x * ebus.pixel_spalte);
    alt_pixel_zeile = ebus.pixel_zeile;
    einrueck_x = ebus.einrueck_x;
    // Only items on the main panel are shifted by the indent; every other panel draws at x as
    // computed.
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    paintrect = new Rectangle(pos_x + einrueck_x, pos_y, breite, hoehe);
  }

  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, double pzeile, double pspalte, double plaenge_y, double plaenge_x, int pr, int pg, int pb, int pr2, int pg2, int pb2, int prichtung)
  {
    // Gradient rectangle with the same geometry as typ 2; the second colour and richtung are
    // handed to ebus at paint time.
    typ = 7;	
    ebus = pebus;
    panel = pframe_Panel;
    zeile = pzeile;
    spalte = pspalte;
    laenge_y = plaenge_y;
    laenge_x = plaenge_x;
    red = pr;
    green = pg;
    blue = pb;
    red2 = pr2;
    green2 = pg2;
    blue2 = pb2;
    richtung = prichtung;
    pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
    pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte);
    hoehe = (int)Math.round(laenge_y * (ebus.pixel_zeile + ebus.zeilen_abstand));
    breite = (int)Math.round(laenge_x * ebus.pixel_spalte);
    alt_pixel_zeile = ebus.pixel_zeile;
    einrueck_x = ebus.einrueck_x;
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    paintrect = new Rectangle(pos_x + einrueck_x, pos_y, breite, hoehe);
  }

  
  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, double pzeile, double pspalte, double plaenge_y, double plaenge_x, int pstaerke, int pr, int pg, int pb)
  {
    // Line whose laenge_y and laenge_x are the end row and end column, converted exactly like the
    // start point.
    typ = 1;
    ebus = pebus;
    panel = pframe_Panel;
    zeile = pzeile;
    spalte = pspalte;
    laenge_y = plaenge_y;
    laenge_x = plaenge_x;
    staerke = pstaerke;
    red = pr;
    green = pg;
    blue = pb;
    // The thickness is at least 1, since drawLine always draws one base line.
    if (staerke < 1)
      staerke = 1; 
    pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
    pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte);
    pos_y2 = (int)Math.round((laenge_y - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
    pos_x2 = (int)Math.round((laenge_x - 1) * ebus.pixel_spalte);
    alt_pixel_zeile = ebus.pixel_zeile;
    einrueck_x = ebus.einrueck_x;
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    paintrect = new Line2D.Double((double)(pos_x + einrueck_x), (double)pos_y, (double)(pos_x2 + einrueck_x), (double)pos_y2).getBounds();
    // A purely vertical or horizontal line has a zero-width or zero-height bounding box; it is
    // widened by staerke on each side so clip tests can hit it, e.g. staerke 3 turns height 0 into
    // 6 with y moved up by 3.
    if (paintrect.width ==  0)
    {
      paintrect.width = staerke * 2;
      paintrect.x = paintrect.x - staerke;
    }
    if (paintrect.height ==  0)
    {
      paintrect.height = staerke * 2;
      paintrect.y = paintrect.y - staerke;
    }    
  }

  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, double pzeile, double pspalte, double pd_radius, int pstaerke, int pfuellen, int pr, int pg, int pb)
  {
    // Oval centred on cell (zeile, spalte). The radius d_radius is measured in column widths for
    // both axes, so it stays round: d_radius 1.5 with pixel_spalte 8 gives radius 12, diameter
    // hoehe 24 and pos_x = (spalte-1)*8 - 12.
    typ = 3;
    ebus = pebus;
    panel = pframe_Panel;
    zeile = pzeile;
    spalte = pspalte;
    d_radius = pd_radius;
    staerke = pstaerke;
    fuellen = pfuellen;
    red = pr;
    green = pg;
    blue = pb;
    pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1 - (d_radius) * ebus.pixel_spalte);
    pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte - (d_radius) * ebus.pixel_spalte);
    hoehe = (int)Math.round(2 * d_radius * ebus.pixel_spalte);
    radius = (int)Math.round(d_radius * ebus.pixel_spalte);
    alt_pixel_zeile = ebus.pixel_zeile;
    einrueck_x = ebus.einrueck_x;
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    paintrect = new Rectangle(pos_x + einrueck_x, pos_y, hoehe + 1, hoehe + 1);
  }

  
  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, double pzeile, double pspalte, double plaenge_y, double plaenge_x, int pmodus, int ploeschen, String pbild, ImageIcon pimageIcon)
  {
    // Picture: the casts here truncate instead of rounding, and paintrect is left for loadPicture
    // to set once the picture size is known.
    typ = 4;
    ebus = pebus;
    panel = pframe_Panel;
    zeile = pzeile;
    spalte = pspalte;
    laenge_y = plaenge_y;
    laenge_x = plaenge_x;
    modus = pmodus;
    loeschen = ploeschen;
    bild = pbild;
    imageIcon = pimageIcon;
    if (imageIcon != null)
      image = imageIcon.getImage();
    pos_y = (int)((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
    pos_x = (int)((spalte - 1) * ebus.pixel_spalte);
    hoehe = (int)(laenge_y * (ebus.pixel_zeile + ebus.zeilen_abstand));
    breite = (int)(laenge_x * ebus.pixel_spalte);
    alt_pixel_zeile = ebus.pixel_zeile;
    einrueck_x = ebus.einrueck_x;
    // Mode 2 fills the whole panel from its origin, so it never takes the indent.
    if (modus == 2 || panel != ebus.mainframe_Panel)
      einrueck_x = 0;
  }

  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, double pzeile, double pspalte, int plinienZeichen)
  {
    // Single line-drawing character filling one cell; unlike the rectangles, the row offset has no
    // +1.
    typ = 5;
    ebus = pebus;
    panel = pframe_Panel;
    zeile = pzeile;
    spalte = pspalte;
    linienZeichen = plinienZeichen;
    einrueck_x = ebus.einrueck_x;
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    int l_pos_y = (int)((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand));
    int l_pos_x = (int)((spalte - 1) * ebus.pixel_spalte) + einrueck_x;
    paintrect = new Rectangle(l_pos_x, l_pos_y, ebus.pixel_spalte, ebus.pixel_zeile);
  }

// # P R I N T

  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, int ppos_y, int ppos_x, double pfont_height, Font pfont, String pstr, int pprint_style, int pnoblink, Color ptext_col, Color pback_col, int pwrap_fl, int pblink_frequenz, int prichtung, int pprint_font)
  {
    // Text item: pos_y and pos_x arrive already in pixels, and the text is split into panel-wide
    // lines whose rectangles are stored in printRectangle.
    typ = 6;
    ebus = pebus;
    panel = pframe_Panel;
    pos_y = ppos_y;
    pos_x = ppos_x;
    font_height = pfont_height;
    font = pfont;
    str = pstr;
    noblink = pnoblink;
    text_col = ptext_col;
    back_col = pback_col;
    print_style =  pprint_style;
    wrap_fl = pwrap_fl;
    blink_frequenz = pblink_frequenz;
    richtung = prichtung;
    print_font = pprint_font;
    alt_pixel_zeile = ebus.pixel_zeile;
    // Line height in pixels for font_height rows; each wrapped line moves down by this amount.
    hoehe = (int)(font_height * (ebus.pixel_zeile + ebus.zeilen_abstand));
    // Each '\200' character in the text is replaced by the first character of ebus.euroString.
    for (int ii = 0; ii < str.length(); ii++)
    {
      if (str.charAt(ii) == '\200')
        str = str.substring(0, ii) + ebus.euroString.substring(0, 1) + str.substring(ii + 1);
    }      
    FontMetrics fm = ebus.mainframe.getContentPane().getGraphics().getFontMetrics(font);    
    fontAscent = fm.getAscent();
    // Graphics.drawString takes the baseline, so the stored y is the top plus the font ascent.
    pos_y = pos_y + fontAscent;
    String s1 = "";
    String s = str;
    int l_pos_x = pos_x;
    int l_pos_y = pos_y;
    einrueck_x = ebus.einrueck_x;                       
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    if (panel == null)
      print_panel_breite = 0;
    else
      print_panel_breite = panel.getSize().width - 2 * einrueck_x;
    printRectangle = new Vector(1, 1);
    // Each pass takes the remaining text and removes its last character until the line fits in
    // print_panel_breite or one character is left; the removed tail becomes the next line, which
    // starts at x 0. Example: at l_pos_x 150 with width 200, a line measuring 82 is trimmed.
    while (!s.equals(""))
    {
      s1 = s;
      s = "";
      int l_breite = fm.stringWidth(s1) + 2;
      while (wrap_fl == 1 && panel != null && l_pos_x + l_breite > print_panel_breite && s1.length() > 1)
      {
        s = s1.substring(s1.length() - 1) + s;
        s1 = s1.substring(0, s1.length() - 1);
        l_breite = fm.stringWidth(s1) + 2;
      }
      // The rectangle starts one pixel above the ascent line; its width carries 2 extra pixels
      // over the measured text.
      printRectangle.add(new Rectangle(l_pos_x, l_pos_y - fontAscent - 1, l_breite, hoehe));
      l_pos_x = 0;
      l_pos_y = l_pos_y + hoehe;
    }
  }

  public EbusPaintObject(Ebus pebus, JPanel pframe_Panel, double pzeile, double pspalte, int ppos_y, int ppos_x, BufferedImage pbi)
  {
    // Ready-made image placed at pixel position pos_y, pos_x; its size is taken from the image
    // itself.
    typ = 8;
    ebus = pebus;
    panel = pframe_Panel;
    zeile = pzeile;
    spalte = pspalte;
    pos_y = ppos_y;
    pos_x = ppos_x;
    bi = pbi;
    einrueck_x = ebus.einrueck_x;
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    hoehe = bi.getHeight();
    breite = bi.getWidth();
    // The image is drawn one pixel right of pos_x plus indent, and paintGraphic uses the same +1.
    paintrect = new Rectangle(pos_x + einrueck_x + 1, pos_y, breite, hoehe);
  }


  /**
   * Paints a typ 2 rectangle, first rebuilding its pixel geometry when the scaling in ebus or the
   * indent of the main panel has changed.
   */
  public void fillRect(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    if (g2 == null)
      return;
    if (ebus.pixel_zeile != alt_pixel_zeile)
    {
      pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
      pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte);
      hoehe = (int)Math.round(laenge_y * (ebus.pixel_zeile + ebus.zeilen_abstand));
      breite = (int)Math.round(laenge_x * ebus.pixel_spalte);
      alt_pixel_zeile = ebus.pixel_zeile;
      paintrect = new Rectangle(pos_x + einrueck_x, pos_y, breite, hoehe);
    }
    if (einrueck_x != ebus.einrueck_x && panel == ebus.mainframe_Panel)
    {
      einrueck_x = ebus.einrueck_x;
      paintrect = new Rectangle(pos_x  + einrueck_x, pos_y, breite, hoehe);
    }
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    g2.setColor(new Color(red & 0xff, green & 0xff, blue & 0xff));
    g2.fillRect(pos_x + einrueck_x, pos_y, breite, hoehe);
  }


  /**
   * Paints a typ 7 rectangle by having ebus build a gradient image of breite by hoehe and drawing
   * that image at the rectangle position.
   */
  public void fillRect_gradient(Graphics g)
  {
	Graphics2D g2 = (Graphics2D)g;
    if (g2 == null)
      return;
    if (ebus.pixel_zeile != alt_pixel_zeile)
    {
      pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
      pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte);
      hoehe = (int)Math.round(laenge_y * (ebus.pixel_zeile + ebus.zeilen_abstand));
      breite = (int)Math.round(laenge_x * ebus.pixel_spalte);
      alt_pixel_zeile = ebus.pixel_zeile;
      paintrect = new Rectangle(pos_x + einrueck_x, pos_y, breite, hoehe);
    }
    if (einrueck_x != ebus.einrueck_x && panel == ebus.mainframe_Panel)
    {
      einrueck_x = ebus.einrueck_x;
      paintrect = new Rectangle(pos_x + einrueck_x, pos_y, breite, hoehe);
    }
    // Nothing is drawn when the paint clip does not touch the rectangle; a null clip means
    // everything is drawn.
    if (g.getClipBounds() != null)
    	if (!paintrect.intersects(g.getClipBounds()))
    		return;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    // The colours and direction are set on the shared ebus object right before the call, so every
    // gradient item overwrites them on each paint.
    ebus.fillrect_gradientcolor1 = new Color(red & 0xff, green & 0xff, blue & 0xff);
    ebus.fillrect_gradientcolor2 = new Color(red2 & 0xff, green2 & 0xff, blue2 & 0xff);
    ebus.fillrect_gradientrichtung = richtung;
    image = ebus.farbverlaufErzeugen(0, breite, hoehe);
    g2.drawImage(image, pos_x + einrueck_x, pos_y, breite, hoehe, null);    
  }


  /**
   * Paints a typ 1 line, rebuilding the endpoints and the widened bounding box on a change of
   * scaling or indent.
   */
  public void drawLine(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    if (g2 == null)
      return;
    if (ebus.pixel_zeile != alt_pixel_zeile)
    {
    	pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
      pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte);
      pos_y2 = (int)Math.round((laenge_y - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1);
      pos_x2 = (int)Math.round((laenge_x - 1) * ebus.pixel_spalte);
      alt_pixel_zeile = ebus.pixel_zeile;
      paintrect = new Line2D.Double((double)(pos_x + einrueck_x), (double)pos_y, (double)(pos_x2 + einrueck_x), (double)pos_y2).getBounds();
      if (paintrect.width ==  0)
      {
        paintrect.width = staerke * 2;
        paintrect.x = paintrect.x - staerke;
      }
      if (paintrect.height ==  0)
      {
        paintrect.height = staerke * 2;
        paintrect.y = paintrect.y - staerke;
      }    
    }
    if (einrueck_x != ebus.einrueck_x && panel == ebus.mainframe_Panel)
    {
      einrueck_x = ebus.einrueck_x;
      paintrect = new Line2D.Double((double)(pos_x + einrueck_x), (double)pos_y, (double)(pos_x2 + einrueck_x), (double)pos_y2).getBounds();
      if (paintrect.width ==  0)
      {
        paintrect.width = staerke * 2;
        paintrect.x = paintrect.x - staerke;
      }
      if (paintrect.height ==  0)
      {
        paintrect.height = staerke * 2;
        paintrect.y = paintrect.y - staerke;
      }    
    }
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    g2.setColor(new Color(red & 0xff, green & 0xff, blue & 0xff));
    g2.drawLine(pos_x + einrueck_x, pos_y, pos_x2 + einrueck_x, pos_y2);
    // Thickness is built from extra parallel lines shifted vertically by +1, -1, +2, -2 and so on;
    // staerke 4 draws lines at offsets 0, +1, -1, +2.
    int st = staerke;
    int ze = 1;
    while (st > 1)
    {
    	st--;
      g2.drawLine(pos_x + einrueck_x, pos_y + ze, pos_x2 + einrueck_x, pos_y2 + ze);
      if (ze > 0)
        ze = -ze;
      else
        ze = -ze + 1;
    }		
  }

  /**
   * Paints a typ 5 character; its position is recomputed on every call from the current ebus
   * values, so no alt_pixel_zeile check is needed.
   */
  public void drawLinienZeichen(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    if (g2 == null)
      return;
    int l_pos_y = (int)((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand));
    int l_pos_x = (int)((spalte - 1) * ebus.pixel_spalte) + einrueck_x;
    if (einrueck_x != ebus.einrueck_x && panel == ebus.mainframe_Panel)
    {
      einrueck_x = ebus.einrueck_x;
      l_pos_y = (int)((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand));
      // The x value is computed again because it was first built with the old indent.
      l_pos_x = (int)((spalte - 1) * ebus.pixel_spalte) + einrueck_x;
    }
    paintrect = new Rectangle(l_pos_x, l_pos_y, ebus.pixel_spalte, ebus.pixel_zeile);
    if (g.getClipBounds() != null)
    	if (!paintrect.intersects(g.getClipBounds()))
    		return;
    EbusStatic.drawLinienZeichen(g2, ebus.pixel_zeile, ebus.pixel_spalte, l_pos_y, l_pos_x, linienZeichen, ebus.zeilen_abstand);
  }
  
  
  /**
   * Paints a typ 3 oval with antialiasing, either filled or outlined with a stroke of width
   * staerke.
   */
  public void drawOval(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    if (g2 == null)
      return;
    if (ebus.pixel_zeile != alt_pixel_zeile)
    {
      pos_y = (int)Math.round((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand) + 1 - (d_radius) * ebus.pixel_spalte);
      pos_x = (int)Math.round((spalte - 1) * ebus.pixel_spalte - (d_radius) * ebus.pixel_spalte);
      hoehe = (int)Math.round(2 * d_radius * ebus.pixel_spalte);
      radius = (int)Math.round(d_radius * ebus.pixel_spalte);
      alt_pixel_zeile = ebus.pixel_zeile;
      paintrect = new Rectangle(pos_x + einrueck_x, pos_y, hoehe + 1, hoehe + 1);
    }
    if (einrueck_x != ebus.einrueck_x && panel == ebus.mainframe_Panel)
    {
      einrueck_x = ebus.einrueck_x;
      paintrect = new Rectangle(pos_x  + einrueck_x, pos_y, hoehe + 1, hoehe + 1);
    }
    if (g.getClipBounds() != null)
    	if (!paintrect.intersects(g.getClipBounds()))
    		return;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(new Color(red & 0xff, green & 0xff, blue & 0xff));
    if (fuellen != 0)
      g2.fillOval(pos_x + einrueck_x, pos_y, hoehe, hoehe);
    else
      { float b = (float)staerke;
        Stroke alterStroke = g2.getStroke();
        g2.setStroke(new BasicStroke(b));
        g2.drawOval(pos_x + einrueck_x, pos_y, hoehe, hoehe);
        // The previous stroke is put back so later painters sharing this Graphics keep their own
        // line width.
        g2.setStroke(alterStroke);
    }
  }

  /**
   * Loads the picture named by bild, or reuses imageIcon when pload is 1, then sets pic_hoehe,
   * pic_breite and paintrect; the result is 0 on success and 7500 on any failure.
   */
  public int loadPicture(Ebus pebus, int pload)
  {
    if (pload != 1)
    { try
      { boolean cache = false;
        // File images go through the ebus picture cache only when eb_picture_caching is positive.
        if (pebus.eb_picture_caching > 0)
          cache = true;
        // The name "<clipboard>", in any letter case, takes the image from the system clipboard
        // and fails when it holds no image.
        if (bild.toLowerCase().equals("<clipboard>"))
        { Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
          Transferable transferData = clipBoard.getContents(null);
          if (!transferData.isDataFlavorSupported(DataFlavor.imageFlavor))
            return 7500;
          image = (Image)transferData.getTransferData(DataFlavor.imageFlavor);
          imageIcon = new ImageIcon(image);
        }
        else
          imageIcon = EbusImage.getImageIcon(pebus, bild, true, cache, false);
        if (imageIcon == null)
          return 7500;
        image = imageIcon.getImage();
        if (image == null)
          return 7500;
      }
      catch( Exception e )
      { return 7500;
      }
    }
    else
      if (imageIcon == null)
        return 7500;
    // Mode 2 stretches the picture over the whole panel, mode 1 over the laenge_y by laenge_x cell
    // box, and any other mode keeps the picture's own size.
    if (modus == 2)
    {
      pos_x = 0;
      pos_y = 0;
      pic_hoehe = panel.getSize().height;
      pic_breite = panel.getSize().width;
    }
    else
      if (modus == 1)
      {
        pic_hoehe = hoehe;
        pic_breite = breite;
      }
      else
      {
        pic_hoehe = image.getHeight(null);
        pic_breite = image.getWidth(null);
      }
    einrueck_x = pebus.einrueck_x;
    if (modus == 2 || panel != pebus.mainframe_Panel)
      einrueck_x = 0;
    paintrect = new Rectangle(pos_x + einrueck_x, pos_y, pic_breite, pic_hoehe);
   	return 0;
  }


  /**
   * Draws a loaded picture, rebuilding its geometry on a change of scaling; returns at once if no
   * image is present.
   */
  public void paintPicture(Ebus pebus, Graphics g)
  {
    if (image == null)
      return;
    einrueck_x = pebus.einrueck_x;
    if (modus == 2 || panel != pebus.mainframe_Panel)
      einrueck_x = 0;
    if (pebus.pixel_zeile != alt_pixel_zeile)
    {
    	pos_y = (int)((zeile - 1) * (pebus.pixel_zeile + pebus.zeilen_abstand) + 1);
      pos_x = (int)((spalte - 1) * pebus.pixel_spalte);
      hoehe = (int)(laenge_y * (pebus.pixel_zeile + pebus.zeilen_abstand));
      breite = (int)(laenge_x * pebus.pixel_spalte);
      alt_pixel_zeile = pebus.pixel_zeile;
      if (modus == 2)
      {
        pos_x = 0;
        pos_y = 0;
        pic_hoehe = panel.getSize().height;
        pic_breite = panel.getSize().width;
      }
      else
        if (modus == 1)
        {
          pic_hoehe = hoehe;
          pic_breite = breite;
        }
        else
        {
          pic_hoehe = image.getHeight(null);
          pic_breite = image.getWidth(null);
        }
      paintrect = new Rectangle(pos_x + einrueck_x, pos_y, pic_breite, pic_hoehe);
    }
    // In mode 2 the panel size is read again on every paint, so the picture follows panel resizes.
    if (modus == 2)
    {
      einrueck_x = 0;
      pos_x = 0;
      pos_y = 0;
      pic_hoehe = panel.getSize().height;
      pic_breite = panel.getSize().width;
      paintrect = new Rectangle(pos_x + einrueck_x, pos_y, pic_breite, pic_hoehe);
    }
    if (g.getClipBounds() != null)
    	if (!paintrect.intersects(g.getClipBounds()))
    		return;
    // An opaque panel is repainted once and then switched to non-opaque; later calls find it
    // non-opaque and skip this.
    if (panel.isOpaque())
    {
      panel.repaint();
      panel.setOpaque(false);
    }
    try
    {
      // The panel is the image observer, so an image still loading leads to later repaints.
      g.drawImage(image, pos_x + einrueck_x, pos_y, pic_breite, pic_hoehe, panel);
    }
    catch( Exception e )
    { pebus.exception(e);
    }
  }
  

// # P R I N T

  public void drawString(Graphics g, int threadZaehler, EbusWindow pthread)
  {
    // Draws the wrapped text line by line with the same trimming as the constructor; threadZaehler
    // is this item's index in pthread.paintObjects, and -1 turns off clipping against later items.
    int l_pos_x = pos_x;
    int l_pos_y = pos_y;
    String s1 = str;
    String s = str;
    Shape alterClip = g.getClip();
    Graphics2D g2 = (Graphics2D)g;
    if (g2 == null)
      return;
    einrueck_x = ebus.einrueck_x;                       
    if (panel != ebus.mainframe_Panel)
      einrueck_x = 0;
    // A change of scaling rebuilds the font from font_height and print_font and applies the
    // rotation by -richtung degrees again.
    if (alt_pixel_zeile != ebus.pixel_zeile)
    {
      font = ebus.fontErzeugen(font_height, print_font);
      if (richtung != 0)
      {
        AffineTransform affineTransform = font.getTransform();
      	affineTransform.rotate(Math.toRadians(-richtung));
      	font = font.deriveFont(affineTransform);
      }	
      alt_pixel_zeile = ebus.pixel_zeile;
    }
    g2.setFont(font);
    hoehe = (int)(font_height * (ebus.pixel_zeile + ebus.zeilen_abstand));
    int i = -1;
    Rectangle r1 = null;
    Rectangle r2 = null;
    Area clip_area = null;
    boolean clip_veraendert = false;
    EbusPaintObject po; 
    while (!s.equals(""))
    {
      s1 = s;
      s = "";
      breite = g2.getFontMetrics().stringWidth(s1);
      while (wrap_fl == 1 && panel != null && l_pos_x + breite > print_panel_breite && s1.length() > 1)
      {
        s = s1.substring(s1.length() - 1) + s; 
        s1 = s1.substring(0, s1.length() - 1);
        breite = g2.getFontMetrics().stringWidth(s1);
      } 
      i++;
      // The clip for line i is this line's rectangle, limited to any existing clip.
      if (threadZaehler != -1 && printRectangle.size() > i)
      {      
      	r1 = (Rectangle)printRectangle.elementAt(i);
        r2 = new Rectangle(r1); 
        r2.x += einrueck_x;
        if (g.getClip() == null)
          clip_area = new Area(r2);
        else
        	{ 
            clip_area = new Area(g.getClip());
        	  clip_area.intersect(new Area(r2));
          }
        clip_veraendert = false;
        // For each later text item on the same panel whose print_style is not -1, its line with
        // the same index i is cut out of the clip through XOR with the overlap, so this line does
        // not draw where that line will be drawn.
        for (int h = threadZaehler + 1; h < pthread.paintObjects.size(); h++)
        {
          po = (EbusPaintObject)pthread.paintObjects.elementAt(h);
          if (po.panel == panel)
            if (po.typ == 6 && po.print_style != -1)
            	if (po.printRectangle.size() > i)
              { r1 = (Rectangle)po.printRectangle.elementAt(i);
                r2 = new Rectangle(r1);
                r2.x += einrueck_x;
                if (clip_area.intersects(r2))
                { Area a1 = (Area)clip_area.clone();
                  Area a2 = new Area(r2);
                  a1.intersect(a2);
                  clip_area.exclusiveOr(a1);
                  clip_veraendert = true;
                }
              }
          }
        if (clip_veraendert == true)
          g2.setClip(clip_area);
        else
          g2.setClip(alterClip);
      }
      // The background is filled only when print_style is not -1 and a background colour is set;
      // it starts one pixel above the ascent line.
      if (print_style != -1 && back_col != null)
      {
        g2.setColor(back_col);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
        g2.fillRect(l_pos_x + einrueck_x, l_pos_y - fontAscent - 1, breite, hoehe + 1);
      }
      // While blinking, the timer switches blink_anzeigen, so every second period the text is
      // skipped and only the background is painted.
      if (blink_anzeigen == true)
      {  
        g2.setColor(text_col);
        g2.drawString(s1, l_pos_x + einrueck_x, l_pos_y);
      }
      l_pos_x = 0;
      l_pos_y = l_pos_y + hoehe;
    }
    // The caller's clip is restored so the changed clip does not affect later items painted with
    // this Graphics.
    g2.setClip(alterClip);
    // The timer is created only once; every blink_frequenz milliseconds it flips blink_anzeigen
    // and repaints the whole panel.
    if (noblink == 0)
    	if (blink_timer == null)
      {
        blink_timer = new Timer(blink_frequenz, new ActionListener()
        { public void actionPerformed(ActionEvent e)
          { if (blink_anzeigen == true)
              blink_anzeigen = false;
            else
              blink_anzeigen = true;
            panel.repaint();
          }
        }); 
        blink_anzeigen = true;
        blink_timer.start();
      }
    }


// # G R A P H I C S

  public void paintGraphic(Graphics g) 
  {
    // Paints a typ 8 image at a fixed pixel position, so only an indent change on the main panel
    // rebuilds paintrect; the scaling in ebus is not consulted.
    if (einrueck_x != ebus.einrueck_x && panel == ebus.mainframe_Panel)
    {
      einrueck_x = ebus.einrueck_x;
      paintrect = new Rectangle(pos_x + einrueck_x + 1, pos_y, breite, hoehe);
    }
    if (g.getClipBounds() != null)
    	if (!paintrect.intersects(g.getClipBounds()))
    		return;
    g.drawImage(bi, pos_x + einrueck_x + 1, pos_y, null);
  }
    
}
