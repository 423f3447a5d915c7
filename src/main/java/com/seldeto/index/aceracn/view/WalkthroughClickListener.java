/*
 * Opens IndexWalkthroughsActivity from the setup screen after click feedback. The current music
 * setting is passed as the boolean extra isMusicOn.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class WalkthroughClickListener implements OnClickListener {
	final IndexSetupActivity activity;

	WalkthroughClickListener(final IndexSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);

		final Intent intent = new Intent(this.activity.self,
				IndexWalkthroughsActivity.class);
		final Bundle bundle = new Bundle();
		// The value comes from AppUtils.isMusicOn at click time, not from the activity's
		// musicEnabled field.
		bundle.putBoolean("isMusicOn", AppUtils.isMusicOn(this.activity.self));
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
	}

}
