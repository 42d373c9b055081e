import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;

public class EbusSelecta
	implements MouseWheelListener,MouseListener,TableColumnModelListener
{
	public int seltyp;
	Ebus ebus;
	EbusSelecta ebusSelecta;
	DefaultTableModel tableModel;
	DefaultTableModel fixtableModel = null;
	int aktPos = 0;
	private boolean pos_geaendert = false;
	
	// Daten fuer eb-Indexdatei
	private String indexdatei_name = "";
	private int indexdatei_key = -1;
	
	// Objekt fuer Benachrichtigung, dass Fenster beendet ist
	public Object beendet_sync = new Object();
	public boolean beendet = false;
	
	private Window window = null;
	boolean window_erzeugen = true;	// false, wenn es sich um ein Einbauen
									// im bestehenden Panel handelt
	
	// EbusPanel, welches das Panel enthaelt
	public EbusPanel ebusPanel = null;
	
	// JPanel, welches das Panel enthaelt
	JPanel parentPanel = null;
	EbusMask parentPanel_ebusmask = null;
	
	public JTable jtable;
	public JScrollPane scrollPane = null;
	
	// hierhin werden die von den select-Befehlen zu erzeugenden
	// Variablennamen eingetragen
	private Vector variablen = null;
	private Object variablen_sync = new Object();
	
	public int[] spalten_checkbox = null;
	
	int select_maxzeil = 0;
	int anzahl_zeilen = 0;
	private int gesamt_spalten = 0;
	
	public EbusWindow ebusWindow = null;
	
	// unterprogNr wird beim Start von Macros benoetigt
	public int unterprogNr;
	
	// unterprogNr des bei der Dialogausfuehrung vorher aktivem Programmes
	// selaedit_uprogNr wird auch verwendet, falls kein Eingabefeld mehr aktiv ist
	// (nur beim Editieren!)
	public int selaedit_uprogNr;
	
	// gesonderte Nummern fuer Editieren
	private int selaedit_macro_vorher = 0;
	private int selaedit_macro_nachher = 0;
	private int selaedit_anzahl = 0;

	boolean wait = true;
	
	// ausgewaehltes Exit-Macro
	private int exitMacroNr = 0;
	
	/**
	 * 0-based row of the selection; eb_sela holds the same row 1-based.
	 */
	public int aktZeile = 0;
	public int retcode = 0;
	int eb_sela = 1;	// fuer SELECT_LABEL wird der zurueckgelieferte Wert gespeichert
	public boolean macro_laeuft = false;	// gibt an, ob nach Tastatur- oder Mausaktivitaet ein Macro gestartet wurde
	int macro_gestartet = 0;	// Anzahl der nach Tastatur- oder Mausaktivitaet gestarteten Macros
	private Object macro_gestartet_sync = new Object();
	private int macro_laeuft_nr;
	private boolean macro2_laeuft = false;	// gibt an, ob waehrend des Editierens ein Macro gestartet wurde
	private int macro2_laeuft_nr;
	public Object macro_sync = new Object(); // Objekt für wait und notify bei macro_laeuft
	private Object macro2_sync = new Object(); // Objekt für wait und notify bei macro2_laeuft
	String spaltenUeberschrift;
	private String windowUeberschrift;
	
	// Macro, welches bei SELECTLINE ausgefuehrt wird
	public int on_selectline_macro = 0;
	public EbusSelectaElement on_selectline_element = null;
	
	private int indexInSelects = 0;
	
	public boolean selaedit_laeuft = false;
	int selaedit_aktiv = -1;
	public JTextField textField = null;
	public JCheckBox checkbox = null;
	int textField_nr = 0; // textField_feldnr = textField_nr + 1, also 1-basiert statt 0-basiert
	public int textField_feldnr = 0;
	Object selaedit_sync = new Object();
	boolean editierung_laeuft = false;
	public int last_key_pressed = 0;
	KeyEvent last_keyEvent = null;
	private boolean go_to = false;
	private EbusAktSelectaData akt_selecta_data = null;
	
	private EbusMacroRetcode selaeditRetcode = null;
	
	int pixel_zeile;
	int zeilen_abstand;
	
	/**
	 * spalte is 1-based and row is 0-based.
	 */
	class EbusSelectaElement
	{
		String wert;
		int spalte;
		int ausrichtung;
		BufferedImage bi = null;
		BufferedImage bi2 = null;
		Graphics2D g2 = null;
		boolean isSelected = false;
		int height = -1;
		int width = -1;
		int row = -1;
		int column = -1;
		
		public EbusSelectaElement(String wert, int spalte, int ausrichtung)
		{
			this.wert = wert;
			this.spalte = spalte;
			this.ausrichtung = ausrichtung;
		}
	}
	
	/**
	 * Resolves the macro for an event or edit step and runs it, either in a new thread or
	 * directly.
	 */
	private void macro_ausfuehren1(int onEvent,int nr,EbusSelectaElement element)
	{
		// falls nr = 0, kein Macro starten
		if (nr == 0) return;
		
		// bei listview die Zeilennr hier sofort setzen
		if (seltyp == 4) listview_variable_setzen();
		
		final int hnr = nr;
		final int fOnEvent = onEvent;
		int unusedInt = 0;
		int eventSubProg = -99;
		int macroFromEvent;
		int selaedit_uprogNr;
		
		if (onEvent == 1)
		{
			if (nr < 0)
			{
				// With onEvent 1, a negative nr is the negated macro number itself. It runs in
				// selaedit_uprogNr rather than through the event table.
				macroFromEvent = -nr;
				selaedit_uprogNr = this.selaedit_uprogNr;
			}
			else
			{
				EbusOnEventData onEventData = ebus.getOnEvent(nr);
				macroFromEvent = onEventData.macroNummer;
				selaedit_uprogNr = onEventData.unterprogNr;
				eventSubProg = onEventData.ebusSubProgNr;
			}
		}
		else
		{
			macroFromEvent = nr;
			selaedit_uprogNr = this.selaedit_uprogNr;
		}
		
		// -- lokale Variablen für den Thread -------
		final int macroNr = macroFromEvent;
		final EbusSelectaElement el = element;
		final int uprogNr = selaedit_uprogNr;
		final int subprogNr = eventSubProg;
		// No macro is assigned to this event. The started-macro count is still lowered, as run()
		// would do once it got the lock.
		if (macroNr == 0)
		{
			if (fOnEvent == 1)
			{
				synchronized (macro_gestartet_sync)
				{
					--macro_gestartet;
				}
			}
			return;
		}
		
		final Object thread_gestartet = new Object();
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				// aktuellen Wert des Feldes zum Zeitpunkt der Ausfuehrung verwenden
				boolean selaedit_laeuft = EbusSelecta.this.selaedit_laeuft;
				
				if (hnr < 0)
				{
					synchronized (thread_gestartet)
					{
						thread_gestartet.notify();
					}
				}
				else if (selaedit_laeuft)
				{
					try
					{
						synchronized (macro2_sync)
						{
							synchronized (thread_gestartet)
							{
								thread_gestartet.notify();
							}

							if (macro2_laeuft)
							{
								ebus.waitMapPut("EbusSelecta-1");
								macro2_sync.wait();
								ebus.waitMapPut("");
							}
							macro2_laeuft_nr = hnr;
							macro2_laeuft = true;
						}
					}
					catch (Exception x)
					{
						ebus.exception(x);
						return;
					}
				}
				else
				{
					try
					{
						synchronized (macro_sync)
						{
							// Notify only once the macro lock is held. The caller then returns
							// only after this thread has queued for the macro lock, so macros get
							// the lock in the order they were started.
							synchronized (thread_gestartet)
							{
								thread_gestartet.notify();
							}

							// Only one macro of each kind runs at a time. This waits for the
							// finishing macro to clear the flag and notify, as done near the end
							// of macro_ausfuehren2.
							if (macro_laeuft)
							{
								ebus.waitMapPut("EbusSelecta-2");
								macro_sync.wait();
								ebus.waitMapPut("");
							}
							macro_laeuft_nr = hnr;
							macro_laeuft = true;
								
							if (fOnEvent == 1)
							{
								synchronized (macro_gestartet_sync)
								{
									--macro_gestartet;
								}
							}
						}
					}
					catch (Exception x)
					{
						ebus.exception(x);
						return;
					}
				}
				if (hnr == 481 && fOnEvent == 1)
				{
					ebus.on_selectline_window = ebusWindow;
					on_selectline_element = el;
					int spalte = on_selectline_element.spalte; // ausgewaehlte Spalte
					ebus.e_sel_field = spalte;
					ebus.e_sel_column = 1;
					ebus.e_sel_row = 1;
					// Zeile der ausgewaehlten Spalte
					eb_sela = on_selectline_element.row + 1;
					ebus.eb_sela = eb_sela;
					// Position der ersten zur Anzeige kommenden Zeile
					ebus.eb_sel_pos = eb_sela - (scrollPane.getViewport().getViewPosition().y / (pixel_zeile + zeilen_abstand));
					aktPos = ebus.eb_sel_pos;
					on_selectline_element.bi = null;
					// die Daten der angestoßenen Zeile neu einlesen
					if (seltyp == 2) datensatz_lesen();
				}
				else
				{
					ebus.eb_sel_pos = aktPos;
					ebus.eb_sela = eb_sela;
				}
				
				EbusSelecta.this.macro_ausfuehren2(fOnEvent,hnr,macroNr,selaedit_laeuft,uprogNr,subprogNr);
			}
		};
		
		// Edit macros (negative nr) and SELECTLINE (481) run in the calling thread. Their notify
		// in run() then finds no waiter, which does no harm.
		if (hnr >= 0 && (nr != 481 || onEvent != 1))
		{
			Thread thread = new Thread(runnable);
			
			// thread wartet auf notify, bevor das Schloss freigegeben wird
			try
			{
				// The thread is started while this lock is held, so its notify cannot come before
				// the wait below. Otherwise the notify would be lost and this thread would hang.
				synchronized (thread_gestartet)
				{
					thread.start();
					ebus.waitMapPut("EbusSelecta-3");
					thread_gestartet.wait();
					ebus.waitMapPut("");
				}
			}
			catch (Exception x)
			{
				ebus.exception(x);
				return;
			}
		}
		else
		{
			// direkt im aktuellen Thread ausfuehren
			runnable.run();
		}
	}
	
	/**
	 * Runs the macro locally or through the server. It then applies the returned row, position,
	 * end and jump requests.
	 */
	private void macro_ausfuehren2(int onEvent,int nr,int macroNr,boolean useMacro2,int unterprogNr,int subProgNr)
	{
		// Macro selbst ausloesen
		EbusMacroRetcode retcode = EbusStatic.standardEbusMacroRetcode();

		ebus.endselect = 0;
		if (nr != 481) ebus.sanduhrEinschalten();
		else
		{
			ebusWindow.ebusSelecta = ebusSelecta;
		}
		int dataFlags = 0;
		if (nr == 481 && onEvent == 1) dataFlags = 1;
		// Bit 0 marks SELECTLINE, and the bits above carry indexInSelects + 1. For a SELECTLINE
		// with indexInSelects 2 this gives 1 + (3 << 1) = 7.
		if (seltyp == 2) dataFlags += ((indexInSelects + 1) << 1);
		EbusMacroData data = new EbusMacroData(ebus,dataFlags,ebus.e_fenr,true);
		if (nr == 481 && onEvent == 1)
		{
			data.do_display = 0;
		}
		
		data.akt_selecta_data = akt_selecta_data;
		
		if (nr < 0)
		{
			if (macroNr == selaedit_macro_nachher)
			{
				if (selaedit_aktiv == -1)
				{
					if (last_key_pressed == KeyEvent.VK_TAB || last_key_pressed == KeyEvent.VK_ENTER)
						data.selaedit_ist_macro_nachher = true;
				}
				data.selaedit_macro_vorher = selaedit_macro_vorher;
				data.selaedit_macro_nachher = selaedit_macro_nachher;
				data.feld_anzahl = selaedit_anzahl;
				if (last_key_pressed == KeyEvent.VK_TAB && last_keyEvent.isShiftDown())
					data.feld_richtung = -1;
			}
		}
		pos_geaendert = false;
		
		try
		{
			if (ebus.ist_client)
			{
				EbusIServer programmobject = (EbusIServer)ebus.programmobject;
				Vector vector = null;
				// Variablen schon vor starteMacro uebertragen
				synchronized (variablen_sync)
				{
					if (variablen != null)
					{
						vector = variablen;
						variablen = null;
					}
				}

				// nur Client!
				if (subProgNr >= 0)
				{
					retcode = EbusStatic.unzipRetcode(ebus,programmobject.starte_macroSub(ebus.user_nr,subProgNr,macroNr,data.toString(),-1,-1,vector));
				}
				else
				{
					retcode = EbusStatic.unzipRetcode(ebus,programmobject.starte_macro(ebus.user_nr,unterprogNr,macroNr,data.toString(),-1,-1,vector));
				}
				// eb_sela is clamped to 1..anzahl_zeilen, and for seltyp 2 also to select_maxzeil.
				// With no rows it ends up 0.
				if (nr != 481 && nr > 0 && onEvent == 1)
				{
					// vor und nach ebus.verarbeite_macroretcode(retcode) setzen
					eb_sela = retcode.eb_sela;
					if (eb_sela < 1) eb_sela = 1;
					if (eb_sela > anzahl_zeilen) eb_sela = anzahl_zeilen;
					if (seltyp == 2 && eb_sela > select_maxzeil) eb_sela = select_maxzeil;
					ebus.eb_sela = eb_sela;
					ebus.eb_sel_pos = retcode.eb_sel_pos;
				}
				ebus.verarbeite_macroretcode(retcode);
				if (retcode.onEvent != null) showOnEventIcons();
			}
			else
			{
				EbusMain programmobject = (EbusMain)ebus.programmobject;
				
				if (subProgNr >= 0)
				{
					EbusSubProg subProg = (EbusSubProg)programmobject.subProgList.elementAt(subProgNr);
					retcode = subProg.prog.starteMacro(macroNr,data);
				}
				else if (unterprogNr == 0)
				{
					retcode = programmobject.starteMacro(macroNr,data);
				}
				else
				{
					Vector unterprogramme = programmobject.unterprogramme;
					
					// If unterprogNr is out of range, no macro runs and the standard retcode is
					// processed.
					if (unterprogNr < unterprogramme.size())
					{
						EbusSubProg subProg = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
						retcode = subProg.prog.starteMacro(macroNr,data);
					}
				}
			}
			if (nr != 481 && nr > 0 && onEvent == 1)
			{
				eb_sela = retcode.eb_sela;
				if (eb_sela < 1) eb_sela = 1;
				if (eb_sela > anzahl_zeilen) eb_sela = anzahl_zeilen;
				if (seltyp == 2 && eb_sela > select_maxzeil) eb_sela = select_maxzeil;
				ebus.eb_sela = eb_sela;
				if (ebus.eb_sel_pos != retcode.eb_sel_pos)
					pos_geaendert = true;
				ebus.eb_sel_pos = retcode.eb_sel_pos;
				// A changed row moves aktPos to eb_sel_pos + 1. aktZeile stays 0-based and is kept
				// within the table.
				if (eb_sela != aktZeile + 1 || pos_geaendert)
				{
					if (eb_sela != aktZeile + 1)
					{
						aktPos = ebus.eb_sel_pos + 1;
					}

					aktZeile = eb_sela - 1;
					if (aktZeile >= anzahl_zeilen) aktZeile = anzahl_zeilen - 1;
					if (aktZeile < 0) aktZeile = 0;
					
					anzeigenAktZeile_later();
				}
			}
		}
		catch (Exception x)
		{
			// After an exception the standard retcode is used, so the locks below are still
			// released.
			ebus.exception(x);
			retcode = EbusStatic.standardEbusMacroRetcode();
		}
		
		// Repaint the SELECTLINE cell on the event thread. spalte is 1-based but the table column
		// is 0-based.
		if (nr == 481 && onEvent == 1 && on_selectline_element.bi != null)
		{
			final int f_row = on_selectline_element.row;
			final int f_col = on_selectline_element.spalte - 1; // Property ist ja eins weniger
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					tableModel.fireTableCellUpdated(f_row,f_col);
					if (fixtableModel != null)
						fixtableModel.fireTableCellUpdated(f_row,f_col);
				}
			});
		}
		
		if (nr < 0) selaeditRetcode = retcode;
		
		if (nr < 0)
		{
			if (ebus.eb_sel_pos != selaeditRetcode.eb_sel_pos)
				pos_geaendert = true;
		}
		
		// endselect 1 closes without setting a result. endselect 2 stores the selected row as a
		// 1-based result, so aktZeile 4 returns 5.
		ebus.endselect = retcode.endselect;
		if (ebus.endselect == 1)
		{
			ebus.endselect = 0;
			dialogBeenden();
			return;
		}
		if (ebus.endselect == 2)
		{
			ebus.endselect = 0;
			// es muss aber die ausgewaehlte Zeile gespeichert sein
			this.retcode = aktZeile + 1;	// Zeilennr ist 1-basiert
			dialogBeenden();
			return;
		}
		if (retcode.endprog)
		{
			dialogBeenden();
			return;
		}
		// erst nach Ueberpruefung von endselect
		if (onEvent == 0)
			verarbeiteEBUS_TRANSFER(retcode,textField_feldnr);
			
		if (nr > 0)
		{
			// macro_laeuft auf false setzen, damit ggf. weitere Macros ausgefuehrt werden
			if (useMacro2)
			{
				synchronized(macro2_sync)
				{
					macro2_laeuft = false;

					macro2_sync.notify();
					if (parentPanel_ebusmask == null)
					{
						focusTextfield_later();
					}
				}
			}
			else
			{
				synchronized(macro_sync)
				{
					macro_laeuft = false;

					// muss vor notify stehen
					ebus.tastaturPufferVerarbeiten(jtable);

					macro_sync.notify();
				}
			}
			
			// A jump within the same mask (masknr 0) during editing ends the edit loop.
			// textField_nr is 0-based, while fieldnr is 1-based.
			if (onEvent == 0 && selaedit_laeuft && retcode.gotoMaske != 0 && retcode.masknr == 0)
			{
				// editierung_laeuft auf false, damit der Sprung draussen verarbeitet wird
				selaedit_aktiv = -1;
				go_to = true;
				textField_nr = retcode.fieldnr - 1;
				synchronized (selaedit_sync)
				{
					editierung_laeuft = false;
					selaedit_sync.notify();
				}
				return;
			}
			if (onEvent == 0 && selaedit_laeuft)
			{
				focusTextfield_later();
			}
		}
		if (nr != 481)
		{
			// Bei SELLINE wird noch kein Cursor wiedergegeben
			ebus.sanduhrAusschalten();
			if (nr > 0)
			if (!selaedit_laeuft)
				showOnEventIcons();
		}
		// Reread after every macro, so a changed SELECTLINE assignment takes effect.
		on_selectline_macro = ebus.getOnEvent(481).macroNummer;
		if (parentPanel_ebusmask != null && !selaedit_laeuft && retcode.gotoMaske != 0)
		{
			EbusMask.EbusField field = (EbusMask.EbusField)parentPanel_ebusmask.felder.elementAt(get_ebusmask_feldnr());

			if ((retcode.masknr == parentPanel_ebusmask.masknr1 || retcode.masknr == 0) && retcode.fieldnr > 0)
			{
				if (retcode.fieldnr <= parentPanel_ebusmask.anzahl_felder)
				{
					// gewuenschtes Feld anspringen
					boolean hidden = false;
					parentPanel_ebusmask.feld_ansprung(retcode.fieldnr,true,hidden,retcode.fieldnr,1,1,null,null);
					return;
				}
			}
		}
		
		if (selaedit_laeuft && textField_feldnr > 0)
		{
			// spalten_checkbox is indexed by the 0-based field, and the value 1 marks a checkbox
			// column.
			if (spalten_checkbox[textField_feldnr - 1] == 1)
				selaedit_tastaturpuffer_verarbeiten(checkbox);
			else
				selaedit_tastaturpuffer_verarbeiten(textField);
		}
		else ebus.tastaturPufferVerarbeiten(jtable);
	}
	
	private void exitmacro_ausfuehren()
	{
		if (exitMacroNr != 0)
		{
			int retcode = this.retcode;
			// For seltyp 2, any positive result is passed to the exit macro as 1.
			if (seltyp == 2 && retcode > 0) retcode = 1;
			ebus.eb_ndata = retcode;	// bei Return-Wert 0 immer 0
			EbusMacroData data = new EbusMacroData(ebus,0,ebus.e_fenr,true);
			data.akt_selecta_data = akt_selecta_data;
			
			try
			{
				if (ebus.ist_client)
				{
					EbusIServer programmobject = (EbusIServer)ebus.programmobject;
					
					Vector vector = null;
					// Variablen schon vor starteMacro uebertragen
					synchronized (variablen_sync)
					{
						if (variablen != null)
						{
							vector = variablen;
							variablen = null;
						}
					}
					
					// nur Client!
					EbusMacroRetcode retcode1 = EbusStatic.unzipRetcode(ebus,programmobject.starte_macro(ebus.user_nr,unterprogNr,exitMacroNr,data.toString(),-1,-1,vector));
					
					ebus.verarbeite_macroretcode(retcode1);
				}
				else
				{
					EbusMain programmobject = (EbusMain)ebus.programmobject;
					if (unterprogNr == 0)
					{
						programmobject.starteMacro(exitMacroNr,data);
					}
					else
					{
						Vector unterprogramme = programmobject.unterprogramme;
						if (unterprogNr < unterprogramme.size())
						{
							EbusSubProg subprog = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
							subprog.prog.starteMacro(exitMacroNr,data);
						}
					}
				}
			}
			catch (Exception x)
			{
				ebus.exception(x);
			}
		}
	}
	
	// Routine, mit der der dialog beendet wird, falls er mit endselect
	// beendet wurde
	public void dialogBeenden()
	{
		if (seltyp == 4)
			listview_variable_setzen();
		// The dialog is closed after pending Swing events, in a new thread outside the event
		// thread. The close calls macros and server methods.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				Runnable o = new Runnable()
				{
					public void run()
					{
						dialogBeenden_later();
					}
				};
				Thread thread = new Thread(o);
				thread.start();
			}
		});
	}
	
	// vor dem Beenden werden hier die Widthwerte der Spalten abgespeichert
	public void dialogBeenden_later()
	{
		// Spaltenwidthwerte abspeichern
		save_spalten();
		
		// erst aus Liste herausloeschen, dann dispose
		synchronized (ebus.windows_sync)
		{
			// The loop starts at 1, so element 0 of the window list is never removed here.
			for (int i = 1;i < ebus.windows.size();i++)
			{
				EbusWindow ebusWindow = (EbusWindow)ebus.windows.elementAt(i);
				if (ebusWindow == EbusSelecta.this.ebusWindow)
				{
					ebus.windows.removeElementAt(i);
					break;
				}
			}
			if (ebusWindow.parent_window != null)
				ebusWindow.parent_window.child_window = null;
		}
		
		if (window_erzeugen) window.dispose();
		else
		{
			parentPanel.remove(ebusPanel);
			if (parentPanel_ebusmask != null)
			{
				int get_ebusmask_feldnr = get_ebusmask_feldnr();
				parentPanel_ebusmask.felder.removeElementAt(get_ebusmask_feldnr);
				parentPanel_ebusmask.anzahl_felder--;
				// aktuelles_feld is 1-based. If the removed field was the current one, focus goes
				// to the previous field without a field check.
				if (parentPanel_ebusmask.aktuelles_feld - 1 == get_ebusmask_feldnr)
					// ansprung ohne Feldueberpruefung
					parentPanel_ebusmask.feld_ansprung(get_ebusmask_feldnr - 1,false,false,get_ebusmask_feldnr - 1,1,-1,null,null);
			}
	
			parentPanel.repaint();
		}

		// For seltyp 2, a positive result fetches the selected data. Otherwise the select is ended
		// in the program.
		if (seltyp == 2)
		{
			if (retcode > 0)
			{
				ebus.setWindowFocus(2);
				holenSelectDaten(25);
			}
			else
			{
				try
				{
					if (ebus.ist_client)
					{
						EbusIServer programmobject = (EbusIServer)ebus.programmobject;
						// nur Client!
						programmobject.selectBeenden(ebus.user_nr,unterprogNr,indexInSelects);
					}
					else
					{
						EbusMain programmobject = (EbusMain)ebus.programmobject;
						if (unterprogNr == 0)
						{
							programmobject.selectBeenden(indexInSelects);
						}
						else
						{
							Vector unterprogramme = programmobject.unterprogramme;
							if (unterprogNr < unterprogramme.size())
							{
								EbusSubProg subProg = (EbusSubProg)unterprogramme.elementAt(unterprogNr);
								subProg.prog.selectBeenden(indexInSelects);
							}
						}
					}
				}
				catch (Exception x)
				{
					ebus.exception(x);
				}
			}
		}
		
		// The exit macro runs before notify, so a thread waiting on beendet_sync sees it finished.
		synchronized(beendet_sync)
		{
			beendet = true;
			ebusWindow.beendet = true;
			exitmacro_ausfuehren();
			beendet_sync.notify();
		}
	}
	
	/**
	 * Builds a settings key from type, column count, index file, title and column heading. Spaces,
	 * '-' and '=' become '_', so seltyp 2, 3 columns, index "a b" and key -1 give "2_3_a_b__1_…".
	 */
	private String make_entry()
	{
		String s = "" + seltyp + "_" + gesamt_spalten + "_" + indexdatei_name + "_" +
			indexdatei_key + "_" + windowUeberschrift + "_" + spaltenUeberschrift;
		// jetzt noch Sonderzeichen ersetzen
		for (int i = 0;i < s.length();i++)
			if (s.charAt(i) == ' ' || s.charAt(i) == '-' || s.charAt(i) == '=')
				s = s.substring(0,i) + "_" + s.substring(i+1);
		return s;
	}
}
