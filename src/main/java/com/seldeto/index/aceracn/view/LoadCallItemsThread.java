/*
 * Background loader for the call screen. It reads the JSON array for the activity's function code
 * and keeps the entries whose category_seq equals the activity's category. Each kept entry becomes
 * a MediaItem appended to itemList. It then posts FinishCallLoadRunnable to the activity's
 * handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadCallItemsThread extends Thread {

	final IndexCallActivity activity;

	LoadCallItemsThread(IndexCallActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		try {

			JSONArray iJsonArray = AppUtils
					.loadJsonArray(activity.functionCode);

			// A null array counts as empty: the loop is skipped and the finish runnable still
			// posts.
			final int count = iJsonArray == null ? 0 : iJsonArray.length();

			for (int i = 0; i < count; ++i) {

				JSONObject jsonObject = iJsonArray.getJSONObject(i);
				String categorySeq = jsonObject.getString("category_seq");

				if (categorySeq.equals(activity.category)) {

					MediaItem item = new MediaItem();

					item.setTitle(jsonObject.getString("title"));

					String iComment = jsonObject.getString("comment");

					// A non-empty comment is wrapped in parentheses, so "night" becomes "( night
					// )". An empty comment stays empty.
					if (iComment.length() > 0) {

						StringBuilder iSB = new StringBuilder();
						iSB.append("( ").append(iComment).append(" )");

						item.setSubtitle(iSB.toString());

					} else {

						item.setSubtitle(iComment);

					}

					String description = AppUtils.formatPhone(jsonObject);
					item.setCaption(description);

					item.setPlaying(true);

					// formatPhone is called twice: on the JSON object to make the caption, then on
					// that caption string to make the duration. CallItemClickListener passes the
					// duration as the last argument of the link dialog.
					item.setDuration(AppUtils.formatPhone(description));

					item.setSource(jsonObject.getString("description"));

					activity.itemList.add(item);

				}

			}

		} catch (JSONException e) {
			// A JSONException ends the loop early. Items added so far stay in itemList, and the
			// finish runnable still posts because the post sits outside the try.
			Log.e("IndexCallActivity", "JSONException : " + e.toString());
		}

		activity.handler.post(new FinishCallLoadRunnable(this));

	}

}
