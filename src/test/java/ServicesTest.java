/*
 * Checks the runtime's services through one shared program m, whose home is a temporary directory.
 * Mail tests start an in-process GreenMail SMTP server on a free port, pass the port on through
 * mail.smtp.port and rewrite ebus.ini before sending; stoppen waits for the program's sending
 * threads before stopping the server. Calls that open a dialog run on a separate thread, while the
 * test finds the dialog by title, clicks its buttons on the event dispatch thread and then joins
 * the thread to read the result. The reorganisation test builds a Pfaktura subclass without
 * running its constructors and cancels an index rebuild from inside getString.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The runtime's services reached through the runtime's own calls, on a minimal main program with
 * a main frame (ebus.ini in a temporary home): mail, serial port, sockets, choosers, tree view and
 * the reorganisation dialog.
 */
class ServicesTest
{
  /**
   * Becomes user.home in start, so the ebus.ini written by iniSchreiben lies where the program
   * looks for it.
   */
  @TempDir static Path home;
  static String alterHome;
  static Programm m;

  /** Main program whose macro 5 answers a socket connection: one line in, "echo:" line out. */
  static class Programm extends EbusMain
  {
    /**
     * Server socket of the current socket test, which starteMacro reads from and writes to.
     */
    EbusServerSocket srv;

    public EbusMacroRetcode starteMacro(int nr, EbusMacroData md)
    {
      // Only macro 5 acts: it reads one line through srv.read(0) and writes it back with "echo:"
      // in front and a newline after it, so "Hallo\r\n" comes back to the client as "echo:Hallo".
      if (nr == 5) srv.write("echo:" + srv.read(0) + "\n");
      return EbusStatic.standardEbusMacroRetcode();
    }
  }

  /**
   * Shared by the main program and the Faktura instance: initEbus runs first, then the main frame
   * is built.
   */
  static void hauptfenster(EbusMain p)
  {
    p.initEbus();
    p.createMainframe(27, 80, -999, -999, 0, 0, "Services", 24, "Arial", 0, 12, null, 0, 0, "", "", "", 0, 0, 0, 0, 0);
  }

  @BeforeAll
  static void start()
  {
    alterHome = System.getProperty("user.home");
    System.setProperty("user.home", home.toString());
    m = new Programm();
    m.e_mainprogname = "services";
    m.unterprogramme.add(new EbusSubProg(m, "Services", m));
    hauptfenster(m);
  }

  @AfterAll
  static void ende() throws Exception
  {
    System.setProperty("user.home", alterHome);
    // Drops the port that the mail tests set, so nothing afterwards sends to a server that has
    // stopped.
    System.clearProperty("mail.smtp.port");
    SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  // ------------------------------------------------------------------ helpers

  static <T> List<T> suche(Container c, Class<T> k)
  {
    // Depth-first collection of every component of type k below c, with parents listed before
    // their children.
    List<T> l = new ArrayList<T>();
    for (Component x : c.getComponents())
    {
      if (k.isInstance(x)) l.add(k.cast(x));
      if (x instanceof Container) l.addAll(suche((Container) x, k));
    }
    return l;
  }

  static Window fenster(Predicate<Window> p) throws Exception
  {
    // Returns the first showing window that passes p, checking every 50 ms for 10 s. fail throws,
    // so the final return is never reached.
    long ende = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < ende)
    {
      for (Window w : Window.getWindows()) if (w.isShowing() && p.test(w)) return w;
      Thread.sleep(50);
    }
    fail("window not shown");
    return null;
  }

  static JDialog dialog(String titel) throws Exception
  {
    // Exact title match on a showing JDialog.
    return (JDialog) fenster(w -> w instanceof JDialog && titel.equals(((JDialog) w).getTitle()));
  }

  static void klicke(Container c, String text) throws Exception
  {
    // Clicks the first showing button with exactly this text. A fail on the event dispatch thread
    // reaches the test as the exception invokeAndWait throws.
    SwingUtilities.invokeAndWait(() -> {
      for (AbstractButton b : suche(c, AbstractButton.class))
        if (text.equals(b.getText()) && b.isShowing()) { b.doClick(); return; }
      fail("no button " + text);
    });
  }

  static void iniSchreiben(String... zeilen) throws Exception
  {
    // Overwrites ebus.ini with an [Ebus] section and the given key=value lines; with no lines,
    // only the section header remains.
    try (PrintWriter w = new PrintWriter(new File(home.toFile(), "ebus.ini"), "UTF-8"))
    {
      w.println("[Ebus]");
      for (String z : zeilen) w.println(z);
    }
  }

  static GreenMail smtp()
  {
    // Port 0 asks for a free port. The port actually bound is read back after start and handed to
    // the program through mail.smtp.port.
    GreenMail gm = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
    gm.start();
    System.setProperty("mail.smtp.port", String.valueOf(gm.getSmtp().getPort()));
    return gm;
  }

  // the server goes once the sending thread has said goodbye: a connection cut before that is reported
  // to the user, in a box that would stand over the next test's dialogs
  static void stoppen(GreenMail gm) throws Exception
  {
    // Polls mail_threads under mail_sync every 50 ms. The server stops as soon as no sending
    // thread is left, or after 10 s at the latest.
    for (long ende = System.currentTimeMillis() + 10000; System.currentTimeMillis() < ende; Thread.sleep(50))
      synchronized (m.mail_sync) { if (m.mail_threads == 0) break; }
    gm.stop();
  }

  // ------------------------------------------------------------------ mail

  @Test
  void mailGehtZumHostAusEbusIni() throws Exception
  {
    GreenMail gm = smtp();
    try
    {
      // Host and sender come only from ebus.ini in this test.
      iniSchreiben("mail_host=127.0.0.1", "mail_sender=buero@example.org");
      // The fifth text becomes the body and the sixth the subject, as the assertions below show.
      // The call returns 0 before the mail has arrived, so the test waits for it.
      assertEquals(0, m.__send_mail(0, "kunde@example.org", "", "", "Ihre Rechnung", "Rechnung 17", 0, "", "", ""));
      assertTrue(gm.waitForIncomingEmail(10000, 1));
      MimeMessage mm = gm.getReceivedMessages()[0];
      assertEquals("Rechnung 17", mm.getSubject());
      assertEquals("buero@example.org", mm.getFrom()[0].toString());
      assertEquals("kunde@example.org", mm.getAllRecipients()[0].toString());
      assertEquals("Ihre Rechnung", ((Multipart) mm.getContent()).getBodyPart(0).getContent());
    }
    finally { stoppen(gm); }
  }

  @Test
  void mailDialogSendetMitAnlageUndMerktSichHost() throws Exception
  {
    GreenMail gm = smtp();
    try
    {
      // An ini without mail_host, so the host has to come from the dialog.
      iniSchreiben();
      File anlage = new File(home.toFile(), "r17.txt");
      Files.write(anlage.toPath(), "Rechnung 17".getBytes("UTF-8"));
      // Mode 1 opens the mail dialog, so the call runs on its own thread while the test fills the
      // dialog in.
      Thread t = new Thread(() -> m.__send_mail(1, "kunde@example.org", "", "", "Anbei", "Rechnung", 0, "buero@example.org", "", ""));
      t.start();
      JDialog d = dialog("Email senden");
      SwingUtilities.invokeAndWait(() -> {
        // Fields are addressed by their position in component order: index 1 takes the host, and
        // index 4 takes the attachment as path, comma, shown name.
        List<JTextField> f = suche(d.getContentPane(), JTextField.class);
        f.get(1).setText("127.0.0.1");
        f.get(4).setText(anlage.getPath() + ",Rechnung.txt");
      });
      klicke(d.getContentPane(), "Senden");
      t.join(10000);
      assertTrue(gm.waitForIncomingEmail(10000, 1));
      Multipart mp = (Multipart) gm.getReceivedMessages()[0].getContent();
      assertEquals(2, mp.getCount());
      assertEquals("Anbei", mp.getBodyPart(0).getContent());
      assertEquals("Rechnung.txt", mp.getBodyPart(1).getFileName());
      assertEquals("Rechnung 17", mp.getBodyPart(1).getContent());
      // make_ini_dateiname sets ini_dateiname before the profile is read.
      m.make_ini_dateiname();
      // The host typed into the dialog was written to ebus.ini under [Ebus] mail_host.
      assertEquals("127.0.0.1", EbusFile.getProfileString(null, m.ini_dateiname, "Ebus", "mail_host", 0));
    }
    finally { stoppen(gm); }
  }

  @Test
  void mailFehlerErreichtDenBenutzer() throws Exception
  {
    // port 9 is never handed out as a free port, so no later test's server can take this send
    System.setProperty("mail.smtp.port", "9");
    iniSchreiben("mail_host=127.0.0.1");
    // Returns 0 although the send fails later; the failure reaches the user as a Systemmeldung box
    // that names the host.
    assertEquals(0, m.__send_mail(0, "kunde@example.org", "", "", "x", "y", 0, "buero@example.org", "", ""));
    // the message that names the host (another test may have left a message of its own open)
    JDialog d = (JDialog) fenster(w -> w instanceof JDialog && "Systemmeldung".equals(((JDialog) w).getTitle())
      && suche(((JDialog) w).getContentPane(), JLabel.class).stream().anyMatch(l -> String.valueOf(l.getText()).contains("127.0.0.1")));
    SwingUtilities.invokeAndWait(d::dispose);
    // an address javax.mail refuses fails before sending
    assertEquals(1080, m.__send_mail(0, "kunde@@", "", "", "x", "y", 0, "buero@example.org", "", ""));
  }

  // ------------------------------------------------------------------ serial port, sockets

  @Test
  void seriellerPortSchreibtUndLiestAufDerSchleife() throws Exception
  {
    EbusSerialPort sp = new EbusSerialPort(m, "COM1", "57600,n,8,1", 200, 200, 1);
    // e_errortext is the assertion message, so a failed open shows the runtime's own error text.
    assertEquals(0, sp.open(), m.e_errortext);
    // d1 carries the number of characters written: 5 for "Hallo".
    assertEquals(5.0, sp.write("Hallo").d1);
    String gelesen = "";
    // Pieces are collected for up to 5 s, because one read(3) may return only part of what was
    // written.
    for (long ende = System.currentTimeMillis() + 5000; gelesen.length() < 5 && System.currentTimeMillis() < ende; )
      gelesen += sp.read(3).str;
    assertEquals("Hallo", gelesen);
    assertEquals(0, sp.close());
    // A port that does not open answers -1, and e_errortext names the port.
    assertEquals(-1, new EbusSerialPort(m, "COM9", "9600,e,7,2", 0, 0, 2).open());
    assertTrue(m.e_errortext.contains("COM9"));
  }

  @ParameterizedTest
  @ValueSource(ints = { 0, 1 })
  void socketVerbindungLaeuftUeberDasMakro(int ssl) throws Exception
  {
    if (ssl == 1)
    {
      // For the SSL run, keytool creates a self-signed PKCS12 key for localhost. It serves as both
      // key store and trust store through the javax.net.ssl properties, so the client accepts the
      // server's certificate.
      File ks = new File(home.toFile(), "ks.p12");
      Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "t",
        "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "san=dns:localhost", "-validity", "2",
        "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "geheim", "-keypass", "geheim")
        .redirectErrorStream(true).start();
      assertEquals(0, p.waitFor());
      // These system properties stay set for the rest of the JVM.
      for (String s : new String[] { "keyStore", "trustStore" })
      {
        System.setProperty("javax.net.ssl." + s, ks.getPath());
        System.setProperty("javax.net.ssl." + s + "Password", "geheim");
      }
    }
    // The server is created with port 0, and the client connects to the port the server socket
    // actually bound.
    m.srv = new EbusServerSocket(m, 0, 0, ssl, 5, 1);
    assertEquals(0, m.srv.open(), m.e_errortext);
    EbusClientSocket c = new EbusClientSocket(m, "localhost", m.srv.server_socket.getLocalPort(), ssl, 2);
    assertEquals(0, c.open(), m.e_errortext);
    assertEquals(0, c.write("Hallo\r\n"));
    assertEquals("echo:Hallo", c.read(0));
    assertEquals(0, c.close());
    // A second close of the same client answers -1.
    assertEquals(-1, c.close());
    assertEquals(0, m.srv.close());
  }

  // ------------------------------------------------------------------ choosers

  @Test
  void dateiAuswahlLiefertDieGewaehlteDatei() throws Exception
  {
    File d = new File(home.toFile(), "belege");
    new File(d, "alt").mkdirs();
    new FileWriter(new File(d, "a.txt")).close();
    new FileWriter(new File(d, "b.dat")).close();
    EbusObject[] erg = new EbusObject[1];
    // With the filter "Texte|*.txt|Alle|*.*" and default extension txt, the dialog lists folder
    // alt and a.txt but not b.dat.
    Thread t = new Thread(() -> erg[0] = m.__openfile2("Beleg", d.getPath(), "", "Texte|*.txt|Alle|*.*", "txt", 1, 0, "", false, true, ";"));
    t.start();
    JDialog dl = dialog("Beleg");
    JLabel[] a = new JLabel[1];
    List<String> namen = new ArrayList<String>();
    SwingUtilities.invokeAndWait(() -> {
      for (JLabel l : suche(dl.getContentPane(), JLabel.class))
      {
        namen.add(l.getText());
        if ("a.txt".equals(l.getText())) a[0] = l;
      }
    });
    assertTrue(namen.contains("alt"));
    assertFalse(namen.contains("b.dat"));
    // a double click on the entry, as the label's own listener gets it (without a window manager
    // the screen position of the dialog is not reliable for a Robot)
    for (int i = 1; i <= 2; i++)
    {
      // Two presses with click counts 1 and 2 form the double click that picks a.txt and closes
      // the dialog.
      final int n = i;
      SwingUtilities.invokeAndWait(() -> a[0].dispatchEvent(new MouseEvent(a[0], MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), InputEvent.BUTTON1_MASK, 10, a[0].getHeight() / 2, n, false, MouseEvent.BUTTON1)));
    }
    t.join(10000);
    // variable holds the full path and bezeichnung the bare file name.
    assertEquals(new File(d, "a.txt").getPath(), erg[0].variable);
    assertEquals("a.txt", erg[0].bezeichnung);

    // cancelled: nothing chosen
    t = new Thread(() -> erg[0] = m.__openfile2("Beleg", d.getPath(), "", "", "", 1, 0, "", false, false, ""));
    t.start();
    klicke(dialog("Beleg").getContentPane(), "Abbrechen");
    t.join(10000);
    // Cancelling leaves variable empty.
    assertEquals("", erg[0].variable);
  }

  @Test
  void schriftUndFarbeAusDenDialogen() throws Exception
  {
    EbusChooseFontRetcode[] f = new EbusChooseFontRetcode[1];
    // Starts from Serif, the localized bold style and size 14, then picks kursiv in the dialog.
    Thread t = new Thread(() -> f[0] = m.__choosefont(1, "Serif", m.getString("fett"), 14));
    t.start();
    JDialog d = dialog("Schriftart");
    SwingUtilities.invokeAndWait(() -> {
      // Every JList in the dialog is searched, so "kursiv" is selected in whichever list holds it.
      for (JList<?> l : suche(d.getContentPane(), JList.class))
        for (int i = 0; i < l.getModel().getSize(); i++)
          if ("kursiv".equals(l.getModel().getElementAt(i))) l.setSelectedIndex(i);
    });
    klicke(d.getContentPane(), "OK");
    t.join(10000);
    assertEquals(1, f[0].returnCode);
    assertEquals("Serif", f[0].fontname);
    assertEquals(m.getString("kursiv"), f[0].fontstyle);
    assertEquals(14, f[0].fontsize);

    EbusChooseColorRetcode[] c = new EbusChooseColorRetcode[1];
    t = new Thread(() -> c[0] = m.__choosecolor("Farbe", 255, 255, 255));
    t.start();
    JDialog cd = dialog("Farbe");
    SwingUtilities.invokeAndWait(() -> suche(cd.getContentPane(), JColorChooser.class).get(0).setColor(new Color(10, 20, 30)));
    klicke(cd.getContentPane(), "OK");
    t.join(10000);
    assertEquals(1, c[0].returnCode);
    // The colour is compared as one packed number: 10, 20 and 30 give 10*65536 + 20*256 + 30 =
    // 660510.
    assertEquals(10 * 65536 + 20 * 256 + 30, c[0].red * 65536 + c[0].green * 256 + c[0].blue);
  }

  // ------------------------------------------------------------------ tree view

  @Test
  void baumansichtPfadUndAenderung() throws Exception
  {
    // Each row is level;;text. Level 0 is the root, and each deeper level sits under the last row
    // one level up; row 0 is empty and rows count from 1.
    String[] tab = { "", "0;;Wurzel", "1;;Kunden", "2;;Meier", "2;;Schulz", "1;;Artikel" };
    // A table whose only row is at level 1, with no level-0 root, answers 7909.
    assertEquals(7909, m.__treeview(0, 0, null, null, 2, 2, 0, 0, 0, new String[] { "", "1;;x" }, 0, "", 1, ";", "",
                                    10, 30, 16, 16, 2, 0, null));
    assertEquals(0, m.__treeview(0, 0, null, null, 2, 2, 0, 0, 0, tab, 0, "", 5, ";", "Baum", 10, 30, 16, 16, 2, 0, null));
    EbusTreeview tv = m.akt_treeview;
    assertTrue(tv.tree.isShowing());
    // get_path(4) joins the texts from the root down to row 4 with ';'. Row 6 does not exist and
    // gives "".
    assertEquals("Wurzel;Kunden;Schulz", m.__treeview_get_path(4));
    assertEquals("", m.__treeview_get_path(6));
    // Mode 1 with the path of row 3 removes that node, so row 3 then gives the path that was row
    // 4. A path that matches no node answers 7903.
    assertEquals(0, m.__treeview_change(1, "", "Wurzel;Kunden;Meier"));
    assertEquals("Wurzel;Kunden;Schulz", m.__treeview_get_path(3));
    assertEquals(7903, m.__treeview_change(1, "", "Wurzel;Lager"));
    tv.dialogBeenden();
    // Waits on beendet_sync until the tree view has ended; after that, even an existing path
    // answers 7903.
    synchronized (tv.beendet_sync) { while (!tv.beendet) tv.beendet_sync.wait(10000); }
    assertEquals(7903, m.__treeview_change(1, "", "Wurzel;Artikel"));
  }

  // ------------------------------------------------------------------ reorganisation

  /** Pfaktura's files (Pfaktura.__gdinit on an instance whose program run is not executed). */
  static class Faktura extends Pfaktura
  {
    /**
     * Armed by the test to cancel the next key rebuild.
     */
    boolean abbrechen = false;
    /**
     * Labels of the reorganisation dialog. While it is null, the next matching getString call
     * captures them and cancels, so only the first such call per run does this.
     */
    String[] dialogText = null;

    Faktura() { super(new String[0]); }  // never runs: the instance comes from faktura()

    /** While the keys are rebuilt the user presses the dialog's cancel button. */
    public String getString(String text)
    {
      // The text "Reorganisiert Key-" is requested while keys are rebuilt. At that point the
      // dialog's labels are saved and Abbrechen is clicked, then this thread waits up to 5 s for
      // reorgAbbruch to become 1 before the text is returned.
      if (abbrechen && dialogText == null && "Reorganisiert Key-".equals(text))
      {
        try
        {
          JDialog d = (JDialog) fenster(w -> w instanceof EbusReorgDialog);
          List<String> l = new ArrayList<String>();
          for (JLabel x : suche(d.getContentPane(), JLabel.class)) l.add(x.getText());
          dialogText = l.toArray(new String[0]);
          klicke(d.getContentPane(), super.getString("Abbrechen"));
          for (long ende = System.currentTimeMillis() + 5000; reorgAbbruch != 1 && System.currentTimeMillis() < ende; )
            Thread.sleep(20);
        }
        catch (Exception e) { throw new RuntimeException(e); }
      }
      return super.getString(text);
    }
  }

  static Faktura faktura(Path dir) throws Exception
  {
    // Allocates a Faktura while running only EbusMain's no-argument constructor, skipping those of
    // Faktura and Pfaktura; abbrechen and dialogText therefore keep their defaults, false and
    // null.
    Constructor<?> c = sun.reflect.ReflectionFactory.getReflectionFactory()
      .newConstructorForSerialization(Faktura.class, EbusMain.class.getDeclaredConstructor());
    Faktura p = (Faktura) c.newInstance();
    hauptfenster(p);
    // __gdinit is reached through reflection with setAccessible, after the main frame exists.
    Method gdinit = Pfaktura.class.getDeclaredMethod("__gdinit");
    gdinit.setAccessible(true);
    gdinit.invoke(p);
    // Points the index files at the test's own temporary directory.
    p.__ipath(p.indexFiles, 1, 999, dir.toString());
    return p;
  }

  @Test
  void reorganisationZeigtFortschrittUndLaesstSichAbbrechen(@TempDir Path dir) throws Exception
  {
    Faktura p = faktura(dir);
    assertEquals(1, p.__indexOpen(1), p.e_errortext);
    // Thirty articles: key i carries the text "Artikel " + (31 - i), so key 30 carries "Artikel
    // 1".
    for (int i = 1; i <= 30; i++)
    {
      p.I_DARTIKEL.initialize();
      p.I_DARTIKEL.set(1, String.valueOf(i));
      p.I_DARTIKEL.set(8, "Artikel " + (31 - i));
      p.I_DARTIKEL.write(1);
      assertEquals(0, p.ok1, p.e_errortext);
    }
    // Closing the files and deleting the index file forces the next open to rebuild it.
    p.__indexClose(true);
    assertTrue(new File(dir.toFile(), "dartikel.idx").delete());

    p.abbrechen = true;
    // With cancelling armed, the open fails with -1 and ok1 1072. The dialog had shown the count
    // 30 and is closed afterwards.
    assertEquals(-1, p.I_DARTIKEL.open(true));
    assertEquals(1072, p.ok1);
    assertTrue(List.of(p.dialogText).contains("30"), List.of(p.dialogText).toString());
    assertTrue(List.of(Window.getWindows()).stream().noneMatch(w -> w instanceof EbusReorgDialog && w.isShowing()));

    // opened again without cancelling, the index is rebuilt
    p.abbrechen = false;
    // Opening again without cancelling rebuilds the index in full.
    assertEquals(1, p.__indexOpen(1), p.e_errortext);
    p.I_DARTIKEL.initialize();
    // The record read here has the text "Artikel 1" and was written with key 30.
    p.I_DARTIKEL.read(1, 0, 1, 1);
    assertEquals(0, p.ok1);
    assertEquals("Artikel 1", p.I_DARTIKEL.feldwert[8].trim());
    assertEquals(30, Integer.parseInt(p.I_DARTIKEL.feldwert[1].trim()));
  }

  // ------------------------------------------------------------------ numbers, file filter, shell

  @Test
  void betraegeRundenAufDenEingegebenenWert()
  {
    // 2.675 is stored in binary slightly below 2.675, yet the result is 2,68 in a six-wide field:
    // rounding follows the decimal value as written.
    assertEquals("  2,68", m.__strnum(2.675, 6, 2, ",", ".", 0, 1));
    // "1.005", written with the program's decimal point, rounds up to 1.01, shown as 000101 in six
    // digits without a point.
    assertEquals("000101", m.__dnum("1" + m.dezimal_punkt + "005", 6, 2));
  }

  @Test
  void sternImDateifilterSuchtWeiterBisDerRestPasst()
  {
    // '*' has to stretch over "rechnung.2024" so that ".txt" matches at the end; a name where
    // ".txt" is not at the end is refused.
    EbusFileFilter f = new EbusFileFilter("*.txt", 1);
    assertTrue(f.accept(home.toFile(), "rechnung.2024.txt"));
    assertFalse(f.accept(home.toFile(), "rechnung.txt.bak"));
  }

  @Test
  void wartenderShellBefehlEndetAuchMitVielAusgabe()
  {
    // Writes a megabyte to each of stdout and stderr. The waiting call must still return 0 within
    // 30 s, so the runtime has to keep draining both streams while it waits.
    assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(30),
        () -> m.__shell(true, false, "head -c 1000000 /dev/zero; head -c 1000000 /dev/zero >&2")));
  }
}
