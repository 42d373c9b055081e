public class Ebusconfig extends EbusProg {
    private int masknr = 0;
    private int gotoMaske = 0;
    private boolean endprog = false;
    private int unterprogNr = 0;
    public EbusMask maske5 = null;
    public EbusMask maske30 = null;
    private String h_2 = "";
    private String h_5 = "";
    private String h_9 = "";
    private String h_31 = "";
    private String h_32 = "";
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
    private String h_63 = "";
    private String h_70 = "";
    private String h_71 = "";
    private String h_72 = "";
    private String h_74 = "";
    private String h_75 = "";
    private String h_76 = "";
    private double h_77;
    private double h_78;
    private double h_79;
    private String h_107 = "";
    private String h_108 = "";
    private String h_109 = "";
    private String h_110 = "";
    private String h_111 = "";
    private double h_112;
    private String h_113 = "";
    private String h_114 = "";
    private String h_115 = "";
    private String h_117 = "";
    private String h_119 = "";
    private String h_120 = "";
    private long h_121;
    private long h_124;
    private String h_125 = "";
    private long h_126;
    private double h_130;
    private long h_139;
    private long h_154;
    private String[] h_156 = EbusStatic.dimString(301);
    private String[] h_157 = EbusStatic.dimString(302);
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
                if (h_169 == 0) {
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

}
