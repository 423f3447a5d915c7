/*
 * Validates the first registration form and, if every check passes, starts the account check
 * thread. Values are copied into activity fields that the result runnable later puts into extras:
 * password gets the accountEdit text, checkPassword the passwordEdit text, accountValue the
 * checkPasswordEdit text and emailValue the emailEdit text.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterFirstSubmitClickListener implements View.OnClickListener {
	RegisterFirstSubmitClickListener(IndexMemberRegisterFirstActivity activity) {
		this.activity = activity;
	}

	final IndexMemberRegisterFirstActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.password = activity.accountEdit.getEditableText().toString();
		activity.checkPassword = activity.passwordEdit.getEditableText().toString();
		activity.accountValue = activity.checkPasswordEdit.getEditableText().toString();
		activity.emailValue = activity.emailEdit.getEditableText().toString();
		// A null activity.email also counts as missing; the result runnable resets it to empty
		// after a failed request so this check can pass again.
		if (activity.password.trim().length() == 0 ||
				activity.checkPassword.trim().length() == 0 ||
				activity.accountValue.trim().length() == 0 ||
				activity.email == null) {
			activity.showMessageDialog(R.string.member_edit_text_must_filled_in);
		} else if (activity.accountType.equals("mail") && activity.emailValue.trim().length() == 0) {
			activity.showMessageDialog(R.string.member_edit_text_must_filled_in);
		} else {
			if (!activity.accountType.equals("mail") && !AppUtils.isValidEmail(activity.password)) {
				if (!AppUtils.isValidAccount(activity.password)) {
					activity.showMessageDialog(R.string.member_account_format_error);
					return;
				}
			} else if(activity.accountType.equals("mail") &&
					!AppUtils.isValidEmail(activity.password)) {
				activity.showMessageDialog(R.string.member_mail_format_error);
				return;
			}
			// A blank mail field is allowed, but a filled one must be a valid address; then
			// checkPassword and accountValue must match exactly.
			if (!activity.emailValue.equals("") &&
					!AppUtils.isValidEmail(activity.emailValue)) {
				activity.showMessageDialog(R.string.member_mail_format_error);
				return;
			} else if (!activity.checkPassword.equals(activity.accountValue)) {
				activity.showMessageDialog(R.string.member_check_password_failed);
				return;
			}
			// Cleared before the request so the field no longer holds an earlier reply; the thread
			// overwrites it with the new body or null.
			activity.email = "";
			new RegisterFirstAccountCheckThread(this).start();
		}
	}
}
