/*
 * Dialog button that opens a link. It gives click feedback, passes the stored url through
 * AppUtils.resolveUrl, starts an ACTION_VIEW intent from the multilink activity and then dismisses
 * the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class OpenUrlClickListener implements View.OnClickListener {
    final IndexMultilinkActivity activity;
    private final Context context;
    private final String url;
    private final AlertDialog dialog;

    OpenUrlClickListener(IndexMultilinkActivity activity, Context context, String url, AlertDialog dialog) {
        this.activity = activity;
        this.context = context;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.context);

        // The resolved form is what goes into the intent; the url field itself keeps its raw
        // value.
        String url = AppUtils.resolveUrl(this.url);

        Intent intent9 = new Intent(Intent.ACTION_VIEW, Uri
                .parse(url));
        // The system chooses the app that handles a view intent for this URI.
        this.activity.startActivity(intent9);

        this.dialog.dismiss();
    }
}
