/*
 * Handles a tap on a row of the options dialog built by FavoriteListAdapter.showAttrsDialog. It
 * gives click feedback, adds one order for the tapped option, closes the dialog and shows the
 * order toast.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class AttrsItemClickListener implements AdapterView.OnItemClickListener {
	final FavoriteListAdapter adapter;
	private final Context context;
    private final BookDetail item;
    private final AlertDialog dialog;

    AttrsItemClickListener(FavoriteListAdapter favoriteListAdapter, Context contextToUse, BookDetail detail, AlertDialog alertDialog) {
    	adapter = favoriteListAdapter;
        context = contextToUse;
        item = detail;
        dialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long index) {
    	AppUtils.performClickFeedback(context);
        // The row position doubles as the index into the item's ScoreInfo list, because the dialog
        // lists names in that same order.
        adapter.incrementCount(item, position);
        dialog.dismiss();
        adapter.orderToast.show();
    }
}
