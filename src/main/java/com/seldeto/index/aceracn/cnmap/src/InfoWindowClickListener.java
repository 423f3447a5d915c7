/*
 * Closes the map's info window when it is tapped, reaching the activity's baiduMap through the
 * MarkerClickListener that created this listener.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.mapapi.map.InfoWindow;
import com.seldeto.index.aceracn.utils.AppUtils;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	
	final MarkerClickListener markerListener;
	
	InfoWindowClickListener(MarkerClickListener markerListener)
	{
		this.markerListener = markerListener;
	}
	
	@Override
	public void onInfoWindowClick()
	{
		// Click feedback is given before the window is hidden.
		AppUtils.performClickFeedback(markerListener.activity.activity);
		markerListener.activity.baiduMap.hideInfoWindow();
	}
}
