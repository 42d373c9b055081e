import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

    /**
     * Groessenaenderung des Panels im Splitbereich: Liste an die neue Groesse anpassen
     * (ResizePanelRunnable).
     */
    class EbusSelectaPanelResizeListener extends ComponentAdapter {

        final EbusSelecta owner;

        EbusSelectaPanelResizeListener(EbusSelecta ebusselecta) {
            owner = ebusselecta;
        }

        public void componentResized(ComponentEvent componentevent) {
            SwingUtilities.invokeLater(new ResizePanelRunnable(this));
        }
    }
