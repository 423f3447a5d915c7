/*
 * Applies the result of MemberLoginThread2 on the UI thread. A failed login shows a notice and
 * leaves the screen through the activity stack. Otherwise one record is chosen from the member
 * list by language and made the current member, the views are rebuilt, and the record is saved to
 * the private MemberData preferences.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.SearchFilter;
import com.seldeto.index.aceracn.utils.AppUtils;

class MemberLoginUpdater implements Runnable {

	final MemberLoginThread2 loader;

	MemberLoginUpdater(MemberLoginThread2 loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		if (!loader.activity.loaded) {
			loader.activity.showTextDialog(R.string.member_password_already_modify);
			IndexMemberActivityStack.getInstance().goBack();
		} else {
			// memberList is null when parsing failed before the list was created; the screen is
			// then left unchanged.
			if (loader.activity.memberList != null) {
				int listSize = loader.activity.memberList.size();
				SearchFilter holder = null;
				int defaultIndex = -1;
				AppUtils.prepareLanguage();
				String language = AppUtils.getLanguage();

				// Keeps the last entry in the current language and remembers the default-language entry
				for (int i = 0; i < listSize; ++i) {
					SearchFilter item = loader.activity.memberList.get(i);
					String version = item.getLicense();

					// Example: for licenses [A, B, B] with current language B and default A,
					// holder ends as the entry at index 2 and defaultIndex is 0.
					if (version.equals(AppUtils.defaultLanguage)) {
						defaultIndex = i;
					}

					if (language.equals(version)) {
						holder = item;
					}
				}

				// Without an entry in the current or the default language, a failure notice is
				// shown.
				if (holder == null) {
					if (defaultIndex < 0) {
						loader.activity.showTextDialog(R.string.member_login_failed);
						return;
					}
					holder = loader.activity.memberList.get(defaultIndex);
				}
				loader.activity.memberInfo = holder;
				// memberInfo is replaced before initViews so the views are filled from the chosen
				// record.
				loader.activity.initViews();

				loader.activity.preferences = loader.activity.activity.getSharedPreferences("MemberData",
						Context.MODE_PRIVATE);
				loader.activity.editor = loader.activity.preferences.edit();
				// Clearing and committing first drops keys from any earlier member, so only the
				// keys written below remain.
				loader.activity.editor.clear();
				loader.activity.editor.commit();

				loader.activity.editor.putString("account", holder.getTitle());
				loader.activity.editor.putString("signature", holder.getRights());
				loader.activity.editor.putString("name", holder.getArtist());
				loader.activity.editor.putString("store", holder.getAlbum());
				loader.activity.editor.putString("sex", holder.getPublisher());
				loader.activity.editor.putString("sex_code", holder.getIsbn());
				loader.activity.editor.putString("vip_grade_seq", holder.getGenre());
				loader.activity.editor.putString("vip_grade_name", holder.getYear());
				loader.activity.editor.putString("phone", holder.getDuration());
				loader.activity.editor.putString("email", holder.getFormat());
				loader.activity.editor.putString("birthday", holder.getBitrate());
				loader.activity.editor.putString("real_name", holder.getLanguage());
				loader.activity.editor.putString("contact_with_email_flag", holder.getPages());
				loader.activity.editor.putString("city", holder.getSummary());
				loader.activity.editor.putString("district", holder.getNotes());
				loader.activity.editor.putString("address", holder.getKeywords());
				loader.activity.editor.putString("creation_date", holder.getTagline());
				loader.activity.editor.putString("comment", holder.getVersion());
				// apply writes asynchronously, unlike the commit above; language and
				// certificate_flag are not among the saved keys.
				loader.activity.editor.apply();
			}
		}
	}
}
