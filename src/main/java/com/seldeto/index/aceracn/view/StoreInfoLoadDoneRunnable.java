/*
 * Posted when StoreInfoLoadThread ends, whether or not it succeeded, and continues the member
 * screen's startup by calling loadMemberInfo.
 */
package com.seldeto.index.aceracn.view;

class StoreInfoLoadDoneRunnable implements Runnable {
    final StoreInfoLoadThread thread;

    StoreInfoLoadDoneRunnable(StoreInfoLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.loadMemberInfo();
    }
}
