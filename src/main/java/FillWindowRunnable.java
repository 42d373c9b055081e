class FillWindowRunnable implements Runnable {
	private final EbusSelectaWindowResizeListener listener;

	FillWindowRunnable(EbusSelectaWindowResizeListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls _fenster_ausfuellen on the EbusSelecta reached through listener.owner.
	 */
	public void run() {
		listener.owner._fenster_ausfuellen();
	}
}
