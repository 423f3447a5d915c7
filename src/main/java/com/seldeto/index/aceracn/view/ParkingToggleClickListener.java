/*
 * Switches the map's parking layer on or off. It flips hasParking, shows the matching remove or
 * parking icon, and asks the activity to update its map overlays.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingToggleClickListener implements View.OnClickListener {
	final IndexMapLocationActivity activity;

	ParkingToggleClickListener(final IndexMapLocationActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		AppUtils.performClickFeedback(activity.activity);
		// With no loaded lots, a click only plays feedback and changes nothing.
		if (activity.parkingMap == null || activity.parkingMap.size() == 0) {
			return;
		}
		activity.hasParking = !activity.hasParking;

		if (activity.hasParking) {
			activity.parkingButton
					.setImageResource(R.drawable.navigation_btn_remove01);

		} else {
			activity.parkingButton
					.setImageResource(R.drawable.navigation_btn_parking);

		}
		activity.updateMapOverlays();

	}
}
