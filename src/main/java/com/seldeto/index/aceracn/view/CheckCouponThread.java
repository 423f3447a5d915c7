/*
 * Asks the server on a worker thread whether a coupon may be used, then posts
 * CheckCouponResultTask through the adapter's uiHandler to act on the answer. The answer is left
 * in the adapter's shared checkResult field for that task to read.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.ResultItem;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.net.URLEncoder;

class CheckCouponThread extends Thread {

	final MemberCouponAdapter adapter;
	private final ResultItem coupon;

	CheckCouponThread(final MemberCouponAdapter adapter,
			final ResultItem coupon) {
		super();
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public void run() {
		try {

		    StringBuilder sb = new StringBuilder();
		    // The resource text is followed directly by store=, so it must already end with the
		    // query separator. Each value is URL-encoded as UTF-8, and String.valueOf turns a null
		    // into the text null.
		    sb.append(adapter.activity.getResources().getString(R.string.PhpMemberCouponCheck))
		            .append("store=")
		            .append(URLEncoder.encode(String.valueOf(adapter.store), "UTF-8"))
		            .append("&coupon_id=")
		            .append(URLEncoder.encode(String.valueOf(coupon.getTitle()), "UTF-8"))
		            .append("&account=")
		            .append(URLEncoder.encode(String.valueOf(adapter.account), "UTF-8"));
		    
		    AnalyticsTracker.sendEvent("VIP", "check_coupon", coupon.getNote());
		    
		    final HttpClient httpClient = new DefaultHttpClient();
			final HttpGet get = new HttpGet(sb.toString());
			HttpResponse response = httpClient.execute(get);
			final String jsonResponse = EntityUtils.toString(response.getEntity());
			final JSONObject json = new JSONObject(jsonResponse);
			// The reply is a JSON object keyed by store, and the string under the adapter's store
			// becomes checkResult.
			adapter.checkResult = json.getString(adapter.store);
		} catch (final Exception e) {
			Log.e("MemberCouponListAdapter", "Exception e = " + e);
		}
		// This is posted even after a failure, in which case checkResult keeps whatever value it
		// held before this run.
		adapter.uiHandler.post(new CheckCouponResultTask(this, coupon));
	}

}
