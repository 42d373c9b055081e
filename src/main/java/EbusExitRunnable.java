/**
 * Calls exit(0, 1) on the stored window listener's ebus when run.
 */
class EbusExitRunnable implements Runnable {
	private final EbusMainframeWindowListener listener;

	EbusExitRunnable(EbusMainframeWindowListener listener) {
		this.listener = listener;
	}

	public void run() {
		this.listener.ebus.exit(0, 1);
	}
}
