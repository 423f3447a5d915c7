/*
 * Starts navigation from the shortcut map's directions dialog: it bundles start and end names with
 * scaled coordinates, starts IndexShortCutLocationNaviActivity directly with startActivity, and
 * dismisses the dialog.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ShortCutLocationNaviStartClickListener implements View.OnClickListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    private final AlertDialog dialog;

    ShortCutLocationNaviStartClickListener(final IndexShortCutLocationBaiduMapActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity );
        Bundle bundle = new Bundle();
        bundle.putString("functionCode", "Profile");
        bundle.putString("start", activity.activity.getResources().getString(R.string.my_location));
        bundle.putString("end", activity.placeName);
        // sX and sY come from ShortCutLocationReceiveListener, which stores the device fix times
        // 1e5 in latitudeE6 and longitudeE6.
        bundle.putInt("sX", activity.latitudeE6);
        bundle.putInt("sY", activity.longitudeE6);
        // The destination uses the same scale: latitude 39.5 becomes 3950000 after truncation.
        bundle.putInt("eX", (int) (activity.latitude * 1e5));
        bundle.putInt("eY", (int) (activity.longitude * 1e5));
        Intent intent = new Intent(activity, IndexShortCutLocationNaviActivity.class);
        intent.putExtras(bundle); 
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
