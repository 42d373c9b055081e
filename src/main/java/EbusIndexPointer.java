/**
 * Holds a cursor into an index file. It keeps a private copy of the current leaf node's bytes, the
 * record number and position of the current entry, and the record/position pairs for the next and
 * previous steps. set and setd fill this state from an EbusIndexSatz. setPrimkey builds the
 * primary key and the active key into the pointer's own buffers, using the file's shared key
 * objects. kopie duplicates everything, so one position can be kept while another pointer moves.
 */
public class EbusIndexPointer
{
  /**
   * Indexdatei
   */
  private EbusIndexFile idatei;
  /**
   * Speichert den Blattinhalt, in dem der aktuelle Pointer verweist
   */
  public byte [] aktuelles_blatt;
  /**
   * Satznr des Blattes
   */
  public long akt_satznr_blatt;
  /**
   * Aktuelle Satznr.
   */
  public long aktuelle_satznr;
  /**
   * Aktuelle Pos;
   */
  public int aktuelle_pos = -1;
  /**
   * Nextsatznr.
   */
  public long next_satznr;
  /**
   * Nextpos.
   */
  public int next_pos = -1;
  /**
   * Prevsatznr.
   */
  public long prev_satznr;
  /**
   * Prevpos.
   */
  public int prev_pos = -1;
  /**
   * Aktuelle Keynr des Blattes
   */
  public int keyNr = -1;
  /**
   * Inhalt des Primärkeys
   */
  public byte [] primkey = null;
  /**
   * Inhalt des aktuellen Keys
   */
  public byte [] aktkey = null;
  /**
   * Speichert die AktKeyNr, für die der aktkey im Pointer enthalten ist
   */
  public int aktkey_keyNr = -1;

  /**
   * Sizes the leaf buffer from the file's knoten_groesse, so every later arraycopy into or out of
   * it moves exactly that many bytes.
   */
  public EbusIndexPointer(EbusIndexFile idatei)
  {
    this.idatei = idatei;
    keyNr = -1;
    aktuelles_blatt = new byte[this.idatei.knoten_groesse];
  }

  /**
   * Copies the leaf and, for a non-empty leaf, derives the neighbours from satz.pos. For example,
   * anzahl 5 and pos 5 give aktuelle_pos 5, next from satz.getLong(7) at position 1, and previous
   * in the same record at position 4.
   */
  public void set(int keyNr, EbusIndexSatz satz)
  {
    this.keyNr = keyNr;
    aktuelle_satznr = satz.satznr;
    akt_satznr_blatt = satz.satznr;
    System.arraycopy(satz.daten,0,aktuelles_blatt,0,idatei.knoten_groesse);
    // With anzahl 0 or less, the node bytes are still copied but every position keeps its earlier
    // value, which is -1 on a fresh pointer.
    if (satz.anzahl <=  0) return;
    if (satz.pos > satz.anzahl)
    {
      aktuelle_pos = satz.anzahl;
    }
    else
    {
      aktuelle_pos = satz.pos;
    }
    if (satz.pos < satz.anzahl)
    {
      next_satznr = aktuelle_satznr;
      next_pos = satz.pos + 1;
    }
    else
    {
      next_satznr = satz.getLong(7);
      next_pos = 1;
    }
    if (satz.pos > 1)
    {
      prev_satznr = aktuelle_satznr;
      prev_pos = satz.pos - 1;
    }
    else
    {
      prev_satznr = satz.getLong(3);
      prev_pos = -1;
    }
  }
  /**
   * In this variant next_pos is pos itself and aktuelle_pos is not capped at anzahl. For example,
   * pos 3 gives next 3 and previous 2 in the same record, while pos 0 takes the previous record
   * from satz.getLong(3) with prev_pos -1.
   */
  public void setd(int keyNr, EbusIndexSatz satz)
  {
    this.keyNr = keyNr;
    aktuelle_satznr = satz.satznr;
    akt_satznr_blatt = satz.satznr;
    System.arraycopy(satz.daten,0,aktuelles_blatt,0,idatei.knoten_groesse);
    if (satz.anzahl <=  0) return;
    aktuelle_pos = satz.pos;
    if (satz.pos <= satz.anzahl)
    {
      next_satznr = aktuelle_satznr;
      next_pos = satz.pos;
    }
    else
    {
      next_satznr = satz.getLong(7);
      next_pos = 1;
    }
    if (satz.pos > 0)
    {
      prev_satznr = aktuelle_satznr;
      prev_pos = satz.pos - 1;
    }
    else
    {
      prev_satznr = satz.getLong(3);
      prev_pos = -1;
    }
  }
  /**
   * aktkey is reallocated only when the key number changes. Keywert feeds only that key, while key
   * 0 is always built from 0L.
   */
  public void setPrimkey(int Aktkey_keyNr, long Keywert)
  {
    //key initialisieren
    if (aktkey_keyNr != Aktkey_keyNr)
    {
      aktkey_keyNr = Aktkey_keyNr;
      aktkey = new byte[idatei.key[aktkey_keyNr].laenge_i1];
    }
    idatei.key[0].keySichern();
    idatei.key[0].keyAufbauen(0L,true);
    if (primkey == null)
    {
      primkey = new byte[idatei.key[0].laenge_i1];
    }
    System.arraycopy(idatei.key[0].key,0,primkey,0,idatei.key[0].laenge_i1);
    idatei.key[0].keyWiederHerstellen();
    idatei.key[aktkey_keyNr].keySichern();
    idatei.key[aktkey_keyNr].keyAufbauen(Keywert,true);
    System.arraycopy(idatei.key[aktkey_keyNr].key,0,aktkey,0,idatei.key[aktkey_keyNr].laenge_i1);
    idatei.key[aktkey_keyNr].keyWiederHerstellen();
  }
  /**
   * Deep-copies both key arrays and the node bytes. aktkey_keyNr is not carried over, so the copy
   * starts at -1 and its first setPrimkey allocates a new aktkey.
   */
  public EbusIndexPointer kopie()
  {
    EbusIndexPointer kopie;
    kopie = new EbusIndexPointer(idatei);
    System.arraycopy(aktuelles_blatt,0,kopie.aktuelles_blatt,0,idatei.knoten_groesse);
    if (primkey != null)
    {
      kopie.primkey = new byte[primkey.length];
      System.arraycopy(primkey,0,kopie.primkey,0,primkey.length);
    }
    if (aktkey != null)
    {
      kopie.aktkey = new byte[aktkey.length];
      System.arraycopy(aktkey,0,kopie.aktkey,0,aktkey.length);
    }
    kopie.akt_satznr_blatt = akt_satznr_blatt;
    kopie.aktuelle_satznr = aktuelle_satznr;
    kopie.aktuelle_pos = aktuelle_pos;
    kopie.next_satznr = next_satznr;
    kopie.next_pos = next_pos;
    kopie.prev_satznr = prev_satznr;
    kopie.prev_pos = prev_pos;
    kopie.keyNr = keyNr;
    return kopie;
  }
}
