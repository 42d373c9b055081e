/**
 * Eintrag in mask_sync eines Programms: welche Maske (masknr, id = sync_counter, tabcontrolNr)
 * auf welchem EbusSyncObject geweckt wird.
 */
public class EbusMaskSync {

  public int masknr;
  public EbusSyncObject object;   // null: niemand wartet
  public int id;
  public int tabcontrolNr;
  public boolean menue_wait = false;   // true: wartet auf ein Menue, __notifyAll laesst ihn stehen

  public EbusMaskSync(int masknr, EbusSyncObject object, int id, int tabcontrolNr) {
    this.masknr = masknr;
    this.object = object;
    this.id = id;
    this.tabcontrolNr = tabcontrolNr;
  }
}
