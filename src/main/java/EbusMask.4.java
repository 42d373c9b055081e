import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class EbusMask implements Runnable {

	public EbusWindow ebusWindow = null;
	public int masknr1;
	EbusMask ebusmask;
	int bl_idateiNr = -1;
	public int tabcontrolNr = 0;
	public int splithandle = -1;
	private int hilitemode = 255; /* 1 Button, 2 RadioButton, 4 CheckBox, 8 Eingabefeld, 0x10 Textbereich, 0x20 Combobox, 0x40 Listbox, 0x80 weitere Textfelder */
	public boolean eingabeEnde = false;
	public EbusTabControl ebusTabcon = null;
	public boolean tabcontrol_aktiv = false;
	public EbusMask tabcontrol_ebusmask;
	public int anzahl_felder = 0;
	public int stammdatenMaske = 0;
	private int stammdatenKeyFeldnr = 0;
	private boolean stammdatenLesen = false;
	public Vector felder = new Vector(10,5);
	public Ebus ebus;
	public boolean ist_client;
	public Object programmobject;
	public int unterprogNr;
	public int aktuelles_feld = 0;
	private int hilite_feld = 0;
	private int aktuelles_markierfeld = 0;
	public boolean maske_beendet = false;
	public boolean macro_laeuft = false;
	public Object macro_sync = new Object();
	public JPanel panel;
	public Window frame = null;
	public EbusSubProg subprog = null;

	public void enableField(int enable, int feldnr) {
		int i;
		EbusField field;
		i = get_feldnr(feldnr);
		if (i < 1 || i > anzahl_felder) return;
		field = (EbusField) felder.elementAt(i-1);
		if (enable == 0) {
			field.feldcomp2.setEnabled(false);
			field.aenderbar = 'N'; field.enabled = false;
		} else {
			field.feldcomp2.setEnabled(true);
			if (field.typ != 'T') {
				field.aenderbar = 'J'; }
			field.enabled = true;
		}
	}

	/**
	 * Moves focus to a 1-based field number. While a macro runs, the macro's current field wins
	 * over the requested one, and any number below 1 becomes field 1.
	 */
	public void feldFocus (int feldnr, final int mode) {
		int i;
		i = feldnr;
		ebus.mnr = masknr1;
		if (maske_beendet) { return; }
		if (ebus.menu_selected) { return; }
		if (i > anzahl_felder) { return; }
		if (frame != null && frame.hasFocus() == false) {
			frame.toFront();
		}
		int splithd;
		splithd = splithandle;
		if (ebusTabcon != null) {
			splithd = ebusTabcon.splithandle;
		}
		ebusWindow.focus_splithandle = splithd;
		ebusWindow.split_object = ebusmask;
		ebusWindow.focus_panel = panel;
		synchronized (macro_sync) {
			if (macro_laeuft) { i = aktuelles_feld; } }
		if (i < 1) { i = 1; }
		// Leaving the key fields of a master-data mask triggers one index read instead of a focus
		// change. The flag is cleared first so the read runs only once per pass through the key
		// fields. During a macro the read is skipped and the flag stays set.
		if (stammdatenMaske == 1 && stammdatenLesen && i > stammdatenKeyFeldnr) {
			synchronized (macro_sync) {
				if (macro_laeuft) { return; } }
			stammdatenLesen = false;
			stvReadIndexdatei(i);
			return;
		}
		if (stammdatenMaske == 1) {
			if (i <= stammdatenKeyFeldnr) {
				stammdatenLesen = true; }
			else { stammdatenLesen = false; }
		}
		if (i != aktuelles_feld) { bl_idateiNr = -1; }
		if (i <= anzahl_felder) {
			EbusField efield = (EbusField) felder.elementAt (i-1);
			// The field is marked for selection only when a different field is entered.
			// Re-entering the same field keeps the caret and selection.
			if (i != aktuelles_markierfeld) {
				efield.feld_markieren = 1;
				aktuelles_markierfeld = i;
			}
			request_focus(efield, true, true);
			if (mode==1 && (!macro_laeuft || eingabeEnde) ) {
				Component f_comp = efield.feldcomp;
				// For a tab control, the keyboard buffer goes to the current field of its active
				// mask, not to the tab container. For 'S' it goes to the table.
				if (efield.typ == 't') {
					// Das aktuelle Feld der Tabcontrolmaske muss markiert werden
					EbusMask tab_mask = efield.ebusTabControl.getAktuelleMaske();
					if (tab_mask.aktuelles_feld > 0) {
						EbusField tabfield = (EbusField)
							tab_mask.felder.elementAt (tab_mask.aktuelles_feld-1);
						f_comp = tabfield.feldcomp;
					}
				}
				else if (efield.typ == 'S') {
					f_comp = efield.ebusSelecta.jtable;
				}
				final Component f_comp1 = f_comp;
				// Buffered keystrokes are replayed after pending Swing events, under macro_sync,
				// so they cannot interleave with a running macro.
				SwingUtilities.invokeLater(new Runnable() {
					public void run () {
						synchronized (macro_sync) {
							ebus.tastaturPufferVerarbeiten (f_comp1);
						}
					}
				});
			}
		}
		feldFocusParam(i, 1);
	}

	/**
	 * Makes field i the current, highlighted field. It does nothing if the field is already
	 * current or its aenderbar is 'N'.
	 */
	public void feldFocusParam (int i, int mode) {
		if (maske_beendet) { return; }
		if (i > anzahl_felder) { return; }
		tabcontrol_aktiv = false;
		tabcontrol_ebusmask = null;
		if (tabcontrolNr > 0) {
			ebusTabcon.ebusmask.tabcontrol_aktiv = true;
			ebusTabcon.ebusmask.tabcontrol_ebusmask = ebusmask;
		}
		boolean async_ok = false;
		if (i>0 && i<=anzahl_felder) {
			async_ok = async_aufruf((EbusField) felder.elementAt (i-1)); }
		synchronized (macro_sync) {
			// During a macro the focus stays on the current field unless async_aufruf accepted the
			// requested one.
			if (macro_laeuft) {
				if (i > 0 && i <= anzahl_felder) {
					if (!async_ok) { i = aktuelles_feld; } }
				else { i    = aktuelles_feld; } }
		}
		if (i < 1) { return; }
		EbusField ef = (EbusField) felder.elementAt (i-1);
		if (ef.aenderbar == 'N') { return; }
		if (i==aktuelles_feld || i<1) { return; }
		if (i<=anzahl_felder) {
			// The old field's marking and colors are reset before aktuelles_feld changes, because
			// the reset addresses the previous field.
			if (i != aktuelles_feld && aktuelles_feld>0) {
				EbusField alt_ef = (EbusField) felder.elementAt (aktuelles_feld-1);
				markierungAus (alt_ef);
			}
			if (hilite_feld>0 && hilite_feld!=i) {
				feldfarbe_zuruecksetzen (hilite_feld);
			}
			aktuelles_feld = i;
			ebus.aktuelles_feld = ef.feldcomp;
			ebus.e_fenr = aktuelles_feld;
			hilite_feld = aktuelles_feld;
			feldfarbe_setzen (ef);
			request_focus (ef, false, false);
			ef.feld_angesprungen = true;
		}
	}

	/**
	 * Colors are saved into ef.background/foreground before the highlight colors are applied. Each
	 * hilitemode bit enables highlighting for one field kind.
	 */
	public void feldfarbe_setzen (EbusField ef) {
		switch (ef.typ) {
		case 'a': case 'A': case 'E': case 'N':
			if (ef.ta != null) {
				// A read-only text area leaves the whole case. That also skips the text-field
				// branch below.
				if (ef.ta.read_only) { break; }
				ef.background = ef.ta.getBackground();
				ef.foreground = ef.ta.getForeground();
				if ((hilitemode & 0x10) != 0) {
					ef.ta.setBackground (ebus.hilite_background);
					ef.ta.setForeground (ebus.hilite_foreground);
					ef.ta.setCaretColor (ebus.hilite_foreground);
				} else {
					ef.ta.setCaretColor (ef.ta.getForeground()); }
				// An existing selection is left alone. With fieldmark_fl 1 the whole text is
				// selected once, then feld_markieren is cleared. With 0 only the caret moves.
				if (ef.ta.getSelectionStart() >= ef.ta.getSelectionEnd()) {
					if (ebus.fieldmark_fl == 1 && ef.feld_markieren == 1) {
						ef.ta.setCaretPosition (0);
						ef.ta.moveCaretPosition (ef.ta.getText().length());
						ef.feld_markieren = 0; }
					if (ebus.fieldmark_fl == 0 && ef.feld_markieren == 1) {
						ef.ta.setCaretPosition (0);
					}
				}
			}
			if (ef.tf != null) {
				ef.background = ef.tf.getBackground();
				ef.foreground = ef.tf.getForeground();
				// 'E' fields use bit 8, and all other text-field types use bit 0x80.
				if ((ef.typ=='E' && (hilitemode & 8) != 0) ||
						(ef.typ!='E' && (hilitemode & 0x80) != 0)) {
					ef.tf.setBackground (ebus.hilite_background);
					ef.tf.setForeground (ebus.hilite_foreground);
					ef.tf.setCaretColor (ebus.hilite_foreground);
				} else {
					ef.tf.setCaretColor (ef.tf.getForeground()); }
				if (ef.tf.getSelectionStart() >= ef.tf.getSelectionEnd()) {
					if (ebus.fieldmark_fl == 1 && ef.feld_markieren == 1) {
						ef.tf.setCaretPosition (0);
						ef.tf.moveCaretPosition (ef.tf.getText().length());
						ef.feld_markieren = 0; }
					if (ebus.fieldmark_fl == 0 && ef.feld_markieren == 1) {
						// Non-date numeric fields let their document place the caret.
						if (ef.typ=='N' && ef.datums_feld==0) {
							EbusListenNumField dl_doc = (EbusListenNumField) ef.doc;
							dl_doc.setzeCaret();
						} else {
							ef.tf.setCaretPosition (0);
						}
					}
				}
			}
		break;
		case 'M':
			if ((hilitemode & 0x20) !=0) {
				ef.background = ef.comb.getBackground();
				ef.foreground = ef.comb.getForeground();
				ef.comb.setBackground (ebus.hilite_background);
				ef.comb.setForeground (ebus.hilite_foreground);
			}
			if (ef.editierbar) {
				if (ebus.fieldmark_fl == 1 && ef.feld_markieren == 1) {
					ef.editor.setCaretPosition (0);
					ef.editor.moveCaretPosition (ef.editor.getText().length());
					ef.feld_markieren = 0; }
			}
		break;
		case 'L':
			if ((hilitemode & 0x40) != 0) {
				ef.background = ef.lb.getBackground();
				ef.foreground = ef.lb.getForeground();
				ef.lb.setBackground (ebus.hilite_background);
				ef.lb.setForeground (ebus.hilite_foreground);
			}
		break;
		case 'R':
			ef.background = ef.rb.getBackground();
			ef.foreground = ef.rb.getForeground();
			if ((hilitemode & 2) !=0) {
				ef.rb.setOpaque (true);
				ef.rb.setBackground (ebus.hilite_background);
				ef.rb.setForeground (ebus.hilite_foreground); }
		break;
		case 'C':
			ef.background = ef.cb.getBackground();
			ef.foreground = ef.cb.getForeground();
			if ((hilitemode & 4) !=0) {
				ef.cb.setOpaque (true);
				ef.cb.setBackground (ebus.hilite_background);
				ef.cb.setForeground (ebus.hilite_foreground); }
		break;
		case 'B': case 'P':
			ef.background = ef.bu.getBackground();
			ef.foreground = ef.bu.getForeground();
			if ((hilitemode & 1) !=0) {
				ef.bu.setBackground (ebus.hilite_background);
				ef.bu.setForeground (ebus.hilite_foreground); }
		break;
		case 't':
			if (ef.ebusTabControl != null) {
				EbusMask ms = (EbusMask)
				ef.ebusTabControl.masken.elementAt (
				ef.ebusTabControl.aktuelle_maske);
				ms.feldFocus (ms.aktuelles_feld, 0);
			}
		break;
		case 'S':
			if (ef.ebusSelecta != null) {
				ef.ebusSelecta.emd_zuweisen();
				if (!ef.ebusSelecta.selaedit_laeuft) {
					ef.ebusSelecta.jtable.requestFocus();
				} else {
					ef.ebusSelecta.focusTextfield_later(); }
			}
			// Returns instead of breaking, since focus is handed to the table or its editor.
			return;
		case 'F': case 'O': case 'H':
		break;
		}
	}

	public void fieldColor (int id, int f_r, int f_g, int f_b, int b_r, int b_g, int b_b) {
		Color forecolor, backcolor;
		// If any component of a color is negative, that color reverts to the field's standard.
		// Otherwise each component keeps its low 8 bits, e.g. 300 becomes 44.
		if (f_r >= 0 && f_g >= 0 && f_b >= 0) {
			f_r = f_r & 255; f_g = f_g & 255; f_b = f_b & 255;
		} else {
			f_r = -1; f_g = -1; f_b = -1; }
		if (b_r >= 0 && b_g >= 0 && b_b >= 0) {
			b_r = b_r & 255; b_g = b_g & 255; b_b = b_b & 255;
		} else {
			b_r = -1; b_g = -1; b_b = -1; }
		int i;
		i = get_feldnr(id);
		if (i < 1 || i > anzahl_felder) return;
		EbusField ef = (EbusField) felder.elementAt (i-1);
		if (f_r < 0) {
			ef.default_foreground = ef.standard_foreground;
			ef.field_foreground = null;
		} else {
			forecolor = new Color (f_r, f_g, f_b);
			ef.default_foreground = forecolor;
			ef.field_foreground = ef.default_foreground;
		}
		if (b_r < 0) {
			ef.default_background = ef.standard_background;
			ef.field_background = null;
		} else {
			backcolor = new Color (b_r, b_g, b_b);
			ef.default_background = backcolor;
			ef.field_background = ef.default_background;
		}
		/* weiter unter nur wenn i != aktuelles_feld, da dort Farbsetzen */
		if (ef.typ == 'T') {
			ef.la.setForeground (ef.default_foreground);
			ef.la.setBackground (ef.default_background); }
		if (id != aktuelles_feld) { feldfarbe_zuruecksetzen (id); }
	}

	/**
	 * Lookup is by upper-cased name. Returns the first matching 1-based position, or 0 if none
	 * matches.
	 */
	public int getEbusFenr (String s) { // Name des Felds
		EbusField f;
		int i, returnvalue;
		s = s.toUpperCase();
		returnvalue = 0;
		for (i=0; i<anzahl_felder; i++) {
			f = (EbusField) felder.elementAt (i);
			if (f.varname.equals (s)) { returnvalue = i+1; break; } }
		return returnvalue;
	}

	/**
	 * Matches by object identity, not equality. Returns 0 if the field is absent.
	 */
	public int getFieldNumber (EbusField f1){ // Feldkomponente als Argument
		EbusField f;
		int i, returnvalue;
		returnvalue = 0;
		for (i=0; i<anzahl_felder; i++) {
			f = (EbusField) felder.elementAt (i);
			if (f1 == f) { returnvalue = i+1; break; } }
		return returnvalue;
	}

	/**
	 * Field 0 receives an empty string first. Vector element k then goes to field k+1.
	 */
	public void sendText (Vector sendv) {
		int i; Object o; String s;
		s = "";
		display (0, s);
		for (i=1; i<=sendv.size(); i++) {
			o = (Object) sendv.elementAt (i-1);
			display (i, o); }
	}

	public void display (int feldnr, Object text) {
		EbusField ef;
		if (feldnr > 0 && feldnr <= anzahl_felder) {
			ef = (EbusField) felder.elementAt (feldnr-1);
			// The field at this position was moved. The text goes to the field whose
			// original_feldnr equals the requested number, and nothing is written if no field has
			// it.
			if (ef.original_feldnr != feldnr) {
				int feldnr1 = feldnr;
				for (int i=0; i<anzahl_felder; i++) {
					ef = (EbusField) felder.elementAt (i);
					if (ef.original_feldnr == feldnr1) {
						feldnr = i+1;
						setText (feldnr, text);
						ef.letzte_zuweisung = get_feldwert (ef);
						ef.letzte_zuweis = 1;
						break;
					}
				}
				return;
			}
		} else {
			// A negative number is written to its absolute value. setText still ignores it if it
			// exceeds anzahl_felder.
			if (feldnr < 0) {
				feldnr = -feldnr; }
		}
		setText (feldnr, text);
		if (feldnr > 0 && feldnr <= anzahl_felder) {
			ef = (EbusField) felder.elementAt (feldnr-1);
			ef.letzte_zuweisung = get_feldwert (ef);
			ef.letzte_zuweis = 1;
		}
	}

	/**
	 * feldnr 0 refreshes every addfield field. A positive number writes text directly unless the
	 * field is an addfield, in which case its value is reloaded from the program variables and
	 * text is ignored.
	 */
	public void setText (int feldnr, Object text) {
		Object value;
		EbusField ef = null;
		Object serverValues[];
		if (feldnr < 0 || feldnr > anzahl_felder) {
			return;
		}
		if (text == null) { text = ""; }
		raus:
		do {
			if (feldnr > 0) {
				ef = (EbusField) felder.elementAt (feldnr-1);
				markierungAus (ef);
			}
			if (feldnr != 0 && ef.addfield==false) {
				setText2 (feldnr, text);
				break raus;
			}
			int feldnr_from, feldnr_to;
			feldnr_from = 0;
			feldnr_to = anzahl_felder-1;
			if (feldnr > 0) {
				feldnr_from = feldnr-1;
				feldnr_to = feldnr-1;
			}
			// Nur bei addfield=true
			for (int i1=feldnr_from; i1<=feldnr_to; i1++) {
				ef = (EbusField) felder.elementAt (i1);
				feldnr = i1 + 1;
				if (ef.addfield == false) { continue; }
				// Tab controls and selection tables hold no single value and are never reloaded.
				if (ef.typ == 't' || ef.typ == 'S') { continue; }
				try {
					value = null;
					// Client masks read through the server object under ebus.user_nr. Local masks
					// read from the main program when unterprogNr is 0, otherwise from subprog,
					// and nothing is read if subprog is null.
					if (ist_client) {
						EbusIServer serverobj = (EbusIServer) programmobject;
						if (ef.dateifeld == 1) {
							value = serverobj.getIndexFileValue (
								ebus.user_nr, ef.variablenNr, ef.indexNr);
						} else {
							if (ef.indexNr >= 0) {
								if (ef.typ == 'N') {
									value = serverobj.getServerDoubleArray (ebus.user_nr, unterprogNr, ef.variablenNr, ef.indexNr);
								} else {
									serverValues = serverobj.getServerStringArray (ebus.user_nr, unterprogNr, ef.variablenNr, ef.indexNr);
									// String array reads use element 1 of the returned array.
									value = serverValues[1];
								}
							} else {
								value = serverobj.getServerVar (ebus.user_nr, unterprogNr, ef.variablenNr);
							}
						}
					} else {
						EbusMain ebusMain = (EbusMain) ebus;
						if (unterprogNr == 0) {
							if (ef.dateifeld == 1) {
								value = ebusMain.getIndexFileValue (ef.variablenNr, ef.indexNr);
							} else {
								if (ef.indexNr >= 0) {
									if (ef.typ == 'N') {
										value = ebusMain.getDoubleArray (ef.variablenNr, ef.indexNr);
									} else {
										value = ebusMain.getStringArray (ef.variablenNr, ef.indexNr)[1];
									}
								} else {
									value = ebusMain.getVar (ef.variablenNr);
								}
							}
						} else {
							if (subprog != null) {
								if (ef.dateifeld == 1) {
									value = subprog.main.getIndexFileValue (ef.variablenNr, ef.indexNr);
								} else {
									if (ef.indexNr >= 0) {
										if (ef.typ == 'N') {
											value = subprog.prog.getDoubleArray (ef.variablenNr, ef.indexNr);
										} else {
											value = subprog.prog.getStringArray (ef.variablenNr, ef.indexNr)[1];
										}
									} else {
										value = subprog.prog.getVar (ef.variablenNr);
									}
								}
							}
						}
					}
					// A null value leaves the field unchanged.
					if (value != null) {
						setText2 (feldnr, value); }
				} catch (Exception e) {
					// Errors are reported per field, and the loop goes on with the next field.
					ebus.exception1 (e); }
			}
		} while (false);
	}

}
