/*
 * Background thread that asks the server whether the account typed on the first registration
 * screen can be used. It posts the account text and activity.deviceId as form fields to the
 * address from a string resource, logs an analytics event, and stores the raw response body in
 * activity.email. RegisterFirstAccountResultRunnable, posted to the activity's handler afterwards,
 * reads that field to pick the next step.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class RegisterFirstAccountCheckThread extends Thread {
	RegisterFirstAccountCheckThread(RegisterFirstSubmitClickListener owner) {
		super();
		this.owner = owner;
	}

	final RegisterFirstSubmitClickListener owner;

	@Override
	public void run() {
		try {
			final HttpClient client = new DefaultHttpClient();
			final HttpPost post = new HttpPost(
					owner.activity.activity.getResources().getString(R.string.PhpMemberAccountCheck));
			final List<NameValuePair> params = new ArrayList<NameValuePair>(2);
			params.add(new BasicNameValuePair("account", owner.activity.accountEdit.getText().toString()));
			// The form field is named store but carries the device id.
			params.add(new BasicNameValuePair("store", owner.activity.deviceId));
			final UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
			post.setEntity(entity);
			// The analytics event is logged before the request is executed, so it is recorded for
			// each check attempt whatever the server answers.
			AnalyticsTracker.sendEvent("VIP", "check_account",	owner.activity.accountEdit.getText().toString());
			final HttpResponse response = client.execute(post);
			final String responseString = EntityUtils.toString(response.getEntity());
			// The body is kept as is; the result runnable compares it exactly with a literal
			// duplicate marker.
			owner.activity.email = responseString;
		} catch (Exception e) {
			Log.e("IndexMemberRegisterFirstActivity", "e = " + e);
			// No answer: the result runnable stays on this step instead of taking the account as free.
			owner.activity.email = null;
		}
		// Posted after both success and failure; a null email is how the runnable tells the two
		// apart.
		owner.activity.handler.post(new RegisterFirstAccountResultRunnable(this));
	}

}
