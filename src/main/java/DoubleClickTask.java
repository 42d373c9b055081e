/**
 * Handles a double click on a field on a separate thread. It first calls feldvar_zuweisen, then
 * runs the field's macro_nach macro with call code 2 for the field number that FieldClickListener
 * captured.
 */
class DoubleClickTask implements Runnable {

    private final FieldClickListener listener;
    private final int aktFeld;
    
    public void run() {
        this.listener.field.feldvar_zuweisen();
        try {
            // Fields for which async_aufruf is true start the macro through async_macro_ausfuehren
            // without taking macro_sync. Other fields wait under the lock until macro_laeuft
            // clears, with an EbusMask-3 note in ebus while they wait.
            if (this.listener.field.mask.async_aufruf(this.listener.diesesFeld)) {
                this.listener.field.mask.async_macro_ausfuehren(0, this.listener.field.macro_nach, 2, this.aktFeld);
            } else {
                synchronized (this.listener.field.mask.macro_sync) {
                    while (this.listener.field.mask.macro_laeuft) {
                        this.listener.field.mask.ebus
                            .waitMapPut("EbusMask-3 " + this.listener.field.mask.waitInfo());
                        this.listener.field.mask.macro_sync.wait();
                        this.listener.field.mask.ebus.waitMapPut("");
                    }
                    this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0, false, 0,
                            1, 1, 2, -1, this.aktFeld);
                }
            }
        } catch (Exception e) {
            // Any exception, including an InterruptedException from wait(), is passed to
            // ebus.exception.
            this.listener.field.mask.ebus.exception(e);
        }
    }
    
    DoubleClickTask(final FieldClickListener listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
