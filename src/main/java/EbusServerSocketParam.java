import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * One connection of EbusServerSocket: the socket, the thread running its macro and the streams.
 * read and write find the connection by the calling thread.
 */
public class EbusServerSocketParam
{
  public Socket       socket;
  public Thread       thread;
  public InputStream  in;
  public OutputStream out;

  public EbusServerSocketParam(Socket socket, Thread thread, InputStream in, OutputStream out)
  {
    this.socket = socket;
    this.thread = thread;
    this.in = in;
    this.out = out;
  }
}
