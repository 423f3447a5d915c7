/*
 * Sends each click on the shortcut navigation screen's toggle to
 * IndexShortCutLocationNaviActivity.access$400 with false for the owning activity.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

class ShortCutNaviToggleClickListener implements View.OnClickListener {

    final IndexShortCutLocationNaviActivity activity;

    ShortCutNaviToggleClickListener(final IndexShortCutLocationNaviActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        IndexShortCutLocationNaviActivity.access$400(activity,false);
    }
}
