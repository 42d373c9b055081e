/**
 * One entry of the sort buffer of a reorganisation: the key bytes (laenge_i1 of the key) followed
 * by the record number, 4 bytes least significant first; laenge is the whole length.
 */
public class EbusIndexSortKey
{
  public byte[] key;
  public int laenge;

  public EbusIndexSortKey(int laenge)
  {
    this.laenge = laenge;
    key = new byte[laenge];
  }

  /** Record number from the last four bytes. */
  public long getLong()
  {
    return ((long)(key[laenge-4] & 0xff)) | ((long)(key[laenge-3] & 0xff) << 8) |
      ((long)(key[laenge-2] & 0xff) << 16) | ((long)(key[laenge-1] & 0xff) << 24);
  }
}
