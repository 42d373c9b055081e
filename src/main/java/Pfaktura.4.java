public class Pfaktura extends EbusMain
{
   private int masknr   = 0;
   private int fieldnr  = 0;
   private int gotoMaske= 0;
   private int absolute_fieldnr = -1;
   private boolean endprog = false;
   private int aktuelleEbusMask = 0;
   public EbusOnKey [] onKey;   
   private int unterprogNr = 0;
   private Ebus ebus;
   public EbusIndexFile I_DRECHKOP;
   public EbusIndexFile I_DKUNDEN;
   public EbusIndexFile I_DARTIKEL;
   public EbusIndexFile I_DRECHPOS;
   private double  h_9;
   private String  h_11 = "";
   private double  h_12;
   private double  h_13;
   private long    h_40;
   private String  h_43 = "";
   private double  h_54;
   public  long    h_55;
   private long    h_56;
   private long    h_57;
   private long    h_58;
   private long    h_59;
   private long    h_60;
   private double  h_61;
   private String  h_62 = "";

   // Checks the customer number entered on the invoice header
   private int __mac11(int key)
   {
      int help = 0;
      String text = "";
      String text1 = "";
      int step = 0;
      // A customer number of 0 runs macro 58 first, and its customer field 1 is copied into the
      // header. If the number is still 0 afterwards, the cursor goes back to mask 2, field 7.
      if (I_DRECHKOP.value(2) == 0.0) {
         h_55 = 1L;
         if (__macros(58, key) == -1) {
            return -1;
         }
         I_DRECHKOP.set(2, ebusmain.__stl(6, I_DKUNDEN.value(1)));
         __display(2, 7, 0);
      }
      if (I_DRECHKOP.value(2) == 0.0) {
         gotoMaske = 1;
         masknr = 2;
         fieldnr = 7;
         if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
         }
         // Returns -1 while gotoMaske is still 1 after the mask switch.
         if (gotoMaske == 1) {
            return -1;
         }
      }
      I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
      I_DKUNDEN.read(0, 1, 0, 1);
      if (ebusmain.ok1 != 0) {
         if (ebusmain.__errmes(key, 1,
               new StringBuffer().append(ebus.getString("Kunde Nr.")).append(ebusmain.__str(1, I_DKUNDEN.value(1)))
               .append(ebus.getString(" nicht gefunden. Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
               .append(ebusmain.__str(1, ebusmain.ok2)).append(". ").append(ebusmain.e_errortext).toString(), null)
               == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 2;
         fieldnr = 7;
         if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      // Valid customer numbers run from 10000 to 79999, both ends included.
      if (I_DKUNDEN.value(1) < 10000.0 || I_DKUNDEN.value(1) > 79999.0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Die Kundennummer mu\u00df zwischen 10000 und 79999 liegen."),
               null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 2;
         fieldnr = 7;
         if (aktuelleEbusMask != masknr) {
            __masken(2, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      // Fields 8 and 5 are copied from the customer only when header field 2 differs from h_54.
      // The note in customer field 10 is shown only if it is not blank.
      if (I_DRECHKOP.value(2) != h_54) {
         I_DRECHKOP.set(8, ebusmain.__stl(2, I_DKUNDEN.value(6)));
         I_DRECHKOP.set(5, I_DKUNDEN.feldwert[7]);
         if (ebusmain.__isspace(I_DKUNDEN.feldwert[10]) == 0 && ebusmain.__errmes(key, 1,
               new StringBuffer().append(ebus.getString("Hinweis: "))
               .append(EbusStatic.__noblank(1, I_DKUNDEN.feldwert[10])).toString(), null) == -1) {
            return -1;
         }
         if (__macros(52, key) == -1) {
            return -1;
         }
         __displayAll(0);
      }
      return 1;
   }

   private int __mac12(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      return 1;
   }

   private int __mac13(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      return 1;
   }

   private int __mac14(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      // Clears function keys 1 to 4 for this subprogram.
      ebusmain.__onfu(1, unterprogNr, onKey, -1, "");
      ebusmain.__onfu(2, unterprogNr, onKey, -1, "");
      ebusmain.__onfu(3, unterprogNr, onKey, -1, "");
      ebusmain.__onfu(4, unterprogNr, onKey, -1, "");
      return 1;
   }

   private int __mac15(int key)
   {
      int help = 0;
      int step = 0;
      if (__macros(54, key) == -1) {
         return -1;
      }
      ebusmain.__onfu(2, unterprogNr, onKey, 59, ebus.getString("@auswhlte.png,F2 = Auswahl Schlusstexte"));
      return 1;
   }

   // Saves the invoice header and updates the customer record
   private int __mac16(int key)
   {
      int help = 0;
      int step = 0;
      // Saving runs only for e_edit_change 2 or 3, or when end_taste is 1. Otherwise the method
      // returns 1 and does nothing.
      if (ebusmain.e_edit_change == 2 || ebusmain.e_edit_change == 3 || ebusmain.end_taste == 1) {
         if (I_DRECHKOP.value(2) == 0.0) {
            if (ebusmain.__errmes(key, 1, ebus.getString("Kundennummer fehlt."), null) == -1) {
               return -1;
            }
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 7;
            if (aktuelleEbusMask != masknr) {
               __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
               return -1;
            }
         }
         if (__macros(52, key) == -1) {
            return -1;
         }
         // A header number of 0 runs macro 60 before the write, and field 5 is redisplayed.
         if (I_DRECHKOP.value(1) == 0.0) {
            if (__macros(60, key) == -1) {
               return -1;
            }
            __display(2, 5, 0);
         }
         ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
         // When header field 9 matches "J", field 7 is reset to 0 before writing.
         if (ebusmain.__vgl(I_DRECHKOP.feldwert[9], 4, ebus.getString("J"))) {
            I_DRECHKOP.set(7, ebusmain.__dtoa(6, 2, 0.0));
         }
         I_DRECHKOP.write(1);
         if (ebusmain.ok1 != 0) {
            if (ebusmain.__errmes(key, 1,
                  new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                  .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei Write DRECHKOP: "))
                  .append(ebusmain.e_errortext).toString(), null) == -1) {
               return -1;
            }
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 5;
            if (aktuelleEbusMask != masknr) {
               __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
               return -1;
            }
         }
         // The header is read back after the write, so h_43 holds the record as stored.
         I_DRECHKOP.read(0, 1, 0, 1);
         h_43 = ebusmain.__recrd(1);
         I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
         I_DKUNDEN.read(0, 1, 0, 1);
         // Customer field 8 takes header field 3. A failed customer write is reported, but the
         // save still finishes.
         I_DKUNDEN.set(8, ebusmain.__stl(8, I_DRECHKOP.value(3)));
         I_DKUNDEN.write(1);
         if (ebusmain.ok1 != 0 && ebusmain.__errmes(key, 1,
               new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
               .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei WRITE DKUNDEN:"))
               .append(ebusmain.e_errortext).append(ebus.getString(" KundenNr. ="))
               .append(ebusmain.__str(1, I_DKUNDEN.value(1))).toString(), null) == -1) {
            return -1;
         }
         h_56 = 1L;
         h_57 = 0L;
         // The return key is pushed back, and the cursor moves to the field after e_fenr.
         ebusmain.__ungetchar(key, this, ebusmain.e_ret, 0);
         gotoMaske = 1;
         absolute_fieldnr = fieldnr = ebusmain.e_fenr + 1;
         if (gotoMaske == 1) {
            return -1;
         }
      }
      return 1;
   }

   // Shows the positions of the current invoice, keeping the header record
   private int __mac17(int key)
   {
      int help = 0;
      String text = "";
      int step = 0;
      // Macro 61 and the position display can change record 1. It is saved here and restored at
      // the end, so the header stays as it was after this call.
      String savedRecord = ebusmain.__recrd(1);
      if (__macros(61, key) == -1) {
         return -1;
      }
      if (h_58 == 1L) {
         h_43 = ebusmain.__recrd(1);
         h_59 = (int) I_DRECHKOP.value(1);
         ebusmain.__initialize(4);
         I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
         I_DRECHPOS.read(1, 1, 0, 1);
         if (ebusmain.ok1 != 0) {
            // When the positioned read fails, the key is set one below the invoice number. The
            // comparison that follows then fails; for invoice 500 the key becomes 499, and the "no
            // positions" message is shown.
            I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1) - 1.0));
         }
         if (I_DRECHPOS.value(1) == I_DRECHKOP.value(1)) {
            h_60 = 1L;
            if (__macros(62, key) == -1) {
               return -1;
            }
         } else if (ebusmain.__errmes(key, 1, ebus.getString("Diese Rechnung hat keine Positionen."), null) == -1) {
            return -1;
         }
      }
      ebusmain.__setRecord(1, savedRecord);
      h_43 = ebusmain.__recrd(1);
      return 1;
   }

   // Deletes the invoice with all its positions and returns the stock to the articles.
   // step: 0 = start, 1 = restore record, 2 = next position, 3 = delete header
   private int __mac18(int key)
   {
      // The steps form a loop over the positions of one invoice. Each position is deleted before
      // its stock is returned, so a missing article only reports an error and moves on to the next
      // position (step 2). When no further position matches, control falls through to the header
      // delete.
      int help = 0;
      String savedRecord = "";
      int step = 0;
      while (step >= 0) {
         if (step == 0) {
            savedRecord = ebusmain.__recrd(1);
            if (__macros(61, key) == -1) {
               return -1;
            }
            h_43 = ebusmain.__recrd(1);
            if (h_58 != 1L) {
               step = 1;
               continue;
            }
            ebusmain.wy = 0.0;
            ebusmain.wx = 0.0;
            int boxResult;
            // boxResult is 999 plus the result of __mesbox, and h_58 gets that result back
            // unchanged. boxResult is zero only when __mesbox returns -999; for example, 999 +
            // (-999) = 0.
            h_58 = (boxResult = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("L\u00f6schen"),
                  new StringBuffer().append(ebus.getString("Soll die Rechnung Nr."))
                  .append(ebusmain.__str(1, I_DRECHKOP.value(1)))
                  .append(ebus.getString(" wirklich komplett gel\u00f6scht werden ?")).toString(),
                  ebus.getString("&Ja;&Nein"), "1;2", ";", ebus.getString("ebusstop.gif"), 0, 2, 2, 1.1, 1.5, 22,
                  6, 6, 1, 0, 0, 0, -1, -1, -1)) - 999;
            if (boxResult == 0) {
               gotoMaske = 1;
               // masknr -1 here, unlike the other exits, which go to mask 2.
               masknr = -1;
               return -1;
            }
            int unused = 0;
            // Any answer other than 1 only restores the saved record and deletes nothing.
            if (h_58 != 1L) {
               step = 1;
               continue;
            }
         }
         if (step == 0 || step == 2) {
            step = 0;
            // The key is set to the invoice number on every pass. Because the previous position
            // has already been deleted, each read lands on the next remaining position of the same
            // invoice.
            I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
            I_DRECHPOS.read(1, 1, 0, 1);
            if (ebusmain.ok1 != 0) {
               step = 3;
               continue;
            }
            // A read can succeed on a position of another invoice. A number mismatch therefore
            // means no positions are left, and step stays 0 so the header delete below runs.
            if (I_DRECHPOS.value(1) == I_DRECHKOP.value(1)) {
               I_DRECHPOS.delete(1);
               if (ebusmain.ok1 != 0) {
                  if (ebusmain.__errmes(key, 1,
                        new StringBuffer().append(ebus.getString("Fehler"))
                        .append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2))
                        .append(ebus.getString(" bei DELETE DRECHPOS:")).append(ebusmain.e_errortext).toString(),
                        null) == -1) {
                     return -1;
                  }
                  step = 1;
                  continue;
               }
               if (I_DRECHPOS.value(3) != 0.0) {
                  I_DARTIKEL.set(1, ebusmain.__stl(8, I_DRECHPOS.value(3)));
                  I_DARTIKEL.read(0, 1, 0, 1);
                  if (ebusmain.ok1 != 0) {
                     if (ebusmain.__errmes(key, 1,
                           new StringBuffer().append(ebus.getString("Artikel nicht gefunden:"))
                           .append(ebusmain.__str(1, I_DARTIKEL.value(1))).append(ebus.getString(". Fehler"))
                           .append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2))
                           .append(" ").append(ebusmain.e_errortext).toString(), null) == -1) {
                        return -1;
                     }
                     step = 2;
                     continue;
                  }
                  // The quantity in position field 4 is added to article field 5 and taken from
                  // field 6, so both fields move by the same amount.
                  I_DARTIKEL.set(5, ebusmain.__stl(6, I_DARTIKEL.value(5) + I_DRECHPOS.value(4)));
                  I_DARTIKEL.set(6, ebusmain.__stl(6, I_DARTIKEL.value(6) - I_DRECHPOS.value(4)));
                  I_DARTIKEL.write(1);
                  // A failed article write is reported, but the loop still goes on to the next
                  // position.
                  if (ebusmain.ok1 != 0 && ebusmain.__errmes(key, 1,
                        new StringBuffer().append(ebus.getString("Fehler"))
                        .append(ebusmain.__str(1, ebusmain.ok1)).append(ebusmain.__str(1, ebusmain.ok2))
                        .append(ebus.getString(" bei Write DARTIKEL: ")).append(ebusmain.e_errortext).toString(),
                        null) == -1) {
                     return -1;
                  }
               }
               step = 2;
               continue;
            }
         }
         if (step == 0 || step == 3) {
            step = 0;
            I_DRECHKOP.delete(1);
            if (ebusmain.ok1 != 0) {
               if (ebusmain.__errmes(key, 1,
                     new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                     .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei DELETE DRECHKOP:"))
                     .append(ebusmain.e_errortext).toString(), null) == -1) {
                  return -1;
               }
               step = 1;
               continue;
            }
            if (ebusmain.__errmes(key, 1,
                  new StringBuffer().append(ebus.getString("Die Rechnung Nr."))
                  .append(ebusmain.__str(1, I_DRECHKOP.value(1))).append(ebus.getString(" wurde gel\u00f6scht."))
                  .toString(), null) == -1) {
               return -1;
            }
            // The header record is cleared after deletion, so h_43 is refreshed from the empty
            // record.
            ebusmain.__initialize(1);
            h_43 = ebusmain.__recrd(1);
            gotoMaske = 1;
            masknr = 2;
            fieldnr = 5;
            if (aktuelleEbusMask != masknr) {
               __masken(2, null, 1, 0, -1);
            }
            if (gotoMaske == 1) {
               return -1;
            }
         }
         if (step == 0 || step == 1) {
            int unusedRestore = 0;
            // Steps 1 and 0 end here, putting back the record saved before macro 61 ran.
            ebusmain.__setRecord(1, savedRecord);
            h_43 = ebusmain.__recrd(1);
         }
         break;
      }
      return 1;
   }

   private int __mac19(int key)
   {
      int help = 0;
      int step = 0;
      // h_40 is reset before ending. Both end macros always return -1.
      h_40 = 0L;
      endprog = true;
      if (endprog) {
         return -1;
      }
      return 1;
   }

   private int __mac20(int key)
   {
      int help = 0;
      int step = 0;
      endprog = true;
      if (endprog) {
         return -1;
      }
      return 1;
   }

   // Sums the invoices in the date range, optionally filtered by h_11
   private int __mac21(int key)
   {
      int help = 0;
      int step = 0;
      // "From" after "to" is checked before the missing "to" date. Both send the cursor back to
      // mask 4, field 2.
      if (h_12 > h_13) {
         if (ebusmain.__errmes(key, 1, ebus.getString("'von Datum' ist gr\u00f6\u00dfer als 'bis Datum'"), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 4;
         fieldnr = 2;
         if (aktuelleEbusMask != masknr) {
            __masken(4, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      if (h_13 == 0.0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Datum fehlt."), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         masknr = 4;
         fieldnr = 2;
         if (aktuelleEbusMask != masknr) {
            __masken(4, null, 1, 0, -1);
         }
         if (gotoMaske == 1) {
            return -1;
         }
      }
      ebusmain.__initialize(1);
      I_DRECHKOP.set(3, ebusmain.__stl(8, h_12));
      h_61 = 0.0;
      // Reads the first header at or after h_12. If there is none, field 3 is set to h_13 + 1 so
      // the loop below never starts.
      I_DRECHKOP.read(1, 1, 1, 1);
      if (ebusmain.ok1 != 0) {
         I_DRECHKOP.set(3, ebusmain.__stl(8, h_13 + 1.0));
      }
      // The loop ends when a record lies past h_13, or when readNext fails and field 3 is pushed
      // to h_13 + 1.
      while (I_DRECHKOP.value(3) <= h_13) {
         // A blank h_11 counts every invoice in the range. Otherwise only headers whose field 11
         // matches h_11 are summed.
         if (ebusmain.__isspace(h_11) != 0 || ebusmain.__vgl(I_DRECHKOP.feldwert[11], 1, h_11)) {
            if (__macros(63, key) == -1) {
               return -1;
            }
            // h_9 is added after macro 63 runs for this record.
            h_61 += h_9;
         }
         I_DRECHKOP.readNext(1, 1);
         if (ebusmain.ok1 != 0) {
            I_DRECHKOP.set(3, ebusmain.__stl(8, h_13 + 1.0));
         }
      }
      h_62 = EbusStatic.__noblank(0, ebusmain.__strnum(h_61, 12, 2, ",", ".", 0, 1));
      if (ebusmain.__errmes(key, 1,
            new StringBuffer().append(ebus.getString("Rechnungssumme = ")).append(h_62).toString(), null) == -1) {
         return -1;
      }
      gotoMaske = 1;
      fieldnr = 1;
      absolute_fieldnr = 1;
      if (gotoMaske == 1) {
         return -1;
      }
      return 1;
   }

   private int __mac22(int key)
   {
      int help = 0;
      int step = 0;
      ebusmain.__onfu(2, unterprogNr, onKey, 64,
            ebus.getString("@auswahla.png,F2 = Auswahl Artikel nach Bezeichnung"));
      return 1;
   }

   private int __mac23(int key)
   {
      int help = 0;
      int step = 0;
      I_DARTIKEL.read(0, 1, 0, 1);
      if (ebusmain.ok1 != 0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Artikel nicht vorhanden."), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         // fieldnr -999 is used after a missing article or customer.
         fieldnr = -999;
         if (gotoMaske == 1) {
            return -1;
         }
      }
      return 1;
   }

   private int __mac24(int key)
   {
      int help = 0;
      int step = 0;
      ebusmain.__onfu(2, unterprogNr, onKey, 65, ebus.getString("@auswahlk.png,F2 = Auswahl Kunden nach Name"));
      ebusmain.__onfu(3, unterprogNr, onKey, 66, ebus.getString("@auswahlk.png,F3 = Auswahl Kunden nach PLZ"));
      return 1;
   }

   private int __mac25(int key)
   {
      int help = 0;
      int step = 0;
      // Customer 0 clears record 2 and returns 1 without a read.
      if (I_DKUNDEN.value(1) == 0.0) {
         ebusmain.__initialize(2);
         __displayAll(0);
         gotoMaske = 0;
         if (gotoMaske == 0) {
            return 1;
         }
      }
      I_DKUNDEN.read(0, 1, 0, 1);
      if (ebusmain.ok1 != 0) {
         if (ebusmain.__errmes(key, 1, ebus.getString("Kunde nicht vorhanden."), null) == -1) {
            return -1;
         }
         gotoMaske = 1;
         fieldnr = -999;
         if (gotoMaske == 1) {
            return -1;
         }
      }
      return 1;
   }
}
