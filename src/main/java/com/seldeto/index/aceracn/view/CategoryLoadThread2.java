package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the category JSON for the stack's function code off the UI thread, then decides whether a
 * category list or a photo grid opens.
 */
class CategoryLoadThread2 extends Thread {
	final IndexPhotoActivityStack stack;
	
	CategoryLoadThread2(IndexPhotoActivityStack stack) {
		this.stack = stack;
	}
	
    public void run() {
        try {
			JSONArray categories = AppUtils.loadJsonArray(stack.functionCode);

            // On null, the no-data view is shown and the loaded callback is never posted.
            if (categories == null){
                Log.e("IndexPhotoActivityStack", "JSONArray == null " );
                stack.runOnUiThread(new CategoryErrorRunnable(this));
                return;
            }

            AppUtils.prepareJsonArray(categories);

            // Check if the categories contain subcategories:
            // if yes, openCategory else openGrid
            JSONObject object = categories.getJSONObject(0);
			// Only the first entry is inspected. Its sub_category_id and main_category_id set the
			// mode for the whole list.
			String subCategoryId = object.getString("sub_category_id");
			if (subCategoryId.equals("")) {
				// No subcategory, forward call to openGrid
                stack.loading = false;
			} else {
				// The categories info contains subcategories, forward call to openCategory
                stack.loading = true;
				// Check if it is a subcategory or just a category
				String categoryId = object.getString("main_category_id");
				if (categoryId.equals("")) {
                    stack.type = "sub_category";
				} else {
                    stack.type = "main_category";
				}
			}
        } catch (JSONException e) {
        	Log.e("IndexPhotoActivityStack", "JSONException" + e);
        }

        // Also reached after a JSONException, in which case loading and type keep their earlier
        // values.
        stack.handler.post(new CategoryLoadedRunnable(this));
    }
}
