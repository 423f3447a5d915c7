/*
 * Background thread that filters the ProfilePhoto JSON list to entries whose profile_id equals the
 * activity's serviceTime. Each match is appended to sortedItems as a PreviewItem, and the pager
 * setup is then posted.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.PreviewItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class PhotoListLoader extends Thread {
  final IndexProfileInformationActivity activity;

  PhotoListLoader(IndexProfileInformationActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    try {
      JSONArray jArray = AppUtils.loadJsonArray("ProfilePhoto");
      int len = jArray.length();
      for (int i=0; i<len; i++) {
        JSONObject jObj = jArray.getJSONObject(i);
        String id = jObj.getString("profile_id");
        // serviceTime is set from the profile's id by ProfileInfoLoader; if it is still null here,
        // equals throws, the loop stops, and the pager is built with no photos.
        if (!activity.serviceTime.equals(id))
          continue;
        
        PreviewItem unit = new PreviewItem();
        // The fields are stored in PreviewItem setters: seq as title, which SeqComparator parses
        // as an integer, id as subtitle, md5 as status, and image_url as badge.
        id = jObj.getString("seq");
        unit.setTitle(id);
        id = jObj.getString("id");
        unit.setSubtitle(id);
        id = jObj.getString("md5");
        unit.setStatus(id);
        id = jObj.getString("image_url");
        unit.setBadge(id);
        
        activity.sortedItems.add(unit);
      }
    } catch (Exception e) {
      Log.e("IndexProfileInformationActivity", "Exception e = " + e);
    }
    activity.handler.post(new PhotoListPostRunnable(this));
  }
}
