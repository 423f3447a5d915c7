/*
 * Fetches vCard data for the QR code activity off the UI thread. Afterwards it shows the
 * activity's errorMessage as a toast whenever its status is non-zero.
 */
package com.seldeto.index.aceracn.view;

import android.os.AsyncTask;
import android.widget.Toast;

public class QrCodeTask extends AsyncTask {
    final IndexVCardQRCodeActivity activity;

    public QrCodeTask(IndexVCardQRCodeActivity activity) {
        this.activity = activity;
    }

    protected String runTask(Object... unused) {
        // The outcome comes back through the activity's status and errorMessage fields. The return
        // value is always null.
        this.activity.fetchVCardData();
        return null;
    }

    protected void showError(String v) {
        super.onPostExecute(v);
        if (this.activity.status.intValue() != 0) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity.activity, this.activity.errorMessage, 0).show();
        }
    }

    @Override
    protected Object doInBackground(Object... objs) {
        return runTask((Object[]) objs);
    }

    @Override
    protected void onPostExecute(Object response) {
        showError((String) response);
    }
}
