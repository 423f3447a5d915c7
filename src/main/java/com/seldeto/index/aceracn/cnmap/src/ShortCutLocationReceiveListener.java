/*
 * Handles a device fix for the shortcut map: it flags a usable fix, pins the position, records it
 * as the route start, warns if no fix has been usable, fits the map to the bounds and stops the
 * location client.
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

class ShortCutLocationReceiveListener implements BDLocationListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationReceiveListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // A fix at exactly 0, 0 does not set needsRelocate, and no branch here clears it, so
            // one nonzero fix keeps it true.
            if(location.getLatitude()!= 0 || location.getLongitude()!= 0){
                activity.needsRelocate = true;
            }
            LatLng locationC = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bdA = BitmapDescriptorFactory
                    .fromBitmap(activity.getScaledIcon(R.drawable.map_pin_myloc));
            MarkerOptions optionA = new MarkerOptions().position(locationC).icon(bdA);
            activity.map.hideInfoWindow();
            activity.map.addOverlay(optionA);

            activity.targetLatitude = location.getLatitude();
            activity.targetLongitude = location.getLongitude();
            // Scaled by 1e5 and truncated: 116.25 becomes 11625000;
            // ShortCutLocationNaviStartClickListener sends these as sX and sY.
            activity.latitudeE6 = (int) (location.getLatitude() * 1e5);
            activity.longitudeE6 = (int) (location.getLongitude() * 1e5);
            if(!activity.needsRelocate){
                AppUtils.showMessageDialog(activity.activity,
                        activity.activity.getParent(),
                        activity.activity.getResources().getString(R.string.gps_searching_fail));
            }
            activity.zoomToFitBounds();
            // A null fix skips everything, so the client keeps running until a non-null fix
            // arrives.
            activity.locationClient.stop();
        }
    }
}
