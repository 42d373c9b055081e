/*
 * Offers a right-click edit menu for the current text field or text area of a mask, after first
 * letting Ebus handle the mouse event itself. doStandardPopup decides from ebus.eb_standard_popup
 * and the component type whether ebus.doMousePressed or doMouseReleased runs first and whether the
 * menu is built. Each menu item carries its text component, and actionPerformed maps the chosen
 * item back to cut, copy, delete, paste or select-all by comparing its translated label.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** 
 * Standard-Kontextmenue (Ausschneiden, Kopieren, Loeschen, Einfuegen, Alles markieren) fuer Textfelder.
 */
public class EbusStandardPopup implements ActionListener {
    Ebus ebus;
    EbusMask ebusmask;
    
	public EbusStandardPopup(Ebus ebus, EbusMask mask){
	    this.ebus = ebus;
	    this.ebusmask=mask;
	}

	/**Verarbeitet ein Mausereignis und zeigt ggf. das Standard-Popup an.
	 * @param shape Mausereignis
	 * @param what 1 = Released, sonst Pressed
	 */
	public void doStandardPopup(MouseEvent shape,int what){
        int done =0;
	    // Operator precedence makes this eb_standard_popup != 1 || (neither text field nor text
	    // area), so with mode 1 over a text component Ebus never sees the event; otherwise it
	    // does, on release only for the right button. Example: mode 2, JTextField, right release
	    // calls doMouseReleased, and a nonzero result suppresses the menu.
	    if(ebus.eb_standard_popup!=1 || !(shape.getComponent() instanceof JTextField) && !(shape.getComponent() instanceof JTextArea)){
	        if(what==1){//Mouse Released
	            if((shape.getModifiers() & InputEvent.BUTTON3_MASK)>0) done = ebus.doMouseReleased(shape);
	        }else {
	            done = ebus.doMousePressed(shape);
	        }
	        if(done!=0) return;
	    }
		
	    // Mode 0 means no standard menu at all, even after Ebus declined the event.
	    if(ebus.eb_standard_popup==0) return;
	    	    
	    if(shape.getComponent() instanceof JTextField ||shape.getComponent() instanceof JTextArea) {
	            //Popup nur fuer das aktuelle Feld der Maske
	            if(ebusmask.aktuelles_feld>0&&ebusmask.aktuelles_feld<=ebusmask.felder.size()){
	                // aktuelles_feld is 1-based; when it lies outside 1..felder.size() no field
	                // check is made and any text component gets the menu.
	                EbusMask.EbusField ef = (EbusMask.EbusField)ebusmask.felder.elementAt(ebusmask.aktuelles_feld-1);
	                // The clicked component must be this field's text field, text area or, for a
	                // combo box, its editor; other fields get no menu.
	                if(shape.getComponent()==ef.tf || shape.getComponent()==ef.ta){
	                }else if(ef.comb!=null && shape.getComponent()==ef.editor){//Auch beim Editorfeld
	                }else{
	                    return;
	                }
	            }
	            JPopupMenu popup = new JPopupMenu();
	            EbusPopupMenuItem item0 = new EbusPopupMenuItem(ebus.getString("Ausschneiden"),shape.getComponent());
	            item0.addActionListener(this);
	            // Cut, copy and delete start disabled when nothing is selected; paste and
	            // select-all stay enabled.
	            setEnabled(item0,shape);
	            popup.add(item0);
	            EbusPopupMenuItem item1 = new EbusPopupMenuItem(ebus.getString("Kopieren"),shape.getComponent());
	            item1.addActionListener(this);
	            setEnabled(item1,shape);
	            popup.add(item1);
	            EbusPopupMenuItem item2 = new EbusPopupMenuItem(ebus.getString("L\u00f6schen"),shape.getComponent());
	            item2.addActionListener(this);
	            setEnabled(item2,shape);
	            popup.add(item2);
	            EbusPopupMenuItem item3 = new EbusPopupMenuItem(ebus.getString("Einf\u00fcgen"),shape.getComponent());
	            item3.addActionListener(this);
	            popup.add(item3);
	            popup.addSeparator();
	            EbusPopupMenuItem item5 = new EbusPopupMenuItem(ebus.getString("Alles markieren"),shape.getComponent());
	            item5.addActionListener(this);
	            popup.add(item5);
	            
	            popup.show(shape.getComponent(), shape.getX(),shape.getY());
	        }
	}
		
	
	/**
	 * Only ever disables, relying on a new item being enabled; a selection with start >= end
	 * counts as empty.
	 */
	private void setEnabled(EbusPopupMenuItem item0, MouseEvent shape) {
        //disable item if there is no selection
	    if(shape.getComponent() instanceof JTextField ) {
	        JTextField tf = (JTextField)shape.getComponent();
	            if(tf.getSelectionStart()>=tf.getSelectionEnd()) item0.setEnabled(false);
	    }
        if(shape.getComponent() instanceof JTextArea ) {
            JTextArea ta = (JTextArea)shape.getComponent();
                if(ta.getSelectionStart()>=ta.getSelectionEnd()) item0.setEnabled(false);
        }
    
	}
    

	 /**
     * @param evt 
     */
    public void actionPerformed(ActionEvent evt) {
        EbusPopupMenuItem mi = (EbusPopupMenuItem)evt.getSource();
        
        JTextField tf=null;
        JTextArea ta=null;
        Component comp = mi.comp;
        if(comp instanceof JTextField) tf=(JTextField)comp;
        if(comp instanceof JTextArea) ta=(JTextArea)comp;
        if(tf==null && ta==null) return;
        
        // Items are matched by translated label, so these getString keys must equal those used
        // when building the menu; delete replaces the selection with an empty string.
        if(mi.getText().equals(ebus.getString("Ausschneiden"))){
            if(tf!=null) tf.cut();
            else ta.cut();
        }
        if(mi.getText().equals(ebus.getString("Kopieren"))){
            if(tf!=null) tf.copy();
            else ta.copy();
        }
        if(mi.getText().equals(ebus.getString("L\u00f6schen"))){
            if(tf!=null) tf.replaceSelection("");
            else ta.replaceSelection("");
        }            
        if(mi.getText().equals(ebus.getString("Einf\u00fcgen"))){
             if(tf!=null) tf.paste();
             else ta.paste();
         }
        if(mi.getText().equals(ebus.getString("Alles markieren"))){
            if(tf!=null) tf.selectAll();
            else ta.selectAll();
        }
    }
	


}
