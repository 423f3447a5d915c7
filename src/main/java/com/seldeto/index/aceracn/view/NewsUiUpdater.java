/*
 * Runs on the handler's thread after NewsParseThread and shows one of three layouts: no network,
 * no data, or the news list. Each branch stops the reload button's animation and clears the
 * loading flag, so a new refresh can start.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 
 * Updates the UI after the news items have been parsed from JSON.
 *
 */
class NewsUiUpdater implements Runnable {
	final NewsParseThread loader;
	NewsUiUpdater(NewsParseThread thread) {
		loader = thread;
	}

	public void run() {
		// A null parsed list, as after an early parse failure, keeps the items already shown.
		if (loader.parsed != null) {
			loader.activity.newsItems.clear();
			loader.activity.newsItems.addAll(loader.parsed);
		}
		// Network state is checked first, so even freshly parsed items stay hidden behind the
		// no-network layout when offline.
		if (! AppUtils.isNetworkAvailable()) {
			loader.activity.noDataLayout.setVisibility(View.GONE);
			loader.activity.noNetworkLayout.setVisibility(View.VISIBLE);
			loader.activity.newsListLayout.setVisibility(View.GONE);
			loader.activity.reloadButton.clearAnimation();
			loader.activity.loading = false;
		} else if (loader.activity.newsArray == null || loader.activity.newsArray.length() == 0 || loader.activity.newsItems.size() == 0) {
			loader.activity.noDataLayout.setVisibility(View.VISIBLE);
			loader.activity.noNetworkLayout.setVisibility(View.GONE);
			loader.activity.newsListLayout.setVisibility(View.GONE);
			loader.activity.reloadButton.clearAnimation();
			loader.activity.loading = false;
		} else {
			loader.activity.noDataLayout.setVisibility(View.GONE);
			loader.activity.noNetworkLayout.setVisibility(View.GONE);
			loader.activity.newsListLayout.setVisibility(View.VISIBLE);
			// The list is bound while it still has no rows; later refreshes only notify the
			// existing adapter that newsItems changed.
			if (loader.activity.newsList.getCount() == 0)
				loader.activity.bindNewsList();
			else
				loader.activity.adapter.notifyDataSetChanged();
			loader.activity.reloadButton.clearAnimation();
			loader.activity.loading = false;
		}
	}
}
