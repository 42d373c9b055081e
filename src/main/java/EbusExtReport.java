/*
 * Loads an external report definition from a text file read as ISO-8859-1, checks it against the
 * calling program's macros, variables and index files, and gives the resulting lines and field
 * attributes to an EbusReport, which it then starts. start() reads a ;-separated header line, then
 * the announced number of line records, then a count of field records. Each line record is stored
 * with a section letter and a running number, and passed to the report after clear() has blanked
 * its marker runs. Each field record becomes a fixed-layout attribute string. Every failure sets
 * the error text, writes it through fehlerMeldung into the program variable chosen in the
 * constructor and returns a nonzero code; success returns 0.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class EbusExtReport {
	
/**
 * EbusExtReport ermöglicht es, eine vorhandene Externe Reportdatei 
 * zu laden und auszugeben.
 * 
 */
	
// ********************************************************************
// Attributes
// ********************************************************************
private Ebus ebus;
private EbusMain   ebusmain;     // Programm
private int        unterprogNr;  // Nr des UP in Programm 

/**
 * Passed unchanged as the last argument of EbusReport.start.
 */
private int      descending;
private Object programm;

private String   report_dateiname;
private String   index_dateiname;
/**
 * Shared by start() and fehler2() so that the error path can close the file start() opened.
 */
private BufferedReader in=null;
/**
 * Index file last looked up in ebusmain.indexFiles; after the final lookup it is the one handed to
 * the report, or null when no index file name was given.
 */
private EbusIndexFile idatei;
/**
 * Key position checked against the index file's anzahl_keys and then passed to the report.
 */
private int      keyNr;

private int      variablen_nr;   //Nr des Errorfeldes (erhält den Fehlertext, wenn error) 
private int      variablen_index; //Index des Errorfeldes, wenn >=0 

/**
 * Both tables are searched from position 1 onward, so position 0 is never compared; for varNames
 * only the first ;-separated part of each entry is compared.
 */
private String[] macroNames = null;
private String[] varNames = null;

// ********************************************************************
// Methods
// ********************************************************************
/** 
 * Konstruktor
 */
public EbusExtReport(int descending, String[] macroNames, String[] varNames, Object	programm, 
		 int unterprogNr, String report_dateiname, String indexDatei, 
		             int keyNr, int variablen_nr, int variablen_index) 
{
	this.descending = descending;
	this.programm  = programm;
	this.unterprogNr  = unterprogNr;
	this.report_dateiname = report_dateiname;
	this.index_dateiname = indexDatei;
	// The name is later compared with EbusIndexFile.dateiname, so it is uppercased here before
	// being normalised.
	index_dateiname=EbusStatic.__noblank(1,index_dateiname.toUpperCase());
	this.keyNr = keyNr;
	this.variablen_nr = variablen_nr;
	this.variablen_index = variablen_index;
	
	// Any programm that is not an EbusMain is cast to EbusProg; fehlerMeldung makes the same split
	// when it writes the error text back.
	if (this.programm instanceof EbusMain) {
		this.ebus=((EbusMain)this.programm).ebus;
		this.ebusmain = ((EbusMain) this.programm);
	 }  else {
		 this.ebus=((EbusProg)this.programm).ebus;
		 this.ebusmain = ((EbusProg)this.programm).ebusmain;
	 }
	 
	this.macroNames=macroNames;
	this.varNames=varNames;
	
	
}  

/**
 * Blanks each run that starts with #, $, ^ or & and continues through printable ASCII punctuation,
 * up to the last of those four markers in the run; letters, digits, spaces and characters outside
 * 32..127 end the run. Example: "ab#.$x" becomes "ab   x" before __loeblank is applied.
 */
private String clear(String s) {
  // Feldinhalte, welche mit #,$,^ oder & beginnen, sollen gelöscht werden
  char ch;
  int run,run1,last;
  char[] chars = s.toCharArray();
  for (run=0; run<chars.length; run++) {
    if (chars[run]=='#' ||
        chars[run]=='$' ||
        chars[run]=='^' ||
        chars[run]=='&') {
      last = run;
      for (run1=run+1; run1<chars.length; run1++) {
      	if (chars[run1]==' ') break;
      	if (Character.isDigit(chars[run1])) break;
      	if (Character.isLetter(chars[run1])) break;
      	if (chars[run1]>=32 && 
      		chars[run1]<=(char)127) {
          if (chars[run1]=='#' ||
              chars[run1]=='$' ||
              chars[run1]=='^' ||
              chars[run1]=='&') {
            last = run1;
          }
          continue;
      	}
      	break;
      }
      
      // Only positions up to last are blanked, so punctuation after the final marker in a run
      // stays.
      for (run1=run;run1<=last;run1++) {
        ch=chars[run1];
        ch=' ';
        chars[run1]=ch;
      } //for run1
    }
  }

  return EbusStatic.__loeblank(new String(chars));
} 
  
/**
 * Writes ebus.e_errortext into program variable variablen_nr, as element variablen_index of a
 * string array when that index is 0 or more, and returns i unchanged so that callers can return
 * its result directly as their code.
 */
private int fehlerMeldung(int i) {
  if (programm instanceof EbusMain) {
    if (variablen_index>=0) {
      String[] s = new String[1];
      s[0]=ebus.e_errortext;
      ((EbusMain)programm).setStringArray(variablen_nr, s, variablen_index);
    }
    else {
        ((EbusMain)programm).setVar(variablen_nr, ebus.e_errortext);
    }
  }
  else {
    if (variablen_index>=0) {
      String[] s = new String[1];
      s[0]=ebus.e_errortext;
      ((EbusProg)programm).setStringArray(variablen_nr, s, variablen_index);
    }
    else {
      ((EbusProg)programm).setVar(variablen_nr, ebus.e_errortext);
    }
  }
  return i;
  }

  /**
   * Handles a file that ends before all announced records have been read: it closes the reader and
   * returns code 2.
   */
  private int fehler2() {
    ebus.e_errortext = 
    ebus.getString("Datei ist unvollst\u00e4ndig")+": "+report_dateiname;
    try {in.close();} catch (Exception e2) {}
    return fehlerMeldung(2);
  }
  
  /**
   * Returns 0 once the report has been started; otherwise it returns 1 for a missing name or open
   * failure, 2 for an early end of file, 3 for any exception while reading, 4 for an incomplete
   * header, 5 for an unknown macro, 6 for a bad attribute, 7 for an unused index file, 8 for a
   * missing index field, 9 for an unknown variable, 10 for a key out of range, or 11 for a
   * subscript mismatch.
   */
  public int start() {
    int return_code=0;
    int indexNr=0;
    // Record number just before the first line of sections K, D, W, E and F; 999 means the section
    // has not been seen yet.
    int sk=0,sd=0,sw=0,se=0,sf=0;
    Vector<String> lines = new Vector<String>(10,5);
    
    // The report collects text and attributes while the file is read, but it is only started after
    // every check below has passed.
    EbusReport report = new EbusReport(programm, ebus, ebusmain, unterprogNr,501);

    report_dateiname=EbusStatic.__loeblank(report_dateiname);
    if (report_dateiname.equals("")) {
      ebus.e_errortext = 
      ebus.getString("Kein Dateiname vorhanden");
      return fehlerMeldung(1);
    }
    
    try {
  	  in = new BufferedReader(new InputStreamReader(
			   			new FileInputStream(report_dateiname),"ISO-8859-1"));
    } catch (Exception e) {
      ebus.setErrorText(e);
      return fehlerMeldung(1);
    }

    try {
      String b,c;
      String feld;
      String fields;
      int lg,br,rz,rs,rk,rzk,anzi,anzk,anzb,anzvar,akt,sp,found,anzattr;
      int start;
      
      // Throughout the reading, a reader that is not ready is treated as a file that ended early.
      if (!in.ready()) {
        return fehler2();
      }
      
      b = in.readLine();
      // Header values are taken by position from the ;-separated first line; the first field holds
      // the record count after four leading characters.
      feld=EbusStatic.substr(b,";",1);
      anzi=ebus.__atoi(feld.substring(4));
      feld=EbusStatic.substr(b,";",2);
      lg=ebus.__atoi(feld);
      ebusmain.eb_rep_lg=lg;
      feld=EbusStatic.substr(b,";",3);
      br=ebus.__atoi(feld);
      ebusmain.e_rep_br=br;
      feld=EbusStatic.substr(b,";",4);
      rz=ebus.__atoi(feld);
      feld=EbusStatic.substr(b,";",5);
      rs=ebus.__atoi(feld);
      feld=EbusStatic.substr(b,";",6);
      rk=ebus.__atoi(feld);
      feld=EbusStatic.substr(b,";",7);
      rzk=ebus.__atoi(feld);
      feld=EbusStatic.substr(b,";",8);
      anzk=ebus.__atoi(feld);           //Anzahl Kopfzeilen -> wird nicht verwendet!
      // A zero line length, width or rs value rejects the whole file with code 4.
      if (lg==0 || br==0 || rs==0) {
        ebus.e_errortext=
        ebus.getString("1. Zeile ist unvollst\u00e4ndig in Datei")+": "+report_dateiname;
        in.close();
        return fehlerMeldung(4);
        }
      
      akt=0;
      indexNr=0;
      sk=999;sd=999;sw=999;se=999;sf=999;
      for (anzb=1;anzb<=anzi;anzb++) {
        if (!in.ready()) {
          return fehler2();
        }
        b=in.readLine();
        lg=b.length();


        c="";
        // Characters below 32 are copied unchanged, and character 12 is first turned into 6 so it
        // takes that path; all other characters are mapped through EbusIndexFile.oemToAnsi_tab by
        // their low byte.
        for (sp=0; sp<lg; sp++) {
          char ch = b.charAt(sp);
          if (ch==12) ch=6;
          if (ch<32) {
            //btab1
             c=c+Character.toString((char)ch);
           }  else  {
          //btab1
          c=c+Character.toString((char)EbusIndexFile.oemToAnsi_tab[(ch&255)]);
           } 
        } 
        b=c;
        
        // Type 0 resets the running number; types 1 to 5 store a line in which the type digit is
        // replaced by K, D, W, E or F plus the running number in two places, and indexNr counts
        // both kinds. Example: records 0,1,1,0,2 give indexNr 1 to 5, sk=1, sd=4, and lines K01,
        // K02, D01.
        switch (b.charAt(0)) {
          case '0':
            akt=0;
            indexNr=indexNr+1;
            break;
          case '1':
            akt=akt+1;
            indexNr=indexNr+1;
            if (sk==999) sk=indexNr-1;
            c = new StringBuffer().append("K")
				.append(ebusmain.__strnum(akt,2,0,"","",0,0))
				 .append( b.substring(1)).toString(); 
                lines.add(c);
                report.addText(clear(c));
            break;
          case '2':
            akt=akt+1;
            indexNr=indexNr+1;
            if (sd==999) sd=indexNr-1;
            c = new StringBuffer().append("D")
			 .append(ebusmain.__strnum(akt,2,0,"","",0,0))
			     .append( b.substring(1)).toString(); 
            lines.add(c);
            report.addText(clear(c));
            break;
          case '3':
            akt=akt+1;
            indexNr=indexNr+1;
            if (sw==999) sw=indexNr-1;
            c = new StringBuffer().append("W")
			 .append(ebusmain.__strnum(akt,2,0,"","",0,0))
			     .append( b.substring(1)).toString(); 
            lines.add(c);
            report.addText(clear(c));
            break;
          case '4':
            akt=akt+1;
            indexNr=indexNr+1;
            if (se==999) se=indexNr-1;
            c = new StringBuffer().append("E").
			  append(ebusmain.__strnum(akt,2,0,"","",0,0))
			  .append(b.substring(1)).toString(); 
            lines.add(c);
            report.addText(clear(c));
            break;
          case '5':
            akt=akt+1;
            indexNr=indexNr+1;
            if (sf==999) sf=indexNr-1;
            c = new StringBuffer().append("F")
			  .append( ebusmain.__strnum(akt,2,0,"","",0,0))
			  .append( b.substring(1)).toString(); 
            lines.add(c);
            report.addText(clear(c));
            break;
          // Other record types reset the running number, but they are neither counted in indexNr
          // nor stored.
          default:
            akt=0;
            break;
          }  // switch 
        }  //for anzb
 
      
      if (!in.ready()) {
        return fehler2();
      }
      
      b=in.readLine();
      anzvar=ebus.__atoi(b);
      String macroName;
      String macroNr;
      String text;
      for (anzb=1;anzb<=anzvar;anzb++) {
        if (!in.ready()) {
          return fehler2();
        }
        b=in.readLine();
        // rz is a record number as counted by indexNr, rs is a column of that record, and rk is
        // the number of attribute characters to keep.
        rz=ebus.__atoi(b.substring(0,2));
        rs=ebus.__atoi(b.substring(2,5));
        rk=ebus.__atoi(b.substring(33,36));
        
        // The last section start below rz, checked in K, D, W, E, F order, wins, and akt counts
        // the starts below rz. Continuing the example, rz=5 gives feld D, indexNr=4 and akt=2, so
        // the row in the section is 1 and the list index is 5-2-1=2.
        akt=0;
        indexNr=0;
        feld=" ";
        if (sk<rz) {akt=akt+1; feld="K"; indexNr=sk;}
        if (sd<rz) {akt=akt+1; feld="D"; indexNr=sd;}
        if (sw<rz) {akt=akt+1; feld="W"; indexNr=sw;}
        if (se<rz) {akt=akt+1; feld="E"; indexNr=se;}
        if (sf<rz) {akt=akt+1; feld="F"; indexNr=sf;}
        
        // Builds a 29-character prefix from fields of the record; after the macro number, three
        // record characters, the type letter and columns 40-42 are added, the field text starts at
        // position 38.
        c =new StringBuffer()
    		.append((ebusmain.__strnum(rz-indexNr,2,0,"","",0,0)))
           .append(b.substring(3,5))
           .append(b.substring(33,38))
           .append("NN")
           .append(b.substring(38,40))
           .append("    ").append( feld).append( b.substring(2,5))
           .append( "        ").toString();
        
        // A non-blank macro name in columns 42-74 must match an entry of macroNames, and its
        // position, formatted in three places, becomes the macro number; otherwise 000 is used,
        // and an unknown name gives code 5.
        feld=EbusStatic.__loeblank(b.substring(42,74));
        macroNr="000";
        if (!feld.equals("")) {
          found = 0;
          for (int macron=1; macron<macroNames.length; macron++) {
            macroName = macroNames[macron];
            if (feld.equals(macroName)) {
              found = macron;
              macroNr = ebusmain.__strnum(macron,3,0,"","",0,0);
              break;
            }
          }
          if (found==0) {
            ebus.e_errortext=
            ebus.getString("Macro nicht vorhanden")+
                                    ": "+feld;
            in.close();
            return fehlerMeldung(5);
          }
        }
        feld = c+macroNr+b.substring(77,80);   //Zeile bis zum Feldtyp

        //Zeileninformationen:
        text=(String)lines.elementAt(rz-akt-1);
        // Adding 2 skips the three-character prefix that replaced the type digit, so the text
        // starts at position rs of the raw record.
        text = text.substring(rs+2);
        
        // The first character of the text picks the type letter: & gives A, ^ gives D, and
        // anything else gives N.
        if (text.charAt(0)=='&') {
          feld = new StringBuffer().append(feld).append("A").toString(); 
        }
        else 
        if (text.charAt(0)=='^') {
          feld = new StringBuffer().append(feld).append("D").toString(); 
          }
        else {
          feld = new StringBuffer().append(feld).append("N").toString();
        }

        fields = new StringBuffer().append(feld).append(b.substring(40,42)).append(text).toString();

        //Attribute: bis zum rk-ten Attributzeichen uebernehmen
        anzattr=0;
        // Scans from position 38 and stops one past the rk-th attribute character, so the text is
        // kept up to that marker; with rk=3 and text "$$$ abc", feld ends after the third $.
        for (start=38; anzattr<rk && start<fields.length(); start++) {
          if (fields.charAt(start)=='$' ||
              fields.charAt(start)=='#' ||
              fields.charAt(start)=='&' ||
              fields.charAt(start)=='^') { 
            anzattr++;
          }
        }
        feld = fields.substring(0,start);

        // Lage und Größe:
        if (!b.substring(80,104).equals("               00000000N")) {
           feld = EbusStatic.__loeblank(new StringBuffer().append(feld).append(" ")
                  .append(b.substring(95,104))
                  .append(b.substring(80,95)).toString());
        }

        //Feldattribut pruefen:
        if (feld.charAt(38)=='$' || feld.charAt(38)=='#' ||
            feld.charAt(38)=='&' || feld.charAt(38)=='^') {;}
        else {
          ebus.e_errortext=
          ebus.getString("Feldattribut ist fehlerhaft")+
                                  ": "+b;
          in.close();
          return fehlerMeldung(6);
        }
        
       
        // The table name from columns 5-13 and the field name from 13-33 are joined as
        // TABLE.FIELD, or just FIELD when there is no table.
        fields = EbusStatic.__loeblank(b.substring(5,5+8));         //Tabelle
        c = fields;
        if (!c.equals("")) c = new StringBuffer().append(c).append(".").toString(); 
        b = EbusStatic.__loeblank(b.substring(13,33)); //Feld
        c = c + b;
        
        if (c.equals("PAGE") || c.equals("LINES") ||  //Einige Systemvariablen werden
          c.equals("DATE$") ||                        //als Kommandovariablen interpretiert
          c.equals("DATEG$") || c.equals("DATEG8$") ||
          c.equals("TIME$"))  {
          // Character 11 of the attribute string, copied from record column 38, becomes O.
          feld=new StringBuffer().append(feld.substring(0,11)).append(Character.toString('O'))
				  .append(feld.substring(12)).toString();
          }
        
        report.addAttribut(feld,c);       //Attribute
        
        
        // A table name means an index file field: when __fieldvalueAlpha leaves ok1 at -1, code 7
        // is returned if no index file has that name, and code 8 otherwise.
        if (!fields.equals("")) {  //Indexverwendung ?
		    ebusmain.__fieldvalueAlpha(fields,b);
		    if (ebusmain.ok1 == -1) {
              //zu untersuchen ist, ob die Feldbezeichnung ein Indexfeld
              rs=0;
		      for (rz=0; rz<ebusmain.indexFiles.size(); rz++) {
		        idatei = (EbusIndexFile)ebusmain.indexFiles.elementAt(rz);
                if (fields.equals(idatei.dateiname)) {rs=1; break;}
              }
              if (rs==0) {
                ebus.e_errortext= 
                ebus.getString("Indexdatei wird im Programm nicht verwendet")+": "+fields;
                in.close();
                return fehlerMeldung(7);
              }
              ebus.e_errortext= 
              ebus.getString("Indexdateifeld nicht vorhanden")+": "+fields+"."+b;
              in.close();
              return fehlerMeldung(8);
            }
        }
        else
        if (!b.equals("PAGE") && !b.equals("LINES") &&  //Einige Systemvariablen werden
                               !b.equals("DATE$") &&    //als Kommandovariablen interpretiert
                               !b.equals("DATEG$") && !b.equals("DATEG8$") &&
                               !b.equals("TIME$"))  {
          //Hilfsvariable ermitteln
          rs=0;
          c="";
          // A subscript such as (1,2) is split off before the name is searched in varNames.
          start=b.indexOf('(');
          if (start>0) {
            c=b.substring(start);
            b=b.substring(0,start);
          }
          for (rz=1; rz<varNames.length; rz++) {
            fields=EbusStatic.substr(varNames[rz],";",1);
            if (fields.equals(b)) {rs=anzb;break;};
          } //for rz
          // rs is nonzero only when a name matched, and rz then still points at that entry.
          if (rs!=0) { //gefunden
            if (!c.equals("")) {
              rk=EbusStatic.__instcount(varNames[rz],"[");
              // The declaration's count of [ must equal the subscript's ( plus commas, so A(1,2)
              // needs two.
              rzk=EbusStatic.__instcount(c,"(")+EbusStatic.__instcount(c,",");
              if (rk!=rzk) {
                ebus.e_errortext=
                ebus.getString("Dimensionierung fehlerhaft bei Variable")+
                ": "+b;
                in.close();
                return fehlerMeldung(11);
              } 
            } 
          } //if gefunden
          if (rs==0) {
            ebus.e_errortext=
            ebus.getString("Hilfsvariable nicht vorhanden")
                                    +": "+b;
            in.close();
            return fehlerMeldung(9);
          } 
        } 
      }  //Variablen durchgegangen
        
      in.close();
    }  //try

    catch (Exception e) {
      // Any exception while reading, including a record shorter than the fixed columns, is
      // reported with code 3 after the reader is closed.
      ebus.setErrorText(e);
      ebus.exception(e);
      try {in.close();} catch (Exception e2) {}
      return fehlerMeldung(3);
    }
  
    // A given index file name must be in ebusmain.indexFiles (code 7 otherwise), and keyNr must be
    // below its anzahl_keys (code 10 otherwise); without a name, the report starts with no index
    // file.
    indexNr = 0;
    if (!index_dateiname.equals("")) {
      for (int run=0; run<ebusmain.indexFiles.size(); run++) {
        idatei = (EbusIndexFile)ebusmain.indexFiles.elementAt(run);
        if (index_dateiname.equals(idatei.dateiname)) {indexNr=1; break;}
      }
      if (indexNr==0) {
        ebus.e_errortext= 
        ebus.getString("Indexdatei wird im Programm nicht verwendet")+": "+index_dateiname;
        return fehlerMeldung(7);
      }
      if (keyNr >= idatei.anzahl_keys) {
        ebus.e_errortext= 
        ebus.getString("Indexdateischl\u00fcssel nicht vorhanden")+": "+keyNr;
        return fehlerMeldung(10);
      }
    } else {
      idatei=null;
    }

    report.start("",idatei,keyNr,this.descending);

	return return_code;
  }
} //EbusExtReport
