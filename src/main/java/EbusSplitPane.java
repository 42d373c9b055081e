import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Geteiltes Fenster (EbusWindow.splitpanes): der bisherige Inhalt links bzw. oben, rechts bzw.
 * unten der neue Bereich neucomp, in den eine Maske, Liste oder Baumansicht gestellt wird.
 * Ohne eigenen Hintergrund scheint der Farbverlauf des Fensters durch.
 */
public class EbusSplitPane extends JSplitPane {

  public Ebus ebus;
  public EbusWindow ebusWindow;   // Fenster, das geteilt ist
  public int splitPaneNr;         // Split-Handle
  public JPanel neucomp;          // neuer Bereich (BorderLayout, Inhalt in "Center")
  public JPanel panel;            // derselbe Bereich als Eltern-Panel einer Liste
  public Object object = null;    // Inhalt des Bereichs: EbusMask, EbusSelecta, EbusTreeview

  public EbusSplitPane(Ebus ebus, EbusWindow ebusWindow, int splitPaneNr, int orientation,
                       Component altcomp) {
    super(orientation);
    this.ebus = ebus;
    this.ebusWindow = ebusWindow;
    this.splitPaneNr = splitPaneNr;
    neucomp = new JPanel(new BorderLayout());
    panel = neucomp;
    setOpaque(false);
    neucomp.setOpaque(false);
    setLeftComponent(altcomp);
    setRightComponent(neucomp);
  }

  /**
   * true: der Bereich malt seinen Hintergrund selbst (Fensterfarbe) statt den Farbverlauf
   * durchscheinen zu lassen.
   */
  public void setHintergrundManuell(boolean manuell) {
    setOpaque(manuell);
    neucomp.setOpaque(manuell);
    if (manuell && ebus.eb_window_backcolor != null) {
      setBackground(ebus.eb_window_backcolor);
      neucomp.setBackground(ebus.eb_window_backcolor);
    }
  }
}
