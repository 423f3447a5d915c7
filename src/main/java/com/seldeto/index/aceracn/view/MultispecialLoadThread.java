/*
 * Builds the multispecial category list off the UI thread. It loads the function's JSON array and
 * keeps one CardItem for each distinct, non-empty category_seq, in the order first seen. The items
 * go into the activity's shared map and items, and MultispecialLoadDoneRunnable is then posted to
 * bind them.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.CardItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MultispecialLoadThread extends Thread {
    final IndexMultispecialActivity activity;

    MultispecialLoadThread(IndexMultispecialActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // multispecial
            JSONArray jsonArray = AppUtils
                    .loadJsonArray(activity.functionCode);
            // On null the thread logs and returns at once, leaving map and items unchanged and
            // posting no runnable.
            if (jsonArray == null) {
                Log.e("IndexMultispecialActivity",
                        "jsonArray = null");
                return;
            }

            // classify the categories
            if (activity.map == null) {
                // map and items are created together, so a non-null map means items exists as
                // well.
                activity.map = new HashMap<String, CardItem>();
                activity.items = new ArrayList<CardItem>();
            }

            // Both are cleared so each run rebuilds the list instead of adding to the previous
            // one.
            activity.map.clear();
            activity.items.clear();

            int count = jsonArray.length();
            for (int i = 0; i < count; i++)
            {

                JSONObject jsonObject = jsonArray
                        .getJSONObject(i);

                // multispecial category
                String categorySeq = jsonObject
                        .getString("category_seq");

                // Rows with an empty sequence are skipped.
                if (categorySeq.equals(""))
                    continue;

                // check the category seq map exists or not
                if (activity.map.containsKey(categorySeq))
                    continue;

                // Only the first row of each sequence is kept; rows with sequences "2", "2", "1"
                // give items for "2" and then "1".
                CardItem item = new CardItem();
                item.setTitle(categorySeq);
                item.setSubtitle(jsonObject
                        .getString("category_name"));
                // label and extra both take category_image_url; badge gets the description,
                // caption gets the id and footer gets category_md5.
                item.setLabel(jsonObject
                        .getString("category_image_url"));

                item.setBadge(jsonObject
                        .getString("category_description"));
                item.setCaption(jsonObject.getString("id"));
                item.setFooter(jsonObject
                        .getString("category_md5"));

                item.setExtra(jsonObject
                        .getString("category_image_url"));

                activity.map.put(categorySeq, item);
                activity.items.add(item);
            }
        } catch (JSONException e) {
            // getString throws when a key is missing. The loop then stops, the items built so far
            // stay, and the done runnable is still posted below.
            Log.e("IndexMultispecialActivity", "JSONException e = " + e);
        }

        // processing UI
        activity.handler.post(new MultispecialLoadDoneRunnable(this));
    }
}
