/*
 * Moves the map when a radio button is chosen. The map goes to the target point, to the device
 * location, or to a view holding both; for any other button, a directions dialog for the target
 * opens instead. The GPS provider and a network are checked first, and if either is missing a
 * dialog is shown and nothing else happens. Branches that need a device fix from myLocationOverlay
 * unselect the button when no fix exists yet and show a GPS search failure message.
 */
package com.seldeto.index.aceracn.view;

import android.location.LocationManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.maps.GeoPoint;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class MapLocationCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final IndexMapLocationActivity activity;

	MapLocationCheckedListener(final IndexMapLocationActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		/*
		 * GPS provider is disabled
		 */
		if (!activity.locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			AppUtils.showGpsDisabledDialog(activity.activity,
					activity.activity.getParent());
			return;
		}

		if (!AppUtils.isNetworkAvailable()) {
			AppUtils.showNetworkUnavailableDialog(activity.activity,
					activity.activity.getParent());
			return;
		}
		final RadioButton radioButton = (RadioButton) group
				.findViewById(checkedId);
		boolean gpsOk = true;
		if (radioButton.isChecked()
				&& radioButton.equals(activity.targetButton)) {
			// Zoom 16 applies first. When parking is shown, zoomToSpan then widens the view to the
			// stored parking bounds, which are in microdegrees like GeoPoint.
			activity.mapController.setZoom(16);
			if (activity.hasParking) {
				activity.mapController
						.zoomToSpan(Math.abs(activity.maxLatE6
								- activity.minLatE6), Math
								.abs(activity.maxLngE6 - activity.minLngE6));
			}
			activity.mapController.animateTo(activity.targetPoint);
			gpsOk = true;
		} else if (radioButton.isChecked()
				&& radioButton.equals(activity.currentButton)) {
			if (activity.myLocationOverlay.getMyLocation() == null) {
				gpsOk = false;
				radioButton.setSelected(false);
			} else {
				activity.mapController.setZoom(16);
				activity.mapController.animateTo(activity.myLocationOverlay
						.getMyLocation());
				gpsOk = true;
			}
		} else if (radioButton.isChecked()
				&& radioButton.equals(activity.allButton)) {
			if (activity.myLocationOverlay.getMyLocation() == null) {
				gpsOk = false;
				radioButton.setSelected(false);
			} else {
				// Builds the bounding box of the target and the device in microdegrees. For
				// example, target latitude 25000000 and device latitude 25040000 give a span of
				// 40000 and a centre of 25020000.
				int maxLat = 0;
				int minLat = 0;
				int maxLng = 0;
				int minLng = 0;

				maxLat = Math.max(activity.targetPoint.getLatitudeE6(),
						activity.myLocationOverlay.getMyLocation()
								.getLatitudeE6());
				minLat = Math.min(activity.targetPoint.getLatitudeE6(),
						activity.myLocationOverlay.getMyLocation()
								.getLatitudeE6());
				maxLng = Math.max(activity.targetPoint.getLongitudeE6(),
						activity.myLocationOverlay.getMyLocation()
								.getLongitudeE6());
				minLng = Math.min(activity.targetPoint.getLongitudeE6(),
						activity.myLocationOverlay.getMyLocation()
								.getLongitudeE6());

				// When parking is shown, the box also grows to cover the parking bounds.
				if (activity.hasParking) {
					maxLat = Math.max(maxLat, activity.maxLatE6);
					minLat = Math.min(minLat, activity.minLatE6);
					maxLng = Math.max(maxLng, activity.maxLngE6);
					minLng = Math.min(minLng, activity.minLngE6);
				}

				activity.mapController.zoomToSpan(Math.abs(maxLat - minLat),
						Math.abs(maxLng - minLng));
				activity.mapController.animateTo(new GeoPoint(
						(maxLat + minLat) / 2, (maxLng + minLng) / 2));
				gpsOk = true;
			}
		} else {
			if (activity.myLocationOverlay.getMyLocation() == null) {
				gpsOk = false;
				radioButton.setSelected(false);
			} else {
				// Dividing by 1E6 turns microdegrees into degrees, so 25033000 becomes 25.033.
				activity.showDirectionDialog(
						activity.targetPoint.getLatitudeE6() / 1E6,
						activity.targetPoint.getLongitudeE6() / 1E6);
				gpsOk = true;
			}
		}
		// gpsOk is false only when a branch needed a device location and had none.
		if (gpsOk == false) {
			AppUtils.showMessageDialog(activity.activity,
					activity.activity.getParent(), activity.activity
							.getResources().getString(R.string.gps_searching_fail));
		}
	}

}
