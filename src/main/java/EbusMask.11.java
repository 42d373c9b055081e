import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.SwingUtilities;

public class EbusMask implements Runnable {

	public Ebus ebus;
	EbusMask ebusmask;

	private int gotoMaske;
	public int masknr;
	public int masknr1;
	private int masknr2;
	private EbusWindow ew_vor_macro     = null;
	private EbusWindow ew_nach_macro    = null;
	private int focus_splithandle_alt   = -1;
	
	int bl_idateiNr     = -1;
	public int tabcontrolNr = 0;
	private boolean wait;
	public boolean eingabeEnde  = false;
	public int eingabeEnde_feldnr   = 0;
	public MouseEvent eingabeEnde_mouseEvent  = null;
	
	public EbusTabControl ebusTabcon = null;
	
	public int anzahl_felder = 0;
	public Vector felder = new Vector(10,5);
	public boolean ist_client;
	public Object programmobject;
	public int unterprogNr;
	public int aktuelles_feld = 0;
	private int aktuelles_markierfeld = 0;
	int vorheriges_feld = 0;
	private int thread_macro_nr = 0;
	private int thread_goto = 0;
	private EbusMacroRetcode thread_macroRetcode = null;

	boolean naechste_taste_moeglich = true;
	private boolean naechste_taste_holen = false;
	public boolean macro_laeuft = false;
	private boolean async_macro_laeuft = false;

	public Object macro_sync = new Object();
	private Object async_macro_sync = new Object();
	public Object feld_ansprung_sync  = new Object();
	public EbusSubProg subprog = null;

	/**
	 * Moves focus to a 1-based field number and runs its before and after macros on a separate
	 * thread, so the caller returns at once. A next key is released for processing once the jump
	 * ends.
	 */
	public void feld_ansprung(int f_feldnr, boolean f_macro_vorher, final boolean
			f_macro_nachher, int f_feldnr_nach, final int f_puffer_holen, int f_richtung,
			String f_onKeyMacros, MouseEvent f_me) {

		// Field numbers are 1-based, so zero or negative numbers are clamped to the first field.
		if (f_feldnr <= 0)
			f_feldnr = 1;
		if (eingabeEnde && f_me == null)  
			f_me = eingabeEnde_mouseEvent;
		// The previous field is remembered only on a real field change. A value of -1 turns this
		// tracking off.
		if ((aktuelles_feld != f_feldnr) && (vorheriges_feld != aktuelles_feld + 1)
				&& (vorheriges_feld != -1))
			vorheriges_feld = aktuelles_feld;
		// A number past the field list is not an error. The jump is dropped and the next buffered
		// key is released instead.
		if (f_feldnr > felder.size()) {
			synchronized (macro_sync) {
				naechste_taste_moeglich = true;
				naechsteTasteHolen();
			}
			return;
		}
		
		if (f_feldnr_nach < 1) 
			f_feldnr_nach = 1;

		final EbusField ef = (EbusField)felder.elementAt(f_feldnr-1);
		final int f_feldnr1 = f_feldnr;
		final MouseEvent f_me1 = f_me;
		final int f_feldnr_nach1 = f_feldnr_nach;
		// Feldwechsel samt Makros läuft in einem eigenen Thread
		final Runnable a_n_s_p_r_u_n_g = new Runnable() {
			public void run() {
				try {
						// Jumps are serialized on this lock, so the recursive feld_ansprung calls
						// below only start new threads, which wait here until this run has
						// finished.
						synchronized (feld_ansprung_sync) {
						if (f_feldnr1 != aktuelles_feld) 
							bl_idateiNr = -1;

						ew_vor_macro = ew_nach_macro = null;
						thread_goto = 0;


						if ((f_macro_vorher) && ef.macro_vor > 0 && ef.enabled) {

							try {
								synchronized (macro_sync) {
									if (macro_laeuft) {
										ebus.waitMapPut("EbusMask-24 " + waitInfo());
										// The wait is a single wait, not a loop, so this goes on
										// after the first notify even if another macro has
										// started.
										macro_sync.wait();
										ebus.waitMapPut("");
									}
									ef.nextfield = 0;

									// Only direction -1 counts as a back key for the before macro.
									final int back_taste = (f_richtung == -1 ? 1 : 0);

									ebus.back_taste = back_taste;
									macro_ausfuehren(0, ef.macro_vor, -1,
											0, 1, 0, false, 0, 1,
											1, -1, -1, f_feldnr1);
								}
							}
							catch (Exception e) {
								ebus.exception(e);    
							}
						}
						else
							ef.nextfield = 0;

						try {
							synchronized (macro_sync) {
								thread_macroRetcode = null;
								
								if (macro_laeuft) {
									ebus.waitMapPut("EbusMask-25 " + waitInfo());
									macro_sync.wait();
									ebus.waitMapPut("");
								}
								if (aktuelles_feld != f_feldnr1) {
									Object disp = null;
									try {
										if (ist_client) {
											disp = ((EbusIServer)programmobject).__getDisplay(ebus.user_nr,
													unterprogNr,  masknr1, f_feldnr1);
										} else {
											EbusMain ebus = (EbusMain) EbusMask.this.ebus;
											if (unterprogNr == 0) 
												disp =
												ebus.__display(masknr1, f_feldnr1, 1);
											else if (subprog != null)
												disp =
												subprog.prog.__display(masknr1, f_feldnr1, 1);
										}
										if (disp != null)
											display(f_feldnr1, disp);
									} catch (Exception e) {
										ebus.exception1(e);
									}
								}

								// A value of 1 cancels the rest of the jump. It is reset first so
								// the next jump starts clear.
								if (thread_goto == 1) {
									thread_goto = 0;
									return;
								}
								if (ef.nextfield == 1) {
									nextfield_naechstes_feld(f_feldnr1);
									return;
								}


								vorheriges_feld = f_feldnr1;
								// Textfelder und nicht änderbare Felder werden übersprungen
								if (ef.typ == 'T' || ef.aenderbar == 'N') {
									int f_feld = f_feldnr1, richtung = f_richtung;;

									if (f_richtung == 1) {
										if (++f_feld > anzahl_felder) {
											eingabeEnde = false;
											eingabeEnde_mouseEvent = null;
											ebus.end_taste = 0;
											if (ebus.rotate_fl == 0) {
												richtung = -1;
												f_feld = anzahl_felder-1;
											}
											else
												f_feld = 1;
										}
									}
									else {
										if (--f_feld < 1) {
											eingabeEnde = false;
											eingabeEnde_mouseEvent = null;
											ebus.end_taste = 0;
											if (ebus.rotate_fl == 0) {
												f_feld = 2;
												richtung = 1;
											}
											else
												f_feld = anzahl_felder;
										}
									}
									// While input end is pending, the after macro runs except for
									// P, B, R and C fields. The follow-up target is capped at
									// eingabeEnde_feldnr.
									if (eingabeEnde && f_feld < anzahl_felder) {
										EbusField nf = (EbusField)
										felder.elementAt(f_feld-1);
										boolean macro_nach =
											!(nf.typ == 'P' ||
													nf.typ == 'B' ||
													nf.typ == 'R' ||
													nf.typ == 'C');
										int feldnr_nach = f_feld+1;
										if (feldnr_nach > eingabeEnde_feldnr)
											feldnr_nach = f_feld;
										feld_ansprung(f_feld, true, macro_nach, feldnr_nach, f_puffer_holen, richtung, null, f_me1);
									}
									else {
										feld_ansprung(f_feld, true, false, f_feld, f_puffer_holen, richtung, null, f_me1);
									}
									return;
								}
								ebus.back_taste = 0;

								// Direction 2 during input end feeds a simulated key to the target
								// instead of running the after macro.
								if (eingabeEnde && f_richtung == 2) {
									simuliereTaste(f_feldnr_nach1);
									synchronized (macro_sync) {
										naechste_taste_moeglich = true;
										naechsteTasteHolen();
									}
									return;
								}
								thread_goto = 0;

								// H and F fields never run an after macro. During input end, P, B,
								// R and C fields run it only on the final target field.
								if (f_macro_nachher && ef.macro_nach > 0 && ef.typ != 'H' &&
										ef.typ != 'F' &&
										(f_feldnr_nach1 == eingabeEnde_feldnr || !eingabeEnde ||
												!(ef.typ == 'P' ||
														ef.typ == 'B' ||
														ef.typ == 'R' ||
														ef.typ == 'C'))) {
									// The current field is set before the macro runs, so the macro
									// sees the field it belongs to.
									aktuelles_feld = f_feldnr1;
									macro_ausfuehren(0, ef.macro_nach, -1,
											0, 0, 1, false, 0, 1, 1,
											-1, -1, f_feldnr1);
								}
							}
						} catch (Exception e) {
							ebus.exception(e);    
						}
						try {

							synchronized (macro_sync) {
								if (macro_laeuft) {
									ebus.waitMapPut("EbusMask-26 " + waitInfo());
									macro_sync.wait();
									ebus.waitMapPut("");
								}

								if (thread_goto == 1) {
									thread_goto = 0;
									return;
								}
								// If the macros moved to another window or split pane, focus is
								// left where they put it.
								if (ew_vor_macro != null && ew_nach_macro != null &&
										(ew_vor_macro != ew_nach_macro ||
												focus_splithandle_alt != ew_nach_macro.focus_splithandle)) {
									naechste_taste_moeglich = true;
									naechsteTasteHolen();
									return;
								}
								// Focus is set only when no macro asked for a mask change. The
								// return code was cleared before the after macro.
								if (thread_macroRetcode == null  || thread_macroRetcode.gotoMaske == 0) {
									if (f_onKeyMacros != null)
										setOnKeyMacros(f_onKeyMacros);

									EbusField gef = (EbusField)felder.elementAt(f_feldnr_nach1-1);
									if (f_feldnr_nach1 != aktuelles_markierfeld) {
										gef.feld_markieren = 1;
										aktuelles_markierfeld = f_feldnr_nach1;
									}
									feldFocus_later(f_feldnr_nach1, f_puffer_holen);
								}
							}
						}
						catch(Exception e) {
							ebus.exception(e);
						}
						ebus.sanduhrAusschalten();
						try {
							synchronized (macro_sync) {
								if (macro_laeuft) {
									ebus.waitMapPut("EbusMask-27 " + waitInfo());
									macro_sync.wait();
									ebus.waitMapPut("");
								}
							}

							final EbusField gef;
							// A target outside the field list ends input-end mode.
							if (f_feldnr_nach1 > 0 && f_feldnr_nach1 <= anzahl_felder)
								gef = (EbusField)felder.elementAt(f_feldnr_nach1-1);
							else {
								gef = null;
								eingabeEnde        = false;
								eingabeEnde_mouseEvent = null;
							}
							if (gef != null) {
								// An unchangeable target triggers a further jump in the same
								// direction. A pending input end keeps advancing forward.
								if (gef.aenderbar == 'N' || eingabeEnde &&
										f_feldnr_nach1 < eingabeEnde_feldnr &&
										f_feldnr_nach1 <= anzahl_felder) {
									if (gef.aenderbar == 'N') {
										if (f_richtung == 1)
											feld_ansprung(f_feldnr_nach1, true, false, f_feldnr_nach1 + 1,
													1, f_richtung, null, f_me1);
										else
											feld_ansprung(f_feldnr_nach1, true, false, f_feldnr_nach1 - 1,
													1, f_richtung, null, f_me1);
									} else {
										boolean macro_nach =
											!(gef.typ == 'P' ||
													gef.typ == 'B' ||
													gef.typ == 'R' ||
													gef.typ == 'C');
										feld_ansprung(f_feldnr_nach1, true, macro_nach, f_feldnr_nach1 + 1,
												0, 1, null, f_me1);
									}
									return;
								}
								else if (eingabeEnde &&
										(f_feldnr_nach1 >= eingabeEnde_feldnr ||
												f_feldnr_nach1 > anzahl_felder)) {
									eingabeEnde = false;
									eingabeEnde_mouseEvent = null;
									ebus.end_taste = 0;
									boolean macro_nach = false;
									boolean macro_vor  = false;
									if ((gef.typ == 'P' ||
											gef.typ == 'B' ||
											gef.typ == 'R' ||
											gef.typ == 'C') &&
											eingabeEnde_feldnr <= anzahl_felder)
										macro_nach= true;
									if (f_feldnr1 != f_feldnr_nach1)
										macro_vor = true;
									feld_ansprung(f_feldnr_nach1, macro_vor, macro_nach, f_feldnr_nach1, 1, f_richtung, null, f_me1);
									return;
								}
								if (f_feldnr_nach1 > 0) {
									final EbusField dpfield = (EbusField)felder.elementAt(f_feldnr_nach1-1);
									if (f_feldnr_nach1 != aktuelles_markierfeld) {
										dpfield.feld_markieren = 1;
										aktuelles_markierfeld = f_feldnr_nach1;
									}
									naechste_taste_moeglich = true;
									feldFocus_later(f_feldnr_nach1, f_puffer_holen);
									return;
								}
							}
						}
						catch(Exception e) {
							ebus.exception(e);
						}
					}
				}
				catch(Exception e) {
					ebus.exception(e);
				}

				// The popup is built on the Swing event thread, since this code runs on a worker
				// thread.
				if (f_me1 != null)
					SwingUtilities.invokeLater(new Runnable() { public void run() {
						new EbusStandardPopup(ebus, ebusmask).doStandardPopup(f_me1,
								1);  }});

				// Every path that reaches this point releases the next key.
				synchronized (macro_sync) {
					naechste_taste_moeglich = true;
					naechsteTasteHolen();
				}
			}
		};
		new Thread(a_n_s_p_r_u_n_g).start();
	}


	private int getOnKeyMacro(int taste) { return ebus.__get_onKeyMacro(taste, unterprogNr); }
	public String getOnKeyMacros() {
		try {
			if (ist_client)
				return ((EbusIServer)programmobject).getServerOnKeyMacros(ebus.user_nr, unterprogNr);
			else {
				EbusMain ebus = (EbusMain) this.ebus;
				if (unterprogNr == 0)
					return ebus.getOnKeyMacros();
				else if (subprog == null)
					return "";
				else
					return subprog.prog.getOnKeyMacros();
			}
		} catch (Exception e) {
			ebus.exception1(e);
		}
		return "";
	}
	public void setOnKeyMacros(String s) {
		try {
			if (ist_client)
				((EbusIServer)programmobject).setServerOnKeyMacros(ebus.user_nr, unterprogNr, s);
			else {
				EbusMain ebus = (EbusMain) this.ebus;
				if (this.unterprogNr == 0)
					ebus.setOnKeyMacros(s);
				else if (this.subprog != null)
					this.subprog.prog.setOnKeyMacros(s);
			}
		} catch (Exception e) {
			ebus.exception1(e);
		}
	}

	/**
	 * Repeated empty messages are ignored after the first one clears the line. Output goes through
	 * a new thread.
	 */
	public void meldung(final String f_str) {
		ebus.last_message_geaendert = true;
		if (f_str.equals("")) {
			if (ebus.meldung_geloescht)
				return;
			else
				ebus.meldung_geloescht = true;
		}
		else
			ebus.meldung_geloescht = false;
		final Runnable meldung_task = new Runnable() { public void run() {
			ebus.__mess(0, 2, f_str, null); }
		};
		new Thread(meldung_task).start();
	}


	/**
	 * A tab control that is not waiting supplies its own mask as the second mask number.
	 */
	private void setzeAktuelleMaske() {
		masknr2 = masknr1;
		if (ebusTabcon != null && ebusTabcon.warten == 0)
			masknr2 = ebusTabcon.ebusmask.masknr1;

		try {
			if (!ebus.ist_client) {
				EbusMain ebus = (EbusMain) this.ebus;
				if (unterprogNr == 0)
					ebus.__setAktMask(masknr1, masknr2);
				else if (subprog != null)
					subprog.prog.__setAktMask(masknr1, masknr2);
			}
		} catch (Exception e) {
			ebus.exception1(e);
		}
	}



	/**
	 * Reports idle only when no sync or async macro runs here, in an active tab control mask, or
	 * in the current field's tab control or selection.
	 */
	public boolean leerlauf() {

		synchronized (macro_sync) {
			if (macro_laeuft)
				return false;
		}
		synchronized (async_macro_sync) {
			if (async_macro_laeuft)
				return false;
		}



		if (tabcontrolNr != 0
				&& ebusTabcon.warten == 0
				&& !ebusTabcon.ebusmask.leerlauf())
			return false;
		else if (aktuelles_feld <= 0 || aktuelles_feld > ebusmask.felder.size())
			return true;
		else {
			final EbusField ef = (EbusField)ebusmask.felder.elementAt(aktuelles_feld-1);
			if (ef.typ == 't') {
				final boolean macro_laeuft = ef.ebusTabControl.getAktuelleMaske().macro_laeuft;
				synchronized(ef.ebusTabControl.getAktuelleMaske().macro_sync) {
					if (macro_laeuft)
						return false;
					else
						return true;
				}
			} else if (ef.typ == 'S') {
				synchronized(ef.ebusSelecta.macro_sync) {
					if (ef.ebusSelecta.macro_laeuft)
						return false;
					else
						return true;
				}
			} else
				return true;
		}
	}

	/**
	 * Returns the 1-based position of the field with that original number, or -1 if there is none.
	 */
	public int get_feldnr(int original) {
		for (int i = 0; i < felder.size(); i++)
			if (((EbusField)felder.elementAt(i)).original_feldnr == original)
				return i + 1;
		return -1;
	}


	/**
	 * The request flag is consumed under the lock, so only one caller processes the keyboard
	 * buffer per request.
	 */
	final void naechsteTasteHolen() {
		final EbusField ef;

		synchronized (macro_sync) {
			if (naechste_taste_holen)
				naechste_taste_holen = false;
			else
				return;
		}
		if (aktuelles_feld > 0) {
			ef = (EbusField)felder.elementAt(aktuelles_feld-1);

			ebus.tastaturPufferVerarbeiten(ef.feldcomp);
		}
	}


	final String waitInfo() {
		return masknr + " " + thread_macro_nr;
	}
}
