/*
 * Fetches the video list JSON on a worker thread and turns each object into a VideoItem. It then
 * posts VideoListUpdater to the activity's handler, which applies the result on the UI thread. The
 * update is posted whether parsing succeeded, stopped part way or the fetch returned null.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.VideoItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class VideoJsonLoader extends Thread
{
	final IndexVideoActivity activity;
	// The videos parsed here; VideoListUpdater puts them in the shown list on the UI thread.
	ArrayList parsed;
	
    VideoJsonLoader(IndexVideoActivity indexvideoactivity)
    {
    	super();
        activity = indexvideoactivity;
    }

    public void run()
    {
        try
        {
            // Marks a load as in progress; VideoListUpdater clears the flag when it runs.
            activity.isLoading = true;
            activity.jsonData = AppUtils.loadJsonArray(activity.functionCode);
            if (activity.jsonData != null)
            {
                int i = activity.jsonData.length();
                // Started only when the fetch returned data, so a null result keeps the previous
                // items.
                parsed = new ArrayList();
                for (int j = 0; j < i; j++)
                {
                    JSONObject jsonobject = activity.jsonData.getJSONObject(j);
                    // getString throws JSONException on a missing key, which ends the whole loop;
                    // items parsed before that point are still handed to the updater.
                    if (jsonobject != null)
                    {
                        VideoItem videoitem = new VideoItem();
                        videoitem.setTitle(jsonobject.getString("description"));
                        videoitem.setVideoId(jsonobject.getString("link"));
                        // upload_time values containing "9999" are skipped. Otherwise the text
                        // before the first whitespace is kept and dashes become slashes, so "a-b-c
                        // rest" gives "a/b/c".
                        if (jsonobject.has("upload_time") && !jsonobject.getString("upload_time").contains("9999"))
                            videoitem.setDuration(jsonobject.getString("upload_time").split("\\s+")[0].replaceAll("-", "/"));
                        // setDate receives a thumbnail image URL built from the link value.
                        videoitem.setDate((new StringBuilder()).append("http://img.youtube.com/vi/").append(jsonobject.getString("link")).append("/hqdefault.jpg").toString());
                        parsed.add(videoitem);
                    }
                }

            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.getStackTrace();
            Log.e(IndexVideoActivity.TAG, (new StringBuilder()).append("startGetJsonString has exception : ").append(jsonexception.toString()).toString());
        }
        activity.handler.post(new VideoListUpdater(this));
    }
}
