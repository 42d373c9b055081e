import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Der Druckspooler (EbusPrintJob) hinter den Druckbefehlen von EbusMain. */
class PrintJobTest {

  /** Laufzeit mit Grafikdruck (Schalter 159), ohne Hauptfenster. */
  static EbusMain laufzeit() {
    EbusMain m = new EbusMain();
    m.initEbus();
    m.__setSwitch(0, m, 159, 1);
    return m;
  }

  /**
   * Ein Druckauftrag fuer einen Client wird ueber die temporaere Datei zurueckgelesen
   * (holePreviewDatei, temp_raf_readLine): alle Saetze, auch nach zwei Schreibvorgaengen und mit
   * Zeichen ausserhalb von ASCII, kommen unveraendert und vollstaendig an, danach null.
   */
  @Test
  void spoolerLiestSeineTempDateiZurueck() {
    EbusMain m = laufzeit();
    List<String> gelesen = new ArrayList<>();
    m.client = (EbusIClient) Proxy.newProxyInstance(EbusIClient.class.getClassLoader(),
        new Class<?>[] { EbusIClient.class }, (proxy, methode, args) -> {
          if (methode.getName().equals("listeDrucken_cl")) {
            String s;
            while ((s = m.ebusPrintJob.holePreviewDatei()) != null)
              for (String z : s.split("\n")) gelesen.add(z);
          }
          return null;
        });
    m.__printcmd(0, "@");
    m.__pra(0, m, -1, -2, "", 0, "Erste Zeile \u20ac \u00fc\u00df", ";");
    m.ebusPrintJob.flush();
    m.__pra(0, m, -1, -2, "", 1, "Zweite\fDritte", ";");
    List<String> erwartet = new ArrayList<>(m.ebusPrintJob.druckzeilen);
    m.__printcmd(0, "");

    assertTrue(gelesen.contains("0;S;0;Erste Zeile \u20ac \u00fc\u00df"), gelesen.toString());
    assertTrue(gelesen.contains("0;S;0;Zweite"));
    assertTrue(gelesen.contains("1;S;0;Dritte"), "Seitenvorschub beginnt Seite 1");
    assertEquals("###Document", gelesen.get(0));
    assertEquals(gelesen.get(gelesen.size() - 1), erwartet.get(erwartet.size() - 1));
  }

  /** Ohne Druckdienst meldet __printcmd das ueber die Meldungen und das Protokoll. */
  @Test
  void ohneDruckdienstMeldungStattFehler(@TempDir Path dir) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Djava.awt.headless=true", "-cp", klassenpfad(), OhneDrucker.class.getName());
    pb.directory(dir.toFile()).redirectErrorStream(true);
    // kein erreichbarer CUPS-Server: die JVM findet keinen Druckdienst
    pb.environment().put("CUPS_SERVER", "localhost:9");
    Process p = pb.start();
    String aus = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
    assertTrue(p.waitFor(30, TimeUnit.SECONDS));
    assertTrue(aus.contains("Kein Drucker vorhanden."), aus);
    assertFalse(aus.contains("Exception"), aus);
    String log = Files.readString(dir.resolve("druck.log"), StandardCharsets.ISO_8859_1);
    assertTrue(log.contains("Kein Drucker vorhanden."), log);
  }

  /** Klassen dieses Tests und des Programms fuer einen Kindprozess. */
  static String klassenpfad() throws Exception {
    return new File(PrintJobTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
        + new File(EbusMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
        + System.getProperty("java.class.path");
  }

  /** Kindprozess fuer ohneDruckdienstMeldungStattFehler. */
  static class OhneDrucker {
    public static void main(String[] args) {
      EbusMain m = laufzeit();
      m.logdatei = "druck.log";
      if (java.awt.print.PrinterJob.lookupPrintServices().length > 0) {
        System.out.println("Druckdienst vorhanden");
        System.exit(1);
      }
      m.__printcmd(0, "@");
      m.__pra(0, m, -1, -2, "", 0, "Rechnung", ";");
      m.__printcmd(0, "");
      System.exit(new File("druck.log").isFile() ? 0 : 2);
    }
  }
}
