/*
 * Handles a single click in a field's text area when async_aufruf is false, macro_nach is nonzero
 * and the field is current. It always starts a CaretMacroTask, and it also starts a CaretFocusTask
 * when the caret position differs from ebus.e_col - 1.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FieldTextClickListener extends MouseAdapter {

    final EbusMask.EbusField field;
    private final EbusMask.EbusField diesesFeld;
    private final EbusMask mask;
    
    @Override
    public void mouseClicked(final MouseEvent e) {
        if (e.getClickCount() == 1 && !this.field.mask.async_aufruf(this.diesesFeld) && this.field.macro_nach != 0
                && this.field.mask.istAktuellesFeld(this.diesesFeld)) {
            boolean cp = false;
            // e_col is compared one lower, so an e_col of 5 matches caret position 4 and starts no
            // focus task.
            if (this.field.mask.ebus.e_col - 1 != this.field.ta.getCaretPosition()) {
                cp = true;
            }
            final int aktFeld = this.field.mask.aktuelles_feld;
            final CaretMacroTask task = new CaretMacroTask(this, aktFeld);
            final Thread t = new Thread(task);
            t.start();
            if (cp) {
                final CaretFocusTask task2 = new CaretFocusTask(this, aktFeld);
                final Thread t2 = new Thread(task2);
                t2.start();
            }
        }
    }

    FieldTextClickListener(final EbusMask.EbusField field, final EbusMask.EbusField diesesFeld, final EbusMask mask) {
        this.field = field;
        this.diesesFeld = diesesFeld;
        this.mask = mask;
    }
}
