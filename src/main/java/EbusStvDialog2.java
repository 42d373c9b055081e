/*
 * Asks a modal yes/no question with two buttons and leaves the answer in returnCode. start()
 * builds the dialog over the window at the current window depth, places it, then blocks in
 * setVisible until a handler disposes it. The key handler and the click handler both set
 * returnCode before they dispose, so a caller reads returnCode once start() has returned.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**Ja/Nein-Abfrage im Stammdatenmodus (z.B. "Datensatz löschen ?")
 */
public class EbusStvDialog2 implements KeyListener, ActionListener{
    public JButton b1,b2;
    public JDialog dialog;
    public Ebus ebus;
    public EbusWindow owner; //Elternfenster des Dialogs
    public String text;
    /**
     * Closing the dialog by its window frame sets nothing, so the answer keeps its initial 0 and
     * counts as no.
     */
    public int returnCode = 0; //1 Ja, 0 Nein/Abbruch
    public ImageIcon icon = null;
    public ImageIcon icon2 = null;
    public ImageIcon iconO = null;
    public ImageIcon iconO2 = null;

    public EbusStvDialog2(Ebus ebus, String text){
        this.ebus = ebus;
        this.text = text;
    }

    /**
     * Zeigt den modalen Dialog; kehrt erst nach der Antwort zurueck (returnCode).
     */
    public void start(){
        String t = ebus.getString("Stammdaten -Modus");
        owner = (EbusWindow)ebus.windows.elementAt(ebus.getWindowTiefe());
        // The parent is the owner's window when it is a JDialog or JFrame, otherwise the main
        // frame; the modal flag true is what makes setVisible wait for the answer.
        if(owner.window!=null && owner.window instanceof JDialog) dialog = new JDialog((JDialog)owner.window,t,true);
        else if(owner.window!=null && owner.window instanceof JFrame) dialog = new JDialog((JFrame)owner.window,t,true);
        else dialog = new JDialog(ebus.mainframe,t,true);
        icon = EbusImage.getImageIcon(ebus,"ebusbr03.gif",false,true,false);
        icon2 = EbusImage.getImageIcon(ebus,"ebusbr02.gif",false,true,false);
        iconO = EbusImage.getImageIcon(ebus,"ebusbo03.gif",false,true,false);
        iconO2 = EbusImage.getImageIcon(ebus,"ebusbo02.gif",false,true,false);
        JLabel label = new JLabel(text);
        label.setFont(ebus.standard_font);
        label.setBorder(BorderFactory.createEmptyBorder(10,10,5,10));
        b1 = new JButton(ebus.getString("Ja"),icon);
        b2 = new JButton(ebus.getString("Nein"),icon2);
        b1.setRolloverIcon(iconO);
        b2.setRolloverIcon(iconO2);
        b1.setFont(ebus.standard_font);
        b2.setFont(ebus.standard_font);
        b1.addKeyListener(this);
        b2.addKeyListener(this);
        b1.addActionListener(this);
        b2.addActionListener(this);

        JPanel p1 = new JPanel(new FlowLayout());
        p1.add(b1);
        p1.add(b2);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(label,BorderLayout.CENTER);
        dialog.getContentPane().add(p1,BorderLayout.SOUTH);

        dialog.pack();
        int h = dialog.getHeight();
        int w = dialog.getWidth();
        // The size is only known after pack(), so the position is computed from it here.
        Point p = ebus.berechneWindowpos(0.0,0.0,h,w);
        Point sc = ebus.mainframe_ScrollPane.getLocationOnScreen();
        if(ebus.mainEbusWindow.splitpanes.size()>0){
            //liegt im Split-Panel
            sc = ebus.split_Panel.getLocationOnScreen();
        }
        // Keeps the top-left corner inside the scroll pane, or the split panel, on screen:
        // p=(-20,50) with sc=(0,30) gives (0,50).
        if(p.y<sc.y) p.y=sc.y;
        if(p.x<sc.x) p.x=sc.x;
        dialog.setLocation(p.x,p.y);

        dialog.setVisible(true);//returnCode gesetzt
    }

    public void keyPressed(KeyEvent evt){
        // Consuming first keeps the focused button from also handling the key itself.
        evt.consume();
        // Keys with Ctrl, AltGr or Alt held never answer the question.
        if(evt.isControlDown() || evt.isAltGraphDown() || evt.isAltDown()) return;
        char c = Character.toLowerCase(evt.getKeyChar());
        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE){
            returnCode = 0;
            dialog.dispose();
        }else if(c=='1' || c==Character.toLowerCase(b1.getText().charAt(0))){
            returnCode = 1;
            dialog.dispose();
        }else if(c=='2' || c==Character.toLowerCase(b2.getText().charAt(0))){
            returnCode = 0;
            dialog.dispose();
        }else if(evt.getKeyCode()==KeyEvent.VK_TAB ||
                evt.getKeyCode()==KeyEvent.VK_RIGHT || evt.getKeyCode()==KeyEvent.VK_LEFT ||
                evt.getKeyCode()==KeyEvent.VK_DOWN || evt.getKeyCode()==KeyEvent.VK_UP){
            // Tab and all four arrow keys only move the focus to the other button.
            if(evt.getComponent()==b1) b2.requestFocus();
            else b1.requestFocus();
        }else if(evt.getKeyCode()==KeyEvent.VK_ENTER || evt.getKeyCode()==KeyEvent.VK_SPACE){
            //auf die aktuell fokussierte Komponente
            if(evt.getComponent()==b1) returnCode = 1;
            else returnCode = 0;
            dialog.dispose();
        }
    }
    public void keyReleased(KeyEvent evt){
    }
    public void keyTyped(KeyEvent evt) {
    }

    /**
     * Any source other than b1 counts as no.
     */
    public void actionPerformed(ActionEvent evt) {
        if(evt.getSource()==b1) returnCode = 1;
        else returnCode = 0;
        dialog.dispose();
    }
}
