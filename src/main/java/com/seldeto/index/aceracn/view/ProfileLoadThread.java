/*
 * Background loader for profile-style details. Category-prefixed subtags build descriptionBuilder,
 * other non-image subtags build detailBuilder, and image subtags fill openHours (category image
 * URL), website (item image URL), and price and phoneNumber (their md5 values). For the "Profile"
 * type it also looks up the record's photo in the ProfilePhoto list and keeps it as backupItem,
 * which ProfileShowRunnable loads instead of the item itself. It then stores the md5, image URL
 * and id on the item and posts ProfileShowRunnable even after a failure.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.JsonRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ProfileLoadThread extends Thread {
   final IndexShortCutSearchDetailActivity activity;

   ProfileLoadThread(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void run() {
       try {
           activity.json = activity.item.getJson();
           // Only openHours and website are cleared, since ProfileShowRunnable shows or hides each
           // image by testing them for null. price and phoneNumber are not reset, so they keep
           // earlier values when the record has no md5 keys.
           activity.openHours = null;
           activity.website = null;
           activity.detailBuilder = new StringBuilder();
           activity.descriptionBuilder = new StringBuilder();
           activity.title = activity.item.getType();
           String id = activity.json.getString("id");
           for (String key: (ArrayList<String>) activity.typeInfo.getSubtags()) {
               if (key.contains("image_url")) {
                   if (key.equals("category_image_url")) {
                       activity.openHours = activity.json.getString(key);
                   } else if (key.equals("image_url")) {
                       activity.website = activity.json.getString(key);
                   }
                   if (activity.json.has("category_md5")) {
                       activity.price = activity.json.getString("category_md5");
                   }
                   if (activity.json.has("md5")) {
                       activity.phoneNumber = activity.json.getString("md5");
                   }
               } else if (key.startsWith("category")) {
                   if (activity.descriptionBuilder.length() != 0) {
                       activity.descriptionBuilder.append("\n");
                   }
                   if (key.equals("phone")) {
                       activity.descriptionBuilder.append(AppUtils.formatPhone(activity.json));
                   } else if (key.equals("address")) {
                       activity.descriptionBuilder.append(AppUtils.formatAddress(activity.json));
                   } else {
                       activity.descriptionBuilder.append(activity.json.getString(key));
                   }
               } else {
                   if (activity.detailBuilder.length() != 0) {
                       activity.detailBuilder.append("\n");
                   }
                   if (key.equals("phone")) {
                       activity.detailBuilder.append(AppUtils.formatPhone(activity.json));
                   } else if (key.equals("address")) {
                       activity.detailBuilder.append(AppUtils.formatAddress(activity.json));
                   } else {
                       activity.detailBuilder.append(activity.json.getString(key));
                   }
               }
           }
           // backupItem is cleared first so a non-Profile item, or a profile without a photo, does
           // not reuse the previous profile's photo.
           activity.backupItem = null;
           if (activity.title.equals("Profile")) {
               JSONArray array = AppUtils.loadJsonArray("ProfilePhoto");
               for (int i = 0, length = array.length(); i < length; i++) {
                   JSONObject object = array.getJSONObject(i);
                   // The first entry whose profile_id equals this record's id wins and the loop
                   // stops; e.g. for id "7" the first ProfilePhoto object with profile_id "7"
                   // supplies the id, image_url and md5 of a new JsonRecord. With no match,
                   // backupItem stays null.
                   if (id.equals(object.getString("profile_id"))) {
                       activity.backupItem = new JsonRecord();
                       activity.backupItem.setType("ProfilePhoto");
                       activity.backupItem.setId(object.getString("id"));
                       activity.backupItem.setImageUrl(object.getString("image_url"));
                       activity.backupItem.setMd5(object.getString("md5"));
                       break;
                   }
               }
           }
           activity.item.setMd5(activity.phoneNumber);
           activity.item.setImageUrl(activity.website);
           activity.item.setId(id);
       } catch (Exception e) {
           Log.e("IndexShortCutSearchDetailActivity", "Exception e = " + e);
       }
       activity.handler.post(new ProfileShowRunnable(this));
   }
}
