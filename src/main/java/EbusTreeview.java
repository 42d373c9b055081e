/*
 * Builds a Swing tree from a table of delimited entries (level, image, text) and shows it either
 * in its own JDialog or JWindow or inside an existing split pane, routing mouse clicks and key
 * presses to numbered on-event macros run through the shared Ebus runtime. The constructor stores
 * the parameters and resolves the split handle, treeErzeugen turns the table into the node
 * hierarchy rooted at top, and start must come after it because it builds the model from top.
 * Nodes are addressed either by a 1-based pre-order index or by a path string of node texts joined
 * with trennzeichen. getAnzahl, getNodes, getArray and getPfad rebuild the shared arrays array and
 * nodes, with array_index as their cursor, each time a lookup needs them. Macros run on fresh
 * threads and are serialized through macro_sync and macro_laeuft, while dialogBeenden unregisters
 * the window, runs the exit macro and signals beendet through beendet_sync.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class EbusTreeview 
			implements KeyListener {

	/**
	 * Runtime shared with the rest of the program: supplies fonts, on-event lookups, system
	 * variables, the window list and the keyboard buffer.
	 */
	Ebus ebus = null;
	/**
	 * Self reference so the anonymous listeners and the split pane window can be handed this
	 * instance.
	 */
	EbusTreeview ebusTreeview = null;
	
	/**
	 * Subprogram that owns this view; 0 selects the main program object in getTable and in direct
	 * macro calls.
	 */
	public int			unterprogNr = 0;
	/**
	 * Values 0 to 7 pick a font through ebus.fontErzeugen; any other value falls back to
	 * ebus.standard_font.
	 */
	private int			treeview_font = 0;
	/**
	 * Vertical position factor for berechneWindowpos; start also uses it to reduce the maximum
	 * window height.
	 */
	private double		wy = 1.0;
	private double		wx = 1.0;
	/**
	 * True only when the constructor got f_wait == 1; it decides which window becomes the owner
	 * and whether focus releases the gestartet waiter.
	 */
	boolean				wait = false;
	/**
	 * Macro number run once the view closes; 0 means none.
	 */
	private int			exitMacroNr = 0;
	/**
	 * Positive only when a matching EbusSplitPane was found in the constructor; otherwise the
	 * constructor sets it to -1.
	 */
	int					splithandle = 0;
	EbusSplitPane		esp = null;
    /**
     * Entries are read from index 1 to tab_anzahl; index 0 is not read.
     */
    private String[]    	tabelle = null;
    private int             varNrTabelle = 0;
    private String      	voreinstellung = "";
    private int				tab_anzahl = 0;
    /**
     * Separates level, image and text inside an entry, and joins node texts inside a path string.
     */
    private String      	trennzeichen = "";
    private String			ueberschrift = "";
    private int				zeilen = 0;
    private int				spalten = 0; 
    private int				bitmap_h = 0;
    /**
     * Starts at bitmap_h and only grows when the renderer meets an icon taller than the current
     * value.
     */
    int						rowHeight = 0; // --> bitmap_h
    private int				bitmap_w = 0;
    /**
     * Controls initial expansion in start: 0 collapses the root row, values above 1 run the
     * expansion loop.
     */
    private int				expandier_stufe = 0;
    private int				editieren = 0;
	
	/**
	 * Monitor for beendet; dialogBeenden_later sets the flag and notifies a waiting thread.
	 */
	public Object	beendet_sync	= new Object();
	/**
	 * Monitor for gestartet; the first focus gain on a non-waiting view sets the flag and
	 * notifies.
	 */
	public Object gestartet_sync = new Object();
	public boolean	beendet			= false;
	public boolean gestartet = false;
	private Window window = null;
	private Container contentPane = null;
	public EbusWindow ebusWindow = null;
	
	/**
	 * Guards macro_laeuft so only one macro of this view runs at a time; mouse and key handlers
	 * check it to drop or buffer input.
	 */
	Object	macro_sync	= new Object();
	boolean	macro_laeuft	= false;
	
	/**
	 * Selection saved when a macro starts; a mouse press during the macro restores it so the user
	 * cannot move the selection.
	 */
	TreePath akt_treePath = null;
	public int retcode = 0;
	/**
	 * Path string of the row under the last right-button press or release, passed to macros 480
	 * and 489 instead of the selection.
	 */
	String rmouse_pfad = "";
	
	// Generierung baum
	private String[] array = null;
	/**
	 * Shared write cursor for getArray, getPfad and getNodes; every caller resets it to -1 before
	 * a fill because each fill pre-increments it.
	 */
	int array_index = 0;
	/**
	 * Pre-order node list, rebuilt on demand so slot i matches slot i of array filled in the same
	 * order.
	 */
	DefaultMutableTreeNode[] nodes = null;
	
	private EbusWindow	owner	= null;
	DefaultTreeModel treeModel = null;
	public JTree tree = null;
	private JScrollPane scrollPane = null;
	private DefaultMutableTreeNode top = null;
	public EbusTreeCellEditor treeCellEditor = null;

	//------------------------------------------------------------------------------
	// Konstruktor
	public EbusTreeview (Ebus f_ebus, int f_unterprogNr, int f_treeview_font, double f_wy, double f_wx, int f_wait, int f_exitMacroNr, int f_splithandle, String[] f_tabelle, int f_varNrTabelle, String f_voreinstellung, int f_tab_anzahl, String f_trennzeichen, String f_ueberschrift, int f_zeilen, int f_spalten, int f_bitmap_h, int f_bitmap_w, int f_expandier_stufe, int f_editieren, Vector f_onEventRetcodes) {
		// Daten aus ueber Programmaufruf übergebenen Feldern und Variablen
		ebus			= f_ebus;
		ebusTreeview	= this;
		unterprogNr		= f_unterprogNr;
		treeview_font	= f_treeview_font;
		wy					= f_wy;
		wx					= f_wx;
		// Only the exact value 1 enables waiting; any other integer counts as not waiting.
		if (f_wait == 1) {
			wait = true;
		} else {
			wait = false;
		}
		exitMacroNr	= f_exitMacroNr;
		splithandle	= f_splithandle;
		tabelle 			= f_tabelle;
		varNrTabelle	= f_varNrTabelle;
		voreinstellung = f_voreinstellung;
		tab_anzahl			= f_tab_anzahl;
		trennzeichen	  = f_trennzeichen;
		ueberschrift		= f_ueberschrift;
		zeilen					= f_zeilen;
		spalten				= f_spalten;
		bitmap_h			= f_bitmap_h;
		bitmap_w		= f_bitmap_w;
		expandier_stufe		= f_expandier_stufe;
        editieren			= f_editieren;
		rowHeight = bitmap_h;
		
		// Passes caller-supplied return codes for on-events to the runtime before any macro of
		// this view can run.
		if (f_onEventRetcodes != null) {
			ebus.__setOnEventRetcode(f_onEventRetcodes);
		}
    
        // Splithandle ebenfalls ok ?
        if (splithandle > 0) {
            // Searches every window's split panes for a number equal to splithandle; esp keeps the
            // match, or the last pane checked if none matches, so it is cleared below.
            boolean shg_gefunden = false;
            for (int ws=0; ws<ebus.windows.size(); ws++) {
                EbusWindow ew = (EbusWindow)ebus.windows.elementAt(ws);
                for (int sp=0; sp < ew.splitpanes.size(); sp++) {
                    esp = (EbusSplitPane)ew.splitpanes.elementAt (sp);
                    if (esp.splitPaneNr == splithandle) {
                        shg_gefunden = true;
                        break;
                    }
                }
                if (shg_gefunden) {
                    break;
                }
            }
            // Without a match the view falls back to its own window, which start and
            // dialogBeenden_later choose by splithandle <= 0.
            if (shg_gefunden == false) {
                splithandle = -1;
                esp = null;
            }
        } else {
           splithandle = -1; 
        }
        
	}		// end EbusTreeview


	/**
	 * Turns tabelle into a node hierarchy and returns 0, or 7908 when there are no entries, 7909
	 * when the first entry is not level 0, 7910 for a later level-0 entry and 7907 for a level
	 * jump of more than one. The local vector works as an ancestor stack whose size is depth plus
	 * one. Example with separator ";": "0;r;Root", "1;a;A", "2;b;B", "1;c;C". For B the stack
	 * holds Root and A, so its parent is element 1, A. For C the stack is trimmed to Root only, so
	 * C becomes Root's child.
	 */
	public int treeErzeugen() {
		DefaultMutableTreeNode node, parent;
		int eintr_level = 0, bisher_level = 0;
		String text = "";
		String bild = "";
		// Local list that shadows the field nodes; it is used only as the ancestor stack while
		// parsing.
		Vector nodes = new Vector(10,1);

		if (tab_anzahl < 1) return(7908);

		for(int i = 1; i <= tab_anzahl; i++) {

			eintr_level = ebus.__atoi(EbusStatic.substr(tabelle[i], trennzeichen, 1));
			bild = EbusStatic.substr(tabelle[i], trennzeichen, 2);
			text = EbusStatic.substr(tabelle[i], trennzeichen, 3);
            
			if (i == 1) {   // Root-Element zuerst
				if (eintr_level != 0) return(7909);
				top = new DefaultMutableTreeNode(new EbusTreeNode(text, bild));
				nodes.add(top);
			}
			else {
				if (eintr_level == 0) return(7910);      // Root-Element gesucht, aber nicht gefunden
				bisher_level = nodes.size();
                // A level may exceed the current depth by at most one; with the stack holding Root
                // and A, level 3 is rejected.
                if (eintr_level > bisher_level) return(7907);

                // Drops ancestors deeper than the new entry's parent so the parent is the last
                // node at level minus one.
                while (nodes.size() > eintr_level) {
		            nodes.removeElementAt(nodes.size()-1);
		        }
                parent = (DefaultMutableTreeNode)nodes.elementAt(eintr_level-1);
				node = new DefaultMutableTreeNode(new EbusTreeNode(text, bild));
				parent.add(node);
				nodes.add(node);
			}   // else
		}   // for
		return(0);
	  }

	
	//------------------------------------------------------------------------------
	// Grundmaske erzeugen
	public void start () {
        // Requires treeErzeugen to have set top first; a null root would leave the tree empty.
        treeModel = new DefaultTreeModel(top);
		tree = new JTree(treeModel);

		// focusGained-Listener
		tree.addFocusListener (
			new FocusAdapter () {
				// Publishes this view's split handle to the runtime and, for a non-waiting view,
				// makes the split pane's window treat this tree as its focused object.
				public void focusGained (FocusEvent e) {
					if (splithandle > 0) {
						ebus.e_splithandle = splithandle;
					} else {
						ebus.e_splithandle = 0;
					}
					
					showOnEventIcons();
					if (wait == false) {
						if (splithandle > 0) {
							esp.ebusWindow.focus_splithandle = splithandle;	// Splitbereich
							esp.ebusWindow.split_object = ebusTreeview;
							esp.ebusWindow.focus_panel = null;
						}
						// Only the first focus gain notifies, so a thread waiting on
						// gestartet_sync is released once.
						if (gestartet == false) {
							synchronized (gestartet_sync) {
								gestartet = true;
								gestartet_sync.notify();
							}
						}
					}
				}

				public void focusLost (FocusEvent e) { }
			});

		if (treeview_font >= 0 && treeview_font <= 7) {
			tree.setFont(ebus.fontErzeugen(1.0, treeview_font));
		}
		else tree.setFont(ebus.standard_font);
		tree.setRowHeight(rowHeight);
        if (editieren != 0) {
			tree.setEditable(true);
        }
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	    tree.putClientProperty("JTree.lineStyle", "Angled");
		// JTree opens the root by default, so level 0 collapses it and shows only the root row.
		if (expandier_stufe == 0) {
			tree.collapseRow (0);
		}
		// The row count is read again on every inner step, so rows made visible by expanding one
		// row are visited in the same pass.
		for (int i=1; i < expandier_stufe; i++) {
			for (int j=0; j < tree.getRowCount(); j++) {
				TreePath tp = tree.getPathForRow(j);
				tree.expandPath(tp);
			}
		}
		// A preset path string selects the matching node; when no node matches, nothing is
		// selected.
		if (voreinstellung.equals("") == false) {
			// zu index der voreinstellung hilighten
			TreePath suchePfad = suchenPfad(voreinstellung);
			// Pfad evtl. nicht komplett gefunden ? 
			if (suchePfad != null) {
				tree.setSelectionPath(suchePfad);
			}
		} else {
			// Default: Root-Knoten hilighten
		    tree.setSelectionPath(tree.getPathForRow(0));
		}
		
        tree.addMouseListener (
			new MouseAdapter() {
				// Records which mouse button was pressed, then dispatches on-events: single left
				// click 482, left double click on a leaf 221 or a direct close, and right click
				// 480.
				public void mousePressed (MouseEvent mouseEvent) {
					int r_index = -1;
					TreePath r_pfad = null;
					r_index = tree.getRowForLocation(mouseEvent.getX(), mouseEvent.getY());
					// Presses outside any row are ignored entirely, including the button status
					// update.
					if (r_index == -1) return; // Mausklick bei leerer Zeile
					r_pfad = tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());

					try {
						synchronized (macro_sync) {
							// While a macro of this view runs, the JTree's own selection change is
							// undone by restoring akt_treePath.
							if (macro_laeuft == true) {
								// macro laeuft -> Auswahl "zuruecksetzen" 
								tree.setSelectionPath(akt_treePath);
								return;
							}
						}
					} catch (Exception e) { ebus.exception(e); }
					
					int		modifiers = mouseEvent.getModifiers();
					if ((modifiers & InputEvent.BUTTON1_MASK) > 0) {
						ebus.mouse_status = 1;
					}
					if ((modifiers & InputEvent.BUTTON3_MASK) > 0) {
						ebus.mouse_status = 2;
					}
					if (r_index != -1) {
						if ((modifiers & InputEvent.BUTTON1_MASK) > 0) {
							if (mouseEvent.getClickCount() == 1) {
								macro_ausfuehren(1, 482);
							} else if (mouseEvent.getClickCount() == 2) {
								String pfad = treePathToString(tree.getSelectionPath());
								int index = suchenIndex(pfad);
								
								// nodes[] aufbauen: Index <--> node
								int anzahl = getAnzahl(treeModel.getRoot());
								// nodes must match the current tree before the pre-order index
								// from suchenIndex can be turned into a node.
								nodes = new DefaultMutableTreeNode[anzahl];
								array_index = -1;
								getNodes(treeModel.getRoot());
								
								// Doppelklick nur auf Blatt auswerten
								if (treeModel.isLeaf(nodes[index-1])) {
									
									// Without a macro for 221 a double click on a leaf acts as a
									// confirm: retcode 1, the path in system variable 6, its index
									// in e_treeview_nr, then close.
									if (ebus.getOnEvent(221).macroNummer == 0) {
										retcode = 1;
										ebus.variable_setzen_string(6, pfad);
										ebus.e_treeview_nr = suchenIndex(pfad);
										dialogBeenden();
										return;
									} else {
										macro_ausfuehren(1, 221);
									}
								}
							}
						}
						if ((modifiers & InputEvent.BUTTON3_MASK) > 0) {
							if (ebus.getOnEvent(480).macroNummer != 0) {
								// When 489 has a macro, the right-click macro runs on release
								// instead, so 480 is skipped on press.
								if (ebus.getOnEvent(489).macroNummer == 0) {
									// ist 489 belegt, wird erst beim Loslassen ausgefuehrt
									rmouse_pfad = treePathToString(r_pfad);
									macro_ausfuehren(1, 480);
								}
							}
						}
					} 
				}
				// Handles release of the right button: when on-event 489 has a macro it runs with
				// the path of the row under the pointer.
				public void mouseReleased (MouseEvent mouseEvent) {
					int modifiers = mouseEvent.getModifiers();
					if ((modifiers & InputEvent.BUTTON1_MASK) > 0) {
						ebus.mouse_status = 1;
					}
					if ((modifiers & InputEvent.BUTTON3_MASK) > 0) {
						ebus.mouse_status = 2;
					}
					int r_index = tree.getRowForLocation(mouseEvent.getX(), mouseEvent.getY());
					TreePath r_pfad = tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
					if (r_index != -1) {
						if((modifiers & InputEvent.BUTTON3_MASK) > 0) {
							if (ebus.getOnEvent(489).macroNummer != 0) {
								rmouse_pfad = treePathToString(r_pfad);
								macro_ausfuehren(1, 489);
							}
						}
					} 
				}
			}		// new MouseAdapter() {
			);		// tree.addMouseListener
        // The editor is created with the tree so edits of an editable tree go through it.
        treeCellEditor = new EbusTreeCellEditor(ebus, tree);
		tree.setCellEditor(this.treeCellEditor);
		  
		// Renderer
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			// Draws each node with its EbusTreeNode icon and text instead of the default
			// user-object label.
			public Component getTreeCellRendererComponent (JTree tree,
									   Object value,
									   boolean sel,
									   boolean expanded,
									   boolean leaf,
									   int row,
									   boolean hasFocus) {
  
					super.getTreeCellRendererComponent(tree, value, sel,
													   expanded, leaf, row,
													   hasFocus);
				  DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;

				  // A String user object is replaced by an EbusTreeNode using the editor's current
				  // bild, so later code that casts user objects to EbusTreeNode keeps working.
				  if (node.getUserObject() instanceof String) {
					String text = (String)node.getUserObject();
					node.setUserObject(new EbusTreeNode(text, treeCellEditor.bild));
				  }
				  if (node.getUserObject() instanceof EbusTreeNode) {
					EbusTreeNode treeNode = (EbusTreeNode)(node.getUserObject());
					Icon icon = EbusImage.getImageIcon (ebus, treeNode.bild, false, true, false);
					setIcon(icon);
					setText(treeNode.text);
					if (icon != null) {
						// Row height only grows: a 24-pixel icon in 16-pixel rows raises every row
						// to 24 pixels.
						if (icon.getIconHeight() > rowHeight) {
							rowHeight = icon.getIconHeight();
							EbusTreeview.this.tree.setRowHeight(rowHeight);
						}
					}
				  }
				  return this;
			}
		});   // tree.setCellRenderer

		scrollPane = new JScrollPane(tree);
		scrollPane.addMouseListener (
			new MouseAdapter() {
			}		// new MouseAdapter() {
			);		// scrollPane.addMouseListener

        // A waiting view is owned by the runtime's current window; a non-waiting view by the first
        // window in the list.
        synchronized (ebus.windows_sync) {
			owner = ebus.getAktWindow();
			if (wait == false) {
				owner = (EbusWindow)ebus.windows.elementAt(0);
			}
		}
		
        // In a split pane the tree replaces the pane's component and no own window is built; the
        // EbusWindow is created with a null window and is not added to ebus.windows here.
        if (splithandle > 0) {
            // Root-Scrollpane in gleiche Höhe wie .split
            Dimension size = scrollPane.getPreferredSize();
            // Takes the pane's current height so the scroll pane fills it vertically.
            size.height = esp.neucomp.getSize().height;
            scrollPane.setPreferredSize(size);
            esp.object = ebusTreeview;      // Rettet object der akt. Basismaske auf Panel-Nr.
            esp.neucomp.removeAll();
            esp.neucomp.add(scrollPane, "Center");
            esp.ebusWindow.window.validate();
            int iswait = 0;
            if (wait) iswait = 1;
            ebusWindow = new EbusWindow (ebus, 10, iswait, null, this, null, null);
            ebusWindow.onEventMacros = ebus.getOnEventMacros();
        } else {
        
			//	In Abhängigkeit von ebus.border_fl wird eine JWindow- oder JDialog-Instanz gebildet.

			// JDialog-Window mit Rahmen
			if (ebus.border_fl == 1) {
				JDialog dialog = null;
				if (owner != null && owner.window != null &&
						owner.window instanceof JDialog) {
					dialog = new JDialog((JDialog)owner.window, ueberschrift);
				} else if (owner != null && owner.window != null &&
						owner.window instanceof JFrame) {
					dialog = new JDialog((JFrame)owner.window, ueberschrift);
				} else {
					dialog = new JDialog(ebus.mainframe, ueberschrift);
				}
				// Closing by the frame button is left to the windowClosing listener below so the
				// close macro can run.
				dialog.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
				window = dialog;
				contentPane = dialog.getContentPane();
			}

			// JWindow-instanz
			else {
				JWindow jwnd = null;
				if (owner != null && owner.window != null &&
						owner.window instanceof JDialog) {
					jwnd = new JWindow((JDialog)owner.window);
				} else if (owner != null && owner.window != null &&
						owner.window instanceof JFrame) {
					jwnd = new JWindow((JFrame)owner.window);
				} else {
					jwnd = new JWindow(ebus.mainframe);
				}
				window = jwnd;
				contentPane = jwnd.getContentPane();
			}

		  window.addWindowListener (
				  new WindowAdapter() {
						  // Acts only when this view's EbusWindow is the runtime's current window;
						  // otherwise the close request is ignored.
						  public void windowClosing (WindowEvent newEvent) {
							  if (ebus.getAktWindow() != ebusWindow) {
									return;	// soll bei splitteilfenstern erlaubt werden.
								}
							  if (ebus.getOnEvent(123).macroNummer != 0) {
								macro_ausfuehren(1, 123);
							  } else {
								dialogBeenden();
							  }
						  }
				  }		// new WindowAdapter() {
				  );		// window.addWindowListener

		  // Richtige Groesse berechnen
		  int w_zeilen = zeilen * (ebus.pixel_zeile + ebus.zeilen_abstand);
		  int w_spalten = spalten * ebus.pixel_spalte;
		  // This local wy shadows the field; it converts the row factor into a pixel offset, for
		  // example (5 - 1) * (16 + 1) = 68.
		  int wy = (int)((this.wy - 1) * (ebus.getPixelZeile() + 1));
		  EbusWindow ew0 = (EbusWindow)ebus.windows.elementAt(0);
		  int fh = (ew0.focus_panel != null) ? ew0.focus_panel.getSize().height : ew0.panel.getSize().height;
		  // Height available below that offset in the first window's focused panel or main panel;
		  // with a 400-pixel panel and offset 68 the height is capped at 332.
		  wy = fh - wy;
		  if (w_zeilen > wy) {
			  w_zeilen = wy;  
		  }
		  
		  Dimension dim = new Dimension(w_spalten, w_zeilen);
		  scrollPane.setPreferredSize(dim);

		  contentPane.add(scrollPane);
		  window.pack();

		  // Position relativ zur Basismaske
		  Point pt = ebus.berechneWindowpos(this.wy, this.wx, window.getPreferredSize().height,
					window.getPreferredSize().width);
					
		  window.setLocation(pt);
		  
		  Dimension windowSize = window.getPreferredSize();

		  // Keeps the window inside the main scroll pane, or inside the split panel when the main
		  // window has split panes.
		  synchronized (ebus.mainframe_ScrollPane) {

		  		// Breite/Tiefe abhängig von ScrollPane berechnen
		  		Point point = null;
		  		int sp_tiefe, sp_breite = 0;
		  		sp_tiefe = ebus.mainframe_ScrollPane.getSize().height;
		  		sp_breite = ebus.mainframe_ScrollPane.getSize().width;
		  		
		  		if (ebus.mainEbusWindow.splitpanes.size() > 0) {
					sp_tiefe = ebus.split_Panel.getSize().height;
		  			sp_breite = ebus.split_Panel.getSize().width;
					}
				
				// A window taller than the area is cut to its height and moved to one pixel below
				// the area's top.
				if (windowSize.height > sp_tiefe) {
					int diff = windowSize.height - sp_tiefe;
					windowSize.height = sp_tiefe;
					window.setSize(windowSize);
					point = window.getLocation();
					if (ebus.mainEbusWindow.splitpanes.size() > 0) {
							point.y = ebus.split_Panel.getLocationOnScreen().y + 1;
						} else {
							point.y = ebus.mainframe_ScrollPane.getLocationOnScreen().y + 1;
						}
					window.setLocation(point);
					}
				// A wider window is cut to the area's width and shifted right by half the excess;
				// 900 pixels in an 800-pixel area move it 50 pixels right.
				if (windowSize.width > sp_breite) {
					int diff = windowSize.width - sp_breite;
					windowSize.width = sp_breite;
					window.setSize(windowSize);
					point = window.getLocation();
					point.x = point.x + diff / 2;
					window.setLocation(point);		
					}
		}

		  // EbusWindow-Instanz erzeugen
		  int iswait = 0;
		  if (wait) iswait = 1;
	  
		  // Abhängigkeitsverzeichnis richtig setzen
		  EbusWindow owner = this.owner;
		  if (wait == false) owner = null;
		  
		  ebusWindow = new EbusWindow (ebus, 10, iswait, window, this, null, owner);
		  ebusWindow.onEventMacros = ebus.getOnEventMacros();
		  // Exactly one window carries the focus flag; the new view takes it and is appended to
		  // the window list.
		  synchronized (ebus.windows_sync) {
			  for (int i=0; i < ebus.windows.size(); i++) {
					  ((EbusWindow)ebus.windows.elementAt(i)).hasFocus = false;
			  }
			  ebusWindow.hasFocus = true;
			  ebus.windows.add(ebusWindow);
		  }
	  
        }           // else splithandle
		showOnEventIcons();
		// ctrl-c-puffer löschen 
		ebus.tastaturPuffer.removeAllElements();
		// Only an own window needs showing; the split pane was already validated.
		if (splithandle <= 0) window.setVisible(true);
		
        // Key handling starts only after the window is built, so keyPressed always finds
        // ebusWindow set.
        tree.addKeyListener(this);
        
        tree.requestFocus();
	}			// end start


	/**
	 * Changes the tree according to aktion and returns 0 on success, -1 for an unknown aktion or
	 * an error code. Actions 1 and 2 delete by path or index, 3 and 4 insert, 5 selects, 6 and 7
	 * replace image or text, 8 selects and starts editing. Indices are 1-based pre-order positions
	 * as produced by getNodes; paths are strings as produced by getPfad.
	 */
	public int change ( int aktion, String var, String wert) {
		 DefaultMutableTreeNode node;
		 MutableTreeNode parentNode;
		 TreePath tp = null;
		 int index = 0;
		 int ind = 0;
		 int ziel_level = 0;
		 String bild = "";
		 String txt = "";
		 
		switch (aktion) {
			 
			 // Löschen an Pfad aus Variable
			case 1:

				// The index is taken before removal so the node just before the deleted one in
				// pre-order can be selected afterwards; deleting index 4 selects index 3.
				index = suchenIndex(wert);

				 tp = suchenPfad(wert);
				 if (tp == null) {
					 return(7903);   //..nicht gefunden
					}
					 
				node = (DefaultMutableTreeNode)tp.getLastPathComponent();
				parentNode = (MutableTreeNode)node.getParent();

				// The root has no parent and is never removed.
				if (parentNode != null) {

					// Record löschen
					treeModel.removeNodeFromParent(node);

				} else {
					return (7914);   // Keine Löschung Root-Knoten
				}	
				index = index - 1;
				// verzögert markieren, sonst exception
				hiliteLater (index);
				break;
				
				
				// Löschen an Index aus String
			case 2:

				 // nodes[] aufbauen
				// Index <--> node
				int anzahl = getAnzahl(treeModel.getRoot());
				// wert holds the index as text.
				ind = ebus.__atoi(wert);
				if (ind < 1 || ind > anzahl) {
					return (7903);	// Knoten nicht gefunden
				}
				nodes = new DefaultMutableTreeNode[anzahl];
				array_index = -1;
				getNodes(treeModel.getRoot());
				   
				Object[] path = nodes[ind-1].getPath();
				Object[] path_array = new Object[path.length];
				for (int i=0; i < path.length; i++) {
					path_array[i] = path[i];
				}
				tp = new TreePath(path_array);
				 
				if (tp == null) {
				return(7903);   //..nicht gefunden
				}
				node = (DefaultMutableTreeNode)tp.getLastPathComponent();
				parentNode = (MutableTreeNode)node.getParent();

				if (parentNode != null) {

					// Record löschen
					treeModel.removeNodeFromParent(node);

				} else {

					return (7914);   // Keine Löschung Root-Knoten
				}	
				index = ind - 1;
				// verzögert markieren, sonst exception
				hiliteLater (index);
				break;
				
				
			// Einfügen an Pfad aus Variable 
			case 3:
				 // wert holds the new entry as level, image and text in table format; var holds
				 // the path of the reference node.
				 ziel_level = ebus.__atoi(EbusStatic.substr(wert, trennzeichen, 1));
				 bild = EbusStatic.substr(wert, trennzeichen, 2);
				 txt = EbusStatic.substr(wert, trennzeichen, 3);

				 index = suchenIndex(var);
				 if (index == 0) {
					 return (7903);   //..nicht gefunden
				 }

				 // tree in array umwandeln und level des index bestimmen
				 anzahl = getAnzahl(treeModel.getRoot());
				 array = new String[anzahl];
				 array_index = -1;
				 getArray(0, treeModel.getRoot());
				 // Reads the reference node's level from the getArray entry at the same pre-order
				 // position.
				 int akt_level = ebus.__atoi(EbusStatic.substr(array[index-1], trennzeichen, 1));
   
				 // Pfad suchen
				 tp = suchenPfad(var);
				 if (tp == null) {
					 return(7903);   //..nicht gefunden
				 }
				 
				 // An equal level inserts the node right after the reference node under the same
				 // parent; one level deeper inserts it as the reference node's first child.
				 // Example: reference at level 1, new level 2 gives a first child, level 1 a next
				 // sibling, levels 0 or 3 give 7907.
				 if (ziel_level >= akt_level && ziel_level <= (akt_level+1)) {
					 node = (DefaultMutableTreeNode)tp.getLastPathComponent();
					 if (ziel_level > akt_level) {
						 // als erstes Kind
						 parentNode = node;
						 ind = 0;
					 } else {
						 // als Schwester direkt dahinter
						 parentNode = (MutableTreeNode)node.getParent();
						 ind = (parentNode != null) ? parentNode.getIndex(node) + 1 : 0;
					 }
					 // Record anlegen
					 DefaultMutableTreeNode new_node = new DefaultMutableTreeNode(new EbusTreeNode(txt, bild));
   
					 // When the reference is the root and the levels are equal there is no parent,
					 // so nothing is inserted and 0 is still returned.
					 if (parentNode != null) {
					 treeModel.insertNodeInto(new_node, parentNode, ind);
					 }
				 }
				else return (7907);   // Untermenueebene zu gross
				 
				 break;


			// Einfügen an Index aus String (als letztes Kind)
			case 4:
				// nodes[] aufbauen
				// Index <--> node

				anzahl = getAnzahl(treeModel.getRoot());

				// arrays erzeugen
				array = new String[anzahl];
				array_index = -1;
				getArray(0, treeModel.getRoot());
				
				// var holds the reference index as text.
				ind = ebus.__atoi(var);
				if (ind < 1 || ind > anzahl) {
					return (7903);	// Knoten nicht gefunden
				}

				ziel_level = ebus.__atoi(EbusStatic.substr(wert, trennzeichen, 1));
				bild = EbusStatic.substr(wert, trennzeichen, 2);
				txt = EbusStatic.substr(wert, trennzeichen, 3);


				akt_level = ebus.__atoi(EbusStatic.substr(array[ind-1], trennzeichen, 1));

				// nodes[] aufbauen
				// Index <--> node
				anzahl = getAnzahl(treeModel.getRoot());

				// arrays erzeugen
				nodes = new DefaultMutableTreeNode[anzahl];
				array_index = -1;
				getNodes(treeModel.getRoot());
				
				path = nodes[ind-1].getPath();
				path_array = new Object[path.length];
				for (int i=0; i < path.length; i++) {
					path_array[i] = path[i];
				}
				tp = new TreePath(path_array);
				 
				if (tp == null) {
					return(7903);   //..nicht gefunden
				}

				// Same level rule as action 3, but the new node is appended as last child of the
				// reference node or of its parent.
				if (ziel_level >= akt_level && ziel_level <= (akt_level + 1)) {
					node = (DefaultMutableTreeNode)tp.getLastPathComponent();
					if (ziel_level > akt_level) {
						parentNode = node;
						// Level niedriger und Parent ausgewählt 
					} else {
						// auf parent
						parentNode = (MutableTreeNode)node.getParent();
					}
					
					// Record anlegen
					DefaultMutableTreeNode new_node = new DefaultMutableTreeNode(new EbusTreeNode(txt, bild));
					
					if (parentNode != null) {
						treeModel.insertNodeInto(new_node, parentNode, parentNode.getChildCount());
					}
				} else return (7907);   // Untermenueebene zu gross
				break;



			// Auswahl über Index
			case 5 :
				 // wert holds the index as text; this action is also what hiliteLater posts.
				 anzahl = getAnzahl(treeModel.getRoot());
				 
				 ind = ebus.__atoi(wert);

				 if (ind < 1 || ind > anzahl) {
					 return (7903);	// Knoten nicht gefunden
				 }
				 
	 			 // nodes[] aufbauen
				 // Index <--> node
				 nodes = new DefaultMutableTreeNode[anzahl];
				 array_index = -1;
				 getNodes(treeModel.getRoot());

				 path = nodes[ind - 1].getPath();
				 path_array = new Object[path.length];   
				 for (int i=0; i < path.length; i++) {
					 path_array[i] = path[i];
				 }
				 tp = new TreePath(path_array);
				 
				 if (tp == null) 
				 {
					 return (7903);   //..nicht gefunden
				 }
				 tree.setSelectionPath(tp);
				 break;
 

			// Übersteuerung des Icons einer gewissen Position
			case 6:

				// nodes[] aufbauen
				// Index <--> node
				anzahl = getAnzahl(treeModel.getRoot());

				// arrays erzeugen
				array = new String[anzahl];
				array_index = -1;
				getArray(0, treeModel.getRoot());
				
				ind = ebus.__atoi(var);
				if (ind < 1 || ind > anzahl) {
					return (7903);	// Knoten nicht gefunden
				}

				// Keeps the node's text and replaces only the image with wert.
				bild = wert;
				txt = EbusStatic.substr(array[ind - 1], trennzeichen, 3);

				// nodes[] aufbauen
				// Index <--> node
				anzahl = getAnzahl(treeModel.getRoot());

				// arrays erzeugen
				nodes = new DefaultMutableTreeNode[anzahl];
				array_index = -1;
				getNodes(treeModel.getRoot());
				 
				nodes[ind-1].setUserObject(new EbusTreeNode(txt, bild));
				// Notifies the model so the changed row is redrawn and the renderer reads the new
				// EbusTreeNode.
				treeModel.nodeChanged(nodes[ind-1]);
				break;


			// Übersteuerung des Texts einer gewissen Position
			case 7:

				// nodes[] aufbauen
				// Index <--> node
				anzahl = getAnzahl(treeModel.getRoot());

				// arrays erzeugen
				array = new String[anzahl];
				array_index = -1;
				getArray(0, treeModel.getRoot());

				ind = ebus.__atoi(var);
				if (ind < 1 || ind > anzahl) {
					return (7903);	// Knoten nicht gefunden
				}

				// Keeps the node's image and replaces only the text with wert.
				bild = EbusStatic.substr(array[ind - 1], trennzeichen, 2);
				txt = wert;

				// nodes[] aufbauen
				// Index <--> node
				anzahl = getAnzahl(treeModel.getRoot());

				// arrays erzeugen
				nodes = new DefaultMutableTreeNode[anzahl];
				array_index = -1;
				getNodes(treeModel.getRoot());
				 
				nodes[ind-1].setUserObject(new EbusTreeNode(txt, bild));
				treeModel.nodeChanged(nodes[ind-1]);
				break;


			// tree-Eintrag direkt zum Editieren anbieten
			case 8:
 				// nodes[] aufbauen
				// Index <--> node
				anzahl = getAnzahl(treeModel.getRoot());
				
				ind = ebus.__atoi(wert);
				
				if (ind < 1 || ind > anzahl) {
					return (7903);	// Knoten nicht gefunden
				}
				
				// nodes[] aufbauen
				// Index <--> node
				nodes = new DefaultMutableTreeNode[anzahl];
				array_index = -1;
				getNodes(treeModel.getRoot());
				
			    path = nodes[ind-1].getPath();
				path_array = new Object[path.length];
				for (int i=0; i < path.length; i++) {
					path_array[i] = path[i];
				}
				tp = new TreePath(path_array);
				
				if (tp == null) 
				{
					return (7903);   //..nicht gefunden
				}
				tree.setSelectionPath(tp);
				// Selects the row first so the editor opens on the selected node.
				tree.startEditingAtPath(tp);
				break;


			default:
				return (-1);		// kein gültiger Geschäftsfall erkannt
		}
		return (0);
	}					// ende change


	//------------------------------------------------------------------------------
	// Beendet Dialog
	public void dialogBeenden () {

		// Closing work runs on a new thread started from the event queue, so callers on any thread
		// return at once and pending events are handled first.
		SwingUtilities.invokeLater (
							  new Runnable () {
								  public void run () {
									  Runnable ok = new Runnable () {
											  public void run () {
												  dialogBeenden_later ();
											  }
											  };
									  Thread t = new Thread (ok);
									  t.start ();
								  }
							  }
							  );
	}
	
	// 
	public void dialogBeenden_later () {
		// zuerst von ABhängigkeitsverzeichnis streichen
		synchronized (ebus.windows_sync) {
			// The search starts at index 1, so the first window in the list is never removed here.
			for (int i=1; i < ebus.windows.size(); i++) {
				if ((EbusWindow)ebus.windows.elementAt(i) == ebusWindow) {
					ebus.windows.removeElementAt(i);
					break;
				}
			}
			// Clears the parent's child link so the parent no longer refers to this closed view.
			if (ebusWindow.parent_window != null) {
				ebusWindow.parent_window.child_window = null;
			}
		}
		
        // In a split pane the pane's window takes back focus on its own panel and the pane is
        // emptied; otherwise the own window is disposed.
        if (splithandle > 0) {
            esp.ebusWindow.focus_splithandle = -1;
            esp.ebusWindow.split_object = null;
            esp.ebusWindow.focus_panel = esp.ebusWindow.panel;
            esp.neucomp.removeAll();
            esp.neucomp.repaint();
            ebus.setWindowFocus(1);
        } else {
			window.dispose ();
        }

		// macro ggf. starten
		exitmacro_ausfuehren();

		// ids für Rückgabe
		synchronized (beendet_sync) {
			// Marks both this view and its EbusWindow as ended before waking the thread waiting on
			// beendet_sync.
			beendet = true;
			ebusWindow.beendet = true;
			beendet_sync.notify ();
		}

	}


	//------------------------------------------------------------------------------
	//	Exitmakro ausführen
	private void exitmacro_ausfuehren () {
		// Runs the exit macro directly by number (type 0) in this view's subprogram.
		if (this.exitMacroNr != 0) {
			macro_ausfuehren(0, exitMacroNr);
		}
	}


	//------------------------------------------------------------------------------
	final int getAnzahl(Object node) {
	  // Counts the node and all its descendants recursively; a root with children A (with child B)
	  // and C gives 4.
	  DefaultMutableTreeNode node1 = (DefaultMutableTreeNode)node;
		int anz = 1;   // auf jeden Fall der Node selbst
		if (treeModel.isLeaf (node) == false) {
			for(int i = 0; i < treeModel.getChildCount (node); i++) {
				anz = anz + getAnzahl (treeModel.getChild (node, i));
			}
		}
		return(anz);
	}
  
	/**
	 * Writes each node in pre-order as depth, image and text joined by trennzeichen, the same
	 * format as the input table, so its level field can be parsed like a table entry; index is the
	 * depth, 0 for the root.
	 */
	final private void getArray(int index, Object node) {
	  EbusTreeNode treeNode = (EbusTreeNode)((DefaultMutableTreeNode)node).getUserObject();

	 array[++array_index] = (index) + trennzeichen + (treeNode.bild) + trennzeichen + (treeNode.text);
	 if (treeModel.isLeaf (node) == false) {
		 for(int i = 0; i < treeModel.getChildCount (node); i++) {
			 getArray (index + 1, treeModel.getChild (node, i));
		 }
	 }
	}

	/**
	 * Fills nodes in the same pre-order as getArray and getPfad, so slot i of each describes the
	 * same node; the array must be sized with getAnzahl first.
	 */
	final void getNodes(Object node) {
	 DefaultMutableTreeNode node1 = (DefaultMutableTreeNode)node;

	 nodes[++array_index] = node1;

	 if (treeModel.isLeaf (node) == false) {
		 for(int i = 0; i < treeModel.getChildCount (node); i++) {
			 getNodes (treeModel.getChild (node, i));
		 }
	 }
	}

	
	//------------------------------------------------------------------------------
	// gibt den Namen des Tree-Pfads zu einem vorgegebenen index zurück
	public String getPath (int index) {

	 // Returns the path string of the node at a 1-based pre-order index, or an empty string when
	 // the index is outside 1 to the node count.
	 int anzahl = getAnzahl(treeModel.getRoot());
	 if (index < 1 || index > anzahl) {
		 return ("");	// Knoten nicht gefunden
	 }
	 // nodes[] aufbauen
	 // Index <--> node
	 
	 nodes = new DefaultMutableTreeNode[anzahl];
	 array_index = -1;
	 getNodes(treeModel.getRoot());
   
	 Object[] path = nodes[index-1].getPath();
	 Object[] path_array = new Object[path.length];
	 for (int i=0; i < path.length; i++) {
		 path_array[i] = path[i];
	 }
	 TreePath tp = new TreePath(path_array);
	  
	 if (tp == null) return("");
	 
	 return(treePathToString(tp));

	}


	//------------------------------------------------------------------------------

	private void getPfad(String pfad, Object node) {
	 // Writes the path string of every node in pre-order; with separator ";" the root "R" gives
	 // "R" and its child "A" gives "R;A".
	 EbusTreeNode treeNode = (EbusTreeNode)((DefaultMutableTreeNode)node).getUserObject();
	 String pfad1 = pfad;
	 String trenner = "";
	 // The separator is added only after a non-empty prefix, so a root with empty text gives its
	 // children paths without a leading separator.
	 if (pfad1.equals("") == false) {
		 trenner = trennzeichen;
	 }
	 pfad = pfad + trenner + treeNode.text;
	 array[++array_index] = (pfad);

	 if (treeModel.isLeaf (node) == false) {
		 for(int i = 0; i < treeModel.getChildCount (node); i++) getPfad(pfad, treeModel.getChild (node, i));
	 }
	}


	//------------------------------------------------------------------------------
	// Tabelle auf Programm-Variable ablegen
	// die Anzahl wird auf cntVarNr abgelegt, bei round_to >= 0 als Element eines int-Arrays

	public int getTable(int arrayVarNr, int länge, int cntVarNr, int round_to) {

		// Copies the pre-order getArray entries into string array variable arrayVarNr at positions
		// 1 to anzahl and stores the count in cntVarNr, or in element round_to of an int array
		// when round_to >= 0. Returns 7911 when the tree has more nodes than länge, else 0, also
		// after a reported exception.
		int i = 0;
		int anzahl = 0;
		// One-element array reused for each single-entry transfer; the target position is passed
		// separately as i + 1.
		String[] tabelle_strings = new String[1];

		anzahl = getAnzahl(treeModel.getRoot());
		if (anzahl > länge) {
			// arraygroesse nicht ausreichend
			return (7911);	//
		}
		array = new String[anzahl];
		array_index = -1;
		getArray(0, treeModel.getRoot());
		
		// array uebertragen
		try {
		// A client writes through the server stub by user and subprogram; otherwise the main
		// program or the subprogram at index unterprogNr receives the values.
		if (ebus.ist_client == true) {
			EbusIServer stubProg = ((EbusIServer)(ebus.programmobject));

			// Tabelle
			for (i=0; i < anzahl; i++) {
				tabelle_strings[0] = (array[i]);
				stubProg.setServerStringArray(ebus.user_nr, unterprogNr, arrayVarNr, tabelle_strings, i + 1);
			}
			if (round_to < 0) {
				stubProg.setServerVar(ebus.user_nr, unterprogNr, cntVarNr, new Integer(anzahl));
			} else {
				stubProg.setServerIntArray(ebus.user_nr, unterprogNr, cntVarNr, round_to, anzahl);
			}
		} else

		{
			EbusMain stubProg = ((EbusMain)(ebus.programmobject));

			if (unterprogNr == 0) {
				for (i=0; i < anzahl; i++) {
					tabelle_strings[0] = (array[i]);
					stubProg.setStringArray(arrayVarNr, tabelle_strings, i + 1);
				}
				if (round_to < 0) {
					stubProg.setVar(cntVarNr, new Integer(anzahl));
				} else {
					stubProg.setIntArray(cntVarNr, round_to, anzahl);
				}
			} else
			{
				EbusSubProg prg = null;
				Vector p = stubProg.unterprogramme;
				// When the subprogram number is outside the list, nothing is written and 0 is
				// still returned.
				if (unterprogNr < p.size()) {
					prg = (EbusSubProg)(p.elementAt(unterprogNr));
					for (i=0; i < anzahl; i++) {
						tabelle_strings[0] = (array[i]);
						prg.prog.setStringArray(arrayVarNr, tabelle_strings, i + 1);
					}
					if (round_to < 0) {
						prg.prog.setVar(cntVarNr, new Integer(anzahl));
					} else {
						prg.prog.setIntArray(cntVarNr, round_to, anzahl);
					}
				}
			}
		}
		}
		catch (Exception rex) {
			ebus.exception(rex);
		}
		return (0);

	}


	//------------------------------------------------------------------------------
	// hilite setzen
	// wird erst nach beendigunge des kicks ausgeführt; deshalb verzögert
	// sonst Exception

	public void hiliteLater (final int f_index) {
		// Posts a selection by index to the event queue so it runs after the tree change that
		// caused it has finished.
		SwingUtilities.invokeLater (
							  new Runnable () {
								  public void run () {
									change(5, "", ""+f_index);
								  }
							  }
							  );
	}


	//------------------------------------------------------------------------------
	//

	final void macro_ausfuehren(final int f_typ, final int f_nr) {

		// Runs the macro on a new thread started from the event queue, so the event thread is not
		// blocked while the macro waits on macro_sync or runs.
		SwingUtilities.invokeLater (
							  new Runnable () {
								  public void run () {
									  Runnable ok = new Runnable () {
											  public void run () {
												  macro_ausfuehren_later(f_typ, f_nr);
											  }
											  };
									  Thread t = new Thread (ok);
									  t.start ();
								  }
							  }
							  );
	}
	
	//
	private void macro_ausfuehren_later (int f_typ, int f_nr) {
		// Runs one macro: f_typ 1 looks up an on-event number, any other value runs macro f_nr
		// directly in this subprogram. Sets system variable 6 and the index variables, waits until
		// no other macro of this view runs, executes, then closes the view or refreshes icons
		// according to the returned endselect.
		int macro_nr = 0;
		int l_unterprogNr = 0;
		EbusMacroRetcode macroRetcode = EbusStatic.standardEbusMacroRetcode();
		
		// endselect immer auf 0
		ebus.endselect = 0;

		if (f_typ == 1) {
			EbusOnEventData data = ebus.getOnEvent(f_nr);
			macro_nr = data.macroNummer;
			l_unterprogNr = data.unterprogNr;
		} else {
			macro_nr = f_nr;
			l_unterprogNr = unterprogNr;
		}
		// ----- kein Makro -> OK
		if (macro_nr == 0) return;

		String str = treePathToString(tree.getSelectionPath());

		// Right-mouse events 480 and 489 report the path under the pointer in variable 6 and
		// e_treeview_rmouse, while e_treeview_nr still carries the selected node's index.
		if ((f_typ == 1 && f_nr == 480) || (f_typ == 1 && f_nr == 489)) {
			ebus.e_treeview_nr = suchenIndex(str);
			ebus.variable_setzen_string (6, rmouse_pfad);
			str = this.rmouse_pfad;
			ebus.e_treeview_rmouse = suchenIndex(str);
		} else {
			// Systemvariable dazu
			// und als Zugabe index des s-pfades
			ebus.variable_setzen_string (6, str);
			ebus.e_treeview_nr = suchenIndex(str);
			ebus.e_treeview_rmouse = 0;
		}

		// macro suchen und ausführen 
		try {
			synchronized (macro_sync) {
				// Waits in a loop because another macro can take the flag between notify and
				// wake-up; waitMapPut records the wait by label.
				while (macro_laeuft == true) {
					ebus.waitMapPut ("EbusTreeview-1");
					macro_sync.wait ();
					ebus.waitMapPut ("");
				}
				macro_laeuft = true;
				// Saves the selection at macro start so mouse presses during the macro can restore
				// it.
				akt_treePath = tree.getSelectionPath();
			}		// synchronized (macro_sync) {
		} catch (Exception e) { ebus.exception(e); return; }


		try {
			// Aufruf je nach Typ OnEvent oder 0-Ebene
			if (f_typ == 1) {
				macroRetcode = ebus.onEventMacro_ausfuehren(f_nr,  0);
			} else {
				EbusMacroData data = new EbusMacroData (ebus, 0, -1, true);
				if (ebus.ist_client == true) {
					EbusIServer stubProg = ((EbusIServer)(ebus.programmobject));
						// The server returns a packed code that is unpacked and processed here;
						// on-event changes in it refresh the icons.
						macroRetcode = EbusStatic.unzipRetcode (ebus, stubProg.starte_macro (ebus.user_nr, l_unterprogNr, macro_nr, data.toString(), -1, -1, null));
						ebus.verarbeite_macroretcode(macroRetcode);
					if (macroRetcode.onEvent != null) {
					   showOnEventIcons();
					}
				} else
				{
					EbusMain stubProg = ((EbusMain)(ebus.programmobject));
					if (l_unterprogNr == 0) {
						macroRetcode = stubProg.starteMacro(macro_nr, data);
					} else {
						EbusSubProg prg = null;
						Vector p = stubProg.unterprogramme;
						if (l_unterprogNr < p.size()) {
							prg = (EbusSubProg)(p.elementAt(l_unterprogNr));
							macroRetcode = prg.prog.starteMacro(macro_nr, data);
						}
					}		// else von if (l_unterprogNr == 0) {
				}			// else von if (ebus.ist_client == true) {
			}
		} catch (Exception e) { ebus.exception(e); macroRetcode = EbusStatic.standardEbusMacroRetcode(); }

		try {
			synchronized (macro_sync) {
				macro_laeuft = false;
				macro_sync.notify ();
			}		// synchronized (macro_sync) {
		} catch (Exception e) { ebus.exception(e); return; }

		// endselect 1 closes with retcode 0; 2 closes with retcode 1 and reports the selected path
		// and index like a confirm; any other value keeps the view open.
		ebus.endselect = macroRetcode.endselect;

		// retcodes auswerten 
		if (ebus.endselect == 1) {
			ebus.endselect = 0;
			retcode = 0;
			dialogBeenden();
		} else if (ebus.endselect == 2) {
			ebus.endselect = 0;
			retcode = 1;
			str = treePathToString(tree.getSelectionPath());
			ebus.variable_setzen_string (6, str);
		 	ebus.e_treeview_nr = suchenIndex(str);
			dialogBeenden();
	   } else {
	   	showOnEventIcons();
	   }
	   
	}			// end macro_ausfuehren

	
	//-----------------------------------------------------------------
	// Icon an aktueller Position wieder aktiv setzen
	//
	
	public void showOnEventIcons () {

		// Tells the runtime that a tree view of this subprogram owns the icons before it redraws
		// them.
		ebus.akt_icon_typ = 1;
		ebus.akt_icon_uprogNr = unterprogNr;
		
		ebus.showOnEventIcons();
	}
	
	//
	public int suchenIndex (String val) {
		// länge des aktuell dargestellten Baums ermitteln
		int anzahl = getAnzahl(treeModel.getRoot());
		// arrays erzeugen
		array = new String[anzahl];
		// Returns the 1-based pre-order index of the first node whose getPfad string equals val,
		// or 0 when none matches; duplicate paths always resolve to the first.
		array_index = -1;
		getPfad("", treeModel.getRoot());

		// zeilennummer nun aus Index
		for (int i=0; i < anzahl; i++) {
			if (val.equals(array[i]) == true) {
				return (i+1);
			}		// if (val.equals(array[i])) 
		}
		// nicht gefunden
		return (0);
	}			// end suchenIndex


	//
	public TreePath suchenPfad (String val) {
		// länge des aktuell dargestellten Baums ermitteln
		int anzahl = getAnzahl(treeModel.getRoot());
		// Same matching as suchenIndex, but returns the TreePath of the matched node, or null when
		// none matches.
		array = new String[anzahl];
		array_index = -1;
		getPfad("", treeModel.getRoot());

		// nodes[] aufbauen
		// Index <--> node
		nodes = new DefaultMutableTreeNode[anzahl];
		// The cursor is reset because getPfad left it at the last slot.
		array_index = -1;
		getNodes(treeModel.getRoot());

		// zeilennummer nun aus Index
		for (int i=0; i < anzahl; i++) {
			if (val.equals(array[i]) == true) {
				Object[] path = nodes[i].getPath();
				Object[] path_array = new Object[path.length];
				for (int jj=0; jj < path.length; jj++) {
					path_array[jj] = path[jj];
				}
				TreePath tp = new TreePath(path_array);
				return (tp);
			}
		}
		// nicht gefunden
		return (null);
	}			// end suchenPfad


	//
	public String treePathToString (TreePath tp) {
		// Joins the toString of each element from root to leaf with trennzeichen; a null path
		// gives an empty string.
		String pfad = "";

		if (tp == null) return ("");
		
		Object[] elements = tp.getPath();
		for(int jj = 0; jj < elements.length; jj++) {
		  pfad = pfad + elements[jj].toString();
		  if(jj < (elements.length - 1)) pfad = pfad + trennzeichen;
		}
		return (pfad);
	}			// end treePathToString


	//
	public void keyPressed (KeyEvent newEvent) {

		// Handles keys in a fixed order: diagnostic Alt+Shift+X, ignore while editing, menu keys,
		// buffering while a macro runs or keys are queued, then mapping keys to on-event numbers,
		// and finally the standard keys.
		String str = "";
		int macro_nr;

		macro_nr = 0;

        // Alt+Shift+X writes a log entry and shows a message instead of any other handling.
        if (newEvent.isShiftDown() && newEvent.isAltDown()) {
        	if (newEvent.getKeyChar() == 'X') {
        		ebus.writeLogDatei ("EbusTreeview: Alt/Shift/X ");
        		meldung ("Alt/Shift/X");
        		return;
        	}
        }
        
		// keine Tastenbearbeitung mehr wenn Edit aktiv
		if (tree.isEditing() == true) {
			return;
		}

		// Menuhandling erfolgt über Super-tastaturPuffer
		if (ebus.isMenuKey(newEvent)) {
			ebus.postMenuKey(newEvent);
			return;
		}

		// offenes menu schliessen
		ebus.menueSchliessen (null);

		// synchronized taste ergänzen
		ebus.setKeyState(newEvent);

		// laeuft ein macro, Taste puffern bzw. verwerfen
		synchronized (macro_sync) {
			// While a macro runs, replayed EbusKeyEvents go back to the front of the buffer after
			// a short pause and other keys are discarded; either way the event is consumed.
			if (macro_laeuft == true) {
				if (newEvent instanceof EbusKeyEvent) {
					ebus.__sleep(100);
					synchronized (ebus.tasten_sync) {
						ebus.tastaturPuffer.insertElementAt (newEvent, 0);
					}		//synchronized (ebus.tasten_sync) {
					ebus.tastaturPufferVerarbeiten(tree);
				}
				newEvent.consume();
				return;
			}
		}		// synchronized (macro_sync) {

		tree.requestFocus();

		synchronized (ebus.tasten_sync) {
			// Puffer nicht leer -> Taste hinten anhaengen
			if (!(newEvent instanceof EbusKeyEvent)) {
				 if (ebus.tastaturPuffer.size() > 0) {
					EbusKeyEvent ne = new EbusKeyEvent(newEvent);
					ebus.tastaturPuffer.add (ne);
					newEvent.consume();
					ebus.tastaturPufferVerarbeiten(tree);
					return;
				}
			}
		}
		
		if (newEvent.isAltGraphDown() || newEvent.isAltDown()) {
			return;
		}		// if (newEvent.isAltGraphDown() ||

		switch (newEvent.getKeyCode()) {

			// Ctrl+Tab in a split pane moves to the next or previous pane (Shift reverses);
			// outside a split pane the runtime handles it. Plain Tab maps to 223, Shift+Tab to
			// 224.
			case KeyEvent.VK_TAB    :
				if (newEvent.isControlDown()) {
					newEvent.consume();
					if (esp != null) {
						int windowTiefe = ebus.getWindowTiefe();
						if (splithandle != -1) {
							windowTiefe = splithandle;
						}
						if (newEvent.isShiftDown()) {
							ebus.next_splitpane(-1, windowTiefe, esp.ebusWindow);
						} else {
							ebus.next_splitpane(1, windowTiefe, esp.ebusWindow);
						}
						return;
					}
					ebus.doCtrlTab(ebusWindow, newEvent);
					return;
				}
				if (newEvent.isShiftDown()) {
					macro_nr = 224;
				} else {
					macro_nr = 223;
				}
				break;

			// Delete and Insert map to 134 and 133, or with Shift to 478 and 477; with Ctrl no
			// on-event is chosen.
			case KeyEvent.VK_DELETE    :
				if (newEvent.isControlDown() == false) {
					if (newEvent.isShiftDown()) {
						macro_nr = 478;
					} else {
						macro_nr = 134;
					}
				}
				break;

			case KeyEvent.VK_INSERT    :
				if (newEvent.isControlDown() == false) {
					if (newEvent.isShiftDown()) {
						macro_nr = 477;
					} else {
						macro_nr = 133;
					}
				}
				break;

			case KeyEvent.VK_PAGE_UP    :
					if (newEvent.isControlDown() == false) {
						if (newEvent.isShiftDown()) {
	                        macro_nr = 494;
	                    } else {
	                        macro_nr = 130;
	                    }
					}
				break;

			case KeyEvent.VK_PAGE_DOWN    :
					if (newEvent.isControlDown() == false) {
						if (newEvent.isShiftDown()) {
	                        macro_nr = 495;
	                    } else {
	                        macro_nr = 131;
	                    }
					}
				break;

			case KeyEvent.VK_HOME :
					if (newEvent.isControlDown() == false) {
	                        macro_nr = 496;
					}
				break;

			case KeyEvent.VK_END :
					if (newEvent.isControlDown() == false) {
	                        macro_nr = 124;
					}
				break;

			// Shift+Up returns early when 195 has no macro, so neither the macro dispatch nor the
			// standard-key handling below runs.
			case KeyEvent.VK_UP    :
					if (newEvent.isShiftDown() && ebus.getOnEvent(195).macroNummer == 0) {
						return;		// keine weitere Verarbeitung
					}
					if (newEvent.isControlDown() == false) {
						if (newEvent.isShiftDown()) {
							macro_nr = 195;
						} else {
	                        macro_nr = 127;
	                    }
					}
				break;

			case KeyEvent.VK_DOWN    :
					if (newEvent.isShiftDown() && ebus.getOnEvent(196).macroNummer == 0) {
						return;		// keine weitere Verarbeitung
					}
					if (newEvent.isControlDown() == false) {
						if (newEvent.isShiftDown()) {
	                        macro_nr = 196;
	                    } else {
	                        macro_nr = 128;
	                    }
					}
				break;

			case KeyEvent.VK_LEFT    :
					if (newEvent.isControlDown() == false) {
	                    if (newEvent.isShiftDown() && ebus.getOnEvent(193).macroNummer == 0) {
							return;		// keine weitere Verarbeitung
						}
						if (newEvent.isShiftDown()) {
	                        macro_nr = 193;
	                    } else {
	                        macro_nr = 125;
	                    }
					}

				break;

			case KeyEvent.VK_RIGHT    :
					if (newEvent.isControlDown() == false) {
	                    if (newEvent.isShiftDown() && ebus.getOnEvent(194).macroNummer == 0) {
							return;		// keine weitere Verarbeitung
						}
						if (newEvent.isShiftDown()) {
	                        macro_nr = 194;
	                    } else {
	                        macro_nr = 126;
	                    }
					}

				break;

			// Shift+Enter does nothing; plain Enter without a macro for 137 confirms the selection
			// like a leaf double click and closes.
			case KeyEvent.VK_ENTER    :
					if (newEvent.isControlDown() == false) {
						if (newEvent.isShiftDown()) {
							return;
						}
	                    if (ebus.getOnEvent(137).macroNummer == 0) {
							// standard erzeugt retcode
							retcode = 1;
							str = treePathToString(tree.getSelectionPath());
							ebus.variable_setzen_string (6, str);
							ebus.e_treeview_nr = suchenIndex(str);
							dialogBeenden();
							return;
						}
						macro_nr = 137;
					}
				break;

			// Escape with Shift or Ctrl does nothing; without a macro for 123 it closes the view
			// with retcode unchanged.
			case KeyEvent.VK_ESCAPE    :
				newEvent.consume();
				if (newEvent.isShiftDown() || newEvent.isControlDown()) return;
				if (ebus.getOnEvent(123).macroNummer == 0) {
					dialogBeenden();
					return;
				}
				macro_nr = 123;
				break;

			default :
				// Ctrl with any other key ends handling here.
				if (newEvent.isControlDown()) return;
				
				// Shift+F1 to F8 map to 113 to 120 and Shift+F9 to F12 to 187 to 190; the key is
				// consumed only when that on-event has a macro.
				if (newEvent.isShiftDown()) {
					switch (newEvent.getKeyCode()) {
						case KeyEvent.VK_F1 :
						   macro_nr =  113;
							break;

						case KeyEvent.VK_F2 :
						   macro_nr =  114;
							break;

						case KeyEvent.VK_F3 :
						   macro_nr =  115;
							break;

						case KeyEvent.VK_F4 :
						   macro_nr =  116;
							break;

						case KeyEvent.VK_F5 :
						   macro_nr =  117;
							break;

						case KeyEvent.VK_F6 :
						   macro_nr =  118;
							break;

						case KeyEvent.VK_F7 :
						   macro_nr =  119;
							break;

						case KeyEvent.VK_F8 :
						   macro_nr =  120;
							break;

						case KeyEvent.VK_F9 :
						   macro_nr =  187;
							break;

						case KeyEvent.VK_F10 :
						   macro_nr =  188;
							break;

						case KeyEvent.VK_F11 :
						   macro_nr =  189;
							break;

						case KeyEvent.VK_F12 :
						   macro_nr =  190;
							break;
					}
					
					if (macro_nr > 0 ) {
						if (ebus.getOnEvent(macro_nr).macroNummer != 0) {
							newEvent.consume();				
						}
					}
				    break;
				}
				
					// vorgegebene tasten
				switch (newEvent.getKeyCode()) {
					case KeyEvent.VK_F1 :
					   macro_nr =  101;
						break;

					case KeyEvent.VK_F2 :
					   macro_nr =  102;
						break;

					case KeyEvent.VK_F3 :
					   macro_nr =  103;
						break;

					case KeyEvent.VK_F4 :
					   macro_nr =  104;
						break;

					case KeyEvent.VK_F5 :
					   macro_nr =  105;
						break;

					case KeyEvent.VK_F6 :
					   macro_nr =  106;
						break;

					case KeyEvent.VK_F7 :
					   macro_nr =  107;
						break;

					case KeyEvent.VK_F8 :
					   macro_nr =  108;
						break;

					case KeyEvent.VK_F9 :
					   macro_nr =  109;
						break;

					case KeyEvent.VK_F10 :
					   macro_nr =  110;
						break;

					case KeyEvent.VK_F11 :
					   macro_nr =  111;
						break;

					case KeyEvent.VK_F12 :
					   macro_nr =  112;
						break;
				}
                if (macro_nr > 0 ) {
                    if (ebus.getOnEvent(macro_nr).macroNummer != 0) {
                        newEvent.consume();
                    }
				}
		}				// switch (newEvent.getKeyCode())
		// A key with an assigned macro runs it and skips the standard-key handling below.
		if (ebus.getOnEvent(macro_nr).macroNummer != 0) {
			macro_ausfuehren(1, macro_nr);
			return;
		}		// if (ebus.getOnEvent(macro_nr).macroNummer != 0) {

		// Asks the runtime which standard function the key has; 0 opens the configuration mask
		// unless configuration is disabled, 6 prints the screen outside applets.
		int sf = EbusStatic.getStandardOnEventTaste (ebus, newEvent);

		// Standard-Tasten
		if (sf == 0) {
			if (newEvent.isControlDown() == false && newEvent.isAltGraphDown() == false
					&& newEvent.isAltDown() == false) {
				if (((Ebus)ebus).noConfig == false) {
					ebus.startKonfigurationsMaske();
				}
				return;
			}
		}
        if (sf == 6 && newEvent.isControlDown() == false
                   && newEvent.isAltGraphDown() == false && newEvent.isAltDown() == false) {
          if (!ebus.ist_applet) {
             ebus.printScreen();
          }
          return;
       }
        
	}			// end keyPressed


	/**
	 * Required by KeyListener; all key handling is in keyPressed.
	 */
	public void keyTyped (KeyEvent newEvent) {
	}


	public void keyReleased (KeyEvent newEvent) {
	}


	//------------------------------------------------------------------------------
	private void meldung(final String f_str) {
		// Shows the message from a new thread so the key handler returns without waiting for it.
		Runnable o = new Runnable() {
						  public void run () {
							ebus.__mess (0, 3, f_str, null);
						  }
						  };
		Thread t = new Thread(o);
		t.start();
		return;
	}
}					// end class EbusTreeview
