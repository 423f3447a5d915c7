/*
 * Search-button handler: hides the soft keyboard and opens the result screen. It clears the
 * activity's shouldReload flag only after the result screen has been opened.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchClickListener implements View.OnClickListener
{
	final IndexAdvancedSearchActivity activity;

	SearchClickListener(IndexAdvancedSearchActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		AppUtils.hideKeyboard(this.activity.stack);
		activity.openResultScreen();
		activity.shouldReload = false;
	}
}
