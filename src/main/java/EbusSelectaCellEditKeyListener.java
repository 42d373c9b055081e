/*
 * Key listener for the cell editor of an EbusSelecta table. Each press resets the idle timer and
 * finds out whether the edited column is a checkbox column. Menu keys go to postMenuKey. While no
 * edit runs, the key is consumed and queued through __ungetchar. During an edit, keys can run a
 * bound macro or a standard action, or toggle a checkbox, and navigation keys end the edit by
 * clearing editierung_laeuft and notifying selaedit_sync.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    class EbusSelectaCellEditKeyListener extends KeyAdapter {

        private final EbusSelecta selecta;

        EbusSelectaCellEditKeyListener(EbusSelecta ebusselecta) {
            selecta = ebusselecta;
        }

        public void keyPressed(java.awt.event.KeyEvent keyevent) {
            int j = 0;
            selecta.ebus.setIdle_start();
            int i = 0;
            // textField_feldnr counts all columns from 1: numbers up to fixcolumns index
            // fixspalten_checkbox, and the rest index spalten_checkbox shifted by fixcolumns. For
            // example, fixcolumns 2 and feldnr 4 read spalten_checkbox[1]. i == 1 marks a checkbox
            // column, as the Space handling below shows.
            if (selecta.textField_feldnr <= selecta.fixcolumns)
                i = selecta.fixspalten_checkbox[selecta.textField_feldnr - 1];
            else
                i = selecta.spalten_checkbox[(selecta.textField_feldnr - selecta.fixcolumns)
                        - 1];
            synchronized (selecta.ebus.tasten_sync) {
                // Reset on every key, before any of the early returns below.
                selecta.puffer_verarbeitung_gestartet = false;
            }
            if (selecta.ebus.isMenuKey(keyevent)) {
                selecta.ebus.postMenuKey(keyevent);
                return;
            }
            // editierung_laeuft is read under selaedit_sync, the monitor notified at the end of
            // this method. With no edit running, the key is consumed once and queued with last
            // argument 0, where the main mask listener passes 1.
            synchronized (selecta.selaedit_sync) {
                if (!selecta.editierung_laeuft) {
                    if (!keyevent.isConsumed()) {
                        keyevent.consume();
                        selecta.ebus.__ungetchar(
                                0,
                                null,
                                selecta.ebus.keyPressedToString(keyevent), 0);
                    }
                    return;
                }
            }
            // A key that reaches this point during an edit first closes any open menu.
            selecta.ebus.menueSchliessen(null);
            if (keyevent.getKeyCode() == KeyEvent.VK_DELETE && keyevent.isShiftDown()) {
                selecta.textField.cut();
                return;
            }
            if (keyevent.getKeyCode() == KeyEvent.VK_INSERT && keyevent.isShiftDown()) {
                selecta.textField.paste();
                return;
            }
            // Key code, event and key string are stored on selecta before a macro can run.
            selecta.ebus.setKeyState(keyevent);
            selecta.last_key_pressed = keyevent.getKeyCode();
            selecta.last_keyEvent = keyevent;
            selecta.erg_taste = selecta.ebus.keyPressedToString(keyevent);
            selecta.selaedit_keyEvent = keyevent;
            int k = 0;
            // k is nonzero only for keys getOnTasteMacroNr maps. __get_onKeyMacro then looks up
            // the macro for that key in program selaedit_uprogNr, and l > 0 means one is bound.
            k = EbusStatic.getOnTasteMacroNr(keyevent);
            if (k != 0) {
                int l = selecta.ebus.__get_onKeyMacro(k,
                        selecta.selaedit_uprogNr);
                // j is the caret column counted from 1, so caret 0 gives 1; a null text field
                // gives 0.
                if (selecta.textField != null)
                    j = selecta.textField.getCaretPosition() + 1;
                else
                    j = 0;
                if (l > 0) {
                    // Checkbox columns always report column 1 to the macro.
                    if (i == 1)
                        j = 1;
                    selecta.ebus.e_col = j;
                    selecta.ebus.eb_trans = 0;
                    selecta.ebus.e_fenr = selecta.textField_nr;
                    // For a text column, the current input, prefixed with selaedit_attr, is
                    // written into field textField_feldnr of row aktZeile + 1, split by trennz,
                    // before the macro runs.
                    if (i == 0)
                        selecta.tabelle[selecta.aktZeile + 1] = EbusStatic
                                .replstr(
                                        selecta.tabelle[selecta.aktZeile + 1],
                                        selecta.trennz,
                                        selecta.textField_feldnr,
                                        new StringBuffer()
                                                .append(
                                                        selecta.selaedit_attr)
                                                .append(
                                                        selecta.textField
                                                                .getText())
                                                .toString());
                    selecta.macro_ausfuehren(0, l, null);
                    return;
                } else {
                    int i1 = 0;
                    String s3 = "";
                    // getStandardTaste returns -1 for non-standard keys, and standard keys act
                    // only without Ctrl, AltGr or Alt. 0 opens the configuration mask unless
                    // noConfig is set, 3 clears the field, 4 cuts from the caret on, and 6 prints
                    // the screen outside an applet.
                    i1 = EbusStatic.getStandardTaste(selecta.ebus, keyevent);
                    if (i1 != -1 && !keyevent.isControlDown()
                            && !keyevent.isAltGraphDown()
                            && !keyevent.isAltDown()) {
                        switch (i1) {
                        case 0:
                            if (!((Ebus) (selecta.ebus)).noConfig)
                                selecta.ebus.startKonfigurationsMaske();
                            break;

                        case 3:
                            if (selecta.textField != null)
                                selecta.textField.setText("");
                            break;

                        case 4:
                            if (selecta.textField != null) {
                                s3 = selecta.textField.getText();
                                // Text "abcdef" with caret 2 gives j 3 and keeps "ab". With the
                                // caret at the end, j exceeds the length and the text stays
                                // unchanged.
                                if (s3.length() >= j) {
                                    s3 = s3.substring(0, j - 1);
                                    selecta.textField.setText(s3);
                                }
                            }
                            break;

                        case 6:
                            if (!selecta.ebus.ist_applet)
                                selecta.ebus.printScreen();
                            break;
                        }
                    }
                }
            }
            // && binds before ||: Alt or Ctrl always return here, while Shift returns only for
            // keys other than Tab and only outside checkbox columns.
            if (keyevent.isAltDown() || keyevent.isControlDown()
                    || keyevent.isShiftDown() && keyevent.getKeyCode() != KeyEvent.VK_TAB
                    && i != 1)
                return;
            // In a checkbox column, Space toggles, eb_check_y sets and eb_check_n clears, compared
            // case-insensitively. Each of these consumes the key and calls checkboxStateChanged,
            // with the edit still running.
            if (i == 1) {
                if (keyevent.getKeyCode() == KeyEvent.VK_SPACE) {
                    if (selecta.checkbox.isSelected())
                        selecta.checkbox.setSelected(false);
                    else
                        selecta.checkbox.setSelected(true);
                    keyevent.consume();
                    selecta.checkboxStateChanged();
                    return;
                }
                if (Character.toUpperCase(keyevent.getKeyChar()) == Character
                        .toUpperCase(selecta.ebus.eb_check_y)) {
                    selecta.checkbox.setSelected(true);
                    keyevent.consume();
                    selecta.checkboxStateChanged();
                    return;
                }
                if (Character.toUpperCase(keyevent.getKeyChar()) == Character
                        .toUpperCase(selecta.ebus.eb_check_n)) {
                    selecta.checkbox.setSelected(false);
                    keyevent.consume();
                    selecta.checkboxStateChanged();
                    return;
                }
            }
            // Codes 9, 10, 27, 33, 34, 38 and 40 are Tab, Enter, Escape, Page Up, Page Down, Up
            // and Down. They are consumed and end the edit. Any other key just schedules focus
            // back to the text field and keeps editing.
            switch (keyevent.getKeyCode()) {
            default:
                selecta.focusTextfield_later();
                return;

            case 9: // '\t'
            case 10: // '\n'
            case 27: // '\033'
            case 33:
            case 34:
            case 38:
            case 40:
                keyevent.consume();
                break;
            }
            // notify wakes one thread waiting on selaedit_sync; with editierung_laeuft false,
            // later keys take the queueing path at the top.
            selecta.selaedit_aktiv = -1;
            synchronized (selecta.selaedit_sync) {
                selecta.editierung_laeuft = false;
                selecta.selaedit_sync.notify();
            }
        }

    }
