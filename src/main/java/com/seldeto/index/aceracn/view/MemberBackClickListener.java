/*
 * Back control on the member screen: click feedback first, then the shared
 * IndexMemberActivityStack singleton goes back one level.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberBackClickListener implements View.OnClickListener {
    final IndexMemberActivity activity;

    MemberBackClickListener(IndexMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);

        IndexMemberActivityStack.getInstance().goBack();
    }
}
