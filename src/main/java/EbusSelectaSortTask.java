/*
 * Sorts the data rows tabelle[1] to tabelle[anzahl_zeilen] of the owning EbusSelecta in place by
 * one field, then refreshes the table models and writes the array back. It compares numerically
 * when every value of the field parses as a double, by date when every value matches the date
 * pattern of datum_format, and by String.compareTo otherwise. The chosen comparison drives a shell
 * sort with halving gaps. Afterwards the column's sort flag is set, and unless seltyp is 4 the
 * array goes to the server or to the local main or sub program. Finally macro_laeuft is cleared
 * with a notify on macro_sync, which also happens when the server call fails.
 */
import java.util.Vector;

class EbusSelectaSortTask implements Runnable {
    private final EbusSelectaHeaderMouseListener parent;
    private final int spalte;
    /**
     * fSpSort 1 sorts descending and any other value ascending; fFixSort 1 stores the flag in
     * fixspalten_sort, otherwise in spalten_sort.
     */
    private final int fSpSort;
    private final int fFixSort;
    private final int column;

    EbusSelectaSortTask(EbusSelectaHeaderMouseListener parent, int spalte, int fSpSort, int fFixSort, int column) {
        this.parent = parent;
        this.spalte = spalte;
        this.fSpSort = fSpSort;
        this.fFixSort = fFixSort;
        this.column = column;
    }

    public void run() {
        String s1 = "", s2 = "";
        int j;
        int gap, cmp = 0;
        boolean number = true;
        boolean date = true;

/* zuerst feststellen, ob die Spalte numerisch ist */
        for(j = 1; j <= this.parent.owner.anzahl_zeilen; j++) {
            String hilfs = EbusStatic.substr(this.parent.owner.tabelle[j], this.parent.owner.trennz, this.spalte);
            s1 = this.parent.owner.entferneAttr(hilfs);
            // Any value that fails to parse, including an empty field, makes the column
            // non-numeric; with no rows, number stays true.
            try {
                Double.parseDouble(s1);
            } catch(Exception ex) {
                number = false;
                break;
            }
        }

/* pruefen, ob alle Spaltenwerte ein Datum sind */
        if(!number) {
            // fmt marks where the year sits in datum_format: J as the first char gives 0, J as the
            // third char gives 3, anything else gives 6.
            int fmt, x1, x2;
/* Lage des Jahres im Datumsformat */
            if(this.parent.owner.ebus.datum_format.charAt(0) == 'J')
                fmt = 0;
            else if(this.parent.owner.ebus.datum_format.charAt(2) == 'J')
                fmt = 3;
            else
                fmt = 6;
            for(j = 1; j <= this.parent.owner.anzahl_zeilen; j++) {
                String hilfs = EbusStatic.substr(this.parent.owner.tabelle[j], this.parent.owner.trennz, this.spalte);
                hilfs = this.parent.owner.entferneAttr(hilfs);
                int len = hilfs.length();
                // Only lengths 8 and 10 qualify; positions x1 and x2 must hold '.', '/' or '-',
                // and all other positions must be digits. E.g. fmt 6 with length 10 expects
                // separators at 2 and 5, and fmt 0 with length 10 expects them at 4 and 7.
                if(len != 8 && len != 10) {
                    date = false;
                    break;
                }
                if(fmt == 0) {
                    x1 = len - 6;
                    x2 = len - 3;
                } else {
                    x1 = 2;
                    if(fmt == 3)
                        x2 = x1 + len - 5;
                    else
                        x2 = x1 + 3;
                }
                for(int p = 0; p < len; p++) {
                    if(p != x1 && p != x2) {
                        if(!Character.isDigit(hilfs.charAt(p))) {
                            date = false;
                            break;
                        }
                    } else {
                        if(hilfs.charAt(p) != '.' && hilfs.charAt(p) != '/' && hilfs.charAt(p) != '-') {
                            date = false;
                            break;
                        }
                    }
                }
                // The break in the character loop only leaves that loop; this one ends the row
                // scan.
                if(!date) break;
            }
        } else
            date = false;

/* jetzt ist bekannt, ob nach Zahl oder String bzw. Datum sortiert wird */

        for(gap = this.parent.owner.anzahl_zeilen / 2; gap > 0; gap /= 2) {
            // Index 0 is never compared: when i equals gap, j is 0 and no swap happens, so
            // tabelle[0] keeps its place.
            for(int i = gap; i <= this.parent.owner.anzahl_zeilen; i++) {
                j = i - gap;
                if(j > 0) {
/* aktuellen Vergleichswert (j) mit dem (j+gap) vergleichen */
                    String hilfs = EbusStatic.substr(this.parent.owner.tabelle[j], this.parent.owner.trennz, this.spalte);
                    String hilfs2 = EbusStatic.substr(this.parent.owner.tabelle[j + gap], this.parent.owner.trennz, this.spalte);
                    s1 = this.parent.owner.entferneAttr(hilfs);
                    s2 = this.parent.owner.entferneAttr(hilfs2);
                }

                // cmp is reset so a pair with j of 0 is never swapped by a stale result.
                if(number || date) {
                    cmp = 0;
                    if(j > 0) {
                        if(number) {
                            double x1 = Double.parseDouble(s1);
                            double x2 = Double.parseDouble(s2);
                            if(x1 > x2) cmp = 1;
                            if(x1 < x2) cmp = -1;
                        } else {
                            int y1 = this.parent.owner.ebus.__numdate(s1);
                            int y2 = this.parent.owner.ebus.__numdate(s2);
                            if(y1 > y2) cmp = 1;
                            if(y1 < y2) cmp = -1;
                        }
                    }
                    // Insertion step: while the pair at j and j + gap is out of order, it is
                    // swapped and j moves back one gap. The comparison is repeated until j reaches
                    // 0 or the order holds.
                    while(j > 0 && (fSpSort != 1 && cmp > 0 || fSpSort == 1 && cmp < 0)) {
                        String hilfs = this.parent.owner.tabelle[j];
                        this.parent.owner.tabelle[j] = this.parent.owner.tabelle[j + gap];
                        this.parent.owner.tabelle[j + gap] = hilfs;
                        j = j - gap;
                        if(j > 0) {
                            hilfs = EbusStatic.substr(this.parent.owner.tabelle[j], this.parent.owner.trennz, this.spalte);
                            String hilfs2 = EbusStatic.substr(this.parent.owner.tabelle[j + gap], this.parent.owner.trennz, this.spalte);
                            s1 = this.parent.owner.entferneAttr(hilfs);
                            s2 = this.parent.owner.entferneAttr(hilfs2);
                            if(number) {
                                double x1 = Double.parseDouble(s1);
                                double x2 = Double.parseDouble(s2);
                                if(x1 > x2) cmp = 1;
                                if(x1 < x2) cmp = -1;
                            } else {
                                int y1 = this.parent.owner.ebus.__numdate(s1);
                                int y2 = this.parent.owner.ebus.__numdate(s2);
                                if(y1 > y2) cmp = 1;
                                if(y1 < y2) cmp = -1;
                            }
                        }
                    }
                    // Skips the string comparison for numeric and date columns.
                    continue;
                }

/* Stringvergleich */

                cmp = 0;
                if(j > 0) {
                    // compareTo orders by UTF-16 code units, so upper-case letters sort before
                    // lower-case ones and locale is ignored.
                    cmp = s1.compareTo(s2);
                }
                while(j > 0 && (fSpSort != 1 && cmp > 0 || fSpSort == 1 && cmp < 0)) {
                    String hilfs = this.parent.owner.tabelle[j];
                    this.parent.owner.tabelle[j] = this.parent.owner.tabelle[j + gap];
                    this.parent.owner.tabelle[j + gap] = hilfs;
                    j = j - gap;
                    if(j > 0) {
                        hilfs = EbusStatic.substr(this.parent.owner.tabelle[j], this.parent.owner.trennz, this.spalte);
                        String hilfs2 = EbusStatic.substr(this.parent.owner.tabelle[j + gap], this.parent.owner.trennz, this.spalte);
                        s1 = this.parent.owner.entferneAttr(hilfs);
                        s2 = this.parent.owner.entferneAttr(hilfs2);
                        cmp = s1.compareTo(s2);
                    }
                }
            } /* end for loops to shellsort */
        } /* end for gap */

/* TableModel neu belegen und anzeigen lassen */
        this.parent.owner.tableModelErzeugen(0);
        // Both models read tabelle on every getValueAt, so these update events repaint rows 0 to
        // anzahl_zeilen - 1 in the new order.
        this.parent.owner.tableModel.fireTableRowsUpdated(0, this.parent.owner.anzahl_zeilen - 1);
        if(this.parent.owner.fixtableModel != null)
            this.parent.owner.fixtableModel.fireTableRowsUpdated(0, this.parent.owner.anzahl_zeilen - 1);

/* Sortierflag für diese Spalte setzen */
        if(fFixSort == 1) {
            // Flag 2 marks a descending sort of this column and flag 1 an ascending one.
            if(fSpSort == 1)
                this.parent.owner.fixspalten_sort[column] = 2;
            else
                this.parent.owner.fixspalten_sort[column] = 1;
        } else {
            if(fSpSort == 1)
                this.parent.owner.spalten_sort[column] = 2;
            else
                this.parent.owner.spalten_sort[column] = 1;
        }

        // A client sends the sorted array to the server. On failure the exception is reported,
        // macro_laeuft is released and the method returns without calling meldung.
        if(this.parent.owner.seltyp != 4 && this.parent.owner.ebus.ist_client)
            try {
                ( (EbusIServer) this.parent.owner.ebus.programmobject).setServerStringArray(this.parent.owner.ebus.user_nr, this.parent.owner.unterprogNr, this.parent.owner.varNrTabelle, this.parent.owner.tabelle, -1);
            } catch(Exception ex) {
                this.parent.owner.ebus.exception(ex);
                synchronized(this.parent.owner.macro_sync) {
                    this.parent.owner.macro_laeuft = false;
                    this.parent.owner.macro_sync.notify();
                }
                return;
            }
        if(this.parent.owner.seltyp != 4 && !this.parent.owner.ebus.ist_client) {
            EbusMain main_obj = (EbusMain) this.parent.owner.ebus.programmobject;
            // Locally, unterprogNr 0 writes to the main program; other numbers index
            // unterprogramme, and nothing is written when the number is out of range.
            if(this.parent.owner.unterprogNr == 0)
                main_obj.setStringArray(this.parent.owner.varNrTabelle, this.parent.owner.tabelle, -1);
            else {
                Vector iprogs = main_obj.unterprogramme;
                if(this.parent.owner.unterprogNr < iprogs.size())
                    ( (EbusSubProg) iprogs.elementAt(this.parent.owner.unterprogNr)).prog.setStringArray(this.parent.owner.varNrTabelle, this.parent.owner.tabelle, -1);
            }
        }
        this.parent.owner.meldung("");
        // Releasing macro_laeuft comes last, so a thread waiting on macro_sync resumes only after
        // the rows are sorted and written back.
        synchronized(this.parent.owner.macro_sync) {
            this.parent.owner.macro_laeuft = false;
            this.parent.owner.macro_sync.notify();
        }
    }
}
