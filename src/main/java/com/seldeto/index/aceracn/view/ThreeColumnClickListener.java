/*
 * Switches the activity's grid to three columns. When the adapter isn't already at three, it
 * clears every item's cached bitmap, then sets the column count on both the adapter and the grid.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class ThreeColumnClickListener implements View.OnClickListener {
    final IndexApplinkActivity activity;

    ThreeColumnClickListener(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        // Tapping the active mode is a no-op and keeps the cached images.
        if (activity.adapter.getColumnCount() != 3) {
            int count = activity.items.size();
            // Clearing the bitmaps first leaves no item with an image from the previous column
            // layout.
            for (int i = 0; i < count; i++) {
                ShopInfo game = (ShopInfo) activity.items.get(i);
                game.setImage((Bitmap) null);
            }
            activity.adapter.setColumnCount(3);
            activity.listView.setNumColumns(3);
        }
    }
}
