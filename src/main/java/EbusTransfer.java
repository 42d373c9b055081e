import java.io.Serializable;

/**
 * Feldtransfer eines Macros (eb_trans, eb_ndata, eb_adata) fuer Feld feldnr; der Server sammelt
 * sie in EbusMacroRetcode.ebtransfer, wenn er mehrere Feld-Macros hintereinander ausfuehrt.
 */
public class EbusTransfer implements Serializable {

  public int feldnr;
  public int eb_trans;
  public double eb_ndata;
  public String eb_adata;

  public EbusTransfer(int feldnr, int eb_trans, double eb_ndata, String eb_adata) {
    this.feldnr = feldnr;
    this.eb_trans = eb_trans;
    this.eb_ndata = eb_ndata;
    this.eb_adata = eb_adata;
  }
}
