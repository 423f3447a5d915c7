/*
 * Coordinates content updates for one store. It holds the state that AllJsonTask, PreSettingTask
 * and FunctionPicsTask share: mode, the cached and fetched function lists, requested functions and
 * pending downloads. It also provides the file, md5, language and download helpers they call. Each
 * check runs on a new thread, and results reach the ResultCallback as a result name plus the
 * CatalogCallback tag. startFunctionPicsCheck depends on fields that checkAllJson's task fills in.
 */
package com.seldeto.index.aceracn.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.CatalogCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCenter {
	/**
	 * Init mode means AllJsonTask found no cached All json, and update mode means it found one.
	 * The mode field below starts at 0, matching neither, until that task sets it.
	 */
	static int modeInit = 1;
	static int modeUpdate = 2;
	int mode;
	/**
	 * Set only by AllJsonTask and never reset in this class, so it stays true for this object once
	 * an update has arrived.
	 */
	boolean hasChanges=false;

	
	String storeName = null;
	/**
	 * The same index_url format the tasks use: function code, version, store name.
	 */
	String indexUrl = null;
	
	String allJson = null;
	/**
	 * allJson is the cached All json as it was before AllJsonTask ran; remoteAllJson is the
	 * server's answer, or "" after an error status.
	 */
	String remoteAllJson = null;
	
	//Constructor parameter
	Context context = null;
	
	/**
	 * Maps a function code to the URL requested for it. An entry stops FunctionPicsTask from
	 * requesting that code again, and fetchJsonFromServer removes one only after a 200 answer.
	 */
	HashMap requestedFunctions = new HashMap();
	/**
	 * Maps an image URL to its target file while its download is outstanding. Pre-setting, item
	 * icon and function icon downloads all share it, so onIconDownloaded reports "JsonAll" only
	 * when no URL of any kind is pending.
	 */
	public Map pendingDownloads = new ConcurrentHashMap();
	
	
	
	CatalogCallback tag = null;
	ResultCallback listener = null;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	
	public UpdateCenter (Context context,CatalogCallback tag,ResultCallback listener)  {
		this.tag = tag;
		this.listener = listener;
		this.context = context;
		
		storeName = context.getResources().getString(R.string.store_name);
		indexUrl = context.getResources().getString(R.string.index_url);
		
		// Mode 0 is Context.MODE_PRIVATE. PreSettingTask reads and writes the isInit, Language and
		// version keys through these two.
		prefs= this.context.getSharedPreferences("Init", 0);
		prefsEditor = prefs.edit();

		
		// mkdir makes one level under the files folder. Later code that only uses mkdir below
		// json/ and image/ relies on these two folders existing.
		File jsonFolder = new File(this.context.getApplicationContext().getFilesDir(), "json");
		if(!jsonFolder.exists()){
			jsonFolder.mkdir();
		}
		
		File imageFolder = new File(this.context.getApplicationContext().getFilesDir(), "image");
		if(!imageFolder.exists()){
			imageFolder.mkdir();
		}
	}
	


    private void downloadInBackground(String url, File file) {
        (new Thread(new IconDownloadTask(this, url, file))).start();
    }

    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

 

    /**
     * Downloads, on the calling thread, the item images for one function code. Items whose
     * language matches the device get their image, and every item gets its category image. Files
     * whose md5 matches are skipped, and so are URLs already pending. It then starts an
     * ImageCacheCleaner thread with the same code and json. Any exception ends the loop early and
     * skips that thread.
     */
    void checkIcons(String AllJson, String code) {
    	
    	try {
            File file = new File(context.getApplicationContext().getFilesDir(), "image/" + code);
            // Rejects codes that would leave the image folder; for example, "../json" resolves to
            // the json folder and returns here.
            if (!isWithin(new File(context.getApplicationContext().getFilesDir(), "image"), file))
                return;

            if (!file.exists())
                file.mkdir();

            JSONArray items = (new JSONObject(AllJson)).getJSONArray(storeName);
            String str1 = getLanguageCode(context);
            StringBuilder stringBuilder = new StringBuilder();
            // The test is on the raw text, so it matches only the exact form "language":"EN". Json
            // written as "language": "EN", with a space, falls back to the default language.
            stringBuilder.append("\"language\":");
            stringBuilder.append("\"");
            stringBuilder.append(str1);
            stringBuilder.append("\"");
            // fall back to the default language when the json has no entries for the device language
            if (!AllJson.contains(stringBuilder.toString()))
                str1 = AppUtils.defaultLanguage;
            
            
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // An item with a non-empty image_url but no language key throws here, and the
                // catch then ends the whole check.
                if (item.has("image_url")&&!item.getString("image_url").equals("")&&item.getString("language").equals(str1)) {
                	String str2 = item.getString("id");
                    String str3 = item.getString("image_url");
                    File file1 = new File(context.getApplicationContext().getFilesDir(), "image/" + code + "/" + code + "_" + str2 + ".jpg");
                    if (!isWithin(file, file1)) {
                        Log.e("mara", "LBupdateCenter skip icon with invalid id : " + str2);
                    } else if (!file1.exists()) {
                    	// A URL already pending is skipped so it is not fetched twice.
                    	// downloadFile runs on this thread and removes the URL when it succeeds.
                    	if(!pendingDownloads.containsKey(str3)){
                    		pendingDownloads.put(str3, file1);
                    		downloadFile(file1, str3);
                    	}
                    } else if (!item.getString("md5").equals(getFileMd5(file1))) {
                    	if(!pendingDownloads.containsKey(str3)){
                    		pendingDownloads.put(str3, file1);
           				    downloadFile(file1, str3);
                    	}
                    }
                }
                	
                // Category images get no language filter, so every item with a category_image_url
                // is checked.
                if (item.has("category_image_url")&&!item.getString("category_image_url").equals("")) {
                	
                    String str2 = item.getString("id");
                    String str3 = item.getString("category_image_url");
                    File file1 = new File(context.getApplicationContext().getFilesDir(), "image/" + code + "/" + code + "_Category_" + str2 + ".jpg");
                    if (!isWithin(file, file1)) {
                        Log.e("mara", "LBupdateCenter skip category icon with invalid id : " + str2);
                    } else if (!file1.exists()) {
                    	if(!pendingDownloads.containsKey(str3)){
                    		pendingDownloads.put(str3, file1);
                    		downloadFile(file1, str3);
                    	}
                    } else if (!item.getString("md5").equals(getFileMd5(file1))) {
                    	if(!pendingDownloads.containsKey(str3)){
                    		pendingDownloads.put(str3, file1);
            				downloadFile(file1, str3);
                    	}
                    }
                }
               
            }
            checkFunctionPicsAsync(code, AllJson);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("mara","LBupdateCenter checkIfNeedToDownloadIcon has exception : "+exception.toString());
        }
    }
    
    /**
     * Downloads every item image for a code from scratch. Files directly in image/<code> are
     * deleted first. Then each item's image_url is downloaded on this thread, with no language,
     * md5 or pending check. Each item needs both image_url and id; a missing key throws
     * JSONException, which is caught here and stops the loop.
     */
    final void downloadApplinkIcons(String AllJson, String code) {
        try {
            File file = new File(context.getApplicationContext().getFilesDir(), "image/" + code);
            if (!isWithin(new File(context.getApplicationContext().getFilesDir(), "image"), file))
                return;
            File folder = file;

            // clear previously downloaded icons before fetching them again
            if (file.isDirectory() && file.exists()) {
                // File.delete fails on a non-empty subfolder, so only plain files and empty
                // folders are removed.
                String[] fileNames = file.list();
                for (int b = 0; b < fileNames.length; b++) {
                    File file2 = new File(file, fileNames[b]);
                    file2.delete();
                }

            }else if(!file.exists()){
            	file.mkdir();
            }
            
            JSONArray items = (new JSONObject(AllJson)).getJSONArray(storeName);

            int jLength =items.length();
            for (int i = 0; i < jLength; i++) {
                JSONObject item = items.getJSONObject(i);
                String str3 = item.getString("image_url");
                String str2 = item.getString("id");

                    file = new File(context.getApplicationContext().getFilesDir(), "image/" + code + "/" + code + "_" +str2 + ".jpg");
                    if (!isWithin(folder, file))
                        continue;
                    pendingDownloads.put(str3, file);
                    downloadFile(file, str3);
                 
            }
            return;
        } catch ( JSONException onJSONException) {
            onJSONException.printStackTrace();
            Log.e("mara","LBupdateCenter checkIfNeedToDownloadApplinkIcon has exception : "+onJSONException.toString());
        }
    }
    
    final void saveJsonAsync(String json, String functionCode) {
        (new Thread(new JsonCacheWriter(this, functionCode, json))).start();
    }

    /**
     * Whether the server answered with a 2xx status; an error body is then not kept.
     */
    static boolean succeeded(HttpResponse response) {
        // Example: 200 and 204 give 2 and pass; 304 gives 3 and 404 gives 4, and both fail.
        return response.getStatusLine().getStatusCode() / 100 == 2;
    }

    /**
     * Removal and the empty check happen under this object's lock. Each call that leaves the map
     * empty reports "JsonAll", so the report repeats if new downloads are added and finish later.
     */
    final synchronized void onIconDownloaded(String url) {
        this.pendingDownloads.remove(url);
        if (this.pendingDownloads.isEmpty())
            this.listener.onResult("JsonAll", this.tag);
    }
    
    private void checkFunctionPicsAsync(String code, String json) {
        (new Thread(new ImageCacheCleaner(this, code, json))).start();
    }
    
    
    /**
     * Reads json/Json<name> line by line. readLine drops line breaks, so the lines are joined
     * without them. It returns "" when the file is missing and, on a read error, whatever was read
     * so far; it never returns null.
     */
    public static String readJsonFile(Context context, String name) {
        StringBuilder stringBuilder = new StringBuilder();
        File file = new File(context.getApplicationContext().getFilesDir(), "json/Json" + name);
        if (file.exists()) {
          try {
	            FileInputStream fIn = new FileInputStream(file);
	            BufferedReader myReader = new BufferedReader(
	                    new InputStreamReader(fIn));
	            String aDataRow;
	            while ((aDataRow = myReader.readLine()) != null) {
	            	stringBuilder.append(aDataRow);
	            }
	            myReader.close();
	            fIn.close();
            
          }catch(Exception e){
        	  e.getStackTrace();
          }


        }else{
        	Log.d("LBUpdateCenter","file not exist");
        }
        return stringBuilder.toString();
    }

	   /**
	    * Counts a network that is connected or still connecting; whether the server answers is not
	    * checked.
	    */
	   private boolean isNetworkAvailable() {
		    ConnectivityManager connectivityManager 
		          = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	   
	   /**
	    * Compares each function's icon in the fetched list with
	    * image/FunctionIcon/function_icon_<code>. It starts a background download when that file
	    * is missing or its md5 differs from function_icon_md5. "JsonAll" is reported from here
	    * only if pendingDownloads is empty after the loop. An exception is only printed, and
	    * nothing is reported from this method.
	    */
	   final void checkFunctionIcons() {
	        try {
	            JSONArray functions = (new JSONObject(remoteAllJson)).getJSONArray(storeName);
	            File file1 = new File(context.getApplicationContext().getFilesDir(), "image/FunctionIcon");
	            if (!file1.exists())
	                file1.mkdir();
	            // The loop checks every entry, starting at index 0. Entries
	            // with function_code "All" are skipped wherever they appear.
	            for (int i = 0; i < functions.length(); i++) {
	                JSONObject function = functions.getJSONObject(i);
	                if (!function.getString("function_code").equals("All")) {
	                    String str = "function_icon_" + function.getString("function_code");
	                    String str1 = function.getString("function_icon_url");
	                    File file2 = new File(context.getApplicationContext().getFilesDir(), "image/FunctionIcon/" + str);
	                    if (!isWithin(file1, file2))
	                        continue;
	                    if (!file2.exists()) {                        
	                        // The URL is put in pendingDownloads before its thread starts, so the
	                        // empty check after the loop counts it.
	                        pendingDownloads.put(str1,file2);
	                        downloadInBackground(str1, file2);
	                    } else {
	                        String str2 = getFileMd5(file2);
	                        if (!function.getString("function_icon_md5").equals(str2)) {
	                            pendingDownloads.put(str1,file2);
	                            downloadInBackground(str1, file2);
	                        } 
	                    } 
	                } 
	            } 
	            if (pendingDownloads.isEmpty()){
	                this.listener.onResult("JsonAll", tag);
	            }	                
	            return;
	        } catch (Exception exception) {
	            exception.printStackTrace();
	            return;
	        } 
	    }
	   
	   
    /**
     * Maps the device locale to a server language code. Example: "en_US" gives EN, "ja_JP" gives
     * JP and "ko_KR" gives KR. Only exactly "zh_CN" gives CN; "zh_TW" or "fr_FR" give
     * AppUtils.defaultLanguage.
     */
    public static String getLanguageCode(Context context) {
    	String str1;
        String str =(new Configuration(context.getResources().getConfiguration())).locale.toString();
        if (str.startsWith("en")) {
            str1 = "EN";
        } else if (str.startsWith("ja")) {
            str1 = "JP";
        } else if (str.startsWith("ko")) {
            str1 = "KR";
        } else {
            String str2;
            if (str.equals("zh_CN")) {
                str2 = "CN";
            } else {
                str2 = AppUtils.defaultLanguage;
            } 
            str1 = str2;
        } 
        return str1;
    }

    /**
     * Returns the file's MD5 as 32 lowercase hex characters, read through a read-only memory map.
     * On any failure it returns "", which differs from any non-empty expected md5, so callers
     * download the file again.
     */
    public static String getFileMd5(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        FileInputStream fileInputStream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            digest.update(fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length()));
            byte[] digestBytes = digest.digest();
            // OR-ing 0x100 forces three hex digits, and the first one is dropped: byte 0x0A gives
            // 10a, kept as 0a.
            for (byte b = 0; b < digestBytes.length; b++)
                stringBuilder.append(Integer.toHexString(digestBytes[b] & 0xFF | 0x100).substring(1, 3));
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.getStackTrace();
            Log.e("LBUpdateCenter", "getImageMd5 happen NoSuchAlgorithmException");
        } catch (Exception exception) {
            exception.getStackTrace();
            Log.e("LBUpdateCenter", "getImageMd5 happen Exception");
        } finally {
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                } 
        } 
        return stringBuilder.toString();
    }
	  

    /**
     * With no network, "PreSetting" is reported at once. Otherwise PreSettingTask reports it when
     * its run ends, also when the run failed.
     */
    public void startPreSettingCheck(){
        if (isNetworkAvailable()) {
           Thread checkPreSetting = new Thread(new PreSettingTask(this));
           checkPreSetting.start();
         } else {
         Log.e("Quinn", "No network connect");  
         this.listener.onResult("PreSetting", tag);
         }
   }
	 
 /**
  * Blocking GET on the calling thread, with the whole body held in memory. On success the URL is
  * removed from pendingDownloads without calling onIconDownloaded. An HTTP error status writes
  * nothing and drops the URL. On any other failure the URL stays pending, and later containsKey
  * checks skip it.
  */
 public void downloadFile(File targetFile,String url) {
 	try{
 		 DefaultHttpClient httpClient1 = new DefaultHttpClient();
          HttpGet httpGet1 = new HttpGet(url);
          HttpResponse httpResponse1 = httpClient1.execute(httpGet1);
          if (!succeeded(httpResponse1)) {
              pendingDownloads.remove(url);
              return;
          }
          HttpEntity httpEntity1 = httpResponse1.getEntity();
          byte[] imgAsBytes1 = EntityUtils.toByteArray(httpEntity1);
          File parentFile = targetFile.getParentFile();         
          // mkdirs creates the whole parent chain, so targets in folders that don't exist yet are
          // still written.
          parentFile.mkdirs(); 
          try {   		 
              targetFile.createNewFile();
          }catch (IOException err){
          	err.printStackTrace(); 
          	Log.e("mara", "performDownloadIcon--> happen exception");  
          	
          }
         
          FileOutputStream fileOutStream = new FileOutputStream(targetFile);
          fileOutStream.write(imgAsBytes1);
          fileOutStream.close();     
          //removed complete download icon from pending list
          if(pendingDownloads.containsKey(url)){
          	pendingDownloads.remove(url);
          }
          
 	}catch(Exception ee){
 		ee.printStackTrace();
 	}
      
 	
 }
   
 /**
  * JsonDownloadTask runs on a new thread. FunctionPicsTask records the code in requestedFunctions
  * before calling this.
  */
 public void downloadFunctionPics(String functionCode, String url, boolean hasPics) {
     (new Thread(new JsonDownloadTask(this, functionCode, url, hasPics))).start();
 }
 
 public boolean isDownloading(String url){
        return pendingDownloads.containsKey(url);
	 
 }
 
 /**
  * With no network "JsonAll" is reported at once, so the listener gets a result either way.
  */
 public void checkAllJson(){
     if (isNetworkAvailable()) {
         (new Thread(new AllJsonTask(this))).start();
       } else {         
           this.listener.onResult("JsonAll", this.tag);
       }
	 
 }
 
 public boolean isFunctionRequested(String functionCode){
     return requestedFunctions.containsKey(functionCode);
	 
 }
 
 /**
  * Fetches one function's json at version "0" on the calling thread, with 3 s to connect and 5 s
  * per read. The code is marked requested before the call. Only an exact 200 clears that mark and
  * starts saveJsonAsync; after any other status or a failure the mark stays, and FunctionPicsTask
  * skips that code. Returns the body, or "" in every other case.
  */
 public String fetchJsonFromServer(String functionCode){
     String url = String.format(this.context.getResources().getString(R.string.index_url),functionCode, "0", this.storeName);
     String response = "";
     this.requestedFunctions.put(functionCode, url);
     try {
         HttpGet httpGet1 = new HttpGet(url);
         HttpParams httpParams = new BasicHttpParams();
         int timeoutConnection = 3000;
         HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
         int timeoutSocket = 5000;
         HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
         DefaultHttpClient httpClient1 = new DefaultHttpClient(httpParams);
         HttpResponse httpResponse1 = httpClient1.execute(httpGet1);
         if (httpResponse1 != null && httpResponse1.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
             HttpEntity httpEntity1 = httpResponse1.getEntity();
             response = EntityUtils.toString(httpEntity1);
             this.requestedFunctions.remove(functionCode);
             this.saveJsonAsync(response,functionCode);
         } 
     } catch (Exception dy1) {
         dy1.printStackTrace();
     } 
     return response;
}
 
 /**
  * With no network nothing is started and nothing is reported to the listener.
  */
 public void startFunctionPicsCheck(){
        if (isNetworkAvailable())
            (new Thread(new FunctionPicsTask(this))).start();
 }
	 

}
