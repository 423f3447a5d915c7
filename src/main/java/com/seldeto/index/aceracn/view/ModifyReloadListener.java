/*
 * On click, hides the soft keyboard and then calls saveData on the modify activity, so the
 * keyboard is closed before saving starts.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ModifyReloadListener implements View.OnClickListener {
	final IndexMemberModifyActivity activity;
	
	ModifyReloadListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(activity.activity);
		activity.saveData();
	}
}
