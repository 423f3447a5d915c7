/*
 * Open-button handler for the directions dialog. It builds a Google Maps URL from the device's
 * current fix to the activity's target point, starts the Maps activity with that URL, and then
 * dismisses the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.seldeto.index.aceracn.utils.AppUtils;

class DirectionsOpenClickListener implements View.OnClickListener {
	private final AlertDialog dialog;
	final ParkingRadioCheckedListener owner;

	DirectionsOpenClickListener(ParkingRadioCheckedListener owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(owner.activity.self);

		// Open Google Maps directions from the current location to the target point
		GeoPoint myLocation = owner.activity.myLocationOverlay.getMyLocation();
		String link = "http://maps.google.com/maps?";
		// With no location fix, the saddr part is left out and the link carries only the
		// destination.
		if (myLocation != null) {
			// Coordinates are stored as integer microdegrees, so dividing by 1E6 gives decimal
			// degrees; for example, 25033000 becomes 25.033.
			link += "saddr=" + myLocation.getLatitudeE6() / 1E6 + "," + myLocation.getLongitudeE6() / 1E6 + "&";
		}
		link += "daddr=" + owner.activity.targetPoint.getLatitudeE6() / 1E6 + ","
				+ owner.activity.targetPoint.getLongitudeE6() / 1E6;
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
		// Naming the package and class sends the intent straight to the Maps app instead of a
		// generic URL handler.
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		owner.activity.startActivity(intent);

		dialog.dismiss();
	}
}
