/*
 * Opens the detail screen for a tapped opinion. It takes the item at the tapped position from the
 * screen's opinions list and runs process2Nodes on it. It then starts the detail activity as a
 * child in the shared stack, with extras for title, type, subject, id, account and store.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ContactInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class OpinionItemClickListener implements AdapterView.OnItemClickListener {
	final IndexMemberOpinionActivity activity;

	OpinionItemClickListener(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);

		// position indexes opinions directly, so the list view must show that list in the same
		// order.
		ContactInfo item = (ContactInfo) this.activity.opinions.get(position);

		this.activity.process2Nodes(item);

		// 詳細を表示
		Intent intent = new Intent(IndexMemberOpinionActivity.instance,
				IndexMemberOpinionDetailActivity.class);
		Bundle extras = new Bundle();
		String title = IndexMemberOpinionActivity.instance.getResources().getString(
				R.string.member_opinion_detail_title);
		extras.putString("Title", title);
		// The type is looked up by item.getCity(), the opinion's type id.
		extras.putString("Type", (String) this.activity.classificationMap.get(item.getCity()));
		extras.putString("Subject", item.getEmail());
		// Id carries getName(), the same value that MarkReadThread sends as its id parameter.
		extras.putString("Id", item.getName());
		extras.putString("Account", this.activity.account);
		extras.putString("Store", this.activity.storeName);
		intent.putExtras(extras);
		// The child key is the class name plus the detail title string.
		IndexMemberActivityStack.getInstance().startChildActivity(
				"IndexMemberOpinionDetailActivity" + title, intent);
	}
}
