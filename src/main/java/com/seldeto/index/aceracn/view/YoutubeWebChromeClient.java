/*
 * Shows the progress dialog on every loading progress update. Once progress reaches 100, it
 * dismisses the dialog on the UI thread through DismissProgressRunnable2.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class YoutubeWebChromeClient extends WebChromeClient
{
	final IndexYoutubeActivity activity;

    YoutubeWebChromeClient(IndexYoutubeActivity indexyoutubeactivity)
    {
    	super();
        activity = indexyoutubeactivity;
    }

    public void onProgressChanged(WebView webview, int i)
    {
        activity.progressDialog.show();
        if (i == 100)
            activity.runOnUiThread(new DismissProgressRunnable2(this));
        super.onProgressChanged(webview, i);
    }
}
