/*
 * Holds the definition data of one mask field in public fields that the constructor fills once and
 * that any holder may change later. The class is Serializable, so its set of fields matters for
 * any stored or transmitted instance.
 */
import java.io.Serializable;

// Objekt, das die Definitionsdaten fuer ein Maskenfeld enthaelt

public class EbusMaskAddField implements Serializable
{
  public char   typ;
  public double zeile;
  public double spalte;
  public double hoehe;
  public double breite;
  public int    eingabe_anz;
  public String stringatt;
  public String name;

  public String varname;
  public String format;
  public String zul_zeich;
  public String buttatt;
  public String tooltip;
  public int    macro_vor;
  public int    macro_nach;
  public int    idateiNr;
  public int    key_bl;
  public int    varNr;
  public int    indexNr;
 
  /**
   * Each parameter is copied into the field at the same position. There are seven String
   * parameters in a row and six int parameters at the end, so swapped arguments still compile and
   * silently land in the wrong field.
   */
  public EbusMaskAddField(char typea, double zeilea, double spaltea, double hoeheb, double breiteb,int eingabe_anza,
                       String stringatta, String namea, String varnamee,String formate,String zul_zeiche, String buttatta, String tooltipe,
                      int macro_vore, int macro_nache, int idateiNre, int key_ble, int varNre, int indexNre)
  {
    typ=typea;
    zeile=zeilea;
    spalte=spaltea;
    hoehe=hoeheb;
    breite=breiteb;
    eingabe_anz=eingabe_anza;
    stringatt=stringatta;
    name=namea;
    varname=varnamee;
    format=formate;
    zul_zeich=zul_zeiche;
    buttatt=buttatta;
    tooltip=tooltipe;

    macro_vor=macro_vore;
    macro_nach=macro_nache;
    idateiNr=idateiNre;
    key_bl=key_ble;
    varNr=varNre;
    indexNr=indexNre;
  }

}
