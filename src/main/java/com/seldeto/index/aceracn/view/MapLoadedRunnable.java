/*
 * Posted by LoadMapThread once parsing is done. It shows the list that matches what was parsed,
 * adds the back button whenever the data had categories, and hides the progress bar in every case.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class MapLoadedRunnable implements Runnable
{
    final LoadMapThread loadThread;
    
    MapLoadedRunnable(final LoadMapThread thread)
    {
        super();
        this.loadThread = thread;
    }
    
    public void run()
    {
        if (this.loadThread.indexMapActivity.showBackButton) {
            if (this.loadThread.indexMapActivity.category == null) {
                loadThread.indexMapActivity.setupBackButton();
                loadThread.indexMapActivity.showCategoryList();
            } else {
                loadThread.indexMapActivity.setupBackButton();
                loadThread.indexMapActivity.showItemList();
            }
        } else {
            // Without categories there is no back button, only the flat item list.
            loadThread.indexMapActivity.showItemList();
        }
        loadThread.indexMapActivity.progressBar.setVisibility(View.GONE);
    }
}
