/*
 * Drives one runtime main program through its screen calls and checks what Swing shows. start
 * points user.home at a temporary directory and builds the program p with its main frame, and
 * every test shares that instance. Most tests therefore give their masks their own numbers and
 * close them with maskeBeenden at the end. Calls that wait on a dialog run on a separate thread,
 * while the test finds the window with fenster and works it on the event dispatch thread through
 * edt, invokeAndWait or invokeLater. The runtime updates the screen asynchronously, so checks poll
 * through warte for up to ten seconds.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Screen services of the runtime reached through its own calls, on a minimal main program with a
 * main frame (ebus.ini in a temporary home) whose masks are built the way the programs build
 * theirs: HTML/RTF fields, list view, split window, tab control, progress bar, standard popup,
 * file and directory choosers.
 */
class ScreenServicesTest
{
  /**
   * JUnit fills this before start runs, and start makes it user.home so the program's ebus.ini
   * ends up there.
   */
  @TempDir static Path home;
  /**
   * Kept so that ende can put user.home back after the last test.
   */
  static String alterHome;
  /**
   * The single program all tests work on, created once in start.
   */
  static Programm p;

  /** Main program: mask nr gets the fields of feldAufbau; cards of a tab control come through __masken. */
  static class Programm extends EbusMain
  {
    /**
     * Counts the masks built through maske. Each new mask takes the incremented value as its sync
     * number, so the first mask gets 1.
     */
    int sync_counter;

    /**
     * Builds one card of a tab control. nr is the card's mask number (21 and 22 in the tab test),
     * and the card gets one alphanumeric field FELD plus nr. It is registered under tabcon and
     * started in window 1.
     */
    public void __masken(int nr, EbusSyncObject eso, int anf, int tabcon, int call)
    {
      // The title "Karte " + nr is what the tab test later reads back as the first tab's title.
      EbusMask k = maske(nr, 1, tabcon, -1, "Karte " + nr);
      k.add(false, 'A', 1.0, 2.0, 1.0, 10.0, 10, "JAJN", "", "FELD" + nr + "$", "&&&&&&&&&&", "", "010", "", 0, 0, 0, 0, -2, 1);
      startMaske(1, k, 1);
    }

    /**
     * Adds a sync entry to mask_sync under its lock before the mask exists, then builds the mask
     * with that same sync number. fenster is the window number and split is a split-pane handle or
     * -1.
     */
    EbusMask maske(int nr, int fenster, int tabcon, int split, String titel)
    {
      synchronized (mask_sync) { mask_sync.add(new EbusMaskSync(nr, null, ++sync_counter, tabcon)); }
      // Only a mask outside a tab control (tabcon 0) starts mask access here; the cards of a tab
      // control skip it.
      if (tabcon == 0) startMaskenZugriff();
      // The sync number passed here must match the entry just added to mask_sync, which is why
      // sync_counter is read only after the increment above.
      return new EbusMask(nr, nr, 0, this, this, 0, fenster, 12, 60, wy, wx, titel, 0, sync_counter, tabcon,
                          eb_box_font, eb_box_style, 0, false, 0, 0, 0, 0, null, split, eb_hilitemode,
                          eb_box_extent_hori, eb_box_extent_verti, eb_num_field_mode);
    }
  }

  @BeforeAll
  static void start()
  {
    alterHome = System.getProperty("user.home");
    // Switched before the program is created, so that initEbus and the main frame work with the
    // temporary directory.
    System.setProperty("user.home", home.toString());
    p = new Programm();
    p.e_mainprogname = "screen";
    // One sub-program entry for the main program itself, added before initEbus runs.
    p.unterprogramme.add(new EbusSubProg(p, "Screen", p));
    p.initEbus();
    // Builds the main frame that masks, split windows and tab controls later attach to.
    p.createMainframe(27, 80, -999, -999, 0, 0, "Screen", 24, "Arial", 0, 12, null, 0, 0, "", "", "", 0, 0, 0, 0, 0);
  }

  @AfterAll
  static void ende() throws Exception
  {
    System.setProperty("user.home", alterHome);
    // Disposes every window still known to AWT, on the event dispatch thread, so no dialog
    // outlives the class.
    SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  // ------------------------------------------------------------------ helpers

  static <T> List<T> suche(Container c, Class<T> k)
  {
    // Depth-first collection of every component of type k below c, with c itself excluded. A
    // parent is listed before its children, so index 0 is the first match in component order.
    List<T> l = new ArrayList<T>();
    for (Component x : c.getComponents())
    {
      if (k.isInstance(x)) l.add(k.cast(x));
      // The recursion also descends into matching containers, so a match and the matches inside it
      // are both returned.
      if (x instanceof Container) l.addAll(suche((Container) x, k));
    }
    return l;
  }

  static void warte(BooleanSupplier b) throws Exception
  {
    // Polls every 50 ms and fails after 10 s. A condition that is already true returns at once,
    // because it is checked before the first sleep.
    for (long ende = System.currentTimeMillis() + 10000; !b.getAsBoolean(); Thread.sleep(50))
      if (System.currentTimeMillis() > ende) fail("condition not reached");
  }

  static Window fenster(Predicate<Window> pr) throws Exception
  {
    // A one-element array lets the lambda hand the found window out; the first showing window that
    // passes pr is taken.
    Window[] w = new Window[1];
    // Window.getWindows also lists hidden windows, hence the isShowing filter before the
    // predicate.
    warte(() -> { for (Window x : Window.getWindows()) if (x.isShowing() && pr.test(x)) { w[0] = x; return true; } return false; });
    return w[0];
  }

  static <T> T edt(Callable<T> c) throws Exception
  {
    // Runs c on the event dispatch thread and waits for it. Any exception from c is caught there
    // and rethrown here on the calling thread, so the test sees its own exception type.
    Object[] r = new Object[1];
    Exception[] f = new Exception[1];
    SwingUtilities.invokeAndWait(() -> { try { r[0] = c.call(); } catch (Exception e) { f[0] = e; } });
    if (f[0] != null) throw f[0];
    // Unchecked cast: the caller's T decides the type, and a mismatch shows up as a
    // ClassCastException where the caller assigns the result.
    @SuppressWarnings("unchecked") T t = (T) r[0];
    return t;
  }

  /** Shows mask k in its own window and waits until it is on screen. */
  static void markieren(EbusWindow w)
  {
    // Leaves w as the only window with hasFocus set, under windows_sync, the way a focus event
    // would. The tab test uses this to control which window the runtime treats as current.
    synchronized (p.windows_sync) { for (Object o : p.windows) ((EbusWindow) o).hasFocus = false; w.hasFocus = true; }
  }

  static EbusMask zeige(EbusMask k) throws Exception
  {
    // Starts k in window 1, then waits until its panel is showing and the program reports k's
    // window as current, so calls acting on the current window reach this mask.
    p.startMaske(1, k, 1);
    warte(() -> k.panel.isShowing() && p.getAktWindow() == k.ebusWindow);
    return k;
  }

  static String buttatt(String anfang, int pos, char c)
  {
    // Pads anfang with spaces to 39 characters and sets one position. For example,
    // buttatt("0004005", 37, 'J') gives the seven given characters, 30 spaces, J at index 37 and
    // one more space. pos must be below 39.
    StringBuilder b = new StringBuilder(anfang);
    while (b.length() < 39) b.append(' ');
    b.setCharAt(pos, c);
    return b.toString();
  }

  // ------------------------------------------------------------------ HTML and RTF fields

  @Test
  void htmlUndRtfFeldZeigenIhreDatei() throws Exception
  {
    // Writes an HTML page with a mailto link and a minimal RTF file into the temporary home; their
    // paths become the initial values of two 'E' fields.
    File html = home.resolve("info.html").toFile();
    Files.write(html.toPath(), "<html><body>Rechnung <a href=\"mailto:kunde@example.org\">schreiben</a></body></html>".getBytes("UTF-8"));
    File rtf = home.resolve("info.rtf").toFile();
    Files.write(rtf.toPath(), "{\\rtf1\\ansi Lieferschein 9\\par}".getBytes("US-ASCII"));
    EbusMask k = p.maske(11, 1, 0, -1, "Info");
    // The first field has J at position 37 of its attribute string and the second has it at
    // position 38; the test then finds an html_browser on field 0 and an rtf_browser on field 1.
    k.add(false, 'E', 1.0, 2.0, 5.0, 40.0, 40, "JAJN", html.getPath(), "HTML$", "", "", buttatt("0004005", 37, 'J'), "", 0, 0, 0, 0, -2, 1);
    k.add(false, 'E', 7.0, 2.0, 4.0, 40.0, 40, "JAJN", rtf.getPath(), "RTF$", "", "", buttatt("0004004", 38, 'J'), "", 0, 0, 0, 0, -2, 2);
    zeige(k);
    // felder holds the fields in the order they were added, index 0 first.
    EbusMask.EbusField h = (EbusMask.EbusField) k.felder.elementAt(0);
    EbusMask.EbusField r = (EbusMask.EbusField) k.felder.elementAt(1);
    // The page loads asynchronously, so its URL is awaited before it is compared.
    warte(() -> h.html_browser.getPage() != null);
    assertEquals(html.toURI().toURL(), h.html_browser.getPage());
    // The document text is read inside edt, because Swing components are meant to be touched on
    // the event dispatch thread.
    assertTrue(edt(() -> h.html_browser.getDocument().getText(0, h.html_browser.getDocument().getLength())).contains("Rechnung"));
    assertTrue(edt(() -> r.rtf_browser.getDocument().getText(0, r.rtf_browser.getDocument().getLength())).contains("Lieferschein 9"));

    // the field shows the file the program displays later
    File html2 = home.resolve("info2.html").toFile();
    Files.write(html2.toPath(), "<html><body>Mahnung</body></html>".getBytes("UTF-8"));
    // display addresses fields from 1, unlike felder, and the path is passed with trailing spaces
    // as a padded string value would be; the browser still ends up on info2.html.
    k.display(1, html2.getPath() + "   ");
    warte(() -> String.valueOf(h.html_browser.getPage()).endsWith("info2.html"));

    // the mailto: link opens the mail dialog with its address
    URL mailto = new URL("mailto:kunde@example.org");
    // The hyperlink event is fired later on the event dispatch thread, so the test thread stays
    // free to look for the mail dialog it opens.
    SwingUtilities.invokeLater(() -> h.html_browser.fireHyperlinkUpdate(new HyperlinkEvent(h.html_browser, HyperlinkEvent.EventType.ACTIVATED, mailto)));
    // The title goes through getString, so the match follows whatever text the program shows for
    // it.
    JDialog d = (JDialog) fenster(w -> w instanceof JDialog && p.getString("Neue Nachricht").equals(((JDialog) w).getTitle()));
    assertTrue(edt(() -> suche(d.getContentPane(), JTextField.class).stream().anyMatch(t -> "kunde@example.org".equals(t.getText()))));
    SwingUtilities.invokeAndWait(d::dispose);
    // Ends the mask in window 1 so the shared program is left without it for the next test.
    k.maskeBeenden(1, null);
  }

  /** A document that cannot be shown (here: none there) is reported to the user by name. */
  @Test
  void dokumentAnzeigenMeldetFehler() throws Exception
  {
    int[] rc = { 0 };
    // __show_document runs on its own thread so the test thread can close the message box; the
    // join below then collects its result from rc.
    Thread t = new Thread(() -> rc[0] = p.__show_document("fehlt/beleg 7.pdf", "_blank"));
    t.start();
    JDialog d = (JDialog) fenster(w -> w instanceof JDialog && "Systemmeldung".equals(((JDialog) w).getTitle()));
    // String.valueOf turns a label whose text is null into "null" rather than throwing.
    assertTrue(edt(() -> suche(d.getContentPane(), JLabel.class).stream().anyMatch(l -> String.valueOf(l.getText()).contains("beleg 7.pdf"))));
    SwingUtilities.invokeAndWait(d::dispose);
    t.join(10000);
    // A document that could not be shown makes the call return -1.
    assertEquals(-1, rc[0]);
  }

  // ------------------------------------------------------------------ list view

  /** Rows of a list view: hidden field; picture; text columns (the picture marker '@'). */
  @Test
  void listenansichtAendernEinfuegenLoeschenMarkieren() throws Exception
  {
    // Index 0 stays empty and rows start at 1. Each row splits at ';' into hidden field, picture
    // and name.
    String[] tab = { "", "1;;Meier", "2;;Schulz" };
    assertEquals(0, p.__sela(4, 0, p, 10, 40, 1, 3, 10, "", "", 0, 0, -1, EbusStatic.zipObject(p, tab), 44, "", 2,
                             "Kunden", "Name", 0, 0, 0, "@", 0, ";", 0, "", 0, "", "", "", 0, 2));
    EbusSelecta[] l = new EbusSelecta[1];
    // The list view is found as the object of one of the program's windows; if several windows
    // hold an EbusSelecta, the last one wins.
    for (Object w : p.windows) if (((EbusWindow) w).object instanceof EbusSelecta) l[0] = (EbusSelecta) ((EbusWindow) w).object;
    EbusSelecta s = l[0];
    warte(() -> s.jtable.isShowing());
    // Trace: mode 3 changes the text of row 2, mode 2 appends a full row (three rows), and mode 1
    // removes one row (two rows left). Index 1 then holds the changed name and index 2 the
    // appended one.
    assertEquals(0, p.__listview_change(3, 2, "Schultze"));
    assertEquals(0, p.__listview_change(2, 0, "3;;Bauer"));
    warte(() -> s.jtable.getRowCount() == 3);
    assertEquals(0, p.__listview_change(1, 0, "Meier"));
    warte(() -> s.jtable.getRowCount() == 2);
    // Stored rows start with the picture marker '@' and join their columns with ','; the hidden
    // field is not part of them.
    assertEquals("@,Schultze", s.tabelle[1]);
    assertEquals("@,Bauer", s.tabelle[2]);
    // Highlighting runtime row 2 selects JTable row 1, because runtime rows count from 1 and
    // JTable rows count from 0.
    assertEquals(0, p.__listview_hilite(2, 1));
    assertEquals(1, s.jtable.getSelectedRow());
    // Row 3 no longer exists after the removal, and both highlight and change answer 7953 for it.
    assertEquals(7953, p.__listview_hilite(3, 1));
    assertEquals(7953, p.__listview_change(3, 5, "x"));
    s.dialogBeenden();
    warte(() -> s.beendet);
    // Once the list view has ended, a change answers -1.
    assertEquals(-1, p.__listview_change(3, 1, "x"));
  }

  // ------------------------------------------------------------------ split window

  @Test
  void geteiltesFensterNimmtEineMaskeAufUndWirdWiederEntfernt() throws Exception
  {
    // Splits the main window at ratio 0.5. The positive handle returned equals the splitPaneNr of
    // the newly added EbusSplitPane.
    int h = p.__split_window(0, p, 0, 0, 0.5);
    assertTrue(h > 0);
    EbusSplitPane esp = (EbusSplitPane) p.mainEbusWindow.splitpanes.lastElement();
    assertEquals(h, esp.splitPaneNr);
    // Passing the handle as maske's split argument puts the mask into that pane, as its right
    // component shows below.
    EbusMask k = p.maske(12, 1, 0, h, "Teil");
    k.add(false, 'A', 1.0, 2.0, 1.0, 10.0, 10, "JAJN", "rechts", "TEIL$", "&&&&&&&&&&", "", "010", "", 0, 0, 0, 0, -2, 1);
    zeige(k);
    assertSame(k, esp.object);
    assertTrue(SwingUtilities.isDescendingFrom(k.panel, esp.getRightComponent()));

    // Mode 1 moves the divider to column 21 and answers 21.0. The divider then sits at 20 column
    // widths in pixels, so columns count from 1.
    assertEquals(21.0, p.__split_window_info(h, 1, 21.0));
    warte(() -> esp.getDividerLocation() == 20 * p.pixel_spalte);
    // Mode 0 reads the position back in columns; the 0.01 tolerance covers the conversion from
    // pixels.
    assertEquals(21.0, p.__split_window_info(h, 0, 0), 0.01);
    assertTrue(p.__split_window_info(h, 2, 0) > 10);
    // A handle that belongs to no split pane answers -1.
    assertEquals(-1, p.__split_window_info(h + 1, 0, 0));

    // Removal puts the main scroll pane back under haupt_Panel, detaches the pane, ends the mask
    // it held and empties splitpanes. Removing the same handle again answers -1.
    assertEquals(0, p.__remove_split_window(h));
    warte(() -> p.mainframe_ScrollPane.getParent() == p.haupt_Panel && esp.getParent() == null);
    assertTrue(k.maske_beendet);
    assertEquals(0, p.mainEbusWindow.splitpanes.size());
    assertEquals(-1, p.__remove_split_window(h));
  }

  // ------------------------------------------------------------------ tab control

  @Test
  void registerkartenAusMaskenDesProgramms() throws Exception
  {
    EbusMask k = p.maske(13, 1, 0, -1, "Register");
    k.add(false, 'A', 1.0, 2.0, 1.0, 10.0, 10, "JAJN", "", "KOPF$", "&&&&&&&&&&", "", "010", "", 0, 0, 0, 0, -2, 1);
    zeige(k);
    // a late focus event of the main frame still marks it current: the tab control keeps to the calling mask's window
    markieren(p.mainEbusWindow);
    // Builds a tab control on mask 13 with cards 21 and 22, each built through __masken.
    assertEquals(0, p.__tabcon(13, 0, p, 0, 0, -1, 1, 3.0, 2.0, 6.0, 40.0, -1, "21;22"));
    EbusTabControl tc = (EbusTabControl) p.tabcontrols.lastElement();
    warte(() -> tc.tabbedPane.getTabCount() == 2 && tc.tabbedPane.isShowing());
    // The tab control's window ancestor is the frame it records, checked while the main window is
    // still marked as current.
    assertSame(SwingUtilities.getWindowAncestor(tc), tc.frame);
    // Focus goes back to the mask's window before the later calls.
    markieren(k.ebusWindow);
    assertEquals("Karte 21", tc.tabbedPane.getTitleAt(0));
    // The tab control is attached to field index 1 of mask 13, the field added after KOPF.
    assertSame(tc, ((EbusMask.EbusField) k.felder.elementAt(1)).ebusTabControl);

    // Mode 2 on card 22 selects tab index 1, and aktuelle_maske follows asynchronously.
    assertEquals(0, p.__activateTabcon(2, 22, 1));
    assertEquals(1, tc.tabbedPane.getSelectedIndex());
    warte(() -> tc.aktuelle_maske == 1);
    // Mode 0 on the selected card 22 answers 7811. On card 21, which is not selected, it greys out
    // tab 0, and mode 1 enables that tab again.
    assertEquals(7811, p.__activateTabcon(0, 22, 0));
    assertEquals(0, p.__activateTabcon(0, 21, 0));
    assertFalse(tc.tabbedPane.isEnabledAt(0));
    assertEquals(0, p.__activateTabcon(1, 21, 0));
    assertTrue(tc.tabbedPane.isEnabledAt(0));
    // A card number the control does not hold answers 7804.
    assertEquals(7804, p.__activateTabcon(2, 99, 0));
    k.maskeBeenden(1, null);
  }

  // ------------------------------------------------------------------ progress bar

  @Test
  void fortschrittsbalkenImAktuellenFenster() throws Exception
  {
    EbusMask k = p.maske(14, 1, 0, -1, "Fortschritt");
    k.add(false, 'A', 1.0, 2.0, 1.0, 10.0, 10, "JAJN", "", "LAUF$", "&&&&&&&&&&", "", "010", "", 0, 0, 0, 0, -2, 1);
    zeige(k);
    // Puts a bar of 20 columns with value 40 into the current window's mask. Repeating the call
    // with 70 updates that same bar instead of adding a second one, and a width of 0 removes it.
    p.__workingline(5, 3, 20, 40, 0, 2);
    warte(() -> suche(k.panel, EbusProgressBar.class).size() == 1);
    EbusProgressBar b = suche(k.panel, EbusProgressBar.class).get(0);
    assertEquals(40, b.getValue());
    warte(() -> b.isShowing());
    // The width in pixels is the column count times pixel_spalte.
    assertEquals(20 * p.pixel_spalte, b.getWidth());
    p.__workingline(5, 3, 20, 70, 0, 2);
    warte(() -> b.getValue() == 70);
    assertEquals(1, suche(k.panel, EbusProgressBar.class).size());
    p.__workingline(5, 3, 0, 0, 0, 0);
    warte(() -> suche(k.panel, EbusProgressBar.class).isEmpty());
    k.maskeBeenden(1, null);
  }

  // ------------------------------------------------------------------ standard popup

  static void popupWahl(JTextField tf, String eintrag) throws Exception
  {
    // a right press as the platform reports it (popup trigger), through the field's listeners
    SwingUtilities.invokeLater(() -> tf.dispatchEvent(new MouseEvent(tf, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        InputEvent.BUTTON3_DOWN_MASK, 5, tf.getHeight() / 2, 1, true, MouseEvent.BUTTON3)));
    // Collects the showing popup item that belongs to tf (its comp) and carries the entry's text;
    // if several match, the last one found wins.
    EbusPopupMenuItem[] mi = new EbusPopupMenuItem[1];
    warte(() -> {
      for (Window w : Window.getWindows())
        for (EbusPopupMenuItem x : suche(w, EbusPopupMenuItem.class))
          if (x.isShowing() && x.comp == tf && p.getString(eintrag).equals(x.getText())) mi[0] = x;
      return mi[0] != null;
    });
    // doClick runs the item's action on the event dispatch thread before invokeAndWait returns.
    SwingUtilities.invokeAndWait(() -> mi[0].doClick());
  }

  @Test
  void standardPopupSchneidetAusUndFuegtEin() throws Exception
  {
    EbusMask k = p.maske(15, 1, 0, -1, "Popup");
    k.add(false, 'A', 1.0, 2.0, 1.0, 20.0, 20, "JAJN", "Rechnung 17", "TEXT$", "&&&&&&&&&&&&&&&&&&&&", "", "020", "", 0, 0, 0, 0, -2, 1);
    zeige(k);
    JTextField tf = ((EbusMask.EbusField) k.felder.elementAt(0)).tf;
    // The field must be current before the popup acts on it.
    warte(() -> k.aktuelles_feld == 1 && tf.isShowing());
    // Selects "Rechnung", the first 8 characters, and cutting leaves " 17". Pasting at caret 3,
    // the end, gives " 17Rechnung", so the cut text was on the clipboard that paste reads.
    SwingUtilities.invokeAndWait(() -> tf.select(0, 8));
    popupWahl(tf, "Ausschneiden");
    warte(() -> " 17".equals(tf.getText()));
    SwingUtilities.invokeAndWait(() -> tf.setCaretPosition(3));
    popupWahl(tf, "Einf\u00fcgen");
    warte(() -> " 17Rechnung".equals(tf.getText()));
    k.maskeBeenden(1, null);
  }

  // ------------------------------------------------------------------ number field

  static void tippe(JTextField tf, String zeichen) throws Exception
  {
    // Each character is sent as its own KEY_TYPED event and waited for, so the field handles them
    // in order.
    for (char z : zeichen.toCharArray())
      SwingUtilities.invokeAndWait(() -> tf.dispatchEvent(new KeyEvent(tf, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, z)));
  }

  @Test
  void zifferVorDemTausenderpunktUeberschreibtDieZifferDahinter() throws Exception
  {
    EbusMask k = p.maske(17, 1, 0, -1, "Zahl");
    // An 'N' field with picture "$,$$$,$$#": typing 1234 shows one thousands separator after the
    // first digit.
    k.add(false, 'N', 1.0, 2.0, 1.0, 12.0, 12, "J  N", "", "BETRAG", "$,$$$,$$#", "", "N", "", 0, 0, 0, 0, -2, 9);
    zeige(k);
    JTextField tf = ((EbusMask.EbusField) k.felder.elementAt(0)).tf;
    warte(() -> k.aktuelles_feld == 1 && tf.isShowing());
    tippe(tf, "1234");
    assertEquals("1" + p.tausender_punkt + "234", tf.getText());
    // Caret 1 is just before the separator. Typing 5 there replaces the 2 behind it instead of
    // inserting, which gives 1, separator, 534.
    SwingUtilities.invokeAndWait(() -> tf.setCaretPosition(1));
    tippe(tf, "5");
    assertEquals("1" + p.tausender_punkt + "534", tf.getText());
    k.maskeBeenden(1, null);
  }

  // ------------------------------------------------------------------ choosers

  static void klickeTip(Container c, String tip) throws Exception
  {
    // Clicks the first showing button with tooltip tip. It runs directly when already on the event
    // dispatch thread, as when called from invokeLater, because invokeAndWait may not be called
    // from that thread.
    Runnable r = () -> {
      for (AbstractButton b : suche(c, AbstractButton.class))
        if (tip.equals(b.getToolTipText()) && b.isShowing()) { b.doClick(); return; }
      fail("no button " + tip);
    };
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else SwingUtilities.invokeAndWait(r);
  }

  @Test
  void dateiAuswahlDetailansichtUndNeuerOrdner() throws Exception
  {
    File d = home.resolve("ablage").toFile();
    d.mkdirs();
    Files.write(new File(d, "r1.txt").toPath(), "x".getBytes());
    EbusObject[] erg = new EbusObject[1];
    // __openfile2 runs on its own thread while the test works the dialog; the join after
    // cancelling collects its result.
    Thread t = new Thread(() -> erg[0] = p.__openfile2("Ablage", d.getPath(), "", "", "", 1, 0, "", false, true, ";"));
    t.start();
    JDialog dl = (JDialog) fenster(w -> w instanceof JDialog && "Ablage".equals(((JDialog) w).getTitle()));
    Container c = dl.getContentPane();
    // The detail view shows the folder as a table with one row for r1.txt, and switching back to
    // the list hides every table.
    klickeTip(c, p.getString("Einzelheiten"));
    warte(() -> suche(c, JTable.class).stream().anyMatch(x -> x.isShowing() && x.getRowCount() == 1));
    JTable tab = suche(c, JTable.class).get(0);
    assertEquals("r1.txt", edt(() -> ((JLabel) tab.getValueAt(0, 0)).getText()));
    klickeTip(c, p.getString("Liste"));
    warte(() -> suche(c, JTable.class).stream().noneMatch(Component::isShowing));

    // the folder dialog is modal: clicked from a later event
    SwingUtilities.invokeLater(() -> { try { klickeTip(c, p.getString("Neuen Ordner erstellen")); } catch (Exception e) { } });
    // The folder dialog is found by its title, with the file dialog itself excluded.
    JDialog nd = (JDialog) fenster(w -> w instanceof JDialog && w != dl && p.getString("Neuen Ordner erstellen").equals(((JDialog) w).getTitle()));
    SwingUtilities.invokeAndWait(() -> suche(nd.getContentPane(), JTextField.class).get(0).setText("neu"));
    SwingUtilities.invokeAndWait(() -> {
      for (JButton b : suche(nd.getContentPane(), JButton.class))
        if (p.getString("Neuen Ordner erstellen").equals(b.getText())) b.doClick();
    });
    // The new folder must exist on disk and also appear as a label in the file dialog.
    warte(() -> new File(d, "neu").isDirectory());
    warte(() -> suche(c, JLabel.class).stream().anyMatch(l -> "neu".equals(l.getText())));
    SwingUtilities.invokeAndWait(() -> {
      for (JButton b : suche(c, JButton.class))
        if (p.getString("Abbrechen").equals(b.getText())) b.doClick();
    });
    t.join(10000);
    // Cancelling gives an empty variable even after a folder was created.
    assertEquals("", erg[0].variable);
  }

  /** No runtime call opens the directory chooser: it is driven as its own dialog. */
  @Test
  void verzeichnisAuswahlLiefertDasGewaehlteVerzeichnis() throws Exception
  {
    File d = home.resolve("archiv").toFile();
    File ziel = new File(d, "2025");
    ziel.mkdirs();
    // Built on the event dispatch thread; the dialog is already showing when the constructor
    // returns, with the selection on the given folder.
    EbusDirectoryChooser dc = edt(() -> new EbusDirectoryChooser(p, "Ordner", ziel.getPath(), 50, 50, 300, 400, false, false));
    assertTrue(dc.dialog.isShowing());
    assertEquals("2025", edt(() -> dc.getSelectionPath().getLastPathComponent().toString()));
    SwingUtilities.invokeAndWait(() -> {
      for (JButton b : suche(dc.dialog.getContentPane(), JButton.class))
        if (p.getString("OK").equals(b.getText())) b.doClick();
    });
    // The OK action has run by the time doClick returns: the chooser has ended with code 1, the
    // chosen path is set and the dialog is hidden.
    assertTrue(dc.beendet);
    assertEquals(1, dc.retcode);
    assertEquals(ziel.getPath(), dc.retdatei);
    assertFalse(dc.dialog.isShowing());
  }

  // ------------------------------------------------------------------ print screen

  /** Standard key 6 (PrintScreen, as Pfaktura sets it) in a mask field opens the print system's dialog. */
  @Test
  void bildschirmDruckenMitStandardtaste6() throws Exception
  {
    EbusMask k = p.maske(16, 1, 0, -1, "Drucken");
    k.add(false, 'A', 1.0, 2.0, 1.0, 10.0, 10, "JAJN", "", "DRUCK$", "&&&&&&&&&&", "", "010", "", 0, 0, 0, 0, -2, 1);
    zeige(k);
    JTextField tf = ((EbusMask.EbusField) k.felder.elementAt(0)).tf;
    warte(() -> k.aktuelles_feld == 1 && tf.isShowing());
    // Puts 21 into standard key slot 6 on the shared program; the slot is not reset afterwards.
    p.standardOnKey[6] = 21;
    // Windows that exist before the key press are recorded, so only a newly opened modal dialog is
    // accepted.
    List<Window> vorher = List.of(Window.getWindows());
    // Dispatched with invokeLater because a modal dialog opened inside invokeAndWait would hold
    // the test thread until it closes.
    SwingUtilities.invokeLater(() -> tf.dispatchEvent(new KeyEvent(tf, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                                                                   KeyEvent.VK_PRINTSCREEN, KeyEvent.CHAR_UNDEFINED)));
    Window d = fenster(w -> w instanceof Dialog && ((Dialog) w).isModal() && !vorher.contains(w));
    SwingUtilities.invokeAndWait(d::dispose);
    k.maskeBeenden(1, null);
  }
}
