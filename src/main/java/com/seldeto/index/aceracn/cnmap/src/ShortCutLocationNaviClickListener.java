package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ShortCutLocationNaviClickListener implements View.OnClickListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationNaviClickListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity );
        // The directions dialog opens only once a nonzero fix has been received; otherwise the user
        // is told the GPS search failed.
        if(activity.needsRelocate){
            activity.showDirectionsDialog();
        } else {
            AppUtils.showMessageDialog(activity.activity,
                    activity.activity,
                    activity.activity.getResources().getString(R.string.gps_searching_fail));
        }
    }
}
