/*
 * Handles closing the server window: the server is stopped with reason 1 only when
 * passwort_pruefen returns true, so otherwise the close request has no effect here.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Ebus_2T_ServerWindowAdapter9 extends WindowAdapter {
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerWindowAdapter9(Ebus_2T_Server ebus_2T_Server){
	    this.ebus_2T_Server = ebus_2T_Server;
	  }

      public void windowClosing(WindowEvent e) { 
        if (ebus_2T_Server.passwort_pruefen() == true)
           ebus_2T_Server.serverBeenden(1);

      }
  
}
