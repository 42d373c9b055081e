import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Beispiel-Host fuer Ebus_Client_Applet ohne Browser: ein JApplet in einem JFrame, angemeldet wie
 * von einer Browser-Seite (Parameter app und host[:port]).
 * Aufruf: Ebus_Client_AppletHost <app> <host[:port]>
 */
public class Ebus_Client_AppletHost {

  public static void main(String[] args) throws RemoteException {
    if (args.length < 2) {
      System.out.println("Aufruf: Ebus_Client_AppletHost <app> <host[:port]>");
      Runtime.getRuntime().exit(1);
    }
    JApplet applet = new JApplet();
    JFrame frame = new JFrame(args[0]);
    frame.getContentPane().add(applet);
    frame.setSize(800, 600);
    frame.setVisible(true);
    final Ebus_Client_Applet client = new Ebus_Client_Applet(applet, args[0], args[1]);
    // Fenster schliessen = Seite verlassen: destroy() wie der Browser, dann Ende
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        client.destroy();
        Runtime.getRuntime().exit(0);
      }
    });
  }
}
