import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

/**
 * Laufzeit des Hauptprogramms: Unterprogramme, Masken-Synchronisation, Makros, Variablen,
 * Selects, Druckausgabe und die Anbindung an den 2-Tier-Server. Das Hauptprogramm (z.B.
 * Pfaktura) erbt von EbusMain und ueberschreibt die Rueckrufe fuer seine Masken und Makros.
 */
public class EbusMain extends Ebus {

  /** Das Hauptprogramm selbst (die Programme sprechen es als ebusmain an). */
  public EbusMain ebusmain = this;

  // ----- Unterprogramme -----
  /** Laufende Programme: Element 0 das Hauptprogramm, dann die gerade gestarteten Unterprogramme. */
  public Vector unterprogramme = new Vector(10, 10);
  /** Alle je erzeugten Unterprogramme (addSubProg), Index = ebusSubProgNr. */
  public Vector subProgList = new Vector(10, 10);

  // ----- Indexdateien -----
  public Vector indexFiles = new Vector(10, 10);
  /** Status der letzten Dateioperation (0 ok, 1051 Dateiende, 1901 Satz gesperrt, ...). */
  public int ok1 = 0;
  public int ok2 = 0;
  /** true: Schluessel ohne OEM-Umsetzung (Daten im ANSI-Zeichensatz). */
  public boolean ansi = true;
  /** 0: Druck-/Ausgabetexte werden mit EbusStatic.convertString umgesetzt, 1: unveraendert. */
  public int conv_fl = 0;
  /** 1: Lesen mit Sperre sperrt den Satz; Selects schalten das zeitweise ab. */
  public int lock_fl = 1;

  // ----- Selects -----
  public Vector selects = new Vector(10, 10);
  public int select_ymax = 0;
  public int select_xmax = 0;
  /** 1: Listen (__sel) in aufsteigender Schluesselfolge, 0: absteigend. */
  public int select_ascending_fl = 1;
  public String eb_sel_checkboxchar = "";
  public String eb_sel_color = "";
  public int eb_sel = 0;
  public String eb_on_selectline_columns = "";
  /** Spaltenbreiten der naechsten Liste (__sela), ";"-getrennt; "" berechnet sie aus dem Inhalt. */
  public String eb_sela_columns = "";
  /** Auswahlart der naechsten Liste (__sela): 0 eine Zeile, 1 ein Bereich, sonst mehrere Bereiche. */
  public int eb_sela_selection = 0;
  /** Abstand in ms, in dem Programme mit __ink nach Tasten fragen. */
  public int eb_inkey_interval = 1000;
  public int eb_border = 0;

  // ----- Makro-Schnittstelle -----
  public String eb_adata = "";
  /** Sammelt im 2-Tier-Betrieb die Client-Auftraege (Anzeigen, Freigaben) der naechsten Maske. */
  public Vector v5 = new Vector(10, 10);
  /** Tasten zum Zurueckstellen in den Tastaturpuffer (__ungetchar), im Format von keyPressedToString. */
  public String e_curu = tasteAlsString(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);   // Cursor unten
  public String e_esc = tasteAlsString(KeyEvent.VK_ESCAPE, (char) 27);
  public String e_ret = tasteAlsString(KeyEvent.VK_ENTER, '\n');
  public String e_tabr = tasteAlsString(KeyEvent.VK_TAB, '\t');
  public String e_gr_menue = "";

  // ----- Bildschirm-Einstellungen des Programms -----
  public int eb_center = 0;
  public int eb_icon_type = 0;
  public int eb_tabcon = 1;                 // tab position (1 top, 2-4 as the Controls page offers)
  public int eb_tabcon_bitmapmode = 0;
  public double eb_tabcon_headersize = 1.5;
  public int eb_tooltip_delay = 0;
  public int eb_optimize_2t = 0;
  public int multilang_fl = 0;
  public long no_fl = 0;
  public int eb_print_font = 0;
  public double eb_print_fontheight = 1;
  public int eb_print_style = 0;

  // ----- Report -----
  public EbusReport akt_report = null;
  public int eb_line = 0;
  public int eb_page = 1;
  public int eb_rep_lg = 60;
  public int e_rep_br = 80;
  public int eb_repformat = 0;
  public int eb_repminsize_y = 0;
  public int eb_repminsize_x = 0;
  public int e_repend = 0;
  public int e_repcolumn = 0;
  public int e_repfieldlen = 0;
  public int e_datablocklength = 0;
  public int e_endblocklength = 0;
  public int e_groupblocklength = 0;
  public int rep_flag = 0;
  public int rep_repeat = 0;

  // ----- Druck -----
  public EbusPrintJob ebusPrintJob = null;
  public EbusPrintJob ebusPrintJob2 = null;
  public int autorecorder_fl = 0;
  public int recorder_fl = 0;
  public int show_f1button = 0;
  public String eb_lp_recorder_file = "";
  /** Zeichensatz der Zeichenausgabe (EbusStatic.convertString), "" = unveraendert. */
  public String output_charset = "";
  public int eb_lp_dpi_x = 0;
  public int eb_lp_dpi_y = 0;
  public int eb_lp_orientation = 1;
  public int eb_lprint_orientation = 1;
  public int eb_lprintmode = 0;
  public int eb_lpfont = 0;
  public int eb_lpfontheight = 0;
  public double eb_lpfontwidth = 0;
  public int eb_lpgrid_zeilen = 60;
  public int eb_lpgrid_spalten = 80;
  public int eb_get_lpgridcursor = 0;
  public double gr_lp_y_offset = 0;
  public double gr_lp_x_offset = 0;
  public int gr_lpcolor_v = 0;
  public int gr_lpcolor_h = 15;
  /** Temporaere Dateien (Druckbilder, HTML), die beim Programmende geloescht werden. */
  public Vector loesch_dateien = new Vector(10, 10);

  // ----- 2-Tier -----
  /** Der Server, in dem das Programm laeuft (null im 1-Tier-Betrieb). */
  public Ebus_2T_Server iserver = null;
  /** Dateisystem-Sicht des Servers fuer den Dateiauswahldialog des Clients. */
  public EbusFileSystemView fsv = null;

  // ----- Masken -----
  /** Wartende Maskenaufrufe (EbusMaskSync), nur unter synchronized(mask_sync) benutzt. */
  public Vector mask_sync = new Vector(10, 10);
  private int akt_maske = 0;
  private int akt_ebusmask = 0;


  /** Tastenstring einer Taste ohne Umschalttasten, wie ihn keyPressedToString liefert. */
  private String tasteAlsString(int keyCode, char keyChar) {
    try {
      KeyEvent ke = new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar);
      return keyPressedToString(ke);
    }
    catch (Exception e) {
      exception(e);
    }
    return "";
  }

  // ===============================================================
  // Unterprogramme
  // ===============================================================

  /** Traegt ein Unterprogramm in subProgList ein und liefert seine Nummer (ebusSubProgNr). */
  public int addSubProg(EbusSubProg esp) {
    synchronized (subProgList) {
      subProgList.add(esp);
      return subProgList.size() - 1;
    }
  }

  /**
   * Sucht ein schon erzeugtes Unterprogramm nach Namen. Gross-/Kleinschreibung zaehlt nicht: die
   * Programme tragen sich mit ihrem e_progname in Kleinbuchstaben ein ("pstamm"), gesucht wird
   * nach "Pstamm". null, wenn keins existiert.
   */
  public EbusSubProg getSubProg(String name) {
    synchronized (subProgList) {
      for (int i = 0; i < subProgList.size(); i++) {
        EbusSubProg esp = (EbusSubProg) subProgList.elementAt(i);
        if (esp != null && esp.prog != null && esp.name != null && esp.name.equalsIgnoreCase(name))
          return esp;
      }
    }
    return null;
  }

  /**
   * Startet ein Unterprogramm (subbegin) und wartet, bis es endet. nr ist der Index, den es in
   * unterprogramme erhaelt; danach werden seine Eintraege (und die aller von ihm gestarteten
   * Programme) aus unterprogramme und onKeyVector entfernt. Liefert den Exitcode des Programms,
   * -1 bei einem Fehler.
   */
  public int runSubProg(EbusSubProg esp, int nr) {
    int rc = -1;
    try {
      rc = esp.prog.subbegin();
    }
    catch (Exception e) {
      exception(e);
      rc = -1;
    }
    synchronized (unterprogramme) {
      if (nr > 0) {
        while (unterprogramme.size() > nr)
          unterprogramme.removeElementAt(unterprogramme.size() - 1);
      }
    }
    synchronized (onKeyVector) {
      if (nr > 0) {
        while (onKeyVector.size() > nr)
          onKeyVector.removeElementAt(onKeyVector.size() - 1);
      }
    }
    return rc;
  }

  // ===============================================================
  // Makros
  // ===============================================================

  /**
   * Fuehrt ein Makro des Hauptprogramms aus. Standard: __macros(nr, syncKey) und ein Retcode mit
   * den aktuellen Transfer-Werten; Programme mit eigener Sprungsteuerung ueberschreiben das.
   */
  public EbusMacroRetcode starteMacro(int nr, EbusMacroData mdata) {
    int oldEfenr = e_fenr;
    boolean oldOnKey = onKey_changed;
    if (mdata.e_fenr != -1)
      e_fenr = mdata.e_fenr;
    onKey_changed = false;
    int rc = 1;
    try {
      rc = __macros(nr, mdata.syncKey);
    }
    catch (Exception e) {
      exception(e);
    }
    if (mdata.do_display == 1)
      __displayAll(0);
    EbusMacroRetcode retcode = new EbusMacroRetcode(this, rc, false, 0, 0, 0, -1, 0, eb_trans, eb_ndata, eb_adata,
                                                    false, displayAll, endselect, eb_sela, eb_sel_pos);
    synchronized (selrefresh_sync) {
      retcode.selrefresh = selrefresh;
      selrefresh = null;
    }
    onKey_changed = oldOnKey;
    e_fenr = oldEfenr;
    return retcode;
  }

  /**
   * Makroaufruf vom Server oder einem Socket-Thread: eine Exception aus starteMacro geht an
   * exception und wird durch den Standard-Retcode ersetzt.
   */
  public EbusMacroRetcode macro_thread(int nr, EbusMacroData mdata) {
    try {
      return starteMacro(nr, mdata);
    }
    catch (Exception e) {
      exception(e);
    }
    return EbusStatic.standardEbusMacroRetcode();
  }

  // ===============================================================
  // Masken
  // ===============================================================

  /**
   * Baut Maske aktuelle_maske auf. Das Hauptprogramm ueberschreibt das mit seinen Masken; ohne
   * Masken wird ein Wartender sofort mit -1 freigegeben, damit er nicht haengt.
   */
  public void __masken(int aktuelle_maske, EbusSyncObject syncobject, int anf_index, int direct, int call) {
    if (syncobject != null) {
      synchronized (syncobject) {
        syncobject.returnCode = -1;
        syncobject.notify();
      }
    }
  }

  /** Merkt sich die aktuelle Maske (Programm-Maskennummer und EbusMask-Index). */
  public void __setAktMask(int maske, int ebusmask) {
    akt_maske = maske;
    akt_ebusmask = ebusmask;
  }

  /**
   * Zeigt Feld nr der Maske ebusindex an (nr <= 0: alle), display 1 liefert den Feldinhalt. Die
   * Felder gehoeren dem Hauptprogramm, das diese Methode ueberschreibt; ohne Masken gibt es nichts
   * anzuzeigen.
   */
  public Object __display(int ebusindex, int nr, int display) {
    return null;
  }

  /** Alle Felder der aktuellen Maske neu anzeigen. */
  public void __displayAll(int display) {
    __display(akt_maske, display, 0);
  }

  /**
   * Weist der Variablen zu Feld i_fldnr der Maske dkfz den eingegebenen Wert zu. Die Variablen
   * gehoeren dem Hauptprogramm, das diese Methode ueberschreibt; ohne Masken gibt es keine.
   */
  public void __setValue(int dkfz, int i_fldnr, String value) {
  }

  /** Leert die Felder der ";"-Liste feldMaskennr (ueber __setValue mit ""). */
  public void __fclear(int unterprogNr, String feldMaskennr) {
    int count = EbusStatic.__instcount(feldMaskennr, ";");
    for (int i = 1; i <= count; i++) {
      try {
        int feldnr = Integer.decode(EbusStatic.substr(feldMaskennr, ";", i).trim()).intValue();
        __setValue(unterprogNr, feldnr, "");
      }
      catch (Exception e) {
        // Eintrag ohne gueltige Feldnummer: uebergehen
      }
    }
  }

  /**
   * Gibt alle Wartenden frei (returnCode -1) und entfernt sie; Menue-Wartende (menue_wait)
   * bleiben stehen.
   */
  public void __notifyAll() {
    synchronized (mask_sync) {
      for (int i = 0; i < mask_sync.size(); i++) {
        EbusMaskSync ms = (EbusMaskSync) mask_sync.elementAt(i);
        if (ms.object != null && !ms.menue_wait) {
          synchronized (ms.object) {
            ms.object.returnCode = -1;
            ms.object.notify();
          }
        }
      }
      int i = 0;
      while (i < mask_sync.size()) {
        if (((EbusMaskSync) mask_sync.elementAt(i)).menue_wait)
          i++;
        else
          mask_sync.removeElementAt(i);
      }
    }
  }

  /**
   * Maske maske mit Zaehler count ist beendet: ihr Wartender bekommt rc und wird entfernt; bei
   * tabcontrolnr != 0 ebenso alle Masken desselben Tab-Controls.
   */
  public void __notify(int maske, int count, int rc, int tabcontrolnr) {
    synchronized (mask_sync) {
      for (int i = 0; i < mask_sync.size(); i++) {
        EbusMaskSync ms = (EbusMaskSync) mask_sync.elementAt(i);
        if (ms.masknr == maske && ms.id == count && !ms.menue_wait) {
          wecken(ms, rc);
          mask_sync.removeElementAt(i);
          int j = 0;
          while (j < mask_sync.size()) {
            EbusMaskSync ms1 = (EbusMaskSync) mask_sync.elementAt(j);
            if (tabcontrolnr != 0 && tabcontrolnr == ms1.tabcontrolNr) {
              wecken(ms1, rc);
              mask_sync.removeElementAt(j);
            }
            else
              j++;
          }
          return;
        }
      }
    }
  }

  private void wecken(EbusMaskSync ms, int rc) {
    if (ms.object == null)
      return;
    synchronized (ms.object) {
      ms.object.returnCode = rc;
      ms.object.notify();
    }
  }

  // ===============================================================
  // Variablen (vom Server / von Listen aus)
  // ===============================================================

  // Die Programmvariablen (h_NN) gehoeren dem Hauptprogramm, das die folgenden Zugriffe
  // ueberschreibt; EbusMain selbst hat keine.

  /** Programmvariable varnr (Zahlen als Double, Arrays als Array); ohne Programmvariablen null. */
  public Object getVar(int varnr) {
    return null;
  }

  /** Setzt Programmvariable varnr; ohne Programmvariablen gibt es nichts zu setzen. */
  public void setVar(int varnr, Object val) {
  }

  /** Element index der Zahlen-Array-Variablen varnr; ohne Programmvariablen null. */
  public Double getDoubleArray(int varnr, int index) {
    return null;
  }

  /** Setzt ein Element einer Zahlen-Array-Variablen; ohne Programmvariablen nichts zu tun. */
  public void setDoubleArray(int varnr, int index, double value) {
  }

  /** Setzt ein Element einer Ganzzahl-Array-Variablen; ohne Programmvariablen nichts zu tun. */
  public void setIntArray(int varnr, int index, long value) {
  }

  /** Text-Array-Variable varnr ab index; ohne Programmvariablen null. */
  public String[] getStringArray(int varnr, int index) {
    return null;
  }

  /** Setzt Elemente einer Text-Array-Variablen ab index; ohne Programmvariablen nichts zu tun. */
  public void setStringArray(int varnr, String values[], int index) {
  }

  /** Exitcode des Hauptprogramms, das ihn selbst fuehrt und diese Methode ueberschreibt; sonst 0. */
  public int getExitCode() {
    return 0;
  }

  // ===============================================================
  // Tasten- und Ereignismakros
  // ===============================================================

  /** Tastenbelegung des Hauptprogramms als Text (__getmacros). */
  public String getOnKeyMacros() {
    EbusOnKey[] keys = hauptprogrammTasten();
    if (keys == null)
      return "";
    return __getmacros(keys, 0);
  }

  /** Uebernimmt eine Tastenbelegung als Text (__putmacros) fuer das Hauptprogramm. */
  public void setOnKeyMacros(String keyMacro) {
    EbusOnKey[] keys = hauptprogrammTasten();
    if (keys == null)
      return;
    __putmacros(0, this, keys, 0, keyMacro, 0);
  }

  /** Die mit __onfu(-99, 0, ...) uebergebenen Tasten des Hauptprogramms. */
  private EbusOnKey[] hauptprogrammTasten() {
    synchronized (onKeyVector) {
      if (onKeyVector.size() > 0)
        return (EbusOnKey[]) onKeyVector.elementAt(0);
    }
    return null;
  }

  /** Kopie der Belegung von Ereignis eventNr, null wenn das Ereignis nicht belegt ist. */
  public EbusOnEventData getOnEventMacro(int eventNr) {
    if (eventNr < 0 || eventNr >= onEvent.length || onEvent[eventNr] == null)
      return null;
    return new EbusOnEventData(onEvent[eventNr].unterprogNr, onEvent[eventNr].macroNummer,
                               onEvent[eventNr].ebusSubProgNr);
  }

  // ===============================================================
  // Selects
  // ===============================================================

  /**
   * Zeilen des Selects select (EbusSelect.getSelect); null, wenn es den Select nicht gibt. Mit
   * executeFlag 25 wird der Select danach beendet.
   */
  public String[] getSelect(int select, int executeFlag, String datex) {
    EbusSelect es = null;
    synchronized (selects) {
      if (select >= 0 && select < selects.size())
        es = (EbusSelect) selects.elementAt(select);
    }
    if (es == null)
      return null;
    String[] v = es.getSelect(executeFlag, datex);
    if (executeFlag == 25)
      selectBeenden(select);
    return v;
  }

  /**
   * Beendet Select select. Sein Platz wird null (die Nummern der anderen bleiben gueltig),
   * null-Plaetze am Ende werden entfernt.
   */
  public void selectBeenden(int select) {
    EbusSelect es = null;
    synchronized (selects) {
      if (select < 0 || select >= selects.size())
        return;
      es = (EbusSelect) selects.elementAt(select);
      selects.setElementAt(null, select);
      while (selects.size() > 0 && selects.elementAt(selects.size() - 1) == null)
        selects.removeElementAt(selects.size() - 1);
    }
    if (es != null)
      es.beenden();
  }

  // ===============================================================
  // Druckausgabe
  // ===============================================================

  /**
   * Druckbefehle: 0 laufende Druckausgabe abschliessen (drucken bzw. Vorschau) und eine neue
   * oeffnen ("@Drucker", Dateiname fuer die Zeichenausgabe oder "" = bisheriger bzw.
   * Standarddrucker); 1 Schriftname, 2 Schriftstil, 3 Schrifthoehe (Twips), 4 Schriftbreite
   * (Twips, 0 = aus der Hoehe), 10 Schriftwerte zuruecksetzen. Liefert 1, -1 bei unbekanntem
   * Befehl oder Fehler.
   */
  public int __printcmd(int kz, String s) {
    if (s == null)
      s = "";
    try {
      switch (kz) {
        case 0: {
          String printer = EbusStatic.__noblank(1, s);
          EbusPrintJob alt = ebusPrintJob;
          if (alt != null) {
            if (keinDruckdienst(alt)) {
              // Seiten fuer den Drucker, aber kein Druckdienst: melden statt im Druck zu scheitern
              __sysmes(getString("Kein Drucker vorhanden.") + " " + getString("Der Druckauftrag wird verworfen."));
              alt.drucken = false;
            }
            alt.start();
            if (printer.equals(""))
              printer = (alt.printer.equals("") && alt.gdiprint_fl == 0) ? alt.characterPrinter : "@" + alt.printer;
          }
          boolean zeichenDatei = !printer.equals("") && printer.charAt(0) != '@';
          if (!zeichenDatei && printer.length() > 0)
            printer = printer.substring(1);
          EbusPrintJob neu = new EbusPrintJob(this, zeichenDatei ? "" : printer);
          neu.printer = zeichenDatei ? "" : printer;
          // Zeichenausgabe (gdiprint_fl 0): auf den Drucker bzw. in die Datei, sonst ans Geraet
          // des Systems, das der Druckauftrag selbst waehlt
          if (!printer.equals(""))
            neu.characterPrinter = printer;
          ebusPrintJob = neu;
          return 1;
        }
        case 1:
          eb_lpfontname = s;
          if (ebusPrintJob != null)
            ebusPrintJob.add(0, "N;" + s);
          return 1;
        case 2:
          eb_lpfont = __atoi(s);
          if (ebusPrintJob != null)
            ebusPrintJob.add(0, "F;" + eb_lpfont);
          return 1;
        case 3:
          eb_lpfontheight = __atoi(s);
          if (ebusPrintJob != null)
            ebusPrintJob.add(0, "h;" + eb_lpfontheight);
          return 1;
        case 4:
          eb_lpfontwidth = __atod(s);
          if (ebusPrintJob != null)
            ebusPrintJob.add(0, "w;" + eb_lpfontwidth);
          return 1;
        case 10:
          eb_lpfont = 0;
          eb_lpfontheight = 0;
          eb_lpfontwidth = 0;
          if (ebusPrintJob != null) {
            ebusPrintJob.add(0, "F;0");
            ebusPrintJob.add(0, "h;0");
            ebusPrintJob.add(0, "w;0");
          }
          return 1;
      }
    }
    catch (Exception e) {
      exception(e);
    }
    return -1;
  }

  /**
   * true, wenn job beim Abschluss (EbusPrintJob.start) Seiten auf einen Drucker geben wuerde -
   * nicht als Bild, Vorschau, Recorderdatei oder ueber den Client - und es keinen Druckdienst gibt.
   */
  private boolean keinDruckdienst(EbusPrintJob job) {
    if (!job.drucken || job.gdiprint_fl != 1)
      return false;
    if (!job.lprint_to_image.equals("") || autorecorder_fl == 1 || client_ist_applet || client != null)
      return false;
    if (recorder_fl == 1 && !EbusStatic.__noblank(1, eb_lp_recorder_file).equals(""))
      return false;
    return java.awt.print.PrinterJob.lookupPrintServices().length == 0;
  }

  /** Seitenraster fuer den Druck: zeilen x spalten Zeichen je Seite. */
  public void __gr_lpgridsetting(int zeilen, int spalten) {
    eb_lpgrid_zeilen = zeilen;
    eb_lpgrid_spalten = spalten;
    if (ebusPrintJob != null)
      ebusPrintJob.add(0, "G;" + zeilen + ";" + spalten);
  }

  /**
   * Textausgabe: kanal -1 Fenster (an der Cursorposition), -2 Druckausgabe; modus 1 ohne
   * Zeilenvorschub. Die Ausgabe selbst macht EbusFile.outputAlpha.
   */
  public int __pra(int windowNr, Object prog, int pos, int kanal, String format, int modus, String text, String trenn) {
    if (kanal == -2 && ebusPrintJob == null)
      __printcmd(0, "");
    return EbusFile.outputAlpha(windowNr, prog, kanal, format, modus, text, trenn, this, pos);
  }

  /** Leerzeile auf der Druckausgabe (im Report: naechste Zeile des Reports). */
  public void __newline() {
    if (akt_report != null) {
      akt_report.newline();
      return;
    }
    if (ebusPrintJob == null)
      __printcmd(0, "");
    if (ebusPrintJob.gdiprint_fl == 0)
      EbusFile.outputAlpha(0, null, -2, "", 0, "", " ", this, -1);
    else
      ebusPrintJob.newLine();
    eb_line++;
  }

  // ===============================================================
  // 2-Tier
  // ===============================================================

  /**
   * Konfigurationsmaske auf Wunsch des Clients: Ebusconfig_2T laeuft als Unterprogramm auf einem
   * eigenen Thread, damit der RMI-Aufruf des Clients zurueckkehrt, waehrend die Maske seine
   * Oberflaeche steuert.
   */
  public void konfigurationsMaske_2T() {
    final EbusMain main = this;
    Thread t = new Thread(new Runnable() {
      public void run() {
        try {
          Ebusconfig_2T kfg = new Ebusconfig_2T(main, client, programmobject);
          runSubProg(new EbusSubProg(main, "Ebusconfig", kfg), unterprogramme.size());
        }
        catch (Exception e) {
          exception(e);
        }
      }
    });
    t.start();
  }

  /** Neue Dateisystem-Sicht fuer einen Dateiauswahldialog des Clients. */
  public void fsv_init(String pfad) {
    // The view needs no start path: the dialog asks for its directories through fsv_* calls.
    fsv = new EbusFileSystemView();
  }

  /** Liest eine Datei des Servers ganz ein (fuer den Client). */
  public EbusBytes holeDatei(String name) {
    FileInputStream in = null;
    try {
      File f = new File(name);
      byte[] b = new byte[(int) f.length()];
      in = new FileInputStream(f);
      int n = 0;
      while (n < b.length) {
        int r = in.read(b, n, b.length - n);
        if (r < 0)
          break;
        n += r;
      }
      return new EbusBytes(b, n, null);
    }
    catch (Exception e) {
      setErrorText(e);
      return new EbusBytes(null, -1, e);
    }
    finally {
      try {
        if (in != null)
          in.close();
      }
      catch (Exception e) {
      }
    }
  }

  // Variablen des Programms, die der Client ueber den Server liest und setzt (var_holen,
  // var_setzen, ...): 4 eb_trans (Exitcode einer Messagebox), 5 reorgAbbruch (Abbruch einer
  // Reorganisation); die uebrigen Nummern sind die Laufzeitvariablen (variable_holen).

  public int __var_holen(int nummer) {
    switch (nummer) {
      case 4: return eb_trans;
      case 5: return reorgAbbruch;
    }
    return variable_holen(nummer);
  }

  public double __var_holen_double(int nummer) {
    return variable_holen_double(nummer);
  }

  public String __var_holen_string(int nummer) {
    return variable_holen_string(nummer);
  }

  public void __var_setzen(int nummer, int wert) {
    switch (nummer) {
      case 4: eb_trans = wert; return;
      case 5: reorgAbbruch = wert; return;
    }
    if (nummer >= 0 && nummer < varInt.length)
      varInt[nummer] = wert;
  }

  public void __var_setzen_string(int nummer, String wert) {
    variable_setzen_string(nummer, wert);
  }



  // ----- Indexdateien (EbusIndexFile) -----

  /** File number n (the first constructor argument), else position n in indexFiles; null if none. */
  public EbusIndexFile getIndexFile(int n) {
    for (int i = 0; i < indexFiles.size(); i++) {
      EbusIndexFile f = (EbusIndexFile) indexFiles.elementAt(i);
      if (f != null && f.dateiNr == n) return f;
    }
    if (n >= 1 && n <= indexFiles.size()) return (EbusIndexFile) indexFiles.elementAt(n - 1);
    return null;
  }

  /** Files n, or all of them for 999. */
  private java.util.Vector<EbusIndexFile> indexDateien(int n) {
    java.util.Vector<EbusIndexFile> v = new java.util.Vector<EbusIndexFile>();
    if (n == 999) {
      for (int i = 0; i < indexFiles.size(); i++)
        if (indexFiles.elementAt(i) != null) v.add((EbusIndexFile) indexFiles.elementAt(i));
    }
    else {
      EbusIndexFile f = getIndexFile(n);
      if (f != null) v.add(f);
    }
    return v;
  }

  private int keineDatei(int n) {
    ok1 = 1060;
    ok2 = n;
    e_errortext = getString("Datei ist nicht vorhanden") + ": " + n;
    return -1;
  }

  /**
   * Opens every file of indexFiles; modus 1 creates the missing ones. -1 (with a message) when one
   * cannot be opened, else 1.
   */
  public int __indexOpen(int modus) {
    for (int i = 0; i < indexFiles.size(); i++) {
      EbusIndexFile f = (EbusIndexFile) indexFiles.elementAt(i);
      if (f == null) continue;
      if (f.open(modus == 1) == -1) {
        String text = e_errortext;
        __sysmes(getString("Datei kann nicht geöffnet werden") + " " + f.dateiname + ": " + text);
        ok1 = ok1 == 0 ? 1070 : ok1;
        e_errortext = text;
        return -1;
      }
    }
    ok1 = 0;
    ok2 = 0;
    return 1;
  }

  /** Closes every file of indexFiles and releases their locks (the flag comes from the server's shutdown). */
  public void __indexClose(boolean alle) {
    for (int i = 0; i < indexFiles.size(); i++) {
      EbusIndexFile f = (EbusIndexFile) indexFiles.elementAt(i);
      if (f != null) f.close();
    }
  }

  /** Sets the directory of files von..bis (1-based positions in files, 999 = to the end); "" = working directory. */
  public int __ipath(java.util.Vector files, int von, int bis, String pfad) {
    int anzahl = 0;
    for (int i = Math.max(1, von); i <= bis && i <= files.size(); i++) {
      EbusIndexFile f = (EbusIndexFile) files.elementAt(i - 1);
      if (f == null) continue;
      f.path = pfad == null ? "" : pfad;
      anzahl++;
    }
    return anzahl;
  }

  /** Operating mode of file n (999 all): 1 reads with lock take record locks, 0 they don't. */
  public int __opmode(int n, int modus) {
    java.util.Vector<EbusIndexFile> v = indexDateien(n);
    if (v.isEmpty()) return keineDatei(n);
    for (EbusIndexFile f : v) f.opmode = modus;
    return 1;
  }

  /** Clears the fields of file n. */
  public int __initialize(int n) {
    java.util.Vector<EbusIndexFile> v = indexDateien(n);
    if (v.isEmpty()) return keineDatei(n);
    for (EbusIndexFile f : v) f.initialize();
    return 1;
  }

  /** The fields of file n as one string (all fields in storage form, one after the other). */
  public String __recrd(int n) {
    EbusIndexFile f = getIndexFile(n);
    if (f == null) { keineDatei(n); return ""; }
    StringBuilder b = new StringBuilder();
    for (int i = 1; i <= f.feldanzahl; i++) if (f.feldwert[i] != null) b.append(f.feldwert[i]);
    return b.toString();
  }

  /** Puts a string from __recrd back into the fields of file n. */
  public int __setRecord(int n, String satz) {
    EbusIndexFile f = getIndexFile(n);
    if (f == null) return keineDatei(n);
    if (satz == null) satz = "";
    int pos = 0;
    for (int i = 1; i <= f.feldanzahl; i++) {
      if (f.feldwert[i] == null) continue;
      int bis = Math.min(satz.length(), pos + f.feldlaenge[i]);
      f.set(i, pos < bis ? satz.substring(pos, bis) : "");
      pos += f.feldlaenge[i];
    }
    return 1;
  }

  /**
   * modus 1: the record locks of file n (999 all) stay until __nounlock(n,0); 0: releases them and
   * lets reads and writes release locks again.
   */
  public int __nounlock(int n, int modus) {
    java.util.Vector<EbusIndexFile> v = indexDateien(n);
    if (v.isEmpty()) return keineDatei(n);
    for (EbusIndexFile f : v) {
      synchronized (f.syncObject) {
        f.nounlock = modus == 1;
        if (modus == 0) f.alleSperrenFreigeben();
      }
    }
    return 1;
  }

  /**
   * File commands of masks: 0 read by key keyNr, 1 bind (first record at or after the fields),
   * 2 next record, 3 previous record, 4 delete, 5 save. Returns ok1 (0, 1051 end of file, ...).
   */
  public int indexFileCommand(int unterprogNr, int opcode, int fileNr, int keyNr) {
    EbusIndexFile f = getIndexFile(fileNr);
    if (f == null) { keineDatei(fileNr); return ok1; }
    switch (opcode) {
      case 0: f.read(0, 1, keyNr, 1); break;
      case 1: f.read(1, 1, keyNr, 1); break;
      case 2: f.readNext(1, keyNr); break;
      case 3: f.readPrevious(1, keyNr); break;
      case 4: f.delete(1); break;
      case 5: f.write(1); break;
      default:
        ok1 = 1062;
        ok2 = opcode;
        e_errortext = getString("Unbekannter Dateibefehl") + ": " + opcode;
    }
    return ok1;
  }

  /** Field fieldNr of file fileNr in storage form (masks show it), "" when there is none. */
  public String getIndexFileValue(int fileNr, int fieldNr) {
    EbusIndexFile f = getIndexFile(fileNr);
    if (f == null || fieldNr < 1 || fieldNr > f.feldanzahl || f.feldwert[fieldNr] == null) return "";
    return f.feldwert[fieldNr];
  }

  /** A mask value into field fieldNr of file fileNr, converted to storage form. */
  public void setIndexFileValue(int fileNr, int fieldNr, String value) {
    EbusIndexFile f = getIndexFile(fileNr);
    if (f == null || fieldNr < 1 || fieldNr > f.feldanzahl || f.feldwert[fieldNr] == null) return;
    if (value == null) value = "";
    switch (f.feldtyp[fieldNr]) {
      case 'A':
        f.feldwert[fieldNr] = __dalpha(value, f.feldlaenge[fieldNr]);
        break;
      case 'D':
        f.set(fieldNr, value.trim());
        break;
      default:
        f.feldwert[fieldNr] = __dnum(value, f.feldlaenge[fieldNr], f.feldnks[fieldNr]);
    }
  }

  /**
   * Field feld of the file named datei as text (numbers with their decimals); ok1 = -1 when the
   * file or the field is missing.
   */
  public String __fieldvalueAlpha(String datei, String feld) {
    for (int i = 0; i < indexFiles.size(); i++) {
      EbusIndexFile f = (EbusIndexFile) indexFiles.elementAt(i);
      if (f == null || !f.dateiname.equals(datei)) continue;
      for (int j = 1; j <= f.feldanzahl; j++) {
        if (!feld.equals(f.feldname[j])) continue;
        ok1 = 0;
        String w = f.feldwert[j];
        if ((f.feldtyp[j] == 'N' || f.feldtyp[j] == 'P') && f.feldnks[j] > 0) {
          try {
            return new java.math.BigDecimal(w.trim()).movePointLeft(f.feldnks[j]).toPlainString();
          }
          catch (Exception e) {
            return w;
          }
        }
        return w;
      }
      break;
    }
    ok1 = -1;
    return "";
  }

  /**
   * Reads the record of the current row (eb_sel_pos) of select list indx (twice its 1-based place
   * in selects); imm: the record is not kept locked.
   */
  public void __rdsel(int indx, boolean imm) {
    int i = indx / 2 - 1;
    if (i < 0 || i >= selects.size() || selects.elementAt(i) == null) return;
    try {
      ((EbusSelect) selects.elementAt(i)).readSelect(eb_sel_pos, imm);
    }
    catch (Exception e) {
      exception(e);
    }
  }

  /**
   * A list over file idatei in the order of key keyNr (EbusSelect); returns 1 when a record was
   * chosen (its fields are loaded), -1 when there was nothing to show, 0 on Esc, -999 when the
   * program was ended meanwhile. rahmen and
   * zeilenart (1 and 3 in every call) have no counterpart in EbusSelect, which lays the list out
   * from the program's settings; they are accepted and not used.
   */
  public int __sel(Ebus ebus, EbusMain ebusmain, Object programm, int unterprogNr,
                   int select_ymax, int select_xmax, int eb_border, int ascending_fl, String checkboxchar,
                   int warten, int exitmacro, int splithandle, int typ,
                   int idateiNr, EbusIndexFile idatei, int keyNr, int gleich,
                   String ueberschrift, String spaltenUeberschrift, int farbeSpaltenUeberschrift,
                   String farbenSpaltenUeb, int rahmen, int zeilenart, String bildzeichen, int anzeigeart,
                   int markierfeld, int markierfarbe, String felder) {
    if (idatei == null) idatei = getIndexFile(idateiNr);
    if (idatei == null) return keineDatei(idateiNr);
    EbusSelect sel = new EbusSelect(ebus, ebusmain, programm, unterprogNr, select_ymax, select_xmax,
                                    eb_border, ascending_fl, checkboxchar == null ? "" : checkboxchar,
                                    warten, exitmacro, splithandle, typ, idateiNr, idatei, keyNr, gleich,
                                    ueberschrift, spaltenUeberschrift == null ? "" : spaltenUeberschrift,
                                    farbeSpaltenUeberschrift, farbenSpaltenUeb == null ? "" : farbenSpaltenUeb,
                                    bildzeichen == null ? "" : bildzeichen, anzeigeart, markierfeld, markierfarbe,
                                    felder);
    int rc = sel.start();
    // Esc gibt 0; -999 (Maske verlassen) nur, wenn das Programm inzwischen beendet wurde
    // (Menue, Programmende: Exitcode -999)
    int exitcode = programm instanceof EbusProg ? ((EbusProg) programm).getExitCode()
                 : programm instanceof EbusMain ? ((EbusMain) programm).getExitCode() : 0;
    if (rc == 0 && (prog_ending || exitcode == -999)) return -999;
    return rc;
  }

  /**
   * Maskennummer zum Menuepunkt mnr: source_mnr[mnr] (Menuepunkt als Index der Liste), 0 wenn
   * mnr ausserhalb der Liste liegt.
   */
  public int __get_source_mnr(int[] source_mnr, int mnr) {
    if (source_mnr == null || mnr < 0 || mnr >= source_mnr.length) return 0;
    return source_mnr[mnr];
  }
}
