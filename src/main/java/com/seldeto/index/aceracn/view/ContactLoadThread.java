/*
 * Builds the activity's contacts list on a worker thread from the JSON array for its function
 * code, and then posts ContactLoadDoneRunnable. The keys move to other fields: type becomes title,
 * seq becomes subtitle, and title becomes date.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.seldeto.index.aceracn.menu.EventInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class ContactLoadThread extends Thread {

	final IndexContactActivity activity;
	
	@Override
	public void run() {
		try {
			JSONArray jsonArray = AppUtils.loadJsonArray(activity.functionCode);
			// A null array is treated as empty, so the done runnable still runs and an empty list
			// is shown.
			int length = jsonArray == null ? 0 : jsonArray.length();
			for(int i=0; i<length; i++){
				JSONObject json = jsonArray.getJSONObject(i);
				// Only when the screen is opened from an order are entries with system_flag Y
				// skipped. Entries without that key are always kept.
				if (activity.fromOrder && json.has("system_flag"))
				{
					String scope = json.getString("system_flag");
					if(scope.equals("Y"))
						continue;
				}
				
				EventInfo contact = new EventInfo();
				contact.setSubtitle(json.getString("seq"));
				contact.setId(json.getString("id"));
				contact.setTitle(json.getString("type"));
				contact.setDate(json.getString("title"));
				contact.setTime(json.getString("subtitle"));
				contact.setVenue(json.getString("email_address"));
				
				contact.setPrice(AppUtils.buildInfoText(json));
				contact.setNote(json.getString("user_id"));
				activity.contacts.add(contact);
			}
		} catch (JSONException e) {
			Log.e("IndexContactActivity", "JSONException : "+e.toString());
		}
		
		activity.handler.post(new ContactLoadDoneRunnable(this));
	}
	
	ContactLoadThread(IndexContactActivity activity) {
		this.activity = activity;
	}
}
