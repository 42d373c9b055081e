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
        
        // Each position from index onward is tried for the rest of the pattern after the stars.
        for (var run1=index;run1<s.length();run1++) {
          if (passt(next, s, run1)) return true; //gefunden
        } //for
        
        break OUT; //nicht gefunden
      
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

private boolean passt(int p, String s, int i) {
  if (p==such.length) return i==s.length();
  if (such[p]=='*') {
    for (var k=i; k<=s.length(); k++) if (passt(p+1, s, k)) return true;
    return false;
  }
  if (i>=s.length()) return false;
  if (such[p]!='?' && such[p]!=s.charAt(i)) return false;
  return passt(p+1, s, i+1);
}




}
