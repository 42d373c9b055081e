import java.util.Vector;

public class Ebusconfig extends EbusProg {
    private int fieldnr = 0;
    private int aktuelleMaske = 0;
    private int aktuelleEbusMask = 0;
    private int unterprogNr = 0;
    private Vector mask_sync = new Vector(10, 10);
    private int sync_counter = 0;
    public EbusMask maske16 = null;
    /**
     * One slot per field number handled by __setValue16, holding the last converted value. Numbers
     * 1..30 and 41..43 are used, so 45 slots leave room up to index 44.
     */
    private Object[] old_value16 = new Object[45];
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
    /**
     * These three strings back the five-character text fields 74..76 and are set through field
     * numbers 41..43 in __setValue16.
     */
    private String h_74 = "";
    private String h_75 = "";
    private String h_76 = "";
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
}
