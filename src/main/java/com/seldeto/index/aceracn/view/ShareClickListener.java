/*
 * Click handler that plays click feedback through a SearchResultAdapter's context and shares the
 * title and URL as one two-line text through AppUtils.share. It also passes the URL on its own as
 * the last argument.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareClickListener implements View.OnClickListener {
    private final String title;
    private final String url;
    final SearchResultAdapter activity;

    ShareClickListener(SearchResultAdapter activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.context);
        AppUtils.share(activity.parentContext, title + "\n" + url, url);
    }
}
