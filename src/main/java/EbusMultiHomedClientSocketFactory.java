import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;

/**
 * RMI client socket factory for the applet client's exported object. It travels with the remote
 * reference to the server, which connects back with it to the address the client's server socket
 * factory (EbusMultiHomedServerSocketFactory) is bound to.
 */
public class EbusMultiHomedClientSocketFactory implements RMIClientSocketFactory, Serializable {

   public Socket createSocket(String host, int port) throws IOException {
      return new Socket(host, port);
   }

   @Override
   public boolean equals(Object obj) {
      // RMI reuses connections of equal factories: all instances of this class are alike.
      return obj != null && obj.getClass().equals(this.getClass());
   }

   @Override
   public int hashCode() {
      return getClass().hashCode();
   }
}
