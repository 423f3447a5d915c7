/*
 * Starts one background fetch for each function listed in the server's "All" json. It skips the
 * "All" entry itself and any function already in requestedFunctions. In init mode every function
 * is asked for at version "0". In update mode, and only after AllJsonTask set hasChanges, each
 * function is asked for at the version in the old cached list, or "0" if that list lacks it. While
 * mode is still 0, neither branch runs.
 */
package com.seldeto.index.aceracn.update;

import com.seldeto.index.aceracn.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class FunctionPicsTask implements Runnable {
    final UpdateCenter owner;

    FunctionPicsTask(UpdateCenter owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            JSONArray jArray;
            int i,j;
            String functionCode;
            HashMap map;
            String functionVersion;
            String functionURL;
            if (owner.mode == UpdateCenter.modeInit) {
                jArray = (new JSONObject(owner.remoteAllJson)).getJSONArray(owner.storeName);
                String str1 = "All";
                for (i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    functionCode = jsonObject.getString("function_code");
                    if (!functionCode.equals(str1)) {
                        functionVersion = "0";
                        functionURL = String.format(owner.context.getResources().getString(R.string.index_url), new Object[]{functionCode, functionVersion, owner.storeName});
                        boolean hasPics = jsonObject.getString("function_pics").equals("Y");
                        // requestedFunctions maps a code to its URL and is filled before the
                        // thread starts. A later run, or an entry left by fetchJsonFromServer,
                        // therefore keeps that code from being fetched again.
                        if (!owner.requestedFunctions.containsKey(functionCode)) {
                            owner.requestedFunctions.put(functionCode, functionURL);
                            owner.downloadFunctionPics(functionCode, functionURL, hasPics);
                        } 
                    } 
                } 
            } else if (owner.mode == UpdateCenter.modeUpdate&&owner.hasChanges) {
            	
                // owner.allJson is the list read before AllJsonTask overwrote the cache file, so
                // these are the versions this device already holds.
                JSONArray jArrayCur = (new JSONObject(owner.allJson)).getJSONArray(owner.storeName);
                map = new HashMap();
                for (j = 0; j < jArrayCur.length(); j++) {
                    JSONObject jLocal = jArrayCur.getJSONObject(j);
                    if (!jLocal.getString("function_code").equals("All"))
                        map.put(jLocal.getString("function_code"), jLocal.getString("function_version")); 
                } 
                jArray = (new JSONObject(owner.remoteAllJson)).getJSONArray(owner.storeName);
                String str3 = "All";
                for (i = 0; i < jArray.length(); i++) {
                    JSONObject jRemote = jArray.getJSONObject(i);
                    functionCode = jRemote.getString("function_code");
                    if (!functionCode.equals(str3)) {
                        functionVersion = "0";
                        // Example: cache lists News at "3", and remote lists News and Video; News
                        // is fetched with "3", Video with "0".
                        if (map.containsKey(functionCode))
                            functionVersion = (String)map.get(functionCode); 
                        functionURL = String.format(owner.context.getResources().getString(R.string.index_url), new Object[]{functionCode, functionVersion, owner.storeName});
                        // function_pics must be exactly "Y" to count as true. A missing key
                        // throws, and the catch below ends the loop, leaving later functions
                        // unrequested.
                        boolean hasPics = jRemote.getString("function_pics").equals("Y");
                        if (!owner.requestedFunctions.containsKey(functionCode)) {
                            owner.requestedFunctions.put(functionCode, functionURL);
                            owner.downloadFunctionPics(functionCode, functionURL, hasPics);
                        } 
                    } 
                } 
            } 
        } catch (Exception exception) {
            exception.printStackTrace();
        } 
    }
}
