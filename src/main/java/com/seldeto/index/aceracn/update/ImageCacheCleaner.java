/*
 * Deletes cached images in one category that the given JSON no longer lists. It collects every
 * entry path in filesDir/image/<category>. It then strikes out the path built as
 * <category>_<id>.jpg for each id in the array under center.storeName, and deletes whatever
 * remains.
 */
package com.seldeto.index.aceracn.update;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ImageCacheCleaner implements Runnable {
    private final String category;
    private final String json;
    final UpdateCenter center;

    ImageCacheCleaner(UpdateCenter owner, String categoryName, String jsonText) {
        this.center = owner;
        this.category = categoryName;
        this.json = jsonText;
    }

    @Override
    public void run() {
        try {
            // Keyed by path so that each expected file can be struck out with a single lookup.
            HashMap<String, String> stalePaths = new HashMap<String, String>();
            File dir = new File(this.center.context.getApplicationContext().getFilesDir(), "image/" + this.category);
            if (dir.isDirectory()) {
                String[] files = dir.list();
                for (int i = 0; i < files.length; i++) {
                    String imagePath = new File(dir, files[i]).getPath();
                    stalePaths.put(imagePath, imagePath);
                }
            }
            // When the directory is missing or empty, the JSON is never parsed.
            if (!stalePaths.isEmpty()) {
                JSONArray items = new JSONObject(this.json).getJSONArray(this.center.storeName);
                int count = items.length();
                for (int i = 0; i < count; i++) {
                    String id = items.getJSONObject(i).getString("id");
                    // For example, with category CatalogType and ids 3 and 7, CatalogType_3.jpg
                    // and CatalogType_7.jpg are kept. CatalogType_5.jpg, and any file that does
                    // not follow this naming, are deleted.
                    File imageFile = new File(this.center.context.getApplicationContext().getFilesDir(), "image/" + this.category + "/" + this.category + "_" + id + ".jpg");
                    if (stalePaths.containsKey(imageFile.getPath())) {
                        stalePaths.remove(imageFile.getPath());
                    }
                }
                for (Map.Entry entry : stalePaths.entrySet()) {
                    File stale = new File((String) entry.getValue());
                    stale.delete();
                }
            }
        } catch (Exception e) {
            // A JSON parse error is raised before the deletion loop starts, so in that case
            // nothing is deleted.
            e.printStackTrace();
        }
    }
}
