import java.util.Vector;

/**
 * Class for dynamically building the select lists
 *
 */


public class EbusSelect {
   private Ebus          ebus;        //vom Client
   private EbusMain      ebusmain;    //vom Client

   private Object        programm;
   private EbusSelect    ebusSelect;

   private int     indexInSelects=0; //Index in Vektor selects
   private EbusDatenSatz  sich_datensatz=null;   //Aktuelle Felder des Hauptfensters

   //select_CreateList:
   private int 	  unterprogNr;
   private int 	  select_ymax;
   private int 	  select_xmax;
   private int 	  eb_border;
   private int 	  ascending_fl;
   private String checkboxchar;
   private int 	  warten;
   private int	  exitmacro;
   private int	  splithandle;

   //EbusQselRead
   private int	  typ;
   private int	  idateiNr;
   private EbusIndexFile idatei;
   private int    keyNr;
   private int	  gleich;
   private String ueberschrift;
   private String spaltenUeberschrift;
   private int    farbeSpaltenUeberschrift;
   private String farbenSpaltenUeb;
   private String bildzeichen;
   private int    anzeigeart;
    private int	   markierfeld;
    private int    markierfarbe;
   private String felder; //Felddefinitionen, getrennt durch ';': Feldnummer bzw. Typ, weitere Werte durch ','
                          //Typ=-1:virtuelles Feld: 2. Wert = Indexdatei, 3. Wert = Feldnummer
                          //Typ=-2:Text aus den weiteren Werten
                          //Typ=-3:Inhalt einer Variablen
   private int 	  anzahl_felder=0;
   private String trennzeichen="";
   private String farbzeichen="";
   //Synchronisation
   private           boolean beendet=false;
   private           Object beendet_sync = new Object(); //benutzt bei wait-notify

   //Tabelle:
   private  String[] tabelle=null;
   private  int maxZeilen=0;
   private  EbusIndexPointer[] pointer=null;
   private  byte[][] datensatz=null;
   private  String spaltenBreiten="";
   private  String feldtypen="";

   private  byte[] gleichkey;
   private  String gleichSearchString="";

   //Synchronisation
   private            Object syncObject=new Object();

   //Ergebnis des zuletzt gestarteten Macros:
   private EbusMacroRetcode macroRetcode=null;



 /**Konstruktor
  */
 public EbusSelect(Ebus ebus_, EbusMain ebusmain_,
		   Object programm_, //object, in dessen Klasse das Macro gestartet wurde
		   int unterprogNr_,
		   int select_ymax_, int select_xmax_, int eb_border_, int ascending_fl_, String checkboxchar_,
		   int warten_, int exitmacro_, int splithandle_,
		   int typ_,
		   int idateiNr_, EbusIndexFile idatei_, int keyNr_,
		   int gleich_,
		   String ueberschrift_, String spaltenUeberschrift_, int farbeSpaltenUeberschrift_, String farbenSpaltenUeb_,
		   String bildzeichen_, int anzeigeart_,
		   int markierfeld_, int markierfarbe_,
		   String felder_
  		  ){

    ebus=ebus_;
    ebusmain=ebusmain_;

    programm=programm_;
    ebusSelect=this;

    unterprogNr=unterprogNr_;
    select_ymax=select_ymax_;
    select_xmax=select_xmax_;
    eb_border=eb_border_;
    ascending_fl=ascending_fl_;
    checkboxchar=checkboxchar_;
    warten=warten_;
    exitmacro=exitmacro_;
    splithandle=splithandle_;


    typ=typ_;
    idateiNr=idateiNr_;
    idatei=idatei_;
    keyNr=keyNr_;
    gleich=gleich_;

    ueberschrift=ueberschrift_;
    farbeSpaltenUeberschrift=farbeSpaltenUeberschrift_;
    farbenSpaltenUeb=farbenSpaltenUeb_;
    bildzeichen=bildzeichen_;

    anzeigeart=anzeigeart_;
    markierfeld=markierfeld_;
    markierfarbe=markierfarbe_;

    felder=felder_;


    //Parameter fertig:

    //Feldparameter
    anzahl_felder=EbusStatic.__instcount(felder, ";")+1;
    // Four control characters used as markers inside table strings: index 0 separates columns, 1
    // flags a numeric column header, 2 flags a date column header, 3 flags a row whose mark field
    // is filled. farbzeichen (chr 5) comes before a colour code.
    trennzeichen=ebusmain.__chr(1)+ebusmain.__chr(2)+ebusmain.__chr(3)+ebusmain.__chr(4);
    farbzeichen=ebusmain.__chr(5);



    //Vergleichskey erzeugen:
    //Eintragen in gleichkey:
    gleichkey=new byte[idatei.key[keyNr].laenge_i1];
    // The prefix length cannot exceed the key length, because only that many key bytes are
    // compared against gleichkey when reading.
    if(gleich>idatei.key[keyNr].laenge) gleich=idatei.key[keyNr].laenge;

    //Key aus den aktuellen Feldern aufbauen:
    idatei.key[keyNr].keyAufbauen(0, true);

    //Key eintragen:
    for (int i=0;i<idatei.key[keyNr].laenge_i1;i++)
      gleichkey[i]=idatei.key[keyNr].key[i];

    //Suchstring aus den Keyfeldern
    if(gleich>0){
      for (int i=0;i<idatei.key[keyNr].keyfeld_anz;i++)
	gleichSearchString+=idatei.feldwert[idatei.key[keyNr].keyfelder[i]];
      // Keeps the first gleich characters of the key fields. Quickselect puts this prefix in front
      // of the typed text, so the search stays within the fixed key range.
      gleichSearchString=gleichSearchString.substring(0, gleich);
    }

    //Nur ein Zeichen als Checkbox-Zeichen:
    if(checkboxchar.length()>1)
      checkboxchar=checkboxchar.substring(0, 1);


    //String vorbereiten:
    if(spaltenUeberschrift_.length()>0 && spaltenUeberschrift_.charAt(0)==';')
      spaltenUeberschrift_=spaltenUeberschrift_.substring(1);
    feldtypen="";
    spaltenUeberschrift="";

    //sich_datensatz mit aktuellen Datenfeldern füllen
    idatei.datensatzErzeugen();
    // A copy of the calling window's fields, restored by start() when nothing was read or the list
    // was left with retcode 0.
    sich_datensatz=idatei.datensatz.kopie();

    //SpaltenUeberschrift und Felder umbauen:
    String temp;
    String Ueberschrift;
    int felddefType;
    String trenner=trennzeichen.substring(0,1);

    // Field definitions and column headers are both 1-based ';' lists, matched by position. Every
    // column adds one entry plus a separator to feldtypen: "type,length,decimals" for data fields,
    // and text or nothing for special fields.
    for (int i=1;i<=anzahl_felder;i++){
      temp=EbusStatic.substr(felder, ";", i);
      felddefType=ebusmain.__atoi(EbusStatic.substr(temp, ",", 1));

      Ueberschrift=EbusStatic.substr(spaltenUeberschrift_, ";", i);
      if(felddefType<=0 && felddefType!=-1){
	// A special field adds text to feldtypen only when its third value is zero. Otherwise its
	// entry is just the separator.
	if(ebusmain.__atod(EbusStatic.substr(temp, ",", 3))==0){
	  switch(felddefType){
	  case -3: //Variable:
	    int varNr=ebusmain.__atoi(EbusStatic.substr(temp, ",", 2));
	    String varInhalt="";
	    if(unterprogNr==0){
	      //aufrufendes Programm
	      varInhalt=(String)ebusmain.getVar(varNr);
	    }else{
	      Vector unterprogramme=ebusmain.unterprogramme;
	      if(unterprogNr<unterprogramme.size()){
		EbusSubProg unterprog=(EbusSubProg)unterprogramme.elementAt(unterprogNr);
		varInhalt=(String)unterprog.prog.getVar(varNr);
	      }else{
		varInhalt="";
	      }
	    }
	    feldtypen+=varInhalt;
	    break;
	  case -2: //Text aus den Parametern
	    int anzParam=EbusStatic.__instcount(temp, ",");
	    ebusmain.__atod(EbusStatic.substr(temp, ",", anzParam+1));
	    String param="";
	    // Takes values 2 to anzParam and leaves out the last one. For example "-2,Ab,cd,0" has
	    // three commas, so this yields "Abcd".
	    for(int j=1;j<anzParam;j++){
	      param+=EbusStatic.substr(temp, ",", j+1);
	    }
	    feldtypen+=param;
	    break;
	  default :
	    //ignorieren
	  }
	}

	feldtypen+=trenner;

      }else{
	EbusIndexFile feld_file=null;

	if(felddefType==-1){
	  //Indexfeld
	  felddefType=ebusmain.__atoi(EbusStatic.substr(temp, ",", 3));
	  int OtherFnr=ebusmain.__atoi(EbusStatic.substr(temp, ",", 2));
	  // The file number in a virtual field definition is 1-based, while indexFiles is 0-based.
	  feld_file=(EbusIndexFile) ebusmain.indexFiles.elementAt(OtherFnr-1);
	}else{
	  //normales Feld
	  feld_file=idatei;
	}

	feldtypen+=(Character.toString(feld_file.feldtyp[felddefType]) + "," +
		    feld_file.feldlaenge[felddefType] + "," + feld_file.feldnks[felddefType] +
		    trenner);
	if(feld_file.feldtyp[felddefType]=='D'){
	  Ueberschrift=trennzeichen.substring(2,3) + Ueberschrift;
	}
	if(feld_file.feldtyp[felddefType]=='N' || feld_file.feldtyp[felddefType]=='P'){
	  Ueberschrift=trennzeichen.substring(1,2) + Ueberschrift;
	}
      } //Ende normales Feld
      temp=""; //Farbe:
      // A colour is added only when the entry is not blank, and it is then marked by farbzeichen.
      if(!(temp=EbusStatic.__loeblank(EbusStatic.substr(farbenSpaltenUeb, ";", i))).equals(""))
	temp=farbzeichen + temp;
      spaltenUeberschrift+=temp + Ueberschrift;
      if(i<anzahl_felder)
	spaltenUeberschrift+=trennzeichen.substring(0,1);
    }


 }//Ende Konstruktor


 /**Abbrechen der Liste
  */
 public void beenden(){
   // The flag is set under the same lock that start() checks before waiting. A call made before
   // start() begins waiting is therefore not lost.
   synchronized(beendet_sync){
     beendet=true;
     beendet_sync.notify();
   }
 }


 /**eintragen am richtigen Platz einer Tabelle einer Zeile
  * param[in] zeile: das wievielte Element
  */
 public void eintragenTabelle(String[] tab, int zeile){

   String feldWert;
   String feld;
   int feldnr,feldnr1; //Standard-/virtuelle Feldnummer
   EbusIndexFile ifile; //Indexfile des Feldes
   int i;

   tab[zeile]="";

   //Farben:
   ifile=idatei;
   // The first ';' entry of eb_sel_color is the default colour. It is accepted only as one
   // non-zero digit or as '-' plus a non-zero digit. Anything else becomes "0".
   String eb_sel_color_std=EbusStatic.substr(ebusmain.eb_sel_color, ";", 1);
   //Richtige Farbe suchen:
   if(eb_sel_color_std.length()==1 && ebusmain.__atoi(eb_sel_color_std)!=0){//Std-Farbe vorhanden?
     ;//OK
   } else {
     if(eb_sel_color_std.length()==2 && eb_sel_color_std.charAt(0)=='-' && ebusmain.__atoi(eb_sel_color_std)!=0){//Std-Farbe vorhanden?
       ;//OK
     } else {
       //Std-Farbe nicht vorhanden, daher umsetzen:
       eb_sel_color_std="0";
     }
   } //Farben korrekt bestimmt

   // Column i takes its colour from entry i+1 of eb_sel_color and falls back to the default.
   for (i=1;i<=anzahl_felder;i++){

     feld=EbusStatic.substr(felder, ";", i);
     feldnr=ebusmain.__atoi(EbusStatic.substr(feld, ",", 1));
     feldnr1=feldnr;

     if(feldnr>0 || feldnr==-1){

       //virtuelles Feld => Indexfile wechseln
       if(feldnr==-1){
	 feldnr=ebusmain.__atoi(EbusStatic.substr(feld, ",", 3));
	 int OtherFnr=ebusmain.__atoi(EbusStatic.substr(feld, ",", 2));
	 ifile=(EbusIndexFile) ebusmain.indexFiles.elementAt(OtherFnr-1);
       } else {
	 ifile=idatei;
       }

       feldWert=EbusStatic.__loeblank(ifile.feldwert[feldnr]);

       //Datum:
       if(ifile.feldtyp[feldnr]=='D')
	 feldWert=ebusmain.__strdate(ebusmain.__atoi(feldWert), 0);

       //Zahlenformatierung: (führende Nullen abziehen und Punkte einsetzen)
       if(ifile.feldtyp[feldnr]=='N' || ifile.feldtyp[feldnr]=='P') {
         //Führende Nullen wegstreichen:
         if (feldWert.charAt(0) == '-') {
           // Strips zeros after a minus sign but keeps at least one digit, so "-007" becomes "-7".
           while (feldWert.length() > 2 && feldWert.charAt(1) == '0') {
               feldWert = "-" + feldWert.substring(2);
           }
         }
         else {
           // Keeps at least one digit, so "000" becomes "0".
           while (feldWert.length() > 1 && feldWert.charAt(0) == '0') {
               feldWert = feldWert.substring(1);
           }
         }

         //Punkt einfügen
         if (ifile.feldnks[feldnr] > 0) {
           // Pads with zeros until there is at least one integer digit. For example, with 2
           // decimals "5" becomes "005", which is shown as "0.05".
           int vz = (feldWert.charAt(0) == '-') ? 1 : 0;
           while (feldWert.length() - vz <= ifile.feldnks[feldnr]) {
               feldWert = feldWert.substring(0, vz) + "0" + feldWert.substring(vz);
           }
           int nkst = feldWert.length() - ifile.feldnks[feldnr];
             feldWert = feldWert.substring(0, nkst) + Character.toString(ebusmain.dezimal_punkt) + feldWert.substring(nkst);

             //Tausender-Punkt
             //Ist Vorzeichen vorhanden?
             int zeichenAnz = 0;
             if (feldWert.charAt(0) == '-') {
               zeichenAnz = 1;
             } else {
               zeichenAnz = 0;
             }
             // Counts the thousands separators in the integer part, leaving out any sign. If that
             // part is an exact multiple of 3 digits, one fewer is needed. For example "123456.78"
             // gives 2, minus 1, so it becomes "123,456.78".
             int punkte = (nkst - zeichenAnz) / 3;

             if (punkte * 3 == (nkst - zeichenAnz)) {
               punkte -= 1;
             }
             int anfang = nkst - (punkte * 3);

             for (int j = 1; j <= punkte; j++) {
               feldWert = feldWert.substring(0, anfang) + Character.toString(ebusmain.tausender_punkt) + feldWert.substring(anfang);
               // Moves 4 places because each inserted separator shifts the next group by one.
               // Thousands separators are only added when the field has decimals.
               anfang += 4;
             }
	 }
       } //ENDE Tausender
     } else {
       //Sonderfelder:
       feldWert="";
       switch(feldnr1){
       case -3: { //Variable:
	 int varNr=ebusmain.__atoi(EbusStatic.substr(feld, ",", 2));
	 if(unterprogNr==0){
	   feldWert=(String)ebusmain.getVar(varNr);
	 }else{
	   Vector unterprogramme=ebusmain.unterprogramme;
	   if(unterprogNr<unterprogramme.size()){
	     EbusSubProg unterprog=(EbusSubProg)unterprogramme.elementAt(unterprogNr);
	     feldWert=(String)unterprog.prog.getVar(varNr);
	   }
	 }
	 break;
       }
       case -2: { //Text aus den Parametern:
	 int anzParam=EbusStatic.__instcount(feld, ",");
	 for(int j=1;j<anzParam;j++){
	   feldWert+=EbusStatic.substr(feld, ",", j+1);
	 }
	 break;
       }
       default:
	 break;
       }
     } //Ende Sonderfelder

     //Fehlertest SQL
     if(ebusmain.ok1==1901) feldWert="???";

     String eb_sel_color=EbusStatic.substr(ebusmain.eb_sel_color, ";", i+1);
     if(eb_sel_color.length()==1 && ebusmain.__atoi(eb_sel_color)!=0){
       ;//OK
     } else {
       if(eb_sel_color.length()==2 && eb_sel_color.charAt(0)=='-' && ebusmain.__atoi(eb_sel_color)!=0){
	 ;//OK
       } else {
	 //Farbe nicht vorhanden, daher umsetzen:
	 eb_sel_color=eb_sel_color_std;
       }
     } //Farben korrekt bestimmt

     //Markierfeld?
     if(feldnr1==markierfeld && ebusmain.__isspace(feldWert)==0)
       tab[zeile]=trennzeichen.substring(3,4) + tab[zeile];

     //Farbe?
     if(eb_sel_color.length()!=0){
       feldWert=farbzeichen + eb_sel_color + feldWert;
     }

     tab[zeile]+=feldWert;

     if(i<anzahl_felder)
       tab[zeile]+=trennzeichen.substring(0,1);
   }
 }



 /**Eingabe eines Befehls über Menu; liefere, falls notwendig, Element der Tabelle zurück
  * param[in] modus:
  *   -2: Seite hoch
  *    1: Zeile runter
  *   -1: Zeile hoch
  *    2: Seite runter
  *   10: Zeilen neu aufbauen (Macro select_a)
  *   11: Gotodesired
  *   12: akt_from
  *   20: quickselect
  *   25: Funktion holoderschicke
  * ret: Tabelle bzw. neue Zeile, null wenn nichts gelesen wurde
  */
 public String[] getSelect(int modus, String quicksel){
   // tabelle, pointer and datensatz are 1-based and index 0 is unused. pointer[1] is the top row
   // and pointer[maxZeilen] the bottom row.
   synchronized(syncObject){

     switch(modus){
     case -2: {
       int gelesen=lesenDatensaetze(0, pointer[1], -1, maxZeilen, tabelle, -2, 1);
       if(gelesen<1) return null;
       // Reading backwards fills the page from the bottom. With maxZeilen 10 and 3 records read,
       // rows 8 to 10 are filled and pointer[8] is the earliest record. The page is then read
       // forward again from that record.
       if(gelesen<maxZeilen){
	 //Nicht genug Sätze davor: ab dem ersten gelesenen Satz neu lesen
	 int gelesen1;
	 synchronized(idatei.syncObject){
	   EbusIndexPointer temp_pointer=idatei.pointer.kopie();
	   int temp_lock_fl=ebusmain.lock_fl;
	   ebusmain.lock_fl=0;
	   idatei.selectZugriff=true;
	   int temp_readlock=idatei.readlock;
	   idatei.readlock=1;//exklusives Lesen
	   idatei.pointer=pointer[maxZeilen-gelesen+1].kopie();
	   if(!idatei.c_protokoll.equals("")){
	     for(int ii=0;ii<idatei.satzlaenge;ii++)
	       idatei.datensatz.daten[ii]=datensatz[maxZeilen-gelesen+1][ii];
	   }
	   idatei.reRead(keyNr, 0);
	   gelesen1=lesenDatensaetze(1, null, 1, maxZeilen, tabelle, -2, 1);
	   //Pointer wiederherstellen:
	   idatei.pointer=temp_pointer;
	   ebusmain.lock_fl=temp_lock_fl;
	   idatei.selectZugriff=false;
	   idatei.readlock=temp_readlock;
	 }
	 if(gelesen1<1) return null;
	 if(gelesen1<maxZeilen){
	   for(int i=gelesen1+1;i<=maxZeilen;i++){
	     tabelle[i]="";
	     // Unfilled rows are blanked and take the last valid pointer, so later scrolling continues
	     // from the last real row.
	     pointer[i]=pointer[gelesen1];
	   }
	 }
       }
       return tabelle;
     }

     case -1:
       String[] tab1=new String[2];
       // In single-line modes anzahl differs from maxZeilen. lesenDatensaetze then shifts pointer
       // and datensatz by one place and returns the new line in tab1[1].
       if(lesenDatensaetze(0, pointer[1], -1, 1, tab1, -1, 1)<1) return null;
       return tab1;
     case 1:
       String[] tab2=new String[2];
       if(lesenDatensaetze(0, pointer[maxZeilen], 1, 1, tab2, 1, 1)<1) return null;
       return tab2;
     case 2: {
       //Richtige Zeile suchen:
       int zeile=maxZeilen;
       while(zeile>0 && pointer[zeile]==null) zeile-=1;
       int gelesen=lesenDatensaetze(0, pointer[zeile], 1, maxZeilen, tabelle, 2, 1);
       if(gelesen<1)
	 return null;
       if(gelesen<maxZeilen){
	 for(int i=gelesen+1;i<=maxZeilen;i++){
	   tabelle[i]="";
	   pointer[i]=pointer[gelesen];
	 }
       }
       return tabelle;
     }

     // Reruns the row macro (event 93) on every filled row and formats the row again. The index
     // file pointer, lock_fl and readlock are saved first and restored afterwards.
     case 10: //Nutzerfunktion => s_select_a
       //sichern:
       synchronized(idatei.syncObject){
	 EbusIndexPointer temp_pointer=idatei.pointer.kopie();
	 int temp_lock_fl=ebusmain.lock_fl;
	 ebusmain.lock_fl=0;
	 idatei.selectZugriff=true;
	 int temp_readlock=idatei.readlock;
	 idatei.readlock=1;//exklusives Lesen

	 int select_a;
         // null: kein Macro fuer Ereignis 93 (z.B. Artikelauswahl)
         EbusOnEventData ev93=ebusmain.getOnEventMacro(93);
         select_a=ev93==null ? 0 : ev93.macroNummer;

	 for(int i=1;i<=maxZeilen;i++) if(!tabelle[i].equals("")){
	   idatei.pointer=pointer[i].kopie();
	   if(!idatei.c_protokoll.equals("")){
	     for(int ii=0;ii<idatei.satzlaenge;ii++) idatei.datensatz.daten[ii]=datensatz[i][ii];
	   }
	   idatei.reRead(keyNr, 0);
	   if(ebusmain.ok1==0 || ebusmain.ok1==1901){
	     //Nur bei vorhandenen oder nicht freigegebenen Sätzen:
	     ebusmain.eb_sel_color="";
	     if(select_a>0){
	       //rufe Macro select_a auf:
	       EbusMacroData box_data=new EbusMacroData(ebus, 0, -1, false);
	       try{
		 //Macro starten
		 if(unterprogNr==0){
		   macroRetcode=ebusmain.starteMacro(select_a, box_data);
		 }else{
		   Vector unterprogramme=ebusmain.unterprogramme;
		   if(unterprogNr<unterprogramme.size()){
		     EbusSubProg unterprog=(EbusSubProg)unterprogramme.elementAt(unterprogNr);
		     EbusProg programm_=unterprog.prog;
		     macroRetcode=programm_.starteMacro(select_a, box_data);
		   }
		 }

		 if(ebus.client!=null) //nur wegen des Formatierens:
		   ebus.verarbeite_macroretcode(macroRetcode);

	       }catch(Exception e){
		 ebusmain.exception(e);
		 ebusmain.eb_sel_color="";
	       }//try
	     }
	     //Format:
	     eintragenTabelle(tabelle, i);
	   }
	 }//Ende for

	 //Pointer wiederherstellen:
	 idatei.pointer=temp_pointer;
	 ebusmain.lock_fl=temp_lock_fl;
	 idatei.selectZugriff=false;
	 idatei.readlock=temp_readlock;
       } //synchronized
       return tabelle;
     case 11: {
       int gelesen=lesenDatensaetze(1, null, 1, maxZeilen, tabelle, 11, 1);
       if(gelesen<1) return null;
       if(gelesen<maxZeilen){
	 for(int i=gelesen+1;i<=maxZeilen;i++){
	   tabelle[i]="";
	   pointer[i]=pointer[gelesen];
	 }
       }
       return tabelle; //Ok
     }
     case 12:
       //aktuellen Satz sichern:
       synchronized(idatei.syncObject){
	 EbusIndexPointer temp_pointer=idatei.pointer.kopie();
	 int temp_lock_fl=ebusmain.lock_fl;
	 ebusmain.lock_fl=0;
	 idatei.selectZugriff=true;
	 int temp_readlock=idatei.readlock;
	 idatei.readlock=1;//exklusives Lesen

	 idatei.pointer=pointer[1].kopie();
	 if(!idatei.c_protokoll.equals("")){
	   for(int ii=0;ii<idatei.satzlaenge;ii++)
	     idatei.datensatz.daten[ii]=datensatz[1][ii]; //Datum eintragen
	 }
	 // Rereads the top row with a lock. If it still exists, the file steps one record back against
	 // reading direction, so the next forward read returns that row again.
	 idatei.reRead(keyNr, 1); //incl. Lock !

	 EbusIndexPointer pnt_akt; //Enthält den Anfangspointer
         if(ebusmain.ok1==0 || ebusmain.ok1==1901){
	   //Index-Satz ist vorhanden => einen Satz davor beginnen,
	   //damit er selbst wieder gelesen wird
	   if(ascending_fl==1) {
	     idatei.readPrevious(0, keyNr);
	   } else {
	     idatei.readNext(0, keyNr);
	   }
	   pnt_akt=idatei.pointer.kopie();
	 } else {
	   //Index-Satz nicht vorhanden (gelöscht) => ab dem gespeicherten Pointer lesen
	   pnt_akt=pointer[1];
	 }
	 int gelesen=lesenDatensaetze(0, pnt_akt, 1, maxZeilen, tabelle, 12, 1);
	 if(gelesen<1){
	   //Pointer wiederherstellen:
	   idatei.pointer=temp_pointer;
	   ebusmain.lock_fl=temp_lock_fl;
	   idatei.selectZugriff=false;
	   idatei.readlock=temp_readlock;
           return null;
	 }
	 if(gelesen<maxZeilen){
	   for(int i=gelesen+1;i<=maxZeilen;i++){
	     tabelle[i]="";
	     pointer[i]=pointer[gelesen];
	   }
	 }

	 //Pointer wiederherstellen:
	 idatei.pointer=temp_pointer;
	 ebusmain.lock_fl=temp_lock_fl;
	 idatei.selectZugriff=false;
	 idatei.readlock=temp_readlock;
       } //ENDE synchronized
       return tabelle; //Ok

     case 20: //quickselect
       //Daten vorbelegen:
       String wert=gleichSearchString + quicksel;
       int ii=0,ij=0;

       idatei.initialize();
       EbusIndexKey akt_key=idatei.key[keyNr];

       ii=-1;
       while(!wert.equals("")){
	 //Pos nach alte Pos (hinter key.keyfeld_anz) setzen:
	 ii++;
	 if(ii>=akt_key.keyfeld_anz){
	   wert="";
	   break;
	 }
	 //Feldlaenge
	 ij=idatei.feldlaenge[akt_key.keyfelder[ii]];
	 //Wert in Feld eintragen
	 if(idatei.feldtyp[akt_key.keyfelder[ii]]=='A'){
	   //Alpha => pad rechts:
	   while(wert.length()<ij) wert+=" ";
	 } else {
	   //Num => pad links:
	   while(wert.length()<ij) wert="0" + wert;
	 }
	 idatei.feldwert[akt_key.keyfelder[ii]]=wert.substring(0, ij);
	 //rechter Teil in wert zurückkopieren
	 wert=wert.substring(ij);
       } //for(alle datenfelder)
       //Datensatz wurde erzeugt , jetzt Lesen des Datensatzes
       int gelesen=lesenDatensaetze(1, null, 1, maxZeilen, tabelle, 20, 1);
       // If nothing matches, the unchanged table is returned, not null.
       if(gelesen<1)
         return tabelle;
       if(gelesen<maxZeilen){
	 for(int i=gelesen+1;i<=maxZeilen;i++){
	   tabelle[i]="";
	   pointer[i]=pointer[gelesen];
	 }
       }

       return tabelle;

       //ENDE 20

     case 25: //Funktion holoderschicke
       boolean erlen=true;
       ii=ebus.__atoi(quicksel); //Satz
       //Ist Satz vorhanden ?
       for(ij=0;ij<idatei.satzlaenge;ij++){
	 // A row filled entirely with '?' was read with status 1901 and has no record to load.
	 if(datensatz[ii][ij]!='?')
	   {erlen=false;break;}
       }

       if(erlen==true){
	 //kein Satz eingetragen, Fehler
	 ebusmain.ok1=1901;
	 ebusmain.ok2=0;
	 idatei.setErrortext();
	 return (String [])null;
       }else{
	 //Datensatz eintragen:
	 for(ij=0;ij<idatei.satzlaenge;ij++){
	   idatei.datensatz.daten[ij]=datensatz[ii][ij]; //Datum eintragen
	 }
	 idatei.holeFelder(idatei.datensatz.daten, true);//Entsperren

	 //Index-File auf "Nicht gelesen" setzen:
	 idatei.read(0, 1, 0, 1);
       }
     // Mode 25 falls through to here, so it returns null in every case.
     default:
       return null;//nichts zurückliefern
     }
   } //synchronized
 }//ENDE getSelect


 /**Lesen: Daten abhängig vom Pointer lesen
  * param[in] modus: 0 pointer existiert; 1: noch kein Pointer vorhanden
  * param[in] pointer: EbusIndexPointer - Startwert
  * param[in] richtung: 1 oder -1.(inkl. key & pointer)
  * param[in] anzahl: Anzahl zu lesender Datensaetze
  * param[in/out] ergebnis: Tabelle, in die die Zeilen eingetragen werden
  * param[in] aufrufer: Modus des Aufrufenden
  * param[in] lesemodus: Modus für Lesen (Index)
  * ret: Anzahl gelesener Datensätze
  */
 /** true when the first gleich key bytes of the record read equal those of the start key. */
 private boolean gleichPasst(){
   idatei.key[keyNr].keyAufbauen(0, true);
   for(int ii=0;ii<gleich;ii++)
     if(gleichkey[ii]!=idatei.key[keyNr].key[ii]) return false;
   return true;
 }

 private int lesenDatensaetze(int modus, EbusIndexPointer pointer, int richtung, int anzahl, String[] ergebnis, int aufrufer, int lesemodus){
   int lesen=0; int ii=0;
   int select_a;

   //Synchronisiere exklusiv mit Hauptprogramm:
   synchronized(idatei.syncObject){
     //sichern:
     EbusIndexPointer temp_pointer=idatei.pointer.kopie();
     int temp_lock_fl=ebusmain.lock_fl;
     ebusmain.lock_fl=0;
     idatei.selectZugriff=true;
     int temp_readlock=idatei.readlock;
     idatei.readlock=1;//exklusives Lesen
     Vector unterprogramme;
     EbusSubProg unterprog;

     //Zunaechst das Feld finden:
     if(modus==1){ //ist noch kein Pointer gespeichert
       if(ascending_fl==1){
	 // Positions on the first matching record, then steps one back so the first readNext in the
	 // loop returns it.
	 idatei.read(1, 0, keyNr, lesemodus);
	 // Start key behind the last record (e.g. 999999) or behind the gleich part: the list
	 // falls back to the last records before it, as the descending reading does.
	 boolean zurueckgelesen=false;
	 if(aufrufer!=20 && (ebusmain.ok1==1051 || (ebusmain.ok1==0 && gleich>0 && !gleichPasst()))){
	   int zurueck=0;
	   while(zurueck<=anzahl){
	     idatei.readPrevious(0, keyNr);
	     if((ebusmain.ok1!=0 && ebusmain.ok1!=1901) || (gleich>0 && !gleichPasst())) break;
	     zurueck++;
	   }
	   // the cursor stands before the first record to show (or at the start of the file)
	   ebusmain.ok1=zurueck>0 ? 0 : 1051;
	   zurueckgelesen=true;
	 }
	 if(ebusmain.ok1!=0 && (ebusmain.ok1!=1901 || aufrufer==20)){
	   //restore:
	   idatei.pointer=temp_pointer;
	   ebusmain.lock_fl=temp_lock_fl;
	   idatei.selectZugriff=false;
	   idatei.readlock=temp_readlock;
	   ebusmain.__nounlock(idateiNr, 0);
	   return 0;
	 }
	 //aktuelles Element direkt zurücklesen
	 if(!zurueckgelesen) idatei.readPrevious(0, keyNr);
       } else {
	 //Hole erstes Element:
	 idatei.key[keyNr].keyAufbauen(0, true);
	 idatei.key[keyNr].keySichernSelect();
	 idatei.read(1, 0, keyNr, lesemodus);
	 if(ebusmain.ok1==0){
	   // noch irgendein Element vorhanden
	   idatei.key[keyNr].keyAufbauen(0, true);
	   // A result of 1 means the record found lies beyond the saved start key, so one more record
	   // is skipped.
	   if(idatei.key[keyNr].vergleichenKeysSelect()==1){
	     //select_from überschritten.
	     idatei.readNext(0, keyNr);
	   }
	 }
       }
     } else {
       //Pointer gespeichert
       if(!idatei.c_protokoll.equals("")){
	 //Elemente müssen suchen:
	 if((ascending_fl==1 && richtung==1) || (ascending_fl==0 && richtung==-1)){
	   //suche größeres Element:
	   do {
	     if(idatei.key[0].keyVergleich(idatei.pointer.primkey, pointer.primkey, pointer.primkey.length)==0 &&
		idatei.key[keyNr].keyVergleich(idatei.pointer.aktkey, pointer.aktkey, pointer.aktkey.length)>=0) break;
	     idatei.readNext(0, keyNr);
	   }while(ebusmain.ok1==0 || ebusmain.ok1==1901);
	 }else{
	   //suche kleineres Element:
	   do{
	     if(idatei.key[0].keyVergleich(idatei.pointer.primkey, pointer.primkey, pointer.primkey.length)==0 &&
		idatei.key[keyNr].keyVergleich(idatei.pointer.aktkey, pointer.aktkey, pointer.aktkey.length)<=0) break;
	     idatei.readPrevious(0, keyNr);
	   }while(ebusmain.ok1==0 || ebusmain.ok1==1901);
	 } //ENDE große kleinere Elemente
       } else {
	 //Hauptfile:
	 idatei.pointer=pointer.kopie();
       }
     }

     //Alle Sätze durchgehen:
     lesen=0;
     while(lesen<anzahl){
       // null: kein Macro fuer Ereignis 93 (z.B. Artikelauswahl)
       EbusOnEventData ev93=ebusmain.getOnEventMacro(93);
       select_a=ev93==null ? 0 : ev93.macroNummer;
       //lese naechsten Datensatz:
       if((ascending_fl==1 && richtung==1) || (ascending_fl==0 && richtung==-1)){
	 idatei.readNext(0, keyNr);
	 if(ebusmain.ok1!=0 && ebusmain.ok1!=1901)
	   break;
       } else {
	 idatei.readPrevious(0, keyNr);
	 if((ebusmain.ok1!=0 && ebusmain.ok1!=1901))
	   break;
       }
       // Reading stops at the first record whose first gleich key bytes differ from gleichkey.
       // Rows with status 1901 are not checked.
       if(gleich>0 && ebusmain.ok1!=1901){
	 //key eintragen:
	 idatei.key[keyNr].keyAufbauen(0, true);
	 boolean erl=false;
	 for(ii=0;ii<gleich;ii++){
	   if(gleichkey[ii]!=idatei.key[keyNr].key[ii]){
	     erl=true;break;
	   }
	 }
	 if(erl==true){break;} //Key passt nicht mehr, abbrechen
       }

       ebusmain.eb_sel=1;
       ebusmain.eb_sel_color="";
       // The macro decides whether a row is shown. eb_sel stays 1 to keep it, 99 stops reading,
       // and an exception drops the row.
       if(select_a>0 && ebusmain.ok1!=1901){
	 //rufe Macro select_a auf:
	 EbusMacroData box_data=new EbusMacroData(ebus, 0, -1, false);
	 try{
	   //Macro starten
	   if(unterprogNr==0){
	     macroRetcode=ebusmain.starteMacro(select_a, box_data);
	   } else {
	     unterprogramme=ebusmain.unterprogramme;
	     if(unterprogNr<unterprogramme.size()){
	       unterprog=(EbusSubProg)unterprogramme.elementAt(unterprogNr);
	       EbusProg programm_=unterprog.prog;
	       macroRetcode=programm_.starteMacro(select_a, box_data);
	     }
	   }

	   if(ebus.client!=null) //nur wegen Formatierung:
	     ebus.verarbeite_macroretcode(macroRetcode);

	   if(ebusmain.eb_sel==99) //Bis zum letzten Element gescrollt
	     break;
	 }catch(Exception e){
	   ebusmain.exception(e);
	   ebusmain.eb_sel=0;
	 }//try
       }
       if(ebusmain.eb_sel==1){
	 lesen+=1;
	 //Index eintragen:
	 ii=0;//Das wievielte Element (1..) der Liste wird es ii
	 // A full page is placed directly: forward from the top, backward from the bottom. A single
	 // line scrolls the existing pointers and records by one place, and the new row goes to the
	 // freed end.
	 if(anzahl==maxZeilen){
	   if(richtung==1)
	     this.pointer[lesen]=idatei.pointer.kopie();
	   else
	     this.pointer[anzahl-lesen+1]=idatei.pointer.kopie();
	 }else{
	   //Liste bis zum Anschlag vergroessern:
	   if(richtung==1){
	     for(int iii=1;iii<maxZeilen;iii++){
	       this.pointer[iii]=this.pointer[iii+1];
	       for(int jjj=0;jjj<idatei.satzlaenge;jjj++)
		 datensatz[iii][jjj]=datensatz[iii+1][jjj]; //Datum eintragen
	     }
	     this.pointer[maxZeilen]=idatei.pointer.kopie();
	     ii=maxZeilen;
	   }else{
	     for(int iii=maxZeilen;iii>1;iii--){
	       this.pointer[iii]=this.pointer[iii-1];
	       for(int jjj=0;jjj<idatei.satzlaenge;jjj++)
		 datensatz[iii][jjj]=datensatz[iii-1][jjj]; //Datum eintragen
	     }
	     this.pointer[1]=idatei.pointer.kopie();
	     ii=1;
	   }
	 }

	 //Format:
	 if(richtung==1){
	   eintragenTabelle(ergebnis, lesen);
	   if(anzahl==maxZeilen) ii=lesen;
	 } else {
	   eintragenTabelle(ergebnis, anzahl-lesen+1);
	   if(anzahl==maxZeilen) ii=anzahl-lesen+1;
	 }

	 //Datensatzfelder eintragen:
	 for(int iii=0;iii<idatei.satzlaenge;iii++){
	   // Marks the row as unloadable, which readSelect, start and mode 25 test for.
	   if(ebusmain.ok1==1901)
	     datensatz[ii][iii]='?'; //Alles auf '?' (Datum löschen)
	   else
	     datensatz[ii][iii]=idatei.datensatz.daten[iii]; //Datum eintragen
	 }
       }//Ende if (eb_sel==1)
     }//Ende Liste Lesen

     //Wenn Hauptfile: Pointer wiederherstellen
     if(idatei.c_protokoll.equals(""))
       idatei.pointer=temp_pointer;

     ebusmain.lock_fl=temp_lock_fl;
     idatei.selectZugriff=false;
     idatei.readlock=temp_readlock;
     if(lesen==0 && aufrufer==20 && idatei.c_protokoll.equals(""))
       //Pointer ebenfalls wieder herstellen:
       idatei.pointer=temp_pointer;
     ebusmain.__nounlock(idateiNr, 0);
     return lesen;
   } //Ende synch mit Hauptprog
 }


 /**Lesen eines einzelnen Datensatzes=Auswahl:
  * param[in] zeile: welcher Pointer in der Liste der zu lesende war
  * Freigabe des Datensatzes nach dem Exit.
  */
 public void readSelect (int zeile, boolean lock){
   int ii=0;
   //Synchronisation mit Hauptprog und anderen Liste:
   synchronized(syncObject){
     //Prüfen, ob Satz gelöscht wurde:
     boolean erl=true;
     for(ii=0;ii<idatei.satzlaenge;ii++){
       if(datensatz[zeile][ii]!='?')
	 {erl=false;break;}
     }

     if(erl==true){
       //kein Satz eingetragen, Fehler
       ebusmain.ok1=1901;
       ebusmain.ok2=0;
       idatei.setErrortext();
       return;
     }else{
       //sichern:
       EbusIndexPointer temp_pointer=idatei.pointer.kopie();

       //Datensatz fuer read:
       for(ii=0;ii<idatei.satzlaenge;ii++){
	 idatei.datensatz.daten[ii]=datensatz[zeile][ii]; //Datum eintragen
       }

       //Index-File auf "Nicht gelesen" setzen:
       idatei.holeFelder(idatei.datensatz.daten, true);//Entsperren
       idatei.read(0, 1, 0, 0);

       //unlocken:
       if(lock==true) ebusmain.__nounlock(idateiNr, 0);

       //Pointer wiederherstellen:
       idatei.pointer=temp_pointer;
     }
   }
 }//ende readSelect


 /**
  * Editieren einer Selectauswahl
  *
  * Liefert die Taste, mit der die Eingabe beendet wurde, und traegt den neuen Wert in das Feld ein.
  * Anderenfalls wird "" zurueckgeliefert.
  *
  * @param[in] komponente: Javakomponente, auf welche sich das editSelect bezieht
  * @param[in] relx: (Relative) Position des Feldes: Spalte
  * @param[in] rely: (Relative) Position des Feldes: Zeile
  * @param[in] dateiNr: Relative Dateinummer
  * @param[in] index: Feldnummer
  */
 public String seledit(Object komponente, int relx, int rely, int dateiNr_, int index_){
   String formatstr="";
   int seledit_feld_abs=0; //Der wievielte Eintrag des gesamten Feldes
   int ii;

   //Prüfen, ob das richtige File und richtige Feld:
   if(dateiNr_!=idateiNr)
     return "";


   //Sind wir da?
   for(ii=1;ii<=anzahl_felder;ii++){
     // Finds the column of field index_, 1-based. Edits to fields not shown in the list are
     // refused with "".
     if(ebusmain.__atoi(EbusStatic.substr(EbusStatic.substr(felder, ";", ii), ",", 1))==index_){
       seledit_feld_abs=ii;
       break;
     }
   }

   if(seledit_feld_abs==0)
     return "";


   String feldtyp;
   // Packed fields are edited with the numeric format.
   if(idatei.feldtyp[index_]=='P') feldtyp="N";
   else feldtyp=Character.toString(idatei.feldtyp[index_]);


   formatstr=feldtyp + "," + 
     ebusmain.__str(0, idatei.feldlaenge[index_]) + "," +
     ebusmain.__str(0, idatei.feldnks[index_]) + ",1";
   seledit_feld_abs+=-1;

   // The field value is written back only when the edit returns 0. It is then padded to the field
   // length and, for numbers, to the field's decimals.
   if(ebusmain.__selaedit(2, komponente, relx, rely, //2: nur Editiere Feld
			  ebusmain.__str(0, seledit_feld_abs+1),
			  formatstr,
                          ebusmain.dezimal_punkt_str,
			  0, //Kein getListNr
			  -1, //Initial: kein Button
			  0,//Kein CallMacro
			  0//Kein Pin
			  )==0 //ende selaedit
       ){
     //Feld geändert - bereinigen:
     if(idatei.feldtyp[index_]=='A'){
       idatei.feldwert[index_]=
	 ebusmain.__dalpha(ebusmain.seledit_wert, idatei.feldlaenge[index_]);
     }
     else{
       idatei.feldwert[index_]=
	 ebusmain.__dnum(ebusmain.seledit_wert, idatei.feldlaenge[index_], idatei.feldnks[index_]);
     }
     return ebusmain.seledit_taste;
   }
   return "";
 }


 /**Start der Liste: Gebe Tabelle aus, Abbruch erst nach Exit
  * ret: 1: Satz ausgewählt, 0: ESC bzw. ohne Warten, -1: kein Satz gelesen / Satz gelöscht
  */
 public int start(){
   //Größe der Tabelle bestimmen:
   int i, ii;

   // Visible rows come from the window, minus one if there is a column header. select_ymax, when
   // set, overrides both.
   maxZeilen=ebusmain.selectaGetMaxZeilen(ebusmain.wy, splithandle);
   if(spaltenUeberschrift.length()>0)
     maxZeilen-=1; //Wenn Überschrift: eine Zeile weniger
   if(select_ymax>0)
     maxZeilen=select_ymax;

   // One extra element, because every table is 1-based.
   tabelle=new String[maxZeilen+1];
   pointer=new EbusIndexPointer[maxZeilen+1];
   datensatz=new byte[maxZeilen+1][];
   for(i=1;i<=maxZeilen;i++){
     tabelle[i]="";
     datensatz[i]=new byte[idatei.satzlaenge];
   }

   // The position in ebusmain.selects is passed to the display so that commands can be routed back
   // to this list.
   ebusmain.selects.add(ebusSelect);
   indexInSelects=ebusmain.selects.size() - 1;

   if(lesenDatensaetze(1, null, 1, maxZeilen, tabelle, 0, 1)<1){
     //Es wurden keine Sätze gelesen:
     idatei.holeFelder(sich_datensatz.daten, false);
     return -1;
   }
   //Table vorhanden: Aufrufen:

   int selaMode=2;
   if(typ==0) selaMode=-2;//Direkt Liste ausgeben


   //Liste anzeigen:
   int retcode=ebusmain.__sela(selaMode, unterprogNr, programm,
			       select_ymax, select_xmax,
			       eb_border, ebusmain.wy, ebusmain.wx,
			       spaltenBreiten,
			       ebusmain.eb_on_selectline_columns, warten, exitmacro, splithandle,
			       EbusStatic.zipObject(ebus, tabelle), 0, "", maxZeilen,
			       ueberschrift, spaltenUeberschrift, farbeSpaltenUeberschrift, 0, 0,
			       bildzeichen, anzeigeart,
			       trennzeichen + checkboxchar, 0, farbzeichen,
			       indexInSelects,
			       felder, feldtypen, idatei.dateiname, keyNr, 0
			       );


   //Liste dargestellt => warte auf Eingabe / ESC:
   if(warten==0) return 0;

   try{
     synchronized(beendet_sync){
       // Waits only if beenden() has not yet run. Otherwise the notify would already have been
       // missed.
       if(!beendet) {
         ebus.waitMapPut("EbusSelect");
	 beendet_sync.wait();
         ebus.waitMapPut("");
       }
     }//
   }catch(Exception e){ebusmain.exception(e);}
   //Liste wurde abgeschlossen:

   if(retcode==0){
     //Original-Feld wiedereintragen:
     idatei.holeFelder(sich_datensatz.daten, false);
     ebusmain.displayAll = 0;
   }
   // A positive retcode is the chosen row index into datensatz.
   if(retcode>0){
     //Satz wurde akzeptiert, daher retcode=Satzindex:

     //auf Satz gelöscht testen:
     int erl=1;
     for(ii=0;ii<idatei.satzlaenge;ii++){
       if(datensatz[retcode][ii]!='?')
	 {erl=0;break;}
     }

     if(erl==1){
       //kein Satz eingetragen, Fehler
       ebusmain.ok1=1901;
       ebusmain.ok2=0;
       idatei.setErrortext();
       return -1;
     }else{
       //Datensatz fuer holeFelder:
       for(ii=0;ii<idatei.satzlaenge;ii++){
	 idatei.datensatz.daten[ii]=datensatz[retcode][ii]; //Datum eintragen
       }

       //Index-File auf "Gelesen" setzen:
       idatei.holeFelder(idatei.datensatz.daten, true);//entsperren
       idatei.read(0, 1, 0, 1);
     }
     return 1; //alles lief ab:
   }

   return retcode;
 } //ENDE start()

} //ENDE class eselect
