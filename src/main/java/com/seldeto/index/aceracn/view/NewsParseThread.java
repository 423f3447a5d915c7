/*
 * Parses the news JSON on its own thread and keeps this store's entries that match the app
 * language and whose date range covers today, as DetailItem objects. The raw store array is left
 * in newsArray, which NewsUiUpdater uses to pick the empty or list view. The updater is posted
 * whatever happens: parsed stays null if parsing stops before the list is created, and is partial
 * if it stops later.
 */
package com.seldeto.index.aceracn.view;

import android.text.format.DateFormat;
import android.util.Log;

import com.seldeto.index.aceracn.menu.DetailItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * 
 * This thread parses the news JSON.
 *
 */
class NewsParseThread extends Thread {
	private final String jsonText;
	final IndexNewsActivity activity;
	// The items parsed here; NewsUiUpdater puts them in the shown list on the UI thread.
	ArrayList parsed;
	
	NewsParseThread(IndexNewsActivity a, String json) {
		activity = a;
		jsonText = json;
	}

	public void run() {
		try {
			if (jsonText != null) {
				JSONObject obj = new JSONObject(jsonText);
				activity.newsArray = obj.getJSONArray(AppUtils.getStoreCode());

				if (activity.newsArray != null) {
					int length = activity.newsArray.length();
					// Today is rebuilt as a yyyy-MM-dd string and parsed with the same dateFormat
					// as the item dates, dropping the time of day so it can equal a date_to.
					Date today = activity.dateFormat.parse((String) DateFormat.format(
							"yyyy-MM-dd", new Date(System.currentTimeMillis())));
					// Started only after the JSON parsed, so a failed parse keeps the old list.
					parsed = new ArrayList();

					for (int i = 0; i < length; ++i) {
						JSONObject item = activity.newsArray.getJSONObject(i);
						// Entries without a language field pass for every language; with one, only
						// the app language or ALL passes.
						if (item.has("language")) {
							String lang = item.getString("language");
							if (! lang.equals(AppUtils.getLanguage()) && ! lang.equals("ALL"))
								continue;
						}
						String to = item.getString("date_to");
						String from = item.getString("date_from");
						Date toDate = activity.dateFormat.parse(to);
						Date fromDate = activity.dateFormat.parse(from);
						// Kept when date_from is on or before today and date_to is on or after
						// today. For example, an entry ending today still shows, while one
						// starting tomorrow is skipped.
						if (!fromDate.after(today) && (toDate.after(today) || toDate.equals(today))) {

							DetailItem entry = new DetailItem();
							entry.setTitle(item.getString("title"));
							entry.setSubtitle(item.getString("subtitle"));
							entry.setAuthor(item.getString("content"));
							// The start date doubles as the display date, with dashes turned into
							// slashes.
							entry.setPublisher(item.getString("date_from").replaceAll("-", "/"));
							entry.setName(item.getString("id"));

							// Locked is true only when image_url exists and is not blank; then the
							// URL and md5 are stored too.
							if (! item.has("image_url")) {
								entry.setLocked(false);
								parsed.add(entry);
								continue;
							}
							String imageUrl = item.getString("image_url");
							if (imageUrl != null && ! imageUrl.trim().equals("")) {
								entry.setLocked(true);
								entry.setUrl(imageUrl);
								entry.setRating(item.getString("md5"));
							} else {
								entry.setLocked(false);
							}

							parsed.add(entry);
						}
					}
				}
			}
		} catch (Exception ex) {
			// A bad date or missing field skips the remaining entries but still reaches the post
			// below.
			Log.e(IndexNewsActivity.TAG, "happen ex" + ex.toString());
			ex.printStackTrace();
		}
		
		activity.handler.post(new NewsUiUpdater(this));
	}
}
