/*
 * Loads map data in the background for IndexMapActivity. It fetches the JSON array for
 * functionCode, checks whether entries carry categorySeqKey, parses categories or items into the
 * activity, and posts MapLoadedRunnable, which repeats the same branching for the views.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

/**
 * 地图加载线程
 */
class LoadMapThread extends Thread
{
    final IndexMapActivity indexMapActivity;
    
    /**
     * LoadMapThread Constructor
     */
    LoadMapThread(final IndexMapActivity activity)
    {
        super();
        this.indexMapActivity = activity;
    }
    
    /**
     * Thread run
     */
    public void run()
    {
        // 获取JSONArray
        final JSONArray array = AppUtils.loadJsonArray(indexMapActivity.functionCode);
        // On null, only the progress bar is hidden, on the UI thread; no list is filled.
        if (array == null) {
            Log.e("IndexMapActivity", "JSONArray == null ");
            indexMapActivity.handler.post(new Runnable() {
                public void run() {
                    indexMapActivity.progressBar.setVisibility(View.GONE);
                }
            });
            return;
        }
        
        // 确认HasValue
        indexMapActivity.showBackButton = indexMapActivity.hasValue(array, indexMapActivity.categorySeqKey);
        // With the key and no chosen category, the category list is parsed. With the key and a
        // category, that category's items are parsed. Without the key, a flat item list is parsed.
        if (indexMapActivity.showBackButton) {
            if (indexMapActivity.category == null) {
                indexMapActivity.parseCategories(array);
            } else {
                indexMapActivity.parseItemsByCategory(array);
            }
        } else {
            indexMapActivity.parseItems(array);
        }
        indexMapActivity.handler.post(new MapLoadedRunnable(this));
    }
}
