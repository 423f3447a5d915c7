/*
 * Plays click feedback and shows the agreement dialog, passing pendingAccount, which
 * StoreInfoLoadThread fills from the store record's user_right field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberRightClickListener implements View.OnClickListener {
    final IndexMemberActivity activity;

    MemberRightClickListener(IndexMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);

        // 顯示使用者條款
        activity.showAgreementDialog(activity.pendingAccount);
    }
}
