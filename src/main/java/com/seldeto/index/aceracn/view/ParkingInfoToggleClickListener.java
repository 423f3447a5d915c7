/*
 * Info button handler that switches the parking info panel between shown and hidden. It swaps the
 * button icon, reapplies the highlight tint, and flips the activity's enabled flag.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingInfoToggleClickListener implements View.OnClickListener {
	private final int color;
	final IndexParkingLocationActivity activity;

	ParkingInfoToggleClickListener(IndexParkingLocationActivity activity, int highlightColor) {
		this.activity = activity;
		color = highlightColor;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(activity.self);

		// enabled true means the panel is currently hidden: the click shows it, switches to the
		// remove icon, and sets the flag false.
		if (activity.enabled) {
			activity.infoButton.setImageResource(R.drawable.navigation_btn_remove01);
			// The tint is set again after each image change so both icons show the same highlight
			// color.
			activity.infoButton.setColorFilter(color);
			activity.enabled = false;

			activity.infoLayout.setVisibility(View.VISIBLE);
		} else {
			activity.infoButton.setImageResource(R.drawable.navigation_btn_info01);
			activity.infoButton.setColorFilter(color);
			activity.enabled = true;

			activity.infoLayout.setVisibility(View.GONE);
		}
	}
}
