/**
 * Holds the macro and variable name tables plus a number-formatting helper. Both tables are
 * public, indexed from 1, and leave slot 0 empty.
 */
public class Pfaktura extends EbusMain
{
   /**
    * A macro's number is its position in this array. Inserting, removing or reordering an entry
    * therefore shifts the number of every entry after it. Names are kept exactly as written,
    * including the entries without the common prefix.
    */
   public String[] macroNames = { "", // Index 0 wird nicht benützt!
                                 "PFAKTURA.VOR.RECHNUNGS.DATUM", 
                                 "PFAKTURA.RECHNUNGS.DATUM", 
                                 "PFAKTURA.FELDANSPRUNG", 
                                 "PFAKTURA.NACH.BEARBEITER", 
                                 "PFAKTURA.NACH.DRUCKER", 
                                 "PFAKTURA.NACH.PREVIEW", 
                                 "PFAKTURA.VOR.RENR", 
                                 "PFAKTURA.NACH.RENR", 
                                 "PFAKTURA.VOR.BESTELL.KZ", 
                                 "PFAKTURA.VOR.KUNDEN.NR",
                                 "PFAKTURA.NACH.KUNDEN.NR", 
                                 "PFAKTURA.VOR.RABATT", 
                                 "PFAKTURA.VOR.ZAHLUNGSMODUS", 
                                 "PFAKTURA.VOR.PORTO", 
                                 "PFAKTURA.VOR.SCHLUSSTEXT",
                                 "PFAKTURA.NACH.SCHLUSSTEXT", 
                                 "PFAKTURA.BUTTON.WIEDERHOLUNGS.DR", 
                                 "PFAKTURA.LOESCHEN.RECHNUNG", 
                                 "PFAKTURA.15.OK", 
                                 "ENDPROG", 
                                 "PFAKTURA.20.OK", 
                                 "PFAKTURA.75.VOR.ARTIKEL", 
                                 "PFAKTURA.75.NACH.ARTIKEL",
                                 "PFAKTURA.75.VOR.KUNDE", 
                                 "PFAKTURA.75.NACH.KUNDE", 
                                 "PFAKTURA.SUCHEN", 
                                 "PFAKTURA.INIT", 
                                 "PFAKTURA.INIT.2", 
                                 "PFAKTURA.MENUE.SAA", 
                                 "PFAKTURA.MASKE.10",
                                 "PFAKTURA.NEUE.SEITE", 
                                 "PFAKTURA.REP.100.NAME", 
                                 "PFAKTURA.REP.100.IDENT.NR", 
                                 "PFAKTURA.REP.100.KUNDEN.NR", 
                                 "PFAKTURA.REP.100.RECHNUNGS.NR", 
                                 "PFAKTURA.REP.100.RECHNUNGS.DATUM",
                                 "PFAKTURA.REP.100.DATEN", 
                                 "PFAKTURA.REP.100.EINZEL.PREIS", 
                                 "PFAKTURA.REP.100.NETTO.PREIS", 
                                 "PFAKTURA.REP.100.GESAMT.PREIS", 
                                 "PFAKTURA.REP.100.ZUSATZ.TEXT",
                                 "PFAKTURA.REP.100.FUSS", 
                                 "PFAKTURA.REP.FUSS.PORTO", 
                                 "PFAKTURA.REP.FUSS.MWST1", 
                                 "PFAKTURA.REP.FUSS.MWST2", 
                                 "PFAKTURA.RECHNUNG.PRUEFEN.AEND",
                                 "PFAKTURA.PRUEFEN.AENDERUNG", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG.F1", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG.F2", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG.F3", 
                                 "PFAKTURA.RECHNUNGS.SUMMEN",
                                 "PFAKTURA.RECHKOPF.FELDER", 
                                 "PFAKTURA.ON.ESC", 
                                 "PFAKTURA.FELDANSPRUNG.2", 
                                 "PFAKTURA.AUSWAHL.KUNDEN", 
                                 "PFAKTURA.AUSWAHL.KUNDEN2",
                                 "PFAKTURA.AUSWAHL.KUNDEN.F4", 
                                 "PFAKTURA.STAMMDATEN.KUNDEN", 
                                 "PFAKTURA.AUSWAHL.SCHLUSSTEXTE", 
                                 "PFAKTURA.HOLEN.RECHNUNGS.NR", 
                                 "PFAKTURA.AUSWAHL.RECHNUNG",
                                 "PFAKTURA.DRUCKEN", 
                                 "PFAKTURA.BERECHNEN.RECHNUNGS.SUM", 
                                 "PFAKTURA.75.AUSWAHL.ARTIKEL", 
                                 "PFAKTURA.75.AUSWAHL.KUNDEN", 
                                 "PFAKTURA.75.AUSWAHL.KUNDEN2",
                                 "PFAKTURA.SUCHEN.ON.SELECT", 
                                 "FAKTURA.FN.NR", 
                                 "PFAKTURA.MENUE.SAA.KEY", 
                                 "PFAKTURA.SELECTA.ON.MENUE", 
                                 "PFAKTURA.SELECTA.ON.EXIT",
                                 "PFAKTURA.SELECTA.ESC", 
                                 "PFAKTURA.SELECTA.RETURN", 
                                 "PFAKTURA.SELECTA.CURSU", 
                                 "PFAKTURA.SELECTA.INS", 
                                 "PFAKTURA.SELECTA.DEL",
                                 "PFAKTURA.SELECTA.SHIFT.INS", 
                                 "PFAKTURA.SELECTA.EXIT", 
                                 "PFAKTURA.RECHNUNG.SPEICHERN", 
                                 "PFAKTURA.POSITIONEN.SPEICHERN", 
                                 "PFAKTURA.AUSWAHL.KUNDEN.ON.SEL",
                                 "PFAKTURA.AUSWAHL.RECHNUNG.ON.SEL", 
                                 "PFAKTURA.BERECHNEN.GEWICHT", 
                                 "PFAKTURA.BERECHNEN.PORTO", 
                                 "PFAKTURA.AUSWAHL.ARTIKEL.ON.SEL", 
                                 "PFAKTURA.TASTEN.RESET",
                                 "PFAKTURA.MENU", 
                                 "PFAKTURA.SELAEDIT.VOR", 
                                 "PFAKTURA.SELAEDIT.NACH", 
                                 "PFAKTURA.SELAEDIT.F12", 
                                 "PFAKTURA.AUSWAHL.ARTIKEL",
                                 "PFAKTURA.ARTIKEL.IST.GESPERRT", 
                                 "PFAKTURA.SELAEDIT.PREIS", 
                                 "PFAKTURA.SELAEDIT.MWST", 
                                 "PFAKTURA.SELAEDIT.GESAMT.PREIS",
                                 "PFAKTURA.SELECTA.NAECHSTE.ZEILE", 
                                 "PFAKTURA.SELAEDIT.RABATT" };                                              
                                  
   /**
    * Each entry reads name;second field;number;type. The number always equals the entry's position
    * in the array. For example, "RECHNUNGS_DATUM;;1;d;" sits at index 1 and "RABATT%;;122;l;" at
    * index 122, so an insertion must renumber every later entry. The type letter follows the
    * name's suffix: "$" gives s, "%" gives l, and no suffix gives d. The second field is empty
    * except for six entries, such as "P$;[1001];44;s;", that carry a bracketed count.
    */
   public String[] varNames = { "",  // Index 0 wird nicht benützt!
                               "RECHNUNGS_DATUM;;1;d;", 
                               "BEARBEITER$;;2;s;", 
                               "DRUCKER$;;3;s;", 
                               "FUELL_DRUCKER$;;4;s;", 
                               "FAKTURA_PREVIEW$;;5;s;",
                               "BUTTON_DRUCKEN$;;6;s;", 
                               "BUTTON_LOESCHEN$;;7;s;", 
                               "GEWICHT;;8;d;", 
                               "ENDSUMME;;9;d;", 
                               "SUMME_PORTO;;10;d;", 
                               "FUER_BEARBEITER$;;11;s;",
                               "VON_DATUM;;12;d;", 
                               "BIS_DATUM;;13;d;", 
                               "DUMMY$;;14;s;", 
                               "REP_NAME$;;15;s;", 
                               "PLZ_ORT$;;16;s;", 
                               "IDENT_NR$;;17;s;",
                               "KUNDEN_NR$;;18;s;",
                               "RECHNUNGS_NR$;;19;s;", 
                               "RECHNUNGS_DATUM$;;20;s;", 
                               "REP_TEXT_PREIS$;;21;s;", 
                               "REP_TEXT_NETTO$;;22;s;", 
                               "REP_TEXT_GESAMT$;;23;s;",
                               "ARTIKEL_NR$;;24;s;", 
                               "NETTO_PREIS;;25;d;", 
                               "GESAMT_PREIS;;26;d;", 
                               "STERN$;;27;s;", 
                               "ZUSATZ_TEXT$;;28;s;", 
                               "EURO$;;29;s;", 
                               "REP_TEXT_MWST$;;30;s;",
                               "FUSS1$;;31;s;", 
                               "REP_TEXT_SATZ$;;32;s;", 
                               "FUSS2$;;33;s;", 
                               "REP_MWSTSU1;;34;d;", 
                               "REP_MWST_SATZ1;;35;d;", 
                               "REP_MWST1;;36;d;",
                               "REP_MWSTSU2;;37;d;", 
                               "REP_MWST_SATZ2;;38;d;", 
                               "REP_MWST2;;39;d;", 
                               "ABBRUCH%;;40;l;", 
                               "FELDNR%;;41;l;", 
                               "NICHT_LOESCHEN%;;42;l;",
                               "REC_DRECHKOP$;;43;s;", 
                               "P$;[1001];44;s;", 
                               "P_ANZ%;;45;l;", 
                               "GESAMT;;46;d;", 
                               "ARTNR$;;47;s;", 
                               "ANZ$;;48;s;", 
                               "PREIS$;;49;s;",
                               "RABATT$;;50;s;", 
                               "MWST$;;51;s;", 
                               "GESAMT$;;52;s;", 
                               "CH_1$;;53;s;", 
                               "ALT_KUNDEN_NR;;54;d;", 
                               "AUFRUF_KUNDEN%;;55;l;", 
                               "SELECTA_LAEUFT%;;56;l;",
                               "GEAENDERT%;;57;l;", 
                               "H%;;58;l;", 
                               "RENR%;;59;l;", 
                               "MASKE15_AUFRUFEN%;;60;l;", 
                               "RECH_SUMME;;61;d;",
                               "H$;;62;s;", 
                               "DATUM$;;63;s;", 
                               "NAME$;;64;s;", 
                               "SICH$;;65;s;", 
                               "SICH2$;;66;s;", 
                               "MWST_1;;67;d;", 
                               "MWST_2;;68;d;", 
                               "AUFRUF_VORBEST%;;69;l;", 
                               "FLOPPY_DATEI$;[101];70;s;", 
                               "FLOPPY_ANZ%;;71;l;", 
                               "FIXED_FONT$;;72;s;", 
                               "PUFFER$;[101];73;s;", 
                               "TT$;[5001];74;s;", 
                               "TB;[5001];75;d;", 
                               "TB2;[5001];76;d;", 
                               "OS$;;77;s;", 
                               "MENUE_FERTIG%;;78;l;", 
                               "UEB$;;79;s;", 
                               "SELECTA_AKTIV%;;80;l;", 
                               "NR%;;81;l;", 
                               "MWSTSU1;;82;d;", 
                               "MWSTSU2;;83;d;", 
                               "REPORT_ENDE%;;84;l;",
                               "ZUSTEXT_ZEILE%;;85;l;", 
                               "REST$;;86;s;", 
                               "HOEHE%;;87;l;", 
                               "I%;;88;l;", 
                               "POS%;;89;l;", 
                               "X$;;90;s;", 
                               "TEXTA1$;;91;s;",
                               "TEXTA2$;;92;s;", 
                               "TEXTB1$;;93;s;", 
                               "TEXTB2$;;94;s;", 
                               "H1;;95;d;", 
                               "MWST1;;96;d;", 
                               "H2;;97;d;", 
                               "MWST2;;98;d;",
                               "PROZENT$;;99;s;", 
                               "$case;;100;d;", 
                               "X%;;101;l;", 
                               "BILD$;;102;s;", 
                               "SICH_TASTEN$;;103;s;", 
                               "SICH_TASTEN2$;;104;s;", 
                               "SUMME_GRAMM;;105;d;",
                               "FAKTEXT_ZEILE%;;106;l;", 
                               "MWST_SATZ;;107;d;", 
                               "H;;108;d;", 
                               "$case$;;109;s;", 
                               "H1$;;110;s;", 
                               "H2$;;111;s;", 
                               "TASTE$;;112;s;", 
                               "PUFFER_ANZ%;;113;l;", 
                               "SUMME;;114;d;", 
                               "PORTO$;;115;s;", 
                               "ALT_NR$;;116;s;", 
                               "ALT_WERT$;;117;s;", 
                               "ANZAHL%;;118;l;", 
                               "EINZEL_PREIS;;119;d;", 
                               "MWST;;120;d;", 
                               "PREIS;;121;d;", 
                               "RABATT%;;122;l;" };


// Rounds the amount and pads it on the left with zeros to the given width.
public String __fn1(final int parameter,final double amount,final long width)
  {int upfunction,upcase;
 String result; long digits;
// Starting at 0 makes the first pass of the loop enter step 0.
upfunction = 0;
  upcase = 0;
  result = "";
  digits = 0;
  
  // The loop and switch form a step dispatcher keyed by upfunction. Only step 0 exists and it
  // always returns, so the body runs exactly once.
  while (upfunction >= 0)
      {
     switch (upfunction)
      {
       case 0:
               // The (int) cast keeps the rounded value inside the int range before it is widened
               // back into the long.
               digits = (int)ebusmain.__ebround(0,amount);
               result = ebusmain.__str(0,digits);
               // The pad count is width minus the length of the digit text. If the text is "42"
               // and width is 5, three zeros are requested and the result is "00042". A minus sign
               // counts toward the length and ends up after the zeros, so "-42" at width 5 gives
               // "00-42". When the text already fills or exceeds the width, the count is zero or
               // negative.
               return (ebusmain.__stri((int)(width - result.length()),"0") + result);
       } // Endeswitch
      } // Endewhile
  // This line is required only so the method compiles, because the compiler cannot see that step 0
  // always returns. It is never reached.
  return ("");
  }

}
