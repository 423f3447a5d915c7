// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): keeps the markers added, the info window
// shown and the camera; camera moves apply at once. Draws no map, so map type, traffic and my-location
// layer change nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	private final MapView mapView;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private InfoWindow infoWindow;
	OnMarkerClickListener markerClickListener;
	LatLng center = new LatLng(39.915, 116.404);
	float zoom = 12;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	int width() {
		return mapView.getWidth() > 0 ? mapView.getWidth() : 256;
	}

	int height() {
		return mapView.getHeight() > 0 ? mapView.getHeight() : 256;
	}

	public void setMapType(int type) {
	}

	public void setTrafficEnabled(boolean enabled) {
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public Overlay addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		overlays.add(marker);
		return marker;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		infoWindow = window;
		mapView.addView(window.view);
	}

	public void hideInfoWindow() {
		if (infoWindow != null) {
			mapView.removeView(infoWindow.view);
			infoWindow = null;
		}
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		center = update.target;
		if (update.bounds == null) {
			zoom = update.zoom;
		} else {
			zoom = fitZoom(update.bounds);
		}
		mapView.requestLayout();
	}

	/** The largest zoom (3..21) at which the box fits the view. */
	private float fitZoom(LatLngBounds b) {
		float z = 21;
		while (z > 3 && ((b.northeast.longitude - b.southwest.longitude) * Projection.pixelsPerDegree(z) > width()
				|| (b.northeast.latitude - b.southwest.latitude) * Projection.pixelsPerDegree(z) > height())) {
			z--;
		}
		return z;
	}

	public MapStatus getMapStatus() {
		return new MapStatus(center, zoom);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
