/*
 * Click handler built per dining row: each instance keeps its row's CardInfo and shares it through
 * AppUtils.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.menu.CardInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Tapping the info text of a dining row shares that store, as the info text of the store page
 * does. The share dialog opens on the adapter's parent activity.
 */
class TouchListener implements View.OnClickListener {
	final DiningListAdapter adapter;
	private final CardInfo card;

	TouchListener(DiningListAdapter adapter, CardInfo card) {
		this.adapter = adapter;
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(adapter.context);
		// The shared text is the title, a newline, then the info, for example "Cafe\nOpen 9-5",
		// plus the card's share extra. Feedback uses adapter.context, while the share uses
		// adapter.appContext.
		AppUtils.share(adapter.appContext, card.getTitle() + "\n" + card.getInfo(), card.getShareExtra());
	}
}
