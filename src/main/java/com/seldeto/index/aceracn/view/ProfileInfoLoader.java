/*
 * Background thread that reads one profile record, chosen by the activity's index from the JSON
 * array for its functionCode. It copies the record's id, language and coordinates into activity
 * fields, then turns each configured info key into a StateInfo row. Rows with empty text are
 * dropped, and the name row is never added. JSON and number errors are logged, and the post-load
 * runnable is queued to the handler after those errors as well.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.StateInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProfileInfoLoader extends Thread {
	final IndexProfileInformationActivity activity;

	ProfileInfoLoader(IndexProfileInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONArray data = AppUtils.loadJsonArray(activity.functionCode);
			if (data == null) {
				throw new JSONException("profile data could not be loaded");
			}
			// An index outside the array throws JSONException here, which skips all parsing.
			JSONObject jsonData = data.getJSONObject(activity.index);

			activity.serviceTime = jsonData.getString("id");
			// The phone field receives the record's language value; the address branch below
			// compares it with "EN" to choose the part order.
			activity.phone = jsonData.getString("language");
			// Latitude and longitude of the profile
			String lat = jsonData.getString("latitude").trim();
			String lng = jsonData.getString("longitude").trim();
			activity.latitude = Double.parseDouble(lat);
			activity.longitude = Double.parseDouble(lng);
			activity.loadItems();

			// Iterate keys
			for (String key : activity.infoKeys) {
				StateInfo unit = new StateInfo();

				String text = jsonData.getString(key + "_title");
				unit.setName(text);

				text = jsonData.getString(key);
				// name must come before phone in infoKeys for the phone row's url to carry it;
				// otherwise url gets whatever name held before.
				if (key.equals("name")) {
					activity.name = text;
					unit.setLabel(activity.name);
					// the name is not added to the item list
					continue;
				} else if (key.equals("phone")) {
					// formatPhone is applied twice: once to the record to build the label, then to
					// that label to build the description.
					String phone = AppUtils.formatPhone(jsonData);
					unit.setLabel(phone);
					unit.setDescription(AppUtils.formatPhone(phone));
					unit.setUrl(activity.name);
					unit.setFlagged(true);
				} else if (key.equals("address")) {
					StringBuilder sbInfo = new StringBuilder();

					String postal = jsonData.getString("postal");
					String city = jsonData.getString("city");
					String district = jsonData.getString("district");
					activity.address = text;
					String comment = jsonData.getString("comment");

					// Non-EN records run from postal code to street, with a space after postal
					// only, so postal 100, city A, district B and address C give "100 ABC". EN
					// records reverse the order with commas, giving "C, B, A, 100".
					if (!activity.phone.equals("EN")) {
						if (!postal.equals(""))
							sbInfo.append(postal).append(" ");
						if (!city.equals(""))
							sbInfo.append(city);
						if (!district.equals(""))
							sbInfo.append(district);
						sbInfo.append(activity.address);
						if (!comment.equals(""))
							sbInfo.append(" ( ").append(comment).append(" )");
					} else {
						sbInfo.append(activity.address);
						if (!district.equals(""))
							sbInfo.append(", ").append(district);
						if (!city.equals(""))
							sbInfo.append(", ").append(city);
						if (!postal.equals(""))
							sbInfo.append(", ").append(postal);
						if (!comment.equals(""))
							sbInfo.append(" ( ").append(comment).append(" )");
					}

					activity.address = sbInfo.toString();
					unit.setLabel(sbInfo.toString());
					unit.setArchived(true);
				} else if (key.equals("info")) {
					activity.info = text;
					unit.setLabel(activity.info);
					unit.setHidden(true);
				} else {
					unit.setLabel(text);
				}

				// The check uses the raw field value, so an address row is kept or dropped by its
				// street field alone, not by the built label.
				if (!text.equals(""))
					activity.items.add(unit);
			}
		} catch (JSONException e) {
			Log.e("IndexProfileInformationActivity", "JSONException : " + e.toString());
		} catch (NumberFormatException e) {
			Log.e("IndexProfileInformationActivity", "NumberFormatException : " + e.toString());
		}
		// Posted after a logged JSON or number error too, so those failures still take the
		// progress bar down.
		activity.handler.post(new ProfileInfoPostRunnable(this));
	}
}
