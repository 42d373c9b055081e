/*
 * Wraps the Swing file-system view so that directory queries return objects recorded in the shared
 * list fsv_files. Each EbusFsvFile handed out gets as nr the list size just before it is added,
 * which equals its index. Later calls such as getFiles2 and getParentDirectory2 find the stored
 * entry again through that nr. Exceptions from folder or root creation are passed to ebus when it
 * is set, and the method then returns null.
 */
import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileSystemView;

/* ------------------------------------------------------------ */
/*         Implementierung von FileSystemView                   */
/* ------------------------------------------------------------ */
public class EbusFileSystemView extends FileSystemView
{
   private Ebus ebus;
   private EbusIServer server;
   /**
    * Holds both plain File objects, added by getFiles1, and EbusFsvFile objects, whose nr is their
    * position in this list.
    */
   public Vector fsv_files;
   
   public EbusFileSystemView()
   {
      super();
	  // Starts with room for 100 entries and grows by 100 at a time.
	  fsv_files = new Vector(100,100);
   }

   public File createNewFolder(File containingDir) {
      try
      {
	      return getFileSystemView().createNewFolder(containingDir);
      }
      catch (Exception e)
      {
		      if (ebus != null)
			      ebus.exception(e);
		      return null;
      }
	}
	
   public File createFileSystemRoot2(File f) {
      try
      {
	      return createFileSystemRoot(f);
      }
      catch (Exception e)
      {
		      if (ebus != null)
			      ebus.exception(e);
		      return null;
      }
	}
	
   public File[] getFiles1(File dir, boolean useFileHiding) {
      // Looks for a stored File with the same path string and lists that object instead of the
      // argument.
      File dir2 = dir;
      for (int i = 0; i < fsv_files.size(); i++)
      {
		      File dir3 = (File) fsv_files.elementAt(i);
		      if (dir3.toString().equals(dir2.toString()))
		      {
			      dir2 = dir3;
			      break;
		      }
	      }
	      File[] d = getFiles(dir2,useFileHiding);
	      for (int i = 0; i < d.length; i++)
	      {
		      // Every listed child is appended, whether or not it is a directory.
		      fsv_files.add(d[i]);
	      }
	      return d;
	}
	
   /**
    * Only traversable children are kept; a first pass counts them so the array can be sized.
    */
   public EbusFsvFile[] getFiles2(EbusFsvFile dir, boolean useFileHiding) {
	      File[] d = getFiles(((EbusFsvFile) fsv_files.elementAt(dir.nr)).file,useFileHiding);
	      int anzahl = 0;
	      for (int j = 0; j < d.length; j++)
		      if (getFileSystemView().isTraversable(d[j]))
			      anzahl++;
	      // When there are none, one slot is kept for a "Dummy" placeholder flagged false. For
	      // example, 3 children with 2 directories give an array of 2 and no placeholder.
	      if (anzahl==0)
		      anzahl=1;
	      EbusFsvFile[] atts = new EbusFsvFile[anzahl];
	      int z = -1;
	      for (int j = 0; j < d.length; j++)
	      {
		      if (getFileSystemView().isTraversable(d[j]))
		      {
			      z++;
			      atts[z] = new EbusFsvFile(d[j],true,getFileSystemView().getSystemDisplayName(d[j]),fsv_files.size(),true);
			      fsv_files.add(atts[z]);
		      }
	      }
	      if (z == -1)
	      {
		      atts[0] = new EbusFsvFile(new File("Dummy"),false,"Dummy",fsv_files.size(),false);
		      fsv_files.add(atts[0]);
	      }
	      return atts;
	}
	
   public boolean hasSubDirs(File f, boolean useFileHiding) {
      try
      {
	      // A non-traversable f ends the check early, and any exception also counts as having no
	      // subdirectories.
	      if (!isTraversable(f))
	      {
		      return false;
	      }
	      File[] d = getFiles(f,useFileHiding);
	      for (int i = 0; i < d.length; i++)
	      {
			      if (isTraversable(d[i]))
				      return true;
	      }
	      return false;
      }
      catch (Exception e)
      {
		      return false;
      }
	}
	
   public EbusFsvFile getRootEbusFsvFile()
   {
	      // Only the first root is used.
	      File r = getRoots()[0];
	      EbusFsvFile f = new EbusFsvFile(r,true,getFileSystemView().getSystemDisplayName(r),fsv_files.size(),true);
	      fsv_files.add(f);
	      return f;
	}
	
   public EbusFsvFile getEbusFsvFile(String dir)
   {
		      File r = new File(dir);
	      EbusFsvFile f = new EbusFsvFile(r,true,getFileSystemView().getSystemDisplayName(r),fsv_files.size(),true);
	      fsv_files.add(f);
	      return f;
	}
	
   public EbusFsvFile getDefaultDirectory2()
   {
	      File r = getDefaultDirectory();
	      EbusFsvFile f = new EbusFsvFile(r,true,getFileSystemView().getSystemDisplayName(r),fsv_files.size(),true);
	      fsv_files.add(f);
	      return f;
	}
	
   public EbusFsvFile getParentDirectory2(EbusFsvFile dir)
   {
		      File s = null;
	      // A negative nr marks an entry that is not in the list, so the file is rebuilt from its
	      // path.
	      if (dir.nr >= 0)
		      s = ((EbusFsvFile) fsv_files.elementAt(dir.nr)).file;
	      else
		      s = new File(dir.file.toString());
	      File r = getParentDirectory(s);
	      // At the top of the tree there is no parent, so nothing is added and null is returned.
	      if (r==null)
		      return null;
	      EbusFsvFile f = new EbusFsvFile(r,true,getFileSystemView().getSystemDisplayName(r),fsv_files.size(),true);
	      fsv_files.add(f);
	      return f;
	}
	
}
