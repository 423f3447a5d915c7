/*
 * UI-thread step posted by MultispecialLoadThread: it removes the progress bar from the layout and
 * binds the category list.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class MultispecialLoadDoneRunnable implements Runnable {
    final MultispecialLoadThread thread;

    MultispecialLoadDoneRunnable(MultispecialLoadThread thread)
    {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.progressBar.setVisibility(View.GONE);

        // bind adapter
        thread.activity.bindList();
    }
}
