/*
 * Filters the cached catalog array on a worker thread. For each attribute index, every entry whose
 * value for that attribute equals the paired value becomes an ItemDetail added to the activity's
 * items. It then sets noData and posts SearchDoneRunnable.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class SearchResultThread extends Thread {

	final IndexCatalogSearchInformationActivity activity;
	
	@Override
	public void run() {
		JSONArray jsonArray = AppUtils.getCatalogData();
		// With no values nothing is searched, and noData then depends only on items already
		// present.
		if(activity.values != null) {
			try {
				// attributes and values are paired by index. An entry that matches several pairs
				// is added once for each match.
				for(int i=0; i<activity.attributes.length; i++) {
					Log.e("tester", "attr = "+activity.attributes[i]);
					for(int j=0; j<jsonArray.length(); j++) {
						JSONObject jo = jsonArray.getJSONObject(j);
						if(activity.values[i].equals(jo.getString(activity.attributes[i]))) {
							ItemDetail item = new ItemDetail();
							String temp = jo.getString("menu4_id");
							// The description is filled only when menu4_id is non-empty.
							if(temp!=null && !temp.equals(""))
								item.setDescription(jo.getString("menu4"));							
							item.setEmail(jo.getString("menu3"));
							item.setWebsite(jo.getString("menu2"));
							item.setAddress(jo.getString("menu1"));
							item.setPhone(jo.getString("menu1_id"));
							item.setHours(jo.getString("menu1_foreign"));
							item.setName(jo.getString("id"));
							String categoryCode = jo.getString("catalog_id");
							// A catalog_id that is null or all zeros, such as "000", falls back to
							// menu1_id.
							if(categoryCode==null || categoryCode.replaceAll("0", "").length()==0)
								categoryCode = jo.getString("menu1_id");
							item.setCode(categoryCode);
							item.setCategory(jo.getString("language"));
							
							// Only the exact value Y sets each flag. Any other value leaves the
							// flag unset.
							if(jo.getString("isAddToFavorite").equals("Y"))
								item.setFavorite(true);
							if(jo.getString("isAddToOrder").equals("Y"))
								item.setEnabled(true);
							if(jo.getString("isAddToShare").equals("Y"))
								item.setOnline(true);
							
							item.setNotes(jo.getString("price"));
							item.setSummary(jo.getString("price_value"));
							
							// A non-empty image_url marks the item open and stores the URL and its
							// md5.
							if(!jo.getString("image_url").equals("")) {
								item.setOpen(true);
								item.setRating(jo.getString("image_url"));
								item.setMapUrl(jo.getString("md5"));
							}
							
							if(jo.getString("special").equals("Y"))
								item.setReservable(true);								
							
							activity.items.add(item);
						}
					}
				}
			} catch (JSONException e) {
				// A missing key ends the search early, but the items found so far are kept and the
				// done runnable is still posted.
				Log.e("IndexCatalogSearchInformationActivity", "catalogSearch doSearch has json exception: "+e);
			}
		}
		activity.noData = activity.items.isEmpty();
		activity.handler.post(new SearchDoneRunnable(this));
	}

	SearchResultThread(IndexCatalogSearchInformationActivity activity) {
		this.activity = activity;
	}
}
