/*
 * Checkbox cell editor whose value is a Boolean read from the owner's checkbox field, not from the
 * component handed to the superclass.
 */
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

    class EbusSelectaCheckBoxCellEditor extends DefaultCellEditor {

        private final EbusSelecta selecta;

        EbusSelectaCheckBoxCellEditor(EbusSelecta ebusselecta, JCheckBox jcheckbox) {
            super(jcheckbox);
            selecta = ebusselecta;
        }

        public Object getCellEditorValue() {
            return new Boolean(selecta.checkbox.isSelected());
        }
    }
