/*
 * Runs on the UI thread after MemberLoginThread3 finishes and acts on the loginSucceeded flag and
 * fieldList that the thread left on the activity.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.SearchFilter;
import com.seldeto.index.aceracn.utils.AppUtils;

class MemberLoginResultTask implements Runnable {
	final MemberLoginThread3 thread;
	
	MemberLoginResultTask(MemberLoginThread3 thread) {
		this.thread = thread;
	}
	@Override
	public void run() {
		// The null check lets this run even when no progress dialog is showing.
		if(thread.activity.progressDialog != null)
			thread.activity.progressDialog.dismiss();
		// A failed re-login shows the password-changed message and calls popTo(2) on the member
		// activity stack.
		if(!thread.activity.loginSucceeded) {
			thread.activity.showTextDialog(R.string.member_password_already_modify);
			IndexMemberActivityStack.getInstance().popTo(2);
		} else if(thread.activity.fieldList != null) {
			int memberNum = thread.activity.fieldList.size();
			SearchFilter newMember = null;
			int userCurrentLanguage = -1;
			AppUtils.prepareLanguage();
			String userDefaultLanguage = AppUtils.getDefaultLanguage();
			// Prefer the entry in the default language, else the one in the current language
			for(int i = 0; i < memberNum; i++) {
				SearchFilter member = (SearchFilter)thread.activity.fieldList.get(i);
				String language = member.getLicense();
				// This keeps the last index whose license matches the current language. With
				// languages [en, zh, en], current en and default zh, it ends at 2 while newMember
				// is entry 1, so the default wins.
				if(language.equals(AppUtils.currentLanguage))
					userCurrentLanguage = i;
				if(userDefaultLanguage.equals(language))
					newMember = member;
			}
			// With no entry in either language, memberInfo and the views are left as they were.
			if(newMember == null && userCurrentLanguage < 0)
				return;
			if(newMember == null)
				newMember = (SearchFilter)thread.activity.fieldList.get(userCurrentLanguage);
			thread.activity.memberInfo = newMember;
			thread.activity.bindViews();
		}
	}	
}
