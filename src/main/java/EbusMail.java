import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.Spring;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/** EbusMail realisiert das Senden von Email-Nachrichten einschliesslich der
 * Eingabe durch eine Dialogbox.
 * <p>
 * Dateianlagen werden MIME-kodiert gesendet (beliebig viele).
 * @see Ebus
 * @see EbusWindow
 */
public class EbusMail implements KeyListener {
  /** Referenz auf Objekt der Klasse Ebus. */
  Ebus ebus;
  /** String mit der Identifikation des Host-Rechners fuer SMTP. */
  private String host;
  /** String mit der Identifikation des Absenders. */
  private String absender;
  /** String mit der Identifikation des Empfaengers. */
  private String empfaenger;
  /** String mit dem Betreff der Nachricht. */
  private String betreff;
  /** String mit dem Inhalt der Nachricht. */
  private String nachricht;
  /** String mit den Dateinamen der Dateianlagen (durch Komma und Semikolon
   * voneinander getrennt: Dateiname[,Kurzname];Dateiname2[,Kurzname2];...;
   * DateinameN[,KurznameN].
   */
  private String dateien;
  /** String mit dem Inhalt der Ueberschrift des Dialoges. */
  private String ueberschrift;
  /** Referenz auf uebergeordnetes (parent) EbusWindow-Objekt. */
  private EbusWindow owner;
  /** Referenz auf JDialog-Objekt, soweit das Fenster gerade angezeigt wird. */
  private JDialog dialog=null;
  /** Referenz auf JDialog-Objekt, soweit das Sende-Fenster gerade angezeigt wird. */
  private JDialog sendDialog=null;
  /** Referenz auf JTextArea-Objekt fuer Inhalt der Nachricht. */
  private JTextArea textArea=null;
  /** Labels der Input-Zeilen fuer alle Textfelder:
   * <ul>
   * <li> 0 = Absender
   * <li> 1 = Host
   * <li> 2 = Empfaenger
   * <li> 3 = Betreff
   * <li> 4 = Dateien
   * </ul>
   */
  private String[] labels=new String[5];
  /** Texte der Eingaben in allen Textfeldern (entsprechend Labels):
   */
  private String[] texte=new String[5];
  /** Referenzen auf JTextField-Objekte fuer alle Eingabefelder ausser
   * Nachricht.
   */
  private JTextField[] textFields=new JTextField[5];
  /** Referenz auf JButton-Objekt. */
  private JButton button_ok=null;
  /** Referenz auf JButton-Objekt. */
  private JButton button_abbruch=null;
  /** Nummer der Zeile, bei der die Textarea platziert wurde. */
  private int row_textarea=0;
  /** Toobar fuer Eingabedialog. */
  private JToolBar toolBar=null;
  
  /** Konstruktor fuer MailDialog. 
   * Informationen, die nicht belegt werden sollen, muessen durch einen 
   * Leerstring gekennzeichnet werden.
   * @param ebus Referenz auf Objekt der Klasse Ebus
   * @param host String mit der Identifikation des Host-Rechners fuer SMTP.
   * @param absender String mit der Identifikation des Absenders.
   * @param empfaenger String mit der Identifikation des Empfaengers.
   * @param betreff String mit dem Betreff der Nachricht.
   * @param nachricht String mit dem Inhalt der Nachricht.
   * @param dateien String mit den Dateinamen der Dateianlagen (durch Komma und 
   * Semikolon voneinander getrennt: Dateiname[,Kurzname];Dateiname2[,Kurzname2];...;
   * DateinameN[,KurznameN].
   * @param ueberschrift String mit der Ueberschrift des Dialoges.
   */
  public EbusMail(Ebus ebus, String host, String absender, String empfaenger,
    String betreff, String nachricht, String dateien, String ueberschrift) {
    this.ebus=ebus;
    this.host=host;
    this.absender=absender;
    this.empfaenger=empfaenger;
    this.betreff=betreff;
    this.nachricht=nachricht;
    this.dateien=dateien;
    this.ueberschrift=ueberschrift;
    // Werte aus ebus.ini auslesen, soweit Inhalte fehlen
    ebus.make_ini_dateiname();
    // make_ini_dateiname has just set ebus.ini_dateiname, so a blank host or sender can be read
    // from the [Ebus] section.
    if (ebus.__isspace(this.host)==1) {
      this.host=EbusFile.getProfileString(null,ebus.ini_dateiname,"Ebus",
        "mail_host",0);
    }
    // Kein Eintrag in ebus.ini -> Dummy-Default
    if (ebus.__isspace(this.host)==1) this.host="post.webmailer.de";
    // If there is no ini entry either, the sender stays blank and sendAction refuses to send.
    if (ebus.__isspace(this.absender)==1) {
      this.absender=EbusFile.getProfileString(null,ebus.ini_dateiname,"Ebus",
        "mail_sender",0);
    }
  }

  /** Dialogbox zur Eingabe der Informationen realisieren.
   */
  public void dialog() {
    JPanel panel=null;
    // Labels und Text belegen
    labels[0]=ebus.getString("Absender");
    labels[1]=ebus.getString("Host");
    labels[2]=ebus.getString("Empfänger");
    labels[3]=ebus.getString("Betreff");
    labels[4]=ebus.getString("Dateien");
    texte[0]=absender;
    texte[1]=host;
    texte[2]=empfaenger;
    texte[3]=betreff;
    texte[4]=dateien;
    // Belegung zusammensetzen, Spalten etc. sind dialogabhaengig
    panel=new JPanel(new SpringLayout());
    // Spaltenzahl dialogabhaengig
    int spalten=ebus.mainframe_spalten-15;
    for (int i=0; i<labels.length; i++) {
      // Labels
      JLabel label=new JLabel(labels[i],SwingConstants.TRAILING);
      // Praeferenzielle Font verwenden
      label.setFont(ebus.standard_font);
      panel.add(label);
      // Textfelder
      textFields[i]=new JTextField(texte[i]);
      // Praeferenzielle Font verwenden
      textFields[i].setFont(ebus.standard_font);
      // Focustraversal ueber TAB abschalten
      setTraversal(textFields[i]);
      // Bevorzugte Breite aus der Spaltenzahl in Pixel umrechnen
      Dimension d=textFields[i].getPreferredSize();
      // All text fields get the same width in pixels. Example: mainframe_spalten=80 gives 65
      // columns, and with pixel_spalte=8 that is 520 px.
      d.width=spalten*ebus.pixel_spalte;
      textFields[i].setPreferredSize(d);
      // KeyListener hinzufuegen
      textFields[i].addKeyListener(this);
      label.setLabelFor(textFields[i]);
      panel.add(textFields[i]);
    }
    // Textarea und zugehoeriges Label einfuegen
    // Label Nachricht
    JLabel label=new JLabel(ebus.getString("Nachricht"),SwingConstants.TRAILING);
    // Praeferenzielle Font verwenden
    label.setFont(ebus.standard_font);
    panel.add(label);
    // Start der letzten Zeile merken
    row_textarea=labels.length;
    textArea=new JTextArea(nachricht);
    // Praeferenzielle Font verwenden
    textArea.setFont(ebus.standard_font);
    // Focustraversal ueber TAB abschalten
    setTraversal(textArea);
    // Zeilenumbruch einfuegen: Automatisch und Wortweise Bruch
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    textArea.addKeyListener(this);
    // Area an das Label binden
    label.setLabelFor(textArea);
    // Scroller hinzufuegen
    JScrollPane areaScrollPane=new JScrollPane(textArea);
    // Horizontal nie scrollen
    areaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // Vertikal nur im Bedarfsfall scrollen
    areaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    // Gewuenschte Groesse: Breite der Textfelder, 10 Zeilen hoch
    areaScrollPane.setPreferredSize(new Dimension(spalten*ebus.pixel_spalte,10*(ebus.pixel_zeile+ebus.zeilen_abstand)));
    // Scroller einfuegen
    panel.add(areaScrollPane);
    // SpringLayout
    makeCompactGrid(panel,labels.length+1,2,6,6,6,6);

    // Buttons unterhalb der Eingabefelder
    button_ok=new EbusButton(ebus,(EbusMask)null,ebus.getString("Senden"),"EBUS_TYPE_01",0,0,15*ebus.pixel_spalte,(int)(1.5*ebus.pixel_zeile),1.5,1,"");
    button_ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        sendAction();
      }
    });
    // Praeferenzielle Font verwenden
    button_ok.setFont(ebus.standard_font);
    // Focustraversal ueber TAB abschalten
    setTraversal(button_ok);
    button_ok.setMargin(new Insets(3,3,3,3));
    button_ok.setHorizontalAlignment(SwingConstants.LEFT);
    button_ok.setHorizontalTextPosition(SwingConstants.RIGHT);
    button_ok.addKeyListener(this);
    
    button_abbruch=new EbusButton(ebus,(EbusMask)null,ebus.getString("Abbrechen"),"EBUS_TYPE_02",0,0,15*ebus.pixel_spalte,(int)(1.5*ebus.pixel_zeile),1.5,1,"");
    button_abbruch.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        dialog.dispose();	
        // Marker zuruecknehmen
        ebus.ebusmail_ist_aktiv=false;
      }
    });
    // Praeferenzielle Font verwenden
    button_abbruch.setFont(ebus.standard_font);
    // Focustraversal ueber TAB abschalten
    setTraversal(button_abbruch);
    button_abbruch.setMargin(new Insets(3,3,3,3));
    button_abbruch.setHorizontalAlignment(SwingConstants.LEFT);
    button_abbruch.setHorizontalTextPosition(SwingConstants.RIGHT);
    button_abbruch.addKeyListener(this);

    JPanel pb=new JPanel();
    pb.add(button_ok);
    pb.add(button_abbruch);
    // Akt. Window ermitteln anhand Baumtiefe
    int baumtiefe=ebus.getWindowTiefe();
    // Window innerhalb der Verwaltungsstruktur suchen
    synchronized (ebus.windows_sync) {
      // The owner is the window at the current tree depth. It is read under windows_sync so the
      // vector is not changed while being read.
      owner=(EbusWindow)ebus.windows.elementAt(baumtiefe);
    }
    // Mutterfenster des Dialoges: aktuelles Fenster, falls es ein JDialog
    // oder JFrame ist, sonst ebus.mainframe
    if (owner.window!=null&&owner.window instanceof JDialog) {
      dialog=new JDialog((JDialog)owner.window,ueberschrift);
    } else if (owner.window!=null&&owner.window instanceof JFrame) {
      dialog=new JDialog((JFrame)owner.window,ueberschrift);
    } else {
      dialog=new JDialog(ebus.mainframe,ueberschrift);
    }
    // Dialog beim Schliessen freigeben
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // WindowListener hinzufuegen, um auch beim Schliessen des Fensters
    // korrekt beenden zu koennen.
    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent ev) {
        // Marker zuruecknehmen
        ebus.ebusmail_ist_aktiv=false;
      }
    });
    
    // Toolbar hinzufuegen
    toolBar=new JToolBar();
    // Keine Mindestgroesse
    toolBar.setMinimumSize(new Dimension(1,1));
    // Standardgroesse der Buttons
    Dimension butdim=new Dimension(80,60);

    // Buttons der Toolleiste
    JButton button=new JButton(ebus.getString("Senden"));
    ImageIcon im=EbusImage.getImageIcon(ebus,"ebusmail.gif",false,true,false);
    button.setIcon(im);
    button.setVerticalTextPosition(SwingConstants.BOTTOM);
    button.setHorizontalTextPosition(SwingConstants.CENTER);
    button.setToolTipText(ebus.getString("Senden"));
    // KeyListener hinzufuegen
    button.addKeyListener(this);
    // Button mit Text unterhalb der Grafik
    button.setPreferredSize(butdim);
    button.setMaximumSize(butdim);
    button.setMinimumSize(butdim);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) { sendAction(); }
    });

    JButton button1=new JButton(ebus.getString("Einfügen"));
    im=EbusImage.getImageIcon(ebus,"ebusklam.gif",false,true,false);
    button1.setIcon(im);
    button1.setVerticalTextPosition(SwingConstants.BOTTOM);
    button1.setHorizontalTextPosition(SwingConstants.CENTER);
    button1.setToolTipText(ebus.getString("Datei an Nachricht anfügen"));
    // KeyListener hinzufuegen
    button1.addKeyListener(this);
    // Button mit Text unterhalb der Grafik
    button1.setPreferredSize(butdim);
    button1.setMaximumSize(butdim);
    button1.setMinimumSize(butdim);
    button1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        // Dateichooser anzeigen zur Auswahl der Anlagen
        JFileChooser fc=new JFileChooser();
        // Return Code
        int retval;
        // Startverzeichnis [MailDir] aus ebus.ini auslesen
        String maildir=EbusFile.getProfileString(null,ebus.ini_dateiname,
          "Ebus","MailDir",0);
        // If the stored directory cannot be set, the chooser keeps its default directory.
        try {
          // Startverzeichnis darf nur gesetzt werden, wenn es nicht Leer ist.
          if (ebus.__isspace(maildir)==0) {
            fc.setCurrentDirectory(new File(maildir));
          }
        } catch (Exception ignore) {
        }
        fc.setMultiSelectionEnabled(true);
        fc.setDialogTitle(ebus.getString("Anlage einfügen"));
        retval=fc.showOpenDialog(null);
        if (retval==JFileChooser.APPROVE_OPTION) {
          File[] selectedFiles=fc.getSelectedFiles();
          // Volle Dateinamen mit Pfad, durch Semikolon getrennt
          String a="";
          for (int ii=0; ii<selectedFiles.length; ii++) {
            if (ii>0) a=a+";";
            a=a+selectedFiles[ii].getPath();
          }
          // Leere oder vorhandene Liste erweitern
          dateien=textFields[4].getText();
          // A ';' is added only when the list already holds text, so an empty field does not start
          // with a separator. Chosen paths carry no ",name", so each attachment is named after its
          // file.
          if (ebus.__isspace(dateien)==0) dateien=dateien+";";    
          dateien=dateien+a;
          textFields[4].setText(dateien);
          // Letztes Verzeichnis merken
          String p=fc.getCurrentDirectory().getPath();
          // Verzeichnis in ebus.ini sichern
          EbusFile.writeProfileString(ebus,ebus.ini_dateiname,"Ebus",
            "MailDir",p,0);
        }
      }
    });
    
    toolBar.add(button);
    toolBar.addSeparator();
    toolBar.add(button1);

    // Toobar mit allem was dazugehoert
    JPanel toolBarPanel=new JPanel(new BorderLayout());
    toolBarPanel.add(toolBar,BorderLayout.NORTH);
    toolBarPanel.add(panel,BorderLayout.CENTER);
    toolBarPanel.add(pb,BorderLayout.SOUTH);

    dialog.setResizable(false);
    dialog.setModal(true);
    dialog.setContentPane(toolBarPanel);

    // Positionieren
    dialog.pack();
    // Position relativ zur Mutteranwendung berechnen
    Point popupto=ebus.mainframe.getLocationOnScreen();
    // Breite und Hoehe der Mutteranwendung
    Dimension od=ebus.mainframe.getSize();
    // Breite und Hoehe des Popups
    Dimension d=dialog.getSize();
    int y=0;
    int x=0;
    if (ebus.wy!=0.0) {
      // wy and wx are 1-based row and column positions measured from the main frame's top left
      // corner. Example: wx=11 with pixel_spalte=8 puts the dialog 80 px to the right of it. A
      // value of 0.0 means centred.
      y=popupto.y+(int)((ebus.wy-1.0)*(ebus.pixel_zeile+ebus.zeilen_abstand));
    } else {
      // mittig
      y=popupto.y+(od.height-d.height)/2;
    }
    if (ebus.wx!=0.0) {
      x=popupto.x+(int)((ebus.wx-1.0)*ebus.pixel_spalte);
    } else {
      x=popupto.x+(od.width-d.width)/2;
    }
    // Ragt der horizontal mittig platzierte Dialog rechts ueber den
    // Bildschirm hinaus, wird er auf dem Bildschirm zentriert
    if (ebus.wx==0.0 && (x+d.width)>Toolkit.getDefaultToolkit().getScreenSize().width)
      x=(Toolkit.getDefaultToolkit().getScreenSize().width-d.width)/2;

    // These limits stop the dialog from starting above or to the left of the screen's top left
    // corner.
    if (x<0) x=0;
    if (y<0) y=0;
    // The marker must be set before setVisible, because the modal dialog blocks there until it is
    // disposed. Every way out (Abbrechen, ESC, window close, successful sendAction) sets it back
    // to false.
    ebus.ebusmail_ist_aktiv=true;
    // Dialog positionieren
    dialog.setLocation(x,y);
    // Fokus setzen
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        textFields[0].requestFocus();
      }
    });
    dialog.setVisible(true);
  } // dialog()

  /** Tastatursteuerung aufheben. Tab = Focustraversal ueber TAB.
   * @param component Referenz auf Component-Objekt, dessen Focustraversal 
   * abgeschaltet werden soll.
   */
  private void setTraversal(Component component) {
    // With empty traversal key sets, TAB and Shift+TAB are no longer used up by the focus manager.
    // They reach keyPressed, which moves the focus in its own fixed order.
    component.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
    component.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
  }
  
  /** Senden ausloesen und Dialog verlassen
   */
  private void sendAction() {
    // TextFelder uebernehmen
    absender=textFields[0].getText();
    host=textFields[1].getText();
    empfaenger=textFields[2].getText();
    betreff=textFields[3].getText();
    dateien=textFields[4].getText();
    nachricht=textArea.getText();
    // Fehlende Informationen melden
    if (ebus.__isspace(absender)==1) {
      ebus.__errmesDialog(ebus.getString("Fehler"),ebus.getString("Absender")+" "+ebus.getString("fehlt")+".");
      return;
    }
    if (ebus.__isspace(host)==1) {
      ebus.__errmesDialog(ebus.getString("Fehler"),ebus.getString("Host")+" "+ebus.getString("fehlt")+".");
      return;
    }
    if (ebus.__isspace(empfaenger)==1) {
      ebus.__errmesDialog(ebus.getString("Fehler"),ebus.getString("Empfänger")+" "+ebus.getString("fehlt")+".");
      return;
    }
    // Absenderadresse und Host in ebus.ini sichern
    EbusFile.writeProfileString(ebus,ebus.ini_dateiname,"Ebus","mail_host",host,0);
    EbusFile.writeProfileString(ebus,ebus.ini_dateiname,"Ebus","mail_sender",absender,0);
    // If send() fails before the sending thread starts, the dialog stays open. The dialog closes
    // once the message has been handed to the sending thread.
    if (send()!=0) return;
    // Dialog loeschen
    dialog.dispose();
    // Marker zuruecknehmen
    ebus.ebusmail_ist_aktiv=false;
  }  
    
  
  /** Senden der Email starten
   * @return 0 bei OK, 1080 bei Fehler
   */
  public int send() {
    try {
      // Nachricht aufbauen, Versand erfolgt in eigenem Thread
      Properties props=System.getProperties();
      // SMTP Host setzen
      props.put("mail.smtp.host",host);
      // Default-Session aufmachen
      Session session=Session.getDefaultInstance(props,null);
      MimeMessage mimemessage=new MimeMessage(session);
      InternetAddress empfaengeradresse=new InternetAddress(absender);

      mimemessage.setFrom(empfaengeradresse);

      InternetAddress toAddress=new InternetAddress(empfaenger);
      mimemessage.addRecipient(Message.RecipientType.TO,toAddress);
      // Betreff zuordnen
      mimemessage.setSubject(betreff);
  
      // Create the message part 
      BodyPart messageBodyPart=new MimeBodyPart();
      // Fill the message
      String content=nachricht;
      // The typed text is the first part of the multipart; the attachments follow it in list
      // order.
      messageBodyPart.setText(content);
      // create multipart
      Multipart multipart=new MimeMultipart();
      // Add Message to multipart
      multipart.addBodyPart(messageBodyPart);
      // Dateianlagen nachziehen
      if (ebus.__isspace(dateien)==0) {
        String dat; int pos; String name;
        // The number of attachments is the number of semicolons plus one. Example:
        // "a.txt;b.pdf,Bericht" has one semicolon and gives 2 attachments.
        int anz_anlagen=EbusStatic.__instcount(dateien,";")+1;
        for (int ii=1; ii<=anz_anlagen; ii++) {
          // Ist ein Komma enthalten, folgt dem Dateinamen der Name der Anlage,
          // sonst wird der Dateiname ohne Pfad verwendet.
          name="";
          dat=EbusStatic.substr(dateien,";",ii);
          // If an entry has a comma, the part after it is the attachment name and the part before
          // it is the file path. Otherwise the name is the file name without its directory.
          // Indices passed to substr start at 1, as in this loop.
          pos=EbusStatic.__instcount(dat,",");
          if (pos>0) {
            name=EbusStatic.substr(dat,",",2);
            dat=EbusStatic.substr(dat,",",1);
          } else {
            File f=new File(dat);
            name=f.getName();
          }
          messageBodyPart=new MimeBodyPart();
          FileDataSource fds=new FileDataSource(dat);
          messageBodyPart.setDataHandler(new DataHandler(fds));
          // This name, not the local path, is what the recipient sees as the attachment's file
          // name.
          messageBodyPart.setFileName(name);
          messageBodyPart.setDescription(name);
          multipart.addBodyPart(messageBodyPart);
        }
      }
      mimemessage.setContent(multipart);
      // Senden in eigenem Thread mit Hinweisdialog
      Runnable runnable=new Runnable() {
        public void run() {
          // Anzahl laufender Mail-Threads zaehlen
          synchronized (ebus.mail_sync) {
            ebus.mail_threads++;
          }
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
          Window window=ebus.getAktWindow().window;
          // Es wurde ein Dialogfenster erzeugt, das als Mutterfenster dient
          // und weitergereicht werden muss
          if (dialog!=null) window=dialog;
          // Senden-Dialog, Email-Adresse zeigen
          String msgtext="  "+ebus.getString("Email wird gesendet an:")+" "+empfaenger;
          if (window instanceof JFrame) {
            sendDialog=new JDialog((JFrame)window,ebus.getString("Email senden"));
          } else {
            sendDialog=new JDialog((JDialog)window,ebus.getString("Email senden"));
          }
          ImageIcon im=EbusImage.getImageIcon(ebus,"ebusinfo.gif",false,false,false);
          JLabel label=new JLabel(msgtext,im,SwingConstants.LEFT);
          label.setFont(ebus.standard_font);
          JPanel panel=new JPanel(new BorderLayout());
          panel.add(new JLabel("  "),BorderLayout.SOUTH);
          panel.add(label,BorderLayout.NORTH);
          JPanel pb=new JPanel();
          JButton button=new EbusButton(ebus,(EbusMask)null,ebus.getString("OK"),"EBUS_TYPE_01",0,0,15*ebus.pixel_spalte,(int)(1.3*ebus.pixel_zeile),1.5,1,"");
          // Bewusst keine Tastatursteuerung

          button.setMargin(new Insets(3,3,3,3));
          button.setHorizontalAlignment(SwingConstants.LEFT);
          button.setHorizontalTextPosition(SwingConstants.RIGHT);
          button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
              sendDialog.dispose();
            }
          });
          pb.add(button);
          sendDialog.getContentPane().setLayout(new BorderLayout());
          sendDialog.getContentPane().add(panel,BorderLayout.CENTER);
          sendDialog.getContentPane().add(new JLabel("  "),BorderLayout.NORTH);
          sendDialog.getContentPane().add(new JLabel("  "),BorderLayout.EAST);
          sendDialog.getContentPane().add(new JLabel("  "),BorderLayout.WEST);
          sendDialog.getContentPane().add(pb,BorderLayout.SOUTH);
  
          sendDialog.pack();
          
          // Positionieren: Mitte der Mutteranwendung
          Point popupto=ebus.mainframe.getLocationOnScreen();
          // Breite und Hoehe der Mutteranwendung
          Dimension od=ebus.mainframe.getSize();
          // Breite und Hoehe des Popups 
          Dimension d=sendDialog.getSize();
          int y=popupto.y+(od.height-d.height)/2;
          int x=popupto.x+(od.width-d.width)/2;
          if (x<0) x=0;
          if (y<0) y=0;
          // Dialog positionieren
          sendDialog.setLocation(x,y);
          // The JDialog is not set modal, so setVisible returns at once. The notice stays on
          // screen while Transport.send blocks this thread.
          sendDialog.setVisible(true);
            }
          });
          // Nachricht senden
          try {
            Transport.send(mimemessage);
          } catch (Exception e) {
            // the user learns that the mail was not sent (message box and log)
            ebus.exception1(e);
          }
          // The notice is disposed after the send whether or not it succeeded. Its OK button only
          // lets the user close it earlier.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              sendDialog.dispose();
            }
          });
          // Anzahl laufender Mail-Threads zuruecknehmen
          synchronized (ebus.mail_sync) {
            ebus.mail_threads--;
          }
        } // run()
      }; // Runnable
  
      // Neuen Thread starten
      Thread sendThread=new Thread(runnable);
      sendThread.start();

    } catch (Exception e) {
      ebus.exception(e);
      ebus.setErrorText(e);
      // 1080 is the error code this method returns; the cause is also recorded through
      // setErrorText.
      return 1080;
    }   
    return 0;
  } // send()

  /** Lesen einer Cell im Container links oben beginnend.
   * @param row Zeile (1.Zeile=0)
   * @param col Spalte (1.Spalte=0)
   * @param parent Parent mit Layout
   * @param cols Anzahl der Spalten
   * @return SpringLayout.Constraints
   */
  private static SpringLayout.Constraints getConstraintsForCell(int row, int col, Container parent, int cols) {
    SpringLayout layout = (SpringLayout) parent.getLayout();
    // The component index depends on the add order in dialog(): label, field, label, field, and so
    // on. Example: with cols=2, row 2 col 1 is component 5, which is textFields[2].
    Component c = parent.getComponent(row * cols + col);
    return layout.getConstraints(c);
  }
  
  /** Container als kompaktes Raster anordnen, Layout = SpringLayout.
   * @param parent Container mit Daten
   * @param rows Anzahl der Zeilen
   * @param cols Anzahl der Spalten
   * @param initialX Korrekturabstand X-Spalte
   * @param initialY Korrekturabstand Y-Zeile
   * @param xPad X-Pixelabstand zwischen 2 Spalten
   * @param yPad Y-Pixelabstand zwischen 2 Zeilen
   */
  private void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad) {
    SpringLayout layout=null;
    try {
      layout=(SpringLayout) parent.getLayout();
    } catch (Exception e) {
      ebus.exception(e);
    }
    // Align all cells in each column and make them the same width.
    Spring x = Spring.constant(initialX);
    // The outer variable runs over the columns despite its name. Each column gets the width of its
    // widest cell, and x moves on by that width plus xPad.
    for (int row=0; row<cols; row++) {
      Spring width = Spring.constant(0);
      for (int ii=0; ii<rows; ii++) {
        width=Spring.max(width,getConstraintsForCell(ii,row,parent,cols).getWidth());
      }
      for (int ii=0; ii<rows; ii++) {
        SpringLayout.Constraints constraints=getConstraintsForCell(ii,row,parent,cols);
        constraints.setX(x);
        constraints.setWidth(width);
      }
      x=Spring.sum(x,Spring.sum(width,Spring.constant(xPad)));
    }

    // Align all cells in each row and make them the same height.
    Spring y=Spring.constant(initialY);
    for (int ii=0; ii<rows; ii++) {
      Spring height=Spring.constant(0);
      for (int row=0; row<cols; row++) {
        height=Spring.max(height,getConstraintsForCell(ii,row,parent,cols).getHeight());
      }
      for (int row=0; row<cols; row++) {
        SpringLayout.Constraints constraints=getConstraintsForCell(ii,row,parent,cols);
        constraints.setY(y);
        // Fuer Textarea Keine Hoehen Anpassung vornehmen, dann nutzt er die
        // naehere Vorgabe (10 Zeilen)
        if (ii!=row_textarea) constraints.setHeight(height);
      }
      y=Spring.sum(y,Spring.sum(height,Spring.constant(yPad)));
    }

    // Set the parent's size.
    SpringLayout.Constraints pCons=layout.getConstraints(parent);
    // The panel's south and east edges follow the last y and x, padding included, so its preferred
    // size covers the whole grid.
    pCons.setConstraint(SpringLayout.SOUTH,y);
    pCons.setConstraint(SpringLayout.EAST,x);
  }  
  
  /* Beim Druecken eines Tasters
   * @param ev KeyEvent
   */
  public void keyPressed(KeyEvent ev) {
    // Shift+Delete = Ausschneiden
    if (ev.getKeyCode()==KeyEvent.VK_DELETE && ev.isShiftDown()) {
      // Textfeld
      if (ev.getComponent() instanceof JTextField) {
        ((JTextField)ev.getComponent()).cut();
        ev.consume();
        return;
      } else if (ev.getComponent() instanceof JTextArea) {
        ((JTextArea)ev.getComponent()).cut();
        ev.consume();
        return;
      }
    }
    // Shift+Insert = Einfuegen
    if (ev.getKeyCode()==KeyEvent.VK_INSERT && ev.isShiftDown()) {
      // Textfeld
      if (ev.getComponent() instanceof JTextField) {
        ((JTextField)ev.getComponent()).paste();
        ev.consume();
        return;
      } else if (ev.getComponent() instanceof JTextArea) {
        ((JTextArea)ev.getComponent()).paste();
        ev.consume();
        return;
      }
    }
    // Key combinations with Ctrl, Alt or AltGr are left to the component. With Shift, only
    // Shift+TAB continues; Shift+Delete and Shift+Insert were handled above.
    if (ev.isControlDown()||ev.isAltGraphDown()||ev.isAltDown()) return;
    if (ev.isShiftDown()&&ev.getKeyCode()!=KeyEvent.VK_TAB) return;
    // ESC
    if (ev.getKeyCode()==KeyEvent.VK_ESCAPE) {
      dialog.dispose();	
      // Marker zuruecknehmen
      ebus.ebusmail_ist_aktiv=false;
      return;
    }
    // DOWN/TAB/ENTER = Fokus auf naechstes Feld
    if (ev.getKeyCode()==KeyEvent.VK_DOWN||
      ev.getKeyCode()==KeyEvent.VK_TAB&&!ev.isShiftDown()||
      ev.getKeyCode()==KeyEvent.VK_ENTER) {
      Component c=ev.getComponent();
      // In the text area DOWN and ENTER keep their editing meaning (new line, cursor down). Only
      // TAB leaves the area.
      if (c.equals(textArea)&&(ev.getKeyCode()==KeyEvent.VK_DOWN||ev.getKeyCode()==KeyEvent.VK_ENTER)) return;
      ev.consume();
      if (c.equals(textFields[0])) { textFields[1].requestFocus(); }
      if (c.equals(textFields[1])) { textFields[2].requestFocus(); }
      if (c.equals(textFields[2])) { textFields[3].requestFocus(); }
      if (c.equals(textFields[3])) { textFields[4].requestFocus(); }
      if (c.equals(textFields[4])) { textArea.requestFocus(); }
      if (c.equals(textArea)) button_ok.requestFocus();
      if (c.equals(button_ok)) button_abbruch.requestFocus();
      if (c.equals(button_abbruch)) textFields[0].requestFocus();
    }
    // UP/Shift+TAB = Fokus auf vorheriges Feld
    if (ev.getKeyCode()==KeyEvent.VK_UP||
      (ev.getKeyCode()==KeyEvent.VK_TAB&&ev.isShiftDown())) {
      Component c=ev.getComponent();
      // UP inside the text area moves the cursor. Only Shift+TAB leaves it backwards.
      if (c.equals(textArea)&&ev.getKeyCode()==KeyEvent.VK_UP) return;
      ev.consume();
      if (c.equals(textFields[0])) { button_abbruch.requestFocus(); }
      if (c.equals(textFields[1])) {textFields[0].requestFocus(); }
      if (c.equals(textFields[2])) {textFields[1].requestFocus(); }
      if (c.equals(textFields[3])) {textFields[2].requestFocus(); }
      if (c.equals(textFields[4])) {textFields[3].requestFocus(); }
      if (c.equals(textArea)) textFields[4].requestFocus();
      if (c.equals(button_ok)) textArea.requestFocus();
      if (c.equals(button_abbruch)) button_ok.requestFocus();
      return;
    }
  } // keyPressed()

  /* Beim Tippen eines Zeichens
   * @param ev KeyEvent
   */
  public void keyTyped(KeyEvent ev) {
  } // keyTyped()

  /* Beim Loslassen 
   * @param ev KeyEvent
   */
  public void keyReleased(KeyEvent ev) {
  } // keyReleased()

}
