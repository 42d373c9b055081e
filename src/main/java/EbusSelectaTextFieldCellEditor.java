/*
 * Table cell editor that edits through the given text field but returns the text of the selecta's
 * own textField as the edited value.
 */
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

    class EbusSelectaTextFieldCellEditor extends DefaultCellEditor {

        private final EbusSelecta selecta;

        EbusSelectaTextFieldCellEditor(EbusSelecta ebusselecta, JTextField jtextfield) {
            super(jtextfield);
            selecta = ebusselecta;
        }

        public Object getCellEditorValue() {
            return selecta.textField.getText();
        }
    }
