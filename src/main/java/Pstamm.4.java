import java.util.Vector;

public class Pstamm extends EbusProg {

// Maskendaten

	private int       masknr=0;
	private int       fieldnr=0;
	private int       gotoMaske=0;
	private int       nextfield=0;
	private int       absolute_fieldnr=-1;
	private boolean   endprog=false;

	private int       aktuelleMaske=0;
	private int       aktuelleEbusMask=0;

// Variablen fuer Subprogramme

	public  int       ebusSubProgNr=0;
	public  EbusOnKey onKey[];
	private int       unterprogNr =0;

// Notify-Vektoren

	private Vector mask_sync=new Vector(10,10);
	private int sync_counter=0;

// Maskenobjekte

	public EbusMask maske5   =null, maske10 =null, maske20 =null;
	public EbusMask maske26  =null;

// Maskenvaribalenobjekte

	private Object[] old_value26 =new Object[7];

public EbusIndexFile I_DKUNDEN;
public EbusIndexFile I_DSCHLUSS;

// Merker

	private  String           h_11 = "";
	private  String           h_12 = "";
	private  String           h_13 = "";
	private  long             h_14;
	private  long             h_15;
	private  String           h_16 = "";
	private  long             h_17;
	private  long             h_18;
	private  long             h_19;
	private  long             h_20;
//---------------------------------
//  Maskendeklaration Maske 26
//---------------------------------

    private void __maske26(EbusSyncObject object,int backFlag,int hauptMaske,int maskRow) {

        int           exitMacro=0;
        boolean       wait=true;
        int           menu_row=0;

		if (object!=null) exitMacro = object.exitmacro;
		if (object!=null) wait      = object.wait;
		synchronized (mask_sync) {
			// Each opening of mask 26 gets a fresh id from sync_counter, and __notify later finds
			// this entry by that id. The counter only changes inside the lock on mask_sync.
			mask_sync.add(new EbusMaskSync(26,object,++sync_counter,hauptMaske));
		}

        aktuelleEbusMask = 4;
        aktuelleMaske = 4;
        gotoMaske=0;
        nextfield=0;
        endprog=false;

//----- Makro II -------------------------------------------
		__macros(32,0);
//----------------------------------------------------------

		if (endprog) __notify(4,sync_counter,1,hauptMaske);

        if (endprog && backFlag==1) return;
        if (endprog) return;
        // A jump request (gotoMaske 1) to any mask other than 4 leaves mask 26 unbuilt.
        if (gotoMaske==1 && masknr!=4) return;

		if (hauptMaske==0) ebusmain.startMaskenZugriff();

        maske26=new EbusMask(26,4,0,this,ebus,unterprogNr,menu_row,26,100,ebus.wy,ebus.wx,ebus.getString("Stammdaten Schlusstexte"),
                             backFlag,sync_counter,hauptMaske,ebus.eb_box_font,ebus.eb_box_style,exitMacro,wait,0,0,0,0,null,
                             maskRow,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode);

			maske26.add(false, 'N',2.0, 17.0, 1.0, 6.0,  6,"J  N","","DSCHLUSS.NR","$$$$$#","","N","",22,23,6,0,-6,1);
			maske26.add(false, 'A',4.0, 17.0, 1.0,40.0, 40,"JAJN",I_DSCHLUSS.feldwert[2],"DSCHLUSS.BEZEICHNUNG$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","040","",
	                                                                                                                                                                   24,0,6,1,-6,2);
			maske26.add(false, 'E',7.0, 2.0,15.0,98.0,800,"JAJN",I_DSCHLUSS.feldwert[3],"DSCHLUSS.TEXT$",
	                   "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",
	                                                                                                                              "","0080015JNNJNNNJLN00NN               NNN","",
	                                                                                                                                                                   24,0,6,0,-6,3);

			maske26.add(false, 'B',23.0, 22.0, 0.0,15.0,   0,"JAJN",h_11  ,"BUTTON_26_WRITE$","&&&&&&&&&&&&&&&",
	                "","EBUS_TYPE_01;;;;J;J;L;A;;","",0,25,0,0,11,-1);
			maske26.add(false, 'B',23.0, 43.0, 0.0,15.0,   0,"JAJN",h_12  ,"BUTTON_26_DELETE$","&&&&&&&&&&&&&&&",
	                "","EBUS_TYPE_02;;;;J;J;L;A;;","",0,26,0,0,12,-1);
			maske26.add(false, 'B',23.0, 64.0, 0.0,15.0,   0,"JAJN",h_13  ,"BUTTON_26_SELECT$","&&&&&&&&&&&&&&&",
	                "","EBUS_TYPE_04;;;;J;J;L;A;;","",0,27,0,0,13,-1);

			maske26.add(2.0, 2.0,14.0,ebus.getString("Schlu\u00dftext-Nr."));
			maske26.add(4.0, 2.0,14.0,ebus.getString("Bezeichnung"));
			maske26.add(6.0, 2.0, 0.0,ebus.getString("Text"));

        // Field values must be on screen before startMaske hands control to the mask.
        __display26(-1,0);
        ebus.startMaske(menu_row,maske26,fieldnr);
    }

///////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void __setValue26(int f,String v) {
        switch(f) {
            case 1 : I_DSCHLUSS.feldwert[1]=ebusmain.__dnum(v,6,0);
                     old_value26[f]=I_DSCHLUSS.feldwert[1];
                     break;
            case 2 : I_DSCHLUSS.feldwert[2]=ebusmain.__dalpha(v,40);
                     old_value26[f]=I_DSCHLUSS.feldwert[2];
                     break;
            case 3 : I_DSCHLUSS.feldwert[3]=ebusmain.__dalpha(v,800);
                     old_value26[f]=I_DSCHLUSS.feldwert[3];
                     break;
        }
    }

	private Object __display26(int f,int m) {

		int i,bis,von;

		if (maske26==null) return null;

		// An f of 0 or less redraws fields 1 to 6 and resets displayAll. A positive f touches only
		// that field.
		if (f<=0) { von=1; bis=6; ebusmain.displayAll=0;   }
		else       von=bis=f;

		for (i=von;i<=bis;i++) {
			switch(i) {
				// With m 2, a field is redrawn only if its value differs from the cached copy in
				// old_value26. The cast expects a String there.
				case 1 : if (m==2 && ((String)old_value26[i]).equals(I_DSCHLUSS.feldwert[1])) continue;
						 old_value26[i]=I_DSCHLUSS.feldwert[1];
						 break;
				case 2 : if (m==2 && ((String)old_value26[i]).equals(I_DSCHLUSS.feldwert[2])) continue;
						 old_value26[i]=I_DSCHLUSS.feldwert[2];
						 break;
				case 3 : if (m==2 && ((String)old_value26[i]).equals(I_DSCHLUSS.feldwert[3])) continue;
						 old_value26[i]=I_DSCHLUSS.feldwert[3];
						 break;
				case 4 : if (m==2 && ((String)old_value26[i]).equals(h_11)) continue;
						 old_value26[i]=h_11;
						 break;
				case 5 : if (m==2 && ((String)old_value26[i]).equals(h_12)) continue;
						 old_value26[i]=h_12;
						 break;
				case 6 : if (m==2 && ((String)old_value26[i]).equals(h_13)) continue;
						 old_value26[i]=h_13;
						 break;
				// Field numbers above 6 are blanked and end the loop.
				default : maske26.display(i,"");
						  return null;
	        }
            if (i>0 && i<7) {
				// With m 1, nothing is drawn; the current value of the first field in range is
				// returned.
				if (m==1) return old_value26[i];
				else      maske26.display(i,old_value26[i]);
            }
        }
        return null;
    }

//---------------------------------------------------------------------------------------------------------

    public void __masken(int nr,EbusSyncObject object,int backFlag,int hauptMaske,int maskRow) {

        // The mask routines reset gotoMaske to 0, so the pending jump is saved here and restored
        // after dispatch.
        int go=gotoMaske;

        // A pending jump releases every waiting caller that is not a menu wait, with return code
        // -1.
        if (gotoMaske!=0) __notifyAll();

	    try {
            switch(nr) {
                case  1 : __maske5(object,backFlag,hauptMaske,maskRow);
                		  break;
                case  2 : __maske10(object,backFlag,hauptMaske,maskRow);
                		  break;
                case  3 : __maske20(object,backFlag,hauptMaske,maskRow);
                		  break;
                case  4 : __maske26(object,backFlag,hauptMaske,maskRow);
                		  break;
                default : break;
            }
        }
        catch (Exception e) {
            ebus.exception(e);
	    }
        gotoMaske=go;
    }

    public void __setAktMask(int m,int n) {
        aktuelleMaske=m;
        aktuelleEbusMask=n;
    }

    public void __displayAll(int col) {
        __display(aktuelleMaske,col,0);
    }

    private void __dform() {

	    switch(aktuelleMaske) {
		    case 1 : maske5.repaint();  break;
		    case 2 : maske10.repaint();  break;
		    case 3 : maske20.repaint(); break;
		    case 4 : maske26.repaint(); break;
	    }
	    __displayAll(0);
    }

	public void __notifyAll() {

		int i;

		synchronized (mask_sync) {

			// Notifying and removing happen in two passes so that removing entries does not skip
			// one while notifying. Menu-wait entries stay in the list.
			for (i=0;i<mask_sync.size();i++) {
				EbusMaskSync obj = (EbusMaskSync)mask_sync.elementAt(i);
				if (obj.object != null && !obj.menue_wait) {
					synchronized (obj.object) {
						obj.object.returnCode = -1;
						obj.object.notify();
					}
				}
			}
			// The index advances only when an entry is kept, because removeElementAt shifts the
			// later entries down.
			for (i=0;i<mask_sync.size();) {
				EbusMaskSync obj = (EbusMaskSync)mask_sync.elementAt(i);
				if (!obj.menue_wait) mask_sync.removeElementAt(i);
					else             i++;
			}
		}
	}

	public void __notify(int masknr,int mask_id,int rc,int hauptMaske) {

		int i,j;

		synchronized (mask_sync) {

			for (i=0;i<mask_sync.size();i++) {
				EbusMaskSync obj = (EbusMaskSync)mask_sync.elementAt(i);
				// Only the first matching entry is released. The loop breaks after the cascade,
				// since index i is no longer valid after removal.
				if (obj.masknr==masknr && obj.id==mask_id && !obj.menue_wait) {
					if (obj.object != null) {
						synchronized (obj.object) {
							obj.object.returnCode = rc;
							obj.object.notify();
						}
					}
					mask_sync.removeElementAt(i);

					for (j=0;j<mask_sync.size();) {
						EbusMaskSync obj1 = (EbusMaskSync)mask_sync.elementAt(j);
						// When hauptMaske is not 0, every entry whose tabcontrolNr equals it is
						// released with the same code.
						if (hauptMaske!=0 && hauptMaske==obj1.tabcontrolNr) {
							if (obj1.object != null) {
								synchronized (obj1.object) {
									obj1.object.returnCode = rc;
									obj1.object.notify();
								}
							}
							mask_sync.removeElementAt(j);
						}
						else j++;
					}
					break;
				}
			}
		}
	}

    public Object __display(int nr,int col,int flag) {

        switch(nr) {
            case  1 : return __display5(col,flag);
            case  2 : return __display10(col,flag);
            case  3 : return __display20(col,flag);
            case  4 : return __display26(col,flag);
            default : return null;
        }
    }

	private void __display_changed() {
	  switch(aktuelleMaske) {
	    case 1 : __display5(0,2);  break;
	    case 2 : __display10(0,2);  break;
	    case 3 : __display20(0,2); break;
	    case 4 : __display26(0,2); break;
	  }
	}
    /**
     * This dispatch is keyed by mask number (5, 10, 20, 26), unlike __display and __masken, which
     * take 1 to 4.
     */
    public void __setValue(int nr,int col,String v) {

        switch(nr) {
            case  5 : __setValue5(col,v);
                      break;
            case 10 : __setValue10(col,v);
                      break;
            case 20 : __setValue20(col,v);
                      break;
            case 26 : __setValue26(col,v);
                      break;
        }
    }

    private int callMaske(boolean wait,int nr,int mask_id,int maskRow) {

		EbusSyncObject object=new EbusSyncObject(mask_id,wait);
        int hz=aktuelleMaske;
        int hz1=aktuelleEbusMask;
        int hz2=ebusmain.displayAll;
        int hz3=ebusmain.e_fenr;
        int hz4=ebusmain.mnr;
        // Caller state is saved above and cleared here, then restored once the called mask
        // returns.
        ebusmain.displayAll=0; fieldnr=0; absolute_fieldnr=-1;

		try {
			// The lock is held from opening the mask until wait(). A notify from __notify blocks
			// on this monitor until wait releases it, so it cannot arrive before the wait starts.
			synchronized (object) {
				__masken(nr,object,0,0,maskRow);
				// Without waiting, 1 is returned at once and the saved state is not restored.
				if (!wait) return 1;
				object.wait();
	        }
	        aktuelleMaske=hz;
	        aktuelleEbusMask=hz1;
	        ebusmain.displayAll=hz2;
	        ebusmain.e_fenr=hz3;
	        ebusmain.mnr=hz4;
		}
		catch (Exception e) {
			ebus.exception(e);
		}
		return object.returnCode;
	}

                                                                                               

//----------------------------
//  Maskenmakros Maske 5
//----------------------------


private int __mac1(int unterprogNr)           {

   int cr=-1;
   int n1,n2;

   // h_14 is set by __mac3 from e_fenr. A positive value first runs the save prompt in macro 33.
   if (h_14>0L) {
      if (__macros(33,unterprogNr)==cr) return cr;

      // h_15 is 1 when the user cancelled the prompt. The mask then returns to field 2.
      if (h_15==1L) {
         gotoMaske=1; fieldnr=2; absolute_fieldnr=2;
         if (gotoMaske==1) return cr;
      }
      h_14=0L;
   }
   ebusmain.__onfu(23, this.unterprogNr, onKey,34,"PSTAMM.M5.ENDPROG");
   ebusmain.__setOnEvent(unterprogNr,180,0,0,0,"");
   ebusmain.__setOnEvent(unterprogNr,135,0,0,0,"");
   ebusmain.__setOnEvent(unterprogNr,226,0,0,0,"");
   ebusmain.__setOnEvent(unterprogNr,2,this.unterprogNr,ebusSubProgNr,35,"");
   I_DKUNDEN.read(0,1,0,1);
   // If reading DKUNDEN fails, fields 23 and 24 are disabled.
   if (ebusmain.ok1!=0) {
      if (maske5!=null) maske5.enableField(0,23);
      if (maske5!=null) maske5.enableField(0,24);
   }
   ebusmain.__nounlock(2,0);
   // h_16 snapshots the record so that __mac33 can detect later changes.
   h_16=ebusmain.__recrd(2);
   return 1;
}


private int __mac33(int unterprogNr)          {

   int cr=-1;
   int n1,n2;

   h_15=0L;
   // The prompt appears only when __vgl with code 4 holds between the snapshot and the current
   // record, and h_17 is 0.
   if (ebusmain.__vgl(h_16,4,ebusmain.__recrd(2)) && h_17==0L) {
      // Push depth is saved in h_18 and set to 0 while the message box is shown.
      ebusmain.wy=0.0; ebusmain.wx=0.0; h_18=ebusmain.eb_push_depth; ebusmain.eb_push_depth=0;
      // The result is offset by 999 and then removed again. For example, a result of 2 gives n1
      // 1001 and h_19 2. A result of -999 gives n1 0.
      h_19=(n1=999+ebusmain.__mesbox(this,
            1,0,this.unterprogNr,ebus.getString("A C H T U N G"),ebus.getString("Daten wurden ge\u00e4ndert.;Sollen die ge\u00e4nderten Daten gespeichert werden ?"),
            ebus.getString("&Ja;&Nein;&Abbrechen"),
            "1;2;3",";",ebus.getString("stop.ico"),0,1,2,1.0,1.5,14,6,6,
            0,0,0,0,-1,-1,-1))-999;
      if (n1==0) {
         gotoMaske=1; masknr=-1;
         return cr;
      }
      n2=0;
      ebusmain.eb_push_depth=(int)h_18;
      // Button 1 saves through macro 36. Button 3 sets h_15 so that __mac1 stays on the mask.
      if (h_19==1L) {
         if (__macros(36,unterprogNr)==cr) return cr;
      }
      if (h_19==3L) {
         h_15=1L;
      }
   }
   return 1;
}


private int __mac34(int unterprogNr)          {

   int cr=-1;
   int n1,n2;

   ebusmain.__onfu(23, this.unterprogNr, onKey,-1,"");
   ebusmain.__setOnEvent(unterprogNr,226,0,0,0,"");
   // A field number above 1 goes back to field 1. Otherwise the program ends.
   if (ebusmain.e_fenr>1) {
      gotoMaske=1; fieldnr=1; absolute_fieldnr=1;
      if (gotoMaske==1) return cr;
   }
   else                   {
      endprog=true;
      if (endprog) return cr;
   }
   return 1;
}


private int __mac35(int unterprogNr)          {

   int cr=-1;
   int n1,n2;

   if (maske5!=null) maske5.enableField(1,23);
   if (maske5!=null) maske5.enableField(1,24);
   h_16=ebusmain.__recrd(2);
   return 1;
}


private int __mac36(int unterprogNr)          {

   int cr=-1;
   int n1,n2;

   I_DKUNDEN.write(1);
   // After a failed write, the snapshot is not refreshed, so the record still counts as changed.
   if (ebusmain.ok1!=0) {
      if (ebusmain.__errmes(unterprogNr,1,ebus.getString("Fehler")+ebusmain.__str(1,ebusmain.ok1)+ebusmain.__str(1,ebusmain.ok2)+
                            ebus.getString(" beim Speichern des Datensatzes in der Datei DKUNDEN"),null)==cr) return -1;
      gotoMaske=0;
      if (gotoMaske==0) return 1;
   }
   h_16=ebusmain.__recrd(2);
   I_DKUNDEN.read(0,1,0,1);
   return 1;
}


private int __mac2(int unterprogNr)           {

   int cr=-1;
   int n1,n2;
   int state=0;

   for (;state>=0;) {
      switch (state) {
         // A key of 0 stops with fieldnr -999.
         case 0 : if (I_DKUNDEN.value(1)==0.0) {
                     gotoMaske=1; fieldnr=-999;
                     if (gotoMaske==1) return cr;
                  }
                  if (maske5!=null) maske5.enableField(1,23);
                  I_DKUNDEN.read(0,1,0,1);
                  if (ebusmain.ok1!=0) {
                     // Error 1901 stops the read. Other errors continue in state 1 with field 24
                     // disabled.
                     if (ebusmain.ok1==1901) {
                        gotoMaske=1; fieldnr=-999;
                        if (gotoMaske==1) return cr;
                     }
                     if (maske5!=null) maske5.enableField(0,24);
                     state= 1; break;
                  }
                  if (maske5!=null) maske5.enableField(1,24);
      // State 0 falls through into this case after a successful read.
      case  1 : n2=0;
                h_16=ebusmain.__recrd(2);
                h_20=ebusmain.__get_wdepth(1);
                ebusmain.__onfu(23, this.unterprogNr, onKey,37,"PSTAMM.M5.ESC");
                ebusmain.__setOnEvent(unterprogNr,135,this.unterprogNr,ebusSubProgNr,38,"");
                ebusmain.__setOnEvent(unterprogNr,180,this.unterprogNr,ebusSubProgNr,39,"");
                ebusmain.__setOnEvent(unterprogNr,226,this.unterprogNr,ebusSubProgNr,40,"");
                state=-1; break;
      }
   }
   return 1;
}


private int __mac3(int unterprogNr)           {

   int cr=-1;
   int n1,n2;

   h_14=ebusmain.e_fenr;
   return 1;
}


private int __mac4(int unterprogNr)           {

   int cr=-1;
   int n1,n2;

   // Macro 3 records the field number before macro 41 runs.
   if (__macros(3,unterprogNr)==cr) return cr;
   if (__macros(41,unterprogNr)==cr) return cr;
   return 1;
}


private int __mac5(int unterprogNr)           {

   int cr=-1;
   int n1,n2;

   // The record is saved first, then the mask returns to field 1.
   if (__macros(36,unterprogNr)==cr) return cr;
   gotoMaske=1; fieldnr=1; absolute_fieldnr=1;
   if (gotoMaske==1) return cr;
   return 1;
}


}
