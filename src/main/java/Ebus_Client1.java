/*
 * Serves as the callback object a remote server calls over RMI, forwarding nearly every call to
 * the Ebus instance in the ebus field. Some calls get fixed extra arguments such as 0, null, 1 or
 * this object's server reference. Besides forwarding, it keeps its own list of EbusMask objects.
 * maske creates or replaces an entry and returns its index, maskeAdd fills it and starts it, and
 * other methods look it up by that index. Byte-array parameters are unpacked with EbusStatic
 * before they are passed on. createMainframe blocks until logonBeendet has run or twenty seconds
 * have passed.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class Ebus_Client1 extends UnicastRemoteObject implements EbusIClient,Serializable {

  /**
   * Remote reference handed to every EbusMask built in maske and to the Ebus calls in
   * __split_window_cl and __window_cl. It is not assigned in this class, so those calls receive
   * whatever value it holds at call time.
   */
  public EbusIServer server; 

  /**
   * Target of almost every forwarding method, so it must be set before the first remote call
   * arrives; a call made while it is null ends in a NullPointerException.
   */
  public Ebus ebus;

  /**
   * Masks addressed by position: the index maske returns is the id that maskeAdd, maskeRepaint,
   * maskeSendText, maskeSetText, enableField and __field_color use. No method here removes an
   * entry, so an index stays valid once handed out. The Vector starts with room for 10 entries and
   * grows by 5 at a time.
   */
  private Vector masken = new Vector (10,5);

  // Die User-Nummer kommt erst mit der Antwort auf logon; das Programm auf dem Server baut sein
  // Hauptfenster aber schon vorher: createMainframe wartet darauf (logonBeendet).
  private Object logon_sync = new Object();
  /**
   * Set only by logonBeendet and read by createMainframe under logon_sync. Nothing here resets it,
   * so once it is true, later createMainframe calls do not wait.
   */
  private boolean logon_beendet = false;

  /**
   * Sets the flag and calls notifyAll inside the same lock the waiter holds. A wakeup therefore
   * cannot be lost between the waiter's check of the flag and its call to wait, and the waiter is
   * sure to see the new value.
   */
  void logonBeendet() {
    synchronized (logon_sync) {
      logon_beendet = true;
      logon_sync.notifyAll();
    }
  }

  /**
   * The UnicastRemoteObject superclass constructor exports the object for remote calls, which is
   * why this constructor declares RemoteException. ebus and server are still null when it returns.
   */
  public Ebus_Client1 ()  throws RemoteException  {
  }

  /**
   * Like most methods below, passes its arguments unchanged to the matching Ebus method and
   * returns that method's result to the remote caller. Several methods target a variant whose name
   * ends in Client.
   */
  public int __activateTabcon_cl(int r1,int r2,int r3) {
        return ebus.__activateTabconClient(r1,r2,r3);
  }

  public int __activate_cl(int r1,int r2,String r3,int r4) {
        return ebus.__activate(r1,r2,r3,r4);
  }

  public int __addmenu_cl(int v1,int v2,String v3,String v4,String v5,int v6) {
        return ebus.__addmenu(v1,v2,v3,v4,v5,v6);
  }

  public int __append_text_cl(int r1,int r2,String r3) {
        return ebus.__append_text(r1,r2,r3);
  }

  public void __bell_cl() {
        ebus.__bell();
  }

  public void __blink_frequency_cl(int r1) {
        ebus.__blink_frequency(r1);
  }

  public int __callPrintDialog_cl(int r1,String r2){
        return ebus.__callPrintDialog(r1,r2);
  }

  public String __cget_cl() {
        return ebus.__cgetClient();
  }

  public void __chain_cl(String s) {
        ebus.__chain(s);
  }

  public int __change_bitmap_cl(int r1,int r2,String r3) {
        return ebus.__change_bitmap(r1,r2,r3);
  }

  public int __change_fieldsequence_cl(int r1,int r2) {
        return ebus.__change_fieldsequence(r1,r2);
  }

    public EbusChooseColorRetcode __choosecolor_cl(String r1,int r2,int r3,int r4) {
        return ebus.__choosecolor(r1,r2,r3,r4);
    }

    public EbusChooseFontRetcode __choosefont_cl(int r1,String r2,String r3,int r4) {
        return ebus.__choosefont(r1,r2,r3,r4);
    }

    public void __clear_cl() {
  		ebus.__clear();
  }

  public void __clientPrinter_cl(String name) {
		  ebus.__clientPrinter(name);
	}

	public void __cls_cl(int window,int fnr) {
        // The remote signature has no slot for Ebus's second parameter, so null is passed in its
        // place.
        ebus.__cls(window,null,fnr);
  }

    public int __copy_file_to_client_cl(String v1,String v2) {
  		return ebus.__copy_file_to_client(v1,v2);
    }

    public int __delfield_cl(int r1,int r2,int r3) {
        return ebus.__delfield(r1,r2,r3);
    }

    public int __delmenu_cl(int v1,int v2,String v3) {
        return ebus.__delmenu(v1,v2,v3);
    }

  /**
   * All 23 arguments pass to __doAddField in the same order; a new parameter must be added on both
   * sides in the same position.
   */
  public int __doAddField_cl(int r1, Object r2, Vector r3, Vector r4,char c1,double d1,double d2,double d3,
        double d4,int i1,String s1,String s2,String s3,String s4,String s5,String s6,String s7,int i2,int j1,int j2,int j3,int j4,int windowstyle) {

        return ebus.__doAddField(r1,r2,r3,r4,c1,d1,d2,d3,d4,i1,s1,s2,s3,s4,s5,s6,s7,i2,j1,j2,j3,j4,windowstyle);
  }

  public void __einrueck_cl(int r1) {
        ebus.__einrueck(r1);
  }

public void __enable_window_cl(int r1,int r2) {
        ebus.__enable_window(r1,r2);
  }

    public int __errmes_cl(int i1,int i2,String s1,Vector v1) {
        return ebus.__errmes(i1,i2,s1,v1);
    }

    /**
     * Ignores ids outside the list instead of failing. With three masks, for example, ids 0 to 2
     * are used, while 3 or -1 does nothing.
     */
    public void __field_color(int id,int nr,int r1,int g1,int b1,int r2,int g2,int b2) {
        if ((id>=0)&&(id<masken.size())){
            // The cast relies on masken holding only EbusMask objects, which holds because only
            // maske adds to it.
            EbusMask m=(EbusMask)masken.elementAt(id);
            m.fieldColor(nr,r1,g1,b1,r2,g2,b2);
        }
    }

    public Dimension __getScreenSize_cl() {
        return ebus.__getScreenSize();
    }

  public String __get_clipboard_cl(int i1) {
        return ebus.__get_clipboard(i1);
  }

  public String __get_computername_cl() {
        return ebus.__get_computername();
  }

	public String __get_current_lookandfeel_cl() {
	      return ebus.__get_current_lookandfeel();
  }

	public int __get_data_cl(String name) {
	      return ebus.__get_data(name);
  }

	public String __get_data_string_cl(String name) {
	      return ebus.__get_data_string(name);
  }

	public int __get_ebus_fenr_cl(int i1,int i2) {
  	return ebus.__get_ebus_fenr(i1,i2);
  }

  public int __get_ebus_fenr_cl(String s) {
		return ebus.__get_ebus_fenr(s);
  }

  public int __get_feldmax_cl() {
	      return ebus.__get_feldmax();
  }

  /**
   * Ebus returns the file as a String, and EbusStatic.zipObject turns it into the byte array sent
   * back to the caller.
   */
  public byte[] __get_file_from_client_cl(String name,int mode) {
        String v=ebus.__get_file_from_client(name,mode);
        return EbusStatic.zipObject(ebus,v);
  }

    public int __get_idletime_cl() {
        return ebus.__get_idletime();
    }

    public String __get_locale_cl() {
        return ebus.__get_locale();
    }

	public String __get_lookandfeels_cl() {
	      return ebus.__get_lookandfeels();
  }

	public int __get_lpcolor_cl() {
	      return ebus.__get_lpcolor();
  }

	public int __get_mainsize_cl(int modus) {
	      return ebus.__get_mainsize(modus);
  }

  public int __get_processtime_cl() {
	      return ebus.__get_processtime();
  }

	public String __get_property_cl(int nr,String name) {
	      return ebus.__get_property(nr,name);
  }

  public String __get_selecta_selected_rows_cl() {
	      return ebus.__get_selecta_selected_rowsClient();
  }

	public String __get_username_cl() {
        return ebus.__get_username();
	}

  public String __get_varname_cl (int fnr,int w) {
        // null fills Ebus's first parameter, which the remote interface does not supply.
        return ebus.__get_varname(null,fnr,w);
  }

  public int __get_wdepth_cl (int wnr) {
        return ebus.__get_wdepth(wnr);
  }

  public String __getcodebase_cl() {
		      return ebus.__getcodebase();
  }

    public String __getenv_cl(String x) {
        return ebus.__getenv(x);
    }

  public String __getmacros_cl(EbusOnKey x[],int y) {
		      return ebus.__getmacros(x,y);
  }

  public int __gr_circle_cl(int i1,double d1,double d2,double d3,double d4,int r1,int g1,int b1,int r2,int g2) {
        // Same pattern as the other drawing calls: null goes in the second position, and the
        // remaining values keep their order.
        return ebus.__gr_circle(i1,null,d1,d2,d3,d4,r1,g1,b1,r2,g2);
  }

  public void __gr_create_menue_cl(int y) {
		      ebus.__gr_create_menue(y);
  }

  public void __gr_cursor_cl(int x1,double d1,double d2,int x4,int x5) {
        ebus.__gr_cursor(x1,null,d1,d2,x4,x5);
  }

  public void __gr_fieldfont_cl(int x1) {
		      ebus.__gr_fieldfont(x1);
  }

  public int __gr_fillrect_cl(int x1,double d1,double d2,double d3,double d4,int r1,int g1,int b1,int x10) {
        return ebus.__gr_fillrect(x1,null,d1,d2,d3,d4,r1,g1,b1,x10);
  }

  public int __gr_fillrect_gradient_cl(int x1,double d1,double d2,double d3,double d4,int r1,int g1,int b1,int r2,int g2,int b2,int x13,int x01) {
        return ebus.__gr_fillrect_gradient(x1,null,d1,d2,d3,d4,r1,g1,b1,r2,g2,b2,x13,x01);
  }

  public void __gr_fontheight_cl(int x1) {
        ebus.__gr_fontheight(x1);
  }

  public void __gr_fontwidth_cl(int f,double d) {
	      ebus.__gr_fontwidth(f,d);
  }

  public EbusRetcode __gr_get_bitmapsize_client_cl(String s,int x,int y,int w,int h) {
        // The trailing 1 is always passed; the remote caller cannot choose it.
        return ebus.__gr_get_bitmapsize_client(s,x,y,w,h,1);
  }

  public String __gr_get_fontnames_cl(int d1,int d2,String d3) {
		      return ebus.__gr_get_fontnames(d1,d2,d3);
	}

	  public String __gr_get_listbox_items_cl(int nr,int fnr,String name) {
	      return ebus.__gr_get_listbox_items(nr,fnr,name);
	  }

	  public EbusRetcode __gr_get_menue_bitmapsize_cl() {
		      return ebus.__gr_get_menue_bitmapsize();
	  }

	  public String __gr_get_printernames_cl(String system) {
	      return ebus.__gr_get_printernames(system);
	  }

	  public int __gr_graphic_cl(String s1,int s2,double d1,double d2,double d3,double d4,String s3,String s4,String s5,String s6,String s7,String s8,String s9,String s10,String s11,String s12,String s13,String s14) {
        return ebus.__gr_graphic(s1,s2,d1,d2,d3,d4,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14);
	  }

	  public void __gr_header_cl(int x1,String x2) {
        ebus.__gr_header(x1,x2);
	  }

  public void __gr_hide_cl(int x1) {
		      ebus.__gr_hide(x1);
	  }

	  public void __gr_iconmode_cl(int nr,int modus) {
		      ebus.__gr_iconmode(nr,modus);
	  }

	  public double __gr_len_cl(String text,int art,double faktor) {
	      return ebus.__gr_len(text,art,faktor);
	  }

  public int __gr_line_cl(int x1,double d1,double d2,double d3,double d4,int r1,int g1,int b1,int r2,int g2) {
  		return ebus.__gr_line(x1,null,d1,d2,d3,d4,r1,g1,b1,r2,g2);
  }

  public int __gr_listbox_add_cl(int i1,int i2,int i4,String s1) {
	  return ebus.__gr_listbox_add(i1,i2,i4,s1);
	}

	public String __gr_lpdevicename_cl() {
		return ebus.__gr_lpdevicename();
	}

  public double __gr_lplen_cl(int i1,double s1,int x1,String y1,int d1,int t1,double u1) {
  	return ebus.__gr_lplen(i1,s1,x1,y1,d1,t1,u1);
  }

	public String __gr_lppaperboxnames_cl() {
		return ebus.__gr_lppaperboxnames();
	}

	public int __gr_lppaperboxnumber_cl(String name) {
		return ebus.__gr_lppaperboxnumber(name);
	}

  public void __gr_mainsize_cl (int i1,int x,int y,int width,int height,int fnr) {
        ebus.__gr_mainsize(i1,x,y,width,height,fnr);
  }

  public void __gr_maxicons_cl(int x1) {
		      ebus.__gr_maxicons(x1);
  }

  public void __gr_menuefont_cl(int x1) {
		      ebus.__gr_menuefont(x1);
  }

	public void __gr_menuefontheight_cl(int x1) {
		      ebus.__gr_menuefontheight(x1);
	}

	public void __gr_menuefontname_cl(String name) {
		      ebus.__gr_menuefontname(name);
	}

  public void __gr_neucursor_cl(int x1,String x2) {
        ebus.__gr_neucursor(x1,x2);
  }

  public int __gr_playsound_cl(String name,int loop,int sync) {
		      return ebus.__gr_playsound(name,loop,sync);
  }

	public int __gr_remove_graphic_cl(double x,double y) {
		      return ebus.__gr_remove_graphic(x,y);
	}

  public void __gr_rgb_cl(int r1,int g1,int b1,int y) {
        // 0 and null are prepended because the remote form carries only the colour values and y.
        ebus.__gr_rgb(0,null,r1,g1,b1,y);
  }

  public void __gr_set_scrollrange_cl(int i1,int r1,int r2,int r3,int r4) {
      	ebus.__gr_set_scrollrange(i1,r1,r2,r3,r4);
  }

  public void __gr_set_windowstyle_cl(int x1) {
		      ebus.__gr_set_windowstyle(x1);
  }

	public void __gr_showdropdown_cl(int x1) {
		      ebus.__gr_showdropdown(x1);
	}

  public void __gr_size_cl(int x1) {
		      ebus.__gr_size(x1);
  }

  public void __gr_statusline_text_cl(String x1) {
        ebus.__gr_statusline_text(x1);
  }

  public void __gr_textfont_cl(int x1) {
		      ebus.__gr_textfont(x1);
  }

  public void __gradientcolor_cl(boolean base,int s1,int s2,int s3,int s4,int s5,int s6,int s7,int s8) {
        ebus.__gradientcolor(base,s1,s2,s3,s4,s5,s6,s7,s8);
	}

	public void __iconhelpfontname_cl(String name,int hight) {
		      ebus.__iconhelpfontname(name,hight);
	}

  public void __icons_enab_cl(int x1,int x2) {
        ebus.__icons_enab(x1,x2);
  }

  public String __ink_cl() {
        return ebus.__inkClient();
  }

    public int __is_window_enabled_cl(int x) {
        return ebus.__is_window_enabled(x);
    }

    public int __kill_client_cl(String name) {
        return ebus.__kill_client(name);
    }

	public int __listview_change_cl(int tableview,int row,String name) {
        return ebus.__listview_change(tableview,row,name);
	}

	public int __listview_hilite_cl(int r1,int r2) {
        return ebus.__listview_hilite(r1,r2);
	}

  /**
   * The image arrives as raw bytes. ImageIcon(byte[]) builds an image from bytes in a format Swing
   * supports, such as GIF, JPEG or PNG.
   */
  public int __load_picture_cl(Object a,double b,double c,double d,double e,int f,int g,String filenamex,int h,int i,byte bild[]) {
	  ImageIcon pic=null;
  	// Without bytes, pic stays null and is passed on as null; how Ebus then finds the picture is
  	// decided there, presumably from filenamex.
  	if (bild!=null) {
  		pic=new ImageIcon(bild);
  	}
    return ebus.__load_picture_Client(a,b,c,d,e,f,g,filenamex,h,i,pic);
  }

    public int __mesbox_cl(Vector r1,Vector r2,int i1,int i2,int i3,String r3,String r4,String r5,String r6,String r7,String r8,int i4,int i5,int i6,double d1,
                           double d2,int i7,int i8,int i9,int i10,int i11,int i12,int i13,int i14,int i15,int i16,Vector r9){
        // The 27 arguments are forwarded in the same order to __mesboxClient, so both signatures
        // must stay in step.
        return ebus.__mesboxClient(r1,r2,i1,i2,i3,r3,r4,r5,r6,r7,r8,i4,i5,i6,d1,d2,i7,i8,i9,i10,i11,i12,i13,i14,i15,i16,r9);
    }

  public void __mess_cl(int tabcon,int fnr,String r1,Vector v1) {
        ebus.__mess(tabcon,fnr,r1,v1);
  }

  public void __mouse_cursor_cl(double x,double y) {
        ebus.__mouse_cursor(x,y);
  }

  public int __move_picture_cl(String filenamex,double d1,double d2,double d3,double d4,int j1) {
        return ebus.__move_picture_Client(filenamex,d1,d2,d3,d4,j1);
  }

  public void __move_window_cl(double d1,double d2,double d3,double d4) {
        ebus.__move_window(d1,d2,d3,d4);
  }

  public void __onfu_cl(int x,int r1,EbusOnKey x1[],int r2,String r3) {
        ebus.__onfu(x,r1,x1,r2,r3);
  }

    public EbusObject __openfile2_cl(String title, String directory, String filename, String filter, String brand, int finr, int kill, String encoding, boolean binary, boolean popen, String marker) {
        return ebus.__openfile2(title,directory,filename,filter,brand,finr,kill,encoding,binary,popen,marker);
    }

    public int __prf_cl(int d1,String d2,int d3,int d4,String d5,int d6) {
        return ebus.__prf(d1,d2,d3,d4,d5,d6);
  }

  public int __print_cl(int windowstyle,String pages,int fromPage,int toPage,double faktor,int width,Color textColor,Color linCol,int fontsize,int seitenscrollmode,int laenderscrollmode,int albumkey) {
    return ebus.__print_Client(windowstyle,pages,fromPage,toPage,faktor,width,textColor,linCol,fontsize,seitenscrollmode,laenderscrollmode, albumkey);
  }

    public int __put_clipboard_cl(int i1,String s1) {
        return ebus.__put_clipboard(i1,s1);
  }

  public int __putmacros_cl(EbusOnKey x[],int i1,String name,int mode) {
    // 0 and null fill Ebus's first two parameters ahead of the macro table.
    return ebus.__putmacros(0,null,x,i1,name,mode);
  }

  public int __remove_picture_cl(String filenamex,double d1,double d2,int j1) {
		      return ebus.__remove_picture_Client(filenamex,d1,d2,j1);
  }

	public int __remove_split_window_cl(int nr) {
		      return ebus.__remove_split_window(nr);
	}

  public void __repaint_cl(int i1,Vector fields) {
        // The order changes here: Ebus takes 0 first, then the field list, then i1, while the
        // remote call gives i1 before fields.
        ebus.__repaint(0,fields,i1);
  }

  public void __reset_select_cl() {
		      ebus.__reset_select();
  }

    public int __sela_cl(int i1,int i2,Vector r1,Vector data,int mode,int typ,int frozen,int easy,int editier,int multi,byte[] o,int datalen,
                     String formel,int t,String r2,String r3,
                     int i3,int i4, int transferDatalen,String factory,int facnr,String querycallback,int maxrows,
                     String selected_callback,String sort_callback,String filter_callback,double szgrid,double szgriddivider,int releaseobjects,
                     int memory_only, Vector groupBy,String columncolor_callback_str,String facfunc,String script_export_html_callback_str,
                    int unique_pkey,int minrows,int autochart_save) {
        // Every argument reaches __selaClient in the order received; a change to either parameter
        // list must be mirrored in the other.
        return ebus.__selaClient(i1,i2,r1,data,mode,typ,frozen,easy,editier,multi,o,datalen,formel,t,
                                     r2,r3,i3,i4,transferDatalen,factory,facnr,querycallback,maxrows,
                                     selected_callback,sort_callback,filter_callback,szgrid,szgriddivider,releaseobjects,
                        memory_only,groupBy,columncolor_callback_str,facfunc,script_export_html_callback_str,unique_pkey,minrows,autochart_save);

	}

	public int __selaedit_cl(int fnr,Vector daten,Vector ori,int read_only,int count,String factory,String xdsfile,String formel,int selnr,int selwhere,int select_colors,int i2) {
        return ebus.__selaeditClient(fnr,daten,ori,read_only,count,factory,xdsfile,formel,selnr,selwhere,select_colors,i2);
	}

	public void __selrfr_cl(int nr,int i) {
		      ebus.__selrfrClient(nr,i);
	}

	public int __send_mail_cl(int mtype,String to,String cc,String bcc,String buff,String betreff,int loeschen,String sname,String spwd,String htmltext) {
        return ebus.__send_mail(mtype,to,cc,bcc,buff,betreff,loeschen,sname,spwd,htmltext);
  }

  public void __setColor_cl(int i,int i1,int i4) {
        // 0 and null are prepended; the three ints follow unchanged.
        ebus.__setColor(0,null,i,i1,i4);
  }

  public void __setMainSize_cl(int x,int y) {
        ebus.__setMainSize(x,y);
  }

  public void __setOnEvent_cl(int i1,int i2,int i3,int i4,int i5,String s) {
        ebus.__setOnEvent(i1,i2,i3,i4,i5,s);
  }

  public void __setSwitch_cl(int i,int i1) {
        // 0 and null are prepended; i and i1 keep their order.
        ebus.__setSwitch(0,null,i,i1);
  }

	public String __set_locale_cl(String laenderkey,String sprachkey) {
		return ebus.__set_locale(laenderkey,sprachkey);
	}

	public void __set_lookandfeel_cl(String s) {
		      ebus.__set_lookandfeel(s);
	}

    public void __set_wdepth_cl(int x,int w,Vector rettab) {
        ebus.__set_wdepth_client(x,w,rettab);
  }

  public void __setcol_cl(int x) {
		      ebus.__setcol(x);
  }

  public void __shell_cl(boolean p,boolean q,String s) {
        ebus.__shell(p,q,s);
  }

    public void __showOnEventIcons_cl() {
        ebus.__showOnKeyIcons();
    }

    public void __showOnKeyIcons_cl() {
        ebus.__showOnKeyIcons();
    }

    public int __show_document_cl(String r1, String r2) {
      return ebus.__show_document(r1,r2);
    }

	public int __split_window_cl(int nr,int mode,double splitpos) {
		      // Adds 1 and this object's server reference to the values the remote side sends.
		      return ebus.__split_window(1,server,nr,mode,splitpos);
	}

	public double __split_window_info_cl(int i,int i2,double d) {
		      return ebus.__split_window_info(i,i2,d);
	}

  public int __startfield_cl() {
		      return ebus.__startfield();
  }

  public int __startmenu_cl(int i1,int i2,double d1,double d2,String r1,Vector r2) {
        return ebus.__startmenuClient(i1,i2,d1,d2,r1,r2);
  }

  public int __substitute_image_cl(String i1, String i2) {
        return ebus.__substitute_image(i1,i2);
  }

    public int __tabcon_cl(int i1,int i2,int i3,int i4,int i5,int i6,double d1,double d2,double d3,double d4,int j1,String ms,Vector mtext,Vector r2,Vector v5) {
        return ebus.__tabconClient(i1,i2,i3,i4,i5,i6,d1,d2,d3,d4,j1,ms,mtext,r2,v5);
    }

    public void __terminate_server_on_exit_cl(String name,int z) {
      ebus.__terminate_server_on_exit(name,z);
    }

  public void __textcolor_cl(int t1,int r1,int g1,int b1,int modus) {
  		 // null fills the second parameter of __textcolor; t1 and the colour values keep their
  		 // positions.
  		 ebus.__textcolor(t1,null,r1,g1,b1,modus);
  }

  public void __thilf_cl(int field,String text) {
        ebus.__thilfClient(field,text);
  }

    public int __treeview_cl(int r1,int i2,Vector r2,Vector r3,double a,double b,int i3,int i4,int i5,String tabelle[],int tabanz,String primary,int i8,String r9,String qdir,
    int i9,int i10,int i11,int i12,int i13,int i14,Vector v) {
        return ebus.__treeview(r1,i2,r2,r3,a,b,i3,i4,i5,tabelle,tabanz,primary,i8,r9,qdir,
    i9,i10,i11,i12,i13,i14,v);
    }

	public String __treeview_get_path_cl(int x) {
        return ebus.__treeview_get_path(x);
	}

  public int __treeview_get_table_cl(int x,int y,int fnr,int modus) {
		      return ebus.__treeview_get_tableClient(x,y,fnr,modus);
  }

  public int __treeview_change_cl(int x,String y,String z) {
        return ebus.__treeview_change(x,y,z);
  }

  public void __ungetchar_cl(String x,int y) {
		      // 0 and null are prepended to the text and y.
		      ebus.__ungetchar(0,null,x,y);
  }

  public void __wclear_cl() {
  		ebus.__wclear();
  }

  public void __wclose_cl(Vector r1,Vector r2) {
        ebus.__wcloseClient(r1,r2);
  }

  public void __window_cl(Vector r1,int x,int y,int x1,double x2,double x3,int x4,double x7,double x8,int x10,int x11,String sname,int splitpane) {
      // Besides the caller's values, 1 and the server reference are passed, with r1 placed between
      // them.
      ebus.__window(1,r1,server,x,y,x1,x2,x3,x4,x7,x8,x10,x11,sname,splitpane);
  }

  public void __workingline_cl(int x1,int x2,int x3,int x4,int x5,int x6) {
        ebus.__workingline(x1,x2,x3,x4,x5,x6);
  }

  public void changeIcon_cl(int i1,int i2,int i3,String txt) {
        ebus.changeIcon(i1,i2,i3,txt);
      }

  public int client_var_setzen_cl(int x,int y) {
      return ebus.client_var_setzen(x,y);
    }

  public void client_var_setzen_string_cl(int x,String y) {
      ebus.client_var_setzen_string(x,y);
    }

  public int client_variable_holen_cl(int x) {
      return ebus.client_variable_holen(x);
    }

  public double client_variable_holen_double_cl(int x) {
      return ebus.client_variable_holen_double(x);
    }

  public String client_variable_holen_string_cl(int x) {
      return ebus.client_variable_holen_string(x);
    }

  /**
   * Builds the main window only after logon has completed or a timeout has run out, because the
   * user number arrives with the logon reply.
   */
  public void createMainframe(int x,int y,int width,int height,int fontsize,int laenderscrollmode,String ebushost,int showmenubutton,String programmtitel,int maxpos,int startalbum,int actions[],int menuhoehe,int buttonhoehe,String hostname,String username,String appserver,int ni1,int ni2,int ni3,int albumscrollmode,int albumkey) {
        synchronized (logon_sync) {
            // The deadline is computed once, so the total wait is capped at about 20000 ms however
            // often the loop wakes.
            long ende = System.currentTimeMillis() + 20000;
            // Looping on the flag covers notifications that come early or spuriously. If logon
            // finishes after 3 seconds, notifyAll ends the wait and the loop exits; if it never
            // finishes, the loop gives up at the deadline.
            while (!logon_beendet && System.currentTimeMillis() < ende) {
                // wait(1000) releases logon_sync while sleeping and re-checks at least once a
                // second. An interrupt leaves the loop at once, and the frame is built anyway.
                try { logon_sync.wait(1000); } catch (InterruptedException e) { break; }
            }
        }
        // Runs after the lock is released, so a logonBeendet call arriving meanwhile never waits
        // for frame construction.
        ebus.createMainframe(x,y,width,height,fontsize,laenderscrollmode,ebushost,showmenubutton,programmtitel,maxpos,startalbum,actions,menuhoehe,buttonhoehe,hostname,username,appserver,ni1,ni2,ni3,albumscrollmode,albumkey);
	  }

    /**
     * Uses the same range check as __field_color, so an unknown id is silently ignored.
     */
    public void enableField(int id,int feldnr,int enable) {
        if ((id>=0)&&(id<masken.size())){
            EbusMask m=(EbusMask)masken.elementAt(id);
            m.enableField(feldnr,enable);
        }
    }

  public void endeMaskenZugriff_cl() {
        ebus.endeMaskenZugriff();
    }

  public void exception_cl(Exception e1) {
        ebus.exception(e1);
  }

	/**
	 * Schedules ebus.exit on the Swing event thread with invokeLater, so the remote call returns
	 * at once instead of waiting for the exit. f is final so the anonymous Runnable can capture
	 * it, and 0 is passed as the first argument.
	 */
	public void exit_cl(final int f) {
                SwingUtilities.invokeLater(
            new Runnable () {
                public void run () {
                    ebus.exit(0,f);
                }
            }
        );
	}

  public Dimension getMainframeScrollPaneSize_cl() {
		      return ebus.getMainframeScrollPaneSize();
	}

  public int getMainframeScrollPaneValue_cl() {
		      return ebus.getMainframeScrollPaneValue();
	}

  public int getPixelZeile_cl() {
        return ebus.getPixelZeile();
	}

    public int listeAnzeigen_cl(int aufrufer,int anzahl,int maxwidth) {
        return ebus.listeAnzeigen(aufrufer,anzahl,maxwidth);
    }

    public void listeDrucken_cl(int pos,int zuviel,String queue) {
        ebus.listeDrucken(pos,zuviel,queue);
    }

    /**
     * Prepares event and key handling before building the mask. It stores the mask under an index
     * and returns that index for the later calls that address it.
     */
    public int maske(int id,int i1,int i2,int i3,int i4,int i5,double w1,double w2,String text,
                             int rahmentyp,int l,int r,int lgr,int mgr,int rgr,boolean flimmern,int cm,int slm,int dc,int mrf,
                             Object exo,int wxpos,int wypos,double w3,double w4,int windowstyle,EbusOnKey b[],Vector ret,Vector displayCmds) {
        // Return-code settings from the server are registered before the mask exists.
        if (ret != null) {
            ebus.__setOnEventRetcode(ret);
        }
        // A null key table leaves any table already stored for this subprogram in place.
        if (b!=null) {
            EbusOnKey a[]=b;
            // Pads ebus.onKeyVector with nulls until index i2 exists, so setElementAt cannot fail.
            // With size 2 and i2 = 4, three nulls are added at indexes 2, 3 and 4, and the table
            // then replaces index 4.
            while (ebus.onKeyVector.size()<=i2) {
                ebus.onKeyVector.add(null);
            }
            ebus.onKeyVector.setElementAt(a,i2);
        }
        if (displayCmds!=null) {
            // Display commands are handled before the EbusMask is constructed.
            ebus.verarbeite_display(displayCmds);
        }
        // The mask receives the constant 1, this object's server reference and the ebus instance
        // along with the caller's values.
        EbusMask m=new EbusMask(id,i1,1,server,ebus,i2,i3,i4,i5,w1,w2,text,
                                rahmentyp,l,r,lgr,mgr,rgr,flimmern,cm,slm,dc,mrf,exo,
                                wxpos,wypos,w3,w4,windowstyle);
        // replace an existing mask with the same number and subprogram, otherwise append
        for (int i=0;i<masken.size();i++) {
            EbusMask m2=(EbusMask)masken.elementAt(i);
            // The first entry whose masknr equals id and whose unterprogNr equals i2 is replaced
            // in place, and its old index is returned. Server calls that kept that index then
            // reach the new mask.
            if ((m2.masknr==id)&&(m2.unterprogNr==i2)) {
                masken.setElementAt(m,i);
                return i;
            }
        }
        masken.add(m);
        // Appending makes the new index size minus one; after adding to a list of three, for
        // example, it returns 3.
        return masken.size()-1;
    }

    /**
     * Unpacks an EbusMaskAdd from the bytes and applies it to the mask at mark.nr, which is not
     * range-checked, so an unknown index throws. v5, v4, v and v3 must each be non-null because
     * size() is called on each; empty ones are skipped.
     */
    public void maskeAdd(byte[] por) {
        EbusMaskAdd mark=(EbusMaskAdd)EbusStatic.unzipObject(ebus,por);
        EbusMask m=(EbusMask)masken.elementAt(mark.nr);
        // Each part is applied in a fixed order: general items, boxes, added fields, then text, so
        // the mask is filled before ebus.startMaske receives it.
        if (mark.v5.size()>0) {
            ebus.verarbeite_sonstiges(mark.v5);
        }
        if (mark.v4.size()>0) {
            m.alleBoxen(mark.v4);
        }
        if (mark.v.size()>0) {
            m.add(mark.v);
        }
        if (mark.v3.size()>0) {
            m.sendText(mark.v3);
        }
        ebus.startMaske(mark.window,m,mark.fieldnr);
    }

	public void maskeRepaint(int id) {
		// Unlike enableField, there is no range check: Vector.elementAt throws
		// ArrayIndexOutOfBoundsException for an index outside the list.
		EbusMask b=(EbusMask)masken.elementAt(id);
		b.repaint();
	}

    public void maskeSendText(int id,Vector v) {
        // Also unchecked; the index must come from an earlier maske call.
        EbusMask b=(EbusMask)masken.elementAt(id);
        b.sendText(v);
    }

    public void maskeSetText(int id,int nr,Object ob) {
        EbusMask b=(EbusMask)masken.elementAt(id);
        // Hands the object to the mask's display method for item nr; an unknown id throws as in
        // maskeRepaint.
        b.display(nr,ob);
    }

    public void messageFromServer_cl(String txt,String jointxt) {
        ebus.messageFromServer(txt,jointxt);
    }

    public void printScreen_cl() {
        ebus.printScreen();
    }

    public void programmEnde_cl() {
        ebus.programmEnde();
    }

    private void putmes(String s) {
     }

    public void reorgDialog_cl(int win,String col,String tabx,String buttontxt) {
        ebus.reorgDialogClient(win,col,tabx,buttontxt);
    }

    public int selectaGetMaxZeilen_cl(double titlefont,int maxw) {
        return ebus.selectaGetMaxZeilen(titlefont,maxw);
    }

    public void startMaskenZugriff_cl() {
        ebus.startMaskenZugriff();
    }

    public void tastaturPufferAbarbeiten_cl() {
        ebus.tastaturPufferAbarbeiten();
    }

    public void tastaturPufferLoeschen_cl() {
        ebus.tastaturPufferLoeschen();
    }

    public void verarbeite_macroretcode_cl(byte[] porretcode) {
        // The return code arrives as bytes and EbusStatic.unzipRetcode turns it into an
        // EbusMacroRetcode before Ebus processes it.
        EbusMacroRetcode retcode=EbusStatic.unzipRetcode(ebus,porretcode);
        ebus.verarbeite_macroretcode(retcode);
    }

}
