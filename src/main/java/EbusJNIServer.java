/**
 * Wraps a native library, loaded once per JVM through the static loaded flag, whose methods carry
 * out connection, user, index open and close, read, write, delete, lock and search requests. Text
 * goes across as byte arrays and numbers as ints. Most calls return a String produced by the
 * native side, two return an int, and sendeLebenszeichen returns nothing.
 */
public class EbusJNIServer
{
  /**
   * Ebus-Vaterklasse
  */
  private Ebus ebus;
  /**
   * Info, ob DLL geladen
  */
  static boolean loaded = false;
  /**
   * Tries the load only while loaded is false. A failure is printed and leaves the flag false, so
   * the next instance tries again; until a load succeeds, any native call here throws
   * UnsatisfiedLinkError.
   */
  EbusJNIServer(Ebus ebus)
  {
    this.ebus = ebus;
    //DLLs laden
    if (!loaded)
    {
      try
      {
        System.loadLibrary("EbusJNIServer");
        loaded = true;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      catch (UnsatisfiedLinkError e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns a plain int rather than a String, as does killUserOnServerJNI.
   */
  public native int connectionServerJNI(int port,
      byte [] user_name,
      byte [] mandant_name,
      byte [] rechner);

  public native int killUserOnServerJNI(int port,
      byte [] version_string,
      byte [] user_name,
      byte [] mandant_name,
      int logs,
      byte [] d_dllpfad);
  /**
   * Record and file numbers are int parameters here, so long record numbers such as those in
   * EbusIndexPointer must be narrowed to 32 bits before the call.
   */
  public native java.lang.String deleteJNI(int cnr,
      int satznr,
      int dateinr,
      byte [] nicht_protokollieren,
      int di_bufferlaenge,
      byte [] key_haupt,
      byte [] keypfade,
      byte [] di_buffer,
      int filterindex);
  public native java.lang.String icloseJNI(int mandant_nr,
      int dateinr,
      byte [] key_keypfad,
      byte [] key_bufferpfad,
      int anzahl_key,
      int anzahl_key_buffer);
  public native java.lang.String iopenJNI(int mandant_nr,
      byte [] indexpfad,
      int indexart,
      int summe,
      int keylaenge,
      int keyarray1,
      int keyarrys1,
      int blockgroesse,
      byte [] dateiname,
      byte [] di_buffer,
      int di_bufferlaenge,
      int ldlaenge,
      byte [] ld,
      byte [] format,
      byte [] keyarray_neu,
      byte [] keyarrys_neu,
      byte [] data,
      byte [] keylaengen_neu,
      int anzahl_key_buffer,
      int intervall,
      int min_fuellung,
      int icloseintervall,
      byte [] pfade_key,
      byte [] input_key_nr,
      byte [] indizes_loeschen,
      byte [] idxpfad_key);
  public native java.lang.String lokJNI(int mode,
      int mandant_nr,
      int satznr,
      byte [] fpfad,
      byte [] di_buffer,
      int di_bufferlaenge);
  public native java.lang.String unlokJNI(int mode,
      int mandant_nr,
      int satznr,
      byte [] fpfad,
      byte [] di_buffer,
      int di_bufferlaenge);
  public native java.lang.String reorgJNI(int dateinr,
      int mandant_nr,
      int kommando,
      byte [] d_dllpfad,
      byte [] di_buffer,
      int di_bufferlaenge);
  public native java.lang.String recnoJNI(int dateinr,
      int satznr,
      int mandant_nr,
      byte [] keypfade,
      byte [] di_buffer,
      int di_bufferlaenge);
  /**
   * pos, anzahl and nextsatznr are passed as separate ints, so the caller supplies the position
   * state for each step.
   */
  public native java.lang.String readNextJNI(int mandant_nr,
      int dateinr,
      int di_bufferlaenge,
      int pos,
      int anzahl,
      int nextsatznr,
      byte [] keypfade,
      byte [] di_buffer,
      byte [] d_key,
      int filterindex);
  public native java.lang.String readJNI(int mit_lock,
      int mode,
      int mandant_nr,
      int fnr,
      int dateinr,
      int di_bufferlaenge,
      byte [] keypfade,
      int filterindex,
      byte [] field_key,
      byte [] key_pfad,
      byte [] di_buffer,
      int sattyp);
  public native java.lang.String usersJNI(int server_mode,
      int type,
      int mandant_nr,
      byte [] executable,
      byte [] mpfad,
      int idatsatzl);
  /**
   * Takes no arguments and returns nothing, so its effect exists only on the native side.
   */
  public native void sendeLebenszeichen();
  /**
   * Carries two timestamp buffers and a user counter alongside the data buffer; their layout is
   * set by the native side.
   */
  public native java.lang.String writeJNI(int mode,
      int dateinr,
      int satznr,
      int s,
      byte [] di_buffer,
      byte [] keypfade,
      int filterindex,
      byte [] filetimestamp,
      byte [] datentimestamp,
      byte [] updpfade,
      int user_counter);
  public native java.lang.String searchJNI(int logs,
      int neu_aufbauen,
      byte [] dialog_min,
      int version_number_min,
      int edit_list_min,
      byte [] filename,
      byte [] aux_io_buffer,
      byte [] key_upper_case,
      int rec_size,
      int ebus_server_mode,
      int incl_screencards,
      byte [] komprimiert,
      byte [] keine_teile,
      int screencard_version);
}
