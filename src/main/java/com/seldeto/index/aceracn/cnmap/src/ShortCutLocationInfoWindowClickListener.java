/*
 * Closes the pin's info window when it is tapped: it reaches the map screen through the marker
 * listener that created it, gives click feedback and hides the map's info window.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.mapapi.map.InfoWindow;
import com.seldeto.index.aceracn.utils.AppUtils;

class ShortCutLocationInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    final ShortCutLocationMarkerClickListener markerListener;

    ShortCutLocationInfoWindowClickListener(final ShortCutLocationMarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    public void onInfoWindowClick(){
        AppUtils.performClickFeedback(markerListener.activity.activity );
        markerListener.activity.map.hideInfoWindow();
    }
}
