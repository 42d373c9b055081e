import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * run() executes the macro described by the thread_* fields, which macro_ausfuehren_later sets
 * just before it starts a new thread on this object.
 */
public class EbusMask implements Runnable {
    public Ebus ebus;
    EbusMask ebusmask;
    private int window; //1 = im fenster
    private int gotoMaske;
    public int masknr;
    public int masknr1;         // Die lfd. Masknummer(innerhalb des Unterprogramm)
    public EbusWindow ebusWindow=null; //aktuelles window
    public int tabcontrolNr=0;
    private int exitmacro=0;
    private boolean wait;
    public int splithandle=-1;
    public EbusTabControl  ebusTabcon=null; //aktuelles tabcontrol
    public EbusWindowWindow eww_object=null; //aktuelles WindowWindow
    public int anzahl_felder=0;
    public String sich_onKeyMacros="";
    public JDialog dialog=null;
    public JWindow jwindow=null;

    public JPanel panel;
    private JPanel save_panel;
    private JPanel save_focus_panel;

    private Object save_object;
    public Vector felder=new Vector(10,5);

    public boolean ist_client;
    public Object programmobject;
    public int unterprogNr;
    public int aktuelles_feld=0; //wird 1,2,3,...,anzahl_felder
    public int sync_counter=0;

    /**
     * These hold the parameters for run(). They are written on the Swing thread in
     * macro_ausfuehren_later before the thread is started.
     */
    private int thread_aktuelles_feld=0;
    private int thread_neues_feld=0;
    private int thread_macro_nr=0;
    private int thread_ebus_transfer=0;
    private int thread_macroVorher=0;
    private int thread_stv_write=0;
    private int thread_macroRetcode_setzen=0;
    private int thread_syncKey=0;
    private int thread_focus_setzen=1;
    private int thread_goto_verarbeiten=1;
    private boolean thread_macvor_naechstes_feld=false;

    boolean naechste_taste_moeglich=true;
    public boolean maske_beendet2=false;
    /**
     * Set under macro_sync. While it is true, macro_ausfuehren waits on macro_sync before starting
     * another macro.
     */
    public boolean macro_laeuft=false;
    public Object macro_sync=new Object();

    public EbusSubProg subprog=null;

/*********************************************************************************************************
    public void maskeBeenden2(int dispose,EbusMask mask)

    Beendet die Maske: Splitpane leeren, Tabcon entfernen oder Fenster schliessen
    und das Programm ueber das Ende der Maske benachrichtigen.
    Wird nur einmal ausgefuehrt.
********************************************************************************************************/
public void maskeBeenden2(int f_dispose,EbusMask f_em) {
    int f_tabconNr;    // 0 oder die Nummer des Tabcons
    int i;
    int j;
    EbusSplitPane sp;
    EbusWindow w;

    // The flag is set before any work, so a second call returns at once even while the first is
    // still running.
    if (maske_beendet2)
        return;

    maske_beendet2=true;
    f_tabconNr=0;  //Initialisierung auf keinen Tabcon

    // For a split pane only its content is cleared and focus goes back to the window. The method
    // returns here without notifying the program, whether or not the pane was found.
    if(splithandle>0) { //Es war ein Splitpane an dieser Maske
        for(i=0;i<ebus.windows.size();i++) {
            w=(EbusWindow) ebus.windows.elementAt(i);
            for(j=0;j<w.splitpanes.size();j++) {
                sp=(EbusSplitPane) w.splitpanes.elementAt(j);
                if(sp.splitPaneNr==splithandle) {
                    w.focus_splithandle=-1;
                    w.focus_panel=w.panel;

                    sp.object=null;
                    sp.neucomp.removeAll();
                    sp.neucomp.repaint();

                    ebus.setWindowFocus(1); //Auf Window zurueckschalten
                    return;
                }
            }
        }
        return;
    }

    if(ebusTabcon!=null) {//Maske ist in einem Tabcon
        f_tabconNr=ebusTabcon.tabcontrolNr;

        // The tabcon and its field are taken out of the owning mask only when warten is 0.
        if(ebusTabcon.warten==0) {
            ebusTabcon.ebusmask.panel.remove(ebusTabcon);

            for(i=0;i<ebusTabcon.ebusmask.anzahl_felder;i++)
                if((EbusField)ebusTabcon.ebusmask.felder.elementAt(i)==ebusTabcon.ebusfield) {
                    //Feld des Tabcons aus der Maske loeschen
                    ebusTabcon.ebusmask.felder.removeElementAt(i);
                    // aktuelles_feld counts from 1, so after a removal it is clamped to the new
                    // field count. With no fields left it becomes 0.
                    ebusTabcon.ebusmask.anzahl_felder--;
                    if(ebusTabcon.ebusmask.aktuelles_feld>ebusTabcon.ebusmask.anzahl_felder)
                        ebusTabcon.ebusmask.aktuelles_feld=ebusTabcon.ebusmask.anzahl_felder;
                }
        }
    }
    else if(window==1 && wait==false && sich_onKeyMacros.equals("")==false)//OnKeyMacro muss hier zurueckgesetzt werden
        setOnKeyMacros(sich_onKeyMacros);

    // Tabcon masks are torn down on the Swing thread. All remaining work is in that Runnable, and
    // the method returns right away.
    if(tabcontrolNr>0) {
        /*Maske von Ebus-Objekt: EbusTabControl*/
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    ebusTabcon.ebusmask.panel.remove(ebusTabcon);
                    ebusTabcon.remove(ebusTabcon.tabbedPane);
                    ebusTabcon.ebusmask.panel.requestFocus();

                    ebusTabcon.ebusmask.panel.revalidate();
                    ebusTabcon.ebusmask.panel.repaint();

                    // The exit macro runs on its own thread so it does not block the Swing thread.
                    Runnable exitRunner=new Runnable() {
                            public void run() {
                                ebusTabcon.exitmacro_ausfuehren();
                            }
                        };
                    new Thread(exitRunner).start();

                    // Wakes a thread waiting on beendet_sync for this tabcon to end.
                    synchronized(ebusTabcon.beendet_sync) {
                        ebusTabcon.beendet=true;
                        ebusTabcon.beendet_sync.notify();
                    }
                    //Tabcontrol aus Ebus entfernen
                    for(int i=0;i<ebus.tabcontrols.size();i++) {
                        if(((EbusTabControl)ebus.tabcontrols.elementAt(i)).tabcontrolNr==tabcontrolNr) {
                            ebus.tabcontrols.removeElementAt(i);
                            break;
                        }
                    }
                    // The program is told the mask ended. As client this goes through the server
                    // interface; otherwise __notify is called on the main program (unterprogNr 0)
                    // or on the subprogram.
                    try {
                        if(ist_client)
                            ((EbusIServer)programmobject).maskeBeendet(ebus.user_nr,masknr,sync_counter,unterprogNr,1,tabcontrolNr);
                        else {
                            EbusMain ebus1=(EbusMain) ebus;
                            if(unterprogNr==0)
                                ebus1.__notify(masknr, sync_counter, 1,tabcontrolNr);
                            else {
                                if(subprog!=null)
                                    subprog.prog.__notify(masknr, sync_counter, 1,tabcontrolNr);
                            }
                        }
                    } catch(Exception ex) {
                        ebus.exception1(ex);
                    }
                    // Afterwards the given mask is closed too, with dispose 1.
                    if(f_em!=null)
                        f_em.maskeBeenden(1,null);
                }
            });
        return;
    }

    if(dialog==null && jwindow==null) { //Im Hauptfenster
        // gotoMaske 1 in the main program ends the whole program instead of closing windows.
        if(gotoMaske==1 && unterprogNr==0) {
            ebus.exit(0,1);
        }
        else {
            ebus.closeAllWindows(-1,1,0,1,save_panel,save_focus_panel,save_object);

            try{
                if(ist_client)
                    ((EbusIServer)programmobject).maskeBeendet(ebus.user_nr,masknr,sync_counter,unterprogNr,1,tabcontrolNr);
                else {
                    EbusMain ebus1=(EbusMain) ebus;
                    if(unterprogNr==0)
                        ebus1.__notify(masknr, sync_counter, 1,tabcontrolNr);
                    else {
                        if(subprog!=null)
                            subprog.prog.__notify(masknr, sync_counter, 1,tabcontrolNr);
                    }
                }
            }catch(Exception ex) {
                ebus.exception1(ex);
            }
        }
        return;
    }

    /* *** EbusWindow und nicht Tabcon *** */
    synchronized(ebus.windows_sync) {
        // Starts at 1, so the first entry of ebus.windows is never removed here.
        for(i=1;i<ebus.windows.size();i++)
            if((EbusWindow) ebus.windows.elementAt(i)==ebusWindow) {
                ebus.windows.removeElementAt(i);
                break;
            }

        if(ebusWindow.parent_window!=null) {
            ebusWindow.parent_window.child_window=null;
        }
    }
    // Final copy so the Runnable below can read it.
    final int f_tabconNr1=f_tabconNr;
    SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The dialog or window is disposed only with f_dispose 1; otherwise it stays open.
                if(f_dispose==1) {
                    ebusWindow.beendet=true;
                    if(dialog!=null)
                        dialog.dispose();
                    else if(jwindow!=null)
                        jwindow. dispose();
                }

                if(exitmacro>0) {
                    async_macro_ausfuehren(0,exitmacro,-1,aktuelles_feld);
                }

                // With a WindowWindow, the next mask waiting on syncMask is released and the
                // program is not notified here. Without one, the program is notified.
                if(eww_object!=null)
                    synchronized(eww_object.syncMask) {
                        eww_object.syncMask.notify();	//Laesst naechstes Mask Object loslaufen
                    }
                else
                    try {
                        if(ist_client)
                            ((EbusIServer)programmobject).maskeBeendet(ebus.user_nr,masknr,sync_counter,unterprogNr,1,f_tabconNr1);
                        else {
                            EbusMain ebus1=(EbusMain) ebus;
                            if(unterprogNr==0)
                                ebus1.__notify(masknr, sync_counter, 1,f_tabconNr1);
                            else {
                                if(subprog!=null)
                                    subprog.prog.__notify(masknr, sync_counter, 1,f_tabconNr1);
                            }
                        }
                    }catch(Exception ex) {
                        ebus.exception1(ex);
                    }

                if(ebusWindow.getObject() instanceof EbusTabControl) {
                    EbusTabControl object=(EbusTabControl) ebusWindow.getObject();
                    EbusMask maske=(EbusMask)object.masken.elementAt(object.aktuelle_maske);
                }
            }
        });
}

final void macro_ausfuehren_thread(int f_taste,int stv_write,int macro_nr,int neues_feld,int ebus_transfer
                                   ,int macVor,int f_macroRetcode_setzen,boolean f_macvor_naechstes_feld,int f_focus_setzen,int f_listbox_change,int f_edit_change,int f_aktuelles_feld) {
    // Runs on a new thread because macro_ausfuehren may block on macro_sync until the running
    // macro ends.
    Runnable o=new Runnable() {
            public void run() {
                macro_ausfuehren(stv_write,macro_nr,neues_feld,ebus_transfer,macVor,
                                 f_macroRetcode_setzen,f_macvor_naechstes_feld,0,f_focus_setzen,1,f_listbox_change
                                 ,f_edit_change,f_aktuelles_feld);
                // For key-triggered macros, the next key is fetched only after the macro call
                // returns, and under macro_sync.
                if(f_taste==1){
                    synchronized(macro_sync){
                        naechste_taste_moeglich=true;
                        naechsteTasteHolen();
                    }
                }
            }
        };

    Thread trun=new Thread(o);
    trun.start();
}

/*
   macro_ausfuehren bedeutet:
   	Warten bis ein laufendes Macro fertig ist,
   	danach das Macro im Swing-Thread vorbereiten und starten
*/
public void macro_ausfuehren(int stv_write,int thread_macro_nr,int neues_feld,int ebus_transfer,
                             int macVor,int macroRetcode_setzen,boolean macvor_naechstes_feld,
                             int syncKey, int focus_setzen,int goto_verarbeiten,int listbox_change,int edit_change,int aktuelles_feld) {
    // Final copy for the Runnable below; the parameter name shadows the field.
    final int macro_nr2=thread_macro_nr;

    try {
        synchronized(macro_sync) {
            // Waits for one notify on macro_sync, then marks the new macro as running. waitMapPut
            // records what this thread waits for and clears it afterwards.
            if(macro_laeuft) {

                ebus.waitMapPut("EbusMask-1 "+waitInfo());
                macro_sync.wait();
                ebus.waitMapPut("");
            }

            this.thread_macro_nr=thread_macro_nr;

            macro_laeuft=true;
        }
    }catch(Exception e) {
        ebus.exception(e);
    }

    SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                macro_ausfuehren_later(macro_nr2,neues_feld,ebus_transfer,macVor,stv_write,macroRetcode_setzen,
                                       macvor_naechstes_feld,syncKey,focus_setzen,goto_verarbeiten,listbox_change,edit_change,aktuelles_feld);
            }
        });
}

//Setzt die Variablen fuer den Macro-Thread und startet ihn (run-Methode)
private void macro_ausfuehren_later(int thread_macro_nr,int thread_neues_feld,int thread_ebus_transfer,
                                    int thread_macroVorher,int thread_stv_write,int thread_macroRetcode_setzen,boolean thread_macvor_naechstes_feld,
                                    int thread_syncKey, int thread_focus_setzen, int thread_goto_verarbeiten,
                                    int e_listbox_change, int e_edit_change,int thread_aktuelles_feld) {
    // This uses the field aktuelles_feld, not the parameter thread_aktuelles_feld.
    variable_zuweisen(aktuelles_feld);

    setzeAktuelleMaske();

    ebus.sanduhrEinschalten();
    ebus.e_fenr=aktuelles_feld;
    ebus.mnr=masknr1;
    String value="";

    // Fields count from 1: aktuelles_feld 3 reads felder element 2. With 0 the value stays empty.
    if(aktuelles_feld > 0) {
        value=((EbusField)felder.elementAt(aktuelles_feld-1)).aktueller_wert;
    }

    ebus.eb_fndata=ebus.__atod(value);
    ebus.eb_fadata=value;

    ebus.eb_trans=0;

    // The parameters shadow the fields, so this. is needed to copy them for run().
    this.thread_macro_nr=thread_macro_nr;
    this.thread_aktuelles_feld=thread_aktuelles_feld;
    this.thread_neues_feld=thread_neues_feld;
    this.thread_ebus_transfer=thread_ebus_transfer;
    this.thread_macroVorher=thread_macroVorher;
    this.thread_stv_write=thread_stv_write;
    this.thread_macroRetcode_setzen=thread_macroRetcode_setzen;
    this.thread_macvor_naechstes_feld=thread_macvor_naechstes_feld;
    this.thread_syncKey=thread_syncKey;
    this.thread_focus_setzen=thread_focus_setzen;
    this.thread_goto_verarbeiten=thread_goto_verarbeiten;

    // A negative value leaves the ebus setting unchanged.
    if(e_listbox_change>=0)
        ebus.e_listbox_change=e_listbox_change;

    if(e_edit_change>=0)
        ebus.e_edit_change=e_edit_change;

    // If starting the thread throws, the hourglass switched on above is switched off here.
    try {
        new Thread(this).start();  //Am Schluss run-Methode aufgerufen
    }catch(Exception ex) {
        ebus.exception(ex);
        ebus.sanduhrAusschalten();
    }
}

}
