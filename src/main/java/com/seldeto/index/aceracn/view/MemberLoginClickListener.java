/*
 * Handles the login button: plays feedback, hides the soft keyboard, then either starts a login
 * with the encoded password behind a spinner dialog or shows a not-filled-in message.
 */
package com.seldeto.index.aceracn.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class MemberLoginClickListener implements View.OnClickListener {
    final IndexMemberActivity activity;

    MemberLoginClickListener(IndexMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);

        // 隱藏軟鍵盤
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.accountEdit.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(activity.passwordEdit.getWindowToken(), 0);

        String account = activity.accountEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();

        // Both fields must be non-empty; for example, account "a" with an empty password goes to
        // the else branch and no login is started.
        if (account.length() > 0 && password.length() > 0) {
            // The dialog is built on the parent activity's context and kept in the activity's
            // field, so it stays reachable after this handler returns.
            activity.progressDialog = new ProgressDialog(activity.activity.getParent());
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setMessage(activity.activity.getResources().getString(R.string.member_logining));
            activity.progressDialog.show();

            // Only the encoded form of the password is passed on to loginWith.
            activity.loginWith(account, AppUtils.encodePassword(password));
        } else {
            activity.showTextDialog(R.string.member_login_not_filled_in);
        }
    }
}
