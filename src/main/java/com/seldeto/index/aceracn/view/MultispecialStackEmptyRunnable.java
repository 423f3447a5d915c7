/*
 * UI-thread step for the empty case: it shows the no-data layout and makes the progress bar
 * invisible, which keeps its space in the layout.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class MultispecialStackEmptyRunnable implements Runnable {
    final MultispecialStackLoadThread thread;

    MultispecialStackEmptyRunnable(MultispecialStackLoadThread thread)
    {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.activity.noDataLayout.setVisibility(View.VISIBLE);
        this.thread.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
