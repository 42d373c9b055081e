/*
 * Supplies the fixed leading columns by reading each cell live from the outer tabelle strings, not
 * from the row vectors given to the constructor. Columns flagged 1 in fixspalten_checkbox are
 * shown as Boolean checkboxes.
 */
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class EbusSelectaFixTableModel extends DefaultTableModel {
    private final EbusSelecta outer;

    EbusSelectaFixTableModel(EbusSelecta outer, Vector rowData, Vector columnNames) {
        super(rowData, columnNames);
        this.outer = outer;
    }

    public Object getValueAt(int row, int col) {
        // Model column c is field c + 1 of tabelle[row + 1]; e.g. cell (0, 0) reads field 1 of
        // tabelle[1].
        String hilfs = EbusStatic.substr(this.outer.tabelle[row + 1], this.outer.trennz, col + 1);
        String wert = this.outer.entferneAttr(hilfs);
        // A checkbox column yields true only when the value starts with eb_check_y; an empty value
        // yields false.
        if(this.outer.fixspalten_checkbox[col] == 1) {
/* bool Werte anzeigen */
            if(wert.length() > 0 && wert.charAt(0) == this.outer.ebus.eb_check_y)
                return new Boolean(true);
            else
                return new Boolean(false);
        }
        return wert;
    }

    public Class getColumnClass(int c) {
        if(this.outer.fixspalten_checkbox[c] == 1)
            return EbusSelecta.class$java$lang$Boolean == null ? ( EbusSelecta.class$java$lang$Boolean = EbusSelecta.class$("java.lang.Boolean")) : EbusSelecta.class$java$lang$Boolean;
        else
            return EbusSelecta.class$java$lang$String == null ? ( EbusSelecta.class$java$lang$String = EbusSelecta.class$("java.lang.String")) : EbusSelecta.class$java$lang$String;
    }
}
