import java.io.Serializable;

/**
 * Result of __choosefont: returnCode 0 = cancelled, else the chosen font name, style text and
 * size. Returned from the client in the two-tier case.
 */
public class EbusChooseFontRetcode implements Serializable
{
  public int    returnCode;
  public String fontname;
  public String fontstyle;
  public int    fontsize;

  public EbusChooseFontRetcode(int returnCode, String fontname, String fontstyle, int fontsize)
  {
    this.returnCode = returnCode;
    this.fontname = fontname;
    this.fontstyle = fontstyle;
    this.fontsize = fontsize;
  }
}
