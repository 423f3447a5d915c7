/*
 * Each click starts the vCard upload for the preview activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class PreviewUploadClickListener implements View.OnClickListener {
    final IndexVCardPreviewActivity activity;

    PreviewUploadClickListener(IndexVCardPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new task is built per click because an AsyncTask runs only once.
        new VCardUploadTask(this.activity).execute();
    }
}
