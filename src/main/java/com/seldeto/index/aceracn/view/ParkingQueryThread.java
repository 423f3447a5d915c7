/*
 * Fetches the number of available cars for one parking spot on its own thread. It fills the URL
 * format resource with the spot's date and category, sends a GET with Apache HttpClient, parses
 * the JSON body and stores "availablecar" in the spot's author field. Then it posts
 * ParkingResultRunnable to the activity's handler to update the label.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.DetailInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class ParkingQueryThread extends Thread {
	final IndexProfileLocationActivity activity;
	private final DetailInfo parking;
	private final TextView availableText;

	ParkingQueryThread(IndexProfileLocationActivity activity, DetailInfo aParking, TextView aAvailableText) {
		this.activity = activity;
		this.parking = aParking;
		this.availableText = aAvailableText;
	}

	@Override
	public void run() {
		try {
			String oDate = parking.getDate();
			String oId = parking.getCategory();
			String url = String.format(activity.self.getResources().getString(
					R.string.JsonEparkingQueryCertainParking), oDate, oId);
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			String responseBody = EntityUtils.toString(entity);
			JSONObject result = new JSONObject(responseBody);
			parking.setAuthor(result.getString("availablecar"));
		} catch (Exception e) {
			// Any network, parsing or missing-key failure is only logged, and the spot's author
			// value stays unchanged.
			Log.e("IndexProfileLocationActivity", "Exception e = " + e);
		}
		// The post happens after failures too, so the label is rewritten with whatever value the
		// spot already held.
		activity.handler.post(new ParkingResultRunnable(this, parking, availableText));
	}
}
