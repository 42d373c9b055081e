/*
 * Carries two doubles plus an optional int and string as one serializable result; each constructor
 * fills a subset, leaving unset fields at 0 or null.
 */
import java.io.Serializable;

public class EbusRetcode implements Serializable
{
	public double d1,d2;
	public int i1;
	public String str;
	public EbusRetcode(double d1, double d2)
	{
	    this.d1=d1;
	    this.d2=d2;
	}
	public EbusRetcode(double d1, double d2, int i1)
	{
	    this.d1=d1;
	    this.d2=d2;
	    this.i1=i1;
	}
	public EbusRetcode(double d1, double d2, String str)
	{
	    this.d1=d1;
	    this.d2=d2;
	    this.str=str;
	}
	public EbusRetcode(int i1, String str)
	{
	    this.i1=i1;
	    this.str=str;
	}
}
