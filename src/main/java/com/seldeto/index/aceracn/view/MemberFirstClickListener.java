/*
 * Click handler that gives click feedback and then opens the register activity's date dialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberFirstClickListener implements View.OnClickListener {

    final IndexMemberRegisterSecondActivity activity;

    MemberFirstClickListener(IndexMemberRegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.activity.activity);

        activity.showDateDialog();
    }
}
