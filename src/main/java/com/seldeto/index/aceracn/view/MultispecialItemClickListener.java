/*
 * Opens the detail screen for a tapped category as a child of the multispecial stack. It passes
 * the function code and the category's name and sequence to that screen.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.CardItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class MultispecialItemClickListener implements AdapterView.OnItemClickListener {
    final IndexMultispecialActivity activity;

    MultispecialItemClickListener(IndexMultispecialActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        AppUtils.performClickFeedback(this.activity.activity);

        // The position indexes activity.items, which MultispecialLoadThread fills, so list rows
        // must follow the order of items.
        CardItem item = (CardItem) activity.items.get(position);

        Intent intent = new Intent(
                this.activity.activity,
                IndexMultispecialDetailActivity.class);
        // As MultispecialLoadThread sets them, subtitle holds category_name and title holds
        // category_seq. They go into the bundle under "Title" and "Category".
        String subtitle = item.getSubtitle();
        String title = item.getTitle();

        Bundle bundle = new Bundle();
        bundle.putString("functionCode",
                this.activity.functionCode);
        bundle.putString("Title", subtitle);
        // isOneCategory is always "N" when the detail screen is opened from here.
        bundle.putString("isOneCategory", "N");
        bundle.putString("Category", title);

        intent.putExtras(bundle);
        // The child id joins the name and the position. For example, name "Sale" at position 2
        // gives "IndexMultispecialDetailActivitySale2", so rows with the same name get different
        // ids.
        IndexMultispecialActivityStack.getInstance()
                .startChildActivity(
                        "IndexMultispecialDetailActivity" + subtitle
                                + position, intent);
    }
}
