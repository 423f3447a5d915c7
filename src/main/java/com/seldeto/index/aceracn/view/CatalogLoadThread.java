/*
 * Loads the catalog JSON on a background thread and reports back to the owning activity. A null
 * result runs an error runnable on the UI thread. Otherwise the data goes to AppUtils and a
 * runnable that opens the search screen is posted to the activity's handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

class CatalogLoadThread extends Thread {
   CatalogLoadThread(IndexAdvancedSearchActivityStack parent) {
      this.activity = parent;
   }
   
   final IndexAdvancedSearchActivityStack activity;
   public void run() {
      activity.functionCode = "Catalog";

      // The load key is read back from the activity field that was set just above.
      JSONArray results = AppUtils.loadJsonArray(this.activity.functionCode);

      if (results == null) {
         Log.e("IndexAdvancedSearchActivityStack", "JSONArray == null ");
         this.activity.runOnUiThread(new ShowLoadErrorRunnable(this));
      } else {
         // The array is stored before the open runnable is posted, so it is already in place when
         // that runnable runs.
         AppUtils.setCatalogData(results);
         this.activity.handler.post(new OpenSearchActivityRunnable(this));
      }
   }
   
}
