/*
 * Keeps the store's pre-setting json, its setting and banner images, and the LinkInfo json up to
 * date in the app's files folder. Each json is fetched with the version read from its own cache,
 * or "0" when there is none, and a 2xx non-empty answer overwrites that cache. Images go through
 * the owner's blocking downloadFile on this thread, so run reaches LinkInfo only after every image
 * download has finished or failed. The first completed run also stores isInit, Language and
 * version in the owner's "Init" prefs.
 */
package com.seldeto.index.aceracn.update;

import android.util.Log;

import com.seldeto.index.aceracn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the pre-setting json and its images, then the LinkInfo json, records first-run prefs,
 * and reports "PreSetting". Any exception outside the banner block ends the run early; "PreSetting"
 * is still reported, so the app goes on with what it has cached, or "FirstInstall" when nothing is.
 */
class PreSettingTask implements Runnable {
    final UpdateCenter owner;

    PreSettingTask(UpdateCenter owner) {
        this.owner = owner;
    }

    /**
     * Compares canonical paths, which resolve "..", against the base plus a trailing separator.
     * Example: id "/../../x" gives image/PreSetting/PreSetting_/../../x.jpg, which resolves to
     * image/x.jpg and is refused. The separator also keeps a sibling such as image/PreSettingX
     * from matching. A path that can't be resolved counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public void run() {
        try {
            String url,storeVersion;
            String curJsonStr;
            DefaultHttpClient httpClient1;
            HttpGet httpGet1;
            HttpResponse httpResponse1;
            HttpEntity httpEntity1;
            File presettingFile;
            FileOutputStream fileOutStream;
            File targetFile;
            JSONObject joStore;
            JSONArray settingPatArray;
            String strFile;
            
            curJsonStr = UpdateCenter.readJsonFile(owner.context, "PreSetting");
            if (curJsonStr != null && !curJsonStr.equals("")) {
                // The cached file is an object keyed by store name whose "version" is sent back.
                // This format takes store then version, unlike index_url, which takes code,
                // version, store.
                storeVersion = (new JSONObject(curJsonStr)).getJSONObject(owner.storeName).getString("version");
                url = String.format(owner.context.getResources().getString(R.string.JsonPreSetting), new Object[]{owner.storeName, storeVersion});
            } else {
                url = String.format(owner.context.getResources().getString(R.string.JsonPreSetting), new Object[]{owner.storeName, "0"});
            }
            //get rawJson related to pre_setting and save
            httpClient1 = new DefaultHttpClient();
            httpGet1 = new HttpGet(url);
            httpResponse1 = httpClient1.execute(httpGet1);
            httpEntity1 = httpResponse1.getEntity();
            String str = EntityUtils.toString(httpEntity1);
            
            // An empty or error response leaves the cached pre-setting file and images untouched.
            if (UpdateCenter.succeeded(httpResponse1) && !str.equals("")) {
            	//.. save rawJson related to pre_setting to Json cache
                presettingFile = new File(owner.context.getApplicationContext().getFilesDir(), "json/JsonPreSetting");
                File parentFile = presettingFile.getParentFile();         
                // mkdirs re-creates the json folder if needed. A createNewFile failure is only
                // logged, and the stream below still tries to write.
                parentFile.mkdirs(); 
                try {
                	
                    presettingFile.createNewFile();
                }catch (IOException err){
                	err.printStackTrace(); 
                	Log.e("mara", "checkPresettingJson--> happen exception");  
                	
                }
               
                fileOutStream = new FileOutputStream(presettingFile);
                fileOutStream.write(str.getBytes());
                fileOutStream.close();
                //get pic related to pre_setting and save
                joStore = new JSONObject(str).getJSONObject(owner.storeName);
                // The text was saved before being parsed just above, so malformed json is still
                // cached and then ends the run through the outer catch.
                if (joStore.has("setting")) {
                    settingPatArray = joStore.getJSONArray("setting");
                    File preSetFolder = new File(owner.context.getApplicationContext().getFilesDir(), "image/PreSetting");
                    // mkdir makes one level only and relies on the image folder created by the
                    // UpdateCenter constructor.
                    if (!preSetFolder.exists())
                        preSetFolder.mkdir();
                    for (int i = 0; i < settingPatArray.length(); i++) {
                        JSONObject jo1 = settingPatArray.getJSONObject(i);
                        String preSetID = jo1.getString("id");
                        String str2 = jo1.getString("image_url");
                        // The url variable is reused here to hold the image's expected md5.
                        url =jo1.getString("md5");
                        File targetFile2 = new File(owner.context.getApplicationContext().getFilesDir(), "image/PreSetting/PreSetting_" + preSetID + ".jpg");
                        if (!isWithin(preSetFolder, targetFile2))
                            continue;
                        // An image is fetched when it is missing or its md5 differs; getFileMd5
                        // returns "" on a read error, which differs from any non-empty md5. Each
                        // URL is put in pendingDownloads first, and downloadFile removes it on
                        // success.
                        if (!targetFile2.exists()) {    
                            owner.pendingDownloads.put(str2, targetFile2);  
                            owner.downloadFile(targetFile2, str2);
                        }else if (!owner.getFileMd5(targetFile2).equals(url)) {                    		
                        	
                            owner.pendingDownloads.put(str2, targetFile2); 
                            owner.downloadFile(targetFile2, str2);
                        }                        
                    } 
                }
                if (joStore.has("banner")) {
                	Log.e("mara", "has banner");
                	JSONArray ja2 = joStore.getJSONArray("banner");
                	// Only the first banner entry is used. An empty banner array throws here,
                	// outside the inner try, and ends the run through the outer catch, skipping
                	// LinkInfo. Banner and setting images share the PreSetting_<id>.jpg naming, so
                	// equal ids write the same file.
                	JSONObject jo2 = ja2.getJSONObject(0);                		
                	File preSetFolder = new File(owner.context.getApplicationContext().getFilesDir(), "image/PreSetting");
                	if (!preSetFolder.exists())
                		preSetFolder.mkdir();
                	try{
                             String preSetID = jo2.getString("id");
                             // The banner's image address is under "url", not "image_url". A
                             // missing key is caught just below and only logged, so run goes on to
                             // LinkInfo.
                             String str2 = jo2.getString("url");
                             url =jo2.getString("md5");
                             File targetFile2 = new File(owner.context.getApplicationContext().getFilesDir(), "image/PreSetting/PreSetting_" + preSetID + ".jpg");
                             if (!isWithin(preSetFolder, targetFile2)) {
                                 Log.e("LBUpdateCenter", "getPresetting banner has invalid id = " + preSetID);
                             } else if (!targetFile2.exists()) {    
                                 owner.pendingDownloads.put(str2, targetFile2);  
                                 owner.downloadFile(targetFile2, str2);
                             }else if (!owner.getFileMd5(targetFile2).equals(url)) {                    		
                             	
                                 owner.pendingDownloads.put(str2, targetFile2); 
                                 owner.downloadFile(targetFile2, str2);
                             }                        
                		
                	}catch(JSONException e) {
                        Log.e("LBUpdateCenter", "getPresetting banner has exception e = " + e.toString());
                     }catch(Exception e) {
                        Log.e("LBUpdateCenter", "getPresetting banner has exception e = " + e.toString());                      
                     }
                }                
            }
            
            curJsonStr = UpdateCenter.readJsonFile(owner.context, "LinkInfo");
            storeVersion = "0";
            // Example: a cached entry {"name":"All","version":" 5 "} sends "5". A blank version,
            // or no "All" entry, sends "0".
            if (!curJsonStr.equals("")) {
            	JSONObject j2 = new JSONObject(curJsonStr);
                JSONArray joStore2 = j2.getJSONArray(owner.storeName);
                for (int i = 0; i < joStore2.length(); i++) {
                    JSONObject foStore = joStore2.getJSONObject(i);
                    if (foStore.getString("name").equals("All")) {
                        storeVersion = foStore.getString("version").trim();
                        if (!storeVersion.equals(""))
                            break;                     
                        storeVersion = "0";                 
                        break;
                    } 
                	
                } 
                
            } 
            
            url = String.format(owner.indexUrl, "LinkInfo", storeVersion, owner.storeName);
            httpClient1 = new DefaultHttpClient();
            httpGet1 = new HttpGet(url);
            httpResponse1 = httpClient1.execute(httpGet1);
            httpEntity1 = httpResponse1.getEntity();
            strFile = EntityUtils.toString(httpEntity1);
            if (UpdateCenter.succeeded(httpResponse1) && !strFile.equals("")) {
                targetFile = new File(owner.context.getApplicationContext().getFilesDir(), "json/Json" + "LinkInfo");
                // createNewFile needs the json folder made by the constructor, since this path has
                // no mkdirs.
                targetFile.createNewFile();
                fileOutStream = new FileOutputStream(targetFile);
                fileOutStream.write(strFile.getBytes());
                fileOutStream.close();
            } 
            // storeVersion is the LinkInfo version from before this fetch, so a first run records
            // "0". Once isInit is "Y" these prefs are not written again here. apply updates the
            // in-memory prefs at once and writes them to disk in the background.
            if (owner.prefs.getString("isInit", "").equals("") || owner.prefs.getString("isInit", "").equals("N")) {
                owner.prefsEditor.putString("isInit", "Y");
                owner.prefsEditor.putString("Language", UpdateCenter.getLanguageCode(owner.context));
                owner.prefsEditor.putString("version", storeVersion);
                owner.prefsEditor.apply();
            } 
            owner.listener.onResult("PreSetting", owner.tag);
        } catch (Exception exception) {
            Log.e("LBUpdateCenter", "checkPreSettingJson happen Exception");
            exception.printStackTrace();
            // With nothing cached (a first start) there is nothing to go on with.
            owner.listener.onResult(owner.prefs.getString("isInit", "").equals("Y") ? "PreSetting" : "FirstInstall", owner.tag);
        }
    }
}
