/*
 * Handles a click on a dialog button that opens a link. After click feedback, a null link only
 * dismisses the dialog. Any other link is resolved through AppUtils and sent as an ACTION_VIEW
 * intent, and then the dialog is dismissed.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogOpenLinkClickListener implements View.OnClickListener
{
    final IndexLinkActivity linkActivity;
    private final AlertDialog dialog;
    private final Context context;
    private final String link;
    
    DialogOpenLinkClickListener(final IndexLinkActivity activity, final Context context, final String link, final AlertDialog dialog)
    {
        super();
        this.linkActivity = activity;
        this.context = context;
        this.link = link;
        this.dialog = dialog;
    }
    
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.context);
        if (this.link == null) {
            this.dialog.dismiss();
        } else {
            // The raw link goes through resolveUrl before parsing. The intent is started from the
            // IndexLinkActivity, while the context passed in serves only for feedback.
            final String url = AppUtils.resolveUrl(this.link);
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.linkActivity.startActivity(intent);
            this.dialog.dismiss();
        }
    }
}
