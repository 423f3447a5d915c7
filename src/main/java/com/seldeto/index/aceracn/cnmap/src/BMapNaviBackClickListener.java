/*
 * Handles the navigation screen's back button by giving click feedback and then going back on the
 * activity stack that matches the screen's functionCode.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexMapActivityStack;
import com.seldeto.index.aceracn.view.IndexProfileActivityStack;

class BMapNaviBackClickListener implements View.OnClickListener {

    final BMapNaviActivity activity;

    BMapNaviBackClickListener(final BMapNaviActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.self);
        // functionCode must be non-null; "Map" goes back on the map stack, "Profile" on the
        // profile stack, and any other value only gives feedback.
        if(activity.functionCode.equals("Map")){
            IndexMapActivityStack.getInstance().goBack();
        }
        if(activity.functionCode.equals("Profile")){
            IndexProfileActivityStack.getInstance().goBack();
        }
    }
}
