import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

    /**
     * Groessenaenderung des Listenfensters: Spaltenbreiten neu verteilen (FillWindowRunnable).
     */
    class EbusSelecta$14 extends ComponentAdapter {

        final EbusSelecta this$0;

        EbusSelecta$14(EbusSelecta ebusselecta) {
            this$0 = ebusselecta;
        }

        public void componentResized(ComponentEvent componentevent) {
            SwingUtilities.invokeLater(new FillWindowRunnable(this));
        }
    }
