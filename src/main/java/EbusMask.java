import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.net.URL;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JScrollBar;
import javax.swing.border.Border;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;
import java.awt.FontMetrics;
import java.awt.event.MouseAdapter;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import javax.swing.JEditorPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import javax.swing.SwingConstants;

/**
 * The mask is itself the Runnable of its macro thread. macro_ausfuehren_later copies the call
 * arguments into the thread_* fields and starts new Thread(this), so run and macro_run read them
 * from there. macro_ausfuehren waits on macro_laeuft before it schedules anything, so a second
 * macro is only set up after the running one has cleared that flag.
 */
public class EbusMask implements Runnable
{
	public Ebus ebus;
	/**
	 * Set to this in the constructor. Anonymous listeners and EbusField use it wherever this would
	 * name the inner object rather than the mask.
	 */
	EbusMask ebusmask;								// in dieser globalen Variablen wird die laufende 
													// EbusMask gespeichert

	private final int edit_attr_len=37;				// attributs - len, 37 -> 7 attr_len, 30 attr
	private final int list_attr_len=31;				// attributs - len, 31 -> 1 attr_len, 30 attr

	/**
	 * 0 puts the mask into the main frame. Any other value gives it its own dialog or borderless
	 * window, unless a split handle or tab control takes precedence. repaint treats the value 1 as
	 * a window mask.
	 */
	private int window; 
	/**
	 * In the main-frame case the constructor forces this to 1 when more than one window is open.
	 * For window masks a 1 closes the other windows first. On closing, a 1 together with
	 * unterprogNr 0 ends the whole program through ebus.exit.
	 */
	private int gotoMaske; 
	/**
	 * zeilen and spalten give the mask size in character cells. They feed EbusLayout, unless a tab
	 * control supplies the size, and they yield the pixel size in hoehe and breite.
	 */
	public int zeilen;								// Feldinfo für Masken-,Boxen- und Feldaufbau.
	public int spalten;
	/**
	 * Pixel height is zeilen*(pixel_zeile+zeilen_abstand)+1. With 20 rows of 16 pixels and a gap
	 * of 2 this gives 20*18+1 = 361.
	 */
	public int hoehe;
	/**
	 * Pixel width is spalten*pixel_spalte+2. 80 columns of 8 pixels give 642; window masks use it
	 * as the panel's preferred size so that scroll bars can reach the whole mask.
	 */
	public int breite;
	/**
	 * Window position, taken over from the constructor only for window masks. Both values are
	 * forced to 0 when ebus.windowpos_fl is 0.
	 */
	public double wy;								
	public double wx;								
	public String ueb;
	/**
	 * masknr names the mask to the program when values are stored (__setValue, var_zuweis,
	 * __fclear) and when its end is notified. masknr1 is what macros and goto return codes use:
	 * retcode.masknr == masknr1 means "stay in this mask".
	 */
	public int masknr;					
	public int masknr1;					
	/**
	 * Set by setzeAktuelleMaske to masknr1, or to the host mask's masknr1 when this mask is a page
	 * of a non-waiting tab control. It is sent along with every client macro call.
	 */
	private int	masknr2;

	/**
	 * The window that shows this mask: the main window, a newly built EbusWindow, the window
	 * holding the split pane, or the tab control's window.
	 */
	public EbusWindow ebusWindow = null;
	public EbusWindow owner = null;					// Besitzer des neuen Fensters
	/**
	 * Snapshots taken around a macro in macro_run. If the active window or its focused split pane
	 * differ afterwards, the mask does not move the focus, because the macro has opened or
	 * switched to something else.
	 */
	private EbusWindow ew_vor_macro = null;
	private EbusWindow ew_nach_macro = null;
	private int focus_splithandle_alt = -1;

	/**
	 * Reset to -1 whenever a different field is entered, by both feldFocus and feld_ansprung.
	 */
	int bl_idateiNr = -1;
	int bl_idateiKey = -1;
	public int tabcontrolNr = 0;
	/**
	 * Compared, upper-cased, with the key character of Alt+key in keyPressed2. A match switches
	 * the tab control to this page.
	 */
	public char tabcontrolHiliteChar = 0;
	/**
	 * -1 keeps the box's own font or border style. A box_style of 0 or more overrides the border
	 * style that addBox reads from boxattr.
	 */
	private int box_font = -1;
	private int box_style = -1;
	
	/**
	 * Macro number that maskeBeenden2 starts asynchronously after a dialog or window mask has been
	 * closed; 0 means none.
	 */
	private int exitmacro = 0;
	/**
	 * When false, the first window in ebus.windows owns the new window and the constructor stores
	 * the program's on-key macros in onKeyMacros. When true, the active window owns it and
	 * EbusWindow keeps that owner as reference.
	 */
	private boolean wait;
	/**
	 * Number of the split pane the mask is shown in. The constructor sets it to -1 when it is not
	 * positive or when no window holds a split pane with that number.
	 */
	public int splithandle = -1;
	/**
	 * Bit mask read by feldfarbe_setzen. 1 is buttons, 2 radio buttons, 4 check boxes, 8
	 * single-line edit fields, 0x10 memo areas, 0x20 combo boxes, 0x40 list boxes and 0x80 the
	 * other text fields. A set bit paints the current field of that type in the highlight colours,
	 * so 255 highlights every type.
	 */
	private int hilitemode = 255;
	
	/**
	 * Both extents are handed unchanged to each EbusBox built in addBox.
	 */
	private double box_extent_hori = 0;
	private double box_extent_verti = 0;
	/**
	 * Read by ebusResize for numeric and date fields. 0 keeps the designed width of numeric
	 * fields; 1 widens them to fit the format and moves x left so the right edge stays; any other
	 * value widens without moving.
	 */
	private int num_field_mode = 2;

	/**
	 * Set by the end-of-input key or by checkfields when a field further down is clicked. While it
	 * is true, feld_ansprung keeps walking forward and runs each field's macros until
	 * eingabeEnde_feldnr is reached; 99999 walks past the last field.
	 */
	public boolean eingabeEnde = false;
	public int eingabeEnde_feldnr = 0;
	/**
	 * Mouse event that started such a walk. feld_ansprung takes it over and shows the standard
	 * popup for it once the walk ends.
	 */
	public MouseEvent eingabeEnde_mouseEvent = null;
	public EbusTabControl ebusTabcon = null;
	public boolean tabcontrol_aktiv = false;
	/**
	 * Set on the host mask by feldFocusParam of a tab page, together with tabcontrol_aktiv = true,
	 * so the host knows which page holds the focus.
	 */
	public EbusMask tabcontrol_ebusmask;
	/**
	 * Macro run once after the mask is built, by macroNachMaske. Its return code can move the
	 * first focused field or leave for another mask.
	 */
	private int macro_nach_maske = 0;
	/**
	 * Run by macroNachMaske only when the mask has no fields, with syncKey 64.
	 */
	public int macro_verarbeitung = 0;
	public EbusWindowWindow eww_object = null;
	/**
	 * Count of input fields, which always occupy the front of felder. Plain text labels added by
	 * add(row, column, length, text) are appended behind them and not counted, so felder.size()
	 * can be larger. Field numbers used throughout are 1-based positions up to this count.
	 */
	public int anzahl_felder = 0;
	/**
	 * Status label created on first use at the top-left corner of panel. It shows the master data
	 * mode; see stvDialog.
	 */
	private JLabel stammdatenAnzeige = null;
	/**
	 * 1 when the constructor got a key field number. Fields up to stammdatenKeyFeldnr form the
	 * record key, and leaving them reads the record from file stammdatenDateinr.
	 */
	public int stammdatenMaske = 0;
	private int stammdatenDateinr = 0;
	private int stammdatenKeyFeldnr = 0;
	/**
	 * True while the focus stays within the key fields. The first move past them starts
	 * stvReadIndexdatei.
	 */
	private boolean stammdatenLesen = false;
	/**
	 * Key macro lists in the program's string form. maskeBeenden2 writes sich_onKeyMacros back
	 * when it is non-empty, for a window==1 mask opened without wait.
	 */
	public String onKeyMacros = "";
	public String sich_onKeyMacros = "";
	public JDialog dialog = null;
	public JWindow jwindow = null;
	public JSplitPane splitPane = null;
	public JPanel panel;
	/**
	 * The main window's panel, focus panel and object before this mask replaced them. They are
	 * handed back to closeAllWindows when a main-frame mask ends.
	 */
	private JPanel save_panel;
	private JPanel save_focus_panel;
	private Object save_object;
	/**
	 * split_Panel is transparent and reacts to clicks. mPanel is the target during field
	 * construction: panel itself, or the EbusBox the field lies in.
	 */
	public JPanel split_Panel;
	public JPanel mPanel;
	public JPanel hintergrund;
	public JScrollPane scrollpane = null;
	/**
	 * Background gradient: the main frame's for main masks, a new one of breite x hoehe pixels for
	 * window masks.
	 */
	public Image hintergrund_farbverlauf = null;
	/**
	 * EbusBox objects in creation order. ebusResize scans them to decide whether a field lies
	 * inside a box.
	 */
	public Vector boxen = new Vector<>(10, 5);
	/**
	 * EbusField objects: input fields first (anzahl_felder of them), then labels. Field n lives at
	 * index n-1.
	 */
	public Vector felder = new Vector<>(10, 5);
	/**
	 * True when the program runs behind an EbusIServer. Every program call then goes through
	 * programmobject; otherwise it goes to EbusMain or the subprogram.
	 */
	public boolean ist_client;
	public Object programmobject;
	/**
	 * 0 for the main program. A positive value selects subprog from EbusMain.unterprogramme.
	 */
	public int unterprogNr;
	/**
	 * 1-based number of the field holding the input focus; 0 before any field has been entered.
	 */
	public int aktuelles_feld = 0;
	/**
	 * Field whose colours are currently highlighted. feldFocusParam resets it to normal colours
	 * before it highlights the new field.
	 */
	private int hilite_feld = 0;
	/**
	 * Field last marked for selection. feld_markieren is set only when a different field is
	 * entered, so giving the focus back to the same field does not select its text again.
	 */
	private int aktuelles_markierfeld = 0;
	/**
	 * Field left last; nextfield_naechstes_feld derives the direction of travel from it. -1 and
	 * anzahl_felder+1 are set when a move wraps around, and feld_ansprung keeps those two values
	 * rather than overwriting them.
	 */
	int vorheriges_feld = 0;
	/**
	 * Edits made through the field documents start check tasks only when this is 0.
	 */
	public int maske_init = 1;
	/**
	 * Handed back unchanged when the program is told that the mask has ended.
	 */
	public int sync_counter = 0;
	/**
	 * Arguments of the macro being run. macro_ausfuehren_later copies them here for macro_run,
	 * because Thread(this) cannot take parameters.
	 */
	private int thread_aktuelles_feld = 0;
	private int thread_neues_feld = 0;
	private int thread_macro_nr = 0;
	private int thread_ebus_transfer = 0;
	private int thread_macroVorher = 0;
	private int thread_stv_write = 0;
	private int thread_macroRetcode_setzen = 0;
	private int thread_syncKey = 0;
	/**
	 * 1 lets the focus go back to the window and field after the macro.
	 */
	private int thread_focus_setzen = 1;
	/**
	 * 0 leaves a goto within this mask to the caller instead of jumping; macroNachMaske uses this.
	 */
	private int thread_goto_verarbeiten = 1;
	/**
	 * Set to 1 by verarbeite_goto when the macro asked for a goto. feld_ansprung checks it and
	 * drops its own pending focus move.
	 */
	private int thread_goto = 0;
	private boolean thread_macvor_naechstes_feld = false;
	/**
	 * Copy of the last return code, made when thread_macroRetcode_setzen was 1. macroNachMaske
	 * reads gotoMaske, masknr, fieldnr and endprog from it.
	 */
	private EbusMacroRetcode thread_macroRetcode = null;
	/**
	 * False from the moment keyPressed hands a key to keyPressed2 until that key is done; while it
	 * is false, further keys are buffered.
	 */
	boolean naechste_taste_moeglich = true;
	/**
	 * Set when a key went into the buffer. naechsteTasteHolen replays the buffer only while this
	 * is set and clears it, so one buffered burst is replayed once.
	 */
	private boolean naechste_taste_holen = false;
	// macro end handling and field jumps still under way (keys typed meanwhile wait in the buffer)
	private int feldwechsel = 0;
	// the last key pressed went into the buffer: its KEY_TYPED must not reach the field
	private boolean taste_gepuffert = false;
	/**
	 * maske_beendet is set at once by maskeBeenden and stops focus and key handling.
	 * maske_beendet2 makes maskeBeenden2 run only once.
	 */
	public boolean maske_beendet = false;
	public boolean maske_beendet2 = false;
	/**
	 * Marks the one synchronous macro that may run. macro_ausfuehren and the master data and
	 * browse paths set it under macro_sync; it is cleared with macro_sync.notify(), which wakes
	 * threads waiting to start the next macro or to finish a field jump.
	 */
	public boolean macro_laeuft = false;
	/**
	 * The same flag for the asynchronous macro path, guarded by async_macro_sync.
	 */
	private boolean async_macro_laeuft = false;
	public Object macro_sync = new Object();
	private Object async_macro_sync = new Object();
	/**
	 * Held by each field-jump thread for its whole run, so field jumps happen one after another.
	 */
	public Object feld_ansprung_sync = new Object();
	private Object showicons_sync = new Object();
	/**
	 * Top-level window of the mask: the main frame, a dialog or a JWindow. feldFocus brings it to
	 * the front, and label text areas take its background.
	 */
	public Window frame = null;
	public Component akt_component = null;
	/**
	 * Set true on the event thread at the end of macroNachMaske. Until then actions, scroll and
	 * selection changes, keys and naechstesFeld are ignored.
	 */
	private boolean maske_gestartet = false;
	public EbusSubProg subprog = null;
	
	/**
	 * Mouse motion listener, one per field or one with null for the panel. It restarts the idle
	 * timer, records which field the mouse is over, passes the motion on to ebus.doMouseMotion and
	 * picks the cursor.
	 */
	public class EbusMaskMouseMotion implements MouseMotionListener
	{
		private EbusField ebusfield;

		public  EbusMaskMouseMotion(EbusField ebusfield)
		{
			this.ebusfield=ebusfield;
		}

		public void mouseMoved(MouseEvent me)
		{
			ebus.setIdle_start();								// bei Mausbewegung wird auch ein KeyBoardIdle verhindert !
			// 0 stands for the panel itself; for a field it is the 1-based number from
			// getFieldNumber, which is also 0 for labels behind anzahl_felder.
			if (ebusfield == null)
				ebus.e_mouse_in_field = 0;
			else
				ebus.e_mouse_in_field = getFieldNumber(ebusfield);

		 	// repaint holds the same lock while it replaces ebus.mainframe_ScrollPane, so motion
		 	// handling does not overlap with that swap.
		 	synchronized(ebus.mainframe_ScrollPane)
        	{
			try
			{
				ebus.doMouseMotion(me,panel,window);
				akt_component = me.getComponent();
			} 
			catch(Exception e)
			{
				// If doMouseMotion fails, the cursor is left unchanged.
				return;
			}
			}
            
            synchronized(ebus.sanduhr_sync)
            {
                if (ebus.timer_sanduhr == null)			// bei Sanduhr nicht den Cursor verändern
                {
            		Component component = me.getComponent(); 
            		// Rich text panes get cursor 0 like all other components; only single-line
            		// text fields and text areas get cursor 2.
            		if (component instanceof JTextPane)
            			me.getComponent().setCursor(ebus.__getCursor(0));
                	else if (component instanceof JTextField || 
                			component instanceof JTextArea)
                		me.getComponent().setCursor(ebus.__getCursor(2));
            		else
                		me.getComponent().setCursor(ebus.__getCursor(0));
                }
            }
            
            synchronized(macro_sync)
            {
            if (macro_laeuft)
            	return;
            }
		}
		
		/**
		 * A drag only goes on to doMouseMotion. The cursor and the field under the mouse are not
		 * updated.
		 */
		public void mouseDragged(MouseEvent me)
		{
			ebus.setIdle_start();
		 	synchronized(ebus.mainframe_ScrollPane)
        	{
			try
			{
				ebus.doMouseMotion(me,panel,window);
				return;										// macro_laeuft nicht abfragen !
			} 
			catch(Exception e)
			{
				return;
			}
        	}
		}
	}
	
	/**
	 * Wires up the mask in this order: subprogram lookup, split pane window, tab control (which
	 * also replaces the layout size), master data flags, panel and listeners. Tab pages return
	 * early. A window of 0 takes over the main frame; any other value builds a JDialog when
	 * border_fl is 1, otherwise a JWindow, wraps it in an EbusWindow and registers it in
	 * ebus.windows. At the end standard icons are marked and disabled and showIcons runs.
	 */
	public EbusMask(int masknr,			int masknr1,			int clientmode, 
					Object object, 		Ebus ebus,   			
					int unterprogNr,	int window,				int zeilen,
					int spalten,		double wy,				double wx, 
					String ueb,			int gotoMaske, 			int sync_counter,	
					int tabcontrolNr,	int box_font,			int box_style,
					int exitmacro,		boolean wait,			int stammdatenKeyFeldnr,
					int stammdatenDateinr,
					int macro_nach_maske, int macro_verarbeitung, Object windowObject,
					int splithandle,
					int hilitemode,		double box_extent_hori, double box_extent_verti,
					int num_field_mode)
	{
		this.window=window;		
		this.gotoMaske=gotoMaske;
		this.zeilen=zeilen;
		this.spalten=spalten;
		this.ueb=ueb;
		this.masknr=masknr;
		this.masknr1=masknr1;
		// clientmode 1 selects client mode; any other value means standalone.
		if (clientmode == 1)
			ist_client=true;
		else
			ist_client=false;
		programmobject=object;
		this.unterprogNr=unterprogNr;
		this.sync_counter=sync_counter;
		this.tabcontrolNr=tabcontrolNr;	
		this.box_font=box_font;
		this.box_style=box_style;
		this.exitmacro=exitmacro;
		this.wait=wait;
		this.splithandle=splithandle;
		this.macro_nach_maske=macro_nach_maske;
		this.macro_verarbeitung=macro_verarbeitung;
		this.eww_object=(EbusWindowWindow)windowObject;
		
		this.ebus=ebus;
		ebusmask=this;
		double layoutZeilen=zeilen;
		double layoutSpalten=spalten;
		this.hilitemode = hilitemode;
		this.box_extent_hori = box_extent_hori;
		this.box_extent_verti = box_extent_verti;
		this.num_field_mode = num_field_mode;
		
		// subprog stays null in client mode, for the main program and for an index outside
		// unterprogramme; every later subprogram call checks for null.
		if (!ist_client && this.unterprogNr > 0)								// wenn im Programm möglich, sonst null
		{
			Vector unterprogs = ((EbusMain)this.ebus).unterprogramme;
			if (this.unterprogNr < unterprogs.size())
				subprog = (EbusSubProg)unterprogs.elementAt(this.unterprogNr);
		}
		
		// A window found by the search is kept in ebusWindow. If no window holds a split pane with
		// this number, the split handle is dropped below.
		if (this.splithandle > 0)		// dann Window laut splithandle ermitteln
		{
			for (int x=0; x < this.ebus.windows.size(); x++)
			{
				EbusWindow ew = (EbusWindow)this.ebus.windows.elementAt(x);
				for (int y=0; y < ew.splitpanes.size(); y++)
				{
					EbusSplitPane esp = (EbusSplitPane)ew.splitpanes.elementAt(y);
					if (esp.splitPaneNr == this.splithandle)
					{
						ebusWindow = ew;
						break;
					}
				}
			}
			if (ebusWindow == null)
				this.splithandle = -1;
		}
		else
			this.splithandle = -1;
			
		
		// For a tab page the layout uses the tab control's hoehe and breite instead of zeilen and
		// spalten, so the page fills the tab area.
		if (this.tabcontrolNr > 0)
		{
			for (int x=0; x < this.ebus.tabcontrols.size(); x++)
			{
				EbusTabControl tcon = (EbusTabControl)this.ebus.tabcontrols.elementAt(x);
				if (tcon.tabcontrolNr == this.tabcontrolNr)
				{
					ebusTabcon = tcon;
					break;
				}
			}
			if (ebusTabcon == null)
			{
				// Without its tab control the mask falls back to being an ordinary mask.
				this.ebus.__sysmes("Tabcontrol nicht gefunden.");
				this.tabcontrolNr = 0;
			}
			else
			{
				layoutZeilen=ebusTabcon.hoehe;
				layoutSpalten=ebusTabcon.breite;
			}
		}

		// A key field number of 0 means the mask has no master data handling.
		if (stammdatenKeyFeldnr == 0)
		{
			stammdatenMaske = 0;
		}
		else
		{
			stammdatenMaske = 1;
			this.stammdatenDateinr = stammdatenDateinr;
			this.stammdatenKeyFeldnr = stammdatenKeyFeldnr;
		}
	
		// EbusLayout is told window 1 for tab pages and the mask's own window number otherwise.
		int oberfenster = this.window;
		if (this.tabcontrolNr > 0)
			oberfenster = 1;
		
		// The mask panel: laid out by EbusLayout in rows and columns, with mouse handling and
		// painting overridden.
		panel = new JPanel(new EbusLayout(layoutZeilen,layoutSpalten,this.ebus,oberfenster)) {
			// Masken- Boxentabellen-Panel
			public void processMouseEvent( MouseEvent e )
			{
				try
				{
				    super.processMouseEvent( e );
					// A popup with window -1 is shown here only while a split pane is active. The
					// usual popup comes from the mouse listener added further down.
					if (ebus.akt_splithandle > 0)
					{
						if (e.isPopupTrigger())
						{
							ebus.doRightMouse(e, panel, -1);
						}
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}

			// the window's drawings made on this mask panel (__gr_fillrect ...) go over its painting
			public void paintComponent(Graphics g)
			{
				// super first, so the panel background lies under the window's drawings.
				super.paintComponent(g);
				if (ebusWindow != null)
					ebus.doPaint(2, this, g, null, ebusWindow);
			}

		};
	
		// The panel itself only logs keys; field keys are handled by the EbusField listeners.
		panel.addKeyListener(new KeyListener()	// [KeyUp, KeyDown, KeyTyped] 
		{
			public void keyTyped(KeyEvent event)
			{
				Ebus.__subSysmes("Macro-keyTyped");
			}

			public void keyPressed(KeyEvent event)
			{
				Ebus.__subSysmes("Macro-keyPressed");
			}

			public void keyReleased(KeyEvent event) 
			{ 				
				Ebus.__subSysmes("Macro-keyReleased");
			}
		}
		);

		split_Panel = new JPanel(new BorderLayout()) {
			public void processMouseEvent( MouseEvent event )
			{
				try
				{
					super.processMouseEvent( event );
					// Clicking the split panel while a split pane is active puts the sub split
					// pane's background into manual mode and redraws it.
					if (event.getID() == MouseEvent.MOUSE_CLICKED)
					{
						if (ebus.akt_splithandle > 0)
						{
							if (ebusWindow != null)
							{
								EbusSplitPane esp = ebusWindow.getSubSplithandlePane();
								if (esp != null)
								{
									esp.setHintergrundManuell(true);
									esp.revalidate();
									esp.repaint();
								}
							}
						}
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		// Transparent, so the background and gradient behind show through.
		split_Panel.setOpaque(false);
		hintergrund = new JPanel(new BorderLayout()) { 
			public void paintComponent(Graphics g)
			{		                    
				try
				{
					super.paintComponent(g);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
            }
		};
		hintergrund.setOpaque(false);
		
		// The popup trigger is checked on both press and release, because platforms report it on
		// different events.
		panel.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent me) 
			{
			}
			public void mousePressed(MouseEvent me) 
			{
				if (me.isPopupTrigger())
				{
					ebus.doRightMouse(me,panel,window);
				}
		
			}
			public void mouseEntered(MouseEvent me)  
			{
			}
	
			public void mouseExited(MouseEvent me) 
			{
			}
	
			public void mouseReleased(MouseEvent me) 
			{		
				if (me.isPopupTrigger())
				{
					ebus.doRightMouse(me,panel,window);						
				}
			}
		}
		);
		// The null field makes mouseMoved record 0, the panel, in e_mouse_in_field.
		panel.addMouseMotionListener(new EbusMaskMouseMotion(null));
		
		// A tab page has no window of its own. frame comes from the host mask's window or the main
		// frame and is stored on the tab control too; the return skips the icon setup.
		if (this.tabcontrolNr > 0)
		{
			EbusWindow ew = ebusTabcon.ebusmask.ebusWindow;
			if (ew.window != null)
				frame = ew.window;
			else
				frame = ebus.mainframe;
			ebusTabcon.frame = frame;
			ebusWindow = ebusTabcon.ebusWindow; 
			return;
		}
	
		if (this.splithandle <= 0)
		{
			// Main-frame mask: it replaces the content of the main window instead of opening one.
			if (this.window == 0)		// 0 als Parameter, dann in der main-Maske
			{
				frame = ebus.mainframe;
	
				synchronized(ebus.windows_sync)
				{
					if (ebus.windows.size() > 1)
						this.gotoMaske=1;
				}
				// All other windows are closed before the main window is reused.
				ebus.closeAllWindows(1,0,0,0,null,null,null);
				// Example: 25 rows with pixel_zeile 16 and zeilen_abstand 2 give 25*18+1 = 451
				// pixels.
				hoehe = this.zeilen*(ebus.pixel_zeile+ebus.zeilen_abstand)+1;
				breite = this.spalten*ebus.pixel_spalte+2;
				hintergrund_farbverlauf = ebus.mainframe_farbverlauf;
	
				// Saved here so that maskeBeenden2 can hand the previous main window content back
				// to closeAllWindows.
				save_panel = ebus.mainEbusWindow.panel;
				save_focus_panel = ebus.mainEbusWindow.focus_panel;
				save_object = ebus.mainEbusWindow.object;
				// Installs this mask's panel in the main window, which then becomes the mask's
				// window.
				ebus.mainEbusWindow.change(0,1,ebus.mainframe,ebusmask,panel);
				ebusWindow = ebus.mainEbusWindow; 
			}
			else
			{
				this.wy=wy;
				this.wx=wx;
			    // Without wait, the program's current on-key macros are fetched and kept on the
			    // mask.
			    if (!this.wait)
			    	this.onKeyMacros = this.getOnKeyMacros();


				// windowpos_fl 0 places every window mask at 0,0.
				if (ebus.windowpos_fl == 0)
				{				
					this.wx=0;
					this.wy=0;	
				}
				if (this.gotoMaske==1)
					ebus.closeAllWindows(1,1,1,0,null,null,null);

				// Without wait the first window owns the new one; with wait the active window owns
				// it.
				if (this.wait==false)		
				{
					// wenn kein wait -> das erste Fenster wird Besitzer des neuen Fensters
					synchronized(ebus.windows_sync)
					{
						this.owner=((EbusWindow)ebus.windows.elementAt(0));
					}
				} 
				else
					this.owner=ebus.getAktWindow();

				// border_fl 1 gives a titled dialog, otherwise an undecorated JWindow. The owner's
				// window type picks the constructor, with the main frame as fallback.
				if (ebus.border_fl == 1)
				{
					if (owner.window != null && owner.window instanceof JDialog)
						dialog = new JDialog((JDialog)owner.window,this.ueb);
					else if (owner.window != null && owner.window instanceof JFrame)
						dialog = new JDialog((JFrame)owner.window,this.ueb);
					else
						dialog = new JDialog(ebus.mainframe,this.ueb);
					
					frame = dialog;
					
					// The close button does nothing by itself; the mask is closed only through
					// maskeBeenden.
					dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

					// Resizable unless an EbusWindowWindow object asks for no scrolling (scroll
					// 0).
					if (eww_object == null || eww_object.scroll != 0)
						dialog.setResizable(true);	
					else
						dialog.setResizable(false);	
				}
				else
				{
					if (owner.window != null && owner.window instanceof JDialog)
						jwindow = new JWindow((JDialog)owner.window);
					else if (owner.window != null && owner.window instanceof JFrame)
						jwindow = new JWindow((JFrame)owner.window);
					else
						jwindow = new JWindow(ebus.mainframe);
					frame = jwindow;			
				}
	
				hoehe = this.zeilen*(ebus.pixel_zeile+ebus.zeilen_abstand)+1;
				breite = this.spalten*ebus.pixel_spalte+2;
				panel.setPreferredSize(new Dimension(breite,hoehe)); // damit man per ScrollBars in größere Masken kann
				hintergrund_farbverlauf = ebus.farbverlaufErzeugen(2,breite,hoehe);	
				frame.addWindowListener(new WindowListener()
				{
					public void windowActivated(WindowEvent e)
					{	 
						// Only activation reacts: the window's menu is set again.
						ebus.setzeMenueInWindow(null,null,null);
					}

					public void windowClosed(WindowEvent e)
					{
					}
					
					public void windowClosing(WindowEvent e)
					{
					}

					public void windowDeactivated(WindowEvent e)
					{
					}

					public void windowDeiconified(WindowEvent e)
					{
					}

					public void windowIconified(WindowEvent e)
					{
					}

					public void windowOpened(WindowEvent e)
					{
					}
				});
	
				// With wait the owner is passed to EbusWindow and refbehalten is 1; without wait
				// both are dropped.
				EbusWindow wownwow = owner;
				int refbehalten = 1;
				if (!wait)
				{
					wownwow = null;
					refbehalten = 0;
				}
				// A mask of an EbusWindowWindow gets window type 8.
				if (eww_object != null)
					ebusWindow = new EbusWindow(ebus,8,1,frame,ebusmask,panel,wownwow);
				else
					ebusWindow = new EbusWindow(ebus,1,refbehalten,frame,ebusmask,panel,wownwow);														

				synchronized(ebus.windows_sync)
				{
					// Under windows_sync every other window loses hasFocus, and only the new
					// window is marked focused and added to the list.
					for (int x=0; x < ebus.windows.size(); x++)
					{
						EbusWindow ew = (EbusWindow)ebus.windows.elementAt(x);					
						ew.hasFocus = false;
					}
					ebusWindow.hasFocus = true;

					ebus.windows.add(ebusWindow);
				}
			}
		}
	
		// Toolbar icons named in the standard key table (slots 1 to 24) are flagged as standard
		// icons.
		for (int x=0; x < ebus.standardOnKey_max; x++)
		{
			if (ebus.standardOnKey[x] > 0 && ebus.standardOnKey[x] < 25)
				if (ebus.toolBarIcons[ebus.standardOnKey[x]] != null)
					ebus.toolBarIcons[ebus.standardOnKey[x]].standardIcon = 1;
		}
	
		// Icons 1 to 5 and 7 start disabled; focusGained enables those that suit the focused
		// field.
		ebus.disableStandardIcon(1,0);		
		ebus.disableStandardIcon(2,0);		
		ebus.disableStandardIcon(3,0);		
		ebus.disableStandardIcon(4,0);	
		ebus.disableStandardIcon(5,0);
		ebus.disableStandardIcon(7,0);		
			
		showIcons();
	}


	/**
	 * Marks the mask ended at once, so feldFocus, key handling and focusGained stop acting on it,
	 * and runs the teardown later on the event thread. fi becomes the dispose flag, and newMask is
	 * ended after a tab page has been torn down.
	 */
	public void maskeBeenden(final int fi,final EbusMask newMask)
	{
		this.maske_beendet = true;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				maskeBeenden2(fi,newMask);
			}
		});
	}

/*********************************************************************************************************
    public void maskeBeenden2(int dispose,EbusMask mask)

    Beendet die Maske: Splitpane leeren, Tabcon entfernen oder Fenster schliessen
    und das Programm ueber das Ende der Maske benachrichtigen.
    Wird nur einmal ausgefuehrt.
********************************************************************************************************/
public void maskeBeenden2(int f_dispose,EbusMask f_em) {
    int f_tabconNr;    // 0 oder die Nummer des Tabcons
    int i;
    int j;
    EbusSplitPane sp;
    EbusWindow w;

    // Later calls return at once, so the teardown runs only once however often maskeBeenden is
    // called.
    if (maske_beendet2)
        return;

    maske_beendet2=true;
    f_tabconNr=0;  //Initialisierung auf keinen Tabcon

    // Split pane: the mask's content is removed from its split pane and the focus returns to the
    // window. The method then returns without disposing anything and without telling the program.
    if(splithandle>0) { //Es war ein Splitpane an dieser Maske
        for(i=0;i<ebus.windows.size();i++) {
            w=(EbusWindow) ebus.windows.elementAt(i);
            for(j=0;j<w.splitpanes.size();j++) {
                sp=(EbusSplitPane) w.splitpanes.elementAt(j);
                if(sp.splitPaneNr==splithandle) {
                    w.focus_splithandle=-1;
                    w.focus_panel=w.panel;

                    sp.object=null;
                    sp.neucomp.removeAll();
                    sp.neucomp.repaint();

                    ebus.setWindowFocus(1); //Auf Window zurueckschalten
                    return;
                }
            }
        }
        return;
    }

    // Page of a non-waiting tab control: the tab component and its field are removed from the host
    // mask, and the host's field count and current field are clamped. Example: a host with 5
    // fields, field 5 current and the tab control at field 3, keeps 4 fields with field 4 current.
    // For other masks, a window==1 mask opened without wait writes back sich_onKeyMacros if that
    // is non-empty.
    if(ebusTabcon!=null) {//Maske ist in einem Tabcon
        f_tabconNr=ebusTabcon.tabcontrolNr;

        if(ebusTabcon.warten==0) {
            ebusTabcon.ebusmask.panel.remove(ebusTabcon);

            for(i=0;i<ebusTabcon.ebusmask.anzahl_felder;i++)
                if((EbusField)ebusTabcon.ebusmask.felder.elementAt(i)==ebusTabcon.ebusfield) {
                    //Feld des Tabcons aus der Maske loeschen
                    ebusTabcon.ebusmask.felder.removeElementAt(i);
                    ebusTabcon.ebusmask.anzahl_felder--;
                    if(ebusTabcon.ebusmask.aktuelles_feld>ebusTabcon.ebusmask.anzahl_felder)
                        ebusTabcon.ebusmask.aktuelles_feld=ebusTabcon.ebusmask.anzahl_felder;
                }
        }
    }
    else if(window==1 && wait==false && sich_onKeyMacros.equals("")==false)//OnKeyMacro muss hier zurueckgesetzt werden
        setOnKeyMacros(sich_onKeyMacros);

    // Tab page teardown on the event thread: remove the tab, refocus the host, run the exit macro,
    // wake the waiting thread, drop the tab control from ebus.tabcontrols, tell the program, then
    // end f_em.
    if(tabcontrolNr>0) {
        /*Maske von Ebus-Objekt: EbusTabControl*/
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    ebusTabcon.ebusmask.panel.remove(ebusTabcon);
                    ebusTabcon.remove(ebusTabcon.tabbedPane);
                    ebusTabcon.ebusmask.panel.requestFocus();

                    ebusTabcon.ebusmask.panel.revalidate();
                    ebusTabcon.ebusmask.panel.repaint();

                    Runnable exitRunner=new Runnable() {
                            public void run() {
                                ebusTabcon.exitmacro_ausfuehren();
                            }
                        };
                    // The exit macro runs on its own thread so that the event thread is not
                    // blocked.
                    new Thread(exitRunner).start();

                    // beendet is set under beendet_sync and notify wakes the thread waiting for
                    // this tab control to end.
                    synchronized(ebusTabcon.beendet_sync) {
                        ebusTabcon.beendet=true;
                        ebusTabcon.beendet_sync.notify();
                    }
                    //Tabcontrol aus Ebus entfernen
                    for(int i=0;i<ebus.tabcontrols.size();i++) {
                        if(((EbusTabControl)ebus.tabcontrols.elementAt(i)).tabcontrolNr==tabcontrolNr) {
                            ebus.tabcontrols.removeElementAt(i);
                            break;
                        }
                    }
                    try {
                        // The program is told in the same three ways everywhere: a server call in
                        // client mode, EbusMain.__notify for the main program, or the subprogram's
                        // __notify.
                        if(ist_client)
                            ((EbusIServer)programmobject).maskeBeendet(ebus.user_nr,masknr,sync_counter,unterprogNr,1,tabcontrolNr);
                        else {
                            EbusMain ebus1=(EbusMain) ebus;
                            if(unterprogNr==0)
                                ebus1.__notify(masknr, sync_counter, 1,tabcontrolNr);
                            else {
                                if(subprog!=null)
                                    subprog.prog.__notify(masknr, sync_counter, 1,tabcontrolNr);
                            }
                        }
                    } catch(Exception ex) {
                        ebus.exception1(ex);
                    }
                    // Lets a caller end a second mask right after this tab page.
                    if(f_em!=null)
                        f_em.maskeBeenden(1,null);
                }
            });
        return;
    }

    // Main-frame mask: a goto mask of the main program ends the program; otherwise the saved main
    // window content is restored and the program is told.
    if(dialog==null && jwindow==null) { //Im Hauptfenster
        if(gotoMaske==1 && unterprogNr==0) {
            ebus.exit(0,1);
        }
        else {
            ebus.closeAllWindows(-1,1,0,1,save_panel,save_focus_panel,save_object);

            try{
                if(ist_client)
                    ((EbusIServer)programmobject).maskeBeendet(ebus.user_nr,masknr,sync_counter,unterprogNr,1,tabcontrolNr);
                else {
                    EbusMain ebus1=(EbusMain) ebus;
                    if(unterprogNr==0)
                        ebus1.__notify(masknr, sync_counter, 1,tabcontrolNr);
                    else {
                        if(subprog!=null)
                            subprog.prog.__notify(masknr, sync_counter, 1,tabcontrolNr);
                    }
                }
            }catch(Exception ex) {
                ebus.exception1(ex);
            }
        }
        return;
    }

    /* *** EbusWindow und nicht Tabcon *** */
    synchronized(ebus.windows_sync) {
        // The loop starts at index 1, so the first window in the list is never removed here.
        for(i=1;i<ebus.windows.size();i++)
            if((EbusWindow) ebus.windows.elementAt(i)==ebusWindow) {
                ebus.windows.removeElementAt(i);
                break;
            }

        // Unlinks the window from its parent so the parent no longer points to a child.
        if(ebusWindow.parent_window!=null) {
            ebusWindow.parent_window.child_window=null;
        }
    }
    final int f_tabconNr1=f_tabconNr;
    SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // With f_dispose 1 the dialog or JWindow is disposed, the EbusWindow is marked
                // ended and the focus moves to the window that is now active.
                if(f_dispose==1) {
                    ebusWindow.beendet=true;
                    if(dialog!=null)
                        dialog.dispose();
                    else if(jwindow!=null)
                        jwindow. dispose();
                    // the window below (mask, list) takes the focus back at its current field
                    if(dialog!=null || jwindow!=null)
                        ebus.setWindowFocus(1);
                }

                // The exit macro starts asynchronously with wait 0, after the window is gone.
                if(exitmacro>0) {
                    async_macro_ausfuehren(0,exitmacro,-1,aktuelles_feld);
                }

                // A mask owned by an EbusWindowWindow wakes the thread waiting on syncMask instead
                // of telling the program.
                if(eww_object!=null)
                    synchronized(eww_object.syncMask) {
                        eww_object.syncMask.notify();	//Laesst naechstes Mask Object loslaufen
                    }
                else
                    try {
                        if(ist_client)
                            ((EbusIServer)programmobject).maskeBeendet(ebus.user_nr,masknr,sync_counter,unterprogNr,1,f_tabconNr1);
                        else {
                            EbusMain ebus1=(EbusMain) ebus;
                            if(unterprogNr==0)
                                ebus1.__notify(masknr, sync_counter, 1,f_tabconNr1);
                            else {
                                if(subprog!=null)
                                    subprog.prog.__notify(masknr, sync_counter, 1,f_tabconNr1);
                            }
                        }
                    }catch(Exception ex) {
                        ebus.exception1(ex);
                    }

                if(ebusWindow.getObject() instanceof EbusTabControl) {
                    EbusTabControl object=(EbusTabControl) ebusWindow.getObject();
                    EbusMask maske=(EbusMask)object.masken.elementAt(object.aktuelle_maske);
                }
            }
        });
}

/**
 * Runs macro_ausfuehren on a new thread so that the key handler calling it can return at once.
 * syncKey is fixed to 0 and goto_verarbeiten to 1. f_focus_setzen, f_listbox_change and
 * f_edit_change pass through; -1 for a change code keeps the runtime's value.
 */
final void macro_ausfuehren_thread(int f_taste,int stv_write,int macro_nr,int neues_feld,int ebus_transfer
                                   ,int macVor,int f_macroRetcode_setzen,boolean f_macvor_naechstes_feld,int f_focus_setzen,int f_listbox_change,int f_edit_change,int f_aktuelles_feld) {
    Runnable o=new Runnable() {
            public void run() {
                macro_ausfuehren(stv_write,macro_nr,neues_feld,ebus_transfer,macVor,
                                 f_macroRetcode_setzen,f_macvor_naechstes_feld,0,f_focus_setzen,1,f_listbox_change
                                 ,f_edit_change,f_aktuelles_feld);
                // For key-triggered macros, keys are allowed again and the buffer is replayed once
                // macro_ausfuehren returns. macro_ausfuehren returns as soon as the macro is
                // scheduled, so a replayed key that arrives while macro_laeuft is still set goes
                // back into the buffer via keyPressed.
                if(f_taste==1){
                    synchronized(macro_sync){
                        naechste_taste_moeglich=true;
                        naechsteTasteHolen();
                    }
                }
            }
        };

    Thread trun=new Thread(o);
    trun.start();
}

/*
   macro_ausfuehren bedeutet:
   	Warten bis ein laufendes Macro fertig ist,
   	danach das Macro im Swing-Thread vorbereiten und starten
*/
public void macro_ausfuehren(int stv_write,int thread_macro_nr,int neues_feld,int ebus_transfer,
                             int macVor,int macroRetcode_setzen,boolean macvor_naechstes_feld,
                             int syncKey, int focus_setzen,int goto_verarbeiten,int listbox_change,int edit_change,int aktuelles_feld) {
    // Final copy of the macro number for the anonymous Runnable below.
    final int macro_nr2=thread_macro_nr;

    try {
        synchronized(macro_sync) {
            // Waits until no macro runs, then marks the new macro as running. waitMapPut
            // records what this thread waits for and clears it afterwards.
            while(macro_laeuft) {

                ebus.waitMapPut("EbusMask-1 "+waitInfo());
                macro_sync.wait();
                ebus.waitMapPut("");
            }

            // Stored under the lock, so waitInfo shows the new macro number to others waiting.
            this.thread_macro_nr=thread_macro_nr;

            macro_laeuft=true;
        }
    }catch(Exception e) {
        // A failure while waiting is reported, and the macro is still scheduled below.
        ebus.exception(e);
    }

    // The rest runs on the event thread, because it reads field components and Swing state before
    // the macro thread starts.
    SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                macro_ausfuehren_later(macro_nr2,neues_feld,ebus_transfer,macVor,stv_write,macroRetcode_setzen,
                                       macvor_naechstes_feld,syncKey,focus_setzen,goto_verarbeiten,listbox_change,edit_change,aktuelles_feld);
            }
        });
}

//Setzt die Variablen fuer den Macro-Thread und startet ihn (run-Methode)
private void macro_ausfuehren_later(int thread_macro_nr,int thread_neues_feld,int thread_ebus_transfer,
                                    int thread_macroVorher,int thread_stv_write,int thread_macroRetcode_setzen,boolean thread_macvor_naechstes_feld,
                                    int thread_syncKey, int thread_focus_setzen, int thread_goto_verarbeiten,
                                    int e_listbox_change, int e_edit_change,int thread_aktuelles_feld) {
    // The mask's current field, not the parameter, is written to its program variable first, so
    // the macro sees the latest input.
    variable_zuweisen(aktuelles_feld);

    setzeAktuelleMaske();

    ebus.sanduhrEinschalten();
    // Runtime globals for the macro: field number, mask number, the current field's aktueller_wert
    // as number and string, and eb_trans cleared. With no current field both data values come from
    // "".
    ebus.e_fenr=aktuelles_feld;
    ebus.mnr=masknr1;
    String value="";

    if(aktuelles_feld > 0) {
        value=((EbusField)felder.elementAt(aktuelles_feld-1)).aktueller_wert;
    }

    ebus.eb_fndata=ebus.__atod(value);
    ebus.eb_fadata=value;

    ebus.eb_trans=0;

    this.thread_macro_nr=thread_macro_nr;
    this.thread_aktuelles_feld=thread_aktuelles_feld;
    this.thread_neues_feld=thread_neues_feld;
    this.thread_ebus_transfer=thread_ebus_transfer;
    this.thread_macroVorher=thread_macroVorher;
    this.thread_stv_write=thread_stv_write;
    this.thread_macroRetcode_setzen=thread_macroRetcode_setzen;
    this.thread_macvor_naechstes_feld=thread_macvor_naechstes_feld;
    this.thread_syncKey=thread_syncKey;
    this.thread_focus_setzen=thread_focus_setzen;
    this.thread_goto_verarbeiten=thread_goto_verarbeiten;

    // A change code of -1 leaves the runtime's current value untouched.
    if(e_listbox_change>=0)
        ebus.e_listbox_change=e_listbox_change;

    if(e_edit_change>=0)
        ebus.e_edit_change=e_edit_change;

    try {
        // macro_run then runs on this new thread through run().
        new Thread(this).start();  //Am Schluss run-Methode aufgerufen
    }catch(Exception ex) {
        ebus.exception(ex);
        // If the thread cannot start, the hourglass is turned off again.
        ebus.sanduhrAusschalten();
    }
}  // Falls Maske in einem Subprogramm ist

    // Thread für den Macroaufruf.
	public void run()
	{
		// feldwechsel is counted before the macro body and released in finally, so keys typed
		// during the macro stay buffered until its end handling and any focus move are done.
		synchronized (macro_sync) { feldwechsel++; }
		try { macro_run(); } finally { feldwechselEnde(); }
	}

	/**
	 * One field jump or macro end is done (after the focus it set on the event thread); when none
	 * is left the held keys go to the current field.
	 */
	private void feldwechselEnde()
	{
		// The decrement is queued on the event thread behind the focus runnables the macro queued.
		// Only the last pending jump or macro replays the held keys, and only after the focus has
		// landed.
		SwingUtilities.invokeLater(new Runnable() { public void run() {
			synchronized (macro_sync) { if (--feldwechsel > 0) return; }
			naechsteTasteHolen(); } });
	}

	private void macro_run()
	{
        EbusField field;
        EbusMacroRetcode retcode = null;
		EbusMacroData macdat;
        int emh;
        
		// Default return code, so that a failed call still goes through the end handling below.
		retcode = EbusStatic.standardEbusMacroRetcode();

		// Window and focused split pane before the macro, compared with the state afterwards.
		ew_vor_macro = ebus.getAktWindow();
		ew_nach_macro = null;
		focus_splithandle_alt = ew_vor_macro.focus_splithandle;
			  
        // emh is ebus_transfer; only when it is 1 may the return code's data be copied into the
        // field.
        emh = thread_ebus_transfer;
        ebus.displayAll = 0;
        ebus.endselect = 0;
        thread_goto = 0;
               
        field = null;
        macdat = new EbusMacroData(ebus,thread_syncKey,thread_aktuelles_feld,true);
        
        // Das nächste Feld und die gesamte Liste der Macros mitschicken
        if (thread_macvor_naechstes_feld) {
           // The macro gets the planned next field, the field count and a list of every field's
           // macro_vor separated by ';'. Example: three fields with macro_vor 0, 5 and 0 give
           // "0;5;0;".
           macdat.naechstes_feld = thread_neues_feld;
           macdat.feld_anzahl = anzahl_felder;
           macdat.feld_richtung = 1;
           field = (EbusField)felder.elementAt(thread_neues_feld-1); 
           String lis = "";
           for (int i=0; i<anzahl_felder; i++) {
              field = (EbusField)felder.elementAt(i); 
              lis = lis + field.macro_vor + ";" ;
           }
           macdat.macro_vorher_liste = lis;
        }
        try {	
        	if ( ist_client ) 
			{
        		EbusIServer programmobject;
                byte[] macro_ret;

                programmobject = (EbusIServer)this.programmobject;
                // Client call with both mask numbers. The result comes back as compressed bytes,
                // which unzipRetcode turns into a return code.
                macro_ret = programmobject.starte_macro(ebus.user_nr,unterprogNr,thread_macro_nr,macdat.toString(),masknr1,masknr2,null);  
                retcode = EbusStatic.unzipRetcode(ebus,macro_ret);

                if ( thread_macvor_naechstes_feld ) {
                   // In client mode the server decides which field comes next.
                   thread_neues_feld = retcode.neue_feldnr;
                }
                ebus.verarbeite_macroretcode(retcode);
                
                // Maske wurde beim Client aufgelöst
	        	if ( ebusWindow.window_beendet ) 
				{
				    // When the macro dissolved the mask's window on the client side, only the
				    // return code is kept and nothing else is touched.
				    if ( thread_macroRetcode_setzen == 1 ) 
                        thread_macroRetcode = retcode.kopie();	
	        	    return;
	        	}
                // A changed key macro table shows its icons again.
                if ( retcode.onKey != null )
                    showIcons();
        	}
        	else 
			{
	            EbusMain ebus = (EbusMain)this.ebus;
                ebus.displayAll=0;
				if ( unterprogNr == 0 ) 
				{
	                retcode = ebus.starteMacro(thread_macro_nr,macdat);
                    // When the macro asks for displayAll and autodisplay is on, every field of the
                    // mask is redisplayed.
                    if ( retcode.displayAll==1 && this.ebus.autodisplay_fl==1 )
                        ebus.__display(masknr1,0,0);
				}
				else
					if ( subprog!=null ) 
					{
						retcode = subprog.prog.starteMacro(thread_macro_nr,macdat);
                        if ( retcode.displayAll==1 && this.ebus.autodisplay_fl==1 )
                            subprog.prog.__display(masknr1,0,0);
					}
			}       	
		}
        catch (Exception e) {
            // An exception leaves the default return code in place, so the end handling still
            // runs.
            ebus.exception1(e); 
        }
        try {
			// Clearing this flag makes the next empty message clear the message line again.
			ebus.meldung_geloescht = false;

			// Stundenglas ausschalten
            ebus.sanduhrAusschalten();

			ew_nach_macro = ebus.getAktWindow();
            
            // The return code is copied only when the caller asked for it (macroNachMaske,
            // setText2 for HTML fields).
            if ( thread_macroRetcode_setzen == 1 ) 
                thread_macroRetcode = retcode.kopie();

			// A field number beyond anzahl_felder has no field to work on, so the macro lock is
			// released and only a goto is processed.
			if ( thread_aktuelles_feld > anzahl_felder ) {
		        synchronized(macro_sync){ 
        		    macro_laeuft = false;
					macro_sync.notify();
				}
   				verarbeite_goto(retcode);
                return;
            }
            field = null;
            if ( thread_aktuelles_feld > 0 ) {
                field = (EbusField)felder.elementAt(thread_aktuelles_feld-1);
                // A nextfield request from a macro_vor marks the field, so that feld_ansprung
                // skips it and moves on.
                if ( retcode.nextfield==1 && thread_macroVorher==1 ) 
                    field.nextfield = 1;
            }

            // Wenn goto, aber fehlende masknr --> default masknr1 "mich selbst"
            if ( retcode.gotoMaske == 1 && retcode.masknr == 0 ) {
            	// A goto without a mask number means this mask; the stored copy is refreshed with
            	// the filled-in number.
            	retcode.masknr = masknr1;
	            if ( thread_macroRetcode_setzen == 1 ) 
    	            thread_macroRetcode = retcode.kopie();	
            }
            
	        // The lock is released before the follow-up steps, so exit macros, field jumps and
	        // waiting threads can go on.
	        synchronized(macro_sync){ 
        		macro_laeuft = false;
				macro_sync.notify();
			}
            
            if ( field != null ) {
            	// A field marked nextfield is passed over by the waiting feld_ansprung; here only
            	// the goto is processed.
            	if ( field.nextfield==1 ) {	
					verarbeite_goto(retcode);
                    return;
                }
            }	            
			
            // endprog ends the mask after the goto state has been cleared.
            if ( retcode.endprog == true ) {
   					verarbeite_goto(retcode);
					maskeBeenden(1,null);
                    return;
            }
			
			
            int endselect = retcode.endselect;
			if ( endselect!=0 ) {
				// endselect 1: Selektion beenden, 2: mit der aktuellen Zeile beenden
				for (int i=0; i<anzahl_felder; i++) {
					field = (EbusField)felder.elementAt(i);	
					// Only the first Selecta field is acted on. endselect 2 also sets its retcode
					// to the current row plus one.
					if (field.typ=='S' && field.ebusSelecta != null) {
						if (endselect==1) field.ebusSelecta.dialogBeenden();
						if (endselect==2) {
							field.ebusSelecta.retcode = field.ebusSelecta.aktZeile+1;
							field.ebusSelecta.dialogBeenden();
						}
						break;
					}
				}	
			}				
				
            // Sprung auf eine Maske bzw. ein Feld aus dem Macro
            if ( retcode.gotoMaske == 1 ) {

                   // Falls dieses Feld ein Macro nach dem Verlassen hat und
                   // on_exit_macros nicht unterdrückt sind ...
               
                   // (not when the macro that asked for the goto is that exit macro itself, and
                   // not for a button, whose macro is its action, run only when it is pressed)
                   if ( ebus.no_macro_on_exit_fl == 0 && field != null && field.macro_nach != 0
                        && field.typ != 'B' && field.typ != 'P'
                        && !(thread_macroVorher == 0 && thread_macro_nr == field.macro_nach) )
	        	        async_macro_ausfuehren(1,field.macro_nach,-1,thread_aktuelles_feld);
     
                   // Goto into this mask: -999 stays on the current field, absolute_fieldnr -1
                   // converts an original field number with get_feldnr, and the result is clamped
                   // to 1..anzahl_felder. Example: field 12 with 8 fields becomes 8; an unknown
                   // original number gives -1 and becomes 1.
                   if ( retcode.masknr == masknr1 && anzahl_felder > 0 ) {
                       // Neues Feld innerhalb dieser Maske, diese Maske nicht verlassen

                       // fieldnr -999 ==> aktuelles Feld
                       int fieldnr = retcode.fieldnr;
                       if ( fieldnr == -999 ) fieldnr = thread_aktuelles_feld;  
                       else
                           if ( retcode.absolute_fieldnr == -1 ) 
                               fieldnr = get_feldnr(retcode.fieldnr);
                         
                       if ( fieldnr > anzahl_felder ) fieldnr = anzahl_felder;
                       if ( fieldnr < 1 ) fieldnr = 1;
                       
   					   verarbeite_goto(retcode);
                       // With thread_goto_verarbeiten 0 the jump is left to the caller.
                       if ( thread_goto_verarbeiten == 1 )
                            feld_ansprung(fieldnr,true,false,fieldnr,1,1,null,null);
                        
                       return;
                   } 
                   
                   // Neues Feld in anderer Maske des Tab-Fensters, diese aber nicht verlassen
                   if ( ebusTabcon != null && ebusTabcon.warten == 0 && retcode.masknr == ebusTabcon.ebusmask.masknr1 ) {
                       int fieldnr = retcode.fieldnr;
                       if ( retcode.absolute_fieldnr == -1 ) 
                           fieldnr = ebusTabcon.ebusmask.get_feldnr(fieldnr);
                         
                       if ( fieldnr > ebusTabcon.ebusmask.anzahl_felder ) fieldnr = ebusTabcon.ebusmask.anzahl_felder;
                       if ( fieldnr < 1 ) fieldnr = 1; 
                       
                       ebusTabcon.ebusmask.feld_ansprung(fieldnr,true,false,fieldnr,1,1,null,null);
                   }
                   
                   verarbeite_goto(retcode);
                   
                   return;
            }
            
			// Feldinhalt übertragen, wenn emh gesetzt
    	    if ( emh == 1 && thread_aktuelles_feld > 0 && field!=null ) 
			{
                // Writes the macro's result into the field according to eb_trans. 0 redisplays an
                // addfield from its variable, 1 writes the numeric result, 99 writes nothing, and
                // any other value writes the string result.
                EbusField ams = (EbusField)felder.elementAt(thread_aktuelles_feld-1);
				switch ( retcode.eb_trans ) {
					
					case 0:
						if (ams.addfield) {
					        int carpos = 0;
			            	// The caret of numeric fields is saved because redisplaying rewrites
			            	// the text; it is restored afterwards, clamped to the text length.
			            	if(ams.typ == 'N') carpos = ams.tf.getCaretPosition();
		    			    try {
			            		if (ist_client) {
      		    	    			EbusIServer programmobject;
        		            		programmobject = (EbusIServer)this.programmobject;

                        			Object obj = programmobject.__getDisplay(ebus.user_nr,unterprogNr,masknr1,thread_aktuelles_feld);
                        			if ( obj != null ) display(thread_aktuelles_feld,obj);
		            			}
                    			else {
				    			    EbusMain ebus = (EbusMain)this.ebus;
	    	                		if ( unterprogNr == 0 ) 
	                                    ebus.__display(masknr1,thread_aktuelles_feld,0);
									else
										if ( subprog!=null ) 
											subprog.prog.__display(masknr1,thread_aktuelles_feld,0);
								}
    		            	}
        	    			catch (Exception e) {
	    	    				ebus.exception1(e); 
            				}
	        			    if(ams.typ == 'N') {
	            				if(carpos < ams.tf.getText().length()) ams.tf.setCaretPosition(carpos);
	            				else ams.tf.setCaretPosition(ams.tf.getText().length());
	        	    		}
						}
						break;
					case 1:
        		        if ( ams.typ == 'E' || ams.typ == 'A' || ams.typ == 'a' || (ams.typ == 'M' && ams.editierbar) )	
                     		setText(thread_aktuelles_feld,String.valueOf(retcode.eb_ndata));
	               	    // A numeric field gets a Double, so setTextDouble formats it with the
	               	    // field's decimals.
	               	    if ( ams.typ == 'N') setText(thread_aktuelles_feld,new Double(retcode.eb_ndata));
						break;
					case 99:
						break;
					default:	
        		        if ( ams.typ == 'E' || ams.typ == 'A' || ams.typ == 'a' || (ams.typ == 'M' && ams.editierbar) ) 
                     	    setText(thread_aktuelles_feld,retcode.eb_adata);
                   	    // The string result is parsed with __val before it goes into a numeric
                   	    // field.
                   	    if ( ams.typ == 'N') setText(thread_aktuelles_feld,new Double(ebus.__val(retcode.eb_adata)));
						break;
				}
			}
    				
			verarbeite_goto(retcode);

			// Einen Index-Datei-Satz schreiben
			if (thread_stv_write > 0) {
				// -1 means the user declined to save the record; the mask then stays where it is.
				if (stvWriteIndexdatei(thread_stv_write) == -1)
					return;
			}

			// Bei negativem neuen Feld die nächste Taste holen
			if ( thread_neues_feld < 0 ) naechsteTasteHolen();
			
			// A negative next field ends the handling here, after the buffered keys were replayed.
			if ( thread_neues_feld < 0 ) return;

			// If another window became active during the macro, this mask does not take the focus
			// back.
			if ( ebusWindow != ebus.getAktWindow() ) return;   // Nicht mehr aktuelles Fenster
            // Fenster oder Fokus-Split hat sich während des Macros geändert
            if ( ew_nach_macro != null )
            	if ( ew_vor_macro != ew_nach_macro || focus_splithandle_alt!=ew_nach_macro.focus_splithandle ) return;            	
			
			// Moves on to the new field, backwards when it lies before the current one.
			if ( thread_aktuelles_feld != thread_neues_feld && thread_neues_feld > 0 ) 
			{
                int richtung = 1;
                if ( thread_neues_feld < thread_aktuelles_feld ) richtung = -1;    
                boolean alle_auspr = true;
                if (ist_client) {
                    // In client mode with the field list sent along, the server already decided
                    // the move, so the next field's macro_vor is not run again locally.
                    if (thread_macvor_naechstes_feld) alle_auspr = false;
                }      
                feld_ansprung(thread_neues_feld,alle_auspr,false,thread_neues_feld,1,richtung,null,null);
            }
            else
				if ( thread_focus_setzen == 1 )
                {
                	// Staying on the same field: the selection is cleared and the field is
                	// refocused later with buffer replay.
                	markierungAus((EbusField)felder.elementAt(thread_aktuelles_feld-1));
					feldFocus_later(thread_aktuelles_feld,1);
				}
		}
		catch (Exception e) {
			ebus.exception1(e); 
		}
	}

	/*
	 * Evtl. goto verarbeiten
	 */	  
    private void verarbeite_goto(EbusMacroRetcode retcode)
    {
        // Without a goto the window takes the focus back, unless an end-of-input walk is running
        // or a macro_vor has just asked for nextfield.
        if ( retcode.gotoMaske == 0 )
        {
            if ( thread_focus_setzen == 1 )
            {
                if ( !eingabeEnde && (retcode.nextfield == 0 || thread_macroVorher == 0) )
                {
                    ebus.setWindowFocus(1);	
                }
            }
        }
        else if ( retcode.gotoMaske == 1 )
        {
            // A goto cancels any end-of-input walk, and thread_goto tells the pending field jump
            // to drop its own focus move.
            eingabeEnde = false;
            eingabeEnde_mouseEvent = null;
			ebus.end_taste = 0;
            thread_goto = 1;
		}
	}
	
	  
    // Focus später (im Event-Thread) auf das Feld setzen, 0 = aktuelles Feld
    public void feldFocus_later(int f_feldnr, final int f_puffer_holen) {
        // 0 means the current field; if that is still 0 or less, nothing happens. mode 1 makes
        // feldFocus replay buffered keys.
        if (f_feldnr==0) f_feldnr = aktuelles_feld;
    	if (f_feldnr<=0) return;
        final int f_feldnr1 = f_feldnr;
        SwingUtilities.invokeLater(new Runnable() { public void run() { if (f_feldnr1 > 0) feldFocus(f_feldnr1,f_puffer_holen); }});
    }
    
	
	// Richtige Maske und das Feld ist das aktuelle...
	public boolean istAktuellesFeld(EbusField field) {
        // Matches by identity. A field not among the input fields, such as a trailing label,
        // counts as not current.
        for (int i=0; i<anzahl_felder; i++) {
			if ( field != (EbusField)felder.elementAt(i) ) continue;
			return aktuelles_feld == i+1 ? true : false;
		}
		return false;
	}

	/*
	 * Feldwert holen, entspr. fieldtyp.
	 *
	 * Liefert Feldinhalt entspr. dem Feldtyp.
	 */
	private String get_feldwert(EbusField field)
		{
		// Reads the value in the program's format according to the field type. As a side effect,
		// text types set ebus.e_col to the caret column plus one. Types t, S and unknown types
		// return null, which variable_zuweisen takes as "nothing to store".
		String s = "";
		
		switch (field.typ) {
			// Edit fields use either the text area or the single-line field, whichever exists.
			case 'E':	if (field.ta!=null) {
							s = field.ta.getText();
                  			ebus.e_col = field.ta.getCaretPosition() + 1;
            	  		}
						if (field.tf!=null) {
							s = field.tf.getText();
                  			ebus.e_col = field.tf.getCaretPosition() + 1;
            	  		}
						break;
			case 'N':	s = field.tf.getText();
                  		ebus.e_col = field.tf.getCaretPosition() + 1;
						
						/* Datumsfeld nach datum_format umstellen */
						if (field.datums_feld==1) {
							// Date field: the text is padded with zeros to the format length and
							// reordered into year, month and day by the positions of J, M and T in
							// datum_format. jahrlaenge is 4 for a 10-character date and 2 for an
							// 8-character one. Example: format "T.M.J" with text "DD.MM.YYYY"
							// gives "YYYYMMDD".
							while (s.length() < field.feldlaenge)
								s = "0"+s;
							int jahrlaenge = s.length()-6;
							int jpos;
							if (ebus.datum_format.charAt(0) == 'J') jpos = 0;
							else if (ebus.datum_format.charAt(2) == 'J') jpos = 3;
							else jpos = 6;
							int mpos;
							if (ebus.datum_format.charAt(0) == 'M') mpos = 0;
							else if (ebus.datum_format.charAt(2) == 'M') mpos = (jpos != 0 ? 3 : 1+jahrlaenge);
							else mpos = 4+jahrlaenge;
							int tpos;
							if (ebus.datum_format.charAt(0) == 'T') tpos = 0;
							else if (ebus.datum_format.charAt(2) == 'T') tpos = (jpos != 0 ? 3 : 1+jahrlaenge);
							else tpos = 4+jahrlaenge;
							s = s.substring(jpos,jpos+jahrlaenge)+
								s.substring(mpos,mpos+2)+
								s.substring(tpos,tpos+2);
						}
						break;
			// Scroll bar value as a decimal string.
			case 'O':	s = new Integer(field.sb.getValue()).toString();
						break;
			case 'A':
			case 'a':
                {
                    s = field.tf.getText();
                    ebus.e_col = field.tf.getCaretPosition() + 1;
                    // Removes the fixed template characters (everything but '&' in formatstring)
                    // from the text, so only the input positions remain. akF counts removed
                    // characters to shift the index. Example: format "&&-&&" and text "12-34" give
                    // "1234".
                    int akF = 0;
                    for (int i=0; i<field.formatstring.length(); i++) {
                        if ( field.formatstring.charAt(i) != '&' && s.length() > i-akF ) {
                            s = s.substring(0,i-akF) + s.substring(i+1-akF);
                            akF++;
                        }
                    }
                    break;
                }
			// Check box value is eb_check_y or eb_check_n.
			case 'C':	if (field.cb.isSelected()==true)
							s = new Character(ebus.eb_check_y).toString();
						else
							s = new Character(ebus.eb_check_n).toString();
						break;
			// Tab controls and Selecta tables have no value of their own.
			case 't':	s = null;
						break;
			case 'S':	s = null;
						break;
			// List box: the selected entry, or "" when nothing is selected.
			case 'L':	s = (String)field.lb.getSelectedValue();
                   			if(s == null) s = ""; break;
			// Combo box: the editor text when editable, otherwise the selected item; "" when
			// nothing is selected.
			case 'M':	if (field.editierbar) {
                   			s = field.editor.getText();
                  			ebus.e_col = field.editor.getCaretPosition() + 1;
                   		}
						else s = (String) (field.comb.getSelectedItem());
                   		if(s == null) s = ""; break;
			// HTML field: the URL of the loaded page, or "".
			case 'H':	if(field.html_browser.getPage() != null)
                    		return  (field.html_browser.getPage()).toString();
                   		else
                    		return  "";
            // Radio group: all radio fields with the same variable name are searched, and the
            // first character of zul_zeichen of the selected one is returned; "" when none is
            // selected.
            case 'R':
						for (int i=0; i<anzahl_felder; i++) {
							EbusField field1 = (EbusField)felder.elementAt(i);
							if (field1.typ!='R' || !field1.varname.equals(field.varname)) continue;
                   			if (field1.rb.isSelected()==true)
                           	{ s = new Character(field1.zul_zeichen.charAt(0)).toString(); break; }
						}
						break;
			case 'F':	return "";
			default:	return null;
        }
	return s;
	}


	/*
	 * Feld-Eingabewert in Variable legen.
	 *
	 * Die Variable wird nur gesetzt, wenn sich der Wert seit der letzten
	 * Zuweisung geändert hat (außer bei Radiobuttons).
	 */
	synchronized void variable_zuweisen(int i)
	{
		EbusField field;
		String s;
		
		// Field 0 or a number beyond anzahl_felder is ignored.
		if ((i == 0) || (i > anzahl_felder)) return;
		
		// e_col is cleared first; get_feldwert sets it again for text fields.
		ebus.e_col = 0; // Editcursor Kommando-Editor
		field = (EbusField)(felder.elementAt(i-1));

		s = get_feldwert(field);

		if ( s==null ) return;
		
		// aktueller_wert always follows the component, even when the store below is skipped.
		field.aktueller_wert = s;

		// Unchanged values are not sent again, except for radio buttons. display and setText2
		// reset letzte_zuweis so that values shown by the program are compared or sent correctly.
		if ( s!=null && field.typ!='R' && field.letzte_zuweis==1 &&
			 s.equals(field.letzte_zuweisung) ) return;  /* Wert hat sich nicht  */
																	/* geändert.            */
																	
		field.letzte_zuweis = 1;	/* jetzt: letzter Wert     */
		field.letzte_zuweisung = s;
				
		try {
            // Client mode: an addfield is stored by variable number, into the index file when the
            // variable name has a '.', into an array element when indexNr >= 0, or as a plain
            // variable. Other fields are stored by mask and original field number.
            if ( ist_client ) 
			{
           		EbusIServer programmobject = (EbusIServer)this.programmobject;
	    		
                if ( field.addfield ) 
				{
                    // Client Indexdatei:
                    if ( field.dateifeld == 1) 
                        programmobject.setIndexFileValue(ebus.user_nr,field.variablenNr,field.indexNr,s);
                    else if ( field.indexNr >= 0 ) 
                    {
      	   			    // Numeric array elements are converted with __atodVal before they are
      	   			    // stored.
      	   			    if ( field.typ == 'N' ) 
                        	programmobject.setServerDoubleArray(ebus.user_nr,unterprogNr,field.variablenNr,field.indexNr,ebus.__atodVal(s));
					    else {
                            String[] d = new String[1];
                            d[0] = s;
                        	programmobject.setServerStringArray(ebus.user_nr,unterprogNr,field.variablenNr,d,field.indexNr);
					    }
                    }
                    else 
                    	programmobject.setServerVar(ebus.user_nr,unterprogNr,field.variablenNr,s);
                }
                else 
	    			programmobject.var_zuweis(ebus.user_nr,unterprogNr,masknr,field.original_feldnr,s);
			}
			else 
			{
        	    // Standalone main program: the same choice, made on EbusMain.
        	    EbusMain ebus = (EbusMain)this.ebus;
		
               	if ( unterprogNr == 0 ) 
                {
                    if ( field.addfield ) 
                    {
                    	// Standalone Indexdatei:
                        if (field.dateifeld == 1) 
                            ebus.setIndexFileValue(field.variablenNr,field.indexNr,s);
                        else if ( field.indexNr >= 0 ) 
                        {
        		    	    if ( field.typ == 'N' ) 
        	    		       ebus.setDoubleArray(field.variablenNr,field.indexNr,this.ebus.__atodVal(s));
						    else {
                                String[] d = new String[1];
                                d[0] = s;
                        	    ebus.setStringArray(field.variablenNr,d,field.indexNr);
						    }
                        }
                        else {
                            ebus.setVar(field.variablenNr,s);
                        }
                    }
                    else
                        ebus.__setValue(masknr,field.original_feldnr,s);
                }
                else
                    if ( subprog!=null ) 
                    {
                    	// Subprogram: index files go through subprog.main, everything else through
                    	// subprog.prog.
                    	if ( field.addfield ) 
                    	{
                    	    // Standalone Unterprogramm Indexdatei:
                            if (field.dateifeld == 1) 
                                subprog.main.setIndexFileValue(field.variablenNr,field.indexNr,s);
                            else if ( field.indexNr >= 0 ) 
                            {
        		            	if ( field.typ == 'N' ) 
        			    	        subprog.prog.setDoubleArray(field.variablenNr,field.indexNr,this.ebus.__atodVal(s));
								else {
                                    String[] d = new String[1];
                                    d[0] = s;
                    	            subprog.prog.setStringArray(field.variablenNr,d,field.indexNr);
								}
                            }
                            else {
                                subprog.prog.setVar(field.variablenNr,s);
                            }
                        }
                        else
                    	    subprog.prog.__setValue(masknr,field.original_feldnr,s);
			        }     
			}
   		}
		catch (Exception e) {
			// Failures are reported and the field keeps its new letzte_zuweisung.
			ebus.exception1(e); 
		}
   	}
	


    public void repaint() 
	{
		// Box titles are redrawn first.
		for (int i=0; i<boxen.size(); i++) ((EbusBox)boxen.elementAt(i)).updateTitle();
        if (window==1) {
	        if (dialog!=null)       dialog.repaint();
    	    else if (jwindow!=null) jwindow.repaint();
        	else {
	        	// A main-frame mask replaces the main scroll pane with a new one around its panel,
	        	// under the same lock the mouse motion handler uses, and sets the main title.
	        	synchronized(ebus.mainframe_ScrollPane) {
                    ebusWindow = (EbusWindow) ebus.windows.elementAt(0);
                    ebusWindow.object = ebusmask;
                    ebusWindow.panel = panel;
            	    ebus.haupt_Panel.remove(ebus.mainframe_ScrollPane);
                    ebus.mainframe_Panel = panel;
                    ebus.mainframe_ScrollPane = new JScrollPane(ebus.mainframe_Panel);
                    ebus.haupt_Panel.add(ebus.mainframe_ScrollPane,BorderLayout.CENTER);
                    ebus.mainframe.setTitle(ueb);
                    ebus.mainframe.validate();
	            }
			}
        }
	}
    

	// setzen den Feldhintergrund zurück.
	public void feldfarbe_zuruecksetzen(int i)
	{
		EbusField field;

		// Numbers outside 1..anzahl_felder are ignored.
		if ((i>0) && (i<=anzahl_felder)) 
		{
			
			field = (EbusField)felder.elementAt(i-1);

            // Any selection in the field is collapsed as well.
            markierungAus(field);

			switch (field.typ) 
			{
            	case 'E':	/* Edit */
                            if (field.ta != null) {
                                field.ta.setBackground(field.default_background);
                                field.ta.setForeground(field.default_foreground);
                            }
                            if (field.tf != null)
								((EbusTextField)field.tf).setStandardColor();
                            break;
                /* und Numerisch */
				case 'N':	((EbusTextField)field.tf).setStandardColor();
                            break;
            	case 'R':	/* RadioButtongroup */
                            field.rb.setBackground(field.default_background);
						    field.rb.setForeground(field.default_foreground);
						    field.rb.setOpaque(false);
                            break;
                /* CheckBox */
				case 'C':	field.cb.setBackground(field.default_background);
							field.cb.setForeground(field.default_foreground);
							field.cb.setOpaque(false);
                            break;
				case 'B':	/* Button */
                case 'P':   /* Print-Button */
                            field.bu.setBackground(field.default_background);
						    field.bu.setForeground(field.default_foreground);
                            break;
				case 'L':	/* ListBox */
                            field.lb.setBackground(field.default_background);
						    field.lb.setForeground(field.default_foreground);
                            break;
				case 'A':	/* AlphaEdit */
            	case 'a':	/* AlphaEdit */
							// Alpha fields with echo are EbusTextField, those without echo
							// EbusPasswordField.
							if ( field.typ == 'A' )
								((EbusTextField)field.tf).setStandardColor();
							else /* AlphaEdit ohne echo */
								((EbusPasswordField)field.tf).setStandardColor();
                            break;

                /* ComboBox / EditComboBox */
				case 'M':	field.comb.setBackground(field.default_background);
							field.comb.setForeground(field.default_foreground);
                            if (field.editierbar) {
                                field.editor.setBackground(field.editor_default_background);
                                field.editor.setForeground(field.editor_default_foreground);
                            }
                            break;
			}
		}	
	}

	/**
	 * Save of the configuration: the runtime's text colours (slots of __textcolor, as the fields got
	 * them when built) on the fields; the mask takes the new highlight mode if it had hiliteVorher.
	 * A highlighted current field keeps its highlight and shows the colours when it is left.
	 */
	public void farbenNeu(int hiliteVorher) {
		// The mask follows the new highlight mode only if it still used the previous one; a mask
		// given its own mode keeps it.
		if (hilitemode == hiliteVorher) hilitemode = ebus.eb_hilitemode;
		// the labels follow the anzahl_felder input fields
		for (int i = 1; i <= felder.size(); i++) {
			EbusField f = (EbusField) felder.elementAt(i-1);
			// text fields read the runtime's colours themselves (setStandardColor)
			int slot = (f.typ == 'B' || f.typ == 'P') ? 1 : f.typ == 'R' ? 2 : f.typ == 'C' ? 3 : f.typ == 'M' ? 16
				: f.typ == 'L' ? 17 : f.typ == 'T' ? 20 : (f.typ == 'E' && f.ta != null) ? 12 : 0;
			// Slot 0 means text fields, which read the runtime's colours themselves.
			if (slot > 0) {
				f.standard_foreground = ebus.farbeInKraft(slot);
				// A field with a colour set through fieldColor keeps it.
				if (f.field_foreground == null) f.default_foreground = f.standard_foreground;
			}
			// Editable combo boxes take the runtime's edit field colours, slots 12 and 11, for
			// their editor.
			if (f.editierbar) {
				f.editor_default_foreground = ebus.farbeInKraft(12);
				f.editor_default_background = ebus.farbeInKraft(11);
			}
			// Labels get the colour at once. The highlighted current field is left alone, so it
			// keeps its highlight until it is left.
			if (f.typ == 'T') { if (f.la != null) f.la.setForeground(f.default_foreground); }
			else if (i != aktuelles_feld || hilitemode == 0) feldfarbe_zuruecksetzen(i);
		}
	}

	/**
	 * Save of the configuration: the runtime's fonts (name, height, width, field/text font style)
	 * on the fields and labels, chosen as when they were built; cells keep their place and size.
	 */
	public void schriftNeu() {
		// Walks every field, labels included, by position.
		for (int i = 0; i < felder.size(); i++) {
			EbusField f = (EbusField) felder.elementAt(i);
			String b = f.buttatt;
			switch (f.typ) {
				// Lists and combo boxes read their own font from buttatt, at positions 15, 11 and
				// 13.
				case 'L': f.lb.setFont(f.feldfont = eigeneSchrift(b, 15, 11, 13)); break;
				case 'M': f.comb.setFont(f.feldfont = eigeneSchrift(b, 15, 11, 13)); break;
				case 'C': f.cb.setFont(ebus.standard_font); break;
				case 'R': f.rb.setFont(ebus.standard_font); break;
				// the caption path scales the standard font
				case 'B': case 'P': f.bu.setButtonText(f.bu.buttonText1); break;
				case 'T':
					// Labels with an attribute string of 33 characters or more recompute their
					// font; name and height are read only from strings of 37 or more characters.
					if (b.length() >= 33) {
						String fn = "";
						int fh = 0;
						if (b.length() >= 37) {
							fn = EbusStatic.__loeblank(b.substring(8,23));
							if (fn.equals("")) fn = EbusStatic.__loeblank(ebus.eb_static_fontname);
							fh = ebus.__getint(b,6,2);
						}
						f.la.berechneFont(fn, fh);
					}
					// a label in a box keeps the box's font
					else if (!f.la.feld_in_box) f.la.setFont(ebus.standard_font);
					break;
				default:
					// Memo areas read their font from positions 21, 17 and 19. Single-line edit
					// fields taller than one row get a font scaled to their height.
					if (f.ta != null) f.ta.setFont(f.feldfont = eigeneSchrift(b, 21, 17, 19));
					else if (f.tf != null) f.tf.setFont(f.typ == 'E' && f.feld_hoehe != 1
						? ebus.fontErzeugen(f.feld_hoehe, ebus.eb_field_font) : ebus.field_font);
			}
		}
		// Layout and painting are refreshed once for all fields.
		panel.revalidate();
		panel.repaint();
	}

	// own font of a field in buttatt (name at n..n+14, size at g, bold/italic at s, s+1); the
	// standard font when nothing differs
	private Font eigeneSchrift(String b, int n, int g, int s) {
		// Example: blank name, size "00" and no 'J' flags give ebus.standard_font; size "14" with
		// 'J' at s gives a bold 14-point font in eb_fontname. b must reach position n+14.
		String name = EbusStatic.__loeblank(b.substring(n, n+15));
		int grs = ebus.__getint(b, g, 2), stil = 0;
		if (b.charAt(s) == 'J') stil = Font.BOLD;
		if (b.charAt(s+1) == 'J') stil += Font.ITALIC;
		if (grs == 0) grs = ebus.eb_fonthoehe;
		if (name.length() == 0 && stil == 0 && grs == ebus.eb_fonthoehe) return ebus.standard_font;
		return new Font(name.length() == 0 ? ebus.eb_fontname : name, stil, grs);
	}

	/**
	 * feldnr is an original field number, converted with get_feldnr; unknown numbers are ignored.
	 */
	public void enableField(int enable, int feldnr) {
		int i;
		EbusField field;
		i = get_feldnr(feldnr);
		if (i < 1 || i > anzahl_felder) return;
		field = (EbusField) felder.elementAt(i-1);
		// A disabled field is also made unchangeable, so feldFocusParam and feld_ansprung pass
		// over it.
		if (enable == 0) {
			field.feldcomp2.setEnabled(false);
			field.aenderbar = 'N'; field.enabled = false;
		} else {
			field.feldcomp2.setEnabled(true);
			// Enabling makes every field changeable except labels.
			if (field.typ != 'T') {
				field.aenderbar = 'J'; }
			field.enabled = true;
		}
	}

	/**
	 * Runs on the event thread. It brings the window forward, records the mask as the window's
	 * focus target, enforces the master data read when the key fields are left, marks and focuses
	 * the field, replays buffered keys in mode 1, and finally makes it the current field through
	 * feldFocusParam.
	 */
	public void feldFocus (int feldnr, final int mode) {
		int i;
		i = feldnr;
		ebus.mnr = masknr1;
		// Nothing happens once the mask has ended or while a menu is open.
		if (maske_beendet) { return; }
		if (ebus.menu_selected) { return; }
		if (i > anzahl_felder) { return; }
		// a window that holds the focus is not raised again: that would cover its open popups (combo list)
		if (frame != null && frame.isFocused() == false) {
			frame.toFront();
		}
		// A tab page reports the split handle of its tab control.
		int splithd;
		splithd = splithandle;
		if (ebusTabcon != null) {
			splithd = ebusTabcon.splithandle;
		}
		ebusWindow.focus_splithandle = splithd;
		ebusWindow.split_object = ebusmask;
		ebusWindow.focus_panel = panel;
		// While a macro runs the focus may not leave the current field.
		synchronized (macro_sync) {
			if (macro_laeuft) { i = aktuelles_feld; } }
		if (i < 1) { i = 1; }
		// Leaving the key fields forward reads the record instead of moving; the move happens when
		// stvReadIndexdatei finishes. Example: key field 2, stammdatenLesen true, target 3: the
		// record is read first.
		if (stammdatenMaske == 1 && stammdatenLesen && i > stammdatenKeyFeldnr) {
			synchronized (macro_sync) {
				if (macro_laeuft) { return; } }
			stammdatenLesen = false;
			stvReadIndexdatei(i);
			return;
		}
		// Entering a key field arms the read; entering a later field disarms it.
		if (stammdatenMaske == 1) {
			if (i <= stammdatenKeyFeldnr) {
				stammdatenLesen = true; }
			else { stammdatenLesen = false; }
		}
		if (i != aktuelles_feld) { bl_idateiNr = -1; }
		if (i <= anzahl_felder) {
			EbusField efield = (EbusField) felder.elementAt (i-1);
			// Text is selected only when this field was not the last one marked.
			if (i != aktuelles_markierfeld) {
				efield.feld_markieren = 1;
				aktuelles_markierfeld = i;
			}
			// Requested directly and forced, because this already runs on the event thread.
			request_focus(efield, true, true);
			// Mode 1 replays the buffered keys into the component that will receive them: for a
			// tab control field the current field of its current page, for a Selecta field its
			// table.
			if (mode==1 && (!macro_laeuft || eingabeEnde) ) {
				Component f_comp = efield.feldcomp;
				if (efield.typ == 't') {
					// Das aktuelle Feld der Tabcontrolmaske muss markiert werden
					EbusMask tab_mask = efield.ebusTabControl.getAktuelleMaske();
					if (tab_mask.aktuelles_feld > 0) {
						EbusField tabfield = (EbusField)
							tab_mask.felder.elementAt (tab_mask.aktuelles_feld-1);
						f_comp = tabfield.feldcomp;
					}
				}
				else if (efield.typ == 'S') {
					f_comp = efield.ebusSelecta.jtable;
				}
				final Component f_comp1 = f_comp;
				SwingUtilities.invokeLater(new Runnable() {
					public void run () {
						synchronized (macro_sync) {
							ebus.tastaturPufferVerarbeiten (f_comp1);
						}
					}
				});
			}
		}
		feldFocusParam(i, 1);
	}

	/**
	 * Makes field i the current one: adjusts tab state, refuses while a macro runs unless the
	 * field may act asynchronously, skips unchangeable fields and the field that is already
	 * current, then moves the highlight and focus.
	 */
	public void feldFocusParam (int i, int mode) {
		if (maske_beendet) { return; }
		if (i > anzahl_felder) { return; }
		tabcontrol_aktiv = false;
		tabcontrol_ebusmask = null;
		// A tab page tells its host mask which page holds the focus.
		if (tabcontrolNr > 0) {
			ebusTabcon.ebusmask.tabcontrol_aktiv = true;
			ebusTabcon.ebusmask.tabcontrol_ebusmask = ebusmask;
		}
		boolean async_ok = false;
		if (i>0 && i<=anzahl_felder) {
			// Buttons, check boxes and similar fields may take the focus during a macro when
			// async_aufruf allows it.
			async_ok = async_aufruf((EbusField) felder.elementAt (i-1)); }
		synchronized (macro_sync) {
			if (macro_laeuft) {
				if (i > 0 && i <= anzahl_felder) {
					if (!async_ok) { i = aktuelles_feld; } }
				else { i    = aktuelles_feld; } }
		}
		if (i < 1) { return; }
		EbusField ef = (EbusField) felder.elementAt (i-1);
		// Unchangeable fields never become current.
		if (ef.aenderbar == 'N') { return; }
		if (i==aktuelles_feld || i<1) { return; }
		if (i<=anzahl_felder) {
			// The old field's selection is collapsed and the old highlight reset before the new
			// field is highlighted.
			if (i != aktuelles_feld && aktuelles_feld>0) {
				EbusField alt_ef = (EbusField) felder.elementAt (aktuelles_feld-1);
				markierungAus (alt_ef);
			}
			if (hilite_feld>0 && hilite_feld!=i) {
				feldfarbe_zuruecksetzen (hilite_feld);
			}
			// Field number, focus component and ebus.e_fenr are kept in step.
			aktuelles_feld = i;
			ebus.aktuelles_feld = ef.feldcomp;
			ebus.e_fenr = aktuelles_feld;
			hilite_feld = aktuelles_feld;
			feldfarbe_setzen (ef);
			request_focus (ef, false, false);
			// Makes the first typed character replace the content in ListenEditFeld.insertString;
			// caretUpdate clears it on any caret move.
			ef.feld_angesprungen = true;
		}
	}

	/**
	 * Saves the field's colours in background and foreground, then applies the highlight when its
	 * hilitemode bit is set, and handles selecting text on entry. Non-highlighted fields only get
	 * a caret in their own text colour.
	 */
	public void feldfarbe_setzen (EbusField ef) {
		switch (ef.typ) {
		case 'a': case 'A': case 'E': case 'N':
			if (ef.ta != null) {
				// Read-only memo areas get neither highlight nor selection.
				if (ef.ta.read_only) { break; }
				ef.background = ef.ta.getBackground();
				ef.foreground = ef.ta.getForeground();
				if ((hilitemode & 0x10) != 0) {
					ef.ta.setBackground (ebus.hilite_background);
					ef.ta.setForeground (ebus.hilite_foreground);
					ef.ta.setCaretColor (ebus.hilite_foreground);
				} else {
					ef.ta.setCaretColor (ef.ta.getForeground()); }
				// Only when nothing is selected yet: fieldmark_fl 1 selects the whole text once,
				// fieldmark_fl 0 puts the caret at the start.
				if (ef.ta.getSelectionStart() >= ef.ta.getSelectionEnd()) {
					if (ebus.fieldmark_fl == 1 && ef.feld_markieren == 1) {
						ef.ta.setCaretPosition (0);
						ef.ta.moveCaretPosition (ef.ta.getText().length());
						ef.feld_markieren = 0; }
					if (ebus.fieldmark_fl == 0 && ef.feld_markieren == 1) {
						ef.ta.setCaretPosition (0);
					}
				}
			}
			if (ef.tf != null) {
				ef.background = ef.tf.getBackground();
				ef.foreground = ef.tf.getForeground();
				// Single-line edit fields use bit 8; alpha, password and numeric fields use bit
				// 0x80.
				if ((ef.typ=='E' && (hilitemode & 8) != 0) ||
						(ef.typ!='E' && (hilitemode & 0x80) != 0)) {
					ef.tf.setBackground (ebus.hilite_background);
					ef.tf.setForeground (ebus.hilite_foreground);
					ef.tf.setCaretColor (ebus.hilite_foreground);
				} else {
					ef.tf.setCaretColor (ef.tf.getForeground()); }
				if (ef.tf.getSelectionStart() >= ef.tf.getSelectionEnd()) {
					if (ebus.fieldmark_fl == 1 && ef.feld_markieren == 1) {
						ef.tf.setCaretPosition (0);
						ef.tf.moveCaretPosition (ef.tf.getText().length());
						ef.feld_markieren = 0; }
					if (ebus.fieldmark_fl == 0 && ef.feld_markieren == 1) {
						// Non-date numeric fields let their document place the caret instead of
						// moving it to position 0.
						if (ef.typ=='N' && ef.datums_feld==0) {
							EbusListenNumField dl_doc = (EbusListenNumField) ef.doc;
							dl_doc.setzeCaret();
						} else {
							ef.tf.setCaretPosition (0);
						}
					}
				}
			}
		break;
		case 'M':
			if ((hilitemode & 0x20) !=0) {
				ef.background = ef.comb.getBackground();
				ef.foreground = ef.comb.getForeground();
				ef.comb.setBackground (ebus.hilite_background);
				ef.comb.setForeground (ebus.hilite_foreground);
			}
			if (ef.editierbar) {
				if (ebus.fieldmark_fl == 1 && ef.feld_markieren == 1) {
					ef.editor.setCaretPosition (0);
					ef.editor.moveCaretPosition (ef.editor.getText().length());
					ef.feld_markieren = 0; }
			}
		break;
		case 'L':
			if ((hilitemode & 0x40) != 0) {
				ef.background = ef.lb.getBackground();
				ef.foreground = ef.lb.getForeground();
				ef.lb.setBackground (ebus.hilite_background);
				ef.lb.setForeground (ebus.hilite_foreground);
			}
		break;
		case 'R':
			ef.background = ef.rb.getBackground();
			ef.foreground = ef.rb.getForeground();
			if ((hilitemode & 2) !=0) {
				ef.rb.setOpaque (true);
				ef.rb.setBackground (ebus.hilite_background);
				ef.rb.setForeground (ebus.hilite_foreground); }
		break;
		case 'C':
			ef.background = ef.cb.getBackground();
			ef.foreground = ef.cb.getForeground();
			if ((hilitemode & 4) !=0) {
				ef.cb.setOpaque (true);
				ef.cb.setBackground (ebus.hilite_background);
				ef.cb.setForeground (ebus.hilite_foreground); }
		break;
		case 'B': case 'P':
			ef.background = ef.bu.getBackground();
			ef.foreground = ef.bu.getForeground();
			if ((hilitemode & 1) !=0) {
				ef.bu.setBackground (ebus.hilite_background);
				ef.bu.setForeground (ebus.hilite_foreground); }
		break;
		// A tab control field passes the focus on to the current field of its current page,
		// without buffer replay.
		case 't':
			if (ef.ebusTabControl != null) {
				EbusMask ms = (EbusMask)
				ef.ebusTabControl.masken.elementAt (
				ef.ebusTabControl.aktuelle_maske);
				ms.feldFocus (ms.aktuelles_feld, 0);
			}
		break;
		// A Selecta field focuses its table, or its cell editor while one is running. The return
		// skips nothing further, as this is the last case to act.
		case 'S':
			if (ef.ebusSelecta != null) {
				ef.ebusSelecta.emd_zuweisen();
				if (!ef.ebusSelecta.selaedit_laeuft) {
					ef.ebusSelecta.jtable.requestFocus();
				} else {
					ef.ebusSelecta.focusTextfield_later(); }
			}
			return;
		case 'F': case 'O': case 'H':
		break;
		}
	}

	public void fieldColor (int id, int f_r, int f_g, int f_b, int b_r, int b_g, int b_b) {
		Color forecolor, backcolor;
		// Colour components are masked to 0..255, so 300 becomes 44. Any negative component in a
		// triple means "back to the build colour" and clears the explicit colour.
		if (f_r >= 0 && f_g >= 0 && f_b >= 0) {
			f_r = f_r & 255; f_g = f_g & 255; f_b = f_b & 255;
		} else {
			f_r = -1; f_g = -1; f_b = -1; }
		if (b_r >= 0 && b_g >= 0 && b_b >= 0) {
			b_r = b_r & 255; b_g = b_g & 255; b_b = b_b & 255;
		} else {
			b_r = -1; b_g = -1; b_b = -1; }
		int i;
		// id is an original field number.
		i = get_feldnr(id);
		if (i < 1 || i > anzahl_felder) return;
		EbusField ef = (EbusField) felder.elementAt (i-1);
		if (f_r < 0) {
			ef.default_foreground = ef.standard_foreground;
			ef.field_foreground = null;
		} else {
			forecolor = new Color (f_r, f_g, f_b);
			ef.default_foreground = forecolor;
			ef.field_foreground = ef.default_foreground;
		}
		if (b_r < 0) {
			ef.default_background = ef.standard_background;
			ef.field_background = null;
		} else {
			backcolor = new Color (b_r, b_g, b_b);
			ef.default_background = backcolor;
			ef.field_background = ef.default_background;
		}
		/* weiter unter nur wenn i != aktuelles_feld, da dort Farbsetzen */
		if (ef.typ == 'T') {
			ef.la.setForeground (ef.default_foreground);
			ef.la.setBackground (ef.default_background); }
		if (i != aktuelles_feld) { feldfarbe_zuruecksetzen (i); }
	}

	public int getEbusFenr (String s) { // Name des Felds
		EbusField f;
		int i, returnvalue;
		// Names are compared upper-case; 0 means not found.
		s = s.toUpperCase();
		returnvalue = 0;
		for (i=0; i<anzahl_felder; i++) {
			f = (EbusField) felder.elementAt (i);
			if (f.varname.equals (s)) { returnvalue = i+1; break; } }
		return returnvalue;
	}

	public int getFieldNumber (EbusField f1){ // Feldkomponente als Argument
		EbusField f;
		int i, returnvalue;
		returnvalue = 0;
		// Matched by identity among the input fields; 0 for labels and unknown fields.
		for (i=0; i<anzahl_felder; i++) {
			f = (EbusField) felder.elementAt (i);
			if (f1 == f) { returnvalue = i+1; break; } }
		return returnvalue;
	}

	public void sendText (Vector sendv) {
		int i; Object o; String s;
		s = "";
		// Field 0 first refreshes every addfield from its variable; then element i of the vector
		// goes to field i.
		display (0, s);
		for (i=1; i<=sendv.size(); i++) {
			o = (Object) sendv.elementAt (i-1);
			display (i, o); }
	}

	public void display (int feldnr, Object text) {
		EbusField ef;
		if (feldnr > 0 && feldnr <= anzahl_felder) {
			ef = (EbusField) felder.elementAt (feldnr-1);
			// After fields were removed, a position no longer equals the field's original number,
			// so the field with that original number is searched for and filled. letzte_zuweisung
			// records the shown value, so variable_zuweisen does not send it back unchanged.
			if (ef.original_feldnr != feldnr) {
				int feldnr1 = feldnr;
				for (int i=0; i<anzahl_felder; i++) {
					ef = (EbusField) felder.elementAt (i);
					if (ef.original_feldnr == feldnr1) {
						feldnr = i+1;
						setText (feldnr, text);
						ef.letzte_zuweisung = get_feldwert (ef);
						ef.letzte_zuweis = 1;
						break;
					}
				}
				return;
			}
		} else {
			// A negative number is taken as its positive field number.
			if (feldnr < 0) {
				feldnr = -feldnr; }
		}
		// Field 0 reaches setText, which then refreshes all addfields.
		setText (feldnr, text);
		if (feldnr > 0 && feldnr <= anzahl_felder) {
			ef = (EbusField) felder.elementAt (feldnr-1);
			ef.letzte_zuweisung = get_feldwert (ef);
			ef.letzte_zuweis = 1;
		}
	}

	public void setText (int feldnr, Object text) {
		Object value;
		EbusField ef = null;
		Object serverValues[];
		if (feldnr < 0 || feldnr > anzahl_felder) {
			return;
		}
		// null shows as "".
		if (text == null) { text = ""; }
		// The labelled do-while(false) lets the non-addfield case leave with break raus.
		raus:
		do {
			if (feldnr > 0) {
				ef = (EbusField) felder.elementAt (feldnr-1);
				markierungAus (ef);
			}
			// Ordinary fields show the given text. For addfields the text is ignored and the value
			// is read from the program instead.
			if (feldnr != 0 && ef.addfield==false) {
				setText2 (feldnr, text);
				break raus;
			}
			int feldnr_from, feldnr_to;
			feldnr_from = 0;
			// Field 0 means all fields; otherwise the range is just the one field.
			feldnr_to = anzahl_felder-1;
			if (feldnr > 0) {
				feldnr_from = feldnr-1;
				feldnr_to = feldnr-1;
			}
			// Nur bei addfield=true
			for (int i1=feldnr_from; i1<=feldnr_to; i1++) {
				ef = (EbusField) felder.elementAt (i1);
				feldnr = i1 + 1;
				if (ef.addfield == false) { continue; }
				// Tab control and Selecta fields have no variable to read.
				if (ef.typ == 't' || ef.typ == 'S') { continue; }
				try {
					value = null;
					if (ist_client) {
						EbusIServer serverobj = (EbusIServer) programmobject;
						// The same source choice as in variable_zuweisen: index file when the
						// variable name has a '.', array element for indexNr >= 0, otherwise plain
						// variable. String arrays deliver the value at index 1 of the returned
						// array.
						if (ef.dateifeld == 1) {
							value = serverobj.getIndexFileValue (
								ebus.user_nr, ef.variablenNr, ef.indexNr);
						} else {
							if (ef.indexNr >= 0) {
								if (ef.typ == 'N') {
									value = serverobj.getServerDoubleArray (ebus.user_nr, unterprogNr, ef.variablenNr, ef.indexNr);
								} else {
									serverValues = serverobj.getServerStringArray (ebus.user_nr, unterprogNr, ef.variablenNr, ef.indexNr);
									value = serverValues[1];
								}
							} else {
								value = serverobj.getServerVar (ebus.user_nr, unterprogNr, ef.variablenNr);
							}
						}
					} else {
						EbusMain ebusMain = (EbusMain) ebus;
						if (unterprogNr == 0) {
							if (ef.dateifeld == 1) {
								value = ebusMain.getIndexFileValue (ef.variablenNr, ef.indexNr);
							} else {
								if (ef.indexNr >= 0) {
									if (ef.typ == 'N') {
										value = ebusMain.getDoubleArray (ef.variablenNr, ef.indexNr);
									} else {
										value = ebusMain.getStringArray (ef.variablenNr, ef.indexNr)[1];
									}
								} else {
									value = ebusMain.getVar (ef.variablenNr);
								}
							}
						} else {
							if (subprog != null) {
								if (ef.dateifeld == 1) {
									value = subprog.main.getIndexFileValue (ef.variablenNr, ef.indexNr);
								} else {
									if (ef.indexNr >= 0) {
										if (ef.typ == 'N') {
											value = subprog.prog.getDoubleArray (ef.variablenNr, ef.indexNr);
										} else {
											value = subprog.prog.getStringArray (ef.variablenNr, ef.indexNr)[1];
										}
									} else {
										value = subprog.prog.getVar (ef.variablenNr);
									}
								}
							}
						}
					}
					// A null value leaves the field unchanged.
					if (value != null) {
						setText2 (feldnr, value); }
				} catch (Exception e) {
					ebus.exception1 (e); }
			}
		} while (false);
	}

  /**
   * One field of the mask. It owns the Swing component for its type; feldcomp is the component
   * that takes the focus, and feldcomp2 the one placed on the panel, a scroll pane for list boxes.
   * It listens to keys, actions, focus, selection, scrolling, caret and hyperlinks, and turns them
   * into calls on the mask.
   */
  public class EbusField
  implements KeyListener,
             ActionListener,
             FocusListener,
             ListSelectionListener,
             AdjustmentListener,
             CaretListener,
             HyperlinkListener
  {
    /**
     * Pixel bounds relative to the panel or to the box containing the field, computed by
     * ebusResize.
     */
    public int x, y, breite, hoehe;
    private int max_z, max_z_vorkomma, max_z_nachkomma, nks;
    public boolean addfield; // Feld erst aktiv, wenn auf sichtbar gesetzt
    public char typ;
    /**
     * 'N' makes the field unchangeable: it is disabled and skipped by field jumps.
     */
    private char aenderbar;
    private boolean enabled;
    public char gross_klein, sonderzeichen;
    /**
     * 'J' moves on to the next field when the field is full, or after a check box or radio key.
     */
    private char autoende;      // Steuerzeichen fuer autoend

    public double zeile, spalte;
    /**
     * Length of the format string given at construction.
     */
    private int feldlaenge;
    public String varname;
    /**
     * formatstring is the input template ('#', '$', '.', '&', '^'); zul_zeichen lists the allowed
     * characters, where empty allows all. Radio buttons use its first character as their value.
     */
    private String formatstring,
                   zul_zeichen;
    /**
     * Attribute string of fixed positions whose meaning depends on the type; the constructor pads
     * it for lists, combo boxes and edit fields before reading it.
     */
    public String buttatt;
    public EbusLabel la;             // Label
    public EbusHtmlBrowser html_browser;
    public EbusRTFBrowser rtf_browser;
    //
    public JTextField tf;            // JTextField fuer Char-Felder
    public JTextField editor;        // Editor-Feld fuer Combo-Box
    public EbusTextArea ta;          // JTextArea fuer Memo-Felder
    public EbusCheckBox cb;          // CheckBox
    public EbusRadioButton rb;       // RadioButton 
    public EbusComboBox comb;        // Combo-Box
    public EbusListBox lb;           // List-Box
    public JScrollBar sb;            // ScrollBar
    public EbusSelecta ebusSelecta;         // Selecta
    public EbusTabControl ebusTabControl;   // TabControl
    public DefaultListModel lmodel;
    public EbusButton bu;            // JButton fuer Button-Feld
    private ButtonGroup group;       // Button-Group
    /**
     * Document behind the text component; its filter applies case, allowed characters, overwrite
     * mode and length limit.
     */
    private Document doc;            // Puffer fuer Memo-Felder
    public Component feldcomp2, feldcomp;
    /**
     * textfeld 1 marks a label sized to its text; setText2 leaves such labels unchanged.
     * last_key_pressed keeps the key code of the last key that reached the field-leaving logic.
     */
    public int textfeld, last_key_pressed;
    private int max_len, init, markieren;
    /**
     * Macro numbers run when the field is entered (macro_vor) and when it is left or changed
     * (macro_nach); 0 means none.
     */
    public int macro_vor, macro_nach;
    int idateiNr, key_bl;
    /**
     * dateifeld 1 when the variable name contains a '.', which routes reads and writes to the
     * index file.
     */
    private int variablenNr, indexNr,
                datums_feld;
    /**
     * background and foreground keep the colours saved before highlighting. default colours are
     * shown normally, standard colours are those at build time, and field colours are explicit
     * ones set through fieldColor (null when none).
     */
    private Color background, foreground,
                  default_background, default_foreground,
                  standard_background, standard_foreground;
    public Color field_background, field_foreground;
    private Color editor_default_background, editor_default_foreground;
    /**
     * Last value sent to the program; letzte_zuweis 1 marks it valid for the skip-if-unchanged
     * test.
     */
    private String letzte_zuweisung;
    public String aktueller_wert;
    private int letzte_zuweis, dateifeld;
    private boolean editierbar;
    /**
     * 1 asks feldfarbe_setzen to select or place the caret on the next highlight.
     */
    private int feld_markieren;
    public int mouse_pressed;
    public double feld_hoehe;
    private double feld_breite, feld_breite_1;
    public String name;
    public Font feldfont;
    private double scroll_hoehe, scroll_breite;
    /**
     * Set from a macro_vor return code; the field is then passed over by feld_ansprung.
     */
    private int nextfield;
    public boolean feld_angesprungen;
    /**
     * Position at creation, 1-based; stays fixed when earlier fields are removed, and get_feldnr
     * maps it back to the current position.
     */
    public int anz_zeilen, original_feldnr;
    public EbusMask parent_ebusmask;
	final EbusMask mask;

	// Konstruktor
	public EbusField(EbusMask mask,boolean af,char t,double z,double s,double hoehe0,double len,int max,String feldatt,String nam,String vari,String form,String zul_zeich,String button_altri,String tool_Tip, int mvo, int mnach, int idat, int kbl, int varnr, int index) {

		// mask is assigned first, because ebusResize and everything below reach the runtime
		// through it. The constructor builds the component for type t, sizes it through
		// ebusResize, adds it to the panel or box, registers this object as listener and records
		// colours. feldatt supplies four flag characters: aenderbar, gross_klein, sonderzeichen
		// and autoende.
		this.mask = mask;

		int i,action_befehl;
		String s2;
		java.awt.Dimension dim;
		enabled = true;
		la = null;
		html_browser = null;
		rtf_browser = null;
		tf = null;
		editor = null;
		ta = null;
		cb = null;
		rb = null;
		comb = null;
		lb = null;
		sb = null;
		ebusSelecta = null;
		ebusTabControl = null;
		doc = null;
		feldcomp2 = null;
		feldcomp = null;
		textfeld = 0;
		init = 1;
		markieren = 1;
		variablenNr = 0;
		indexNr = 0;
		datums_feld = 0;
		field_background = null;
		field_foreground = null;
		letzte_zuweisung = "";
		aktueller_wert = "";
		letzte_zuweis = 0;
		dateifeld = 0;
		editierbar = false;
		feld_markieren = 0;
		mouse_pressed = 0;
		nextfield = 0;
		feld_angesprungen = false;
		anz_zeilen = 1;
		original_feldnr = 0;
		parent_ebusmask = mask.ebusmask;

		EbusField ebus_field = this;

		action_befehl = -1;
		s2 = "";
		addfield = af;
		typ = t;
		feldlaenge = form.length();
		aenderbar = feldatt.charAt(0);
		gross_klein = feldatt.charAt(1);
		sonderzeichen = feldatt.charAt(2);
		autoende = feldatt.charAt(3);
		max_z = max;
		name = nam;
		varname = vari;
		formatstring = form;
		zul_zeichen = zul_zeich;
		buttatt = button_altri;
		zeile = z;
		spalte = s;
		macro_vor = mvo;
		macro_nach = mnach;
		idateiNr = idat;
		key_bl = kbl;
		variablenNr = varnr;
		indexNr = index;
		feldfont = mask.ebus.standard_font;
		// A variable name with a '.' after its first character marks an index file field.
		if (varname.indexOf(".") > 0) dateifeld = 1;
		// Buttons, check boxes and radio buttons without a height take the runtime's standard
		// sizes.
		if ((typ == 'B') && (hoehe0 == 0)) hoehe0 = mask.ebus.eb_push_size;
		if ((typ == 'P') && (hoehe0 == 0)) hoehe0 = mask.ebus.eb_push_size;
		if ((typ == 'C') && (hoehe0 == 0)) hoehe0 = mask.ebus.eb_check_size;
		if ((typ == 'R') && (hoehe0 == 0)) hoehe0 = mask.ebus.eb_radio_size;
		// Label height comes from the first three digits of buttatt in tenths of a row, so "015"
		// gives 1.5 rows. 0 falls back to runtime variable 60, and still 0 to one row.
		if (typ == 'T') {
			if (buttatt.equals("") == false) {
				hoehe0 = (double)mask.ebus.__getint(buttatt,0,3);
				hoehe0/= 10.0;
				if (hoehe0 == 0) hoehe0 = mask.ebus.variable_holen(60);
			}
			if (hoehe0 == 0) hoehe0 = 1.0;
		}
		feld_hoehe = hoehe0;
		feld_breite = len;
		feld_breite_1 = len;

		// Feld gehoert ggf. in eine Box statt ins Hauptpanel
		mask.mPanel = mask.panel;
		// Computes position and size and returns the index of the box containing the field, or -1;
		// inside a box the field is added to the box.
		i = ebusResize(0);
		if (i != -1) {
			EbusBox b = (EbusBox)mask.boxen.elementAt(i);
			mask.mPanel = b;
		}
		nks = 0;
		max_z_vorkomma = 0;
		max_z_nachkomma = 0;
		if ((typ == 'T') || (typ == 'C') || (typ == 'R')) {
			// '&' im Namen markiert das Mnemonic-Zeichen
			i = name.indexOf("&");
			// A trailing '&' is dropped and gives no mnemonic; otherwise the character after '&'
			// becomes the upper-cased mnemonic and the '&' is removed. Example: "&Name" gives 'N'
			// and "Name"; "Name&" gives "Name" without a mnemonic.
			if (i >= 0) {
				if (i == name.length()-1) {
					name = name.substring(0,i);
					i = -1;
				}
			}
			if (i >= 0) action_befehl = Character.toUpperCase(name.charAt(i+1));
			if (i >= 0) name = name.substring(0,i)+name.substring(i+1);
		} else action_befehl = -1;

		switch (typ) {
			case 'L':	// Listbox
				while (buttatt.length() < 31) buttatt += " ";
				// Entries come from name, separated by ';'; an empty last part is dropped, so
				// "A;B;" gives A and B.
				lmodel = new DefaultListModel();
				int lb_pos = 0;
				for (int lb_trenn = name.indexOf(";"); lb_trenn >= 0; lb_trenn = name.indexOf(";",lb_pos)) {
					lmodel.addElement(name.substring(lb_pos,lb_trenn));
					lb_pos = lb_trenn + 1;
				}
				String lb_rest = name.substring(lb_pos);
				if (lb_rest.equals("") == false) lmodel.addElement(lb_rest);
				lb = new EbusListBox(lmodel);
				if (mask.ebus.eb_list_textcolor != null) lb.setForeground(mask.ebus.eb_list_textcolor);
				// List font: name at positions 15-29, size at 11-12, bold at 13, italic at 14.
				// Nothing differing from the defaults gives the standard font.
				s2 = EbusStatic.__loeblank(buttatt.substring(15,30));
				int i1 = mask.ebus.__getint(buttatt,11,2);
				i = 0;
				if (buttatt.charAt(13) == 'J') i = Font.BOLD;
				if (buttatt.charAt(14) == 'J') i += Font.ITALIC;
				if (i1 == 0) i1 = mask.ebus.eb_fonthoehe;
				if (s2.length() == 0 && i == 0 && i1 == mask.ebus.eb_fonthoehe) feldfont = mask.ebus.standard_font;
				else {
					if (s2.length() == 0) s2 = mask.ebus.eb_fontname;
					feldfont = new Font(s2,i,i1);
				}
				lb.setFont(feldfont);
				lb.setLocation(x,y);
				if (tool_Tip.length() > 0) lb.setToolTipText(tool_Tip);
				lb.addFocusListener(this);
				JScrollPane p2 = new JScrollPane(lb);
				if (buttatt.charAt(4) == 'N') p2.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				if (buttatt.charAt(30) == 'N') p2.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				feldcomp = lb;
				feldcomp2 = p2;
				// Visible rows come from positions 2-3, or the entry count when 0; height is
				// rows*(font height+2)+4. Example: 5 rows of a 14-pixel font give 84 pixels.
				int lb_anzahl = mask.ebus.__getint(buttatt,2,2);
				if (lb_anzahl == 0) lb_anzahl = lmodel.size();
				FontMetrics fontMetrics = mask.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont);
				int lb_hoehe = lb_anzahl * (fontMetrics.getHeight() + 2);
				// Listbox darf nicht ueber das Hauptfenster hinausragen
				if ((y + lb_hoehe + 4) > (mask.ebus.mainframe_zeilen * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) + 1)) {
					// A list that would reach below the main frame's height is cut to the whole
					// rows that still fit.
					lb_hoehe = (mask.ebus.mainframe_zeilen * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) + 1) - y;
					lb_anzahl = lb_hoehe / (fontMetrics.getHeight() + 2);
					lb_hoehe = lb_anzahl * (fontMetrics.getHeight() + 2);
				}
				lb_hoehe+= 4;
				hoehe = lb_hoehe;
				p2.setSize(breite,lb_hoehe);
				lb.setVisibleRowCount(lb_anzahl);
				if (aenderbar == 'N') lb.setEnabled(false);
				mask.mPanel.add(p2,ebus_field);
				// A click first closes the popup of a combo box that had the focus, then records
				// this field as focused.
				lb.addMouseListener(new MouseAdapter() {

					public void mouseClicked(MouseEvent mouseevent) {
						EbusField f = null;
						if (mask.ebus.object_focussed < mask.anzahl_felder) {
							f = (EbusField)mask.felder.elementAt(mask.ebus.object_focussed);
							if (f.typ == 'M') {
								f.comb.hidePopup();
							}
						}
						mask.ebus.object_focussed = mask.ebusmask.ebus_focus_nr(ebus_field);
					}

				}
				);
				lb.addKeyListener(this);
				lb.addListSelectionListener(this);
				background = lb.getBackground();
				foreground = lb.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			case 'C':	// Checkbox
				if (name.length() == 0) cb = new EbusCheckBox(mask.ebus,mask.ebusmask,buttatt,hoehe);
				else cb = new EbusCheckBox(mask.ebus,mask.ebusmask,name,buttatt,hoehe);
				feldcomp = cb;
				if (mask.ebus.eb_check_textcolor != null) cb.setForeground(mask.ebus.eb_check_textcolor);
				if (action_befehl != -1) cb.setMnemonic(action_befehl);
				cb.setFont(mask.ebus.standard_font);
				dim = cb.getPreferredSize();
				// Width comes from the check box's preferred size, not from the designed length.
				breite = dim.width;
				cb.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) cb.setToolTipText(tool_Tip);
				cb.addFocusListener(ebus_field);
				if (aenderbar == 'N') cb.setEnabled(false);
				cb.setLocation(x,y);
				mask.mPanel.add(cb,ebus_field);
				cb.addKeyListener(ebus_field);
				cb.addActionListener(ebus_field);
				background = cb.getBackground();
				foreground = cb.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			case 'R':	// Radiobutton
				// Pruefen ob gleicher Variablen-Name schon bei den Radiobuttons vorkommt
				int group_gefunden = 0;
				if (name.length() == 0) rb = new EbusRadioButton(mask.ebus,mask.ebusmask,buttatt,hoehe);
				else rb = new EbusRadioButton(mask.ebus,mask.ebusmask,name,buttatt,hoehe);
				feldcomp = rb;
				if (mask.ebus.eb_radio_textcolor != null) rb.setForeground(mask.ebus.eb_radio_textcolor);
				// A radio button joins the ButtonGroup of an earlier radio field with the same
				// variable name; otherwise it starts a new group.
				for (int j = 0; j < mask.anzahl_felder; j++) {
					EbusField f = (EbusField)mask.felder.elementAt(j);
					if (f.typ == 'R') {
						if (f.varname.equals(varname)) {
							// group uebernehmen
							f.group.add(rb);
							group = f.group;
							group_gefunden = 1;
							break;
						}
					}
				}
				if (group_gefunden == 0) {
					group = new ButtonGroup();
					group.add(rb);
				}
				if (action_befehl != -1) rb.setMnemonic(action_befehl);
				rb.setFont(mask.ebus.standard_font);
				dim = rb.getPreferredSize();
				breite = dim.width;
				rb.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) rb.setToolTipText(tool_Tip);
				if (aenderbar == 'N') rb.setEnabled(false);
				rb.addFocusListener(ebus_field);
				rb.setLocation(x,y);
				mask.mPanel.add(rb,ebus_field);
				rb.addKeyListener(ebus_field);
				rb.addActionListener(ebus_field);
				background = rb.getBackground();
				foreground = rb.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			case 'M':	// combobox
				while (buttatt.length() < 31) buttatt += " ";
				comb = new EbusComboBox(mask.ebusmask,this,mask.ebus);
				feldcomp = comb;
				if (mask.ebus.eb_combo_textcolor != null) comb.setForeground(mask.ebus.eb_combo_textcolor);
				int combo_trenn;
				combo_trenn = name.indexOf(";");
				i = 0;
				String eintrag;
				while (combo_trenn >= 0) {
					eintrag = name.substring(i,combo_trenn);
					comb.addItem(eintrag);
					i = combo_trenn + 1;
					combo_trenn = name.indexOf(";",i);
				}
				eintrag = name.substring(i);
				if (eintrag.equals("") == false) comb.addItem(eintrag);
				while (buttatt.length() < 45) buttatt += " ";
				s2 = EbusStatic.__loeblank(buttatt.substring(15,30));
				i = mask.ebus.__getint(buttatt,11,2);
				int combo_stil = 0;
				if (buttatt.charAt(13) == 'J') combo_stil = Font.BOLD;
				if (buttatt.charAt(14) == 'J') combo_stil = combo_stil + Font.ITALIC;
				if (i == 0) i = mask.ebus.eb_fonthoehe;
				if (s2.length() == 0 && combo_stil == 0 && i == mask.ebus.eb_fonthoehe) feldfont = mask.ebus.standard_font;
				else {
					if (s2.length() == 0) s2 = mask.ebus.eb_fontname;
					feldfont = new Font(s2,combo_stil,i);
					// A font other than the standard one also sets the combo height to the font
					// height plus 4.
					hoehe = mask.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont).getHeight() + 4;
				}
				comb.setFont(feldfont);
				// 'M' at position 0 makes the combo editable. The editor then gets this field's
				// listeners and a ListenEditFeld document, and its length limit comes from
				// positions 5-9.
				if (buttatt.charAt(0) == 'M') {
					comb.setEditable(true);
					editierbar = true;
					editor = (JTextField)comb.getEditor().getEditorComponent();
					editor.addKeyListener(ebus_field);
					editor.addCaretListener(ebus_field);
					editor.addFocusListener(ebus_field);
					max_z = mask.ebus.__getint(buttatt,5,5);
					doc = new ListenEditFeld(this);
					editor.setDocument(doc);
					if (mask.ebus.eb_field_textcolor != null) editor.setForeground(mask.ebus.eb_field_textcolor);
					if (mask.ebus.eb_field_backcolor != null) editor.setBackground(mask.ebus.eb_field_backcolor);
					editor_default_foreground = editor.getForeground();
					editor_default_background = editor.getBackground();
				}
				comb.setLocation(x,y);
				comb.setSize(breite,hoehe);
				// Visible rows of the drop-down list come from positions 2-3 when positive.
				int combo_zeilen = mask.ebus.__getint(buttatt,2,2);				// maximale Zeilen der Combo
				if (combo_zeilen > 0) comb.setRowCount(combo_zeilen);
				// Aufklappliste darf nicht ueber das Hauptfenster hinausragen
				if ((y + hoehe + (comb.getMaximumRowCount() * (hoehe - 2)))> (mask.ebus.mainframe_zeilen * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) + 1)) {
					// The list is shortened so that it ends above the main frame's bottom edge.
					// Example: frame height 400, y 300 and height 20 give (400-300-20)/18 = 4
					// rows.
					combo_zeilen = ((mask.ebus.mainframe_zeilen * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) + 1) - y - hoehe) / (hoehe - 2);
					comb.setRowCount(combo_zeilen);
				}
				if (tool_Tip.length() > 0) comb.setToolTipText(tool_Tip);
				if (aenderbar == 'N') comb.setEnabled(false);
				comb.addKeyListener(ebus_field);
				comb.addFocusListener(ebus_field);
				mask.mPanel.add(comb,ebus_field);
				comb.addActionListener(ebus_field);
				background = comb.getBackground();
				foreground = comb.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			case 'a':	// langes Passwortfeld

			case 'A':	// langes Or-Feld
				// i counts template characters (not '&'). max_z defaults to the number of '&'
				// input positions. Example: "&&/&&" gives i 1 and max_z 4, so the document takes 5
				// characters.
				max_len = formatstring.length();
				i = 0;
				for (int i3= 0; i3 < max_len; i3++) {
					if (formatstring.charAt(i3) != '&') i++;
				}
				if (max_z == 0) {
					for (int i3 = 0; i3 < max_len; i3++) {
						if (formatstring.charAt(i3) == '&') max_z++;
					}
				}
				if (i > 0) doc = new EbusListenAlphaField(mask.ebus,mask.ebusmask,this,max_z + i,formatstring,zul_zeichen) ;
				else doc = new ListenEditFeld(this);
				if (typ == 'a') tf = new EbusPasswordField(this,mask.ebus,doc,null,0);
				else tf = new EbusTextField(this,mask.ebus,doc,null,0);
				if (i > 0) ((EbusListenAlphaField)doc).setTextField(tf);
				feldcomp = tf;
				// Text ohne Pruefung der zulaessigen Zeichen setzen
				String s1 = zul_zeichen;
				// zul_zeichen is emptied while the initial text is set, so the document filter
				// accepts it unchecked.
				zul_zeichen = "";
				tf.setText(name);
				zul_zeichen = s1;
				tf.setLocation(x,y);
				tf.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) tf.setToolTipText(tool_Tip);
				tf.addFocusListener(ebus_field);
				tf.setFont(mask.ebus.field_font);
				if (aenderbar == 'N') tf.setEnabled(false);
				mask.mPanel.add(tf,ebus_field);
				tf.addCaretListener(ebus_field);
				tf.addKeyListener(ebus_field);
				background = tf.getBackground();
				foreground = tf.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			case 'B':	// Pushbutton

			case 'P':	// default Pushbutton
				bu = new EbusButton(mask.ebus,mask.ebusmask,name,buttatt,x,y,breite,hoehe,feld_hoehe,0,tool_Tip);
				feldcomp = bu;
				if (mask.ebus.eb_push_textcolor != null) bu.setForeground(mask.ebus.eb_push_textcolor);
				// The first 'P' button built becomes the default button of its root pane; later
				// ones do not replace it.
				if (typ == 'P') {
					// Erster default Pushbutton wird Default-Button des Fensters
					bu.setDefaultCapable(true);
					if (mask.window == 0) {
						if (mask.ebus.mainframe.getRootPane().getDefaultButton() == null) mask.ebus.mainframe.getRootPane().setDefaultButton(bu);
					} else if (mask.dialog != null) {
						if (mask.dialog.getRootPane().getDefaultButton() == null) mask.dialog.getRootPane().setDefaultButton(bu);
					} else if (mask.jwindow.getRootPane().getDefaultButton() == null) mask.jwindow.getRootPane().setDefaultButton(bu);
				}
				bu.addFocusListener(ebus_field);
				if (aenderbar == 'N') bu.setEnabled(false);
				mask.mPanel.add(bu,ebus_field);
				bu.addKeyListener(ebus_field);
				bu.addActionListener(ebus_field);
				background = bu.getBackground();
				foreground = bu.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			case 'N':	// Nummernfeld
				max_len = formatstring.length();
				nks = 0;
				max_z = 0;
				max_z_vorkomma = 0;
				max_z_nachkomma = 0;
				boolean is_point = false;
				// Counts digit positions ('#' or '$') before and after the '.'. Example: "###.##"
				// gives max_z 5, max_z_vorkomma 3, max_z_nachkomma 2 and nks 2.
				for (int i2 = 0; i2 < max_len; i2++) {
					if ((formatstring.charAt(i2) == '#') || (formatstring.charAt(i2) == '$')) {
						max_z++;
						if (is_point == false)
							max_z_vorkomma++;
						else
							max_z_nachkomma++;
					} 
					else if(formatstring.charAt(i2) == '.')
						is_point = true;
				}
				// A leading '^' makes a date field. The template is rebuilt from datum_format with
				// datum_tr between the parts and four year positions for length 10. Example: order
				// T, M, J with '.' gives "^^.^^.^^^^".
				if ((formatstring.charAt(0)) == '^') {		// Datum?
					datums_feld = 1;
					doc = new EbusListenDateField(mask.ebus,this,mask.ebusmask,max_len);

					formatstring = "";
					for (i = 0; i < 3; i++) {
						switch (mask.ebus.datum_format.charAt(i * 2)) {
							case 'J':
								formatstring += "^^";
								if (feldlaenge == 10) formatstring += "^^";			// vierstelliges Jahr
								break;
							case 'M':
								formatstring += "^^";
								break;
							case 'T':
								formatstring += "^^";
								break;	 
							default : break;
						}
						if (i < 2) formatstring += mask.ebus.datum_tr;
					}
				}
				else	{
					i = formatstring.indexOf(".");
					if (i >= 0) nks = formatstring.length() - i - 1;
					doc = new EbusListenNumField(mask.ebus,this,mask.ebusmask,max_len,nks,max_z_vorkomma,max_z_nachkomma,formatstring,mask.ebus.dezimal_punkt_str);
				}
				tf = new EbusTextField(this,mask.ebus,doc,null,0);
				if (datums_feld == 1) ((EbusListenDateField)doc).setTextField(tf);
				else ((EbusListenNumField)doc).setTextField(tf);
				feldcomp = tf;
				// Dates are left-aligned, numbers right-aligned.
				if (datums_feld == 1) tf.setHorizontalAlignment(JTextField.LEFT);
				else tf.setHorizontalAlignment(JTextField.RIGHT);
				tf.setLocation(x,y);
				tf.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) tf.setToolTipText(tool_Tip);
				tf.addFocusListener(ebus_field);
				tf.setFont(mask.ebus.field_font);
				if (aenderbar == 'N') tf.setEnabled(false);
				mask.mPanel.add(tf,ebus_field);
				tf.addCaretListener(ebus_field);
				tf.addKeyListener(ebus_field);
				background = tf.getBackground();
				foreground = tf.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			case 'T':	// statisches Textfeld
				if (name.length() == 0) la = new EbusLabel(mask.ebusmask,this,mask.ebus,"",feld_hoehe);
				else la = new EbusLabel(mask.ebusmask,this,mask.ebus,name,feld_hoehe);
				String font_name = "";
				int font_hoehe_landwehr = 0;
				// Alignment is read from position 23 only for one-row labels: R right, Z centre, L
				// left.
				if ((buttatt.length() >= 37) && (feld_hoehe == 1)) {
					// Horizontale Ausrichtung
					switch (buttatt.charAt(23)) {
						case 'R':
							la.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
							break;
						case 'Z':
							la.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
							break;
						case 'L':
							la.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
							break;
						default : break;
					}
				}
				if ((buttatt.length() >= 37) && (feld_hoehe != 1) && (buttatt.charAt(25) == 'J')) {
				}
				if (buttatt.length() >= 37) {
					// Rahmen
					if ((buttatt.charAt(29) == 'J') && (buttatt.charAt(30) == 'J')) la.setBorder(mask.rahmen(13));
					else if (buttatt.charAt(30) == 'J') la.setBorder(mask.rahmen(12));
					else if (buttatt.charAt(28) == 'J') la.setBorder(mask.rahmen(11));
					else if (buttatt.charAt(29) == 'J') la.setBorder(mask.rahmen(11));
					else 
					if (buttatt.charAt(27) == 'J') la.setBorder(mask.rahmen(1));
					// Font name from positions 8-22, with eb_static_fontname as fallback, and
					// height from 6-7. Width comes from positions 3-5, or 33-36 when positive,
					// divided by 10 in integer arithmetic, so 125 gives 12.
					font_name = EbusStatic.__loeblank(buttatt.substring(8,23));
					if (font_name.equals("")) font_name = EbusStatic.__loeblank(mask.ebus.eb_static_fontname);
					font_hoehe_landwehr = mask.ebus.__getint(buttatt,6,2);
					feld_breite = mask.ebus.__getint(buttatt,3,3) / 10;
					if (mask.ebus.__getint(buttatt, 33, 4) > 0) {
						feld_breite = mask.ebus.__getint(buttatt,33,4) / 10;
					}
					if (buttatt.charAt(24) == 'J') la.setEnabled(false);
				}
				if (action_befehl != -1) la.setDisplayedMnemonic(action_befehl);
				// A non-empty formatstring names the variable of the field this label belongs to;
				// the label is linked to that field's component.
				if (formatstring.length() > 0) {
					for (i = 0; i < mask.felder.size(); i++) {
						EbusField dummy = (EbusField)mask.felder.elementAt(i);
						if (dummy.varname.equals(formatstring)) {
							la.setLabelFor(dummy.feldcomp2);
							break;
						}
					}
				}
				// With an attribute string the size is recomputed from label height and width.
				if (buttatt.length() > 0) {
					hoehe = (int)(feld_hoehe * mask.ebus.pixel_zeile);
					breite = (int)(feld_breite * mask.ebus.pixel_spalte) + 7;
				}
				la.berechneFont(font_name,font_hoehe_landwehr);
				la.setLocation(x,y);
				la.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) la.setToolTipText(tool_Tip);
				else if (name.length() > 0) {
					if (feld_hoehe == 1) {
						if (buttatt.equals("") == true) {
							// Feld-Hoehe default und kein ButtAlt-String d.h. defaultfeld:
							// ist der Text breiter als das Feld, wird er als Tooltip gezeigt
							FontMetrics fm = mask.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(la.label_font);
							// Width of the text in columns; a text wider than the field also
							// becomes its tooltip.
							double fmbreite = (double)fm.stringWidth(name) / mask.ebus.pixel_spalte;
							if (fmbreite > feld_breite) {
								if (feld_breite > 0) la.setToolTipText(name);
							}	
						}
					}	
				}
				// EbusLabel provides either a label or a text area. The text area takes the
				// frame's background, so mask.frame must be set for this case.
				if (la.la != null) {
					mask.mPanel.add(la.la,ebus_field);
					feldcomp = la.la;
				} else {
					mask.mPanel.add(la.ta,ebus_field);
					feldcomp = la.ta;
					la.ta.addFocusListener(ebus_field);
					// The text area variant needs mask.frame here; for masks built before frame is
					// set this would not have it.
					background = mask.frame.getBackground();
					la.ta.setBackground(background);
				}
				if (mask.ebus.eb_text_textcolor != null) la.setForeground(mask.ebus.eb_text_textcolor);
				break;
			case 'E':	// Texteingabefeld
				while (buttatt.length() < 39) buttatt += " ";
				anz_zeilen = 1;
				if (buttatt.length() >= 37) {
					// Length limit from positions 0-4 and row count from 5-6.
					max_z = mask.ebus.__getint(buttatt,0,5);
					anz_zeilen = mask.ebus.__getint(buttatt,5,2);
				}
				max_len = max_z;
				// Position 37 'J' turns the field into an HTML viewer (type H), position 38 'J'
				// into an RTF viewer (type F); otherwise it is a memo area for more than one row,
				// or a single-line field.
				if (buttatt.charAt(37) == 'J') {
					typ = 'H';
					html_browser = new EbusHtmlBrowser();
					html_browser.setEditable(false);
					html_browser.addHyperlinkListener(this);
					feldcomp = html_browser;
					if (mask.ebus.__isspace(name) == 1) html_browser.setText("");
					else {
						try{
							// a plain file name (no scheme; "C:" is a drive) is shown as that file
							URL url = name.trim().indexOf(':') > 1 ? new URL(name) : new java.io.File(name.trim()).toURI().toURL();
							html_browser.setPage(url);
						}
						catch(Exception exc){}
					}
					html_browser.setLocation(x,y);
					// Height is rows*(row height+gap)-1, never below 0.
					hoehe = anz_zeilen * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) - 1;
					if (hoehe < 0) hoehe = 0;
					// With no length limit the viewer gets width 0.
					if (max_len == 0) {
						feld_breite = 0;
						breite = 0;
					}
					if (tool_Tip.length() > 0) html_browser.setToolTipText(tool_Tip);
					html_browser.addFocusListener(ebus_field);
					JScrollPane jsp = new JScrollPane(html_browser);
					jsp.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
					jsp.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					html_browser.addKeyListener(ebus_field);
					mask.mPanel.add(jsp,ebus_field);
				} else if (buttatt.charAt(38) == 'J') {
					typ = 'F';
					rtf_browser = new EbusRTFBrowser(mask.ebus);
					rtf_browser.setEditable(false);
					rtf_browser.addMouseListener(new MouseAdapter() {

						public void mouseClicked(MouseEvent mouseevent) {
							if (mask.ebus.object_focussed < mask.anzahl_felder) {
								EbusField f = (EbusField)mask.felder.elementAt(mask.ebus.object_focussed);
								if (f.typ == 'M') {
									f.comb.hidePopup();
								}
							}
							mask.ebus.object_focussed = mask.ebusmask.button_or_FocusNr(EbusField.this);
						}

					}
					);
					feldcomp = rtf_browser;
					// A blank name loads nothing.
					if (mask.ebus.__isspace(name) == 1) ;
					else rtf_browser.loadFile(name);
					rtf_browser.setLocation(x,y);
					hoehe = anz_zeilen * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) - 1;
					if (hoehe < 0) hoehe = 0;
					if (max_len == 0) {
						feld_breite = 0;
						breite = 0;
					}
					if (tool_Tip.length() > 0) rtf_browser.setToolTipText(tool_Tip);
					rtf_browser.addFocusListener(ebus_field);
					JScrollPane jsp = new JScrollPane(rtf_browser);
					jsp.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
					jsp.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					rtf_browser.addKeyListener(ebus_field);
					mask.mPanel.add(jsp,ebus_field);
				} else {
					doc = new ListenEditFeld(this);
					if (anz_zeilen > 1) {
						ta = new EbusTextArea(doc);
						if (mask.ebus.eb_field_textcolor != null) ta.setForeground(mask.ebus.eb_field_textcolor);
						if (mask.ebus.eb_field_backcolor != null) ta.setBackground(mask.ebus.eb_field_backcolor);
						JScrollPane ta_panel = new JScrollPane(ta);
						// Memo attributes: position 8 'N' hides the horizontal scroll bar, 9 'N'
						// then wraps lines, 13 not 'J' wraps at words, 10 'N' hides the vertical
						// bar, 36 'J' makes it read-only; font size at 17-18, style at 19-20, name
						// at 21-35.
						if (buttatt.charAt(8) == 'N') {
							ta_panel.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
							// Word wrap on?
							if (buttatt.charAt(9) == 'N') {
								ta.setLineWrap(true);
								if (buttatt.charAt(13) != 'J') ta.setWrapStyleWord(true);
							}
						}
						else ta_panel.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
						if (buttatt.charAt(10) == 'N') ta_panel.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
						else ta_panel.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
						if (buttatt.charAt(36) == 'J') ta.read_only = true;
						feldcomp = ta;
						ta.setText(name);
						ta.setLocation(x,y);
						hoehe = anz_zeilen * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) - 1;
						if (tool_Tip.length() > 0) ta.setToolTipText(tool_Tip);
						ta.addFocusListener(ebus_field);
						ta.setSize(breite,hoehe);
						String font_nam = EbusStatic.__loeblank(buttatt.substring(21,36));
						int font_grs = mask.ebus.__getint(buttatt,17,2);
						int font_typ = 0;
						if (buttatt.charAt(19) == 'J') font_typ = Font.BOLD;
						if (buttatt.charAt(20) == 'J') font_typ += Font.ITALIC;
						if (font_grs == 0) font_grs = mask.ebus.eb_fonthoehe;
						if (font_nam.length() == 0 && font_typ == 0 && font_grs == mask.ebus.eb_fonthoehe) feldfont = mask.ebus.standard_font;
						else {
							if (font_nam.length() == 0) font_nam = mask.ebus.eb_fontname;
							feldfont = new Font(font_nam,font_typ,font_grs);
						}
						ta.setFont(feldfont);
						if (aenderbar == 'N') ta.setEnabled(false);
						mask.mPanel.add(ta_panel,ebus_field);
						ta.addCaretListener(ebus_field);
						ta.addKeyListener(ebus_field);
						ta.addMouseListener(new MouseAdapter() {

							public void mouseClicked(MouseEvent mouseevent) {
								EbusField f = null;
								if (mask.ebus.object_focussed < mask.anzahl_felder) {
									f = (EbusField)mask.felder.elementAt(mask.ebus.object_focussed);
									if (f.typ == 'M') {
										f.comb.hidePopup();
									}
								}
								mask.ebus.object_focussed = mask.ebusmask.ebus_focus_nr(ebus_field);
							}

						}
						);
						background = ta.getBackground();
						foreground = ta.getForeground();
						default_background = background;
						default_foreground = foreground;
						standard_background = background;
						standard_foreground = foreground;
					} else {
						// Position 12 'J' makes a password field.
						if (((buttatt.length() >= 37)  &&  (buttatt.charAt(12) == 'J'))) tf = new EbusPasswordField(this,mask.ebus,doc,null,0);
						else tf = new EbusTextField(this,mask.ebus,doc,null,0);
						feldcomp = tf;
						// Text ohne Pruefung der zulaessigen Zeichen setzen
						String str2 = zul_zeichen;
						zul_zeichen = "";
						tf.setText(name);
						zul_zeichen = str2;
						tf.setLocation(x,y);
						tf.setSize(breite,hoehe);
						if (tool_Tip.length() > 0) tf.setToolTipText(tool_Tip);
						tf.addFocusListener(ebus_field);
						// Fields taller than one row get a font scaled to the height.
						if (feld_hoehe == 1) tf.setFont(mask.ebus.field_font);
						// Feldhoehe ist nicht 1 => ermittelten Font einsetzen
						else {
							Font font = mask.ebus.fontErzeugen(feld_hoehe, mask.ebus.eb_field_font);
							tf.setFont(font);
						}
						if (aenderbar == 'N') tf.setEnabled(false);
						if (buttatt.length() >= 37) {
							// Alignment from position 15: R, Z or L.
							switch (buttatt.charAt(15)) {
								case 'R':
									tf.setHorizontalAlignment(JTextField.RIGHT);
									break;
								case 'Z':
									tf.setHorizontalAlignment(JTextField.CENTER);
									break;
								case 'L':
									tf.setHorizontalAlignment(JTextField.LEFT);
									break;
								default : break;
							}
						}
						mask.mPanel.add(tf,ebus_field);
						tf.addCaretListener(ebus_field);
						tf.addKeyListener(ebus_field);
						tf.addMouseListener(new MouseAdapter() {

							public void mouseClicked(MouseEvent mouseevent) {
								EbusField f = null;
								if (mask.ebus.object_focussed < mask.anzahl_felder) {
									f = (EbusField)mask.felder.elementAt(mask.ebus.object_focussed);
									if (f.typ == 'M') {
										f.comb.hidePopup();
									}
								}
								mask.ebus.object_focussed = mask.ebusmask.ebus_focus_nr(ebus_field);
							}

						}
						);
						background = tf.getBackground();
						foreground = tf.getForeground();
						default_background = background;
						default_foreground = foreground;
						standard_background = background;
						standard_foreground = foreground;
					}
				}
				break;
			case 'O':	// JScrollbar
				// Position 0 'H' gives a horizontal bar. Height at positions 1-3 and width at
				// 22-25 in tenths; value at 7-11, visible amount at 17-21, and a maximum of
				// visible amount plus positions 12-16.
				if (buttatt.charAt(0) == 'H') i = JScrollBar.HORIZONTAL;
				else i = JScrollBar.VERTICAL;
				scroll_hoehe = mask.ebus.__getint(buttatt,1,3) / 10.0;
				scroll_breite = mask.ebus.__getint(buttatt,22,4) / 10.0;
				hoehe = (int)(scroll_hoehe * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand));
				breite = (int)(scroll_breite * mask.ebus.pixel_spalte);
				int sb_visib = mask.ebus.__getint(buttatt,17,5);
				int sb_val = mask.ebus.__getint(buttatt,7,5);
				int sb_max = sb_visib + mask.ebus.__getint(buttatt,12,5);
				sb = new EbusScrollBar(i,sb_val,sb_visib,sb_val,sb_max);
				sb.addFocusListener(ebus_field);
				sb.addKeyListener(ebus_field);
				sb.addAdjustmentListener(ebus_field);
				sb.addMouseListener(new MouseAdapter() {

					public void mouseClicked(MouseEvent mouseevent) {
						mask.ebus.object_focussed = mask.ebusmask.ebus_focus_nr(ebus_field);
					}

				}
				);
				// A zero thickness takes the look-and-feel's preferred size.
				if (buttatt.charAt(0) == 'H') {
					if (scroll_hoehe == 0) hoehe = sb.getUI().getPreferredSize(sb).height;
				} else {
					if (scroll_breite == 0) breite = sb.getUI().getPreferredSize(sb).width;
				}
				feldcomp = sb;
				if (aenderbar == 'N') sb.setEnabled(false);
				sb.setLocation(x,y);
				sb.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) sb.setToolTipText(tool_Tip);
				mask.mPanel.add(sb,ebus_field);
				background = sb.getBackground();
				foreground = sb.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			// Tab control and Selecta fields are built by their add methods, which set the
			// components afterwards.
			case 't':	// kein Feldaufbau hier
				return;
			case 'S':	// kein Feldaufbau hier
				return;
			default :
				break;
		}
		// feldcomp2 is the component on the panel; only list boxes differ, with their scroll pane.
		if (typ != 'L') feldcomp2 = feldcomp;
		Component c1 = feldcomp;
		if (typ == 'M') {
			// Every child of the combo box, including its arrow button, gets the motion and mouse
			// listeners.
			Component comp[] = comb.getComponents();
			// Schleife um den Button zu fangen
			for (i = 0; i < comp.length; i++) {
				comp[i].addMouseMotionListener(mask.new EbusMaskMouseMotion(this));
				comp[i].addMouseListener(new EbusMouseAdapter(mask.ebus,mask.ebusmask,this,mask.ebusWindow));
			}
		} else {
			// Labels take the actual JLabel or text area inside EbusLabel.
			if (la != null) {
				if (la.la != null) c1 = la.la;
				else c1 = la.ta;
			}
			if (typ == 'L') c1 = lb;
			c1.addMouseMotionListener(mask.new EbusMaskMouseMotion(this));
			c1.addMouseListener(new EbusMouseAdapter(mask.ebus,mask.ebusmask,this,mask.ebusWindow));
		}
		// init 0 marks construction as finished.
		init = 0;
	}

    //****************************************************************************
    //ebusResize * ebusResize * ebusResize * ebusResize * ebusResize * ebusResize
    //****************************************************************************
    public int ebusResize(int check_boxen)
    { int found= -1;
      // Positions are in pixels: y=(zeile-1)*(pixel_zeile+zeilen_abstand)+1 and
      // x=(spalte-1)*pixel_spalte+1. Example: row 3, column 10, 16-pixel rows, gap 2 and 8-pixel
      // columns give y 37 and x 73. Height is feld_hoehe*(row height)-1 and width
      // length*pixel_spalte+7.
      Insets boxInset= new Insets(0, 0, 0, 0);
      if (typ == 't') return found;
      //  Groesse festlegen
      this.y= (int)((this.zeile - 1) * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) + 1);
      this.x= (int)((this.spalte - 1) * mask.ebus.pixel_spalte) + 1;
      this.hoehe= (int)(feld_hoehe * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand) - 1);
      this.breite= (int)(feld_breite * mask.ebus.pixel_spalte) + 7;
      // Selecta fields resize their table and take no further part.
      if (typ == 'S')
      { if (ebusSelecta != null)
          ebusSelecta.resize(this.y,this.x);
        return found;
      }
      // Designed lengths 1 and 2 are replaced by the runtime's alpha lengths eb_alpha_len_1 and
      // eb_alpha_len_2.
      if (typ == 'A' || typ == 'a' || typ == 'E')
      { if (feld_breite == 1)
        { this.breite= (int)(mask.ebus.eb_alpha_len_1 * mask.ebus.pixel_spalte) + 7;
        }
        if (feld_breite == 2)
        { this.breite= (int)(mask.ebus.eb_alpha_len_2 * mask.ebus.pixel_spalte) + 7;
        }
      }
      // Date fields are as wide as six or eight zeros plus two separators in the field font, plus
      // 7. num_field_mode 1 keeps the right edge where it was.
      if (formatstring.length() > 0)
      { if (formatstring.charAt(0) == '^')
        { FontMetrics fontMetrics=
            mask.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont);
          int breite= this.breite;
          if (formatstring.length() == 10)
            this.breite=
              fontMetrics.stringWidth("00000000" + mask.ebus.datum_tr + mask.ebus.datum_tr);
          else
            this.breite=
              fontMetrics.stringWidth("000000" + mask.ebus.datum_tr + mask.ebus.datum_tr);
          this.breite=this.breite + 7;
          if (mask.num_field_mode == 1)
            this.x= this.x + breite - this.breite;
        }
        else if (typ == 'N' && mask.num_field_mode != 0)
        { String breitenstring= "";
          // Numeric fields take the width of as many '9' as the format has characters, plus 7, but
          // never less than designed; mode 1 moves x left by the growth.
          for (int i= 0; i < formatstring.length(); i++)
            breitenstring= breitenstring + "9";
          FontMetrics fontMetrics=
            mask.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont);
          int breite= this.breite;
          this.breite=fontMetrics.stringWidth(breitenstring);
          this.breite=this.breite + 7;
          if (this.breite < breite) this.breite= breite;
          else
            if (mask.num_field_mode == 1)
              this.x= this.x + breite - this.breite;
        }
      }
      // On a later resize, scroll bars recompute their size from scroll_hoehe and scroll_breite.
      if (check_boxen == 1 && typ == 'O')
      {	this.hoehe= (int)(scroll_hoehe * (mask.ebus.pixel_zeile + mask.ebus.zeilen_abstand));
        this.breite= (int)(scroll_breite * mask.ebus.pixel_spalte);
        if (buttatt.charAt(0) == 'H')
        { if (scroll_hoehe == 0)
            this.hoehe= sb.getUI().getPreferredSize(sb).height;
        }
        else if (scroll_breite == 0)
          this.breite= sb.getUI().getPreferredSize(sb).width;
      }
      // Labels of length 0 take the width of their text and are marked as text-sized.
      if (typ== 'T' && feld_breite_1 == 0.0)
      { this.breite= mask.ebus.mainframe.getContentPane().getGraphics()
        .getFontMetrics(feldfont).stringWidth(this.name);
        textfeld=1;
      }
      // A field whose top-left point lies inside a box, within its diff margins, gets coordinates
      // relative to that box minus its insets, never negative. Auto-width labels in centred boxes
      // are centred.
      for (int i= 0; i < mask.boxen.size(); i++)
      { EbusBox box= (EbusBox)mask.boxen.elementAt(i);
        if (this.y >= box.y + box.diff_y && this.y < box.y + box.hoehe - box.diff_y)
          if (this.x >= box.x + box.diff_x && this.x < box.x + box.breite - box.diff_x)
          { boxInset= box.getInsets();
            this.y= this.y - box.y - boxInset.top;
            if (this.y < 0) this.y= 0;
            this.x= this.x - box.x - boxInset.left;
            if (typ== 'T' && feld_breite_1 == 0.0 && box.zentriert == 1)
            { this.breite= mask.ebus.mainframe.getContentPane().getGraphics()
              .getFontMetrics(box.font).stringWidth(name);
              this.x=(box.breite - this.breite) / 2 - boxInset.left;
            }
            if (this.x<0) this.x=0;
            found=i;
            break;
          }
      }
      // Only a later resize (check_boxen 1) moves the existing component to the new bounds.
      if (check_boxen == 1 && feldcomp2 != null)
      { if (typ == 'C') cb.setGap();
        if (typ == 'R') rb.setGap();
        feldcomp2.setBounds(this.x, this.y, this.breite, this.hoehe);
      }
      return found;
    }

    public void feldvar_zuweisen()
    { for (int i= 0; i < mask.anzahl_felder; i++)
      { EbusField field= (EbusField)mask.felder.elementAt(i);
        // Writes this field's value by finding its 1-based position.
        if (field == this)
        { mask.variable_zuweisen(i + 1);
          break;
        }
      }
    }

    public void naechstesFeld(boolean wait_for_focus, boolean heraus_move)
    { if (!mask.maske_gestartet) return;
      {  NextFieldTask runner= new NextFieldTask(this, wait_for_focus, heraus_move, mask.aktuelles_feld);
      	new Thread(runner).start();
      }
    }

    //Klasse ListenEditFeld zum Auswerten der Buchstabentasten in Datenfeldern
    //************************************************************************
    protected static class ListenEditFeld extends PlainDocument
    { final EbusField field;

      /**
       * Document filter for edit and combo editor fields. insertString turns input into what may
       * be stored; remove and insertString both start check tasks for fields with a macro_nach.
       */
      protected ListenEditFeld(EbusField myowner)
      { field= myowner;
      }

      public void insertString(int offset, String insstr, AttributeSet a)
      throws BadLocationException
      { if (field.gross_klein == 'G') insstr= insstr.toUpperCase();
        // Case flag 'G' forces upper case and 'K' lower case.
        if (field.gross_klein == 'K') insstr= insstr.toLowerCase();

        //  Nur zulaessige Zeichen uebernehmen
        String str1= "";
        // Characters outside zul_zeichen are dropped, with one message for each dropped character.
        for (int i= 0; i < insstr.length(); i++)
        { if (field.zul_zeichen.length() == 0
           || field.zul_zeichen.indexOf(insstr.charAt(i)) >= 0)
            str1 += insstr.substring(i, i + 1);
          else
            field.mask.meldung(field.mask.ebus.getString("Zulässige Zeichen:")
                               + " <" + field.zul_zeichen + ">");
        }
        // The key macro receives the first character that passed the filter, before the euro
        // replacement.
        String eingabe= str1;
        insstr= str1;
        //Euro ggfs. ersetzen
        for (int i= 0; i < insstr.length(); i++)
        { if (insstr.charAt(i) == '\u0080')
            insstr= insstr.substring(0, i) + field.mask.ebus.euroString.substring(0, 1)
                    + insstr.substring(i + 1);
        }
        //Makro fuer Tastendruck (Event 191) ausfuehren
        char char1= 0;
        if (eingabe.length() > 0) char1= eingabe.charAt(0);
        boolean char_set= false;
        // With a macro on event 191, a single character in 1..255 is first given to that macro
        // together with its offset. An eb_trans other than 0 and 99 writes the result into the
        // current field and drops the insert; otherwise the character returned in eb_key is
        // inserted, and without one the insert is dropped.
        if (insstr.length() == 1 && field.mask.ebus.getOnEvent(191).macroNummer != 0
         && char1 > 0 && char1 < 256)
        { field.mask.ebus.setEbusKey(char1, offset);
          String ausgabestring= "";
          if (field.mask.aktuelles_feld > 0)
            ausgabestring=
              ((EbusField)field.mask.felder.elementAt(field.mask.aktuelles_feld - 1)).aktueller_wert;
          field.mask.ebus.eb_fndata=
            field.mask.ebus.__atod(ausgabestring);
          field.mask.ebus.eb_fadata= ausgabestring;
          field.mask.ebus.eb_trans= 0;
          EbusMacroRetcode retcode=
            field.mask.ebus.onEventMacro_ausfuehren(191, 0);
          if (retcode.eb_trans != 0 && retcode.eb_trans != 99)
          { EbusField field=
              (EbusField)this.field.mask.felder.elementAt(this.field.mask.aktuelles_feld - 1);
            if (retcode.eb_trans == 1)
              field.mask.setText(field.mask.aktuelles_feld,
                                 String.valueOf(retcode.eb_ndata));
            else
            { EbusField field2=
                (EbusField)field.mask.felder.elementAt(field.mask.aktuelles_feld - 1);
              field.mask.setText(field.mask.aktuelles_feld,
                                 retcode.eb_adata);
            }
            return;
          }
          if (retcode.eb_key > 0 && retcode.eb_key < 256)
          { char_set= true;
            insstr= Character.toString((char)retcode.eb_key);
          }
          else
          { return;
          }
        }

        //Zulässige Zeichen ggfs. ausfiltern
        if (field.sonderzeichen == 'N')
        { String str2= insstr;
          // sonderzeichen 'N' keeps only letters, digits and spaces.
          insstr= "";
          for (int i= 0; i < str2.length(); i++)
          { if (Character.isDigit(str2.charAt(i)) ||
                Character.isLetter(str2.charAt(i)) ||
                str2.charAt(i) == ' ')
              insstr += str2.substring(i, i+1);
          }
        }

        //  Cursorposition im Feld ermitteln
        int letzte_spalte= -1;  //  keine Cursor-Position ermittelbar
        if (field.tf != null) letzte_spalte= field.tf.getCaretPosition();
        else if (field.ta != null) letzte_spalte= field.ta.getCaretPosition();
        else if (field.editor != null) letzte_spalte= field.editor.getCaretPosition();

        // With field marking and clear mode off, the first character typed at column 0 right after
        // entering the field replaces the whole content.
        if (field.mask.aktuelles_feld > 0 && field.mask.ebus.fieldmark_fl == 0
         && field.mask.ebus.clear_fl == 0)
        { EbusField field=
            (EbusField)this.field.mask.felder.elementAt(this.field.mask.aktuelles_feld - 1);
          if (letzte_spalte == 0)
            if (field.feld_angesprungen == true)
            { super.remove(0, getLength());
            }
          field.feld_angesprungen=false;
        }

        // eb_insalpha 0 is overwrite mode: as many characters as are inserted are removed first,
        // and at column 0 the insert starts at offset 0. Example: "abcd" with the caret at 1 and
        // input "X" becomes "aXcd".
        if (field.mask.ebus.eb_insalpha == 0)
        { int len_neu;
          //  Cursor beginnt am Spaltenanfang: also ersetzen!
          if (letzte_spalte == 0)
          { len_neu= insstr.length();
            if (len_neu > getLength()) len_neu= getLength();
            offset= 0;
          }
          else
          { len_neu= insstr.length();
            if (offset+len_neu > getLength()) len_neu= getLength() - offset;
          	}
          super.remove(offset, len_neu);
          // Input is cut to fit max_z. Example: max_z 5, 4 characters present and "XY" typed
          // inserts only "X".
          if (getLength() + insstr.length()>field.max_z && field.max_z>0)
            insstr= insstr.substring(0, field.max_z - getLength());
          super.insertString(offset, insstr, a);
        }
        else
        { // eb_insalpha(1) - Alphafelder
          if (getLength() + insstr.length()>field.max_z && field.max_z>0)
            insstr= insstr.substring(0, field.max_z - getLength());
          super.insertString(offset, insstr, a);
        }

        //Makro bei editierbaren Feldern in eigenem Thread starten
        if (field.editierbar && field.macro_nach != 0 && field.mask.maske_init == 0)
        { int aktuelles_feld= field.mask.aktuelles_feld;
          // Editable combo boxes and edit fields with a macro_nach start their check task on a new
          // thread, only after initialisation.
          EditorCheckTask runner=
            new EditorCheckTask(this, aktuelles_feld);
          new Thread(runner).start();
        }
        //Makro bei Feldern vom Typ 'E' in eigenem Thread starten
        if (field.typ == 'E' && field.macro_nach != 0 && field.mask.maske_init == 0)
        { int aktuelles_feld= field.mask.aktuelles_feld;
          TextCheckTask runner=
            new TextCheckTask(this, aktuelles_feld);
          new Thread(runner).start();
        }
        // A character supplied by the key macro triggers a replay of the key buffer.
        if (char_set) field.mask.ebus.tastaturPufferVerarbeiten(field.mask.ebus.aktuelles_feld);
      }

      public void remove(int offset, int len)
      throws BadLocationException
      { super.remove(offset, len);

        //Makro bei editierbaren Feldern in eigenem Thread starten
        if (field.editierbar && field.macro_nach != 0 && field.mask.maske_init == 0)
        { int aktuelles_feld= field.mask.aktuelles_feld;
          // Deletions start the matching "Alt" tasks.
          EditorCheckTaskAlt runner=
            new EditorCheckTaskAlt(this, aktuelles_feld);
          new Thread(runner).start();
        }
        //Makro bei Feldern vom Typ 'E' in eigenem Thread starten
        if (field.typ == 'E' && field.macro_nach != 0 && field.mask.maske_init == 0)
        { int aktuelles_feld= field.mask.aktuelles_feld;
          TextCheckTaskAlt runner=
            new TextCheckTaskAlt(this, aktuelles_feld);
          new Thread(runner).start();
        }
      }
    }

    //**************************************************************************************
    //adjustmentValueChanged adjustmentValueChanged adjustmentValueChanged adjustmentValueChan
    //**************************************************************************************
    public void adjustmentValueChanged(AdjustmentEvent e)
    { if (!mask.maske_gestartet) return;
      // A value equal to the last known one is ignored.
      if (aktueller_wert.equals(new Integer(sb.getValue()).toString())) return;
      // While a macro runs, a scroll bar is set back to its last value and nothing else happens.
      synchronized (mask.macro_sync)
      {  if (mask.macro_laeuft)
         { if (typ == 'O')
           { for (int i=0; i < mask.anzahl_felder; i++)
             { EbusField field= (EbusField)mask.felder.elementAt(i);
               if (field == this)
               { mask.setText(i+1, aktueller_wert);
               }
             }
           }
           return;
         }
      }
      int aktuelles_feld= mask.aktuelles_feld;  //  Markierfeld
      for (int i=0; i < mask.anzahl_felder; i++)
      { EbusField field= (EbusField)mask.felder.elementAt(i);
        if (field == this)
        { aktuelles_feld= i+1;  //  Feldnummer des rufenden Feldes
          break;
        }
      }
      if (aktuelles_feld < 1) return;
      // The field is not current: the date of the current field is checked, its value stored, the
      // focus moved here and the change handed to a task thread. For scroll bars this happens only
      // when button_fl is 1.
      if ((EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1) != this && (mask.ebus.button_fl == 1 || typ != 'O'))
      { //Anderes Feld hat den Focus: Wert uebernehmen und Focus auf dieses Feld setzen
        if (mask.pruefenDatum() == -1) return;
        mask.variable_zuweisen(mask.aktuelles_feld);
        mouse_pressed= 0;
	mask.feldFocusParam(aktuelles_feld, 1);
        {  EbusMaskAdjustmentTask runner=
             new EbusMaskAdjustmentTask(this, e);
      	new Thread(runner).start();
        }
      }
      else
      { //macro für dieses Feld auf diesem Event
        // Current field: the field's macro runs, or only its value is stored.
        if (macro_nach != 0)
        { mask.macro_ausfuehren(0, macro_nach,
                                aktuelles_feld, 0, 0, 0, false, 0, 1, 1, -1, -1,mask.aktuelles_feld);
        }
        else
        { mask.variable_zuweisen(aktuelles_feld);
        }
      }
    }

    //**************************************************************************************
    //valueChanged     valueChanged     valueChanged     valueChanged     valueChanged
    //**************************************************************************************
    public void valueChanged(final ListSelectionEvent e)
    { boolean async_aufruf= mask.async_aufruf(this);
      if (!mask.maske_gestartet) return;

      synchronized (mask.macro_sync)
      {  if (mask.macro_laeuft)
         { mask.ebus.getWindowTiefe();
           mask.ebus.getWindowTiefe(mask.ebusWindow);
           // During a macro, an asynchronous list or combo box takes the focus, stores both values
           // and runs its macro asynchronously with change code 1.
           if (async_aufruf && macro_nach != 0)
           { for (int i = 0; i < mask.anzahl_felder; i++)
               if ((EbusField)mask.felder.elementAt(i) == this)
                 mask.feldFocusParam(i+1, 1);
             mask.variable_zuweisen(mask.aktuelles_feld);
             feldvar_zuweisen();
             mask.async_macro_ausfuehren(0, macro_nach, 1, mask.aktuelles_feld);
             return;
           }
           // Otherwise a list box is set back to its last value.
           if (typ == 'L')
           { for (int i=0; i < mask.anzahl_felder; i++)
             { EbusField field= (EbusField)mask.felder.elementAt(i);
               if (field == this)
               { mask.setText(i+1, aktueller_wert);
               }
             }
           }
           return;
         }
       }
      if (mask.aktuelles_feld < 1) return;
      // A selection in a field without the focus is handled by a task thread.
      if ((EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1) != this)
      { //Auswahl in einem Feld ohne Focus: in eigenem Thread behandeln
        {	EbusMaskSelectionTask runner=
	 	new EbusMaskSelectionTask(this, e);
       new Thread(runner).start();
        }
        return;
      }
      //Macro, wenn Selektion beendet
      if (macro_nach != 0 && !e.getValueIsAdjusting() && mask.ebus.gr_listbox_fl == 1)
        mask.macro_ausfuehren(0, macro_nach,
                              0, 0, 0, 0, false, 0, 1, 1, 1, -1, mask.aktuelles_feld);
      mask.variable_zuweisen(mask.aktuelles_feld);
    }

    //************************************************************************************
    //caretUpdate      caretUpdate      caretUpdate      caretUpdate      caretUpdate
    //************************************************************************************
    public void caretUpdate(CaretEvent e)
    { if (mask.aktuelles_feld > 0)
        ((EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1)).feld_angesprungen= false;
    }

    //**************************************************************************************
    //hyperlinkUpdate  hyperlinkUpdate  hyperlinkUpdate  hyperlinkUpdate  hyperlinkUpdate
    //**************************************************************************************
    public void hyperlinkUpdate(HyperlinkEvent e)
    { if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        { JEditorPane pane = (JEditorPane) e.getSource();
          if (e instanceof HTMLFrameHyperlinkEvent)
              {
                  // Links inside HTML frames are handled by the document itself.
                  HTMLFrameHyperlinkEvent  evt =  (HTMLFrameHyperlinkEvent)e;
                  HTMLDocument doc = (HTMLDocument)pane.getDocument();
                  doc.processHTMLFrameHyperlinkEvent(evt);
              }
          else
          { if (e.getURL().toString().toLowerCase().startsWith("mailto:"))
            { Ebus ebus1= mask.ebus;
              // For mailto links the text after the 7-character scheme prefix becomes the
              // recipient of a new EbusMail dialog.
              String toAddress= e.getURL().toString().substring(7);
              new EbusMail(ebus1, "", "", toAddress, "", "", "",
                           mask.ebus.getString("Neue Nachricht")).dialog();
            }
            else
            { try
              { pane.setPage(e.getURL());
                //Feld bestimmen, in dem der Link gedrueckt wurde
		for (int i= 0; i<mask.anzahl_felder; i++)
                { EbusField field=
                    (EbusField)mask.felder.elementAt(i);
                  if (field==this)
                  { mask.variable_zuweisen(i+1);
                    break;
                  }
                }
                if (macro_nach!= 0)
                { mask.async_macro_ausfuehren(0, macro_nach,
                                 -1, mask.aktuelles_feld);
                }
              }
              catch (Throwable t)
              {}
          } }
        }
    }

    //************************************************************************************
    //keyPressed keyPressed keyPressed keyPressed keyPressed keyPressed keyPressed keyPress
    //************************************************************************************
    public void keyPressed(KeyEvent e)
    { if (e.isConsumed()) return;
      // Alt+Shift+X writes the mask's macro state to the log and shows a message.
      if (e.isShiftDown() && e.isAltDown() && e.getKeyChar() == 'X')
      { mask.ebus.writeLogDatei("EbusMask: " + "Alt/Shift/X" + " " + mask.macro_laeuft + " "
                                + mask.thread_macro_nr + " " + mask.masknr + " " + mask.masknr1);
        mask.meldung("Alt/Shift/X");
        return;
      }
      synchronized (mask.macro_sync)
      { mask.taste_gepuffert= false;
        // a typed key also waits while the mask moves to another field and behind keys already
        // waiting (a replayed key only while the mask moves)
        boolean halten= mask.feldwechsel > 0 && mask.aktuelles_feld > 0;
        // Keys are held in the buffer while a macro runs, while a field jump is in progress,
        // behind keys already waiting (for keys typed by the user), while the mask is ending, when
        // no field or another field is current, or while the previous key is still being handled.
        if (mask.macro_laeuft || halten
         || !(e instanceof EbusKeyEvent) && mask.aktuelles_feld > 0 && mask.ebus.tastaturPuffer.size() > 0
         || mask.maske_beendet
         || mask.aktuelles_feld == 0
         || (mask.aktuelles_feld > 0 && this != (EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1))
         || !mask.naechste_taste_moeglich)
        { //  Taste puffern und wieder freigeben
          e.consume();

          // Combo boxes drop such keys, except left, right and tab, without buffering them, so the
          // drop-down list is not driven by stale keys.
          if (typ == 'M' && !mask.maske_beendet && mask.aktuelles_feld != 0 && e.getKeyCode() != KeyEvent.VK_LEFT
           && e.getKeyCode() != KeyEvent.VK_RIGHT && e.getKeyCode() != KeyEvent.VK_TAB) return;
          String eingabeString= mask.ebus.keyPressedToString(e);
          mask.taste_gepuffert= true;
          synchronized (mask.ebus.tasten_sync)
          { // a replayed key goes back as the oldest one
            if (e instanceof EbusKeyEvent) mask.ebus.tastaturPuffer.add(eingabeString);
            else mask.ebus.tastaturPuffer.insertElementAt(eingabeString, 0);
            EbusField field=
              (EbusField)mask.felder.elementAt(mask.aktuelles_feld - 1);
            // For a Selecta field the buffer is replayed into its table at once. Otherwise the
            // current field is refocused, which replays the buffer, unless a jump is in progress,
            // whose end replays it.
            if (field.typ == 'S' && field.ebusSelecta != null)
              mask.ebus.tastaturPufferVerarbeiten(field.ebusSelecta.jtable);
            else if (!halten)   // (the end of the field jump replays them)
              mask.feldFocus(mask.aktuelles_feld, 1);
          }
          // Marks that naechsteTasteHolen has something to replay.
          mask.naechste_taste_holen= true;
          return;
        }
        else
        { if (mask.ebus.isMenuKey(e))
          { if (mask.window == 1)
              mask.ebus.postMenuKey(e);
            return;
          }
          // Blocks further keys until keyPressed2 has finished with this one.
          mask.naechste_taste_moeglich= false;
        }
      }
      // A return of 1 means the key was fully handled here; 0 means a macro thread or field jump
      // releases the keys itself.
      if (keyPressed2(e) == 1)
      { synchronized(mask.macro_sync)
        { mask.naechste_taste_moeglich= true;
          mask.naechsteTasteHolen();
        }
      }
    }

    /**
     * Handles one key for the current field. It returns 1 when keys may be taken again right away,
     * and 0 when a started macro thread or field jump will do that.
     */
    public int keyPressed2( KeyEvent e )
    {
      EbusMask owner = EbusMask.this;
      /* wird 1, wenn bei diesem Tastendruck schon ein Feld-Macro gestartet wurde */
      int macro_gestartet = 0;
      EbusField ef = this;
      // Before the mask has started, or with no current field, keys are swallowed.
      if( ! owner.maske_gestartet || owner.aktuelles_feld < 1 )
      {
        e.consume();
        return 1;
      }

      // in schreibgeschützten Editfeldern nur Navigationstasten zulassen
      if( ef.typ == 'E' && ef.ta != null && ef.ta.read_only )
        switch ( e.getKeyCode() )
        {
          case KeyEvent.VK_DOWN:
          case KeyEvent.VK_UP:
          case KeyEvent.VK_PAGE_DOWN:
          case KeyEvent.VK_PAGE_UP:
          case KeyEvent.VK_LEFT:
          case KeyEvent.VK_RIGHT:
          case KeyEvent.VK_END:
          case KeyEvent.VK_HOME:
          case KeyEvent.VK_TAB:
          case KeyEvent.VK_ESCAPE:
            break;
          default:
            e.consume();
            return 1;
        }

      owner.ebus.setKeyState( e );
      owner.ebus.setIdle_start();

      // An asynchronous field puts the key at the front of the buffer; if the focus component
      // differs, the window is refocused and the buffer replayed into the focused component.
      if( owner.async_aufruf( this ) )
      {
        e.consume();

        // taste in den puffer stellen, sie wird später verarbeitet
        String s = owner.ebus.keyPressedToString( e );
        synchronized (owner.ebus.tasten_sync)
        {
          owner.ebus.tastaturPuffer.insertElementAt( s, 0 );
        }

        if( owner.ebus.aktuelles_feld != this.feldcomp )
        {
          owner.ebus.setWindowFocus( 1 );
          owner.ebus.tastaturPufferVerarbeiten( owner.ebus.aktuelles_feld );
        }
        return 1;
      }
      // im tab mode: alt + hotkey-zeichen aktiviert den zugehörigen tab
      if( (owner.tabcontrolNr != 0 || ef.typ == 't')
              && e.isAltDown() )
      {
        char c = Character.toUpperCase( e.getKeyChar() );
        // Alt+character switches to the tab page whose hotkey character matches.
        for ( int i = 0; i < owner.ebusTabcon.masken.size(); i++ )
        {
          EbusMask em = (EbusMask) owner.ebusTabcon.masken.elementAt( i );
          if( c == em.tabcontrolHiliteChar )
          {
            e.consume();
            owner.ebusTabcon.activate( 2, em.masknr1, 0 );
            return 1;
          }
        }
      }

      // Keys for a field that is not current, or for one marked to be passed over, are swallowed.
      if( ef != (EbusField) owner.felder.elementAt( owner.aktuelles_feld - 1 )
              || ef.nextfield == 1 )
      {
        e.consume();
        return 1;
      }

      /* Einfg-Taste: an der Cursorposition ein Leerzeichen (bei 'N' eine 0) einfügen */
      if( owner.ebus.fieldmark_fl == 0 && e.getKeyCode() == KeyEvent.VK_INSERT
              && !e.isShiftDown() && !e.isAltDown()
              && !e.isAltGraphDown() )
      {
        // Example: text "abc" with the caret at 1 becomes "a bc", or "a0bc" for numeric fields,
        // and the caret stays at 1.
        if( ef.tf != null && ( ef.typ == 'E' ||
                ef.typ == 'a' ||
                ef.typ == 'A' ||
                ef.typ == 'N' ) )
        {
          String c = " ";
          if( ef.typ == 'N' )
            c = "0";
          String orig_str = ef.tf.getText();
          int pos = ef.tf.getCaretPosition();
          orig_str = orig_str.substring( 0, pos ) + c + orig_str.substring( pos );
          ef.tf.setText( orig_str );
          ef.tf.setCaretPosition( pos );
        }
        if( ef.ta != null && ( ef.typ == 'E' ||
                ef.typ == 'a' ||
                ef.typ == 'A' ||
                ef.typ == 'N' ) )
        {
          String c = " ";
          if( ef.typ == 'N' )
            c = "0";
          String orig_str = ef.ta.getText();
          int pos = ef.ta.getCaretPosition();
          orig_str = orig_str.substring( 0, pos ) + c + orig_str.substring( pos );
          ef.ta.setText( orig_str );
          ef.ta.setCaretPosition( pos );
        }

        return 1;
      }

      if( ef.tf != null )
      {
        // Left with a selection starting at column 0 collapses it to the start.
        if( e.getKeyCode() == KeyEvent.VK_LEFT && ef.tf.getSelectionStart() == 0
                && ef.tf.getSelectionEnd() > 0 )
          ef.tf.setCaretPosition( 0 );
      }

      // CTRL-TAB
      if( e.getKeyCode() == KeyEvent.VK_TAB && e.isControlDown() )
      {
        e.consume();
        // In a tab page, Shift goes to the previous tab; forward goes to the next tab, except from
        // the last tab of a non-waiting control, which moves the host mask to its next field and
        // wraps to field 1 after the last.
        if( owner.tabcontrolNr != 0 )
        {
          if( e.isShiftDown() )
            owner.ebusTabcon.nextTab( -1 );
          else if( owner.ebusTabcon.warten != 0 || !owner.ebusTabcon.isLastTab() )
            owner.ebusTabcon.nextTab( 1 );
          else
          {
            int nextf = 0;
            if( owner.ebusTabcon.ebusmask.aktuelles_feld == owner.ebusTabcon.ebusmask.anzahl_felder )
            {
              nextf = 1;
              owner.vorheriges_feld = -1;
            }
            else
              nextf = owner.ebusTabcon.ebusmask.aktuelles_feld + 1;

            owner.ebusTabcon.ebusmask.feld_ansprung( nextf, true, false, nextf, 1, 1, null, null );
          }
          return 1;
        }

        // wenn innerhalb eines splitpanes der frame aktiv ist
        if( owner.ebusWindow.splitpanes.size() > 0 )
        {
          // With split panes, Ctrl+Tab cycles through them, starting from this mask's split handle
          // when it has one.
          int sf_feldnr = owner.ebus.getWindowTiefe();
          if( owner.splithandle != -1 )
            sf_feldnr = owner.splithandle;
          if( e.isShiftDown() )
            owner.ebus.next_splitpane( -1, sf_feldnr, owner.ebusWindow );
          else
            owner.ebus.next_splitpane( +1, sf_feldnr, owner.ebusWindow );
          return 1;
        }

        // Otherwise the runtime handles Ctrl+Tab for the window.
        owner.ebus.doCtrlTab( owner.ebusWindow, e );
        return 1;
      }

      // --- Radiobutton --->
      else if( ef.typ == 'R' &&
              ( e.getKeyChar() == zul_zeichen.charAt( 0 ) || e.getKeyChar() == ' ' ) )
      {
        e.consume();

        ef.rb.setSelected( true );

        if( macro_nach != 0 )
          owner.macro_ausfuehren( 0, macro_nach, owner.aktuelles_feld, 0, 0, 0,
                  false, 0, 1, 1, -1, -1,
                  owner.aktuelles_feld );
        else
          owner.variable_zuweisen( owner.aktuelles_feld );

        if( autoende == 'J' )
        {
          naechstesFeld( true, false );
          return 0;
        }
        return 1;
      }

      // --- beliebige taste --->
      int macro;
      // A key mapped to an on-key slot runs the program's macro for that slot, with data transfer
      // and no field move; not during an end-of-input walk.
      macro = EbusStatic.getOnTasteMacroNr( e );
      if( macro != 0
              && ! owner.eingabeEnde )
      {
        int indirect_macro;
        indirect_macro = owner.getOnKeyMacro( macro );
        if( indirect_macro > 0 )
        {
          e.consume();
          owner.macro_ausfuehren( 0, indirect_macro, 0, 1, 0, 0,
                  false, 0, 1, 1, -1, -1,
                  owner.aktuelles_feld );
          return 1;
        }
      }
      // Any other key clears the message line.
      owner.meldung( "" );

      // --- Standardtasten --->
      int taste;
      // Standard keys act only without Ctrl, AltGr or Alt, outside HTML and RTF viewers, and not
      // during an end-of-input walk.
      taste = EbusStatic.getStandardTaste( owner.ebus, e );

      if( taste != -1
              && ( ef.typ != 'H' && ef.typ != 'F' )
              && !e.isControlDown()
              && !e.isAltGraphDown()
              && !e.isAltDown()
              && ! owner.eingabeEnde )
        switch ( taste )
        {

          // Ebus-Konfigurationsdialog starten
          case 0:
            if( !owner.ebus.noConfig )
              owner.ebus.startKonfigurationsMaske();
            break;

          // blättern
          case 1:
            // Browsing requires an index file field and eb_enab[3]. macro_laeuft is set before the
            // browse thread starts, so keys and jumps wait until it is cleared.
            if( ef.idateiNr != 0 )
            {
              if( owner.ebus.eb_enab[3] != 0 )
              {
                owner.markierungAus( ef );

                owner.variable_zuweisen( owner.aktuelles_feld );
                Runnable eat =
                        new Runnable()
                        {
                          public void run()
                          {
                            EbusStatic.blaetterFenster( owner, ef.idateiNr,
                                    owner.felder.size(),
                                    null, true, ef.rb );
                          }
                        };
                try
                {
                  synchronized (owner.macro_sync)
                  {
                    owner.macro_laeuft = true;
                    new Thread( eat ).start();
                  }
                }
                catch( Exception ex )
                {
                  owner.ebus.exception( ex );
                }
              }
            }
            else
              owner.meldung( owner.ebus.getString( "Blättern hier nicht möglich" ) );
            break;

          // blättern indiziert
          case 2:
            if( ef.idateiNr != 0 && owner.ebus.eb_enab[3] != 0 )
            {
              owner.markierungAus( ef );

              owner.variable_zuweisen( owner.aktuelles_feld );
              Runnable eat =
                      new Runnable()
                      {
                        public void run()
                        {
                          EbusStatic.blaetterFenster(
                                  owner, ef.idateiNr,
                                  owner.felder.size(),
                                  null, false, ef.rb );
                        }
                      };
              try
              {
                synchronized (owner.macro_sync)
                {
                  owner.macro_laeuft = true;
                  new Thread( eat ).start();
                }
              }
              catch( Exception ex )
              {
                owner.ebus.exception( ex );
              }
            }
            break;

          // Feld leeren
          case 3:
            // Clearing needs eb_enab[5]. Numeric and alpha fields are emptied and stored; edit
            // fields also run their macro with change code 5; editable combos run it only with
            // gr_listbox_fl.
            if( owner.ebus.eb_enab[5] == 0 )
              break;
            switch ( ef.typ )
            {
              case 'N':
              case 'A':
              case 'a':
                ef.tf.setText( "" );
                ef.tf.setCaretPosition( 0 );
                owner.variable_zuweisen( owner.aktuelles_feld );
                synchronized (owner.macro_sync)
                {
                  owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                }
                return 1;

              case 'E':
                if( ef.ta != null )
                {
                  ef.ta.setText( "" );
                  ef.ta.setCaretPosition( 0 );
                }
                if( ef.tf != null )
                {
                  ef.tf.setText( "" );
                  ef.tf.setCaretPosition( 0 );
                }
                owner.variable_zuweisen( owner.aktuelles_feld );
                if( macro_nach != 0 )
                {
                  owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                          false, 0, -1, 5, owner.aktuelles_feld );
                  return 0;
                }
                synchronized (owner.macro_sync)
                {
                  owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                }
                return 1;

              case 'M':
                if( ef.editierbar )
                {
                  ef.editor.setText( "" );
                  owner.variable_zuweisen( owner.aktuelles_feld );
                  if( macro_nach != 0 && owner.ebus.gr_listbox_fl == 1 )
                  {
                    owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                            false, 1, 6, -1,
                            owner.aktuelles_feld );
                    return 0;
                  }
                  synchronized (owner.macro_sync)
                  {
                    owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                  }
                  return 1;
                }
                break;

              default:
                break;
            }
            // weiter wie bei case 4

          // Feldinhalt auf e_col - 1 Zeichen kürzen
          case 4:
            // Cuts the text at the caret: e_col is the caret column plus one, refreshed by
            // variable_zuweisen just before. Example: "abcdef" with the caret at 2 gives e_col 3
            // and "ab". Needs eb_enab[6]; other types reach this case by falling through from
            // clearing.
            if( owner.ebus.eb_enab[6] == 0 )
              break;

            owner.variable_zuweisen( owner.aktuelles_feld );

            String str2 = "";
            switch ( ef.typ )
            {
              case 'N':
              case 'A':
              case 'a':
                String str1 = ef.tf.getText();
                if( str1.length() >= owner.ebus.e_col )
                {
                  str1 = str1.substring( 0, owner.ebus.e_col - 1 );
                  ef.tf.setText( str1 );
                  if( ef.tf.getCaretPosition() > str1.length() )
                    ef.tf.setCaretPosition( 0 );

                  owner.variable_zuweisen( owner.aktuelles_feld );
                  synchronized (owner.macro_sync)
                  {
                    owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                  }
                }
                return 1;

              case 'E':
                if( ef.ta != null )
                {
                  str2 = ef.ta.getText();
                }
                if( ef.tf != null )
                {
                  str2 = ef.tf.getText();
                }
                if( str2.length() >= owner.ebus.e_col )
                {
                  str2 = str2.substring( 0, owner.ebus.e_col - 1 );
                  if( ef.ta != null )
                  {
                    ef.ta.setText( str2 );
                    if( ef.ta.getCaretPosition() > str2.length() )
                      ef.ta.setCaretPosition( 0 );
                  }
                  if( ef.tf != null )
                  {
                    ef.tf.setText( str2 );
                    if( ef.tf.getCaretPosition() > str2.length() )
                      ef.tf.setCaretPosition( 0 );
                  }
                  owner.variable_zuweisen( owner.aktuelles_feld );
                  if( macro_nach != 0 )
                  {
                    owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                            false, 0, -1, 5, owner.aktuelles_feld );
                    return 0;
                  }

                  synchronized (owner.macro_sync)
                  {
                    owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                  }
                }
                return 1;

              case 'M':
                if( ef.editierbar )
                {
                  String str = ef.editor.getText();
                  if( str.length() >= owner.ebus.e_col )
                  {
                    str = str.substring( 0, owner.ebus.e_col - 1 );
                    ef.editor.setText( str );

                    owner.variable_zuweisen( owner.aktuelles_feld );
                    if( macro_nach != 0 && owner.ebus.gr_listbox_fl == 1 )
                    {
                      owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                              false, 1, 6, -1,
                              owner.aktuelles_feld );
                      return 0;
                    }

                    synchronized (owner.macro_sync)
                    {
                      owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                    }
                  }
                  return 1;
                }
                break;

              default:
                break;
            }
            break;

          // Stammdaten-Dialog
          case 5:
            // The master data dialog needs a master data mask, and outside mode 0 also stv_fl. A
            // non-zero result starts at field 1 again.
            if( owner.stammdatenMaske == 0 )
              break;
            if( owner.ebus.modus != 0 && owner.ebus.stv_fl == 0 )
              break;
            if( owner.stvDialog( 0 ) != 0 )
            {
              int i = 1;
              owner.feld_ansprung( i, true, false, i, 1, 1, null, null );
              return 0;
            }
            break;

          // Bildschirm-Druck
          case 6:
            // Screen printing is not done when running as an applet.
            if( !owner.ebus.ist_applet )
              owner.ebus.printScreen();
            break;

          // Eingabe Ende
          case 7:
            if( owner.ebus.end_fl == 1 )
            {
              // With end_fl 1 the end key starts an end-of-input walk past the last field; the
              // following moving keys carry it out.
              owner.eingabeEnde = true;
              owner.ebus.end_taste = 1;
              owner.eingabeEnde_feldnr = 99999;
            }
            break;

          default:
            break;
        }

      //----- ab hier feldänderungs-macro und feld verlassen -----

      if( ef.typ == 'E'
              && macro_nach != 0
              && ! owner.eingabeEnde
              && ( e.getKeyCode() == KeyEvent.VK_RIGHT
              || e.getKeyCode() == KeyEvent.VK_LEFT
              || (e.getKeyCode() == KeyEvent.VK_UP && ef.ta != null)
              || (e.getKeyCode() == KeyEvent.VK_DOWN && ef.ta != null) ) )

      {
        // Caret moves in an edit field with a macro run that macro with change code 5, and the key
        // still reaches the component.
        owner.macro_ausfuehren_thread( 1, 0, macro_nach, 0, 0, 0, 0,
                false, 0, -1, 5, owner.aktuelles_feld );
        macro_gestartet = 1;
      }

      // Memo areas keep Enter and the arrow keys for themselves; they are not consumed, so the
      // text area moves its caret or inserts a line.
      if( ef.ta != null && ! owner.eingabeEnde
              && ( e.getKeyCode() == KeyEvent.VK_ENTER
              || e.getKeyCode() == KeyEvent.VK_LEFT
              || e.getKeyCode() == KeyEvent.VK_RIGHT
              || e.getKeyCode() == KeyEvent.VK_UP
              || e.getKeyCode() == KeyEvent.VK_DOWN ) )
      {
        if( macro_gestartet == 0 )
        {
          synchronized (owner.macro_sync)
          {
            owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
          }
          return 1;
        }
        else
          return 0;
      }

      // Scroll bars keep up and down for themselves.
      if( ef.sb != null && ! owner.eingabeEnde &&
              ( e.getKeyCode() == KeyEvent.VK_UP
              || e.getKeyCode() == KeyEvent.VK_DOWN ) )
      {
        if( macro_gestartet == 0 )
        {
          synchronized (owner.macro_sync)
          {
            owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
          }
          return 1;
        }
        else
          return 0;
      }

      last_key_pressed = e.getKeyCode();

      if( !e.isControlDown()
              && !e.isAltGraphDown()
              && !e.isAltDown()
              && e.getKeyCode() != KeyEvent.VK_SHIFT )
      {
        // Shift+Delete cuts and Shift+Insert pastes in the text component of the field; password
        // fields do not cut.
        if( e.getKeyCode() == KeyEvent.VK_DELETE
                && e.isShiftDown()
                && ef.typ != 'H' && ef.typ != 'F'
                && ef.typ != 'a'
                )
        {
          if( ef.tf != null )
          {
            ef.tf.cut();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.ta != null )
          {
            ef.ta.cut();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.editor != null )
          {
            ef.editor.cut();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
        }
        if( e.getKeyCode() == KeyEvent.VK_INSERT
                && e.isShiftDown() )
        {
          if( ef.tf != null )
          {
            ef.tf.paste();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.ta != null )
          {
            ef.ta.paste();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
          if( ef.editor != null )
          {
            ef.editor.paste();
            if( macro_gestartet == 0 )
            {
              synchronized (owner.macro_sync)
              {
                owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
              }
              return 1;
            }
            else
              return 0;
          }
        }
        if( e.getKeyCode() == KeyEvent.VK_ENTER
                && ef.typ != 'B' && ef.typ != 'P'
                && ef.typ != 'H' && ef.typ != 'F'
                )
        {
          // Enter in a non-button field clicks the first 'P' button of the mask, showing it
          // pressed for 200 ms. The buffer is replayed here only when that button has no macro.
          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          // enter löst den ersten Button der Maske aus
          for ( int i = 0; i < owner.anzahl_felder; i++ )
            if( ( (EbusField) owner.felder.elementAt( i ) ).typ == 'P' )
            {
              int m = ( (EbusField) owner.felder.elementAt( i ) ).macro_nach;
              e.consume();
              owner.variable_zuweisen( owner.aktuelles_feld );
              ( (EbusField) owner.felder.elementAt( i ) ).bu.doClick( 200 );
              if( m == 0 )
              {
                synchronized (owner.macro_sync)
                {
                  owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
                }
              }
              return 1;
            }
        }
        if( ( e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE )
                && ( ef.typ == 'B' || ef.typ == 'P' ) )
        {
          // Enter or space on a button clicks it the same way.
          ef.bu.doClick( 200 );
          if( macro_nach == 0 )
          {
            synchronized (owner.macro_sync)
            {
              owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
            }
          }
          e.consume();
          return 1;
        }

        // With tab_fl 0 Tab is left alone, not consumed.
        if( e.getKeyCode() == KeyEvent.VK_TAB && owner.ebus.tab_fl == 0 )
          return 1;

        if( e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER )
        {
          e.consume();

          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          // An empty alpha field whose allowed characters exclude the space cannot be left
          // forwards; a message lists the allowed characters.
          if( ( ef.typ == 'A' || ef.typ == 'a' ) && zul_zeichen.length() > 0
                  && zul_zeichen.indexOf( ' ' ) < 0 && !e.isShiftDown()
                  && ef.tf.getText().length() == 0 )
          {
            owner.meldung( owner.ebus.getString( "Zulässige Zeichen:" ) + " <"
                    + zul_zeichen + ">" );
            return 1;
          }

          if( e.isShiftDown() )
          {
            int i;
            // Backwards from field 1 stops without rotation or in a master data mask; otherwise it
            // wraps to the last field and vorheriges_feld gets the anzahl_felder+1 marker.
            if( owner.aktuelles_feld == 1 )
              if( owner.ebus.rotate_fl == 0 || owner.stammdatenMaske != 0 )
                return 1;
              else
              {
                i = owner.anzahl_felder;
                owner.vorheriges_feld = owner.anzahl_felder + 1;
              }
            else
              i = owner.aktuelles_feld - 1;

            if( owner.pruefenDatum() == -1 )
              return 1;

            // back_fl 0 disables backward moves altogether.
            if( owner.ebus.back_fl == 0 )
              return 1;

            owner.variable_zuweisen( owner.aktuelles_feld );

            // Leaving backwards runs the field's macro on a thread with the target field: lists
            // and combos with code 6, edit fields with edit change 4, other fields only when exit
            // macros are enabled.
            if( (ef.typ == 'L' || ef.typ == 'M') &&
                    owner.ebus.gr_listbox_fl == 1 && macro_nach != 0 )
            {
              owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                      false, 1, 6, -1,
                      owner.aktuelles_feld );
              return 0;
            }

            if( (ef.typ == 'E' || owner.ebus.no_macro_on_exit_fl == 0)
                    && macro_nach != 0 )
            {
              int e_listbox_change_typ = -1;
              if( ef.typ == 'E' )
                e_listbox_change_typ = 4;

              owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                      false, 1, -1, e_listbox_change_typ,
                      owner.aktuelles_feld );
              return 0;
            }

            owner.feld_ansprung( i, true, false, i, 1, -1, null, null );
          }
          else
          {
            int i;
            if( owner.aktuelles_feld == owner.anzahl_felder )
            {
              // Forward from the last field wraps to field 1 with rotation (outside an
              // end-of-input walk) or in master data masks; otherwise it stays and ends any walk.
              if( owner.ebus.rotate_fl != 0 && ! owner.eingabeEnde
                      || owner.stammdatenMaske == 1 )
              {
                i = 1; //springt wieder zurück zum 1. Feld
                owner.vorheriges_feld = -1;
              }
              else
                i = owner.aktuelles_feld;
            }
            else
              i = owner.aktuelles_feld + 1;

            if( i == owner.aktuelles_feld &&
                    owner.eingabeEnde )
            {
              owner.eingabeEnde = false;
              owner.eingabeEnde_mouseEvent = null;
              owner.ebus.end_taste = 0;
            }

            // A bad date stops the move and re-enters the current field without macros and without
            // buffer replay.
            if( owner.pruefenDatum() == -1 )
            {
              owner.eingabeEnde = false;
              owner.eingabeEnde_mouseEvent = null;
              owner.ebus.end_taste = 0;
              owner.feld_ansprung( owner.aktuelles_feld, false, false, owner.aktuelles_feld, 0, 1, null, null );
              return 0;
            }

            owner.variable_zuweisen( owner.aktuelles_feld );

            if( ef.typ != 'R' && ef.typ != 'C' && ef.typ != 'B' &&
                    ef.typ != 'P' && macro_nach != 0 )
            {
              int e_listbox_change_typ = -1;
              int e_edit_change_typ = -1;
              // Lists and combos signal code 5 for Tab and 4 for Enter; Enter without
              // gr_listbox_fl does nothing further. Edit fields signal 3 for Tab and 2 for Enter.
              if( ef.typ == 'L' || ef.typ == 'M' )
                if( e.getKeyCode() == KeyEvent.VK_TAB )
                  e_listbox_change_typ = 5;
                else if( owner.ebus.gr_listbox_fl != 0 )
                  e_listbox_change_typ = 4;
                else
                  return 1;

              if( ef.typ == 'E' )
                if( e.getKeyCode() == KeyEvent.VK_TAB )
                  e_edit_change_typ = 3;
                else
                  e_edit_change_typ = 2;

              owner.markierungAus( ef );

              // The macro gets the next field and the list of entry macros
              // (macvor_naechstes_feld), and stv_write is the current field, so macro_run may save
              // the record.
              owner.macro_ausfuehren_thread( 1, owner.aktuelles_feld, macro_nach, i, 0, 0, 0,
                      true, 1, e_listbox_change_typ, e_edit_change_typ,
                      owner.aktuelles_feld );
              return 0;
            }

            // Without a macro, the record is saved at the last field of a master data mask;
            // declining keeps the focus here.
            if( owner.stvWriteIndexdatei( owner.aktuelles_feld ) == -1 )
              return 1;

            owner.feld_ansprung( i, true, false, i, 1, 1, null, null );
          }
          return 0;
        }

        // Down outside lists, combos and memos, Right on choice-type fields, or any key during an
        // end-of-input walk moves forward like Tab.
        if( e.getKeyCode() == KeyEvent.VK_DOWN &&
                ef.typ != 'L' && ef.typ != 'M' &&
                ( ef.typ != 'E' || ef.ta == null ) &&
                !e.isShiftDown()
                || e.getKeyCode() == KeyEvent.VK_RIGHT &&
                ( ef.typ == 'R' || ef.typ == 'C' ||
                        ef.typ == 'B' || ef.typ == 'P' ||
                        (ef.typ == 'M' && ! editierbar) ||
                        ef.typ == 'L' || ef.typ == 'O' ) &&
                !e.isShiftDown()
                || owner.eingabeEnde )
        {
          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          if( ( ef.typ == 'A' || ef.typ == 'a' ) && zul_zeichen.length() > 0
                  && ef.tf.getText().length() == 0
                  && zul_zeichen.indexOf( ' ' ) < 0 )
          {
            owner.meldung( owner.ebus.getString( "Zulässige Zeichen:" ) + " <"
                    + zul_zeichen + ">" );
            return 1;
          }

          int i;
          if( owner.aktuelles_feld == owner.anzahl_felder )
          {
            if( owner.ebus.rotate_fl != 0 && ! owner.eingabeEnde ||
                    owner.stammdatenMaske == 1 )
            {
              i = 1; //springt wieder zurück zum 1. Feld
              owner.vorheriges_feld = -1;
            }
            else
              i = owner.aktuelles_feld;
          }
          else
            i = owner.aktuelles_feld + 1;

          if( i == owner.aktuelles_feld &&
                  owner.eingabeEnde )
          {
            owner.eingabeEnde = false;
            owner.eingabeEnde_mouseEvent = null;
            owner.ebus.end_taste = 0;
          }

          e.consume();

          if( owner.pruefenDatum() == -1 )
          {
            owner.eingabeEnde = false;
            owner.eingabeEnde_mouseEvent = null;
            owner.ebus.end_taste = 0;
            owner.feld_ansprung( owner.aktuelles_feld, false, false, owner.aktuelles_feld, 0, 1, null, null );
            return 0;
          }

          if( ef.typ != 'R' && ef.typ != 'C' && ef.typ != 'B' &&
                  ef.typ != 'P' && ef.typ != 'H' && ef.typ != 'F' && macro_nach != 0 )
          {
            // During an end-of-input walk the change codes are set, and feld_ansprung runs this
            // field's exit macro and continues the walk towards field i.
            if( owner.eingabeEnde )
            {
              if( ef.typ == 'L' || ef.typ == 'M' )
                owner.ebus.e_listbox_change = 5;

              if( ef.typ == 'E' )
                owner.ebus.e_edit_change = 3;

              owner.feld_ansprung( owner.aktuelles_feld, false, true, i, 1, 1, null, null );
              return 0;
            }

            int e_listbox_change_typ = -1;
            int e_edit_change_typ = -1;
            if( ef.typ == 'L' || ef.typ == 'M' )
              e_listbox_change_typ = 5;

            if( ef.typ == 'E' )
              e_edit_change_typ = 3;

            owner.macro_ausfuehren_thread( 1, owner.aktuelles_feld, macro_nach, i, 0, 0, 0,
                    true, 1, e_listbox_change_typ,
                    e_edit_change_typ,
                    owner.aktuelles_feld );
            return 0;
          }

          owner.variable_zuweisen( owner.aktuelles_feld );

          if( owner.stvWriteIndexdatei( owner.aktuelles_feld ) == -1 )
            return 1;

          owner.markierungAus( ef );

          owner.feld_ansprung( i, true, false, i, 1, 1, null, null );
          return 0;
        }

        // Up outside lists, combos and memos, or Left on choice-type fields, moves backwards like
        // Shift+Tab. Up also sets ebus.back_taste.
        if( e.getKeyCode() == KeyEvent.VK_UP &&
                ef.typ != 'L' && ef.typ != 'M' &&
                ( ef.typ != 'E' || ef.ta == null ) &&
                !e.isShiftDown() ||
                ( e.getKeyCode() == KeyEvent.VK_LEFT &&
                        ( ef.typ == 'R' || ef.typ == 'C' ||
                                ef.typ == 'B' || ef.typ == 'P' ||
                                (ef.typ == 'M' && ! editierbar) ||
                                ef.typ == 'L' || ef.typ == 'O' ) &&
                        !e.isShiftDown() ) )
        {
          if( ef.typ == 'M' )
            ef.comb.hidePopup();

          int i;
          if( e.getKeyCode() == KeyEvent.VK_UP )
            owner.ebus.back_taste = 1;

          if( owner.aktuelles_feld == 1 )
            if( owner.ebus.rotate_fl == 0 || owner.stammdatenMaske != 0 )
              return 1;
            else
            {
              i = owner.anzahl_felder;
              owner.vorheriges_feld = owner.anzahl_felder + 1;
            }
          else
            i = owner.aktuelles_feld - 1;

          e.consume();

          if( owner.pruefenDatum() == -1 )
            return 1;

          if( owner.ebus.back_fl == 0 )
            return 1;

          owner.variable_zuweisen( owner.aktuelles_feld );
          if( ( ef.typ == 'L' || ef.typ == 'M' )
                  && owner.ebus.gr_listbox_fl == 1 && macro_nach != 0 )
          {
            owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                    false, 1, 6, -1, owner.aktuelles_feld );
            return 0;
          }
          if( (ef.typ == 'E' || owner.ebus.no_macro_on_exit_fl == 0)
                  && macro_nach != 0 )
          {
            int e_edit_change_typ = -1;
            if( ef.typ == 'E' )
              e_edit_change_typ = 4;

            owner.macro_ausfuehren_thread( 1, 0, macro_nach, i, 0, 0, 0,
                    false, 1, -1, e_edit_change_typ,
                    owner.aktuelles_feld );
            return 0;
          }
          owner.feld_ansprung( i, true, false, i, 1, -1, null, null );
          return 0;
        }

        if( e.getKeyCode() == KeyEvent.VK_ESCAPE )
        {
          e.consume();
          // home_fl 0 disables Escape.
          if( owner.ebus.home_fl == 0 )
            return 1;

          // Lists and combos with a macro, and edit fields (or any field when exit macros are
          // enabled), run their macro on a thread instead of closing the mask.
          if( ( ef.typ == 'L' || ef.typ == 'M' )
                  && macro_nach != 0
                  && owner.ebus.gr_listbox_fl == 1 )
          {
            // macro in eigenem thread
            final int i = owner.aktuelles_feld;
            Runnable eat =
                    new Runnable()
                    {
                      public void run()
                      {
                        owner.macro_ausfuehren( 1, macro_nach, 0, 1, 0, 0,
                                false, 0, 1, 6, -1, -1,
                                i );
                      }
                    };
            new Thread( eat ).start();
            return 1;
          }

          if( ( ef.typ == 'E' || owner.ebus.no_macro_on_exit_fl == 0 )
                  && macro_nach != 0 )
          {
            // macro in eigenem thread
            final int i = owner.aktuelles_feld;
            Runnable eat =
                    new Runnable()
                    {
                      public void run()
                      {
                        owner.macro_ausfuehren( 1, macro_nach, 0, 1, 0, 0,
                                false, 0, 1, -1, -1, -1,
                                i );
                      }
                    };
            new Thread( eat ).start();
            return 1;
          }

          // A page of a non-waiting tab control is not closed by Escape.
          if( owner.ebusTabcon != null && owner.ebusTabcon.warten == 0 )
            return 1;

          owner.maskeBeenden( 1, null );
          return 1;
        }
      }

      // Keys handled by the component itself end with a buffer replay.
      if( macro_gestartet == 0 )
      {
        synchronized (owner.macro_sync)
        {
          owner.ebus.tastaturPufferVerarbeiten( ef.feldcomp );
        }
        return 1;
      }
      return 0;
    }


    /**
     * KEY_TYPED is swallowed while a macro runs or when keyPressed put this key into the buffer,
     * so the character is not inserted now and again on replay.
     */
    public void keyTyped(KeyEvent e)
    { synchronized(macro_sync)
      { if (macro_laeuft || taste_gepuffert)
          e.consume();
        else
          ebus.setKeyState(e);
      }
    }


    public void keyReleased(KeyEvent e)
    { EbusField f_eb_fd;

      ebus.setKeyState(e);

      f_eb_fd = this;

      if (f_eb_fd.typ == 'C')
      {
        // The yes character checks a check box, the no character unchecks it; then its macro runs
        // or its value is stored, and autoende moves on. Space is left to the check box, which
        // toggles itself.
        if (Character.toUpperCase(e.getKeyChar()) ==
            Character.toUpperCase(ebus.eb_check_y) &&
            e.getKeyChar() != ' ')
        { e.consume();
          f_eb_fd.cb.setSelected(true);

          if (macro_nach != 0)
            macro_ausfuehren(0,
                             macro_nach,
                             aktuelles_feld,
                             0,
                             0,
                             0,
                             false,
                             0,
                             1,
                             1,
                             -1,
                             -1,
                             aktuelles_feld);
          else
            variable_zuweisen(aktuelles_feld);
          if (autoende == 'J')
            naechstesFeld(true, false);
          return;
        }

        if (Character.toUpperCase(e.getKeyChar()) ==
            Character.toUpperCase(ebus.eb_check_n) &&
            e.getKeyChar() != ' ')
        { e.consume();
          f_eb_fd.cb.setSelected(false);

          if (macro_nach != 0)
            macro_ausfuehren(0,
                             macro_nach,
                             aktuelles_feld,
                             0,
                             0,
                             0,
                             false,
                             0,
                             1,
                             1,
                             -1,
                             -1,
                             aktuelles_feld);
          else
            variable_zuweisen(aktuelles_feld);
          if (autoende == 'J')
            naechstesFeld(true, false);
          return;
        }

        if (e.getKeyChar() == ' ')
        { if (autoende == 'J')
            naechstesFeld(true, false);
          return;
        }
      }

      // Auto end: a printable key that fills a text field to max_len with the caret at the end
      // moves on.
      if (autoende == 'J')
      {
        if (f_eb_fd.tf != null &&
            (e.getKeyChar() > 31 && e.getKeyChar() < 256) &&
            f_eb_fd.tf.getCaretPosition() == max_len &&
            f_eb_fd.tf.getText().length() == max_len)
        { variable_zuweisen(aktuelles_feld);

          // Non-date numeric fields move on only when the format has a '$' or the text does not
          // start with '0'. Example: format "####" with text "0123" stays.
          if (f_eb_fd.typ == 'N' && f_eb_fd.datums_feld == 0)
          { if (f_eb_fd.formatstring.indexOf("$") >= 0 ||
                f_eb_fd.tf.getText().charAt(0) != '0')
              naechstesFeld(true, true);
          }
          else
            naechstesFeld(true, true);
        }

        // A memo area moves on when its text length reaches max_len.
        if (f_eb_fd.ta != null &&
            (e.getKeyChar() > 31 && e.getKeyChar() < 256) &&
            f_eb_fd.ta.getText().length() == max_len)
        { variable_zuweisen(aktuelles_feld);

          naechstesFeld(true, true);
        }
      }
    }


    public void actionPerformed(ActionEvent e)
    { int feldnr = 1;
      if (! maske_gestartet)
        return;
      boolean asynchron = async_aufruf(this);
      // Combo boxes store the value and start the macro asynchronously with change code 1, and
      // again with code 9 when bit 0x10 of the modifiers is set.
      if (typ == 'M')
      { feldvar_zuweisen();
        if (macro_nach > 0)
          async_macro_ausfuehren(0, macro_nach, 1, aktuelles_feld);
        if ((e.getModifiers() & 0x10) == 0)
          return;
        if (macro_nach > 0)
          async_macro_ausfuehren(0, macro_nach, 9, aktuelles_feld);
        return;
      }
      for (int i = 0; i < anzahl_felder; i++)
      { if ((EbusField) felder.elementAt(i) == this)
        { variable_zuweisen(i + 1);
          feldnr = i + 1;
          break;
        }
      }
      // Continues only for non-choice types, for asynchronous fields, or when bit 0x10 of the
      // modifiers is clear; otherwise only the value has been stored.
      if (typ != 'B' && typ != 'P' && typ != 'R' && typ != 'C' ||
          asynchron ||
          (e.getModifiers() & 0x10) == 0)
      { synchronized(macro_sync)
        { if (macro_laeuft)
          { if (! asynchron)
            { // nach Ende des laufenden Macros auf das aktuelle Feld zurueck
              // Not asynchronous during a macro: a thread waits for the macro to end and then puts
              // the focus back on the field that was current.
              final int f_aktuelles_feld = aktuelles_feld;
              new Thread(new Runnable()
              { public void run()
                { try
                  { synchronized(macro_sync)
                    { if (macro_laeuft)
                        macro_sync.wait();
                    }
                  }
                  catch (InterruptedException ex)
                  { return;
                  }
                  SwingUtilities.invokeLater(new Runnable()
                  { public void run()
                    { feldFocus(f_aktuelles_feld, 1);
                    }
                  });
                }
              }).start();
              return;
            }
            if (asynchron && macro_nach != 0)
            { async_macro_ausfuehren(0, macro_nach, -1, aktuelles_feld);
              return;
            }
            // Radio and combo fields are set back to their last values, undoing the user's change
            // made during the macro.
            if (typ == 'R')
            { for (int i = 0; i < anzahl_felder; i++)
              { EbusField ef = (EbusField) felder.elementAt(i);
                if (ef.typ == 'R' && ef.varname.equals(varname))
                  setText(i + 1, ef.aktueller_wert);
              }
            }
            if (typ == 'M')
            { for (int i = 0; i < anzahl_felder; i++)
              { if ((EbusField) felder.elementAt(i) == this)
                  setText(i + 1, aktueller_wert);
              }
            }
            return;
          }
        }
        // Clicking a field further down with checkfields active does not jump: mode 1 starts an
        // end-of-input walk to that field from the current one, other modes ignore the click.
        if (feldnr > aktuelles_feld &&
            ebus.checkfields_fl != 0 &&
            typ != 'P' &&
            (typ != 'B' && typ != 'C' && typ != 'R' && typ != 'O' || ebus.button_fl != 0))
        { if (ebus.checkfields_fl == 1)
          { eingabeEnde = true;
            eingabeEnde_feldnr = feldnr;
            feld_ansprung(aktuelles_feld, false, false, aktuelles_feld, 0, 1, null, null);
          }
          return;
        }
        // Example: clicking button field 5 while field 2 is current, with button_fl 0, calls
        // feld_ansprung(5, true, true, 2, ...). That runs field 5's entry and exit macros and
        // returns the focus to field 2.
        boolean macro_vorher = false;
        boolean macro_nachher = false;
        int feldnr_nach = feldnr;
        int puffer_holen = 0;
        if (feldnr != aktuelles_feld)
        { macro_vorher = true;
          puffer_holen = 1;
        }
        if (typ == 'C' || typ == 'R' || typ == 'O' || typ == 'B' || typ == 'P')
        { macro_nachher = true;
          puffer_holen = 1;
          if (ebus.button_fl == 0)
            feldnr_nach = aktuelles_feld;
        }
        int richtung = 1;
        if (feldnr < aktuelles_feld)
          richtung = -1;
        // The key macros in force now are restored once the jump is done.
        String onKeyMacros = getOnKeyMacros();
        feld_ansprung(feldnr, macro_vorher, macro_nachher, feldnr_nach, puffer_holen, richtung, onKeyMacros, null);
        return;
      }
    }


    public void focusGained(FocusEvent e)
    { EbusField f_eb_fd;
      EbusField ef;
      f_eb_fd = this;

      if (maske_beendet)
        return;

      // While a Selecta cell editor runs in the current field, it keeps the focus and nothing else
      // is done.
      if ((aktuelles_feld > 0) &&
          (f_eb_fd.typ == 'A' || f_eb_fd.typ == 'a' ||
           f_eb_fd.typ == 'N' || f_eb_fd.typ == 'E' ||
           ! async_aufruf(this)))
      { ef = (EbusField) felder.elementAt(aktuelles_feld - 1);
        if (ef.typ == 'S' && ef.ebusSelecta != null)
        { if (ef.ebusSelecta.selaedit_laeuft)
            ef.ebusSelecta.focusTextfield_later();
          // dann kehre ich sofort um
          return;
        }
      }

      // Records the split handle of this mask, or of its tab control, for the runtime.
      if (ebusTabcon != null)
      { if (ebusTabcon.splithandle > 0)
          ebus.e_splithandle = ebusTabcon.splithandle;
        else
          ebus.e_splithandle = 0;
      }
      else
      { if (splithandle > 0)
          ebus.e_splithandle = splithandle;
        else
          ebus.e_splithandle = 0;
      }
      ebus.setzeOnEventMacros();
      // Standard icons follow the focused field when it is changeable: 7 end of input, 1 and 2
      // browsing for index file fields, 3 and 4 clearing and cutting for text types, 5 master
      // data.
      if (f_eb_fd.aenderbar != 'N')
      { if (ebus.end_fl == 1)
          ebus.enableStandardIcon(7, 0);
        else
          ebus.disableStandardIcon(7, 0);
      }
      if (f_eb_fd.aenderbar != 'N')
      { if (f_eb_fd.dateifeld == 1 && ebus.eb_enab[3] == 1) {
          ebus.enableStandardIcon(1, 0);
          ebus.enableStandardIcon(2, 0);
        }
        else {
          ebus.disableStandardIcon(1, 0);
          ebus.disableStandardIcon(2, 0);
        }
      }

      if (f_eb_fd.aenderbar != 'N')
      { if (f_eb_fd.typ == 'B' || f_eb_fd.typ == 'P' || f_eb_fd.typ == 'C' ||
            f_eb_fd.typ == 'R' || f_eb_fd.typ == 'L' || f_eb_fd.typ == 'O' ||
           (f_eb_fd.typ == 'M' && ! f_eb_fd.editierbar)
           )
        { ebus.disableStandardIcon(3, 0);
          ebus.disableStandardIcon(4, 0);
        }
        else
        { if (ebus.eb_enab[5] == 0)
            ebus.disableStandardIcon(3, 0);
          else
            ebus.enableStandardIcon(3, 0);
          if (ebus.eb_enab[6] == 0)
            ebus.disableStandardIcon(4, 0);
          else
            ebus.enableStandardIcon(4, 0);
        }
      }
      if (f_eb_fd.aenderbar != 'N')
      { if (stammdatenMaske == 1 && ebus.eb_enab[7] == 1)
          ebus.enableStandardIcon(5, 0);
        else
          ebus.disableStandardIcon(5, 0);
      }

      // A combo box opened by the mouse runs its macro asynchronously with change code 8 after
      // taking the focus.
      if (f_eb_fd.aenderbar != 'N')
      { if (typ == 'M' && comb.aufklappen)
        { comb.aufklappen = false;
          if (macro_nach != 0)
          { int feldnr = getFieldNumber(f_eb_fd);
            feldFocus(feldnr, 0);
            try
            { feldvar_zuweisen();
              async_macro_ausfuehren(0,
                                     macro_nach,
                                     8,
                                     aktuelles_feld);
            }
            catch (Exception ex)
            { ebus.exception(ex);
            }
          }
        }
      }

      // A page of a non-waiting tab control makes the tab control field current in its host mask.
      if (tabcontrolNr > 0)
      { if (ebusTabcon != null && ebusTabcon.warten == 0)
        { for (int i = 0; i < ebusTabcon.ebusmask.anzahl_felder; i++)
          { ef = (EbusField) ebusTabcon.ebusmask.felder.elementAt(i);
            if (ef == ebusTabcon.ebusfield)
              ebusTabcon.ebusmask.aktuelles_feld = i + 1;
          }
        }
      }
      // Stores the current field's value, which is the field that had the focus before when focus
      // moved without a jump.
      variable_zuweisen(aktuelles_feld);
      if (! ebus.mouse_in_menue &&
          ! ebus.menue_ist_aktiv)
        ebus.menueSchliessen(e.getComponent());

      // While the runtime waits for a character, icons are shown later on the event thread.
      if (ebus.wartenGetchar && ! ebus.no_mainframe)
      { // Icons erst spaeter anzeigen
        SwingUtilities.invokeLater(new Runnable()
        { public void run()
          { if (ebusSelecta == null)
              showIcons();
            else if (ebusSelecta.selaedit_laeuft)
              ebusSelecta.showOnKeyIcons();
            else
              ebusSelecta.showOnEventIcons();
          }
        });
        return;
      }
      if (f_eb_fd.ebusSelecta == null)
        showIcons();
      else if (f_eb_fd.ebusSelecta.selaedit_laeuft)
      { f_eb_fd.ebusSelecta.showOnKeyIcons();
      }
      else
        f_eb_fd.ebusSelecta.showOnEventIcons();
    }


    /**
     * Losing the focus stores the current field's value.
     */
    public void focusLost(FocusEvent e)
    { variable_zuweisen(aktuelles_feld);
    }
  } // class EbusField


  /**
   * Shows a value in field fieldNr by type. letzte_zuweis is cleared so the next variable_zuweisen
   * compares afresh. The field is re-highlighted if it is the highlighted one.
   */
  public void setText2(int fieldNr, Object value)
  {
    int i;
    char hotkey = 0;
    String buttext;
    String zustext;
    String gabetz = "";

    EbusField f_ef = (EbusField) felder.elementAt(fieldNr-1);
    if (f_ef.textfeld == 1) return;

    f_ef.letzte_zuweis = 0;
    if (f_ef.typ == 'N')
    {
      // Numeric strings without a point carry nks implied decimals. Example: nks 2 turns "12345"
      // into "123.45" and "5" into ".05". If parsing fails, leading zeros are stripped and it is
      // tried again; failing that, 0 is shown.
      if (value.getClass().getName().equals("java.lang.Double"))
      {
        setTextDouble(fieldNr, (Double)value);
        return;
      }
      buttext = (String)value;
      String s = buttext;

      // Nachkommastellen durch Dezimalpunkt abtrennen
      if (f_ef.nks > 0)
      {
        while (s.length() < f_ef.nks)
          s = "0" + s;
        s = s.substring(0, s.length() - f_ef.nks) +
            "." + s.substring(s.length() - f_ef.nks);
      }

      try
      {
        setTextDouble(fieldNr, new Double(s));
        return;
      } catch(Exception e) {}

      // fuehrende Nullen entfernen und erneut versuchen
      for (i=0;i<s.length();)
        if ((s.length() > f_ef.nks) &&
            (s.charAt(0) == '0')) s = s.substring(1); else break;
      try
      {
        setTextDouble(fieldNr, new Double(s));
        return;
      } catch(Exception e) { s = "0"; }
      setTextDouble(fieldNr, new Double(s));
      return;
    }

    // Menu oder Button
    if (value.getClass().getName().equals("EbusObject"))
    {
      // An EbusObject carries the value in variable and a caption in bezeichnung, whose '&' marks
      // the mnemonic as for labels.
      EbusObject eo = (EbusObject)value;
      buttext = eo.variable;
      gabetz = eo.bezeichnung;
      String mm = "&";
      int mi = gabetz.indexOf(mm);
      if ((mi >= 0) &&
          (mi == gabetz.length() - 1))
      {
        gabetz = gabetz.substring(0, mi);
        mi = -1;
      }
      if (mi >= 0)
      {
        hotkey =
          Character.toUpperCase(gabetz.charAt(mi+1));
      }
      if (mi >= 0)
      {
        gabetz = gabetz.substring(0, mi) + gabetz.substring(mi+1);
      }
    } else
    {
      buttext = (String)value;
    }

    zustext = EbusStatic.__loeblank(buttext);

    // aktueller_wert follows the shown text.
    f_ef.aktueller_wert = zustext;

    // Label
    if (f_ef.typ == 'T')
    {
      // Labels handle '&' the same way: a trailing '&' is dropped, otherwise the next character
      // becomes the mnemonic.
      String mz = "&";
      int mi = zustext.indexOf(mz);
      if ((mi >= 0) &&
          (mi == zustext.length() - 1))
      {
        zustext = zustext.substring(0, mi);
        mi = -1;
      }
      if (mi >= 0)
      {
        hotkey =
          Character.toUpperCase(zustext.charAt(mi+1));
      }
      if (mi >= 0)
      {
        zustext = zustext.substring(0, mi) + zustext.substring(mi+1);
      }
    }

    switch(f_ef.typ)
    {
      case'A':
      case'a':
           if (!(f_ef.tf.getText().equals(zustext)))
           {
             // zul_zeichen is emptied during setText so the document accepts any character. The
             // caret is reset first if it lies beyond the new text. Colours are restored unless
             // the field is current and bit 0x80 is set.
             String ss = f_ef.zul_zeichen;
             f_ef.zul_zeichen = "";
             if (f_ef.tf.getCaretPosition() > zustext.length())
               f_ef.tf.setCaretPosition(0);
             f_ef.tf.setText(zustext);
             f_ef.zul_zeichen = ss;
           }

           // restore line and field color
           if ((fieldNr != aktuelles_feld) ||
               ((hilitemode & 128) == 0))
           if (f_ef.typ == 'A')
             ((EbusTextField)f_ef.tf).setStandardColor(); else
             ((EbusPasswordField)f_ef.tf).setStandardColor();
           break;

      case'M':
           if (!(f_ef.comb.getSelectedItem() != null &&
                 f_ef.comb.getSelectedItem().equals(value)))
           {
             // The action listener is removed while selecting, so the program's value starts no
             // macro; an unknown value leaves no selection.
             f_ef.comb.removeActionListener(f_ef);
             boolean find = false;
             int count = f_ef.comb.getItemCount();
             for (i=0;i<count;i++)
             {
               if (((String)value).equals(f_ef.comb.getItemAt(i).toString()))
               {
                 find = true;
                 f_ef.comb.setSelectedIndex(i);
                 break;
               }
             }
             if (!find)
             {
               f_ef.comb.setSelectedIndex(-1);
             }
             f_ef.comb.addActionListener(f_ef);
           }

           if (f_ef.editierbar)
           {
             if (!(f_ef.editor.getText().equals(zustext)))
             {
               String ss = f_ef.zul_zeichen;
               f_ef.zul_zeichen = "";
               f_ef.editor.setText(zustext);
               f_ef.zul_zeichen = ss;
             }
           }
           break;

      case'T':
           if (!(f_ef.la.getText().equals(zustext)))
           {
             f_ef.la.setText(zustext);
             f_ef.la.setDisplayedMnemonic(hotkey);
           }
           break;

      case'F': // Formular
               break;

      case'H': // HTML-Browser
               try
               {
               // A name whose first ':' lies after position 1, or an empty one, is used as a URL;
               // other names, including drive paths like "C:", are file paths. The page loads on
               // the event thread, and the field's macro is queued after it with its return code
               // copied.
               String f_name = ((String)value).trim();
               final URL f_url = f_name.indexOf(':') > 1 || f_name.length() == 0 ? new URL(f_name) : new java.io.File(f_name).toURI().toURL();
               final EbusField f_ef2 = f_ef;
               SwingUtilities.invokeLater(new Runnable() {
                 public void run() {
                 try
                 {
                   f_ef2.html_browser.setPage(f_url);
                 } catch(Exception ex) {}
               } } );
               if (f_ef.macro_nach != 0)
               {
                 int f_nr = f_ef.macro_nach;
                 int akt_feld = aktuelles_feld;
                 SwingUtilities.invokeLater(new Runnable() {
                   public void run() {
                   macro_ausfuehren(0, f_nr,
                                     -1, 0,
                                    0,
                                    1, false,
                                    0, 0,
                                    1, -1,
                                    -1, akt_feld);
                 } } );
               }
               } catch(Exception ex) {}
               break;

      case'L':
           if (!(f_ef.lb.getSelectedValue() != null &&
                 f_ef.lb.getSelectedValue().equals(value)))
           {
             // Selects and scrolls to the value. The background follows the runtime's field colour
             // unless the field has its own.
             f_ef.lb.setSelectedValue(value, true);
             f_ef.lb.ensureIndexIsVisible(f_ef.lb.getSelectedIndex());
           }
           if ((ebus.eb_field_backcolor != null) &&
               (f_ef.field_background == null))
             f_ef.lb.setBackground(ebus.eb_field_backcolor);
           else
             f_ef.lb.setBackground(f_ef.default_background);
           break;

      case'B':
      case'P':
           if (!(f_ef.bu.buttonText1.equals(zustext)))
             f_ef.bu.setButtonText(zustext);
           break;

      case'C':
           f_ef.cb.removeActionListener(f_ef);
           // Checked when the first character equals eb_check_y; an empty value counts as " ".
           String fg = zustext;
           if (fg.length() == 0) fg = " ";
           if (fg.charAt(0) == ebus.eb_check_y)
             f_ef.cb.setSelected(true); else
             f_ef.cb.setSelected(false);
           if (value.getClass().getName().equals("EbusObject") &&
               !(f_ef.cb.getText().equals(gabetz)))
           {
             // An EbusObject also replaces the caption and mnemonic and resizes the component.
             f_ef.cb.setText(gabetz);
             f_ef.cb.setGap();
             f_ef.cb.setMnemonic((int) hotkey);
             f_ef.cb.setSize(f_ef.cb.getPreferredSize());
           }
           f_ef.cb.addActionListener(f_ef);
           break;

      case'E':
           if (f_ef.ta != null)
           {
             if (!(f_ef.ta.getText().equals(zustext)))
             {
               String ss = f_ef.zul_zeichen;
               f_ef.zul_zeichen = "";
               f_ef.ta.setText(zustext);
               if (f_ef.ta.getCaretPosition() > zustext.length())
                 f_ef.ta.setCaretPosition(0);
               f_ef.zul_zeichen = ss;
             }
             if ((fieldNr != aktuelles_feld) ||
                 ((hilitemode & 16) == 0))
             {
               if ((ebus.eb_field_textcolor != null) &&
                   (f_ef.field_foreground == null))
                 f_ef.ta.setForeground(ebus.eb_field_textcolor);
               else
                 f_ef.ta.setForeground(f_ef.default_foreground);
               if ((ebus.eb_field_backcolor != null) &&
                   (f_ef.field_background == null))
                 f_ef.ta.setBackground(ebus.eb_field_backcolor);
               else
                 f_ef.ta.setBackground(f_ef.default_background);
             }
           }
           if (f_ef.tf != null)
           {
             if (!(f_ef.tf.getText().equals(zustext)))
             {
               String ss = f_ef.zul_zeichen;
               f_ef.zul_zeichen = "";
               if (f_ef.tf.getCaretPosition() > zustext.length())
                 f_ef.tf.setCaretPosition(0);
               f_ef.tf.setText(zustext);
               f_ef.zul_zeichen = ss;
             }
             if ((fieldNr != aktuelles_feld) ||
                 ((hilitemode & 8) == 0))
               ((EbusTextField)f_ef.tf).setStandardColor();
           }
           break;

      case'O':
           int scrollval = 0;
           // Unparsable text gives 0; the value is clamped to the bar's minimum and maximum.
           try
           {
             scrollval = new Integer(zustext).intValue();
           } catch(Exception ex) {}
           if (scrollval < f_ef.sb.getMinimum())
             scrollval = f_ef.sb.getMinimum();
           if (scrollval > f_ef.sb.getMaximum())
             scrollval = f_ef.sb.getMaximum();
           f_ef.sb.setValue(scrollval);
           break;

      case'R':
           if (value.getClass().getName().equals("EbusObject") &&
               !(f_ef.rb.getText().equals(gabetz)))
           {
             f_ef.rb.setText(gabetz);
             f_ef.rb.setGap();
             f_ef.rb.setMnemonic((int) hotkey);
             f_ef.rb.setSize(f_ef.rb.getPreferredSize());
           }
           // Selected when the first character equals the first character of zul_zeichen.
           String fgo = zustext;
           String fgu = f_ef.zul_zeichen;
           if (fgo.length() == 0) fgo = " ";
           if (fgo.charAt(0) == fgu.charAt(0))
             f_ef.rb.setSelected(true); else
             f_ef.rb.setSelected(false);
           break;

      default: return;
    }
    if (fieldNr == hilite_feld)
      feldfarbe_setzen(f_ef);
  }

  public void __setcol(int col)
  {
    // col is 1-based and is clamped to 0..text length before the caret moves. Example: col 0 gives
    // 0; col 99 on "abc" gives 3.
    EbusField f_ef = (EbusField) felder.elementAt(aktuelles_feld-1);
    col--;
    if (col < 0) col = 0;

    if ((f_ef.typ == 'N') ||
        (f_ef.typ == 'A') ||
        (f_ef.typ == 'a'))
    {
      if (col > f_ef.tf.getText().length())
        col = f_ef.tf.getText().length();
      f_ef.tf.setCaretPosition(col);

    } else if (f_ef.typ == 'E')
    {
      if (f_ef.ta != null)
      {
        if (col > f_ef.ta.getText().length())
          col = f_ef.ta.getText().length();
        f_ef.ta.setCaretPosition(col);
      }
      if (f_ef.tf != null)
      {
        if (col > f_ef.tf.getText().length())
          col = f_ef.tf.getText().length();
        f_ef.tf.setCaretPosition(col);
      }

    } else if ((f_ef.typ == 'M') &&
               (f_ef.editierbar))
    {
      if (col > f_ef.editor.getText().length())
        col = f_ef.editor.getText().length();
      f_ef.editor.setCaretPosition(col);
    }
  }

  public void setTextDouble(int fieldNr, Double d)
  {
    int i;
    String h;
    EbusField f_ef;

    // Field numbers beyond anzahl_felder are ignored.
    if (fieldNr > anzahl_felder) return;

    f_ef = (EbusField) felder.elementAt(fieldNr-1);

    h = "0";
    if ((f_ef.typ == 'N') &&
        (f_ef.datums_feld == 0))
    {
      if (d.doubleValue() != 0)
      {
        // Beyond 9,999,999 the value is formatted through BigDecimal, rounded half-up to nks
        // decimals, because Double.toString switches to exponent notation from 10^7 on. Smaller
        // values use String.valueOf.
        if (Math.abs(d.doubleValue()) > 9999999.0)
        {
          h = new java.math.BigDecimal(Double.toString(d.doubleValue())).
                                  setScale(f_ef.nks, java.math.BigDecimal.ROUND_HALF_UP).
                                  toString();
        } else
        {
          h = String.valueOf(d.doubleValue());
        }

          // wenn noetig Punkte beseitigen
          if ((i = h.indexOf(".")) >= 0)
          {
            // Nachkomma
            if (f_ef.nks == 0)
            {
              // The '.' is replaced by dezimal_punkt_str and the decimals are cut, not rounded, to
              // nks; nks 0 drops them. Example: 3.14159 with nks 2 and "," gives "3,14".
              h = h.substring(0, i);
            } else
            {
              String t = h.substring(i+1);
              if (t.length() > f_ef.nks)
                t = t.substring(0, f_ef.nks);
              h = h.substring(0, i) + ebus.dezimal_punkt_str + t;
            }
          }
      }

      // Overlong results keep their rightmost max_len characters, so "123456" with max_len 5
      // becomes "23456".
      if (h.length() > f_ef.max_len)
        h = h.substring(h.length() - f_ef.max_len);

      if (!(f_ef.tf.getText().equals(h)))
      {
        String ss = f_ef.buttatt;
        // The first character of buttatt is 'J' during setText and restored afterwards.
        f_ef.buttatt = "J" + ss.substring(1);
        if (f_ef.tf.getCaretPosition() > h.length())
          f_ef.tf.setCaretPosition(0);
        f_ef.tf.setText(h);
        f_ef.buttatt = ss;
      }
      f_ef.tf.setCaretPosition(f_ef.tf.getText().length());
    }
    if ((f_ef.typ == 'N') &&
        (f_ef.datums_feld == 1))
    {
      // Zero dates show as empty unless zerodate_fl is set; other dates are formatted by
      // datumLocale.
      if ((ebus.zerodate_fl == 0) &&
          (d.doubleValue() == 0)) f_ef.tf.setText(""); else
        f_ef.tf.setText(ebus.datumLocale(1, d, f_ef.feldlaenge-2));
      f_ef.tf.setCaretPosition(f_ef.tf.getText().length());
    }
    f_ef.aktueller_wert = f_ef.tf.getText();
    if ((fieldNr != aktuelles_feld) ||
        ((hilitemode & 128) == 0))
    ((EbusTextField)f_ef.tf).setStandardColor();
  }

  /**
   * Type 1 focuses the current field and shows its combo list, type 0 hides it; other field types
   * are left alone.
   */
  public void __showdropdown(int f_typ)
  {
    EbusField f_ef = (EbusField) felder.elementAt(aktuelles_feld-1);

    if (f_typ == 1) feldFocus(aktuelles_feld, 0);

    Runnable r = new Runnable()
    {
      int f_typ;
      EbusField f_ef;

      public void run()
      {
        if (f_ef.typ == 'M')
        {
          if (f_typ == 0) f_ef.comb.hidePopup(); else
          {
            ebus.__sleep(50);
            f_ef.comb.showPopup();
          }
        }
      }

      // init hands field and type to the anonymous Runnable, which cannot take constructor
      // arguments.
      public Runnable init(EbusField f_ef, int f_typ)
      {
        this.f_ef = f_ef;
        this.f_typ = f_typ;
        return(this);
      }

    }.init(f_ef, f_typ);

    // The pauses before queuing and before showing let the focus change settle first.
    ebus.__sleep(100);
    SwingUtilities.invokeLater(r);
  }

  public Border rahmen(int i)
  {
    Border b = null;
    switch(i)
    {
      // 01 is an octal literal equal to 1, a black line. 10 raised, 11 lowered, 12 etched, 13
      // raised around lowered; anything else gives an empty border.
      case 01: b = BorderFactory.createLineBorder(Color.black); break;
      case 10: b = BorderFactory.createRaisedBevelBorder(); break;
      case 11: b = BorderFactory.createLoweredBevelBorder(); break;
      case 12: b = BorderFactory.createEtchedBorder(); break;
      case 13: b = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                                                      BorderFactory.createLoweredBevelBorder()); break;
      default: b = BorderFactory.createEmptyBorder(); break;
    }
    return(b);
  }

  public void alleBoxen(Vector vector)
  {
    int i;
    // All addfields are refreshed from their variables before the boxes are added.
    display(0, "");
    for (i = 0; i < vector.size(); i++)
    {
      EbusBoxData ebusboxdata = (EbusBoxData)vector.elementAt(i);
      addBox(ebusboxdata.boxattr, ebusboxdata.boxueb, ebusboxdata.varNr);
    }
  }

  public void addBox(String boxattr, String s, int varNr)
  {
    int pcbox1fr = 0;
    int pcbox3fr = 0;
    int pcbox4fr = 0;

    // boxattr holds start row at 0-1, start column at 2-4, end row at 5-6 and end column at 7-9;
    // spans are end minus start plus one, so rows 3 to 10 give 8. Colours at 22, 25 and 28, shadow
    // length at 12, spacing at 17-20, title flag at 21.
    int boxzeile = ebus.__getint(boxattr, 0, 2);
    int boxspalte = ebus.__getint(boxattr, 2, 3);
    int boxbreite = ebus.__getint(boxattr, 5, 2) - boxzeile + 1;
    int boxhoehe = ebus.__getint(boxattr, 7, 3) - boxspalte + 1;
    int col = ebus.__getint(boxattr, 22, 3);
    int bkgcol = ebus.__getint(boxattr, 25, 3);
    int shdwcol = ebus.__getint(boxattr, 28, 3);
    int shdwlen = ebus.__getint(boxattr, 12, 1);
    int space = ebus.__getint(boxattr, 17, 4);
    String s2 = EbusStatic.__loeblank(s);
    char gabetz = boxattr.charAt(21);
    // The border style is the two-digit number formed from the characters at 15 and 11.
    String borderstyle = boxattr.substring(15, 16) +
                         boxattr.substring(11, 12);
    int bs = ebus.__getint(borderstyle, 0, 2);
    if (box_style >= 0) bs = box_style;

    if (boxattr.charAt(13) == 'J')
      pcbox1fr = 1;
    if (boxattr.charAt(14) == 'J')
      pcbox3fr = 1;
    if (boxattr.charAt(16) == 'J')
      pcbox4fr = 1;

    EbusBox ebusbox;
    ebusbox = new EbusBox(boxzeile, boxspalte, boxbreite, boxhoehe,
                           s2, gabetz, bs,
                           pcbox1fr, pcbox3fr, pcbox4fr,
                           shdwlen, space,
                           col, bkgcol, shdwcol, ebus, ebusmask,
                           box_font,
                           box_extent_hori, box_extent_verti,
                           varNr);

    // The box is its own layout constraint for EbusLayout.
    panel.add(ebusbox, ebusbox);
    boxen.add(ebusbox);
  }

  public void add(Vector v)
  {
    int i;

    for (i = 0; i < v.size(); i++)
    {
      // Elements are added in order: field descriptions as fields, text descriptions as labels.
      if (v.elementAt(i) instanceof EbusMaskAddField)
      {
        EbusMaskAddField y = (EbusMaskAddField)v.elementAt(i);
        add(false, y.typ, y.zeile, y.spalte, y.hoehe, y.breite, y.eingabe_anz,
            y.stringatt, y.name, y.varname, y.format, y.zul_zeich, y.buttatt,
            y.tooltip, y.macro_vor, y.macro_nach, y.idateiNr, y.key_bl, y.varNr, y.indexNr);
      } else if (v.elementAt(i) instanceof EbusMaskAddText)
      {
        EbusMaskAddText a = (EbusMaskAddText)v.elementAt(i);
        add(a.zeile, a.spalte, a.breite, a.text);
      }
    }
  }

  public void add(boolean addfield, char typ, double zeile, double spalte,
                  double hoehe, double breite, int eingabe_anz,
                  String stringatt, String name, String varname, String format,
                  String zul_zeich, String buttatt, String tooltip,
                  int macro_vor, int macro_nach, int idateiNr, int key_bl,
                  int varNr, int indexNr)
  {
    EbusField f_ef = new EbusField(this, addfield, typ, zeile, spalte, hoehe,
                                   breite, eingabe_anz, stringatt,
                                   name, varname, format, zul_zeich, buttatt,
                                   tooltip, macro_vor, macro_nach, idateiNr,
                                   key_bl, varNr, indexNr);
    // Input fields are inserted at position anzahl_felder, ahead of any labels, so field numbers
    // stay contiguous. original_feldnr records that position.
    felder.insertElementAt(f_ef, anzahl_felder);
    anzahl_felder++;
    f_ef.original_feldnr = anzahl_felder;

    // An addfield becomes visible at once and the panel is laid out again.
    if (addfield)
    {
      f_ef.feldcomp2.setVisible(true);
      panel.validate();
    }
  }

  public void add(double aktuellezeile, double zeilenpos,
                  double feldlaenge, String buttext)
  {
    // bei CR,TAB oder NL auf Space setzen und in eine EbusPaintObject einsetzen
    for (int i=0;i<buttext.length();i++)
    {
      char ch = buttext.charAt(i);
      // Control characters become spaces, each remembered as a paint object at its column. Leading
      // spaces then shift the start column, so "  Name" at column 4 becomes "Name" at column 6.
      if (ch < 32)
      {
        buttext = buttext.substring(0, i) + " " + buttext.substring(i+1);
        EbusPaintObject ebuspaintobject;
        ebuspaintobject = new EbusPaintObject(ebus, panel, aktuellezeile,
                                              zeilenpos+i, ch);
        ebusWindow.paintObjects.add(ebuspaintobject);
      }
    }
    while ((buttext.length() > 0) &&
           (buttext.charAt(0) == ' '))
    {
      buttext = buttext.substring(1);
      zeilenpos++;
    }
    buttext = EbusStatic.__loeblank(buttext);
    // Blank text adds nothing.
    if (buttext.equals("")) return;
    // Labels are appended behind the input fields and not counted in anzahl_felder.
    EbusField f_ef = new EbusField(this, false, 'T', aktuellezeile, zeilenpos,
                                    1, feldlaenge, 0, "NAJN", buttext, "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    felder.add(f_ef);
  }

  public void add(double aktuellezeile, double zeilenpos,
                  EbusSelecta selecta)
  {
    // The Selecta becomes a counted field of type 'S'. Its table, viewport and header share one
    // mouse adapter.
    EbusField f_ef = new EbusField(this, true, 'S', aktuellezeile, zeilenpos,
                                    1, 0, 0, "JAJN", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    f_ef.ebusSelecta = selecta;
    f_ef.feldcomp = selecta.jtable;
    f_ef.feldcomp2 = selecta.jtable;
    felder.insertElementAt(f_ef, anzahl_felder);
    anzahl_felder++;
    f_ef.original_feldnr = anzahl_felder;

    EbusMouseAdapter adapter;
    adapter = new EbusMouseAdapter(ebus, ebusmask, f_ef, ebusWindow);
    f_ef.ebusSelecta.jtable.addMouseListener(adapter);
    f_ef.ebusSelecta.scrollPane.getViewport().addMouseListener(adapter);
    f_ef.ebusSelecta.jtable.getTableHeader().addMouseListener(adapter);

    panel.validate();
    panel.revalidate();
  }

  public EbusField add(double aktuellezeile, double zeilenpos,
                       EbusTabControl tabcontrol)
  {
    // Tab control fields are counted like input fields and returned to the caller, which keeps
    // them.
    EbusField f_ef = new EbusField(this, true, 't', aktuellezeile, zeilenpos,
                                    1, 0, 0, "JAJN", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    f_ef.ebusTabControl = tabcontrol;
    f_ef.feldcomp = tabcontrol.tabbedPane;
    f_ef.feldcomp2 = tabcontrol.tabbedPane;
    felder.insertElementAt(f_ef, anzahl_felder);
    anzahl_felder++;
    f_ef.original_feldnr = anzahl_felder;

    return(f_ef);
  }
// -------------------------------------------------------------------


    public int pruefenDatum()
    { EbusField ef;
      // Checks the current field only if it is a date. Empty text passes, and with zerodate_fl 1
      // it is filled with the zero date. An invalid date shows an error, refocuses the field and
      // returns -1; a valid one is written back in normalised form.
      if (aktuelles_feld > 0)
      { ef = (EbusField) felder.elementAt(aktuelles_feld - 1);
        if (ef.datums_feld == 1)
        { String datum;
          datum = ef.tf.getText();
          if (datum.length() == 0)
          { if (ebus.zerodate_fl == 1)
              ef.tf.setText(ebus.datumLocale(1, 0d, ef.feldlaenge - 2));
            return 0;
          }
          datum = ebus.datum_pruefen(datum, ef.formatstring, ef.feldlaenge);
          if (datum == null)
          { fehlerDatum(ef);
            return -1;
          }
          ef.tf.setText(datum);
        }
      }
      return 0;
    }


    private void fehlerDatum(EbusField f_ef)
    { ebus.__errmesDialog(ebus.getString("Fehler"),
                          ebus.getString("Fehlerhaftes Datum:") + " " +
                          f_ef.tf.getText());
      // The focus goes back to the faulty field.
      f_ef.tf.requestFocus();
    }


    public void showIcons()
    { if (ebus.menue_ist_aktiv ||
          ebus.getAktWindow() != ebusWindow)
        return;
      ebus.akt_icon_uprogNr = unterprogNr;
      // A Selecta field that is not editing shows its event icons instead of the key icons.
      if (aktuelles_feld > 1)
      { EbusField ef = (EbusField) felder.elementAt(aktuelles_feld - 1);
        if (ef.typ == 'S' && ef.ebusSelecta != null && ! ef.ebusSelecta.selaedit_laeuft)
        { ef.ebusSelecta.showOnEventIcons();
          return;
        }
      }
      ebus.akt_icon_typ = 0;
      ebus.__showOnKeyIcons();
    }


    final int indexFileCommand(int f_opcode,
                               int f_satznummer,
                               int f_len_last_key)
    {
      // Opcodes 0, 4 and 5 (read, delete and write in the master data methods) return their code
      // without a message. Other opcodes show a message: for code 1051 the text for "Dateiende",
      // for other non-zero codes an error text, and for 0 which key was used.
      int retcd = 0;
      ebus.sanduhrEinschalten();
      try
      { if (ist_client)
          retcd = ((EbusIServer) programmobject).indexFileCommand(ebus.user_nr,
                                                                  unterprogNr,
                                                                  f_opcode,
                                                                  f_satznummer,
                                                                  f_len_last_key);
        else
          retcd = ((EbusMain)    ebus).indexFileCommand(unterprogNr,
                                                        f_opcode,
                                                        f_satznummer,
                                                        f_len_last_key);
        ebus.sanduhrAusschalten();
        if (f_opcode ==  0 ||
            f_opcode ==  4 ||
            f_opcode ==  5)
          return retcd;

        final String msg;
        if (retcd == 1051)
          msg = ebus.getString("Dateiende");
        else if (retcd != 0)
          msg = ebus.getString("Fehler" + " " +
                               retcd +
                               " " +
                               ebus.e_errortext);
        else if (f_len_last_key == 0)
          msg = ebus.getString("Primärkey");
        else
          msg = ebus.getString("Sekundärkey-") + f_len_last_key;
        SwingUtilities.invokeLater(new Runnable()
        { public void run()
          { meldung(msg);
          }
        }
        );
      }
      catch (Exception ex)
      { ebus.exception1(ex);
        // On failure the hourglass is turned off and the code stays 0.
        ebus.sanduhrAusschalten();
      }
      return retcd;
    }


  private void markierungAus(EbusField f_eb_fd)
  { final EbusField ef = f_eb_fd;
    // On the event thread a selection is collapsed to the caret, leaving the text unchanged.
    SwingUtilities.invokeLater(new Runnable()
    { public void run()
      { if (ef.typ == 'A' || ef.typ == 'a' ||
            ef.typ == 'N' || ef.typ == 'E' ||
            (ef.typ == 'M' && ef.editierbar)
            )
        { if (ef.tf != null &&
              ef.tf.getSelectionEnd() > ef.tf.getSelectionStart())
          { int i = ef.tf.getCaretPosition();
            ef.tf.setCaretPosition(i);
            ef.tf.moveCaretPosition(i);
          }
        }
        if ((ef.typ == 'E'))
        { if (ef.ta != null &&
              ef.ta.getSelectionEnd() > ef.ta.getSelectionStart())
          { int i = ef.ta.getCaretPosition();
            ef.ta.setCaretPosition(i);
            ef.ta.moveCaretPosition(i);
          }
        }
        // nichts tun bei Anzeigefeldern
      }
    });
  }


  public void macroNachMaske(int f_feldnr_start,
                             boolean f_feld_anspringen,
                             EbusTabControl f_etc)
  { int     i;
    int     fieldnr;

    // Starting at f_feldnr_start (0 means 1), the first field that is changeable or has an entry
    // macro is searched; none found gives field 1.
    if (f_feldnr_start == 0)
      fieldnr = 1;
    else
      fieldnr = f_feldnr_start;
    // erstes aenderbares Feld oder Feld mit Macro davor suchen
    for (i = fieldnr; i <= anzahl_felder ; i++)
    { if (((EbusField) felder.elementAt(i - 1)).aenderbar == 'N' &&
          ((EbusField) felder.elementAt(i - 1)).macro_vor     == 0)
        continue;
      fieldnr = i;
      break;
    }
    if (i > anzahl_felder)
      fieldnr = 1;

    if (anzahl_felder == 0)
      ebus.disableStandardIcon(7, 0);

    final boolean f_feld_anspringen_final = f_feld_anspringen;
    final EbusTabControl f_etc_final = f_etc;

    final int f_aktuelles_feld = aktuelles_feld;

    final int f_fieldnr_final = fieldnr;
    // A background thread runs the start macros one after another, waiting out each running macro,
    // then jumps to the first field on the event thread.
    Runnable task = new Runnable()
    { public void run()
      { int f_feldnr;
        f_feldnr = f_fieldnr_final;
        try
        { if (macro_nach_maske != 0)
          { synchronized(macro_sync)
            { while (macro_laeuft)
              { ebus.waitMapPut("EbusMask-20 " + waitInfo());
                macro_sync.wait();
                ebus.waitMapPut("");
              }
              int f_aktuellesfeld = (aktuelles_feld == 0) ? -1 : aktuelles_feld;
              // The start macro runs with its return code copied and goto_verarbeiten 0, so a goto
              // within this mask is left to the code below.
              macro_ausfuehren(0,
                               macro_nach_maske,
                               f_aktuellesfeld,
                               0,
                               0,
                               1,
                               false,
                               0,
                               1,
                               0,
                               -1,
                               -1,
                               f_aktuelles_feld);
            }
          }
          if (anzahl_felder == 0 &&
              macro_verarbeitung > 0)
          { // auch ohne Felder können Routinen gestartet werden
	          if (anzahl_felder == 0)
              panel.requestFocus();
            synchronized(macro_sync)
            { while (macro_laeuft)
              { ebus.waitMapPut("EbusMask-21 " + waitInfo());
                macro_sync.wait();
                ebus.waitMapPut("");
              }
              int f_aktuellesfeld = (aktuelles_feld == 0) ? -1 : aktuelles_feld;
              macro_ausfuehren(0,
                               macro_verarbeitung,
                               f_aktuellesfeld,
                               0,
                               0,
                               0,
                               false,
                               64,
                               1,
                               1,
                               -1,
                               -1,
                               f_aktuelles_feld);
            }
          }

          // macro_ausfuehren returns once the macro is scheduled, so this wait lets the macros
          // just queued finish before their return code is read.
          synchronized(macro_sync)
          { while (macro_laeuft)
            { ebus.waitMapPut("EbusMask-22 " + waitInfo());
              macro_sync.wait();
              ebus.waitMapPut("");
            }
            // Sprung auf eine andere Maske: hier nicht weitermachen
            if (macro_nach_maske != 0 &&
                thread_macroRetcode.gotoMaske == 1 &&
                thread_macroRetcode.masknr  != 0 &&
                thread_macroRetcode.masknr  != masknr1)
            { return;
            }
            // Tells the tab control that its start-up macro is finished.
            if (f_etc_final != null)
            { synchronized(f_etc_final.macroNachMaske_sync)
              { f_etc_final.macroNachMaske_laeuft = false;
              }
            }
            if
            (
              macro_nach_maske            != 0    &&
              anzahl_felder               > 0     &&
              thread_macroRetcode         != null
            )
            { if (thread_macroRetcode.endprog)
                return;
              if
              (
                (thread_macroRetcode.gotoMaske == 1)   	&&
                (thread_macroRetcode.masknr    == masknr1)
              )
              { // Feld, das im vorherigen Makro angesprungen wurde
                // A goto within this mask makes its field the first one entered.
                f_feldnr = thread_macroRetcode.fieldnr;
              }
            }
          }

          final int f_feldnr_final = f_feldnr;

          SwingUtilities.invokeLater(new Runnable()
          { public void run()
            { maske_gestartet = true;
	            if (stammdatenMaske == 1)
                stvDialog(1);

              if (f_feld_anspringen_final)
              { if (anzahl_felder == 0)
                  panel.requestFocus();
                else
                { feld_ansprung(f_feldnr_final,
                                true,
                                false,
                                f_feldnr_final,
                                1,
                                1,
                                null,
                                null);
                }
              }
              else
                aktuelles_feld = 1;
            }
          });
        }
        catch (Exception ex)
        { ebus.exception(ex);
        }
      }
    };
    Thread thread = new Thread(task);
    try
    { thread.start();
    }
    catch (Exception ex)
    { ebus.exception(ex);
    }
  }
  
  public void __clear()
  {
    String clear_felder="";
    EbusField ef;
    for(int feld=0; feld<anzahl_felder; feld++)
    {
      // Builds "1;3;" style lists of all fields except buttons and labels. Example: fields of
      // types N, B and E give "1;3;".
      ef=(EbusField)felder.elementAt(feld);
      if(ef.typ!='P'&&ef.typ!='B'&&ef.typ!='T')
	clear_felder+=(feld+1)+";";
    }
    if(clear_felder.equals("")) return;
    try
    {
      if(ist_client)
        ((EbusIServer)programmobject).clear_felder(ebus.user_nr,
	        unterprogNr, masknr, clear_felder);
      else
      {
	EbusMain eb=(EbusMain)ebus;
	if(unterprogNr==0) eb.__fclear(masknr, clear_felder);
	else
	{
	  if(subprog==null) return;
	  else subprog.prog.__fclear(masknr, clear_felder);
	}
      }
    }
    catch(Exception ex) { ebus.exception1(ex); }
  }
  
  public int stvDialog(int abbr_mit_fehler)
  {
    EbusStvDialog StvDialog=new EbusStvDialog(ebus);
    int ret;
    // The mode label is created on the first call, 10 columns wide at the top-left corner.
    if(stammdatenAnzeige==null)
    {
      stammdatenAnzeige=new JLabel("");
      stammdatenAnzeige.setHorizontalAlignment(
        SwingConstants.CENTER);
      stammdatenAnzeige.setSize(ebus.pixel_spalte*10,
        ebus.pixel_zeile+ebus.zeilen_abstand);
      stammdatenAnzeige.setLocation(1, 1);
      stammdatenAnzeige.setFont(ebus.standard_font);
      stammdatenAnzeige.setBorder(rahmen(1));
      stammdatenAnzeige.setOpaque(true);
      stammdatenAnzeige.setBackground(Color.WHITE);
      panel.add(stammdatenAnzeige);
    }
    // The dialog runs in mode 0 or with stv_fl 1. A result of 0 ends the mask when abbr_mit_fehler
    // is 1; any other result becomes the new mode.
    if(ebus.modus==0||ebus.stv_fl==1) 
    {
      StvDialog.start();
      ret=StvDialog.returnCode;
      if(ret==0)
      {
        if(abbr_mit_fehler==1) maskeBeenden(1, null);
      }
      else ebus.modus=ret;
    }
    // The label shows the mode: 1 Erfassen, 2 Ändern, 3 Löschen, 4 Anzeigen.
    switch(ebus.modus)
    {
      case 1:
        stammdatenAnzeige.setText(ebus.getString("Erfassen"));
	break;
      case 2:
        stammdatenAnzeige.setText(ebus.getString("Ändern"));
	break;
      case 3:
        stammdatenAnzeige.setText(ebus.getString("Löschen"));
	break;
      case 4:
        stammdatenAnzeige.setText(ebus.getString("Anzeigen"));
	break;
      default:
        stammdatenAnzeige.setText("");
	break;
    }
    return StvDialog.returnCode;
  }
  
  public void stvReadIndexdatei(int f_feldnr)
  {
    // Any end-of-input walk stops; the read happens on a thread while macro_laeuft keeps input
    // waiting.
    eingabeEnde=false;
    eingabeEnde_mouseEvent=null;
    ebus.end_taste=0;
    final int f_feldnr1=f_feldnr, 
    	f_akt_feld_nr=aktuelles_feld;
    Runnable runnable=new Runnable()
    {
      public void run()
      {
        int retcode=indexFileCommand(0, stammdatenDateinr, 0), 
          feld_final=f_feldnr1;
	// Mode 1 expects no record: an existing one sends the focus back to the key field. Other modes
	// expect one: a missing record does the same.
	if(ebus.modus==1)
	{
	  if(retcode==0)
	  {
	    meldung(ebus.getString("Datensatz ist bereits vorhanden."));
	    eingabeEnde=false;
	    eingabeEnde_mouseEvent=null;
	    ebus.end_taste=0;
	    feld_final=stammdatenKeyFeldnr;
	  }
	}
	else if(retcode!=0) 
	{
	  meldung(ebus.getString("Datensatz nicht gefunden.")+" "+
	    ebus.getString("Fehler")+" "+retcode);
	  eingabeEnde=false;
	  eingabeEnde_mouseEvent=null;
	  ebus.end_taste=0;
	  feld_final=stammdatenKeyFeldnr;
	}
	else
	{
	  // Mode 3 asks for confirmation, stores "J" or "N" in runtime variable 15, runs the program's
	  // key macro for slot 29 and deletes the record with opcode 4 when confirmed.
	  if(ebus.modus==3)	// Löschen
	  {
	    EbusStvDialog2 StvDialog=new
	      EbusStvDialog2(ebus, 
	      ebus.getString("Datensatz löschen ?"));
	    StvDialog.start();
	    if(StvDialog.returnCode==1)
	    {
	      ebus.variable_setzen_string(15, "J");
	    }
	    else
	    {
	      ebus.variable_setzen_string(15, "N");
	    }
	    int mac_nr=getOnKeyMacro(29);
	    if(mac_nr>0)
	      macro_ausfuehren(0, mac_nr, 0, 1, 0, 0, false, 0, 1, 1, -1, -1,
	        f_akt_feld_nr);
	    if(StvDialog.returnCode==1)
	    {
	      retcode=indexFileCommand(4, stammdatenDateinr, 0);
	      if(retcode!=0)
	        meldung(
	          ebus.getString("Fehler beim Löschen des Datensatzes:")+
		  " "+retcode);
	    }
	  }
	  // Modes 1 and 2 continue with the target field; modes 3 and above go back to the key field.
	  if(ebus.modus<3) stammdatenLesen=false;
	  else
	  {
	    eingabeEnde=false;
	    eingabeEnde_mouseEvent=null;
	    ebus.end_taste=0;
	    feld_final=stammdatenKeyFeldnr;
	  }
	}
	synchronized(macro_sync)
	{
	  macro_laeuft=false;
          macro_sync.notify();
	  // aktuelles_feld is set one below the target, so feldFocusParam sees a different field and
	  // enters and highlights it again. Example: target 3 sets 2 first.
	  aktuelles_feld=feld_final-1;
	  feldFocus_later(feld_final, 0);
	}
      }
    };
    try
    {
      synchronized(macro_sync)
      {
	macro_laeuft=true;
	new Thread(runnable).start();
      }
    }
    catch(Exception ex) { ebus.exception(ex); }
  }

  public int stvWriteIndexdatei(int takt_feld)
  { 
    // Only modes 1 and 2 of a master data mask save, and only when leaving its last field.
    if(ebus.modus==1||ebus.modus==2) 
    {
      if(stammdatenMaske==1)	// Standard-Maske 
      {
        if(takt_feld==anzahl_felder)
	{
	  eingabeEnde=false;
	  eingabeEnde_mouseEvent=null;
	  ebus.end_taste=0;
          EbusStvDialog2 StvDialog=new
	    EbusStvDialog2(ebus, 
	    ebus.getString("Datensatz speichern ?"));
	  StvDialog.start();
	  // The answer goes into runtime variable 15 and the key macro for slot 29 runs. Declining
	  // returns -1, which keeps the focus on the field.
	  if(StvDialog.returnCode==1) 
	    ebus.variable_setzen_string(15, "J");
	  else ebus.variable_setzen_string(15, "N");
	  int mac_nr=getOnKeyMacro(29);
	  if(mac_nr>0)
	    macro_ausfuehren(0, mac_nr, 0, 1, 0, 0, false, 0, 1, 1, -1, -1,
	      aktuelles_feld);
	  if(StvDialog.returnCode!=1) 
	  {
	    return -1;
	  }
	  // Saving with opcode 4... opcode 5 runs on a thread while macro_laeuft keeps input waiting;
	  // failures only show a message.
	  Runnable runnable=new Runnable()
	  {
	    public void run()
	    {
	      int retcode=indexFileCommand(5, stammdatenDateinr, 0);
	      if(retcode!=0) 
	      {
	        meldung(
		  ebus.getString("Fehler beim Speichern des Datensatzes:")+
		    " "+retcode);
	      }
	      synchronized(macro_sync)
	      {
	        macro_laeuft=false;
		macro_sync.notify();
	      }
	    }
	  };
	  try
	  {
	    synchronized(macro_sync)
	    {
	      macro_laeuft=true;
	      new Thread(runnable).start();
	    }
	  }
	  catch(Exception ex) { ebus.exception(ex); }
	  eingabeEnde=false;
	  eingabeEnde_mouseEvent=null;
	  ebus.end_taste=0;
	}
      }
    }
    // 1 lets the caller go on.
    return 1;
  }
  
  public void simuliereTaste(final int fnr)
  {
    // On the event thread field fnr is focused and receives a synthetic Down key press;
    // feld_ansprung uses this for direction 2 during an end-of-input walk.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        try
	{
	  feldFocus(fnr, 1);
	  EbusField ef=(EbusField)felder.elementAt(fnr-1);
	  ef.keyPressed(new KeyEvent(ef.feldcomp, KeyEvent.KEY_PRESSED, 
	    System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, 
	    KeyEvent.CHAR_UNDEFINED));
	}
	catch(Exception e) { ebus.exception(e); }
      }
    });
  }

  public boolean async_aufruf(EbusField ef)
  {
    // Compares the window depth of the caller with that of this mask's window.
    int aufruf_tiefe=ebus.getWindowTiefe(), 
      mask_tiefe=ebus.getWindowTiefe(ebusWindow), wert;

    synchronized(macro_sync)
    {
      // In the mask's own window, buttons, check boxes, radio buttons, edit fields, lists and
      // combos act asynchronously while a macro or a Selecta cell edit runs, unless noasync_fl is
      // set.
      if(aufruf_tiefe==mask_tiefe)
      {
	boolean selaedit_laeuft=false;
	if(aktuelles_feld>1)
	{
	  EbusField akt_ef=(EbusField)felder.elementAt(aktuelles_feld-1);
	  if(akt_ef.typ=='S')
	  {
	    if(akt_ef.ebusSelecta!=null)
	      selaedit_laeuft=akt_ef.ebusSelecta.selaedit_laeuft;
	  }
	}
	if((macro_laeuft||selaedit_laeuft)&&
	ebus.noasync_fl==0&&
	  (ef.typ=='B'||ef.typ=='P'||
	  ef.typ=='C'||ef.typ=='R'||ef.typ=='E'||
	  ef.typ=='L'||ef.typ=='M'))
	  return true;
	else return false;
      }
    }
    // From deeper windows, runtime variables 39 to 42 give per type the largest depth difference
    // that still acts asynchronously; check boxes are also limited by eb_check_depth. Example: a
    // difference of 1 with variable 39 set to 2 makes buttons asynchronous.
    if(((ef.typ=='B'||ef.typ=='P')&&
    (wert=ebus.variable_holen(39))>0&&
      wert>=aufruf_tiefe-mask_tiefe)
    ||(ef.typ=='C'&&
    (wert=ebus.variable_holen(40))>0&&
        wert>=aufruf_tiefe-mask_tiefe&&
        ebus.eb_check_depth>=aufruf_tiefe-mask_tiefe)
    ||(ef.typ=='R'&&
    (wert=ebus.variable_holen(41))>0&&
      wert>=aufruf_tiefe-mask_tiefe)
    ||((ef.typ=='L'||ef.typ=='M')&&
    (wert=ebus.variable_holen(42))>0&&
      wert>=aufruf_tiefe-mask_tiefe))
      return true;
    return false;
  }

  /**
   * Runs a macro on its own thread under async_macro_laeuft instead of macro_laeuft, so it can
   * start while a synchronous macro waits. wait 1 blocks the caller until it ends.
   */
  public void async_macro_ausfuehren(int wait, final int macnr, 
  final int f_listbox_change, final int f_aktuelles_feld)
  {
    Runnable startMacro=new Runnable()
    {
      public void run()
      {
	EbusMacroRetcode retcode=EbusStatic.standardEbusMacroRetcode();
	int old_listbox_change=ebus.e_listbox_change;
	// A change code of 0 or more applies only for this macro; the previous value is restored
	// afterwards.
	if(f_listbox_change>=0)
	  ebus.e_listbox_change=f_listbox_change;
	byte[] retcode_string=null;
	boolean gestartet=false;
	EbusMacroData emd=new EbusMacroData(ebus, 0, f_aktuelles_feld,
	  true);
	try
	{
	  synchronized(async_macro_sync)
	  {
	    if(async_macro_laeuft) 
	    {
	      ebus.waitMapPut("EbusMask-23 "+
	      waitInfo());
	      async_macro_sync.wait();
	      ebus.waitMapPut("");
	    }
	    async_macro_laeuft=true;
	    gestartet=true;
	  }
	  if(ist_client)	// Aufruf IServer
	  {
	    {
	      EbusIServer iserver=(EbusIServer)programmobject;
	      retcode_string=iserver.starte_macro(ebus.user_nr, 
	        unterprogNr, macnr, emd.toString(), masknr1, masknr2, null);
	      retcode=EbusStatic.unzipRetcode(ebus, retcode_string);
	      ebus.verarbeite_macroretcode(retcode);
	      ebus.e_listbox_change=old_listbox_change;
	      if(ebusWindow.window_beendet) return;
	      if(retcode.onKey!=null) showIcons();
	    }
	  }
	  else	// Aufruf EbusMain
	  { 
	    EbusMain ebusMain=(EbusMain)ebus;
	    if(unterprogNr==0)
	    {
	      retcode=ebusMain.starteMacro(macnr, emd);
	      if(retcode.displayAll==1) 
	      {
		if(ebus.autodisplay_fl==1) 
		  ebusMain.__display(masknr1, 0, 0);
	      }
	    }
	    else if(subprog!=null)
	    {
	      retcode=subprog.prog.starteMacro(macnr, emd);
	      if(retcode.displayAll==1) 
	      {
		if(ebus.autodisplay_fl==1) 
		  subprog.prog.__display(masknr1, 0, 0);
	      }
	    }
	    ebus.e_listbox_change=old_listbox_change;
	  }
	}
	catch(Exception ex) { ebus.exception1(ex);
	  retcode=EbusStatic.standardEbusMacroRetcode(); }
	finally
	{
	  // The async flag is released only by a thread that set it.
	  if(gestartet)
	    synchronized(async_macro_sync)
	    {
	      async_macro_laeuft=false;
	      async_macro_sync.notify();
	    }
	}
	// endprog ends the mask; otherwise the window takes the focus back and buffered keys are
	// replayed.
	if(retcode.endprog) maskeBeenden(1, null);
	else
	{
	  ebus.setWindowFocus(1);
	  ebus.tastaturPufferVerarbeiten(ebus.aktuelles_feld);
	}
      }
    };
    Thread thread=new Thread(startMacro);
    thread.start();
    if(wait==1)
    {
      try
      { thread.join(); }
      catch(Exception ex) { ebus.exception(ex); }
    }
  }
  
  /**
   * Focuses the component of ef by type. Without f_setzen a component that already has the focus
   * is left alone, and combo boxes are not focused while their list is open, which would close it.
   * direkt runs at once, otherwise on the event thread.
   */
  private void request_focus(final EbusField ef, boolean direkt, 
  		final boolean f_setzen)
  {
    Runnable runnable=new Runnable()
    { 
      public void run()
      {
        switch(ef.typ)
        {
	case 'A':
	case 'a':
	  if(!ef.tf.hasFocus()||f_setzen)
	    ef.tf.requestFocus();
	  break;
	case 'B':
	case 'P':
	  if(!ef.bu.hasFocus()||f_setzen)
	    ef.bu.requestFocus();
	  break;
	case 'C':
	  if(!ef.cb.hasFocus()||f_setzen)
	    ef.cb.requestFocus();
	  break;
	case 'E':
	  if(ef.ta!=null)
	    if(!ef.ta.hasFocus()||f_setzen)
	      ef.ta.requestFocus();
	  if(ef.tf!=null)
	    if(!ef.tf.hasFocus()||f_setzen)
	      ef.tf.requestFocus();
	  break;
	case 'F':
	  ef.rtf_browser.requestFocus();
	  break;
	case 'H':
	  ef.html_browser.requestFocus();
	  break;
	case 'L':
	  if(!ef.lb.hasFocus()||f_setzen)
	    ef.lb.requestFocus();
	  break;
	case 'M':
          if(!ef.editierbar)
	  {
	    if((!ef.comb.hasFocus()&&!ef.comb.isPopupVisible())||f_setzen)
	      ef.comb.requestFocus();
	  }
          else
	  {
	    if((!ef.editor.hasFocus()&&!ef.comb.isPopupVisible())||f_setzen)
	      ef.editor.requestFocus();
	  }
	  break;
	case 'N':
	  if(!ef.tf.hasFocus()||f_setzen)
	    ef.tf.requestFocus();
	  break;
	case 'O':
	  if(!ef.sb.hasFocus()||f_setzen)
	    ef.sb.requestFocus();
	  break;
	case 'R':
	  if(!ef.rb.hasFocus()||f_setzen)
	    ef.rb.requestFocus();
	  break;
	// Type S: its event macros are set again and the table takes the keys (not while a cell is edited).
	case 'S':
	  ebus.setzeOnEventMacros(ef.ebusSelecta!=null && ef.ebusSelecta.ebusWindow!=null ? ef.ebusSelecta.ebusWindow : ebus.getAktWindow());
	  if(ef.ebusSelecta!=null && !ef.ebusSelecta.selaedit_laeuft && (!ef.ebusSelecta.jtable.hasFocus()||f_setzen))
	    ef.ebusSelecta.jtable.requestFocus();
	  break;
	case 't':
	  if(ef.ebusTabControl!=null)
	  {
	    EbusMask mask=(EbusMask)ef.ebusTabControl.masken.
	      elementAt(ef.ebusTabControl.aktuelle_maske);
	    // A tab control field gives the focus to the panel of its current page.
	    mask.panel.requestFocus();
	  }
	  break;
        }
      }
    };
    if(direkt) runnable.run();
    else SwingUtilities.invokeLater(runnable);
  }
  
  public void nextfield_naechstes_feld(int feld_tmp)
  {
    int nfeld=0, richtung=1;
    // The direction comes from vorheriges_feld: coming from below continues forward, otherwise
    // backward. Example: previous 2 and current 3 go to 4.
    if(vorheriges_feld<feld_tmp)
    {
      nfeld=feld_tmp+1;
      if(nfeld>anzahl_felder)
      {
	// Past the last field without rotation the jump stops and the keys are released.
	if(ebus.rotate_fl==0)
	{
	  synchronized(macro_sync)
	  {
	    naechste_taste_moeglich=true;
	    naechsteTasteHolen();
	  }
	  return;
	}
	nfeld=1;
	vorheriges_feld=0;
      }
    }
    else
    {
      nfeld=feld_tmp-1;
      richtung=-1;
      // Backwards past field 1 always wraps to the last field.
      if(nfeld==0)
      {
	nfeld=anzahl_felder;
	vorheriges_feld=anzahl_felder+1;
      }
    }
    feld_ansprung(nfeld, true, false, nfeld, 1, 
      richtung, null, null);
  }

	/**
	 * Enters field f_feldnr on a new thread: runs its entry macro, fetches its display value,
	 * skips labels and unchangeable fields, runs its exit macro when asked, then focuses
	 * f_feldnr_nach. f_richtung is 1 forward, -1 backward and 2 for the simulated key during an
	 * end-of-input walk. During such a walk it calls itself for the next field until the end
	 * field.
	 */
	public void feld_ansprung(int f_feldnr, boolean f_macro_vorher, final boolean
			f_macro_nachher, int f_feldnr_nach, final int f_puffer_holen, int f_richtung,
			String f_onKeyMacros, MouseEvent f_me) {

		if (f_feldnr <= 0)
			f_feldnr = 1;
		// A running end-of-input walk carries its mouse event along for the closing popup.
		if (eingabeEnde && f_me == null)  
			f_me = eingabeEnde_mouseEvent;
		// The marker values -1 and aktuelles_feld+1 set by wrapping are kept; otherwise the field
		// being left is remembered.
		if ((aktuelles_feld != f_feldnr) && (vorheriges_feld != aktuelles_feld + 1)
				&& (vorheriges_feld != -1))
			vorheriges_feld = aktuelles_feld;
		// A target beyond all fields only releases the keys.
		if (f_feldnr > felder.size()) {
			synchronized (macro_sync) {
				naechste_taste_moeglich = true;
				naechsteTasteHolen();
			}
			return;
		}
		
		if (f_feldnr_nach < 1) 
			f_feldnr_nach = 1;

		final EbusField ef = (EbusField)felder.elementAt(f_feldnr-1);
		final int f_feldnr1 = f_feldnr;
		final MouseEvent f_me1 = f_me;
		final int f_feldnr_nach1 = f_feldnr_nach;
		// Feldwechsel samt Makros läuft in einem eigenen Thread
		final Runnable a_n_s_p_r_u_n_g = new Runnable() {
			// Holds feld_ansprung_sync throughout, so jumps do not overlap.
			public void run() {
				try {
						synchronized (feld_ansprung_sync) {
						if (f_feldnr1 != aktuelles_feld) 
							bl_idateiNr = -1;

						ew_vor_macro = ew_nach_macro = null;
						thread_goto = 0;


						// Entry macros run only when requested and for enabled fields. back_taste
						// tells the macro whether the move goes backwards.
						if ((f_macro_vorher) && ef.macro_vor > 0 && ef.enabled) {

							try {
								synchronized (macro_sync) {
									if (macro_laeuft) {
										ebus.waitMapPut("EbusMask-24 " + waitInfo());
										macro_sync.wait();
										ebus.waitMapPut("");
									}
									ef.nextfield = 0;

									final int back_taste = (f_richtung == -1 ? 1 : 0);

									ebus.back_taste = back_taste;
									macro_ausfuehren(0, ef.macro_vor, -1,
											0, 1, 0, false, 0, 1,
											1, -1, -1, f_feldnr1);
								}
							}
							catch (Exception e) {
								ebus.exception(e);    
							}
						}
						else
							ef.nextfield = 0;

						try {
							synchronized (macro_sync) {
								thread_macroRetcode = null;
								
								if (macro_laeuft) {
									ebus.waitMapPut("EbusMask-25 " + waitInfo());
									macro_sync.wait();
									ebus.waitMapPut("");
								}
								// Entering a different field first fetches its value from the
								// program in display mode 1.
								if (aktuelles_feld != f_feldnr1) {
									Object disp = null;
									try {
										if (ist_client) {
											disp = ((EbusIServer)programmobject).__getDisplay(ebus.user_nr,
													unterprogNr,  masknr1, f_feldnr1);
										} else {
											EbusMain ebus = (EbusMain) EbusMask.this.ebus;
											if (unterprogNr == 0) 
												disp =
												ebus.__display(masknr1, f_feldnr1, 1);
											else if (subprog != null)
												disp =
												subprog.prog.__display(masknr1, f_feldnr1, 1);
										}
										if (disp != null)
											display(f_feldnr1, disp);
									} catch (Exception e) {
										ebus.exception1(e);
									}
								}

								// A goto from a macro cancels this jump.
								if (thread_goto == 1) {
									thread_goto = 0;
									return;
								}
								// An entry macro asking for nextfield passes this field in the
								// same direction.
								if (ef.nextfield == 1) {
									nextfield_naechstes_feld(f_feldnr1);
									return;
								}


								vorheriges_feld = f_feldnr1;
								// Textfelder und nicht änderbare Felder werden übersprungen
								if (ef.typ == 'T' || ef.aenderbar == 'N') {
									// Labels and unchangeable fields are skipped. Forward past the
									// end bounces back without rotation, so with 5 fields skipping
									// forward from 5 goes to 4 moving backwards; backward past
									// field 1 goes to 2 moving forward.
									int f_feld = f_feldnr1, richtung = f_richtung;;

									if (f_richtung == 1) {
										if (++f_feld > anzahl_felder) {
											eingabeEnde = false;
											eingabeEnde_mouseEvent = null;
											ebus.end_taste = 0;
											if (ebus.rotate_fl == 0) {
												richtung = -1;
												f_feld = anzahl_felder-1;
											}
											else
												f_feld = 1;
										}
									}
									else {
										if (--f_feld < 1) {
											eingabeEnde = false;
											eingabeEnde_mouseEvent = null;
											ebus.end_taste = 0;
											if (ebus.rotate_fl == 0) {
												f_feld = 2;
												richtung = 1;
											}
											else
												f_feld = anzahl_felder;
										}
									}
									// During an end-of-input walk the next field's exit macro
									// runs, except for choice types, and the focus target is the
									// field after it, capped at eingabeEnde_feldnr.
									if (eingabeEnde && f_feld < anzahl_felder) {
										EbusField nf = (EbusField)
										felder.elementAt(f_feld-1);
										boolean macro_nach =
											!(nf.typ == 'P' ||
													nf.typ == 'B' ||
													nf.typ == 'R' ||
													nf.typ == 'C');
										int feldnr_nach = f_feld+1;
										if (feldnr_nach > eingabeEnde_feldnr)
											feldnr_nach = f_feld;
										feld_ansprung(f_feld, true, macro_nach, feldnr_nach, f_puffer_holen, richtung, null, f_me1);
									}
									else {
										feld_ansprung(f_feld, true, false, f_feld, f_puffer_holen, richtung, null, f_me1);
									}
									return;
								}
								ebus.back_taste = 0;

								// Direction 2 hands over to simuliereTaste and releases keys.
								if (eingabeEnde && f_richtung == 2) {
									simuliereTaste(f_feldnr_nach1);
									synchronized (macro_sync) {
										naechste_taste_moeglich = true;
										naechsteTasteHolen();
									}
									return;
								}
								thread_goto = 0;

								// The exit macro runs when requested, except in HTML and RTF
								// viewers. During an end-of-input walk it runs for choice-type
								// fields only at the end field. aktuelles_feld is set first so the
								// macro sees this field as current.
								if (f_macro_nachher && ef.macro_nach > 0 && ef.typ != 'H' &&
										ef.typ != 'F' &&
										(f_feldnr_nach1 == eingabeEnde_feldnr || !eingabeEnde ||
												!(ef.typ == 'P' ||
														ef.typ == 'B' ||
														ef.typ == 'R' ||
														ef.typ == 'C'))) {
									aktuelles_feld = f_feldnr1;
									macro_ausfuehren(0, ef.macro_nach, -1,
											0, 0, 1, false, 0, 1, 1,
											-1, -1, f_feldnr1);
								}
							}
						} catch (Exception e) {
							ebus.exception(e);    
						}
						try {

							synchronized (macro_sync) {
								if (macro_laeuft) {
									ebus.waitMapPut("EbusMask-26 " + waitInfo());
									macro_sync.wait();
									ebus.waitMapPut("");
								}

								if (thread_goto == 1) {
									thread_goto = 0;
									return;
								}
								// If the macro opened another window or changed the focused split
								// pane, the focus stays where the macro put it.
								if (ew_vor_macro != null && ew_nach_macro != null &&
										(ew_vor_macro != ew_nach_macro ||
												focus_splithandle_alt != ew_nach_macro.focus_splithandle)) {
									naechste_taste_moeglich = true;
									naechsteTasteHolen();
									return;
								}
								// Without a goto, saved key macros are restored and the target
								// field is marked and focused later.
								if (thread_macroRetcode == null  || thread_macroRetcode.gotoMaske == 0) {
									if (f_onKeyMacros != null)
										setOnKeyMacros(f_onKeyMacros);

									EbusField gef = (EbusField)felder.elementAt(f_feldnr_nach1-1);
									if (f_feldnr_nach1 != aktuelles_markierfeld) {
										gef.feld_markieren = 1;
										aktuelles_markierfeld = f_feldnr_nach1;
									}
									feldFocus_later(f_feldnr_nach1, f_puffer_holen);
								}
							}
						}
						catch(Exception e) {
							ebus.exception(e);
						}
						ebus.sanduhrAusschalten();
						try {
							synchronized (macro_sync) {
								if (macro_laeuft) {
									ebus.waitMapPut("EbusMask-27 " + waitInfo());
									macro_sync.wait();
									ebus.waitMapPut("");
								}
							}

							final EbusField gef;
							if (f_feldnr_nach1 > 0 && f_feldnr_nach1 <= anzahl_felder)
								gef = (EbusField)felder.elementAt(f_feldnr_nach1-1);
							else {
								gef = null;
								eingabeEnde        = false;
								eingabeEnde_mouseEvent = null;
							}
							if (gef != null) {
								// An unchangeable target is passed in the jump's direction. During
								// a walk that has not reached its end field the walk continues
								// without buffer replay.
								if (gef.aenderbar == 'N' || eingabeEnde &&
										f_feldnr_nach1 < eingabeEnde_feldnr &&
										f_feldnr_nach1 <= anzahl_felder) {
									if (gef.aenderbar == 'N') {
										if (f_richtung == 1)
											feld_ansprung(f_feldnr_nach1, true, false, f_feldnr_nach1 + 1,
													1, f_richtung, null, f_me1);
										else
											feld_ansprung(f_feldnr_nach1, true, false, f_feldnr_nach1 - 1,
													1, f_richtung, null, f_me1);
									} else {
										boolean macro_nach =
											!(gef.typ == 'P' ||
													gef.typ == 'B' ||
													gef.typ == 'R' ||
													gef.typ == 'C');
										feld_ansprung(f_feldnr_nach1, true, macro_nach, f_feldnr_nach1 + 1,
												0, 1, null, f_me1);
									}
									return;
								}
								else if (eingabeEnde &&
										(f_feldnr_nach1 >= eingabeEnde_feldnr ||
												f_feldnr_nach1 > anzahl_felder)) {
									eingabeEnde = false;
									eingabeEnde_mouseEvent = null;
									ebus.end_taste = 0;
									boolean macro_nach = false;
									boolean macro_vor  = false;
									if ((gef.typ == 'P' ||
											gef.typ == 'B' ||
											gef.typ == 'R' ||
											gef.typ == 'C') &&
											eingabeEnde_feldnr <= anzahl_felder)
										macro_nach= true;
									if (f_feldnr1 != f_feldnr_nach1)
										macro_vor = true;
									feld_ansprung(f_feldnr_nach1, macro_vor, macro_nach, f_feldnr_nach1, 1, f_richtung, null, f_me1);
									return;
								}
								if (f_feldnr_nach1 > 0) {
									final EbusField dpfield = (EbusField)felder.elementAt(f_feldnr_nach1-1);
									if (f_feldnr_nach1 != aktuelles_markierfeld) {
										dpfield.feld_markieren = 1;
										aktuelles_markierfeld = f_feldnr_nach1;
									}
									naechste_taste_moeglich = true;
									feldFocus_later(f_feldnr_nach1, f_puffer_holen);
									return;
								}
							}
						}
						catch(Exception e) {
							ebus.exception(e);
						}
					}
				}
				catch(Exception e) {
					ebus.exception(e);
				}

				// The mouse event that started a walk shows the standard popup after the jump.
				if (f_me1 != null)
					SwingUtilities.invokeLater(new Runnable() { public void run() {
						new EbusStandardPopup(ebus, ebusmask).doStandardPopup(f_me1,
								1);  }});

				synchronized (macro_sync) {
					naechste_taste_moeglich = true;
					naechsteTasteHolen();
				}
			}
		};
		// Counted before the thread starts, so keys typed in between are already held.
		synchronized (macro_sync) { feldwechsel++; }
		new Thread(new Runnable() { public void run() {
			try { a_n_s_p_r_u_n_g.run(); } finally { feldwechselEnde(); } } }).start();
	}


	private int getOnKeyMacro(int taste) { return ebus.__get_onKeyMacro(taste, unterprogNr); }
	/**
	 * The key macro list comes from the server, the main program or the subprogram; "" when none
	 * is available or the call fails.
	 */
	public String getOnKeyMacros() {
		try {
			if (ist_client)
				return ((EbusIServer)programmobject).getServerOnKeyMacros(ebus.user_nr, unterprogNr);
			else {
				EbusMain ebus = (EbusMain) this.ebus;
				if (unterprogNr == 0)
					return ebus.getOnKeyMacros();
				else if (subprog == null)
					return "";
				else
					return subprog.prog.getOnKeyMacros();
			}
		} catch (Exception e) {
			ebus.exception1(e);
		}
		return "";
	}
	public void setOnKeyMacros(String s) {
		try {
			if (ist_client)
				((EbusIServer)programmobject).setServerOnKeyMacros(ebus.user_nr, unterprogNr, s);
			else {
				EbusMain ebus = (EbusMain) this.ebus;
				if (this.unterprogNr == 0)
					ebus.setOnKeyMacros(s);
				else if (this.subprog != null)
					this.subprog.prog.setOnKeyMacros(s);
			}
		} catch (Exception e) {
			ebus.exception1(e);
		}
	}

	public void meldung(final String f_str) {
		ebus.last_message_geaendert = true;
		// An empty message is sent only once until a non-empty one follows, so repeated clearing
		// costs nothing.
		if (f_str.equals("")) {
			if (ebus.meldung_geloescht)
				return;
			else
				ebus.meldung_geloescht = true;
		}
		else
			ebus.meldung_geloescht = false;
		final Runnable meldung_task = new Runnable() { public void run() {
			ebus.__mess(0, 2, f_str, null); }
		};
		// The message is shown from a thread of its own so the caller is not blocked.
		new Thread(meldung_task).start();
	}


	/**
	 * Tells the local program which mask and host mask are active; in client mode the numbers
	 * travel with each macro call instead.
	 */
	private void setzeAktuelleMaske() {
		masknr2 = masknr1;
		if (ebusTabcon != null && ebusTabcon.warten == 0)
			masknr2 = ebusTabcon.ebusmask.masknr1;

		try {
			if (!ebus.ist_client) {
				EbusMain ebus = (EbusMain) this.ebus;
				if (unterprogNr == 0)
					ebus.__setAktMask(masknr1, masknr2);
				else if (subprog != null)
					subprog.prog.__setAktMask(masknr1, masknr2);
			}
		} catch (Exception e) {
			ebus.exception1(e);
		}
	}



	/**
	 * Idle means no synchronous or asynchronous macro, an idle host mask for non-waiting tab
	 * pages, and no macro in the current tab page or Selecta.
	 */
	public boolean leerlauf() {

		synchronized (macro_sync) {
			if (macro_laeuft)
				return false;
		}
		synchronized (async_macro_sync) {
			if (async_macro_laeuft)
				return false;
		}



		if (tabcontrolNr != 0
				&& ebusTabcon.warten == 0
				&& !ebusTabcon.ebusmask.leerlauf())
			return false;
		else if (aktuelles_feld <= 0 || aktuelles_feld > ebusmask.felder.size())
			return true;
		else {
			final EbusField ef = (EbusField)ebusmask.felder.elementAt(aktuelles_feld-1);
			if (ef.typ == 't') {
				final boolean macro_laeuft = ef.ebusTabControl.getAktuelleMaske().macro_laeuft;
				synchronized(ef.ebusTabControl.getAktuelleMaske().macro_sync) {
					if (macro_laeuft)
						return false;
					else
						return true;
				}
			} else if (ef.typ == 'S') {
				synchronized(ef.ebusSelecta.macro_sync) {
					if (ef.ebusSelecta.macro_laeuft)
						return false;
					else
						return true;
				}
			} else
				return true;
		}
	}

	/**
	 * Maps an original field number to its current 1-based position; -1 when no field has it.
	 */
	public int get_feldnr(int original) {
		for (int i = 0; i < felder.size(); i++)
			if (((EbusField)felder.elementAt(i)).original_feldnr == original)
				return i + 1;
		return -1;
	}


	/**
	 * Replays the key buffer into the current field only when a key was buffered, and only once
	 * per burst.
	 */
	final void naechsteTasteHolen() {
		final EbusField ef;

		synchronized (macro_sync) {
			if (naechste_taste_holen)
				naechste_taste_holen = false;
			else
				return;
		}
		if (aktuelles_feld > 0) {
			ef = (EbusField)felder.elementAt(aktuelles_feld-1);

			ebus.tastaturPufferVerarbeiten(ef.feldcomp);
		}
	}


	/**
	 * Identifies this mask and macro in the runtime's wait map.
	 */
	final String waitInfo() {
		return masknr + " " + thread_macro_nr;
	}

  /**
   * Focus number of a field as ebus.object_focussed keeps it: its 0-based place in felder.
   */
  public int ebus_focus_nr(EbusField field)
  { return felder.indexOf(field);
  }

  /**
   * Focus number of a button or any other field; buttons are numbered like the other fields.
   */
  public int button_or_FocusNr(EbusField field)
  { return ebus_focus_nr(field);
  }
}
