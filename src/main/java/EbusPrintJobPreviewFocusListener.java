import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EbusPrintJobPreviewFocusListener extends FocusAdapter {

    private final EbusPrintJob printJob;

    EbusPrintJobPreviewFocusListener(EbusPrintJob printjob) {
        printJob = printjob;
    }

    /**
     * Gibt den Focus an den Drucken- bzw. Suchen-Button weiter
     *
     * @param e Eventmeldung
     */
    public void focusGained(FocusEvent e) {
        // Passes the focus on to the print button when fTasteDrucken is above 0, otherwise to the
        // search button.
        if (printJob.fTasteDrucken > 0) {
            printJob.button.requestFocus();
        } else {
            printJob.button_suchen.requestFocus();
        }
    }
}
