/*
 * Run on the UI thread by LoadCatalogStackThread when no array could be loaded. It shows the error
 * view and makes the loading view invisible.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

// 讀取失敗時顯示錯誤畫面
class ShowErrorRunnable implements Runnable {

	private final LoadCatalogStackThread owner;

	ShowErrorRunnable(LoadCatalogStackThread owner) {

		this.owner = owner;

	}

	public void run() {

		owner.stack.errorView.setVisibility(View.VISIBLE);
		owner.stack.loadingView.setVisibility(View.INVISIBLE);

	}

}
