/**
 * Runs the field's macro_nach macro on a separate thread with 6 as the last-but-one argument, for
 * the field number captured when the text field was clicked. It may compete for macro_sync with a
 * TfFocusTask started by the same click.
 */
class TfMacroTask implements Runnable {
    private final FieldTfClickListener listener;
    private final int aktFeld;

    public void run() {
        try {
            // Waits while a macro is running, then calls it holding macro_sync so it cannot
            // overlap other calls made under that lock.
            synchronized (this.listener.field.mask.macro_sync) {
                // The condition is checked again after each wake-up because notify may wake this
                // thread while another macro is still running. An EbusMask-6 note is left in ebus
                // while waiting.
                while (this.listener.field.mask.macro_laeuft) {
                    this.listener.field.mask.ebus
                            .waitMapPut("EbusMask-6 " + this.listener.field.mask.waitInfo());
                    this.listener.field.mask.macro_sync.wait();
                    this.listener.field.mask.ebus.waitMapPut("");
                }
                this.listener.field.mask.macro_ausfuehren(0, this.listener.field.macro_nach, 0, 0, 0, 0,
                        false, 0, 0, 1, -1, 6, this.aktFeld);
            }
        }
        catch (Exception e) {
            this.listener.field.mask.ebus.exception(e);
        }
    }

    TfMacroTask(final FieldTfClickListener listener, final int aktFeld) {
        this.listener = listener;
        this.aktFeld = aktFeld;
    }
}
