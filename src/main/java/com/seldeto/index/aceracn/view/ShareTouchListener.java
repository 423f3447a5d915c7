/*
 * Gives the share button a pressed look: on ACTION_DOWN (0) it switches to the clicked background,
 * and on ACTION_UP (1) or ACTION_CANCEL (3) it switches back to the normal one.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class ShareTouchListener implements View.OnTouchListener {
	final CatalogSearchExpandableListAdapter adapter;
	private final ImageButtonHolder holder;

	ShareTouchListener(
			CatalogSearchExpandableListAdapter catalogsearchexpandablelistadapter,
			ImageButtonHolder imagebuttonholder) {
		adapter = catalogsearchexpandablelistadapter;

		holder = imagebuttonholder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == 0)
			holder.secondButton.setBackgroundResource(R.drawable.catalog_share_click);
		else if (event.getAction() == 1 || event.getAction() == 3)
			holder.secondButton.setBackgroundResource(R.drawable.catalog_share);
		// Returning false leaves the event unconsumed, so normal click handling still runs.
		return false;
	}
}
