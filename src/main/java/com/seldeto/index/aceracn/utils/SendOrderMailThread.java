/*
 * Posts a UTF-8 string body to the given URL when the thread runs. It hands a SendCompleteTask to
 * the handler only on a 2xx response. A null response, a status outside 200–299 or any exception
 * is logged or printed, closes the progress dialog and ends the thread without posting. In those
 * cases the callback is not called and the order dialog stays open.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Thread for sending order mail
 */
class SendOrderMailThread extends Thread {
    private final String url;
    private final String body;
    private final ProgressDialog progressDialog;
    private final Handler handler;
    private final Context context;
    private final Context dialogContext;
    private final CatalogCallback sendCallback;
    private final AlertDialog dialog;

    SendOrderMailThread(String url, String body, ProgressDialog progressDialog,
                               Handler handler, Context context, Context dialogContext, CatalogCallback sendCallback,
                               AlertDialog dialog) {
        this.url=url;
        this.body=body;
        this.progressDialog=progressDialog;
        this.handler=handler;
        this.context=context;
        this.dialogContext=dialogContext;
        this.sendCallback=sendCallback;
        this.dialog=dialog;
    }

    @Override
    public void run() {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);
            // The charset argument encodes the body as UTF-8, so non-ASCII text in names or notes
            // is sent as UTF-8 bytes.
            StringEntity formEntity = new StringEntity(body, "UTF-8");//charset
            post.setEntity(formEntity);
            HttpResponse httpResponse = client.execute(post);
            if (httpResponse == null) {
                Log.e(AppUtils.logTag, "http response = null");
                progressDialog.dismiss();
                return;
            }
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // Only 2xx counts as success: 200 or 204 pass, while 301 or 500 take this failure
            // path.
            if (statusCode < 200 || statusCode >= 300) {
                Log.e(AppUtils.logTag, "http status = " + statusCode);
                progressDialog.dismiss();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            return;
        }

        // Reached only when none of the early returns ran, so completion is posted only after a
        // 2xx status.
        handler.post(new SendCompleteTask(this, progressDialog, context, dialogContext, sendCallback, dialog));
    }
}
