/*
 * Posted by LoadCategoryListThread after loading. It hides the loading view, then refreshes the
 * list from categoryList.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

//顯示目錄
class ShowCategoryListRunnable implements Runnable {

	private final LoadCategoryListThread owner;

	ShowCategoryListRunnable(LoadCategoryListThread owner) {

		this.owner = owner;

	}

	public void run() {

		owner.activity.loadingView
				.setVisibility(View.GONE);

		owner.activity.updateListView();

	}

}
