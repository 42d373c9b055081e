/*
 * Routes the dialog's window-close button to dialogBeenden, so closing the window ends the chooser
 * like Cancel, with retcode left unchanged.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ChooserWindowListener extends WindowAdapter
{
	private final EbusDirectoryChooser chooser;

	ChooserWindowListener(EbusDirectoryChooser x)
	{
		chooser=x;
	}

	// interface WindowListener
	public void windowClosing(WindowEvent evt)
	{
		chooser.dialogBeenden();
	}
	// Ende interface WindowListener
}		// class ChooserWindowListener
