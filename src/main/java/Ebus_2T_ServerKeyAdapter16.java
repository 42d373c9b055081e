/*
 * Moves focus forward to the ent_dis_ConnButton on Enter or Down and back to jTextField11 on Up.
 * The key codes differ, so a single release triggers at most one focus change.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

class Ebus_2T_ServerKeyAdapter16 extends KeyAdapter {
	
	private final JButton ent_dis_ConnButton;
	private final JTextField jTextField11;
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerKeyAdapter16(Ebus_2T_Server ebus_2T_Server,JButton ent_dis_ConnButton,JTextField jTextField11){
	    this.ebus_2T_Server = ebus_2T_Server;
	    this.ent_dis_ConnButton = ent_dis_ConnButton;
	    this.jTextField11 = jTextField11;
	  }

      public void keyReleased(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_DOWN)	//Enter- und Ab-Taste
        	ent_dis_ConnButton.requestFocus();
        if(e.getKeyCode()==KeyEvent.VK_UP)	//Auf-Taste
        	jTextField11.requestFocus();
      }
}
