/*
 * Ends a page load on the link screen: it dismisses the progress dialog, stops the reload
 * animation, and clears the loaded flag so ReloadClickListener accepts the next tap.
 */
package com.seldeto.index.aceracn.view;

class ProgressDismissRunnable implements Runnable
{
    final LinkWebChromeClient chromeClient;
    
    ProgressDismissRunnable(final LinkWebChromeClient client)
    {
        super();
        this.chromeClient = client;
    }
    
    public void run()
    {
        this.chromeClient.linkActivity.progressDialog.dismiss();
        this.chromeClient.linkActivity.reloadButton.clearAnimation();
        this.chromeClient.linkActivity.loaded = false;
    }
}
