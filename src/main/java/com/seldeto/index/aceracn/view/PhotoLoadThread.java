/*
 * Background loader for photo-style details that splits the record into three text blocks and up
 * to three images. Subtags starting with "main_category" build contentBuilder, those starting with
 * "sub_category" build extraBuilder, and the rest build detailBuilder. For the "Photo" type, image
 * subtags instead fill rating/subtitle (main category image URL and md5), category/summary (sub
 * category) and website/phoneNumber (the item's own). The results, plus the category ids, are
 * handed to ShortCutDetailInflater through the handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

class PhotoLoadThread extends Thread {
   final IndexShortCutSearchDetailActivity activity;

   PhotoLoadThread(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void run() {
       try {
           activity.json = activity.item.getJson();
           activity.title = activity.item.getType();
           // All image slots and builders are reset on each run so values from a previous item do
           // not carry over.
           activity.rating = null;
           activity.category = null;
           activity.website = null;
           activity.subtitle = null;
           activity.summary = null;
           activity.phoneNumber = null;
           activity.contentBuilder = new StringBuilder();
           activity.extraBuilder = new StringBuilder();
           activity.detailBuilder = new StringBuilder();
           // The id is read before the loop; if it is missing, the exception skips all subtags and
           // the item keeps its old id, md5 and image URL.
           String id = activity.json.getString("id");
           for (String key: (ArrayList<String>) activity.typeInfo.getSubtags()) {
               // Image subtags are treated as images only for "Photo". For any other type they
               // fall through to the prefix checks, so e.g. main_category_image_url would be
               // appended to contentBuilder as text.
               if (key.contains("image_url") && activity.title.equals("Photo")) {
                   if (key.equals("main_category_image_url")) {
                       activity.rating = activity.json.getString("main_category_image_url");
                       activity.subtitle = activity.json.getString("main_category_md5");
                   } else if (key.equals("sub_category_image_url")) {
                       activity.category = activity.json.getString("sub_category_image_url");
                       activity.summary = activity.json.getString("sub_category_md5");
                   } else if (key.equals("image_url")) {
                       activity.website = activity.json.getString(key);
                       // Unlike the other loaders, md5 is read unconditionally here, so an
                       // image_url subtag without an md5 key throws and stops the loop.
                       activity.phoneNumber = activity.json.getString("md5");
                   }
               } else if (key.startsWith("main_category")) {
                   if (activity.contentBuilder.length() != 0) {
                       activity.contentBuilder.append("\n");
                   }
                   if (key.equals("phone")) {
                       activity.contentBuilder.append(AppUtils.formatPhone(activity.json));
                   } else if (key.equals("address")) {
                       activity.contentBuilder.append(AppUtils.formatAddress(activity.json));
                   } else {
                       activity.contentBuilder.append(activity.json.getString(key));
                   }
               } else if (key.startsWith("sub_category")) {
                   if (activity.extraBuilder.length() != 0) {
                       activity.extraBuilder.append("\n");
                   }
                   if (key.equals("phone")) {
                       activity.extraBuilder.append(AppUtils.formatPhone(activity.json));
                   } else if (key.equals("address")) {
                       activity.extraBuilder.append(AppUtils.formatAddress(activity.json));
                   } else {
                       activity.extraBuilder.append(activity.json.getString(key));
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
           // Only "Photo" records supply the two category ids; for other types mainCategoryId and
           // subCategoryId keep their earlier values.
           if (activity.title.equals("Photo")) {
               activity.mainCategoryId = activity.json.getString("main_category_id");
               activity.subCategoryId = activity.json.getString("sub_category_id");
           }
           activity.item.setMd5(activity.phoneNumber);
           activity.item.setImageUrl(activity.website);
           activity.item.setId(id);
       } catch (Exception e) {
           Log.e("IndexShortCutSearchDetailActivity", "Exception e = " + e);
       }
       activity.handler.post(new ShortCutDetailInflater(this));
   }
}
