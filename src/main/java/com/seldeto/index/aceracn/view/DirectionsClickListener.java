/*
 * Opens directions when a dialog button is clicked. It builds a map query URL from the device's
 * current location and a destination, sends it as an ACTION_VIEW intent aimed at the Maps app's
 * MapsActivity, then dismisses the dialog. The destination is captured at construction, while the
 * start point is read from myLocationOverlay at click time.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.seldeto.index.aceracn.utils.AppUtils;

class DirectionsClickListener implements View.OnClickListener
{
    final IndexMapLocationActivity locationActivity;
    private final AlertDialog dialog;
    private final double destLatitude;
    private final double destLongitude;
    
    DirectionsClickListener(final IndexMapLocationActivity activity, final double destLatitude, final double destLongitude, final AlertDialog dialog)
    {
        super();
        this.locationActivity = activity;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
        this.dialog = dialog;
    }
    
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.locationActivity.activity);
        final StringBuilder sb = new StringBuilder();
        // The start point comes from the overlay's current fix, whose E6 integers are divided by
        // 1000000. For example, 35681236 becomes 35.681236. Without a fix the start point is left
        // out. The destination is used in degrees as given.
        final GeoPoint myLocation = this.locationActivity.myLocationOverlay.getMyLocation();
        sb.append("http://maps.google.com/maps?");
        if (myLocation != null) {
            sb.append("saddr=").append(myLocation.getLatitudeE6() / 1000000.0).append(",").append(myLocation.getLongitudeE6() / 1000000.0).append("&");
        }
        // Example: with a current location of 35681236, 139767125 and a destination of 35.0,
        // 135.0, the query ends saddr=35.681236,139.767125&daddr=35.0,135.0. With no location,
        // only daddr=35.0,135.0 remains.
        sb.append("daddr=").append(destLatitude).append(",").append(destLongitude);
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
        // Naming the component makes this an explicit intent. If that component is absent,
        // startActivity throws ActivityNotFoundException rather than letting another app handle
        // the URL.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        this.locationActivity.startActivity(intent);
        this.dialog.dismiss();
    }
}
