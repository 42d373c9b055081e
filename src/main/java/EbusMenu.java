/*
 * Parses one menu descriptor into a tree of EbusMenu nodes. The constructor splits off icon,
 * marked icon, a trailing shortcut token, an '&' mnemonic and semicolon-separated children.
 * create() then turns the tree into Swing components and wires listeners that keep shared flags
 * and the selected menu path on the ebus object up to date. Activating an entry, by click, Enter
 * or starteMenuepunkt, ends in actionPerformed. That method stores the entry text and runs the
 * entry's macro on a new thread through macro_ausfuehren. Menu-bar runs (typ 0) are coordinated by
 * a shared macro counter and two static thread slots, and popup runs (typ 1) report back through
 * notifyPopup.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

//-----------------------------------------------------------------------
//
//   Klasse EbusMenu
//
//	 Darstellung eines Menupunktes
//
//-----------------------------------------------------------------------

public class EbusMenu implements MenuKeyListener, ActionListener, PopupMenuListener {
    /**
     * Owner object whose flags, path arrays and lock objects are read and written from listeners,
     * from the macro thread and from the Swing event thread.
     */
    Ebus ebus;
    private int unterprogNr;
    int typ; // 0:Menü, 1:Popup
    /**
     * Dotted level string: each child built by the constructor gets the parent's value plus "."
     * and its 1-based position, e.g. "2" gives "2.1", "2.2".
     */
    public String stufe;
    public String text;
    /**
     * Replaced in the constructor by a vector of child nodes; an empty vector marks a leaf.
     * Children built there receive an empty descriptor, so they start as leaves.
     */
    public Vector submenu = null;
    /**
     * Children inherit this number, so one macro serves a whole menu and learns which entry fired
     * from the text actionPerformed stores in variable 2.
     */
    public int macroNr;
    public int menueNr;
  public EbusMenu parent = null;

    /**
     * Uppercased character after '&', used as mnemonic; 0 means none.
     */
    private int hiliteChar = 0;
    private String hiliteString = null;
    /**
     * Index of the first '&' in the text before it is removed; -1 when there is none or when it is
     * the last character.
     */
    private int hilite_pos = -1;
    /**
     * "alt X" keystroke built from the mnemonic character.
     */
    public KeyStroke acc_hilite = null;
    private String icon = null;
    /**
     * Icon shown instead of icon while a checkbox entry is checked.
     */
    private String icon_markiert = null;
    public KeyStroke accelerator = null;
    /**
     * Swing item of a leaf: built by the parent's create() for leaves in a submenu, or by this
     * node's own create() for a popup leaf.
     */
    public JMenuItem menuItem = null;
  public EbusJMenu jmenu;
    public boolean enabled = true;
    public boolean checkbox = false;
    /**
     * Current check state; create() uses it for the initial selection, and actionPerformed reads
     * it back from menuItem.
     */
    public boolean setCheckbox = false;

  /**
   * Guards both static thread slots below, which are shared by all menu-bar entries.
   */
  public static Object sync_menueThread = new Object();
  /**
   * Most recently started menu-bar macro thread; on each start it shifts into s_alterMenueThread.
   */
  public static Thread s_aktMenueThread = null;
  /**
   * Previous menu-bar macro thread; in the longjmp case the new thread waits up to 5 seconds for
   * it to end.
   */
  public static Thread s_alterMenueThread = null;

    //-----------------------------------------------------------------------
    //
    // Konstruktor
    //
    //-----------------------------------------------------------------------

    public EbusMenu(Ebus f_ebus, int f_unterprogNr, int f_typ, String f_stufe, String f_text, String submenues, int macro, int menuenr, EbusMenu f_parent) {
        ebus = f_ebus;
        unterprogNr = f_unterprogNr;
        typ = f_typ;
        stufe = f_stufe;
        text = f_text;
        macroNr = macro;
        menueNr = menuenr;
        parent = f_parent;

        // Icon und markiertes Icon vom Text trennen
        EbusIconText iconText = EbusStatic.trennenIconText(text);
        // trennenIconText returns an icon part and the remaining text; everything below works on
        // the remaining text.
        icon = iconText.icon;
        text = iconText.text;
        icon_markiert = null;
        // Without a normal icon, a leading '@' means the split result is used only as the marked
        // icon.
        if (icon == null && text.length() > 0 && text.charAt(0) == '@') {
            iconText = EbusStatic.trennenIconText(text);
            icon_markiert = iconText.icon;
            text = (iconText.text);
        }
        // With an icon already present, a leading '@' starts the marked icon, which runs up to the
        // first comma. For example, "@on.gif,Speichern" yields icon_markiert "on.gif" and text
        // "Speichern". Without a comma, the whole text becomes icon_markiert and the text is
        // empty.
        if (icon != null && text.length() > 0 && text.charAt(0) == '@') {
            int pos = text.indexOf(',');
            if (pos < 0) {
                icon_markiert = text;
                text = "";
            } else {
                icon_markiert = EbusStatic.__noblank(0, text.substring(0, pos));
                icon_markiert = icon_markiert.substring(1);
                icon_markiert = EbusStatic.__noblank(0, icon_markiert);
                icon_markiert = EbusStatic.__noblank(1, icon_markiert);
                // A blank marked icon is stored as null, so create() falls back to the normal
                // icon.
                if (icon_markiert.equals("")) icon_markiert = null;
                text = text.substring(pos + 1);
            }
        }

        // Shortcut auslesen
        int pos = EbusStatic.__instcount(text, " ");
        if (pos > 0) {
            String acc = EbusStatic.substr(text, " ", pos + 1);
            // For example, "Öffnen Strg-O" gives acc "Strg-O": its length is 6, the prefix is STRG
            // and the separator is '-', which yields the keystroke "control O". An unparseable
            // rest makes getKeyStroke return null, and the token stays in the text.
            if (acc.length() > 5 && (acc.substring(0, 4).toUpperCase().equals("CTRL") || acc.substring(0, 4).toUpperCase().equals("STRG"))
                    && (acc.charAt(4) == '/' || acc.charAt(4) == '-')) {
                accelerator = KeyStroke.getKeyStroke("control " + acc.substring(5).toUpperCase());
            }
            // Tried only when no control keystroke was found, e.g. "Alt/X" gives "alt X".
            if (accelerator == null && acc.length() > 4 && acc.substring(0, 3).toUpperCase().equals("ALT")
                    && (acc.charAt(3) == '/' || acc.charAt(3) == '-')) {
                accelerator = KeyStroke.getKeyStroke("alt " + acc.substring(4).toUpperCase());
            }
            // Exact, case-sensitive function-key names. A negative result means Shift, e.g. "F13"
            // gives -VK_F1, which becomes Shift+F1.
            if (accelerator == null && getFtaste(acc) != 0) {
                int f = getFtaste(acc);
                int mod = 0;
                if (f < 0) {
                    f = -f;
                    mod = KeyEvent.SHIFT_MASK;
                }
                accelerator = KeyStroke.getKeyStroke(f, mod);
            }
            // The token is cut from the visible text only when a keystroke was recognized.
            if (accelerator != null) {
                text = EbusStatic.replstr(text, " ", pos + 1, "");
                text = EbusStatic.__noblank(1, text);
            }
        }

        // For example, "&Datei" gives hilite_pos 0, hiliteChar 'D', hiliteString "alt D" and text
        // "Datei". A trailing '&' is just dropped and no mnemonic is set.
        hilite_pos = text.indexOf("&");
        if (hilite_pos >= 0 && hilite_pos == text.length() - 1) {
            text = text.substring(0, hilite_pos);
            hilite_pos = -1;
        }
        if (hilite_pos >= 0) {
            hiliteChar = Character.toUpperCase(text.charAt(hilite_pos + 1));
            hiliteString = "alt " + text.substring(hilite_pos + 1, hilite_pos + 2).toUpperCase();
            text = text.substring(0, hilite_pos) + text.substring(hilite_pos + 1);
            acc_hilite = KeyStroke.getKeyStroke(hiliteString);
        }

        // Submenüs, falls vorhanden
        submenu = new Vector(1, 1);
        submenues = EbusStatic.__loeblank(submenues);
        if (submenues.equals("")) return;
        // Fields = separators + 1. For example, "Neu;Öffnen;;Ende" gives 4 children with levels
        // ".1" to ".4", and the empty third one becomes a separator in create().
        int anz = EbusStatic.__instcount(submenues, ";") + 1;

        for (int i = 1; i <= anz; i++) {
            String p = EbusStatic.substr(submenues, ";", i);
            String s = stufe + "." + i;
            // Each child gets its position i as menueNr, this node as parent and the same
            // subprogram, type and macro.
            submenu.add(new EbusMenu(ebus, unterprogNr, typ, s, p, "", macroNr, i, this));
        }
    }

    //-----------------------------------------------------------------------
    //
    // Menü anlegen
    //
    //-----------------------------------------------------------------------

    public JMenuItem create() {
        // Taken before any components exist; a value of 0 decides both the leaf branch and the
        // popup-leaf return at the end.
        int anzsub = submenu.size();

        // Menueabschluss extra
        if (anzsub == 0) {
            jmenu = new EbusJMenu(text, this);
            jmenu.addActionListener(this);
            jmenu.addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    // Pointer tracking is kept only for menu-bar menus (typ 0).
                    if (typ == 0) ebus.mouse_in_menue = true;
                }

                public void mouseExited(MouseEvent e) {
                    if (typ == 0) ebus.mouse_in_menue = false;
                }

                public void mousePressed(MouseEvent e) {
                    ebus.setIdle_start();
                    // Runs the entry at once on press; the null event skips the path rewrite in
                    // actionPerformed.
                    if (jmenu.isEnabled()) actionPerformed(null);
                }
            });
            jmenu.addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    if (typ == 0) ebus.mouse_in_menue = true;
                }
            });
            jmenu.addMenuKeyListener(this);
        }

        // Parent node: each child leaf becomes a separator, checkbox item or EbusMenuItem here;
        // children that have their own children recurse through create().
        if (submenu.size() > 0) {
            jmenu = new EbusJMenu(text, this);
            jmenu.addMenuKeyListener(this);

            for (int i = 0; i < submenu.size(); i++) {
                EbusMenu m1 = (EbusMenu) submenu.elementAt(i);

                if (m1.submenu.size() == 0) {
                    // An empty text produces a separator and leaves m1.menuItem unset.
                    if (m1.text.equals("")) {
                        jmenu.addSeparator();
                    } else {
                        String icon = m1.icon;
                        // A checked checkbox with a marked icon shows that icon instead of the
                        // normal one.
                        if (m1.checkbox && m1.setCheckbox && m1.icon_markiert != null) {
                            icon = m1.icon_markiert;
                        }
                        if (icon != null) {
                            if (m1.checkbox) {
                                m1.menuItem = new JCheckBoxMenuItem(m1.text, EbusImage.getImageIcon(ebus, icon, false, true, false));
                            } else {
                                m1.menuItem = new EbusMenuItem(m1.text, EbusImage.getImageIcon(ebus, icon, false, true, false), this);
                            }
                        } else {
                            if (m1.checkbox) {
                                m1.menuItem = new JCheckBoxMenuItem(m1.text);
                            } else {
                                m1.menuItem = new EbusMenuItem(m1.text, this);
                            }
                        }
                        m1.menuItem.addMouseListener(new MouseAdapter() {
                            public void mouseEntered(MouseEvent e) {
                                if (typ == 0) {
                                    ebus.mouse_in_menue = true;
                                    // Hovering an item stores the current selection path, which is
                                    // later used to reopen the menus after a macro.
                                    ebus.menuPath = MenuSelectionManager.defaultManager().getSelectedPath();
                                }
                            }

                            public void mouseExited(MouseEvent e) {
                                if (typ == 0) ebus.mouse_in_menue = false;
                            }
                        });
                        m1.menuItem.addMouseMotionListener(new MouseMotionAdapter() {
                            public void mouseMoved(MouseEvent e) {
                                if (typ == 0) ebus.mouse_in_menue = true;
                            }
                        });

                        // Swing styling, accelerator and mnemonic are applied only after the item
                        // exists; set_hilite needs m1.menuItem to be set.
                        if (m1.checkbox && m1.setCheckbox) m1.menuItem.setSelected(true);
                        if (m1.accelerator != null) m1.menuItem.setAccelerator(m1.accelerator);
                        if (ebus.menuColor != null) m1.menuItem.setBackground(ebus.menuColor);
                        m1.menuItem.setFont(ebus.menuFont);
                        m1.set_hilite();
                        // The listeners belong to the child, so its own text, checkbox state and
                        // macro are used when it fires.
                        m1.menuItem.addMenuKeyListener(m1);
                        m1.menuItem.addActionListener(m1);
                        jmenu.add(m1.menuItem);
                    }
                } else {
                    // Nested submenu: the returned EbusJMenu is added as a cascading entry.
                    jmenu.add(m1.create());
                }
            }
            if (typ == 0) {
                jmenu.addMouseListener(new MouseAdapter() {
                    public void mouseEntered(MouseEvent e) {
                        ebus.mouse_in_menue = true;
                    }

                    public void mouseExited(MouseEvent e) {
                        if (typ == 0) ebus.mouse_in_menue = false;
                    }
                });
                jmenu.addMouseMotionListener(new MouseMotionAdapter() {
                    public void mouseMoved(MouseEvent e) {
                        if (typ == 0) ebus.mouse_in_menue = true;
                    }
                });
                // The popup listener lets popupMenuWillBecomeVisible preselect the first enabled
                // child.
                jmenu.getPopupMenu().addPopupMenuListener(this);
            }
        }
        // Added for leaves and parents alike; selecting a menu records the Swing selection path in
        // ebus.menuPath.
        jmenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                ebus.menu_selected = true;
                ebus.menuPath = MenuSelectionManager.defaultManager().getSelectedPath();
            }

            public void menuDeselected(MenuEvent e) {
                ebus.menu_selected = false;
            }

            public void menuCanceled(MenuEvent e) {
            }
        });

        // A popup leaf returns a plain item instead of the EbusJMenu. Unlike leaves built in the
        // parent loop, it gets only the action listener, with no mouse or menu-key listeners.
        if (anzsub == 0 && typ == 1) {
            menuItem = jmenu.getItem(0);
            String icon = this.icon;
            if (checkbox && setCheckbox && icon_markiert != null) {
                icon = icon_markiert;
            }
            if (icon != null) {
                if (checkbox) {
                    menuItem = new JCheckBoxMenuItem(text, EbusImage.getImageIcon(ebus, icon, false, true, false));
                } else {
                    menuItem = new EbusMenuItem(text, EbusImage.getImageIcon(ebus, icon, false, true, false), this);
                }
            } else {
                if (checkbox) {
                    menuItem = new JCheckBoxMenuItem(text);
                } else {
                    menuItem = new EbusMenuItem(text, this);
                }
            }
            if (ebus.menuColor != null) menuItem.setBackground(ebus.menuColor);
            menuItem.setFont(ebus.menuFont);
            if (checkbox && setCheckbox) menuItem.setSelected(true);
            if (accelerator != null) menuItem.setAccelerator(accelerator);
            set_hilite();
            menuItem.addActionListener(this);
            return menuItem;
        } else {
            // Menu-bar leaves and all parents return their EbusJMenu.
            if (ebus.menuColor != null) jmenu.setBackground(ebus.menuColor);
            jmenu.setFont(ebus.menuFont);
            set_hilite();
            return jmenu;
        }
    }

    //-----------------------------------------------------------------------
    //
    // Menü enablen/disablen
    //
    //-----------------------------------------------------------------------
    public void set_hilite() {
        // Callers change enabled and then call this method. The mnemonic is set only while the
        // entry is enabled, so a disabled entry loses its Alt shortcut; mnemonic 0 clears it.
        if (menuItem != null) {
            if (hiliteChar != 0 && enabled) {
                menuItem.setMnemonic(hiliteChar);
            } else {
                menuItem.setMnemonic(0);
            }

            if (enabled) {
                menuItem.setEnabled(true);
            } else {
                menuItem.setEnabled(false);
            }
        }

        // For a node that has both, such as a popup leaf, menuItem and jmenu are updated together.
        if (jmenu != null) {
            if (hiliteChar != 0 && jmenu.ebusmenu.enabled) {
                jmenu.setMnemonic(hiliteChar);
            } else {
                jmenu.setMnemonic(0);
            }

            if (enabled) {
                jmenu.setEnabled(true);
            } else {
                jmenu.setEnabled(false);
            }
        }
    }

    //-----------------------------------------------------------------------
    //
    // Macro ausführen
    //
    //-----------------------------------------------------------------------

    private void macro_ausfuehren(final int f_unterprognr, final int f_macronr) {
        // Clears the pointer and active-menu flags before the macro starts.
        ebus.mouse_in_menue = false;
        ebus.menue_ist_aktiv = false;

        // falls in getchar, getkey etc warten - beenden
        if (ebus.wartenGetchar) {
            synchronized (ebus.tasten_sync) {
                ebus.tasten_sync.notify();
            }
        }

        // Anzahl laufender Menümakros zählen
        if (typ == 0) {
            // Counts the menu-bar macros running at the same time. It is decremented below when the
            // macro is dropped or ends without closing the menu.
            synchronized (ebus.sync_menuMacros) {
                ebus.menuMacros++;
            }
        }

        // Everything below runs on a fresh thread, so the event thread is not blocked while the
        // macro runs.
        Runnable r = new Runnable() {
            public void run() {
                EbusStatic.standardEbusMacroRetcode();
                EbusMacroRetcode retcode = null;

                // Ereignis-Makro ausführen - bei Rückgabe 0 abbrechen
                if (typ == 0) {
                    // Snapshot of the thread slots taken when this thread begins; s_t1 is the
                    // macro thread that ran before this one.
                    Thread s_t1, s_t2;
                    synchronized (sync_menueThread) {
                        s_t1 = s_alterMenueThread;
                        s_t2 = s_aktMenueThread;
                    }

                    // If a handler is registered for event 135, it runs first. When it sets
                    // eb_ndata to 0, the entry is cancelled and the counter taken above is
                    // released.
                    if (ebus.getOnEvent(135).macroNummer > 0) {
                        ebus.ebusmask_variable_zuweisen();

                        ebus.eb_ndata = 1;
                        try {
                            if (ebus.onEventMacro_ausfuehren(135, 0).eb_ndata == 0) {
                                if (typ == 1) notifyPopup(EbusStatic.standardEbusMacroRetcode());
                                menuMacroBeendet();
                                return;
                            }
                        } catch (Exception b) {
                            ebus.exception(b);
                        }
                    }

                    // Ends subprograms started after the menu. The loop walks from the last index
                    // down to 1 and stops at the first subprogram marked menue_gestartet == 1.
                    // Each one skipped sets exit code -999 and is notified; index 0 is never
                    // touched.
                    if (ebus.longjmp_fl == 1 && typ == 0) {
                        synchronized (ebus.menuPath_alt_sync) {
                            ebus.menuPath_alt = null;
                        }
                        try {
                            if (!ebus.ist_client) {
                                Vector uprogs = ((EbusMain) ebus).unterprogramme;
                                EbusSubProg uprog;

                                // exit flag setzen
                                synchronized (ebus.sync_menu) {
                                    for (int i = uprogs.size() - 1; i > 0; i--) {
                                        uprog = (EbusSubProg) uprogs.elementAt(i);
                                        if (uprog.menue_gestartet == 1) break;
                                        uprog.prog.setExitCode(-999);
                                        uprog.prog.__notifyAll();
                                    }
                                }
                            } else {
                                ((EbusIServer) ebus.programmobject).uprog_beenden(ebus.user_nr);
                            }
                        } catch (Exception a) {
                            ebus.exception(a);
                        }

                        ebus.closeAllWindows(0, 1, 1, 1, null, null, null);

                        // auf Threadende warten (höchstens 5 Sekunden)
                        if (s_t1 != null && s_t1.isAlive()) {
                            for (int z = 0; s_t1.isAlive(); z += 50) {
                                if (z >= 5000) break;
                                ebus.__sleep(50);
                            }
                            if (s_t1.isAlive()) {
                                menuMacroBeendet();
                                return;
                            }
                        }
                        // aktuellen Menüpfad sichern
                        synchronized (ebus.menuPath_alt_sync) {
                            if (ebus.menuPath != null) {
                                ebus.menuPath_alt = new MenuElement[ebus.menuPath.length];
                                for (int i = 0; i < ebus.menuPath.length; i++) {
                                    ebus.menuPath_alt[i] = ebus.menuPath[i];
                                }
                              }
                        }
                    }
                }

                // Aufruf des Unterprogramms (macro_ausfuehren)

                boolean menueZaehler = typ == 0;
                EbusMacroData macrodata = new EbusMacroData(ebus, 0, -1, true);
                try {
                    if (ebus.ist_client) {
                        EbusIServer programmobject = (EbusIServer) ebus.programmobject;
                        // In the client case the macro runs through the server object, and the
                        // result comes back zipped.
                        byte[] zipretcode = programmobject.starte_macro(ebus.user_nr, f_unterprognr, f_macronr, macrodata.toString(), -1, -1, null);
                        retcode = EbusStatic.unzipRetcode(ebus, zipretcode);
                        ebus.akt_icon_typ = 0;
                        ebus.verarbeite_macroretcode(retcode);

                        // evtl. Menü beendet
                        if (typ == 0 && (retcode.endprog || retcode.endmenue)) {
                            programmobject.menue_beendet(ebus.user_nr);
                        }
                    } else {
                        EbusMain programmobject = (EbusMain) ebus;
                        // Subprogram number 0 is the main program itself; higher numbers index
                        // ebus.unterprogramme.
                        if (f_unterprognr == 0) {
                            retcode = programmobject.starteMacro(f_macronr, macrodata);
                        } else {
                            retcode = ((EbusSubProg) programmobject.unterprogramme.elementAt(f_unterprognr)).prog.starteMacro(f_macronr, macrodata);
                        }

                        // evtl. Menü beendet
                        if (typ == 0 && (retcode.endprog || retcode.endmenue)) {
                            Vector uprogs = programmobject.unterprogramme;
                            EbusSubProg uprog;
                            // Clears the menu-started mark on all subprograms from index 1 on once
                            // the menu ends.
                            for (int i = 1; i < uprogs.size(); i++) {
                                uprog = (EbusSubProg) uprogs.elementAt(i);
                                uprog.menue_gestartet = 0;
                            }
                        }

                        // evtl. Onkey-Icons zurücksetzen
                        ebus.__showOnKeyIcons();
                    }

                    // Icons / Menüs auf neuen Stand bringen
                    if (typ == 0 && (retcode.endprog || retcode.endmenue)) {
                        synchronized (ebus.sync_menu) {
                            ebus.mainframe.setJMenuBar(null);
                            ebus.mainframe.validate();
                            ebus.menue_aktiv[typ] = false;
                            ebus.menuRetcode = retcode;
                            if (ebus.waiting_sync_menu) {
                                ebus.sync_menu.notify();
                            } else if (ebus.menuRetcode.endprog) {
                                ebus.exit(0, 1);
                            }
                        }
                    } else {
                        // A popup always reports its result, so the thread waiting on sync_popup
                        // continues.
                        if (typ == 1) notifyPopup(retcode);

                        if (typ == 0) {
                            // mehrere Menus am Überlappen - wieder richtig wegmachen
                            synchronized (ebus.sync_menuMacros) {
                                menuMacroBeendet();
                                menueZaehler = false;
                                synchronized (ebus.menuPath_alt_sync) {
                                    if (ebus.menuPath_alt != null) ebus.__sleep(300);
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            try {
                                                synchronized (ebus.menuPath_alt_sync) {
                                                    if (ebus.menuPath_alt != null) {
                                                        // alle Menüs öffnen und aktivieren
                                                        for (int i = 0; i < ebus.menuPath_alt.length; i++) {
                                                            if (ebus.menuPath_alt[i].getComponent() instanceof EbusJMenu) {
                                                                ((EbusJMenu) ebus.menuPath_alt[i].getComponent()).doClick(100);
                                                            }
                                                        }
                                                        if (ebus.menuPath_alt.length > 0) {
                                                            MenuSelectionManager.defaultManager().setSelectedPath(ebus.menuPath_alt);
                                                            ebus.menue_ist_aktiv = true;
                                                        }
                                                    }
                                                }
                                            } catch (Exception b) {
                                                ebus.exception(b);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // On failure, the counter is released only if the normal path has not done it.
                    // A popup gets a standard result so its waiter does not block.
                    ebus.exception(e);
                    if (menueZaehler) menuMacroBeendet();
                    if (typ == 1) notifyPopup(EbusStatic.standardEbusMacroRetcode());
                }
            }
        };

        // Each activation gets its own thread; for menu-bar runs the slots shift before start, so
        // the next run sees this one as the previous thread.
        Thread t = new Thread(r);
        if (typ == 0) synchronized (sync_menueThread) {
            s_alterMenueThread = s_aktMenueThread;
            s_aktMenueThread = t;
        }
        t.start();
    }

    /**
     * Decrements the shared count of running menu-bar macros. When it reaches 0, standard icons 1
     * to standardOnKey_max - 1 are disabled, except icon 6.
     */
    private void menuMacroBeendet() {
        synchronized (ebus.sync_menuMacros) {
            ebus.menuMacros--;
            if (ebus.menuMacros == 0) {
                for (int i = 1; i < ebus.standardOnKey_max; i++) {
                    if (i != 6) ebus.disableStandardIcon(i, 0);
                }
            }
        }
    }


    //-----------------------------------------------------------------------
    //
    // Check Function Key
    //
    //-----------------------------------------------------------------------

    private int getFtaste(String key) {
        // Returns VK_F1 to VK_F12 for F1 to F12. For F13 to F24 and SF1 to SF12 it returns the
        // negated F1 to F12 code, which the caller turns into Shift plus that key. Any other
        // string gives 0.
        if (key.equals("F1")) return KeyEvent.VK_F1;
        else if (key.equals("F2")) return KeyEvent.VK_F2;
        else if (key.equals("F3")) return KeyEvent.VK_F3;
        else if (key.equals("F4")) return KeyEvent.VK_F4;
        else if (key.equals("F5")) return KeyEvent.VK_F5;
        else if (key.equals("F6")) return KeyEvent.VK_F6;
        else if (key.equals("F7")) return KeyEvent.VK_F7;
        else if (key.equals("F8")) return KeyEvent.VK_F8;
        else if (key.equals("F9")) return KeyEvent.VK_F9;
        else if (key.equals("F10")) return KeyEvent.VK_F10;
        else if (key.equals("F11")) return KeyEvent.VK_F11;
        else if (key.equals("F12")) return KeyEvent.VK_F12;
        else if (key.equals("F13") || key.equals("SF1")) return -KeyEvent.VK_F1;
        else if (key.equals("F14") || key.equals("SF2")) return -KeyEvent.VK_F2;
        else if (key.equals("F15") || key.equals("SF3")) return -KeyEvent.VK_F3;
        else if (key.equals("F16") || key.equals("SF4")) return -KeyEvent.VK_F4;
        else if (key.equals("F17") || key.equals("SF5")) return -KeyEvent.VK_F5;
        else if (key.equals("F18") || key.equals("SF6")) return -KeyEvent.VK_F6;
        else if (key.equals("F19") || key.equals("SF7")) return -KeyEvent.VK_F7;
        else if (key.equals("F20") || key.equals("SF8")) return -KeyEvent.VK_F8;
        else if (key.equals("F21") || key.equals("SF9")) return -KeyEvent.VK_F9;
        else if (key.equals("F22") || key.equals("SF10")) return -KeyEvent.VK_F10;
        else if (key.equals("F23") || key.equals("SF11")) return -KeyEvent.VK_F11;
        else if (key.equals("F24") || key.equals("SF12")) return -KeyEvent.VK_F12;
        else return 0;
    }

    //-----------------------------------------------------------------------
    //
    // Ende des Popupmenues melden
    //
    //-----------------------------------------------------------------------

    public void notifyPopup(final EbusMacroRetcode f_retcode) {
        // Runs later on the event thread. It clears the popup-active flag, stores the result and
        // wakes one thread waiting on sync_popup.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                synchronized (ebus.sync_popup) {
                    ebus.menue_aktiv[1] = false;
                    ebus.menuRetcode = f_retcode;
                    ebus.sync_popup.notify();
                }
            }
        });
    }

    //-----------------------------------------------------------------------
    //
    // Menüpunkt nach Text suchen bzw. starten
    //
    //-----------------------------------------------------------------------

    public JMenuItem starteMenuepunkt(String selektiert) {
        // A leaf whose text matches runs its own action and returns null.
        if (submenu.size() == 0) {
            if (text.equals(selektiert)) {
                actionPerformed(null);
            }
            return null;
        }

        // Children are searched in order, and the first match wins. A matching direct leaf child
        // returns its item without running it, while deeper levels are searched recursively.
        for (int i = 0; i < submenu.size(); i++) {
            EbusMenu menue = (EbusMenu) submenu.elementAt(i);
            if (menue.submenu.size() == 0) {
                if (menue.text.equals(selektiert)) {
                    return menue.menuItem;
                }
            } else {
                JMenuItem item = menue.starteMenuepunkt(selektiert);
                if (item != null) return item;
            }
        }

        return null;
    }


    //-----------------------------------------------------------------------
    //
    // MENÜ-LISTENER für Popups
    //
    //-----------------------------------------------------------------------

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    /**
     * Cancelling a popup needs no handling here.
     */
    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    // Popup wird sichtbar
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        // Deferred until Swing has finished building its own selection for the popup.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (submenu != null && submenu.size() > 0) {
                    EbusMenu child = (EbusMenu) submenu.elementAt(0);
                    int k = 0;
                    // Skips disabled children; if even the last child is disabled, nothing is
                    // selected.
                    while (!child.enabled && k + 1 < submenu.size()) {
                        k++;
                        child = (EbusMenu) submenu.elementAt(k);
                    }

                    // ohne enabletes Kindelement nichts selektieren
                    if (!child.enabled) return;

                    // prüfen, ob übergeordnetes Element selektiert
                    MenuElement[] selected_path = MenuSelectionManager.defaultManager().getSelectedPath();
                    int zusatz = 1;
                    if (selected_path.length > 0) {
                        // An enabled menu or item that is already last in the path is kept. A
                        // disabled one is overwritten by the first enabled child, which is why
                        // zusatz becomes 0.
                        if (selected_path[selected_path.length - 1] instanceof EbusJMenu || selected_path[selected_path.length - 1] instanceof EbusMenuItem) {
                            // bei neuem JMenu im gleichen Level darf der aktive Menüpunkt nicht gelöscht werden
                            if (selected_path[selected_path.length - 1] instanceof EbusJMenu) {
                                if (((EbusJMenu) selected_path[selected_path.length - 1]).ebusmenu.enabled)
                                    return;
                            } else {
                                if (((EbusMenuItem) selected_path[selected_path.length - 1]).ebusmenu.enabled)
                                    return;
                            }
                            zusatz = 0;
                        }
                    }
                    // For example, path [bar, menu, popup] of length 3 with zusatz 1 becomes
                    // length 4, with the chosen child at index 3.
                    ebus.menuPath = new MenuElement[selected_path.length + zusatz];

                    for (int j = 0; j < selected_path.length; j++) {
                        ebus.menuPath[j] = selected_path[j];
                    }
                    // Children that have their own submenu are selected through their EbusJMenu,
                    // leaf children through their item.
                    if (child.jmenu != null)
                        ebus.menuPath[ebus.menuPath.length - 1] = child.jmenu;
                    else
                        ebus.menuPath[ebus.menuPath.length - 1] = child.menuItem;
                    MenuSelectionManager.defaultManager().setSelectedPath(ebus.menuPath);
                }
            }
        });
    }


    //-----------------------------------------------------------------------
    //
    // MENÜ-LISTENER für Menüs
    //
    //-----------------------------------------------------------------------

    // Taste in isoliertem Menüpunkt gedrückt
    public void menuKeyPressed(MenuKeyEvent e) {
        // Index 1 of the event path is cast to EbusJMenu; on a menu-bar path this is the top-level
        // menu.
        EbusJMenu h_jmenu = (EbusJMenu) e.getPath()[1];
        // Alt closes every open menu and marks the menu as inactive.
        if (e.getKeyCode() == KeyEvent.VK_ALT) {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            ebus.menue_ist_aktiv = false;
            return;
        }
        // Escape counts as leaving the menu only while at most 4 elements are selected, i.e. at a
        // shallow level.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE && MenuSelectionManager.defaultManager().getSelectedPath().length <= 4)
            ebus.menue_ist_aktiv = false;

        ebus.setIdle_start();
        if (typ == 0 && h_jmenu.isSelected()) {
            ebus.menuPath = e.getMenuSelectionManager().getSelectedPath();
            // Enter on a selected top-level entry without children runs it, because such an entry
            // is an EbusJMenu and not an item.
            if (h_jmenu.ebusmenu.submenu.size() == 0 && e.getKeyCode() == KeyEvent.VK_ENTER && h_jmenu.isEnabled())
                actionPerformed(null);
        }
        // Every key, including Escape and Enter, is also passed on to ebus.isMenuKey.
        ebus.isMenuKey(e);
    }

    /**
     * Only key presses are handled.
     */
    public void menuKeyReleased(MenuKeyEvent e) {
    }

    /**
     * Typed keys need no handling here.
     */
    public void menuKeyTyped(MenuKeyEvent e) {
    }


    //-----------------------------------------------------------------------
    //
    // Menüpunkt wurde angeklickt
    //
    //-----------------------------------------------------------------------

    public void actionPerformed(ActionEvent e) {
        // For menu-bar events, the stored path is made to end with the element that fired, so the
        // menus can be reopened later.
        if (typ == 0 && e != null && ebus.menuPath != null && ebus.menuPath.length > 0 && ebus.menuPath[ebus.menuPath.length - 1] != (MenuElement) e.getSource()) {
            if (ebus.menuPath[ebus.menuPath.length - 1] instanceof EbusMenuItem) {
                // If the last element is already an item, it is swapped for the source, provided
                // the source is an EbusMenuItem.
                if ((EbusMenuItem) ebus.menuPath[ebus.menuPath.length - 1] != e.getSource() && e.getSource() instanceof EbusMenuItem)
                    ebus.menuPath[ebus.menuPath.length - 1] = (EbusMenuItem) e.getSource();
            } else {
                MenuElement[] menuPath = new MenuElement[ebus.menuPath.length];
                int zahl = 0;
                // An open popup at the end gets the source appended. For example, [bar, menu,
                // popup] becomes [bar, menu, popup, item]; any other last element is replaced.
                if (ebus.menuPath[ebus.menuPath.length - 1] instanceof JPopupMenu) zahl = 1;
                for (int i = 0; i < ebus.menuPath.length; i++) menuPath[i] = ebus.menuPath[i];
                ebus.menuPath = new MenuElement[ebus.menuPath.length + zahl];
                for (int i = 0; i < menuPath.length; i++) ebus.menuPath[i] = menuPath[i];
                // letztes Element soll immer das selektierte Submenü sein

                ebus.menuPath[ebus.menuPath.length - 1] = (MenuElement) e.getSource();
            }
        }

        // Mauszeiger auf Sanduhr - bis wieder entsperrt
        ebus.sanduhrEinschalten();

        synchronized (ebus.sync_action) {
            // Marks that a menu action is pending; the flag is set under sync_action because other
            // threads use the same lock.
            ebus.popup_action = true;
        }

        // Tastaturpuffer löschen
        ebus.tastaturPuffer.removeAllElements();

        String menutext = text;
        if (checkbox) {
            // Swing has already toggled a checkbox item before it fires its action, so this reads
            // the new state. An unchecked state is signalled by a leading '*', e.g. "Raster"
            // becomes "*Raster".
            setCheckbox = menuItem.isSelected();
            if (!setCheckbox) menutext = "*" + menutext;
        }
        // The macro receives the triggering entry's text through variable 2.
        ebus.variable_setzen_string(2, menutext);

        macro_ausfuehren(unterprogNr, macroNr);
    }

}
