/*
 * CatalogImageLoader posts this runnable to the adapter's handler once a bitmap is decoded and
 * scaled, so the widget and dialog calls run on the handler's thread.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

class BitmapDisplayTask implements Runnable
{
	final CatalogImageLoader loader;
	private final ImageViewTouch imageView;
	private final Bitmap bitmap;
	private final AlertDialog.Builder dialogBuilder;
	private final View dialogView;

	BitmapDisplayTask(final CatalogImageLoader loader, final ImageViewTouch imageView, final Bitmap bitmap, final AlertDialog.Builder dialogBuilder, final View dialogView)
	{
	    super();
	    this.loader = loader;
	    this.imageView = imageView;
	    this.bitmap = bitmap;
	    this.dialogBuilder = dialogBuilder;
	    this.dialogView = dialogView;
	}

	@Override
	public void run()
	{
		// The image is set before show(), so the dialog never appears with an empty image view.
		this.imageView.setImageBitmap(this.bitmap);
		this.dialogBuilder.setView(this.dialogView);
		this.dialogBuilder.show();
	}
}
