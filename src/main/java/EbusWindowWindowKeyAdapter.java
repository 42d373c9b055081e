/*
 * Passes keys from the window to ebus: every press and release updates the key state, and each
 * press restarts the idle time. A press that is neither a menu key nor already consumed is
 * consumed and pushed into the ebus input as a string.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EbusWindowWindowKeyAdapter extends KeyAdapter {
	
	private final EbusWindowWindow ebusWindowWindow;
	 
      EbusWindowWindowKeyAdapter(EbusWindowWindow _ebusWindowWindow){
	    ebusWindowWindow = _ebusWindowWindow;
	  }

      public void keyPressed(KeyEvent e){
          ebusWindowWindow.ebus.setKeyState(e);
          ebusWindowWindow.ebus.setIdle_start();
          if (!ebusWindowWindow.ebus.isMenuKey(e) && !e.isConsumed()
             ){
            // Consumed here, so any check of isConsumed that follows, like the one above, skips
            // this event.
            e.consume();
            ebusWindowWindow.ebus.__ungetchar(0, null, ebusWindowWindow.ebus.keyPressedToString(e), 1);
          }
      }

      public void keyReleased(KeyEvent e){
    	  ebusWindowWindow.ebus.setKeyState(e);
      }
}
