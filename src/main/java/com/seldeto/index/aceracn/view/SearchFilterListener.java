/*
 * Updates the search screen's error text after filtering, only when AppUtils.isSearchEnabled is
 * true.
 */
package com.seldeto.index.aceracn.view;

import android.widget.Filter;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Show a text when no result found
 */
class SearchFilterListener implements Filter.FilterListener {
	final SearchTextHolder owner;
	private final String query;

	SearchFilterListener(SearchTextHolder owner, String query) {
		this.owner = owner;
		this.query = query;
	}

	@Override
	public void onFilterComplete(int count) {
		if (AppUtils.isSearchEnabled()) {
			// An empty query never shows the no-result text, even with zero matches; any match or
			// empty query clears it.
			if (count <= 0 && !query.isEmpty()) {
				owner.activity.errorText.setText(R.string.no_result_search);
			} else {
				owner.activity.errorText.setText("");
			}
		}
	}

}
