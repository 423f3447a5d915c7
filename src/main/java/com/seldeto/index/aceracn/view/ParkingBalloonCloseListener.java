/*
 * Hides the parking balloon after click feedback; ParkingLocationOverlay attaches it to the
 * balloon body on each marker tap.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingBalloonCloseListener implements View.OnClickListener {
	final ParkingLocationOverlay overlay;

	ParkingBalloonCloseListener(ParkingLocationOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(this.overlay.activity);
		this.overlay.activity.parkingBalloonView.setVisibility(View.GONE);
	}
}
