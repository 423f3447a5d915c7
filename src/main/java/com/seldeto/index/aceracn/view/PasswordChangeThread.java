/*
 * Sends a password change on a background thread. The current signature from memberInfo and the
 * new password, encoded with AppUtils.encodePassword, go to the change endpoint, and the reply
 * text is kept in activity.note. A PasswordChangeResultTask carrying the plain new password is
 * then posted to the activity's handler, and memberInfo is only updated there, after a success
 * reply.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;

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

class PasswordChangeThread extends Thread {
	final IndexMemberModifyActivity activity;
	private final String newPassword;
	
	PasswordChangeThread(IndexMemberModifyActivity activity, String newPassword) {
		super();
		this.activity = activity;
		this.newPassword = newPassword;
	}
	
	@Override
	public void run() {
		HttpResponse response = null;
		// Reset before the request, so a failed request leaves no earlier answer behind.
		activity.note = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(activity.activity.getResources().getString(R.string.PhpMemberPasswordChange));
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("account", activity.memberInfo.getTitle()));
			nvps.add(new BasicNameValuePair("new_signature", AppUtils.encodePassword(newPassword)));					
			nvps.add(new BasicNameValuePair("store", activity.memberInfo.getAlbum()));
			nvps.add(new BasicNameValuePair("signature", activity.memberInfo.getRights()));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));

			AnalyticsTracker.sendEvent("VIP", "modify_password", activity.memberInfo.getTitle());
			response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			// The whole body is kept; the result task compares it with fixed strings.
			activity.note = EntityUtils.toString(entity);
		} catch (Exception e) {
			// The failure is only logged; note stays "" so the result task shows the failure
			// message.
			Log.e("IndexMemberModifyActivity", "e = " + e);
		}
		// newPassword is passed on so that the result task encodes and stores it only after the
		// server has accepted it.
		activity.handler.post(new PasswordChangeResultTask(this, newPassword));
	}
}
