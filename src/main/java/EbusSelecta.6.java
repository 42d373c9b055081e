import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.PlainDocument;

public class EbusSelecta 
					implements MouseWheelListener, MouseListener, TableColumnModelListener
{
	public int seltyp;										//2=Tabelle

	Ebus ebus;												//Verweis auf Hauptklasse

	/*---------- panel-alle -------------------*/
	DefaultTableModel tableModel;							//Model für die anzuzeigenden Daten
	private DefaultTableModel editModel;					//Model für die zu editierende Tabelle
	DefaultTableModel fixtableModel = null;					//Model für die anzuzeigenden Daten des fixierten Tabellenteils

	private DefaultCellEditor textFieldEditor = null;		//Zellen-Editor für Felder
	private DefaultCellEditor checkboxEditor = null;		//Zellen-Editor für Checkboxen
	private TableColumn akt_col;							//aktuelle Spalte
	private boolean pos_geaendert = false;

	private KeyAdapter keyAdapter = null;					//KeyAdapter für die Bearbeitung innerhalb der Tabelle/Liste
					
	public JTable jtable;									//Table mit den nicht fixierten Spalten
	JTable fixtable = null;									//Table mit den fixierten Spalten
	private JTable edittable = null;

	public JScrollPane scrollPane = null;					//diese Scrollpane enthält die Tabelle/Liste (für viewRect)

	String[] tabelle = null;								//enthält Länge + Zeilen (Zeilen ab Index 1)
	int varNrTabelle = 0;									//Varnr bei Selectmodus=Tabelle

	/*---------- panel-details ----------------*/
	Vector zeilen = null;									//Datenzeilen (Zeilen werden immer als komplette Zeilen erzeugt), Vector of Vector of Object
	Vector fixzeilen = null;								//Datenzeilen, die auf dem fixen Bildschirmbereich dargestellt werden (bei Tabellen evtl. benötigt)
	private Vector tableZeilen = null;						//Datenzeilen analog zeilen, für Table-Editor
	private Vector fixtableZeilen = null;					//Datenzeilen analog fixzeilen, für Table-Editor

	private Vector variablen = null;						//gesammelte Variablen für den Client-Betrieb
	/**
	 * Guards every access to variablen.
	 */
	private Object variablen_sync = new Object();

	private int[] spalten_breite = null;					//Spaltenbreiten in Pixeln

	public int[] spalten_checkbox = null;					//1=Spalte enthält Checkboxen
	public int[] fixspalten_checkbox = null;				//1=fixierte Spalte enthält Checkboxen

	/*---------- globale Settings -------------*/
	//- Allgemein -
	int select_maxzeil = 0;									//bei komprimierten Selects: letzte Zeile
	int anzahl_zeilen = 0;									//Anzahl vorhandener Zeilen
	int anzahl_spalten = 0;									//Anzahl vorhandener Spalten, die mit nebenstehendem
															//Scroll-Panel angezeigt werden (ohne fixierte Spalten)
	private int gesamt_spalten = 0;							//Gesamtzahl Spalten

	String trennz = null;									//Trennzeichen
	
	public int unterprogNr;									//Unterprogramm-Nr. für Zuordnung bei Updates vom Client

    //- Macros -
    public int selaedit_uprogNr;
	private int selaedit_macro_vorher = 0;
	private int selaedit_macro_nachher = 0;

	private int selaedit_anzahl = 0;
	boolean wait = true;									//für Wartezeit auf Selektion
	private int[] ausrichtung;								//Ausrichtung je Spalte

	/*- globale Auswahl-Operation -*/
	public int aktZeile = 0;								//0-orientiert,auch für break
	int eb_sela=1;											//EBUS-Select
	
	/*- Select-Edit -*/
	public boolean selaedit_laeuft=false;					//true=Select-Edit-Operation bereits gestartet
	int selaedit_aktiv = -1;								//Edit-Feld ist aktiv
                                                            // -1: aktiv
                                                            // -2: aktiv mit Pfeil oben
                                                            // -3: aktiv mit firstfield übergeben

	int selaedit_row = 0;									//Zeilennr des bei einem TRANSFER auf aktuelle Maskenzeile zu positionierenden Feldes
	int selaedit_column = 0;								//Spaltennummer des bei einem TRANSFER auf aktuelle Maskenzeile zu positionierenden Feldes (0-orientiert)
	private String selaedit_felder;							//Feldnummern lt. Parameterliste

	public JTextField textField = null;
	String textField_text = "";
	public JCheckBox checkbox = null;
	private boolean checkbox_isSelected = false;
	int textField_nr = 0;									//Nr. in Feldgruppe, 1-orientiert
	public int textField_feldnr = 0;						//Feldnummer 1-orientiert, auch bei Checkbox und bei Tabellen über alle angezeigten Spalten
																	//durchnumeriert ohne Berücksichtigung, ob die Spalte fixiert ist oder nicht
	public int textField_col=0;							//Spaltenwert des akt. angezeigten Feldes innerhalb der jeweiligen Tabelle
	private String feldtyp = "";
	/**
	 * Lock and monitor for handing the edit between the calling thread and the event dispatch
	 * thread.
	 */
	Object selaedit_sync = new Object();
	boolean editierung_laeuft = false;
	public int last_key_pressed = 0;
	String erg_taste = "";
	KeyEvent last_keyEvent = null;
    private int hilitemode = 0;
    int fixcolumns = 0;										//bei Table: Anzahl fixierter Spalten, sonst=0

	private boolean go_to = false;
	String selaedit_attr = "";								//Attributbyte
	private String selaedit_altwert = "";
	private EbusMacroRetcode selaeditRetcode = null;

    public Font font = null;
    private boolean markieren = true;

	int pixel_zeile, zeilen_abstand;
	private int pixel_spalte;

	/**
	 * One display cell: the text, its 1-based column and its alignment.
	 */
	class EbusSelectaElement {
		String wert;
		int spalte;
		int ausrichtung;
		BufferedImage bi = null;
		BufferedImage bi2 = null;
		Graphics2D g2 = null;
		boolean isSelected = false;
		int height = -1, width = -1; 
		int row= -1, column = -1;
		public EbusSelectaElement(String wert, int spalte, int ausrichtung) {
			this.wert = wert;
			this.spalte = spalte;
			this.ausrichtung = ausrichtung;
		}
	}

	//-----------------------------------------------------------------------selaedit--
	public int selaedit( int modus,										//ab 3: Zeilenwechsel über Tasten
	                     int selaedit_uprogNr,								//Unterprogrammnummer bzw. 0 bei Hauptprogramm
	                     int hilitemode,									//Bit 8: farbliche Markierung des Feldes
	                     String f,											//Feldnummern, durch ; getrennt
									        String typen,									//Feldtypen
	                     String dezimal_zchn,								//leer -> dezimal_punkt_str, sonst der erste Character wird als Dezimaltrenner benutzt
									        int n1,												//Variablennr. für Editwert
									        int n2,												//Indexnr.1 für Editwert
										 	int uep,											//MACRO-NR VORHER
										 	int unp 											//MACRO-NR NACHHER
										 )
	/*---------- Funktionsbeschreibung --------------------------------------------------
	-> Editiert die angegebenen Felder der aktuellen Zeile nacheinander
	-> je Feld wird ein Textfeld bzw. eine Checkbox als Zellen-Editor erzeugt
 	--------------------------------------------------------------------------------------*/
	{
		// Edits the listed fields of the current row one after another. Each field blocks the
		// calling thread until the editor hands control back through selaedit_sync. Returns 0 on
		// success, or 6201, 6203, 6206 or 6207; every early return first resets selaedit_laeuft.
		int j;
		int erstesFeld = 1;			 									//1=erster Feldaufruf
		int vorMacroErlaubt = 1;										//für Vor-Macro
		
		go_to=false;
		selaedit_laeuft=true;
        this.selaedit_uprogNr = selaedit_uprogNr;
		selaedit_macro_vorher=uep;
		selaedit_macro_nachher=unp;
		
		selaedit_felder =
				new StringBuffer().append(";").append(f).append(";").toString();
		int anzahlFelder = EbusStatic.__instcount(f,";")+1; //Anzahl der Felder
		selaedit_anzahl = anzahlFelder;
        markieren = true;

		ebus.sanduhrAusschalten();
		
		this.hilitemode = hilitemode;

		textField = null;
		checkbox = null;
		textField_nr = 0;
		// textField_nr is 1-based and is incremented at the top of each pass. Code below that
		// wants to repeat the same field sets it one lower before continuing, and sets it two
		// lower to step back one field.
		while (++textField_nr <= anzahlFelder) {
		    textField_feldnr=ebus.__atoi(EbusStatic.substr(f,";",textField_nr));

		    textField_col=0;

		    //Feststellen, ob im fixierten Tabellenbereich oder im nicht-fixierten?
		    akt_col=null;
		    edittable = null;
		    Vector hilfezeilen = zeilen;
		    // Field numbers count across all shown columns. A fixed column matches when its model
		    // index is feldnr-1, and a scrolling column when it is feldnr-fixcolumns-1. With 2
		    // fixed columns, field 5 is model index 2 of jtable.
		    if (fixcolumns>0) {
			    TableColumnModel fcm = fixtable.getColumnModel();
			    for(int ii=0;ii<fixcolumns;ii++) {
				    akt_col = fcm.getColumn(ii);
				    if (akt_col.getModelIndex()==textField_feldnr-1) {
						    textField_col=ii;
						    edittable = fixtable;
						    editModel = fixtableModel;
						    hilfezeilen = fixzeilen;
						    break;
					    }
			    }
		    }
		    if (edittable==null) {
			    for(int ii=0;ii<anzahl_spalten;ii++) {
					akt_col = jtable.getColumnModel().getColumn(ii);
					if (akt_col.getModelIndex()==textField_feldnr-fixcolumns-1) {
						textField_col=ii;
						edittable = jtable;
						editModel = tableModel;
						break;
					}
			    }
		    }
		    // The range check runs after the column search, so akt_col and edittable hold the last
		    // column searched when 6206 is returned.
		    if (textField_feldnr<1 || textField_feldnr>gesamt_spalten) {
		        selaedit_laeuft=false;
				return 6206; //Feldnummer in Select-Edit-Operation nicht im zulässigen Bereich!
		    }

			ebus.e_mouse_in_field=0;

		    go_to=false;

			int kopie_aktZeile;

			if (uep!=0 && vorMacroErlaubt!=0) { //Macro vor SelectaEdit
				// The row text is kept to detect whether the before-macro changed the row.
				String zeilerinhalt_alt = tabelle[aktZeile+1];
				ebus.e_col=1;
				ebus.eb_trans=0;
				ebus.e_fenr=textField_nr;
				macro_ausfuehren(1,-uep,null);
				verarbeiteEBUS_TRANSFER(selaeditRetcode,textField_feldnr);
		        if (selaeditRetcode.gotoMaske!=0) { //es wurde eine ebus_sela übergeben
		            go_to=true;
		            eb_sela = selaeditRetcode.eb_sela;
			        ebus.eb_sel_pos=selaeditRetcode.eb_sel_pos;
		            // eb_sela is clamped to 1..anzahl_zeilen, and for tables also to
		            // select_maxzeil. With no rows it becomes 0, so aktZeile is clamped back to 0.
		            if (eb_sela<1) eb_sela=1;
		            if (eb_sela>anzahl_zeilen) eb_sela=anzahl_zeilen;
			        if (seltyp==2)
						if (eb_sela>select_maxzeil) eb_sela=select_maxzeil;
					ebus.eb_sela=eb_sela;
					if (eb_sela!=aktZeile+1 || pos_geaendert) {
						aktZeile = eb_sela - 1;
						if (aktZeile >= anzahl_zeilen) aktZeile = anzahl_zeilen - 1;
						if (aktZeile < 0) aktZeile = 0;
						anzeigenAktZeile_later();
					}
		            // -999 marks an invalid field number and means: stay on the current field.
		            if (selaeditRetcode.fieldnr == -999) { // übergebene Feldnummer ungültig
		                selaeditRetcode.fieldnr = textField_nr;
					}          
		            if (selaeditRetcode.fieldnr <= 0 || selaeditRetcode.fieldnr > anzahlFelder)  {
		                break;
					}
		            textField_nr=selaeditRetcode.fieldnr;
				    textField_feldnr=ebus.__atoi(EbusStatic.substr(f,";",textField_nr));
					if (textField_feldnr<1 || textField_feldnr>gesamt_spalten) {
					    selaedit_laeuft=false;
						return 6206; //Feldnummer in Select-Edit-Operation nicht im zulässigen Bereich!
					}
		        }
				//Feld geän. durch Macro? Wenn ja, dann in Vector geänd.Feld eintragen:
				if (!tabelle[aktZeile+1].equals(zeilerinhalt_alt)) {
					// The row is rebuilt from tabelle. zeilen gets display elements, tableZeilen
					// gets Strings or, for checkbox columns, a Boolean that is true when the first
					// char is eb_check_y. ausrichtung is indexed 1..gesamt_spalten. A
					// single-column row is taken whole, without splitting on trennz.
					Vector zl = new Vector(gesamt_spalten,1);
					Vector ztl = new Vector(gesamt_spalten,1);
					Vector fzl = null;
					Vector fztl = null;
					if (fixcolumns>0) {
						fzl = new Vector(fixcolumns,1);
						fztl = new Vector(fixcolumns,1);
					}
					for(int ii=1;ii<=gesamt_spalten;ii++) {
						if (gesamt_spalten==1) {
							zl.add(new EbusSelectaElement(tabelle[aktZeile+1],1,ausrichtung[ii]));
							ztl.add(tabelle[aktZeile+1]);
						}
						else if (ii<=fixcolumns) {
							fzl.add(new EbusSelectaElement(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii),ii,ausrichtung[ii]));
							if (fixspalten_checkbox[ii-1]==1) {
								String hs = EbusStatic.substr(tabelle[aktZeile+1], trennz, ii);
								if (hs.length()>0 && hs.charAt(0)==ebus.eb_check_y)
									fztl.add(new Boolean(true));
								else
									fztl.add(new Boolean(false));
							}
							else
								fztl.add(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii));
						} else {
							zl.add(new EbusSelectaElement(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii),ii,ausrichtung[ii]));
							if (spalten_checkbox[ii-1-fixcolumns]==1) {
								String hs = EbusStatic.substr(tabelle[aktZeile+1], trennz, ii);
								if (hs.length()>0 && hs.charAt(0)==ebus.eb_check_y)
									ztl.add(new Boolean(true));
								else
									ztl.add(new Boolean(false));
							}
							else
								ztl.add(EbusStatic.substr(tabelle[aktZeile+1], trennz, ii));
						}
					}
					zeilen.set(aktZeile, zl);
					tableZeilen.set(aktZeile, ztl);
					if (fixcolumns>0) {
						fixzeilen.set(aktZeile, fzl);
						fixtableZeilen.set(aktZeile, fztl);
					}
				}
		        // This field is skipped. On Shift-Tab the minus 2 steps back to the previous field
		        // after the loop increment.
		        if (selaeditRetcode.nextfield==1) { //es wurde im Makro eine Transferoperation mit FELDNR=0 und TAB vorgegeben
		            go_to=true;
			        if (last_key_pressed==9 && last_keyEvent.isShiftDown()) { // Shift-Tab
						textField_nr -= 2;
					}
					continue;
				}
		    } //macro_vorher != 0
		    vorMacroErlaubt = 1;

		    // Non-table selects retry the same field after a jump, and tables stop.
		    if (go_to) {
		        if (seltyp!=2) {
		            textField_nr--;
		            continue;
		        }
		        break;
		    }

			selaedit_attr = "";

			// The type entry has the same position as the field in f. It is comma-separated: type
			// letter, length, decimals, zeros-as-blanks flag, thousands flag. An empty fifth part
			// means 1.
			feldtyp = EbusStatic.substr(typen,";",textField_nr);
			if (feldtyp.equals("")) {
			    selaedit_laeuft=false;
				return 6201; // Feldtyp nicht zulässig, im Feldtyps-Parameter!
			}
					    
			String h = EbusStatic.substr(tabelle[aktZeile+1], trennz, textField_feldnr);
			selaedit_attr = holeAttr(h);
			selaedit_altwert = h;
			textField= new JTextField();
			textField.setFont(font);
			checkbox= new JCheckBox();
			checkbox.setHorizontalAlignment(SwingConstants.CENTER);

	        int laenge=ebus.__atoi(EbusStatic.substr(feldtyp,",",2));
	        int nachkomma_stellen=ebus.__atoi(EbusStatic.substr(feldtyp,",",3));
	        int nullen_sind_blanks=ebus.__atoi(EbusStatic.substr(feldtyp,",",4));
	        int dez_punkt_ausgabe=ebus.__atoi(EbusStatic.substr(feldtyp,",",5));
			if (EbusStatic.substr(feldtyp,",",5).equals(""))
				dez_punkt_ausgabe=1; // 1:,-Trennzeichen für Tausender

			int anzahl_spaces;

	        // Length 0 takes the length from the column width; e.g. 80 px / 8 px per char = 10.
	        if (laenge==0)
				laenge=spalten_breite[textField_nr -1] / pixel_spalte;
			if (laenge<1)
				laenge=1;

			int breite;
	        String format = "", vorgabe = "";
			PlainDocument document = null;

			switch (feldtyp.charAt(0)) {
				case 'A': //alphanumerische Feld-Edit-Operation
					format = ebus.__stri( laenge,"&");
					if ((textField_feldnr<=fixcolumns && fixspalten_checkbox[textField_feldnr-1]==0) ||
						(textField_feldnr>fixcolumns && spalten_checkbox[textField_feldnr-fixcolumns-1]==0)) {
						document = new EbusListenAlphaField
							(ebus,this,this,laenge,format,vorgabe);
						((EbusListenAlphaField)document).setTextField(textField);
						//Breite anpassen?
						breite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(h) + 8;
						if (akt_col.getWidth()<breite)
							akt_col.setPreferredWidth(breite);
					}
					break;
				case 'D': //Datumsfeld-Edit-Operation
			    	if (laenge!=6 && laenge!=8) {
			        	selaedit_laeuft=false;
			        	return 6207; //falscher Datumstyp in Select-Edit-Operation!
			    	}
					// The date format takes datum_format chars 0, 2 and 4, with datum_tr between
					// the parts. For "T.M.J" with "." and length 8 it is "^^.^^.^^^^", which is
					// laenge+2 chars for the two separators.
					for (j = 0 ; j < 3 ; j++) {
			    		switch(ebus.datum_format.charAt(j*2)) {
							case 'T':
			    				format = new StringBuffer().append(format).append("^^").toString();
			    				break;
							case 'M':
			    				format = new StringBuffer().append(format).append("^^").toString();
			    				break;
							case 'J':
			    				format = new StringBuffer().append(format).append("^^").toString();
			    				if (laenge==8)
			    					format = new StringBuffer().append(format).append("^^").toString();
			    				break;
			    		}
			    		if (j<2)
			    			format = new StringBuffer().append(format).append(ebus.datum_tr).toString();
			    	}

					document = new EbusListenDateField(ebus,this,null,laenge+2);
					((EbusListenDateField)document).setTextField(textField);
					//Breite anpassen?
					String hs = format;
					// Width is measured with each '^' replaced by '0', plus 8 px. A column is only
					// ever widened, never narrowed.
					for(j=0;j<hs.length();j++)
						if (hs.charAt(j)=='^')
							hs=hs.substring(0,j)+"0"+hs.substring(j+1);
					breite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(hs) + 8;
					if (akt_col.getWidth()<breite)
						akt_col.setPreferredWidth(breite);
			    	break;
				case 'N': //numerische Feld-Edit-Operation
					if (nachkomma_stellen>laenge) {
			    		selaedit_laeuft=false;
						return 6203; // ungültige Eingabelänge im Feldtyps-Parameter!
			    	}
			    	if (nachkomma_stellen==0) {
			    		format = ebus.__stri(laenge,"$");
			    		if (nullen_sind_blanks!=0)
			    			format = new StringBuffer().append(format.substring(0, laenge)).append("#").toString();
			    		if (dez_punkt_ausgabe!=0) {
			    			// Commas go in every three positions from the right. The j-1 term
			    			// counts commas already inserted. Length 7: "$$$$$$$" becomes
			    			// "$$$$,$$$" and then "$,$$$,$$$".
			    			anzahl_spaces=(laenge-1)/3;
			    			for(j=1;j<=anzahl_spaces;j++)
			    				format=format.substring(0,format.length()-(j*3+j-1))+","+
			    						format.substring(format.length()-(j*3+j-1));
			    		}
			    	} else {
			    		format = new StringBuffer().append(ebus.__stri(laenge-nachkomma_stellen-1,"$")).append("#.").append(ebus.__stri(nachkomma_stellen,"#")).toString();
			    		// The decimal point takes one more position; e.g. length 7 with 2 decimals
			    		// gives "$$$$#.##".
			    		laenge++;
			    	}
		            // Only the first char of a given separator is used, and empty means
		            // dezimal_punkt_str.
		            if (dezimal_zchn.length()==0)
		            	dezimal_zchn = ebus.dezimal_punkt_str;
		            else dezimal_zchn = dezimal_zchn.substring(0,1);

					document = new EbusListenNumField(ebus,this,null,format.length(), nachkomma_stellen,laenge-nachkomma_stellen,nachkomma_stellen,format,dezimal_zchn);
					((EbusListenNumField)document).setTextField(textField);
					//Breite anpassen?
			    	hs = ebus.__stri(laenge,"0");
			    	if (nachkomma_stellen>0)
				        hs = new StringBuffer().append(hs).append(".").toString();
					breite = ebus.mainframe_Panel.getGraphics().getFontMetrics(font).stringWidth(hs) + 8;
					if (akt_col.getWidth()<breite)
						akt_col.setPreferredWidth(breite);
			    	break;
				default: //nicht implementiert oder kein bekannter Feldtyp
					selaedit_laeuft=false;
				    return 6201; // Feldtyp nicht zulässig, im Feldtyps-Parameter!
			}

			//Feld belegen
			if ((textField_feldnr<=fixcolumns && fixspalten_checkbox[textField_feldnr-1]==0) ||
				(textField_feldnr>fixcolumns && spalten_checkbox[textField_feldnr-fixcolumns-1]==0)) {
				// Checkbox columns keep their default document.
				textField.setDocument(document);
			}
			keyAdapter = new EbusSelectaKeyAdapter(this);
			last_key_pressed = 0;
		    // f_check is 1 when the target column holds checkboxes. Fixed columns are looked up by
		    // feldnr-1, scrolling columns by feldnr-fixcolumns-1.
		    int f_check = ((textField_feldnr<=fixcolumns && fixspalten_checkbox[textField_feldnr-1]==1) ||
			    (textField_feldnr>fixcolumns && spalten_checkbox[textField_feldnr-fixcolumns-1]==1)) ? 1 : 0;
			if (f_check==1) { //Tabelleneintrag ist Checkbox
				checkbox.addKeyListener(keyAdapter);
				checkbox.addMouseListener(new EbusSelectaMouseAdapter(this));
				checkboxEditor = new EbusSelectaCheckboxEditor(this, checkbox);
			} else { //Tabelleneintrag ist Textfeld
				textField.addKeyListener(keyAdapter);
				textFieldEditor = new EbusSelectaTextFieldEditor(this, textField);
			}
			// A value of 0 or more is the column index of the field being edited, and negative
			// values are the states listed at the field.
			selaedit_aktiv = textField_col; // für selaedit-check

			// The edited row is kept because aktZeile can change while this thread waits. Results
			// are written to that row.
			kopie_aktZeile = aktZeile;
			anzeigenSpalte_later(textField_col);
			showOnKeyIcons();
			markieren = true;

			//Checkbox beim ersten Feld: Wert übernehmen und Leertaste simulieren
			if (f_check==1 && erstesFeld!=0) {
				// On the first field a checkbox is preset from the row and then gets a synthetic
				// space key press.
				if (EbusStatic.substr(tabelle[aktZeile+1], trennz,textField_feldnr).equals(Character.toString(ebus.eb_check_y)))
					checkbox.setSelected(true);
				keyAdapter.keyPressed(new KeyEvent(checkbox,KeyEvent.KEY_PRESSED,System.currentTimeMillis(), 0,KeyEvent.VK_SPACE,KeyEvent.CHAR_UNDEFINED));
			}
			erstesFeld=0;

			go_to=false;

			// This local copy is the row number from before editing starts, and it shadows the
			// field. Below, eb_sela means this snapshot and this.eb_sela means the live value.
			final int eb_sela = this.eb_sela;
			final int f_check_m = f_check;
			// The lock is held from queuing the two runnables until wait() releases it. So the
			// second runnable's synchronized block cannot set editierung_laeuft before this thread
			// is actually waiting. This method must not run on the event dispatch thread: wait()
			// would block that thread and the queued runnables would never run.
			try {
				synchronized(selaedit_sync) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (f_check_m==1) {
								akt_col.setCellEditor(checkboxEditor);
							}
							else {
								akt_col.setCellEditor(textFieldEditor);
							}
							edittable.editCellAt(aktZeile,textField_col);
							focusTextfield_later();
						}
					} );
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (f_check_m==0) {
								if ((EbusSelecta.this.hilitemode & 8) != 0) {
									textField.setCaretColor(ebus.hilite_foreground);
									textField.setForeground(ebus.hilite_foreground);
									textField.setBackground(ebus.hilite_background);
								}
								else
									textField.setCaretColor(textField.getForeground());
								if (ebus.fieldmark_fl==1 && markieren==true) {
									textField.setSelectionStart(0);
									textField.setSelectionEnd(textField.getText().length());
								}
							}
							synchronized(selaedit_sync) {
								editierung_laeuft = true;
							}

							if (f_check_m==1) {
								checkbox.requestFocus();
								selaedit_tastaturpuffer_verarbeiten(checkbox);
							}
							else {
								textField.requestFocus();
								selaedit_tastaturpuffer_verarbeiten(textField);
							}
						}
					} );
					ebus.waitMapPut("EbusSelecta-4");
					selaedit_sync.wait();
					ebus.waitMapPut("");
				}
			} catch (Exception ex) {
				ebus.exception(ex);
			}

			//Feldinhalte von variablem Objekt übernehmen
			String hh = textField.getText();

	        // An invalid date is reported and replaced by the zero-filled format.
	        if (feldtyp.charAt(0)=='D') {
	            String hs2 = ebus.datum_pruefen(hh,format,format.length());
				if (hs2==null) {
	    			ebus.__errmesDialog(ebus.getString("Fehler"),
	    								ebus.getString("Fehlerhaftes Datum:")+" "+hh);
	    			hs2=format;
					for(j=0;j<hs2.length();j++)
						if (hs2.charAt(j)=='^')
							hs2=hs2.substring(0,j)+"0"+hs2.substring(j+1);
				}
	            hh=hs2;
			}

			// go_to was cleared before the wait, so this only fires if it was set meanwhile. The
			// value is then not stored.
			if (go_to) {
				continue;
			}

			if (seltyp==2) {
				wertSetzen(-1,-1,hh);
			}

			//Wichtige Ergebnisse gelangen in die globalen Variablen
			int spalte = 0;
			if (textField!=null) {
				textField_text = hh;
				// The caret position becomes a 1-based column for e_col in the after-macro.
				spalte = textField.getCaretPosition() + 1;
			}
			if (checkbox!=null) {
				checkbox_isSelected = checkbox.isSelected();
			}
			textField = null;
			checkbox = null;
			edittable.removeEditor();
			if (ebus.popup_aktiv==false) {
				jtable.requestFocus();
			}
			anzeigenAktZeile();
			// On ESC in a text field the old field text, including its attribute, is written back.
			if (last_key_pressed==KeyEvent.VK_ESCAPE && f_check==0)
				tabelle[aktZeile+1] = EbusStatic.replstr(tabelle[aktZeile+1], trennz, textField_feldnr, selaedit_altwert);

			//Gewissen Feldtypen muss evtl. noch das Attribut-Byte
			//und das führende Null-Byte angehängt werden

			if (last_key_pressed!=KeyEvent.VK_ESCAPE) { //ESC? -> keine Wertänderung
				// Index into the row of the table that was edited: feldnr-1 for fixed columns,
				// feldnr-fixcolumns-1 for scrolling ones.
				int akt_spaltemodel = 0;
				if (textField_feldnr>fixcolumns) akt_spaltemodel = fixcolumns;
		    	EbusSelectaElement sse = ((EbusSelectaElement)((Vector)hilfezeilen.elementAt(kopie_aktZeile))
		                                            .elementAt(textField_feldnr-akt_spaltemodel -1));
				String hs;
				if (f_check==0) {
			    	hs = this.selaedit_attr + textField_text;
					sse.wert = hs;
				}
				boolean bWeInRaus = false;
	    		if (feldtyp.charAt(0)=='D' && f_check==0) { //Datum
				    h = textField_text;
				    // An empty date becomes the zero-filled format when zeros are shown as blanks.
				    // It is then checked with length laenge+2.
				    if (h.length()==0) {
				    	if (nullen_sind_blanks!=0) {
				    		h=format;
							for(j=0;j<h.length();j++)
								if (h.charAt(j)=='^')
									h=h.substring(0,j)+"0"+h.substring(j+1);
				    	}
				    }
		            if (h.length()>0) {
			    		String hs2 = ebus.datum_pruefen(h,format,laenge+2);
			    		if (hs2==null) {
			    			ebus.__errmesDialog(ebus.getString("Fehler"),
			    								ebus.getString("Fehlerhaftes Datum:")+" "+h);
			    			// An invalid date repeats the same field and skips write-back.
			    			bWeInRaus = true;
							textField_nr--;
			    		} else
			    		{
				    		sse.wert = this.selaedit_attr + hs2;
							editModel.fireTableCellUpdated(kopie_aktZeile,textField_feldnr-akt_spaltemodel -1);
			    		}
					}
				}

	    		if (feldtyp.charAt(0)=='N' && f_check==0) {
	    			// With the flag 0, a zero value leaves only the attribute in the cell, while
	    			// tabelle still gets the full text.
	    			if (nullen_sind_blanks==0 && ebus.__atodVal(textField_text)==0.) {
						sse.wert = this.selaedit_attr;
						editModel.fireTableCellUpdated(kopie_aktZeile,textField_feldnr-akt_spaltemodel -1);
	    			}
	    		}

				if (bWeInRaus)
					continue;

				String neuerWert = "";
				if (f_check==1) { //Tabelleneintrag ist Checkbox
					if (checkbox_isSelected==true)
						neuerWert = Character.toString(ebus.eb_check_y);
					else
						neuerWert = Character.toString(ebus.eb_check_n);
				}
				else
					neuerWert = textField_text;

				if (f_check==0) { //nur wenn Tabelleneintrag keine Checkbox ist
					// Only text fields are written into tabelle here.
					tabelle[kopie_aktZeile+1] = EbusStatic.replstr(tabelle[kopie_aktZeile+1], trennz, textField_feldnr, this.selaedit_attr + neuerWert);
				}

				if (ebus.ist_client &&
						!neuerWert.equals(selaedit_altwert)) {
					// In client mode, when the after-macro will run, the changed row is queued in
					// variablen so it travels with the macro. Otherwise it is sent to the server
					// at once. The row index is kopie_aktZeile+1 because tabelle rows start at
					// index 1.
					if (unp != 0 && selaedit_aktiv!=-2 && f_check==0
					                 && !(last_key_pressed==KeyEvent.VK_TAB && last_keyEvent.isShiftDown())) {
						//für Serverservice: variablen-Operation übertragen
					   synchronized (variablen_sync) {
						 if (variablen==null) {
						   variablen = new Vector(3, 1);
						 }
						 variablen.add(new EbusVariable(varNrTabelle, kopie_aktZeile+1,tabelle[kopie_aktZeile+1],null));
					   }
					} else {
						try {
							String[] sarray = new String[1];
							sarray[0] = tabelle[kopie_aktZeile+1];
							
							((EbusIServer) ebus.programmobject).setServerStringArray (ebus.user_nr, unterprogNr,
																					  varNrTabelle, sarray, kopie_aktZeile+1);
						} catch (Exception e) {
							ebus.exception(e);
						}
					}
				}
				else if (ebus.ist_client==false &&
						!neuerWert.equals(selaedit_altwert)) {
					// Outside client mode the row is written into the main program or into the
					// subprogram unterprogNr. An index at or beyond the subprogram count writes
					// nothing.
					EbusMain hprog;
					String[] sarray = new String[1];
					hprog = ((EbusMain)ebus.programmobject);
					sarray[0] = tabelle[kopie_aktZeile+1];
					if (unterprogNr==0)
						hprog.setStringArray(varNrTabelle,sarray,kopie_aktZeile+1);
					else {
						Vector v = hprog.unterprogramme;
						if (unterprogNr<v.size()) {
							EbusSubProg esp = (EbusSubProg)v.elementAt(unterprogNr);
							esp.prog.setStringArray(varNrTabelle,sarray,kopie_aktZeile+1);
						}
					}
				}

				if (unp!=0 && selaedit_aktiv!=-2 && f_check==0 && !(last_key_pressed==KeyEvent.VK_TAB && last_keyEvent.isShiftDown())) { //Macro nach SelectaEdit
					if (f_check==1) spalte=1;
					ebus.e_col=spalte;
					ebus.eb_trans=0;
					ebus.e_fenr=textField_nr;
					if (ebus.ist_client) {
					   synchronized (variablen_sync) {
						if (variablen==null) {
							variablen = new Vector(3, 1);
						}
						variablen.add(new EbusVariable(n1,n2,erg_taste,null));
					   }
					} else {
						wertSetzen(n1,n2,erg_taste);
					}

					// The row from before the edit is restored for the macro run, and aktZeile
					// follows it if the row changed while editing.
					int kopie_eb_sela = this.eb_sela;
					this.eb_sela = eb_sela;
					if (kopie_eb_sela!=this.eb_sela) {
						aktZeile = this.eb_sela-1;
						anzeigenAktZeile();
					}

					macro_ausfuehren(1,-unp,null);
			        // If the macro neither jumped nor moved the row, the row chosen while editing
			        // (kopie_eb_sela) is kept. Otherwise the row goes back to the snapshot taken
			        // before the edit.
			        if (selaeditRetcode.gotoMaske==0 && selaeditRetcode.eb_sela==eb_sela)
			        	selaeditRetcode.eb_sela=kopie_eb_sela;
			        else {
						selaeditRetcode.eb_sela=eb_sela;
						aktZeile = selaeditRetcode.eb_sela-1;
						anzeigenAktZeile();
			        }

					// In client mode, after Tab or Enter, only the after-macro decides the next
					// field. neue_feldnr-1 compensates for the loop increment, and
					// vorMacroErlaubt=0 suppresses the before-macro for that field. Each
					// transfer's feldnr is a position in f and is mapped to its column number.
					if (ebus.ist_client && selaedit_aktiv==-1 && (last_key_pressed==KeyEvent.VK_TAB || last_key_pressed==KeyEvent.VK_ENTER)) {
						//Nur macro_nachher darf Tabberechnung liefern
						vorMacroErlaubt = 0;
						textField_nr = selaeditRetcode.neue_feldnr - 1;

						verarbeiteEBUS_TRANSFER(selaeditRetcode,selaeditRetcode.neue_feldnr);
						if (selaeditRetcode.ebtransfer!=null) {
							for (int ilauf=0;ilauf<selaeditRetcode.ebtransfer.size();ilauf++) {
								EbusTransfer ebustransfer = (EbusTransfer)selaeditRetcode.ebtransfer.elementAt(ilauf);
								selaeditRetcode.eb_trans = ebustransfer.eb_trans;
								selaeditRetcode.eb_ndata = ebustransfer.eb_ndata;
								selaeditRetcode.eb_adata = ebustransfer.eb_adata;
								int feldnr = ebus.__atoi(EbusStatic.substr(f,";", ebustransfer.feldnr));
								verarbeiteEBUS_TRANSFER(selaeditRetcode,feldnr);
							}
						}
					} else {
				        verarbeiteEBUS_TRANSFER(selaeditRetcode,textField_feldnr);
				        if (selaeditRetcode.gotoMaske!=0) { //es wurde im Macro eine Transferoperation mit FELDNR=0 und TAB vorgegeben
				            if (selaeditRetcode.fieldnr == -999) { // übergebene Feldnummer ungültig
				                selaeditRetcode.fieldnr = textField_nr;
							}          
				            if (selaeditRetcode.fieldnr > 0 && selaeditRetcode.fieldnr <= anzahlFelder)  {
			                	textField_nr=selaeditRetcode.fieldnr - 1;
								last_key_pressed = 0;//überschreiben, damit nicht wieder TAB o.a. ausgewertet wird
								// An edit still marked active is closed, and any thread waiting on
								// selaedit_sync is woken.
								if (selaedit_aktiv!=-1) {
									selaedit_aktiv = -1;
									synchronized(selaedit_sync) {
										editierung_laeuft = false;
										selaedit_sync.notify();
									}
						      	}
				            }
						}
					}
			        this.eb_sela=selaeditRetcode.eb_sela;
					ebus.eb_sel_pos=selaeditRetcode.eb_sel_pos;
		    	} //unp!=0

				if (this.eb_sela<1)
					this.eb_sela=1;
				if (this.eb_sela>anzahl_zeilen)
					this.eb_sela=anzahl_zeilen;
				if (seltyp==2)
					if (this.eb_sela>select_maxzeil)
						this.eb_sela=select_maxzeil;
				ebus.eb_sela=this.eb_sela;

	            if (this.eb_sela!=aktZeile+1 || pos_geaendert) {
	            	aktZeile = this.eb_sela-1;
	            	if (aktZeile >= anzahl_zeilen) aktZeile = anzahl_zeilen - 1;
	            	if (aktZeile < 0) aktZeile = 0;

					anzeigenAktZeile_later();
	            }

	            // Row navigation from modus 3 upward. Page size is view height over row height;
	            // e.g. 400 px / (16+4) = 20 rows. Decrementing textField_nr keeps the same field
	            // on the new row. Shift-Tab steps back one field, plain Tab goes on to the next.
	            if (modus>=3 && selaedit_aktiv==-1) {
	            	int kopie_aktZeile1 = aktZeile;
	            	int hoehe = pixel_zeile+zeilen_abstand;
	            	Rectangle rect = scrollPane.getViewport().getViewRect();
                	int zeilen_pro_seite = rect.height / hoehe;
	            	aktZeile = jtable.getSelectedRow();

					switch (last_key_pressed) {
						case KeyEvent.VK_PAGE_UP:
							textField_nr--;
							aktZeile-=zeilen_pro_seite;
							break;
						case KeyEvent.VK_PAGE_DOWN:
							textField_nr--;
		            		aktZeile+=zeilen_pro_seite;
							break;
						case KeyEvent.VK_TAB:
							if (last_keyEvent.isShiftDown())
									textField_nr -= 2;
							break;
						case KeyEvent.VK_UP:
							textField_nr--;
		            		aktZeile--;
							break;
						case KeyEvent.VK_DOWN:
							textField_nr--;
		            		aktZeile++;
							break;
						default:
		            		aktZeile = this.eb_sela - 1;
							break;
					}

					// The loop increment then lands on field 1.
					if (textField_nr<0)
						textField_nr=0;
					if (modus>=3 && aktZeile!=kopie_aktZeile1) {
						if (aktZeile > anzahl_zeilen - 1)
							aktZeile = anzahl_zeilen - 1;
						if (aktZeile < 0)
							aktZeile = 0;
					    this.eb_sela = aktZeile + 1;
						anzeigenAktZeile_later();
					}
				}

	            // -2 (arrow up) repeats the same field without preselecting its text and skips the
	            // before-macro.
	            if (selaedit_aktiv==-2) {
					selaedit_aktiv=-1;
					textField_nr--;
                    markieren = false;
                    vorMacroErlaubt=0;
				}

				// -3 jumps to field selaedit_column+1 in row selaedit_row. If no position in f has
				// that column, anzahlFelder+1 ends the loop. Setting erstesFeld=1 makes the
				// checkbox preset run again.
				if (selaedit_aktiv==-3) {
			    	selaedit_aktiv=-1;
					int irgendwas=0;
			        for(j=1;j<=anzahlFelder;j++) {
						if (selaedit_column+1 == ebus.__atoi(EbusStatic.substr(f,";",j))) {
							irgendwas = j;
							break;
						}
					}
					if (irgendwas==0) {
						textField_nr = anzahlFelder+1;
					} else {
						textField_nr = irgendwas -1;
					}
			    	erstesFeld=1;
					aktZeile = selaedit_row;
					anzeigenAktZeile();
				}
	            selaedit_aktiv=-1;											// reset

				// Only non-table selects go on to the next field. Tables (seltyp 2) and ESC leave
				// the loop after one field.
				if (seltyp!=2)
					continue;
		    }
			break;
		} //ENDE WHILE

		selaedit_laeuft=false;

		edittable.removeEditor();
		if (ebus.popup_aktiv==false) {
			jtable.requestFocus();
		}
		anzeigenAktZeile();
		wertSetzen(n1,n2,erg_taste);
		showOnEventIcons();
		ebus.tastaturPufferVerarbeiten(jtable);
		return 0;
	} //ENDE SELECTEDIT
}
