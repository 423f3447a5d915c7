/*
 * Text watcher tied to one SearchFilter2 row of IndexAdvancedSearchActivity; it writes into that
 * filter object, and the activity reads the object later.
 */
package com.seldeto.index.aceracn.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.seldeto.index.aceracn.menu.SearchFilter2;

/**
 * Keeps the keyword typed into a keyword row of the advanced search as that filter's header, which
 * buildResultData reads when Confirm is pressed.
 */
class SearchTextWatcher implements TextWatcher {
	final IndexAdvancedSearchActivity activity;
	private final SearchFilter2 filter;

	SearchTextWatcher(IndexAdvancedSearchActivity activity, SearchFilter2 filter) {
		this.activity = activity;
		this.filter = filter;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Fires after every edit, setText included, so the header always holds the field's whole
		// current text. An emptied field leaves an empty header.
		filter.setHeader(s.toString());
	}
}
