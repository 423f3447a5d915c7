/*
 * Opens the member opinion screen as a child of IndexMemberActivityStack. Unlike the coupon and
 * modify openers, it builds a fresh Bundle with the stack's opinion title and the current member's
 * account and store, so the activity's shared extras are not passed.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class OpinionOpenClickListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;

	OpinionOpenClickListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);

		Intent intent = new Intent(activity.activity, IndexMemberOpinionActivity.class);
		String title = IndexMemberActivityStack.getInstance().getMemberInfo().getOpinion();
		Bundle bundle = new Bundle();
		bundle.putString("Title", title);
		bundle.putString("Account", activity.memberInfo.getTitle());
		bundle.putString("Store", activity.memberInfo.getAlbum());

		intent.putExtras(bundle);
		IndexMemberActivityStack.getInstance().startChildActivity(
				"IndexMemberOpinionActivity" + title, intent);
	}

}
