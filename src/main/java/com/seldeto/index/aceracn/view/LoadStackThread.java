/*
 * Loads store data in the background for IndexMapActivityStack. It fetches the JSON array for
 * functionCode, records whether it holds exactly one entry, and posts StackLoadedRunnable to open
 * the matching screen.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

class LoadStackThread extends Thread
{
    final IndexMapActivityStack stack;
    
    LoadStackThread(final IndexMapActivityStack stack)
    {
        super();
        this.stack = stack;
    }
    
    public void run()
    {
        final JSONArray array = AppUtils.loadJsonArray(this.stack.functionCode);
        // On null, the no-data view is shown and the progress bar hidden, on the UI thread.
        if (array == null) {
            Log.e("IndexMapActivityStack", "JSONArray == null ");
            this.stack.handler.post(new Runnable() {
                public void run() {
                    stack.noDataLayout.setVisibility(View.VISIBLE);
                    stack.progressBar.setVisibility(View.INVISIBLE);
                }
            });
            return;
        }
        // Only a length of exactly 1 sets oneStore. An empty array counts as several, so
        // StackLoadedRunnable starts the map activity.
        if (array.length() == 1) {
            this.stack.oneStore = true;
        } else {
            this.stack.oneStore = false;
        }
        this.stack.handler.post(new StackLoadedRunnable(this));
    }
}
