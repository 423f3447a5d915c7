/*
 * Handler-side finish of the profile load: renders the content, attaches the back listeners, then
 * removes the progress bar from the layout.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class ProfileInfoPostRunnable implements Runnable {
	final ProfileInfoLoader task;

	ProfileInfoPostRunnable(ProfileInfoLoader task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.showContent();
		task.activity.bindBackListeners();
		task.activity.progressBar.setVisibility(View.GONE);
	}
}
