/*
 * When the location overlay has a current fix, opens the direction dialog for the activity's
 * latitude and longitude; without a fix, it shows the gps_searching_fail message instead.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class MyLocationClickListener implements View.OnClickListener {
	final IndexShortCutLocationMapActivity activity;

	MyLocationClickListener(IndexShortCutLocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		if (activity.myLocationOverlay.getMyLocation() != null) {
			activity.showDirectionDialog(activity.latitude, activity.longitude);
		} else {
			AppUtils.showMessageDialog(activity.activity, activity.activity, activity.activity.getResources().getString(R.string.gps_searching_fail));
		}
	}
}
