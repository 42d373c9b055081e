/*
 * Creates RMI server sockets bound to the one local address given at construction. Two factories
 * are equal exactly when their addresses are equal.
 */
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;

public class EbusMultiHomedServerSocketFactory implements RMIServerSocketFactory {
   private InetAddress bindAddr = null; /* Adresse, die fuer diesen Server gelten soll */

   public EbusMultiHomedServerSocketFactory(InetAddress addr)
   {
      bindAddr = addr;
   }

   public ServerSocket createServerSocket(int port)throws IOException {
      // A backlog of 0 lets ServerSocket choose its default queue length. A null address binds the
      // port on all local interfaces.
      return new ServerSocket(port, 0, bindAddr);
   }
   

   @Override
   public boolean equals(Object obj) {
      if (obj == null || !obj.getClass().equals(this.getClass())) {
          return false;
      } else {
          EbusMultiHomedServerSocketFactory s = (EbusMultiHomedServerSocketFactory) obj;
          return bindAddr.equals(s.bindAddr);
      }
   }

   @Override
   public int hashCode() {
      // Hashes on the same address that equals compares; a null address hashes to 0.
      return bindAddr == null ? 0 : bindAddr.hashCode();
   }
}
