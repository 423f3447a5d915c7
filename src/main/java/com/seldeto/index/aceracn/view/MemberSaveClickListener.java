/*
 * Save handler for the second register screen. It hides the keyboard and copies the form into
 * memberInfo. It then checks, in order, the required fields, the birthday format and the sex code;
 * the first check that fails shows a message and stops. When all pass, it shows a spinner dialog
 * and starts MemberRegisterThread, whose result runnable later dismisses that dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class MemberSaveClickListener implements View.OnClickListener {
    final IndexMemberRegisterSecondActivity activity;

    MemberSaveClickListener(IndexMemberRegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        AppUtils.performClickFeedback(this.activity.activity);


        // All five edit fields are asked to drop the keyboard because any one of them may hold
        // focus.
        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hide keyboard
        inputMgr.hideSoftInputFromWindow(activity.nameEdit.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(activity.phoneEdit.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(activity.realNameEdit.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(activity.addressEdit.getWindowToken(), 0);
        inputMgr.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);


        // get value
        activity.memberInfo.setName(activity.nameEdit
                .getText().toString());
        // Every value is copied into memberInfo before the checks, so the checks and the
        // background thread read the same object.
        activity.memberInfo.setPhone(activity.phoneEdit
                .getText().toString());
        activity.memberInfo.setBirthday(activity.birthdayText
                .getText().toString());
        activity.memberInfo.setRealName(activity.realNameEdit
                .getText().toString());
        activity.memberInfo.setAddress(activity.addressEdit
                .getText().toString());
        activity.memberInfo.setComment(activity.commentEdit
                .getText().toString());

        // check must fill in text
        if (activity.memberInfo.getName().trim().length() == 0
                || activity.memberInfo.getBirthday().trim().length() == 0
                || activity.memberInfo.getPhone().trim().length() == 0) {

            // tell about data invalid
            activity.showMessageDialog(R.string.member_edit_text_must_filled_in);

        } else {
            // check birthday format
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy/MM/dd");
            // Name, birthday and phone that are empty or only whitespace are rejected above. The
            // birthday must then parse as yyyy/MM/dd. SimpleDateFormat is lenient by default and
            // parse reads only a leading date, so "1990/1/5" and "1990/13/01" both pass while
            // "1990-01-05" fails.
            try {
                // check data
                dateFormat.parse(activity.memberInfo.getBirthday());
            } catch (ParseException e) {
                activity.showMessageDialog(R.string.member_check_birthday_format);
                // Returning here stops the sex check and the send from running.
                return;
            }

            // check sex
            if (activity.memberInfo.getSexCode() == null
                    || activity.memberInfo.getSexCode().equals("")) {
                // A null or empty sex code means no choice has been made in the sex dialog yet;
                // MemberBoyClickListener, for example, sets "M".
                activity
                        .showMessageDialog(R.string.member_check_sex);

            } else {
                // show dialog sending
                activity.progressDialog = new ProgressDialog(activity.activity.getParent());
                // The dialog is built on the inner activity's parent and kept on the register
                // activity, so MemberRegisterResultRunnable can dismiss it later.
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog
                        .setMessage(activity.activity.getResources().getString(
                                R.string.member_sending));
                activity.progressDialog.show();

                // send data to server
                Thread thread = new MemberRegisterThread(this);
                // The network send runs on its own thread, off the UI thread.
                thread.start();
            }

        }
    }
}
