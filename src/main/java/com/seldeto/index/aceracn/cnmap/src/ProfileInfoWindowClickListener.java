/*
 * Hides the map info window when it is tapped, after giving click feedback. It reaches the
 * activity through the marker listener that created it.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.mapapi.map.InfoWindow;
import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

	final ProfileMarkerClickListener listener;

	ProfileInfoWindowClickListener(ProfileMarkerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onInfoWindowClick() {
		AppUtils.performClickFeedback(listener.activity.activity);
		listener.activity.baiduMap.hideInfoWindow();
	}

}
