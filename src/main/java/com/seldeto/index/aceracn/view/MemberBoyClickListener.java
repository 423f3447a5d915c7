/*
 * Handles the male choice in the sex dialog. It stores "M" as the sex code and the row's text as
 * the sex label on memberInfo, shows the male label on the form, then closes the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class MemberBoyClickListener implements View.OnClickListener {
    final IndexMemberRegisterSecondActivity activity;
    private final TextView textView;
    private final AlertDialog dialog;

    MemberBoyClickListener(IndexMemberRegisterSecondActivity activity, TextView textView, AlertDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(this.activity.activity);

        // accountText is set first because the sex code is copied from it. MemberSaveClickListener
        // will not send the form until the sex code is non-empty.
        activity.accountText = "M";
        activity.memberInfo.setSexCode(activity.accountText);
        // The stored label is whatever the dialog row displays, not the resource string shown on
        // the form below.
        activity.memberInfo.setSex(this.textView.getText().toString());

        activity.sexText.setText(R.string.member_boy);
        this.dialog.dismiss();
    }
}
