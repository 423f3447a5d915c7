/*
 * Parses a coupon JSON reply off the UI thread into ResultItem objects and hands them to
 * CouponListUpdater through the activity's handler. The reply's array is looked up under the
 * activity's store key, and each element's fields are copied into ResultItem setters whose names
 * do not match the JSON keys. Localized descriptions fall back to the default language. The
 * updater is posted after the JSON catch, so a JSON error still ends the loading state.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponListParser extends Thread {

	final IndexMemberCouponActivity activity;
	private final String json;
	// The coupons parsed here; CouponListUpdater puts them in the shown list on the UI thread.
	ArrayList parsed = new ArrayList<ResultItem>();

	CouponListParser(IndexMemberCouponActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		JSONObject rootObject;
		JSONArray couponArray;
		ResultItem result;
		String language;

		try {
			// The existing list is reused rather than replaced (CouponListUpdater empties and refills
			// it), so any holder of the same list reference sees the new contents.
			if (activity.coupons == null) {
				activity.coupons = new ArrayList<ResultItem>();
			}
			rootObject = new JSONObject(json);
			// Throws JSONException when the reply has no array for this store; parsed then stays
			// empty and the updater shows the no-data view.
			couponArray = rootObject.getJSONArray(activity.store);
			int length = couponArray.length();

			language = AppUtils.getLanguage();

			for (int i = 0; i < length; ++i) {
				result = new ResultItem();
				rootObject = couponArray.getJSONObject(i);

				result.setTitle(rootObject.getString("id"));
				result.setDate(rootObject.getString("vip_grade_name"));
				result.setSubtitle(rootObject.getString("image_url"));
				result.setSize(rootObject.getString("content"));
				result.setUrl(rootObject.getString("date_from"));
				result.setPath(rootObject.getString("date_to"));
				result.setType(rootObject.getString("rest_of_quantity"));
				result.setOwner(rootObject.getString("limited_time"));
				result.setRating(rootObject.getString("password_flag"));
				result.setTag(rootObject.getString("start_flag"));
				JSONObject checkedObject = rootObject.getJSONObject("check_desc");
				// Uses the default-language text when the current language key is absent; if that
				// key is missing too, getString throws and the remaining coupons are skipped.
				if (checkedObject.has(language)) {
					result.setStatus(checkedObject.getString(language));
				} else {
					result.setStatus(checkedObject.getString(AppUtils.defaultLanguage));
				}
				JSONObject showObject = rootObject.getJSONObject("show_desc");
				if (showObject.has(language)) {
					result.setColor(showObject.getString(language));
				} else {
					result.setColor(showObject.getString(AppUtils.defaultLanguage));
				}
				result.setNote(rootObject.getString("title"));

				parsed.add(result);
			}
		} catch (JSONException e) {
			// Coupons parsed before the failing element stay in parsed and are still handed to the
			// updater.
			Log.e("IndexMemberCouponActivity", "JSONException e = " + e);
		}

		activity.handler.post(new CouponListUpdater(this));
	}
}
