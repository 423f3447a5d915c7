/*
 * Uploads the preview activity's vCard behind a horizontal progress dialog. onPreExecute creates
 * the dialog and stores it in the activity's progressDialog field. The background step calls
 * uploadVCard and, when a media path is set, reads that file in 8 KB chunks to publish percentage
 * progress. The UI step toasts the result based on the activity's status and, on success, opens
 * the introduction screen.
 */
package com.seldeto.index.aceracn.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class VCardUploadTask extends AsyncTask {
    final IndexVCardPreviewActivity activity;

    VCardUploadTask(IndexVCardPreviewActivity activity) {
        this.activity = activity;
    }

    protected String uploadFile(Object... unused) {
        byte[] buffer;
        FileInputStream fileInputStream;
        long totalSize = 0;
        int totalBytes = 0;
        try {
            byte[] buffer2 = new byte[8192];
            // With no media path there is no stream, so only uploadVCard runs and no progress is
            // published.
            if (this.activity.mediaUrl != null && !this.activity.mediaUrl.isEmpty()) {
                fileInputStream = new FileInputStream(this.activity.mediaUrl);
                // available() serves as the file size that turns bytes read into a percentage.
                totalSize = fileInputStream.available();
                buffer = buffer2;
            } else {
                buffer = buffer2;
                fileInputStream = null;
            }
            // uploadVCard is called before the read loop. The percentages come from reading the
            // local file afterwards, not from uploadVCard itself.
            this.activity.uploadVCard();
            if (this.activity.mediaUrl != null && !this.activity.mediaUrl.isEmpty()) {
                while (true) {
                    int bytesRead = fileInputStream.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    totalBytes += bytesRead;
                    // Example: after 16384 bytes of a 65536-byte file, progress is 16384 / 65536 *
                    // 100 = 25.
                    publishProgress(new Integer[]{Integer.valueOf((int) ((float) totalBytes / totalSize * 100.0f))});
                }
                fileInputStream.close();
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable file is only logged. The method still returns "OK", so the
            // UI step runs as usual.
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return "OK";
    }

    protected void showUploadResult(String response) {
        super.onPostExecute(response);
        // Success or failure is read from the activity's status field, not from response.
        if (this.activity.status.intValue() != 0) {
            Toast.makeText(this.activity.activity, this.activity.errorMessage, 0).show();
        } else {
            Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.vcard_msg_upload_ok), 0).show();
            Intent vcardIntroductionIntent = new Intent(this.activity.activity, IndexVCardIntroductionActivity.class);
            // Title and functionCode are copied from the extras that opened this screen, so the
            // introduction screen gets the same values.
            vcardIntroductionIntent.putExtra("Title", this.activity.activity.getIntent().getExtras().getString("Title"));
            vcardIntroductionIntent.putExtra("functionCode", this.activity.activity.getIntent().getExtras().getString("functionCode"));
            this.activity.startActivity(vcardIntroductionIntent);
        }
        // uploadFile returns "OK" on every path shown, so the dialog is dismissed whenever this
        // step runs.
        if (response.equals("OK")) {
            this.activity.progressDialog.dismiss();
        }
    }

    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        this.activity.progressDialog.setProgress(progress[0].intValue());
    }

    @Override
    protected Object doInBackground(Object... objs) {
        return uploadFile((Object[]) objs);
    }

    @Override
    // android.os.AsyncTask
    protected void onPostExecute(Object response) {
        showUploadResult((String) response);
    }

    @Override
    // android.os.AsyncTask
    protected void onPreExecute() {
        this.activity.progressDialog = new ProgressDialog(this.activity.activity);
        this.activity.progressDialog.setMessage("Loading...");
        this.activity.progressDialog.setCancelable(false);
        // Style 1 is ProgressDialog.STYLE_HORIZONTAL, which shows the 0 to 100 percentage passed
        // to setProgress.
        this.activity.progressDialog.setProgressStyle(1);
        this.activity.progressDialog.show();
    }

    @Override
    // android.os.AsyncTask
    protected void onProgressUpdate(Object... progress) {
        updateProgress((Integer[]) progress);
    }
}
