/*
 * Offers directions to the overlay's parking record once the location overlay has a fix, then
 * closes the balloon; without a fix it shows a failed GPS search message.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class NaviClickListener implements android.view.View.OnClickListener {

	NaviClickListener(MapParkingOverlay overlay) {
		this.overlay = overlay;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(overlay.activity);
		if (overlay.activity.myLocationOverlay.getMyLocation() == null) {
			AppUtils.dismissDialog();
			AppUtils.showMessageDialog(overlay.activity, overlay.activity.getParent(),
					overlay.activity.getResources().getString(R.string.gps_searching_fail));
		} else {
			// The coordinates come from overlay.parking at tap time, not from the tapped marker,
			// and parseDouble throws on a null or non-numeric string.
			double targetLat = Double.parseDouble(overlay.parking.getLat());
			double targetLong = Double.parseDouble(overlay.parking.getLng());
			overlay.activity.showDirectionDialog(targetLat, targetLong);
			overlay.activity.parkingBalloonView.setVisibility(View.GONE);
		}
	}

	final MapParkingOverlay overlay;
}
