/**
 * Handles a single click on a field on a separate thread. It calls feldvar_zuweisen and then runs
 * the field's macro_nach macro with call code 9, either asynchronously or under macro_sync, for
 * the field number captured at click time.
 */
class SingleClickTask implements Runnable {
    private final FieldClickListener listener;
    private final int aktFeld;

    public void run() {
        // This runs before the try block, so an exception here is not passed to ebus.exception.
        this.listener.field.feldvar_zuweisen();
        try {
            if (this.listener.field.mask.async_aufruf(this.listener.diesesFeld)) {
                this.listener.field.mask.async_macro_ausfuehren(0, this.listener.field.macro_nach, 9, this.aktFeld);
            }
            else {
                synchronized (this.listener.field.mask.macro_sync) {
                    // macro_laeuft is checked only once, so after a single wake-up the macro
                    // starts without checking the flag again.
                    if (this.listener.field.mask.macro_laeuft) {
                        this.listener.field.mask.ebus
                                .waitMapPut("EbusMask-2 " + this.listener.field.mask.waitInfo());
                        this.listener.field.mask.macro_sync.wait();
                        this.listener.field.mask.ebus.waitMapPut("");
                    }
                    this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0, false, 0, 1,
                            1, 9, -1, this.aktFeld);
                }
            }
        }
        catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }

    SingleClickTask(final FieldClickListener listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
