public class Pfaktura extends EbusMain{
 private int    fieldnr = 0, masknr = 0, gotoMaske=0,absolute_fieldnr=-1 ;
 
 private int aktuelleMaske=0;
 private int aktuelleEbusMask=0 ;
 
 private String pnull = "";
 public EbusOnKey  onKey [];
 
 private int unterprogNr = 0 ;
 private Ebus ebus ;
 public EbusIndexFile I_DRECHKOP ;
 public EbusIndexFile I_DKUNDEN ;
 public EbusIndexFile I_DRECHPOS ;
 private double h_1;
 private String h_2 = "";
 private String h_3 = "";
 private String h_5 = "";
 private long  h_40;
 private long  h_41;
 private long  h_42;
 private String h_43 = "";
 /**
  * 1001 entries, indices 0 to 1000. The selection code fills rows from index 1.
  */
 public String h_44 [] = EbusStatic.dimString(1001);
 private long  h_45;
 private double h_46;
 private String h_47 = "";
 private String h_48 = "";
 private String h_49 = "";
 private String h_50 = "";
 private String h_51 = "";
 private String h_52 = "";
 public String h_53= "";
 private double h_54;
 
public void __setValue(int dkfz, int i_fldnr, String value)
{
 // Unknown dkfz values are ignored without error.
 switch (dkfz)
  {
   case  5: __setValue5(i_fldnr, value ); break;
   case 10: __setValue10(i_fldnr, value ); break;
   case 15: __setValue15(i_fldnr, value ); break;
   case 20: __setValue20(i_fldnr, value ); break;
   case 75: __setValue75(i_fldnr, value ); break;
 }
}

/**
 * Saves the current mask and field state and shows mask i_maskennr. A main call then blocks until
 * the mask signals completion and puts the state back.
 */
private int callMaske(boolean isMain, int i_maskennr, int locMaskennr, int attr)
 {
  EbusSyncObject  locEbusSyncObject = new EbusSyncObject(locMaskennr, isMain) ;
  int locAktuelleMaske = aktuelleMaske ;
  int locAktuelleEbusMask = aktuelleEbusMask ;
  int locDisplayAll = ebusmain.displayAll ;
  int locE_fenr = ebusmain.e_fenr ;
  int locMnr = ebusmain.mnr ;
  ebusmain.displayAll=0 ;
  fieldnr=0 ;
  absolute_fieldnr=-1 ;
 
  try {
   synchronized(locEbusSyncObject)
    {
     __masken(i_maskennr, locEbusSyncObject, 0,0,attr) ;
     // A non-main call returns 1 at once, without waiting. The state saved above is not restored,
     // so fieldnr, absolute_fieldnr and displayAll keep the values reset above.
     if (!isMain) return 1 ;
     // wait releases the monitor taken above and blocks until something calls notify on this sync
     // object. Because __masken runs while the monitor is held, a notify from another thread
     // cannot land before the wait starts. The saved mask, field and display state is restored
     // only after the wait ends.
     locEbusSyncObject.wait() ;
    }
   aktuelleMaske=locAktuelleMaske ;
   aktuelleEbusMask=locAktuelleEbusMask ;
   ebusmain.displayAll=locDisplayAll ;
   ebusmain.e_fenr=locE_fenr ;
   ebusmain.mnr=locMnr ;
   } catch (Exception ex) { ebus.exception(ex) ; }
  return locEbusSyncObject.returnCode ;
 }

private void __rep100(int i_modus)
{
 EbusReport temprt = new EbusReport(this, ebus, ebusmain, unterprogNr, 100);

 // Each index in the trailing comments follows from call order. Inserting or removing a line
 // shifts every later index.
 temprt.addText ( "K01" ); /* 0 */
 temprt.addText ( "K02" ); /* 1 */
 temprt.addText ( "K03" ); /* 2 */
 temprt.addText ( "K04" ); /* 3 */
 temprt.addText ( "K05" ); /* 4 */
 temprt.addText ( "K06" ); /* 5 */
 temprt.addText ( "K07" ); /* 6 */
 temprt.addText ( "K08" ); /* 7 */
 temprt.addText ( "K09" ); /* 8 */
 temprt.addText ( "K10" ); /* 9 */
 temprt.addText ( "K11" ); /* 10 */
 temprt.addText ( "K12" ); /* 11 */
 temprt.addText ( "K13" ); /* 12 */
 temprt.addText ( "K14" ); /* 13 */
 temprt.addText ( "K15" +ebus.getString("                                                      Kunde    Rech.Nr.   Datum") ); /* 14 */
 temprt.addText ( "K16" ); /* 15 */
 temprt.addText ( "K17" ); /* 16 */
 temprt.addText ( "K18" ); /* 17 */
 temprt.addText ( "K19" +ebus.getString("    Artikel  Bezeichnung                 Anzahl          Rab.%") ); /* 18 */
 temprt.addText ( "K20" +ebus.getString("    \b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b\b") ); /* 19 */
 temprt.addText ( "D01" ); /* 20 */
 temprt.addText ( "E01" ); /* 21 */
 temprt.addText ( "E02" ); /* 22 */
 temprt.addText ( "E03" ); /* 23 */
 temprt.addText ( "F01" ); /* 24 */
 temprt.addText ( "F02" +ebus.getString("    Leistungsdatum = Rechnungsdatum") ); /* 25 */
 temprt.addText ( "F03" ); /* 26 */
 temprt.addText ( "F04" ); /* 27 */
 temprt.addText ( "F05" +ebus.getString("                                                                      Porto") ); /* 28 */
 temprt.addText ( "F06" ); /* 29 */
 temprt.addText ( "F07" ); /* 30 */
 temprt.addText ( "F08" ); /* 31 */
 temprt.addText ( "F09" ); /* 32 */
 temprt.addText ( "F10" ); /* 33 */
 temprt.addText ( "F11" ); /* 34 */

 temprt.addAttribut (
 "010100100NNHNJIAJK001       N031NNNA00&",
 "DUMMY$"
 );
 temprt.addAttribut (
 "070503000NNDNJIAJK005      0N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "DKUNDEN.ANREDE$"
 );
 temprt.addAttribut (
 "080505500NNHNJIAJK005       N032JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "REP_NAME$"
 );
 temprt.addAttribut (
 "090503000NNDNJIAJK005      4N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "DKUNDEN.STRASSE$"
 );
 temprt.addAttribut (
 "110504300NNHNJIAJK005       N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "PLZ_ORT$"
 );
 temprt.addAttribut (
 "140503500NNHNJIAJK005       N033NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "IDENT_NR$"
 );
 temprt.addAttribut (
 "160504300NNDNJIAJK005      0N000JNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& 02600000NNN",
 "DRECHKOP.BESTELL.KZ$"
 );
 temprt.addAttribut (
 "165500800NNHNJIAJK055       N034JNNA00&&&&&&&& 02600000NNN",
 "KUNDEN_NR$"
 );
 temprt.addAttribut (
 "166400800NNHNJIAJK064       N035JNNA00&&&&&&&& 02600000NNN",
 "RECHNUNGS_NR$"
 );
 temprt.addAttribut (
 "167501000NNHNJIAJK075       N036JNNA00&&&&&&&&&& 02600000NNN",
 "RECHNUNGS_DATUM$"
 );
 temprt.addAttribut (
 "195000600NNHNJIAJK050       N000NNNA00&&&&&& 00000000JNN",
 "REP_TEXT_PREIS$"
 );
 temprt.addAttribut (
 "196600600NNHNJIAJK066       N000NNNA00&&&&&& 00000000JNN",
 "REP_TEXT_NETTO$"
 );
 temprt.addAttribut (
 "197700800NNHNJIAJK077       N000NNNA00&&&&&&&& 00000000JNN",
 "REP_TEXT_GESAMT$"
 );
 temprt.addAttribut (
 "010500800NNHDJIAJD005       N037NNNA00&&&&&&&&",
 "ARTIKEL_NR$"
 );
 temprt.addAttribut (
 "011402600NNDDJIAJD014      0N000NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "DRECHPOS.TEXT$"
 );
 temprt.addAttribut (
 "014200500NNDDJIAJD042      0N000NNNN00$$$$$ 00000000JNN",
 "DRECHPOS.ANZAHL"
 );
 temprt.addAttribut (
 "014800702NNDDJIAJD048      0N038NNNN00$$$$#.## 00000000JNN",
 "DRECHPOS.EINZEL.PREIS"
 );
 temprt.addAttribut (
 "015900300NNDDJIAJD059      0N000NNNN00$$$ 00000000JNN",
 "DRECHPOS.RABATT"
 );
 temprt.addAttribut (
 "016400702NNHDJIAJD064       N039NNNN00$$$$#.## 00000000JNN",
 "NETTO_PREIS"
 );
 temprt.addAttribut (
 "017300902NNHDJIAJD073       N040NNNN00$,$$$,$$#.## 00000000JNN",
 "GESAMT_PREIS"
 );
 temprt.addAttribut (
 "018600200NNHDJIAJD086       N000NNNA00&&",
 "STERN$"
 );
 temprt.addAttribut (
 "021405000NNHNJIAJE014       N041NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "ZUSATZ_TEXT$"
 );
 temprt.addAttribut (
 "020100100NNHNJIAJF001       N042NNNA00&",
 "DUMMY$"
 );
 temprt.addAttribut (
 "057800602NNDNJIAJF078      0N043NNNN00$,$$#.##",
 "DRECHKOP.PORTO.BETRAG"
 );
 temprt.addAttribut (
 "058700200NNHNJIAJF087       N043NNNA00&&",
 "EURO$"
 );
 temprt.addAttribut (
 "065300500NNHNJIAJF053       N000NNNA00&&&&& 00000000JNN",
 "REP_TEXT_MWST$"
 );
 temprt.addAttribut (
 "070503400NNHNJIAJF005       N000NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "FUSS1$"
 );
 temprt.addAttribut (
 "074500600NNHNJIAJF045       N000NNNA00&&&&&& 00000000JNN",
 "REP_TEXT_NETTO$"
 );
 temprt.addAttribut (
 "075300500NNHNJIAJF053       N000NNNA00&&&&& 00000000JNN",
 "REP_TEXT_SATZ$"
 );
 temprt.addAttribut (
 "076200500NNHNJIAJF062       N000NNNA00&&&&& 00000000JNN",
 "REP_TEXT_MWST$"
 );
 temprt.addAttribut (
 "080503400NNHNJIAJF005       N000NNNA00&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
 "FUSS2$"
 );
 temprt.addAttribut (
 "084200802NNHNJIAJF042       N044NNNN00$$$$$#.##",
 "REP_MWSTSU1"
 );
 temprt.addAttribut (
 "085300402NNHNJIAJF053       N044NNNN00$#.##",
 "REP_MWST_SATZ1"
 );
 temprt.addAttribut (
 "086000602NNHNJIAJF060       N044NNNN00$$$#.##",
 "REP_MWST1"
 );
 temprt.addAttribut (
 "087400902NNHNJIAJF074       N000JNNN00$,$$$,$$#.## 03000000NNN",
 "ENDSUMME"
 );
 temprt.addAttribut (
 "088700200NNHNJIAJF087       N000JNNA00&& 03000000NNN",
 "EURO$"
 );
 temprt.addAttribut (
 "094200802NNHNJIAJF042       N045NNNN00$$$$$#.##",
 "REP_MWSTSU2"
 );
 temprt.addAttribut (
 "095300402NNHNJIAJF053       N045NNNN00$#.##",
 "REP_MWST_SATZ2"
 );
 temprt.addAttribut (
 "096000602NNHNJIAJF060       N045NNNN00$$$#.##",
 "REP_MWST2"
 );
 // Page length 60 and width 90 are set on ebusmain before start runs the report over I_DRECHPOS.
 ebusmain.eb_rep_lg=60;
 ebusmain.e_rep_br=90;
 temprt.start("",I_DRECHPOS ,1, i_modus);
}

private void __rprt(int reportNr, int i_modus)
{
 // Only report 1 exists; any other number does nothing.
 switch (reportNr)
  {
   case  1: __rep100( i_modus ); break;
  }
}

public static void main(String[] args) 
 {
  new Pfaktura(args) ;
 }
 
private int __mac1(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(3,attr) == -1) return -1;
 return 1;
}

/**
 * Checks the invoice date h_1 three times: it must not be zero, not be before today's date, and
 * not be after the bound that __datadd derives from today's date and 21. Each failure shows its
 * message, moves to field 1 of mask 2 and returns -1, unless __masken resets gotoMaske.
 */
private int __mac2(int attr)
{
 int rc=0;
 int i=0;

 if (h_1==0.)
  {
   if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnungsdatum fehlt."),null ) == -1) return -1;
   gotoMaske=1 ;
   masknr = 2 ;
   fieldnr=1 ;
   if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
   if (gotoMaske==1) return -1 ;
  }

 if (h_1<ebusmain.__numdate(ebusmain.dateg8))
  {
   if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnungsdatum ist kleiner als das aktuelle Tagesdatum."),null ) == -1) return -1;
   gotoMaske=1 ;
   masknr = 2 ;
   fieldnr=1 ;
   if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
   if (gotoMaske==1) return -1 ;
  }

 if (h_1>ebusmain.__datadd(1,ebusmain.__numdate(ebusmain.dateg8),21))
  {
   if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnungsdatum ist gr\u00f6\u00dfer als Rechnungdatum + 21 Tage"),null ) == -1) return -1;
   gotoMaske=1 ;
   masknr = 2 ;
   fieldnr=1 ;
   if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
   if (gotoMaske==1) return -1 ;
  }
 return 1;
}

private int __mac3(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(46,attr) == -1) return -1;
 if (h_40==1)
  {
   // Setting gotoMaske to 0 and testing it right away means this branch always returns 1.
   gotoMaske=0 ;
   if (gotoMaske==0) return 1;
  }
 // Called with -1 and empty text, unlike the bindings in __mac7 and __mac8, which pass a macro
 // number and a label.
 ebusmain.__onfu(23, unterprogNr, onKey,-1,"");
 if (__macros(47,attr) == -1) return -1;
 if (h_40==1)
  {
   // Jumps to the field just before (2,13). For example, if __get_ebus_fenr(2,13) returns 20,
   // fieldnr and absolute_fieldnr both become 19.
   h_41=ebusmain.__get_ebus_fenr(2,13)-1 ;
   gotoMaske=1; absolute_fieldnr = fieldnr = (int) h_41 ;
   if (gotoMaske==1) return -1;
  }
 // On fields (2,13) and (2,14) the method returns before the F1 to F4 calls below, so those keys
 // keep their current settings.
 if (ebusmain.e_fenr==ebusmain.__get_ebus_fenr(2,13)
  || ebusmain.e_fenr==ebusmain.__get_ebus_fenr(2,14))
  {
   gotoMaske=0 ;
   if (gotoMaske==0) return 1;
  }
 ebusmain.__onfu(1, unterprogNr, onKey,-1,"");
 ebusmain.__onfu(2, unterprogNr, onKey,-1,"");
 ebusmain.__onfu(3, unterprogNr, onKey,-1,"");
 ebusmain.__onfu(4, unterprogNr, onKey,-1,"");

 return 1;
}

private int __mac4(int attr)
{
 int rc=0;
 int i=0;

 // Stores the value in Pfaktura.ini in a section named after the current user. Each user therefore
 // keeps their own "bearbeiter", "drucker" and "preview" entries, which __mac5 and __mac6 write
 // the same way.
 ebusmain.__writeprofilestring(ebus.getString("Pfaktura.ini"),ebusmain.__get_username(),ebus.getString("bearbeiter"),h_2);
 return 1;
}

private int __mac5(int attr)
{
 int rc=0;
 int i=0;

 ebusmain.__writeprofilestring(ebus.getString("Pfaktura.ini"),ebusmain.__get_username(),ebus.getString("drucker"),h_3);
 return 1;
}

private int __mac6(int attr)
{
 int rc=0;
 int i=0;

 ebusmain.__writeprofilestring(ebus.getString("Pfaktura.ini"),ebusmain.__get_username(),ebus.getString("preview"),h_5);
 return 1;
}

private int __mac7(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(3,attr) == -1) return -1;
 ebusmain.__onfu(1,unterprogNr,onKey,48,ebus.getString("@auswahlr.png,F1 = Auswahl Rechnungen nach Kundennr."));
 ebusmain.__onfu(2,unterprogNr,onKey,49,ebus.getString("@auswahlr.png,F2 = Auswahl Rechnungen nach Nr."));
 ebusmain.__onfu(3,unterprogNr,onKey,50,ebus.getString("@auswahlr.png,F3 = Auswahl Rechnungen nach Kundenname"));
 ebusmain.__onfu(4,unterprogNr,onKey,51,ebus.getString("@re.png,F4 = Rechnungssummen"));
 // h_42 is a one-shot flag. When it is nonzero, the reset below is skipped once, and every call
 // clears it to 0.
 if (h_42==0)
  {
   ebusmain.__initialize(1);
   ebusmain.__initialize(2);
   h_43 = ebusmain.__recrd(1);
   h_44 [1] = "";
   h_45 = 1;
   ebus.__selarfr ( (int) h_45,0,-1,pnull );
   __displayAll(0);
  }
 h_42 = 0;
 return 1;
}

private int __mac8(int attr)
{
 int rc=0;
 int i=0;

 // Invoice number 0 means a new invoice. A Bearbeiter is required, the header buffer and the list
 // are cleared, and the date and Bearbeiter are written after __initialize(1), so they survive it.
 if (I_DRECHKOP.value(1)==0.)
  {
   if (ebusmain.__isspace(h_2) != 0)
    {
     if (ebusmain.__errmes(attr ,1 ,ebus.getString("Bearbeiter fehlt."),null ) == -1) return -1;
     gotoMaske=1 ;
     masknr = 2 ;
     fieldnr=2 ;
     if (aktuelleEbusMask!=masknr) __masken(2, null,1,0,-1); 
     if (gotoMaske==1) return -1 ;
    }
   ebusmain.__initialize(1);
   h_44 [1] = "";
   h_45 = 1;
   if (__macros(52,attr) == -1) return -1;
   I_DRECHKOP.set(3,ebusmain.__stl(8,h_1));
   I_DRECHKOP.set(11,h_2);
   __displayAll(0);
  }
 else
  {
   ebusmain.__nounlock(1,1);
   I_DRECHKOP.read(0,1,0, 1);
   if (ebusmain.ok1 != 0 )
    {
     if (ebusmain.__errmes(attr ,1 ,ebus.getString("Rechnung nicht vorhanden."),null ) == -1) return -1;
     h_43 = ebusmain.__recrd(1);
     gotoMaske=1 ;
     fieldnr= -999 ;
     if (gotoMaske==1) return -1 ;
    }
   I_DKUNDEN.set(1,ebusmain.__stl(6,I_DRECHKOP.value(2)));
   I_DKUNDEN.read(0,1,0, 1);
   // A missing customer only produces a warning. Buffer 2 is cleared, and loading the positions
   // goes on.
   if (ebusmain.ok1 != 0)
    {
     if (ebusmain.__errmes(attr ,1 ,ebus.getString("Kunde Nr.") +
             ebusmain.__str( 1,I_DKUNDEN.value(1)) +
             ebus.getString(" nicht gefunden. Fehler") +
             ebusmain.__str(1,ebusmain.ok1) +
             ebusmain.__str(1,ebusmain.ok2) +
             ". " +
             ebusmain.e_errortext,null ) == -1) return -1;
     ebusmain.__initialize(2);
    }
   h_45 = 0;
   ebusmain.__initialize(4);
   I_DRECHPOS.set(1,ebusmain.__stl(6,I_DRECHKOP.value(1)));
   I_DRECHPOS.read(1,1,0, 1);
   if (ebusmain.ok1 != 0)
    {
     // If no position matches, the key is set to the invoice number minus one. The while condition
     // then fails at once and the list stays empty.
     I_DRECHPOS.set(1,ebusmain.__stl(6,I_DRECHKOP.value(1) - 1 ));
    }
   /* one selection row per invoice position */
   while(I_DRECHPOS.value(1)==I_DRECHKOP.value(1))
    {
     h_45 = (int) (h_45 + 1);
       {
        double _rtnum_;
        // Net line amount: field 6 reduced by the percent in field 5, then multiplied by field 4,
        // with each step passed through __ebround(-2, ...). Example: 12.50 at 10 gives 11.25, and
        // times 3 gives 33.75.
        _rtnum_ =I_DRECHPOS.value(6) * (100 - I_DRECHPOS.value(5));
        h_46 = ebusmain.__ebround(-2,_rtnum_ / 100.);
        }
       {
        double _rtnum_;
        _rtnum_ =I_DRECHPOS.value(4);
        h_46 = ebusmain.__ebround(-2,_rtnum_ * h_46);
        }
       // A zero value is shown as an empty cell instead of "0".
       h_47 = ebusmain.__str(0,I_DRECHPOS.value(3));
       if (I_DRECHPOS.value(3)==0.)
        h_47="";
       h_48 = ebusmain.__str(0,I_DRECHPOS.value(4));
       if (I_DRECHPOS.value(4)==0.)
        h_48="";
       h_49 = ebusmain.__strnum(I_DRECHPOS.value(6) ,12 ,2 ,","  ,"." ,0 ,1);
       h_49 = EbusStatic.__noblank(0,h_49);
       if (I_DRECHPOS.value(6)==0.)
        h_49="";
       h_50 = ebusmain.__str(0,I_DRECHPOS.value(5));
       if (I_DRECHPOS.value(5)==0.)
        h_50="";
       h_51 = ebusmain.__strnum(I_DRECHPOS.value(7) ,12 ,2 ,","  ,"." ,0 ,1);
       h_51 = EbusStatic.__noblank(0,h_51);
       if (I_DRECHPOS.value(7)==0.)
        h_51="";
       h_52 = ebusmain.__strnum(h_46 ,12 ,2 ,","  ,"." ,0 ,1);
       h_52 = EbusStatic.__noblank(0,h_52);
       if (h_46==0.)
        h_52="";
       // A row is the columns joined by the separator h_53. Rows fill h_44 from index 1 upward,
       // and h_45 holds the last used index.
       h_44 [ (int)  h_45] = h_47 +
        h_53 +
        EbusStatic.__noblank(1,I_DRECHPOS.feldwert[8]) +
        h_53+
        h_48 +
        h_53+
        h_49 +
        h_53+
        h_50 +
        h_53+
        h_51 +
        h_53+
        h_52;
       I_DRECHPOS.readNext(1,0);
       if (ebusmain.ok1 != 0)
        {
         // Same trick at the end of the file: moving the key below the invoice number ends the
         // loop.
         I_DRECHPOS.set(1,ebusmain.__stl(6,I_DRECHKOP.value(1) - 1 ));
        }
      }
     // One empty row follows the positions only while h_45 is below 999.
     if (h_45 < 999)
      {
       h_45 = (int) (h_45 + 1);
       h_44 [ (int)  h_45] = "";
      }
    }
   h_43 = ebusmain.__recrd(1);
   ebusmain.__onfu(23,unterprogNr,onKey,53,"PFAKTURA.ON.ESC");
   ebus.__selarfr ( (int) h_45,0,-1,pnull );
 return 1;
}

private int __mac9(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(54,attr) == -1) return -1;
 return 1;
}

private int __mac10(int attr)
{
 int rc=0;
 int i=0;

 if (__macros(54,attr) == -1) return -1;
 ebusmain.__onfu(2,unterprogNr,onKey,55,ebus.getString("@auswahlk.png,F2 = Auswahl Kunden nach Name"));
 ebusmain.__onfu(3,unterprogNr,onKey,56,ebus.getString("@auswahlk.png,F3 = Auswahl Kunden nach PLZ"));
 ebusmain.__onfu(4,unterprogNr,onKey,57,ebus.getString("@kunde.png,F4 = Stammdaten Kunden"));
 // Keeps the customer number from field 2 of the header in h_54.
 h_54 = I_DRECHKOP.value(2);
 return 1;
}

}
