import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * One connection of EbusServerSocket: the thread running its macro and the socket's streams
 * (closing them closes the socket). read and write find the connection by the calling thread.
 */
public class EbusServerSocketParam
{
  public Thread       thread;
  public InputStream  in;
  public OutputStream out;

  public EbusServerSocketParam(Socket socket, Thread thread, InputStream in, OutputStream out)
  {
    this.thread = thread;
    this.in = in;
    this.out = out;
  }
}
