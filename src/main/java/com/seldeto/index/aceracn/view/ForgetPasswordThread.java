/*
 * Sends a forgotten-password request for one account as an HTTP GET on its own thread, then posts
 * ForgetPasswordDoneRunnable to the member activity's handler. The URL is the
 * PhpMemberForgetPassword resource with account and store query parameters. The response body is
 * not examined, so the finish dialog appears whatever the server replied.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ForgetPasswordThread extends Thread {
	final IndexMemberActivity activity;
	private final String account;

	ForgetPasswordThread(final IndexMemberActivity activity,
			final String account) {
		this.activity = activity;
		this.account = account;

	}

	public void run() {
		try {

			final StringBuilder sb = new StringBuilder();
			sb.append(
					activity.activity.getResources().getString(
							R.string.PhpMemberForgetPassword)).append(
					"?account=");
			// Only the account is URL-encoded as UTF-8; the store value is appended as it is.
			sb.append(URLEncoder.encode(account, "UTF-8"));
			sb.append("&store=");
			sb.append(activity.store);

			final HttpClient httpclient = new DefaultHttpClient();
			final HttpGet httpRequest = new HttpGet(sb.toString());

			AnalyticsTracker.sendEvent("VIP", "forget_password", account);

			final HttpResponse httpResponse = httpclient.execute(httpRequest);

			httpResponse.getEntity();

		} catch (final ClientProtocolException e) {
			Log.e("IndexMemberActivity", "e = " + e.toString());
		} catch (final IOException e) {
			Log.e("IndexMemberActivity", "e = " + e.toString());
		}
		// Reached after success or after a caught IOException, so the finish dialog shows in both
		// cases. An unchecked exception would skip this post.
		activity.handler.post(new ForgetPasswordDoneRunnable(this));
	}
}
