import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Handles a single click in a field's text field under the same conditions as the text-area
 * listener. It always starts a TfMacroTask, and it adds a TfFocusTask when the tf caret position
 * differs from ebus.e_col - 1.
 */
class FieldTfClickListener extends MouseAdapter {
    final EbusMask.EbusField field;
    private final EbusMask.EbusField diesesFeld;
    private final EbusMask mask;

    @Override
    public void mouseClicked(final MouseEvent e) {
        if (e.getClickCount() == 1 && !this.field.mask.async_aufruf(this.diesesFeld) && this.field.macro_nach != 0
                && this.field.mask.istAktuellesFeld(this.diesesFeld)) {
            boolean cp = false;
            if (this.field.mask.ebus.e_col - 1 != this.field.tf.getCaretPosition()) {
                cp = true;
            }
            // The field number is captured before the threads start, and both tasks receive the
            // same value.
            final int aktFeld = this.field.mask.aktuelles_feld;
            final TfMacroTask task = new TfMacroTask(this, aktFeld);
            final Thread t = new Thread(task);
            t.start();
            if (cp) {
                final TfFocusTask task2 = new TfFocusTask(this, aktFeld);
                final Thread t2 = new Thread(task2);
                t2.start();
            }
        }
    }

    FieldTfClickListener(final EbusMask.EbusField field, final EbusMask.EbusField diesesFeld, final EbusMask mask) {
        this.field = field;
        this.diesesFeld = diesesFeld;
        this.mask = mask;
    }
}
