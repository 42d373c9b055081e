import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Faktura mask 10 of Pfaktura. Pfaktura runs in a child process in an
 * empty folder; the child (Driver) seeds parameter, customers and articles when the program
 * reads DPARAM, waits for the Faktura mask the menu opens, then runs the mask's macros with
 * the values a user types and answers the program's questions like a user. Results come back
 * as "R key=value" lines.
 */
class FakturaTest
{
  @TempDir static Path dir;
  static Map<String, String> r = new HashMap<>();

  @BeforeAll
  static void runProgram() throws Exception
  {
    run("work");
    run("restart");   // second start in the same folder
    run("list");
  }

  static void run(String modus) throws Exception
  {
    // the class path of this test and of the program (a launcher may load them apart from java.class.path)
    String cp = System.getProperty("java.class.path") + java.io.File.pathSeparator
        + Path.of(FakturaTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + java.io.File.pathSeparator
        + Path.of(Pfaktura.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    ProcessBuilder pb = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", cp, "FakturaTest$Driver", modus);
    pb.directory(dir.toFile()).redirectErrorStream(true);
    Process p = pb.start();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8")))
    {
      String z;
      while ((z = in.readLine()) != null)
        if (z.startsWith("R ") && z.indexOf('=') > 0)
          r.put(z.substring(2, z.indexOf('=')), z.substring(z.indexOf('=') + 1));
    }
    assertTrue(p.waitFor(60, TimeUnit.SECONDS));
    assertEquals("ok", r.get(modus), "child run " + modus + ": " + r);
  }

  // A new invoice: head with customer 10001 saved under the number from DPARAM
  @Test
  void newInvoiceHeadIsSavedWithNumberFromDparam()
  {
    assertEquals("1000", r.get("invoice"));
    assertEquals("1001", r.get("counter"));
    assertEquals("10001|AB|5", r.get("head"));
  }

  @Test
  void dateChecks()
  {
    assertEquals("Rechnungsdatum fehlt.", r.get("date0"));
    assertEquals("Rechnungsdatum ist kleiner als das aktuelle Tagesdatum.", r.get("dateBefore"));
    assertEquals("Rechnungsdatum ist gr\u00f6\u00dfer als Rechnungdatum + 21 Tage", r.get("date22"));
    assertEquals("", r.get("date21"));
  }

  @Test
  void clerkAndPreviewAreKeptInIniAndShownAtNextStart() throws Exception
  {
    String ini = Files.readString(dir.resolve("Pfaktura.ini"));
    assertTrue(ini.contains("AB") && ini.contains("preview=J"), ini);
    assertEquals("AB", r.get("clerkAtStart"));
    assertEquals("true", r.get("previewAtStart"));
  }

  @Test
  void positionRowRules()
  {
    // total: price less discount, rounded, times quantity; German number text
    assertEquals("1|Schraube|3|10,00|5|19,00|28,50", r.get("row1"));
    // VAT other than MWST.1 / MWST.2 is refused and set back to the article's rate
    assertEquals("Nur 19 und 7 zul\u00e4ssig.|19,00", r.get("vat"));
  }

  // Saving writes the positions and books the stock; a changed invoice first gives the old stock back
  @Test
  void savingPositionsBooksStock()
  {
    assertTrue(r.get("saveQuestion").startsWith("Sollen die ge\u00e4nderten Daten gespeichert"), r.get("saveQuestion"));
    assertEquals("97|3|1x3", r.get("saved"));
    assertEquals("95|5|1x5", r.get("changed"));
  }

  @Test
  void totalsAndVat()
  {
    // 5 x (10,00 less 5 %) gross; net and VAT at 19 %
    assertEquals("47.5|39.92|7.58", r.get("totals"));
  }

  // An invoice loads with its positions; the pick list starts behind the last invoice and
  // falls back to it; deleting gives the stock back
  @Test
  void loadAndDeleteGivesStockBack()
  {
    assertEquals("1|Schraube|5|2.0", r.get("loaded"));   // the row and an empty one to type into
    assertTrue(r.get("delete").matches(".*AB .*1000 .*10001 .*Meier.*;Soll die Rechnung Nr\\. 1000 wirklich komplett gel\u00f6scht werden \\?;"
        + "Die Rechnung Nr\\. 1000 wurde gel\u00f6scht\\..*"), r.get("delete"));
    // every position of a two-position invoice saved in this run goes, with its stock
    assertEquals("46|4|1x5 2x4", r.get("twoRows"));
    assertEquals("1050|100|0|50|0|", r.get("deleted"));
    // the question that opens as the list closes keeps the focus (Xvfb has no window manager)
    assertEquals("true", r.get("boxFocus"));
  }

  // an invoice saved with Esc on its position list, "nur speichern": the mask is a new invoice, and
  // F2 in the invoice number lists the invoices and Return on a row loads it (the list's row
  // bindings end with the position list)
  @Test
  void invoiceListAfterSavingFromPositionList()
  {
    assertEquals("0", r.get("afterSave"));
    assertEquals("1001|1|Schraube|2|1x2", r.get("listLoaded"));
  }

  // Mask 20 sums the invoices of one clerk over a date range
  @Test
  void sumsOfClerk()
  {
    assertEquals("Rechnungssumme = 47,50", r.get("sumClerk"));
    assertEquals("Rechnungssumme = 0,00", r.get("sumOther"));
  }

  /** The program in the child process. */
  public static class Driver extends Pfaktura
  {
    static volatile Driver me;
    static final Vector<String> meldungen = new Vector<>();
    static volatile String antwort = "";
    static volatile boolean fokusPruefen;
    static Window beantwortet;
    static long frageSeit, fokusSeit;
    static int listeWarten;

    Driver() { super(new String[0]); }

    public EbusMacroRetcode starteMacro(int n, EbusMacroData d)
    {
      me = this;
      // before the program reads DPARAM record 1: the master data a user keeps with Pstamm
      if (n == 28 && I_DPARAM.value(1) == 0 && !new java.io.File("Pfaktura.ini").exists())
      {
        satz(I_DPARAM, "1", "1000", "10003", "1900", "0700", "0450");
        satz(I_DKUNDEN, "10001", "Herr", "Meier", "Hans", "", "5", "A", null, null, "", "12345", "Berlin");
        satz(I_DARTIKEL, "1", "1000", "1", "500", "100", "0", "5", "Schraube", "N", "");
        satz(I_DARTIKEL, "2", "200", "1", "500", "50", "0", "0", "Mutter", "N", "");
        satz(I_DARTIKEL, "3", "999", "1", "100", "10", "0", "0", "Alt", "J", "ausgelaufen");
      }
      return super.starteMacro(n, d);
    }

    static void satz(EbusIndexFile f, String... v)
    {
      f.initialize();
      for (int i = 0; i < v.length; i++) if (v[i] != null) f.set(i + 1, v[i]);
      f.write(0);
    }

    static void aus(String k, Object v) { System.out.println("R " + k + "=" + v); }

    /**
     * Answers the program's windows: records their text, presses the button named antwort (else
     * abbrechen, else the first); in a pick list Return takes the first row.
     */
    static void dialogeBeantworten()
    {
      while (true)
      {
        try
        {
          Thread.sleep(30);
          SwingUtilities.invokeAndWait(() -> {
            if (beantwortet != null && !beantwortet.isShowing()) beantwortet = null;
            for (Window w : Window.getWindows())
            {
              if (!(w instanceof JDialog || w instanceof JWindow) || !w.isShowing() || w == beantwortet) continue;
              StringBuilder text = new StringBuilder();
              Vector<AbstractButton> knoepfe = new Vector<>();
              JTable[] liste = new JTable[1];
              sammeln(w, text, knoepfe, liste);
              if (liste[0] != null && liste[0].getRowCount() > 0)
              {
                // the row is complete once its last column (filled by the row macro) holds more than its colour prefix;
                // Return goes to the list only once its table has the focus, as a user's key does
                if ((String.valueOf(liste[0].getValueAt(0, liste[0].getColumnCount() - 1)).trim().length() < 2 || !liste[0].isFocusOwner()) && listeWarten++ < 100) continue;
                listeWarten = 0;
                for (int i = 0; i < liste[0].getColumnCount(); i++) text.append(liste[0].getValueAt(0, i)).append(' ');
                meldungen.add(text.toString().trim());
                beantwortet = w;
                liste[0].dispatchEvent(new KeyEvent(liste[0], KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
                continue;
              }
              if (knoepfe.isEmpty()) continue;
              if (fokusPruefen)
              {
                // answered once the question has held the focus for 300 ms (or after 3 s)
                long jetzt = System.currentTimeMillis();
                if (frageSeit == 0) frageSeit = jetzt;
                if (!w.isFocused()) fokusSeit = 0;
                else if (fokusSeit == 0) fokusSeit = jetzt;
                if ((fokusSeit == 0 || jetzt - fokusSeit < 300) && jetzt - frageSeit < 3000) continue;
                aus("boxFocus", w.isFocused());
                fokusPruefen = false;
              }
              meldungen.add(text.toString().trim());
              // unasked questions are cancelled
              AbstractButton b = knoepfe.get(0);
              for (AbstractButton k : knoepfe) if (k.getText().replace("&", "").contains(antwort.equals("") ? "abbrechen" : antwort)) b = k;
              beantwortet = w;
              b.doClick(0);
            }
          });
        }
        catch (Exception e) { e.printStackTrace(System.out); }
      }
    }

    static void sammeln(Component c, StringBuilder text, Vector<AbstractButton> knoepfe, JTable[] liste)
    {
      if (c instanceof JLabel && ((JLabel) c).getText() != null) text.append(((JLabel) c).getText()).append(' ');
      // labelled buttons only (not the arrows of scroll bars)
      if (c instanceof AbstractButton && c.isShowing() && !((AbstractButton) c).getText().isEmpty()) knoepfe.add((AbstractButton) c);
      if (c instanceof JTable && c.isShowing()) liste[0] = (JTable) c;
      if (c instanceof Container) for (Component k : ((Container) c).getComponents()) sammeln(k, text, knoepfe, liste);
    }

    /** Runs macro n as the mask does; returns the messages it showed. */
    String makro(int n)
    {
      meldungen.clear();
      __macros(n, 0);
      return String.join(";", meldungen);
    }

    static String spalten(String zeile, int bis)
    {
      StringBuilder b = new StringBuilder();
      for (int i = 1; i <= bis; i++) b.append(i > 1 ? "|" : "").append(EbusStatic.substr(zeile, "\u0001", i).trim());
      return b.toString();
    }

    public static void main(String[] args)
    {
      new Thread(() -> new Driver()).start();
      try
      {
        long ende = System.currentTimeMillis() + 30000;
        while ((me == null || me.maske10 == null || me.maske10.aktuelles_feld < 1) && System.currentTimeMillis() < ende)
          Thread.sleep(100);
        Thread.sleep(500);
        Thread t = new Thread(Driver::dialogeBeantworten);
        t.setDaemon(true);
        t.start();
        if (args[0].equals("restart"))
        {
          aus("clerkAtStart", ((String) me.getVar(2)).trim());
          aus("previewAtStart", ((EbusMask.EbusField) me.maske10.felder.elementAt(3)).cb.isSelected());
        }
        else if (args[0].equals("list")) me.listeNachSpeichern();
        else me.arbeiten();
        aus(args[0], "ok");
      }
      catch (Throwable e) { e.printStackTrace(System.out); }
      System.exit(0);
    }

    void arbeiten() throws Exception
    {
      int heute = __numdate(dateg8);
      // date checks (macro 2 after the date field)
      setVar(1, "0");                                  aus("date0", makro(2));
      setVar(1, "" + __datadd(1, heute, -1));          aus("dateBefore", makro(2));
      setVar(1, "" + __datadd(1, heute, 22));          aus("date22", makro(2));
      setVar(1, "" + __datadd(1, heute, 21));          aus("date21", makro(2));
      setVar(1, "" + heute);
      // clerk (after-macro 4 keeps it in Pfaktura.ini)
      setVar(2, "AB");
      makro(4);
      // a click on the preview checkbox (field 4) runs its after-macro, which keeps J in the ini
      klick(4);
      for (long ende = System.currentTimeMillis() + 5000; System.currentTimeMillis() < ende
          && !Files.readString(Path.of("Pfaktura.ini")).contains("preview=J"); ) Thread.sleep(50);
      // invoice number 0: new invoice, then customer 10001
      I_DRECHKOP.set(1, "0");
      makro(8);
      makro(10);
      I_DRECHKOP.set(2, "10001");
      makro(11);
      end_taste = 1;
      makro(16);                                       // head saved, number from DPARAM
      tastaturPufferLoeschen();                        // the Return it puts back would move the mask on
      end_taste = 0;
      long nr = (long) I_DRECHKOP.value(1);
      // position list: article 1, quantity 3 (cell after-macro 89 per column)
      h_44[1] = "1";
      zelle(1, 1);
      h_44[1] = EbusStatic.replstr(h_44[1], h_53, 3, "3");
      zelle(1, 3);
      aus("row1", spalten(h_44[1], 7));
      h_44[1] = EbusStatic.replstr(h_44[1], h_53, 6, "5,00");
      String m = zelle(1, 6);
      aus("vat", m + "|" + EbusStatic.substr(h_44[1], h_53, 6).trim());
      aus("invoice", nr);
      ablesen(nr);
      // Esc on the list, "nur speichern": positions written, stock booked; changed quantity 3 -> 5
      antwort = "nur speichern";
      aus("saveQuestion", makro(47));
      aus("saved", artikel() + "|" + positionen(nr));
      h_44[1] = EbusStatic.replstr(h_44[1], h_53, 3, "5");
      zelle(1, 3);
      makro(47);
      aus("changed", artikel() + "|" + positionen(nr));
      // totals and VAT of the invoice (gross, net 19 %, VAT 19 %)
      makro(63);
      aus("totals", getVar(9) + "|" + getVar(82) + "|" + getVar(96));
      // Mask 20 sums the invoices of a clerk over a date range
      setVar(11, "AB");
      setVar(12, "" + heute);
      setVar(13, "" + heute);
      aus("sumClerk", makro(21));
      setVar(11, "XY");
      aus("sumOther", makro(21));
      // The invoice loads by number with its positions
      I_DRECHKOP.initialize();
      I_DRECHKOP.set(1, __stl(6, nr));
      makro(8);
      aus("loaded", spalten(h_44[1], 3) + "|" + getVar(45));
      // a second position (article 2, quantity 4) in the empty row, saved: the invoice is deleted right after
      h_44[2] = "2";
      zelle(2, 1);
      h_44[2] = EbusStatic.replstr(h_44[2], h_53, 3, "4");
      zelle(2, 3);
      antwort = "nur speichern";
      makro(47);
      aus("twoRows", artikel(2) + "|" + positionen(nr));
      // "Löschen Rechnung": pick list (starts behind the last invoice), question, stock given back
      antwort = "Ja";
      fokusPruefen = true;
      ruhig();                                         // as a user's button would, once the mask's own macros are done
      aus("delete", makro(18));
      I_DRECHKOP.set(1, __stl(6, nr));
      I_DRECHKOP.read(0, 0, 0, 1);
      aus("deleted", ok1 + "|" + artikel() + "|" + artikel(2) + "|" + positionen(nr));
    }

    /** Types a new invoice as a user does, saves it from the position list, then picks it with F2. */
    void listeNachSpeichern() throws Exception
    {
      antwort = "nur speichern";
      klick(5);                                        // invoice number
      tippen("0\nB\n10001\n\n\n\n\t1\n2\n\u001b\u001b");
      javax.swing.JTextField nr = ((EbusMask.EbusField) maske10.felder.elementAt(4)).tf;
      for (long ende = System.currentTimeMillis() + 15000; System.currentTimeMillis() < ende && !nr.getText().trim().equals("0"); ) Thread.sleep(50);
      aus("afterSave", nr.getText().trim());
      klick(5);
      taste(KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);  // the list; its first row is taken with Return
      for (long ende = System.currentTimeMillis() + 15000; System.currentTimeMillis() < ende
          && !(nr.getText().trim().equals("1001") && !spalten(h_44[1], 1).isEmpty()); ) Thread.sleep(50);
      aus("listLoaded", nr.getText().trim() + "|" + spalten(h_44[1], 3) + "|" + positionen(1001));
    }

    /** Waits until a field of the Faktura mask has the focus and no macro of the mask runs. */
    void ruhig() throws Exception
    {
      for (long ende = System.currentTimeMillis() + 5000; System.currentTimeMillis() < ende; Thread.sleep(50))
      {
        Component f = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (f != null && SwingUtilities.isDescendingFrom(f, maske10.panel) && !maske10.macro_laeuft) return;
      }
    }

    /** A mouse click on field n of the Faktura mask. */
    void klick(int n) throws Exception
    {
      Component c = ((EbusMask.EbusField) maske10.felder.elementAt(n - 1)).feldcomp;
      SwingUtilities.invokeAndWait(() -> {
        for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED})
          c.dispatchEvent(new java.awt.event.MouseEvent(c, id, System.currentTimeMillis(),
              java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
      });
      Thread.sleep(300);
    }

    /** Keys typed into the focused component ('\n' Return, '\t' Tab, Esc). */
    static void tippen(String text) throws Exception
    {
      for (char c : text.toCharArray())
        taste(c == '\n' ? KeyEvent.VK_ENTER : c == '\t' ? KeyEvent.VK_TAB : c == 27 ? KeyEvent.VK_ESCAPE : KeyEvent.getExtendedKeyCodeForChar(c), c);
    }

    static void taste(int code, char c) throws Exception
    {
      SwingUtilities.invokeAndWait(() -> {
        Component f = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (f == null) return;
        f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, c));
        if (c != KeyEvent.CHAR_UNDEFINED) f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
        f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, c));
      });
      Thread.sleep(400);
    }

    /** Stock and sold quantity of article 1. */
    String artikel() { return artikel(1); }

    String artikel(int nr)
    {
      I_DARTIKEL.set(1, __stl(8, nr));
      I_DARTIKEL.read(0, 0, 0, 1);
      return (long) I_DARTIKEL.value(5) + "|" + (long) I_DARTIKEL.value(6);
    }

    /** Article and quantity of each stored position of invoice nr. */
    String positionen(long nr)
    {
      StringBuilder b = new StringBuilder();
      I_DRECHPOS.initialize();
      I_DRECHPOS.set(1, __stl(6, nr));
      I_DRECHPOS.read(1, 0, 0, 1);
      while (ok1 == 0 && (long) I_DRECHPOS.value(1) == nr)
      {
        b.append((long) I_DRECHPOS.value(3)).append('x').append((long) I_DRECHPOS.value(4)).append(' ');
        I_DRECHPOS.readNext(0, 0);
      }
      return b.toString().trim();
    }

    String zelle(int zeile, int spalte)
    {
      eb_sela = zeile;
      e_fenr = spalte;
      return makro(89);
    }

    void ablesen(long nr)
    {
      I_DPARAM.set(1, __stl(3, 1));
      I_DPARAM.read(0, 0, 0, 1);
      aus("counter", (long) I_DPARAM.value(2));
      I_DRECHKOP.set(1, __stl(6, nr));
      I_DRECHKOP.read(0, 0, 0, 1);
      aus("head", (long) I_DRECHKOP.value(2) + "|" + I_DRECHKOP.feldwert[11].trim() + "|" + (long) I_DRECHKOP.value(8));
    }
  }
}
