import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

/**
 * A mask holds its fields in felder (the first anzahl_felder entries are the ones field lookups
 * scan) and its boxes in boxen; mPanel is the container that the field being built is added to.
 */
public class EbusMask implements Runnable {

	public Ebus ebus;
	EbusMask ebusmask;
	private int window;
	public int hoehe;
	public int breite;
	public EbusWindow ebusWindow = null;
	public int anzahl_felder = 0;
	public JDialog dialog = null;
	public JWindow jwindow = null;
	public JPanel panel;
	public JPanel mPanel;						// Panel, in das die Felder eingefuegt werden
	public Vector boxen = new Vector<>(10, 5);
	public Vector felder = new Vector<>(10, 5);
	public Window frame = null;

/**
 * One field of a mask. The same object is registered as key, action, focus, selection, adjustment,
 * caret and hyperlink listener on whatever component typ produces.
 */
public static class EbusField implements
		KeyListener,
		ActionListener,
		FocusListener,
		ListSelectionListener,
		AdjustmentListener,
		CaretListener,
		HyperlinkListener {

	public int x;								// x-Koordinate in Pixel
	public int y;								// y-Koordinate in Pixel
	public int breite;							// Breite in Pixel
	public int hoehe;								// Hoehe in Pixel

	private int max_z;							// Laenge der Editierzone im Feld
	private int max_z_vorkomma;					// Anzahl Vorkommazeichen bei Nummernfeldern
	private int max_z_nachkomma;				// Anzahl Nachkommazeichen bei Nummernfeldern
	private int nks;								// Anz. NK-Zeichen bei Nummernfeldern
	public boolean addfield;
	public char typ;								// C:Checkbox, L:Listbox, M:Combobox, R:Radiobutton, N:Nummernfeld, A:langes Or-Feld, B:Pushbutton, T:Statictext, P:default Pushbutton, O:Scrollbar, F:rich text browser, H:html browser, E:Texteingabefeld, a:langes Passwortfeld
	private char aenderbar;						// N: nicht aenderbar
	private boolean enabled;					// Feld ist einsatzbereit
	public char gross_klein;
	public char sonderzeichen;
	private char autoende;
	public double zeile;						// Zeile
	public double spalte;						// Spalte
	private int feldlaenge;						// Laenge des Formatstrings
	public String varname;						// Name der Variablen dahinter
	private String formatstring;				// Formatstring
	private String zul_zeichen;					// Zulaessige Zeichen im Feld
	public String buttatt;						// Button Attribute
	// Komponenten
	public EbusLabel la;							// Label
	public EbusHtmlBrowser html_browser;			// HTML-Browser
	public EbusRTFBrowser rtf_browser;				// RTF-Browser
	public JTextField tf;
	public JTextField editor;						// Eingabefeld fuer Combobox
	public EbusTextArea ta;
	public EbusCheckBox cb;
	public EbusRadioButton rb;
	public EbusComboBox comb;
	public EbusListBox lb;
	public JScrollBar sb;
	public EbusSelecta ebusSelecta;
	public EbusTabControl ebusTabControl;
	public DefaultListModel lmodel;
	public EbusButton bu;
	private ButtonGroup group;
	private Document doc;
	public Component feldcomp2;		// ScrollPane bei Listbox, sonst wie feldcomp
	public Component feldcomp;			// Eigentliche Komponente des Feldes
	// Flags
	public int textfeld;
	private int max_len;
	private int init;
	private int markieren;
	public int macro_vor;
	public int macro_nach;
	int idateiNr;
	int key_bl;
	private int variablenNr;
	private int indexNr;
	private int datums_feld;
	//
	private Color background;			// Hintergrundfarbe aktuell
	private Color foreground;			// Textfarbe aktuell
	private Color default_background;	// Hintergrundfarbe default
	private Color default_foreground;	// Textfarbe default
	private Color standard_background;	// Hintergrundfarbe gesetzter Wert
	private Color standard_foreground;	// Textfarbe gesetzter Wert
	// Hintergrundfarbe aktuell (bereits gesetzt)
	public Color field_background = null;
	// Textfarbe aktuell (bereits gesetzt)
	public Color field_foreground = null;
	private Color editor_default_background;
	private Color editor_default_foreground;
	//
	private String letzte_zuweisung = "";
	public String aktueller_wert = "";
	private int letzte_zuweis;
	private int dateifeld;


	private boolean editierbar;

	private int feld_markieren;
	public int mouse_pressed;
	public double feld_hoehe;
	private double feld_breite;
	private double feld_breite_1;
	public String name;
	public Font feldfont;

	// Attribute fuer's Scrollbar
	private double scroll_hoehe;
	private double scroll_breite;
	// 
	private int nextfield;
	public boolean feld_angesprungen;

	public int anz_zeilen;
	public int original_feldnr;
	public EbusMask parent_ebusmask;
	final EbusMask owner;

	// Konstruktor
	public EbusField(EbusMask mask,boolean af,char t,double z,double s,double hoehe0,double len,int max,String feldatt,String nam,String vari,String form,String zul_zeich,String button_altri,String tool_Tip, int mvo, int mnach, int idat, int kbl, int varnr, int index) {

		this.owner = mask;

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
		parent_ebusmask = owner.ebusmask;

		// Alias for this field, because inside the anonymous MouseAdapters below "this" refers to
		// the adapter.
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
		feldfont = owner.ebus.standard_font;
		if (varname.indexOf(".") > 0) dateifeld = 1;
		if ((typ == 'B') && (hoehe0 == 0)) hoehe0 = owner.ebus.eb_push_size;
		if ((typ == 'P') && (hoehe0 == 0)) hoehe0 = owner.ebus.eb_push_size;
		if ((typ == 'C') && (hoehe0 == 0)) hoehe0 = owner.ebus.eb_check_size;
		if ((typ == 'R') && (hoehe0 == 0)) hoehe0 = owner.ebus.eb_radio_size;
		if (typ == 'T') {
			if (buttatt.equals("") == false) {
				hoehe0 = (double)owner.ebus.__getint(buttatt,0,3);
				hoehe0/= 10.0;
				if (hoehe0 == 0) hoehe0 = owner.ebus.variable_holen(60);
			}
			if (hoehe0 == 0) hoehe0 = 1.0;
		}
		feld_hoehe = hoehe0;
		feld_breite = len;
		feld_breite_1 = len;

		// Feld gehoert ggf. in eine Box statt ins Hauptpanel
		owner.mPanel = owner.panel;
		i = owner.ebusResize(0);
		if (i != -1) {
			EbusBox b = (EbusBox)owner.boxen.elementAt(i);
			owner.mPanel = b;
		}
		nks = 0;
		max_z_vorkomma = 0;
		max_z_nachkomma = 0;
		// The first '&' marks the mnemonic, e.g. "&Ok" becomes the text "Ok" with mnemonic 'O'. A
		// trailing '&' is just removed and gives no mnemonic.
		if ((typ == 'T') || (typ == 'C') || (typ == 'R')) {
			// '&' im Namen markiert das Mnemonic-Zeichen
			i = name.indexOf("&");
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
				lmodel = new DefaultListModel();
				int lb_pos = 0;
				// Entries are separated by ';'. Empty middle entries are kept, but an empty last
				// entry is dropped, so "a;;b;" gives "a", "", "b".
				for (int lb_trenn = name.indexOf(";"); lb_trenn >= 0; lb_trenn = name.indexOf(";",lb_pos)) {
					lmodel.addElement(name.substring(lb_pos,lb_trenn));
					lb_pos = lb_trenn + 1;
				}
				String lb_rest = name.substring(lb_pos);
				if (lb_rest.equals("") == false) lmodel.addElement(lb_rest);
				lb = new EbusListBox(lmodel);
				if (owner.ebus.eb_list_textcolor != null) lb.setForeground(owner.ebus.eb_list_textcolor);
				// Font from buttatt: positions 15-29 hold the name, 11-12 the size (0 = default),
				// 13 'J' for bold and 14 'J' for italic. The shared standard font is reused when
				// nothing differs from the default.
				s2 = EbusStatic.__loeblank(buttatt.substring(15,30));
				int i1 = owner.ebus.__getint(buttatt,11,2);
				i = 0;
				if (buttatt.charAt(13) == 'J') i = Font.BOLD;
				if (buttatt.charAt(14) == 'J') i += Font.ITALIC;
				if (i1 == 0) i1 = owner.ebus.eb_fonthoehe;
				if (s2.length() == 0 && i == 0 && i1 == owner.ebus.eb_fonthoehe) feldfont = owner.ebus.standard_font;
				else {
					if (s2.length() == 0) s2 = owner.ebus.eb_fontname;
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
				// Visible rows come from positions 2-3; 0 means show every entry.
				int lb_anzahl = owner.ebus.__getint(buttatt,2,2);
				if (lb_anzahl == 0) lb_anzahl = lmodel.size();
				// getGraphics is only non-null once the main frame is displayable, so list and
				// combo fields with their own font need a shown frame.
				FontMetrics fontMetrics = owner.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont);
				int lb_hoehe = lb_anzahl * (fontMetrics.getHeight() + 2);
				// Listbox darf nicht ueber das Hauptfenster hinausragen
				if ((y + lb_hoehe + 4) > (owner.ebus.mainframe_zeilen * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand) + 1)) {
					lb_hoehe = (owner.ebus.mainframe_zeilen * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand) + 1) - y;
					lb_anzahl = lb_hoehe / (fontMetrics.getHeight() + 2);
					lb_hoehe = lb_anzahl * (fontMetrics.getHeight() + 2);
				}
				lb_hoehe+= 4;
				hoehe = lb_hoehe;
				p2.setSize(breite,lb_hoehe);
				lb.setVisibleRowCount(lb_anzahl);
				if (aenderbar == 'N') lb.setEnabled(false);
				owner.mPanel.add(p2,ebus_field);
				// A click first closes the popup of the currently focused combobox, then records
				// this field as focused. The index check skips the lookup when object_focussed
				// lies beyond the field count.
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
				if (name.length() == 0) cb = new EbusCheckBox(owner.ebus,owner.ebusmask,buttatt,hoehe);
				else cb = new EbusCheckBox(owner.ebus,owner.ebusmask,name,buttatt,hoehe);
				feldcomp = cb;
				if (owner.ebus.eb_check_textcolor != null) cb.setForeground(owner.ebus.eb_check_textcolor);
				if (action_befehl != -1) cb.setMnemonic(action_befehl);
				cb.setFont(owner.ebus.standard_font);
				dim = cb.getPreferredSize();
				breite = dim.width;
				cb.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) cb.setToolTipText(tool_Tip);
				cb.addFocusListener(ebus_field);
				if (aenderbar == 'N') cb.setEnabled(false);
				cb.setLocation(x,y);
				owner.mPanel.add(cb,ebus_field);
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
				if (name.length() == 0) rb = new EbusRadioButton(owner.ebus,owner.ebusmask,buttatt,hoehe);
				else rb = new EbusRadioButton(owner.ebus,owner.ebusmask,name,buttatt,hoehe);
				feldcomp = rb;
				if (owner.ebus.eb_radio_textcolor != null) rb.setForeground(owner.ebus.eb_radio_textcolor);
				for (int j = 0; j < owner.anzahl_felder; j++) {
					EbusField f = (EbusField)owner.felder.elementAt(j);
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
				rb.setFont(owner.ebus.standard_font);
				dim = rb.getPreferredSize();
				breite = dim.width;
				rb.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) rb.setToolTipText(tool_Tip);
				if (aenderbar == 'N') rb.setEnabled(false);
				rb.addFocusListener(ebus_field);
				rb.setLocation(x,y);
				owner.mPanel.add(rb,ebus_field);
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
				comb = new EbusComboBox(owner.ebusmask,this,owner.ebus);
				feldcomp = comb;
				if (owner.ebus.eb_combo_textcolor != null) comb.setForeground(owner.ebus.eb_combo_textcolor);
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
				i = owner.ebus.__getint(buttatt,11,2);
				int combo_stil = 0;
				if (buttatt.charAt(13) == 'J') combo_stil = Font.BOLD;
				if (buttatt.charAt(14) == 'J') combo_stil = combo_stil + Font.ITALIC;
				if (i == 0) i = owner.ebus.eb_fonthoehe;
				if (s2.length() == 0 && combo_stil == 0 && i == owner.ebus.eb_fonthoehe) feldfont = owner.ebus.standard_font;
				else {
					if (s2.length() == 0) s2 = owner.ebus.eb_fontname;
					feldfont = new Font(s2,combo_stil,i);
					hoehe = owner.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(feldfont).getHeight() + 4;
				}
				comb.setFont(feldfont);
				// 'M' at position 0 makes the combobox editable. Its editor then gets this field's
				// listeners, a ListenEditFeld document and a maximum length taken from positions
				// 5-9.
				if (buttatt.charAt(0) == 'M') {
					comb.setEditable(true);
					editierbar = true;
					editor = (JTextField)comb.getEditor().getEditorComponent();
					editor.addKeyListener(ebus_field);
					editor.addCaretListener(ebus_field);
					editor.addFocusListener(ebus_field);
					max_z = owner.ebus.__getint(buttatt,5,5);
					doc = new ListenEditFeld(this);
					editor.setDocument(doc);
					if (owner.ebus.eb_field_textcolor != null) editor.setForeground(owner.ebus.eb_field_textcolor);
					if (owner.ebus.eb_field_backcolor != null) editor.setBackground(owner.ebus.eb_field_backcolor);
					editor_default_foreground = editor.getForeground();
					editor_default_background = editor.getBackground();
				}
				comb.setLocation(x,y);
				comb.setSize(breite,hoehe);
				int combo_zeilen = owner.ebus.__getint(buttatt,2,2);				// maximale Zeilen der Combo
				if (combo_zeilen > 0) comb.setRowCount(combo_zeilen);
				// Aufklappliste darf nicht ueber das Hauptfenster hinausragen
				if ((y + hoehe + (comb.getMaximumRowCount() * (hoehe - 2)))> (owner.ebus.mainframe_zeilen * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand) + 1)) {
					combo_zeilen = ((owner.ebus.mainframe_zeilen * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand) + 1) - y - hoehe) / (hoehe - 2);
					comb.setRowCount(combo_zeilen);
				}
				if (tool_Tip.length() > 0) comb.setToolTipText(tool_Tip);
				if (aenderbar == 'N') comb.setEnabled(false);
				comb.addKeyListener(ebus_field);
				comb.addFocusListener(ebus_field);
				owner.mPanel.add(comb,ebus_field);
				comb.addActionListener(ebus_field);
				background = comb.getBackground();
				foreground = comb.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			// Falls through to 'A'; the only difference is the password component.
			case 'a':	// langes Passwortfeld

			case 'A':	// langes Or-Feld
				max_len = formatstring.length();
				i = 0;
				// i counts the literal characters of the format and max_z defaults to the number
				// of '&' placeholders. For example, "&&-&&" gives i = 1, max_z = 4 and a document
				// length of 5.
				for (int i3= 0; i3 < max_len; i3++) {
					if (formatstring.charAt(i3) != '&') i++;
				}
				if (max_z == 0) {
					for (int i3 = 0; i3 < max_len; i3++) {
						if (formatstring.charAt(i3) == '&') max_z++;
					}
				}
				// A format made only of '&' (or an empty one) gets a plain ListenEditFeld document
				// instead of the formatted one.
				if (i > 0) doc = new EbusListenAlphaField(owner.ebus,owner.ebusmask,this,max_z + i,formatstring,zul_zeichen) ;
				else doc = new ListenEditFeld(this);
				if (typ == 'a') tf = new EbusPasswordField(this,owner.ebus,doc,null,0);
				else tf = new EbusTextField(this,owner.ebus,doc,null,0);
				if (i > 0) ((EbusListenAlphaField)doc).setTextField(tf);
				feldcomp = tf;
				// Text ohne Pruefung der zulaessigen Zeichen setzen
				String s1 = zul_zeichen;
				zul_zeichen = "";
				tf.setText(name);
				zul_zeichen = s1;
				tf.setLocation(x,y);
				tf.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) tf.setToolTipText(tool_Tip);
				tf.addFocusListener(ebus_field);
				tf.setFont(owner.ebus.field_font);
				if (aenderbar == 'N') tf.setEnabled(false);
				owner.mPanel.add(tf,ebus_field);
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
				bu = new EbusButton(owner.ebus,owner.ebusmask,name,buttatt,x,y,breite,hoehe,feld_hoehe,0,tool_Tip);
				feldcomp = bu;
				if (owner.ebus.eb_push_textcolor != null) bu.setForeground(owner.ebus.eb_push_textcolor);
				// Only the first default pushbutton becomes the window's default button, because
				// an existing one is never replaced. window 0 means the main frame; otherwise the
				// dialog is used, or else jwindow, which must then be non-null.
				if (typ == 'P') {
					// Erster default Pushbutton wird Default-Button des Fensters
					bu.setDefaultCapable(true);
					if (owner.window == 0) {
						if (owner.ebus.mainframe.getRootPane().getDefaultButton() == null) owner.ebus.mainframe.getRootPane().setDefaultButton(bu);
					} else if (owner.dialog != null) {
						if (owner.dialog.getRootPane().getDefaultButton() == null) owner.dialog.getRootPane().setDefaultButton(bu);
					} else if (owner.jwindow.getRootPane().getDefaultButton() == null) owner.jwindow.getRootPane().setDefaultButton(bu);
				}
				bu.addFocusListener(ebus_field);
				if (aenderbar == 'N') bu.setEnabled(false);
				owner.mPanel.add(bu,ebus_field);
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
				// '#' and '$' count as digit positions, split at the '.'. "###.##" gives max_z 5,
				// 3 digits before the point and 2 after, and nks = 2 (every character after the
				// first '.').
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
				if ((formatstring.charAt(0)) == '^') {		// Datum?
					datums_feld = 1;
					doc = new EbusListenDateField(owner.ebus,this,owner.ebusmask,max_len);

					formatstring = "";
					// The date mask is rebuilt from datum_format, whose characters 0, 2 and 4 name
					// the parts. Each part becomes "^^", and the year becomes "^^^^" when the
					// original format had 10 characters. With datum_format "T.M.J", datum_tr "."
					// and a 10-character format this gives "^^.^^.^^^^".
					for (i = 0; i < 3; i++) {
						switch (owner.ebus.datum_format.charAt(i * 2)) {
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
						if (i < 2) formatstring += owner.ebus.datum_tr;
					}
				}
				else	{
					i = formatstring.indexOf(".");
					if (i >= 0) nks = formatstring.length() - i - 1;
					doc = new EbusListenNumField(owner.ebus,this,owner.ebusmask,max_len,nks,max_z_vorkomma,max_z_nachkomma,formatstring,owner.ebus.dezimal_punkt_str);
				}
				tf = new EbusTextField(this,owner.ebus,doc,null,0);
				if (datums_feld == 1) ((EbusListenDateField)doc).setTextField(tf);
				else ((EbusListenNumField)doc).setTextField(tf);
				feldcomp = tf;
				// Dates are left-aligned and numbers right-aligned.
				if (datums_feld == 1) tf.setHorizontalAlignment(JTextField.LEFT);
				else tf.setHorizontalAlignment(JTextField.RIGHT);
				tf.setLocation(x,y);
				tf.setSize(breite,hoehe);
				if (tool_Tip.length() > 0) tf.setToolTipText(tool_Tip);
				tf.addFocusListener(ebus_field);
				tf.setFont(owner.ebus.field_font);
				if (aenderbar == 'N') tf.setEnabled(false);
				owner.mPanel.add(tf,ebus_field);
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
				if (name.length() == 0) la = new EbusLabel(owner.ebusmask,this,owner.ebus,"",feld_hoehe);
				else la = new EbusLabel(owner.ebusmask,this,owner.ebus,name,feld_hoehe);
				String font_name = "";
				int font_hoehe_landwehr = 0;
				// Horizontal alignment (position 23) only applies to single-row static text.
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
					if ((buttatt.charAt(29) == 'J') && (buttatt.charAt(30) == 'J')) la.setBorder(owner.rahmen(13));
					else if (buttatt.charAt(30) == 'J') la.setBorder(owner.rahmen(12));
					else if (buttatt.charAt(28) == 'J') la.setBorder(owner.rahmen(11));
					else if (buttatt.charAt(29) == 'J') la.setBorder(owner.rahmen(11));
					else 
					if (buttatt.charAt(27) == 'J') la.setBorder(owner.rahmen(1));
					font_name = EbusStatic.__loeblank(buttatt.substring(8,23));
					if (font_name.equals("")) font_name = EbusStatic.__loeblank(owner.ebus.eb_static_fontname);
					font_hoehe_landwehr = owner.ebus.__getint(buttatt,6,2);
					// Integer division: widths are given in tenths of a column and truncated, so
					// 125 becomes 12, not 12.5. A positive value at positions 33-36 overrides
					// positions 3-5.
					feld_breite = owner.ebus.__getint(buttatt,3,3) / 10;
					if (owner.ebus.__getint(buttatt, 33, 4) > 0) {
						feld_breite = owner.ebus.__getint(buttatt,33,4) / 10;
					}
					if (buttatt.charAt(24) == 'J') la.setEnabled(false);
				}
				if (action_befehl != -1) la.setDisplayedMnemonic(action_befehl);
				// For static text the format string names the varname of the field this label
				// belongs to. Only fields created earlier are found, and feldcomp2 is used so a
				// listbox is linked through its scroll pane.
				if (formatstring.length() > 0) {
					for (i = 0; i < owner.felder.size(); i++) {
						EbusField dummy = (EbusField)owner.felder.elementAt(i);
						if (dummy.varname.equals(formatstring)) {
							la.setLabelFor(dummy.feldcomp2);
							break;
						}
					}
				}
				// A pixel size is only computed when buttatt is given; the width gets 7 extra
				// pixels.
				if (buttatt.length() > 0) {
					hoehe = (int)(feld_hoehe * owner.ebus.pixel_zeile);
					breite = (int)(feld_breite * owner.ebus.pixel_spalte) + 7;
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
							FontMetrics fm = owner.ebus.mainframe.getContentPane().getGraphics().getFontMetrics(la.label_font);
							double fmbreite = (double)fm.stringWidth(name) / owner.ebus.pixel_spalte;
							if (fmbreite > feld_breite) {
								if (feld_breite > 0) la.setToolTipText(name);
							}	
						}
					}	
				}
				// EbusLabel provides either a label or a text area. The text area takes the
				// frame's background, so owner.frame must be set for this case.
				if (la.la != null) {
					owner.mPanel.add(la.la,ebus_field);
					feldcomp = la.la;
				} else {
					owner.mPanel.add(la.ta,ebus_field);
					feldcomp = la.ta;
					la.ta.addFocusListener(ebus_field);
					background = owner.frame.getBackground();
					la.ta.setBackground(background);
				}
				if (owner.ebus.eb_text_textcolor != null) la.setForeground(owner.ebus.eb_text_textcolor);
				break;
			case 'E':	// Texteingabefeld
				while (buttatt.length() < 39) buttatt += " ";
				anz_zeilen = 1;
				if (buttatt.length() >= 37) {
					max_z = owner.ebus.__getint(buttatt,0,5);
					anz_zeilen = owner.ebus.__getint(buttatt,5,2);
				}
				max_len = max_z;
				// Position 37 'J' turns the field into an HTML browser (typ 'H') and position 38
				// 'J' into an RTF browser (typ 'F'). HTML wins when both are set.
				if (buttatt.charAt(37) == 'J') {
					typ = 'H';
					html_browser = new EbusHtmlBrowser();
					html_browser.setEditable(false);
					html_browser.addHyperlinkListener(this);
					feldcomp = html_browser;
					// name is read as a URL. Any exception from parsing or loading is discarded,
					// leaving the browser empty.
					if (owner.ebus.__isspace(name) == 1) html_browser.setText("");
					else {
						try{
							URL url = new URL(name);
							html_browser.setPage(url);
						}
						catch(Exception exc){}
					}
					html_browser.setLocation(x,y);
					// Height is anz_zeilen rows less one pixel, e.g. 3 × (16 + 2) - 1 = 53. Zero
					// rows would give -1, which is clamped to 0.
					hoehe = anz_zeilen * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand) - 1;
					if (hoehe < 0) hoehe = 0;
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
					owner.mPanel.add(jsp,ebus_field);
				} else if (buttatt.charAt(38) == 'J') {
					typ = 'F';
					rtf_browser = new EbusRTFBrowser(owner.ebus);
					rtf_browser.setEditable(false);
					rtf_browser.addMouseListener(new MouseAdapter() {

						public void mouseClicked(MouseEvent mouseevent) {
							if (owner.ebus.object_focussed < owner.anzahl_felder) {
								EbusField f = (EbusField)owner.felder.elementAt(owner.ebus.object_focussed);
								if (f.typ == 'M') {
									f.comb.hidePopup();
								}
							}
							owner.ebus.object_focussed = owner.ebusmask.button_or_FocusNr(EbusField.this);
						}

					}
					);
					feldcomp = rtf_browser;
					if (owner.ebus.__isspace(name) == 1) ;
					else rtf_browser.loadFile(name);
					rtf_browser.setLocation(x,y);
					hoehe = anz_zeilen * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand) - 1;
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
					owner.mPanel.add(jsp,ebus_field);
				} else {
					doc = new ListenEditFeld(this);
					// Multi-row input: position 8 'N' hides the horizontal bar, 9 'N' then turns
					// on wrapping and 13 'J' wraps at characters instead of words. Position 10 'N'
					// hides the vertical bar and 36 'J' makes it read-only. Font from 21-35
					// (name), 17-18 (size), 19 (bold) and 20 (italic).
					if (anz_zeilen > 1) {
						ta = new EbusTextArea(doc);
						if (owner.ebus.eb_field_textcolor != null) ta.setForeground(owner.ebus.eb_field_textcolor);
						if (owner.ebus.eb_field_backcolor != null) ta.setBackground(owner.ebus.eb_field_backcolor);
						JScrollPane ta_panel = new JScrollPane(ta);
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
						hoehe = anz_zeilen * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand) - 1;
						if (tool_Tip.length() > 0) ta.setToolTipText(tool_Tip);
						ta.addFocusListener(ebus_field);
						ta.setSize(breite,hoehe);
						String font_nam = EbusStatic.__loeblank(buttatt.substring(21,36));
						int font_grs = owner.ebus.__getint(buttatt,17,2);
						int font_typ = 0;
						if (buttatt.charAt(19) == 'J') font_typ = Font.BOLD;
						if (buttatt.charAt(20) == 'J') font_typ += Font.ITALIC;
						if (font_grs == 0) font_grs = owner.ebus.eb_fonthoehe;
						if (font_nam.length() == 0 && font_typ == 0 && font_grs == owner.ebus.eb_fonthoehe) feldfont = owner.ebus.standard_font;
						else {
							if (font_nam.length() == 0) font_nam = owner.ebus.eb_fontname;
							feldfont = new Font(font_nam,font_typ,font_grs);
						}
						ta.setFont(feldfont);
						if (aenderbar == 'N') ta.setEnabled(false);
						owner.mPanel.add(ta_panel,ebus_field);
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
						// Position 12 'J' makes a single-row input a password field.
						if (((buttatt.length() >= 37)  &&  (buttatt.charAt(12) == 'J'))) tf = new EbusPasswordField(this,owner.ebus,doc,null,0);
						else tf = new EbusTextField(this,owner.ebus,doc,null,0);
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
						if (feld_hoehe == 1) tf.setFont(owner.ebus.field_font);
						// Feldhoehe ist nicht 1 => ermittelten Font einsetzen
						else {
							Font font = owner.ebus.fontErzeugen(feld_hoehe, owner.ebus.eb_field_font);
							tf.setFont(font);
						}
						if (aenderbar == 'N') tf.setEnabled(false);
						if (buttatt.length() >= 37) {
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
						owner.mPanel.add(tf,ebus_field);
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
				// Position 0 'H' gives a horizontal bar. Height is in tenths of rows from
				// positions 1-3 and width in tenths of columns from 22-25. The value comes from
				// 7-11, the visible amount from 17-21, and the maximum is the visible amount plus
				// positions 12-16.
				if (buttatt.charAt(0) == 'H') i = JScrollBar.HORIZONTAL;
				else i = JScrollBar.VERTICAL;
				scroll_hoehe = owner.ebus.__getint(buttatt,1,3) / 10.0;
				scroll_breite = owner.ebus.__getint(buttatt,22,4) / 10.0;
				hoehe = (int)(scroll_hoehe * (owner.ebus.pixel_zeile + owner.ebus.zeilen_abstand));
				breite = (int)(scroll_breite * owner.ebus.pixel_spalte);
				int sb_visib = owner.ebus.__getint(buttatt,17,5);
				int sb_val = owner.ebus.__getint(buttatt,7,5);
				int sb_max = sb_visib + owner.ebus.__getint(buttatt,12,5);
				sb = new EbusScrollBar(i,sb_val,sb_visib,sb_val,sb_max);
				sb.addFocusListener(ebus_field);
				sb.addKeyListener(ebus_field);
				sb.addAdjustmentListener(ebus_field);
				sb.addMouseListener(new MouseAdapter() {

					public void mouseClicked(MouseEvent mouseevent) {
						owner.ebus.object_focussed = owner.ebusmask.ebus_focus_nr(ebus_field);
					}

				}
				);
				// A zero thickness falls back to the UI's preferred size, so the bar does not end
				// up invisible.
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
				owner.mPanel.add(sb,ebus_field);
				background = sb.getBackground();
				foreground = sb.getForeground();
				default_background = background;
				default_foreground = foreground;
				standard_background = background;
				standard_foreground = foreground;
				break;
			// 't' and 'S' return before the shared tail below. feldcomp and feldcomp2 stay null,
			// no mouse listeners are attached, and init stays 1.
			case 't':	// kein Feldaufbau hier
				return;
			case 'S':	// kein Feldaufbau hier
				return;
			default :
				break;
		}
		// feldcomp2 equals feldcomp except for a listbox, where it is the scroll pane.
		if (typ != 'L') feldcomp2 = feldcomp;
		Component c1 = feldcomp;
		// Mouse events over a combobox reach its child components (arrow button, editor), so the
		// listeners go on every child rather than on the combobox.
		if (typ == 'M') {
			Component comp[] = comb.getComponents();
			// Schleife um den Button zu fangen
			for (i = 0; i < comp.length; i++) {
				comp[i].addMouseMotionListener(owner.new EbusMaskMouseMotion(this));
				comp[i].addMouseListener(new EbusMouseAdapter(owner.ebus,owner.ebusmask,this,owner.ebusWindow));
			}
		} else {
			// Static text listens on its inner label or text area, and a listbox on the list, not
			// on the scroll pane.
			if (la != null) {
				if (la.la != null) c1 = la.la;
				else c1 = la.ta;
			}
			if (typ == 'L') c1 = lb;
			c1.addMouseMotionListener(owner.new EbusMaskMouseMotion(this));
			c1.addMouseListener(new EbusMouseAdapter(owner.ebus,owner.ebusmask,this,owner.ebusWindow));
		}
		// Marks construction as finished; reached only for types that built a component.
		init = 0;
	}
}

}
