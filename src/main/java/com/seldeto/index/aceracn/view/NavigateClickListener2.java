/*
 * Handles the parking balloon's navigate button. Without a current location it shows a GPS failure
 * message and stops. Otherwise it parses the parking entry's coordinates, asks the activity for a
 * direction dialog and hides the balloon.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

/**setup the on click action */
class NavigateClickListener2 implements View.OnClickListener {
	final ParkingLocationOverlay overlay;

	NavigateClickListener2(ParkingLocationOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(this.overlay.activity);
		if (this.overlay.activity.myLocationOverlay.getMyLocation() == null) {
			//沒有GPS時,是無法進行下列動作的
			AppUtils.dismissDialog();
			AppUtils.showMessageDialog(this.overlay.activity, this.overlay.activity.getParent(), 
					this.overlay.activity.getResources().getString(R.string.gps_searching_fail));
			return;
		}

		// Latitude comes from getSize and longitude from getLanguage, the same sources
		// ParkingInfoClickListener sends as Lat and Lng; parseDouble throws NumberFormatException
		// on non-numeric text.
		double lat = Double.parseDouble(this.overlay.parking.getSize());
		double lng = Double.parseDouble(this.overlay.parking.getLanguage());

		this.overlay.activity.showDirectionDialog(lat, lng);

		this.overlay.activity.parkingBalloonView.setVisibility(View.GONE);
	}
}
