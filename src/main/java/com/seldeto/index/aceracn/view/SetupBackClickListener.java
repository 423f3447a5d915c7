/*
 * Back button on the setup screen. It plays click feedback, then calls finishAll on the shared
 * IndexSetupActivityStack instead of onBackPressed on this activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SetupBackClickListener implements View.OnClickListener {
    final IndexSetupActivity activity;

    SetupBackClickListener(IndexSetupActivity indexsetupactivity) {
        activity = indexsetupactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        IndexSetupActivityStack.getInstance().finishAll();
    }
}
