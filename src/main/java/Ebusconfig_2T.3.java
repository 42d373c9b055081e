import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {
	private int fieldnr = 0;
	private int unterprogNr = 0;
	private Vector v = new Vector( 10, 10 );
	private Vector v2 = new Vector( 10, 10 );
	private Vector v3 = new Vector( 10, 10 ); // Ausgabevektor fuer display-Methoden
	private Vector v4 = new Vector( 10, 10 );

	private int aktuelleMaske = 0;
	private int aktuelleEbusMask = 0;

	/**
	 * -1 until set from client.maske. The display methods return null without output while it is
	 * -1.
	 */
	private int maske10 = -1;
	private int maske11 = -1;
	private String m010_002;
	private String m010_004;
	private String m010_008;
	private String m010_010;
	private String m010_012;
	private String m010_014;
	private String m010_016;
	private String m010_102;
	private String m011_009;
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
	private String h_33 = "";
	private String h_34 = "";
	private String h_35 = "";
	private String h_36 = "";
	private String h_37 = "";
	private String h_38 = "";
	private String h_39 = "";
	private String h_40 = "";

	public EbusIClient client;

	private int    sync_counter   = 0;
	private Vector mask_sync      = new Vector( 10, 10 );

	/**
	 * Both arrays are indexed by field number: slots 1 to 40 for mask 10 and 1 to 9 for mask 11,
	 * with slot 0 unused. Each slot holds the value last set or displayed, for the mode-2
	 * comparison.
	 */
	private Object[] old_value10 = new Object[41];
	private Object[] old_value11 = new Object[10];

	/**
	 * Opens mask 11 on the client, adds its nine fields and writes their initial texts. When
	 * ebusempf is null, exitmacro defaults to 0 and wait defaults to true.
	 */
	private void __maske11( EbusSyncObject ebusempf, int focus_nr, int $SYS_PRASE, int fetch ) throws RemoteException
	{
		int exitmcr = 0;
		if ( ebusempf != null )
			exitmcr = ebusempf.exitmacro;

		boolean wt = true;
		if ( ebusempf != null )
			wt = ebusempf.wait;

// ##	Synchronisation Start
		int immedAddMask = 1;

		// The mask is queued under the mask_sync lock with a freshly incremented counter, and that
		// counter value is also passed to client.maske.
		synchronized ( mask_sync )
		{
			mask_sync.add( new EbusMaskSync( 11, ebusempf, ++sync_counter, $SYS_PRASE ) );
		}

		aktuelleEbusMask = 4;
		aktuelleMaske = 4;

		if ( $SYS_PRASE == 0 ) ebusmain.startMaskenZugriff();

		EbusOnKey[] keys = null;
		// Keys are looked up only when flagged as changed, otherwise keys stays null. The flag is
		// cleared first so the next mask does not resend them.
		if ( ebusmain.onKey_changed )
		{
			ebusmain.onKey_changed = false;
			keys = (EbusOnKey[]) ebusmain.onKeyVector.elementAt( unterprogNr );
		}

		// v2 is handed to the client as return_object_nw and replaced first, so anything added to
		// v2 from now on belongs to the next mask call.
		Vector return_object_nw = v2;
		v2 = new Vector( 10, 10 );

		// Taking and nulling onEvent_changed passes each pending change to this call only. Later
		// calls get null until it is set again.
		Vector onEvent_changed = ebusmain.onEvent_changed;
		ebusmain.onEvent_changed = null;

		maske11 = client.maske(11, 4, unterprogNr, immedAddMask, 12, 38, ebus.wy, ebus.wx, ebus.getString( "Aktuelles Maskenfeld hervorheben" ), focus_nr, sync_counter, $SYS_PRASE, ebus.eb_box_font, ebus.eb_box_style, exitmcr, wt, 0, 0, 0, 0, null, fetch, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, keys, onEvent_changed, return_object_nw );
		v4 = new Vector( 1, 1 );

		v = new Vector( 30, 10 );

		v.add( new EbusMaskAddField( 'C',2.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Pushbuttons hervorheben" ),"HILITE_MODUS_1$","&","","","",0,0,0,0,33,-1 ) );
		v.add( new EbusMaskAddField( 'C',3.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Radiobuttons hervorheben" ),"HILITE_MODUS_2$","&","","","",0,0,0,0,34,-1 ) );
		v.add( new EbusMaskAddField( 'C',4.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Checkboxen hervorheben" ),"HILITE_MODUS_3$","&","","","",0,0,0,0,35,-1 ) );
		v.add( new EbusMaskAddField( 'C',5.0,2.0,0,1.0,1,"JAJN",ebus.getString( "einzeilige Editfelder hervorheben" ),"HILITE_MODUS_4$","&","","","",0,0,0,0,36,-1 ) );
		v.add( new EbusMaskAddField( 'C',6.0,2.0,0,1.0,1,"JAJN",ebus.getString( "mehrzeilige Editfelder hervorheben" ),"HILITE_MODUS_5$","&","","","",0,0,0,0,37,-1 ) );
		v.add( new EbusMaskAddField( 'C',7.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Comboboxen hervorheben" ),"HILITE_MODUS_6$","&","","","",0,0,0,0,38,-1 ) );
		v.add( new EbusMaskAddField( 'C',8.0,2.0,0,1.0,1,"JAJN",ebus.getString( "Listboxen hervorheben" ),"HILITE_MODUS_7$","&","","","",0,0,0,0,39,-1 ) );
		v.add( new EbusMaskAddField( 'C',9.0,2.0,0,1.0,1,"JAJN",ebus.getString( "restliche Maskenfelder hervorheben" ),"HILITE_MODUS_8$","&","","","",0,0,0,0,40,-1 ) );
		v.add( new EbusMaskAddField( 'B',11.0,13.0,0,14.0,0,"JAJN",ebus.getString( m011_009 ),"m011_009","&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","",0,25,0,0,0,-1 ) );

		// This call must come after client.maske has set maske11, because __display11 returns at
		// once while maske11 is -1. With i = -1 all nine fields are written but maskeSendText is
		// not called, and v3 is passed on with maskeAdd below.
		__display11( -1, 0 );

		client.maskeAdd( EbusStatic.zipObject( ebus, new EbusMaskAdd( maske11, v, v3, v4, ebusmain.v5, immedAddMask, fieldnr ) ) );
		// v5 was handed to maskeAdd, so a new vector takes its place for the next mask.
		ebusmain.v5 = new Vector( 10, 10 );
	}

	private void __setValue11( int i, String value )
	{
		switch ( i )
		{
			// Storing the value in old_value11 as well keeps a following mode-2 display from
			// sending it again. Field 9 has no case here, so its value changes only through
			// m011_009.
			case 1: { h_33 = value; old_value11[i] = value; break; }
			case 2: { h_34 = value; old_value11[i] = value; break; }
			case 3: { h_35 = value; old_value11[i] = value; break; }
			case 4: { h_36 = value; old_value11[i] = value; break; }
			case 5: { h_37 = value; old_value11[i] = value; break; }
			case 6: { h_38 = value; old_value11[i] = value; break; }
			case 7: { h_39 = value; old_value11[i] = value; break; }
			case 8: { h_40 = value; old_value11[i] = value; break; }
		}
	}

	/**
	 * Returns a field value only in mode 1, otherwise null.
	 */
	private Object __display11( int i, int mode ) throws RemoteException
	{
		if ( maske11 == -1 )
			return null;

		int it = 1, uit = 9;

//		i <= 0: alle Felder ausgeben, sonst nur Feld i
		if ( i <= 0 )
		{
			uit = 9; it = 1;
			ebusmain.displayAll = 0;
		}
		else if ( i > 0 )
		{
			it = i; uit = i;
		}

		// mode 1: Wert zurueckgeben, mode 2: nur geaenderte Werte ausgeben
		for ( int ii = it; ii <= uit; ++ii )
		{
			switch ( ii )
			{
				// In mode 2 every old_value11 slot in the range must already hold a String,
				// because it is cast and compared without a null check.
				case 1 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_33 ) ) continue; old_value11[ii] = h_33; break; }
				case 2 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_34 ) ) continue; old_value11[ii] = h_34; break; }
				case 3 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_35 ) ) continue; old_value11[ii] = h_35; break; }
				case 4 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_36 ) ) continue; old_value11[ii] = h_36; break; }
				case 5 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_37 ) ) continue; old_value11[ii] = h_37; break; }
				case 6 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_38 ) ) continue; old_value11[ii] = h_38; break; }
				case 7 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_39 ) ) continue; old_value11[ii] = h_39; break; }
				case 8 : { if ( mode == 2 && ((String)old_value11[ii]).equals( h_40 ) ) continue; old_value11[ii] = h_40; break; }
				case 9 : { if ( mode == 2 && ((String)old_value11[ii]).equals( m011_009 ) ) continue; old_value11[ii] = m011_009; break; }
				// A field number outside 1 to 9 writes an empty text and returns before
				// maskeSendText, so this call sends nothing.
				default : { maske_vText( i, 11, ii, "" ); return null; }
			} // case

			if ( ii > 0 && ii < 10 )
			{
				// Mode 1 returns on the first field reached, so with i <= 0 it yields field 1
				// only.
				if ( mode == 1 ) return old_value11[ii];

				maske_vText( i, 11, ii, old_value11[ii] );
			}
		} // for

		// v3 is sent only for i == -2, or for i == 0 when eb_displaymode is nonzero. A single
		// field (i > 0) and i == -1 are not sent from here.
		if ( i == -2 || ( i == 0 && ebus.eb_displaymode != 0 ) ) client.maskeSendText( maske11, v3 );
		return null;
	}

	private void __setValue10( int i, String value )
	{
		switch ( i )
		{
			// Fields 1, 3, 5, 7, 9, 11 and 13 all write h_22. Likewise the odd fields 15 to 23
			// write h_23, the odd fields 25 to 33 write h_29, the even fields 26 to 34 write h_30,
			// and fields 35 to 38 write h_31. Only slot i of old_value10 is updated, so under mode
			// 2 the sibling fields no longer match their old values and are displayed again with
			// the shared value.
			case 1 : { h_22 = value; old_value10[i] = value; break; }
			case 3 : { h_22 = value; old_value10[i] = value; break; }
			case 5 : { h_22 = value; old_value10[i] = value; break; }
			case 7 : { h_22 = value; old_value10[i] = value; break; }
			case 9 : { h_22 = value; old_value10[i] = value; break; }
			case 11 : { h_22 = value; old_value10[i] = value; break; }
			case 13 : { h_22 = value; old_value10[i] = value; break; }
			case 15 : { h_23 = value; old_value10[i] = value; break; }
			case 16 : { h_24 = value; old_value10[i] = value; break; }
			case 17 : { h_23 = value; old_value10[i] = value; break; }
			case 18 : { h_25 = value; old_value10[i] = value; break; }
			case 19 : { h_23 = value; old_value10[i] = value; break; }
			case 20 : { h_26 = value; old_value10[i] = value; break; }
			case 21 : { h_23 = value; old_value10[i] = value; break; }
			case 22 : { h_27 = value; old_value10[i] = value; break; }
			case 23 : { h_23 = value; old_value10[i] = value; break; }
			case 24 : { h_28 = value; old_value10[i] = value; break; }
			case 25 : { h_29 = value; old_value10[i] = value; break; }
			case 26 : { h_30 = value; old_value10[i] = value; break; }
			case 27 : { h_29 = value; old_value10[i] = value; break; }
			case 28 : { h_30 = value; old_value10[i] = value; break; }
			case 29 : { h_29 = value; old_value10[i] = value; break; }
			case 30 : { h_30 = value; old_value10[i] = value; break; }
			case 31 : { h_29 = value; old_value10[i] = value; break; }
			case 32 : { h_30 = value; old_value10[i] = value; break; }
			case 33 : { h_29 = value; old_value10[i] = value; break; }
			case 34 : { h_30 = value; old_value10[i] = value; break; }
			case 35 : { h_31 = value; old_value10[i] = value; break; }
			case 36 : { h_31 = value; old_value10[i] = value; break; }
			case 37 : { h_31 = value; old_value10[i] = value; break; }
			case 38 : { h_31 = value; old_value10[i] = value; break; }
			case 39 : { h_32 = value; old_value10[i] = value; break; }
		}
	}

	private Object __display10( int i, int mode ) throws RemoteException
	{
		if ( maske10 == -1 )
			return null;

		int it = 1, uit = 40;

//		i <= 0: alle Felder ausgeben, sonst nur Feld i
		if ( i <= 0 )
		{
			uit = 40; it = 1;
			ebusmain.displayAll = 0;
		}
		else if ( i > 0 )
		{
			it = i; uit = i;
		}

		// mode 1: Wert zurueckgeben, mode 2: nur geaenderte Werte ausgeben
		for ( int ii = it; ii <= uit; ++ii )
		{
			switch ( ii )
			{
				// Mode 2 needs the same here: each old_value10 slot in the range must already hold
				// a String before it is cast and compared.
				case 1 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 2 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_002 ) ) continue; old_value10[ii] = m010_002; break; }
				case 3 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 4 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_004 ) ) continue; old_value10[ii] = m010_004; break; }
				case 5 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 6 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_008 ) ) continue; old_value10[ii] = m010_008; break; }
				case 7 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 8 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_010 ) ) continue; old_value10[ii] = m010_010; break; }
				case 9 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 10 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_012 ) ) continue; old_value10[ii] = m010_012; break; }
				case 11 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 12 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_014 ) ) continue; old_value10[ii] = m010_014; break; }
				case 13 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_22 ) ) continue; old_value10[ii] = h_22; break; }
				case 14 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_016 ) ) continue; old_value10[ii] = m010_016; break; }
				case 15 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 16 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_24 ) ) continue; old_value10[ii] = h_24; break; }
				case 17 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 18 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_25 ) ) continue; old_value10[ii] = h_25; break; }
				case 19 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 20 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_26 ) ) continue; old_value10[ii] = h_26; break; }
				case 21 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 22 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_27 ) ) continue; old_value10[ii] = h_27; break; }
				case 23 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_23 ) ) continue; old_value10[ii] = h_23; break; }
				case 24 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_28 ) ) continue; old_value10[ii] = h_28; break; }
				case 25 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 26 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 27 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 28 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 29 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 30 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 31 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 32 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 33 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_29 ) ) continue; old_value10[ii] = h_29; break; }
				case 34 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_30 ) ) continue; old_value10[ii] = h_30; break; }
				case 35 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 36 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 37 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 38 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_31 ) ) continue; old_value10[ii] = h_31; break; }
				case 39 : { if ( mode == 2 && ((String)old_value10[ii]).equals( h_32 ) ) continue; old_value10[ii] = h_32; break; }
				case 40 : { if ( mode == 2 && ((String)old_value10[ii]).equals( m010_102 ) ) continue; old_value10[ii] = m010_102; break; }
				// A field number outside 1 to 40 writes an empty text and returns before
				// maskeSendText.
				default : { maske_vText( i, 10, ii, "" ); return null; }
			} // case

			if ( ii > 0 && ii < 41 )
			{
				if ( mode == 1 ) return old_value10[ii];

				maske_vText( i, 10, ii, old_value10[ii] );
			}
		} // for

		if ( i == -2 || ( i == 0 && ebus.eb_displaymode != 0 ) ) client.maskeSendText( maske10, v3 );
		return null;
	}


}
