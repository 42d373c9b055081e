/*
 * Key handling for beginn_checkbox in the preview search dialog. Alt+Shift+X logs and reports a
 * diagnostic. Without modifiers, Up moves focus to gross_checkbox, Down to such_textfield, and
 * Escape disposes such_dialog and clears it.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EbusPrintJobStartPageCheckBoxKeyListener extends KeyAdapter {

    private final EbusPrintJob printJob;

    EbusPrintJobStartPageCheckBoxKeyListener(EbusPrintJob printjob) {
        printJob = printjob;
    }

    /**
     * Interpretiert die Tastatureingabe <p> <b>Alt-Shift-X</b> - Diagnose <p>
     * <b>Pfeiltasten</b> = Focuswechsel <p> <b>Escape</b> = Verlassen
     */
    public void keyPressed(KeyEvent e) {
        if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X') {
            /* Diagnose: Log-Eintrag und Meldung */
            printJob.ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
            printJob.meldung("Alt/Shift/X");
        } else {
            // Any held modifier ends handling; keys other than Up, Down and Escape are ignored by
            // the switch.
            if (!(!e.isShiftDown() && !e.isAltDown() && !e.isControlDown() && !e.isAltGraphDown())) {
                return;
            }
            switch (e.getKeyCode()) {
                case KeyEvent.VK_UP:
                    printJob.gross_checkbox.requestFocus();
                    break;
                case KeyEvent.VK_DOWN:
                    printJob.such_textfield.requestFocus();
                    break;
                case KeyEvent.VK_ESCAPE:
                    printJob.such_dialog.dispose();
                    printJob.such_dialog = null;
                    break;
            }
        }
    }
}
