/*
 * Handles taps on IndexMapActivity's flat place list. After click feedback, it opens the location
 * screen for the item at the tapped position, so the list rows must match the activity's items
 * index for index.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.PageItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class MapListItemClickListener implements AdapterView.OnItemClickListener
{
    final IndexMapActivity indexMapActivity;
    
    MapListItemClickListener(final IndexMapActivity activity)
    {
        super();
        this.indexMapActivity = activity;
    }
    
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id)
    {
        AppUtils.performClickFeedback(this.indexMapActivity.mapActivity);
        this.indexMapActivity.openLocationActivity((PageItem)this.indexMapActivity.items.get(position));
    }
}
