import java.util.Vector;

/**
 * Anwendungs-Klasse des Programms P-STAMM
 */
public class Pstamm extends EbusProg{

  private    int            masknr                  = 0                 ;  
  private    int            fieldnr                 = 0                 ;
  private    int            gotoMaske               = 0                 ;    
  private    int            nextfield               = 0                 ;
  private    boolean        endprog                 = false             ;
  private    int            aktuelleMaske           = 0                 ;
  private    int            aktuelleEbusMask        = 0                 ;
  private    int            unterprogNr             = 0                 ;
  /**
   * Changed only inside synchronized blocks on this vector. In this file sync_counter is
   * incremented only inside that block.
   */
  private    Vector         mask_sync                                   =   new Vector(10,10) ;
  private    int            sync_counter                                = 0 ;
  public     EbusMask       maske5                                      = null ;
  public     EbusMask       maske10                                     = null ;
  /**
   * Slot 0 is unused. Slots 1 to 27 cache the 27 fields of mask 5.
   */
  private    Object[]       old_value5                                  = new Object[28] ;
  /**
   * Slot 0 is unused. Slots 1 to 13 cache the 13 fields of mask 10.
   */
  private    Object[]       old_value10                                 = new Object[14] ;
  
  
  public     EbusIndexFile  I_DKUNDEN              ;
  public     EbusIndexFile  I_DARTIKEL             ;

  // String-Variablen
  private   String h_1                      = ""     ;
  private   String h_2                      = ""     ;
  private   String h_3                      = ""     ;
  private   String h_4                      = ""     ;
  private   String h_5                      = ""     ;
  private   String h_6                      = ""     ;
  private   String h_7                      = ""     ;
  private   String h_8                      = ""     ;

   /**
    * Draws fields of mask 5 from their sources and caches each value in old_value5. A field <= 0
    * means all fields 1 to 27. Mode 1 returns the cached value without drawing, and mode 2 redraws
    * only values that differ from the cache. Any other mode always draws. With field <= 0 in mode
    * 1, only field 1 is refreshed and returned.
    */
   private Object  __display5(int field, int mode)              {
     if (maske5 == null ) return null ;
     int list ;
     int anf  ;
     if (field <= 0 )                                 {anf = list = 27;
                                                       list = 1;
                                                       ebusmain.displayAll = 0;
                                                       }
     else                                                                     {anf = list = field;}
     for (int i = list;i <= anf; i++ )       {
       switch (i)                            {
                         
        // Mode 2 compares against the cached slot, so it expects that slot to already hold a
        // String from an earlier mode 0 or mode 1 pass. Calling equals on an empty slot throws a
        // NullPointerException.
        case 1  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[1]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[1]  ;         break;
        case 2  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[2]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[2]  ;         break;
        case 3  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[3]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[3]  ;         break;
        case 4  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[4]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[4]  ;         break;
        // Mask field numbers follow screen order, not record order. Field 5 shows feldwert[13] and
        // field 6 shows feldwert[5], so this table must match the mask 5 layout.
        case 5  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[13]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[13] ;         break;
        case 6  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[5]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[5]  ;         break;
        case 7  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[11]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[11] ;         break;
        case 8  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[12]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[12] ;         break;
        case 9  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[15]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[15] ;         break;

        case 10  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[16]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[16] ;         break;
        case 11  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[17]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[17] ;         break;
        case 12  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[6]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[6]  ;         break;
        case 13  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[7]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[7]  ;         break;
        case 14  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[18]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[18] ;         break;
        case 15  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[19]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[19] ;         break;
        case 16  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[20]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[20] ;         break;
        case 17  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[21]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[21] ;         break;

        case 18  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[22]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[22] ;         break;
        case 19  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[10]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[10] ;         break;
        case 20  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[14]))                    continue;
        old_value5[i] =  I_DKUNDEN.feldwert[14] ;         break;
        case 21  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[8]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[8]  ;         break;
        case 22  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     I_DKUNDEN.feldwert[9]))                     continue;
        old_value5[i] =  I_DKUNDEN.feldwert[9]  ;         break;
        // Fields 23 to 27 show the helper strings h_1 to h_5 instead of record values.
        case 23  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_1))                                       continue;
        old_value5[i] =  h_1                    ;         break;
        case 24  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_2))                                       continue;
        old_value5[i] =  h_2                    ;         break;
        case 25  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_3))                                       continue;
        old_value5[i] =  h_3                    ;         break;
        case 26  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_4))                                       continue;
        old_value5[i] =  h_4                    ;         break;
        case 27  :if (mode ==  2 &&
                     ((String)old_value5[i]).equals(
                     h_5))                                       continue;
        old_value5[i] =  h_5                    ;         break;
        // Reached only for a single field outside 1 to 27. It blanks that field and stops. A full
        // pass covers exactly 1 to 27 and never gets here.
        default           :maske5.display(i, "");
                           return null;
        }
         // In mode 2 an unchanged field has already hit continue, so it is neither returned nor
         // redrawn.
         if (i > 0 && i < 28)   {
          if (mode == 1)
            return old_value5[i];
            maske5.display(i, old_value5[i]);

          }
        }
        return null;
      
      }
  
   /**
    * Builds and starts mask 10, "Stammdaten Artikel". The entry macro runs first. If it sets
    * endprog, or jumps to another mask, no mask is built.
    */
   private  void  __maske10(EbusSyncObject mask_sync_obj, int sync, int sync_type, int sync_nachricht)    {
     int    eb_exitmacro = 0;                    
     boolean eb_wait = true;
     // Without a sync object the mask waits and uses exit macro 0.
     if (mask_sync_obj != null) eb_exitmacro = mask_sync_obj.exitmacro;
     if (mask_sync_obj != null) eb_wait = mask_sync_obj.wait;
     
     int eb_ebus_mask = 1;
     synchronized (mask_sync) {
		// The incremented sync_counter numbers this registration. The same number is then passed
		// to __notify and to the EbusMask below.
		mask_sync.add(new EbusMaskSync(10, mask_sync_obj, ++sync_counter, sync_type));
     }
     // These flags are reset before the macro so that endprog and gotoMaske, checked below,
     // reflect only what __macros(30,0) set in this call.
     aktuelleEbusMask = 2;
     aktuelleMaske = 2;
     gotoMaske = 0;
     nextfield = 0;
     
     endprog = false;
     __macros(30,0);
     
     // When endprog is set, the registered entry is notified before leaving. The method returns
     // whether or not sync is 1.
     if (endprog)
        __notify(2, sync_counter, 1, sync_type);
     
     if (endprog && sync == 1)
       return;

     if (endprog)
       return;
     
      if (gotoMaske == 1 && masknr != 2 ) return;   // GOTO MASKE xx ausfuehren, also hier sofort wieder verlassen
     // Mask access is started only when sync_type is 0.
     if (sync_type == 0)
     ebusmain.startMaskenZugriff();
     
     // The first argument 10 matches the mask number in the sync entry above, and 2 matches
     // aktuelleMaske.
     maske10 = new EbusMask(
     10,
     2,
     0,
     this,
     ebus,
     unterprogNr,
		 eb_ebus_mask,
		 16,
		 60,
		 ebus.wy,
		 ebus.wx,
		 ebus.getString("Stammdaten Artikel"),
     sync,
		 sync_counter,
		 sync_type,
		 ebus.eb_box_font,
		 ebus.eb_box_style,
		 eb_exitmacro,
		 eb_wait,
		 0,
		 0,
		 0,
		 0,
		 null,
		 sync_nachricht,
		 ebus.eb_hilitemode,
		 ebusmain.eb_box_extent_hori,
     ebusmain.eb_box_extent_verti,
     ebusmain.eb_num_field_mode
     );
     
     // Eingabefelder und Buttons
 		maske10.add(false,'N', 2.000000,19.000000, 1.000000,8.000000,8,"J  N","","DARTIKEL.NR","$$$$$$$#","","N","",10,11,3,0,-3,1);
 		// Each add defines the next field number, starting at 1 with the call above, so
 		// Bezeichnung is field 2. The last argument equals the I_DARTIKEL.feldwert index that
 		// __setValue10 and __display10 use for that field, here 8, and buttons use -1. Reordering
 		// these calls shifts every case in both methods.
 		maske10.add(false,'A', 4.000000,19.000000, 1.000000,30.000000,30,"JAJN",I_DARTIKEL.feldwert[8],"DARTIKEL.BEZEICHNUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","030","",12,0,3,1,-3,8);
 		// The width 7 matches the picture "$$$#.##". __setValue10 converts this field with
 		// __dnum(value,6,2).
 		maske10.add(false,'N', 5.000000,19.000000, 1.000000,7.000000,7,"J  N","","DARTIKEL.VERKAUFS.PREIS","$$$#.##","","N","",12,0,3,0,-3,2);
 		maske10.add(false,'N', 6.000000,19.000000, 1.000000,1.000000,1,"J  N","","DARTIKEL.MWST","#","","N","",12,13,3,0,-3,3);
 		maske10.add(false,'N', 7.000000,19.000000, 1.000000,4.000000,4,"J  N","","DARTIKEL.GEWICHT","$$$#","","N","",12,0,3,0,-3,4);
 		maske10.add(false,'N', 8.000000,19.000000, 1.000000,6.000000,6,"J  N","","DARTIKEL.LAGERBESTAND","$$$$$#","","J","",12,0,3,0,-3,5);
 		maske10.add(false,'N', 9.000000,19.000000, 1.000000,6.000000,6,"J  N","","DARTIKEL.VERKAUFT.GESAMT","$$$$$#","","N","",12,0,3,0,-3,6);
 		maske10.add(false,'N',10.000000,19.000000, 1.000000,6.000000,6,"J  N","","DARTIKEL.MINDESTBESTAND","$$$$$#","","N","",12,0,3,0,-3,7);
 		maske10.add(false,'C',12.000000,19.000000, 0.000000,1.000000,1,"JAJN","","DARTIKEL.GESPERRT$","&","","","",12,0,3,0,-3,9);
 		maske10.add(false,'A',12.000000,28.000000, 1.000000,30.000000,30,"JAJN",I_DARTIKEL.feldwert[10],"DARTIKEL.GESPERRT.GRUND$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","030","",12,0,3,0,-3,10);
 		// The buttons are fields 11 to 13 and take their text from h_6 to h_8. __setValue10 has no
 		// case for them, so input on them is not stored.
 		maske10.add(false,'B',15.000000,3.000000, 0.000000,15.000000,0,"JAJN",h_6,"BUTTON_10_WRITE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","",0,14,0,0,6,-1);
 		maske10.add(false,'B',15.000000,23.000000, 0.000000,15.000000,0,"JAJN",h_7,"BUTTON_10_DELETE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",0,15,0,0,7,-1);
 		maske10.add(false,'B',15.000000,43.000000, 0.000000,15.000000,0,"JAJN",h_8,"BUTTON_10_SELECT$","&&&&&&&&&&&&&&&","","EBUS_TYPE_04;;;;J;J;L;A;;","",0,16,0,0,8,-1);
     // Beschriftungen
		maske10.add(2.0,2.0,16.0,ebus.getString("Artikel-Nr."));
		maske10.add(4.0,2.0,16.0,ebus.getString("Bezeichnung"));
		maske10.add(5.0,2.0,16.0,ebus.getString("Verkaufs-Preis"));
		maske10.add(6.0,2.0,16.0,ebus.getString("Mwst"));
		maske10.add(7.0,2.0,16.0,ebus.getString("Gewicht"));
		maske10.add(7.0,24.0,0.0,ebus.getString("g"));
		maske10.add(8.0,2.0,16.0,ebus.getString("Lagerbestand"));
		maske10.add(9.0,2.0,16.0,ebus.getString("Verkauft-Gesamt"));
		maske10.add(10.0,2.0,16.0,ebus.getString("Mindestbestand"));
		maske10.add(12.0,2.0,16.0,ebus.getString("Gesperrt"));
		maske10.add(12.0,22.0,5.0,ebus.getString("Grund"));

    //   Feld gefuellte Variable
    //   1     DARTIKEL
    //   2     DARTIKEL
    //   3     DARTIKEL
    //   4     DARTIKEL
    //   5     DARTIKEL
    //   6     DARTIKEL
    //   7     DARTIKEL
    //   8     DARTIKEL
    //   9     DARTIKEL
    //  10     DARTIKEL

    
	__display10(-1, 0); // Alle Felder auf ihren anfangswert setzen.  

  // Must follow every add and the full display pass, because that pass needs maske10 assigned and
  // all 13 fields present.
  ebus.startMaske( 
              1 ,
         maske10,
         fieldnr ) ;
  
  }
  /**
   * Converts text entered in field 1 to 10 of mask 10 into the I_DARTIKEL record and also stores
   * it in old_value10. The next mode 2 display therefore treats the field as unchanged. For
   * example, field 3 goes through __dnum(value,6,2) into feldwert[2]. Other field numbers,
   * including the buttons, are ignored.
   */
  private  void  __setValue10(int field, String value)                                 {

   switch (field)                                                         {

   case  1  : I_DARTIKEL.feldwert[1]  = ebusmain.__dnum(value,8,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[1]      ;
              break                                                        ;
   case  2  : I_DARTIKEL.feldwert[8]  = ebusmain.__dalpha(value,30)   ;
              old_value10[field]      = I_DARTIKEL.feldwert[8]      ;
              break                                                        ;
   case  3  : I_DARTIKEL.feldwert[2]  = ebusmain.__dnum(value,6,2)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[2]      ;
              break                                                        ;
   case  4  : I_DARTIKEL.feldwert[3]  = ebusmain.__dnum(value,1,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[3]      ;
              break                                                        ;
   case  5  : I_DARTIKEL.feldwert[4]  = ebusmain.__dnum(value,4,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[4]      ;
              break                                                        ;
   case  6  : I_DARTIKEL.feldwert[5]  = ebusmain.__dnum(value,6,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[5]      ;
              break                                                        ;
   case  7  : I_DARTIKEL.feldwert[6]  = ebusmain.__dnum(value,6,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[6]      ;
              break                                                        ;
   case  8  : I_DARTIKEL.feldwert[7]  = ebusmain.__dnum(value,6,0)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[7]      ;
              break                                                        ;
   case  9  : I_DARTIKEL.feldwert[9]  = ebusmain.__dalpha(value,1)  ;
              old_value10[field]      = I_DARTIKEL.feldwert[9]      ;
              break                                                        ;
   case  10  : I_DARTIKEL.feldwert[10]  = ebusmain.__dalpha(value,30)   ;
              old_value10[field]      = I_DARTIKEL.feldwert[10]      ;
              break                                                        ;
	}
  }
   /**
    * Same rules as __display5, for mask 10 fields 1 to 13 cached in old_value10. Fields 11 to 13
    * show h_6 to h_8.
    */
   private Object  __display10(int field, int mode)              {
     if (maske10 == null ) return null ;
     int list ;
     int anf  ;
     // A full pass runs 1 to 13 and resets ebusmain.displayAll to 0.
     if (field <= 0 )                                 {anf = list = 13;
                                                       list = 1;
                                                       ebusmain.displayAll = 0;
                                                       }
     else                                                                     {anf = list = field;}
     for (int i = list;i <= anf; i++ )       {
       switch (i)                            {
                         
        case 1  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[1]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[1] ;         break;
        case 2  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[8]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[8]  ;         break;
        case 3  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[2]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[2]  ;         break;
        case 4  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[3]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[3]  ;         break;
        case 5  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[4]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[4] ;         break;
        case 6  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[5]))                     continue;
        old_value10[i] =  I_DARTIKEL.feldwert[5]  ;         break;
        case 7  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[6]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[6] ;         break;
        case 8  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[7]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[7] ;         break;
        case 9  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[9]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[9] ;         break;

        case 10  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     I_DARTIKEL.feldwert[10]))                    continue;
        old_value10[i] =  I_DARTIKEL.feldwert[10] ;         break;
        case 11  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     h_6))                     continue;
        old_value10[i] =  h_6  ;         break;
        case 12  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     h_7))                    continue;
        old_value10[i] =  h_7;         break;
        case 13  :if (mode ==  2 &&
                     ((String)old_value10[i]).equals(
                     h_8))                    continue;
        old_value10[i] =  h_8;         break;
       
        // Reached only for a single field outside 1 to 13. It blanks that field and returns null.
        default           :maske10.display(i, "");
                           return null;
        }
         if (i > 0 && i < 14)   {
          if (mode == 1)
            return old_value10[i];
            maske10.display(i, old_value10[i]);

          }
        }
        return null;
      
      }
  }
