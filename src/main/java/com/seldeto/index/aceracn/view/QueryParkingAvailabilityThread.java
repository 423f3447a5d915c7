/*
 * Background thread that fetches one parking lot's availability over HTTP. It formats the query
 * URL from the activity's county and parkingId, parses the JSON reply, and stores its availablecar
 * string on the activity. It always posts ParkingQueryDoneRunnable afterwards.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class QueryParkingAvailabilityThread extends Thread {
	final IndexParkingLocationActivity activity;

	QueryParkingAvailabilityThread(IndexParkingLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// pending is raised here, on the worker thread, and cleared by the posted runnable.
			activity.pending = true;

			// The URL pattern comes from a string resource; county and parkingId fill its
			// placeholders in that order.
			String jsonURL = String.format(activity.self.getResources().getString(R.string.JsonEparkingQueryCertainParking),
					activity.county, activity.parkingId);
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(jsonURL);
			HttpResponse responseGet = client.execute(get);
			HttpEntity resEntityGet = responseGet.getEntity();
			String jsonText = EntityUtils.toString(resEntityGet);
			JSONObject jObject = new JSONObject(jsonText);

			// If the request or parsing fails, availableCar keeps its earlier value, and the UI
			// shows that value.
			activity.availableCar = jObject.getString("availablecar");
		}

		catch (Exception e) {
			Log.e("IndexParkingLocationActivity", "Exception e = " + e);
		}

		// Posted outside the try so the animation stops and pending resets even after an error.
		activity.handler.post(new ParkingQueryDoneRunnable(this));
	}
}
