/*
 * Toggles parking spots on the map, but only when the activity has at least one spot; otherwise a
 * tap plays click feedback and does nothing else. Each toggle flips showParking, shows the remove
 * icon when spots are shown and the parking icon when they are hidden, reapplies the tint and
 * calls refreshMap.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;

class ParkingToggleClickListener2 implements View.OnClickListener {
	final IndexProfileLocationActivity activity;
	private final int color;

	ParkingToggleClickListener2(IndexProfileLocationActivity activity, int aColor) {
		this.activity = activity;
		this.color = aColor;
	}

	@Override
	public void onClick(View v) {
		com.seldeto.index.aceracn.utils.AppUtils.performClickFeedback(activity.self);
		if ((activity.parkingSpots != null)
				&& (activity.parkingSpots.size() != 0)) {
			activity.showParking = !activity.showParking;
			if (activity.showParking) {
				activity.parkingButton
						.setImageResource(R.drawable.navigation_btn_remove01);
				activity.parkingButton.setColorFilter(color);
				activity.refreshMap();
			} else {
				activity.parkingButton
						.setImageResource(R.drawable.navigation_btn_parking);
				activity.parkingButton.setColorFilter(color);
				activity.refreshMap();
			}
		}
	}

}
