/*
 * Shows an info window when the shortcut map's pin marker is tapped and ignores every other
 * marker. The window uses the activity's balloonView and a ShortCutLocationInfoWindowClickListener
 * that hides it again.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.seldeto.index.aceracn.utils.AppUtils;

class ShortCutLocationMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationMarkerClickListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    public boolean onMarkerClick(final Marker marker){
        // Feedback is given for any marker, before the pin check.
        AppUtils.performClickFeedback(activity.activity );
        final boolean boo;
        if (marker == activity.pinMarker){ 
            LatLng markerPosition = marker.getPosition();
            // The position goes to an integer screen point and back, so lastPosition is the pin's
            // position rounded to a whole screen pixel.
            android.graphics.Point markerPoint = activity.map.getProjection().toScreenLocation(markerPosition);
            activity.lastPosition = activity.map.getProjection().fromScreenLocation(markerPoint);
            activity.infoWindow = new InfoWindow(activity.balloonView, activity.lastPosition,
                    new ShortCutLocationInfoWindowClickListener(this));
            activity.map.showInfoWindow(activity.infoWindow);
            boo = true;
        } else {
            boo = false;
        }
        return boo;
    }
}
