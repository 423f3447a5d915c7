/*
 * Removes the favorites row at the position captured when it was bound, also dropping it from the
 * checked items. When the list becomes empty it shows the empty view and hides the list and
 * toolbar buttons, then refreshes the list.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class RemoveClickListener implements View.OnClickListener {
	final FavoriteListAdapter adapter;
    private final int position;

    RemoveClickListener(FavoriteListAdapter favoriteListAdapter, int pos) {
    	adapter = favoriteListAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
    	AppUtils.performClickFeedback(adapter.activity);
    	if(adapter.checkedItems.contains(adapter.items.get(position))) {
    		adapter.checkedItems.remove(adapter.items.get(position));
    	}

    	// Removal by index shifts later items, so the refresh below rebinds rows with their new
    	// positions.
    	adapter.items.remove(position);

    	if(adapter.items.size() == 0 ) {
			adapter.emptyView.setVisibility(View.VISIBLE);
			
			adapter.listLayout.setVisibility(View.GONE);
			adapter.reorderButton.setVisibility(View.GONE);
			adapter.shareButton.setVisibility(View.GONE);
			adapter.previewButton.setVisibility(View.GONE);
		}

    	adapter.self.notifyDataSetChanged();
    }
}
