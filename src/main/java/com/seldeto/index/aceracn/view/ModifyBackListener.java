/*
 * On click, hides the soft keyboard of the modify screen and then goes back one step in the member
 * activity stack.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ModifyBackListener implements View.OnClickListener {
	final IndexMemberModifyActivity activity;
	
	ModifyBackListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(activity.activity);
		IndexMemberActivityStack.getInstance().goBack();
	}
}
