/*
 * Click handler for a gender option that records code F: it stores the code in accountText and
 * memberInfo, takes the gender name from the label view, sets the girl text on sexText and closes
 * the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterSecondGenderSelectListener implements View.OnClickListener {
	private final TextView label;
	private final AlertDialog dialog;

	RegisterSecondGenderSelectListener(IndexMemberRegisterSecondActivity activity, TextView label, AlertDialog dialog) {
		this.activity = activity;
		this.label = label;
		this.dialog = dialog;
	}

	final IndexMemberRegisterSecondActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		// The code is set in accountText first and then copied into memberInfo, so both hold the
		// same value.
		activity.accountText = "F";
		activity.memberInfo.setGenderCode(activity.accountText);
		// The name comes from the label passed in, while sexText gets a fixed string resource.
		activity.memberInfo.setGenderName(label.getText().toString());
		activity.sexText.setText(R.string.member_girl);
		dialog.dismiss();
	}
}
