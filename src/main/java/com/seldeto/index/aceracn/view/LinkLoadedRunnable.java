package com.seldeto.index.aceracn.view;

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
        // Only webEnabled exactly equal to "Y" opens the page in the WebView. Null or any other
        // value shows the link text instead.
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
            this.loadThread.linkActivity.noDataLayout.setVisibility(0);
            // 隐藏各布局
            this.loadThread.linkActivity.findViewById(R.id.webview).setVisibility(4);
            this.loadThread.linkActivity.linkTextView.setVisibility(4);
            this.loadThread.linkActivity.contentLayout.setVisibility(4);
            this.loadThread.linkActivity.previousButton.setVisibility(4);
            this.loadThread.linkActivity.nextButton.setVisibility(4);
            this.loadThread.linkActivity.reloadButton.setVisibility(4);
        }
    }
}
