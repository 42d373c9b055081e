import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class EbusMask implements Runnable
{
  public Ebus ebus;
  public int masknr, masknr1;
  private int masknr2;
  public EbusWindow ebusWindow=null;
  private boolean wait;
  public boolean eingabeEnde=false;
  public MouseEvent eingabeEnde_mouseEvent=null;

  public int anzahl_felder=0;
  private JLabel stammdatenAnzeige=null;
  public int stammdatenMaske=0;
  private int stammdatenDateinr=0, stammdatenKeyFeldnr=0;
  private boolean stammdatenLesen=false;
  public JDialog dialog=null;
  public JPanel panel;
  public Vector felder=new Vector(10,5);	// Liste der Felder
  public boolean ist_client;
  public Object programmobject;
  public int unterprogNr;
  
  public int aktuelles_feld=0;
  int vorheriges_feld=0;
  boolean naechste_taste_moeglich=true;

  public boolean macro_laeuft=false;
  private boolean async_macro_laeuft=false;
  public Object macro_sync=new Object();
  private Object async_macro_sync=new Object();
  public EbusSubProg subprog=null;
  
  public void __clear()
  {
    String clear_felder="";
    EbusField ef;
    // Collects 1-based numbers of fields that are not of type P, B or T. Example: fields 1 and 3
    // give "1;3;".
    for(int feld=0; feld<anzahl_felder; feld++)
    {
      ef=(EbusField)felder.elementAt(feld);
      if(ef.typ!='P'&&ef.typ!='B'&&ef.typ!='T')
	clear_felder+=(feld+1)+";";
    }
    // Nothing to clear, so no server or program call is made.
    if(clear_felder.equals("")) return;
    try
    {
      if(ist_client)
        ((EbusIServer)programmobject).clear_felder(ebus.user_nr,
	        unterprogNr, masknr, clear_felder);
      else
      {
	EbusMain eb=(EbusMain)ebus;
	if(unterprogNr==0) eb.__fclear(masknr, clear_felder);
	else
	{
	  if(subprog==null) return;
	  else subprog.prog.__fclear(masknr, clear_felder);
	}
      }
    }
    catch(Exception ex) { ebus.exception1(ex); }
  }
  
  public int stvDialog(int abbr_mit_fehler)
  {
    EbusStvDialog StvDialog=new EbusStvDialog(ebus);
    int ret;
    // The mode label is created once and reused on later calls.
    if(stammdatenAnzeige==null)
    {
      stammdatenAnzeige=new JLabel("");
      stammdatenAnzeige.setHorizontalAlignment(
        SwingConstants.CENTER);
      stammdatenAnzeige.setSize(ebus.pixel_spalte*10,
        ebus.pixel_zeile+ebus.zeilen_abstand);
      stammdatenAnzeige.setLocation(1, 1);
      stammdatenAnzeige.setFont(ebus.standard_font);
      stammdatenAnzeige.setBorder(rahmen(1));
      stammdatenAnzeige.setOpaque(true);
      stammdatenAnzeige.setBackground(Color.WHITE);
      panel.add(stammdatenAnzeige);
    }
    // The dialog appears only when no mode is chosen yet or stv_fl is 1; a cancel (0) ends the
    // mask only if abbr_mit_fehler is 1.
    if(ebus.modus==0||ebus.stv_fl==1) 
    {
      StvDialog.start();
      ret=StvDialog.returnCode;
      if(ret==0)
      {
        if(abbr_mit_fehler==1) maskeBeenden(1, null);
      }
      else ebus.modus=ret;
    }
    switch(ebus.modus)
    {
      case 1:
        stammdatenAnzeige.setText(ebus.getString("Erfassen"));
	break;
      case 2:
        stammdatenAnzeige.setText(ebus.getString("Ändern"));
	break;
      case 3:
        stammdatenAnzeige.setText(ebus.getString("Löschen"));
	break;
      case 4:
        stammdatenAnzeige.setText(ebus.getString("Anzeigen"));
	break;
      default:
        stammdatenAnzeige.setText("");
	break;
    }
    return StvDialog.returnCode;
  }
  
  public void stvReadIndexdatei(int f_feldnr)
  {
    eingabeEnde=false;
    eingabeEnde_mouseEvent=null;
    ebus.end_taste=0;
    final int f_feldnr1=f_feldnr, 
    	f_akt_feld_nr=aktuelles_feld;
    Runnable runnable=new Runnable()
    {
      public void run()
      {
        int retcode=indexFileCommand(0, stammdatenDateinr, 0), 
          feld_final=f_feldnr1;
	// In mode 1 (Erfassen) a found key (retcode 0) is an error, in every other mode a missing one
	// is; either way focus returns to the key field.
	if(ebus.modus==1)
	{
	  if(retcode==0)
	  {
	    meldung(ebus.getString("Datensatz ist bereits vorhanden."));
	    eingabeEnde=false;
	    eingabeEnde_mouseEvent=null;
	    ebus.end_taste=0;
	    feld_final=stammdatenKeyFeldnr;
	  }
	}
	else if(retcode!=0) 
	{
	  meldung(ebus.getString("Datensatz nicht gefunden.")+" "+
	    ebus.getString("Fehler")+" "+retcode);
	  eingabeEnde=false;
	  eingabeEnde_mouseEvent=null;
	  ebus.end_taste=0;
	  feld_final=stammdatenKeyFeldnr;
	}
	else
	{
	  if(ebus.modus==3)	// Löschen
	  {
	    EbusStvDialog2 StvDialog=new
	      EbusStvDialog2(ebus, 
	      ebus.getString("Datensatz löschen ?"));
	    StvDialog.start();
	    if(StvDialog.returnCode==1)
	    {
	      // Variable 15 holds the J/N answer before onKey macro 29 runs, so the macro can read it.
	      ebus.variable_setzen_string(15, "J");
	    }
	    else
	    {
	      ebus.variable_setzen_string(15, "N");
	    }
	    int mac_nr=getOnKeyMacro(29);
	    if(mac_nr>0)
	      macro_ausfuehren(0, mac_nr, 0, 1, 0, 0, false, 0, 1, 1, -1, -1,
	        f_akt_feld_nr);
	    if(StvDialog.returnCode==1)
	    {
	      retcode=indexFileCommand(4, stammdatenDateinr, 0);
	      if(retcode!=0)
	        meldung(
	          ebus.getString("Fehler beim Löschen des Datensatzes:")+
		  " "+retcode);
	    }
	  }
	  // Mode 2 leaves the record open for editing; modes 3 and 4 go back to the key field.
	  if(ebus.modus<3) stammdatenLesen=false;
	  else
	  {
	    eingabeEnde=false;
	    eingabeEnde_mouseEvent=null;
	    ebus.end_taste=0;
	    feld_final=stammdatenKeyFeldnr;
	  }
	}
	synchronized(macro_sync)
	{
	  macro_laeuft=false;
          macro_sync.notify();
	  // aktuelles_feld is set one below the target before the deferred focus call.
	  aktuelles_feld=feld_final-1;
	  feldFocus_later(feld_final, 0);
	}
      }
    };
    try
    {
      synchronized(macro_sync)
      {
	// The flag is set under macro_sync before the worker starts, so the worker's reset and notify
	// can never run ahead of it.
	macro_laeuft=true;
	new Thread(runnable).start();
      }
    }
    catch(Exception ex) { ebus.exception(ex); }
  }

  public int stvWriteIndexdatei(int takt_feld)
  { 
    // Saving is offered only in modes 1 and 2, on the standard mask, when leaving its last field.
    if(ebus.modus==1||ebus.modus==2) 
    {
      if(stammdatenMaske==1)	// Standard-Maske 
      {
        if(takt_feld==anzahl_felder)
	{
	  eingabeEnde=false;
	  eingabeEnde_mouseEvent=null;
	  ebus.end_taste=0;
          EbusStvDialog2 StvDialog=new
	    EbusStvDialog2(ebus, 
	    ebus.getString("Datensatz speichern ?"));
	  StvDialog.start();
	  if(StvDialog.returnCode==1) 
	    ebus.variable_setzen_string(15, "J");
	  else ebus.variable_setzen_string(15, "N");
	  int mac_nr=getOnKeyMacro(29);
	  if(mac_nr>0)
	    macro_ausfuehren(0, mac_nr, 0, 1, 0, 0, false, 0, 1, 1, -1, -1,
	      aktuelles_feld);
	  // -1 tells the caller the save was declined; every other path returns 1.
	  if(StvDialog.returnCode!=1) 
	  {
	    return -1;
	  }
	  Runnable runnable=new Runnable()
	  {
	    public void run()
	    {
	      int retcode=indexFileCommand(5, stammdatenDateinr, 0);
	      if(retcode!=0) 
	      {
	        meldung(
		  ebus.getString("Fehler beim Speichern des Datensatzes:")+
		    " "+retcode);
	      }
	      synchronized(macro_sync)
	      {
	        macro_laeuft=false;
		macro_sync.notify();
	      }
	    }
	  };
	  try
	  {
	    synchronized(macro_sync)
	    {
	      macro_laeuft=true;
	      new Thread(runnable).start();
	    }
	  }
	  catch(Exception ex) { ebus.exception(ex); }
	  eingabeEnde=false;
	  eingabeEnde_mouseEvent=null;
	  ebus.end_taste=0;
	}
      }
    }
    return 1;
  }
  
  public void simuliereTaste(final int fnr)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        try
	{
	  feldFocus(fnr, 1);
	  EbusField ef=(EbusField)felder.elementAt(fnr-1);
	  // fnr is 1-based; a VK_DOWN press is sent to the field as if typed.
	  ef.keyPressed(new KeyEvent(ef.feldcomp, KeyEvent.KEY_PRESSED, 
	    System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, 
	    KeyEvent.CHAR_UNDEFINED));
	}
	catch(Exception e) { ebus.exception(e); }
      }
    });
  }

  public boolean async_aufruf(EbusField ef)
  {
    int aufruf_tiefe=ebus.getWindowTiefe(), 
      mask_tiefe=ebus.getWindowTiefe(ebusWindow), wert;

    synchronized(macro_sync)
    {
      // At the mask's own depth, a press is asynchronous only while a macro or a selection edit
      // runs, noasync_fl is 0, and the field type is B, P, C, R, E, L or M.
      if(aufruf_tiefe==mask_tiefe)
      {
	boolean selaedit_laeuft=false;
	if(aktuelles_feld>1)
	{
	  EbusField akt_ef=(EbusField)felder.elementAt(aktuelles_feld-1);
	  if(akt_ef.typ=='S')
	  {
	    if(akt_ef.ebusSelecta!=null)
	      selaedit_laeuft=akt_ef.ebusSelecta.selaedit_laeuft;
	  }
	}
	if((macro_laeuft||selaedit_laeuft)&&
	ebus.noasync_fl==0&&
	  (ef.typ=='B'||ef.typ=='P'||
	  ef.typ=='C'||ef.typ=='R'||ef.typ=='E'||
	  ef.typ=='L'||ef.typ=='M'))
	  return true;
	else return false;
      }
    }
    // At a deeper window level, variables 39 to 42 give per field type how many levels deeper
    // still count as asynchronous. Example: call depth 3, mask depth 1, variable 39 = 2 makes a B
    // field asynchronous.
    if(((ef.typ=='B'||ef.typ=='P')&&
    (wert=ebus.variable_holen(39))>0&&
      wert>=aufruf_tiefe-mask_tiefe)
    ||(ef.typ=='C'&&
    (wert=ebus.variable_holen(40))>0&&
        wert>=aufruf_tiefe-mask_tiefe&&
        ebus.eb_check_depth>=aufruf_tiefe-mask_tiefe)
    ||(ef.typ=='R'&&
    (wert=ebus.variable_holen(41))>0&&
      wert>=aufruf_tiefe-mask_tiefe)
    ||((ef.typ=='L'||ef.typ=='M')&&
    (wert=ebus.variable_holen(42))>0&&
      wert>=aufruf_tiefe-mask_tiefe))
      return true;
    return false;
  }

  public void async_macro_ausfuehren(int wait, final int macnr, 
  final int f_listbox_change, final int f_aktuelles_feld)
  {
    Runnable startMacro=new Runnable()
    {
      public void run()
      {
	EbusMacroRetcode retcode=EbusStatic.standardEbusMacroRetcode();
	int old_listbox_change=ebus.e_listbox_change;
	// A negative value keeps the current e_listbox_change; any override is restored after the
	// macro.
	if(f_listbox_change>=0)
	  ebus.e_listbox_change=f_listbox_change;
	String retcode_string="";
	EbusMacroData emd=new EbusMacroData(ebus, 0, f_aktuelles_feld,
	  true);
	try
	{
	  // Serializes asynchronous macros: a second caller waits here until the running one clears
	  // the flag and notifies.
	  synchronized(async_macro_sync)
	  {
	    if(async_macro_laeuft) 
	    {
	      ebus.waitMapPut("EbusMask-23 "+
	      waitInfo());
	      async_macro_sync.wait();
	      ebus.waitMapPut("");
	    }
	    async_macro_laeuft=true;
	  }
	  if(ist_client)	// Aufruf IServer
	  {
	    {
	      EbusIServer iserver=(EbusIServer)programmobject;
	      retcode_string=iserver.starte_macro(ebus.user_nr, 
	        unterprogNr, macnr, emd.toString(), masknr1, masknr2, null);
	      retcode=EbusStatic.unzipRetcode(ebus, retcode_string);
	      ebus.verarbeite_macroretcode(retcode);
	      ebus.e_listbox_change=old_listbox_change;
	      if(ebusWindow.window_beendet) return;
	      if(retcode.onKey!=null) showIcons();
	    }
	  }
	  else	// Aufruf EbusMain
	  { 
	    EbusMain ebusMain=(EbusMain)ebus;
	    if(unterprogNr==0)
	    {
	      retcode=ebusMain.starteMacro(macnr, emd);
	      if(retcode.displayAll==1) 
	      {
		if(ebus.autodisplay_fl==1) 
		  ebusMain.__display(masknr1, 0, 0);
	      }
	    }
	    else if(subprog!=null)
	    {
	      retcode=subprog.prog.starteMacro(macnr, emd);
	      if(retcode.displayAll==1) 
	      {
		if(ebus.autodisplay_fl==1) 
		  subprog.prog.__display(masknr1, 0, 0);
	      }
	    }
	    ebus.e_listbox_change=old_listbox_change;
	  }
	  synchronized(async_macro_sync)
	  {
	    async_macro_laeuft=false;
	    async_macro_sync.notify();
	  }
	}
	catch(Exception ex) { ebus.exception1(ex);
	  retcode=EbusStatic.standardEbusMacroRetcode(); }
	if(retcode.endprog) maskeBeenden(1, null);
	else
	{
	  ebus.setWindowFocus(1);
	  ebus.tastaturPufferVerarbeiten(ebus.aktuelles_feld);
	}
      }
    };
    Thread thread=new Thread(startMacro);
    thread.start();
    // wait 1 blocks the caller until the macro thread finishes.
    if(wait==1)
    {
      try
      { thread.join(); }
      catch(Exception ex) { ebus.exception(ex); }
    }
  }
  
  private void request_focus(final EbusField ef, boolean direkt, 
  		final boolean f_setzen)
  {
    Runnable runnable=new Runnable()
    { 
      public void run()
      {
        switch(ef.typ)
        {
	case 'A':
	case 'a':
	  // A field that already has focus is not asked again unless f_setzen forces it.
	  if(!ef.tf.hasFocus()||f_setzen)
	    ef.tf.requestFocus();
	  break;
	case 'B':
	case 'P':
	  if(!ef.bu.hasFocus()||f_setzen)
	    ef.bu.requestFocus();
	  break;
	case 'C':
	  if(!ef.cb.hasFocus()||f_setzen)
	    ef.cb.requestFocus();
	  break;
	case 'E':
	  if(ef.ta!=null)
	    if(!ef.ta.hasFocus()||f_setzen)
	      ef.ta.requestFocus();
	  if(ef.tf!=null)
	    if(!ef.tf.hasFocus()||f_setzen)
	      ef.tf.requestFocus();
	  break;
	case 'F':
	  ef.rtf_browser.requestFocus();
	  break;
	case 'H':
	  ef.html_browser.requestFocus();
	  break;
	case 'L':
	  if(!ef.lb.hasFocus()||f_setzen)
	    ef.lb.requestFocus();
	  break;
	case 'M':
          if(!ef.editierbar)
	  {
	    // Focus is not requested while the combo's popup list is showing.
	    if((!ef.comb.hasFocus()&&!ef.comb.isPopupVisible())||f_setzen)
	      ef.comb.requestFocus();
	  }
          else
	  {
	    if((!ef.editor.hasFocus()&&!ef.comb.isPopupVisible())||f_setzen)
	      ef.editor.requestFocus();
	  }
	  break;
	case 'N':
	  if(!ef.tf.hasFocus()||f_setzen)
	    ef.tf.requestFocus();
	  break;
	case 'O':
	  if(!ef.sb.hasFocus()||f_setzen)
	    ef.sb.requestFocus();
	  break;
	case 'R':
	  if(!ef.rb.hasFocus()||f_setzen)
	    ef.rb.requestFocus();
	  break;
	// Type S gets no focus request; only its event macros are set again.
	case 'S':
	  ebus.setzeOnEventMacros();
	  break;
	case 't':
	  if(ef.ebusTabControl!=null)
	  {
	    EbusMask mask=(EbusMask)ef.ebusTabControl.masken.
	      elementAt(ef.ebusTabControl.aktuelle_maske);
	    mask.panel.requestFocus();
	  }
	  break;
        }
      }
    };
    // direkt runs on the calling thread; otherwise the request is queued on the Swing event
    // thread.
    if(direkt) runnable.run();
    else SwingUtilities.invokeLater(runnable);
  }
  
  public void nextfield_naechstes_feld(int feld_tmp)
  {
    int nfeld=0, richtung=1;
    // The direction comes from where focus came from: coming from a lower field moves forward,
    // otherwise backward.
    if(vorheriges_feld<feld_tmp)
    {
      nfeld=feld_tmp+1;
      if(nfeld>anzahl_felder)
      {
	// With rotate_fl 0 the last field does not wrap; focus stays and the next key is fetched
	// instead.
	if(ebus.rotate_fl==0)
	{
	  synchronized(macro_sync)
	  {
	    naechste_taste_moeglich=true;
	    naechsteTasteHolen();
	  }
	  return;
	}
	// Wrap to field 1; resetting vorheriges_feld to 0 keeps the next step moving forward. Example:
	// 5 fields, leaving field 5 goes to 1.
	nfeld=1;
	vorheriges_feld=0;
      }
    }
    else
    {
      nfeld=feld_tmp-1;
      richtung=-1;
      if(nfeld==0)
      {
	nfeld=anzahl_felder;
	// Wrap to the last field; anzahl_felder+1 keeps the next step moving backward.
	vorheriges_feld=anzahl_felder+1;
      }
    }
    feld_ansprung(nfeld, true, false, nfeld, 1, 
      richtung, null, null);
  }

}
