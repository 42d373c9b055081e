/*
 * When the preview window closes, previewNotify(true) runs first, and then frame, druckzeilen and
 * seitenPointer of the print job are set to null.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EbusPrintJobPreviewWindowListener extends WindowAdapter {

    private final EbusPrintJob printJob;

    EbusPrintJobPreviewWindowListener(EbusPrintJob printjob) {
        printJob = printjob;
    }

    /**
     * Schliesst den EBUS-Druck-Previewer
     *
     * @param e Event-Meldung
     */
    public void windowClosing(WindowEvent e) {
        printJob.previewNotify(true);
        printJob.frame = null;
        printJob.druckzeilen = null;
        printJob.seitenPointer = null;
    }
}
