/*
 * Supplies the scrolling columns by reading each cell live from the outer tabelle strings. Columns
 * flagged 1 in spalten_checkbox are shown as Boolean checkboxes.
 */
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class EbusSelectaTableModel extends DefaultTableModel {
    private final EbusSelecta outer;

    EbusSelectaTableModel(EbusSelecta outer, Vector rowData, Vector columnNames) {
        super(rowData, columnNames);
        this.outer = outer;
    }

    public Object getValueAt(int row, int col) {
        // Fields of the fixed columns are skipped: with fixcolumns 2, model column 0 reads field 3
        // of tabelle[row + 1].
        String hilfs = EbusStatic.substr(this.outer.tabelle[row + 1], this.outer.trennz, col + this.outer.fixcolumns + 1);
        String wert = this.outer.entferneAttr(hilfs);
        if(this.outer.spalten_checkbox[col] == 1) {
/* bool Werte anzeigen */
            if(wert.length() > 0 && wert.charAt(0) == this.outer.ebus.eb_check_y)
                return new Boolean(true);
            else
                return new Boolean(false);
        }
        return wert;
    }

    public Class getColumnClass(int c) {
        // Returning the Boolean class lets JTable pick its checkbox renderer and editor for these
        // columns.
        if(this.outer.spalten_checkbox[c] == 1)
            return EbusSelecta.class$java$lang$Boolean == null ? ( EbusSelecta.class$java$lang$Boolean = EbusSelecta.class$("java.lang.Boolean")) : EbusSelecta.class$java$lang$Boolean;
        else
            return EbusSelecta.class$java$lang$String == null ? ( EbusSelecta.class$java$lang$String = EbusSelecta.class$("java.lang.String")) : EbusSelecta.class$java$lang$String;
    }
}
