import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class EbusSelecta implements MouseWheelListener,MouseListener, TableColumnModelListener
{
   DefaultTableModel tableModel;

   DefaultTableModel fixtableModel = null;
   Ebus ebus;
   int aktPos = 0;
   private Window window = null;
   public EbusPanel ebusPanel = null;
   public JTable jtable;
   JTable fixtable = null;
   public JScrollPane scrollPane = null;
   String[] tabelle = null;
   private String[] tabelle2 = null;
   private int[] spalten_breite = null;
   private int[] fixspalten_breite = null;
   int select_maxzeil = 0;
   int anzahl_zeilen = 0;
   private int gesamt_spalten = 0;
   private String voreinstellung;
   private String listview_trennz2 = "";
   String trennzeichen;
   String trennz = null;                            // Trennzeichen
   char bildzeichen = 0;

   private int table_breite = 0;
   private int table_hoehe = 0;

   public int unterprogNr;

   private int[] ausrichtung;

   public int seltyp;                               // 0 = RegTobuList-ListBox
   // 1 = RegTobuList-ComboBox
   // 2 = TKList-Object

   public int aktZeile = 0;                             // Aktuelle Zeile (0 = linke obere Ecke)
   public int retcode = 0;
   int eb_sela = 1;
   /** The default color used for the background when not rendering a row that is
   selected. */
   public Color defaultBackground = null;

   String spaltenUeberschrift;

   boolean editierung_laeuft = false;             // Tastaturpuffer wird abgearbeitet, dann wird der
   // Tastaturpuffer nicht in eb_getc als Ersatz für
   // einen Tastendruck aufgenommen
   String searchString = "";                  // In einem Zug aufsammelt
   int fixcolumns = 0;
   boolean puffer_verarbeitung_gestartet = false;

   public Font font = null;      // Verwendeter Font
   public int fontstyle = 0;
   int pixel_zeile;
   private int pixel_spalte;
   int zeilen_abstand;

   private class SelectaBild
   {
      String name;
      ImageIcon icon;

      public SelectaBild(String name, ImageIcon icon)
      {
         this.name = name;
         this.icon = icon;
      }
   }

   class EbusSelectaElement
   {
      String wert;
      int spalte;
      int ausrichtung;
      BufferedImage bi = null;
      BufferedImage bi2 = null;
      Graphics2D g2 = null;
      boolean isSelected = false;

      int height = -1;
      int width = -1;
      int row = -1;
      int column = -1;

      public EbusSelectaElement(String wert, int spalte, int ausrichtung)
      {
         this.wert = wert;
         this.spalte = spalte;
         this.ausrichtung = ausrichtung;
      }
   }


   public void mouseClicked(MouseEvent evt)
   {
      return;
   }

   public void mouseEntered(MouseEvent evt)
   {
      return;
   }

   public void mouseExited(MouseEvent evt)
   {
      return;
   }

   public void columnAdded(TableColumnModelEvent e)
   {
      return;
   }

   public void columnMoved(TableColumnModelEvent e)
   {
      // Column layout is saved only outside an applet, with an ini available, more than one
      // column, and saving enabled. It runs on every move or margin event.
      if (ebus.ist_applet == false
              && ebus.noIni == false
              && this.gesamt_spalten > 1
              && ebus.eb_save_select != 0)
         save_spalten();

      return;
   }

   public void columnRemoved(TableColumnModelEvent e)
   {
      return;
   }

   public void columnMarginChanged(ChangeEvent evt)
   {
      if (ebus.ist_applet == false
              && ebus.noIni == false
              && this.gesamt_spalten > 1
              && ebus.eb_save_select != 0)
         save_spalten();
   }

   public void columnSelectionChanged(ListSelectionEvent evt)
   {
      return;
   }

   /**
    * Entfernt mit dem ersten Zeichen definierte Bildzüge von allen Zeilen und
    * verlegt sie in einen Dauerspeicher
    */
   public void listview_bilder_entfernen()
   {
      String ts;
      int zeil;
      int s;

      ts = ";";
      if (trennzeichen.length() > 0)
         ts = trennzeichen.substring(0, 1);

      // tabelle is 1-based, so slot 0 stays unused and the array needs anzahl_zeilen + 1 entries.
      if (tabelle2 == null || tabelle2.length < anzahl_zeilen + 1)
         tabelle2 = new String[anzahl_zeilen + 1];

      for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
      {
         tabelle2[zeil] = "";
         if (tabelle[zeil].length() > 0)
            tabelle2[zeil] = EbusStatic.substr(tabelle[zeil], ts, 1) + ts + EbusStatic.substr(tabelle[zeil], ts, 2);
      }

      // Each row drops its first field, gets bildzeichen in front, and has its first remaining
      // separator turned into ','. Example with ts ';': "img;A;B;C" becomes bildzeichen + "A,B;C".
      // The dropped part is kept in tabelle2 as "img;A".
      for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
      {
         s = tabelle[zeil].indexOf(ts);
         if (s >= 0)
            tabelle[zeil] = tabelle[zeil].substring(s + 1);

         tabelle[zeil] = new Character(bildzeichen).toString() + tabelle[zeil];

         if (trennzeichen.length() > 0
                 && trennzeichen.charAt(0) != ',')
         {
            s = tabelle[zeil].indexOf(trennzeichen.charAt(0));
            if (s > 0)
               tabelle[zeil] = tabelle[zeil].substring(0, s) + "," + tabelle[zeil].substring(s + 1);
         }
      }
   }

   /**
    * Stellt die originale Tabelle wieder her
    */
   public void listview_original_tabelle()
   {
      int zeil;
      int s;
      String ts;

      ts = ";";
      if (trennzeichen.length() > 0)
         ts = trennzeichen.substring(0, 1);

      // Reverses listview_bilder_entfernen. This needs tabelle2 to be filled for every row.
      // Example: bildzeichen + "A,B;C" with tabelle2 "img;A" becomes "img;A;B;C". A row without
      // ',' is appended whole.
      for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
      {
         s = tabelle[zeil].indexOf(',');
         tabelle[zeil] = tabelle2[zeil] + ts + tabelle[zeil].substring(s + 1);
      }
   }

   /**
    * @func : Sortiert die Voreinstellung auf die Erfordernisse der Selecta-Liste
    *
    */
   public void listview_voreinstellung_anpassen()
   {
      int zeil;
      int z;
      String s, ts, t;
      String voreins_neu;

      t = new Character('\t').toString();
      voreins_neu = "";
      ts = ";";

      if (trennzeichen.length() > 0)
         ts = trennzeichen.substring(0, 1);

      // The preset is tab-separated. Entries are reordered into full table rows by matching the
      // first field after ','. Unmatched entries are dropped, and a duplicate row name takes the
      // first row found.
      z = EbusStatic.__instcount(voreinstellung, t) + 1;

      for (zeil = 1; zeil <= z; zeil++)
      {
         s = EbusStatic.substr(voreinstellung, t, zeil);

         for (int i = 1; i <= anzahl_zeilen; i++)
         {
            if (s.equals(EbusStatic.substr(tabelle[i], ts, 1).substring(EbusStatic.substr(tabelle[i], ts, 1).indexOf(',') + 1))
                    == true)
            {
               voreins_neu = voreins_neu + tabelle[i];

               if (zeil < z)
                  voreins_neu = voreins_neu + t;

               break;
            }
         }
      }
      voreinstellung = voreins_neu;
   }

   /**
    * @func : Setzt TABSELEKTVARIABLE auf die aktuelle Selektierung
    *
    */
   public void listview_variable_setzen()
   {
      int i;
      int z[];
      String ts, s, s2;

      ts = trennzeichen.substring(0, 1);
      if (!listview_trennz2.equals(""))
         ts = listview_trennz2;

      z = jtable.getSelectedRows();

      for (s = "", i = 0; i < z.length; i++)
      {
         // getSelectedRows is 0-based while tabelle is 1-based.
         s2 = tabelle[z[i] + 1];

         int index = s2.indexOf(',');
         if (index >= 0)
            s2 = s2.substring(index + 1);

         // Without listview_trennz2 only the first field after the ',' is kept. Otherwise every
         // separator in the row is replaced by listview_trennz2. Example with ts ';' and "|":
         // "x,A;B" gives "A|B".
         if (listview_trennz2.equals(""))
            s2 = EbusStatic.substr(s2, trennzeichen.substring(0, 1), 1);
         else
            for (; (index = s2.indexOf(trennzeichen.charAt(0))) >= 0;)
               s2 = s2.substring(0, index) + ts + s2.substring(index + 1);

         // Selected rows are joined with the first character of trennzeichen, and the result goes
         // to variable 5.
         if (i > 0)
            s += trennzeichen.substring(0, 1);

         s += s2;
      }

      ebus.variable_setzen_string(5, s);
   }

   /**
    * @func : Löscht Elemente in der Selecta-Liste
    *
    * @param list : Liste der zu löschenden Einträge, getrennt durch das Trennzeichen
    *
    * @return : 0 = OK / !0 = Fehler
    */
   public int listview_delete(String list)
   {
      int i, j;
      String s, ts, s2;
      int z, koexist;
      boolean gefunden = false;

      ts = trennzeichen.substring(0, 1);
      koexist = 0;

      if (!listview_trennz2.equals(""))
         koexist = 1;

      // Matching below uses fields 3 and up of the original row format, so the image prefix must
      // be restored first. It is stripped again before redisplay.
      listview_original_tabelle();

      j = EbusStatic.__instcount(list, ts) + 1;

      for (i = 1; i <= j; i++)
      {
         s2 = EbusStatic.substr(list, ts, i);
         gefunden = false;

         for (z = 1; z <= anzahl_zeilen; z++)
         {
            // With a second separator, the list entry is split by listview_trennz2. Part k is
            // compared with row field k + 2, and one equal pair is enough to match the row.
            if (koexist != 0)
            {
               int i2;

               for (i2 = 3, s = tabelle[z]; i2 <= EbusStatic.__instcount(s, ts) + 1; i2++)
                  if (EbusStatic.substr(tabelle[z], ts, i2) .equals(EbusStatic.substr(s2, listview_trennz2, i2 - 2)))
                     break;

                  if (i2 > EbusStatic.__instcount(s, ts) + 1)
                     continue;
            }
            else
            {
               s = EbusStatic.substr(tabelle[z], ts, 3);

               if (!s.equals(s2))
                  continue;
            }

            // Only the first matching row is deleted per list entry. Entries that match no row are
            // ignored.
            for (int i2 = z; i2 < anzahl_zeilen; i2++)
               tabelle[i2] = tabelle[i2 + 1];

            --anzahl_zeilen;

            gefunden = true;
            break;
         }

         if (gefunden == false)
         {
            int index = 7960;
         }
      }

      // An emptied list closes the dialog. retcode gets the negative code and the positive code is
      // returned.
      if (anzahl_zeilen < 1)
      {
         retcode = -7958;
         dialogBeenden();
         return 7958;
      }

      if (eb_sela > anzahl_zeilen)
         eb_sela = anzahl_zeilen;

      // For seltyp 2 the selected line may not exceed select_maxzeil. aktZeile is 0-based while
      // eb_sela is 1-based.
      if (seltyp == 2)
         if (eb_sela > select_maxzeil)
            eb_sela = select_maxzeil;

      aktZeile = eb_sela - 1;

      listview_bilder_entfernen();

      // The table models are rebuilt on the event dispatch thread, after the row data has been
      // changed here.
      SwingUtilities.invokeLater(
        new Runnable()
        {

           public void run()
           {
              tableModelErzeugen(0);
              tableModel.fireTableRowsDeleted(0, anzahl_zeilen - 1);
              if (fixtableModel != null)
                 fixtableModel.fireTableRowsDeleted(0, anzahl_zeilen - 1);

              anzeigenAktZeile();
           }
        }
      );

      return 0;
   }

   /**
    * @func : Setzt Hilite in Selecta Window
    *
    * @param zeil : Zeile, die gehighlited werden soll
    * @param modus : 0 = Zeile zusätzlich markieren, sonst = nur diese Zeile markieren
    *
    * @return : 0 = OK / !0 = Fehler
    */
   public int listview_hilite(int zeil, int modus)
   {
      // zeil is 1-based, and 7953 means out of range. Mode 0 adds to the selection, any other mode
      // replaces it.
      if (zeil < 1 || zeil > anzahl_zeilen)
         return 7953;


      if (modus == 0)
         jtable.addRowSelectionInterval(zeil - 1, zeil - 1);
      else
      {
         jtable.setRowSelectionInterval(zeil - 1, zeil - 1);
      }

      return 0;
   }

   /**
    * @func : Fuegt eine Zeile am Ende der Selecta-Liste hinzu
    *
    * @param list : neue Zeile
    *
    * @return : 0 = OK
    */
   public int listview_insert(String list)
   {
      int zeil;

      trennzeichen.substring(0, 1);
      // The new row is expected in original format. Restoring first lets the strip below treat all
      // rows alike.
      listview_original_tabelle();

      // The array is grown to exactly anzahl_zeilen + 2, so slot 0 stays unused and the new last
      // index fits.
      if (anzahl_zeilen + 1 >= tabelle.length)
      {
         String[] new_tab = new String[anzahl_zeilen + 2];

         for (zeil = 1; zeil <= anzahl_zeilen; zeil++)
            new_tab[zeil] = tabelle[zeil];

         tabelle = new_tab;
      }
      anzahl_zeilen++;
      tabelle[anzahl_zeilen] = list;

      listview_bilder_entfernen();

      SwingUtilities.invokeLater(
        new Runnable()
        {

           public void run()
           {
              tableModelErzeugen(0);
              tableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
              if (fixtableModel != null)
                 fixtableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);

              anzeigenAktZeile();
           }
        }
      );

      return 0;
   }

   /**
    * Ersetzt den Text der Zeile zeil
    */
   public int listview_change_text(int zeil, String text)
   {
      String s, s2, ts;
      int t, j;

      ts = trennzeichen.substring(0, 1);

      if (zeil < 1 || zeil > anzahl_zeilen)
         return 7953;

      s = tabelle[zeil];
      // Keeps the row up to and including the first ',' and takes every further field from text.
      s2 = s.substring(0, s.indexOf(",") + 1) + EbusStatic.substr(text, ts, 1) + s.substring(s.indexOf(";"));

      t = EbusStatic.__instcount(s2, ts) + 1;

      for (j = 2; j <= t; j++)
         s2 = EbusStatic.replstr(s2, ts, j, EbusStatic.substr(text, ts, j));

      tabelle[zeil] = s2;

      SwingUtilities.invokeLater(
        new Runnable()
        {

           public void run()
           {
              tableModelErzeugen(0);
              tableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
              if (fixtableModel != null)
                 fixtableModel.fireTableRowsInserted(0, anzahl_zeilen - 1);
              anzeigenAktZeile();
           }
        }
      );

      return 0;
   }

   /**
    * Startet die Verarbeitung des Tastaturpuffers, wenn eine Editierung läuft
    */
   final void selaedit_tastaturpuffer_verarbeiten(final Component f_comp)
   {
      synchronized (ebus.tasten_sync)
      {
         if (ebus.tastaturPuffer.size() > 0
                 && this.editierung_laeuft == true
                 && this.puffer_verarbeitung_gestartet == false)
         {
            Runnable o = new Runnable()
            {

               public void run()
               {
                  ebus.tastaturPufferVerarbeiten(f_comp);
                  puffer_verarbeitung_gestartet = false;
               }
            };

            // The flag is set under the lock and cleared only after processing, so at most one
            // buffer run is queued on the event dispatch thread.
            this.puffer_verarbeitung_gestartet = true;
            SwingUtilities.invokeLater(o);
         }
      }
   }

   private DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer()
   {
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
      {
         JLabel label;
         label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
         label.setFont(jtable.getFont());

         // Headers of fixed columns are centered and use the table's font.
         if (column < fixcolumns)
            label.setHorizontalAlignment(SwingConstants.CENTER);

         return label;
      }
   };

   private String berechneSpaltenBreiten(String selektstring_col, String selektstring_row)
   {
      int i, spalte;
      String temp_col;
      String temp_row;
      double breite;
      String s;
      String ergebnis = "";
      int col_typ;

      // Column specs are ';'-separated and their first ',' field is the column type. The row
      // fields use trennz. Widths come out in character columns, as "w1;w2;...".
      spalte = EbusStatic.__instcount(selektstring_col, ";") + 1;

      for (trennz = trennzeichen.substring(0, 1), i = 1; i <= spalte; i++)
      {
         temp_col = EbusStatic.substr(selektstring_col, ";", i);

         col_typ = ebus.__atoi(EbusStatic.substr(temp_col, ",", 1));

         temp_row = EbusStatic.substr(selektstring_row, trennz, i);

         // For type 0 or below, except -1, a nonzero third spec field is used as given. Otherwise
         // types -2 and -3 measure the row text, and the header width is the lower bound.
         if (col_typ <= 0 && col_typ != -1)
         {
            breite = ebus.__atod(EbusStatic.substr(temp_col, ",", 3));
            if (breite == 0.0)
            {
               switch (col_typ)
               {
                  case -3:
                     breite = getStringBreite(temp_row);
                     break;

                  case -2:
                     breite = getStringBreite(temp_row);
                     break;
               }

               double breite2 = getStringBreite(EbusStatic.substr(spaltenUeberschrift, trennz, i));

               if (breite2 > breite)
                  breite = breite2;
            }
         }
         else
         {
            String typ_str = EbusStatic.substr(temp_row, ",", 1);
            int len_str = ebus.__atoi(EbusStatic.substr(temp_row, ",", 2));
            int len_nachkomma = ebus.__atoi(EbusStatic.substr(temp_row, ",", 3));

            // For other types the row field is "typ,len,nachkomma". The fixed width is spec field
            // 4 for type -1 and field 2 otherwise.
            if (col_typ == -1)
            {
               breite = ebus.__atod(EbusStatic.substr(temp_col, ",", 4));
               ebus.__atoi(EbusStatic.substr(temp_col, ",", 3));
               ebus.__atoi(EbusStatic.substr(temp_col, ",", 2));
            }
            else
               breite = ebus.__atod(EbusStatic.substr(temp_col, ",", 2));

            if (breite == 0.0
                    && typ_str.charAt(0) != 'D')
            {
               breite = len_str;

               switch (typ_str.charAt(0))
               {
                  case 'A':
                  case 'N':
                  case 'P':
                     s = "";

                     // A/N/P columns measure len_str nines, plus a decimal point if there are
                     // decimals, plus one thousands separator per full group of three beyond the
                     // first. Example: len 7, 2 decimals: seven nines, a point and one separator.
                     for (int j = 1; j <= len_str; j++)
                        s += "9";

                     if (len_nachkomma > 0)
                        s += Character.toString(ebus.dezimal_punkt);

                     int len_ohne_nk = len_str - len_nachkomma;

                     while (len_ohne_nk > 3)
                     {
                        len_ohne_nk -= 3;
                        s += Character.toString(ebus.tausender_punkt);
                     }

                     breite = getStringBreite(s);
                     break;
               }

               double breite2 = getStringBreite(EbusStatic.substr(spaltenUeberschrift, trennz, i));

               if (breite2 > breite)
                  breite = breite2;
            }

         }
         ergebnis += breite + ";";
      }

         return ergebnis;
   }

   private double getStringBreite(String s)
   {
      // 8 pixels of padding are added per string. Example: 92 px at pixel_spalte 10 gives 10.0
      // columns.
      return (double) (ebus.select_fontMetrics.stringWidth(s) + 8)
              / (double) ebus.pixel_spalte;
   }

   public void resize(int hoehe_offset, int breite_offset)
   {
      double faktor_hoehe;
      double faktor_breite;

      // The old metrics must be read before ebus values overwrite them, because all scaling
      // factors divide by them.
      int pixel_zeile_old = pixel_zeile;
      int pixel_spalte_old = pixel_spalte;
      int zeilen_abstand_old = zeilen_abstand;

      pixel_zeile = ebus.pixel_zeile;
      pixel_spalte = ebus.pixel_spalte;
      zeilen_abstand = ebus.zeilen_abstand;

      font = ebus.fontErzeugen(1.0, fontstyle);

      jtable.setFont(font);
      jtable.getTableHeader().setFont(font);

      if (ebusPanel != null)
      {
         faktor_hoehe = (double) ebusPanel.hoehe / (pixel_zeile_old
                 + zeilen_abstand_old);

         faktor_breite = (double) ebusPanel.breite / (pixel_spalte_old);

         ebusPanel.x = breite_offset;
         ebusPanel.y = hoehe_offset;
         ebusPanel.hoehe = (int) (faktor_hoehe * (ebus.pixel_zeile
                 + ebus.zeilen_abstand));
         ebusPanel.breite = (int) (faktor_breite * ebus.pixel_spalte);
      }

      // Keeps the number of visible rows. Example: height 200 at old row 16 + 4 is 10 rows; at 24
      // + 4 it becomes 280.
      faktor_hoehe = (double) table_hoehe / (pixel_zeile_old
              + zeilen_abstand_old);

      jtable.setRowHeight(pixel_zeile
              + zeilen_abstand);

      table_hoehe = (int) (faktor_hoehe * (pixel_zeile + zeilen_abstand));

      table_breite = 0;

      // i counts all columns from 1. The first fixcolumns belong to fixtable and the rest to
      // jtable with shifted index. Widths scale by pixel_spalte ratio, truncated to int.
      for (int i = 1, i2; i <= gesamt_spalten; i++)
      {
         if (i <= fixcolumns)
         {
            i2 = i;

            fixspalten_breite[i2 - 1] = (int) ((double) fixspalten_breite[i2 - 1]
                    * (double) pixel_spalte / pixel_spalte_old);

            table_breite += fixspalten_breite[i2 - 1];
         }
         else
         {
            i2 = i - fixcolumns;

            spalten_breite[i2 - 1] = (int) ((double) spalten_breite[i2 - 1]
                    * (double) pixel_spalte / pixel_spalte_old);

            table_breite += spalten_breite[i2 - 1];
         }

         TableColumn tc;

         if (i <= fixcolumns)
            tc = fixtable.getColumnModel().getColumn(i2 - 1);
         else
            tc = jtable.getColumnModel().getColumn(i2 - 1);

         tc.setHeaderRenderer(headerRenderer);

         if (i <= fixcolumns)
            tc.setPreferredWidth(fixspalten_breite[i2 - 1]);
         else
            tc.setPreferredWidth(spalten_breite[i2 - 1]);
      }

      Dimension tableSize = new Dimension(table_breite, table_hoehe);
      jtable.setSize(tableSize);
      jtable.setPreferredSize(tableSize);
      if (window != null)
      {
         jtable.setPreferredScrollableViewportSize(tableSize);

         // Clearing the scroll pane's preferred size lets pack size it from the new viewport size.
         scrollPane.setPreferredSize(null);
         window.pack();
      }
   }

   public void emd_zuweisen()
   {
      // eb_sela is 1-based and aktZeile 0-based.
      ebus.eb_sela = this.aktZeile + 1;
      ebus.eb_sel_pos = aktPos;

      EbusMacroData emd = new EbusMacroData(ebus,0,ebus.e_fenr,false);

      if( ebus.ist_client == true )
      {
         // Client mode sends the data as a string to the server. Failures are passed to
         // ebus.exception and not rethrown.
         try
         {
            ((EbusIServer)ebus.programmobject).emd_zuweisung( ebus.user_nr,this.unterprogNr,emd.toString());
         }
         catch( Exception ex ){ ebus.exception(ex); }
      }
      else
         emd.zuweisen(ebus);
   }

   private static class CheckBoxRenderer extends JCheckBox
            implements TableCellRenderer
   {

      private Border m_noFocusBorder;
      private final EbusSelecta owner;

      public CheckBoxRenderer(EbusSelecta owner)
      {
         this.owner = owner;

         m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
         setOpaque(true);
         setBorder(m_noFocusBorder);
      }

      public Component getTableCellRendererComponent(JTable table, Object value,
              boolean isSelected, boolean hasFocus, int row, int column)
      {
         // One instance renders every cell, so a value that is not Boolean shows the checked state
         // of the cell rendered before.
         if (value instanceof Boolean)
            setSelected(((Boolean) value).booleanValue());

         setBackground(isSelected && !hasFocus ? table.getSelectionBackground()
                 : table.getBackground());

         setForeground(isSelected && !hasFocus ? table.getSelectionForeground()
                 : table.getForeground());

         // The final background depends only on isSelected. Unselected cells use
         // owner.defaultBackground, selected cells the selection background, whatever the focus.
         if (isSelected == false)
         {
            this.setForeground(table.getForeground());
            this.setBackground(owner.defaultBackground);
         }
         else
            this.setBackground(table.getSelectionBackground());

         setFont(table.getFont());

         setBorder((hasFocus) ? UIManager.getBorder("Table.focusCellHighlightBorder")
                 : m_noFocusBorder);

         setHorizontalAlignment(CENTER);

         return this;
      }

   }

}
