import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Records which mouse button is down in ebus.mouse_status. When the press lands on a field other
 * than the current one and pruefenDatum does not return -1, it assigns the current field's
 * variable, resets mouse_pressed and moves focus to the pressed field.
 */
class FieldPressListener extends MouseAdapter {
    private final EbusMask.EbusField field;
    private final EbusMask.EbusField diesesFeld;

    @Override
    public void mousePressed(final MouseEvent e) {
        // Bit 16 (InputEvent.BUTTON1_MASK) gives status 1 and bit 4 (BUTTON3_MASK) gives status 2.
        // If both bits are set, 2 wins because it is checked second.
        if ((e.getModifiers() & 16) > 0) {
            this.field.mask.ebus.mouse_status = 1;
        }
        if ((e.getModifiers() & 4) > 0) {
            this.field.mask.ebus.mouse_status = 2;
        }
        if ((EbusMask.EbusField) this.field.mask.felder.elementAt(this.field.mask.aktuelles_feld - 1) != this.diesesFeld
                && this.field.mask.pruefenDatum() != -1) {
            this.field.mask.variable_zuweisen(this.field.mask.aktuelles_feld);
            this.field.mouse_pressed = 0;
            // Each list index that holds diesesFeld is focused by its 1-based number, for example
            // index 0 becomes field 1, and only when button_fl is 1.
            for (int i = 0; i < this.field.mask.anzahl_felder; ++i) {
                if ((EbusMask.EbusField) this.field.mask.felder.elementAt(i) == this.diesesFeld
                        && this.field.mask.ebus.button_fl == 1) {
                    this.field.mask.feldFocusParam(i + 1, 1);
                }
            }
        }
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
        this.field.mask.ebus.mouse_status = 0;
    }

    FieldPressListener(final EbusMask.EbusField field, final EbusMask.EbusField diesesFeld) {
        this.field = field;
        this.diesesFeld = diesesFeld;
    }
}
