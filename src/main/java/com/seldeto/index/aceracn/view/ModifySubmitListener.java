/*
 * On click, hides the soft keyboard and then calls savePassword on the modify activity, so the
 * keyboard is closed before the save begins.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ModifySubmitListener implements View.OnClickListener {
	final IndexMemberModifyActivity activity;
	
	ModifySubmitListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(activity.activity);
		activity.savePassword();
	}
}
