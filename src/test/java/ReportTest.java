/*
 * Drives Pfaktura's invoice printing end to end and checks an external report definition. A daemon
 * thread constructs the program, which seeds its index files when macro 28 runs, points them at
 * the temporary folder after macro 27 and parks in the main menu macro 29. From then on the test
 * thread calls macros on that one shared instance. Each invoice test sets printer, preview and
 * postage variables and runs macro 62, then reads the output back from a recorder file, a page
 * image or a preview window. The report test writes a plain text file instead.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import java.awt.event.WindowEvent;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Der Rechnungsdruck von Pfaktura (Makro 62: Porto, __rep100, EbusReport, EbusPrintJob) aus
 * eingegebenen Daten, und die Regeln des Reports (Bloecke, Gruppenwechsel, Summen, Seitenlaenge).
 */
class ReportTest {

  /**
   * Shared by all tests: the index files, the recorder file, the page images and the report files
   * all live here.
   */
  @TempDir
  static Path dir;
  /**
   * The one program instance every test drives; tests change its variables and flags, so each one
   * sets what it needs before printing.
   */
  static Rechnung prog;

  /**
   * Pfaktura mit seinen Dateien in dir: Kunde, Artikel, Parameter und die Rechnungen werden beim
   * Start ueber die Indexdateien angelegt; im Hauptmenue (Makro 29) bleibt das Programm stehen.
   */
  static class Rechnung extends Pfaktura {
    /**
     * Counted down once the program reaches the main menu; its monitor is also what the program
     * thread then waits on.
     */
    static final CountDownLatch bereit = new CountDownLatch(1);
    static Rechnung inst;
    /**
     * Target name for page images; when set, the job started by the opening __printcmd renders to
     * it, one numbered file per page, so rechnung.png becomes rechnung_1.png.
     */
    static String bild = null;

    Rechnung() {
      super(new String[0]);
    }

    public int __macros(int nr, int ev) {
      if (nr == 29) {
        inst = this;
        bereit.countDown();
        // While the program thread sits here instead of running its menu, the test thread alone
        // calls into the program.
        synchronized (bereit) {
          try { bereit.wait(); } catch (InterruptedException e) { }
        }
        return 1;
      }
      // Seeds the records just before the program's own macro 28 runs.
      if (nr == 28) daten();
      int r = super.__macros(nr, ev);
      // After macro 27 the index files are re-pointed at dir, so later reads and writes use the
      // temporary folder.
      if (nr == 27) __ipath(indexFiles, 1, 999, dir + File.separator);
      return r;
    }

    public int __printcmd(int kz, String s) {
      int r = super.__printcmd(kz, s);
      // Set after super returns because the job to redirect is the one the opening call has just
      // set up; with bild null the job prints normally.
      if (kz == 0 && bild != null) ebusPrintJob.lprint_to_image = bild;
      return r;
    }

    void daten() {
      __initialize(5);
      I_DPARAM.set(1, __stl(3, 1));
      I_DPARAM.set(4, __dtoa(4, 2, 19));
      I_DPARAM.set(5, __dtoa(4, 2, 7));
      // Portostaffel: bis 500 g 1.10, bis 1000 g 2.20, bis 2000 g 3.30 ..., Verpackung 0.70
      for (int i = 6; i <= 21; i++) I_DPARAM.set(i, __dtoa(4, 2, 1.1 * (i - 5)));
      I_DPARAM.set(22, __dtoa(4, 2, 0.7));
      I_DPARAM.write(1);
      __initialize(2);
      I_DKUNDEN.set(1, __stl(6, 10001));
      I_DKUNDEN.set(2, "Firma");
      I_DKUNDEN.set(3, "Muster GmbH");
      I_DKUNDEN.set(11, "12345");
      I_DKUNDEN.set(12, "Musterstadt");
      I_DKUNDEN.set(14, "J");
      I_DKUNDEN.write(1);
      artikel(4711, 20.0, 1, 100, "Schraube");
      artikel(4712, 10.0, 2, 400, "Buch");
      __initialize(1);
      I_DRECHKOP.set(1, __stl(6, 1));
      I_DRECHKOP.set(2, __stl(6, 10001));
      I_DRECHKOP.set(3, __stl(8, __numdate("17.12.2026")));
      I_DRECHKOP.set(5, "B");
      I_DRECHKOP.set(9, "J");
      I_DRECHKOP.set(10, "Vielen Dank fuer Ihren Auftrag.");
      I_DRECHKOP.write(1);
      // Invoice 1 has two positions and invoice 2 has three; the external report below groups all
      // five by invoice number. Position 1 is 3 x 20.00 less 10 %, so 18.00 each and 54.00 in all.
      position(1, 1, 4711, 3, 10, 20.0, 19, "Schraube");
      position(1, 2, 4712, 2, 0, 10.0, 7, "Buch");
      position(2, 1, 4712, 5, 0, 10.0, 7, "Buch");
      position(2, 2, 4711, 1, 0, 20.0, 19, "Schraube");
      position(2, 3, 4712, 4, 0, 10.0, 7, "Buch");
      // Fails the start with the program's error text if ok1 is not 0 after the writes.
      assertEquals(0, ok1, e_errortext);
    }

    void artikel(int nr, double preis, int mwst, int gramm, String text) {
      __initialize(3);
      I_DARTIKEL.set(1, __stl(8, nr));
      I_DARTIKEL.set(2, __dtoa(6, 2, preis));
      I_DARTIKEL.set(3, __stl(1, mwst));
      I_DARTIKEL.set(4, __stl(4, gramm));
      I_DARTIKEL.set(8, text);
      I_DARTIKEL.write(1);
    }

    void position(int re, int lfd, int art, int anzahl, int rabatt, double preis, double mwst, String text) {
      __initialize(4);
      I_DRECHPOS.set(1, __stl(6, re));
      I_DRECHPOS.set(2, __stl(3, lfd));
      I_DRECHPOS.set(3, __stl(8, art));
      I_DRECHPOS.set(4, __stl(6, anzahl));
      I_DRECHPOS.set(5, __stl(2, rabatt));
      I_DRECHPOS.set(6, __dtoa(6, 2, preis));
      I_DRECHPOS.set(7, __dtoa(4, 2, mwst));
      I_DRECHPOS.set(8, text);
      I_DRECHPOS.write(1);
    }
  }

  @BeforeAll
  static void starten() throws Exception {
    // Constructing Pfaktura runs the program, so it needs its own thread; it is a daemon so the
    // parked thread does not keep the JVM alive after the tests.
    Thread t = new Thread(Rechnung::new, "Pfaktura");
    t.setDaemon(true);
    t.start();
    assertTrue(Rechnung.bereit.await(60, TimeUnit.SECONDS), "Pfaktura startet nicht");
    prog = Rechnung.inst;
  }

  /** Makro 62 (Wiederholungsdruck ohne Vorschau) fuer Rechnung 1. */
  static void drucken() {
    vorbereiten("N");
    assertEquals(1, prog.__macros(62, 0));
  }

  /** Rechnung 1, Drucker aus der Liste, Vorschau J/N, ohne Porto-Abfrage (h_60). */
  static void vorbereiten(String vorschau) {
    // Variable 4 lists the printers, separated by ';'. The first one is taken, so the tests do not
    // depend on which printers exist.
    String[] drucker = ((String) prog.getVar(4)).split(";");
    prog.setVar(3, drucker[0]);
    prog.setVar(5, vorschau);
    prog.setVar(59, 1);
    prog.setVar(60, 0);
  }

  /** Texte der Textsaetze (Seite;S;Laenge;Text) einer Recorderdatei (zwei Bytes je Zeichen). */
  static List<String> texte(Path datei) throws Exception {
    List<String> t = new ArrayList<>();
    // For a line such as 0;S;12;Muster GmbH, the text starts after the semicolon that ends the
    // field following ;S;, giving Muster GmbH.
    for (String z : new String(Files.readAllBytes(datei), StandardCharsets.UTF_16BE).split("\n"))
      if (z.matches("\\d+;S;.*")) t.add(z.substring(z.indexOf(';', z.indexOf(";S;") + 3) + 1).trim());
    return t;
  }

  @Test
  void rechnungAusEingegebenenDatenInDieRecorderdatei() throws Exception {
    Path rec = dir.resolve("rechnung.rec");
    prog.eb_lp_recorder_file = rec.toString();
    prog.recorder_fl = 1;
    try {
      drucken();
    } finally {
      // Reset even on failure so that later prints are not recorded into this file.
      prog.recorder_fl = 0;
    }
    List<String> t = texte(rec);
    // Kopf, Positionen (Menge, Preis, Rabatt, Netto, Gesamt), Schlusstext, Zahlungsbedingung
    for (String s : new String[] { "Muster GmbH", "12345 Musterstadt", "10001", "17.12.2026", "Schraube", "54.00",
        "Buch", "Vielen Dank fuer Ihren Auftrag.", "Zahlbar innerhalb 30 Tagen" })
      assertTrue(t.contains(s), s + " fehlt in " + t);
    int p = t.indexOf("Schraube");
    // The five texts after the article name are quantity, price and discount, then the unit net
    // 20.00 less 10 % = 18.00, then the total 3 x 18.00 = 54.00.
    assertEquals(List.of("3", "20.00", "10", "18.00", "54.00"), t.subList(p + 1, p + 6));
    // Porto: 100 g + 3 x 100 g + 2 x 400 g = 1200 g, Staffel bis 2000 g 3.30 + Verpackung 0.70
    assertEquals("Porto", t.get(t.indexOf("4.00") + 2));
    // Macro 62 also stores the postage in field 7 of the invoice head.
    assertEquals(4.0, prog.I_DRECHKOP.value(7));
    // MWSt: 54.00 + Porto zu 19 % (58.00 = 48.74 + 9.26), 20.00 zu 7 % (18.69 + 1.31); Summe 78.00
    int m = t.indexOf("48.74");
    assertEquals(List.of("48.74", "19.00", "9.26", "78.00"), t.subList(m, m + 4));
    assertEquals(List.of("18.69", "7.00", "1.31"), t.subList(t.indexOf("18.69"), t.indexOf("18.69") + 3));
  }

  @Test
  void rechnungAlsSeitenbild() throws Exception {
    Rechnung.bild = dir.resolve("rechnung.png").toString();
    try {
      drucken();
    } finally {
      Rechnung.bild = null;
    }
    // The job appends the page number to the image name.
    BufferedImage b = ImageIO.read(dir.resolve("rechnung_1.png").toFile());
    assertTrue(b.getHeight() > b.getWidth(), "Hochformat");
    assertFalse(Files.exists(dir.resolve("rechnung_2.png")), "eine Seite");
    int schwarz = 0;
    // Samples every second pixel in each direction and counts a pixel as dark when its low byte,
    // the blue channel, is below 128.
    for (int y = 0; y < b.getHeight(); y += 2)
      for (int x = 0; x < b.getWidth(); x += 2)
        if ((b.getRGB(x, y) & 0xff) < 128) schwarz++;
    assertTrue(schwarz > 500, "Text auf der Seite: " + schwarz);
  }

  /** Mit Druckvorschau (Maske 10 Feld 4) zeigt der Druck die Seiten in einem Fenster, bis es schliesst. */
  @Test
  void rechnungInDerDruckvorschau() throws Exception {
    vorbereiten("J");
    // Macro 62 blocks while the preview is open, so it runs on its own thread while the test polls
    // for the frame.
    Thread druck = new Thread(() -> prog.__macros(62, 0));
    druck.start();
    EbusPrintJob job = null;
    for (long ende = System.currentTimeMillis() + 20000; job == null && System.currentTimeMillis() < ende; Thread.sleep(50))
      if (prog.ebusPrintJob != null && prog.ebusPrintJob.frame != null && prog.ebusPrintJob.frame.isShowing())
        job = prog.ebusPrintJob;
    assertNotNull(job, "kein Vorschaufenster");
    assertTrue(job.frame.getTitle().startsWith("Druckvorschau"), job.frame.getTitle());
    assertTrue(druck.isAlive(), "der Druck wartet auf die Vorschau");
    JFrame f = job.frame;
    // The close is sent as a window event on the event thread, the way a click on the window's
    // close box would arrive.
    SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
    druck.join(20000);
    assertFalse(druck.isAlive(), "Vorschau geschlossen, Druck beendet");
    assertEquals(0, prog.autorecorder_fl);
  }

  /** Feldsatz einer externen Reportdefinition (feste Spalten, 104 Zeichen). */
  static String feld(int zeile, int spalte, String datei, String name, int laenge, char typ, char gruppe) {
    return String.format("%02d%03d%-8s%-20s%03d%02d%c%c%02d%-32s%3s%3s%24s", zeile, spalte, datei, name, laenge, 0,
        typ, gruppe, 0, "", "", "NNN", "00000000N");
  }

  /**
   * Externer Report (EbusExtReport) im Zeichenmodus in eine Datei: Kopf und Fuss je Seite,
   * Datenzeilen, Gruppenwechsel mit Gruppensumme, Endsumme, Seitenlaenge 8.
   */
  @Test
  void externerReportImZeichenmodus() throws Exception {
    Path def = dir.resolve("liste.rpt");
    // A field's line number is the index of its block text in this list: 2 is the heading, 4 the
    // data line, 6 Summe and 8 Gesamt. Its column counts from 1 after the block digit, so PAGE at
    // 13 fills the $$ of Liste Seite $$, and the $$$ at 8 stays blank because no field fills it.
    // In the expected output, group J on NR yields a Summe line each time the invoice number
    // changes.
    List<String> zeilen = List.of("LIST10;8;40;1;1;0;0;1",
        "0", "1Liste Seite $$",
        "0", "2$$$$$$ $$$ &&&&&&&&&& $$$$$$",
        "0", "3Summe $$$$$$",
        "0", "4Gesamt $$$$$$",
        "0", "5--Fuss--",
        "6",
        feld(2, 13, "", "PAGE", 2, 'H', 'N'),
        feld(4, 1, "DRECHPOS", "NR", 6, 'D', 'J'),
        feld(4, 12, "DRECHPOS", "TEXT$", 10, 'D', 'N'),
        feld(4, 23, "DRECHPOS", "ANZAHL", 6, 'D', 'N'),
        feld(6, 7, "DRECHPOS", "ANZAHL", 6, 'Z', 'N'),
        feld(8, 8, "DRECHPOS", "ANZAHL", 6, 'S', 'N'));
    Path aus = dir.resolve("liste.txt");
    // Switch 159 off makes __printcmd write characters into the named file; it is restored in
    // finally because prog is shared.
    prog.__setSwitch(0, prog, 159, 0);
    try {
      prog.__printcmd(0, aus.toString());
      // P$ hat eine Dimension; mit zwei Indizes im Kopf bricht der Report mit Code 11 ab.
      List<String> falsch = new ArrayList<>(zeilen);
      falsch.set(12, feld(2, 13, "", "P$(1,2)", 2, 'H', 'N'));
      Files.write(def, falsch, StandardCharsets.ISO_8859_1);
      assertEquals(11, new EbusExtReport(0, prog.getStringArray(-1, 0), prog.getStringArray(-2, 0), prog, 0,
          def.toString(), "DRECHPOS", 0, 14, -1).start());
      Files.write(def, zeilen, StandardCharsets.ISO_8859_1);
      prog.__initialize(4);
      EbusExtReport r = new EbusExtReport(0, prog.getStringArray(-1, 0), prog.getStringArray(-2, 0), prog, 0,
          def.toString(), "DRECHPOS", 0, 14, -1);
      // On failure, variable 14 carries the report's message.
      assertEquals(0, r.start(), (String) prog.getVar(14));
      prog.__printcmd(0, "");
    } finally {
      prog.__setSwitch(0, prog, 159, 1);
    }
    List<String> z = new ArrayList<>();
    // Lines end in CRLF; this split keeps the empty text after the final CRLF, which the next line
    // drops.
    for (String s : Files.readString(aus, StandardCharsets.ISO_8859_1).split("\r\n", -1)) z.add(s.stripTrailing());
    z.remove(z.size() - 1);
    // With page length 8, page 1 holds the heading, two rows of invoice 1, Summe 5, two rows of
    // invoice 2, one blank and the footer. Page 2 holds the last row, Summe 10 = 5 + 1 + 4, Gesamt
    // 15 and three blanks before the footer.
    assertEquals(16, z.size(), String.join("|", z));
    assertEquals(List.of("Liste Seite  1", "     1     Schraube        3", "     1     Buch            2",
        "Summe      5", "     2     Buch            5", "     2     Schraube        1", "", "--Fuss--",
        "Liste Seite  2", "     2     Buch            4", "Summe     10", "Gesamt     15", "", "", "",
        "--Fuss--"), z);
  }
}
