/*
 * Loads IndexPushActivity's push history off the UI thread. It reads the local LinkInfo JSON array
 * to find the history request URL (push_history) and a footer text. It then sends an HTTP GET with
 * the account added and parses the array stored under the store code into LinkInfo items. After
 * the try block, whether or not an exception was thrown and logged, it posts PushLoadDoneRunnable
 * to the activity's handler, so the UI changes happen on the main thread.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.seldeto.index.aceracn.menu.LinkInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class PushLoadThread extends Thread {
    final IndexPushActivity activity;

    PushLoadThread(IndexPushActivity indexpushactivity) {
        activity = indexpushactivity;
    }

    @Override
    public void run() {
        try {
            // PushRefreshClickListener reads this flag to ignore taps until the done step clears
            // it.
            activity.pending = true;
            // A new list each load: the shown list's adapter keeps the old one until the result
            // is shown on the UI thread.
            activity.historyItems = new ArrayList();
            JSONArray jsonarray = AppUtils.loadJsonArray("LinkInfo");
            int i = jsonarray.length();
            for (int j = 0; j < i; j++) {
                JSONObject jsonobject = jsonarray.getJSONObject(j);
                String s = jsonobject.getString("name");
                // Entries are name/value pairs, and only these two names are used. If a name
                // appears twice, the later value wins.
                if (s.equals("push_history"))
                    activity.title = jsonobject.getString("value");
                else if (s.equals("NewsFooterText"))
                    activity.footerMessage = jsonobject.getString("value");
            }

            if (activity.title != null) {
                StringBuilder stringbuilder = new StringBuilder();
                // The account is joined with '&', so the configured value is expected to already
                // hold a query string.
                stringbuilder.append(activity.title).append("&account=").append(activity.account);
                BasicHttpParams httpparams = new BasicHttpParams();
                // The timeouts are 4 s to connect and 6 s between reads. A timeout throws into the
                // catch below, so the list stays empty and the empty view is shown.
                HttpConnectionParams.setConnectionTimeout(httpparams, 4000);
                HttpConnectionParams.setSoTimeout(httpparams, 6000);
                HttpGet httpget = new HttpGet(stringbuilder.toString());
                String s1 = EntityUtils.toString(new DefaultHttpClient(httpparams).execute(httpget).getEntity());
                JSONObject jsonobject1 = new JSONObject(s1);
                // Items are grouped under this app's store code. A missing key throws before any
                // item is added.
                JSONArray jsonarray1 = jsonobject1.getJSONArray(AppUtils.getStoreCode());
                int k = jsonarray1.length();
                for (int l = 0; l < k; l++) {
                    LinkInfo linkinfo = new LinkInfo();
                    JSONObject jsonobject2 = jsonarray1.getJSONObject(l);
                    linkinfo.setName(jsonobject2.getString("content"));
                    // Every hyphen in the creation date becomes a slash for display.
                    linkinfo.setCode(jsonobject2.getString("creation_date").replaceAll("-", "/"));
                    String s2 = jsonobject2.getString("function_code");
                    // An empty function code leaves the item with no target. Any other code is
                    // mapped through getTabName and stored as the item's URL.
                    if (!s2.equals(""))
                        linkinfo.setUrl(AppUtils.getTabName(s2));
                    activity.historyItems.add(linkinfo);
                }

            }
            Log.e("IndexPushActivity", "link = null");
        } catch (Exception exception) {
            Log.e("IndexPushActivity", (new StringBuilder()).append("Exception e = ").append(exception).toString());
        }
        activity.handler.post(new PushLoadDoneRunnable(this));
    }
}
