/*
 * Mouse listener that calls the owner's checkboxStateChanged on every mouse release, whatever the
 * button or position.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    class EbusSelectaCheckBoxMouseListener extends MouseAdapter {

        private final EbusSelecta selecta;

        EbusSelectaCheckBoxMouseListener(EbusSelecta ebusselecta) {
            selecta = ebusselecta;
        }

        public void mouseReleased(MouseEvent mouseevent) {
            selecta.checkboxStateChanged();
        }
    }
