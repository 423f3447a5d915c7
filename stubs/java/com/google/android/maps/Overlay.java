// Stand-in for Google Maps v1 (com.google.android.maps.Overlay): a layer kept in MapView.getOverlays(); draws nothing.
package com.google.android.maps;

import android.view.MotionEvent;

public abstract class Overlay {

	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}
}
