/*
 * Filters a result array by language through the result activity and passes only the filtered
 * array to populateResults, so entries dropped by the filter are never drawn.
 */
package com.seldeto.index.aceracn.view;

import org.json.JSONArray;

class ParseResultsRunnable implements Runnable {
   ParseResultsRunnable(IndexAdvancedSearchResultActivity activity, JSONArray array) {
      this.activity = activity;
      this.array = array;
   }

   final IndexAdvancedSearchResultActivity activity;
   private final JSONArray array;

   public void run() {
      JSONArray filteredResults = this.activity.filterByLanguage(this.array);

      this.activity.populateResults(filteredResults);
   }

}
