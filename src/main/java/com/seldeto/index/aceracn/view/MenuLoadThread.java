/*
 * Background loader for menu-style details, reusing the activity's shared fields under other
 * meanings. openHours holds the category image URL, price its md5, website the item image URL and
 * phoneNumber its md5. Subtags starting with "menu1" build detailBuilder and all other non-image
 * subtags build descriptionBuilder, the reverse of the category loader. It then stores the md5,
 * image URL and id on the item and posts MenuShowRunnable, even after a failure.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

class MenuLoadThread extends Thread {
   final IndexShortCutSearchDetailActivity activity;

   MenuLoadThread(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void run() {
       try {
           activity.json = activity.item.getJson();
           // These four are cleared on every run because MenuShowRunnable picks its image source
           // by testing openHours and website for null; a stale value from an earlier item would
           // load the wrong picture.
           activity.openHours = null;
           activity.price = null;
           activity.website = null;
           activity.phoneNumber = null;
           activity.descriptionBuilder = new StringBuilder();
           activity.detailBuilder = new StringBuilder();
           for (String key: (ArrayList<String>) activity.typeInfo.getSubtags()) {
               // An image subtag only sets the URL matching its own name, but both md5 values are
               // read whenever present; e.g. an image_url subtag on a record that also has
               // category_md5 still fills price.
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
               } else if (key.startsWith("menu1")) {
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
               } else {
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
               }
           }
           activity.item.setMd5(activity.phoneNumber);
           activity.item.setImageUrl(activity.website);
           activity.item.setId(activity.json.getString("id"));
       } catch (Exception e) {
           Log.e("IndexShortCutSearchDetailActivity", "Exception e = " + e);
       }
       activity.handler.post(new MenuShowRunnable(this));
   }
}
