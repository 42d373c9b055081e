/**
 * Runs the field's macro_nach macro on a separate thread with 5 as the last-but-one argument. It
 * holds macro_sync throughout, and while macro_laeuft is set it waits on it with an EbusMask-7
 * note in ebus that is cleared after each wake-up.
 */
class TfFocusTask implements Runnable {
    private final FieldTfClickListener listener;
    private final int aktFeld;

    public void run() {
        try {
            synchronized (this.listener.field.mask.macro_sync) {
                while (this.listener.field.mask.macro_laeuft) {
                    this.listener.field.mask.ebus
                            .waitMapPut("EbusMask-7 " + this.listener.field.mask.waitInfo());
                    this.listener.field.mask.macro_sync.wait();
                    this.listener.field.mask.ebus.waitMapPut("");
                }
                // The macro starts only after the loop has seen macro_laeuft as false while still
                // holding the lock.
                this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0, false, 0, 0,
                        1, -1, 5, this.aktFeld);
            }
        }
        catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }

    TfFocusTask(final FieldTfClickListener listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
