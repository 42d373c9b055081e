/**
 * Knoten einer Baumansicht (User-Object der DefaultMutableTreeNode): Text und Bilddatei.
 */
public class EbusTreeNode {

  public String text;
  public String bild;

  public EbusTreeNode(String text, String bild) {
    this.text = text;
    this.bild = bild;
  }

  // JTree zeigt im Editor den toString()-Text des Knotens
  public String toString() {
    return text;
  }
}
