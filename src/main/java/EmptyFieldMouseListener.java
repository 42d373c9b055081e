/*
 * Mouse listener for a field whose click handler does nothing, so clicks there trigger no action
 * from this listener.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EmptyFieldMouseListener extends MouseAdapter {
    private final EbusMask.EbusField field;

    public void mouseClicked(final MouseEvent e) {
        /* leere Routine, braucht nichts zu tun */
    }

    EmptyFieldMouseListener(final EbusMask.EbusField field) {
        this.field = field;
    }
}
