/*
 * Background loader for image-led details such as app links, videos and pictures. It records the
 * item type as title and sets the item id before walking the subtags. Image subtags set website
 * and phoneNumber, a subtag containing "link" stores its value in email, and every other subtag
 * adds a line to detailBuilder. Unlike the category loader it does not push the image URL or md5
 * onto the item; ImageDetailShowRunnable does that per type.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

class ImageDetailLoadThread extends Thread {
   final IndexShortCutSearchDetailActivity activity;

   ImageDetailLoadThread(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void run() {
       try {
           activity.json = activity.item.getJson();
           activity.detailBuilder = new StringBuilder();
           activity.title = activity.item.getType();
           // The id is read before the loop, so a record without "id" throws here and skips every
           // subtag while the show step still runs.
           activity.item.setId(activity.json.getString("id"));
           for (String key: (ArrayList<String>) activity.typeInfo.getSubtags()) {
               if (activity.detailBuilder.length() != 0) {
                   activity.detailBuilder.append("\n");
               }
               if (key.contains("image_url")) {
                   if (key.equals("category_image_url")) {
                       activity.website = activity.json.getString(key);
                   } else if (key.equals("image_url")) {
                       activity.website = activity.json.getString(key);
                   }
                   if (activity.json.has("category_md5")) {
                       activity.phoneNumber = activity.json.getString("category_md5");
                   }
                   if (activity.json.has("md5")) {
                       activity.phoneNumber = activity.json.getString("md5");
                   }
               } else if (key.contains("link")) {
                   activity.email = activity.json.getString(key);
               } else if (key.equals("address")) {
                   activity.detailBuilder.append(AppUtils.formatAddress(activity.json));
               } else if (key.equals("phone")) {
                   activity.detailBuilder.append(AppUtils.formatPhone(activity.json));
               } else {
                   activity.detailBuilder.append(activity.json.getString(key));
               }
           }
       } catch (Exception e) {
           Log.e("IndexShortCutSearchDetailActivity", "Exception e = " + e);
       }
       activity.handler.post(new ImageDetailShowRunnable(this));
   }
}
