import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

/**
 * Statische Hilfsfunktionen der Laufzeit: Zeichenketten (Token, Blanks), Packen von Objekten
 * und Macro-Ergebnissen fuer die 2-Tier-Uebertragung, Standardtasten, Blaetterfenster,
 * Linienzeichen und die Verzeichnisdaten des Dateiauswahldialogs.
 */
public class EbusStatic {

  /** Unter CDE/Motif werden Buttons um so viele Pixel je Seite vergroessert. */
  public static int motif_diff_x = 2;
  public static int motif_diff_y = 2;

  // ===============================================================
  // Zeichenketten
  // ===============================================================

  /** n-tes Teilstueck (ab 1) von s, getrennt durch sep; "" wenn es keins gibt. */
  public static String substr(String s, String sep, int n) {
    if (s == null || n < 1)
      return "";
    if (sep == null || sep.length() == 0)
      return n == 1 ? s : "";
    int start = 0;
    for (int i = 1; i < n; i++) {
      int p = s.indexOf(sep, start);
      if (p < 0)
        return "";
      start = p + sep.length();
    }
    int ende = s.indexOf(sep, start);
    if (ende < 0)
      return s.substring(start);
    return s.substring(start, ende);
  }

  /** Anzahl der Vorkommen von such in s. */
  public static int __instcount(String s, String such) {
    if (s == null || such == null || such.length() == 0)
      return 0;
    int anz = 0;
    int p = s.indexOf(such);
    while (p >= 0) {
      anz++;
      p = s.indexOf(such, p + such.length());
    }
    return anz;
  }

  /** Fuehrende und folgende Blanks entfernen. */
  public static String __loeblank(String s) {
    return __noblank(1, __noblank(0, s));
  }

  /** mode 0: fuehrende Blanks entfernen, sonst folgende Blanks. */
  public static String __noblank(int mode, String s) {
    if (s == null)
      return "";
    if (mode == 0) {
      int i = 0;
      while (i < s.length() && s.charAt(i) == ' ')
        i++;
      return s.substring(i);
    }
    int i = s.length();
    while (i > 0 && s.charAt(i - 1) == ' ')
      i--;
    return s.substring(0, i);
  }

  /**
   * Ersetzt das n-te Teilstueck (ab 1) von s durch neu. Hat s weniger Teilstuecke, werden
   * Trennzeichen angehaengt, bis das n-te da ist.
   */
  public static String replstr(String s, String sep, int n, String neu) {
    if (s == null)
      s = "";
    if (neu == null)
      neu = "";
    if (n < 1 || sep == null || sep.length() == 0)
      return s;
    int start = 0;
    for (int i = 1; i < n; i++) {
      int p = s.indexOf(sep, start);
      if (p < 0) {
        s = s + sep;
        p = s.length() - sep.length();
      }
      start = p + sep.length();
    }
    int ende = s.indexOf(sep, start);
    if (ende < 0)
      return s.substring(0, start) + neu;
    return s.substring(0, start) + neu + s.substring(ende);
  }

  /**
   * Setzt einen Ausgabetext in den Zeichensatz des Ausgabegeraets (ebusmain.output_charset) um:
   * jedes Zeichen des Ergebnisses ist ein Byte des Geraetezeichensatzes (so schreibt es
   * EbusFile.outputAlpha). Ohne output_charset bleibt der Text unveraendert.
   */
  public static String convertString(EbusMain ebusmain, String s) {
    if (s == null)
      return "";
    if (ebusmain == null || ebusmain.output_charset == null || ebusmain.output_charset.trim().equals(""))
      return s;
    try {
      return new String(s.getBytes(ebusmain.output_charset.trim()), "ISO-8859-1");
    }
    catch (Exception e) {
      ebusmain.exception(e);
      return s;
    }
  }

  /** String-Feld der Laenge n (dim), jedes Element "". */
  public static String[] dimString(int n) {
    if (n < 0)
      n = 0;
    String[] s = new String[n];
    for (int i = 0; i < n; i++)
      s[i] = "";
    return s;
  }

  /** Vier Bytes ab pos, niederwertigstes zuerst (Satznummer am Ende eines Index-Schluessels). */
  public static int getLong(byte[] b, int pos) {
    return ((b[pos + 3] & 0xff) << 24) | ((b[pos + 2] & 0xff) << 16) | ((b[pos + 1] & 0xff) << 8)
        | (b[pos] & 0xff);
  }

  // ===============================================================
  // Packen fuer die Uebertragung
  // ===============================================================

  /** Serialisiert o (auch null) und packt es mit GZIP. null bei einem Fehler. */
  public static byte[] zipObject(Ebus ebus, Object o) {
    try {
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(bout));
      out.writeObject(o);
      out.close();
      return bout.toByteArray();
    }
    catch (Exception e) {
      if (ebus != null)
        ebus.exception(e);
      else
        e.printStackTrace();
    }
    return null;
  }

  /** Gegenstueck zu zipObject; null fuer null oder bei einem Fehler. */
  public static Object unzipObject(Ebus ebus, byte[] b) {
    if (b == null)
      return null;
    try {
      ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(b)));
      Object o = in.readObject();
      in.close();
      return o;
    }
    catch (Exception e) {
      if (ebus != null)
        ebus.exception(e);
      else
        e.printStackTrace();
    }
    return null;
  }

  /** Macro-Ergebnis vom Server (EbusMacroRetcode.getBytes); ohne Ergebnis das Standard-Ergebnis. */
  public static EbusMacroRetcode unzipRetcode(Ebus ebus, byte[] b) {
    Object o = unzipObject(ebus, b);
    if (o instanceof EbusMacroRetcode)
      return (EbusMacroRetcode) o;
    return standardEbusMacroRetcode();
  }

  /** Ergebnis eines Macros, das nichts veranlasst: Rueckgabe 0, kein Sprung, keine Anzeige. */
  public static EbusMacroRetcode standardEbusMacroRetcode() {
    return new EbusMacroRetcode(null, 0, false, 0, 0, 0, -1, 0, 0, 0.0, "", false, 0, 0, 0, 0);
  }

  // ===============================================================
  // Tasten
  // ===============================================================

  /**
   * Tastennummer der Laufzeit (wie bei __onfu und standardOnKey) fuer ein KeyEvent, 0 fuer eine
   * Taste ohne Nummer: 1-12 F1-F12, 13-20 Shift-F1 bis Shift-F8, 21 Druck, 22 Shift-F10,
   * 23 Esc, 36 Shift-F9, 37 Shift-F11, 38 Shift-F12. Mit Strg, Alt oder AltGr keine Nummer.
   */
  public static int getOnTasteMacroNr(KeyEvent e) {
    if (e == null || e.isControlDown() || e.isAltDown() || e.isAltGraphDown())
      return 0;
    int code = e.getKeyCode();
    if (code == KeyEvent.VK_ESCAPE)
      return e.isShiftDown() ? 0 : 23;
    if (code == KeyEvent.VK_PRINTSCREEN)
      return 21;
    if (code < KeyEvent.VK_F1 || code > KeyEvent.VK_F12)
      return 0;
    int f = code - KeyEvent.VK_F1 + 1;
    if (!e.isShiftDown())
      return f;
    if (f <= 8)
      return 12 + f;
    switch (f) {
      case 9:  return 36;
      case 10: return 22;
      case 11: return 37;
      default: return 38;
    }
  }

  /**
   * Standardtaste des KeyEvents: der Platz in ebus.standardOnKey, der seine Tastennummer traegt
   * (0 Konfiguration, 1 blaettern, 2 blaettern indiziert, 3 Feld leeren, 4 Feld ab Cursor
   * leeren, 5 Stammdatendialog, 6 Bildschirm drucken, 7 Eingabe-Ende); -1 fuer keine.
   */
  public static int getStandardTaste(Ebus ebus, KeyEvent e) {
    if (ebus == null || ebus.standardOnKey == null)
      return -1;
    int taste = getOnTasteMacroNr(e);
    if (taste == 0)
      return -1;
    int max = Math.min(ebus.standardOnKey_max, ebus.standardOnKey.length);
    for (int i = 0; i < max; i++)
      if (ebus.standardOnKey[i] == taste)
        return i;
    return -1;
  }

  /**
   * Standardtaste in Listen und Baumansichten, die ihre Tasten als Events (101 F1 ...) melden:
   * die Standardtasten gelten dort mit derselben Tastennummer wie in Masken.
   */
  public static int getStandardOnEventTaste(Ebus ebus, KeyEvent e) {
    return getStandardTaste(ebus, e);
  }

  // ===============================================================
  // Menue- und Fenstertexte
  // ===============================================================

  /**
   * "@bild,Text" in Iconname und Text trennen. Ohne Komma ist alles hinter '@' der Iconname und
   * der Text leer; ein leerer Iconname gibt null. Ohne fuehrendes '@' kein Icon.
   */
  public static EbusIconText trennenIconText(String s) {
    if (s == null)
      return new EbusIconText(null, "");
    if (s.length() == 0 || s.charAt(0) != '@')
      return new EbusIconText(null, s);
    String icon, text;
    int p = s.indexOf(',');
    if (p < 0) {
      icon = s.substring(1);
      text = "";
    }
    else {
      icon = s.substring(1, p);
      text = s.substring(p + 1);
    }
    icon = __loeblank(icon);
    if (icon.equals(""))
      icon = null;
    return new EbusIconText(icon, text);
  }

  // ===============================================================
  // Linienzeichen
  // ===============================================================

  /**
   * Zeichnet ein Linienzeichen (Steuerzeichen wie in EbusReport.convertGraphicZeichen: 6 bis 31
   * fuer die einfachen und doppelten Rahmenlinien) in die Zelle ab (y, x). pixel_zeile und
   * pixel_spalte sind die Zellgroesse; abstand verlaengert die senkrechten Striche nach unten
   * (Zeilenabstand am Bildschirm, beim Druck die Skalierung), damit sie die naechste Zeile
   * erreichen.
   */
  public static void drawLinienZeichen(Graphics2D g2, int pixel_zeile, int pixel_spalte, int y, int x,
      int zeichen, int abstand) {
    if (g2 == null)
      return;
    // oben, unten, links, rechts, doppelt
    boolean o = false, u = false, l = false, r = false, d = false;
    switch (zeichen) {
      case 6:  l = u = true; break;                          // ┐
      case 7:  o = u = true; break;                          // │
      case 8:  l = r = true; break;                          // ─
      case 9:  r = u = true; break;                          // ┌
      case 11: o = r = true; break;                          // └
      case 14: o = l = true; break;                          // ┘
      case 15: o = u = r = true; break;                      // ├
      case 16: o = u = l = true; break;                      // ┤
      case 17: l = r = u = true; break;                      // ┬
      case 18: l = r = o = true; break;                      // ┴
      case 19: o = u = l = r = true; break;                  // ┼
      case 20: o = u = d = true; break;                      // ║
      case 21: l = r = d = true; break;                      // ═
      case 22: r = u = d = true; break;                      // ╔
      case 23: o = r = d = true; break;                      // ╚
      case 24: l = u = d = true; break;                      // ╗
      case 25: o = l = d = true; break;                      // ╝
      case 27: o = u = l = d = true; break;                  // ╣
      case 28: l = r = u = d = true; break;                  // ╦
      case 29: l = r = o = d = true; break;                  // ╩
      case 30: o = u = r = d = true; break;                  // ╠
      case 31: o = u = l = r = d = true; break;              // ╬
      default: return;
    }
    if (abstand < 0)
      abstand = 0;
    int breite = Math.max(1, pixel_spalte);
    int hoehe = Math.max(1, pixel_zeile);
    int mx = x + breite / 2;
    int my = y + hoehe / 2;
    int unten = y + hoehe + abstand;
    int rechts = x + breite;
    // Strichstaerke waechst mit der Zellbreite (Bildschirm 1 Pixel, Drucker mehrere)
    int st = Math.max(1, breite / 10);
    Stroke alt = g2.getStroke();
    g2.setStroke(new BasicStroke(st));
    if (!d) {
      if (o) g2.drawLine(mx, y, mx, my);
      if (u) g2.drawLine(mx, my, mx, unten);
      if (l) g2.drawLine(x, my, mx, my);
      if (r) g2.drawLine(mx, my, rechts, my);
    }
    else {
      // zwei parallele Striche im Abstand a links/rechts bzw. ueber/unter der Mitte; an Ecken
      // und Abzweigen laufen sie bis zur aeusseren Linie der Gegenrichtung
      int a = Math.max(st + 1, breite / 6);
      boolean waag = l || r, senk = o || u;
      int ext = waag ? a : 0;
      if (o) {
        g2.drawLine(mx - a, y, mx - a, my + (l ? -a : ext));
        g2.drawLine(mx + a, y, mx + a, my + (r ? -a : ext));
      }
      if (u) {
        g2.drawLine(mx - a, my - (l ? -a : ext), mx - a, unten);
        g2.drawLine(mx + a, my - (r ? -a : ext), mx + a, unten);
      }
      ext = senk ? a : 0;
      if (l) {
        g2.drawLine(x, my - a, mx + (o ? -a : ext), my - a);
        g2.drawLine(x, my + a, mx + (u ? -a : ext), my + a);
      }
      if (r) {
        g2.drawLine(mx - (o ? -a : ext), my - a, rechts, my - a);
        g2.drawLine(mx - (u ? -a : ext), my + a, rechts, my + a);
      }
    }
    g2.setStroke(alt);
  }

  // ===============================================================
  // Blaetterfenster
  // ===============================================================

  /**
   * Blaetterfenster zu einem Dateifeld: zeigt die Saetze der Indexdatei idateiNr des Programms
   * der Maske in Schluesselfolge (primaer: Schluessel 0; indiziert: der in der Maske gebundene
   * Schluessel dieser Datei), der Satz ab dem aktuellen Schluesselwert ist vorgewaehlt. Enter
   * oder Doppelklick uebernimmt den Satz in die Dateifelder und zeigt die Felder der Maske
   * (1..feldanzahl) neu an, Esc laesst alles wie es war. Laeuft auf eigenem Thread; am Ende wird
   * macro_laeuft der Maske zurueckgesetzt und der Fokus auf das aktuelle Feld (bzw. fokus)
   * gesetzt. titel: Fenstertitel, null = Dateiname.
   */
  public static void blaetterFenster(final EbusMask mask, int idateiNr, int feldanzahl, String titel,
      boolean primaer, final Component fokus) {
    try {
      EbusMain em = null;
      if (!mask.ist_client) {
        if (mask.unterprogNr == 0)
          em = (EbusMain) mask.ebus;
        else if (mask.subprog != null)
          em = mask.subprog.main;
      }
      // Im 2-Tier-Betrieb liegen die Dateien auf dem Server, der kein Blaettern anbietet.
      if (em == null || idateiNr < 1 || idateiNr > em.indexFiles.size()) {
        mask.meldung(mask.ebus.getString("Blättern hier nicht möglich"));
        return;
      }
      EbusIndexFile idatei = (EbusIndexFile) em.indexFiles.elementAt(idateiNr - 1);
      int keyNr = 0;
      if (!primaer && mask.bl_idateiNr == idateiNr && mask.bl_idateiKey > 0
          && mask.bl_idateiKey < idatei.anzahl_keys)
        keyNr = mask.bl_idateiKey;

      // Saetze lesen; die Felder der Datei werden danach wiederhergestellt
      Vector zeilen = new Vector();
      Vector saetze = new Vector();
      int vorwahl = -1;
      synchronized (idatei.syncObject) {
        idatei.datensatzErzeugen();
        EbusDatenSatz sich = idatei.datensatz.kopie();
        int alt_ok1 = em.ok1, alt_ok2 = em.ok2;
        // Satz ab dem aktuellen Schluesselwert merken
        idatei.read(1, 0, keyNr, 1);
        byte[] ab = null;
        if (em.ok1 == 0 || em.ok1 == 1901) {
          idatei.datensatzErzeugen();
          ab = idatei.datensatz.kopie().daten;
        }
        // alle Saetze vom ersten an
        for (int i = 1; i <= idatei.feldanzahl; i++)
          idatei.set(i, "");
        idatei.read(1, 0, keyNr, 1);
        while (em.ok1 == 0 || em.ok1 == 1901) {
          String[] z = new String[idatei.feldanzahl];
          for (int i = 1; i <= idatei.feldanzahl; i++)
            z[i - 1] = __noblank(1, idatei.feldwert[i]);
          idatei.datensatzErzeugen();
          byte[] daten = idatei.datensatz.kopie().daten;
          if (vorwahl < 0 && ab != null && java.util.Arrays.equals(ab, daten))
            vorwahl = zeilen.size();
          zeilen.add(z);
          saetze.add(daten);
          idatei.readNext(0, keyNr);
        }
        idatei.holeFelder(sich.daten, false);
        em.ok1 = alt_ok1;
        em.ok2 = alt_ok2;
      }
      if (zeilen.size() == 0) {
        mask.meldung(mask.ebus.getString("Keine Datensätze vorhanden"));
        return;
      }

      int gewaehlt = blaetterDialog(mask.ebus, titel == null ? idatei.dateiname : titel, idatei,
          zeilen, vorwahl < 0 ? 0 : vorwahl);
      if (gewaehlt < 0)
        return;

      synchronized (idatei.syncObject) {
        idatei.holeFelder((byte[]) saetze.elementAt(gewaehlt), false);
        // Satz ueber den Schluessel lesen: damit steht der Dateizeiger auf ihm
        idatei.read(0, 0, keyNr, 1);
      }
      // Dateifelder der Maske neu anzeigen
      for (int i = 1; i <= feldanzahl && i <= mask.felder.size(); i++) {
        EbusMask.EbusField ef = (EbusMask.EbusField) mask.felder.elementAt(i - 1);
        if (ef.addfield) {
          mask.setText(i, null);
          continue;
        }
        String wert = dateiFeldWert(idatei, ef.varname);
        if (wert != null)
          mask.setText(i, wert);
      }
    }
    catch (Exception e) {
      mask.ebus.exception(e);
    }
    finally {
      synchronized (mask.macro_sync) {
        mask.macro_laeuft = false;
        mask.macro_sync.notify();
      }
      if (fokus != null)
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            fokus.requestFocus();
          }
        });
      else
        mask.feldFocus_later(mask.aktuelles_feld, 0);
    }
  }

  /** Wert des Dateifelds "DATEI.FELD" aus idatei, null wenn varname kein Feld dieser Datei ist. */
  private static String dateiFeldWert(EbusIndexFile idatei, String varname) {
    if (varname == null)
      return null;
    int p = varname.lastIndexOf('.');
    if (p <= 0)
      return null;
    String datei = varname.substring(0, p).trim();
    String feld = varname.substring(p + 1).trim();
    String name = new File(idatei.dateiname).getName();
    if (name.indexOf('.') > 0)
      name = name.substring(0, name.indexOf('.'));
    if (!datei.equalsIgnoreCase(name) && !datei.equalsIgnoreCase(idatei.kleinname))
      return null;
    for (int i = 1; i <= idatei.feldanzahl; i++)
      if (feld.equalsIgnoreCase(__loeblank(idatei.feldname[i])))
        return __noblank(1, idatei.feldwert[i]);
    return null;
  }

  /** Modaler Auswahldialog des Blaetterfensters; Index der gewaehlten Zeile oder -1. */
  private static int blaetterDialog(Ebus ebus, String titel, EbusIndexFile idatei, Vector zeilen,
      int vorwahl) {
    final int[] ergebnis = { -1 };
    String[] spalten = new String[idatei.feldanzahl];
    for (int i = 1; i <= idatei.feldanzahl; i++)
      spalten[i - 1] = __loeblank(idatei.feldname[i]);
    Object[][] daten = new Object[zeilen.size()][];
    for (int i = 0; i < zeilen.size(); i++)
      daten[i] = (Object[]) zeilen.elementAt(i);
    final JDialog dialog = new JDialog(ebus.mainframe, titel, true);
    final JTable table = new JTable(new DefaultTableModel(daten, spalten) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setRowSelectionInterval(vorwahl, vorwahl);
    table.scrollRectToVisible(table.getCellRect(vorwahl, 0, true));
    table.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          e.consume();
          ergebnis[0] = table.getSelectedRow();
          dialog.dispose();
        }
        else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          e.consume();
          dialog.dispose();
        }
      }
    });
    table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
          ergebnis[0] = table.getSelectedRow();
          dialog.dispose();
        }
      }
    });
    dialog.addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
        table.requestFocus();
      }
    });
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(new JScrollPane(table), BorderLayout.CENTER);
    dialog.getContentPane().add(panel);
    dialog.setSize(Math.min(900, 120 * spalten.length + 40), 400);
    dialog.setLocationRelativeTo(ebus.mainframe);
    dialog.setVisible(true);
    return ergebnis[0];
  }

  // ===============================================================
  // Dateiauswahl
  // ===============================================================

  /**
   * Verzeichnisdaten fuer EbusFileChooser (lokal oder auf dem Server). modus 0 Verzeichnis
   * fch.path lesen ("" = Laufwerksebene), 1 Home-Verzeichnis, 2 uebergeordnetes Verzeichnis von
   * fch.path, 3 in fch.path den Ordner fch.displayName anlegen und lesen. filter ist der
   * angezeigte Filtertext "Name (Muster;Muster)"; Verzeichnisse werden immer gezeigt. Liefert die
   * Ebenen fuer 'Suchen in' (path, die aktuelle selected), die Eintraege (files) und die Icons.
   */
  public static EbusFileChooserRetcode getPathForFileChooser(Ebus ebus, int modus, EbusFileChooserFile fch,
      String filter) {
    FileSystemView fsv = FileSystemView.getFileSystemView();
    Vector icons = new Vector();
    int iconComputer = iconNr(icons, UIManager.getIcon("FileView.computerIcon"));
    int iconLaufwerk = iconNr(icons, UIManager.getIcon("FileView.hardDriveIcon"));
    int iconOrdner = iconNr(icons, UIManager.getIcon("FileView.directoryIcon"));
    int iconDatei = iconNr(icons, UIManager.getIcon("FileView.fileIcon"));

    boolean fehler = false;
    String fehlertext = "";
    File dir = null;
    String pfad = (fch == null || fch.path == null) ? "" : fch.path;
    switch (modus) {
      case 1:
        dir = new File(System.getProperty("user.home"));
        break;
      case 2:
        if (!pfad.equals("")) {
          dir = new File(pfad).getAbsoluteFile().getParentFile();
        }
        break;
      case 3:
        dir = pfad.equals("") ? null : new File(pfad);
        if (dir != null && fch.displayName != null && !fch.displayName.trim().equals("")) {
          File neu = new File(dir, fch.displayName.trim());
          if (neu.exists() || !neu.mkdir()) {
            fehler = true;
            fehlertext = (ebus != null ? ebus.getString("Ordner kann nicht angelegt werden:") : "Ordner kann nicht angelegt werden:")
                + " " + neu.getPath();
          }
        }
        break;
      default:
        if (!pfad.equals(""))
          dir = new File(pfad);
        break;
    }
    // Eine Datei steht fuer ihr Verzeichnis, ein fehlender Pfad fuer das Arbeitsverzeichnis
    if (dir != null && dir.isFile())
      dir = dir.getAbsoluteFile().getParentFile();
    if (dir != null && !dir.isDirectory())
      dir = new File(System.getProperty("user.dir"));
    if (dir != null)
      dir = dir.getAbsoluteFile();

    // 'Suchen in': Computer (1), Laufwerke (2), dann die Verzeichnisse bis dir
    Vector path = new Vector();
    EbusFileChooserFile computer = new EbusFileChooserFile(0, ebus != null ? ebus.getString("Arbeitsplatz") : "Arbeitsplatz", "", null, 1);
    computer.iconNr = iconComputer;
    computer.isDirectory = true;
    path.add(computer);
    Vector kette = new Vector();
    for (File f = dir; f != null; f = f.getParentFile())
      kette.insertElementAt(f, 0);
    File[] roots = File.listRoots();
    for (int i = 0; i < roots.length; i++) {
      EbusFileChooserFile r = laufwerk(fsv, roots[i], path.size(), iconLaufwerk);
      r.einruecken = 10;
      path.add(r);
      if (kette.size() > 0 && roots[i].equals(kette.elementAt(0))) {
        for (int k = 1; k < kette.size(); k++) {
          File f = (File) kette.elementAt(k);
          EbusFileChooserFile e = new EbusFileChooserFile(path.size(), name(fsv, f), f.getPath(), null, 2 + k);
          e.isDirectory = true;
          e.iconNr = iconOrdner;
          e.einruecken = 10 * (k + 1);
          path.add(e);
        }
      }
    }
    // aktuelle Ebene markieren
    String aktuell = dir == null ? "" : dir.getPath();
    for (int i = 0; i < path.size(); i++) {
      EbusFileChooserFile e = (EbusFileChooserFile) path.elementAt(i);
      e.selected = e.path.equals(aktuell);
    }

    // Eintraege
    Vector files = new Vector();
    if (dir == null) {
      for (int i = 0; i < roots.length; i++)
        files.add(laufwerk(fsv, roots[i], i, iconLaufwerk));
    }
    else {
      String[] muster = filterMuster(filter);
      File[] liste = dir.listFiles();
      if (liste == null)
        liste = new File[0];
      SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
      int tiefe = kette.size() + 2;
      for (int i = 0; i < liste.length; i++) {
        File f = liste[i];
        if (f.isHidden())
          continue;
        boolean istDir = f.isDirectory();
        if (!istDir && !passt(f.getName(), muster))
          continue;
        EbusFileChooserFile e = new EbusFileChooserFile(files.size(), name(fsv, f), f.getPath(), typ(fsv, f, istDir), tiefe);
        e.isDirectory = istDir;
        e.iconNr = istDir ? iconOrdner : iconDatei;
        if (!istDir)
          e.groesse = ((f.length() + 1023) / 1024) + " KB";
        e.letzte_aenderung_millis = f.lastModified();
        e.letzte_aenderung = df.format(new Date(f.lastModified()));
        e.attribute = (f.canWrite() ? "" : "R") + (istDir ? "D" : "A");
        files.add(e);
      }
    }

    EbusFileChooserFile[] p = new EbusFileChooserFile[path.size()];
    path.copyInto(p);
    EbusFileChooserFile[] fl = new EbusFileChooserFile[files.size()];
    files.copyInto(fl);
    EbusFileChooserRetcode ret = new EbusFileChooserRetcode(p, fl, icons);
    ret.fehler = fehler;
    ret.fehlertext = fehlertext;
    return ret;
  }

  private static EbusFileChooserFile laufwerk(FileSystemView fsv, File root, int nr, int iconNr) {
    EbusFileChooserFile r = new EbusFileChooserFile(nr, name(fsv, root), root.getPath(), typ(fsv, root, true), 2);
    r.isDirectory = true;
    r.isDrive = true;
    r.iconNr = iconNr;
    return r;
  }

  private static String name(FileSystemView fsv, File f) {
    String n = null;
    try {
      n = fsv.getSystemDisplayName(f);
    }
    catch (Exception e) {
    }
    if (n == null || n.equals(""))
      n = f.getName();
    if (n.equals(""))
      n = f.getPath();
    return n;
  }

  private static String typ(FileSystemView fsv, File f, boolean istDir) {
    String t = null;
    try {
      t = fsv.getSystemTypeDescription(f);
    }
    catch (Exception e) {
    }
    if (t != null && !t.equals(""))
      return t;
    if (istDir)
      return "Ordner";
    int p = f.getName().lastIndexOf('.');
    return p > 0 ? f.getName().substring(p + 1).toUpperCase() + "-Datei" : "Datei";
  }

  /** Icon als (serialisierbares) ImageIcon in icons aufnehmen; Index oder -1. */
  private static int iconNr(Vector icons, Icon icon) {
    if (icon == null)
      return -1;
    try {
      ImageIcon ii;
      if (icon instanceof ImageIcon)
        ii = new ImageIcon(((ImageIcon) icon).getImage());
      else {
        BufferedImage bi = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()),
            BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bi.createGraphics();
        icon.paintIcon(new JPanel(), g, 0, 0);
        g.dispose();
        ii = new ImageIcon((Image) bi);
      }
      icons.add(ii);
      return icons.size() - 1;
    }
    catch (Exception e) {
      return -1;
    }
  }

  /** Muster aus "Name (*.txt;*.doc)": der Text in der letzten Klammer, getrennt durch ';' oder ','. */
  private static String[] filterMuster(String filter) {
    if (filter == null)
      return new String[0];
    String m = filter;
    int a = filter.lastIndexOf('(');
    int b = filter.lastIndexOf(')');
    if (a >= 0 && b > a)
      m = filter.substring(a + 1, b);
    m = m.replace(',', ';');
    Vector v = new Vector();
    int n = __instcount(m, ";") + 1;
    for (int i = 1; i <= n; i++) {
      String s = __loeblank(substr(m, ";", i));
      if (!s.equals(""))
        v.add(s);
    }
    String[] r = new String[v.size()];
    v.copyInto(r);
    return r;
  }

  /** Dateiname gegen Muster mit * und ? (ohne Gross-/Kleinschreibung); ohne Muster passt alles. */
  private static boolean passt(String name, String[] muster) {
    if (muster.length == 0)
      return true;
    for (int i = 0; i < muster.length; i++) {
      if (muster[i].equals("*") || muster[i].equals("*.*"))
        return true;
      if (wildcard(name.toLowerCase(), 0, muster[i].toLowerCase(), 0))
        return true;
    }
    return false;
  }

  private static boolean wildcard(String s, int i, String m, int j) {
    while (j < m.length()) {
      char c = m.charAt(j);
      if (c == '*') {
        for (int k = i; k <= s.length(); k++)
          if (wildcard(s, k, m, j + 1))
            return true;
        return false;
      }
      if (i >= s.length() || (c != '?' && c != s.charAt(i)))
        return false;
      i++;
      j++;
    }
    return i == s.length();
  }
}
