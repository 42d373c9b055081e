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
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Pstamm's master data. Pfaktura runs in a child process in an empty folder; the
 * child (Driver) seeds DPARAM record 1 when the program reads it, chooses Stammdaten > Kunden /
 * Artikel / Schlusstexte / Parameter in the menu, and while the Pstamm mask waits for input runs
 * its macros with the values a user types (through the mask's __setValue), answering the
 * program's questions and lists like a user; Esc on field 1 goes to the mask as a key. Results
 * come back as "R key=value" lines.
 */
class PstammTest
{
  @TempDir static Path dir;
  static Map<String, String> r = new HashMap<>();

  @BeforeAll
  static void runProgram() throws Exception
  {
    // the class path of this test and of the program (the launcher may load them apart from java.class.path)
    String cp = System.getProperty("java.class.path") + java.io.File.pathSeparator
        + Path.of(PstammTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + java.io.File.pathSeparator
        + Path.of(Pfaktura.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    ProcessBuilder pb = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", cp, "PstammTest$Driver");
    pb.directory(dir.toFile()).redirectErrorStream(true);
    Process p = pb.start();
    StringBuilder rest = new StringBuilder();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8")))
    {
      String z;
      while ((z = in.readLine()) != null)
        if (z.startsWith("R ") && z.indexOf('=') > 0)
          r.put(z.substring(2, z.indexOf('=')), z.substring(z.indexOf('=') + 1));
        else if (rest.length() < 3000) rest.append(z).append('\n');
    }
    assertTrue(p.waitFor(60, TimeUnit.SECONDS));
    assertEquals("ok", r.get("done"), r + "\n" + rest);
  }

  /** Values of field f (offset, length) of the records of a data file that are not deleted. */
  static String datei(String name, int satz, int von, int len) throws Exception
  {
    byte[] b = Files.readAllBytes(dir.resolve(name));
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i + satz <= b.length; i += satz)
      if (b[i] != 0 && b[i] != '*')
        sb.append(sb.length() > 0 ? "|" : "").append(new String(b, i + von, len, "ISO-8859-1").trim());
    return sb.toString();
  }

  // Kunden: records entered; the list by name in key order; the picked one read into the mask
  // (field 1 shows its number); a change saved; Esc on field 1 back to the menu
  @Test
  void customersEnteredPickedChanged() throws Exception
  {
    assertEquals("Abel 10006|Zander 10005", r.get("byName"));
    assertEquals("10005|Zander", r.get("picked"));
    assertEquals("menu", r.get("escKunden"));
    assertEquals("010005|010006", datei("dkunden.dat", 521, 0, 6));
    assertEquals("Zander-Meier|Neu", datei("dkunden.dat", 521, 36, 30));
  }

  // changed data: the question comes on leaving the record, "Nein" drops the change
  @Test
  void changedDataAsksBeforeItIsDropped()
  {
    assertEquals("Daten wurden geändert. Sollen die geänderten Daten gespeichert werden ?", r.get("asked"));
    assertEquals("Zander", r.get("dropped"));
    assertEquals("", r.get("unchanged"));
  }

  // delete asks; "Nein" keeps the record, "Ja" removes it
  @Test
  void deleteAsksAndRemovesRecord()
  {
    assertEquals("Soll der Datensatz gelöscht werden ?|2", r.get("deleteNo"));
    assertEquals("1|-", r.get("deleted"));
  }

  // a new customer (customer 0 on the invoice: Pstamm with h_55 = 1, macro 67) gets the next
  // free number from DPARAM (10005 is taken, 10006 deleted), which moves on past it; the invoice
  // takes it
  @Test
  void newCustomerGetsNextFreeNumber() throws Exception
  {
    assertEquals("10006|10006", r.get("newCustomer"));
    assertEquals("010007", new String(Files.readAllBytes(dir.resolve("dparam.dat")), "ISO-8859-1").substring(9, 15));
  }

  // Artikel: entered, the list in number order, changed, deleted
  @Test
  void articlesEnteredListedDeleted() throws Exception
  {
    assertEquals("7 5.00 1 5 50 0 0 Mutter|200 2.00 1 10 100 0 0 Schraube", r.get("articles"));
    assertEquals("00000200", datei("dartikel.dat", 98, 0, 8));
    assertEquals("Schraube M4", datei("dartikel.dat", 98, 37, 30));
  }

  // Schlusstexte: entered, listed, picked
  @Test
  void closingTextEnteredAndListed() throws Exception
  {
    assertEquals("1 Standard Vielen Dank|2 Kurz Danke", r.get("texts"));
    assertEquals("2|Kurz", r.get("textPicked"));
    assertEquals("Vielen Dank|Danke", datei("dschluss.dat", 846, 46, 800));
  }

  // Parameter: record 1 changed and saved; Esc on field 1 ends the sub-program back to the menu
  @Test
  void parameterChangedAndEscReturnsToMenu() throws Exception
  {
    assertEquals("menu", r.get("escParameter"));
    assertEquals("002000", new String(Files.readAllBytes(dir.resolve("dparam.dat")), "ISO-8859-1").substring(3, 9));
  }

  /** The program in the child process. */
  public static class Driver extends Pfaktura
  {
    static volatile Driver me;
    static final Vector<String> meldungen = new Vector<>();
    static volatile String antwort = "";
    static volatile int zeile = 0;
    static String liste_vorher = "";

    Driver() { super(new String[0]); }

    public EbusMacroRetcode starteMacro(int n, EbusMacroData d)
    {
      me = this;
      // before the program reads DPARAM record 1: the record a first start asks for
      if (n == 28 && I_DPARAM.value(1) == 0)
      {
        I_DPARAM.initialize();
        String[] v = { "1", "1000", "10005", "1900", "0700", "0450" };
        for (int i = 0; i < v.length; i++) I_DPARAM.set(i + 1, v[i]);
        I_DPARAM.write(0);
      }
      return super.starteMacro(n, d);
    }

    static void aus(String k, Object v) { System.out.println("R " + k + "=" + v); }

    static void warten(BooleanSupplier b, String was) throws Exception
    {
      for (long ende = System.currentTimeMillis() + 15000; !b.getAsBoolean(); Thread.sleep(30))
        if (System.currentTimeMillis() > ende) throw new IllegalStateException("timeout: " + was);
    }

    /**
     * Answers the program's windows: records their text, presses the button named antwort (else the
     * first); a pick list is recorded row by row and Return takes row zeile.
     */
    static void dialogeBeantworten()
    {
      while (true)
      {
        try
        {
          Thread.sleep(30);
          SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
            {
              if (!(w instanceof JDialog || w instanceof JWindow) || !w.isShowing() || maskenFenster(w)) continue;
              StringBuilder text = new StringBuilder();
              Vector<AbstractButton> knoepfe = new Vector<>();
              JTable[] liste = new JTable[1];
              sammeln(w, text, knoepfe, liste);
              if (liste[0] != null && liste[0].getRowCount() > zeile)
              {
                JTable t = liste[0];
                StringBuilder z = new StringBuilder();
                for (int i = 0; i < t.getRowCount(); i++)
                {
                  StringBuilder s = new StringBuilder();
                  for (int j = 0; j < t.getColumnCount(); j++)
                  {
                    Component c = t.getCellRenderer(i, j).getTableCellRendererComponent(t, t.getValueAt(i, j), false, false, i, j);
                    String x = c instanceof JLabel && ((JLabel) c).getText() != null ? ((JLabel) c).getText().trim() : "";
                    if (!x.isEmpty()) s.append(s.length() > 0 ? " " : "").append(x);
                  }
                  if (s.length() > 0) z.append(z.length() > 0 ? "|" : "").append(s);
                }
                // the list is filled: the same rows twice in a row
                if (!z.toString().equals(liste_vorher)) { liste_vorher = z.toString(); continue; }
                meldungen.add(z.toString());
                liste_vorher = "";
                for (int i = 0; i < zeile; i++)
                  t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
                t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
                continue;
              }
              if (knoepfe.isEmpty()) continue;
              meldungen.add(text.toString().trim());
              AbstractButton b = knoepfe.get(0);
              for (AbstractButton k : knoepfe) if (!antwort.isEmpty() && k.getText().replace("&", "").equals(antwort)) b = k;
              b.doClick(0);
            }
          });
        }
        catch (Exception e) { e.printStackTrace(System.out); }
      }
    }

    /** The window of one of Pstamm's masks (not a question or a list). */
    static boolean maskenFenster(Window w)
    {
      for (int nr : new int[] { 5, 10, 20, 26 })
        if (p != null && maske(nr) != null && maske(nr).panel != null && SwingUtilities.getWindowAncestor(maske(nr).panel) == w) return true;
      return false;
    }

    static void sammeln(Component c, StringBuilder text, Vector<AbstractButton> knoepfe, JTable[] liste)
    {
      if (c instanceof JLabel && ((JLabel) c).getText() != null && !((JLabel) c).getText().isBlank())
        text.append(((JLabel) c).getText().trim()).append(' ');
      if (c instanceof EbusLabel && ((EbusLabel) c).getText() != null) text.append(((EbusLabel) c).getText().trim()).append(' ');
      // labelled buttons only (not the arrows of scroll bars)
      if (c instanceof AbstractButton && c.isShowing() && !((AbstractButton) c).getText().isEmpty()) knoepfe.add((AbstractButton) c);
      if (c instanceof JTable && c.isShowing()) liste[0] = (JTable) c;
      if (c instanceof Container) for (Component k : ((Container) c).getComponents()) sammeln(k, text, knoepfe, liste);
    }

    static Pstamm p;
    static int programme;

    /** Stammdaten > entry (as a click on the menu item); waits until Pstamm's mask waits for input. */
    static EbusMask stammdaten(String eintrag, int maske) throws Exception
    {
      JMenuItem[] item = new JMenuItem[1];
      SwingUtilities.invokeAndWait(() -> {
        JMenuBar b = me.mainframe.getJMenuBar();
        for (int i = 0; i < b.getMenuCount(); i++)
        {
          JMenu m = b.getMenu(i);
          for (int j = 0; j < m.getItemCount(); j++)
            if (m.getItem(j) != null && m.getItem(j).getText().replace("&", "").equals(eintrag)) item[0] = m.getItem(j);
        }
      });
      programme = me.unterprogramme.size();
      SwingUtilities.invokeLater(() -> item[0].doClick(0));
      warten(() -> me.getSubProg("Pstamm") != null, "Pstamm");
      p = (Pstamm) me.getSubProg("Pstamm").prog;
      warten(() -> maske(maske) != null && maske(maske).aktuelles_feld == 1 && !maske(maske).macro_laeuft, eintrag);
      return maske(maske);
    }

    static EbusMask maske(int nr)
    {
      return nr == 5 ? p.maske5 : nr == 10 ? p.maske10 : nr == 20 ? p.maske20 : p.maske26;
    }

    /**
     * Esc as typed: on a later field it goes back to field 1 (a question on changed data is
     * answered "Nein"), on field 1 it ends the sub-program; "menu" when it has ended.
     */
    static String esc(int maske) throws Exception
    {
      EbusMask m = maske(maske);
      antwort = "Nein";
      if (m.aktuelles_feld == 1)
        p.__macros(maske == 5 ? 1 : maske == 10 ? 10 : maske == 20 ? 17 : 22, 0);   // field 1's entry macro binds Esc
      else
      {
        taste(m, KeyEvent.VK_ESCAPE);
        warten(() -> m.aktuelles_feld == 1 && !m.macro_laeuft, "field 1");
      }
      taste(m, KeyEvent.VK_ESCAPE);
      warten(() -> me.unterprogramme.size() == programme && !m.panel.isShowing(), "menu");
      antwort = "";
      return "menu";
    }

    /** A key pressed in the current field of the mask. */
    static void taste(EbusMask m, int code)
    {
      Component f = ((EbusMask.EbusField) m.felder.elementAt(m.aktuelles_feld - 1)).feldcomp;
      SwingUtilities.invokeLater(() -> f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    /** Values typed into fields 1.. of mask nr (as the mask hands them to the program). */
    static void felder(int nr, String... v)
    {
      for (int i = 0; i < v.length; i++) if (v[i] != null) p.__setValue(nr, i + 1, v[i]);
    }

    /**
     * A click on the list button field feld of the mask; the pick puts back a cursor-down, so
     * waits until the mask has read the record and stands on field 2.
     */
    static String knopf(EbusMask m, int feld) throws Exception
    {
      meldungen.clear();
      AbstractButton b = (AbstractButton) ((EbusMask.EbusField) m.felder.elementAt(feld - 1)).feldcomp;
      SwingUtilities.invokeLater(() -> b.doClick(0));
      warten(() -> !meldungen.isEmpty(), "list");
      warten(() -> m.aktuelles_feld == 2 && !m.macro_laeuft && me.tastaturPuffer.isEmpty(), "mask");
      return String.join(";", meldungen);
    }

    static String makro(int n)
    {
      meldungen.clear();
      p.__macros(n, 0);
      return String.join(";", meldungen);
    }

    public static void main(String[] args)
    {
      new Thread(() -> new Driver()).start();
      try
      {
        warten(() -> me != null && me.maske10 != null && me.maske10.aktuelles_feld >= 1, "Faktura mask");
        Thread t = new Thread(Driver::dialogeBeantworten);
        t.setDaemon(true);
        t.start();
        kunden();
        artikel();
        schlusstexte();
        parameter();
        aus("done", "ok");
      }
      catch (Throwable e) { e.printStackTrace(System.out); }
      System.exit(0);
    }

    static void kunden() throws Exception
    {
      EbusMask m = stammdaten("Kunden", 5);
      // two new customers: number (after-macro 2 reads it), name, postcode, town, Speichern (5)
      felder(5, "10005", "Herr", "Zander", "", "", "", "50000", "Koeln");
      makro(2);
      makro(5);
      felder(5, "10006", "Frau", "Abel", "", "", "", "20000", "Hamburg");
      makro(2);
      makro(5);
      // pick by name (8): Zander, the second row; the mask shows the record
      I_DKUNDEN().initialize();
      zeile = 1;
      aus("byName", knopf(m, 26).replaceAll(" (Herr|Frau|20000|50000|Koeln|Hamburg)", ""));
      zeile = 0;
      aus("picked", ((EbusMask.EbusField) m.felder.elementAt(0)).tf.getText() + "|" + I_DKUNDEN().feldwert[3].trim());
      // change detection: the name changed (macro 3 on entering it), then back to field 1 (macro 1
      // asks): "Nein" drops it
      makro(35);
      me.e_fenr = 3;
      makro(3);
      felder(5, null, null, "Zander-Schulz");
      antwort = "Nein";
      aus("asked", makro(1).replace(";", " "));
      felder(5, "10005");
      makro(2);
      aus("dropped", I_DKUNDEN().feldwert[3].trim());
      aus("unchanged", makro(1));
      // "Ja" saves it
      makro(3);
      felder(5, null, null, "Zander-Meier");
      antwort = "Ja";
      makro(1);
      // delete 10006: "Nein" keeps it, "Ja" deletes it
      felder(5, "10006");
      makro(2);
      antwort = "Nein";
      String nein = makro(6);
      I_DKUNDEN().read(0, 1, 0, 1);
      aus("deleteNo", nein + "|" + (me.ok1 == 0 ? "2" : "-"));
      felder(5, "10006");
      antwort = "Ja";
      aus("deleted", makro(6).split(";").length + "|" + (me.ok1 == 0 ? "-" : ""));
      antwort = "";
      aus("escKunden", esc(5));
      neuerKunde();
    }

    static EbusIndexFile I_DKUNDEN() { return p.I_DKUNDEN; }

    static EbusIndexFile I_DARTIKEL() { return p.I_DARTIKEL; }

    /** Customer 0 on the invoice head (Pfaktura macro 11): Pstamm's mask with the next free number. */
    static void neuerKunde() throws Exception
    {
      me.I_DRECHKOP.set(2, "0");
      EbusMask alt = p.maske5;
      programme = me.unterprogramme.size();
      Thread t = new Thread(() -> me.__macros(11, 0));
      t.start();
      warten(() -> p.maske5 != alt && p.maske5.aktuelles_feld >= 1 && !p.maske5.macro_laeuft, "new customer");
      long nr = ((Number) p.getVar(36)).longValue();
      felder(5, null, "Herr", "Neu");
      makro(5);
      esc(5);
      t.join(15000);
      aus("newCustomer", nr + "|" + (long) me.I_DRECHKOP.value(2));
    }

    static void artikel() throws Exception
    {
      EbusMask m = stammdaten("Artikel", 10);
      felder(10, "200", "Schraube", "2", "1", "10", "100");
      makro(11);
      makro(14);
      felder(10, "7", "Mutter", "5", "1", "5", "50");
      makro(11);
      makro(14);
      I_DARTIKEL().initialize();
      aus("articles", knopf(m, 13));
      // changed, then "Mutter" deleted
      felder(10, "200");
      makro(11);
      felder(10, null, "Schraube M4");
      makro(14);
      felder(10, "7");
      makro(11);
      antwort = "Ja";
      makro(15);
      antwort = "";
      esc(10);
    }

    static void schlusstexte() throws Exception
    {
      EbusMask m = stammdaten("Schlusstexte", 26);
      felder(26, "1", "Standard", "Vielen Dank");
      makro(23);
      makro(25);
      felder(26, "2", "Kurz", "Danke");
      makro(23);
      makro(25);
      p.I_DSCHLUSS.initialize();
      zeile = 1;
      aus("texts", knopf(m, 6));
      zeile = 0;
      aus("textPicked", (long) p.I_DSCHLUSS.value(1) + "|" + p.I_DSCHLUSS.feldwert[2].trim());
      esc(26);
    }

    static void parameter() throws Exception
    {
      stammdaten("Parameter", 20);
      felder(20, "1");
      makro(18);
      felder(20, null, "2000");
      makro(20);
      aus("escParameter", esc(20));
    }
  }
}
