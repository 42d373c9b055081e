/*
 * Handles key presses on the mask. Standard keys 6 and 0 print the screen or open the
 * configuration mask. Other keys are recorded with setKeyState and, unless they are menu keys,
 * passed to ebus as text through __ungetchar.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EbusMaskKeyListener extends KeyAdapter {
    private final EbusMask mask;

    @Override
    public void keyPressed(final KeyEvent e) {
        int taste;
        if (e.isConsumed()) {
            return;
        }

        this.mask.ebus.setIdle_start();
        // The shortcuts apply only when no Ctrl, Alt or AltGr modifier is held. Both consume the
        // key even when the applet check or noConfig suppresses the action.
        if ((taste = EbusStatic.getStandardTaste(this.mask.ebus, e)) != -1 && !e.isControlDown() && !e.isAltGraphDown()
                && !e.isAltDown()) {
            switch (taste) {
            case 6:
                e.consume();
                if (!this.mask.ebus.ist_applet) {
                    this.mask.ebus.printScreen();
                }
                return;
            case 0:
                e.consume();
                if (!((Ebus) this.mask.ebus).noConfig) {
                    this.mask.ebus.startKonfigurationsMaske();
                }
                return;
            }
        }
        // When f10_fl is 1, F10 returns before setKeyState, so this listener neither records nor
        // queues it.
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            if (this.mask.ebus.f10_fl == 1) {
                return;
            }
        }
        this.mask.ebus.setKeyState(e);

        // Consuming the event here stops other listeners from handling the same key again.
        if (!this.mask.ebus.isMenuKey(e) && !e.isConsumed()) {
            this.mask.ebus.__ungetchar(0, null, this.mask.ebus.keyPressedToString(e), 1);
            e.consume();
        }
    }

    @Override
    public void keyReleased(final KeyEvent e) {
        this.mask.ebus.setKeyState(e);
    }
    
    EbusMaskKeyListener(final EbusMask mask) {
        this.mask = mask;
    }
}
