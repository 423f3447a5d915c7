/*
 * On click, plays the click feedback, finishes the search screen through its static instance and
 * then back-presses the detail screen, so both screens close together.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CloseAndBackClickListener implements View.OnClickListener {
   final IndexShortCutSearchDetailActivity activity;

   CloseAndBackClickListener(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void onClick(View v) {
       AppUtils.performClickFeedback(IndexShortCutSearchDetailActivity.instance);
       IndexShortCutSearchActivity.getInstance().finish();
       IndexShortCutSearchDetailActivity.instance.onBackPressed();
   }
}
