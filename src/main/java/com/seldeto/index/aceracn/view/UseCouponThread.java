/*
 * Marks a coupon as used on the server from a worker thread, then posts UseCouponResultTask
 * through the adapter's uiHandler. The localized reply is left in the adapter's shared useResult
 * field for that task to show.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.net.URLEncoder;

class UseCouponThread extends Thread {

	final MemberCouponAdapter adapter;
	private final ResultItem coupon;

	UseCouponThread(final MemberCouponAdapter adapter,
			final ResultItem coupon) {
		super();
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public void run() {
		try {
		    StringBuilder sb = new StringBuilder();
		    // Uses the same query layout as the coupon check: store, coupon_id from the title and
		    // account, each UTF-8 URL-encoded and appended straight after the resource base URL.
		    sb.append(adapter.activity.getResources().getString(R.string.PhpMemberCouponUse))
		            .append("store=")
		            .append(URLEncoder.encode(String.valueOf(adapter.store), "UTF-8"))
		            .append("&coupon_id=")
		            .append(URLEncoder.encode(String.valueOf(coupon.getTitle()), "UTF-8"))
		            .append("&account=")
		            .append(URLEncoder.encode(String.valueOf(adapter.account), "UTF-8"));
		    
		    AnalyticsTracker.sendEvent("VIP", "use_coupon", coupon.getNote());
		    
		    final HttpClient httpClient = new DefaultHttpClient();
			final HttpGet get = new HttpGet(sb.toString());
			HttpResponse response = httpClient.execute(get);
			final String jsonResponse = EntityUtils.toString(response
					.getEntity());
			
			final JSONObject json = new JSONObject(jsonResponse);
			// Here the value under the store key is itself a JSON object keyed by language. The
			// entry for AppUtils.getLanguage() is used when present, and AppUtils.defaultLanguage
			// otherwise.
			final JSONObject json2 = json.getJSONObject(adapter.store);
			
			final String locale = AppUtils.getLanguage();
			
			if (json2.has(locale)) {
				adapter.useResult = json2.getString(locale);	
			}
			else {
				adapter.useResult = json2.getString(AppUtils.defaultLanguage);
			}
		} catch (final Exception e) {
			Log.e("MemberCouponListAdapter", "Exception e = " + e);
		}
		// This is posted even after a failure. useResult then keeps its earlier value, which is
		// null if no use has succeeded yet.
		adapter.uiHandler.post(new UseCouponResultTask(this));
	}

}
