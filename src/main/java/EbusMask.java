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

public class EbusMask implements Runnable
{
	public Ebus ebus;
	EbusMask ebusmask;								// in dieser globalen Variablen wird die laufende 
													// EbusMask gespeichert

	private final int edit_attr_len=37;				// attributs - len, 37 -> 7 attr_len, 30 attr
	private final int list_attr_len=31;				// attributs - len, 31 -> 1 attr_len, 30 attr

	private int window; 
	private int gotoMaske; 
	public int zeilen;								// Feldinfo für Masken-,Boxen- und Feldaufbau.
	public int spalten;
	public int hoehe;
	public int breite;
	public double wy;								
	public double wx;								
	public String ueb;
	public int masknr;					
	public int masknr1;					
	private int	masknr2;

	public EbusWindow ebusWindow = null;
	public EbusWindow owner = null;					// Besitzer des neuen Fensters
	private EbusWindow ew_vor_macro = null;
	private EbusWindow ew_nach_macro = null;
	private int focus_splithandle_alt = -1;

	int bl_idateiNr = -1;
	int bl_idateiKey = -1;
	public int tabcontrolNr = 0;
	public char tabcontrolHiliteChar = 0;
	private int box_font = -1;
	private int box_style = -1;
	
	private int exitmacro = 0;
	private boolean wait;
	public int splithandle = -1;
	private int hilitemode = 255;
	
	private double box_extent_hori = 0;
	private double box_extent_verti = 0;
	private int num_field_mode = 2;

	public boolean eingabeEnde = false;
	public int eingabeEnde_feldnr = 0;
	public MouseEvent eingabeEnde_mouseEvent = null;
	public EbusTabControl ebusTabcon = null;
	public boolean tabcontrol_aktiv = false;
	public EbusMask tabcontrol_ebusmask;
	private int macro_nach_maske = 0;
	public int macro_verarbeitung = 0;
	public EbusWindowWindow eww_object = null;
	public int anzahl_felder = 0;
	private JLabel stammdatenAnzeige = null;
	public int stammdatenMaske = 0;
	private int stammdatenDateinr = 0;
	private int stammdatenKeyFeldnr = 0;
	private boolean stammdatenLesen = false;
	public String onKeyMacros = "";
	public String sich_onKeyMacros = "";
	public JDialog dialog = null;
	public JWindow jwindow = null;
	public JSplitPane splitPane = null;
	public JPanel panel;
	private JPanel save_panel;
	private JPanel save_focus_panel;
	private Object save_object;
	public JPanel split_Panel;
	public JPanel mPanel;
	public JPanel hintergrund;
	public JScrollPane scrollpane = null;
	public Image hintergrund_farbverlauf = null;
	public Vector boxen = new Vector<>(10, 5);
	public Vector felder = new Vector<>(10, 5);
	public boolean ist_client;
	public Object programmobject;
	public int unterprogNr;
	public int aktuelles_feld = 0;
	private int hilite_feld = 0;
	private int aktuelles_markierfeld = 0;
	int vorheriges_feld = 0;
	public int maske_init = 1;
	public int sync_counter = 0;
	private int thread_aktuelles_feld = 0;
	private int thread_neues_feld = 0;
	private int thread_macro_nr = 0;
	private int thread_ebus_transfer = 0;
	private int thread_macroVorher = 0;
	private int thread_stv_write = 0;
	private int thread_macroRetcode_setzen = 0;
	private int thread_syncKey = 0;
	private int thread_focus_setzen = 1;
	private int thread_goto_verarbeiten = 1;
	private int thread_goto = 0;
	private boolean thread_macvor_naechstes_feld = false;
	private EbusMacroRetcode thread_macroRetcode = null;
	boolean naechste_taste_moeglich = true;
	private boolean naechste_taste_holen = false;
	public boolean maske_beendet = false;
	public boolean maske_beendet2 = false;
	public boolean macro_laeuft = false;
	private boolean async_macro_laeuft = false;
	public Object macro_sync = new Object();
	private Object async_macro_sync = new Object();
	public Object feld_ansprung_sync = new Object();
	private Object showicons_sync = new Object();
	public Window frame = null;
	public Component akt_component = null;
	private boolean maske_gestartet = false;
	public EbusSubProg subprog = null;
	
	public class EbusMaskMouseMotion implements MouseMotionListener
	{
		private EbusField ebusfield;

		public  EbusMaskMouseMotion(EbusField ebusfield)
		{
			this.ebusfield=ebusfield;
		}

		public void mouseMoved(MouseEvent me)
		{
			// A null ebusfield means the pointer is over the mask panel itself, recorded as field
			// 0.
			ebus.setIdle_start();								// bei Mausbewegung wird auch ein KeyBoardIdle verhindert !
			if (ebusfield == null)
				ebus.e_mouse_in_field = 0;
			else
				ebus.e_mouse_in_field = getFieldNumber(ebusfield);

		 	synchronized(ebus.mainframe_ScrollPane)
        	{
			// If doMouseMotion throws, the handler ends without touching the cursor.
			try
			{
				ebus.doMouseMotion(me,panel,window);
				akt_component = me.getComponent();
			} 
			catch(Exception e)
			{
				return;
			}
			}
            
            synchronized(ebus.sanduhr_sync)
            {
                if (ebus.timer_sanduhr == null)			// bei Sanduhr nicht den Cursor verändern
                {
            		// Text fields and text areas get cursor 2. Text panes and all other components
            		// get cursor 0.
            		Component component = me.getComponent(); 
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
		 * Dragging neither updates e_mouse_in_field nor changes the cursor.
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
		// Only clientmode 1 means client mode.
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
		
		// The subprogram is looked up only outside client mode and only for an index within the
		// list. Otherwise subprog stays null.
		if (!ist_client && this.unterprogNr > 0)								// wenn im Programm möglich, sonst null
		{
			Vector unterprogs = ((EbusMain)this.ebus).unterprogramme;
			if (this.unterprogNr < unterprogs.size())
				subprog = (EbusSubProg)unterprogs.elementAt(this.unterprogNr);
		}
		
		// The break leaves only the inner loop, so the scan goes on through later windows and the
		// last window holding a split pane with this number wins. When none matches, splithandle
		// drops to -1 and the mask is built as a normal window further down.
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
			
		
		// With a tab control, the layout uses its hoehe and breite instead of this mask's zeilen
		// and spalten.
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
				this.ebus.__sysmes("Tabcontrol nicht gefunden.");
			else
			{
				layoutZeilen=ebusTabcon.hoehe;
				layoutSpalten=ebusTabcon.breite;
			}
		}

		// A key field number of 0 means no master-data mask, and the file number and key field are
		// then not stored.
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
	
		// Masks inside a tab control always pass 1 to the layout, whatever window number was
		// given.
		int oberfenster = this.window;
		if (this.tabcontrolNr > 0)
			oberfenster = 1;
		
		panel = new JPanel(new EbusLayout(layoutZeilen,layoutSpalten,this.ebus,oberfenster)) {
			// Masken- Boxentabellen-Panel
			public void processMouseEvent( MouseEvent e )
			{
				// The listeners added below run inside super first. A popup then goes to
				// doRightMouse a second time with window -1, but only while a split handle is
				// active.
				try
				{
				    super.processMouseEvent( e );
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

		};
	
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
			// A click with an active split handle marks the sub split pane's background as set by
			// hand and repaints it.
			public void processMouseEvent( MouseEvent event )
			{
				try
				{
					super.processMouseEvent( event );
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
		// Not opaque, so whatever lies behind shows through.
		split_Panel.setOpaque(false);
		hintergrund = new JPanel(new BorderLayout()) { 
			public void paintComponent(Graphics g)
			{		                    
				try
				{
					// Paint errors are printed and do not propagate out of paintComponent.
					super.paintComponent(g);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
            }
		};
		hintergrund.setOpaque(false);
		
		panel.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent me) 
			{
			}
			// The popup trigger is checked on both press and release because platforms differ on
			// which of the two carries it.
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
		panel.addMouseMotionListener(new EbusMaskMouseMotion(null));
		
		// Tab-control masks return here. They skip window creation, the standard-icon setup and
		// showIcons(), and take frame and ebusWindow from the tab control.
		if (this.tabcontrolNr > 0)
		{
			EbusWindow ew = ebus.getAktWindow();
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
			if (this.window == 0)		// 0 als Parameter, dann in der main-Maske
			{
				frame = ebus.mainframe;
	
				synchronized(ebus.windows_sync)
				{
					// Any window besides the main one switches gotoMaske on before all windows are
					// closed.
					if (ebus.windows.size() > 1)
						this.gotoMaske=1;
				}
				ebus.closeAllWindows(1,0,0,0,null,null,null);
				// For example, 25 rows with pixel_zeile 16 and zeilen_abstand 2 give 25*18+1 =
				// 451, and 80 columns at 8 pixels give 80*8+2 = 642.
				hoehe = this.zeilen*(ebus.pixel_zeile+ebus.zeilen_abstand)+1;
				breite = this.spalten*ebus.pixel_spalte+2;
				hintergrund_farbverlauf = ebus.mainframe_farbverlauf;
	
				// The main window's panel, focus panel and object are captured before change()
				// hands it this mask's panel.
				save_panel = ebus.mainEbusWindow.panel;
				save_focus_panel = ebus.mainEbusWindow.focus_panel;
				save_object = ebus.mainEbusWindow.object;
				ebus.mainEbusWindow.change(0,1,ebus.mainframe,ebusmask,panel);
				ebusWindow = ebus.mainEbusWindow; 
			}
			else
			{
				this.wy=wy;
				this.wx=wx;
			    // On-key macros are read only for masks that do not wait, before any windows are
			    // closed for gotoMaske.
			    if (!this.wait)
			    	this.onKeyMacros = this.getOnKeyMacros();


				// With windowpos_fl 0 the requested position is dropped and the window goes to
				// 0,0.
				if (ebus.windowpos_fl == 0)
				{				
					this.wx=0;
					this.wy=0;	
				}
				if (this.gotoMaske==1)
					ebus.closeAllWindows(1,1,1,0,null,null,null);

				// A mask that does not wait is owned by the first entry in ebus.windows, so that
				// list must not be empty. A waiting mask is owned by the active window.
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

				// border_fl 1 gives a titled JDialog, anything else an undecorated JWindow. The
				// parent follows the owner's window type and falls back to mainframe.
				if (ebus.border_fl == 1)
				{
					if (owner.window != null && owner.window instanceof JDialog)
						dialog = new JDialog((JDialog)owner.window,this.ueb);
					else if (owner.window != null && owner.window instanceof JFrame)
						dialog = new JDialog((JFrame)owner.window,this.ueb);
					else
						dialog = new JDialog(ebus.mainframe,this.ueb);
					
					frame = dialog;
					
					// The close button does nothing here, and the windowClosing handler below is
					// empty.
					dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

					// The dialog can be resized only when there is no window object or its scroll
					// value is non-zero.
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
	
				// Only a waiting mask passes its owner and keeps the reference (1). A window
				// object always creates type 8 with 1, but still passes owner only when waiting.
				EbusWindow wownwow = owner;
				int refbehalten = 1;
				if (!wait)
				{
					wownwow = null;
					refbehalten = 0;
				}
				if (eww_object != null)
					ebusWindow = new EbusWindow(ebus,8,1,frame,ebusmask,panel,wownwow);
				else
					ebusWindow = new EbusWindow(ebus,1,refbehalten,frame,ebusmask,panel,wownwow);														

				// Under windows_sync every listed window loses hasFocus before the new one is
				// flagged and added, so it is the only flagged window at that point.
				synchronized(ebus.windows_sync)
				{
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
	
		// Only key codes 1 to 24 mark their toolbar icon as a standard icon. Other values and
		// empty slots are skipped.
		for (int x=0; x < ebus.standardOnKey_max; x++)
		{
			if (ebus.standardOnKey[x] > 0 && ebus.standardOnKey[x] < 25)
				if (ebus.toolBarIcons[ebus.standardOnKey[x]] != null)
					ebus.toolBarIcons[ebus.standardOnKey[x]].standardIcon = 1;
		}
	
		// Icon 6 is left alone here.
		ebus.disableStandardIcon(1,0);		
		ebus.disableStandardIcon(2,0);		
		ebus.disableStandardIcon(3,0);		
		ebus.disableStandardIcon(4,0);	
		ebus.disableStandardIcon(5,0);
		ebus.disableStandardIcon(7,0);		
			
		showIcons();
	}


	/**
	 * The flag is set at once on the calling thread, while maskeBeenden2 runs later on the event
	 * dispatch thread.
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


}
