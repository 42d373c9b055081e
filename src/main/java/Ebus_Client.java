/*
 * Starts a client: main takes a program name, then an optional host[:port] and further arguments.
 * start shows a connecting dialog that can cancel, looks up Ebus_2T_Server over RMI, sets up ebus
 * as a two-tier client and logs on, passing itself as the callback. A failed logon (user_nr -1)
 * ends in an error dialog, a successful one starts a timer that sends a life sign every 40
 * seconds. Any exception ends in a dialog showing the message and stack trace, and every way of
 * closing these dialogs exits with status 1.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

public class Ebus_Client extends Ebus_Client1 implements EbusIClient {

   /**
    * dialog1 shows the connecting message and dialog2 shows logon errors; they are fields so the
    * anonymous listeners can dispose them.
    */
   JDialog dialog1 = null;
   JDialog dialog2 = null;
  private Dimension screenSize;
  private Dimension d;
  private JPanel panel;
  private JPanel panel2;
  private JButton button;
  int x;
  int y;

   public Ebus_Client ()  throws RemoteException {}

   // Aufruf: Ebus_Client <Programmname> <host[:port]> [weitere Argumente]
   public static void main (String [] args) throws RemoteException
   {
       // Drops the program name, e.g. ["prog", "srv:1099", "x"] gives ["srv:1099", "x"]. With no
       // arguments, min(1, 0) keeps the range valid, giving an empty array and a null program
       // name, which start rejects.
       String [] argumente = java.util.Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
       new Ebus_Client().start(argumente, args.length==0 ? null : args[0]);
   }


   public void start (String [] argumente, String programmname) throws RemoteException
   {
       ebus = new Ebus();
       if (programmname==null || programmname.equals(""))
          {
           System.out.println(ebus.getString("Fehler in EBUS_CLIENT: Programmname fehlt."));
           // Without a program name the JVM ends with status 1 before any dialog is shown.
           Runtime.getRuntime().exit (1);
          }
           dialog1 = new JDialog();
           JLabel labelm = new JLabel(ebus.getString("Verbindung zum Server wird aufgebaut..."));
           panel = new JPanel (new FlowLayout (FlowLayout.LEFT));
           panel.setBorder (new EmptyBorder (10,10,10,10));
           panel.add (labelm);
           dialog1.getContentPane().setLayout(new BorderLayout());
           dialog1.getContentPane().add(panel, BorderLayout.NORTH);
           button = new JButton (ebus.getString("Abbrechen"));
           // Cancel by click, Space or Enter ends the JVM with status 1, also while a logon is
           // still in progress.
           button.addActionListener (new ActionListener(){
              public void actionPerformed (ActionEvent ae){
                 dialog1.dispose();
                 Runtime.getRuntime().exit (1);
              }
           });
           button.addKeyListener(new KeyAdapter (){
              public void keyPressed(KeyEvent ke)
              {
                if (ke.getKeyChar()==' ' || ke.getKeyCode()==KeyEvent.VK_ENTER)
                   {
                    dialog1.dispose();
                    Runtime.getRuntime().exit (1);
                   }
              }
           });
           panel2 = new JPanel ();
           panel2.add (button);
           dialog1.getContentPane().add(panel2, BorderLayout.SOUTH);
           dialog1.pack();
           screenSize = Toolkit.getDefaultToolkit().getScreenSize();

           d = dialog1.getPreferredSize();
           // Centres the dialog, e.g. screen width 1920 and dialog width 300 give x = 810; a
           // dialog wider than the screen is clamped to 0.
           x = (screenSize.width  - d.width)  / 2;
           y = (screenSize.height - d.height) / 2;
           if (x<0) x=0; if (y<0) y = 0;
           dialog1.setLocation(new Point(x, y)); 
           // A JDialog created without an owner is non-modal, so setVisible returns at once and
           // the lookup and logon run while the dialog is shown.
           dialog1.setVisible(true);
           button.requestFocus();
      try
      {
           System.setSecurityManager(new RMISecurityManager());
           if (argumente.length==0)
              server = (EbusIServer)Naming.lookup("Ebus_2T_Server");
           else
              server = (EbusIServer)Naming.lookup ("//" + argumente[0] + "/Ebus_2T_Server"); 
           String argumenteStr = programmname;
           int i;
           // The logon argument string joins the program name and all remaining arguments, host
           // included, with spaces, e.g. "prog srv:1099 x".
           for (i=0;i<argumente.length;i++)
              argumenteStr += " " + argumente [i];
           // EBUS initialisieren.
           ebus.initEbus();
           ebus.programmobject = server;
           ebus.ist_client = true;
           ebus.ist_2T = true;
           ebus.logdatei = programmname + "_Client.log";
           // The server gets this client as callback, the program name with "_2T" appended, the OS
           // user name, the computer name and the argument string; i1 of the result becomes
           // user_nr and str carries the error text.
           EbusRetcode er = server.logon(this, 0, programmname + "_2T", System.getProperty("user.name"), ebus.__get_computername(), argumenteStr);
           ebus.user_nr = er.i1;
           // logonBeendet is called before the connecting dialog closes, also after a failed
           // logon.
           logonBeendet();
           dialog1.dispose();
           // A user_nr of -1 marks a failed logon: the error dialog is shown and start returns
           // without starting the life-sign timer.
           if (ebus.user_nr==-1)
              {
               dialog2 = new JDialog();
               dialog2.setTitle(programmname + "_Client");
               dialog2.getContentPane().setLayout(new BorderLayout());
               JComponent jtf = new JLabel (ebus.getString("Fehler bei Logon") + ". " + er.str, SwingConstants.CENTER);
               d=jtf.getPreferredSize();
   				   // The message label is at least 200 pixels wide.
   				   if (d.width<200)
                      {d.width=200; jtf.setPreferredSize(d);}
                     panel = new JPanel (new FlowLayout (FlowLayout.LEFT));
                     panel.setBorder (new EmptyBorder (10,10,10,10));
                     panel.add (jtf);
                     dialog2.getContentPane().add(panel, BorderLayout.NORTH);
                     button = new JButton (ebus.getString("OK"));
                     button.addActionListener (new ActionListener(){
                     public void actionPerformed (ActionEvent ae){
                        dialog2.dispose();
                        Runtime.getRuntime().exit (1);
                     }
               });
               button.addKeyListener(new KeyAdapter (){
                  public void keyPressed(KeyEvent ke)
                  {
                    // Space, Escape or Enter on the OK button, like a click or closing the window,
                    // ends the JVM with status 1.
                    if (ke.getKeyChar()==' ' || ke.getKeyCode()==KeyEvent.VK_ESCAPE || ke.getKeyCode()==KeyEvent.VK_ENTER)
                       {
                        dialog2.dispose();
                        Runtime.getRuntime().exit (1);
                       }
                  }
               });
               dialog2.addWindowListener(new WindowAdapter(){
                  public void windowClosing(WindowEvent we)
                  {
                    dialog2.dispose();
                    Runtime.getRuntime().exit (1);
                  }
               });
               panel2 = new JPanel ();
               panel2.add (button);
               dialog2.getContentPane().add(panel2, BorderLayout.SOUTH);
               screenSize = Toolkit.getDefaultToolkit().getScreenSize();
               dialog2.pack();
               d = dialog2.getPreferredSize();
               x = (screenSize.width  - d.width)  / 2;
               y = (screenSize.height - d.height) / 2;
               if (x<0) x=0; if (y<0) y = 0;
               dialog2.setLocation(new Point(x, y)); 
               dialog2.setVisible(true);
               button.requestFocus();
               return;
              }
           // A Swing timer repeats every 40000 ms on the event thread; a failed send only prints
           // its stack trace, and the timer keeps running.
           Timer timer = new Timer(40000, new ActionListener()
           {
              public void actionPerformed(ActionEvent e){
                 try
                 {
                    server.sendeLebenszeichen(ebus.user_nr);
                 }
                 catch (Exception ex)
                 {ex.printStackTrace();}
              }
           });
           timer.start();  // alle 40 Sekunden.
      }
      catch (Exception e)
      {
       // Reached on any failure in lookup, cast, initialisation or logon; dialog1 already exists
       // because it was created before the try.
       dialog1.dispose();
       dialog2 = new JDialog();
       dialog2.setTitle(ebus.getString("Fehler bei Logon"));
       StackTraceElement [] ste = e.getStackTrace();
       // If getMessage returns null, concatenation shows it as the text null, followed by one line
       // per stack frame.
       String text = e.getMessage();
       // Stacktrace anhängen
       int i;
       for (i=0;i<ste.length;i++)
          text += "\n" + ste[i].toString();
       panel = new JPanel (new FlowLayout (FlowLayout.LEFT));
       panel.setBorder (new EmptyBorder (10,10,10,10));
       JTextArea ta = new JTextArea(text);
       ta.setEditable(false);
       ta.setMargin(new Insets(2,2,2,2));
       // The text area is wrapped in a scroll pane because the stack trace can be many lines long.
       panel.add (new JScrollPane(ta));
       dialog2.getContentPane().setLayout(new BorderLayout());
       dialog2.getContentPane().add(panel, BorderLayout.NORTH);
       button = new JButton (ebus.getString("OK"));
       button.addActionListener (new ActionListener(){
          public void actionPerformed (ActionEvent ae){
              dialog2.dispose();
              Runtime.getRuntime().exit (1);
          }
       });
        button.addKeyListener(new KeyAdapter (){
          public void keyPressed(KeyEvent ke)
          {
            if (ke.getKeyChar()==' ' || ke.getKeyCode()==KeyEvent.VK_ESCAPE || ke.getKeyCode()==KeyEvent.VK_ENTER)
               {
                dialog2.dispose();
                Runtime.getRuntime().exit (1);
               }
          }
        });
        dialog2.addWindowListener(new WindowAdapter(){
          public void windowClosing(WindowEvent we)
          {
            dialog2.dispose();
            Runtime.getRuntime().exit (1);
          }
        });
        panel2 = new JPanel ();
        panel2.add (button);
        dialog2.getContentPane().add(panel2, BorderLayout.SOUTH);
        dialog2.pack();
        d = dialog2.getPreferredSize();
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        x = (screenSize.width - d.width)  / 2;
        y = (screenSize.height - d.height) / 2;
        if (x<0) x=0; if (y<0) y = 0;
        dialog2.setLocation(new Point(x, y)); 
        dialog2.setVisible(true);
        button.requestFocus();
      }
   }

}
