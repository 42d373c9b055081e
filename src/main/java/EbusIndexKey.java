/*
 * Builds, stores and compares the byte keys of one index of an EbusIndexFile, and runs the
 * external sort used when that index is rebuilt. keyAufbauen assembles key from the owning file's
 * current field values (packed fields, case folding, character-table mapping) and, for indexes
 * other than 0, appends a 4-byte record number. The save, restore and compare methods all work on
 * that shared key buffer. During a rebuild, schreibenH appends blocks from array to a work file
 * named kleinname + ".h" + nr. mergeH merges them three runs at a time until one run remains, and
 * verarbeitenH reads the result back block by block and passes each block to verarbeitenInsert,
 * which inserts every key and, for index 0, handles duplicate keys.
 */
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * One instance per index. nr selects both the index and the name of its sort work file. Index 0 is
 * handled differently throughout: its key carries no record number, and duplicates are detected
 * during a rebuild.
 */
public class EbusIndexKey
{
  public int nr;
  /**
   * When 'J', key bytes keep their case; any other value makes keyAufbauen and jniKeyAufbauen
   * uppercase the bytes of non-packed fields.
   */
  public char grossKey;
  /**
   * Byte length of the field part of the key; jnikey has exactly this length.
   */
  public int laenge;
  /**
   * Stored key length: equal to laenge for index 0, and laenge + 4 for other indexes, whose key
   * ends with a 4-byte little-endian record number.
   */
  public int laenge_i1;
  /**
   * Comma-separated field numbers that make up the key, for example "3,4,7"; the constructor and
   * getKeyString each parse it.
   */
  public String felder;
  public int keyfeld_anz;
  private EbusIndexFile idatei;
  /**
   * Working key buffer shared by the building, loading, saving and comparing methods; most of them
   * read or overwrite it in place.
   */
  public byte[] key;
  /**
   * Copy of the last key of the previous block handled by verarbeitenInsert, used to find a
   * duplicate primary key across a block boundary; null until the first block.
   */
  public byte[] last_reorgkey;
  public byte[] jnikey;
  /**
   * sichkey, sichkeySelect and altkey are snapshots of key, each with its own save, restore or
   * compare method.
   */
  private byte[] sichkey;
  private byte[] sichkeySelect;
  public byte[] altkey;
  public int[] keyfelder;

  public char[] hkey;

  /**
   * Set to 1 by the constructor when any key field has type 'A'; it enables the special case
   * folding and the convert_tab mapping.
   */
  private int konvertieren = 0;

  /**
   * Sort buffer filled by the caller. Each entry holds one record's bytes, and array[0].laenge is
   * taken as the record size in the work file.
   */
  public EbusIndexSortKey[] array;
  /**
   * Records per block in the work file; every block except the last holds exactly this many.
   */
  public int arraySize;
  public int arrayBelegt;
  /**
   * Number of blocks already in the work file. schreibenH writes just past them, and the merge and
   * the read-back treat block arrayBloecke as the last one.
   */
  public int arrayBloecke;
  /**
   * Record count of the final, possibly short block, set by schreibenH.
   */
  private int arrayLetzteAnzahl;
  /**
   * Set true by verarbeitenInsert after it marks a duplicate primary-key record, and set false
   * when the user aborts.
   */
  public boolean reorg_wiederholen = false;

  private EbusMain ebusmain; 

//-----------------------------------------------------------------
// EbusIndexKey               Konstruktor
//-----------------------------------------------------------------
  public EbusIndexKey(EbusIndexFile idatei, int n, char g, int l, String f)
  {
    this.idatei = idatei;
    this.ebusmain = this.idatei.ebusmain;
    nr = n;
    grossKey = g;
    laenge = l;
    // Only indexes other than 0 reserve 4 extra bytes for the record number.
    if (nr == 0) laenge_i1 = laenge; else laenge_i1 = laenge + 4;
    felder = f;
    // All key buffers have laenge_i1 bytes except jnikey, which never carries a record number.
    key = new byte[laenge_i1];
    jnikey = new byte[laenge];
    sichkey = new byte[laenge_i1];
    sichkeySelect = new byte[laenge_i1];
    altkey = new byte[laenge_i1];
    hkey = new char[laenge];
    last_reorgkey = null;
    
    // Counting commas gives the number of fields. An empty piece such as in "3,,4" makes
    // Integer.parseInt throw.
    keyfeld_anz = 1;
    for (int i=0; i<felder.length(); i++)
    {
      if (felder.charAt(i) == ',') keyfeld_anz++;
    }
    keyfelder = new int[keyfeld_anz];
    int pos = -1;
    boolean ende = false;
    int keyfeldanz = -1;
    int int_feldnr = 0;
    // pos is the index of the previous comma (-1 at the start), so each piece runs from pos+1 to
    // the next comma or to the end; "3,4,7" yields keyfelder = {3, 4, 7}.
    while (ende == false)
    {
      int pos1 = felder.indexOf(",", pos+1);
      if (pos1 == -1)
      {
        ende = true;
        int_feldnr = Integer.parseInt(felder.substring(pos+1));
      }
      else
      {
        int_feldnr = Integer.parseInt(felder.substring(pos+1, pos1));
      }
      keyfeldanz++;
      keyfelder[keyfeldanz] = int_feldnr;
      // A single 'A' field switches the whole key to the special conversion.
      if (this.idatei.feldtyp[int_feldnr] == 'A') this.konvertieren = 1;
      pos = pos1;      
    }
  }

  public void altkeySichern()
  {
    System.arraycopy(key, 0, altkey, 0, laenge_i1);  
  }
    
  public void altkeyWiederHerstellen()
  {
    System.arraycopy(altkey, 0, key, 0, laenge_i1);  
  }
    
  /**
   * Describes the key layout as text: the key length, then for each run of consecutive field
   * numbers the '\177' character, the position from getFieldPos of the run's first field, '}' and
   * the run's byte length. For felder "1,2,5", fields 1 and 2 form one run and 5 another, giving
   * laenge, then pos(1) with len1+len2, then pos(5) with len5.
   */
  public String getKeyString()
  {
    String s = String.valueOf(laenge);
    int laenge_in_keypos = 0;
    int erstes_feld = 0;
    int pos = -1;
    boolean ende = false;    
    while (ende == false)
    {
      int pos1 = felder.indexOf(",", pos+1);
      int int_feldnr;
      // Stays 0 for the last field, so the last field always closes its run.
      int nachfolgendes_feld = 0;
      if (pos1 == -1)
      {
        ende = true;
        int_feldnr = Integer.parseInt(felder.substring(pos+1));
      }
      else
      {
        int_feldnr = Integer.parseInt(felder.substring(pos+1, pos1));
        int pos2 = felder.indexOf(",", pos1+1);
        if (pos2 == -1)
        {
          nachfolgendes_feld = Integer.parseInt(felder.substring(pos1+1));
        }
        else
        {
          nachfolgendes_feld = Integer.parseInt(felder.substring(pos1+1, pos2));
        }
      }
      // A zero accumulated length means a new run begins, either at the start or right after the
      // previous run was emitted.
      if (laenge_in_keypos == 0) erstes_feld = int_feldnr;
      // Packed fields take feldlaenge/2 + 1 bytes in the key, so 7 digits take 4 bytes; other
      // types take feldlaenge bytes.
      if (this.idatei.feldtyp[int_feldnr] == 'P')
        laenge_in_keypos += this.idatei.feldlaenge[int_feldnr]/2 + 1;
      else  
        laenge_in_keypos += this.idatei.feldlaenge[int_feldnr];
      if (nachfolgendes_feld != int_feldnr+1)
      {
        s = s + java.lang.Character.toString('\177') + String.valueOf(this.idatei.getFieldPos(erstes_feld)) + 
          java.lang.Character.toString('}') +        
          String.valueOf(laenge_in_keypos);
        laenge_in_keypos = 0;          
      }
      pos = pos1;      
    }
    return s;
  }
    
  private int getLong(int pos)
  {
    // Reads the 4 bytes at pos as a little-endian int, the inverse of setLong. Because + binds
    // tighter than <<, the expression evaluates to b3<<24 + b2<<16 + b1<<8 + b0, so bytes 02 01 00
    // 00 give 258.
    return ((((key[pos+3] & 0xff) << 8) + (key[pos+2] & 0xff) << 8) + 
      (key[pos+1] & 0xff) << 8) + (key[pos] & 0xff);
  }

  public void holenKey()
  {
    // Loads key from the entry at the 1-based position indexsatz.pos in the current index record.
    // Entries start at byte 11 and are laenge_i1 + 4 bytes apart, so with laenge_i1 = 14 and pos 3
    // the key is read from offset 11 + 2*18 = 47.
    for (int i=0; i<laenge_i1; i++)
    {
      key[i] = this.idatei.indexsatz.daten[i+11+(this.idatei.indexsatz.pos-1)*(laenge_i1+4)];
    }  
  }
    
//-----------------------------------------------------------------
// jniKeyAufbauen - Keys für JNI-Interface
//-----------------------------------------------------------------
  public void jniKeyAufbauen()
  {
    // Same conversion as keyAufbauen with sort_gross true, but written into jnikey and with no
    // record number. The field byte lengths must add up to at most laenge, otherwise writing
    // jnikey throws ArrayIndexOutOfBoundsException.
    int pos = 0;
    char f;
    byte b;
    for (int i=0; i<keyfeld_anz; i++)
    {
      f = this.idatei.feldtyp[keyfelder[i]];
      if (f == 'P')
      {
        // A packed field is copied as the chars of the string returned by packen, each cast to a
        // byte, with no case or table conversion.
        String s = this.idatei.packen(this.idatei.feldwert[keyfelder[i]], this.idatei.feldlaenge[keyfelder[i]]);
        for (int j=0; j<s.length(); j++)
        {
          jnikey[pos++] = (byte)s.charAt(j);
        }
      }
      else
      {
        for (int j=0; j<this.idatei.feldlaenge[keyfelder[i]]; j++)
        {
          b = (byte) this.idatei.feldwert[keyfelder[i]].charAt(j);
          // Case folding: with konvertieren set and a non-ANSI setting, only a-z and three further
          // byte values are changed, each to a fixed replacement; otherwise Character.toUpperCase
          // is applied to the byte as a char.
          if (grossKey != 'J')
          {
            if (konvertieren == 1 && !ebusmain.ansi) 
            {
              if ((b & 0xff) >= 97 && (b & 0xff) <= 122) 
                b = (byte) java.lang.Character.toUpperCase((char)b);
              else if ((b & 0xff) == 228) 
                b = (byte)196;
              else if ((b & 0xff) == 246) 
                b = (byte)214;
              else if ((b & 0xff) == 252) 
                b = (byte)220;
            }
            else
              b = (byte) java.lang.Character.toUpperCase((char)b);
          }
          // With a non-ANSI setting every byte goes through ansiToOem_tab, and, for keys with an
          // 'A' field, also through convert_tab; & 0xff keeps each table index in 0..255.
          if (!ebusmain.ansi)
          {
            b = (byte) this.idatei.ansiToOem_tab[b & 0xff];
            
            if (konvertieren == 1)
              b = (byte) this.idatei.convert_tab[b & 0xff];
          }          
          jnikey[pos++] = b;
        }
      }      
    }
  }
    
//-----------------------------------------------------------------
// keyAufbauen
//-----------------------------------------------------------------
  public void keyAufbauen(long recno, boolean sort_gross)
  {
    // Fills key from the current feldwert values in keyfelder order. With sort_gross false, the
    // special folding and convert_tab are skipped and plain Character.toUpperCase applies when
    // grossKey is not 'J'. The record number lands at offset laenge only if the field byte lengths
    // add up to laenge.
    int pos = 0;
    char f;
    byte b;
    for (int i=0; i<keyfeld_anz; i++)
    {
      f = this.idatei.feldtyp[keyfelder[i]];
      if (f == 'P')
      {
        String s = this.idatei.packen(this.idatei.feldwert[keyfelder[i]], this.idatei.feldlaenge[keyfelder[i]]);
        for (int j=0; j<s.length(); j++)
        {
          key[pos++] = (byte)s.charAt(j);
        }
      }
      else
      {
        for (int j=0; j<this.idatei.feldlaenge[keyfelder[i]]; j++)
        {
          b = (byte) this.idatei.feldwert[keyfelder[i]].charAt(j);
          if (grossKey != 'J')
          {
            if (konvertieren == 1 && !ebusmain.ansi && sort_gross) 
            {
              if ((b & 0xff) >= 97 && (b & 0xff) <= 122) 
                b = (byte) java.lang.Character.toUpperCase((char)b);
              else if ((b & 0xff) == 228) 
                b = (byte)196;
              else if ((b & 0xff) == 246) 
                b = (byte)214;
              else if ((b & 0xff) == 252) 
                b = (byte)220;
            }
            else
              b = (byte) java.lang.Character.toUpperCase((char)b);
          }
          if (!ebusmain.ansi)
          {
            b = (byte) this.idatei.ansiToOem_tab[b & 0xff];
            
            if (konvertieren == 1 && sort_gross)
              b = (byte) this.idatei.convert_tab[b & 0xff];
          }          
          key[pos++] = b;
        }
      }
    }
    // Only the low 32 bits of recno are stored; index 0 keys have no room for it.
    if (nr != 0) setLong(pos, recno);
  }

//-----------------------------------------------------------------
// keySichern
//-----------------------------------------------------------------
  public void keySichern()
  {
    System.arraycopy(key, 0, sichkey, 0, laenge_i1);
  }

//-----------------------------------------------------------------
// keySichernSelect
//-----------------------------------------------------------------
  public void keySichernSelect()
  {
    System.arraycopy(key, 0, sichkeySelect, 0, laenge_i1);  
  }

//-----------------------------------------------------------------
// keyVergleich
//-----------------------------------------------------------------
  public int keyVergleich(byte[] key1, byte[] key2, int len)
  {
    // Orders two stored keys. Bytes are compared unsigned over len, minus the trailing 4
    // record-number bytes for indexes other than 0, and then those record numbers are compared as
    // signed ints. Returns -1, 0 or 1; mergeH passes len = array[0].laenge.
    int l;
    if (nr > 0) l = len - 4; else l = len;
    for (int i=0; i<l; i++)
    {
      if ((int)(key1[i] & 0xff) < (int)(key2[i] & 0xff)) return -1;
      if ((int)(key1[i] & 0xff) > (int)(key2[i] & 0xff)) return 1;
    }
    if (nr > 0)
    {
      int recno1 = EbusStatic.getLong(key1, l);
      int recno2 = EbusStatic.getLong(key2, l);
      if (recno1 < recno2) return -1;
      if (recno1 > recno2) return 1;
    }
    return 0;
  }   
    
//-----------------------------------------------------------------
// keyWiederHerstellen
//-----------------------------------------------------------------
  public void keyWiederHerstellen()
  {
    System.arraycopy(sichkey, 0, key, 0, laenge_i1);
  }

//-----------------------------------------------------------------
// loeschenHDatei - Operation OK wenn Datei nicht existiert !
//-----------------------------------------------------------------
  public void loeschenHDatei()
  {
    String dn;
    File f;
    try
    {
      // The work file for index 2 of a file with kleinname "name" is name.h2; an empty path means
      // the current directory. A missing file is no error, because File.delete just returns false
      // and any exception is ignored.
      dn = idatei.kleinname + ".h" + nr;
      if (idatei.path.equals("")) f = new File(dn);
      else f = new File(idatei.path, dn);
      f.delete();
    }
    catch (Exception e)
    {
    }
  }

//-----------------------------------------------------------------
// mergeH
//-----------------------------------------------------------------
  public int mergeH()
  {
    String dn;
    dn = null;
    String dn99;
    dn99 = null;
    File f;
    File f99;
    RandomAccessFile dateizugriff = null;
    RandomAccessFile dateizugriff99 = null;
    FileLock l = null;
    FileLock lh99 = null;
    boolean fehler = false;
    // merge_anz is the run length in blocks. Runs of 1 block are merged three at a time into runs
    // of 3, then 9, and so on, with one pass per loop iteration. With 10 blocks the passes use
    // merge_anz 1, 3 and 9, and the loop ends at 27. With one block or none, no pass runs and 1 is
    // returned.
    int merge_anz = 1;
    try
    {
      dn = idatei.kleinname + ".h" + nr;
      // Each pass reads .hN and writes .h99, then replaces .hN with it, so .h99 is the same
      // scratch name for every index of the file.
      dn99 = idatei.kleinname + ".h99";
      if (idatei.path.equals(""))
      {
        f = new File(dn);
        f99 = new File(dn99);
      }
      else
      {
        f = new File(idatei.path, dn);
        f99 = new File(idatei.path, dn99);
      }

      // Anzahl gleichzeitig gemischter Blöcke
      int merge_anf = 3;

      // l1 is the record size; each buffer holds one block of arraySize records.
      int l1 = array[0].laenge;
      byte[] merge_array = new byte[arraySize*l1];
      byte[] merge_array1 = new byte[arraySize*l1];
      byte[] merge_array2 = new byte[arraySize*l1];
      byte[] merge_array3 = new byte[arraySize*l1];
      byte[] mergesatz1 = new byte[l1];
      byte[] mergesatz2 = new byte[l1];
      byte[] mergesatz3 = new byte[l1];
      byte[] mergesatz = null;
      int b1, b2, b3;
      int merge_block_pos;
      int merge_anz_merge_bis;
      int merge_anz_merge_1;
      int merge_anz_merge_2;
      int merge_anz_merge_3;
      boolean fertig;
      int gespeichert1;
      int block_geschrieben;
      int lesen;
      int satz_pos1;
      int satz_pos2;
      int satz_pos3;
      int satz_pos;
      lh99 = null;
      while (fehler == false && merge_anz < arrayBloecke)
      {
        if (this.ebusmain.reorgAbbruch == 1) 
        {
          fehler = true;
          break;
        }
        // Both files are reopened and locked on every pass, because the previous pass closed them
        // and renamed .h99. A null lock from dateiSperren is reported with error codes 1071 and
        // 913.
        dateizugriff = new RandomAccessFile(f, "rw");
        FileChannel k = dateizugriff.getChannel();
        l = idatei.dateiSperren(k);
        if (l != null)
        {
          dateizugriff99 = new RandomAccessFile(f99, "rw");
          k = dateizugriff99.getChannel();
          lh99 = idatei.dateiSperren(k);
          if (lh99 != null)
          {
            idatei.reorgMessage(this.ebusmain.getString("Merge Key-") + nr + " " + merge_anz + " " + arrayBloecke);
      
            // Merge
            for (int merge_block=0; merge_block < arrayBloecke; merge_block += merge_anz*merge_anf)
            {
              if (this.ebusmain.reorgAbbruch == 1) 
              {
                fehler = true;
                break;
              }
              merge_block_pos = merge_block;
              // The three runs of a group span the 1-based blocks
              // merge_block+1..merge_block+merge_anz, then the next merge_anz blocks, then the
              // ones after. merge_anz_merge_1..3 hold each run's current block number; with
              // merge_anz 3 and merge_block 9 they start at 10, 13 and 16.
              merge_anz_merge_bis = merge_block_pos + merge_anz;
              merge_anz_merge_1 = merge_block_pos + 1;
              merge_anz_merge_2 = merge_block_pos + 1 + merge_anz;
              merge_anz_merge_3 = merge_block_pos + 1 + 2*merge_anz;
              fertig = false;
              // gespeichert1 is the 1-based next slot in the output buffer merge_array, and
              // block_geschrieben is the 1-based output block within the group. satz_pos1..3 are
              // 1-based record positions in each run's loaded block.
              gespeichert1 = 1;
              block_geschrieben = 1;
              lesen = 0;
              satz_pos1 = 1;
              satz_pos2 = 1;
              satz_pos3 = 1;
              // Blöcke lesen
              
              b1 = 0;
              // A count of 0 marks a run that starts beyond the last block, so it takes no part in
              // this group.
              b2 = 0;
              b3 = 0;
              if (merge_anz_merge_1 <= merge_anz_merge_bis && merge_anz_merge_1 <= arrayBloecke)
              {
                int offset_merge = (merge_anz_merge_1-1)*arraySize*l1;
                // Every block holds arraySize records except block arrayBloecke, which holds
                // arrayLetzteAnzahl.
                if (merge_anz_merge_1 < arrayBloecke) b1 = arraySize; else b1 = arrayLetzteAnzahl;
                if (read(dateizugriff, merge_array1, offset_merge, 0, b1*l1) == -1)
                {
                  fehler = true;
                  break;
                }
              }
              if (merge_anz_merge_2 <= merge_anz_merge_bis + merge_anz && merge_anz_merge_2 <= arrayBloecke)
              {
                int offset_merge = (merge_anz_merge_2-1)*arraySize*l1;
                if (merge_anz_merge_2 < arrayBloecke) b2 = arraySize; else b2 = arrayLetzteAnzahl;
                if (read(dateizugriff, merge_array2, offset_merge, 0, b2*l1) == -1)
                {
                  fehler = true;
                  break;
                }
              }
              if (merge_anz_merge_3 <= merge_anz_merge_bis + 2*merge_anz && merge_anz_merge_3 <= arrayBloecke)
              {
                int offset_merge = (merge_anz_merge_3-1)*arraySize*l1;
                if (merge_anz_merge_3 < arrayBloecke) b3 = arraySize; else b3 = arrayLetzteAnzahl;
                if (read(dateizugriff, merge_array3, offset_merge, 0, b3*l1) == -1)
                {
                  fehler = true;
                  break;
                }
              }
              while (fertig == false && fehler == false)
              {
                if (this.ebusmain.reorgAbbruch == 1) 
                {
                  fehler = true;
                  break;
                }
                // Copies the current record of each run that still has one; an exhausted run keeps
                // satz_pos above its count.
                if (satz_pos1 <= b1) 
                {
                  for (int i=0; i<l1; i++) mergesatz1[i] = merge_array1[(satz_pos1-1)*l1+i];
                }
                if (satz_pos2 <= b2) 
                {
                  for (int i=0; i<l1; i++) mergesatz2[i] = merge_array2[(satz_pos2-1)*l1+i];
                }
                if (satz_pos3 <= b3) 
                {
                  for (int i=0; i<l1; i++) mergesatz3[i] = merge_array3[(satz_pos3-1)*l1+i];
                }
                lesen = 0;
                mergesatz = null;
                // kleinstes Element suchen
                if (satz_pos1 <= b1)
                {
                  mergesatz = mergesatz1;
                  lesen = 1;
                }
                if (satz_pos2 <= b2)
                {
                  if (mergesatz == null) 
                  {
                    mergesatz = mergesatz2;
                    lesen = 2;
                  }
                  else
                  {
                    // Strict < keeps the earlier run's record when keys are equal, so records with
                    // equal keys keep their relative order.
                    if (keyVergleich(mergesatz2, mergesatz, l1) < 0) 
                    {
                      mergesatz = mergesatz2;
                      lesen = 2;
                    }
                  }
                }
                if (satz_pos3 <= b3)
                {
                  if (mergesatz == null) 
                  {
                    mergesatz = mergesatz3;
                    lesen = 3;
                  }
                  else
                  {
                    if (keyVergleich(mergesatz3, mergesatz, l1) < 0) 
                    {
                      mergesatz = mergesatz3;
                      lesen = 3;
                    }
                  }
                }
                  
                // Alle erledigt ?
                if (lesen == 0) 
                {
                  // When all three runs are exhausted, the partly filled buffer is written as the
                  // next output block. Only the file's last block is short, so a partial buffer
                  // occurs only in the group containing it, and the output keeps the input's block
                  // layout.
                  fertig = true;
                  if (gespeichert1 > 1)
                  {
                    dateizugriff99.seek((merge_block_pos+block_geschrieben-1)*arraySize*l1);
                    dateizugriff99.write(merge_array, 0, (gespeichert1-1)*l1);  
                  }
                  continue;
                }
                    
                satz_pos = (gespeichert1-1)*l1;
                for (int i=0; i<l1; i++) merge_array[satz_pos+i] = mergesatz[i];
                gespeichert1++;
                // A full buffer of arraySize records is written at the 0-based block
                // merge_block_pos+block_geschrieben-1, inside the same block range the group was
                // read from.
                if (gespeichert1 == arraySize+1) 
                {
                  gespeichert1 = 1;
                  dateizugriff99.seek((merge_block_pos+block_geschrieben-1)*arraySize*l1);
                  dateizugriff99.write(merge_array);
                  block_geschrieben++;
                }
                  
                // Merge weiterschalten
                 switch (lesen)
                 {
                  // The chosen run advances. At the end of its block it loads the run's next block
                  // if that block lies inside both the run and the file; otherwise satz_pos stays
                  // above b and the run counts as exhausted.
                  case 1:
                    satz_pos1++;
                    if (satz_pos1 > b1)
                    {
                      merge_anz_merge_1++;
                      if (merge_anz_merge_1 <= merge_anz_merge_bis && merge_anz_merge_1 <= arrayBloecke)
                      {
                        int offset_merge = (merge_anz_merge_1-1)*arraySize*l1;
                        if (merge_anz_merge_1 < arrayBloecke) b1 = arraySize; else b1 = arrayLetzteAnzahl;
                        if (read(dateizugriff, merge_array1, offset_merge, 0, b1*l1) == -1)
                        {
                          fehler = true;
                          // This break leaves only the switch; fehler = true then ends the while
                          // loop.
                          break;
                        }
                        satz_pos1 = 1;
                      }
                    }                      
                    break;
                  case 2:
                    satz_pos2++;
                    if (satz_pos2 > b2)
                    {
                      merge_anz_merge_2++;
                      if (merge_anz_merge_2 <= merge_anz_merge_bis + merge_anz && merge_anz_merge_2 <= arrayBloecke)
                      {
                        int offset_merge = (merge_anz_merge_2-1)*arraySize*l1;
                        if (merge_anz_merge_2 < arrayBloecke) b2 = arraySize; else b2 = arrayLetzteAnzahl;
                        if (read(dateizugriff, merge_array2, offset_merge, 0, b2*l1) == -1)
                        {
                          fehler = true;
                          break;
                        }
                        satz_pos2 = 1;
                      }
                    }                      
                    break;
                  case 3:
                    satz_pos3++;
                    if (satz_pos3 > b3)
                    {
                      merge_anz_merge_3++;
                      if (merge_anz_merge_3 <= merge_anz_merge_bis + 2*merge_anz && merge_anz_merge_3 <= arrayBloecke)
                      {
                        int offset_merge = (merge_anz_merge_3-1)*arraySize*l1;
                        if (merge_anz_merge_3 < arrayBloecke) b3 = arraySize; else b3 = arrayLetzteAnzahl;
                        if (read(dateizugriff, merge_array3, offset_merge, 0, b3*l1) == -1)
                        {
                          fehler = true;
                          break;
                        }
                        satz_pos3 = 1;
                      }
                    }                      
                    break;
                }
              }
            } 
            // Both files are unlocked and closed before .hN is deleted and .h99 is renamed to it;
            // a failed rename sets error code 1910.
            if (l != null) l.release();
            l = null;
            dateizugriff.close();
            if (lh99 != null) lh99.release();
            lh99 = null;
            dateizugriff99.close();
            f.delete();
            if (!f99.renameTo(f))
            {
              this.ebusmain.ok1 = 1910;
              idatei.setErrortext();
              fehler = true;
              break;
            }
            // The next pass merges runs three times as long.
            merge_anz *= merge_anf;
          }
          else
          {
            this.ebusmain.ok1 = 1071;
            this.ebusmain.ok2 = 913;
            this.ebusmain.e_errortext = this.ebusmain.getString("Exklusiv-Open nicht möglich für Datei") + f99;
            fehler = true;
            break;
          }
        }  
        else
        {
          this.ebusmain.ok1 = 1071;
          this.ebusmain.ok2 = 913;
          this.ebusmain.e_errortext = this.ebusmain.getString("Exklusiv-Open nicht möglich für Datei") + f;
          fehler = true;
          break;       
        }
      }
      // On failure, releases whichever lock and file are still open and leaves the files as they
      // are.
      if (fehler == true)
      {
        try
        {
          if (l != null) l.release();
          if (dateizugriff != null) dateizugriff.close();
          if (lh99 != null) lh99.release();
          if (dateizugriff99 != null) dateizugriff99.close();
          return -1;
        }  
        catch (Exception e)
        {
          return -1;
        }
      }
      return 1;
    }
    catch (Exception e)
    {
      this.ebusmain.exception(e);
      this.ebusmain.setErrorText(e);
      try
      {
        if (l != null) l.release();
        if (dateizugriff != null) dateizugriff.close();
        if (lh99 != null) lh99.release();
        if (dateizugriff99 != null) dateizugriff99.close();
      }
      catch (Exception e1)
      {
      }
      return -1;
    }
  }
    
  private int read(RandomAccessFile dateizugriff, byte[] array, 
              int pos, int pos_in_array, int laenge)
  {
    // Reads laenge bytes from file offset pos into array from index 0: chunks of 65000 while more
    // than 65500 remain, then the rest in one call. For 140000 bytes that is 65000, 65000 and
    // 10000. Returns -1 on any exception and 1 otherwise.
    int i_array = 0;
    try
    {
      int rest = laenge;
      dateizugriff.seek(pos);
      while (rest > 65500)
      {
        dateizugriff.read(array, i_array, 65000);            
        i_array += 65000;
        rest -= 65000;
      }
      if (rest > 0)
      {
        dateizugriff.read(array, i_array, rest);            
      }  
    }
    catch (Exception e)
    {
      return -1;
    }
    return 1;
  }

//-----------------------------------------------------------------
// schreibenH
//-----------------------------------------------------------------
  public int schreibenH(int anzahl)
  {
    String dn;
    File f;
    RandomAccessFile dateizugriff = null;
    FileLock l = null;
    // The block written last becomes the short final block for mergeH and verarbeitenH.
    arrayLetzteAnzahl = anzahl;
    try
    {
      dn = idatei.kleinname + ".h" + nr;
      if (idatei.path.equals("")) f = new File(dn);
      else f = new File(idatei.path, dn);
      dateizugriff = new RandomAccessFile(f, "rw");
      FileChannel k = dateizugriff.getChannel();
      l = idatei.dateiSperren(k);
      if (l != null)
      {
        // letzten Block auf Datei schreiben      
        byte[] array1 = new byte[anzahl*array[0].laenge];
        int satzpos;
        int laenge = array[0].laenge;
        // Packs the first anzahl entries of array, array[0].laenge bytes each, into one contiguous
        // buffer.
        for (int i=0; i<anzahl; i++)
        {
          if (this.ebusmain.reorgAbbruch == 1) 
          {
            dateizugriff.close();
            return -1;
          }
          satzpos = i*laenge;
          for (int j=0; j<array[0].laenge; j++)
          {
            array1[satzpos+j] = array[i].key[j];
          }
        }
        // Writes at the offset of the 1-based block arrayBloecke+1, so arrayBloecke must count the
        // blocks already written. With arraySize 1000, record length 20 and 4 blocks written, the
        // block goes to offset 80000.
        dateizugriff.seek(arrayBloecke*arraySize*array[0].laenge);
        dateizugriff.write(array1);
        if (l != null) l.release();
        l = null;
        dateizugriff.close();
        dateizugriff = null;
      }
      else
      {
        this.ebusmain.ok1 = 1071; // Exklusiv-Filelock nicht möglich 
        this.ebusmain.ok2 = 913;
        this.ebusmain.e_errortext = this.ebusmain.getString("Exklusiv-Open nicht möglich für Datei") + f;
        dateizugriff.close();
        return -1;      
      }      
    }
    catch (Exception e)
    {
      this.ebusmain.setErrorText(e);
      try
      {
        if (l != null) l.release();
        if (dateizugriff != null) dateizugriff.close();
      }
      catch (Exception e1)
      {
      }
      return -1;
    }
    return 1;
  }   

//-----------------------------------------------------------------
// setLong
//-----------------------------------------------------------------
  public void setLong(int pos, long nr)
  {
    long z;
    z = nr;
    // Stores the low 32 bits of nr at pos, least significant byte first, so 258 becomes 02 01 00
    // 00. The parameter nr hides the field nr here.
    key[pos++] = (byte) (z & 0xFF);
    z = z >> 8;
    key[pos++] = (byte) (z & 0xFF);
    z = z >> 8;
    key[pos++] = (byte) (z & 0xFF);
    z = z >> 8;
    key[pos++] = (byte) (z & 0xFF);
  }

//-----------------------------------------------------------------
// verarbeitenH
//-----------------------------------------------------------------
  public int verarbeitenH()
  {
    String dn;
    File f;
    RandomAccessFile dateizugriff = null;
    FileLock l = null;
    // Progress starts at 0; verarbeitenInsert updates it.
    idatei.reorgMessage(this.ebusmain.getString("Reorganisiert Key-") + nr + " " + "0");
    try
    {
      dn = idatei.kleinname + ".h" + nr;
      if (idatei.path.equals("")) f = new File(dn);
      else f = new File(idatei.path, dn);
      
      dateizugriff = new RandomAccessFile(f, "rw");
      FileChannel k = dateizugriff.getChannel();
      l = idatei.dateiSperren(k);
      if (l != null)
      {  
        // One block buffer. Full blocks fill all of it, while the final block fills only
        // arrayLetzteAnzahl records.
        byte[] array1 = new byte[this.arraySize*this.array[0].laenge];
        int ernr;
        int anzahl;
        int gelesen = 0;
        
        for (int blocknr=1; blocknr<=arrayBloecke; blocknr++)
        {
          if (this.ebusmain.reorgAbbruch == 1) 
          {
            dateizugriff.close();
            dateizugriff = null;
            return -1;
          }
          if (blocknr < arrayBloecke)
          {
            anzahl = arraySize;
            if (read(dateizugriff, array1, (blocknr-1)*arraySize*array[0].laenge, 0, array1.length) == -1) 
            {
              dateizugriff.close();
              dateizugriff = null;
              return -1;
            }
          }
          else
          {
            anzahl = arrayLetzteAnzahl;
            if (read(dateizugriff, array1, (blocknr-1)*arraySize*array[0].laenge, 0, anzahl*array[0].laenge) == -1) 
            {
              dateizugriff.close();
              dateizugriff = null;
              return -1;
            }
          }       
          // Array aufbauen
          for (int satz=0; satz<anzahl; satz++)
          {
            // Unpacks each record into array[satz].key, overwriting the first anzahl entries of
            // the sort buffer.
            ernr = satz*array[0].laenge;
            for (int k1=0; k1<array[0].laenge; k1++)
            {
              array[satz].key[k1] = array1[ernr+k1];
            }
          }
          // Running total of records read, passed on for the progress messages.
          gelesen += anzahl;
        
          if (this.verarbeitenInsert(anzahl, gelesen) == -1) 
          {
            if (l != null) l.release();
            l = null;
            dateizugriff.close();
            dateizugriff = null;
            return -1;
          }
        }
        if (l != null) l.release();
        l = null;
        dateizugriff.close();
        dateizugriff = null;
      }
      else
      {
        this.ebusmain.ok1 = 1071; // Exklusiv-Filelock nicht möglich
        this.ebusmain.ok2 = 913;
        this.ebusmain.e_errortext = this.ebusmain.getString("Exklusiv-Open nicht möglich für Datei") + f;
        dateizugriff.close();
        return -1;
      }      
    }
    catch (Exception e)
    {
      this.ebusmain.setErrorText(e);
      try
      {
        if (l != null) l.release();
        if (dateizugriff != null) dateizugriff.close();
      }
      catch (Exception e1)
      {
      }
      return -1;
    }
    return 1;
  }   
    
//-----------------------------------------------------------------
// verarbeitenInsert
//-----------------------------------------------------------------
  public int verarbeitenInsert(int anzahl, int gelesen)
  {
    // Counts records since the last progress message.
    int kontrolle = 0;
    boolean dbl = false;
    // One-byte buffer written over the start of a duplicate record.
    byte[] array1 = new byte[1];
    for (int satz=0; satz<anzahl; satz++)
    {
      if (this.ebusmain.reorgAbbruch == 1) return -1;
      // key is loaded first; the insert call below receives only nr and recno.
      for (int k1=0; k1<laenge_i1; k1++)
      {
        key[k1] = array[satz].key[k1];
      }
      long recno = array[satz].getLong();
      // Duplicates are found only for index 0, by comparing with the preceding record. This relies
      // on the records arriving in key order, as mergeH leaves them.
      if (nr == 0)
      {
        dbl = true;
        if (satz > 0)
        {
          for (int k1=0; k1<laenge_i1; k1++)
          {
            if (key[k1] != array[satz-1].key[k1]) 
            {
              dbl = false;
              break;
            }
          }
        }
        else if (last_reorgkey != null)
        {
          // Key von letztem Block mit aktuellem vergleichen
          for (int k1=0; k1<laenge_i1; k1++)
          {
            if (key[k1] != last_reorgkey[k1]) 
            {
              dbl = false;
              break;
            }
          }
        }
        else
        {
          // The first record of the first block has no predecessor, so it is no duplicate;
          // last_reorgkey is created here and overwritten again after the block.
          dbl = false;  
          last_reorgkey = new byte[laenge_i1];
          for (int k1=0; k1<laenge_i1; k1++)
          {
            last_reorgkey[k1] = array[anzahl-1].key[k1];
          }  
        }
        if (dbl == true)
        {
          // Doppelten Primärschlüssel gefunden
          if (this.ebusmain.iserver != null)
          {
          try
          {
            this.ebusmain.iserver.writeLogDatei(this.ebusmain.getString("Doppelter Primärkey in Datei") + " " + idatei.dateiname + ": " + new String(key));
          }
          catch (Exception e)
          {
            this.ebusmain.exception(e);
          }  
          }
          // Asks the user whether to continue. Only answer 1 continues; any other answer aborts
          // the rebuild with -1.
          int b = this.ebusmain.__mesbox(null, 1, 0, 0, this.ebusmain.getString("Fehler"),
            this.ebusmain.getString("Doppelter Primärkey in Datei") + " " + idatei.dateiname + ": " + new String(key) + ";" + this.ebusmain.getString("Weiter? Satz geht verloren, wenn Ja!"),
            this.ebusmain.getString("&Weiter;&Reorg beenden"), "1;2", ";", "ebusstop", 0, 1, 2, 1, 1.5, 20, 0, 0, 1, -1, -1, -1, -1, -1, -1);
          if (b != 1) 
          {
            if (this.ebusmain.iserver != null)
            {
            try
            {
              this.ebusmain.iserver.writeLogDatei(this.ebusmain.getString("Reorganisation der Datei") + " " + idatei.dateiname + " " +
                this.ebusmain.getString("durch User") + " " + this.ebusmain.__get_username() + ". " + this.ebusmain.getString("Reorganisation wurde abgebrochen."));
            }
            catch (Exception e)
            {
              this.ebusmain.exception(e);
            }  
            }
            ebusmain.e_errortext = this.ebusmain.getString("Reorganisation wurde abgebrochen.");
            reorg_wiederholen = false;
            return -1;
          }
          else if (b == 1)
          {
            if (this.ebusmain.iserver != null)
            {
            try
            {
              this.ebusmain.iserver.writeLogDatei(this.ebusmain.getString("Reorganisation der Datei") + " " + idatei.dateiname + " " +
                this.ebusmain.getString("durch User") + " " + this.ebusmain.__get_username() + ". " +
                this.ebusmain.getString("Weiter") + "=yes");
            }
            catch (Exception e)
            {
              this.ebusmain.exception(e);
            }  
            }
          }
          // Marks the duplicate by writing one byte at the start of its data record, at offset
          // (recno-1)*satzlaenge: '*' for a dBase file, 0 otherwise. Record 3 with satzlaenge 100
          // is marked at offset 200, and it is not inserted into the index.
          if (idatei.dbase) array1[0] = '*'; else array1[0] = 0;
          if (idatei.putR((recno-1)*idatei.satzlaenge, 1, array1) == -1) return -1;
          reorg_wiederholen = true;        
        }
      }
      if (dbl == false)
      {
        if (idatei.insert(nr, recno, true) == -1) return -1;
      }
      kontrolle++;
      // Every 10000 records a message shows the overall count gelesen-anzahl+satz+1. For a
      // 20000-record block with gelesen 40000, the first message, at satz 9999, shows 30000.
      if (kontrolle == 10000)
      {
        kontrolle = 0;
        idatei.reorgMessage(this.ebusmain.getString("Reorganisiert Key-") + nr + " " + String.valueOf(gelesen-anzahl+satz+1));
      }
    }  
    // Key des letzten Satzes für den Vergleich mit dem nächsten Block (jeder Block, nicht nur der erste)
    if (nr == 0 && anzahl > 0)
    {
      if (last_reorgkey == null) last_reorgkey = new byte[laenge_i1];
      System.arraycopy(array[anzahl-1].key, 0, last_reorgkey, 0, laenge_i1);
    }
    idatei.reorgMessage(this.ebusmain.getString("Reorganisiert Key-") + nr + " " + String.valueOf(gelesen));
    return 1;
  }
  
  //-----------------------------------------------------------------
  // vergleich
  //-----------------------------------------------------------------
    public int vergleich(int startpos, int len, boolean vergleich_recno)
    {
      // Compares key with the entry at startpos in the current index record over len bytes,
      // unsigned. Only when vergleich_recno is true and the index is not 0 are the record numbers
      // stored after len compared, as signed ints. Returns -1, 0 or 1.
      int l = len;
      for (int i=0; i<l; i++)
      {
        if (key[i] != idatei.indexsatz.daten[startpos+i])
        {
          if ((key[i] & 0xff) < (idatei.indexsatz.daten[startpos+i] & 0xff)) return -1;
          return 1;
        }
      }
      if (vergleich_recno == false || nr == 0) return 0;
      int recno1 = getLong(l);
      int recno2 = (int)idatei.indexsatz.getLong(startpos+l);
      if (recno1 < recno2) return -1;
      if (recno1 > recno2) return 1;
      return 0;
    }   

//-----------------------------------------------------------------
// vergleichenAltkey
//-----------------------------------------------------------------
  public int vergleichenAltkey()
  {
    // Returns 1 when key equals altkey over laenge_i1 bytes, and 0 at the first difference.
    for (int i=0; i<laenge_i1; i++)
    {
      if (key[i] != altkey[i]) return 0;
    }
    return 1;
  }

//-----------------------------------------------------------------
// vergleichenKeys
//-----------------------------------------------------------------
  public int vergleichenKeys()
  {
    // Same equality test against the snapshot from keySichern: 1 means equal, 0 means different.
    for (int i=0; i<laenge_i1; i++)
    {
      if (key[i] != sichkey[i]) return 0;
    }
    return 1;
  }

//-----------------------------------------------------------------
// vergleichenKeysSelect
//-----------------------------------------------------------------
  public int vergleichenKeysSelect()
  {
    // Same equality test against the snapshot from keySichernSelect.
    for (int i=0; i<laenge_i1; i++)
    {
      if (key[i] != sichkeySelect[i]) return 0;
    }
    return 1;
  }
   
}
