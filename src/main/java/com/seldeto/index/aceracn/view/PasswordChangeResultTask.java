/*
 * Acts on PasswordChangeThread's reply on the UI thread, choosing by the exact text of
 * activity.note. On "password changed" it clears the three password fields and closes their
 * keyboard. It then stores the newly encoded signature in both memberInfo and preferences, so that
 * MemberLoginThread3 and MemberModifyThread send the new signature afterwards.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class PasswordChangeResultTask implements Runnable {
	final PasswordChangeThread thread;
	private final String newPassword;
	
	PasswordChangeResultTask(PasswordChangeThread thread, String newPassword) {
		this.thread = thread;
		this.newPassword = newPassword;
	}
	
	@Override
	public void run() {
		if(thread.activity.note != null && thread.activity.note.equals("password changed")) {
			thread.activity.showTextDialog(R.string.member_modify_success);
			// The keyboard is closed through each field's window token before the fields are
			// emptied.
			InputMethodManager imm = (InputMethodManager)thread.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(thread.activity.oldPasswordEdit.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(thread.activity.newPasswordEdit.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(thread.activity.confirmPasswordEdit.getWindowToken(), 0);
			thread.activity.oldPasswordEdit.setText("");
			thread.activity.newPasswordEdit.setText("");
			thread.activity.confirmPasswordEdit.setText("");
			// The plain new password is encoded with the same AppUtils.encodePassword call used
			// for the request, so the stored signature matches what the server was sent.
			thread.activity.memberInfo.setRights(AppUtils.encodePassword(newPassword));
			thread.activity.editor = thread.activity.preferences.edit();
			thread.activity.editor.putString("signature", thread.activity.memberInfo.getRights());
			thread.activity.editor.commit();
		} else if(thread.activity.note != null && thread.activity.note.equals("password failed")) {
			thread.activity.showTextDialog(R.string.member_password_already_modify);
			IndexMemberActivityStack.getInstance().popTo(2);
		} else {
			// Any other reply, including the "" left by a failed request, shows the failure
			// message and leaves the stored signature unchanged.
			thread.activity.showTextDialog(R.string.member_modify_failed);
		}
	}
}
