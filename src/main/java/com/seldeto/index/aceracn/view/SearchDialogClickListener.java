/*
 * Returns from the search activity whichever dialog button was pressed, since which is not
 * checked.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

/**
 * For close the search activity
 */
class SearchDialogClickListener implements DialogInterface.OnClickListener {
	final IndexShortCutSearchActivity activity;

	SearchDialogClickListener(final IndexShortCutSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onBackPressed();
	}

}
