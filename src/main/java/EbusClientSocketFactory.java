/*
 * Supplies RMI with sockets: clients always connect to the host given at construction, and servers
 * listen on a fixed port.
 */
import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

public class EbusClientSocketFactory extends RMISocketFactory implements Serializable {
  private String host;
  
  public EbusClientSocketFactory(String host) {
    this.host = host;
  }
  
  public Socket createSocket(String h, int port) throws IOException {
    // The host requested by RMI is ignored in favour of the stored one.
    return new Socket(host, port);
  }
  
  public ServerSocket createServerSocket(int port) throws IOException {
    // Port 0 becomes 1099, the default RMI registry port, instead of a system-chosen free port.
    if (port == 0)
      port = 1099;
    return new ServerSocket(port);
  }
}
