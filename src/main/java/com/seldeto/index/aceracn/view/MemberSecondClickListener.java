/*
 * Click handler that gives click feedback and then opens the register activity's sex dialog. The
 * choice made there sets the sex code that the save step requires.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberSecondClickListener implements View.OnClickListener {

    final IndexMemberRegisterSecondActivity activity;

    MemberSecondClickListener(IndexMemberRegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.activity.activity);

        activity.showSexDialog();
    }
}
