/*
 * Moves focus forward to jTextField14 on Enter or Down and back to jTextField11 on Up. The two
 * checks test different key codes, so a single release moves focus at most once.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

class Ebus_2T_ServerKeyAdapter15 extends KeyAdapter {
	private final JTextField jTextField14;
	private final JTextField jTextField11;
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerKeyAdapter15(Ebus_2T_Server ebus_2T_Server,JTextField jTextField14,JTextField jTextField11){
	    this.ebus_2T_Server = ebus_2T_Server;
	    this.jTextField14 = jTextField14;
	    this.jTextField11 = jTextField11;
	  }

      public void keyReleased(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_DOWN)	//Enter- und Ab-Taste
        	jTextField14.requestFocus();
        if(e.getKeyCode()==KeyEvent.VK_UP)	//Auf-Taste
        	jTextField11.requestFocus();
      }

}
