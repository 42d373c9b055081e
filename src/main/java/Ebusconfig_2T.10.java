import java.rmi.RemoteException;

// Handlers for the colour settings, the colour value check, the log file,
// the list boxes and the stored select settings.
public class Ebusconfig_2T extends EbusProg { 
  private int masknr = 0;
  private int fieldnr = 0;
  private int gotoMaske = 0;
  private int aktuelleEbusMask = 0;
  private double h_77;
  private double h_78;
  private double h_79;
  private double h_80;
  private double h_81;
  private double h_82;
  private double h_83;
  private double h_84;
  private double h_85;
  private double h_86;
  private double h_87;
  private double h_88;
  private double h_89;
  private double h_90;
  private double h_91;
  private double h_92;
  private double h_93;
  private double h_94;
  private double h_95;
  private double h_96;
  private double h_97;
  private double h_98;
  private double h_99;
  private double h_100;
  private double h_101;
  private double h_102;
  private double h_103;
  private double h_104;
  private double h_105;
  private double h_106;
  private String h_109 = "";
  private String h_110 = "";
  private String h_113 = "";
  private String h_114 = "";
  private String h_115 = "";
  private String h_117 = "";
  private String h_125 = "";
  private long h_129;
  private double h_130;
  private long h_147;
  private long h_148;
  private long h_149;
  private String h_150 = "";
  private double h_151;
  private double h_152;
  private double h_153;
  private long h_154;
  private String h_155 = "";
  private String[] h_156 = EbusStatic.dimString(301);
  private String[] h_157 = EbusStatic.dimString(302);
  private int[] source_mnr = { 0,1,5,10,11,15,16,20,25,30 };

  /**
   * Checks the colour component of the field named by ebusmain.e_fenr and returns 1 if it is at
   * most 255. Above 255 it shows a message, sets fieldnr to -999 and returns -1. Field numbers
   * outside 1 to 30 are not checked and return 1. Only the upper bound is tested here.
   */
  private int __mac39(int mode) throws RemoteException { /* Farbwert des aktuellen Feldes pruefen */
    int tmp1 = 0;
    int step = 0;
    // step 0 checks the value of the current field, step 1 reports a value above 255
    while (step >= 0) {
      if (step == 0) {
        // Each field number 1 to 30 selects one stored value. Each group of three fields calls the
        // same follow-up macro, for example fields 1 to 3 call macro 75, just as __mac40 does
        // after choosing that colour.
        h_130 = ebusmain.e_fenr;
        if ( h_130 == 1 ) {
          if ( h_77 > 255 ) {
            step = 1;
            // Step 1 is reached only through this continue, because every step 0 path that does
            // not jump here returns.
            continue;
          }
          if ( __macros(75,mode) == -1 )
            return -1;
        } else if ( h_130 == 2 ) {
          if ( h_78 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(75,mode) == -1 )
            return -1;
        } else if ( h_130 == 3 ) {
          if ( h_79 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(75,mode) == -1 )
            return -1;
        } else if ( h_130 == 4 ) {
          if ( h_80 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(76,mode) == -1 )
            return -1;
        } else if ( h_130 == 5 ) {
          if ( h_81 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(76,mode) == -1 )
            return -1;
        } else if ( h_130 == 6 ) {
          if ( h_82 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(76,mode) == -1 )
            return -1;
        } else if ( h_130 == 7 ) {
          if ( h_83 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(77,mode) == -1 )
            return -1;
        } else if ( h_130 == 8 ) {
          if ( h_84 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(77,mode) == -1 )
            return -1;
        } else if ( h_130 == 9 ) {
          if ( h_85 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(77,mode) == -1 )
            return -1;
        } else if ( h_130 == 10 ) {
          if ( h_86 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(78,mode) == -1 )
            return -1;
        } else if ( h_130 == 11 ) {
          if ( h_87 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(78,mode) == -1 )
            return -1;
        } else if ( h_130 == 12 ) {
          if ( h_88 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(78,mode) == -1 )
            return -1;
        } else if ( h_130 == 13 ) {
          if ( h_89 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(79,mode) == -1 )
            return -1;
        } else if ( h_130 == 14 ) {
          if ( h_90 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(79,mode) == -1 )
            return -1;
        } else if ( h_130 == 15 ) {
          if ( h_91 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(79,mode) == -1 )
            return -1;
        } else if ( h_130 == 16 ) {
          if ( h_92 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 17 ) {
          if ( h_93 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 18 ) {
          if ( h_94 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 19 ) {
          // Fields 19 to 21 test h_151 to h_153 and share macro 80 with fields 16 to 18.
          if ( h_151 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 20 ) {
          if ( h_152 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 21 ) {
          if ( h_153 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(80,mode) == -1 )
            return -1;
        } else if ( h_130 == 22 ) {
          if ( h_98 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 23 ) {
          if ( h_99 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 24 ) {
          if ( h_100 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 25 ) {
          if ( h_101 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 26 ) {
          if ( h_102 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 27 ) {
          if ( h_103 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(81,mode) == -1 )
            return -1;
        } else if ( h_130 == 28 ) {
          if ( h_104 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(82,mode) == -1 )
            return -1;
        } else if ( h_130 == 29 ) {
          if ( h_105 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(82,mode) == -1 )
            return -1;
        } else if ( h_130 == 30 ) {
          if ( h_106 > 255 ) {
            step = 1;
            continue;
          }
          if ( __macros(82,mode) == -1 )
            return -1;
        }
        // gotoMaske is set to 0 right before the test, so this return always runs.
        gotoMaske = 0;
        if ( gotoMaske == 0 )
          return 1;
      }
      // This block is only entered with step 1, because step 0 has already returned.
      if (step == 0 || step == 1) {
        tmp1 = 0;
        h_125 = ebus.getString("Größter zulässiger Wert ist 255.");
        if ( __macros(69,mode) == -1 )
          return -1;
        gotoMaske = 1;
        // fieldnr is set to -999 before the -1 return, so the caller receives both.
        fieldnr = -999;
        if ( gotoMaske == 1 )
          return -1;
      }
      break;
    }
    return 1;
  }

  /**
   * Opens the colour chooser with the current button text colour h_77 to h_79. The values are
   * doubles truncated to int, so 12.7 is passed as 12. A return code of 0 leaves the stored colour
   * as it was and skips the redisplay. Any other code stores the chosen red, green and blue,
   * redisplays the mask and runs macro 75. Methods __mac41 to __mac49 follow the same pattern for
   * their own triples.
   */
  private int __mac40(int mode) throws RemoteException { /* Textfarbe Button */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_77);
    h_148 = (int) (h_78);
    h_149 = (int) (h_79);
    h_150 = ebus.getString("Textfarbe Button");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    // The chosen colour is copied only when the return code is nonzero. On 0, h_147 to h_149 still
    // hold the truncated starting values.
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    // Values are written back only after the check on h_129, so a return code of 0 never changes
    // h_77 to h_79.
    h_77 = h_147;
    h_78 = h_148;
    h_79 = h_149;
    __displayAll(0);
    if ( __macros(75,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac41(int mode) throws RemoteException { /* Textfarbe Checkbox */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_80);
    h_148 = (int) (h_81);
    h_149 = (int) (h_82);
    h_150 = ebus.getString("Textfarbe Checkbox");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_80 = h_147;
    h_81 = h_148;
    h_82 = h_149;
    __displayAll(0);
    if ( __macros(76,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac42(int mode) throws RemoteException { /* Textfarbe Radiobutton */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_83);
    h_148 = (int) (h_84);
    h_149 = (int) (h_85);
    h_150 = ebus.getString("Textfarbe Radiobutton");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_83 = h_147;
    h_84 = h_148;
    h_85 = h_149;
    __displayAll(0);
    if ( __macros(77,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac43(int mode) throws RemoteException { /* Textfarbe Combobox */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_86);
    h_148 = (int) (h_87);
    h_149 = (int) (h_88);
    h_150 = ebus.getString("Textfarbe Combobox");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_86 = h_147;
    h_87 = h_148;
    h_88 = h_149;
    __displayAll(0);
    if ( __macros(78,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac44(int mode) throws RemoteException { /* Textfarbe Listbox */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_89);
    h_148 = (int) (h_90);
    h_149 = (int) (h_91);
    h_150 = ebus.getString("Textfarbe Listbox");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_89 = h_147;
    h_90 = h_148;
    h_91 = h_149;
    __displayAll(0);
    if ( __macros(79,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac45(int mode) throws RemoteException { /* Textfarbe gesperrte Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_92);
    h_148 = (int) (h_93);
    h_149 = (int) (h_94);
    h_150 = ebus.getString("Textfarbe gesperrte Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_92 = h_147;
    h_93 = h_148;
    h_94 = h_149;
    __displayAll(0);
    if ( __macros(80,mode) == -1 )
      return -1;
    return 1;
  }

  /**
   * This shares macro 80 with __mac45.
   */
  private int __mac46(int mode) throws RemoteException { /* Hintergrundfarbe gesperrte Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_95);
    h_148 = (int) (h_96);
    h_149 = (int) (h_97);
    h_150 = ebus.getString("Hintergrundfarbe gesperrte Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_95 = h_147;
    h_96 = h_148;
    h_97 = h_149;
    __displayAll(0);
    if ( __macros(80,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac47(int mode) throws RemoteException { /* Textfarbe Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_98);
    h_148 = (int) (h_99);
    h_149 = (int) (h_100);
    h_150 = ebus.getString("Textfarbe Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_98 = h_147;
    h_99 = h_148;
    h_100 = h_149;
    __displayAll(0);
    if ( __macros(81,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac48(int mode) throws RemoteException { /* Hintergrundfarbe Eingabefelder */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_101);
    h_148 = (int) (h_102);
    h_149 = (int) (h_103);
    h_150 = ebus.getString("Hintergrundfarbe Eingabefelder");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_101 = h_147;
    h_102 = h_148;
    h_103 = h_149;
    __displayAll(0);
    if ( __macros(81,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac49(int mode) throws RemoteException { /* Textfarbe Maskentexte */
    int tmp1 = 0;
    int step = 0;
    h_147 = (int) (h_104);
    h_148 = (int) (h_105);
    h_149 = (int) (h_106);
    h_150 = ebus.getString("Textfarbe Maskentexte");
    EbusChooseColorRetcode retcode = ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
    h_129 = retcode.returnCode;
    if ( retcode.returnCode != 0 ) {
      h_147 = retcode.red;
      h_148 = retcode.green;
      h_149 = retcode.blue;
    }
    if ( h_129 == 0 ) {
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    h_104 = h_147;
    h_105 = h_148;
    h_106 = h_149;
    __displayAll(0);
    if ( __macros(82,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac50(int mode) throws RemoteException {
    int tmp1 = 0;
    int step = 0;
    // When h_109 matches the character for ebusmain.eb_check_n, h_110 is given the same value and
    // shown. Field 20 is then enabled with 0 as its second argument, and with 1 in every other
    // case.
    if ( ebusmain.__vgl(h_109,1,ebusmain.__chr(ebusmain.eb_check_n)) ) {
      h_110 = ebusmain.__chr(ebusmain.eb_check_n);
      __display(7,3,0);
      p_enableField(20,0,3);
    } else {
      p_enableField(20,1,3);
    }
    return 1;
  }

  /**
   * Runs its body only while h_154 is 1. The flag is cleared before macro 83, so a second call
   * does nothing until h_154 is set again.
   */
  private int __mac51(int mode) throws RemoteException {
    int tmp1 = 0;
    int step = 0;
    if ( h_154 == 1 ) {
      h_154 = 0;
      if ( __macros(83,mode) == -1 )
        return -1;
      // Only when the source mask found through source_mnr is 25 does control move to mask 8,
      // field 3. Any other source returns 1 and stays put.
      if ( ebusmain.__get_source_mnr(source_mnr,ebusmain.mnr) != 25 ) {
        gotoMaske = 0;
        if ( gotoMaske == 0 )
          return 1;
      }
      gotoMaske = 1;
      masknr = 8;
      fieldnr = 3;
      // Mask 8 is opened only if it is not already the current mask. Either way the method returns
      // -1 after setting masknr and fieldnr.
      if ( aktuelleEbusMask != masknr )
        __masken(8,null,1,0,-1);
      if ( gotoMaske == 1 )
        return -1;
    }
    return 1;
  }

  private int __mac52(int mode) throws RemoteException { /* Log-Datei löschen */
    int tmp1 = 0;
    int step = 0;
    // An empty result from the client read is taken to mean the log file does not exist. A message
    // is shown and nothing is deleted.
    h_155 = ebusmain.__get_file_from_client(h_113,0);
    if ( ebusmain.__vgl(h_155,1,"") ) {
      h_125 = ebus.getString("Die Log-Datei existiert nicht.");
      if ( __macros(69,mode) == -1 )
        return -1;
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    ebusmain.__kill_client(h_113);
    // A nonzero ebusmain.ok1 after the delete is reported with its number and
    // ebusmain.e_errortext. h_114 is then left unchanged.
    if ( ebusmain.ok1 != 0 ) {
      h_125 = ebus.getString("Fehler")+ebusmain.__str(1,ebusmain.ok1)+ebus.getString(" beim Löschen der Log-Datei: ")+ebusmain.e_errortext;
      if ( __macros(69,mode) == -1 )
        return -1;
      gotoMaske = 0;
      if ( gotoMaske == 0 )
        return 1;
    }
    // h_114 is cleared and mask 8, field 3 is redrawn only after the delete succeeded.
    h_114 = "";
    __display(8,3,0);
    h_125 = ebus.getString("Die Log-Datei wurde gelöscht.");
    if ( __macros(69,mode) == -1 )
      return -1;
    return 1;
  }

  private int __mac53(int mode) throws RemoteException {
    int tmp1 = 0;
    int step = 0;
    // Passes the length of h_114 to __setcol, so a 12-character text gives 12 and an empty text
    // gives 0.
    ebusmain.__setcol((int)(long)(h_114).length());
    return 1;
  }

  private int __mac54(int mode) throws RemoteException { /* Listbox 1 -> Listbox 2 */
    int tmp1 = 0;
    int step = 0;
    // Only when e_listbox_change is between 3 and 6 inclusive, and h_115 equals entry 1 of h_156,
    // is the second list box set to entry 1 of h_157. Any other selection leaves it unchanged.
    if ( ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(h_115,1,h_156[1]) ) {
      h_117 = h_157[1];
      __display(9,2,0);
    }
    return 1;
  }

  private int __mac55(int mode) throws RemoteException { /* Listbox 2 -> Listbox 1 */
    int tmp1 = 0;
    int step = 0;
    // This mirrors __mac54. Entry 1 of h_157 in the second box selects entry 1 of h_156 in the
    // first box, under the same e_listbox_change range.
    if ( ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(h_117,1,h_157[1]) ) {
      h_115 = h_156[1];
      __display(9,1,0);
    }
    return 1;
  }

  private int __mac56(int mode) throws RemoteException { /* gespeicherte Selecteinstellungen löschen */
    int tmp1 = 0;
    int step = 0;
    // The message is shown after the reset call, and no result from the reset is checked here.
    ebusmain.__reset_select();
    h_125 = ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht.");
    if ( __macros(69,mode) == -1 )
      return -1;
    return 1;
  }

}
