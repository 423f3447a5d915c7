/*
 * On the UI thread, hides the progress bar and shows whatever activity.bitmap holds after the
 * load, including its earlier value if loading failed.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class MemberPhotoUpdater implements Runnable {

	final MemberPhotoLoader loader;

	MemberPhotoUpdater(MemberPhotoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.activity.progressBar.setVisibility(View.GONE);
		loader.activity.titleImage.setImageBitmap(loader.activity.bitmap);
	}
}
