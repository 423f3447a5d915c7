/*
 * Posted after LoadCategoriesThread finishes. It hides the loading view, then chooses the screen
 * from the number of distinct category seqs.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

//更新目錄畫面
class UpdateCategoryViewRunnable implements Runnable {

	final LoadCategoriesThread myThread;

	UpdateCategoryViewRunnable(LoadCategoriesThread thread) {

		myThread = thread;

	}

	public void run() {

		// 更新Progress bar和選單列表狀態
		myThread.stack.loadingView.setVisibility(View.GONE);

		// More than one seq shows the category list. Exactly one, or none, shows the
		// single-category view.
		if (myThread.stack.categorySeqs.size() > 1) {

			myThread.stack.showCategoryList();

		} else {

			myThread.stack.showSingleCategory();

		}

	}

}
