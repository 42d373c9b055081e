/*
 * Provides a Swing FileSystemView whose answers all come from the server object held in
 * ebus.programmobject. The constructor asks the server to set up a view for this user and path.
 * Each query method then forwards to the matching fsv_ call, passing ebus.user_nr so the server
 * can tell users' views apart. Any exception goes to ebus.exception, and the method returns null,
 * or false for the primitive boolean queries, so callers must handle those fallbacks. The static
 * fsv field keeps the most recently built instance for getFileSystemView.
 */
import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

public class EbusServerFileSystemView extends EbusFileSystemView{
	private Ebus ebus;
	private EbusIServer server;
	/**
	 * Shared by all instances; each new constructor call replaces it.
	 */
	static FileSystemView fsv=null;
	
	public EbusServerFileSystemView(Ebus e, String path) {
		ebus=e;
		fsv=this;
		// Throws ClassCastException if programmobject is not an EbusIServer; that happens outside
		// the try block, so it is not passed to ebus.exception.
		server=(EbusIServer)ebus.programmobject;
		try {
			// Creates the server-side view for this user with the starting path before any other
			// fsv_ call uses user_nr.
			server.fsv_new(ebus.user_nr,path);
		}catch(Exception ebe){
			ebus.exception(ebe);
		}
	}
	/**
	 * Hides the static FileSystemView.getFileSystemView and returns the last instance built here,
	 * or null if none was built.
	 */
	public static FileSystemView getFileSystemView(){
		return fsv;
	}
	public File createFileObject(File dir, String filename) {
		try {
			// Returns null on failure, so a chooser gets no file object instead of an exception.
			return server.fsv_createFileObject(ebus.user_nr,dir,filename);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
	public File createFileObject(String path) {
		try {
			return server.fsv_createFileObject(ebus.user_nr,path);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}

	public File createFileSystemRoot(File f) {
		try {
			return server.fsv_createFileSystemRoot(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}

	/**
	 * Creates new folder with default name in given directory, and returns the
	 * new folder.
	 */

	public File createNewFolder(File containingDir) {
		try {
			return server.fsv_createNewFolder(ebus.user_nr,containingDir);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
	/**
	 * Returns a File object representing the child of dir with the specified
	 * filename.
	 */
	public File getChild(File parent,String filename) {
		try {
			return server.fsv_getChild(ebus.user_nr,parent,filename);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}

	/**
	 * The methods ending in 2 and the EbusFsvFile methods exchange server-side EbusFsvFile objects
	 * instead of java.io.File.
	 */
	public EbusFsvFile getDefaultDirectory2(){
		try {
			return server.fsv_getDefaultDirectory2(ebus.user_nr);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
	public File[] getFiles(File dir, boolean useFileHiding) {
		try {
			return server.fsv_getFiles(ebus.user_nr,dir,useFileHiding);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
	
	public EbusFsvFile[] getFiles2(EbusFsvFile dir, boolean useFileHiding) {
		try {
			return server.fsv_getFiles2(ebus.user_nr,dir,useFileHiding);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}

	public boolean hasSubDirs(File dir,boolean useFileHiding) {
		try {
			// A failed call returns false, which a caller cannot tell apart from "no
			// subdirectories".
			return server.fsv_hasSubDirs(ebus.user_nr,dir,useFileHiding);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}

	public File getHomeDirectory() {
		try {
			return server.fsv_getHomeDirectory(ebus.user_nr);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}

	public EbusFsvFile getParentDirectory2(EbusFsvFile dir){
		try {
			return server.fsv_getParentDirectory2(ebus.user_nr,dir);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
	public File[] getRoots() {
		try {
			return server.fsv_getRoots(ebus.user_nr);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}

	/**
	 * Returns the display name for the given file.
	 */
	public String getSystemDisplayName(File f) {
		try {
			return server.fsv_getSystemDisplayName(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
 
	/**
	 * Returns the icon associated with the given file.
	 */
	public Icon getSystemIcon(File f) {
		try {
			return server.fsv_getSystemIcon(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
 
	public String getSystemTypeDescription(File f) {
		try {
			return server.fsv_getSystemTypeDescription(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}

	/**
	 * Returns whether the given file is a computer node.
	 */
	public boolean isComputerNode(File f) {
		try {
			return server.fsv_isComputerNode(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		// For the boolean queries, a failure reads as a negative answer.
		return false;
	}

	/**
	 * Returns whether the given file is a drive.
	 */
	public boolean isDrive(File f) {
		try {
			return server.fsv_isDrive(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}
	/**
	 * Returns whether the given file is a FileSystem.
	 */
	public boolean isFileSystem(File f) {
		try {
			return server.fsv_isFileSystem(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}
	public boolean isFileSystemRoot(File f) {
		try {
			return server.fsv_isFileSystemRoot(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}
	/**
	 * Returns whether the given file is a floppy drive.
	 */
	public boolean isFloppyDrive(File f) {
		try {
			return server.fsv_isFloppyDrive(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}
	/**
	 * Returns whether the given file is hidden.
	 */
	public boolean isHiddenFile(File f) {
		try {
			return server.fsv_isHiddenFile(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}
	public boolean isParent(File folder, File file) {
		try {
			return server.fsv_isParent(ebus.user_nr,folder,file);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}
	/**
	 * Returns whether the given file is a root partition.
	 */
	public boolean isRoot(File f) {
		try {
			return server.fsv_isRoot(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return false;
	}
	/**
	 * Returns whether the given file should be displayed traversable.
	 */
	public Boolean isTraversable(File f) {
		try {
			// Returns the Boolean object from the server; on failure it returns null instead of
			// false.
			return server.fsv_isTraversable(ebus.user_nr,f);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
	public EbusFsvFile getRootEbusFsvFile(){
		try {
			return server.fsv_getRootEbusFsvFile(ebus.user_nr);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
	public EbusFsvFile getEbusFsvFile(String path){
		try {
			// Looks up a path in this user's server-side view and returns null if the call fails.
			return server.fsv_getEbusFsvFile(ebus.user_nr,path);
		}catch(Exception ee){
			ebus.exception(ee);
		}
		return null;
	}
}
