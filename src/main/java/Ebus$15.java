/**
 * Calls exit(0, 1) on the thread started by the window-closing listener.
 */
class Ebus$15 implements Runnable {
	private final Ebus$14 listener;

	Ebus$15(Ebus$14 listener) {
		this.listener = listener;
	}

	public void run() {
		this.listener.ebus.exit(0, 1);
	}
}
