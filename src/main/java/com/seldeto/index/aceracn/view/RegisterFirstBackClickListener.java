/*
 * Click handler for the first registration screen's back button: after click feedback it pops the
 * member activity stack one step.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterFirstBackClickListener implements View.OnClickListener {
	RegisterFirstBackClickListener(IndexMemberRegisterFirstActivity activity) {
		this.activity = activity;
	}

	final IndexMemberRegisterFirstActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		IndexMemberActivityStack.getInstance().goBack();
	}
}
