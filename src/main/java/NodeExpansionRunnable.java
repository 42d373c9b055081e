class NodeExpansionRunnable implements Runnable
{
	private final EbusDirectoryChooser.NodeExpansionThread thread;

	NodeExpansionRunnable(EbusDirectoryChooser.NodeExpansionThread x)
	{
		thread=x;
	}

	// interface Runnable
    public void run()
    {
        // Runs on the event thread. The children are loaded by now, so treeWillExpand lets this
        // expansion through.
        thread.chooser.expandPath(thread.treePath);
    }
    // Ende interface Runnable
}		// class NodeExpansionRunnable
