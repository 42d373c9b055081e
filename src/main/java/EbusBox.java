/*
 * Swing panel that draws a framed, optionally titled box placed on a character grid whose cell
 * sizes come from the Ebus object. The constructor picks a font, computes pixel bounds via
 * ebusResize, chooses a border from the rahmen code, installs it through ueberschriftAnzeigen and
 * sets a fill color. paintComponent fills the area inside the border insets when a color is set.
 * updateTitle fetches a variable from a server interface or a local program and reinstalls the
 * border with that value as the title. Child layout is handed to an EbusLayout built from the row
 * and column counts.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class EbusBox extends JPanel {
	/**
	 * Pixel size and position from ebusResize. The panel never applies them itself.
	 */
	public int hoehe;

	public int breite;

	public int y;

	public int x;

	/**
	 * Padding added on each side, from the extent factors times the cell size.
	 */
	public int diff_y;

	public int diff_x;

	private String	ueberschrift;

	/**
	 * 'R' gives right title justification, 'Z' centre, anything else left.
	 */
	private char 	ueb_pos;

	private int 	fett;

	private int 	kursiv;

	public int 	zentriert;

	public int 	schrift;

	public int 	schrift_hoehe;

	public int  fontstyle = 0;

	private int	zeile;

	private int	spalte;

	private int	pos_y;

	private int	pos_x;

	/**
	 * Fraction of a cell by which the box grows on each side. It is truncated to int after
	 * scaling.
	 */
	private double extent_verti;

	private double extent_hori;
	
	/**
	 * Variable read by updateTitle. 0 turns updates off.
	 */
	private int    varNr;
 
	private Ebus ebus = null;
	private EbusMask ebusmask = null;

	private Border 			border;
	private TitledBorder 	tBorder = null;
	/**
	 * Fill color for paintComponent. Null means no fill.
	 */
	private Color			color = null;
	/**
	 * Insets of the installed border. They are set in ueberschriftAnzeigen and must exist before
	 * the first paint.
	 */
	private Insets			insets;
	public  Font			font;
	
	public EbusBox(int pos_y, int pos_x, int zeile, int spalte, String ueberschrift, char ueb_pos,
				   int rahmen, int fett, int kursiv, int zentriert, 
				   int schrift, int schrift_hoehe, 
				   int red, int gre, int blue, 
				   Ebus ebus, EbusMask ebusmask, int fontstyle, double extent_hori, double extent_verti, 
				   int varNr) {
		super(new EbusLayout(zeile, spalte, ebus, 1));
		this.ebus = ebus;
		this.ebusmask = ebusmask;
		this.ueberschrift = ueberschrift;
		this.ueb_pos= ueb_pos;
		this.fett   = fett;
		this.kursiv = kursiv;

		this.zentriert = zentriert;

		this.schrift = schrift;
		this.schrift_hoehe = schrift_hoehe;

		this.zeile  = zeile;
		this.spalte = spalte;
		this.pos_y  = pos_y;
		this.pos_x  = pos_x;
		this.extent_hori = extent_hori;
		this.extent_verti = extent_verti;
		this.varNr = varNr;
		
		// fett adds 2 and kursiv adds 4, so both give 6. Any non-negative fontstyle argument
		// replaces that sum, and only a negative one keeps it.
		this.fontstyle = 0;
		if (this.fett != 0)
			this.fontstyle += 2;
		if (this.kursiv != 0)
			this.fontstyle += 4;
		if (fontstyle >= 0)
			this.fontstyle = fontstyle;
		// Integer division: 250 gives 2, and anything below 100 gives 0.
		int fontgroesse = this.schrift_hoehe / 100;
	    // The shared standard font is used only for style 0 with height exactly 100 where
	    // zentriert is not 1.
	    if (this.fontstyle == 0 && this.schrift_hoehe == 100 && this.zentriert != 1)
	    	font = this.ebus.standard_font;
		else
			font = this.ebus.fontErzeugen(fontgroesse, this.fontstyle);
		
		// Not opaque, so paintComponent's own fill is the only background.
		setOpaque(false);
		
		// Runs before ueberschriftAnzeigen, so tBorder is still null and its title-font step is
		// skipped.
		ebusResize();
		// Codes above 12 or below 0 fall back to an etched border, like 12. Some codes match
		// others, such as 8 and 11, or 1 and 9.
		switch (rahmen) {
		case 0:
			// kein Rahmen
			border = BorderFactory.createEmptyBorder();
			break;
		case 1:
			// schwarze Linie
			border = BorderFactory.createLineBorder(Color.black);
			break;
		case 2:
			// Erhöhung normal
			border = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),	
										  BorderFactory.createEmptyBorder());
			break;
		case 3:
			// Vertiefung normal
			border = BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
										  BorderFactory.createEmptyBorder());
			break;
		case 4:
			// Erhöhung mit Linie
			border = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),	
										  BorderFactory.createLineBorder(Color.gray));
			break;
		case 5:
			// Vertiefung mit Linie
			border = BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
										  BorderFactory.createLineBorder(Color.gray));
			break;
		case 6:
			// mit Linie und Erhöhung
			border = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
										  BorderFactory.createRaisedBevelBorder());
			break;
		case 7:
			// mit Linie und Vertiefung
			border = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
										  BorderFactory.createLoweredBevelBorder());
			break;
		case 8:
			border = BorderFactory.createLoweredBevelBorder();
			break;
		case 9:
			border = BorderFactory.createLineBorder(Color.black);
			break;
		case 10:
			border = BorderFactory.createRaisedBevelBorder();
			break;
		case 11:
			border = BorderFactory.createLoweredBevelBorder();
			break;
		case 12:
			border = BorderFactory.createEtchedBorder();
			break;
		default:
			border = BorderFactory.createEtchedBorder();
			break;
		}
		// Only codes 1 to 8 get a default fill. Others leave color null unless an explicit color
		// follows.
		if (rahmen >= 1 && rahmen <= 8)
			color = SystemColor.window;

		ueberschriftAnzeigen();

		// Farbwert explizit angegeben ?
		if (red >= 0 && gre >= 0 && blue >= 0) {
			this.color = new Color(red, gre, blue);
		}
	}

	public void ebusResize() {
		// Positions are 1-based, and a row step is pixel_zeile plus zeilen_abstand. For example,
		// pos_y 3 with a step of 20 gives y 41.
		y = (pos_y-1)*(ebus.pixel_zeile+ebus.zeilen_abstand)+1;
		x = (pos_x-1)*ebus.pixel_spalte+1;
		hoehe = zeile*(ebus.pixel_zeile+ebus.zeilen_abstand);
		breite = spalte*ebus.pixel_spalte;
		diff_y = (int)(extent_verti*(ebus.pixel_zeile+ebus.zeilen_abstand));
		diff_x = (int)(extent_hori*ebus.pixel_spalte);
		// The origin moves up and left by the padding and the size grows by twice the padding, so
		// the box stays centred on its cells.
		y -= diff_y;
		x -= diff_x;
		hoehe += 2*diff_y;
		breite += 2*diff_x;
		if (ueberschrift.length() != 0) {
			// A title raises and enlarges the box by about half a row. For example, pixel_zeile 20
			// gives 9 pixels.
			int halbzeile = ebus.pixel_zeile / 2 - 1;
			y -= halbzeile;
			hoehe += halbzeile;
			// font aus ebus-Daten
			if (tBorder != null) {
				Font font = new Font(ebus.eb_fontname, Font.BOLD, (int)(ebus.eb_fonthoehe*1.0));
				tBorder.setTitleFont(font);
			}
		}
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (color != null) {
			g.setColor(color);
			Dimension dim = getSize();
			// The fill starts at half the top inset so it reaches under the title, and it extends
			// 2 pixels past the left and right inner edges.
			g.fillRect(insets.left-2, insets.top/2-1, dim.width-insets.left-insets.right+4, dim.height-insets.top/2-insets.bottom+4);
		}
	}
	
	/**
	 * Each call builds a new TitledBorder, reapplying the justification and the Ebus font, and it
	 * recaches the insets.
	 */
	public void ueberschriftAnzeigen() {
		if (ueberschrift.length() == 0) {
			setBorder(border);
			insets = border.getBorderInsets(this);
		} else {
			tBorder = BorderFactory.createTitledBorder(border, ueberschrift);
			switch (ueb_pos) {
			case 'R':
				tBorder.setTitleJustification(TitledBorder.RIGHT);
				break;
			case 'Z':
				tBorder.setTitleJustification(TitledBorder.CENTER);
				break;
			default:
				tBorder.setTitleJustification(TitledBorder.LEFT);
				break;
			}
			// font aus ebus-Daten
			Font font = new Font(ebus.eb_fontname, Font.BOLD, (int)(ebus.eb_fonthoehe*1.0));
			tBorder.setTitleFont(font);

			setBorder(tBorder);
			insets = tBorder.getBorderInsets(this);
		}
	}
	
	/**
	 * In client mode the server object is asked. Otherwise the main program serves sub program 0
	 * and the mask's subprog serves the others. A null subprog keeps the title.
	 */
	public void updateTitle() {
		if (varNr == 0)
			return;
		Object obj = null;
		try {
			if (this.ebusmask.ist_client) {
				obj = ((EbusIServer)this.ebusmask.programmobject).getServerVar(this.ebus.user_nr,ebusmask.unterprogNr, varNr);
			} else {
				EbusMain ebusmain = (EbusMain)this.ebus;
				if (ebusmask.unterprogNr == 0) {
					obj = ebusmain.getVar(varNr);
				} else {
					if (ebusmask.subprog != null)
						obj = ebusmask.subprog.prog.getVar(varNr);
				}
			}
	    } catch (Exception e) {
	    	// On failure obj stays null, so the title is unchanged.
	    	ebus.exception(e);
	    }
		if (obj != null) {
			// The cast lies outside the try, so a value that is not a String throws here.
			this.ueberschrift = (String)obj;
			ueberschriftAnzeigen();
		}
	}

}
