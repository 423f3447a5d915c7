/*
 * Dismisses the choice dialog and opens IndexMemberRegisterFirstActivity as a child of the member
 * stack, passing the activity's extras plus the localized register title.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class MemberRegisterClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final IndexMemberActivity activity;

    MemberRegisterClickListener(IndexMemberActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        dialog.dismiss();

        final Intent intent = new Intent(activity.activity, IndexMemberRegisterFirstActivity.class);
        final String registerTitle = activity.activity.getResources().getString(R.string.member_register);
        // The title is written into the activity's shared extras bundle itself, so it stays there
        // for later intents built from the same bundle.
        activity.extras.putString("RegisterTitle", registerTitle);
        intent.putExtras(activity.extras);

        // The child id joins the class name with the title, so a title of "Register" gives
        // "IndexMemberRegisterFirstActivityRegister".
        IndexMemberActivityStack.getInstance().startChildActivity(
                "IndexMemberRegisterFirstActivity" + registerTitle,
                intent);
    }
}
