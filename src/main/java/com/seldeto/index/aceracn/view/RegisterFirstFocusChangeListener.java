/*
 * Focus listener that acts only when focus leaves its view, filling the mail field from the
 * account field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterFirstFocusChangeListener implements View.OnFocusChangeListener {
	RegisterFirstFocusChangeListener(IndexMemberRegisterFirstActivity activity) {
		this.activity = activity;
	}

	final IndexMemberRegisterFirstActivity activity;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Copies a valid mail address typed as account into the empty mail field.
		if (!hasFocus) {
			// A non-empty mail field is never overwritten, and a missing emailEdit leaves nothing
			// to fill.
			if (activity.emailEdit != null &&
					activity.emailEdit.getText().toString().length() <= 0) {
				String str = activity.accountEdit.getText().toString();
				// An empty account ends early; a non-empty one is copied only if isValidEmail
				// accepts it.
				if (str.equals("")) {
					return;
				} else {
					if (AppUtils.isValidEmail(str)) {
						activity.emailEdit.setText(str);
					}
				}
			}
		}
	}
}
