import java.util.Vector;

public class Pfaktura extends EbusMain 
{
	private int  
		fieldnr = 0,
		gotoMaske = 0,
		aktuelleMaske = 0,
		aktuelleEbusMask = 0,
		unterprogNr = 0;

	/**
	 * Shared between the mask threads and the waiting callers; every access holds the vector's own
	 * monitor.
	 */
	private Vector
		mask_sync = new Vector( 10, 10 ); // Synchronvektor Container für alle Objekte, die auf Maskeninteraktion warten 

	private int
		sync_counter = 0;             /* Counter fuer synchrone Masken */

	public EbusMask
		maske5 = null,
		maske10 = null,
		maske15 = null,
		maske20 = null,
		maske75 = null;

	/**
	 * Slots are indexed from 1, so each array is one longer than its mask's field count: 5, 5 and
	 * 8. Slot 0 is never used.
	 */
	private Object
		old_value15[] = new Object[5+1],
		old_value20[] = new Object[5+1],
		old_value75[] = new Object[8+1];

	private Ebus
		ebus = null;

	public EbusIndexFile
		I_DKUNDEN = null,
		I_DARTIKEL = null;

	private String
		m015_004,
		m015_005,
		m020_004,
		m020_005,
		m075_007,
		m075_008;

	private double
		h_8,
		h_9,
		h_10,
		h_12,
		h_13;

	private String
		h_11 = "";

	private void __maske15( EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		int exit_macro = 0;
		boolean ende_wait = true;

		if ( syncobject != null )
			exit_macro = syncobject.exitmacro;

		if ( syncobject != null )
			ende_wait = syncobject.wait;

		int maskalist = 1;

		synchronized( mask_sync )
		{
			// The counter is incremented under the lock and the same value is passed to EbusMask
			// as its sync id, so __notify can find this entry by mask number 15 and id.
			mask_sync.add( new EbusMaskSync( 15, syncobject, ++sync_counter, direct) );
		}

		// 3 is the index that __masken, __display and __dform use for this mask; it must stay in
		// step with those switches.
		aktuelleEbusMask = 3;
		aktuelleMaske = 3;

		if ( direct == 0 )
			ebusmain.startMaskenZugriff();

		maske15 = new EbusMask( 15, 3, 0, this, ebus, unterprogNr, maskalist, 7, 42, ebus.wy, ebus.wx, ebus.getString("Porto"), anf_index, sync_counter, direct, ebus.eb_box_font, ebus.eb_box_style, exit_macro, ende_wait, 0, 0, 0, 0, null, call, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );
		maske15.add( false,  'N', 2, 10, 1,         6,  6, "N  N", "", "GEWICHT", "$$#.##", "", "N", "", 0,0,0,0,8, -1 );
		maske15.add( false,  'N', 2, 29, 1,        10, 10, "N  N", "", "ENDSUMME", "$$$,$$#.##", "", "N", "", 0,0,0,0,9, -1 );
		maske15.add( false,  'N', 4, 10, 1,         6,  6, "J  N", "", "SUMME_PORTO", "$$#.##", "", "N", "", 0,0,0,0,10, -1 );
		maske15.add( false,  'B', 6,  8,           0,        13,                       0, "JAJN", ebus.getString( m015_004), "m015_004", "&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 19    , 0, 0             , 0, -1);
		maske15.add( false,  'B', 6, 23,           0,        13,                       0, "JAJN", ebus.getString( m015_005), "m015_005", "&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 20    , 0, 0             , 0, -1);

		maske15.add( 	2,  2, 	7,  ebus.getString("Gewicht" ) );
		maske15.add( 	2, 18, 	3,  ebus.getString("KG" ) );
		maske15.add( 	2, 22, 	6,  ebus.getString("Summe" ) );
		maske15.add( 	2, 40, 	0,  ebus.getString("\u20ac" ) );
		maske15.add( 	4,  2, 	7,  ebus.getString("Porto" ) );
		maske15.add( 	4, 18, 	0,  ebus.getString("\u20ac" ) );

		// The cache is filled before the mask starts, because later display-2 calls cast these
		// slots without a null check.
		__display15( -1, 0 );
		ebus.startMaske( maskalist, maske15, fieldnr );
	}

	/**
	 * Only the three numeric fields can be set. The buttons at positions 4 and 5, and any unknown
	 * position, are ignored.
	 */
	private void __setValue15( int pos, String value )
	{
		switch ( pos )
		{
			case 1:
				h_8 = ebus.__atodVal( value );
				old_value15[pos] = new Double( h_8 );
				break;

			case 2:
				h_9 = ebus.__atodVal( value );
				old_value15[pos] = new Double( h_9 );
				break;

			case 3:
				h_10 = ebus.__atodVal( value );
				old_value15[pos] = new Double( h_10 );
				break;
		}
	}

	/**
	 * nr <= 0 covers every field (1..5) and resets displayAll; any other nr covers just that
	 * field. With display 1, the cached value of the first field in range is returned without
	 * drawing. With display 2, a field is only redrawn if its value differs from the cache. Any
	 * other display value redraws every field in range.
	 */
	private Object __display15( int nr, int display )
	{
		if ( maske15 == null )
			return( null );

		int i, i_von, i_bis;

		if ( nr <= 0 )
		{
			i_von = 1;
			i_bis = 5;
			ebusmain.displayAll = 0;
		}
		else
			i_bis = i_von = nr;

		for ( i = i_von; i <= i_bis; ++i )
		{
			switch ( i )
			{
				case 1:
					// The cast relies on the cache having been filled by the initial
					// __display15(-1, 0) in __maske15. display 2 therefore only works once the
					// mask has been built.
					if ( display == 2 && ((Double)old_value15[i]).doubleValue() == h_8 )
						continue;

					old_value15[i] = new Double( h_8 );
					break;

				case 2:
					if ( display == 2 && ((Double)old_value15[i]).doubleValue() == h_9 )
						continue;

					old_value15[i] = new Double( h_9 );
					break;

				case 3:
					if ( display == 2 && ((Double)old_value15[i]).doubleValue() == h_10 )
						continue;

					old_value15[i] = new Double( h_10 );
					break;

				case 4:
					if ( display == 2 && (( String )old_value15[i]).equals( m015_004 ) )
						continue;

					old_value15[i] = m015_004;
					break;

				case 5:
					if ( display == 2 && (( String )old_value15[i]).equals( m015_005 ) )
						continue;

					old_value15[i] = m015_005;
					break;

				// Reached only for an nr beyond the field count: the field is cleared and the loop
				// ends.
				default:
					maske15.display( i, "" );
					return( null );
			}

			if ( i > 0 && i < 5+1 )
			{
				if ( display == 1 )
					return( old_value15[i] );

				maske15.display( i, old_value15[i] );
			}
		}

		return( null );
	}

	private void __maske20( EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		int exit_macro = 0;
		boolean ende_wait = true;

		if ( syncobject != null )
			exit_macro = syncobject.exitmacro;

		if ( syncobject != null )
			ende_wait = syncobject.wait;

		int maskalist = 1;

		synchronized( mask_sync )
		{
			mask_sync.add( new EbusMaskSync( 20, syncobject, ++sync_counter, direct) );
		}

		aktuelleEbusMask = 4;
		aktuelleMaske = 4;

		if ( direct == 0 )
			ebusmain.startMaskenZugriff();

		maske20 = new EbusMask( 20, 4, 0, this, ebus, unterprogNr, maskalist, 8, 39, ebus.wy, ebus.wx, ebus.getString("Rechnungssummen"), anf_index, sync_counter, direct, ebus.eb_box_font, ebus.eb_box_style, exit_macro, ende_wait, 0, 0, 0, 0, null, call, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );
		maske20.add( false,  'A', 2,  18, 1,         5,  5, "JAJN", h_11, "FUER_BEARBEITER$", "&&&&&", "", "005", "", 0, 0, 0, 0, 11, -1 );
		maske20.add( false,  'N', 4,  18, 1,        10, 10, "J  N", "", "VON_DATUM", "^^.^^.^^^^", "", "N", "", 0, 0, 0, 0, 12, -1 );
		maske20.add( false,  'N', 5,  18, 1,        10, 10, "J  N", "", "BIS_DATUM", "^^.^^.^^^^", "", "N", "", 0, 0, 0, 0, 13, -1 );
		maske20.add( false,  'B', 7,  3,           0,        16,                       0, "JAJN", ebus.getString( m020_004), "m020_004", "&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 21    , 0, 0             , 0, -1);
		maske20.add( false,  'B', 7,  22,           0,        16,                       0, "JAJN", ebus.getString( m020_005), "m020_005", "&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 20    , 0, 0             , 0, -1);

		maske20.add( 	2,  3, 	14, ebus.getString("für Bearbeiter" ) );
		maske20.add( 	2,  24,	0,  ebus.getString("(leer = alle)" ) );
		maske20.add( 	4,  3, 	14, ebus.getString("von Datum" ) );
		maske20.add( 	5,  3, 	14, ebus.getString("bis Datum" ) );

		__display20( -1, 0 );
		ebus.startMaske( maskalist, maske20, fieldnr );
	}

	private void __setValue20( int pos, String value )
	{
		switch ( pos )
		{
			case 1:
				// The width 5 matches the five-character field FUER_BEARBEITER$.
				h_11 = ebusmain.__dalpha( value, 5 );
				old_value20[pos] = h_11;
				break;

			case 2:
				h_12 = ebus.__atodVal( value );
				old_value20[pos] = new Double( h_12 );
				break;

			case 3:
				h_13 = ebus.__atodVal( value );
				old_value20[pos] = new Double( h_13 );
				break;
		}
	}

	private Object __display20( int nr, int display )
	{
		if ( maske20 == null )
			return( null );

		int i, i_von, i_bis;

		if ( nr <= 0 )
		{
			i_von = 1;
			i_bis = 5;
			ebusmain.displayAll = 0;
		}
		else
			i_bis = i_von = nr;

		for ( i = i_von; i <= i_bis; ++i )
		{
			switch ( i )
			{
				case 1:
					if ( display == 2 && (( String )old_value20[i]).equals( h_11 ) )
						continue;

					// Normalised to the same width 5 as in __setValue20, so the cached value
					// matches what the field holds.
					h_11 = ebusmain.__dalpha( h_11, 5 );
					old_value20[i] = h_11;
					break;

				case 2:
					if ( display == 2 && ((Double)old_value20[i]).doubleValue() == h_12 )
						continue;

					old_value20[i] = new Double( h_12 );
					break;

				case 3:
					if ( display == 2 && ((Double)old_value20[i]).doubleValue() == h_13 )
						continue;

					old_value20[i] = new Double( h_13 );
					break;

				case 4:
					if ( display == 2 && (( String )old_value20[i]).equals( m020_004 ) )
						continue;

					old_value20[i] = m020_004;
					break;

				case 5:
					if ( display == 2 && (( String )old_value20[i]).equals( m020_005 ) )
						continue;

					old_value20[i] = m020_005;
					break;

				default:
					maske20.display( i, "" );
					return( null );
			}

			if ( i > 0 && i < 5+1 )
			{
				if ( display == 1 )
					return( old_value20[i] );

				maske20.display( i, old_value20[i] );
			}
		}

		return( null );
	}

	private void __maske75( EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		int exit_macro = 0;
		boolean ende_wait = true;

		if ( syncobject != null )
			exit_macro = syncobject.exitmacro;

		if ( syncobject != null )
			ende_wait = syncobject.wait;

		// This mask uses list 0, while masks 15 and 20 use list 1.
		int maskalist = 0;

		synchronized( mask_sync )
		{
			mask_sync.add( new EbusMaskSync( 75, syncobject, ++sync_counter, direct) );
		}

		aktuelleEbusMask = 5;
		aktuelleMaske = 5;

		if ( direct == 0 )
			ebusmain.startMaskenZugriff();

		maske75 = new EbusMask( 75, 5, 0, this, ebus, unterprogNr, maskalist, 26, 100, ebus.wy, ebus.wx, ebus.getString("Suchen"), anf_index, sync_counter, direct, ebus.eb_box_font, ebus.eb_box_style, exit_macro, ende_wait, 0, 0, 0, 0, null, call, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode );

		maske75.addBox( "0401911082S20NN1N0100 -01-01-01", ebus.getString(""), 0 );

		maske75.add( false,  'N', 5, 31, 1,         8,  8, "J  N", "", "DARTIKEL.NR", "$$$$$$$#", "", "N", "", 22,23,3,0,-3,1 );
		maske75.add( false,  'A', 5, 50, 1,        30, 30, "NAJN", I_DARTIKEL.feldwert[8], "DARTIKEL.BEZEICHNUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,3,1,-3,8 );
		maske75.add( false,  'N', 7, 31, 1,         6,  6, "J  N", "", "DKUNDEN.NR", "$$$$$#", "", "N", "", 24,25,2,0,-2,1 );
		maske75.add( false,  'A', 7, 50, 1,        30, 30, "NAJN", I_DKUNDEN.feldwert[2], "DKUNDEN.ANREDE$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,2,0,-2,2 );
		maske75.add( false,  'A', 8, 50, 1,        30, 30, "NAJN", I_DKUNDEN.feldwert[3], "DKUNDEN.NAME1$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,2,1,-2,3 );
		maske75.add( false,  'A', 9, 50, 1,        30, 30, "NAJN", I_DKUNDEN.feldwert[4], "DKUNDEN.NAME2$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "030", "", 0,0,2,1,-2,4 );
		maske75.add( false,  'B', 15, 28,           0,        20,                       0, "JAJN", ebus.getString( m075_007), "m075_007", "&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 26    , 0, 0             , 0, -1);
		maske75.add( false,  'B', 15, 53,           0,        20,                       0, "JAJN", ebus.getString( m075_008), "m075_008", "&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 20    , 0, 0             , 0, -1);

		maske75.add(  	5, 22, 	8,  ebus.getString("Artikel" ) );
		maske75.add( 	7, 22, 	8,  ebus.getString("Kunde" ) );
		maske75.add( 	7, 38, 	11, ebus.getString("(0 = alle)" ) );

		__display75( -1, 0 );
		ebus.startMaske( maskalist, maske75, fieldnr );
	}

	/**
	 * Positions follow the field order of maske75: 1 and 2 go to DARTIKEL slots 1 and 8, and 3 to
	 * 6 go to DKUNDEN slots 1 to 4. The widths 8, 30, 6 and 30 match the field lengths. The
	 * buttons at 7 and 8 cannot be set.
	 */
	private void __setValue75( int pos, String value )
	{
		switch ( pos )
		{
			case 1:
				I_DARTIKEL.feldwert[1] = ebusmain.__dnum( value, 8, 0 );
				old_value75[pos] = I_DARTIKEL.feldwert[1];
				break;

			case 2:
				I_DARTIKEL.feldwert[8] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DARTIKEL.feldwert[8];
				break;

			case 3:
				I_DKUNDEN.feldwert[1] = ebusmain.__dnum( value, 6, 0 );
				old_value75[pos] = I_DKUNDEN.feldwert[1];
				break;

			case 4:
				I_DKUNDEN.feldwert[2] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DKUNDEN.feldwert[2];
				break;

			case 5:
				I_DKUNDEN.feldwert[3] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DKUNDEN.feldwert[3];
				break;

			case 6:
				I_DKUNDEN.feldwert[4] = ebusmain.__dalpha( value, 30 );
				old_value75[pos] = I_DKUNDEN.feldwert[4];
				break;
		}
	}

	/**
	 * Same display rules as __display15, over 8 fields. The record fields are cached and compared
	 * as strings.
	 */
	private Object __display75( int nr, int display )
	{
		if ( maske75 == null )
			return( null );

		int i, i_von, i_bis;

		if ( nr <= 0 )
		{
			i_von = 1;
			i_bis = 8;
			ebusmain.displayAll = 0;
		}
		else
			i_bis = i_von = nr;

		for ( i = i_von; i <= i_bis; ++i )
		{
			switch ( i )
			{
				case 1:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DARTIKEL.feldwert[1] ) )
						continue;

					old_value75[i] = I_DARTIKEL.feldwert[1];
					break;

				case 2:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DARTIKEL.feldwert[8] ) )
						continue;

					old_value75[i] = I_DARTIKEL.feldwert[8];
					break;

				case 3:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[1] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[1];
					break;

				case 4:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[2] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[2];
					break;

				case 5:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[3] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[3];
					break;

				case 6:
					if ( display == 2 && (( String )old_value75[i]).equals( I_DKUNDEN.feldwert[4] ) )
						continue;

					old_value75[i] = I_DKUNDEN.feldwert[4];
					break;

				case 7:
					if ( display == 2 && (( String )old_value75[i]).equals( m075_007 ) )
						continue;

					old_value75[i] = m075_007;
					break;

				case 8:
					if ( display == 2 && (( String )old_value75[i]).equals( m075_008 ) )
						continue;

					old_value75[i] = m075_008;
					break;

				default:
					maske75.display( i, "" );
					return( null );
			}

			if ( i > 0 && i < 8+1 )
			{
				if ( display == 1 )
					return( old_value75[i] );

				maske75.display( i, old_value75[i] );
			}
		}

		return( null );
	}

	public void __masken( int aktuelle_maske, EbusSyncObject syncobject, int anf_index, int direct, int call )
	{
		// Any pending goto first releases all waiters. The value is restored at the end so that a
		// change made while a mask is being built does not survive this call.
		int old_gotoMaske = gotoMaske;
		
		if ( gotoMaske != 0 )
			__notifyAll();

		try // Auf alle Exceptions reagieren.
		{
			switch ( aktuelle_maske )
			{
				case 1:
					__maske5( syncobject, anf_index, direct, call );
					break;

				case 2:
					__maske10( syncobject, anf_index, direct, call );
					break;

				case 3:
					__maske15( syncobject, anf_index, direct, call );
					break;

				case 4:
					__maske20( syncobject, anf_index, direct, call );
					break;

				case 5:
					__maske75( syncobject, anf_index, direct, call );
					break;
			}
		}
		catch( Exception exception )
		{
			ebus.exception( exception );
		}

		gotoMaske = old_gotoMaske;
	}

	public void __setAktMask( int maske, int ebusmask )
	{
		aktuelleMaske = maske;
		aktuelleEbusMask = ebusmask;
	}

	public void __displayAll( int display )
	{
		__display( aktuelleMaske, display, 0 );
	}

	private void __dform()
	{
		switch ( aktuelleMaske )
		{
			case 1:
				maske5.repaint();
				break;

			case 2:
				maske10.repaint();
				break;

			case 3:
				maske15.repaint();
				break;

			case 4:
				maske20.repaint();
				break;

			case 5:
				maske75.repaint();
				break;
		}

		// After the repaint, every field of the current mask is written again with display 0.
		__displayAll( 0 );
	}

	/**
	 * Every waiting entry that is not menue_wait gets returnCode -1 and is removed. menue_wait
	 * entries are neither woken nor removed. Waking and removing are done in two passes so that
	 * removal does not skip elements during notification.
	 */
	public void __notifyAll()
	{
		synchronized( mask_sync )
		{
			for ( int i = 0; i < mask_sync.size(); ++i )
			{
				EbusMaskSync ms = ( EbusMaskSync )mask_sync.elementAt(i);

				if ( ms.object != null && ms.menue_wait == false )
				{
					// notify() needs the waiter's own monitor, taken inside the mask_sync lock, so
					// the lock order is always mask_sync first and then the object.
					synchronized( ms.object )
					{
						ms.object.returnCode = -1;
						ms.object.notify();
					}
				}
			}

			int i = 0;

			while ( i < mask_sync.size() )
			{
				EbusMaskSync ms = ( EbusMaskSync )mask_sync.elementAt(i);

				if ( ms.menue_wait )
					++i;
				else
					mask_sync.removeElementAt(i);
			}
		}
	}

	/**
	 * Wakes only the first entry that matches both mask number and id and is not a menue_wait
	 * entry, handing it rc, and then removes it. Every other entry with the same nonzero
	 * tabcontrolnr is also woken with the same rc and removed, whatever its menue_wait flag; a
	 * tabcontrolnr of 0 wakes nothing more. The method returns after the first match, so at most
	 * one primary entry is served per call.
	 */
	public void __notify( int maske, int count, int rc, int tabcontrolnr )
	{
		synchronized( mask_sync )
		{
			for ( int i = 0; i < mask_sync.size(); ++i )
			{
				EbusMaskSync ms = ( EbusMaskSync )mask_sync.elementAt(i);

				if ( ms.masknr == maske && ms.id == count && ms.menue_wait == false )
				{
					if ( ms.object != null )
					{
						synchronized( ms.object )
						{
							ms.object.returnCode = rc;
							ms.object.notify();
						}
					}

					mask_sync.removeElementAt(i);
	
					// The index restarts at 0 because the list has just shrunk; it only advances
					// when an entry is kept, since removeElementAt shifts the later entries down.
					i = 0;

					while ( i < mask_sync.size() )
					{
						EbusMaskSync ms1 = ( EbusMaskSync )mask_sync.elementAt(i);
	
						if ( tabcontrolnr != 0 && tabcontrolnr == ms1.tabcontrolNr )
						{
							if ( ms1.object != null )
							{
								synchronized( ms1.object )
								{
									ms1.object.returnCode = rc;
									ms1.object.notify();
								}
							}

							mask_sync.removeElementAt(i);
						}
						else
							++i;
					}
	
					return;
				}
			}
		}
	}

	/**
	 * An unknown index returns null without drawing anything.
	 */
	public Object __display( int ebusindex, int nr, int display )
	{
		switch ( ebusindex )
		{
			case 1:
				return( __display5( nr, display ) );

			case 2:
				return( __display10( nr, display ) );

			case 3:
				return( __display15( nr, display ) );

			case 4:
				return( __display20( nr, display ) );

			case 5:
				return( __display75( nr, display ) );
		}

		return( null );
	}

	/**
	 * Mode 2 redraws only the fields whose values changed since they were last cached.
	 */
	private void __display_changed()
	{
		switch ( aktuelleMaske )
		{
			case 1:
				__display5( 0, 2 );
				break;

			case 2:
				__display10( 0, 2 );
				break;

			case 3:
				__display15( 0, 2 );
				break;

			case 4:
				__display20( 0, 2 );
				break;

			case 5:
				__display75( 0, 2 );
				break;
		}
	}
}
