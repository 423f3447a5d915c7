/*
 * Opens the photo pager at the tapped grid cell, passing the grid's title and functionCode along.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
	final IndexPhotoGridActivity activity;

    PhotoGridItemClickListener(IndexPhotoGridActivity activity) {
        this.activity = activity;
	}

    public void onItemClick(final AdapterView parent, final View v, final int pos, final long id) {
        AppUtils.performClickFeedback(activity.self);
        // The whole item list goes through AppUtils, not the intent; the pager gets only the start
        // index, so both must use the same order.
        AppUtils.setPhotoList(activity.items);
        ProductItem menuItem = (ProductItem) activity.items.get(pos);

        Intent i = new Intent(activity.self, IndexPhotoPagerActivity.class);
        Bundle b = new Bundle();
        // Every value is sent as a string, the index too: pos 3 becomes "3".
        b.putString("CurrentIndex", String.valueOf(pos));
        // A photo item's title holds its JSON id, so from_id carries the tapped photo's id.
        b.putString("from_id", menuItem.getTitle());
        b.putString("Title", activity.title);
        b.putString("functionCode", activity.functionCode);

        i.putExtras(b);
        activity.startActivity(i);
    }
}
