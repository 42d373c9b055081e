/*
 * Renders a selecta cell from the EbusSelectaElement behind it rather than from the model value,
 * returning either this label or a new JLabel for images. A colour number comes from the element
 * text, falling back to the column header entry and then to the row string. A row that begins with
 * markier_char is highlighted instead. Image cells are taken from the outer icon buffer, or
 * loaded, fitted and stored there on a miss. For columns with selectline macros it also clears
 * stored images of rows far outside the viewport and reuses this element's stored images when the
 * cell geometry is unchanged; otherwise it records the geometry and runs macro_ausfuehren while
 * holding sync_on_selectline.
 */
import java.awt.Component;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

class EbusSelectaCellRenderer extends DefaultTableCellRenderer {
    private final EbusSelecta outer;

    EbusSelectaCellRenderer(EbusSelecta outer) {
        this.outer = outer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row,
                                                   int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        JLabel label = null;
        // Set after the super call, which installs its own focus or no-focus border, so every cell
        // gets this padding.
        setBorder(new EmptyBorder(1, 3, 1, 3));
                                     /* dazugehoeriges Spaltenobjekt aus den Zeilenobjekten herausfinden */
        Vector zeilen;
        // The model index, not the view position, picks the element, so dragged columns still find
        // the right one.
        int mod_spalte = table.getColumnModel().getColumn(column).getModelIndex();
        // Only jtable reads zeilen; any other table reads fixzeilen.
        if(table.equals(this.outer.jtable))
            zeilen = this.outer.zeilen;
        else
            zeilen = this.outer.fixzeilen;
        // The view row indexes both the row vectors and tabelle[row + 1], so the JTable must show
        // rows in model order.
        Vector spalten = (Vector) zeilen.elementAt(row);
        EbusSelecta.EbusSelectaElement element = (EbusSelecta.EbusSelectaElement) spalten.elementAt(mod_spalte);

        String text = element.wert;
        int farb_nr = this.outer.holeFarbe(text);
        text = this.outer.entferneFarbe(text);
        // -99 is the fallback case. The column header entry for element.spalte, split by trennz,
        // is tried first, then the whole row string.
        if(farb_nr == -99) {
/* Farbe von Spaltenueberschrift beachten */
            String spaltenwert = EbusStatic.substr(this.outer.spaltenUeberschrift, this.outer.trennz, element.spalte);
            farb_nr = this.outer.holeFarbe(spaltenwert);
        }
        if(farb_nr == -99)
            farb_nr = this.outer.holeFarbe(this.outer.tabelle[row + 1]);
        boolean hilite = false;
        // Data rows start at tabelle[1]. A highlighted row ignores colour numbers and, when not
        // selected, uses the ebus highlight colours.
        if(this.outer.tabelle[row + 1].length() > 0 && this.outer.tabelle[row + 1].charAt(0) == this.outer.markier_char)
            hilite = true;
        if(text == null || text.length() == 0)
            setText("");
        else if(text.charAt(0) == this.outer.bildzeichen || ( (text.charAt(0) == this.outer.rechts || text.charAt(0) == this.outer.zentriert) && text.length() > 1 && text.charAt(1) == this.outer.bildzeichen)) {
            String beschriftung = null;
            int align = SwingConstants.LEFT;
            if(text.charAt(0) == this.outer.rechts) {
                align = SwingConstants.RIGHT;
                text = text.substring(1);
            } else if(text.charAt(0) == this.outer.zentriert) {
                align = SwingConstants.CENTER;
                text = text.substring(1);
            }
            if(this.outer.trennzeichen.length() > 0 && this.outer.trennzeichen.charAt(0) != ',') {
/* auf zusaetzliche Beschriftungen pruefen */
                int px = text.indexOf(',');
                if(px > 0) {
                    beschriftung = text.substring(px + 1);
                    text = text.substring(0, px);
                }
            }
            // Only on a buffer miss is the image loaded, fitted to pixel_zeile - 2 and the column
            // width, and stored with bildEintragen under the same text.
            ImageIcon icon = this.outer.iconAusPuffer(text);
            if(icon == null) {
                icon = EbusImage.getImageIcon(this.outer.ebus, text.substring(1), true, true, false);

/* Bild anpassen */

                String bearb;
                if(this.outer.anzeigeArt == 1 || this.outer.anzeigeArt == 2)
                    bearb = "A";
                else
                    bearb = " ";
                icon = EbusImage.bildAnpassen(icon, this.outer.pixel_zeile - 2, table.getColumnModel().getColumn(column).getWidth(), bearb, 0, 0, 0);
                this.outer.bildEintragen(text, icon);
            }
            if(beschriftung == null) {
                // An icon without a caption is centred when left alignment was asked for; right
                // and centre are kept.
                label = new JLabel(icon, align == SwingConstants.LEFT ? SwingConstants.CENTER : align);
                if(this.outer.anzeigeArt == 1 || this.outer.anzeigeArt == 3) {
                    int valign = SwingConstants.LEFT;
                }
            } else
                label = new JLabel(beschriftung, icon, align);
            // A new JLabel is not opaque by default; without this its background would not be
            // painted.
            label.setOpaque(true);
            label.setFont(table.getFont());
            component = label;
            if(isSelected)
                component.setBackground (table.getSelectionBackground());
            else {
                component.setForeground (table.getForeground());
                component.setBackground (this.outer.defaultBackground);
            }
        } else if(text.charAt(0) == this.outer.rechts) {
            setHorizontalAlignment(SwingConstants.RIGHT);
            setText(text.substring(1));
        } else if(text.charAt(0) == this.outer.zentriert) {
            setHorizontalAlignment(SwingConstants.CENTER);
            setText(text.substring(1));
        } else {
            // Plain text takes the alignment stored in the element.
            setHorizontalAlignment(element.ausrichtung);
            setText(text);
        }
/* Farbe setzen */

        boolean nurVG = false;
        // In a highlighted row the sign is kept, since the highlight colours win below.
        if(farb_nr < 0 && farb_nr != -99 && !hilite) {
            nurVG = true;
            farb_nr = - farb_nr;
        }
        if(hilite) {
            if(!isSelected) {
                component.setForeground (this.outer.ebus.hilite_foreground);
                component.setBackground(this.outer.ebus.hilite_background);
            }
        } else if(farb_nr > 0 && farb_nr < this.outer.ebus.ebusColor.length) {
            // While selected, the palette foreground v is used if the cell is foreground-only and
            // its background differs from v, or if its background already equals the palette
            // background h. Otherwise eb_sel_transparentmode 0 takes h as the text colour and any
            // other value takes v.
            if(isSelected) {

/* nur VordergC, oder transparent zu weisser Schrift, dann VordergC

*/

                if(nurVG && !component.getBackground().equals (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].v]) || component.getBackground().equals (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].h]))
                    component.setForeground (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].v]);
                else { /* im Auswahlmodus Farbe etwas anders darstellen (z.B. heller)
*/
                    if(this.outer.ebus.eb_sel_transparentmode == 0)
                        component.setForeground (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].h]);
                    else
                        component.setForeground (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].v]);
                }
            } else {
/* Farbe setzen */
                component.setForeground (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].v]);
                // The renderer is reused for every cell, so foreground-only cells, like uncoloured
                // ones below, reset the background to defaultBackground instead of keeping the
                // previous cell's colour.
                if(nurVG)
                    component.setBackground (this.outer.defaultBackground);
                else
                    component.setBackground (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].h]);
            }
        } else {
            if(!isSelected) {
                component.setForeground (table.getForeground());
                component.setBackground (this.outer.defaultBackground);
            }
        }

/* Selectline-Makros an/aus? */

        if(this.outer.on_selectline_macro != 0 && this.outer.selectlineAufruf[element.spalte - 1]) {
            int width = table.getColumnModel().getColumn(column).getWidth();
            int i, j;

/* Bereich vom Zellobjekt vom Anfang und Ende loeschen, wo die
               Zelle nicht sichtbar und weit unterhalb bzw. oberhalb (solange
               bis Vector einitial.) ist */

            if(row > 10) {
                // If the row above starts above the viewport, the stored images of rows 0 to row -
                // 51 in this column are dropped; e.g. rendering row 120 clears rows 0 to 69.
                Rectangle rec1 = this.outer.jtable.getCellRect(row - 1, 0, true);
                Rectangle rec2 = this.outer.scrollPane.getViewport().getViewRect();
                if(rec1.y < rec2.y) {
                    for(i = 0; i < row - 50; i++) {
                        ( (EbusSelecta.EbusSelectaElement) ( ( (Vector) (zeilen.elementAt(i))).elementAt(mod_spalte))).bi = null;
                        ( (EbusSelecta.EbusSelectaElement) ( ( (Vector) (zeilen.elementAt(i))).elementAt(mod_spalte))).bi2 = null;
                    }
                }
            }
            // Mirror case below the viewport: rendering row 20 of 200 clears rows 70 to 199.
            if(row < this.outer.anzahl_zeilen - 10) {
                Rectangle rec1 = this.outer.jtable.getCellRect(row + 1, 0, true);
                Rectangle rec2 = this.outer.scrollPane.getViewport().getViewRect();
                if(rec1.y + rec1.height > rec2.y + rec2.height) {
                    for(i = row + 50; i < this.outer.anzahl_zeilen; i++) {
                        ( (EbusSelecta.EbusSelectaElement) ( ( (Vector) (zeilen.elementAt(i))).elementAt(mod_spalte))).bi = null;
                        ( (EbusSelecta.EbusSelectaElement) ( ( (Vector) (zeilen.elementAt(i))).elementAt(mod_spalte))).bi2 = null;
                    }
                }
            }

/* Falls vorhanden die BufferedImages anzeigen */
            if(element.bi != null && element.bi2 != null && element.width == width && element.height == this.outer.pixel_zeile + this.outer.zeilen_abstand && element.row == row && element.column == column) {
                // Reached only if width, height (pixel_zeile + zeilen_abstand), row and column
                // equal the last recorded render. Each pixel of bi whose ARGB value is 0 is then
                // written into bi2 as the current background, and other pixels are copied
                // unchanged.
                int bg;
                if(isSelected) {
                    bg = this.outer.jtable.getSelectionBackground().getRGB();
                } else
                    bg = this.outer.defaultBackground.getRGB();
                for(i = 0; i < element.bi.getWidth(); i++)
                    for(j = 0; j < element.bi.getHeight(); j++)
                        if(element.bi.getRGB(i, j) == 0)
                            element.bi2.setRGB(i, j, bg);
                        else
                            element.bi2.setRGB(i, j, element.bi.getRGB(i, j));
                // Returning here skips the macro for an unchanged cell.
                return new JLabel(new ImageIcon(element.bi2));
            } else {
                // On a mismatch an existing bi2 is shown without the background repaint.
                if(element.bi2 != null)
                    component = new JLabel(new ImageIcon(element.bi2));
            }
/* Makro nur dann durchfuehren, wenn Sperre nicht besteht */
            synchronized(this.outer.ebus.sync_on_selectline) {
                // Geometry is recorded before the macro call so the next render can compare with
                // it; for seltyp 2, rows at or after select_maxzeil never trigger the macro.
                element.width = width;
                element.height = this.outer.pixel_zeile + this.outer.zeilen_abstand;
                element.isSelected = isSelected;
                element.row = row;
                element.column = column;
/* Makro ausloesen, wenn keine Endlosgefahr besteht im Bezug auf Anzahl
               der Selectlines */
                if(this.outer.seltyp != 2 || row < this.outer.select_maxzeil)
                    this.outer.macro_ausfuehren(1, 481,
                                element);
            }
        }   /* end if on_selectline_macro */
        return component;
    }
}
