/*
 * Refreshes the cached function list ("All" json) from the server and, when a new list arrives,
 * also the function-language json, then hands off to the owner's icon check. run puts the cached
 * text in owner.allJson, sets owner.mode and stores the server's answer in owner.remoteAllJson.
 * FunctionPicsTask and checkFunctionIcons read these shared fields later, so this task has to run
 * first.
 */
package com.seldeto.index.aceracn.update;

import android.util.Log;

import com.seldeto.index.aceracn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class AllJsonTask implements Runnable {
    final UpdateCenter owner;

    AllJsonTask(UpdateCenter owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            String flag = null;
            String url = null;
            // readJsonFile returns "" rather than null for a missing or unreadable cache, so the
            // else branch below is the path taken on a first start.
            owner.allJson = UpdateCenter.readJsonFile(owner.context, "All");

            if (owner.allJson != null && !owner.allJson.equals("")) {
                // The cached list is an object keyed by store name. The entry whose function_code
                // is "All" holds the list's own version, which is sent in the URL. If no such
                // entry exists, flag stays null and String.format writes the text null in its
                // place.
                JSONArray curJsonArray = (new JSONObject(owner.allJson)).getJSONArray(owner.storeName);
                owner.mode = UpdateCenter.modeUpdate;
                for (int i = 0; i < curJsonArray.length(); i++) {
                    JSONObject jsonObject = curJsonArray.getJSONObject(i);
                    if (jsonObject.getString("function_code").equals("All")) {
                        flag = jsonObject.getString("function_version");
                        break;
                    } 
                    
                } 
                url = String.format(owner.context.getResources().getString(R.string.index_url), "All", flag, owner.storeName);
            } else {
                owner.mode = UpdateCenter.modeInit;
                // With no cache the version sent is "0", the same value FunctionPicsTask uses for
                // functions it has no version for.
                url = String.format(owner.context.getResources().getString(R.string.index_url), "All", "0", owner.storeName);
            } 
            DefaultHttpClient httpClient1 = new DefaultHttpClient();
            HttpGet httpGet1 = new HttpGet(url);
            HttpResponse httpResponse1 = httpClient1.execute(httpGet1);
            HttpEntity httpEntity1 = httpResponse1.getEntity();
            owner.remoteAllJson = EntityUtils.toString(httpEntity1);
            // Any non-2xx status discards the body, so an error page is never saved as the list.
            if (!UpdateCenter.succeeded(httpResponse1))
                owner.remoteAllJson = "";
            // An empty or error response is reported at once, with the cache and the mode kept.
            if (!owner.remoteAllJson.equals("")) {
                // In update mode any non-empty 2xx answer sets hasChanges, and FunctionPicsTask
                // needs that flag before it compares versions.
                if (owner.mode == UpdateCenter.modeUpdate)
                	owner.hasChanges = true;
                // The same client and request object are reused with a new URI; the language list
                // is asked for at version "0".
                String str2 = String.format(owner.indexUrl, "FunctionLanguage", "0", owner.storeName);
                httpGet1.setURI(new URI(str2));
                HttpResponse httpResponse2 = httpClient1.execute(httpGet1);
                String str3 = EntityUtils.toString(httpResponse2.getEntity());
                File jsonAllFile = new File(owner.context.getApplicationContext().getFilesDir(), "json/JsonAll");
                File parentFile = jsonAllFile.getParentFile();         
                // mkdirs re-creates the json folder if it is gone. A createNewFile failure is only
                // logged, and the write below still tries.
                parentFile.mkdirs(); 
                try {
                    jsonAllFile.createNewFile();
                }catch (IOException err){
                	err.printStackTrace(); 
                	Log.e("mara", "checkAllJson--> happen exception");  
                	
                }
                
                FileOutputStream fileOutStream = new FileOutputStream(jsonAllFile);
                fileOutStream.write(owner.remoteAllJson.getBytes());
                fileOutStream.close();
                // Both files are written before checkFunctionIcons, which reads remoteAllJson. An
                // error answer for the languages keeps their cached file.
                File jsonFunLanFile = new File(owner.context.getApplicationContext().getFilesDir(), "json/JsonFunctionLanguage");
                if (UpdateCenter.succeeded(httpResponse2)) {
                    fileOutStream = new FileOutputStream(jsonFunLanFile);
                    fileOutStream.write(str3.getBytes());
                    fileOutStream.close();
                }
                // checkFunctionIcons reports "JsonAll" itself when no download is pending.
                // Otherwise onIconDownloaded reports it when a removal leaves pendingDownloads
                // empty.
                owner.checkFunctionIcons();
            } else {
                owner.listener.onResult("JsonAll", owner.tag);
            } 
        } catch (Exception exception) {
            Log.e("LBUpdateCenter", "checkPreSettingJson happen Exception");
            exception.printStackTrace();
            // A failed fetch is reported like an empty one, with the cache kept; with no cache, as
            // a first start that can't go on.
            owner.listener.onResult(owner.allJson == null || owner.allJson.equals("") ? "FirstInstall" : "JsonAll", owner.tag);
        }
    }
}
