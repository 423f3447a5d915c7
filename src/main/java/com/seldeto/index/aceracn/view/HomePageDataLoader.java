/*
 * Worker thread that parses the home page JSON into one ItemDetail2 per content type. run resets
 * the activity's items list and itemMap, walks the array stored under the store code, and keeps at
 * most one entry per type in itemMap, choosing among duplicates by language, validity dates or
 * creation time. Entries stored before a parse exception stay, and refreshView is scheduled
 * through the activity's handler even when parsing throws.
 */
package com.seldeto.index.aceracn.view;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.model.HomepagePhoto;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class HomePageDataLoader extends Thread {
	final IndexHomePageActivity activity;
	private final String jsonData;

	HomePageDataLoader(IndexHomePageActivity activity,String jsonData) {
		this.activity = activity;
		this.jsonData = jsonData;
	}

	@Override
	public void run() {
		try {
			activity.lastFunctionCode = this.jsonData;
			activity.loginChanged = AppUtils.isPushEnabled();
			// New containers replace the old ones on each run, and only itemMap is filled below.
			activity.items = new ArrayList();
			activity.itemMap = new HashMap();
			
			JSONObject jsonObject = new JSONObject(this.jsonData);
			// A missing store-code key makes getJSONArray throw, so the map stays empty.
			JSONArray jsonArray = jsonObject.getJSONArray(AppUtils.getStoreCode());
			
			int length = jsonArray.length();
			
			String currentLanguage = AppUtils.getLanguage();
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			
			SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			int i = 0;
			
			while(true)
			{
				if (i >= length)
					break;
				JSONObject itemObject = jsonArray.getJSONObject(i);
				ItemDetail2 itemInfo = new ItemDetail2();
				String type = itemObject.getString("type");
				String language = itemObject.getString("language");
				// Setter names do not match the JSON keys: title holds id, description image_url,
				// date md5, url title, rating date_from, price date_to, status creation_date and
				// duration link; getString throws on any missing key.
				itemInfo.setTitle(itemObject.getString("id"));
				itemInfo.setSubtitle(type);
				itemInfo.setAuthor(AppUtils.getTabName(type));
				itemInfo.setDescription(itemObject.getString("image_url"));
				itemInfo.setDate(itemObject.getString("md5"));
				itemInfo.setUrl(itemObject.getString("title"));
				itemInfo.setRating(itemObject.getString("date_from"));
				itemInfo.setPrice(itemObject.getString("date_to"));
				itemInfo.setTag(itemObject.getString("description"));
				itemInfo.setStatus(itemObject.getString("creation_date"));
				itemInfo.setExtra(itemObject.getString("last_updated_date"));
				itemInfo.setDuration(itemObject.getString("link"));
				
				if (type.equals("VIP")) {
					// VIP entries skip the language check; a non-empty MemberData preference file
					// means the saved name is shown in the accent color, followed by the login
					// text.
					SharedPreferences memberData = this.activity.getSharedPreferences("MemberData", 0);
					if (memberData.getAll().size() != 0){
						String memberName = memberData.getString("name", "");
						StringBuilder sb1 = new StringBuilder("<font color=").append(AppUtils.getThemeColors().getAccentColor()).append(">").append(memberName).append("</font>");
						sb1.append(" ");
						sb1.append(activity.activity.getResources().getString(R.string.homepage_vip_login));
						itemInfo.setUrl(sb1.toString());
						itemInfo.setSize(memberName);
					} else {
						itemInfo.setUrl(this.activity.getResources().getString(R.string.homepage_vip_not_login));
						itemInfo.setSize(null);
					}
					itemInfo.setTag(this.activity.getResources().getString(R.string.homepage_vip_description));
					activity.itemMap.put(type, itemInfo);	
				} else if (type.equals("Photo")) {
					// a default-language entry never replaces one already stored for this type
					if ((language.equals(currentLanguage) || language.equals(AppUtils.defaultLanguage)) && ! (language.equals(AppUtils.defaultLanguage) && activity.itemMap.get(type)!=null)) { 
						// Example: image_url "a.jpg|b.jpg" with md5 "m1|m2" gives two photos
						// titled id_0 and id_1; unequal counts store nothing.
						String[] urlArray_JPG = itemObject.getString("image_url").split("\\|");
						String[] urlArray_MD5 = itemObject.getString("md5").split("\\|");
						if (urlArray_JPG != null && urlArray_MD5 != null && urlArray_JPG.length == urlArray_MD5.length) {
							if (urlArray_JPG.length > 0) {
								 
								for (int j=0; j<urlArray_JPG.length; j++) { 
									HomepagePhoto mediaInfo = new HomepagePhoto();
									mediaInfo.setTitle(new StringBuilder(String.valueOf(itemInfo.getTitle())).append("_").append(j).toString());
									mediaInfo.setSubtitle(type);
									mediaInfo.setAuthor(urlArray_JPG[j]);
									mediaInfo.setDescription(urlArray_MD5[j]);
									itemInfo.getItems().add(mediaInfo);
								}
							}
							activity.itemMap.put(type, itemInfo);
						}
					} 
				} else if (type.equals("Video")) {
					// A current-language entry replaces any earlier one, while a default-language
					// entry is kept only when none is stored yet.
					if ((language.equals(currentLanguage) || language.equals(AppUtils.defaultLanguage)) && ! (language.equals(AppUtils.defaultLanguage) && activity.itemMap.get(type)!=null)) {
						activity.itemMap.put(type, itemInfo);
					} 
				} else if (type.equals("Push") && AppUtils.isPushEnabled()) {
					// With push disabled, a Push entry matches none of the later branches and is
					// dropped.
					activity.itemMap.put(type, itemInfo);
				} else if (type.equals("News") || type.equals("Coupon")) {
					// only entries valid today; the most recently created one wins
					if (language.equals(currentLanguage) || language.equals("ALL")) {
						// Round-tripping today through the day-only format drops the time of day,
						// so it compares directly with date_from and date_to.
						Date curDate = dateFormat.parse((String) DateFormat.format("yyyy-MM-dd",System.currentTimeMillis()));
						String dateTo = itemInfo.getPrice();
						String dateFrom = itemInfo.getRating();
						Date endDate = dateFormat.parse(dateTo);
						Date startDate = dateFormat.parse(dateFrom);
						// Both ends are inclusive: an entry starting or ending today is still
						// valid.
						if (!startDate.after(curDate) && !curDate.after(endDate)){
							ItemDetail2 existItem = (ItemDetail2)activity.itemMap.get(type);
							if(existItem!=null){
								Date existDate = shortDateTimeFormat.parse(existItem.getStatus());
								// The stored entry is replaced unless its creation_date is
								// strictly later, so on a tie the later array entry wins.
								if (!existDate.after(shortDateTimeFormat.parse(itemInfo.getStatus()))){
									activity.itemMap.put(type, itemInfo);
								}
							} else {
								activity.itemMap.put(type, itemInfo);
							}
							
						}
					}
				} else if (!type.equals("Push")) {
					// Other types are stored unchecked, and a later entry of the same type
					// overwrites an earlier one.
					activity.itemMap.put(type, itemInfo);
				}
				i++;
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
		HomePageUpdateTask updateTask = new HomePageUpdateTask(this);
		  activity.handler.post(updateTask);	
	}
}
