/*
 * Handles a location fix for the profile map. It adds a my-location pin, stores the fix as
 * boundsLatitude and boundsLongitude, and derives two ints from it. It then stops the client, so
 * only one fix is handled per start. A null location is ignored.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileLocationListener implements BDLocationListener {

	final IndexProfileBaiduLocationActivity activity;
	
	ProfileLocationListener(IndexProfileBaiduLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {

		if (location != null) {
			// A fix counts as found when either coordinate is non-zero. A 0,0 result leaves
			// isOneStore unchanged; if that value is false, the searching-failed message below
			// appears.
			if (location.getLatitude() != 0 || location.getLongitude() != 0)
				activity.isOneStore = true;

			LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(activity.loadScaledIcon(R.drawable.map_pin_myloc));
			MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
			// Any open info window is hidden first. Each fix adds another pin overlay without
			// removing the earlier ones.
			activity.baiduMap.hideInfoWindow();
			activity.baiduMap.addOverlay(option);

			activity.boundsLatitude = location.getLatitude();
			activity.boundsLongitude = location.getLongitude();
			
			// Each coordinate is multiplied by 100000 and the cast truncates toward zero. For
			// example, 31.25 gives 3125000, and 0.000019 gives 1.
			activity.selectedIndex = (int) (location.getLatitude()*100000);
			activity.pageSize = (int) (location.getLongitude()*100000);
			
			if (!activity.isOneStore)
				AppUtils.showMessageDialog(activity.activity, activity.activity.getParent(), activity.activity.getResources().getString(R.string.gps_searching_fail));

			activity.locationClient.stop();
		}
	}

}
