/*
 * Back-button click handler on the push-history screen: it plays click feedback through the
 * activity's field named activity, then asks the singleton IndexSetupActivityStack to go back.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackClickListener7 implements OnClickListener {
	final IndexSetupHistoryPushActivity activity;

	BackClickListener7(final IndexSetupHistoryPushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		IndexSetupActivityStack.getInstance().goBack();
	}

}
