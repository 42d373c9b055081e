import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* ------------------------------------------------------------ */
/*          Focuslistener für Fenster                           */
/* ------------------------------------------------------------ */
public class EbusFocusListener extends WindowAdapter
{
   public Ebus ebus;
   public EbusWindow ebusWindow;
   
   
   public EbusFocusListener(Ebus ebus, EbusWindow ebusWindow)
   {
      this.ebus = ebus;
      this.ebusWindow = ebusWindow;
   }
	
   /**
    * Applies the focus rules for this window: closes menus, sends focus to the mainframe or a
    * child, and re-applies key macros or component focus.
    */
   public void windowGainedFocus(WindowEvent e)
   {
      // Sicherheitshalber: wenn Maske nicht mehr existiert, nichts machen
      if (ebus.popup_aktiv || ebusWindow.beendet)
	      return;
      if (ebusWindow.warten == 0 && ebusWindow.object instanceof EbusTabControl)
	      return; // wenn es eine Tabkarte ist, gehändelt durch Child-Fenster
      int tiefe1 = ebus.getWindowTiefe();
  
      ebus.e_splithandle = 0;	      
      // Menu flags are read once so the checks below see one state.
      final boolean mouse_in_menue = ebus.mouse_in_menue;
      final boolean menue_ist_aktiv = ebus.menue_ist_aktiv;
      final boolean mouse_in_icon = ebus.mouse_in_icon;
		      // An open menu is closed when any window other than the mainframe gains focus,
		      // unless the mouse is in the menu, a menu is active or a popup is shown.
		      if ((!(ebusWindow.window instanceof javax.swing.JFrame) || ebusWindow.window != ebus.mainframe)
			        && !mouse_in_menue && !menue_ist_aktiv && !ebus.popup_aktiv)
		      {
			      ebus.menueSchliessen(null);
		      }
	      
		      // wenn auf getchar gewartet wird oder ein Popup aktiv ist,
		      // Focus aufs Mainframe setzen
	      if (!((!ebus.wartenGetchar && !ebus.popup_aktiv)
			      || ((Ebus)ebus).no_mainframe))
	      {
			      // Reached when waiting for getchar or a popup is active, and a mainframe exists.
			      // Deferred so the request runs after this focus event is handled.
			      javax.swing.SwingUtilities.invokeLater(new Runnable() {
				           public void run() {
						      ebus.mainframe.requestFocus();
					      }
				        });
		      return;
	      }
  
	      // Fensterhierarchie wird festgelegt:
	      // Child-Fenster mit Frozen fl==1 sind Parents;
	      // freeze fl nur erlaubt bei not instanceof EbusTabControl;
	      // wenn das aktuelle Fenster ein frozen-Child hat und nicht immer
	      // noch eines sein eigener Child ist, ist es unaktiv und hat kein
	      // Focus;
	      // Focus auf nicht-frozen Child ist ok
	      int hat_frozen = 0;
	      // Every window's hasFocus mark is cleared before one is set again below. A typ 7 window
	      // anywhere marks the hierarchy as frozen.
	      synchronized (ebus.windows_sync)
	      {
		      for (int i = 0; i < ebus.windows.size(); i++)
		      {
			      EbusWindow window = (EbusWindow) ebus.windows.elementAt(i);
			      window.hasFocus = false;
			      if (window.typ == 7)
				      hat_frozen = 1;
		      }
	      }
	      int pid = ebus.getWindowTiefe(ebusWindow);
  
	      // tiefe is the largest of the five control depths. It is ok once it reaches tiefe1 -
	      // pid: with tiefe1 = 5 and pid = 2, a depth of 3 or more.
	      int tiefe = ebus.eb_check_depth;
	      if (ebus.eb_radio_depth > tiefe)
		      tiefe = ebus.eb_radio_depth;
	      if (ebus.eb_push_depth > tiefe)
		      tiefe = ebus.eb_push_depth;
	      if (ebus.eb_edit_depth > tiefe)
		      tiefe = ebus.eb_edit_depth;
	      if (ebus.eb_list_depth > tiefe)
		      tiefe = ebus.eb_list_depth;
	      boolean tiefe_ok = false;
	      if (tiefe >= tiefe1-pid)
		      tiefe_ok = true;
	      // A waiting message box or list (typ 2/3) is answered first: whatever depth is allowed,
	      // its parents don't take the focus from it (a focus request for the parent made just
	      // before it opened, e.g. by the list closed before it, arrives after it).
	      EbusWindow innen = ebusWindow;
	      while (innen.child_window != null)
		      innen = innen.child_window;
	      boolean frage = innen != ebusWindow && (innen.typ == 6 || innen.typ == 2 || innen.typ == 3) && innen.warten != 0;
	      // While a child or a frozen window exists, and the depth is not ok or anything is
	      // frozen, this window does not take focus. setWindowFocus(1) decides later, except in
	      // the menu and icon cases. Focus from no window of the program (a closed list hands it
	      // back to its owner while the next box or list is already open) is no user's choice
	      // either: it goes on to the child.
	      if ((ebusWindow.child_window != null || hat_frozen == 1) 
		      && !menue_ist_aktiv && !mouse_in_menue && (!tiefe_ok || hat_frozen == 1 || e.getOppositeWindow() == null || frage)
		      && !ebus.mouse_in_icon)
	      {
		      // Without a frozen window, the innermost child of the chain is marked as focused.
		      if (hat_frozen == 0)
		      {
			      EbusWindow p = ebusWindow;
			      while (p.child_window != null)
				      p = p.child_window;
			      p.hasFocus = true;
		      }
		      javax.swing.SwingUtilities.invokeLater(new Runnable() {
			      public void run()
			      {
				      ebus.setWindowFocus(1);
			      }
			   });
		      return;		
	      }
		      
	      // Parent hat Focus, unabhängig ob es das Fenster mit dem Frozen-Child ist
	      ebusWindow.hasFocus = true;
	      
	      if (ebusWindow.typ == 1 && ebusWindow.warten == 0)
	      {
	         EbusMask ebusmask = (EbusMask) ebusWindow.object;
	         if (ebusmask != null)
	         {
			         // Saves the current macros so windowLostFocus can restore them, then
			         // re-applies this mask's own macros if any are set.
			         ebusmask.sich_onKeyMacros = ebusmask.getOnKeyMacros();
			         if (!ebusmask.onKeyMacros.equals(""))
				         ebusmask.setOnKeyMacros(ebusmask.onKeyMacros);
			         if (!mouse_in_menue && !menue_ist_aktiv && !ebus.mouse_in_icon && ebus.noasync_fl == 1)
				         ebus.setWindowFocus(1);
	         }
	      }
	      else if (ebusWindow.typ == 0 || ebusWindow.typ == 1)
	      {
	         EbusMask ebusmask = (EbusMask) ebusWindow.object;
	         if (ebusmask != null && !mouse_in_menue && !menue_ist_aktiv && !ebus.mouse_in_icon && ebus.noasync_fl == 1)
		         ebus.setWindowFocus(1);
	      }
	      else if (ebusWindow.typ == 4)
	      {
         	EbusTabControl ebustabcontrol = (EbusTabControl) ebusWindow.object;
	         // For a tab control, the mask of the current tab is checked.
	         EbusMask ebusmask = (EbusMask) ebustabcontrol.masken.elementAt(ebustabcontrol.aktuelle_maske);
	         if (ebusmask != null && !mouse_in_menue && !menue_ist_aktiv && !ebus.mouse_in_icon && ebus.noasync_fl == 1)
		         ebus.setWindowFocus(1);
	      }
	      if (ebusWindow.typ == 2 || ebusWindow.typ == 3)
	      {
	         EbusSelecta es = (EbusSelecta) ebusWindow.object;	  	            
	         EbusWindow ew = ebusWindow;
		             
		         // Buffered keystrokes go to the table only when no cell edit is running.
		         if (!es.selaedit_laeuft)
			         ebus.tastaturPufferVerarbeiten(es.jtable);
	         // bei Menueanwahl, über Menue, kann focus abgeholt werden: nicht machen
	         if (!mouse_in_menue)
	         {
		         javax.swing.SwingUtilities.invokeLater(new Runnable() {
                  public void run()
			         {
				        	// hasFocus is checked again because another window may gain focus
				        	// before this deferred task runs.
				        	if (!ebusWindow.hasFocus)
				        		return;
				        	if (es.selaedit_laeuft)
				        	{
					        	if (es.textField != null)
						        	es.textField.requestFocus();
						        if (es.checkbox != null)
						    	    es.checkbox.requestFocus();
					        }
					        else
				        	{
					        	es.jtable.requestFocus();
				        	}
			         }
		         });
	         }
	      }
	      if (ebusWindow.typ == 10)
	      {
	         EbusTreeview et = (EbusTreeview) ebusWindow.object;	  	            
	         // bei Menueanwahl, über Menue, kann focus abgeholt werden: nicht machen
	         if (!mouse_in_menue)
	         {
		         javax.swing.SwingUtilities.invokeLater(new Runnable() {
                  public void run()
			         {
				        	 if (!ebusWindow.hasFocus)
				        		 return;
				        	 et.tree.requestFocus();
			         }
		         });
	         }
	      }
   }
   
   public void windowLostFocus(WindowEvent e)
   {
      if (ebusWindow.typ == 1 && ebusWindow.warten == 0)
      {
	      EbusMask ebusmask = (EbusMask) ebusWindow.object;
	      // Counterpart of windowGainedFocus: keeps the mask's current macros and restores the
	      // ones saved there.
	      ebusmask.onKeyMacros = ebusmask.getOnKeyMacros();
	      ebusmask.setOnKeyMacros(ebusmask.sich_onKeyMacros);
      }
      if (ebusWindow.typ == 4 && ebusWindow.warten == 0)
      {
	      EbusTabControl etc = (EbusTabControl) ebusWindow.object;
	      // Saved macros are restored only when not empty.
	      if (!etc.ebusmask.sich_onKeyMacros.equals(""))
		      etc.ebusmask.setOnKeyMacros(etc.ebusmask.sich_onKeyMacros);
      }
   }
}
