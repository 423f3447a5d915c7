/*
 * Worker thread that turns the job JSON text into TextInfo items for the job list. run stores the
 * array found under the store code in activity.jsonArray, keeps only entries for the current
 * language or "ALL" that are valid today, and collects them in parsed. A LinkRefreshRunnable is
 * then posted to the activity's handler even when parsing failed.
 */
package com.seldeto.index.aceracn.view;

import android.text.format.DateFormat;
import android.util.Log;

import com.seldeto.index.aceracn.menu.TextInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

class JobDataParser extends Thread {
	final IndexJobActivity activity;
	private final String jsonText;
	// The items parsed here; LinkRefreshRunnable puts them in the shown list on the UI thread.
	ArrayList parsed;

	JobDataParser(IndexJobActivity activity, String jsonText) {
		this.activity = activity;
		this.jsonText = jsonText;
	}

	@Override
	public void run() {
		try {
			// With null text, parsed is never created and stays null for LinkRefreshRunnable.
			if (this.jsonText != null) {
				JSONObject jsonObject = new JSONObject(this.jsonText);
				activity.jsonArray = jsonObject.getJSONArray(AppUtils.getStoreCode());
				if (activity.jsonArray != null) {
					int arrayCount = activity.jsonArray.length();
					String curDateStr = (String) DateFormat.format(
							"yyyy-MM-dd", new Date(System.currentTimeMillis()));
					// Formatting then parsing today's date drops the time of day so it compares
					// with the day-only job dates.
					Date curDate = activity.dateFormat.parse(curDateStr);
					// Started before parsing. After an exception, parsed holds only the entries
					// added before it.
					parsed = new ArrayList();
					for (int i = 0; i < arrayCount; i++) {
						JSONObject notice = activity.jsonArray
								.getJSONObject(i);
						String language;
						// entries without a language are shown for every language
						if (!notice.has("language") || (language = notice.getString("language")).equals(AppUtils.getLanguage()) || language.equals("ALL")) {
							String date_toField = notice.getString("date_to");
							String date_fromField = notice.getString("date_from");
							Date date_from = activity.dateFormat.parse(date_fromField);
							Date date_to = activity.dateFormat.parse(date_toField);
							// Inclusive on both ends: a job that starts today or ends today is
							// kept.
							if (!date_from.after(curDate) && (date_to.after(curDate) || date_to.equals(curDate))) {
								TextInfo itemTextInfo = new TextInfo();
								// Mapping: job_title to name, type to title, description to
								// author, salary to url, working_hour to status, location to tag,
								// contact to description; any missing key throws and ends the
								// loop.
								itemTextInfo.setName(notice.getString("job_title"));
								itemTextInfo.setTitle(notice.getString("type"));
								itemTextInfo.setAuthor(notice.getString("description"));
								itemTextInfo.setUrl(notice.getString("salary"));
								itemTextInfo.setStatus(notice.getString("working_hour"));
								itemTextInfo.setTag(notice.getString("location"));
								itemTextInfo.setDescription(notice.getString("contact"));
								parsed.add(itemTextInfo);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			Log.e(IndexJobActivity.TAG,"gotJsonStringFromServerDeprecated has exception : "+ ex.toString());
		}
		LinkRefreshRunnable linkRefreshRunnable = new LinkRefreshRunnable(this);
		activity.handler.post(linkRefreshRunnable);
	}
}
