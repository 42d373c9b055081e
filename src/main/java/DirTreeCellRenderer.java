/*
 * Chooses the icon for each row of the directory tree. Under the Windows look and feel on Windows,
 * the platform icon is used unchanged. Otherwise, expanded folders get a shared icon built once
 * from a bundled image, recoloured to match the platform folder icon. All other rows use the
 * platform icon or the renderer's default closed icon.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

class DirTreeCellRenderer extends DefaultTreeCellRenderer
{
	private final EbusDirectoryChooser chooser;

	public DirTreeCellRenderer(EbusDirectoryChooser x) {
		this.chooser=x;
	}

   public Component getTreeCellRendererComponent(JTree tree,Object value,
      boolean sel,boolean expanded,boolean leaf,int row,boolean hasFocus)
   {
      // Lets the default renderer set text, colours and its default icon first; rows that are not
      // DirNode keep that result.
      super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
      if (node instanceof EbusDirectoryChooser.DirNode) {
          EbusDirectoryChooser.DirNode data = (EbusDirectoryChooser.DirNode)node;
          // Windows
          if (chooser.ist_windows && chooser.ebus.akt_look_and_feel.indexOf("Windows")>=0) setIcon(data.file.icon);
          else {
        	  // Built at most once per chooser, on the first rendered node that has a platform
        	  // icon, and never under Motif; the result is cached in the chooser's expandedIcon.
        	  if (chooser.expandedIcon==null && data.file.icon!=null && chooser.ebus.akt_look_and_feel.indexOf("Motif")<0) {
        		  chooser.expandedIcon=EbusImage.getImageIcon(chooser.ebus,"ebusexpfolder.gif",false,false,false);
        		  BufferedImage sym_image=EbusFileChooser.iconToImage(data.file.icon,0);
		       	  // Samples the pixel at x=2, y=10 of the platform folder icon and splits it into
		       	  // channels, e.g. 0xFFE0C060 gives r=224, g=192, b=96.
		       	  int rgb=sym_image.getRGB(2,10);
		       	  int r=(rgb>>16) & 0xff;
		       	  int g=(rgb>>8) & 0xff;
		       	  int b=rgb & 0xff;
        		  try {
        			  Color neue_farbe=new Color(r,g,b);
        			  EbusImage.farbeErsetzen(chooser.expandedIcon,new Color(224,224,128),neue_farbe);
      	        	  EbusImage.farbeErsetzen(chooser.expandedIcon,new Color(192,192,128),new Color(0,0,0));
        		  }
        		  catch (Exception ee) {
        			  chooser.expandedIcon= new ImageIcon(sym_image);
        		  }
        	  }
        	  // Drives never get the expanded icon; openIcon and closedIcon here are the
        	  // renderer's inherited defaults, not the chooser's fields.
        	  if (!data.file.isDrive && expanded ) {
        		  if (chooser.expandedIcon==null) setIcon(openIcon);
        		  else setIcon(chooser.expandedIcon);
        	  }
        	  else if (data.file.icon==null) setIcon(closedIcon);
        	  else setIcon(data.file.icon);
          }
      }
      return (this);
   }
} // DirTreeCellRenderer
