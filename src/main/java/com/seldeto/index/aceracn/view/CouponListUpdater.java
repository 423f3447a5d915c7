/*
 * Runs on the UI thread after CouponListParser finishes: it stops the reload animation, clears the
 * loading flag and copies the parsed coupons into the activity's list, then shows either the
 * no-data view or the list.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class CouponListUpdater implements Runnable {

	final CouponListParser loader;

	CouponListUpdater(CouponListParser loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.activity.reloadButton.clearAnimation();
		loader.activity.loading = false;
		loader.activity.coupons.clear();
		loader.activity.coupons.addAll(loader.parsed);

		if (loader.activity.coupons.size() == 0) {
			loader.activity.noDataLayout.setVisibility(View.VISIBLE);
			loader.activity.gradeNameText.setVisibility(View.GONE);
			loader.activity.listView.setVisibility(View.GONE);

			// Resetting firstLoad makes the next non-empty result rebuild the grade header and
			// list instead of only refreshing the adapter.
			loader.activity.firstLoad = true;
		} else {
			if (loader.activity.firstLoad) {
				loader.activity.firstLoad = false;
				loader.activity.noDataLayout.setVisibility(View.GONE);
				loader.activity.gradeNameText.setVisibility(View.VISIBLE);
				loader.activity.listView.setVisibility(View.VISIBLE);
				loader.activity.showGradeAndCoupons();
			} else {
				loader.activity.refreshAdapter();
			}
		}

	}

}
