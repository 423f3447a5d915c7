/*
 * Downloads one JSON resource for a key and feeds it into UpdateCenter's caching and icon steps. A
 * non-success status or an empty body counts as no data, and the key is simply dropped from
 * requestedFunctions. Otherwise the text goes to saveJsonAsync, and the keys Profile and Catalog
 * each start a follow-up picture download. When applyResult is set, the text then goes to
 * downloadApplinkIcons for Applink, or to checkIcons for any other key.
 */
package com.seldeto.index.aceracn.update;

import android.util.Log;

import com.seldeto.index.aceracn.R;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class JsonDownloadTask implements Runnable {
    private final String url;
    private final boolean applyResult;
    private final String key;
    final UpdateCenter center;

    JsonDownloadTask(UpdateCenter owner, String requestKey, String requestUrl, boolean shouldApply) {
        this.center = owner;
        this.url = requestUrl;
        this.key = requestKey;
        this.applyResult = shouldApply;
    }

    @Override
    public void run() {
        String jsonString;
        try {
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(new HttpGet(this.url));
            // The body is read before the status is checked, and an error response is then
            // replaced by an empty string so that it is not saved.
            jsonString = EntityUtils.toString(response.getEntity());
            if (!UpdateCenter.succeeded(response)) {
                jsonString = "";
            }
            if (jsonString.equals("")) {
                if (this.center.requestedFunctions.containsKey(this.key)) {
                    this.center.requestedFunctions.remove(this.key);
                }
            } else {
                this.center.saveJsonAsync(jsonString, this.key);
                if (this.key.equals("Profile")) {
                    // The JsonProfilePhoto template is filled with the store name only.
                    String profileImageUrl = String.format(this.center.context.getResources().getString(R.string.JsonProfilePhoto), new Object[]{this.center.storeName});
                    File folder = new File(this.center.context.getApplicationContext().getFilesDir(), "image/ProfilePhoto");
                    if (!folder.exists()) {
                        // mkdir creates only the last level, so this depends on the image folder
                        // already existing.
                        folder.mkdir();
                    }
                    // Registered before the download starts, so the photo counts as pending
                    // straight away.
                    this.center.requestedFunctions.put("ProfilePhoto", profileImageUrl);
                    this.center.downloadFunctionPics("ProfilePhoto", profileImageUrl, true);
                } else if (this.key.equals("Catalog")) {
                    // The index URL template takes a function name, "0" and the store name, as in
                    // UpdateCenter2.
                    String catalogPhotoUrl = String.format(this.center.indexUrl, new Object[]{"CatalogType", "0", this.center.storeName});
                    File folder = new File(this.center.context.getApplicationContext().getFilesDir(), "image/CatalogType");
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    this.center.requestedFunctions.put("CatalogType", catalogPhotoUrl);
                    this.center.downloadFunctionPics("CatalogType", catalogPhotoUrl, false);
                }
            }
            // When applyResult is set, the icon step also runs for empty data and receives the
            // empty string.
            if (!this.applyResult) {
                return;
            }
            if (this.key.equals("Applink")) {
                this.center.downloadApplinkIcons(jsonString, this.key);
            } else {
                this.center.checkIcons(jsonString, this.key);
            }
        } catch (Exception e) {
            // On an exception the key is not removed from requestedFunctions here.
            e.printStackTrace();
            Log.e("morgan", "LBUpdateCenter downloadJsonFromServer has exception : " + e.toString());
        }
    }
}
