/*
 * Opens an info window for the activity's own marker. The marker position is projected to a screen
 * point and back to a LatLng, stored in activity.latLng, and bubbleView is shown there with a
 * click listener that hides it. It returns true to consume taps on that marker and false for any
 * other marker, leaving those to the map.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final IndexProfileBaiduLocationActivity activity;

	ProfileMarkerClickListener(IndexProfileBaiduLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {

		AppUtils.performClickFeedback(activity.activity);
		
		// This is a reference comparison, so only the exact Marker object held by the activity
		// matches.
		if (marker == activity.marker) {
			LatLng ll = marker.getPosition();
			
			Point p = activity.baiduMap.getProjection().toScreenLocation(ll);
	        activity.latLng = activity.baiduMap.getProjection().fromScreenLocation(p);

	        activity.infoWindow = new InfoWindow(activity.bubbleView, activity.latLng, new ProfileInfoWindowClickListener(this));
	        activity.baiduMap.showInfoWindow(activity.infoWindow);
	        
	        return true;
		} else {
			return false;
		}
	}

}
