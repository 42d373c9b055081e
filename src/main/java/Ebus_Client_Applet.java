/*
 * Connects an applet-hosted client to a remote RMI server and keeps it alive. The constructor
 * works out the server's host and RMI port, then re-exports this object as a callback on the first
 * free port from 23001 upward, bound to the local interface that reaches the server. It then looks
 * up the server, sets up the shared Ebus state, logs on and starts a 30-second heartbeat timer.
 * destroy stops the heartbeat, asks Ebus to exit and waits for it to finish.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

///////////////////////////////////////////////////////////////////////////////
//                                                                            //
//              Das Client-Hauptprogramm, welches als Applet gestartet wird       //
//                                                                            //
///////////////////////////////////////////////////////////////////////////////

public class Ebus_Client_Applet extends Ebus_Client1 implements EbusIClient
{
   private Timer lebenszeichenTimer;
   public Ebus_Client_Applet(JApplet applet, String app, String server1) throws RemoteException
   {   String server = server1;
       try
       {   int colonPos = server1.indexOf(':');
           int rmiPort = 1099;
           if (colonPos > 0)
           {   server = server1.substring(0,colonPos);
               
               // Port steht hinter dem letzten ':'
               for (rmiPort = server1.length() -1; server1.charAt(rmiPort) != ':'; rmiPort--);
               rmiPort = Integer.decode(server1.substring(rmiPort+1)).intValue();
           }   
           // schon beim Erzeugen (UnicastRemoteObject) exportiert: fuer die Ports unten erst aufheben
           UnicastRemoteObject.unexportObject(this, true);
           int port = 23001; boolean connected = false;
           // Each failed export moves on to the next port, so ports 23001 to 23999 are tried in
           // order.
           while (!connected && port < 24000)
           {   try
               {   UnicastRemoteObject.exportObject(this, port, new EbusMultiHomedClientSocketFactory(), new EbusMultiHomedServerSocketFactory(getInterfaceAddress(server, rmiPort)));
                   connected = true;
               }
               catch (Exception e)
               {   port ++;
               }
           }
           this.server = (EbusIServer)Naming.lookup("//"+server1+"/Ebus_2T_Server");   //Ruft den Server auf, z.B. //server.example:1099/Ebus_2T_Server
           ebus = new Ebus(true);   
           ebus.initEbus();
           ebus.applet = applet;
           ebus.programmobject = this.server;
           ebus.ist_client = true;
           ebus.logdatei = app+"_Client.log";

           //logon
           EbusRetcode erc = this.server.logon(this, 1, app+"_2T", "Applet-User", "", app);   // dasselbe Programm wie fuer Ebus_Client
           // The server returns the user number in i1, and a value of -1 marks a failed logon,
           // which is shown with the server's message.
           ebus.user_nr = erc.i1;
           logonBeendet();
           if (ebus.user_nr == -1)
           {   JFrame frame = new JFrame(ebus.getString("Fehler"));
               JLabel label = new JLabel(ebus.getString("Fehler bei Logon")+". "+erc.str);
               frame.getContentPane().add(label);
               frame.pack();
               frame.setVisible(true);
           }
       }
       catch (Exception e)
       {   JFrame frame = new JFrame("Fehler");
           JLabel label = new JLabel(e.getMessage()+" Server="+server1);
           frame.getContentPane().add(label);
           frame.pack();
           frame.setVisible(true);
       }
       // Every 30 seconds the current user_nr is sent as a sign of life, and failures are only
       // printed.
       lebenszeichenTimer = new Timer(30*1000, new ActionListener()
       {   public void actionPerformed(ActionEvent e)
          {  try {Ebus_Client_Applet.this.server.sendeLebenszeichen(Ebus_Client_Applet.this.ebus.user_nr);} catch (Exception ex) {ex.printStackTrace();} 
          }
       });
       lebenszeichenTimer.start();                             
   }
   public void destroy()
   {    lebenszeichenTimer.stop();
        if (!ebus.prog_ending)
        {  ebus.exit(0,1);
           // Waits in one-second steps, ten times at most, stopping early once Ebus reports the
           // program has ended.
           for (int i=0; i<10000;i+=1000)
           {   try {Thread.sleep(1000);}catch (Exception e){}
               if (ebus.prog_beendet) break;
           }    
        }   
   }
   /**
    * Opens a TCP connection to the server to find which local address routes to it, then closes
    * it. An unreachable server throws.
    */
   public InetAddress getInterfaceAddress(String server, int port) throws UnknownHostException, IOException
   {    Socket s = new Socket(server, port);
        try
        {   InetAddress ia = s.getLocalAddress();     
            return ia;        
        }
        finally
        {   s.close();
        }
   }
}
