/*
 * Persists the directory chooser dialog's size: each resize of a visible dialog writes its current
 * height and width into the Ebus section of the ini file.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChooserComponentListener extends ComponentAdapter
{
	private final EbusDirectoryChooser chooser;

	ChooserComponentListener(EbusDirectoryChooser x)
	{
		chooser=x;
	}

	// interface ComponentListener
	public void componentResized(ComponentEvent e)
	{
		// Resizes while the dialog is hidden are not saved.
		if (chooser.dialog.isVisible()==false) return;
	    chooser.ebus.make_ini_dateiname();
		chooser.ebus.writeIniFileData("Ebus","directorychooser_height",String.valueOf(chooser.dialog.getSize().height));
    	chooser.ebus.writeIniFileData("Ebus","directorychooser_width",String.valueOf(chooser.dialog.getSize().width));
	}
	// Ende interface ComponentListener
}		// class ChooserComponentListener
