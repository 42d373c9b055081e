import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

    class EbusSelecta$41 extends DefaultCellEditor {

        private final EbusSelecta selecta;

        EbusSelecta$41(EbusSelecta ebusselecta, JCheckBox jcheckbox) {
            super(jcheckbox);
            selecta = ebusselecta;
        }

        /**
         * The cell value is read from selecta.checkbox, not from the editor component.
         */
        public Object getCellEditorValue() {
            return new Boolean(selecta.checkbox.isSelected());
        }
    }
