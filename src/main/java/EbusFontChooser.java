/*
 * Modal Swing dialog that lets the user pick a font family, style and size, and previews the
 * choice in a read-only sample text area. Each of the three columns pairs a text field with a
 * list. Selecting a list entry writes it into the field and calls that field's action handler,
 * which parses the text into currentFont, currentStyle or currentSize. setSampleFont then rebuilds
 * the sample font once all three are valid. The sample area's font is the only result: showDialog
 * centres the dialog, blocks until OK, Cancel, Escape or closing hides it, and returns that font
 * only when ok was set.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EbusFontChooser extends JDialog implements KeyListener {
  private Ebus ebus;
  /**
   * Filled in the constructor so that index 0 to 3 line up with style values 0 (PLAIN), 1 (BOLD),
   * 2 (ITALIC) and 3 (BOLD|ITALIC); styleToString yields exactly these strings, which the
   * constructor uses to preselect an entry.
   */
  private String styleList[] = new String[4];
  /**
   * Only sizes in this list can be preselected; any other positive size typed into the field still
   * works, it just has no matching list row.
   */
  private String sizeList[] = { "2", "4", "6", "8", "10", "12", "14", "16",
      "18", "20", "22", "24", "30", "36", "48", "72" };
  /**
   * null and -1 mark values not yet accepted; setSampleFont does nothing until all three are
   * valid.
   */
  private String currentFont = null;
  private int currentStyle = -1;
  private int currentSize = -1;

  /**
   * Set only by the OK button and read by showDialog after the modal dialog is hidden.
   */
  public boolean ok = false;

  private JPanel jPanel3;
  private JTextField jFont;
  private JScrollPane jScrollPane1;
  private JList<String> jFontList;
  private JPanel jPanel4;
  private JTextField jStyle;
  private JScrollPane jScrollPane2;
  private JList<String> jStyleList;
  private JPanel jPanel5;
  private JTextField jSize;
  private JScrollPane jScrollPane3;
  private JList<String> jSizeList;
  private JPanel jPanel1;
  private JScrollPane jScrollPane4;
  private JTextArea jSample;
  private JPanel jButtons;
  private JButton jOk;
  private JButton jCancel;
  private JLabel jLabel6;

  /**
   * initComponents must run first because setCurrentFont and the list filling use the fields and
   * lists it creates. The first setCurrentFont runs while the family list is still empty, so the
   * family is not accepted yet; only style and size are. The font is then applied by selecting
   * list rows, which fires the selection listeners.
   */
  private EbusFontChooser(Ebus ebus, Frame parent, boolean modal, Font font) {
    super(parent, modal);
    this.ebus = ebus;
    styleList[0] = new String("standard");
    styleList[1] = new String("fett");
    styleList[2] = new String("kursiv");
    styleList[3] = new String("fett" + "," + "kursiv");
    initComponents();
    setCurrentFont(font);
    setListValues(jFontList, GraphicsEnvironment.getLocalGraphicsEnvironment()
        .getAvailableFontFamilyNames());
    setListValues(jStyleList, styleList);
    setListValues(jSizeList, sizeList);
    String family = font.getFamily();
    // Family names are compared case-insensitively and the first match is selected; the selection
    // event sets jFont and currentFont. If no family matches, the sample keeps its previous font
    // family.
    for (int i = 0; i < jFontList.getModel().getSize(); i++) {
      if (jFontList.getModel().getElementAt(i).equalsIgnoreCase(family)) {
        jFontList.setSelectedIndex(i);
        jFontList.ensureIndexIsVisible(i);
        break;
      }
    }
    String style = styleToString(font.getStyle());
    for (int i = 0; i < styleList.length; i++) {
      if (styleList[i].equals(style)) {
        jStyleList.setSelectedIndex(i);
        jStyleList.ensureIndexIsVisible(i);
        break;
      }
    }
    // For example, size 12 selects index 5; size 13 matches no row, but currentSize was already
    // set to 13 by the earlier setCurrentFont.
    String size = Integer.toString(font.getSize());
    for (int i = 0; i < sizeList.length; i++) {
      if (sizeList[i].equals(size)) {
        jSizeList.setSelectedIndex(i);
        jSizeList.ensureIndexIsVisible(i);
        break;
      }
    }
    // Resyncs the three text fields with the font the sample area actually shows after the list
    // selections.
    setCurrentFont(jSample.getFont());
    // The dialog listens for keys itself as well as through each child, so Escape cancels wherever
    // the focus is.
    addKeyListener(this);
    pack();
  }

  /**
   * Replaces the list contents only when the model is a DefaultListModel, which initComponents
   * installs for all three lists; with any other model the call does nothing.
   */
  private void setListValues(JList<String> list, String[] values) {
    if (list.getModel() instanceof DefaultListModel) {
      DefaultListModel<String> model = (DefaultListModel<String>) list
          .getModel();
      model.removeAllElements();
      for (int i = 0; i < values.length; i++) {
        model.addElement(values[i]);
      }
    }
  }

  private void setSampleFont() {
    // currentStyle may be 0 (plain), but the size must be positive.
    if (currentFont != null && currentStyle >= 0 && currentSize > 0) {
      jSample.setFont(new Font(currentFont, currentStyle, currentSize));
    }
  }

  /**
   * Builds the comma-joined German name from the style bits. For example, 3 gives "fett,kursiv",
   * which equals styleList[3]. 0 gives "standard", because Font.PLAIN is 0 and so the PLAIN test
   * always holds once no other word was added.
   */
  private String styleToString(int style) {
    String value = "";
    if ((style & Font.BOLD) == Font.BOLD)
      value = "fett";
    if ((style & Font.ITALIC) == Font.ITALIC) {
      if (value.length() > 0)
        value += ",";
      value += "kursiv";
    }
    if (value.length() <= 0 && (style & Font.PLAIN) == Font.PLAIN)
      value = "standard";
    return value;
  }

  /**
   * Returns the sample's font, which changes only through setSampleFont, so field text that failed
   * to parse never reaches the result.
   */
  public Font getCurrentFont() {
    return jSample.getFont();
  }

  /**
   * A null font falls back to the sample's current font. Each field is written and its handler
   * called in turn, so every value goes through the same checks as typed input. Note that getName,
   * not getFamily, is copied into jFont.
   */
  public void setCurrentFont(Font font) {
    if (font == null)
      font = jSample.getFont();
    jFont.setText(font.getName());
    jFontActionPerformed(null);
    jStyle.setText(styleToString(font.getStyle()));
    jStyleActionPerformed(null);
    jSize.setText(Integer.toString(font.getSize()));
    jSizeActionPerformed(null);
  }

  /**
   * Centres the dialog over the parent. For example, a parent at (100, 50) sized 800x600 with a
   * 400x300 dialog gives left 100 + 200 = 300 and top 50 + 150 = 200. Negative results, from a
   * dialog larger than a frame near the screen edge, are clamped to 0.
   */
  public static Font showDialog(Ebus ebus, JFrame parent, String title,
      Font font) {
    EbusFontChooser dlg = new EbusFontChooser(ebus, parent, true, font);
    Point p = parent.getLocation();
    Dimension frameSize = parent.getSize();
    Dimension panelSize = dlg.getSize();
    int left = p.x + (frameSize.width - panelSize.width) / 2;
    int top = p.y + (frameSize.height - panelSize.height) / 2;

    if (left < 0)
      left = 0;
    if (top < 0)
      top = 0;

    if (title != null)
      dlg.setTitle(title);

    dlg.setLocation(left, top);
    // Blocks here because the dialog was built modal; it returns when a handler calls
    // setVisible(false).
    dlg.setVisible(true);

    // Cancel, Escape and closing the window leave ok false, so the caller gets null.
    Font f = null;
    if (dlg.ok)
      f = dlg.getCurrentFont();
    dlg.dispose();
    return f;
  }

  /**
   * Lays out one row of three titled columns, weighted 0.5, 0.375 and 0.125, with the size panel
   * ending the row. The sample area takes the next row and the buttons the last. Every focusable
   * child registers the dialog as key listener, which keyPressed relies on for Escape.
   */
  private void initComponents() {
    jPanel3 = new JPanel();
    jFont = new JTextField();
    jScrollPane1 = new JScrollPane();
    jFontList = new JList<String>();
    jPanel4 = new JPanel();
    jStyle = new JTextField();
    jScrollPane2 = new JScrollPane();
    jStyleList = new JList<String>();
    jPanel5 = new JPanel();
    jSize = new JTextField();
    jScrollPane3 = new JScrollPane();
    jSizeList = new JList<String>();
    jPanel1 = new JPanel();
    jScrollPane4 = new JScrollPane();
    jSample = new JTextArea();
    jButtons = new JPanel();
    jOk = new JButton();
    jCancel = new JButton();
    jLabel6 = new JLabel();

    getContentPane().setLayout(new GridBagLayout());

    setTitle("Font Chooser");
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeDialog(e);
      }
    });

    jPanel3.setLayout(new GridBagLayout());

    jPanel3.setBorder(new TitledBorder(new EtchedBorder(), " Font "));
    jFont.setColumns(24);
    jFont.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jFontActionPerformed(e);
      }
    });

    jFont.addKeyListener(this);

    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
    gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints1.weightx = 1.0;
    jPanel3.add(jFont, gridBagConstraints1);

    // A DefaultListModel is required; setListValues and jFontActionPerformed both depend on it.
    jFontList.setModel(new DefaultListModel());

    jFontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jFontList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        jFontListValueChanged(e);
      }
    });

    jFontList.addKeyListener(this);

    jScrollPane1.setViewportView(jFontList);

    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.insets = new Insets(3, 3, 3, 3);
    gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.weighty = 1.0;
    jPanel3.add(jScrollPane1, gridBagConstraints2);

    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.insets = new Insets(5, 5, 0, 0);
    gridBagConstraints3.weightx = 0.5;
    gridBagConstraints3.weighty = 1.0;
    getContentPane().add(jPanel3, gridBagConstraints3);

    jPanel4.setLayout(new GridBagLayout());

    jPanel4.setBorder(new TitledBorder(new EtchedBorder(), " Style "));
    jStyle.setColumns(18);
    jStyle.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jStyleActionPerformed(e);
      }
    });

    jStyle.addKeyListener(this);

    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints4.insets = new Insets(0, 3, 0, 3);
    gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints4.weightx = 1.0;
    jPanel4.add(jStyle, gridBagConstraints4);

    jStyleList.setModel(new DefaultListModel());

    // Unlike the font and size lists, this list keeps the default selection mode, so several
    // styles can be chosen and jStyleListValueChanged joins them.
    jStyleList.setVisibleRowCount(4);
    jStyleList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        jStyleListValueChanged(e);
      }
    });

    jStyleList.addKeyListener(this);

    jScrollPane2.setViewportView(jStyleList);

    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    gridBagConstraints5.insets = new Insets(3, 3, 3, 3);
    gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints5.weightx = 0.5;
    gridBagConstraints5.weighty = 1.0;
    jPanel4.add(jScrollPane2, gridBagConstraints5);

    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.fill = GridBagConstraints.BOTH;
    gridBagConstraints6.insets = new Insets(5, 5, 0, 0);
    gridBagConstraints6.weightx = 0.375;
    gridBagConstraints6.weighty = 1.0;
    getContentPane().add(jPanel4, gridBagConstraints6);

    jPanel5.setLayout(new GridBagLayout());

    jPanel5.setBorder(new TitledBorder(new EtchedBorder(), " Size "));
    jSize.setColumns(6);
    jSize.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jSizeActionPerformed(e);
      }
    });

    jSize.addKeyListener(this);

    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints7.insets = new Insets(0, 3, 0, 3);
    gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints7.weightx = 1.0;
    jPanel5.add(jSize, gridBagConstraints7);

    jSizeList.setModel(new DefaultListModel());

    jSizeList.setVisibleRowCount(4);
    jSizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jSizeList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        jSizeListValueChanged(e);
      }
    });

    jSizeList.addKeyListener(this);

    jScrollPane3.setViewportView(jSizeList);

    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.fill = GridBagConstraints.BOTH;
    gridBagConstraints8.insets = new Insets(3, 3, 3, 3);
    gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints8.weightx = 0.25;
    gridBagConstraints8.weighty = 1.0;
    jPanel5.add(jScrollPane3, gridBagConstraints8);

    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
    gridBagConstraints9.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints9.fill = GridBagConstraints.BOTH;
    gridBagConstraints9.insets = new Insets(5, 5, 0, 5);
    gridBagConstraints9.weightx = 0.125;
    gridBagConstraints9.weighty = 1.0;
    getContentPane().add(jPanel5, gridBagConstraints9);

    jPanel1.setLayout(new GridBagLayout());

    jPanel1.setBorder(new TitledBorder(new EtchedBorder(), " Sample "));
    jSample.setWrapStyleWord(true);
    jSample.setLineWrap(true);
    jSample.setColumns(20);
    jSample.setRows(4);
    jSample.setText("The quick brown fox jumped over the lazy dog.");
    jSample.setEditable(false);

    jSample.addKeyListener(this);

    jScrollPane4.setViewportView(jSample);

    GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
    gridBagConstraints10.fill = GridBagConstraints.BOTH;
    gridBagConstraints10.insets = new Insets(0, 3, 3, 3);
    gridBagConstraints10.weightx = 1.0;
    gridBagConstraints10.weighty = 1.0;
    jPanel1.add(jScrollPane4, gridBagConstraints10);

    GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
    gridBagConstraints11.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints11.fill = GridBagConstraints.BOTH;
    gridBagConstraints11.insets = new Insets(0, 5, 0, 5);
    gridBagConstraints11.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints11.weightx = 1.0;
    getContentPane().add(jPanel1, gridBagConstraints11);

    jButtons.setLayout(new GridBagLayout());

    jOk.setMnemonic(KeyEvent.VK_O);
    jOk.setText("OK");
    // The buttons do not take focus when clicked, so the focus stays in the field or list being
    // edited.
    jOk.setRequestFocusEnabled(false);
    jOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jOkActionPerformed(e);
      }
    });

    jOk.addKeyListener(this);

    GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
    gridBagConstraints12.insets = new Insets(5, 5, 5, 0);
    gridBagConstraints12.anchor = GridBagConstraints.WEST;
    jButtons.add(jOk, gridBagConstraints12);

    jCancel.setMnemonic(KeyEvent.VK_C);
    jCancel.setText("Cancel");
    jCancel.setRequestFocusEnabled(false);
    jCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCancelActionPerformed(e);
      }
    });

    jCancel.addKeyListener(this);

    GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
    gridBagConstraints13.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints13.insets = new Insets(5, 5, 5, 5);
    gridBagConstraints13.anchor = GridBagConstraints.WEST;
    gridBagConstraints13.weightx = 1.0;
    jButtons.add(jCancel, gridBagConstraints13);

    GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
    gridBagConstraints14.weightx = 1.0;
    jButtons.add(jLabel6, gridBagConstraints14);

    GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
    gridBagConstraints15.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints15.anchor = GridBagConstraints.SOUTHWEST;
    gridBagConstraints15.weightx = 1.0;
    getContentPane().add(jButtons, gridBagConstraints15);
  }

  /**
   * Only hides the dialog, which lets showDialog continue; ok stays false.
   */
  private void jCancelActionPerformed(ActionEvent e) {
    setVisible(false);
  }

  private void jOkActionPerformed(ActionEvent e) {
    ok = true;
    setVisible(false);
  }

  /**
   * Text that is not an integer leaves size at 0. Values of 0 or below are ignored, so currentSize
   * keeps its last good value: "abc" or "-4" change nothing, while "16" sets it to 16.
   */
  private void jSizeActionPerformed(ActionEvent e) {
    int size = 0;
    try {
      size = Integer.parseInt(jSize.getText());
    } catch (Exception exc) {
    }
    if (size > 0) {
      currentSize = size;
      setSampleFont();
    }
  }

  private void jStyleActionPerformed(ActionEvent e) {
    // Splits on commas and ORs the flag for each known word, so "fett, kursiv" gives 1 | 2 = 3.
    // Unknown words add nothing, so empty or unrecognised text yields 0, which is plain.
    StringTokenizer st = new StringTokenizer(jStyle.getText(), ",");
    int style = 0;
    while (st.hasMoreTokens()) {
      String s = st.nextToken().trim();
      if (s.equalsIgnoreCase("standard"))
        style |= Font.PLAIN;
      else if (s.equalsIgnoreCase("fett"))
        style |= Font.BOLD;
      else if (s.equalsIgnoreCase("kursiv"))
        style |= Font.ITALIC;
      else if (s.equalsIgnoreCase("fett" + "," + "kursiv"))
        style |= Font.BOLD | Font.ITALIC;
    }
    if (style >= 0) {
      currentStyle = style;
      setSampleFont();
    }
  }

  private void jFontActionPerformed(ActionEvent e) {
    // Accepts the text only when it exactly matches a list entry, case included; otherwise
    // currentFont is kept.
    if (((DefaultListModel) jFontList.getModel()).indexOf(jFont.getText()) >= 0) {
      currentFont = jFont.getText();
      setSampleFont();
    }
  }

  /**
   * Joins the selected entries with commas; a selected "standard" overrides everything else, even
   * after earlier words. For example, selecting "fett" and "kursiv" gives "fett,kursiv". With no
   * selection, the text is rebuilt from currentStyle so that the field does not go blank.
   */
  private void jStyleListValueChanged(ListSelectionEvent e) {
    String selection = new String();
    Object objs[] = jStyleList.getSelectedValues();
    if (objs.length > 0) {
      for (int i = 0; i < objs.length; i++) {
        if (((String) objs[i]).equalsIgnoreCase("standard")) {
          selection = "standard";
          break;
        }
        if (selection.length() > 0)
          selection += ",";
        selection += (String) objs[i];
      }
    } else
      selection = styleToString(currentStyle);
    jStyle.setText(selection);
    jStyleActionPerformed(null);
  }

  private void jSizeListValueChanged(ListSelectionEvent e) {
    // An empty selection restores the field from currentSize instead of clearing it.
    String selection = (String) jSizeList.getSelectedValue();
    if (selection == null || selection.length() <= 0)
      selection = Integer.toString(currentSize);
    jSize.setText(selection);
    jSizeActionPerformed(null);
  }

  private void jFontListValueChanged(ListSelectionEvent e) {
    // An empty selection writes currentFont back into the field.
    String selection = (String) jFontList.getSelectedValue();
    if (selection == null || selection.length() <= 0)
      selection = currentFont;
    jFont.setText(selection);
    jFontActionPerformed(null);
  }

  /** Closes the dialog */
  final void closeDialog(WindowEvent e) {
    // Closing the window hides the dialog as Cancel does, leaving ok unchanged.
    setVisible(false);
  }

  public void keyPressed(KeyEvent e) {
    // Escape anywhere in the dialog cancels it.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      jCancelActionPerformed(null);
    // Tab in the sample area is redirected by hand: Shift+Tab goes to the size list's vertical
    // scroll bar and plain Tab goes to the OK button.
    if (e.getComponent() instanceof JTextArea
        && e.getKeyCode() == KeyEvent.VK_TAB) {
      if (e.isShiftDown())
        jScrollPane3.getVerticalScrollBar().requestFocus();
      else
        jOk.requestFocus();
    }
  }

  /**
   * Unused, but required by KeyListener.
   */
  public void keyReleased(KeyEvent e) {
  }

  public void keyTyped(KeyEvent e) {
  }

}
