/*
 * Back button on the search screen. It plays click feedback on the activity's self reference, then
 * calls its onBackPressed, just as the system back key would by default.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchBackClickListener3 implements View.OnClickListener {
    final IndexSearchActivity activity;

    SearchBackClickListener3(IndexSearchActivity indexsearchactivity) {
        activity = indexsearchactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        activity.self.onBackPressed();
    }
}
