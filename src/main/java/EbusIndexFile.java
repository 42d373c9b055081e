import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An indexed file of the runtime: a data file of fixed-length records and one index file that
 * holds a B+-tree for every key. Both lie in path (the working directory when path is "").
 *
 * Data file  <kleinname>.dat: no header, record n (1-based) at (n-1)*satzlaenge, fields in their
 *   order (A/N/D one byte per character, OEM code page when !ebusmain.ansi; P packed). A deleted
 *   record has '*' (dbase) or 0 in its first byte and, when satzlaenge >= 5, the number of the
 *   next free record in bytes 1..4; deleted records are reused through that chain.
 * Index file <kleinname>.idx: nodes of knoten_groesse bytes (2048, doubled until a node holds at
 *   least 4 entries of the longest key). Node 0 is the header: "EBI1", knoten_groesse, satzlaenge,
 *   anzahl_keys, head of the free record chain, a byte 1 once the index is complete, then per key
 *   its root node and laenge_i1 (bytes 24 + 8*k). Every other node: byte 0 type (1 leaf, 2 inner),
 *   bytes 1..2 entry count, bytes 3..6 previous and 7..10 next leaf (0 = none; an inner node keeps
 *   its first child in 3..6), then entries of laenge_i1 key bytes plus 4 bytes: the record number
 *   in leaves, in inner nodes the child holding the keys >= the entry. Integers are little-endian.
 *   Deleting only removes the leaf entry (leaves may become empty); reorganisation rebuilds all
 *   trees from the data file. A missing or incomplete index is rebuilt when the file is opened.
 * Locks: every operation holds an exclusive lock on the index file (within the JVM a lock per
 *   path); a record lock is a lock on one byte at SPERR_BASIS + record number of the data file.
 *   All objects of one path in the JVM share one pair of open files, closed by the last close.
 */
public class EbusIndexFile
{
  public int dateiNr;
  public EbusMain ebusmain;
  public String dateiname;
  public String kleinname;
  public String path = "";
  public int feldanzahl;
  public int anzahl_keys;
  public int satzlaenge;
  /** Deleted records are marked with '*' instead of 0. */
  public boolean dbase;
  /** 1: reads with lock take record locks, 0: no record locks (__opmode) */
  public int opmode;
  /** The file may be created by __indexOpen when it is missing. */
  private boolean anlegen;
  /**
   * Name of a protocol file; these files keep none, so EbusSelect works with its saved pointers.
   */
  public String c_protokoll = "";
  public int knoten_groesse = 2048;

  public String[] feldname;
  public char[] feldtyp;
  public int[] feldlaenge;
  public int[] feldnks;
  /** 1-based, always feldlaenge characters in storage form */
  public String[] feldwert;
  private int[] feldpos;
  private int felder_angelegt = 0;

  public EbusIndexKey[] key;
  public EbusIndexPointer pointer;
  public EbusIndexSatz indexsatz;
  public EbusDatenSatz datensatz;

  public int[] ansiToOem_tab;
  public int[] convert_tab;
  public static int[] oemToAnsi_tab;
  private static int[] ansiToOem_std;
  private static int[] convert_std;

  /** EbusSelect and the program synchronize their use of the file on this object. */
  public Object syncObject = new Object();
  /** 1: reads report records locked by another holder with ok1=1901 (select lists). */
  public int readlock = 0;
  /** true while a select list reads: reads neither take nor release the program's locks. */
  public boolean selectZugriff = false;
  /** __nounlock(n,1): locks are kept until __nounlock(n,0). */
  public boolean nounlock = false;

  private RandomAccessFile daten = null;
  private RandomAccessFile index = null;
  private FileChannel datenKanal = null;
  private FileChannel indexKanal = null;
  private PfadSperre pfadSperre = null;
  private int op_tiefe = 0;
  private long[] wurzel;
  private long frei_kopf = 0;
  /** false while a reorganisation builds the index */
  private boolean kopf_fertig = true;
  private int eintrag_max = 0;
  /** record number of the record last read or written */
  private long akt_satznr = 0;
  private HashMap<Long, FileLock> meineSperren = new HashMap<Long, FileLock>();
  private EbusReorgDialog reorgDialog = null;

  private static final long SPERR_BASIS = 1L << 40;
  private static final int BLATT = 1;
  private static final int INNEN = 2;
  // cursor states in pointer.aktuelle_pos (>= 1: on the entry pointer.aktkey)
  private static final int VOR_SCHLUESSEL = 0;
  private static final int DATEIANFANG = -1;
  private static final int DATEIENDE = -2;

  private static final HashMap<String, PfadSperre> pfadSperren = new HashMap<String, PfadSperre>();
  private static final Charset CP1252 = Charset.forName("windows-1252");

  /** Lock state shared by all EbusIndexFile objects of one file in this JVM. */
  private static class PfadSperre
  {
    ReentrantLock lock = new ReentrantLock();
    FileLock dateiLock = null;
    int tiefe = 0;
    /** data and index file, shared by the offen objects that have the file open */
    RandomAccessFile daten = null;
    RandomAccessFile index = null;
    int offen = 0;
    HashMap<Long, EbusIndexFile> satzSperren = new HashMap<Long, EbusIndexFile>();
  }

//-----------------------------------------------------------------
// Konstruktor
//-----------------------------------------------------------------
  /**
   * jni (a native file server) is not available here; protokoll and keyArten ("1" key of numeric
   * fields, "2" key with alpha fields) are carried by the generated programs, the keys take what
   * they need from their fields.
   */
  public EbusIndexFile(int dateiNr, EbusMain ebusmain, String dateiname, int feldanzahl,
    int anzahl_keys, boolean dbase, boolean jni, int satzlaenge, int opmode, boolean anlegen,
    int protokoll, String keyArten)
  {
    this.dateiNr = dateiNr;
    this.ebusmain = ebusmain;
    this.dateiname = dateiname;
    this.kleinname = dateiname.toLowerCase();
    this.feldanzahl = feldanzahl;
    this.anzahl_keys = anzahl_keys;
    this.dbase = dbase;
    this.satzlaenge = satzlaenge;
    this.opmode = opmode;
    this.anlegen = anlegen;
    feldname = new String[feldanzahl+1];
    feldtyp = new char[feldanzahl+1];
    feldlaenge = new int[feldanzahl+1];
    feldnks = new int[feldanzahl+1];
    feldwert = new String[feldanzahl+1];
    feldpos = new int[feldanzahl+2];
    key = new EbusIndexKey[anzahl_keys];
    wurzel = new long[anzahl_keys];
    tabellenAufbauen();
    ansiToOem_tab = ansiToOem_std;
    convert_tab = convert_std;
  }

//-----------------------------------------------------------------
// Felder und Schlüssel
//-----------------------------------------------------------------
  public void add(String name, String typ, int len, int nks)
  {
    if (felder_angelegt >= feldanzahl) return;
    felder_angelegt++;
    int f = felder_angelegt;
    feldname[f] = name;
    feldtyp[f] = typ.length() > 0 ? typ.charAt(0) : 'A';
    feldlaenge[f] = len;
    feldnks[f] = nks;
    feldpos[f+1] = feldpos[f] + (feldtyp[f] == 'P' ? len/2 + 1 : len);
    if (feldpos[f+1] > satzlaenge) satzlaenge = feldpos[f+1];
    feldwert[f] = leerwert(f);
  }

  public void addKey(int nr, char grossKey, int len, String felder)
  {
    key[nr] = new EbusIndexKey(this, nr, grossKey, len, felder);
  }

  /** Position (0-based) of field f in the record. */
  public int getFieldPos(int f)
  {
    return feldpos[f];
  }

  private String leerwert(int f)
  {
    char[] c = new char[feldlaenge[f]];
    Arrays.fill(c, feldtyp[f] == 'A' ? ' ' : '0');
    return new String(c);
  }

  /** Clears all fields: blanks in alpha fields, zeros in the others. */
  public void initialize()
  {
    for (int f=1; f<=felder_angelegt; f++) feldwert[f] = leerwert(f);
  }

  public double value(int f)
  {
    String s = feldwert[f].trim();
    if (s.equals("")) return 0;
    try
    {
      if (feldtyp[f] == 'N' || feldtyp[f] == 'P')
        return new java.math.BigDecimal(s).movePointLeft(feldnks[f]).doubleValue();
      return Double.parseDouble(s);
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  /** Alpha fields are padded with blanks on the right, all others with zeros on the left. */
  public void set(int f, String s)
  {
    int len = feldlaenge[f];
    if (s == null) s = "";
    if (feldtyp[f] == 'A')
    {
      if (s.length() > len) s = s.substring(0, len);
      StringBuilder b = new StringBuilder(s);
      while (b.length() < len) b.append(' ');
      feldwert[f] = b.toString();
    }
    else
    {
      if (s.length() > len) s = s.substring(s.length() - len);
      boolean minus = s.startsWith("-");
      StringBuilder b = new StringBuilder(minus ? s.substring(1) : s);
      while (b.length() < len - (minus ? 1 : 0)) b.insert(0, '0');
      if (minus) b.insert(0, '-');
      feldwert[f] = b.toString();
    }
  }

//-----------------------------------------------------------------
// Satzpuffer
//-----------------------------------------------------------------
  /** Builds datensatz.daten from the fields. */
  public void datensatzErzeugen()
  {
    if (datensatz == null || datensatz.daten.length != satzlaenge) datensatz = new EbusDatenSatz(satzlaenge);
    byte[] d = datensatz.daten;
    for (int f=1; f<=felder_angelegt; f++)
    {
      int pos = feldpos[f];
      String w = feldwert[f];
      if (feldtyp[f] == 'P')
      {
        String p = packen(w, feldlaenge[f]);
        for (int j=0; j<p.length(); j++) d[pos+j] = (byte) p.charAt(j);
      }
      else
      {
        for (int j=0; j<feldlaenge[f]; j++)
          d[pos+j] = zuByte(j < w.length() ? w.charAt(j) : ' ');
      }
    }
  }

  /** Sets the fields from record bytes; entsperren releases the record locks first. */
  public void holeFelder(byte[] d, boolean entsperren)
  {
    if (entsperren && !nounlock) alleSperrenFreigeben();
    for (int f=1; f<=felder_angelegt; f++)
    {
      int pos = feldpos[f];
      if (feldtyp[f] == 'P')
      {
        feldwert[f] = entpacken(d, pos, feldlaenge[f]);
      }
      else
      {
        char[] c = new char[feldlaenge[f]];
        for (int j=0; j<c.length; j++) c[j] = vonByte(d[pos+j]);
        feldwert[f] = new String(c);
      }
    }
  }

  /**
   * Packed decimal of len digits: len/2+1 bytes, two digits a byte, the last half byte the sign
   * (C plus, D minus).
   */
  public String packen(String wert, int len)
  {
    boolean minus = false;
    StringBuilder z = new StringBuilder();
    for (int i=0; i<wert.length(); i++)
    {
      char c = wert.charAt(i);
      if (c == '-') minus = true;
      else if (c >= '0' && c <= '9') z.append(c);
    }
    while (z.length() < len) z.insert(0, '0');
    String s = z.substring(z.length() - len);
    int bytes = len/2 + 1;
    int[] nib = new int[bytes*2];
    int n = nib.length - 1;
    nib[n] = minus ? 0xD : 0xC;
    for (int i=len-1; i>=0; i--) nib[--n] = s.charAt(i) - '0';
    char[] r = new char[bytes];
    for (int i=0; i<bytes; i++) r[i] = (char) ((nib[2*i] << 4) | nib[2*i+1]);
    return new String(r);
  }

  private String entpacken(byte[] d, int pos, int len)
  {
    int bytes = len/2 + 1;
    StringBuilder z = new StringBuilder();
    for (int i=0; i<bytes; i++)
    {
      int b = d[pos+i] & 0xff;
      z.append((char)('0' + Math.min(9, b >> 4)));
      if (i < bytes-1) z.append((char)('0' + Math.min(9, b & 0xf)));
    }
    String s = z.substring(z.length() - len);
    if ((d[pos+bytes-1] & 0xf) == 0xD) s = "-" + s.substring(1);
    return s;
  }

  private byte zuByte(char c)
  {
    int b = ansiByte(c);
    if (!ebusmain.ansi) b = ansiToOem_tab[b];
    return (byte) b;
  }

  private char vonByte(byte b)
  {
    int a = b & 0xff;
    if (!ebusmain.ansi) a = oemToAnsi_tab[a];
    if (a >= 0x80 && a <= 0x9f)
    {
      String s = new String(new byte[] {(byte) a}, CP1252);
      if (s.length() == 1 && s.charAt(0) != '\ufffd') return s.charAt(0);
    }
    return (char) a;
  }

  // Characters above 255 are stored with their windows-1252 byte, or as '?'.
  private static int ansiByte(char c)
  {
    if (c <= 0xff) return c;
    byte[] b = String.valueOf(c).getBytes(CP1252);
    if (b.length == 1 && b[0] != '?') return b[0] & 0xff;
    return '?';
  }

  /**
   * ANSI (windows-1252) to OEM (code page 850) and back, one to one: characters without a place in
   * the other page take the free places in order. convert_tab folds accented OEM letters to their
   * plain capital letter for sorting.
   */
  private static synchronized void tabellenAufbauen()
  {
    if (ansiToOem_std != null) return;
    int[] a2o = new int[256];
    int[] o2a = new int[256];
    Arrays.fill(a2o, -1);
    Arrays.fill(o2a, -1);
    Charset oem = null;
    try { oem = Charset.forName("IBM850"); } catch (Exception e) { }
    for (int a=0; a<256; a++)
    {
      if (a < 128 || oem == null) { if (o2a[a] == -1) { a2o[a] = a; o2a[a] = a; } continue; }
      String s = new String(new byte[] {(byte) a}, CP1252);
      if (s.charAt(0) == '\ufffd') s = String.valueOf((char) a);
      if (!oem.newEncoder().canEncode(s)) continue;
      byte[] b = s.getBytes(oem);
      if (b.length != 1) continue;
      int o = b[0] & 0xff;
      if (o2a[o] != -1) continue;
      a2o[a] = o;
      o2a[o] = a;
    }
    int frei = 0;
    for (int a=0; a<256; a++)
    {
      if (a2o[a] != -1) continue;
      while (o2a[frei] != -1) frei++;
      a2o[a] = frei;
      o2a[frei] = a;
    }
    int[] conv = new int[256];
    for (int o=0; o<256; o++)
    {
      conv[o] = o;
      if (o < 128) continue;
      int a = o2a[o];
      String s = new String(new byte[] {(byte) a}, CP1252);
      if (s.equals("\u00df")) { conv[o] = 'S'; continue; }
      String n = java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD);
      char c = Character.toUpperCase(n.charAt(0));
      if (c >= 'A' && c <= 'Z') conv[o] = c;
    }
    ansiToOem_std = a2o;
    oemToAnsi_tab = o2a;
    convert_std = conv;
  }

//-----------------------------------------------------------------
// Fehler
//-----------------------------------------------------------------
  public void setErrortext()
  {
    String t;
    switch (ebusmain.ok1)
    {
      case 0: ebusmain.e_errortext = ""; return;
      case 1050: t = "Datensatz nicht gefunden"; break;
      case 1051: t = "Dateiende"; break;
      case 1060: t = "Datei ist nicht geöffnet"; break;
      case 1061: t = "Schlüssel nicht vorhanden"; break;
      case 1070: t = "Datei kann nicht geöffnet werden"; break;
      case 1071: t = "Exklusiv-Open nicht möglich für Datei"; break;
      case 1072: t = "Reorganisation wurde abgebrochen."; break;
      case 1901: t = "Datensatz ist gesperrt"; break;
      case 1910: t = "Umbenennen nicht möglich"; break;
      case 1920: t = "Ein-/Ausgabefehler"; break;
      default: t = "Fehler"; break;
    }
    ebusmain.e_errortext = ebusmain.getString(t) + " (" + ebusmain.ok1 + "): " + dateiname;
  }

  private void fehler(int ok1, int ok2)
  {
    ebusmain.ok1 = ok1;
    ebusmain.ok2 = ok2;
    setErrortext();
  }

  private void fehler(Exception e)
  {
    fehler(1920, 0);
    ebusmain.e_errortext += ": " + e;
  }

  private void ok()
  {
    ebusmain.ok1 = 0;
    ebusmain.ok2 = 0;
    ebusmain.e_errortext = "";
  }

//-----------------------------------------------------------------
// Öffnen / Schließen
//-----------------------------------------------------------------
  private File datei(String name)
  {
    if (path == null || path.equals("")) return new File(name);
    return new File(path, name);
  }

  /**
   * Opens data and index file; a missing file is created when erzeugen and the file allows it, a
   * missing or incomplete index is rebuilt. 1 or -1 (ok1 set).
   */
  public int open(boolean erzeugen)
  {
    synchronized (syncObject)
    {
      ok();
      if (daten != null) return 1;
      File fd = datei(kleinname + ".dat");
      File fi = datei(kleinname + ".idx");
      if (!fd.exists() && !(erzeugen && anlegen))
      {
        fehler(1070, 1);
        return -1;
      }
      eintrag_max = 0;
      for (int k=0; k<anzahl_keys; k++)
        if (key[k] != null && key[k].laenge_i1 + 4 > eintrag_max) eintrag_max = key[k].laenge_i1 + 4;
      knoten_groesse = 2048;
      while ((knoten_groesse - 11) / eintrag_max < 4 || 24 + 8*anzahl_keys > knoten_groesse) knoten_groesse *= 2;
      pointer = new EbusIndexPointer(this);
      indexsatz = new EbusIndexSatz(knoten_groesse + eintrag_max);
      datensatzErzeugen();
      try
      {
        String p = fd.getCanonicalPath();
        synchronized (pfadSperren)
        {
          pfadSperre = pfadSperren.get(p);
          if (pfadSperre == null)
          {
            pfadSperre = new PfadSperre();
            pfadSperren.put(p, pfadSperre);
          }
          // One pair of open files per path in the JVM: closing a channel drops every lock of the
          // JVM on the file, also those of other programs of a two-tier server.
          if (pfadSperre.offen == 0)
          {
            pfadSperre.daten = new RandomAccessFile(fd, "rw");
            try { pfadSperre.index = new RandomAccessFile(fi, "rw"); }
            catch (java.io.IOException e) { pfadSperre.daten.close(); pfadSperre.daten = null; throw e; }
          }
          pfadSperre.offen++;
          daten = pfadSperre.daten;
          index = pfadSperre.index;
        }
        datenKanal = daten.getChannel();
        indexKanal = index.getChannel();
        beginOp();
        try
        {
          if (!kopfGueltig())
          {
            if (daten.length() < satzlaenge) neuerIndex(true);
            else if (reorganisieren() == -1)
            {
              endOp();
              schliessen();
              return -1;
            }
          }
        }
        finally
        {
          endOp();
        }
      }
      catch (Exception e)
      {
        fehler(e);
        ebusmain.ok2 = 2;
        schliessen();
        return -1;
      }
      return 1;
    }
  }

  public void close()
  {
    synchronized (syncObject)
    {
      schliessen();
    }
  }

  private void schliessen()
  {
    alleSperrenFreigeben();
    if (daten != null)
    {
      synchronized (pfadSperren)
      {
        if (--pfadSperre.offen == 0)
        {
          try { pfadSperre.index.close(); } catch (Exception e) { }
          try { pfadSperre.daten.close(); } catch (Exception e) { }
          pfadSperre.index = null;
          pfadSperre.daten = null;
        }
      }
    }
    index = null;
    daten = null;
    indexKanal = null;
    datenKanal = null;
  }

  private boolean pruefeOffen(int keyNr)
  {
    ok();
    if (daten == null) { fehler(1060, 0); return false; }
    if (keyNr < 0 || keyNr >= anzahl_keys || key[keyNr] == null) { fehler(1061, keyNr); return false; }
    return true;
  }

//-----------------------------------------------------------------
// Sperren
//-----------------------------------------------------------------
  /** Exclusive lock of a whole file, a few tries; null when another holder keeps it. */
  public FileLock dateiSperren(FileChannel k)
  {
    for (int i=0; i<20; i++)
    {
      try
      {
        FileLock l = k.tryLock();
        if (l != null) return l;
      }
      catch (OverlappingFileLockException e) { }
      catch (Exception e) { return null; }
      try { Thread.sleep(100); } catch (InterruptedException e) { return null; }
    }
    return null;
  }

  // Operation lock: the path lock inside the JVM, the index file lock between processes.
  private void beginOp() throws java.io.IOException
  {
    pfadSperre.lock.lock();
    op_tiefe++;
    try
    {
      pfadSperre.tiefe++;
      if (pfadSperre.tiefe == 1) pfadSperre.dateiLock = indexKanal.lock();
      kopfLesen();
    }
    catch (java.io.IOException e)
    {
      endOp();
      throw e;
    }
  }

  private void endOp()
  {
    if (op_tiefe == 0) return;
    op_tiefe--;
    pfadSperre.tiefe--;
    if (pfadSperre.tiefe == 0 && pfadSperre.dateiLock != null)
    {
      try { pfadSperre.dateiLock.release(); } catch (Exception e) { }
      pfadSperre.dateiLock = null;
    }
    pfadSperre.lock.unlock();
  }

  /** Locks record recno for this file object; false when another holder has it. */
  private boolean satzSperren(long recno)
  {
    synchronized (pfadSperre.satzSperren)
    {
      EbusIndexFile h = pfadSperre.satzSperren.get(recno);
      if (h == this) return true;
      if (h != null) return false;
      try
      {
        FileLock l = datenKanal.tryLock(SPERR_BASIS + recno, 1, false);
        if (l == null) return false;
        pfadSperre.satzSperren.put(recno, this);
        meineSperren.put(recno, l);
        return true;
      }
      catch (Exception e)
      {
        return false;
      }
    }
  }

  /** true when another holder has record recno locked. */
  private boolean fremdGesperrt(long recno)
  {
    synchronized (pfadSperre.satzSperren)
    {
      EbusIndexFile h = pfadSperre.satzSperren.get(recno);
      if (h == this) return false;
      if (h != null) return true;
      try
      {
        FileLock l = datenKanal.tryLock(SPERR_BASIS + recno, 1, false);
        if (l == null) return true;
        l.release();
        return false;
      }
      catch (Exception e)
      {
        return true;
      }
    }
  }

  private void satzFreigeben(long recno)
  {
    if (pfadSperre == null) return;
    synchronized (pfadSperre.satzSperren)
    {
      FileLock l = meineSperren.remove(recno);
      if (l == null) return;
      pfadSperre.satzSperren.remove(recno);
      try { l.release(); } catch (Exception e) { }
    }
  }

  /** Releases every record lock of this file object. */
  public void alleSperrenFreigeben()
  {
    if (pfadSperre == null) return;
    synchronized (pfadSperre.satzSperren)
    {
      for (Long r : new Vector<Long>(meineSperren.keySet())) satzFreigeben(r);
    }
  }

//-----------------------------------------------------------------
// Kopf und Knoten
//-----------------------------------------------------------------
  private static int getInt(byte[] b, int off)
  {
    return (b[off] & 0xff) | ((b[off+1] & 0xff) << 8) | ((b[off+2] & 0xff) << 16) | ((b[off+3] & 0xff) << 24);
  }

  private static long getUInt(byte[] b, int off)
  {
    return getInt(b, off) & 0xffffffffL;
  }

  private static void putInt(byte[] b, int off, long v)
  {
    b[off] = (byte) v;
    b[off+1] = (byte) (v >> 8);
    b[off+2] = (byte) (v >> 16);
    b[off+3] = (byte) (v >> 24);
  }

  private boolean kopfGueltig() throws java.io.IOException
  {
    if (index.length() < knoten_groesse) return false;
    byte[] h = new byte[24 + 8*anzahl_keys];
    index.seek(0);
    index.readFully(h);
    if (h[0] != 'E' || h[1] != 'B' || h[2] != 'I' || h[3] != '1') return false;
    if (getInt(h, 4) != knoten_groesse || getInt(h, 8) != satzlaenge || getInt(h, 12) != anzahl_keys) return false;
    if (h[20] != 1) return false;
    for (int k=0; k<anzahl_keys; k++)
      if (getInt(h, 28 + 8*k) != key[k].laenge_i1 || getUInt(h, 24 + 8*k) == 0) return false;
    return true;
  }

  private void kopfLesen() throws java.io.IOException
  {
    if (index.length() < knoten_groesse) return;
    byte[] h = new byte[24 + 8*anzahl_keys];
    index.seek(0);
    index.readFully(h);
    frei_kopf = getUInt(h, 16);
    for (int k=0; k<anzahl_keys; k++) wurzel[k] = getUInt(h, 24 + 8*k);
  }

  private void kopfSchreiben() throws java.io.IOException
  {
    byte[] h = new byte[24 + 8*anzahl_keys];
    h[0] = 'E'; h[1] = 'B'; h[2] = 'I'; h[3] = '1';
    putInt(h, 4, knoten_groesse);
    putInt(h, 8, satzlaenge);
    putInt(h, 12, anzahl_keys);
    putInt(h, 16, frei_kopf);
    h[20] = (byte) (kopf_fertig ? 1 : 0);
    for (int k=0; k<anzahl_keys; k++)
    {
      putInt(h, 24 + 8*k, wurzel[k]);
      putInt(h, 28 + 8*k, key[k].laenge_i1);
    }
    index.seek(0);
    index.write(h);
  }

  /** Empty index: header and an empty leaf as root of every key. */
  private void neuerIndex(boolean fertig) throws java.io.IOException
  {
    index.setLength(0);
    index.write(new byte[knoten_groesse]);
    for (int k=0; k<anzahl_keys; k++) wurzel[k] = neuerKnoten(BLATT).satznr;
    frei_kopf = 0;
    kopf_fertig = fertig;
    kopfSchreiben();
  }

  private EbusIndexSatz knotenLesen(long nr) throws java.io.IOException
  {
    EbusIndexSatz s = new EbusIndexSatz(knoten_groesse + eintrag_max);
    index.seek(nr * knoten_groesse);
    index.readFully(s.daten, 0, knoten_groesse);
    s.satznr = nr;
    s.anzahl = (s.daten[1] & 0xff) | ((s.daten[2] & 0xff) << 8);
    s.pos = 0;
    return s;
  }

  private void knotenSchreiben(EbusIndexSatz s) throws java.io.IOException
  {
    s.daten[1] = (byte) s.anzahl;
    s.daten[2] = (byte) (s.anzahl >> 8);
    index.seek(s.satznr * knoten_groesse);
    index.write(s.daten, 0, knoten_groesse);
  }

  private EbusIndexSatz neuerKnoten(int typ) throws java.io.IOException
  {
    EbusIndexSatz s = new EbusIndexSatz(knoten_groesse + eintrag_max);
    s.satznr = index.length() / knoten_groesse;
    s.daten[0] = (byte) typ;
    knotenSchreiben(s);
    return s;
  }

  private int eintragPos(int k, int pos)
  {
    return 11 + (pos-1) * (key[k].laenge_i1 + 4);
  }

  private int kapazitaet(int k)
  {
    return (knoten_groesse - 11) / (key[k].laenge_i1 + 4);
  }

  /** Key bytes (field part unsigned, then the record number for keys other than 0). */
  private int vergleiche(int k, byte[] a, int ao, byte[] b, int bo)
  {
    int l = key[k].laenge;
    for (int i=0; i<l; i++)
    {
      int x = a[ao+i] & 0xff, y = b[bo+i] & 0xff;
      if (x != y) return x < y ? -1 : 1;
    }
    if (k == 0) return 0;
    long r1 = getUInt(a, ao+l), r2 = getUInt(b, bo+l);
    return r1 < r2 ? -1 : (r1 > r2 ? 1 : 0);
  }

  private int vergleicheEintrag(int k, EbusIndexSatz s, int pos, byte[] such)
  {
    return vergleiche(k, s.daten, eintragPos(k, pos), such, 0);
  }

  /** Descends to the leaf where such belongs; pfad gets the inner nodes passed. */
  private EbusIndexSatz blattSuchen(int k, byte[] such, Vector<Long> pfad) throws java.io.IOException
  {
    long n = wurzel[k];
    while (true)
    {
      EbusIndexSatz s = knotenLesen(n);
      if (s.daten[0] != INNEN) return s;
      if (pfad != null) pfad.add(n);
      long kind = getUInt(s.daten, 3);
      for (int i=1; i<=s.anzahl; i++)
      {
        if (vergleicheEintrag(k, s, i, such) > 0) break;
        kind = getUInt(s.daten, eintragPos(k, i) + key[k].laenge_i1);
      }
      n = kind;
    }
  }

  /** First entry >= such (> such when strikt), following the leaf chain; null at the end. */
  private EbusIndexSatz sucheAb(int k, byte[] such, boolean strikt) throws java.io.IOException
  {
    EbusIndexSatz s = blattSuchen(k, such, null);
    while (true)
    {
      for (int i=1; i<=s.anzahl; i++)
      {
        int c = vergleicheEintrag(k, s, i, such);
        if (c > 0 || (c == 0 && !strikt)) { s.pos = i; return s; }
      }
      long n = getUInt(s.daten, 7);
      if (n == 0) return null;
      s = knotenLesen(n);
    }
  }

  /** Last entry < such; null at the beginning. */
  private EbusIndexSatz sucheVor(int k, byte[] such) throws java.io.IOException
  {
    EbusIndexSatz s = blattSuchen(k, such, null);
    while (true)
    {
      for (int i=s.anzahl; i>=1; i--)
      {
        if (vergleicheEintrag(k, s, i, such) < 0) { s.pos = i; return s; }
      }
      long n = getUInt(s.daten, 3);
      if (n == 0) return null;
      s = knotenLesen(n);
    }
  }

  private EbusIndexSatz sucheErstes(int k) throws java.io.IOException
  {
    EbusIndexSatz s = knotenLesen(wurzel[k]);
    while (s.daten[0] == INNEN) s = knotenLesen(getUInt(s.daten, 3));
    while (s.anzahl == 0)
    {
      long n = getUInt(s.daten, 7);
      if (n == 0) return null;
      s = knotenLesen(n);
    }
    s.pos = 1;
    return s;
  }

  private EbusIndexSatz sucheLetztes(int k) throws java.io.IOException
  {
    EbusIndexSatz s = knotenLesen(wurzel[k]);
    while (s.daten[0] == INNEN)
    {
      long kind = s.anzahl == 0 ? getUInt(s.daten, 3) : getUInt(s.daten, eintragPos(k, s.anzahl) + key[k].laenge_i1);
      s = knotenLesen(kind);
    }
    while (s.anzahl == 0)
    {
      long n = getUInt(s.daten, 3);
      if (n == 0) return null;
      s = knotenLesen(n);
    }
    s.pos = s.anzahl;
    return s;
  }

  private byte[] eintragKey(int k, EbusIndexSatz s, int pos)
  {
    byte[] b = new byte[key[k].laenge_i1];
    System.arraycopy(s.daten, eintragPos(k, pos), b, 0, b.length);
    return b;
  }

  private long eintragWert(int k, EbusIndexSatz s, int pos)
  {
    return getUInt(s.daten, eintragPos(k, pos) + key[k].laenge_i1);
  }

  /**
   * Inserts the entry key[keyNr].key with record number recno into the tree of keyNr. sortiert:
   * the keys come in ascending order (reorganisation), so a full node at the right end keeps its
   * entries and the new one starts the next node. 1 or -1.
   */
  public int insert(int keyNr, long recno, boolean sortiert)
  {
    try
    {
      eintragen(keyNr, key[keyNr].key, recno, sortiert);
      return 1;
    }
    catch (Exception e)
    {
      fehler(e);
      return -1;
    }
  }

  private void eintragen(int k, byte[] ekey, long wert, boolean sortiert) throws java.io.IOException
  {
    Vector<Long> pfad = new Vector<Long>();
    EbusIndexSatz s = blattSuchen(k, ekey, pfad);
    int pos = 1;
    while (pos <= s.anzahl)
    {
      int c = vergleicheEintrag(k, s, pos, ekey);
      if (c == 0)
      {
        putInt(s.daten, eintragPos(k, pos) + key[k].laenge_i1, wert);
        knotenSchreiben(s);
        return;
      }
      if (c > 0) break;
      pos++;
    }
    knotenEinfuegen(k, s, pos, ekey, wert, pfad, sortiert);
  }

  private void knotenEinfuegen(int k, EbusIndexSatz s, int pos, byte[] ekey, long wert,
    Vector<Long> pfad, boolean sortiert) throws java.io.IOException
  {
    int l = key[k].laenge_i1;
    int e = l + 4;
    int ab = eintragPos(k, pos);
    System.arraycopy(s.daten, ab, s.daten, ab + e, (s.anzahl - pos + 1) * e);
    System.arraycopy(ekey, 0, s.daten, ab, l);
    putInt(s.daten, ab + l, wert);
    s.anzahl++;
    if (s.anzahl <= kapazitaet(k))
    {
      knotenSchreiben(s);
      return;
    }
    // Teilen
    boolean blatt = s.daten[0] == BLATT;
    int links = (sortiert && pos == s.anzahl) ? s.anzahl - 1 : s.anzahl / 2;
    EbusIndexSatz r = neuerKnoten(blatt ? BLATT : INNEN);
    byte[] trenn = new byte[l];
    if (blatt)
    {
      r.anzahl = s.anzahl - links;
      System.arraycopy(s.daten, eintragPos(k, links+1), r.daten, 11, r.anzahl * e);
      System.arraycopy(r.daten, 11, trenn, 0, l);
      long naechster = getUInt(s.daten, 7);
      putInt(r.daten, 3, s.satznr);
      putInt(r.daten, 7, naechster);
      putInt(s.daten, 7, r.satznr);
      if (naechster != 0)
      {
        EbusIndexSatz n = knotenLesen(naechster);
        putInt(n.daten, 3, r.satznr);
        knotenSchreiben(n);
      }
    }
    else
    {
      int mitte = links + 1;
      System.arraycopy(s.daten, eintragPos(k, mitte), trenn, 0, l);
      putInt(r.daten, 3, getUInt(s.daten, eintragPos(k, mitte) + l));
      r.anzahl = s.anzahl - mitte;
      System.arraycopy(s.daten, eintragPos(k, mitte+1), r.daten, 11, r.anzahl * e);
    }
    s.anzahl = links;
    knotenSchreiben(s);
    knotenSchreiben(r);
    if (pfad.isEmpty())
    {
      EbusIndexSatz w = neuerKnoten(INNEN);
      putInt(w.daten, 3, s.satznr);
      System.arraycopy(trenn, 0, w.daten, 11, l);
      putInt(w.daten, 11 + l, r.satznr);
      w.anzahl = 1;
      knotenSchreiben(w);
      wurzel[k] = w.satznr;
      kopfSchreiben();
      return;
    }
    EbusIndexSatz p = knotenLesen(pfad.remove(pfad.size()-1));
    int ppos = 1;
    while (ppos <= p.anzahl && vergleicheEintrag(k, p, ppos, trenn) <= 0) ppos++;
    knotenEinfuegen(k, p, ppos, trenn, r.satznr, pfad, sortiert);
  }

  /** Removes the entry ekey from the tree of k; false when it is not there. */
  private boolean austragen(int k, byte[] ekey) throws java.io.IOException
  {
    EbusIndexSatz s = sucheAb(k, ekey, false);
    if (s == null || vergleicheEintrag(k, s, s.pos, ekey) != 0) return false;
    int e = key[k].laenge_i1 + 4;
    int ab = eintragPos(k, s.pos);
    System.arraycopy(s.daten, ab + e, s.daten, ab, (s.anzahl - s.pos) * e);
    s.anzahl--;
    knotenSchreiben(s);
    return true;
  }

//-----------------------------------------------------------------
// Datendatei
//-----------------------------------------------------------------
  private byte[] satzLesen(long recno) throws java.io.IOException
  {
    byte[] b = new byte[satzlaenge];
    daten.seek((recno-1) * satzlaenge);
    daten.readFully(b);
    return b;
  }

  private boolean istGeloescht(byte[] b)
  {
    return dbase ? b[0] == '*' : b[0] == 0;
  }

  /** Writes len bytes of b at offset off of the data file. 1 or -1. */
  public int putR(long off, int len, byte[] b)
  {
    try
    {
      daten.seek(off);
      daten.write(b, 0, len);
      return 1;
    }
    catch (Exception e)
    {
      fehler(e);
      return -1;
    }
  }

  private long freierSatz() throws java.io.IOException
  {
    if (frei_kopf != 0 && satzlaenge >= 5)
    {
      long r = frei_kopf;
      byte[] b = satzLesen(r);
      frei_kopf = getUInt(b, 1);
      kopfSchreiben();
      return r;
    }
    return daten.length() / satzlaenge + 1;
  }

  private void satzLoeschen(long recno) throws java.io.IOException
  {
    byte[] b = new byte[satzlaenge];
    Arrays.fill(b, (byte) ' ');
    b[0] = dbase ? (byte) '*' : 0;
    if (satzlaenge >= 5)
    {
      putInt(b, 1, frei_kopf);
      frei_kopf = recno;
      kopfSchreiben();
    }
    daten.seek((recno-1) * satzlaenge);
    daten.write(b);
  }

  /** Key entries of all keys for the fields as they are now (record number recno). */
  private byte[][] keysAufbauen(long recno)
  {
    byte[][] r = new byte[anzahl_keys][];
    for (int k=0; k<anzahl_keys; k++)
    {
      key[k].keySichern();
      key[k].keyAufbauen(recno, true);
      r[k] = key[k].key.clone();
      key[k].keyWiederHerstellen();
    }
    return r;
  }

  /** Key entries for a stored record, the fields left as they are. */
  private byte[][] keysAusSatz(byte[] satz, long recno)
  {
    String[] sich = feldwert.clone();
    holeFelder(satz, false);
    byte[][] r = keysAufbauen(recno);
    System.arraycopy(sich, 0, feldwert, 0, sich.length);
    return r;
  }

//-----------------------------------------------------------------
// Cursor
//-----------------------------------------------------------------
  private void cursorSetzen(int k, int zustand, byte[] ekey, EbusIndexSatz blatt)
  {
    if (blatt != null) pointer.set(k, blatt);
    pointer.keyNr = k;
    pointer.aktkey = ekey;
    pointer.aktkey_keyNr = k;
    pointer.aktuelle_pos = zustand > 0 && blatt != null ? blatt.pos : zustand;
  }

  /** Cursor state for key k; a cursor of another key starts at the current record. */
  private int cursorZustand(int k)
  {
    if (pointer.keyNr == k && (pointer.aktkey != null || pointer.aktuelle_pos < 0))
    {
      if (pointer.aktuelle_pos >= 1) return 1;
      return pointer.aktuelle_pos;
    }
    if (akt_satznr > 0)
    {
      pointer.aktkey = keysAufbauen(akt_satznr)[k];
      pointer.keyNr = k;
      return 1;
    }
    return 2;
  }

  /**
   * Takes the record of entry (s, s.pos) of key k: locks it when asked, loads the fields when
   * laden, moves the cursor onto it. ok1=1901 when another holder has it locked (cursor moved,
   * fields unchanged).
   */
  private void satzUebernehmen(int k, EbusIndexSatz s, int lock, boolean laden) throws java.io.IOException
  {
    long recno = eintragWert(k, s, s.pos);
    byte[] ekey = eintragKey(k, s, s.pos);
    indexsatz = s;
    cursorSetzen(k, 1, ekey, s);
    boolean sperren = lock == 1 && ebusmain.lock_fl != 0 && opmode != 0 && !selectZugriff;
    if (sperren)
    {
      if (!nounlock)
      {
        for (Long r : new Vector<Long>(meineSperren.keySet())) if (r != recno) satzFreigeben(r);
      }
      if (!satzSperren(recno)) { fehler(1901, 0); return; }
    }
    else if ((readlock == 1 || (lock == 1 && opmode != 0)) && fremdGesperrt(recno))
    {
      fehler(1901, 0);
      return;
    }
    byte[] b = satzLesen(recno);
    if (datensatz == null || datensatz.daten.length != satzlaenge) datensatz = new EbusDatenSatz(satzlaenge);
    System.arraycopy(b, 0, datensatz.daten, 0, satzlaenge);
    if (laden)
    {
      holeFelder(b, false);
      akt_satznr = recno;
      pointer.setPrimkey(k, recno);
    }
    pointer.aktkey = ekey;
  }

//-----------------------------------------------------------------
// read
//-----------------------------------------------------------------
  /**
   * modus 0: the record whose key keyNr equals the key fields, 1: the first at or after them.
   * lock 1 locks the record; x 1 loads its fields, 0 only positions (and locks).
   */
  public void read(int modus, int lock, int keyNr, int x)
  {
    synchronized (syncObject)
    {
      if (!pruefeOffen(keyNr)) return;
      try
      {
        beginOp();
        try
        {
          key[keyNr].keyAufbauen(0, true);
          byte[] such = key[keyNr].key.clone();
          EbusIndexSatz s = sucheAb(keyNr, such, false);
          if (modus == 0)
          {
            boolean gleich = s != null;
            if (gleich)
            {
              int ab = eintragPos(keyNr, s.pos);
              for (int i=0; i<key[keyNr].laenge; i++)
                if (s.daten[ab+i] != such[i]) { gleich = false; break; }
            }
            if (!gleich)
            {
              cursorSetzen(keyNr, VOR_SCHLUESSEL, such, null);
              fehler(1050, 0);
              return;
            }
          }
          else if (s == null)
          {
            cursorSetzen(keyNr, DATEIENDE, null, null);
            fehler(1051, 0);
            return;
          }
          satzUebernehmen(keyNr, s, lock, x != 0);
        }
        finally
        {
          endOp();
        }
      }
      catch (Exception e)
      {
        fehler(e);
      }
    }
  }

  public void readNext(int lock, int keyNr)
  {
    lesenWeiter(lock, keyNr, true);
  }

  public void readPrevious(int lock, int keyNr)
  {
    lesenWeiter(lock, keyNr, false);
  }

  private void lesenWeiter(int lock, int keyNr, boolean vor)
  {
    synchronized (syncObject)
    {
      if (!pruefeOffen(keyNr)) return;
      try
      {
        beginOp();
        try
        {
          int z = cursorZustand(keyNr);
          EbusIndexSatz s;
          if (vor)
          {
            if (z == DATEIENDE) s = null;
            else if (z == DATEIANFANG || z == 2) s = sucheErstes(keyNr);
            else s = sucheAb(keyNr, pointer.aktkey, z == 1);
          }
          else
          {
            if (z == DATEIANFANG) s = null;
            else if (z == DATEIENDE || z == 2) s = sucheLetztes(keyNr);
            else s = sucheVor(keyNr, pointer.aktkey);
          }
          if (s == null)
          {
            cursorSetzen(keyNr, vor ? DATEIENDE : DATEIANFANG, null, null);
            fehler(1051, 0);
            return;
          }
          satzUebernehmen(keyNr, s, lock, true);
        }
        finally
        {
          endOp();
        }
      }
      catch (Exception e)
      {
        fehler(e);
      }
    }
  }

  /** Reads the record the cursor of keyNr stands on again; 1050 when it is gone. */
  public void reRead(int keyNr, int lock)
  {
    synchronized (syncObject)
    {
      if (!pruefeOffen(keyNr)) return;
      if (pointer.keyNr != keyNr || pointer.aktkey == null || pointer.aktuelle_pos < 1)
      {
        fehler(1050, 0);
        return;
      }
      try
      {
        beginOp();
        try
        {
          byte[] such = pointer.aktkey;
          EbusIndexSatz s = sucheAb(keyNr, such, false);
          if (s == null || vergleicheEintrag(keyNr, s, s.pos, such) != 0)
          {
            cursorSetzen(keyNr, VOR_SCHLUESSEL, such, null);
            fehler(1050, 0);
            return;
          }
          satzUebernehmen(keyNr, s, lock, true);
        }
        finally
        {
          endOp();
        }
      }
      catch (Exception e)
      {
        fehler(e);
      }
    }
  }

//-----------------------------------------------------------------
// write / delete
//-----------------------------------------------------------------
  /**
   * Writes the fields: updates the record with the same primary key or adds a new one; index
   * entries of changed keys move. lock 1: refused (1901) while another holder has the record.
   */
  public void write(int lock)
  {
    synchronized (syncObject)
    {
      if (!pruefeOffen(0)) return;
      try
      {
        beginOp();
        try
        {
          datensatzErzeugen();
          key[0].keyAufbauen(0, true);
          byte[] pk = key[0].key.clone();
          EbusIndexSatz s = sucheAb(0, pk, false);
          long recno;
          byte[][] neu;
          if (s != null && vergleicheEintrag(0, s, s.pos, pk) == 0)
          {
            recno = eintragWert(0, s, s.pos);
            if (lock == 1 && fremdGesperrt(recno)) { fehler(1901, 0); return; }
            byte[][] alt = keysAusSatz(satzLesen(recno), recno);
            neu = keysAufbauen(recno);
            daten.seek((recno-1) * satzlaenge);
            daten.write(datensatz.daten);
            for (int k=1; k<anzahl_keys; k++)
            {
              if (Arrays.equals(alt[k], neu[k])) continue;
              austragen(k, alt[k]);
              eintragen(k, neu[k], recno, false);
            }
          }
          else
          {
            recno = freierSatz();
            neu = keysAufbauen(recno);
            daten.seek((recno-1) * satzlaenge);
            daten.write(datensatz.daten);
            for (int k=0; k<anzahl_keys; k++) eintragen(k, neu[k], recno, false);
          }
          akt_satznr = recno;
          int k = pointer.keyNr >= 0 && pointer.keyNr < anzahl_keys ? pointer.keyNr : 0;
          byte[] ekey = neu[k];
          EbusIndexSatz b = sucheAb(k, ekey, false);
          if (b != null) { indexsatz = b; cursorSetzen(k, 1, ekey, b); pointer.setPrimkey(k, recno); pointer.aktkey = ekey; }
          if (!nounlock) satzFreigeben(recno);
        }
        finally
        {
          endOp();
        }
      }
      catch (Exception e)
      {
        fehler(e);
      }
    }
  }

  /**
   * Deletes the record with the primary key of the fields from the data file and every key. The
   * fields stay; the cursor stands before the next record.
   */
  public void delete(int lock)
  {
    synchronized (syncObject)
    {
      if (!pruefeOffen(0)) return;
      try
      {
        beginOp();
        try
        {
          key[0].keyAufbauen(0, true);
          byte[] pk = key[0].key.clone();
          EbusIndexSatz s = sucheAb(0, pk, false);
          if (s == null || vergleicheEintrag(0, s, s.pos, pk) != 0) { fehler(1050, 0); return; }
          long recno = eintragWert(0, s, s.pos);
          if (lock == 1 && fremdGesperrt(recno)) { fehler(1901, 0); return; }
          byte[][] alt = keysAusSatz(satzLesen(recno), recno);
          for (int k=0; k<anzahl_keys; k++) austragen(k, alt[k]);
          satzLoeschen(recno);
          int k = pointer.keyNr >= 0 && pointer.keyNr < anzahl_keys ? pointer.keyNr : 0;
          cursorSetzen(k, VOR_SCHLUESSEL, alt[k], null);
          if (akt_satznr == recno) akt_satznr = 0;
          satzFreigeben(recno);
        }
        finally
        {
          endOp();
        }
      }
      catch (Exception e)
      {
        fehler(e);
      }
    }
  }

//-----------------------------------------------------------------
// Reorganisation
//-----------------------------------------------------------------
  public void reorgMessage(String s)
  {
    if (reorgDialog != null) reorgDialog.setAnzeige(s);
  }

  /**
   * Rebuilds every index from the data file: sort keys in blocks (.h<nr>), merge them and insert
   * them in order. Deleted records form the new free chain. Runs again when a duplicate primary key
   * was dropped. The dialog's cancel ends it with ok1=1072. 1 or -1.
   */
  public int reorganisieren()
  {
    synchronized (syncObject)
    {
      ebusmain.reorgAbbruch = 0;
      String[] sich = feldwert.clone();
      int rc = 1;
      try
      {
        beginOp();
        long anzahl = daten.length() / satzlaenge;
        try
        {
          if (ebusmain.mainframe != null && ebusmain.mainframe.isShowing())
            reorgDialog = new EbusReorgDialog(ebusmain, dateiname, String.valueOf(anzahl), String.valueOf(anzahl_keys));
        }
        catch (Exception e)
        {
          reorgDialog = null;
        }
        boolean wiederholen = true;
        while (wiederholen && rc == 1)
        {
          wiederholen = false;
          rc = reorgLauf(anzahl);
          if (rc == 1 && key[0].reorg_wiederholen) wiederholen = true;
        }
        if (rc == 1)
        {
          kopf_fertig = true;
          kopfSchreiben();
        }
      }
      catch (Exception e)
      {
        fehler(e);
        rc = -1;
      }
      finally
      {
        endOp();
        for (int k=0; k<anzahl_keys; k++)
        {
          key[k].array = null;
          key[k].loeschenHDatei();
        }
        System.arraycopy(sich, 0, feldwert, 0, sich.length);
        if (reorgDialog != null) reorgDialog.dispose();
        reorgDialog = null;
      }
      if (rc == 1) ok();
      else if (ebusmain.reorgAbbruch == 1 || ebusmain.ok1 == 0) fehler(1072, 0);
      return rc;
    }
  }

  private int reorgLauf(long anzahl) throws java.io.IOException
  {
    neuerIndex(false);
    int groesse = (int) Math.max(1, Math.min(10000, anzahl));
    for (int k=0; k<anzahl_keys; k++)
    {
      EbusIndexKey ik = key[k];
      ik.reorg_wiederholen = false;
      ik.last_reorgkey = null;
      ik.arraySize = groesse;
      ik.arrayBelegt = 0;
      ik.arrayBloecke = 0;
      ik.array = new EbusIndexSortKey[groesse];
      for (int i=0; i<groesse; i++) ik.array[i] = new EbusIndexSortKey(ik.laenge_i1 + 4);
      ik.loeschenHDatei();
    }
    // Datendatei lesen, Schlüssel sammeln
    long frei_letzter = 0;
    for (long recno=1; recno<=anzahl; recno++)
    {
      if (ebusmain.reorgAbbruch == 1) return -1;
      byte[] b = satzLesen(recno);
      if (istGeloescht(b))
      {
        if (satzlaenge >= 5)
        {
          byte[] n = new byte[4];
          putInt(n, 0, recno);
          if (frei_letzter == 0) frei_kopf = recno;
          else { daten.seek((frei_letzter-1) * satzlaenge + 1); daten.write(n); }
          frei_letzter = recno;
          daten.seek((recno-1) * satzlaenge + 1);
          daten.write(new byte[4]);
        }
        continue;
      }
      holeFelder(b, false);
      for (int k=0; k<anzahl_keys; k++)
      {
        EbusIndexKey ik = key[k];
        ik.keyAufbauen(recno, true);
        EbusIndexSortKey sk = ik.array[ik.arrayBelegt];
        System.arraycopy(ik.key, 0, sk.key, 0, ik.laenge_i1);
        putInt(sk.key, ik.laenge_i1, recno);
        ik.arrayBelegt++;
        if (ik.arrayBelegt == ik.arraySize)
        {
          if (blockSchreiben(ik) == -1) return -1;
        }
      }
      if (recno % 1000 == 0) reorgMessage(ebusmain.getString("Gelesen") + " " + recno);
    }
    kopfSchreiben();
    for (int k=0; k<anzahl_keys; k++)
    {
      EbusIndexKey ik = key[k];
      if (ik.arrayBelegt > 0 && blockSchreiben(ik) == -1) return -1;
      if (ik.arrayBloecke > 0)
      {
        if (ik.mergeH() == -1) return -1;
        if (ik.verarbeitenH() == -1) return -1;
      }
      ik.loeschenHDatei();
      if (k == 0 && ik.reorg_wiederholen) return 1;
    }
    return 1;
  }

  private int blockSchreiben(final EbusIndexKey ik)
  {
    final int l = ik.laenge_i1 + 4;
    Arrays.sort(ik.array, 0, ik.arrayBelegt, new Comparator<EbusIndexSortKey>()
    {
      public int compare(EbusIndexSortKey a, EbusIndexSortKey b)
      {
        return ik.keyVergleich(a.key, b.key, l);
      }
    });
    if (ik.schreibenH(ik.arrayBelegt) == -1) return -1;
    ik.arrayBloecke++;
    ik.arrayBelegt = 0;
    return 1;
  }
}
