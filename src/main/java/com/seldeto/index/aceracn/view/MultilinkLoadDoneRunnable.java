package com.seldeto.index.aceracn.view;

import android.view.View;

/**
 * UI-thread step after loading. Without data it shows the no-data layout; otherwise it binds the
 * list, then removes the progress bar from the layout.
 */
class MultilinkLoadDoneRunnable implements Runnable {
    final MultilinkLoadThread thread;

    MultilinkLoadDoneRunnable(MultilinkLoadThread thread)
    {
        this.thread = thread;
    }

    @Override
    public void run() {
        if (this.thread.noData) {
            // No data
            this.thread.activity.noDataLayout.setVisibility(View.VISIBLE);
            this.thread.activity.progressBar.setVisibility(View.INVISIBLE);
            this.thread.activity.listView.setVisibility(View.INVISIBLE);
            return;
        }
        this.thread.activity.bindAdapter();

        this.thread.activity.progressBar.setVisibility(View.GONE);
    }
}
