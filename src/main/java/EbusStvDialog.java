/*
 * Asks the user in a modal dialog which master-data action to take and leaves the choice in
 * returnCode: 1 to 4 for the first four buttons, 0 for the cancel button. start builds the dialog
 * over the window at the current window depth, places it and blocks in setVisible until keyPressed
 * or actionPerformed disposes it, so the caller reads returnCode afterwards. Keys move focus
 * between the five buttons in a ring and accept digits or first letters as shortcuts.
 */
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**Dialog, mit dem Stammdatenmodus abgewickelt wird
 */
public class EbusStvDialog implements KeyListener, ActionListener{
    public JButton b1,b2,b3,b4,b5;
    public JDialog dialog;
    public Ebus ebus;
    public EbusWindow owner; //Elternfenster des Dialogs
    /**
     * Starts at 0 and is not reset by start; Escape closes without touching it.
     */
    public int returnCode = 0; //1,2,3,4, oder 0
    public ImageIcon icon = null;
    public ImageIcon icon2 = null;
    public ImageIcon iconO = null;
    public ImageIcon iconO2 = null;
    
    public EbusStvDialog(Ebus ebus){
        this.ebus = ebus;
    }
    
	public void start(){
	       String t = ebus.getString("Stammdaten -Modus");
	       // The owner is the Ebus window at the current window depth; without a JDialog or JFrame
	       // there the main frame is used, and true makes the dialog modal.
	       owner = (EbusWindow)ebus.windows.elementAt(ebus.getWindowTiefe());
	       if(owner.window!=null && owner.window instanceof JDialog) dialog = new JDialog((JDialog)owner.window,t,true);
	       else if(owner.window!=null && owner.window instanceof JFrame) dialog = new JDialog((JFrame)owner.window,t,true);
	       else dialog = new JDialog(ebus.mainframe,t,true);
	           // The first four buttons share icon and iconO, the cancel button uses icon2 and
	           // iconO2 as normal and rollover images.
	           icon = EbusImage.getImageIcon(ebus,"ebusbr03.gif",false,true,false);
	           icon2 = EbusImage.getImageIcon(ebus,"ebusbr02.gif",false,true,false);
	           iconO = EbusImage.getImageIcon(ebus,"ebusbo03.gif",false,true,false);
	           iconO2 = EbusImage.getImageIcon(ebus,"ebusbo02.gif",false,true,false);
               JPanel p1 = new JPanel();
	           b1 = new JButton(ebus.getString("Erfassen"),icon);
               b2 = new JButton(ebus.getString("\u00c4ndern"),icon);
               b3 = new JButton(ebus.getString("L\u00f6schen"),icon);
               b4 = new JButton(ebus.getString("Anzeigen"),icon);
               b5 = new JButton(ebus.getString("Abbrechen"),icon2);
               b1.setRolloverIcon(iconO);
               b2.setRolloverIcon(iconO);
               b3.setRolloverIcon(iconO);
               b4.setRolloverIcon(iconO);
               b5.setRolloverIcon(iconO2);
               
               b1.setFont(ebus.standard_font);
               b2.setFont(ebus.standard_font);
               b3.setFont(ebus.standard_font);
               b4.setFont(ebus.standard_font);
               b5.setFont(ebus.standard_font);
               
               // Every button gets both listeners, so keys act on whichever button has focus and
               // clicks go through actionPerformed.
               b1.addKeyListener(this);
               b2.addKeyListener(this);
               b3.addKeyListener(this);
               b4.addKeyListener(this);
               b5.addKeyListener(this);
               
               b1.addActionListener(this);
               b2.addActionListener(this);
               b3.addActionListener(this);
               b4.addActionListener(this);
               b5.addActionListener(this);
               
               dialog.getContentPane().setLayout(new FlowLayout());
	           dialog.getContentPane().add(b1);
	           dialog.getContentPane().add(b2);
	           dialog.getContentPane().add(b3);
	           dialog.getContentPane().add(b4);
	           dialog.getContentPane().add(b5);
	           
	           // pack must come first so the measured height and width can feed berechneWindowpos.
	           dialog.pack();
	           int h = dialog.getHeight();
	           int w = dialog.getWidth();
	           Point p = ebus.berechneWindowpos(0.0,0.0,h,w);
	           Point sc = ebus.mainframe_ScrollPane.getLocationOnScreen();
	           // With split panes in the main window, the split panel's screen position is the
	           // bound instead of the scroll pane's.
	           if(ebus.mainEbusWindow.splitpanes.size()>0){
	               //liegt diesmal im Split-Panel.
	               sc = ebus.split_Panel.getLocationOnScreen();
	           }
	           // The dialog is pushed right or down so its top-left corner never lies above or
	           // left of that area; e.g. p=(10,5) with sc=(40,60) becomes (40,60).
	           if(p.y<sc.y) p.y=sc.y;
	           if(p.x<sc.x) p.x=sc.x;
	           
	           dialog.setLocation(p.x  ,p.y);
	           
	           // Being modal, this call returns only after dispose.
	           dialog.setVisible(true);//returnCode zurueckgegeben
	}
	public void keyPressed(KeyEvent evt){
	        // Every key press is consumed, and any press with Ctrl, Alt or AltGr is then ignored.
	        evt.consume();
	        
	        if(evt.isControlDown() || evt.isAltGraphDown() || evt.isAltDown()) return;
	        // Escape closes without setting returnCode. The shortcut tests compare the typed char
	        // with fixed lowercase initials of the untranslated labels ('e', 'ä', 'l', 'a') and
	        // run before the navigation keys.
	        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE){
	            dialog.dispose();
	        }else if((evt.getKeyChar()=='1' || evt.getKeyChar()=="Erfassen".toLowerCase().charAt(0))){
                    returnCode = 1;
                    dialog.dispose();
            }else if((evt.getKeyChar()=='2' || evt.getKeyChar()=="\u00c4ndern".toLowerCase().charAt(0))){
                    returnCode = 2;
                    dialog.dispose();
            }else if((evt.getKeyChar()=='3' || evt.getKeyChar()=="L\u00f6schen".toLowerCase().charAt(0))){
                    returnCode = 3;
                    dialog.dispose();
            }else if((evt.getKeyChar()=='4' || evt.getKeyChar()=="Anzeigen".toLowerCase().charAt(0))){
                returnCode = 4;
                dialog.dispose();
            }else if(evt.getKeyCode()==KeyEvent.VK_TAB && !evt.isShiftDown() ||
                    evt.getKeyCode()==KeyEvent.VK_RIGHT ||
                    evt.getKeyCode()==KeyEvent.VK_DOWN){
                // Tab, Right and Down move focus forward and wrap from b5 (the final else) to b1.
                if(evt.getComponent()==b1) b2.requestFocus();
                else if(evt.getComponent()==b2) b3.requestFocus();
                else if(evt.getComponent()==b3) b4.requestFocus();
                else if(evt.getComponent()==b4) b5.requestFocus();
                else b1.requestFocus();
                
            }else if(evt.getKeyCode()==KeyEvent.VK_TAB  && evt.isShiftDown() ||
                    evt.getKeyCode()==KeyEvent.VK_LEFT ||
                    evt.getKeyCode()==KeyEvent.VK_UP ){
                // Shift+Tab, Left and Up move backward and wrap from b1 to b5.
                if(evt.getComponent()==b1) b5.requestFocus();
                else if(evt.getComponent()==b2) b1.requestFocus();
                else if(evt.getComponent()==b3) b2.requestFocus();
                else if(evt.getComponent()==b4) b3.requestFocus();
                else b4.requestFocus();
                
            }else if(evt.getKeyCode()==KeyEvent.VK_ENTER || evt.getKeyCode()==KeyEvent.VK_SPACE){
                //auf die aktuell fokussierte Komponente.
                if(evt.getComponent()==b1) returnCode = 1;
                else if(evt.getComponent()==b2) returnCode = 2;
                else if(evt.getComponent()==b3) returnCode = 3;
                else if(evt.getComponent()==b4) returnCode = 4;
                else returnCode = 0;
                
                // Enter or Space has set returnCode from the focused button, 0 for the cancel
                // button; closing ends the blocking setVisible in start.
                dialog.dispose();
            }
	}
	public void keyReleased(KeyEvent evt){
	}
	public void keyTyped(KeyEvent evt) {
	}
	
	/**
	 * Clicks or button activation give 1..4 for b1..b4 and 0 for any other source, then close the
	 * dialog.
	 */
	public void actionPerformed(ActionEvent evt) {
            if(evt.getSource()==b1){
                returnCode = 1;
            }else if(evt.getSource()==b2){
                returnCode = 2;
            }else if(evt.getSource()==b3){
                returnCode = 3;
            }else if(evt.getSource()==b4){
                returnCode = 4;
            }else{
                returnCode = 0;
            }
            dialog.dispose();
	}

	
	
}
