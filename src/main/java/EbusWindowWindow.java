/*
 * Opens a mask-based window: the constructor builds an EbusMask from the scenario, mode, row and
 * column counts, position and title, attaches one key adapter to both the mask's frame and its
 * panel, and starts the mask through ebus. It then blocks, polling every 50 ms, until ebus reports
 * a different window depth, and only afterwards sets the window focus.
 */
import java.awt.Image;
import java.awt.Window;

import javax.swing.JPanel;

public class EbusWindowWindow{
	Ebus ebus;
	private EbusMask ebusmask;
    public Window window = null;
    public Image hintergrund_farbverlauf = null;
    private JPanel hintergrund = null;
    private EbusWindow ebusWindow = null;
    public int hoehe = 0;
    public int breite = 0;
    private double zeilen = 0;
    private double spalten = 0; 
    public int scroll = 0;
    
  public Object syncMask = new Object();

  
  public EbusWindowWindow (Ebus pebus, int pszenario, Object pzeichen, int pmodus, int psc, int pqual,
                           double px, double py, 
                           double pzeilen, double pspalten,  String ptitel, int pscroll) {
    int tiefe  = 0;   
    ebus = pebus;
    zeilen = pzeilen;
    spalten = pspalten;
    scroll = pscroll;
    // The depth is read before startMaske so the loop below can see it change; if it never
    // changes, the constructor never returns.
    tiefe = ebus.getWindowTiefe();
   
    
  ebusmask = new EbusMask(1, 1, pszenario, 
                               pzeichen, ebus, pmodus, 1,
                               (int)pzeilen, (int)pspalten,  
                               px, py, ptitel, 0, 0, 0, 
                               psc, pqual, 0, true, 0, 0, 0, 0, this, -1, ebus.eb_hilitemode, ebus.eb_box_extent_hori, 
                               ebus.eb_box_extent_verti, ebus.eb_num_field_mode);
    EbusWindowWindowKeyAdapter tbterm_keyAdapter = new EbusWindowWindowKeyAdapter(this);
    ebusmask.frame.addKeyListener(tbterm_keyAdapter);
    ebusmask.panel.addKeyListener(tbterm_keyAdapter);
    window = ebusmask.frame;
    ebus.startMaske(1, ebusmask, 0);
    // warten, bis sich die Fenstertiefe geändert hat
    while (tiefe == ebus.getWindowTiefe())
        {ebus.__sleep(50);}
    ebus.setWindowFocus(1);
    
  } 

}
