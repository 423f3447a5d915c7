/*
 * Tells the server, on a background thread, that one opinion has been read. It sends a GET to the
 * mark-read endpoint string resource with the item's name as id, plus community and account, each
 * URL-encoded as UTF-8.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import java.net.URLEncoder;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ContactInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class MarkReadThread extends Thread {
	final IndexMemberOpinionActivity activity;
	private final ContactInfo item;

	MarkReadThread(IndexMemberOpinionActivity activity, ContactInfo item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void run() {
		try {
			// マーク既読
			HttpClient httpClient = new DefaultHttpClient();
			StringBuilder sb = new StringBuilder();
			// String.valueOf turns a null name, store or account into the text "null" instead of
			// throwing, so the request is still sent.
			sb.append(this.activity.getResources().getString(R.string.PhpMemberOpinionMarkRead)).append(
					"id=").append(URLEncoder.encode(String.valueOf(this.item.getName()), "UTF-8")).append("&community=").append(
					URLEncoder.encode(String.valueOf(this.activity.storeName), "UTF-8")).append("&account=").append(
					URLEncoder.encode(String.valueOf(this.activity.account), "UTF-8"));
			HttpGet httpGet = new HttpGet(sb.toString());
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			// The response body is read and then dropped. Nothing is posted back to the UI, so a
			// failure shows only in the log.
			EntityUtils.toString(entity);
		} catch (Exception e) {
			Log.e("IndexMemberOpinionActivity", "Exception e = " + e);
		}
	}
}
