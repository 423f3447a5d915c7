/*
 * Runs on the member activity's handler after MemberLoginThread and turns its ready flag and items
 * list into UI. It shows a failure dialog, or it picks one entry by language, rejects entries
 * whose certificate flag is N, writes two preference files and opens IndexMemberDetailActivity
 * through IndexMemberActivityStack. It relies on the thread having finished writing those fields;
 * posting it at the end of the thread's run ensures this.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.SearchFilter;
import com.seldeto.index.aceracn.utils.AppUtils;

class MemberLoginResultRunnable implements Runnable {
	final MemberLoginThread loader;

	MemberLoginResultRunnable(final MemberLoginThread loader) {
		this.loader = loader;
	}

	public void run() {
		// The progress dialog is dismissed on every outcome here, because the thread closes it
		// only for the Login Fail reply.
		if (loader.activity.progressDialog != null) {
			loader.activity.progressDialog.dismiss();
		}
		if (loader.activity.ready == false) {
			loader.activity.showTextDialog(R.string.member_login_failed);
		} else if (loader.activity.items == null) {
		} else {
			final int nSize = loader.activity.items.size();
			SearchFilter selMember = null;
			int publishMember = -1;
			AppUtils.prepareLanguage();
			final String savedVersion = AppUtils.getLanguage();

			// The member entry in the current language is chosen. Otherwise the chosen member is
			// the last one in the default language.
			for (int i = 0; i < nSize; i++) {
				final SearchFilter member = loader.activity.items.get(i);
				// getLicense holds the server's language value as MemberLoginThread stores it. For
				// example, with entries en and zh, default en and saved zh, the zh entry is
				// chosen; with saved ja, the en entry is chosen instead. If several entries match,
				// the last one wins.
				final String versionPref = member.getLicense();
				if (versionPref.equals(AppUtils.defaultLanguage)) {
					publishMember = i;
				}
				if (savedVersion.equals(versionPref)) {
					selMember = member;
				}
			}
			if (selMember == null) {
				if (publishMember < 0) {
					loader.activity.showTextDialog(R.string.member_login_failed);
					return;
				}
				selMember = loader.activity.items.get(publishMember);
			}
			// getEdition holds certificate_flag. A value of N stops here with the certificate
			// message, and nothing is stored.
			if (selMember.getEdition().equals("N")) {
				loader.activity.showTextDialog(R.string.member_certificate_failed);
				return;
			}
			
			// remember account
			SharedPreferences sPrefs = loader.activity.activity.getSharedPreferences("MemberLastLogin", Context.MODE_PRIVATE);
			loader.activity.editor = sPrefs.edit();
			loader.activity.editor.putString("account", selMember.getTitle());
			loader.activity.editor.commit();

			Intent intent = new Intent(loader.activity.activity, IndexMemberDetailActivity.class);

			sPrefs = loader.activity.activity.getSharedPreferences("MemberData", Context.MODE_PRIVATE);
			loader.activity.editor = sPrefs.edit();
			// Clearing and committing before the puts drops keys left by an earlier member, so
			// only the values written here remain after apply.
			loader.activity.editor.clear();
			loader.activity.editor.commit();
			loader.activity.editor.putString("account", selMember.getTitle());
			loader.activity.editor.putString("signature", selMember.getRights());
			loader.activity.editor.putString("name", selMember.getArtist());
			loader.activity.editor.putString("store", selMember.getAlbum());
			loader.activity.editor.putString("sex", selMember.getPublisher());
			loader.activity.editor.putString("sex_code", selMember.getIsbn());
			loader.activity.editor.putString("vip_grade_seq", selMember.getGenre());
			loader.activity.editor.putString("vip_grade_name", selMember.getYear());
			loader.activity.editor.putString("phone", selMember.getDuration());
			loader.activity.editor.putString("email", selMember.getFormat());
			loader.activity.editor.putString("birthday", selMember.getBitrate());
			loader.activity.editor.putString("real_name", selMember.getLanguage());
			loader.activity.editor.putString("contact_with_email_flag", selMember.getPages());
			loader.activity.editor.putString("city", selMember.getSummary());
			loader.activity.editor.putString("district", selMember.getNotes());
			loader.activity.editor.putString("address", selMember.getKeywords());
			loader.activity.editor.putString("creation_date", selMember.getTagline());
			loader.activity.editor.putString("comment", selMember.getComment());
			loader.activity.editor.apply();

			// Two entries are added to the activity's extras, which then travel with the intent.
			// The child is registered under the class name plus the Title extra.
			String strTitle = loader.activity.extras.getString("Title");
			loader.activity.extras.putString("MemberRight", loader.activity.pendingAccount);
			loader.activity.extras.putString("MainImageUrl", loader.activity.pendingPassword);
			intent.putExtras(loader.activity.extras);
			StringBuilder sb = new StringBuilder();
			sb.append("IndexMemberDetailActivity").append(strTitle);
			IndexMemberActivityStack.getInstance().startChildActivity(sb.toString(), intent);
			
			//clean password
			loader.activity.passwordEdit.setText("");
			
		}
	}
}
