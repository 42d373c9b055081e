/*
 * Moves focus to jTextField13 when Enter or the Down key is released; any other key is ignored.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

class Ebus_2T_ServerKeyAdapter14 extends KeyAdapter {

	private final JTextField jTextField13;
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerKeyAdapter14(Ebus_2T_Server ebus_2T_Server,JTextField jTextField13){
	    this.ebus_2T_Server = ebus_2T_Server;
	    this.jTextField13 = jTextField13;
	    
	  }

      public void keyReleased(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_DOWN)	//Enter- und Ab-Taste
        	jTextField13.requestFocus();
      }

}
