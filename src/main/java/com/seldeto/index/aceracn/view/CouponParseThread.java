/*
 * Parses coupon JSON text on a worker thread into PlaceDetail objects held in parsed, and then
 * posts CouponUpdateRunnable so the UI thread can show them. Only the array under the current
 * store code is read. Entries are kept by language and by being valid today, and are then mapped
 * field by field. An exception stops parsing, but the update is still posted.
 */
package com.seldeto.index.aceracn.view;

import android.text.format.DateFormat;
import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PlaceDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class CouponParseThread extends Thread {
	final IndexCouponActivity activity;
	/**
	 * The raw JSON text. When it is null, nothing is parsed and parsed stays null, so
	 * CouponUpdateRunnable keeps the coupons already shown.
	 */
	private final String json;
	// The coupons parsed here; CouponUpdateRunnable puts them in the shown list on the UI thread.
	ArrayList parsed;

	@Override
	public void run() {
		try {
			if(json != null){
				JSONObject jsonObject = new JSONObject(json);
				// The array is also stored on the activity. CouponUpdateRunnable checks it before
				// it shows the list.
				activity.jsonCoupons = jsonObject.getJSONArray(AppUtils.getStoreCode());
				if(activity.jsonCoupons != null){
					int length = activity.jsonCoupons.length();
					// Today is turned into a yyyy-MM-dd string and parsed with the same dateFormat
					// as the coupon dates, so the three dates are compared alike.
					String date = (String)DateFormat.format("yyyy-MM-dd", new Date(System.currentTimeMillis()));
					Date currentDay = activity.dateFormat.parse(date);
					// Started only after the array and today's date were obtained; a later error
					// leaves a partial list.
					parsed = new ArrayList();
					for(int i=0; i<length; i++){
						JSONObject coupon = activity.jsonCoupons.getJSONObject(i);
						// Coupons without a language key are kept. If the key is present, only the
						// app's language or ALL passes.
						if (coupon.has("language"))
						{
							String lang = coupon.getString("language");
							if(lang.equals(AppUtils.getLanguage()) || lang.equals("ALL"))
							{
								
							}
							else 
								continue;
						}
						
						// only coupons valid today are kept
						String dateTo = coupon.getString("date_to");
						Date dDateTo = activity.dateFormat.parse(dateTo);
						String dateFrom = coupon.getString("date_from");
						Date dDateFrom = activity.dateFormat.parse(dateFrom);
						// A coupon is kept when date_from is at or before today and date_to is at
						// or after it. One that ends today passes through the equals check, and
						// one that starts tomorrow is skipped.
						if(dDateFrom.after(currentDay) || (!dDateTo.after(currentDay)&&!dDateTo.equals(currentDay)))
							continue;
						PlaceDetail detail = new PlaceDetail();
						detail.setTitle(coupon.getString("title"));
						detail.setSubtitle(coupon.getString("subtitle"));
						detail.setAddress(coupon.getString("content"));
						detail.setPhone(coupon.getString("ps1"));
						detail.setHours(coupon.getString("ps2"));
						detail.setWebsite(coupon.getString("ps3"));
						detail.setDescription(coupon.getString("tag"));
						detail.setEmail(coupon.getString("date_from"));
						// This far-future end value means there is no end date, so the
						// coupon_no_limit text is shown in its place.
						if(!coupon.getString("date_to").equals("9999-12-31"))
							detail.setCategory(coupon.getString("date_to"));
						else
							detail.setCategory(activity.activity.getResources().getString(R.string.coupon_no_limit));
						StringBuilder str = new StringBuilder();
						// Notes read as date_from, then coupon_date_inner, then date_to or the no-limit text.
						str.append(detail.getEmail()).append(activity.activity.getResources().getString(R.string.coupon_date_inner)).append(detail.getCategory());
						detail.setNotes(str.toString());
						
						// Non-blank ps1, ps2 and ps3 values are joined with newlines. The trim
						// removes the last newline, and if all three are blank the tag is empty.
						StringBuilder tag = new StringBuilder();
						if(detail.getPhone()!=null && !detail.getPhone().trim().equals(""))
							tag.append(detail.getPhone()).append("\n");
						if(detail.getHours()!=null && !detail.getHours().trim().equals(""))
							tag.append(detail.getHours()).append("\n");
						if(detail.getWebsite()!=null && !detail.getWebsite().trim().equals(""))
							tag.append(detail.getWebsite()).append("\n");
						detail.setTag(tag.toString().trim());
						
						// The id, image URL and md5 are set only for coupons that have an
						// image_url.
						if(coupon.has("image_url")) {
							detail.setCode(coupon.getString("id"));
							detail.setLabel(coupon.getString("image_url"));
							detail.setExtra(coupon.getString("md5"));
						}
						parsed.add(detail);
					}
				}
			}
		} catch (JSONException e) {
			Log.e(IndexCouponActivity.TAG, "happen JSON ex = "+e.toString());
		} catch (Exception e) {
			Log.e(IndexCouponActivity.TAG, "happen ex = "+e.toString());
		}
		activity.handler.post(new CouponUpdateRunnable(this));
	}
	
	
	
	
	CouponParseThread(IndexCouponActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

}
