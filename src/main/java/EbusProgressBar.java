/*
 * Places a 0 to 100 percent progress bar with a bevel and grey line border into a panel. Text-grid
 * row, column and length become a pixel position and size via the Ebus cell metrics, and its
 * colours come from the Ebus palette.
 */
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class EbusProgressBar extends JProgressBar {

  // Felder
  private Ebus ebus;
  public double zeile, spalte;
  private int laenge, prozent;
  private int farbe1, farbe2;
  private JPanel panel;
  // Position und Groesse im Panel ...
  public int x, y, hoehe, breite;

  // Konstruktor
  public EbusProgressBar(Ebus xebus, double xzeile, double xspalte, int xlang,
                         int xprozent, int xfarbe1, int xfarbe2, JPanel pl) {
    // Init. von Feldern
    ebus= xebus;
    zeile= xzeile;
    spalte= xspalte;
    laenge= xlang;
    panel= pl;
    farbe1= xfarbe1;
    farbe2= xfarbe2;
    setMinimum(0);
    setMaximum(100);
    // A start value outside 0 to 100 is ignored and the bar keeps its initial value.
    if (xprozent >= 0 && xprozent <= 100)
        setValue(xprozent);
    setStringPainted(true);
    // Border festlegen
    setBorder(BorderFactory.createCompoundBorder(
                   BorderFactory.createLoweredBevelBorder(),BorderFactory.createLineBorder(Color.gray)));
    // Position im Panel ...
    y= (int) ((zeile-1)*(ebus.pixel_zeile+ebus.zeilen_abstand))+1;
    // Row and column count from 1 and may be fractional; column 3 with pixel_spalte 8 gives x =
    // 2*8+1 = 17.
    x= (int) ((spalte-1)*ebus.pixel_spalte)+1;
    hoehe= ebus.pixel_zeile;
    breite= laenge*ebus.pixel_spalte;
    panel.add(this, this);
    panel.validate();
    // Farben ...
    if (farbe1 < 0 || farbe1 > 9)
        setBackground(Color.WHITE);
      else
        setBackground(ebus.color[ebus.ebusColor[farbe1].v]);
    // Foreground is set only for an index 0 to 9 that differs from the background index.
    if ((farbe2 != farbe1) && (farbe2 >= 0 && farbe2 <= 9))
        setForeground(ebus.color[ebus.ebusColor[farbe2].v]);
  }

}
