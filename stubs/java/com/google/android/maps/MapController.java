// Stand-in for Google Maps v1 (com.google.android.maps.MapController): keeps the camera (centre, zoom)
// of its MapView and lays the view out again when it moves.
package com.google.android.maps;

public class MapController {

	private final MapView mapView;
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int level) {
		zoom = Math.max(1, Math.min(21, level));
		mapView.requestLayout();
		return zoom;
	}

	/** Picks the largest zoom level at which the span fits the view (whole world at level 1). */
	public void zoomToSpan(int latSpanE6, int lngSpanE6) {
		int level = 21;
		while (level > 1 && (MapView.spanE6(level) < Math.abs(latSpanE6)
				|| MapView.spanE6(level) < Math.abs(lngSpanE6))) {
			level--;
		}
		setZoom(level);
	}

	public void animateTo(GeoPoint point) {
		// Jumps to the point at once here; the library pans there over an animation.
		center = point;
		mapView.requestLayout();
	}
}
