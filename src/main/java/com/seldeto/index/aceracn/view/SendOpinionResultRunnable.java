/*
 * Runs on the UI thread after a send. If classification equals the add-success string, it returns
 * to "content" mode, redraws and reloads the list. Any other text is shown in a message dialog.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.R;

class SendOpinionResultRunnable implements Runnable {
	final SendOpinionThread t;

	SendOpinionResultRunnable(SendOpinionThread t) {
		this.t = t;
	}

	@Override
	public void run() {
		if (this.t.activity.classification.equals(this.t.activity.getResources().getString(
				R.string.member_opinion_send_add_success))) {
			this.t.activity.mode = "content";
			this.t.activity.refreshView();
			this.t.activity.loadOpinions();
		} else {
			this.t.activity.showMessageDialog(this.t.activity.classification);
		}
	}
}
