package com.seldeto.index.aceracn.view;

import android.view.View;

/**
 * UI-thread step after loading. It binds the list, then removes the progress bar from the layout.
 */
class MultilinkLoadDoneRunnable implements Runnable {
    final MultilinkLoadThread thread;

    MultilinkLoadDoneRunnable(MultilinkLoadThread thread)
    {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.activity.bindAdapter();

        this.thread.activity.progressBar.setVisibility(View.GONE);
    }
}
