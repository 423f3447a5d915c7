/*
 * Posted to the activity's handler by ApplinkLoadThread when loading ends, it only asks the
 * activity to show its items.
 */
package com.seldeto.index.aceracn.view;

class ApplinkLoadedRunnable implements Runnable {
    final ApplinkLoadThread loader;

    ApplinkLoadedRunnable(ApplinkLoadThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.showItems();
    }
}
