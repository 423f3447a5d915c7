/*
 * Music button click handler. After click feedback, it opens the close-music dialog when
 * musicEnabled is set, and the open-music dialog when it is not.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ToggleClickListener implements OnClickListener {
	final IndexSetupActivity activity;

	ToggleClickListener(final IndexSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);
		// 音乐按钮
		if (this.activity.musicEnabled) {
			this.activity.showCloseMusicDialog();
		} else {
			this.activity.showOpenMusicDialog();
		}
	}

}
