import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class EbusListenAlphaField extends PlainDocument {
/**
 * <p># Listener f&#252;r alphanumerische Eingabefelder
 * <p>
 * <p>Dieser Listener verhindert, da&#223; der Anwender in alphanumerischen Eingabefeldern
 * nicht alphanumerische Zeichen eingeben kann. Au&#223;erdem werden Eingaben
 * formatiert, wenn in der Feldhandle eine Formatierungsmaske angegeben ist.
 * <p>
 *
 */

private String stralt;
private String strneu;
private String ostr;
private String mstr;
private int max_len;
private int init=1;
private Ebus ebus;

private JTextField tf;
private Object ebusfield;
private Object ebusmask;
private String formatstring;
private String zul_zeichen;


public EbusListenAlphaField(Ebus o_ebus, Object o_ebusmask, Object o_ebusfield, int laenge,String format, String zeichen) {

/* Konstruktor
 *
 * Parameter: o_ebus          -> Instanz der Ebus-Klasse
 *            o_ebusfield     -> Instanz, welche das Dialogfeld beschreibt
 *            laenge          -> Maximale L&#228;nge des Feldes
 *            format          -> Maske
 *            zeichen         -> Zul&#228;ssige Zeichen
 *
 * Instanzattribute: ebus
 *                   ebusmask
 *                   ebusfield
 *                   max_len
 *                   init
 *
*/

super();

ebus = o_ebus;
ebusmask = o_ebusmask;
ebusfield = o_ebusfield;
max_len = laenge;

this.formatstring=format;
this.zul_zeichen=zeichen;

// The mask is padded with '&' up to max_len, so every position up to the field length takes input.
// For example, "&&." with max_len 5 becomes "&&.&&". Indexing formatstring by document position
// relies on this.
while (formatstring.length() < this.max_len){
  formatstring=formatstring+"&";
}

}


public void setTextField(JTextField tf0){

/**
 * <p># Gibt dem Document-Objekt eine Referenz auf das JTextField
 * <p>
*/

tf=tf0;

}


private void formatieren(String okey,String format){
/**
 * <p># Formatiert einen Eingabestring
 * <p>
 *
 * Die Formatierung findet an Hand der in formatstring gespeicherten
 * Formatierungsmaske statt.
 *
 * Parameter: format -> Formatierungsmaske
 *
 * keine Returnwerte (das Ergebnis findet sich in mstr)
 *
*/
int v,p;

mstr="";

// An empty mask leaves mstr empty, so callers then write an empty document.
if (format.length()==0) return;

p=0;

// Hier findet die eigentliche Einf&#252;gung von Sonderzeichen an Stellen statt,
// an denen in formatstring kein Kaufmann-Und steht.

for (v=0; v<okey.length();v++){
  // Every mask character other than '&' is copied in front of the next input character. For
  // example, okey "1234" with mask "&&.&&" gives "12.34", and okey "12" gives "12" because
  // trailing literals are not added.
  while  ( (p<format.length()) && (format.charAt(p)!='&')  ){
    mstr=mstr+ new Character(format.charAt(p)).toString();
    p++;
  }
  mstr=mstr + okey.substring(v,v+1);
  p++;
}


// Once the mask is used up, the remaining input is appended without literals and then cut here to
// the mask length.
if (mstr.length() > format.length()){
  mstr=mstr.substring(0,format.length());
}


}



public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
/**
 * <p># Methode, die aufgerufen wird, wenn eine Eingabe erfolgt
 * <p>
 *
 * Diese &#252;berlagerte Methode pr&#252;ft die Eingabe. Ung&#252;ltige Eingaben werden ignoriert.
 * Wurde eine Formatierungsmaske definiert, erfolgt die Formatierung. Je nach Einstellung
 * des Feldes werden Eingaben in Gro&#223;- oder Kleinbuchstaben umgewandelt.
 * Ist der Eingabemodus "Ohne Sonderzeichen" eingestellt, werden Sonderzeichen ignoriert.
 *
 * Returncode: Wenn eine Eingabe ung&#252;ltig ist, erfolgt keine &#196;nderung des Modells.
 *
 * Instanzattribute: init
 *                   stralt (Text, der zur Zeit im Feld gespeichert ist)
 *                   strneu (Text, der in Zukunft im Feld gespeichert werden soll)
 *                   tf     (Referenz auf das Dialogfeld)
 *
*/

int i,k;
int pos_caret;
int caret_neu,caret_temp;
char caret_char;
String insstr;
String zwischen;
boolean button_simulieren = false;

caret_char=0;

// Hier beginnt Teil 1: Feststellung, ob im Text Eurozeichen vorhanden sind.
// Diese werden in "normale" Zeichen umgewandelt !

for (i=0; i<str.length(); i++){
  // The replacement keeps the string length unchanged, so index i still matches the next
  // character.
  if (str.charAt(i)=='\u0080'){
    insstr=  str.substring(0,i) + ebus.euroString.substring(0,1) + str.substring(i+1);
    str=insstr;
  }
}

// Hier beginnt Teil 2: Feststellung, ob im Text unzul&#228;ssige Zeichen vorhanden sind.
// Diese werden entfernt. Au&#223;erdem wird Gross/Kleinschreibung beachtet.

if (ebusfield instanceof EbusMask.EbusField){

  if (((EbusMask.EbusField)ebusfield).gross_klein=='G'){
    str=str.toUpperCase();
  }

  if (((EbusMask.EbusField)ebusfield).gross_klein=='K'){
    str=str.toLowerCase();
  }

  // Case conversion runs first, so this filter sees the converted characters. Only digits, letters
  // and blanks survive.
  if (((EbusMask.EbusField)ebusfield).sonderzeichen=='N'){

    insstr=str;
    str="";
    for (i=0; i<insstr.length(); i++){
      if ( (Character.isDigit(insstr.charAt(i))) || (Character.isLetter(insstr.charAt(i)))  || (insstr.charAt(i) == ' ') ){
       str = str+ insstr.substring(i,i+1);
      }
    }
  }

}


// Hier wird festgestellt, ob ein Dialogfeld belegt wurde.


if (tf== null){
  // Without a text field, only the steps above apply. There is no allowed-character check, no mask
  // and no length limit.
  super.insertString(offs,str,a);
  return;
}


// Hier beginnt Teil 3: Feststellung, ob die eingegebenen Zeichen
// in "zul_zeichen" enthalten sind.


insstr="";
for (i=0; i<str.length(); i++){


  // An empty zul_zeichen allows every character. A message is shown once for each rejected
  // character.
  if(  (zul_zeichen.length() !=0 ) && (zul_zeichen.indexOf(str.charAt(i))  <0)    ){

    if (ebusmask instanceof EbusMask){
      ((EbusMask)ebusmask).meldung(ebus.getString("Zul\u00e4ssige Zeichen:")+" <" +zul_zeichen+">");
    }

    if (ebusmask instanceof EbusSelecta){
      ((EbusSelecta)ebusmask).meldung(ebus.getString("Zul\u00e4ssige Zeichen:")+" <" +zul_zeichen+">");
    }

  } else {
    insstr=insstr+ str.substring(i,i+1);
  }

}

// If nothing is left, the model stays unchanged.
if (insstr.length() == 0){
  return;
}



// Ist ein Makro f&#252;r das Tastaturereignis des Dialogfelds hinterlegt, kann es
// das eingegebene Zeichen pr&#252;fen, ersetzen oder den Feldinhalt neu setzen.

if ( (str.length() > 0)  ) { // dann gibt's &#252;berhaupt was
                             // auszuwerten !!!
  caret_char=insstr.charAt(0);
}

// The macro for event 191 runs only when exactly one character remains and the first character of
// str lies in 1..255.
if (
        (insstr.length() == 1)  	&&
        (ebus.getOnEvent(191).macroNummer != 0 ) &&
        (caret_char > 0)                              &&
        (caret_char < 256 )
   ){

  ebus.setEbusKey( caret_char ,offs);

  ostr="";

  if (ebusmask instanceof EbusMask){

    if ( ((EbusMask)ebusmask).aktuelles_feld > 0 ){
      // ostr holds the field value from before this keystroke. The macro receives it as a number
      // and as text.
      ostr=((EbusMask.EbusField)((EbusMask)ebusmask).felder.elementAt(((EbusMask)ebusmask).aktuelles_feld-1)).aktueller_wert;
    }
  }

  if (ebusmask instanceof EbusSelecta){
    ostr=tf.getText();
  }

  ebus.eb_fndata = ebus.__atod(ostr);
  ebus.eb_fadata = ostr;
  // eb_trans is reset so that the macro's return value shows whether it replaced the key or the
  // field content.
  ebus.eb_trans = 0;

  EbusMacroRetcode retcode = ebus.onEventMacro_ausfuehren(191, 0);

  // 0 or 99 means the macro returned a key. It must lie in 1..255 and then replaces the input,
  // otherwise the input is dropped.
  if (retcode.eb_trans==0 || retcode.eb_trans == 99){

    k=retcode.eb_key;

    if ( (k > 0) && (k< 256) ){

      insstr=Character.toString((char)k);

      // The keyboard buffer is processed only after the document has been rewritten.
      button_simulieren=true;

    } else {

      // Ung&#252;ltiger Tastencode: die Eingabe wird verworfen !!

      return;
    }

  } else {

    // Das Makro hat einen neuen Feldinhalt geliefert.

    if (ebusmask instanceof EbusMask){

    EbusMask.EbusField _ebusfield2;

      _ebusfield2 = (EbusMask.EbusField)((EbusMask)ebusmask).felder.elementAt(((EbusMask)ebusmask).aktuelles_feld - 1);

      // 1 means the new content is numeric, any other value means text. The method returns
      // afterwards without touching the model.
      if (retcode.eb_trans == 1){
        ((EbusMask)ebusmask).setText(((EbusMask)ebusmask).aktuelles_feld, String.valueOf(retcode.eb_ndata));
      } else {
        ((EbusMask)ebusmask).setText(((EbusMask)ebusmask).aktuelles_feld, retcode.eb_adata);
      }

    }

    if (ebusmask instanceof EbusSelecta){
      if (retcode.eb_trans == 1){
        tf.setText(String.valueOf(retcode.eb_ndata));
      } else {
        tf.setText(retcode.eb_adata);
      }
    }

    return;
  }

}




// Hier beginnt Teil 4: Feststellung, ob die Maximall&#228;nge des Feldes
// &#252;berschritten wurde.

stralt=getText(0,getLength());

pos_caret=tf.getCaretPosition();

if (pos_caret > stralt.length()) {
  pos_caret=stralt.length();
}


// Hier beginnt Teil 5: Auswertung von angesprungen_flag:

if (ebusmask instanceof EbusMask){

EbusMask.EbusField _ebusfield;

// On the first keystroke after entering the field with the caret at 0, the old text is discarded.
// The flag is cleared on every input, so this happens only once.
if (       (((EbusMask)ebusmask).aktuelles_feld >0) && (ebus.fieldmark_fl==0) && (ebus.clear_fl==0) ){

  _ebusfield = (EbusMask.EbusField)((EbusMask)ebusmask).felder.elementAt(((EbusMask)ebusmask).aktuelles_feld-1);

  if ( (pos_caret==0) && (_ebusfield.feld_angesprungen ==true) ){
    stralt="";
  }

  _ebusfield.feld_angesprungen = false;

}

}

// In insert mode (eb_insalpha != 0), a full field rejects further input. In overwrite mode, input
// is still accepted.
if (      (stralt.length()        == max_len)   &&
          (ebus.eb_insalpha !=0)                 )               {  return;  }


// Hier beginnt Teil 6: Feststellung, wo der Cursor steht, und ob das
//                      eventuell in einer Maske geschieht !!


caret_temp=pos_caret;


// Hier wird zun&#228;chst der String ohne Maskenzeichen erzeugt.
// Dabei werden die Zeichen an Stellen ohne Kaufmann-Und entfernt.
// Mit jedem Maskenzeichen vor dem Cursor, das entfernt wird, wird
// pos_caret verkleinert. Der neue String wird unter strneu gespeichert.

char[] ostring = stralt.toCharArray();

strneu="";
// Mask literals are removed, and pos_caret drops by one for each literal left of the caret. For
// example, "12.34" with the caret at 4 becomes "1234" with the caret at 3.
for (i=0;i<stralt.length();i++){
  if (formatstring.charAt(i)=='&'){
   strneu=strneu+new Character(ostring[i]).toString();
  } else {
    if (caret_temp > i ){
      pos_caret--;
    }
  }
}

// Anzahl der Eingabestellen bis hinter die eingef&#252;gten Zeichen
caret_temp=pos_caret+insstr.length();


// Hier beginnt Teil 7: Die Eingabe wird an der Cursorposition
//  in den String ohne Maskenzeichen eingesetzt (&#220;berschreib-
//  oder Einf&#252;gemodus).

if (ebus.eb_insalpha == 0){
  // Overwrite mode: the input replaces as many characters. For example, "1234" at position 1 with
  // "9" becomes "1934".
  zwischen=strneu.substring(0,pos_caret)+insstr;

  if (pos_caret+insstr.length() < strneu.length()){
    zwischen=zwischen+strneu.substring(pos_caret+insstr.length());
  }
  strneu=zwischen;

} else { // eb_insalpha!=0

  if (strneu.length() > pos_caret){
    strneu=strneu.substring(0,pos_caret) + insstr + strneu.substring(pos_caret);
  } else {
    strneu=strneu.substring(0,pos_caret) + insstr;
  }

}


caret_neu = pos_caret + insstr.length();


// Hier wird die Cursorposition im formatierten String bestimmt.

i=0;
k=0;

// This converts the count of input positions back into a position in the formatted text by adding
// one for every literal passed. For example, 3 input positions in "&&.&&" give caret 4.
while (      (i<caret_temp)        && (k< formatstring.length())    ){
  if ( formatstring.charAt(k)=='&'){
     i=i+1;
  } else {
     caret_neu=caret_neu+1;
  }
  k=k+1;
}


// Hier beginnt Teil 9: Der Maskenstring mit Leerzeichen wird auf den
//                      neuen String drauftransformiert !!

formatieren(strneu,formatstring);

// The whole text is rewritten through super, so these overrides are not re-entered.
super.remove(0,getLength());
super.insertString(0,mstr,a);


// Hier beginnt Teil 10: Der Curser wird auf die neue Position gesetzt:

if (init==1){
  // On the very first insertion, the caret goes to the end of the text.
  caret_neu=mstr.length();
} else {
    if (caret_neu >mstr.length()){
      caret_neu=mstr.length();
    }
  }

  if (caret_neu < 0){
    caret_neu = 0;
  }

  tf.setCaretPosition(caret_neu);



// Hier beginnt Teil 11: init wird auf 0 gesetzt.

  init=0;


if (button_simulieren){

  ebus.tastaturPufferVerarbeiten(ebus.aktuelles_feld);
}


}



public void remove(int offs, int len) throws BadLocationException {
/**
 * <p># L&#246;scht Informationen aus dem Dokumentenmodell
 * <p>
 *
 * Diese Routine wertet Zeichen aus, die gel&#246;scht werden sollen.
 * Au&#223;erdem kontrolliert sie das L&#246;schen mit "Backspace".
 *
 * Parameter: len   ->  Anzahl der zu l&#246;schenden Zeichen.
 *            offs  ->  Anfang des L&#246;schbereiches innerhalb des
 *                      Strings
 *
*/

int ende, k, i;

if (    (tf != null)  && (len != 0)    ) {


  ende=tf.getSelectionEnd()- tf.getSelectionStart ();

  k=tf.getCaretPosition();
  stralt=getText(0,getLength());


  // With backspace and a mask literal left of the caret, only the caret moves and nothing is
  // deleted.
  if (    (ebusfield instanceof EbusMask.EbusField ) &&
          (((EbusMask.EbusField)ebusfield).last_key_pressed == 8 ) &&
          (ende == 0) &&
          (k>0) &&
          (formatstring.charAt(k-1) != '&') ){

// Steht links vom Cursor ein Maskenzeichen, wird bei Backspace
// nur der Cursor um ein Zeichen nach links gesetzt.


     tf.setCaretPosition(k-1);


  } else {


if (    (ebusfield instanceof EbusSelecta ) &&
          (((EbusSelecta)ebusfield).last_key_pressed == 8 ) &&
          (ende == 0) &&
          (k>0) &&
          (formatstring.charAt(k-1) != '&') ){

// Steht links vom Cursor ein Maskenzeichen, wird bei Backspace
// nur der Cursor um ein Zeichen nach links gesetzt.


     tf.setCaretPosition(k-1);


  } else {

     // The text is rebuilt from the input characters outside [offs, offs+len) and then
     // reformatted, so the literals land in their places again. For example, deleting offs 1, len
     // 1 from "12.34" gives "13.4".
     char[] ostring = stralt.toCharArray();
     strneu="";
     for (i=0;i<stralt.length();i=i+1){

       if (  (i<offs) || (i>=(offs+len))   ){

         if( (formatstring.charAt(i)=='&')
             ){
            strneu=strneu+new Character(ostring[i]).toString();
         }
       }
     }


     formatieren(strneu,formatstring);

     // Das formatierte Ergebnis wird ins Modell eingef&#252;gt.

     super.remove(0,getLength());
     super.insertString(0,mstr,null);


     // Bei Backspace wird der Cursor eine Stelle nach links gesetzt.

    if (     (ebusfield instanceof EbusMask.EbusField ) &&
             (((EbusMask.EbusField)ebusfield).last_key_pressed == 8 )  ){
      k=k-1;
    }

    if (     (ebusfield instanceof EbusSelecta ) &&
             (((EbusSelecta)ebusfield).last_key_pressed == 8 )  ){
      k=k-1;
    }

     // The caret is clamped to 0..mstr.length().
     if (k > mstr.length() ){
       k=mstr.length();
     }

     if (k < 0){
       k=0;
     }

     tf.setCaretPosition(k);
  }
  }
}  else {

  // Without a text field, or for a zero-length removal, this is a plain removal.
  super.remove(offs,len);
  return;
}

}
}
