/*
 * Handles taps on IndexMapActivity's category list. A category whose getPosition is above 1 opens
 * a further map screen for it. Otherwise, the first item stored for it in categoryMap opens in the
 * location screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.PageItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

/**
 * 地图项目OnItemClickListener
 * 按市区项目排序显示时，点击处理
 */
class MapItemClickListener implements AdapterView.OnItemClickListener
{
    final IndexMapActivity indexMapActivity;
    
    /**
     * MapItemClickListener Constructor
     */
    MapItemClickListener(final IndexMapActivity activity)
    {
        super();
        this.indexMapActivity = activity;
    }
    
    /**
     * onItemClick
     */
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id)
    {
        AppUtils.performClickFeedback(this.indexMapActivity.mapActivity);
        final PageItem pageItem = (PageItem)this.indexMapActivity.categories.get(position);
        if (pageItem.getPosition() > 1) {
            this.indexMapActivity.openMapActivity(pageItem, position);
            return;
        }
        // categoryMap is keyed by the category's getDate value. For example, getPosition 1 with
        // date "3" opens element 0 of the list stored under "3".
        final PageItem pageItem2 = ((ArrayList<PageItem>)this.indexMapActivity.categoryMap.get(pageItem.getDate())).get(0);
        this.indexMapActivity.openLocationActivity(pageItem2);
    }
}
