/*
 * Key handling for such_textfield in the preview search dialog. Alt+Shift+X logs and reports a
 * diagnostic. Without modifiers, Enter moves focus to such_suchen and then calls suchen2, Up and
 * Down move focus, and Escape disposes such_dialog. Enter, Up and Down each first copy the field
 * text into such_string.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EbusPrintJobSearchFieldKeyListener extends KeyAdapter {

    private final EbusPrintJob printJob;

    EbusPrintJobSearchFieldKeyListener(EbusPrintJob printjob) {
        printJob = printjob;
    }

    /**
     * Interpretiert die Tastatureingabe <p> <b>Alt-Shift-X</b> - Diagnose <p>
     * <b>Enter</b> = Suchen <p> <b>Pfeiltasten</b> = Focuswechsel <p> <b>Escape</b> = Verlassen
     */
    public void keyPressed(KeyEvent e) {
        if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X') {
            /* Diagnose: Log-Eintrag und Meldung */
            printJob.ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
            printJob.meldung("Alt/Shift/X");
        } else {
            if (!(!e.isShiftDown() && !e.isAltDown() && !e.isControlDown() && !e.isAltGraphDown())) {
                return;
            }
            switch (e.getKeyCode()) {
                case KeyEvent.VK_ENTER:
                    printJob.such_string = printJob.such_textfield.getText();
                    // Empty text leaves focus in the field and does not search.
                    if (printJob.such_string.equals("")) {
                        return;
                    }
                    printJob.such_suchen.requestFocus();
                    printJob.suchen2();
                    break;
                case KeyEvent.VK_UP:
                    // Up and Down also store the text into such_string before focus leaves, so it
                    // holds the latest entry even without pressing Enter; Up goes to
                    // beginn_checkbox, and Down goes to such_suchen.
                    printJob.such_string = printJob.such_textfield.getText();
                    printJob.beginn_checkbox.requestFocus();
                    break;
                case KeyEvent.VK_DOWN:
                    printJob.such_string = printJob.such_textfield.getText();
                    printJob.such_suchen.requestFocus();
                    break;
                case KeyEvent.VK_ESCAPE:
                    printJob.such_dialog.dispose();
                    printJob.such_dialog = null;
                    break;
            }
        }
    }
}
