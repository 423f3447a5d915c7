/*
 * Handles a click on one catalog search card. It gives tap feedback, then asks the adapter to show
 * the image for the position captured when the listener was built.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class VCardCardClickListener implements View.OnClickListener {
    final CatalogSearchExpandableListAdapter host;
    private final int position;

    VCardCardClickListener(CatalogSearchExpandableListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(this.host.activity);
        this.host.showImage(this.position);
    }
}
