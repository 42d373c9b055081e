/**
 * Eintrag der Unterprogramm-Tabelle (EbusMain.unterprogramme / subProgList): das Hauptprogramm
 * (main, immer Index 0) oder ein Unterprogramm (prog). Genau eines der beiden ist gesetzt.
 */
public class EbusSubProg {

  public Ebus ebus;
  public String name;             // Programmname, z.B. "Pstamm"
  public EbusMain main = null;    // Hauptprogramm (Pfaktura)
  public EbusProg prog = null;    // Unterprogramm (Pstamm, Ebusconfig)
  // 1: das Unterprogramm lief, als das Menue gestartet wurde; Menue-Ende beendet nur die danach
  // gestarteten Unterprogramme (EbusMenu, Ebus_2T_Server.uprog_beenden)
  public int menue_gestartet = 0;

  public EbusSubProg(Ebus ebus, String name, EbusMain main) {
    this.ebus = ebus;
    this.name = name;
    this.main = main;
  }

  public EbusSubProg(Ebus ebus, String name, EbusProg prog) {
    this.ebus = ebus;
    this.name = name;
    this.prog = prog;
  }
}
