/*
 * On the UI thread, stops the reload animation, swaps the shown opinions for the thread's parsed
 * list, redraws and clears the loading flag.
 */
package com.seldeto.index.aceracn.view;

class MemberOpinionLoadResultTask implements Runnable {
	final MemberOpinionLoadThread thread;
	
	MemberOpinionLoadResultTask(MemberOpinionLoadThread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		thread.activity.reloadButton.clearAnimation();
		thread.activity.opinions.clear();
		thread.activity.opinions.addAll(thread.parsed);
		thread.activity.refreshView();
		thread.activity.loading = false;
	}
}
