/*
 * Press feedback for the favorite button in a catalog search list row. It swaps the row holder's
 * firstButton between the catalog_favorite_click drawable while pressed and the catalog_favorite
 * drawable after release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.seldeto.index.aceracn.R;

class FavoriteTouchListener2 implements OnTouchListener {
	final CatalogSearchExpandableListAdapter host;

	private final ImageButtonHolder holder;

	FavoriteTouchListener2(final CatalogSearchExpandableListAdapter host,
			final ImageButtonHolder holder) {
		this.host = host;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.holder.firstButton
					.setBackgroundResource(R.drawable.catalog_favorite_click);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			this.holder.firstButton
					.setBackgroundResource(R.drawable.catalog_favorite);
		}
		// Returning false lets the touch continue, so the button's click handling still runs.
		return false;
	}

}
