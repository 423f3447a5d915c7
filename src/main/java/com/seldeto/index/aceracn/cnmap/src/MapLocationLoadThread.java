/*
 * Loads one location entry off the calling thread and hands it to the location screen. It reads
 * the JSON array for the activity's functionCode, takes the entry at activity.index, copies its
 * fields into the activity, then posts MapLocationLoadedRunnable on activity.handler to build the
 * views. A missing array, missing key, out-of-range index or unparsable coordinate ends in the
 * fallback post that only hides the progress bar.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.util.Log;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MapLocationLoadThread extends Thread {

    final IndexMapLocationBaiduActivity activity;

    MapLocationLoadThread(final IndexMapLocationBaiduActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try{
            JSONArray array = AppUtils.loadJsonArray(activity.functionCode);
            if (array == null) {
                throw new JSONException("location data could not be loaded");
            }
            JSONObject jsonObject = array.getJSONObject(activity.index);
            String latString = jsonObject.getString("latitude").trim();
            String longString = jsonObject.getString("longitude").trim();
            // Coordinates are trimmed before parsing, so " 39.5 " becomes 39.5; an empty string
            // throws NumberFormatException.
            activity.latitude = Double.parseDouble(latString);
            activity.longitude = Double.parseDouble(longString);
            activity.language = jsonObject.getString("language");
            activity.placeName = jsonObject.getString("name");
            activity.province = jsonObject.getString("postal");
            activity.city = jsonObject.getString("city");
            activity.district = jsonObject.getString("district");
            activity.road = jsonObject.getString("address");
            String comment  = jsonObject.getString("comment");
            // A comment such as "Gate 2" yields the streetNumber " ( Gate 2 )"; an empty comment
            // yields an empty string.
            if(!comment.equals("")){
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(" ( ").append(comment).append(" )");
                activity.streetNumber = stringBuilder.toString();
            } else {
                activity.streetNumber = "";
            }
            activity.infoContent = jsonObject.getString("info");
            activity.handler.post(new MapLocationLoadedRunnable(this));
            // Returning here keeps the fallback post below from also running after a successful
            // load; on failure, fields assigned before the failing key keep their new values.
            return;
        } catch (JSONException e) {
            Log.e("IndexMapLocationBaiduActivity", "JSONException : " + e.toString());
        } catch (NumberFormatException e) {
            Log.e("IndexMapLocationBaiduActivity", "NumberFormatException : " + e.toString());
        }
        // Without a complete entry initViews would read unset fields, so only the progress bar is
        // hidden.
        activity.handler.post(new Runnable() {
            public void run() {
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
