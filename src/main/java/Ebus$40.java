import java.util.TimerTask;

class Ebus$40 extends TimerTask {
	private final Ebus ebus;

	Ebus$40(Ebus ebus) {
		this.ebus = ebus;
	}

	/**
	 * Calls sanduhrEin unless menue_aktiv[1] is set at the moment the task fires.
	 */
	public void run() {
		if (this.ebus.menue_aktiv[1]) {
			return;
		}
		this.ebus.sanduhrEin();
	}
}
