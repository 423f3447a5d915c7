/*
 * Performs the member login as a form POST and parses the reply into SearchFilter entries on the
 * member activity, then posts MemberLoginResultRunnable to the activity's handler. The reply is
 * either the exact text Login Fail or a JSON object whose array, stored under the store name,
 * lists one entry per language. Results pass to the result runnable only through the activity's
 * ready and items fields.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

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

class MemberLoginThread implements Runnable {
	final IndexMemberActivity activity;
	final private String account;
	final private String signature;
	
	MemberLoginThread(final IndexMemberActivity activity, final String account, final String signature) {
		this.activity = activity;
		this.account = account;
		this.signature = signature;
	}
	public void run() {
		// Reset first, so a failed request or reply is not taken for an earlier login's success.
		activity.ready = false;
		try {
			final HttpClient httpclient = new DefaultHttpClient();
			final HttpPost httppost = new HttpPost(activity.activity.getResources()
					.getString(R.string.PhpMemberLogin));

			// Add your data
			final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					4);
			nameValuePairs.add(new BasicNameValuePair("account", account));
			nameValuePairs.add(new BasicNameValuePair("signature", signature));
			nameValuePairs.add(new BasicNameValuePair("store", activity.store));
			nameValuePairs.add(new BasicNameValuePair("token", AppUtils
					.getToken()));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			AnalyticsTracker.sendEvent("VIP", "login", account);
			final HttpResponse response = httpclient.execute(httppost);
			// check string
			String tmp;
			final String retString = EntityUtils.toString(response.getEntity());
			// Only this exact text counts as a rejection. Any other body is parsed as JSON, and a
			// parse error lands in the catch with ready still false.
			if (retString.equals("Login Fail")) {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				activity.ready = false;
			} else {
				final JSONObject obj = new JSONObject(retString);
				// The key is the store value sent in the form, so a reply without that key throws
				// and the login fails.
				final JSONArray array = obj.getJSONArray(activity.store);
				final int length = array.length();
				
				// A new list replaces the previous one before parsing. If a required key is
				// missing mid-loop, the list keeps the entries already added, but ready stays
				// false.
				activity.items = new ArrayList<SearchFilter>();
				for (int i = 0; i < length; i++) {
					final SearchFilter member = new SearchFilter();
					// The submitted signature is copied into each entry rather than read from the
					// reply, and the result runnable saves it as the signature preference.
					member.setRights(signature);
					final JSONObject o = array.getJSONObject(i);
					tmp = o.getString("name");
					member.setArtist(tmp);
					
					tmp = o.getString("account");
					member.setTitle(tmp);
					
					tmp = o.getString("store");
					member.setAlbum(tmp);
					
					tmp = o.getString("sex");
					member.setPublisher(tmp);
					
					tmp = o.getString("sex_code");
					member.setIsbn(tmp);
					
					tmp = o.getString("vip_grade_seq");
					member.setGenre(tmp);
					
					tmp = o.getString("vip_grade_name");
					member.setYear(tmp);
					
					tmp = o.getString("phone");
					member.setDuration(tmp);
					
					tmp = o.getString("email");
					member.setFormat(tmp);
					
					tmp = o.getString("birthday");
					member.setBitrate(tmp);
					
					tmp = o.getString("real_name");
					member.setLanguage(tmp);
					
					tmp = o.getString("contact_with_email_flag");
					member.setPages(tmp);
					
					tmp = o.getString("city");
					member.setSummary(tmp);
					
					tmp = o.getString("district");
					member.setNotes(tmp);
					
					tmp = o.getString("address");
					member.setKeywords(tmp);
					
					// The language value goes into the license field and certificate_flag into the
					// edition field; the result runnable selects and checks entries by these two
					// fields.
					tmp = o.getString("language");
					member.setLicense(tmp);
					
					tmp = o.getString("certificate_flag");
					member.setEdition(tmp);
					
					tmp = o.getString("creation_date");
					member.setTagline(tmp);
					
					// comment is the only optional key. When it is absent the version field gets
					// an empty string instead of the call throwing.
					if (o.has("comment")) {
						tmp = o.getString("comment");
						member.setVersion(tmp);
					} else {
						member.setVersion("");
					}
					
					activity.items.add(member);
				}
				// Set only after parsing, so a JSON error leaves ready false.
				activity.ready = true;
			}
		} catch (final Exception e) {
			e.printStackTrace();
			Log.e("IndexMemberActivity", "checkLogin has exception +" + e.toString());
		}
		// Posted after success and after any caught exception, so the UI always receives a result.
		activity.handler.post(new MemberLoginResultRunnable(this));
	}
}
