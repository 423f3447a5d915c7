/*
 * Confirm handler of a birthday dialog: it reads year, month and day, checks them, writes them as
 * year/month/day into birthdayText and closes the dialog. The trimmed parts are kept in the
 * activity fields cachedText, extraText and cachedSignature. Any failed check shows the birthday
 * format message and leaves the dialog open.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterSecondBirthdayConfirmListener implements View.OnClickListener {
	private final EditText yearField;
	private final EditText dayField;
	private final EditText monthField;
	private final AlertDialog dialog;

	RegisterSecondBirthdayConfirmListener(IndexMemberRegisterSecondActivity activity,
			EditText yearField, EditText monthField, EditText dayField, AlertDialog dialog) {
		this.activity = activity;
		this.yearField = yearField;
		this.monthField = monthField;
		this.dayField = dayField;
		this.dialog = dialog;
	}

	final IndexMemberRegisterSecondActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.cachedText = yearField.getText().toString().trim();
		activity.extraText = monthField.getText().toString().trim();
		activity.cachedSignature = dayField.getText().toString().trim();
		// All three parts must be non-empty after trimming.
		if (activity.cachedText.equals("") ||
				activity.extraText.equals("") ||
				activity.cachedSignature.equals("")) {
			activity.showMessageDialog(R.string.member_check_birthday_format);
		} else {
			try {
				// Month must parse to 1 to 12 and day to 1 to 31; the year is only required to be
				// non-empty, and the day range is the same for every month.
				int m = Integer.parseInt(activity.extraText);
				int d = Integer.parseInt(activity.cachedSignature);
				if (m < 1 || m > 12 || d < 1 || d > 31) {
					activity.showMessageDialog(R.string.member_check_birthday_format);
					return;
				}
			} catch (NumberFormatException e) {
				// A non-numeric month or day, such as ab, ends here with the same message.
				activity.showMessageDialog(R.string.member_check_birthday_format);
				return;
			}
			StringBuilder str = new StringBuilder();
			// Example: year 1990, month 5, day 7 gives 1990/5/7; parts are written as typed,
			// without padding.
			str.append(activity.cachedText).append("/").append(activity.extraText).append("/").append(activity.cachedSignature);
			activity.birthdayText.setText(str.toString());
			dialog.dismiss();
		}
	}
}
