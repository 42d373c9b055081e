import java.io.Serializable;

/**
 * Ein Maskentext (Label) fuer EbusMask.add(Vector): Position, Breite und Text.
 */
public class EbusMaskAddText implements Serializable {

  public double zeile;
  public double spalte;
  public double breite;
  public String text;

  public EbusMaskAddText(double zeile, double spalte, double breite, String text) {
    this.zeile = zeile;
    this.spalte = spalte;
    this.breite = breite;
    this.text = text;
  }
}
