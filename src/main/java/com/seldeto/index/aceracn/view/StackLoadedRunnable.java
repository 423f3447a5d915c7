/*
 * Posted by LoadStackThread. It hides the progress bar, then opens the location screen when
 * oneStore is set, or the map list screen otherwise.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class StackLoadedRunnable implements Runnable
{
    final LoadStackThread loadThread;
    
    StackLoadedRunnable(final LoadStackThread thread)
    {
        super();
        this.loadThread = thread;
    }
    
    public void run()
    {
        this.loadThread.stack.progressBar.setVisibility(View.GONE);
        if (!this.loadThread.stack.oneStore) {
            this.loadThread.stack.startMapActivity();
            return;
        }
        this.loadThread.stack.startLocationActivity();
    }
}
