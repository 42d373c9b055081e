/*
 * Restricts a Swing text document for date entry to digits and at most two date separator
 * characters, and rebuilds the whole content on each insertion. setTextField must be called with
 * the owning field before any filtering applies; until then inserts and removals pass through
 * unchanged. insertString reads that field's caret, filters the typed text, merges it in insert
 * mode when ebus.fieldmark_fl is 1 or in overwrite mode otherwise, drops separators beyond the
 * second, cuts the result to the maximum length and puts the caret after the new text. remove
 * deletes as usual and keeps the caret inside the text.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class EbusListenDateField extends PlainDocument {


/**
 * <p># Listener f&#252;r Eingabefelder des Typs Datum
 * <p>
 *
 * Der Listener f&#252;r Datumsfelder l&#228;&#223;t nur Ziffern und das
 * Datumstrennzeichen zu. Das Trennzeichen wird h&#246;chstens zweimal
 * akzeptiert.
 *
 */

private String stralt;
private String strneu;
private int max_len;
private JTextField tf;
private Object ebusfield;
private EbusMask ebusmask;
private Ebus ebus;
private int init=1;

public EbusListenDateField( Ebus o_ebus, Object o_ebusfield, EbusMask o_ebusmask, int laenge) {

/* Konstruktor
 *
 * Parameter: o_ebus          -> Instanz der Ebus-Klasse
 *            o_ebusfield     -> Instanz, welche das Dialogfeld beschreibt
 *
 * Instanzattribute: ebus
 *                   ebusfield
 *                   ebusmask
 *                   init
 *                   max_len
 *
*/

super();

ebus = o_ebus;

max_len=laenge;

ebusfield=o_ebusfield;
ebusmask=o_ebusmask;



}


public void setTextField(JTextField tf0){

tf=tf0;

}


public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

int k,p_zahl_ist;
int caret_pos;
String insstr;
String ostr;


// Without a linked field there is no caret to work from, so the text goes in unfiltered.
if (tf== null){
  super.insertString(offs,str,a);
  return;
}

int pos_caret=0;

stralt=getText(0,getLength());

pos_caret=tf.getCaretPosition();

if (pos_caret > stralt.length()) {
  pos_caret=stralt.length();
}


if (ebusmask != null){

EbusMask.EbusField _ebusfield;

  _ebusfield = (EbusMask.EbusField)ebusfield;

      if (ebus.fieldmark_fl==0 && ebus.clear_fl==0){
      // When the field was just entered and typing starts at position 0, the old content is
      // ignored, so the first key replaces it; the flag is then cleared so this happens only once
      // per entry.
      if (( pos_caret==0) && (_ebusfield.feld_angesprungen ==true) ){
        stralt="";
      }

      _ebusfield.feld_angesprungen = false;
  }
}

// Hier beginnt Teil 3: Es werden nur Ziffern und h&#246;chstens zwei
// Datumstrennzeichen &#252;bernommen.

if ( (stralt.length() >= max_len) && (ebus.fieldmark_fl==1) )  {return;}

// Separators left of the caret count toward the limit of two; with "." as separator, "12.05" and
// caret 5 give 1, so typed ".2024" keeps its separator and yields "12.05.2024".
p_zahl_ist=0;
for (k=0; k< pos_caret ; k++){
   if (stralt.charAt(k) == ebus.datum_tr.charAt(0) ){
      p_zahl_ist +=1;
   }
}

insstr="";
for (k=0; k< str.length(); k++){
  if (!Character.isDigit(str.charAt(k))){
      if ( ( str.charAt(k) == ebus.datum_tr.charAt(0) )  && (p_zahl_ist < 2)){
        p_zahl_ist+=1;
        insstr=insstr + str.substring(k,k+1);
      }
  }else{
   insstr = insstr + str.substring(k,k+1);
  }
}

str=insstr;

// Hier beginnt das eigentlich Wesentliche der Routine:


if (ebus.fieldmark_fl ==1){

  strneu=stralt.substring(0,pos_caret) +str;


    if (pos_caret < stralt.length()){
      strneu=strneu+stralt.substring(pos_caret);
    }


} else {


// Overwrite mode: the typed characters replace as many characters after the caret.
strneu=stralt.substring(0,pos_caret) +str;

  if (pos_caret+str.length() < stralt.length()){
    strneu=strneu+stralt.substring(pos_caret+str.length());
  }

}


caret_pos=pos_caret + str.length();

// The text after the caret can still hold separators, so the whole result is counted again and
// every separator past the second is dropped.
ostr=strneu;
    strneu="";
    p_zahl_ist=0;
    for(k=0;k<ostr.length();k++){
      if (ostr.charAt(k) == (ebus.datum_tr.charAt(0) )) {
        if (p_zahl_ist < 2) {
          p_zahl_ist+=1;
          strneu = strneu+ostr.substring(k,k+1);
       }
      } else {
        strneu = strneu + ostr.substring(k,k+1);
      }
    }


if (strneu.length() > max_len){
  strneu=strneu.substring(0,max_len);
}

// The super calls change the content without running this class's checks again.
super.remove(0,getLength());
super.insertString(0,strneu,a);

if (caret_pos > max_len){
  caret_pos=max_len;
}

tf.setCaretPosition(caret_pos);


init=0;

}



public void remove(int offs, int len) throws BadLocationException {

if (     (tf != null)   && (len != 0)    ) {

  super.remove(offs,len);
  // After a deletion the caret may point past the shorter text, so it is moved back to the end.
  if (tf.getCaretPosition() > getLength()){
    tf.setCaretPosition(getLength());
  }

} else {
  super.remove(offs,len);
}

}



}
