import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {

  private int masknr = 0;

  private int fieldnr = 0;
  private int gotoMaske = 0;
  private int nextfield = 0;
  private int absolute_fieldnr = -1;
  private boolean endprog = false;
  private int aktuelleMaske = 0;
  private int aktuelleEbusMask = 0 ;
  private int unterprogNr = 0;
  public EbusIClient client;
  private Vector mask_sync = new Vector( 10,10 );
  private int sync_counter = 0;



  private int maske1 = -1;
  private int maske5 = -1;
  private int maske10 = -1;
  private int maske11 = -1;
  private int maske15 = -1;
  private int maske16 = -1;
  private int maske20 = -1;
  private int maske25 = -1;
  private int maske30 = -1;


  private Object[] old_value25 = new Object[4];
  private Object[] old_value30 = new Object[6];

  private Vector v = new Vector(10,10);
  private Vector v2 = new Vector(10,10);
  private Vector v3 = new Vector(10,10);
  private Vector v4 = new Vector(10,10);


     private String   m025_002;
     private String   m030_005;

    private String     h_1 = "";
    private String     h_4 = "";
    private double     h_6;
    private String     h_8 = "";
    private double     h_10;
    private String     h_20 = "";
    private String     h_21 = "";
    private String     h_22 = "";
    private String     h_113 = "";
    private String     h_114 = "";
    private String     h_115 = "";
    private String     h_116 = "";
    private String     h_117 = "";
    private String     h_118 = "";
    private String     h_119 = "";
    private String     h_120 = "";
    private long       h_121;
    private double     h_122;
    private double     h_123;
    private long       h_124;
    private String     h_125 = "";
    private long       h_126;
    private String     h_127 = "";
    private long       h_128;
    private long       h_129;


  /**
   * fnr <= 0 walks fields 1..3; a positive fnr handles just that field. onlydiff 2 skips fields
   * whose text equals old_value25, onlydiff 1 returns the stored value of the first handled field,
   * and other values send every field.
   */
  private Object __display25( int fnr, int onlydiff ) throws RemoteException
  {
    int i,i_max,i_min;
    if( maske25 == -1 ) return null;
    if( fnr <= 0 ){ i_max = 3; i_min = 1; ebusmain.displayAll = 0;}
    else i_max = i_min = fnr;
    for( i=i_min;  i <= i_max; i++ )
    {   switch( i )
        {
             case 1:
                if( onlydiff == 2 )
                   if(( (String) old_value25[1]).equals( h_113 ) ) continue;
                     h_113 = ebusmain.__dalpha( h_113, 24 );
                     old_value25[1] = h_113;
                     break;
          case 2:
                if( onlydiff == 2 )
                   if(( (String) old_value25[2]).equals( m025_002 ) ) continue;
                     old_value25[2] = m025_002;
                     break;
          case 3:
                if( onlydiff == 2 )
                   if(( (String) old_value25[3]).equals( h_114 ) ) continue;
                     old_value25[3] = h_114;
                     break;
             // Any field number outside 1..3 sends an empty text for it and ends the call.
             default:
                maske_vText( fnr,25,i,"" );
                return null;
        }
        if( i > 0 && i < 4)
          if( onlydiff == 1 ) return old_value25[i];
          else maske_vText( fnr,25,i,old_value25[i] );
     }
    // The whole v3 list goes to the client only for fnr -2, or for fnr 0 when eb_displaymode is
    // nonzero.
    if( fnr == -2  ||  fnr == 0 && ebus.eb_displaymode != 0 ) client.maskeSendText( maske25, v3 );
   return null;
  }


  /**
   * Registers the wait entry before macro 65 runs, so a __notify raised by that macro or a later
   * one can already find it; sync_counter is pre-incremented so the entry id matches the value
   * passed to __notify and client.maske.
   */
  private void __maske30( EbusSyncObject synco, int action, int sync_id, int mode ) throws RemoteException
  { int exitmacro = 0;
    boolean wait_mode = true;
    if( synco != null ) exitmacro = synco.exitmacro;
    if( synco != null ) wait_mode = synco.wait;
    int synchron = 1;

     synchronized( mask_sync )
     { mask_sync.add( new EbusMaskSync( 30,synco,++sync_counter,sync_id ) );
     }
     aktuelleEbusMask = 9;
     aktuelleMaske = 9;
     gotoMaske = 0;
     nextfield = 0;
     endprog = false;

        // Macro 65 runs before the mask exists; if it sets endprog, the waiting caller is woken
        // with return code 1 and no mask is opened.
        __macros( 65, 0 );
        if( endprog ) __notify( 9,sync_counter,1,sync_id );
        if( endprog  && action == 1 ) return;
        if( endprog ) return;
        // A pending jump (gotoMaske 1) to any mask other than 9 cancels opening this one.
        if( gotoMaske == 1  && masknr != 9 )  { return; }
      if( sync_id == 0) ebusmain.startMaskenZugriff();

      EbusOnKey onKey[] = null;
      // Key bindings go to the client only when they changed, and the flag is cleared, so
      // unchanged bindings are sent as null.
      if( ebusmain.onKey_changed  )
      { ebusmain.onKey_changed = false;
            onKey = (EbusOnKey[])ebusmain.onKeyVector.elementAt( unterprogNr );
      }

       // The collected v2 and onEvent_changed are handed to this mask and replaced, so entries
       // added afterwards belong to the next mask instead.
       Vector v2 = this.v2;
       this.v2 = new Vector(10,10);
       Vector onEvent_changed = ebusmain.onEvent_changed;
       ebusmain.onEvent_changed = null;
       maske30 = client.maske( 30,9,unterprogNr,synchron,17,77,ebus.wy,ebus.wx,
                    ebus.getString( "@ebusswitch.gif,Einstellungen"),
                    action,sync_counter,
                    sync_id,
                    ebus.eb_box_font,
                    ebus.eb_box_style,
                    exitmacro,
                    wait_mode,
                    0,
                    0,
                    68,
                    0,
                    null,
                    mode,
                    ebus.eb_hilitemode,
                    ebusmain.eb_box_extent_hori,
                    ebusmain.eb_box_extent_verti,
                    ebusmain.eb_num_field_mode,
                    onKey,
                    onEvent_changed,
                           v2 );

     v4 = new Vector(1,1);

     v4.add( new EbusBoxData("0300905068S20NN1N0100L-01-01-01",ebus.getString("Sprache"),0) );
     v4.add( new EbusBoxData("0900914068S20NN1N0100L-01-01-01",ebus.getString("Einstellungen"),0) );

     v = new Vector(30,10);

     v.add( new EbusMaskAddField( 'M', 4.0,19.0,1.0,21.0,21,"JAJN",
                                   h_116 ,"SPRACHE$","&&&&&&&&&&&&&&&&&&&&&",
                                         "","ON10N00000N00NN               N",
                                        "",0,54,0,0,115,-1 ));
     v.add( new EbusMaskAddField( 'M', 4.0,48.0,1.0,19.0,19,"JAJN",
                                   h_118 ,"LAND$","&&&&&&&&&&&&&&&&&&&",
                                         "","ON10N00000N00NN               N",
                                        "",0,55,0,0,117,-1 ));
     v.add( new EbusMaskAddField( 'C', 10.0,11.0,0.0,1.0,1,"JAJN",
                                   ebus.getString( "Maske im Mainwindow zentriert anzeigen") ,"MASKE_CENTER$","&",
                                         "","",
                                        "",0,0,0,0,119,-1 ));
     v.add( new EbusMaskAddField( 'C', 11.0,11.0,0.0,1.0,1,"JAJN",
                                   ebus.getString( "Auswahleinstellungen (Select) speichern") ,"SAVE_SELECT$","&",
                                         "","",
                                        "",0,0,0,0,120,-1 ));
     v.add( new EbusMaskAddField( 'B', 13.0,11.0,1.1,50.0,0,"JAJN",
                                   ebus.getString( m030_005 ) ,"m030_005","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
                                         "","EBUS_TYPE_03;1.1;;;J;J;L;A;;",
                                        "",0,56,0,0,0,-1 ));

     v.add( new EbusMaskAddText( 4.0, 11.0,7.0, ebus.getString( "Sprache")));
     v.add( new EbusMaskAddText( 4.0, 43.0,4.0, ebus.getString( "Land")));
     // With fnr -1 every field 1..5 is passed to maske_vText, but nothing is sent through
     // maskeSendText, because that needs fnr -2 or 0.
     __display30( -1,0 );
     client.maskeAdd( EbusStatic.zipObject( ebus , new EbusMaskAdd( maske30,v,v3,v4,ebusmain.v5,synchron,fieldnr ) ) );
     // v5 is shipped inside the zipped EbusMaskAdd, then replaced so the next mask starts empty.
     ebusmain.v5 = new Vector(10,10);
   }


  /**
   * Writes both the field variable and old_value30, so a later onlydiff 2 pass sees the field as
   * unchanged. Numbers other than 1..4 are ignored; field 5 cannot be set this way.
   */
  private void __setValue30( int nr, String value )
  {
    switch( nr )
    { case 1:
          h_115 = value;
          old_value30[nr] = value;
          break;
      case 2:
          h_117 = value;
          old_value30[nr] = value;
          break;
      case 3:
          h_119 = value;
          old_value30[nr] = value;
          break;
      case 4:
          h_120 = value;
          old_value30[nr] = value;
          break;
    }
  }


  /**
   * Same rules as __display25, over fields 1..5; index 0 of old_value30 is unused.
   */
  private Object __display30( int fnr, int onlydiff ) throws RemoteException
  {
    int i,i_max,i_min;
    if( maske30 == -1 ) return null;
    if( fnr <= 0 ){ i_max = 5; i_min = 1; ebusmain.displayAll = 0;}
    else i_max = i_min = fnr;
    for( i=i_min;  i <= i_max; i++ )
    {   switch( i )
        {
             case 1:
                if( onlydiff == 2 )
                   if(( (String) old_value30[1]).equals( h_115 ) ) continue;
                     old_value30[1] = h_115;
                     break;
          case 2:
                if( onlydiff == 2 )
                   if(( (String) old_value30[2]).equals( h_117 ) ) continue;
                     old_value30[2] = h_117;
                     break;
          case 3:
                if( onlydiff == 2 )
                   if(( (String) old_value30[3]).equals( h_119 ) ) continue;
                     old_value30[3] = h_119;
                     break;
          case 4:
                if( onlydiff == 2 )
                   if(( (String) old_value30[4]).equals( h_120 ) ) continue;
                     old_value30[4] = h_120;
                     break;
          case 5:
                if( onlydiff == 2 )
                   if(( (String) old_value30[5]).equals( m030_005 ) ) continue;
                     old_value30[5] = m030_005;
                     break;
             default:
                maske_vText( fnr,30,i,"" );
                return null;
        }
        if( i > 0 && i < 6)
          if( onlydiff == 1 ) return old_value30[i];
          else maske_vText( fnr,30,i,old_value30[i] );
     }
    if( fnr == -2  ||  fnr == 0 && ebus.eb_displaymode != 0 ) client.maskeSendText( maske30, v3 );
   return null;
  }


  /**
   * nr is the position 1..9, not the mask number (9 opens mask 30). gotoMaske is restored
   * afterwards so a nested open cannot change the caller's pending jump, and exceptions are
   * reported, not rethrown.
   */
  public void __masken( int nr, EbusSyncObject synchron_object, int action, int sync_id, int mode) throws RemoteException
  {
     int gtmsk = gotoMaske;
     // While a jump is pending, every waiting mask is released with -1 before the new one opens.
     if( gotoMaske != 0 )
       __notifyAll();

     try {
      switch( nr )
       {
         case 1: __maske1( synchron_object,action,sync_id,mode ); break;
         case 2: __maske5( synchron_object,action,sync_id,mode ); break;
         case 3: __maske10( synchron_object,action,sync_id,mode ); break;
         case 4: __maske11( synchron_object,action,sync_id,mode ); break;
         case 5: __maske15( synchron_object,action,sync_id,mode ); break;
         case 6: __maske16( synchron_object,action,sync_id,mode ); break;
         case 7: __maske20( synchron_object,action,sync_id,mode ); break;
         case 8: __maske25( synchron_object,action,sync_id,mode ); break;
         case 9: __maske30( synchron_object,action,sync_id,mode ); break;
       }
     } catch( Exception e )
     {  ebus.exception( e );
     }
     gotoMaske = gtmsk;
   }


  public void __setAktMask( int m, int e_maskenr) throws RemoteException
  {
           aktuelleMaske = m;
           aktuelleEbusMask = e_maskenr;
           return;
  }


  public void __displayAll( int onlydiff) throws RemoteException
  {
           __display( aktuelleMaske,onlydiff,0 );
           return;
  }


  private void __dform( ) throws RemoteException
  {
    switch( aktuelleMaske )
     { case 1: client.maskeRepaint( maske1 ); break;
       case 2: client.maskeRepaint( maske5 ); break;
       case 3: client.maskeRepaint( maske10 ); break;
       case 4: client.maskeRepaint( maske11 ); break;
       case 5: client.maskeRepaint( maske15 ); break;
       case 6: client.maskeRepaint( maske16 ); break;
       case 7: client.maskeRepaint( maske20 ); break;
       case 8: client.maskeRepaint( maske25 ); break;
       case 9: client.maskeRepaint( maske30 ); break;
     }
     // After the repaint all fields of the current mask are sent again.
     __displayAll( 0 );
     return;
  }


  public void __notifyAll()
  {
     synchronized( mask_sync )
     {  for( int i = 0; i < mask_sync.size(); i++ )
        {  EbusMaskSync synchron = (EbusMaskSync)mask_sync.elementAt( i );
           if( synchron.object != null && !synchron.menue_wait )
           { synchronized( synchron.object )
             { synchron.object.returnCode =-1 ;
               synchron.object.notify();
             }
           }
        }
        // Menu waits stay registered; i advances only when nothing was removed, because removal
        // shifts the next entry into slot i.
        for( int i = 0; i < mask_sync.size(); )
        {  EbusMaskSync synchron = (EbusMaskSync)mask_sync.elementAt( i );
           if( !synchron.menue_wait ) mask_sync.removeElementAt( i );
           else i++;
        }
     }
  }


   // wakes the matching mask and then every mask of the same tab control
   public void __notify( int nr, int sync_nr, int retcode, int tabcontrolnr )
   {  synchronized( mask_sync )
      {
         for( int i = 0; i < mask_sync.size(); i++ )
         {
           EbusMaskSync synchron = (EbusMaskSync)mask_sync.elementAt( i );
           if( synchron.masknr == nr && synchron.id == sync_nr && !synchron.menue_wait )
           { if( synchron.object != null )
             {
               synchronized( synchron.object )
               {  synchron.object.returnCode = retcode;
                  synchron.object.notify();
               }
             }
             // Only the first match is handled; the method returns straight after, so the shifted
             // indexes of the outer loop are never used again.
             mask_sync.removeElementAt( i );
             for( int x= 0; x < mask_sync.size(); )
               { synchron = (EbusMaskSync)mask_sync.elementAt( x );
                 // tabcontrolnr 0 means no tab group, so then only the matching entry is woken.
                 if( tabcontrolnr!=0 && tabcontrolnr==synchron.tabcontrolNr )
                 {
                     if( synchron.object != null )
                     {  synchronized( synchron.object )
                        {  synchron.object.returnCode = retcode;
                           synchron.object.notify();
                        }
                     }
                     mask_sync.removeElementAt( x );
                 } else x++;
               }
               return;
           }
         }
      }
   }


  public Vector getUpro()
  {
    return ebusmain.unterprogramme;
  }


  public Vector getSubProgList()
  {
    return ebusmain.subProgList;
  }


  /**
   * maske is the position 1..9, unlike __setValue, which takes the mask number (1, 5, 10 ... 30).
   */
  public Object __display( int maske, int fnr, int modus ) throws RemoteException
  {
    switch( maske )
    {
        case  1: return __display1( fnr,modus );
        case  2: return __display5( fnr,modus );
        case  3: return __display10( fnr,modus );
        case  4: return __display11( fnr,modus );
        case  5: return __display15( fnr,modus );
        case  6: return __display16( fnr,modus );
        case  7: return __display20( fnr,modus );
        case  8: return __display25( fnr,modus );
        case  9: return __display30( fnr,modus );
        default: return null;
    }
  }


  private void __display_changed() throws RemoteException
  {
    switch( aktuelleMaske )
     { case 1: __display1( 0,2 ); break;
       case 2: __display5( 0,2 ); break;
       case 3: __display10( 0,2 ); break;
       case 4: __display11( 0,2 ); break;
       case 5: __display15( 0,2 ); break;
       case 6: __display16( 0,2 ); break;
       case 7: __display20( 0,2 ); break;
       case 8: __display25( 0,2 ); break;
       case 9: __display30( 0,2 ); break;
       default: return;
     }
     return;
  }


   public void __setValue( int maske, int nr, String value  ) throws RemoteException
  {
    switch( maske )
    {
        case  1: __setValue1( nr,value ); break;
        case  5: __setValue5( nr,value ); break;
        case  10: __setValue10( nr,value ); break;
        case  11: __setValue11( nr,value ); break;
        case  15: __setValue15( nr,value ); break;
        case  16: __setValue16( nr,value ); break;
        case  20: __setValue20( nr,value ); break;
        case  25: __setValue25( nr,value ); break;
        case  30: __setValue30( nr,value ); break;
    }
  }


  /**
   * The lock on synchron_object is held from opening the mask until wait(), so a notify from
   * another thread cannot arrive before the wait begins. An asynchronous call returns 1 at once
   * and leaves the saved state unrestored; a synchronous one returns the code set by the notifier
   * (-1 from __notifyAll).
   */
  private int callMaske( boolean sync, int maske, int sync_maskid, int _translate )
  {  EbusSyncObject synchron_object =new EbusSyncObject( sync_maskid ,sync );
     int save_aktmaske = aktuelleMaske;
     int save_ebusmaske = aktuelleEbusMask;
     int save_displayforall = ebusmain.displayAll;
     int save_fnr = ebusmain.e_fenr;
     int save_mnr = ebusmain.mnr;
     ebusmain.displayAll = 0;
     fieldnr  = 0;
     absolute_fieldnr  = -1;
     try {
       synchronized( synchron_object ) {
           __masken( maske ,synchron_object,0,0,_translate );
           if( sync )
              synchron_object.wait();
           else
              return 1;
        }
        aktuelleMaske = save_aktmaske;
        aktuelleEbusMask = save_ebusmaske;
        ebusmain.displayAll = save_displayforall;
        ebusmain.e_fenr = save_fnr;
        ebusmain.mnr = save_mnr;
       } catch( Exception e )
      {  ebus.exception( e );
      }
      return( synchron_object.returnCode );
  }


  private int __mac1( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;

   // While h_121 is 1, a second entry returns 1 without opening the tab control again.
   if( h_121 == 1 )
    {
        gotoMaske = 0;
      if( gotoMaske == 0 ) return 1;
    }
    h_121 = 1;
    // Header size and push depth are kept in h_122/h_123 and restored after the tab control
    // returns; the client is told the push depth both times.
    h_122 = ebusmain.eb_tabcon_headersize;
    ebusmain.eb_tabcon_headersize = 1.5;
    h_123 = ebusmain.eb_push_depth;
    ebusmain.eb_push_depth = 2;
    addClientVar( 10, ebusmain.eb_push_depth );
    ebusmain.eb_tabcon_bitmapmode = 1;
    h_124 = ebus.__tabcon( aktuelleMaske,unterprogNr,this,1,0,-1,0,3.00,2.00,17.00,77.00,-1
                                     ,"2;3;5;7;9;8"
    );
    // A nonzero tab control result is shown as an error through macro 69, which can abort with -1.
    if( h_124 != 0 )
    { h_125  = ebus.getString( "Fehler")+ebusmain.__str(1,h_124);
       if( __macros(69,action) == -1) return -1;
    }
    ebusmain.eb_tabcon_headersize =  h_122;
    ebusmain.eb_push_depth = (int) h_123;
    addClientVar( 10, ebusmain.eb_push_depth );
    // This path always ends the program with -1.
    endprog = true;
    if( endprog )  return -1 ;
   return 1;
  }

  private int __mac69( int action )  throws RemoteException
  {  int __caller = 0;
            int _translate = 0;
          // h_124 receives the raw message box result.
          ebusmain.wy=0;ebusmain.wx=0;
    // the mask is left only when the message box returns -999
    int shifted;
    h_124 = ( shifted = 999 + ebusmain.__mesbox( this,1,0,unterprogNr,"",h_125, ebus.getString( "&OK"),
                            "1",";", ebus.getString( "ebusstop.gif"),
                            0,1,2,1.00,1.50,10,5,5,1,0,0,0,-1,-1,-1 ) ) - 999; if( shifted == 0 )
    { gotoMaske = 1;
      masknr = -1;
      return -1;
    }
   return 1;
  }

  private int __mac2( int action )  throws RemoteException
  {  int __caller = 0;
            int _translate = 0;
    h_126 = 1;
    // Pushes escape back into the input so the mask is left; __mac2 also sets h_126 to 1 first.
    ebusmain.__ungetchar( action,this,ebusmain.e_esc, 0 );
   return 1;
  }

  private int __mac3( int action )  throws RemoteException
  {  int __caller = 0;
            int _translate = 0;
    ebusmain.__ungetchar( action,this,ebusmain.e_esc, 0 );
   return 1;
  }

  private int __mac4( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_127 = "";
    // The size is truncated from h_6, e.g. 10.7 becomes 10. The chosen font is taken over only
    // when the dialog returns nonzero.
    h_128 = (int) h_6;
    EbusChooseFontRetcode chooseFontReturn =
    ebusmain.__choosefont( 1,h_1,h_127,(int)h_128 );
    h_129 = chooseFontReturn.returnCode;
    if( chooseFontReturn.returnCode != 0 )
    {  h_1 = chooseFontReturn.fontname;
       h_127 = chooseFontReturn.fontstyle;
       h_128 = chooseFontReturn.fontsize;
    }
         // Resends only field 1 of mask position 2 (__display5).
         __display( 0x2,1,0 );
   return 1;
  }

  private int __mac5( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_127 = "";
    h_128 = (int) h_6;
    EbusChooseFontRetcode chooseFontReturn =
    ebusmain.__choosefont( 1,h_4,h_127,(int)h_128 );
    h_129 = chooseFontReturn.returnCode;
    if( chooseFontReturn.returnCode != 0 )
    {  h_4 = chooseFontReturn.fontname;
       h_127 = chooseFontReturn.fontstyle;
       h_128 = chooseFontReturn.fontsize;
    }
         // Resends only field 4 of mask position 2.
         __display( 0x2,4,0 );
   return 1;
  }

  private int __mac6( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_127 = "";
    // The style string joins the "fett" and "kursiv" texts with no separator when both boxes are
    // checked.
    if( ebusmain.__vgl( h_20,1,ebusmain.__chr( ebusmain.eb_check_y ) ) ) h_127 = h_127 + ebus.getString( "fett");
    if( ebusmain.__vgl( h_21,1,ebusmain.__chr( ebusmain.eb_check_y ) ) ) h_127 = h_127 + ebus.getString( "kursiv");
    h_128 = (int) h_10;
    EbusChooseFontRetcode chooseFontReturn =
    ebusmain.__choosefont( 1,h_8,h_127,(int)h_128 );
    h_129 = chooseFontReturn.returnCode;
    if( chooseFontReturn.returnCode != 0 )
    {  h_8 = chooseFontReturn.fontname;
       h_127 = chooseFontReturn.fontstyle;
       h_128 = chooseFontReturn.fontsize;
    }
         // h_10 is always assigned; on cancel h_128 still holds the old h_10, so the size stays
         // the same.
         h_10 = h_128;
          // Both flags are derived again from the style text: a result above 0 checks the box,
          // anything else clears it. On cancel the string built above yields the same flags again.
          if( ebusmain.__inst(1,h_127, ebus.getString( "fett")) > 0  ) h_20 = ebusmain.__chr( ebusmain.eb_check_y ); else h_20 = ebusmain.__chr( ebusmain.eb_check_n );
          if( ebusmain.__inst(1,h_127, ebus.getString( "kursiv")) > 0  ) h_21= ebusmain.__chr( ebusmain.eb_check_y ); else h_21 = ebusmain.__chr(  ebusmain.eb_check_n );
    __displayAll( 0 );
   return 1;
  }

  private int __mac7( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    // Macros 7 to 10 each set h_22 to one of four values and redisplay the whole current mask.
    h_22 = ebus.getString( "S");
    __displayAll( 0 );
   return 1;
  }

  private int __mac8( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_22 = ebus.getString( "A");
    __displayAll( 0 );
   return 1;
  }

  private int __mac9( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_22 = "1";
    __displayAll( 0 );
   return 1;
  }

  private int __mac10( int action )  throws RemoteException
  {  int __caller = 0;
     int _translate = 0;
    h_22 = "2";
    __displayAll( 0 );
   return 1;
  }
}
