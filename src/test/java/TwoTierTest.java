import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Two-tier on localhost: Ebus_2T_Server in this JVM (quiet, own registry port), Ebus_Client in
 * child processes (it ends its JVM). The server keeps its logon protocol in the working directory.
 */
class TwoTierTest {

  static Ebus_2T_Server server;
  static int port;
  static File protokoll = new File("Ebus_2T_Server.logon");
  long protokollStart;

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

  Path ausgabe;
  Process prozess;

  int nummer = -1;

  @AfterEach
  void clientBeenden() {
    if (prozess != null) prozess.destroyForcibly();
    if (nummer > 0) server.logoff(nummer, false, "", 1);
  }

  Process client(Path dir, String programm) throws Exception {
    protokollStart = protokoll.length();
    String policy = TwoTierTest.class.getResource("/ebus.policy").toString();
    String cp = System.getProperty("java.class.path");
    for (Class<?> c : new Class<?>[] { Ebus_Client.class, javax.mail.Session.class })
      cp += File.pathSeparator + new File(c.getProtectionDomain().getCodeSource().getLocation().toURI());
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Djava.security.policy=" + policy, "-cp", cp, "Ebus_Client", programm, "localhost:" + port);
    ausgabe = dir.resolve("out.txt");
    pb.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(ausgabe.toFile());
    return prozess = pb.start();
  }

  /** Lines the server wrote to its logon protocol since the client started. */
  String protokoll() throws Exception {
    byte[] b = Files.readAllBytes(protokoll.toPath());
    return new String(b, (int) Math.min(protokollStart, b.length), (int) Math.max(0, b.length - protokollStart));
  }

  String ausgabe() {
    try { return new String(Files.readAllBytes(ausgabe)); } catch (Exception e) { return ""; }
  }

  static void warten(String was, Callable<Boolean> bedingung) throws Exception {
    long ende = System.currentTimeMillis() + 30000;
    while (!bedingung.call()) {
      if (System.currentTimeMillis() > ende) fail("time-out: " + was);
      Thread.sleep(200);
    }
  }

  int angemeldet(Process p) throws Exception {
    Pattern logon = Pattern.compile("Logon\\((\\d+)\\) .* Ebusconfig_2T");
    warten("logon", () -> logon.matcher(protokoll()).find() || !p.isAlive());
    Matcher m = logon.matcher(protokoll());
    assertTrue(m.find(), protokoll() + ausgabe());
    int nr = nummer = Integer.parseInt(m.group(1));
    // the configuration program is up on the client: its last tab card (Log-Datei, mask 25) is built
    warten("tab cards", () -> server.__getDisplay(nr, 1, 8, 1) != null);
    return nr;
  }

  @Test
  void logonMacroMaskEndLogoff(@TempDir Path dir) throws Exception {
    Process p = client(dir, "Ebusconfig");
    int nr = angemeldet(p);
    assertEquals("Monospaced", ((String) server.__getDisplay(nr, 1, 2, 1)).trim());
    // a changed field (the fixed font) as the client sends it when the field is left
    server.var_zuweis(nr, 1, 5, 1, "DialogInput");
    assertTrue(server.getUserlist().contains("Ebusconfig_2T"));
    // Save as the user gives it on the client (its button's mnemonic Alt+P; the client's window is
    // centred and has the focus): the client runs macro 2 on the server, whose Esc comes back and
    // ends the mask once that macro is done; the program applies the settings on the client, ends
    // and the client logs off (pressed again while the window has not yet got the focus)
    Robot robot = new Robot();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    for (int i = 0; i < 10 && p.isAlive(); i++) {
      robot.mouseMove(d.width / 2, d.height / 2);
      robot.keyPress(KeyEvent.VK_ALT);
      robot.keyPress(KeyEvent.VK_P);
      robot.keyRelease(KeyEvent.VK_P);
      robot.keyRelease(KeyEvent.VK_ALT);
      p.waitFor(3, TimeUnit.SECONDS);
    }
    assertFalse(p.isAlive(), "client did not end");
    assertEquals(0, p.exitValue());
    warten("logoff", () -> protokoll().contains("Logoff(" + nr + ")"));
    assertEquals("", server.getUserlist());
    // the settings went to the client's side
    assertTrue(new String(Files.readAllBytes(dir.resolve("ebus.ini"))).contains("fontfixed=DialogInput"));
  }

  @Test
  void refusedLogon(@TempDir Path dir) throws Exception {
    Process p = client(dir, "Gibtsnicht");
    warten("refusal", () -> protokoll().contains("Fehler bei Logon von Gibtsnicht_2T"));
    // its dialog is centred on the screen: click it and confirm with Enter
    Robot robot = new Robot();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    for (int i = 0; i < 20 && !p.waitFor(500, TimeUnit.MILLISECONDS); i++) {
      robot.mouseMove(d.width / 2, d.height / 2);
      robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      robot.keyPress(KeyEvent.VK_ENTER);
      robot.keyRelease(KeyEvent.VK_ENTER);
    }
    assertTrue(p.waitFor(10, TimeUnit.SECONDS), "client did not end");
    assertEquals(1, p.exitValue());
  }

  @Test
  void silentClientTimedOut(@TempDir Path dir) throws Exception {
    Process p = client(dir, "Ebusconfig");
    int nr = angemeldet(p);
    // time-out 0 minutes: the client's last life sign is too old at the third check (every 40 s)
    Field t = Ebus_2T_Server.class.getDeclaredField("timeout");
    t.setAccessible(true);
    int alt = t.getInt(server);
    t.setInt(server, 0);
    try {
      for (int i = 0; i < 3; i++) server.lebenszeichenPruefen();
    } finally {
      t.setInt(server, alt);
    }
    assertTrue(protokoll().contains("Ebusconfig_2T wird beendet wegen Timeout."), protokoll());
    assertEquals("", server.getUserlist());
    // the server tells the client to end
    assertTrue(p.waitFor(30, TimeUnit.SECONDS), "client did not end");
    assertTrue(server.__getDisplay(nr, 1, 2, 1) == null);
  }
}
