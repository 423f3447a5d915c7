/*
 * Posted by SearchChromeClient through runOnUiThread when a page reaches full progress, so the
 * search activity's progress dialog is hidden on the UI thread.
 */
package com.seldeto.index.aceracn.view;

class ProgressDismissRunnable2 implements Runnable {
    final SearchChromeClient chromeClient;

    ProgressDismissRunnable2(SearchChromeClient searchchromeclient) {
        chromeClient = searchchromeclient;
    }

    @Override
    public void run() {
        chromeClient.activity.progressDialog.dismiss();
    }
}
