/*
 * Background thread that fetches a map image for the activity's coordinates into mapBitmap. It
 * always hands off to BitmapShowRunnable through the activity handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

class BitmapLoaderThread extends Thread {
  final IndexProfileInformationActivity activity;

  BitmapLoaderThread(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    try {
      activity.mapBitmap = activity.fetchGoogleMap(activity.latitude, activity.longitude, activity.headerHeight, activity.headerHeight);
    } catch (OutOfMemoryError e) {
      Log.e("IndexProfileInformationActivity", "OutOfMemoryError e = " + e);
      System.gc();
    } catch (Exception e) {
      Log.e("IndexProfileInformationActivity", "Exception e = " + e);
    }
    // Posted even after a caught failure; the runnable checks mapBitmap for null, so a failed
    // fetch shows nothing.
    activity.handler.post(new BitmapShowRunnable(this));
  }
}
