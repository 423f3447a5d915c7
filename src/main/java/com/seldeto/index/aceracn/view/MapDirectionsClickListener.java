/*
 * Launches Maps with a route to the destination passed in, then closes the dialog that held the
 * button.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.maps.GeoPoint;

class MapDirectionsClickListener implements View.OnClickListener {
	final IndexProfileLocationActivity activity;
	private final double destinationLatitude;
	private final double destinationLongitude;
	private final AlertDialog dialog;

	MapDirectionsClickListener(IndexProfileLocationActivity activity, double aDestinationLatitude,
			double aDestinationLongitude, AlertDialog aDialog) {
		this.activity = activity;
		this.destinationLatitude = aDestinationLatitude;
		this.destinationLongitude = aDestinationLongitude;
		this.dialog = aDialog;
	}

	@Override
	public void onClick(View v) {
		com.seldeto.index.aceracn.utils.AppUtils.performClickFeedback(activity.self);
		// open Google Maps with a route from the current location (left out without a fix) to the
		// destination
		GeoPoint myLocation = activity.myLocationOverlay.getMyLocation();
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://maps.google.com/maps?"
						+ (myLocation == null ? "" : "saddr="
						+ myLocation.getLatitudeE6() / 1E6
						+ ","
						+ myLocation.getLongitudeE6() / 1E6
						+ "&")
						+ "daddr=" + destinationLatitude + "," + destinationLongitude));
		// Pins the intent to the Google Maps activity, so startActivity throws
		// ActivityNotFoundException when that app is absent, and the dialog then stays open.
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
