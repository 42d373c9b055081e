import java.rmi.RemoteException;
import java.util.Vector;

/**
Diese Klasse enthaelt die EBusI-Masken mit ihren zugehoerigen Funktionen der Anwendung Ebusconfig_2T.
*/
public class Ebusconfig_2T extends EbusProg {

  private int masknr = 0;


  private int fieldnr = 0;

  private int gotoMaske = 0;

  private int nextfield = 0;

  private boolean endprog = false;

  private int aktuelleMaske =  0;

  private int aktuelleEbusMask =  0;


  private int unterprogNr  = 0;


  /**
  Klasse zur Kopplung mit dem Server. Alle Aufrufe an den Server werden ueber diese Klasse
  abgewickelt.
  @see EbusIClient
  */
  public EbusIClient client;


  /**
   * Guarded by its own lock. Each opened mask appends one entry tagged with the next sync_counter
   * value.
   */
  private Vector mask_sync = new Vector(10,10);
  private int sync_counter       = 0;

  /**
   * A value of -1 means the mask is not open; the display methods return at once while it holds.
   */
  private int maske16 = -1;
  private int maske20 = -1;
  private int maske25 = -1;

  /**
   * Slot 0 is never used: each array holds the field count plus one, so 45 serves 44 fields, 6
   * serves 5 and 4 serves 3.
   */
  private Object[] old_value16  = new Object[45];
  private Object[] old_value20  = new Object[6];
  private Object[] old_value25  = new Object[4];

  private Vector v=new Vector(10,10),v2=new Vector(10,10),v3=new Vector(10,10),v4=new Vector(10,10);



private java.lang.String m016_201;
private java.lang.String m016_202;
private java.lang.String m016_203;
private java.lang.String m016_204;
private java.lang.String m016_205;
private java.lang.String m016_206;
private java.lang.String m016_207;
private java.lang.String m016_208;
private java.lang.String m016_209;
private java.lang.String m016_210;
private java.lang.String m016_999;
private java.lang.String m025_002;

// Deklariere Merker als Instanzvariablen, da sie 
// in allen Methoden benutzt werden.
private java.lang.String h_74= "";
private java.lang.String h_75= "";
private java.lang.String h_76= "";
private double h_77 ;
private double h_78 ;
private double h_79 ;
private double h_80 ;
private double h_81 ;
private double h_82 ;
private double h_83 ;
private double h_84 ;
private double h_85 ;
private double h_86 ;
private double h_87 ;
private double h_88 ;
private double h_89 ;
private double h_90 ;
private double h_91 ;
private double h_92 ;
private double h_93 ;
private double h_94 ;
private double h_95 ;
private double h_96 ;
private double h_97 ;
private double h_98 ;
private double h_99 ;
private double h_100 ;
private double h_101 ;
private double h_102 ;
private double h_103 ;
private double h_104 ;
private double h_105 ;
private double h_106 ;
private java.lang.String h_107= "";
private java.lang.String h_108= "";
private java.lang.String h_109= "";
private java.lang.String h_110= "";
private java.lang.String h_111= "";
private double h_112 ;
private java.lang.String h_113= "";
private java.lang.String h_114= "";

  /**
   * Sends or returns the values of the 44 fields of mask 16. An index of zero or below walks
   * fields 1 to 44 and resets ebusmain.displayAll; a positive index handles that field alone. Mode
   * 1 returns the value, mode 2 sends only values that differ from the cached copy, and any other
   * mode sends every value.
   */
  private Object __display16(int eb_index, int eb_displaymode) throws RemoteException{
    // The handle stays -1 until the mask is opened, so before that nothing is cached or sent.
    if (maske16==-1) return null;
    int v_index,v_end;
    if (eb_index<=0) { v_index=1;v_end=44; ebusmain.displayAll=0;} 
      else {v_index=eb_index;v_end=eb_index;}
    for (;v_index<=v_end;v_index++)
    { switch(v_index)
      {
        // In mode 2 the cached slot must already hold a Double, as an earlier display leaves it.
        // An equal value takes the continue and skips the send step below.
        case 1:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_77))
               {
                old_value16[v_index] = new Double(h_77);
                 break;
               }
               else continue;
        case 2:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_78))
               {
                old_value16[v_index] = new Double(h_78);
                 break;
               }
               else continue;
        case 3:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_79))
               {
                old_value16[v_index] = new Double(h_79);
                 break;
               }
               else continue;
        case 4:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_80))
               {
                old_value16[v_index] = new Double(h_80);
                 break;
               }
               else continue;
        case 5:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_81))
               {
                old_value16[v_index] = new Double(h_81);
                 break;
               }
               else continue;
        case 6:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_82))
               {
                old_value16[v_index] = new Double(h_82);
                 break;
               }
               else continue;
        case 7:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_83))
               {
                old_value16[v_index] = new Double(h_83);
                 break;
               }
               else continue;
        case 8:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_84))
               {
                old_value16[v_index] = new Double(h_84);
                 break;
               }
               else continue;
        case 9:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_85))
               {
                old_value16[v_index] = new Double(h_85);
                 break;
               }
               else continue;
        case 10:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_86))
               {
                old_value16[v_index] = new Double(h_86);
                 break;
               }
               else continue;
        case 11:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_87))
               {
                old_value16[v_index] = new Double(h_87);
                 break;
               }
               else continue;
        case 12:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_88))
               {
                old_value16[v_index] = new Double(h_88);
                 break;
               }
               else continue;
        case 13:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_89))
               {
                old_value16[v_index] = new Double(h_89);
                 break;
               }
               else continue;
        case 14:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_90))
               {
                old_value16[v_index] = new Double(h_90);
                 break;
               }
               else continue;
        case 15:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_91))
               {
                old_value16[v_index] = new Double(h_91);
                 break;
               }
               else continue;
        case 16:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_92))
               {
                old_value16[v_index] = new Double(h_92);
                 break;
               }
               else continue;
        case 17:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_93))
               {
                old_value16[v_index] = new Double(h_93);
                 break;
               }
               else continue;
        case 18:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_94))
               {
                old_value16[v_index] = new Double(h_94);
                 break;
               }
               else continue;
        case 19:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_95))
               {
                old_value16[v_index] = new Double(h_95);
                 break;
               }
               else continue;
        case 20:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_96))
               {
                old_value16[v_index] = new Double(h_96);
                 break;
               }
               else continue;
        case 21:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_97))
               {
                old_value16[v_index] = new Double(h_97);
                 break;
               }
               else continue;
        case 22:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_98))
               {
                old_value16[v_index] = new Double(h_98);
                 break;
               }
               else continue;
        case 23:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_99))
               {
                old_value16[v_index] = new Double(h_99);
                 break;
               }
               else continue;
        case 24:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_100))
               {
                old_value16[v_index] = new Double(h_100);
                 break;
               }
               else continue;
        case 25:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_101))
               {
                old_value16[v_index] = new Double(h_101);
                 break;
               }
               else continue;
        case 26:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_102))
               {
                old_value16[v_index] = new Double(h_102);
                 break;
               }
               else continue;
        case 27:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_103))
               {
                old_value16[v_index] = new Double(h_103);
                 break;
               }
               else continue;
        case 28:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_104))
               {
                old_value16[v_index] = new Double(h_104);
                 break;
               }
               else continue;
        case 29:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_105))
               {
                old_value16[v_index] = new Double(h_105);
                 break;
               }
               else continue;
        case 30:if (!(eb_displaymode==2 && ((Double)old_value16[v_index]).doubleValue() == h_106))
               {
                old_value16[v_index] = new Double(h_106);
                 break;
               }
               else continue;
        // From here on the slots hold Strings compared with equals, so in mode 2 the cached entry
        // must be a non-null String.
        case 31:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_201)))
               {
                old_value16[v_index] = m016_201;
                 break;
               }
               else continue;
        case 32:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_202)))
               {
                old_value16[v_index] = m016_202;
                 break;
               }
               else continue;
        case 33:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_203)))
               {
                old_value16[v_index] = m016_203;
                 break;
               }
               else continue;
        case 34:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_204)))
               {
                old_value16[v_index] = m016_204;
                 break;
               }
               else continue;
        case 35:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_205)))
               {
                old_value16[v_index] = m016_205;
                 break;
               }
               else continue;
        case 36:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_206)))
               {
                old_value16[v_index] = m016_206;
                 break;
               }
               else continue;
        case 37:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_207)))
               {
                old_value16[v_index] = m016_207;
                 break;
               }
               else continue;
        case 38:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_208)))
               {
                old_value16[v_index] = m016_208;
                 break;
               }
               else continue;
        case 39:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_209)))
               {
                old_value16[v_index] = m016_209;
                 break;
               }
               else continue;
        case 40:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_210)))
               {
                old_value16[v_index] = m016_210;
                 break;
               }
               else continue;
        case 41:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(h_74)))
               {
                old_value16[v_index] = h_74;
                 break;
               }
               else continue;
        case 42:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(h_75)))
               {
                old_value16[v_index] = h_75;
                 break;
               }
               else continue;
        case 43:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(h_76)))
               {
                old_value16[v_index] = h_76;
                 break;
               }
               else continue;
        case 44:if (!(eb_displaymode==2 && ((String)old_value16[v_index]).equals(m016_999)))
               {
                old_value16[v_index] = m016_999;
                 break;
               }
               else continue;
        // An index above 44 sends an empty text for that index and ends the whole call.
        default:maske_vText(eb_index,16,v_index,""); return null;
      }
      // Modus 1 liefert den Wert, jeder andere sendet ihn an die Maske
      if (v_index>0 && v_index<45)
      switch (eb_displaymode)
      {
        case 0:maske_vText(eb_index,16,v_index,old_value16[v_index]);break;
        case 1:return old_value16[v_index];
        default:maske_vText(eb_index,16,v_index,old_value16[v_index]);break;
      }
    }
    // The texts collected in v3 go out in one call only for index -2, or for a full pass while the
    // global ebus.eb_displaymode is not zero. The -1 used when a mask is opened never sends here.
    if (eb_index==-2 || (eb_index==0 && ebus.eb_displaymode!=0)) 
            client.maskeSendText(maske16,v3);
    return null;
  }


  /**
   * Opens mask 20 as mask number 7. It registers a sync entry, runs the entry macro, builds the
   * field list and ships it to the client together with the initial values.
   */
  private void __maske20(EbusSyncObject eb_sync,int eb_modus, int eb_box_index,int eb_run_index) throws RemoteException
  { int eb_exitmacro=0;
    boolean eb_cancelOn=true;
    if (eb_sync!=null) eb_exitmacro=eb_sync.exitmacro;
    if (eb_sync!=null) eb_cancelOn=eb_sync.wait;
    int eb_first=1;
    synchronized (mask_sync){
    mask_sync.add(new EbusMaskSync(20,eb_sync,++sync_counter,eb_box_index));}
    aktuelleEbusMask=7;
    aktuelleMaske=7;
    gotoMaske=0;
    nextfield=0;
    endprog=false;
    // The entry macro may set endprog or gotoMaske. Both are reset just above so that only the
    // result of this run counts.
    __macros(65,0);
    // When the macro ends the program, the waiting side is still notified and the mask is never
    // opened.
    if (endprog) __notify(7,sync_counter,1,eb_box_index);
    if (endprog && eb_modus==1) return;
    if (endprog)return ;
    // The macro switched to another mask, so this one is not built.
    if (gotoMaske==1 && masknr!=7) return;
    if (eb_box_index==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] eb_onkey=null;
    // Key bindings travel only when they changed. The flag is cleared so the next mask does not
    // send them again.
    if (ebusmain.onKey_changed)
    { ebusmain.onKey_changed=false;
      eb_onkey=(EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);
    }
    // The collected v2 entries go with this mask and v2 restarts empty for the next one. The
    // tooltips are likewise handed over once and then cleared.
    Vector eb_krefVector=v2;
    v2=new Vector(10,10);
    Vector eb_tooltips=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    // The handle must be set before __display20 below, which returns early while maske20 is -1.
    maske20 = client.maske(20,7,unterprogNr,eb_first,17,77,
              ebus.wy,ebus.wx,ebus.getString("@ebusicon,Look and Feel"),eb_modus,sync_counter,eb_box_index,ebus.eb_box_font,
              ebus.eb_box_style,eb_exitmacro,eb_cancelOn,0,0,66,0,null,
              eb_run_index,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,eb_onkey,eb_tooltips,eb_krefVector);

    // A fresh box list for each mask, so boxes of an earlier mask are not sent again.
    v4 = new Vector(1,1);
    v4.add(new EbusBoxData("0201110068S20NN1N0100L-01-01-01",ebus.getString("Look and Feel"),0));
    v4.add(new EbusBoxData("1301115068S20NN1N0100L-01-01-01",ebus.getString("Icons"),0));
 
    v=new Vector(30,10);
    // The second-to-last number names the Merker that __setValue20 fills for this field, for
    // example 111 for h_111.
    v.add(new EbusMaskAddField('L',3,12,8,55,55,"JAJN",h_108,"LOOK_AND_FEEL$",
    "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
    "","LN08N00000N00NN               J","",0,0,0,0,107,-1));
    v.add(new EbusMaskAddField('C',14,12,0,1,1,"JAJN",ebus.getString("flache Icons") ,"FLACHE_ICONS$",
    "&","","","",0,50,0,0,109,-1));
    v.add(new EbusMaskAddField('C',15,12,0,1,1,"JAJN",ebus.getString("Icons grau anzeigen") ,"GRAY_ICONS$",
    "&","","","",0,0,0,0,110,-1));
    v.add(new EbusMaskAddField('T',15,33,1,16,16,"N  N",h_111,"TEXT_TOOLTIP_ANZEIG$",
    "&&&&&&&&&&&&&&&&","","01016000               RNNNNNNNNN0160","",0,0,0,0,111,-1));
    v.add(new EbusMaskAddField('N',15,50,1,4,4,"J  N","","TOOLTIP_ZEIT",
    "$$$#","","N","",0,0,0,0,112,-1));
    v.add(new EbusMaskAddText(15,55,0,ebus.getString("Millisekunden")));
 
    // Index -1 with mode 0 fills old_value20 and passes every field to maske_vText without the
    // separate maskeSendText call. v3 reaches the client inside maskeAdd instead.
    __display20(-1,0);
    client.maskeAdd(EbusStatic.zipObject(ebus,new EbusMaskAdd(maske20,v,v3,v4,ebusmain.v5,eb_first,fieldnr)));
    // v5 has been handed over with this mask and restarts empty.
    ebusmain.v5=new Vector(10,10);
  }

  /**
   * Stores a text coming back from the client in the Merker behind field eb_index and mirrors it
   * in old_value20, so a later mode-2 display sees no change and does not resend it. Unknown
   * indexes are ignored.
   */
  private void __setValue20(int eb_index,String eb_text)
  {
   switch (eb_index)
   {
     case 1:h_107=eb_text;old_value20[eb_index]=eb_text;break;
     case 2:h_109=eb_text;old_value20[eb_index]=eb_text;break;
     case 3:h_110=eb_text;old_value20[eb_index]=eb_text;break;
     // Field 4 is 16 wide, matching the 16 given to __dalpha. The formatted value is cached, not
     // the raw text.
     case 4:h_111=ebusmain.__dalpha(eb_text,16);old_value20[eb_index]=h_111;break;
     // Field 5 is numeric. It is cached as a Double because __display20 unboxes this slot as a
     // Double.
     case 5:h_112=ebus.__atodVal(eb_text);
            old_value20[eb_index] = new Double(h_112);break;
   }
  } 

  /**
   * Same scheme as __display16, applied to the five fields of mask 20.
   */
  private Object __display20(int eb_index, int eb_displaymode) throws RemoteException{
    if (maske20==-1) return null;
    int v_index,v_end;
    if (eb_index<=0) { v_index=1;v_end=5; ebusmain.displayAll=0;} 
      else {v_index=eb_index;v_end=eb_index;}
    for (;v_index<=v_end;v_index++)
    { switch(v_index)
      {
        case 1:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_107)))
               {
                old_value20[v_index] = h_107;
                 break;
               }
               else continue;
        case 2:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_109)))
               {
                old_value20[v_index] = h_109;
                 break;
               }
               else continue;
        case 3:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_110)))
               {
                old_value20[v_index] = h_110;
                 break;
               }
               else continue;
        case 4:if (!(eb_displaymode==2 && ((String)old_value20[v_index]).equals(h_111)))
               {
                old_value20[v_index] = h_111;
                 break;
               }
               else continue;
        case 5:if (!(eb_displaymode==2 && ((Double)old_value20[v_index]).doubleValue() == h_112))
               {
                old_value20[v_index] = new Double(h_112);
                 break;
               }
               else continue;
        // An index above 5 sends an empty text for that index and ends the whole call.
        default:maske_vText(eb_index,20,v_index,""); return null;
      }
      // Modus 1 liefert den Wert, jeder andere sendet ihn an die Maske
      if (v_index>0 && v_index<6)
      switch (eb_displaymode)
      {
        case 0:maske_vText(eb_index,20,v_index,old_value20[v_index]);break;
        case 1:return old_value20[v_index];
        default:maske_vText(eb_index,20,v_index,old_value20[v_index]);break;
      }
    }
    if (eb_index==-2 || (eb_index==0 && ebus.eb_displaymode!=0)) 
            client.maskeSendText(maske20,v3);
    return null;
  }


  /**
   * Opens mask 25 as mask number 8. The steps are the same as in __maske20, but entry macro 67
   * runs first.
   */
  private void __maske25(EbusSyncObject eb_sync,int eb_modus, int eb_box_index,int eb_run_index) throws RemoteException
  { int eb_exitmacro=0;
    boolean eb_cancelOn=true;
    if (eb_sync!=null) eb_exitmacro=eb_sync.exitmacro;
    if (eb_sync!=null) eb_cancelOn=eb_sync.wait;
    int eb_first=1;
    synchronized (mask_sync){
    mask_sync.add(new EbusMaskSync(25,eb_sync,++sync_counter,eb_box_index));}
    aktuelleEbusMask=8;
    aktuelleMaske=8;
    gotoMaske=0;
    nextfield=0;
    endprog=false;
    __macros(67,0);
    if (endprog) __notify(8,sync_counter,1,eb_box_index);
    if (endprog && eb_modus==1) return;
    if (endprog)return ;
    if (gotoMaske==1 && masknr!=8) return;
    if (eb_box_index==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] eb_onkey=null;
    if (ebusmain.onKey_changed)
    { ebusmain.onKey_changed=false;
      eb_onkey=(EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);
    }
    Vector eb_krefVector=v2;
    v2=new Vector(10,10);
    Vector eb_tooltips=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    maske25 = client.maske(25,8,unterprogNr,eb_first,17,77,
              ebus.wy,ebus.wx,ebus.getString("@ebuslog.gif,Log-Datei"),eb_modus,sync_counter,eb_box_index,ebus.eb_box_font,
              ebus.eb_box_style,eb_exitmacro,eb_cancelOn,0,0,66,0,null,
              eb_run_index,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,eb_onkey,eb_tooltips,eb_krefVector);

    v4 = new Vector(1,1);
 
    v=new Vector(30,10);
    // Field 2 is a button and carries no Merker, so __setValue25 has no case for index 2.
    v.add(new EbusMaskAddField('A',2,22,1,24,24,"NAJN",h_113,"LOG_DATEI$",
    "&&&&&&&&&&&&&&&&&&&&&&&&","","024","",0,0,0,0,113,-1));
    v.add(new EbusMaskAddField('B',2,50,0,21,0,"JAJN",ebus.getString(m025_002) ,"m025_002",
    "&&&&&&&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",51,52,0,0,0,-1));
    v.add(new EbusMaskAddField('E',4,3,13,72,72,"JAJN",h_114,"LOG_DATEI_INHALT$",
    "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
    "","0000013JJNJNNNJLN00NN               JN","",53,0,0,0,114,-1));
    v.add(new EbusMaskAddText(2,3,18,ebus.getString("Name der Log-Datei")));
 
    __display25(-1,0);
    client.maskeAdd(EbusStatic.zipObject(ebus,new EbusMaskAdd(maske25,v,v3,v4,ebusmain.v5,eb_first,fieldnr)));
    ebusmain.v5=new Vector(10,10);
  }

  /**
   * Only fields 1 and 3 take values. Field 1 is formatted to its width of 24 before it is cached,
   * and texts for any other index are dropped.
   */
  private void __setValue25(int eb_index,String eb_text)
  {
   switch (eb_index)
   {
     case 1:h_113=ebusmain.__dalpha(eb_text,24);old_value25[eb_index]=h_113;break;
     case 3:h_114=eb_text;old_value25[eb_index]=eb_text;break;
   }
  } 


}
