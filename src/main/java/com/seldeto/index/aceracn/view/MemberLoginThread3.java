/*
 * Re-logs the member in on a background thread. It posts the account, the stored signature, the
 * store and a token to the login endpoint, then parses the reply into SearchFilter records on
 * activity.fieldList. On every path it then posts a MemberLoginResultTask to the activity's
 * handler, which reads loginSucceeded and fieldList on the UI thread. No view is touched here.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.SearchFilter;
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
import org.json.JSONArray;
import org.json.JSONObject;

class MemberLoginThread3 implements Runnable {
	final IndexMemberModifyActivity activity;
	
	MemberLoginThread3(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			// The endpoint URL comes from a string resource.
			HttpPost httpPost = new HttpPost(activity.activity.getResources().getString(R.string.PhpMemberLogin));
			// A capacity of 4 matches the four form fields added below.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(4);
			nvps.add(new BasicNameValuePair("account", activity.memberInfo.getTitle()));
			nvps.add(new BasicNameValuePair("signature", activity.memberInfo.getRights()));			
			nvps.add(new BasicNameValuePair("store", activity.memberInfo.getAlbum()));
			nvps.add(new BasicNameValuePair("token", AppUtils.getToken()));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps));
			// The analytics event is sent before the request, so it is recorded even when the
			// login then fails.
			AnalyticsTracker.sendEvent("VIP", "login", activity.memberInfo.getTitle());
			HttpResponse response = httpClient.execute(httpPost);
			String note = EntityUtils.toString(response.getEntity());

			// The signature is read once and copied into every parsed record, so each record takes
			// it from memberInfo rather than from the reply.
			String signature = activity.memberInfo.getRights();
			
			// The plain-text reply "Login Fail" marks a rejected login; any other body is parsed
			// as JSON.
			if(note.equals("Login Fail")) {
				activity.loginSucceeded = false;
			} else {
				// loginSucceeded is set only after parsing. A JSON error leaves it false, so a partly
				// filled fieldList is not shown.
				JSONObject jsResult = new JSONObject(note);
				// The member array is keyed by the store value, so a store "abc" expects a reply
				// shaped like {"abc":[...]}.
				JSONArray jsArray = jsResult.getJSONArray(activity.memberInfo.getAlbum());
				int memberNum = jsArray.length();
				// The list is assigned before the loop fills it.
				activity.fieldList = new ArrayList<SearchFilter>();
				for(int i = 0; i < memberNum; i++) {
					SearchFilter member = new SearchFilter();
					member.setRights(signature);
					JSONObject subArray = jsArray.getJSONObject(i);
					// Reply keys go into SearchFilter setters whose names do not match them.
					// MemberModifyThread and MemberModifyResultTask read the same getters back, so
					// this mapping must stay in step with theirs; for example, "phone" goes in
					// through setDuration and comes out through getDuration.
					member.setArtist(subArray.getString("name"));
					member.setTitle(subArray.getString("account"));
					member.setAlbum(subArray.getString("store"));
					member.setPublisher(subArray.getString("sex"));
					member.setIsbn(subArray.getString("sex_code"));
					member.setGenre(subArray.getString("vip_grade_seq"));
					member.setYear(subArray.getString("vip_grade_name"));
					member.setDuration(subArray.getString("phone"));
					member.setFormat(subArray.getString("email"));
					member.setBitrate(subArray.getString("birthday"));
					member.setLanguage(subArray.getString("real_name"));
					member.setPages(subArray.getString("contact_with_email_flag"));
					member.setSummary(subArray.getString("city"));
					member.setNotes(subArray.getString("district"));
					member.setKeywords(subArray.getString("address"));
					// "language" is stored as the license, which MemberLoginResultTask compares
					// with the default and current language.
					member.setLicense(subArray.getString("language"));
					member.setEdition(subArray.getString("certificate_flag"));
					member.setTagline(subArray.getString("creation_date"));
					// "comment" is optional. A missing key becomes an empty string, so the modify
					// request always has a value to send for it.
					if(subArray.has("comment"))
						member.setVersion(subArray.getString("comment"));
					else
						member.setVersion("");
					activity.fieldList.add(member);
				}
				activity.loginSucceeded = true;
			}
		} catch (Exception e) {
			// Any failure, whether in the network, the body or a missing JSON key, is only
			// printed, and loginSucceeded is not changed here.
			e.printStackTrace();
		}
		// Posting after the try block means the result task runs on every path, failures included.
		activity.handler.post(new MemberLoginResultTask(this));
	}
}
