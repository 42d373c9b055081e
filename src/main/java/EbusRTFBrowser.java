/*
 * Text pane that shows RTF files, parsed by the Swing RTFEditorKit into DefaultStyledDocuments
 * sharing one StyleContext.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;
import javax.swing.text.rtf.RTFEditorKit;

public class EbusRTFBrowser extends JTextPane {

  public Ebus ebus;
 
  public RTFEditorKit editorKit = new RTFEditorKit();
  
  public StyleContext context= new StyleContext();
  
  public DefaultStyledDocument doc;
  
  public EbusRTFBrowser(Ebus ebus) {
    this.ebus= ebus;
    setEditorKit(editorKit);
    doc= new DefaultStyledDocument(context);
    setDocument(doc);
  }
  
  public void loadFile(String filename) {
    try (InputStream in= new FileInputStream(new File(filename))) {
      // Each load starts a fresh document so old text does not remain; if opening or parsing fails
      // the exception is dropped and the pane keeps showing the previous document, while the doc
      // field already points to the new one.
      doc= new DefaultStyledDocument(context);
      editorKit.read(in,doc,0);
      setDocument(doc);
      in.close();
    }
    catch (Exception e) {
    }
  }
  
  public void showAtt() {
    getCharacterAttributes().getAttributeNames();
  }
  
}
