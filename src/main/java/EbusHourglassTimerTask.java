/*
 * On each timer run, calls ebus.sanduhrEin(), but does nothing while ebus.menue_aktiv[1] is true.
 */
import java.util.TimerTask;

class EbusHourglassTimerTask extends TimerTask {
	private final Ebus ebus;

	EbusHourglassTimerTask(Ebus ebus) {
		this.ebus = ebus;
	}

	public void run() {
		if (this.ebus.menue_aktiv[1]) {
			return;
		}
		this.ebus.sanduhrEin();
	}
}
