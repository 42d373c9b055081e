/*
 * Tests the indexed files that Pfaktura defines, using EbusIndexFile's initialize, set, read,
 * readNext, readPrevious, write and delete and EbusMain's open, close, lock and mode calls. Each
 * Programm instance is built by reflection without Pfaktura's constructor. Only __gdinit then
 * defines the files, and __ipath points them at a fresh temporary folder. Results are checked
 * through ok1, e_errortext, the field array feldwert and the raw bytes of each key. Several tests
 * close and reopen the files, or delete the .idx file so that the next open rebuilds the index
 * from the .dat file, and then compare every key's record order. Lock tests run two Programm
 * instances on the same files, and one of them starts a second JVM through FremderProzess.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The indexed files with Pfaktura's own file definitions (Pfaktura.__gdinit on an instance whose
 * constructor, the program run, is not executed) and EbusMain's file commands.
 */
class IndexFileTest
{
  /**
   * JUnit gives each test its own empty folder, and ungeoeffnet sends all of Pfaktura's files
   * there, so tests never see each other's records.
   */
  @TempDir Path dir;

  /** Pfaktura without its program run; answers message boxes and can cancel a reorganisation. */
  static class Programm extends Pfaktura
  {
    // no field initializers: the constructors of Pfaktura and Programm never run
    int mesboxAntwort;
    /**
     * Counts __mesbox calls; the duplicate-key reorganisation expects exactly one.
     */
    int mesboxAufrufe;
    /** progress text at which the user cancels the reorganisation (null: never) */
    String abbrechenBei;

    Programm() { super(new String[0]); }  // never runs: instances come from programm()

    /**
     * Replaces the dialog: nothing is shown, the call is counted and the preset answer is returned
     * at once.
     */
    public int __mesbox(Object prog, int warten, int exitMacroNr, int unterprogNr, String titel, String text,
      String buttonTexte, String buttonTypen, String trenn, String icon, int aktuellerButton,
      int defaultButton, int fontStil, double fontFaktor, double buttonHoehe, int buttonSpalte,
      int rand1, int rand2, int esc_zul, int fr, int fg, int fb, int hr, int hg, int hb)
    {
      mesboxAufrufe++;
      return mesboxAntwort;
    }

    public String getString(String text)
    {
      // When the reorganisation asks for the progress text named in abbrechenBei, reorgAbbruch is
      // set to 1 before the text is returned, as if the user had pressed cancel at that moment.
      if (abbrechenBei != null && abbrechenBei.equals(text)) reorgAbbruch = 1;
      return super.getString(text);
    }
  }

  /** Pfaktura's six files in dir, opened with __indexOpen(1) (missing files are created). */
  Programm programm() throws Exception
  {
    Programm p = ungeoeffnet();
    // __indexOpen returns 1 on success; otherwise the error text is the assertion message.
    assertEquals(1, p.__indexOpen(1), p.e_errortext);
    return p;
  }

  Programm ungeoeffnet() throws Exception
  {
    // Builds a Programm object while running only EbusMain's no-argument constructor, so
    // Pfaktura's program run and the field initializers of Pfaktura and Programm are skipped.
    Constructor<?> c = sun.reflect.ReflectionFactory.getReflectionFactory()
      .newConstructorForSerialization(Programm.class, EbusMain.class.getDeclaredConstructor());
    Programm p = (Programm) c.newInstance();
    // Every message box during open or reorganisation is answered with button 1.
    p.mesboxAntwort = 1;  // "Weiter"
    // __gdinit is not public, so it is made accessible and called by reflection to set up the file
    // definitions, including I_DKUNDEN and I_DARTIKEL.
    Method gdinit = Pfaktura.class.getDeclaredMethod("__gdinit");
    gdinit.setAccessible(true);
    gdinit.invoke(p);
    // Sets the path of files 1 to 999 to the temp folder; the result 6 is the number of files
    // Pfaktura defines.
    assertEquals(6, p.__ipath(p.indexFiles, 1, 999, dir.toString()));
    return p;
  }

  static String name(int i)
  {
    String[] n = { "meier", "Schulz", "ALBERS", "Zander", "bauer", "Krause", "otto" };
    // Gives mixed-case names that repeat, to test ordering among equal names. For example, i=1
    // gives n[5] plus " b", so "Krause b"; i=3 gives n[1] with no suffix, so "Schulz".
    return n[(i * 5) % n.length] + (i % 3 == 0 ? "" : " " + (char) ('a' + i % 4));
  }

  static void kunde(EbusIndexFile k, int nr, String name, String plz)
  {
    // initialize clears all fields, so nothing from the previous record leaks into this one.
    k.initialize();
    k.set(1, String.valueOf(nr));
    k.set(3, name);
    k.set(4, "Zusatz " + (nr % 2));
    k.set(11, plz);
    k.set(13, "Weg " + (nr % 7));
    k.set(8, String.valueOf(20200101 + nr % 28));
    // Fails the test at once if the write did not give ok1 0.
    k.write(1);
    assertEquals(0, k.ebusmain.ok1, k.ebusmain.e_errortext);
  }

  /** Field feld of every record in the order of key k, from the start to the end of the file. */
  static List<String> folge(EbusIndexFile f, int k, int feld)
  {
    List<String> r = new ArrayList<String>();
    f.initialize();
    // read(1, …) positions at the first record at or after the key; after initialize this is the
    // first record of key k.
    f.read(1, 0, k, 1);
    while (f.ebusmain.ok1 == 0)
    {
      r.add(f.feldwert[feld]);
      f.readNext(0, k);
    }
    // A loop that stops for any reason other than ok1 1051, which readNext gives past the last
    // record, fails here.
    assertEquals(1051, f.ebusmain.ok1);
    return r;
  }

  /** Key k's bytes of the records of key k's order: each entry greater than the one before. */
  static void pruefeOrdnung(EbusIndexFile f, int k)
  {
    byte[] vorher = null;
    f.initialize();
    f.read(1, 0, k, 1);
    for (; f.ebusmain.ok1 == 0; f.readNext(0, k))
    {
      // Copied so that vorher keeps this entry's bytes whatever later reads do to aktkey.
      byte[] b = f.pointer.aktkey.clone();
      // Strictly less, so even records with equal field values must have distinct key bytes.
      if (vorher != null) assertTrue(f.key[k].keyVergleich(vorher, b, b.length) < 0, "key " + k);
      vorher = b;
    }
  }

  @Test
  void satzeSindNachNeuemOeffnenUeberJedenKeyZuFinden() throws Exception
  {
    Programm a = programm();
    java.util.Map<Integer, String[]> soll = new java.util.HashMap<Integer, String[]>();
    for (int i = 1; i <= 300; i++)
    {
      // 7919 mod 900 is 719, which is prime to 900, so the 300 postcodes are distinct. For
      // example, i=1 gives 10719.
      kunde(a.I_DKUNDEN, i, name(i), String.valueOf(10000 + (i * 7919) % 900));
      // Copied after write, so it holds the fields as the file formats them.
      soll.put(i, a.I_DKUNDEN.feldwert.clone());
    }
    a.__indexClose(true);
    // The data file is exactly 300 fixed-length records, with nothing else in it.
    assertEquals(300L * a.I_DKUNDEN.satzlaenge, new File(dir.toFile(), "dkunden.dat").length());

    Programm b = programm();
    EbusIndexFile k = b.I_DKUNDEN;
    for (int key = 0; key < k.anzahl_keys; key++)
    {
      List<String> nr = folge(k, key, 1);
      // The size of the set proves there are no duplicates, and the size of the list proves no
      // record is missing.
      assertEquals(300, new java.util.HashSet<String>(nr).size(), "key " + key);
      assertEquals(300, nr.size(), "key " + key);
      pruefeOrdnung(k, key);
    }
    // NAME1 ignores case; equal names keep the order in which they were written
    List<String> erwartet = new ArrayList<String>();
    // Sorting the upper-case name, padded to 30 characters, followed by the six-digit number gives
    // name order with ties in write order, because numbers were written in ascending order.
    for (int i = 1; i <= 300; i++) erwartet.add(String.format("%-30s%06d", name(i).toUpperCase(), i));
    java.util.Collections.sort(erwartet);
    List<String> ist = new ArrayList<String>();
    k.initialize();
    // This matches only if field 3 comes back padded to 30 characters and field 1 as six digits.
    for (k.read(1, 0, 3, 1); b.ok1 == 0; k.readNext(0, 3)) ist.add(k.feldwert[3].toUpperCase() + k.feldwert[1]);
    assertEquals(erwartet, ist);
    // an exact read by each key, then the records with the same key values, hold record i
    for (int i = 1; i <= 300; i += 23)
    {
      for (int key = 0; key < k.anzahl_keys; key++)
      {
        String[] s = soll.get(i);
        k.initialize();
        // Only this key's fields are filled in, so the exact read finds the first record with
        // these values, not necessarily record i.
        for (int f : k.key[key].keyfelder) k.feldwert[f] = s[f];
        k.read(0, 0, key, 1);
        boolean gefunden = false;
        for (; b.ok1 == 0 && !gefunden; k.readNext(0, key))
        {
          boolean gleich = true;
          // Case is ignored, because a key that ignores case can return "MEIER" for "meier". The
          // loop stops as soon as a record leaves the run of equal key values.
          for (int f : k.key[key].keyfelder) gleich &= k.feldwert[f].equalsIgnoreCase(s[f]);
          if (!gleich) break;
          gefunden = java.util.Arrays.equals(s, k.feldwert);
        }
        assertTrue(gefunden, "record " + i + " key " + key);
      }
    }
  }

  static void lesen(EbusIndexFile f, int nr, int lock)
  {
    f.initialize();
    f.set(1, String.valueOf(nr));
    // An exact read by key 0, the record number, with lock 0 or 1.
    f.read(0, lock, 0, 1);
  }

  @Test
  void weiterUndZurueckGehenDieKeyOrdnungUndBleibenAnDenEnden() throws Exception
  {
    Programm p = programm();
    EbusIndexFile a = p.I_DARTIKEL;
    List<String> erwartet = new ArrayList<String>();
    for (int j = 0; j < 400; j++)
    {
      // 151 is prime to 400, so j=0..399 writes each article 1..400 once, in scrambled order. For
      // example, j=0 gives 1 and j=1 gives 152.
      int i = (j * 151) % 400 + 1;
      a.initialize();
      a.set(1, String.valueOf(i * 10));
      a.set(8, "Artikel " + i);
      a.write(1);
      erwartet.add(String.format("%08d", (j + 1) * 10));
    }
    assertEquals(erwartet, folge(a, 0, 1));
    // at the end: the fields stay, the cursor stays at the end
    String[] letzter = a.feldwert.clone();
    a.readNext(0, 0);
    assertEquals(1051, p.ok1);
    assertFalse(p.e_errortext.isEmpty());
    assertArrayEquals(letzter, a.feldwert);
    // The cursor stayed on the last record, so previous gives 4000, not 3990.
    a.readPrevious(0, 0);
    assertEquals("00004000", a.feldwert[1]);
    List<String> zurueck = new ArrayList<String>();
    for (; p.ok1 == 0; a.readPrevious(0, 0)) zurueck.add(a.feldwert[1]);
    assertEquals(1051, p.ok1);
    java.util.Collections.reverse(zurueck);
    assertEquals(erwartet, zurueck);
    // After running off the start, next gives the first record again.
    a.readNext(0, 0);
    assertEquals("00000010", a.feldwert[1]);
    // read(1): the first record at or after the key; previous and next come back to it
    a.set(1, "1234");
    a.read(1, 0, 0, 1);
    // No 1234 exists, so the next at or after it is 1240; previous is then 1230.
    assertEquals("00001240", a.feldwert[1]);
    a.readPrevious(0, 0);
    assertEquals("00001230", a.feldwert[1]);
    a.readNext(0, 0);
    assertEquals("00001240", a.feldwert[1]);
    // failed reads leave the fields; after read(1) past the end previous gives the last record
    a.set(1, "1234");
    a.read(0, 0, 0, 1);
    assertEquals(1050, p.ok1);
    // set pads the value to eight digits, and the failed exact read leaves it in the fields.
    assertEquals("00001234", a.feldwert[1]);
    a.set(1, "99999");
    a.read(1, 0, 0, 1);
    assertEquals(1051, p.ok1);
    assertEquals("00099999", a.feldwert[1]);
    a.readPrevious(0, 0);
    assertEquals("00004000", a.feldwert[1]);
  }

  @Test
  void aendernMitNeuemKeyUndLoeschenHaltenJedenKeyStimmig() throws Exception
  {
    Programm p = programm();
    EbusIndexFile k = p.I_DKUNDEN;
    java.util.Map<String, String[]> soll = new java.util.HashMap<String, String[]>();
    for (int i = 1; i <= 120; i++)
    {
      // Only nine postcodes are used, so key 11 has long runs of equal values.
      kunde(k, i, name(i), String.valueOf(20000 + i % 9));
      soll.put(k.feldwert[1], k.feldwert.clone());
    }
    for (int i = 3; i <= 120; i += 3)
    {
      // Reads with a lock before changing name and postcode, so every key holding these fields
      // must move its entry.
      lesen(k, i, 1);
      assertEquals(0, p.ok1);
      k.set(3, "Neu " + (200 - i));
      k.set(11, "9" + i);
      k.write(1);
      assertEquals(0, p.ok1, p.e_errortext);
      soll.put(k.feldwert[1], k.feldwert.clone());
    }
    for (int i = 4; i <= 120; i += 4)
    {
      k.initialize();
      k.set(1, String.valueOf(i));
      // Deletes by record number without reading first; multiples of 12 were changed and are now
      // deleted.
      k.delete(1);
      assertEquals(0, p.ok1, p.e_errortext);
      // feldwert[1] holds the padded number that set produced, the same form used as the map key.
      soll.remove(k.feldwert[1]);
    }
    for (int i = 121; i <= 140; i++)
    {
      kunde(k, i, name(i), "3" + i);
      soll.put(k.feldwert[1], k.feldwert.clone());
    }
    p.__indexClose(true);
    // A fresh open, so the checks below read the state saved on disk.
    k = programm().I_DKUNDEN;
    for (int key = 0; key < k.anzahl_keys; key++)
    {
      java.util.Map<String, String[]> ist = new java.util.HashMap<String, String[]>();
      k.initialize();
      for (k.read(1, 0, key, 1); k.ebusmain.ok1 == 0; k.readNext(0, key))
        assertNull(ist.put(k.feldwert[1], k.feldwert.clone()), "key " + key + " twice " + k.feldwert[1]);
      assertEquals(soll.keySet(), ist.keySet(), "key " + key);
      for (String nr : soll.keySet()) assertArrayEquals(soll.get(nr), ist.get(nr), "key " + key + " " + nr);
      pruefeOrdnung(k, key);
    }

    // Pfaktura's loop over an invoice's positions: read(1) after each delete lands on the next one
    EbusIndexFile pos = k.ebusmain.getIndexFile(4);
    for (int nr = 7; nr <= 8; nr++)
      for (int lfd = 1; lfd <= 5; lfd++)
      {
        pos.initialize();
        pos.set(1, String.valueOf(nr));
        pos.set(2, String.valueOf(lfd));
        pos.set(3, String.valueOf(100 - lfd));
        pos.write(1);
      }
    int geloescht = 0;
    while (true)
    {
      pos.set(1, "7");
      pos.set(2, "0");
      // Searches for (7, 0) with a lock; the first position at or after it is the lowest remaining
      // line of invoice 7.
      pos.read(1, 1, 0, 1);
      // Stops when nothing is found or the read has moved on to invoice 8.
      if (k.ebusmain.ok1 != 0 || pos.value(1) != 7) break;
      pos.delete(1);
      assertEquals(0, k.ebusmain.ok1, k.ebusmain.e_errortext);
      geloescht++;
    }
    assertEquals(5, geloescht);
    // Keys 0 to 2 of the position file each hold only invoice 8's five lines.
    for (int key = 0; key < 3; key++) assertEquals(List.of("000008", "000008", "000008", "000008", "000008"), folge(pos, key, 1));
  }

  @Test
  void satzsperrenUndFehlermeldungen() throws Exception
  {
    // two programs on the same files, as the two-tier server runs them
    Programm a = programm();
    Programm b = programm();
    EbusIndexFile ka = a.I_DKUNDEN, kb = b.I_DKUNDEN;
    for (int i = 1; i <= 3; i++) kunde(ka, i, name(i), "12345");
    lesen(ka, 1, 1);
    assertEquals(0, a.ok1);
    kb.initialize();
    kb.set(1, "1");
    String[] vorher = kb.feldwert.clone();
    // a holds the lock, so b's locking read fails with 1901 and leaves b's fields unchanged.
    kb.read(0, 1, 0, 1);
    assertEquals(1901, b.ok1);
    assertTrue(b.e_errortext.contains("1901"), b.e_errortext);
    assertArrayEquals(vorher, kb.feldwert);
    // A read without a lock still succeeds while a holds the lock.
    kb.read(0, 0, 0, 1);
    assertEquals(0, b.ok1);
    kb.set(3, "Anders");
    // Writing and deleting also fail with 1901 while another program holds the lock.
    kb.write(1);
    assertEquals(1901, b.ok1);
    kb.delete(1);
    assertEquals(1901, b.ok1);
    // a's write releases the record; reading another record with lock releases the one before
    ka.write(1);
    lesen(kb, 1, 1);
    assertEquals(0, b.ok1);
    lesen(kb, 2, 1);
    lesen(ka, 1, 1);
    assertEquals(0, a.ok1);
    // __nounlock(n,1) keeps the locks until __nounlock(n,0)
    assertEquals(1, b.__nounlock(2, 1));
    lesen(kb, 3, 1);
    // With __nounlock set, b keeps locks on both 2 and 3.
    lesen(ka, 2, 1);
    assertEquals(1901, a.ok1);
    lesen(ka, 3, 1);
    assertEquals(1901, a.ok1);
    assertEquals(1, b.__nounlock(2, 0));
    // After __nounlock(2, 0), record 2 is free, even though b's last lock was on 3.
    lesen(ka, 2, 1);
    assertEquals(0, a.ok1);
    // __opmode(n,0): reads with lock neither lock nor wait for locks
    assertEquals(1, b.__opmode(2, 0));
    lesen(kb, 2, 1);
    assertEquals(0, b.ok1);
    // failures set ok1 and the error text
    lesen(ka, 99, 1);
    assertEquals(1050, a.ok1);
    assertFalse(a.e_errortext.isEmpty());
    a.__indexClose(true);
    lesen(ka, 1, 0);
    // Reading after __indexClose gives 1060.
    assertEquals(1060, a.ok1);
    assertFalse(a.e_errortext.isEmpty());
    lesen(kb, 1, 1);
    // After a closed its files, b gets record 1 with a lock.
    assertEquals(0, b.ok1);
  }

  @Test
  void reorganisationBautDieselbeOrdnung() throws Exception
  {
    Programm p = programm();
    EbusIndexFile k = p.I_DKUNDEN;
    for (int i = 1; i <= 200; i++) kunde(k, i, name(i), String.valueOf(30000 + i % 11));
    for (int i = 5; i <= 200; i += 5)
    {
      k.set(1, String.valueOf(i));
      // There is no initialize, so only field 1 changes, and delete finds the record by its
      // number; 40 of the 200 records go.
      k.delete(1);
    }
    List<List<String>> vorher = new ArrayList<List<String>>();
    for (int key = 0; key < k.anzahl_keys; key++) vorher.add(folge(k, key, 1));
    p.__indexClose(true);
    // Without its .idx file, the next open must rebuild every key from dkunden.dat.
    assertTrue(new File(dir.toFile(), "dkunden.idx").delete());

    k = programm().I_DKUNDEN;
    for (int key = 0; key < k.anzahl_keys; key++) assertEquals(vorher.get(key), folge(k, key, 1), "key " + key);
    // No file whose name ends in .h followed by digits is left in the folder after the rebuild.
    assertArrayEquals(new String[0], dir.toFile().list((d, n) -> n.matches(".*\\.h\\d+")));
  }

  @Test
  void reorganisationAbbrechen() throws Exception
  {
    Programm p = programm();
    for (int i = 1; i <= 50; i++) kunde(p.I_DKUNDEN, i, name(i), "40000");
    p.__indexClose(true);
    assertTrue(new File(dir.toFile(), "dkunden.idx").delete());

    Programm q = ungeoeffnet();
    q.abbrechenBei = "Reorganisiert Key-";
    // open returns -1 once reorgAbbruch is set during the first key's progress text.
    assertEquals(-1, q.I_DKUNDEN.open(true));
    assertEquals(1072, q.ok1);
    assertFalse(q.e_errortext.isEmpty());
    assertArrayEquals(new String[0], dir.toFile().list((d, n) -> n.matches(".*\\.h\\d+")));
    // the next open rebuilds the index
    q.abbrechenBei = null;
    assertEquals(1, q.__indexOpen(1));
    assertEquals(50, folge(q.I_DKUNDEN, 3, 1).size());
  }

  @Test
  void reorganisationLaesstDoppeltenPrimaerkeyFallen() throws Exception
  {
    // 20001 records: three sort blocks of 10000; the duplicate starts the third block
    Programm p = programm();
    EbusIndexFile a = p.I_DARTIKEL;
    p.__indexClose(true);
    // The files are closed, so the records can be written straight to the .dat file, bypassing the
    // index.
    try (java.io.OutputStream o = new java.io.BufferedOutputStream(new FileOutputStream(new File(dir.toFile(), "dartikel.dat"))))
    {
      for (int i = 1; i <= 20001; i++)
      {
        a.initialize();
        // Records 20000 and 20001 both get number 20000.
        a.set(1, String.valueOf(Math.min(i, 20000)));
        a.set(8, "Artikel " + i);
        a.datensatzErzeugen();
        o.write(a.datensatz.daten);
      }
    }
    assertTrue(new File(dir.toFile(), "dartikel.idx").delete());

    Programm q = programm();
    // The duplicate is reported in exactly one message box, answered 1 by __mesbox.
    assertEquals(1, q.mesboxAufrufe);
    a = q.I_DARTIKEL;
    // One of the two 20000s was dropped, and keys 0 and 1 agree.
    assertEquals(20000, folge(a, 0, 1).size());
    assertEquals(20000, folge(a, 1, 1).size());
    lesen(a, 20000, 0);
    assertEquals(0, q.ok1);
  }

  @Test
  void schliessenEinesProgrammsLaesstDieSperrenDesAnderen() throws Exception
  {
    Programm a = programm();
    kunde(a.I_DKUNDEN, 1, "Meier", "12345");
    lesen(a.I_DKUNDEN, 1, 1);
    // This second program's close must not release the lock that a holds on record 1.
    programm().__indexClose(true);  // another program of the same JVM (two-tier server) ends
    String cp = System.getProperty("java.class.path");
    for (Class<?> c : new Class<?>[] { IndexFileTest.class, Pfaktura.class, Assertions.class })
      cp += File.pathSeparator + new File(c.getProtectionDomain().getCodeSource().getLocation().toURI());
    Process pr = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
      "-cp", cp, "IndexFileTest$FremderProzess", dir.toString())
      .redirectErrorStream(true).start();
    // All output is read before waitFor; it is one stream because stderr was merged into stdout.
    String aus = new String(pr.getInputStream().readAllBytes()).trim();
    assertTrue(pr.waitFor(30, java.util.concurrent.TimeUnit.SECONDS));
    // endsWith allows other output before the result; 1901 means the lock a holds in this JVM is
    // seen by the other process.
    assertTrue(aus.endsWith("ok1=1901"), aus);
  }

  /** Another process on the same files: reads customer 1 with lock. */
  public static class FremderProzess
  {
    public static void main(String[] args) throws Exception
    {
      IndexFileTest t = new IndexFileTest();
      // dir is set by hand, because no JUnit injection happens in this JVM.
      t.dir = Path.of(args[0]);
      Programm p = t.programm();
      lesen(p.I_DKUNDEN, 1, 1);
      System.out.print("ok1=" + p.ok1);
      // The parent checks only the printed text, so the exit code is always 0.
      System.exit(0);
    }
  }
}
