/*
 * Background thread that fetches a map image for the activity's stored latitude and longitude into
 * the shared mapBitmap field. It then posts a display runnable to the activity's handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

class AltBitmapLoaderThread extends Thread {
  final IndexProfileInformationActivity activity;

  AltBitmapLoaderThread(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    try {
      activity.mapBitmap = activity.fetchBaiduMap(activity.latitude, activity.longitude, activity.headerHeight, activity.headerHeight);
      // Reached only when the fetch returns normally; any caught error skips the display step
      // entirely.
      activity.handler.post(new AltBitmapShowRunnable(this));
    } catch (OutOfMemoryError e) {
      Log.e("IndexProfileInformationActivity", "OutOfMemoryError e = " + e);
      System.gc();
    } catch (Exception e) {
      Log.e("IndexProfileInformationActivity", "Exception e = " + e);
    }
  }
}
