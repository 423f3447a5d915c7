/*
 * Downloads an image on a worker thread and scales it by the adapter's display density. It then
 * posts a ShowImageDialogTask through the adapter's uiHandler, which puts the bitmap in the
 * ImageView and shows the dialog away from this thread. Nothing is posted when the download or
 * decode yields no bitmap.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class BitmapDownloadThread extends Thread {

	final MemberCouponAdapter adapter;
	private final float screenWidth;
	private final String url;
	private final ImageView imageView;
	private final BitmapFactory.Options options;
	private final AlertDialog.Builder dialogBuilder;

	BitmapDownloadThread(final MemberCouponAdapter adapter, final String url,
			final BitmapFactory.Options options, final float screenWidth,
			final ImageView imageView, final AlertDialog.Builder dialogBuilder) {
		super();
		this.adapter = adapter;
		this.url = url;
		this.options = options;
		this.screenWidth = screenWidth;
		this.imageView = imageView;
		this.dialogBuilder = dialogBuilder;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;

		int width = 0;
		int height = 0;

		try {
			final InputStream is = new URL(url).openStream();
			// Decodes with the caller's options. A null result means the stream could not be
			// decoded as an image, and the thread ends without showing anything.
			bitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();
			if (bitmap == null) {
				return;
			}

			// Screens wider than 900 scale by the full density and narrower ones by half of it.
			// Adding 0.5 before the int cast rounds to the nearest pixel. For a 200-pixel-wide
			// bitmap at density 2.0, this gives 400 on a 1080-wide screen and 200 on a 720-wide
			// one.
			if (screenWidth > 900) {
				width = (int) (bitmap.getWidth() * adapter.metrics.density + 0.5f);
				height = (int) (bitmap.getHeight() * adapter.metrics.density + 0.5f);
			} else {
				width = (int) (bitmap.getWidth() * adapter.metrics.density / 2.0f + 0.5f);
				height = (int) (bitmap.getHeight() * adapter.metrics.density / 2.0f + 0.5f);
			}

		} catch (MalformedURLException e) {
			Log.e("MemberCouponListAdapter", "MalformedURLException e = " + e);
		} catch (IOException e) {
			Log.e("MemberCouponListAdapter", "IOException e = " + e);
		} catch (final OutOfMemoryError ex) {
			Log.d("MemberCouponListAdapter", "Catch Out Of Memory error");
			System.gc();
		}

		if (bitmap == null) {
			return;
		}

		bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
		adapter.uiHandler.post(
				new ShowImageDialogTask(this, imageView, bitmap, dialogBuilder));
	}

}
