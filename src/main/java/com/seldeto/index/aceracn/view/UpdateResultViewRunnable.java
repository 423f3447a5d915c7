/*
 * Updates the result screen after a search. It hides the progress bar and shows either the no-data
 * view or the result count. It then creates the adapter on first fill or refreshes the existing
 * one.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import org.json.JSONArray;

class UpdateResultViewRunnable implements Runnable {
   UpdateResultViewRunnable(IndexAdvancedSearchResultActivity activity, JSONArray array) {
      this.activity = activity;
      this.array = array;
   }

   final IndexAdvancedSearchResultActivity activity;
   private final JSONArray array;

   public void run() {
      this.activity.progressBar.setVisibility(View.GONE);

      if (this.activity.resultItems.size() == 0) {
         this.activity.noDataView.setVisibility(View.VISIBLE);
         this.activity.countLayout.setVisibility(View.GONE);
      } else {
         this.activity.noDataView.setVisibility(View.GONE);
         // The count shown is the array's length (12 entries show "12"), while emptiness is judged
         // by resultItems.
         this.activity.amountText.setText(new StringBuilder(String.valueOf(this.array.length())).toString());
         this.activity.countLayout.setVisibility(View.VISIBLE);
      }

      // An empty list view gets a new adapter; otherwise the existing one is told its data
      // changed.
      if (this.activity.catalogListView.getCount() == 0) {
         this.activity.setupAdapter();
      } else {
         this.activity.adapter.notifyDataSetChanged();
      }
   }
}
