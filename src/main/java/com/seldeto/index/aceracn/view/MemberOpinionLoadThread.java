/*
 * Loads a member's opinions and the store's opinion types in two GET requests on a background
 * thread. Opinions go into parsed, and type id-to-name pairs go into activity.classificationMap;
 * the first step also sets activity.mode to "add" or "content". The MemberOpinionLoadResultTask
 * posted at the end moves parsed into the shown list on the UI thread. Both steps share one try
 * block, so a failure in the first request also skips the type request.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ContactInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class MemberOpinionLoadThread extends Thread {
	final IndexMemberOpinionActivity activity;
	// The opinions loaded here; MemberOpinionLoadResultTask puts them in the shown list on the UI
	// thread.
	ArrayList parsed = new ArrayList();
	
	MemberOpinionLoadThread(IndexMemberOpinionActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() {	
		try {
			// loading is cleared only by the result task. opinions is replaced by parsed, which
			// starts empty, so a failed load leaves it empty.
			activity.loading = true;
			HttpResponse response = null;
			StringBuilder builder;
			String note;
			JSONObject jsResult;
			JSONArray jsArray;
			int num;
			// These constants only label the loop's two passes, which run once each in order 0
			// then 1.
			final int MEMBER_OPINION = 0;
			final int MEMBER_OPINION_TYPE = 1;
			// Loads the member's opinions first, then the opinion types
			for(int i = MEMBER_OPINION; i <= MEMBER_OPINION_TYPE; i++) {
				switch(i) {
					case MEMBER_OPINION:
						builder = new StringBuilder();
						// The resource string is used as a prefix, so "account=" is appended
						// directly after it.
						builder.append(IndexMemberOpinionActivity.instance.getResources().getString(R.string.PhpMemberOpinion));
						// Both query values are URL-encoded as UTF-8.
						builder.append("account=").append(URLEncoder.encode(String.valueOf(activity.account), "UTF-8"));
						builder.append("&community=").append(URLEncoder.encode(String.valueOf(activity.storeName), "UTF-8"));
	
						HttpGet getMemberOpinion = new HttpGet(builder.toString());
						HttpClient httpClient = new DefaultHttpClient();
			
					    response = httpClient.execute(getMemberOpinion);
					    note = EntityUtils.toString(response.getEntity());
						
						jsResult = new JSONObject(note);
						// The reply is keyed by account, and an empty string under that key means
						// no opinions, so mode becomes "add". A missing key makes getString throw,
						// and the catch then ends both steps.
						if(!jsResult.getString(activity.account).equals("")) {
					    	jsArray = jsResult.getJSONArray(activity.account);
							num = jsArray.length();
							for(int j = 0; j < num; j++) {
								JSONObject subArray = jsArray.getJSONObject(j);
								ContactInfo opinion = new ContactInfo();
								opinion.setName(subArray.getString("id"));
								opinion.setEmail(subArray.getString("subject"));
								opinion.setRegion(subArray.getString("content"));
								opinion.setCity(subArray.getString("type"));
								opinion.setAddress(subArray.getString("readed"));
								opinion.setPhone(subArray.getString("creation_date"));
								parsed.add(opinion);
							}
							// Mode is "content" only when at least one opinion was read: 3 entries
							// give "content" and 0 give "add".
							if(num == 0)
								activity.mode = "add";
							else
								activity.mode = "content";
						} else {
							activity.mode = "add";
						}
						break;
					case MEMBER_OPINION_TYPE:
						// The map is reused and cleared here; if the first step throws, this point
						// is never reached and the previous types stay in the map.
						if(activity.classificationMap == null)
							activity.classificationMap = new HashMap<String, String>();
						else
							activity.classificationMap.clear();
	
						HttpGet typeHttp = new HttpGet(IndexMemberOpinionActivity.instance.getResources().getString(R.string.PhpMemberOpinionType));
			
					    response = new DefaultHttpClient().execute(typeHttp);
					    note = EntityUtils.toString(response.getEntity());
						jsResult = new JSONObject(note);

				    	// Types are keyed by storeName in the reply. Each entry's id maps to its
				    	// name, so a later duplicate id overwrites the earlier one.
				    	jsArray = jsResult.getJSONArray(activity.storeName);
			    		num = jsArray.length();
			    		for(int k = 0; k < num; k++) {
			    			JSONObject subArray = jsArray.getJSONObject(k);
			    			activity.classificationMap.put(subArray.getString("id"), subArray.getString("name"));
			    		}
						break;
				}
			}
		} catch(Exception e) {
			// Errors are only logged, and the result task is still posted below.
			Log.e("IndexMemberOpinionActivity", "Exception e = " + e);
		}
	
		// It is posted on every path, and the result task is what clears loading again.
		activity.handler.post(new MemberOpinionLoadResultTask(this));
	}
}
