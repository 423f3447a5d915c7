/*
 * Writes a downloaded JSON text to filesDir/json/Json<key> after literal substring replacements,
 * then updates the owning UpdateCenter's shared state. For the key Catalog it also stores the text
 * in preferences and clears SearchWord. A run that finishes without error removes the key from
 * center.requestedFunctions, which marks that request as finished.
 */
package com.seldeto.index.aceracn.update;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class JsonCacheWriter implements Runnable {
    private final String json;
    private final String key;
    final UpdateCenter center;

    JsonCacheWriter(UpdateCenter owner, String cacheKey, String jsonText) {
        this.center = owner;
        this.key = cacheKey;
        this.json = jsonText;
    }

    @Override
    public void run() {
        try {
            // For example, the key Profile is written to json/JsonProfile.
            File cacheFile = new File(this.center.context.getApplicationContext().getFilesDir(), "json/Json" + this.key);
            cacheFile.getParentFile().mkdirs();
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("morgan", "writeJsonToCache--> happen exception");
            }
            FileOutputStream out = new FileOutputStream(cacheFile);
            String sanitized = this.json;
            // These match the plain text, whether or not a backslash precedes it. replaceAll reads
            // its pattern as a regex, but these patterns contain no special characters.
            if (sanitized.indexOf("u2589") != -1) {
                sanitized = sanitized.replaceAll("u2589", "u25a0");
            }
            if (sanitized.indexOf("u00a0") != -1) {
                sanitized = sanitized.replaceAll("u00a0", "u0020");
            }
            // getBytes uses the platform default charset.
            out.write(sanitized.getBytes());
            out.close();
            if (this.key.equals("Catalog")) {
                this.center.prefsEditor.putString("SearchWord", "");
                this.center.prefsEditor.putString("Catalog", sanitized);
                this.center.prefsEditor.commit();
            }
            // Skipped when anything above throws, so after a failed write the key stays pending.
            if (this.center.requestedFunctions.containsKey(this.key)) {
                this.center.requestedFunctions.remove(this.key);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
            Log.d("LBUpdateCenter", "writeJsonToCache");
        }
    }
}
