package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackClickListener implements View.OnClickListener {
   final IndexShortCutSearchDetailActivity activity;

   BackClickListener(IndexShortCutSearchDetailActivity activity) {
       this.activity = activity;
   }

   @Override
   public void onClick(View v) {
       // Works through the static instance, not the activity field passed in; the click sound plays
       // before the screen goes away.
       AppUtils.performClickFeedback(IndexShortCutSearchDetailActivity.instance);
       IndexShortCutSearchDetailActivity.instance.onBackPressed();
   }
}
