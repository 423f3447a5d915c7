/*
 * Switches the activity's grid to two columns. When the adapter isn't already at two, it clears
 * every item's cached bitmap, then updates the column count on both the adapter and the grid.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class TwoColumnClickListener implements View.OnClickListener {
    final IndexApplinkActivity activity;

    TwoColumnClickListener(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        // Tapping the active mode changes nothing and keeps the cached images.
        if (activity.adapter.getColumnCount() != 2) {
            int count = activity.items.size();
            // Clearing the bitmaps first means no item keeps an image from the earlier layout.
            for (int i = 0; i < count; i++) {
                ShopInfo game = (ShopInfo) activity.items.get(i);
                game.setImage((Bitmap) null);
            }
            activity.adapter.setColumnCount(2);
            activity.listView.setNumColumns(2);
        }
    }
}
