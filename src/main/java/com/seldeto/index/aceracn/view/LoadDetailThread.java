/*
 * Fetches the messages of one conversation on a background thread and hands them to the UI thread.
 * It builds a GET URL from the detail endpoint string resource, with URL-encoded communication_id
 * and account values. It then reads the JSON response, keeps only the entries whose
 * communication_id matches the screen's opinionId, and maps each one into a ContactInfo. Whether
 * the request succeeds or fails, it posts a LoadDetailResultRunnable to the screen's handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ContactInfo;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class LoadDetailThread extends Thread {
	final IndexMemberOpinionDetailActivity activity;
	// The messages loaded here; LoadDetailResultRunnable puts them in the shown list on the UI
	// thread.
	ArrayList parsed = new ArrayList<ContactInfo>();

	LoadDetailThread(IndexMemberOpinionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The list is reused: it is created on the first load and emptied on reloads by
			// LoadDetailResultRunnable, so entries are not duplicated.
			if (this.activity.opinions == null) {
				this.activity.opinions = new ArrayList<ContactInfo>();
			}
			HttpClient httpClient = new DefaultHttpClient();
			StringBuilder sb = new StringBuilder();
			// The query text is appended straight onto the resource string with no separator added
			// between them.
			sb.append(this.activity.activity.getResources().getString(R.string.PhpMemberOpinionGetDetail))
					.append("communication_id=").append(URLEncoder.encode(String.valueOf(this.activity.opinionId), "UTF-8")).append("&account=").append(
							URLEncoder.encode(String.valueOf(this.activity.account), "UTF-8"));
			HttpGet httpGet = new HttpGet(sb.toString());
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity);
			JSONObject jo = new JSONObject(result);
			// The top-level JSON key is the account value itself. If that key is missing,
			// getJSONArray throws, and the result is an empty parsed list.
			JSONArray dataArray = jo.getJSONArray(this.activity.account);
			int length = dataArray.length();

			// 同じやり取りIDの要素をArrayListに保存
			for (int i = 0; i < length; i++) {
				JSONObject opinionObject = dataArray.getJSONObject(i);
				String communicationId = opinionObject.getString("communication_id");
				if (!this.activity.opinionId.equals(communicationId)) {
					continue;
				}
				// ContactInfo fields hold message data: country is the sender account, region the
				// content, phone the creation date, website is_community and postcode
				// backend_name.
				ContactInfo contactInfo = new ContactInfo();
				contactInfo.setCountry(opinionObject.getString("account"));
				contactInfo.setRegion(opinionObject.getString("content"));
				contactInfo.setPhone(opinionObject.getString("creation_date"));
				contactInfo.setWebsite(opinionObject.getString("is_community"));
				contactInfo.setPostcode(opinionObject.getString("backend_name"));
				parsed.add(contactInfo);
			}
		} catch (Exception e) {
			// An exception stops parsing, but entries already added to parsed are kept and still
			// posted.
			Log.e("IndexMemberOpinionDetailActivity", "Exception e = " + e);
		}
		// This post sits outside the try, so the screen gets a callback even after a failed
		// request.
		this.activity.handler.post(new LoadDetailResultRunnable(this));
	}
}
