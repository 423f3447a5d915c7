/*
 * Runs on the UI thread after DiningInformationImageThread has decoded the image; it shows the
 * activity's bitmap field in the image view and removes the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ProgressBar;

class DiningInformationImageRunnable implements Runnable {
	
	final DiningInformationImageThread loadThread;
	DiningInformationImageRunnable(DiningInformationImageThread loadThread) {
		super();
		this.loadThread = loadThread;
	}

	@Override
	public void run() {
		loadThread.activity.imageView.setImageBitmap(loadThread.activity.bitmap);
    	loadThread.activity.progressBar.setVisibility(ProgressBar.GONE);
	}
}
