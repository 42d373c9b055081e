/*
 * Password field whose colors come from a fixed priority order, recomputed on every enable change.
 * The field's own colors come first, then the global ebus colors for the current state, then the
 * colors the component had when it was created. Focus moves with Ctrl-Tab keys instead of plain
 * Tab.
 */
import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

/**
 * Diese Klasse implementiert ein PasswordField fuer Ebus.<br>
 * Der Focuswechsel erfolgt mit Ctrl-Tab bzw. Ctrl-Shift-Tab.<br>
 */
public class EbusPasswordField extends JPasswordField {
   /**
    * Field initializers run after the JPasswordField constructor, so these hold the look-and-feel
    * colors before any Ebus color is applied.
    */
   public Color default_foreground = getForeground();
   public Color default_background = getBackground();
   private EbusMask.EbusField ebusfield;
   private Ebus ebus;

   public EbusPasswordField(EbusMask.EbusField ebfield, Ebus eb, Document doc, String text, int columns) {
      super(doc, text, columns);
      setTraversal();
      ebusfield = ebfield;
      ebus = eb;
      // Must come after ebusfield and ebus are assigned, because setStandardColor reads both.
      setStandardColor();
   }

   private void setTraversal() {
      // Replacing both key sets means plain Tab and Shift-Tab stay inside the field instead of
      // moving focus.
      setFocusCycleRoot(true);
      Set set = null;
      set = new HashSet();
      set.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_DOWN_MASK));
      setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
      set = new HashSet();
      set.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK));
      setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);

   }

   public void setEnabled(boolean fl) {
      // Enabled and disabled states use different global colors, so they are recomputed after
      // every change.
      super.setEnabled(fl);
      setStandardColor();
   }

   public void setStandardColor() {
      if (ebusfield.field_foreground != null) {
         setForeground(ebusfield.field_foreground);
      }
      if (ebusfield.field_background != null) {
         setBackground(ebusfield.field_background);
      }

      if (isEnabled()) {
         if (ebusfield.field_foreground == null) {
            if (ebus.eb_field_textcolor != null) {
               setForeground(ebus.eb_field_textcolor);
            } else { /* Default-Farben uebernehmen */
               setForeground(default_foreground);
            }
         }
         if (ebusfield.field_background == null) {
            if (ebus.eb_field_backcolor != null) {
               setBackground(ebus.eb_field_backcolor);
            } else { /* Default-Farben uebernehmen */
               setBackground(default_background);
            }
         }
      } else { /* disabled */

         if (ebusfield.field_foreground == null) {
            if (ebus.eb_disabled_textcolor != null) {
               // Swing draws the disabled text color in place of the foreground while the field is
               // disabled.
               setDisabledTextColor(ebus.eb_disabled_textcolor);
            } else { /* Default-Farben uebernehmen */
               setForeground(default_foreground);
            }
         }
         if (ebusfield.field_background == null) {
            if (ebus.eb_disabled_backgroundcolor != null) {
               setBackground(ebus.eb_disabled_backgroundcolor);
            } else { /* Default-Farben uebernehmen */
               setBackground(default_background);
            }
         }
      }
   }
}
