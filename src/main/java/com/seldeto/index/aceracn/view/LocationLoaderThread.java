/*
 * Fills activity.locations from the "location" JSON array on a background thread, then posts
 * LocationLoadDoneRunnable to the activity's handler so initList runs after loading.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.LocationInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Load data and show it on UI
 */
class LocationLoaderThread extends Thread {
	final IndexShortCutLocationActivity activity;

	LocationLoaderThread(IndexShortCutLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// An existing list is cleared rather than replaced, so holders of the same list object
			// see the new contents.
			if (activity.locations == null)
				activity.locations = new ArrayList<LocationInfo>();
			else
				activity.locations.clear();

			JSONArray jArrayContent = AppUtils.loadJsonArray("location");
			int len = jArrayContent.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = jArrayContent.getJSONObject(i);
				LocationInfo lInfo = new LocationInfo();

				// Keys map to fields under other names: latitude is stored as phone and longitude
				// as email, and LocationItemClickListener reads them back from there.
				lInfo.setName(obj.getString("id"));
				lInfo.setAddress(obj.getString("store"));
				lInfo.setCity(obj.getString("language"));
				lInfo.setZipCode(obj.getString("seq"));
				lInfo.setCountry(obj.getString("name").trim());
				lInfo.setState(obj.getString("comment").trim());
				lInfo.setRegion(obj.getString("postal"));
				lInfo.setPostal(obj.getString("address"));
				lInfo.setRoom(obj.getString("city"));
				lInfo.setFloor(obj.getString("district"));
				lInfo.setPhone(obj.getString("latitude"));
				lInfo.setEmail(obj.getString("longitude"));


				activity.locations.add(lInfo);
			}
		} catch (Exception e) {
			Log.e("IndexShortCutPhoneActivity", "e = " + e.toString());
		}

		// Posted after the try block, so initList runs even when loading failed or produced
		// nothing.
		activity.handler.post(new LocationLoadDoneRunnable(this));
	}

}
