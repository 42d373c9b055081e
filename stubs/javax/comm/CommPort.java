/* Stand-in for javax.comm.CommPort (see CommPortIdentifier): the members EbusSerialPort uses. */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CommPort {
  public abstract InputStream getInputStream() throws IOException;

  public abstract OutputStream getOutputStream() throws IOException;

  public abstract void close();
}
