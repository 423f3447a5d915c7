/*
 * Loads the preview activity's themes on a background thread. Afterwards, on the UI thread, it
 * hides the progress bar and applies the theme.
 */
package com.seldeto.index.aceracn.view;

import android.os.AsyncTask;
import android.view.View;

class VCardCleanupTask extends AsyncTask {
    final IndexVCardPreviewActivity activity;

    VCardCleanupTask(IndexVCardPreviewActivity activity) {
        this.activity = activity;
    }

    protected String runTask(Object... unused) {
        // AsyncTask runs onPostExecute only after this returns, so applyTheme always sees the
        // finished loadThemes.
        this.activity.loadThemes();
        return null;
    }

    protected void finishTask(String v) {
        super.onPostExecute(v);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.applyTheme();
    }

    @Override
    protected Object doInBackground(Object... objs) {
        return runTask((Object[]) objs);
    }

    @Override
    protected void onPostExecute(Object response) {
        finishTask((String) response);
    }
}
