/*
 * Back button handler for the second register screen: it gives click feedback, then calls goBack
 * on the shared member activity stack.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberBackClickListener2 implements View.OnClickListener {
    final IndexMemberRegisterSecondActivity activity;

    MemberBackClickListener2(IndexMemberRegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.activity.activity);

        IndexMemberActivityStack.getInstance().goBack();
    }
}
