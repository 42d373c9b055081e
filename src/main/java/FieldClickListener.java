/*
 * Starts the field's macro on a new thread when a field is clicked, using SingleClickTask for a
 * single click and DoubleClickTask for a double click. This only happens when gr_listbox_fl is 1,
 * macro_nach is nonzero and diesesFeld is the current field.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FieldClickListener extends MouseAdapter {

    final EbusMask.EbusField field;
    final EbusMask.EbusField diesesFeld;
    private final EbusMask mask;

    @Override
    public void mouseClicked(final MouseEvent e) {
        if (e.getClickCount() == 1 && this.field.mask.ebus.gr_listbox_fl == 1 && this.field.macro_nach != 0
                && this.field.mask.istAktuellesFeld(this.diesesFeld)) {
            // The field number is read here on the event thread, so the task keeps it even if
            // aktuelles_feld changes before the task runs.
            final int aktFeld = this.field.mask.aktuelles_feld;
            final SingleClickTask task = new SingleClickTask(this, aktFeld);
            final Thread t = new Thread(task);
            t.start();
        }
        // AWT delivers a click count of 1 before a count of 2, so a double click starts both
        // tasks.
        if (e.getClickCount() == 2 && this.field.mask.ebus.gr_listbox_fl == 1 && this.field.macro_nach != 0
                && this.field.mask.istAktuellesFeld(this.diesesFeld)) {
            final int aktFeld = this.field.mask.aktuelles_feld;
            final DoubleClickTask task = new DoubleClickTask(this, aktFeld);
            final Thread t = new Thread(task);
            t.start();
        }
    }
    
    FieldClickListener(final EbusMask.EbusField field, final EbusMask.EbusField diesesFeld, final EbusMask mask) {
        this.field = field;
        this.diesesFeld = diesesFeld;
        this.mask = mask;
    }
}
