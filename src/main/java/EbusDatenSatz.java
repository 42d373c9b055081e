/**
 * The bytes of one data record in file form (satzlaenge bytes).
 */
public class EbusDatenSatz
{
  public byte[] daten;

  public EbusDatenSatz(int laenge)
  {
    daten = new byte[laenge];
  }

  public EbusDatenSatz kopie()
  {
    EbusDatenSatz k = new EbusDatenSatz(daten.length);
    System.arraycopy(daten, 0, k.daten, 0, daten.length);
    return k;
  }
}
