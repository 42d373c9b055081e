import java.util.Vector;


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




}
