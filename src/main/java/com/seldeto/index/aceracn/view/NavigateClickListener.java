/*
 * Starts navigation in Google Maps from the direction dialog. The target coordinates and the
 * dialog are fixed at construction. On click it builds a maps query with the current position as
 * start when known and the stored coordinates as destination, then dismisses the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.seldeto.index.aceracn.utils.AppUtils;

class NavigateClickListener implements View.OnClickListener {
	final IndexShortCutLocationMapActivity activity;
	private final double latitude, longitude;
	private final AlertDialog mAlertDialog;

	NavigateClickListener(IndexShortCutLocationMapActivity activity, double latitude, double longitude,
			AlertDialog mAlertDialog) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
		this.mAlertDialog = mAlertDialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		// E6 values are microdegrees, divided by 1E6 for degrees: 31230416 becomes 31.230416.
		// Without a current location fix the start point is left out.
		GeoPoint myLocation = activity.myLocationOverlay.getMyLocation();
		// The start part including its trailing ampersand is added only with a fix, so without one
		// the query holds daddr alone.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri
				.parse("http://maps.google.com/maps?" + (myLocation == null ? "" : "saddr="
						+ myLocation.getLatitudeE6() / 1E6 + ","
						+ myLocation.getLongitudeE6() / 1E6 + "&") + "daddr=" + latitude + ","
						+ longitude));
		// Setting the class name sends the intent only to the Google Maps activity; if that app is
		// absent, startActivity throws ActivityNotFoundException, which is not caught here.
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		activity.startActivity(intent);
		// The dialog is closed only after the map screen is started, so an exception above leaves
		// it open.
		mAlertDialog.dismiss();
	}
}
