/*
 * Handles the order button of a favorites row.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.View;

import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class OrderClickListener implements View.OnClickListener {
	final FavoriteListAdapter adapter;
    private final BookDetail item;

    OrderClickListener(FavoriteListAdapter favoriteListAdapter, BookDetail detail) {
    	adapter = favoriteListAdapter;
        item = detail;
    }

    @Override
    public void onClick(View view) {
    	AppUtils.performClickFeedback(adapter.activity);
		// Items whose getNote is Y have several options, so a dialog lets the user pick one. Other
		// items are counted at once, with -1 as an unused position, and then the order toast is
		// shown.
		if(item.getNote().equals("Y")) {
			Context context = adapter.activity.getParent();
			adapter.showAttrsDialog(context, item);
		} else {
			adapter.incrementCount(item, -1);
			adapter.orderToast.show();
		}
    }
}
