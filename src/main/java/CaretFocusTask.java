/**
 * Runs the field's macro_nach macro on a separate thread for the field number it was given, with 5
 * as the last-but-one argument. It holds macro_sync the whole time, and while macro_laeuft is set
 * it waits on that lock and leaves an EbusMask-5 note in ebus.
 */
class CaretFocusTask implements Runnable {

    private final FieldTextClickListener listener;
    private final int aktFeld;
    
    public void run() {
        try {
            synchronized (this.listener.field.mask.macro_sync) {
                // wait() releases macro_sync while it blocks, and the loop checks the flag again
                // after every wake-up.
                while (this.listener.field.mask.macro_laeuft) {
                    this.listener.field.mask.ebus
                        .waitMapPut("EbusMask-5 " + this.listener.field.mask.waitInfo());
                    this.listener.field.mask.macro_sync.wait();
                    this.listener.field.mask.ebus.waitMapPut("");
                }
                this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0,
                        false, 0, 0, 1, -1, 5, this.aktFeld);
            }
        } catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }
    
    CaretFocusTask(final FieldTextClickListener listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
