import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Two-tier calls between the ends: Ebus_2T_Server in this JVM (quiet), Ebus_Client in a child
 * process; the program on the server reaches the client's files and screen through the client.
 */
class TwoTierAdminTest {

  static Ebus_2T_Server server;
  static int port;
  Process prozess;
  int nummer = -1;

  @BeforeAll
  static void serverStarten(@TempDir Path dir) throws Exception {
    try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
    Ebus_2T_Server.quiet = true;
    server = new Ebus_2T_Server(dir.toString());
    LocateRegistry.createRegistry(port).bind("Ebus_2T_Server", server);
  }

  @AfterAll
  static void serverBeenden() throws Exception {
    java.rmi.server.UnicastRemoteObject.unexportObject(server, true);
  }

  @AfterEach
  void clientBeenden() {
    if (prozess != null) prozess.destroyForcibly();
    if (nummer > 0) server.logoff(nummer, false, "", 1);
  }

  static void warten(String was, Callable<Boolean> bedingung) throws Exception {
    long ende = System.currentTimeMillis() + 30000;
    while (!bedingung.call()) {
      if (System.currentTimeMillis() > ende) fail("time-out: " + was);
      Thread.sleep(200);
    }
  }

  /** Starts Ebus_Client for the configuration program in dir; returns its user number once its tab cards are up. */
  int anmelden(Path dir) throws Exception {
    String alt = server.getUserlist();
    String policy = getClass().getResource("/ebus.policy").toString();
    String cp = System.getProperty("java.class.path");
    for (Class<?> c : new Class<?>[] { Ebus_Client.class, javax.mail.Session.class })
      cp += File.pathSeparator + new File(c.getProtectionDomain().getCodeSource().getLocation().toURI());
    prozess = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.security.policy=" + policy,
        "-cp", cp, "Ebus_Client", "Ebusconfig", "localhost:" + port)
        .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
    warten("logon", () -> !server.getUserlist().equals(alt));
    Field f = Ebus_2T_Server.class.getDeclaredField("user");
    f.setAccessible(true);
    int nr = nummer = f.getInt(server);
    warten("tab cards", () -> server.__getDisplay(nr, 1, 8, 1) != null);
    return nr;
  }

  /** The EbusMain the program of user nr runs with on the server. */
  EbusMain programm(int nr) throws Exception {
    for (Object p : (Vector<?>) server.programme) {
      Field u = p.getClass().getDeclaredField("user_nr"), i = p.getClass().getDeclaredField("progInstance");
      u.setAccessible(true);
      i.setAccessible(true);
      if (u.getInt(p) != nr) continue;
      Method m = i.get(p).getClass().getMethod("getUpro");
      return ((EbusSubProg) ((Vector<?>) m.invoke(i.get(p))).elementAt(0)).main;
    }
    return null;
  }

  @Test
  void messageFilesAndFontsBothWays(@TempDir Path dir, @TempDir Path serverDir) throws Exception {
    int nr = anmelden(dir);
    // a message from another user goes to the client, which shows and logs it
    assertEquals(1, server.sendMessage(0, "", "", "Ebusconfig_2T", "Admin", "Hallo Client"));
    Path log = dir.resolve("Ebusconfig_Client.log");
    warten("message", () -> Files.exists(log) && new String(Files.readAllBytes(log)).contains("Hallo Client"));
    // the program on the server copies a file to the client, reads it back there and deletes it
    EbusMain main = programm(nr);
    Path s = Files.write(serverDir.resolve("s.txt"), "vom Server".getBytes());
    Path c = dir.resolve("c.txt");
    assertEquals(0, main.__copy_file_to_client(s.toString(), c.toString()));
    assertEquals("vom Server", new String(Files.readAllBytes(c)));
    assertEquals("vom Server", main.__get_file_from_client(c.toString(), 0));
    assertEquals(0, main.__kill_client(c.toString()));
    assertFalse(Files.exists(c));
    // font settings of the configuration program's Save are the client's too
    main.__fontname(1, "DialogInput");
    main.__gr_selectfont(2);
    assertEquals("DialogInput", main.__get_data_string("fontfixed"));
    assertEquals(2, main.__get_data("selectfont"));
    String ini = new String(Files.readAllBytes(dir.resolve("ebus.ini")));
    assertTrue(ini.contains("fontfixed=DialogInput") && ini.contains("selectfont=2"), ini);
  }
}
