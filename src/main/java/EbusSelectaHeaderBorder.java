import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

    /**
     * Rahmen der Spaltenueberschriften: eine Linie rechts und unten in der Farbe des
     * Tabellengitters, damit die Ueberschriften zu den Spalten passen.
     */
    class EbusSelectaHeaderBorder extends AbstractBorder {

        private final EbusSelecta selecta;

        EbusSelectaHeaderBorder(EbusSelecta ebusselecta) {
            selecta = ebusselecta;
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            Color grid = selecta.jtable != null ? selecta.jtable.getGridColor() : Color.gray;
            g.setColor(grid);
            g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
            g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(1, 2, 1, 2);
        }
    }
