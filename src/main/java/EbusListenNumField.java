/*
 * Keeps the text of a JTextField as a formatted number. insertString and remove first build the
 * plain, edited value in strneu. formatieren then lays it out through formatstring into mstr, and
 * the whole document is replaced by mstr and the caret repositioned. Because stralt, strneu and
 * mstr carry values between these steps, formatieren only gives a useful result after strneu has
 * been set. Until setTextField is called, both overrides act like a plain PlainDocument, and
 * setzeCaret prepares the first keystroke after the field is entered.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class EbusListenNumField extends PlainDocument	// Klasse für numerische List-Felder
   {
	/**
	 * stralt holds the text before the current edit, strneu the edited unformatted value, ostr the
	 * digits picked out by formatieren2 and mstr the formatted result.
	 */
	private String stralt,strneu,ostr,mstr;
	private int max_z_vorkomma,max_z_nachkomma;
	private String formatstring;
	private JTextField tf;
	private Ebus ebus;
	private EbusMask ebusmask;
	private Object ebusfield;
	/**
	 * init stays 1 until the first formatted insert; anfangsPosition is the caret distance from
	 * the text end recorded by setzeCaret, or -1 when none is pending.
	 */
	private int max_len,nks,init=1,anfangsPosition=-1;
	private char dezimal_punkt,tausender_punkt;
	private String dezimal_punkt_str,tausender_punkt_str;
	
	public EbusListenNumField(Ebus ebus,Object ebusfield,EbusMask ebusmask,
							  int max_len,int nks,int max_z_vorkomma,int max_z_nachkomma,
							  String formatstring,String decimalSpec)
	   {
		super();
		this.ebus=ebus;
		this.ebusfield=ebusfield;
		this.ebusmask=ebusmask;
		this.max_len=max_len;
		this.nks=nks;
		this.max_z_vorkomma=max_z_vorkomma;
		this.max_z_nachkomma=max_z_nachkomma;
		this.formatstring=formatstring;
		// A non-empty decimalSpec supplies the decimal separator from its first character;
		// otherwise the Ebus default is used.
		if (decimalSpec.length()>0)
		   {
			dezimal_punkt_str=decimalSpec.substring(0,1);
			dezimal_punkt=decimalSpec.charAt(0);
           } 
		else
		   {
			dezimal_punkt_str=this.ebus.dezimal_punkt_str;
			dezimal_punkt=this.ebus.dezimal_punkt;
           }
		// If the chosen separator differs from the Ebus one, the Ebus decimal character becomes
		// the grouping mark, e.g. an Ebus pair of ',' and '.' with decimalSpec "." gives '.' as
		// decimal and ',' as grouping.
		if (dezimal_punkt==this.ebus.dezimal_punkt)
		   tausender_punkt=this.ebus.tausender_punkt;
		else
		   tausender_punkt=this.ebus.dezimal_punkt;
		tausender_punkt_str=Character.toString(tausender_punkt);
	   }
	   
	public void setTextField(JTextField tf)
	   {
		this.tf=tf;
	   }
	
	private void formatieren()
	   {
		mstr="";
		// With nks zero the whole value follows formatstring; otherwise formatstring must contain
		// a '.', whose left part formats the integer digits and right part the fraction.
		if (this.nks==0)
		   formatieren2(strneu,formatstring);
		else
		   {
			int p1;
			p1=formatstring.indexOf(".");
			String format1="",format2="";
			format1=formatstring.substring(0,p1);
			format2=formatstring.substring(p1+1);
			p1=strneu.indexOf(dezimal_punkt);
			if (p1<0)	// nur Vorkommaformatieren
			   {
				formatieren2(strneu,format1);
				// With no separator in the value, the fraction is written as zeros at every '#'
				// and '$' of format2, unless the integer part came out empty and format2 has no
				// '#', in which case the field stays empty.
				if (mstr.equals("") && (format2.indexOf("#")<0))
				   mstr="";
				else
				   {
					StringBuffer buff=new StringBuffer(format2);
					for (int i=0;i<buff.length();i++)
					   if (buff.charAt(i)=='#'||buff.charAt(i)=='$')
					      buff=buff.replace(i,i+1,"0");
					mstr=mstr+dezimal_punkt_str+buff.toString();
                   }
			   }
			else
			   {
				// The fraction is padded with zeros or cut to max_z_nachkomma digits, e.g. "5"
				// becomes "50" for two places.
				String vorkomma=strneu.substring(0,p1),nachkomma=strneu.substring(p1+1);
				while (nachkomma.length()<max_z_nachkomma)
				   nachkomma=nachkomma+new Character('0').toString();
				if (nachkomma.length()>max_z_nachkomma)
				   nachkomma=nachkomma.substring(0,max_z_nachkomma);
				formatieren2(vorkomma,format1); //formatieren auf den String vor dem Komma
				String mstr1=mstr;
				StringBuffer buff=new StringBuffer(format2);
				// Turning every '$' into '#' means trailing fraction zeros are never stripped by
				// formatieren2.
				for (int i=0;i<buff.length();i++)
				   if (buff.charAt(i)=='$')
				      buff=buff.replace(i,i+1,"#");
				formatieren2(nachkomma,buff.toString());
				mstr=mstr1+dezimal_punkt_str+mstr;
               }
           }
	   }
	
	private void formatieren2(String strkomp,String formatstring)	// Formatieren komplett nach strkomp
	   {
		ostr="";
		mstr="";
		if (formatstring.length()==0)
		   return;
		// Only digits survive in ostr, plus a '-' when it is the very first character.
		for (int i=strkomp.length()-1;i>=0;i--)
		   if (Character.isDigit(strkomp.charAt(i))||strkomp.charAt(i)=='-'&&i==0)
		      ostr=strkomp.substring(i,i+1)+ostr;
		// Digits are placed from the right into the '#' and '$' slots, copying any literal format
		// characters passed over, with ',' written as the grouping mark.
		int ctf=formatstring.length()-1;
		for (int itop=ostr.length()-1;itop>=0;itop--)
		   {
			while ((ctf>=0)&&(formatstring.charAt(ctf)!='$')&&(formatstring.charAt(ctf)!='#'))
			   {
				if (formatstring.charAt(ctf)==',')
				  {
				  	mstr=tausender_punkt_str+mstr;
				  }
				else
					mstr=formatstring.substring(ctf,ctf+1)+mstr;
				ctf--;
			   }
			mstr=ostr.substring(itop,itop+1)+mstr;
			ctf--;
	       }
		char mchars[];
		// Digits beyond the format length are dropped on the left, and short results are padded
		// with zeros after any leading minus, e.g. "-5" under "$$$" becomes "-05".
		if (mstr.length()>formatstring.length())
		   mstr=mstr.substring(mstr.length()-formatstring.length());
		while (mstr.length()<formatstring.length())
		   {
			if ((mstr.length()>0)&&(mstr.charAt(0)=='-'))
			   {
				mstr="-0"+mstr.substring(1);
			   }
			else
			   mstr="0"+mstr;
		   }
		// Every non-placeholder position is forced to its format character, so grouping marks
		// appear even among padding zeros.
		mchars=mstr.toCharArray();
		for (int i=0;i<mstr.length();i++)
		   {
			if (formatstring.charAt(i)!='#'&&formatstring.charAt(i)!='$')
			   {
				mchars[i]=formatstring.charAt(i);
				if (mchars[i]==',')
				   mchars[i]=tausender_punkt;
			   }
		   }
		mstr=String.copyValueOf(mchars);
		// führende Nullen entfernen (Vorzeichen bleibt erhalten)
		int ni=0,di=0;
		if (mstr.charAt(0)=='-')
		   ni=1;
		di=ni;
		for (int i=di;i>=0&&i<mstr.length();)
		   {
			if ((mstr.charAt(i)!='0')&&(Character.isDigit(mstr.charAt(di))))
			   {
				i=-1;
			   }
			else
			if (formatstring.charAt(i)=='#'||formatstring.charAt(i)=='.')
			   {
				i=-1;
			   }
			else
			   {
				di++;
				i++;
			   }
		   }
		// i and di move together, so di is the count of stripped characters counted from the
		// start.
		if (di>0)
		   {
			if (mstr.charAt(0)=='-')
			   mstr='-'+mstr.substring(di);
			else
			   mstr=mstr.substring(di);
		   }
	   }
	
	public void insertString(int offset,String str,AttributeSet a) throws BadLocationException
	   {
		int caretPos,zg,caretpos2=0;
		boolean insnumfl;
		char cs[];
		// Without a text field the text is inserted unformatted.
		if (tf==null)
		   {
			super.insertString(offset,str,a);
            return;
           }
		stralt=getText(0,getLength());
		caretPos=tf.getCaretPosition();
		if (caretPos>stralt.length())
		   caretPos=stralt.length();
		if (ebusmask!=null)
		   {
			// Whenever ebusmask is set, this.ebusfield is cast to EbusMask.EbusField; the
			// fresh-value logic below runs only while fieldmark_fl and clear_fl are both zero.
			EbusMask.EbusField ebusfield=(EbusMask.EbusField) this.ebusfield;
			if (ebus.fieldmark_fl==0&&ebus.clear_fl==0)
			   {
				if (ebusfield.feld_angesprungen==true)
				   {
					// This is the first key after entering the field, with the caret where
					// setzeCaret left it. The old text becomes blanks of equal length, which
					// formatting drops, so typing starts a new value.
					// (anfangsPosition -1: the field was entered without setzeCaret, caret unmoved)
					if (anfangsPosition<0||(stralt.length()-caretPos)==anfangsPosition)
					   {
						caretPos=stralt.length();
						stralt="";
						for (int cpi=0;cpi<caretPos;cpi++)
						   stralt=stralt+" ";
					   }
					ebusfield.feld_angesprungen=false;
					anfangsPosition=-1;
				   }
			   }
		   }
		// An insertion containing '-' anywhere but first is ignored, as is a leading '-' for an
		// EbusMask.EbusField whose buttatt does not start with 'J'; both only restore the caret at
		// the end.
		zg=str.indexOf('-');
		if (zg<=0)
		   if (!(zg==0&&str.length()>0&&(this.ebusfield instanceof EbusMask.EbusField)&&((EbusMask.EbusField) this.ebusfield).buttatt.charAt(0)!='J'))
		      {
	           // strtemp keeps the raw inserted text for the multi-character case below.
	           String strtemp=str;
			   if (zg==0)
			      {			// Vorzeichen ist zu versetzen
					// A leading '-' toggles the sign of the existing text and moves the caret with
					// it; if nothing else was typed, the toggled text is stored without
					// formatting.
					if (stralt.length()>0&&stralt.charAt(0)=='-')
					   {
						stralt=stralt.substring(1);
						if (caretPos>0)
						   caretPos--;
					   }
					else
					   {
						stralt=str.substring(0,1)+stralt;
						caretPos++;
					   }
					str=str.substring(1);
					if (str.length()==0)
					   {
						super.remove(0,getLength());
						super.insertString(0,stralt,a);
						tf.setCaretPosition(caretPos);
						return;
                       }
			      }
		   strneu=stralt.substring(0,caretPos);
		   int pdezimal=stralt.indexOf(dezimal_punkt);
		   // Typing a separator when one already exists only moves the caret just behind it.
		   if (nks>0&&str.length()==1&&(str.charAt(0)=='.'||str.charAt(0)==','))
		      {
			   if (pdezimal>=0)
			      {
			       tf.setCaretPosition(pdezimal+1);
                   return;
			      }
		      }
		   // noKomma is true when the caret is in the integer part, at or before the separator.
		   boolean noKomma;
		   if (pdezimal<0)
		      noKomma=true;
		   else
		      if (caretPos<=pdezimal)
		         noKomma=true;
		      else
		         noKomma=false;
		   boolean insert_fehler=false;
		   cs=str.toCharArray();
		   char vorbedingung='J';
		   if (this.ebusfield instanceof EbusMask.EbusField)
		      vorbedingung=((EbusMask.EbusField) this.ebusfield).buttatt.charAt(0);
		   // Characters failing this test are dropped and flagged in insert_fehler. '.' and ','
		   // pass only when nks is positive and not while clear_fl is set with a separator
		   // present; passing ones become dezimal_punkt, and a '-' is put in front of strneu
		   // rather than at the caret.
		   for (int i=0;i<cs.length;i++)
		   if (!Character.isDigit(cs[i])&&((cs[i]!='-')||((i!=0)||(vorbedingung!='J')))
			   &&((cs[i]!='.')&&(cs[i]!=',')||nks==0
			   ||(ebus.clear_fl!=0&&stralt.indexOf(dezimal_punkt)>=0)))
			  //  sowie Komma nur bei veränderten oder noch nicht gefüllten Dezimalstellen
			  { // und Komma nur wenn Nachkommafelder definiert
				insert_fehler=true;
               }
			else
			  {
			   if (cs[i]=='.'||cs[i]==',')
			      cs[i]=dezimal_punkt;
			   if (cs[i]=='-')
			      {
				   if (strneu.length()==0||strneu.charAt(0)!='-')
				      strneu=new Character(cs[i]).toString()+strneu;
			      }
			   else
				  strneu=strneu+new Character(cs[i]).toString();
			  }
	       // eb_insnum zero selects overwriting: typed characters replace old ones from the caret
	       // on.
	       String restneu=null;
	       if (ebus.eb_insnum==0)
			  {
			   restneu=strneu.substring(caretPos);
			   insnumfl=true;
			   int i=0;
			   strneu=stralt.substring(0,caretPos);
			   // A non-digit in the old text, such as a grouping mark, is kept and the typed
			   // character moves one place right in restneu, so digits overwrite only digits; with
			   // '.' grouping, typing "5" at caret 1 of "1.234" gives "1.534" and caretpos2 3.
			   while (i<restneu.length())	// Editieren
					 if (caretPos+i<stralt.length())
					    {
						 if (stralt.charAt(caretPos+i)!=dezimal_punkt)
						    {
							 if (caretPos+i<stralt.length())
							    {
								 if (!Character.isDigit(stralt.charAt(caretPos+i))) //i-te Stelle
								    {
									 strneu=strneu+stralt.substring(caretPos+i,caretPos+i+1);
									 restneu=restneu.substring(0,i)+stralt.substring(caretPos+i,caretPos+i+1)+restneu.substring(i);
								    }
								 else
								    strneu=strneu+restneu.substring(i,i+1);
							    }
							 else
							    strneu=strneu+restneu.substring(i,i+1);
						    }
						 else
						    { // bei Dezimalpunkt: Rest Anhaengen, Endestellen abschneiden
							 // Reaching the decimal separator ends overwriting: the rest of the
							 // typed text is appended, the old fraction is added back if the typed
							 // text had no separator, the rightmost max_len characters are kept,
							 // and caretpos2 -99 asks for the caret at the separator.
							 strneu=strneu+restneu.substring(i);
							 if (strneu.indexOf(dezimal_punkt)<0)
							    strneu=strneu+stralt.substring(caretPos+i);
							 if (strneu.length()>max_len)
							    strneu=strneu.substring(strneu.length()-max_len);
							 caretpos2=-99;
                             insnumfl=false;
							 break;
						    }
						i++;
					   }
	              else
					 {
					  strneu=strneu+restneu.substring(i,i+1);
					  i++;
					 }
			   // The old text beyond the new length follows, and caretpos2 marks the end of the
			   // typed part.
			   if (insnumfl==true)
			      {
				   caretpos2=strneu.length();
				   if (caretpos2<=stralt.length())
				      strneu=strneu+stralt.substring(caretpos2);
			      }
			  }
		   else
			   strneu=strneu+stralt.substring(caretPos,stralt.length());
		
		   // l1 counts leading zeros before the first non-zero digit, and ln counts all digits
		   // before the separator, so ln-l1 is the number of significant integer digits, e.g.
		   // "007" gives 3-2=1.
		   int l1=0,ln=0;
		   for (int i=0;i<strneu.length();i++)
		   if (Character.isDigit(strneu.charAt(i))&&strneu.charAt(i)!='0')
			  {
			   i=strneu.length();
			  }
		   else
			  {
			   if (strneu.charAt(i)=='0')
			      l1++;
		       else
			      if (strneu.charAt(i)==dezimal_punkt)
			         i=strneu.length();
			  }
		   for (int i=0;i<strneu.length();i++)
		       if (Character.isDigit(strneu.charAt(i)))
			      ln++;
		       else
			      if (strneu.charAt(i)==dezimal_punkt)
			         i=strneu.length();
		
		   boolean kommafl=false;
		   // With decimals defined, a multi-character insertion such as a paste replaces the value
		   // by the raw inserted text.
		   if (nks>0&&str.length()>1)
		      strneu=strtemp;
		   else
		      if (noKomma)	// nur vor dem Komma editieren
		         {
			      // Too many significant integer digits reject the keystroke with a beep, leaving
			      // the document unchanged.
			      if (ln-l1>max_z_vorkomma)
			         {
				      ebus.beep();
				      return;
			         }
			      // Overlong values keep their rightmost max_len characters, with a leading '-'
			      // restored over the first kept one.
			      if (strneu.length()>max_len)
			         {
				      boolean nummfl=false;
				      if (strneu.charAt(0)=='-')
				         nummfl=true;
				      strneu=strneu.substring(strneu.length()-max_len);
				      if (nummfl==true)
				         strneu="-"+strneu.substring(1);
				      kommafl=true;
			         }
			     }
		      else // Editieren nach dem Komma
		         {
			      // In the fraction, the new text from the separator on is cut to the separator
			      // plus max_z_nachkomma digits and joined to the old integer part.
			      int np1,np2;
			      String nachkommastr;
			      np1=stralt.indexOf(dezimal_punkt);
			      np2=strneu.indexOf(dezimal_punkt);
			      nachkommastr=strneu.substring(np2);
			      if (nachkommastr.length()>max_z_nachkomma+1)
			         nachkommastr=nachkommastr.substring(0,max_z_nachkomma+1);
			      strneu=stralt.substring(0,np1)+nachkommastr;
		         }
		   formatieren();
		   super.remove(0,getLength());
		   super.insertString(0,mstr,a);
		   int cpCaretPos;
		   // Without fieldmark_fl the caret goes to the separator after an overwrite that reached
		   // it, and otherwise to caretpos2, which stays 0 in insert mode.
		   if (ebus.fieldmark_fl==0)
		      {
			   if (caretpos2==-99)
			      cpCaretPos=mstr.indexOf(dezimal_punkt);	// Komma
		       else
			      cpCaretPos=caretpos2;
		      }
		   else
		      {
			   // With fieldmark_fl set, the caret shifts by the length change, goes to the end on
			   // the first insert, and goes to offset plus the inserted length after an accepted
			   // edit in the fraction.
			   cpCaretPos=caretPos+mstr.length()-stralt.length();	// Anpassen Sprungmarke
			   if (init==1)
			      cpCaretPos=mstr.length();
			   if (noKomma==false&&insert_fehler==false)
			      cpCaretPos=offset+str.length();
		      }
		   // When formatting has just produced a separator, the caret lands on it, or just after
		   // it if the separator itself was typed.
		   if (stralt.indexOf(dezimal_punkt)<0&&mstr.indexOf(dezimal_punkt)>=0)
		      {
			   cpCaretPos=mstr.indexOf(dezimal_punkt);
			   if (str.length()==1&&(str.charAt(0)=='.'||str.charAt(0)==','))
			      cpCaretPos++;
		      }
		   if (nks>0&&str.length()>1)
		      cpCaretPos=strtemp.length();		
		   if (cpCaretPos>getLength())
		      cpCaretPos=getLength();
		   if (cpCaretPos<0)
		      cpCaretPos=0;
		   tf.setCaretPosition(cpCaretPos);
		   // init drops to 0 so only the first formatted insert sends the caret to the end.
		   init=0;
           return;
	      }
		// Ignored minus insertions end here with the document untouched.
		tf.setCaretPosition(caretPos);
	   }
	
	public void remove(int offset,int length) throws javax.swing.text.BadLocationException
	   {
		if (tf==null||length==0)
		   {
			super.remove(offset,length);
            return;
           }
		int pdezimal;
		int selecta_del_fl=0;
		// Removing a selection that covers the whole text sets selecta_del_fl, which later puts
		// the caret before the fraction.
		int selanz=tf.getSelectionEnd()-tf.getSelectionStart();
		if (selanz==getLength())
			   selecta_del_fl=1;
		int caretPos=tf.getCaretPosition();
		stralt=getText(0,getLength());
		super.remove(offset,length);
		strneu=getText(0,getLength());
		pdezimal=stralt.indexOf(dezimal_punkt);
		// Deleting the decimal separator alone is undone: the old text returns, and the caret
		// moves right if it was on the separator and left otherwise.
		if ((pdezimal>=0)&&(strneu.indexOf(dezimal_punkt)<0)&&(length==1))
		   {
			super.remove(0,getLength());
			super.insertString(0,stralt,null);
			if (caretPos==stralt.indexOf(dezimal_punkt))
			   caretPos++;
			else
			   caretPos--;
			if (caretPos> max_len)
			   caretPos= max_len;
			if (caretPos< 0)
			   caretPos=0;
			tf.setCaretPosition(caretPos);
            return;
		   }
		// formatieren reads strneu, the text left after the removal; "-0" is reduced to "0".
		formatieren();
		if (mstr.equals("-0"))
		   mstr="0";
		// The document is rewritten only when formatting changes the text or the removed character
		// was not a digit.
		if (!mstr.equals(strneu)||(!Character.isDigit(stralt.charAt(offset))))
		   {
			int cpCaretPos;
			cpCaretPos=tf.getCaretPosition();
			super.remove(0,getLength());
			super.insertString(0,mstr,null);
			if (this.ebusfield instanceof EbusMask.EbusField)
			   {
				EbusMask.EbusField ebusfield=(EbusMask.EbusField) this.ebusfield;
				// For Backspace, no decimals, or a caret in the integer part, the caret shifts by
				// the length change so it keeps its distance from the end; Delete without a
				// selection then skips forward over non-digits, and Backspace in the fraction
				// steps one further left.
				if (ebusfield.last_key_pressed==8
					|| nks==0
					||cpCaretPos<stralt.indexOf(dezimal_punkt)) 						// Back-Taste
					 cpCaretPos=cpCaretPos+mstr.length()-strneu.length();			// -> Cursorposition beibehalten
					/*	Else Anpassen der Caret-Position an die neue Länge:
					 *  - Bei Delete-Taste
					 *  - Bei Fall Selecta-Nullfeld */
				if (ebusfield.last_key_pressed==8&&!Character.isDigit(stralt.charAt(offset)))/*Back-Taste*/
				   cpCaretPos--;
				if (ebusfield.last_key_pressed!=8&&selanz==0)	/* Delete-Taste */
				   {
					while ((cpCaretPos>=0)&&(cpCaretPos<mstr.length())&&(!Character.isDigit(mstr.charAt(cpCaretPos))))
						   cpCaretPos++;
				   }
				if (nks>0&&caretPos>stralt.indexOf(dezimal_punkt)&&ebusfield.last_key_pressed==8)					// Back-Taste
				   cpCaretPos--;
			   }
			// The same caret rules apply, read from the EbusSelecta's last_key_pressed.
			if (this.ebusfield instanceof EbusSelecta)
			   {
				EbusSelecta ebusfield=(EbusSelecta) this.ebusfield;
				if (ebusfield.last_key_pressed==8
					|| nks==0
					||cpCaretPos<stralt.indexOf(dezimal_punkt)) 						// Back-Taste
					 cpCaretPos=cpCaretPos+mstr.length()-strneu.length();			// -> Cursorposition beibehalten
					/*	Else Anpassen der Caret-Position an die neue Länge:
					 *  - Bei Delete-Taste
					 *  - Bei Fall Selecta-Nullfeld */
				if (ebusfield.last_key_pressed==8&&!Character.isDigit(stralt.charAt(offset)))/*Back-Taste*/
				   cpCaretPos--;
				if (ebusfield.last_key_pressed!=8&&selanz==0)	/* Delete-Taste */
				   {
					while ((cpCaretPos>=0)&&(cpCaretPos<mstr.length())&&(!Character.isDigit(mstr.charAt(cpCaretPos))))
						   cpCaretPos++;
				   }
				if (nks>0&&caretPos>stralt.indexOf(dezimal_punkt)&&ebusfield.last_key_pressed==8)					// Back-Taste
				   cpCaretPos--;
			   }
			// After the whole text was removed, the caret goes before the separator and the nks
			// fraction digits, e.g. "0,00" with nks 2 gives position 1.
			if (selecta_del_fl==1)
			   if (nks>0)
				  cpCaretPos=mstr.length()-nks-1;
			   else
				  cpCaretPos=mstr.length();
			if (cpCaretPos>getLength())
			   cpCaretPos=getLength();
			if (cpCaretPos> max_len)
			   cpCaretPos= max_len;
			if (cpCaretPos< 0)
			   cpCaretPos=0;
			tf.setCaretPosition(cpCaretPos);
		   }
	   }
	
	public void setzeCaret()
	   {
		try
		   {
			int cPos=0;
			stralt=getText(0,getLength());
			// The caret goes to the separator, or to the end when there is none, limited to
			// max_len.
			cPos=stralt.indexOf(dezimal_punkt);
			if (cPos> max_len)
			   cPos= max_len;
			if (cPos< 0)
			   cPos=stralt.length();
			tf.setCaretPosition(cPos);
			// Storing the distance from the end lets insertString recognise, on the first
			// keystroke, that the caret has not moved.
			anfangsPosition=stralt.length()-cPos;
		   }
		catch (Exception e) {}
	   }
   }
/*****************************************************************************************/
/* Ende Listenfelddefinitionen																		 */
/*****************************************************************************************/
