/*
 * Moves focus to the exit button when Enter or the Down key is released; any other key is ignored.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;

class Ebus_2T_ServerKeyAdapter19 extends KeyAdapter {

	private final JButton exitButton;
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerKeyAdapter19(Ebus_2T_Server ebus_2T_Server,JButton exitButton){
	    this.ebus_2T_Server = ebus_2T_Server;
	    this.exitButton = exitButton;
	    
	  }

      public void keyReleased(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_DOWN)	//Enter- und Ab-Taste
        	exitButton.requestFocus();
      }

}
