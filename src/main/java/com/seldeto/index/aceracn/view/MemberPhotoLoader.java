/*
 * Downloads the member title image from mainImageUrl in the background, decodes it with the
 * activity's bitmap options, scales it to screenWidth by titleImageHeight into activity.bitmap,
 * then posts MemberPhotoUpdater.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

class MemberPhotoLoader extends Thread {

	final IndexMemberDetailActivity activity;

	MemberPhotoLoader(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			URL mainImageInputUrl = new URL(activity.mainImageUrl);
			InputStream inputStream = mainImageInputUrl.openStream();
			Bitmap tempMap = BitmapFactory.decodeStream(inputStream, null, activity.bitmapOptions);
			activity.bitmap = Bitmap.createScaledBitmap(tempMap, activity.screenWidth, activity.titleImageHeight,
					false);
			// createScaledBitmap can return the source itself when sizes already match, so the
			// source is recycled only when a new bitmap was made.
			if (activity.bitmap != tempMap) tempMap.recycle();
			inputStream.close();
		} catch (Exception e) {
			Log.e("IndexMemberDetailActivity", "Exception e = " + e);
		} catch (OutOfMemoryError e) {
			Log.d("IndexMemberDetailActivity", "Catch Out Of Memory error");
			System.gc();
		}

		activity.handler.post(new MemberPhotoUpdater(this));
	}
}
