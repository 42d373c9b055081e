import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * Dateizugriffe der Laufzeit: Ini-Dateien im Windows-Format ("[Abschnitt]", "Schluessel=Wert",
 * Zeilen mit ';' sind Kommentare; Abschnitte und Schluessel ohne Gross-/Kleinschreibung) und
 * die zeilenweise Textausgabe auf den Drucker.
 */
public class EbusFile {

  private static final String CHARSET = "ISO-8859-1";
  private static final Object ini_sync = new Object();
  /** Druckauftrag, fuer den ein Ausgabefehler schon gemeldet wurde. */
  private static EbusPrintJob fehlerJob = null;

  /**
   * Wert von key im Abschnitt section der Ini-Datei datei; "" wenn Datei, Abschnitt oder
   * Eintrag fehlen. modus: 0 (alle Aufrufer) = Datei dieses Rechners.
   */
  public static String getProfileString(Ebus ebus, String datei, String section, String key, int modus) {
    if (datei == null || section == null || key == null)
      return "";
    Vector zeilen;
    synchronized (ini_sync) {
      zeilen = lesen(datei);
    }
    if (zeilen == null)
      return "";
    boolean imAbschnitt = false;
    for (int i = 0; i < zeilen.size(); i++) {
      String z = ((String) zeilen.elementAt(i)).trim();
      if (z.startsWith("[")) {
        imAbschnitt = abschnitt(z).equalsIgnoreCase(section.trim());
        continue;
      }
      if (!imAbschnitt || z.startsWith(";"))
        continue;
      int p = z.indexOf('=');
      if (p > 0 && z.substring(0, p).trim().equalsIgnoreCase(key.trim()))
        return z.substring(p + 1).trim();
    }
    return "";
  }

  /**
   * Schreibt key=value in den Abschnitt section der Ini-Datei datei; Datei und Abschnitt werden
   * bei Bedarf angelegt, ein vorhandener Eintrag ersetzt. Liefert 0, bei einem Fehler -1 (mit
   * Meldung ueber ebus, wenn angegeben). modus wie bei getProfileString.
   */
  public static int writeProfileString(Ebus ebus, String datei, String section, String key, String value, int modus) {
    if (datei == null || section == null || key == null)
      return -1;
    if (value == null)
      value = "";
    section = section.trim();
    key = key.trim();
    synchronized (ini_sync) {
      Vector zeilen = lesen(datei);
      if (zeilen == null)
        zeilen = new Vector();
      String neu = key + "=" + value;
      int abschnitt = -1;      // Zeile des Abschnittskopfs
      int letzte = -1;         // letzte Eintragszeile des Abschnitts
      boolean ersetzt = false;
      for (int i = 0; i < zeilen.size() && !ersetzt; i++) {
        String z = ((String) zeilen.elementAt(i)).trim();
        if (z.startsWith("[")) {
          if (abschnitt >= 0)
            break;
          if (abschnitt(z).equalsIgnoreCase(section)) {
            abschnitt = i;
            letzte = i;
          }
          continue;
        }
        if (abschnitt < 0)
          continue;
        if (!z.equals(""))
          letzte = i;
        int p = z.indexOf('=');
        if (!z.startsWith(";") && p > 0 && z.substring(0, p).trim().equalsIgnoreCase(key)) {
          zeilen.setElementAt(neu, i);
          ersetzt = true;
        }
      }
      if (!ersetzt) {
        if (abschnitt >= 0)
          zeilen.insertElementAt(neu, letzte + 1);
        else {
          if (zeilen.size() > 0 && !((String) zeilen.lastElement()).trim().equals(""))
            zeilen.add("");
          zeilen.add("[" + section + "]");
          zeilen.add(neu);
        }
      }
      Writer w = null;
      try {
        w = new OutputStreamWriter(new FileOutputStream(datei), CHARSET);
        for (int i = 0; i < zeilen.size(); i++) {
          w.write((String) zeilen.elementAt(i));
          w.write(System.getProperty("line.separator"));
        }
        w.close();
        return 0;
      }
      catch (Exception e) {
        if (w != null)
          try {
            w.close();
          }
          catch (Exception e2) {
          }
        if (ebus != null)
          ebus.exception1(e);
        return -1;
      }
    }
  }

  /** Zeilen der Datei, null wenn es sie nicht gibt oder sie nicht lesbar ist. */
  private static Vector lesen(String datei) {
    File f = new File(datei);
    if (!f.isFile())
      return null;
    BufferedReader in = null;
    try {
      in = new BufferedReader(new InputStreamReader(new FileInputStream(f), CHARSET));
      Vector v = new Vector();
      String z;
      while ((z = in.readLine()) != null)
        v.add(z);
      in.close();
      return v;
    }
    catch (Exception e) {
      if (in != null)
        try {
          in.close();
        }
        catch (Exception e2) {
        }
      return null;
    }
  }

  /** Name aus "[name]". */
  private static String abschnitt(String z) {
    int p = z.indexOf(']');
    return (p > 0 ? z.substring(1, p) : z.substring(1)).trim();
  }

  /**
   * Text im aktuellen Fenster an dessen Ausgabeposition (EbusWindow.cursy/cursx, Zeile/Spalte
   * wie bei __gr_cursor) mit Schrift, Stil und Farben der Ausgabe (eb_print_*); danach steht die
   * Position hinter dem Text, ohne modus 1 am Anfang der naechsten Zeile.
   */
  private static int ausgabeFenster(EbusMain ebusmain, int modus, String text) {
    EbusWindow w = ebusmain.getAktWindow();
    if (w == null && ebusmain.windows.size() > 0)
      w = (EbusWindow) ebusmain.windows.elementAt(0);
    if (w == null)
      return -1;
    javax.swing.JPanel panel = w.focus_panel;
    if (panel == null)
      panel = w.panel;
    if (panel == null && w.object instanceof EbusMask)
      panel = ((EbusMask) w.object).panel;
    if (panel == null)
      panel = ebusmain.mainframe_Panel;
    if (text.length() > 0) {
      int y = (w.cursy - 1) * (ebusmain.pixel_zeile + ebusmain.zeilen_abstand);
      int x = (w.cursx - 1) * ebusmain.pixel_spalte;
      double hoehe = ebusmain.eb_print_fontheight > 0 ? ebusmain.eb_print_fontheight : 1;
      java.awt.Font font = ebusmain.standard_font;
      if (font == null)
        font = panel.getFont();
      EbusPaintObject po = new EbusPaintObject(ebusmain, panel, y, x, hoehe, font, text,
          ebusmain.eb_print_style, 1, ebusmain.eb_print_textcolor, ebusmain.eb_print_backcolor, 0,
          ebusmain.blink_frequenz, 0, ebusmain.eb_print_font);
      synchronized (w.paintObjects) {
        w.paintObjects.add(po);
      }
      final javax.swing.JPanel p = panel;
      javax.swing.SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          p.repaint();
        }
      });
      w.cursx += text.length();
    }
    if (modus != 1) {
      w.cursy++;
      w.cursx = 1;
    }
    return 0;
  }

  /**
   * Textausgabe (__pra): kanal -1 das aktuelle Fenster (ausgabeFenster), kanal -2 die Druckausgabe von ebusmain.ebusPrintJob. Zeichenmodus
   * (gdiprint_fl 0): text wird, mit conv_fl 0 ueber EbusStatic.convertString umgesetzt, Zeichen
   * fuer Byte an den Zeichendrucker bzw. die Druckdatei (characterPrinter) angehaengt;
   * Grafikmodus: text geht als Textsatz in den Druckauftrag. modus 1: ohne Zeilenvorschub.
   * windowNr, prog, format, trenn und pos (-1 = aktuelle Position) braucht die Ausgabe nicht.
   * Liefert 0, -1 bei einem Fehler oder einem anderen Kanal. eb_line zaehlt der Aufrufer.
   */
  public static int outputAlpha(int windowNr, Object prog, int kanal, String format, int modus, String text,
      String trenn, EbusMain ebusmain, int pos) {
    if (text == null)
      text = "";
    if (ebusmain == null)
      return -1;
    if (kanal == -1)
      return ausgabeFenster(ebusmain, modus, text);
    if (kanal != -2 || ebusmain.ebusPrintJob == null)
      return -1;
    EbusPrintJob job = ebusmain.ebusPrintJob;
    if (job.gdiprint_fl == 1) {
      job.out(text, 0, false, false);
      if (modus != 1)
        job.newLine();
      return 0;
    }
    if (ebusmain.conv_fl == 0)
      text = EbusStatic.convertString(ebusmain, text);
    if (modus != 1)
      text = text + "\r\n";
    OutputStream out = null;
    try {
      out = new FileOutputStream(job.characterPrinter, true);
      out.write(text.getBytes(CHARSET));
      out.close();
      return 0;
    }
    catch (Exception e) {
      if (out != null)
        try {
          out.close();
        }
        catch (Exception e2) {
        }
      ebusmain.setErrorText(e);
      // je Druckauftrag nur eine Meldung, nicht eine je Zeile
      if (fehlerJob == job)
        return -1;
      fehlerJob = job;
      ebusmain.__sysmes(ebusmain.getString("Fehler beim Schreiben in die Datei") + " " + job.characterPrinter + ": "
          + ebusmain.e_errortext);
      return -1;
    }
  }
}
