/*
 * Loads per-store login-screen data on a worker thread: GETs a JSON document, picks the entry for
 * the app language or else the default-language entry, and stores its values and a downsampled
 * login image on the activity. In every case it then posts StoreInfoLoadDoneRunnable so the
 * activity goes on to loadMemberInfo.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class StoreInfoLoadThread extends Thread {
    final IndexMemberActivity activity;

    StoreInfoLoadThread(IndexMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The store is appended right after the PhpMember resource with no separator, so that
            // resource must already end where a query parameter can follow.
            StringBuilder url = new StringBuilder();
            url.append(activity.activity.getResources().getString(R.string.PhpMember))
                    .append("store=")
                    .append(activity.store);

            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url.toString());
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String strResult = EntityUtils.toString(httpResponse.getEntity());

            JSONObject rootObject = new JSONObject(strResult);
            // The root object is keyed by the store value itself, and its array holds one entry
            // per language.
            JSONArray jsonArray = rootObject.getJSONArray(activity.store);

            int length = jsonArray.length();
            JSONObject defaultObject = null;
            boolean foundLanguage = false;

            String language = AppUtils.getLanguage();
            // Each entry is checked against both languages: the default-language entry is kept for
            // the fallback, and a matching entry's values are applied at once. If several entries
            // match, the last one wins.
            for (int i = 0; i < length; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String dbLanguage = object.getString("language");

                if (dbLanguage.equals(AppUtils.defaultLanguage)) {
                    defaultObject = object;
                }

                if (dbLanguage.equals(language)) {
                    foundLanguage = true;

                    activity.pendingPassword = object.getString("main_image_url");
                    activity.pendingAccount = object.getString("user_right");

                    String imageUrl = object.getString("login_image_url");
                    activity.bitmap = BitmapUtils.decodeSampledUrl(
                            imageUrl,
                            activity.width, activity.height,
                            activity.displayMetrics);
                }
            }

            // Fall back to the default language entry
            if (!foundLanguage) {
                // Reached when no entry matched the app language; the default-language entry kept
                // during the loop supplies the same three values.
                activity.pendingPassword = defaultObject.getString("main_image_url");
                activity.pendingAccount = defaultObject.getString("user_right");

                String imageUrl = defaultObject.getString("login_image_url");
                activity.bitmap = BitmapUtils.decodeSampledUrl(
                        imageUrl,
                        activity.width, activity.height,
                        activity.displayMetrics);
            }
        } catch (Exception e) {
            Log.e("IndexMemberActivity", "Exception e = " + e);
        } catch (OutOfMemoryError e) {
            Log.d("IndexMemberActivity", "Catch Out Of Memory error");

            System.gc();
        }

        activity.handler.post(new StoreInfoLoadDoneRunnable(this));
    }
}
