/*
 * Shows a modeless progress window for a reorganisation run. It lists the file name and record
 * count, adds the key count when one is given, and has a bold status row below. The caller keeps
 * the dialog and pushes updates through setAnzahl and setAnzeige. Pressing the cancel button or
 * Enter on it starts a thread that flags the abort, either through the server object in client
 * mode or by setting reorgAbbruch locally. Layout is absolute and sized from font metrics and the
 * row height.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class EbusReorgDialog extends JDialog
{
    Ebus ebus;
    /**
     * Value label of row 2, kept so setAnzahl can replace the record count while the dialog is
     * open.
     */
    private JLabel anzahlZeile;
    /**
     * Status label placed under the data rows, rewritten through setAnzeige; it starts empty.
     */
    private JLabel anzeigeZeile;
    private String dateiname;
    public EbusReorgDialog(Ebus ebusclass, String dateiname,
    String anzahlsaetze, String anzahlschluessel)
    {
        super(ebusclass.mainframe, ebusclass.getString("Reorganisation l\u00e4uft ..."));
        ebus = ebusclass;
        this.dateiname = dateiname;
        // Clicking the window's close control does nothing, so the dialog stays up while the run
        // continues.
        setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        // With a null layout, every label and the button get their place from explicit setLocation
        // and setSize calls.
        getContentPane().setLayout(null);
        String anzap1 = ebus.getString("Anzahl Datens\u00e4tze")+":";
        // The value column starts 30 pixels right of the caption text measured with the shared
        // font metrics; captions start at x 10, so they get that width minus 10.
        int anzlen = ebus.fontMetrics.charsWidth(anzap1.toCharArray(), 0, anzap1.length()) + 30;
        addFeld(1, ebus.getString("Dateiname")+":", 10, anzlen-10);
        addFeld(2, ebus.getString("Anzahl Datens\u00e4tze")+":", 10, anzlen-10);
        int x = 30 * ebus.pixel_spalte;
        addFeld(1, dateiname, anzlen, x);
        anzahlZeile=addFeld(2, anzahlsaetze, anzlen, x);
        if (!anzahlschluessel.equals(""))
        {
            addFeld(3, ebus.getString("Anzahl Schl\u00fcssel")+":", 10, anzlen-10);
            addFeld(3, anzahlschluessel, anzlen, anzlen-10);
        }
        // Height allows eight rows of pixel_zeile plus zeilen_abstand plus 2: with 16 and 4 that
        // is 5 + 22 * 8 = 181 pixels, or 5 + 22 * 6 = 137 when there is no key count.
        int anzsize = 5 + (ebus.pixel_zeile + ebus.zeilen_abstand + 2) * 8;
        String wt="WWWWWWWWW";
        // Width is the value column plus 50 plus the measured width of nine W characters.
        int dx=anzlen + 50 + ebus.fontMetrics.charsWidth(wt.toCharArray(), 0, wt.length());
        if (anzahlschluessel.equals("")) 
        {
        	dx=50 * ebus.pixel_spalte;
            anzsize = 5 + (ebus.pixel_zeile + ebus.zeilen_abstand + 2) * 6;
        }
        setSize(dx,anzsize);
        anzeigeZeile=addFeld(4, "", 10, anzlen-10);
        // Moves the status row below the three data rows: with a row height of 20 it sits at y 15
        // + 3 * 20 = 75 and spans the full dialog width.
        anzeigeZeile.setLocation(10,15+3*(ebus.pixel_zeile + ebus.zeilen_abstand));
        anzeigeZeile.setSize(dx,ebus.pixel_zeile + ebus.zeilen_abstand);
        anzeigeZeile.setFont(new Font(ebus.eb_fontname, Font.BOLD, ebus.eb_fonthoehe));
        JButton ausfknopf = new JButton(ebus.getString("Abbrechen"));
        int ausfx = ebus.pixel_spalte * 14;
        ausfknopf.setSize(ausfx, ebus.pixel_zeile * 3 / 2);
        // Centres the button horizontally and puts it at five times the row height plus 2, for
        // example y 110 for a row height of 20.
        ausfknopf.setLocation((dx - ausfx) / 2, 5 * (ebus.pixel_zeile + ebus.zeilen_abstand + 2));
        ausfknopf.setFont(ebus.standard_font);
        // the cancel button is only shown when keys are being reorganised
        if (!anzahlschluessel.equals(""))
        {
        	getContentPane().add(ausfknopf);
        	ausfknopf.requestFocus();
        }
        // Bit 0 of program variable 46 switches the button to the highlight colours.
        if ((ebus.variable_holen(46) & 1) != 0)
        {
            ausfknopf.setBackground(ebus.hilite_background);
            ausfknopf.setForeground(ebus.hilite_foreground);
        }
        ausfknopf.addActionListener(
        new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Runnable later = new Runnable()
                {
                    public void run()
                    {
                        ausfuehren_later();
                    }
                };
                // The abort runs on its own thread, so a server call does not block the Swing
                // event thread.
                new Thread(later).start();
            }
        }
        );
        ausfknopf.addKeyListener(
        new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
            	ebus.setKeyState(e);
            	ebus.setIdle_start();
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    Runnable later = new Runnable()
                    {
                        public void run()
                        {
                            ausfuehren_later();
                        }
                    };
                    new Thread(later).start();
                }
            }
            public void keyReleased(KeyEvent e)
            {
            	ebus.setKeyState(e);
            }
        }
        );
        // Centres the dialog on the main frame, and getLocationOnScreen needs that frame to be
        // showing. If the dialog would pass the screen's right edge, it is centred on the screen
        // instead, and negative coordinates are clamped to 0.
        Dimension esize = ebus.mainframe.getSize();
        Point epos = ebus.mainframe.getLocationOnScreen();
        int ey = epos.y + (esize.height - anzsize) / 2;
        int ex = epos.x + (esize.width - dx) / 2;
        if (ex + dx > Toolkit.getDefaultToolkit().getScreenSize().width)
            ex = (Toolkit.getDefaultToolkit().getScreenSize().width - dx) / 2;
        if (ex < 0) ex = 0;
        if (ey < 0) ey = 0;
        setLocation(ex, ey);
        // The dialog is modeless, so setVisible returns and the caller can keep updating it.
        setVisible(true);
    }
    private JLabel addFeld(int zeile, String text, int x, int len)
    {
        JLabel feld = new JLabel(text);
        feld.setBackground(getContentPane().getBackground());
        feld.setFont(ebus.standard_font);
        // Rows are spaced by pixel_zeile plus zeilen_abstand from y 10: with 16 and 4, row 3 lands
        // at 10 + 2 * 20 = 50.
        feld.setLocation(x, 10 + (zeile - 1) * (ebus.pixel_zeile + ebus.zeilen_abstand));
        feld.setSize(len, ebus.pixel_zeile + ebus.zeilen_abstand);
        getContentPane().add(feld);
        return feld;
    }
    public void setAnzahl(String anzstring)
    {
        anzahlZeile.setText(anzstring);
    }
    public void setAnzeige(String anzstring)
    {
        anzeigeZeile.setText(anzstring);
    }
    /**
     * In client mode it asks the server to set variable 5 to 1 for this user; otherwise it sets
     * the local reorgAbbruch flag. Any exception goes to ebus.exception instead of escaping the
     * worker thread.
     */
    final void ausfuehren_later()
    {
        try
        {
            if (ebus.ist_client)
            {
                EbusIServer srv = (EbusIServer)ebus.programmobject;
                srv.var_setzen(ebus.user_nr, 5, 1);
            }
            else
                ebus.reorgAbbruch = 1;
        }
        catch (Exception e) { ebus.exception(e);}
    }
}
