import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 *
 * <p>Diese Klasse erstellt eine Messagebox (Fenster).</p>
 * <p>Es wird ein Fenster mit einer gewünschten Anzahl an Knöpfen (Buttons) mit unterschiedlichem
 *    Typ angezeigt</p>
 */
public class EbusMessageBox
{
	public JDialog dialog;
	Ebus ebus;
	private String messageText;
	private int warten;
	public int unterprogNr;	// Nr des Unterprogramms, bei dem die Messagebox erzeugt wurde
	private int exitMacroNr = 0;	// Nr des Makros, das nach Beendigung
									// der Messagebox ausgefuehrt wird
	public int exitCode = 0;	// exitCode, der beim finalen Beenden der Messagebox an ebus.eb_trans gemeldet wird.
	int esc_zul;
	int anzahl;
	public Vector buttons = new Vector(5, 1);
	Color standardBackground;
	Color standardForeground;
	EbusButton b;
	public int nrFocus = 0;
	private Vector textZeilen = new Vector(5, 1);
	private EbusWindow ebusWindow = null;
	int hilitemode = 0;		// Wert der Systemvariabler eb[46]; bestimmt, wie der Fahrstreifen angezeigt wird
							// bit 0: Fahrstreifen-Hilfe im Klartext setzen
	public boolean beendet = false;
	public Object beendet_sync = new Object();	// Sperrobjekt fuer beendet; wird benachrichtigt, wenn die Messagebox beendet wurde
	private EbusWindow owner = null;	// Fenster, von dem aus die Messagebox aufgerufen wurde.
	JPanel hintergrund;
	public Image hintergrund_farbverlauf = null;


    public EbusMessageBox(Ebus ebus1, int warten1, int exitMacroNr1, int unterprogNr, String titel1,
				String messageText1, String buttonTexte, String buttonTypen, String buttonTrennzeichen,
				String icon_name, int aktuellerButton, int defaultButton, int messageFontStil,
    			double messageFontFaktor, double buttonHoehe, int buttonSpalte,
				int esc_zul1, int messageFontRot, int messageFontGruen, int messageFontBlau,
				int hintergrundRot, int hintergrundGruen, int hintergrundBlau)
    {
		// Parameter
		ebus = ebus1;
		warten = warten1;
		this.unterprogNr = unterprogNr;
		exitMacroNr = exitMacroNr1;
		messageText = messageText1;
		esc_zul = esc_zul1;
		hilitemode = ebus.variable_holen(46);
		int i;

		owner = ebus.getAktWindow();
		synchronized(ebus.windows_sync)
		{
			// A box that does not wait is attached to the first window in the list rather than the
			// active one.
			if (warten == 0)
			{
				owner = (EbusWindow)ebus.windows.elementAt(0);
			}
		}


		if (owner.window != null && owner.window instanceof JDialog)
		{
			dialog = new JDialog((JDialog) owner.window, titel1);
		}
		else if (owner.window != null && owner.window instanceof JFrame)
		{
			dialog = new JDialog((JFrame) owner.window, titel1);
		}
		else
		{
			dialog = new JDialog(ebus.mainframe, titel1);
		}


		// Farbverlauf?
		hintergrund = new JPanel()
		{
			public void paintComponent(Graphics g1) {
				if (hintergrund_farbverlauf != null)
				{
					// The panel is made non-opaque before super.paintComponent, so Swing does not
					// fill the background over the gradient image just drawn; without a gradient
					// it is opaque again and paints its background color.
					hintergrund.setOpaque(false);
					g1.drawImage(hintergrund_farbverlauf, 0, 0, hintergrund.getWidth(), hintergrund.getHeight(), null);
				}
				else
				{
					hintergrund.setOpaque(true);
				}
				super.paintComponent(g1);
			}
		};

		Color eb_window_backcolorfm = null;
		// This gradient only decides whether a gradient is used at all; it is rebuilt at the final
		// dialog size once the dialog has been packed, and paintComponent scales it to the panel.
		hintergrund_farbverlauf = ebus.farbverlaufErzeugen(2, 200, 100);
		// Without a gradient, the given RGB is used only when all three parts are 0 or more;
		// otherwise the ebus window color applies.
		if (hintergrund_farbverlauf == null)
		{
			// HTML-Hintergrundfarbe
			if (hintergrundRot >= 0 && hintergrundGruen >= 0 && hintergrundBlau >= 0)
			{
				eb_window_backcolorfm = new Color(hintergrundRot, hintergrundGruen, hintergrundBlau);
			}
			else
			{
				eb_window_backcolorfm = ebus.eb_window_backcolor;
			}
		}

		ImageIcon image = EbusImage.getImageIcon(ebus, icon_name, true, true, false);

		// Schriftart: fett, kursiv, groesse
        int eb_fontsize = (int)(messageFontFaktor * ebus.eb_fonthoehe);
		// Bit 2 of messageFontStil sets bold and bit 4 italic, so 6 gives bold italic; the font
		// size is the factor times eb_fonthoehe, truncated.
		int fontstil = 0;
		if((messageFontStil & 2) != 0)
		{
			fontstil = fontstil | Font.BOLD;
		}
		if((messageFontStil & 4) != 0)
		{
			fontstil = fontstil | Font.ITALIC;
		}
		Font font = new Font(ebus.eb_fontname, fontstil, eb_fontsize);
		// The main frame must already be displayable, since getGraphics() returns null otherwise.
		FontMetrics fontMetrics = ebus.mainframe.getContentPane().getGraphics().getFontMetrics(font);
        // larg starts at the main frame width minus 20 and only grows to the widest text line plus
        // icon space.
        int larg = ebus.mainframe.getSize().width-20; // minimale Breite ergibt sich aus der Breite des Hauptfensters...

		// Alle Zeilentrenner durch \n ersetzen:
		if ((buttonTrennzeichen.length() > 0) && (!buttonTrennzeichen.equals("\n")))
		{
			i = messageText.indexOf(buttonTrennzeichen);
			while (i >= 0)
			{
				messageText = messageText.substring(0, i)
							+ "\n"
							+ messageText.substring(i + buttonTrennzeichen.length());
				i = messageText.indexOf(buttonTrennzeichen);
			}
		}

		// Zeilen

		String messageText2;
		messageText2 = messageText;

		int end;	// Ende eines Strings
		// Splits at "\n": "A\n\nB" gives "A", "", "B"; a trailing "\n" adds no empty line and
		// empty text gives no lines at all.
		if (messageText2.length() == 0) {end = -1;}
		else	{end = messageText2.indexOf("\n");}
		if (end < 0 && !messageText2.equals("")) { end = messageText2.length();}
		int breite;
		int breitemax;
		String text;
		JLabel labelText;

		// Breite des Icons ermitteln
		int breiteImage = 0;
		if (image != null) { breiteImage = image.getIconWidth() + 30;}

		// Die maximale Breite freilassen
		breitemax = ebus.mainframe.getSize().width-20;

		while(end >= 0)
		{
			text = messageText2.substring(0, end);
			if (end < messageText2.length()) {messageText2 = messageText2.substring(end +1);}
			else	{messageText2 = "";}
			end = messageText2.indexOf("\n");
			if (end < 0 && !messageText2.equals("")) { end = messageText2.length();}

			textZeilen.add(text);
			breite = breiteImage + fontMetrics.stringWidth(text);
			if (breite > larg)
			{
				larg = breiteImage + fontMetrics.stringWidth(text);
			}
		}

		// ******************************************************************
		// Schliessen ueber das x oben rechts nur bei esc_zul == 1
		if (esc_zul == 1)
		{
			dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			dialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					dialogBeenden();
					exitMacroAusfuehren();
				}
			});
		}
		else
		{
			dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		}

		dialog.setResizable(true);
		hintergrund.setLayout(new BoxLayout(hintergrund, BoxLayout.Y_AXIS));

		JPanel innen = new JPanel();
		innen.setLayout(new BoxLayout(innen, BoxLayout.X_AXIS));

		// Hintergrund
		if (eb_window_backcolorfm != null) {innen.setBackground(eb_window_backcolorfm);}
		if (hintergrund_farbverlauf != null) {innen.setOpaque(false);}


		innen.add(Box.createRigidArea(new Dimension(10,0)));
		// Icon
		labelText = new JLabel(image);
		labelText.setAlignmentY(0.0f);
		if (eb_window_backcolorfm != null) {labelText.setBackground(eb_window_backcolorfm);}
		innen.add(labelText);
		// Abstand zwischen Icon und Text
		innen.add(Box.createRigidArea(new Dimension(15,0)));
		// Messagetext
		JPanel innen2 = new JPanel();
		innen2.setLayout(new BoxLayout(innen2, BoxLayout.Y_AXIS));
		if (eb_window_backcolorfm != null) {innen2.setBackground(eb_window_backcolorfm);}
		if (hintergrund_farbverlauf != null) {innen2.setOpaque(false);}
		for (i=0; i < textZeilen.size(); i++)
		{
			text = (String)textZeilen.elementAt(i);
			// An empty line becomes a blank so its label keeps the height of a text line.
			if (text.equals("")) {text = " ";}
			labelText = new JLabel(text);
			if (eb_window_backcolorfm != null) {labelText.setBackground(eb_window_backcolorfm);}
			labelText.setBackground(hintergrund.getBackground());	// damit es dann draufpasst

			labelText.setAlignmentY(0.5f); // Alignment vertikal in der Mitte
			labelText.setFont(font);
			// Schriftfarbe
			if (messageFontRot >= 0 && messageFontGruen >= 0 && messageFontBlau >= 0)
			{
				// Only when all three parts are 0 or more; values above 255 make the Color
				// constructor throw.
				labelText.setForeground(new Color(messageFontRot, messageFontGruen, messageFontBlau));
			}
			innen2.add(labelText);
		}
		innen2.setAlignmentY(0.0f);	//Alignment vertikal

		innen.add(innen2);
		innen.add(Box.createRigidArea(new Dimension(10,0)));
		innen.add(Box.createHorizontalGlue());
		hintergrund.add(Box.createRigidArea(new Dimension(0,10)));
		hintergrund.add(innen);

		// ******************************************************************
		// Anzahl und max. Breite der Buttons ermitteln
		anzahl = EbusStatic.__instcount(buttonTexte, buttonTrennzeichen) + 1;
		int breiteButton = buttonSpalte * ebus.pixel_spalte;
		int hoeheButton = (int)(buttonHoehe * ebus.pixel_zeile);

		// bestimmen, wo der Defaultdefaultbutton steht
		if (defaultButton < 1 || defaultButton > anzahl)	{defaultButton = 1;}


		// Testbuttons erzeugen, um Breite zu ermitteln.
		JPanel pa = new JPanel();
		pa.setLayout(new FlowLayout());	// hier werden die Buttons zur Bestimmung der Breite platziert

		// Hintergrund
		if (hintergrund_farbverlauf != null) 	{pa.setOpaque(false);}

		int buttonsInZeile = anzahl;
		pa.add(Box.createRigidArea(new Dimension(10,0)));
		for (i = 1; i <= anzahl; i++)
		{
			// Knopf als Drucktaste
			b = new EbusButton(ebus, null, "", "", 0, 0, breiteButton, hoeheButton, buttonHoehe, 0, "");

			pa.add(b);
			pa.add(Box.createRigidArea(new Dimension(10,0)));

			// Wenn das Fenster breiter wird als der Hintergrund, dann wird eine Zeile mehr erezeugt
			if (pa.getPreferredSize().width > larg)
			{
				buttonsInZeile = i-1;
				if (buttonsInZeile == 0) { buttonsInZeile = 1;}	// Bei schmalem Fenster: Bei ein Button pro Zeile anzeigen.
				break;
			}
		}


		if (buttonsInZeile < anzahl)
		{
			// Spreads the buttons evenly over the needed rows, never more per row than fit: 5
			// buttons with 4 fitting gives 2 rows of 3 and 2 instead of 4 and 1.
			int anzahlZeilen = anzahl / buttonsInZeile;
			int anzahlInLetzterZeile = anzahl - anzahlZeilen * buttonsInZeile;
			if (anzahlInLetzterZeile > 0)	{anzahlZeilen++;}
			// groessere Gleichmaessigkeit
			buttonsInZeile = anzahl / anzahlZeilen;
			anzahlInLetzterZeile = anzahl - buttonsInZeile * anzahlZeilen;
			if (anzahlInLetzterZeile > 0)	{buttonsInZeile++;}
		}

		// Zeile erzeugen
		int zaehlerButtons;
		zaehlerButtons = 0;
		JPanel buttonzeile = new JPanel();
		buttonzeile.setLayout(new FlowLayout());	// Zeile fuer die Buttons
		if (eb_window_backcolorfm != null) { buttonzeile.setBackground(eb_window_backcolorfm);}
		if (hintergrund_farbverlauf != null) 	{buttonzeile.setOpaque(false);}

		// hier kommen die einzelnen Zeilen
		hintergrund.add(Box.createRigidArea(new Dimension(0,ebus.pixel_zeile/2)));

		zaehlerButtons = 0;

		buttonzeile.add(Box.createRigidArea(new Dimension(10,0)));
		for (i = 1; i <= anzahl; i++)
		{
			zaehlerButtons++;
			// naechste Zeile
			if (zaehlerButtons > buttonsInZeile)
			{
				hintergrund.add(buttonzeile);
				buttonzeile = new JPanel();
				buttonzeile.setLayout(new FlowLayout());	// Zeile fuer die Buttons
				if (eb_window_backcolorfm != null) { buttonzeile.setBackground(eb_window_backcolorfm);}
				if (hintergrund_farbverlauf != null) 	{buttonzeile.setOpaque(false);}

				zaehlerButtons = 1;
				buttonzeile.add(Box.createRigidArea(new Dimension(10,0)));
			}
			/// ******************
			// alte Buttontypen in neue umwandeln...
			int typNr = ebus.__atoi(EbusStatic.substr(buttonTypen, buttonTrennzeichen, i));
			String buttonText = "";
			buttonText = EbusStatic.substr(buttonTexte, buttonTrennzeichen, i);
			String buttontype = "";
			// alter type sit 1..5
			switch(typNr)
			{
			case 1: buttontype = "EBUS_TYPE_01"; break;
			case 2: buttontype = "EBUS_TYPE_02"; break;
			case 3: buttontype = "EBUS_TYPE_03"; break;
			case 4: buttontype = "EBUS_TYPE_04"; break;
			case 5: buttontype = "EBUS_TYPE_05"; break;
			}

			buttontype += ";;;;;;" + "L";

			/// ******************
			b = new EbusButton(ebus, null, buttonText, buttontype, 0, 0, breiteButton, hoeheButton, buttonHoehe, i, "");

			b.addActionListener(new ActionListener()
				{// Bei jedem Click auf den Button wird die Messagebox geschlossen
					public void actionPerformed(ActionEvent e)
					{
						// exitCode must be set before exitMacroAusfuehren, because the macro
						// thread reads it into eb_trans and the server variable; Esc and the
						// window X never set it, so they report its previous value, 0 unless a
						// button set it.
						exitCode = ((EbusButton)e.getSource()).buttonNr;
						dialogBeenden();
						dialog.dispose();
						exitMacroAusfuehren();
                    }
                });
 			b.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent evt)
				{
					// Focus can arrive before the constructor sets nrFocus and standardBackground
					// after setVisible; until then nrFocus is 0 and the color reset is skipped.
					if (nrFocus < 1) { return;}
					// Farben zurueck setzen
					b = (EbusButton)buttons.elementAt(nrFocus-1);
					b.setBackground(standardBackground);
					b.setForeground(standardForeground);
					b = (EbusButton)evt.getSource();
					if((hilitemode & 1) != 0)	// Fahrstreifen-Hilfe im Klartext setzen
					{	// Button anders markieren
						b.setBackground(ebus.hilite_background);
						b.setForeground(ebus.hilite_foreground);
					}
					nrFocus = b.buttonNr;		// aktueller Button
					ebus.tastaturPufferVerarbeiten(b);
				}
			});
			b.addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent evt)
				{

					// Alt+Shift+X only logs and returns, before the idle time is reset.
					if(evt.isShiftDown() == true
						&& evt.isAltDown() == true
						&& evt.getKeyChar() == 'X'
						)
					{
						ebus.writeLogDatei("EbusMessageBox: Alt/Shift/X ");
						meldung("Alt/Shift/X");
						return;
					}
					// Leerlauf-Startzeit bei jedem Tastendruck zuruecksetzen
					ebus.setIdle_start();
					if (ebus.isMenuKey(evt) == true)
					{
						return;
					}

					// Button hotkeys are checked before Esc, Enter and the arrows, so a hotkey
					// with the same key code wins.
					for (int i=0; i < buttons.size(); i++)
					{// Wenn eine Taste gedrueckt wurde, die als Hilfe hinterlegt ist,
						b = (EbusButton)buttons.elementAt(i);
						if (evt.getKeyCode() == b.hiliteChar)
						{
							exitCode = b.buttonNr;
							dialogBeenden();
							dialog.dispose();
							exitMacroAusfuehren();
							return;
						}
					}
					// Esc closes for any nonzero esc_zul, while the window X closes only when
					// esc_zul is 1.
					if ((evt.getKeyCode() == KeyEvent.VK_ESCAPE) && (esc_zul != 0))
					{// Wenn Esc bestaetigt wurde
						dialogBeenden();
						dialog.dispose();
						exitMacroAusfuehren();
						return;
					}
					b = (EbusButton)evt.getSource();
					int nrAlt = b.buttonNr;
					int nrNeu = nrAlt;
					if (evt.getKeyCode() == KeyEvent.VK_LEFT
						|| evt.getKeyCode() == KeyEvent.VK_UP
						|| (evt.isShiftDown() == true && evt.getKeyCode() == KeyEvent.VK_TAB))
					{
						// Navigation wraps around: Left on button 1 goes to the last button, Right
						// on the last goes to 1.
						if (nrAlt == 1) { nrNeu = anzahl;}
						else	{ nrNeu = nrAlt - 1;}
					}
					if (evt.getKeyCode() == KeyEvent.VK_RIGHT
						|| evt.getKeyCode() == KeyEvent.VK_DOWN
						|| (evt.isShiftDown() == false && evt.getKeyCode() == KeyEvent.VK_TAB))
					{
						if (nrAlt == anzahl) { nrNeu = 1;}
						else	{ nrNeu = nrAlt + 1;}
					}
					// Enter confirms the button that received the key, whatever nrFocus holds.
					if (evt.getKeyCode() == KeyEvent.VK_ENTER)
					{
						exitCode = nrAlt;
						dialogBeenden();
						dialog.dispose();
						exitMacroAusfuehren();
						return;
					}

					if (nrAlt != nrNeu && buttons.size() >= nrFocus)
					{// Farben zurueck setzen
						b = (EbusButton)buttons.elementAt(nrFocus-1);
						b.setBackground(standardBackground);
						b.setForeground(standardForeground);


						// neuen Button fokussieren und markieren
						b = (EbusButton)buttons.elementAt(nrNeu-1);
						b.requestFocus();
						if((hilitemode & 1) != 0)
							{	// Button anders markieren
								b.setBackground(ebus.hilite_background);
								b.setForeground(ebus.hilite_foreground);
							}
						nrFocus = nrNeu;		// aktueller Button
					}
					ebus.aktuelles_feld = b;
					ebus.tastaturPufferVerarbeiten(b);
				}
			});
			buttonzeile.add(b);
			buttonzeile.add(Box.createRigidArea(new Dimension(10,0)));
			buttons.add(b);
        }
		hintergrund.add(buttonzeile);
		// Abstand zwischen letzer Buttonzeile und Form-Ende.
		hintergrund.add(Box.createRigidArea(new Dimension(0,ebus.pixel_zeile/2)));

		// Hintergrund
		if (eb_window_backcolorfm != null) {hintergrund.setBackground(eb_window_backcolorfm);}
		// Wenn die Maus über den Dialog geht, dann entfernen von Screensaver/Inaktivitaetsabfrage
		hintergrund.addMouseMotionListener(new MouseMotionAdapter()
		{
			public void mouseMoved(MouseEvent evt)
			{
				ebus.setIdle_start();
				ebus.setWindowFocus(1);

			}
		});

		JScrollPane scrollPane1 = new JScrollPane(hintergrund);
			dialog.getContentPane().add(scrollPane1);
			dialog.pack();
			Dimension d = scrollPane1.getViewport().getPreferredSize();
			// Breite evtl. anpassen
			if (d.width > breitemax)
			{// Dialog ist zu breit
				// The width is limited to the main frame width minus 20; the scroll pane takes any
				// overflow.
				d.width = breitemax;
				scrollPane1.getViewport().setPreferredSize(d);
				dialog.pack();
			}
			// Hoehe evtl. anpassen
			d = dialog.getSize();
			if (d.height > Toolkit.getDefaultToolkit().getScreenSize().height)
			{// Dialog ist zu hoch
				// A dialog taller than the screen is cut to 50 pixels less than the screen height,
				// e.g. 1100 on a 1080 screen becomes 1030.
				d.height = Toolkit.getDefaultToolkit().getScreenSize().height - 50;
				dialog.setSize(d);
			}
// *******************

		// Die Position der Messagebox wird mittig des Hauptfensters gelegt, sofern wx/wy nicht gesetzt sind
		Point position = ebus.mainframe.getLocationOnScreen();
		Dimension groesse = ebus.mainframe.getSize();
		Dimension groesse2 = dialog.getSize();

		hintergrund_farbverlauf = ebus.farbverlaufErzeugen(2, groesse2.width, groesse2.height);

		int y2, x2;

		if (ebus.wy != 0)
		{
			// wx and wy count from 1: wy = 3 places the box 2 * (pixel_zeile + zeilen_abstand)
			// below the top of the main frame.
			y2 = position.y + (int)((ebus.wy - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand));
		}
		else
		{
			y2 = position.y + (int)((groesse.height - groesse2.height) / 2);
		}

		if (ebus.wx != 0)
		{
			x2 = position.x + (int)((ebus.wx - 1) * ebus.pixel_spalte);
		}
		else
		{
			x2 = position.x + (int)((groesse.width - groesse2.width) / 2);
		}

		// Wenn der Dialog breiter ist als der Bildschirm, wird die Messagebox mittig positioniert
		// aber nur, wenn die Position mit _wx = 0 angegeben wird
		if ((ebus.wx == 0)
			&& (x2 + groesse2.width > Toolkit.getDefaultToolkit().getScreenSize().width))
		{
			x2 = (Toolkit.getDefaultToolkit().getScreenSize().width - groesse2.width) / 2;
		}

		if (x2 < 0)	{x2 = 0;}
		if (y2 < 0)	{y2 = 0;}

		dialog.setLocation(x2, y2);

		EbusWindow ebusWindow1 = owner;
		// A box that does not wait is registered without a parent window.
		if (warten == 0)
		{
			ebusWindow1 = null;
		}
		ebusWindow = new EbusWindow(ebus, 6, warten, dialog, this, null, ebusWindow1);
		synchronized(ebus.windows_sync)
		{
			// Kein bisheriges Fenster hat mehr den Fokus
			EbusWindow win;
			// Only the new box is marked as having the focus.
			for (i = 0; i < ebus.windows.size(); i++)
			{
				win = (EbusWindow)ebus.windows.elementAt(i);
				win.hasFocus = false;
			}
			ebusWindow.hasFocus = true;

			ebus.windows.add(ebusWindow);
		}

		// This JDialog constructor makes a non-modal dialog, so setVisible returns and the default
		// button gets its focus below.
		dialog.setVisible(true);

		// The standard colors are read from the first button before any highlight is applied, so
		// resetting a button restores its unhighlighted look.
		standardBackground = ((EbusButton)buttons.elementAt(0)).getBackground();
		standardForeground = ((EbusButton)buttons.elementAt(0)).getForeground();

		// Focus auf Defaultbutton setzen
		if (buttons.size() >= defaultButton)
		{
			b = (EbusButton)buttons.elementAt(defaultButton-1);
			b.requestFocus();
			ebus.tastaturPufferVerarbeiten(b);
			ebus.aktuelles_feld = b;
			nrFocus = defaultButton;
			if((hilitemode & 1) != 0)
			{	// Button anders markieren
				b.setBackground(ebus.hilite_background);
				b.setForeground(ebus.hilite_foreground);
			}
		}
    }

	/**
	 * Startet das Exit-Makro in einem eigenen Thread.
	 */
	public void exitMacroAusfuehren()
	{
		// The macro runs in its own thread, so the calling listener returns at once.
		Runnable replaceRun = new Runnable()
		{
			public void run()
			{
				macroAusfuehren_later(exitMacroNr);
			}
		};
		Thread replaceThread = new Thread(replaceRun);
		replaceThread.start();
	}

	/**
	 * laeuft im eigenen Thread.
	 * ruft das Makro nr auf, sofern nr != 0.
	 */
	private void macroAusfuehren_later(int nr)
	{

		// eb_trans is set only when an exit macro is given.
		if (nr != 0)
		{
			ebus.eb_trans = exitCode;

			try
			{
				if (ebus.ist_client == true)
				{
					EbusIServer programmobject = (EbusIServer)ebus.programmobject;
					programmobject.var_setzen(ebus.user_nr, 4, exitCode);
					EbusMacroData macroData = new EbusMacroData(ebus, 0, -1, true);

					EbusMacroRetcode retcode = EbusStatic.unzipRetcode(ebus,
						programmobject.starte_macro(ebus.user_nr, unterprogNr, nr, macroData.toString(), -1, -1, null));
					ebus.verarbeite_macroretcode(retcode);
				}
				else
				{
					Ebus programmobject = (Ebus)ebus.programmobject;
					programmobject.__macros(nr, 0);
				}
			}
			catch(Exception ex2)
			{
				ebus.exception(ex2);
			}
		}

		// beendet is set only after the exit macro has returned, or straight away when nr is 0, so
		// a thread waiting on beendet_sync resumes after the macro has run; notify wakes a single
		// waiter.
		synchronized(beendet_sync)
		{
			beendet = true;	// wird kurz vor dem Beenden gesetzt
			beendet_sync.notify();
		}
		ebus.setWindowFocus(1);
	}

	/**
	 * setzt das beendet-flag in der _ebuswindow-Struktur
	 * und entferned das Fenster aus der windows-Liste
	 */
	public void dialogBeenden()
	{
		ebusWindow.beendet = true;
		if (ebusWindow.parent_window != null)
		{
			ebusWindow.parent_window.child_window = null;
		}
		synchronized(ebus.windows_sync)
		{
			// Starts at 1, so the window at index 0 is never removed here.
			for (int i = 1; i < ebus.windows.size(); i++)
			{
				if ((EbusWindow)ebus.windows.elementAt(i) == ebusWindow)
				{
					ebus.windows.removeElementAt(i);
					break;
				}
			}
		}
	}

	/**
	 * Meldung ans Protokoll
	 */
	final void meldung(final String s)
	{
		// The log message is written in its own thread, so the key handler returns at once.
		Runnable replaceRun = new Runnable()
		{
			public void run()
			{
				ebus.__mess(0, 3, s, null);
			}
		};
		Thread replaceThread = new Thread(replaceRun);
		replaceThread.start();
	}
}
