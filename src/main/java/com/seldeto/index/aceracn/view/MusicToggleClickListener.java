/*
 * Confirm button of the music dialog. It flips the activity's musicEnabled flag, updates the
 * toggle view, saves the new value through AppUtils.saveMusicEnabled and closes the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class MusicToggleClickListener implements OnClickListener {
	final IndexSetupActivity activity;

	private final AlertDialog dialog;

	MusicToggleClickListener(final IndexSetupActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);

		this.activity.musicEnabled = !this.activity.musicEnabled;
		// The toggle view and the saved value both take the flipped flag, so the two stay in step.
		this.activity.setMusicToggle(this.activity.musicEnabled);

		AppUtils.saveMusicEnabled(this.activity.self,
				Boolean.valueOf(this.activity.musicEnabled));

		this.dialog.dismiss();
	}

}
