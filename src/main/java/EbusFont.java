import java.awt.Font;

/**
 * Entry of EbusPrintJob's font cache: a font built for name, style, height, width, orientation
 * and stretch setting, with what fontErzeugen measured for it (fixedFont, mean char width).
 */
public class EbusFont
{
  public Font   font;
  public String fontName;
  public int    fontStyle;
  public int    fontHoehe;
  public double fontBreite;
  public int    lprint_orientation;
  public int    fixedFont;
  public double dbreite;
  public int    propfont_stretch;

  public EbusFont(Font font, String fontName, int fontStyle, int fontHoehe, double fontBreite,
                  int lprint_orientation, int fixedFont, double dbreite, int propfont_stretch)
  {
    this.font = font;
    this.fontName = fontName;
    this.fontStyle = fontStyle;
    this.fontHoehe = fontHoehe;
    this.fontBreite = fontBreite;
    this.lprint_orientation = lprint_orientation;
    this.fixedFont = fixedFont;
    this.dbreite = dbreite;
    this.propfont_stretch = propfont_stretch;
  }
}
