import java.util.Vector;

public class Pstamm extends EbusProg
{
  private int masknr=0, fieldnr=0;
  private int gotoMaske=0, nextfield=0, absolute_fieldnr=-1;
  private boolean endprog=false, endmenue=false, showIcons = false;
  public EbusOnKey[] onKey;
  private int unterprogNr = 0;
  private Object upro_sync = new Object();
  public Pfaktura mainprog;
  private Vector mask_sync = new Vector(10,10);
  public EbusMask maske10 = null;
  public EbusMask maske20 = null;
  public EbusMask maske26 = null;
  public EbusIndexFile I_DKUNDEN, I_DARTIKEL, I_DPARAM, I_DSCHLUSS;
  private long h_15;
  private long h_18;
  private long h_19;
  private String h_25 = "";
  private long h_26;
  private String h_29 = "";
  private long h_30;
  private String h_33 = "";
  private long h_34;
  private long h_35;
  private long h_36;
  private long h_39;
  private long h_40;

  private int __mac45(int halt)
  {
    int fnr=0,retcode=0;
    if(maske10 != null)
      {
        maske10.enableField(1, 11);
      }
    if(maske10 != null)
      {
        maske10.enableField(1, 12);
      }
    // Two fields are enabled, then the baseline for the change check in __mac43 is taken.
    h_25 = ebusmain.__recrd(3);
    return 1;
  }

  private int __mac46(int halt)
  {
    int fnr=0,retcode=0;
    // If the window depth no longer matches h_26, the program ends before any check.
    if(h_26 != ebusmain.__get_wdepth(1))
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    // On Abbrechen (h_15 == 1), the macro returns 1 early, skipping the re-snapshot and the event
    // registration that follow.
    if(h_15 == 1L)
      {
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    // The snapshot is retaken so the next comparison starts from the current record.
    h_25 = ebusmain.__recrd(3);
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 227, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 3, 0, 0, 0, "");
    if(__macros(44, halt) == -1)
      {
        return -1;
      }
    return 1;
  }

  private int __mac47(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // On Abbrechen, eb_ndata is zeroed before returning.
        ebusmain.eb_ndata = 0.0;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 227, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 3, 0, 0, 0, "");
    return 1;
  }

  private int __mac48(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        // On Abbrechen, eb_trans is set to 1. Otherwise nothing changes.
        ebusmain.eb_trans = 1;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    return 1;
  }

  private int __mac49(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(43, halt) == -1)
      {
        return -1;
      }
    // On Abbrechen, eb_trans is cleared. Otherwise the snapshot is retaken so the same changes are
    // not reported again.
    if(h_15 == 1L)
      {
        ebusmain.eb_trans = 0;
      }
    else
      {
        h_25 = ebusmain.__recrd(3);
      }
    return 1;
  }

  private int __mac50(int halt)
  {
    int fnr=0,retcode=0;
    // If the write fails, the error is shown and the macro returns 1 without refreshing h_25. The
    // record therefore still compares as changed.
    I_DARTIKEL.write(1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2))
                             .append(ebus.getString(" beim Speichern des Datensatzes in der Datei DARTIKEL")).toString(),
                             null) == -1)
          {
            return -1;
          }
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    // After a successful write, the snapshot is retaken and the record re-read.
    h_25 = ebusmain.__recrd(3);
    I_DARTIKEL.read(0, 1, 0, 1);
    return 1;
  }

  private int __mac51(int halt)
  {
    int fnr=0,retcode=0;
    h_15 = 0L;
    // record changed since it was loaded: ask whether to save
    if(ebusmain.__vgl(h_29, 4, ebusmain.__recrd(5)) && h_39 == 0L)
      {
        ebusmain.wy = 0.0;
        ebusmain.wx = 0.0;
        h_18 = ebusmain.eb_push_depth;
        // eb_push_depth is held in h_18 and zeroed while the box is open, then restored below.
        ebusmain.eb_push_depth = 0;
        int mesret;
        // The 999 offset cancels out: h_19 ends up equal to the box result, and mesret is 0 only
        // when the box returns -999. Buttons map as Ja=1, Nein=2, Abbrechen=3.
        h_19 = (mesret = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("A C H T U N G"),
                                                 ebus.getString("Daten wurden ge\u00e4ndert.;Sollen die ge\u00e4nderten Daten gespeichert werden ?"),
                                                 ebus.getString("&Ja;&Nein;&Abbrechen"), "1;2;3", ";", ebus.getString("stop.ico"),
                                                 0, 1, 2, 1.0, 1.5, 14, 6, 6, 0, 0, 0, 0, -1, -1, -1)) - 999;
        // A result of -999 leaves the macro with a jump to mask 1 and masknr -1.
        if(mesret == 0)
          {
            gotoMaske = 1;
            masknr = -1;
            return -1;
          }
        int rest = 0;
        ebusmain.eb_push_depth = (int) h_18;
        // Ja runs the DPARAM save macro, and a failure there aborts with -1.
        if(h_19 == 1L && __macros(58, halt) == -1)
          {
            return -1;
          }
        // Abbrechen sets h_15 to 1, which the calling macros treat as "stay on the current
        // record".
        if(h_19 == 3L)
          {
            h_15 = 1L;
          }
      }
    return 1;
  }

  private int __mac52(int halt)
  {
    int fnr=0,retcode=0;
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 229, 0, 0, 0, "");
    // With e_fenr above 1, the macro returns to mask 1, field 1. Otherwise the program ends.
    if(ebusmain.e_fenr > 1)
      {
        gotoMaske = 1;
        fieldnr = 1;
        absolute_fieldnr = 1;
        if(gotoMaske == 1)
          {
            return -1;
          }
      }
    else
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    return 1;
  }

  private int __mac53(int halt)
  {
    int fnr=0,retcode=0;
    if(maske20 != null)
      {
        maske20.enableField(1, 23);
      }
    if(maske20 != null)
      {
        maske20.enableField(1, 24);
      }
    // Baseline for the change check in __mac51, taken from __recrd(5).
    h_29 = ebusmain.__recrd(5);
    return 1;
  }

  private int __mac54(int halt)
  {
    int fnr=0,retcode=0;
    // Same depth guard as __mac46, using h_30.
    if(h_30 != ebusmain.__get_wdepth(1))
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    h_29 = ebusmain.__recrd(5);
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 229, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 5, 0, 0, 0, "");
    if(__macros(52, halt) == -1)
      {
        return -1;
      }
    return 1;
  }

  private int __mac55(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        ebusmain.eb_ndata = 0.0;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 229, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 5, 0, 0, 0, "");
    return 1;
  }

  private int __mac56(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        ebusmain.eb_trans = 1;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    return 1;
  }

  private int __mac57(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(51, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        ebusmain.eb_trans = 0;
      }
    else
      {
        h_29 = ebusmain.__recrd(5);
      }
    return 1;
  }

  private int __mac58(int halt)
  {
    int fnr=0,retcode=0;
    // Same pattern as __mac50, applied to DPARAM and h_29.
    I_DPARAM.write(1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2))
                             .append(ebus.getString(" beim Speichern des Datensatzes in der Datei DPARAM")).toString(),
                             null) == -1)
          {
            return -1;
          }
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    h_29 = ebusmain.__recrd(5);
    I_DPARAM.read(0, 1, 0, 1);
    // After each save, fields 4 and 5 of DPARAM are copied into mainprog.h_67 and mainprog.h_68.
    mainprog.h_67 = I_DPARAM.value(4);
    mainprog.h_68 = I_DPARAM.value(5);
    return 1;
  }

  private int __mac59(int halt)
  {
    int fnr=0,retcode=0;
    h_15 = 0L;
    // record changed since it was loaded: ask whether to save
    if(ebusmain.__vgl(h_33, 4, ebusmain.__recrd(6)) && h_35 == 0L)
      {
        ebusmain.wy = 0.0;
        ebusmain.wx = 0.0;
        h_18 = ebusmain.eb_push_depth;
        ebusmain.eb_push_depth = 0;
        int mesret;
        // Same 999 offset as in __mac51. Ja=1 runs the DSCHLUSS save macro 66, and Abbrechen=3
        // sets h_15.
        h_19 = (mesret = 999 + ebusmain.__mesbox(this, 1, 0, unterprogNr, ebus.getString("A C H T U N G"),
                                                 ebus.getString("Daten wurden ge\u00e4ndert.;Sollen die ge\u00e4nderten Daten gespeichert werden ?"),
                                                 ebus.getString("&Ja;&Nein;&Abbrechen"), "1;2;3", ";", ebus.getString("stop.ico"),
                                                 0, 1, 2, 1.0, 1.5, 14, 6, 6, 0, 0, 0, 0, -1, -1, -1)) - 999;
        if(mesret == 0)
          {
            gotoMaske = 1;
            masknr = -1;
            return -1;
          }
        int rest = 0;
        ebusmain.eb_push_depth = (int) h_18;
        if(h_19 == 1L && __macros(66, halt) == -1)
          {
            return -1;
          }
        if(h_19 == 3L)
          {
            h_15 = 1L;
          }
      }
    return 1;
  }

  private int __mac60(int halt)
  {
    int fnr=0,retcode=0;
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 230, 0, 0, 0, "");
    // Same rule as __mac52: e_fenr above 1 returns to mask 1, field 1, and otherwise the program
    // ends.
    if(ebusmain.e_fenr > 1)
      {
        gotoMaske = 1;
        fieldnr = 1;
        absolute_fieldnr = 1;
        if(gotoMaske == 1)
          {
            return -1;
          }
      }
    else
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    return 1;
  }

  private int __mac61(int halt)
  {
    int fnr=0,retcode=0;
    if(maske26 != null)
      {
        maske26.enableField(1, 4);
      }
    if(maske26 != null)
      {
        maske26.enableField(1, 5);
      }
    // Baseline for the change check in __mac59, taken from __recrd(6).
    h_33 = ebusmain.__recrd(6);
    return 1;
  }

  private int __mac62(int halt)
  {
    int fnr=0,retcode=0;
    // Same depth guard as __mac46, using h_34.
    if(h_34 != ebusmain.__get_wdepth(1))
      {
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    h_33 = ebusmain.__recrd(6);
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 230, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 6, 0, 0, 0, "");
    if(__macros(60, halt) == -1)
      {
        return -1;
      }
    return 1;
  }

  private int __mac63(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        ebusmain.eb_ndata = 0.0;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    ebusmain.__onfu(23, unterprogNr, onKey, -1, "");
    ebusmain.__setOnEvent(halt, 180, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 135, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 230, 0, 0, 0, "");
    ebusmain.__setOnEvent(halt, 6, 0, 0, 0, "");
    return 1;
  }

  private int __mac64(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        ebusmain.eb_trans = 1;
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    return 1;
  }

  private int __mac65(int halt)
  {
    int fnr=0,retcode=0;
    if(__macros(59, halt) == -1)
      {
        return -1;
      }
    if(h_15 == 1L)
      {
        ebusmain.eb_trans = 0;
      }
    else
      {
        h_33 = ebusmain.__recrd(6);
      }
    return 1;
  }

  private int __mac66(int halt)
  {
    int fnr=0,retcode=0;
    // Same pattern as __mac50, applied to DSCHLUSS and h_33.
    I_DSCHLUSS.write(1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2))
                             .append(ebus.getString(" beim Speichern des Datensatzes in der Datei DSCHLUSS")).toString(),
                             null) == -1)
          {
            return -1;
          }
        gotoMaske = 0;
        if(gotoMaske == 0)
          {
            return 1;
          }
      }
    h_33 = ebusmain.__recrd(6);
    I_DSCHLUSS.read(0, 1, 0, 1);
    return 1;
  }

  private int __mac67(int halt)
  {
    int fnr=0,retcode=0;
    // __nounlock(5, 1) here is paired with __nounlock(5, 0) on both the write-error path and the
    // success path below.
    ebusmain.__nounlock(5, 1);
    I_DPARAM.read(0, 1, 0, 1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei Read DPARAM: "))
                             .append(ebusmain.e_errortext).toString(), null) == -1)
          {
            return -1;
          }
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    // find the next free customer number, starting at the stored counter
    I_DKUNDEN.set(1, ebusmain.__stl(6, I_DPARAM.value(3)));
    h_40 = 1L;
    while(h_40 == 1L)
      {
        I_DKUNDEN.read(0, 1, 0, 1);
        if(ebusmain.ok1 != 0)
          {
            h_40 = 0L;
          }
        if(h_40 == 1L)
          {
            I_DKUNDEN.set(1, ebusmain.__stl(6, I_DKUNDEN.value(1) + 1.0));
          }
      }
    h_36 = (int) I_DKUNDEN.value(1);
    // advance the stored counter to the next free number after the one taken
    I_DKUNDEN.set(1, ebusmain.__stl(6, h_36 + 1L));
    h_40 = 1L;
    while(h_40 == 1L)
      {
        I_DKUNDEN.read(0, 1, 0, 1);
        if(ebusmain.ok1 != 0)
          {
            h_40 = 0L;
          }
        if(h_40 == 1L)
          {
            I_DKUNDEN.set(1, ebusmain.__stl(6, I_DKUNDEN.value(1) + 1.0));
          }
      }
    I_DPARAM.set(3, ebusmain.__stl(6, I_DKUNDEN.value(1)));
    I_DPARAM.write(1);
    if(ebusmain.ok1 != 0)
      {
        if(ebusmain.__errmes(halt, 1,
                             new StringBuffer().append(ebus.getString("Fehler")).append(ebusmain.__str(1, ebusmain.ok1))
                             .append(ebusmain.__str(1, ebusmain.ok2)).append(ebus.getString(" bei Write DPARAM: "))
                             .append(ebusmain.e_errortext).toString(), null) == -1)
          {
            return -1;
          }
        ebusmain.__nounlock(5, 0);
        endprog = true;
        if(endprog)
          {
            return -1;
          }
      }
    ebusmain.__nounlock(5, 0);
    // The new record is prepared only after the counter write: key set to h_36, and field 7 set to
    // "A".
    ebusmain.__initialize(2);
    I_DKUNDEN.set(1, ebusmain.__stl(6, h_36));
    I_DKUNDEN.set(7, ebus.getString("A"));
    ebusmain.__ungetchar(halt, this, ebusmain.e_curu, 0);
    return 1;
  }

  // runs a macro and returns the resulting navigation state
  public EbusMacroRetcode starteMacro(int macnr, EbusMacroData data)
  {
    boolean onKey_changed = ebusmain.onKey_changed;
    int e_fenr = ebusmain.e_fenr;
    if(data.e_fenr != -1)
      ebusmain.e_fenr = data.e_fenr;
    ebusmain.onKey_changed = false;
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;
    masknr = 0;
    showIcons = false;
    int ret = __macros(macnr, data.syncKey);
    if(data.do_display == 1)
      __display_changed();
    // The result is captured before gotoMaske, nextfield and endprog are cleared again below, so
    // it carries this run's navigation request.
    EbusMacroRetcode emrc = new EbusMacroRetcode(ebus, ret, endprog, gotoMaske, masknr, fieldnr,
                                                 absolute_fieldnr, nextfield, ebusmain.eb_trans,
                                                 ebusmain.eb_ndata, ebusmain.eb_adata, endmenue,
                                                 ebusmain.displayAll, ebusmain.endselect,
                                                 ebusmain.eb_sela, ebusmain.eb_sel_pos);
    // The waiter on upro_sync is woken only when the program ends and no mask_sync entries remain.
    if(endprog && mask_sync.size() == 0)
      {
        synchronized(upro_sync)
          {
            upro_sync.notify();
          }
      }
    gotoMaske = 0;
    nextfield = 0;
    endprog = false;
    // selrefresh is taken and cleared under its lock, so each pending refresh is handed to exactly
    // one result.
    synchronized(ebus.selrefresh_sync)
      {
        emrc.selrefresh = ebus.selrefresh;
        ebus.selrefresh = null;
      }
    ebusmain.onKey_changed = onKey_changed;
    ebusmain.e_fenr = e_fenr;
    if(showIcons)
      ebusmain.__showOnKeyIcons();
    return emrc;
  }

}
