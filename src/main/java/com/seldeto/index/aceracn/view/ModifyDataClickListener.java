/*
 * Opens the member data modification screen as a child of IndexMemberActivityStack, storing the
 * localized member_modify_data title under "ModifyDataTitle" and using it in the child id.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ModifyDataClickListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;

	ModifyDataClickListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		Intent intent = new Intent(activity.activity, IndexMemberModifyActivity.class);
		final Resources local = activity.activity.getResources();
		String title = local.getString(R.string.member_modify_data);
		// This adds to activity.extras itself, so keys set there by other listeners, such as
		// Title, may be sent along.
		activity.extras.putString("ModifyDataTitle", title);
		intent.putExtras(activity.extras);
		IndexMemberActivityStack.getInstance().startChildActivity(
				"IndexMemberModifyActivity" + title, intent);
	}
}
