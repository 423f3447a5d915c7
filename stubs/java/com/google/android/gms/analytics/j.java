/*
 * Stand-in for the analytics entry point the app calls under the short name j: a(Context) gives
 * the instance; a(Activity) gives it too and reports that activity's start (the app calls it both
 * to get the instance for an activity and, from onStart, to report the start); c(Activity) reports
 * the stop; a(int) gives a tracker from an XML config, a(String) one for a tracking id.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class j {
	private static j instance;

	public static synchronized j a(Context context) {
		if (instance == null)
			instance = new j();
		return instance;
	}

	public static j a(Activity activity) {
		GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
		return a((Context) activity);
	}

	public t a(int configResource) {
		return new t("config:" + configResource);
	}

	public t a(String trackingId) {
		return new t(trackingId);
	}

	public void c(Activity activity) {
		GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
	}
}
