/*
 * Timer task that feeds one synthetic key press into the owner's table: f_b 1 to 6 give Page Up,
 * Up, Page Down, Down, Left and Right, and any other value does nothing. The event goes straight
 * to the first key listener registered on jtable instead of through the event queue, and so runs
 * on the timer's thread.
 */
import java.awt.event.KeyEvent;
import java.util.TimerTask;

    class EbusSelectaNavigationKeyTimerTask extends TimerTask {

        private final EbusSelecta selecta;
        /**
         * Key selector read by run; it is fixed when the task is built.
         */
        private final int f_b;

        EbusSelectaNavigationKeyTimerTask(EbusSelecta ebusselecta, int i) {
            selecta = ebusselecta;
            f_b = i;
        }

        public void run() {
            KeyEvent keyevent = null;
            switch (f_b) {
            case 1:
                // 401 is KeyEvent.KEY_PRESSED with no modifiers; 33 is VK_PAGE_UP, and the later
                // cases use VK_UP (38), VK_PAGE_DOWN (34), VK_DOWN (40), VK_LEFT (37) and VK_RIGHT
                // (39).
                keyevent = new KeyEvent(selecta.jtable, 401,
                        System.currentTimeMillis(), 0, 33, ' ');
                break;

            case 2:
                keyevent = new KeyEvent(selecta.jtable, 401,
                        System.currentTimeMillis(), 0, 38, ' ');
                break;

            case 3:
                keyevent = new KeyEvent(selecta.jtable, 401,
                        System.currentTimeMillis(), 0, 34, ' ');
                break;

            case 4:
                keyevent = new KeyEvent(selecta.jtable, 401,
                        System.currentTimeMillis(), 0, 40, ' ');
                break;

            case 5:
                keyevent = new KeyEvent(selecta.jtable, 401,
                        System.currentTimeMillis(), 0, 37, ' ');
                break;

            case 6:
                keyevent = new KeyEvent(selecta.jtable, 401,
                        System.currentTimeMillis(), 0, 39, ' ');
                break;

            default:
                return;
            }
            // Needs at least one key listener on jtable; only the first one receives the event.
            selecta.jtable.getKeyListeners()[0].keyPressed(keyevent);
        }
    }
