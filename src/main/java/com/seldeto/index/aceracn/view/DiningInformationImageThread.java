/*
 * Decodes the cached dining image off the UI thread and passes the result to the UI through the
 * activity's handler.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

class DiningInformationImageThread extends Thread {
	
	final IndexDiningInformationActivity activity;
	DiningInformationImageThread(IndexDiningInformationActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void run() {
		// The cache key reuses store fields that DiningInformationLoadThread fills: date holds the
		// item id, extra holds image_url and status holds md5, so the store must be loaded first.
		String imgPath = AppUtils.getCachedImagePath(activity.functionCode, activity.functionCode+"_"+activity.store.getDate(), activity.store.getExtra(), activity.store.getStatus());
		
		try {
			activity.bitmap = BitmapFactory.decodeFile(imgPath, activity.options);
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError the bitmap field keeps its earlier value, and the runnable below
			// is still posted so the progress bar is cleared.
			Log.d("IndexDiningInformationActivity", "Catch Out Of Memory error");
			System.gc();
		}
		activity.handler.post(new DiningInformationImageRunnable(this));
	}
}
