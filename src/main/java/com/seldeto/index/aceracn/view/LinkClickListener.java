/*
 * Shows a link dialog for one map list row, using its title and link on two lines as the message
 * and the link on its own.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class LinkClickListener implements android.view.View.OnClickListener {

	LinkClickListener(MapListAdapter adapter, String t, String l) {
		this.adapter = adapter;
		title = t;
		link = l;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(adapter.context);
		// String.valueOf turns a null title into the text "null".
		AppUtils.showLinkDialog(adapter.activityContext, new StringBuilder(String.valueOf(title)).append("\n")
				.append(link).toString(), link);
	}

	private final String link;
	final MapListAdapter adapter;
	private final String title;
}
