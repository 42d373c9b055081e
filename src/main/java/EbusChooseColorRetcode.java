import java.io.Serializable;

/**
 * Result of __choosecolor: returnCode 0 = cancelled, else the chosen colour as red, green, blue
 * (0-255). Returned from the client in the two-tier case.
 */
public class EbusChooseColorRetcode implements Serializable
{
  public int returnCode;
  public int red;
  public int green;
  public int blue;

  public EbusChooseColorRetcode(int returnCode, int red, int green, int blue)
  {
    this.returnCode = returnCode;
    this.red = red;
    this.green = green;
    this.blue = blue;
  }
}
