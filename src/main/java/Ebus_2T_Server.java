/*
 * Runs an RMI server that starts application classes by name for remote clients and then relays
 * each client request to the running application object. logon loads the named class, either from
 * a per-program jar through a cached URLClassLoader or through the server's own loader, and runs
 * its begin method on a new thread. It keeps a Programm record in the shared programme vector,
 * keyed by a rising user number. Most other remote methods look that record up by user number,
 * call getUpro reflectively and forward to the main or sub-program object in the returned vector.
 * A timer drops programs whose clients stopped calling sendeLebenszeichen, and logoff and shutdown
 * also remove them. Unless started quiet, a Swing window shows counters and offers settings,
 * password, user list and log views, with geometry and timeout kept through EbusFile profile
 * calls.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

/**
 * Constructing an instance exports it for RMI through the UnicastRemoteObject constructor, so it
 * is reachable as soon as main binds it. Remote calls arrive on RMI threads and run alongside the
 * Swing event thread, the timer thread, each program's start thread and the shutdown hook. That is
 * why most accesses to the programme vector synchronize on it.
 */
public class  Ebus_2T_Server extends UnicastRemoteObject implements EbusIServer {
  /**
   * Set to the newest instance in the constructor and handed to each program as the first argument
   * of begin. The timer task also checks it before each liveness check.
   */
  private static EbusIServer server = null;
  private static boolean lib_loaded = false;
  /**
   * Last user number handed out. logon raises it before use, so the first program gets 1. Numbers
   * are not reused during a server run, even after logoff or a failed start.
   */
  private int user = 0;
  /**
   * Number shown in the window as active users. logon adds one per start and logoff subtracts one
   * per removed record. logon takes back its own increment when no record could be removed, and
   * the timeout check resets it to the vector size.
   */
  private int anzahl_user = 0;
  /**
   * Holds one Programm record per logged-on program, in logon order. getProgramm finds records
   * here by user_nr for every forwarding method; logoff, the timeout check and the shutdown hook
   * remove or close them.
   */
  Vector programme;
  /**
   * Program names whose loader has already been chosen. Index i here matches index i in
   * addedLoaders, and both are changed only under the addedUrls lock. Entries are never removed,
   * so a name keeps its first loader for the whole run.
   */
  private Vector addedUrls = new Vector(10,10);
  /**
   * Loader chosen for the name at the same index in addedUrls: a URLClassLoader over the program's
   * jar, or the server's own loader when no jar existed at the first logon of that name.
   */
  private Vector addedLoaders = new Vector(10,10);
  /**
   * Thread of the program removed by the latest logoff; it is written under the programme lock and
   * interrupted right after the removal.
   */
  private Thread last = null;
  private JFrame frame;
  private JPanel logo_panel;
  private JPanel logo_panel2;
  private JPanel button_panel;
  private JPanel text_panel;
  private JPanel text_panel2;
  private JPanel status_panel;
  private JLabel anzahl_threads;
  private JLabel anzahl_user1;
  private JLabel anzahl_user2;
  private JLabel anzahl_threads1;
  JLabel anzahl_threads2 = null;
  private JTextField status_zeile = null;
  /**
   * Shutdown hook registered by the constructor. The hook clears this field as soon as it starts.
   * The null then tells serverBeenden not to remove the hook and laufendeProgrammeAbbrechen not to
   * touch the status line.
   */
  private Thread hook_thread = null;
  /**
   * Profile file for window position, window size and the timeout. It and the two log names below
   * are relative paths, so they resolve against the working directory.
   */
  private String ini_dateiname = "Ebus_2T_Server.jni";
  private static String log_dateiname = "Ebus_2T_Server.log";
  private static String logon_dateiname = "Ebus_2T_Server.logon";
  private Font font = null;
  private URL aktURL = null;
  private String aktPath = "";
  /**
   * Client timeout in minutes. Profile values below 1 or unreadable ones become 3, and the
   * settings dialog accepts only positive numbers.
   */
  private int timeout = 3;
  /**
   * Counts timer ticks so that lebenszeichenPruefen does its real work only on every third tick.
   */
  private int lebenszeichen_zaehler = 0;
  /**
   * Set together with server_automatisch_beenden_kz only by logoff, and only when the caller
   * passes a true flag and the current password.
   */
  boolean server_automatisch_beenden = false;
  int server_automatisch_beenden_kz = 0;
  /**
   * Empty means no password: passwort_pruefen then returns true at once. The value starts empty on
   * each run and is changed only by passwort_lesen.
   */
  private String passwort = "";
  /**
   * Carries the result of the OK listener in passwort_pruefen back to that method after its modal
   * dialog has closed.
   */
  private boolean passwort_ok = false;
  /**
   * Set by main before the constructor runs, when the third argument is quiet. In that mode no
   * window is built and frame and status_zeile stay null. Messages and user counts go to
   * System.out instead.
   */
  static boolean quiet = false;
  
  /**
   * Lazily filled caches for the parameter types of the begin method; logon loads each one on
   * first use through classForName.
   */
  static Class urlClass;
  static Class urlClassLoaderClass;
  static Class ebusIServerClass;
  static Class ebusIClientClass;
  static Class stringClass;
  
  /**
   * Takes the directory in which logon later looks for program jars. Registers the shutdown hook
   * and starts the liveness timer before anything else, so both exist in quiet and window mode
   * alike.
   */
  public Ebus_2T_Server (String aktPath) throws RemoteException {
    // Published first, because the hook and the timer task created below refer to the static
    // field.
    server = this;
    programme = new Vector(10,10);
    ImageIcon bild_ico = null;
    this.aktPath = aktPath;    
    // On JVM shutdown the hook calls __indexClose(true) for each program, ignoring failures so
    // that one broken program does not stop the others. It then calls serverBeenden(0), which
    // saves and logs but neither asks, aborts programs nor exits.
    hook_thread = new Thread(new Runnable () {
      public void run () {
        // Cleared before serverBeenden runs, because removing a shutdown hook while the JVM is
        // already shutting down throws IllegalStateException.
        hook_thread = null;
        for (int i = 0; i< programme.size(); i++) {
          Programm p = (Programm)programme.elementAt(i);
          try {
            // getUpro returns a Vector whose element 0 is the main EbusSubProg; the index is
            // closed on its main field.
            EbusSubProg esp = (EbusSubProg)((Vector)p.getUpro.invoke(p.progInstance,(Object[])null)).elementAt(0);           
            esp.main.__indexClose(true);
          }
          catch (Exception e) {
          }
        }
        serverBeenden(0);
      }
    });
    Runtime.getRuntime().addShutdownHook(hook_thread);
    TimerTask timer_task = new TimerTask () {
      public void run () {
        boolean lebenszeichen_server = false;
        synchronized (server) {
          if (server != null) {
            lebenszeichen_server = true;
          }
        }
        // The check runs outside the lock on server, so a slow check does not hold that monitor.
        if (lebenszeichen_server) {
          lebenszeichenPruefen();
        }
      }
    };
    // new Timer() starts a non-daemon thread, so this timer keeps the JVM alive until exit is
    // called.
    Timer timer = new Timer();
    // First run after 1 s, then every 40 s. With the every-third-tick rule the real check happens
    // at 81 s, 201 s, 321 s and so on, 120 s apart. With timeout 3, a silent client is dropped at
    // the first check more than 180 s after its last sign, so between 180 s and 300 s after it
    // went silent.
    timer.schedule(timer_task,1000,40000);
    // Quiet mode reads only the timeout and returns before any Swing code, so every later use of
    // the window fields is guarded by quiet.
    if (quiet) {
      // Time-out aus Ebus_2T_Server.jni wie im Fenster-Modus
      try {
        // Integer.decode accepts decimal, hex with 0x or #, and octal with a leading zero, so a
        // profile value of 010 means 8 minutes. Anything unparsable, including a null result,
        // lands in the catch.
        timeout = Integer.decode(EbusFile.getProfileString(null,ini_dateiname, "Ebus", "timeout",0)).intValue();
      }
      catch (Exception e) {
        timeout = 0;
      }
      // Zero, negative and unreadable values all end up as 3 minutes.
      if (timeout < 1)
        timeout = 3;
      display_text("Ebus_2T_Server wurde gestartet.");
      return;
    } 
    status_zeile = new JTextField("");
    // One bold 17-point font is shared by the buttons, labels and dialogs built below.
    font = new Font("Helvetica", Font.BOLD,17);
    logo_panel  = new JPanel();
    logo_panel2  = new JPanel();
    button_panel = new JPanel();
    text_panel  = new JPanel();
    text_panel2  = new JPanel();
    JLabel logo_label;
    Dimension bildschirm_dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Screens narrower than 1024 pixels get the smaller logo image.
    if (bildschirm_dim.width < 1024)
      logo_label = new JLabel(new ImageIcon(getClass().getResource("/ebusserver2.gif")));
    else
      logo_label = new JLabel(new ImageIcon(getClass().getResource("/ebusserver.gif")));
    logo_panel.setLayout(new BorderLayout());
    logo_panel.add(logo_label,BorderLayout.NORTH);
    text_panel.setLayout(new BorderLayout());
    text_panel2.setLayout(new BoxLayout(text_panel2,BoxLayout.PAGE_AXIS));
    JLabel info_label = new JLabel("EBUS - 2T - Server V2.0");
    info_label.setFont(new Font("Helvetica", Font.BOLD,34));
    info_label.setForeground(new Color(0,0,255));
    info_label.setHorizontalAlignment(SwingConstants.CENTER);
    info_label.setAlignmentX(Component.CENTER_ALIGNMENT);
    text_panel2.add(info_label);
    JLabel info_label2 = new JLabel("Copyright 2003 - 2004 by Musterfirma KG 12345 Musterstadt");
    info_label2.setFont(new Font("Helvetica", Font.PLAIN,10));
    info_label2.setForeground(new Color(0,0,255));
    info_label2.setHorizontalAlignment(SwingConstants.CENTER);
    info_label2.setAlignmentX(Component.CENTER_ALIGNMENT);
    text_panel2.add(info_label2);
    text_panel.add(text_panel2,BorderLayout.CENTER);
    logo_panel.add(text_panel,BorderLayout.CENTER);
    JButton exit_button = new JButton("Server beenden",new ImageIcon(getClass().getResource("/ebusexit.gif")));
    exit_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        if (passwort_pruefen())
          serverBeenden(1);        
      }
    });
    exit_button.setFont(font);
    exit_button.setMargin(new Insets(3,3,3,3));
    exit_button.setHorizontalAlignment(SwingConstants.LEFT);
    exit_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    // The exit button's preferred size becomes the size of every button, so the column lines up
    // even though the texts differ in length.
    Dimension button_dimension = exit_button.getPreferredSize();
    JButton prop_button = new JButton("Einstellungen",new ImageIcon(getClass().getResource("/ebusprop.gif")));
    prop_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        einstellungen();
      }
    });
    prop_button.setFont(font);
    prop_button.setMargin(new Insets(3,3,3,3));
    prop_button.setHorizontalAlignment(SwingConstants.LEFT);
    prop_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    prop_button.setPreferredSize(button_dimension);
    JButton pwd_button = new JButton("Passwort",new ImageIcon(getClass().getResource("/ebuskey.gif")));
    pwd_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        passwort_lesen();
      }
    });
    pwd_button.setFont(font);
    pwd_button.setMargin(new Insets(3,3,3,3));
    pwd_button.setHorizontalAlignment(SwingConstants.LEFT);
    pwd_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    pwd_button.setPreferredSize(button_dimension);
    JButton user_button = new JButton("User",new ImageIcon(getClass().getResource("/ebususer.gif")));
    user_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        userAnzeigen();
      }
    });
    user_button.setFont(font);
    user_button.setMargin(new Insets(3,3,3,3));
    user_button.setHorizontalAlignment(SwingConstants.LEFT);
    user_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    user_button.setPreferredSize(button_dimension);
    JButton log_button = new JButton("Log-Datei",new ImageIcon(getClass().getResource("/ebuslog.gif")));
    log_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        logDateiBearbeiten();
      }
    });
    log_button.setFont(font);
    log_button.setMargin(new Insets(3,3,3,3));
    log_button.setHorizontalAlignment(SwingConstants.LEFT);
    log_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    log_button.setPreferredSize(button_dimension);
    
    JButton logon_button = new JButton("Logon-Protokoll",new ImageIcon(getClass().getResource("/ebuslogon.gif")));
    logon_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        logonDateiBearbeiten();
      }
    });
    logon_button.setFont(font);
    logon_button.setMargin(new Insets(3,3,3,3));
    logon_button.setHorizontalAlignment(SwingConstants.LEFT);
    logon_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    logon_button.setPreferredSize(button_dimension);
    
    // Absolute layout: every component below gets explicit bounds, and the panel's preferred size
    // is computed by hand at the end.
    button_panel.setLayout(null);
		// Buttons stack 10 pixels apart starting at (50, 60). With a button height of 40 their
		// tops are at 60, 110, 160, 210, 260 and 310.
		int posx = 50;		
		int posy = 60;		
		exit_button.setBounds(posx,posy,button_dimension.width,button_dimension.height);
		posy += button_dimension.height + 10; 
		prop_button.setBounds(posx,posy,button_dimension.width,button_dimension.height);
		posy += button_dimension.height + 10; 
		pwd_button.setBounds(posx,posy,button_dimension.width,button_dimension.height);
		posy += button_dimension.height + 10; 
		user_button.setBounds(posx,posy,button_dimension.width,button_dimension.height);
		posy += button_dimension.height + 10; 
		log_button.setBounds(posx,posy,button_dimension.width,button_dimension.height);
		posy += button_dimension.height + 10; 
		logon_button.setBounds(posx,posy,button_dimension.width,button_dimension.height);
		button_panel.add(exit_button);
		button_panel.add(prop_button);
		button_panel.add(pwd_button);
		button_panel.add(user_button);
		button_panel.add(log_button);
		button_panel.add(logon_button);
		// Leaves two button heights of empty space between the last button and the counters.
		posy += 2 * button_dimension.height; 

		anzahl_user1 = new JLabel("Anzahl User:");
		anzahl_user1.setFont(font);
		anzahl_user1.setLocation(posx,posy);
		anzahl_user1.setSize(anzahl_user1.getPreferredSize());
    button_panel.add(anzahl_user1);
    // The placeholder 1234 sizes the label for four digits; the real value 0 is set after pack.
    anzahl_user2 = new JLabel("1234");
    anzahl_user2.setFont(font);
    Dimension d2 = anzahl_user2.getPreferredSize();
    // Right-aligns the number with the buttons' right edge: x is 50 plus the button width minus
    // the label width.
    anzahl_user2.setLocation(posx+button_dimension.width-d2.width,posy);
		anzahl_user2.setSize(d2);
    button_panel.add(anzahl_user2);
		posy += d2.height; 

		anzahl_threads1 = new JLabel("Anzahl Threads:");
		anzahl_threads1.setFont(font);
		anzahl_threads1.setLocation(posx,posy);
		anzahl_threads1.setSize(anzahl_threads1.getPreferredSize());
    button_panel.add(anzahl_threads1);
    anzahl_threads2 = new JLabel("1234");
    anzahl_threads2.setFont(font);
		d2 = anzahl_threads2.getPreferredSize();
    anzahl_threads2.setLocation(posx + button_dimension.width - d2.width , posy );
		anzahl_threads2.setSize(d2);
    button_panel.add(anzahl_threads2);
		posy += d2.height; 
    // A null layout gives no useful preferred size, so one is set here: the button column plus a
    // 20-pixel right margin, and the height down to the last counter.
    button_panel.setPreferredSize(new Dimension(posx+button_dimension.width+20,posy));
    
    frame = new JFrame("EBUS-2T-Server");

    try {
    	// A missing resource or a failure while loading leaves bild_ico null, and the frame keeps
    	// its default icon.
    	java.net.URL imageURL = getClass().getResource("/ebusserver2.gif");
    	
    	if (imageURL != null) {
            Image image = Toolkit.getDefaultToolkit().getImage(imageURL);
            bild_ico = new ImageIcon(image);
    	}
    }
    catch (Exception e) {
        bild_ico = null;  // Image konnte nicht geladen werden...
    }
    
    //Ändere Fenstericon
    if (bild_ico != null)
    {
        Image bild = bild_ico.getImage();
        frame.setIconImage(bild);
    }
    // Closing through the title bar does nothing by itself. The listener below asks for the
    // password and then calls serverBeenden(1).
    frame.setDefaultCloseOperation(frame.DO_NOTHING_ON_CLOSE);    
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        if (passwort_pruefen())
          serverBeenden(1);
      }
    }
    );          
    // Vertical padding that centres the logo against the button column: half the height difference
    // minus 20, never below 0. With a 500-pixel button panel and a 300-pixel logo panel, abstand
    // is 100 - 20 = 80, so the rigid area above the logo is 100 pixels.
    int abstand;
    Dimension pref = button_panel.getPreferredSize();
    abstand = pref.height - logo_panel.getPreferredSize().height;
    abstand /= 2;
    abstand -= 20;
    if (abstand < 0)
      abstand = 0;
		logo_panel2.setLayout(new BorderLayout());
    logo_panel2.add(Box.createRigidArea(new Dimension(0,20+abstand)),BorderLayout.NORTH);
    logo_panel2.add(Box.createRigidArea(new Dimension(20,0)),BorderLayout.WEST);
    logo_panel2.add(logo_panel,BorderLayout.CENTER);
    logo_panel2.add(Box.createRigidArea(new Dimension(0,20)),BorderLayout.SOUTH);
    JPanel main_panel = new JPanel();
    main_panel.setLayout(new BorderLayout());
    main_panel.add(logo_panel2,BorderLayout.WEST);
    main_panel.add(button_panel,BorderLayout.CENTER);
    frame.getContentPane().setLayout(new BorderLayout());
		// The whole layout sits in a scroll pane, so a saved window size smaller than the content
		// can still reach everything by scrolling.
		JScrollPane ep = new JScrollPane(main_panel);
    frame.getContentPane().add(ep, BorderLayout.CENTER);                
    status_zeile.setEditable(false);
    status_zeile.setBorder(BorderFactory.createLoweredBevelBorder());
		status_panel = new JPanel(new BorderLayout());	
		status_panel.add(status_zeile,BorderLayout.CENTER);
		frame.getContentPane().add(status_panel,BorderLayout.SOUTH);
    // pack sizes the frame from the placeholder texts before they are replaced by 0.
    frame.pack();
    anzahl_user2.setText("0");
    anzahl_threads2.setText("0");
    Dimension desk_dim = Toolkit.getDefaultToolkit().getScreenSize();
    frame.setDefaultCloseOperation(frame.DO_NOTHING_ON_CLOSE);
    // Centres the frame on the screen; a saved position read below overrides this.
    frame.setLocation((desk_dim.width - frame.getSize().width) / 2 , (desk_dim.height- frame.getSize().height) / 2 );
    // The saved y is read first. If it is missing or unparsable, x is never read and both fall
    // back to 0.
    String dummy = EbusFile.getProfileString(null,ini_dateiname, "Ebus", "mainpos_y",0);
    int y = 0,x = 0 , cx = 0;
    try {
      y = Integer.decode(dummy).intValue();
      dummy = EbusFile.getProfileString(null,ini_dateiname, "Ebus", "mainpos_x",0);
      x = Integer.decode(dummy).intValue();
    }
    catch (Exception e) { 
      y = 0;
      x = 0;
    }
    // A position is applied only when both coordinates are non-zero, so a window saved at x 0 or y
    // 0 opens centred instead.
    if (y != 0 && x != 0)
      frame.setLocation(x,y);
    dummy = EbusFile.getProfileString(null,ini_dateiname, "Ebus", "mainsize_h",0);
    int cy = 0;
    try {      
      cy = Integer.decode(dummy).intValue();
      dummy = EbusFile.getProfileString(null,ini_dateiname, "Ebus", "mainsize_w",0);
      cx = Integer.decode(dummy).intValue();
    }
    catch (Exception e)  { 
      cy = 0;
      cx = 0;
    }
    // Same rule for the size: both values must be non-zero, otherwise the packed size stays.
    if (cx != 0 && cy != 0)
      frame.setSize(new Dimension(cx,cy));
    dummy = EbusFile.getProfileString(null,ini_dateiname, "Ebus", "timeout",0);
    int t = 0;
    try {      
      t = Integer.decode(dummy).intValue();
    }
    catch (Exception e)  { 
      t = 0;
    }
    timeout = t;
    // Same fallback to 3 minutes as in quiet mode.
    if (timeout < 1)
      timeout = 3;
    
    frame.setVisible(true);
    // display_text also writes this message to the logon file.
    display_text("Ebus_2T_Server wurde gestartet.");
  }
  
  /**
   * Modal dialog for the client timeout. The OK listener parses the field with Integer.decode and
   * stores and persists only values above 0. It closes the dialog in every case, so an entry like
   * abc or 0 keeps the old timeout.
   */
  private void einstellungen() {
    JDialog dialog = new JDialog(frame,"Einstellungen");
    dialog.setModal(true);
    JPanel main_panel = new JPanel();
    main_panel.setLayout(new BorderLayout());
    main_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JLabel hinweis_label = new JLabel("<html><p>Client-Verbindungen werden getrennt, wenn der Client</p><p>länger als Timeout Minuten nicht geantwortet hat.</p>");
    hinweis_label.setFont(font);
    JButton ok_button = new JButton("OK",new ImageIcon(getClass().getResource("/ebusbr01.gif")));
    ok_button.setFont(font);
    JPanel main_panel2 = new JPanel();
    JLabel label = new JLabel("Timeout");
    label.setFont(font);
    main_panel2.add(label);
    final JTextField text_field = new JTextField(""+timeout,3);
    text_field.setFont(font);
    main_panel2.add(text_field);
    label = new JLabel("Minuten");
    label.setFont(font);
    main_panel2.add(label);
    
    ok_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        int t = 0;
        try {
          t = Integer.decode(text_field.getText()).intValue();        
        }
        catch (Exception ee) {
          t = 0;
        }
        if (t > 0) {
          timeout = t;
          // Persisted so the constructor reads it again on the next start, in both modes.
          EbusFile.writeProfileString(null,ini_dateiname, "Ebus", "timeout",""+t,0);
        }
        dialog.dispose();        
      }
    });
    // Enter in the field acts like OK; Shift on the OK button moves focus back to the field.
    text_field.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          ok_button.doClick();
      }				
    });
    ok_button.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SHIFT)
          text_field.requestFocus();
      }				
    });
    
    JPanel button_panel = new JPanel();
    button_panel.add(ok_button);
    JPanel main_panel3 = new JPanel(new BorderLayout());
    main_panel3.add(new JLabel(" "), BorderLayout.NORTH);
    main_panel3.add(button_panel, BorderLayout.SOUTH);
    
    main_panel.add(hinweis_label, BorderLayout.NORTH);
    main_panel.add(main_panel2, BorderLayout.CENTER);
    main_panel.add(main_panel3, BorderLayout.SOUTH);
    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(main_panel, BorderLayout.CENTER);
    dialog.pack();
    // Centres the dialog over the frame. For a 600-pixel frame and a 300-pixel dialog, the x
    // offset from the content pane is 150.
    Point p = frame.getContentPane().getLocationOnScreen();
    Dimension d1 = frame.getSize();
    Dimension d2 = dialog.getSize();
    p.x += (d1.width-d2.width)/2;
    p.y += (d1.height-d2.height)/2;
    dialog.setLocation(p);
    dialog.setVisible(true);
  }
  
  /**
   * Modal dialog for changing the password. OK requires the first field to equal the current
   * password, which is empty until one is set, and the other two fields to match. On success the
   * new value replaces passwort; an empty new value turns protection off again.
   */
  private void passwort_lesen() {    
    JDialog dialog = new JDialog(frame,"Passwort");
    dialog.setModal(true);
    JPanel main_panel = new JPanel();
    main_panel.setLayout(new BorderLayout());
    main_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JButton ok_button = new JButton("OK",new ImageIcon(getClass().getResource("/ebusbr01.gif")));
    ok_button.setFont(font);
    // Six rows of two cells. The blank labels are spacers that separate the three field rows.
    JPanel main_panel2 = new JPanel(new GridLayout(6,2));
    JLabel label = new JLabel(" aktuelles Passwort  ");
    label.setFont(font);
    JLabel label2 = new JLabel(" neues Passwort  ");
    label2.setFont(font);
    JLabel label3 = new JLabel(" Passwort wiederholen  ");
    label3.setFont(font);
    final JTextField text_field1 = new JPasswordField("",10);
    text_field1.setFont(font);
    final JTextField text_field2 = new JPasswordField("",10);
    text_field2.setFont(font);
    final JTextField text_field3 = new JPasswordField("",10);
    text_field3.setFont(font);
    main_panel2.add(new JLabel(" "));
    main_panel2.add(new JLabel(" "));
    main_panel2.add(label);
    main_panel2.add(text_field1);
    main_panel2.add(new JLabel(" "));
    main_panel2.add(new JLabel(" "));
    main_panel2.add(label2);
    main_panel2.add(text_field2);
    main_panel2.add(label3);
    main_panel2.add(text_field3);
    main_panel2.add(new JLabel(" "));
    main_panel2.add(new JLabel(" "));
    
    ok_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        // On a wrong old password the dialog stays open with focus on that field; nothing is
        // changed.
        if (!text_field1.getText().equals(passwort)) {
          Ebus ebus = new Ebus();
          fehlerDialog(frame,ebus.getString("Das Passwort ist ungültig."));
          text_field1.requestFocus();
          return;
        }
        if (!text_field2.getText().equals(text_field3.getText())) {
          Ebus ebus = new Ebus();
          fehlerDialog(frame,ebus.getString("Die eingegebenen Passworte sind nicht identisch."));
          text_field2.requestFocus();
          return;
        }
        // Held only in memory; the shown code writes it to no file.
        passwort = text_field2.getText();
        dialog.dispose();        
      }
    });
    // Enter moves forward through the three fields and finally clicks OK; Shift moves one step
    // back.
    text_field1.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          text_field2.requestFocus();
      }				
    });
    text_field2.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          text_field3.requestFocus();
        if (e.getKeyCode() == KeyEvent.VK_SHIFT)
          text_field1.requestFocus();
      }				
    });
    text_field3.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          ok_button.doClick();
        if (e.getKeyCode() == KeyEvent.VK_SHIFT)
          text_field2.requestFocus();
      }				
    });
    ok_button.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SHIFT)
          text_field3.requestFocus();
      }				
    });
    
    JPanel b_panel = new JPanel(new BorderLayout());
    b_panel.add(main_panel2,BorderLayout.NORTH);
    JPanel button_panel = new JPanel();
    button_panel.add(ok_button);
    b_panel.add(button_panel,BorderLayout.SOUTH);
    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(b_panel, BorderLayout.CENTER);
    dialog.pack();
    Point p = frame.getContentPane().getLocationOnScreen();
    Dimension d1 = frame.getSize();
    Dimension d2 = dialog.getSize();
    p.x += (d1.width-d2.width)/2;
    p.y += (d1.height-d2.height)/2;
    dialog.setLocation(p);
    dialog.setVisible(true);
  }
  
  /**
   * Asks for the password before the server may be ended. Returns true at once when none is set.
   * Otherwise it shows a modal dialog and returns passwort_ok after it closes, which is true only
   * when OK was pressed with the right password. Closing the dialog any other way returns false.
   */
  final boolean passwort_pruefen() {
    JDialog dialog = new JDialog(frame,"Passwort");
    if  (passwort.equals(""))
      return true;
    // Reset so that a success from an earlier prompt cannot carry over.
    passwort_ok = false;
    dialog.setModal(true);
    JPanel main_panel = new JPanel();
    main_panel.setLayout(new BorderLayout());
    main_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JButton ok_button = new JButton("OK",new ImageIcon(getClass().getResource("/ebusbr01.gif")));
    ok_button.setFont(font);
    JPanel main_panel2 = new JPanel(new GridLayout(3,2));
    JLabel label = new JLabel(" aktuelles Passwort  ");
    label.setFont(font);
    final JTextField text_field1 = new JPasswordField("",10);
    text_field1.setFont(font);
    main_panel2.add(new JLabel(" "));
    main_panel2.add(new JLabel(" "));
    main_panel2.add(label);
    main_panel2.add(text_field1);
    main_panel2.add(new JLabel(" "));
    main_panel2.add(new JLabel(" "));
    
    ok_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        if (!text_field1.getText().equals(passwort)) {
          Ebus ebus = new Ebus();
          fehlerDialog(frame,ebus.getString("Das Passwort ist ungültig."));
          text_field1.requestFocus();
          return;
        }
        passwort_ok = true;
        dialog.dispose();        
      }
    });
    text_field1.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          ok_button.doClick();
      }				
    });
    ok_button.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SHIFT)
          text_field1.requestFocus();
      }				
    });
    
    JPanel b_panel = new JPanel(new BorderLayout());
    b_panel.add(main_panel2,BorderLayout.NORTH);
    JPanel button_panel = new JPanel();
    button_panel.add(ok_button);
    b_panel.add(button_panel,BorderLayout.SOUTH);
    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(b_panel, BorderLayout.CENTER);
    dialog.pack();
    Point p = frame.getContentPane().getLocationOnScreen();
    Dimension d1 = frame.getSize();
    Dimension d2 = dialog.getSize();
    p.x += (d1.width-d2.width)/2;
    p.y += (d1.height-d2.height)/2;
    dialog.setLocation(p);
    // setVisible on a modal dialog blocks until it is disposed, so the return below sees the
    // listener's result.
    dialog.setVisible(true);
    return passwort_ok;
  }
  
  /**
   * Lists the logged-on programs, one line each as user number, computer, user and program name.
   */
  private void userAnzeigen() {
    JDialog dialog = new JDialog(frame, "User");
    dialog.setModal(true);
    String text = "";
		// The text is built under the programme lock, so it reflects one consistent state even
		// while logons run.
		synchronized (programme) {
      for (int i = 0; i< programme.size(); i++) 	{    
        Programm p = (Programm)programme.elementAt(i);
        text += p.user_nr + " " + p.computerName + " " + p.userName + " " + p.programmName + "\n";
      }
    }
    JTextArea area = new JTextArea(text);
    area.setEditable(false);
    area.setFont(font);
    javax.swing.JScrollPane sp = new javax.swing.JScrollPane(area);
    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(sp, BorderLayout.CENTER);
    dialog.pack();
    // Places the dialog 20 pixels inside the frame's content pane and makes it 40 pixels smaller
    // in each direction, so a 600x400 pane gives a 560x360 dialog.
    Point pos = frame.getContentPane().getLocationOnScreen();
    pos.x += 20;
    pos.y += 20;
    dialog.setLocation(pos);
    Dimension dim = frame.getContentPane().getSize();
    dim.height -= 40;
    dim.width -= 40;
    dialog.setSize(dim);
    dialog.setVisible(true);
  }
  
  /**
   * Non-modal viewer for the error log written by exception and writeLogDatei. If the file cannot
   * be read, the area stays empty.
   */
  private void logDateiBearbeiten() {
    JDialog dialog = new JDialog(frame, "Log-Datei");
    dialog.setModal(false);
    JPanel main_panel = new JPanel();
    main_panel.setLayout(new BoxLayout(main_panel, BoxLayout.Y_AXIS));
    JButton del_button = new JButton("Log-Datei löschen",new ImageIcon(getClass().getResource("/ebusbp02.gif")));
    del_button.setAlignmentX(0.5f);
    del_button.setMargin(new Insets(3,3,3,3));
    del_button.setHorizontalAlignment(SwingConstants.LEFT);
    del_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    del_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        try {
          File file = new File(log_dateiname);
          // The dialog closes only after a successful delete. When the file does not exist,
          // nothing happens and the dialog stays open.
          if (file.exists()) {
            if (!file.delete()) {
              Ebus ebus = new Ebus();
              fehlerDialog(frame,ebus.getString("Die Log-Datei konnte nicht gelöscht werden."));
            }
            else
              dialog.dispose();
          }
        }
        catch (Exception ee) {
          fehlerDialog(frame,ee.getMessage());
        }
      }
    });
    main_panel.add(del_button);
    JTextArea area = new JTextArea();
    area.setEditable(false);
    javax.swing.JScrollPane sp = new javax.swing.JScrollPane(area);
    
    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(main_panel, BorderLayout.NORTH);
    dialog.getContentPane().add(sp, BorderLayout.CENTER); 
    try {
      // Reads line by line and adds back the line breaks that readLine strips.
      BufferedReader in = new BufferedReader(new FileReader(log_dateiname));
      String str = "";
      area.setText("");
      while ((str = in.readLine()) != null) {
        area.append(str + "\n");
      }
      in.close();
    } 
    catch (Exception e) {
    }
    dialog.pack();
    Point pos = frame.getContentPane().getLocationOnScreen();
    pos.x += 20;
    pos.y += 20;
    dialog.setLocation(pos);
    Dimension dim = frame.getContentPane().getSize();
    dim.height -= 40;
    dim.width -= 40;
    dialog.setSize(dim);
    dialog.setVisible(true);
  }
  
  /**
   * Modal viewer for the logon file written by writeLogonDatei, with the same reading and deleting
   * behaviour as the log viewer.
   */
  private void logonDateiBearbeiten() {
    JDialog dialog = new JDialog(frame, "Log-Datei");
    dialog.setModal(true);
    JPanel main_panel = new JPanel();
    main_panel.setLayout(new BoxLayout(main_panel, BoxLayout.Y_AXIS));
    JButton del_button = new JButton("Logon-Protokoll löschen", new ImageIcon(getClass().getResource("/ebusbp02.gif")));
    del_button.setAlignmentX(0.5f);
    del_button.setMargin(new Insets(3,3,3,3));
    del_button.setHorizontalAlignment(SwingConstants.LEFT);
    del_button.setHorizontalTextPosition(SwingConstants.RIGHT);
    del_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)	{
        try {
          File file = new File(logon_dateiname);
          if (file.exists()) {
            if (!file.delete()) {
              Ebus ebus = new Ebus();
              fehlerDialog(frame,ebus.getString("Die Logon-Datei konnte nicht gelöscht werden."));
            }
            else
              dialog.dispose();
          }
        }
        catch (Exception ee) {
          fehlerDialog(frame,ee.getMessage());
        }
      }
    });
    main_panel.add(del_button);
    JTextArea area = new JTextArea();
    area.setEditable(false);
    javax.swing.JScrollPane sp = new javax.swing.JScrollPane(area);
    
    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(main_panel, BorderLayout.NORTH);
    dialog.getContentPane().add(sp, BorderLayout.CENTER); 
    try {
      BufferedReader in = new BufferedReader(new FileReader(logon_dateiname));
      String str = "";
      area.setText("");
      while ((str = in.readLine()) != null) {
        area.append(str + "\n");
      }
      in.close();
    } 
    catch (Exception e) {
    }
    dialog.pack();
    Point pos = frame.getContentPane().getLocationOnScreen();
    pos.x += 20;
    pos.y += 20;
    dialog.setLocation(pos);
    Dimension dim = frame.getContentPane().getSize();
    dim.height -= 40;
    dim.width -= 40;
    dialog.setSize(dim);
    dialog.setVisible(true);
  }
  
  /**
   * Calls programmEnde_cl on the client of every logged-on program. The records are copied under
   * the lock and the remote calls are made outside it, so a slow or dead client does not block
   * other threads that need the vector. Each failure is printed and the loop goes on; records are
   * not removed here.
   */
  private void laufendeProgrammeAbbrechen() {
		Vector p = new Vector(10,10);
    synchronized (programme) {
      // Nothing to abort: returns at once and skips the 3-second wait below.
      if (programme.size() == 0)
        return;
      for (int i = 0; i< programme.size(); i++)
        p.add(programme.elementAt(i));
    }    
    for (int i=0; i<p.size(); i++) {
			Programm prog = (Programm)p.elementAt(i);
      try {
				String dummy = "Programm wird beendet: (" + prog.user_nr + ") " + prog.computerName + " " + prog.userName + " " +prog.programmName;
				System.out.println(dummy);
				// The status line is left alone in quiet mode and once the shutdown hook has
				// started, since hook_thread is then null.
				if (!quiet && hook_thread != null)
          status_zeile.setText(dummy);
				prog.client.programmEnde_cl();
				dummy = "Programm wurde beendet: (" + prog.user_nr + ") " + prog.computerName + " " + prog.userName + " " +prog.programmName;
				System.out.println(dummy);
        writeLogonDatei(dummy);
				if (!quiet && hook_thread != null)
					status_zeile.setText(dummy);
      }
      catch (Exception e) { 
        e.printStackTrace(); 
      }
		}
    try {
      // Waits 3 s after the last client call before the caller continues towards exit.
      Thread.sleep(3000);
    }
    catch (Exception e) { }
  }
  
  /**
   * Returns true without asking when no program runs. Otherwise it asks whether to end anyway,
   * naming the count. With an options array, showOptionDialog returns the chosen index, so Ja is
   * 0, equal to YES_OPTION; Nein or closing the box returns false. Nein is preselected.
   */
  private boolean serverAbfrageBeenden() {
		int size = 0;
    synchronized (programme) {
      if ((size = programme.size()) == 0)
				return true;
		}
    Object possibilities[] = { "Ja", "Nein"};    
    String str = "";
		// Singular wording for exactly one active user, plural with the count otherwise.
		if (size == 1)
			str += "Es ist 1 User aktiv.\nWenn der Server beendet wird, wird dieses Programm abgebrochen.\n\n";
		else
			str += "Es sind noch " + size + " User aktiv.\nWenn der Server beendet wird, werden diese Programme abgebrochen.\n\n";
    str += "Soll der Server wirklich beendet werden?";
    int wahl = JOptionPane.showOptionDialog(frame, str,"ACHTUNG !",JOptionPane.YES_NO_OPTION,
		                                     JOptionPane.ERROR_MESSAGE,null,possibilities,possibilities[1]);
    if (wahl == JOptionPane.YES_OPTION) {
      return true;
		}
		return false;
	}
  
  /**
   * art selects the shutdown path. 0, from the shutdown hook, only saves and logs. 1, from the
   * button or window close, asks, aborts running programs and exits. 2 aborts without asking and
   * exits. Window geometry is saved first, even when the question on path 1 is then answered with
   * Nein.
   */
  final void serverBeenden(int art) {
    if (!quiet) {
      Point pos = frame.getLocation();
      Dimension dim = frame.getSize();
      EbusFile.writeProfileString(null,ini_dateiname, "Ebus", "mainpos_y", pos.y+"", 0);
      EbusFile.writeProfileString(null,ini_dateiname, "Ebus", "mainpos_x", pos.x+"", 0);
      EbusFile.writeProfileString(null,ini_dateiname, "Ebus", "mainsize_h", dim.height+"", 0);
      EbusFile.writeProfileString(null, ini_dateiname, "Ebus", "mainsize_w", dim.width+"", 0);
    }
    if (art == 1) {
      if (!serverAbfrageBeenden())
        return;
      laufendeProgrammeAbbrechen();
    }
    if (art == 2) {
      laufendeProgrammeAbbrechen();
    }
		// Removed before exit so that Runtime.exit does not run the hook, which would close
		// indexes and log the end a second time.
		if (hook_thread != null)
			Runtime.getRuntime().removeShutdownHook(hook_thread);
    writeLogonDatei("Ebus_2T_Server wurde beendet.");
    // An empty text writes a blank separator line after the end message.
    writeLogonDatei("");
    // Path 0 returns here, because the JVM is already shutting down.
    if (art != 0)
      Runtime.getRuntime().exit(0);
  }
  
  // Logon von einem Client
  synchronized public EbusRetcode logon (EbusIClient client, int ist_applet, String programName, String userName, String computerName, String command) throws RemoteException {
	  // Starts one program for a client: validates and loads the class, runs begin on its own
	  // thread and waits about 10 s for the client connection test. Returns the user number on
	  // success, otherwise -1 with a message. The method is synchronized on the server, so other
	  // logons and logoffs wait meanwhile; its own calls to logoff re-enter the same monitor.
	  if (!test_hardlock()) {
		  System.out.println("error 92");
		  return new EbusRetcode(-1,"error 92");
	  }
    Class zielClass;
    Method me1;
    Method me2;
    Method me3;
    try {
      // Rejects anything that is not a dotted Java identifier before it reaches a file path or
      // Class.forName. Names such as ../x or a b end in the catch below with -1.
      if (!istKlassenname(programName))
        throw new IllegalArgumentException(programName);
      // The jar is expected as the program name plus .jar, directly in the directory passed to the
      // constructor.
      File jar = new File(aktPath + "/" + programName + ".jar");
      URL[] urls = {jar.toURI().toURL() };          
		boolean found = false;
      ClassLoader loader = getClass().getClassLoader();
      // A name found here reuses its loader, so its classes are loaded only once and all users of
      // that program share them.
      synchronized (addedUrls) {
			  for (int i=0; i<addedUrls.size(); i++) {
				  if (((String)addedUrls.elementAt(i)).equals(programName)) {
					  found = true;
					  loader = (ClassLoader)addedLoaders.elementAt(i);
					  break;
				  }
			  }
			  // Without a jar at the first logon, the server's own loader is cached for the name,
			  // so the class must be on the server's class path. A jar added later is not picked
			  // up during this run.
			  if (!found) {
          // eigener Loader je Programm; ohne jar aus dem Klassenpfad
          if (jar.exists())
            loader = new URLClassLoader(urls, loader);
          addedUrls.add(programName);
          addedLoaders.add(loader);
			  }
      }
      // Loads and initializes the class through the chosen loader.
      zielClass = Class.forName(programName, true, loader);
      
      // begin must take (EbusIServer, EbusIClient, int, String, int), matching the argument array
      // built below; getUpro and getSubProgList take no arguments. A missing method throws
      // NoSuchMethodException, which the catch handles.
      me1 = zielClass.getMethod("begin", new Class[] { ebusIServerClass == null?ebusIServerClass = classForName("EbusIServer"):ebusIServerClass, 
                                                              ebusIClientClass == null?ebusIClientClass = classForName("EbusIClient"):ebusIClientClass, 
		                                                            int.class, stringClass == null?stringClass = classForName("java.lang.String"):stringClass, int.class });
      me2 = zielClass.getMethod("getUpro", (Class[]) null);
      me3 = zielClass.getMethod("getSubProgList", (Class[]) null);
    }
    catch (Exception e) {
      // Any load or lookup failure is written to the console, the logon file and the error log,
      // and returned to the client as -1 with the text.
      String ss = "Fehler bei Logon von " + programName + ": " + e.toString() ;
      System.out.println(ss);
      writeLogonDatei("Fehler bei Logon von " + programName + ": " + e.toString());
			exception(e);
      return new EbusRetcode(-1,ss);
    }
		final Method beg = me1;   // begin von der Applikation
    final Class iclass = zielClass;
      
    // Raised only after a successful class lookup, so failed logons use no number.
    user++;  // Userzähler mit einem Wert > 0
    final EbusIClient f_client= client;
		final int f_ist_applet = ist_applet;
		final String f_command = command;
		final int f_user = user;
		final String f_pName = programName;
		final String f_userName = userName;
		final String f_computerName = computerName;
		final Method f_me2 = me2;
		final Method f_me3 = me3;
    display_text("Logon(" + user + ") " + computerName + " " + userName + " " + programName);
		// Creates the instance and registers its record before begin, so getProgramm finds it
		// while begin runs. Then it tests the client with one remote call, marks the result and
		// calls begin. Failures mark the test as failed. If newInstance itself fails, no record
		// exists and the wait loop below runs out.
		Runnable r = new Runnable () {
      public void run() {
        Programm neu = null;
        try {
          Object instance = iclass.newInstance();
			    neu = new Programm(f_user,Thread.currentThread(), instance,f_me2,f_me3,f_client,f_computerName,f_userName,f_pName);
          synchronized (programme) {
            programme.add(neu);
				  }
          Object obj[] = {server,f_client,new Integer(f_ist_applet),f_command,new Integer(f_user) };          
			    // A round trip to the client; if it throws, the catch marks the connection as
			    // failed.
			    f_client.__get_computername_cl();
          synchronized (programme) {
				    if (neu != null) {
				      neu.client_verbindung_getestet = true;
				      neu.client_verbindung_ok = true;
            }
			    }              
          // The start thread stays in begin for as long as begin runs. An exception from it is
          // logged and marks the connection as failed.
          beg.invoke(instance,obj);
        }
        catch (Exception e) {
			    exception(e);
          synchronized (programme) {
				    if (neu != null) {
				      neu.client_verbindung_getestet = true;
				      neu.client_verbindung_ok = false;
            }
			    }
		    }
      }
	  };
    Thread  t = new Thread(r);
    t.start();
      
    anzahl_user++;
		if (!quiet)
      anzahl_user2.setText(anzahl_user+"");
		else
			System.out.println("Anzahl User: " + anzahl_user);
    // Polls up to 10 times, 1 s apart. A found and tested record ends the wait: with success, or
    // with a logoff and an error if the test failed. A record not yet found or not yet tested
    // costs one more second.
    for (int i=1; i<=10; i++) {
      Programm p = getProgramm(user);
      if (p == null) {
        try {
          Thread.sleep(1000);
        }
        catch (Exception ee) {
        }
      }
      else {
        if (p.client_verbindung_getestet) {
			    if (p.client_verbindung_ok)
			      return new EbusRetcode(user,"");
          // Removes the half-started program; logoff also decrements the user count.
          logoff(user,false,"",1);
          Ebus ebus = new Ebus();
          return new EbusRetcode(-1,ebus.getString("Fehler beim Aufbau der Verbindung zum Client."));
			  }
        else {
          try {
            Thread.sleep(1000);
          }
          catch (Exception ee) { }                
        }        
      }
    }
    // Reached after 10 s without a result. logoff returns 1, and has already decremented the
    // count, when a record existed. When none existed it returns 0, and the increment made above
    // is taken back here.
    if (logoff(user,false,"",1) == 0) {
      anzahl_user--;
      if (!quiet)
        anzahl_user2.setText(anzahl_user+"");
    }
    Ebus ebus = new Ebus();
    return new EbusRetcode(-1,ebus.getString("Programm konnte im Ebus-2T-Server nicht gestartet werden."));
  }
  
  // Logoff von einem Client
  // server_automatisch_beenden wird nur übernommen, wenn das richtige Passwort übergeben wurde
  public synchronized int logoff(int user_nr,boolean server_automatisch_beenden_lokal,String passw,int server_automatisch_beenden_kz_lokal) {
    // Ends one program by user number. It calls __indexClose(true) and __notifyAll on main and
    // sub-programs, sets prog_ending, removes the record and interrupts its thread. Errors in the
    // reflective part are ignored so the removal still happens. Returns 1 when the number was
    // found, 0 otherwise.
    Programm prog;
    for (int i=0; i<programme.size();i++) {
      prog = (Programm)programme.elementAt(i);
      if (prog.user_nr == user_nr) {
        try {
          Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
          EbusSubProg esp = (EbusSubProg)over.elementAt(0);          
          esp.main.__indexClose(true);
          // Element 0 exposes its object through main and all later elements through prog,
          // matching how the forwarding methods reach them.
          for (int o=0; o<over.size();o++) {
            if (o == 0)
              ((EbusSubProg)over.elementAt(0)).main.__notifyAll();
            else
              ((EbusSubProg)over.elementAt(o)).prog.__notifyAll();
          }
					esp.main.prog_ending = true;
        }
        catch (Exception e) {
        }
        display_text("Logoff(" + user_nr + ") " + prog.computerName + " " + prog.userName + " " + prog.programmName);        
			  // Removal and interrupt happen under the programme lock, so getProgramm cannot
			  // return the record once it has been removed.
			  synchronized (programme) {
          last = prog.thread;
          programme.remove(prog);
			    if (last != null )
				    last.interrupt();
        }
        anzahl_user--;
				if (!quiet)
					anzahl_user2.setText(""+anzahl_user);
				else
					System.out.println("Anzahl User: " + anzahl_user);
        // The auto-stop values are taken over only for a true flag and a matching password; with
        // no password set, an empty passw matches.
        if (server_automatisch_beenden_lokal && passw.equals(passwort)) {
          server_automatisch_beenden = server_automatisch_beenden_lokal;
          server_automatisch_beenden_kz = server_automatisch_beenden_kz_lokal;
        }
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Called by the timer every 40 s, but does real work only on every third call. Each check
   * removes at most one program whose last sign of life is older than timeout minutes; with
   * timeout 3 the limit is 180000 ms. Two expired programs are therefore removed 120 s apart.
   * After removal under the lock, it calls into the program and its client outside the lock.
   */
  final void lebenszeichenPruefen() {
    Programm prog = null;
    lebenszeichen_zaehler++;
    if ((lebenszeichen_zaehler < 3))
      return;
    lebenszeichen_zaehler = 0;
    synchronized (programme) {
      for (int i=0; i< programme.size(); i++) {
        Programm p = (Programm)programme.elementAt(i);
        // letztesLebenszeichen is set when the record is created and updated by
        // sendeLebenszeichen.
        if ((System.currentTimeMillis()-p.letztesLebenszeichen) > (timeout * 60000)) {
          prog = p;
          String dummy = prog.computerName + " " + prog.userName + " " + prog.programmName +  " wird beendet wegen Timeout.";
          System.out.println(dummy);
          writeLogonDatei("***** " + dummy + " *****");
          try {
            EbusSubProg esp = (EbusSubProg)((Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null)).elementAt(0);           
            esp.main.__indexClose(true);
          }
          catch (Exception e) {
          }
          // Removed by index inside the loop; this works only because the loop breaks right after.
          programme.removeElementAt(i);
          // The displayed count is set to the vector size instead of being decremented.
          anzahl_user = programme.size();
					if (!quiet) {
						anzahl_user2.setText(""+anzahl_user);
						status_zeile.setText(dummy);
					}
					else
						System.out.println("Anzahl User: " + anzahl_user);
          break;
        }
      }
    }
    // No expired program this round: nothing more to do.
    if (prog == null)
      return;
    // das Programm wartet auf seinen Client: wecken, damit sein Thread endet
    try {
      // Sets prog_ending and calls __notifyAll on main and sub-programs in the same order as
      // logoff; failures are ignored.
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      ((EbusSubProg)over.elementAt(0)).main.prog_ending = true;
      for (int o=0; o<over.size();o++) {
        if (o == 0)
          ((EbusSubProg)over.elementAt(0)).main.__notifyAll();
        else
          ((EbusSubProg)over.elementAt(o)).prog.__notifyAll();
      }
    }
    catch (Exception e) {
    }
    try {
      // Failures are ignored, since the client may well be the reason for the timeout.
      prog.client.programmEnde_cl();
    }
    catch (Exception ex) {
    }
      
  }
  
  /**
   * Called by clients to show they are alive; stamps the current time on the record. An unknown
   * user number is ignored.
   */
  public void sendeLebenszeichen(int user_nr) {
    Programm li = null;
    synchronized (programme) {
      li = getProgramm(user_nr);
      if (li == null)
        return;
      li.letztesLebenszeichen = System.currentTimeMillis(); 
    }
  }
  
  /**
   * Linear search by user number under the programme lock. Returns null when no record matches,
   * which every forwarding method turns into a no-op or a default result.
   */
  private Programm getProgramm(int user_nr) {
    Programm prog = null;
    synchronized (programme) {
      for (int i=0; i< programme.size(); i++) {
        prog = (Programm)programme.elementAt(i);
        if (prog.user_nr == user_nr)
          return prog;
      }
    }
    return null;
  }
  
  /**
   * Runs macro macro_nr for program prog_nr of a user and returns the result as bytes. Variables
   * sent by the client are applied first. Then the parsed macro data is copied onto the target's
   * state and one of three macro paths is taken. An unknown user, a prog_nr past the end of the
   * list, or any exception yields the standard return code bytes.
   */
  public byte [] starte_macro(int user_nr, int prog_nr, int macro_nr, String data, int aktmaske, int afeldnr, Vector variablen) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    byte[] b;
    if (prog == null)
      return EbusStatic.standardEbusMacroRetcode().getBytes(null);
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      EbusSubProg esp;
      EbusMacroData ebd = new EbusMacroData(data);
      // Entries with an array are skipped. Entries with an index of 0 or more are stored as a
      // one-element string array at that index; the others are stored as a plain variable.
      if (variablen != null) {
        EbusVariable v;
        for (int i=0; i<variablen.size(); i++) {
          v = (EbusVariable)variablen.elementAt(i);
          if (v.array == null) {
            if (v.index >= 0) {
              String sv [] = new String[1];
              sv[0] = v.varWert;
              setServerStringArray(user_nr,prog_nr,v.varNr,sv,v.index);
            }
            else
              setServerVar(user_nr,prog_nr,v.varNr,v.varWert);
          }
        }
      }
      // prog_nr 0 targets the main object of element 0. Higher numbers target the prog object of
      // that element, whose state lives in its ebusmain.
      if (prog_nr < over.size()) {
        if (prog_nr == 0) {
          esp = (EbusSubProg)over.elementAt(0);
          
          // Copies the client's event state (keys, mouse, selection, field data) onto the target
          // before the macro runs, so the macro sees what the client saw.
          esp.main.eb_trans = ebd.eb_trans;
          esp.main.displayAll = ebd.displayAll;
          esp.main.endselect = ebd.endselect;
          esp.main.eb_sela = ebd.eb_sela;
          esp.main.eb_sel_pos = ebd.eb_sel_pos;
          esp.main.eb_ndata = ebd.eb_ndata;
          esp.main.eb_adata = ebd.eb_adata;
          esp.main.mnr = ebd.mnr;
          esp.main.back_taste = ebd.back_taste;
          esp.main.end_taste = ebd.end_taste;       
          esp.main.e_col = ebd.e_col;
          esp.main.eb_key = ebd.eb_key;
          esp.main.eb_fndata = ebd.eb_fndata;
          esp.main.eb_fadata = ebd.eb_fadata;            
          esp.main.e_edit_change = ebd.e_edit_change;
          esp.main.e_listbox_change = ebd.e_listbox_change;
          esp.main.e_sel_column = ebd.e_sel_column;
          esp.main.e_sel_field = ebd.e_sel_field;
          esp.main.e_sel_info = ebd.e_sel_info;
          esp.main.e_sel_key = ebd.e_sel_key;
          esp.main.e_sel_row = ebd.e_sel_row;
          esp.main.e_mouse_in_field = ebd.e_mouse_in_field;
          esp.main.keyState = ebd.keyState;
          esp.main.mouse_status = ebd.mouse_status;
          esp.main.mouse_wtiefe = ebd.mouse_wtiefe;
          esp.main.e_treeview_nr = ebd.e_treeview_nr;
          esp.main.e_treeview_rmouse = ebd.e_treeview_rmouse;
          esp.main.mouse_x = ebd.mouse_x;
          esp.main.mouse_y = ebd.mouse_y;
          esp.main.gr_mouse_x = ebd.gr_mouse_x;
          esp.main.gr_mouse_y = ebd.gr_mouse_y;
					esp.main.last_message_geaendert = ebd.last_message_geaendert;
          
          
          // -1 means the client sent no active mask, so the current one is kept.
          if (aktmaske != -1) {
            esp.main.__setAktMask(aktmaske,afeldnr);
          }
          // A select-edit macro takes precedence over the chain of before-macros. Only when
          // neither applies is the single macro run.
          if (ebd.selaedit_ist_macro_nachher) {
            EbusMacroRetcode emr =  verarbeite_selaedit_macro(esp.main,null,macro_nr,ebd);
            b = emr.getBytes(esp.main);
            return b;
          }
          if (ebd.naechstes_feld > 0) {
            EbusMacroRetcode emr =  verarbeite_mit_macro_vorher(esp.main,null,macro_nr,ebd);
            b = emr.getBytes(esp.main);          
            return b;
          }
          EbusMacroRetcode emr =  esp.main.macro_thread(macro_nr,ebd);
          b = emr.getBytes(esp.main);
          return b;
        }
        else {
          esp = (EbusSubProg)over.elementAt(prog_nr);
          
          esp.prog.ebusmain.eb_trans = ebd.eb_trans;
          esp.prog.ebusmain.displayAll = ebd.displayAll;
          esp.prog.ebusmain.endselect = ebd.endselect;
          esp.prog.ebusmain.eb_sela = ebd.eb_sela;
          esp.prog.ebusmain.eb_sel_pos = ebd.eb_sel_pos;
          esp.prog.ebusmain.eb_ndata = ebd.eb_ndata;
          esp.prog.ebusmain.eb_adata = ebd.eb_adata;
          esp.prog.ebusmain.mnr = ebd.mnr;
          esp.prog.ebusmain.back_taste = ebd.back_taste;
          esp.prog.ebusmain.end_taste = ebd.end_taste;       
          esp.prog.ebusmain.e_col = ebd.e_col;
          esp.prog.ebusmain.eb_key = ebd.eb_key;
          esp.prog.ebusmain.eb_fndata = ebd.eb_fndata;
          esp.prog.ebusmain.eb_fadata = ebd.eb_fadata;            
          esp.prog.ebusmain.e_edit_change = ebd.e_edit_change;
          esp.prog.ebusmain.e_listbox_change = ebd.e_listbox_change;
          esp.prog.ebusmain.e_sel_column = ebd.e_sel_column;
          esp.prog.ebusmain.e_sel_field = ebd.e_sel_field;
          esp.prog.ebusmain.e_sel_info = ebd.e_sel_info;
          esp.prog.ebusmain.e_sel_key = ebd.e_sel_key;
          esp.prog.ebusmain.e_sel_row = ebd.e_sel_row;
          esp.prog.ebusmain.e_mouse_in_field = ebd.e_mouse_in_field;
            esp.prog.ebusmain.keyState = ebd.keyState;
            esp.prog.ebusmain.mouse_status = ebd.mouse_status;
            esp.prog.ebusmain.mouse_wtiefe = ebd.mouse_wtiefe;
          esp.prog.ebusmain.e_treeview_nr = ebd.e_treeview_nr;
          esp.prog.ebusmain.e_treeview_rmouse = ebd.e_treeview_rmouse;
          esp.prog.ebusmain.mouse_x = ebd.mouse_x;
          esp.prog.ebusmain.mouse_y = ebd.mouse_y;
          esp.prog.ebusmain.gr_mouse_x = ebd.gr_mouse_x;
          esp.prog.ebusmain.gr_mouse_y = ebd.gr_mouse_y;
					esp.prog.ebusmain.last_message_geaendert = ebd.last_message_geaendert;
          
          if (aktmaske != -1) {
            esp.prog.__setAktMask(aktmaske,afeldnr);
          }
          if (ebd.selaedit_ist_macro_nachher) {
            EbusMacroRetcode emr =  verarbeite_selaedit_macro(null,esp.prog,macro_nr,ebd);
            b = emr.getBytes(esp.prog.ebusmain);
            return b;
          }
          if (ebd.naechstes_feld > 0) {
            EbusMacroRetcode emr =  verarbeite_mit_macro_vorher(null,esp.prog,macro_nr,ebd);
            b = emr.getBytes(esp.prog.ebusmain);          
            return b;
          }
          EbusMacroRetcode emr =  esp.prog.macro_thread(macro_nr,ebd);
          b = emr.getBytes(esp.prog.ebusmain);
          return b;
        }
      }            
    }
    catch (Exception ee) {
      exception(ee);
    }
    // Reached for a prog_nr at or past the list size, and after any exception.
    return EbusStatic.standardEbusMacroRetcode().getBytes(null);
  }
  
  /**
   * Like starte_macro, but prog_nr -1 means the main object from getUpro, and any other number
   * indexes the list returned by getSubProgList. Client variables are not applied on this path.
   */
  public byte [] starte_macroSub(int user_nr, int prog_nr, int macro_nr, String data, int aktmaske, int afeldnr, Vector t) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    EbusMacroData ebd;
    byte[] b;
    if (prog == null)
      return EbusStatic.standardEbusMacroRetcode().getBytes(null);
    try {
      if (prog_nr == -1) {
        EbusSubProg esp = (EbusSubProg)((Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null)).elementAt(0);
        
        ebd = new EbusMacroData(data);
        
        esp.main.eb_trans = ebd.eb_trans;
        esp.main.displayAll = ebd.displayAll;
        esp.main.endselect = ebd.endselect;
        esp.main.eb_sela = ebd.eb_sela;
        esp.main.eb_sel_pos = ebd.eb_sel_pos;
        esp.main.eb_ndata = ebd.eb_ndata;
        esp.main.eb_adata = ebd.eb_adata;
        esp.main.mnr = ebd.mnr;
        esp.main.back_taste = ebd.back_taste;
        esp.main.end_taste = ebd.end_taste;       
        esp.main.e_col = ebd.e_col;
        esp.main.eb_key = ebd.eb_key;
        esp.main.eb_fndata = ebd.eb_fndata;
        esp.main.eb_fadata = ebd.eb_fadata;            
        esp.main.e_edit_change = ebd.e_edit_change;
        esp.main.e_listbox_change = ebd.e_listbox_change;
        esp.main.e_sel_column = ebd.e_sel_column;
        esp.main.e_sel_field = ebd.e_sel_field;
        esp.main.e_sel_info = ebd.e_sel_info;
        esp.main.e_sel_key = ebd.e_sel_key;
        esp.main.e_sel_row = ebd.e_sel_row;
        esp.main.e_mouse_in_field = ebd.e_mouse_in_field;
        esp.main.keyState = ebd.keyState;
        esp.main.mouse_status = ebd.mouse_status;
        esp.main.mouse_wtiefe = ebd.mouse_wtiefe;
        esp.main.e_treeview_nr = ebd.e_treeview_nr;
        esp.main.e_treeview_rmouse = ebd.e_treeview_rmouse;
        esp.main.mouse_x = ebd.mouse_x;
        esp.main.mouse_y = ebd.mouse_y;
        esp.main.gr_mouse_x = ebd.gr_mouse_x;
        esp.main.gr_mouse_y = ebd.gr_mouse_y;
			  esp.main.last_message_geaendert = ebd.last_message_geaendert;
        
        if (aktmaske != -1) {
          esp.main.__setAktMask(aktmaske,afeldnr);
        }
        if (ebd.selaedit_ist_macro_nachher) {
          EbusMacroRetcode emr =  verarbeite_selaedit_macro(esp.main,null,macro_nr,ebd);
          b = emr.getBytes(esp.main);
          return b;
        }
        if (ebd.naechstes_feld > 0) {
          EbusMacroRetcode emr =  verarbeite_mit_macro_vorher(esp.main,null,macro_nr,ebd);
          b = emr.getBytes(esp.main);          
          return b;
        }
        EbusMacroRetcode emr =  esp.main.macro_thread(macro_nr,ebd);
        b = emr.getBytes(esp.main);
        return b;
      }
      // An index outside that list throws inside elementAt, and the catch turns this into the
      // standard return code.
      EbusSubProg esp = (EbusSubProg)((Vector)prog.getSubProgList.invoke(prog.progInstance,(Object[])null)).elementAt(prog_nr);
      ebd = new EbusMacroData(data);
      esp.prog.ebusmain.eb_trans = ebd.eb_trans;
      esp.prog.ebusmain.displayAll = ebd.displayAll;
      esp.prog.ebusmain.endselect = ebd.endselect;
      esp.prog.ebusmain.eb_sela = ebd.eb_sela;
      esp.prog.ebusmain.eb_sel_pos = ebd.eb_sel_pos;
      esp.prog.ebusmain.eb_ndata = ebd.eb_ndata;
      esp.prog.ebusmain.eb_adata = ebd.eb_adata;
      esp.prog.ebusmain.mnr = ebd.mnr;
      esp.prog.ebusmain.back_taste = ebd.back_taste;
      esp.prog.ebusmain.end_taste = ebd.end_taste;       
      esp.prog.ebusmain.e_col = ebd.e_col;
      esp.prog.ebusmain.eb_key = ebd.eb_key;
      esp.prog.ebusmain.eb_fndata = ebd.eb_fndata;
      esp.prog.ebusmain.eb_fadata = ebd.eb_fadata;            
      esp.prog.ebusmain.e_edit_change = ebd.e_edit_change;
      esp.prog.ebusmain.e_listbox_change = ebd.e_listbox_change;
      esp.prog.ebusmain.e_sel_column = ebd.e_sel_column;
      esp.prog.ebusmain.e_sel_field = ebd.e_sel_field;
      esp.prog.ebusmain.e_sel_info = ebd.e_sel_info;
      esp.prog.ebusmain.e_sel_key = ebd.e_sel_key;
      esp.prog.ebusmain.e_sel_row = ebd.e_sel_row;
      esp.prog.ebusmain.e_mouse_in_field = ebd.e_mouse_in_field;
        esp.prog.ebusmain.keyState = ebd.keyState;
        esp.prog.ebusmain.mouse_status = ebd.mouse_status;
        esp.prog.ebusmain.mouse_wtiefe = ebd.mouse_wtiefe;
      esp.prog.ebusmain.e_treeview_nr = ebd.e_treeview_nr;
      esp.prog.ebusmain.e_treeview_rmouse = ebd.e_treeview_rmouse;
      esp.prog.ebusmain.mouse_x = ebd.mouse_x;
      esp.prog.ebusmain.mouse_y = ebd.mouse_y;
      esp.prog.ebusmain.gr_mouse_x = ebd.gr_mouse_x;
      esp.prog.ebusmain.gr_mouse_y = ebd.gr_mouse_y;
			esp.prog.ebusmain.last_message_geaendert = ebd.last_message_geaendert;
      
      if (aktmaske != -1) {
        esp.prog.__setAktMask(aktmaske,afeldnr);
      }
      if (ebd.selaedit_ist_macro_nachher) {
        EbusMacroRetcode emr =  verarbeite_selaedit_macro(null,esp.prog,macro_nr,ebd);
        b = emr.getBytes(esp.prog.ebusmain);
        return b;
      }
      if (ebd.naechstes_feld > 0) {
        EbusMacroRetcode emr =  verarbeite_mit_macro_vorher(null,esp.prog,macro_nr,ebd);
        b = emr.getBytes(esp.prog.ebusmain);          
        return b;
      }
      EbusMacroRetcode emr =  esp.prog.macro_thread(macro_nr,ebd);
      b = emr.getBytes(esp.prog.ebusmain);
      return b;
					
    }
    catch (Exception e) {
      exception(e);
    }
    return EbusStatic.standardEbusMacroRetcode().getBytes(null);
  }
  
  /**
   * Parses data and calls zuweisen with the target's state object, without running a macro.
   * prog_nr 0 means element 0's main; other numbers mean that element's prog.ebusmain.
   */
  public void emd_zuweisung(int user_nr, int prog_nr, String data) {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      EbusMain menu = null;
      if (prog_nr >= over.size())
        return;
      if (prog_nr == 0)
        menu = ((EbusSubProg)over.elementAt(0)).main;
      else
        menu = ((EbusSubProg)over.elementAt(prog_nr)).prog.ebusmain;
      EbusMacroData ebd = new EbusMacroData(data);
      ebd.zuweisen(menu);
    }
    catch (Exception e) {
      exception(e);
    }    
  }
  
  /**
   * Runs the macro for the current field, then walks through the fields and runs each field's
   * before-macro, taken from the semicolon list macro_vorher_liste. All results are merged into
   * the last one. The walk starts at ebd.naechstes_feld, or at the field the first macro jumped
   * to, and ebd is changed along the way.
   */
  private EbusMacroRetcode verarbeite_mit_macro_vorher(EbusMain m, EbusProg p, int macro_nr, EbusMacroData ebd) {
    int nind;
    EbusMacroRetcode emr;
    if (m != null)
      emr = m.macro_thread(macro_nr,ebd);
    else
      emr = p.macro_thread(macro_nr,ebd);
    EbusOnKey[] ko = emr.onKey;
    Vector onevent = emr.onEvent;
    Vector disp = emr.display;
    Vector sel = emr.selrefresh;
    Vector eb = null;
    Vector sonst = emr.sonstiges;
    int naechste_feld = ebd.naechstes_feld;
    // A mask jump redirects the start: fieldnr -999 means stay on the current field e_fenr, and
    // any other value is the target field. The else belongs to the inner if.
    if (emr.gotoMaske != 0)
    	if (emr.fieldnr == -999)
    		naechste_feld = ebd.e_fenr;
    	else
    		naechste_feld = emr.fieldnr;
    
    // Only fields 1 to feld_anzahl are visited. Example: feld_anzahl 5, start at field 2,
    // feld_richtung 1, before-macros 7 at field 2, 9 at field 3 and 0 at field 4, each returning
    // nextfield 1. Macro 7 runs, then macro 9, then field 4 ends the walk with neue_feldnr 4.
    int neue_feldnr = naechste_feld;
    // Makros der nachfolgenden Felder ausführen und die Ergebnisse zusammenfassen
    while (naechste_feld > 0 && naechste_feld <= ebd.feld_anzahl) {
      neue_feldnr = naechste_feld;
      try {
        // An unreadable entry is logged and treated as 0, which ends the walk.
        nind = Integer.decode(EbusStatic.substr(ebd.macro_vorher_liste,";",naechste_feld)).intValue();
      }
      catch (Exception ee) {
        exception(ee);
        nind = 0;
      }
      if (nind == 0) {
        break;
      }
      // Before moving on, a data transfer requested by the previous result (eb_trans other than 0
      // and 99) is recorded with the field it came from.
      if (emr.eb_trans != 0 && emr.eb_trans != 99) {
        if (eb == null)
          eb = new Vector(1,1);
        eb.add(new EbusTransfer(ebd.e_fenr,emr.eb_trans,emr.eb_ndata,emr.eb_adata));
      }
      // The next macro runs as if entered at that field, in column 1 and with no pending transfer.
      ebd.e_fenr = naechste_feld;
      ebd.e_col = 1;
      ebd.eb_trans = 0;
      EbusMacroRetcode emr_neu;
      if (m != null)
        emr_neu = m.macro_thread(nind,ebd);
      else
        emr_neu = p.macro_thread(nind,ebd);
      // onKey is replaced by the latest non-null value, and the other lists are appended. Each
      // else binds to the nearest if, whatever the indentation suggests.
      if (emr_neu.onKey != null)
        ko = emr_neu.onKey;
      if (emr_neu.onEvent != null)
        if (onevent == null)
          onevent = emr_neu.onEvent;
      else
        for (int i=0; i < emr_neu.onEvent.size(); i++)
          onevent.add(emr_neu.onEvent.elementAt(i));
      if (emr_neu.display != null)
        if (disp == null)
          disp = emr_neu.display;
        else
          for (int i=0; i < emr_neu.display.size(); i++)
            disp.add(emr_neu.display.elementAt(i));
      if (emr_neu.selrefresh != null)
        if (sel == null)
          sel = emr_neu.selrefresh;
      else
        for (int i=0; i < emr_neu.selrefresh.size(); i++)
          sel.add(emr_neu.selrefresh.elementAt(i));
      if (emr_neu.sonstiges != null)
        if (sonst == null)
          sonst = emr_neu.sonstiges;
      else
        for (int i=0; i < emr_neu.sonstiges.size(); i++)
          sonst.add(emr_neu.sonstiges.elementAt(i));
      // nextfield 1 steps one field in feld_richtung: 1 is forward, anything else backward.
      // Otherwise a mask jump moves to its field, and anything else ends the walk by setting 0.
      if (emr_neu.nextfield == 1)
        if (ebd.feld_richtung == 1)
          naechste_feld++;
        else
          naechste_feld--;
      else
        if (emr_neu.gotoMaske != 0)
        	if (emr_neu.fieldnr == -999)
        		naechste_feld = ebd.e_fenr;
        	else
        		naechste_feld = emr_neu.fieldnr;
      else
        naechste_feld = 0;
      emr = emr_neu;
    }
    // The merged result reports the last field entered as neue_feldnr and clears gotoMaske, since
    // jumps were already followed here.
    emr.onKey = ko;
    emr.onEvent = onevent;
    emr.display = disp;
    emr.selrefresh = sel;
    emr.neue_feldnr = neue_feldnr;
    emr.gotoMaske = 0;
    emr.ebtransfer = eb;
    emr.sonstiges = sonst;
    return emr;
  }
  
  /**
   * Same merging walk as verarbeite_mit_macro_vorher, but it starts at the field after e_fenr. It
   * runs the single macro selaedit_macro_vorher at every field instead of a per-field list, so
   * only the field range, nextfield and mask jumps stop it.
   */
  private EbusMacroRetcode verarbeite_selaedit_macro(EbusMain m, EbusProg p, int macro_nr, EbusMacroData ebd) {
    EbusMacroRetcode emr;
    if (m != null)
      emr = m.macro_thread(macro_nr,ebd);
    else
      emr = p.macro_thread(macro_nr,ebd);
    EbusOnKey[] ko = emr.onKey;
    Vector onevent = emr.onEvent;
    Vector disp = emr.display;
    Vector sel = emr.selrefresh;
    Vector eb = null;
    Vector sonst = emr.sonstiges;
    int naechste_feld = ebd.e_fenr+1;
    if (emr.gotoMaske != 0)
    	if (emr.fieldnr == -999)
    		naechste_feld = ebd.e_fenr;
    	else
    		naechste_feld = emr.fieldnr;
    
    // Example: e_fenr 3 and feld_anzahl 5 with every macro returning nextfield 1 and direction 1:
    // the macro runs at fields 4 and 5, then 6 is out of range and neue_feldnr stays 5.
    int neue_feldnr = naechste_feld;
    // Makros der nachfolgenden Felder ausführen und die Ergebnisse zusammenfassen
    while (naechste_feld > 0 && naechste_feld <= ebd.feld_anzahl) {
      neue_feldnr = naechste_feld;
      if (emr.eb_trans != 0 && emr.eb_trans != 99) {
        if (eb == null)
          eb = new Vector(1,1);
        eb.add(new EbusTransfer(ebd.e_fenr,emr.eb_trans,emr.eb_ndata,emr.eb_adata));
      }
      ebd.e_fenr = naechste_feld;
      ebd.e_col = 1;
      ebd.eb_trans = 0;
      EbusMacroRetcode emr_neu;
      if (m != null)
        emr_neu = m.macro_thread(ebd.selaedit_macro_vorher,ebd);
      else
        emr_neu = p.macro_thread(ebd.selaedit_macro_vorher,ebd);
      if (emr_neu.onKey != null)
        ko = emr_neu.onKey;
      if (emr_neu.onEvent != null)
        if (onevent == null)
          onevent = emr_neu.onEvent;
      else
        for (int i=0; i < emr_neu.onEvent.size(); i++)
          onevent.add(emr_neu.onEvent.elementAt(i));
      if (emr_neu.display != null)
        if (disp == null)
          disp = emr_neu.display;
        else
          for (int i=0; i < emr_neu.display.size(); i++)
            disp.add(emr_neu.display.elementAt(i));
      if (emr_neu.selrefresh != null)
        if (sel == null)
          sel = emr_neu.selrefresh;
      else
        for (int i=0; i < emr_neu.selrefresh.size(); i++)
          sel.add(emr_neu.selrefresh.elementAt(i));
      if (emr_neu.sonstiges != null)
        if (sonst == null)
          sonst = emr_neu.sonstiges;
      else
        for (int i=0; i < emr_neu.sonstiges.size(); i++)
          sonst.add(emr_neu.sonstiges.elementAt(i));
      if (emr_neu.nextfield == 1)
        if (ebd.feld_richtung == 1)
          naechste_feld++;
        else
          naechste_feld--;
      else
        if (emr_neu.gotoMaske != 0)
        	if (emr_neu.fieldnr == -999)
        		naechste_feld = ebd.e_fenr;
        	else
        		naechste_feld = emr_neu.fieldnr;
      else
        naechste_feld = 0;
      emr = emr_neu;
    }
    emr.onKey = ko;
    emr.onEvent = onevent;
    emr.display = disp;
    emr.selrefresh = sel;
    emr.neue_feldnr = neue_feldnr;
    // If the last result still asks for a mask jump, its field number wins over the last field
    // visited.
    if (emr.gotoMaske == 1)
      emr.neue_feldnr = emr.fieldnr;
    emr.gotoMaske = 0;
    emr.ebtransfer = eb;
    emr.sonstiges = sonst;
    return emr;
  }
  
  
  /**
   * Passes the end of a client mask to the target through __notify. Always returns 1, also for
   * unknown users and an out-of-range prog_nr.
   */
  public int maskeBeendet(int user_nr, int retc, int afenr, int prog_nr, int eb_trans, int eb_dataa) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return 1;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr < over.size()) {
        if (prog_nr == 0)
          ((EbusSubProg)over.elementAt(0)).main.__notify(retc,afenr,eb_trans,eb_dataa);
        else
          ((EbusSubProg)over.elementAt(prog_nr)).prog.__notify(retc,afenr,eb_trans,eb_dataa);
      }
    }
    catch (Exception ee) {
      exception(ee);
    }
    return 1;
  }
  
  /**
   * Forwards to element 0's main only; an empty list is ignored.
   */
  public void __rdsel(int user_nr, int indx, boolean imm) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return;
    try {
      Vector v = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (v.size() > 0)
        ((EbusSubProg)v.elementAt(0)).main.__rdsel(indx,imm);
    }
    catch (Exception e) {
      exception(e);
    }

  }
  
  /**
   * Calls __masken on the target with dest_eb_trans and tab number nr, and fixed values for the
   * other arguments; an out-of-range prog_nr is ignored.
   */
  public void tabcontrolMaske(int user_nr, int prog_nr, int nr, int dest_eb_trans) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr < vector.size()) {
        if (prog_nr == 0)
          ((EbusSubProg)vector.elementAt(0)).main.__masken(dest_eb_trans,null,0,nr,-1);
        else
          ((EbusSubProg)vector.elementAt(prog_nr)).prog.__masken(dest_eb_trans,null,0,nr,-1);
      }
    }
    catch (Exception e) {
      exception(e);
    }
  }

  /**
   * Sets variable nummer of kind art on the target; an out-of-range prog_nr is ignored.
   */
  public void var_zuweis(int user_nr, int prog_nr, int nummer, int art, String wert) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr < vector.size()) {
        if (prog_nr == 0)
          ((EbusSubProg)vector.elementAt(0)).main.__setValue(nummer,art,wert);
        else
          ((EbusSubProg)vector.elementAt(prog_nr)).prog.__setValue(nummer,art,wert);
      }
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  /**
   * This getter and its double and string variants read from element 0's main only. They return 0,
   * 0 or an empty string when the user is unknown, the list is empty or the call fails.
   */
  public int var_holen(int user_nr, int nummer) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return 0;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				return ((EbusSubProg)vector.elementAt(0)).main.__var_holen(nummer);
    }
    catch (Exception e) {
      exception(e);
    }
    return  0;
  }
  
  public double var_holen_double(int user_nr, int nummer) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return 0;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				return ((EbusSubProg)vector.elementAt(0)).main.__var_holen_double(nummer);
    }
    catch (Exception e) {
      exception(e);
    }
    return  0;
  }
  
  public String var_holen_string(int user_nr, int nummer) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return "";
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				return ((EbusSubProg)vector.elementAt(0)).main.__var_holen_string(nummer);
    }
    catch (Exception e) {
      exception(e);
    }
    return "";
  }
  
  /**
   * Writes to element 0's main only; missing users and empty lists are ignored.
   */
  public void var_setzen(int user_nr, int nummer, int wert) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				((EbusSubProg)vector.elementAt(0)).main.__var_setzen(nummer,wert);
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  public void var_setzen_string(int user_nr, int nummer, String wert) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				((EbusSubProg)vector.elementAt(0)).main.__var_setzen_string(nummer,wert);
    }
    catch (Exception e) {
      exception(e);
    }
  }

  /**
   * Returns a system property of the server JVM. It returns an empty string when the property is
   * unset or reading it fails, for example when the installed security manager throws a
   * SecurityException.
   */
  public String get_property(String key) throws RemoteException {
    try {
      String w = System.getProperty(key);
      if (w == null)
        return "";
      return w;
    }
    catch (Exception e) {
      exception(e);
    }
    return "";
  }
  
  /**
   * Returns the target's on-key macro text, or an empty string for unknown users, an out-of-range
   * prog_nr or failures.
   */
  public String getServerOnKeyMacros(int user_nr, int prog_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return "";
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return "";
      if (prog_nr == 0)
        return ((EbusSubProg)over.elementAt(0)).main.getOnKeyMacros();
      else
        return ((EbusSubProg)over.elementAt(prog_nr)).prog.getOnKeyMacros();
    }
    catch (Exception e) {
      exception(e);
    }
    return "";
  }
  
  /**
   * Builds user,computer,program entries separated by semicolons, in logon order. Two programs
   * give u1,c1,p1;u2,c2,p2, and no programs give an empty string.
   */
  public String getUserlist() throws RemoteException {
    String text = "";
    synchronized (programme) {
      for (int i = 0; i< programme.size(); i++) {
        Programm p = (Programm)programme.elementAt(i);
        if (i > 0)
          text += ";";
        text += p.userName + "," + p.computerName + "," + p.programmName;
      }
    }
    return text;
  }
  
  /**
   * Sends a message to every other program that matches the filters and returns how many received
   * it. The sender's own user number is always excluded. An empty filter matches everything, and
   * non-empty ones compare case-insensitively, so ADMIN matches admin. Any exception returns -1,
   * even if some messages were already delivered.
   */
  public int sendMessage(int user_nr, String userName, String computerName, String programmName, String absender, String nachricht) throws RemoteException {
    int anzahl;
    try {
      anzahl = 0;
      synchronized (programme) {
        for (int i = 0; i< programme.size(); i++) {
          Programm p = (Programm)programme.elementAt(i);
          if (p.user_nr != user_nr
              && (userName.equals("") || userName.toLowerCase().equals(p.userName.toLowerCase()))
              && (computerName.equals("") || computerName.toLowerCase().equals(p.computerName.toLowerCase()))
              && (programmName.equals("") || programmName.toLowerCase().equals(p.programmName.toLowerCase()))) {
            Vector vector = (Vector)p.getUpro.invoke(p.progInstance,(Object[])null);
            if (vector.size() > 0) {
              EbusSubProg esp = (EbusSubProg)vector.elementAt(0);
              Ebus ebus = esp.main.ebus;
              String text = "";
              // When a sender is given, a translated heading naming the sender and a blank line
              // come before the text.
              if (!absender.equals(""))
                text = ebus.getString("Nachricht") + " " + ebus.getString("von") + " " + absender + "\n\n";
              text += nachricht;
              esp.main.messageFromServer(ebus.getString("Nachricht"), text);
              anzahl++;
            }
          }
        }
      }
    }
    catch (Exception e) {
      exception(e);
      anzahl = -1;
    }
    return anzahl;
  }
  
  /**
   * Stores the on-key macro text on the target; unknown users and an out-of-range prog_nr are
   * ignored.
   */
  public void setServerOnKeyMacros(int user_nr, int prog_nr,String onkey) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)over.elementAt(0)).main.setOnKeyMacros(onkey);
      else
        ((EbusSubProg)over.elementAt(prog_nr)).prog.setOnKeyMacros(onkey);
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  /**
   * Returns a null Double for unknown users, an out-of-range prog_nr or failures. The array
   * getters and setters below route by prog_nr in the same way.
   */
  public Double getServerDoubleArray(int user_nr, int prog_nr, int vnr, int index) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return (Double)null;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return (Double)null;
      if (prog_nr == 0)
        return((EbusSubProg)over.elementAt(0)).main.getDoubleArray(vnr,index);
      return ((EbusSubProg)over.elementAt(prog_nr)).prog.getDoubleArray(vnr,index);
    }
    catch (Exception e) {
      exception(e);
    }
    return (Double)null;
  }
      
  public String [] getServerStringArray(int user_nr, int prog_nr, int vnr, int index) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return (String[])null;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return (String[])null;
      if (prog_nr == 0)
        return((EbusSubProg)over.elementAt(0)).main.getStringArray(vnr,index);
      return ((EbusSubProg)over.elementAt(prog_nr)).prog.getStringArray(vnr,index);
    }
    catch (Exception e) {
      exception(e);
    }
    return (String[])null;
  }
  
  public void setServerDoubleArray(int user_nr, int prog_nr, int vnr, int index, double wert) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)over.elementAt(0)).main.setDoubleArray(vnr,index,wert);
      else
        ((EbusSubProg)over.elementAt(prog_nr)).prog.setDoubleArray(vnr,index,wert);
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  public void setServerIntArray(int user_nr, int prog_nr, int vnr, int index, long wert) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)over.elementAt(0)).main.setIntArray(vnr,index,wert);
      else
        ((EbusSubProg)over.elementAt(prog_nr)).prog.setIntArray(vnr,index,wert);
    }
    catch (Exception e) {
      exception(e);
    }
  }
       
  /**
   * The value array comes before the index here, unlike the order in the client-facing parameters
   * of getServerStringArray.
   */
  public void setServerStringArray(int user_nr, int prog_nr, int vnr, String wert[], int index) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)over.elementAt(0)).main.setStringArray(vnr,wert,index);
      else
        ((EbusSubProg)over.elementAt(prog_nr)).prog.setStringArray(vnr,wert,index);
    }
    catch (Exception e) {
      exception(e);
    }
  }
        
  /**
   * Returns the variable object at index from the target, or null for unknown users, an
   * out-of-range prog_nr or failures.
   */
  public Object getServerVar(int user_nr, int prog_nr, int index) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return (Object)null;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return (Object)null;
      if (prog_nr == 0)
        return((EbusSubProg)over.elementAt(0)).main.getVar(index);
      return ((EbusSubProg)over.elementAt(prog_nr)).prog.getVar(index);
    }
    catch (Exception e) {
      exception(e);
    }
    return (Object)null;
  }
      
  public void setServerVar(int user_nr, int prog_nr, int index, Object wert) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)over.elementAt(0)).main.setVar(index,wert);
      else
        ((EbusSubProg)over.elementAt(prog_nr)).prog.setVar(index,wert);
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  public void selectBeenden(int user_nr, int prog_nr, int nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)over.elementAt(0)).main.selectBeenden(nr);
      else
        ((EbusSubProg)over.elementAt(prog_nr)).prog.selectBeenden(nr);
    }
    catch (Exception e) {
      exception(e);
    }        
  }
  
  /**
   * Returns the zipped select result from the target. An unknown user gets a zipped null object,
   * but an out-of-range prog_nr or a failure gets a plain null.
   */
  public byte[] getSelect(int user_nr, int prog_nr, int select_nr, int sortierfeld, String selopt) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return EbusStatic.zipObject(null,(Object)null);
    try {
      Vector over = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= over.size())
        return (byte[])null;
      if (prog_nr == 0) {
        EbusSubProg esp = ((EbusSubProg)over.elementAt(0));
        return EbusStatic.zipObject(esp.main,esp.main.getSelect(select_nr,sortierfeld,selopt));
      }
      else {
        EbusSubProg esp = ((EbusSubProg)over.elementAt(prog_nr));
        return EbusStatic.zipObject(esp.prog.ebusmain,esp.prog.getSelect(select_nr,sortierfeld,selopt));
      }
    }
    catch (Exception e) {
      exception(e);
    }        
    return (byte[])null;
  }
  
  /**
   * Runs an index-file command on element 0's main. Returns 1080 when the user is unknown, the
   * list is empty or the call fails.
   */
  public int indexFileCommand(int user_nr, int kz, int index_nr, int dateiart, int dateinr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return 1080;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				return ((EbusSubProg)vector.elementAt(0)).main.indexFileCommand(kz,index_nr,dateiart,dateinr);
    }
    catch (Exception e) {
      exception(e);
    }
    return 1080;
  }
  
  /**
   * Reads an index-file field through element 0's main, or returns an empty string.
   */
  public String getIndexFileValue(int user_nr, int feld_nr, int index_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return "";
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				return ((EbusSubProg)vector.elementAt(0)).main.getIndexFileValue(feld_nr,index_nr);
    }
    catch (Exception e) {
      exception(e);
    }
    return "";
  }
  
  /**
   * Returns the file that holeDatei on element 0's main delivers, or null.
   */
  public EbusBytes holeDateiVomServer(int user_nr, String name) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				return ((EbusSubProg)vector.elementAt(0)).main.holeDatei(name);
    }
    catch (Exception e) {
      exception(e);
    }
    return null;
  }
  
  /**
   * ebus_print_job_typ 2 selects ebusPrintJob2 and every other value selects ebusPrintJob; the
   * result is zipped.
   */
  public byte[] holePreviewDatei(int user_nr, int ebus_print_job_typ) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
				EbusSubProg esp = ((EbusSubProg)vector.elementAt(0));
				if (ebus_print_job_typ == 2)
					return EbusStatic.zipObject(esp.main,esp.main.ebusPrintJob2.holePreviewDatei());
				return EbusStatic.zipObject(esp.main,esp.main.ebusPrintJob.holePreviewDatei());
			}
    }
    catch (Exception e) {
    	exception(e);
    }
    return null;
  }
  
  public void setIndexFileValue(int user_nr, int feld_nr, int index_nr, String value) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				((EbusSubProg)vector.elementAt(0)).main.setIndexFileValue(feld_nr,index_nr,value);
    }
    catch (Exception e) {
      exception(e);
    }    
  }
  
  /**
   * Returns the display value for nr and xnr from the target, always passing 1 as the third
   * argument.
   */
  public Object __getDisplay(int user_nr, int prog_nr, int nr, int xnr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= vector.size())
        return (Object)null;
      if (prog_nr == 0)
        return ((EbusSubProg)vector.elementAt(0)).main.__display(nr, xnr,1);
			return ((EbusSubProg)vector.elementAt(prog_nr)).prog.__display(nr,xnr,1);
    }
    catch (Exception e) {
      exception(e);
    }
    return null;
  }
  
  /**
   * Calls konfigurationsMaske_2T on element 0's main.
   */
  public void konfigurationsMaske(int user_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				((EbusSubProg)vector.elementAt(0)).main.konfigurationsMaske_2T();
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  public void __setAktMask(int user_nr, int prog_nr, int maske, int afeldnr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= vector.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)vector.elementAt(0)).main.__setAktMask(maske,afeldnr);
			else      
        ((EbusSubProg)vector.elementAt(prog_nr)).prog.__setAktMask(maske,afeldnr);
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  /**
   * Builds the image through EbusImage with element 0's ebus field, passing false for the last two
   * flags.
   */
  public ImageIcon image_holen(int user_nr, String nr, boolean grauimage) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0)
				return EbusImage.getImageIcon(((EbusSubProg)vector.elementAt(0)).ebus,nr,grauimage,false,false);
    }
    catch (Exception e) {
      exception(e);
    }      
    return null;   
  }
  
  /**
   * Resets menue_gestartet to 0 on every sub-program from index 1 upward; element 0 is untouched.
   */
  public void menue_beendet(int user_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			for (int i=1; i<vector.size(); i++)
        ((EbusSubProg)vector.elementAt(i)).menue_gestartet = 0;
    }
    catch (Exception e) {
      exception(e);
    }
  }
      
  /**
   * Ends sub-programs from the last one backwards, setting exit code -999 and calling __notifyAll
   * on each. It stops at the first one with menue_gestartet 1, which keeps running together with
   * all before it. With four elements and element 2 flagged, only element 3 is ended; element 0 is
   * never touched.
   */
  public void uprog_beenden(int user_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			for (int i=vector.size()-1; i>0; i--) {
        EbusSubProg esp = (EbusSubProg)vector.elementAt(i);
				if (esp.menue_gestartet == 1)
				  return;
        esp.prog.setExitCode(-999);
        esp.prog.__notifyAll();
			}      
    }
    catch (Exception e) {
			exception(e);
		}
  }
  /**
   * Appends a timestamp line and then the stack trace to the error log. The file is opened twice
   * in append mode: once through a writer for the header and once through a PrintStream for the
   * trace. It is static so main can log before an instance exists; failures while logging are
   * swallowed.
   */
  public static void exception(Exception exx) {
    String error = "Error: " + new GregorianCalendar().getTime();
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		BufferedWriter bufferedwriter = null;
    try {
			fos = new FileOutputStream(log_dateiname,true);
  	  osw = new OutputStreamWriter(fos);
			bufferedwriter = new BufferedWriter(osw);
			bufferedwriter.newLine();
			bufferedwriter.write(error);
			bufferedwriter.newLine();
			bufferedwriter.close();
			fos = new FileOutputStream(log_dateiname,true);
      PrintStream ps = new PrintStream(fos);
      exx.printStackTrace(ps);
      ps.close();
		}
		catch (Exception e) { }      
  }
  
  /**
   * Appends one line of the form timestamp: text to the error log, where the parameter is the
   * text. Each entry starts with a line break, and errors are ignored.
   */
  public void writeLogDatei(String dateiname) {
    String svDat = "" + new GregorianCalendar().getTime();
		String s = svDat + ": "+ dateiname;
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		BufferedWriter bufferedwriter = null;
    try {
			fos = new FileOutputStream(log_dateiname,true);
  	  osw = new OutputStreamWriter(fos);
			bufferedwriter = new BufferedWriter(osw);
			bufferedwriter.newLine();
			bufferedwriter.write(s);
			bufferedwriter.close();
      } 
    catch (Exception ex) {
    }
    
  }
  
  /**
   * Same format for the logon file. Static, so the static and instance code paths can both record
   * events.
   */
  public static void writeLogonDatei(String dateiname) {
    String svDat = "" + new GregorianCalendar().getTime();
		String s = svDat + ": "+ dateiname;
		// An empty text writes just a blank line, which serverBeenden uses as a separator.
		if (dateiname.equals(""))
			s = "";
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		BufferedWriter bufferedwriter = null;
    try {
			fos = new FileOutputStream(logon_dateiname,true);
  	  osw = new OutputStreamWriter(fos);
			bufferedwriter = new BufferedWriter(osw);
			bufferedwriter.newLine();
			bufferedwriter.write(s);
			bufferedwriter.close();
      } 
    catch (Exception ex) {
    }
  }
  
  /**
   * Shows an error box with a single OK option, or prints the text in quiet mode, where no window
   * exists.
   */
  public static void fehlerDialog(Component parent, String str) {
    Ebus ebus = new Ebus();
    Object possibilities[] = { "OK"};    
		if (quiet)
		  System.out.println(str);
		else
      JOptionPane.showOptionDialog(parent, str,ebus.getString("Fehler"),
                                   JOptionPane.OK_OPTION,JOptionPane.ERROR_MESSAGE,
																   null,possibilities,possibilities[0]);
  }
  
  /**
   * Shows a status message in the window or on the console, and always records it in the logon
   * file.
   */
  private void display_text(String str) {
		if (quiet)
      System.out.println(str);
		else
		  status_zeile.setText(str);		
    writeLogonDatei(str);
  }
      
  /**
   * Calls __fclear on the target with the macro number and clear list; an out-of-range prog_nr is
   * ignored.
   */
  public void clear_felder(int user_nr, int prog_nr, int macro, String clearliste) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
      if (prog_nr >= vector.size())
        return;
      if (prog_nr == 0)
        ((EbusSubProg)vector.elementAt(0)).main.__fclear(macro,clearliste);
			else      	
        ((EbusSubProg)vector.elementAt(prog_nr)).prog.__fclear(macro,clearliste);
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  /**
   * Computes a path for the client's file chooser with element 0's main.ebus and returns it
   * zipped, or null.
   */
  public byte[] getPathForFileChooser(int user_nr, int type, EbusFileChooserFile fch, String home_pfad) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
        return EbusStatic.zipObject(null,EbusStatic.getPathForFileChooser(((EbusSubProg)vector.elementAt(0)).main.ebus,type,fch,home_pfad));
			}
    }
    catch (Exception e) {
      exception(e);
    }
    return null;
  }
  
  /**
   * Calls fsv_init on element 0's main. The fsv_ methods below forward to that main's fsv field
   * and return null or false when the user is unknown, the list is empty or the call fails.
   */
  public void fsv_new(int user_nr, String nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return ;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
					((EbusSubProg)vector.elementAt(0)).main.fsv_init(nr);
			}
    }
    catch (Exception e) {
      exception(e);
    }
  }
  
  /**
   * This overload creates the File inside dir; the next one creates it from a bare name.
   */
  public File fsv_createFileObject(int user_nr, File dir, String filename) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.createFileObject(dir, filename);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;		    
  }
  
  public File fsv_createFileObject(int user_nr, String filename) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.createFileObject(filename);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;		    
  }
  
  /**
   * Forwards createNewFolder for containingDir and returns the new folder, or null.
   */
  public File fsv_createNewFolder(int user_nr, File containingDir) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.createNewFolder(containingDir);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;		    
  }
  
  public File fsv_getChild(int user_nr, File parent, String fileName) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getChild(parent,fileName);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;		    
  }
  
  /**
   * Returns the default directory as an EbusFsvFile through getDefaultDirectory2.
   */
  public EbusFsvFile fsv_getDefaultDirectory2(int user_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getDefaultDirectory2();
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;		    
  }
  
  /**
   * Lists the files of a directory through getFiles1, with a flag for showing directories.
   */
  public File[] fsv_getFiles(int user_nr, File useFileHiding,boolean verzeichnisse_mit_anzeigen2) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  EbusSubProg esp = (EbusSubProg)vector.elementAt(0);
        FileSystemView fsv = esp.main.fsv;
        // Hat der File denselben Anzeigenamen wie die erste Wurzel, wird diese Wurzel verwendet
        String neuNodeName = fsv.getSystemDisplayName(useFileHiding);
        // If the given file has the same display name as the first root, the first root object is
        // passed on instead of the object sent by the client.
        String verwendeNodeName = fsv.getSystemDisplayName(fsv.getRoots()[0]);
        File useFileHiding2;
        if (neuNodeName.equals(verwendeNodeName))
          useFileHiding2 = fsv.getRoots()[0];
        else
          useFileHiding2 = useFileHiding;
				return esp.main.fsv.getFiles1(useFileHiding2,verzeichnisse_mit_anzeigen2);
      }
		}
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  
  /**
   * Lists an EbusFsvFile directory through getFiles2, passing useFileHiding unchanged.
   */
  public EbusFsvFile[] fsv_getFiles2(int user_nr, EbusFsvFile dir, boolean useFileHiding) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
        return ((EbusSubProg)vector.elementAt(0)).main.fsv.getFiles2(dir,useFileHiding);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  public EbusFsvFile fsv_getRootEbusFsvFile(int user_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getRootEbusFsvFile();
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  public EbusFsvFile fsv_getEbusFsvFile(int user_nr, String pfad) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getEbusFsvFile(pfad);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  /**
   * Forwards hasSubDirs with the tiefe flag; false is also the failure value, so callers cannot
   * tell the two apart.
   */
  public boolean fsv_hasSubDirs(int user_nr, File useFileHiding, boolean tiefe) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.hasSubDirs(useFileHiding,tiefe);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;		    
  }
  
  public File fsv_getHomeDirectory(int user_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getHomeDirectory();
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;		    
  }
  
  /**
   * Returns the parent of an EbusFsvFile through getParentDirectory2.
   */
  public EbusFsvFile fsv_getParentDirectory2(int user_nr, EbusFsvFile dir) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getParentDirectory2(dir);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;		    
  }
  
  public File[] fsv_getRoots(int user_nr) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getRoots();
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  public String fsv_getSystemDisplayName(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getSystemDisplayName(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  public Icon fsv_getSystemIcon(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getSystemIcon(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  public String fsv_getSystemTypeDescription(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.getSystemTypeDescription(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  public boolean fsv_isComputerNode(int user_nr, File dir) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isComputerNode(dir);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;
  }
  
  public boolean fsv_isDrive(int user_nr, File dir) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isDrive(dir);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;		    
  }
  
  public boolean fsv_isFileSystem(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isFileSystem(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;
  }
  
  public boolean fsv_isFileSystemRoot(int user_nr, File dir) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isFileSystemRoot(dir);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;		    
  }
  
  public boolean fsv_isFloppyDrive(int user_nr, File dir) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isFloppyDrive(dir);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;		    
  }
  
  public boolean fsv_isHiddenFile(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isHiddenFile(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;
  }
  
  public boolean fsv_isParent(int user_nr, File folder, File file) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isParent(folder,file);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;
  }
  
  public boolean fsv_isRoot(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return false;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isRoot(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return false;
  }
  
  /**
   * Returns null as the failure value, unlike the boolean methods here, which return false.
   */
  public Boolean fsv_isTraversable(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.isTraversable(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }

  /**
   * Forwards to createFileSystemRoot2 on the fsv field.
   */
  public File fsv_createFileSystemRoot(int user_nr, File f) throws RemoteException {
    Programm prog = getProgramm(user_nr);
    if (prog == null)
      return null;
    try {
      Vector vector = (Vector)prog.getUpro.invoke(prog.progInstance,(Object[])null);
			if (vector.size() > 0) {
			  return ((EbusSubProg)vector.elementAt(0)).main.fsv.createFileSystemRoot2(f);
			}
    }
    catch (Exception e) {
      exception(e);    
    }
    return null;
  }
  
  private void putmes(String n) {
  }
  
  /**
   * Starts the server. args[0] is the program directory, args[1] an optional value whose text
   * after its last colon is the registry port, and args[2] quiet runs it without a window. The
   * server is created first, then a registry is created in this JVM and the server is bound as
   * Ebus_2T_Server. Any failure is logged and shown, and the JVM exits.
   */
  public static void main(String[] args) {
    // Without the directory argument the JVM exits at once.
    if (args.length == 0) {
      System.out.println("Fehler: Paramter Pfad fehlt.");
      Runtime.getRuntime().exit(0);
    }
		// Compared case-insensitively. It must be set before construction because the constructor
		// branches on it.
		if (args.length > 2 && args[2].toLowerCase().equals("quiet"))
      quiet = true;
    try {
      // Installs a security manager for the whole JVM before any remote object exists.
      System.setSecurityManager(new RMISecurityManager());
      EbusIServer server = new Ebus_2T_Server(args[0]);
      String name = "Ebus_2T_Server";
      Registry reg = null;
      int port = 1099;
      // The colon must not be the first character. server:2001 gives port 2001, while 2001 alone
      // or no second argument keeps 1099; a non-numeric port ends in the catch.
      if (args.length > 1 && args[1].indexOf(':') > 0) {
        // Scans back from the end to the last colon. indexOf > 0 guarantees that one exists, so
        // the loop stops.
        int j = args[1].length()-1;
        while (args[1].charAt(j) != ':')
          j--;
        port = Integer.decode(args[1].substring(j+1)).intValue();
      }
      // createRegistry starts a registry inside this JVM; if the port is already taken it throws
      // and the server exits.
      reg = LocateRegistry.createRegistry(port);
      reg.bind(name, server);
			if (!test_hardlock()) {
				System.out.println("error 90");
				Runtime.getRuntime().exit(0);
			}
    }
    catch (Exception e) {
      exception(e);
      e.printStackTrace();
      Ebus ebus = new Ebus();
			String str = ebus.getString("Beim Programmstart ist folgender Fehler aufgetreten:") + "\n";
			str += e.getMessage() + "\n\n";
			str += ebus.getString("Das Programm wird beendet.");
      fehlerDialog(null,str);
      Runtime.getRuntime().exit(0);
		}
  }
  
	/**
	 * Returns true, so the checks in main and logon let every call through.
	 */
	private static boolean test_hardlock() {
		return true;
	}  
	
	/**
	 * Accepts dotted Java identifiers only. de.app.Main passes, while 1a and a-b fail.
	 */
	private static boolean istKlassenname(String name) {
		if (name == null || name.length() == 0)
			return false;
		// A limit of -1 keeps empty trailing parts, so a., .a and a..b each produce an empty part
		// and fail.
		String[] teile = name.split("\\.", -1);
		for (int i = 0; i < teile.length; i++) {
			String teil = teile[i];
			if (teil.length() == 0 || !Character.isJavaIdentifierStart(teil.charAt(0)))
				return false;
			for (int j = 1; j < teil.length(); j++)
				if (!Character.isJavaIdentifierPart(teil.charAt(j)))
					return false;
		}
		return true;
	}
	
	  /**
	   * Turns ClassNotFoundException into NoClassDefFoundError. Being an Error, it escapes logon's
	   * catch of Exception.
	   */
	  static Class classForName(java.lang.String className) {
		    try {
		      return Class.forName(className);
		    } catch (ClassNotFoundException e) {
		      throw new NoClassDefFoundError(e.getMessage());
		    }
		  }

  /**
   * Record of one running program: who started it, the instance created in logon, the reflective
   * methods that reach its sub-programs, its client, and its liveness and connection-test state.
   */
  private class Programm {
    int user_nr;
    String computerName;
    String userName;
    String programmName;
    Thread thread;
    Object progInstance;
    Method getUpro;
    Method getSubProgList;
    /**
     * Set to the creation time, so a new program gets a full timeout period before its first sign
     * of life is due.
     */
    long letztesLebenszeichen;
    EbusIClient client;
    /**
     * Written under the programme lock by the program's start thread and polled by logon: getestet
     * means the client call finished, and ok means it succeeded.
     */
    boolean client_verbindung_getestet = false;
    boolean client_verbindung_ok = false;
    
		public Programm(int user_nr, Thread t, Object progInstance,Method getUpro,Method getSubProgList,
		                EbusIClient client, String computerName, String userName,
		                String programmName) {
      this.user_nr = user_nr;
      this.thread = t;
      this.progInstance = progInstance;
      this.getUpro = getUpro;
      this.getSubProgList = getSubProgList;
      this.client = client;
      this.computerName = computerName;
      this.userName = userName;
      this.programmName = programmName;
      letztesLebenszeichen = System.currentTimeMillis();
    }
  }
}
