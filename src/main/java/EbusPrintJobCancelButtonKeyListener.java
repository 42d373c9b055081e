/*
 * Key handling for the cancel button of the print preview search dialog. Alt+Shift+X writes a
 * diagnostic log entry and shows a message. Other keys act only when no Shift, Alt, Ctrl or AltGr
 * is held. Enter and Escape both dispose such_dialog and clear the reference, while Up moves focus
 * to such_suchen and Down to gross_checkbox.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EbusPrintJobCancelButtonKeyListener extends KeyAdapter {

    private final EbusPrintJob printJob;

    EbusPrintJobCancelButtonKeyListener(EbusPrintJob printjob) {
        printJob = printjob;
    }

    /**
     * Interpretiert die Tastatureingabe <p> <b>Alt-Shift-X</b> - Diagnose <p>
     * <b>Pfeiltasten</b> = Focuswechsel <p> <b>Enter/Escape</b> = Verlassen
     */
    public void keyPressed(KeyEvent e) {
        if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X') {
            /* Diagnose: Log-Eintrag und Meldung */
            printJob.ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
            printJob.meldung("Alt/Shift/X");
        } else {
            // Any modifier held ends handling here, so Shift+Enter or Ctrl+Escape do nothing on
            // this button.
            if (!(!e.isShiftDown() && !e.isAltDown() && !e.isControlDown() && !e.isAltGraphDown())) {
                return;
            }
            // Keys other than Enter, Up, Down and Escape fall through the switch with no effect.
            switch (e.getKeyCode()) {
                case KeyEvent.VK_ENTER:
                    printJob.such_dialog.dispose();
                    printJob.such_dialog = null;
                    break;
                case KeyEvent.VK_UP:
                    printJob.such_suchen.requestFocus();
                    break;
                case KeyEvent.VK_DOWN:
                    printJob.gross_checkbox.requestFocus();
                    break;
                case KeyEvent.VK_ESCAPE:
                    printJob.such_dialog.dispose();
                    printJob.such_dialog = null;
                    break;
            }
        }
    }
}
