/*
 * Runnable that calls AppUtils.syncSettings. NotifyToggleClickListener starts it on a new thread
 * so the click handler does not wait for it.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackgroundTaskRunnable implements Runnable {
	final NotifyToggleClickListener parent;

	BackgroundTaskRunnable(final NotifyToggleClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		AppUtils.syncSettings();
	}

}
