/*
 * Background thread that queries a parking web service around the location activity's coordinates
 * and radius. It parses the JSON array reply into DetailInfo records and stores them in the
 * activity's parkingSpots map. The map is emptied first, so each run replaces earlier results
 * instead of adding to them. Unless the reply is an empty array, a RestoreButtonRunnable is then
 * posted to the activity's handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.DetailInfo;

import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class ParkingMapLoader extends Thread {
  final IndexProfileLocationActivity activity;
  
  ParkingMapLoader(IndexProfileLocationActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    try {
      // Clearing here means spots from an earlier search are dropped even if this request later
      // fails.
      if (activity.parkingSpots == null)
        activity.parkingSpots = new HashMap<String, DetailInfo>();
      else
        activity.parkingSpots.clear();
      
      // Format arguments in order: latitude, longitude, radius, defaultIndex.
      String url = String.format(activity.self.getResources().
            getString(R.string.JsonEParkingQueryByLatLng), Double.valueOf(activity.latitude),
            Double.valueOf(activity.longitude), Integer.valueOf(activity.radius), Integer.valueOf(activity.defaultIndex));
      
      HttpClient httpclient = new DefaultHttpClient();
    
      // Prepare a request object
      HttpGet httpget = new HttpGet(url);
    
      // Execute the request
      HttpResponse response = httpclient.execute(httpget);
      
      // Sent only once the request has returned and before the body is parsed, so the event is
      // recorded even when parsing fails.
      AnalyticsTracker.sendEvent("Parking", "read_map", "(" + activity.latitude + "," + activity.longitude + ")");
      
      // Get hold of the response entity
      HttpEntity entity = response.getEntity();
      
      // The whole body is read as one string and must be a top-level JSON array; any other shape
      // throws and is logged below.
      String data = EntityUtils.toString(entity);
      JSONArray jArray = new JSONArray(data);
      int len = jArray.length();
      // This return leaves run directly, so the RestoreButtonRunnable at the end is not posted for
      // an empty reply.
      if (len == 0)
        return;
        
      for (int i=0; i<len; i++) {
        JSONObject jObj = jArray.getJSONObject(i);
        // DetailInfo setters hold parking fields under other names: pl_county as date, id as
        // category, distance as thumbnail, availablecar as author, and so on; readers of these
        // records must use the same mapping.
        DetailInfo detailInfo = new DetailInfo();
        
        // getString throws on any absent key, which ends the loop; spots already stored stay in
        // the map and the remaining entries are lost.
        String plCounty = jObj.getString("pl_county");
        detailInfo.setDate(plCounty);
        String id = jObj.getString("id");
        detailInfo.setCategory(id);
        
        String text = jObj.getString("name");
        detailInfo.setTitle(text);
        text = jObj.getString("distance");
        detailInfo.setThumbnail(text);
        text = jObj.getString("availablecar");
        detailInfo.setAuthor(text); 
        text = jObj.getString("servicetime");
        detailInfo.setSubtitle(text);
        text = jObj.getString("county");
        detailInfo.setUrl(text);
        text = jObj.getString("area");
        detailInfo.setTag(text);
        text = jObj.getString("address");
        detailInfo.setDescription(text);
        // Only the coordinates are trimmed of surrounding whitespace; the other fields are stored
        // as received.
        text = jObj.getString("lat").trim();
        detailInfo.setSize(text);
        text = jObj.getString("lng").trim();
        detailInfo.setLanguage(text);
        text = jObj.getString("summary");
        detailInfo.setExtra(text); 
        text = jObj.getString("totalcar");
        detailInfo.setDuration(text);
        text = jObj.getString("payex");
        detailInfo.setPrice(text);
        text = jObj.getString("tel");
        detailInfo.setRating(text);
        
        // The key joins county and id, so county "A" with id "12" gives "A_12"; a later entry with
        // the same pair replaces the earlier one.
        StringBuilder sbKey = new StringBuilder();
        sbKey.append(plCounty).append("_").append(id);
        activity.parkingSpots.put(sbKey.toString(), detailInfo);
      }
    } catch (Exception e) {
      // Network, HTTP and JSON failures all land here and are only logged, after which the restore
      // step below still runs.
      Log.e("IndexProfileLocationActivity", "Exception : " + e.toString());
    }

    activity.handler.post(new RestoreButtonRunnable(this));
  }
}
