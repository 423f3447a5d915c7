/*
 * Loads parking lots near the map activity's position into the activity's parkingMap on its own
 * thread, then posts ParkingListUpdater to make the parking button usable. The query URL is the
 * JsonEParkingQueryByLatLng format filled with latitude, longitude, radius and defaultIndex. The
 * reply is a JSON array with one object per lot, and each lot becomes a DetailInfo whose generic
 * fields hold the lot's values.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.DetailInfo;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class ParkingListLoader extends Thread {
	final IndexMapLocationActivity activity;

	ParkingListLoader(final IndexMapLocationActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			int i;

			// The map is emptied before the request, so a failed load leaves it empty and
			// ParkingToggleClickListener then ignores clicks.
			if (activity.parkingMap == null) {
				activity.parkingMap = new HashMap<String, DetailInfo>();
			} else {
				activity.parkingMap.clear();
			}

			final String str = String.format(activity.activity.getResources()
					.getString(R.string.JsonEParkingQueryByLatLng),
					activity.latitude, activity.longitude, activity.radius,
					activity.defaultIndex);

			final HttpClient httpclient = new DefaultHttpClient();
			final HttpGet httpRequest = new HttpGet(str);
			final HttpResponse httpResponse = httpclient.execute(httpRequest);

			AnalyticsTracker.sendEvent("Parking", "read_map",
					"(" + activity.latitude + ","
							+ activity.longitude + ")");

			final String retString = EntityUtils.toString(httpResponse
					.getEntity());

			final JSONArray array = new JSONArray(retString);
			final int length = array.length();
			// Returning inside the try skips the post at the end, so ParkingListUpdater does not
			// run for an empty reply.
			if (length == 0) {
				return;
			}

			for (i = 0; i < length; i++) {
				final JSONObject obj = array.getJSONObject(i);
				final DetailInfo info = new DetailInfo();
				String tmp;
				tmp = obj.getString("pl_county");
				info.setDate(tmp);
				final String pl_county = tmp;

				tmp = obj.getString("id");
				info.setCategory(tmp);
				final String id = tmp;

				tmp = obj.getString("name");
				info.setTitle(tmp);

				tmp = obj.getString("distance");
				info.setThumbnail(tmp);

				tmp = obj.getString("availablecar");
				info.setAuthor(tmp);

				tmp = obj.getString("servicetime");
				info.setSubtitle(tmp);

				tmp = obj.getString("county");
				info.setUrl(tmp);

				tmp = obj.getString("area");
				info.setTag(tmp);

				tmp = obj.getString("address");
				info.setDescription(tmp);

				tmp = obj.getString("lat");
				// Latitude and longitude are trimmed of surrounding whitespace before they are
				// stored.
				info.setSize(tmp.trim());

				tmp = obj.getString("lng");
				info.setLanguage(tmp.trim());

				tmp = obj.getString("summary");
				info.setExtra(tmp);

				tmp = obj.getString("totalcar");
				info.setDuration(tmp);

				tmp = obj.getString("payex");
				info.setPrice(tmp);

				tmp = obj.getString("tel");
				info.setRating(tmp);

				// The key is county and id joined by an underscore; for example, county 3 and id
				// 17 give 3_17. A repeated pair overwrites the earlier lot.
				StringBuilder sb = new StringBuilder();
				sb.append(pl_county).append("_").append(id);
				activity.parkingMap.put(sb.toString(), info);

			}
		} catch (Exception e) {
			Log.e("IndexMapLocationActivity", "Exception : " + e.toString());
		}
		activity.handler.post(new ParkingListUpdater(this));
	}
}
