package com.seldeto.index.aceracn.update;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Downloads one URL into the target file and then notifies the center.
 */
class IconDownloadTask implements Runnable {
    private final File target;
    private final String url;
    final UpdateCenter center;

    IconDownloadTask(UpdateCenter owner, String requestUrl, File destination) {
        this.center = owner;
        this.url = requestUrl;
        this.target = destination;
    }

    @Override
    public void run() {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(new HttpGet(this.url));
            if (!UpdateCenter.succeeded(response)) {
                // An error body is not saved, so an existing file stays as it was. The center is
                // still told, so that this url does not hold back "JsonAll".
                this.center.onIconDownloaded(this.url);
                return;
            }
            // The whole body is read into memory before the file is touched, so a failed request
            // leaves an existing file unchanged.
            byte[] bytes = EntityUtils.toByteArray(response.getEntity());
            this.target.getParentFile().mkdirs();
            try {
                this.target.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("morgan", "performDownloadFunctionIcon-->happen exception");
            }
            FileOutputStream out = new FileOutputStream(this.target);
            out.write(bytes);
            out.close();
            // Reached only after the file is written and closed. An exception before this point
            // skips the notification.
            this.center.onIconDownloaded(this.url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
