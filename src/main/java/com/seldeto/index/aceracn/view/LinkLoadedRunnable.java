/*
 * Posted through the activity's handler once LoadLinkThread finishes. It picks one of three
 * outcomes from the fields that thread left on IndexLinkActivity: native link content, the web
 * page, or the no-data layout.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;

class LinkLoadedRunnable implements Runnable
{
    final LoadLinkThread loadThread;
    
    LinkLoadedRunnable(final LoadLinkThread thread)
    {
        super();
        this.loadThread = thread;
    }
    
    public void run()
    {
        // Any webEnabled other than exactly "Y", including null, shows the native content whenever
        // jsonArray is set. For example, "N" or "y" both land here.
        if ((this.loadThread.linkActivity.webEnabled == null || !this.loadThread.linkActivity.webEnabled.equals("Y")) && this.loadThread.linkActivity.jsonArray != null) {
            this.loadThread.linkActivity.showLinkContent();
            return;
        }
        // With no data, only the no-data layout stays VISIBLE (0), and the web view (not yet
        // loaded, so looked up here), link and navigation views become INVISIBLE (4).
        if (this.loadThread.linkActivity.jsonArray != null) {
            this.loadThread.linkActivity.loadWebPage();
        } else {
            // 显示无数据
            this.loadThread.linkActivity.noDataLayout.setVisibility(View.VISIBLE);
            // 隐藏各布局
            this.loadThread.linkActivity.findViewById(R.id.webview).setVisibility(View.INVISIBLE);
            this.loadThread.linkActivity.linkTextView.setVisibility(View.INVISIBLE);
            this.loadThread.linkActivity.contentLayout.setVisibility(View.INVISIBLE);
            this.loadThread.linkActivity.previousButton.setVisibility(View.INVISIBLE);
            this.loadThread.linkActivity.nextButton.setVisibility(View.INVISIBLE);
            this.loadThread.linkActivity.reloadButton.setVisibility(View.INVISIBLE);
        }
    }
}
