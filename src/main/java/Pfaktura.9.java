public class Pfaktura extends EbusMain {

  private int masknr = 0;
  private int fieldnr = 0;
  private int gotoMaske = 0;
  private int absolute_fieldnr = -1;

  private Ebus ebus;
  private String pnull = "";
  public int ebusSubProgNr = 0;
  public EbusOnKey onKey[];
  private int unterprogNr = 0;
  public Pfaktura mainprog;
  public EbusIndexFile I_DRECHKOP;
  public EbusIndexFile I_DKUNDEN;
  public EbusIndexFile I_DARTIKEL;
  public EbusIndexFile I_DRECHPOS;
  public EbusIndexFile I_DPARAM;
  private double h_8 = 0.0;
  private double h_10 = 0.0;
  private String h_49 = "";
  private String h_51 = "";
  private long h_57 = 0L;
  private long h_58 = 0L;
  private String h_64 = "";
  private long h_78 = 0L;
  private double h_100 = 0.0;
  private long h_101 = 0L;
  private String h_102 = "";
  private double h_105 = 0.0;
  private String h_112 = "";
  private double h_114 = 0.0;
  private String h_115 = "";
  private String h_116 = "";
  private String h_117 = "";
  private long h_118 = 0L;
  private double h_119 = 0.0;
  private double h_120 = 0.0;

  private int __mac81(int event) {
    int mac_return = 0;
    int e_ret = 0;
    if ( ebusmain.__vgl(I_DKUNDEN.feldwert[22], 1, ebus.getString("J")) ) {
      h_102 = ebus.getString("@ebukbr02.gif");
    }
    else {
      h_102 = ebus.getString("@ebukbr01.gif");
    }
    return 1;
  }

  private int __mac82(int event) {
    int mac_return = 0;
    int e_ret = 0;
    I_DKUNDEN.set(1, ebusmain.__stl(6, I_DRECHKOP.value(2)));
    I_DKUNDEN.read(0, 1, 0, 1);
    if ( ebusmain.ok1 != 0 ) {
      // Record 2 is reset before field 3 gets the not-found text. h_64 then joins the reset fields
      // 2 and 4 around that text.
      ebusmain.__initialize(2);
      I_DKUNDEN.set(3, ebus.getString("*** Kunde nicht gefunden ***"));
    }
    h_64 = EbusStatic.__noblank(1, I_DKUNDEN.feldwert[2]) + " " + EbusStatic.__noblank(1, I_DKUNDEN.feldwert[3]) + " " + EbusStatic.__noblank(1, I_DKUNDEN.feldwert[4]);
    return 1;
  }

  private int __mac83(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // The sum starts at 100.0, not 0. For example, one position with value(4) = 2 and an article
    // value(4) = 15.5 gives 131.0.
    h_105 = 100.0;
    I_DRECHPOS.set(1, ebusmain.__stl(6, I_DRECHKOP.value(1)));
    // Key field 2 is set to 0 so the read lands on the first position of this header. The loop
    // then stops at the first record whose value(1) differs.
    I_DRECHPOS.set(2, ebusmain.__stl(3, 0));
    I_DRECHPOS.read(1, 1, 0, 1);
    if ( ebusmain.ok1 != 0 ) {
      gotoMaske = 0 /*weiter*/;
      if ( gotoMaske == 0 /*weiter*/ ) return 1;
    }
    while ( I_DRECHPOS.value(1) == I_DRECHKOP.value(1) ) {
      if ( I_DRECHPOS.value(3) != 0.0 ) {
        I_DARTIKEL.set(1, ebusmain.__stl(8, I_DRECHPOS.value(3)));
        I_DARTIKEL.read(0, 1, 0, 1);
        // When the article is missing, record 3 is reset and the product is taken from the reset
        // values. The position is still counted.
        if ( ebusmain.ok1 != 0 ) ebusmain.__initialize(3);
        h_105 = h_105 + I_DRECHPOS.value(4) * I_DARTIKEL.value(4);
      }
      I_DRECHPOS.readNext(1, 0);
      if ( ebusmain.ok1 != 0 ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
    }
    return 1;
  }

  private int __mac84(int event) {
    int mac_return = 0;
    int e_ret = 0;
    h_10 = 0.0;
    // h_8 is h_105 scaled down by 1000, e.g. 2500.0 gives 2.5. It is set before the early exits,
    // so it holds even when h_10 stays 0.
    h_8 = h_105 / 1000.0;
    if ( ebusmain.__isspace(I_DKUNDEN.feldwert[5]) == 0 ) {
      gotoMaske = 0 /*weiter*/;
      if ( gotoMaske == 0 /*weiter*/ ) return 1;
    }
    // Customers keyed 20001 through 59999 get the limit 100 on h_114. All others get 150.
    // Exceeding the limit, or h_115 matching "N", leaves h_10 at 0.
    if ( I_DKUNDEN.value(1) >= 20001.0 && I_DKUNDEN.value(1) <= 59999.0 ) {
      if ( h_114 > 100.0 || ebusmain.__vgl(h_115, 1, ebus.getString("N")) ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
    }
    else {
      if ( h_114 > 150.0 || ebusmain.__vgl(h_115, 1, ebus.getString("N")) ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
    }
    // The bands are tested in ascending order and each upper bound is inclusive. For example,
    // 1000.0 takes value(7) and 1000.01 takes value(8). Reordering the branches would change which
    // band matches.
    if ( h_105 <= 500.0 ) {
      h_10 = I_DPARAM.value(6);
    }
    else if ( h_105 <= 1000.0 ) {
      h_10 = I_DPARAM.value(7);
    }
    else if ( h_105 <= 2000.0 ) {
      h_10 = I_DPARAM.value(8);
    }
    else if ( h_105 <= 5000.0 ) {
      h_10 = I_DPARAM.value(9);
    }
    else if ( h_105 <= 6000.0 ) {
      h_10 = I_DPARAM.value(10);
    }
    else if ( h_105 <= 7000.0 ) {
      h_10 = I_DPARAM.value(11);
    }
    else if ( h_105 <= 8000.0 ) {
      h_10 = I_DPARAM.value(12);
    }
    else if ( h_105 <= 9000.0 ) {
      h_10 = I_DPARAM.value(13);
    }
    else if ( h_105 <= 10000.0 ) {
      h_10 = I_DPARAM.value(14);
    }
    else if ( h_105 <= 12000.0 ) {
      h_10 = I_DPARAM.value(15);
    }
    else if ( h_105 <= 14000.0 ) {
      h_10 = I_DPARAM.value(16);
    }
    else if ( h_105 <= 16000.0 ) {
      h_10 = I_DPARAM.value(17);
    }
    else if ( h_105 <= 18000.0 ) {
      h_10 = I_DPARAM.value(18);
    }
    else if ( h_105 <= 20000.0 ) {
      h_10 = I_DPARAM.value(19);
    }
    else if ( h_105 <= 25000.0 ) {
      h_10 = I_DPARAM.value(20);
    }
    else {
      h_10 = I_DPARAM.value(21);
    }
    // value(22) is added on top of whichever band matched. It is only added when none of the early
    // exits above returned.
    h_10 = h_10 + I_DPARAM.value(22);
    return 1;
  }

  private int __mac85(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // The images are assigned the opposite way round from __mac81, and __vgl is called here with
    // mode 4 instead of 1.
    if ( ebusmain.__vgl(I_DARTIKEL.feldwert[9], 4, ebus.getString("J")) ) {
      h_102 = ebus.getString("@ebukbr01.gif");
    }
    else {
      h_102 = ebus.getString("@ebukbr02.gif");
    }
    return 1;
  }

  private int __mac86(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // Both calls store into h_58, so only the result of the second call, with mode 1, is kept.
    h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 0);
    h_58 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1);
    ebusmain.select_ymax = 0;
    ebusmain.select_xmax = 0;
    return 1;
  }

  private int __mac87(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // eb_ndata is cleared for every h_78 except exactly 1.
    if ( h_78 != 1 ) ebusmain.eb_ndata = 0.0;
    return 1;
  }

  private int __mac88(int event) {
    int mac_return = 0;
    int e_ret = 0;
    // These are snapshots of column 1 and of the current column taken on entering the field.
    // __mac89 compares against h_117 to decide whether the entry changed.
    h_116 = EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1);
    h_117 = EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, ebusmain.e_fenr);
    ebusmain.__onfu(12, unterprogNr, onKey, 90, ebus.getString("@ebusf12.gif,Eingabe-Ende"));
    // The F2 selection is offered only in columns 1 and 2. In later columns key 2 is unbound.
    if ( ebusmain.e_fenr > 2 ) {
      ebusmain.__onfu(2, unterprogNr, onKey, -1, "");
    }
    else {
      ebusmain.__onfu(2, unterprogNr, onKey, 91, ebus.getString("@auswahla.png,F2 = Auswahl Artikel nach Bezeichnung"));
    }
    // Past column 3, a zero quantity sends the cursor back to field 3.
    if ( ebusmain.e_fenr > 3 && ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3)) == 0.0 ) {
      gotoMaske = 1 /*goto ausgang*/;
      fieldnr = 3;
      absolute_fieldnr = 3;
      if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
    }
    return 1;
  }

  private int __mac89(int event) {
    int mac_return = 0;
    int e_ret = 0;
    if ( ebusmain.__vgl(h_117, 4, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, ebusmain.e_fenr)) ) h_57 = 1L;
    h_100 = ebusmain.e_fenr;
    if ( h_100 == 1.0 ) {
      I_DARTIKEL.set(1, ebusmain.__stl(8, ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1))));
      if ( I_DARTIKEL.value(1) != 0.0 ) {
        I_DARTIKEL.read(0, 1, 0, 1);
        if ( ebusmain.ok1 != 0 ) {
          if ( ebusmain.__errmes(event, 1, ebus.getString("Artikel nicht gefunden:") + ebusmain.__str(1, I_DARTIKEL.value(1)) + ebus.getString(". Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2), null) == -1 ) return -1 /*goto__return:*/;
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = 1;
          absolute_fieldnr = 1;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
        __display(2, 15, 0);
        if ( ebusmain.__vgl(I_DARTIKEL.feldwert[9], 1, ebus.getString("J")) ) {
          if ( __macros(92, event) == -1 ) return -1 /*goto__return:*/;
          // Articles flagged "J" in field 9 are refused: column 1 is cleared, the row is redrawn
          // and input returns to field 1.
          mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1, "");
          ebus.__selarfr(0, ebusmain.eb_sela, -1, pnull);
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = 1;
          absolute_fieldnr = 1;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 2, EbusStatic.__noblank(1, I_DARTIKEL.feldwert[8]));
        h_118 = (int)ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3));
        // Amount macros 93, 94 and 95 only rerun when a positive quantity is already present.
        if ( h_118 > 0 ) {
          if ( __macros(93, event) == -1 ) return -1 /*goto__return:*/;
          if ( __macros(94, event) == -1 ) return -1 /*goto__return:*/;
          if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
        }
        ebus.__selarfr(0, ebusmain.eb_sela, -1, pnull);
        // After Return or Tab on column 1, the cursor skips column 2 and goes straight to field 3.
        if ( ebusmain.__vgl(h_112, 1, ebusmain.e_ret) || ebusmain.__vgl(h_112, 1, ebusmain.e_tabr) ) {
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = 3;
          absolute_fieldnr = 3;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
      }
    }
    else if ( h_100 == 2.0 ) {
      if ( ebusmain.__isspace(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 2)) != 0 && ebusmain.__isspace(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1)) != 0 ) {
        gotoMaske = 1 /*goto ausgang*/;
        fieldnr = -999;
        if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
      }
    }
    else if ( h_100 == 3.0 ) {
      h_118 = (int)ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 3));
      if ( h_118 == 0 ) {
        // Column 1 is concatenated with itself, so this only tests whether column 1 is blank. A
        // zero quantity with an article entered is rejected. A zero quantity on an empty row with
        // Return or Tab ends input instead.
        if ( ebusmain.__isspace(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1) + EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1)) == 0 ) {
          if ( ebusmain.__errmes(event, 1, ebus.getString("Anzahl mu\u00df angegeben werden."), null) == -1 ) return -1 /*goto__return:*/;
          gotoMaske = 1 /*goto ausgang*/;
          fieldnr = -999;
          if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
        }
        else if ( ebusmain.__vgl(h_112, 1, ebusmain.e_ret) || ebusmain.__vgl(h_112, 1, ebusmain.e_tabr) ) {
          ebusmain.__ungetchar(event, this, ebusmain.e_esc, 0);
          if ( __macros(96, event) == -1 ) return -1 /*goto__return:*/;
        }
      }
      else {
        I_DARTIKEL.set(1, ebusmain.__stl(8, ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1))));
        if ( I_DARTIKEL.value(1) != 0.0 && ebusmain.__vgl(h_117, 4, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, ebusmain.e_fenr)) ) {
          I_DARTIKEL.read(0, 1, 0, 1);
          if ( ebusmain.ok1 != 0 ) {
            if ( ebusmain.__errmes(event, 1, ebus.getString("Artikel nicht gefunden. Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2), null) == -1 ) return -1 /*goto__return:*/;
            gotoMaske = 1 /*goto ausgang*/;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
          }
          if ( __macros(93, event) == -1 ) return -1 /*goto__return:*/;
          // The stock check only warns and does not stop the macro. For example, value(5) = 10 and
          // quantity 8 leave 2, which is below a value(7) of 5.
          if ( I_DARTIKEL.value(5) - h_118 < I_DARTIKEL.value(7) ) {
            if ( ebusmain.__errmes(event, 1, ebus.getString("Mindest-Bestand wird unterschritten !"), null) == -1 ) return -1 /*goto__return:*/;
          }
        }
        if ( __macros(94, event) == -1 ) return -1 /*goto__return:*/;
        // Macro 97 runs only while column 5 compares equal to the empty string.
        if ( ebusmain.__vgl(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 5), 1, "") ) {
          if ( __macros(97, event) == -1 ) return -1 /*goto__return:*/;
        }
        if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
      }
    }
    else if ( h_100 == 4.0 ) {
      h_119 = ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4)));
      if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
    }
    else if ( h_100 == 5.0 ) {
    }
    else if ( h_100 == 6.0 ) {
      h_120 = ebusmain.__val(ebusmain.__strval(1, EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 6)));
      // Column 6 accepts only mainprog.h_67 or h_68. Any other value is replaced by h_67 when the
      // article's value(3) is 1 or no article number is given, and by h_68 otherwise.
      if ( h_120 == mainprog.h_67 || h_120 == mainprog.h_68 ) {
      }
      else {
        if ( ebusmain.__errmes(event, 1, ebus.getString("Nur") + ebusmain.__str(1, mainprog.h_67) + ebus.getString(" und") + ebusmain.__str(1, mainprog.h_68) + ebus.getString(" zul\u00e4ssig."), null) == -1 ) return -1 /*goto__return:*/;
        I_DARTIKEL.set(1, ebusmain.__stl(8, ebusmain.__val(EbusStatic.substr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1))));
        if ( I_DARTIKEL.value(1) != 0.0 ) {
          I_DARTIKEL.read(0, 1, 0, 1);
          if ( ebusmain.ok1 != 0 ) {
            if ( ebusmain.__errmes(event, 1, ebus.getString("Artikel nicht gefunden. Fehler") + ebusmain.__str(1, ebusmain.ok1) + ebusmain.__str(1, ebusmain.ok2), null) == -1 ) return -1 /*goto__return:*/;
            gotoMaske = 1 /*goto ausgang*/;
            fieldnr = 1;
            absolute_fieldnr = 1;
            if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
          }
          if ( I_DARTIKEL.value(3) == 1 ) {
            h_120 = mainprog.h_67;
          }
          else {
            h_120 = mainprog.h_68;
          }
        }
        else {
          h_120 = mainprog.h_67;
        }
        // The corrected value is written back into column 6 before the jump, so the row never
        // keeps the rejected number.
        h_51 = EbusStatic.__noblank(0, ebusmain.__strnum(h_120, 6, 2, ",", ".", 0, 1));
        mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 6, h_51);
        gotoMaske = 1 /*goto ausgang*/;
        fieldnr = -999;
        if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
      }
      if ( ebusmain.__vgl(h_112, 1, ebusmain.e_ret) || ebusmain.__vgl(h_112, 1, ebusmain.e_tabr) ) {
        if ( __macros(96, event) == -1 ) return -1 /*goto__return:*/;
      }
    }
    return 1;
  }

  private int __mac90(int event) {
    int mac_return = 0;
    int e_ret = 0;
    ebusmain.__ungetchar(event, this, ebusmain.e_esc, 0);
    if ( __macros(96, event) == -1 ) return -1 /*goto__return:*/;
    return 1;
  }

  private int __mac91(int event) {
    int mac_return = 0;
    String t_r = "";
    int e_ret = 0;
    while ( true ) {
      // The current key bindings are saved in t_r and restored after the selection. The selection
      // list therefore does not inherit the row's function keys.
      t_r = ebusmain.__getmacros(onKey, 1);
      h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, "", 1);
      ebusmain.__initialize(3);
      ebusmain.wy = 0;
      ebusmain.wx = 0;
      ebusmain.__setOnEvent(event, 93, unterprogNr, ebusSubProgNr, 85, "");
      int sel_ret = 999 + ebusmain.__sel(ebus, ebusmain, this, unterprogNr, ebusmain.select_ymax, ebusmain.select_xmax, ebusmain.eb_border, ebusmain.select_ascending_fl, ebusmain.eb_sel_checkboxchar, 1, 0, -1, 1, 3, I_DARTIKEL, 1, 0, ebus.getString("Auswahl Artikel"), ebus.getString(";;Nr.;Bezeichnung"), 2, pnull, 1, 3, "@", 0, 0, 0, "-3,102,3;1,8;8,0");
      h_58 = sel_ret - 999;
      // __sel returned -999
      if ( sel_ret == 0 ) {
        gotoMaske = 1 /*goto ausgang*/;
        masknr = -1;
        return -1 /*break*/;
      }
      ebusmain.__setOnEvent(event, 93, 0, 0, 0, "");
      h_101 = ebusmain.__putmacros(event, this, onKey, unterprogNr, t_r, 1);
      // -1 from the selection means the list was empty. Any result other than 1 leaves the macro
      // without changing the row.
      if ( h_58 == -1 ) {
        if ( ebusmain.__errmes(event, 1, ebus.getString("Keine Artikel vorhanden."), null) == -1 ) return -1 /*goto__return:*/;
      }
      if ( h_58 != 1 ) {
        gotoMaske = 0 /*weiter*/;
        if ( gotoMaske == 0 /*weiter*/ ) return 1;
      }
      // A refused article reopens the selection list instead of leaving, because of the continue.
      if ( ebusmain.__vgl(I_DARTIKEL.feldwert[9], 1, ebus.getString("J")) ) {
        if ( __macros(92, event) == -1 ) return -1 /*goto__return:*/;
        continue;
      }
      h_57 = 1L;
      // A chosen article fills columns 1, 2 and 4 and marks the row changed via h_57. The amount
      // macros then run and the cursor moves to quantity field 3.
      mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 1, ebusmain.__str(0, I_DARTIKEL.value(1)));
      mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 2, EbusStatic.__noblank(1, I_DARTIKEL.feldwert[8]));
      h_49 = EbusStatic.__noblank(0, ebusmain.__strnum(I_DARTIKEL.value(2), 10, 2, ",", ".", 0, 1));
      mainprog.h_44[ebusmain.eb_sela] = EbusStatic.replstr(mainprog.h_44[ebusmain.eb_sela], mainprog.h_53, 4, h_49);
      if ( __macros(97, event) == -1 ) return -1 /*goto__return:*/;
      if ( __macros(94, event) == -1 ) return -1 /*goto__return:*/;
      if ( __macros(95, event) == -1 ) return -1 /*goto__return:*/;
      gotoMaske = 1 /*goto ausgang*/;
      fieldnr = 3;
      absolute_fieldnr = 3;
      if ( gotoMaske == 1 /*goto ausgang*/ ) return -1 /*break*/;
      break;
    }
    return 1;
  }

}
