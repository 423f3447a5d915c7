/*
 * Reacts to a choice in the map's location radio group: event location, my location, both, or any
 * other case, which leads to directions. It proceeds only when GPS is enabled and the network is
 * available, and shows the matching dialog otherwise. The chosen mode moves and zooms the
 * activity's shared mapController using the myLocationOverlay fix and, when showParking is set,
 * the parking bounds. Any mode needing a fix without one deselects the button and shows the
 * searching-failed message.
 */
package com.seldeto.index.aceracn.view;

import android.location.LocationManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.seldeto.index.aceracn.R;

class LocationModeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final IndexProfileLocationActivity activity;

	LocationModeCheckListener(IndexProfileLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		com.seldeto.index.aceracn.utils.AppUtils.performClickFeedback(activity.self);
		// Set to 1 when the chosen mode could be carried out; it stays 0 only when no location fix
		// was available.
		int exist = 0;
		if (!activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			com.seldeto.index.aceracn.utils.AppUtils.showGpsDisabledDialog(activity.self, activity.self.getParent());
		} else if (!com.seldeto.index.aceracn.utils.AppUtils.isNetworkAvailable()) {
			com.seldeto.index.aceracn.utils.AppUtils.showNetworkUnavailableDialog(activity.self, activity.self.getParent());
		} else {

			RadioButton rButton = (RadioButton) group.findViewById(checkedId);
			boolean isChecked = rButton.isChecked();
			if (isChecked && rButton.equals(activity.eventLocationButton)) {
				exist = 1;
				// Zoom level 16 is applied first. With parking shown, zoomToSpan then fits the
				// parking bounds before the map is centred on the event.
				int setZoomLevel = 16;
				MapController mc = activity.mapController;
				mc.setZoom(setZoomLevel);
				if (activity.showParking) {
					mc.zoomToSpan(Math.abs(activity.parkingMaxLatitudeE6 - activity.parkingMinLatitudeE6), Math
							.abs(activity.parkingMaxLongitudeE6 - activity.parkingMinLongitudeE6));
				}
				// E6 values are integer micro-degrees, as GeoPoint expects.
				mc.animateTo(new GeoPoint(activity.eventLocation.getLatitudeE6(),
						activity.eventLocation.getLongitudeE6()));

			} else if (isChecked && rButton.equals(activity.myLocationButton)) {
				// Without a location fix, this mode cannot run, and the failure message follows.
				exist = activity.myLocationOverlay.getMyLocation() == null ? 0
						: 1;
				if (exist == 0) {
					rButton.setSelected(false);
				} else {
					int setZoomLevel = 16;
					GeoPoint p = activity.myLocationOverlay.getMyLocation();
					MapController mc = activity.mapController;
					mc.setZoom(setZoomLevel);
					mc.animateTo(p);
				}
			} else if (isChecked && rButton.equals(activity.bothLocationsButton)) {
				exist = activity.myLocationOverlay.getMyLocation() == null ? 0
						: 1;
				if (exist == 0) {
					rButton.setSelected(false);
				} else {
					int eventLatitudeE6 = activity.eventLocation.getLatitudeE6();
					int eventLongitudeE6 = activity.eventLocation.getLongitudeE6();
					int myLatitudeE6 = activity.myLocationOverlay
							.getMyLocation().getLatitudeE6();
					int myLongitudeE6 = activity.myLocationOverlay
							.getMyLocation().getLongitudeE6();

					// Builds a bounding box of both points. Example: event (25,000,000,
					// 121,500,000) and me (25,100,000, 121,400,000) give a span of 100,000 by
					// 100,000 and a centre of (25,050,000, 121,450,000).
					int maxLat = Math.max(eventLatitudeE6, myLatitudeE6);
					int minLat = Math.min(eventLatitudeE6, myLatitudeE6);
					int maxLng = Math.max(eventLongitudeE6, myLongitudeE6);
					int minLng = Math.min(eventLongitudeE6, myLongitudeE6);

					// include the parking spots in the visible area
					if (activity.showParking) {
						maxLat = Math.max(maxLat, activity.parkingMaxLatitudeE6);
						minLat = Math.min(minLat, activity.parkingMinLatitudeE6);
						maxLng = Math.max(maxLng, activity.parkingMaxLongitudeE6);
						minLng = Math.min(minLng, activity.parkingMinLongitudeE6);
					}

					activity.mapController.zoomToSpan(
							Math.abs(maxLat - minLat), Math
									.abs(maxLng - minLng));
					activity.mapController
							.animateTo(new GeoPoint((maxLat + minLat) / 2,
									(maxLng + minLng) / 2));
				}

			} else {
				// Covers any other button and any unchecked button: with a fix, the activity's
				// direction dialog gets the event position in degrees, for example 25,033,000 /
				// 1E6 = 25.033.
				exist = activity.myLocationOverlay.getMyLocation() == null ? 0
						: 1;
				if (exist == 0) {
					rButton.setSelected(false);
				} else {
					activity.showDirectionDialog(activity.eventLocation
							.getLatitudeE6() / 1E6, activity.eventLocation
							.getLongitudeE6() / 1E6);
				}
			}
			// The message is shared by every mode that needs a fix; event mode always sets exist
			// to 1 and never reaches it.
			if (exist == 0) {
				com.seldeto.index.aceracn.utils.AppUtils.showMessageDialog(
						activity.self,
						activity.self.getParent(),
						activity.self.getResources().getString(
								R.string.gps_searching_fail));
			}
		}
	}
}
