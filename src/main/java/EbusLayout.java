/*
 * Positions each child of a mask container at absolute pixel coordinates taken from the object
 * registered for it through addLayoutComponent(Component, Object). That object is an
 * EbusMask.EbusField, EbusBox, EbusProgressBar, EbusPanel or EbusTabControl. The preferred and
 * maximum sizes come from the row and column counts times Ebus pixel metrics. layoutContainer
 * reads each registered object's position and size, then adds the container insets and, in the
 * main window, the einrueck_x indent. Fields of type F or H with zero height or width stretch to
 * the edge of the dialog panel or the main frame panel.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

import javax.swing.UIManager;

public class EbusLayout implements LayoutManager2
{
  /**
   * Anzahl der Zeilen
   */
  private double zeilen;
  /**
   * Anzahl der Spalten
   */
  private double spalten;
  /**
   * Hashtable mit den den Komponenten zugehörigen EbusFeldern
   */
  private Hashtable fieldTable;
  /**
   * Ebus-Instanz
   */
  private Ebus ebus;
  /**
   * 0: Maske im Hauptfenster
   */
  private int window;

  public EbusLayout(double z, double s, Ebus eb, int w)
  {
    super();
    zeilen = z;
    spalten = s;
    ebus = eb;
    window = w;
    fieldTable = new Hashtable();
  }
  /**
   * Ignored: a component added with only a name gets no table entry, and layoutContainer leaves
   * its bounds unchanged.
   */
  public void addLayoutComponent(String s, java.awt.Component c)
  {
  }
  public void removeLayoutComponent(java.awt.Component c)
  {
    fieldTable.remove(c);
  }
  public java.awt.Dimension preferredLayoutSize(java.awt.Container c)
  {
    return getLayoutSize(c, true);
  }
  /**
   * Returns a fixed 10 by 10 regardless of content.
   */
  public java.awt.Dimension minimumLayoutSize(java.awt.Container c)
  {
    return new Dimension(10,10);
  }
  public java.awt.Dimension maximumLayoutSize(java.awt.Container c)
  {
    return getLayoutSize(c, true);
  }
  /**
   * Hilfsmethode, um die Größen zu bestimmen
   * @param c java.awt.Container Komponente, für die der Layouter verwendet wird
   * @param prefer wird nicht ausgewertet
   */
  protected Dimension getLayoutSize(java.awt.Container c, boolean prefer)
  {
    // Height is zeilen times (pixel_zeile + zeilen_abstand) plus 1, and width is spalten times
    // pixel_spalte plus 2, each plus the insets. For example, 20 rows at 16+4 give 401 and 80
    // columns at 8 give 642; each product is truncated to int before the insets are added.
    Dimension d = new Dimension(0,0);
    Insets insets = c.getInsets();
	  d.height =(int)(zeilen * (ebus.pixel_zeile + ebus.zeilen_abstand)) + 1+ insets.top + insets.bottom;
	  d.width =(int)(spalten * ebus.pixel_spalte) + 2 + insets.left + insets.right;
    return d;
  }
  public void layoutContainer(java.awt.Container c)
  {
    // Holds the AWT tree lock so the child list cannot change while bounds are set.
    synchronized(c.getTreeLock())
    {
      Insets insets = c.getInsets();
      //Container enthält keine Komponenten ?
      int anzahl_komponenten = c.getComponentCount();
      if (anzahl_komponenten == 0) return;
      for (int i=0; i < anzahl_komponenten; i++)
      {
        Component com = c.getComponent(i);
        // Each component's table entry picks the branch by its type. Only a registered
        // EbusMask.EbusField reaches the final branch, and any other component is skipped.
        if (fieldTable.get(com) instanceof EbusBox)
        {
          EbusBox b = (EbusBox)fieldTable.get(com);
          int y_vertikal = b.y;
          int x_vertikal = b.x;
          y_vertikal += insets.top;
          x_vertikal += insets.left;
          int hoehe = b.hoehe;
          int breite = b.breite;
          //Hauptfenster ?
          if (window == 0)
          {
            x_vertikal += ebus.einrueck_x;
          }
          //Vertikal absetzen
          com.setBounds(x_vertikal,y_vertikal,breite,hoehe);
        }
        else if (fieldTable.get(com) instanceof EbusProgressBar)
        {
          EbusProgressBar b = (EbusProgressBar)fieldTable.get(com);
          int y_vertikal = b.y;
          int x_vertikal = b.x;
          y_vertikal += insets.top;
          x_vertikal += insets.left;
          int hoehe = b.hoehe;
          int breite = b.breite;
          //Hauptfenster ?
          if (window == 0)
          {
            x_vertikal += ebus.einrueck_x;
          }
          //Vertikal absetzen
          com.setBounds(x_vertikal,y_vertikal,breite,hoehe);
        }
        else if (fieldTable.get(com) instanceof EbusPanel)
        {
          EbusPanel b = (EbusPanel)fieldTable.get(com);
          int y_vertikal = b.y;
          int x_vertikal = b.x;
          y_vertikal += insets.top;
          x_vertikal += insets.left;
          int hoehe = b.hoehe;
          // A panel's width is widened by its diff value.
          int breite = b.breite + b.diff;
          //Hauptfenster ?
          if (window == 0)
          {
            x_vertikal += ebus.einrueck_x;
          }
          //Vertikal absetzen
          com.setBounds(x_vertikal,y_vertikal,breite,hoehe);
        }
        else if (fieldTable.get(com) instanceof EbusTabControl)
        {
          EbusTabControl b = (EbusTabControl)fieldTable.get(com);
          int y_vertikal = b.pos_y;
          int x_vertikal = b.pos_x;
          y_vertikal += insets.top;
          x_vertikal += insets.left;
          // The tab control is shifted up by its preferred height, so its bottom lies at pos_y +
          // pixel_y. For example, pos_y 40, pixel_y 25 and height 22 give y 43 plus the top inset.
          y_vertikal += b.pixel_y;
          y_vertikal -= b.getPreferredSize().height;
          int hoehe = b.getPreferredSize().height;
          int breite = b.getPreferredSize().width;
          //Hauptfenster ?
          if (window == 0)
          {
            x_vertikal += ebus.einrueck_x;
          }
          //Vertikal absetzen
          com.setBounds(x_vertikal,y_vertikal,breite,hoehe);
        }
        else
        {
          EbusMask.EbusField ef = null;
          if (fieldTable.get(com) instanceof EbusMask.EbusField)
          {
            ef = (EbusMask.EbusField)fieldTable.get(com);
          }
          if (ef != null)
          {
            int y_vertikal = ef.y;
            int x_vertikal = ef.x;
            y_vertikal += insets.top;
            x_vertikal += insets.left;
            int hoehe = ef.hoehe;
            int breite = ef.breite;
            // Check box and radio button fields take their width from the component's preferred
            // width instead of ef.breite.
            if (ef.typ == 'C')
            {
              breite = ef.cb.getPreferredSize().width;
            }
            if (ef.typ == 'R')
            {
              breite = ef.rb.getPreferredSize().width;
            }
            //Hauptfenster ?
            if (window == 0)
            {
              x_vertikal += ebus.einrueck_x;
            }
            //Feldhöhe = Rest der Maske ?
            if ((ef.typ == 'F' || ef.typ == 'H') && ef.hoehe == 0)
            {
              //Feld ist in dialog ?
              if (ef.parent_ebusmask.dialog != null)
              {
                hoehe = (int)ef.parent_ebusmask.panel.getSize().height - y_vertikal;
              }
              //Feld ist in Hauptfenster ?
              else
              {
                //Feld in 1. Zeile der Maske ?
                if (ef.y == 1)
                {
                  // Das Feld nicht weiter nach oben setzen als 0
                y_vertikal = 0;
                hoehe = (int)ef.parent_ebusmask.ebus.mainframe_Panel.getSize().height - y_vertikal;
                }
                else
                {
                  hoehe = (int)ef.parent_ebusmask.ebus.mainframe_Panel.getSize().height - y_vertikal;
                }
              }
            }
            //Feldbreite = Rest der Maske ?
            if ((ef.typ == 'F' || ef.typ == 'H') && ef.breite == 0)
            {
              //Feld ist in dialog ?
              if (ef.parent_ebusmask.dialog != null)
              {
                breite = (int)ef.parent_ebusmask.panel.getSize().width - x_vertikal;
              }
              //Feld ist in Hauptfenster ?
              else
              {
                //Feld in 1. Spalte der Maske ?
                if (ef.x == 1)
                {
                  //Das Feld nicht weiter nach links setzen als 0
                  x_vertikal = 0;
                  breite = (int)ef.parent_ebusmask.ebus.mainframe_Panel.getSize().width - x_vertikal;
                }
                else
                {
                  breite = (int)ef.parent_ebusmask.ebus.mainframe_Panel.getSize().width - x_vertikal;
                }
              }
            }
            //Bei CDE/Motif-Look & Feel müssen Buttons vergrößert werden ?
            if ((ef.typ == 'B' || ef.typ == 'P') && UIManager.getLookAndFeel().getName().equals("CDE/Motif"))
            {
              //Vertikal absetzen
              com.setBounds(x_vertikal - EbusStatic.motif_diff_x,
                            y_vertikal - EbusStatic.motif_diff_y,
                            breite + 2 * EbusStatic.motif_diff_x,
                            hoehe + 2 * EbusStatic.motif_diff_y);
            }
            else
            {
              //Vertikal absetzen
              com.setBounds(x_vertikal,y_vertikal,breite,hoehe);
            }
          }
        }
      }
    }
  }
  /**
   * Only the five known types are recorded, and any other constraint object is ignored.
   * Registering a component again replaces its entry.
   */
  public void addLayoutComponent(java.awt.Component c, Object o)
  {
                //Enthält Objekt ein Ebusfeld ?
                if (o instanceof EbusMask.EbusField)
                {
                        EbusMask.EbusField ef = (EbusMask.EbusField)o;
                        fieldTable.put(c, ef);
                }
                if (o instanceof EbusBox)
                {
                        EbusBox b = (EbusBox)o;
                        fieldTable.put(c, b);
                }
                if (o instanceof EbusProgressBar)
                {
                        EbusProgressBar b = (EbusProgressBar)o;
                        fieldTable.put(c, b);
                }
                if (o instanceof EbusPanel)
                {
                        EbusPanel b = (EbusPanel)o;
                        fieldTable.put(c, b);
                }
                if (o instanceof EbusTabControl)
                {
                        EbusTabControl b = (EbusTabControl)o;
                        fieldTable.put(c, b);
                }
  }
  /**
   * Reports alignment 1.0 on both axes.
   */
  public float getLayoutAlignmentX(Container target)
  {
    return 1.0f;
  }
  public float getLayoutAlignmentY(Container target)
  {
    return 1.0f;
  }
  /**
   * No sizes are cached, so there is nothing to discard.
   */
  public void invalidateLayout(Container target)
  {
  }
  public String toString()
  {
    return getClass().getName() + "[z=" + zeilen + ",s=" + spalten+ "]";
  }
}
