import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Configuration program: applies locale, font, style, colour, gradient and start/end settings from
 * its h_ fields and fills the language and country selection lists.
 */
public class Ebusconfig_2T extends EbusProg
{

  private boolean endprog=false;
  public  EbusOnKey[] onKey;
  
  private int unterprogNr;

  private String   h_1="";
  private double   h_3;
  private String   h_4="";
  private double   h_6;
  private double   h_7;
  private String   h_8="";
  private double   h_10;
  private String   h_11="";
  private String   h_12="";
  private String   h_13="";
  private String   h_14="";
  private String   h_15="";
  private String   h_16="";
  private String   h_17="";
  private String   h_18="";
  private String   h_19="";
  private String   h_20="";
  private String   h_21="";
  private String   h_32="";
  private String   h_33="";
  private String   h_34="";
  private String   h_35="";
  private String   h_36="";
  private String   h_37="";
  private String   h_38="";
  private String   h_39="";
  private String   h_40="";
  private double   h_41;
  private double   h_42;
  private double   h_43;
  private double   h_44;
  private double   h_45;
  private double   h_46;
  private double   h_47;
  private double   h_48;
  private double   h_49;
  private double   h_50;
  private double   h_51;
  private double   h_52;
  private double   h_53;
  private double   h_54;
  private double   h_55;
  private double   h_56;
  private double   h_57;
  private double   h_58;
  private double   h_59;
  private double   h_60;
  private double   h_61;
  private String   h_62="";
  private String   h_63="";
  private double   h_64;
  private double   h_65;
  private double   h_66;
  private double   h_67;
  private double   h_68;
  private double   h_69;
  private String   h_73="";
  private double   h_77;
  private double   h_78;
  private double   h_79;
  private double   h_80;
  private double   h_81;
  private double   h_82;
  private double   h_83;
  private double   h_84;
  private double   h_85;
  private double   h_86;
  private double   h_87;
  private double   h_88;
  private double   h_89;
  private double   h_90;
  private double   h_91;
  private double   h_92;
  private double   h_93;
  private double   h_94;
  private double   h_95;
  private double   h_96;
  private double   h_97;
  private double   h_98;
  private double   h_99;
  private double   h_100;
  private double   h_101;
  private double   h_102;
  private double   h_103;
  private double   h_104;
  private double   h_105;
  private double   h_106;
  private String   h_107="";
  private String   h_109="";
  private String   h_110="";
  private double   h_112;
  private String   h_115="";
  private String   h_117="";
  private String   h_119="";
  private String   h_120="";
  private long     h_124;
  private double   h_130;
  private long     h_137;
  private long     h_139;
  /**
   * Language list filled by __mac90, used 1-based.
   */
  private String[] h_156=EbusStatic.dimString(301);
  /**
   * Country list filled by __mac91, used 1-based.
   */
  private String[] h_157=EbusStatic.dimString(302);
  private long     h_161;
  private long     h_162;
  private String   h_163="";
  private long     h_239;
  private long     h_240;

/*=================================================================================*/
private int __mac89(int level) throws RemoteException{
  int returncode=0;
  int retcode=0;
  
  /*## Sprache-Land Kram*/
  if(!ebusmain.__vgl(h_115,1,h_156[1]) && !ebusmain.__vgl(h_117,1,h_157[1]))
  {
    ebusmain.__set_locale(ebusmain.__left(h_115,2),ebusmain.__left(h_117,2));
  } else
  {
    ebusmain.__set_locale("","");
  }

/*## Zentrieren?*/
  if(ebusmain.__vgl(h_119,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    ebusmain.eb_center=1;
    ebusmain.__einrueck(ebusmain.eb_center);
  } else
  {
    ebusmain.eb_center=0;
    ebusmain.__einrueck(ebusmain.eb_center);
  }

/*## Popmenu im Speichermenü*/
  if(ebusmain.__vgl(h_120,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    ebusmain.eb_save_select=1;
    addClientVar(15,ebusmain.eb_save_select);
  } else
  {
    ebusmain.eb_save_select=0;
    addClientVar(15,ebusmain.eb_save_select);
  }

/*## Bildtyp setzen*/
  ebusmain.eb_icon_type=addClientVar(7,0);
  if(ebusmain.__vgl(h_109,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    ebusmain.eb_icon_type=addClientVar(7,1);
    if(ebusmain.__vgl(h_110,1,ebusmain.__chr(ebusmain.eb_check_y)))
    {
      ebusmain.eb_icon_type=addClientVar(7,2);
    }
  }

/*## Look and feel*/
  if(ebusmain.__vgl(h_107,4,h_163))
  {
    ebusmain.__set_lookandfeel(h_107);
  }
  
/*## Tooltip Verzögerung*/
  ebusmain.eb_tooltip_delay=(int)h_112;
  addClientVar(3,ebusmain.eb_tooltip_delay);

  
/*## wenn sich die Fontnamen Änderten, neue setzen*/
  if(ebusmain.__vgl(h_1,4,ebusmain.__get_data_string(ebus.getString("fontfixed"))))
  {
    ebusmain.__fontname(1,EbusStatic.__noblank(1,h_1));
  }
  if(ebusmain.__vgl(h_4,4,ebusmain.__get_data_string(ebus.getString("fontprop"))))
  {
    ebusmain.__fontname(0,EbusStatic.__noblank(1,h_4));
  }
  if(ebusmain.__vgl(h_8,4,ebusmain.__get_data_string(ebus.getString("menufont"))))
  {
    ebusmain.__gr_menuefontname(EbusStatic.__noblank(1,h_8));
  }
  if(h_10!=ebusmain.__get_data(ebus.getString("menufontheight")))
  {
    ebusmain.__gr_menuefontheight((int)h_10);
  }
  
/*## wenn sich die Fontheight änderte, setzen*/
  if(h_6!=ebusmain.__get_data(ebus.getString("fontheight")))
  {
    ebus.__gr_fontheight((int)h_6);
  } else
  {
    /*## sonst die Hauptfenstergröße neu setzen*/
    ebusmain.__setMainSize(0,0);
  }
  // The widths are compared via __val of the stored string, unlike the heights, which use
  // __get_data.
  if(h_7!=ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth"))))
  {
    ebus.__gr_fontwidth(0,h_7);
  }
  if(h_3!=ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth"))))
  {
    ebus.__gr_fontwidth(1,h_3);
  }

/*## wenn sich die Fontstyles änderten, neue setzen*/
/*duerfen nur gesetzt werden, wenn wirklich geändert*/
  if(ebusmain.__vgl(h_11,1,ebusmain.__chr(70)))
  {
    h_124=1;
  } else
  {
    h_124=0;
  }
  if(ebusmain.__vgl(h_12,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_13,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  // Applied only when different from the stored value, as each style may only be set when it
  // really changed.
  if(h_124!=ebusmain.__get_data(ebus.getString("fieldfont")))
  {
    ebusmain.__gr_fieldfont((int)h_124);
  }
  if(ebusmain.__vgl(h_14,1,ebusmain.__chr(70)))
  {
    h_124=1;
  } else
  {
    h_124=0;
  }
  if(ebusmain.__vgl(h_15,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_16,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  if(h_124!=ebusmain.__get_data(ebus.getString("textfont")))
  {
    ebusmain.__gr_textfont((int)h_124);
  }
  // The menu style has only two bits, so it starts at 0 rather than using the code 70 test.
  h_124=0;
  if(ebusmain.__vgl(h_20,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=1;
  }
  if(ebusmain.__vgl(h_21,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(h_124!=ebusmain.__get_data(ebus.getString("menufontstyle")))
  {
    ebusmain.__gr_menuefont((int)h_124);
  }
  if(ebusmain.__vgl(h_17,1,ebusmain.__chr(70)))
  {
    h_124=1;
  } else
  {
    h_124=0;
  }
  if(ebusmain.__vgl(h_18,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_19,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  if(h_124!=ebusmain.__get_data(ebus.getString("selectfont")))
  {
    ebusmain.__gr_selectfont((int)h_124);
  }

/*## Hilitemode**/
  h_124=0;
  if(ebusmain.__vgl(h_33,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=1;
  }
  if(ebusmain.__vgl(h_34,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=2;
  }
  if(ebusmain.__vgl(h_35,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=4;
  }
  if(ebusmain.__vgl(h_36,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=8;
  }
  if(ebusmain.__vgl(h_37,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=16;
  }
  if(ebusmain.__vgl(h_38,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=32;
  }
  if(ebusmain.__vgl(h_39,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=64;
  }
  if(ebusmain.__vgl(h_40,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    h_124+=128;
  }
  ebusmain.eb_hilitemode=(int)h_124;
  addClientVar(8,ebusmain.eb_hilitemode);
  
/*## Selectmode**/
  if(ebusmain.__vgl(h_32,1,ebusmain.__chr(ebusmain.eb_check_y)))
  {
    ebusmain.__setSwitch(level,this,131,1);
  } else
  {
    ebusmain.__setSwitch(level,this,131,0);
  }

  
/*## Makro 94 ausführen*/
  retcode=__macros(94,level);
  if(retcode==-1) return(-1);

/*## setzen der Farben*/
  ebusmain.__textcolor(level,this,4,(int)h_41,(int)h_42,(int)h_43);
  ebusmain.__textcolor(level,this,5,(int)h_44,(int)h_45,(int)h_46);
  ebusmain.__textcolor(level,this,6,(int)h_47,(int)h_48,(int)h_49);
  ebusmain.__textcolor(level,this,7,(int)h_50,(int)h_51,(int)h_52);
  ebusmain.__textcolor(level,this,13,(int)h_53,(int)h_54,(int)h_55);
  ebusmain.__textcolor(level,this,1,(int)h_77,(int)h_78,(int)h_79);
  ebusmain.__textcolor(level,this,3,(int)h_80,(int)h_81,(int)h_82);
  ebusmain.__textcolor(level,this,2,(int)h_83,(int)h_84,(int)h_85);
  ebusmain.__textcolor(level,this,12,(int)h_98,(int)h_99,(int)h_100);
  ebusmain.__textcolor(level,this,11,(int)h_101,(int)h_102,(int)h_103);
  ebusmain.__textcolor(level,this,16,(int)h_86,(int)h_87,(int)h_88);
  ebusmain.__textcolor(level,this,17,(int)h_89,(int)h_90,(int)h_91);
  ebusmain.__textcolor(level,this,20,(int)h_104,(int)h_105,(int)h_106);
  ebusmain.__textcolor(level,this,18,(int)h_92,(int)h_93,(int)h_94);
  ebusmain.__textcolor(level,this,19,(int)h_95,(int)h_96,(int)h_97);

  
/*## Verlaufsfarben*/
  h_137=0;
  // h_137 becomes the zero-based position of the last of the first four ";"-separated entries of
  // h_63 that matches h_62. E.g. h_63 "a;b;c;d" and h_62 "c" gives 2; no match leaves 0, the same
  // as the first entry.
  for(h_139=1;h_139<=4;h_139++){
    if(ebusmain.__vgl(h_62,1,EbusStatic.substr(h_63,";",(int)h_139)))
    {
      h_137=h_139-1;
    }
  }
  ebusmain.__gradientcolor(true,1,(int)h_56,(int)h_57,(int)h_58,(int)h_59,(int)h_60,(int)h_61,(int)h_137);
  h_137=0;
  for(h_139=1;h_139<=4;h_139++){
    if(ebusmain.__vgl(h_73,1,EbusStatic.substr(h_63,";",(int)h_139)))
    {
      h_137=h_139-1;
    }
  }
  ebusmain.__gradientcolor(true,2,(int)h_64,(int)h_65,(int)h_66,(int)h_67,(int)h_68,(int)h_69,(int)h_137);

  
/*## Endprogs setzen*/
  h_239=ebusmain.__get_data(ebus.getString("VAR48"));
  h_130=h_239;
  if(h_130==1)
  {
    ebusmain.__onfu(1,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==2)
  {
    ebusmain.__onfu(2,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==3)
  {
    ebusmain.__onfu(3,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==4)
  {
    ebusmain.__onfu(4,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==5)
  {
    ebusmain.__onfu(5,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==6)
  {
    ebusmain.__onfu(6,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==7)
  {
    ebusmain.__onfu(7,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==8)
  {
    ebusmain.__onfu(8,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==9)
  {
    ebusmain.__onfu(9,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==10)
  {
    ebusmain.__onfu(10,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==11)
  {
    ebusmain.__onfu(11,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==12)
  {
    ebusmain.__onfu(12,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==13)
  {
    ebusmain.__onfu(13,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==14)
  {
    ebusmain.__onfu(14,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==15)
  {
    ebusmain.__onfu(15,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==16)
  {
    ebusmain.__onfu(16,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==17)
  {
    ebusmain.__onfu(17,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==18)
  {
    ebusmain.__onfu(18,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==19)
  {
    ebusmain.__onfu(19,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==20)
  {
    ebusmain.__onfu(20,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==21)
  {
    ebusmain.__onfu(36,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==22)
  {
    ebusmain.__onfu(37,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==23)
  {
    ebusmain.__onfu(38,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  }

/*## Startprogs setzen*/
  h_240=ebusmain.__get_data(ebus.getString("VAR49"));
  h_130=h_240;
  if(h_130==1)
  {
    ebusmain.__onfu(1,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==2)
  {
    ebusmain.__onfu(2,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==3)
  {
    ebusmain.__onfu(3,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==4)
  {
    ebusmain.__onfu(4,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==5)
  {
    ebusmain.__onfu(5,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==6)
  {
    ebusmain.__onfu(6,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==7)
  {
    ebusmain.__onfu(7,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==8)
  {
    ebusmain.__onfu(8,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==9)
  {
    ebusmain.__onfu(9,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==10)
  {
    ebusmain.__onfu(10,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==11)
  {
    ebusmain.__onfu(11,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==12)
  {
    ebusmain.__onfu(12,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==13)
  {
    ebusmain.__onfu(13,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==14)
  {
    ebusmain.__onfu(14,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==15)
  {
    ebusmain.__onfu(15,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==16)
  {
    ebusmain.__onfu(16,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==17)
  {
    ebusmain.__onfu(17,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==18)
  {
    ebusmain.__onfu(18,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==19)
  {
    ebusmain.__onfu(19,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==20)
  {
    ebusmain.__onfu(20,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==21)
  {
    ebusmain.__onfu(36,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==22)
  {
    ebusmain.__onfu(37,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  } else if(h_130==23)
  {
    ebusmain.__onfu(38,unterprogNr,this.onKey,95,ebus.getString("@leer.gif"));
  }

  return(1);
}

/*=================================================================================*/
/*## die Sprachcodes setzen*/
private int __mac90(int level) throws RemoteException{
  int returncode=0;
  int retcode=0;
  String[] tfeld;
  Locale std;

  tfeld=Locale.getISOLanguages();

  // Entries are stored 1-based, so slot 0 of h_156 stays as initialised; only the first 300
  // languages are copied, but h_161 still gets the full count and can exceed the filled entries.
  for(int i=1;i<=tfeld.length;i++){
    /*## Liste der Darstellung bis zu am größten Dimensionierten Feld hinaus*/
    std=new Locale(tfeld[i-1]);
    if(i<301)
    {
      // Each entry is "code name", with the name in the JVM default locale (e.g. "de German"), so
      // __mac89 can take the code back with __left(...,2).
      h_156[i]="" + tfeld[i-1] + " " + std.getDisplayLanguage();
    }
  }
  h_161=tfeld.length;
  
  return(1);
}

/*=================================================================================*/
/*## die Länderkürzel setzen*/
private int __mac91(int level) throws RemoteException{
  int returncode=0;
  int retcode=0;
  String[] tfeld;
  Locale std;

  tfeld=Locale.getISOCountries();

  // Same 1-based, 300-entry cap as __mac90, even though h_157 is dimensioned one larger; h_162
  // keeps the full country count.
  for(int i=1;i<=tfeld.length;i++){
    /*## Liste der Darstellung bis zu am größten Dimensionierten Feld hinaus*/
    std=new Locale("",tfeld[i-1]);
    if(i<301)
    {
      h_157[i]="" + tfeld[i-1] + " " + std.getDisplayCountry();
    }
  }
  h_162=tfeld.length;

  return(1);
}

/*=================================================================================*/
/*## Makro 88 ausführen, danach Programm beenden*/
private int __mac92(int level) throws RemoteException{
  int returncode=0;
  int retcode=0;
  
  retcode=__macros(88,level);
  if(retcode==-1) return(-1);

  // endprog is set just before the test, so this method always returns -1 after macro 88 succeeds,
  // and also when it returns -1.
  endprog=true;
  if(endprog)
  {
    return(-1);
  }

  return(1);
}

}
