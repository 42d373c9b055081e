/**
 * Runnable fuer SwingUtilities.invokeLater, das die Werte eines Spaltenklicks mitnimmt
 * (Spalte, Sortierart, feste Spalte, Tabellenindex) und rueckruf() auf dem Event-Thread aufruft.
 */
public abstract class SwingEbusRunner implements Runnable {

  public int column;
  public int sort;
  public int isfix;
  public int tabellenIndex;

  public SwingEbusRunner(int column, int sort, int isfix, int tabellenIndex) {
    this.column = column;
    this.sort = sort;
    this.isfix = isfix;
    this.tabellenIndex = tabellenIndex;
  }

  public abstract void rueckruf();

  public void run() {
    rueckruf();
  }
}
