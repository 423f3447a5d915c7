/*
 * Handles a tap on one row of CatalogSearchExpandableListAdapter. It first plays the shared click
 * feedback on the adapter's activity, then asks the adapter to save the row at the stored position
 * as a favorite.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ItemClickListener4 implements View.OnClickListener {
    /**
     * The row index is fixed when the listener is built, so each row needs its own listener.
     */
    private final int position;
    final CatalogSearchExpandableListAdapter owner;

    ItemClickListener4(CatalogSearchExpandableListAdapter catalogsearchexpandablelistadapter, int i) {
        owner = catalogsearchexpandablelistadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(owner.activity);
        owner.saveFavorite(position);
    }
}
