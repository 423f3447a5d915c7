/*
 * Does nothing when run; PreferenceLoadThread posts it to the adapter handler once loading ends.
 */
package com.seldeto.index.aceracn.view;

class NoopRunnable implements Runnable {
	final PreferenceLoadThread	loadThread;

	NoopRunnable(PreferenceLoadThread thread)
	{
		loadThread = thread;
	}

	@Override
	public void run(){
		// No op
	}
}
