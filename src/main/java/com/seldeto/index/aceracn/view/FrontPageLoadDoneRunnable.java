package com.seldeto.index.aceracn.view;

/**
 * Calls showPages on handler's thread once loading ends, also after a caught exception.
 */
class FrontPageLoadDoneRunnable implements Runnable {
	final FrontPageLoadThread	loadThread;

	FrontPageLoadDoneRunnable(FrontPageLoadThread thread)
	{
		loadThread = thread;
	}

	@Override
	public void run(){
		loadThread.activity.showPages();
	}
}
