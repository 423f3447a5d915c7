/*
 * Plays click feedback and then opens the activity's engine picker. This tap loads nothing by
 * itself; loading starts from the picker's choice.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchReloadClickListener implements View.OnClickListener {
    final IndexSearchActivity activity;

    SearchReloadClickListener(IndexSearchActivity indexsearchactivity) {
        activity = indexsearchactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        activity.showEnginePicker();
    }
}
