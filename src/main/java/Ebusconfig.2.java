import java.util.Vector;

/**
 * Holds the field variables h_1 to h_32 of masks 5 and 10, the last values shown in each mask, and
 * the code that builds mask 10 at run time.
 */
public class Ebusconfig extends EbusProg {

   /**
    * __maske10 compares this with 3 to tell whether a requested jump goes to that mask itself.
    */
   private int masknr = 0;
   /**
    * Passed to startMaske as the field to start on. It starts at 0.
    */
   private int fieldnr = 0;
   private int gotoMaske = 0;               /* Returncode of Maskproc   */
   private int nextfield = 0;               /* has value, if event was not by mouse- or key-action but
   			By command (for example set Cursor) */
   
   private boolean endprog = false;         /* EndFlag */
   /**
    * Set to 3, together with aktuelleEbusMask, each time mask 10 is opened.
    */
   private int aktuelleMaske = 0;
   private int aktuelleEbusMask = 0;  
   
   /**
    * Passed as programname to every EbusMask built here.
    */
   private int unterprogNr = 0;
   
   /* Punkte die zum Öffnen von Masken synchronisiert sein müssen */
   private Vector mask_sync = new Vector(10, 10);
   /**
    * Pre-incremented for each opening inside the lock on mask_sync, so ids start at 1.
    */
   private int sync_counter = 0;            /* for Objects to remember */
   
   /* Object der Maske 5 */
   public EbusMask maske5 = null;
   
   /* Object der Maske 10 */
   public EbusMask maske10 = null;
   

   /* Last displayed values, indexed by field number */
   private Object   old_value5[] = new Object[25];
   /**
    * Sized 41 so that field numbers can be used as indices directly. __setValue10 writes slots 1
    * to 39, and slots 0 and 40 are left untouched.
    */
   private Object   old_value10[] = new Object[41];
   
   
   
   /* substituted language constants */
   private String m010_002;
   /**
    * The m010_ strings are passed as keys to ebus.getString for the button captions. Each B field
    * names its key again as a literal VarText, so the two must stay in step.
    */
   private String m010_004;
   private String m010_008;
   private String m010_010;
   private String m010_012;
   private String m010_014;
   private String m010_016;
   private String m010_102;

   
   /* initialisation of the variables */

   private String h_1 = "";
   private String h_2 = "";
   /**
    * h_3, h_6, h_7 and h_10 start at 0.0. Mask 5 shows them as fields 3, 6, 7 and 10 and stores
    * them there as Double objects.
    */
   private double h_3;
   private String h_4 = "";
   private String h_5 = "";
   private double h_6;
   private double h_7;
   
   private String h_8 = "";
   private String h_9 = "";
   private double h_10;
   
   private String h_11 = "";
   private String h_12 = "";
   private String h_13 = "";
   
   private String h_14 = "";
   private String h_15 = "";
   
   private String h_16 = "";
   private String h_17 = "";
   
   private String h_18 = "";
   private String h_19 = "";
   
   private String h_20 = "";
   private String h_21 = "";
   private String h_22 = "";
   
   private String h_23 = "";
   private String h_24 = "";
   
   private String h_25 = "";
   private String h_26 = "";
   
   private String h_27 = "";
   private String h_28 = "";
   
   private String h_29 = "";
   private String h_30 = "";
   
   private String h_31 = "";
   private String h_32 = "";
   
 
   /*****************************************************************************
   * Beschreibung:
   * Shows the fields of mask 5 (all fields if fieldNo <= 0).
   * mode 1 returns the value of the field instead of showing it,
   * mode 2 skips fields whose value has not changed.
   *****************************************************************************/
  private Object __display5(int fieldNo, int mode) {
   int max1, min1;
   int index;

   if (maske5 != null) {
    // Any fieldNo of 0 or below means the whole mask, so -1 behaves like 0. While maske5 is null
    // nothing is shown or stored, and the result is null.
    if (fieldNo <= 0) {
      min1 = 1;       /* Array to MFIELD-No. correction */
      max1 = 24;
      // displayAll is reset only by a full pass. Single-field calls leave it as it was.
      ebusmain.displayAll = 0;
    }
    else {
      max1 = fieldNo;
      min1 = fieldNo;
    }

    for (index = min1; index <= max1; index++) {

      // A case that ends in break leaves the switch and goes on to the display or return step
      // below. A case that ends in continue skips that step and moves to the next index, so an
      // unchanged field in mode 2 is neither shown nor returned.
      switch (index) {

        case 1:
         // The && checks the mode first, so the stored value is only cast and compared in mode 2.
         // In mode 2 this slot must already hold a String from an earlier call in mode 0 or 1,
         // because equals on a null slot throws NullPointerException. __dalpha runs after the
         // compare, and its result replaces h_1 itself, so the next mode 2 call compares against
         // the processed value.
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_1))) {
           // Fields 1, 4 and 8 are the only mask 5 fields passed through __dalpha, each with 18.
           h_1  = ebusmain.__dalpha(h_1, 18);
           old_value5[index] = h_1;
          break;
        }
       else continue;

        case 2:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_2))) {
           old_value5[index] = h_2;   
          break;
        }
       else continue;

        case 3:
         // Doubles are compared with ==. A NaN never equals itself, so a NaN field is redrawn on
         // every mode 2 call. 0.0 and -0.0 count as equal, so a change between them is not
         // redrawn. The slot must already hold a Double, as in the String cases.
         if (!(mode == 2 && ((Double) old_value5[index]).doubleValue() == h_3)) {
           old_value5[index] = new Double((double)h_3);   
          break;
        }
       else continue;

        case 4:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_4))) {
           h_4  = ebusmain.__dalpha(h_4, 18);
           old_value5[index] = h_4;   
          break;
        }
       else continue;

        case 5:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_5))) {
           old_value5[index] = h_5;   
          break;
        }
       else continue;

        case 6:
         if (!(mode == 2 && ((Double) old_value5[index]).doubleValue() == h_6)) {
           old_value5[index] = new Double((double)h_6);   
          break;
        }
       else continue;

        case 7:
         if (!(mode == 2 && ((Double) old_value5[index]).doubleValue() == h_7)) {
           old_value5[index] = new Double((double)h_7);   
          break;
        }
       else continue;

        case 8:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_8))) {
           h_8  = ebusmain.__dalpha(h_8, 18);
           old_value5[index] = h_8;   
          break;
        }
       else continue;

        case 9:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_9))) {
           old_value5[index] = h_9;   
          break;
        }
       else continue;

        case 10:
         if (!(mode == 2 && ((Double) old_value5[index]).doubleValue() == h_10)) {
           old_value5[index] = new Double((double)h_10);   
          break;
        }
       else continue;

        case 11:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_11))) {
          old_value5[index] = h_11;   
          break;
        }
	 else continue;
     
       case 12:
         // Field 12 reads and stores h_11, the same variable as field 11, so both always show one
         // value. In mode 2 each is still compared against its own slot, 11 or 12.
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_11))) {
          old_value5[index] = h_11;    
          break;
        }
       else continue;
       
       case 13:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_12))) {
           old_value5[index] = h_12;    
          break;
        }
       else continue;

       case 14:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_13))) {
           old_value5[index] = h_13;    
          break;
        }
       else continue;

       case 15:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_14))) {
          old_value5[index] = h_14;    
          break;
        }
       else continue;

       case 16:
         // Field 16 shares h_14 with field 15 in the same way.
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_14))) {
           old_value5[index] = h_14;    
          break;
        }
       else continue;

       case 17:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_15))) {
          old_value5[index] = h_15;    
          break;
        }
       else continue;

       case 18:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_16))) {
           old_value5[index] = h_16;    
          break;
        }
       else continue;

       case 19:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_17))) {
          old_value5[index] = h_17;    
          break;
        }
       else continue;

       case 20:
         // Field 20 shares h_17 with field 19 in the same way.
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_17))) {
           old_value5[index] = h_17;    
          break;
        }
       else continue;

       case 21:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_18))) {
           old_value5[index] = h_18;    
          break;
        }
       else continue;

       case 22:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_19))) {
           old_value5[index] = h_19;    
          break;
        }
       else continue;

       case 23:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_20))) {
           old_value5[index] = h_20;    
          break;
        }
       else continue;

       case 24:
         if (!(mode == 2 && ((String) old_value5[index]).equals(h_21))) {
           old_value5[index] = h_21;    
          break;
        }
       else continue;

       // Only a single fieldNo above 24 gets here, because a full pass runs from 1 to 24. That
       // field is shown as "" and the method returns null at once, without the display step.
       default :
         maske5.display(index, "");

       return (null);

      }

      if (index > 0 && index < 25) { // FIXME: Errorhandling
	      // In mode 1 the method returns at the first index it reaches. A full pass (fieldNo <= 0)
	      // therefore returns the value of field 1 and shows nothing. A single field returns its
	      // own value, after storing it in old_value5.
	      if (mode == 1) // Wert zurückgeben
          return(old_value5[index]);
        else maske5.display(index, old_value5[index]);
      }
    }
  }
    // The result is null when maske5 is null. It is also null after a pass in mode 0 or 2, and
    // when mode 2 skips the only field asked for.
    return (null);
  }


   
   /*****************************************************************************
   * Beschreibung:
   * Runs the macros of mask 10 and then builds and starts the mask
   * (button, checkbox, radiobutton and tab control settings).
   *****************************************************************************/
  private void __maske10(EbusSyncObject event, /* Event oder null */
                           int typ,   /* 0=Nicht Modal, 1=Modal */
                           int sync,  /* Ausführung synchronisieren */
                           int ebenen_nr_f /* Für VG-Ansprung */
                          ) {
   int exitmacro = 0;
   boolean wait = true;
   // The 1 goes both to the SmallMask argument and to startMaske.
   int sub = 1;

   /* take the settings from the event, if any */
   if (event != null) {
     // Without an event, exitmacro stays 0 and wait stays true. Both values go into the EbusMask
     // constructor.
     exitmacro = event.exitmacro;
   }
   if (event != null) {
     wait = event.wait;
   }
   
   /* set recall Object */
   synchronized (mask_sync) {
     // sync_counter is pre-incremented inside the lock on mask_sync, so the first opening gets id
     // 1 and two threads locking on the Vector get different ids. The same id is passed to
     // __notify and to the EbusMask below, tying both to this entry.
     mask_sync.add(new EbusMaskSync((int)10, event, ++sync_counter, sync));
    }
   
   // Both current-mask numbers become 3. This is the number the masknr check uses and the Masktype
   // passed below, while 10 is the internal number and the entry number in mask_sync.
   aktuelleEbusMask = 3;
   aktuelleMaske = 3;

   // Every path through the body ends in break, so the loop body runs once. The loop only gives
   // the checks below a block they can leave early.
   for (;;) {
    // These three are cleared before __macros so that a value left over from an earlier mask
    // cannot end or redirect this one. Whatever values they hold after __macros decide the
    // branches below.
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;

    /****************** Programmstruktur **********************/
   
    /* Aufruf des oberen Programmteils */
    __macros(60, 0);
    // On an end request, __notify gets this opening's sync id before the loop is left. This
    // happens for modal and non-modal calls alike, and no mask is built.
    if (endprog) __notify(3, sync_counter, 1, sync);
 
    /* Prog beenden */
    if (endprog && typ == 1) {
     break;
    }

    if (endprog) { /* evtl. überflüssig */
      break;
    }
    /*********************************************************/
    /* --- Prüfen, ob Masken gesetzt werden sollen --- */
    /* a jump to another mask leaves this one unopened */

    if (gotoMaske == 1
        && masknr != 3) {
      break;
    }

    
    // Reached only when no end was requested and there is either no jump or a jump with masknr 3,
    // so a jump to 3 opens this mask again. startMaskenZugriff is called only when sync is 0. With
    // any other sync value the mask is built without it.
    if (sync == 0) {
      ebusmain.startMaskenZugriff();
    }
    // Every opening builds a new EbusMask and replaces maske10. sync_counter, typ, sync, exitmacro
    // and wait link it to the mask_sync entry added above.
    maske10 = new EbusMask(10,                        /* InternNummer      	*/
    								3,                        /* Masktype          	*/
                            (int)0,                        /* unmask_mode       */
                            this,
                            ebus,                        /* Container         	*/
                            unterprogNr,            /* programmname      	*/
                            sub,                    /* SmallMask         	*/
                            (int)17,                        /* wy                	*/
                            (int)77,                        /* wx                	*/
                            ebus.wy, ebus.wx,
                            ebus.getString("@ebuscontrol.gif,Controls"),
                            typ,
                            sync_counter, 
                            sync,
                            ebus.eb_box_font,
                            ebus.eb_box_style,
                            exitmacro,
                            wait,
                            (int)0,
                            (int)0,
                            (int) 61,
                            0,                            /* ObjectNumer */
                            null,                   /* Caller Object */
                            ebenen_nr_f,
                            ebus.eb_hilitemode,
                            ebusmain.eb_box_extent_hori,
                            ebusmain.eb_box_extent_verti,
                            ebusmain.eb_num_field_mode
                            );
   
    
    maske10.addBox( "0200316021S20NN1N0100L-01-01-01", ebus.getString("Buttons"), (int) 0);
    maske10.addBox( "0202412038S20NN1N0100L-01-01-01", ebus.getString("Checkboxen"), (int) 0);
    maske10.addBox( "0204112055S20NN1N0100L-01-01-01", ebus.getString("Radiobuttons"), (int) 0);
    maske10.addBox( "0205812075S20NN1N0100L-01-01-01", ebus.getString("TabControls"), (int) 0);
    
	// The button fields come in pairs on lines 3 to 15. An R field at column 4 holds BUTTON_TYP$,
	// and a B field at column 7 carries the caption. All seven R fields share BUTTON_TYP$ and item
	// 22 and differ only in their line and Aligner (S, A, then 1 to 5).
	maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					3.0,                      /* Line  */
					4.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"BUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"S",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					(int) 0,                     /* MacroOld  */
					(int) 0,                     /* MacroEntry  */
					(int) 0,                     /* MacroExit  */
					(int) 0,                     /* Colorstring  */
					22,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       // Each B field has one '&' in Greyflag per unit of its 12 value, so 13.0 comes with 13
       // characters. The R and C fields pair "&" with 1.0 in the same way. The entry macros of the
       // seven B fields run from 7 to 13 in order of their lines.
       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					3.0,                      /* Line  */
					7.0,                      /* Column  */
					0.0,                      /* Library  */
					13.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_002),
		  			"m010_002",                     /* VarText  */
					"&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					7,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					5.0,                      /* Line  */
					4.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"BUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"A",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					22,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       // From line 5 on, each B field gets an Initvalue from EBUS_TYPE_00 to EBUS_TYPE_05, in line
       // order. The checkbox and HR$ fields on lines 5 to 11 repeat the string of the button on
       // their line: 00 on line 5, 01 on line 7, and so on.
       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					5.0,                      /* Line  */
					7.0,                      /* Column  */
					0.0,                      /* Library  */
					13.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_004),
		  			"m010_004",                     /* VarText  */
					"&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_00;;;;J;N;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					8,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					7.0,                      /* Line  */
					4.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"BUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"1",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					22,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					7.0,                      /* Line  */
					7.0,                      /* Column  */
					0.0,                      /* Library  */
					13.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_008),
		  			"m010_008",                     /* VarText  */
					"&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_01;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					9,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					9.0,                      /* Line  */
					4.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"BUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"2",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					22,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					9.0,                      /* Line  */
					7.0,                      /* Column  */
					0.0,                      /* Library  */
					13.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_010),
		  			"m010_010",                     /* VarText  */
					"&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_02;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					10,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					11.0,                      /* Line  */
					4.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"BUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"3",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					22,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					11.0,                      /* Line  */
					7.0,                      /* Column  */
					0.0,                      /* Library  */
					13.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_012),
		  			"m010_012",                     /* VarText  */
					"&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_03;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					11,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					13.0,                      /* Line  */
					4.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"BUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"4",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					22,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					13.0,                      /* Line  */
					7.0,                      /* Column  */
					0.0,                      /* Library  */
					13.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_014),
		  			"m010_014",                     /* VarText  */
					"&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_04;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					12,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					15.0,                      /* Line  */
					4.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"BUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"5",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					22,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					15.0,                      /* Line  */
					7.0,                      /* Column  */
					0.0,                      /* Library  */
					13.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_016),
		  			"m010_016",                     /* VarText  */
					"&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_05;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					13,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       // The checkbox pairs are on lines 3 to 11. An R field at column 25 shares CHECKBOX_TYP$ and
       // item 23 and uses Aligner S, A, 1, 2, 3. Next to it, a C field at column 29 has its own
       // variable (HCS$, HCA$, HC1$ to HC3$), its own item from 24 to 28, and an entry macro from
       // 14 to 18.
       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					3.0,                      /* Line  */
					25.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"CHECKBOX_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"S",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					23,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'C', 	                     /* Feld Format  */
					3.0,                      /* Line  */
					29.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HCS$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					14,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					24,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					5.0,                      /* Line  */
					25.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"CHECKBOX_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"A",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					23,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'C', 	                     /* Feld Format  */
					5.0,                      /* Line  */
					29.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HCA$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_00;;;;J;N;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					15,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					25,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					7.0,                      /* Line  */
					25.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"CHECKBOX_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"1",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					23,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'C', 	                     /* Feld Format  */
					7.0,                      /* Line  */
					29.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HC1$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_01;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					16,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					26,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					9.0,                      /* Line  */
					25.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"CHECKBOX_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"2",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					23,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'C', 	                     /* Feld Format  */
					9.0,                      /* Line  */
					29.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HC2$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_02;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					17,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					27,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					11.0,                      /* Line  */
					25.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"CHECKBOX_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"3",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					23,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'C', 	                     /* Feld Format  */
					11.0,                      /* Line  */
					29.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HC3$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_03;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					18,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					28,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       // The radio pairs are on lines 3 to 11. The R fields at column 42 share RADIOBUTTON_TYP$
       // and item 29. The R fields at column 46 all share HR$ and item 30, are told apart only by
       // Aligner S, A, 1, 2, 3, and carry entry macros 19 to 23.
       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					3.0,                      /* Line  */
					42.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"RADIOBUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"S",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					29,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					3.0,                      /* Line  */
					46.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HR$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"S",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					19,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					30,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					5.0,                      /* Line  */
					42.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"RADIOBUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"A",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					29,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					5.0,                      /* Line  */
					46.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HR$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"A",                     /* Aligner  */
					"EBUS_TYPE_00;;;;J;N;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					20,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					30,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					7.0,                      /* Line  */
					42.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"RADIOBUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"1",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					29,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					7.0,                      /* Line  */
					46.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HR$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"1",                     /* Aligner  */
					"EBUS_TYPE_01;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					21,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					30,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					9.0,                      /* Line  */
					42.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"RADIOBUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"2",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					29,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					9.0,                      /* Line  */
					46.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HR$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"2",                     /* Aligner  */
					"EBUS_TYPE_02;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					22,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					30,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					11.0,                      /* Line  */
					42.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"RADIOBUTTON_TYP$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"3",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					29,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					11.0,                      /* Line  */
					46.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				"",
		  			"HR$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"3",                     /* Aligner  */
					"EBUS_TYPE_03;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					23,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					30,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       // The four TABCON$ fields on lines 3 to 9 at column 59 share one variable and item 31 and
       // use Aligner 1 to 4. Unlike the other R fields, they carry a caption text.
       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					3.0,                      /* Line  */
					59.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString("Reiter oben"),
		  			"TABCON$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"1",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					31,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					5.0,                      /* Line  */
					59.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString("Reiter unten"),
		  			"TABCON$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"2",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					31,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					7.0,                      /* Line  */
					59.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString("Reiter links"),
		  			"TABCON$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"3",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					31,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'R', 	                     /* Feld Format  */
					9.0,                      /* Line  */
					59.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString("Reiter rechts"),
		  			"TABCON$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"4",                     /* Aligner  */
					"",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					31,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       // FIELDMARK$ is a C field with item 32 and no entry macro. Its Initvalue is the only one
       // with J in both of the first two flag slots among the EBUS_TYPE_00 strings.
       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'C', 	                     /* Feld Format  */
					14.0,                      /* Line  */
					24.0,                      /* Column  */
					.0,                      /* Library  */
					1.0,                      /* 12  */
					1, 	                     /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString("Feld markieren beim Ansprung"),
		  			"FIELDMARK$",                     /* VarText  */
					"&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_00;;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					(int)0,                     /* MacroOld  */
					(int)0,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					32,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */

       // The last B field is the only one with Library 1.1, and the same 1.1 appears in its
       // Initvalue. Its 12 value is 36.0, and entry macro 24 is the highest number used in this
       // mask.
       maske10.add(false,                           /* Mit neuem Feld fortsetzen */
    				'B', 	                     /* Feld Format  */
					16.0,                      /* Line  */
					24.0,                      /* Column  */
					1.1,                      /* Library  */
					36.0,                      /* 12  */
					0,    /* Added  */
					"JAJN",     /* Flags   */
    				ebus.getString(m010_102),
		  			"m010_102",                     /* VarText  */
					"&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",                     /* Greyflag  */
					"",                     /* Aligner  */
					"EBUS_TYPE_03;1.1;;;J;J;L;A;;",                     /* Initvalue */
					"",                     /* Creation  */
					0,                     /* MacroOld  */
					24,                     /* MacroEntry  */
					0,                     /* MacroExit  */
					0,                     /* Colorstring  */
					0,                      /* Itemnummer  */
					(int)-1);                    /* Gruppennummer  */      

       // Both labels sit on line 3, three columns right of the first C field (29 + 3 = 32) and of
       // the first HR$ field (46 + 3 = 49). Both pass 9 as the third value.
       maske10.add( (double) 3, (double) 32, (double) 9, ebus.getString("Stand."));

       maske10.add( (double) 3, (double) 49, (double) 9, ebus.getString("Stand."));

  // The values are filled in after the last add and before startMaske, so every field is defined
  // when they are set. The pair -1, 0 is the one that makes __display5 go over all fields of its
  // mask.
  __display10((int)-1, 0);

  // fieldnr is handed over as the start field. sub, which is 1, is also the SmallMask value given
  // to the constructor.
  ebus.startMaske(sub, maske10, fieldnr);
  // This break ends the single pass once the mask has been started.
  break;

   } /* for */
  }
   
   /*****************************************************************************
   * Beschreibung:
   * Stores a value of mask 10 in its variable and in old_value10.
   *****************************************************************************/
   private void __setValue10(int index, String value) {
    
    // Several indices write one variable, and the last call wins. Odd indices 1 to 13 all set
    // h_22, odd 17 to 23 set h_23 like 15, odd 25 to 33 set h_29, and 35 to 38 set h_31. Indices
    // with no case (even 2 to 14, 0, 40 and above, negatives) change neither a variable nor
    // old_value10.
    switch(index) {
    
      case 1:
          h_22 = value;
          old_value10[index] = value;
      break;
    
      case 3:
          h_22 = value;
          old_value10[index] = value;
      break;
    
      case 5:
          h_22 = value;
          old_value10[index] = value;
      break;
    
      case 7:
          h_22 = value;
          old_value10[index] = value;
      break;
    
      case 9:
          h_22 = value;
          old_value10[index] = value;
      break;
    
      case 11:
          h_22 = value;
          old_value10[index] = value;
      break;
    
      case 13:
          h_22 = value;
          old_value10[index] = value;
      break;
    
      case 15:
          h_23 = value;
          old_value10[index] = value;
      break;
    
      case 16:
          // The even indices 16 to 24 each write a variable of their own, h_24 to h_28. The even
          // indices 26 to 34 all write h_30.
          h_24 = value;
          old_value10[index] = value;
      break;
    
      case 17:
          h_23 = value;
          old_value10[index] = value;
      break;
    
      case 18:
          h_25 = value;
          old_value10[index] = value;
      break;
    
      case 19:
          h_23 = value;
          old_value10[index] = value;
      break;
    
      case 20:
          h_26 = value;
          old_value10[index] = value;
      break;
    
      case 21:
          h_23 = value;
          old_value10[index] = value;
      break;
    
      case 22:
          h_27 = value;
          old_value10[index] = value;
      break;
    
      case 23:
          h_23 = value;
          old_value10[index] = value;
      break;
    
      case 24:
          h_28 = value;
          old_value10[index] = value;
      break;
    
      case 25:
          h_29 = value;
          old_value10[index] = value;
      break;
    
      case 26:
          h_30 = value;
          old_value10[index] = value;
      break;
    
      case 27:
          h_29 = value;
          old_value10[index] = value;
      break;
    
      case 28:
          h_30 = value;
          old_value10[index] = value;
      break;
    
      case 29:
          h_29 = value;
          old_value10[index] = value;
      break;
    
      case 30:
          h_30 = value;
          old_value10[index] = value;
      break;
    
      case 31:
          h_29 = value;
          old_value10[index] = value;
      break;
    
      case 32:
          h_30 = value;
          old_value10[index] = value;
      break;
    
      case 33:
          h_29 = value;
          old_value10[index] = value;
      break;
    
      case 34:
          h_30 = value;
          old_value10[index] = value;
      break;
    
      case 35:
          h_31 = value;
          old_value10[index] = value;
      break;
    
      case 36:
          h_31 = value;
          old_value10[index] = value;
      break;
    
      case 37:
          h_31 = value;
          old_value10[index] = value;
      break;
    
      case 38:
          h_31 = value;
          old_value10[index] = value;
      break;
    
      case 39:
          // Index 39 is the only one that writes h_32, and the highest index stored, so slot 40 of
          // old_value10 is never written here.
          h_32 = value;
          old_value10[index] = value;
      break;
    
    }
  }
   

}
