/*
 * Sends the member's edited profile to the update endpoint on a background thread and keeps the
 * raw reply text in activity.note. Every field is read from activity.memberInfo through the
 * getters MemberLoginThread3 filled, so each goes out under its reply key name again; for example,
 * getDuration is sent as "phone". When the thread ends, with or without success, it posts a
 * MemberModifyResultTask to the activity's handler to act on the reply.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;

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

class MemberModifyThread extends Thread {
	final IndexMemberModifyActivity activity;
	
	MemberModifyThread(IndexMemberModifyActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() {
		HttpResponse response = null;
		// Reset before the request, so a failed request leaves no earlier answer behind.
		activity.note = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(activity.activity.getResources().getString(R.string.PhpMemberInsertModify));
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// Sixteen fields are sent; store, grade, account and signature come unchanged from the
			// login reply and the stored signature.
			nvps.add(new BasicNameValuePair("store", activity.memberInfo.getAlbum()));
			nvps.add(new BasicNameValuePair("vip_grade_seq", activity.memberInfo.getGenre()));
			nvps.add(new BasicNameValuePair("account", activity.memberInfo.getTitle()));
			nvps.add(new BasicNameValuePair("signature", activity.memberInfo.getRights()));
			nvps.add(new BasicNameValuePair("name", activity.memberInfo.getArtist()));
			nvps.add(new BasicNameValuePair("phone", activity.memberInfo.getDuration()));
			nvps.add(new BasicNameValuePair("email", activity.memberInfo.getFormat()));
			nvps.add(new BasicNameValuePair("birthday", activity.memberInfo.getBitrate()));
			nvps.add(new BasicNameValuePair("sex", activity.memberInfo.getPublisher()));
			nvps.add(new BasicNameValuePair("sex_code", activity.memberInfo.getIsbn()));
			nvps.add(new BasicNameValuePair("contact_with_email_flag", activity.memberInfo.getPages()));
			nvps.add(new BasicNameValuePair("real_name", activity.memberInfo.getLanguage()));						
			nvps.add(new BasicNameValuePair("city", activity.memberInfo.getSummary()));
			nvps.add(new BasicNameValuePair("district", activity.memberInfo.getNotes()));
			nvps.add(new BasicNameValuePair("address", activity.memberInfo.getKeywords()));
			nvps.add(new BasicNameValuePair("comment", activity.memberInfo.getVersion()));
			
			// UTF-8 is given so that non-ASCII text such as names and addresses is encoded as
			// UTF-8 in the form body.
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			// The event is sent before the request, so it is recorded even if the update fails.
			AnalyticsTracker.sendEvent("VIP", "modify_account", activity.memberInfo.getTitle());
			response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			// The whole body is kept as text; MemberModifyResultTask compares it with fixed
			// strings.
			activity.note = EntityUtils.toString(entity);
		} catch (Exception e) {
			// The failure is only logged; note stays "" and the result task shows the failure
			// message.
			Log.e("IndexMemberModifyActivity", "e = " + e);
		}
		// Posting through the handler moves the result handling to the UI thread, because views
		// must not be changed from this background thread.
		activity.handler.post(new MemberModifyResultTask(this));
	}		
}
