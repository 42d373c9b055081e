/*
 * Declares the calls a client makes into the server over RMI: logon and logoff, starting macros,
 * reading and writing server-side variables and arrays, selections and index files, fetching files
 * and images, and fsv_ file-system queries. logon hands the server the client's EbusIClient so the
 * server can call back. Every method except logon, get_property and getUserlist takes user_nr
 * first, and EbusImage passes ebus.user_nr there.
 */
import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Remote interface of the two-tier server (Ebus_2T_Server): what a client, or the runtime on the
 * client side, asks of the server. Every argument and result crosses the wire, so each type is
 * Serializable (EbusIClient travels as a remote reference).
 */
public interface EbusIServer extends Remote {
  /**
   * The server gets a callable stub only if client is an exported remote object. An unexported
   * object is serialized instead if it can be, and then calls on it run inside the server.
   */
  EbusRetcode logon(EbusIClient client, int ist_applet, String programName, String userName,
      String computerName, String command) throws RemoteException;
  int logoff(int user_nr, boolean server_automatisch_beenden_lokal, String passw,
      int server_automatisch_beenden_kz_lokal) throws RemoteException;
  void sendeLebenszeichen(int user_nr) throws RemoteException;
  byte[] starte_macro(int user_nr, int prog_nr, int macro_nr, String data, int aktmaske,
      int afeldnr, Vector variablen) throws RemoteException;
  byte[] starte_macroSub(int user_nr, int prog_nr, int macro_nr, String data, int aktmaske,
      int afeldnr, Vector t) throws RemoteException;
  void emd_zuweisung(int user_nr, int prog_nr, String data) throws RemoteException;
  int maskeBeendet(int user_nr, int retc, int afenr, int prog_nr, int eb_trans,
      int eb_dataa) throws RemoteException;
  void __rdsel(int user_nr, int indx, boolean imm) throws RemoteException;
  void tabcontrolMaske(int user_nr, int prog_nr, int nr, int dest_eb_trans) throws RemoteException;
  void var_zuweis(int user_nr, int prog_nr, int nummer, int art, String wert) throws RemoteException;
  int var_holen(int user_nr, int nummer) throws RemoteException;
  double var_holen_double(int user_nr, int nummer) throws RemoteException;
  String var_holen_string(int user_nr, int nummer) throws RemoteException;
  void var_setzen(int user_nr, int nummer, int wert) throws RemoteException;
  void var_setzen_string(int user_nr, int nummer, String wert) throws RemoteException;
  String get_property(String key) throws RemoteException;
  String getServerOnKeyMacros(int user_nr, int prog_nr) throws RemoteException;
  String getUserlist() throws RemoteException;
  int sendMessage(int user_nr, String userName, String computerName, String programmName,
      String absender, String nachricht) throws RemoteException;
  void setServerOnKeyMacros(int user_nr, int prog_nr, String onkey) throws RemoteException;
  /**
   * The result is a Double rather than a double, so it can be null, and unboxing a null throws
   * NullPointerException on the caller's side.
   */
  Double getServerDoubleArray(int user_nr, int prog_nr, int vnr, int index) throws RemoteException;
  String[] getServerStringArray(int user_nr, int prog_nr, int vnr, int index) throws RemoteException;
  void setServerDoubleArray(int user_nr, int prog_nr, int vnr, int index, double wert) throws RemoteException;
  void setServerIntArray(int user_nr, int prog_nr, int vnr, int index, long wert) throws RemoteException;
  void setServerStringArray(int user_nr, int prog_nr, int vnr, String wert[],
      int index) throws RemoteException;
  /**
   * As with every Object parameter or result here, the compiler checks nothing, and a value that
   * cannot be serialized fails only at marshalling time.
   */
  Object getServerVar(int user_nr, int prog_nr, int index) throws RemoteException;
  void setServerVar(int user_nr, int prog_nr, int index, Object wert) throws RemoteException;
  void selectBeenden(int user_nr, int prog_nr, int nr) throws RemoteException;
  byte[] getSelect(int user_nr, int prog_nr, int select_nr, int sortierfeld,
      String selopt) throws RemoteException;
  int indexFileCommand(int user_nr, int kz, int index_nr, int dateiart, int dateinr) throws RemoteException;
  String getIndexFileValue(int user_nr, int feld_nr, int index_nr) throws RemoteException;
  EbusBytes holeDateiVomServer(int user_nr, String name) throws RemoteException;
  byte[] holePreviewDatei(int user_nr, int ebus_print_job_typ) throws RemoteException;
  void setIndexFileValue(int user_nr, int feld_nr, int index_nr, String value) throws RemoteException;
  Object __getDisplay(int user_nr, int prog_nr, int nr, int xnr) throws RemoteException;
  void konfigurationsMaske(int user_nr) throws RemoteException;
  void __setAktMask(int user_nr, int prog_nr, int maske, int afeldnr) throws RemoteException;
  /**
   * EbusImage.getImageIcon calls this only on a client whose programmobject is an EbusIServer,
   * passing its eigen flag, which is true on that path, as the third argument. A null result makes
   * getImageIcon return null, and an exception goes to ebus.exception.
   */
  ImageIcon image_holen(int user_nr, String nr, boolean grauimage) throws RemoteException;
  void menue_beendet(int user_nr) throws RemoteException;
  void uprog_beenden(int user_nr) throws RemoteException;
  void clear_felder(int user_nr, int prog_nr, int macro, String clearliste) throws RemoteException;
  byte[] getPathForFileChooser(int user_nr, int type, EbusFileChooserFile fch,
      String home_pfad) throws RemoteException;
  void fsv_new(int user_nr, String nr) throws RemoteException;
  /**
   * A java.io.File crosses the wire as its path only. Calling exists or listFiles on the received
   * copy consults the receiving machine's file system.
   */
  File fsv_createFileObject(int user_nr, File dir, String filename) throws RemoteException;
  File fsv_createFileObject(int user_nr, String filename) throws RemoteException;
  File fsv_createNewFolder(int user_nr, File containingDir) throws RemoteException;
  File fsv_getChild(int user_nr, File parent, String fileName) throws RemoteException;
  EbusFsvFile fsv_getDefaultDirectory2(int user_nr) throws RemoteException;
  /**
   * Apart from the added user_nr, these parameter lists match the
   * javax.swing.filechooser.FileSystemView methods of the same names. The returned File array is a
   * serialized copy.
   */
  File[] fsv_getFiles(int user_nr, File useFileHiding,
      boolean verzeichnisse_mit_anzeigen2) throws RemoteException;
  EbusFsvFile[] fsv_getFiles2(int user_nr, EbusFsvFile dir, boolean useFileHiding) throws RemoteException;
  EbusFsvFile fsv_getRootEbusFsvFile(int user_nr) throws RemoteException;
  EbusFsvFile fsv_getEbusFsvFile(int user_nr, String pfad) throws RemoteException;
  boolean fsv_hasSubDirs(int user_nr, File useFileHiding, boolean tiefe) throws RemoteException;
  File fsv_getHomeDirectory(int user_nr) throws RemoteException;
  EbusFsvFile fsv_getParentDirectory2(int user_nr, EbusFsvFile dir) throws RemoteException;
  File[] fsv_getRoots(int user_nr) throws RemoteException;
  String fsv_getSystemDisplayName(int user_nr, File f) throws RemoteException;
  /**
   * Icon is an interface that does not itself require serializability. The object actually
   * returned must be serializable, or the call fails while marshalling the result.
   */
  Icon fsv_getSystemIcon(int user_nr, File f) throws RemoteException;
  String fsv_getSystemTypeDescription(int user_nr, File f) throws RemoteException;
  boolean fsv_isComputerNode(int user_nr, File dir) throws RemoteException;
  boolean fsv_isDrive(int user_nr, File dir) throws RemoteException;
  boolean fsv_isFileSystem(int user_nr, File f) throws RemoteException;
  boolean fsv_isFileSystemRoot(int user_nr, File dir) throws RemoteException;
  boolean fsv_isFloppyDrive(int user_nr, File dir) throws RemoteException;
  boolean fsv_isHiddenFile(int user_nr, File f) throws RemoteException;
  boolean fsv_isParent(int user_nr, File folder, File file) throws RemoteException;
  boolean fsv_isRoot(int user_nr, File f) throws RemoteException;
  /**
   * The result is a Boolean rather than a boolean, so it can be null. Unboxing it without a null
   * check can throw NullPointerException.
   */
  Boolean fsv_isTraversable(int user_nr, File f) throws RemoteException;
  File fsv_createFileSystemRoot(int user_nr, File f) throws RemoteException;
}
