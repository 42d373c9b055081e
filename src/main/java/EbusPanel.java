/*
 * Panel with a border layout that turns a field's row and column into pixel offsets x and y. It
 * wraps the normal Swing painting between two doPaint callbacks on ebus.
 */
import java.awt.BorderLayout;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EbusPanel extends JPanel {
   public Ebus ebus;
   public EbusWindow ebusWindow;
   public double zeile, spalte;
   public int x, y, hoehe, breite, diff = 0;
   public JScrollPane scrollpane = null;
   public JPanel panel = this;


   public EbusPanel(Ebus ebus, EbusWindow ebusWindow, double feldZeile, double feldSpalte,
                    int feldHoehe, int feldBreite) {
      super(new BorderLayout());

      this.ebus = ebus;
      this.ebusWindow = ebusWindow;
      zeile = feldZeile;
      spalte = feldSpalte;
      hoehe = feldHoehe;
      breite = feldBreite;

      if (zeile <= 1) {
         y = 0;
      } else {
         // Rows are 1-based, so row 1 or less maps to y 0. Example: with pixel_zeile 16 and
         // zeilen_abstand 4, zeile 3 gives (2 * 20) + 1 = 41.
         y = (int) ((zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand)) + 1;
      }
      if (spalte <= 1) {
         x = 0;
      } else {
         x = (int) ((spalte - 1) * ebus.pixel_spalte) + 1;
      }
   }

   public EbusPanel(Ebus ebus, EbusWindow ebusWindow) {
      super(new BorderLayout());

      this.ebus = ebus;
      this.ebusWindow = ebusWindow;
   }

   /**
    * Mode 1 runs before and mode 2 after the standard painting. Without a window, only the
    * standard painting runs.
    */
   public void paintComponent(Graphics g) {
      if(ebusWindow!=null)
      	ebus.doPaint(1,panel, g,null,ebusWindow); /* vor dem Zeichnen */
      super.paintComponent(g);
      if(ebusWindow!=null)
      	ebus.doPaint(2,panel, g,null,ebusWindow); /* nach dem Zeichnen */
   }

}
