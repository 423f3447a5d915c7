/*
 * Handles a device location fix for the location screen: it marks a found location, drops a
 * my-location pin, records the fix for later navigation, warns when no usable fix exists, and
 * stops further updates.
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

class MapLocationReceiveListener implements BDLocationListener {

    final IndexMapLocationBaiduActivity activity;

    MapLocationReceiveListener(final IndexMapLocationBaiduActivity activity) {
        this.activity = activity;
    }

    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // Only a fix with some nonzero coordinate sets locationFound; nothing here resets it
            // to false.
            if(location.getLatitude() != 0 || location.getLongitude() != 0){ 
                activity.locationFound = true;
            }
            LatLng locationC = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bdA = BitmapDescriptorFactory.fromBitmap(activity.loadScaledIcon(R.drawable.map_pin_myloc));
            MarkerOptions optionA = new MarkerOptions().position(locationC).icon(bdA);
            activity.baiduMap.hideInfoWindow();
            activity.baiduMap.addOverlay(optionA);

            activity.boundsLatitude = location.getLatitude();
            activity.boundsLongitude = location.getLongitude();
            // selectedIndex and pageSize hold the fix times 1e5, truncated: 39.5, 116.25 gives
            // 3950000 and 11625000, later sent as sX and sY.
            activity.selectedIndex = (int)(location.getLatitude() * 1e5);
            activity.pageSize = (int)(location.getLongitude() * 1e5);
            if(!activity.locationFound){
                AppUtils.showMessageDialog(activity.activity, activity.activity.getParent(),
                        activity.activity.getResources().getString(R.string.gps_searching_fail));
            }
            // The client is stopped after the first non-null fix; a null fix skips the whole body
            // and leaves it running.
            activity.locationClient.stop();
        }
    }
}
