/*
 * Stand-in for the GCM client's base intent service, which the app extends under the short name
 * a_2: it hands the GCM intents it receives to a(Context, Intent) (a message),
 * b(Context, String) (an error id), c(Context, String) (registered with an id) and
 * d(Context, String) (unregistered).
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class a_2 extends IntentService {
	protected a_2(String... senderIds) {
		super("GCMIntentService-" + (senderIds.length > 0 ? senderIds[0] : ""));
	}

	protected abstract void a(Context context, Intent intent);

	protected abstract void b(Context context, String errorId);

	protected abstract void c(Context context, String registrationId);

	protected abstract void d(Context context, String registrationId);

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null)
			return;
		String action = intent.getAction();
		Context context = getApplicationContext();
		if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			// Deleted-messages notices also reach a; the GCM client reports them separately.
			a(context, intent);
		} else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			String error = intent.getStringExtra("error");
			String id = intent.getStringExtra("registration_id");
			// Errors go straight to b; the GCM client first retries SERVICE_NOT_AVAILABLE with
			// backoff.
			if (error != null) {
				b(context, error);
			} else if (intent.getStringExtra("unregistered") != null) {
				context.getSharedPreferences(b.PREFS, Context.MODE_PRIVATE).edit().remove(b.KEY).apply();
				d(context, intent.getStringExtra("unregistered"));
			} else if (id != null) {
				context.getSharedPreferences(b.PREFS, Context.MODE_PRIVATE).edit().putString(b.KEY, id).apply();
				c(context, id);
			}
		}
	}
}
