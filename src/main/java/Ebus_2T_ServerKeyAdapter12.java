/*
 * Moves focus back to jTextField11 when the Up key is released; any other key is ignored.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

class Ebus_2T_ServerKeyAdapter12 extends KeyAdapter {

	private final JTextField jTextField11;
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerKeyAdapter12(Ebus_2T_Server ebus_2T_Server,JTextField jTextField11){
	    this.ebus_2T_Server = ebus_2T_Server;
	    this.jTextField11 = jTextField11;
	    
	  }

      public void keyReleased(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_UP) 	//Auf-Taste
        	jTextField11.requestFocus();
      }

}
