/*
 * Handles MemberModifyThread's reply on the UI thread. It closes the progress dialog, then picks
 * the success, password-rejected or failure message by the exact text of activity.note. On
 * success, the edited contact fields of memberInfo are saved to the activity's preferences.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.R;

class MemberModifyResultTask implements Runnable {
	final MemberModifyThread thread;
	
	MemberModifyResultTask(MemberModifyThread thread) {
		this.thread = thread;
	}
	@Override
	public void run() {
		if(thread.activity.progressDialog != null) {
			thread.activity.progressDialog.dismiss();
			// Set to null so that a later result task does not dismiss the same dialog again.
			thread.activity.progressDialog = null;
		}
	
		// The comparison is exact; any other body, including the empty string left by a failed
		// request, falls to the failure branch.
		if(thread.activity.note != null && thread.activity.note.equals("Update success")) {
			thread.activity.showTextDialog(R.string.member_modify_success);
			// Only seven contact fields are written, each under the same key name the request used
			// for it.
			thread.activity.editor = thread.activity.preferences.edit();
			thread.activity.editor.putString("phone", thread.activity.memberInfo.getDuration());
			thread.activity.editor.putString("email", thread.activity.memberInfo.getFormat());
			thread.activity.editor.putString("real_name", thread.activity.memberInfo.getLanguage());
			thread.activity.editor.putString("contact_with_email_flag", thread.activity.memberInfo.getPages());
			thread.activity.editor.putString("city", thread.activity.memberInfo.getSummary());
			thread.activity.editor.putString("district", thread.activity.memberInfo.getNotes());
			thread.activity.editor.putString("address", thread.activity.memberInfo.getKeywords());
			thread.activity.editor.commit();
		} else if(thread.activity.note != null && thread.activity.note.equals("password failed")) {
			thread.activity.showTextDialog(R.string.member_password_already_modify);
			// This is the same handling as a failed re-login in MemberLoginResultTask.
			IndexMemberActivityStack.getInstance().popTo(2);
		} else {
			thread.activity.showTextDialog(R.string.member_modify_failed);
		}
	}
}
