/*
 * Fills the result screen from the search results held by AppUtils. When none are held (null),
 * nothing is drawn and the screen stays as it was.
 */
package com.seldeto.index.aceracn.view;

import org.json.JSONArray;

import com.seldeto.index.aceracn.utils.AppUtils;

class LoadCachedResultsRunnable implements Runnable {
   LoadCachedResultsRunnable(IndexAdvancedSearchResultActivity paramParent) {
      this.activity = paramParent;
   }
   
   final IndexAdvancedSearchResultActivity activity;
   public void run() {
      JSONArray array = AppUtils.getInstance().getSearchResults();
      if (array != null) {
         activity.populateResults(array);
      }
   }
}
