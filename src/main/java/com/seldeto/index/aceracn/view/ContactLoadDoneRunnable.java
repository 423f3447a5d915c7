/*
 * Posted by ContactLoadThread when loading ends, it shows the contact list and hides the progress
 * bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class ContactLoadDoneRunnable implements Runnable {
	
	final ContactLoadThread loadThread;
	
	@Override
	public void run() {
		loadThread.activity.showList();
		loadThread.activity.progressBar.setVisibility(View.GONE);
	}
	
	ContactLoadDoneRunnable(ContactLoadThread loadThread) {
		this.loadThread = loadThread;
	}

}
