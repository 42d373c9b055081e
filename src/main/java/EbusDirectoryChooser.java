/*
 * Shows a tree of directories in its own dialog and records the user's choice in retdatei and
 * retcode. Tree nodes load their subdirectories lazily from a local or server-side file system
 * view. Expanding an unloaded node is vetoed; its children are fetched on a background worker
 * while selection is blocked, and the node is expanded again on the event thread once loading
 * ends. OK, Enter or a double-click on the selected row stores the path and sets retcode to 1, and
 * every exit goes through dialogBeenden, which saves the size, disposes the dialog and signals
 * beendet_sync.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Eigener Dialog fuer die Auswahl von Verzeichnissen.
 *
 */

public class EbusDirectoryChooser extends JTree implements TreeSelectionListener, MouseListener, KeyListener
{
	private EbusFileSystemView fsv;
   private EbusSwingWorker nodeExpansionThread = null;
   /**
    * Holds the real selection model while selection is disabled; null while selection is active.
    */
   private TreeSelectionModel treeSelectionModel = null;
   private Timer disableTreeSelectionTimer = null;
   /**
    * True while a node's children load in the background: it vetoes any other expand or collapse
    * and keeps the selection timer active. The worker clears it when loading ends.
    */
   private boolean nodeExpansionInProcess = false;
   private boolean client_auswahl;
   /**
    * Decides case-insensitive sorting and path matching; taken from Ebus when browsing
    * client-side, otherwise from the caller.
    */
   boolean ist_windows;
   Ebus ebus;
   JDialog dialog;
   private JButton okButton, cancelButton;

	/**
	 * Bezug auf die DirectoryChooser -Instanz.
	 */
	private EbusDirectoryChooser dc;

	/**
	 * Der JTree.
	 */
	private JTree tree;

	private DefaultTreeModel treeModel;

	/**
	 * Result of the dialog: retdatei holds the chosen directory path, and retcode becomes 1 after
	 * a choice and stays 0 when cancelled.
	 */
	public String retdatei="";
	public int retcode=0;
	/**
	 * Set to true under beendet_sync when the dialog ends, which also wakes one thread waiting on
	 * beendet_sync.
	 */
	public boolean beendet=false;
	public Object beendet_sync= new Object();

	/**
	 * Das Icon fuer geschlossene Verzeichnisse, wenn das Verzeichnis-Icon der Plattform
	 * nicht ermittelt werden kann.
	 */
   public Icon closedIcon = null;

   /**
    * Das Icon fuer geoeffnete Verzeichnisse, wenn das Verzeichnis-Icon der Plattform
    * nicht ermittelt werden kann.
    */
   public Icon openIcon = null;
   
   /**
    * Shared icon for expanded folders, built lazily by DirTreeCellRenderer; null until then and
    * under Motif.
    */
   public ImageIcon expandedIcon = null;

	public EbusDirectoryChooser(Ebus ebus,String titel,String beg_datei,int frame_x,
		int frame_y,int frame_b,int frame_h,boolean client_auswahl,boolean ist_windows)
	{
		super();
		this.ebus=ebus;
		this.ebus.make_ini_dateiname();
		this.client_auswahl=client_auswahl;
		if (client_auswahl==true) this.ist_windows=this.ebus.ist_windows;
		else this.ist_windows=ist_windows;
		// A client browsing the server side reads directories through the server file system view;
		// otherwise the local view is used.
		if (this.ebus.ist_client && client_auswahl==false) this.fsv=new EbusServerFileSystemView(this.ebus,"");
		else this.fsv=new EbusFileSystemView();
		closedIcon=(Icon)UIManager.get("Tree.closedIcon");
      // Under Motif only the open-folder icon is fetched here and the model is built on the next
      // line; in any other look and feel the model is built directly.
      if (this.ebus.akt_look_and_feel.indexOf("Motif")>=0) openIcon=(Icon)UIManager.get("Tree.openIcon");
		else this.treeModel = new DefaultTreeModel(new DirNode(this, fsv.getRootEbusFsvFile()));
		if (this.treeModel==null) this.treeModel = new DefaultTreeModel(new DirNode(this, fsv.getRootEbusFsvFile()));
		this.setModel(this.treeModel);
		dc=this;
		this.tree=dc;
		DirTreeCellRenderer tcr=new DirTreeCellRenderer(this);
		this.tree.setCellRenderer(tcr);

		// The dialog's owner is the window at the current depth of the Ebus window list, read
		// under windows_sync; the main frame is the fallback.
		int tiefe=this.ebus.getWindowTiefe();
		synchronized(this.ebus.windows_sync)
		{
			EbusWindow sw=(EbusWindow)this.ebus.windows.elementAt(tiefe);
			if (sw!=null && sw.window instanceof JDialog) dialog = new JDialog((JDialog)sw.window);
			else if (sw!=null && sw.window instanceof JFrame) dialog = new JDialog((JFrame)sw.window);
			else dialog = new JDialog(this.ebus.mainframe);
		}
		dialog.setTitle(titel);
		dialog.addWindowListener(new ChooserWindowListener(this));
		dialog.addComponentListener(new ChooserComponentListener(this));
		addTreeWillExpandListener(new MyTreeWillExpandListener());
		this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Preselects beg_datei unless __isspace reports it as blank; a null lookup result makes
		// setSelectedDirectory fall back to the default directory.
		if (this.ebus.__isspace(beg_datei)!=1) this.setSelectedDirectory(fsv.getEbusFsvFile(beg_datei));
		else this.setSelectedDirectory(fsv.getRootEbusFsvFile());
		this.addTreeSelectionListener(this);
		this.addMouseListener(this);
		this.addKeyListener(this);

		okButton = new JButton(this.ebus.getString("OK"));
		cancelButton = new JButton(this.ebus.getString("Abbrechen"));

		// The chooser itself is the tree placed in the scroll pane.
		dialog.getContentPane().add(new JScrollPane(dc), BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Shared by the OK and Cancel buttons and by the tree's own double-click action. OK and
		// double-click need a selected file-system directory and otherwise do nothing; Cancel
		// closes with retcode unchanged.
		ActionListener al = new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					Object src = e.getSource();
					if (src == okButton || src == dc) {
						if (dc.getSelectedDirectory() == null) return;
						retcode=1;
						retdatei=dc.getSelectedDirectory().toString();
					}
					dialogBeenden();
			   }
			};

		this.addActionListener(al);
		this.okButton.addActionListener(al);
		this.cancelButton.addActionListener(al);
		dialog.pack();

		dialog.setBounds(frame_x,frame_y,frame_b,frame_h);
		// Brings the row four above the selection into view, e.g. selection at row 10 scrolls to
		// row 6; the max keeps the index at 0 when the selection is in the first rows or absent
		// (-1 - 4 gives 0).
		this.scrollRowToVisible(Math.max(0, this.getMinSelectionRow() - 4));

		dialog.setVisible(true);
	} // EbusDirectoryChooser

	private void enableTreeSelection()
	   {
	      // Puts back the selection model stashed by the timer; does nothing if none was stashed.
	      if (treeSelectionModel != null)
	      {
	         setSelectionModel(treeSelectionModel);
	         treeSelectionModel = null;
	      }
	   }

	   private void disableTreeSelection()
	   {
	      // Verhindern, dass ein Benutzer etwas auswaehlt, waehrend im Hintergrund ein
	      // Expandieren des ausgewaehlten Knotens stattfindet.
		disableTreeSelectionTimer = new Timer(100,new ActionListener() {
	         public void actionPerformed(ActionEvent evt) {
	            if (nodeExpansionInProcess)
	            {
	               if (treeSelectionModel == null)
	               {
	                  treeSelectionModel = getSelectionModel();
	                  setSelectionModel(null);
	               }
	            }
	            else
	            {
	               stopTimer();
	            }
	         }
	      });
	      disableTreeSelectionTimer.start();
	   }

	   private void stopTimer()
	   {
	      if (disableTreeSelectionTimer != null)
	         disableTreeSelectionTimer.stop();
	   }

	public void setSelectedDirectory(EbusFsvFile f)
	{
		// A null directory, e.g. when beg_datei cannot be resolved, selects the view's default
		// directory instead.
		if (f == null) f=fsv.getDefaultDirectory2();
		this.setSelectionPath(mkPath(f));
	}

	public File getSelectedDirectory()
   {
      // Returns the selected node's file only when the view treats it as part of the file system;
      // no selection or a non-file-system node gives null, which blocks OK, Enter and
      // double-click.
      DirNode n = (DirNode)this.getLastSelectedPathComponent();
      File f;

      if (n != null)
      {
         f = (File)n.getDir().file;
         if (fsv.isFileSystem(f))
            return f;
         else
            return null;
      }
      else
         return null;
   }

	    public void addActionListener(ActionListener l) {
	        // Action listeners share JTree's inherited listener list, keyed by the ActionListener
	        // class, which is loaded once and cached in actionListenerClass.
	        listenerList.add((actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass), l);
	    }


	    public void removeActionListener(ActionListener l) {
	        listenerList.remove((actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass), l);
	    }

	    public ActionListener[] getActionListeners() {
	        return (ActionListener[])listenerList.getListeners(
	                        actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass);
	    }


	    /**
	     * Called on a double-click; the new event's timestamp and modifiers come from the
	     * triggering mouse event, so event must not be null.
	     */
	    private void fireActionPerformed(String command, InputEvent event) {
	        ActionEvent e = null;
	        // Guaranteed to return a non-null array
	        Object[] listeners = listenerList.getListenerList();

	        // Process the listeners last to first, notifying
	        // those that are interested in this event
	        for (int i = listeners.length-2; i>=0; i-=2) {
	            if (listeners[i]==ActionListener.class) {
	                // Lazily create the event:
	                if (e == null)
	                    e = new ActionEvent(this,
	                                        ActionEvent.ACTION_PERFORMED,
	                                        command,
	                                        event.getWhen(),
	                                        event.getModifiers());
	                ((ActionListener)listeners[i+1]).actionPerformed(e);
	            }
	        }
	    }

	    public void valueChanged(TreeSelectionEvent e) { }

	    public void mousePressed(MouseEvent e) {
          // A double-click fires the action only when it lands on the currently selected path and
          // that path is a file-system directory.
          if (e.getClickCount()==2) {
         	TreePath tp = this.getPathForLocation(e.getX(), e.getY());
         	if (tp!=null) {
              	if (tp.equals(getSelectionPath())) {
                	if (getSelectedDirectory()!=null) fireActionPerformed("dirSelected", e);
              	}
         		}
         	}
      }

	    public void mouseReleased(MouseEvent e) { }

	    public void mouseClicked(MouseEvent e) { }

	    public void mouseEntered(MouseEvent e) { }

	    public void mouseExited(MouseEvent e)  { }

	    /**
	     * Tree node for one directory; its user object is the underlying file, and its children
	     * are loaded once, on the first request.
	     */
	    static class DirNode extends DefaultMutableTreeNode
	    {
	        private boolean childrenLoaded;
	        private int childrenCount;
	        /**
	         * Fixed when the parent loads its children: true when the directory has no
	         * subdirectories. The root stays false.
	         */
	        private boolean isLeaf;
	        private String displayName;
	        EbusFsvFile file;
	        final EbusDirectoryChooser chooser;

	        DirNode(EbusDirectoryChooser chooser, EbusFsvFile file)
	        {
	           super(file.file);
	           this.chooser = chooser;
	           this.childrenLoaded = false;
	           this.childrenCount = 0;
	           this.isLeaf = false;
	           this.file = file;

	           displayName = file.systemDisplayName;
	        }

	        public EbusFsvFile getDir()
	        {
	           return file;
	        }

	        public boolean areChildrenLoaded()
	        {
	           return childrenLoaded;
	        }

	        @SuppressWarnings("unchecked")
			public int getChildCount()
	        {
	           // The first call loads the children from the file system view, which can be slow;
	           // later calls return the cached count.
	           if (!childrenLoaded)
	           {
	              populateChildren();
	              childrenCount = super.getChildCount();
	              childrenLoaded = true;
	           }
	           return childrenCount;
	        }

	        @SuppressWarnings("unchecked")
			@Override
			public Enumeration children()
	        {
	           if (!childrenLoaded)
	           {
	              populateChildren();
	              childrenCount = super.getChildCount();
	              childrenLoaded = true;
	           }
	           return super.children();
	        }

	        /**
	         * Answered from the flag rather than by counting, so the tree can draw expand handles
	         * without loading children.
	         */
	        public boolean isLeaf()
	        {
	           return this.isLeaf;
	        }

	        @SuppressWarnings("unchecked")
			private void populateChildren()
	        {
	           // Loads only while no child has been inserted yet.
	           if (children == null)
	           {
	              this.getDir();
	              // Queries a copy of this node's file with the last constructor flag set to
	              // false, carrying over pfad and isDrive.
	              EbusFsvFile df2 = new EbusFsvFile(this.file.file,this.file.isTraversable,this.file.systemDisplayName,this.file.nr,false);
	      		df2.pfad=this.file.pfad;
	      		df2.isDrive=this.file.isDrive;
	              EbusFsvFile[] files = chooser.fsv.getFiles2(df2,true);
	              boolean sort=true;
	              // On Windows, a listing that contains any drive keeps the view's order; every
	              // other listing is sorted by display name.
	              if (chooser.ist_windows) for (int i = 0; i < files.length; i++)
	              {
	            	  if (files[i].isDrive) {
	            		  sort=false;
	            		  break;
	            	  }
	              }
	              if (sort) Arrays.sort(files,new DirNodeComparator(this));
	              for (int i = 0; i < files.length; i++)
	              {
	                 // Only traversable entries become nodes; each is marked as a leaf when the
	                 // view reports no subdirectories, which costs one extra query per entry.
	                 if (files[i].isTraversable)
	                 {
	                    DirNode node = new DirNode(chooser, files[i]);
	                    if (!chooser.fsv.hasSubDirs(files[i].file,true)) node.isLeaf = true;
	                    // Appends at the end to keep the sorted order; children is still null
	                    // before the first insert.
	                    insert(node, children == null ? 0 : children.size());
	                 }
	              }
	           }
	        }

	        public String toString()
	        {
	           return displayName;
	        }

	        /**
	         * Nodes are equal when they wrap equal files, whatever their display names.
	         */
	        public boolean equals(Object obj)
	        {
	           if (obj instanceof DirNode)
	              return this.userObject.equals(((DirNode)obj).userObject);
	           else
	              return false;
	        }
	    } // DirNode

	    private class MyTreeWillExpandListener implements TreeWillExpandListener
	    {
	       /**
	        * Vetoes every expansion while a load runs. An already loaded node expands at once and
	        * selection is restored. An unloaded node starts the background load and is vetoed, so
	        * it stays collapsed until the worker expands it again.
	        */
	       public void treeWillExpand(TreeExpansionEvent evt) throws ExpandVetoException
	       {
	          if (nodeExpansionInProcess)
	          {
	             // Es ist bereits ein Vorgang zum Expandieren eines Knotens
	             // im Gange. Wir erlauben daher kein weiteres Expandieren.
	             throw new ExpandVetoException(evt);
	          }

	          setCursor(new Cursor(Cursor.WAIT_CURSOR));

	          TreePath path = evt.getPath();
	          DirNode node = (DirNode)path.getLastPathComponent();

	          if (node.areChildrenLoaded())
	          {
	             // Der Expand-Vorgang muss nicht verhindert werden, weil die
	             // Kindknoten bereits geladen sind.
	             enableTreeSelection();
	             // Also ends the wait cursor set above; the re-expansion after a background load
	             // takes this branch.
	             setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	          }
	          else
	          {
	             // Jetzt wird die Kindknoten ermittelt. Dies kann u.U. eine Weile
	             // dauern. Deswegen machen wir dies mit einem SwingWorker im Hintergrund.
	             // Der Knoten wird wieder expandiert, wenn die Ermittlung der Dateien
	             // abgeschlossen ist. Bis dahin wird das Expandieren der Knoten verhindert.
	             nodeExpansionThread = new NodeExpansionThread(EbusDirectoryChooser.this,path);
	             // The flag is set before the worker starts, so the worker's later clearing of it
	             // cannot be overwritten here.
	             nodeExpansionInProcess = true;
	             nodeExpansionThread.start();
	             // Started after the flag is set, so the first timer tick sees the load in
	             // progress.
	             disableTreeSelection();
	             throw new ExpandVetoException(evt);
	          }
	       }

	       /**
	        * Collapsing is likewise vetoed while a load runs.
	        */
	       public void treeWillCollapse(TreeExpansionEvent evt) throws ExpandVetoException
	       {
	          if (nodeExpansionInProcess)
	          {
	             // Es ist bereits ein Vorgang zum Expandieren eines Knotens
	             // im Gange. Wir erlauben daher kein Kollabieren.
	             throw new ExpandVetoException(evt);
	          }
	       }
	   }

	   /**
	    * Background worker that loads one node's children away from the event thread, then hands
	    * the expansion back to the event thread.
	    */
	   static class NodeExpansionThread extends EbusSwingWorker
	   {
	      TreePath treePath;
	      final EbusDirectoryChooser chooser;

	      public NodeExpansionThread(EbusDirectoryChooser x,TreePath path)
	      {
	    	  this.chooser=x;
	         this.treePath = null;
	         this.treePath = path;
	      }

	      public Object construct()
	      {
	         DirNode node = (DirNode)treePath.getLastPathComponent();
	         node.children(); // => populateChildren(), ggf. sehr langsam, deswegen Hintergrundthread
	         // Cleared before the expansion is queued, so the re-expansion is not vetoed; the
	         // children are now loaded, so treeWillExpand lets it through.
	         chooser.nodeExpansionInProcess = false;
	         SwingUtilities.invokeLater(new NodeExpansionRunnable(this));
	         return node;
	      }
	   }

	   /**
	    * Builds the tree path to a directory by climbing parents up to the root, then descending:
	    * each level's children are loaded synchronously and searched for the entry whose pfad
	    * matches, ignoring case on Windows. For a directory two levels below the root, the
	    * recursion resolves the root path, then the parent, then picks the directory among the
	    * parent's children. Returns null when any level has no match; a directory without a parent
	    * maps to the root path.
	    */
	   private TreePath mkPath(EbusFsvFile f1)
	       {
	          DirNode root = (DirNode)this.getModel().getRoot();
	          if (root.getDir().file.equals(f1))
	          {
	             return new TreePath(root);
	          }
				// Works on a copy with the last constructor flag false, carrying over pfad and
				// isDrive, as populateChildren does.
				EbusFsvFile f=new EbusFsvFile(f1.file,f1.isTraversable,f1.systemDisplayName,f1.nr,false);
	      		f.pfad=f1.pfad;
	      		f.isDrive=f1.isDrive;
	          EbusFsvFile p = fsv.getParentDirectory2(f);

	          if (p == null)
	          {
	             return new TreePath(root);
	          }
	          else
	          {
	             TreePath pp = mkPath(p);
	             if (pp == null) return null;
	             DirNode t = (DirNode)pp.getLastPathComponent();

	             Enumeration en = t.children();
	             while (en.hasMoreElements()) {
	                DirNode n = (DirNode)en.nextElement();
	               	if (ist_windows) {
	      	        	if (((EbusFsvFile)n.getDir()).pfad.toLowerCase().equals(f.pfad.toLowerCase())) return pp.pathByAddingChild(n);
	      			}
	      			else {
	      				if (((EbusFsvFile)n.getDir()).pfad.equals(f.pfad)) return pp.pathByAddingChild(n);
	      			}
	            }
	          }
	          return null;
	       }

	   /**
	     * Loads a class by name.
	     */
	    static Class loadClass(String name) {
	        // A missing class becomes NoClassDefFoundError, an unchecked error, so callers need no
	        // throws clause.
	        try {
	            return Class.forName(name);
	        } catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }

	    static Class actionListenerClass;

	    /**
	     * The dialog's single exit path: saves the current size under the Ebus ini section,
	     * disposes the dialog, then sets beendet and notifies one waiter on beendet_sync before
	     * returning focus via setWindowFocus(1). retcode and retdatei must be set before this
	     * call.
	     */
	    final void dialogBeenden() {
	    	this.ebus.make_ini_dateiname();
	    	this.ebus.writeIniFileData("Ebus","directorychooser_height",String.valueOf(this.dialog.getSize().height));
	    	this.ebus.writeIniFileData("Ebus","directorychooser_width",String.valueOf(this.dialog.getSize().width));
	    	dialog.dispose();
	    	synchronized (beendet_sync) {
	    		beendet=true;
	    		beendet_sync.notify();
	    	}
	    	this.ebus.setWindowFocus(1);
	    }

		public void keyPressed(KeyEvent e) {
   	    	// Keys pressed with Alt or AltGr are ignored here.
   	    	if (e.isAltGraphDown() || e.isAltDown()) return;
   	    	switch(e.getKeyCode()) {
               case KeyEvent.VK_ESCAPE: {
   	            e.consume();
   	            // Escape is consumed in every case but closes the dialog only without Shift or
   	            // Ctrl.
   	            if (e.isShiftDown() || e.isControlDown()) break;
   	    		 this.dialogBeenden();
   	    		 break;
   	            }
   	    	   // Plain Enter accepts like OK; with no valid directory selected, the dialog stays
   	    	   // open.
   	    	   case KeyEvent.VK_ENTER: {
   	      			if (e.isControlDown()) break;
   	      			if (e.isShiftDown()) break;
   	      			if (dc.getSelectedDirectory() == null) break;
   	      			this.retcode=1;
   	      			this.retdatei=dc.getSelectedDirectory().toString();
   	   	            this.dialogBeenden();
   	      			break;
   	   	     }
   	    	}
   		}

   		public void keyTyped(KeyEvent e) {
   		}

   		public void keyReleased(KeyEvent e) {
   		}

} // EbusDirectoryChooser
