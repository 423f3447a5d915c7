/*
 * Background thread that sends a reply to an opinion and hands the outcome back to the activity.
 * It reads the opinion id, store, account and typed text from the activity, sends them as a UTF-8
 * form POST to the address held in a string resource, and stores the response body in
 * activity.content. It then posts OpinionReplyResultRunnable to the activity's handler, which
 * compares that field with the success string to choose between an error dialog and going back.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

class OpinionReplySubmitThread extends Thread {
	OpinionReplySubmitThread(IndexMemberOpinionReplyActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexMemberOpinionReplyActivity activity;

	@Override
	public void run() {
		try {
			final HttpClient client = new DefaultHttpClient();
			final HttpPost post = new HttpPost(activity.activity.getResources().getString(R.string.PhpMemberOpinionReply));
			final List<NameValuePair> list = new ArrayList<NameValuePair>(4);
			list.add(new BasicNameValuePair("communication_id", activity.opinionId));
			list.add(new BasicNameValuePair("community", activity.store));
			list.add(new BasicNameValuePair("account", activity.account));
			// The text is read from the EditText on this worker thread, at the moment the request
			// is built.
			list.add(new BasicNameValuePair("content", activity.contentEdit.getText().toString()));
			// UTF-8 is named for the form body so non-ASCII reply text is encoded in that charset.
			final HttpEntity entity = new UrlEncodedFormEntity(list, HTTP.UTF_8);
			post.setEntity(entity);
			final HttpResponse response = client.execute(post);
			final HttpEntity resEntity = response.getEntity();
			// The whole body becomes the result text that the result runnable matches against the
			// success string.
			activity.content = EntityUtils.toString(resEntity);
		} catch (Exception e) {
			// On any failure the error is only logged and activity.content keeps the value it held
			// before.
			Log.e("IndexMemberOpinionReplyActivity", "Exception e = " + e);
		}
		// Posted after success and failure alike, so the result step always runs through the
		// handler rather than on this thread.
		activity.handler.post(new OpinionReplyResultRunnable(this));
	}
}
