/*
 * Back-button click handler: hides the soft keyboard for the activity's stack, then steps the
 * shared IndexAdvancedSearchActivityStack singleton back one screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackClickListener4 implements View.OnClickListener
{
	final IndexAdvancedSearchActivity activity;

	BackClickListener4(final IndexAdvancedSearchActivity this$0)
	{
		super();
		this.activity = this$0;
	}

	@Override
	public void onClick(final View v)
	{
		AppUtils.hideKeyboard(this.activity.stack);
		IndexAdvancedSearchActivityStack.getInstance().goBack();
	}
}
