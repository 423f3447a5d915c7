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
            // With no data, only the no-data layout stays VISIBLE (0), and the web and navigation
            // views become INVISIBLE (4). Nothing is posted to the handler on this path.
            if (linkActivity.jsonArray == null) {
                // 显示无数据
                linkActivity.noDataLayout.setVisibility(0);
                // 隐藏各布局
                linkActivity.webView.setVisibility(4);
                linkActivity.linkTextView.setVisibility(4);
                linkActivity.contentLayout.setVisibility(4);
                linkActivity.previousButton.setVisibility(4);
                linkActivity.nextButton.setVisibility(4);
                linkActivity.reloadButton.setVisibility(4);
                Log.e("IndexLinkActivity", "jsonArray = null");
                return;
            }
            
            // 获取URL
            final JSONObject jsonObject = linkActivity.jsonArray.getJSONObject(0);
            linkActivity.url = jsonObject.getString("link_url");
            linkActivity.description = jsonObject.getString("title");
            linkActivity.webEnabled = jsonObject.getString("webview");
        }
        catch (Exception ex) {
            Log.e("IndexLinkActivity", "Exception e = " + ex);
        }
        linkActivity.handler.post(new LinkLoadedRunnable(this));
    }
}
