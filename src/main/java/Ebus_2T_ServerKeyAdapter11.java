/*
 * Filters the contents of jTextField11 after each key release and moves focus to the logon button
 * on Enter or Down.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

class Ebus_2T_ServerKeyAdapter11 extends KeyAdapter {

	private final JTextField jTextField11;
	private final JButton logonButton;
	private final Ebus_2T_Server ebus_2T_Server;
	 
      Ebus_2T_ServerKeyAdapter11(Ebus_2T_Server ebus_2T_Server,JTextField jTextField11,JButton logonButton){
	    this.ebus_2T_Server = ebus_2T_Server;
	    this.jTextField11=jTextField11;
	    this.logonButton=logonButton;
	  }

      public void keyReleased(KeyEvent e){ 
        // Rebuilds the text from its digits only and keeps at most the first three, e.g. "1a2345"
        // becomes "123"; an empty field stays empty.
        String s1 = jTextField11.getText();
        String newS1="";
        
        for (int i = 0; i<s1.length();i++){
        	if(Character.isDigit(s1.charAt(i)))
        		newS1 += s1.substring(i,i+1);
        }
        if(newS1.length()>3){
        	newS1=newS1.substring(0,3);
        }
        jTextField11.setText(newS1);
        if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_DOWN )
        	logonButton.requestFocus();
      }

}
