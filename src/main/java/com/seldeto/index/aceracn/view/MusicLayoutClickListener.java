/*
 * Click handler for the music row of IndexSetupActivity: gives click feedback and opens the dialog
 * that matches the sound's current state.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Music row of the setup screen: asks to turn the sound off when it is on, and on when it is off.
 */
class MusicLayoutClickListener implements OnClickListener {
	final IndexSetupActivity activity;

	MusicLayoutClickListener(final IndexSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);
		// Re-read from AppUtils on every click and stored on the activity, so the dialog follows
		// the stored state rather than an earlier value of the field.
		this.activity.musicEnabled = AppUtils.isMusicOn(this.activity.self);
		if (this.activity.musicEnabled) {
			this.activity.showCloseMusicDialog();
		} else {
			this.activity.showOpenMusicDialog();
		}
	}

}
