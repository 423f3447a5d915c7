package com.seldeto.index.aceracn.view;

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
        // When jsonArray is null, neither view is shown.
        if (this.loadThread.linkActivity.jsonArray != null) {
            this.loadThread.linkActivity.loadWebPage();
        }
    }
}
