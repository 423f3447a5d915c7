/*
 * Handler-side step that builds the photo pager once PhotoListLoader has filled sortedItems.
 */
package com.seldeto.index.aceracn.view;

class PhotoListPostRunnable implements Runnable {
  final PhotoListLoader task;

  PhotoListPostRunnable(PhotoListLoader task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.activity.setupPager();
  }
}
