import java.util.Vector;

/**
 * Form controller for masks 16, 20 and 25. The old_valueNN arrays are indexed by field number, so
 * slot 0 is never used and each array is one longer than the mask's last field.
 */
public class Ebusconfig extends EbusProg {
    private int masknr = 0;
    private int fieldnr = 0;
    private int gotoMaske = 0;
    private int nextfield = 0;
    private boolean endprog = false;
    private int aktuelleMaske = 0;
    private int aktuelleEbusMask = 0;
    private int unterprogNr = 0;
    /**
     * Every mask opening adds an entry here under its own lock, tagged with a fresh sync_counter
     * value.
     */
    private Vector mask_sync = new Vector<>(10, 10);
    private int sync_counter = 0;

    public EbusMask maske16 = null;
    public EbusMask maske20 = null;
    public EbusMask maske25 = null;

    private Object[] old_value16 = new Object[45];
    private Object[] old_value20 = new Object[6];
    private Object[] old_value25 = new Object[4];

    private String h_74 = "";
    private String h_75 = "";
    private String h_76 = "";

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

}
