import java.rmi.RemoteException;

/**
 * Each macro returns 1 to continue. It returns -1 when a called macro or mask returns -1, when a
 * field value is rejected, or when the program is to end. __s is passed through unchanged to
 * __macros and the drawing call.
 */
public class Ebusconfig_2T extends EbusProg {
	private int fieldnr=0;
	private int gotoMaske=0;
	private boolean endprog=false;
	private String h_22="";
	private String h_23="";
	private String h_29="";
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
	
	/**
	 * __mac11 to __mac23 each set h_22, h_23 or h_29 to a fixed value or an ebus.getString result,
	 * then redisplay. All of them return 1.
	 */
	private int __mac11(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_22="3";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac12(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_22="4";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac13(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_22="5";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac14(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23=ebus.getString("S");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac15(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23=ebus.getString("A");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac16(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23="1";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac17(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23="2";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac18(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_23="3";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac19(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29=ebus.getString("S");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac20(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29=ebus.getString("A");
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac21(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29="1";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac22(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29="2";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac23(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_29="3";
		__displayAll(0);
		
		return 1;
	}
	
	private int __mac24(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// wy and wx are reset to 0 before the mask opens. A -1 from callMaske is passed to the
		// caller unchanged.
		ebusmain.wy=0;
		ebusmain.wx=0;
		
		if(callMaske(true,4,0,-1)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac25(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// Always returns -1 and leaves endprog set to true.
		endprog=true;
		
		if(endprog){
			return -1;
		}
		return 1;
	}
	
	private int __mac26(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// The loop runs at most twice. A value above 255 sets ret to 1 and continues, which skips
		// the field dispatch on the second pass and reaches the message block below.
		while(true){
			if(ret==0){
				// Field numbers 1 to 21 check h_41 to h_61, and 23 to 28 check h_64 to h_69, one
				// value per number. Each group of three runs the same preview macro: 70 to 74,
				// then 28, then 29. Any other number, 22 included, checks nothing and returns 1.
				h_130=ebusmain.e_fenr;
				if(h_130==1){
					// Only values above 255 are rejected here; 255 itself passes.
					if(h_41 > 255){
						ret=1;
						continue;
					}else{
						if(__macros(70,__s)==-1){
							return -1;
						}
					}
				}else{
					if(h_130==2){
						if(h_42 > 255){
							ret=1;
							continue;
						}else{
							if(__macros(70,__s)==-1){
								return -1;
							}
						}
					}else{
						if(h_130==3){
							if(h_43 > 255){
								ret=1;
								continue;
							}else{
								if(__macros(70,__s)==-1){
									return -1;
								}
							}
						}else{
							if(h_130==4){
								if(h_44 > 255){
									ret=1;
									continue;
								}else{
									if(__macros(71,__s)==-1){
										return -1;
									}
								}
							}else{
								if(h_130==5){
									if(h_45 > 255){
										ret=1;
										continue;
									}else{
										if(__macros(71,__s)==-1){
											return -1;
										}
									}
								}else{
									if(h_130==6){
										if(h_46 > 255){
											ret=1;
											continue;
										}else{
											if(__macros(71,__s)==-1){
												return -1;
											}
										}
									}else{
										if(h_130==7){
											if(h_47 > 255){
												ret=1;
												continue;
											}else{
												if(__macros(72,__s)==-1){
													return -1;
												}
											}
										}else{
											if(h_130==8){
												if(h_48 > 255){
													ret=1;
													continue;
												}else{
													if(__macros(72,__s)==-1){
														return -1;
													}
												}
											}else{
												if(h_130==9){
													if(h_49 > 255){
														ret=1;
														continue;
													}else{
														if(__macros(72,__s)==-1){
															return -1;
														}
													}
												}else{
													if(h_130==10){
														if(h_50 > 255){
															ret=1;
															continue;
														}else{
															if(__macros(73,__s)==-1){
																return -1;
															}
														}
													}else{
														if(h_130==11){
															if(h_51 > 255){
																ret=1;
																continue;
															}else{
																if(__macros(73,__s)==-1){
																	return -1;
																}
															}
														}else{
															if(h_130==12){
																if(h_52 > 255){
																	ret=1;
																	continue;
																}else{
																	if(__macros(73,__s)==-1){
																		return -1;
																	}
																}
															}else{
																if(h_130==13){
																	if(h_53 > 255){
																		ret=1;
																		continue;
																	}else{
																		if(__macros(74,__s)==-1){
																			return -1;
																		}
																	}
																}else{
																	if(h_130==14){
																		if(h_54 > 255){
																			ret=1;
																			continue;
																		}else{
																			if(__macros(74,__s)==-1){
																				return -1;
																			}
																		}
																	}else{
																		if(h_130==15){
																			if(h_55 > 255){
																				ret=1;
																				continue;
																			}else{
																				if(__macros(74,__s)==-1){
																					return -1;
																				}
																			}
																		}else{
																			if(h_130==16){
																				if(h_56 > 255){
																					ret=1;
																					continue;
																				}else{
																					if(__macros(28,__s)==-1){
																						return -1;
																					}
																				}
																			}else{
																				if(h_130==17){
																					if(h_57 > 255){
																						ret=1;
																						continue;
																					}else{
																						if(__macros(28,__s)==-1){
																							return -1;
																						}
																					}
																				}else{
																					if(h_130==18){
																						if(h_58 > 255){
																							ret=1;
																							continue;
																						}else{
																							if(__macros(28,__s)==-1){
																								return -1;
																							}
																						}
																					}else{
																						if(h_130==19){
																							if(h_59 > 255){
																								ret=1;
																								continue;
																							}else{
																								if(__macros(28,__s)==-1){
																									return -1;
																								}
																							}
																						}else{
																							if(h_130==20){
																								if(h_60 > 255){
																									ret=1;
																									continue;
																								}else{
																									if(__macros(28,__s)==-1){
																										return -1;
																									}
																								}
																							}else{
																								if(h_130==21){
																									if(h_61 > 255){
																										ret=1;
																										continue;
																									}else{
																										if(__macros(28,__s)==-1){
																											return -1;
																										}
																									}
																								}else{
																									if(h_130==23){
																										if(h_64 > 255){
																											ret=1;
																											continue;
																										}else{
																											if(__macros(29,__s)==-1){
																												return -1;
																											}
																										}
																									}else{
																										if(h_130==24){
																											if(h_65 > 255){
																												ret=1;
																												continue;
																											}else{
																												if(__macros(29,__s)==-1){
																													return -1;
																												}
																											}
																										}else{
																											if(h_130==25){
																												if(h_66 > 255){
																													ret=1;
																													continue;
																												}else{
																													if(__macros(29,__s)==-1){
																														return -1;
																													}
																												}
																											}else{
																												if(h_130==26){
																													if(h_67 > 255){
																														ret=1;
																														continue;
																													}else{
																														if(__macros(29,__s)==-1){
																															return -1;
																														}
																													}
																												}else{
																													if(h_130==27){
																														if(h_68 > 255){
																															ret=1;
																															continue;
																														}else{
																															if(__macros(29,__s)==-1){
																																return -1;
																															}
																														}
																													}else{
																														if(h_130==28){
																															if(h_69 > 255){
																																ret=1;
																																continue;
																															}else{
																																if(__macros(29,__s)==-1){
																																	return -1;
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached only when the value passed, so this path returns 1 unless a preview
				// macro returned -1.
				gotoMaske=0;
				if(gotoMaske==0){
					return 1;
				}
			}
			// value out of range: show the message and stay in the field
			if( ret==0 || ret==1){
				int spc=0;
				h_125=ebus.getString("Größter zulässiger Wert ist 255.");
				if(__macros(69,__s)==-1)
					return -1;
				// Returning -1 with fieldnr set to -999 keeps input in the field after the
				// message. The text is put in h_125 before macro 69 runs, and a -1 from that macro
				// is passed on before fieldnr is touched.
				gotoMaske=1;
				fieldnr=-999;
				if(gotoMaske==1)
					return -1;
			}
			break;
		}
		return 1;
	}
	
	private int __mac27(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// Same as __mac24, but opens mask 6 instead of 4.
		ebusmain.wy=0;
		ebusmain.wx=0;
		
		if(callMaske(true,6,0,-1)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac28(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// Skips the redraw when the six colour values and the index match those cached at the last
		// redraw. h_137 here still holds the index from the previous call, because it is
		// recomputed only below.
		if ((h_56 == h_131 && h_57 == h_132 && h_58 == h_133 && h_59 == h_134 && h_60 == h_135 && h_61 == h_136 && h_137 == h_138 )){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		// Caches the compared values so that an unchanged call returns early next time.
		h_138 = (int)h_137;
		h_134 = h_59;
		h_135 = h_60;
		h_136 = h_61;
		h_131 = h_56;
		h_132 = h_57;
		h_133 = h_58;
		// h_137 becomes the zero-based position of the last of entries 1 to 4, taken from h_63 by
		// substr with ";", that __vgl matches with h_62. A match at entry 3 gives 2. A match at
		// entry 1 and no match at all both give 0.
		h_137 = 0;
		for(h_139=1; h_139<= 4;h_139++){
			if((ebusmain.__vgl(h_62,1,EbusStatic.substr(h_63,";",(int)h_139)))){
				h_137 = (int)(h_139 - 1);
			}
		}
		// Draws with the current values. The result goes to h_124 and is not checked here.
		h_124=ebusmain.__gr_fillrect_gradient(__s,this,10,53,1.9,5,(int)h_56, (int)h_57, (int)h_58, (int)h_59, (int)h_60, (int)h_61,(int)h_137,-1);
		
		return 1;
	}
	
	private int __mac29(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// Unlike __mac28, this method computes the index from h_73 before the comparison, so a
		// changed h_73 alone triggers a redraw.
		h_137 = 0;
		for(h_139=1; h_139<= 4;h_139++){
			if((ebusmain.__vgl(h_73,1,EbusStatic.substr(h_63,";",(int)h_139)))){
				h_137 = (int)(h_139 - 1);
			}
		}
		if ((h_64 == h_140 && h_65 == h_141 && h_66 == h_142 && h_67 == h_143 && h_68 == h_144 && h_69 == h_145 && h_137 == h_146 )){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_146 = (int)h_137;
		h_143 = h_67;
		h_144 = h_68;
		h_145 = h_69;
		h_140 = h_64;
		h_141 = h_65;
		h_142 = h_66;
		// Same call as in __mac28, except that the second argument is 14 instead of 10 and the
		// colour values are h_64 to h_69.
		h_124=ebusmain.__gr_fillrect_gradient(__s,this,14,53,1.9,5,(int)h_64, (int)h_65, (int)h_66, (int)h_67, (int)h_68, (int)h_69,(int)h_137,-1);
		
		return 1;
	}
	
	private int __mac30(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		// Opens the colour chooser titled "Farbe Markierung" for h_41 to h_43. __mac31 to __mac38
		// repeat this pattern for the other triples, each followed by its own preview macro.
		h_147 = (int)h_41;
		h_148 = (int)h_42;
		h_149 = (int)h_43;
		h_150=ebus.getString("Farbe Markierung");
		// The stored values are cast to int before they reach the chooser, so any fractional part
		// is dropped.
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		// With return code 0, h_147 to h_149 keep the old values, and the method returns before
		// h_41 to h_43 or the preview change.
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		// Writes back only after a non-zero return code, then redisplays and reruns macro 70 so
		// the preview follows the new colour.
		h_41 = h_147;
		h_42 = h_148;
		h_43 = h_149;
		__displayAll(0);
		if(__macros(70,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac31(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_44;
		h_148 = (int)h_45;
		h_149 = (int)h_46;
		h_150=ebus.getString("Farbe Hervorhebung");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_44 = h_147;
		h_45 = h_148;
		h_46 = h_149;
		__displayAll(0);
		if(__macros(71,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac32(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_47;
		h_148 = (int)h_48;
		h_149 = (int)h_49;
		h_150=ebus.getString("Farbe Mainwindow");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_47 = h_147;
		h_48 = h_148;
		h_49 = h_149;
		__displayAll(0);
		if(__macros(72,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac33(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_50;
		h_148 = (int)h_51;
		h_149 = (int)h_52;
		h_150=ebus.getString("Farbe Window");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_50 = h_147;
		h_51 = h_148;
		h_52 = h_149;
		__displayAll(0);
		if(__macros(73,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac34(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_53;
		h_148 = (int)h_54;
		h_149 = (int)h_55;
		h_150=ebus.getString("Farbe SELECT/SELECTA");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_53 = h_147;
		h_54 = h_148;
		h_55 = h_149;
		__displayAll(0);
		if(__macros(74,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Edits the first colour triple passed to the gradient in __mac28. __mac36 edits the second
	 * triple under the same dialog title, and both rerun macro 28.
	 */
	private int __mac35(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_56;
		h_148 = (int)h_57;
		h_149 = (int)h_58;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_56 = h_147;
		h_57 = h_148;
		h_58 = h_149;
		__displayAll(0);
		if(__macros(28,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac36(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_59;
		h_148 = (int)h_60;
		h_149 = (int)h_61;
		h_150=ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_59 = h_147;
		h_60 = h_148;
		h_61 = h_149;
		__displayAll(0);
		if(__macros(28,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	/**
	 * Edits the first colour triple of the gradient drawn in __mac29. __mac38 edits the second
	 * triple under the same title, and both rerun macro 29.
	 */
	private int __mac37(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_64;
		h_148 = (int)h_65;
		h_149 = (int)h_66;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_64 = h_147;
		h_65 = h_148;
		h_66 = h_149;
		__displayAll(0);
		if(__macros(29,__s)==-1){
			return -1;
		}
		return 1;
	}
	
	private int __mac38(int __s) throws RemoteException {
		int vari=0;
		int ret=0;
		h_147 = (int)h_67;
		h_148 = (int)h_68;
		h_149 = (int)h_69;
		h_150=ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode r1=ebusmain.__choosecolor(h_150,(int)h_147, (int)h_148, (int)h_149);
		h_129=r1.returnCode;
		if(r1.returnCode!=0){
			h_147 = r1.red;
			h_148 = r1.green;
			h_149 = r1.blue;
		}
		if(h_129==0){
			gotoMaske=0;
			if(gotoMaske==0){
				return 1;
			}
		}
		h_67 = h_147;
		h_68 = h_148;
		h_69 = h_149;
		__displayAll(0);
		if(__macros(29,__s)==-1){
			return -1;
		}
		return 1;
	}
	
}
