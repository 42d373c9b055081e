/*
 * Serializable holder for three numbers, all set together by the constructor and read through
 * public fields.
 */
import java.io.Serializable;

public class EbusOnEventData implements Serializable {
   public int unterprogNr = 0;
   public int macroNummer = 0;
   public int ebusSubProgNr = 0;
   
   public EbusOnEventData(int anr, int bnr, int cnr) {
	   unterprogNr = anr;
	   macroNummer = bnr;
	   ebusSubProgNr = cnr;
	}
}
