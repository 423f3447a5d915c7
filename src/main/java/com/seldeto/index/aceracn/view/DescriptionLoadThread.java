/*
 * Background loader for the plain-text detail. Each subtag of the item's type becomes one
 * newline-separated line in detailBuilder: phone and address are formatted by AppUtils, and any
 * other key is read as a JSON string. DescriptionShowRunnable is posted even when parsing throws,
 * so a partial text is still shown.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

class DescriptionLoadThread extends Thread {
   final IndexShortCutSearchDetailActivity activity;

   DescriptionLoadThread(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void run() {
       try {
           activity.json = activity.item.getJson();
           activity.detailBuilder = new StringBuilder();
           for (String key: (ArrayList<String>) activity.typeInfo.getSubtags()) {
               if (activity.detailBuilder.length() != 0)
                   activity.detailBuilder.append("\n");
               if (key.equals("phone")) {
                   activity.detailBuilder.append(AppUtils.formatPhone(activity.json));
               } else if (key.equals("address")) {
                   activity.detailBuilder.append(AppUtils.formatAddress(activity.json));
               } else {
                   // getString throws when the key is absent, which ends the loop and leaves only
                   // the lines built so far.
                   activity.detailBuilder.append(activity.json.getString(key));
               }
           }
       } catch (Exception e) {
           Log.e("IndexShortCutSearchDetailActivity", "Exception e = " + e);
       }
       activity.handler.post(new DescriptionShowRunnable(this));
   }
}
