/*
 * Loads one place in the background for IndexMapLocationActivity. It fetches the JSON array for
 * functionCode, takes the entry at index, parses the coordinates, calls loadMapData, copies the
 * address and text fields, and posts LocationReadyRunnable to build the views. A JSONException or
 * NumberFormatException skips that runnable and only hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址加载Thread
 */
class LoadLocationThread extends Thread
{
    final IndexMapLocationActivity locationActivity;
    
    /**
     * LoadLocationThread Constructor
     */
    LoadLocationThread(final IndexMapLocationActivity activity)
    {
        super();
        this.locationActivity = activity;
    }
    
    /**
     * Thread run
     */
    public void run()
    {
        try {
            // 获取JSONArray
            final JSONArray array = AppUtils.loadJsonArray(locationActivity.functionCode);
            if (array == null) {
                // A null array is turned into a JSONException so it takes the same failure path as
                // a bad entry.
                throw new JSONException("location data could not be loaded");
            }
            // An index outside the array makes getJSONObject throw a JSONException, which also
            // ends in the failure path.
            final JSONObject jsonObject = array.getJSONObject(locationActivity.index);
            // 地址经纬度
            final String trim = jsonObject.getString("latitude").trim();
            final String trim2 = jsonObject.getString("longitude").trim();
            // Trimmed strings such as " 35.6812 " parse to 35.6812. Text like "abc" throws
            // NumberFormatException before loadMapData is reached.
            locationActivity.latitude = Double.parseDouble(trim);
            locationActivity.longitude = Double.parseDouble(trim2);
            // 加载地图数据
            locationActivity.loadMapData();
            // 加载地址信息
            // 语言
            locationActivity.languageCode = jsonObject.getString("language");
            // 地名
            locationActivity.placeName = jsonObject.getString("name");
            // 邮编
            locationActivity.districtName = jsonObject.getString("postal");
            // 都道府县
            locationActivity.provinceName = jsonObject.getString("city");
            // 区
            locationActivity.subDistrictName = jsonObject.getString("district");
            // 详细地址
            locationActivity.streetAddress = jsonObject.getString("address");
            // 附加信息
            final String string = jsonObject.getString("comment");
            // A non-empty comment becomes a suffix, so "near gate" turns into " ( near gate )". An
            // empty comment gives "", so nothing is appended.
            if (!string.equals("")) {
                final StringBuilder sb = new StringBuilder();
                sb.append(" ( ").append(string).append(" )");
                locationActivity.addressTail = sb.toString();
            } else {
                locationActivity.addressTail = "";
            }
            // 内容文章
            locationActivity.infoText = jsonObject.getString("info");
            // Reached only when every key was present. loadMapData has already run even on paths
            // that fail after it.
            locationActivity.handler.post(new LocationReadyRunnable(this));
            return;
        }
        catch (JSONException ex) {
            Log.e("IndexMapLocationActivity", "JSONException : " + ex.toString());
        }
        catch (NumberFormatException ex) {
            Log.e("IndexMapLocationActivity", "NumberFormatException : " + ex.toString());
        }
        // Without a complete entry initViews would read unset fields, so only the progress bar is
        // hidden.
        locationActivity.handler.post(new Runnable() {
            public void run() {
                locationActivity.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
