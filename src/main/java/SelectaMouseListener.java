/*
 * Turns mouse presses and releases on the selection table into shared state on selecta and
 * selecta.ebus: the clicked model column, the 1-based clicked row clamped to the valid range, and
 * that row's position within the visible viewport. A press can also hand control to the parent
 * mask for a field jump, end an active cell edit, fire event macros, or finish the dialog with the
 * chosen row. A release records single or double click and fires the right-button macro 489. Both
 * handlers stop early while a macro runs (checked under macro_sync) or an edit state blocks input.
 */
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

class SelectaMouseListener extends MouseAdapter {
	private final EbusSelecta selecta;
	SelectaMouseListener(EbusSelecta selecta) {
		super();
		this.selecta = selecta;
	}

	public void mouseClicked(MouseEvent mouseEvent) {
	}
	public void mouseReleased(MouseEvent mouseEvent) {
		// The release resets what mousePressed set in mouse_status; an active cell edit then
		// swallows the release.
		selecta.ebus.mouse_status=0;
		if(selecta.selaedit_aktiv!=-1) {
			mouseEvent.consume();
			return;
		}
		// Waehrend ein Makro laeuft nur die aktuelle Zeile anzeigen
		synchronized(selecta.macro_sync) {
			if(selecta.macro_laeuft) {
				mouseEvent.consume();
				selecta.anzeigenAktZeile();
				return;
			}
		}
		int myrow=0;
		
	    TableColumnModel columnModel;
		// The X coordinate is read against the fixed table's columns only when that table has
		// focus; outside any column the index is -1, which converts unchanged, so e_sel_field
		// becomes 0.
		if(selecta.fixtable!=null&&selecta.fixtable.hasFocus())
			columnModel=selecta.fixtable.getColumnModel();
		else
			columnModel=selecta.jtable.getColumnModel();
	    int vColIndex = columnModel.getColumnIndexAtX(mouseEvent.getX());
	    int mColIndex;
		if(selecta.fixtable!=null&&selecta.fixtable.hasFocus())
			mColIndex=selecta.fixtable.convertColumnIndexToModel(vColIndex);
		else
			mColIndex=selecta.jtable.convertColumnIndexToModel(vColIndex);
	    selecta.ebus.e_sel_field=mColIndex+1;

		// Example: pixel_zeile 16 and zeilen_abstand 2 give 18 pixels per row, so Y=40 gives myrow
		// 2, eb_sela 3 and aktZeile 2.
		myrow=mouseEvent.getY()/(selecta.pixel_zeile+selecta.zeilen_abstand);  // Maus hatte Eingabe vorrang
		selecta.eb_sela=myrow+1;
		selecta.ebus.eb_sela=myrow+1;
		selecta.aktZeile=selecta.eb_sela-1;
    	// DIAGE oder LPGEN
    	if(selecta.seltyp==2/*selecta.AUSWAHL_DIAGE*/&&selecta.eb_sela>selecta.select_maxzeil) {
    		selecta.eb_sela=selecta.select_maxzeil;
    		selecta.ebus.eb_sela=selecta.eb_sela;
			selecta.aktZeile=selecta.eb_sela-1;
			selecta.anzeigenAktZeile();
    	}
    	// SELECT
    	else if(selecta.eb_sela>selecta.anzahl_zeilen) {
    		selecta.eb_sela=selecta.anzahl_zeilen;
    		selecta.ebus.eb_sela=selecta.eb_sela;
    		selecta.aktZeile=selecta.eb_sela-1;
			selecta.anzeigenAktZeile();
    	}
		
		// Division binds before subtraction: with eb_sela 3, viewport y 18 and 18-pixel rows,
		// aktPos is 3 - 1 = 2, the row's place among visible rows.
		selecta.aktPos=selecta.eb_sela-selecta.scrollPane.getViewport().getViewPosition().y/(selecta.pixel_zeile+selecta.zeilen_abstand);
		selecta.ebus.eb_sel_pos=selecta.aktPos;
    	
    		if(mouseEvent.getClickCount()==2)
    			selecta.ebus.e_sel_info=2;
    		else
    			selecta.ebus.e_sel_info=1;

    	// Macro 489 handles right clicks on release; mousePressed skips macro 480 whenever 489 is
    	// set, so only one of them fires.
    	if(selecta.ebus.getOnEvent(489).macroNummer!=0&&
    	   (mouseEvent.getModifiers()&InputEvent.BUTTON3_MASK)>0) {
			// Feldzeile anpassen!
			if(selecta.seltyp==4/*selecta.AUSWAHL_ZEILE*/) {
				// Nur bei Klick setzen bei DoubleClick auch = Doppelmacro
				selecta.aktZeile=selecta.eb_sela-1;
				selecta.anzeigenAktZeile();
			}
    		selecta.macro_ausfuehren(1,489,null);
    		return;
    	}
	}

	public void mousePressed(MouseEvent mouseEvent) {
		// The row before this click, used to detect moving up or down and leaving the edited row.
		int rowsave=selecta.aktZeile;
		// A positive splithandle marks this selection as its window's split object and clears the
		// focused panel.
		if(selecta.splithandle>0) {
			selecta.esp.ebusWindow.focus_splithandle=selecta.splithandle;
			selecta.esp.ebusWindow.split_object=selecta.ebusSelecta;
			selecta.esp.ebusWindow.focus_panel=null;
		}

		// During an edit session with no column being edited, presses are ignored.
		if(selecta.selaedit_laeuft) {
			if(selecta.selaedit_aktiv==-1) {
				mouseEvent.consume();
				return;
			}
		}
		// Right button is checked second, so it wins when both bits are set.
		if((mouseEvent.getModifiers()&InputEvent.BUTTON1_MASK)>0) {
			selecta.ebus.mouse_status=1;
		}
		if((mouseEvent.getModifiers()&InputEvent.BUTTON3_MASK)>0) {
			selecta.ebus.mouse_status=2;
		}
		
	    TableColumnModel columnModel;
		if(selecta.fixtable!=null&&selecta.fixtable.hasFocus())
			columnModel=selecta.fixtable.getColumnModel();
		else
			columnModel=selecta.jtable.getColumnModel();
	    int vColIndex = columnModel.getColumnIndexAtX(mouseEvent.getX());
	    int mColIndex;
		if(selecta.fixtable!=null&&selecta.fixtable.hasFocus())
			mColIndex=selecta.fixtable.convertColumnIndexToModel(vColIndex);
		else
			mColIndex=selecta.jtable.convertColumnIndexToModel(vColIndex);
	    selecta.ebus.e_sel_field=mColIndex+1;

		int myrow=mouseEvent.getY()/(selecta.pixel_zeile+selecta.zeilen_abstand);  // Maus hatte Eingabe vorrang
		selecta.eb_sela=myrow+1;
		selecta.ebus.eb_sela=myrow+1;		
		selecta.aktZeile=selecta.eb_sela-1;
    	// DIAGE oder LPGEN
    	if(selecta.seltyp==2/*selecta.AUSWAHL_DIAGE*/&&selecta.eb_sela>selecta.select_maxzeil) {
    		selecta.eb_sela=selecta.select_maxzeil;
    		selecta.ebus.eb_sela=selecta.eb_sela;
			selecta.aktZeile=selecta.eb_sela-1;
			selecta.anzeigenAktZeile();
    	}
    	// SELECT
    	else if(selecta.eb_sela>selecta.anzahl_zeilen) {
    		selecta.eb_sela=selecta.anzahl_zeilen;
    		selecta.ebus.eb_sela=selecta.eb_sela;
    		selecta.aktZeile=selecta.eb_sela-1;
			selecta.anzeigenAktZeile();
    	}
    	
		selecta.aktPos=selecta.eb_sela-selecta.scrollPane.getViewport().getViewPosition().y/(selecta.pixel_zeile+selecta.zeilen_abstand);
		selecta.ebus.eb_sel_pos=selecta.aktPos;

    	// Feldsprung !!!
    	if(selecta.parentPanel_ebusmask!=null) {
    		int from=selecta.parentPanel_ebusmask.aktuelles_feld;
    		int to=selecta.get_ebusmask_feldnr()+1;
    		if(from!=to) {
				int dir=1;
				if(to<from)
					dir=-1;
    			if(to>from&&selecta.ebus.checkfields_fl==1) {
    				selecta.parentPanel_ebusmask.eingabeEnde=true;
    				selecta.parentPanel_ebusmask.eingabeEnde_feldnr=to;
    				selecta.parentPanel_ebusmask.feld_ansprung(selecta.parentPanel_ebusmask.aktuelles_feld,false,false,selecta.parentPanel_ebusmask.aktuelles_feld,0,1,null,null);
    			}
    			else {
    				boolean ainput=false;
    				int bprint=0;
    				if(from!=to) {
    					ainput=true;
    					bprint=1;
    				}
    				selecta.parentPanel_ebusmask.feld_ansprung(to,ainput,false,to,bprint,dir,null,null);
    			}
    			return;
    		}
    	}
		
		// Uses the unclamped myrow: clicks below the last valid row for seltyp 2 only redisplay
		// the clamped row.
		if(selecta.seltyp==2/*selecta.AUSWAHL_DIAGE*/&&myrow>selecta.select_maxzeil-1) {
    		selecta.anzeigenAktZeile();
    		return;
    	}
		
		selecta.selaedit_row=myrow;
		selecta.selaedit_column=mColIndex;

		selecta.ebus.e_mouse_in_field=mColIndex+1;
		// X und Y
		selecta.ebus.mouse_y=myrow+1;
		selecta.ebus.mouse_x=1;
		selecta.ebus.gr_mouse_y=myrow+1;
		selecta.ebus.gr_mouse_x=1;

		// While a cell is edited, clicking another row or column sets selaedit_aktiv to -3 and
		// wakes the thread waiting on selaedit_sync by clearing editierung_laeuft; any press then
		// returns.
		if(selecta.selaedit_aktiv!=-1) {
			if(myrow!=rowsave||mColIndex!=selecta.selaedit_aktiv) { // aktuelles ungleich bezogenes Feld
				selecta.selaedit_aktiv=-3;
				synchronized(selecta.selaedit_sync) {
				    selecta.editierung_laeuft=false;
					selecta.selaedit_sync.notify();
				}
			}
			return;
		}
		
		synchronized(selecta.macro_sync) {
			if(selecta.macro_laeuft) {
				mouseEvent.consume();
				selecta.anzeigenAktZeile();
				return;
			}
		}
		
		// A left click with Ctrl, AltGr, Alt or Shift fires macro 482 and does nothing else.
		if(selecta.ebus.getOnEvent(482).macroNummer!=0&&
		   (mouseEvent.getModifiers()&InputEvent.BUTTON1_MASK)>0&&
		   (mouseEvent.isControlDown()||mouseEvent.isAltGraphDown()||mouseEvent.isAltDown()||mouseEvent.isShiftDown())) {
	    	if(selecta.ebus.getOnEvent(482).macroNummer!=0) {
				selecta.macro_ausfuehren(1,482,null);
			}
	    	return;
	    }
    	if(selecta.ebus.getOnEvent(480).macroNummer!=0&&
    	   selecta.ebus.getOnEvent(489).macroNummer==0&&
    	   (mouseEvent.getModifiers()&InputEvent.BUTTON3_MASK)>0) {
			// Feldzeile anpassen!
			if(selecta.seltyp==4/*selecta.AUSWAHL_ZEILE*/) {
				// Nur bei Klick setzen bei DoubleClick auch = Doppelmacro
				selecta.aktZeile=selecta.eb_sela-1;
				selecta.anzeigenAktZeile();
			}

    		if(selecta.ebus.getOnEvent(480).macroNummer!=0) {
    			selecta.macro_ausfuehren(1,480,null);
			}
	    	return;
	    }

		// A plain left click makes the clicked row current and fires 127 when moving up, 128 when
		// moving down, e.g. from row 5 to row 3 fires 127.
		if(!mouseEvent.isControlDown()&&!mouseEvent.isAltGraphDown()&&!mouseEvent.isAltDown()&&!mouseEvent.isShiftDown()&&
		  (mouseEvent.getModifiers()&InputEvent.BUTTON1_MASK)!=0) {
	    	int old=rowsave;
	    	selecta.aktZeile=selecta.eb_sela-1;
			selecta.anzeigenAktZeile();
	    	if(selecta.aktZeile<old)
	    		selecta.macro_ausfuehren(1, 127,null);
	    	if(selecta.aktZeile>old)
	    		selecta.macro_ausfuehren(1, 128,null);
	    	// With seldouble_fl set, a single click onto a different row only selects it; a double
	    	// click or a click on the current row goes on to choose it.
	    	if(mouseEvent.getClickCount()!=2&&old!=selecta.aktZeile&&selecta.ebus.seldouble_fl!=0)
	    		return;
    		if(selecta.show) {
    			return;
    		}
    		// Without macro 137 the 1-based row becomes retcode and the dialog ends; with it, the
    		// macro decides.
    		if(selecta.ebus.getOnEvent(137).macroNummer==0) {
    			selecta.retcode=selecta.aktZeile+1;
    			selecta.dialogBeenden();
    		}
    		else if(selecta.ebus.getOnEvent(137).macroNummer!=0) {
    			selecta.macro_ausfuehren(1, 137,null);
    		}
		}
	}
}
