/*
 * Closing acts only when the selection's window is ebus's active window: macro 123 runs after
 * eb_sel_pos gets the current viewport-relative row; without that macro the dialog ends directly.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SelectaWindowListener extends WindowAdapter {
	private final EbusSelecta selecta;

	SelectaWindowListener(EbusSelecta selecta) {
		super();
		this.selecta = selecta;
	}

	public void windowClosing(WindowEvent evt) {
		//
		// !!! Nur fuer Fenster die ohne Panel laufen!
		//
		if(selecta.ebus.getAktWindow()!=selecta.ebusWindow)
			return;
		
		if(selecta.ebus.getOnEvent(123).macroNummer!=0) {
			selecta.aktPos=selecta.eb_sela-selecta.scrollPane.getViewport().getViewPosition().y/(selecta.pixel_zeile+selecta.zeilen_abstand);
			selecta.ebus.eb_sel_pos=selecta.aktPos;
			selecta.macro_ausfuehren(1,123,null);
		}
		else {
			selecta.dialogBeenden();
		}
	}
}
