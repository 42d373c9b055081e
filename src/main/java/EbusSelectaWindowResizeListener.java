/*
 * Reacts to each resize of the list window by queuing a FillWindowRunnable, which is given this
 * listener, on the Swing event thread.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

    /**
     * Groessenaenderung des Listenfensters: Spaltenbreiten neu verteilen (FillWindowRunnable).
     */
    class EbusSelectaWindowResizeListener extends ComponentAdapter {

        final EbusSelecta owner;

        EbusSelectaWindowResizeListener(EbusSelecta ebusselecta) {
            owner = ebusselecta;
        }

        public void componentResized(ComponentEvent componentevent) {
            // invokeLater runs the refill only after the current resize event has been handled,
            // not inside it.
            SwingUtilities.invokeLater(new FillWindowRunnable(this));
        }
    }
