/*
 * Sends a coupon password to the server for checking, then hands the answer to PasswordResultTask
 * through the adapter's uiHandler. The answer is stored in the adapter's shared checkResult field,
 * which that task reads. run does blocking network I/O, so it has to run off the Android main
 * thread.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class PasswordCheckTask implements Runnable {

    final MemberCouponAdapter adapter;
    private final String password;
    private final ResultItem coupon;

    PasswordCheckTask(final MemberCouponAdapter adapter, final ResultItem coupon,
            final String password) {
        super();
        this.adapter = adapter;
        this.coupon = coupon;
        this.password = password;
    }

    public void run() {

        try {
            final HttpClient httpClient = new DefaultHttpClient();
            final HttpPost post = new HttpPost(adapter.activity.getResources().getString(
                    R.string.PhpMemberCouponPasswordCheck));
            // The form has three fields: coupon_id from the coupon title, signature made by
            // AppUtils.encodePassword from the entered password, and the store.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("coupon_id", coupon.getTitle()));
            nameValuePairs.add(new BasicNameValuePair("signature", AppUtils.encodePassword(password)));
            nameValuePairs.add(new BasicNameValuePair("store", adapter.store));
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            
            AnalyticsTracker.sendEvent("VIP", "password_coupon", coupon.getNote());
            
            HttpResponse response = httpClient.execute(post);
            final String jsonResponse = EntityUtils.toString(response
                    .getEntity());
            final JSONObject json = new JSONObject(jsonResponse);
            // The reply is JSON keyed by store. Its string under the adapter's store, either
            // Success or a JSON text of per-language messages, becomes checkResult.
            adapter.checkResult = json.getString(adapter.store);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // This is posted even when the request failed, and checkResult then keeps its previous
        // value.
        adapter.uiHandler.post(new PasswordResultTask(this, coupon));
    }

}
