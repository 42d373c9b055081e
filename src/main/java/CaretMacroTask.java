/**
 * Runs the field's macro_nach macro on a separate thread for the given field number, with 6 as the
 * last-but-one argument. While macro_laeuft is set it waits on macro_sync and leaves an EbusMask-4
 * note in ebus.
 */
class CaretMacroTask implements Runnable {

    private final FieldTextClickListener listener;
    private final int aktFeld;
    
    public void run() {
        try {
            synchronized (this.listener.field.mask.macro_sync) {
                while (this.listener.field.mask.macro_laeuft) {
                    this.listener.field.mask.ebus
                        .waitMapPut("EbusMask-4 " + this.listener.field.mask.waitInfo());
                    this.listener.field.mask.macro_sync.wait();
                    this.listener.field.mask.ebus.waitMapPut("");
                }
                // The same click may also start a CaretFocusTask, and the two threads take
                // macro_sync in no fixed order.
                this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0, false, 0, 0,
                        1, -1, 6, this.aktFeld);
            }
        } catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }
    
    CaretMacroTask(final FieldTextClickListener listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
