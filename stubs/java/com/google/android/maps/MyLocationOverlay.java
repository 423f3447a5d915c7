// Stand-in for Google Maps v1 (com.google.android.maps.MyLocationOverlay): while enabled, reports the
// device's last known fix from the LocationManager (GPS, else network); null when off or without a fix.
package com.google.android.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class MyLocationOverlay extends Overlay {

	private final LocationManager locationManager;
	private boolean myLocationEnabled;

	public MyLocationOverlay(Context context, MapView mapView) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean enableMyLocation() {
		// Always true here and asks for no updates; the library listens for fixes and gives false
		// when no provider is enabled.
		myLocationEnabled = true;
		return true;
	}

	public void disableMyLocation() {
		myLocationEnabled = false;
	}

	public boolean enableCompass() {
		return true;
	}

	public void disableCompass() {
	}

	public GeoPoint getMyLocation() {
		if (!myLocationEnabled) {
			return null;
		}
		Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (fix == null) {
			fix = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return fix == null ? null
				: new GeoPoint((int) (fix.getLatitude() * 1E6), (int) (fix.getLongitude() * 1E6));
	}
}
