/*
 * UI-thread step posted by MemberRegisterThread once the send ends, whether it succeeded or not.
 * It closes the sending dialog and reports the server's reply.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.R;

class MemberRegisterResultRunnable implements Runnable {
    final MemberRegisterThread thread;

    MemberRegisterResultRunnable(MemberRegisterThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // dismiss dialog sending
        if (this.thread.listener.activity.progressDialog != null) {
            this.thread.listener.activity.progressDialog.dismiss();
            // The field is set to null after dismissing, so a later run finds no dialog and skips
            // this step.
            this.thread.listener.activity.progressDialog = null;
        }

        // The send counts as a success only when the reply equals "Insert success" exactly, with
        // case and whitespace included. Anything else, including "" or null, shows the failure
        // message. On success the finish dialog appears and the member stack pops to 2.
        if (this.thread.listener.activity.signatureText != null && this.thread.listener.activity.signatureText
                .equals("Insert success")) {
            this.thread.listener.activity.showRegisterFinishDialog();
            IndexMemberActivityStack.getInstance()
                    .popTo(2);
        } else {
            this.thread.listener.activity.showMessageDialog(R.string.member_register_failed);
        }
    }
}
