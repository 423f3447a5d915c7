/*
 * Sends a logout request on a background thread: builds a form-encoded POST of account, store and
 * the app token to the URL in the PhpMemberLogout string resource, records an analytics event, and
 * executes the request.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

class LogoutRequestThread extends Thread {
    final IndexMemberActivityStack stack;
    private final String account;
    private final String store;

    LogoutRequestThread(IndexMemberActivityStack stack, String account, String store) {
        this.stack = stack;
        this.account = account;
        this.store = store;
    }

    @Override
    public void run() {
        try {
            HttpClient httpClient = new DefaultHttpClient();

            // 設定網址
            HttpPost httpPost = new HttpPost(stack.getResources().getString(R.string.PhpMemberLogout));
            List<NameValuePair> nameValuePairs = new ArrayList<>(4);
            nameValuePairs.add(new BasicNameValuePair("account", account));
            nameValuePairs.add(new BasicNameValuePair("store", store));
            nameValuePairs.add(new BasicNameValuePair("token", AppUtils.getToken()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // The analytics event is sent before the request executes, so it is recorded even when
            // the HTTP call then fails.
            AnalyticsTracker.sendEvent("VIP", "logout", account);

            // The response is not read, so the caller gets no signal of success or failure; any
            // exception is only logged below.
            httpClient.execute(httpPost);
        } catch (Exception e) {
            Log.e("IndexMapActivityStack", "Exception e = " + e);
        }
    }
}
