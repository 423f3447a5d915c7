/*
 * UI-thread step after a successful load check: it removes the progress bar from the layout, then
 * opens the multispecial activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class MultispecialStackLoadedRunnable implements Runnable {
    final MultispecialStackLoadThread thread;

    MultispecialStackLoadedRunnable(MultispecialStackLoadThread thread)
    {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.activity.progressBar.setVisibility(View.GONE);
        // open multispecial activity
        this.thread.activity.openMultispecialActivity();
    }
}
