/**
 * Compares the current field's text area or text field with aktueller_wert and runs the listener
 * field's macro_nach macro if they differ. If nothing changed it notifies one thread waiting on
 * macro_sync. While a macro is running it waits, with an EbusMask-12 note in ebus.
 */
class TextCheckTaskAlt implements Runnable {
    private final EbusMask.EbusField.ListenEditFeld listener;
    private final int aktFeld;

    public void run() {
        try {
            synchronized (this.listener.field.mask.macro_sync) {
                while (this.listener.field.mask.macro_laeuft) {
                    this.listener.field.mask.ebus
                            .waitMapPut("EbusMask-12 " + this.listener.field.mask.waitInfo());
                    this.listener.field.mask.macro_sync.wait();
                    this.listener.field.mask.ebus.waitMapPut("");
                }
                // The index uses aktuelles_feld minus one because field numbers start at 1, so
                // field 1 is element 0.
                final EbusMask.EbusField aktf = (EbusMask.EbusField) this.listener.field.mask.felder
                        .elementAt(this.listener.field.mask.aktuelles_feld - 1);
                if ((aktf.ta != null && !aktf.ta.getText().equals(aktf.aktueller_wert))
                        || (aktf.tf != null && !aktf.tf.getText().equals(aktf.aktueller_wert))) {
                    this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0,
                            false, 0, 0, 1, -1, 1, this.aktFeld);
                }
                else {
                    this.listener.field.mask.macro_sync.notify();
                }
            }
        }
        catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }

    TextCheckTaskAlt(final EbusMask.EbusField.ListenEditFeld listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
