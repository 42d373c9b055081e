/**
 * Runs the listener field's macro_nach macro with call code 7 when the current field's editor text
 * no longer equals aktueller_wert and gr_listbox_fl is 1. Otherwise it wakes one waiter on
 * macro_sync. While waiting for macro_laeuft to clear it leaves an EbusMask-11 note in ebus.
 */
class EditorCheckTaskAlt implements Runnable {
    private final EbusMask.EbusField.ListenEditFeld listener;
    private final int aktFeld;
    
    public void run() {
        try {
            synchronized (this.listener.field.mask.macro_sync) {
                while (this.listener.field.mask.macro_laeuft) {
                    this.listener.field.mask.ebus
                        .waitMapPut("EbusMask-11 " + this.listener.field.mask.waitInfo());
                    this.listener.field.mask.macro_sync.wait();
                    this.listener.field.mask.ebus.waitMapPut("");
                }
                // The index is aktuelles_feld minus one because field numbers start at 1.
                final EbusMask.EbusField aktf = (EbusMask.EbusField) this.listener.field.mask.felder
                        .elementAt(this.listener.field.mask.aktuelles_feld - 1);
                if (aktf.editor != null && !aktf.editor.getText().equals(aktf.aktueller_wert)
                        && this.listener.field.mask.ebus.gr_listbox_fl == 1) {
                    this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0,
                            false, 0, 1, 1, 7, -1, this.aktFeld);
                } else {
                    this.listener.field.mask.macro_sync.notify();
                }
            }
        } catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }
    
    EditorCheckTaskAlt(final EbusMask.EbusField.ListenEditFeld listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
