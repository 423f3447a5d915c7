/*
 * Loads link data in the background for IndexLinkActivity. It fetches the JSON array for the
 * activity's functionCode, copies link_url, title and webview from the first entry into the
 * activity, and posts LinkLoadedRunnable through the activity's handler. Each path posts that
 * runnable exactly once.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONObject;

/**
 * 加载连接数据线程
 */
class LoadLinkThread extends Thread
{
    final IndexLinkActivity linkActivity;
    
    /**
     * LoadLinkThread Constructor
     */
    LoadLinkThread(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    /**
     * Thread run
     */
    public void run()
    {
        try {
            // 获取JSONArray
            linkActivity.jsonArray = AppUtils.loadJsonArray(linkActivity.functionCode);
            // With no data, LinkLoadedRunnable shows the no-data layout on the UI thread.
            if (linkActivity.jsonArray == null) {
                Log.e("IndexLinkActivity", "jsonArray = null");
                linkActivity.handler.post(new LinkLoadedRunnable(this));
                return;
            }
            
            // 获取URL
            final JSONObject jsonObject = linkActivity.jsonArray.getJSONObject(0);
            linkActivity.url = jsonObject.getString("link_url");
            linkActivity.description = jsonObject.getString("title");
            linkActivity.webEnabled = jsonObject.getString("webview");
        }
        catch (Exception ex) {
            // A missing key or an empty array ends here. Fields already read stay set, jsonArray
            // is non-null, and the runnable is still posted below.
            Log.e("IndexLinkActivity", "Exception e = " + ex);
        }
        linkActivity.handler.post(new LinkLoadedRunnable(this));
    }
}
