/**
 * Monitor, auf dem ein Programm wartet, bis seine Maske beendet ist (callMaske: wait();
 * __notify / __notifyAll setzen returnCode und rufen notify()). Traegt dazu Exit-Macro und
 * Warte-Modus der Maske.
 */
public class EbusSyncObject {

  public int exitmacro;
  public boolean wait;
  public int returnCode = 0;   // 1 Maske normal beendet, -1 durch __notifyAll

  public EbusSyncObject(int exitmacro, boolean wait) {
    this.exitmacro = exitmacro;
    this.wait = wait;
  }
}
