/*
 * Acts on the account check reply: a failed request shows a network message, the duplicate reply
 * shows the duplicate message, and any other reply opens the second registration screen with the
 * first screen's values added to the shared extras bundle.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;

import com.seldeto.index.aceracn.R;

class RegisterFirstAccountResultRunnable implements Runnable {
	RegisterFirstAccountResultRunnable(RegisterFirstAccountCheckThread owner) {
		this.owner = owner;
	}

	final RegisterFirstAccountCheckThread owner;

	@Override
	public void run() {
		if (owner.owner.activity.email == null) {
			// Resetting to empty matters: the submit listener treats a null email as a missing
			// field, so leaving null would block each later submit with the fill-in message.
			owner.owner.activity.email = "";
			owner.owner.activity.showMessageDialog(R.string.network_unavailable_message);
			return;
		}
		// The server answers this literal text for an already registered account.
		if (owner.owner.activity.email.equals("Dupliacted")) {
			owner.owner.activity.showMessageDialog(R.string.member_register_duplicated);
			return;
		}
		final Intent intent = new Intent(
				owner.owner.activity.activity, IndexMemberRegisterSecondActivity.class);
		final String fromActivity = owner.owner.activity.extras.getString("Title");
		// These store the values the submit listener copied: password holds the accountEdit text,
		// checkPassword the passwordEdit text, emailValue the emailEdit text.
		owner.owner.activity.extras.putString("Account", owner.owner.activity.password);
		owner.owner.activity.extras.putString("Signature", owner.owner.activity.checkPassword);
		owner.owner.activity.extras.putString("Mail", owner.owner.activity.emailValue);
		// The flag flipped by the contact toggle becomes the ContactEmailFlag extra Y or N.
		if (owner.owner.activity.contactByMail) {
			owner.owner.activity.extras.putString("ContactEmailFlag", "Y");
		} else {
			owner.owner.activity.extras.putString("ContactEmailFlag", "N");
		}
		intent.putExtras(owner.owner.activity.extras);
		// The child key ends with the Title extra read before the bundle was changed, so each
		// entry screen gets its own second-step entry.
		IndexMemberActivityStack.getInstance().startChildActivity(
				"IndexMemberRegisterSecondActivity" + fromActivity, intent);
	}
}
