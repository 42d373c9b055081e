/*
 * Shows a set of masks as the cards of a JTabbedPane and keeps the program's current mask in step
 * with the selected card. The constructor reads the placement, font and size settings. It converts
 * grid rows and columns to pixels and installs a UI delegate that sizes the tab headers.
 * holeMasken then asks the server or the local program to build each mask listed in maskenNummern.
 * start gives the masks a window and runs the first mask's macro. Card changes go through the
 * change listener, which runs event macro 492, reports the switch and then either reverts the
 * selection or runs the new mask's macro. exitmacro_ausfuehren undoes start's window registration
 * and runs the exit macro.
 */
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EbusTabControl extends javax.swing.JPanel {

  Ebus ebus;
  /**
   * Reference to this control, for use inside the anonymous listener and UI classes, where this
   * means the inner object.
   */
  private EbusTabControl ebusTabcon;

  public EbusWindow  ebusWindow=null;
  private int   saveMaske;
  private int   unterprogNr;
  /**
   * 1: the control gets its own EbusWindow, registered in ebus.windows. 0: the masks share the
   * window of the mask handed to start, and the host mask's current field is recorded on each card
   * change.
   */
  public  int   warten=1;  
  private int   exitMacroNr=0;  
  /**
   * Number of the split pane to place the control in; it becomes -1 when there is none or it is
   * not found.
   */
  public  int   splithandle=0; 
  /**
   * Tab placement code: 2 bottom, 3 left, 4 right, any other value leaves the JTabbedPane default;
   * 0 takes the code from runtime variable 38.
   */
  private int   typ;  
  /**
   * zeile, spalte, hoehe and breite are in grid rows and columns and are turned into pixels below.
   */
  public double zeile;
  public double spalte;
  public double hoehe;
  public double breite;
  /**
   * Above 0, every tab gets an equal share of the width. At 0, tabs wrap at their natural width.
   * Below 0, tabs wrap until they overflow the width, then switch to scrolling.
   */
  public int    reiter_pro_zeile;
  /**
   * Mask numbers separated by ';'.
   */
  private String maskenNummern; 

  public int    tabcontrolNr=0;

  public int    pixel_y;
  public int    pixel_x;
  public int    pos_y;
  public int    pos_x;


  public Window frame=null;
  public EbusSplitPane esp=null;
  public EbusMask      ebusmask=null;
  public EbusMask.EbusField ebusfield=null;
  /**
   * Used both as an index into masken and as a tab index, so activate relies on masken having the
   * same order as the tabs.
   */
  public int  aktuelle_maske=0;
  public Vector masken = new Vector(1,1);

  public javax.swing.JTabbedPane  tabbedPane;
  /**
   * While macroNachMaske_laeuft is true, the change listener snaps the selection back to
   * aktuelle_maske; read and written only under this lock in the code shown.
   */
  public Object   macroNachMaske_sync = new Object();
  public boolean  macroNachMaske_laeuft = false;
  public Object     beendet_sync = new Object();
  public boolean    beendet = false;
  /**
   * Fixed tab width in pixels, used only when reiter_pro_zeile is above 0.
   */
  public int        size_pro_reiter = 0;
  /**
   * Tab header height in grid rows; 0 keeps the look-and-feel height.
   */
  public double  headersize;
  private double textsize;
  private int headerfont;
  /**
   * Last measured width of each tab, sized to the number of masks; used only when reiter_pro_zeile
   * is below 0.
   */
  int[] tab_breite=null;


  public EbusTabControl( Ebus ei,int saveMaske,int unterprogNr,int warten,int exitMacroNr,int splithandle,
                         int typ,double zeile,double spalte,double hoehe,double breite,
                         int reiter_pro_zeile,String maskenNummern){
    super();
    this.ebus=ei;
    this.ebusTabcon=this;
    this.saveMaske=saveMaske;
    this.unterprogNr=unterprogNr;
    this.warten=warten;
    this.exitMacroNr=exitMacroNr;
    this.splithandle=splithandle;
    this.typ=typ;
    this.zeile=zeile;
    this.spalte=spalte;
    this.hoehe=hoehe;
    this.breite=breite;
    this.reiter_pro_zeile=reiter_pro_zeile;
    this.maskenNummern=maskenNummern; 
    // Header height, text size and header font code come from runtime variables 3, 4 and 7.
    headersize=ebus.variable_holen_double(3); 
    textsize=ebus.variable_holen_double(4); ;
    headerfont=ebus.variable_holen(7);
    
    this.setOpaque(false);
        
    // Searches the split panes of every window for one whose splitPaneNr equals the handle. On a
    // match, ebusWindow becomes that window and esp that pane. Otherwise the handle is set to -1,
    // and holeMasken then creates a window of its own.
    if (this.splithandle>0){
      boolean found=false;
      for (int i=0;i<ebus.windows.size();i++){
        EbusWindow win = (EbusWindow)ebus.windows.elementAt(i);
        for (int j=0;j<win.splitpanes.size();j++){
          esp = (EbusSplitPane)win.splitpanes.elementAt(j);
          if (esp.splitPaneNr==this.splithandle){
            ebusWindow=win;
            found=true;break;
          }
        }
        if (found) break;
      }
      if (!found) this.splithandle=-1;
    }
    else{
      this.splithandle=-1;
    }

    tabbedPane = new javax.swing.JTabbedPane();
    tabbedPane.setOpaque(false);

    int f_typ=typ;
    if (typ==0) f_typ=ebus.variable_holen(38);

    switch (f_typ){
      case 4:
        tabbedPane.setTabPlacement(javax.swing.JTabbedPane.RIGHT);
        break;
      case 3:
        tabbedPane.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        break;
      case 2:
        tabbedPane.setTabPlacement(javax.swing.JTabbedPane.BOTTOM );
        break;
    }

    // The standard font is used only for the plain setting, text size 1.0 with font code 0;
    // anything else builds a font.
    if (textsize==1.0 && headerfont==0)  tabbedPane.setFont(ebus.standard_font);
    else                                 tabbedPane.setFont(ebus.fontErzeugen(textsize,headerfont));

    // The selected card is matched to its mask by panel identity.
    tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
              // A card change while a mask macro runs is undone at once.
              synchronized(macroNachMaske_sync){
                if (macroNachMaske_laeuft){
                  tabbedPane.setSelectedIndex(aktuelle_maske);
                  return;
                }
              }
              javax.swing.JPanel p = (javax.swing.JPanel)tabbedPane.getSelectedComponent();
              for (int i=0;i<masken.size();i++){
                 final EbusMask m=(EbusMask)masken.elementAt(i);
                 if (m.panel!=p) continue;
                 final int alte_maske=aktuelle_maske;
                 aktuelle_maske=i;
                 // Stores the 1-based position of ebusfield within the host mask as its current
                 // field.
                 if (warten==0){
                   for (int j=0;j<ebusmask.anzahl_felder;j++){
                     if (ebusTabcon.ebusmask.felder.elementAt(j)==ebusfield) ebusmask.aktuelles_feld=(j+1);;
                   }
                 }
                 // Macro 492 sees the new 1-based card number in eb_ndata; switching to the third
                 // card gives 3. It may set eb_trans to 1 to veto. Both values are saved and
                 // restored, so the caller's state is unchanged afterwards.
                 double eb_ndata=ebus.eb_ndata;
                 ebus.eb_ndata=aktuelle_maske+1;
                 int save_flag=ebus.eb_trans;
                 ebus.eb_trans=0;
                 ebus.onEventMacro_ausfuehren(492,0);
                 final int f_eb_trans=ebus.eb_trans;
                 ebus.eb_ndata=eb_ndata;
                 ebus.eb_trans=save_flag;
                 int maskenNr1;
                 maskenNr1=m.masknr1;
                 // With warten 0, the previous mask reported is the host mask.
                 if (warten==0) maskenNr1=ebusmask.masknr1;
                 setzeAktuelleMaske(m.masknr1,maskenNr1);
                 // Runs after the change event. On a veto, the old card is selected again.
                 // Otherwise the flag is set and the new mask's macro starts at its current field.
                 SwingUtilities.invokeLater(new Runnable() {
                   public void run() {
                     if (f_eb_trans==1){
                       aktuelle_maske=alte_maske;
                       tabbedPane.setSelectedIndex(alte_maske);
                     }
                     else{
                       synchronized(macroNachMaske_sync){
                         macroNachMaske_laeuft=true;
                       }
                       m.macroNachMaske(m.aktuelles_feld,true,ebusTabcon);
                     }
                   }
                 }); 
                 break;
              }   
            }
      });

    // Any mouse movement over the tabs restarts the idle timer and sets cursor 0.
    tabbedPane.addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseMoved(MouseEvent e) {
        ebus.setIdle_start();
        tabbedPane.setCursor( ebus.__getCursor(0));
      }
    });


    // Pixels from grid units. For example, with hoehe 10, pixel_zeile 16 and zeilen_abstand 2,
    // pixel_y is 10*18-1+4=183; zeile 3 gives pos_y (3-1)*18+1=37.
    pixel_y=(int)((this.hoehe*(ebus.pixel_zeile+ebus.zeilen_abstand))-1)+4;
    pixel_x=(int)(this.breite*ebus.pixel_spalte);
    pos_y=(int)((this.zeile-1)*(ebus.pixel_zeile+ebus.zeilen_abstand)+1);
    pos_x=(int)((this.spalte-1)*ebus.pixel_spalte+1);

    if (this.reiter_pro_zeile<1){
      tabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.WRAP_TAB_LAYOUT);
      tab_breite=new int[EbusStatic.__instcount(this.maskenNummern,";")+1];
      tabbedPane.setUI(new javax.swing.plaf.basic.BasicTabbedPaneUI(){
         protected int calculateTabHeight(int tabPlacement,int tabIndex,int fontHeight){
           // For example, headersize 1.5 with a row height of 18 gives 27-pixel tabs.
           if (headersize==0) return super.calculateTabHeight(tabPlacement,tabIndex,fontHeight);
           return (int)(headersize*(ebus.pixel_zeile+ebus.zeilen_abstand));
         }

         protected int calculateTabWidth(int tabPlacement,int tabIndex,java.awt.FontMetrics metrics){
           int l=super.calculateTabWidth(tabPlacement,tabIndex,metrics); 
           // reiter_pro_zeile 0 keeps the natural widths without the overflow check.
           if (reiter_pro_zeile>=0) return l;
           tab_breite[tabIndex]=l;
           // switch to scrolling once the tabs no longer fit into the given width
           if (tabbedPane.getTabLayoutPolicy()==javax.swing.JTabbedPane.WRAP_TAB_LAYOUT){
             int gesamtlaenge=0;
             // Adds up the widths of tabs 0 through tabIndex, with earlier entries taken from
             // earlier calls. Nothing shown switches back to wrapping once scrolling is set.
             for (int i=0;i<=tabIndex;i++) gesamtlaenge+=tab_breite[i];
             if (gesamtlaenge > breite*ebus.pixel_spalte){ 
               tabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);  
             }
           }
           return l;
        }
      });
    }
    if (this.reiter_pro_zeile>0){
      // For example, pixel_x 400 with 4 tabs per row gives 99 pixels per tab.
      size_pro_reiter=pixel_x/this.reiter_pro_zeile -1;
      tabbedPane.setUI(new javax.swing.plaf.basic.BasicTabbedPaneUI(){
         protected int calculateTabWidth(int tabPlacement,int tabIndex,java.awt.FontMetrics metrics){
           return size_pro_reiter;
         }
         protected int calculateTabHeight(int tabPlacement,int tabIndex,int fontHeight){
           if (headersize==0) return super.calculateTabHeight(tabPlacement,tabIndex,fontHeight);
           return (int)(headersize*(ebus.pixel_zeile+ebus.zeilen_abstand));
         }
         protected void paintText(java.awt.Graphics g, int tabPlacement,java.awt.Font font, java.awt.FontMetrics metrics, 
                                  int tabIndex, String title, java.awt.Rectangle textRect, boolean isSelected){
           // Trims from the end until the text fits, then swaps the three leading dots to the end,
           // so the length stays the same. If "Customers" fits only six characters, it becomes
           // "...Cus" and then "Cus...". If three or fewer characters remain, only dots are drawn.
           if (metrics.stringWidth(title)>textRect.width){
             // the leading "..." reserves room for the trailing ellipsis
             title="..."+title;
             while ((title.length()>1) && (metrics.stringWidth(title)>textRect.width)){
               title=title.substring(0,title.length()-1);
             }
             if (title.length()>3){
               title=title.substring(3)+"...";
             }
           }
           super.paintText(g,tabPlacement,font,metrics,tabIndex,title,textRect,isSelected); 
         }
      });
    }

    // A 1x1 grid makes the tabbed pane fill the whole panel.
    this.setLayout(new java.awt.GridLayout(1,1));
    this.add(tabbedPane);
  }



  /**
   * Flag 0 disables a card, 1 enables it, and 2 selects it and, if given, focuses the 1-based
   * field feldnr. It returns 7804 for an unknown mask number, 7811 for an attempt to disable the
   * current card, and otherwise 0; other flags do nothing.
   */
  public int activate(int flag,int masknr,int feldnr){
    int found=-1;
    EbusMask m=null;
    for (int i=0;i<masken.size();i++){
      m=(EbusMask)masken.elementAt(i);
      if (m.masknr1==masknr){
        found=i;break;
      }
    }
    if (found==-1) return 7804;
    switch(flag){
      case 0:
        if (found==aktuelle_maske) return 7811;
        tabbedPane.setEnabledAt(found,false);
        break;
      case 1:
        tabbedPane.setEnabledAt(found,true);
        break;
      case 2:
        // the program's switch, also from the running card's macro, is no click to turn back:
        // the new card's macro runs, the old card's macro ends as a jump to another mask
        if (found!=tabbedPane.getSelectedIndex()){
          synchronized(macroNachMaske_sync){ macroNachMaske_laeuft=false; }
        }
        tabbedPane.setSelectedIndex(found);
        // m is still the matched mask because the search loop broke on it.
        if (feldnr>0 && feldnr<=m.anzahl_felder) m.feldFocus(feldnr,1);
        break;
    }
    return 0;
  }


  /**
   * Creates a window of type 4 under the current window when no split pane was found. It then
   * requests each listed mask, in order, from the server when running as a client, or else from
   * the main program or subprogram unterprogNr. An exception is passed to ebus.exception and skips
   * the remaining masks.
   */
  public void holeMasken(int tabcontrolNr){
    this.tabcontrolNr=tabcontrolNr;
    if (splithandle<=0) ebusWindow = new EbusWindow(ebus,4,warten,frame,ebusTabcon,null,ebus.getAktWindow());
    int count=EbusStatic.__instcount(maskenNummern,";")+1;
    try{
      if (ebus.ist_client){
        EbusIServer conn=(EbusIServer)ebus.programmobject;
        for (int i=1;i<=count;i++){
          int masknr=ebus.__atoi(EbusStatic.substr(maskenNummern,";",i));
          conn.tabcontrolMaske(ebus.user_nr,unterprogNr,tabcontrolNr,masknr);
        }
      }
      else{
        EbusMain ebusp=(EbusMain)ebus;
        if (unterprogNr==0){
          for (int i=1;i<=count;i++) ebusp.__masken(ebus.__atoi(EbusStatic.substr(maskenNummern,";",i)),null,0,tabcontrolNr,-1);
        }
        else{
          EbusSubProg ebp=(EbusSubProg)ebusp.unterprogramme.elementAt(unterprogNr); 
          for (int i=1;i<=count;i++){
            int masknr=ebus.__atoi(EbusStatic.substr(maskenNummern,";",i));
            ebp.prog.__masken(masknr,null,0,tabcontrolNr,-1);
          }
        }
      }
    }
    catch(Exception e){
      ebus.exception(e);
    }
  }


  /**
   * Reports the new and previous mask numbers to the server, the main program or the subprogram.
   * An unknown subprogram index is ignored, and exceptions go to ebus.exception.
   */
  private void setzeAktuelleMaske(int maskenNr,int maskenNrAlt){
    try{
      if (ebus.ist_client){
        EbusIServer conn=(EbusIServer)ebus.programmobject;
        conn.__setAktMask(ebus.user_nr,unterprogNr,maskenNr,maskenNrAlt);
      }
      else{
        EbusMain ebusp=(EbusMain)ebus;
        if (unterprogNr==0){
          ebusp.__setAktMask(maskenNr,maskenNrAlt);
        }
        else{
          Vector subprogs=ebusp.unterprogramme;
          if (subprogs.size()>unterprogNr){
            EbusSubProg ebp=(EbusSubProg)subprogs.elementAt(unterprogNr);
            ebp.prog.__setAktMask(maskenNr,maskenNrAlt);
          }
        }
      }
    }
    catch(Exception e){
      ebus.exception(e);
    }
  }


  /**
   * Expects frame to be set and masken to be filled by then; elementAt(0) throws
   * ArrayIndexOutOfBoundsException when masken is empty.
   */
  public void start(EbusMask m) {
    ebusmask=m;
    ebusWindow.window=frame;
    ebusWindow.setFocusListener();
    for (int i=0;i<masken.size();i++) {
      EbusMask mask=(EbusMask)masken.elementAt(i);
      if (warten==1){
        mask.ebusWindow=ebusWindow;
      }
      else{
        mask.ebusWindow=m.ebusWindow;
      }
    }
    // The new window becomes the only focused entry in the window list.
    if (warten==1) {
      synchronized(ebus.windows_sync){
        for (int i=0;i<ebus.windows.size();i++) {
          ((EbusWindow)ebus.windows.elementAt(i)).hasFocus=false;
        }
        ebusWindow.hasFocus=true;
        ebus.windows.add(ebusWindow);
      }
    }
    frame.validate();
    EbusMask m1=(EbusMask)masken.elementAt(0);
    // Set before the first macro, so card clicks during it are reverted.
    synchronized(macroNachMaske_sync){
      macroNachMaske_laeuft=true;
    }
    if (warten==0){
      m1.macroNachMaske(1,false,ebusTabcon);
    }
    else{
      setzeAktuelleMaske(m1.masknr1,m1.masknr1);
      m1.macroNachMaske(1,true,ebusTabcon);
    }
  }


  /**
   * Undoes start's registration for an owned window: it unlinks it from its parent, restores the
   * focus listener and reports saveMaske as current. It then runs exit macro exitMacroNr, if
   * positive, and returns focus to the host mask.
   */
  public void exitmacro_ausfuehren() {
    if (warten==1){
      synchronized(ebus.windows_sync){
        for (int i=1;i<ebus.windows.size();i++) {
          if ((EbusWindow)ebus.windows.elementAt(i)==ebusWindow){
            ebus.windows.removeElementAt(i);
            break;
          }
        }
      }
      if (ebusWindow.parent_window!=null) ebusWindow.parent_window.child_window=null;
      ebusWindow.restoreFocusListener();
      setzeAktuelleMaske(saveMaske,saveMaske);
    }

    if (exitMacroNr>0){
      EbusMacroData md=new EbusMacroData(ebus,0,-1,true);  
      try{
        if (ebus.ist_client){
          EbusIServer conn=(EbusIServer)ebus.programmobject;
          EbusMacroRetcode retcode=EbusStatic.unzipRetcode(ebus,
              conn.starte_macro(ebus.user_nr,unterprogNr,exitMacroNr,md.toString(),-1,-1,null));
          ebus.verarbeite_macroretcode(retcode);
        }
        else{
          EbusMain ebusp=(EbusMain)ebus.programmobject;
          if (unterprogNr==0){
            ebusp.starteMacro(exitMacroNr,md);
          }
          else{
            EbusSubProg ebp=(EbusSubProg)ebusp.unterprogramme.elementAt(unterprogNr);
            ebp.prog.starteMacro(exitMacroNr,md);
          }
        }
      }
      catch(Exception e){
        ebus.exception(e);
      }
    }

    // Falls back to the panel when the host mask has no fields.
    if (ebusmask.anzahl_felder>0) ebusmask.feldFocus(ebusmask.aktuelles_feld,1);
    else ebusmask.panel.requestFocus();
  }


  /**
   * Wraps around once: with 4 masks, card 3 plus 1 gives 0, and card 0 minus 1 gives 3. The
   * selection is made later, so it passes through the change listener and macro 492.
   */
  public void nextTab(int d){
    int fi=aktuelle_maske+d;
         if (fi>=masken.size()) fi=0;
    else if (fi < 0)            fi=masken.size()-1;
    final int fi1=fi;

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        tabbedPane.setSelectedIndex(fi1);
      }
    });
  }
  
  public boolean isLastTab(){
    if (aktuelle_maske==masken.size()-1) return true;
    return false;
  }
  
  public EbusMask getAktuelleMaske(){
    return (EbusMask)masken.elementAt(aktuelle_maske);
  }

}
