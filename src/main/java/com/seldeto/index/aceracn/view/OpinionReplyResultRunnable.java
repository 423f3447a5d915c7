/*
 * Runs after the reply submit thread finishes and decides from the stored reply text what the user
 * sees.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.R;

class OpinionReplyResultRunnable implements Runnable {
	OpinionReplyResultRunnable(OpinionReplySubmitThread owner) {
		this.owner = owner;
	}

	final OpinionReplySubmitThread owner;

	@Override
	public void run() {
		// Any reply other than the exact success string, such as a server error text, is shown in
		// a message dialog; only an exact match returns to the previous screen.
		if(!owner.activity.content.equals(owner.activity.activity.getResources().getString(R.string.member_opinion_send_add_success))) {
			owner.activity.showMessageDialog(owner.activity.content);
		} else {
			IndexMemberActivityStack.getInstance().goBack();
		}
	}
}
