/*
 * Handles the parking map's radio group. GPS and network are checked first, and each failure shows
 * its own dialog. Otherwise the checked button decides the action: centre on the target, centre on
 * the device, fit both points in view, or open a directions dialog whose buttons use the helper
 * listeners. Any branch that needs a location fix but has none ends in a shared failure message.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final IndexParkingLocationActivity activity;

	ParkingRadioCheckedListener(IndexParkingLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// This is checked before the network, so with both off, only the GPS dialog appears.
		boolean enabledGps = activity.locationManager.isProviderEnabled("gps");
		if (!enabledGps)
			AppUtils.showGpsDisabledDialog(activity.self, activity.self.getParent());
		else if (!AppUtils.isNetworkAvailable())
			AppUtils.showNetworkUnavailableDialog(activity.self, activity.self.getParent());
		else {
			// The checked button is looked up by ID and compared by identity against the
			// activity's three known buttons.
			RadioButton radio = (RadioButton) group.findViewById(checkedId);
			boolean flag = radio.isChecked();

			boolean success = false;
			if (flag && radio.equals(activity.targetButton)) {
				// Zoom level 16 is used for both single-point views.
				activity.mapController.setZoom(16);
				activity.mapController.animateTo(activity.targetPoint);
				success = true;
			} else if (flag && radio.equals(activity.currentButton)) {
				if (activity.myLocationOverlay.getMyLocation() != null) {
					activity.mapController.setZoom(16);
					activity.mapController.animateTo(activity.myLocationOverlay.getMyLocation());
					success = true;
				} else
					radio.setSelected(false);
			} else if (flag && radio.equals(activity.allButton)) {
				if (activity.myLocationOverlay.getMyLocation() != null) {
					// The bounding box of the two points is built from integer microdegree values.
					int maxLat = Math.max(activity.targetPoint.getLatitudeE6(), activity.myLocationOverlay
							.getMyLocation().getLatitudeE6());
					int minLat = Math.min(activity.targetPoint.getLatitudeE6(), activity.myLocationOverlay
							.getMyLocation().getLatitudeE6());
					int maxLng = Math.max(activity.targetPoint.getLongitudeE6(), activity.myLocationOverlay
							.getMyLocation().getLongitudeE6());
					int minLng = Math.min(activity.targetPoint.getLongitudeE6(), activity.myLocationOverlay
							.getMyLocation().getLongitudeE6());
					// Example: a target latitude of 25000000 and a device latitude of 25100000
					// give a span of 100000, and zoomToSpan fits that difference.
					activity.mapController.zoomToSpan(Math.abs(maxLat - minLat), Math.abs(maxLng - minLng));
					// The centre is the integer midpoint; for the latitudes above, it is 25050000.
					activity.mapController.animateTo(new GeoPoint((maxLat + minLat) / 2, (maxLng + minLng) / 2));
					success = true;
				} else
					radio.setSelected(false);
			} else {
				// Any case not matched above lands here, including a looked-up button that is not
				// checked; it needs a fix before offering directions.
				if (activity.myLocationOverlay.getMyLocation() != null) {
					// The dialog view is inflated from the application context, but the dialog
					// itself uses the parent activity wrapped in DialogTheme.
					LayoutInflater inflater = (LayoutInflater) activity.self.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View navigationLayout = inflater.inflate(R.layout.text_dialog, null);
					ContextThemeWrapper ctx = new ContextThemeWrapper(activity.self.getParent(), R.style.DialogTheme);
					AlertDialog.Builder navigationBuilder = new AlertDialog.Builder(ctx);
					navigationBuilder.setView(navigationLayout);
					final AlertDialog navigationDialog = navigationBuilder.create();
					TextView textTitle = (TextView) navigationLayout.findViewById(R.id.text_title);
					textTitle.setText(activity.self.getResources().getString(R.string.map_to_directions));
					Button presetButton = (Button) navigationLayout.findViewById(R.id.button_cancel);
					// The preset cancel button only closes the dialog, while the sure button
					// launches Maps directions.
					presetButton.setOnClickListener(new DirectionsDialogDismissListener(this, navigationDialog));
					presetButton.setOnTouchListener(new MapDialogButtonTouchListener(this));
					Button openButton = (Button) navigationLayout.findViewById(R.id.button_sure);
					openButton.setOnClickListener(new DirectionsOpenClickListener(this, navigationDialog));
					openButton.setOnTouchListener(new DirectionsDialogButtonTouchListener(this));
					navigationDialog.show();
					success = true;
				} else
					radio.setSelected(false);
			}

			// success stays false only when a required location fix was missing.
			if (!success)
				AppUtils.showMessageDialog(activity.self, activity.self.getParent(),
						activity.self.getResources().getString(R.string.gps_searching_fail));
		}
	}
}
