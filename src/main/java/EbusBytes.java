/*
 * Bundles a byte array, an int and an exception into one serializable object.
 */
import java.io.Serializable;

public class EbusBytes implements Serializable {
  public byte[] bytes;
  public int anzahl;
  Exception e;

  public EbusBytes(byte[] b, int p, Exception e) {
    bytes = b;
    anzahl = p;
    this.e = e;
  }

}
