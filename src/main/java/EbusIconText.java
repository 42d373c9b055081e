/**
 * Ergebnis von EbusStatic.trennenIconText: Iconname (null: keins) und der restliche Text.
 */
public class EbusIconText {

  public String icon;
  public String text;

  public EbusIconText(String icon, String text) {
    this.icon = icon;
    this.text = text;
  }
}
