/*
 * Builds a Swing check box whose look comes from an attribute string (`buttatt`, falling back to
 * `ebus.eb_check_name`). The string picks either a built-in drawn box (EBUS_TYPE_00, 01, 02), a
 * fixed image set inside a drawn frame (EBUS_TYPE_03), or image files named in the string. The
 * constructors store the `Ebus` context and height, then call `setPicture`. `setPicture` parses
 * the string, builds or loads the normal, selected, rollover and rollover-selected icons, scales
 * loaded ones through `EbusImage`, and installs them. When a field asks for it, `setPicture` also
 * moves the text left of the icon and calls `setGap` to size the space between them. The static
 * `xp`/`yp` arrays are scratch vertex buffers shared by every instance; each drawing call fills
 * them and uses them at once.
 */
import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class EbusCheckBox extends JCheckBox {
    private Ebus ebus;
    public EbusMask ebusmask;
    /** das ist der Attributsstring, ohne Text (also Text;Attributsstring) */
    public String buttatt;

    /**
     * Image names for normal, selected, rollover and rollover-selected. They are instance fields,
     * so values set by one `setPicture` call remain for the next unless a branch overwrites or
     * clears them.
     */
    private String text = "", bild = null, bildP = null, bildO = null, bildOs = null;
    private ImageIcon icon = null, iconP = null, iconO = null, iconOs = null;
    /**
     * Component height in pixels; every icon size below is derived from it.
     */
    private int hoehe;
    /**
     * Shared polygon vertex buffers with 15 slots; the largest polygon drawn here uses 10.
     * Contents are meaningful only inside the drawing call that just filled them.
     */
    private static int[] xp = new int[15], yp = new int[15];

    /**
     * Creates a box without label text, so `text` stays empty and `setGap` subtracts no label
     * width.
     */
    public EbusCheckBox(Ebus ebus, EbusMask ebusmask, String buttatt, int hoehe) {
        this.ebus = ebus;
        this.ebusmask = ebusmask;
        this.buttatt = buttatt;
        this.hoehe = hoehe;
        setBorder(new EmptyBorder(0, 0, 0, 2));
        // Focuswechsel nur bei Strg+TAB
        setTraversal();
        // Must follow the field assignments, because `setPicture` reads `ebus` and `hoehe`.
        setPicture(buttatt);
        setOpaque(false);
    }

    /** Erzeuge CheckBox */
    public EbusCheckBox(Ebus ebus, EbusMask ebusmask, String text, String buttatt, int hoehe) {
        super(text);
        this.text = text;
        this.ebus = ebus;
        this.ebusmask = ebusmask;
        this.buttatt = buttatt;
        this.hoehe = hoehe;
        setBorder(new EmptyBorder(0, 0, 0, 2));
        // Focuswechsel nur bei Strg+TAB
        setTraversal();
        setOpaque(false);
        setPicture(buttatt);
    }

    /** Focuswechsel nur bei Strg+TAB */
    private void setTraversal() {
        // Making the box a focus cycle root and replacing its traversal key sets means plain Tab
        // and Shift+Tab no longer move focus away; only Ctrl+Tab (forward) and Ctrl+Shift+Tab
        // (backward) do.
        setFocusCycleRoot(true);
        Set s1 = new HashSet();
        s1.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0 + KeyEvent.CTRL_DOWN_MASK));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, s1);
        Set s2 = new HashSet();
        s2.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0 + KeyEvent.CTRL_DOWN_MASK + KeyEvent.SHIFT_DOWN_MASK));
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, s2);
    }

    /** Bild setzen */
    public void setPicture(String buttatt) {
        int typ = -1;
        boolean server = false;

        // The parameter shadows the field, so this fallback affects only this call; `setGap` still
        // reads the field `buttatt`.
        if (buttatt.equals(""))
            buttatt = ebus.eb_check_name;
        if (buttatt.equals("")) {
            setIcon(null);
            setRolloverIcon(null);
            setPressedIcon(null);
            return;
        }

        // erster Buttontext um festzustellen, ob Typ 00
        int p = buttatt.indexOf(";");
        // `bild` is everything before the first ';', or the whole string if there is none.
        if (p < 0)
            bild = buttatt;
        else
            bild = buttatt.substring(0, p);
        // An empty first entry borrows the image name from `eb_check_name` in the same way.
        if (bild.equals("")) {
            p = ebus.eb_check_name.indexOf(";");
            if (p < 0)
                bild = ebus.eb_check_name;
            else
                bild = ebus.eb_check_name.substring(0, p);
        }
        // kein Bild angegeben
        if (bild.equals("") && ebus.__atoi(EbusStatic.substr(buttatt, ";", 2)) == 0) {
            // Reached when no image name exists anywhere and field 2 of `buttatt` parses to 0; all
            // icons are cleared.
            setIcon(null);
            setRolloverIcon(null);
            setPressedIcon(null);
            return;
        }

        // The built-in types draw their four icons directly and set `typ` to 0, 1 or 2, so the
        // loading and scaling steps further down are skipped for them.
        if (bild.equals("EBUS_TYPE_00")) {
            // default
            icon = icon_type_00(hoehe, false);
            iconP = icon_type_00_p(hoehe, false);
            iconO = icon_type_00(hoehe, true);
            iconOs = icon_type_00_p(hoehe, true);
            typ = 0;
        } else if (bild.equals("EBUS_TYPE_01")) {
            icon = icon_type_01(hoehe, false);
            iconP = icon_type_01_p(hoehe, false);
            iconO = icon_type_01(hoehe, true);
            iconOs = icon_type_01_p(hoehe, true);
            typ = 1;
        } else if (bild.equals("EBUS_TYPE_02")) {
            icon = icon_type_02(hoehe, false);
            iconP = icon_type_02_p(hoehe, false);
            iconO = icon_type_02(hoehe, true);
            iconOs = icon_type_02_p(hoehe, true);
            typ = 2;
        } else if (bild.equals("EBUS_TYPE_03")) {
            // Type 3 swaps in fixed file names, which are then loaded like user images and later
            // wrapped in a drawn frame.
            bild = "ebuscr03.gif";
            bildP = "ebuscp03.gif";
            bildO = "ebusco03.gif";
            bildOs = "ebuscs03.gif";
            typ = 3;
        } else if (ebus.__atoi(EbusStatic.substr(buttatt, ";", 2)) == 0 || ebus.__atoi(EbusStatic.substr(buttatt, ";", 2))
                == 1) {
            // Any other name is treated as an image file only when field 2 is 0 or 1; `server` is
            // passed on to `EbusImage.getImageIcon`.
            server = true;
            int pk = bild.indexOf(",");
            // A leading comma returns without touching the icons, so whatever icons were installed
            // before stay in place.
            if (pk == 0) {
                // ungültig
                return;
            } else if (pk > 0) {
                String feld = bild;
                // Normal, Pressed, Rollover, RolloverPressed
                if (pk + 1 < bild.length() && bild.charAt(pk + 1) != ',') {
                    // Each later entry supplies only a replacement first character for the base
                    // name. Example: "a.gif,b,c,d" gives bild "a.gif", bildP "b.gif", bildO
                    // "c.gif", bildOs "d.gif". With an empty second entry ("a.gif,,c"), bildP is
                    // "a.gif".
                    bildP = bild.substring(pk + 1, pk + 2);
                    bild = bild.substring(0, pk);
                    bildP += bild.substring(1);
                } else {
                    bild = bild.substring(0, pk);
                    bildP = bild;
                }
                // für Rollover, RolloverPressed
                int pk2 = feld.indexOf(",", pk + 1);
                // The rollover name is taken only when the second entry is non-empty (`pk2 > pk +
                // 1`). The rollover-selected name is taken only when the third entry is non-empty
                // as well.
                if (pk2 >= 0 && pk2 + 1 < feld.length()) {
                    if (feld.charAt(pk2 + 1) != ',') {
                        if (pk2 > pk + 1) {
                            bildO = feld.substring(pk2 + 1, pk2 + 2);
                            bildO += bild.substring(1);
                        }
                        int pk3 = feld.indexOf(",", pk2 + 1);
                        if (pk3 >= 0) {
                            if (pk3 > pk2 + 1 && pk3 + 1 < feld.length() && feld.charAt(pk3 + 1) != ',') {
                                bildOs = feld.substring(pk3 + 1, pk3 + 2);
                                bildOs += bild.substring(1);
                            }
                        }
                    }
                }
            } else {
                // A plain name uses the same file when selected. Clearing `bildO` and `bildOs`
                // stops names from an earlier call being reused, so the rollover icons fall back
                // to highlighted copies below.
                bildP = bild;
                bildO = null;
                bildOs = null;
            }
        } else {
            // default
            icon = icon_type_00(hoehe, false);
            iconP = icon_type_00_p(hoehe, false);
            iconO = icon_type_00(hoehe, true);
            iconOs = icon_type_00_p(hoehe, true);
            typ = 0;
        }

        // Only file-based types (-1 and 3) load here; the drawn types already hold `icon`.
        if (typ == -1 || typ == 3) {
            icon = EbusImage.getImageIcon(ebus, bild, server, true, false);
        }
        // If loading fails, all icons are cleared and nothing else is configured.
        if (icon == null) {
            setIcon(null);
            setRolloverIcon(null);
            setPressedIcon(null);
            return;
        }

        // Loaded images are fitted to `hoehe - 6` square by default. Example: with hoehe 24, gr
        // and gr2 are 18.
        int gr = hoehe - 6, gr2 = gr, xpos = 0, ypos = 0;
        String bildauf = EbusStatic.substr(buttatt, ";", 8);
        if (bildauf.equals(""))
            bildauf = "A";
        // Mode "G" with a user image reads an "x,y" position from field 9, in character columns
        // and rows, converted to pixels.
        if (bildauf.equals("G") && typ == -1) {
            String pos = EbusStatic.substr(buttatt, ";", 9);
            int pt = pos.indexOf(",");
            if (pt >= 0) {
                // The int cast applies after multiplying, so fractions are kept: "1.5,2" with
                // pixel_spalte 8 gives xpos 12.
                xpos = (int) (ebus.__atod(pos.substring(0, pt)) * ebus.pixel_spalte);
                ypos = (int) (ebus.__atod(pos.substring(pt + 1)) * ebus.pixel_zeile);
            }
        }

        // Type 3 always uses mode "G". Example: hoehe 20 gives an image fitted to 10x10 at offset
        // 10,10; `icon_type_03` then draws it at 2,2 inside a 14-pixel frame.
        if (typ == 3) {
            bildauf = "G";
            // abziehen, weil in icon_type_03 6+Rand noch dazugaddiert
            xpos = hoehe - 10;
            ypos = hoehe - 10;
            gr = xpos;
            gr2 = ypos;
        }

        // für typ=-1 und typ=3 wird geladen und angepasst
        if (typ == -1 || typ == 3) {
            // All four images go through `bildAnpassen` with the same size, mode and offset so
            // they line up when Swing switches between them. A missing rollover image is replaced
            // by a highlighted copy of the normal or selected image.
            icon = EbusImage.bildAnpassen(icon, gr, gr2, bildauf, typ, xpos, ypos);
            iconP = EbusImage.getImageIcon(ebus, bildP, server, true, false);
            iconP = EbusImage.bildAnpassen(iconP, gr, gr2, bildauf, typ, xpos, ypos);
            if (bildO != null)
                iconO = EbusImage.getImageIcon(ebus, bildO, server, true, false);
            else {
                iconO = EbusImage.getImageIcon(ebus, bild, server, true, false);
                // Reloads the base image rather than reusing `icon`, which has already been
                // scaled.
                iconO = EbusImage.hiliteImage(iconO);
            }
            iconO = EbusImage.bildAnpassen(iconO, gr, gr2, bildauf, typ, xpos, ypos);
            if (bildOs != null)
                iconOs = EbusImage.getImageIcon(ebus, bildOs, server, true, false);
            else {
                iconOs = EbusImage.getImageIcon(ebus, bildP, server, true, false);
                iconOs = EbusImage.hiliteImage(iconOs);
            }
            iconOs = EbusImage.bildAnpassen(iconOs, gr, gr2, bildauf, typ, xpos, ypos);
        }

        // For type 3 the scaled images become the content of drawn frames: raised for normal and
        // rollover, sunken for selected. `iconP` is dereferenced here without a null test.
        if (typ == 3) {
            icon = icon_type_03(hoehe, icon.getImage());
            iconP = icon_type_03_p(hoehe, iconP.getImage());
            if (iconO != null)
                iconO = icon_type_03(hoehe, iconO.getImage());
            if (iconOs != null)
                iconOs = icon_type_03(hoehe, iconOs.getImage());
        }

        // The selected-state image is installed as the selected icon, not the pressed icon.
        // Rollover icons are set only when present, so a null entry leaves any earlier rollover
        // icon in place.
        setIcon(icon);
        if (iconP != null)
            setSelectedIcon(iconP);
        if (iconO != null)
            setRolloverIcon(iconO);
        if (iconOs != null)
            setRolloverSelectedIcon(iconOs);

        // Text links vom Bild
        if (ebus.__atoi(EbusStatic.substr(buttatt, ";", 3)) < 0) {
            // A negative field 3 right-aligns the box, puts the text before the icon, and moves
            // the 2-pixel border padding to the left side.
            setHorizontalAlignment(SwingConstants.RIGHT);
            setHorizontalTextPosition(SwingConstants.LEFT);
            setBorder(new EmptyBorder(0, 2, 0, 0));
            setGap();
        }
    }

    /** Abstand zwischen Bild und Text berechnen */
    public void setGap() {
        // Applies only when field 3 is negative, and only when field 10 gives a positive width in
        // columns.
        if (ebus.__atoi(EbusStatic.substr(buttatt, ";", 3)) < 0) {
            double breite = ebus.__atod(EbusStatic.substr(buttatt, ";", 10));
            if (breite > 0) {
                // Makes text plus gap span a fixed column width. Example: width 10, pixel_spalte 8
                // and a 50-pixel label give 80 + 4 - 50 = 34.
                int gap = (int) (breite * ebus.pixel_spalte) + 4;
                gap -= ebus.fontMetrics.stringWidth(text);
                setIconTextGap(gap);
            }
        }
    }

    // *******************************************************
    // Bildertabelle
    private ImageIcon icon_type_00(int groesse, boolean mouseover) {
        // Heights above 6 lose 6 pixels, so hoehe 20 gives a 14-pixel box on an 18x14 canvas; the
        // extra 4 columns stay transparent. If `createGraphics` returns null, the method returns
        // null.
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (mouseover) {
            g2d.setColor(new Color(255, 255, 255));
            g2d.fillRect(0, 0, gr, gr);
        }
        // The frame depends on the look and feel; mouseover only lightens the background.
        male_rand_type_00(gr, g2d, false, mouseover);
        return new ImageIcon(bimg);
    }

    private ImageIcon icon_type_00_p(int groesse, boolean mouseover) {
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (mouseover) {
            g2d.setColor(new Color(255, 255, 255));
            g2d.fillRect(0, 0, gr, gr);
        }
        male_rand_type_00(gr, g2d, true, mouseover);
        // The check mark gets a box 8 pixels smaller than the frame. Example: a 14-pixel frame
        // gives a 6-pixel mark, drawn black with no shadow.
        male_haken(gr - 8, g2d, false, 'S');
        return new ImageIcon(bimg);
    }

    /**
     * Static because it draws only from its arguments; the static `icon_type_*` methods can be
     * used without an instance.
     */
    public static ImageIcon icon_type_01(int groesse, boolean mouseover) {
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (mouseover) {
            g2d.setColor(new Color(255, 255, 255));
            g2d.fillRect(0, 0, gr, gr);
        }
        // Normal
        g2d.setColor(new Color(0, 0, 0));
        // A black outline with a light top and left edge and a shadowed bottom and right edge
        // gives a raised box.
        g2d.drawRect(0, 0, gr - 1, gr - 1);
        g2d.setColor(SystemColor.controlLtHighlight);
        g2d.drawLine(1, 1, gr - 2, 1);
        g2d.drawLine(1, 1, 1, gr - 2);
        g2d.setColor(SystemColor.controlShadow);
        g2d.drawLine(gr - 2, 2, gr - 2, gr - 2);
        g2d.drawLine(gr - 2, gr - 2, 1, gr - 2);
        return new ImageIcon(bimg);
    }

    public static ImageIcon icon_type_01_p(int groesse, boolean mouseover) {
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (mouseover) {
            g2d.setColor(new Color(255, 255, 255));
            g2d.fillRect(0, 0, gr, gr);
        }
        // Normal
        g2d.setColor(new Color(0, 0, 0));
        // The selected state uses a doubled dark outline for a sunken look, plus a blue check mark
        // that also gets a shadow.
        g2d.drawRect(0, 0, gr - 1, gr - 1);
        g2d.setColor(SystemColor.controlShadow);
        g2d.drawRect(1, 1, gr - 3, gr - 3);
        male_haken(gr - 8, g2d, true, 'B');
        return new ImageIcon(bimg);
    }

    public static ImageIcon icon_type_02(int groesse, boolean mouseover) {
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (mouseover) {
            g2d.setColor(new Color(240, 240, 240));
            g2d.fillRect(0, 0, gr, gr);
        }
        // Normal
        g2d.setColor(new Color(0, 0, 0));
        g2d.drawRect(0, 0, gr - 1, gr - 1);
        g2d.setColor(SystemColor.controlLtHighlight);
        g2d.drawLine(1, 1, gr - 2, 1);
        g2d.drawLine(1, 1, 1, gr - 2);
        g2d.setColor(SystemColor.controlShadow);
        g2d.drawLine(gr - 2, 2, gr - 2, gr - 2);
        g2d.drawLine(gr - 2, gr - 2, 1, gr - 2);

        // Draws a diamond centred at x = a, doubled one pixel lower: light on the upper-left
        // edges, grey on the lower-right edges. Example: gr 14 gives gr0 2, a 7, and a diamond
        // spanning x 5..9, y 4..8.
        int gr0 = (gr - 8) / 2 - 1;
        int a = gr0 + 5, b = 4;
        g2d.setColor(new Color(255, 255, 255));
        g2d.drawLine(a, b, a - gr0, b + gr0);
        g2d.drawLine(a - gr0, b + gr0, a, b + gr0 * 2);
        g2d.drawLine(a, b + 1, a - gr0, b + 1 + gr0);
        g2d.drawLine(a - gr0, b + 1 + gr0, a, b + 1 + gr0 * 2);
        g2d.setColor(new Color(128, 128, 128));
        g2d.drawLine(a, b + gr0 * 2, a + gr0, b + gr0);
        g2d.drawLine(a + gr0, b + gr0, a, b);
        g2d.drawLine(a, b + 1 + gr0 * 2, a + gr0, b + 1 + gr0);
        g2d.drawLine(a + gr0, b + 1 + gr0, a, b + 1);

        return new ImageIcon(bimg);
    }

    public static ImageIcon icon_type_02_p(int groesse, boolean mouseover) {
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (mouseover) {
            g2d.setColor(new Color(240, 240, 240));
            g2d.fillRect(0, 0, gr, gr);
        }
        // Normal
        g2d.setColor(new Color(0, 0, 0));
        g2d.drawRect(0, 0, gr - 1, gr - 1);
        g2d.setColor(SystemColor.controlShadow);
        g2d.drawRect(1, 1, gr - 3, gr - 3);

        // The same diamond with light and grey swapped, so it looks pressed in.
        int gr0 = (gr - 8) / 2 - 1;
        int a = gr0 + 5, b = 4;
        g2d.setColor(new Color(255, 255, 255));
        g2d.drawLine(a, b + gr0 * 2, a + gr0, b + gr0);
        g2d.drawLine(a + gr0, b + gr0, a, b);
        g2d.drawLine(a, b + 1 + gr0 * 2, a + gr0, b + 1 + gr0);
        g2d.drawLine(a + gr0, b + 1 + gr0, a, b + 1);
        g2d.setColor(new Color(128, 128, 128));
        g2d.drawLine(a, b, a - gr0, b + gr0);
        g2d.drawLine(a - gr0, b + gr0, a, b + gr0 * 2);
        g2d.drawLine(a, b + 1, a - gr0, b + 1 + gr0);
        g2d.drawLine(a - gr0, b + 1 + gr0, a, b + 1 + gr0 * 2);

        // An inner diamond of half size marks selection. Example: gr 20 gives gr0 5, gr1 1, and b1
        // 7. When gr0 is below 4, gr1 is 0 or negative and the mark shrinks to a point or less.
        int b1 = b + gr0 / 2 + 1;
        int gr1 = gr0 / 2 - 1;
        g2d.setColor(new Color(0, 0, 0));
        g2d.drawLine(a, b1, a - gr1, b1 + gr1);
        g2d.drawLine(a - gr1, b1 + gr1, a, b1 + gr1 * 2);
        g2d.drawLine(a, b1 + gr1 * 2, a + gr1, b1 + gr1);
        g2d.drawLine(a + gr1, b1 + gr1, a, b1);
        // The same inner diamond, one pixel lower, is filled through the shared buffers to make a
        // solid dot.
        xp[0] = a;
        yp[0] = b1 + 1;
        xp[1] = xp[0] - gr1;
        yp[1] = yp[0] + gr1;
        xp[2] = xp[0];
        yp[2] = yp[0] + gr1 * 2;
        xp[3] = xp[0] + gr1;
        yp[3] = yp[0] + gr1;
        xp[4] = xp[0];
        yp[4] = yp[0];
        g2d.drawPolygon(xp, yp, 5);
        g2d.fillPolygon(xp, yp, 5);

        return new ImageIcon(bimg);
    }

    /**
     * Draws the raised frame and paints `img` at 2,2 at its own size. Anything larger than the
     * canvas is cut off at the image edge.
     */
    public static ImageIcon icon_type_03(int groesse, Image img) {
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g2d.setColor(new Color(0, 0, 0));
        g2d.drawRect(0, 0, gr - 1, gr - 1);
        g2d.setColor(SystemColor.controlLtHighlight);
        g2d.drawLine(1, 1, gr - 2, 1);
        g2d.drawLine(1, 1, 1, gr - 2);
        g2d.setColor(SystemColor.controlShadow);
        g2d.drawLine(gr - 2, 2, gr - 2, gr - 2);
        g2d.drawLine(gr - 2, gr - 2, 1, gr - 2);
        // `getWidth(null)` and `getHeight(null)` return -1 for an image that is not yet loaded.
        g2d.drawImage(img, 2, 2, img.getWidth(null), img.getHeight(null), null);
        return new ImageIcon(bimg);
    }

    public static ImageIcon icon_type_03_p(int groesse, Image img) {
        int gr = groesse;
        if (gr > 6)
            gr -= 6;
        BufferedImage bimg = new BufferedImage(gr + 4, gr, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = (Graphics2D) bimg.createGraphics();
        if (g2d == null)
            return null;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g2d.setColor(new Color(0, 0, 0));
        g2d.drawRect(0, 0, gr - 1, gr - 1);
        g2d.setColor(SystemColor.controlShadow);
        g2d.drawRect(1, 1, gr - 3, gr - 3);
        g2d.drawImage(img, 2, 2, img.getWidth(null), img.getHeight(null), null);
        return new ImageIcon(bimg);
    }

    // **************************************************
    // Rand als Statusanzeige
    private void male_rand_type_00(int gr, Graphics2D g2d, boolean gedrueckt, boolean mouseover) {
        // Picks one of three frame styles by testing the current look-and-feel name for "Windows"
        // or "Motif". Any other name gets the third style.
        if (UIManager.getLookAndFeel().getName().indexOf("Windows") >= 0) {
            if (mouseover)
                g2d.setColor(new Color(192, 192, 192));
            else
                g2d.setColor(SystemColor.window);
            g2d.fillRect(0, 0, gr - 1, gr - 1);

            g2d.setColor(SystemColor.controlShadow);
            g2d.drawLine(0, 0, gr - 1, 0);
            g2d.drawLine(0, 0, 0, gr - 1);

            g2d.setColor(new Color(0, 0, 0));
            g2d.drawLine(1, 1, gr - 2, 1);
            g2d.drawLine(1, 1, 1, gr - 2);

            g2d.setColor(SystemColor.controlHighlight);
            g2d.drawLine(gr - 2, 1, gr - 2, gr - 2);
            g2d.drawLine(gr - 2, gr - 2, 1, gr - 2);

            g2d.setColor(SystemColor.controlLtHighlight);
            g2d.drawLine(gr - 1, 0, gr - 1, gr - 1);
            g2d.drawLine(gr - 1, gr - 1, 0, gr - 1);
        } else if (UIManager.getLookAndFeel().getName().indexOf("Motif") >= 0) {

            // Motif

            if (mouseover) {
                g2d.setColor(new Color(255, 255, 255));
                g2d.fillRect(0, 0, gr - 1, gr - 1);
            }

            // JRadioButton
            if (gedrueckt) {
                // On mouseover the colour is still the white set just above, so the pressed fill
                // stays white instead of Button.select.
                if (!mouseover)
                    g2d.setColor(UIManager.getColor("Button.select"));
                g2d.fillRect(0, 0, gr - 1, gr - 1);
                // RadioButton.shadow
                g2d.setColor(UIManager.getColor("RadioButton.shadow"));
                g2d.drawLine(0, 0, gr - 1, 0);
                g2d.drawLine(0, 0, 0, gr - 1);
                // RadioButton.light
                g2d.setColor(UIManager.getColor("RadioButton.light"));
                g2d.drawLine(gr - 1, 0, gr - 1, gr - 1);
                g2d.drawLine(gr - 1, gr - 1, 0, gr - 1);
            } else {
                // RadioButton.light
                g2d.setColor(UIManager.getColor("RadioButton.light"));
                g2d.drawLine(0, 0, gr - 1, 0);
                g2d.drawLine(0, 0, 0, gr - 1);
                // RadioButton.shadow
                g2d.setColor(UIManager.getColor("RadioButton.shadow"));
                g2d.drawLine(gr - 1, 0, gr - 1, gr - 1);
                g2d.drawLine(gr - 1, gr - 1, 0, gr - 1);
            }
        } else {

            // Macintosh Aqua, Metalic

            // Hintergrundfarbe des "weissen" Randes
            if (mouseover) {
                g2d.setColor(new Color(255, 255, 255));
                g2d.fillRect(0, 0, gr - 1, gr - 1);
            }

            // JCheckBox

            // Button.darkShadow
            g2d.setColor(UIManager.getColor("Button.darkShadow"));
            // Two offset rectangles (dark shadow, then light) give an etched edge. Two single
            // pixels in the button background colour then soften the corners where the rectangles
            // overlap.
            g2d.drawRect(0, 0, gr - 2, gr - 2);
            // Button.light
            g2d.setColor(UIManager.getColor("Button.light"));
            g2d.drawRect(1, 1, gr - 2, gr - 2);
            // Button.background
            g2d.setColor(UIManager.getColor("Button.background"));
            g2d.drawLine(1, gr - 2, 1, gr - 2);
            g2d.drawLine(gr - 2, 1, gr - 2, 1);
        }
    }

    // **************************************************
    // Haken für OL-Linux und aqua
    private static void male_haken(int gr, Graphics2D g2d, boolean gruen,
                                   char type) {
        Color color = null, scolor = null;
        int g1, ym, g2, o;

        // g1 is the short stroke and g2 the long stroke. o is the shadow offset, at least 1, and
        // forced to 0 without shadow. ym is the top of the mark. Example: gr 12 with gruen gives
        // g1 3, g2 9, o 1, ym 5.
        g1 = gr / 4;
        g2 = gr - g1;
        o = gr / 4 - 2;
        if (o < 1)
            o = 1;
        if (!gruen)
            o = 0;
        ym = (gr - g2 - o) / 2 + 4;

        // Farbwahl Rand
        switch (type) {
            // `type` selects fill and darker edge colours; a character other than 'S', 'G' or 'B'
            // leaves both null.
            case 'S':
                color = new Color(0, 0, 0);
                scolor = new Color(0, 0, 0);
                break;
            case 'G':
                color = new Color(0, 255, 0);
                scolor = new Color(0, 128, 0);
                break;
            case 'B':
                color = new Color(0, 0, 255);
                scolor = new Color(0, 0, 128);
                break;
        }

        // This path is taken under Windows or Motif look and feel, for any coloured mark, or when
        // a shadow is requested. Only a black unshadowed mark under other look-and-feels uses the
        // simpler shape below.
        if (UIManager.getLookAndFeel().getName().indexOf("Windows") >= 0 || UIManager.getLookAndFeel().getName().indexOf
                ("Motif") >= 0 || type != 'S' || gruen
                ) {
            // Linux, Windows
            int i = 0;
            g2d.setColor(color);
            i = 0;
            // The ten vertices start at the right tip (x = gr + 3), run down the long stroke, up
            // the short stroke, and back along the inner edge. The shape is filled, then outlined
            // in the darker colour.
            xp[i] = gr + 4 - 1;
            yp[i] = ym + 1;
            i++;
            xp[i] = xp[i - 1] - g2 + 1;
            yp[i] = yp[i - 1] + g2 - 1;
            i++;
            xp[i] = xp[i - 1] - 1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] - g1 + 1;
            yp[i] = yp[i - 1] - g1 + 1;
            i++;
            xp[i] = xp[i - 1];
            yp[i] = yp[i - 1] - g1 + 1;
            i++;
            xp[i] = xp[i - 1] + 1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] + g1 - 2;
            yp[i] = yp[i - 1] + g1 - 2;
            i++;
            xp[i] = xp[i - 1] + 1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] + (g2 - g1);
            yp[i] = yp[i - 1] - (g2 - g1);
            i++;
            xp[i] = xp[i - 1] + g1 - 1;
            yp[i] = yp[i - 1];
            g2d.fillPolygon(xp, yp, 10);

            // Rand
            g2d.setColor(scolor);
            g2d.drawPolygon(xp, yp, 10);

            // A second outline one pixel further left thickens the long stroke.
            i = 0;
            xp[i] = gr + 4 - 2;
            yp[i] = ym + 1;
            i++;
            xp[i] = xp[i - 1] - (g2 - 1) + 1;
            yp[i] = yp[i - 1] + (g2 - 1) - 1;
            i++;
            xp[i] = xp[i - 1] - 1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] - g1 + 1;
            yp[i] = yp[i - 1] - g1 + 1;
            i++;
            xp[i] = xp[i - 1];
            yp[i] = yp[i - 1] - g1 + 1;
            i++;
            xp[i] = xp[i - 1] + 1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] + g1 - 2;
            yp[i] = yp[i - 1] + g1 - 2;
            i++;
            xp[i] = xp[i - 1] + 1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] + (g2 - g1 - 1);
            yp[i] = yp[i - 1] - (g2 - g1 - 1);
            i++;
            xp[i] = xp[i - 1] + g1 - 1;
            yp[i] = yp[i - 1];
            g2d.drawPolygon(xp, yp, 10);

            // Without a shadow the mark is finished here.
            if (!gruen)
                return;

            // Schatten
            g2d.setColor(SystemColor.controlShadow);
            i = 0;
            // The shadow polygon has eight vertices along the outer edge, shifted down by o at the
            // short stroke, and is filled in the system shadow colour.
            xp[i] = gr + 4;
            yp[i] = ym + 1;
            i++;
            xp[i] = xp[i - 1] - g2;
            yp[i] = yp[i - 1] + g2;
            i++;
            xp[i] = xp[i - 1] - 0;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] - g1;
            yp[i] = yp[i - 1] - g1;
            i++;
            xp[i] = xp[i - 1];
            yp[i] = yp[i - 1] + o;
            i++;
            xp[i] = xp[i - 1] + g1;
            yp[i] = yp[i - 1] + g1;
            i++;
            xp[i] = xp[i - 1] + 0;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1] + g2;
            yp[i] = yp[i - 1] - g2;
            g2d.fillPolygon(xp, yp, 8);
        } else {

            // Macintosh Aqua, Metalic

            g2d.setColor(scolor);
            int i = 0;
            // A simpler eight-vertex filled tick in the edge colour, drawn with no outline and no
            // shadow.
            xp[i] = gr + 4 - 1;
            yp[i] = ym + 1;
            i++;
            xp[i] = xp[i - 1] - g2 + 1;
            yp[i] = yp[i - 1] + g2 - 1;
            i++;
            xp[i] = xp[i - 1] - g1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1];
            yp[i] = yp[i - 1] - g1 * 2;
            i++;
            xp[i] = xp[i - 1] + g1;
            yp[i] = yp[i - 1];
            i++;
            xp[i] = xp[i - 1];
            yp[i] = yp[i - 1] + g1;
            i++;
            xp[i] = xp[i - 1] + (g2 - g1);
            yp[i] = yp[i - 1] - (g2 - g1);
            i++;
            xp[i] = xp[i - 1] + g1 - 1;
            yp[i] = yp[i - 1];
            g2d.fillPolygon(xp, yp, 8);
        }
    }

}
