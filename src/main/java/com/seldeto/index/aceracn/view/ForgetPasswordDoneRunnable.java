/*
 * ForgetPasswordThread posts this to the member activity's handler when its request ends, so the
 * finish dialog is shown on the handler's thread.
 */
package com.seldeto.index.aceracn.view;

class ForgetPasswordDoneRunnable implements Runnable {
	final ForgetPasswordThread loader;

	ForgetPasswordDoneRunnable(final ForgetPasswordThread loader) {
		this.loader = loader;
	}

	public void run() {
		loader.activity.showForgetFinishDialog();
	}
}
