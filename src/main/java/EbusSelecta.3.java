import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusSelecta implements MouseWheelListener, MouseListener,
        TableColumnModelListener {
    Ebus ebus;

    DefaultTableModel tableModel;
    DefaultTableModel fixtableModel = null;
    private DefaultCellEditor textFieldEditor = null;
    private DefaultCellEditor checkboxEditor = null;
    private TableColumn akt_col;
    int aktPos = 0;

    private boolean pos_geaendert = false;

    public JTable jtable;
    JTable fixtable = null;
    private JTable edittable = null;
    public JScrollPane scrollPane = null;

    String[] tabelle = null;

    Vector zeilen = null;
    Vector fixzeilen = null;

    private Vector tableZeilen = null;
    private Vector fixtableZeilen = null;
    private Vector spaltenBez = null;
    private Vector fixspaltenBez = null;
    private int[] spalten_breite = null;
    private int[] fixspalten_breite = null;
    private int spalten_breite_letzt = 0;
    int[] spalten_sort = null;
    int[] fixspalten_sort = null;
    public int[] spalten_checkbox = null;
    public int[] fixspalten_checkbox = null;
    int anzahl_zeilen = 0;
    int anzahl_spalten = 0;
    private int gesamt_spalten = 0;
    private String voreinstellung;
    private String voreinstellung1 = "";
    private String voreinstellung2 = "";

    String trennzeichen;
    String trennz = null;
    char checkbox_char = '\0';

    private int table_breite = 0;
    int splithandle = 0;
    private int startZeile = 0;

    private String selaColumns;
    private int[] ausrichtung;
    public int aktZeile = 0;
    int eb_sela = 1;

    int macro_gestartet = 0;
    private Object macro_gestartet_sync = new Object();
    private Object macro3_sync = new Object();
    String spaltenUeberschrift;

    public JTextField textField = null;
    public JCheckBox checkbox = null;

    public int textField_feldnr = 0;
    public int textField_col = 0;

    Object selaedit_sync = new Object();

    /**
     * The number of leading fields shown in the separate fixtable. Its columns are not counted in
     * the arrays for movable columns.
     */
    int fixcolumns = 0;

    private String inidatei_eintrag = "";

    public Font font = null;
    int pixel_zeile;
    private int pixel_spalte;
    int zeilen_abstand;

    /**
     * Holds one cell's text, its 1-based field number and its alignment. Row, column and the sizes
     * stay -1 until set.
     */
    class EbusSelectaElement {
        String wert;
        int spalte;
        int ausrichtung;
        BufferedImage bi = null;
        BufferedImage bi2 = null;
        Graphics2D g2 = null;

        boolean isSelected = false;
        int height = -1;
        int width = -1;
        int row = -1;
        int column = -1;

        public EbusSelectaElement(String wert, int spalte, int ausrichtung) {
            this.wert = wert;
            this.spalte = spalte;
            this.ausrichtung = ausrichtung;
        }
    }


    final void tableModelErzeugen(int fillmode) {
        int i, j, MODUSnr;
        String s, ss;

        // Fillmode 1 allocates the row vectors and reads the saved layout. Other modes clear
        // vectors allocated earlier, so the first call must use mode 1.
        if (fillmode == 1) {
            zeilen = new Vector(anzahl_zeilen, 1);
            fixzeilen = new Vector(anzahl_zeilen, 1);
            tableZeilen = new Vector(anzahl_zeilen, 1);
            fixtableZeilen = new Vector(anzahl_zeilen, 1);
            if (!ebus.ist_applet && !((Ebus) ebus).noIni) {
                if (gesamt_spalten > 1) {
                    if (ebus.eb_save_select != 0) {
                        // The saved layout is read only outside an applet, with an ini file, with
                        // more than one column, and with saving enabled.
                        inidatei_eintrag = EbusFile.getProfileString(null, ebus.ini_dateiname, "Select", make_entry(), 0);
                    }
                }
            }
        } else {
            zeilen.removeAllElements();
            fixzeilen.removeAllElements();
            tableZeilen.removeAllElements();
            fixtableZeilen.removeAllElements();
        }

        // the preset may hold a second part after a tab
        voreinstellung1 = voreinstellung;
        voreinstellung2 = "";
        // The preset is split at a tab only when a separator is configured. Otherwise the tab
        // stays part of the first part.
        if (trennzeichen.length() > 0) {
            int z = voreinstellung1.indexOf('\t');
            if (z >= 0) {
                voreinstellung1 = voreinstellung.substring(0, z);
                voreinstellung2 = voreinstellung.substring(z + 1);
            }
        }

        // tabelle is 1-based: rows 1..anzahl_zeilen are read and index 0 is not used.
        for (i = 1; i <= anzahl_zeilen; i++) {
            Vector v, vfix, vs, vfixs;
            v = new Vector(gesamt_spalten, 1);
            vs = new Vector(gesamt_spalten, 1);
            vfix = null;
            vfixs = null;
            if (fixcolumns > 0) {
                vfix = new Vector(fixcolumns, 1);
                vfixs = new Vector(fixcolumns, 1);
            }

            for (j = 1; j <= gesamt_spalten; j++) {
                // A single column takes the whole row string unsplit.
                if (gesamt_spalten == 1) {
                    v.add(new EbusSelectaElement(tabelle[i], 1, ausrichtung[j]));
                    vs.add(tabelle[i]);
                } else if (j <= fixcolumns) {
                    // Field j is 1-based, while the width, sort and checkbox arrays are 0-based.
                    // The arrays for movable columns are further offset by fixcolumns.
                    vfix.add(new EbusSelectaElement(EbusStatic.substr(tabelle[i], trennz, j), j, ausrichtung[j]));

                    if (fixspalten_checkbox[j - 1] == 1) {
                        s = EbusStatic.substr(tabelle[i], trennz, j);
                        // A checkbox cell is true only when its first character is eb_check_y. An
                        // empty field gives false.
                        if (s.length() > 0 && (s.charAt(0) == ebus.eb_check_y))
                            vfixs.add(new Boolean(true));
                        else
                            vfixs.add(new Boolean(false));
                    } else
                        vfixs.add(EbusStatic.substr(tabelle[i], trennz, j));
                } else {
                    v.add(new EbusSelectaElement(EbusStatic.substr(tabelle[i], trennz, j), j, ausrichtung[j]));
                    if (spalten_checkbox[j - 1 - fixcolumns] == 1) {
                        s = EbusStatic.substr(tabelle[i], trennz, j);
                        if (s.length() > 0 && (s.charAt(0) == ebus.eb_check_y))
                            vs.add(new Boolean(true));
                        else
                            vs.add(new Boolean(false));
                    } else
                        vs.add(EbusStatic.substr(tabelle[i], trennz, j));
                }
            }

            zeilen.add(v);
            tableZeilen.add(vs);
            if (fixcolumns > 0) {
                fixtableZeilen.add(vfixs);
                fixzeilen.add(vfix);
            }
            // Only the first row whose full text equals the preset's first part becomes the start
            // row (0-based). A match in row 1 leaves startZeile at 0, so a later equal row still
            // replaces it.
            if (startZeile == 0 && voreinstellung1.equals("") == false
                    && tabelle[i].equals(voreinstellung1))
                startZeile = i - 1;
        }

        // Fillmode 0 only refills rows. Modes 1 and 2 also rebuild headers, widths, models and
        // renderers, and mode 2 always refits widths from content.
        if (fillmode > 0) {

            for (j = 1; j <= gesamt_spalten; j++) {

                ss = EbusStatic.substr(spaltenUeberschrift, trennz, j);
                if (j <= fixcolumns) {
                    fixspaltenBez.add(ss);
                    fixspalten_sort[j - 1] = 0;
                    fixspalten_checkbox[j - 1] = 0;
                } else {
                    spaltenBez.add(ss);
                    spalten_sort[j - 1 - fixcolumns] = 0;
                    spalten_checkbox[j - 1 - fixcolumns] = 0;
                }
                s = entferneFarbe(ss);
                if (s.length() > 0 &&
                        s.charAt(0) == checkbox_char) {

                    if (j <= fixcolumns)
                        fixspalten_checkbox[j - 1] = 1;
                    else
                        spalten_checkbox[j - 1 - fixcolumns] = 1;
                }
                ss = entferneAttr(s);

                // The configured width is in character units. For example, "12.5" with
                // pixel_spalte 8 gives 100 px, and the cast truncates.
                int tempbreite = (int) (ebus.__atod(EbusStatic.substr(selaColumns, ";", j)) * pixel_spalte);

                // no width given or refit requested: widest of header and cells
                if (tempbreite == 0 || fillmode == 2) {
                    // The width is the widest of header and cell text plus 8 px padding. For
                    // example, text 60 px wide gives 68.
                    tempbreite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(ss) + 8;

                    for (int i1 = 1; i1 <= anzahl_zeilen; i1++) {
                        s = entferneAttr(EbusStatic.substr(tabelle[i1], trennz, j));

                        int x = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(s) + 8;
                        if (x > tempbreite)
                            tempbreite = x;
                    }
                }

                if (j <= fixcolumns)
                    fixspalten_breite[j - 1] = tempbreite;
                else
                    spalten_breite[j - 1 - fixcolumns] = tempbreite;
                // After the loop, this holds the width of the last column.
                spalten_breite_letzt = tempbreite;
            }


            tableModel = new DefaultTableModel(tableZeilen, spaltenBez) {
                // Every cell is editable while textField_feldnr is positive. The check is made at
                // each call, not when the model is built.
                public boolean isCellEditable(int row, int col) {
                    return textField_feldnr > 0;
                }
            };

            jtable.setModel(tableModel);
            if (fixcolumns > 0) {
                fixtableModel = new DefaultTableModel(fixtableZeilen, fixspaltenBez) {
                    public boolean isCellEditable(int row, int col) {
                        return textField_feldnr > 0;
                    }
                };

                fixtable.setModel(fixtableModel);
            }

            // Total width of all columns, summed from whichever widths are applied below.
            table_breite = 0;

            // restore column widths and order saved in the ini file
            if (!inidatei_eintrag.equals("") && ebus.eb_save_select != 0) {

                int e, breite;
                TableColumnModel tcm;

                for (j = 1; j <= gesamt_spalten; j++) {
                    // The saved entry holds one "modelIndex,width" pair per display position,
                    // separated by ";". Indices below fixcolumns belong to the fixed table.
                    s = EbusStatic.substr(inidatei_eintrag, ";", j);
                    i = ebus.__atoi(EbusStatic.substr(s, ",", 1));
                    breite = ebus.__atoi(EbusStatic.substr(s, ",", 2));
                    if (i < fixcolumns) {
                        e = i;
                        tcm = fixtable.getColumnModel();
                        fixspalten_breite[e] = breite;
                        table_breite += fixspalten_breite[e];
                        MODUSnr = fixspalten_checkbox[e];
                    } else {
                        e = i - fixcolumns;
                        tcm = jtable.getColumnModel();
                        spalten_breite[e] = breite;
                        table_breite += spalten_breite[e];
                        MODUSnr = spalten_checkbox[e];
                    }

                    TableColumn tablecolumn = tcm.getColumn(e);

                    tablecolumn.setPreferredWidth(breite);

                    tablecolumn.setHeaderRenderer(headerRenderer);

                    if (MODUSnr == 1)
                        tablecolumn.setCellRenderer(new CheckBoxRenderer(this));
                    else
                        tablecolumn.setCellRenderer(selectaRenderer);
                    spalten_breite_letzt = breite;
                }

                // The second pass restores the saved column order. Position j holds model index i,
                // and the column is moved from e to target slot MODUSnr. Only leftward moves
                // within range are made. For the entry "1;2;0" the order goes [0,1,2], then
                // [1,0,2], then [1,2,0].
                for (j = 1; j <= gesamt_spalten; j++) {
                    s = EbusStatic.substr(inidatei_eintrag, ";", j);
                    i = ebus.__atoi(EbusStatic.substr(s, ",", 1));
                    if (i < fixcolumns) {
                        e = i;
                        tcm = fixtable.getColumnModel();
                        MODUSnr = j - 1;
                    } else {
                        e = i - fixcolumns;
                        tcm = jtable.getColumnModel();
                        MODUSnr = j - 1 - fixcolumns;
                    }
                    if (MODUSnr < 0
                            || e <= MODUSnr
                            || MODUSnr >= tcm.getColumnCount())
                        continue;
                    tcm.moveColumn(e, MODUSnr);
                }
            } else {
                // Without a saved layout, columns keep model order and the computed widths. Here e
                // is 1-based, unlike in the branch above.
                for (j = 1; j <= gesamt_spalten; j++) {

                    int e;
                    TableColumnModel tcm;

                    if (j <= fixcolumns) {
                        e = j;
                        table_breite += fixspalten_breite[j - 1];
                        tcm = fixtable.getColumnModel();
                    } else {
                        tcm = jtable.getColumnModel();
                        e = j - fixcolumns;
                        table_breite += spalten_breite[e - 1];
                    }
                    TableColumn tablecolumn = tcm.getColumn(e - 1);

                    tablecolumn.setHeaderRenderer(headerRenderer);

                    if (j <= fixcolumns) {
                        tablecolumn.setPreferredWidth(fixspalten_breite[j - 1]);
                        tablecolumn.setWidth(fixspalten_breite[j - 1]);
                        MODUSnr = fixspalten_checkbox[j - 1];
                    } else {
                        tablecolumn.setPreferredWidth(spalten_breite[e - 1]);
                        tablecolumn.setWidth(spalten_breite[e - 1]);
                        MODUSnr = spalten_checkbox[e - 1];
                    }

                    if (MODUSnr == 1)
                        tablecolumn.setCellRenderer(new CheckBoxRenderer(this));
                    else
                        tablecolumn.setCellRenderer(selectaRenderer);
                }

            }
        }

    }


    /**
     * Every header shows the selection title as its tooltip.
     */
    private DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer() {
        public Component getTableCellRendererComponent(JTable table,
                                                       Object obj, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {

            this.setToolTipText(ebus.auswahl_titel);
            return super.getTableCellRendererComponent(table, obj, isSelected,
                    hasFocus, row, column);
        }
    };

    private DefaultTableCellRenderer selectaRenderer =
            new DefaultTableCellRenderer() {
                public Component getTableCellRendererComponent(JTable table,
                                                               Object obj, boolean isSelected,
                                                               boolean hasFocus, int row, int column) {

                    JLabel temp =
                            (JLabel) super.getTableCellRendererComponent(table,
                                    obj, isSelected, hasFocus, row,
                                    column);

                    if (temp.getText().startsWith(ebus.strToStr_char0String)) {
                        // Cells marked with the char0 prefix take their alignment straight from
                        // the second character and get no colour. Every value rendered here needs
                        // a two-character prefix, because text shorter than two characters makes
                        // charAt(1) throw.
                        temp.setHorizontalAlignment((int) obj.toString().charAt(1) - EbusStatic.strToStrOffset);
                        temp.setText(obj.toString().substring(2));
                    } else {
                        Color color;
                        // In other cells the first character is a colour code and the second an
                        // alignment code, both shifted by strToStrOffset. The visible text starts
                        // at index 2.
                        color = EbusTabellenformat_color.colorInit(obj.toString().charAt(0) - EbusStatic.strToStrOffset);
                        if (color != null)
                            temp.setForeground(color);

                        int alignment = (int) obj.toString().charAt(1) - EbusStatic.strToStrOffset;

                        // Only CENTER and RIGHT are applied. Any other alignment code leaves the
                        // label's alignment unchanged.
                        if (alignment == SwingConstants.CENTER) {
                            temp.setHorizontalAlignment(SwingConstants.CENTER);
                        } else if (alignment == SwingConstants.RIGHT) {
                            temp.setHorizontalAlignment(SwingConstants.RIGHT);
                        }
                        temp.setText(obj.toString().substring(2));
                    }

                    return temp;
                }
            };


    /**
     * This must run on the event thread, since it changes selection and viewport.
     * anzeigenAktZeile_later queues it there.
     */
    final void anzeigenAktZeile() {
        // Both tables select the same row so the fixed columns stay in step.
        if (fixtable != null)
            fixtable.getSelectionModel().setSelectionInterval(aktZeile, aktZeile);
        jtable.getSelectionModel().setSelectionInterval(aktZeile, aktZeile);

        Rectangle cellRect = jtable.getCellRect(aktZeile, 0, true);
        if (pos_geaendert) {
            // This shifts the target up so the row lands on line eb_sel_pos of the view. With
            // eb_sel_pos 3 and a row pitch of 18 px, the target moves up 36 px, and it is clamped
            // at 0.
            cellRect.y -= (ebus.eb_sel_pos - 1) * (pixel_zeile + zeilen_abstand);
            if (cellRect.y < 0)
                cellRect.y = 0;
        }

        Rectangle vis_rect = scrollPane.getViewport().getViewRect();
        // The view jumps to the row when the row is above it, or when the remembered line position
        // differs from the requested one.
        if (cellRect.y < vis_rect.y ||
                (aktPos > 0 && aktPos != ebus.eb_sel_pos))
            vis_rect.y = cellRect.y;
        if ((cellRect.y + cellRect.height) > (vis_rect.y + vis_rect.height))
            vis_rect.y = cellRect.y + cellRect.height - vis_rect.height;

        scrollPane.getViewport().setViewPosition(
                new Point(vis_rect.x, vis_rect.y));
        // This is the 1-based line of the current row within the view. With aktZeile 10, a view y
        // of 144 and a pitch of 18, it is 10 + 1 - 8 = 3. Integer division drops partial rows.
        aktPos = aktZeile + 1 - scrollPane.getViewport().getViewPosition().y /
                (pixel_zeile + zeilen_abstand);
        // eb_sela is the 1-based row number kept in both this object and ebus.
        eb_sela = aktZeile + 1;
        ebus.eb_sela = aktZeile + 1;
        ebus.eb_sel_pos = aktPos;
        // The positioning request is used once, then cleared.
        pos_geaendert = false;
    }


    private void anzeigenAktZeile_later() {
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        anzeigenAktZeile();
                    }
                }
        );
    }


    final void anzeigenSpalte(int spalte) {
        Rectangle vis_rect;
        vis_rect = jtable.getCellRect(0, spalte, true);
        // The scroll value is clamped to the scrollbar maximum.
        if (vis_rect.x > scrollPane.getHorizontalScrollBar().getMaximum())
            vis_rect.x = scrollPane.getHorizontalScrollBar().getMaximum();
        scrollPane.getHorizontalScrollBar().setValue(vis_rect.x);
    }


    private void anzeigenSpalte_later(int spalte) {
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        Rectangle vis_rect = scrollPane.getViewport().getViewRect();
                        Rectangle cellRect = edittable.getCellRect(0, spalte, true);
                        if (cellRect.x > scrollPane.getHorizontalScrollBar().getMaximum())
                            cellRect.x = scrollPane.getHorizontalScrollBar().getMaximum();

                        // The view scrolls only when the cell in edittable is not fully visible.
                        if (cellRect.x < vis_rect.x ||
                                cellRect.x + cellRect.width > vis_rect.x + vis_rect.width)
                            scrollPane.getHorizontalScrollBar().setValue(cellRect.x);
                    }
                }
        );
    }


    final void anzeigenNaechsteSpalte() {
        int i;
        Point p = scrollPane.getViewport().getViewPosition();

        // first column starting right of the current view position
        for (i = 0; i < anzahl_spalten; i++) {
            if (jtable.getCellRect(0, i, true).x > p.x) {
                break;
            }
        }

        Rectangle vis_rect;
        vis_rect = jtable.getCellRect(0, i, true);
        if (vis_rect.x > scrollPane.getHorizontalScrollBar().getMaximum()) {
            vis_rect.x = scrollPane.getHorizontalScrollBar().getMaximum();
        }

        scrollPane.getHorizontalScrollBar().setValue(vis_rect.x);
    }


    final void anzeigenVorherigeSpalte() {
        int i;
        Point p = scrollPane.getViewport().getViewPosition();
        // last column starting left of the current view position
        for (i = anzahl_spalten - 1; i >= 0; i--)
            if (jtable.getCellRect(0, i, true).x < p.x) {
                break;
            }
        // If no column starts left of the view, it scrolls to the very start.
        if (i < 0)
            i = 0;
        Rectangle vis_rect;
        vis_rect = jtable.getCellRect(0, i, true);
        if (vis_rect.x < 0)
            vis_rect.x = 0;
        scrollPane.getHorizontalScrollBar().setValue(vis_rect.x);
    }


    public void focusTextfield_later() {
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        int c;
                        if (textField_feldnr <= fixcolumns)
                            c = fixspalten_checkbox[textField_feldnr - 1];
                        else
                            c = spalten_checkbox[textField_feldnr - 1];

                        if (c == 1) {
                            // An editor is installed and editing started only when none is active,
                            // so a running edit is not restarted.
                            if (edittable.getCellEditor() == null) {
                                akt_col.setCellEditor(checkboxEditor);
                                edittable.editCellAt(aktZeile, textField_col);
                            }

                            if (checkbox != null)
                                checkbox.requestFocus();

                            // Buffered keystrokes are replayed after focus moves to the editor,
                            // under selaedit_sync.
                            synchronized (selaedit_sync) {
                                selaedit_tastaturpuffer_verarbeiten(checkbox);
                            }
                        } else {
                            if (edittable.getCellEditor() == null) {
                                akt_col.setCellEditor(textFieldEditor);
                                edittable.editCellAt(aktZeile, textField_col);
                            }
                            if (textField != null)
                                textField.requestFocus();
                            if (textField != null)
                                textField.repaint();
                            synchronized (selaedit_sync) {
                                selaedit_tastaturpuffer_verarbeiten(textField);
                            }
                        }
                    }
                }
        );
    }


    // Ctrl+Tab leaves the table forwards, Ctrl+Shift+Tab backwards
    private void setTraversal() {
        jtable.setFocusCycleRoot(true);
        Set set1 = new HashSet();
        set1.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
                KeyEvent.CTRL_DOWN_MASK));
        jtable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set1);
        Set set2 = new HashSet();
        set2.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
                KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK));
        jtable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set2);
    }


    final void macro_ausfuehren(final int onEvent, final int nr, final EbusSelectaElement element) {
        // Negative split handles are passed on as 0.
        if (splithandle > 0)
            ebus.e_splithandle = splithandle;
        else
            ebus.e_splithandle = 0;

        // Only event macros with a positive number are counted as started.
        if (onEvent == 1 && nr > 0) {
            synchronized (macro_gestartet_sync) {
                macro_gestartet++;
            }
        }

        // A synchronous macro runs entirely under macro3_sync, so it excludes other macro starts.
        // Number 0 runs in its own thread.
        synchronized (macro3_sync) {
            final Runnable r =
                    new Runnable() {
                        public void run() {
                            macro_ausfuehren1(onEvent, nr, element);
                        }
                    };

            // negative numbers run synchronously, others in their own thread
            if (nr < 0) {
                r.run();
            } else
                new Thread(r).start();
        }
    }

}
