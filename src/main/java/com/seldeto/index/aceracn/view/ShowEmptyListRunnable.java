/*
 * Run on the UI thread by LoadCategoriesThread when no array could be loaded. It shows the error
 * view and makes the loading view invisible.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

//列表清空之後的動作
class ShowEmptyListRunnable implements Runnable {

	private final LoadCategoriesThread owner;

	ShowEmptyListRunnable(LoadCategoriesThread owner) {

		this.owner = owner;

	}

	public void run() {

		owner.stack.errorView.setVisibility(View.VISIBLE);
		owner.stack.loadingView.setVisibility(View.INVISIBLE);

	}

}
