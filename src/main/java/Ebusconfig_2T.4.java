import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {
    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
    private int nextfield = 0;
    private boolean endprog = false;
    private int aktuelleMaske = 0;
    private int aktuelleEbusMask = 0;
    private int unterprogNr = 0;
    public EbusIClient client;
    private Vector mask_sync = new Vector(10, 10);
    private int sync_counter = 0;
    private int maske15 = -1;
    private Object[] old_value15 = new Object[49];
    private Vector v = new Vector(10, 10);
    private Vector v2 = new Vector(10, 10);
    private Vector v3 = new Vector(10, 10);
    private Vector v4 = new Vector(10, 10);

  private  String m015_016,m015_201,m015_202,m015_203,m015_204,m015_205,m015_206,
                       m015_207,m015_208,m015_209;

  private  double h_41,h_42,h_43,h_44,h_45,h_46,h_47,h_48,h_49,h_50,h_51,h_52,
                       h_53,h_54,h_55,h_56,h_57,h_58,h_59,h_60,h_61;
  private String h_62="", h_63="";
  private double h_64,h_65,h_66,h_67,h_68,h_69;
  private String h_70="",h_71="",h_72="",h_73="",h_74="", h_75="",h_76="";

/**
 * Builds and sends mask 15. Both sync_counter and msync are passed on to the client and to
 * __notify, so the entry queued here and the later notification use the same counter value.
 */
private void __maske15(EbusSyncObject sy, int chkprog, int msync, int options) throws RemoteException {
        int exitmacro = 0;
        boolean wait = true;
        if (sy != null) exitmacro = sy.exitmacro;
        if (sy != null) wait = sy.wait;
        int eb_fontsize=1;
         // The counter is incremented under the same lock that guards mask_sync, so no two
         // EbusMaskSync entries get the same number.
         synchronized(mask_sync){
         mask_sync.add(new EbusMaskSync(15,sy,++sync_counter,msync));
         }
        // This mask is 15 for the sync list and the client, but 5 for aktuelleMaske, __notify and
        // the goto check below. Change both numbers together when renumbering.
        aktuelleEbusMask = 5;
        aktuelleMaske = 5;
        gotoMaske = 0;
        nextfield = 0;
        endprog = false;
        // Macro 62 runs before anything is sent. It may set endprog or gotoMaske, and the checks
        // below read those flags.
        __macros(62, 0);
        // When the macro ends the program, the waiting side is notified here, because the return
        // below skips the client call.
        if (endprog == true)
            __notify(5, sync_counter,1,msync);
        if (endprog == true && chkprog == 1) 
            return;
        if (endprog) 
            return;
        // A jump requested by the macro to another mask abandons this one before it is shown.
        if (gotoMaske == 1 && masknr != 5) 
            return;
        if (msync == 0)ebusmain.startMaskenZugriff();        
        EbusOnKey[] onKeys = null;
        // Key bindings are sent only when they changed since the last mask. Otherwise onKeys stays
        // null, and the flag is cleared so they are not resent.
        if (ebusmain.onKey_changed == true) {
        ebusmain.onKey_changed = false;
          onKeys = (EbusOnKey[])ebusmain.onKeyVector.elementAt(unterprogNr);}
        // hand the collected vector over to the client and start a fresh one
        Vector v2s=v2;
         v2=new Vector(10,10);
        // The pending event list is handed over once and then cleared, so the next mask does not
        // receive it again.
        Vector ostrs=ebusmain.onEvent_changed;
        ebusmain.onEvent_changed=null;
        // The returned handle is needed by maskeAdd at the end of this method. All field data is
        // sent separately after the mask is opened.
        maske15 = client.maske(15, 5, unterprogNr, eb_fontsize, 17, 77, ebus.wy, ebus.wx, ebus.getString("@ebuscolor.gif,Farben"), chkprog, sync_counter, msync, ebus.eb_box_font, ebus.eb_box_style, exitmacro, wait, 0, 0, 63, 0, null, options, ebus.eb_hilitemode, ebusmain.eb_box_extent_hori, ebusmain.eb_box_extent_verti, ebusmain.eb_num_field_mode, onKeys, ostrs, v2s);         
       v4=new Vector(1,1);  
       v4.add(new EbusBoxData("0200216076S20NN1N0100 -01-01-01", ebus.getString(""), 0));       
        // The field list is rebuilt on every call, so fields from an earlier display are never
        // sent twice.
        v = new Vector(30, 10);
        // Rows 3 to 7 hold one colour each, with red, green and blue at columns 37, 43 and 49
        // (width 3, six apart). The second-to-last argument is the value index, here 41 to 55 in
        // reading order.
        v.add(new EbusMaskAddField('N', 3.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MARK_RED", "$$#", "", "J", "", 0, 26, 0, 0, 41, -1));
         v.add(new EbusMaskAddField('N', 3.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MARK_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 42, -1));
         v.add(new EbusMaskAddField('N', 3.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MARK_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 43, -1));
         v.add(new EbusMaskAddField('N', 4.0, 37.0, 1.0, 3.0, 3, "J  N", "", "HILITE_RED", "$$#", "", "J", "", 0, 26, 0, 0, 44, -1));
         v.add(new EbusMaskAddField('N', 4.0, 43.0, 1.0, 3.0, 3, "J  N", "", "HILITE_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 45, -1));
         v.add(new EbusMaskAddField('N', 4.0, 49.0, 1.0, 3.0, 3, "J  N", "", "HILITE_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 46, -1));
         v.add(new EbusMaskAddField('N', 5.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MAIN_RED", "$$#", "", "J", "", 0, 26, 0, 0, 47, -1));
         v.add(new EbusMaskAddField('N', 5.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 48, -1));
         v.add(new EbusMaskAddField('N', 5.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MAIN_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 49, -1));
         v.add(new EbusMaskAddField('N', 6.0, 37.0, 1.0, 3.0, 3, "J  N", "", "WINDOW_RED", "$$#", "", "J", "", 0, 26, 0, 0, 50, -1));
         v.add(new EbusMaskAddField('N', 6.0, 43.0, 1.0, 3.0, 3, "J  N", "", "WINDOW_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 51, -1));
         v.add(new EbusMaskAddField('N', 6.0, 49.0, 1.0, 3.0, 3, "J  N", "", "WINDOW_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 52, -1));
         v.add(new EbusMaskAddField('N', 7.0, 37.0, 1.0, 3.0, 3, "J  N", "", "SELECT_RED", "$$#", "", "J", "", 0, 26, 0, 0, 53, -1));
         v.add(new EbusMaskAddField('N', 7.0, 43.0, 1.0, 3.0, 3, "J  N", "", "SELECT_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 54, -1));
         v.add(new EbusMaskAddField('N', 7.0, 49.0, 1.0, 3.0, 3, "J  N", "", "SELECT_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 55, -1));

        v.add(new EbusMaskAddField('B', 8.0, 3.0, 1.0, 22.0, 0, "JAJN", ebus.getString(m015_016), "m015_016", "&&&&&&&&&&&&&&&&&&&&&&", "", "ebuscolor;1;;;J;J;L;A;;", "", 0, 27, 0, 0, 0, -1));

         v.add(new EbusMaskAddField('N', 10.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_VON_RED", "$$#", "", "J", "", 0, 26, 0, 0, 56, -1));
         v.add(new EbusMaskAddField('N', 10.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 57, -1));
         v.add(new EbusMaskAddField('N', 10.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 58, -1));

         v.add(new EbusMaskAddField('N', 11.0, 37.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_NACH_RED", "$$#", "", "J", "", 0, 26, 0, 0, 59, -1));
         v.add(new EbusMaskAddField('N', 11.0, 43.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 60, -1));
         v.add(new EbusMaskAddField('N', 11.0, 49.0, 1.0, 3.0, 3, "J  N", "", "MAIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 61, -1));

          v.add(new EbusMaskAddField('M', 12.0, 37.0, 1.0, 38.0, 38, "JAJN", h_63, "MAIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0, 28, 0, 0, 62, -1));

         v.add(new EbusMaskAddField('N', 14.0, 37.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_VON_RED", "$$#", "", "J", "", 0, 26, 0, 0, 64, -1));
         v.add(new EbusMaskAddField('N', 14.0, 43.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_VON_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 65, -1));
         v.add(new EbusMaskAddField('N', 14.0, 49.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_VON_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 66, -1));

         v.add(new EbusMaskAddField('N', 15.0, 37.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_NACH_RED", "$$#", "", "J", "", 0, 26, 0, 0, 67, -1));
         v.add(new EbusMaskAddField('N', 15.0, 43.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_NACH_GREEN", "$$#", "", "J", "", 0, 26, 0, 0, 68, -1));
         v.add(new EbusMaskAddField('N', 15.0, 49.0, 1.0, 3.0, 3, "J  N", "", "WIN_GRAD_NACH_BLUE", "$$#", "", "J", "", 0, 26, 0, 0, 69, -1));

         // Rows 10 to 12 and rows 14 to 16 are bound to the same variables h_70, h_71 and h_72
         // with the same indexes 70 to 72. Both groups therefore always show the same text.
         v.add(new EbusMaskAddField('T', 10.0, 26.0, 1.0, 9.0, 9, "N  N", h_70, "STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1));
         v.add(new EbusMaskAddField('T', 11.0, 26.0, 1.0, 9.0, 9, "N  N", h_71, "STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1));
         v.add(new EbusMaskAddField('T', 12.0, 26.0, 1.0, 9.0, 9, "N  N", h_72, "STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1));        
         v.add(new EbusMaskAddField('T', 14.0, 26.0, 1.0, 9.0, 9, "N  N", h_70, "STATIC_VON$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 70, -1));
         v.add(new EbusMaskAddField('T', 15.0, 26.0, 1.0, 9.0, 9, "N  N", h_71, "STATIC_NACH$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 71, -1));
         v.add(new EbusMaskAddField('T', 16.0, 26.0, 1.0, 9.0, 9, "N  N", h_72, "STATIC_RICHTUNG$", "&&&&&&&&&", "", "01009000               RNNNNNNNNN0090", "", 0, 0, 0, 0, 72, -1));

        v.add(new EbusMaskAddField('M', 16.0, 37.0, 1.0, 38.0, 38, "JAJN", h_63, "WIN_RICHTUNG$", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", "", "ON00N00035N00NN               J", "", 0, 29, 0, 0, 73, -1));

        // The buttons in column 60 each get their own number, from 30 to 38, in the 15th argument,
        // in place of a value index of 0.
        v.add(new EbusMaskAddField('B', 3.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_201), "m015_201", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 30, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 4.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_202), "m015_202", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 31, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 5.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_203), "m015_203", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 32, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 6.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_204), "m015_204", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 33, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 7.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_205), "m015_205", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 34, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 10.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_206), "m015_206", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 35, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 11.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_207), "m015_207", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 36, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 14.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_208), "m015_208", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 37, 0, 0, 0, -1));
        v.add(new EbusMaskAddField('B', 15.0, 60.0, 0.9, 15.0, 0, "JAJN", ebus.getString(m015_209), "m015_209", "&&&&&&&&&&&&&&&", "", "ebuscolor;.9;;;J;J;L;A;;", "", 0, 38, 0, 0, 0, -1));

        // These header fields are 5 characters wide. __setValue15 trims their values to the same
        // width of 5.
        v.add(new EbusMaskAddField('T', 2.0, 36.0, 1.0, 5.0, 5, "N  N", h_74, "TEXT_ROT$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 74, -1));
        v.add(new EbusMaskAddField('T', 2.0, 42.0, 1.0, 5.0, 5, "N  N", h_75, "TEXT_GRUEN$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 75, -1));
        v.add(new EbusMaskAddField('T', 2.0, 48.0, 1.0, 5.0, 5, "N  N", h_76, "TEXT_BLAU$", "&&&&&", "", "01005000               ZNNNNNNNNN0050", "", 0, 0, 0, 0, 76, -1));

        v.add(new EbusMaskAddText(3.0, 3.0, 33.0, ebus.getString("Farbe Markierung")));
        v.add(new EbusMaskAddText(4.0, 3.0, 33.0, ebus.getString("Farbe Hervorhebung")));
        v.add(new EbusMaskAddText(5.0, 3.0, 33.0, ebus.getString("Farbe Mainwindow")));
        v.add(new EbusMaskAddText(6.0, 3.0, 33.0, ebus.getString("Farbe Window")));
        v.add(new EbusMaskAddText(7.0, 3.0, 33.0, ebus.getString("Farbe SELECT/SELECTA")));
        v.add(new EbusMaskAddText(10.0, 3.0, 22.0, ebus.getString("Farbverlauf Mainwindow")));
        v.add(new EbusMaskAddText(14.0, 3.0, 22.0, ebus.getString("Farbverlauf Window")));

        // Runs after the field list is complete and before it is zipped, so anything it adds is
        // included in this send.
        __display15(-1, 0);


        // The field list, v3, v4 and the shared v5 go out as one compressed object tied to the
        // maske15 handle.
        client.maskeAdd(EbusStatic.zipObject(ebus,new EbusMaskAdd(maske15, v, v3, v4,ebusmain.v5, eb_fontsize, fieldnr)));

 	// The shared v5 is replaced after sending, so the next mask starts empty.
 	ebusmain.v5 = new Vector(10, 10); 

    }
/**
 * Stores one incoming value by index i into its field and records the converted value in
 * old_value15. Every case is 48 or lower, which fits the array of 49. Indexes with no case are
 * ignored.
 */
private void __setValue15(int i, String sstr) {
        switch (i) {
        // For 1 to 15 the field is h_(40+i). For example, i=3 gives h_43 (MARK_BLUE).
        case 1:
            h_41 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_41);
            return;
        case 2:
            h_42 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_42);
            return;
        case 3:
            h_43 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_43);
            return;
        case 4:
            h_44 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_44);
            return;
        case 5:
            h_45 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_45);
            return;
        case 6:
            h_46 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_46);
            return;
        case 7:
            h_47 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_47);
            return;
        case 8:
            h_48 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_48);
            return;
        case 9:
            h_49 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_49);
            return;
        case 10:
            h_50 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_50);
            return;
        case 11:
            h_51 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_51);
            return;
        case 12:
            h_52 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_52);
            return;
        case 13:
            h_53 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_53);
            return;
        case 14:
            h_54 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_54);
            return;
        case 15:
            h_55 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_55);
            return;
        // There is no case 16, so from here the offset drops to 39. For example, i=17 gives h_56.
        case 17:
            h_56 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_56);
            return;
        case 18:
            h_57 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_57);
            return;
        case 19:
            h_58 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_58);
            return;
        case 20:
            h_59 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_59);
            return;
        case 21:
            h_60 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_60);
            return;
        case 22:
            h_61 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_61);
            return;
        // Text values for 23 and 36 are stored as received, without trimming to a width.
        case 23:
            h_62 = sstr;
            old_value15[i] = sstr;
            return;
        case 24:
            h_64 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_64);
            return;
        // From 24 the offset is 40 again, because h_63 is skipped. For example, i=24 gives h_64.
        case 25:
            h_65 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_65);
            return;
        case 26:
            h_66 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_66);
            return;
        case 27:
            h_67 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_67);
            return;
        case 28:
            h_68 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_68);
            return;
        case 29:
            h_69 = ebus.__atodVal(sstr);
            old_value15[i] = new Double(h_69);
            return;
        // Width 9 matches the 9-character STATIC fields. The value is stored as __dalpha returns
        // it.
        case 30:
            h_70 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_70;
            return;
        case 31:
            h_71 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_71;
            return;
        case 32:
            h_72 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_72;
            return;
        // Indexes 33 to 35 write the same variables as 30 to 32, so whichever comes last wins for
        // both display rows.
        case 33:
            h_70 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_70;
            return;
        case 34:
            h_71 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_71;
            return;
        case 35:
            h_72 = ebusmain.__dalpha(sstr,9);
            old_value15[i] = h_72;
            return;
        case 36:
            h_73 = sstr;
            old_value15[i] = sstr;
            return;
        // Indexes 37 to 45 have no case. The three header texts map 46 to 48 onto h_74 to h_76,
        // using width 5.
        case 46:
            h_74 = ebusmain.__dalpha(sstr,5);
            old_value15[i] = h_74;
            return;
        case 47:
            h_75 = ebusmain.__dalpha(sstr,5);
            old_value15[i] = h_75;
            return;
        case 48:
            h_76 = ebusmain.__dalpha(sstr,5);
            old_value15[i] = h_76;
            return;

        default:

            break;
           }
           }
}
