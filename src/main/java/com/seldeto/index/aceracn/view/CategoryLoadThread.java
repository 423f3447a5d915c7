/*
 * Parses the current item's JSON on a background thread into the activity's shared fields for a
 * category-style detail. Subtags naming an image fill website and phoneNumber, subtags starting
 * with "category" build descriptionBuilder, and the rest build detailBuilder. It then writes the
 * md5, image URL and id back onto the item. Finally it posts CategoryShowRunnable through the
 * activity handler, which reads those same fields to build the view.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

class CategoryLoadThread extends Thread {
   final IndexShortCutSearchDetailActivity activity;

   CategoryLoadThread(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void run() {
       try {
           activity.json = activity.item.getJson();
           activity.descriptionBuilder = new StringBuilder();
           activity.detailBuilder = new StringBuilder();
           // Subtags are handled in list order, and each builder gets a newline only between
           // entries; e.g. subtags [category_name, name, info] give descriptionBuilder
           // "<category_name>" and detailBuilder "<name>\n<info>".
           for (String key: (ArrayList<String>) activity.typeInfo.getSubtags()) {
               if (key.contains("image_url")) {
                   if (key.equals("category_image_url")) {
                       activity.website = activity.json.getString(key);
                   } else if (key.equals("image_url")) {
                       activity.website = activity.json.getString(key);
                   }
                   // When both md5 keys exist, md5 is read last and wins over category_md5.
                   // website and phoneNumber are not reset here, so without an image subtag they
                   // keep whatever an earlier load left.
                   if (activity.json.has("category_md5")) {
                       activity.phoneNumber = activity.json.getString("category_md5");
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
           activity.item.setMd5(activity.phoneNumber);
           activity.item.setImageUrl(activity.website);
           activity.item.setId(activity.json.getString("id"));
       } catch (Exception e) {
           Log.e("IndexShortCutSearchDetailActivity", "Exception e = " + e);
       }
       // This post sits outside the try, so the view is built even after a failed parse, from
       // whatever the builders hold at that point.
       activity.handler.post(new CategoryShowRunnable(this));
   }
}
