class FillWindowRunnable implements Runnable {
	private final EbusSelecta$14 this$1;

	FillWindowRunnable(EbusSelecta$14 ebusSelecta$14) {
		this$1 = ebusSelecta$14;
	}

	/**
	 * Calls _fenster_ausfuellen on the EbusSelecta reached through this$1.this$0.
	 */
	public void run() {
		this$1.this$0._fenster_ausfuellen();
	}
}
