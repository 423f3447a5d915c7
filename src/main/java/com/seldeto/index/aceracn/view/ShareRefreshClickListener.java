/*
 * Click handler on the share screen that plays click feedback and then calls showShareDialog. It
 * does no reload of its own.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareRefreshClickListener implements OnClickListener {
	final IndexShareActivity activity;

	ShareRefreshClickListener(final IndexShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		AppUtils.performClickFeedback(this.activity.activity);

		this.activity.showShareDialog();
	}

}
