/*
 * Runs on the UI thread after LoadCatalogThread finishes. It switches the catalog screen to search
 * or menu mode, then hides the loading view.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

// 目錄載入完成後
class CatalogLoadedRunnable implements Runnable {

	private final LoadCatalogThread owner;

	CatalogLoadedRunnable(LoadCatalogThread owner) {

		this.owner = owner;

	}

	public void run() {

		// 查詢頁時
		if (owner.activity.hasMenu4
				&& owner.activity.menuId == null) {

			// 設定狀態
			owner.activity.showSearchMode(); // 設定目錄、查詢切換鈕狀態

		} else { // 目錄顯示

			// 載入完成畫面設定
			owner.activity.showMenuMode(); // 設定成選單模式

		}

		owner.activity.loadingView
				.setVisibility(View.GONE);

	}

}
