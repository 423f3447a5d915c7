package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ClearHistoryClickListener implements View.OnClickListener {
   ClearHistoryClickListener(IndexAdvancedSearchResultActivity activity) {
      this.activity = activity;
   }
   final IndexAdvancedSearchResultActivity activity;
   public void onClick(View v) {
      // The click sound plays first, then the stack returns to the previous screen.
      AppUtils.performClickFeedback(this.activity.activity);
      IndexAdvancedSearchActivityStack.getInstance().goBack();
   }
}
