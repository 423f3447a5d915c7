/*
 * Fills activity.items from the "phone" JSON array on a background thread, then posts
 * PhoneLoadDoneRunnable to the activity's handler so initList runs after loading.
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
class PhoneLoaderThread extends Thread {
	final IndexShortCutPhoneActivity activity;

	PhoneLoaderThread(IndexShortCutPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// An existing list is cleared in place instead of replaced, so holders of that list
			// object see the reload.
			if (activity.items == null)
				activity.items = new ArrayList<LocationInfo>();
			else
				activity.items.clear();

			JSONArray jArrayContent = AppUtils.loadJsonArray("phone");
			int len = jArrayContent.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = jArrayContent.getJSONObject(i);
				LocationInfo lInfo = new LocationInfo();

				lInfo.setName(obj.getString("id"));
				lInfo.setAddress(obj.getString("store"));
				lInfo.setCity(obj.getString("language"));
				lInfo.setZipCode(obj.getString("seq"));
				lInfo.setCountry(obj.getString("name").trim());
				lInfo.setState(obj.getString("comment").trim());
				// Phone parts go into fields with other names: country_code, area_code, phone and
				// phone_ext into street, district, neighbourhood and landmark.
				lInfo.setStreet(obj.getString("country_code"));
				lInfo.setDistrict(obj.getString("area_code"));
				lInfo.setNeighbourhood(obj.getString("phone"));
				lInfo.setLandmark(obj.getString("phone_ext"));
				// Building holds the number formatted from the whole entry, which
				// PhoneItemClickListener shows and dials.
				lInfo.setBuilding(AppUtils.formatPhone(obj));
				// Latitude is kept in the phone field and longitude in the email field.
				lInfo.setPhone(obj.getString("latitude"));
				lInfo.setEmail(obj.getString("longitude"));

				activity.items.add(lInfo);
			}
		} catch (Exception e) {
			Log.e("IndexShortCutPhoneActivity", "e = " + e.toString());
		}

		// Posted after the try block, so initList runs even when loading failed.
		activity.handler.post(new PhoneLoadDoneRunnable(this));
	}

}
