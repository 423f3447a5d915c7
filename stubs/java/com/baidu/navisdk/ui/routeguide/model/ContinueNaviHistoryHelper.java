// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper):
// the history of route points for continuing guidance later; nothing here reads it back, so it keeps none.
package com.baidu.navisdk.ui.routeguide.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class ContinueNaviHistoryHelper {

	private static ContinueNaviHistoryHelper instance;

	public static synchronized ContinueNaviHistoryHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ContinueNaviHistoryHelper();
		}
		return instance;
	}

	public void clearAllHistories() {
	}

	public void addHistory(RoutePlanNode node) {
	}
}
