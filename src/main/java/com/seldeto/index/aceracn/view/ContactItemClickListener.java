/*
 * Routes a tap on a contact row by the contact's type, which is stored in its title. An email
 * contact goes to sendEmail, tel goes to shareContact and LINE goes to openUrl. Any other type
 * gets only the click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.EventInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final IndexContactActivity activity;

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AppUtils.performClickFeedback(activity.activity);
		// The position indexes contacts directly, so the list must show the rows in the same
		// order.
		EventInfo contact = activity.contacts.get(position);
		String title = contact.getTitle();
		if(title.equals("email"))
			activity.sendEmail(contact);
		else if(title.equals("tel"))
			activity.shareContact(contact);
		else if(title.equals("LINE"))
		{
			activity.openUrl(contact);
		}
	}

	ContactItemClickListener(IndexContactActivity activity) {
		this.activity = activity;
	}
}
