/*
 * Gives click feedback and opens the enlarged image dialog through
 * FavoriteListAdapter.showImageDialog for the item fixed when the row was bound.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class ItemImageClickListener implements View.OnClickListener {
	final FavoriteListAdapter adapter;
    private final BookDetail item;

    ItemImageClickListener(FavoriteListAdapter favoriteListAdapter, BookDetail detail) {
    	adapter = favoriteListAdapter;
        item = detail;
    }

    @Override
    public void onClick(View view) {
    	AppUtils.performClickFeedback(adapter.activity);
    	adapter.showImageDialog(this.item);
    }
}
