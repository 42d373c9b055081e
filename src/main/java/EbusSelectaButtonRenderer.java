/*
 * Builds a new JButton for each table cell from the cell's string value, using settings of the
 * owning EbusSelecta. A colour number is read from the raw value with holeFarbe before
 * entferneFarbe changes the text. The first character of what remains then chooses an image, right
 * or centred text, a checkbox-marked caption or plain left text. Image cells may carry a caption
 * after a comma, and their image is loaded and fitted through EbusImage. Font, header cell border
 * and palette colours are set last.
 */
import java.awt.Component;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class EbusSelectaButtonRenderer extends DefaultTableCellRenderer {
    private final EbusSelecta outer;

    EbusSelectaButtonRenderer(EbusSelecta outer) {
        this.outer = outer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row,
                                                   int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Any value that is not a String makes this cast throw ClassCastException.
        String text = (String) value;
        JButton button = new JButton(text) {
            public Insets getInsets() {
                // Padding is 1 px top and bottom and 3 px left and right, the same as the
                // EmptyBorder used by the cell renderer.
                return new Insets(1, 3, 1, 3);
            }
        };

        int farb_nr = this.outer.holeFarbe(text);
        text = this.outer.entferneFarbe(text);
        // A lone alignment marker fails the length check of the image test below, reaches the
        // rechts or zentriert branch and ends up with an empty caption.
        if(text == null || text.length() == 0)
            button.setText("");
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
            // When trennzeichen is empty or starts with a comma, no caption is split off.
            // Otherwise the first comma ends the image name, so the image marker, pic, a comma and
            // Save give image name pic and caption Save.
            if(this.outer.trennzeichen.length() > 0 && this.outer.trennzeichen.charAt(0) != ',') {
/* auf zusaetzliche Beschriftungen pruefen */
                int px = text.indexOf(',');
                if(px > 0) {
                    beschriftung = text.substring(px + 1);
                    text = text.substring(0, px);
                }
            }
            ImageIcon icon = EbusImage.getImageIcon(this.outer.ebus, text.substring(1), true, true, false);

/* Bild anpassen */

            String bearb;
            if(this.outer.anzeigeArt == 1 || this.outer.anzeigeArt == 2)
                bearb = "A";
            else
                bearb = " ";
            // The height limit is pixel_zeile minus 2 and the width limit is the column's current
            // width; anzeigeArt 1 or 2 passes mode A instead of a blank.
            icon = EbusImage.bildAnpassen(icon, this.outer.pixel_zeile - 2, table.getColumnModel().getColumn(column).getWidth(), bearb, 0, 0, 0);
            if(beschriftung != null) {
                button.setHorizontalTextPosition(SwingConstants.RIGHT);
                button.setText(beschriftung);
            }
            button.setIcon(icon);
            button.setHorizontalAlignment(align);
        } else if(text.charAt(0) == this.outer.rechts) {
            button.setHorizontalAlignment(SwingConstants.RIGHT);
            button.setText(text.substring(1));
        } else if(text.charAt(0) == this.outer.zentriert) {
            button.setHorizontalAlignment(SwingConstants.CENTER);
            button.setText(text.substring(1));
        } else if(text.charAt(0) == this.outer.checkbox_char) {

/* echte Buttons bekommen Text ohne das CB-Zeichen - werden aber trotzdem nur
           als Anzeigebuttons behandelt */

            button.setText(text.substring(1));
        } else {
            button.setHorizontalAlignment(SwingConstants.LEFT);
            button.setText(text);
        }
        button.setFont(this.outer.font);
        if(this.outer.colorSpaltenUeb > 0)
            button.setForeground (this.outer.ebus.color[this.outer.ebus.ebusColor[this.outer.colorSpaltenUeb].v]);
        button.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
/* Farbe setzen */
        boolean nurVG = false;
        // A negative number other than -99 means foreground only, and is made positive here. -99,
        // and numbers outside 1..ebusColor.length-1, leave the colours unchanged.
        if(farb_nr < 0 && farb_nr != -99) {
            nurVG = true;
            farb_nr = - farb_nr;
        }
        // E.g. -3 arrives here as 3 with nurVG set, so only the foreground from ebusColor[3].v is
        // applied.
        if(farb_nr > 0 && farb_nr < this.outer.ebus.ebusColor.length) {
            button.setForeground(this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].v]);
            if(!nurVG)
                button.setBackground (this.outer.ebus.color[this.outer.ebus.ebusColor[farb_nr].h]);
        }
        return button;
    }
}
