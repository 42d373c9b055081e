/*
 * Collects print output as lines of the form "page;type;parameters", spools them to a temporary
 * file, and later replays that file to a Java print job, into a scrolling Swing preview window, or
 * into one image file per page. The entry points out, newLine, setCursor, setGridcursor and
 * setOrientation all end in add, which also repeats the last format lines whenever the page number
 * changes. start flushes the buffer and then, depending on flags, prints, shows listeAnzeigen,
 * copies to a recorder file, or hands the file to a client. print is the one renderer used by
 * printing, by the preview panel's paintComponent and by bi_erzeugen. It seeks to one page's byte
 * range and interprets each line, keeping font, cursor and colour state in fields, so preview, the
 * scale factors and seitenPointer must be set before it runs. listeAnzeigen blocks on preview_sync
 * until previewNotify runs, which happens when the window closes, on Escape or in abbruch.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;

public class EbusPrintJob implements Printable, KeyListener, FocusListener
{

  /**
   * Null when the object was built by the client/server constructor; many branches test it to
   * choose between EbusMain settings and fixed defaults.
   */
  private EbusMain ebusmain ;
  /**
   * Runtime used for messages, translated strings, variables and error reporting; in the EbusMain
   * constructor it is the same object as ebusmain.
   */
  Ebus ebus ;
  EbusPrintJob ebusPrintJob = this ;
  private EbusWindow ebusWindow = null ;
  private Timer timer;
  /**
   * The single PrinterJob, with this object as its Printable, so every print run ends up in
   * print(Graphics, PageFormat, int).
   */
  private PrinterJob printerJob = null ;

  public PrintService printService = null ;

  /**
   * Scaled copy of a printer Graphics2D; __gr_lplen measures text with it. While
   * global_g2_erzeugen is true, print only captures this copy and returns.
   */
  private Graphics2D global_g2 = null ;
  private boolean global_g2_erzeugen = false ;

  /**
   * In-memory buffer of command lines that flush moves to the spool file. Once it is set to null
   * after the preview closes, add does nothing.
   */
  public Vector druckzeilen = null ;
  private File temp_druckfile = null ;
  private String tempdatei = null ;
  /**
   * Path of the spool file. flush writes it with writeChars, two bytes per character, and
   * temp_raf_readLine reads it back the same way.
   */
  public String temp_druckdatei = null ;
  /**
   * loeschenTempDateien deletes the spool file only while this is true.
   */
  public boolean temp_druckdatei_loeschen = true ;

  /**
   * Character buffer used by kopierenDatei; temp_h_l is its capacity, so output is written in
   * blocks of 512 characters.
   */
  private char temp_h[] = new char[512];
  private int  temp_h_l = 512 ;
  /**
   * Read handle on the spool file, shared by print, suchen2, holePreviewDatei and the page
   * indexing; temp_writer is the append handle used by flush.
   */
  private RandomAccessFile temp_raf = null ;
  private RandomAccessFile temp_writer = null ;

// Liste der Fontobjekte vom Typ EbusFont
  private Vector fontCache = new Vector(10,10);

  /**
   * Current page number, written as the first field of every stored line; out increments it on a
   * form feed, and pages are counted from 0.
   */
  public int  druck_seite = 0 ;
  /**
   * Page for which add last repeated the remembered format lines; a difference from druck_seite
   * triggers the repetition.
   */
  private int letzte_druck_seite = 0 ;
  /**
   * When true, form feeds in out are dropped without starting a new page.
   */
  public boolean ignore_chr12 = false ;

  public String printer = ""   ;
  public String characterPrinter  = ""   ;
  /**
   * Result of the last preview or print call; set to 7600 on errors during the preview wait or the
   * client call, and to 7601 when the spool file does not start with a valid header.
   */
  public int  retcode = 0     ;
  /**
   * Set by add for any line stored with neueZeile != 0; start only deletes the temporary files
   * when it is still false.
   */
  public boolean drucken = false ;
  /**
   * While true, add does not move the buffer to the file even when it holds more than 100000
   * lines.
   */
  public boolean report_laeuft = false ;

  private PageFormat pageFormat = null ;
  /**
   * Printable-area offsets in points; they are subtracted from the page size to give groesse_y and
   * groesse_x.
   */
  private double offset_y = 0 ;
  private double offset_x = 0 ;

  /**
   * Printer resolution, raised to at least 72 by parameter_drucken. The scale factors change
   * meaning by mode: 72/dpi when printing, the inverse of the zoom in the preview, and dpi/72 in
   * bi_erzeugen.
   */
  public int dpi_x  = 72  ;
  public int dpi_y  = 72  ;
  public double scale_x  = 1  ;
  public double scale_y  = 1  ;

  /**
   * Character grid of the page: rows and columns per page, changed by G and T lines.
   */
  public double zeilen  = 60.0000000 ;
  public double spalten = 80.0000000 ;

  /**
   * groesse_* is the printable area minus the offsets, in printer pixels; seitenHoehe and
   * seitenBreite are page sizes in points; pixel_pro_* is the printer-pixel size of one grid cell.
   */
  public  double groesse_y = 0 ;
  public  double groesse_x = 0 ;
  public  double seitenHoehe = 0;
  public  double seitenBreite = 0;
  public  int pixel_pro_zeile = 0  ;
  public double pixel_pro_spalte = 0 ;

  /**
   * preview selects the coordinate system in print. bild_erzeugen marks image generation, which
   * uses printer grid values without offsets. The preview_pixel_* values give the cell size in
   * points for the preview.
   */
  public boolean preview = false ; 
  private boolean bild_erzeugen = false ;
  private int preview_seite = 0;
  public int preview_pixel_pro_zeile = 0 ; 
  public double preview_pixel_pro_spalte = 0; 
  /**
   * seitenPointer holds Long file offsets: page i spans element i up to element i+1, so its size
   * is the page count plus one. dokumentPointer holds one such vector per document.
   */
  private int seitenAnzahl = 0 ;
  Vector seitenPointer = null ;
  private Vector dokumentPointer = null ;
  private int anzahl_dokumente = 0 ;
  public int akt_dokument = 0 ;
  public int orientation = 0 ;
  /**
   * 1 selects graphic printing; with 0, add stores nothing at all.
   */
  public int gdiprint_fl = 0 ;
  /**
   * Target file name for image output; when set, start and listeAnzeigen write images instead of
   * printing or showing a window.
   */
  public String lprint_to_image = "" ;
  public int tab ;
  /**
   * Drawing cursor inside the current page; print resets it at the start of each page and on
   * page-feed lines.
   */
  private int pos_y = 0    ;
  private double pos_x = 0    ;
  public String fontName = "Courier new"  ;
  /**
   * 1 when every character from 33 to 127 is as wide as the blank; this enables exact per-column
   * drawing in print.
   */
  private int fixedFont = 1  ;
  private int fontStyle = 0 ;
  /**
   * fontHoehe and fontBreite are the target font size in drawing units. fontHeight and fontWidth
   * keep the requested size in twips, divided by 20 to give points.
   */
  public int fontHoehe = 0 ;
  public double fontBreite = 0 ;
  private int fontHeight = 0 ;
  private double fontWidth = 0 ;
  /**
   * lprint_orientation is the text rotation in degrees. A nonzero lprintmode lays text out
   * leftwards from the cursor and trims proportional text from its start instead of its end.
   */
  private int lprint_orientation = 0 ;
  private int lprintmode = 0 ;

// aktuelle Fonteigenschaften :
  private Font aktFont = null ;
  /**
   * Parameters of the last font that was built; fontErzeugen returns at once when the requested
   * values match all of them.
   */
  private String aktFontName = "" ;
  private int aktFontStyle = 0 ;
  private int aktFontHoehe = 0 ;
  private double aktFontBreite = 0 ;
  private int aktFontOrientation = 0 ;

// gesicherte Fontwerte fuer Z/z
  private boolean z_aktiv = false ; 
  private int save_fontHoehe = 0 ; 
  private double save_fontBreite = 0 ; 
  private int save_fontStyle = 0 ; 
  private int save_fontOrientation = 0 ; 
  private int save_fixedFont = 0 ; 
  private String save_fontName = "" ;
  private Font save_aktFont = null ; 

  /**
   * Recorder file name; fTasteDrucken is the number of the function key that prints from the
   * preview, and 0 hides the print button.
   */
  private String  recorder_file = "" ;
  int fTasteDrucken = 1 ;

// aktuelle Farben fuer Graphics
  private Color printColorV = Color.BLACK ;
  /**
   * Background colour for text cells; print fills the background only when this is not white.
   */
  private Color printColorH = Color.WHITE ;

  /**
   * Image that print draws for 'X' lines.
   */
  public BufferedImage bi_screen = null ;

// Attribute fuer den Druckauftrag
  private PrintRequestAttributeSet printatt = new HashPrintRequestAttributeSet() ;

// Synchronisation mit Programm
  public Object preview_sync = new Object() ;
  /**
   * Set under the preview_sync lock before notify, so listeAnzeigen does not wait when the preview
   * ended before it reached wait.
   */
  public boolean preview_beendet = false ;

// Preview Fenster :
  private JPanel panel ;
  /**
   * Scroll pane around the preview panel; its view rectangle decides which pages are painted and
   * where search hits scroll to.
   */
  JScrollPane scrollPane ;

  /**
   * Preview window; it is null before listeAnzeigen and after the window is closed.
   */
  public JFrame frame = null ;

// Tooltip-Verzoegerung
  private int tooltip_delay = 0 ;

// Suchen
  private boolean start_suche = false ;
  /**
   * Search dialog with the last search text; both are kept between searches.
   */
  JDialog such_dialog = null ;
  String such_string = "" ;

// Pointer in temp_druckdatei
  private long such_pointer = -1 ;
  /**
   * Character range of the last hit inside the text part of its line, with the end included;
   * such_pointer holds the file offset of that line, and print highlights the line whose offset
   * matches.
   */
  private int such_anf = -1 ;
  private int such_end = -1 ;

  JTextField such_textfield = null ;
  JCheckBox gross_checkbox = null ;
  JCheckBox beginn_checkbox = null ;
  private Color such_background = null ;
  private Color such_foreground = null ;

  /**
   * File offset of the page that print drew last; a search starting on the current page begins
   * there.
   */
  private long akt_anf_pos = 0 ;
  /**
   * Scroll target that print sets when a highlighted hit lies outside the visible area.
   */
  private Point neue_anzeige = null ;
  /**
   * Keeps the view from jumping again to a hit that has already been brought into view.
   */
  private boolean such_angezeigt = false ;

  JButton button ;
  JButton button_suchen ;
  private JButton button_vor ;
  private JButton button_zurueck ;
  JButton such_suchen ;
  JButton such_abbrechen ;
  private JComboBox zoom ;
  private JPanel buttonLeiste ;
  private JLabel seitenAnzeige ; 


// Zuletzt gesetzte Formatattribute, werden bei Seitenwechsel wiederholt
  public double grid_zeile = 1 ;
  public double grid_spalte = 1 ;
  /**
   * Each akt_* string holds the last full line of its type (F, G, h, N, M, O, P, w); add writes
   * them again at the start of every new page.
   */
  private String akt_F = "" ;
  private String akt_G = "" ;
  private String akt_h = "" ;
  private String akt_N = "" ;
  private String akt_M = "" ;
  private String akt_O = "" ;
  private String akt_P = "" ;
  private String akt_w = "" ;
  private int akt_fontHoehe = 0 ;
  private double akt_fontBreite = 0 ;


///////////////////////////////////////////////////////

// Konstruktor fuer drucken aus Client/Server
  public EbusPrintJob (Ebus ebus, String printer, boolean ignore)
  {
    // Client/server constructor: ebusmain stays null, so EbusMain-only settings are skipped later.
    this.ebus = ebus ;

    ebusmain = null ;

//  fuehrendes @ im Druckernamen entfernen
    if (printer.length() > 0 && printer.charAt(0) == '@')
    {
      printer = printer.substring(1) ;
    }

    // The trimmed name is later compared exactly with PrintService names to pick a printer.
    this.printer = EbusStatic.__loeblank(printer);

// Hole Standarddrucker
    printService = PrintServiceLookup.lookupDefaultPrintService();

//  Wenn Name nicht angegeben, Standarddrucker benutzen
    if (printService != null && this.printer.equals ("") && gdiprint_fl == 1)
      this.printer = printService.getName();

    // When no name is given and character mode is in use, a platform device name is used instead:
    // "prn" on Windows, "/dev/lp" elsewhere.
    characterPrinter = this.printer ;
    if (characterPrinter.equals ("") && gdiprint_fl == 0)
    {
      String os = System.getProperty("os.name").toUpperCase();
      if (os.indexOf("WINDOWS") >= 0) characterPrinter = "prn" ;
      else                            characterPrinter = "/dev/lp" ;
    }

    // Must run last, because it reads the printer name and the EbusMain settings set above.
    createEbusPrintJob () ;
  }

//////////////////////////////////////////////////////////////////////////

// Konstruktor fuer LineBuffer Objekt
  public EbusPrintJob (EbusMain ebusmain, String printer)
  {
    // EbusMain constructor: ebus and ebusmain are the same object, so the grid, offset and font
    // settings of EbusMain apply.
    this.ebusmain = ebusmain ;
    ebus = this.ebusmain ;

//  fuehrendes @ im Druckernamen entfernen
    if (printer.length() > 0 && printer.charAt(0) == '@')
    {
      printer = printer.substring(1) ;
    }

    this.printer = EbusStatic.__loeblank(printer);

// Hole Standarddrucker
    printService = PrintServiceLookup.lookupDefaultPrintService();

//  Wenn Name nicht angegeben, Standarddrucker benutzen
    if (printService != null && this.printer.equals ("") && gdiprint_fl == 1)
      this.printer = printService.getName();

    characterPrinter = this.printer ;
    if (characterPrinter.equals ("") && gdiprint_fl == 0)
    {
      String os = System.getProperty("os.name").toUpperCase();
      // The fallback device here is "prn" on Windows and "/dev/lp0" elsewhere.
      if (os.indexOf("WINDOWS") >= 0) characterPrinter = "prn" ;
      else                            characterPrinter = "/dev/lp0" ;
    }

    createEbusPrintJob () ;
  }
  /**
   * Shared setup for both constructors: it reads settings, selects the printer, builds the page
   * format and writes the document marker and header lines into the buffer.
   */
  private void createEbusPrintJob ()
  {

    // Colours used to highlight search hits in the preview.
    such_background = ebus.hilite_background ;
    such_foreground = ebus.hilite_foreground ;

    String os = System.getProperty("os.name").toLowerCase();
    if (os.indexOf("windows") < 0) this.fontName = "Courier";
    this.fontName = ebus.eb_lpfontname ;
    // Without EbusMain only the graphic-print flag is taken; otherwise the grid size, orientation
    // and offsets come from its settings.
    if (ebusmain == null)
    {
      gdiprint_fl = ebus.gr_gdiprint_fl ;
    }
    else
    {
      zeilen  = (double) ebusmain.eb_lpgrid_zeilen ;
      spalten = (double) ebusmain.eb_lpgrid_spalten ;
      gdiprint_fl = ebus.gr_gdiprint_fl ;
      orientation = ebusmain.eb_lp_orientation ;
      offset_y = ebusmain.gr_lp_y_offset ;
      offset_x = ebusmain.gr_lp_x_offset ;
    }

    // The job is created before parameter_drucken, which sets its print service and reads its
    // default page.
    printerJob = PrinterJob.getPrinterJob() ;

    // Room for 10000 lines at first, growing in steps of 50000.
    druckzeilen = new Vector(10000, 50000) ;


// Lokale Suche mit gleichem Druckernamen
    PrintService[] printServices = PrinterJob.lookupPrintServices();
    // The loop does not stop at a match, so the last service with the same name wins and replaces
    // the default service.
    for (int i=0; i < printServices.length; i++)
    {
       if (printServices[i].getName().equals (printer))
       {
         printService = printServices[i] ;
       }
    }

// Initialisierung
    parameter_drucken() ;

    // Registered after parameter_drucken so the job uses the page format built there.
    printerJob.setPrintable(this, pageFormat);

// Seitengroesse
    seitenHoehe = (int) (pageFormat.getImageableHeight()+1) ;
    // Sizes in points rounded up by adding 1 and truncating; an imageable height of 769.9 gives
    // 770.
    seitenBreite = (int) (pageFormat.getImageableWidth()+1) ;

    if (ebusmain != null)
    {
      // The recorder file name is read here and again in start before copying.
      recorder_file = EbusStatic.__noblank(1, ebusmain.eb_lp_recorder_file) ;
    }
    // The marker is stored without a page prefix. listeAnzeigen expects it as the first line and
    // the 'I' header as the second.
    if (gdiprint_fl == 1) druckzeilen.add("###Document");

// I ; Hoehe ; Breite ; Zeilen ; Spalten ; Pixel/Zeile ; Pixel/Spalte ; Y-Offset ; X-Offset ; Orientation ; Modus ; Fonthoehe ; Fontbreite
    add_initialisierung() ;
  }
///////////////////////////////////////////////////////////////

  private void abbruch()
  {
    // The error message runs in its own thread, so closing the window below does not wait for it.
    Runnable o = new Runnable()
    {
      public void run()
      {
         ebus.__sysmes(ebus.getString("Recorderdatei ist fehlerhaft.")) ;
      }
    };
    new Thread(o).start();
    // Closes the preview and frees the page index; previewNotify(true) wakes listeAnzeigen and
    // removes the window from the window list.
    frame.dispose();
    frame = null ;
    druckzeilen = null ;
    seitenPointer = null ;
    dokumentPointer = null ;
    previewNotify(true);
  }
///////////////////////////////////////////////////////////////

/**
 * Neuer Eintrag in Liste
 */
  public void add (int neueZeile, String l_akt_F)
  {
    // In character mode nothing is recorded, so no spool file is ever written.
    if (gdiprint_fl == 0) return ;
    // After the preview has closed the buffer is null and further lines are dropped.
    if (druckzeilen == null) return ;

// Bei mehr als 100000 Zeilen in die temporaere Datei auslagern
    if (druckzeilen.size() > 100000 && !report_laeuft) flush() ;

// bei neuer Seite alle gemerkten Attribute wiederholen
    if (druck_seite != letzte_druck_seite)
    {
      // The remembered attribute lines are repeated under the new page number, so a page drawn on
      // its own starts with the current font and grid. For example, "F;1" on page 3 becomes
      // "3;F;1".
      letzte_druck_seite = druck_seite ;
      if (!akt_F.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_F);
      if (!akt_G.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_G);
      if (!akt_h.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_h);
      if (!akt_N.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_N);
      if (!akt_M.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_M);
      if (!akt_O.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_O);
      if (!akt_P.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_P);
      if (!akt_w.equals ("")) druckzeilen.add("" + druck_seite + ";" + akt_w);
    }

// Formatattribute merken und Gridcursor mitfuehren
    switch (l_akt_F.charAt(0))
    {
      // Each case keeps the line for repetition and updates the values that the grid cursor below
      // depends on. The value parsed from field 2 of "F;1" is the style.
      case 'F' : akt_F = l_akt_F ; fontStyle = ebus.__atoi(EbusStatic.substr(l_akt_F, ";", 2)) ; break ;
      case 'G' : akt_G = l_akt_F ; zeilen =
		 ebus.__atoi(EbusStatic.substr(l_akt_F, ";", 2)) ;
		 spalten = ebus.__atoi(EbusStatic.substr(l_akt_F, ";", 3)) ;
		 // Twips per row from whole points per row: 770 / 60 = 12.83, truncated to 12, times 20
		 // gives 240. The width is not truncated: 596 / 80 * 20 = 149.
		 akt_fontHoehe = (int)(seitenHoehe / zeilen)*20 ;
		 akt_fontBreite = seitenBreite / spalten * 20 ;  break ;
      // Only a positive height replaces the current one.
      case 'h' : akt_h = l_akt_F ; int i = ebus.__atoi(EbusStatic.substr(l_akt_F, ";", 2)) ;
		 if (i > 0) akt_fontHoehe = i ; break ;
      case 'w' : akt_w = l_akt_F ; akt_fontBreite = ebus.__atod(EbusStatic.substr(l_akt_F, ";", 2)); break ;
      case 'N' : akt_N = l_akt_F ; String s = EbusStatic.__loeblank(EbusStatic.substr(l_akt_F, ";", 2)) ;
		 if (!s.equals("")) fontName = s ; break ;
      case 'M' : akt_M = l_akt_F ; lprintmode = (int) ebus.__atod(EbusStatic.substr(l_akt_F, ";", 2)); break ;
      case 'O' : akt_O = l_akt_F ; break ;
      case 'P' : akt_P = l_akt_F ; break ;
      // A page feed puts the grid cursor back to row 1, column 1.
      case '1' : grid_zeile = 1 ; grid_spalte = 1 ; break ;
      case 'c' : grid_zeile = ebus.__atod(EbusStatic.substr(l_akt_F, ";", 2)) ;
		 grid_spalte = ebus.__atod(EbusStatic.substr(l_akt_F, ";", 3)) ; break ;
// Spalte um Pixelbreite weiterschieben
      case 'j' : double neue_spalte = ebus.__atod(EbusStatic.substr(l_akt_F, ";", 2)); 
		 grid_spalte += (neue_spalte/pixel_pro_spalte); break ;
      // With a known font height the row advances by font height over row height: 240 twips is 12
      // points, 12 / 12.83 gives about 0.935 rows. Otherwise it advances one whole row.
      case 'n' : if (akt_fontHoehe > 0) 
		 {
		   double neue_zeile = (double)akt_fontHoehe / 20 / (seitenHoehe / zeilen);
		   grid_zeile += neue_zeile ;
		 }
		 else
		 {
		   grid_zeile ++ ;
		 }
		 grid_spalte = 1 ; break ;
      // Every carriage return in the text line is replaced by a blank before the line is stored
      // and measured.
      case 'S' : String tab_s = Character.toString('\r') ;
		 int pos;
		 while ((pos = l_akt_F.indexOf(tab_s) )>= 0) 
		 {
		   l_akt_F = l_akt_F.substring(0,pos) + " " + l_akt_F.substring(pos+1);
		 }
		 // The grid cursor follows the text only when EbusMain asks for it and the mode is
		 // left-to-right. The text width comes back in columns (unit 4) from EbusMain's
		 // __gr_lplen.
		 if (ebusmain != null && ebusmain.eb_get_lpgridcursor != 0 && lprintmode == 0)
		 {
		   String text = EbusStatic.substr(l_akt_F, ";", 3);
		   double len = ebusmain.__gr_lplen(dpi_x, pixel_pro_spalte, 4, text, fontStyle, akt_fontHoehe, akt_fontBreite);
		   grid_spalte += len ;
		 }
		 break ;
    }

    // Stored with the page prefix, so "S;10;abc" on page 2 becomes "2;S;10;abc".
    druckzeilen.add ("" + druck_seite + ";" + l_akt_F);
    // Only output lines mark the job as printable; header and cursor lines pass 0.
    if (neueZeile != 0) drucken = true ;
  }
//////////////////////////////////////////////////////////////////////

  private void add_initialisierung()
  {

    // Without EbusMain the header uses zero offsets, orientation 1 and mode 0; the field order is
    // the one read back by initialisierung and listeAnzeigen.
    if (ebusmain == null)
    {
      add (0, "I;" + pageFormat.getImageableHeight() + ";" +
	 pageFormat.getImageableWidth() + ";" +
	 zeilen + ";" +
	 spalten + ";" +
	 pixel_pro_zeile + ";" +
	 pixel_pro_spalte + ";" +
	 "0;" +		// offset_y
	 "0;" +		// offset_x
	 "1;" +		// lprint_orientation
	 "0;" +		// lprintmode
	 "" + fontHoehe + ";" +
	 "" + fontBreite ) ;
    }
    else
    {
      // With EbusMain the offsets, orientation, mode and font sizes come from its settings.
      add (0, "I;" + pageFormat.getImageableHeight() + ";" +
	 pageFormat.getImageableWidth() + ";" +
	 zeilen + ";" +
	 spalten + ";" +
	 pixel_pro_zeile + ";" +
	 pixel_pro_spalte + ";" +
	 ebusmain.gr_lp_y_offset + ";" +	// offset_y
	 ebusmain.gr_lp_x_offset + ";" +	// offset_x
	 ebusmain.eb_lprint_orientation + ";" +					// lprint_orientation
	 ebusmain.eb_lprintmode + ";" +					// lprintmode
	 fontHoehe + ";" +
	 fontBreite ) ;
      // These lines go through add, so they also become the remembered attributes that are
      // repeated on each new page; the grid starts at 60 rows by 80 columns.
      add (0, "N;" + ebusmain.eb_lpfontname);
      add (0, "F;" + ebusmain.eb_lpfont);
      add (0, "w;" + ebusmain.eb_lpfontwidth);
      add (0, "G;60;80");
      add (0, "P;" + ebusmain.gr_lpcolor_v + ";" + ebusmain.gr_lpcolor_h);
    }

  }
///////////////////////////////////////////////////////////////
// Jede Seite als eigene Bilddatei imagename_<seite>.<typnamen> erzeugen

  private void bi_erzeugen(int seiteHoehe, int seiteBreite, String imagename, String typnamen)
  {
    // The preview flag is cleared for drawing and restored at the end, so an open preview keeps
    // its settings.
    boolean preview_vorher = preview ;

// auf aktuelle Aufloesung umrechnen mit 100%
    scale_x = dpi_x / 72.0000000 ;
    scale_y = dpi_y / 72.0000000 ;

    preview = false ;
    int Hoehe  = (int)((seiteHoehe + 1) * scale_y) ;
    int Breite = (int)((seiteBreite + 1) * scale_x) ;

    bild_erzeugen = true ;
    preview = false ;
    // The local loop variable hides the preview_seite field, which stays unchanged.
    for (int preview_seite=0; preview_seite < seitenAnzahl; preview_seite ++)
    {
// Ein Bild erzeugen
      BufferedImage bi = new BufferedImage(Breite, Hoehe, BufferedImage.TYPE_3BYTE_BGR);
      Graphics2D imageGraphics = bi.createGraphics();

// Hintergrund weiss setzen
      try  
      {
	// Every pixel is set to white one by one before the page is drawn on top.
	int rgbColor = Color.WHITE.getRGB();

	for (int x=0; x<Breite; x++) 
	{
	  for (int y=0; y<Hoehe; y++) 
	  {
	    bi.setRGB(x, y, rgbColor);
	  }
	}
	// print uses the field pageFormat, not its parameter, so null is passed.
	print(imageGraphics, null, preview_seite) ;


	// Files are numbered from 1: the third page of "out" with type "png" becomes "out_3.png".
	String s = imagename + "_" + (preview_seite+1) + "." + typnamen ;
	ImageIO.write(bi, typnamen, new File(s)) ;
	// Without a requested image file the pictures are temporary and are listed in EbusMain's
	// delete list.
	if (lprint_to_image.equals ("")) ebusmain.loesch_dateien.add(s);
      }
      catch (Exception e)
      {
	ebus.exception(e) ;
      }
    }
    // Restores normal drawing; setPanelSize skipped its work while bild_erzeugen was set.
    bild_erzeugen = false ;
    preview = preview_vorher ;
  }
///////////////////////////////////////////////////////////////

  public int blaettern (int vorr_zur)
  {
    String s="" ;
    // Forward paging stops at the last document and backward paging at the first; the buttons are
    // enabled or disabled to match, and focus moves to the one still usable.
    if (vorr_zur == 1)
    {
      if (akt_dokument == anzahl_dokumente) return 0 ;
      akt_dokument++;
      button_zurueck.setEnabled (true);
      if (akt_dokument == anzahl_dokumente) 
      {
        button_vor.setEnabled (false);
        button_zurueck.requestFocus();
      }
    }
    else
    {
      if (akt_dokument == 1) return 0 ;
      akt_dokument--;
      button_vor.setEnabled (true);
      if (akt_dokument == 1) 
      {
        button_zurueck.setEnabled (false);
        button_vor.requestFocus();
      }
    }

    // Document numbers start at 1 while the vector index starts at 0; the page count excludes the
    // trailing end offset.
    seitenPointer = (Vector)dokumentPointer.elementAt(akt_dokument-1);
    seitenAnzahl = seitenPointer.size()-1 ;
    // Each document starts at the top; preview_seite is set to 1 and seiteAnzeigen refreshes the
    // page label.
    scrollPane.getViewport().setViewPosition (new Point (0,0));
    preview_seite = 1 ;
    seiteAnzeigen() ;
    s = ebus.getString("Druckvorschau") + " " + ebus.getString("Dokument") + " " + akt_dokument + " " +
                                         ebus.getString("von") + " " + anzahl_dokumente ;
    frame.setTitle (s);
 
    setPanelSize() ;
    panel.repaint();
    scrollPane.getViewport().revalidate();

    return 0 ;
  }
///////////////////////////////////////////////////////////////

  public int callPrintDialog (int mode, String l_printer)
  {
    // Mode 1 shows only the page setup dialog. Any other mode rebuilds the layout, shows the print
    // dialog and recomputes the grid from the dialog's printable area.
    switch (mode)
    {
      case 1 :
		// nur Seiteneinrichtung
		PageFormat p = printerJob.pageDialog(pageFormat);
		// pageDialog returns the object it was given when the user cancels, so 0 means nothing
		// changed.
		if (p == pageFormat) return 0 ;
		pageFormat = p ;
	        printerJob.setPrintable(this, pageFormat);
	        // Earlier dialog attributes are dropped so they do not override the new page format.
	        printatt = new HashPrintRequestAttributeSet();
		break ; 
      default :
		// Returns 0 when the dialog is cancelled and 1 otherwise.
		parameter_drucken() ;
    		if (!printDialog(0) ) return 0 ;
    		parameter_drucken2() ;
		break ;
    }

    return 1 ;
  }
///////////////////////////////////////////////////////////////

  public void drucken()
  {
    // When an event macro is registered for 490, the lines are written to a temporary file, its
    // name goes into string variable 4, and the macro runs instead of printing.
    if (ebus.getOnEvent(490).macroNummer != 0)
    {
      BufferedWriter writer ;
      try
      {
       // The file is also marked for deletion when the JVM exits.
       tempdatei = File.createTempFile("tmp",".tmp").toString();
       (new File(tempdatei)).deleteOnExit();
       ebus.variable_setzen_string(4, tempdatei);
       writer = new BufferedWriter(new FileWriter(tempdatei, true));
      }
      catch (Exception e)
      {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim \u00d6ffnen der Datei")+" "+tempdatei+": "+ebus.e_errortext) ;
        return ;
      }
      try
      {
        for (int i=0; i<druckzeilen.size();i++)
        {
          writer.write((String)druckzeilen.elementAt(i));
          writer.newLine();
        }
        writer.close();
      }
      catch (Exception e)
      {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+tempdatei+": "+ebus.e_errortext) ;
        try
        {
          writer.close();
        }
        catch (Exception e1)
        {
        }
      }
      // Returns without printing; the macro handles the output.
      ebus.onEventMacro_ausfuehren_thread(490, 0);
      return ;
    }

    // Cached fonts were built for preview sizes, so the cache is emptied before printer fonts are
    // built.
    fontCache.removeAllElements();
    preview = false ;
    // A style that cannot match forces fontErzeugen to build a new font the next time it runs.
    aktFontStyle = fontStyle + 1 ;

    // The preview's scale and font are saved, because parameter_drucken overwrites them for
    // printer geometry.
    double l_scale_x = scale_x ;
    double l_scale_y = scale_y ;
    Font l_aktFont = aktFont ;
    int  l_fontHoehe = fontHoehe ;
    double l_fontBreite = fontBreite ;
// Seitenlayout fuer den Druckdialog berechnen, Vorschauwerte behalten
    parameter_drucken() ;
    // Preview values are put back while the dialog is shown, so repaints of the preview window
    // stay correct.
    preview = true ;
    groesse_y   = seitenHoehe  - offset_y ;
    groesse_x   = seitenBreite - offset_x ;
    fontHoehe  = l_fontHoehe ;
    fontBreite = l_fontBreite ;
    scale_x = l_scale_x ;
    scale_y = l_scale_y ;
    aktFont   = l_aktFont ;

    // The dialog offers pages 1 to seitenAnzahl.
    if (printDialog(seitenAnzahl))
    {
    // Auswahl auswerten
      parameter_drucken2() ;
      // The printer chosen in the dialog is kept by name for later print runs.
      printer = printerJob.getPrintService().getName();
      preview = false ;
      // Recomputed with preview off, so print works in printer pixels.
      parameter_drucken() ;
      retcode = 1 ;
      printerJob.setJobName (ebus.jobName);
      try 
      {
        // Printing uses the attributes the dialog returned.
        printerJob.print(printatt);
      }
      catch (Exception e)
      {
        ebus.exception(e) ;
      }
      ebus.__mess (0,0,"",null);
    }
// Vorschauwerte wiederherstellen
    preview = true ;
    // Restores the preview state whether or not anything was printed.
    groesse_y   = seitenHoehe  - offset_y ;
    groesse_x   = seitenBreite - offset_x ;
    fontHoehe  = l_fontHoehe ;
    fontBreite = l_fontBreite ;
    scale_x = l_scale_x ;
    scale_y = l_scale_y ;
    aktFont   = l_aktFont ;
  }

//////////////////////////////////////////////////////////////////

  public void suchen() 
  {
    // A new search starts at the page drawn last and forgets the previous hit.
    such_pointer = akt_anf_pos ;
    such_anf = -1 ;
    such_end = -1 ;

    // An open dialog is reused; it only gets the focus.
    if (such_dialog != null && such_dialog.isVisible())
    {
      such_textfield.requestFocus();
      return ;
    }
    if (such_dialog != null) such_dialog.dispose();


    // Not modal, so the preview can still be scrolled while the dialog is open.
    such_dialog = new JDialog (frame, ebus.getString("Suchen"));

    such_dialog.setModal(false);

    JPanel panel = new JPanel(new BorderLayout());
    JPanel panel1 = new JPanel(new BorderLayout());
    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();

    // The checkboxes are created once and kept, so their state survives closing the dialog.
    if (gross_checkbox == null)
    {
      // "&" marks the mnemonic: "S&uche" gives the text "Suche" and the mnemonic 'U'.
      String s = ebus.getString("&Gro\u00df-/Kleinschreibung beachten");
      int mne = -1 ;
      int pos ;
      if ((pos = s.indexOf('&')) >= 0)
      {
        mne = Character.toUpperCase(s.charAt(pos+1));
        s = s.substring(0,pos) + s.substring(pos+1);
      }
      gross_checkbox = new JCheckBox(s);
      if (mne >= 0) gross_checkbox.setMnemonic(mne);
      gross_checkbox.addFocusListener(this);
      // Enter on the checkbox moves focus to the search button instead of starting a search.
      gross_checkbox.addKeyListener(new KeyListener()
      {
        public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e) {}
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            such_suchen.requestFocus();
          }
        }
      });
    }


    if (beginn_checkbox == null)
    {
      String s = ebus.getString("S&uche auf aktueller Seite beginnen");
      int mne = -1 ;
      int pos ;
      if ((pos = s.indexOf('&')) >= 0)
      {
        mne = Character.toUpperCase(s.charAt(pos+1));
        s = s.substring(0,pos) + s.substring(pos+1);
      }
      beginn_checkbox = new JCheckBox(s);
      beginn_checkbox.setSelected (true);
      if (mne >= 0) beginn_checkbox.setMnemonic(mne);
      beginn_checkbox.addFocusListener(this);
      beginn_checkbox.addKeyListener(new KeyListener()
      {
        public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e) {}
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            such_suchen.requestFocus();
          }
        }
      });
    }

      panel1.add (gross_checkbox, BorderLayout.NORTH);
      panel1.add (beginn_checkbox, BorderLayout.CENTER);

      panel2.add (new JLabel (ebus.getString("Suchen nach")));
      // The text field is rebuilt every time but starts with the previous search string.
      such_textfield = new JTextField(20) ;
      such_textfield.setText (such_string);
      such_textfield.addFocusListener(this);
      // Enter in the text field searches; an empty string is ignored, and the event is consumed so
      // no other key handling runs.
      such_textfield.addKeyListener(new KeyListener()
      {
        public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e) {}
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
	    such_string = such_textfield.getText() ;
	    if (such_string.equals(""))
	    {
	      return ;
	    }
            suchen2 () ;
            e.consume();
          }
        }
      });
      panel2.add (such_textfield);

      such_suchen = new JButton(ebus.getString("Suchen"));
      // Not a default button, so Enter is handled only by the key listeners.
      such_suchen.setDefaultCapable(false);
      such_suchen.addFocusListener(this);
      such_suchen.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
	  such_string = such_textfield.getText() ;
	  if (such_string.equals(""))
	  {
	    return ;
	  }
          suchen2 () ;
        }
      });
      // Enter on the search button moves focus to cancel; clicking the button searches.
      such_suchen.addKeyListener(new KeyListener()
      {
        public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e) {}
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            such_abbrechen.requestFocus();
          }
        }
      });

      // Cancel disposes the dialog and clears the field, so the next suchen builds a new one.
      such_abbrechen = new JButton(ebus.getString("Abbrechen"));
      such_abbrechen.setDefaultCapable(false);
      such_abbrechen.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          such_dialog.dispose();
          such_dialog = null ;
        }
      });
      such_abbrechen.addKeyListener(new KeyListener()
      {
        public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e) {}
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            such_dialog.dispose();
            such_dialog = null ;
	  }
        }
      });

      panel3.add (such_suchen);
      panel3.add (such_abbrechen);

      panel.add (panel1, BorderLayout.NORTH);
      panel.add (panel2, BorderLayout.CENTER);
      panel.add (panel3, BorderLayout.SOUTH);

    such_dialog.getContentPane().add (panel);


    // When focus moves to a component outside the dialog that is not a frame or dialog, the dialog
    // comes back to the front with the text field focused.
    such_dialog.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) 
      {
        Component opp = e.getOppositeComponent();
        if (opp == null || such_dialog == null) return ;
        if (( opp.getParent() != such_dialog) &&
         (!(opp instanceof Frame)) &&
	 (!(opp instanceof Dialog)))
        {
          such_dialog.toFront();
          such_textfield.requestFocus();
        }
      }
      public void focusGained(FocusEvent e) 
      {
      }
    });

    // Both buttons get the cancel button's preferred width plus two character columns.
    Dimension d = such_abbrechen.getPreferredSize();
    d.width += 2*ebus.pixel_spalte;
    such_suchen.setPreferredSize(d);
    such_abbrechen.setPreferredSize(d);
    such_dialog.pack();
    // Centred over the preview window; negative coordinates are clamped to 0.
    Point p = frame.getLocationOnScreen() ;
    d = frame.getSize();
    p.x += (d.width - such_dialog.getPreferredSize().width)/2 ;
    p.y += (d.height - such_dialog.getPreferredSize().height)/2 ;
    if (p.x < 0) p.x = 0 ;
    if (p.y < 0) p.y = 0 ;
    // Makes the first suchen2 choose its start position from the checkbox.
    start_suche = true ;
    such_dialog.setLocation(p);
    such_dialog.show();
    such_textfield.requestFocus();
  }

  public void suchen2() 
  {

    // The first search starts either at the page drawn last or at the first page of the document;
    // later searches continue from the last hit.
    if (start_suche == true)
    {
      start_suche = false ;
      if (beginn_checkbox.isSelected())
      {
	such_pointer = akt_anf_pos ;
      }
      else
      {
        such_pointer = ((Long)seitenPointer.elementAt(0)).longValue() ;
      }
    }

    try 
    {
      // The scan reads lines with temp_raf_readLine, which moves temp_raf along.
      temp_raf.seek (such_pointer);
      long start_pointer = such_pointer ;
      String l_such_string = such_string ;

      // Case-insensitive search lowercases both the search string and each line.
      if (gross_checkbox.isSelected() == false)
      {
        l_such_string = l_such_string.toLowerCase(); 
      }

      String s ;
      while ((s = temp_raf_readLine ()) != null)
      {
        // A document marker ends the scan unless it is the line where the scan started, so a
        // search stays inside one document.
        if (s.equals ("###Document"))
        {
          if (start_pointer != ((Long)seitenPointer.elementAt(0)).longValue())
          break ;
          continue ;
        }
        // Page number of the line, used to find where that page lies in the panel.
        int dkNummer = ebus.__atoi(s) ;
        if (s.charAt(0) != '#')
        {
// Nur Textzeilen durchsuchen
          char c = EbusStatic.substr(s, ";", 2).charAt(0);
          // Only text lines of types S, s and j are searched.
          if (c == 'S' || c == 's' || c == 'j')
	  {

            // Drops the first three fields: "2;S;10;Hallo" leaves "Hallo".
            s = s.substring(s.indexOf(';', s.indexOf(';', s.indexOf(';')+1)+1)+1) ;

	    int anf ;
	    // On the line of the previous hit the search continues after it: a hit at 3..7 continues
	    // at 8. Other lines search from the start, since indexOf treats -1 as 0.
	    if (such_pointer == start_pointer)
	    {
              anf = such_end + 1 ;
	      if (anf < 0) anf = -1 ;
	    }
	    else
	    {
              anf = -1 ;
	    }

            if (gross_checkbox.isSelected() == false)
            {
              s = s.toLowerCase(); 
            }

	    int pos ;
	    if ((pos = s.indexOf(l_such_string, anf)) >= 0)
	    {
              such_pointer = start_pointer ;
	      such_anf = pos ;
	      // The end index is included: "abc" found at 4 covers 4 to 6.
	      such_end = such_anf + such_string.length() - 1 ;
	      such_angezeigt = false ;
              Rectangle ddraw = scrollPane.getViewport().getViewRect();
	      // Top of the hit's page in panel pixels: seitenHoehe / scale_y per page, so 770 points
	      // at 50% zoom (scale 2) and page 3 give 385 * 3 = 1155.
	      int i_akt_anf_pos = (int)(seitenHoehe/scale_y*dkNummer) ;
	      // If the view already shows that page it is only repainted, so print draws the
	      // highlight; otherwise the view scrolls to the page top, which also repaints.
	      if (ddraw.y >= i_akt_anf_pos && ddraw.y < i_akt_anf_pos+seitenHoehe/scale_y)
	      {
                scrollPane.getViewport().repaint(0, 0, 0, ddraw.width, ddraw.height);
	      }
	      else
	      {
                scrollPane.getViewport().setViewPosition (new Point (ddraw.x,i_akt_anf_pos));
	      }
	      // The button reads "Weitersuchen" while hits are being found.
	      such_suchen.setText(ebus.getString("Weitersuchen"));
	      return ;
	    }
	  }
        }

        // Holds the offset of the next line, so a hit stores the offset of its own line; print
        // compares that with the offset of each line it draws.
        start_pointer = temp_raf.getFilePointer();
      }
    }
    catch (Exception e)
    {
    }
    // Reached at the end of the document, at the end of the file, or on any read error, because
    // the catch above ignores exceptions.
    JOptionPane pane = new JOptionPane ("'"+such_string+"' " + ebus.getString("nicht gefunden"), 
			JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
    pane.setFont(ebus.standard_font);
    JDialog dialog = pane.createDialog(frame, ebus.getString("Suchen"));
    dialog.show();
    dialog.dispose();
    pane = null ;
    such_angezeigt = true ;
    // After a miss, the next search starts again from the document start or the current page, as the
    // checkbox chooses.
    such_pointer = 0 ;
    such_suchen.requestFocus();
    start_suche = true ;
    such_suchen.setText(ebus.getString("Suchen"));
  }

  /** Druckzeilen in die temporaere Datei schreiben
  */

  public void flush ()
  {
    // An empty or released buffer writes nothing.
    if (druckzeilen == null) return ;
    if (druckzeilen.size() < 1) return ;

    // The spool file is created on the first flush and kept open in temp_writer, so later flushes
    // append to it.
    if (temp_druckdatei == null)
    {
      try
      {
       temp_druckfile = File.createTempFile("tmp",".tmp");
       temp_druckdatei = temp_druckfile.toString();
       (new File(temp_druckdatei)).deleteOnExit();
       temp_writer = new RandomAccessFile (temp_druckdatei, "rw");
      }
      catch (Exception e)
      {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim \u00d6ffnen der Datei")+" "+recorder_file+": "+ebus.e_errortext) ;
        return ;
      }
    }

    try 
    {
      // writeChars writes two bytes per character with the high byte first, and "\n" adds two
      // more; "0;n" takes 8 bytes.
      for (int i=0; i<druckzeilen.size();i++)
      {
        temp_writer.writeChars((String)druckzeilen.elementAt(i));
        temp_writer.writeChars("\n");
      }
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
      ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+temp_druckdatei+": "+ebus.e_errortext) ;
    }
    // The buffer is emptied even after a write error.
    druckzeilen.removeAllElements();
  }

/////////////////////////////////////////////////////////////////////
  private void fontErzeugen (Graphics2D g2, boolean kompatibilitaet)
  {

    double dbreite = 0 ;

    // Returns early when name, style, height, width and rotation match the last font, which leaves
    // the current Graphics font unchanged.
    if (fontName.equals(aktFontName) && fontStyle == aktFontStyle && 
        fontHoehe == aktFontHoehe &&    fontBreite == aktFontBreite &&
	lprint_orientation == aktFontOrientation) return ;

    aktFontName = fontName ;
    aktFontStyle = fontStyle ;
    aktFontHoehe = fontHoehe ;
    aktFontBreite = fontBreite ;
    aktFontOrientation = lprint_orientation ;
    // Cleared so the code below can tell whether the cache supplied a font.
    aktFont = null ;

// Font aus Cache holen
    EbusFont ebusFont = null ;
    // A cached font matches only when every parameter is equal, including the EbusMain
    // proportional-stretch setting.
    for (int i=0; i<fontCache.size(); i++)
    {
      ebusFont = (EbusFont)fontCache.elementAt(i);
      if (!((ebusFont.fontName.equals(fontName)) && (ebusFont.fontStyle == fontStyle) &&
	    (ebusFont.fontHoehe == fontHoehe) && (ebusFont.fontBreite == fontBreite) &&
	    (ebusFont.lprint_orientation == lprint_orientation) && 
            (ebusFont.propfont_stretch == ebus.eb_propfont_stretch))) continue ;
      aktFont = ebusFont.font ;
      fixedFont = ebusFont.fixedFont ; 
      dbreite = ebusFont.dbreite ;
      g2.setFont (aktFont);
      break ;
    }
    // No cached font: build one, fit its height and width, rotate it and add it to the cache.
    if (aktFont == null)
    {
      int Style = 0 ;
      // Style bit 1 is bold and bit 2 is italic; bit 4 (underline) is handled in print.
      if ( (fontStyle & 1) == 1) Style |= Font.BOLD	;
      if ( (fontStyle & 2) == 2) Style |= Font.ITALIC	;
      // The point size starts at the target pixel height and is adjusted until the measured line
      // height fits.
      int fontHoeheW = fontHoehe ;
      aktFont = new Font (fontName, Style, fontHoeheW) ;
      g2.setFont (aktFont);

// Anpassen an gewuenschte Hoehe
      while (g2.getFontMetrics().getHeight() < fontHoehe) 
      {
        // Grows until the height reaches the target, then the next loop shrinks until it is no
        // longer above it. If size 12 measures 14 and size 10 measures 12, a target of 12 ends at
        // size 10.
        fontHoeheW++ ;
        aktFont = new Font (fontName, Style, fontHoeheW);
        g2.setFont (aktFont);
      }
      while (g2.getFontMetrics().getHeight() > fontHoehe) 
      {
        fontHoeheW-- ;
        aktFont = new Font (fontName, Style, fontHoeheW);
        g2.setFont (aktFont);
      }

// Mittlere Zeichenbreite der Zeichen 33 - 127, fixedFont wenn alle so breit wie das Blank sind
      fixedFont = 1 ;
      // Advance widths indexed by character code.
      int [] dbreiten = g2.getFontMetrics().getWidths ();
      int summe = 0 ;
      int anzahl = 0 ;
      int laenge = dbreiten.length ;
      // Only codes 33 to 127 are used: 95 printable characters.
      if (laenge > 128) laenge = 128 ;
      for (int i=33; i < laenge; i++)
      {
        summe += dbreiten[i] ;
        anzahl++ ;
        // Any character wider or narrower than the blank marks the font as proportional.
        if (dbreiten[32] != dbreiten[i]) fixedFont = 0 ;
      }
      // Average character width, used to compare with the requested width.
      dbreite = (double) summe / anzahl ;

// Font auf die gewuenschte Breite strecken bzw. stauchen
      double stretch = 0;
      Font tmp_aktFont = aktFont ;
      double dbreite_start = dbreite ;

      // Stretches horizontally only when a width is set, and repeats while the average is still
      // too wide. A fixed font or stretch setting 2 always allows it; setting 1 allows only
      // narrowing.
      while (fontBreite != 0 && stretch <= 1.00 &&
	     ((dbreite != fontBreite && stretch == 0) || dbreite > fontBreite) &&
	     ( fixedFont == 1 || ebus.eb_propfont_stretch == 2 || 
	       (ebus.eb_propfont_stretch == 1 && dbreite > fontBreite)))
      {
	// The divisor grows by 0.1 each pass. With an average of 8 and a target of 6, the factors are
	// 6 / 8, then 6 / 8.1 and so on, until the average fits or stretch passes 1.
	AffineTransform transform = new AffineTransform(fontBreite/(dbreite_start+stretch), 0, 0, 1, 0,0);
	aktFont = tmp_aktFont.deriveFont(transform);

	g2.setFont(aktFont);
        int[] dbreiten1 = g2.getFontMetrics().getWidths ();

        int summe1 = 0 ;
        int anzahl1 = 0 ;
        int laenge1 = dbreiten1.length ;
        if (laenge1 > 128) laenge1 = 128 ;
        for (int i=33; i<laenge1; i++)
        {
	  summe1 += dbreiten1[i] ;
	  anzahl1++ ;
        }
        dbreite = (double) summe1 / anzahl1 ;
	stretch += 0.1 ;
      }

// bei Orientation den Font drehen
      if (lprint_orientation != 0)
      {
	// Rotation is added to the transform of the stretched font, by minus lprint_orientation
	// degrees.
	AffineTransform transform = aktFont.getTransform();
	transform.rotate(Math.toRadians(-lprint_orientation));
	aktFont = aktFont.deriveFont(transform);
	g2.setFont(aktFont);
      }

      // Cached under all parameters, including the measured fixed flag and the average width, so a
      // later match can restore them.
      fontCache.add (new EbusFont (aktFont, fontName, fontStyle, fontHoehe, fontBreite, 
				   lprint_orientation, fixedFont, dbreite,
				   ebus.eb_propfont_stretch));
    }

// Ohne Fontbreite die Spalten aus der Zeichenbreite berechnen
    if (fontBreite == 0 && fixedFont == 1 && kompatibilitaet)
    {
      // When no width is given for a fixed font, the column count comes from the character width:
      // a 596-point page with 7.2 points per character gives 82 columns.
      if (preview)
      {
        spalten = (int) (seitenBreite / dbreite) ;
      }
      else
      {
        spalten = (int) (groesse_x / dbreite) ;
      }
      // Printer and preview column widths are both recomputed for the new column count.
      pixel_pro_spalte = groesse_x / spalten ;
      preview_pixel_pro_spalte = seitenBreite / spalten ;
    }
  }
  /////////////////////////////////////////////////////////////////////

  public String getLPDevicename()
  {
    // Returns "" when there is no default printer.
    PrintService printDefault = PrintServiceLookup.lookupDefaultPrintService();
    if (printDefault == null) return "" ;
    return printDefault.getName();
  }
////////////////////////////////////////////////////////////

  public double getPageHeight (int hl)
  {

    double d = 0 ;
    // The geometry is recomputed first, so the answer follows the current printer and settings.
    parameter_drucken() ;

    switch (hl)
    {
      // Conversions from points: times 20 gives twips, and / 72 * 25.4 gives mm (770 points is
      // about 271.6 mm). Case 3 is printer pixels, and the default is the row count.
      case 1 : d = pageFormat.getImageableHeight() * 20 ; break ; 	// Twips
      case 2 : d = pageFormat.getImageableHeight() ; break ; 		// Point
      case 3 : d = groesse_y ; break ; 					// Pixel
      case 4 : d = pageFormat.getImageableHeight()/72*25.4 ; break ; 	// mm
      default : d = groesse_y / pixel_pro_zeile ;			// cursor
    }
    return d ;
  }
////////////////////////////////////////////////////////////

  public double getPageWidth (int hl)
  {

    double d = 0 ;
    // Same units as getPageHeight, for the width; the default gives the column count.
    parameter_drucken() ;

    switch (hl)
    {
      case 1 : d = pageFormat.getImageableWidth() * 20 ; break ; 	// Twips
      case 2 : d = pageFormat.getImageableWidth() ; break ; 		// Point
      case 3 : d = groesse_x ; break ; 					// Pixel
      case 4 : d = pageFormat.getImageableWidth()/72*25.4 ; break ; 	// mm
      default : d = groesse_x / pixel_pro_spalte ;			// cursor
    }
    return d ;
  }
////////////////////////////////////////////////////////////

  public String getPaperBoxNames()
  {
// Hole Standarddrucker
    String s = "" ;

    PrintService printDefault = PrintServiceLookup.lookupDefaultPrintService();

    // Without a default printer no trays are listed.
    if (printDefault == null) return "" ;

    PrintService service = printDefault ;

//  Wenn Name nicht angegeben, Standarddrucker benutzen
    if (!printer.equals ("") )
    {
// Lokale Suche mit gleichem Druckernamen
      PrintService[] services = PrinterJob.lookupPrintServices();
      // The first service whose name matches replaces the default.
      for (int i=0; i < services.length; i++)
      {
         if (services[i].getName().equals (printer))
         {
           service = services[i] ;
	   break ;
         }
      }
    }


  // Only MediaTray values are listed, joined by ";" in the order the service reports them.
  Media[] avail = (Media[])service.getSupportedAttributeValues(Media.class, null, null); 
  for (int i=0; i < avail.length; ++i) 
  { 
    if (avail[i] instanceof MediaTray)
    {
      MediaTray media = (MediaTray)avail[i] ; 
      if (!s.equals(""))
      {
        s += ";";
      }
      s += media.toString();
    }
  }

    return s ;
  }
////////////////////////////////////////////////////////////

  public int getPaperBoxNumber (String name)
  {
    String names = getPaperBoxNames() ;
    // Tray numbers start at 1; "a;b;c" searched for "b" gives 2, and -1 means not found.
    int count = EbusStatic.__instcount(names, ";") + 1 ;
    for (int i=1; i<=count; i++)
    {
      if (EbusStatic.substr(names, ";", i).equals(name)) return i ;
    }
    return -1 ;
  }
////////////////////////////////////////////////////////////

  public String getPrinterNames( String separator )
  {
    String s = "" ;
    // Only the first character of the separator is used; an empty separator becomes ";".
    if (separator.length() == 0)
	separator = ";" ;
    else
	separator = separator.substring (0,1);

    PrintService[] services = PrinterJob.lookupPrintServices();
    for (int i=0; i < services.length; i++)
    {
      if (i>0) s += separator ;
      s += services[i].getName();
    }
    return s ;
  }
////////////////////////////////////////////////////////////
// Hoechstens ca. 65000 Zeichen pro Aufruf liefern

  public String holePreviewDatei()
  {
    try
    {
      // Returns null when no read handle is open, for example after the end of the file was
      // reached.
      if (temp_raf == null) return null ;

      StringBuffer s = new StringBuffer (65500) ;
      String zeile ;
      do
      {
        // At the end of the file the handle is closed, so the next call returns null.
        if ((zeile=temp_raf_readLine ()) == null)
        {
          temp_raf.close();
          temp_raf = null ;
	  if (s.length() == 0) return null ;
          return s.toString() ;
        }
        // Whole lines are added until the text passes 65000 characters, so the last line can
        // exceed that limit.
        s.append(zeile).append("\n");
      }
      while (s.length() <= 65000) ;

      return s.toString() ;
    }
    catch (Exception e)
    {
      ebus.exception(e) ;
      temp_raf = null ;
      return null ;
    }
  }

  /** Druckdaten vom Server holen
  */

  public int holenDatenVomServer(int pid)
  {
    RandomAccessFile writer =null ;
    try
    {
      // The received data is written from offset 0 of the spool file.
      writer = new RandomAccessFile(temp_druckdatei, "rw");
      seitenPointer = new Vector(100,100) ;
      dokumentPointer = new Vector(10) ;

      int l_ndk = 0 ;
      long filepointer = 0 ;
      long seite_filepointer = 0 ;

      EbusIServer eserver = (EbusIServer)ebus.programmobject;
      String zeile ;
      String x ;
      String aktSeite = "";

      byte buf[];
      // Fetches compressed chunks from the server until it returns null; each chunk is unpacked to
      // a string.
      while ((buf=eserver.holePreviewDatei(ebus.user_nr, pid))!=null)
      {
        x = (String)EbusStatic.unzipObject(ebus, buf) ;
  
        filepointer += x.length();
        int pos ;
        // Each complete line is written two bytes per character and indexed in the same way as in
        // listeAnzeigen.
        while ((pos = x.indexOf ("\n")) >= 0)
        {
          zeile = x.substring (0, pos) ;
          writer.writeChars(zeile+"\n");
          x = x.substring (pos+"\n".length()) ;

// Seiten- und Dokumentanfaenge merken, erste Spalte enthaelt die Seitennummer
	  if (zeile.equals ("###Document"))
          {
	    // Every marker after the first closes the previous document's page list with its end
	    // offset.
	    l_ndk ++ ;
	    if (l_ndk > 1) 
	    {
              seitenPointer.add(new Long(seite_filepointer));
              dokumentPointer.add(seitenPointer) ;
              seitenPointer = new Vector(100,100) ;
	    }
            aktSeite = "" ;
	  }
	  else
	  {
            // Page boundaries are where the first field changes.
            String neueSeite = (String) EbusStatic.substr(zeile,";", 1);
    
            if (!neueSeite.equals(aktSeite))
            {
              aktSeite = neueSeite ;
              // seite_filepointer is the offset where the current line starts, because it is
              // updated after each written line.
              seitenPointer.add(new Long(seite_filepointer));
    
              String s = ebus.getString("Seitenaufbau...") + " " + seitenPointer.size() + " " +
				  ebus.getString("Dokument") + " " + l_ndk ;
              ebus.__mess(0,0,s,null);
            }
	  }
	    
          // The file length after writing a line is the start offset of the next line.
          seite_filepointer = (long)(writer.length());
        }
      }
      writer.close();
      // Final end offset; the preview starts with the first document.
      seitenPointer.add(new Long(seite_filepointer));
      dokumentPointer.add(seitenPointer) ;
      seitenPointer = (Vector)dokumentPointer.elementAt(0);
      seitenAnzahl = seitenPointer.size()-1 ;
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
      ebus.__sysmes(ebus.getString("Fehler")+": "+ebus.e_errortext) ;
      try
      {
        if (writer != null) writer.close();
      }
      catch (Exception e1)
      {
      }
      ebus.__mess(0,0,"",null);
      return -1 ;
    }

    ebus.__mess(0,0,"",null);
    return 1 ;
  }

/////////////////////////////////////////////////////////////////////
// Zeile aus temp_raf lesen: zwei Bytes je Zeichen (writeChars) bis '\n', null am Dateiende

  private String temp_raf_readLine () throws java.io.IOException
  {
    // Reads in blocks, then sets the file pointer just behind the '\n', so getFilePointer() is
    // the offset of the next line as the callers expect.
    long start = temp_raf.getFilePointer();
    // Reads 4096-byte blocks, joins byte pairs into characters, and stops at the first newline.
    StringBuffer s = new StringBuffer(128);
    byte b[] = new byte[4096];
    long pos = start;
    int n;
    while ((n = temp_raf.read(b)) > 0)
    {
      int paare = n / 2;
      for (int i = 0; i < paare; i++)
      {
        // The high byte comes first, matching writeChars.
        char c = (char) (((b[2*i] & 0xFF) << 8) | (b[2*i+1] & 0xFF));
        if (c == '\n')
        {
          // Moves just behind the newline: from offset 100 with the newline as third character (i
          // = 2) the pointer goes to 106.
          temp_raf.seek(pos + 2*(i+1));
          return s.toString();
        }
        s.append(c);
      }
      pos += 2*paare;
      // An odd byte left over is read again with the next block.
      temp_raf.seek(pos);
      // A read of one byte cannot form a character and ends the loop.
      if (n < 2) break;
    }
    temp_raf.seek(pos);
    // Returns null only when nothing was consumed; a last line without a newline is still
    // returned.
    if (pos == start) return null;
    return s.toString();
  }

/////////////////////////////////////////////////////////////////////

  private int kopierenDatei (String quelldatei , String zieldatei)
  {

// Quelldatei oeffnen
    RandomAccessFile reader ;
    try
    {
      // Appends the source file to the target character by character; returns -1 when a file
      // cannot be opened or a full-buffer write fails.
      reader = new RandomAccessFile(quelldatei, "r");
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
      ebus.__sysmes(ebus.getString("Fehler beim \u00d6ffnen der Datei")+" "+quelldatei+": "+ebus.e_errortext) ;
      return -1 ;
    }
    

// Zieldatei oeffnen und ans Ende positionieren
    RandomAccessFile writer ;
    int pos = 0  ;
    try
    {
      writer = new RandomAccessFile(zieldatei, "rw");
      // Positions at the end, so the target keeps its earlier content.
      writer.seek (writer.length());
      pos = 0 ;
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
      ebus.__sysmes(ebus.getString("Fehler beim \u00d6ffnen der Datei")+" "+zieldatei+": "+ebus.e_errortext) ;

      try
      {
        reader.close() ;
      }
      catch (Exception e1)
      {
      }
      return -1 ;
    }
    
    char c;

    // Reads until readChar throws at the end of the file.
    for (;;)
    {
      try
      {
        c = reader.readChar() ;
      }
      catch (Exception e)
      {
        break ;
      }

// Puffer voll, dann schreiben
      if (pos >= temp_h_l)
      {
        // Writes a full buffer of 512 characters before storing the next one.
        try
        {
          writer.writeChars(new String(temp_h));
        }
        catch (Exception e)
        {
          ebus.setErrorText(e);
          ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+zieldatei+": "+ebus.e_errortext) ;
          try
          {
            reader.close();
            writer.close();
          }
          catch (Exception e1)
          {
          }
          return -1 ;
        }
        pos = 0 ;
      }
      temp_h[pos++] = c ;
    }

    // Writes the remaining characters; an error here is reported, but the method still returns 1.
    if (pos > 0)
    {
      try
      {
        writer.writeChars(new String(temp_h,0,pos));
      }
      catch (Exception e)
      {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+zieldatei+": "+ebus.e_errortext) ;
      }
    }

    try
    {
      reader.close() ;
      writer.close() ;
    }
    catch (Exception e)
    {
    }
    return 1 ;
  }
/////////////////////////////////////////////////////////////////////

/**
 * Ausgabe des Druckbildschirms
 */
  public int listeAnzeigen (int l_fTasteDrucken, final int l_lp_orientation)
  {
    // Key numbers below 0 or above 24, and 2, 3 and 4 (taken by search and paging), become 1; 0
    // hides the print button.
    if ((l_fTasteDrucken < 0) || (l_fTasteDrucken > 24)
        || (l_fTasteDrucken == 2) || (l_fTasteDrucken == 3) || (l_fTasteDrucken==4)) l_fTasteDrucken = 1 ;
    fTasteDrucken = l_fTasteDrucken ;

    // The tooltip delay is saved and is restored in previewNotify.
    tooltip_delay = ToolTipManager.sharedInstance().getInitialDelay();

// Bei Verbindung zum Server die Vorschau im Client anzeigen
    if (ebus.client != null && lprint_to_image.equals("") && !ebus.client_ist_applet)
    {
      // With a server connection the client shows the preview; this object only opens a read
      // handle and returns the client's result.
      try
      {
        temp_raf = new RandomAccessFile (temp_druckdatei, "r");
        retcode = ebus.client.listeAnzeigen_cl(fTasteDrucken, orientation, l_lp_orientation);
      }
      catch (Exception e)
      {
        ebus.exception(e);
        retcode = 7600 ;
      }
      return retcode ;
    }
    // Local preview: starts with the first document.
    retcode = 0 ;
    akt_dokument = 1 ;
    preview = true ;

//  Initialisierungszeile lesen
    String zeile = "" ;
    // The file must start with the document marker followed by an 'I' header, otherwise 7601 is
    // returned and the waiter is released.
    try
    {
      temp_raf = new RandomAccessFile (temp_druckdatei, "r");
      temp_raf.seek (0);
      String s1 = temp_raf_readLine ();
      zeile = temp_raf_readLine ();
      if (!s1.equals ("###Document") || EbusStatic.__instcount(zeile, ";") < 1 || 
	  EbusStatic.substr(zeile, ";", 2).charAt(0) != 'I')
      {
        retcode = 7601 ;
        previewNotify(true);
        return retcode ;
      }
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
      ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei")+" "+temp_druckdatei+": "+ebus.e_errortext) ;
      ebus.exception(e);
    }

    // Header fields 3 to 14, in the order written by add_initialisierung; field 1 is the page
    // number and field 2 the 'I'.
    seitenHoehe = ebus.__atod(EbusStatic.substr(zeile, ";", 3));
    seitenBreite = ebus.__atod(EbusStatic.substr(zeile, ";", 4));
    zeilen = ebus.__atod(EbusStatic.substr(zeile, ";", 5));
    spalten = ebus.__atod(EbusStatic.substr(zeile, ";", 6));
    pixel_pro_zeile = ebus.__atoi(EbusStatic.substr(zeile, ";", 7));
    pixel_pro_spalte = ebus.__atod(EbusStatic.substr(zeile, ";", 8));
    offset_y = ebus.__atod(EbusStatic.substr(zeile, ";", 9));
    offset_x = ebus.__atod(EbusStatic.substr(zeile, ";", 10));
    // Offsets reduce the usable size.
    groesse_y   = seitenHoehe  - offset_y ;
    groesse_x   = seitenBreite - offset_x ;
    lprint_orientation = (int)ebus.__atod(EbusStatic.substr(zeile, ";", 11));
    lprintmode = (int)ebus.__atod(EbusStatic.substr(zeile, ";", 12));
    fontHoehe = ebus.__atoi(EbusStatic.substr(zeile, ";", 13));
    fontBreite = ebus.__atod(EbusStatic.substr(zeile, ";", 14));

    // Only the local case indexes pages here; without EbusMain, dokumentPointer must already
    // exist, as holenDatenVomServer builds it.
    if (ebusmain != null)
    {
// Seiten- und Dokumentanfaenge in der Datei ermitteln
      int dokument_nr = 0 ;
      dokumentPointer = new Vector(10) ; 
      seitenPointer = new Vector(100,100) ;

      try
      {
        long filepointer = 0 ;
        String aktSeite = "" ;
        temp_raf.seek (0);

        // Lines "0;I", "0;N" and "1;S" give pointers at "0;I" and at "1;S" plus the end offset, so
        // two pages, numbered from 0.
        while ((zeile=temp_raf_readLine ())!=null)
        {
// erste Spalte enthaelt die Seitennummer
	  if (zeile.equals ("###Document"))
	  {
	    dokument_nr ++ ;
	    aktSeite = "" ;
	    if (dokument_nr > 1) 
	    {
	      seitenPointer.add(new Long(filepointer));
	      dokumentPointer.add(seitenPointer) ;
	      seitenPointer = new Vector(100,100) ;
	    }
	  }
	  else
	  {
	    String neueSeite = (String) EbusStatic.substr(zeile,";", 1);
    
	    if (!neueSeite.equals(aktSeite))
	    {
	      aktSeite = neueSeite ;
	      seitenPointer.add(new Long(filepointer));
    
	      String s = ebus.getString("Seitenaufbau...") + " " + seitenPointer.size() + " " +
				  ebus.getString("Dokument") + " " + dokument_nr ;
	      ebus.__mess(0,0,s,null);
	    }
	  }
	  // The offset after each line becomes the start offset of the next one.
	  filepointer = temp_raf.getFilePointer();
        }
        seitenPointer.add(new Long(filepointer));
        dokumentPointer.add(seitenPointer) ;
        seitenPointer = (Vector)dokumentPointer.elementAt(0);
        seitenAnzahl = seitenPointer.size()-1 ;
        ebus.__mess(0,0,"",null);
      }
      catch (Exception e)
      {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei")+" "+temp_druckdatei+": "+ebus.e_errortext) ;
        ebus.exception(e);
      }
    }

    // Number of documents for the paging buttons and the window title.
    anzahl_dokumente = dokumentPointer.size() ;

// Vorzugszoom
    scale_x = 1 / (((double)ebus.preview_zoom) / 100.0) ;
    scale_y  = scale_x ;

    // Preview cell size in points: 770 / 60 gives 12 rows of 12 points each.
    preview_pixel_pro_zeile  = (int)(seitenHoehe / zeilen) ;
    preview_pixel_pro_spalte = seitenBreite / spalten  ;

    // Preview fonts start at one row height.
    fontHoehe = preview_pixel_pro_zeile  ;

    // Applets and image output get picture files instead of the preview window.
    if (ebus.client_ist_applet || !lprint_to_image.equals("") )
    {
      String format = "";
      String image = "";
      if (!lprint_to_image.equals(""))
      {
// Format aus der Endung der lprint_to_image Datei entnehmen
	image = lprint_to_image;
	// The format comes from the extension after the last dot: "report.JPG" gives "jpeg" and the
	// base "report"; without a dot, jpeg is used with the whole name.
	format = "jpeg";
	int pos = image.length();
	boolean found = false;
	while (--pos >= 0)
	{
	  if (image.charAt(pos) == '.')
	  {
	    found = true;
	    break;
	  }
	}
	if ( found )
	{
	  format = image.substring(pos+1).toLowerCase();
	  if ((format.equals("jpg"))) format = "jpeg";
	  image = image.substring(0, pos );
	}
      }
      else
      {
	// Applets get PNG files under a temporary name without a trailing dot; the name is listed for
	// deletion.
	format = "png";
	image = ebusmain.__tempnam("");
	if (image.endsWith(".")) image = ebusmain.__rstrip(image, 1);
	ebusmain.loesch_dateien.add(image);
      }
      // Writes one file per page, named base_<page>.<format>.
      bi_erzeugen ((int)seitenHoehe, (int)seitenBreite,image, format);
      
      // Image output ends here; only applets get the HTML page.
      if (!lprint_to_image.equals("")) return retcode;
      
// Bilder in einem HTML-File mit Druckdialog anzeigen
      String html = ebusmain.__tempnam("html");
      String url= "";
      try 
      {
	// The HTML shows all page images in order and calls the browser's print dialog; the image
	// names match the ones bi_erzeugen wrote.
	BufferedWriter writer = new BufferedWriter(new FileWriter(html, true));
	writer.write("<HTML>");
	writer.newLine();
	writer.write("<HEAD>");
	writer.newLine();
	writer.write("<TITLE> </TITLE>");
	writer.newLine();
	writer.write("</HEAD>");
	writer.newLine();
	writer.write("<BODY>");
	writer.newLine();
	for (int i=1; i<=seitenAnzahl; i++) 
	{
	  writer.write("<IMG src=\"" + image + "_" + i + ".png\">");
	  writer.newLine();
	  writer.write("<BR>");
	  writer.newLine();
	}
	writer.write("<SCRIPT Language=\"JavaScript\"> window.print(); </SCRIPT>");
	writer.newLine();
	writer.write("</BODY>");
	writer.newLine();
	writer.write("</HTML>");
	writer.newLine();
	writer.close();
	url = (new File (html)).toURL().toString(); 
	ebusmain.loesch_dateien.add(html);
      } 
      catch (Exception e) 
      {
	ebus.exception(e);
	return retcode ;
      }
      // Opens the page in a new browser window through EbusMain.
      ebusmain.__show_document(url,  "_blank");
      
      return retcode ;
    }
    // No layout manager: every control is placed with setBounds.
    buttonLeiste = new JPanel (null);
    buttonLeiste.addKeyListener (this);
    String s = ebus.getString("Drucken");
    // The label shows the key, e.g. "F1 = Drucken" for the default.
    button = new JButton (new String("F"+fTasteDrucken+" = "+s));
    button.setDefaultCapable(false);
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        drucken () ;
      }
    });
    if (s.length() > 0) button.setMnemonic (s.charAt(0));
    // The key listener is added only when a print key is set.
    if (fTasteDrucken > 0) button.addKeyListener (this);

    s = ebus.getString("Suchen");
    button_suchen = new JButton (new String("F2" + " = "+s));
    button_suchen.setDefaultCapable(false);
    button_suchen.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        suchen () ;
      }
    });
    if (s.length() > 0) button_suchen.setMnemonic (s.charAt(0));
    button_suchen.addKeyListener (this);

    seitenAnzeige = new JLabel ("Seite 11111") ; // Platzhalter fuer die Breitenberechnung
    preview_seite = 1 ;
    seitenAnzeige.setBorder (BorderFactory.createLineBorder(Color.black));
    seitenAnzeige.setHorizontalAlignment (JLabel.CENTER);
    seitenAnzeige.addKeyListener (this);

    zoom = new JComboBox();
    zoom.addItem ("25%");
    zoom.addItem ("50%");
    zoom.addItem ("60%");
    zoom.addItem ("80%");
    zoom.addItem ("90%");
    zoom.addItem ("100%");
    zoom.addItem ("125%");
    zoom.addItem ("150%");
    zoom.addItem ("200%");
    zoom.addItem ("300%");
    zoom.addItem ("400%");
    zoom.addItem ("600%");
    zoom.addItem ("800%");
    zoom.setEditable(true);
    zoom.setSelectedIndex(0);
    // Selects the smallest listed value that is at least the preferred zoom: 70 selects "80%".
    // Values up to 25 and above 800 leave the first entry selected.
    for (int i=1; i<zoom.getItemCount(); i++)
    {
      String item = (String)zoom.getItemAt(i) ;
      if (ebus.preview_zoom <= ebus.__atoi(item) &&
          ebus.preview_zoom > ebus.__atoi((String)zoom.getItemAt(i-1)))
      {
        zoom.setSelectedIndex(i);
      }
    }
    JTextField tf = (JTextField)zoom.getEditor().getEditorComponent();
    // The editor shows the exact preferred value even if it is not in the list.
    tf.setText("" + ebus.preview_zoom + "%");

// Zoom wirksam werden lassen
    zoom.addActionListener(new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // Values outside 1 to 2000 fall back to the current zoom.
        JTextField tf = (JTextField)zoom.getEditor().getEditorComponent();
        int i = ebus.__atoi(tf.getText()) ;
        if (i <1 || i> 2000) i = ebus.preview_zoom ;
        ebus.preview_zoom = i ;
        tf.setText ("" + ebus.preview_zoom + "%");

// Skalierung ist der Kehrwert des Zooms
        double new_zoom = (double)1 / (((double)i) / 100) ;
        if (new_zoom != scale_x)
        {
           scale_y = new_zoom ;
           scale_x = new_zoom ;
           // Panel size and repaint run later on the event thread.
           SwingUtilities.invokeLater(new Runnable() 
           {
              public void run() 
              {
                setPanelSize() ;
                panel.repaint();
                scrollPane.getViewport().revalidate();
              }
           });
        }
      }
    });
    zoom.getEditor().getEditorComponent().addKeyListener (this);

    // Controls are placed left to right with 10-pixel gaps, starting 5 pixels from the left and 3
    // from the top.
    int XOffset = 5 ;
    int YOffset = 3;

    Dimension dBu = (Dimension)button.getPreferredSize () ;
    Dimension dSe = (Dimension)seitenAnzeige.getPreferredSize();
    dSe.width += 2*ebus.pixel_spalte ;
    seitenAnzeige.setBounds (XOffset,YOffset,dSe.width, dBu.height);
    seitenAnzeige.setText(ebus.getString("Seite" + " 1"));
    XOffset += 10+dSe.width ;

    // The zoom box is twice as wide as "9999%" in its font.
    dSe.width = ebus.mainframe.getContentPane().getGraphics().getFontMetrics(zoom.getFont()).stringWidth("9999%") * 2;
    zoom.setBounds (XOffset,YOffset,dSe.width,dBu.height) ;
    XOffset += 10+dSe.width ;

    // The bar's preferred width covers only the page label and zoom box; the buttons are placed
    // after that.
    buttonLeiste.setPreferredSize (new Dimension (XOffset,dBu.height+6)) ;
    buttonLeiste.add(seitenAnzeige);
    buttonLeiste.add(zoom);
    if (fTasteDrucken > 0)
    {
      button.setBounds (XOffset, YOffset, dBu.width, dBu.height) ;
      XOffset += 10+dBu.width ;
      buttonLeiste.add(button);
    }
    button_suchen.setBounds (XOffset, YOffset, dBu.width, dBu.height) ;
    XOffset += 10+dBu.width ;
    buttonLeiste.add(button_suchen);

    // Paging buttons exist only when there are several documents; back starts disabled because
    // document 1 is shown first.
    if (anzahl_dokumente > 1)
    {
      s = ebus.getString("Bl\u00e4ttern vorw\u00e4rts");
      button_vor = new JButton (new String("F3"+" = "+s));
      button_vor.setDefaultCapable(false);
      button_vor.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          retcode = blaettern(1);
	  if (retcode != 0) abbruch();
        }
      });
      button_vor.addKeyListener (this);

      s = ebus.getString("Bl\u00e4ttern r\u00fcckw\u00e4rts");
      button_zurueck = new JButton (new String("F4"+" = "+s));
      button_zurueck.setDefaultCapable(false);
      button_zurueck.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          retcode = blaettern(-1);
	  if (retcode != 0) abbruch();
        }
      });
      button_zurueck.addKeyListener (this);
      button_zurueck.setEnabled (false);

      Dimension d = (Dimension) button_vor.getPreferredSize();
      button_vor.setBounds (XOffset,YOffset,d.width,d.height);
      XOffset += 10+d.width ;
      d = (Dimension) button_zurueck.getPreferredSize();
      button_zurueck.setBounds (XOffset,YOffset,d.width,d.height);

      buttonLeiste.add(button_vor);
      buttonLeiste.add(button_zurueck);
    }

// Zu Beginn Iconleiste abschalten
// Bei Verlassen wieder herstellen
    EbusIcon eicons[] = new EbusIcon[25] ;
    // The toolbar icons are saved and blanked while the preview is open, and restored after the
    // wait below; indices 1 to mainframe_maxicons must fit in the 25 slots.
    int temp_akt_icon_typ     = ebus.akt_icon_typ ;
    int temp_akt_icon_uprogNr = ebus.akt_icon_uprogNr ;
    for (int i=1;i<=ebus.mainframe_maxicons ; i++) 
    {
      eicons[i] = new EbusIcon (i, null, ebus, "", "");

      eicons[i].icon_nr		= ebus.toolBarIcons[i].icon_nr ;
      eicons[i].icon		= ebus.toolBarIcons[i].icon ;
      eicons[i].icondatei	= ebus.toolBarIcons[i].icondatei ;
      eicons[i].tooltip		= ebus.toolBarIcons[i].tooltip ;
      eicons[i].standardIcon	= ebus.toolBarIcons[i].standardIcon ;
      eicons[i].standardDisabled	= ebus.toolBarIcons[i].standardDisabled;
      eicons[i].disabled	= ebus.toolBarIcons[i].disabled ;
      eicons[i].iconmode	= ebus.toolBarIcons[i].iconmode ;
      eicons[i].pressed		= ebus.toolBarIcons[i].pressed ;
      eicons[i].typ		= ebus.toolBarIcons[i].typ ;
      eicons[i].macroNr		= ebus.toolBarIcons[i].macroNr ;
      eicons[i].helptext	= ebus.toolBarIcons[i].helptext ;

      // Each toolbar slot gets an empty disabled icon.
      ebus.toolBarIcons[i].icondatei     = "leer.gif" ;
      ebus.toolBarIcons[i].standardIcon  = 0;
      ebus.toolBarIcons[i].standardDisabled  = 1;
      ebus.toolBarIcons[i].disabled = 1 ;
      ebus.changeIcon(0,i,-1,"");
    }
    // Standard keys 0 to 7 are disabled when they point to an existing icon slot.
    for (int i=0;i<=7;i++)
    {
      int key = ebus.standardOnKey[i] ;
      if (key < 1 || key > ebus.mainframe_maxicons) continue ;
      ebus.disableStandardIcon (i,0) ;
    }

    frame = new JFrame();
    s = ebus.getString("Druckvorschau");
    if (anzahl_dokumente > 1)
    {
      s += " " + ebus.getString("Dokument") + " 1 " + 
                 ebus.getString("von") + " " + anzahl_dokumente ;
    }
    frame.setTitle (s);

    ImageIcon img = EbusImage.getImageIcon (ebus, "print.gif", false,false,false);
    if (img != null) frame.setIconImage(img.getImage()) ;

// Sichtbare Seiten zeichnen
    panel = new JPanel()
    {
      // Draws only the visible pages, plus up to two extra, onto one tall panel. With 385-pixel
      // pages and view y 800, height 600, it draws pages 2 to 4; with only 4 pages the start moves
      // back to 2 and pages 2 and 3 are drawn.
      public void paintComponent (Graphics gg)
      {
        super.paintComponent(gg);
        Rectangle ddraw = scrollPane.getViewport().getViewRect();
        Graphics2D g2 = (Graphics2D)gg;
        // Scales page points to panel pixels for every page drawn.
        g2.scale (1.0/scale_x, 1.0/scale_y);
        int intheight = (int)(seitenHoehe / scale_y) ;
        if (intheight < 1) intheight = 1 ;
        int start = (ddraw.y + 1) / intheight ;
        if ((start + ddraw.height / intheight + 2) > seitenAnzahl) 
          start = seitenAnzahl - ddraw.height/intheight - 1;
        if (start < 0) start = 0 ;

        try 
        {
          for (int i = start; i < (start + ddraw.height / intheight + 2) && i < seitenAnzahl ; i++)
	  {
            EbusPrintJob.this.print (g2, null, i) ;
          }
        }
        catch (Exception e)
        {
          ebus.exception(e) ;
        }
      }
    };

    setPanelSize() ;

    panel.addKeyListener (this);

    // When focus leaves the preview for something other than a window, the frame is set back to
    // normal state on the event thread.
    frame.addFocusListener(new FocusListener()
    {
      public void focusLost(FocusEvent e) 
      {
        if ((e.getOppositeComponent() instanceof Frame) || (e.getOppositeComponent() instanceof Dialog) ) return ;

        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            if (frame != null) frame.setState (Frame.NORMAL);
          }
        });
      }
      public void focusGained(FocusEvent e)
      {
      }
    });

    frame.addWindowListener(new WindowListener()
    {
      public void windowClosed(WindowEvent e)
      {     
      }
      public void windowIconified(WindowEvent e)
      {     
      }
      public void windowDeiconified(WindowEvent e)
      {     
      }
      public void windowOpened(WindowEvent e)
      {     
      }
      // Closing the window ends the preview in the same way as dialogBeenden.
      public void windowClosing(WindowEvent e)
      {
         dialogBeenden();
      }
      public void windowActivated(WindowEvent e)
      {
      }
      public void windowDeactivated(WindowEvent e)
      {
      }
    });


// Scroll-pane
    frame.setResizable (true);
    panel.setBackground(Color.WHITE);
    scrollPane = new JScrollPane(panel);
    scrollPane.getHorizontalScrollBar().addKeyListener(this); 
    scrollPane.getVerticalScrollBar().addKeyListener(this); 
    // Scrolling updates the page number label.
    scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() 
    {
      public void adjustmentValueChanged(AdjustmentEvent evt ) 
      {
        seiteAnzeigen () ;
      }
      });
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add (buttonLeiste, BorderLayout.NORTH);
    frame.getContentPane().add (scrollPane, BorderLayout.CENTER);
    frame.getContentPane().addKeyListener (this);

    // The preview is placed over the main scroll area, or over the split panel when splits exist.
    Point dframe = ebus.mainframe_ScrollPane.getLocationOnScreen() ;
    if (ebus.mainEbusWindow.splitpanes.size() > 0) dframe = ebus.split_Panel.getLocationOnScreen() ;
// Breite aus Hoehe und effektivem Windowbereich berechnen
    frame.pack();
    // Width is the packed width plus 5 pixels and a scrollbar, limited to the main area's width.
    int wHeight = frame.getSize().height ;
    int wWidth  = frame.getSize().width + 5 + scrollPane.getVerticalScrollBar().getMaximumSize().width ;
    int mwHeight = ebus.mainframe_ScrollPane.getSize().height ;
    int mwWidth = ebus.mainframe_ScrollPane.getSize().width ;
    if (ebus.mainEbusWindow.splitpanes.size() > 0)
    {
      mwHeight = ebus.split_Panel.getSize().height ;
      mwWidth = ebus.split_Panel.getSize().width ;
    }

    if (wWidth > mwWidth)  wWidth  = mwWidth ;

// wegen Rand
    int height = mwHeight - 2 ;
    // Height fills the main area minus 2 pixels, but is at least 100.
    if (height < 100) height = 100 ;
    frame.setSize(new Dimension(wWidth, height));

    Point loc = ebus.berechneWindowpos (0, 0, height, wWidth);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Keeps the window from starting left of or above the main area.
    if (loc.x < dframe.x) loc.x = dframe.x ;
    if (loc.y < dframe.y+1) loc.y = dframe.y+1 ;

    frame.setLocation (loc.x, loc.y);

    // The preview is registered as a window and takes the focus from all others.
    this.ebusWindow = new EbusWindow (ebus, 7, 1, frame, this, panel, null) ;

    synchronized (ebus.windows_sync)
    {
      for (int i=0; i<ebus.windows.size(); i++)
      {
        ((EbusWindow)ebus.windows.elementAt(i)).hasFocus = false ;
      }

// Neues Fenster erhaelt den Fokus
      this.ebusWindow.hasFocus = true ;
      ebus.windows.add (this.ebusWindow);
    }

    scrollPane.getViewport().revalidate();
    // A huge initial delay keeps tooltips from appearing while the preview is open.
    ToolTipManager.sharedInstance().setInitialDelay(1000000000);
    frame.setVisible(true);
    frame.requestFocus();
    if (fTasteDrucken > 0)
      button.requestFocus();
    else
      button_suchen.requestFocus();

// Nach 2 Sekunden neu zeichnen und Fokus setzen
    timer = new Timer(2000, new ActionListener()
    {
        // Runs once after 2 seconds: it stops itself, skips work while a search dialog exists,
        // then repaints the frame and restores button focus.
        public void actionPerformed(ActionEvent evt)
        {
          timer.stop();
	  if (such_dialog != null) return ;
	  if (frame != null)
	  {
	    frame.invalidate();
            frame.repaint();
	    if (fTasteDrucken > 0)
	      button.requestFocus();
	    else
	      button_suchen.requestFocus();
	  }
        }
    });
    timer.start();

    // Blocks the calling thread until previewNotify; the flag check inside the lock skips the wait
    // when the preview has already ended.
    ebus.preview_laeuft = true ;
    try
    {

      synchronized (preview_sync)
      {
        if (!preview_beendet)
        {
          ebus.waitMapPut ("Preview-1");
          preview_sync.wait();
          ebus.waitMapPut ("");
        }
      }
    }
    catch (Exception e)
    {
      ebus.exception(e);
      ebus.setErrorText(e);
      retcode = 7600 ;
    }

    ebus.preview_laeuft = false ;

    // Restores the saved toolbar icons and redraws each slot.
    ebus.akt_icon_typ     = temp_akt_icon_typ ;
    ebus.akt_icon_uprogNr = temp_akt_icon_uprogNr ;
    for (int i=1;i<=ebus.mainframe_maxicons ; i++) 
    {
      ebus.toolBarIcons[i].icon_nr = eicons[i].icon_nr ;
      ebus.toolBarIcons[i].icon = eicons[i].icon ;
      ebus.toolBarIcons[i].icondatei = eicons[i].icondatei ;
      ebus.toolBarIcons[i].tooltip = eicons[i].tooltip ;
      ebus.toolBarIcons[i].standardIcon = eicons[i].standardIcon ;
      ebus.toolBarIcons[i].standardDisabled = eicons[i].standardDisabled ;
      ebus.toolBarIcons[i].disabled = eicons[i].disabled ;
      ebus.toolBarIcons[i].iconmode = eicons[i].iconmode ;
      ebus.toolBarIcons[i].pressed = eicons[i].pressed ;
      ebus.toolBarIcons[i].typ = eicons[i].typ ;
      ebus.toolBarIcons[i].macroNr = eicons[i].macroNr ;
      ebus.toolBarIcons[i].helptext = eicons[i].helptext ;
      ebus.toolBarIcons[i].setIcon (ebus.toolBarIcons[i].icon, ebus.toolBarIcons[i].icondatei);
      ebus.toolBarIcons[i].setParam (ebus.toolBarIcons[i].icondatei,ebus.toolBarIcons[i].tooltip);
      ebus.changeIcon(ebus.toolBarIcons[i].typ, i,ebus.toolBarIcons[i].macroNr,ebus.toolBarIcons[i].helptext);
    }
    // Standard keys are enabled or disabled according to the restored icons.
    for (int i=0;i<=7;i++)
    {
      int key = ebus.standardOnKey[i] ;
      if (key < 1 || key > ebus.mainframe_maxicons) continue ;
      if (ebus.toolBarIcons[key].standardDisabled == 1)
	  ebus.disableStandardIcon(i,0);
      else
        ebus.enableStandardIcon (i,0) ;
    }

    // Returns 0, or a code set by paging errors or the wait.
    return retcode ;
  }

  /**
   * Closes both spool handles and deletes the macro file and, when allowed, the spool file; errors
   * are only stored as error text.
   */
  public void loeschenTempDateien()
  {
    try
    {
      // The writer is closed before deletion.
      if (temp_writer != null)
      {
        temp_writer.close();
        temp_writer = null ;
      }
      if (temp_raf != null)
      {
        temp_raf.close();
        temp_raf = null ;
      }
      if (tempdatei != null)
      {
        File f2 = new File (tempdatei);
        f2.delete();
        tempdatei = null ;
      }
      // The spool file stays on disk when temp_druckdatei_loeschen is false.
      if (temp_druckdatei != null && temp_druckdatei_loeschen)
      {
        temp_druckfile.delete();
        temp_druckdatei = null ;
      }
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
    }
  }

/////////////////////////////////////////////////////////////////////

  public int newLine ()
  {
    // Counts as output, so start will print.
    add(1, "n");
    return 1 ;
  }

/////////////////////////////////////////////////////////////////////

  public int out (String text, double length, boolean istStret, boolean istJust)
  {
    // Plain S lines store the width as an integer; centred and justified lines keep the fraction.
    int ilength = (int)length ;
    // Uses ebusmain without a null check, so only objects built with the EbusMain constructor can
    // call out.
    if (ebusmain.conv_fl == 0)
    {
      text = EbusStatic.convertString(ebusmain,text);
    }

// Seitenvorschub (Ascii 12) erkennen
    int s1 = text.indexOf('\014');
    // A leading form feed starts a new page and recurses on the rest: "\fABC" stores "1;" and then
    // handles "ABC".
    if (s1 == 0)
    {
      if (!ignore_chr12)
      {
        add(1, "1;");
        druck_seite++;
      }
      if (text.length() > 1)
      {
        return out (text.substring(1), length, istStret, istJust);
      }
      return 1 ;
    }
    // Text before a form feed is stored as a plain S line even when justify or stretch was
    // requested: "AB\fCD" gives S for AB, a page feed, then CD.
    if (s1 > 0)
    {
      String s = text.substring (0, s1);
      add(1, "S;" + ilength + ";" + s);
      if (!ignore_chr12) 
      {
	  add(1, "1;");
	  druck_seite++;
      }
      if (text.length() > s1+1)
      {
        return out(text.substring(s1+1),length,istStret,istJust);
      }
      return 1 ;
    }

    if (text.length() > 0)
    {
      // Justify wins over stretch; otherwise plain text.
      if (istJust)
      {
	add(1, "j;" + length + ";" + text);
      }
      else
      {
        if (istStret)
        {
	  add(1, "s;" + length + ";" + text);
        }
        else
        {
	  add(1, "S;" + ilength + ";" + text);
        }
      }

    }
    return 1 ;
  }


  private void parameter_drucken()
  {

// Aufloesung aus Base Parametern holen
    if (ebusmain != null)
    {
      // Resolution comes from EbusMain when available and is raised to at least 72 dpi.
      dpi_x = ebusmain.eb_lp_dpi_x ;
      dpi_y = ebusmain.eb_lp_dpi_y ;
    }
    if (dpi_x < 72) dpi_x = 72 ;
    if (dpi_y < 72) dpi_y = 72 ;

// auf aktuelle Aufloesung umrechnen mit 100%
    scale_x = 72.0000000 / dpi_x  ;
    // Printing scales points to printer pixels: at 300 dpi the factor is 0.24.
    scale_y = 72.0000000 / dpi_y  ;

    PrinterJob pj = printerJob ;

// Lokale Suche mit gleichem Druckernamen
    PrintService[] printServices = PrinterJob.lookupPrintServices();
    // Selects the named printer on the job; the last matching service wins.
    for (int i=0; i < printServices.length; i++)
    {
       if (printServices[i].getName().equals (printer))
       {
	 try
	 {
           printerJob.setPrintService(printServices[i]);
	   printService = printServices[i] ;
	 }
	 catch (Exception e)
	 {
	   ebus.exception(e) ;
	 }
       }
    }

    // Fresh default page from the job, so earlier page-dialog settings are replaced.
    pageFormat = pj.defaultPage() ;

// Orientation setzen
    if (ebusmain != null) orientation = ebusmain.eb_lp_orientation ;
    // Orientation 1 is portrait, 2 landscape; other values keep the default.
    if (orientation == 1) pageFormat.setOrientation (PageFormat.PORTRAIT);
    if (orientation == 2) pageFormat.setOrientation (PageFormat.LANDSCAPE);

// Druckbereich fuer A4 vom Drucker holen, Fehler des Druckers ignorieren
    try
    {
        // Asks the printer for the printable area of A4 and uses the first entry. Any failure,
        // such as no service or no entries, keeps the default page.
        PrintRequestAttributeSet patts = new HashPrintRequestAttributeSet();
        patts.add(MediaSizeName.ISO_A4);

	MediaPrintableArea[] mpas =
	(MediaPrintableArea[])printService.getSupportedAttributeValues(
			     MediaPrintableArea.class, null, patts);

        Paper l_paper = pageFormat.getPaper() ;

        // Inches times 72 give points.
        float l_xx = mpas[0].getX(MediaPrintableArea.INCH) * 72 ;
        float l_yy = mpas[0].getY(MediaPrintableArea.INCH) * 72 ;
        float l_w  = mpas[0].getWidth(MediaPrintableArea.INCH) * 72 ;
        float l_h = mpas[0].getHeight(MediaPrintableArea.INCH) * 72 ;

	// Keeps the margins even: the width is at most the paper width minus twice the left margin.
	// For 595 points with an 18-point margin that is 559.
	if (l_w > (l_paper.getWidth() - l_xx*2)) l_w = (float)l_paper.getWidth() - l_xx*2 ;
	if (l_h > (l_paper.getHeight() - l_yy*2)) l_h = (float)l_paper.getHeight() - l_yy*2 ;


        l_paper.setImageableArea(l_xx, l_yy, l_w, l_h);

        pageFormat.setPaper(l_paper);
    }
    catch (Exception e)
    {
    }

    // Printable size in printer pixels: (770 - 0) / 0.24 is about 3208 at 300 dpi.
    groesse_y   = ( pageFormat.getImageableHeight() - offset_y ) / scale_y ;
    groesse_x   = ( pageFormat.getImageableWidth() - offset_x  ) / scale_x ;
    // Grid cell and font sizes follow from the new area.
    parameter_drucken2() ;

  }
  /**
   * Derives grid cell size and target font size from the current area, grid and scale; the preview
   * flag decides whether font sizes stay in points or become printer pixels.
   */
  private void parameter_drucken2()
  {

    // 3208 pixels over 60 rows gives 53 pixels per row.
    pixel_pro_zeile  = (int)(groesse_y / zeilen) ;
    pixel_pro_spalte = groesse_x / spalten ;
    fontHoehe = pixel_pro_zeile ; 
    // A height set in EbusMain replaces the row-based height. 240 twips is 12 points, or 50 pixels
    // at 300 dpi when printing. fontHeight keeps its value until it is changed again.
    if (ebusmain != null && ebusmain.eb_lpfontheight > 0) fontHeight = ebusmain.eb_lpfontheight ;
    if (fontHeight != 0)
    {
      if (preview)
      {
        fontHoehe = fontHeight / 20 ;
      }
      else
      {
        fontHoehe = (int)(fontHeight / 20 / scale_y) ;
      }
    }

    // Without a width, fontBreite is 0 and fontErzeugen does not stretch the font.
    if (ebusmain != null) fontWidth = ebusmain.eb_lpfontwidth ;
    if (fontWidth != 0)
    {
      if (preview)
      {
        fontBreite = (double)fontWidth / 20 ;
      }
      else
      {
        fontBreite = ((double)fontWidth / 20) / scale_x ;
      }
    }
    else fontBreite = 0 ;
  }

//////////////////////////////////////////////////////////////////////

  public void dialogBeenden()
  {

    // Deferred to the event thread, so the window closes after the current event.
    SwingUtilities.invokeLater(new Runnable() 
    {
      public void run() 
      {
        dialogBeenden_later();
      }
    });
  }

  /**
   * Disposes the window, releases the buffer and page index, empties the icon cache, and wakes
   * listeAnzeigen without removing the window from the list.
   */
  public void dialogBeenden_later()
  {
    frame.dispose();
    frame = null ;
    druckzeilen = null ;
    seitenPointer = null ;
     
    EbusImage.iconCache.removeAllElements();

    previewNotify(false);
  }

  /**
   * Ends the wait in listeAnzeigen; with remove set it also deletes this preview's entry from the
   * window list.
   */
  final void previewNotify(boolean remove)
  {
    // Restores the tooltip delay saved in listeAnzeigen.
    ToolTipManager.sharedInstance().setInitialDelay(tooltip_delay);

    synchronized (preview_sync)
    {
      preview_beendet = true ;
      preview_sync.notify();
    }
    if (remove)
    {
// Fenster aus der Fensterliste entfernen
      synchronized (ebus.windows_sync)
      {
        // Searches from index 1 on, so the first list entry is never removed.
        for (int i=1; i<ebus.windows.size(); i++)
        {
          EbusWindow w = (EbusWindow)ebus.windows.elementAt(i);
          if (w == ebusWindow)
          {
            ebus.windows.removeElementAt(i);
            break ;
          }
        }
      }
    }
  }

  /** Druckt bzw. zeichnet eine Seite aus der temporaeren Druckdatei.
    Jede Zeile: Seite;Typ;Parameter...
  */

  public int print(Graphics graphics, PageFormat format, int seitenzeiger)
      throws PrinterException
  {
    // Draws one page from the spool file and returns 0 when the page had lines, 1 otherwise,
    // matching Printable's PAGE_EXISTS and NO_SUCH_PAGE.
    double fontZeile=0;
    double fontSpalte=0;
    char typ = ' ';
    String zeile = null ;
    long filepointer = 0 ;

    // A scroll target is found anew on each page drawn.
    neue_anzeige = null ;

    tab = 0 ;
    pos_y = 0 ;
    pos_x = 0 ;
    Graphics2D g2 = (Graphics2D) graphics;
// Erzeugungslauf fuer die Graphics2D Instanz
    if (global_g2_erzeugen)
    {
      // Capture run for __gr_lplen: keeps a scaled copy of the printer graphics and reports no
      // page, so nothing is printed.
      global_g2 = (Graphics2D)g2.create();
      global_g2.scale(1.0/scale_x, 1.0/ scale_y);
      return 1 ;
    }
    // A page index at or past the page count ends the print job.
    if ((seitenzeiger >= seitenAnzahl))
    {
      return 1;
    }
    else
    {
      // When printing, coordinates become printer pixels and the page number is shown as progress.
      if (!preview)
      {
	g2.scale(scale_x, scale_y);
        ebus.__mess (0,0,ebus.getString("Drucken Seite") + " " + (seitenzeiger+1),null);
      }
    }

    if (seitenPointer.size() < seitenzeiger+1)
    {
      ebus.__errmes (0,9, ebus.getString("Seite nicht gefunden:") + " " + (seitenzeiger+1), null);
      return 1 ;
    }

    // The page's lines lie between its own offset and the next page's offset.
    long anf_pos = ((Long)seitenPointer.elementAt(seitenzeiger)).longValue() ;
    long end_pos = ((Long)seitenPointer.elementAt(seitenzeiger+1)).longValue() ;
    // Remembered so the next search can start on this page.
    akt_anf_pos = anf_pos ;

    boolean such_notify = false ;

    if (!preview)
    {
      // Moves the origin to the printable area's corner.
      g2.translate((int)pageFormat.getImageableX(), (int)pageFormat.getImageableY());
    }

    double offset_x2 = 0 ;
    double offset_y2 = 0 ;

    try
    {
      temp_raf.seek (anf_pos);

      while (temp_raf.getFilePointer() < end_pos)
      {
        filepointer = temp_raf.getFilePointer() ;
        zeile = temp_raf_readLine ();

// Seitennummer steht am Anfang der Zeile
        int dkNummer = ebus.__atoi(zeile) ;

        // Lines starting with '#' leave typ as it was.
        if (zeile.charAt(0) != '#')
        {
          typ = EbusStatic.substr(zeile, ";", 2).charAt(0);
        }
// Formatsaetze beim Drucken immer auswerten
        boolean e50 = false ;
        // While printing, format lines are applied without the page check. Other lines are drawn
        // only when their page number equals seitenzeiger, and any such line makes the page count
        // as existing.
        if (!preview && (typ == 'F' || typ == 'G' ||  
                                 typ == 'M' || typ == 'O' || typ == 'P' || typ == 'T' ||
				 typ == 'h' || typ == 'w'))
        {
          e50 = true ;
        }
        if (!e50)
        {
          if (dkNummer != seitenzeiger) continue ;
          such_notify = true ;
        }

    int pixel_pro_zeile2 = 0 ;
    double pixel_pro_spalte2 = 0 ;

    // Images use the printer grid without offsets, printing uses the grid with scaled offsets, and
    // the preview uses the point grid without offsets.
    if (bild_erzeugen)
    {
      offset_x2 = 0 ;
      offset_y2 = 0 ;
      pixel_pro_zeile2 = pixel_pro_zeile ;
      pixel_pro_spalte2 = pixel_pro_spalte ;
    }
    else
    {
      if (!preview)
      {
        offset_x2 = offset_x / scale_x ;
        offset_y2 = offset_y / scale_y ;
        pixel_pro_zeile2 = pixel_pro_zeile ;
        pixel_pro_spalte2 = pixel_pro_spalte ;
      }
      else
      {
        pixel_pro_zeile2 = preview_pixel_pro_zeile ;
        pixel_pro_spalte2 = preview_pixel_pro_spalte ;
      }
    }

        switch (typ)
        {

// Seitenvorschub, in der Vorschau Trennlinie zeichnen
          case '1':
            // In the preview all pages share one panel, each shifted by its index times
            // seitenHoehe, so the line at the bottom of page 2 (0-based) with 770-point pages is
            // at 2310.
            if (preview)
            {
              int linie_y = (int)((seitenzeiger + 1) * seitenHoehe);
              g2.setColor(Color.BLACK);
              g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
              g2.drawLine(0, linie_y, (int)seitenBreite, linie_y);
            }
            tab = 0 ;
            pos_y = 0 ;
            pos_x = 0 ;
          break ;

          // A header inside the page resets geometry and font sizes.
          case 'I': initialisierung (zeile); break ;

// Text ausgeben: S;laenge;text  s=zentriert  j=Blocksatz
	  case 's':
	  case 'j':
	  case 'S':
	  {
	    // Field 3 is the width in columns; fontSpalte is that width in pixels, e.g. 10 columns at
	    // 7.45 give 74.
	    fontZeile = ebus.__atod(EbusStatic.substr(zeile,";",3));
	    fontSpalte = (int)(fontZeile * pixel_pro_spalte2);
	    // Keeps only the text after the third semicolon.
	    zeile = zeile.substring(zeile.indexOf(';',zeile.indexOf(';',zeile.indexOf(';')+1)+1)+1) ;
	    if (zeile.length() == 0) break ;
	    g2.setFont (aktFont);
	    double drop_x = 0 ;

	    // With a width, fixed fonts are cut to the column count or centred in columns: "abc" in 10
	    // columns gets drop_x 3.5. Proportional text is trimmed character by character until it
	    // fits.
	    if (fontZeile > 0)
	    {
	      if (fixedFont == 1 && !z_aktiv)
	      {
		if (zeile.length() > fontZeile)
		{
		  zeile = zeile.substring(0, (int)fontZeile);
		}
		else
		{
		  drop_x = (fontZeile - zeile.length())/2.0 ;
		}
	      }
	      else
	      {
// Proportionalfont: String kuerzen, bis er in die Breite passt
		while (zeile.length() > 1 && g2.getFontMetrics().stringWidth(zeile) > fontSpalte)
		{
		  if (lprintmode == 0)
		  {
		    zeile = zeile.substring(0,zeile.length()-1) ;
		  }
		  else
		  {
		    zeile = zeile.substring(1) ;
		  }
		}
		drop_x = (int)(fontSpalte - g2.getFontMetrics().stringWidth (zeile)) / 2 ;
	      }
	    }
	    // Only centred 's' lines keep the centring offset, and never a negative one.
	    if (typ != 's' || drop_x < 0) drop_x = 0 ;

	    // In right-to-left mode the offset points the other way.
	    if (lprintmode != 0) drop_x = -drop_x ;

	    int underline_von = 0 ;
	    int underline_bis = 0 ;
	    int off_y = 0 ;
	    // Characters below blank are drawn as line graphics cell by cell and replaced by blanks,
	    // so the text drawing below skips them.
	    for (int x=0; x<zeile.length(); x++)
	    {
	      char z = zeile.charAt(x);

// Steuerzeichen als Linienzeichen zeichnen und durch Blank ersetzen
	      if (z < ' ')
	      {
		zeile = zeile.substring(0,x) + " " + zeile.substring(x+1);
		off_y = (int) (pos_y + offset_y2);
		if (preview) off_y += (int)(seitenzeiger * seitenHoehe);
		double off_x = (int) (pos_x + offset_x2 + x * pixel_pro_spalte2);
		int scale = 1 ;
		if (!preview) scale = (int)(1 / scale_y);
		EbusStatic.drawLinienZeichen (g2, pixel_pro_zeile2, (int)pixel_pro_spalte2, 
                                           off_y, (int)off_x, z, scale);
	      }
	    }

	    // Style bit 4 means underline.
	    boolean underline = (aktFontStyle & 4) != 0 ;
	    boolean such_text_bearbeiten = false ;
	    Color saveColorH = printColorH ;
	    Color saveColorV = printColorV ;
	    // Highlighting applies only in the preview, and only to the line whose offset is the one
	    // stored by the search.
	    if (preview && such_pointer >= 0 && such_pointer == filepointer) such_text_bearbeiten = true ;

	    // For a fixed font with a set width, no temporary Z font and no rotation, each character
	    // is drawn in its own column, so text stays on the grid.
	    if (fixedFont == 1 && fontBreite > 0 && !z_aktiv && lprint_orientation == 0)
	    {
	      int such_pos = such_anf ;
	      int such_pos_e = such_end ;

	      // Justified fixed text doubles blanks from left to right until the column count is
	      // reached: "a b c" in 7 columns becomes "a  b  c". Hit indices move right when a blank
	      // is inserted before them.
	      if (typ == 'j')
	      {
// Blanks verdoppeln, bis die Zeile die gewuenschte Laenge hat
		int blank_pos = -1 ;
		while (zeile.length() < fontZeile)
		{
		  blank_pos = zeile.indexOf (' ', blank_pos+1);
		  if (blank_pos < 0)
		  {
		    blank_pos = zeile.indexOf (' ');
		    if (blank_pos < 0) break ;
		  }
		  zeile = zeile.substring(0, blank_pos) + " " + zeile.substring(blank_pos);

		  if (such_text_bearbeiten)
		  {
		    if (blank_pos <= such_pos) such_pos ++ ;
		    if (blank_pos <= such_pos_e) such_pos_e ++ ;
		  }

		  while (blank_pos < zeile.length() && zeile.charAt(blank_pos) == ' ') blank_pos++ ;
		}
	      }

	      for (int x=0; x<zeile.length(); x++)
	      {
		// Column position of character x, including the centring offset.
		double off_x1 = pos_x + offset_x2 + (x + drop_x) * pixel_pro_spalte2 ;
		off_y = (int)(pos_y + offset_y2 + g2.getFontMetrics().getAscent());
		if (preview) off_y += (int)(seitenzeiger * seitenHoehe);

		// Right-to-left text is moved so its last character sits at the cursor.
		if (lprintmode != 0 && typ != 'j')
		{
		  off_x1 -= (zeile.length() - 1) * pixel_pro_spalte2;
		}

		// Characters of the hit get the highlight colours. If the line is outside the view, the
		// first such line sets the scroll target instead.
		if (such_text_bearbeiten && x >= such_pos && x <= such_pos_e)
		{
		  printColorH = such_background ;
		  printColorV = such_foreground ;
		  Rectangle di = scrollPane.getViewport().getViewRect();
		  int talx = (int) (off_y / scale_y - pixel_pro_zeile2 - g2.getFontMetrics().getDescent());
		  if (neue_anzeige == null && (talx < di.y || talx > di.y + di.height) && !such_angezeigt)
		  {
		    neue_anzeige = new Point(di.x, talx) ;
		    such_angezeigt = true ;
		  }
		}

		// Cell background is filled only for non-white background colours.
		if (!printColorH.equals (Color.WHITE))
		{
		  g2.setColor (printColorH);
		  g2.fillRect ((int) off_x1, off_y + g2.getFontMetrics().getDescent() - pixel_pro_zeile2,
			     (int) (pixel_pro_spalte2+.99), pixel_pro_zeile2);
		}

		g2.setColor (printColorV);
		g2.drawString(zeile.substring(x, x+1), (float)off_x1, off_y);

		if (such_text_bearbeiten && x >= such_pos && x <= such_pos_e)
		{
		  printColorH = saveColorH ;
		  printColorV = saveColorV ;
		  such_angezeigt = true ;
		}
	      }

	      // Underline covers the drawn columns; for right-to-left text it ends one column right of
	      // the cursor.
	      if (underline)
	      {
		if (lprintmode != 0 && typ != 'j')
		{
		  underline_bis = (int) (pos_x + offset_x2 + pixel_pro_spalte2);
		  underline_von = underline_bis - (int) (zeile.length() * pixel_pro_spalte2);
		}
		else
		{
		  underline_von = (int) (pos_x + offset_x2 );
		  underline_bis = underline_von  + (int) (zeile.length() * pixel_pro_spalte2);
		}
	      }
	    }
	    else
	    {
	      // Proportional, stretched-by-Z or rotated text is drawn as one string.
	      double off_x1 = pos_x + offset_x2 + drop_x ;
	      off_y = (int) (pos_y + offset_y2 + g2.getFontMetrics().getAscent());
	      if (preview) off_y += (int)(seitenzeiger * seitenHoehe);

	      // Right-to-left text ends one column width right of the cursor.
	      if (lprintmode != 0 && typ != 'j')
	      {
		off_x1 = off_x1 - g2.getFontMetrics().stringWidth(zeile) + pixel_pro_spalte2 - 1.0 ;
	      }

	      // Justified proportional text: after __loeblank, blanks are doubled until the pixel
	      // width reaches fontSpalte. The text is then split at the last blank and the last word
	      // is set flush right.
	      if (typ == 'j')
	      {
// Blocksatz: Blanks verdoppeln, letztes Wort rechtsbuendig
		int such_pos = such_anf ;
		int such_pos_e = such_end ;
		zeile = EbusStatic.__loeblank (zeile);
		int blank_pos = -1 ;
		while (g2.getFontMetrics().stringWidth(zeile) < fontSpalte)
		{
		  blank_pos = zeile.indexOf (' ', blank_pos+1);
		  if (blank_pos < 0)
		  {
		    blank_pos = zeile.indexOf (' ');
		    if (blank_pos < 0) break ;
		  }
		  zeile = zeile.substring(0, blank_pos) + " " + zeile.substring(blank_pos);

		  if (such_text_bearbeiten)
		  {
		    if (blank_pos <= such_pos) such_pos ++ ;
		    if (blank_pos <= such_pos_e) such_pos_e ++ ;
		  }

		  while (blank_pos < zeile.length() && zeile.charAt(blank_pos) == ' ') blank_pos++ ;
		}
		for (blank_pos = zeile.length()-1;
		     blank_pos >=0 && zeile.charAt(blank_pos) != ' '; blank_pos--);

		String l_zeile1 ;
		String l_zeile2 ;
		if (blank_pos < 0)
		{
		  l_zeile1 = zeile ;
		  l_zeile2 = "" ;
		}
		else
		{
		  l_zeile1 = zeile.substring(0,blank_pos);
		  l_zeile2 = zeile.substring(blank_pos+1);
		}

		// Background spans the whole field width.
		if (!printColorH.equals (Color.WHITE) && lprint_orientation == 0)
		{
		  g2.setColor (printColorH);
		  g2.fillRect ((int) off_x1, off_y + g2.getFontMetrics().getDescent() - pixel_pro_zeile2,
			(int) fontSpalte, pixel_pro_zeile2);
		}
		g2.setColor (printColorV);
		if (!l_zeile1.equals (""))
		{
		  g2.drawString(l_zeile1, (float)off_x1, off_y);

		  // Highlights the part of the hit inside the first piece, cut at its end; if the line is
		  // out of view, only the scroll target is set.
		  if (such_text_bearbeiten && blank_pos >= such_pos && lprint_orientation == 0)
		  {
		    int such_pos_ae = such_pos_e + 1 ;
		    if (such_pos_ae > l_zeile1.length()) such_pos_ae = l_zeile1.length() ;
		    String such_f = zeile.substring(such_pos, such_pos_ae);
		    Rectangle di = scrollPane.getViewport().getViewRect();
		    int talx = (int) (off_y / scale_y - pixel_pro_zeile2 - g2.getFontMetrics().getDescent());
		    if (neue_anzeige == null && (talx < di.y || talx > di.y + di.height) && !such_angezeigt)
		    {
		      neue_anzeige = new Point(di.x, talx);
		      such_angezeigt = true ;
		    }
		    else
		    {
		      double such_x_start = off_x1 + g2.getFontMetrics().stringWidth(zeile.substring(0, such_pos));
		      g2.setColor (such_background);
		      g2.fillRect ((int) such_x_start, off_y + g2.getFontMetrics().getDescent() - pixel_pro_zeile2,
				g2.getFontMetrics().stringWidth(such_f)+1, pixel_pro_zeile2);
		      g2.setColor (such_foreground);
		      g2.drawString (such_f, (float) such_x_start, off_y);
		      g2.setColor (printColorV);
		    }
		  }
		}

		if (!l_zeile2.equals (""))
		{
		  // The last word's right edge is one pixel inside the field.
		  off_x1 += (double) ((int) fontSpalte - 1 - g2.getFontMetrics().stringWidth(l_zeile2));
		  g2.drawString(l_zeile2, (float)off_x1, off_y);

		  // Highlights the part of the hit that lies in the last word, measured from that word's
		  // start.
		  if (such_text_bearbeiten && blank_pos < such_pos_e && lprint_orientation == 0)
		  {
		    int such_pos_ae = such_pos ;
		    if (such_pos_ae <= blank_pos) such_pos_ae = blank_pos + 1 ;
		    String such_f = zeile.substring(such_pos_ae, such_pos_e+1);
		    Rectangle di = scrollPane.getViewport().getViewRect();
		    int talx = (int) (off_y / scale_y - pixel_pro_zeile2 - g2.getFontMetrics().getDescent());
		    if (neue_anzeige == null && (talx < di.y || talx > di.y + di.height) && !such_angezeigt)
		    {
		      neue_anzeige = new Point(di.x, talx);
		      such_angezeigt = true ;
		    }
		    else
		    {
		      double such_x_start = off_x1 + g2.getFontMetrics().stringWidth(l_zeile2.substring(0, such_pos_ae-blank_pos-1));
		      g2.setColor (such_background);
		      g2.fillRect ((int) such_x_start, off_y + g2.getFontMetrics().getDescent() - pixel_pro_zeile2,
				g2.getFontMetrics().stringWidth(such_f)+1, pixel_pro_zeile2);
		      g2.setColor (such_foreground);
		      g2.drawString (such_f, (float) such_x_start, off_y);
		      g2.setColor (printColorV);
		    }
		  }

		}

		if (underline)
		{
		  underline_von = (int) off_x1 ;
		  underline_bis = underline_von + (int) fontSpalte ;
		}
	      }
	      else
	      {
		// Plain text gets a background as wide as the text.
		if (!printColorH.equals (Color.WHITE) && lprint_orientation == 0)
		{
		  g2.setColor (printColorH);
		  g2.fillRect ((int) off_x1, off_y + g2.getFontMetrics().getDescent() - pixel_pro_zeile2,
			g2.getFontMetrics().stringWidth(zeile), pixel_pro_zeile2);
		}
		g2.setColor (printColorV);
		g2.drawString(zeile, (float)off_x1, off_y);

		// The hit is drawn again over a filled box starting at the measured width of the text
		// before it.
		if (such_text_bearbeiten && lprint_orientation == 0)
		{
		  String such_f = zeile.substring(such_anf, such_end+1);
		  Rectangle di = scrollPane.getViewport().getViewRect();
		  int talx = (int) (off_y / scale_y - pixel_pro_zeile2 - g2.getFontMetrics().getDescent());

		  if (neue_anzeige == null && (talx < di.y || talx > di.y + di.height) && !such_angezeigt)
		  {
		    neue_anzeige = new Point(di.x, talx);
		    such_angezeigt = true ;
		  }
		  else
		  {
		    double such_x_start = off_x1 + g2.getFontMetrics().stringWidth(zeile.substring(0, such_anf));
		    g2.setColor (such_background);
		    g2.fillRect ((int) such_x_start, off_y + g2.getFontMetrics().getDescent() - pixel_pro_zeile2,
				g2.getFontMetrics().stringWidth(such_f)+1, pixel_pro_zeile2);
		    g2.setColor (such_foreground);
		    g2.drawString (such_f, (float) such_x_start, off_y);
		  }
		}

		if (underline)
		{
		  underline_von = (int) off_x1 ;
		  underline_bis = underline_von + g2.getFontMetrics().stringWidth(zeile);
		}
	      }
	    }

	    // Underline at baseline plus descent.
	    if (underline)
	    {
	      int underline_y = off_y + g2.getFontMetrics().getDescent();
	      g2.drawLine (underline_von, underline_y, underline_bis, underline_y);
	    }

// Schreibposition weiterfuehren
	    if (lprintmode == 0)
	    {
	      // Justified text advances the cursor by the whole field, other text by its drawn width
	      // and length; right-to-left mode moves the cursor left.
	      if (typ == 'j')
	      {
		pos_x += fontSpalte;
		tab = (int)(tab + fontZeile);
	      }
	      else
	      {
		pos_x += g2.getFontMetrics().stringWidth(zeile);
		tab = tab + zeile.length();
	      }
	    }
	    else
	    {
	      pos_x -= g2.getFontMetrics().stringWidth(zeile);
	      tab = tab - zeile.length();
	    }
	  }
	  break ;

// Linie: L;layer;y1;x1;y2;x2;dicke;rot;gruen;blau
	  case 'L':
	  {
	    // Line fields: unit layer, two points, thickness in twips, and colour.
	    int layer = ebus.__atoi(EbusStatic.substr(zeile,";",3));
	    double y1 = ebus.__atod(EbusStatic.substr(zeile,";",4));
	    double x1 = ebus.__atod(EbusStatic.substr(zeile,";",5));
	    double y2 = ebus.__atod(EbusStatic.substr(zeile,";",6));
	    double x2 = ebus.__atod(EbusStatic.substr(zeile,";",7));
	    int dicke = ebus.__atoi(EbusStatic.substr(zeile,";",8));
	    int rot = ebus.__atoi(EbusStatic.substr(zeile,";",9));
	    int gruen = ebus.__atoi(EbusStatic.substr(zeile,";",10));
	    int blau = ebus.__atoi(EbusStatic.substr(zeile,";",11));

	    // Positions use rundung 1 (grid values start at 1), sizes use 0.
	    y1 = umrechnen(1, layer, y1, 1);
	    x1 = umrechnen(2, layer, x1, 1);
	    y2 = umrechnen(1, layer, y2, 1);
	    x2 = umrechnen(2, layer, x2, 1);
	    // Thickness is converted as twips along y: 20 twips is 4 pixels when printing at 300 dpi.
	    int pixel_len = (int) umrechnen(1, 1, dicke, 0);
	    if (preview)
	    {
	      y1 += (int)(seitenzeiger * seitenHoehe);
	      y2 += (int)(seitenzeiger * seitenHoehe);
	    }

	    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    // Colour parts are masked to 0..255.
	    g2.setColor(new Color(rot&0xFF, gruen&0xFF, blau&0xFF));
	    g2.drawLine ((int)(x1+offset_x2),
			 (int)(y1+offset_y2),
			 (int)(x2+offset_x2),
			 (int)(y2+offset_y2));

// Dicke Linien abwechselnd ober- und unterhalb verbreitern
	    pixel_len-- ;
	    // Extra strokes alternate around the main line at +1, -1, +2, -2 and so on; thickness 4
	    // adds strokes at +1, -1 and +2.
	    int sgn = 1 ;
	    while (pixel_len > 0)
	    {
	      pixel_len-- ;
	      g2.drawLine ((int)(x1+offset_x2),
			 (int)(y1+sgn+offset_y2),
			 (int)(x2+offset_x2),
			 (int)(y2+sgn+offset_y2));

	      if (sgn > 0)  sgn = -sgn ;
	      else sgn = -sgn+1 ;
	    }
	  }
	  break ;

// Rechteck: R;layer;y;x;hoehe;breite;rot;gruen;blau
	  case 'R':
	  {
	    int layer = ebus.__atoi(EbusStatic.substr(zeile,";",3));
	    double y1 = ebus.__atod(EbusStatic.substr(zeile,";",4));
	    double x1 = ebus.__atod(EbusStatic.substr(zeile,";",5));
	    double hoehe = ebus.__atod(EbusStatic.substr(zeile,";",6));
	    double breite = ebus.__atod(EbusStatic.substr(zeile,";",7));
	    int rot = ebus.__atoi(EbusStatic.substr(zeile,";",8));
	    int gruen = ebus.__atoi(EbusStatic.substr(zeile,";",9));
	    int blau = ebus.__atoi(EbusStatic.substr(zeile,";",10));
	    // Rectangle position and size are converted like lines; in the preview it moves down by
	    // the page offset.
	    y1 = umrechnen(1, layer, y1, 1);
	    x1 = umrechnen(2, layer, x1, 1);
	    hoehe = umrechnen(1, layer, hoehe, 0);
	    breite = umrechnen(2, layer, breite, 0);
	    if (preview) y1 += (int)(seitenzeiger * seitenHoehe);
	    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	    g2.setColor(new Color(rot&0xFF, gruen&0xFF, blau&0xFF));
	    g2.fillRect ((int)(offset_x2+x1),(int)(offset_y2+y1),(int)breite, (int)hoehe);
	  }
	  break ;

// Kreis: C;layer;y;x;radius;dicke;fuellen;rot;gruen;blau
	  case 'C':
	  {
	    int layer = ebus.__atoi(EbusStatic.substr(zeile,";",3));
	    double y1 = ebus.__atod(EbusStatic.substr(zeile,";",4));
	    double x1 = ebus.__atod(EbusStatic.substr(zeile,";",5));
	    double radius = ebus.__atod(EbusStatic.substr(zeile,";",6));
	    int dicke = ebus.__atoi(EbusStatic.substr(zeile,";",7));
	    int fuellen = ebus.__atoi(EbusStatic.substr(zeile,";",8));
	    int rot = ebus.__atoi(EbusStatic.substr(zeile,";",9));
	    int gruen = ebus.__atoi(EbusStatic.substr(zeile,";",10));
	    int blau = ebus.__atoi(EbusStatic.substr(zeile,";",11));

	    y1 = umrechnen(1, layer, y1, 1);
	    x1 = umrechnen(2, layer, x1, 1);
	    // The radius is converted along x and used on both axes.
	    radius = umrechnen(2, layer, radius, 1);
	    if (preview) y1 += (int)(seitenzeiger * seitenHoehe);

	    double oben = y1 - radius ;
	    double links = x1 - radius ;
	    double durchmesser = 2 * radius ;
	    // Only circles are drawn with anti-aliasing.
	    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g2.setColor(new Color(rot&0xFF, gruen&0xFF, blau&0xFF));
	    if (fuellen != 0)
	    {
	      g2.fillOval ((int)(links+offset_x2), (int)(oben+offset_y2), (int)durchmesser, (int)durchmesser) ;
	    }
	    else
	    {
	      // A custom stroke width applies to the outline only and is reset afterwards.
	      java.awt.Stroke alt = g2.getStroke();
	      g2.setStroke (new BasicStroke(dicke));
	      g2.drawOval ((int)(links+offset_x2), (int)(oben+offset_y2), (int)durchmesser, (int)durchmesser) ;
	      g2.setStroke(alt);
	    }
	  }
	  break ;

	  case 'F':
	    // A new style rebuilds the font; the preview panel is resized and revalidated.
	    fontStyle = ebus.__atoi(EbusStatic.substr(zeile,";",3));
	    fontErzeugen (g2, true);
	    if (preview)
	    {
	      setPanelSize() ;
	      scrollPane.getViewport().revalidate();
	    }
	  break ;

	  case 'G':
	    // A new grid recomputes printer and preview cell sizes and sets the font to exactly one
	    // cell.
	    zeilen = ebus.__atoi(EbusStatic.substr(zeile,";",3));
	    spalten = ebus.__atoi(EbusStatic.substr(zeile,";",4));
	    pixel_pro_zeile  = (int)(groesse_y / zeilen) ;
	    pixel_pro_spalte = groesse_x / spalten ;
	    preview_pixel_pro_zeile  = (int)(seitenHoehe / zeilen) ;
	    preview_pixel_pro_spalte = seitenBreite / spalten ;
	    if (preview)
	    {
	      fontHoehe = preview_pixel_pro_zeile ;
	      fontBreite = preview_pixel_pro_spalte ;
	    }
	    else
	    {
	      fontHoehe = pixel_pro_zeile ;
	      fontBreite = pixel_pro_spalte ;
	    }
	    fontErzeugen (g2, true);
	    if (preview)
	    {
	      setPanelSize() ;
	      scrollPane.getViewport().revalidate();
	    }
	  break ;

	  case 'M':
		// Sets left-to-right or right-to-left layout for the following text.
		lprintmode = (int) ebus.__atod(EbusStatic.substr(zeile,";",3));
	  break ;

	  case 'N':
	  {
	    // An empty name keeps the current font.
	    String newFontName = EbusStatic.__loeblank(EbusStatic.substr(zeile,";",3)) ;
	    if (!newFontName.equals(""))
	    {
	      fontName = newFontName ;
	      fontErzeugen (g2, true);
	    }
	    if (preview)
	    {
              setPanelSize() ;
              scrollPane.getViewport().revalidate();
	    }
	  }
	  break ;

	  case 'O':
	    // Rotation changes the font, so it is rebuilt.
	    lprint_orientation = (int) ebus.__atod(EbusStatic.substr(zeile,";",3));
	    fontErzeugen (g2,true);
	  break ;

	  case 'P':
	  {
	    // Colour indices into the runtime's colour table; an index out of range leaves both
	    // colours unchanged.
	    int cofVord = ebus.__atoi(EbusStatic.substr(zeile,";",3));
	    int cofHint = ebus.__atoi(EbusStatic.substr(zeile,";",4));
	    if (cofVord >= 0 && cofVord < ebus.color.length && cofHint >= 0 && cofHint < ebus.color.length)
	    {
    	      printColorV = ebus.color[cofVord] ;
	      printColorH = ebus.color[cofHint] ;
	    }
	  }
	  break ;

	  case 'T':
// Zeilen und Spalten aus Fonthoehe/-breite neu berechnen
	    if (fontWidth == 0)
	    {
              // Without a font width, 80 columns; otherwise e.g. 596 points with 144 twips gives
              // 596 / 144 * 20 = 82 columns.
              spalten = 80 ;
	    }
	    else
	    {
	      if (preview)
	      {
		spalten = (int) (seitenBreite / fontWidth * 20);
	      }
	      else
	      {
		spalten = (int) (groesse_x / fontWidth * 20 * scale_x);
	      }
	    }
	    if (fontHeight == 0)
	    {
	      // Without a font height, 60 rows; otherwise 770 points with 240 twips gives 64 rows.
	      zeilen = 60 ;
	    }
	    else
	    {
	      if (preview)
	      {
		zeilen = (int) (seitenHoehe / fontHeight * 20);
	      }
	      else
	      {
		zeilen = (int) (groesse_y / fontHeight * 20 * scale_y);
	      }
	    }
	    // Both cell sizes follow from the new grid.
	    pixel_pro_zeile  = (int)(groesse_y / zeilen) ;
	    pixel_pro_spalte = groesse_x / spalten ;

	    preview_pixel_pro_zeile  = (int)(seitenHoehe / zeilen) ;
	    preview_pixel_pro_spalte = seitenBreite / spalten ;
	    if (preview)
	    {
	      fontHoehe = preview_pixel_pro_zeile  ;
	    }
	    else
	    {
	      fontHoehe = pixel_pro_zeile  ;
	    }

// Neuberechnung des Fonts erzwingen
	    aktFontBreite = fontBreite - 1 ;
	    fontErzeugen (g2,true);
	    if (preview)
	    {
              setPanelSize() ;
              scrollPane.getViewport().revalidate();
	    }
	  break ;

// Cursor in Einheiten setzen: u;layer;y;x
	  case 'u':
	  {
	    int layer = ebus.__atoi(EbusStatic.substr(zeile,";",3));
	    double y1 = ebus.__atod(EbusStatic.substr(zeile,";",4));
	    double x1 = ebus.__atod(EbusStatic.substr(zeile,";",5));
	    // Places the cursor in the given unit; grid units start at 1.
	    pos_y = (int) umrechnen(1, layer, y1, 1);
	    pos_x = umrechnen(2, layer, x1, 1);
	  }
	  break ;

// Gridcursor setzen: c;zeile;spalte
	  case 'c': fontZeile=ebus.__atod(EbusStatic.substr(zeile,";",3));
			fontSpalte=ebus.__atod(EbusStatic.substr(zeile,";",4));
			if (preview)
			{
			  // Grid cursor starts at 1: row 3 with 12-point rows puts the cursor at 24.
			  pos_y = (int) ((fontZeile - 1) * preview_pixel_pro_zeile);
			  pos_x = (fontSpalte - 1) * preview_pixel_pro_spalte;
			}
			else
			{
			  pos_y = (int) ((fontZeile - 1) * pixel_pro_zeile);
			  pos_x = (fontSpalte - 1) * pixel_pro_spalte;
			}
	  break ;

// Grafik ueber EbusGraphic erzeugen, Felder durch Ascii 1 getrennt
	  case 'g':
	  {
	    // Drops page and type; the remaining fields are separated by character 1.
	    zeile = zeile.substring(zeile.indexOf(';',zeile.indexOf(';')+1)+1);
	    String tabSeparator = Character.toString((char)1);
	    String modus= EbusStatic.substr(zeile,tabSeparator,1);

	    double y1=ebus.__atod(EbusStatic.substr(zeile,tabSeparator,2));
	    double x1=ebus.__atod(EbusStatic.substr(zeile,tabSeparator,3));
	    double y2=ebus.__atod(EbusStatic.substr(zeile,tabSeparator,4));
	    double x2=ebus.__atod(EbusStatic.substr(zeile,tabSeparator,5));
	    String filename= EbusStatic.substr(zeile,tabSeparator,6);
	    String scaleMode=EbusStatic.substr(zeile,tabSeparator,7);
	    String refx=EbusStatic.substr(zeile,tabSeparator,8);
	    String refy=EbusStatic.substr(zeile,tabSeparator,9);
	    String iColGreen = EbusStatic.substr(zeile,tabSeparator,10);
	    String iColBack = EbusStatic.substr(zeile,tabSeparator,11);
	    String iColOutline = EbusStatic.substr(zeile,tabSeparator,12);
	    String iTrColor = EbusStatic.substr(zeile,tabSeparator,13);
	    String outlineThickness = EbusStatic.substr(zeile,tabSeparator,14);
	    String scaling =  EbusStatic.substr(zeile,tabSeparator,15);
	    String xPreDpi = EbusStatic.substr(zeile,tabSeparator,16);
	    String yPreDpi = EbusStatic.substr(zeile,tabSeparator,17);

	    // Position and size are converted from grid units; in the preview it moves down by the
	    // page offset.
	    double y_pix = umrechnen(1, 4, y1, 1);
	    double x_pix = umrechnen(2, 4, x1, 1);
	    double h_pix = umrechnen(1, 4, y2, 0);
	    double w_pix = umrechnen(2, 4, x2, 0);
	    if (preview) y_pix += (int)(seitenzeiger * seitenHoehe);

	    // The graphic is built from the unconverted y and x and the converted size.
	    EbusGraphic graphic = new EbusGraphic(ebus, modus, 1, y1, x1, h_pix, w_pix,
				      filename,scaleMode,refx,refy,
				      iColGreen,iColBack, iColOutline,iTrColor,
				      outlineThickness,scaling,
				      xPreDpi, yPreDpi);
	    // Builds the image in graphic.bi, which is then drawn at the converted position.
	    graphic.start(false);

	    try
	    {
	      g2.drawImage(graphic.bi,(int)(x_pix+offset_x2),(int)(y_pix+offset_y2),(int)w_pix, (int)h_pix, null);
	    }
	    catch (Exception e)
	    {
	      ebus.exception(e) ;
	    }
	  }
	  break;

// Bilddatei: Y;datei;y;x;hoehe;breite;skalieren
	  case 'Y':
	  {
	    String filename = EbusStatic.substr(zeile,";",3);
	    double y1=ebus.__atod(EbusStatic.substr(zeile,";",4));
	    double x1=ebus.__atod(EbusStatic.substr(zeile,";",5));
	    double y2=ebus.__atod(EbusStatic.substr(zeile,";",6));
	    double x2=ebus.__atod(EbusStatic.substr(zeile,";",7));
	    // With skalieren 0 the image's own size, divided by the scale, replaces the given size.
	    int skalieren = ebus.__atoi(EbusStatic.substr(zeile,";",8));

	    y1=umrechnen(1, 4, y1, 1);
	    x1=umrechnen(2, 4, x1, 1);
	    y2=umrechnen(1, 4, y2, 0);
	    x2=umrechnen(2, 4, x2, 0);
	    if (preview) y1 += (int)(seitenzeiger * seitenHoehe);

	    try
	    {
	      ImageIcon ii = EbusImage.getImageIcon(ebus, filename, false, true, true) ;
	      // A missing image skips the line.
	      if (ii == null) break ;
	      Image img = ii.getImage() ;
	      if (img == null) break ;

// Ohne Skalierung die Bildgroesse verwenden
	      if (skalieren == 0)
	      {
		y2 = (int) (img.getHeight(null)/scale_y) ;
		x2 = (int) (img.getWidth(null)/scale_x) ;
	      }

	      g2.drawImage(img, (int)(x1+offset_x2),(int)(y1+offset_y2),
			       (int)x2, (int)y2, null);
	    }
	    catch (Exception e)
	    {
	      ebus.exception(e) ;
	    }
	  }
	  break;

// Font temporaer aendern: Z;FHoehe;FBreite;FStil;FName
	case 'Z': 
	{
	  // Saves the current font parameters and font object for the matching 'z' line.
	  save_fontHoehe = aktFontHoehe ;
	  save_fontBreite = aktFontBreite ;
	  save_fontStyle = aktFontStyle ;
	  save_fontName = aktFontName ;

	  save_fixedFont = fixedFont ;
	  save_aktFont = aktFont ; 
	  save_fontOrientation = aktFontOrientation ;

	  // Height, width, style and name of the temporary font; an empty name keeps the saved one.
	  fontHoehe = ebus.__atoi(EbusStatic.substr(zeile,";",3)) ;
	  fontBreite = ebus.__atod(EbusStatic.substr(zeile,";",4)) ;
	  fontStyle = ebus.__atoi(EbusStatic.substr(zeile,";",5)) ;
          String s = EbusStatic.__loeblank(EbusStatic.substr(zeile,";",6)) ;
	  if (!s.equals (""))
	  {
	    fontName = s ;
	  }
	  else
	  {
	    fontName = save_fontName ;
	  }
	  // The temporary font always lays out left to right.
	  lprintmode = 0 ;

	  // When printing, sizes are converted to printer pixels.
	  if (!preview)
	  {
	    fontHoehe = (int) (fontHoehe / scale_y) ;
	    fontBreite = fontBreite / scale_x;
	  }

	  // Zero height or width keeps the saved value.
	  if (fontHoehe == 0) fontHoehe = save_fontHoehe ;
	  if (fontBreite == 0) fontBreite = save_fontBreite ;

// Nur bei Aenderung den Font neu erzeugen
	  if (fontHoehe != save_fontHoehe || fontBreite != save_fontBreite || 
	      fontStyle != save_fontStyle || !fontName.equals (save_fontName)) 
          {
	    // z_aktiv is set only when a new font is built; it turns off the per-column drawing path.
	    fontErzeugen (g2, false);
	    z_aktiv = true ;
	  }
	}
	  break ;
	case 'z': 
	  // Restores the saved parameters and rebuilds the font, normally from the cache.
	  fontHoehe = save_fontHoehe ;
	  fontBreite = save_fontBreite ;
	  fontStyle = save_fontStyle ;
	  fontName = save_fontName ;
	  fontErzeugen (g2, false);
	  z_aktiv = false ;
	  break ;

	case 'w': 
	{
	  // Width in twips: a positive value replaces the stored width, which is then set as points in
	  // the preview or as printer pixels.
	  double proportional = ebus.__atod(EbusStatic.substr(zeile,";",3)) ;
	  if (proportional > 0) fontWidth = proportional ;
	  if (fontWidth > 0)
	  {
	    if (preview)
	    {
	      fontBreite = (double) fontWidth / 20 ;	// in Punkte umrechnen
	    }
	    else
	    {
	      fontBreite = ((double) fontWidth / 20) / scale_x ;	// in Punkte umrechnen
	    }
	  }
	}
	  break;

	case 'h': 
	{
	  // Height in twips: a positive value replaces the stored height. The preview also resets the
	  // width to one grid column.
	  int fontheight = ebus.__atoi(EbusStatic.substr(zeile,";",3)) ;
	  if (fontheight > 0) fontHeight = fontheight ;
	  if (preview)
	  {
	    fontHoehe = fontHeight / 20 ;	// in Punkte umrechnen
	    fontBreite = preview_pixel_pro_spalte ;
	  }
	  else
	  {
	    fontHoehe = (int) (fontHeight / 20 / scale_y);
	  }
	  fontErzeugen (g2,true);
	  if (preview)
	  {
            setPanelSize() ;
            scrollPane.getViewport().revalidate();
	  }
	}
	  break ;

	case 'n':
		// Next line by the current font's line height, back to the left edge.
		pos_y += g2.getFontMetrics().getHeight() ;
	 	pos_x = 0 ;
		tab=0;
		break;

	case 'X':
		// Draws the screen image at the page offset.
		g2.drawImage(bi_screen, (int)offset_x2,(int)offset_y2,  null);
		break ;

	// Unknown line types are ignored.
	default:
		break ;
	}
    }

    }
    catch (Exception e)
    {
      // Any error stops the page and reports it as missing.
      ebus.exception(e) ;
      return 1 ;
    }

// Gefundenen Suchtext in den sichtbaren Bereich scrollen
    if (such_notify)
    {
      // Scrolls to a hit found outside the view, later on the event thread.
      if (neue_anzeige != null)
      {
        final Point f_neue_anzeige = new Point (neue_anzeige.x, neue_anzeige.y); 
        SwingUtilities.invokeLater(new Runnable() 
        {
          public void run() 
          {
            scrollPane.getViewport().setViewPosition (f_neue_anzeige);
          }
        });
      }
      // Lines of this page were seen, so the page exists.
      return 0 ;
    }
    else
    {
      return 1 ;
    }
  }

//////////////////////////////////////////////////////////////

  private void initialisierung (String zeile)
  {
    // Reads the header fields in the order written by add_initialisierung.
    seitenHoehe = ebus.__atod(EbusStatic.substr(zeile,";",3)) ;
    seitenBreite = ebus.__atod(EbusStatic.substr(zeile,";",4)) ;
    zeilen = ebus.__atod(EbusStatic.substr(zeile,";",5)) ;
    spalten = ebus.__atod(EbusStatic.substr(zeile,";",6)) ;
    pixel_pro_zeile = ebus.__atoi(EbusStatic.substr(zeile,";",7)) ;
    pixel_pro_spalte = ebus.__atod(EbusStatic.substr(zeile,";",8)) ;
    offset_y = ebus.__atod(EbusStatic.substr(zeile,";",9)) ;
    offset_x = ebus.__atod(EbusStatic.substr(zeile,";",10)) ;
    // When printing, the pixel size is recomputed from the current page format and scale.
    if (!preview)
    {
      groesse_y   = ( pageFormat.getImageableHeight() - offset_y ) / scale_y ;
      groesse_x   = ( pageFormat.getImageableWidth() - offset_x  ) / scale_x ;
    }
    lprint_orientation = (int)ebus.__atod(EbusStatic.substr(zeile,";",11)) ;
    lprintmode = (int)ebus.__atod(EbusStatic.substr(zeile,";",12)) ;
    fontHoehe = ebus.__atoi(EbusStatic.substr(zeile,";",13)) ;
    fontBreite = ebus.__atod(EbusStatic.substr(zeile,";",14)) ;

    if (preview)
    {
      setPanelSize() ;
      scrollPane.getViewport().revalidate();
    }
  }

//////////////////////////////////////////////////////////////

  private boolean printDialog(int end)
  {
    // Collects orientation, job name, tray, page range and printable area for the dialog.
    PrintRequestAttributeSet patts = new HashPrintRequestAttributeSet();

    if (orientation == 2)
    {
      patts.add(OrientationRequested.LANDSCAPE);
    }
    else
    {
      patts.add(OrientationRequested.PORTRAIT);
    }

    // Selects the named printer on the job before the dialog.
    if (!printer.equals (""))
    {
// Lokale Suche mit gleichem Druckernamen
      PrintService[] services = PrinterJob.lookupPrintServices();
      for (int i=0; i < services.length; i++)
      {
         if (services[i].getName().equals (printer))
         {
	   try
	   {
             printerJob.setPrintService(services[i]);
	   }
	   catch (Exception e)
	   {
	     ebus.exception(e) ;
	   }
         }
      }
    }

    patts.add (new JobName(ebus.jobName,null));

// Papierfach ueber Variable 36 waehlen
    int l_lp_tray = ebus.variable_holen(36); 
    if (l_lp_tray > 0)
    {
      PrintService service = printerJob.getPrintService();
      if (service != null)
      {

        Media[] avail = (Media[])service.getSupportedAttributeValues(Media.class, null, null); 
        int anz_trays = 0 ;
        for (int i=0; i < avail.length; ++i) 
        { 
          if (avail[i] instanceof MediaTray)
          {
	    anz_trays++ ;
	    if (anz_trays == l_lp_tray)
	    {
              patts.add(avail[i]);
	      break ;
	    }
          }
        }
      }
    }
    // With a page count the dialog offers pages 1 to end.
    if (end > 0) patts.add (new PageRanges (1,end));

// Druckbereich in mm, bei Querformat vertauscht
 float upperLeftX = (float) (pageFormat.getImageableX() * 25.4 / 72) ;
 // Points to mm: 72 points are 25.4 mm, so 770 points is about 271.6 mm; landscape swaps x with y
 // and width with height.
 float upperLeftY = (float) (pageFormat.getImageableY() * 25.4 / 72) ;
 float boundingW = (float) (pageFormat.getImageableWidth() * 25.4 / 72) ;
 float boundingH = (float) (pageFormat.getImageableHeight() * 25.4 / 72) ;

 if (orientation == 2)
 {
	 float hilfe = upperLeftX ;
	 upperLeftX = upperLeftY ;
	 upperLeftY = hilfe ;
	 hilfe = boundingW ;
	 boundingW = boundingH ;
	 boundingH = hilfe ;
 }

 patts.add (
	new MediaPrintableArea (upperLeftX,upperLeftY,boundingW,boundingH,MediaPrintableArea.MM));

    Dimension dscreen = Toolkit.getDefaultToolkit().getScreenSize();

    Point dframe ;
    Dimension d ;

    // The dialog is placed relative to the preview window, or to the main window when there is
    // none.
    if (frame == null)
    {
      dframe = ebus.mainframe.getLocationOnScreen() ;
      d = ebus.mainframe.getSize() ;
    }
    else
    {
      dframe = frame.getLocationOnScreen() ;
      d = frame.getSize() ;
    }
// Dialog zentrieren und im Bildschirm halten
    dframe.y += (d.height - 350)/2 ;
    dframe.x += (d.width  - 650)/2 ;

    if (dframe.y + 400 > dscreen.height) dframe.y = (int)dscreen.height - 400 ;
    if (dframe.y < 0) dframe.y = 0 ;
    if (dframe.x + 650 > dscreen.width) dframe.x = (int)dscreen.width - 650 ;
    if (dframe.x < 0) dframe.x = 0 ;
    boolean dialogRet = true ;

    // On Windows the service dialog is shown at the computed position with all services. Without
    // services or a default printer, the job's own dialog is used instead.
    if (ebus.ist_windows)
    {
	PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
	if (services == null)
	{
	  dialogRet = printerJob.printDialog(patts);
	  if (!dialogRet) return false ;
	}
	else
	{
	  PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
	  if (defaultService == null)
	  {
	    dialogRet = printerJob.printDialog(patts);
	    if (!dialogRet) return false ;
	  }
	  else
	  {
	    PrintService service = ServiceUI.printDialog(null,
		    dframe.x,
		    dframe.y,
                    services, defaultService, (DocFlavor) null, patts);
	    // A cancelled dialog returns false.
	    if (service == null) return false ;
	    printService = service ;
	    try
	    {
	      printerJob.setPrintService(printService);
	      printer = printService.getName();
	    }
	    catch (Exception e)
	    {
	      ebus.exception(e) ;
	    }
	  }
	}
    }
    else
    {
      dialogRet = printerJob.printDialog(patts);
      if (!dialogRet) return false ;
    }
    // The dialog's attributes are kept for the print call.
    printatt = patts ;

// Auswahl des Dialogs auswerten
    Attribute catAtt[] = patts.toArray();

// Letzte Orientation merken
    int l_orientation = orientation ;

    // Orientation from the dialog also updates EbusMain's setting; other attribute classes are
    // skipped.
    for (int i=0; i < catAtt.length; i++)
    {
      if (!catAtt[i].getClass().equals (OrientationRequested.class)) continue ;
      OrientationRequested ort = (OrientationRequested)catAtt[i] ;
      if (ort == OrientationRequested.PORTRAIT ||
          ort == OrientationRequested.REVERSE_PORTRAIT)
      {
        if (ebusmain != null) ebusmain.eb_lp_orientation = 1 ;
        orientation = 1 ;
      }
      if (ort == OrientationRequested.LANDSCAPE ||
          ort == OrientationRequested.REVERSE_LANDSCAPE)
      {
        if (ebusmain != null) ebusmain.eb_lp_orientation = 2 ;
        orientation = 2 ;
      }
    }

// JobName holen
    for (int i=0; i < catAtt.length; i++)
    {
      // The job name goes into string variable 1.
      if (!catAtt[i].getClass().equals (JobName.class)) continue ;
      ebus.variable_setzen_string (1, ((JobName)catAtt[i]).getValue());
    }

    // Printable area from the dialog, in printer pixels: 271.6 mm is 770 points, and at scale 0.24
    // that gives 3208.
    for (int i=0; i < catAtt.length; i++)
    {
      if (!catAtt[i].getClass().equals (MediaPrintableArea.class)) continue ;
      MediaPrintableArea rand = ((MediaPrintableArea)catAtt[i]) ;
      groesse_y   = rand.getHeight(MediaPrintableArea.MM) * 72 / 25.4 ;
      groesse_x   = rand.getWidth(MediaPrintableArea.MM) * 72 / 25.4 ;

      groesse_y = ( groesse_y - offset_y ) / scale_y ;
      groesse_x = ( groesse_x - offset_x ) / scale_x ;

// bei geaenderter Orientation Hoehe und Breite tauschen
      if ( orientation != l_orientation)
      {
        // After an orientation change height and width are swapped.
        double hilfe = groesse_y ;
        groesse_y = groesse_x ;
        groesse_x = hilfe ;
      }
    }

    return dialogRet ;
  }
////////////////////////////////////////////////////////////////

  private void seiteAnzeigen ()
  {
    // Page number from 1: view y 800 with 385-pixel pages gives page 3.
    int seite = (int)((scrollPane.getViewport ().getViewRect().y+1)/
                         (seitenHoehe/scale_y))+1 ;
    if (seite == preview_seite) return ;
		  
    seitenAnzeige.setText (ebus.getString("Seite" + " " + seite));
    preview_seite = seite ;
  }
////////////////////////////////////////////////////////////////

  public void setCursor (int hl, double col, double row)
  {
    // A cursor line; it does not mark the job as printable.
    add(0, "u;" + hl+";"+col+";"+row);
  }
////////////////////////////////////////////////////////////////

  public void setGridcursor (double col, double row)
  {
    // Grid cursor line; add also updates grid_zeile and grid_spalte.
    add(0, "c;"+col+";"+row);
  }
////////////////////////////////////////////////////////////////

  public void setOrientation (int l_orientation)
  {
    // Changes orientation in the middle of the output and writes a new header line with the new
    // page size.
    orientation = l_orientation ;
    if (orientation == 1) pageFormat.setOrientation(PageFormat.PORTRAIT);
    if (orientation == 2) pageFormat.setOrientation(PageFormat.LANDSCAPE);

    seitenHoehe = (int) (pageFormat.getImageableHeight()+1) ;
    seitenBreite = (int) (pageFormat.getImageableWidth()+1) ;
    add_initialisierung() ;
  }
////////////////////////////////////////////////////////////////

  private void setPanelSize ()
  {
    // Skipped while images are generated.
    if (bild_erzeugen) return ;
    // Panel height covers all pages: 4 pages of 770 points at 100% give 3080 pixels.
    int i = (int) (seitenHoehe / scale_y * seitenAnzahl );
    int j = (int) (seitenBreite / scale_x ) ;
    // An unchanged size avoids another layout.
    if (i == panel.getPreferredSize().height && j == panel.getPreferredSize().width) return ;
    panel.setPreferredSize (new Dimension (j, i));
  }

////////////////////////////////////////////////////////////////
  public void start()
  {

    // Without output only the temporary files are removed.
    if (!drucken)
    {
      loeschenTempDateien();
      return ;
    }
    drucken = false ;

    // Writes the rest of the buffer and closes the writer, so the file is complete before it is
    // read.
    if (ebusmain != null)
    {
      flush () ;
      if (temp_writer != null)
      {
        try
        {
          temp_writer.close();
          temp_writer = null ;
        }
        catch (Exception e)
        {
          ebus.setErrorText(e);
          ebus.__sysmes(ebus.getString("Fehler beim Schreiben in die Datei")+" "+temp_druckdatei+": "+ebus.e_errortext) ;
        }
      }

// Ausgabe als Bild
      if (!lprint_to_image.equals("") && gdiprint_fl == 1)
      {
        // Image output renders pages to files, then cleans up.
        listeAnzeigen(1, 1) ;
        loeschenTempDateien();
        return ;
      }

// Nur Druckvorschau anzeigen
      if (ebusmain.autorecorder_fl == 1 && gdiprint_fl == 1)
      {
        // Preview only: the flag is reset so listeAnzeigen waits for the window to close.
        preview_beendet = false ;
        int l_tf = ebusmain.show_f1button ;
        if (ebus.prog_ending) return ;
        listeAnzeigen(l_tf, 1 ) ;
        loeschenTempDateien();
        return ;
      }

// In Recorderdatei kopieren
      recorder_file = EbusStatic.__noblank(1, ebusmain.eb_lp_recorder_file) ;
      // Recorder mode appends the spool file to the recorder file; after a failed copy the files
      // stay.
      if (ebusmain.recorder_fl == 1 && gdiprint_fl == 1 && !recorder_file.equals("") )
      {
        int retcode = kopierenDatei(temp_druckdatei, recorder_file);
        if (retcode == -1) return ;
        loeschenTempDateien();
        return ;
      }
    }

// Z.B. Applets
    if (ebus.client_ist_applet)
    {
      // Applets show pages as images in the browser.
      if (gdiprint_fl == 1)
      {
        listeAnzeigen(1, 1) ;
        loeschenTempDateien();
      }
      return ;
    }

    if (ebus.client != null)
    {
      try
      {
        // With a client, a read handle is opened and printing is passed to the client.
        if (ebus.prog_ending) return ;
        temp_raf = new RandomAccessFile (temp_druckdatei, "r");
        ebus.client.listeDrucken_cl(orientation, gdiprint_fl, ebus.jobName);
      }
      catch (Exception e)
      {
        ebus.exception(e) ;
      }
      loeschenTempDateien();
      return ;
    }

    // Direct printing works in printer pixels.
    preview = false ;

    try 
    {
      seitenPointer = new Vector(100,100) ;

      int seite = -1 ;
      long filepointer = 0 ;
      temp_raf = new RandomAccessFile (temp_druckdatei, "r");
      try
      {
        String s = "" ;
        String s2 ;

        // Skips the document marker line.
        temp_raf_readLine ();

// Seitenanfaenge des ersten Dokuments ermitteln, erste Spalte enthaelt die Seitennummer
        while ((s2 = temp_raf_readLine()) != null && !s2.equals ("###Document"))
        {
	  // Only the first document is indexed: the loop stops at the next marker.
	  s = s2 ;
	  int dkNummer = ebus.__atoi(EbusStatic.substr(s,";", 1));
	  if (dkNummer != seite)
	  {
	    seite = dkNummer ;
	    seitenPointer.add(new Long(filepointer));
	  }
	  filepointer = temp_raf.getFilePointer();
        }
// Die letzte Zeile enthaelt die hoechste Seitennummer
        seitenPointer.add(new Long(filepointer));
        // Page count from the last line's page number: a last line "4;n" gives 5.
        seitenAnzahl = ebus.__atoi(s) + 1 ;
      }
      catch (Exception e)
      {
        ebus.setErrorText(e);
        ebus.__sysmes(ebus.getString("Fehler beim Lesen der Datei")+" "+temp_druckdatei+": "+ebus.e_errortext) ;
        ebus.exception(e) ;
      }

      printerJob.setJobName (ebus.jobName);

      if (printatt != null)
      {
        // Prints pages 1 to seitenAnzahl.
        if (seitenAnzahl > 0) 
        {
          PageRanges pr = new PageRanges (1,seitenAnzahl);
	  printatt.add(pr);
        }
        printerJob.print(printatt);
      }
      else
      {
        printerJob.print();
      }

      // The temporary files are removed after printing or after an error.
      loeschenTempDateien();

      ebus.__mess (0,0,"",null);
    }
    catch (Exception e)
    {
      ebus.exception(e) ;
      loeschenTempDateien();
    }
  }
 
/////////////////////////////////////////////////////////////
// Textbreite in der gewuenschten Einheit berechnen

  public double __gr_lplen(int einheit, String s, int f_fontStyle, int f_fontHoehe, double f_fontBreite)
  {
    double breite = 0 ;

// Aktuelle Laufparameter retten
    Font sa_Font = aktFont ;
    // Font state is saved because measuring builds a different font.
    int sa_FontStyle = aktFontStyle ;
    int sa_FontHoehe = aktFontHoehe ;
    double sa_FontBreite = aktFontBreite ;
    int sa_FontOrientation = aktFontOrientation ;

    int sp_fontHoehe = fontHoehe ;
    double sp_fontBreite = fontBreite ;
    int sp_fontStyle = fontStyle ;
    int sp_lprint_orientation = lprint_orientation ;

// Graphics2D des Druckers einmalig ueber einen Drucklauf holen
      if (global_g2 == null)
      {
	// The first call runs a print pass that only captures the printer graphics, since print
	// returns 1 on that pass and no page is produced.
	boolean temp_preview = preview ;
	preview = false ;
	global_g2_erzeugen = true ;
	printerJob.setJobName (ebus.jobName);
	try 
	{
	  if (printatt != null)
	  {
	    printerJob.print(printatt);
	  }
	  else
	  {
	    printerJob.print();
	  }
	}
	catch (Exception e)
	{
	  ebus.exception(e) ;
	}
        global_g2_erzeugen = false ;
	preview = temp_preview ;
      }

      // Sizes arrive in twips: 240 twips is 12 points, or 50 printer pixels at scale 0.24.
      if (ebusmain != null) fontName = ebusmain.eb_lpfontname ;
      fontStyle = f_fontStyle ;
      fontHoehe = (int) (f_fontHoehe / 20 / scale_y) ;
      fontBreite = ((double) f_fontBreite / 20) / scale_x ;
      lprint_orientation = aktFontOrientation ;

      // Compatibility is off, so measuring does not change the column count.
      fontErzeugen (global_g2, false);

      // Text width in printer pixels.
      double d = global_g2.getFontMetrics().stringWidth (s) ;

      // Restores the saved state, so the next fontErzeugen sees the old key.
      aktFont   = sa_Font ;
      aktFontStyle = sa_FontStyle ;
      aktFontHoehe = sa_FontHoehe ;
      aktFontBreite = sa_FontBreite ;
      aktFontOrientation = sa_FontOrientation ;

      fontHoehe = sp_fontHoehe ;
      fontBreite = sp_fontBreite ;
      fontStyle = sp_fontStyle ;
      lprint_orientation = sp_lprint_orientation ;

       switch (einheit)
       {
         // Pixels at dpi_x converted: 300 pixels at 300 dpi is 1440 twips, 72 points or 25.4 mm;
         // the default gives columns.
         case 1 : breite = d * 1440 / dpi_x ; break ;	// Twips
         case 2 : breite = d * 72 / dpi_x ; break ;	// Point
         case 3 : breite = d * 25.4 / dpi_x ; break ;	// mm
         default : breite = d / pixel_pro_spalte; break ;	// Spalten
       }

    return breite ;
  }

  private double umrechnen (int dim, int layer, double w, int rundung)
  {
    // Converts a value in the given unit to drawing units; the preview uses 72 dpi and the point
    // grid.
    int dpi = 72 ;
    double mod = w ;
    if (preview)
    {
      if (dim == 1)
      {
        mod = preview_pixel_pro_zeile ;
      }
      else
      {
        mod = preview_pixel_pro_spalte ;
      }
    }
    else
    {
      if (dim == 1)
      {
        dpi = dpi_y ;
        mod = pixel_pro_zeile ;
      }
      else
      {
        dpi = dpi_x ;
        mod = pixel_pro_spalte ;
      }
    }
    // Layer 1 is twips, 2 points and 3 mm; 1440 twips at 300 dpi give 300 pixels.
    switch (layer)
    {
      case 1 : w = w * (double)dpi / 1440 ;
	       break ; 	// Twips
      case 2 : w = w * (double)dpi / 72 ;
	       break ; 	// Point
      case 3 : w = w * (double)dpi / 25.4 ;
	       break ; 	// mm
      // Other layers are grid units: column 5 at 7.45 pixels gives (5 - 1) * 7.45 = 29.8 for a
      // position.
      default : if (rundung == 1) w = w - 1  ;	// Zeile/Spalte 1-basiert
		w = w * mod ;
    }
    return w ;
  }
//////////////////////////////////////////////
  
  public void keyPressed (KeyEvent e)
  {
    // Alt+Shift+X writes a log entry and shows a message.
    if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X')
    {
      ebus.writeLogDatei("EbusPreview: Alt/Shift/X ");
      meldung ("Alt/Shift/X") ;
      return ;
    }

    // Keys typed in the zoom editor are handled only up to the page keys.
    boolean inZoom = false ;
    if (e.getComponent() == zoom.getEditor().getEditorComponent()) inZoom = true ;

    if (e.getComponent() == button_suchen) ebus.setIdle_start();

// Solange noch Tastenereignisse anstehen, nichts tun
    if (Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent (KeyEvent.KEY_RELEASED) != null)
    {
      // While a key-release event is still queued, the key is consumed and ignored, except in the
      // zoom editor.
      if (!inZoom) e.consume();
      return ;
    }
    
    // Escape closes the preview and wakes the waiting caller.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      e.consume();
      frame.dispose();
      frame = null ;
      druckzeilen = null ;
      seitenPointer = null ;
      previewNotify(true);
    }

// Taste fuer Drucken bestimmen
    int num = 0 ;
    // Key numbers 13 to 24 mean Shift plus F1 to F12: 14 with Shift held selects F2.
    if (!e.isControlDown() && !e.isAltGraphDown() && !e.isAltDown())
    {
      // Shift plus a function key counts as the key twelve numbers higher.
      int taste = e.isShiftDown() ? fTasteDrucken - 12 : fTasteDrucken ;
      switch (taste)
      {
        case 1 : num = KeyEvent.VK_F1 ;  break ;
        case 2 : num = KeyEvent.VK_F2 ;  break ;
        case 3 : num = KeyEvent.VK_F3 ;  break ;
        case 4 : num = KeyEvent.VK_F4 ;  break ;
        case 5 : num = KeyEvent.VK_F5 ;  break ;
        case 6 : num = KeyEvent.VK_F6 ;  break ;
        case 7 : num = KeyEvent.VK_F7 ;  break ;
        case 8 : num = KeyEvent.VK_F8 ;  break ;
        case 9 : num = KeyEvent.VK_F9 ;  break ;
        case 10: num = KeyEvent.VK_F10 ; break ;
        case 11: num = KeyEvent.VK_F11 ; break ;
        case 12: num = KeyEvent.VK_F12 ; break ;
      }
    }

    // Enter also prints when a print key is set, unless typed in the zoom box.
    if (e.getKeyCode() == num || (e.getKeyCode() == KeyEvent.VK_ENTER && fTasteDrucken > 0 && !inZoom ))
    {
      e.consume();
      drucken() ;
      return ;
    }

// F2 "SUCHEN"
    if (e.getKeyCode() == KeyEvent.VK_F2 || (e.getKeyCode() == KeyEvent.VK_F && e.isControlDown()))
    {
      // F2 or Ctrl+F opens the search.
      e.consume();
      suchen() ;
      return ;
    }

// Vorwaerts ?
    if (e.getKeyCode() == KeyEvent.VK_F3 && anzahl_dokumente > 1)
    {
      e.consume();
      if (blaettern(1) != 0) abbruch();
      return ;
    }
// Rueckwaerts ?
    if (e.getKeyCode() == KeyEvent.VK_F4 && anzahl_dokumente > 1)
    {
      e.consume();
      if (blaettern(-1) != 0) abbruch();
      return ;
    }

    // Home goes to the top.
    if (e.getKeyCode() == KeyEvent.VK_HOME)
    {
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();
      ddraw.y = 0 ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }

    if (e.getKeyCode() == KeyEvent.VK_END)
    {
      // End shows the last screenful of the panel.
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();
      ddraw.y  = (int)(seitenHoehe / scale_y * seitenAnzahl) - ddraw.height ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }

    if (e.getKeyCode() == KeyEvent.VK_PAGE_UP)
    {
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();

      // Shift or Ctrl with Page Up jumps to the start of the previous page. View y 800 with
      // 385-pixel pages counts 3 steps and goes to 385; otherwise it moves one screen up.
      if (e.isShiftDown() || e.isControlDown())
      {
        double iy = ddraw.y ;
        int itim = 0 ;
        while (iy > -1)
        {
          itim++ ;
          iy -= (seitenHoehe/scale_y) ;
        }
        // (steps - 2) pages: for a view inside page 2 this is the start of page 1.
        ddraw.y = (int)(seitenHoehe/scale_y * (itim-2)) ;
      }
      else
      {
        ddraw.y -= ddraw.height ;
      }
      if (ddraw.y < 0) ddraw.y = 0 ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }

    if (e.getKeyCode() ==  KeyEvent.VK_PAGE_DOWN)
    {
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();
      // Shift or Ctrl with Page Down jumps to the next page start: view y 800 gives 1155;
      // otherwise it moves one screen down.
      if (e.isShiftDown() || e.isControlDown())
      {
        double iy = ddraw.y ;
        int itim = 0 ;
        while (iy > -1)
        {
          itim++ ;
          iy -= (seitenHoehe/scale_y) ;
        }
        ddraw.y = (int)(seitenHoehe/scale_y * itim) ;
      }
      else
      {
        ddraw.y += ddraw.height ;
      }

      // The view never goes past the last page's end.
      int maxdata = (int)(seitenHoehe / scale_y *seitenAnzahl) ;
      if (ddraw.y + ddraw.height > maxdata) ddraw.y = maxdata - ddraw.height ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }

// keine weiteren Tastenreaktionen in der Box
    if (inZoom) return ;

    if (e.getKeyCode() ==  KeyEvent.VK_UP)
    {
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();
      // Arrow up and down move by one preview row in panel pixels.
      ddraw.y -= (int)(preview_pixel_pro_zeile / scale_y) ;
      if (ddraw.y < 0) ddraw.y = 0 ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }

    if (e.getKeyCode() ==  KeyEvent.VK_DOWN)
    {
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();
      ddraw.y += (int)(preview_pixel_pro_zeile / scale_y) ;
      int maxdata = (int)(seitenHoehe / scale_y * seitenAnzahl) ;
      if (ddraw.y + ddraw.height > maxdata) ddraw.y = maxdata - ddraw.height ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }

    if (e.getKeyCode() ==  KeyEvent.VK_LEFT)
    {
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();
      // Arrow left and right move by ten columns; the view stays inside the page width.
      ddraw.x -= (int)(preview_pixel_pro_spalte * 10 / scale_x) ;
      if (ddraw.x < 0) ddraw.x = 0 ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }

    if (e.getKeyCode() ==  KeyEvent.VK_RIGHT)
    {
      e.consume();
      Rectangle ddraw = scrollPane.getViewport().getViewRect();
      ddraw.x += (int)(preview_pixel_pro_spalte * 10 / scale_x) ;
      int maxdata = (int)(seitenBreite / scale_x) ;
      if (ddraw.x + ddraw.width > maxdata) ddraw.x = maxdata - ddraw.width ;
      if (ddraw.x < 0) ddraw.x = 0 ;
      scrollPane.getViewport().setViewPosition (new Point (ddraw.x,ddraw.y));
    }
    return ;
  }

  public void keyTyped (KeyEvent e)
  {
    return ;
  }

  public void keyReleased (KeyEvent e)
  {
    return ;
  }

  public void focusGained (FocusEvent e)
  {
    // Focus on any other control makes the next search choose its start again.
    if (e.getComponent() != such_suchen)
    {
      start_suche = true ;
      such_suchen.setText(ebus.getString("Suchen"));
    }
    return ;
  }

  public void focusLost (FocusEvent e)
  {
    return ;
  }

// Meldung in eigenem Thread ausgeben
  final void meldung (final String m_str)
  {
      // The message is shown in a separate thread.
      Runnable o = new Runnable()
      {
        final String f_str = m_str ;

        public void run()
        {
          ebus.__mess (0,3,f_str,null) ;
        }
      };
      new Thread(o).start();
  }
}
