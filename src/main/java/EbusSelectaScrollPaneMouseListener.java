import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    /**
     * Klick in die freie Flaeche der Liste unter den Zeilen: die Tabelle bekommt den Focus, so
     * dass die Tasten der Liste wieder wirken.
     */
    class EbusSelectaScrollPaneMouseListener extends MouseAdapter {

        private final EbusSelecta selecta;

        EbusSelectaScrollPaneMouseListener(EbusSelecta ebusselecta) {
            selecta = ebusselecta;
        }

        public void mousePressed(MouseEvent mouseevent) {
            if (selecta.jtable != null)
                selecta.jtable.requestFocus();
        }
    }
