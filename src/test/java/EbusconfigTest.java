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

  @BeforeAll
  static void start() throws Exception {
    ebus = new EbusMain();
    ebus.ini_dateiname = new File(dir, "start.ini").getPath();
    ebus.initEbus();
    // the runtime stands for the main program, entry 0 of unterprogramme as a program makes it
    ebus.unterprogramme.add(new EbusSubProg(ebus, "EbusconfigTest", ebus));
    ebus.createMainframe(27, 100, 0, 0, 0, 0, "EbusconfigTest", 0, "", 0, 0,
        new int[] {22, 3, 4, 5, 6, 7, 21, 12}, 0, 0, "", "", "", 0, 0, 0, 0, 0);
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
  private EbusTabControl oeffnen() throws Exception {
    KeyEvent k = new KeyEvent(ebus.mainframe, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK,
        KeyEvent.VK_F10, KeyEvent.CHAR_UNDEFINED);
    assertEquals(0, EbusStatic.getStandardTaste(ebus, k));
    starten();
    JTabbedPane tp = (JTabbedPane) warte(c -> c instanceof JTabbedPane && ((JTabbedPane) c).getTabCount() == 6);
    EbusTabControl tc = (EbusTabControl) tp.getParent();
    warteBis(() -> betreten(tc));
    return tc;
  }

  // the key does nothing while the previous dialog's run is still ending
  private static void starten() throws Exception {
    beendet();
    ebus.startKonfigurationsMaske();
  }

  private static void beendet() throws Exception {
    java.lang.reflect.Field f = Ebus.class.getDeclaredField("konfiguration_laeuft");
    f.setAccessible(true);
    warteBis(() -> { try { return !f.getBoolean(ebus); } catch (Exception e) { throw new RuntimeException(e); } });
  }

  // the tab control has started and its current card is entered: no macro runs, the focus is in
  // the card's current field
  private static boolean betreten(EbusTabControl tc) {
    EbusMask m = tc.getAktuelleMaske();
    Component f = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    return ebus.windows.contains(tc.ebusWindow) && !tc.macroNachMaske_laeuft && m.leerlauf()
        && m.aktuelles_feld > 0 && f == ((EbusMask.EbusField) m.felder.elementAt(m.aktuelles_feld - 1)).feldcomp;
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
    Component[] c = new Component[1];
    warteBis(() -> {
      for (Window w : Window.getWindows())
        if (c[0] == null && w.isShowing()) c[0] = suche(w, p);
      return c[0] != null;
    });
    return c[0];
  }

  // the condition is read on the event thread
  private static void warteBis(java.util.function.BooleanSupplier b) throws Exception {
    boolean[] ok = new boolean[1];
    for (int i = 0; i < 150 && !ok[0]; i++) {
      if (i > 0) Thread.sleep(100);
      SwingUtilities.invokeAndWait(() -> ok[0] = b.getAsBoolean());
    }
    assertTrue(ok[0]);
  }

  // as a mouse click on the button: it takes the focus, then the program gets its action
  private static void druecken(AbstractButton b) throws Exception {
    if (b.isFocusable()) {
      SwingUtilities.invokeAndWait(b::requestFocusInWindow);
      warteBis(() -> b.isFocusOwner());
    }
    SwingUtilities.invokeAndWait(b::doClick);
  }

  private static AbstractButton knopf(String text) throws Exception {
    return (AbstractButton) warte(c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
  }

  // ticks "save select settings" on the page Einstellungen
  private void auswahlSpeichernAnklicken(EbusTabControl tc) throws Exception {
    SwingUtilities.invokeAndWait(() -> tc.tabbedPane.setSelectedIndex(tc.tabbedPane.indexOfTab("Einstellungen")));
    warteBis(() -> tc.getAktuelleMaske().masknr1 == 9 && betreten(tc));
    AbstractButton b = knopf("Auswahleinstellungen (Select) speichern");
    boolean war = b.isSelected();
    druecken(b);
    assertNotEquals(war, b.isSelected());
    warteBis(() -> betreten(tc));
  }

  // a dialog a failed test left open would keep the next one from starting
  @AfterEach
  void schliessen() throws Exception {
    for (Window w : Window.getWindows()) {
      Component a = w.isShowing() ? suche(w, c -> c instanceof AbstractButton && "Abbrechen".equals(((AbstractButton) c).getText())) : null;
      if (a != null) druecken((AbstractButton) a);
    }
  }

  @Test
  void saveAppliesTheChangeAndKeepsItInEbusIni() throws Exception {
    File f = ini("save.ini");
    int vorher = ebus.eb_save_select;
    EbusTabControl tc = oeffnen();
    auswahlSpeichernAnklicken(tc);
    druecken(knopf("Speichern"));
    beendet();                                         // the program applies the settings once its mask has ended
    assertFalse(tc.isShowing());
    assertEquals(1 - vorher, ebus.eb_save_select);
    warteBis(() -> f.exists() && EbusFile.getProfileString(null, f.getPath(), "Ebus", "save_select", 0)
        .equals("" + (1 - vorher)));
  }

  // Save sets the text colours through __textcolor: the masks already open show them at once
  @Test
  void aTextColourShowsOnTheOpenMasks() throws Exception {
    ini("farbe.ini");
    oeffnen();
    JLabel l = (JLabel) warte(c -> c instanceof JLabel && "Fixed Font".equals(((JLabel) c).getText()));
    ebus.__textcolor(0, null, 20, 1, 2, 3);
    try {
      warteBis(() -> new Color(1, 2, 3).equals(l.getForeground()));
    } finally {
      ebus.__textcolor(0, null, 20, -1, -1, -1);
    }
  }

  // Save sets the font styles through __gr_textfont / __gr_fieldfont: the open masks show them at once
  @Test
  void aFontStyleShowsOnTheOpenMasks() throws Exception {
    ini("schrift.ini");
    oeffnen();
    JLabel l = (JLabel) warte(c -> c instanceof JLabel && "Fixed Font".equals(((JLabel) c).getText()));
    JTextField t = (JTextField) warte(c -> c instanceof EbusTextField);
    assertFalse(l.getFont().isBold() || t.getFont().isBold());
    int text = ebus.eb_text_font, feld = ebus.eb_field_font;
    ebus.__gr_textfont(2);
    ebus.__gr_fieldfont(2);
    try {
      warteBis(() -> l.getFont().isBold() && t.getFont().isBold());
    } finally {
      ebus.__gr_textfont(text);
      ebus.__gr_fieldfont(feld);
    }
  }

  @Test
  void cancelChangesNothing() throws Exception {
    File f = ini("cancel.ini");
    int vorher = ebus.eb_save_select;
    EbusTabControl tc = oeffnen();
    auswahlSpeichernAnklicken(tc);
    druecken(knopf("Abbrechen"));
    beendet();
    assertFalse(tc.isShowing());
    assertEquals(vorher, ebus.eb_save_select);
    assertFalse(f.exists());
  }

  @Test
  void aLockFlagDisablesItsTab() throws Exception {
    ini("lock1.ini", "EBCONFIG_COLORS=0");
    JTabbedPane tp = oeffnen().tabbedPane;
    assertFalse(tp.isEnabledAt(tp.indexOfTab("Farben")));
    assertTrue(tp.isEnabledAt(tp.indexOfTab("Controls")));
  }

  @Test
  void allFourTabFlagsOffLockTheDialog() throws Exception {
    ini("lock4.ini", "EBCONFIG_STYLES=0", "EBCONFIG_CONTROLS=0", "EBCONFIG_COLORS=0", "EBCONFIG_ICONS=0");
    starten();
    warte(c -> c instanceof JLabel && "Die Konfigurationsmaske ist gesperrt.".equals(((JLabel) c).getText()));
    druecken(knopf("OK"));
    beendet();
    for (Window w : Window.getWindows())
      assertNull(w.isShowing() ? suche(w, c -> c instanceof JTabbedPane) : null);
  }
}
