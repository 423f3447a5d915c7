/*
 * Handles a click on a dialog button by giving click feedback through the supplied context, then
 * dismissing the supplied AlertDialog. The context and dialog are fixed at construction, so each
 * instance serves one dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissClickListener2 implements View.OnClickListener
{
    final IndexLinkActivity linkActivity;
    private final AlertDialog dialog;
    private final Context context;
    
    DialogDismissClickListener2(final IndexLinkActivity activity, final Context context, final AlertDialog dialog)
    {
        super();
        this.linkActivity = activity;
        this.context = context;
        this.dialog = dialog;
    }
    
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.context);
        this.dialog.dismiss();
    }
}
