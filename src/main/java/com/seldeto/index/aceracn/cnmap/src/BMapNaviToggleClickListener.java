/*
 * Routes every click to BMapNaviActivity.access$400 for the owning activity with false; the
 * clicked view is not examined.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

class BMapNaviToggleClickListener implements View.OnClickListener {

    final BMapNaviActivity activity;

    BMapNaviToggleClickListener(final BMapNaviActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        BMapNaviActivity.access$400(activity,false);
    }
}
