import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Bilder der Laufzeit: Laden nach Namen (Klassenpfad, dann Arbeitsverzeichnis; eigene Bilder
 * im 2-Tier-Betrieb vom Server), Zwischenspeicher, hervorgehobene Variante, Farbersetzung und
 * Anpassen an die Groesse eines Feldes.
 */
public class EbusImage {

  /** Zwischenspeicher: Eintraege Object[] { Name, ImageIcon }. */
  public static Vector iconCache = new Vector(50, 50);

  /**
   * Bild name laden; null wenn es keins gibt. eigen: Bild der Anwendung (nicht der Laufzeit), im
   * 2-Tier-Betrieb holt der Client es vom Server. cache: im iconCache suchen und ablegen. datei:
   * Bild fuer den Druck, ueber ImageIO vollstaendig eingelesen (auch BMP). Ein Name ohne Endung
   * wird als .gif gesucht.
   */
  public static ImageIcon getImageIcon(Ebus ebus, String name, boolean eigen, boolean cache, boolean datei) {
    if (name == null)
      return null;
    name = name.trim();
    if (name.equals(""))
      return null;
    String key = (eigen ? "1" : "0") + (datei ? "1" : "0") + name;
    if (cache) {
      synchronized (iconCache) {
        for (int i = 0; i < iconCache.size(); i++) {
          Object[] e = (Object[]) iconCache.elementAt(i);
          if (e[0].equals(key))
            return (ImageIcon) e[1];
        }
      }
    }

    ImageIcon icon = null;
    if (eigen && ebus != null && ebus.ist_client && ebus.programmobject instanceof EbusIServer) {
      try {
        icon = ((EbusIServer) ebus.programmobject).image_holen(ebus.user_nr, name, eigen);
      }
      catch (Exception e) {
        ebus.exception(e);
      }
    }
    else {
      icon = laden(name, datei);
      if (icon == null && name.indexOf('.') < 0)
        icon = laden(name + ".gif", datei);
    }
    if (icon == null)
      return null;

    if (cache) {
      synchronized (iconCache) {
        iconCache.add(new Object[] { key, icon });
      }
    }
    return icon;
  }

  /** Aus dem Klassenpfad, sonst als Datei (relativ zum Arbeitsverzeichnis). */
  private static ImageIcon laden(String name, boolean datei) {
    try {
      URL url = EbusImage.class.getResource(name.startsWith("/") ? name : "/" + name);
      if (url == null) {
        File f = new File(name);
        if (!f.isFile())
          return null;
        url = f.toURI().toURL();
      }
      if (datei) {
        BufferedImage bi = ImageIO.read(url);
        if (bi != null)
          return new ImageIcon(bi);
      }
      ImageIcon icon = new ImageIcon(url);
      if (icon.getImageLoadStatus() != MediaTracker.COMPLETE || icon.getIconWidth() <= 0)
        return null;
      return icon;
    }
    catch (Exception e) {
      return null;
    }
  }

  /** Hervorgehobene (aufgehellte) Kopie, z.B. fuer Rollover; null bleibt null. */
  public static ImageIcon hiliteImage(ImageIcon icon) {
    if (icon == null || icon.getImage() == null)
      return icon;
    RGBImageFilter filter = new RGBImageFilter() {
      {
        canFilterIndexColorModel = true;
      }

      public int filterRGB(int x, int y, int rgb) {
        int a = rgb & 0xff000000;
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        // ein Drittel des Abstands zu Weiss dazu
        r += (255 - r) / 3;
        g += (255 - g) / 3;
        b += (255 - b) / 3;
        return a | (r << 16) | (g << 8) | b;
      }
    };
    Image img = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(icon.getImage().getSource(), filter));
    return new ImageIcon(img);
  }

  /** Ersetzt im Bild von icon (das geaendert wird) die Farbe alt durch neu. */
  public static ImageIcon farbeErsetzen(ImageIcon icon, Color alt, Color neu) {
    if (icon == null || alt == null || neu == null)
      return icon;
    final int altRgb = alt.getRGB() & 0xffffff;
    final int neuRgb = neu.getRGB() & 0xffffff;
    RGBImageFilter filter = new RGBImageFilter() {
      {
        canFilterIndexColorModel = true;
      }

      public int filterRGB(int x, int y, int rgb) {
        if ((rgb & 0xffffff) == altRgb)
          return (rgb & 0xff000000) | neuRgb;
        return rgb;
      }
    };
    Image img = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(icon.getImage().getSource(), filter));
    icon.setImage(new ImageIcon(img).getImage());
    return icon;
  }

  /**
   * Bild an ein Feld anpassen. modus "A": proportional so gross wie moeglich innerhalb hoehe x
   * breite; "G": auf die feste Groesse g_hoehe x g_breite (0: hoehe bzw. breite). Sonst, und fuer
   * die vordefinierten Bilder der Laufzeit (typ 1), bleibt das Bild unveraendert.
   */
  public static ImageIcon bildAnpassen(ImageIcon icon, int hoehe, int breite, String modus, int typ,
      int g_hoehe, int g_breite) {
    if (icon == null || modus == null || typ == 1)
      return icon;
    int w = icon.getIconWidth();
    int h = icon.getIconHeight();
    if (w <= 0 || h <= 0)
      return icon;
    int nw, nh;
    if (modus.equals("A")) {
      if (hoehe <= 0 || breite <= 0)
        return icon;
      double f = Math.min((double) hoehe / h, (double) breite / w);
      nw = Math.max(1, (int) Math.round(w * f));
      nh = Math.max(1, (int) Math.round(h * f));
    }
    else if (modus.equals("G")) {
      nh = g_hoehe > 0 ? g_hoehe : hoehe;
      nw = g_breite > 0 ? g_breite : breite;
      if (nh <= 0 || nw <= 0)
        return icon;
    }
    else
      return icon;
    if (nw == w && nh == h)
      return icon;
    BufferedImage bi = new BufferedImage(nw, nh, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = bi.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.drawImage(icon.getImage(), 0, 0, nw, nh, null);
    g.dispose();
    return new ImageIcon(bi);
  }
}
