/*
 * Sends a member login request in the background and rebuilds the activity's member list from the
 * reply, then posts MemberLoginUpdater to the activity's handler to act on it. The stored account,
 * signature and store, plus the app token, are posted as a form to the PhpMemberLogin resource
 * URL. A plain "Login Fail" reply clears the loaded flag; any other reply is parsed as JSON whose
 * array under the store key holds one entry per member record. Results reach the updater only
 * through the activity's loaded and memberList fields.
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

class MemberLoginThread2 implements Runnable {

	final IndexMemberDetailActivity activity;

	MemberLoginThread2(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(activity.activity.getResources().getString(R.string.PhpMemberLogin));

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("account", activity.memberInfo.getTitle()));
			nameValuePairs.add(new BasicNameValuePair("signature", activity.memberInfo.getRights()));
			nameValuePairs.add(new BasicNameValuePair("store", activity.memberInfo.getAlbum()));
			nameValuePairs.add(new BasicNameValuePair("token", AppUtils.getToken()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			AnalyticsTracker.sendEvent("VIP", "login", activity.memberInfo.getTitle());

			HttpResponse response = httpClient.execute(httpPost);
			String text = EntityUtils.toString(response.getEntity());
			// Every parsed entry takes the signature that was sent, since none of the fields read
			// below is a signature.
			String signature = activity.memberInfo.getRights();

			if (text.equals("Login Fail")) {
				activity.loaded = false;
			} else {
				// loaded is set before parsing; if parsing then throws, memberList keeps its
				// previous value or holds only the entries read so far.
				activity.loaded = true;
				JSONObject rootObject = new JSONObject(text);
				JSONArray contentArray = rootObject.getJSONArray(activity.memberInfo.getAlbum());
				int typeCount = contentArray.length();
				activity.memberList = new ArrayList<SearchFilter>();

				for (int i = 0; i < typeCount; ++i) {
					SearchFilter item = new SearchFilter();
					item.setRights(signature);
					JSONObject memberObject = contentArray.getJSONObject(i);
					item.setArtist(memberObject.getString("name"));
					item.setTitle(memberObject.getString("account"));
					item.setAlbum(memberObject.getString("store"));
					item.setPublisher(memberObject.getString("sex"));
					item.setIsbn(memberObject.getString("sex_code"));
					item.setGenre(memberObject.getString("vip_grade_seq"));
					item.setYear(memberObject.getString("vip_grade_name"));
					item.setDuration(memberObject.getString("phone"));
					item.setFormat(memberObject.getString("email"));
					item.setBitrate(memberObject.getString("birthday"));
					item.setLanguage(memberObject.getString("real_name"));
					item.setPages(memberObject.getString("contact_with_email_flag"));
					item.setSummary(memberObject.getString("city"));
					item.setNotes(memberObject.getString("district"));
					item.setKeywords(memberObject.getString("address"));
					item.setLicense(memberObject.getString("language"));
					item.setEdition(memberObject.getString("certificate_flag"));
					item.setTagline(memberObject.getString("creation_date"));
					// A missing comment becomes an empty string; every other key is required, and
					// getString throws if it is absent.
					if (memberObject.has("comment")) {
						item.setVersion(memberObject.getString("comment"));
					} else {
						item.setVersion("");
					}
					activity.memberList.add(item);
				}
			}
		} catch (Exception e) {
			// Network and parse exceptions are only printed; the updater is still posted below so
			// the UI reacts.
			e.printStackTrace();
		}

		activity.handler.post(new MemberLoginUpdater(this));
	}
}
