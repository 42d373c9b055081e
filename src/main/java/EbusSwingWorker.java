/**
 * Fuehrt construct() in einem eigenen Hintergrund-Thread aus, damit langsame Arbeit (z.B. das
 * Einlesen eines Verzeichnisses) die Oberflaeche nicht blockiert. Das Ergebnis gibt construct()
 * selbst per SwingUtilities.invokeLater an die Oberflaeche weiter.
 */
public abstract class EbusSwingWorker {

  private Thread thread;

  public abstract Object construct();

  public EbusSwingWorker() {
    thread = new Thread(new Runnable() {
      public void run() {
        construct();
      }
    });
  }

  public void start() {
    thread.start();
  }
}
