import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Vector;

/**
*
*  Stellt die Funktionen des ebusConnect Reportgenerators zur Verfügung.
*/


public class EbusReport {

private Object prog;
private int unterprogNr;
private Ebus ebus;
private EbusMain  ebusmain;
private int reportNr;

private String druckdatei = "";
private EbusIndexFile idatei = null;
private int keyNr = 0;
private int descending = 0;
private int kopf_zeilen = 0;
public int daten_zeilen = 0;
public int ende_zeilen =0;
public int grpw_zeilen = 0;
private int fuss_zeilen = 0;
private boolean gruppenwechsel = false;
private int grpw_leerzeilen = 0;
private char akt_block = ' ';

private double sumfeld[] = null;
private double sumfeld1[] = null;
private double sumfeld2[] = null;
private String letzter_feldwert[] = null;

private Vector zeilen = new  Vector(10,10);
private Vector attribute = new Vector(10,10);
private Vector variable =  new Vector(10,10);
private Vector idateien = new Vector(10,10);
private Vector ifeldnr = new Vector(10,10);
private Vector druckzeilen = new Vector(100,100);
private Vector zwsp = new Vector(100,100);
private boolean gruppenwechsel_moeglich = false;
private boolean erster_datenblock = false;
private String varNames[] = null;
private int druckzeilen_size = 0;


	// ===============================================================
	// EbusReport (Konstruktor)
	// ===============================================================
	public EbusReport(Object prog,Ebus ebus,EbusMain  ebusmain,int unterprogNr,int reportNr) {
		this.prog = prog;
		this.ebus = ebus;
		this.ebusmain = ebusmain;
		this.unterprogNr = unterprogNr;
		this.reportNr = reportNr;
		if (this.prog instanceof EbusMain) {
			varNames = ((EbusMain) this.prog).getStringArray(-2,0);
		} else {
			varNames = ((EbusProg) this.prog).getStringArray(-2,0);
		}
	}


	// ===============================================================
	// addAttribut
	// ===============================================================
	public void addAttribut(String attr,String var) {

		EbusIndexFile id = null;
		int ifeldnr_temp = 0;

		attribute.add(attr);
		variable.add(var);


		// für Attribute vom Typ D die Indexdatei finden und in den
		// Vectoren idateien/ifeldnr die Indexdatei und feldnr ablegen
		if (attr.charAt(11)=='D') {
				int pp= var.indexOf('.',0);
				if (pp>0) {
					String indexdateiname = var.substring(0,pp);
					String indexfeldname = var.substring(pp+1);
					for (int ii=0;ii<ebusmain.indexFiles.size();ii++) {
						EbusIndexFile x = (EbusIndexFile) ebusmain.indexFiles.elementAt(ii);
						if (indexdateiname.equals(x.dateiname)) {
							id = x;
							for (int iii=1;iii<=x.feldanzahl;iii++) {
								if (indexfeldname.equals(x.feldname[iii])) {
									ifeldnr_temp = iii;
								}
							}
						   break;
						}
					}
					if (ifeldnr_temp==0) id = null;
				}
				if (id==null){
					String s = new StringBuffer().append(ebus.getString("Indexdateifeld nicht vorhanden")).append(": ").append(var).toString();
					ebus.__sysmes(s);
				}
		}				


		// für Attribute vom Typ H die Variablennummer finden und im
		// Vector ifeldnr ablegen
		if (attr.charAt(11)=='H') {
				int pp = var.indexOf('(',0);
				if (pp>0) var = var.substring(0,pp);
				for (int ii=1;ii<varNames.length;ii++) {
					if (EbusStatic.substr(varNames[ii],";",1).equals(var)) {
						ifeldnr_temp = ii;
						break;
					}
				}

		}

		idateien.add(id);
		ifeldnr.add(new Integer(ifeldnr_temp));

	}


	// ===============================================================
	// addText()
	// ===============================================================
	public void addText(String s) {
		// einen Formfeed durch das Zeichen 6 ersetzen
		for (int ii=0;ii<s.length();ii++) {
			if (s.charAt(ii)=='\f') 
				s = new StringBuffer().append(s.substring(0,ii)).append(Character.toString('\u0006')).append(s.substring(ii+1)).toString();
		}
		zeilen.add(s);


	}

	// ===============================================================
	// convertGraphicZeichen
	// ===============================================================
	private String convertGraphicZeichen(String s) {

		for (int jj=0;jj<s.length();jj++) {

			if (s.charAt(jj)<(char)32) {
				char chr =s.charAt(jj);
				switch (chr) {
					case '\006': chr='\u00bf'; break;
					case '\007': chr='\u00b3'; break;
					case '\010': chr='\u00c4'; break;
					case '\011': chr='\u00da'; break;
					case '\013': chr='\u00c0'; break;
					case '\016': chr='\u00d9'; break;
					case '\017': chr='\u00c3'; break;
					case '\020': chr='\u00b4'; break;
					case '\021': chr='\u00c2'; break;
					case '\022': chr='\u00c1'; break;
					case '\023': chr='\u00c5'; break;
					case '\024': chr='\u00ba'; break;
					case '\025': chr='\u00cd'; break;
					case '\026': chr='\u00c9'; break;
					case '\027': chr='\u00c8'; break;
					case '\030': chr='\u00bb'; break;
					case '\031': chr='\u00bc'; break;
					case '\033': chr='\u00b9'; break;
					case '\034': chr='\u00cb'; break;
					case '\035': chr='\u00ca'; break;
					case '\036': chr='\u00cc'; break;
					case '\037': chr='\u00ce'; break;
				}
				s = new StringBuffer().append(s.substring(0,jj)).append(Character.toString(chr)).append(s.substring(jj+1)).toString();
			}
		}

		return s;
	}


	// ===============================================================
	// drucken Block 
	// ===============================================================
	private int druckenBlock(char dd) {

		int blockgefunden = 0;
		String s = "";
		boolean dd_geprueft = false;
		String temps = "";

		akt_block = dd;
		if (gruppenwechsel_moeglich) {
			if (dd=='D') {
				druckzeilen.removeAllElements();
			}
		}
		for (int i= 0;i<zeilen.size();i++) {
			boolean stop = true;
			do {
				stop = true;
				String s1 = (String) zeilen.elementAt(i);
				if (s1.charAt(0)!=dd) break;
				int ii = ebus.__atoi(s1.substring(1,3));
				boolean stop1=false;
				druckzeilen_size =  druckzeilen.size() ;
				s = s1.substring(3);
				if (ebusmain.ebusPrintJob.gdiprint_fl==0) {   // alte Ausgabe
					s = convertGraphicZeichen(s);
					if (ebusmain.conv_fl==0) s = EbusStatic.convertString(ebusmain,s);
				}
				zwsp.removeAllElements();
				// alle attribute für diese ausgabezeile suchen
				for (int ii1=0;ii1<attribute.size();ii1++) {
					String attr = (String) attribute.elementAt(ii1);
					if (attr.charAt(17)==dd && ebus.__atoi(attr.substring(0,2))==ii){

						blockgefunden=blockgefunden+1;

						// start macro
						int macrono = ebus.__atoi(attr.substring(29,32));
						ebusmain.rep_flag=0;           // wenn flag <>0 kann macro umgehen
						if (macrono!=0) {
							ebusmain.e_repcolumn = ebus.__atoi(attr.substring(18,21));
							ebusmain.e_repfieldlen = ebus.__atoi(attr.substring(4,7));
							ebusmain.rep_repeat = 0;
							EbusMacroRetcode macroretcode = null;
							EbusMacroData macrodata = new EbusMacroData(ebus,0,-1,false);
							try {
								if (unterprogNr==0) {
									macroretcode = ((EbusMain) prog).starteMacro(macrono,macrodata);
								} else {
									macroretcode = ((EbusProg) prog).starteMacro(macrono,macrodata);
								}
							}
							catch (Exception e) {
								ebus.exception(e);
								ebus.setErrorText(e);
								ebus.__sysmes(new StringBuffer().append("Fehler beim Macroausführung").append(" : ").append(ebus.e_errortext).toString());
							}
							if (ebus.client!=null) ebus.verarbeite_macroretcode(macroretcode);

							// Kopf- und Fussblock nicht wiederholen
							if (dd!='K' && dd!='F') {
								if (ebusmain.rep_repeat==1) {
									stop=false;
								}
							}
							if (ebusmain.rep_flag==1) {
								if (dd=='F') {
									druckenLeerzeile();
								}
								stop1=true;
							}else if (ebusmain.rep_flag==2) { 

								if (dd=='F') {
									while (ebusmain.eb_line < ebusmain.eb_rep_lg) {
										druckenLeerzeile();
									}
								}
								ebusmain.rep_flag=0;
								return 0;
							
							}else if (ebusmain.rep_flag==99) { 
								if (dd=='F') {
									while (ebusmain.eb_line < ebusmain.eb_rep_lg) {
										druckenLeerzeile();
									}
								}
								return -1;
							
							} else if (ebusmain.rep_flag == 3) {
								// Ausgabe dieses Feldes überspringen
								continue;
							}
						}

						if (stop1==true) break;

						// ist es eine Datenzeile und passen insgesamt noch nicht alle
						// Druckzeilen auf diese Seite, dann kommt gleich neue Seite.
						if (dd=='D' && gruppenwechsel_moeglich==false) {  // Anzahl Zeilen ausreichend auf aktueller Seite ?
							if (dd_geprueft==false) {
								dd_geprueft=true;
								if (ebusmain.eb_line + daten_zeilen > ebusmain.eb_rep_lg-fuss_zeilen) {
									if (neueSeite()==-1) {
										return -1;
									}
								}
							}
						}

						int attr_c = ebus.__atoi(attr.substring(18,21));
						int attr_l = ebus.__atoi(attr.substring(4,7));
						int attr_nn = ebus.__atoi(attr.substring(7,9));

						// den wert der Variablen ermitteln
						temps="";
						String var = (String) variable.elementAt(ii1);
						if (attr.charAt(11)=='O') {
							if (var.equals("PAGE")) {
								temps = new StringBuffer().append("").append(ebusmain.eb_page).toString();
							}
							if (var.equals("LINES")) {
								temps =  new StringBuffer().append("").append(ebusmain.eb_line).toString();
							}
							if (var.equals("DATE$")) {
								temps = ebusmain.date1;
							}
							if (var.equals("DATEG$")) {
								temps = ebusmain.date2;
							}
							if (var.equals("DATEG8$")) {
								temps = ebusmain.dateg8;
							}
							if (var.equals("TIME$")) {
								temps = ebusmain.__time();
							}

						} else if (attr.charAt(11)=='H'||attr.charAt(11)=='D') {
							int feldnr = ((Integer) ifeldnr.elementAt(ii1)).intValue();

							if (attr.charAt(11)=='D') {
								EbusIndexFile x = (EbusIndexFile) idateien.elementAt(ii1);
								if (x==null) {
									temps = "";
								} else if (x.feldtyp[feldnr]=='A') {
									temps = x.feldwert[feldnr];
									
								} else {
									temps = new StringBuffer().append("").append(x.value(feldnr)).toString();
								}
							} else {

								Object o = null;
								try {
									if (unterprogNr==0)  {
										o = (Object) ((EbusMain) prog).getVar(feldnr);
									} else {
										o = (Object) ((EbusProg) prog).getVar(feldnr);
									}
								}
								catch (Exception e) {
									ebus.exception(e);
									ebus.setErrorText(e);
									ebus.__sysmes(ebus.e_errortext);
									temps = "";
								}
								int pp = var.indexOf('(',0);  // indexcharacter setzen für arrays
								if (pp>0) {
									int ii6 = ebus.__atoi(var.substring(pp+1));
									if (o instanceof double[]) {
										double d[] = (double[]) o;
										temps = new Double(d[ii6]).toString();
									} else if (o instanceof String[]) {
										String s5[] = (String[]) o;
										temps = s5[ii6];
									} else if (o instanceof double[][]) {
										double d[][] = (double[][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										temps = new Double(d[ii6][ii7]).toString();
									} else if (o instanceof double[][][]) {
										double d[][][] = (double[][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										temps = new Double(d[ii6][ii7][ii8]).toString();
									} else if (o instanceof double[][][][]) {
										double d[][][][] = (double[][][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										int pp3 = var.indexOf(',',pp2+1);
										int ii9 = ebus.__atoi(var.substring(pp3+1));
										temps = new Double(d[ii6][ii7][ii8][ii9]).toString();
									} else if (o instanceof double[][][][][]) {
										double d[][][][][] = (double[][][][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										int pp3 = var.indexOf(',',pp2+1);
										int ii9 = ebus.__atoi(var.substring(pp3+1));
										int pp4 = var.indexOf(',',pp3+1);
										int ii10 = ebus.__atoi(var.substring(pp4+1));
										temps = new Double(d[ii6][ii7][ii8][ii9][ii10]).toString();
									} else if (o instanceof double[][][][][][]) {
										double d[][][][][][] = (double[][][][][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										int pp3 = var.indexOf(',',pp2+1);
										int ii9 = ebus.__atoi(var.substring(pp3+1));
										int pp4 = var.indexOf(',',pp3+1);
										int ii10 = ebus.__atoi(var.substring(pp4+1));
										int pp5 = var.indexOf(',',pp4+1);
										int ii11 = ebus.__atoi(var.substring(pp5+1));
										temps = new Double(d[ii6][ii7][ii8][ii9][ii10][ii11]).toString();
									} else if (o instanceof String[][]) {
										String s5[][] = (String[][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										temps = s5[ii6][ii7];
									} else if (o instanceof String[][][]) {
										String s5[][][] = (String[][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										temps = s5[ii6][ii7][ii8];
									} else if (o instanceof String[][][][]) {
										String s5[][][][] = (String[][][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										int pp3 = var.indexOf(',',pp2+1);
										int ii9 = ebus.__atoi(var.substring(pp3+1));
										temps = s5[ii6][ii7][ii8][ii9];
									} else if (o instanceof String[][][][][]) {
										String s5[][][][][] = (String[][][][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										int pp3 = var.indexOf(',',pp2+1);
										int ii9 = ebus.__atoi(var.substring(pp3+1));
										int pp4 = var.indexOf(',',pp3+1);
										int ii10 = ebus.__atoi(var.substring(pp4+1));
										temps = s5[ii6][ii7][ii8][ii9][ii10];
									} else if (o instanceof String[][][][][][]) {
										String s5[][][][][][] = (String[][][][][][]) o;
										int pp1 = var.indexOf(',',pp+1);
										int ii7 = ebus.__atoi(var.substring(pp1+1));
										int pp2 = var.indexOf(',',pp1+1);
										int ii8 = ebus.__atoi(var.substring(pp2+1));
										int pp3 = var.indexOf(',',pp2+1);
										int ii9 = ebus.__atoi(var.substring(pp3+1));
										int pp4 = var.indexOf(',',pp3+1);
										int ii10 = ebus.__atoi(var.substring(pp4+1));
										int pp5 = var.indexOf(',',pp4+1);
										int ii11 = ebus.__atoi(var.substring(pp5+1));
										temps = s5[ii6][ii7][ii8][ii9][ii10][ii11];
									}

								} else {
									if (o instanceof java.lang.Double) {
										temps = o.toString();
									}	else {
										temps = (String) o;
									}
								}
								
							}

							// die formateinstellungen beim druck verwenden
							if (attr.charAt(35)!='A') {
								double d = ebus.__atod(temps);
								if (attr.charAt(35)=='D') {
									temps = ebus.__strdate((int) d,attr_l-5);
								} else {
									temps = ebusmain.__dtoa(attr_l,attr_nn,d);
								}

								// für Felder mit gleicher Variable Anzahl, Summe, Minimum
								// und Maximum fortschreiben (nicht für das aktuelle Feld)
								for (int jj=0;jj<variable.size();jj++) {
									if (jj==ii1) continue;
									if (variable.elementAt(ii1).equals(variable.elementAt(jj))==false) continue;
									switch ( ((String) attribute.elementAt(jj)).charAt(11)) {
										case 'A':
											sumfeld[jj] = sumfeld[jj] + 1;
											break;
										case 'Z':
										case 'S':
											sumfeld[jj] = sumfeld[jj] + d;
											sumfeld[jj] = ebusmain.__ebround(-attr_nn,sumfeld[jj]);
											break;
										case 'X':
											if (d > sumfeld[jj]) sumfeld[jj]=d;
											break;
										case 'I':
											if (d < sumfeld[jj]) sumfeld[jj]=d;
											break;
									}
								}	
							}

							// group change überwachen
							if (gruppenwechsel_moeglich) {
								if (dd == 'D') {
									if (attr.charAt(12)=='J' ) {
										String temps1 = EbusStatic.__loeblank(temps);
										if (erster_datenblock==true) {
											letzter_feldwert[ii1] = temps1;
										} else	{
											if (temps1.equals(letzter_feldwert[ii1])==false) {
												gruppenwechsel = true;
												grpw_leerzeilen = ebus.__atoi(attr.substring(36,38));
												letzter_feldwert[ii1] = temps1;
											}
										}
									}
								}
							}

						} else {
							// Anzahl-, Summen-, Minimum- und Maximumfelder
							double d = sumfeld[ii1];
							char typ = ((String) attribute.elementAt(ii1)).charAt(11);
							if (typ=='X' && d==-Double.MAX_VALUE) d = 0.0;
							if (typ=='I' && d==Double.MAX_VALUE) d = 0.0;
							if (typ=='Z') sumfeld[ii1] = 0.0;
							temps = ebusmain.__dtoa(attr_l,attr_nn,d);
						}


						// output
						String temps1  =  attr.substring(38);
						String temps2  =  "";
						// bei deutscher Zahlendarstellung müssen die Satzzeichen in der
						// Maske getauscht werden
						if (attr.charAt(35)=='N') {
								StringBuffer sb = new StringBuffer(temps1);
								int ii_max = sb.length();
								for (int ii6=0;ii6<ii_max;ii6++) {
									if (sb.charAt(ii6)=='.') {
										sb.setCharAt(ii6,ebus.dezimal_punkt);
									} else if (sb.charAt(ii6)==',') {
										sb.setCharAt(ii6,ebus.tausender_punkt);
									}
								}
							temps1 = sb.toString();
						}
						// wenn zusatz datenvorhanden ist maskentext und format trennen
						int pp;
						pp = temps1.indexOf(' ',0);
						if (pp>=0) {
							temps2 = temps1.substring(pp+1);
							temps1 = temps1.substring(0,pp);
						}


						String ausgabe = "";
						if (attr.charAt(35)=='D') {    // Datumsfeld ?
							ebus.datumLocale(1,ebus.__atoi(temps),attr_l);
							ausgabe = temps;
						} else {

							// Textfelder rechts mit Blanks, sonst links mit Nullen auffüllen
							while (temps.length()<attr_l) {
								if (attr.charAt(35)=='A') {
									temps =  new StringBuffer().append(temps).append(" ").toString();
								} else {
									temps =  new StringBuffer().append("0").append(temps).toString();
								}
							}

							int ii2 = 0;
							int ok_fl = 1;
							if (attr.charAt(35)=='A') ok_fl = 0;
							// wenn mehr Daten vorhanden sind als Maskenfelder, dann nur
							// die Maskenlänge vom rechten Rand ausgeben
							int nn1 = 0;
							if (attr.charAt(35)=='N') {
								nn1 = 0;
								for (int ii5=0;ii5<temps1.length();ii5++) {
									if (temps1.charAt(ii5)=='$' || temps1.charAt(ii5)=='#') nn1++;
								}
								if (temps.length() > nn1) {
									temps = temps.substring(temps.length()-nn1);
								}

							}

							for (int ii2a=0;ii2a<temps1.length();ii2a++) {
								char chr = temps1.charAt(ii2a);
								boolean b = false;

								if (chr=='&' || chr=='#' || chr=='$') b=true;
								if (b==false) {   // Satzzeichen -> nur ausgeben wenn Ziffern fehlen
									if (ok_fl==1) {
										ausgabe = new StringBuffer().append(ausgabe).append(" ").toString();
									} else {
										ausgabe =  new StringBuffer().append(ausgabe).append(Character.toString(chr)).toString();
									}
								} else {
									// ist es ein Dollarzeichen und ist die führende Stelle Null,
									// so wird statt der Null ein Blank ausgegeben
									if (chr=='$' && ok_fl==1 && temps.charAt(ii2)=='0' && ii2a < temps1.length()) {
										ausgabe = new StringBuffer().append(ausgabe).append(" ").toString();
									} else {
										if (Character.isDigit(temps.charAt(ii2))) ok_fl=0;
										ausgabe = new StringBuffer().append(ausgabe).append(temps.substring(ii2,ii2+1)).toString();
									}
									ii2=ii2+1;
								}
							}

							// bei gdiprint den Rest eines Textfeldes mit ausgeben
							if (ebusmain.ebusPrintJob.gdiprint_fl==1) {
								if (attr.charAt(35)=='A' && ii2 < temps.length()) {
									ausgabe = new StringBuffer().append(ausgabe).append(temps.substring(ii2)).toString();
								}
							}
						}



						if (ebusmain.ebusPrintJob.gdiprint_fl==1) {   // ausgabe Format

							// Zusatzformat in der Form x;y;fontstyle;text
							String spaltenumfang ="";
							String fontname="";
							double fontsize =0;
							int    fontstyle=0;
							String attr_fett="";
							String attr_kursiv="";
							String attr_weiterxy="";
								
							// fontstyle durch einzelne Attribute aufbauen
							if (attr.charAt(32)=='J') fontstyle = 1;
							if (attr.charAt(33)=='J') fontstyle=fontstyle+2;
							if (attr.charAt(34)=='J') fontstyle=fontstyle+4;

							// die Zusatzdaten nach der Maske auswerten
							if (fontstyle!=0 || temps2.equals("")==false) {
								int ux;
								double uy;
								String zusatz;

								if (temps2.equals("")==false) {
									// auf elfte stelle auffüllen
									while (temps2.length()<11) temps2 = new StringBuffer().append(temps2).append(" ").toString();
									int ux1 = ebus.__atoi(temps2.substring(0,4));
									int uy1 = ebus.__atoi(temps2.substring(4,8));
									attr_fett = temps2.substring(8,9);
									attr_kursiv = temps2.substring(9,10);
									attr_weiterxy = temps2.substring(10,11);
									zusatz = EbusStatic.__loeblank(temps2.substring(11));
									ux = Math.round(ux1/20);
									uy = uy1/20.0;
								} else {
									ux = 0;
									uy = 0.0;
									zusatz = "";
								}

								if (ux!=0 ||uy!=0.0 || fontstyle!=0 || zusatz.equals("")==false) {
									spaltenumfang = new StringBuffer().append(ux).append(";").append(uy).append(";").append(fontstyle).append(";").append(zusatz).toString();
								}
							}
							
							
							// Textfelder konvertieren und Blanks entfernen
							if (attr.charAt(35)=='A') {
								if (ebusmain.conv_fl==0) ausgabe = EbusStatic.convertString(ebusmain,ausgabe);
								ausgabe = EbusStatic.__noblank(1,ausgabe);
							}

							// numerische Felder immer mit gesetztem attr_fett ausgeben
							if (attr.charAt(35)=='N') attr_fett="J";

							// beim Gruppenwechsel werden die Ausgaben in "zwsp" zwischengespeichert
							if (gruppenwechsel_moeglich	&& dd == 'D') {
								if (spaltenumfang.equals("")==false) {
									zwsp.add("0;Z;"+spaltenumfang);
								}
								if (attr_fett.equals("J")) zwsp.add("0;M;1");

								if (attr_fett.equals("J")) {
									zwsp.add("0;c;"+i+";"+(attr_c+temps1.length()-1));
								} else {
									zwsp.add("0;c;"+i+";"+attr_c);
								}

								if (attr_weiterxy.equals("J")) {
									zwsp.add("1;j;"+temps1.length()+";"+ausgabe);
								} else	if (attr_kursiv.equals("J")) {
									zwsp.add("1;s;"+temps1.length()+";"+ausgabe);
								} else {
									zwsp.add("1;S;"+temps1.length()+";"+ausgabe);
								}

								if (spaltenumfang.equals("")==false) {
									zwsp.add("0;z");
								}
								if (attr_fett.equals("J")) zwsp.add("0;M;0");

							} else {
								if (spaltenumfang.equals("")==false) {
									zwsp.add("Z;"+spaltenumfang);
								}
								if (attr_fett.equals("J")) zwsp.add("M;1");

								if (attr_fett.equals("J")) {
									zwsp.add("c;"+(ebusmain.eb_line+1)+";"+(attr_c+temps1.length()-1));
								} else {
									zwsp.add("c;"+(ebusmain.eb_line+1)+";"+attr_c);
								}

								int old_conv_fl = ebusmain.conv_fl;
								ebusmain.conv_fl = 1;
								if (attr_weiterxy.equals("J")) {
									zwsp.add(new EbusReportData(ausgabe,temps1.length(),false,true));
								} else	if (attr_kursiv.equals("J")) {
									zwsp.add(new EbusReportData(ausgabe,temps1.length(),true,false));
								} else {
									zwsp.add(new EbusReportData(ausgabe,temps1.length(),false,false));
								}
								ebusmain.conv_fl = old_conv_fl;

								if (spaltenumfang.equals("")==false) {
									zwsp.add("z");
								}
								if (attr_fett.equals("J")) zwsp.add("M;0");
							}
						}	else {

							if (ebusmain.conv_fl==0){	
								if (attr.charAt(35)=='A') {  // text ? 
									ausgabe = EbusStatic.convertString(ebusmain,ausgabe);
									if (ausgabe.length()>temps1.length()) ausgabe=ausgabe.substring(0,temps1.length());
								}
							}
							while (s.length() < attr_c + temps1.length()) {
								s =  new StringBuffer().append(s).append(" ").toString();
							}
							s = new StringBuffer().append(s.substring(0,attr_c-1)).append(ausgabe).append(s.substring(attr_c-1+temps1.length())).toString();
						}
					}
				}	
				if(stop1==true) break;


				if (ebusmain.ebusPrintJob.gdiprint_fl==0) {  // alte Ausgabe
					if (gruppenwechsel_moeglich && dd == 'D') {
						druckzeilen.add(s);
					}else {
						int old_conv_fl  = ebusmain.conv_fl;
						ebusmain.conv_fl = 1;
						EbusFile.outputAlpha(0,prog,-2,"",0,s," ",ebusmain,-1);
						ebusmain.conv_fl = old_conv_fl;
					}
				}
				if (ebusmain.ebusPrintJob.gdiprint_fl==1) {
					if (gruppenwechsel_moeglich	&& dd == 'D') {
						for (int jj1=0;jj1<zwsp.size();jj1++) {
							druckzeilen.add((String) zwsp.elementAt(jj1));
						}

					} else {
						for (int jj1=0;jj1<zwsp.size();jj1++) {
							if (zwsp.elementAt(jj1) instanceof EbusReportData) {
								EbusReportData rd = (EbusReportData) zwsp.elementAt(jj1);
								ebusmain.ebusPrintJob.out(rd.s,rd.maxlen,rd.zentriert,rd.blocksatz);
							} else {
								String zwspa = (String) zwsp.elementAt(jj1);
								ebusmain.ebusPrintJob.add(0,zwspa);
							}
						}
					}


					// Steuerzeichen der Zeile gesammelt ausgeben und in der Zeile löschen
					int char_pos  = 0;
					int char_size = s.length();

					while ( char_pos < char_size) 
					{
						if (s.charAt(char_pos)<(char) 32) 
						{
							//  Ausgabe startet auf Column 1..n
							int char_pos1 = char_pos + 1;

							String log_output = "";
							while (char_pos<s.length()) {
								char chr = s.charAt(char_pos);
								if (chr<(char) 32) {
									// Steuerzeichen sammeln
									log_output = new StringBuffer().append(log_output).append(s.substring(char_pos,char_pos+1)).toString();
									// Steuerzeichen löschen
									s = new StringBuffer().append(s.substring(0,char_pos)).append(Character.toString('\u0000')).append(s.substring(char_pos+1)).toString();
								} else {
									break;
								}
								char_pos=char_pos+1;
							}

							if (gruppenwechsel_moeglich && dd == 'D') {
								druckzeilen.add(new StringBuffer().append("0;c;").append(i).append(";").append(char_pos1).toString());
								druckzeilen.add(new StringBuffer().append("1;S;0;").append(log_output).toString());

							} else {
								ebusmain.ebusPrintJob.add(0,"c;"+ (ebusmain.eb_line+1) + ";"+char_pos1);
								ebusmain.ebusPrintJob.out(log_output,0,false,false);
							}
						} else {
							char_pos=char_pos+1;
						}
					}

					// Text getrennt an eb_repformat Blanks oder gelöschten Steuerzeichen ausgeben
					int sp_pos = 1;
					String sp = " ";
					while (sp.length() < ebusmain.eb_repformat) sp = new StringBuffer().append(sp).append(" ").toString();
					while ( s.equals("")==false ) {
						// führende Blanks und gelöschte Steuerzeichen überspringen
						int sp_pos_doppel = 0;
						while (sp_pos_doppel < s.length() && (s.charAt(sp_pos_doppel)==' ' || s.charAt(sp_pos_doppel)=='\000')) {
							sp_pos_doppel=sp_pos_doppel+1;
						}
						if (sp_pos_doppel>0) {
							s=s.substring(sp_pos_doppel);
							sp_pos=sp_pos+sp_pos_doppel;
						}

						if (s.length()==0) break;

						String sp_temps = "";

						// find separator between blanks
						int sp_pos1 = s.indexOf(sp,0);
						// oder an einem gelöschten Steuerzeichen trennen
						int sp_pos2 = s.indexOf('\000',0);
						if (sp_pos1 < 0 || (sp_pos2 >=0 && sp_pos2<sp_pos1 )) sp_pos1=sp_pos2;

						if (sp_pos1>0) {
							sp_temps = s.substring(0,sp_pos1);
							s        = s.substring(sp_pos1);
						} else {
							sp_temps = s;
							s        = "";
						}

						if (gruppenwechsel_moeglich	&& dd == 'D') {

							//Ausgabe startet auf Column 1..n
							druckzeilen.add(new StringBuffer().append("0;c;").append(i).append(";").append(sp_pos).toString());

							druckzeilen.add(new StringBuffer().append("1;S;0;").append(sp_temps).toString());

						}else{

							//Ausgabe startet auf Column 1..n
							ebusmain.ebusPrintJob.add(0,"c;"+ (ebusmain.eb_line+1) + ";"+sp_pos);
							ebusmain.ebusPrintJob.out(sp_temps,0,false,false);
						}


						// wieder danach die Position setzen
						sp_pos = sp_pos + sp_pos1;
					}

				}


				// Anzahl Zeilen ausreichend auf aktueller Seite ?
				if (dd=='D' && gruppenwechsel_moeglich==false) {
					if (dd_geprueft==false) {
						dd_geprueft=true;
						if (ebusmain.eb_line + daten_zeilen > ebusmain.eb_rep_lg - fuss_zeilen) {
							if (neueSeite()==-1) {
								return -1;
							}
						}
					}
				}
				// wenn die Seite voll ist, dann neue Seite beginnen
				if (ebusmain.eb_line > ebusmain.eb_rep_lg - fuss_zeilen) {
					if (dd!='K' && dd!='F') {	  // kopf- oder fussblock darf nicht getrennt werden
						if (neueSeite()==-1) {
							return -1;
						}
					}
				}

				if ( !(gruppenwechsel_moeglich && dd == 'D')) {
					ebusmain.eb_line++;
				}

				// newline
				if (gruppenwechsel_moeglich	&& dd == 'D') {		
					if (ebusmain.ebusPrintJob.gdiprint_fl==1) {
						druckzeilen.add("\r");
					} 
				}




			} while (stop==false);

		}



		if (ebusmain.ebusPrintJob.druckzeilen.size()>100000) {
				ebusmain.ebusPrintJob.flush();
		}

		return 0;

	}


	// ===============================================================
	// newline - Ausgabe einer Leerzeile
	// ===============================================================
	private void druckenLeerzeile() {

		if (ebusmain.ebusPrintJob.gdiprint_fl==0) {
			EbusFile.outputAlpha(0,prog,-2,"",0,"", " ", ebusmain,-1);
		}


		ebusmain.eb_line++;
	}
	


	// ===============================================================
	// minmax 
	// ===============================================================
	public double minmax(char attr,String varname) {
		// Wert des Feldes mit diesem Typ und dieser Variable liefern
		for (int i=0;i<variable.size();i++) {
			if (attr==((String) attribute.elementAt(i)).charAt(11) && variable.elementAt(i).equals(varname)) {
				return sumfeld[i];
			}
		}
		return 0.0;
	}

	// ===============================================================
	// neueSeite 
	// ===============================================================
	private int neueSeite() {

		// Leerzeilen bis zur Fusszeile ausgeben
		while (ebusmain.eb_line < ebusmain.eb_rep_lg - fuss_zeilen) {
			druckenLeerzeile();
		}

		// Fusszeile drucken
		if (druckenBlock('F') == -1) return -1;

		if (ebusmain.ebusPrintJob.gdiprint_fl==1) {
			ebusmain.ebusPrintJob.add(1,"1;");   // pagevorschub & printpage starten
			ebusmain.ebusPrintJob.druck_seite++;
		}

		// nummern wieder die Defaultwerte geben
		ebusmain.eb_line   = 0;
		ebusmain.eb_page++;

		// Kopfzeile drucken
		return druckenBlock('K');

	}

	// ===============================================================
	// newline 
	// ===============================================================
	public void newline() {
		if (gruppenwechsel_moeglich	&& akt_block == 'D') {
			druckzeilen.add("\r");
		} else {
			druckenLeerzeile();
		}
		return;
	}

	// ===============================================================
	// newPage 
	// ===============================================================
  public void newPage() {
		if (akt_block=='F') return;   // keine neue Seite mit Fuss
		if (gruppenwechsel_moeglich	&& akt_block == 'D') {
			druckzeilen.add("\f");
		} else {
			if (neueSeite()==-1) {
				ebusmain.rep_flag=99;
			}
		}
		return;
	}


	// ===============================================================
	// repline 
	// ===============================================================
  public void repline(String str) {
		if (ebusmain.eb_line > ebusmain.eb_rep_lg - fuss_zeilen) {
			if (neueSeite()==-1) {
				reportEnde();
				return;
			}
		}
		if (gruppenwechsel_moeglich	&& akt_block == 'D') {
			if (ebusmain.ebusPrintJob.gdiprint_fl==0) {
				druckzeilen.add(str);
			} else {
				druckzeilen.add("0;c;1;1");
				druckzeilen.add(new StringBuffer().append("1;S;0;").append(str).toString());
				druckzeilen.add("\r");
			}
		} else {
			if (ebusmain.ebusPrintJob.gdiprint_fl==0) {
				EbusFile.outputAlpha(0,prog,-2,"",0,str, " ", ebusmain,-1);
			} else {
				ebusmain.ebusPrintJob.add(0,"c;"+ (ebusmain.eb_line+1) + ";1");
				ebusmain.ebusPrintJob.out(str,0,false,false);
			}
			ebusmain.eb_line++;
		}
	}


	// ===============================================================
	// reportEnde 
	// ===============================================================
  private void reportEnde() {

		// Report Ende
		ebusmain.e_repend = 1;

		if (grpw_zeilen>0){
			if (ebusmain.eb_line + grpw_zeilen > ebusmain.eb_rep_lg - fuss_zeilen) {
				neueSeite();
			}	
			druckenBlock('W');
		}
			
		if (ende_zeilen>0){
			if (ebusmain.eb_line + ende_zeilen > ebusmain.eb_rep_lg - fuss_zeilen) {
				neueSeite();
			}	
			druckenBlock('E');
		}


		// Füllzeilen auf letzte Zeile drucken
		if (ebusmain.eb_line < ebusmain.eb_rep_lg) {
			while(ebusmain.eb_line < ebusmain.eb_rep_lg-fuss_zeilen) {
				druckenLeerzeile();
			}
			druckenBlock('F');
		}


		if (ebusmain.ebusPrintJob.gdiprint_fl==1) {
			ebusmain.ebusPrintJob.add(1,"1;");   // pagevorschub & printpage starten
			ebusmain.ebusPrintJob.druck_seite++;
		}

		reportExit();
		return;

	}


	// ===============================================================
	// reportExit
	// ===============================================================
  private void reportExit() {

		synchronized(ebus.sync_report) {
			ebus.report_laeuft = false;
			ebusmain.ebusPrintJob.report_laeuft = false;
			ebusmain.akt_report = null;
		}


	}


	// ===============================================================
	// start 
	// ===============================================================
	public void start(String d,EbusIndexFile id,int k,int desc) {

		ebusmain.e_repend = 0;

		d = EbusStatic.__noblank(1,d);
		druckdatei = d;
		idatei = id;
		keyNr = k;
		descending = desc;

		synchronized(ebus.sync_report) {
			ebus.report_laeuft = true;
			ebusmain.akt_report = this;
		}

		// Druckausgabe öffnen, wenn keine vorhanden ist oder eine Druckdatei angegeben wurde
		if (ebusmain.ebusPrintJob==null || d.equals("")==false) {
			ebusmain.__printcmd(0,d);
		}

		ebusmain.ebusPrintJob.report_laeuft=true;

		if (ebusmain.ebusPrintJob.gdiprint_fl==1) {
			ebusmain.ebusPrintJob.ignore_chr12 = true;
			// Seitenraster für den Report setzen
			double dh = ebusmain.ebusPrintJob.getPageHeight(1);
			double dw = ebusmain.ebusPrintJob.getPageWidth(1);
			int iii = ebusmain.eb_rep_lg   ;
			int jjj = ebusmain.e_rep_br  ;
			if (iii < ebusmain.eb_repminsize_y) iii =  ebusmain.eb_repminsize_y;
			if (jjj < ebusmain.eb_repminsize_x) jjj =  ebusmain.eb_repminsize_x;
			ebusmain.__gr_lpgridsetting(iii,jjj);
			ebusmain.__printcmd(4,""+dw/jjj);
			ebusmain.__printcmd(3,""+ (int) (dh/iii/20) * 20);

			ebusmain.ebusPrintJob.zeilen  = iii;
			ebusmain.ebusPrintJob.spalten = jjj;
			ebusmain.ebusPrintJob.pixel_pro_zeile = (int) (ebusmain.ebusPrintJob.groesse_y / iii);
			ebusmain.ebusPrintJob.pixel_pro_spalte = ebusmain.ebusPrintJob.groesse_x / jjj;
			ebusmain.ebusPrintJob.fontHoehe=ebusmain.ebusPrintJob.pixel_pro_zeile;
			ebusmain.ebusPrintJob.fontBreite=ebusmain.ebusPrintJob.pixel_pro_spalte;
		}

		// übersummenfelder initialisieren
		sumfeld = new double[variable.size()];
		sumfeld1 = new double[variable.size()];
		sumfeld2 = new double[variable.size()];
		for (int i1 = 0;i1<variable.size();i1++) {
			switch ( ((String) attribute.elementAt(i1)).charAt(11)) {
				case 'A':
				case 'S':
				case 'Z':
					sumfeld[i1] = 0.0;
					break;
				case 'X':
					sumfeld[i1] = -Double.MAX_VALUE;
					break;
				case 'I':
					sumfeld[i1] = Double.MAX_VALUE;
					break;
			}
		}	


		// wie viele Zeilen hat der jeweilige Block
		for (int i1=0;i1<zeilen.size();i1++) {
			char ch1 = ((String) zeilen.elementAt(i1)).charAt(0);
			switch (ch1) {
				case 'K':
					kopf_zeilen++;
					break;
				case 'D':
					daten_zeilen++;
					break;
				case 'E':
					ende_zeilen++;
					break;
				case 'W':
					grpw_zeilen++;
					break;
				case 'F':
					fuss_zeilen++;
					break;
			}

		}
		ebusmain.e_datablocklength = daten_zeilen;
		ebusmain.e_groupblocklength = grpw_zeilen;
		ebusmain.e_endblocklength = ende_zeilen;


		// gruppenwechselfeld ermittlen
		for (int i1=0;i1<attribute.size();i1++) {
			String attr = (String) attribute.elementAt(i1);
			if (attr.charAt(17)=='D' ) {
				if (attr.charAt(12)=='J' ) {
					gruppenwechsel_moeglich = true;
					letzter_feldwert = new String[variable.size()];
					break;
				}
			}
		}

		// ersten Satz lesen
		if (idatei!=null) {
			if (descending==1) {
				EbusIndexKey key = idatei.key[keyNr];
				key.keyAufbauen(0,true);
				byte b[] = new byte[key.laenge];
				for (int i1=0;i1<key.laenge;i1++) b[i1] = key.key[i1];
				idatei.read(1,0,keyNr,1);
				if (ebusmain.ok1==0) {
					key.keyAufbauen(0,true);
					for (int i1=0;i1<key.laenge;i1++) {
						if (b[i1] != key.key[i1]){
							idatei.readPrevious(0,keyNr);
							break;
						}
					}
				} else {
					idatei.readPrevious(0,keyNr);
				}
			} else {
				idatei.read(1,0,keyNr,1);
			}
			if (ebusmain.ok1!=0) {
				reportExit();
				return;
			}
		}


		ebusmain.eb_page   =  1;
		ebusmain.eb_line   =  0;

		erster_datenblock = true;
		if (druckenBlock('K')==-1) {
			reportEnde();
			return;
		}


		// Hauptschleife über Datensätze
		while (true) { 

			// wert vor gruppenwechsel sichern
			for (int i=0;i<variable.size();i++) {
				sumfeld1[i] = sumfeld[i];
			}

			// Daten drucken
			gruppenwechsel = false;
			int i = druckenBlock('D');
			erster_datenblock = false;

			// group change 
			if (i !=-1) {
				if (gruppenwechsel==true) {
					// passt der Gruppenblock nicht mehr auf die Seite, dann neue Seite drucken
					if (ebusmain.eb_line + grpw_zeilen > ebusmain.eb_rep_lg-fuss_zeilen) {
						if (neueSeite()==-1) {
							reportEnde();
							return;
						}
					}
					// für den Gruppenblock die Werte vor dem aktuellen Datenblock verwenden
					for (int ix=0;ix<variable.size();ix++) {
						sumfeld2[ix] = sumfeld[ix];
						sumfeld[ix]  = sumfeld1[ix];
					}	

					// drucken
					if (druckenBlock('W')==-1) {
						reportEnde();
						return;
					}

					// Accumulator auf PreGroupValue und Summe von Gruppe setzen
					for (int ix=0;ix<variable.size();ix++) {
						sumfeld[ix] = sumfeld2[ix] + sumfeld[ix] - sumfeld1[ix];
					}	

					// Leerzeilen nach dem Druck eines Gruppenblocks
					if (grpw_leerzeilen != 0) {
						if (grpw_leerzeilen != 99 && ebusmain.eb_line+grpw_leerzeilen <= ebusmain.eb_rep_lg-fuss_zeilen) {
							for (int iy=0;iy<grpw_leerzeilen;iy++) {
								druckenLeerzeile();
							}
						} else {
							if (neueSeite()==-1) {
								reportEnde();
								return;
							}
						}
					}

				}
			}

			// drucken wenn Datenblock zwischengespeichert wurde
			if (gruppenwechsel_moeglich) {
				for (int i1=0;i1<druckzeilen.size();i1++) {
					// neue Seite, wenn der Gruppenblock nicht mehr auf die Seite passt
					if (ebusmain.eb_line >= ebusmain.eb_rep_lg-fuss_zeilen - grpw_zeilen) {
						if (neueSeite()==-1) {
							reportEnde();
							return;
						}
					}

					String s1 = (String) druckzeilen.elementAt(i1);
					if (s1.equals("\f")) {

						if (neueSeite()==-1) {
							reportEnde();
							return;
						}
					} else if (ebusmain.ebusPrintJob.gdiprint_fl==0) {   // alte Ausgabe
						int old_conv_fl  = ebusmain.conv_fl;
						ebusmain.conv_fl = 1;
						EbusFile.outputAlpha(0,prog,-2,"",0,s1," ",ebusmain,-1);
						ebusmain.conv_fl = old_conv_fl;
						ebusmain.eb_line++;
					} else {
						if (s1.equals("\r")) {
							ebusmain.eb_line++;
						} else {

							boolean ok_fl = false;
							char ch1 = s1.charAt(0);
							if (ch1=='1') ok_fl = true;
							String s2 =  s1.substring(2);
							if (s2.charAt(0)=='c') {
								s2 = "c;"+ (ebusmain.eb_line+1) + ";"+EbusStatic.substr(s2,";",3);
							}
							if (s2.charAt(0)=='S' || s2.charAt(0)=='j' || s2.charAt(0)=='s' ) {
								int old_conv_fl  = ebusmain.conv_fl;
								ebusmain.conv_fl = 1;
								int posp = s2.indexOf(';',s2.indexOf(';')+1);
								int p = ebusmain.__atoi(EbusStatic.substr(s2,";",2));
								if (s2.charAt(0)=='j') {
									ebusmain.ebusPrintJob.out(s2.substring(posp+1),p,false,true);
								} else if (s2.charAt(0)=='s') {
									ebusmain.ebusPrintJob.out(s2.substring(posp+1),p,true,false);
								} else {
									ebusmain.ebusPrintJob.out(s2.substring(posp+1),p,false,false);
								}
								ebusmain.conv_fl = old_conv_fl;
							} else {
								ebusmain.ebusPrintJob.add(0,s2);
							}
						}
					}
				}
			}

			if (i==-1) {
				reportEnde();
				return;
			}

			// nächsten satz lesen
			if (idatei!=null) {
				if (descending==1) {
					idatei.readPrevious(0,keyNr);
				} else {
						idatei.readNext(0,keyNr);
				}
				if (ebusmain.ok1!=0) {
					reportEnde();
					return;
				}
			}


		}


	}

	private void xx() {
		try {
		BufferedWriter out = new BufferedWriter(new FileWriter("xx.dat",false));
		for (int i1=0;i1<zeilen.size();i1++) {
			out.write((String) zeilen.elementAt(i1));
			out.newLine();
		}
		out.newLine();	
		for (int i1=0;i1<attribute.size();i1++) {
			out.write((String) attribute.elementAt(i1));
			out.newLine();
		}	
		out.close();
		} catch (Exception e1) {
		}
	}


}
