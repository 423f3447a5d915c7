/*
 * Switches the activity's grid to one column. When the adapter isn't already at one column, it
 * drops every item's cached bitmap, then sets the column count on both the adapter and the grid so
 * the two agree.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class OneColumnClickListener implements View.OnClickListener {
    final IndexApplinkActivity activity;

    OneColumnClickListener(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        // Tapping the mode that is already active does nothing and keeps the cached images.
        if (activity.adapter.getColumnCount() != 1) {
            int count = activity.items.size();
            for (int i = 0; i < count; i++) {
                // Clearing the bitmaps before the switch means no item keeps an image from the
                // previous layout.
                ShopInfo game = (ShopInfo) activity.items.get(i);
                game.setImage((Bitmap) null);
            }
            activity.adapter.setColumnCount(1);
            activity.listView.setNumColumns(1);
        }
    }
}
