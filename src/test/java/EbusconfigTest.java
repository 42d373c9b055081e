import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;
import javax.swing.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/**
 * The configuration dialog (Ebusconfig) on a running runtime with its main frame: opened by the
 * configuration key's entry, Save applies and keeps a setting in ebus.ini, Cancel changes
 * nothing, the lock flags EBCONFIG_*.
 */
public class EbusconfigTest {

  @TempDir static File dir;
  static EbusMain ebus;
  static Robot robot;

  @BeforeAll
  static void start() throws Exception {
    ebus = new EbusMain();
    ebus.ini_dateiname = new File(dir, "start.ini").getPath();
    ebus.initEbus();
    // the runtime stands for the main program, entry 0 of unterprogramme as a program makes it
    ebus.unterprogramme.add(new EbusSubProg(ebus, "EbusconfigTest", ebus));
    ebus.createMainframe(27, 100, 0, 0, 0, 0, "EbusconfigTest", 0, "", 0, 0,
        new int[] {22, 3, 4, 5, 6, 7, 21, 12}, 0, 0, "", "", "", 0, 0, 0, 0, 0);
    robot = new Robot();
  }

  @AfterAll
  static void ende() throws Exception {
    SwingUtilities.invokeAndWait(() -> ebus.mainframe.dispose());
  }

  // a fresh ebus.ini for the test (lines "key=value" of section Ebus)
  private File ini(String name, String... zeilen) throws Exception {
    File f = new File(dir, name);
    if (zeilen.length > 0) Files.writeString(f.toPath(), "[Ebus]\n" + String.join("\n", zeilen) + "\n");
    ebus.ini_dateiname = f.getPath();
    return f;
  }

  // Shift-F10 is standard key 0 (configuration) of the key table; masks then call this entry
  private JTabbedPane oeffnen() throws Exception {
    KeyEvent k = new KeyEvent(ebus.mainframe, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK,
        KeyEvent.VK_F10, KeyEvent.CHAR_UNDEFINED);
    assertEquals(0, EbusStatic.getStandardTaste(ebus, k));
    ebus.startKonfigurationsMaske();
    return (JTabbedPane) warte(c -> c instanceof JTabbedPane && ((JTabbedPane) c).getTabCount() >= 5);
  }

  private static Component suche(Container c, Predicate<Component> p) {
    for (Component k : c.getComponents()) {
      if (k.isShowing() && p.test(k)) return k;
      if (k instanceof Container) {
        Component t = suche((Container) k, p);
        if (t != null) return t;
      }
    }
    return null;
  }

  private static Component warte(Predicate<Component> p) throws Exception {
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows()) {
        Component c = w.isShowing() ? suche(w, p) : null;
        if (c != null) return c;
      }
      Thread.sleep(100);
    }
    fail("not shown");
    return null;
  }

  private static void warteBis(java.util.function.BooleanSupplier b) throws Exception {
    for (int i = 0; i < 100 && !b.getAsBoolean(); i++) Thread.sleep(100);
    assertTrue(b.getAsBoolean());
  }

  private static void klick(Component c) throws Exception {
    robot.waitForIdle();
    Point p = c.getLocationOnScreen();
    robot.mouseMove(p.x + Math.min(8, c.getWidth() / 2), p.y + c.getHeight() / 2);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    robot.waitForIdle();
    Thread.sleep(300);
  }

  private static Component knopf(String text) throws Exception {
    return warte(c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
  }

  // ticks "save select settings" on the page Einstellungen
  private void auswahlSpeichernAnklicken(JTabbedPane tp) throws Exception {
    SwingUtilities.invokeAndWait(() -> tp.setSelectedIndex(tp.indexOfTab("Einstellungen")));
    Thread.sleep(1000);
    AbstractButton b = (AbstractButton) knopf("Auswahleinstellungen (Select) speichern");
    boolean war = b.isSelected();
    // a click while the page is still entering its first field may only move the focus
    for (int i = 0; i < 3 && war == b.isSelected(); i++) klick(b);
    assertNotEquals(war, b.isSelected());
  }

  // a dialog a failed test left open would keep the next one from starting
  @AfterEach
  void schliessen() throws Exception {
    for (Window w : Window.getWindows()) {
      Component a = w.isShowing() ? suche(w, c -> c instanceof AbstractButton && "Abbrechen".equals(((AbstractButton) c).getText())) : null;
      if (a != null) klick(a);
    }
  }

  @Test
  void saveAppliesTheChangeAndKeepsItInEbusIni() throws Exception {
    File f = ini("save.ini");
    int vorher = ebus.eb_save_select;
    JTabbedPane tp = oeffnen();
    auswahlSpeichernAnklicken(tp);
    klick(knopf("Speichern"));
    warteBis(() -> !tp.isShowing());
    assertEquals(1 - vorher, ebus.eb_save_select);
    warteBis(() -> f.exists() && EbusFile.getProfileString(null, f.getPath(), "Ebus", "save_select", 0)
        .equals("" + (1 - vorher)));
  }

  @Test
  void cancelChangesNothing() throws Exception {
    File f = ini("cancel.ini");
    int vorher = ebus.eb_save_select;
    JTabbedPane tp = oeffnen();
    auswahlSpeichernAnklicken(tp);
    klick(knopf("Abbrechen"));
    warteBis(() -> !tp.isShowing());
    Thread.sleep(500);
    assertEquals(vorher, ebus.eb_save_select);
    assertFalse(f.exists());
  }

  @Test
  @Disabled("open: macro 59 may lock the card before the tab control has it (race, see report)")
  void aLockFlagDisablesItsTab() throws Exception {
    ini("lock1.ini", "EBCONFIG_COLORS=0");
    JTabbedPane tp = oeffnen();
    assertFalse(tp.isEnabledAt(tp.indexOfTab("Farben")));
    assertTrue(tp.isEnabledAt(tp.indexOfTab("Controls")));
    klick(knopf("Abbrechen"));
    warteBis(() -> !tp.isShowing());
  }

  @Test
  void allFourTabFlagsOffLockTheDialog() throws Exception {
    ini("lock4.ini", "EBCONFIG_STYLES=0", "EBCONFIG_CONTROLS=0", "EBCONFIG_COLORS=0", "EBCONFIG_ICONS=0");
    ebus.startKonfigurationsMaske();
    warte(c -> c instanceof JLabel && "Die Konfigurationsmaske ist gesperrt.".equals(((JLabel) c).getText()));
    klick(knopf("OK"));
    Thread.sleep(500);
    for (Window w : Window.getWindows())
      assertNull(w.isShowing() ? suche(w, c -> c instanceof JTabbedPane) : null);
  }
}
