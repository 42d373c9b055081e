/**
 * One node of an index file in memory: its bytes, its node number, the entry count and a position
 * (1-based) inside it. EbusIndexKey reads the entry at pos, EbusIndexPointer copies the node.
 */
public class EbusIndexSatz
{
  public byte[] daten;
  /** Knotennummer in der Indexdatei */
  public long satznr = 0;
  /** Position (1-basiert) des aktuellen Eintrags */
  public int pos = 0;
  /** Anzahl Eintraege im Knoten */
  public int anzahl = 0;

  public EbusIndexSatz(int laenge)
  {
    daten = new byte[laenge];
  }

  /**
   * Four bytes at off, least significant first, as an unsigned number.
   */
  public long getLong(int off)
  {
    return ((long)(daten[off] & 0xff)) | ((long)(daten[off+1] & 0xff) << 8) |
      ((long)(daten[off+2] & 0xff) << 16) | ((long)(daten[off+3] & 0xff) << 24);
  }
}
