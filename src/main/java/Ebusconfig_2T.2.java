import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg
  { private int     masknr            = 0      ,
                    fieldnr           = 0      ,
                    gotoMaske         = 0      ,
                    nextfield         = 0      ;
    private boolean endprog           = false  ;

    private int     aktuelleMaske       = 0  ,
                    aktuelleEbusMask    = 0  ,
                    unterprogNr         = 0;
    public EbusIClient client           ;
    /**
     * Gets one EbusMaskSync entry per __maske10 call, tagged with the sync_counter value of that
     * call.
     */
    private Vector  mask_sync           = new Vector(10,10);
    private int     sync_counter        = 0;
    /**
     * -1 until a mask handle is assigned. __display5 draws nothing while maske5 is -1.
     */
    private int     maske5 = -1;
    /**
     * Holds the handle from client.maske for mask 10, which is used when its data is sent.
     */
    private int     maske10 = -1;

    /**
     * Slot 0 is unused. Slots 1 to 24 hold the last value shown for each field of mask 5: a Double
     * for fields 3, 6, 7 and 10 and a String for the rest, matching the casts in __display5.
     */
    private Object[] old_value5       =
                        new Object[
                            25];

    private Vector   v               = new Vector(10, 10),
                     v2              = new Vector(10, 10),
                     v3              = new Vector(10, 10),
                     v4              = new Vector(10, 10);

    private String   m010_002,
                     m010_004,
                     m010_008,
                     m010_010,
                     m010_012,
                     m010_014,
                     m010_016,
                     m010_102;


// Feldvariablen:
    private String   h_1           = "",
                    h_2           = "",
                    h_4           = "",
                    h_5           = "",
                    h_8           = "",
                    h_9           = "",
                    h_11          = "",
                    h_12          = "",
                    h_13          = "",
                    h_14          = "",
                    h_15          = "",
                    h_16          = "",
                    h_17          = "",
                    h_18          = "",
                    h_19          = "",
                    h_20          = "",
                    h_21          = "";

    private double  h_3,
                    h_6,
                    h_7,
                    h_10;

    /**
     * Stores an incoming value and caches the same value, so a following returnValue 2 display
     * treats the field as unchanged. Fields 3, 6, 7 and 10 are parsed with ebus.__atodVal. Fields
     * 1, 4 and 8 pass through ebusmain.__dalpha with 18. The rest are kept as given. Numbers with
     * no case, such as 2, 5 or 9, are ignored.
     */
    private void __setValue5( int field_nr, String value )
      { switch( field_nr )
          { case 1:
              this.h_1 = ebusmain.__dalpha( value, 18 );
              old_value5[ ( int )field_nr ] = h_1;
              break;

            case 3:
              this.h_3 = ebus.__atodVal( value );
              // The cache must hold a Double here, or the cast in __display5 throws
              // ClassCastException.
              old_value5[ ( int )field_nr ] = new Double( h_3 );
              break;

            case 4:
              this.h_4 = ebusmain.__dalpha( value, 18 );
              old_value5[ ( int )field_nr ] = h_4;
              break;

            case 6:
              this.h_6 = ebus.__atodVal( value );
              old_value5[ ( int )field_nr ] = new Double( h_6 );
              break;

            case 7:
              this.h_7 = ebus.__atodVal( value );
              old_value5[ ( int )field_nr ] = new Double( h_7 );
              break;

            case 8:
              this.h_8 = ebusmain.__dalpha( value, 18 );
              old_value5[ ( int )field_nr ] = h_8;
              break;

            case 10:
              this.h_10 = ebus.__atodVal( value );
              old_value5[ ( int )field_nr ] = new Double( h_10 );
              break;

            case 11:
              this.h_11 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 12:
              this.h_11 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 13:
              this.h_12 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 14:
              this.h_13 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 15:
              this.h_14 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 16:
              this.h_14 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 17:
              this.h_15 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 18:
              this.h_16 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 19:
              this.h_17 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 20:
              this.h_17 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 21:
              this.h_18 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 22:
              this.h_19 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 23:
              this.h_20 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

            case 24:
              this.h_21 = value;
              old_value5[ ( int )field_nr ] = value;
              break;

          } // Ende switch
      }

    private Object __display5( int teilweise_neu_zeichnen,
                             int returnValue
                             ) throws RemoteException
      { int anfangsfeld, endfeld;
        // -1 means mask 5 has no handle yet, so nothing is drawn or returned.
        if( maske5==-1 )
          return null;
        // Zero or negative redraws fields 1 to 24 and resets ebusmain.displayAll. A positive value
        // redraws only that field; for example, 7 runs the loop once, for field 7.
        if( teilweise_neu_zeichnen <= 0 )
          { anfangsfeld = 1;
            endfeld     = 24;
            ebusmain.displayAll = 0;
          } // if teilweise_neu_zeichnen
        else
          anfangsfeld = endfeld = teilweise_neu_zeichnen;

        // With returnValue 2, a field whose cached value equals the current one is skipped with
        // continue, so neither the cache nor maske_vText is touched for it. The cast needs the
        // slot already filled with the right type; an empty slot throws NullPointerException.
        for( ; anfangsfeld <= endfeld; anfangsfeld++ )
          { switch( (int)anfangsfeld )
              { case 1:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_1 ) )
                    continue;
                  // The value goes through ebusmain.__dalpha again before it is cached and shown,
                  // as __setValue5 does for this field.
                  this.h_1 = ebusmain.__dalpha( h_1,
                                              18 );
                  old_value5[
                      ( int )anfangsfeld ] = h_1;
                  break;

                case 2:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_2 ) )
                    continue;
                  old_value5[
                      ( int )anfangsfeld ] = h_2;
                  break;

                case 3:
                  // The Double comparison uses ==, so a NaN value never matches its cache and is
                  // redrawn every time.
                  if( returnValue == 2  &&
                      (
                          ( Double )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).doubleValue() == h_3 )
                    continue;
                  old_value5[
                      ( int )anfangsfeld
                      ] = new Double( h_3 );
                  break;

                case 4:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_4 ) )
                        continue;
                      this.h_4 = ebusmain.__dalpha( h_4,
                                                 18 );
                      old_value5[
                          ( int )anfangsfeld
                          ] = h_4;
                      break;

                    case 5:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_5 ) )
                    continue;
                  old_value5[
                      ( int )anfangsfeld ] = h_5;
                  break;

                case 6:
                  if( returnValue == 2  &&
                      (
                          ( Double )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).doubleValue() == h_6 )
                    continue;
                  old_value5[
                      ( int )anfangsfeld
                      ] = new Double( h_6 );
                  break;

                case 7:
                  if( returnValue == 2  &&
                      (
                          ( Double )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).doubleValue() == h_7 )
                    continue;
                  old_value5[
                      ( int )anfangsfeld
                      ] = new Double( h_7 );
                  break;

                case 8:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_8 ) )
                    continue;
                  this.h_8 = ebusmain.__dalpha( h_8,
                                              18 );
                  old_value5[
                      ( int )anfangsfeld ] = h_8;
                  break;

                case 9:
                  if( returnValue == 2  &&
                      ( ( String )
                          old_value5[
                              ( int )anfangsfeld
                              ]
                      ).equals( h_9 ) )
                    continue;
                  old_value5[
                      ( int )anfangsfeld ] = h_9;
                  break;

                case 10:
                  if( returnValue == 2  &&
                      ( ( Double ) old_value5[ ( int )anfangsfeld ] ).doubleValue() == h_10 )
                    continue;
                  old_value5[ ( int )anfangsfeld ] =
                      new Double( h_10 );
                  break;

                case 11:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_11 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_11;
                  break;

                case 12:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_11 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_11;
                  break;

                case 13:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_12 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_12;
                  break;

                case 14:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_13 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_13;
                  break;

                case 15:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ] ).equals( h_14 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_14;
                  break;

                case 16:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_14 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_14;
                  break;

                case 17:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_15 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_15;
                  break;

                case 18:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_16 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_16;
                  break;

                case 19:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_17 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_17;
                  break;

                case 20:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_17 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_17;
                  break;

                case 21:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_18 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_18;
                  break;

                case 22:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_19 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_19;
                  break;

                case 23:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_20 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_20;
                  break;

                case 24:
                  if( returnValue == 2  &&
                      ( ( String ) old_value5[ ( int )anfangsfeld ]
                      ).equals( h_21 ) )
                    continue;
                  old_value5[ ( int )anfangsfeld ] = h_21;
                  break;

                // A single field number outside 1 to 24 gets an empty text and ends the method
                // before the final send. A full redraw never lands here.
                default:
                  maske_vText( teilweise_neu_zeichnen,
                               5,
                               ( int )anfangsfeld,
                               "" );
                  return null;
              } // endswitch

            // Only fields 1 to 24 reach this point, because the default branch returns, so this
            // range test always holds.
            if( anfangsfeld>0  &&  anfangsfeld<25 )
              { // Wert anzeigen
                // returnValue 1 returns the cached value of the first field reached, without
                // displaying it. On a full redraw that is always field 1.
                if( returnValue == 1 )
                  return old_value5[ ( int )anfangsfeld ];
                maske_vText( teilweise_neu_zeichnen,
                             5,
                             ( int )anfangsfeld,
                             old_value5[ ( int )anfangsfeld ] );
              } // block anfangsfeld und endfeld
          } // for anfangsfeld
        // && binds tighter than ||, so the mask text is sent for a -2 redraw, or for a 0 redraw
        // only when ebus.eb_displaymode is nonzero. A -1 redraw, or a redraw of one field, sends
        // nothing here.
        if( teilweise_neu_zeichnen == -2  ||
            teilweise_neu_zeichnen == 0  &&
            ebus.eb_displaymode != 0
            )
          client.maskeSendText( maske5,
                                v3 );
        return null;
      }

    /**
     * Opens mask 10 on the client, then builds its fields, texts and boxes and sends them packed.
     * It returns early, without opening the mask, if the macro sets endprog or jumps to another
     * mask.
     */
    private void __maske10( EbusSyncObject syncobject,
                          int returnWert,
                          int syncflag,
                          int loadAndStartPrgMode) throws RemoteException
      { int exot = 0;

        boolean blockMode = true;
        // Without a sync object, the exit macro stays 0 and blockMode stays true.
        if( syncobject!=null  )
          exot = syncobject.exitmacro;
        if( syncobject != null )
          blockMode = syncobject.wait;
        int max_locate_number = 1;

        // zum Mask_sync Syncronisationsobjekt neuen Eintrag
        // mit Maskennummer und Syncronisationspunkt-Referenz
        mask_sync.addElement( new EbusMaskSync( 10,
                                              syncobject,
                                              ++sync_counter,
                                              syncflag ) );

        // Register aktualisieren
        aktuelleEbusMask    = 3;
        // The sync entry above is added, and sync_counter raised, before any early return. So
        // every call uses a new counter value, even when no mask is opened.
        aktuelleMaske       = 3;
        gotoMaske           = 0;
        nextfield           = 0;
        // endprog is cleared before the macro runs, so only macro 60 can set it for this call.
        endprog             = false;

        // Aufruf des Macros
        this.__macros( 60,
                       0
                       );
        // The notify call uses the same counter value as the sync entry. After it, one of the two
        // following checks always returns, whatever returnWert is.
        if( endprog )
          this.__notify( 3, sync_counter, 1, syncflag );
        if( endprog  && returnWert == 1  )
          return;
        if( endprog == true )
          return;
        // A jump to another mask returns before mask access starts, unless masknr is 3.
        if( gotoMaske == 1  &&  masknr != 3 )
          { return;
          } // if gotoMaske
        // Mask access is started only when syncflag is 0.
        if( syncflag == 0 )
          ebusmain.startMaskenZugriff();
        EbusOnKey onKeyVektor[] = null;
        // Key bindings are passed only when they have changed. The flag is cleared, so later masks
        // pass null until bindings change again. The array is looked up by unterprogNr.
        if( ebusmain.onKey_changed )
          { ebusmain.onKey_changed = false;
            onKeyVektor =
                ( EbusOnKey [] )
                ebusmain.onKeyVector.elementAt(
                    unterprogNr );
          } // end if
        // v2 is handed to this mask and replaced by an empty vector, so the events collected so
        // far go to this mask only. ebusmain.onEvent_changed is taken and cleared the same way.
        Vector onEvent;
        onEvent = v2;
        v2 = new Vector(10, 10);
        Vector onEvent_vec;
        onEvent_vec = ebusmain.onEvent_changed;
        ebusmain.onEvent_changed = null;

        String loadStr = ebus.getString("@ebuscontrol.gif,Controls");
        // The returned handle is kept in maske10 and used to address this mask in EbusMaskAdd.
        maske10  =
            client.maske( 10,
                          3,
                          unterprogNr,
                          max_locate_number,
                          17,
                          77,
                          ebus.wy,
                          ebus.wx,
                          loadStr,
                          returnWert,
                          sync_counter,
                          syncflag,
                          ebus.eb_box_font,
                          ebus.eb_box_style,
                          exot,
                          blockMode,
                          0,
                          0,
                          61,
                          0,
                          null,
                          loadAndStartPrgMode,
                          ebus.eb_hilitemode,
                          ebusmain.eb_box_extent_hori,
                          ebusmain.eb_box_extent_verti,
                          ebusmain.eb_num_field_mode,
                          onKeyVektor,
                          onEvent_vec,
                          onEvent
                          );
        // The box and field lists are rebuilt on every call, so entries from an earlier opening
        // are not sent again.
        v4 = new Vector(1,1);
        v4.addElement(
                new EbusBoxData(
                    "0200316021S20NN1N0100L-01-01-01",
                    ebus.getString("Buttons" ),
                    0));
        v4.addElement(
                new EbusBoxData(
                    "0202412038S20NN1N0100L-01-01-01",
                    ebus.getString("Checkboxen" ),
                    0));
        v4.addElement(
                new EbusBoxData(
                    "0204112055S20NN1N0100L-01-01-01",
                    ebus.getString("Radiobuttons" ),
                    0));
        v4.addElement(
                new EbusBoxData(
                    "0205812075S20NN1N0100L-01-01-01",
                    ebus.getString("TabControls" ),
                    0));
        v = new Vector( 30 , 10 );
        // Radio entries that share a variable name, such as BUTTON_TYP$ with S, A and 1 to 5, each
        // carry their own value.
        v.addElement( new EbusMaskAddField( 'R', 3, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 3, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_002), "m010_002", "&&&&&&&&&&&&&", "", "", "", 0, 7, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 5, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_004), "m010_004", "&&&&&&&&&&&&&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 8, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 7, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_008), "m010_008", "&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 9, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 9, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_010), "m010_010", "&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 10, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 11, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_012), "m010_012", "&&&&&&&&&&&&&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 11, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 13, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "4", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 13, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_014), "m010_014", "&&&&&&&&&&&&&", "", "EBUS_TYPE_04;;;;J;J;L;A;;", "", 0, 12, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 15, 4, 0.0, 1, 1, "JAJN", "", "BUTTON_TYP$", "&", "5", "", "", 0, 0, 0, 0, 22, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 15, 7, 0.0, 13, 0, "JAJN", ebus.getString(m010_016), "m010_016", "&&&&&&&&&&&&&", "", "EBUS_TYPE_05;;;;J;J;L;A;;", "", 0, 13, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 3, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "S", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 3, 29, 0.0, 1, 1, "JAJN", "", "HCS$", "&", "", "", "", 0, 14, 0, 0, 24, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "A", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 5, 29, 0.0, 1, 1, "JAJN", "", "HCA$", "&", "", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 15, 0, 0, 25, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "1", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 7, 29, 0.0, 1, 1, "JAJN", "", "HC1$", "&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 16, 0, 0, 26, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "2", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 9, 29, 0.0, 1, 1, "JAJN", "", "HC2$", "&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 17, 0, 0, 27, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 25, 0.0, 1, 1, "JAJN", "", "CHECKBOX_TYP$", "&", "3", "", "", 0, 0, 0, 0, 23, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 11, 29, 0.0, 1, 1, "JAJN", "", "HC3$", "&", "", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 18, 0, 0, 28, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 3, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "S", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 3, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "S", "", "", 0, 19, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "A", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "A", "EBUS_TYPE_00;;;;J;N;L;A;;", "", 0, 20, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "1", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "1", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 21, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "2", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "2", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 0, 22, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 42, 0.0, 1, 1, "JAJN", "", "RADIOBUTTON_TYP$", "&", "3", "", "", 0, 0, 0, 0, 29, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 11, 46, 0.0, 1, 1, "JAJN", "", "HR$", "&", "3", "EBUS_TYPE_03;;;;J;J;L;A;;", "", 0, 23, 0, 0, 30, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 3, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter oben" ), "TABCON$", "&", "1", "", "", 0, 0, 0, 0, 31, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 5, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter unten" ), "TABCON$", "&", "2", "", "", 0, 0, 0, 0, 31, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 7, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter links" ), "TABCON$", "&", "3", "", "", 0, 0, 0, 0, 31, -1 ) );
        v.addElement( new EbusMaskAddField( 'R', 9, 59, 0.0, 1, 1, "JAJN", ebus.getString("Reiter rechts" ), "TABCON$", "&", "4", "", "", 0, 0, 0, 0, 31, -1 ) );
        v.addElement( new EbusMaskAddField( 'C', 14, 24, 0.0, 1, 1, "JAJN", ebus.getString("Feld markieren beim Ansprung" ), "FIELDMARK$", "&", "", "EBUS_TYPE_00;;;;J;J;L;A;;", "", 0, 0, 0, 0, 32, -1 ) );
        v.addElement( new EbusMaskAddField( 'B', 16, 24, 1.1, 36, 0, "JAJN", ebus.getString(m010_102), "m010_102", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 24, 0, 0, 0, -1 ) );
        v.addElement( new EbusMaskAddText( 3, 32, 9, ebus.getString("Stand." ) ) );
        v.addElement( new EbusMaskAddText( 3, 49, 9, ebus.getString("Stand." ) ) );

        // Display
        this.__display10( -1,
                       0  );
        // Maskendaten gepackt an den Client übertragen
        client.maskeAdd( EbusStatic.zipObject( ebus,
                                               new EbusMaskAdd( maske10,
                                                                v,
                                                                v3,
                                                                v4,
                                                                ebusmain.v5,
                                                                max_locate_number,
                                                                fieldnr
                                                                ) ) );
        // ebusmain.v5 is replaced after sending, so its entries go out with this mask only.
        ebusmain.v5 = new Vector(10, 10);
      } // Ende Maske aufgerufen

}
