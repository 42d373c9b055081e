/**
 * A text piece of an EbusReport line for the graphic print mode: handed to
 * EbusPrintJob.out(s, maxlen, zentriert, blocksatz) when the line is printed.
 */
public class EbusReportData
{
  public String  s;
  public int     maxlen;
  public boolean zentriert;
  public boolean blocksatz;

  public EbusReportData(String s, int maxlen, boolean zentriert, boolean blocksatz)
  {
    this.s = s;
    this.maxlen = maxlen;
    this.zentriert = zentriert;
    this.blocksatz = blocksatz;
  }
}
