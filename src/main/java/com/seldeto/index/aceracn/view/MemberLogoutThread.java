/*
 * Sends a logout request for the current member in the background: it posts the account and store
 * from memberInfo, with the app token, as a form to the PhpMemberLogout resource URL and records a
 * tracking event first. The response is not read and nothing is posted back to the UI; failures
 * are only logged.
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

class MemberLogoutThread extends Thread {

	final IndexMemberDetailActivity activity;

	MemberLogoutThread(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(activity.activity.getResources().getString(R.string.PhpMemberLogout));

			// Unlike the login request, no signature is sent, only account, store and token.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("account", activity.memberInfo.getTitle()));
			nameValuePairs.add(new BasicNameValuePair("store", activity.memberInfo.getAlbum()));
			nameValuePairs.add(new BasicNameValuePair("token", AppUtils.getToken()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			AnalyticsTracker.sendEvent("VIP", "logout",
					activity.memberInfo.getTitle());

			httpClient.execute(httpPost);
		} catch (Exception e) {
			Log.e("IndexMemberDetailActivity", "Exception e = " + e);
		}
	}
}
