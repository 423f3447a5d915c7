/*
 * Shows an info window holding the activity's bubbleView when the activity's own marker is tapped;
 * tapping that window hides it again.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.seldeto.index.aceracn.utils.AppUtils;

class MarkerClickListener implements OnMarkerClickListener {
	
	final IndexMapLocationBaiduActivity activity;
	
	MarkerClickListener(IndexMapLocationBaiduActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		
		AppUtils.performClickFeedback(activity.activity);
		
		// Compared by identity, so only the exact marker object stored on the activity opens the
		// window.
		if (marker == activity.marker) {
			
			LatLng position = marker.getPosition();

			// Projecting to a screen point and back stores the map coordinate of that pixel in
			// activity.latLng.
			Point pt = activity.baiduMap.getProjection().toScreenLocation(position);
			activity.latLng = activity.baiduMap.getProjection().fromScreenLocation(pt);
			
			activity.infoWindow = new InfoWindow(activity.bubbleView, activity.latLng, new InfoWindowClickListener(this));
			
			activity.baiduMap.showInfoWindow(activity.infoWindow);
			
			return true;
		}
		
		// Other markers return false, leaving the click to the map's default handling.
		return false;
	}

}
