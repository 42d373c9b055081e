public class Ebusconfig extends EbusProg
{
private int gotoMaske=0;
private double h_80,h_81,h_82,h_83,h_84,h_85,h_86,h_87,h_88,h_89,h_90,h_91,h_92,h_93,h_94;
private double h_95,h_96,h_97,h_98,h_99,h_100,h_101,h_102,h_103,h_104,h_105,h_106;
private String h_113="",h_116="",h_118="";
private long h_124,h_139;
private String h_155="";
private String h_156[]=EbusStatic.dimString(301);
private String h_157[]=EbusStatic.dimString(302);
private long h_161,h_162;
private double h_207,h_208,h_209,h_210,h_211,h_212,h_213,h_214,h_215,h_216,h_217,h_218,h_219;
private double h_220,h_221,h_222,h_223,h_224,h_225,h_226,h_227,h_228,h_229,h_230,h_231;
private double h_232,h_233,h_234;
private String h_235="";

private int __mac76(int ___x)
{
int ___y=0,___maske=0;

// Values are redrawn only when this triple differs from the copy kept in h_207..h_209. Both start
// at 0, so a first call with 0,0,0 draws nothing.
if (((h_80==h_207) && (h_81==h_208) && (h_82==h_209)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

// The copy is updated before drawing, so a repeat call with the same values returns early.
h_207=h_80;h_208=h_81;h_209=h_82;
// The casts truncate toward zero, so 12.9 gives 12.
ebusmain.__textcolor(___x,this,8,(int)(h_80),(int)(h_81),(int)(h_82));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,4,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac77(int ___x)
{
int ___y=0,___maske=0;

if (((h_83==h_210) && (h_84==h_211) && (h_85==h_212)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_210=h_83;h_211=h_84;h_212=h_85;
ebusmain.__textcolor(___x,this,8,(int)(h_83),(int)(h_84),(int)(h_85));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,5,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac78(int ___x)
{
int ___y=0,___maske=0;

if (((h_86==h_213) && (h_87==h_214) && (h_88==h_215)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_213=h_86;h_214=h_87;h_215=h_88;
ebusmain.__textcolor(___x,this,8,(int)(h_86),(int)(h_87),(int)(h_88));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,6,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac79(int ___x)
{
int ___y=0,___maske=0;

if (((h_89==h_216) && (h_90==h_217) && (h_91==h_218)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_216=h_89;h_217=h_90;h_218=h_91;
ebusmain.__textcolor(___x,this,8,(int)(h_89),(int)(h_90),(int)(h_91));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,7,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac80(int ___x)
{
int ___y=0,___maske=0;

// Both triples must match their copies to skip. A change in either one redraws the text and the
// fill.
if (((h_92==h_219) && (h_93==h_220) && (h_94==h_221) && (h_95==h_222) && (h_96==h_223) && (h_97==h_224)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_219=h_92;h_220=h_93;h_221=h_94;h_222=h_95;h_223=h_96;h_224=h_97;
ebusmain.__textcolor(___x,this,8,(int)(h_92),(int)(h_93),(int)(h_94));
ebusmain.__textcolor(___x,this,14,(int)(h_95),(int)(h_96),(int)(h_97));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,8,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text "),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
ebusmain.__textcolor(___x,this,14,-1,-1,-1);
// The fill width comes from the same string that is printed, so the two strings must change
// together.
h_225=ebusmain.__gr_len(ebus.getString("Text "),0,1);
h_124=ebusmain.__gr_fillrect(___x,this,9,56,1,h_225,(int)(h_95),(int)(h_96),(int)(h_97),-1);
return(1);
}


private int __mac81(int ___x)
{
int ___y=0,___maske=0;

if (((h_98==h_226) && (h_99==h_227) && (h_100==h_228) && (h_101==h_229) && (h_102==h_230) && (h_103==h_231)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_226=h_98;h_227=h_99;h_228=h_100;h_229=h_101;h_230=h_102;h_231=h_103;
ebusmain.__textcolor(___x,this,8,(int)(h_98),(int)(h_99),(int)(h_100));
ebusmain.__textcolor(___x,this,14,(int)(h_101),(int)(h_102),(int)(h_103));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,11,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text "),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
ebusmain.__textcolor(___x,this,14,-1,-1,-1);
h_225=ebusmain.__gr_len(ebus.getString("Text "),0,1);
h_124=ebusmain.__gr_fillrect(___x,this,12,56,1,h_225,(int)(h_101),(int)(h_102),(int)(h_103),-1);
return(1);
}


private int __mac82(int ___x)
{
int ___y=0,___maske=0;

if (((h_104==h_232) && (h_105==h_233) && (h_106==h_234)))
{
gotoMaske=0;
if (gotoMaske==0)  return(1);
}

h_232=h_104;h_233=h_105;h_234=h_106;
ebusmain.__textcolor(___x,this,8,(int)(h_104),(int)(h_105),(int)(h_106));
ebusmain.eb_print_style=0;
ebusmain.eb_print_fontheight=1;
ebusmain.__gr_cursor(___x,this,13,56,-1,-1);
ebusmain.__pra(___x,this,-1,-1,"",1,ebus.getString("Text"),";");
ebusmain.__textcolor(___x,this,8,-1,-1,-1);
return(1);
}


private int __mac83(int ___x)
{
int ___y=0,___maske=0;

h_235=ebusmain.__get_file_from_client(h_113,0);
h_124=ebusmain.__append_text(8,3,h_235);
return(1);
}


private int __mac84(int ___x)
{
int ___y=0,___maske=0;

// A -1 from __macros is passed on before the list is touched.
if (__macros(90,___x)==-1) return(-1);
// shift all entries one slot up to make room for the default entry at index 1
h_139=(int)h_161;
// The index counts down, so each entry is copied upward before its own slot is overwritten.
while (ebusmain.__for(h_139,1,-1)==1)
{
h_156[(int)(h_139+1)]=h_156[(int)h_139];
h_139=(int)(h_139-1);
}
// This writes to index h_161+1, so h_161 must stay below the array's last index. Index 0 is never
// used.
h_161=(int)(h_161+1);
h_156[0+1]=ebus.getString("--- standard --- ");
h_116="";
// For entries A,B this builds "--- standard --- ;A;B;", with a separator after every entry, the
// last included.
h_139=1;while ( h_139<=h_161){
h_155=h_156[(int)h_139];
h_116=h_116+h_155+";";
h_139=h_139+1;}
h_116=ebusmain.__rstrip(h_116,1);
return(1);
}


private int __mac85(int ___x)
{
int ___y=0,___maske=0;

// Same steps as above, applied to h_157, h_162 and h_118.
if (__macros(91,___x)==-1) return(-1);
// shift all entries one slot up to make room for the default entry at index 1
h_139=(int)h_162;
while (ebusmain.__for(h_139,1,-1)==1)
{
h_157[(int)(h_139+1)]=h_157[(int)h_139];
h_139=(int)(h_139-1);
}
h_162=(int)(h_162+1);
h_157[0+1]=ebus.getString("--- standard --- ");
h_118="";
h_139=1;while ( h_139<=h_162){
h_155=h_157[(int)h_139];
h_118=h_118+h_155+";";
h_139=h_139+1;}
h_118=ebusmain.__rstrip(h_118,1);
return(1);
}


} // END class
