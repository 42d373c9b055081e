import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.MenuSelectionManager;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Pfaktura's start and end. The program runs in a child process in an
 * empty folder; the child (Driver) starts Pfaktura.main and types like a user with a Robot,
 * waiting on what the screen shows; it reports "R key=value" lines. The program ends itself
 * (System.exit), so the exit code and the data files are checked from here.
 */
class PfakturaStartTest
{
  @TempDir static Path dir;
  static Map<String, String> r = new HashMap<>();
  static int exit1, exit2;

  @BeforeAll
  static void runProgram() throws Exception
  {
    exit1 = run("first");    // empty folder: parameter mask, menu, Ende
    exit2 = run("second");   // same folder again: straight to the menu, window closed
  }

  static int run(String modus) throws Exception
  {
    // the class path of this test and of the program (surefire loads them apart from java.class.path)
    String cp = System.getProperty("java.class.path") + java.io.File.pathSeparator
        + Path.of(PfakturaStartTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + java.io.File.pathSeparator
        + Path.of(Pfaktura.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    ProcessBuilder pb = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", cp, "PfakturaStartTest$Driver", modus);
    pb.directory(dir.toFile()).redirectErrorStream(true);
    Process p = pb.start();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8")))
    {
      String z;
      while ((z = in.readLine()) != null)
        if (z.startsWith("R ") && z.indexOf('=') > 0)
          r.put(z.substring(2, z.indexOf('=')), z.substring(z.indexOf('=') + 1));
    }
    if (!p.waitFor(60, TimeUnit.SECONDS)) { p.destroyForcibly(); fail("child " + modus + " did not end: " + r); }
    return p.exitValue();
  }

  // The files are created, DPARAM record 1 is asked for and saved, then the menu
  @Test
  void firstStartAsksForParameterRecordThenShowsMenu() throws Exception
  {
    assertEquals("Datensatz Nr. 1 in Datei DPARAM nicht gefunden.", r.get("message"), r.toString());
    assertEquals("6", r.get("files"));
    assertEquals("95", r.get("saved"));
    assertEquals("Stammdaten|Faktura|Ende", r.get("menu1"));
  }

  // Ende ends the program; at the next start record 1 is there and the window's close
  // button ends it too
  @Test
  void endeAndWindowCloseEndTheProgramDataKept() throws Exception
  {
    assertEquals(0, exit1, r.toString());
    assertEquals("no", r.get("message2"));
    assertEquals("Stammdaten|Faktura|Ende", r.get("menu2"));
    assertEquals(0, exit2, r.toString());
    String param = new String(Files.readAllBytes(dir.resolve("dparam.dat")), "ISO-8859-1");
    assertEquals(95, param.length());
    // NR 1, invoice counter 1000, next customer 10000, VAT 19.00 and 7.00
    assertTrue(param.startsWith("001" + "001000" + "010000" + "1900" + "0700"), param);
    assertTrue(new String(Files.readAllBytes(dir.resolve("Pfaktura.log")), "UTF-8").contains("beendet (0)"));
  }

  /** The child: Pfaktura plus a user at the keyboard. */
  static class Driver
  {
    static Robot robot;
    static String modus;

    public static void main(String[] a) throws Exception
    {
      modus = a[0];
      robot = new Robot();
      robot.setAutoDelay(20);
      Thread t = new Thread(() -> Pfaktura.main(new String[0]));
      t.setDaemon(true);
      t.start();
      if (a[0].equals("first"))
      {
        waitFor(() -> focusText().equals("OK"), "message box");
        r("message", texts(focusWindow()));
        r("files", "" + new java.io.File(".").list((d, n) -> n.endsWith(".dat")).length);
        enter();
        waitFor(() -> focusText().equals("1"), "parameter mask");
        for (String s : new String[] { "1000", "10000", "19", "7" })
        {
          enter();
          type(s);
          waitFor(() -> focusText().matches(s + "(\\.00)?"), "typed " + s);
        }
        enter();
        key(KeyEvent.VK_ALT, KeyEvent.VK_S);
        waitFor(() -> new java.io.File("dparam.dat").length() == 95, "record 1 saved");
        r("saved", "" + new java.io.File("dparam.dat").length());
        waitFor(() -> focusText().equals("1"), "field 1");
        key(KeyEvent.VK_ESCAPE);
        r("menu1", menu());
        key(KeyEvent.VK_ALT, KeyEvent.VK_E);
        waitFor(() -> MenuSelectionManager.defaultManager().getSelectedPath().length > 0, "menu Ende");
        key(KeyEvent.VK_ENTER);
      }
      else
      {
        r("menu2", menu());
        r("message2", focusText().equals("OK") ? "yes" : "no");
        Frame f = mainFrame();
        java.awt.EventQueue.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
      }
      Thread.sleep(20000);
      r("ended", "no");
      System.exit(3);
    }

    /** Return, then waits until the focus has gone on to the next field. */
    static void enter() throws Exception
    {
      Component vorher = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      key(KeyEvent.VK_ENTER);
      waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != vorher
          && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JTextComponent, "next field");
    }

    static void r(String k, String v) { System.out.println("R " + k + "=" + v); }

    /** Waits until the menu bar is up and the Faktura mask the menu opens has the focus. */
    static String menu() throws Exception
    {
      waitFor(() -> mainFrame() != null && mainFrame().getJMenuBar() != null && focusWindow() == mainFrame()
          && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JTextComponent, "menu");
      JMenuBar b = mainFrame().getJMenuBar();
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < b.getMenuCount(); i++) sb.append(i > 0 ? "|" : "").append(b.getMenu(i).getText());
      return sb.toString();
    }

    static JFrame mainFrame()
    {
      for (Frame f : Frame.getFrames())
        if (f instanceof JFrame && f.isShowing()) return (JFrame) f;
      return null;
    }

    static Window focusWindow() { return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow(); }

    static String focusText()
    {
      Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      if (c instanceof JTextComponent) return ((JTextComponent) c).getText().trim();
      if (c instanceof AbstractButton) return ((AbstractButton) c).getText();
      return "";
    }

    static String texts(Container c)
    {
      StringBuilder sb = new StringBuilder();
      if (c != null)
        for (Component k : c.getComponents())
        {
          if (k instanceof JLabel && ((JLabel) k).getText() != null) sb.append(((JLabel) k).getText());
          if (k instanceof EbusLabel && ((EbusLabel) k).getText() != null) sb.append(((EbusLabel) k).getText());
          if (k instanceof Container) sb.append(texts((Container) k));
        }
      return sb.toString().trim();
    }

    /** Waits until b holds; b is read on the event thread, where the program sets what it reads. */
    static void waitFor(BooleanSupplier b, String was) throws Exception
    {
      boolean[] ok = new boolean[1];
      for (long ende = System.currentTimeMillis() + 15000; ; Thread.sleep(50))
      {
        EventQueue.invokeAndWait(() -> ok[0] = b.getAsBoolean());
        if (ok[0]) return;
        if (System.currentTimeMillis() > ende) { r("timeout " + modus, was + " at " + focusText()); System.exit(2); }
      }
    }

    static void key(int... k)
    {
      for (int c : k) robot.keyPress(c);
      for (int i = k.length - 1; i >= 0; i--) robot.keyRelease(k[i]);
    }

    static void type(String s)
    {
      for (char ch : s.toCharArray())
        if (Character.isUpperCase(ch)) key(KeyEvent.VK_SHIFT, KeyEvent.getExtendedKeyCodeForChar(ch));
        else key(ch == '.' ? KeyEvent.VK_PERIOD : KeyEvent.getExtendedKeyCodeForChar(ch));
    }
  }
}
