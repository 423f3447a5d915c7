/*
 * Swaps the remove button's background to its pressed image on touch down and back on touch up or
 * cancel; other actions such as moves leave it unchanged.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class RemoveTouchListener implements View.OnTouchListener {
	final FavoriteListAdapter adapter;
    private final PhotoDialogViewHolder holder;

    RemoveTouchListener(FavoriteListAdapter favoriteListAdapter, PhotoDialogViewHolder holderToUse) {
    	adapter = favoriteListAdapter;
        holder = holderToUse;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
    	if(event.getAction() == MotionEvent.ACTION_DOWN) {
    		holder.confirmButton.setBackgroundResource(R.drawable.favorite_delete_click);
		} else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL) {
			holder.confirmButton.setBackgroundResource(R.drawable.favorite_delete);
		}

		// Returning false leaves the event unconsumed, so the button's own click handling and
		// RemoveClickListener still run.
		return false;
    }
}
