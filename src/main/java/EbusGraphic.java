import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * A picture for a print job ('g' record of EbusPrintJob): loads the picture file and lays it into
 * a box of hoehe x breite pixels, the result is bi. The print job places bi itself, so layer, y,
 * x, xPreDpi and yPreDpi of the record are not kept.
 *
 * The text fields as the record carries them:
 *   modus             "1" = grey tones, "2" = black and white, otherwise in colour
 *   scaleMode         "1" = keep the proportions (fit into the box), otherwise stretch to the box
 *   refx / refy       where a smaller picture sits: 0 left/top, 1 centre, 2 right/bottom
 *   iColGreen         colour (index into ebus.color) replaced by the background colour
 *   iColBack          background colour of the box (index), empty = transparent
 *   iColOutline       colour of the frame (index), empty = black
 *   iTrColor          colour of the picture (index) that becomes transparent
 *   outlineThickness  frame width in pixels, 0/empty = no frame
 *   scaling           size of the picture in percent of the size scaleMode gives (empty = 100)
 */
public class EbusGraphic
{
  private Ebus ebus;
  public String modus;
  public double hoehe, breite;
  public String filename;
  public String scaleMode, refx, refy;
  public String iColGreen, iColBack, iColOutline, iTrColor;
  public String outlineThickness, scaling;

  public volatile BufferedImage bi = null;     // Fertiges Bild, hoehe x breite Pixel

  public EbusGraphic(Ebus ebus, String modus, int layer, double y, double x, double hoehe, double breite,
                     String filename, String scaleMode, String refx, String refy,
                     String iColGreen, String iColBack, String iColOutline, String iTrColor,
                     String outlineThickness, String scaling, String xPreDpi, String yPreDpi)
  {
    this.ebus = ebus;
    this.modus = modus;
    this.hoehe = hoehe;
    this.breite = breite;
    this.filename = filename;
    this.scaleMode = scaleMode;
    this.refx = refx;
    this.refy = refy;
    this.iColGreen = iColGreen;
    this.iColBack = iColBack;
    this.iColOutline = iColOutline;
    this.iTrColor = iTrColor;
    this.outlineThickness = outlineThickness;
    this.scaling = scaling;
  }

  /**
   * Builds bi. im_hintergrund false: bi is ready on return; true: it is built on a thread of its
   * own and stays null until then.
   */
  public void start(boolean im_hintergrund)
  {
    if (!im_hintergrund)
    {
      erzeugen();
      return;
    }
    new Thread(new Runnable() {
      public void run() {
        erzeugen();
      }
    }).start();
  }

  private void erzeugen()
  {
    int w = (int) Math.round(breite);
    int h = (int) Math.round(hoehe);
    if (w < 1) w = 1;
    if (h < 1) h = 1;
    BufferedImage box = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = box.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

    Color back = farbe(iColBack);
    if (back != null)
    {
      g.setColor(back);
      g.fillRect(0, 0, w, h);
    }

    try
    {
      ImageIcon ii = EbusImage.getImageIcon(ebus, filename, false, true, true);
      Image img = (ii == null) ? null : ii.getImage();
      if (img != null && img.getWidth(null) > 0 && img.getHeight(null) > 0)
      {
        BufferedImage pic = farbenErsetzen(img, farbe(iTrColor), farbe(iColGreen), back);
        double pw = w, ph = h;
        // Proportional: the smaller of the two factors, e.g. 400x200 into 100x100 gives 100x50.
        if (scaleMode != null && scaleMode.trim().equals("1"))
        {
          double f = Math.min((double) w / pic.getWidth(), (double) h / pic.getHeight());
          pw = pic.getWidth() * f;
          ph = pic.getHeight() * f;
        }
        int prozent = zahl(scaling, 100);
        if (prozent > 0)
        {
          pw = pw * prozent / 100;
          ph = ph * prozent / 100;
        }
        int px = (int) ((w - pw) * ausrichtung(refx) / 2);
        int py = (int) ((h - ph) * ausrichtung(refy) / 2);
        g.drawImage(pic, px, py, (int) Math.round(pw), (int) Math.round(ph), null);
      }
    }
    catch (Exception e)
    {
      ebus.exception(e);
    }

    int dicke = zahl(outlineThickness, 0);
    if (dicke > 0)
    {
      Color rahmen = farbe(iColOutline);
      g.setColor(rahmen == null ? Color.BLACK : rahmen);
      g.setStroke(new BasicStroke(dicke));
      // The stroke is centred on the line, so the frame is moved in by half its width.
      g.drawRect(dicke / 2, dicke / 2, w - dicke, h - dicke);
    }
    g.dispose();

    int m = zahl(modus, 0);
    if (m == 1 || m == 2) graustufen(box, m == 2);
    bi = box;
  }

  // Copies the picture; iTrColor pixels become transparent, iColGreen pixels take the background.
  private BufferedImage farbenErsetzen(Image img, Color transparent, Color gruen, Color back)
  {
    BufferedImage pic = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = pic.createGraphics();
    g.drawImage(img, 0, 0, null);
    g.dispose();
    if (transparent == null && gruen == null) return pic;
    int tr = transparent == null ? -1 : transparent.getRGB() & 0xFFFFFF;
    int gr = gruen == null ? -1 : gruen.getRGB() & 0xFFFFFF;
    int neu = back == null ? 0 : back.getRGB();
    for (int j = 0; j < pic.getHeight(); j++)
      for (int i = 0; i < pic.getWidth(); i++)
      {
        int rgb = pic.getRGB(i, j) & 0xFFFFFF;
        if (rgb == tr) pic.setRGB(i, j, 0);
        else if (rgb == gr) pic.setRGB(i, j, neu);
      }
    return pic;
  }

  // Grey tones by luminance, black and white at the middle grey; transparency is kept.
  private void graustufen(BufferedImage b, boolean schwarzweiss)
  {
    for (int j = 0; j < b.getHeight(); j++)
      for (int i = 0; i < b.getWidth(); i++)
      {
        int argb = b.getRGB(i, j);
        int grau = (int) (0.299 * ((argb >> 16) & 0xFF) + 0.587 * ((argb >> 8) & 0xFF) + 0.114 * (argb & 0xFF));
        if (schwarzweiss) grau = grau < 128 ? 0 : 255;
        b.setRGB(i, j, (argb & 0xFF000000) | (grau << 16) | (grau << 8) | grau);
      }
  }

  // Colour index into ebus.color; empty or out of range gives null.
  private Color farbe(String s)
  {
    int i = zahl(s, -1);
    if (i < 0 || ebus.color == null || i >= ebus.color.length) return null;
    return ebus.color[i];
  }

  // 0, 1, 2 -> factor 0, 1, 2 of half the free space.
  private int ausrichtung(String s)
  {
    int a = zahl(s, 0);
    if (a < 0) a = 0;
    if (a > 2) a = 2;
    return a;
  }

  private int zahl(String s, int vorgabe)
  {
    if (s == null || s.trim().equals("")) return vorgabe;
    return ebus.__atoi(s.trim());
  }
}
