/*
 * A text field that uses the same Ctrl+Tab focus keys as the text area and chooses its colors in
 * three steps. It uses the field's own colors first, then the global colors in ebus for the
 * enabled or disabled state, and finally the colors it had when created. setEnabled reapplies the
 * choice each time the state changes.
 */
import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class EbusTextField extends JTextField { 

  /**
   * Captured right after the JTextField constructor, before any color is set here, so these hold
   * the look-and-feel defaults used as the last fallback.
   */
  public Color default_foreground=this.getForeground();
  public Color default_background=this.getBackground();

  private EbusMask.EbusField ebusfield;
  private Ebus ebus;
  
	public EbusTextField (EbusMask.EbusField ebusfield,Ebus ebus,Document doc,String text,int col) {
		super(doc,text,col);
		this.setTraversal();
    this.ebusfield=ebusfield;
    this.ebus=ebus;
    this.setStandardColor();
	}

	private void setTraversal() {
		this.setFocusCycleRoot(true);
		Set focuskeys;
		// forward traversal keys ----------------------------------------------------------------
		focuskeys = new HashSet();
		focuskeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB ,KeyEvent.CTRL_DOWN_MASK));
		this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,focuskeys);
		// backward traversal keys ----------------------------------------------------------------
		focuskeys = new HashSet();
		focuskeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB ,KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK));
		this.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,focuskeys);
	}

  public void setEnabled(boolean b){
    super.setEnabled(b);
    this.setStandardColor();
  }
  
  public void setStandardColor(){
    // Per-field colors win in both states and are applied before the fallbacks.
    if(ebusfield.field_foreground != null){
      this.setForeground(ebusfield.field_foreground);
    }
    if(ebusfield.field_background != null){
      this.setBackground(ebusfield.field_background);
    }
    
    if(this.isEnabled()){
  	  if(ebusfield.field_foreground == null){
  	    if (ebus.eb_field_textcolor != null){
    	    this.setForeground(ebus.eb_field_textcolor);
  	    }
  	    else{
  	      this.setForeground(default_foreground);
  	    }
  	  }
  	  if(ebusfield.field_background == null){
  	    if (ebus.eb_field_backcolor != null)
    	  this.setBackground(ebus.eb_field_backcolor);
    	else
    	  this.setBackground(default_background);
  	  }
  	}
  	else{
  	  // A disabled field gets the global disabled text color through setDisabledTextColor, which
  	  // Swing uses to paint disabled text; without that color, the foreground is reset to the
  	  // default.
  	  if(ebusfield.field_foreground == null){
  	    if (ebus.eb_disabled_textcolor != null)
    	    this.setDisabledTextColor(ebus.eb_disabled_textcolor);
  	    else
      	    this.setForeground(default_foreground);
  	  }
  	  if(ebusfield.field_background == null){
  	    if (ebus.eb_disabled_backgroundcolor != null)
    	    this.setBackground(ebus.eb_disabled_backgroundcolor);
    	  else
    	    this.setBackground(default_background);
  	  }
  	}
  }

}
