/*
 * Ends a reload by stopping the reload button's animation and clearing loading, so
 * HomeRefreshClickListener accepts the next tap.
 */
package com.seldeto.index.aceracn.view;

class HomeAnimationEndRunnable implements Runnable {
	final IndexHomePageActivity	activity;

	HomeAnimationEndRunnable(IndexHomePageActivity outer)
	{
		activity = outer;
	}

	@Override
	public void run(){
		activity.reloadButton.clearAnimation();
		activity.loading = false;
	}
}
