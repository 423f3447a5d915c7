/*
 * Text watcher for the shortcut search field; only onTextChanged acts, and the other two callbacks
 * are empty.
 */
package com.seldeto.index.aceracn.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the shortcut search results while the user types; SearchFilterListener then shows or
 * clears the no-result text.
 */
class SearchTextHolder implements TextWatcher {
	final IndexShortCutSearchActivity activity;

	SearchTextHolder(IndexShortCutSearchActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Every change starts a new filter pass over the adapter with the field's whole text. The
		// listener gets that text, so it knows which query the results belong to.
		activity.adapter.getFilter().filter(s, new SearchFilterListener(this, s.toString()));
	}

	public void afterTextChanged(Editable s) {
	}
}
