/**
 * Runs the listener field's macro_nach macro with call code 7 only when the current field's editor
 * text differs from its aktueller_wert and gr_listbox_fl is 1. It waits on macro_sync while
 * macro_laeuft is set, with an EbusMask-9 note in ebus.
 */
class EditorCheckTask implements Runnable {
    private final EbusMask.EbusField.ListenEditFeld listener;
    private final int aktFeld;

    public void run() {
        try {
            synchronized (this.listener.field.mask.macro_sync) {
                while (this.listener.field.mask.macro_laeuft) {
                    this.listener.field.mask.ebus
                            .waitMapPut("EbusMask-9 " + this.listener.field.mask.waitInfo());
                    this.listener.field.mask.macro_sync.wait();
                    this.listener.field.mask.ebus.waitMapPut("");
                }
                // aktuelles_feld is 1-based, so field 3 is at index 2. The current field can
                // differ from the listener's field.
                final EbusMask.EbusField aktf = (EbusMask.EbusField) this.listener.field.mask.felder
                        .elementAt(this.listener.field.mask.aktuelles_feld - 1);
                if (aktf.editor != null && !aktf.editor.getText().equals(aktf.aktueller_wert)
                        && this.listener.field.mask.ebus.gr_listbox_fl == 1) {
                    this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0,
                            false, 0, 1, 1, 7, -1, this.aktFeld);
                }
                else {
                    // When no macro runs, one thread waiting on macro_sync is woken anyway.
                    this.listener.field.mask.macro_sync.notify();
                }
            }
        }
        catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }

    EditorCheckTask(final EbusMask.EbusField.ListenEditFeld listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
