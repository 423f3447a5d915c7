/*
 * Rebuilds the activity's shared items list on a background thread from the JSON array at the
 * activity's url, adding one ShopInfo per array element. It then posts ApplinkLoadedRunnable to
 * the activity's handler so showItems runs. An existing list is cleared and reused, so a reload
 * replaces the entries instead of appending to them.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ApplinkLoadThread extends Thread {
    final IndexApplinkActivity activity;

    ApplinkLoadThread(IndexApplinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.items == null) {
                activity.items = new ArrayList();
            } else {
                activity.items.clear();
            }
            JSONArray games = AppUtils.loadJsonArray(activity.url);
            int count = games.length();
            for (int i = 0; i < count; i++) {
                JSONObject game = games.getJSONObject(i);
                ShopInfo shopinfo = new ShopInfo();
                // JSONObject.getString throws when a key is missing, which ends the loop and keeps
                // the entries added before that element.
                shopinfo.setExtra(game.getString("seq"));
                shopinfo.setDescription(game.getString("app_icon_name"));
                shopinfo.setTitle(game.getString("image_url"));
                shopinfo.setLink(game.getString("link_url"));
                shopinfo.setCode(game.getString("store"));
                shopinfo.setSubtitle(game.getString("link_store"));
                shopinfo.setThumbnailUrl(game.getString("id"));
                shopinfo.setCategory(game.getString("image_url"));
                activity.items.add(shopinfo);
            }
        } catch (Exception e) {
            Log.e("IndexApplinkActivity", "Exception e = " + e);
        }
        // This is posted outside the try, so showItems runs after a failed or partial load as
        // well.
        activity.handler.post(new ApplinkLoadedRunnable(this));
    }
}
