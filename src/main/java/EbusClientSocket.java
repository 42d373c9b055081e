/*
 * Wraps one client connection, either plain TCP or TLS, chosen by the constructor's ssl argument.
 * open connects and keeps the streams, read and write use them, and close releases everything, so
 * open must succeed first. On failure each method stores the error text on ebus and returns -1,
 * or, for read, returns whatever was collected.
 */
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.Security;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class EbusClientSocket {
  private Ebus ebus;
  private String host;
  private int port;
  public int handle;
  private InputStream in = null;
  private OutputStream out = null;
  public SSLSocket sslSocket = null;
  public Socket socket = null;
  public boolean ssl = true;

  public EbusClientSocket(Ebus ebus, String host, int port, int ssl, int handle) {

    this.ebus = ebus;
    this.host = host;
    this.port = port;
    this.handle = handle;

    // Any non-zero value selects TLS.
    if (ssl == 0)
      this.ssl = false;
    else
      this.ssl = true;

  }

  public int open() {

    try {
      if (ssl) {
        Security.addProvider(new Provider());
        SSLSocketFactory sslfact = (SSLSocketFactory) SSLSocketFactory.getDefault();
        sslSocket = (SSLSocket) sslfact.createSocket(host, port);
        SSLParameters sslParams = sslSocket.getSSLParameters();
        // Setting the "HTTPS" identification algorithm makes the handshake check the server
        // certificate against the host name.
        sslParams.setEndpointIdentificationAlgorithm("HTTPS");
        sslSocket.setSSLParameters(sslParams);
        in = sslSocket.getInputStream();
        out = sslSocket.getOutputStream();
      }
      else {
        socket = new Socket(host, port);
        in = socket.getInputStream();
        out = socket.getOutputStream();
      }
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }
    return 0;
  }

  public String read(int anzahl) {

    int i;
    StringBuffer sb = new StringBuffer(100);
    // The error text is cleared first, so it is empty after a read that neither failed nor hit the
    // end of the stream.
    ebus.e_errortext = "";

    try {
      while ((i = in.read()) != -1) {
        if (i == '\r')
          continue;
        // With anzahl <= 0 the read returns one line without its '\n'; '\r' bytes are always
        // skipped.
        if (i == '\n' && anzahl <= 0)
          break;
        sb.append((char) i);
        // With a positive anzahl the read stops after that many characters, and a '\n' counts as
        // one of them.
        if (sb.length() == anzahl)
          break;
      }
      // End of stream is reported only through the error text; the characters read so far are
      // still returned.
      if (i == -1)
        ebus.e_errortext = ebus.getString("Ende des Inputstream.");
    }
    catch (Exception e) {
      ebus.setErrorText(e);
    }
    return sb.toString();
  }

  public int write(String buf) {

    try {
      // The string is encoded with the platform default charset.
      out.write(buf.getBytes());
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }

    return 0;
  }

  public int close() {

    try {
      // Closing with neither socket open is reported as an error and returns -1.
      if (socket != null || sslSocket != null) {
        if (in != null) {
          in.close();
          in = null;
        }
        if (out != null) {
          out.close();
          out = null;
        }
        if (socket != null) {
          socket.close();
          socket = null;
        }
        if (sslSocket != null) {
          sslSocket.close();
          sslSocket = null;
        }
      }
      else {
        ebus.e_errortext = ebus.getString("Socket ist nicht offen.");
        return -1;
      }
    }
    catch (Exception e) {
      ebus.setErrorText(e);
      return -1;
    }

    return 0;
  }
}
