/*
 * Starts a home page reload on click, but only while loading is false, so taps during a load are
 * ignored. HomeAnimationEndRunnable later resets the flag.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class HomeRefreshClickListener implements OnClickListener {
	final IndexHomePageActivity	activity;

	HomeRefreshClickListener(IndexHomePageActivity outer)
	{
		activity = outer;
	}

	@Override
	public void onClick(View v){
		if (activity.loading == false) {
			// clear lingering keyboard immediately
			AppUtils.hideKeyboard( activity.activity );

			// start Reload animation
			activity.startReloadAnimation();
			activity.loadHomepage();
		}
	}
}
