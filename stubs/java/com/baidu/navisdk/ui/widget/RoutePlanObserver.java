// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.widget.RoutePlanObserver): the planner's UI
// observer (offline-data prompts); this engine has no offline data to offer.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {

	public RoutePlanObserver(Activity activity, IJumpToDownloadListener downloadListener) {
	}

	public interface IJumpToDownloadListener {
		void onJumpToDownloadOfflineData();
	}
}
