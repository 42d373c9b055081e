/**
 * Settings form whose h_41..h_69 fields hold colour components, grouped in red/green/blue triples.
 * Methods return 1 to carry on and -1 to abort, and every -1 from a nested __macros or callMaske
 * call is passed straight up.
 */
public class Ebusconfig extends EbusProg{
	private int fieldnr=0;
	private int gotoMaske=0;
	private double h_41;
	private double h_42;
	private double h_43;
	private double h_44;
	private double h_45;
	private double h_46;
	private double h_47;
	private double h_48;
	private double h_49;
	private double h_50;
	private double h_51;
	private double h_52;
	private double h_53;
	private double h_54;
	private double h_55;
	private double h_56;
	private double h_57;
	private double h_58;
	private double h_59;
	private double h_60;
	private double h_61;
	private String h_62="";
	private String h_63="";
	private double h_64;
	private double h_65;
	private double h_66;
	private double h_67;
	private double h_68;
	private double h_69;
	private String h_73="";
	private long h_124;
	private String h_125="";
	private long h_129;
	private double h_130;
	private double h_131;
	private double h_132;
	private double h_133;
	private double h_134;
	private double h_135;
	private double h_136;
	private long h_137;
	private long h_138;
	private long h_139;
	private double h_140;
	private double h_141;
	private double h_142;
	private double h_143;
	private double h_144;
	private double h_145;
	private long h_146;
	private long h_147;
	private long h_148;
	private long h_149;
	private String h_150="";

	// Checks the colour component of the current field against the upper limit of 255
	private int  __mac26(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		while (aktion>=0) {
		switch (aktion){
		case 0:
			// Field numbers map to components in threes: 1-3 are h_41..h_43 with macro 70, 4-6
			// macro 71, 7-9 macro 72, 10-12 macro 73, 13-15 macro 74. Fields 16-21 (h_56..h_61)
			// use macro 28 and 23-28 (h_64..h_69) use macro 29. Any other number, 22 included, is
			// neither checked nor refreshed, and the method returns 1.
			h_130=ebusmain.e_fenr;
			if(h_130==1.0){
				if(h_41>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(70,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==2.0){
				if(h_42>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(70,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==3.0){
				if(h_43>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(70,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==4.0){
				if(h_44>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(71,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==5.0){
				if(h_45>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(71,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==6.0){
				if(h_46>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(71,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==7.0){
				if(h_47>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(72,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==8.0){
				if(h_48>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(72,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==9.0){
				if(h_49>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(72,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==10.0){
				if(h_50>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(73,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==11.0){
				if(h_51>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(73,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==12.0){
				if(h_52>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(73,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==13.0){
				if(h_53>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(74,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==14.0){
				if(h_54>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(74,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==15.0){
				if(h_55>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(74,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==16.0){
				if(h_56>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==17.0){
				if(h_57>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==18.0){
				if(h_58>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==19.0){
				if(h_59>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==20.0){
				if(h_60>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==21.0){
				if(h_61>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(28,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==23.0){
				if(h_64>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==24.0){
				if(h_65>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==25.0){
				if(h_66>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==26.0){
				if(h_67>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==27.0){
				if(h_68>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			} else if(h_130==28.0){
				if(h_69>255.0){
					loop_pos=1;
					aktion=loop_pos;
					continue;
				}
				if(__macros(29,setx_pos)==-1){
					return -1;
				}
			}
			// Every path that is not out of range ends here with 1, so case 1 is reached only
			// through the continue above, never by falling through.
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}

		// value out of range: show the message and stay in the field
		case 1:
			int spare2=0;
			h_125=ebus.getString("Größter zulässiger Wert ist 255.");
			if(__macros(69,setx_pos)==-1){
				return -1;
			}
			// fieldnr is set to -999 and -1 is returned, so the caller stops and the cursor stays
			// on the field with the bad value.
			gotoMaske=1;
			fieldnr=-999;
			if(gotoMaske==1){
				return -1;
			}
		}
		break;
		}
		return 1;
	}

	private int  __mac27(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		// wx and wy are set to zero before form 6 is opened by callMaske.
		ebusmain.wy=0.0;
		ebusmain.wx=0.0;
		if(callMaske(true,6,0,-1)==-1){
			return -1;
		}
		return 1;
	}

	// Redraws the gradient preview only when its colours or direction have changed
	private int  __mac28(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		// h_131..h_136 and h_138 hold what was last drawn; if nothing differs, the redraw is
		// skipped. The direction test uses h_137 as it stands before it is recomputed below, and
		// __mac29 also writes h_137.
		if(h_56==h_131&&h_57==h_132&&h_58==h_133&&h_59==h_134&&h_60==h_135&&h_61==h_136&&h_137==h_138){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}

		// The cached values must be saved before h_137 is reset, or the old index would be lost.
		h_138=(int)h_137;
		h_134=h_59;
		h_135=h_60;
		h_136=h_61;
		h_131=h_56;
		h_132=h_57;
		h_133=h_58;
		h_137=0;
		h_139=1;
		// Scans the first four ';'-separated entries of h_63 and keeps the zero-based position of
		// the last one __vgl accepts for h_62. A hit on the third entry gives 2; no hit leaves 0.
		while(h_139<=4){
			if(ebusmain.__vgl(h_62,1, EbusStatic.substr(h_63,";",(int)h_139))){
				h_137=(int) (h_139-1);
			}
			h_139++;
		}

		// The colour values are truncated by the int casts, so 254.9 is drawn as 254. This preview
		// sits at 10.0,53.0, next to the one __mac29 draws at 14.0,53.0.
		h_124=ebusmain.__gr_fillrect_gradient(setx_pos,this,10.0,53.0,1.9,5.0,(int)h_56,(int)h_57,(int)h_58,(int)h_59,(int)h_60,(int)h_61,(int)h_137,-1);
		return 1;
	}

	/**
	 * Same as __mac28 but for h_64..h_69 and the direction in h_73. Here the index is computed
	 * before the comparison, so a direction change alone triggers a redraw.
	 */
	private int  __mac29(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_137=0;
		h_139=1;
		while(h_139<=4){
			if(ebusmain.__vgl(h_73,1, EbusStatic.substr(h_63,";",(int)h_139))){
				h_137=(int) (h_139-1);
			}
			h_139++;
		}

		if(h_64==h_140&&h_65==h_141&&h_66==h_142&&h_67==h_143&&h_68==h_144&&h_69==h_145&&h_137==h_146){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}

		// Caches what is drawn below so that an unchanged call returns early.
		h_146=(int)h_137;
		h_143=h_67;
		h_144=h_68;
		h_145=h_69;
		h_140=h_64;
		h_141=h_65;
		h_142=h_66;
		h_124=ebusmain.__gr_fillrect_gradient(setx_pos,this,14.0,53.0,1.9,5.0,(int)h_64,(int)h_65,(int)h_66,(int)h_67,(int)h_68,(int)h_69,(int)h_137,-1);
		return 1;
	}

	/**
	 * Colour picker for h_41..h_43. __mac31 to __mac38 follow the same steps for the other
	 * triples.
	 */
	private int  __mac30(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		// The current values are truncated to whole numbers to seed the picker's initial colour.
		h_147=(int)h_41;
		h_148=(int)h_42;
		h_149=(int)h_43;
		h_150=ebus.getString("Farbe Markierung");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		// The picked colour is taken only when returnCode is non-zero.
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		// A return code of 0 leaves the stored colour untouched and skips the refresh.
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_41=h_147;
		h_42=h_148;
		h_43=h_149;
		// The fields are written back before __displayAll runs, so the form shows the new values.
		// After that, macro 70 refreshes for this group.
		__displayAll(0);
		if(__macros(70,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac31(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_44;
		h_148=(int)h_45;
		h_149=(int)h_46;
		h_150=ebus.getString("Farbe Hervorhebung");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_44=h_147;
		h_45=h_148;
		h_46=h_149;
		__displayAll(0);
		if(__macros(71,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac32(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_47;
		h_148=(int)h_48;
		h_149=(int)h_49;
		h_150=ebus.getString("Farbe Mainwindow");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_47=h_147;
		h_48=h_148;
		h_49=h_149;
		__displayAll(0);
		if(__macros(72,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac33(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_50;
		h_148=(int)h_51;
		h_149=(int)h_52;
		h_150=ebus.getString("Farbe Window");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_50=h_147;
		h_51=h_148;
		h_52=h_149;
		__displayAll(0);
		if(__macros(73,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac34(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_53;
		h_148=(int)h_54;
		h_149=(int)h_55;
		h_150=ebus.getString("Farbe SELECT/SELECTA");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_53=h_147;
		h_54=h_148;
		h_55=h_149;
		__displayAll(0);
		if(__macros(74,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	/**
	 * Picks the colour in h_56..h_58, the first triple passed to the gradient in __mac28. __mac36
	 * uses the same title for the second triple, h_59..h_61.
	 */
	private int  __mac35(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_56;
		h_148=(int)h_57;
		h_149=(int)h_58;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_56=h_147;
		h_57=h_148;
		h_58=h_149;
		__displayAll(0);
		if(__macros(28,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac36(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_59;
		h_148=(int)h_60;
		h_149=(int)h_61;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_59=h_147;
		h_60=h_148;
		h_61=h_149;
		__displayAll(0);
		if(__macros(28,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	/**
	 * Picks the first triple of the gradient drawn by __mac29. __mac38 handles the second triple,
	 * h_67..h_69.
	 */
	private int  __mac37(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_64;
		h_148=(int)h_65;
		h_149=(int)h_66;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_64=h_147;
		h_65=h_148;
		h_66=h_149;
		__displayAll(0);
		if(__macros(29,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

	private int  __mac38(int setx_pos){
		int loop_pos=0;
		int aktion=0;
		h_147=(int)h_67;
		h_148=(int)h_68;
		h_149=(int)h_69;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode c_ebuschoosecolor=ebusmain.__choosecolor(h_150,(int)h_147,(int)h_148,(int)h_149);
		h_129=c_ebuschoosecolor.returnCode;
		if(c_ebuschoosecolor.returnCode!=0){
			h_147=c_ebuschoosecolor.red;
			h_148=c_ebuschoosecolor.green;
			h_149=c_ebuschoosecolor.blue;
		}

		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_67=h_147;
		h_68=h_148;
		h_69=h_149;
		__displayAll(0);
		if(__macros(29,setx_pos)==-1){
			return -1;
		}
		return 1;
	}

}
