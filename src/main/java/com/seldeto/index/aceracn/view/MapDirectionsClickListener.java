package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens Google Maps with a route from the current location to the destination, then closes the
 * dialog.
 */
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
		// open Google Maps with a route from the current location to the destination
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://maps.google.com/maps?saddr="
						+ activity.myLocationOverlay
								.getMyLocation().getLatitudeE6() / 1E6
						+ ","
						+ activity.myLocationOverlay
								.getMyLocation().getLongitudeE6() / 1E6
						+ "&daddr=" + destinationLatitude + "," + destinationLongitude));
		// Pins the intent to the Maps app. startActivity throws ActivityNotFoundException if that
		// app is absent.
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
