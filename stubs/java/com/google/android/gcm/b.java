/*
 * Stand-in for the GCM client's registrar, which the app calls under the short name b (the GCM
 * service is not available here): a(Context) checks the device, b(Context) the manifest, e(Context)
 * gives the stored registration id ("" when none), a(Context, String...) asks for registration.
 * There is no GCM service on this machine, so a registration request gets no id and
 * is only logged.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class b {
	static final String PREFS = "gcm";
	static final String KEY = "registration_id";

	public static void a(Context context) {
		// Only rejects a null context; the GCM client also throws on devices without GCM support.
		if (context == null)
			throw new IllegalArgumentException("context");
	}

	public static void b(Context context) {
		if (context == null)
			throw new IllegalArgumentException("context");
	}

	public static String e(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		return prefs.getString(KEY, "");
	}

	public static void a(Context context, String... senderIds) {
		Log.d("GCM", "register " + java.util.Arrays.toString(senderIds) + ": no GCM service here");
	}
}
