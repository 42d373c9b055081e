import java.util.Vector;

/**
 * Holds the state of one program's masks. The public entry points take a menu number from 1 to 9,
 * which maps to masks 1, 5, 10, 11, 15, 16, 20, 25 and 30.
 */
public class Ebusconfig extends EbusProg {

    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
    private int nextfield = 0;
    private int absolute_fieldnr = -1;

    private boolean endprog = false;
    private int aktuelleMaske = 0;
    private int aktuelleEbusMask = 0;
    private int unterprogNr = 0;
    /**
     * Holds one entry per opened mask that a caller may be waiting on. It is guarded by locking
     * the vector itself. Entries flagged menue_wait are never woken or removed by __notifyAll.
     */
    private Vector mask_sync = new Vector<>(10, 10);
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
     * Has six slots so that field numbers 1 to 5 index it directly. Slot 0 stays unused.
     */
    private Object[] old_value30 = new Object[6];

    private String m030_005;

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
   }//callMaske

    private String h_1 = "";
    private String h_4 = "";
    private double h_6;
    private String h_8 = "";
    private double h_10;
    private String h_20 = "";
    private String h_21 = "";
    private String h_22 = "";
    private String h_23 = "";
    private String h_29 = "";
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
}
