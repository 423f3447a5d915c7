/*
 * Finishes BitmapDownloadThread's work on the adapter's uiHandler thread: it puts the downloaded
 * bitmap into the ImageView, makes that view the dialog's content and shows the dialog. This keeps
 * all view changes off the download thread.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

class ShowImageDialogTask implements Runnable {

	final BitmapDownloadThread downloadThread;
	private final ImageView imageView;
	private final Bitmap bitmap;
	private final AlertDialog.Builder dialogBuilder;

	ShowImageDialogTask(final BitmapDownloadThread downloadThread,
			final ImageView imageView, final Bitmap bitmap,
			final AlertDialog.Builder dialogBuilder) {
		super();
		this.downloadThread = downloadThread;
		this.imageView = imageView;
		this.bitmap = bitmap;
		this.dialogBuilder = dialogBuilder;
	}

	@Override
	public void run() {
		imageView.setImageBitmap(bitmap);
		dialogBuilder.setView(imageView);
		dialogBuilder.show();
	}

}
