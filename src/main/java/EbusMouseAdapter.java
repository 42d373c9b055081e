import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Mouse listener for one field of a mask. It records the clicked field in Ebus, forwards presses
 * and releases to Ebus, and moves the input focus into the clicked field.
 */
public class EbusMouseAdapter extends MouseAdapter {
   private Ebus ebus;
   private EbusMask ebusmask;
   private EbusMask.EbusField ebusfield;
   private EbusMask tmp_ebusmask = null;
   private int ebusmask_feldnr = 0;
   private EbusWindow ebusWindow = null;
   /**
    * Set by mousePressed and cleared by the first mouseReleased, so each press is handled by only
    * one release.
    */
   private boolean pressed = false; /* Beim gleichzeitigem Klicken der Maustasten wird nur einmal der
                                       mouseReleased-Befehl ausgefuehrt */

   public EbusMouseAdapter(Ebus ebus, EbusMask ebusmask, EbusMask.EbusField ebusfield, EbusWindow ebusWindow) {
      this.ebus = ebus;
      this.ebusmask = ebusmask;
      this.ebusfield = ebusfield;
      this.ebusWindow = ebusWindow;
   }

   /**
    * Merkt sich beim Mausklick das angeklickte Feld und die Maskennummer.
    *
    * @param e Mausereignis
    */
   public void mouseClicked(MouseEvent e) {
      // Disabled fields ignore clicks, so the field and mask numbers are recorded only for enabled
      // fields.
      if (!ebusfield.feldcomp2.isEnabled()) return;
      ebus.e_mouse_in_field = ebusmask.getFieldNumber(ebusfield);
      ebus.mnr = ebusmask.masknr1;
      if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) { /* rechte Maustaste gedrueckt */
      }

   }

   /**
    * Springt bei linker Maustaste oder Popup-Trigger in das Feld, bei rechter Maustaste
    * wird die EbusMethode "doMouseReleased" aufgerufen.
    *
    * @param e Mausereignis
    */
   public void mouseReleased(MouseEvent e) {
      // A release without a matching press is dropped. The flag is cleared before the enabled
      // check, so a disabled field also uses up its press.
      if (!pressed) return;
      pressed = false;
      if (!ebusfield.feldcomp2.isEnabled()) return;
      // The press state is reset (mouse_status 0, no current mask or field) on every path that
      // follows, including the early returns.
      ebus.mouse_status = 0;
      ebus.akt_ebusmask = null;
      ebus.akt_ebusfield = null;
      ebus.mnr = ebusmask.masknr1;
      /* Maus ausserhalb der Komponente losgelassen? */
      if ((e.getX() < 0) || (e.getY() < 0)) {
         // Released left of or above the component: the focus goes back to the window and no field
         // jump happens.
         ebus.setWindowFocus(1);
         return;
      }
      // Released right of or below the component, measured against its current size: same handling
      // as above.
      if (e.getComponent() != null) {
         if ((e.getY() > e.getComponent().getSize().height) || (e.getX() > e.getComponent().getSize().width)) {
            ebus.setWindowFocus(1);
            return;
         }
      }

      ebus.e_mouse_in_field = ebusmask.getFieldNumber(ebusfield); /*aktuelles Feld speichern (exakt!) */
      boolean async_aufruf = ebusmask.async_aufruf(ebusfield);
      // While another window is active, only fields in a tab control or asynchronous calls go on
      // to the jump.
      if (ebus.getAktWindow() != ebusWindow) { /* nur Dispatchen, wenn innerhalb dieses Windows */
         /* Ausnahme, wenn in Tabcontrol oder asynchronem Aufruf */
         boolean programmfehler = false;
         if ((ebusmask != null) && ((ebusmask.tabcontrol_aktiv) || (ebusmask.tabcontrolNr > 0) || (async_aufruf))) {
         } else {
            programmfehler = true;
         }
         // For type 'M' the aufklappen flag is cleared at once. Hiding the popup and restoring the
         // window focus are queued on the event thread and run after the current event.
         if (programmfehler) {
            if (ebusfield.typ == 'M') ebusfield.comb.aufklappen = false;
            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  if (ebusfield.typ == 'M') ebusfield.comb.hidePopup();
                  ebus.setWindowFocus(1);
               }
            });
            return;
         }
      }
      // Left button or popup trigger jumps into the field with mode 1. Only a right button without
      // a popup trigger goes to doMouseReleased; left wins when both bits are set.
      if (((e.getModifiers() & InputEvent.BUTTON1_MASK) > 0) || (e.isPopupTrigger())) { /* linke Taste oder Popup? */
         feldAnsprung(e, 1);
      } else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) { /* rechte Taste gedrueckt? */
         ebus.doMouseReleased(e);
      }
   }

   /**
    * Setzt mouse_status je nach gedrueckter Maustaste und ruft "doMousePressed" auf.
    *
    * @param e Mausereignis
    */
   public void mousePressed(MouseEvent e) {
      // Set before the enabled check so the matching release is always consumed.
      pressed = true;
      if (!ebusfield.feldcomp2.isEnabled()) return;
      ebusfield.feldvar_zuweisen(); /* feldvar muss im Scope VOR Aufruf doMousePressed stehen */
      ebus.mnr = ebusmask.masknr1;
      // focus_panel is updated on every press of an enabled field, even one that is later rejected
      // because another window is active.
      ebusmask.ebusWindow.focus_panel = ebusmask.panel;
      ebus.e_mouse_in_field = ebusmask.getFieldNumber(ebusfield); /*aktuelles Feld speichern (exakt!) */
      if (ebus.getAktWindow() != ebusWindow) { /* nur Dispatchen, wenn innerhalb dieses Windows */
         /* Ausnahme, wenn in Tabcontrol oder asynchronem Aufruf */
         boolean programmfehler = false;
         if ((ebusmask != null) && ((ebusmask.tabcontrol_aktiv) || (ebusmask.tabcontrolNr > 0) || (ebusmask.async_aufruf(ebusfield)))) {
            // The window is not active here, so the field is given the focus directly.
            ebusfield.feldcomp2.requestFocus();
         } else {
            programmfehler = true;
         }
         if (programmfehler) {
            if (ebusfield.typ == 'M') ebusfield.comb.aufklappen = false;
            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  if (ebusfield.typ == 'M') ebusfield.comb.hidePopup();
                  ebus.setWindowFocus(1);
               }
            });
            return;
         }
      }
      // Current mask and field stay set until the next release clears them.
      ebus.akt_ebusmask = ebusmask;
      ebus.akt_ebusfield = ebusfield;
      // If both buttons are down, mouse_status ends as 2 because the right button is checked last.
      // If neither is down, mouse_status keeps its old value.
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) > 0) ebus.mouse_status = 1; /* Linke Maus  gedrueckt */
      if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) ebus.mouse_status = 2; /* Rechte Maus gedrueckt */
      // A popup trigger on a text field or area jumps in with mode 2 and skips doMousePressed.
      if ((e.isPopupTrigger()) && ((e.getComponent() instanceof JTextField) || (e.getComponent() instanceof JTextArea))) {
         feldAnsprung(e, 2);
         return;
      } else {
         ebus.doMousePressed(e);
      }
   }

   /**
    * Moves the focus to the clicked field, following checkfields_fl and button_fl. mode is passed
    * on to the standard popup: 1 from a release, 2 from a press.
    */
   private void feldAnsprung(MouseEvent e, int mode) {
      boolean async_aufruf = ebusmask.async_aufruf(ebusfield);
      // No jump at all unless leerlauf() returns true.
      if (!ebusmask.leerlauf()) return;
      // For a left click on an Ebus button, checkbox or radio button while button_fl is 0, the
      // focus of that component's mask is queued back to its current field, except on asynchronous
      // calls.
      tmp_ebusmask = getEbusMask(e);
      if (tmp_ebusmask != null) ebusmask_feldnr = tmp_ebusmask.aktuelles_feld;
      if ((tmp_ebusmask != null) && (!async_aufruf)) {
         tmp_ebusmask.aktuelles_feld = ebusmask_feldnr;
         tmp_ebusmask.feldFocus_later(ebusmask_feldnr, 1);
         tmp_ebusmask = null;
      }
      char feld_typ = ' ';
      int i = 0;
      // Stays 0 if ebusfield is not found in felder.
      int feld_nr = 0;/* Feld, in dass gesprungen werden soll */
      /* Nummer (1-basiert) und Typ des angeklickten Feldes ermitteln */
      for (i = 0; i < ebusmask.felder.size(); i++) {
         EbusMask.EbusField tmp_f2 = (EbusMask.EbusField) ebusmask.felder.elementAt(i);
         if (tmp_f2 == ebusfield) {
            // A click on a 'T' field only puts the focus back on the current field.
            if (tmp_f2.typ == 'T') {
               ebusmask.feldFocus(ebusmask.aktuelles_feld, 1);
               return;
            } else {
               feld_nr = i + 1;
               feld_typ = tmp_f2.typ;
               break;
            }
         }
      }
      boolean macro_laeuft = false;
      // The flag is read under macro_sync, and the copy is used after the lock is released.
      synchronized (ebusmask.macro_sync) {
         macro_laeuft = ebusmask.macro_laeuft;
      }
      // While a macro runs there is no normal jump. Asynchronous calls focus the clicked field;
      // otherwise the focus is queued back to the current field unless input completion is already
      // pending.
      if (macro_laeuft) {
         if (async_aufruf) {
            ebusmask.feldFocusParam(feld_nr, 1);
         } else {
            if (!ebusmask.eingabeEnde) {
               ebusmask.feldFocus_later(ebusmask.aktuelles_feld, 0);
            }
         }
         return;
      }

      /* Klick in das aktuelle Eingabefeld: hoechstens Standard-Popup */
      if ((feld_nr == ebusmask.aktuelles_feld) && ((ebusfield.typ == 'A') || (ebusfield.typ == 'a') || (ebusfield.typ == 'N') || (ebusfield.typ == 'E'))){
				if(e.isPopupTrigger()){
					new EbusStandardPopup(ebus, ebusmask).doStandardPopup(e, mode);
				}
         return;

      }
		// e2 carries the event only for popup triggers, so the popup can follow the jump.
		MouseEvent e2 = null;
		if (e.isPopupTrigger())
			e2 = e;
      /* NUR FALLS checkfields_fl ungleich Null */
      /* NUR FALLS das Feld, in das gesprungen werden soll ungleich P,B,C,R,O (oder wenn button_fl ungleich 0) */
      if ((feld_nr > ebusmask.aktuelles_feld) && (ebus.checkfields_fl != 0) && (ebusfield.typ != 'P') &&
              (((ebusfield.typ != 'B') && (ebusfield.typ != 'C') && (ebusfield.typ != 'R') && (ebusfield.typ != 'O')) || (ebus.button_fl != 0))) {
         // Forward jump with checkfields_fl 1. The current field is completed first, and the
         // target is kept in eingabeEnde_feldnr. Example: current 3, click on 7 gives
         // feld_ansprung(3, ..., 4, ...) with eingabeEnde_feldnr 7.
         if (ebus.checkfields_fl == 1) {
            boolean ignore_checkfields = true;
            // aktuelles_feld is 1-based. Checks are skipped unless the current field is of type C,
            // R, O, B or P.
            EbusMask.EbusField tfeld = (EbusMask.EbusField) ebusmask.felder.elementAt(ebusmask.aktuelles_feld - 1);
            if ((tfeld.typ == 'C') || (tfeld.typ == 'R') || (tfeld.typ == 'O') || (tfeld.typ == 'B') || (tfeld.typ == 'P')){
               ignore_checkfields = false;
            }
            /* Zielfeld merken, zuerst wird das aktuelle Feld abgeschlossen */
            ebusmask.eingabeEnde = true;
            ebusmask.eingabeEnde_feldnr = feld_nr;
            ebusmask.eingabeEnde_mouseEvent = e2;
            ebusmask.feld_ansprung(ebusmask.aktuelles_feld, false, ignore_checkfields, ebusmask.aktuelles_feld + 1, 0,
                    1, null, e2);

         } else { /* nur Std-Popup ausloesen */
				// checkfields_fl other than 0 or 1: no jump, at most the standard popup.
				if (e.isPopupTrigger())
					new EbusStandardPopup(ebus, ebusmask).doStandardPopup(e, mode);
         }
         return;
      }
      // Reached for backward jumps, checkfields_fl 0, clicks on 'P', and clicks on B, C, R, O
      // while button_fl is 0.
      boolean set_korrekt = false;
      boolean ignore_checkfields = false;
      int ziel_feld = feld_nr;
      int richtung = 0;
      if (feld_nr != ebusmask.aktuelles_feld) {
         set_korrekt = true;
         richtung = 1;
      }
      // Button-like targets skip field checks. With button_fl 0 the focus stays in the current
      // field while feld_nr is still passed on.
      if ((feld_typ == 'C') || (feld_typ == 'R') || (feld_typ == 'O') || (feld_typ == 'B') || (feld_typ == 'P')) {
         ignore_checkfields = true;
         richtung = 1;
         if (ebus.button_fl == 0) {
            ziel_feld = ebusmask.aktuelles_feld; /* Fokus bleibt im aktuellen Feld */
         }
      }
      int schritt = 1;
      // Example: current 5, click on 2 gives set_korrekt true, richtung 1 and schritt -1.
      if (feld_nr < ebusmask.aktuelles_feld) schritt = -1;
      ebusmask.feld_ansprung(feld_nr, set_korrekt, ignore_checkfields, ziel_feld, richtung, schritt,
              null, e2);
   }

   /**
    * Liefert bei linker Maustaste die Maske eines angeklickten Buttons, einer Checkbox oder
    * eines Radiobuttons, sofern button_fl gleich 0 ist.
    *
    * @param e Mausereignis
    * @return Maske der Komponente oder null
    */
   private EbusMask getEbusMask(MouseEvent e) {
      // Only a left click yields a mask, and only from an Ebus radio button, checkbox or button
      // while button_fl is 0.
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) <= 0) return null;
      if ((ebus.button_fl == 0) && ((e.getComponent() instanceof EbusRadioButton) || (e.getComponent() instanceof EbusCheckBox) || (e.getComponent() instanceof EbusButton))) {
         EbusMask em = null;
         if (e.getComponent() instanceof EbusRadioButton) em = ((EbusRadioButton) e.getComponent()).ebusmask;
         if (e.getComponent() instanceof EbusCheckBox) em = ((EbusCheckBox) e.getComponent()).ebusmask;
         if (e.getComponent() instanceof EbusButton) em = ((EbusButton) e.getComponent()).ebusmask;
         return em;
      } else return null;
   }


}
