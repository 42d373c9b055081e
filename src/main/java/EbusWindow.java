/*
 * Holds the state of one output window or control: a type code, the AWT window, the object behind
 * it, the panel it draws on, a temporary cursor position, split-pane data and links to a parent
 * and a child window. The constructor records each new instance as its parent's child_window, so
 * instances form a chain that is_nowait_zweig and getRoot walk upward. Whenever a window is set,
 * setFocusListener takes every EbusFocusListener off it, remembers the foreign ones, and adds a
 * new one bound to this instance; restoreFocusListener puts the remembered ones back. change
 * reuses an instance for another window and resets cursor, focus and selection state.
 */
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowFocusListener;
import java.util.Vector;

import javax.swing.JPanel;

public class EbusWindow{
      /**
       * Supplies line metrics for newLine, the current split handle for getSubSplithandlePane and
       * the OnEventMacros copied at construction.
       */
      private Ebus ebus;
   
      /**
       * Chooses the drawing target in getGraphics: 0, 1 and 8 the panel, 2 and 3 an EbusSelecta, 4
       * a tab control's current mask, 10 a tree; any other value gives null.
       */
      public int typ;
      /**
       * A value of 0 marks a nowait window, which is what is_nowait_zweig looks for.
       */
      public int warten;
      public Window    window       = null;
      public Object    object       = null;
      public JPanel    panel        = null;
      public int       cursy        = 1;      // temporäre Cursorposition.
      public int       cursx        = 1;      // temporäre cursy und cursx für Ausgabefunktionen.
      public boolean   hasFocus     = false;
      /**
       * While greater than 0, getObject returns split_object instead of object.
       */
      public int       focus_splithandle    = 0;   // 0: kein gesplittetes Fenster
      public JPanel    focus_panel          = null;
      public Object    split_object         = null;   // gilt für gesplittete Fenster
      private EbusFocusListener efl          = null;
      public Vector   progressBars     = new Vector(1,1);
      public EbusSelecta   ebusSelecta     = null;
      public boolean   window_beendet  = false;
      public Vector   paintObjects = new Vector(10,10);

      public Vector splitpanes = new Vector(1,1);
      /**
       * EbusFocusListeners found on the window that were not created by this instance;
       * restoreFocusListener re-adds them in this order.
       */
      public Vector oldFocusListener = new Vector(1,1);
      
      
      public boolean   beendet         = false;
      public EbusWindow parent_window;
      public EbusWindow child_window = null;
      public String onEventMacros="";   // Kopie der OnEventMacros von ebus
      
   public EbusWindow (Ebus pebus, int ptyp, int pwarten, Window pwindow, Object pobject, JPanel ppanel, EbusWindow pparent_window){
   	 ebus        = pebus;
     typ         = ptyp;
     warten      = pwarten;
     window      = pwindow;
     object      = pobject;
     panel       = ppanel;
     parent_window = pparent_window; 
     // Only the most recently created child is kept; an earlier child link is overwritten.
     if (parent_window != null)
        parent_window.child_window = this;
     
     focus_panel = panel;
     
     onEventMacros = ebus.getOnEventMacros();   //Kopie übernehmen
     
     if (window!=null)        
        setFocusListener();
   }
   
   public void change (int ptyp, int pwarten, Window pwindow, Object pobject, JPanel ppanel){
   	 typ         = ptyp;
     warten      = pwarten;
     window      = pwindow;
     object      = pobject;
     panel       = ppanel;
     focus_panel = panel;
     cursy       = 1;
     cursx       = 1;
     hasFocus    = false;
     // Progress bars survive a change while split panes exist; otherwise they are replaced by an
     // empty vector.
     if (splitpanes.size()==0)
         progressBars = new Vector(1,1);
     ebusSelecta = null;
     window_beendet = false;
     if (window!=null)        
        setFocusListener();
   }
   
   public void setFocusListener (){
      WindowFocusListener[] wfls = window.getWindowFocusListeners();
      // After this loop no EbusFocusListener is left on the window. This instance's own earlier
      // listener (efl) is removed but not recorded, so repeated calls don't collect it, and the
      // contains check keeps each foreign listener in the list once.
      for (int i=0;i<wfls.length;i++){
      	 if (wfls[i] instanceof EbusFocusListener){
      	 	if (wfls[i] != efl && !oldFocusListener.contains(wfls[i]))
      	 	   oldFocusListener.add(wfls[i]);
      	 	window.removeWindowFocusListener(wfls[i]);
      	 }
      }
      efl = new EbusFocusListener(ebus, this);
      window.addWindowFocusListener(efl);
   }
   
   public void restoreFocusListener (){
      WindowFocusListener[] wfls = window.getWindowFocusListeners();
      for (int i=0;i<wfls.length;i++){
      	 // Removes the listener added by setFocusListener as well, before the recorded ones are
      	 // re-added.
      	 if (wfls[i] instanceof EbusFocusListener){
      	 	window.removeWindowFocusListener(wfls[i]);
      	 }
      }
      for (int i=0;i<oldFocusListener.size();i++)
	     window.addWindowFocusListener((WindowFocusListener)oldFocusListener.elementAt(i));
   }

   public Graphics2D getGraphics(){
   	  switch (typ){
   	  	case 0:
   	  	case 1:
   	  	case 8:  return (Graphics2D)panel.getGraphics();
   	  	// For types 2 and 3, object must be an EbusSelecta; its selected-line element's g2 is
   	  	// returned.
   	  	case 2:  return ((EbusSelecta)object).on_selectline_element.g2;
   	  	case 3:  return ((EbusSelecta)object).on_selectline_element.g2;
   	  	case 4:  {EbusTabControl eomf_t = ((EbusTabControl)object);
   	  	          // Draws on the panel of the mask at index aktuelle_maske in the tab control's
   	  	          // mask list.
   	  	          return (Graphics2D)((EbusMask)eomf_t.masken.elementAt(eomf_t.aktuelle_maske)).panel.getGraphics();
   	  	         }
   	  	case 10: {EbusTreeview ebtw = ((EbusTreeview)object);
   	  	          return (Graphics2D)ebtw.tree.getGraphics();
   	  	         }
   	  }
   	  return null;
   	  
   }
   
   public void newLine (){
   	   // Moves down one text line plus spacing, e.g. pixel_zeile 16 and zeilen_abstand 2 take
   	   // cursy from 1 to 20, and returns to column 1.
   	   cursy += ebus.pixel_zeile + ebus.zeilen_abstand + 1;
   	   cursx  = 1;
   }
   
   public Object getObject(){
   	  if (focus_splithandle>0)
         return split_object;
      else
         return object;   	
   }

   // gibt das Splitpane dieses Fensters zum aktuellen Splithandle (ebus.akt_splithandle) zurück, sonst null.
   public EbusSplitPane getSubSplithandlePane(){
   	  for (int i=0;i<splitpanes.size();i++){
   	  	EbusSplitPane esp = (EbusSplitPane)splitpanes.elementAt(i);
   	  	if (esp.splitPaneNr == ebus.akt_splithandle)
   	  	   return esp;
   	  }
   	  return null;
   }

   // gibt an, ob EbusWindow-Kette bis hochgeht zum nowait-EbusWindow.
   public boolean is_nowait_zweig (){
   	  // The window's own warten counts only when it has no parent; otherwise only its ancestors
   	  // are checked, and the first ancestor with warten 0 gives true.
   	  if (parent_window == null && warten == 0)
   	  	return true;
   	  EbusWindow tmp_parent = parent_window;
   	  while (tmp_parent != null){
   	  	if (tmp_parent.warten == 0)
   	  	   return true;
   	    tmp_parent = tmp_parent.parent_window;
   	  }
   	  return false;
   }

   // gibt das EbusWindow der Kette zurück, das kein Parent hat, d.h. Root ist.
   public EbusWindow getRoot (){
   	  if (parent_window == null)
   	  	return this;
   	  EbusWindow tmp_parent = parent_window;
   	  EbusWindow root_window = parent_window;
   	  // Walks up to the first ancestor without a parent, e.g. for A <- B <- C, C.getRoot() checks
   	  // B, then A, and returns A.
   	  while (tmp_parent != null){
   	  	if (tmp_parent.parent_window == null){
   	  		root_window = tmp_parent;
   	  		break;
   	  	}
   	  	tmp_parent = tmp_parent.parent_window;
   	  }
   	  return root_window;
   }
}
