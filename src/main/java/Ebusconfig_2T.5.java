import java.rmi.RemoteException;
import java.util.Vector;

public class Ebusconfig_2T extends EbusProg
{
  public   EbusIClient    client;
  private  int            maske15        = -1;
  /**
   * Index 0 stays unused; slot i caches the last value sent for field i, as a Double or a String
   * to match the cast in its case below.
   */
  private  Object         old_value15[]  = new Object[49]; // Feld 1-48
  private  Vector         v3             = new Vector(10,10);
  private  String         m015_016,
                          m015_201,m015_202,m015_203,m015_204,m015_205,m015_206,m015_207,m015_208,m015_209;
  private  double         h_41,h_42,h_43,h_44,h_45,
                          h_46,h_47,h_48,h_49,h_50,
                          h_51,h_52,h_53,h_54,h_55,
                          h_56,h_57,h_58,h_59,h_60,
                          h_61;
  private  String         h_62           = "";
  private  double         h_64,h_65,h_66,h_67,h_68,
                          h_69;
  private  String         h_70           = "",
                          h_71           = "",
                          h_72           = "",
                          h_73           = "",
                          h_74           = "",
                          h_75           = "",
                          h_76           = "";

  // mode 1: return the value of the field, mode 2: send only changed fields
  private Object __display15(int feld,int mode)
				throws RemoteException
  {
   int i,von,bis;
	// Without an assigned mask nothing is cached, sent or returned.
	if (maske15 == -1)
		return null;
	// A zero or negative feld means the whole mask, fields 1 to 48, and also clears
	// ebusmain.displayAll.
	if (feld <= 0)
	{
		von = 1;
		bis = 48;
		ebusmain.displayAll = 0;
	}
	else
	{
		von = feld;
		bis = feld;
	}
	// Any mode other than 1 or 2 refreshes and sends every field in range with no change check.
	for (i=von;i<=bis;i++)
	{
		switch(i)
		{
			// In mode 2 the slot must already hold a value of the case's type, or the cast and
			// unboxing fail. Doubles compare with ==, so a NaN is always resent and 0.0 against
			// -0.0 counts as unchanged.
			case 1:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_41) continue;
				old_value15[i]= new Double(h_41);break;
			case 2:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_42) continue;
				old_value15[i]= new Double(h_42);break;
			case 3:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_43) continue;
				old_value15[i]= new Double(h_43);break;
			case 4:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_44) continue;
				old_value15[i]= new Double(h_44);break;
			case 5:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_45) continue;
				old_value15[i]= new Double(h_45);break;
			case 6:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_46) continue;
				old_value15[i]= new Double(h_46);break;
			case 7:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_47) continue;
				old_value15[i]= new Double(h_47);break;
			case 8:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_48) continue;
				old_value15[i]= new Double(h_48);break;
			case 9:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_49) continue;
				old_value15[i]= new Double(h_49);break;
			case 10:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_50) continue;
				old_value15[i]= new Double(h_50);break;
			case 11:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_51) continue;
				old_value15[i]= new Double(h_51);break;
			case 12:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_52) continue;
				old_value15[i]= new Double(h_52);break;
			case 13:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_53) continue;
				old_value15[i]= new Double(h_53);break;
			case 14:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_54) continue;
				old_value15[i]= new Double(h_54);break;
			case 15:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_55) continue;
				old_value15[i]= new Double(h_55);break;
			case 16:if ((mode == 2)&&((String)old_value15[i]).equals(m015_016)) continue;
				old_value15[i]= m015_016;break;
			case 17:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_56) continue;
				old_value15[i]= new Double(h_56);break;
			case 18:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_57) continue;
				old_value15[i]= new Double(h_57);break;
			case 19:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_58) continue;
				old_value15[i]= new Double(h_58);break;
			case 20:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_59) continue;
				old_value15[i]= new Double(h_59);break;
			case 21:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_60) continue;
				old_value15[i]= new Double(h_60);break;
			case 22:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_61) continue;
				old_value15[i]= new Double(h_61);break;
			case 23:if ((mode == 2)&&((String)old_value15[i]).equals(h_62)) continue;
				old_value15[i]= h_62;break;
			case 24:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_64) continue;
				old_value15[i]= new Double(h_64);break;
			case 25:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_65) continue;
				old_value15[i]= new Double(h_65);break;
			case 26:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_66) continue;
				old_value15[i]= new Double(h_66);break;
			case 27:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_67) continue;
				old_value15[i]= new Double(h_67);break;
			case 28:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_68) continue;
				old_value15[i]= new Double(h_68);break;
			case 29:if ((mode == 2)&&((Double)old_value15[i]).doubleValue() == h_69) continue;
				old_value15[i]= new Double(h_69);break;
			case 30:if ((mode == 2)&&((String)old_value15[i]).equals(h_70)) continue;
				old_value15[i]= h_70;break;
			case 31:if ((mode == 2)&&((String)old_value15[i]).equals(h_71)) continue;
				old_value15[i]= h_71;break;
			case 32:if ((mode == 2)&&((String)old_value15[i]).equals(h_72)) continue;
				old_value15[i]= h_72;break;
			case 33:if ((mode == 2)&&((String)old_value15[i]).equals(h_70)) continue;
				old_value15[i]= h_70;break;
			case 34:if ((mode == 2)&&((String)old_value15[i]).equals(h_71)) continue;
				old_value15[i]= h_71;break;
			case 35:if ((mode == 2)&&((String)old_value15[i]).equals(h_72)) continue;
				old_value15[i]= h_72;break;
			case 36:if ((mode == 2)&&((String)old_value15[i]).equals(h_73)) continue;
				old_value15[i]= h_73;break;
			case 37:if ((mode == 2)&&((String)old_value15[i]).equals(m015_201)) continue;
				old_value15[i]= m015_201;break;
			case 38:if ((mode == 2)&&((String)old_value15[i]).equals(m015_202)) continue;
				old_value15[i]= m015_202;break;
			case 39:if ((mode == 2)&&((String)old_value15[i]).equals(m015_203)) continue;
				old_value15[i]= m015_203;break;
			case 40:if ((mode == 2)&&((String)old_value15[i]).equals(m015_204)) continue;
				old_value15[i]= m015_204;break;
			case 41:if ((mode == 2)&&((String)old_value15[i]).equals(m015_205)) continue;
				old_value15[i]= m015_205;break;
			case 42:if ((mode == 2)&&((String)old_value15[i]).equals(m015_206)) continue;
				old_value15[i]= m015_206;break;
			case 43:if ((mode == 2)&&((String)old_value15[i]).equals(m015_207)) continue;
				old_value15[i]= m015_207;break;
			case 44:if ((mode == 2)&&((String)old_value15[i]).equals(m015_208)) continue;
				old_value15[i]= m015_208;break;
			case 45:if ((mode == 2)&&((String)old_value15[i]).equals(m015_209)) continue;
				old_value15[i]= m015_209;break;
			case 46:if ((mode == 2)&&((String)old_value15[i]).equals(h_74)) continue;
				old_value15[i]= h_74;break;
			case 47:if ((mode == 2)&&((String)old_value15[i]).equals(h_75)) continue;
				old_value15[i]= h_75;break;
			case 48:if ((mode == 2)&&((String)old_value15[i]).equals(h_76)) continue;
				old_value15[i]= h_76;break;
			// Only a feld above 48 reaches this: that field's text is set to empty and the method
			// ends before the final send.
			default:maske_vText(feld,15,i,"");return(null);
		}
		if ((i <=0)||(i >=49)) continue;
		// Mode 1 returns at the first field handled, so a feld of 0 or less yields field 1 only;
		// the cache is still overwritten with the current value first.
		if (mode == 1) return(old_value15[i]);
		else
			maske_vText(feld,15,i,old_value15[i]);
	}
	// v3 goes out only for feld -2, or for feld 0 while eb_displaymode is nonzero; feld -1 and
	// single fields are not sent here.
	if ((feld ==-2)||((feld == 0)&&(ebus.eb_displaymode != 0)))
		client.maskeSendText(maske15,v3);
	return(null);
  }
}
