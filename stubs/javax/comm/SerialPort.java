/*
 * Stand-in for javax.comm.SerialPort (see CommPortIdentifier): a loopback port. Bytes written to
 * its output stream are queued for its input stream, and a registered listener gets
 * DATA_AVAILABLE on its own thread while notifyOnDataAvailable is on.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

/**
 * A loopback: bytes written to its output stream are queued in a 65536-byte ring buffer for its
 * own input stream, whereas a real serial port sends them to a device.
 */
public class SerialPort extends CommPort {
  public static final int DATABITS_5 = 5;
  public static final int DATABITS_6 = 6;
  public static final int DATABITS_7 = 7;
  public static final int DATABITS_8 = 8;
  public static final int STOPBITS_1 = 1;
  public static final int STOPBITS_2 = 2;

  private final CommPortIdentifier id;
  private final byte[] queue = new byte[65536];
  private int head, count;
  private boolean closed;
  private boolean notifyData;
  private SerialPortEventListener listener;

  SerialPort(CommPortIdentifier id) {
    this.id = id;
  }

  /** A loopback has no line settings; values a real port would refuse are refused. */
  public void setSerialPortParams(int baud, int dataBits, int stopBits, int parity) {
    // Bad values throw IllegalArgumentException here, where javax.comm declares
    // UnsupportedCommOperationException; valid values are only checked, never applied.
    if (baud <= 0 || dataBits < DATABITS_5 || dataBits > DATABITS_8
        || (stopBits != STOPBITS_1 && stopBits != STOPBITS_2) || parity < 0 || parity > 4)
      throw new IllegalArgumentException("unsupported parameters " + baud + "," + parity + "," + dataBits + "," + stopBits);
  }

  public synchronized void addEventListener(SerialPortEventListener l) throws TooManyListenersException {
    if (listener != null) throw new TooManyListenersException();
    listener = l;
  }

  public synchronized void removeEventListener() {
    listener = null;
  }

  public synchronized void notifyOnDataAvailable(boolean enable) {
    notifyData = enable;
  }

  private final InputStream in = new InputStream() {
    public int read() throws IOException {
      synchronized (SerialPort.this) {
        if (closed) throw new IOException("port closed");
        // With the queue empty, read returns -1 at once, as if the stream had ended, where a real
        // port's read waits for data.
        if (count == 0) return -1;
        int b = queue[head] & 0xff;
        head = (head + 1) % queue.length;
        count--;
        return b;
      }
    }

    public int read(byte[] b, int off, int len) throws IOException {
      synchronized (SerialPort.this) {
        if (closed) throw new IOException("port closed");
        int n = 0;
        while (n < len && count > 0) b[off + n++] = (byte) read();
        return n == 0 && len > 0 ? -1 : n;
      }
    }

    public int available() {
      synchronized (SerialPort.this) {
        return count;
      }
    }
  };

  private final OutputStream out = new OutputStream() {
    public void write(int b) throws IOException {
      write(new byte[] {(byte) b}, 0, 1);
    }

    public void write(byte[] b, int off, int len) throws IOException {
      final SerialPortEventListener l;
      synchronized (SerialPort.this) {
        if (closed) throw new IOException("port closed");
        if (count + len > queue.length) throw new IOException("loopback buffer full");
        for (int i = 0; i < len; i++) queue[(head + count++) % queue.length] = b[off + i];
        l = notifyData ? listener : null;
      }
      if (l != null) {
        Thread t = new Thread(() -> l.serialEvent(new SerialPortEvent(SerialPort.this, SerialPortEvent.DATA_AVAILABLE)));
        t.setDaemon(true);
        t.start();
      }
    }
  };

  public InputStream getInputStream() {
    return in;
  }

  public OutputStream getOutputStream() {
    return out;
  }

  public void close() {
    synchronized (this) {
      if (closed) return;
      closed = true;
      listener = null;
    }
    id.release();
  }
}
