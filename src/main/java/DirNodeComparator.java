/*
 * Orders directory entries by display name for the tree: case-insensitive on Windows,
 * case-sensitive elsewhere.
 */
import java.util.Comparator;

class DirNodeComparator implements Comparator
{
	private final EbusDirectoryChooser.DirNode node;

	DirNodeComparator(EbusDirectoryChooser.DirNode x)
	{
		node=x;
	}

	// interface Comparator
    public int compare(Object o1,Object o2)
    {
 	   // Example: "a" and "B" sort as a, B on Windows, but as B, a elsewhere, since uppercase
 	   // letters have lower char codes.
 	   if (node.chooser.ist_windows) return (((EbusFsvFile)o1).systemDisplayName.toLowerCase().compareTo(((EbusFsvFile)o2).systemDisplayName.toLowerCase()));
 	   return (((EbusFsvFile)o1).systemDisplayName.compareTo(((EbusFsvFile)o2).systemDisplayName));
    }
    // Ende interface Comparator
}		// class DirNodeComparator
