/*
 * Click handler on the member screen that plays click feedback and then asks IndexMemberActivity
 * to show its forget dialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberActionClickListener implements View.OnClickListener {
    final IndexMemberActivity activity;

    MemberActionClickListener(IndexMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        activity.showForgetDialog();
    }
}
