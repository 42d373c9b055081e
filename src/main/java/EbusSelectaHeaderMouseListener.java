/*
 * Handles mouse presses, releases and clicks on the headers of the owner's main table and of its
 * fixed-column table. While an inline edit is active, presses and clicks are consumed, and a
 * release ends the edit by clearing editierung_laeuft under selaedit_sync and waking a waiting
 * thread. A single click either queues a sort-and-reload on the Swing event thread, using
 * macro_laeuft under macro_sync as a busy flag, or, for seltyp 3 or 4, runs onEvent 132 with the
 * clicked field number.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

class EbusSelectaHeaderMouseListener extends MouseAdapter {
final EbusSelecta owner;
EbusSelectaHeaderMouseListener(EbusSelecta owner0) {
	owner = owner0;				
}

//Maus-Ereignisse auf Ebene der Tabelle/Spaltenkoepfe
public void mousePressed(MouseEvent ev) {
	// A selaedit_aktiv of -1 means no inline edit; any other value makes the press stop here.
	if (owner.selaedit_aktiv != -1) ev.consume();
	// In a split pane, the window records which split and which list was pressed before
	// setWindowFocus(1) moves the focus there.
	if (owner.splithandle > 0)
	{
		owner.esp.ebusWindow.focus_splithandle = owner.splithandle;
		owner.esp.ebusWindow.split_object = owner.ebusSelecta;
		owner.esp.ebusWindow.focus_panel = null;
		owner.ebus.setWindowFocus(1);
	}
}
public void mouseReleased(MouseEvent ev) {
	if (owner.selaedit_aktiv != -1) 
	{
		ev.consume();
		// The edit state becomes -2 before the waiter is woken, and the release does nothing more.
		owner.selaedit_aktiv = -2;
		synchronized (owner.selaedit_sync)
		{
			//laufende Editierung beenden und den Wartenden benachrichtigen
			owner.editierung_laeuft = false;
			// The flag is cleared inside the same lock as the notify, so the woken thread sees the
			// edit as finished.
			owner.selaedit_sync.notify();
		}
		return;
	}
	return;
}

public void mouseClicked(MouseEvent e) {
	if (owner.selaedit_aktiv != -1) 
	{
		e.consume();
		return;
	}
	TableColumnModel cm;
	// The click source decides the column model; only the fixed table's own header uses fixtable,
	// any other source uses jtable.
	if (owner.fixtable != null && e.getComponent().equals(owner.fixtable.getTableHeader())) 
	{
	    cm = owner.fixtable.getColumnModel();
	}
	else
	{
		cm = owner.jtable.getColumnModel();
	}
	int columnModelIndex  = cm.getColumnIndexAtX(e.getX());
	// getColumnIndexAtX gives -1 for an x beyond the last column, so such clicks are ignored.
	if (columnModelIndex < 0) return;
	int tabellenIndex;
	int sort;
	int isfix;
	if (owner.fixtable != null && e.getComponent().equals(owner.fixtable.getTableHeader())) {
		// The view index is converted to a model index so that a moved column still picks its own
		// entry in the sort-type array.
		tabellenIndex = owner.fixtable.convertColumnIndexToModel(columnModelIndex);
		sort = owner.fixspalten_sort[tabellenIndex];
		isfix = 1;
	}
	else
	{
		tabellenIndex = owner.jtable.convertColumnIndexToModel(columnModelIndex);
		sort = owner.spalten_sort[tabellenIndex];
		isfix = 0;
	}
	// Columns are 1-based from here on: model index 0 becomes column 1.
	int column = tabellenIndex + 1;
	if (e.getClickCount() == 1 && column != 0) 
	{
	   // Sorting is skipped for seltyp 2 and when selecta_sort_fl is 0.
	   if (owner.seltyp != 2 && owner.ebus.selecta_sort_fl != 0)
	   {
		   synchronized (owner.macro_sync)
			{
				// Only the first click starts a sort and shows the message; a click arriving while
				// macro_laeuft is set is consumed and dropped.
				if (owner.macro_laeuft == false)
				{
					owner.macro_laeuft = true;
					owner.meldung(owner.ebus.getString("Spalte wird sortiert..."));
					
				}
				else
				{
					e.consume();
					return;
				}
			}
			SwingUtilities.invokeLater(new SwingEbusRunner(column,sort,isfix,tabellenIndex) {
				public void rueckruf() {
					if (isfix == 1) {
					    // The sort state changes only for selecta_sort_fl 1 or 3; other non-zero
					    // values still reload the data.
					    if (owner.ebus.selecta_sort_fl == 1 || owner.ebus.selecta_sort_fl == 3) {
						    owner.ebus.e_sel_sortcolumn = column; 
							owner.ebus.e_sel_sortcolumntype = sort; 
					    	// Clicking the same column again flips the direction with 1 - d (0 to
					    	// 1, 1 to 0); a new column starts at direction 0.
					    	if (column == owner.ebus.e_sel_geklickt) {
						        owner.ebus.e_sel_sortdirection = 1 - owner.ebus.e_sel_sortdirection;
					    	}
					    	else {
					        	owner.ebus.e_sel_geklickt = column;
						    	owner.ebus.e_sel_sortdirection = 0;
					    	}
					    }
						// In the fixed table every click also toggles the column's
						// fixspalten_visible flag.
						if (owner.fixspalten_visible[tabellenIndex]) 
						{
							owner.fixspalten_visible[tabellenIndex] = false;
						}
						else 
						{
							owner.fixspalten_visible[tabellenIndex] = true;
						}

					} else if (owner.ebus.selecta_sort_fl == 1 || owner.ebus.selecta_sort_fl == 3) {
						owner.ebus.e_sel_sortcolumn = column;
						owner.ebus.e_sel_sortcolumntype = sort;
					    if (column == owner.ebus.e_sel_geklickt) {
					        owner.ebus.e_sel_sortdirection = 1 - owner.ebus.e_sel_sortdirection;
					    }
					    else {
						    owner.ebus.e_sel_geklickt = column;
						    owner.ebus.e_sel_sortdirection = 0;
					    }
					}
					// After a non-zero reload result, a fixed column whose flag is now set is
					// collapsed with setMaxWidth(0); both outcomes repaint.
					if ( owner.holenSelectDaten(Ebus.SELECT_CURRENT) != 0) {
						owner.diaetaktRepaint();
						if (isfix == 1)
						{
							if (owner.fixspalten_visible[tabellenIndex]) 
							{
								owner.fixtable.getColumnModel().getColumn(tabellenIndex).setMaxWidth(0);
							}
						}
					}	
					else owner.diaetaktRepaint();
				}
			});
			return;
		}
		else
		{
			// Without sorting, seltyp 3 or 4 passes the 1-based field number through e_sel_field
			// to onEvent 132.
			if (owner.seltyp == 3 || owner.seltyp == 4) 
			{
				owner.ebus.e_sel_field = tabellenIndex + 1;
				owner.macro_ausfuehren(1,132,null);
				return;
			}
		}
	}
}
}
