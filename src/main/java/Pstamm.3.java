import java.util.Vector;

public class Pstamm extends EbusProg
{	
	//--- dynamic attributes ---------------------------------------
	private int masknr = 0;				// unique local number for each mask group
	private int fieldnr = 0;			// actual field number used by __maske
	private int gotoMaske = 0, nextfield = 0;
	private boolean endprog=false;
	private int aktuelleMaske=0, aktuelleEbusMask=0, unterprogNr=0;
	//--- order of files for EBUS4 events handling --------------------
	private Vector mask_sync = new Vector(10,10);
	/**
	 * This counter is raised only inside the lock on mask_sync.
	 */
	private int sync_counter=0;

	//--- maske20 (maske number = 20) --------------------------------
	public EbusMask maske20=null;
	/**
	 * The array is sized 25 so that field numbers 1 to 24 index it directly. Slot 0 is never used.
	 */
	private Object old_value20[] = new Object[25];

	//-------------------------------------
	public EbusIndexFile I_DPARAM;

	//-------------------------------------
	private String     h_9  = "";
	private String     h_10 = "";

	//==================================
	private void __maske20( EbusSyncObject obsync, int aktion, int nextproc, int mn )
	//==================================
	{
		int pm_nr = 1, mask_id=3;

		//-------------------------------------------------------------------------------
		int exitmacro    = 0;
		// Without a sync object the mask runs with exitmacro 0 and wait true.
		if( obsync != null ) exitmacro    = obsync.exitmacro;
	   	//--
		boolean wait     = true;
		if( obsync != null ) wait			= obsync.wait;
		//-------------------------------------------------------------------------------

		synchronized(mask_sync)
		{
			// The counter increment and the Vector add happen under one lock so they stay paired.
			// The pre-increment makes the first entry 1, and the same number goes to the notify
			// below and to the new EbusMask.
			mask_sync.add( new EbusMaskSync(20,obsync, ++sync_counter, nextproc) );
		}

		//--- Maske ---------------------------------------------
		aktuelleMaske=3; aktuelleEbusMask=3;
		// These are cleared before the macros run, so values left from an earlier mask cannot
		// trigger the early returns below.
		gotoMaske = nextfield = 0;
		endprog = false;

		__macros( 31, 0 );
		// If the macros end the program, the entry just registered is notified before returning,
		// because no mask will be built for it.
		if( endprog ) __notify( 3, sync_counter, 1, nextproc );
		//-----------------------------------------------------

		if( aktion==1)				// Makro Bildzeugs
		{
			if( endprog ) return;
		}
		// Once the macros set endprog, no mask is created or started.
		if( endprog ) return;
		//--
		if( gotoMaske == 1 && masknr != mask_id ) return;

  	    // Mask access is started only when nextproc is 0.
  	    if( nextproc==0 )
			ebusmain.startMaskenZugriff();


	 	// This replaces any earlier maske20, so __display20 and __setValue20 work on the latest
	 	// mask.
	 	maske20=new EbusMask(20, 3, 0, this, ebus, unterprogNr, pm_nr,24,66, ebus.wy, ebus.wx, ebus.getString( "Stammdaten Parameter" ), aktion, sync_counter, nextproc, ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait, 0,0, 0,0, null, mn, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );
		maske20.addBox("0204121063S20NN1N0100L-01-01-01", ebus.getString( "Porto-Tabelle" ), 0 );
   	    // The last argument counts 1 to 22 across the inputs in this order, matching the case
   	    // numbers in __setValue20 and __display20.
   	    maske20.add(false,'N',2.0, 8.0,1.0,3.0,3,"J  N","",            "DPARAM.NR","$$#","","N","",17,18,5,0,-5,1);
			maske20.add(false,'N',4.0,27.0,1.0,6.0,6,"J  N","",            "DPARAM.RECHNUNGS.NUMMER","$$$$$#","","N","",19,0,5,0,-5,2);
					maske20.add(false,'N',5.0,27.0,1.0,6.0,6,"J  N","",            "DPARAM.NAECHSTE.KUNDEN.NR","$$$$$#","","N","",19,0,5,0,-5,3);
					maske20.add(false,'N',7.0,11.0,1.0,5.0,5,"J  N","",            "DPARAM.MWST.1","$#.##","","N","",19,0,5,0,-5,4);
					maske20.add(false,'N',8.0,11.0,1.0,5.0,5,"J  N","",            "DPARAM.MWST.2","$#.##","","N","",19,0,5,0,-5,5);

					// The postage fields sit at column 57, one past the 12-wide labels that start
					// at column 44 (44 + 12 = 56).
					maske20.add(false,'N',4.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.500","$#.##","","N","",19,0,5,0,-5,6);
					maske20.add(false,'N',5.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.1000","$#.##","","N","",19,0,5,0,-5,7);
					maske20.add(false,'N',6.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.2000","$#.##","","N","",19,0,5,0,-5,8);
					maske20.add(false,'N',7.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.5000","$#.##","","N","",19,0,5,0,-5,9);

					maske20.add(false,'N',8.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.6000","$#.##","","N","",19,0,5,0,-5,10);
					maske20.add(false,'N',9.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.7000","$#.##","","N","",19,0,5,0,-5,11);
					maske20.add(false,'N',10.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.8000","$#.##","","N","",19,0,5,0,-5,12);
					maske20.add(false,'N',11.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.9000","$#.##","","N","",19,0,5,0,-5,13);
					maske20.add(false,'N',12.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.10000","$#.##","","N","",19,0,5,0,-5,14);

					maske20.add(false,'N',13.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.12000","$#.##","","N","",19,0,5,0,-5,15);
					maske20.add(false,'N',14.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.14000","$#.##","","N","",19,0,5,0,-5,16);
					maske20.add(false,'N',15.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.16000","$#.##","","N","",19,0,5,0,-5,17);
					maske20.add(false,'N',16.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.18000","$#.##","","N","",19,0,5,0,-5,18);
					maske20.add(false,'N',17.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.20000","$#.##","","N","",19,0,5,0,-5,19);

					maske20.add(false,'N',18.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.BIS.25000","$#.##","","N","",19,0,5,0,-5,20);
					maske20.add(false,'N',19.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.UEBER.25000","$#.##","","N","",19,0,5,0,-5,21);
					maske20.add(false,'N',20.0,57.0,1.0,5.0,5,"J  N","",            "DPARAM.PORTO.VERPACKUNG","$#.##","","N","",19,0,5,0,-5,22);




					// The buttons show h_9 and h_10, which __display20 refreshes as slots 23 and
					// 24.
					maske20.add(false, 'B',23.0,16.0,0.0,15.0,0,"JAJN",h_9,"BUTTON_20_WRITE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","",0, 20, 0,0,9,-1);
		maske20.add(false, 'B',23.0,37.0,0.0,15.0,0,"JAJN",h_10,"BUTTON_20_DELETE$","&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",0, 21, 0,0,10,-1);

		//--------------------------------------------------------------------------------------

		maske20.add(2.0,2.0,5.0,ebus.getString( "Nr." ));
		// Each label's column plus its width is the column just before its field. For example,
		// "Nr." at 2 + 5 ends at 7 with the field at 8, the 24-wide labels end at 26 with fields
		// at 27, and the 8-wide Mwst labels end at 10 with fields at 11.
		maske20.add(4.0,2.0,24.0,ebus.getString( "laufende Rechnungs-Nr." ));
			maske20.add(4.0,44.0,12.0,ebus.getString( "bis 0,5 KG" ));

		maske20.add(5.0,2.0,24.0,ebus.getString( "nächste freie Kunden-Nr." ));
				maske20.add(5.0,44.0,12.0,ebus.getString( "bis 1 KG" ));
						maske20.add(6.0,44.0,12.0,ebus.getString( "bis 2 KG" ));

		maske20.add(7.0,2.0,8.0,ebus.getString( "Mwst-1" ));
				maske20.add(7.0,44.0,12.0,ebus.getString( "bis 5 KG" ));
		maske20.add(8.0,2.0,8.0,ebus.getString( "Mwst-2" ));
				maske20.add(8.0,44.0,12.0,ebus.getString( "bis 6 KG" ));
						maske20.add(9.0,44.0,12.0,ebus.getString( "bis 7 KG" ));
								maske20.add(10.0,44.0,12.0,ebus.getString( "bis 8 KG" ));
										maske20.add(11.0,44.0,12.0,ebus.getString( "bis 9 KG" ));
												maske20.add(12.0,44.0,12.0,ebus.getString( "bis 10 KG" ));
														maske20.add(13.0,44.0,12.0,ebus.getString( "bis 12 KG" ));
																maske20.add(14.0,44.0,12.0,ebus.getString( "bis 14 KG" ));
																		maske20.add(15.0,44.0,12.0,ebus.getString( "bis 16 KG" ));
																				maske20.add(16.0,44.0,12.0,ebus.getString( "bis 18 KG" ));
																						maske20.add(17.0,44.0,12.0,ebus.getString( "bis 20 KG" ));
																								maske20.add(18.0,44.0,12.0,ebus.getString( "bis 25 KG" ));
																										maske20.add(19.0,44.0,12.0,ebus.getString( "über 25 KG" ));
																												maske20.add(20.0,44.0,12.0,ebus.getString( "Verpackung" ));

		// Flag 0 over the full range caches and draws every slot from 1 to 24 before the mask is
		// started.
		__display20(-1, 0);			// Komplettanzeige
		// The mask starts on the field held in the instance field fieldnr, not in a parameter.
		ebus.startMaske( pm_nr, maske20, fieldnr );
	}

	//======================================
	private void __setValue20( int field_nr, String wert )
   	//======================================
	{
		// Only fields 1 to 22 are stored. Any other number, including the button slots 23 and 24,
		// falls through and changes nothing.
		switch( field_nr ) //maske 20
		{
			case 1:
					  // The two numbers follow the field picture: "$$#" is 3 digits with 0
					  // decimals, "$$$$$#" is 6 with 0 (cases 2 and 3), and "$#.##" is 4 with 2
					  // (cases 4 to 22).
					  I_DPARAM.feldwert[1] = ebusmain.__dnum( wert, 3, 0);
					  // The cache is updated together with the record value, so a later
					  // __display20 with flag 2 sees this field as unchanged and does not redraw
					  // it.
					  old_value20[ field_nr ] = I_DPARAM.feldwert[1];
					  break;
			case 2:
					  I_DPARAM.feldwert[2] = ebusmain.__dnum( wert, 6, 0);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[2];
					  break;
			case 3:
					  I_DPARAM.feldwert[3] = ebusmain.__dnum( wert, 6, 0);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[3];
					  break;
			case 4:
					  I_DPARAM.feldwert[4] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[4];
					  break;
			case 5:
					  I_DPARAM.feldwert[5] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[5];
					  break;
			case 6:
					  I_DPARAM.feldwert[6] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[6];
					  break;
			case 7:
					  I_DPARAM.feldwert[7] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[7];
					  break;
			case 8:
					  I_DPARAM.feldwert[8] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[8];
					  break;
			case 9:
					  I_DPARAM.feldwert[9] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[9];
					  break;
			case 10:
					  I_DPARAM.feldwert[10] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[10];
					  break;
			case 11:
					  I_DPARAM.feldwert[11] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[11];
					  break;
			case 12:
					  I_DPARAM.feldwert[12] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[12];
					  break;
			case 13:
					  I_DPARAM.feldwert[13] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[13];
					  break;
			case 14:
					  I_DPARAM.feldwert[14] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[14];
					  break;
			case 15:
					  I_DPARAM.feldwert[15] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[15];
					  break;
			case 16:
					  I_DPARAM.feldwert[16] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[16];
					  break;
			case 17:
					  I_DPARAM.feldwert[17] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[17];
					  break;
			case 18:
					  I_DPARAM.feldwert[18] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[18];
					  break;
			case 19:
					  I_DPARAM.feldwert[19] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[19];
					  break;
			case 20:
					  I_DPARAM.feldwert[20] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[20];
					  break;
			case 21:
					  I_DPARAM.feldwert[21] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[21];
					  break;
			case 22:
					  I_DPARAM.feldwert[22] = ebusmain.__dnum( wert, 4, 2);
					  old_value20[ field_nr ] = I_DPARAM.feldwert[22];
					  break;

		}
	}

	//======================================
	private Object __display20( int fieldnr, int flag )
   	//======================================
	{
		if( maske20==null ) return(null); // maske wurde noch nicht angelegt
		// The parameter hides the field of the same name. A positive value redraws that one field
		// only.
		int anfang = fieldnr;
		int ende   = fieldnr;
		//--------------
		if( fieldnr <= 0 )
		{
			anfang = 1;
			// 24 covers the 22 input fields plus the two buttons, which use slots 23 and 24 and
			// show h_9 and h_10.
			ende = 24;
			// A full redraw resets ebusmain.displayAll to 0 before any field is drawn.
			ebusmain.displayAll = 0;
		}
		//---------------------------
		for( int l=anfang; l<=ende; l++ )
		{
			switch( l ) //maske 20
			{
				case 1:
						// With flag 2 a field whose cached value already equals the current one is
						// skipped. The continue acts on the for loop, so neither the cache update
						// nor the display below runs for that field.
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[1] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[1];
						break;
				case 2:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[2] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[2];
						break;
				case 3:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[3] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[3];
						break;
				case 4:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[4] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[4];
						break;
				case 5:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[5] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[5];
						break;
				case 6:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[6] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[6];
						break;
				case 7:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[7] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[7];
						break;
				case 8:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[8] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[8];
						break;
				case 9:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[9] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[9];
						break;
				case 10:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[10] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[10];
						break;
				case 11:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[11] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[11];
						break;
				case 12:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[12] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[12];
						break;
				case 13:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[13] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[13];
						break;
				case 14:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[14] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[14];
						break;
				case 15:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[15] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[15];
						break;
				case 16:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[16] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[16];
						break;
				case 17:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[17] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[17];
						break;
				case 18:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[18] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[18];
						break;
				case 19:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[19] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[19];
						break;
				case 20:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[20] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[20];
						break;
				case 21:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[21] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[21];
						break;
				case 22:
						if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( I_DPARAM.feldwert[22] ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	    old_value20[ l ] = I_DPARAM.feldwert[22];
						break;
				 	case 23:
					 	if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( h_9 ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	     old_value20[ l ] = h_9;
						break;
				 	case 24:
					 	if( flag == 2 ) // HighLight
					 		if( ( (String) old_value20[l] ).equals( h_10 ) ) //aktuelle WERT = Anzeigewert
							   continue;           // gleich daher nichts machen
                   	     old_value20[ l ] = h_10;
						break;
				default:
					// Reached only for a field number above 24. That field is blanked and the
					// method returns null at once.
					maske20.display( l, "" );
					return( null );
				}
				//----------------------
				// Anzeige des Wertes
				if( l > 0     &&
				    l < 25 )
				{
					// Flag 1 returns the freshly cached value of the first field in the range and
					// draws nothing. With fieldnr <= 0 that is always field 1.
					if( flag == 1 ) // Rueckgabe des Wertes und nicht weiter !
						return( old_value20[l] );
		    		//------------------------------
					maske20.display( l, old_value20[l] );
				}
			}
			//---------------------------
			return( null );
	   	}
}
