/*
 * Swaps the order button's background to its pressed image on touch down and back on touch up or
 * cancel; other actions such as moves leave it unchanged.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class OrderTouchListener implements View.OnTouchListener {
	final FavoriteListAdapter adapter;
    private final PhotoDialogViewHolder holder;

    OrderTouchListener(FavoriteListAdapter favoriteListAdapter, PhotoDialogViewHolder holderToUse) {
    	adapter = favoriteListAdapter;
        holder = holderToUse;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
    	if(event.getAction() == MotionEvent.ACTION_DOWN) {
    		holder.cancelButton.setBackgroundResource(R.drawable.catalog_order_click);
		} else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL) {
			holder.cancelButton.setBackgroundResource(R.drawable.catalog_order);
		}

		// Returning false leaves the event unconsumed, so the button's own click handling and
		// OrderClickListener still run.
		return false;
    }
}
