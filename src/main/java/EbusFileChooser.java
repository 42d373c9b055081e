/*
 * Shows a Swing file chooser dialog that lists one directory at a time and returns the chosen path
 * or paths. The constructor reads the row count, width and view mode from the INI file, builds the
 * foot, head and centre panels, and then shows the dialog. Every change of directory or filter
 * calls getPath, then replaces the shared path, files and icons fields, then rebuilds the UI on
 * the event thread with doUpdate and combo1_fuellen. The centre shows either a column-wise grid of
 * labels (view 1) or a JTable (view 2), and both views track the selection in each label's
 * file.selected flag. Confirming or cancelling runs dialogBeenden, which leaves the result in
 * retcode and retdatei, sets beendet and notifies beendet_sync.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Registered as the KeyListener on almost every focusable control, so keyPressed must tell the
 * source component and the current view apart before acting.
 */
public class EbusFileChooser implements KeyListener{
	Ebus ebus;                           // Klasse Ebus
	JDialog dialog,newDialog;            // Aeusseres Dialogobjekt
	JTable table=null;                   // Bei Bedarf Table
	/**
	 * Rebuilt on every details-view rebuild. The header sort calls fireTableRowsUpdated on it
	 * after refilling tableData.
	 */
	TableModel model;
	int multiAuswahl;                    // 1 = Mehrfachauswahl
	private String  trennzeichen;        // Trennzeichen bei Mehrfachauswahl
	/**
	 * Pipe-separated pairs of display name and pattern, as name|pattern|name|pattern.
	 * fussPanel_fuellen turns each pair into one entry of combo2.
	 */
	private String  filter;
	/**
	 * 1-based index of the filter pair to preselect. The constructor raises it to at least 1, and
	 * fussPanel_fuellen resets it to 1 when it is larger than the number of pairs.
	 */
	private int     filter_index;
	/**
	 * Text of the chosen combo2 entry, in the form "name (pattern)". It is passed unchanged to
	 * every getPath lookup, so it must be set before the first lookup.
	 */
	private String  akt_filter="";
	/**
	 * When true, lookups run through EbusStatic even in client mode, and the last directory is
	 * stored under FileChooserDirClient instead of FileChooserDir.
	 */
	private boolean client_auswahl;
	private String  default_file,default_ext;
	int view=1;                          // 1=Liste  2=Details
	private JPanel hauptPanel;           // Hauptpanel, das alles aufnimmt
	private JPanel kopfPanel;            // Panel im Kopf, Bearbeiten der Ebene
	private JPanel dateiPanel;           // Mittleres Panel mit den Dateien
	private JPanel fussPanel;            // Fuss-Bereich mit Datenfeldern
	JScrollPane scroll_dateiPanel;       // Scrollpanel mit den Dateien
	private Font  font=new Font("Dialog",Font.BOLD,14);
	
	/**
	 * Entries of the current directory exactly as getPath returned them. They are sorted in place
	 * by name on a reload and by a column on header clicks. labels does not share this order,
	 * because labels puts directories first.
	 */
	EbusFileChooserFile  files[]=null;
	/**
	 * Entries for the 'look in' combo. The entry flagged selected becomes the current item and
	 * olditem.
	 */
	EbusFileChooserFile path[] =null;
	/**
	 * In view 1 it has anzahl_spalten*anzahl_zeilen slots, with null padding after the last entry.
	 * In view 2 it has files.length slots, or 1 when files is null. In both views directories come
	 * first, then files and drives, and each label's nr equals its index.
	 */
	EbusFileChooserLabel labels[]=null;
	/**
	 * One row per label, in the same order as labels. Column 0 holds the label itself and columns
	 * 1 to 4 hold size, type, date and attributes.
	 */
	Object tableData[][]=null;           // Tabelleninhalte
	private String tableUeb[]=null;      // Tabellen-Ueberschriften
	/**
	 * Index into labels of the anchor used for shift ranges and arrow keys. -1 means there is no
	 * anchor, for example after typing into the file name field or after loading an empty
	 * directory.
	 */
	int last_element=0;                  // Letzte Bearbeitetes Element
	/**
	 * Icons indexed by each entry's iconNr. The lookup replaces it together with files and path.
	 */
	Vector icons=null;                   // Alle Icons
	
	private int hgap=2;                  // Horizontaler Abstand
	private int vgap=0;                  // Vertikalder Abstand
	/**
	 * Number of grid rows in view 1 and the number of visible rows in both views. It comes from
	 * the INI file and falls back to 6 when the value is below 2. The resize handler recomputes
	 * it.
	 */
	int anzahl_zeilen=6;                 // Anzahl der Zeilen im Dialog
	private JComboBox combo1=null;       // Combobox mit allen Verzeichnissen ( Suchen In )
	/**
	 * Last selected combo1 item. The listener ignores action events that re-report this item, so
	 * re-selecting the current directory causes no reload.
	 */
	private EbusFileChooserComboItem olditem=null;
	private JComboBox combo2=null;       // Combobox mit allen Dateityp-Filtern
	JTextField dateiname=null;           // Eingabefeld fuer den Namen der Datei
	JTextField ordnername=null;          // Eingabefeld im Dialog 'Neuen Ordner erstellen'

	private JButton button_oeffnen=null; // Button fuer die Datei in "dateiname"
	private JButton button_abbrechen=null; // Button fuer abbrechen
	                                     // Button zum Erstellen des neuen Ordners
	JButton okButton=null;
	                                     // Button zum Schliessen des Ordner-Dialogs
	JButton abbruchButton=null;
	private Icon upFolderIcon=null;      // Symbol fuer eine Ebene nach oben
	private Icon homeFolderIcon=null;    // Symbol fuer Home-Verzeichnis
	private Icon newFolderIcon=null;     // Symbol fuer neuen Ordner
	private Icon detailsViewIcon=null;   // Symbol fuer Einzelheiten-Ansicht
	private Icon listViewIcon=null;      // Symbol fuer Listen-Ansicht

	private JLabel datanz=new JLabel();  // Anzahl Dateien
	private JLabel diranz=new JLabel();  // Anzahl Verzeichnisse
	
	/**
	 * Preferred viewport size from the last listing that had entries. An empty directory reuses it
	 * so the centre area keeps its height.
	 */
	private Dimension last_size=null;    // Letzte Groesse des Viewports
	/**
	 * Set by doUpdate to the dialog height minus the space of all rows but two. The resize handler
	 * uses it to keep at least two rows visible.
	 */
	int minDialogHoehe;                  // Minimale Hoehe des Dialog
	/**
	 * Viewport height divided by anzahl_zeilen in the grid view. It stays 0 until a non-empty
	 * listing is built, and the resize handler checks for that before dividing.
	 */
	int label_hoehe=0;                   // Hoehe eines Elements
	int label_hoehe_jtable=0;
	/**
	 * Per model column, 0 means the next header click sorts ascending and 1 means it sorts
	 * descending. The flag is toggled after each sort.
	 */
	int spalten_sort[]=null;             // 0/1 = nicht sortiert/sortiert
	
	/**
	 * Set to 1 when a file name is taken from the selection or from the field. A directory in the
	 * selection resets it to 0.
	 */
	public int     retcode=0;            // 0/1 = nichts ausgewaehlt/Auswahl getroffen
	/**
	 * The chosen path, or several paths joined by trennzeichen when multiAuswahl allows more than
	 * one.
	 */
	public String  retdatei="";
	
	public boolean beendet=false;
	/**
	 * beendet is set and notify is called while holding this monitor, so a thread waiting on it
	 * wakes once dialogBeenden has run.
	 */
	public Object  beendet_sync=new Object();
	
	// ****************************************************************************************************
	// Konstruktor
	public EbusFileChooser(Ebus ebus        ,String suchen_in,String title           ,
	 String f,int filter_index  ,int multiAuswahl  ,String _trennzeichen,
	 String default_file,String default_ext,boolean client_auswahl){
		this.ebus=ebus;
		// The INI file name must be known before the three filechooser_ values below are read from
		// it.
		ebus.make_ini_dateiname();
		this.filter=f;
		this.filter_index=filter_index;
		if( this.filter_index<1 )
			this.filter_index=1;
		this.multiAuswahl=multiAuswahl;           // 1: Mehrfachauswahl
		trennzeichen=_trennzeichen;
		if( trennzeichen.equals("") )
			trennzeichen=";";
		this.default_file=default_file;
		this.default_ext =default_ext;
		this.client_auswahl=client_auswahl;

	//  Einige werte aus der INI-Datei auslesen
		String hilf_str=EbusFile.getProfileString(null,ebus.ini_dateiname,"Ebus","filechooser_rows",0);
		// An empty INI value keeps the default of 6. A stored value below 2, for example "1", is
		// also replaced by 6.
		if( !hilf_str.equals("") )
			anzahl_zeilen=ebus.__atoi(hilf_str);
		if( anzahl_zeilen<2 )
			anzahl_zeilen=6;
			
		int width=0;
		hilf_str=EbusFile.getProfileString(null,ebus.ini_dateiname,"Ebus","filechooser_width",0);
		if( !hilf_str.equals("") )
			width=ebus.__atoi(hilf_str);
		hilf_str=EbusFile.getProfileString(null,ebus.ini_dateiname,"Ebus","filechooser_view",0);
		if( !hilf_str.equals("") )
			view=ebus.__atoi(hilf_str);
		// Any stored view other than 1 (list) or 2 (details) falls back to the list view.
		if( view!=1&&view!=2 )
			view=1;

	//  Variablen setzen und Dialog anlegen
		EbusWindow window;
		// The owner is the window at the current window depth, read under windows_sync. It may be
		// a JDialog or a JFrame, and mainframe is used when it is neither.
		int windowTiefe=ebus.getWindowTiefe();
		synchronized( ebus.windows_sync ){
			window=(EbusWindow)ebus.windows.elementAt(windowTiefe);
			if( window!=null&&window.window instanceof JDialog )
				dialog=new JDialog((JDialog)window.window);
			else if( window!=null&&window.window instanceof JFrame )
				dialog=new JDialog((JFrame)window.window);
			else
				dialog=new JDialog(ebus.mainframe);
		}
		dialog.setTitle(title);
		hauptPanel=new JPanel();
		hauptPanel.setBorder(new EmptyBorder(10,10,10,10));
		hauptPanel.setLayout(new BorderLayout());
		
		//  Icons holen
		if( ebus.akt_look_and_feel.indexOf("Motif")<0 ){  // Ausser bei Motif die Icons des Look&Feel holen
			upFolderIcon  =UIManager.getIcon("FileChooser.upFolderIcon");
			newFolderIcon =UIManager.getIcon("FileChooser.newFolderIcon");
			detailsViewIcon =UIManager.getIcon("FileChooser.detailsViewIcon");
			listViewIcon =UIManager.getIcon("FileChooser.listViewIcon");
			homeFolderIcon=UIManager.getIcon("FileChooser.homeFolderIcon");
			if( homeFolderIcon==null )
				homeFolderIcon=UIManager.getIcon("FileChooser.homeFolderIcon");
		}
		if( upFolderIcon==null )
			upFolderIcon=MetalIconFactory.getFileChooserUpFolderIcon();
		// On Windows the home icon gets no Metal fallback, so it can stay null. In that case
		// kopfPanel_fuellen leaves out the home button.
		if( homeFolderIcon==null&& !ebus.ist_windows )
			homeFolderIcon=MetalIconFactory.getFileChooserHomeFolderIcon();
		if( newFolderIcon==null )
			newFolderIcon=MetalIconFactory.getFileChooserNewFolderIcon();
		if( detailsViewIcon==null )
			detailsViewIcon=MetalIconFactory.getFileChooserDetailViewIcon();
		if( listViewIcon==null )
			listViewIcon=MetalIconFactory.getFileChooserListViewIcon();
		
		// The foot panel is built first because it sets akt_filter, which the first getPath needs,
		// and creates dateiname, which the centre panel writes to. If the first lookup fails, the
		// constructor returns before anything is shown.
		fussPanel_fuellen();
		if( !kopfPanel_fuellen(suchen_in) )
			return;
		// Sorts the first listing and creates scroll_dateiPanel, which is added to the centre on
		// the next lines.
		dateiPanel_fuellen(1);
		
	//  JPanels in das Hauptpanel einhaengen
		hauptPanel.add(kopfPanel,BorderLayout.NORTH);
		hauptPanel.add(scroll_dateiPanel,BorderLayout.CENTER);
		hauptPanel.add(fussPanel,BorderLayout.SOUTH);
	
	//  Dialogobjekt
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(hauptPanel,BorderLayout.CENTER);
		
	//  Listener
		dialog.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				dialogBeenden();
			}
		} );

		dialog.addComponentListener( new ComponentAdapter(){
			// Works out how many rows fit in the viewport. For example, a viewport 240 px high
			// with labels 20 px high gives 12 rows. The result is never below 2.
			public void componentResized(ComponentEvent e){
			//  Groesse des Viewport holen und die Anzahl der anzuzeigenden Zeilen bestimmen
				if( !dialog.isVisible() )
					return;
				int viewport_hoehe=scroll_dateiPanel.getViewport().getExtentSize().height;
				int neue_anzahl_zeilen;
				if( view==1 )
					neue_anzahl_zeilen=label_hoehe>0 ? viewport_hoehe/label_hoehe : anzahl_zeilen;
				else
					neue_anzahl_zeilen=viewport_hoehe/label_hoehe_jtable;
					
				if( neue_anzahl_zeilen<2 )
					neue_anzahl_zeilen=2;
				
			//  Anzahl Zeilen zu klein ?
				Dimension dim;
				dim=dialog.getSize();
				// A dialog shorter than minDialogHoehe is enlarged and the method returns. The
				// setSize call raises another resize event that does the row calculation.
				if( dim.height<minDialogHoehe ){           // Hoehe vergroessern
					dim.height=minDialogHoehe;
					dialog.setSize(dim);
					return;
				}
			
			//  Wenn die Anzahl der Zeilen sich geaendert hat, alles neu zeichnen
				if( neue_anzahl_zeilen!=anzahl_zeilen ){
					anzahl_zeilen=neue_anzahl_zeilen;
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							doUpdate(0);
							writeIni();
						}
					} );
				}
			}
		} );

	//  Alles anzeigen
		dialog.pack();
		// A width from the INI file replaces the packed width, while the height stays the packed
		// one.
		Dimension dim=dialog.getPreferredSize();
		if( width>0 ){              // Breite steht in der INI-Datei
			dim.width=width;
			dialog.setSize(dim);
		}
		
		Point pos=ebus.berechneWindowpos(0.0,0.0,dim.height,dim.width);
		
		// Keeps the dialog on screen. For example, on a 1280 px screen a 700 px wide dialog at
		// x=800 is moved to x=580. Negative positions are then raised to 0.
		if( pos.x+dim.width>Toolkit.getDefaultToolkit().getScreenSize().width )
			pos.x=Toolkit.getDefaultToolkit().getScreenSize().width-dim.width;
		if( pos.y+dim.height>Toolkit.getDefaultToolkit().getScreenSize().height )
			pos.y=Toolkit.getDefaultToolkit().getScreenSize().height-dim.height;
		if( pos.x<0 )
			pos.x=0;
		if( pos.y<0 )
			pos.y=0;
		dialog.setLocation(pos);
		
		dialog.setVisible(true);                  // Dateien anzeigen

	//  Falls der Dialog ein Defaultfile bekommen hat, dieses anzeigen
		doUpdate(1);
		// A default file name replaces the preselected entry and clears the selection. Confirming
		// then takes the name from the field, which can append default_ext.
		if( !default_file.equals("") ){
			dateiname.setText(default_file);
			if( view==1 ){
				markierungen_loeschen();
				last_element=-1;
			}
			else
				table.clearSelection();
		}
	}
	
	// ****************************************************************************************************
	// Kopfpanel fuellen
	private boolean kopfPanel_fuellen(String suchen_in){
		JPanel hilfspanel,hilfspanel1;
		JLabel suchen_label;

		hilfspanel =new JPanel(new FlowLayout(FlowLayout.LEFT));
		kopfPanel =new JPanel(new BorderLayout());
		kopfPanel.setBorder(new EmptyBorder(0,0,10,0));

	//  Combobox mit den Verzeichnisnamen
		combo1=new JComboBox();
		combo1.addKeyListener(this);
		suchen_label=new JLabel();
		setLabelText(suchen_label,ebus.getString("Suchen &in:"),combo1);
		
	//  Alle Eintraege holen
		
		EbusFileChooserRetcode retcode=getPath(0,new EbusFileChooserComboItem(null,null,"",suchen_in,-1));
		if( retcode==null )
			return false;
		path=retcode.path;
		files=retcode.files;
		this.icons=retcode.icons;
		combo1_fuellen();
		
		// Draws each combo entry with its own icon, using the indented icon in the list and the
		// fixed icon in the closed box.
		ComboBoxRenderer renderer=new ComboBoxRenderer(this);
		combo1.setRenderer(renderer);
		
		hilfspanel.add(suchen_label);
		hilfspanel.add(new JLabel("  "));
		
		kopfPanel.add(hilfspanel,BorderLayout.WEST);
		kopfPanel.add(combo1   ,BorderLayout.CENTER);

	//******************************************************************************
	//  Button fuer eine Ebene nach oben
		JButton hilfbutton=new JButton(upFolderIcon);
		hilfbutton.setMargin(new Insets(1,1,1,1));
		hilfbutton.setToolTipText(ebus.getString("Eine Ebene nach oben"));
		hilfbutton.addKeyListener(this);
		hilfbutton.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
				//  Verzeichnis nach oben holen
					EbusFileChooserRetcode retcode=getPath(2,(EbusFileChooserComboItem)combo1.getSelectedItem());
					if( retcode==null )
						return;
					path=retcode.path;
					files=retcode.files;
					icons=retcode.icons;
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							doUpdate(1);                          // In ein anderes Verzeichnis wechseln
							// The combo is refilled after doUpdate so that the new path entries
							// and their selected flags are shown.
							combo1_fuellen();                     // Combobox mit den Verzeichnissen neu fuellen
							dialog.pack();
							dialog.getContentPane().validate();
						}
					} );
				}
			}
		);
	//  Button fuer Home-Verzeichnis
		JButton hilfbutton2=null;
		// Home: calls getPath in mode 1 without an item, so no directory is written to the INI
		// file for this lookup.
		if( homeFolderIcon!=null ){
			hilfbutton2=new JButton(homeFolderIcon);
			hilfbutton2.setMargin(new Insets(1,1,1,1));
			hilfbutton2.setToolTipText(ebus.getString("Home-Verzeichnis"));
			hilfbutton2.addKeyListener(this);
			hilfbutton2.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
					//  Home-Verzeichnis holen
						EbusFileChooserRetcode retcode=getPath(1,null);
						if( retcode==null )
							return;
						path=retcode.path;
						files=retcode.files;
						icons=retcode.icons;
						SwingUtilities.invokeLater(new Runnable(){
							public void run(){
								doUpdate(1);                          // In ein anderes Verzeichnis wechseln
								combo1_fuellen();                     // Combobox mit den Verzeichnissen neu fuellen
								dialog.pack();
								dialog.getContentPane().validate();
							}
						} );
					}
				}
			);
		}
	//  Button fuer einen neuen Ordner
		JButton hilfbutton3=new JButton(newFolderIcon);
		hilfbutton3.setMargin(new Insets(1,1,1,1));
		hilfbutton3.setToolTipText(ebus.getString("Neuen Ordner erstellen"));
		hilfbutton3.addKeyListener(this);
		hilfbutton3.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
				//  Dialog anzeigen
					newDialog=new JDialog(dialog);
					newDialog.setModal(true);
					newDialog.setTitle(ebus.getString("Neuen Ordner erstellen"));
					
					// Escape closes the sub-dialog. Enter on the Cancel button closes it, and
					// Enter on the OK button runs neuerOrdner, the same as clicking OK.
					KeyAdapter keyadapter=new KeyAdapter(){
						public void keyPressed(KeyEvent e){
							if( e.getKeyCode()==KeyEvent.VK_ESCAPE ){  // ESC gedrueckt
								newDialog.dispose();
								return;
							}
							if( e.getComponent()==abbruchButton&&e.getKeyCode()==KeyEvent.VK_ENTER ){  // Enter auf Abbruch-Button gedrueckt ?
								newDialog.dispose();
								return;
							}
							if( e.getComponent()==okButton&&e.getKeyCode()==KeyEvent.VK_ENTER ){  // Enter auf Ok-Button gedrueckt ?
								neuerOrdner();
								return;
							}
						}
					};
					
					JPanel ka_panel_dialog,panel,panel2;
					panel=new JPanel(new BorderLayout());
					panel.setBorder(new EmptyBorder(10,10,10,10));
					
				//  Eingabe fuer den neuen Ordnernamen
					ordnername=new JTextField(40);
					ordnername.addKeyListener(keyadapter);
					panel.add(ordnername,BorderLayout.NORTH);
					
				//  Button fuer ok
					okButton=new JButton(ebus.getString("Neuen Ordner erstellen"));
					okButton.setMargin(new Insets(1,1,1,1));
					okButton.setToolTipText(ebus.getString("Neuen Ordner erstellen"));
					okButton.addKeyListener(keyadapter);
					okButton.addActionListener(
						new ActionListener(){
							public void actionPerformed(ActionEvent e){
								neuerOrdner();
							}
						}
					);
				
				//  Button fuer Abbruch
					abbruchButton=new JButton(ebus.getString("Abbrechen"));
					abbruchButton.setMargin(new Insets(1,1,1,1));
					abbruchButton.setToolTipText(ebus.getString("Abbrechen"));
					abbruchButton.addKeyListener(keyadapter);
					abbruchButton.addActionListener(
						new ActionListener(){
							public void actionPerformed(ActionEvent e){
								newDialog.dispose();
							}
						}
					);
					panel2=new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
					panel2.add(abbruchButton);
					panel2.add(new JLabel("  "));
					panel2.add(okButton);
					
					ka_panel_dialog=new JPanel(new BorderLayout());
					ka_panel_dialog.setBorder(new EmptyBorder(10,0,0,0));
					ka_panel_dialog.add(panel2,BorderLayout.CENTER);
					panel.add(ka_panel_dialog,BorderLayout.SOUTH);

					newDialog.getContentPane().setLayout(new BorderLayout());
					newDialog.getContentPane().add(panel,BorderLayout.CENTER);
				
					newDialog.pack();
					
				//***** Dialog positionieren
				//  Mittig ueber dem Datei-Dialog positionieren
					Dimension dim,dim2;
					Point     pos;
					dim =newDialog.getSize();
					dim2=dialog.getSize();
					pos=dialog.getLocation();
					// Centres the sub-dialog over the chooser. For example, a 700 px wide chooser
					// and a 400 px wide sub-dialog give an x offset of 150.
					pos.x+=(dim2.width-dim.width)/2;
					pos.y+=(dim2.height-dim.height)/2;
					newDialog.setLocation(pos);

					newDialog.setVisible(true);
					ordnername.requestFocus();                // Focus auf das Feld fuer die Ordnereingabe
				}
			}
		);
	//******************************************************************************

	//******************************************************************************
	//  Button fuer Detailsview
		JButton hilfbutton4=new JButton(detailsViewIcon);
		hilfbutton4.setMargin(new Insets(1,1,1,1));
		hilfbutton4.setToolTipText(ebus.getString("Einzelheiten"));
		hilfbutton4.addKeyListener(this);
		hilfbutton4.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// The details button does nothing when the details view is already shown.
					// Otherwise it switches the view and rebuilds with a fresh sort.
					if( view==2 )
						return;
					view=2;
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							doUpdate(1);                          // Ansicht wechseln
							combo1_fuellen();                     // Combobox mit den Verzeichnissen neu fuellen
							dialog.pack();
							dialog.getContentPane().validate();
						}
					} );
				}
			}
		);
	//******************************************************************************

	//******************************************************************************
	//  Button fuer Listview (Standard)
		JButton hilfbutton5=new JButton(listViewIcon);
		hilfbutton5.setMargin(new Insets(1,1,1,1));
		hilfbutton5.setToolTipText(ebus.getString("Liste"));
		hilfbutton5.addKeyListener(this);
		hilfbutton5.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// The list button works the same way for view 1.
					if( view==1 )
						return;
					view=1;
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							doUpdate(1);                          // Ansicht wechseln
							combo1_fuellen();                     // Combobox mit den Verzeichnissen neu fuellen
							dialog.pack();
							dialog.getContentPane().validate();
						}
					} );
				}
			}
		);
	//******************************************************************************

		hilfspanel1=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		hilfspanel1.setBorder(new EmptyBorder(0,0,0,0));
		hilfspanel1.add(new JLabel("  "));
		hilfspanel1.add(hilfbutton);
		hilfspanel1.add(new JLabel(" "));
		if( hilfbutton2!=null )
			hilfspanel1.add(hilfbutton2);
		hilfspanel1.add(new JLabel(" "));
		hilfspanel1.add(hilfbutton3);
		hilfspanel1.add(new JLabel(" "));
		hilfspanel1.add(hilfbutton4);
		hilfspanel1.add(new JLabel(" "));
		hilfspanel1.add(hilfbutton5);
		
		kopfPanel.add(hilfspanel1,BorderLayout.EAST);
		return true;
	}
	
	// ****************************************************************************************************
	// Neuen Ordner anlegen
	final void neuerOrdner(){
		if( ordnername.getText().trim().equals("") )
			return;
		EbusFileChooserRetcode retcode=getPath(3,(EbusFileChooserComboItem)combo1.getSelectedItem());
		if( retcode!=null&&retcode.fehler ){
			ebus.__errmesDialog(ebus.getString("Fehler"),retcode.fehlertext);
			return;
		}
		newDialog.dispose();
		// A null result, from an exception, closes the sub-dialog without refreshing the listing.
		if( retcode==null )
			return;
		path=retcode.path;
		files=retcode.files;
		icons=retcode.icons;
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				doUpdate(1);                          // In ein anderes Verzeichnis wechseln
				combo1_fuellen();                     // Combobox mit den Verzeichnissen neu fuellen
				dialog.pack();
				dialog.getContentPane().validate();
			}
		} );
	}

	// ****************************************************************************************************
	// Combobox 'Suchen In' fuellen
	final void combo1_fuellen(){
		EbusFileChooserComboItem item1;
		
		combo1.removeAllItems();
		ActionListener listener[]=combo1.getActionListeners();
		for( int i=0;i<listener.length;i++ )
			combo1.removeActionListener(listener[i]);
			
		if( path!=null )
			for( int i=0;i<path.length;i++ ){
				ImageIcon  icon,icon2;
				icon=icon2=null;
				Icon	hilficon=null;
				// Entries with a negative iconNr get no icon. icon is shifted right by the entry's
				// own einruecken so the list shows nesting, while icon2 always uses an indent of 2
				// for the closed combo.
				if( path[i].iconNr>=0 ){
					if( icons==null )
						;
					else
						hilficon=(Icon)icons.elementAt(path[i].iconNr);
					if( hilficon!=null ){
						icon =new ImageIcon(iconToImage(hilficon,path[i].einruecken));
						icon2=new ImageIcon(iconToImage(hilficon,2));
					}
				}
				item1=new EbusFileChooserComboItem(icon,icon2,path[i].displayName,path[i].path,path[i].nr);
				combo1.addItem(item1);
				if( path[i].selected ){
					olditem=item1;
					// The entry flagged as selected becomes olditem, so the listener treats it as
					// already loaded.
					combo1.setSelectedItem(item1);
				}
			}
		combo1.setMaximumRowCount(17);
		combo1.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					if( !dialog.isVisible() )
						return;
					EbusFileChooserComboItem item=(EbusFileChooserComboItem)combo1.getSelectedItem();
					// A null item or the item already loaded is ignored, which stops reloads when
					// the same entry is selected again.
					if( item==null||item==olditem )
						return;
					olditem=item;
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							// Loads the chosen directory in mode 0 and then rebuilds both the file
							// panel and the combo.
							EbusFileChooserRetcode retcode=getPath(0,item);
							if( retcode==null )
								return;
							path=retcode.path;
							files=retcode.files;
							icons=retcode.icons;
							doUpdate(1);
							combo1_fuellen();
							dialog.pack();
							dialog.getContentPane().validate();
						}
					} );
				}
			}
		);
	}

	// ****************************************************************************************************
	// Mittleres Panel mit den Icons fuellen
	private void dateiPanel_fuellen(int neu_holen){
	//  Dateien nach Namen sortieren ? ( Bei neuem Laden )
	//  Unter Windows auf der Laufwerksebene (dirTiefe 2) wird nicht sortiert
		last_element=0;
		boolean sortieren=true;
		if( neu_holen==1 ){
			if( files!=null&&files.length>0&&ebus.ist_windows&&files[0].dirTiefe==2 )
				sortieren=false;
			if( sortieren ){
				if( files!=null&&files.length>0 )
					Arrays.sort(files,
						new Comparator(){
							public int compare(Object o1,Object o2){
								EbusFileChooserFile dir1=(EbusFileChooserFile)o1;
								EbusFileChooserFile dir2=(EbusFileChooserFile)o2;
								return dir1.displayName.toLowerCase().compareTo(dir2.displayName.toLowerCase());
							}
						}
					);
			}
		}
		if( view==2 ){
			dateiPanel_fuellen2();
			return;
		}
		
		table=null;
		// Zero columns makes GridLayout derive the column count from the number of added
		// components and the fixed row count.
		GridLayout panel_layout=new GridLayout(anzahl_zeilen,0);
		panel_layout.setHgap(hgap);
		panel_layout.setVgap(vgap);
		dateiPanel=new JPanel(panel_layout);
		dateiPanel.addKeyListener(this);
		dateiPanel.setBorder(new EmptyBorder(1,1,1,1));
		dateiPanel.setBackground(Color.white);
	//  Anzahl der anzuzeigenden Spalten berechnen
		int anzahl_spalten=0;
		if( files!=null ){
			// Ceiling division. For example, 13 files with 6 rows gives 13/6=2, and since 2*6<13
			// it becomes 3 columns, so there are 18 label slots.
			anzahl_spalten=files.length/anzahl_zeilen;
			if( anzahl_spalten*anzahl_zeilen<files.length ) // Wegen abgeschnittener Spalte
				anzahl_spalten++;
		}
		if( anzahl_spalten==0 )
			anzahl_spalten=1;
		
	//  Jetzt die Labels holen ( das erste sind die Verzeichnisse, dann die Dateien )
		int nr=anzahl_spalten*anzahl_zeilen;
		labels=new EbusFileChooserLabel[nr];
		int label_nr=-1,anzahl_dateien=0,anzahl_dirs=0;
		// Two passes put directories that are not drives first, then files and drives. Drives are
		// counted as neither directories nor files in the two totals.
		if( files!=null )
			for( int loop=1;loop<=2;loop++ )
				for( int i=0;i<files.length;i++ )
					if( loop==1&&files[i].isDirectory&&!files[i].isDrive||
					 loop==2&&(!files[i].isDirectory||files[i].isDrive) ){
						label_nr++;
						labels[label_nr]=new EbusFileChooserLabel(files[i],icons,label_nr);
						if( !files[i].isDirectory&&!files[i].isDrive )
							anzahl_dateien++;
						if( files[i].isDirectory&&!files[i].isDrive )
							anzahl_dirs++;
					}
	//  Anzahl Verzeichnisse und Dateien anzeigen
		diranz.setText(""+anzahl_dirs);
		datanz.setText(""+anzahl_dateien);

	//  Noch mit "null" fuellen
		while( label_nr<nr-1 ){
			label_nr++;
			labels[label_nr]=null;
		}

	//  Labels spaltenweise mit JLabel fuellen
		for( int k=0;k<anzahl_zeilen;k++ )
			for( int j=k;j<labels.length;j+=anzahl_zeilen ){
				if( labels[j]==null )
					dateiPanel.add(new JLabel(""));
				else{
				//  Label einrichten
					EbusFileChooserLabel label=labels[j];
					label.setOpaque(true);
					label.setBackground(Color.white);
					label.setFont(font);
					label.setHorizontalAlignment(SwingConstants.LEFT);
					label.addMouseListener(
						new MouseAdapter(){

							public void mousePressed(MouseEvent e){
								// Only the left button is handled.
								if( (e.getModifiers()&InputEvent.BUTTON1_MASK)==0 )
									return;
							//  Nur bei Doppelklick reagieren
								Component     komponente=e.getComponent();
								if( !(komponente instanceof EbusFileChooserLabel) )
									return;
								EbusFileChooserLabel   label,mylabel=(EbusFileChooserLabel)komponente;
								label=labels[mylabel.nr];
								// Goes on for a single click, or for a multi-click on a label that
								// has already had a click. first_click is set here and is never
								// cleared in this class.
								if( !(e.getClickCount()==1||label.first_click) )
									return;
									
							//**************************************************************************************
							//  Kontrollieren, ob ein Doppelklick-EVENT aufgetreten ist
								label.first_click=true;
								
								// Without modifiers, a click on a directory or drive that is
								// already selected opens it. A click on a file that is already
								// selected confirms it when that yields a non-empty result. Any
								// other click highlights the label.
								if( !(e.isShiftDown()||e.isControlDown()||e.isAltGraphDown()||e.isAltDown()) ){
									if( (label.file.isDrive||label.file.isDirectory)&&label.file.selected ){
										markierungen_loeschen();
										highlight_setzen(label);
										final EbusFileChooserComboItem item=new EbusFileChooserComboItem(null,null,label.file.displayName,label.file.path,label.file.nr);
										SwingUtilities.invokeLater(new Runnable(){
											public void run(){
											//  Verzeichnis holen
												EbusFileChooserRetcode retcode=getPath(0,item);
												if( retcode==null )
													return;
												path=retcode.path;
												files=retcode.files;
												icons=retcode.icons;
												doUpdate(1);
												combo1_fuellen();
												dialog.pack();
												dialog.getContentPane().validate();
											}
										} );
										return;
									}
									if( label.file.selected ){
										markierungen_loeschen();
										highlight_setzen(label);
										fuellen_retdatei();
										if( !retdatei.equals("") ){
											dialogBeenden();      // Beenden
											return;
										}
									}
									highlight_setzen(label);
								}
									
								// For a plain click, this also clears the highlight just set. It
								// is set again below because selected is now false, so the end
								// result is that only the clicked label is selected.
								if( multiAuswahl==0||!(e.isShiftDown()||e.isControlDown()) )
										markierungen_loeschen();
								if( multiAuswahl==0 )
									last_element=label.nr;
									
							//**************************************************************************************
								if( multiAuswahl!=0&&e.isShiftDown()&&last_element>=0 ){
									int start,end;
									if( last_element<label.nr ){
										start=last_element+1;
										end=last_element=label.nr;
									}
									else{
										end=last_element-1;
										start=last_element=label.nr;
									}
									for( int i=start;i<=end;i++ )
										if( labels[i]!=null )
											highlight_setzen(labels[i]);
									return;
								}
							//**************************************************************************************
								if( e.isAltDown()||e.isAltGraphDown() )
									return;
								last_element=label.nr;
								// A Ctrl-click on a selected label turns its selection off. On an
								// unselected label it highlights it.
								if( label.file.selected ){
									komponente.setBackground(SystemColor.text);
									komponente.setForeground(SystemColor.textText);
									label.file.selected=false;
								}
								else
									highlight_setzen(label);
							}
						}
					);
					dateiPanel.add(label);
				}
			}
		// Vertical scrolling is turned off because the grid always has anzahl_zeilen rows and
		// grows only in width.
		scroll_dateiPanel=new JScrollPane(dateiPanel);
		scroll_dateiPanel.addKeyListener(this);
		scroll_dateiPanel.getHorizontalScrollBar().addKeyListener(this);
		scroll_dateiPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		Dimension dimv=scroll_dateiPanel.getViewport().getPreferredSize();
	//  Breite des Viewport auf die Haelfte des Bildschirms setzen
		dimv.width=Toolkit.getDefaultToolkit().getScreenSize().width/2;
		if( files!=null&&files.length>0 ){
			scroll_dateiPanel.getViewport().setPreferredSize(dimv);
			last_size=dimv;
			// For example, a preferred viewport height of 120 with 6 rows gives a row height of
			// 20. The first label is highlighted, which also writes its name into dateiname.
			label_hoehe=dimv.height/anzahl_zeilen;
			highlight_setzen(labels[0]);
		}
		else{      // Keine Files : Die letzte Hoehe beibehalten
			scroll_dateiPanel.getViewport().setPreferredSize(last_size);
			last_element=-1;
			dateiname.setText("");
		}
	}
	
	// ****************************************************************************************************
	// Mittleres Panel mit den Icons fuellen (Details)
	private void dateiPanel_fuellen2(){
		if( files==null )
			tableData=new Object[1][5];
		else
			tableData=new Object[files.length][5];
		tableDaten_fuellen();
		tableUeb=new String[5];
		tableUeb[0]=ebus.getString("Dateiname");
		tableUeb[1]=ebus.getString("Gr\u00f6\u00dfe");
		tableUeb[2]=ebus.getString("Typ");
		tableUeb[3]=ebus.getString("Ge\u00e4ndert");
		tableUeb[4]=ebus.getString("Attribut");
		
	//  Sortier-Hilfsfeld ( 0/1 = nicht sortiert/sortiert )
		spalten_sort=new int[tableUeb.length];
		for( int i=0;i<spalten_sort.length;i++ )
			spalten_sort[i]=0;
		
	//  Table vorbereiten
		model=new TableModel(this);
		table=new JTable(model);
		if( multiAuswahl==0 )
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Row 0 is preselected, and its label is flagged as selected and named in the field. The
		// table has no row sorter, so row indices equal label indices.
		if( files!=null&&files.length>0 ){
			table.setRowSelectionInterval(0,0);
			dateiname.setText(labels[0].file.displayName);
			labels[0].file.selected=true;
		}
		table.addKeyListener(this);
		// The header listener saves the column layout on release and sorts the files on a single
		// click.
		table.getTableHeader().addMouseListener(headerAdapter);
	//  MouseListener fuer die Table
		table.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				if( (e.getModifiers()&InputEvent.BUTTON1_MASK)==0 )
					return;
				
				int row=table.rowAtPoint(e.getPoint());
				if( row<0 )
					return;
					
			//  Nur beim Doppelklick reagieren
				EbusFileChooserLabel   label;
				label=labels[row];
				// Same click gating as in the grid view, using first_click on the clicked row's
				// label.
				if( !(e.getClickCount()==1||label.first_click) )
					return;
					
			//**************************************************************************************
			//  Kontrollieren, ob ein Doppelklick-EVENT aufgetreten ist
				label.first_click=true;
				
				dateiname.setText(label.file.displayName);    // Dateiname ins Feld
				
			//  Wenn das Element ein Laufwerk oder ein Verzeichnis ist : Pfad setzen und alles einlesen
				if( label.file.isDrive||label.file.isDirectory ){
					// Clicks with modifiers on a directory do nothing here. A second click on an
					// already flagged directory opens it, and a first click only flags it.
					if( e.isShiftDown()||e.isControlDown()||e.isAltGraphDown()||e.isAltDown() )
						return;
					else if( label.file.selected ){
						final EbusFileChooserComboItem item=new EbusFileChooserComboItem(null,null,label.file.displayName,label.file.path,label.file.nr);
						SwingUtilities.invokeLater(new Runnable(){
							public void run(){
							//  Verzeichnis holen
								EbusFileChooserRetcode retcode=getPath(0,item);
								if( retcode==null )
									return;
								path=retcode.path;
								files=retcode.files;
								icons=retcode.icons;
								doUpdate(1);
								combo1_fuellen();
								dialog.pack();
								dialog.getContentPane().validate();
							}
						} );
						return;
					}
					else{                                    // Selektieren des Verzeichnis
						label.file.selected=true;
						return;
					}
				}
				else if( label.file.selected ){           // Datei selektiert und anklicken
					fuellen_retdatei();                   // Dateiname in rueckgabestring schreiben
					if( retdatei.equals("") )
						return;
					dialogBeenden();                      // Beenden
				}
			}
			
		//  Beim Loslassen der Maus doch noch die Auswahl pruefen ( sie wird erst nachher gesetzt )
			public void mouseReleased(MouseEvent e){
				table_markierungen();
			}
		} );
		
	//  Renderer fuer die Tabellenzellen
		TableColumnModel columnModel=table.getColumnModel();
		for( int i=0;i<tableUeb.length;i++ )
			columnModel.getColumn(i).setCellRenderer(tableRenderer);
	
	//  Start -Werte fuer die Spalten setzen
		String ini_werte=EbusFile.getProfileString(null,ebus.ini_dateiname,"Ebus","FileChooser",0);
		if( !ini_werte.equals("") ){
		//  Breite der Spalten setzen
			String spalte_str;
			int spalte,breite;
			for( int i=1;i<=5;i++ ){
				spalte_str=EbusStatic.substr(ini_werte,";",i);
				spalte=ebus.__atoi(EbusStatic.substr(spalte_str,",",1));
				breite=ebus.__atoi(EbusStatic.substr(spalte_str,",",2));
				columnModel.getColumn(spalte).setPreferredWidth(breite);
			}
		
		//  Reihenfolge der Spalten setzen
			for( int i=1;i<=5;i++ ){
				spalte_str=EbusStatic.substr(ini_werte,";",i);
				spalte=ebus.__atoi(EbusStatic.substr(spalte_str,",",1));
				int von=i-1;
				// The columns are moved into their stored order from left to right. For example, a
				// stored order starting with column 2 moves column 2 from view position 2 to 0
				// when i is 1.
				int akt=table.convertColumnIndexToView(spalte);
				// A column is moved to position i-1 only if it currently lies further right
				// than that position.
				if( von>=0&&akt>von&&von<columnModel.getColumnCount() )
					columnModel.moveColumn(akt,von);
			}
		}
	
		// Unlike the grid, this scroll pane keeps vertical scrolling. Its height is rows times the
		// row height, for example 6*16=96 px.
		scroll_dateiPanel=new JScrollPane(table);
		scroll_dateiPanel.addKeyListener(this);
		scroll_dateiPanel.getHorizontalScrollBar().addKeyListener(this);
		Dimension dimv=scroll_dateiPanel.getViewport().getPreferredSize();
	//  Breite des Viewport auf die Haelfte des Bildschirms setzen
		dimv.width=Toolkit.getDefaultToolkit().getScreenSize().width/2;
		dimv.height=table.getRowHeight()*anzahl_zeilen;
		label_hoehe_jtable=table.getRowHeight();
		scroll_dateiPanel.getViewport().setPreferredSize(dimv);
	}

	// ****************************************************************************************************
	// Daten der Spalten fuer die Table fuellen
	final void tableDaten_fuellen(){
		if( files==null )
			labels=new EbusFileChooserLabel[1];
		else
			labels=new EbusFileChooserLabel[files.length];
		int label_nr=-1;
		if( files!=null )
			for( int loop=1;loop<=2;loop++ )
				for( int i=0;i<files.length;i++ )
					if( loop==1&&files[i].isDirectory&&!files[i].isDrive||
					 loop==2&&(!files[i].isDirectory||files[i].isDrive) ){
						label_nr++;
						labels[label_nr]=new EbusFileChooserLabel(files[i],icons,label_nr);
						tableData[label_nr][0]=labels[label_nr];          // Namen (Label)
						tableData[label_nr][1]=files[i].groesse;          // Groesse
						tableData[label_nr][2]=files[i].typ;              // Typ
						tableData[label_nr][3]=files[i].letzte_aenderung; // Aenderungsdatum
						tableData[label_nr][4]=files[i].attribute;        // Attribute
					}
	}
	
	// ****************************************************************************************************
	// Unteres Panel fuellen
	private void fussPanel_fuellen(){
	//  Panels fuer die Ausgabe
		JPanel fuss_panel2;

		JPanel fuss_links,fuss_panel;
		
	//  Labels fuer den Dialog
		JLabel hilfslabel_file,hilfslabel_typ;
		
		fuss_panel=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		fuss_panel2=new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));

	//  Fuss-Bereich mit allen Dateifeldern bauen
		fussPanel=new JPanel(new BorderLayout());
		fussPanel.setBorder(new EmptyBorder(10,0,0,0));
		
	//  Eingabefeld fuer den Dateinamen und Combobox fuer den Dateityp
		dateiname=new JTextField("");
		dateiname.addKeyListener(this);
		combo2=new JComboBox();
		combo2.addKeyListener(this);
		
	//  Filter bestimmen und in die Combobox eintragen
		int filter_anz=EbusStatic.__instcount(filter,"|")+1;      // Anzahl der Teile ( Name|Muster|... )

		if( filter_index>filter_anz/2 )  // Index ausserhalb der Filter, dann auf den ersten Filter stellen
			filter_index=1;
			
		int filter_index_ohneklammer=0;
		// Visits the name of each pair. The first pair becomes "Text (*.txt)", and the pair at
		// filter_index is selected and stored in akt_filter.
		for( int i=1;i<filter_anz;i+=2 ){
			String filter_name=EbusStatic.substr(filter,"|",i)+" ("+EbusStatic.substr(filter,"|",i+1)+")";
			combo2.addItem(filter_name);
			if( ++filter_index_ohneklammer==filter_index ){
				combo2.setSelectedItem(filter_name);
				akt_filter=filter_name;
			}
		}
		
		// Sized to the number of parts, which is at least the number of entries, so the full list
		// shows without scrolling.
		combo2.setMaximumRowCount(filter_anz);

		combo2.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
				//  Nur wenn der Dialog sichtbar ist
					if( !dialog.isVisible() )
						return;
						
				//  Gleicher Eintrag
					String item=(String)combo2.getSelectedItem();
					// Selecting the current filter again causes no reload.
					if( item.equals(akt_filter) )
						return;
					akt_filter=item;
					
				//  Verzeichnis mit neuem Filter einlesen
					final EbusFileChooserComboItem item2=(EbusFileChooserComboItem)combo1.getSelectedItem();
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							EbusFileChooserRetcode retcode=getPath(0,item2);
							if( retcode==null )
								return;
							path=retcode.path;
							files=retcode.files;
							icons=retcode.icons;
							doUpdate(1);
							combo1_fuellen();                 // Combobox mit den Verzeichnissen neu fuellen
							dialog.pack();
							dialog.getContentPane().validate();
						}
					} );
				}
			}
		);
		
	//  JLabel 'Dateityp'
		hilfslabel_typ=new JLabel();
		setLabelText(hilfslabel_typ,ebus.getString("Datei&typ:"),combo2);

	//  JLabel 'Dateiname'
		hilfslabel_file=new JLabel();
		setLabelText(hilfslabel_file,ebus.getString("Datei&name:"),dateiname);
		
	//  Breite der Labels angleichen
		JLabel attlable[]=new JLabel[2];
		attlable[0]=new JLabel(ebus.getString("Anzahl Verzeichnisse:"));
		attlable[1]=new JLabel(ebus.getString("Anzahl Dateien:"));
		Dimension dim_file=hilfslabel_file.getPreferredSize();
		Dimension dim_typ=hilfslabel_typ.getPreferredSize();
		Dimension dim_dateien=attlable[1].getPreferredSize();
		Dimension dim_dirs=attlable[0].getPreferredSize();
		// All four captions get the width of the widest one so the fields line up. The type label
		// reuses dim_file, which has already been widened.
		int breite=dim_file.width;
		if( dim_typ.width>breite )
			breite=dim_typ.width;
		if( dim_dateien.width>breite )
			breite=dim_dateien.width;
		if( dim_dirs.width>breite )
			breite=dim_dirs.width;
		dim_file.width=breite;
		dim_dateien.width=breite;
		dim_dirs.width=breite;
		hilfslabel_file.setPreferredSize(dim_file);
		hilfslabel_typ.setPreferredSize(dim_file);
		attlable[1].setPreferredSize(dim_dateien);
		attlable[0].setPreferredSize(dim_dirs);
		
	//  Button zum Oeffnen der Datei in "dateiname"
		button_oeffnen=new JButton();
		setButtonText(button_oeffnen,ebus.getString("\u00d6&ffnen"));
		button_oeffnen.addKeyListener(this);
		button_oeffnen.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Open confirms only when the selection or the field yields a non-empty
					// result. Otherwise the dialog stays open.
					fuellen_retdatei();               // Dateiname in rueckgabestring schreiben
					if( retdatei.equals("") )      // Keine Datei ausgewaehlt
						return;
					dialogBeenden();               // Beenden
				}
			}
		);
	//  Button fuer abbrechen
		button_abbrechen=new JButton();
		setButtonText(button_abbrechen,ebus.getString("&Abbrechen"));
		button_abbrechen.addKeyListener(this);
		button_abbrechen.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					dialogBeenden();
				}
			}
		);
		
	//  JLabel zum JPanel '...Datei'
		fuss_panel.add(hilfslabel_file);
		fuss_panel.add(new JLabel("   "));
	//  JLabel zum JPanel '...Typ'
		fuss_links=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		fuss_links.add(hilfslabel_typ);
		fuss_links.add(new JLabel("   "));
		
	//**************************************************************************
	//  Buttons am Zeilenende
		fuss_panel2.add(button_abbrechen);
		fuss_panel2.add(new JLabel("  "));
		fuss_panel2.add(button_oeffnen);
	//**************************************************************************
	//  Zusammenbauen
		JPanel edit_left=new JPanel(new BorderLayout());
		edit_left.setBorder(new EmptyBorder(10,0,0,0));
		edit_left.add(fuss_panel,BorderLayout.WEST);
		edit_left.add(dateiname,BorderLayout.CENTER);
		
		JPanel filetyp_left=new JPanel(new BorderLayout());
		filetyp_left.setBorder(new EmptyBorder(10,0,0,0));
		filetyp_left.add(fuss_links,BorderLayout.WEST);
		filetyp_left.add(combo2,BorderLayout.CENTER);
		
		JPanel right_panel=new JPanel(new BorderLayout());
		right_panel.setBorder(new EmptyBorder(10,0,0,0));
		right_panel.add(fuss_panel2,BorderLayout.CENTER);

	//  Panels fuer Anzahl Dateien,Verzeichnisse
		JPanel filetyp_left2=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		filetyp_left2.add(attlable[0]);
		filetyp_left2.add(new JLabel("   "));
		filetyp_left2.add(diranz);
		
		JPanel filetyp_left3=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		filetyp_left3.add(attlable[1]);
		filetyp_left3.add(new JLabel("   "));
		filetyp_left3.add(datanz);
		
		JPanel diranz_panel=new JPanel(new BorderLayout());
		diranz_panel.setBorder(new EmptyBorder(10,0,0,0));
		diranz_panel.add(filetyp_left2,BorderLayout.NORTH);
		diranz_panel.add(filetyp_left3,BorderLayout.SOUTH);
		
		JPanel anz_panel=new JPanel(new BorderLayout());
		anz_panel.setBorder(new EmptyBorder(10,0,0,0));
		anz_panel.add(diranz_panel,BorderLayout.WEST);
		anz_panel.add(right_panel,BorderLayout.EAST);
		
		fussPanel.add(edit_left  ,BorderLayout.NORTH);
		fussPanel.add(filetyp_left ,BorderLayout.CENTER);
		fussPanel.add(anz_panel,BorderLayout.SOUTH);
	}
	
	// ****************************************************************************************************
	// Name der ausgewaehlten Dateien holen
	// Wenn es eine Datei ist, der Name der Datei,
	// wenn es ein Verzeichnis ist, wird in dieses gewechselt
	final void fuellen_retdatei(){
		retdatei="";
		
	//  Details-Ansicht
		if( view==2 ){
			int i;
		//  Alle selektierten Zeilen holen
			int[] selected=table.getSelectedRows();
		//  Keine selektiert, dann das Feld "Datei" genommen
			if( selected.length<1 ){
				fuellen_retdatei2();
				return;
			}
		//  Alle selektierten Zeilen loopen
			for( i=0;i<selected.length;i++ ){
			//  Wenn ein Verzeichnis dabei , also Retcode=0
				if( labels[selected[i]].file.isDirectory ){
					retcode=0;                    // Kein Ergebnis
					retdatei="";                  // Ergebnis loeschen
					final EbusFileChooserComboItem item=new EbusFileChooserComboItem(null,null,labels[selected[i]].file.displayName,labels[selected[i]].file.path,labels[selected[i]].file.nr);
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							EbusFileChooserRetcode retcode=getPath(0,item);
							if( retcode==null )
								return;
							path=retcode.path;
							files=retcode.files;
							icons=retcode.icons;
							doUpdate(1);
							combo1_fuellen();
							dialog.pack();
							dialog.getContentPane().validate();
						}
					} );
					return;
				}
				else{
					if( i>0 )
						retdatei+=trennzeichen;
					retdatei+=labels[selected[i]].file.path;
					retcode=1;
				}
			}
			return;
		}
		
	//  Normale Ansicht
		boolean erst=true;
		for( int i=0;i<labels.length;i++ )
			if( labels[i]!=null&&labels[i].file.selected ){
				if( labels[i].file.isDirectory ){
					retcode=0;                    // Kein Ergebnis
					retdatei="";                  // Ergebnis loeschen
					final EbusFileChooserComboItem item=new EbusFileChooserComboItem(null,null,labels[i].file.displayName,labels[i].file.path,labels[i].file.nr);
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							EbusFileChooserRetcode retcode=getPath(0,item);
							if( retcode==null )
								return;
							path=retcode.path;
							files=retcode.files;
							icons=retcode.icons;
							doUpdate(1);
							combo1_fuellen();
							dialog.pack();
							dialog.getContentPane().validate();
						}
					} );
					return;
				}
				if( !erst )
					retdatei+=trennzeichen;
				retdatei+=labels[i].file.path;
				erst=false;
				retcode=1;
			}
		
	//  Keine Auswahl: Dateiname aus dem Feld "Datei" nehmen
		if( !retdatei.equals("") )
			return;
		fuellen_retdatei2();
	}
	
	// ****************************************************************************************************
	// Name der ausgewaehlten Dateien ( aus dem Dateifeld ) holen
	private void fuellen_retdatei2(){
		retdatei=dateiname.getText();
		if( !retdatei.trim().equals("")&&ebus.__isspace(default_ext)==0&&retdatei.indexOf('.')<0 ){
		//  Wenn die Datei keine Endung hat und es eine Default-Endung gibt, diese anhaengen
			if( default_ext.charAt(0)!='.' )
				retdatei+=".";
			retdatei+=default_ext;
		}
		if( !retdatei.trim().equals("") )
			retcode=1;
	}

	// ****************************************************************************************************
	// Icon in ein Image wandeln
	public static BufferedImage iconToImage(Icon icon,int einruecken){
		if( icon==null )
			return null;
		BufferedImage image=new BufferedImage(icon.getIconWidth()+einruecken,icon.getIconHeight(),BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g=image.createGraphics();
		icon.paintIcon(new JPanel(),g,einruecken,0);
		return image;
	}
	// **********************************************************************************
	// Label fuer Buttons mit Mnemonic setzen
	// ( Ein '&' am Ende wird entfernt )
	private void setButtonText(JButton button1,String text){
		int mn=-1;
		int and_pos=text.indexOf("&");
		if( and_pos>=0&&and_pos==text.length()-1 ){
			text=text.substring(0,and_pos);
			and_pos=-1;
		}
		if( and_pos>=0 )
			mn=Character.toUpperCase(text.charAt(and_pos+1));
		if( and_pos>=0 )
			text=text.substring(0,and_pos)+text.substring(and_pos+1);
		button1.setText(text);
		if( mn!=-1 )
			button1.setMnemonic(mn);
	}
	// **********************************************************************************
	// Label fuer Combos mit Mnemonic setzen
	private void setLabelText(JLabel label1,String text,Component component_for){
		char mn=0;
		int and_pos=text.indexOf("&");
		if( and_pos>=0&&and_pos==text.length()-1 ){
			text=text.substring(0,and_pos);
			and_pos=-1;
		}
		if( and_pos>=0 )
			mn=Character.toUpperCase(text.charAt(and_pos+1));
		if( and_pos>=0 )
			text=text.substring(0,and_pos)+text.substring(and_pos+1);
		label1.setText(text);
		if( mn!=0 ){
			label1.setDisplayedMnemonic(mn);
			label1.setLabelFor(component_for);
		}
	}
	// ****************************************************************************************************
	// Wartecursor ein-/ausschalten
	private void setCursor(boolean on){
		// Skipped while the dialog is hidden, so the first lookup in the constructor runs without
		// a cursor change.
		if( !dialog.isVisible() )
			return;
		Cursor cur;
		if( on )
			cur=ebus.__getCursor(3);
		else
			cur=ebus.__getCursor(0);
		dialog.setCursor(cur);
	}
	// ****************************************************************************************************
	// Verzeichnis-Struktur holen
	final EbusFileChooserRetcode getPath(int recherche_modus,EbusFileChooserComboItem item){
		setCursor(true);
		if( item!=null ){
			if( client_auswahl )
				EbusFile.writeProfileString(ebus,ebus.ini_dateiname,"Ebus","FileChooserDirClient",item.path,0);
			else
				EbusFile.writeProfileString(ebus,ebus.ini_dateiname,"Ebus","FileChooserDir",item.path,0);
		}
	
		EbusFileChooserFile hilfdir=null;
		// Every mode except 1 describes the target as a temporary entry carrying the item's path
		// and nr. Mode 3 also carries the new folder name in displayName.
		if( recherche_modus!=1 ){
			hilfdir=new EbusFileChooserFile(-1,null,item.path,null,0);
			hilfdir.nr=item.nr;
		//  Name fuer einen neuen Ordner setzen
			if( recherche_modus==3 )
				hilfdir.displayName=ordnername.getText();
		}
		try{
			byte buffer[];
			EbusFileChooserRetcode retcode=null;
			// In client mode, unless local choice is requested, the server returns a compressed
			// buffer that is unzipped into the result. A null buffer gives a result with all
			// fields null, which empties the listing.
			if( ebus.ist_client&&!client_auswahl ){            // Dateistruktur vom Server holen
				buffer=((EbusIServer)ebus.programmobject).getPathForFileChooser(ebus.user_nr,recherche_modus,hilfdir,akt_filter);
				if( buffer==null )
					retcode=new EbusFileChooserRetcode(null,null,null);
				else
					retcode=(EbusFileChooserRetcode)EbusStatic.unzipObject(ebus,buffer);
				setCursor(false);
				return retcode;
			}
			retcode=EbusStatic.getPathForFileChooser(ebus,recherche_modus,hilfdir,akt_filter);
			setCursor(false);
			return retcode;
		}
		catch( Exception e ){
			ebus.exception1(e);
		}
		setCursor(false);
		return null;
	}
	// ****************************************************************************************************
	// INI-Eintrag schreiben und Dialog beenden
	final void dialogBeenden(){
		writeIni();
		dialog.dispose();
		synchronized( beendet_sync ){
			beendet=true;
			beendet_sync.notify();
		}
		
	//  Focus wieder auf das Anwendungsfenster setzen
		ebus.setWindowFocus(1);
	}
	
	// ****************************************************************************************************
	// INI-Eintrag schreiben
	final void writeIni(){
		// Nothing is saved in applet mode or when noIni is set. Otherwise the rows, current width
		// and view are stored for the next opening.
		if( ebus.ist_applet||((Ebus)ebus).noIni )
			return;

		ebus.make_ini_dateiname();
		ebus.writeIniFileData("Ebus","filechooser_rows",String.valueOf(anzahl_zeilen));
		ebus.writeIniFileData("Ebus","filechooser_width",String.valueOf(dialog.getSize().width));
		ebus.writeIniFileData("Ebus","filechooser_view",String.valueOf(view));
	}
	
	// ****************************************************************************************************
	// Dialog neu zeichnen
	final void doUpdate(int neu_holen){
		hauptPanel.remove(scroll_dateiPanel);
		dateiPanel_fuellen(neu_holen);
		hauptPanel.add(scroll_dateiPanel,BorderLayout.CENTER);
		dialog.getContentPane().validate();
		if( view==1 ){
			scroll_dateiPanel.getHorizontalScrollBar().setUnitIncrement(50);
			if( files!=null&&files.length>0 )
				scroll_dateiPanel.getHorizontalScrollBar().setBlockIncrement(labels[0].getSize().width+hgap);
			scroll_dateiPanel.requestFocus();
		}
		else
			table.requestFocus();
	//  Minimale Hoehe neu setzen
		if( view==1 )
			minDialogHoehe=dialog.getSize().height-(anzahl_zeilen-2)*label_hoehe;
		else
			minDialogHoehe=dialog.getSize().height-(anzahl_zeilen-2)*label_hoehe_jtable;
	}
	
	// ****************************************************************************************************
	// Markierte Dateien deselektieren
	final void markierungen_loeschen(){
		for( int i=0;i<labels.length;i++ )
			if( labels[i]!=null&&labels[i].file.selected ){
				labels[i].setBackground(SystemColor.text);
				labels[i].setForeground(SystemColor.textText);
				labels[i].file.selected=false;
			}
	}
	
	// ****************************************************************************************************
	// Datei markieren
	final void highlight_setzen(EbusFileChooserLabel label){
		label.setBackground(SystemColor.textHighlight);
		label.setForeground(SystemColor.textHighlightText);
		label.file.selected=true;
		dateiname.setText(label.file.displayName);
	}
	
	// ****************************************************************************************************
	// Anzeige der selektierten Zeilen
	final void table_markierungen(){
		for( int i=0;i<labels.length;i++ )
			if( labels[i]!=null )
				labels[i].file.selected=false;
		int[] selected=table.getSelectedRows();
		for( int i=0;i<selected.length;i++ )
			labels[selected[i]].file.selected=true;
		if( selected.length>0 )
			dateiname.setText(labels[selected[0]].file.displayName);
	}
	
	// ****************************************************************************************************
	// Combo mit den Verzeichnissen
	static class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private final EbusFileChooser chooser;
		
		public ComboBoxRenderer(EbusFileChooser chooser){
			this.chooser=chooser;
			setOpaque(true);
			setHorizontalAlignment(LEFT);
			setVerticalAlignment(CENTER);
		}
		public Component getListCellRendererComponent(JList list,Object value,
		 int index,boolean isSelected,boolean cellHasFocus){
			if( isSelected ){
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			EbusFileChooserComboItem item=(EbusFileChooserComboItem)value;
			ImageIcon icon=item.icon;
			if( index==-1 ) // Combo-Editor
				icon=item.icon2;
			
			setText(item.displayName);
			setIcon(icon);
			return this;
		}
	}

	
	// ****************************************************************************************************
	// Table mit Daten fuer View = Details
	static class TableModel extends AbstractTableModel {
		private final EbusFileChooser chooser;
		
		TableModel(EbusFileChooser cntrl){
			this.chooser=cntrl;
		}
		
		public int getColumnCount(){
			return chooser.tableUeb.length;
		}
		/**
		 * Reports 0 rows when files is null, even though tableData then holds one empty row.
		 */
		public int getRowCount(){
			if( chooser.files==null )
				return 0;
			else
				return chooser.files.length;
		}
		public String getColumnName(int i){
			return chooser.tableUeb[i];
		}
		public Object getValueAt(int row,int col){
			return chooser.tableData[row][col];
		}
		public Class getColumnClass(int c){
			return getValueAt(0,c).getClass();
		}
		public boolean isCellEditable(int row,int column){
			return false;
		}
		public void setValueAt(Object value,int row,int column){
			chooser.tableData[row][column]=value;
			fireTableCellUpdated(row,column);
		}
	}
	
	// ****************************************************************************************************
	// Spalte-Layout in INI-Eintrag im Format 'spalte_nr,groesse;spalte_nr,groesse;...' schreiben
	final void save_spalten(){
		String werte="";
		javax.swing.table.TableColumnModel columnModel=table.getColumnModel();
		TableColumn hilfspalte;
		for( int i=0;i<columnModel.getColumnCount();i++ ){
			hilfspalte=columnModel.getColumn(i);
			werte+=hilfspalte.getModelIndex()+","+hilfspalte.getWidth()+";";
		}
		EbusFile.writeProfileString(ebus,ebus.ini_dateiname,"Ebus","FileChooser",werte,0);
	}

	// ****************************************************************************************************
	// Renderer fuer die Tabelle
	private DefaultTableCellRenderer tableRenderer=new DefaultTableCellRenderer(){
		public Component getTableCellRendererComponent( JTable table_hilf,Object wert,boolean ausgewaehlt,
		 boolean hatFocus,int row,int column ){
			Component comp=super.getTableCellRendererComponent(table_hilf,wert,ausgewaehlt,
			 hatFocus,row,column);
			// The model index is used, so moved columns still render by their meaning. The name
			// column is replaced by a new JLabel carrying the entry's icon and the table's
			// selection colours, and the size column is right-aligned.
			int modelSpalte=table_hilf.getColumnModel().getColumn(column).getModelIndex();
			if( modelSpalte==0 ){     // Icon mit im Label
				EbusFileChooserLabel label=(EbusFileChooserLabel)tableData[row][modelSpalte];
				JLabel hilflabel;
				if( icons==null )
					hilflabel=new JLabel(label.file.displayName);
				else
					hilflabel=new JLabel(label.file.displayName,(Icon)icons.elementAt(label.file.iconNr),JLabel.LEFT);
				comp=hilflabel;
				hilflabel.setOpaque(true);
				if( ausgewaehlt ){
					comp.setBackground(table_hilf.getSelectionBackground());
					comp.setForeground(table_hilf.getSelectionForeground());
				}
				else{
					comp.setBackground(table_hilf.getBackground());
					comp.setForeground(table_hilf.getForeground());
				}
			}
			if( modelSpalte==1 )
				setHorizontalAlignment(RIGHT);
			else
				setHorizontalAlignment(LEFT);
			return comp;
		}
	};
	
	// ****************************************************************************************************
	// Listener fuer das Header
	MouseAdapter headerAdapter=new MouseAdapter(){
	//  Layout der Spalten in der INI-Datei speichern ( Breite und Reihenfolge )
		public void mouseReleased(MouseEvent e){
			save_spalten();
		}
		public void mouseClicked(MouseEvent e){
			javax.swing.table.TableColumnModel columnModel=table.getColumnModel();
			int f_column=columnModel.getColumnIndexAtX(e.getX());   // Spaltennummer holen
			// column_nr is the 1-based model column. A click beside all columns gives -1 from
			// getColumnIndexAtX, which maps to 0 and is ignored.
			int column_nr=table.convertColumnIndexToModel(f_column)+1;
			
		//  Auf Einfachklick reagieren
			if( e.getClickCount()!=1||column_nr<=0||files==null )
				return;
				
			SwingUtilities.invokeLater(
				new Runnable(){
					public void run(){
						Arrays.sort(files,
							new Comparator(){
								public int compare(Object o1,Object o2){
									EbusFileChooserFile dir1=(EbusFileChooserFile)o1;
									EbusFileChooserFile dir2=(EbusFileChooserFile)o2;
								//  Nach der Nummer der Spalte sortieren
									String string1="",string2="";
									Long long1=null,long2=null;
									Integer integer1=null,integer2=null;
									// Column 1 compares lower-cased names, column 2 compares sizes
									// parsed with __atoi, column 4 compares modification times in
									// milliseconds, and columns 3 and 5 compare the raw strings.
									switch( column_nr ){
										case 1:
											string1=dir1.displayName.toLowerCase();
											string2=dir2.displayName.toLowerCase();
											break;
										case 2:
											integer1=new Integer(ebus.__atoi(dir1.groesse));
											integer2=new Integer(ebus.__atoi(dir2.groesse));
											break;
										case 3:
											string1=dir1.typ;
											string2=dir2.typ;
											break;
										case 4:
											long1=new Long(dir1.letzte_aenderung_millis);
											long2=new Long(dir2.letzte_aenderung_millis);
											break;
										case 5:
											string1=dir1.attribute;
											string2=dir2.attribute;
											break;
									}
									
								//  Spalte schon sortiert ?
									if( spalten_sort[column_nr-1]==1 ){
										if( column_nr==2 )
											return integer2.compareTo(integer1);
										else if( column_nr==4 )
											return long2.compareTo(long1);
										else
											return string2.compareTo(string1);
									}
									else{
										if( column_nr==2 )
											return integer1.compareTo(integer2);
										else if( column_nr==4 )
											return long1.compareTo(long2);
										else
											return string1.compareTo(string2);
									}
								}
							}
						);
					//  Tabelle fuellen und anzeigen
						tableDaten_fuellen();
						model.fireTableRowsUpdated(0,files.length);
						
					//  1/0 = Aufsteigend/absteigend sortiert
						if( spalten_sort[column_nr-1]==1 )
							spalten_sort[column_nr-1]=0;
						else
							spalten_sort[column_nr-1]=1;
					}
				}
			);
		}
	};

	// ****************************************************************************************************
	//  Listener's
	// ****************************************************************************************************
	public void keyPressed(KeyEvent e){
		
	//  Schreiben in das Datenfeld "Dateiname" --> Markierungen loeschen
		if( e.getComponent()==dateiname ){
			if( view==1 ){
				markierungen_loeschen();
				last_element=-1;
			}
			else
				table.clearSelection();
			return;
		}
		
	//  Alles Markieren (Strg + A)
		if( e.isControlDown()&&view==1&&multiAuswahl!=0&&e.getKeyCode()==KeyEvent.VK_A ){
			for( int i=0;i<labels.length;i++ )
				if( labels[i]!=null )
					highlight_setzen(labels[i]);
			return;
		}
		
		if( e.isControlDown()||e.isAltDown()||e.isAltGraphDown() )
			return;
		if( e.getKeyChar()==27 ){         // ESC gedrueckt
			dialogBeenden();                  // Beenden
		}

	//***** Normale Anzeige
		if( view==1&&e.getComponent() instanceof JScrollPane ){
		
		//  Enter: Auswahl uebernehmen
			if( e.getKeyCode()==KeyEvent.VK_ENTER ){
				fuellen_retdatei();               // Dateiname in rueckgabestring schreiben
				if( retdatei.equals("") ) // Keine Datei ausgewaehlt
					;
				else
					dialogBeenden();      // Beenden
				return;
			}
		
			// Shift with an arrow extends the selection. Up and down move by one label, and left,
			// right, PageUp and PageDown move by one column of anzahl_zeilen. For example, with 6
			// rows and anchor 2, Shift+Right highlights 2 to 8 and moves the anchor to 8.
			if( e.isShiftDown() ){
				if( last_element<0 )
					return;
				int von,bis;
			//  Pfeil nach oben
				if( e.getKeyCode()==KeyEvent.VK_UP ){
					if( last_element==0 )
						return;
					bis=last_element;
					last_element--;
					von=last_element;
				}
			//  Pfeil nach unten
				else if( e.getKeyCode()==KeyEvent.VK_DOWN ){
					if( files==null||last_element>=files.length-1 )
						return;
					von=last_element;
					last_element++;
					bis=last_element;
				}
			//  Pfeil nach rechts
				else if( e.getKeyCode()==KeyEvent.VK_RIGHT||e.getKeyCode()==KeyEvent.VK_PAGE_DOWN ){
					if( files==null||last_element+anzahl_zeilen>files.length-1 )
						return;
					von=last_element;
					last_element+=anzahl_zeilen;
					bis=last_element;
				}
			//  Pfeil nach links
				else if( e.getKeyCode()==KeyEvent.VK_LEFT||e.getKeyCode()==KeyEvent.VK_PAGE_UP ){
					if( last_element<anzahl_zeilen )
						return;
					bis=last_element;
					last_element-=anzahl_zeilen;
					von=last_element;
				}
				else{
					return;
				}
				// Without multiple selection, the range collapses to the new anchor alone.
				if( multiAuswahl==0 ){
					von=bis=last_element;
					markierungen_loeschen();
				}
				for( int i=von;i<=bis;i++ )
					highlight_setzen(labels[i]);
					
			//  Spalte sichtbar ?
				Rectangle dim=scroll_dateiPanel.getViewport().getViewRect();
				Point pos=labels[last_element].getLocation();
				Dimension size=labels[last_element].getSize();
				Rectangle jetzt=new Rectangle(pos,size);
				if( !dim.contains(jetzt) ){
					scroll_dateiPanel.getViewport().setViewPosition(pos);
					scroll_dateiPanel.requestFocus();
					dialog.getContentPane().validate();
				}
				e.consume();
				return;
			}
		//  Alle Zeichen
			if( last_element==-1 )
				return;
			int jetziger_index=last_element;
			String zeichen=Character.toString(e.getKeyChar());
		//  Alle Dateien nach dem Zeichen durchsuchen
			int new_index=-1;
			for( int loop=1;loop<=2;loop++ ){
				int start_index=jetziger_index+1;
				if( loop==2 )
					start_index=0;
				int end_index=jetziger_index;
				if( loop==2 )
					end_index=jetziger_index+1;
				for( int i=start_index;i<labels.length;i++ ){
					if( loop==2&&i>=end_index )
						break;
					if( labels[i]!=null&&labels[i].file.displayName.substring(0,1).equalsIgnoreCase(zeichen) ){
						new_index=i;
						break;
					}
				}
				if( new_index!=-1 )
					break;
			}
			if( new_index>=0 ){
				markierungen_loeschen();
				highlight_setzen(labels[new_index]);
				last_element=new_index;
					
				Rectangle dim=scroll_dateiPanel.getViewport().getViewRect();
				Point pos=labels[new_index].getLocation();
				Dimension size=labels[new_index].getSize();
				Rectangle jetzt=new Rectangle(pos,size);
				if( !dim.contains(jetzt) ){                   // Wenn nicht dargestellt, dann verschieben
					scroll_dateiPanel.getViewport().setViewPosition(pos);
					scroll_dateiPanel.requestFocus();
					dialog.getContentPane().validate();
				}
				return;
			}
			
			
		//**************************************** Pfeil-Bearbeitung
			if( e.getKeyCode()==KeyEvent.VK_LEFT||e.getKeyCode()==KeyEvent.VK_PAGE_UP ){
				if( last_element<anzahl_zeilen )
					return;
				last_element-=anzahl_zeilen;
			}
			else if( e.getKeyCode()==KeyEvent.VK_RIGHT||e.getKeyCode()==KeyEvent.VK_PAGE_DOWN ){
				if( files==null||last_element+anzahl_zeilen>files.length-1 )
					return;
				last_element+=anzahl_zeilen;
			}
			else if( e.getKeyCode()==KeyEvent.VK_UP ){
				if( last_element==0 )
					return;
				last_element--;
			}
			else if( e.getKeyCode()==KeyEvent.VK_DOWN ){
				if( files==null||last_element>=files.length-1 )
					return;
				last_element++;
			}
			else
				return;
			markierungen_loeschen();
			highlight_setzen(labels[last_element]);
			
		//  Pruefen, ob das neue Element sichtbar ist
			Rectangle dim=scroll_dateiPanel.getViewport().getViewRect();
			Point pos=labels[last_element].getLocation();
			Dimension size=labels[last_element].getSize();
			Rectangle jetzt=new Rectangle(pos,size);
			if( !dim.contains(jetzt) ){
				// A label that lies past the right edge is scrolled so that its right edge meets
				// the viewport's right edge. For example, a label at x=600 that is 150 wide, in a
				// 500 wide view, gives x=250.
				if( pos.x+size.width>dim.x+dim.width )
					pos.x=pos.x+size.width-dim.width;
				scroll_dateiPanel.getViewport().setViewPosition(pos);
				scroll_dateiPanel.requestFocus();
				dialog.getContentPane().validate();
			}
			e.consume();
			return;
		}
		
	//***** Details-Anzeige
		if( view==2 ){
		//  Enter: Auswahl uebernehmen
			if( e.getKeyCode()==KeyEvent.VK_ENTER ){
				e.consume();
				fuellen_retdatei();               // Dateiname in rueckgabestring schreiben
				if( retdatei.equals("") ) // Keine Datei ausgewaehlt
					;
				else
					dialogBeenden();      // Beenden
				return;
			}
			int jetziger_index=0;
		//  Gibt es schon eine Selection
			int[] selected=table.getSelectedRows();
			if( selected.length>0 )
				jetziger_index=selected[0];
			String zeichen=Character.toString(e.getKeyChar());
		//  Alle Dateien nach dem Zeichen durchsuchen
			int new_index=-1;
			for( int loop=1;loop<=2;loop++ ){
				int start_index=jetziger_index+1;
				if( loop==2 )
					start_index=0;
				int end_index=jetziger_index;
				if( loop==2 )
					end_index=jetziger_index+1;
				for( int i=start_index;i<labels.length;i++ ){
					if( loop==2&&i>=end_index )
						break;
					if( labels[i].file.displayName.substring(0,1).equalsIgnoreCase(zeichen) ){
						new_index=i;
						break;
					}
				}
				if( new_index!=-1 )
					break;
			}
			if( new_index==-1 )
				return;
			table.setRowSelectionInterval(new_index,new_index);
			dateiname.setText(labels[new_index].file.displayName);
		//  Wenn schon angezeigt, nichts verschieben, sonst auf Anfang scrollen
			Rectangle dim1=table.getCellRect( new_index,0,true );
			Rectangle dim2=scroll_dateiPanel.getViewport().getViewRect();
			// A row already fully visible is not scrolled. Otherwise the view scrolls so the row
			// sits at the top.
			if( dim1.y>=dim2.y&&dim1.y+dim1.height<=dim2.y+dim2.height )
				return;
			scroll_dateiPanel.getViewport().setViewPosition(new Point(dim1.x,dim1.y));
			return;
		}
	}
	/**
	 * After the JTable has moved its selection by keyboard, the label flags and the name field are
	 * synchronised.
	 */
	public void keyReleased(KeyEvent e){
		if( view==2 )
			table_markierungen();
	}
	public void keyTyped(KeyEvent e){
	}
	
}
