/*
 * Stand-in for the javax.comm serial port API, which no package registry here serves (a serial
 * port is a device). Only the members EbusSerialPort uses. The ports are named by the system
 * property "javax.comm.ports" (comma separated, default "COM1"); each is a loopback: what is
 * written to it comes back to its reader, with the data-available event.
 */
package javax.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CommPortIdentifier {
  public static final int PORT_SERIAL = 1;

  private static final Map<String, CommPortIdentifier> ports = new HashMap<>();

  private final String name;
  private String owner;

  private CommPortIdentifier(String name) {
    this.name = name;
  }

  /** The ports named by the system property javax.comm.ports. */
  public static synchronized Enumeration getPortIdentifiers() {
    Vector<CommPortIdentifier> v = new Vector<>();
    for (String n : System.getProperty("javax.comm.ports", "COM1").split(",")) {
      n = n.trim();
      if (n.isEmpty()) continue;
      v.add(ports.computeIfAbsent(n, CommPortIdentifier::new));
    }
    return v.elements();
  }

  public int getPortType() {
    return PORT_SERIAL;
  }

  public String getName() {
    return name;
  }

  /** Opens the port for owner; waits up to timeout ms while another owner holds it. */
  public synchronized CommPort open(String owner, int timeout) throws IOException {
    long end = System.currentTimeMillis() + timeout;
    while (this.owner != null) {
      long rest = end - System.currentTimeMillis();
      if (rest <= 0) throw new IOException("Port " + name + " in use by " + this.owner);
      try {
        wait(rest);
      } catch (InterruptedException e) {
        throw new IOException(e);
      }
    }
    this.owner = owner;
    return new SerialPort(this);
  }

  synchronized void release() {
    owner = null;
    notifyAll();
  }
}
