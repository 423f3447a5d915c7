/*
 * Routes a tap on a category row either to a subcategory list or to the photo grid for the tapped
 * ProductItem.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {
	final IndexPhotoActivity activity;
	
	CategoryItemClickListener2(IndexPhotoActivity activity) {
		this.activity = activity;
	}

    public void onItemClick(AdapterView parent, View v, int pos, long id) {
        AppUtils.performClickFeedback(activity.self);

        // Only a screen with no fromId and of type main_category goes one level deeper;
        // sub_category screens and any screen opened from another open the grid directly.
        if ((activity.fromId == null) && (activity.type.equals("main_category"))) {
    	    activity.openSubCategory((ProductItem) activity.items.get(pos));
        } else {
			activity.openPhotoGrid((ProductItem) activity.items.get(pos));
        }
    }
}
