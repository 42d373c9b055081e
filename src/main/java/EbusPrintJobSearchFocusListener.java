import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EbusPrintJobSearchFocusListener extends FocusAdapter {

    private final EbusPrintJob printJob;

    EbusPrintJobSearchFocusListener(EbusPrintJob printjob) {
        printJob = printjob;
    }

    /**
     * Gibt den Focus an den Suchen-Button weiter
     *
     * @param e Eventmeldung
     */
    public void focusGained(FocusEvent e) {
        // This component never keeps the focus; it always passes it to the search button.
        printJob.button_suchen.requestFocus();
    }
}
