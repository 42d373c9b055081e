/*
 * Edits nodes of a tree whose user objects are EbusTreeNode instances. It builds the standard
 * editor, remembers the editing component and the node's image name, and replaces the editing icon
 * with that image when it loads. The text offset is shifted by the difference in icon widths.
 */
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

public class EbusTreeCellEditor extends DefaultTreeCellEditor {

  private Ebus ebus;

  public String bild=""; 
  public Component edit_component;

  public EbusTreeCellEditor(Ebus ei,JTree tree) {
    super( tree, new DefaultTreeCellRenderer() );
    this.ebus=ei;
  }

  public Component getTreeCellEditorComponent( JTree tree, Object value
                                             , boolean selected, boolean expanded
                                               , boolean leaf, int row) {

    Component c = super.getTreeCellEditorComponent( tree, value, selected
                                                   , expanded, leaf, row );  
    // editingComponent is the protected editor component that the superclass has just prepared.
    edit_component=editingComponent;
    
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
    EbusTreeNode etn=(EbusTreeNode)node.getUserObject();
    bild=etn.bild;
    
    Icon icon = EbusImage.getImageIcon(ebus,etn.bild,false,true,false); 
    if (icon!=null){
      // For example, an offset of 20 with a 16-pixel old icon and a 24-pixel new one becomes 28.
      offset=offset-editingIcon.getIconWidth()+icon.getIconWidth();
      editingIcon=icon;
    }

    return c;
  }

}
