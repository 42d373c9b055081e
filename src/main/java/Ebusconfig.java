import java.util.Vector;
import java.util.Locale;


public class Ebusconfig  extends EbusProg {

  private String h_1 = "";
  private String h_2 = "";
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

  private int masknr = 0;
  private int fieldnr = 0;
  private int gotoMaske = 0;
  private int nextfield = 0;
  private int absolute_fieldnr = -1;
  private boolean endprog = false;
  private boolean endmenue = false;

  private int aktuelleMaske = 0;

  private int aktuelleEbusMask = 0;

  private String pnull = "";

  private boolean showIcons = false;

  public EbusSubProg esp = null;

  public int ebusSubProgNr = 0;

  public int exitcode = 1;

  private String e_progname = "";

  public EbusOnKey[] onKey;

  private int unterprogNr = 0;

  private Object upro_sync = new Object();

  public Object mainprog;

  private Vector mask_sync = new Vector(10, 10);
  private int sync_counter = 0;

  public EbusMask maske1 = null;
  public EbusMask maske5 = null;
  public EbusMask maske10 = null;
  public EbusMask maske11 = null;
  public EbusMask maske15 = null;
  public EbusMask maske16 = null;
  public EbusMask maske20 = null;
  public EbusMask maske25 = null;
  public EbusMask maske30 = null;

  /**
   * Each array has one slot more than its mask's highest field position, because positions start
   * at 1 and slot 0 stays unused. For example, mask 1 has fields 1 and 2, so its array has length
   * 3, and __setValue5 writes up to position 24 of a 25-slot array.
   */
  private Object[] old_value1 = new Object[3];
  private Object[] old_value5 = new Object[25];
  private Object[] old_value10 = new Object[41];
  private Object[] old_value11 = new Object[10];
  private Object[] old_value15 = new Object[49];
  private Object[] old_value16 = new Object[45];
  private Object[] old_value20 = new Object[6];
  private Object[] old_value25 = new Object[4];
  private Object[] old_value30 = new Object[6];

  private String m001_001;
  private String m001_002;
  private String m010_002;
  private String m010_004;
  private String m010_008;
  private String m010_010;
  private String m010_012;
  private String m010_014;
  private String m010_016;
  private String m010_102;
  private String m011_009;
  private String m015_016;
  private String m015_201;
  private String m015_202;
  private String m015_203;
  private String m015_204;
  private String m015_205;
  private String m015_206;
  private String m015_207;
  private String m015_208;
  private String m015_209;
  private String m016_201;
  private String m016_202;
  private String m016_203;
  private String m016_204;
  private String m016_205;
  private String m016_206;
  private String m016_207;
  private String m016_208;
  private String m016_209;
  private String m016_210;
  private String m016_999;
  private String m025_002;
  private String m030_005;
  

  /**
   * ebusmain must be set before onKey is built, because the array length comes from
   * ebusmain.onKeySize. Each key slot starts with its own index, 0 and an empty string. The
   * sub-program is registered under "ebusconfig" before both init calls run.
   */
  public Ebusconfig(Ebus ebus,Object mainprog)
  {
    this.ebus = ebus;
    ebusmain =(EbusMain)ebus;
    this.mainprog = mainprog;
    onKey = new EbusOnKey[ebusmain.onKeySize];
    for(int i=0;i<ebusmain.onKeySize;i++) {
      onKey[i] = new EbusOnKey(i,0,"");
    }
    e_progname = "ebusconfig";
    ebusSubProgNr = ebusmain.addSubProg(new EbusSubProg(ebus,e_progname,this));

    __gdinit();
    __maskVarInit();
  }


  /**
   * Both return their value argument unchanged, and i is ignored.
   */
  private int addClientVar(int i, int p) {return p; }
  private String addClientVarStr(int i, String s) {return s; }



  /**
   * Runs the program. It registers a new sub-program entry, runs macro 57, opens the first mask
   * and, while masks are registered, waits. Every return yields exitcode, which is reset to 1 on
   * entry.
   */
  public int subbegin() {
    boolean proceed = true;
    int retcode = 0;
    EbusMacroRetcode retobj;
    exitcode = 1;
    
    endprog = false;
    endmenue = false;
    gotoMaske = 0;
    
    // unterprogNr is read before the add, so it equals the index the new entry gets in
    // unterprogramme. Moving the add above this line would shift it by one.
    unterprogNr = ebusmain.unterprogramme.size();
    EbusSubProg prog = new EbusSubProg(ebus,"Ebusconfig",this);
    ebusmain.unterprogramme.add(prog);
    ebusmain.__onfu(-99,unterprogNr,onKey,0,"");

    aktuelleMaske = 0;
    aktuelleEbusMask = 0;
    masknr = -99;
    fieldnr = 1;

    if(proceed==false) {
      return exitcode;
    }
    if(!endprog && gotoMaske==0) {
      nextfield = 0;
      endprog = false;
      // Macro 57 runs before any mask opens. If it sets endprog or returns -1, the program ends
      // with the exitcode of 1 set above.
      retobj = starteMacro(57,new EbusMacroData(ebus,64,-1,true));
      retcode = retobj.retcode;
      if(retobj.endprog) {
        return exitcode;
      }
      if(retcode==-1) {
        return exitcode;
      }
      // masknr starts at -99, so a macro that leaves it at 0 or below falls back to mask 1.
      if(masknr<=0) {
        masknr = 1;
      }
    }

    if(!endprog && gotoMaske==0 && masknr!=0) {
      callMaske(true,masknr,0,-1);
    }
    
    // wait until the opened masks have been closed
    if(mask_sync.size()>0) {
      // An exception while waiting is passed to ebus.exception, and exitcode is still returned.
      try {
        synchronized(upro_sync) {
          upro_sync.wait();
        }
      } catch(Exception e) {
        ebus.exception(e);
      }
    }  
    return(exitcode);
  }


  /**
   * Builds and starts mask 1: two 'B' fields in a 22x80 window. A null sync means no exit macro
   * and a waiting mask.
   */
  private void __maske1(EbusSyncObject sync, int old_display, int gdTemplate, int onKey)
  {
    int exitmacroNr = 0;
    boolean wait = true;
    
    if(sync != null) exitmacroNr = sync.exitmacro;
    if(sync != null) wait = sync.wait;
    int mNr = 1;
    int subWindowNr = 1;

    synchronized(mask_sync) {
      // sync_counter is incremented before the EbusMask is built, so the mask_sync entry and the
      // mask carry the same counter value. The first mask gets 1.
      mask_sync.add(new EbusMaskSync(mNr,sync,++sync_counter,gdTemplate));
    }
    aktuelleEbusMask = mNr;
    aktuelleMaske = mNr;
    
    // Mask access is started only when gdTemplate is 0.
    if(gdTemplate == 0) {
      ebusmain.startMaskenZugriff();
    }
    maske1 = new EbusMask(1,1,0,this,ebus,unterprogNr,subWindowNr,22,80,ebus.wy,ebus.wx,
        ebus.getString("Programm-Konfiguration"),
        old_display,sync_counter,gdTemplate,ebus.eb_box_font,ebus.eb_box_style,
        exitmacroNr,wait,0,0,
        0,0,null,onKey,ebus.eb_hilitemode,
        ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,
        ebusmain.eb_num_field_mode);
    // Fields are numbered in add order. This is field 1 and the next is field 2, the positions
    // that __display1 and old_value1 use.
    maske1.add(false,'B',21,
        (double)(21), 0,
        (double)(17),
        0,
        "JAJN",
        ebus.getString(m001_001),
        "m001_001",
        "&&&&&&&&&&&&&&&&&",
        "",
        "EBUS_TYPE_01;;;;J;J;L;A;;",
        "",
        1,
        2,
        0,
        0,
        0,
        -1);
    maske1.add(false,'B',21,
        (double)(42), 0,
        (double)(17),
        0,
        "JAJN",
        ebus.getString(m001_002),
        "m001_002",
        "&&&&&&&&&&&&&&&&&",
        "",
        "EBUS_TYPE_02;;;;J;J;L;A;;",
        "",
        0,
        3,
        0,
        0,
        0,
        -1);
    __display1(-1,0);
    ebus.startMaske(subWindowNr,maske1,fieldnr);
  }


  /**
   * No position of mask 1 stores a value, so every call is ignored.
   */
  private void __setValue1(int fpos,String s) {
    switch(fpos) {
    }
  }



  /**
   * fromDisplay 0 or below redraws fields 1 to 2 and clears displayAll. A positive value redraws
   * only that one field.
   */
  private Object __display1(int fromDisplay,int return_count) {
    int to_display = 0;
    if(maske1==null) return null;
    if(fromDisplay <= 0) {
      fromDisplay = 1;
      to_display = 2;
      ebusmain.displayAll = 0;
    } else {
      to_display = fromDisplay;
    }
    for(int f=fromDisplay;f<=to_display;f++) {
      switch(f) {
        case 1:
          // return_count 2 skips a field whose text equals the last value shown.
          if(return_count==2 && ((String)old_value1[f]).equals(m001_001)) {
            continue;
          }
          old_value1[f] = m001_001;
          break;
        case 2:
          if(return_count==2 && ((String)old_value1[f]).equals(m001_002)) {
            continue;
          }
          old_value1[f] = m001_002;
          break;
        // A position outside 1..2 is shown blank and ends the loop.
        default:
          maske1.display(f,"");
          return null;
      }
      if(f > 0 && f < 3) {
        // return_count 1 only returns the value instead of displaying it
        if(return_count==1) {
          return old_value1[f];
        }
        maske1.display(f,old_value1[f]);
      }
    }
    return null;
  }

  

  /**
   * Builds and starts mask 5, the font settings, unless macro 58 ends the program or sends control
   * to another mask first.
   */
  private void __maske5(EbusSyncObject sync, int old_display, int gdTemplate, int onKey)
  {
    int exitmacroNr = 0;
    boolean wait = true;
    
    if(sync!=null) exitmacroNr = sync.exitmacro;
    if(sync!=null) wait = sync.wait;
    int subWindowNr = 1;

    synchronized(mask_sync) {
      mask_sync.add(new EbusMaskSync(5,sync,++sync_counter,gdTemplate));
    }
    // Mask 5 is the second mask here. aktuelleMaske takes 2, matching the second argument of its
    // EbusMask, not the mask number 5.
    aktuelleEbusMask = 2;
    aktuelleMaske = 2;
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;
    // gotoMaske, nextfield and endprog are cleared just above, so only what macro 58 sets decides
    // whether the mask is built. When it sets endprog, __notify receives 2 and the counter of the
    // entry just added to mask_sync.
    __macros(58,0);
    if(endprog)__notify(2,sync_counter,1,gdTemplate);
    if (endprog && old_display==1) {
      return;
    }
    if(endprog) {
      return;
    }
    // gotoMaske 1 with masknr other than 2 means the macro chose a different mask, so this one is
    // not built.
    if (gotoMaske==1 && masknr!=2) {
      return;
    }

    if(gdTemplate == 0) {
      ebusmain.startMaskenZugriff();
    }
    maske5 = new EbusMask(5,2,0,this,ebus,unterprogNr,subWindowNr,17,77,ebus.wy,ebus.wx,
        ebus.getString("@ebusfont.gif,Schrift/Style"),
        old_display,sync_counter,gdTemplate,ebus.eb_box_font,ebus.eb_box_style,
        exitmacroNr,wait,0,0,
        59,0,null,onKey,ebus.eb_hilitemode,
        ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,
        ebusmain.eb_num_field_mode);
    maske5.addBox("0200309075S20NN1N0100L-01-01-01",
        ebus.getString("Schriften"),
        0);
    maske5.addBox("1200316075S20NN1N0100L-01-01-01",
        ebus.getString("Schriftarten"),
        0);
    maske5.add(false,'A',3,
        (double)(35), 1,
        (double)(18),
        18,
        "JAJN",
        h_1,
        "FIXED_FONT$",
        "&&&&&&&&&&&&&&&&&&",
        "",
        "018",
        "",
        0,
        0,
        0,
        0,
        1,
        -1);
    maske5.add(false,'B',3,
        (double)(58), 1,
        (double)(14),
        0,
        "JAJN",
        h_2,
        "BUTTON_FIXED_FONT$",
        "&&&&&&&&&&&&&&",
        "",
        "ebusfont.gif;1;;;J;J;L;A;;",
        "",
        0,
        4,
        0,
        0,
        2,
        -1);
    maske5.add(false,'N',4,
        (double)(35), 1,
        (double)(5),
        5,
        "J  N",
        "",
        "FIXED_FONT_BREITE",
        "$#.##",
        "",
        "N",
        "",
        0,
        0,
        0,
        0,
        3,
        -1);
    maske5.add(false,'A',5,
        (double)(35), 1,
        (double)(18),
        18,
        "JAJN",
        h_4,
        "PROP_FONT$",
        "&&&&&&&&&&&&&&&&&&",
        "",
        "018",
        "",
        0,
        0,
        0,
        0,
        4,
        -1);
    maske5.add(false,'B',5,
        (double)(58), 1,
        (double)(14),
        0,
        "JAJN",
        h_5,
        "BUTTON_PROP_FONT$",
        "&&&&&&&&&&&&&&",
        "",
        "ebusfont.gif;1;;;J;J;L;A;;",
        "",
        0,
        5,
        0,
        0,
        5,
        -1);
    maske5.add(false,'N',6,
        (double)(35), 1,
        (double)(2),
        2,
        "J  N",
        "",
        "SCHRIFT_HOEHE",
        "$#",
        "",
        "N",
        "",
        0,
        0,
        0,
        0,
        6,
        -1);
    maske5.add(false,'N',7,
        (double)(35), 1,
        (double)(5),
        5,
        "J  N",
        "",
        "SCHRIFT_BREITE",
        "$#.##",
        "",
        "N",
        "",
        0,
        0,
        0,
        0,
        7,
        -1);
    maske5.add(false,'A',8,
        (double)(35), 1,
        (double)(18),
        18,
        "JAJN",
        h_8,
        "MENUE_FONT$",
        "&&&&&&&&&&&&&&&&&&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        8,
        -1);
    maske5.add(false,'B',8,
        (double)(58), 1,
        (double)(14),
        0,
        "JAJN",
        h_9,
        "BUTTON_MENUE_FONT$",
        "&&&&&&&&&&&&&&",
        "",
        "ebusfont.gif;1;;;J;J;L;A;",
        "",
        0,
        6,
        0,
        0,
        9,
        -1);
    maske5.add(false,'N',9,
        (double)(35), 1,
        (double)(2),
        2,
        "J  N",
        "",
        "MENUE_FONTHOEHE",
        "$#",
        "",
        "N",
        "",
        0,
        0,
        0,
        0,
        10,
        -1);
    // The 'R' buttons of one row share a name and a position (11, 14 and 17 for rows 13 to 15) and
    // differ only in the value "F" or "P", so each pair acts as one choice. The 'C' boxes each
    // have their own position.
    maske5.add(false,'R',13,
        (double)(20), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Fixed Font"),
        "SCHRIFTART_FELDER$",
        "&",
        "F",
        "",
        "",
        0,
        0,
        0,
        0,
        11,
        -1);
    maske5.add(false,'R',13,
        (double)(33), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Proportionalschrift"),
        "SCHRIFTART_FELDER$",
        "&",
        "P",
        "",
        "",
        0,
        0,
        0,
        0,
        11,
        -1);
    maske5.add(false,'C',13,
        (double)(54), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Fett"),
        "FETT_FELDER$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        12,
        -1);
    maske5.add(false,'C',13,
        (double)(64), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Kursiv"),
        "KURSIV_FELDER$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        13,
        -1);
    maske5.add(false,'R',14,
        (double)(20), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Fixed Font"),
        "SCHRIFTART_TEXTE$",
        "&",
        "F",
        "",
        "",
        0,
        0,
        0,
        0,
        14,
        -1);
    maske5.add(false,'R',14,
        (double)(33), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Proportionalschrift"),
        "SCHRIFTART_TEXTE$",
        "&",
        "P",
        "",
        "",
        0,
        0,
        0,
        0,
        14,
        -1);
    maske5.add(false,'C',14,
        (double)(54), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Fett"),
        "FETT_TEXTE$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        15,
        -1);
    maske5.add(false,'C',14,
        (double)(64), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Kursiv"),
        "KURSIV_TEXTE$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        16,
        -1);
    maske5.add(false,'R',15,
        (double)(20), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Fixed Font"),
        "SCHRIFTART_SELECT$",
        "&",
        "F",
        "",
        "",
        0,
        0,
        0,
        0,
        17,
        -1);
    maske5.add(false,'R',15,
        (double)(33), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Proportionalschrift"),
        "SCHRIFTART_SELECT$",
        "&",
        "P",
        "",
        "",
        0,
        0,
        0,
        0,
        17,
        -1);
    maske5.add(false,'C',15,
        (double)(54), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Fett"),
        "FETT_SELECT$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        18,
        -1);
    maske5.add(false,'C',15,
        (double)(64), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Kursiv"),
        "KURSIV_SELECT$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        19,
        -1);
    maske5.add(false,'C',16,
        (double)(54), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Fett"),
        "FETT_MENUE$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        20,
        -1);
    maske5.add(false,'C',16,
        (double)(64), 0,
        (double)(1),
        1,
        "JAJN",
        ebus.getString("Kursiv"),
        "KURSIV_MENUE$",
        "&",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        21,
        -1);
    maske5.add((double)(3), (double)(4), 30, ebus.getString("Fixed Font"));
    maske5.add((double)(4), (double)(4), 30, ebus.getString("Breite des Fixed Font"));
    maske5.add((double)(4), (double)(41), 0, ebus.getString("(1,00 = Standard)"));
    maske5.add((double)(5), (double)(4), 30, ebus.getString("Proportionalschrift"));
    maske5.add((double)(6), (double)(4), 30, ebus.getString("Höhe der Proportionalschrift"));
    maske5.add((double)(6), (double)(38), 0, ebus.getString("Punkt"));
    maske5.add((double)(7), (double)(4), 30, ebus.getString("Breite der Proportionalschrift"));
    maske5.add((double)(7), (double)(41), 0, ebus.getString("(1,00 = Standard)"));
    maske5.add((double)(8), (double)(4), 30, ebus.getString("Menueschrift"));
    maske5.add((double)(9), (double)(4), 30, ebus.getString("Höhe der Menueschrift"));
    maske5.add((double)(9), (double)(38), 0, ebus.getString("Punkt"));
    maske5.add((double)(13), (double)(4), 15, ebus.getString("Maskenfelder"));
    maske5.add((double)(14), (double)(4), 15, ebus.getString("Maskentexte"));
    maske5.add((double)(15), (double)(4), 15, ebus.getString("Auswahl (Select)"));
    maske5.add((double)(16), (double)(4), 49, ebus.getString("Menue"));
    // -1 draws every field with its current value once the layout is complete, before the mask is
    // started.
    __display5(-1,0);
    ebus.startMaske(subWindowNr,maske5,fieldnr);
  }


  private void __setValue5(int fpos,String s) {
    switch(fpos) {
      case 1:
        ;
        // Alphanumeric values go through __dalpha with 18, the width declared for these fields in
        // maske5. Numeric values are parsed with __atodVal. Every case also writes old_value5 at
        // the same position, so it holds the value last stored.
        h_1 = ebusmain.__dalpha(s,18);
        old_value5[fpos] = h_1;
        break;
      case 3:
        ;
        h_3 = ebus.__atodVal(s);
        old_value5[fpos] = new Double(h_3);
        break;
      case 4:
        ;
        h_4 = ebusmain.__dalpha(s,18);
        old_value5[fpos] = h_4;
        break;
      case 6:
        ;
        h_6 = ebus.__atodVal(s);
        old_value5[fpos] = new Double(h_6);
        break;
      case 7:
        ;
        h_7 = ebus.__atodVal(s);
        old_value5[fpos] = new Double(h_7);
        break;
      case 8:
        ;
        h_8 = ebusmain.__dalpha(s,18);
        old_value5[fpos] = h_8;
        break;
      case 10:
        ;
        h_10 = ebus.__atodVal(s);
        old_value5[fpos] = new Double(h_10);
        break;
      case 11:
        h_11 = s;
        old_value5[fpos] = this.h_11;
        break;
      case 12:
        this.h_11 = s;
        old_value5[fpos] = this.h_11;
        break;
      case 13:
        h_12 = s;
        old_value5[fpos] = this.h_12;
        break;
      case 14:
        h_13 = s;
        old_value5[fpos] = this.h_13;
        break;
      case 15:
        h_14 = s;
        old_value5[fpos] = this.h_14;
        break;
      case 16:
        h_14 = s;
        old_value5[fpos] = this.h_14;
        break;
      case 17:
        h_15 = s;
        old_value5[fpos] = this.h_15;
        break;
      case 18:
        h_16 = s;
        old_value5[fpos] = this.h_16;
        break;
      case 19:
        h_17 = s;
        old_value5[fpos] = this.h_17;
        break;
      case 20:
        h_17 = s;
        old_value5[fpos] = this.h_17;
        break;
      case 21:
        h_18 = s;
        old_value5[fpos] = this.h_18;
        break;
      case 22:
        h_19 = s;
        old_value5[fpos] = this.h_19;
        break;
      case 23:
        h_20 = s;
        old_value5[fpos] = this.h_20;
        break;
      case 24:
        h_21 = s;
        old_value5[fpos] = this.h_21;
        break;
    }
  }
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
	private	String		h_33="",h_34="",h_35="";
	private	String		h_36="",h_37="",h_38="";
	private	String		h_39="",h_40="";

	/*
	 * Anzeige der Felder von Maske10; bei field_nr <= 0 alle Felder.
	 * old_new == 1 liefert den Feldwert, old_new == 2 zeigt nur geaenderte Felder an.
	 */
	private Object __display10(int field_nr,int old_new) {
		if(maske10 == null) return(null);
		
		int from=field_nr;
		int to=field_nr;
		// A field number of zero or below means all 40 fields. Only this path resets
		// ebusmain.displayAll; single-field calls leave it unchanged.
		if(field_nr <= 0) { 
			from=1; to=40; ebusmain.displayAll=0; 
		}
		for(int i=from; i<=to; i++) {
			switch(i) {
				case 1:
					// With old_new 2 the stored value is cast and compared before anything is
					// drawn, so this slot must already hold a String from an earlier display.
					// Equal values go to the next field without drawing; otherwise the current
					// value is stored, then returned or drawn.
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 2:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_002)) {
						old_value10[i]=m010_002;
					} else continue;
					break;
				case 3:
					// Fields 1, 3, 5, 7, 9, 11 and 13 all show h_22, alternating with the m010
					// fields. Changing h_22 redraws all seven of them in a changed-only pass.
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 4:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_004)) {
						old_value10[i]=m010_004;
					} else continue;
					break;
				case 5:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 6:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_008)) {
						old_value10[i]=m010_008;
					} else continue;
					break;
				case 7:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 8:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_010)) {
						old_value10[i]=m010_010;
					} else continue;
					break;
				case 9:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 10:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_012)) {
						old_value10[i]=m010_012;
					} else continue;
					break;
				case 11:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 12:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_014)) {
						old_value10[i]=m010_014;
					} else continue;
					break;
				case 13:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_22)) {
						old_value10[i]=h_22;
					} else continue;
					break;
				case 14:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_016)) {
						old_value10[i]=m010_016;
					} else continue;
					break;
				// h_23 likewise backs fields 15..23 (odd numbers), and fields 25..34 alternate
				// between h_29 and h_30.
				case 15:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 16:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_24)) {
						old_value10[i]=h_24;
					} else continue;
					break;
				case 17:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 18:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_25)) {
						old_value10[i]=h_25;
					} else continue;
					break;
				case 19:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 20:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_26)) {
						old_value10[i]=h_26;
					} else continue;
					break;
				case 21:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 22:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_27)) {
						old_value10[i]=h_27;
					} else continue;
					break;
				case 23:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_23)) {
						old_value10[i]=h_23;
					} else continue;
					break;
				case 24:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_28)) {
						old_value10[i]=h_28;
					} else continue;
					break;
				case 25:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 26:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 27:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 28:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 29:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 30:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 31:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 32:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				case 33:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_29)) {
						old_value10[i]=h_29;
					} else continue;
					break;
				case 34:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_30)) {
						old_value10[i]=h_30;
					} else continue;
					break;
				// Fields 35 to 38 all show h_31.
				case 35:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 36:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 37:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 38:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_31)) {
						old_value10[i]=h_31;
					} else continue;
					break;
				case 39:
					if(old_new != 2 || !((String)old_value10[i]).equals(h_32)) {
						old_value10[i]=h_32;
					} else continue;
					break;
				case 40:
					if(old_new != 2 || !((String)old_value10[i]).equals(m010_102)) {
						old_value10[i]=m010_102;
					} else continue;
					break;
				// A field number above 40 clears that display position and stops. The remaining
				// fields of the range are not processed.
				default:
					maske10.display(i,"");
					return(null);
			}
			if(i > 0 && i < 41) {
				// With old_new 1 the loop ends at the first field in range. A full-range call
				// therefore returns only field 1's value and draws nothing.
				if(old_new == 1) return(old_value10[i]);
				else maske10.display(i,old_value10[i]);
			}
		}
		return(null);
	}

	/*
	 * Erzeugt Maske 11 - Aktuelles Maskenfeld hervorheben
	 */
	private void __maske11(EbusSyncObject ebus_sync_obj, int nr, int mask_mode, int self_adapt_size) {
		int exitmacro=0;
		boolean wait=true;
		// Without a sync object the mask has no exit macro (0) and waits (true).
		if(ebus_sync_obj != null) exitmacro=ebus_sync_obj.exitmacro;
		if(ebus_sync_obj != null) wait=ebus_sync_obj.wait;
		int		maskfkt=1;
		// The incremented sync_counter is both recorded here and passed to the EbusMask below. The
		// two must carry the same number for the access to be matched.
		synchronized(mask_sync) {
			mask_sync.add(new EbusMaskSync(11,
											ebus_sync_obj,
											++sync_counter,
											mask_mode)); 
		}
		// The same 4 is passed as the second argument when maske11 is created.
		aktuelleEbusMask=4 ;
		aktuelleMaske=4 ;
		// Only mask_mode 0 opens a new mask access before the mask is built.
		if(mask_mode == 0) ebusmain.startMaskenZugriff();
		// The order of the add calls below fixes the field numbers. The eight checkboxes become
		// fields 1..8 and the exit button becomes field 9. __setValue11 and __display11 rely on
		// this numbering.
		maske11 = new EbusMask(	11,					/* Maskennummer */
								4,
								0,
								this,									/* Steuerklasse */
								ebus,									/* Bezug auf EBUS */
								unterprogNr,
								maskfkt,								/* Funktionstaste zum Start der Maske */
								12,38,	/* Y- und X-Position auf dem Terminal */
								ebus.wy,ebus.wx,	/* Hoehe und Breite der Maske */
								ebus.getString("Aktuelles Maskenfeld hervorheben"),	/* Bezeichnung der Maske */
								nr,										/* Zeiger auf das Maskenfeld, das angesprungen wird */
								sync_counter,mask_mode,			/* Zaehlnummer fuer Maskenzugriff */
								ebus.eb_box_font,						/* Box-Font */
								ebus.eb_box_style,
								exitmacro,								/* Beendetaste */
								wait,
								0,
								0,
								0,
								0,
								null,
								self_adapt_size,
								ebus.eb_hilitemode,
								ebusmain.eb_box_extent_hori,
								ebusmain.eb_box_extent_verti,
								ebusmain.eb_num_field_mode);
		/***********************************************************************
		 *                              PUSHBUTTONS
		 **********************************************************************/

		maske11.add(false, 'C',2.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Pushbuttons hervorheben"),
			"HILITE_MODUS_1$","&","","","",
				0,0,0,0,
				33,
				-1);
				
		/***********************************************************************
		 *                           RADIOBUTTONS
		 **********************************************************************/

		maske11.add(false, 'C',3.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Radiobuttons hervorheben"),
			"HILITE_MODUS_2$","&","","","",
				0,0,0,0,
				34,
				-1);

		/***********************************************************************
		 *                              CHECKBOXEN
		 **********************************************************************/

		maske11.add(false, 'C',4.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Checkboxen hervorheben"),
			"HILITE_MODUS_3$","&","","","",
				0,0,0,0,
				35,
				-1);

		/***********************************************************************
		 *                       EINZEILIGE EDITFELDER
		 **********************************************************************/

		maske11.add(false, 'C',5.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("einzeilige Editfelder hervorheben"),
			"HILITE_MODUS_4$","&","","","",
				0,0,0,0,
				36,
				-1);

		/***********************************************************************
		 *                       MEHRZEILIGE EDITFELDER
		 **********************************************************************/

		maske11.add(false, 'C',6.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("mehrzeilige Editfelder hervorheben"),
			"HILITE_MODUS_5$","&","","","",
				0,0,0,0,
				37,
				-1);

		/***********************************************************************
		 *                              COMBOBOXEN
		 **********************************************************************/

		maske11.add(false, 'C',7.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Comboboxen hervorheben"),
			"HILITE_MODUS_6$","&","","","",
				0,0,0,0,
				38,
				-1);

		/***********************************************************************
		 *                              LISTBOXEN
		 **********************************************************************/

		maske11.add(false, 'C',8.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("Listboxen hervorheben"),
			"HILITE_MODUS_7$","&","","","",
				0,0,0,0,
				39,
				-1);

		/***********************************************************************
		 *                    RESTLICHE MASKENFELDER
		 **********************************************************************/

		maske11.add(false, 'C',9.0, 2.0, 0.0, 1.0, 1,"JAJN",ebus.getString("restliche Maskenfelder hervorheben"),
					"HILITE_MODUS_8$","&","","","",
					0,0,0,0,
					40,
					-1);

		/***********************************************************************
		 *                                  EXIT
		 **********************************************************************/

		maske11.add(false, 'B',11.0, 13.0, 0.0, 14.0, 0,"JAJN",ebus.getString(m011_009),
					"m011_009","&&&&&&&&&&&&&&","","EBUS_TYPE_01;;;;J;J;L;A;;","" ,
					0,25,0,0,
					0,
					-1);
		// Draws all nine fields once before the mask starts, which fills every old_value11 slot.
		// Later calls with old_new 2 depend on those stored values for their comparison.
		__display11(-1,0);
		ebus.startMaske(maskfkt,maske11,fieldnr);
	}

	/**
	 * Writes fields 1..8 into h_33..h_40 and into old_value11 together. A following changed-only
	 * display therefore treats the field as unchanged and does not redraw it. Field 9 and any
	 * other number are ignored.
	 */
	private void __setValue11(int field_nr,String value ) {
		switch(field_nr) {
			case 1:
				h_33=value;old_value11[field_nr]=value;
				break;
			case 2:
				h_34=value;old_value11[field_nr]=value;
				break;
			case 3:
				h_35=value;old_value11[field_nr]=value;
				break;
			case 4:
				h_36=value;old_value11[field_nr]=value;
				break;
			case 5:
				h_37=value;old_value11[field_nr]=value;
				break;
			case 6:
				h_38=value;old_value11[field_nr]=value;
				break;
			case 7:
				h_39=value;old_value11[field_nr]=value;
				break;
			case 8:
				h_40=value;old_value11[field_nr]=value;
				break;
			default:
				break;
		}
	}

	/*
	 * Anzeige der Felder von Maske11; bei field_nr <= 0 alle Felder.
	 * old_new == 1 liefert den Feldwert, old_new == 2 zeigt nur geaenderte Felder an.
	 */
	private Object __display11(int field_nr,int old_new) {
		// Returns null and draws nothing as long as __maske11 has not built the mask.
		if(maske11 == null) return(null);
		
		int from=field_nr;
		int to=field_nr;
		// Zero or below selects all nine fields and resets ebusmain.displayAll, as in __display10.
		if(field_nr <= 0) { 
			from=1; to=9; ebusmain.displayAll=0; 
		}
		for(int i=from; i<=to; i++) {
			switch(i) {
				case 1:
					// With old_new 2 the same rules apply as in __display10: old_value11[i] must
					// already hold a String, and equal values are skipped.
					if(old_new != 2 || !((String)old_value11[i]).equals(h_33)) {
						old_value11[i]=h_33;
					} else continue;
					break;
				case 2:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_34)) {
						old_value11[i]=h_34;
					} else continue;
					break;
				case 3:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_35)) {
						old_value11[i]=h_35;
					} else continue;
					break;
				case 4:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_36)) {
						old_value11[i]=h_36;
					} else continue;
					break;
				case 5:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_37)) {
						old_value11[i]=h_37;
					} else continue;
					break;
				case 6:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_38)) {
						old_value11[i]=h_38;
					} else continue;
					break;
				case 7:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_39)) {
						old_value11[i]=h_39;
					} else continue;
					break;
				case 8:
					if(old_new != 2 || !((String)old_value11[i]).equals(h_40)) {
						old_value11[i]=h_40;
					} else continue;
					break;
				case 9:
					if(old_new != 2 || !((String)old_value11[i]).equals(m011_009)) {
						old_value11[i]=m011_009;
					} else continue;
					break;
				// A field number above 9 clears that position and ends the call.
				default:
					maske11.display(i,"");
					return(null);
			}
			if(i > 0 && i < 10) {
				// With old_new 1 the value of the first field in range is returned.
				if(old_new == 1) return(old_value11[i]);
				else maske11.display(i,old_value11[i]);
			}
		}
		return(null);
	}
	private double h_41;
	private double h_42;
	private double h_43;
	private double h_44;
	private double h_45;
	private double h_46;
	private double h_47;
	private double h_48;
	private double h_49;
	private double h_50;
	private double h_51;
	private double h_52;
	private double h_53;
	private double h_54;
	private double h_55;
	private double h_56;
	private double h_57;
	private double h_58;
	private double h_59;
	private double h_60;
	private double h_61;
	private String h_62 = "";
	private String h_63 = "";
	private double h_64;
	private double h_65;
	private double h_66;
	private double h_67;
	private double h_68;
	private double h_69;
	private String h_70 = "";
	private String h_71 = "";
	private String h_72 = "";
	private String h_73 = "";
	private String h_74 = "";
	private String h_75 = "";
	private String h_76 = "";

	private void __maske15(EbusSyncObject esync_call,int wanz_6,int feld_nummer_abw,int actual) {
		int parent_exitmacro = 0;  // Parent exit macro
		boolean parent_wait = true;  // Synchron/asynchron Applikation
		// Without a parent sync object the mask runs with exit macro 0 and waits synchronously.
		if (esync_call!=null) parent_exitmacro = esync_call.exitmacro;
		if (esync_call!=null) parent_wait = esync_call.wait;
		int m_szn_ = 1;

		// register this mask call so a synchronous result can be matched later
		synchronized (mask_sync) {
			// Pre-increment gives each mask call its own number, starting at 1, which is later
			// passed to the mask and to __notify.
			mask_sync.add(new EbusMaskSync(15,esync_call,++sync_counter,feld_nummer_abw));
		}

		aktuelleEbusMask = 5;
		aktuelleMaske = 5;
		// Reset before the startup macro so the checks below see only what this macro set, not a
		// previous call's state.
		gotoMaske = 0;
		nextfield = 0;
		endprog = false;
		__macros(62,0);  // Macro-Aufruf Startup
		// When the startup macro ends the program, the end is reported under the number just
		// registered before leaving, since no mask is built to report it.
		if (endprog) __notify(5,sync_counter,1,feld_nummer_abw);
		if (endprog && wanz_6==1) return;
		if (endprog) return;
		// The startup macro asked for a jump to a different mask, so this one is not built.
		if (gotoMaske == 1 && 5!=masknr) return;

		// Mask access is started only for a top-level call, not for one opened from another field.
		if (feld_nummer_abw==0) ebusmain.startMaskenZugriff();
		maske15 = new EbusMask(15,5,0,this,ebus,unterprogNr,m_szn_,17,77,ebus.wy,ebus.wx,
				ebus.getString("@ebuscolor.gif,Farben"),wanz_6,sync_counter,feld_nummer_abw,ebus.eb_box_font,
				ebus.eb_box_style,parent_exitmacro,parent_wait,0,0,63,0,null,actual,
				ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode);

		// Everything up to the static texts is added in this order; changing the order shifts the
		// indexes handled in __setValue15.
		maske15.addBox("0200216076S20NN1N0100 -01-01-01",ebus.getString(""),0);
		maske15.add(false,'N',3.0,37.0,1.0,3.0,3,"J  N","","MARK_RED","$$#","","J","",0,26,0,0,41,-1);
		maske15.add(false,'N',3.0,43.0,1.0,3.0,3,"J  N","","MARK_GREEN","$$#","","J","",0,26,0,0,42,-1);
		maske15.add(false,'N',3.0,49.0,1.0,3.0,3,"J  N","","MARK_BLUE","$$#","","J","",0,26,0,0,43,-1);
		maske15.add(false,'N',4.0,37.0,1.0,3.0,3,"J  N","","HILITE_RED","$$#","","J","",0,26,0,0,44,-1);
		maske15.add(false,'N',4.0,43.0,1.0,3.0,3,"J  N","","HILITE_GREEN","$$#","","J","",0,26,0,0,45,-1);
		maske15.add(false,'N',4.0,49.0,1.0,3.0,3,"J  N","","HILITE_BLUE","$$#","","J","",0,26,0,0,46,-1);
		maske15.add(false,'N',5.0,37.0,1.0,3.0,3,"J  N","","MAIN_RED","$$#","","J","",0,26,0,0,47,-1);
		maske15.add(false,'N',5.0,43.0,1.0,3.0,3,"J  N","","MAIN_GREEN","$$#","","J","",0,26,0,0,48,-1);
		maske15.add(false,'N',5.0,49.0,1.0,3.0,3,"J  N","","MAIN_BLUE","$$#","","J","",0,26,0,0,49,-1);
		maske15.add(false,'N',6.0,37.0,1.0,3.0,3,"J  N","","WINDOW_RED","$$#","","J","",0,26,0,0,50,-1);
		maske15.add(false,'N',6.0,43.0,1.0,3.0,3,"J  N","","WINDOW_GREEN","$$#","","J","",0,26,0,0,51,-1);
		maske15.add(false,'N',6.0,49.0,1.0,3.0,3,"J  N","","WINDOW_BLUE","$$#","","J","",0,26,0,0,52,-1);
		maske15.add(false,'N',7.0,37.0,1.0,3.0,3,"J  N","","SELECT_RED","$$#","","J","",0,26,0,0,53,-1);
		maske15.add(false,'N',7.0,43.0,1.0,3.0,3,"J  N","","SELECT_GREEN","$$#","","J","",0,26,0,0,54,-1);
		maske15.add(false,'N',7.0,49.0,1.0,3.0,3,"J  N","","SELECT_BLUE","$$#","","J","",0,26,0,0,55,-1);
		maske15.add(false,'B',8.0,3.0,1.0,22.0,0,"JAJN",ebus.getString(m015_016),"m015_016","&&&&&&&&&&&&&&&&&&&&&&","","ebuscolor;1;;;J;J;L;A;;","",0,27,0,0,0,-1);
		maske15.add(false,'N',10.0,37.0,1.0,3.0,3,"J  N","","MAIN_GRAD_VON_RED","$$#","","J","",0,26,0,0,56,-1);
		maske15.add(false,'N',10.0,43.0,1.0,3.0,3,"J  N","","MAIN_GRAD_VON_GREEN","$$#","","J","",0,26,0,0,57,-1);
		maske15.add(false,'N',10.0,49.0,1.0,3.0,3,"J  N","","MAIN_GRAD_VON_BLUE","$$#","","J","",0,26,0,0,58,-1);
		maske15.add(false,'N',11.0,37.0,1.0,3.0,3,"J  N","","MAIN_GRAD_NACH_RED","$$#","","J","",0,26,0,0,59,-1);
		maske15.add(false,'N',11.0,43.0,1.0,3.0,3,"J  N","","MAIN_GRAD_NACH_GREEN","$$#","","J","",0,26,0,0,60,-1);
		maske15.add(false,'N',11.0,49.0,1.0,3.0,3,"J  N","","MAIN_GRAD_NACH_BLUE","$$#","","J","",0,26,0,0,61,-1);
		maske15.add(false,'M',12.0,37.0,1.0,38.0,38,"JAJN",h_63,"MAIN_RICHTUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","ON00N00035N00NN               J","",0,28,0,0,62,-1);
		maske15.add(false,'N',14.0,37.0,1.0,3.0,3,"J  N","","WIN_GRAD_VON_RED","$$#","","J","",0,26,0,0,64,-1);
		maske15.add(false,'N',14.0,43.0,1.0,3.0,3,"J  N","","WIN_GRAD_VON_GREEN","$$#","","J","",0,26,0,0,65,-1);
		maske15.add(false,'N',14.0,49.0,1.0,3.0,3,"J  N","","WIN_GRAD_VON_BLUE","$$#","","J","",0,26,0,0,66,-1);
		maske15.add(false,'N',15.0,37.0,1.0,3.0,3,"J  N","","WIN_GRAD_NACH_RED","$$#","","J","",0,26,0,0,67,-1);
		maske15.add(false,'N',15.0,43.0,1.0,3.0,3,"J  N","","WIN_GRAD_NACH_GREEN","$$#","","J","",0,26,0,0,68,-1);
		maske15.add(false,'N',15.0,49.0,1.0,3.0,3,"J  N","","WIN_GRAD_NACH_BLUE","$$#","","J","",0,26,0,0,69,-1);
		maske15.add(false,'T',10.0,26.0,1.0,9.0,9,"N  N",h_70,"STATIC_VON$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,70,-1);
		maske15.add(false,'T',11.0,26.0,1.0,9.0,9,"N  N",h_71,"STATIC_NACH$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,71,-1);
		maske15.add(false,'T',12.0,26.0,1.0,9.0,9,"N  N",h_72,"STATIC_RICHTUNG$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,72,-1);
		// Rows 14 to 16 repeat the labels of rows 10 to 12 with the same variables and ids, so
		// both gradient blocks always show identical label text.
		maske15.add(false,'T',14.0,26.0,1.0,9.0,9,"N  N",h_70,"STATIC_VON$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,70,-1);
		maske15.add(false,'T',15.0,26.0,1.0,9.0,9,"N  N",h_71,"STATIC_NACH$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,71,-1);
		maske15.add(false,'T',16.0,26.0,1.0,9.0,9,"N  N",h_72,"STATIC_RICHTUNG$","&&&&&&&&&","","01009000               RNNNNNNNNN0090","",0,0,0,0,72,-1);
		maske15.add(false,'M',16.0,37.0,1.0,38.0,38,"JAJN",h_63,"WIN_RICHTUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","ON00N00035N00NN               J","",0,29,0,0,73,-1);
		maske15.add(false,'B',3.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_201),"m015_201","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,30,0,0,0,-1);
		maske15.add(false,'B',4.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_202),"m015_202","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,31,0,0,0,-1);
		maske15.add(false,'B',5.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_203),"m015_203","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,32,0,0,0,-1);
		maske15.add(false,'B',6.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_204),"m015_204","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,33,0,0,0,-1);
		maske15.add(false,'B',7.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_205),"m015_205","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,34,0,0,0,-1);
		maske15.add(false,'B',10.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_206),"m015_206","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,35,0,0,0,-1);
		maske15.add(false,'B',11.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_207),"m015_207","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,36,0,0,0,-1);
		maske15.add(false,'B',14.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_208),"m015_208","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,37,0,0,0,-1);
		maske15.add(false,'B',15.0,60.0,0.9,15.0,0,"JAJN",ebus.getString(m015_209),"m015_209","&&&&&&&&&&&&&&&","","ebuscolor;.9;;;J;J;L;A;;","",0,38,0,0,0,-1);
		maske15.add(false,'T',2.0,36.0,1.0,5.0,5,"N  N",h_74,"TEXT_ROT$","&&&&&","","01005000               ZNNNNNNNNN0050","",0,0,0,0,74,-1);
		maske15.add(false,'T',2.0,42.0,1.0,5.0,5,"N  N",h_75,"TEXT_GRUEN$","&&&&&","","01005000               ZNNNNNNNNN0050","",0,0,0,0,75,-1);
		maske15.add(false,'T',2.0,48.0,1.0,5.0,5,"N  N",h_76,"TEXT_BLAU$","&&&&&","","01005000               ZNNNNNNNNN0050","",0,0,0,0,76,-1);

		maske15.add(3.,3.,33.,ebus.getString("Farbe Markierung"));
		maske15.add(4.,3.,33.,ebus.getString("Farbe Hervorhebung"));
		maske15.add(5.,3.,33.,ebus.getString("Farbe Mainwindow"));
		maske15.add(6.,3.,33.,ebus.getString("Farbe Window"));
		maske15.add(7.,3.,33.,ebus.getString("Farbe SELECT/SELECTA"));
		maske15.add(10.,3.,22.,ebus.getString("Farbverlauf Mainwindow"));
		maske15.add(14.,3.,22.,ebus.getString("Farbverlauf Window"));
		// The display macro runs after every field and label exists and before the mask is
		// started, so it can read and set all of them.
		__display15(-1,0);  // Macro-Aufruf Display
		ebus.startMaske(m_szn_,maske15,fieldnr);
	}

	private void __setValue15(int index, String message) {
		// Case numbers follow the order of the field add calls in __maske15: 1 to 15 are the
		// colour rows, 17 to 22 and 24 to 29 the gradient rows, 30 to 35 the static labels and 46
		// to 48 the column headings. Buttons (16, 37 to 45) have no case, so their messages are
		// ignored and nothing is stored.
		switch(index) {
		// The parsed number is kept both in the field variable and boxed in old_value15, so both
		// hold the same value after the call.
		case 1 : h_41 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_41);
		break;
		case 2 : h_42 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_42);
		break;
		case 3 : h_43 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_43);
		break;
		case 4 : h_44 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_44);
		break;
		case 5 : h_45 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_45);
		break;
		case 6 : h_46 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_46);
		break;
		case 7 : h_47 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_47);
		break;
		case 8 : h_48 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_48);
		break;
		case 9 : h_49 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_49);
		break;
		case 10 : h_50 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_50);
		break;
		case 11 : h_51 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_51);
		break;
		case 12 : h_52 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_52);
		break;
		case 13 : h_53 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_53);
		break;
		case 14 : h_54 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_54);
		break;
		case 15 : h_55 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_55);
		break;
		case 17 : h_56 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_56);
		break;
		case 18 : h_57 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_57);
		break;
		case 19 : h_58 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_58);
		break;
		case 20 : h_59 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_59);
		break;
		case 21 : h_60 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_60);
		break;
		case 22 : h_61 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_61);
		break;
		// Stored unchanged, without width handling, unlike the static labels.
		case 23 : h_62 = message;
		old_value15[index] = message;
		break;
		case 24 : h_64 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_64);
		break;
		case 25 : h_65 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_65);
		break;
		case 26 : h_66 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_66);
		break;
		case 27 : h_67 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_67);
		break;
		case 28 : h_68 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_68);
		break;
		case 29 : h_69 = ebus.__atodVal(message);
		old_value15[index] = new Double(h_69);
		break;
		// Labels are cut or padded to their 9-character field width, matching the width of the
		// STATIC_ fields.
		case 30 : h_70 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_70;
		break;
		case 31 : h_71 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_71;
		break;
		case 32 : h_72 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_72;
		break;
		// The second gradient block reuses the first block's variables, so cases 33 to 35
		// overwrite the same h_70 to h_72 as cases 30 to 32; the last value set wins for both
		// rows.
		case 33 : h_70 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_70;
		break;
		case 34 : h_71 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_71;
		break;
		case 35 : h_72 = ebusmain.__dalpha(message,9);
		old_value15[index] = h_72;
		break;
		case 36 : h_73 = message;
		old_value15[index] = message;
		break;
		// Heading texts use width 5, the same as the TEXT_ fields they belong to.
		case 46 : h_74 = ebusmain.__dalpha(message,5);
		old_value15[index] = h_74;
		break;
		case 47 : h_75 = ebusmain.__dalpha(message,5);
		old_value15[index] = h_75;
		break;
		case 48 : h_76 = ebusmain.__dalpha(message,5);
		old_value15[index] = h_76;
		break;
		}
	}

	/**
	 * Displays line fromLine, or all 48 lines when fromLine <= 0, and returns null. With flag 1 it
	 * instead returns the cached value of the first line handled. Example: __display15(5, 1)
	 * stores h_45 in slot 5 and returns it as a Double.
	 */
	private Object __display15(int fromLine, int flag) {

		// Without a mask nothing is cached or shown.
		if (maske15 == null)
			return null;

		int Start = 1, End = 48;

		// a line <= 0 means: display all lines
		if (fromLine <= 0) {
			ebusmain.displayAll = 0;
		} else
			Start = End = fromLine;

	// A fromLine above 48 reaches the default case, which shows an empty string on that line.
	for (int i = Start; i <= End; i++) {

// flag 1: only read the value of the line; flag 2: skip lines whose value is unchanged

  switch (i) {
	 // With flag 2 the slot must already hold a Double from an earlier call, since it is cast and
	 // compared. A NaN value never equals itself, so such a line is shown every time.
	 case 1:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_41)){
				old_value15[i] = new Double(h_41);
			} else {
				// continue skips the display step below the switch; break reaches it.
				continue;
			} break;
	 case 2:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_42)){
				old_value15[i] = new Double(h_42);
			} else {
				continue;
			} break;
	 case 3:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_43)){
				old_value15[i] = new Double(h_43);
			} else {
				continue;
			} break;
	 case 4:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_44)){
				old_value15[i] = new Double(h_44);
			} else {
				continue;
			} break;
	 case 5:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_45)){
				old_value15[i] = new Double(h_45);
			} else {
				continue;
			} break;
	 case 6:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_46)){
				old_value15[i] = new Double(h_46);
			} else {
				continue;
			} break;
	 case 7:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_47)){
				old_value15[i] = new Double(h_47);
			} else {
				continue;
			} break;
	 case 8:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_48)){
				old_value15[i] = new Double(h_48);
			} else {
				continue;
			} break;
	 case 9:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_49)){
				old_value15[i] = new Double(h_49);
			} else {
				continue;
			} break;
	 case 10:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_50)){
				old_value15[i] = new Double(h_50);
			} else {
				continue;
			} break;
	 case 11:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_51)){
				old_value15[i] = new Double(h_51);
			} else {
				continue;
			} break;
	 case 12:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_52)){
				old_value15[i] = new Double(h_52);
			} else {
				continue;
			} break;
	 case 13:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_53)){
				old_value15[i] = new Double(h_53);
			} else {
				continue;
			} break;
	 case 14:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_54)){
				old_value15[i] = new Double(h_54);
			} else {
				continue;
			} break;
	 case 15:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != h_55)){
				old_value15[i] = new Double(h_55);
			} else {
				continue;
			} break;
	 // String lines compare with equals, so for flag 2 the slot must already hold a String.
	 case 16:if (!(flag == 2) || (!(((String)old_value15[i]).equals(m015_016 )))){
				old_value15[i] = m015_016;
			} else {
				continue;
			} break;
	 case 17:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_56))){
				old_value15[i] = new Double(h_56);
			} else {
				continue;
			} break;
	 case 18:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_57))){
				old_value15[i] = new Double(h_57);
			} else {
				continue;
			} break;
	 case 19:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_58))){
				old_value15[i] = new Double(h_58);
			} else {
				continue;
			} break;
	 case 20:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_59))){
				old_value15[i] = new Double(h_59);
			} else {
				continue;
			} break;
	 case 21:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_60))){
				old_value15[i] = new Double(h_60);
			} else {
				continue;
			} break;
	 case 22:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_61))){
				old_value15[i] = new Double(h_61);
			} else {
				continue;
			} break;
	 case 23:if (!(flag == 2) || (!(((String )old_value15[i]).equals(h_62 )))){
				old_value15[i] = h_62;
			} else {
				continue;
			} break;
	 // Line 24 takes h_64; there is no field h_63.
	 case 24:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_64))){
				old_value15[i] = new Double(h_64);
			} else {
				continue;
			} break;
	 case 25:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_65))){
				old_value15[i] = new Double(h_65);
			} else {
				continue;
			} break;
	 case 26:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_66))){
				old_value15[i] = new Double(h_66);
			} else {
				continue;
			} break;
	 case 27:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_67))){
				old_value15[i] = new Double(h_67);
			} else {
				continue;
			} break;
	 case 28:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_68))){
				old_value15[i] = new Double(h_68);
			} else {
				continue;
			} break;
	 case 29:if (!(flag == 2) || (((Double)old_value15[i]).doubleValue() != (h_69))){
				old_value15[i] = new Double(h_69);
			} else {
				continue;
			} break;
	 case 30:if (!(flag == 2) || !(((String )old_value15[i]).equals(h_70 ))){
				old_value15[i] = h_70;
			} else {
				continue;
			} break;
	 case 31:if (!(flag == 2) || !(((String )old_value15[i]).equals(h_71 ))){
				old_value15[i] = h_71;
			} else {
				continue;
			} break;
	 case 32:if (!(flag == 2) || !(((String )old_value15[i]).equals(h_72 ))){
				old_value15[i] = h_72;
			} else {
				continue;
			} break;
	 // Lines 33 to 35 show the same fields as lines 30 to 32.
	 case 33:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_70))){
				old_value15[i] = h_70;
			} else {
				continue;
			} break;
	 case 34:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_71))){
				old_value15[i] = h_71;
			} else {
				continue;
			} break;
	 case 35:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_72))){
				old_value15[i] = h_72;
			} else {
				continue;
			} break;
	 case 36:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_73))){
				old_value15[i] = h_73;
			} else {
				continue;
			} break;
	 case 37:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_201))){
				old_value15[i] = m015_201;
			} else {
				continue;
			} break;
	 case 38:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_202))){
				old_value15[i] = m015_202;
			} else {
				continue;
			} break;
	 case 39:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_203))){
				old_value15[i] = m015_203;
			} else {
				continue;
			} break;
	 case 40:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_204))){
				old_value15[i] = m015_204;
			} else {
				continue;
			} break;
	 case 41:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_205))){
				old_value15[i] = m015_205;
			} else {
				continue;
			} break;
	 case 42:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_206))){
				old_value15[i] = m015_206;
			} else {
				continue;
			} break;
	 case 43:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_207))){
				old_value15[i] = m015_207;
			} else {
				continue;
			} break;
	 case 44:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_208))){
				old_value15[i] = m015_208;
			} else {
				continue;
			} break;
	 case 45:if (!(flag == 2) || !(((String) old_value15[i]).equals(m015_209))){
				old_value15[i] = m015_209;
			} else {
				continue;
			} break;
	 case 46:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_74))){
				old_value15[i] = h_74;
			} else {
				continue;
			} break;
	 case 47:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_75))){
				old_value15[i] = h_75;
			} else {
				continue;
			} break;
	 case 48:if (!(flag == 2) || !(((String) old_value15[i]).equals(h_76))){
				old_value15[i] = h_76;
			} else {
				continue;
			} break;
	 // Returns at once, so no later line in the range is handled.
	 default: maske15.display(i, ""); return null;
  }

 if (i > 0 && i < 49) {
 
  // The slot was updated above before returning, so a following flag 2 call compares against this
  // value.
  if (flag == 1)  // read only: return the value instead of displaying it
	 return old_value15[i];

  maske15.display(i, old_value15[i]);

 }

	} // for
	return null;
	} // done __display15()


    /**
     * h_77..h_106 back the thirty numeric fields numbered 77..106 and are set through field
     * numbers 1..30, so field n maps to h_(76+n), e.g. 5 to h_81.
     */
    private double h_77;
    private double h_78;
    private double h_79;
    private double h_80;
    private double h_81;
    private double h_82;
    private double h_83;
    private double h_84;
    private double h_85;
    private double h_86;
    private double h_87;
    private double h_88;
    private double h_89;
    private double h_90;
    private double h_91;
    private double h_92;
    private double h_93;
    private double h_94;
    private double h_95;
    private double h_96;
    private double h_97;
    private double h_98;
    private double h_99;
    private double h_100;
    private double h_101;
    private double h_102;
    private double h_103;
    private double h_104;
    private double h_105;
    private double h_106;

    /**
     * Builds mask 16 with its numeric grid, buttons, text fields and labels, registers it for
     * synchronisation, and starts it. A null syncobj means exit macro 0 and wait true.
     */
    private void __maske16(EbusSyncObject syncobj, int sperre, int mode, int taste) {
        int maskennr = 1;
        // mask_sync is guarded by its own monitor, and the counter is bumped in the same block, so
        // each registered entry gets its own number.
        synchronized (mask_sync) {
            // The incremented sync_counter is passed to EbusMask below as well, so the sync entry
            // and the mask carry the same number.
            mask_sync.add(new EbusMaskSync(16, syncobj, ++sync_counter, mode));
        }
        // Kept equal to the second argument of the EbusMask constructor.
        aktuelleMaske = 6;
        aktuelleEbusMask = aktuelleMaske;
        // Mask access is started only for mode 0; other modes build the mask without it.
        if (mode == 0) ebusmain.startMaskenZugriff();
        maske16 = new EbusMask(16, 6, 0, this, ebus, unterprogNr, maskennr, 17, 77, ebus.wy, ebus.wx, ebus.getString("Farbe Maskenfelder"), sperre, sync_counter, mode, ebus.eb_box_font, ebus.eb_box_style, (syncobj == null) ? 0 : syncobj.exitmacro, (syncobj == null) ? true : syncobj.wait, 0, 0, 64, 0, null, taste, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);
        maske16.addBox("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0x00);
        // Numeric grid: rows 3 to 9 and 11 to 13, columns 39, 45 and 51, with row 10 left empty.
        // The second-to-last argument runs 77..106 in row-major order, matching h_77..h_106.
        maske16.add(false, 'N', 3.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "BUTTON_RED", "$$#", "", "J", "", 0, 39, 0, 0, 77, -1);
        maske16.add(false, 'N', 3.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "BUTTON_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 78, -1);
        maske16.add(false, 'N', 3.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "BUTTON_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 79, -1);
        maske16.add(false, 'N', 4.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "CHECKBOX_RED", "$$#", "", "J", "", 0, 39, 0, 0, 80, -1);
        maske16.add(false, 'N', 4.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "CHECKBOX_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 81, -1);
        maske16.add(false, 'N', 4.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "CHECKBOX_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 82, -1);
        maske16.add(false, 'N', 5.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "RADIO_RED", "$$#", "", "J", "", 0, 39, 0, 0, 83, -1);
        maske16.add(false, 'N', 5.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "RADIO_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 84, -1);
        maske16.add(false, 'N', 5.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "RADIO_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 85, -1);
        maske16.add(false, 'N', 6.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "COMBO_RED", "$$#", "", "J", "", 0, 39, 0, 0, 86, -1);
        maske16.add(false, 'N', 6.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "COMBO_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 87, -1);
        maske16.add(false, 'N', 6.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "COMBO_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 88, -1);
        maske16.add(false, 'N', 7.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "LIST_RED", "$$#", "", "J", "", 0, 39, 0, 0, 89, -1);
        maske16.add(false, 'N', 7.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "LIST_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 90, -1);
        maske16.add(false, 'N', 7.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "LIST_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 91, -1);
        maske16.add(false, 'N', 8.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "DISABLED_RED", "$$#", "", "J", "", 0, 39, 0, 0, 92, -1);
        maske16.add(false, 'N', 8.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "DISABLED_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 93, -1);
        maske16.add(false, 'N', 8.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "DISABLED_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 94, -1);
        maske16.add(false, 'N', 9.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "DISABLED2_RED", "$$#", "", "J", "", 0, 39, 0, 0, 95, -1);
        maske16.add(false, 'N', 9.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "DISABLED2_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 96, -1);
        maske16.add(false, 'N', 9.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "DISABLED2_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 97, -1);
        maske16.add(false, 'N', 11.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "FELD_RED", "$$#", "", "J", "", 0, 39, 0, 0, 98, -1);
        maske16.add(false, 'N', 11.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "FELD_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 99, -1);
        maske16.add(false, 'N', 11.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "FELD_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 100, -1);
        maske16.add(false, 'N', 12.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "FELD2_RED", "$$#", "", "J", "", 0, 39, 0, 0, 101, -1);
        maske16.add(false, 'N', 12.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "FELD2_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 102, -1);
        maske16.add(false, 'N', 12.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "FELD2_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 103, -1);
        maske16.add(false, 'N', 13.0d, 39.0d, 1.0d, 3.0d, 3, "J  N", "", "TEXT_RED", "$$#", "", "J", "", 0, 39, 0, 0, 104, -1);
        maske16.add(false, 'N', 13.0d, 45.0d, 1.0d, 3.0d, 3, "J  N", "", "TEXT_GREEN", "$$#", "", "J", "", 0, 39, 0, 0, 105, -1);
        maske16.add(false, 'N', 13.0d, 51.0d, 1.0d, 3.0d, 3, "J  N", "", "TEXT_BLUE", "$$#", "", "J", "", 0, 39, 0, 0, 106, -1);
        // Each button sits in column 61 on the same row as one grid row, so rows 3..9 and 11..13
        // each get one button. The button numbers 40..49 follow the same row order.
        maske16.add(false, 'B', 3.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_201), "m016_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 40, 0, 0, 0, -1);
        maske16.add(false, 'B', 4.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_202), "m016_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 41, 0, 0, 0, -1);
        maske16.add(false, 'B', 5.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_203), "m016_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 42, 0, 0, 0, -1);
        maske16.add(false, 'B', 6.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_204), "m016_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 43, 0, 0, 0, -1);
        maske16.add(false, 'B', 7.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_205), "m016_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 44, 0, 0, 0, -1);
        maske16.add(false, 'B', 8.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_206), "m016_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 45, 0, 0, 0, -1);
        maske16.add(false, 'B', 9.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_207), "m016_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 46, 0, 0, 0, -1);
        maske16.add(false, 'B', 11.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_208), "m016_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 47, 0, 0, 0, -1);
        maske16.add(false, 'B', 12.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_209), "m016_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 48, 0, 0, 0, -1);
        maske16.add(false, 'B', 13.0d, 61.0d, 0.9d, 15.0d, 0, "JAJN", ebus.getString(m016_210), "m016_210", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 49, 0, 0, 0, -1);
        // Text fields on row 2 are five characters wide, matching the five-character format and
        // the width 5 passed to __dalpha in __setValue16.
        maske16.add(false, 'T', 2.0d, 38.0d, 1.0d, 5.0d, 5, "N  N", h_74, "TEXT_ROT$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 74, -1);
        maske16.add(false, 'T', 2.0d, 44.0d, 1.0d, 5.0d, 5, "N  N", h_75, "TEXT_GRUEN$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 75, -1);
        maske16.add(false, 'T', 2.0d, 50.0d, 1.0d, 5.0d, 5, "N  N", h_76, "TEXT_BLAU$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 76, -1);
        // Separate button on row 15, below the grid.
        maske16.add(false, 'B', 15.0d, 32.0d, 0.0d, 15.0d, 0, "JAJN", ebus.getString(m016_999), "m016_999", "&&&&&&&&&&&&&&&", "", "EBUS_TYPE_01;;;;J;J;L;A;;", "", 0, 25, 0, 0, 0, -1);
        // Row labels in column 3, one for each grid row. Changing a row here means moving the
        // matching grid fields and button too.
        maske16.add(3.0d, 3.0d, 35.0d, ebus.getString("Textfarbe Button"));
        maske16.add(4.0d, 3.0d, 35.0d, ebus.getString("Textfarbe Checkbox"));
        maske16.add(5.0d, 3.0d, 35.0d, ebus.getString("Textfarbe Radiobutton"));
        maske16.add(6.0d, 3.0d, 35.0d, ebus.getString("Textfarbe Combobox"));
        maske16.add(7.0d, 3.0d, 35.0d, ebus.getString("Textfarbe Listbox"));
        maske16.add(8.0d, 3.0d, 35.0d, ebus.getString("Textfarbe gesperrte Eingabefelder"));
        maske16.add(9.0d, 3.0d, 35.0d, ebus.getString("Hintergrundfarbe gesp. Eingabefelder"));
        maske16.add(11.0d, 3.0d, 35.0d, ebus.getString("Textfarbe Eingabefelder"));
        maske16.add(12.0d, 3.0d, 35.0d, ebus.getString("Hintergrundfarbe Eingabefelder"));
        maske16.add(13.0d, 3.0d, 35.0d, ebus.getString("Textfarbe Maskentexte"));
        // Runs after every field and label is added, so the display covers the whole mask before
        // it is started.
        __display16(-1, 0);
        // fieldnr is 0 unless something else changes it.
        ebus.startMaske(maskennr, maske16, fieldnr);
        return;
    }

    /**
     * Converts the input string for the given field number, stores it in the backing member, and
     * records the converted value, not the raw string, in old_value16. Unknown numbers change
     * nothing and record nothing.
     */
    private void __setValue16(int feldnr, String st) {
        switch (feldnr) {
            // Cases 1..30 parse through __atodVal into h_77..h_106 in order, so case 1 is h_77 and
            // case 30 is h_106.
            case 1:
                h_77 = ebus.__atodVal(st);
                // The double is boxed because old_value16 holds both numbers and strings.
                old_value16[feldnr] = new Double(h_77);
                break;
            case 2:
                h_78 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_78);
                break;
            case 3:
                h_79 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_79);
                break;
            case 4:
                h_80 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_80);
                break;
            case 5:
                h_81 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_81);
                break;
            case 6:
                h_82 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_82);
                break;
            case 7:
                h_83 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_83);
                break;
            case 8:
                h_84 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_84);
                break;
            case 9:
                h_85 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_85);
                break;
            case 10:
                h_86 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_86);
                break;
            case 11:
                h_87 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_87);
                break;
            case 12:
                h_88 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_88);
                break;
            case 13:
                h_89 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_89);
                break;
            case 14:
                h_90 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_90);
                break;
            case 15:
                h_91 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_91);
                break;
            case 16:
                h_92 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_92);
                break;
            case 17:
                h_93 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_93);
                break;
            case 18:
                h_94 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_94);
                break;
            case 19:
                h_95 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_95);
                break;
            case 20:
                h_96 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_96);
                break;
            case 21:
                h_97 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_97);
                break;
            case 22:
                h_98 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_98);
                break;
            case 23:
                h_99 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_99);
                break;
            case 24:
                h_100 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_100);
                break;
            case 25:
                h_101 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_101);
                break;
            case 26:
                h_102 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_102);
                break;
            case 27:
                h_103 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_103);
                break;
            case 28:
                h_104 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_104);
                break;
            case 29:
                h_105 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_105);
                break;
            case 30:
                h_106 = ebus.__atodVal(st);
                old_value16[feldnr] = new Double(h_106);
                break;
            // Cases 41..43 are the text fields 74..76, cut to their width of 5 through __dalpha.
            case 41:
                h_74 = ebusmain.__dalpha(st, 5);
                old_value16[feldnr] = h_74;
                break;
            case 42:
                h_75 = ebusmain.__dalpha(st, 5);
                old_value16[feldnr] = h_75;
                break;
            case 43:
                h_76 = ebusmain.__dalpha(st, 5);
                old_value16[feldnr] = h_76;
                break;
            // Numbers 31..40 and any above 43 fall through here, leaving old_value16 unchanged.
            default:
                break;
        }
        return;
    }

    /**
     * Copies field values into old_value16 and pushes them to maske16. feldnr <= 0 means all
     * fields 1..44; otherwise only that one field. local_mode 0 always displays. Mode 1 displays
     * nothing and returns the first field's value. Mode 2 skips fields whose value has not changed
     * since the last pass.
     */
    private Object __display16(int feldnr, int local_mode) {
        int i, first, last;
        if (maske16 == null)
            return null;

        // A full redraw also clears ebusmain.displayAll.
        if (feldnr <= 0) {
            first = 1;
            last = 44;
            ebusmain.displayAll = 0;
        } else {
            last = feldnr;
            first = feldnr;
        }
        for (i = first; i <= last; i++) {
            switch (i) {
            case 1:
                // Mode 2 casts the previous value, so that slot must already hold a Double from an
                // earlier mode 0 or 1 pass. Otherwise the cast or unboxing fails. A NaN never
                // compares equal, so such a field is always redrawn.
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_77)
                    continue;
                old_value16[i] = new Double(h_77);
                break;
            case 2:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_78)
                    continue;
                old_value16[i] = new Double(h_78);
                break;
            case 3:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_79)
                    continue;
                old_value16[i] = new Double(h_79);
                break;
            case 4:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_80)
                    continue;
                old_value16[i] = new Double(h_80);
                break;
            case 5:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_81)
                    continue;
                old_value16[i] = new Double(h_81);
                break;
            case 6:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_82)
                    continue;
                old_value16[i] = new Double(h_82);
                break;
            case 7:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_83)
                    continue;
                old_value16[i] = new Double(h_83);
                break;
            case 8:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_84)
                    continue;
                old_value16[i] = new Double(h_84);
                break;
            case 9:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_85)
                    continue;
                old_value16[i] = new Double(h_85);
                break;
            case 10:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_86)
                    continue;
                old_value16[i] = new Double(h_86);
                break;
            case 11:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_87)
                    continue;
                old_value16[i] = new Double(h_87);
                break;
            case 12:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_88)
                    continue;
                old_value16[i] = new Double(h_88);
                break;
            case 13:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_89)
                    continue;
                old_value16[i] = new Double(h_89);
                break;
            case 14:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_90)
                    continue;
                old_value16[i] = new Double(h_90);
                break;
            case 15:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_91)
                    continue;
                old_value16[i] = new Double(h_91);
                break;
            case 16:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_92)
                    continue;
                old_value16[i] = new Double(h_92);
                break;
            case 17:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_93)
                    continue;
                old_value16[i] = new Double(h_93);
                break;
            case 18:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_94)
                    continue;
                old_value16[i] = new Double(h_94);
                break;
            case 19:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_95)
                    continue;
                old_value16[i] = new Double(h_95);
                break;
            case 20:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_96)
                    continue;
                old_value16[i] = new Double(h_96);
                break;
            case 21:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_97)
                    continue;
                old_value16[i] = new Double(h_97);
                break;
            case 22:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_98)
                    continue;
                old_value16[i] = new Double(h_98);
                break;
            case 23:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_99)
                    continue;
                old_value16[i] = new Double(h_99);
                break;
            case 24:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_100)
                    continue;
                old_value16[i] = new Double(h_100);
                break;
            case 25:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_101)
                    continue;
                old_value16[i] = new Double(h_101);
                break;
            case 26:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_102)
                    continue;
                old_value16[i] = new Double(h_102);
                break;
            case 27:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_103)
                    continue;
                old_value16[i] = new Double(h_103);
                break;
            case 28:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_104)
                    continue;
                old_value16[i] = new Double(h_104);
                break;
            case 29:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_105)
                    continue;
                old_value16[i] = new Double(h_105);
                break;
            case 30:
                if (local_mode == 2 && ((Double) old_value16[i]).doubleValue() == h_106)
                    continue;
                old_value16[i] = new Double(h_106);
                break;
            case 31:
                // Fields 31 to 44 hold Strings, not Doubles. Mode 2 therefore needs a non-null
                // previous String here.
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_201))
                    continue;
                old_value16[i] = m016_201;
                break;
            case 32:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_202))
                    continue;
                old_value16[i] = m016_202;
                break;
            case 33:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_203))
                    continue;
                old_value16[i] = m016_203;
                break;
            case 34:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_204))
                    continue;
                old_value16[i] = m016_204;
                break;
            case 35:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_205))
                    continue;
                old_value16[i] = m016_205;
                break;
            case 36:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_206))
                    continue;
                old_value16[i] = m016_206;
                break;
            case 37:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_207))
                    continue;
                old_value16[i] = m016_207;
                break;
            case 38:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_208))
                    continue;
                old_value16[i] = m016_208;
                break;
            case 39:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_209))
                    continue;
                old_value16[i] = m016_209;
                break;
            case 40:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_210))
                    continue;
                old_value16[i] = m016_210;
                break;
            case 41:
                if (local_mode == 2 && ((String) old_value16[i]).equals(h_74))
                    continue;
                old_value16[i] = h_74;
                break;
            case 42:
                if (local_mode == 2 && ((String) old_value16[i]).equals(h_75))
                    continue;
                old_value16[i] = h_75;
                break;
            case 43:
                if (local_mode == 2 && ((String) old_value16[i]).equals(h_76))
                    continue;
                old_value16[i] = h_76;
                break;
            case 44:
                if (local_mode == 2 && ((String) old_value16[i]).equals(m016_999))
                    continue;
                old_value16[i] = m016_999;
                break;
            // A field number outside 1..44 blanks that field and ends the whole call, including a
            // multi-field pass.
            default:
                maske16.display(i, "");
                return null;
            }
            if (i > 0 && i < 45) {
                // With feldnr <= 0, mode 1 returns after field 1 and leaves the rest untouched.
                if (local_mode == 1)
                    return (old_value16[i]);
                maske16.display(i, old_value16[i]);
            }
        }
        return null;
    }



    /**
     * Opens mask 20 under internal number 7. The step order is: register sync, reset navigation
     * state, run the pre-open macro, then build, fill and start the mask. The macro may end the
     * program or jump elsewhere, and in either case no mask is built.
     */
    private void __maske20(EbusSyncObject sync, int blocking, int access, int mask_x) {
        int exit_macro = 0;
        boolean sync_wait = true;
        int lfdnr = 1;

        // Without a sync object, the defaults apply: exit macro 0, and waiting enabled.
        if (sync != null)
            exit_macro = sync.exitmacro;
        if (sync != null)
            sync_wait = sync.wait;
        synchronized (mask_sync) {
            // The pre-increment gives this opening a new id. The same id is later passed to
            // __notify and to the EbusMask, so they refer to this entry.
            mask_sync.add(new EbusMaskSync(20, sync, ++sync_counter, access));
        }
        aktuelleEbusMask = 7;
        aktuelleMaske = 7;
        // These are cleared before the macro runs, so any value found after it was set by the
        // macro itself.
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        //Weisst Variablenwerten vor dem Oeffnen der Maske zu
        __macros(65, 0);
        // An ended program still gets a notify for this sync id, so a waiting caller is released.
        // It then returns whatever the blocking mode is.
        if (endprog)
            __notify(7, sync_counter, 1, access);
        if (endprog && blocking == 1)
            return;
        if (endprog)
            return;
        // The macro requested a jump to a different mask, so this one is not opened.
        if (gotoMaske == 1 && masknr != 7)
            return;
        // Only access 0 starts mask access; other access modes skip this step.
        if (access == 0) { // Maskenzugriff
            ebusmain.startMaskenZugriff();
        }
        maske20 = new EbusMask(
                    20, 7, 0, this,
                    ebus, unterprogNr, lfdnr, 17, 77, ebus.wy, ebus.wx, ebus.getString("@ebusicon,Look and Feel"), blocking, sync_counter, access, ebus.eb_box_font, ebus.eb_box_style,
                    exit_macro, sync_wait, 0, 0, 66, 0, null, mask_x, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode
                );
        maske20.addBox("0201110068S20NN1N0100L-01-01-01", ebus.getString("Look and Feel"), 0);
        maske20.addBox("1301115068S20NN1N0100L-01-01-01", ebus.getString("Icons"), 0);
        // The value passed in is h_108. Field 1's stored value, set by __setValue20 and displayed
        // by __display20, is h_107.
        maske20.add(false, 'L', 3, 12, 8, 55, 55, "JAJN", h_108, "LOOK_AND_FEEL$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "LN08N00000N00NN               J", "", 0, 0, 0, 0, 107, -1);
        maske20.add(false, 'C', 14, 12, 0, 1, 1, "JAJN", ebus.getString("flache Icons"), "FLACHE_ICONS$", "&", "", "", "", 0, 50, 0, 0, 109, -1);
        maske20.add(false, 'C', 15, 12, 0, 1, 1, "JAJN", ebus.getString("Icons grau anzeigen"), "GRAY_ICONS$", "&", "", "", "", 0, 0, 0, 0, 110, -1);
        maske20.add(false, 'T', 15, 33, 1, 16, 16, "N  N", h_111, "TEXT_TOOLTIP_ANZEIG$", "&&&&&&&&&&&&&&&&", "", "01016000               RNNNNNNNNN0160", "", 0, 0, 0, 0, 111, -1);
        maske20.add(false, 'N', 15, 50, 1, 4, 4, "J  N", "", "TOOLTIP_ZEIT", "$$$#", "", "N", "", 0, 0, 0, 0, 112, -1);
        maske20.add(15, 55, 0, ebus.getString("Millisekunden"));

        // The fields are filled once with mode 0 (full display) before the mask starts. This also
        // seeds old_value20, which later mode 2 calls rely on.
        __display20(-1, 0);
        ebus.startMaske(lfdnr, maske20, fieldnr);
    }


    private String h_107 = "";
    private String h_108 = "";
    private String h_109 = "";
    private String h_110 = "";
    private String h_111 = "";
    private double h_112;

    /**
     * Stores user input for one field of mask 20 and records it as the last displayed value. An
     * unknown field number is ignored. Field numbers follow display order: 1 to 5 are the
     * look-and-feel list, the two checkboxes, the tooltip text and the time.
     */
    private void __setValue20(int nextfield, String p1) {
        switch (nextfield) {
        case 1:
            h_107 = p1;
            old_value20[nextfield] = h_107;
            return;
        case 2:
            h_109 = p1;
            old_value20[nextfield] = h_109;
            return;
        case 3:
            h_110 = p1;
            old_value20[nextfield] = h_110;
            return;
        case 4:
            // The value goes through __dalpha with 16, the width of the tooltip text field.
            h_111 = ebusmain.__dalpha(p1, 16);
            old_value20[nextfield] = h_111;
            return;
        case 5:
            // The numeric field is parsed with __atodVal and stored boxed, because mode 2 in
            // __display20 casts this slot to Double.
            h_112 = ebus.__atodVal(p1);
            old_value20[nextfield] = new Double(h_112);
            return;
        }
    }



    /**
     * Same contract as __display16, for fields 1..5 of mask 20. Fields 1 to 4 are Strings and
     * field 5 is a Double.
     */
    private Object __display20(int feldnr, int local_mode) {
        int i, first, last;
        if (maske20 == null)
            return null;
        if (feldnr <= 0) {
            first = 1;
            last = 5;
            ebusmain.displayAll = 0;
        } else {
            last = feldnr;
            first = feldnr;
        }
        for (i = first; i <= last; i++) {
            switch (i) {
            case 1:
                if (local_mode == 2 && ((String) old_value20[i]).equals(h_107))
                    continue;
                old_value20[i] = h_107;
                break;
            case 2:
                if (local_mode == 2 && ((String) old_value20[i]).equals(h_109))
                    continue;
                old_value20[i] = h_109;
                break;
            case 3:
                if (local_mode == 2 && ((String) old_value20[i]).equals(h_110))
                    continue;
                old_value20[i] = h_110;
                break;
            case 4:
                if (local_mode == 2 && ((String) old_value20[i]).equals(h_111))
                    continue;
                old_value20[i] = h_111;
                break;
            case 5:
                if (local_mode == 2 && ((Double) old_value20[i]).doubleValue() == h_112)
                    continue;
                old_value20[i] = new Double(h_112);
                break;
            default:
                maske20.display(i, "");
                return null;
            }
            if (i > 0 && i < 6) {
                if (local_mode == 1)
                    return (old_value20[i]);
                maske20.display(i, old_value20[i]);
            }
        }
        return null;
    }


    /**
     * Opens mask 25 under internal number 8, with pre-open macro 67. Apart from that it follows
     * the same sequence as __maske20.
     */
    private void __maske25(EbusSyncObject sync, int blocking, int access, int mask_x) {
        int exit_macro = 0;
        boolean sync_wait = true;
        int lfdnr = 1;

        if (sync != null)
            exit_macro = sync.exitmacro;
        if (sync != null)
            sync_wait = sync.wait;
        // This uses the same shared counter and lock as the other masks, so ids stay unique across
        // all mask types.
        synchronized (mask_sync) {
            mask_sync.add(new EbusMaskSync(25, sync, ++sync_counter, access));
        }
        aktuelleEbusMask = 8;
        aktuelleMaske = 8;
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        //Weisst Variablenwerten vor dem Oeffnen der Maske zu
        __macros(67, 0);
        if (endprog)
            __notify(8, sync_counter, 1, access);
        if (endprog && blocking == 1)
            return;
        if (endprog)
            return;
        // This returns when the macro redirected to a mask other than 8.
        if (gotoMaske == 1 && masknr != 8)
            return;
        if (access == 0) { // Maskenzugriff
            ebusmain.startMaskenZugriff();
        }
        maske25 = new EbusMask(
                    25, 8, 0, this,
                    ebus, unterprogNr, lfdnr, 17, 77, ebus.wy, ebus.wx, ebus.getString("@ebuslog.gif,Log-Datei"), blocking, sync_counter, access, ebus.eb_box_font, ebus.eb_box_style,
                    exit_macro, sync_wait, 0, 0, 66, 0, null, mask_x, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode
                );
        maske25.add(false, 'A', 2, 22, 1, 24, 24, "NAJN", h_113, "LOG_DATEI$", "&&&&&&&&&&&&&&&&&&&&&&&&", "", "024", "", 0, 0, 0, 0, 113, -1);
        // Field 2 is a button labelled from m025_002. It carries no input value, so __setValue25
        // has no case for it.
        maske25.add(false, 'B', 2, 50, 0, 21, 0, "JAJN", ebus.getString(m025_002), "m025_002", "&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_02;;;;J;J;L;A;;", "", 51, 52, 0, 0, 0, -1);
        maske25.add(false, 'E', 4, 3, 13, 72, 72, "JAJN", h_114, "LOG_DATEI_INHALT$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "0000013JJNJNNNJLN00NN               JN", "", 53, 0, 0, 0, 114, -1);
        maske25.add(2, 3, 18, ebus.getString("Name der Log-Datei"));

        // Seeds old_value25 through a full mode 0 display before the mask starts.
        __display25(-1, 0);
        ebus.startMaske(lfdnr, maske25, fieldnr);
    }


    private String h_113 = "";
    private String h_114 = "";

    /**
     * Stores input for mask 25. Field 1 is passed through __dalpha with 24, the log file name
     * width, and field 3 is stored as given. Other numbers are ignored.
     */
    private void __setValue25(int nextfield, String p1) {
        switch (nextfield) {
        case 1:
            h_113 = ebusmain.__dalpha(p1, 24);
            old_value25[nextfield] = h_113;
            return;
        case 3:
            h_114 = p1;
            old_value25[nextfield] = h_114;
            return;
        }
    }

    /**
     * Same contract as __display16, for fields 1..3 of mask 25, all Strings.
     */
    private Object __display25(int feldnr, int local_mode) {
        int i, first, last;
        if (maske25 == null)
            return null;
        if (feldnr <= 0) {
            first = 1;
            last = 3;
            ebusmain.displayAll = 0;
        } else {
            last = feldnr;
            first = feldnr;
        }
        for (i = first; i <= last; i++) {
            switch (i) {
            case 1:
                if (local_mode == 2 && ((String) old_value25[i]).equals(h_113))
                    continue;
                // __dalpha is applied again here, so a value written to h_113 directly (not
                // through __setValue25) is also brought to 24 before display.
                h_113 = ebusmain.__dalpha(h_113, 24);
                old_value25[i] = h_113;
                break;
            case 2:
                if (local_mode == 2 && ((String) old_value25[i]).equals(m025_002))
                    continue;
                old_value25[i] = m025_002;
                break;
            case 3:
                if (local_mode == 2 && ((String) old_value25[i]).equals(h_114))
                    continue;
                old_value25[i] = h_114;
                break;
            default:
                maske25.display(i, "");
                return null;
            }
            if (i > 0 && i < 4) {
                if (local_mode == 1)
                    return (old_value25[i]);
                maske25.display(i, old_value25[i]);
            }
        }
        return null;
    }

    /**
     * The sync entry is registered before macro 65 runs. That way, if the macro ends the program,
     * __notify can still find the entry by its id and wake the waiting caller with return code 1.
     */
    private void __maske30(EbusSyncObject object, int ebus_menue_nr, int tab_nr, int tab_usr){
        int helpcontext = 0;
        boolean syncwait = true;
        if (object != null) helpcontext = object.exitmacro;
        if (object != null) syncwait = object.wait;
        int cur_win = 1;
        synchronized (mask_sync) {
            // The pre-increment gives every opened mask a distinct id. The same id goes to
            // EbusMask so that later notifications match this entry.
            mask_sync.add(new EbusMaskSync(30, object, (int) (++sync_counter), tab_nr));
        }//synchronized
        // 9 is the menu number of mask 30, as used by __masken and __dform, not the mask number.
        aktuelleEbusMask = 9;
        aktuelleMaske = 9;
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        __macros(65, 0);
        // Wakes the caller before returning, so a caller waiting on this mask is not left blocked
        // when the macro ends the program.
        if (endprog) this.__notify(9, (int) sync_counter, 1, tab_nr);
        if ((endprog) && (ebus_menue_nr == 1)) {
            return;
        }
        if (endprog) {
			return;
        }
        // gotoMaske 1 with another mask number means the macro asked for a different mask, so this
        // one is not built.
        if ((gotoMaske == 1) && (masknr != 9)) {
            return;
        }
        // tab_nr 0 means the mask is not inside a tab control. Only then is mask access started
        // here.
        if (tab_nr == 0) ebusmain.startMaskenZugriff();
        maske30 = new EbusMask(30, 9, 0, this, ebus, unterprogNr, cur_win, 17, 77, ebus.wy, ebus.wx, ebus.getString("@ebusswitch.gif,Einstellungen"), ebus_menue_nr, (int) sync_counter, tab_nr, ebus.eb_box_font, ebus.eb_box_style, helpcontext, syncwait, 0, 0, 68, 0, null, tab_usr, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode);
        maske30.addBox("0300905068S20NN1N0100L-01-01-01", ebus.getString("Sprache"), 0);
        maske30.addBox("0900914068S20NN1N0100L-01-01-01", ebus.getString("Einstellungen"), 0);
        maske30.add(false, 'M', 4.0, 19.0, 1.0, 21.0, 21, "JAJN", h_116, "SPRACHE$", "&&&&&&&&&&&&&&&&&&&&&", "", "ON10N00000N00NN               N", "", 0, 54, 0, 0, 115, -1);
        maske30.add(false, 'M', 4.0, 48.0, 1.0, 19.0, 19, "JAJN", h_118, "LAND$", "&&&&&&&&&&&&&&&&&&&", "", "ON10N00000N00NN               N", "", 0, 55, 0, 0, 117, -1);
        maske30.add(false, 'C', 10.0, 11.0, 0.0, 1.0, 1, "JAJN", ebus.getString("Maske im Mainwindow zentriert anzeigen"), "MASKE_CENTER$", "&", "", "", "", 0, 0, 0, 0, 119, -1);
        maske30.add(false, 'C', 11.0, 11.0, 0.0, 1.0, 1, "JAJN", ebus.getString("Auswahleinstellungen (Select) speichern"), "SAVE_SELECT$", "&", "", "", "", 0, 0, 0, 0, 120, -1);
        maske30.add(false, 'B', 13.0, 11.0, 1.1, 50.0, 0, "JAJN", ebus.getString(m030_005), "m030_005", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "EBUS_TYPE_03;1.1;;;J;J;L;A;;", "", 0, 56, 0, 0, 0, -1);
        maske30.add((double) 4, (double) 11, (double) 7, ebus.getString("Sprache"));
        maske30.add((double) 4, (double) 43, (double) 4, ebus.getString("Land"));
        // Shows fields 1 to 5 and resets displayAll before the mask takes input.
        __display30(-1, 0);
        ebus.startMaske(cur_win, maske30, fieldnr);
    }

    //set value
    private void __setValue30(int feldnr,String value){
        // Only fields 1 to 4 can be set. Field 5 and other numbers are ignored. The cached copy is
        // updated too, so a later changed-only display skips the field.
        switch(feldnr){
            case 1:
                h_115 = value;
                old_value30[feldnr] = value;
                break;
            case 2:
                h_117 = value;
                old_value30[feldnr] = value;
                break;
            case 3:
                h_119 = value;
                old_value30[feldnr] = value;
                break;
            case 4:
                h_120 = value;
                old_value30[feldnr] = value;
                break;
        }//switch
    }

    //display single field
    private Object __display30(int feldnr,int set){
        // set 0 displays, set 1 returns the field's value without displaying it, and set 2
        // displays only fields whose value differs from the cache. feldnr 0 or below means all
        // fields 1 to 5. For example, __display30(3,1) returns h_119.
        if (maske30 == null) return null;
        int feldmax = 5;
        int feldmin = 1;
        if (feldnr > 0){
            feldmax = feldnr;
            feldmin = feldnr;
        }else{
            ebusmain.displayAll = 0;
        }
        for(feldnr = feldmin; feldnr <= feldmax; ++feldnr){
            switch(feldnr){
                case 1:
                   // With set 2, the field needs a cached value from an earlier display or set,
                   // because equals is called on the cached entry.
                   if ((set == 2) && (((String)(old_value30[feldnr])).equals(h_115))) continue;
                   old_value30[feldnr] = h_115;
                   break;
                case 2:
                   if ((set == 2) && (((String)(old_value30[feldnr])).equals(h_117))) continue;
                   old_value30[feldnr] = h_117;
                   break;
                case 3:
                   if ((set == 2) && (((String)(old_value30[feldnr])).equals(h_119))) continue;
                   old_value30[feldnr] = h_119;
                   break;
                case 4:
                   if ((set == 2) && (((String)(old_value30[feldnr])).equals(h_120))) continue;
                   old_value30[feldnr] = h_120;
                   break;
                case 5:
                   if ((set == 2) && (((String)(old_value30[feldnr])).equals(m030_005))) continue;
                   old_value30[feldnr] = m030_005;
                   break;
                // Reached only for a single field number above 5. That field is cleared and
                // nothing else is shown.
                default:
                    //set empty
                   this.maske30.display(feldnr,"");
                   return null;
            }//switch
            if ((feldnr > 0) && (feldnr < 6)){
               // With set 1 the loop stops at the first field, so an all-fields call returns field
               // 1's value.
               if (set == 1) return old_value30[feldnr];
               this.maske30.display(feldnr,old_value30[feldnr]);
            }
        }//for
        return null;
    }

    /**
     * A pending gotoMaske first wakes every waiter not waiting on a menu, with code -1. gotoMaske
     * is restored afterwards because the mask methods reset it to 0.
     */
    public void __masken(int ebus_menue_nr,EbusSyncObject object,int cur_win,int tab_nr,int tab_usr){
       int save_gotoMaske = this.gotoMaske;
       if (this.gotoMaske != 0){
           __notifyAll();
       }
       try{
        switch(ebus_menue_nr){
            case 1: __maske1(object,cur_win,tab_nr,tab_usr);break;
            case 2: __maske5(object,cur_win,tab_nr,tab_usr);break;
            case 3: __maske10(object,cur_win,tab_nr,tab_usr);break;
            case 4: __maske11(object,cur_win,tab_nr,tab_usr);break;
            case 5: __maske15(object,cur_win,tab_nr,tab_usr);break;
            case 6: __maske16(object,cur_win,tab_nr,tab_usr);break;
            case 7: __maske20(object,cur_win,tab_nr,tab_usr);break;
            case 8: __maske25(object,cur_win,tab_nr,tab_usr);break;
            case 9: __maske30(object,cur_win,tab_nr,tab_usr);break;
        }//switch
        }catch(Exception e){
            ebus.exception(e);
        }
        gotoMaske = save_gotoMaske;
    }

    public void __setAktMask(int aktMask,int aktEbusMask){
        aktuelleMaske = aktMask;
        aktuelleEbusMask = aktEbusMask;
    }

    public void __displayAll(int r_displayAll){
        __display(aktuelleMaske,r_displayAll,0);
    }

    /**
     * Repaints the current mask by menu number, then redisplays all its fields.
     */
    private void __dform(){
            switch (aktuelleMaske){
                case 1:maske1.repaint();break;
                case 2:maske5.repaint();break;
                case 3:maske10.repaint();break;
                case 4:maske11.repaint();break;
                case 5:maske15.repaint();break;
                case 6:maske16.repaint();break;
                case 7:maske20.repaint();break;
                case 8:maske25.repaint();break;
                case 9:maske30.repaint();break;
            }
            __displayAll(0);
        }

    //notify all
    public void __notifyAll(){
        // Every waiter not flagged menue_wait gets return code -1 and is then dropped from the
        // list. Flagged entries stay for their own notification.
        synchronized(this.mask_sync){
            for(int i = 0; i < this.mask_sync.size(); ++i){
                EbusMaskSync mask_sync = (EbusMaskSync) this.mask_sync.elementAt(i);
                if (mask_sync.object != null){
                    if (mask_sync.menue_wait) continue;
                    synchronized(mask_sync.object){
                        mask_sync.object.returnCode = -1;
                        mask_sync.object.notify();
                    }
                }
            }
            //remove all entries not waiting for a menu
            for(int i = 0; i < this.mask_sync.size(); ){
                EbusMaskSync mask_sync = (EbusMaskSync) this.mask_sync.elementAt(i);
                if (mask_sync.menue_wait) {++i;continue;}
                this.mask_sync.removeElementAt(i);
            }
        }
    }

    //notify for mask sync
    public void __notify(int masknr,int id_no,int returnCode,int tab_nr){

        // Only the first entry matching both mask number and id is woken and removed. With a
        // nonzero tab_nr, every remaining entry of that tab control also gets the same return code
        // and is removed. With tab_nr 0, only the match is woken.
        synchronized(this.mask_sync){
            for(int i = 0; i < this.mask_sync.size(); ++i){
                EbusMaskSync mask_sync = (EbusMaskSync) this.mask_sync.elementAt(i);
                if ((mask_sync.masknr == masknr) && (mask_sync.id == id_no) && (mask_sync.menue_wait == false)){
                    if (mask_sync.object != null){
                        synchronized(mask_sync.object){
                            mask_sync.object.returnCode = returnCode;
                            mask_sync.object.notify();
                        }

                    }
                    this.mask_sync.removeElementAt(i);
                    //notify maske for that tab_nr
                    for(int j = 0; j < this.mask_sync.size(); ){
                        EbusMaskSync mask_sync1 = (EbusMaskSync) this.mask_sync.elementAt(j);
                        if ((tab_nr != 0) && (tab_nr == mask_sync1.tabcontrolNr)){
                            if (mask_sync1.object != null){
                                synchronized(mask_sync1.object){
                                    mask_sync1.object.returnCode = returnCode;
                                    mask_sync1.object.notify();
                                }
                            }
                            this.mask_sync.removeElementAt(j);
                            continue;
                        }
                        ++j;
                    }
                    break;
                }
            }
        }

    }

    //display fields mask (1-9)
    public Object __display(int ebus_menue_nr,int cur_win,int tab_nr){
         // The second and third arguments reach the mask's display method as field number and
         // display mode. For example, __display(2,1,0) shows field 1 of menu 2.
         switch(ebus_menue_nr){
             case 1: return __display1(cur_win,tab_nr);
             case 2: return __display5(cur_win,tab_nr);
             case 3: return __display10(cur_win,tab_nr);
             case 4: return __display11(cur_win,tab_nr);
             case 5: return __display15(cur_win,tab_nr);
             case 6: return __display16(cur_win,tab_nr);
             case 7: return __display20(cur_win,tab_nr);
             case 8: return __display25(cur_win,tab_nr);
             case 9: return __display30(cur_win,tab_nr);
        }//switch
        return null;
    }

     private void __display_changed(){
         // Mode 2 redisplays only the fields of the current mask that changed since their last
         // display.
         switch(aktuelleMaske){
             case 1: __display1(0,2);break;
             case 2: __display5(0,2);break;
             case 3: __display10(0,2);break;
             case 4: __display11(0,2);break;
             case 5: __display15(0,2);break;
             case 6: __display16(0,2);break;
             case 7: __display20(0,2);break;
             case 8: __display25(0,2);break;
             case 9: __display30(0,2);break;
        }//switch
     }

    /**
     * Keyed by mask number (1, 5, 10, up to 30), unlike __masken and __display, which take the
     * menu number 1 to 9.
     */
    public void __setValue(int ebus_menue_nr,int feldnr,String value){
         switch(ebus_menue_nr){
             case 1: __setValue1(feldnr,value);break;
             case 5: __setValue5(feldnr,value);break;
             case 10: __setValue10(feldnr,value);break;
             case 11: __setValue11(feldnr,value);break;
             case 15: __setValue15(feldnr,value);break;
             case 16: __setValue16(feldnr,value);break;
             case 20: __setValue20(feldnr,value);break;
             case 25: __setValue25(feldnr,value);break;
             case 30: __setValue30(feldnr,value);break;
        }//switch
    }

    /**
     * Opens a mask and blocks until a notification sets the return code. 1 means the program ended
     * in the mask and -1 comes from __notifyAll. The current mask, displayAll, e_fenr and mnr are
     * saved first because the opened mask changes them.
     */
    private int callMaske(boolean syncwait,int ebus_menue_nr,int helpcontext,int tab_nr){
       EbusSyncObject object = new EbusSyncObject(helpcontext,syncwait);
       int save_aktuelleMaske = aktuelleMaske;
       int save_aktuelleEbusMask  = aktuelleEbusMask ;
       int save_displayAll = ebusmain.displayAll;
       int save_e_fenr = ebusmain.e_fenr;
       int save_mnr = ebusmain.mnr;
       ebusmain.displayAll = 0;
       fieldnr = 0;
       absolute_fieldnr = -1;
       try{
           // The sync object's lock is held while the mask opens, so a notification from another
           // thread cannot run until wait releases it.
           synchronized(object){
               __masken(ebus_menue_nr,object,0,0,tab_nr);
               // Without waiting, the result is always 1 and the saved state is not restored.
               if (!syncwait) return 1;
               object.wait();
           }
           // Saved state is restored only after the wait returns normally.
           aktuelleMaske = save_aktuelleMaske;
           aktuelleEbusMask  = save_aktuelleEbusMask ;
           ebusmain.displayAll = save_displayAll;
           ebusmain.e_fenr = save_e_fenr;
           ebusmain.mnr = save_mnr;
       }catch(Exception e){
           ebus.exception(e);
       }
       return object.returnCode;
   }
    private String h_115 = "";
    private String h_116 = "";
    private String h_117 = "";
    private String h_118 = "";
    private String h_119 = "";
    private String h_120 = "";
    private long h_121;
    private double h_122;
    private double h_123;
    private long h_124;
    private String h_125 = "";
    private long h_126;
    private String h_127 = "";
    private long h_128;
    private long h_129;

    private int __mac1(int arg) {
    // open the tab control only once, then restore the layout settings
        int tmp1;
        double tmpDouble = 0;

        String tmpString = "";

        int tmp2 = 0;

        // h_121 set to 1 marks the tab control as opened, so later calls return 1 at once.
        if (h_121 == 1) {
            gotoMaske = 0;
            if (gotoMaske == 0) return 1;
        }
        h_121 = 1;
        // Header size and push depth are saved and restored around __tabcon, so these settings
        // apply only to this tab control. h_123 is a double and is cast back to int on restore.
        h_122 = ebusmain.eb_tabcon_headersize;
        ebusmain.eb_tabcon_headersize = 1.5;
        h_123 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 2;
        ebusmain.eb_tabcon_bitmapmode = 1;
        h_124 = ebus.__tabcon(aktuelleMaske,unterprogNr,this,1,0,-1,0, 3.0, 2.0, 17.0, 77.0, -1,"2;3;5;7;9;8");
        // A nonzero result is an error code, shown by macro 69 with the code appended to the text.
        if (!(h_124 == 0)) {
            h_125 = new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, h_124)).toString();
            if (__macros(69,arg) == -1) return -1;
        }

        ebusmain.eb_tabcon_headersize = h_122;
        ebusmain.eb_push_depth = (int)h_123;

// After the tab control returns, the program always ends and -1 is returned.
endprog  = true;
if(endprog) return -1;
        return 1;
    }

    private int __mac69(int arg) {
    // show the error message box
        int tmp1 = 0;
        int tmp2 = 0;
        int tmp3;

            ebusmain.wy = 0;
            ebusmain.wx = 0;
            // The offset is removed again on the next line, so h_124 holds the message box result.
            // For example, a result of 1 gives tmp3 1000 and h_124 1. Only a result of -999 makes
            // tmp3 0 and requests mask -1.
            tmp3 = 999 + ebusmain.__mesbox(this,1,0,unterprogNr,"", h_125, ebus.getString("&OK"),"1",";",ebus.getString("ebusstop.gif"),0,1,2,1.0,1.5,10,5,5,1,0,0,0,-1,-1,-1);
            h_124 = tmp3 - 999;
            if (tmp3 == 0) {
                gotoMaske = 1;
                masknr = -1;
                return -1;
            }

        int tmp4 = 0;
        return 1;
    }

    private int __mac2(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_126 = 1;
            // Pushes the escape key back into the input for this program.
            ebusmain.__ungetchar(arg , this ,ebusmain.e_esc, 0);
        return 1;
    }

    private int __mac3(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            ebusmain.__ungetchar(arg , this ,ebusmain.e_esc, 0);
        return 1;
    }

    private int __mac4(int arg) {
    // choose font
        int tmp1 = 0;
        int tmp2 = 0;
        EbusChooseFontRetcode retcode;

            h_127 = "";
            // The size is truncated to an int. A nonzero dialog result replaces name, style and
            // size, and otherwise the old name is kept.
            h_128 = (int)h_6;
            retcode = ebusmain.__choosefont(1,h_1, h_127,(int)h_128);
            h_129 = retcode.returnCode;
            if (!(retcode.returnCode == 0)) {
                h_1 = retcode.fontname;
                h_127 = retcode.fontstyle;
                h_128 = retcode.fontsize;
            }
            __display(2,1, 0);
        return 1;
    }

    private int __mac5(int arg) {
    // choose font
        int tmp1 = 0;
        int tmp2 = 0;
        EbusChooseFontRetcode retcode;

            h_127 = "";
            h_128 = (int)h_6;
            retcode = ebusmain.__choosefont(1,h_4, h_127,(int)h_128);
            h_129 = retcode.returnCode;
            if (!(retcode.returnCode == 0)) {
                h_4 = retcode.fontname;
                h_127 = retcode.fontstyle;
                h_128 = retcode.fontsize;
            }
            __display(2,4, 0);
        return 1;
    }

    private int __mac6(int arg) {
    // choose font with bold and italic flags
        int tmp1 = 0;
        int tmp2 = 0;
        EbusChooseFontRetcode retcode;

            h_127 = "";
            // The style string is built from the bold and italic check flags, so the dialog opens
            // with the current style.
            if (ebusmain.__vgl(h_20,1, ebusmain.__chr(ebusmain.eb_check_y))) h_127 = new StringBuffer().append(h_127).append(ebus.getString("fett")).toString();
            if (ebusmain.__vgl(h_21,1, ebusmain.__chr(ebusmain.eb_check_y))) h_127 = new StringBuffer().append(h_127).append(ebus.getString("kursiv")).toString();
            h_128 = (int)h_10;
            retcode = ebusmain.__choosefont(1,h_8, h_127,(int)h_128);
            h_129 = retcode.returnCode;
            if (!(retcode.returnCode == 0)) {
                h_8 = retcode.fontname;
                h_127 = retcode.fontstyle;
                h_128 = retcode.fontsize;
            }
            // Runs even when the dialog is cancelled. h_128 was taken from h_10 as an int, so a
            // size of 12.5 becomes 12.0.
            h_10 = h_128;
            // The flags are derived again from the returned style text. A cancelled dialog keeps
            // the style built above, so the flags keep their values.
            if (ebusmain.__inst(1,h_127, ebus.getString("fett")) >  0) h_20 = ebusmain.__chr(ebusmain.eb_check_y); else h_20 = ebusmain.__chr(ebusmain.eb_check_n);
            if (ebusmain.__inst(1,h_127, ebus.getString("kursiv")) >  0) h_21 = ebusmain.__chr(ebusmain.eb_check_y); else h_21 = ebusmain.__chr(ebusmain.eb_check_n);
            __displayAll(0);
        return 1;
    }

    private int __mac7(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            // Macros 7 to 23 each store one option code in h_22, h_23 or h_29 and then redisplay
            // the current mask.
            h_22 = ebus.getString("S");
            __displayAll(0);
        return 1;
    }

    private int __mac8(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_22 = ebus.getString("A");
            __displayAll(0);
        return 1;
    }

    private int __mac9(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_22 = "1";
            __displayAll(0);
        return 1;
    }

    private int __mac10(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_22 = "2";
            __displayAll(0);
        return 1;
    }

    private int __mac11(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_22 = "3";
            __displayAll(0);
        return 1;
    }

    private int __mac12(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_22 = "4";
            __displayAll(0);
        return 1;
    }

    private int __mac13(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_22 = "5";
            __displayAll(0);
        return 1;
    }

    private int __mac14(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_23 = ebus.getString("S");
            __displayAll(0);
        return 1;
    }

    private int __mac15(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_23 = ebus.getString("A");
            __displayAll(0);
        return 1;
    }

    private int __mac16(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_23 = "1";
            __displayAll(0);
        return 1;
    }

    private int __mac17(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_23 = "2";
            __displayAll(0);
        return 1;
    }

    private int __mac18(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_23 = "3";
            __displayAll(0);
        return 1;
    }

    private int __mac19(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_29 = ebus.getString("S");
            __displayAll(0);
        return 1;
    }

    private int __mac20(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_29 = ebus.getString("A");
            __displayAll(0);
        return 1;
    }

    private int __mac21(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_29 = "1";
            __displayAll(0);
        return 1;
    }

    private int __mac22(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_29 = "2";
            __displayAll(0);
        return 1;
    }

    private int __mac23(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            h_29 = "3";
            __displayAll(0);
        return 1;
    }

    private int __mac24(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            ebusmain.wy = 0;
            ebusmain.wx = 0;
            // Opens menu 4 (mask 11) at the window origin and waits for it. A -1 from that mask is
            // passed on.
            tmp1 = callMaske(true,4,0,-1);
            if (tmp1 == -1) return -1;
        return 1;
    }

    private int __mac25(int arg) {
        int tmp1 = 0;
        int tmp2 = 0;

            endprog = true;
            if (endprog) return -1;
        return 1;
    }
	private double h_130;
	private double h_131;
	private double h_132;
	private double h_133;
	private double h_134;
	private double h_135;
	private double h_136;
	private long h_137;
	private long h_138;
	private long h_139;
	private double h_140;
	private double h_141;
	private double h_142;
	private double h_143;
	private double h_144;
	private double h_145;
	private long h_146;
	private long h_147;
	private long h_148;
	private long h_149;
	private String h_150="";

	// Checks the colour component of the current field against the upper limit of 255
	private int  __mac26(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		while (aktion>=0) {
		switch (aktion){
		case 0:
			// Field numbers map to components in threes: 1-3 are h_41..h_43 with macro 70, 4-6
			// macro 71, 7-9 macro 72, 10-12 macro 73, 13-15 macro 74. Fields 16-21 (h_56..h_61)
			// use macro 28 and 23-28 (h_64..h_69) use macro 29. Any other number, 22 included, is
			// neither checked nor refreshed, and the method returns 1.
			h_130=ebusmain.e_fenr;
			if(h_130==1.0){
				if(h_41>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(70,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==2.0){
				if(h_42>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(70,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==3.0){
				if(h_43>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(70,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==4.0){
				if(h_44>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(71,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==5.0){
				if(h_45>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(71,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==6.0){
				if(h_46>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(71,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==7.0){
				if(h_47>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(72,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==8.0){
				if(h_48>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(72,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==9.0){
				if(h_49>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(72,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==10.0){
				if(h_50>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(73,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==11.0){
				if(h_51>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(73,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==12.0){
				if(h_52>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(73,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==13.0){
				if(h_53>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(74,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==14.0){
				if(h_54>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(74,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==15.0){
				if(h_55>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(74,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==16.0){
				if(h_56>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==17.0){
				if(h_57>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==18.0){
				if(h_58>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==19.0){
				if(h_59>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==20.0){
				if(h_60>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==21.0){
				if(h_61>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==23.0){
				if(h_64>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==24.0){
				if(h_65>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==25.0){
				if(h_66>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==26.0){
				if(h_67>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==27.0){
				if(h_68>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==28.0){
				if(h_69>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			}
			// Every path that is not out of range ends here with 1, so case 1 is reached only
			// through the continue above, never by falling through.
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}

		// value out of range: show the message and stay in the field
		case 1:
			int spare2=0;
			h_125=ebus.getString("Größter zulässiger Wert ist 255.");
			if(__macros(69,setx_pos)==-1){
				return -1;
			}
			// fieldnr is set to -999 and -1 is returned, so the caller stops and the cursor stays
			// on the field with the bad value.
			gotoMaske=1;
			fieldnr=-999;
			if(gotoMaske==1){
				return -1;
			}
		}
		break;
		}
		return 1;
	}

	private int  __mac27(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		// wx and wy are set to zero before form 6 is opened by callMaske.
		ebusmain.wy=0.0;
		ebusmain.wx=0.0;
		if(callMaske(true,6,0,-1)==-1){
			return -1;
		}
		return 1;
	}

	// Redraws the gradient preview only when its colours or direction have changed
	private int  __mac28(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		// h_131..h_136 and h_138 hold what was last drawn; if nothing differs, the redraw is
		// skipped. The direction index is computed from h_62 before the test, because __mac29
		// also writes h_137: it scans the first four ';'-separated entries of h_63 and keeps the
		// zero-based position of the last one __vgl accepts for h_62. A hit on the third entry
		// gives 2; no hit leaves 0.
		h_137=0;
		h_139=1;
		while(h_139<=4){
			if(ebusmain.__vgl(h_62,1, EbusStatic.substr(h_63,";",(int)h_139))){
				h_137=(int) (h_139-1);
			}
			h_139++;
		}
		if(h_56==h_131&&h_57==h_132&&h_58==h_133&&h_59==h_134&&h_60==h_135&&h_61==h_136&&h_137==h_138){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}

		// Caches the values about to be drawn, so that an unchanged call returns early next time.
		h_138=(int)h_137;
		h_134=h_59;
		h_135=h_60;
		h_136=h_61;
		h_131=h_56;
		h_132=h_57;
		h_133=h_58;

		// The colour values are truncated by the int casts, so 254.9 is drawn as 254. This preview
		// sits at 10.0,53.0, next to the one __mac29 draws at 14.0,53.0.
		h_124=ebusmain.__gr_fillrect_gradient(setx_pos,this,10.0,53.0,1.9,5.0,(int)h_56,(int)h_57,(int)h_58,(int)h_59,(int)h_60,(int)h_61,(int)h_137,-1);
		return 1;
	}

	/**
	 * Same as __mac28 but for h_64..h_69 and the direction in h_73. Here the index is computed
	 * before the comparison, so a direction change alone triggers a redraw.
	 */
	private int  __mac29(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_137=0;
		h_139=1;
		while(h_139<=4){
			if(ebusmain.__vgl(h_73,1, EbusStatic.substr(h_63,";",(int)h_139))){
				h_137=(int) (h_139-1);
			}
			h_139++;
		}

		if(h_64==h_140&&h_65==h_141&&h_66==h_142&&h_67==h_143&&h_68==h_144&&h_69==h_145&&h_137==h_146){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}

		// Caches what is drawn below so that an unchanged call returns early.
		h_146=(int)h_137;
		h_143=h_67;
		h_144=h_68;
		h_145=h_69;
		h_140=h_64;
		h_141=h_65;
		h_142=h_66;
		h_124=ebusmain.__gr_fillrect_gradient(setx_pos,this,14.0,53.0,1.9,5.0,(int)h_64,(int)h_65,(int)h_66,(int)h_67,(int)h_68,(int)h_69,(int)h_137,-1);
		return 1;
	}

	/**
	 * Colour picker for h_41..h_43. __mac31 to __mac38 follow the same steps for the other
	 * triples.
	 */
	private int  __mac30(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		// The current values are truncated to whole numbers to seed the picker's initial colour.
		h_147=(int)h_41;
		h_148=(int)h_42;
		h_149=(int)h_43;
		h_150=ebus.getString("Farbe Markierung");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		// The picked colour is taken only when returnCode is non-zero.
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		// A return code of 0 leaves the stored colour untouched and skips the refresh.
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_41=h_147;
		h_42=h_148;
		h_43=h_149;
		// The fields are written back before __displayAll runs, so the form shows the new values.
		// After that, macro 70 refreshes for this group.
		__displayAll(0);
		if(__macros(70,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac31(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_44;
		h_148=(int)h_45;
		h_149=(int)h_46;
		h_150=ebus.getString("Farbe Hervorhebung");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_44=h_147;
		h_45=h_148;
		h_46=h_149;
		__displayAll(0);
		if(__macros(71,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac32(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_47;
		h_148=(int)h_48;
		h_149=(int)h_49;
		h_150=ebus.getString("Farbe Mainwindow");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_47=h_147;
		h_48=h_148;
		h_49=h_149;
		__displayAll(0);
		if(__macros(72,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac33(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_50;
		h_148=(int)h_51;
		h_149=(int)h_52;
		h_150=ebus.getString("Farbe Window");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_50=h_147;
		h_51=h_148;
		h_52=h_149;
		__displayAll(0);
		if(__macros(73,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac34(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_53;
		h_148=(int)h_54;
		h_149=(int)h_55;
		h_150=ebus.getString("Farbe SELECT/SELECTA");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_53=h_147;
		h_54=h_148;
		h_55=h_149;
		__displayAll(0);
		if(__macros(74,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	/**
	 * Picks the colour in h_56..h_58, the first triple passed to the gradient in __mac28. __mac36
	 * uses the same title for the second triple, h_59..h_61.
	 */
	private int  __mac35(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_56;
		h_148=(int)h_57;
		h_149=(int)h_58;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_56=h_147;
		h_57=h_148;
		h_58=h_149;
		__displayAll(0);
		if(__macros(28,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac36(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_59;
		h_148=(int)h_60;
		h_149=(int)h_61;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_59=h_147;
		h_60=h_148;
		h_61=h_149;
		__displayAll(0);
		if(__macros(28,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	/**
	 * Picks the first triple of the gradient drawn by __mac29. __mac38 handles the second triple,
	 * h_67..h_69.
	 */
	private int  __mac37(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_64;
		h_148=(int)h_65;
		h_149=(int)h_66;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_64=h_147;
		h_65=h_148;
		h_66=h_149;
		__displayAll(0);
		if(__macros(29,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac38(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_67;
		h_148=(int)h_68;
		h_149=(int)h_69;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_67=h_147;
		h_68=h_148;
		h_69=h_149;
		__displayAll(0);
		if(__macros(29,setx_pos)==-1){
			return -1;
		}
		return 1;
	}
	private double h_151;
	private double h_152;
	private double h_153;
	private long h_154;
	private String h_155 = "";
	private String[] h_156 = EbusStatic.dimString(301);
	private String[] h_157 = EbusStatic.dimString(302);
	/**
	 * This list is passed with ebusmain.mnr to __get_source_mnr in __mac51.
	 */
	private int[] source_mnr = {0,1,5,10,11,15,16,20,25,30};
    
	// Checks that the colour value of the current field does not exceed 255
	private int __mac39 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		// Each case sets __line before a conditional continue, so continue re-enters the switch at
		// that case. Only a return leaves the loop.
		while (true)
			switch (__line ) {
			case 0:
				// h_130 takes e_fenr and selects which stored value is checked. Numbers outside 1
				// to 30 match no branch and the method returns 1.
				h_130 = ebusmain.e_fenr;
				// Fields come in groups, and each group runs the same macro its colour chooser
				// runs after a pick: 1-3 run 75, 4-6 run 76, 7-9 run 77, 10-12 run 78, 13-15 run
				// 79, 16-21 run 80, 22-27 run 81 and 28-30 run 82.
				if (h_130 == 1)
					{
					// __line is set to 1 before the test, so a value above 255 goes to the error
					// case without running the group macro.
					__line = 1;
					if  (h_77 > 255)
							continue;
					if (__macros(75 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 2)
					{
					__line = 1;
					if  (h_78 > 255)
							continue;
					if (__macros(75 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 3)
					{
					__line = 1;
					if  (h_79 > 255)
							continue;
					if (__macros(75 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 4)
					{
					__line = 1;
					if  (h_80 > 255)
							continue;
					if (__macros(76 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 5)
					{
					__line = 1;
					if  (h_81 > 255)
							continue;
					if (__macros(76 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 6)
					{
					__line = 1;
					if  (h_82 > 255)
							continue;
					if (__macros(76 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 7)
					{
					__line = 1;
					if  (h_83 > 255)
							continue;
					if (__macros(77 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 8)
					{
					__line = 1;
					if  (h_84 > 255)
							continue;
					if (__macros(77 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 9)
					{
					__line = 1;
					if  (h_85 > 255)
							continue;
					if (__macros(77 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 10)
					{
					__line = 1;
					if  (h_86 > 255)
							continue;
					if (__macros(78 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 11)
					{
					__line = 1;
					if  (h_87 > 255)
							continue;
					if (__macros(78 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 12)
					{
					__line = 1;
					if  (h_88 > 255)
							continue;
					if (__macros(78 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 13)
					{
					__line = 1;
					if  (h_89 > 255)
							continue;
					if (__macros(79 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 14)
					{
					__line = 1;
					if  (h_90 > 255)
							continue;
					if (__macros(79 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 15)
					{
					__line = 1;
					if  (h_91 > 255)
							continue;
					if (__macros(79 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 16)
					{
					__line = 1;
					if  (h_92 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 17)
					{
					__line = 1;
					if  (h_93 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 18)
					{
					__line = 1;
					if  (h_94 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 19)
					{
					__line = 1;
					if  (h_95 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 20)
					{
					__line = 1;
					if  (h_96 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 21)
					{
					__line = 1;
					if  (h_97 > 255)
							continue;
					if (__macros(80 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 22)
					{
					__line = 1;
					if  (h_98 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 23)
					{
					__line = 1;
					if  (h_99 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 24)
					{
					__line = 1;
					if  (h_100 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 25)
					{
					__line = 1;
					if  (h_101 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 26)
					{
					__line = 1;
					if  (h_102 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 27)
					{
					__line = 1;
					if  (h_103 > 255)
							continue;
					if (__macros(81 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 28)
					{
					__line = 1;
					if  (h_104 > 255)
							continue;
					if (__macros(82 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 29)
					{
					__line = 1;
					if  (h_105 > 255)
							continue;
					if (__macros(82 ,__startat ) == -1)
						return -1;
					}
				else if (h_130 == 30)
					{
					__line = 1;
					if  (h_106 > 255)
							continue;
					if (__macros(82 ,__startat ) == -1)
						return -1;
					}
				// Reached when the value is in range or the field number is outside 1 to 30. With
				// gotoMaske just set to 0, case 9 returns 1.
				gotoMaske = 0;
				__line = 9;
				continue;
			case 9:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			case 1:
				int flag = 0;
				// In this class macro 69 is always called right after h_125 is set, so h_125 must
				// hold the text before each call.
				h_125 =  ebus.getString("Größter zulässiger Wert ist 255.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				// gotoMaske 1 together with fieldnr -999 makes case 14 return -1. An out-of-range
				// value therefore always ends the macro with -1 after the message.
				gotoMaske = 1 ;
				fieldnr = -999;
				__line = 14;
				continue;
			case 14:
				__line = 10;
				if (gotoMaske != 1)
					continue;
				return -1;
			case 10:
				return 1;
			default:
				return __ret;
			}
		}



	/**
	 * Opens the colour chooser on the triple h_77 to h_79 and stores the pick. __mac41 to __mac49
	 * follow the same flow for their own triple and macro.
	 */
	private int __mac40 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// The cast truncates, so a stored 200.7 is offered to the chooser as 200.
				h_147 = (int)h_77;
				h_148 = (int)h_78;
				h_149 = (int)h_79;
				h_150 =  ebus.getString("Textfarbe Button");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				// Only a non-zero code replaces the scratch triple and leads to case 1.
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				// A code of 0 leaves h_77 to h_79 unchanged, skips __displayAll and macro 75, and
				// returns 1.
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_77 = h_147;
				h_78 = h_148;
				h_79 = h_149;
				// The triple is written back before __displayAll(0), so the redisplay sees the new
				// values.
				__displayAll(0);
				// This is the same macro __mac39 runs for fields 1 to 3.
				if (__macros(75 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac41 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_80;
				h_148 = (int)h_81;
				h_149 = (int)h_82;
				h_150 =  ebus.getString("Textfarbe Checkbox");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_80 = h_147;
				h_81 = h_148;
				h_82 = h_149;
				__displayAll(0);
				if (__macros(76 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac42 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_83;
				h_148 = (int)h_84;
				h_149 = (int)h_85;
				h_150 =  ebus.getString("Textfarbe Radiobutton");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_83 = h_147;
				h_84 = h_148;
				h_85 = h_149;
				__displayAll(0);
				if (__macros(77 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac43 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_86;
				h_148 = (int)h_87;
				h_149 = (int)h_88;
				h_150 =  ebus.getString("Textfarbe Combobox");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_86 = h_147;
				h_87 = h_148;
				h_88 = h_149;
				__displayAll(0);
				if (__macros(78 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac44 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_89;
				h_148 = (int)h_90;
				h_149 = (int)h_91;
				h_150 =  ebus.getString("Textfarbe Listbox");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_89 = h_147;
				h_90 = h_148;
				h_91 = h_149;
				__displayAll(0);
				if (__macros(79 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac45 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_92;
				h_148 = (int)h_93;
				h_149 = (int)h_94;
				h_150 =  ebus.getString("Textfarbe gesperrte Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_92 = h_147;
				h_93 = h_148;
				h_94 = h_149;
				__displayAll(0);
				if (__macros(80 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac46 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// This runs macro 80, the same one __mac45 runs.
				h_147 = (int)h_95;
				h_148 = (int)h_96;
				h_149 = (int)h_97;
				h_150 =  ebus.getString("Hintergrundfarbe gesperrte Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_95 = h_147;
				h_96 = h_148;
				h_97 = h_149;
				__displayAll(0);
				if (__macros(80 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac47 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_98;
				h_148 = (int)h_99;
				h_149 = (int)h_100;
				h_150 =  ebus.getString("Textfarbe Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_98 = h_147;
				h_99 = h_148;
				h_100 = h_149;
				__displayAll(0);
				if (__macros(81 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac48 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// This runs macro 81, the same one __mac47 runs.
				h_147 = (int)h_101;
				h_148 = (int)h_102;
				h_149 = (int)h_103;
				h_150 =  ebus.getString("Hintergrundfarbe Eingabefelder");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_101 = h_147;
				h_102 = h_148;
				h_103 = h_149;
				__displayAll(0);
				if (__macros(81 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac49 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				h_147 = (int)h_104;
				h_148 = (int)h_105;
				h_149 = (int)h_106;
				h_150 =  ebus.getString("Textfarbe Maskentexte");
				EbusChooseColorRetcode _rc = ebusmain.__choosecolor(h_150 ,
				(int)h_147 ,(int)h_148 ,(int)h_149 );
				h_129 = _rc.returnCode;
				if (_rc.returnCode != 0)
					{
					h_147 = _rc.red;
					h_148 = _rc.green;
					h_149 = _rc.blue;
					}
				__line = 1;
				if (!(h_129 == 0))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				h_104 = h_147;
				h_105 = h_148;
				h_106 = h_149;
				__displayAll(0);
				if (__macros(82 ,__startat ) == -1)
					return -1;
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac50 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// h_109 is tested against the eb_check_n character through __vgl mode 1. A match
				// sets h_110 to that character, redisplays mask 7 field 3 and calls
				// enableField(0,3). No match calls enableField(1,3).
				if (ebusmain.__vgl(h_109 ,1 ,ebusmain.__chr(ebusmain.eb_check_n)))
					continue;
				// When maske20 is null the enable state is left alone and the method still returns
				// 1.
				if (maske20 != null)
		            maske20.enableField(1,3);
				return 1;
			case 1:
				h_110 = ebusmain.__chr(ebusmain.eb_check_n);
				__display(7,3,0);
				if (maske20 != null)
		            maske20.enableField(0,3);
				return 1;
			default:
				return __ret;
			}
		}



	// Jumps to mask 8, field 3 when called from source mask 25
	private int __mac51 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// h_154 works as a one-shot flag: only the value 1 triggers. It is cleared before
				// macro 83 runs, so a repeat call returns 1 until it is set to 1 again.
				if (!(h_154 == 1))
					continue;
				h_154 = 0;
				if (__macros(83 ,__startat ) == -1)
					return -1;
				__line = 2;
				// Only the result 25 reaches the jump in case 2. Every other result returns 1.
				if (!(ebusmain.__get_source_mnr(source_mnr ,ebusmain.mnr) != 25))
					continue;
				gotoMaske = 0 ;
				__line = 2;
				if (gotoMaske != 0)
					continue;
				return 1;
			case 2:
				gotoMaske = 1 ;
				masknr = 8;
				fieldnr = 3;
				__line = 5;
				// __masken(8, ...) is skipped when mask 8 is already current. Either way, case 5
				// returns -1 while gotoMaske is still 1.
				if (!(aktuelleEbusMask != masknr))
					continue;
				__line = 5;
				__masken(8,null ,1 ,0 ,-1);
				continue;
			case 5:
				__line = 1;
				if (gotoMaske != 1)
					continue;
				return -1;
			case 1:
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac52 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// h_155 only serves to test what the client returned for the file named in h_113.
				// When __vgl matches it against "", the missing-file message is shown and __kill
				// is never called.
				h_155 = ebusmain.__get_file_from_client(h_113 ,0);
				__line = 1;
				if (!(ebusmain.__vgl(h_155 ,1 ,"")))
					continue;
				h_125 =  ebus.getString("Die Log-Datei existiert nicht.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				gotoMaske = 0 ;
				__line = 2;
				continue;
			case 1:
				ebusmain.__kill(h_113);
				__line = 13;
				// ok1 is read right after __kill. A non-zero value is shown with e_errortext, and
				// the method returns 1 without clearing h_114.
				if (!(ebusmain.ok1 != 0))
					continue;
				h_125 = ebus.getString("Fehler")+ebusmain.__str(1,ebusmain.ok1)+ebus.getString(" beim Löschen der Log-Datei: ")+ebusmain.e_errortext;
				if (__macros(69 ,__startat ) == -1)
					return -1;
				gotoMaske = 0 ;
				__line = 8;
				continue;
			case 8:
				__line = 13;
				if (gotoMaske != 0)
					continue;
				return 1;
			case 13:
				// h_114 is cleared and mask 8 field 3 redisplayed only after ok1 came back 0,
				// before the confirmation message.
				h_114 = "";
				__display(8,3,0);
				h_125 =  ebus.getString("Die Log-Datei wurde gelöscht.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				__line = 18;
				continue;
			case 18:
				return 1;
			case 2:
				__line = 1;
				if (gotoMaske != 0)
					continue;
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac53 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// The column is set to the length of h_114, e.g. 12 for a 12-character text, or 0
				// after __mac52 has cleared it.
				ebusmain.__setcol((int) (long)h_114.length());
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac54 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// Only listbox change codes 3 to 6 act, and only entry 1 of h_156 is compared. A
				// match copies entry 1 of h_157 into h_117 and redisplays mask 9 field 2. __mac55
				// does the reverse, so the two fields follow each other.
				if (!(ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 &&  ebusmain.__vgl(h_115 ,1 ,h_156[1])))
					continue;
				h_117 = h_157[1];
				__display(9,2,0);
				return 1;
			case 1:
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac55 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				__line = 1;
				// This mirrors __mac54. Entry 1 of h_157 in h_117 puts entry 1 of h_156 into
				// h_115, shown in mask 9 field 1.
				if (!(ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 &&  ebusmain.__vgl(h_117 ,1 ,h_157[1])))
					continue;
				h_115 = h_156[1];
				__display(9,1,0);
				return 1;
			case 1:
				return 1;
			default:
				return __ret;
			}
		}



	private int __mac56 (int __startat ) {

		int __ret = 0;
		int __line = 0;
		while (true)
			switch (__line ) {
			case 0:
				// The confirmation is shown after __reset_select with no check of its outcome.
				ebusmain.__reset_select();
				h_125 =  ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht.");
				if (__macros(69 ,__startat ) == -1)
					return -1;
				return 1;
			default:
				return __ret;
			}
		}
    private String h_158 = "";
    private String h_159 = "";
    private String h_160 = "";
    private long h_161;
    private long h_162;
    private String h_163 = "";
    private long h_164;
    private long h_165;
    private long h_166;
    private long h_167;
    private long h_168;
    private long h_169;
    private long h_170;
    private long h_171;
    private long h_172;
    private long h_173;
    private long h_174;
    private long h_175;
    private long h_176;
    private long h_177;
    private long h_178;
    private long h_179;
    private long h_180;
    private long h_181;
    private double h_182;
    private double h_183;
    private String h_184 = "";
    private String h_185 = "";
    private String h_186 = "";
    private double h_187;
    private long h_188;
    private double h_189;
    private double h_190;
    private double h_191;
    private double h_192;
    private double h_193;
    private double h_194;
    private double h_195;
    private double h_196;
    private double h_197;
    private double h_198;
    private double h_199;
    private double h_200;
    private double h_201;
    private double h_202;
    private double h_203;
    private double h_204;
    private double h_205;
    private double h_206;
    /**
     * EbusConfig
     */
    private int __mac57(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        h_74 = ebus.getString("rot");
        h_75 = ebus.getString("grün");
        h_76 = ebus.getString("blau");
        h_111 = ebus.getString("Tooltip-Anzeige nach");
        // Any call to __macros that returns -1 aborts at once, and the -1 is passed on. This
        // pattern holds throughout the class.
        if (__macros(84, ctx) == -1) return -1;
        if (__macros(85, ctx) == -1) return -1;
        h_158 = ebusmain.__get_locale();
        h_159 = EbusStatic.substr(h_158,",",1);
        h_160 = EbusStatic.substr(h_158,",",2);
        // Falls back to the first language entries when multilang_fl is 0 or when both parts of
        // the locale are blank. A locale with only one part blank still goes through the search
        // below.
        if (ebusmain.__isspace(h_159) != 0 && ebusmain.__isspace(h_160) != 0 || ebusmain.multilang_fl == 0) {
            h_115 = h_156[1];
            h_117 = h_157[1];
        }
        else {
            // loop[(h_161)]
            h_139 = 1;
            // Both loops start at index 1, so element 0 of h_156 and h_157 is never read. h_161
            // must stay at most 300 and h_162 at most 301, or the index runs past the arrays.
            // Every entry whose first two characters match replaces the previous one, so the last
            // match wins. With no match, h_115 and h_117 keep their earlier values.
            while (h_139 <= h_161) {
                if(ebusmain.__vgl(h_159, 1, ebusmain.__left(h_156[(int) h_139] , 2))) {
                    h_115 = h_156[(int) h_139];
                }
                ++h_139;
            }
            h_139 = 1;
            // loop[(h_162)]
            while (h_139 <= h_162) {
                if(ebusmain.__vgl(h_160, 1, ebusmain.__left(h_157[(int) h_139] , 2))) {
                    h_117 = h_157[(int) h_139];
                }
                ++h_139;
            }
        }
        h_121 = 0;
        h_2 = ebus.getString("auswählen");
        h_5 = ebus.getString("auswählen");
        h_9 = ebus.getString("auswählen");
        h_112 = ebusmain.eb_tooltip_delay;
        h_163 = ebusmain.__get_current_lookandfeel();
        h_107 = ebusmain.__get_current_lookandfeel();
        h_108 = ebusmain.__get_lookandfeels();
        h_70 = ebus.getString("von");
        h_71 = ebus.getString("nach");
        h_72 = ebus.getString("Richtung");
        // h_63 becomes four entries separated by ';', with no separator at either end. Their order
        // here is the order in which they appear.
        h_63 = ebus.getString("von links oben nach rechts unten");
        h_164 = 1;
        h_63 = h_63 + ";";
        h_164 = 1;
        h_63 = h_63 + ebus.getString("von links nach rechts");
        h_164 = 1;
        h_63 = h_63 + ";";
        h_164 = 1;
        h_63 = h_63 + ebus.getString("von oben nach unten");
        h_164 = 1;
        h_63 = h_63 + ";";
        h_164 = 1;
        h_63 = h_63 + ebus.getString("von rechts oben nach links unten");
        // h_165 and h_166 take the process time just before and after reading LOGFILE.
        h_165 = ebusmain.__get_processtime();
        h_113 = ebusmain.__get_data_string(ebus.getString("LOGFILE"));
        h_166 = ebusmain.__get_processtime();
        h_167 = ebusmain.__get_data(ebus.getString("EBCONFIG_STYLES"));
        h_168 = ebusmain.__get_data(ebus.getString("EBCONFIG_CONTROLS"));
        h_169 = ebusmain.__get_data(ebus.getString("EBCONFIG_COLORS"));
        h_170 = ebusmain.__get_data(ebus.getString("EBCONFIG_ICONS"));
        h_171 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTHEIGHT"));
        h_172 = ebusmain.__get_data(ebus.getString("EBCONFIG_FONTWIDTH"));
        h_173 = ebusmain.__get_data(ebus.getString("EBCONFIG_FIXEDFONTWIDTH"));
        h_174 = ebusmain.__get_data(ebus.getString("EBCONFIG_FIELDFONT"));
        h_175 = ebusmain.__get_data(ebus.getString("EBCONFIG_MENUEFONT"));
        h_176 = ebusmain.__get_data(ebus.getString("EBCONFIG_TEXTFONT"));
        h_177 = ebusmain.__get_data(ebus.getString("EBCONFIG_SELECTFONT"));
        // All four tab flags at 0 means nothing may be configured. The text is stored in h_125
        // before macro 69 runs, and the method then ends with -1.
        if (h_167 == 0 && h_168 == 0 && h_169 == 0 && h_170 == 0) {
            h_125 = ebus.getString("Die Konfigurationsmaske ist gesperrt.");
            if (__macros(69, ctx) == -1) return -1;
            endprog = true;
            if (endprog) return -1;
        }
        h_124 = ebusmain.__activate(unterprogNr, 0, "", 0);
        if (__macros(86, ctx) == -1) return -1;
        // Each flag is copied into h_178..h_181 before __setSwitch changes its switch, so the
        // previous values stay available. Swapping a pair would save the new value instead.
        h_178 = ebusmain.button_fl;
        ebusmain.__setSwitch(ctx, this, 124, 0);
        h_179 = ebusmain.checkfields_fl;
        ebusmain.__setSwitch(ctx, this, 139, 0);
        h_180 = ebusmain.border_fl;
        ebusmain.__setSwitch(ctx, this, 153, 1);
        h_181 = ebusmain.no_fl;
        ebusmain.__setSwitch(ctx, this, 109, 0);
        // Check fields hold the character for eb_check_y when set and for eb_check_n otherwise.
        // The same rule is used for h_110, h_109, h_119 and h_120.
        if (ebusmain.fieldmark_fl == 1) {
            h_32 = ebusmain.__chr(ebusmain.eb_check_y);
        }
        else {
            h_32 = ebusmain.__chr(ebusmain.eb_check_n);
        }
        h_126 = 0;
        h_130 = ebusmain.eb_tabcon;
        // Only exact values 1 to 4 map to "1".."4". Any other value, including 0 or a fraction,
        // falls back to "1".
        if (h_130 == 1) {
            h_31 = "1";
        }
        else if (h_130 == 2) {
            h_31 = "2";
        }
        else if (h_130 == 3) {
            h_31 = "3";
        }
        else if (h_130 == 4) {
            h_31 = "4";
        }
        else {
            h_31 = "1";
        }
        // eb_icon_type 2 checks both h_110 and h_109, and 1 checks only h_109. Any other value
        // leaves both unchecked.
        if (ebusmain.eb_icon_type == 2) {
            h_110 = ebusmain.__chr(ebusmain.eb_check_y);
        }
        else {
            h_110 = ebusmain.__chr(ebusmain.eb_check_n);
        }
        if (ebusmain.eb_icon_type == 1 || ebusmain.eb_icon_type == 2) {
            h_109 = ebusmain.__chr(ebusmain.eb_check_y);
        }
        else {
            h_109 = ebusmain.__chr(ebusmain.eb_check_n);
        }
        if (ebusmain.eb_center == 1) {
            h_119 = ebusmain.__chr(ebusmain.eb_check_y);
        }
        else {
            h_119 = ebusmain.__chr(ebusmain.eb_check_n);
        }
        if (ebusmain.eb_save_select == 1) {
            h_120 = ebusmain.__chr(ebusmain.eb_check_y);
        }
        else {
            h_120 = ebusmain.__chr(ebusmain.eb_check_n);
        }
        //########  Temporrre Konfiguration
        ebusmain.eb_box_style = -1;
        h_182 = ebusmain.eb_box_extent_verti;
        ebusmain.eb_box_extent_verti = 0.4; // Boxenabstand oben/unten
        h_183 = ebusmain.eb_box_extent_hori;
        ebusmain.eb_box_extent_hori = 0.5; // Boxenabstand links/rechts
        h_184 = ebusmain.eb_push_name;
        h_185 = ebusmain.eb_radio_name;
        h_186 = ebusmain.eb_check_name;
        h_187 = ebusmain.eb_displaymode;
        ebusmain.eb_displaymode = 0;
        //############ Ende Temporrre Konfiguration
        if (__macros(87, ctx) == -1) return -1;
        h_188 = ebusmain.eb_hilitemode;
        ebusmain.wy = 0;
        ebusmain.wx = 0;
        if(callMaske(true, 1, 0, -1) == -1) return -1;
        if (__macros(88, ctx) == -1) return -1;
        // h_126 is reset to 0 above and is not changed in this method, so macro 89 runs only if it
        // became 1 while the mask was shown.
        if (h_126 == 1) {
            if (__macros(89, ctx) == -1) return -1;
        }
        // Every path through this method returns -1, including a normal end after the mask closes,
        // so the run always ends here.
        endprog = true;
        if (endprog) return -1;
        return 1;
    }

    /**
     * Restores the button names and disables the locked tabs(58)
     */
    private int __mac58(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        ebusmain.eb_push_name = h_184;
        ebusmain.eb_radio_name = h_185;
        ebusmain.eb_check_name = h_186;
        // Tabs 2, 3, 5 and 7 belong to h_167, h_168, h_169 and h_170. Each tab is disabled only
        // when its flag is 0. h_124 holds the running sum of the results.
        if (h_167 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,2,0);
        }
        if (h_168 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,3,0);
        }
        if (h_169 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,5,0);
        }
        if (h_170 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,7,0);
            int tabStatus = tabSum;
        }
        return 1;
    }

    /**
     * Disables the locked tabs and font fields(59)
     */
    private int __mac59(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_168 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,3,0);
        }
        if (h_169 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,5,0);
        }
        if (h_170 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,7,0);
        }
        if (h_167 == 0) {
            // switch to the first allowed tab
            if (h_168 == 1) {
                h_124 = tabSum += ebusmain.__activateTabcon(2,3,0);
                int tabStatus = tabSum;
                if (tabStatus == 0) {
                    gotoMaske = 1;
                    masknr = -1;
                    return -1;
                }
            }
            else {
                if (h_169 != 0) {
                    h_124 = tabSum += ebusmain.__activateTabcon(2,5,0);
                    // tabStatus is the running sum, including the disable calls above, not just
                    // the result of this switch. A total of 0 sets gotoMaske to 1 and masknr to -1
                    // and returns -1.
                    int tabStatus = tabSum;
                    if (tabStatus == 0) {
                        gotoMaske = 1;
                        masknr = -1;
                        return -1;
                    }
                }
                else {
                    h_124 = tabSum += ebusmain.__activateTabcon(2,7,0);
                    int tabStatus = tabSum;
                    if (tabStatus == 0) {
                        gotoMaske = 1;
                        masknr = -1;
                        return -1;
                    }
                }
            }
        }
        // Every field is set explicitly to enabled (1) or disabled (0), so the result depends only
        // on the flag and not on the field's earlier state. All calls are skipped while maske5 is
        // null.
        if (h_171 == 0) {
            if(maske5 != null) maske5.enableField(0,6); // Standard-Fontheight
        }
        else {
            if(maske5 != null) maske5.enableField(1,6);
        }
        if (h_172 == 0) {
            if(maske5 != null) maske5.enableField(0,7); // Standard-Fontwidth
        }
        else {
            if(maske5 != null) maske5.enableField(1,7);
        }
        if (h_173 == 0) {
            if(maske5 != null) maske5.enableField(0,3); // Feld-Fontwidth
        }
        else {
            if(maske5 != null) maske5.enableField(1,3);
        }
        if (h_174 == 0) {
            if(maske5 != null) maske5.enableField(0,11); // Feld-Fontheight
            if(maske5 != null) maske5.enableField(0,12); // Feld-Fontweight
            if(maske5 != null) maske5.enableField(0,13); // Feld-Fontslant
            if(maske5 != null) maske5.enableField(0,14); // Feld-Fonttyp
        }
        else {
            if(maske5 != null) maske5.enableField(1,11);
            if(maske5 != null) maske5.enableField(1,12);
            if(maske5 != null) maske5.enableField(1,13);
            if(maske5 != null) maske5.enableField(1,14);
        }
        if (h_176 == 0) {
            if(maske5 != null) maske5.enableField(0,15); // Text-Fontheight
            if(maske5 != null) maske5.enableField(0,16); // Text-Fontweight
            if(maske5 != null) maske5.enableField(0,17); // Text-Fontslant
            if(maske5 != null) maske5.enableField(0,18); // Text-Fonttyp
        }
        else {
            if(maske5 != null) maske5.enableField(1,15);
            if(maske5 != null) maske5.enableField(1,16);
            if(maske5 != null) maske5.enableField(1,17);
            if(maske5 != null) maske5.enableField(1,18);
        }
        if (h_177 == 0) {
            if(maske5 != null) maske5.enableField(0,19); // Select-Fontheight
            if(maske5 != null) maske5.enableField(0,20); // Select-Fontweight
            if(maske5 != null) maske5.enableField(0,21); // Select-Fontslant
            if(maske5 != null) maske5.enableField(0,22); // Select-Fonttyp
        }
        else {
            if(maske5 != null) maske5.enableField(1,19);
            if(maske5 != null) maske5.enableField(1,20);
            if(maske5 != null) maske5.enableField(1,21);
            if(maske5 != null) maske5.enableField(1,22);
        }
        // Menu and status line font fields share the single flag h_175.
        if (h_175 == 0) {
            if(maske5 != null) maske5.enableField(0,8);   // Menue-Fontheight
            if(maske5 != null) maske5.enableField(0,10);  // Menue-Fontslant
            if(maske5 != null) maske5.enableField(0,23);  // Statuszeilen-Fontheight
            if(maske5 != null) maske5.enableField(0,24);  // Statuszeilen-Fontweight
            if(maske5 != null) maske5.enableField(0,9);   // Menue-Fontweight
        }
        else {
            if(maske5 != null) maske5.enableField(1,8);
            if(maske5 != null) maske5.enableField(1,10);
            if(maske5 != null) maske5.enableField(1,23);
            if(maske5 != null) maske5.enableField(1,24);
            if(maske5 != null) maske5.enableField(1,9);
        }
        return 1;
    }

    /**
     * Endemaßnahmen(60)
     */
    private int __mac60(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        // The button names are cleared rather than restored, unlike the other closing macros.
        ebusmain.eb_push_name = "";
        ebusmain.eb_radio_name = "";
        ebusmain.eb_check_name = "";
        return 1;
    }

    /**
     * Disables the style tab if locked(61)
     */
    private int __mac61(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_167 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,2,0);
        }
        return 1;
    }

    /**
     * Restores the button names(62)
     */
    private int __mac62(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        ebusmain.eb_push_name = h_184;
        ebusmain.eb_radio_name = h_185;
        ebusmain.eb_check_name = h_186;
        return 1;
    }

    /**
     * Farben lesen(63)
     */
    private int __mac63(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        // The style tab is disabled before the five colour previews are redrawn and macros 28 and
        // 29 run.
        if (h_167 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,2,0);
        }
        if (__macros(70, ctx) == -1) return -1;
        if (__macros(71, ctx) == -1) return -1;
        if (__macros(72, ctx) == -1) return -1;
        if (__macros(73, ctx) == -1) return -1;
        if (__macros(74, ctx) == -1) return -1;
        if (__macros(28, ctx) == -1) return -1;
        if (__macros(29, ctx) == -1) return -1;
        return 1;
    }

    /**
     * Farben lesen(64)
     */
    private int __mac64(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        // Macro 81 runs before 78, 79 and 80, not in numeric order.
        if (__macros(75, ctx) == -1) return -1;
        if (__macros(76, ctx) == -1) return -1;
        if (__macros(77, ctx) == -1) return -1;
        if (__macros(81, ctx) == -1) return -1;
        if (__macros(78, ctx) == -1) return -1;
        if (__macros(79, ctx) == -1) return -1;
        if (__macros(80, ctx) == -1) return -1;
        if (__macros(82, ctx) == -1) return -1;
        return 1;
    }

    /**
     * Endemaßnahmen(65)
     */
    private int __mac65(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        ebusmain.eb_push_name = h_184;
        ebusmain.eb_radio_name = h_185;
        ebusmain.eb_check_name = h_186;
        return 1;
    }

    /**
     * Disables the style tab if locked(66)
     */
    private int __mac66(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_167 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,2,0);
        }
        return 1;
    }

    /**
     * Endemaßnahmen(67)
     */
    private int __mac67(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        ebusmain.eb_push_name = h_184;
        ebusmain.eb_radio_name = h_185;
        ebusmain.eb_check_name = h_186;
        // Besides restoring the button names, this clears h_114 and sets h_154 to 1.
        h_114 = "";
        h_154 = 1;
        return 1;
    }

    /**
     * Disables the style tab and the language fields(68)
     */
    private int __mac68(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_167 == 0) {
            h_124 = tabSum += ebusmain.__activateTabcon(0,2,0);
        }
        // The two language fields of maske30 are only disabled here and never enabled again in
        // this method.
        if (ebusmain.multilang_fl == 0) {
            if(maske30 != null) maske30.enableField(0,1);
            if(maske30 != null) maske30.enableField(0,2);
        }
        return 1;
    }

    /**
     * Redraws the colour preview when h_41..h_43 changed(70)
     */
    private int __mac70(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        // h_189..h_191 start at 0.0, so a first colour of 0,0,0 counts as unchanged and is not
        // drawn until one of its parts changes.
        if (h_41 == h_189 && h_42 == h_190 && h_43 == h_191) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        h_189 = h_41;
        h_190 = h_42;
        h_191 = h_43;
        // The cache is updated before drawing. The (int) casts drop fractions, for example 12.7
        // draws as 12.
        h_124 = ebusmain.__gr_fillrect(ctx, this, 3,53,1,5,(int) h_41,(int) h_42,(int) h_43,-1);
        return 1;
    }

    /**
     * Redraws the colour preview when h_44..h_46 changed(71)
     */
    private int __mac71(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_44 == h_192 && h_45 == h_193 && h_46 == h_194) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        h_192 = h_44;
        h_193 = h_45;
        h_194 = h_46;
        h_124 = ebusmain.__gr_fillrect(ctx, this, 4,53,1,5,(int) h_44,(int) h_45,(int) h_46,-1);
        return 1;
    }

    /**
     * Redraws the colour preview when h_47..h_49 changed(72)
     */
    private int __mac72(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_47 == h_195 && h_48 == h_196 && h_49 == h_197) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        h_195 = h_47;
        h_196 = h_48;
        h_197 = h_49;
        h_124 = ebusmain.__gr_fillrect(ctx, this, 5,53,1,5,(int) h_47,(int) h_48,(int) h_49,-1);
        return 1;
    }

    /**
     * Redraws the colour preview when h_50..h_52 changed(73)
     */
    private int __mac73(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_50 == h_198 && h_51 == h_199 && h_52 == h_200) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        h_198 = h_50;
        h_199 = h_51;
        h_200 = h_52;
        h_124 = ebusmain.__gr_fillrect(ctx, this, 6,53,1,5,(int) h_50,(int) h_51,(int) h_52,-1);
        return 1;
    }

    /**
     * Redraws the colour preview when h_53..h_55 changed(74)
     */
    private int __mac74(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_53 == h_201 && h_54 == h_202 && h_55 == h_203) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        h_201 = h_53;
        h_202 = h_54;
        h_203 = h_55;
        h_124 = ebusmain.__gr_fillrect(ctx, this, 7,53,1,5,(int) h_53,(int) h_54,(int) h_55,-1);
        return 1;
    }

    /**
     * Redraws the text colour preview when h_77..h_79 changed(75)
     */
    private int __mac75(int ctx) {
        int tabSum = 0;
        int unusedInt = 0;
        if (h_77 == h_204 && h_78 == h_205 && h_79 == h_206) {
            gotoMaske = 0;
            if (gotoMaske == 0) {
                return 1;
            }
        }
        h_204 = h_77;
        h_205 = h_78;
        h_206 = h_79;
        // The text colour for element 8 is set only around this one print. Passing -1,-1,-1 right
        // after limits the chosen colour to this sample.
        ebusmain.__textcolor(ctx, this, 8,(int) h_77,(int) h_78,(int) h_79);
        // Print style and font height are set before the cursor is placed and the sample text is
        // printed.
        ebusmain.eb_print_style = 0;
        ebusmain.eb_print_fontheight = 1;
        ebusmain.__gr_cursor(ctx, this, 3,56,-1,-1);
        ebusmain.__pra(ctx, this, -1,-1,"",1,ebus.getString("Text"),";");
        ebusmain.__textcolor(ctx, this, 8,-1,-1,-1);
        return 1;
    }
private double h_207,h_208,h_209,h_210,h_211,h_212,h_213,h_214,h_215,h_216,h_217,h_218,h_219;
private double h_220,h_221,h_222,h_223,h_224,h_225,h_226,h_227,h_228,h_229,h_230,h_231;
private double h_232,h_233,h_234;
private String h_235="";

private int __mac76(int ___x)
{
int ___y=0,___maske=0;

// Values are redrawn only when this triple differs from the copy kept in h_207..h_209. Both start
// at 0, so a first call with 0,0,0 draws nothing.
if (((h_80==h_207) && (h_81==h_208) && (h_82==h_209)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

// The copy is updated before drawing, so a repeat call with the same values returns early.
h_207=h_80;h_208=h_81;h_209=h_82;
// The casts truncate toward zero, so 12.9 gives 12.
ebusmain.__textcolor(___x,this,8,(int)(h_80),(int)(h_81),(int)(h_82));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,4,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac77(int ___x)
{
int ___y=0,___maske=0;

if (((h_83==h_210) && (h_84==h_211) && (h_85==h_212)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_210=h_83;h_211=h_84;h_212=h_85;
ebusmain.__textcolor(___x,this,8,(int)(h_83),(int)(h_84),(int)(h_85));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,5,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac78(int ___x)
{
int ___y=0,___maske=0;

if (((h_86==h_213) && (h_87==h_214) && (h_88==h_215)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_213=h_86;h_214=h_87;h_215=h_88;
ebusmain.__textcolor(___x,this,8,(int)(h_86),(int)(h_87),(int)(h_88));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,6,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac79(int ___x)
{
int ___y=0,___maske=0;

if (((h_89==h_216) && (h_90==h_217) && (h_91==h_218)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_216=h_89;h_217=h_90;h_218=h_91;
ebusmain.__textcolor(___x,this,8,(int)(h_89),(int)(h_90),(int)(h_91));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,7,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac80(int ___x)
{
int ___y=0,___maske=0;

// Both triples must match their copies to skip. A change in either one redraws the text and the
// fill.
if (((h_92==h_219) && (h_93==h_220) && (h_94==h_221) && (h_95==h_222) && (h_96==h_223) && (h_97==h_224)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_219=h_92;h_220=h_93;h_221=h_94;h_222=h_95;h_223=h_96;h_224=h_97;
ebusmain.__textcolor(___x,this,8,(int)(h_92),(int)(h_93),(int)(h_94));
ebusmain.__textcolor(___x,this,14,(int)(h_95),(int)(h_96),(int)(h_97));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,8,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text "),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
ebusmain.__textcolor(___x,this,14,-1,-1,-1);
// The fill width comes from the same string that is printed, so the two strings must change
// together.
h_225=ebusmain.__gr_len(ebus.getString("Text "),0,1);
h_124=ebusmain.__gr_fillrect(___x,this,9,56,1,h_225,(int)(h_95),(int)(h_96),(int)(h_97),-1);
return(1);
}


private int __mac81(int ___x)
{
int ___y=0,___maske=0;

if (((h_98==h_226) && (h_99==h_227) && (h_100==h_228) && (h_101==h_229) && (h_102==h_230) && (h_103==h_231)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_226=h_98;h_227=h_99;h_228=h_100;h_229=h_101;h_230=h_102;h_231=h_103;
ebusmain.__textcolor(___x,this,8,(int)(h_98),(int)(h_99),(int)(h_100));
ebusmain.__textcolor(___x,this,14,(int)(h_101),(int)(h_102),(int)(h_103));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,11,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text "),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
ebusmain.__textcolor(___x,this,14,-1,-1,-1);
h_225=ebusmain.__gr_len(ebus.getString("Text "),0,1);
h_124=ebusmain.__gr_fillrect(___x,this,12,56,1,h_225,(int)(h_101),(int)(h_102),(int)(h_103),-1);
return(1);
}


private int __mac82(int ___x)
{
int ___y=0,___maske=0;

if (((h_104==h_232) && (h_105==h_233) && (h_106==h_234)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_232=h_104;h_233=h_105;h_234=h_106;
ebusmain.__textcolor(___x,this,8,(int)(h_104),(int)(h_105),(int)(h_106));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,13,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac83(int ___x)
{
int ___y=0,___maske=0;

h_235=ebusmain.__get_file_from_client(h_113,0);
h_124=ebusmain.__append_text(8,3,h_235);
return(1);
}


private int __mac84(int ___x)
{
int ___y=0,___maske=0;

// A -1 from __macros is passed on before the list is touched.
if (__macros(90,___x)==-1) return(-1);
// shift all entries one slot up to make room for the default entry at index 1
h_139=(int)h_161;
// The index counts down, so each entry is copied upward before its own slot is overwritten.
while (ebusmain.__for(h_139,1,-1)==1)
{
h_156[(int)(h_139+1)]=h_156[(int)h_139];
h_139=(int)(h_139-1);
}
// This writes to index h_161+1, so h_161 must stay below the array's last index. Index 0 is never
// used.
h_161=(int)(h_161+1);
h_156[0+1]=ebus.getString("--- standard --- ");
h_116="";
// For entries A,B this builds "--- standard --- ;A;B;", with a separator after every entry, the
// last included.
h_139=1;while ( h_139<=h_161){
h_155=h_156[(int)h_139];
h_116=h_116+h_155+";";
h_139=h_139+1;}
h_116=ebusmain.__rstrip(h_116,1);
return(1);
}


private int __mac85(int ___x)
{
int ___y=0,___maske=0;

// Same steps as above, applied to h_157, h_162 and h_118.
if (__macros(91,___x)==-1) return(-1);
// shift all entries one slot up to make room for the default entry at index 1
h_139=(int)h_162;
while (ebusmain.__for(h_139,1,-1)==1)
{
h_157[(int)(h_139+1)]=h_157[(int)h_139];
h_139=(int)(h_139-1);
}
h_162=(int)(h_162+1);
h_157[0+1]=ebus.getString("--- standard --- ");
h_118="";
h_139=1;while ( h_139<=h_162){
h_155=h_157[(int)h_139];
h_118=h_118+h_155+";";
h_139=h_139+1;}
h_118=ebusmain.__rstrip(h_118,1);
return(1);
}
	private long h_236;
	private String h_237 = "";

	/**
	 * Loads font, highlight, control-type, colour and gradient settings into this object's fields.
	 * Each call rereads every setting and overwrites the previous values. It always returns 1.
	 */
	private int __mac86(int _1011parameterCount) {
		int _1011exitCountdown1 = 0;
		int _1011exitCountdown2 = 0;

		h_4 = ebusmain.__get_data_string(ebus.getString("fontprop"));
		h_1 = ebusmain.__get_data_string(ebus.getString("fontfixed"));
		h_6 = ebusmain.__get_data(ebus.getString("fontheight"));
		h_7 = ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")));
		h_3 = ebusmain
				.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")));

		h_8 = ebusmain.__get_data_string(ebus.getString("menufont"));
		h_10 = ebusmain.__get_data(ebus.getString("menufontheight"));

		h_124 = ebusmain.__get_data(ebus.getString("menufontstyle"));
		// Both flags start at eb_check_n because the branches below only ever switch them on.
		h_20 = ebusmain.__chr(ebusmain.eb_check_n);
		h_21 = ebusmain.__chr(ebusmain.eb_check_n);
		// Only the exact values 1, 2 and 3 set flags here, because this is not a bit test. A value
		// of 0 or anything above 3 leaves both h_20 and h_21 at eb_check_n.
		h_130 = h_124;
		if (h_130 == 1.0) {
			h_20 = ebusmain.__chr(ebusmain.eb_check_y);
		} else if (h_130 == 2.0) {
			h_21 = ebusmain.__chr(ebusmain.eb_check_y);
		} else if (h_130 == 3.0) {
			h_20 = ebusmain.__chr(ebusmain.eb_check_y);
			h_21 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		// lowest bit picks the font kind ('P' or 'F'), the next two bits are flags
		h_124 = ebusmain.__get_data(ebus.getString("fieldfont"));
		// Each halving moves the value right by one bit. The value is even exactly when the halved
		// value, doubled, gives it back, and an even value gives 'P'. For example, fieldfont 5
		// (binary 101) yields 'F', h_12 eb_check_n and h_13 eb_check_y. Bits above the third are
		// ignored.
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_11 = ebusmain.__chr(80);
		} else {
			h_11 = ebusmain.__chr(70);
		}
		// Drop the bit just tested so the next test sees the following bit.
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_12 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_12 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_13 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_13 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_124 = ebusmain.__get_data(ebus.getString("textfont"));
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_14 = ebusmain.__chr(80);
		} else {
			h_14 = ebusmain.__chr(70);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_15 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_15 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_16 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_16 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_124 = ebusmain.__get_data(ebus.getString("selectfont"));
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_17 = ebusmain.__chr(80);
		} else {
			h_17 = ebusmain.__chr(70);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_18 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_18 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		h_124 = (int) h_236;
		h_236 = (int) (h_124 / 2.0);
		if (h_236 * 2 == h_124) {
			h_19 = ebusmain.__chr(ebusmain.eb_check_n);
		} else {
			h_19 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_124 = ebusmain.eb_hilitemode;
		// All eight flags are reset first, since each bit test below only switches its flag on.
		h_33 = ebusmain.__chr(ebusmain.eb_check_n);
		h_34 = ebusmain.__chr(ebusmain.eb_check_n);
		h_35 = ebusmain.__chr(ebusmain.eb_check_n);
		h_36 = ebusmain.__chr(ebusmain.eb_check_n);
		h_37 = ebusmain.__chr(ebusmain.eb_check_n);
		h_38 = ebusmain.__chr(ebusmain.eb_check_n);
		h_39 = ebusmain.__chr(ebusmain.eb_check_n);
		h_40 = ebusmain.__chr(ebusmain.eb_check_n);
		// Bits 1 through 128 of eb_hilitemode map in order to h_33 through h_40. A mode of 5 sets
		// only h_33 and h_35, and bits from 256 up are ignored.
		if (ebusmain.__bit_and((int) h_124, 1) == 1) {
			h_33 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 2) == 2) {
			h_34 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 4) == 4) {
			h_35 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 8) == 8) {
			h_36 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 16) == 16) {
			h_37 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 32) == 32) {
			h_38 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 64) == 64) {
			h_39 = ebusmain.__chr(ebusmain.eb_check_y);
		}
		if (ebusmain.__bit_and((int) h_124, 128) == 128) {
			h_40 = ebusmain.__chr(ebusmain.eb_check_y);
		}

		h_155 = EbusStatic
				.substr(
						ebusmain.__upper(ebusmain.__get_data_string(ebus
								.getString("EBUS_PUSHBUTTON$"))),
						";", 1);
		h_237 = h_155;
		// Only the first ';'-separated field, uppercased, is matched. TYPE_00 gives the "A"
		// resource string and TYPE_01 to TYPE_05 give that digit as text. Anything else falls back
		// to the "S" resource string.
		if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_00"))) {
			h_22 = ebus.getString("A");
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_01"))) {
			h_22 = 1 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_02"))) {
			h_22 = 2 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_03"))) {
			h_22 = 3 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_04"))) {
			h_22 = 4 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_05"))) {
			h_22 = 5 + "";
		} else {
			h_22 = ebus.getString("S");
		}

		h_155 = EbusStatic
				.substr(
						ebusmain.__upper(ebusmain.__get_data_string(ebus
								.getString("EBUS_RADIOBUTTON$"))),
						";", 1);
		h_237 = h_155;
		// Only TYPE_00 to TYPE_03 are tested for radio buttons, so any other type ends at the "S"
		// fallback.
		if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_00"))) {
			h_29 = ebus.getString("A");
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_01"))) {
			h_29 = 1 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_02"))) {
			h_29 = 2 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_03"))) {
			h_29 = 3 + "";
		} else {
			h_29 = ebus.getString("S");
		}

		h_155 = EbusStatic
				.substr(
						ebusmain.__upper(ebusmain.__get_data_string(ebus
								.getString("EBUS_CHECKBOX$"))),
						";", 1);
		h_237 = h_155;
		// As for radio buttons, only TYPE_00 to TYPE_03 are tested here.
		if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_00"))) {
			h_23 = ebus.getString("A");
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_01"))) {
			h_23 = 1 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_02"))) {
			h_23 = 2 + "";
		} else if (ebusmain.__vgl(h_237, 1, ebus.getString("EBUS_TYPE_03"))) {
			h_23 = 3 + "";
		} else {
			h_23 = ebus.getString("S");
		}

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MARK_BACKGROUNDCOLOR"));
		// Each colour setting is three ';'-separated numbers. The first is stored as read and
		// again, minus one, in h_189, and the other two are copied unchanged. For example,
		// "2;128;64" gives h_41 = 2, h_189 = 1, h_190 = 128 and h_191 = 64.
		h_41 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_42 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_43 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		// The same minus-one shift of the first component is applied to every colour read below.
		h_189 = h_41 - 1;
		h_190 = h_42;
		h_191 = h_43;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("HILITE_BACKGROUNDCOLOR"));
		h_44 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_45 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_46 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_192 = h_44 - 1;
		h_193 = h_45;
		h_194 = h_46;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MAIN_BACKGROUNDCOLOR"));
		h_47 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_48 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_49 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_195 = h_47 - 1;
		h_196 = h_48;
		h_197 = h_49;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("WINDOW_BACKGROUNDCOLOR"));
		h_50 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_51 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_52 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_198 = h_50 - 1;
		h_199 = h_51;
		h_200 = h_52;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("SELECT_BACKGROUNDCOLOR"));
		h_53 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_54 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_55 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_201 = h_53 - 1;
		h_202 = h_54;
		h_203 = h_55;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MAIN_GRADIENTCOLOR1"));
		h_56 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_57 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_58 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_131 = h_56 - 1;
		h_132 = h_57;
		h_133 = h_58;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("MAIN_GRADIENTCOLOR2"));
		h_59 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_60 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_61 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_134 = h_59 - 1;
		h_135 = h_60;
		h_136 = h_61;

		h_124 = ebusmain.__get_data(ebus
				.getString("MAIN_GRADIENTRICHTUNG"));
		// Only values above 3 are reset to 0. The result is used both to pick the text field and
		// as the stored direction.
		if (h_124 > 3) {
			h_124 = 0;
		}
		// The field index is the direction plus one because substr counts fields from 1. Direction
		// 0 takes the first field and direction 3 the fourth.
		h_62 = EbusStatic.substr(h_63, ";",
				(int) (h_124 + 1));
		// The numeric direction is kept alongside the selected text.
		h_138 = (int) h_124;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("WINDOW_GRADIENTCOLOR1"));
		h_64 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_65 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_66 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_140 = h_64 - 1;
		h_141 = h_65;
		h_142 = h_66;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("WINDOW_GRADIENTCOLOR2"));
		h_67 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_68 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_69 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));
		h_143 = h_67 - 1;
		h_144 = h_68;
		h_145 = h_69;

		h_124 = ebusmain.__get_data(ebus
				.getString("WINDOW_GRADIENTRICHTUNG"));
		// This is the same reset as for the main gradient, and h_146 keeps the window direction.
		if (h_124 > 3) {
			h_124 = 0;
		}
		h_73 = EbusStatic.substr(h_63, ";",
				(int) (h_124 + 1));
		h_146 = (int) h_124;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("PUSHBUTTON_TEXTCOLOR"));
		h_77 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				1));
		h_78 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				2));
		h_79 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				3));

		h_204 = h_77 - 1;
		h_205 = h_78;
		h_206 = h_79;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("CHECKBOX_TEXTCOLOR"));
		h_80 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_81 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_82 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_207 = h_80 - 1;
		h_208 = h_81;
		h_209 = h_82;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("RADIOBUTTON_TEXTCOLOR"));
		h_83 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				1));
		h_84 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				2));
		h_85 = ebusmain.__val(EbusStatic.substr(h_155, ";",
				3));

		h_210 = h_83 - 1;
		h_211 = h_84;
		h_212 = h_85;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("FIELD_TEXTCOLOR"));
		h_98 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_99 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_100 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_226 = h_98 - 1;
		h_227 = h_99;
		h_228 = h_100;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("FIELD_BACKGROUNDCOLOR"));
		h_101 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_102 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_103 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_229 = h_101 - 1;
		h_230 = h_102;
		h_231 = h_103;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("COMBOBOX_TEXTCOLOR"));
		h_86 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_87 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_88 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_213 = h_86 - 1;
		h_214 = h_87;
		h_215 = h_88;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("LISTBOX_TEXTCOLOR"));
		h_89 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_90 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_91 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_216 = h_89 - 1;
		h_217 = h_90;
		h_218 = h_91;

		h_155 = ebusmain.__get_data_string(ebus.getString("TEXT_TEXTCOLOR"));
		h_104 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_105 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_106 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_232 = h_104 - 1;
		h_233 = h_105;
		h_234 = h_106;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("DISABLED_TEXTCOLOR"));
		h_92 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_93 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_94 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_219 = h_92 - 1;
		h_220 = h_93;
		h_221 = h_94;

		h_155 = ebusmain.__get_data_string(ebus
				.getString("DISABLED_BACKGROUNDCOLOR"));
		h_95 = ebusmain.__val(EbusStatic.substr(h_155, ";", 1));
		h_96 = ebusmain.__val(EbusStatic.substr(h_155, ";", 2));
		h_97 = ebusmain.__val(EbusStatic.substr(h_155, ";", 3));

		h_222 = h_95 - 1;
		h_223 = h_96;
		h_224 = h_97;

		return 1;
	}
	private long h_238;
	private long h_239;


	private int __mac87(int convert) {
		int localVar1 = 0;
		int localVar2 = 0;
		// Calls __onfu with -1 and an empty text for keys 1 to 20, 36 and 38, then once for key 23
		// with 92 and the file name.
		ebusmain.__onfu(1, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(2, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(3, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(4, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(5, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(6, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(7, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(8, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(9, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(10, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(11, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(12, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(13, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(14, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(15, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(16, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(17, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(18, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(19, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(20, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(36, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(38, unterprogNr, onKey, -1, "");
		ebusmain.__onfu(23, unterprogNr, onKey, 92, "EBCONFIG.ESC");
		// A -1 from __macros is passed straight back to the caller.
		if (__macros(93, convert) == -1) return -1;
		return 1;
	}


	private int __mac88(int convert) {
		int localVar1 = 0;
		int localVar2 = 0;
		ebusmain.eb_hilitemode = (int)(h_188);
		ebusmain.eb_push_name = h_184;
		ebusmain.eb_radio_name = h_185;
		ebusmain.eb_check_name = h_186;
		ebusmain.eb_box_extent_hori = h_183;
		ebusmain.eb_box_extent_verti = h_182;
		ebusmain.eb_displaymode = (int)(h_187);
		// Each switch is set only when its field is exactly 1; every other value, including 0,
		// sets it to 0.
		if (h_178 == 1) {
			ebusmain.__setSwitch(convert,this,124,1);
		} else {
			ebusmain.__setSwitch(convert,this,124,0);
		}
		if (h_179 == 1) {
			ebusmain.__setSwitch(convert,this,139,1);
		} else {
			ebusmain.__setSwitch(convert,this,139,0);
		}
		if (h_180 == 1) {
			ebusmain.__setSwitch(convert,this,153,1);
		} else {
			ebusmain.__setSwitch(convert,this,153,0);
		}
		if (h_181 == 1) {
			ebusmain.__setSwitch(convert,this,109,1);
		} else {
			ebusmain.__setSwitch(convert,this,109,0);
		}
		// The text in h_31 is converted with __val and truncated to int.
		ebusmain.eb_tabcon = (int)(ebusmain.__val(h_31));
		// h_124 receives the result of __activate and is overwritten again by __mac89.
		h_124 = ebusmain.__activate(unterprogNr, 0, "" ,1);
		return 1;
	}


	private int __mac89(int convert) {
		// ***************************************************************************************
		// Zuweisungen nach ebus, die Client-Spezifisch gemacht werden können
		// ***************************************************************************************
		int localVar1 = 0;
		int localVar2 = 0;
		// If either code matches its list entry at index 1, both locale parts are set empty.
		// Otherwise each part is the first two characters of h_115 and h_117.
		if(ebusmain.__vgl(h_115, 1,h_156[1]) || ebusmain.__vgl(h_117,1,h_157[1]) ) {
			ebusmain.__set_locale("", "");
		} else {
			ebusmain.__set_locale(ebusmain.__left(h_115,2),ebusmain.__left(h_117,2));
		}
		if(ebusmain.__vgl(h_119,1, ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.eb_center = 1;
			ebusmain.__einrueck(ebusmain.eb_center);
		} else {
			ebusmain.eb_center= 0;
			ebusmain.__einrueck(ebusmain.eb_center);
		}
		if (ebusmain.__vgl(h_120,1, ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.eb_save_select = 1;
		} else {
			ebusmain.eb_save_select = 0;
		}
		// Icon type is 0 by default and 1 when h_109 is checked. It is 2 only when h_110 is also
		// checked; h_110 on its own has no effect.
		ebusmain.eb_icon_type = addClientVar(7,0);
		if (ebusmain.__vgl(h_109,1,ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.eb_icon_type = addClientVar(7,1);
			if (ebusmain.__vgl(h_110,1,ebusmain.__chr(ebusmain.eb_check_y))) {
				ebusmain.eb_icon_type = addClientVar(7,2);
			}
		}
		if(ebusmain.__vgl(h_107,4,h_163)) {
			ebusmain.__set_lookandfeel(h_107);
		}
		// The cast truncates any fraction. The same int is then sent as client variable 3.
		ebusmain.eb_tooltip_delay =(int)(h_112);
		ebusmain.client_var_setzen(3, ebusmain.eb_tooltip_delay);
		if(ebusmain.__vgl(h_1,4,ebusmain.__get_data_string(ebus.getString("fontfixed")))) {  // read from ebus
			ebusmain.__fontname(1, EbusStatic.__noblank(1,h_1));
		}
		if(ebusmain.__vgl(h_4,4,ebusmain.__get_data_string(ebus.getString("fontprop")))) { // read from ebus
			ebusmain.__fontname(0, EbusStatic.__noblank(1,h_4));
		}
		if(ebusmain.__vgl(h_8,4,ebusmain.__get_data_string(ebus.getString("menufont")))) { // read from ebus
			ebusmain.__gr_menuefontname(EbusStatic.__noblank(1,h_8));
		}
		if(h_10 != ebusmain.__get_data(ebus.getString("menufontheight"))) { // read from ebus
			ebusmain.__gr_menuefontheight((int)(h_10));
		}
		// When the height equals the ebus value, the main size is reset with __setMainSize(0,0)
		// instead of applying a new height.
		if(h_6 != ebusmain.__get_data(ebus.getString("fontheight"))) { // read from ebus
			ebus.__gr_fontheight((int)(h_6));
		} else {
			ebusmain.__setMainSize(0,0);
		}
		// Width values come back from ebus as strings, so they are converted with __val before the
		// numeric comparison.
		if(h_7 != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")))) { // read from ebus
			ebus.__gr_fontwidth(0, h_7);
		}
		if(h_3 != ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")))) { // read from ebus
			ebus.__gr_fontwidth(1, h_3);
		}

		// font styles are built as bit flags
		if(ebusmain.__vgl(h_11,1,ebusmain.__chr(70))) {
			h_124 = 1;
		} else {
			h_124 = 0;
		}
		if(ebusmain.__vgl(h_12,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 2);} 
		if(ebusmain.__vgl(h_13,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 4);} 
		// The font is re-applied only when the computed flags differ from the value stored in
		// ebus.
		if (h_124 != ebusmain.__get_data(ebus.getString("fieldfont"))) { // read from ebus
			ebusmain.__gr_fieldfont((int)(h_124));
		}

		if(ebusmain.__vgl(h_14,1,ebusmain.__chr(70))) {
			h_124 = 1;
		} else {
			h_124 = 0;
		}
		if(ebusmain.__vgl(h_15,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 2);} 
		if(ebusmain.__vgl(h_16,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 4);} 
		if (h_124 != ebusmain.__get_data(ebus.getString("textfont"))) { // read from ebus
			ebusmain.__gr_textfont((int)(h_124));
		}
		// The menu style has only two bits: 1 from h_20 and 2 from h_21, so its range is 0 to 3.
		h_124 = 0;
		if(ebusmain.__vgl(h_20,1, ebusmain.__chr(ebusmain.eb_check_y))) {h_124 = (int)(h_124 + 1);} 
		if(ebusmain.__vgl(h_21,1, ebusmain.__chr(ebusmain.eb_check_y))) {h_124 = (int)(h_124 + 2);} 
		if (h_124 != ebusmain.__get_data(ebus.getString("menufontstyle"))) { // read from ebus
			ebusmain.__gr_menuefont((int)(h_124));
		}
		if(ebusmain.__vgl(h_17,1,ebusmain.__chr(70))) {
			h_124 = 1;
		} else {
			h_124 = 0;
		}
		if(ebusmain.__vgl(h_18,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 2);} 
		if(ebusmain.__vgl(h_19,1,ebusmain.__chr(ebusmain.eb_check_y))) { h_124 = (int)(h_124 + 4);} 
		if (h_124 != ebusmain.__get_data(ebus.getString("selectfont"))) { // read from ebus
			ebusmain.__gr_selectfont((int)(h_124));
		}

		// Eight independent bits give eb_hilitemode a range of 0 to 255. This overwrites the
		// eb_hilitemode value that __mac88 copied from h_188.
		h_124 = 0;
		if(ebusmain.__vgl(h_33,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 1);
		if(ebusmain.__vgl(h_34,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 2);
		if(ebusmain.__vgl(h_35,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 4);
		if(ebusmain.__vgl(h_36,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 8);
		if(ebusmain.__vgl(h_37,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 16);
		if(ebusmain.__vgl(h_38,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 32);
		if(ebusmain.__vgl(h_39,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 64);
		if(ebusmain.__vgl(h_40,1, ebusmain.__chr(ebusmain.eb_check_y))) h_124 = (int)(h_124 + 128);
		ebusmain.eb_hilitemode = (int)(h_124);
		if (ebusmain.__vgl(h_32,1, ebusmain.__chr(ebusmain.eb_check_y))) {
			ebusmain.__setSwitch(convert,this,131,1);
		} else {
			ebusmain.__setSwitch(convert,this,131,0);
		}
		// If __macros returns -1, the method returns before any text colour or gradient is
		// applied. Font, locale and highlight settings made above stay in effect.
		if (__macros(94, convert) == -1) return -1;
		// Each call takes three consecutive h_ fields after the colour slot number. Slot numbers
		// do not follow field order (h_86 to h_88 go to slot 16, h_98 to h_100 to slot 12), so
		// keep each pairing when editing.
		ebusmain.__textcolor(convert, this, 4, (int)(h_41), (int)(h_42), (int)(h_43)); 
		ebusmain.__textcolor(convert, this, 5, (int)(h_44), (int)(h_45), (int)(h_46)); 
		ebusmain.__textcolor(convert, this, 6, (int)(h_47), (int)(h_48), (int)(h_49)); 
		ebusmain.__textcolor(convert, this, 7, (int)(h_50), (int)(h_51), (int)(h_52)); 
		ebusmain.__textcolor(convert, this, 13, (int)(h_53), (int)(h_54), (int)(h_55)); 
		ebusmain.__textcolor(convert, this, 1, (int)(h_77), (int)(h_78), (int)(h_79)); 
		ebusmain.__textcolor(convert, this, 3, (int)(h_80), (int)(h_81), (int)(h_82)); 
		ebusmain.__textcolor(convert, this, 2, (int)(h_83), (int)(h_84), (int)(h_85)); 
		ebusmain.__textcolor(convert, this, 12, (int)(h_98), (int)(h_99), (int)(h_100)); 
		ebusmain.__textcolor(convert, this, 11, (int)(h_101), (int)(h_102), (int)(h_103)); 
		ebusmain.__textcolor(convert, this, 16, (int)(h_86), (int)(h_87), (int)(h_88)); 
		ebusmain.__textcolor(convert, this, 17, (int)(h_89), (int)(h_90), (int)(h_91)); 
		ebusmain.__textcolor(convert, this, 20, (int)(h_104), (int)(h_105), (int)(h_106)); 
		ebusmain.__textcolor(convert, this, 18, (int)(h_92), (int)(h_93), (int)(h_94)); 
		ebusmain.__textcolor(convert, this, 19, (int)(h_95), (int)(h_96), (int)(h_97)); 
		// position (0-based) of the selected entry within the ';'-separated list h_63
		h_137= 0;
		h_139= 1;
		while(true) {
			if (h_139 > 4) break;
			if(ebusmain.__vgl(h_62,1, EbusStatic.substr(h_63, ";" , (int)(h_139)))) {
				h_137=(int)(h_139 - 1);
			}
			h_139++;
		}
		ebusmain.__gradientcolor(true, 1, (int)(h_56), (int)(h_57), (int)(h_58), (int)(h_59), (int)(h_60), (int)(h_61), (int)(h_137));
		// This scan uses the same list h_63 as above, but compares it against h_73. It resets
		// h_137 first, so the first scan's result cannot leak into gradient 2.
		h_137= 0;
		h_139= 1;
		while(true) {
			if (h_139 > 4) break;
			if(ebusmain.__vgl(h_73,1, EbusStatic.substr(h_63, ";" ,(int)(h_139)))) {
				h_137= (int)(h_139 - 1);
			}
			h_139++;
		}
		ebusmain.__gradientcolor(true, 2, (int)(h_64), (int)(h_65), (int)(h_66), (int)(h_67), (int)(h_68), (int)(h_69), (int)(h_137));
		
		// The long read from ebus is kept in h_238, then copied into h_130 for the range tests
		// below.
		h_238 = ebusmain.__get_data(ebus.getString("VAR48"));
		h_130 = h_238;
		// VAR48 values 1 to 20 select the key with the same number, and 21, 22 and 23 select keys
		// 36, 37 and 38. Any other value, 0 included, makes no __onfu call.
		if (h_130 == 1) {
			ebusmain.__onfu(1, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 2) {
			ebusmain.__onfu(2, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 3) {
			ebusmain.__onfu(3, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 4) {
			ebusmain.__onfu(4, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 5) {
			ebusmain.__onfu(5, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 6) {
			ebusmain.__onfu(6, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 7) {
			ebusmain.__onfu(7, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 8) {
			ebusmain.__onfu(8, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 9) {
			ebusmain.__onfu(9, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 10) {
			ebusmain.__onfu(10, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 11) {
			ebusmain.__onfu(11, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 12) {
			ebusmain.__onfu(12, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 13) {
			ebusmain.__onfu(13, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 14) {
			ebusmain.__onfu(14, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 15) {
			ebusmain.__onfu(15, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 16) {
			ebusmain.__onfu(16, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 17) {
			ebusmain.__onfu(17, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 18) {
			ebusmain.__onfu(18, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 19) {
			ebusmain.__onfu(19, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 20) {
			ebusmain.__onfu(20, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 21) {
			ebusmain.__onfu(36, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 22) {
			ebusmain.__onfu(37, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 23) {
			ebusmain.__onfu(38, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		}
		
		h_239 = ebusmain.__get_data(ebus.getString("VAR49"));
		h_130 = h_239;
		// VAR49 uses the same mapping as VAR48: 1 to 20 unchanged, 21 to 23 become 36 to 38, and
		// anything else does nothing.
		if (h_130 == 1) {
			ebusmain.__onfu(1, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 2) {
			ebusmain.__onfu(2, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 3) {
			ebusmain.__onfu(3, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 4) {
			ebusmain.__onfu(4, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 5) {
			ebusmain.__onfu(5, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 6) {
			ebusmain.__onfu(6, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 7) {
			ebusmain.__onfu(7, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 8) {
			ebusmain.__onfu(8, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 9) {
			ebusmain.__onfu(9, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 10) {
			ebusmain.__onfu(10, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 11) {
			ebusmain.__onfu(11, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 12) {
			ebusmain.__onfu(12, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 13) {
			ebusmain.__onfu(13, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 14) {
			ebusmain.__onfu(14, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 15) {
			ebusmain.__onfu(15, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 16) {
			ebusmain.__onfu(16, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 17) {
			ebusmain.__onfu(17, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 18) {
			ebusmain.__onfu(18, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 19) {
			ebusmain.__onfu(19, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 20) {
			ebusmain.__onfu(20, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 21) {
			ebusmain.__onfu(36, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 22) {
			ebusmain.__onfu(37, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		} else if (h_130 == 23) {
			ebusmain.__onfu(38, unterprogNr, onKey, 95, ebus.getString("@leer.gif"));
		}
		return 1;
	}

  // Lokale Variabeln:
  private long h_240;


  /**
   * Fills h_156 from index 1 with "code name" entries, for example "de German" when the default
   * locale is English. Names come in the JVM's default locale.
   */
  private int __mac90(int synckey) {

    // Lokale Variabeln
    int i = 0;
    int j = 0;


    // Sprach-Liste anlegen + bestimmen
    String[] isoLanguages = Locale.getISOLanguages();

    for (i=0; i<(int)isoLanguages.length; i++) {

      // Sprach-Name
      Locale locale = new Locale(isoLanguages[i]);
      String name = locale.getDisplayLanguage();

      // Eintrag:
      if (i < 300) {
        h_156[i+1] = isoLanguages[i] + " " + name;
      }

    }

    // Gefundene Anzahl:
    h_161 = isoLanguages.length;

    // Zurueck ....
    return 1;

  }

  /**
   * Same layout as __mac90, for countries into h_157 with the count in h_162. The empty language
   * argument makes getDisplayCountry give only the country name.
   */
  private int __mac91(int synckey) {

    // Lokale Variabeln
    int i = 0;


    // Laender-Liste anlegen + bestimmen
    String[] countries = Locale.getISOCountries();

    for (i=0; i<(int)countries.length; i++) {

      // Laender-Name
      Locale locale = new Locale("", countries[i]);
      String name = locale.getDisplayCountry();
      // Entries go into slots 1..300 only.
      if (i < 300) {
        h_157[i+1] = countries[i] + " " + name;
      }

    }

    // Gefundene Anzahl:
    h_162 = countries.length;


    // Zurueck ....
    return 1;

  }

  /**
   * Runs macro 88 first and passes a -1 from it straight up. Setting endprog makes starteMacro
   * report the subprogram as ended and, once no mask is left in mask_sync, wake one waiter on
   * upro_sync.
   */
  private int __mac92(int synckey) {

    if (__macros(88, synckey) == -1) {
      return -1;
    }
    endprog = true;
    if (endprog) return -1;

    // Zurueck ....
    return 1;

  }

  /**
   * Maps the selected entry index to a key slot: entries 1..20 map to slots 1..20, and 21..23 to
   * 36..38. Every branch binds macro 95 with the same icon. Any other value, including 0 or a
   * fraction, binds nothing.
   */
  private int __mac93(int synckey) {

    // Lokale Variabeln
    h_240 = ebusmain.__get_data(ebus.getString("VAR47"));
    h_130 = h_240;

    // Switch (Eintrags-Index)
    if (h_130 == 1) {
      ebusmain.__onfu(1,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 2) {
      ebusmain.__onfu(2,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 3) {
      ebusmain.__onfu(3,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 4) {
      ebusmain.__onfu(4,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 5) {
      ebusmain.__onfu(5,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 6) {
      ebusmain.__onfu(6,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 7) {
      ebusmain.__onfu(7,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 8) {
      ebusmain.__onfu(8,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 9) {
      ebusmain.__onfu(9,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 10) {
      ebusmain.__onfu(10,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 11) {
      ebusmain.__onfu(11,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 12) {
      ebusmain.__onfu(12,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 13) {
      ebusmain.__onfu(13,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 14) {
      ebusmain.__onfu(14,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 15) {
      ebusmain.__onfu(15,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 16) {
      ebusmain.__onfu(16,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 17) {
      ebusmain.__onfu(17,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 18) {
      ebusmain.__onfu(18,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 19) {
      ebusmain.__onfu(19,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 20) {
      ebusmain.__onfu(20,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 21) {
      ebusmain.__onfu(36,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 22) {
      ebusmain.__onfu(37,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    } else if (h_130 == 23) {
      ebusmain.__onfu(38,  unterprogNr, onKey, 95, ebus.getString("@leer.gif") );
    }

    // Zurueck ....
    return 1;

  }

  // Typ-Namen fuer Push, Radio und Check setzen
  private int __mac94(int synckey) {

    // TYPE / PUSH:
    h_237 = h_22;

    if        (ebusmain.__vgl(h_237, 1, ebus.getString("S"))) {
      ebusmain.eb_push_name = "";
    } else if (ebusmain.__vgl(h_237, 1, ebus.getString("A"))) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
    } else if (ebusmain.__vgl(h_237, 1, "1")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_01");
    } else if (ebusmain.__vgl(h_237, 1, "2")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_02");
    } else if (ebusmain.__vgl(h_237, 1, "3")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_03");
    } else if (ebusmain.__vgl(h_237, 1, "4")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_04");
    } else if (ebusmain.__vgl(h_237, 1, "5")) {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_05");
    } else {
      ebusmain.eb_push_name = ebus.getString("EBUS_TYPE_00");
      h_22 = ebus.getString("A");
    }

    // TYPE / RADIO:
    h_237 = h_29;

    if        (ebusmain.__vgl(h_237, 1, ebus.getString("S"))) {
      ebusmain.eb_radio_name = "";
    } else if (ebusmain.__vgl(h_237, 1, ebus.getString("A"))) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
    } else if (ebusmain.__vgl(h_237, 1, "1")) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_01");
    } else if (ebusmain.__vgl(h_237, 1, "2")) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_02");
    } else if (ebusmain.__vgl(h_237, 1, "3")) {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_03");
    } else {
      ebusmain.eb_radio_name = ebus.getString("EBUS_TYPE_00");
      h_29 = ebus.getString("A");
    }

    // TYPE / CHECK:
    h_237 = h_23;

    if        (ebusmain.__vgl(h_237, 1, ebus.getString("S"))) {
      ebusmain.eb_check_name = "";
    } else if (ebusmain.__vgl(h_237, 1, ebus.getString("A"))) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
    } else if (ebusmain.__vgl(h_237, 1, "1")) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_01");
    } else if (ebusmain.__vgl(h_237, 1, "2")) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_02");
    } else if (ebusmain.__vgl(h_237, 1, "3")) {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_03");
    } else {
      ebusmain.eb_check_name = ebus.getString("EBUS_TYPE_00");
      h_23 = ebus.getString("A");
    }

    // Zurueck ....
    return 1;

  }

  /**
   * Does nothing and returns 1; __mac93 binds it to every key it sets.
   */
  private int __mac95(int synckey) {

    // Zurueck:
    return 1;

  }

  /**
   * Runs one macro for the caller and packs the resulting navigation state into an
   * EbusMacroRetcode. The caller's onKey_changed and e_fenr are saved first and put back
   * afterwards, so a macro cannot leave them changed.
   */
  public EbusMacroRetcode starteMacro(int macroNr, EbusMacroData data) {

    // Zustand des Aufrufers sichern
    boolean onKey_changed = ebusmain.onKey_changed;
    int     e_fenr = ebusmain.e_fenr;

    // A data.e_fenr of -1 means the current field number stays as it is.
    if (data.e_fenr != -1) {
      ebusmain.e_fenr = data.e_fenr;
    }
    ebusmain.onKey_changed = false;
    // These flags are cleared before the run so the return code reflects only this macro. fieldnr
    // and absolute_fieldnr are not cleared and keep their previous values.
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;
    masknr = 0;
    showIcons = false;

    int retval = __macros(macroNr, data.syncKey);

    if (data.do_display == 1) {
      __display_changed();
    }

    EbusMacroRetcode retcode = new EbusMacroRetcode(ebus, retval, endprog, gotoMaske, masknr, fieldnr,
        absolute_fieldnr, nextfield, ebusmain.eb_trans, ebusmain.eb_ndata, ebusmain.eb_adata, endmenue,
        ebusmain.displayAll, ebusmain.endselect, ebusmain.eb_sela, ebusmain.eb_sel_pos);

    // Unterprogramm beendet und keine Maske mehr offen: Wartende benachrichtigen
    if (endprog && mask_sync.size() == 0) {
      synchronized (upro_sync) {
        upro_sync.notify();
      }
    }

    // The flags are cleared again only after retcode has copied them, so the next call starts from
    // false and 0.
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;

    // The pending refresh is taken and cleared under the shared lock, so each refresh is handed to
    // exactly one return code.
    synchronized (ebus.selrefresh_sync) {
      retcode.selrefresh = ebus.selrefresh;
      ebus.selrefresh = null;
    }

    // Zustand des Aufrufers wiederherstellen
    ebusmain.onKey_changed = onKey_changed;
    ebusmain.e_fenr = e_fenr;

    // Icons are shown only after the caller's state has been restored.
    if (showIcons) {
      ebusmain.__showOnKeyIcons();
    }

    return retcode;

  }

  /**
   * Dispatches by macro number. Unknown numbers and any exception both return 1, the exception
   * after being passed to ebus.exception. A caller therefore sees -1 only when a macro returns it
   * itself.
   */
  public int __macros(int macroNr, int synckey) {

    try {
      switch (macroNr) {
        case 1:  return __mac1(synckey);
        case 2:  return __mac2(synckey);
        case 3:  return __mac3(synckey);
        case 4:  return __mac4(synckey);
        case 5:  return __mac5(synckey);
        case 6:  return __mac6(synckey);
        case 7:  return __mac7(synckey);
        case 8:  return __mac8(synckey);
        case 9:  return __mac9(synckey);
        case 10: return __mac10(synckey);
        case 11: return __mac11(synckey);
        case 12: return __mac12(synckey);
        case 13: return __mac13(synckey);
        case 14: return __mac14(synckey);
        case 15: return __mac15(synckey);
        case 16: return __mac16(synckey);
        case 17: return __mac17(synckey);
        case 18: return __mac18(synckey);
        case 19: return __mac19(synckey);
        case 20: return __mac20(synckey);
        case 21: return __mac21(synckey);
        case 22: return __mac22(synckey);
        case 23: return __mac23(synckey);
        case 24: return __mac24(synckey);
        case 25: return __mac25(synckey);
        case 26: return __mac26(synckey);
        case 27: return __mac27(synckey);
        case 28: return __mac28(synckey);
        case 29: return __mac29(synckey);
        case 30: return __mac30(synckey);
        case 31: return __mac31(synckey);
        case 32: return __mac32(synckey);
        case 33: return __mac33(synckey);
        case 34: return __mac34(synckey);
        case 35: return __mac35(synckey);
        case 36: return __mac36(synckey);
        case 37: return __mac37(synckey);
        case 38: return __mac38(synckey);
        case 39: return __mac39(synckey);
        case 40: return __mac40(synckey);
        case 41: return __mac41(synckey);
        case 42: return __mac42(synckey);
        case 43: return __mac43(synckey);
        case 44: return __mac44(synckey);
        case 45: return __mac45(synckey);
        case 46: return __mac46(synckey);
        case 47: return __mac47(synckey);
        case 48: return __mac48(synckey);
        case 49: return __mac49(synckey);
        case 50: return __mac50(synckey);
        case 51: return __mac51(synckey);
        case 52: return __mac52(synckey);
        case 53: return __mac53(synckey);
        case 54: return __mac54(synckey);
        case 55: return __mac55(synckey);
        case 56: return __mac56(synckey);
        case 57: return __mac57(synckey);
        case 58: return __mac58(synckey);
        case 59: return __mac59(synckey);
        case 60: return __mac60(synckey);
        case 61: return __mac61(synckey);
        case 62: return __mac62(synckey);
        case 63: return __mac63(synckey);
        case 64: return __mac64(synckey);
        case 65: return __mac65(synckey);
        case 66: return __mac66(synckey);
        case 67: return __mac67(synckey);
        case 68: return __mac68(synckey);
        case 69: return __mac69(synckey);
        case 70: return __mac70(synckey);
        case 71: return __mac71(synckey);
        case 72: return __mac72(synckey);
        case 73: return __mac73(synckey);
        case 74: return __mac74(synckey);
        case 75: return __mac75(synckey);
        case 76: return __mac76(synckey);
        case 77: return __mac77(synckey);
        case 78: return __mac78(synckey);
        case 79: return __mac79(synckey);
        case 80: return __mac80(synckey);
        case 81: return __mac81(synckey);
        case 82: return __mac82(synckey);
        case 83: return __mac83(synckey);
        case 84: return __mac84(synckey);
        case 85: return __mac85(synckey);
        case 86: return __mac86(synckey);
        case 87: return __mac87(synckey);
        case 88: return __mac88(synckey);
        case 89: return __mac89(synckey);
        case 90: return __mac90(synckey);
        case 91: return __mac91(synckey);
        case 92: return __mac92(synckey);
        case 93: return __mac93(synckey);
        case 94: return __mac94(synckey);
        case 95: return __mac95(synckey);
        default: return 1;
      }
    } catch (Exception e) {
      ebus.exception(e);
      return 1;
    }

  }

  // Felder (Liste mit ';' getrennt) der Maske leeren
  public void __fclear(int maske, String fields) {

    // Field numbers are counted from 1. Integer.decode also reads hex and octal forms, so "0x1A"
    // clears field 26 and "010" clears field 8.
    int count = EbusStatic.__instcount(fields, ";");

    for (int n = 1; n <= count; n++) {
      try {
        // An entry that does not decode, or whose clear throws, is skipped and the remaining
        // fields are still cleared.
        __setValue(maske, Integer.decode(EbusStatic.substr(fields, ";", n)), "");
      } catch (Exception e) {
        // ungueltige Feldnummer ueberspringen
      }
    }

  }

  private void __maskVarInit() {

    m001_001 = "S&peichern";
    m001_002 = "&Abbrechen";
    m010_002 = "Standard-Button";
    m010_004 = "";
    m010_008 = "";
    m010_010 = "";
    m010_012 = "";
    m010_014 = "";
    m010_016 = "";
    m010_102 = "Aktuelles Maskenfeld hervorheben";
    m011_009 = "&OK";
    m015_016 = "Farbe &Maskenfelder";
    m015_201 = "Farb-Dialog";
    m015_202 = "Farb-Dialog";
    m015_203 = "Farb-Dialog";
    m015_204 = "Farb-Dialog";
    m015_205 = "Farb-Dialog";
    m015_206 = "Farb-Dialog";
    m015_207 = "Farb-Dialog";
    m015_208 = "Farb-Dialog";
    m015_209 = "Farb-Dialog";
    m016_201 = "Farb-Dialog";
    m016_202 = "Farb-Dialog";
    m016_203 = "Farb-Dialog";
    m016_204 = "Farb-Dialog";
    m016_205 = "Farb-Dialog";
    m016_206 = "Farb-Dialog";
    m016_207 = "Farb-Dialog";
    m016_208 = "Farb-Dialog";
    m016_209 = "Farb-Dialog";
    m016_210 = "Farb-Dialog";
    m016_999 = "&OK";
    m025_002 = "Log-Datei &l\u00f6schen";
    m030_005 = "gespeicherte Auswahleinstellungen (Select) zur\u00fccksetzen";

  }

  private void __gdinit() {
  }

  public String getOnKeyMacros() {
    return ebusmain.__getmacros(onKey, 0);
  }

  public void setOnKeyMacros(String macros) {
    ebusmain.__putmacros(0, this, onKey, unterprogNr, macros, 0);
  }

  /**
   * key indexes onKey directly; a value outside the array throws.
   */
  public String getOnKeyHelptext(int key) {
    return onKey[key].helptext;
  }

  /**
   * Returns null for an empty event slot. Otherwise it returns a new EbusOnEventData built from
   * the slot's three fields.
   */
  public EbusOnEventData getOnEventMacro(int event) {
    if (ebusmain.onEvent[event] == null) {
      return null;
    }
    return new EbusOnEventData(ebusmain.onEvent[event].unterprogNr, ebusmain.onEvent[event].macroNummer,
        ebusmain.onEvent[event].ebusSubProgNr);
  }

  /**
   * An empty event slot is left untouched; no handler is created here.
   */
  public void setOnEventMacro(int event, int macroNummer) {
    if (ebusmain.onEvent[event] != null) {
      ebusmain.onEvent[event].macroNummer = macroNummer;
    }
  }

    // Returns the variable with the given number; numeric values are boxed as Double, unknown numbers give null
    public Object getVar(int varType)
    {
        // Each case number matches the suffix of the field it reads, so case n returns h_n. A new
        // numbered field needs its own case here. Without one, it reads as null, just like an
        // unknown number.
        switch(varType)
        {
            case 1: return h_1;

            case 2: return h_2;

            // new Double makes a fresh object on every call. Two results for the same number are
            // equal by equals() but not by ==, so callers must compare boxed values with equals()
            // or doubleValue().
            case 3: return new Double(h_3);

            case 4: return h_4;

            case 5: return h_5;

            case 6: return new Double(h_6);

            case 7: return new Double(h_7);

            case 8: return h_8;

            case 9: return h_9;

            case 10: return new Double(h_10);

            case 11: return h_11;

            case 12: return h_12;

            case 13: return h_13;

            case 14: return h_14;

            case 15: return h_15;

            case 16: return h_16;

            case 17: return h_17;

            case 18: return h_18;

            case 19: return h_19;

            case 20: return h_20;

            case 21: return h_21;

            case 22: return h_22;

            case 23: return h_23;

            case 24: return h_24;

            case 25: return h_25;

            case 26: return h_26;

            case 27: return h_27;

            case 28: return h_28;

            case 29: return h_29;

            case 30: return h_30;

            case 31: return h_31;

            case 32: return h_32;

            case 33: return h_33;

            case 34: return h_34;

            case 35: return h_35;

            case 36: return h_36;

            case 37: return h_37;

            case 38: return h_38;

            case 39: return h_39;

            case 40: return h_40;

            case 41: return new Double(h_41);

            case 42: return new Double(h_42);

            case 43: return new Double(h_43);

            case 44: return new Double(h_44);

            case 45: return new Double(h_45);

            case 46: return new Double(h_46);

            case 47: return new Double(h_47);

            case 48: return new Double(h_48);

            case 49: return new Double(h_49);

            case 50: return new Double(h_50);

            case 51: return new Double(h_51);

            case 52: return new Double(h_52);

            case 53: return new Double(h_53);

            case 54: return new Double(h_54);

            case 55: return new Double(h_55);

            case 56: return new Double(h_56);

            case 57: return new Double(h_57);

            case 58: return new Double(h_58);

            case 59: return new Double(h_59);

            case 60: return new Double(h_60);

            case 61: return new Double(h_61);

            case 62: return h_62;

            case 63: return h_63;

            case 64: return new Double(h_64);

            case 65: return new Double(h_65);

            case 66: return new Double(h_66);

            case 67: return new Double(h_67);

            case 68: return new Double(h_68);

            case 69: return new Double(h_69);

            case 70: return h_70;

            case 71: return h_71;

            case 72: return h_72;

            case 73: return h_73;

            case 74: return h_74;

            case 75: return h_75;

            case 76: return h_76;

            case 77: return new Double(h_77);

            case 78: return new Double(h_78);

            case 79: return new Double(h_79);

            case 80: return new Double(h_80);

            case 81: return new Double(h_81);

            case 82: return new Double(h_82);

            case 83: return new Double(h_83);

            case 84: return new Double(h_84);

            case 85: return new Double(h_85);

            case 86: return new Double(h_86);

            case 87: return new Double(h_87);

            case 88: return new Double(h_88);

            case 89: return new Double(h_89);

            case 90: return new Double(h_90);

            case 91: return new Double(h_91);

            case 92: return new Double(h_92);

            case 93: return new Double(h_93);

            case 94: return new Double(h_94);

            case 95: return new Double(h_95);

            case 96: return new Double(h_96);

            case 97: return new Double(h_97);

            case 98: return new Double(h_98);

            case 99: return new Double(h_99);

            case 100: return new Double(h_100);

            case 101: return new Double(h_101);

            case 102: return new Double(h_102);

            case 103: return new Double(h_103);

            case 104: return new Double(h_104);

            case 105: return new Double(h_105);

            case 106: return new Double(h_106);

            case 107: return h_107;

            case 108: return h_108;

            case 109: return h_109;

            case 110: return h_110;

            case 111: return h_111;

            case 112: return new Double(h_112);

            case 113: return h_113;

            case 114: return h_114;

            case 115: return h_115;

            case 116: return h_116;

            case 117: return h_117;

            case 118: return h_118;

            case 119: return h_119;

            case 120: return h_120;

            // Long fields are widened to double before boxing. Above 2^53 this rounds:
            // 9007199254740993 comes back as 9007199254740992.0. The same holds for every other
            // long-backed number.
            case 121: return new Double(h_121);

            case 122: return new Double(h_122);

            case 123: return new Double(h_123);

            case 124: return new Double(h_124);

            case 125: return h_125;

            case 126: return new Double(h_126);

            case 127: return h_127;

            case 128: return new Double(h_128);

            case 129: return new Double(h_129);

            case 130: return new Double(h_130);

            case 131: return new Double(h_131);

            case 132: return new Double(h_132);

            case 133: return new Double(h_133);

            case 134: return new Double(h_134);

            case 135: return new Double(h_135);

            case 136: return new Double(h_136);

            case 137: return new Double(h_137);

            case 138: return new Double(h_138);

            case 139: return new Double(h_139);

            case 140: return new Double(h_140);

            case 141: return new Double(h_141);

            case 142: return new Double(h_142);

            case 143: return new Double(h_143);

            case 144: return new Double(h_144);

            case 145: return new Double(h_145);

            case 146: return new Double(h_146);

            case 147: return new Double(h_147);

            case 148: return new Double(h_148);

            case 149: return new Double(h_149);

            case 150: return h_150;

            case 151: return new Double(h_151);

            case 152: return new Double(h_152);

            case 153: return new Double(h_153);

            case 154: return new Double(h_154);

            case 155: return h_155;

            // The array field itself is returned, not a copy. A caller that writes into the
            // returned array changes this object's content, and later calls see the change. Number
            // 157 behaves the same way.
            case 156: return h_156;

            case 157: return h_157;

            case 158: return h_158;

            case 159: return h_159;

            case 160: return h_160;

            case 161: return new Double(h_161);

            case 162: return new Double(h_162);

            case 163: return h_163;

            case 164: return new Double(h_164);

            case 165: return new Double(h_165);

            case 166: return new Double(h_166);

            case 167: return new Double(h_167);

            case 168: return new Double(h_168);

            case 169: return new Double(h_169);

            case 170: return new Double(h_170);

            case 171: return new Double(h_171);

            case 172: return new Double(h_172);

            case 173: return new Double(h_173);

            case 174: return new Double(h_174);

            case 175: return new Double(h_175);

            case 176: return new Double(h_176);

            case 177: return new Double(h_177);

            case 178: return new Double(h_178);

            case 179: return new Double(h_179);

            case 180: return new Double(h_180);

            case 181: return new Double(h_181);

            case 182: return new Double(h_182);

            case 183: return new Double(h_183);

            case 184: return h_184;

            case 185: return h_185;

            case 186: return h_186;

            case 187: return new Double(h_187);

            case 188: return new Double(h_188);

            case 189: return new Double(h_189);

            case 190: return new Double(h_190);

            case 191: return new Double(h_191);

            case 192: return new Double(h_192);

            case 193: return new Double(h_193);

            case 194: return new Double(h_194);

            case 195: return new Double(h_195);

            case 196: return new Double(h_196);

            case 197: return new Double(h_197);

            case 198: return new Double(h_198);

            case 199: return new Double(h_199);

            case 200: return new Double(h_200);

            case 201: return new Double(h_201);

            case 202: return new Double(h_202);

            case 203: return new Double(h_203);

            case 204: return new Double(h_204);

            case 205: return new Double(h_205);

            case 206: return new Double(h_206);

            case 207: return new Double(h_207);

            case 208: return new Double(h_208);

            case 209: return new Double(h_209);

            case 210: return new Double(h_210);

            case 211: return new Double(h_211);

            case 212: return new Double(h_212);

            case 213: return new Double(h_213);

            case 214: return new Double(h_214);

            case 215: return new Double(h_215);

            case 216: return new Double(h_216);

            case 217: return new Double(h_217);

            case 218: return new Double(h_218);

            case 219: return new Double(h_219);

            case 220: return new Double(h_220);

            case 221: return new Double(h_221);

            case 222: return new Double(h_222);

            case 223: return new Double(h_223);

            case 224: return new Double(h_224);

            case 225: return new Double(h_225);

            case 226: return new Double(h_226);

            case 227: return new Double(h_227);

            case 228: return new Double(h_228);

            case 229: return new Double(h_229);

            case 230: return new Double(h_230);

            case 231: return new Double(h_231);

            case 232: return new Double(h_232);

            case 233: return new Double(h_233);

            case 234: return new Double(h_234);

            case 235: return h_235;

            case 236: return new Double(h_236);

            case 237: return h_237;

            case 238: return new Double(h_238);

            case 239: return new Double(h_239);

            case 240: return new Double(h_240);

            // Null is reserved for numbers that have no case. Callers can tell an unknown number
            // apart from a string variable only because string fields start as "" rather than
            // null.
            default: return null; 
        }
    }

/**
 * The Java type that value must have depends on the field type behind index. String fields take a
 * String. Double fields take a String, which ebus.__atodVal converts. Long fields take an Integer,
 * which is widened. A value of the wrong type throws ClassCastException before any field changes.
 */
public void setVar(int index, Object value)
{
  // An index with no case is ignored without any error. This covers 156 and 157, everything above
  // 240, and every negative index except -1. A typo in an index therefore loses the value
  // silently.
  switch( index )
  {
    case 0:
    {
      // Indices 0 and -1 are the only cases that write to ebus rather than to this object. -1 is
      // the only negative index setVar accepts.
      ebus.seledit_taste = (String) value;
      break;
    }
    case -1:
    {
      ebus.seledit_wert = (String) value;
      break;
    }
    case 1:
    {
      // String cases store the reference exactly as passed. A null value passes the cast and
      // replaces the initial "" with null.
      h_1 = (String) value;
      break;
    }
    case 2:
    {
      h_2 = (String) value;
      break;
    }
    case 3:
    {
      // The value is converted here, at set time, so the field only ever holds the result of
      // __atodVal. Passing an already numeric object instead of a String throws
      // ClassCastException.
      h_3 = ebus.__atodVal( (String) value );
      break;
    }
    case 4:
    {
      h_4 = (String) value;
      break;
    }
    case 5:
    {
      h_5 = (String) value;
      break;
    }
    case 6:
    {
      h_6 = ebus.__atodVal( (String) value );
      break;
    }
    case 7:
    {
      h_7 = ebus.__atodVal( (String) value );
      break;
    }
    case 8:
    {
      h_8 = (String) value;
      break;
    }
    case 9:
    {
      h_9 = (String) value;
      break;
    }
    case 10:
    {
      h_10 = ebus.__atodVal( (String) value );
      break;
    }
    case 11:
    {
      h_11 = (String) value;
      break;
    }
    case 12:
    {
      h_12 = (String) value;
      break;
    }
    case 13:
    {
      h_13 = (String) value;
      break;
    }
    case 14:
    {
      h_14 = (String) value;
      break;
    }
    case 15:
    {
      h_15 = (String) value;
      break;
    }
    case 16:
    {
      h_16 = (String) value;
      break;
    }
    case 17:
    {
      h_17 = (String) value;
      break;
    }
    case 18:
    {
      h_18 = (String) value;
      break;
    }
    case 19:
    {
      h_19 = (String) value;
      break;
    }
    case 20:
    {
      h_20 = (String) value;
      break;
    }
    case 21:
    {
      h_21 = (String) value;
      break;
    }
    case 22:
    {
      h_22 = (String) value;
      break;
    }
    case 23:
    {
      h_23 = (String) value;
      break;
    }
    case 24:
    {
      h_24 = (String) value;
      break;
    }
    case 25:
    {
      h_25 = (String) value;
      break;
    }
    case 26:
    {
      h_26 = (String) value;
      break;
    }
    case 27:
    {
      h_27 = (String) value;
      break;
    }
    case 28:
    {
      h_28 = (String) value;
      break;
    }
    case 29:
    {
      h_29 = (String) value;
      break;
    }
    case 30:
    {
      h_30 = (String) value;
      break;
    }
    case 31:
    {
      h_31 = (String) value;
      break;
    }
    case 32:
    {
      h_32 = (String) value;
      break;
    }
    case 33:
    {
      h_33 = (String) value;
      break;
    }
    case 34:
    {
      h_34 = (String) value;
      break;
    }
    case 35:
    {
      h_35 = (String) value;
      break;
    }
    case 36:
    {
      h_36 = (String) value;
      break;
    }
    case 37:
    {
      h_37 = (String) value;
      break;
    }
    case 38:
    {
      h_38 = (String) value;
      break;
    }
    case 39:
    {
      h_39 = (String) value;
      break;
    }
    case 40:
    {
      h_40 = (String) value;
      break;
    }
    case 41:
    {
      h_41 = ebus.__atodVal( (String) value );
      break;
    }
    case 42:
    {
      h_42 = ebus.__atodVal( (String) value );
      break;
    }
    case 43:
    {
      h_43 = ebus.__atodVal( (String) value );
      break;
    }
    case 44:
    {
      h_44 = ebus.__atodVal( (String) value );
      break;
    }
    case 45:
    {
      h_45 = ebus.__atodVal( (String) value );
      break;
    }
    case 46:
    {
      h_46 = ebus.__atodVal( (String) value );
      break;
    }
    case 47:
    {
      h_47 = ebus.__atodVal( (String) value );
      break;
    }
    case 48:
    {
      h_48 = ebus.__atodVal( (String) value );
      break;
    }
    case 49:
    {
      h_49 = ebus.__atodVal( (String) value );
      break;
    }
    case 50:
    {
      h_50 = ebus.__atodVal( (String) value );
      break;
    }
    case 51:
    {
      h_51 = ebus.__atodVal( (String) value );
      break;
    }
    case 52:
    {
      h_52 = ebus.__atodVal( (String) value );
      break;
    }
    case 53:
    {
      h_53 = ebus.__atodVal( (String) value );
      break;
    }
    case 54:
    {
      h_54 = ebus.__atodVal( (String) value );
      break;
    }
    case 55:
    {
      h_55 = ebus.__atodVal( (String) value );
      break;
    }
    case 56:
    {
      h_56 = ebus.__atodVal( (String) value );
      break;
    }
    case 57:
    {
      h_57 = ebus.__atodVal( (String) value );
      break;
    }
    case 58:
    {
      h_58 = ebus.__atodVal( (String) value );
      break;
    }
    case 59:
    {
      h_59 = ebus.__atodVal( (String) value );
      break;
    }
    case 60:
    {
      h_60 = ebus.__atodVal( (String) value );
      break;
    }
    case 61:
    {
      h_61 = ebus.__atodVal( (String) value );
      break;
    }
    case 62:
    {
      h_62 = (String) value;
      break;
    }
    case 63:
    {
      h_63 = (String) value;
      break;
    }
    case 64:
    {
      h_64 = ebus.__atodVal( (String) value );
      break;
    }
    case 65:
    {
      h_65 = ebus.__atodVal( (String) value );
      break;
    }
    case 66:
    {
      h_66 = ebus.__atodVal( (String) value );
      break;
    }
    case 67:
    {
      h_67 = ebus.__atodVal( (String) value );
      break;
    }
    case 68:
    {
      h_68 = ebus.__atodVal( (String) value );
      break;
    }
    case 69:
    {
      h_69 = ebus.__atodVal( (String) value );
      break;
    }
    case 70:
    {
      h_70 = (String) value;
      break;
    }
    case 71:
    {
      h_71 = (String) value;
      break;
    }
    case 72:
    {
      h_72 = (String) value;
      break;
    }
    case 73:
    {
      h_73 = (String) value;
      break;
    }
    case 74:
    {
      h_74 = (String) value;
      break;
    }
    case 75:
    {
      h_75 = (String) value;
      break;
    }
    case 76:
    {
      h_76 = (String) value;
      break;
    }
    case 77:
    {
      h_77 = ebus.__atodVal( (String) value );
      break;
    }
    case 78:
    {
      h_78 = ebus.__atodVal( (String) value );
      break;
    }
    case 79:
    {
      h_79 = ebus.__atodVal( (String) value );
      break;
    }
    case 80:
    {
      h_80 = ebus.__atodVal( (String) value );
      break;
    }
    case 81:
    {
      h_81 = ebus.__atodVal( (String) value );
      break;
    }
    case 82:
    {
      h_82 = ebus.__atodVal( (String) value );
      break;
    }
    case 83:
    {
      h_83 = ebus.__atodVal( (String) value );
      break;
    }
    case 84:
    {
      h_84 = ebus.__atodVal( (String) value );
      break;
    }
    case 85:
    {
      h_85 = ebus.__atodVal( (String) value );
      break;
    }
    case 86:
    {
      h_86 = ebus.__atodVal( (String) value );
      break;
    }
    case 87:
    {
      h_87 = ebus.__atodVal( (String) value );
      break;
    }
    case 88:
    {
      h_88 = ebus.__atodVal( (String) value );
      break;
    }
    case 89:
    {
      h_89 = ebus.__atodVal( (String) value );
      break;
    }
    case 90:
    {
      h_90 = ebus.__atodVal( (String) value );
      break;
    }
    case 91:
    {
      h_91 = ebus.__atodVal( (String) value );
      break;
    }
    case 92:
    {
      h_92 = ebus.__atodVal( (String) value );
      break;
    }
    case 93:
    {
      h_93 = ebus.__atodVal( (String) value );
      break;
    }
    case 94:
    {
      h_94 = ebus.__atodVal( (String) value );
      break;
    }
    case 95:
    {
      h_95 = ebus.__atodVal( (String) value );
      break;
    }
    case 96:
    {
      h_96 = ebus.__atodVal( (String) value );
      break;
    }
    case 97:
    {
      h_97 = ebus.__atodVal( (String) value );
      break;
    }
    case 98:
    {
      h_98 = ebus.__atodVal( (String) value );
      break;
    }
    case 99:
    {
      h_99 = ebus.__atodVal( (String) value );
      break;
    }
    case 100:
    {
      h_100 = ebus.__atodVal( (String) value );
      break;
    }
    case 101:
    {
      h_101 = ebus.__atodVal( (String) value );
      break;
    }
    case 102:
    {
      h_102 = ebus.__atodVal( (String) value );
      break;
    }
    case 103:
    {
      h_103 = ebus.__atodVal( (String) value );
      break;
    }
    case 104:
    {
      h_104 = ebus.__atodVal( (String) value );
      break;
    }
    case 105:
    {
      h_105 = ebus.__atodVal( (String) value );
      break;
    }
    case 106:
    {
      h_106 = ebus.__atodVal( (String) value );
      break;
    }
    case 107:
    {
      h_107 = (String) value;
      break;
    }
    case 108:
    {
      h_108 = (String) value;
      break;
    }
    case 109:
    {
      h_109 = (String) value;
      break;
    }
    case 110:
    {
      h_110 = (String) value;
      break;
    }
    case 111:
    {
      h_111 = (String) value;
      break;
    }
    case 112:
    {
      h_112 = ebus.__atodVal( (String) value );
      break;
    }
    case 113:
    {
      h_113 = (String) value;
      break;
    }
    case 114:
    {
      h_114 = (String) value;
      break;
    }
    case 115:
    {
      h_115 = (String) value;
      break;
    }
    case 116:
    {
      h_116 = (String) value;
      break;
    }
    case 117:
    {
      h_117 = (String) value;
      break;
    }
    case 118:
    {
      h_118 = (String) value;
      break;
    }
    case 119:
    {
      h_119 = (String) value;
      break;
    }
    case 120:
    {
      h_120 = (String) value;
      break;
    }
    case 121:
    {
      // Long fields accept only an Integer. A Long or any other Number throws ClassCastException.
      // A null throws NullPointerException when longValue() is called. For example, setVar(121,
      // Integer.valueOf(7)) stores 7L. Because the source is an int, values outside the int range
      // cannot be set through this path.
      h_121 = ((Integer) value).longValue();
      break;
    }
    case 122:
    {
      h_122 = ebus.__atodVal( (String) value );
      break;
    }
    case 123:
    {
      h_123 = ebus.__atodVal( (String) value );
      break;
    }
    case 124:
    {
      h_124 = ((Integer) value).longValue();
      break;
    }
    case 125:
    {
      h_125 = (String) value;
      break;
    }
    case 126:
    {
      h_126 = ((Integer) value).longValue();
      break;
    }
    case 127:
    {
      h_127 = (String) value;
      break;
    }
    case 128:
    {
      h_128 = ((Integer) value).longValue();
      break;
    }
    case 129:
    {
      h_129 = ((Integer) value).longValue();
      break;
    }
    case 130:
    {
      h_130 = ebus.__atodVal( (String) value );
      break;
    }
    case 131:
    {
      h_131 = ebus.__atodVal( (String) value );
      break;
    }
    case 132:
    {
      h_132 = ebus.__atodVal( (String) value );
      break;
    }
    case 133:
    {
      h_133 = ebus.__atodVal( (String) value );
      break;
    }
    case 134:
    {
      h_134 = ebus.__atodVal( (String) value );
      break;
    }
    case 135:
    {
      h_135 = ebus.__atodVal( (String) value );
      break;
    }
    case 136:
    {
      h_136 = ebus.__atodVal( (String) value );
      break;
    }
    case 137:
    {
      h_137 = ((Integer) value).longValue();
      break;
    }
    case 138:
    {
      h_138 = ((Integer) value).longValue();
      break;
    }
    case 139:
    {
      h_139 = ((Integer) value).longValue();
      break;
    }
    case 140:
    {
      h_140 = ebus.__atodVal( (String) value );
      break;
    }
    case 141:
    {
      h_141 = ebus.__atodVal( (String) value );
      break;
    }
    case 142:
    {
      h_142 = ebus.__atodVal( (String) value );
      break;
    }
    case 143:
    {
      h_143 = ebus.__atodVal( (String) value );
      break;
    }
    case 144:
    {
      h_144 = ebus.__atodVal( (String) value );
      break;
    }
    case 145:
    {
      h_145 = ebus.__atodVal( (String) value );
      break;
    }
    case 146:
    {
      h_146 = ((Integer) value).longValue();
      break;
    }
    case 147:
    {
      h_147 = ((Integer) value).longValue();
      break;
    }
    case 148:
    {
      h_148 = ((Integer) value).longValue();
      break;
    }
    case 149:
    {
      h_149 = ((Integer) value).longValue();
      break;
    }
    case 150:
    {
      h_150 = (String) value;
      break;
    }
    case 151:
    {
      h_151 = ebus.__atodVal( (String) value );
      break;
    }
    case 152:
    {
      h_152 = ebus.__atodVal( (String) value );
      break;
    }
    case 153:
    {
      h_153 = ebus.__atodVal( (String) value );
      break;
    }
    case 154:
    {
      h_154 = ((Integer) value).longValue();
      break;
    }
    case 155:
    {
      h_155 = (String) value;
      break;
    }
    case 158:
    {
      h_158 = (String) value;
      break;
    }
    case 159:
    {
      h_159 = (String) value;
      break;
    }
    case 160:
    {
      h_160 = (String) value;
      break;
    }
    case 161:
    {
      h_161 = ((Integer) value).longValue();
      break;
    }
    case 162:
    {
      h_162 = ((Integer) value).longValue();
      break;
    }
    case 163:
    {
      h_163 = (String) value;
      break;
    }
    case 164:
    {
      h_164 = ((Integer) value).longValue();
      break;
    }
    case 165:
    {
      h_165 = ((Integer) value).longValue();
      break;
    }
    case 166:
    {
      h_166 = ((Integer) value).longValue();
      break;
    }
    case 167:
    {
      h_167 = ((Integer) value).longValue();
      break;
    }
    case 168:
    {
      h_168 = ((Integer) value).longValue();
      break;
    }
    case 169:
    {
      h_169 = ((Integer) value).longValue();
      break;
    }
    case 170:
    {
      h_170 = ((Integer) value).longValue();
      break;
    }
    case 171:
    {
      h_171 = ((Integer) value).longValue();
      break;
    }
    case 172:
    {
      h_172 = ((Integer) value).longValue();
      break;
    }
    case 173:
    {
      h_173 = ((Integer) value).longValue();
      break;
    }
    case 174:
    {
      h_174 = ((Integer) value).longValue();
      break;
    }
    case 175:
    {
      h_175 = ((Integer) value).longValue();
      break;
    }
    case 176:
    {
      h_176 = ((Integer) value).longValue();
      break;
    }
    case 177:
    {
      h_177 = ((Integer) value).longValue();
      break;
    }
    case 178:
    {
      h_178 = ((Integer) value).longValue();
      break;
    }
    case 179:
    {
      h_179 = ((Integer) value).longValue();
      break;
    }
    case 180:
    {
      h_180 = ((Integer) value).longValue();
      break;
    }
    case 181:
    {
      h_181 = ((Integer) value).longValue();
      break;
    }
    case 182:
    {
      h_182 = ebus.__atodVal( (String) value );
      break;
    }
    case 183:
    {
      h_183 = ebus.__atodVal( (String) value );
      break;
    }
    case 184:
    {
      h_184 = (String) value;
      break;
    }
    case 185:
    {
      h_185 = (String) value;
      break;
    }
    case 186:
    {
      h_186 = (String) value;
      break;
    }
    case 187:
    {
      h_187 = ebus.__atodVal( (String) value );
      break;
    }
    case 188:
    {
      h_188 = ((Integer) value).longValue();
      break;
    }
    case 189:
    {
      h_189 = ebus.__atodVal( (String) value );
      break;
    }
    case 190:
    {
      h_190 = ebus.__atodVal( (String) value );
      break;
    }
    case 191:
    {
      h_191 = ebus.__atodVal( (String) value );
      break;
    }
    case 192:
    {
      h_192 = ebus.__atodVal( (String) value );
      break;
    }
    case 193:
    {
      h_193 = ebus.__atodVal( (String) value );
      break;
    }
    case 194:
    {
      h_194 = ebus.__atodVal( (String) value );
      break;
    }
    case 195:
    {
      h_195 = ebus.__atodVal( (String) value );
      break;
    }
    case 196:
    {
      h_196 = ebus.__atodVal( (String) value );
      break;
    }
    case 197:
    {
      h_197 = ebus.__atodVal( (String) value );
      break;
    }
    case 198:
    {
      h_198 = ebus.__atodVal( (String) value );
      break;
    }
    case 199:
    {
      h_199 = ebus.__atodVal( (String) value );
      break;
    }
    case 200:
    {
      h_200 = ebus.__atodVal( (String) value );
      break;
    }
    case 201:
    {
      h_201 = ebus.__atodVal( (String) value );
      break;
    }
    case 202:
    {
      h_202 = ebus.__atodVal( (String) value );
      break;
    }
    case 203:
    {
      h_203 = ebus.__atodVal( (String) value );
      break;
    }
    case 204:
    {
      h_204 = ebus.__atodVal( (String) value );
      break;
    }
    case 205:
    {
      h_205 = ebus.__atodVal( (String) value );
      break;
    }
    case 206:
    {
      h_206 = ebus.__atodVal( (String) value );
      break;
    }
    case 207:
    {
      h_207 = ebus.__atodVal( (String) value );
      break;
    }
    case 208:
    {
      h_208 = ebus.__atodVal( (String) value );
      break;
    }
    case 209:
    {
      h_209 = ebus.__atodVal( (String) value );
      break;
    }
    case 210:
    {
      h_210 = ebus.__atodVal( (String) value );
      break;
    }
    case 211:
    {
      h_211 = ebus.__atodVal( (String) value );
      break;
    }
    case 212:
    {
      h_212 = ebus.__atodVal( (String) value );
      break;
    }
    case 213:
    {
      h_213 = ebus.__atodVal( (String) value );
      break;
    }
    case 214:
    {
      h_214 = ebus.__atodVal( (String) value );
      break;
    }
    case 215:
    {
      h_215 = ebus.__atodVal( (String) value );
      break;
    }
    case 216:
    {
      h_216 = ebus.__atodVal( (String) value );
      break;
    }
    case 217:
    {
      h_217 = ebus.__atodVal( (String) value );
      break;
    }
    case 218:
    {
      h_218 = ebus.__atodVal( (String) value );
      break;
    }
    case 219:
    {
      h_219 = ebus.__atodVal( (String) value );
      break;
    }
    case 220:
    {
      h_220 = ebus.__atodVal( (String) value );
      break;
    }
    case 221:
    {
      h_221 = ebus.__atodVal( (String) value );
      break;
    }
    case 222:
    {
      h_222 = ebus.__atodVal( (String) value );
      break;
    }
    case 223:
    {
      h_223 = ebus.__atodVal( (String) value );
      break;
    }
    case 224:
    {
      h_224 = ebus.__atodVal( (String) value );
      break;
    }
    case 225:
    {
      h_225 = ebus.__atodVal( (String) value );
      break;
    }
    case 226:
    {
      h_226 = ebus.__atodVal( (String) value );
      break;
    }
    case 227:
    {
      h_227 = ebus.__atodVal( (String) value );
      break;
    }
    case 228:
    {
      h_228 = ebus.__atodVal( (String) value );
      break;
    }
    case 229:
    {
      h_229 = ebus.__atodVal( (String) value );
      break;
    }
    case 230:
    {
      h_230 = ebus.__atodVal( (String) value );
      break;
    }
    case 231:
    {
      h_231 = ebus.__atodVal( (String) value );
      break;
    }
    case 232:
    {
      h_232 = ebus.__atodVal( (String) value );
      break;
    }
    case 233:
    {
      h_233 = ebus.__atodVal( (String) value );
      break;
    }
    case 234:
    {
      h_234 = ebus.__atodVal( (String) value );
      break;
    }
    case 235:
    {
      h_235 = (String) value;
      break;
    }
    case 236:
    {
      h_236 = ((Integer) value).longValue();
      break;
    }
    case 237:
    {
      h_237 = (String) value;
      break;
    }
    case 238:
    {
      h_238 = ((Integer) value).longValue();
      break;
    }
    case 239:
    {
      h_239 = ((Integer) value).longValue();
      break;
    }
    case 240:
    {
      h_240 = ((Integer) value).longValue();
      break;
    }
  }
}

public int getExitCode()
{
  return exitcode;
}

public void setExitCode(int exitcode)
{
  this.exitcode = exitcode;
}

/**
 * Returns one of the string arrays, chosen by index. A count of -1 returns the whole array. Any
 * other count returns a single element of it. Indices -1 and -2 ignore count.
 */
public String[] getStringArray(int index, int count)
{
  switch( index )
  {
    case -1:
    {
      // Indices -1 and -2 return the inherited macroNames and varNames references themselves,
      // without copying.
      return macroNames;
    }
    case -2:
    {
      return varNames;
    }
    case 156:
    {
      // With count -1 the field itself is returned, not a copy. Anything the caller writes into
      // the result changes h_156 directly.
      if( count == -1 )
        return h_156;
      else
        return new String[]
        {
          "", h_156[count]
        };
    }
    case 157:
    {
      // Same contract as index 156. With count -1 the live h_157 array is returned. Any other
      // count returns {"", h_157[count]}, with the same bounds rule.
      if( count == -1 )
        return h_157;
      else
        return new String[]
        {
          "", h_157[count]
        };
    }
  }
  // Every index not listed above returns null, including all indices that setVar accepts. Callers
  // must check for null before using the result.
  return null;
}

public Double getDoubleArray(int index, int count)
{
  switch( index )
  {
  }
  return null;
}

	// allgemeine Methode zum setzen von String-Arrays (index -1 setzt das ganze Array)
	public void setStringArray(int varIndex, String[] wert, int index) {
		// varIndex is the third field of a varNames entry. Only 156 and 157 are dimensioned string
		// variables, so they are the only cases.
		switch(varIndex) {
			case 156:
				// With index -1 the whole array is filled from wert. Any other index writes only
				// wert[0] into that one slot, and an index outside 0..300 or an empty wert throws
				// ArrayIndexOutOfBoundsException.
				if(index == -1) {
					for(int i = 0; i < wert.length; i++) {
						// Copies min(wert.length, 301) values. For example, 305 values fill all
						// 301 slots and the last 4 are dropped, while 10 values overwrite slots
						// 0..9 and leave the rest as they were.
						if(i < h_156.length) h_156[i] = wert[i];
					}
				} else h_156[index] = wert[0];
				// Without this break, a call for 156 would fall through and also overwrite h_157.
				break;
			case 157:
				// This case is the same as 156, but it has 302 slots, so single-slot indices run
				// from 0 to 301.
				if(index == -1) {
					for(int i = 0; i < wert.length; i++) {
						// Copies min(wert.length, 302) values, and any extra values are ignored.
						if(i < h_157.length) h_157[i] = wert[i];
					}
				} else h_157[index] = wert[0];
				// Without this break, execution would reach the default branch, which only
				// returns.
				break;
			// Any other varIndex, including scalar variables and unknown numbers, is ignored
			// without an error and leaves both arrays unchanged.
			default:
				return;
		}
	}

	// allgemeine Methode zum setzen von Long-Arrays (keine vorhanden)
	public void setIntArray(int varIndex, int index, long wert) {
		// The value parameter is a long, matching the l type in varNames. No varNames entry of
		// type l has a dimension, so there is no case and every call does nothing.
		switch(varIndex) {
			default:
				return;
		}
	}

	// allgemeine Methode zum setzen von Double-Arrays (keine vorhanden)
	public void setDoubleArray(int varIndex, int index, double wert) {
		// No varNames entry of type d has a dimension, so every call returns without changing
		// anything.
		switch(varIndex) {
			default:
				return;
		}
	}
	
	/**
	 * Slot 0 is empty, so macro n sits at macroNames[n], as the n markers show, from 1 to 95.
	 * Numbering is by position, so inserting or removing an entry shifts the number of every macro
	 * after it.
	 */
	public String[] macroNames = { "", 
/*   1 */  "EBCONFIG.AUFRUF",
/*   2 */  "EBCONFIG.BUTTON.SPEICHERN",
/*   3 */  "EBCONFIG.ABBRUCH",
/*   4 */  "EBCONFIG.FIXED.FONT.AUSWAHL",
/*   5 */  "EBCONFIG.PROP.FONT.AUSWAHL",
/*   6 */  "EBCONFIG.MENUE.FONT.AUSWAHL",
/*   7 */  "EBCONFIG.BUTTON.NACH.1",
/*   8 */  "EBCONFIG.BUTTON.NACH.2",
/*   9 */  "EBCONFIG.BUTTON.NACH.4",
/*  10 */  "EBCONFIG.BUTTON.NACH.5",
/*  11 */  "EBCONFIG.BUTTON.NACH.6",
/*  12 */  "EBCONFIG.BUTTON.NACH.7",
/*  13 */  "EBCONFIG.BUTTON.NACH.8",
/*  14 */  "EBCONFIG.CHECKBOX.NACH.1",
/*  15 */  "EBCONFIG.CHECKBOX.NACH.2",
/*  16 */  "EBCONFIG.CHECKBOX.NACH.4",
/*  17 */  "EBCONFIG.CHECKBOX.NACH.5",
/*  18 */  "EBCONFIG.CHECKBOX.NACH.6",
/*  19 */  "EBCONFIG.RADIOBUTTON.NACH.1",
/*  20 */  "EBCONFIG.RADIOBUTTON.NACH.2",
/*  21 */  "EBCONFIG.RADIOBUTTON.NACH.4",
/*  22 */  "EBCONFIG.RADIOBUTTON.NACH.5",
/*  23 */  "EBCONFIG.RADIOBUTTON.NACH.6",
/*  24 */  "EBCONFIG.HERVORHEBEN",
/*  25 */  "ENDPROG",
/*  26 */  "EBCONFIG.PRUEFEN.FARBE",
/*  27 */  "EBCONFIG.FARBE.MASKENFELDER",
/*  28 */  "EBCONFIG.FILLRECT.GRADIENT.MAIN",
/*  29 */  "EBCONFIG.FILLRECT.GRADIENT.WIN",
/*  30 */  "EBCONFIG.DIALOG.MARKIERUNG",
/*  31 */  "EBCONFIG.DIALOG.HERVORHEBUNG",
/*  32 */  "EBCONFIG.DIALOG.MAIN",
/*  33 */  "EBCONFIG.DIALOG.WINDOW",
/*  34 */  "EBCONFIG.DIALOG.SELECT",
/*  35 */  "EBCONFIG.DIALOG.MAIN.GRAD.VON",
/*  36 */  "EBCONFIG.DIALOG.MAIN.GRAD.NACH",
/*  37 */  "EBCONFIG.DIALOG.WIN.GRAD.VON",
/*  38 */  "EBCONFIG.DIALOG.WIN.GRAD.NACH",
/*  39 */  "EBCONFIG.16.PRUEFEN.FARBE",
/*  40 */  "EBCONFIG.DIALOG.TEXT.BUTTON",
/*  41 */  "EBCONFIG.DIALOG.TEXT.CHECKBOX",
/*  42 */  "EBCONFIG.DIALOG.TEXT.RADIO",
/*  43 */  "EBCONFIG.DIALOG.TEXT.COMBO",
/*  44 */  "EBCONFIG.DIALOG.TEXT.LIST",
/*  45 */  "EBCONFIG.DIALOG.TEXT.DISABLED",
/*  46 */  "EBCONFIG.DIALOG.TEXT.DISABLED2",
/*  47 */  "EBCONFIG.DIALOG.TEXT.FELD",
/*  48 */  "EBCONFIG.DIALOG.TEXT.FELD.2",
/*  49 */  "EBCONFIG.DIALOG.TEXT.TEXT",
/*  50 */  "EBCONFIG.NACH.FLACHE.ICONS",
/*  51 */  "EBCONFIG.VOR.LOG.DATEI",
/*  52 */  "EBCONFIG.LOG.DATEI.LOESCHEN",
/*  53 */  "EBCONFIG.VOR.LOG.DATEI.INHALT",
/*  54 */  "EBCONFIG.NACH.SPRACHE",
/*  55 */  "EBCONFIG.NACH.LAND",
/*  56 */  "EBCONFIG.SELECT.ZURUECKSETZEN",
/*  57 */  "EBCONFIG.INIT",
/*  58 */  "EBCONFIG.VOR.MASKE.5",
/*  59 */  "EBCONFIG.MASKE.5",
/*  60 */  "EBCONFIG.VOR.MASKE.10",
/*  61 */  "EBCONFIG.MASKE.10",
/*  62 */  "EBCONFIG.VOR.MASKE.15",
/*  63 */  "EBCONFIG.NACH.MASKE.15",
/*  64 */  "EBCONFIG.NACH.MASKE.16",
/*  65 */  "EBCONFIG.VOR.MASKE.20",
/*  66 */  "EBCONFIG.MASKE.20",
/*  67 */  "EBCONFIG.VOR.MASKE.25",
/*  68 */  "EBCONFIG.MASKE.30",
/*  69 */  "EBCONFIG.ERRORMES",
/*  70 */  "EBCONFIG.FILLRECT.MARK",
/*  71 */  "EBCONFIG.FILLRECT.HILITE",
/*  72 */  "EBCONFIG.FILLRECT.MAIN",
/*  73 */  "EBCONFIG.FILLRECT.WINDOW",
/*  74 */  "EBCONFIG.FILLRECT.SELECT",
/*  75 */  "EBCONFIG.FILLRECT.BUTTON",
/*  76 */  "EBCONFIG.FILLRECT.CHECKBOX",
/*  77 */  "EBCONFIG.FILLRECT.RADIO",
/*  78 */  "EBCONFIG.FILLRECT.COMBO",
/*  79 */  "EBCONFIG.FILLRECT.LIST",
/*  80 */  "EBCONFIG.FILLRECT.DISABLED",
/*  81 */  "EBCONFIG.FILLRECT.FELD",
/*  82 */  "EBCONFIG.FILLRECT.TEXT",
/*  83 */  "EBCONFIG.LESEN.LOGDATEI",
/*  84 */  "EBCONFIG.SPRACHEN",
/*  85 */  "EBCONFIG.LAENDER",
/*  86 */  "EBCONFIG.LESE.INI",
/*  87 */  "EBCONFIG.TASTEN.RESET",
/*  88 */  "EBCONFIG.WIEDER.HERSTELLEN",
/*  89 */  "EBCONFIG.SPEICHERN",
/*  90 */  "PLOCALE.HOLEN.SPRACHEN",
/*  91 */  "PLOCALE.HOLEN.LAENDER",
/*  92 */  "EBCONFIG.ESC",
/*  93 */  "EBCONFIG.DISABLE.ICONS",
/*  94 */  "EBCONFIG.BUTTON.TYP",
/*  95 */  "EBCONFIG.DUMMY" 
	};

	/**
	 * Each entry has the form NAME;dimension;index;type; where the index equals the entry's
	 * position (slot 0 is empty) and the type is s (string), d or l. String names end in $, l
	 * names end in %, and d names have no suffix. Only 156 and 157 carry a dimension. For example,
	 * "SPRACHEN$;[301];156;s;" is the 301-slot string array h_156, set through setStringArray(156,
	 * ...). Adding a dimensioned entry needs a matching field and a case in the setter for its
	 * type.
	 */
	public String[] varNames = {"",
/*   1 */ "FIXED_FONT$;;1;s;",
/*   2 */ "BUTTON_FIXED_FONT$;;2;s;",
/*   3 */ "FIXED_FONT_BREITE;;3;d;",
/*   4 */ "PROP_FONT$;;4;s;",
/*   5 */ "BUTTON_PROP_FONT$;;5;s;",
/*   6 */ "SCHRIFT_HOEHE;;6;d;",
/*   7 */ "SCHRIFT_BREITE;;7;d;",
/*   8 */ "MENUE_FONT$;;8;s;",
/*   9 */ "BUTTON_MENUE_FONT$;;9;s;",
/*  10 */ "MENUE_FONTHOEHE;;10;d;",
/*  11 */ "SCHRIFTART_FELDER$;;11;s;",
/*  12 */ "FETT_FELDER$;;12;s;",
/*  13 */ "KURSIV_FELDER$;;13;s;",
/*  14 */ "SCHRIFTART_TEXTE$;;14;s;",
/*  15 */ "FETT_TEXTE$;;15;s;",
/*  16 */ "KURSIV_TEXTE$;;16;s;",
/*  17 */ "SCHRIFTART_SELECT$;;17;s;",
/*  18 */ "FETT_SELECT$;;18;s;",
/*  19 */ "KURSIV_SELECT$;;19;s;",
/*  20 */ "FETT_MENUE$;;20;s;",
/*  21 */ "KURSIV_MENUE$;;21;s;",
/*  22 */ "BUTTON_TYP$;;22;s;",
/*  23 */ "CHECKBOX_TYP$;;23;s;",
/*  24 */ "HCS$;;24;s;",
/*  25 */ "HCA$;;25;s;",
/*  26 */ "HC1$;;26;s;",
/*  27 */ "HC2$;;27;s;",
/*  28 */ "HC3$;;28;s;",
/*  29 */ "RADIOBUTTON_TYP$;;29;s;",
/*  30 */ "HR$;;30;s;",
/*  31 */ "TABCON$;;31;s;",
/*  32 */ "FIELDMARK$;;32;s;",
/*  33 */ "HILITE_MODUS_1$;;33;s;",
/*  34 */ "HILITE_MODUS_2$;;34;s;",
/*  35 */ "HILITE_MODUS_3$;;35;s;",
/*  36 */ "HILITE_MODUS_4$;;36;s;",
/*  37 */ "HILITE_MODUS_5$;;37;s;",
/*  38 */ "HILITE_MODUS_6$;;38;s;",
/*  39 */ "HILITE_MODUS_7$;;39;s;",
/*  40 */ "HILITE_MODUS_8$;;40;s;",
/*  41 */ "MARK_RED;;41;d;",
/*  42 */ "MARK_GREEN;;42;d;",
/*  43 */ "MARK_BLUE;;43;d;",
/*  44 */ "HILITE_RED;;44;d;",
/*  45 */ "HILITE_GREEN;;45;d;",
/*  46 */ "HILITE_BLUE;;46;d;",
/*  47 */ "MAIN_RED;;47;d;",
/*  48 */ "MAIN_GREEN;;48;d;",
/*  49 */ "MAIN_BLUE;;49;d;",
/*  50 */ "WINDOW_RED;;50;d;",
/*  51 */ "WINDOW_GREEN;;51;d;",
/*  52 */ "WINDOW_BLUE;;52;d;",
/*  53 */ "SELECT_RED;;53;d;",
/*  54 */ "SELECT_GREEN;;54;d;",
/*  55 */ "SELECT_BLUE;;55;d;",
/*  56 */ "MAIN_GRAD_VON_RED;;56;d;",
/*  57 */ "MAIN_GRAD_VON_GREEN;;57;d;",
/*  58 */ "MAIN_GRAD_VON_BLUE;;58;d;",
/*  59 */ "MAIN_GRAD_NACH_RED;;59;d;",
/*  60 */ "MAIN_GRAD_NACH_GREEN;;60;d;",
/*  61 */ "MAIN_GRAD_NACH_BLUE;;61;d;",
/*  62 */ "MAIN_RICHTUNG$;;62;s;",
/*  63 */ "FUELL_RICHTUNG$;;63;s;",
/*  64 */ "WIN_GRAD_VON_RED;;64;d;",
/*  65 */ "WIN_GRAD_VON_GREEN;;65;d;",
/*  66 */ "WIN_GRAD_VON_BLUE;;66;d;",
/*  67 */ "WIN_GRAD_NACH_RED;;67;d;",
/*  68 */ "WIN_GRAD_NACH_GREEN;;68;d;",
/*  69 */ "WIN_GRAD_NACH_BLUE;;69;d;",
/*  70 */ "STATIC_VON$;;70;s;",
/*  71 */ "STATIC_NACH$;;71;s;",
/*  72 */ "STATIC_RICHTUNG$;;72;s;",
/*  73 */ "WIN_RICHTUNG$;;73;s;",
/*  74 */ "TEXT_ROT$;;74;s;",
/*  75 */ "TEXT_GRUEN$;;75;s;",
/*  76 */ "TEXT_BLAU$;;76;s;",
/*  77 */ "BUTTON_RED;;77;d;",
/*  78 */ "BUTTON_GREEN;;78;d;",
/*  79 */ "BUTTON_BLUE;;79;d;",
/*  80 */ "CHECKBOX_RED;;80;d;",
/*  81 */ "CHECKBOX_GREEN;;81;d;",
/*  82 */ "CHECKBOX_BLUE;;82;d;",
/*  83 */ "RADIO_RED;;83;d;",
/*  84 */ "RADIO_GREEN;;84;d;",
/*  85 */ "RADIO_BLUE;;85;d;",
/*  86 */ "COMBO_RED;;86;d;",
/*  87 */ "COMBO_GREEN;;87;d;",
/*  88 */ "COMBO_BLUE;;88;d;",
/*  89 */ "LIST_RED;;89;d;",
/*  90 */ "LIST_GREEN;;90;d;",
/*  91 */ "LIST_BLUE;;91;d;",
/*  92 */ "DISABLED_RED;;92;d;",
/*  93 */ "DISABLED_GREEN;;93;d;",
/*  94 */ "DISABLED_BLUE;;94;d;",
/*  95 */ "DISABLED2_RED;;95;d;",
/*  96 */ "DISABLED2_GREEN;;96;d;",
/*  97 */ "DISABLED2_BLUE;;97;d;",
/*  98 */ "FELD_RED;;98;d;",
/*  99 */ "FELD_GREEN;;99;d;",
/* 100 */ "FELD_BLUE;;100;d;",
/* 101 */ "FELD2_RED;;101;d;",
/* 102 */ "FELD2_GREEN;;102;d;",
/* 103 */ "FELD2_BLUE;;103;d;",
/* 104 */ "TEXT_RED;;104;d;",
/* 105 */ "TEXT_GREEN;;105;d;",
/* 106 */ "TEXT_BLUE;;106;d;",
/* 107 */ "LOOK_AND_FEEL$;;107;s;",
/* 108 */ "LOOK_AND_FEELS$;;108;s;",
/* 109 */ "FLACHE_ICONS$;;109;s;",
/* 110 */ "GRAY_ICONS$;;110;s;",
/* 111 */ "TEXT_TOOLTIP_ANZEIG$;;111;s;",
/* 112 */ "TOOLTIP_ZEIT;;112;d;",
/* 113 */ "LOG_DATEI$;;113;s;",
/* 114 */ "LOG_DATEI_INHALT$;;114;s;",
/* 115 */ "SPRACHE$;;115;s;",
/* 116 */ "FUELL_SPRACHEN$;;116;s;",
/* 117 */ "LAND$;;117;s;",
/* 118 */ "FUELL_LAENDER$;;118;s;",
/* 119 */ "MASKE_CENTER$;;119;s;",
/* 120 */ "SAVE_SELECT$;;120;s;",
/* 121 */ "AUFRUF_LAEUFT%;;121;l;",
/* 122 */ "SICH_HEADERSIZE;;122;d;",
/* 123 */ "SICH_DEPTH;;123;d;",
/* 124 */ "H%;;124;l;",
/* 125 */ "MELDUNG$;;125;s;",
/* 126 */ "SPEICHERN%;;126;l;",
/* 127 */ "H_STYLE$;;127;s;",
/* 128 */ "HOEHE%;;128;l;",
/* 129 */ "RET%;;129;l;",
/* 130 */ "$case;;130;d;",
/* 131 */ "ALT_MAIN_GRAD_VON_RED;;131;d;",
/* 132 */ "ALT_MAIN_GRAD_VON_GREEN;;132;d;",
/* 133 */ "ALT_MAIN_GRAD_VON_BLUE;;133;d;",
/* 134 */ "ALT_MAIN_GRAD_NACH_RED;;134;d;",
/* 135 */ "ALT_MAIN_GRAD_NACH_GREEN;;135;d;",
/* 136 */ "ALT_MAIN_GRAD_NACH_BLUE;;136;d;",
/* 137 */ "RICHTUNG%;;137;l;",
/* 138 */ "ALT_MAIN_RICHTUNG%;;138;l;",
/* 139 */ "I%;;139;l;",
/* 140 */ "ALT_WIN_GRAD_VON_RED;;140;d;",
/* 141 */ "ALT_WIN_GRAD_VON_GREEN;;141;d;",
/* 142 */ "ALT_WIN_GRAD_VON_BLUE;;142;d;",
/* 143 */ "ALT_WIN_GRAD_NACH_RED;;143;d;",
/* 144 */ "ALT_WIN_GRAD_NACH_GREEN;;144;d;",
/* 145 */ "ALT_WIN_GRAD_NACH_BLUE;;145;d;",
/* 146 */ "ALT_WIN_RICHTUNG%;;146;l;",
/* 147 */ "R%;;147;l;",
/* 148 */ "G%;;148;l;",
/* 149 */ "B%;;149;l;",
/* 150 */ "UEB$;;150;s;",
/* 151 */ "DISABLED_RED2;;151;d;",
/* 152 */ "DISABLED_GREEN2;;152;d;",
/* 153 */ "DISABLED_BLUE2;;153;d;",
/* 154 */ "MASKE25_INIT%;;154;l;",
/* 155 */ "H$;;155;s;",
/* 156 */ "SPRACHEN$;[301];156;s;",
/* 157 */ "LAENDER$;[302];157;s;",
/* 158 */ "LOCALE$;;158;s;",
/* 159 */ "SP$;;159;s;",
/* 160 */ "LA$;;160;s;",
/* 161 */ "SPRACHEN_ANZ%;;161;l;",
/* 162 */ "LAENDER_ANZ%;;162;l;",
/* 163 */ "ALT_LOOK_AND_FEEL$;;163;s;",
/* 164 */ "X%;;164;l;",
/* 165 */ "P1%;;165;l;",
/* 166 */ "P2%;;166;l;",
/* 167 */ "EBCONFIG_STYLES%;;167;l;",
/* 168 */ "EBCONFIG_CONTROLS%;;168;l;",
/* 169 */ "EBCONFIG_COLORS%;;169;l;",
/* 170 */ "EBCONFIG_ICONS%;;170;l;",
/* 171 */ "EBCONFIG_FONTHEIGHT%;;171;l;",
/* 172 */ "EBCONFIG_FONTWIDTH%;;172;l;",
/* 173 */ "EBCONFIG_FIXEDFONTWIDTH%;;173;l;",
/* 174 */ "EBCONFIG_FIELDFONT%;;174;l;",
/* 175 */ "EBCONFIG_MENUEFONT%;;175;l;",
/* 176 */ "EBCONFIG_TEXTFONT%;;176;l;",
/* 177 */ "EBCONFIG_SELECTFONT%;;177;l;",
/* 178 */ "BUTTAKT%;;178;l;",
/* 179 */ "CHECKFIELDS%;;179;l;",
/* 180 */ "BORDER_FL%;;180;l;",
/* 181 */ "NOPOINT_FL%;;181;l;",
/* 182 */ "SICH_EXTENT_VERTI;;182;d;",
/* 183 */ "SICH_EXTENT_HORI;;183;d;",
/* 184 */ "SICH_1$;;184;s;",
/* 185 */ "SICH_2$;;185;s;",
/* 186 */ "SICH_3$;;186;s;",
/* 187 */ "SICH_DISPLAYMODE;;187;d;",
/* 188 */ "SICH_HILITEMODE%;;188;l;",
/* 189 */ "ALT_MARK_RED;;189;d;",
/* 190 */ "ALT_MARK_GREEN;;190;d;",
/* 191 */ "ALT_MARK_BLUE;;191;d;",
/* 192 */ "ALT_HILITE_RED;;192;d;",
/* 193 */ "ALT_HILITE_GREEN;;193;d;",
/* 194 */ "ALT_HILITE_BLUE;;194;d;",
/* 195 */ "ALT_MAIN_RED;;195;d;",
/* 196 */ "ALT_MAIN_GREEN;;196;d;",
/* 197 */ "ALT_MAIN_BLUE;;197;d;",
/* 198 */ "ALT_WINDOW_RED;;198;d;",
/* 199 */ "ALT_WINDOW_GREEN;;199;d;",
/* 200 */ "ALT_WINDOW_BLUE;;200;d;",
/* 201 */ "ALT_SELECT_RED;;201;d;",
/* 202 */ "ALT_SELECT_GREEN;;202;d;",
/* 203 */ "ALT_SELECT_BLUE;;203;d;",
/* 204 */ "ALT_BUTTON_RED;;204;d;",
/* 205 */ "ALT_BUTTON_GREEN;;205;d;",
/* 206 */ "ALT_BUTTON_BLUE;;206;d;",
/* 207 */ "ALT_CHECKBOX_RED;;207;d;",
/* 208 */ "ALT_CHECKBOX_GREEN;;208;d;",
/* 209 */ "ALT_CHECKBOX_BLUE;;209;d;",
/* 210 */ "ALT_RADIO_RED;;210;d;",
/* 211 */ "ALT_RADIO_GREEN;;211;d;",
/* 212 */ "ALT_RADIO_BLUE;;212;d;",
/* 213 */ "ALT_COMBO_RED;;213;d;",
/* 214 */ "ALT_COMBO_GREEN;;214;d;",
/* 215 */ "ALT_COMBO_BLUE;;215;d;",
/* 216 */ "ALT_LIST_RED;;216;d;",
/* 217 */ "ALT_LIST_GREEN;;217;d;",
/* 218 */ "ALT_LIST_BLUE;;218;d;",
/* 219 */ "ALT_DISABLED_RED;;219;d;",
/* 220 */ "ALT_DISABLED_GREEN;;220;d;",
/* 221 */ "ALT_DISABLED_BLUE;;221;d;",
/* 222 */ "ALT_DISABLED2_RED;;222;d;",
/* 223 */ "ALT_DISABLED2_GREEN;;223;d;",
/* 224 */ "ALT_DISABLED2_BLUE;;224;d;",
/* 225 */ "L;;225;d;",
/* 226 */ "ALT_FELD_RED;;226;d;",
/* 227 */ "ALT_FELD_GREEN;;227;d;",
/* 228 */ "ALT_FELD_BLUE;;228;d;",
/* 229 */ "ALT_FELD2_RED;;229;d;",
/* 230 */ "ALT_FELD2_GREEN;;230;d;",
/* 231 */ "ALT_FELD2_BLUE;;231;d;",
/* 232 */ "ALT_TEXT_RED;;232;d;",
/* 233 */ "ALT_TEXT_GREEN;;233;d;",
/* 234 */ "ALT_TEXT_BLUE;;234;d;",
/* 235 */ "INHALT$;;235;s;",
/* 236 */ "H2%;;236;l;",
/* 237 */ "$case$;;237;s;",
/* 238 */ "DRUCKEN_TASTE%;;238;l;",
/* 239 */ "F12_TASTE%;;239;l;",
/* 240 */ "KONFIG_TASTE%;;240;l;" };
}
