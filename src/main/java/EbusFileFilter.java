import java.io.File;
import java.io.FilenameFilter;

public class EbusFileFilter implements FilenameFilter {
	
private char[]	such;  // Suchmuster mit * und ?
private int dateityp; //1=nur Dateien, 2=nur Ordner

/**
 * The pattern and the names are both uppercased, so matching ignores case. A dateityp other than 1
 * or 2 accepts both files and folders.
 */
public EbusFileFilter(String s, int dateityp) {
  such = s.toUpperCase().toCharArray();
  this.dateityp = dateityp;
} 

public boolean accept (File file, String s) {
  if (new File(file,s).isDirectory()) {
    if (dateityp==1) return false;
  } else {
    if (dateityp==2) return false;
  }
  
  // An empty pattern accepts nothing.
  if (such.length==0) return false;
  
  s=s.toUpperCase();
  
  var index = 0; 
  OUT:
  {
  for (var run=0; run<such.length; run++) {
    switch (such[run]) {
      case '*':
        var next = run;
        // Consecutive stars count as one. A trailing star accepts the rest of the name.
        for ( ; next<such.length; next++) {
          if (such[next]==(char)42) continue;
          else break; //for
        }
        if (next>=such.length) return true; //gefunden, es folgen keine weiteren Zeichen
        if (index>=s.length()) break OUT; //nicht gefunden
        
        var found = false;
        // index moves to the first position matching the next pattern character. That character is
        // matched on a later pass.
        for (var run1=index;run1<s.length();run1++) {
          if (such[next]=='?' || s.charAt(run1)==such[next]) {
            found=true;
            index = run1;
            break;
          }
        } //for
        
        if (!found) break OUT; //nicht gefunden
      
        continue; //for
      
      case '?':
        if (index>=s.length()) break OUT; //nicht gefunden
        index++;
        continue; //for
      
      default:
        if (index>=s.length()) break OUT; //nicht gefunden
        if (such[run]!=s.charAt(index)) break OUT; //nicht gefunden
      
        index++;
        continue; //for
      
    } //switch
  } //for
  
  // The whole name must be used up.
  if (index==s.length()) return true; //gefunden
  } //OUT
//nicht gefunden
  return false;
  }




}
