/*
 * Posts a new opinion on a background thread and hands the outcome to the UI thread. It reads
 * type, subject and content from the screen, adds account and community, and sends them as a UTF-8
 * form to the add endpoint. The raw response body, or the network-unavailable message on any
 * exception, is stored in the screen's classification field. SendOpinionResultRunnable then
 * compares that field with the success string.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class SendOpinionThread extends Thread {
	final IndexMemberOpinionActivity activity;

	SendOpinionThread(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					this.activity.getResources().getString(R.string.PhpMemberOpinionAdd));
			// The initial capacity of 5 matches the five fields added below.
			List<NameValuePair> params = new ArrayList<NameValuePair>(5);
			// type is the chosen list position as a number; for example, the third option sends
			// "2".
			params.add(new BasicNameValuePair("type", String.valueOf(this.activity.selectedIndex)));
			params.add(new BasicNameValuePair("subject", this.activity.subjectEdit.getText().toString()));
			params.add(new BasicNameValuePair("content", this.activity.contentEdit.getText().toString()));
			params.add(new BasicNameValuePair("account", this.activity.account));
			params.add(new BasicNameValuePair("community", this.activity.storeName));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			// The whole body becomes classification, so a send counts as successful only when the
			// server replies with exactly the success text.
			this.activity.classification = EntityUtils.toString(entity);
		} catch (Exception e) {
			Log.e("IndexMemberOpinionActivity", "Exception e = " + e);
			this.activity.classification = this.activity.getResources().getString(R.string.network_unavailable_message);
		}
		// Posted even after an exception, so the UI always gets a result. On failure
		// classification holds the network message, so it never matches the success string.
		this.activity.handler.post(new SendOpinionResultRunnable(this));
	}
}
