/**
 * Moves to the next or previous field on a separate thread once no macro is running. At the first
 * or last field it either wraps around or, if wrapping is off, hands control back through
 * naechsteTasteHolen. It can optionally start the field's macro_nach macro before calling
 * feld_ansprung.
 */
class NextFieldTask implements Runnable {

    private final EbusMask.EbusField field;
    private final boolean naechstes, macroStarten;
    private final int aktFeld;
    
    public void run() {
        int neues_feld, richtung = 1;
        try {
            // macro_sync is released after this wait, so the navigation below runs without the
            // lock.
            synchronized (this.field.mask.macro_sync) {
                while (this.field.mask.macro_laeuft) {
                    this.field.mask.ebus.waitMapPut("EbusMask-8 " + this.field.mask.waitInfo());
                    this.field.mask.macro_sync.wait();
                    this.field.mask.ebus.waitMapPut("");
                }
            }
        } catch (Exception e) {
            this.field.mask.ebus.exception(e);
        }
        if (this.naechstes) {
            if (this.field.mask.aktuelles_feld == this.field.mask.anzahl_felder) {
                // Without rotation the move stops at the last field, and the next key is fetched
                // while holding the lock.
                if (this.field.mask.ebus.rotate_fl == 0) {
                    synchronized (this.field.mask.macro_sync) {
                        this.field.mask.naechste_taste_moeglich = true;
                        this.field.mask.naechsteTasteHolen();
                    }
                    return;
                }
                // Example: with 5 fields and field 5 current, rotation gives new field 1 and
                // vorheriges_feld -1.
                neues_feld = 1;
                this.field.mask.vorheriges_feld = -1;
            } else {
                neues_feld = this.field.mask.aktuelles_feld + 1;
            }
        } else {
            richtung = -1;
            if (this.field.mask.aktuelles_feld == 1) {
                // A backward move also stops at field 1 on a master-data mask (stammdatenMaske
                // nonzero), even when rotation is on.
                if (this.field.mask.ebus.rotate_fl == 0 || this.field.mask.stammdatenMaske != 0) {
                    synchronized (this.field.mask.macro_sync) {
                        this.field.mask.naechste_taste_moeglich = true;
                        this.field.mask.naechsteTasteHolen();
                    }
                    return;
                }
                // With 5 fields, wrapping backward goes to field 5 and sets vorheriges_feld to 6.
                neues_feld = this.field.mask.anzahl_felder;
                this.field.mask.vorheriges_feld = this.field.mask.anzahl_felder + 1;
            } else {
                neues_feld = this.field.mask.aktuelles_feld - 1;
            }
        }
        if (this.macroStarten && this.field.macro_nach != 0) {
            int macro_aufrufart = -1;
            // Fields of type 'E' run the macro with call type 3; every other type uses -1.
            if (this.field.typ == 'E') {
                macro_aufrufart = 3;
            }
            this.field.mask.macro_ausfuehren_thread(0, 0, this.field.macro_nach, -1, 0, 0, 0, false, 1, -1,
                    macro_aufrufart, aktFeld);
        }
        // richtung is 1 for forward and -1 for backward, and is passed along with the target
        // field.
        this.field.mask.feld_ansprung(neues_feld, true, false, neues_feld, 1, richtung, null, null);
    }

    NextFieldTask(final EbusMask.EbusField field, final boolean naechstes, final boolean macroStarten, final int aktFeld) {
        this.field = field;
        this.naechstes = naechstes;
        this.macroStarten = macroStarten;
        this.aktFeld = aktFeld;
    }
}
