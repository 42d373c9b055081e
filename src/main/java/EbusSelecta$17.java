import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

    /**
     * Groessenaenderung des Panels im Splitbereich: Liste an die neue Groesse anpassen
     * (ResizePanelRunnable).
     */
    class EbusSelecta$17 extends ComponentAdapter {

        final EbusSelecta this$0;

        EbusSelecta$17(EbusSelecta ebusselecta) {
            this$0 = ebusselecta;
        }

        public void componentResized(ComponentEvent componentevent) {
            SwingUtilities.invokeLater(new ResizePanelRunnable(this));
        }
    }
