/*
 * Opens a map screen for the tapped location. It takes the LocationInfo at the tapped position
 * from activity.locations and puts its fields into a bundle: country as Name, state as Comment,
 * the formatted address, and the phone and email fields as Latitude and Longitude. These keys
 * match how LocationLoaderThread fills the fields: name into country, comment into state, latitude
 * into phone and longitude into email.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.LocationInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
	final IndexShortCutLocationActivity activity;

	LocationItemClickListener(IndexShortCutLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		AppUtils.performClickFeedback(IndexShortCutLocationActivity.instance);
		// The position indexes activity.locations directly, so the list must show the locations in
		// the same order as that list.
		LocationInfo lInfo = (LocationInfo) activity.locations.get(position);

		try {
			if ("CN".equals("CN")) {
				// The Baidu map activity is looked up by class name; if that class cannot be
				// loaded, the ClassNotFoundException is logged and no screen opens.
				Intent i = new Intent(IndexShortCutLocationActivity.instance, Class.forName("com.seldeto.index.aceracn.cnmap.src.IndexShortCutLocationBaiduMapActivity"));
				Bundle bundle = new Bundle();
				bundle.putString("Name", lInfo.getCountry());
				bundle.putString("Comment", lInfo.getState());
				bundle.putString("Address", activity.formatAddress(lInfo));
				bundle.putString("Latitude", lInfo.getPhone());
				bundle.putString("Longitude", lInfo.getEmail());
				i.putExtras(bundle);
				IndexShortCutLocationActivity.instance.startActivity(i);
			} else {
				Intent i = new Intent(IndexShortCutLocationActivity.instance, IndexShortCutLocationMapActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("Name", lInfo.getCountry());
				bundle.putString("Comment", lInfo.getState());
				bundle.putString("Address", activity.formatAddress(lInfo));
				bundle.putString("Latitude", lInfo.getPhone());
				bundle.putString("Longitude", lInfo.getEmail());
				i.putExtras(bundle);
				IndexShortCutLocationActivity.instance.startActivity(i);
			}

		} catch (ClassNotFoundException e) {
			Log.e("IndexShortCutPhoneActivity", e.toString());
		}

	}

}
