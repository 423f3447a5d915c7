/*
 * Back-button handler for the parking location screen. After click feedback, the activity's pass
 * value decides which activity stack goes back.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingBackClickListener implements View.OnClickListener {
	final IndexParkingLocationActivity activity;

	ParkingBackClickListener(IndexParkingLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(activity.self);

		// Only MapLocation and ProfileLocation are handled; any other value gives feedback and
		// does nothing else.
		if (activity.pass.equals("MapLocation")) {
			IndexMapActivityStack.getInstance().goBack();
		} else if (activity.pass.equals("ProfileLocation")) {
			IndexProfileActivityStack.getInstance().goBack();
		}
	}
}
