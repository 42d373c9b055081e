/*
 * Lets only the column equal to selaedit_aktiv be edited, so negative values lock every cell.
 */
import javax.swing.JTable;

class SelectaTable extends JTable {
	private final EbusSelecta selecta;

	SelectaTable(EbusSelecta ebusSelecta) {
		selecta = ebusSelecta;
	}
	public boolean isCellEditable(int row, int column) {
		if(column==selecta.selaedit_aktiv)
			return true;
		else
			return false;
	}
}
