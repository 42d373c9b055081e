/*
 * When the owner's table gains focus, it publishes the list's split handle to ebus, closes any
 * open menu and calls emd_zuweisen. It then releases a thread waiting for the list to start, and
 * finally either shows the event icons or, during an inline edit, moves focus back to the edit
 * field later. Losing focus does nothing.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

    class EbusSelectaTableFocusListener extends FocusAdapter {

        private final EbusSelecta selecta;

        EbusSelectaTableFocusListener(EbusSelecta ebusselecta) {
            selecta = ebusselecta;
        }

        public void focusGained(FocusEvent focusevent) {
            // Only a positive split handle is published; zero or negative stores 0.
            if (selecta.splithandle > 0)
                selecta.ebus.e_splithandle = selecta.splithandle;
            else
                selecta.ebus.e_splithandle = 0;
            // The menu stays open only when the list sits in a mask and the mouse is in the menu.
            if (selecta.parentPanel_ebusmask == null
                    || !selecta.ebus.mouse_in_menue)
                selecta.ebus.menueSchliessen(null);
            selecta.emd_zuweisen();
            // The start signal is given once: gestartet is set and notify wakes a waiter under
            // gestartet_sync, skipped while wait is true.
            if (!selecta.wait && !selecta.gestartet) {
                synchronized (selecta.gestartet_sync) {
                    selecta.gestartet = true;
                    selecta.gestartet_sync.notify();
                }
            }
            // During an inline edit the focus goes back to the edit field so that typed keys keep
            // reaching it.
            if (!selecta.selaedit_laeuft)
                selecta.showOnEventIcons();
            else
                selecta.focusTextfield_later();
        }

        public void focusLost(FocusEvent focusevent) {
        }
    }
