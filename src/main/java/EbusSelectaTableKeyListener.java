/*
 * Key handling for the selection list's table. keyPressed records the event and the idle start,
 * then routes it: while the list's mask field is not current, the key is queued as a string in the
 * shared keyboard buffer; during an inline edit it goes to the edit buffer; otherwise keyPressed2
 * handles it under owner.key_pressed. keyPressed2 maps each key and modifier combination to an
 * onEvent number and to default moves of the current row, scroll position or column, then runs the
 * configured macro or falls back to the standard key mapping.
 */
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//Tastendruck-Ereignisse
class EbusSelectaTableKeyListener extends KeyAdapter {
	private final EbusSelecta owner;
	EbusSelectaTableKeyListener(EbusSelecta owner0) {
		owner = owner0; 
	}
	public void keyPressed(KeyEvent e) { 
		// keyTyped compares against this to spot a typed character with no matching press.
		owner.lastEvent = e;
		owner.ebus.setIdle_start();
		// Alt+Shift+X only writes the log line and shows a message.
		if (e.isShiftDown() && e.isAltDown() && 
			e.getKeyChar() == 'X') 
		{ 
			owner.ebus.writeLogDatei("EbusSelecta: Alt/Shift/X ");
			owner.meldung("Alt/Shift/X");
			return;
		}
	
		// aktuelles_feld is compared with the 0-based field number plus 1; when another mask field
		// is current, the key is stored as a string at the front of tastaturPuffer under
		// tasten_sync.
		if (owner.parentPanel_ebusmask != null && (owner.parentPanel_ebusmask.aktuelles_feld == (owner.get_ebusmask_feldnr()+1)) == false)
		{
			String k = owner.ebus.keyPressedToString(e);
			synchronized(owner.ebus.tasten_sync)
			{
				owner.ebus.tastaturPuffer.insertElementAt(k,0);
			}
			return;
		}
		//wenn edit Textfield, dann alle Events auf Textfield ...
		if (owner.selaedit_laeuft)
		{
			// Events already taken from the buffer go back to its front, and unconsumed raw events
			// are pushed back through __ungetchar as strings; the buffer is then worked off by the
			// checkbox or the text field, whichever the edited column uses.
			if (e instanceof EbusKeyEvent)
			{
				synchronized(owner.ebus.tasten_sync)
				{
					owner.ebus.tastaturPuffer.insertElementAt(e,0);
				}
			}
			else if (e.isConsumed() == false)
				owner.ebus.__ungetchar(0,null,owner.ebus.keyPressedToString(e),0);
			e.consume();
			if (owner.spaltenCheckbox(owner.textField_feldnr) == 1)
				owner.selaedit_tastaturpuffer_verarbeiten(owner.checkbox);
			else	
				owner.selaedit_tastaturpuffer_verarbeiten(owner.textField);
			return;
		}
		synchronized(owner.key_pressed)
		{
			// Locking on key_pressed keeps two key presses from running keyPressed2 at the same
			// time.
			keyPressed2(e);
		}
	}
	public void keyPressed2(KeyEvent e) {	
	
		// nun kommt die reguläre Behandlung eines Tastendrucks im Selector:
		// Tasten, die per Shortcut an Menueeinträge gebunden sind, werden an das den Shortcut tragende Panel zurückgegeben
		int macro = 0;
		int zeilen_im_fenster = 0;
		int max_pixel;
		Rectangle rect;
		EbusOnEventData oe;
		oe = null;
		// Menu shortcut keys are passed to postMenuKey and get no list handling.
		if (owner.ebus.isMenuKey(e))
		{
			owner.ebus.postMenuKey(e);
			return;
		}
		owner.ebus.setKeyState(e);
		//falls gerade eine PopupMeldung angezeigt wird, diese gleich abbauen:
		owner.ebus.menueSchliessen(null);
		
		synchronized(owner.macro_sync)
		{
			// While a macro runs or is starting, a buffered event is put back at the front after
			// __sleep(100) and the buffer is processed again; raw events are consumed and lost.
			if (owner.macro_laeuft || owner.macro_gestartet > 0)
			{
				//nur wenn es sich um ein EbusKeyEvent handelt, dann wieder in den Puffer einfügen ...
				if (e instanceof EbusKeyEvent)
				{
					owner.ebus.__sleep(100);
					synchronized(owner.ebus.tasten_sync)
					{
						owner.ebus.tastaturPuffer.insertElementAt(e,0);
					}
					owner.ebus.tastaturPufferVerarbeiten(owner.jtable);
				}
				e.consume();
				return;
							
			}
		}
		if (owner.ebus.popup_aktiv == false) owner.jtable.requestFocus();
		//stehen noch Tasten im Tastenbuffer, dann wird das Ereignis hinten angehängt
		//und der Buffer verarbeitet
		synchronized(owner.ebus.tasten_sync)
		{
			// A raw event arriving while keys are still buffered is wrapped and appended at the
			// end, so it runs after them and typing order is kept.
			if (e instanceof EbusKeyEvent == false && owner.ebus.tastaturPuffer.size() > 0)
			{
				EbusKeyEvent ek = new EbusKeyEvent(e);
				owner.ebus.tastaturPuffer.add(ek);
				e.consume();
				owner.ebus.tastaturPufferVerarbeiten(owner.jtable);
				return;
			}
		}
		
		// Printable characters (above 31 and below 0xFDE8) or backspace (8), except action keys
		// and Delete, go to onEvent 136 when it is configured, with the 1-based row in eb_sela and
		// the character in e_sel_key.
		if (e.isActionKey() == false && e.getKeyCode() != KeyEvent.VK_DELETE && 
		((e.getKeyChar() > 31) || (e.getKeyChar() == 8)) && e.getKeyChar() < 0xFDE8 && owner.ebus.getOnEvent(136).macroNummer != 0)
		{
			//druckbare Zeichen oder BackSpace, wenn für die Zeicheneingabe ein onEvent eingehängt ist ...
			e.consume();
			owner.eb_sela = owner.aktZeile + 1;
			owner.ebus.eb_sela = owner.aktZeile + 1;
			owner.ebus.e_sel_key = e.getKeyChar();
			// aktPos is the row within the window: aktZeile 9 gives eb_sela 10, and a view y of 60
			// with 18 + 2 pixels per row hides 3 rows, so aktPos is 7.
			owner.aktPos = owner.eb_sela - owner.scrollPane.getViewport().getViewPosition().y / 
				(owner.pixel_zeile + owner.zeilen_abstand);
			owner.ebus.eb_sel_pos = owner.aktPos;
			owner.macro_ausfuehren(1,136,null);
			return;
		}
		
		// Integer division: a 205-pixel view with 20-pixel rows holds 10 whole rows; max_pixel is
		// the full table height.
		zeilen_im_fenster = owner.scrollPane.getViewport().getViewRect().height/ 
			(owner.pixel_zeile + owner.zeilen_abstand);
		max_pixel = owner.anzahl_zeilen * (owner.pixel_zeile + owner.zeilen_abstand);
		// The row before the key is kept so that anzeigenAktZeile runs only when the row really
		// changes.
		int vorher = owner.aktZeile;
		switch (e.getKeyCode()) {
		// Escape with any modifier is ignored; without one, onEvent 123 runs if configured,
		// otherwise the dialog ends.
		case KeyEvent.VK_ESCAPE:
			e.consume();
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if (e.isShiftDown() || e.isControlDown()) return;
			macro = 123;
			if (owner.ebus.getOnEvent(123).macroNummer != 0)
				break;
			owner.dialogBeenden();
			return;
		case KeyEvent.VK_TAB: 
			e.consume();
			if (e.isAltGraphDown() || e.isAltDown()) return;
			// Ctrl+Tab moves to the next split (Shift: previous), counting from the list's own
			// split handle, or from the window depth when that handle is -1; without a split pane
			// it goes to the window.
			if (e.isControlDown()) {
				if (owner.esp != null)
				{
					int next;
					int gerade = owner.ebus.getWindowTiefe();
					if (owner.splithandle != -1) gerade = owner.splithandle;
					
					if (e.isShiftDown()) next = -1;
					else next = 1;
					owner.ebus.next_splitpane(next,gerade,owner.esp.ebusWindow);
					return;
				}
				else //ohne SplitPane wird Strg-Tab an das Fenster weitergereicht
				{
					owner.ebus.doCtrlTab(owner.ebusWindow,e);
				}
				return;
			}
			// In a mask without onEvent 224 or 223, Shift+Tab and Tab move to the previous or next
			// mask field; otherwise they scroll the columns and may run the macro.
			if (e.isShiftDown()) {
				oe = owner.ebus.getOnEvent(224);
				macro = 224;
				if (owner.parentPanel_ebusmask != null && oe.macroNummer == 0)
				{
					((EbusMask.EbusField)owner.parentPanel_ebusmask.felder.elementAt(owner.get_ebusmask_feldnr())).naechstesFeld(false,false);
					return;
				}
				owner.anzeigenVorherigeSpalte();
			} 
			else {
				oe = owner.ebus.getOnEvent(223);
				macro = 223;
				if (owner.parentPanel_ebusmask != null && oe.macroNummer == 0)
				{
					((EbusMask.EbusField)owner.parentPanel_ebusmask.felder.elementAt(owner.get_ebusmask_feldnr())).naechstesFeld(true,false);
					return;
				}
				owner.anzeigenNaechsteSpalte();
			}
			break;
		case KeyEvent.VK_ENTER: 
			e.consume();
			if (e.isAltGraphDown() || e.isAltDown()) return;
			// Enter is ignored while show is set; Ctrl+Enter leaves macro at 0.
			if (owner.show) return;
			if (e.isControlDown()) {
				break;
			}
			if (e.isShiftDown()) {
				return;
			}
			else
			{
				macro = 137;
				// Without onEvent 137, Enter returns the 1-based current row as retcode and ends
				// the dialog.
				if (owner.ebus.getOnEvent(137).macroNummer == 0) {
					owner.retcode = owner.aktZeile + 1;
					owner.dialogBeenden();
					return;
				}
			}
			// Only reached with onEvent 137 configured; e_sel_info is reset before that macro
			// runs.
			if (owner.ebus.getOnEvent(137).macroNummer != 0)
				owner.ebus.e_sel_info = 0;
			break;
		case KeyEvent.VK_LEFT: 
			e.consume();
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if (e.isControlDown()) {
				break;
			}
			// Shift+Left and Shift+Right do something only when onEvent 193 or 194 is configured;
			// plain arrows scroll the columns and use 125 or 126.
			if (e.isShiftDown()) 
			{
				macro = 193;
				oe = owner.ebus.getOnEvent(macro);
				if (oe.macroNummer == 0) return;
			}
			else 
			{
				macro = 125;
				owner.anzeigenVorherigeSpalte();
			}
			break;
		case KeyEvent.VK_RIGHT: 
			e.consume();
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if (e.isControlDown()) {
				break;
			}
			if (e.isShiftDown()) {
				macro = 194;
				oe = owner.ebus.getOnEvent(macro);
				if (oe.macroNummer == 0) return;
			}
			else {
				macro = 126;
				owner.anzeigenNaechsteSpalte();
			}
			break;
		case KeyEvent.VK_UP:
			if (e.isAltGraphDown() || e.isAltDown()) return;
			// Shift+Up and Shift+Down without onEvent 195 or 196 return unconsumed, so other
			// listeners still get the key.
			if (e.isShiftDown() && owner.ebus.getOnEvent(195).macroNummer == 0) return;
			e.consume();
			if (e.isControlDown()) {
				break;
			}
			else if (e.isShiftDown()) {
				macro = 195;
			}
			else {
				macro = 127;
				owner.aktZeile = owner.jtable.getSelectedRow() - 1;
				// seltyp 2 loads data in pages: moving above row 0 keeps row 0 and fetches earlier
				// data with holenSelectDaten(-1), and a result of 0 ends the handling.
				if (owner.seltyp == 2
				&& owner.aktZeile < 0) {
					owner.aktZeile = 0;
					if ( owner.holenSelectDaten(-1) == 0)
						return;
				}
			}
			break;
		case KeyEvent.VK_DOWN:
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if (e.isShiftDown() && owner.ebus.getOnEvent(196).macroNummer == 0) return;
			e.consume();
			if (e.isControlDown()) {
				break;
			}
			if (e.isShiftDown()) {
				macro = 196;
			}
			else {
				macro = 128;
				owner.aktZeile = owner.jtable.getSelectedRow() + 1;
				// At the bottom the row stays on the last loaded row; more data is fetched with
				// holenSelectDaten(1) only when the loaded rows fill the table.
				if (owner.seltyp == 2
				&& owner.aktZeile > owner.select_maxzeil - 1) 
				{
					owner.aktZeile = owner.select_maxzeil - 1;
					if (owner.select_maxzeil == owner.anzahl_zeilen) {
						if (owner.holenSelectDaten(1) == 0)
							return;
					}
				}
			}
			break;
		case KeyEvent.VK_PAGE_UP:
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if ((e.isShiftDown() && owner.ebus.getOnEvent(494).macroNummer == 0)) return;
			e.consume();
			
			if (e.isControlDown()) {
				break;
			}
			if (e.isShiftDown()) {
				macro = 494;
			} else {
				macro = 130;
				// seltyp 2 pages through holenSelectDaten(-2); other lists move the row up by one
				// window and scroll up one view height, never above 0 (y 100, height 200 gives 0).
				if (owner.seltyp == 2) {
					if (owner.holenSelectDaten(-2)	== 0)
						return;
				}
				else
				{
					owner.aktZeile = owner.jtable.getSelectedRow() - zeilen_im_fenster;
					rect = owner.scrollPane.getViewport().getViewRect();
					rect.y = rect.y - rect.height;
					if (rect.y < 0) rect.y = 0;
					owner.scrollPane.getViewport().setViewPosition(new Point(rect.x, rect.y));
				}
			}
			break;
		case KeyEvent.VK_PAGE_DOWN:
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if ((e.isShiftDown() && owner.ebus.getOnEvent(495).macroNummer == 0)) return;
			e.consume();
			if (e.isControlDown()) {
				break;
			}
			if (e.isShiftDown()) {
				macro = 495;
			} else {
				macro = 131;
				if (owner.seltyp == 2) {
					if (owner.holenSelectDaten(2) == 0)
						return;
				}
				else
				{
					owner.aktZeile = owner.jtable.getSelectedRow() + zeilen_im_fenster; 
					rect = owner.scrollPane.getViewport().getViewRect();
					// No scrolling when the whole table fits; otherwise the bottom is capped at
					// max_pixel (max 1000, height 200, y 700 gives 900 + 200 > 1000, so y becomes
					// 800).
					if (max_pixel <= rect.height) break;
					rect.y = rect.y + rect.height;
					if ((rect.y + rect.height) > max_pixel) {
						rect.y = max_pixel - rect.height;
					}
					owner.scrollPane.getViewport().setViewPosition(new Point(rect.x, rect.y));
					break;
				}
			}
			break;
	
		// Delete and Insert give 478 or 477 with Shift and 134 or 133 without; Ctrl leaves macro
		// at 0.
		case KeyEvent.VK_DELETE:
			e.consume();
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if (e.isControlDown()) {
				break;
			}
			if (e.isShiftDown()) {
				macro = 478; //shift-entf
			}
			else
			{
				macro = 134;
			}
				
			e.consume();
			break;
		case KeyEvent.VK_INSERT:
			e.consume();
			if (e.isAltGraphDown() || e.isAltDown()) return;
			if (e.isControlDown()) 
				break;
			else if (e.isShiftDown()) macro = 477; //shift-einfg
			else
				macro = 133;
			e.consume();
			break;
		case KeyEvent.VK_HOME:
			if (e.isAltGraphDown() || e.isAltDown()) return;
			e.consume();
			// Ctrl+Home only moves to row 0; plain Home shows the first column with onEvent 496.
			if (e.isControlDown()) {
				owner.aktZeile = 0;
				break;
			}
			macro = 496;
			owner.anzeigenSpalte(0);
			break;
		case KeyEvent.VK_END:
			if (e.isAltGraphDown() || e.isAltDown()) return;
			e.consume();
			// Ctrl+End also moves to the last row, kept within the loaded rows for seltyp 2; both
			// forms then show the last column with onEvent 124.
			if (e.isControlDown()) {
				owner.aktZeile = owner.anzahl_zeilen - 1;
				if ( owner.seltyp == 2 && owner.aktZeile > owner.select_maxzeil-1 )
					owner.aktZeile = owner.select_maxzeil - 1;
			}
			//bei STRG-END muss man auf jeden Fall anzeigenSpalte laufen lassen ...
			macro = 124;
			owner.anzeigenSpalte(owner.anzahl_spalten - 1);
			break;
		
		default:
			// Other keys with Ctrl are ignored; F1 to F12 give 101 to 112, with Shift F1 to F8
			// give 113 to 120 and F9 to F12 give 187 to 190.
			if (e.isControlDown()) 
				return;
			if (e.isAltGraphDown() == false && e.isAltDown() == false) 
			{
				if (e.isShiftDown()) // Shift-F1 ...
				{
					switch (e.getKeyCode()) {
					case KeyEvent.VK_F1:
						macro = 113; break;
					case KeyEvent.VK_F2: 
						macro = 114; break;
					case KeyEvent.VK_F3: 
						macro = 115; break;
					case KeyEvent.VK_F4: 
						macro = 116; break;
					case KeyEvent.VK_F5: 
						macro = 117; break;
					case KeyEvent.VK_F6: 
						macro = 118; break;
					case KeyEvent.VK_F7: 
						macro = 119; break;
					case KeyEvent.VK_F8: 
						macro = 120; break;
						
					case KeyEvent.VK_F9: 
						macro = 187; break;
					case KeyEvent.VK_F10: 
						macro = 188; break;
					case KeyEvent.VK_F11: 
						macro = 189; break;
					case KeyEvent.VK_F12: 
						macro = 190; break;
					}
				}
				else
				{
					switch (e.getKeyCode()) {
					case KeyEvent.VK_F1: 
						macro = 101; break;
					case KeyEvent.VK_F2: 
						macro = 102; break;
					case KeyEvent.VK_F3: 
						macro = 103; break;
					case KeyEvent.VK_F4: 
						macro = 104; break;
					case KeyEvent.VK_F5: 
						macro = 105; break;
					case KeyEvent.VK_F6: 
						macro = 106; break;
					case KeyEvent.VK_F7: 
						macro = 107; break;
					case KeyEvent.VK_F8: 
						macro = 108; break;
					case KeyEvent.VK_F9: 
						macro = 109; break;
					case KeyEvent.VK_F10: 
						macro = 110; break;
					case KeyEvent.VK_F11: 
						macro = 111; break;
					case KeyEvent.VK_F12: 
						macro = 112; break;
					}
				}
			}
			//Suche im Vektor: eingegebene Zeichen erweitern den Suchbegriff, BackSpace kürzt ihn
			if (owner.seltyp == 2 && owner.ebus.select_search_fl == 1 && macro == 0)
			{
				if (e.getKeyChar() == 8) 
				{
					// Backspace on an empty term leaves it unchanged but still reloads.
					if (owner.searchString.equals("") == false)
					{
						owner.searchString = owner.searchString.substring(0,owner.searchString.length()-1);
						owner.meldung(owner.searchString);
					}
				}
				else
				{
					// Non-printable keys end here without a reload.
					if (e.isActionKey() == true || (e.isAltDown() == true && e.isAltGraphDown() == false) || 
						e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyChar() <= 31 || e.getKeyChar() >= 0xFDE8) 
						return;
					owner.searchString += Character.toString(e.getKeyChar());
					owner.meldung(owner.searchString);
				}
				owner.holenSelectDaten(20);
				return;
			}
			break;
		}
		// Any other key in search mode clears the search term and its message.
		if (owner.seltyp == 2 && owner.ebus.select_search_fl == 1 && owner.searchString.equals("") == false)
		{
			owner.searchString = "";
			owner.meldung(owner.searchString);
		}
		
		// aktZeile is clamped to 0 to anzahl_zeilen - 1; with no rows it ends at 0.
		if (owner.aktZeile >= owner.anzahl_zeilen) owner.aktZeile = owner.anzahl_zeilen - 1;
		if (owner.aktZeile < 0) owner.aktZeile = 0;
		if (owner.aktZeile != vorher)
			owner.anzeigenAktZeile();
	
		
		// A configured macro (macroNummer above 0) takes over and ends the handling.
		if (macro != 0 && owner.ebus.getOnEvent(macro).macroNummer > 0) {
			owner.macro_ausfuehren(1,macro, null);
			return;
		}
		// wenn kein expliziter Tastaturbelegungsbefehl vorliegt, dann führe statt der
		// oben analysierten Standardfunktion den Befehl der Default-Tastaturbelegung aus
		int standardTaste = EbusStatic.getStandardOnEventTaste(owner.ebus,e);
		// Without a macro, standard key 0 with no modifier opens the configuration mask unless
		// noConfig is set, and 6 prints the screen unless running as an applet.
		if (standardTaste == 0 && !e.isControlDown() && !e.isAltGraphDown() && !e.isAltDown())
		{
			if (((Ebus) owner.ebus).noConfig == false)
				owner.ebus.startKonfigurationsMaske();
			return;
		}
		if (standardTaste == 6 && !e.isControlDown() && !e.isAltGraphDown() && !e.isAltDown())
		{
			if (owner.ebus.ist_applet == false)
				owner.ebus.printScreen();
			return;
		}
	}

	public void keyTyped(KeyEvent e) {
		if (owner.lastEvent != null)
		{
			// A typed character that differs from the last pressed one is handled as a new press;
			// a matching one is only consumed during an edit.
			if(owner.lastEvent.getKeyChar() != e.getKeyChar())
			{
				//falls das Ereignis anders ist, dann starte auf jeden Fall mit diesem exakten Ereignis eine
				//neue Spur ...
				keyPressed(e);
				return;
			}
		}
		if (owner.selaedit_laeuft)
		{
			e.consume();
			return;
		}
	}
	
	public void keyReleased(KeyEvent e) {
		// Releases during an edit are consumed; otherwise they update the key state.
		if (owner.selaedit_laeuft)
		{
			e.consume();
			return;
		}
		owner.ebus.setKeyState(e);
	}
}
