/*
 * Handler-side step after BitmapLoaderThread: sets the fetched bitmap on the map image and reveals
 * the pin, doing nothing when no bitmap was loaded.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class BitmapShowRunnable implements Runnable {
  final BitmapLoaderThread task;

  BitmapShowRunnable(BitmapLoaderThread task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.activity.mapBitmap != null) {
      task.activity.mapImage.setImageBitmap(task.activity.mapBitmap);
      task.activity.mapPinImage.setVisibility(View.VISIBLE);
    }
  }
}
