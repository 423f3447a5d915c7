/*
 * Refreshes the free-car count of one parking lot on its own thread, then posts
 * AvailabilityTextUpdater to the map activity's handler to show it. The query URL comes from the
 * JsonEparkingQueryCertainParking format, filled with the lot's county and id that
 * ParkingListLoader stored in the date and category fields.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.DetailInfo;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class ParkingAvailabilityLoader extends Thread {
	final IndexMapLocationActivity activity;
	private final DetailInfo member;
	private final TextView view;

	ParkingAvailabilityLoader(final IndexMapLocationActivity activity,
			final DetailInfo member, final TextView view) {
		this.activity = activity;
		this.member = member;
		this.view = view;
	}

	public void run() {
		try {

			final String str = String.format(activity.activity.getResources()
					.getString(R.string.JsonEparkingQueryCertainParking),
					member.getDate(), member.getCategory());

			final HttpClient httpclient = new DefaultHttpClient();
			final HttpGet httpRequest = new HttpGet(str);
			final HttpResponse httpResponse = httpclient.execute(httpRequest);

			final String retString = EntityUtils.toString(httpResponse
					.getEntity());
			final JSONObject obj = new JSONObject(retString);
			final String availablecar = obj.getString("availablecar");
			member.setAuthor(availablecar);

		} catch (Exception e) {
			Log.e("IndexMapLocationActivity", "Exception e = " + e);
		}
		activity.handler.post(new AvailabilityTextUpdater(this, member, view));
	}
}
