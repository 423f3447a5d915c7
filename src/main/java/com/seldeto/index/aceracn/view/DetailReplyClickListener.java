/*
 * Opens the reply screen for the current opinion. After click feedback it copies all of the detail
 * screen's extras into an intent for the reply activity and starts it as a child in the shared
 * stack.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailReplyClickListener implements View.OnClickListener {
	final IndexMemberOpinionDetailActivity activity;

	DetailReplyClickListener(IndexMemberOpinionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		// 返信画面表示
		Intent intent = new Intent(this.activity.activity, IndexMemberOpinionReplyActivity.class);
		String title = this.activity.extras.getString("Title");
		intent.putExtras(this.activity.extras);
		// The child key is the class name plus the Title extra; for example, a title of "Detail"
		// gives "IndexMemberOpinionReplyActivityDetail".
		IndexMemberActivityStack.getInstance().startChildActivity(
				"IndexMemberOpinionReplyActivity" + title, intent);
	}
}
