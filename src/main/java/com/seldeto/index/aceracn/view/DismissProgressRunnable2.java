/*
 * Closes the Youtube activity's progress dialog; the web chrome client posts it through
 * runOnUiThread once loading progress reaches 100.
 */
package com.seldeto.index.aceracn.view;

class DismissProgressRunnable2
    implements Runnable
{
	final YoutubeWebChromeClient chromeClient;
	
    DismissProgressRunnable2(YoutubeWebChromeClient youtubewebchromeclient)
    {
    	chromeClient = youtubewebchromeclient;
    }

    public void run()
    {
        chromeClient.activity.progressDialog.dismiss();
    }
}
